/*
 * Loads a paged list of earlier prescriptions for one patient and lets the doctor pick one to
 * reuse. Pull-to-refresh and load-more both feed getListData, which posts request type 1;
 * onSuccess parses the JSON, replaces or appends to listData depending on isLoadMore, and switches
 * between the list and the no-data layout. Tapping an entry saves it through RecordHelper, posts
 * two refresh events, and returns it to the host activity with result code 772 before finishing
 * it. onFail rolls back the page counter so a failed load-more can be retried.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshDrugsEvent;
import com.zenrilix.doctorapp.event.RefreshPharmacyEvent;
import com.zenrilix.doctorapp.ui.main.medicineprescription.RecordHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.HistoryDrugsListAdapter;
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.HistoryDrugsListData;
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.HistoryDrugsRecordsData;
import com.zenrilix.doctorapp.util.FullyLinearLayoutManager;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import sylavo.BaseUiFragment;
import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryDrugsListFragment extends BaseUiFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;
    @BindView(R.id.iv_clound)
    ImageView ivClound;
    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;
    @BindView(R.id.iv_clound_no_data)
    ImageView ivCloundNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_no_data_info)
    LinearLayout ll_no_data_info;//无数据布局
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    /**
     * One-based page number sent as pageIndex; refresh resets it to 1 and load-more raises it.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private String clinicalDiagnosis;
    /**
     * Backing list shared with the adapter; it is cleared on a refresh and appended to on a
     * load-more.
     */
    private List<HistoryDrugsListData.DataDTO.RecordsDTO> listData = new ArrayList<>();
    private HistoryDrugsListAdapter historyDrugsListAdapter;
    /**
     * Last parsed response, read by load-more for getTotalPages().
     */
    private HistoryDrugsListData historyDrugsListData;
    /**
     * Decides in onSuccess whether new records replace listData or are appended to it.
     */
    private boolean isLoadMore = false;
    private String name = "";
    private String patientId = "";
    private String enquiryId;
    /**
     * Zero means no doctorId parameter is sent.
     */
    private long pricingDoctorId;

    public HistoryDrugsListFragment() {
    }

    /**
     * Passes pricingDoctorId 0, so the request carries no doctorId filter.
     */
    public static HistoryDrugsListFragment newInstance(String patientId, String enquiryId) {
        return newInstance(patientId, enquiryId, 0);
    }

    public static HistoryDrugsListFragment newInstance(String patientId, String enquiryId, long pricingDoctorId) {
        HistoryDrugsListFragment fragment = new HistoryDrugsListFragment();
        Bundle args = new Bundle();
        args.putString("patientId", patientId);
        args.putString("enquiryId", enquiryId);
        args.putLong("pricingDoctorId", pricingDoctorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_history_pre_in_the_library;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, patientId stays "" and enquiryId stays null, so getListData later
        // copies "" into enquiryId.
        if (getArguments() != null) {
            patientId = getArguments().getString("patientId");
            enquiryId = getArguments().getString("enquiryId");
            pricingDoctorId = getArguments().getLong("pricingDoctorId", 0);
        }
    }

    @Override
    public void initItems(View root) {
        ButterKnife.bind(this, root);
        // The first page is requested before the refresh listeners are attached, using the initial
        // currentPage of 1.
        getListData(name);
        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullToRefreshView.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        mPullToRefreshView.setEnableOverScrollBounce(true);//是否启用越界回弹

        mPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                isLoadMore = false;
                getListData(name);
                // Ends the refresh animation after a 10 ms delay instead of waiting for the
                // response.
                refreshlayout.finishRefresh(10);
            }
        });

        mPullToRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                // No response has been parsed yet, so there is no page count to compare against.
                if (historyDrugsListData == null || historyDrugsListData.getData() == null) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                // Example: with totalPages 3, pages 1 and 2 request the next page, and at page 3
                // the footer shows no more data.
                if (currentPage < historyDrugsListData.getData().getTotalPages()) {
                    currentPage++;
                    getListData(name);
                    refreshlayout.finishLoadMore(10);
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();//提示没有更多数据
                }
            }
        });
    }

    public void getListData(String name) {
        // An empty enquiryId falls back to patientId, and enquiryId is what goes out as the
        // patientId parameter.
        if (TextUtils.isEmpty(enquiryId)) {
            enquiryId = patientId;
        }
        isShowDialog = false;
        Map<String, Object> params = new HashMap<>();
        params.put("keyWord", "");
        params.put("drugType", "1");
        params.put("patientId", enquiryId);
        params.put("pageIndex", currentPage);
        params.put("pageSize", pageSize);
        if (pricingDoctorId > 0) {
            params.put("doctorId", pricingDoctorId);
        }
        // Request type 1 is what onSuccess and onFail test for to handle this list.
        post(1, URLConfig.historyDrugsList, params, HistoryDrugsRecordsData.class, true, "records");
    }


    /**
     * Both cloud images are routed here by the binding; the switch has no cases, so only the
     * base-class handling runs.
     */
    @Override
    @OnClick({R.id.iv_clound, R.id.iv_clound_no_data})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    public void onSuccess(int requestType, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestType, result);
        if (requestType == 1) {
            Gson gson = new Gson();
            boolean hasLoadSuccess = false;
            // An empty response hides the refresh layout and both no-data layouts and leaves
            // listData unchanged.
            if (result == null || StringUtils.isEmpty(result.getResponseJson())) {
                ll_no_data_info.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
                mPullToRefreshView.setVisibility(View.GONE);
                return;
            }
            historyDrugsListData = gson.fromJson(result.getResponseJson(), HistoryDrugsListData.class);
            if (historyDrugsListData != null) {
                // A missing data part is treated like an empty page.
                List<HistoryDrugsListData.DataDTO.RecordsDTO> list = historyDrugsListData.getData() == null
                        ? null : historyDrugsListData.getData().getRecords();
                if (!CollectionUtils.isEmpty(list)) {
                    hasLoadSuccess = true;
                    // A refresh replaces the old rows, while a load-more keeps them and adds the
                    // new page after them.
                    if (!isLoadMore) {
                        listData.clear();
                    }
                    for (int i = 0; i < list.size(); i++) {
                        listData.add(list.get(i));
                    }
                }
            } else {
                ll_no_data_info.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
                mPullToRefreshView.setVisibility(View.GONE);
                return;
            }
            // An empty or missing records list shows the no-data info layout, even after a
            // load-more that already has rows.
            if (!hasLoadSuccess) {
                scrollView.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
                mPullToRefreshView.setVisibility(View.VISIBLE);
                ll_no_data_info.setVisibility(View.VISIBLE);
                return;
            }
            ll_no_data_info.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            mPullToRefreshView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);

            // A new layout manager is installed on every successful response.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
            // The adapter is built once with listData; later responses change listData in place
            // and only call notifyDataSetChanged.
            if (historyDrugsListAdapter == null) {
                historyDrugsListAdapter = new HistoryDrugsListAdapter(listData, getContext());
                recyclerView.setAdapter(historyDrugsListAdapter);
            } else {
                historyDrugsListAdapter.notifyDataSetChanged();
            }
            // The click listener is set again on each success; it reads listData by position when
            // an item is tapped.
            historyDrugsListAdapter.setOnItemsClickListener(new HistoryDrugsListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_MY_PRESCRIPTION_LIBRARY, "使用");
                    clinicalDiagnosis = listData.get(position).getClinicalDiagnosis();
                    // The record is stored under patientId, not under the enquiryId used for the
                    // request.
                    RecordHelper.getInstance().saveDrugList(patientId, listData.get(position));
                    EventBus.getDefault().post(new RefreshDrugsEvent());
                    EventBus.getDefault().post(new RefreshPharmacyEvent());


                    Intent intent = new Intent();
                    intent.putExtra("clinicalDiagnosis", clinicalDiagnosis);
                    intent.putExtra("chronicDiseCode", listData.get(position).getChronicDiseCode());
                    intent.putExtra("diagnosisFee", listData.get(position).getDiagnosisFee());
                    intent.putExtra("prescriptionNo", listData.get(position).getOrderNo());
                    // The caller receives the diagnosis, chronic disease code, fee and order
                    // number (as prescriptionNo) under result code 772.
                    getActivity().setResult(772, intent);
                    getActivity().finish();

                }
            });

        }
    }

    /**
     * Overrides the base handler with an empty body, so any event delivered here is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {

    }

    @Override
    public void onFail(int requestType, Result result) {
        super.onFail(requestType, result);
        // Undoes the increment from onLoadMore: a failed request for page 3 sets currentPage back
        // to 2, so the next load-more asks for page 3 again.
        if (requestType == 1 && isLoadMore && currentPage > 1) {
            currentPage--;
        }
        // The failure text is shown for every request type, not only the list request.
        toast(result.getDesc());
    }
}
