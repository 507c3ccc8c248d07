/*
 * Lists the patient's earlier prescription records one page at a time and lets the user pick one
 * to reuse. initItems binds the views, requests the first page and wires pull-to-refresh and
 * load-more. getListData posts request 1 for currentPage. onSuccess either appends the reply to
 * listData or replaces it, switches between the list and the empty-state view, and sets the row
 * click handler. That handler saves the chosen record under patientId, posts two refresh events
 * and closes the host activity with the record's details. currentPage, isLoadMore and listData are
 * shared by these callbacks, and listData is also the adapter's backing list.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshDrugsEvent;
import com.zenrilix.doctorapp.event.RefreshPharmacyEvent;
import com.zenrilix.doctorapp.ui.main.medicineprescription.RecordHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.UsedDrugsListAdapter;
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.UsedListData;
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.UsedRecordsData;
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

/**
 * 使用记录
 */
public class UsedFragment extends BaseUiFragment {

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mPullToRefreshView;
  @BindView(R.id.recyclerView)
  MaxRecyclerView recyclerView;
  @BindView(R.id.ll_no_data_info)
  LinearLayout ll_no_data_info;
  @BindView(R.id.scrollView)
  LinearLayout scrollView;
  /**
   * One-based page sent as pageIndex; load-more raises it, refresh resets it to 1 and a failed
   * load-more lowers it again.
   */
  private int currentPage = 1;
  private int pageSize = 10;
  private UsedListData usedListData;
  private UsedDrugsListAdapter usedDrugsListAdapter;
  /**
   * The adapter keeps this same list instance, so it is only cleared and refilled, never
   * reassigned.
   */
  private List<UsedRecordsData> listData = new ArrayList<>();
  /**
   * Tells onSuccess whether the reply is appended to listData or replaces it.
   */
  private boolean isLoadMore = false;
  private List<UsedRecordsData> listRecordsBean = new ArrayList<>();

  private static final String ARG_PARAM1 = "patientId";
  private String clinicalDiagnosis;

  /**
   * Remains "" when no arguments were supplied; the chosen record is saved under this key.
   */
  private String patientId = "";

  public UsedFragment() {
    // Required empty public constructor
  }

  /**
   * The patient id travels in the fragment arguments and is read back in onCreate.
   */
  public static UsedFragment newInstance(String param1) {
    UsedFragment fragment = new UsedFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      patientId = getArguments().getString(ARG_PARAM1);
    }
  }


  @Override
  public void initItems(View v) {
    ButterKnife.bind(this, v);
    // The first page is requested before the refresh listeners are attached.
    getListData();
    mPullToRefreshView.setRefreshHeader(new ClassicsHeader(getContext()));
    mPullToRefreshView.setRefreshFooter(new ClassicsFooter(getContext()));
    mPullToRefreshView.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
    mPullToRefreshView.setEnableOverScrollBounce(true);//是否启用越界回弹

    mPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh goes back to page 1 and switches to replace mode, so onSuccess drops the old
        // rows.
        currentPage = 1;
        isLoadMore = false;
        getListData();
        // The header closes after 10 ms without waiting for the reply.
        refreshLayout.finishRefresh(10);
      }
    });

    mPullToRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // Before the first reply is parsed, usedListData is null and load-more only finishes the
        // footer.
        if (null != usedListData && usedListData.getData() != null) {
          // With totalPages 3, page 2 requests page 3, while page 3 shows the no-more-data footer.
          if (currentPage < usedListData.getData().getTotalPages()) {
            currentPage++;
            getListData();
            refreshLayout.finishLoadMore(10);
          } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
          }
        } else {
          refreshLayout.finishLoadMore();
        }
      }
    });
  }

  public void getListData() {
    isShowDialog = false;
    Map<String, Object> map = new HashMap<>();
    map.put("drugType", "1");
    // currentPage has already been advanced by load-more or reset by refresh before it is sent
    // here.
    map.put("pageIndex", currentPage);
    map.put("pageSize", pageSize);
    // The reply returns to onSuccess or onFail under request id 1.
    post(1, URLConfig.usedList, map, UsedRecordsData.class, true, "records");
  }


  @Override
  @OnClick({})
  public void onClick(View view) {
    super.onClick(view);
  }

  @Override
  public void onSuccess(int requestId, Result result) throws UnsupportedEncodingException {
    super.onSuccess(requestId, result);
    if (requestId == 1) {
      // The parsed records of this page; the cast is unchecked.
      listRecordsBean = (List<UsedRecordsData>) result.getDataFormat();
      Gson gson = new Gson();
      if (!StringUtils.isEmpty(result.getResponseJson())) {
        // The whole reply is parsed a second time only to read totalPages for load-more; an empty
        // reply keeps the previous value.
        usedListData = gson.fromJson(result.getResponseJson(), UsedListData.class);
      }
      // When the data equals the empty string, the else branch hides both the list and the
      // empty-state view.
      if (!result.getDataFormat().equals("")) {
        if (listRecordsBean != null) {
          if (listRecordsBean.size() > 0) {
            // Appending keeps earlier pages, so with page size 10, a second page of 10 records
            // brings listData to 20 rows.
            if (isLoadMore) {
              for (UsedRecordsData usedRecordsData : listRecordsBean) {
                listData.add(usedRecordsData);
              }
            } else {
              listData.clear();
              for (UsedRecordsData usedRecordsData : listRecordsBean) {
                listData.add(usedRecordsData);
              }
            }
          } else {
            // An empty page clears the list on refresh but leaves the loaded rows alone on
            // load-more.
            if (!isLoadMore) {
              listData.clear();
            }
          }
          if (listData != null && listData.size() > 0) {
            ll_no_data_info.setVisibility(View.GONE);
            mPullToRefreshView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
            // The adapter is built once over listData; later replies only need a notify because it
            // shares the list.
            if (usedDrugsListAdapter == null) {
              usedDrugsListAdapter = new UsedDrugsListAdapter(listData, getContext());
              recyclerView.setAdapter(usedDrugsListAdapter);
            } else {
              usedDrugsListAdapter.notifyDataSetChanged();
            }
            // The click listener is set again on every non-empty reply; position indexes listData.
            usedDrugsListAdapter.setOnItemsClickListener(new UsedDrugsListAdapter.OnItemClickListener() {
              @Override
              public void onItemClick(int position) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_MY_PRESCRIPTION_LIBRARY, "使用");
                clinicalDiagnosis = listData.get(position).getClinicalDiagnosis();
                // The chosen record is saved under patientId before the drug and pharmacy refresh
                // events are posted.
                RecordHelper.getInstance().saveDrugList(patientId, listData.get(position));
                EventBus.getDefault().post(new RefreshDrugsEvent());
                EventBus.getDefault().post(new RefreshPharmacyEvent());
                Intent intent = new Intent();
                intent.putExtra("clinicalDiagnosis", clinicalDiagnosis);
                intent.putExtra("chronicDiseCode", listData.get(position).getChronicDiseCode());
                // diagnosisFee is always sent as -1 from this screen.
                intent.putExtra("diagnosisFee", -1);
                intent.putExtra("prescriptionNo", listData.get(position).getPrescriptionNo());
                // Result code 771 and the extras go back to the activity's caller, then the host
                // activity closes.
                getActivity().setResult(771, intent);
                getActivity().finish();
              }
            });
          } else {
            // The refresh layout stays visible with the empty-state view, so the user can still
            // pull to retry.
            scrollView.setVisibility(View.GONE);
            mPullToRefreshView.setVisibility(View.VISIBLE);
            ll_no_data_info.setVisibility(View.VISIBLE);
          }
        } else {
          // A null record list hides both the empty-state view and the refresh layout.
          ll_no_data_info.setVisibility(View.GONE);
          mPullToRefreshView.setVisibility(View.GONE);
        }
      } else {
        ll_no_data_info.setVisibility(View.GONE);
        mPullToRefreshView.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onFail(int requestId, Result result) {
    super.onFail(requestId, result);
    // Rolls back a failed load-more, so from page 2 currentPage returns to 1 and the next
    // load-more asks for page 2 again.
    if (requestId == 1 && isLoadMore && currentPage > 1) {
      currentPage--;
    }
    // Every failed request shows the server's description as a toast.
    toast(result.getDesc());
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_used_prescribe;
  }

  /**
   * Receives every posted event on the main thread and ignores it.
   */
  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(Object messageEvent) {

  }


}
