package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.network.bean.resp.StringResultData;
import com.zenrilix.doctorapp.ui.main.sl.adapter.CloudAdapter;
import com.zenrilix.doctorapp.util.FullyLinearLayoutManager;
import com.zenrilix.doctorapp.view.MaxRecyclerView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sylavo.BaseUiFragment;
import sylavo.http.Result;

/**
 * Cloud pharmacy "全部药品" page: the whole clinic catalogue, page by page, where each row can get
 * a clinic price or be put on / taken off the often-used list (the same row actions as
 * PriceAdjustedListFragment, over all drugs instead of the price-adjusted ones).
 */
public class AllDrugsListFragment extends BaseUiFragment {

    private static final int REQUEST_DELETE_USED = 2;
    private static final int REQUEST_CHANGE_PRICE = 4;
    private static final int REQUEST_ADD_USED = 6;

    private MaxRecyclerView recyclerView;
    private LinearLayout llNoData;
    private LinearLayout scrollView;
    private CloudAdapter adapter;

    private final List<BasicResponse.Record> listData = new ArrayList<>();
    private int currentPage = 1;
    private int totalPages = 1;
    /** Row of the pending row request, and the price sent with a price change. */
    private int mPosition = 0;
    private double mClinicPrice;

    @Override
    public int getLayout() {
        return R.layout.fragment_clound_pharmacy;
    }

    @Override
    public void initItems(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        llNoData = view.findViewById(R.id.ll_no_data);
        scrollView = view.findViewById(R.id.scrollView);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(layout -> {
            currentPage = 1;
            getListData();
            layout.finishRefresh(10);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (currentPage >= totalPages) {
                layout.finishLoadMoreWithNoMoreData();
            } else {
                currentPage++;
                getListData();
                layout.finishLoadMore(10);
            }
        });
        getListData();
    }

    private void getListData() {
        BasicRequest.DrugSearch drugSearch = new BasicRequest.DrugSearch();
        drugSearch.setAdjustedPrice(false);
        drugSearch.setChronicDiseasesCode("");
        drugSearch.setChronicFlag(false);
        drugSearch.setDrugType(1);
        drugSearch.setInsuranceFlag(false);
        drugSearch.setKeyword("");
        drugSearch.setOftenUsedDrugs(false);
        drugSearch.setPageIndex(currentPage);
        drugSearch.setPageSize(10);
        RetrofitManager.INSTANCE.getInstance()
                .apiDoctor()
                .searchDrug(drugSearch)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.DrugSearch>() {
                    @Override
                    public void onSuccess(BasicResponse.DrugSearch data) {
                        super.onSuccess(data);
                        totalPages = data.getTotalPages();
                        if (currentPage == 1) {
                            listData.clear();
                        }
                        listData.addAll(data.getRecords());
                        showList();
                    }
                });
    }

    private void showList() {
        boolean empty = listData.isEmpty();
        llNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        adapter = new CloudAdapter(getActivity(), 1, listData, getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnAddClickListener((spuCode, specCode, position) -> {
            mPosition = position;
            Map<String, Object> params = new HashMap<>();
            params.put("specCode", specCode);
            post(REQUEST_ADD_USED, URLConfig.adduseddrugs, params, StringResultData.class);
        });
        adapter.setOnDeleteClickListener((specCode, position) -> {
            mPosition = position;
            Map<String, Object> params = new HashMap<>();
            params.put("specCode", specCode);
            post(REQUEST_DELETE_USED, URLConfig.usedDrugsDelete, params, StringResultData.class);
        });
        adapter.setOnChangeClickListener((number, spuCode, specCode, position) -> {
            mPosition = position;
            mClinicPrice = Double.parseDouble(number);
            KeyboardUtils.hideSoftInput(getActivity());
            Map<String, Object> params = new HashMap<>();
            params.put("clinicPrice", number);
            params.put("specCode", specCode);
            params.put("spuCode", spuCode);
            params.put("addCloudClinic", "true");
            params.put("doctorId", UserDao.getLoginUserId());
            post(REQUEST_CHANGE_PRICE, URLConfig.updatePrice, params, StringResultData.class);
        });
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        if (result == null || result.getResponseJson().equals("") || mPosition >= listData.size()) {
            return;
        }
        StringResultData data = new Gson().fromJson(result.getResponseJson(), StringResultData.class);
        if (!"成功".equals(data.getMessage())) {
            toast(data.getMessage());
            return;
        }
        BasicResponse.Record record = listData.get(mPosition);
        switch (requestCode) {
            case REQUEST_CHANGE_PRICE:
                record.setClinicPrice(mClinicPrice);
                toast("调整价格成功");
                break;
            case REQUEST_ADD_USED:
                record.setAddedOftenUseMedicine(true);
                break;
            case REQUEST_DELETE_USED:
                record.setAddedOftenUseMedicine(false);
                break;
            default:
                return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
        toast(result.getErrorMessage());
    }
}
