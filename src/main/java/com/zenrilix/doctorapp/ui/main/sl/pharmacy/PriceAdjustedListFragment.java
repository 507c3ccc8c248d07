/*
 * Loads drugs from searchDrug one page at a time into listData, which CloudAdapter shows, and
 * switches between the list layout and the two empty-state layouts. Adapter callbacks store a row
 * index in mposiiton. changePriceData, addUsedData and deleteData then capture that row as mRecord
 * and post with request codes 4, 6 and 2. onSuccess routes each reply by its code, updates mRecord
 * and refreshes the adapter. Resume, pull-to-refresh, the refresh event and activity result 66
 * each reset currentPage to 1 before reloading, while load-more advances it up to totalPages.
 */
package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshPriceAdjusterListEvent;
import com.zenrilix.doctorapp.network.bean.resp.BoolanResultData;
import com.zenrilix.doctorapp.network.bean.resp.StringResultData;
import com.zenrilix.doctorapp.ui.main.sl.adapter.CloudAdapter;
import com.zenrilix.doctorapp.util.FullyLinearLayoutManager;
import com.zenrilix.doctorapp.view.EditTouchHelper;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import sylavo.BaseUiFragment;
import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists drugs whose price can be adjusted, one page at a time. Each row can set a clinic price,
 * add a drug to the often-used list or remove it from that list. Row actions store the row index
 * in mposiiton and keep its record, so the matching server reply can update that row.
 */
public class PriceAdjustedListFragment extends BaseUiFragment {
    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;
    @BindView(R.id.iv_clound_no_data)
    ImageView ivCloundNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_floating_confirm)
    LinearLayout ll_confirm;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_no_data_info)
    LinearLayout ll_no_data_info;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    @BindView(R.id.tv_no_date)
    TextView tv_no_date;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;

    private CloudAdapter cloundPharmacyAdapter;
    private EditTouchHelper editTouchHelper;
    /**
     * Page index sent to the server, counting from 1; when it is 1 the next reply replaces
     * listData instead of appending to it.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Taken from the latest reply; load-more stops once currentPage reaches it.
     */
    private int totalPages = 1;
    /**
     * Price sent with the pending request code 4; it is written into mRecord only when that
     * request succeeds.
     */
    private double mclinicPrice;
    /** The row whose price, add or delete request is waiting for the server reply. */
    private BasicResponse.Record mRecord;

    /**
     * The same list object is handed to CloudAdapter, so it is cleared and extended in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<BasicResponse.Record> listData = new ArrayList<>();

    /**
     * When true, an empty result shows ll_no_data_info instead of the import-dependent empty
     * layout; every assignment in this class sets it to false.
     */
    private boolean isSearch=false;
    /**
     * Keyword sent with every reload; it starts empty and is not changed in this class.
     */
    private String name = "";
    /**
     * Index into listData of the row that the next price, add or delete request applies to; it
     * must be set before those methods read it.
     */
    private int mposiiton=0;

    @Override
    public int getLayout() {
        return R.layout.fragment_clound_pharmacy;
    }

    /** true: only drugs whose price the clinic adjusted (this page); false: the whole catalogue. */
    protected boolean onlyAdjustedPrice() {
        return true;
    }

    /** The CloudAdapter business of this page: 2 price-adjusted drugs, 1 all drugs. */
    protected int adapterBus() {
        return 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        isSearch=false;
        // The reload starts again from page 1, so its reply replaces the list.
        currentPage = 1;
        // Hiding the soft keyboard here closes any keyboard left open by a price edit before the
        // fragment was paused.
        getListData(name);
        KeyboardUtils.hideSoftInput(getActivity());
    }

    /**
     * Builds a search for drug type 1 with the chronic, insurance and often-used filters turned
     * off, for the current page and page size. The reply is merged into listData in onSuccess
     * below, and onFail only passes the error on to the base observer.
     */
    public void getListData(String keyword) {
        BasicRequest.DrugSearch drugSearch = new BasicRequest.DrugSearch();
        drugSearch.setAdjustedPrice(onlyAdjustedPrice());
        drugSearch.setChronicDiseasesCode("");
        drugSearch.setChronicFlag(false);
        drugSearch.setDrugType(1);
        drugSearch.setInsuranceFlag(false);
        drugSearch.setKeyword(keyword);
        drugSearch.setOftenUsedDrugs(false);
        drugSearch.setPageIndex(currentPage);
        drugSearch.setPageSize(pageSize);
        RetrofitManager.INSTANCE.getInstance()
                .apiDoctor()
                .searchDrug(drugSearch)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.DrugSearch>() {
                    @Override
                    public void onSuccess(BasicResponse.DrugSearch data) {
                        super.onSuccess(data);
                        // totalPages is stored before the merge, so load-more sees the count from
                        // the latest reply even when that page is empty.
                        totalPages = data.getTotalPages();
                        // Page 1 replaces the list, and later pages append to it. For example, two
                        // pages of 10 rows give 20 rows.
                        if (currentPage == 1) {
                            listData.clear();
                        }
                        listData.addAll(data.getRecords());
                        // The emptiness check runs after the merge, so an empty later page still
                        // shows the rows loaded before it; listData itself is never null because
                        // it is assigned once at declaration.
                        if (listData == null || listData.size() <= 0) {
                            if(!isSearch){
                                // When nothing was found and no search is active, isOpenImport
                                // decides the layout: false keeps the normal list layout with no
                                // rows, true shows the no-drug image and text.
                                if(!MyApplication.getInstance().isOpenImport()){
                                    scrollView.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                    ll_info.setVisibility(View.VISIBLE);
                                    ll_no_data_info.setVisibility(View.GONE);
                                }else {
                                    try {
                                        ll_no_data_info.setVisibility(View.GONE);
                                    } catch (Exception ex) {
                                    }
                                    llNoData.setVisibility(View.VISIBLE);
                                    tv_no_date.setVisibility(View.VISIBLE);
                                    ivCloundNoData.setBackgroundResource(R.drawable.default_icon_no_drug);
                                    tv_no_date.setText("无记录");
                                    ll_info.setVisibility(View.GONE);
                                }
                            }else {
                                // An empty search result hides the list container and shows
                                // ll_no_data_info inside ll_info.
                                scrollView.setVisibility(View.GONE);
                                ll_info.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                ll_no_data_info.setVisibility(View.VISIBLE);
                            }
                        } else {
                            scrollView.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            ll_info.setVisibility(View.VISIBLE);
                            ll_no_data_info.setVisibility(View.GONE);

                            // A new layout manager is set on every non-empty reply, not only the
                            // first.
                            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
                            // The adapter and EditTouchHelper are created once, on the first
                            // non-empty reply, and later replies only notify the adapter. If every
                            // reply has been empty, the adapter is still null.
                            if (cloundPharmacyAdapter == null) {
                                editTouchHelper = new EditTouchHelper();
                                editTouchHelper.attach(recyclerView);
                                cloundPharmacyAdapter = new CloudAdapter(getActivity(), adapterBus(), listData, getContext());
                                recyclerView.setAdapter(cloundPharmacyAdapter);
                            } else {
                                cloundPharmacyAdapter.notifyDataSetChanged();
                            }
                            // All listeners are registered again after every non-empty reply; each
                            // one stores the row index before it starts a request, so the reply
                            // updates that row.
                            cloundPharmacyAdapter.setOnAddClickListener(new CloudAdapter.OnAddClickListener() {
                                @Override
                                public void onAddClick(String spuCode, String specCode,int position) {
                                    mposiiton=position;
                                    isSearch=false;
                                    addUsedData(spuCode,specCode);
                                }
                            });
                            cloundPharmacyAdapter.setOnChangeClickListener(new CloudAdapter.OnChangeClickListener() {
                                @Override
                                public void onChangeClick(String number, String spuCode,String specCode,int position) {
                                    mposiiton=position;
                                    isSearch=false;
                                    // The entered text must parse as a double; otherwise
                                    // parseDouble throws before any request is sent.
                                    mclinicPrice=Double.parseDouble(number);
                                    changePriceData(number,spuCode,specCode);
                                }
                            });
                            cloundPharmacyAdapter.setOnItemsClickListener(new CloudAdapter.OnItemClickListener() {

                                @Override
                                public void onItemClick(int pos, EditText editText) {
                                    // Tapping a row only records its index and opens the keyboard
                                    // for its EditText; no request is sent.
                                    mposiiton=pos;
                                    isSearch=false;
                                    InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(editText, 0);
                                }
                            });
                            cloundPharmacyAdapter.setOnDeleteClickListener(new CloudAdapter.OnDeleteClickListener() {
                                @Override
                                public void onDeleteClick(String specCode,int position) {
                                    mposiiton=position;
                                    deleteData(specCode);
                                }
                            });

                            // The adapter shows and hides the floating confirm bar while a price
                            // is being edited, and its click handler is set again each time the
                            // bar is shown.
                            cloundPharmacyAdapter.setonShowBottomListener(new CloudAdapter.OnShowButtonListener() {

                                @Override
                                public void onShowButton() {
                                    ll_confirm.setVisibility(View.VISIBLE);
                                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // A null record means nothing is being edited, and the
                                            // click does nothing.
                                            BasicResponse.Record record=cloundPharmacyAdapter.getData();
                                            if (record!=null){
                                                // A price is sent only if it is above 0 and within
                                                // lowPrice to highPrice, both ends included. For
                                                // example, with a range of 10 to 20, a price of 0 or
                                                // 25 shows the range toast and 15 is posted.
                                                if(record.getClinicPrice()<=0){
                                                    ToastUtil.toastShortMessage("云诊价只能设置在 "+record.getLowPrice()+"-"+record.getHighPrice()+" 之间");
                                                }else if (record.getClinicPrice()>=record.getLowPrice()&&record.getClinicPrice()<=record.getHighPrice()){
                                                    // The record's own position is used instead of the
                                                    // last tapped row, so the reply updates the row that
                                                    // was edited.
                                                    mposiiton=record.getPosition();
                                                    isSearch=false;
                                                    mclinicPrice=record.getClinicPrice();
                                                    KeyboardUtils.hideSoftInput(getActivity());
                                                    changePriceData(String.valueOf(record.getClinicPrice()),record.getSpuCode(),record.getSpecCode());
                                                }else {
                                                    ToastUtil.toastShortMessage("云诊价只能设置在 "+record.getLowPrice()+"-"+record.getHighPrice()+" 之间");
                                                }
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onHidButton() {
                                    ll_confirm.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }
                });
    }

    /**
     * mRecord is captured from mposiiton before posting, and request code 4 sends the reply to the
     * matching branch of onSuccess. The price goes out as the string that was passed in.
     */
    public void changePriceData(String price,String spuCode,String specCode) {
        mRecord = listData.get(mposiiton);
        Map<String, Object> params = new HashMap<>();
        params.put("clinicPrice", price);
        params.put("specCode", specCode);
        params.put("spuCode", spuCode);
        params.put("addCloudClinic", "true");
        params.put("doctorId", UserDao.getLoginUserId());
        post(4, URLConfig.updatePrice, params, StringResultData.class);
    }

    /**
     * Captures the row as mRecord and posts with code 6; only specCode is sent.
     */
    public void addUsedData(String spuCode,String specCode) {
        mRecord = listData.get(mposiiton);
        Map<String, Object> params = new HashMap<>();
        params.put("specCode", specCode);
        post(6, URLConfig.adduseddrugs, params, StringResultData.class);
    }

    /**
     * Dispatches on the request code. Each branch returns silently on a null result or empty JSON.
     * If the parsed message equals a fixed text, it updates mRecord and notifies the adapter;
     * otherwise it toasts the server's message. Other request codes are ignored.
     */
    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        if(requestCode==4){
            StringResultData changeData;
            Gson gson = new Gson();
            // result is checked for null before getResponseJson is read.
            if (result == null || result.getResponseJson().equals("")) {
                return;
            }
            changeData = gson.fromJson(result.getResponseJson(), StringResultData.class);
            if (changeData.getMessage().equals("成功")) {
                // This updates the row recorded when the request was made, even if the list has
                // been reloaded in the meantime.
                mRecord
                        .setClinicPrice(mclinicPrice);
                toast("调整价格成功");
                cloundPharmacyAdapter.notifyDataSetChanged();
            } else {
                toast(changeData.getMessage());
            }
        }else if(requestCode==6){
            StringResultData addData;
            Gson gson = new Gson();
            if (result == null || result.getResponseJson().equals("")) {
                return;
            }
            addData = gson.fromJson(result.getResponseJson(), StringResultData.class);
            if (addData.getMessage().equals("成功")) {
                // Marks the row as added to the often-used list, so the adapter redraws it that
                // way.
                mRecord.setAddedOftenUseMedicine(true);
                cloundPharmacyAdapter.notifyDataSetChanged();
            } else {
                toast(addData.getMessage());
            }
        }else if(requestCode==2){
            StringResultData deleteData;
            Gson gson = new Gson();
            if (result == null || result.getResponseJson().equals("")) {
                return;
            }
            deleteData = gson.fromJson(result.getResponseJson(), StringResultData.class);
            if (deleteData.getMessage().equals("成功")) {
                // Clears the often-used mark on the row captured by deleteData.
                mRecord.setAddedOftenUseMedicine(false);
                cloundPharmacyAdapter.notifyDataSetChanged();
            } else {
                toast(deleteData.getMessage());
            }
        }
    }

    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
        // The same error toast is shown for every request code.
        toast(result.getErrorMessage());
    }

    public void deleteData(String specCode){
        mRecord = listData.get(mposiiton);
        Map<String, Object> params = new HashMap<>();
        params.put("specCode", specCode);
        // Request code 2 routes the reply to the delete branch of onSuccess.
        post(2, URLConfig.usedDrugsDelete, params, BoolanResultData.class);
    }

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 66 reloads from page 1, and any exception from the reload is printed instead of
    // thrown.
    if (requestCode == 66) {
        try {
            currentPage = 1;
            getListData(name);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

    @Override
    public void initItems(View view) {
        // Binding has to come before getListData, because the reply handler writes to the bound
        // views.
        ButterKnife.bind(this, view);
        getListData(name);
        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullToRefreshView.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);
        mPullToRefreshView.setEnableOverScrollBounce(true);
        // Refresh empties the list at once and ends the refresh animation after 10 ms, without
        // waiting for the reply.
        mPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                listData.clear();
                if (cloundPharmacyAdapter != null) cloundPharmacyAdapter.notifyDataSetChanged();
                getListData(name);
                refreshLayout.finishRefresh(10);
            }
        });
        mPullToRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totalPages 3 and currentPage 3, the footer reports no more
                // data; at page 2 it moves to page 3 and loads it.
                if (currentPage >= totalPages) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    currentPage++;
                    getListData(name);
                    refreshLayout.finishLoadMore(10);
                }
            }
        });
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // Other event types are ignored; a refresh event clears the list and reloads from page 1.
        if (event instanceof RefreshPriceAdjusterListEvent) {
            currentPage = 1;
            listData.clear();
            if (cloundPharmacyAdapter != null) cloundPharmacyAdapter.notifyDataSetChanged();
            getListData(name);
        }
    }
}
