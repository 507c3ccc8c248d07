/*
 * Lists pages of drug records from the server in a pull-to-refresh list and lets the user add a
 * drug to common use, remove it, or change its clinic price. Each request goes through the base
 * class post with a numeric id (1 list, 2 delete, 4 price, 6 add), and onSuccess branches on that
 * id. currentPage and isLoadMore decide which page is asked for and whether its rows are appended
 * to listData or replace it; listData is the list given to the adapter. Row actions set mposiiton
 * first, and the request method then copies that row into mRecord, which the reply updates.
 */
package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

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
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.network.bean.resp.BoolanResultData;
import com.zenrilix.doctorapp.network.bean.resp.StringResultData;
import com.zenrilix.doctorapp.ui.main.sl.adapter.CloudPharmacyAdapter;
import com.zenrilix.doctorapp.ui.main.sl.bean.CloundPharmacyData;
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

/**
 * 历史用药列表
 */
public class HistoryDrugsListFragment extends BaseUiFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;
    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;
    @BindView(R.id.iv_clound_no_data)
    ImageView ivCloundNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_no_date)
    TextView tv_no_date;
    @BindView(R.id.ll_no_data_info)
    LinearLayout ll_no_data_info;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    private CloudPharmacyAdapter cloundPharmacyAdapter;
    /**
     * One-based page index sent as pageIndex; it is reset to 1 on refresh and in onActivityResult,
     * and raised by one per load more only while it is below the server's totalPages.
     */
    private int currentPage = 1;
    /**
     * Rows requested per page, sent as pageSize.
     */
    private int pageSize = 10;
    /**
     * Rows shown by the adapter; this same list object is passed to its constructor, and onSuccess
     * clears or extends it in place before calling notifyDataSetChanged.
     */
    private List<CloundPharmacyData.DataBean.RecordsBean> listData = new ArrayList<>();
    /**
     * Last parsed list reply; onLoadMore reads its totalPages. It stays null until the first reply
     * is parsed, so load more requests nothing before then.
     */
    private CloundPharmacyData cloundPharmacyData;
    /**
     * Tells onSuccess whether to append the incoming page (true) or replace the list (false). It
     * stays true after a load more until the next reload of page 1.
     */
    private boolean isLoadMore = false;
    /**
     * Chooses the layout when the list is empty: true shows the no-result info view, false the
     * history placeholder or the empty list layout. The row actions and onResume set it to false.
     */
    private boolean isSearch = false;
    /**
     * Name filter sent with every list request; it starts as an empty string.
     */
    private String name = "";
    /**
     * Price kept while a price request is pending; it is written into mRecord when request 4
     * succeeds.
     */
    private double mclinicPrice;
    /**
     * Row index of the last item acted on; each request takes its row from listData at this index
     * when it is sent.
     */
    private int mposiiton = 0;
    /** The row whose price, add or delete request is waiting for the server reply. */
    private CloundPharmacyData.DataBean.RecordsBean mRecord;
    /**
     * Created and attached to recyclerView only once, together with the adapter.
     */
    private EditTouchHelper editTouchHelper;
    /**
     * Floating confirm bar, shown and hidden through the adapter's OnShowButtonListener.
     */
    @BindView(R.id.ll_floating_confirm)
    LinearLayout ll_confirm;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @Override
    public int getLayout() {
        return R.layout.fragment_clound_pharmacy;
    }

    /**
     * Binds the views before anything touches them, requests page 1, then sets the refresh header,
     * the footer and the two listeners.
     */
    @Override
    public void initItems(View view) {
        ButterKnife.bind(this, view);
        getListData(name);
        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullToRefreshView.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        mPullToRefreshView.setEnableOverScrollBounce(true);//是否启用越界回弹

        mPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout view) {
                // Resets to page 1 and clears the rows at once, notifying the adapter so stale
                // rows disappear; setting isLoadMore to false makes the reply replace the list.
                currentPage = 1;
                listData.clear();
                if (cloundPharmacyAdapter != null) {
                    cloundPharmacyAdapter.notifyDataSetChanged();
                }
                isLoadMore = false;
                getListData(name);
                // Ends the refresh animation after 10 ms without waiting for the reply.
                view.finishRefresh(10);
            }
        });
        mPullToRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout view) {
                // Set before the page check, so it stays true even when no further page exists,
                // until a refresh or onActivityResult resets it.
                isLoadMore = true;
                if (cloundPharmacyData != null && cloundPharmacyData.getData() != null) {
                    // Example: with totalPages 3 and currentPage 2, the page becomes 3 and is
                    // fetched; at currentPage 3 the footer shows no more data.
                    if (currentPage < cloundPharmacyData.getData().getTotalPages()) {
                        currentPage++;
                        getListData(name);
                        view.finishLoadMore(10);
                    } else {
                        view.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }


    /**
     * 查询药品
     *
     * @param name
     */
    public void getListData(String name) {
        isShowDialog = false;

        // Parameters for the page request; adjustedPrice goes as the string true, and pageIndex
        // and pageSize go as ints, so the second page sends pageIndex 2 and pageSize 10.
        Map<String, Object> map = new HashMap<>();
        map.put("adjustedPrice", "true");
        map.put("name", name);
        map.put("pageIndex", currentPage);
        map.put("pageSize", pageSize);

        // Id 1 routes the reply to the list branch of onSuccess.
        this.post(1, URLConfig.drugsMedical, map, CloundPharmacyData.class);
    }

    /**
     * 云方调价
     *
     * @param clinicPrice
     * @param spuCode
     * @param specCode
     */
    public void changePriceData(String clinicPrice, String spuCode, String specCode) {
        // Captures the row at mposiiton when sending, so callers must set mposiiton first; a
        // position outside listData makes get throw IndexOutOfBoundsException.
        mRecord = listData.get(mposiiton);
        Map<String, Object> map = new HashMap<>();
        map.put("clinicPrice", clinicPrice);
        map.put("specCode", specCode);
        // addCloudClinic is sent as the string true, and doctorId comes from the logged-in user.
        map.put("addCloudClinic", "true");
        map.put("spuCode", spuCode);
        map.put("doctorId", UserDao.getLoginUserId());

        // Id 4 routes the reply to the price branch of onSuccess.
        this.post(4, URLConfig.updatePrice, map, StringResultData.class);
    }

    /**
     * 加入常用药
     *
     * @param spuCode
     * @param specCode
     */
    public void addUsedData(String spuCode, String specCode) {
        // Captures the row at mposiiton the same way as changePriceData; only specCode is sent.
        mRecord = listData.get(mposiiton);
        Map<String, Object> map = new HashMap<>();
        map.put("specCode", specCode);
        // Id 6 routes the reply to the add branch of onSuccess.
        this.post(6, URLConfig.adduseddrugs, map, StringResultData.class);
    }

    @Override
    public void onSuccess(int requestId, Result result) throws UnsupportedEncodingException {
        // Runs the base handling first, then branches on the id that was given to post.
        super.onSuccess(requestId, result);
        if (requestId == 1) {
            Gson gson = new Gson();
            // A null result or an empty body shows the history placeholder instead of the list.
            if (result != null && !result.getResponseJson().equals("")) {
                cloundPharmacyData = gson.fromJson(result.getResponseJson(), CloundPharmacyData.class);
                // A parsed reply without data falls to the placeholder branch further down.
                if (cloundPharmacyData != null && cloundPharmacyData.getData() != null) {
                    if (cloundPharmacyData.getData().getRecords() != null
                            && cloundPharmacyData.getData().getRecords().size() > 0) {
                        // Load more appends the page; otherwise the page replaces all rows.
                        // Example: with 10 rows shown, a page of 10 arriving with isLoadMore true
                        // gives 20 rows.
                        if (isLoadMore) {
                            for (CloundPharmacyData.DataBean.RecordsBean bean : cloundPharmacyData.getData().getRecords()) {
                                listData.add(bean);
                            }
                        } else {
                            listData.clear();
                            for (CloundPharmacyData.DataBean.RecordsBean bean : cloundPharmacyData.getData().getRecords()) {
                                listData.add(bean);
                            }
                        }
                    } else {
                        // An empty page keeps the existing rows on load more but empties the list
                        // on a reload.
                        if (!isLoadMore) {
                            listData.clear();
                        }
                    }
                    if (listData != null && listData.size() > 0) {
                        scrollView.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                        ll_info.setVisibility(View.VISIBLE);
                        ll_no_data_info.setVisibility(View.GONE);
                        // A new layout manager is set on every non-empty reply.
                        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
                        // The adapter and the touch helper are built once; later replies only
                        // notify the adapter that listData has changed.
                        if (cloundPharmacyAdapter == null) {
                            editTouchHelper = new EditTouchHelper();
                            editTouchHelper.attach(recyclerView);
                            cloundPharmacyAdapter = new CloudPharmacyAdapter(
                                    getActivity(),
                                    listData, getContext(), 2);
                            recyclerView.setAdapter(cloundPharmacyAdapter);
                        } else {
                            cloundPharmacyAdapter.notifyDataSetChanged();
                        }
                        // The click listeners are set again after every non-empty reply; each one
                        // records the row position in mposiiton before its request method reads
                        // it.
                        cloundPharmacyAdapter.setOnAddClickListener((spuCode, specCode, position) -> {
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_COMMON_MEDICATION, "加入常用药");
                            mposiiton = position;
                            isSearch = false;
                            addUsedData(spuCode, specCode);
                        });
                        cloundPharmacyAdapter.setOnChangeClickListener(new CloudPharmacyAdapter.OnChangeClickListener() {
                            @Override
                            public void onChangeClick(String itemName, String clinicPrice, String spuCode, String specCode, int position) {
                                mposiiton = position;
                                isSearch = false;
                                // The price string is parsed before sending; a non-numeric value
                                // throws NumberFormatException and no request is sent.
                                mclinicPrice = Double.parseDouble(clinicPrice);
                                changePriceData(clinicPrice, spuCode, specCode);
                            }
                        });
                        cloundPharmacyAdapter.setOnItemsClickListener(new CloudPharmacyAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, EditText editText) {
                                mposiiton = position;
                                isSearch = false;
                                // Opens the soft keyboard on the edit field passed by the adapter.
                                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
                                imm.showSoftInput(editText, 0);
                            }
                        });
                        cloundPharmacyAdapter.setOnDeleteClickListener(new CloudPharmacyAdapter.OnDeleteClickListener() {
                            @Override
                            public void onDeleteClick(String specCode, int position) {
                                mposiiton = position;
                                deleteData(specCode);
                            }
                        });
                        cloundPharmacyAdapter.setonShowBottomListener(new CloudPharmacyAdapter.OnShowButtonListener() {
                            @Override
                            public void onShowButton() {
                                ll_confirm.setVisibility(View.VISIBLE);
                                // The confirm click handler is assigned again each time the bar is
                                // shown.
                                tv_confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Reads the row that the adapter reports as edited; when
                                        // it is null, nothing is sent.
                                        CloundPharmacyData.DataBean.RecordsBean data = cloundPharmacyAdapter.getRecordData();
                                        if (data != null) {
                                            // A price of zero or below is refused first, and then
                                            // the price must lie between lowPrice and highPrice
                                            // inclusive. Example: with a range of 5 to 20, a price
                                            // of 0 or 25 shows the range message and 12 is sent.
                                            if (data.getClinicPrice() <= 0) {
                                                ToastUtil.toastShortMessage("云诊价只能设置在 " + data.getLowPrice() + "-" + data.getHighPrice() + " 之间");
                                                return;
                                            }
                                            if (data.getClinicPrice() >= data.getLowPrice() &&
                                                    data.getClinicPrice() <= data.getHighPrice()) {
                                                // Takes the position from the edited record itself
                                                // rather than from an earlier click.
                                                mposiiton = data.getPosition();
                                                isSearch = false;
                                                mclinicPrice = data.getClinicPrice();
                                                KeyboardUtils.hideSoftInput(getActivity());
                                                changePriceData(String.valueOf(data.getClinicPrice()), data.getSpuCode(), data.getSpecCode());
                                            } else {
                                                ToastUtil.toastShortMessage("云诊价只能设置在 " + data.getLowPrice() + "-" + data.getHighPrice() + " 之间");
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
                    } else {
                        // Empty list after a reload: without search, the application's
                        // isOpenImport flag decides between the empty list layout and the history
                        // placeholder; with search, the no-result info view is shown.
                        if (!isSearch) {
                            if (!MyApplication.getInstance().isOpenImport()) {
                                scrollView.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                ll_info.setVisibility(View.VISIBLE);
                                ll_no_data_info.setVisibility(View.GONE);
                            } else {
                                try {
                                    ll_no_data_info.setVisibility(View.GONE);
                                } catch (Exception e) {
                                }
                                llNoData.setVisibility(View.VISIBLE);
                                tv_no_date.setVisibility(View.VISIBLE);
                                tv_no_date.setText("无历史用药");
                                ivCloundNoData.setBackgroundResource(R.drawable.default_icon_medication_history);
                                ll_info.setVisibility(View.GONE);
                            }
                        } else {
                            scrollView.setVisibility(View.GONE);
                            ll_info.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            ll_no_data_info.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    ll_no_data_info.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    ll_info.setVisibility(View.GONE);
                    tv_no_date.setVisibility(View.VISIBLE);
                    ivCloundNoData.setBackgroundResource(R.drawable.default_icon_medication_history);
                    tv_no_date.setText("无历史用药");
                }
            } else {
                ll_no_data_info.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                tv_no_date.setVisibility(View.VISIBLE);
                ivCloundNoData.setBackgroundResource(R.drawable.default_icon_medication_history);
                tv_no_date.setText("无历史用药");
                ll_info.setVisibility(View.GONE);
            }

        } else if (requestId == 4) {
            // Price reply: a message equal to 成功 counts as success, which writes mclinicPrice into
            // the row captured when sending and refreshes the list; any other message is shown as
            // a toast.
            Gson gson = new Gson();
            if (result != null && !result.getResponseJson().equals("")) {
                StringResultData stringResultData = gson.fromJson(result.getResponseJson(), StringResultData.class);
                if (stringResultData.getMessage().equals("成功")) {
                    mRecord.setClinicPrice(mclinicPrice);
                    toast("调整价格成功");
                    cloundPharmacyAdapter.notifyDataSetChanged();
                } else {
                    toast(stringResultData.getMessage());
                }
            }
        } else if (requestId == 2) {//删除
            // Delete reply: on success the captured row is marked as no longer added to common
            // medicines; otherwise the server message is shown as a toast.
            Gson gson = new Gson();
            if (result != null && !result.getResponseJson().equals("")) {
                StringResultData stringResultData = gson.fromJson(result.getResponseJson(), StringResultData.class);
                if (stringResultData.getMessage().equals("成功")) {
                    mRecord.setAddedOftenUseMedicine(false);
                    cloundPharmacyAdapter.notifyDataSetChanged();
                } else {
                    toast(stringResultData.getMessage());
                }
            }
        } else if (requestId == 6) {//加入常用药
            // Add reply: it uses the same success test and marks the captured row as added.
            Gson gson = new Gson();
            if (result != null && !result.getResponseJson().equals("")) {
                StringResultData stringResultData = gson.fromJson(result.getResponseJson(), StringResultData.class);
                if (stringResultData.getMessage().equals("成功")) {
                    try {
                        // Updates the row recorded when the request was sent, even if the list has
                        // been reloaded in the meantime.
                        mRecord.setAddedOftenUseMedicine(true);
                    } catch (Exception e) {
                    }
                    cloundPharmacyAdapter.notifyDataSetChanged();
                } else {
                    toast(stringResultData.getMessage());
                }
            }
        }
    }

    @Override
    public void onFail(int requestId, Result result) {
        super.onFail(requestId, result);
        // Every failed request, whatever its id, only shows the error message.
        toast(result.getErrorMessage());
    }

    /**
     * 删除数据
     *
     * @param specCode
     */
    public void deleteData(String specCode) {
        // Captures the row at mposiiton like the other action methods, then posts with id 2, which
        // routes to the delete branch of onSuccess.
        mRecord = listData.get(mposiiton);
        Map<String, Object> map = new HashMap<>();
        map.put("specCode", specCode);
        this.post(2, URLConfig.usedDrugsDelete, map, BoolanResultData.class);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x42 is the request code that reloads page 1. isLoadMore is reset here, so the reply
        // replaces the rows already shown.
        if (requestCode == 0x42) {
            try {
                currentPage = 1;
                isLoadMore = false;
                getListData(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    @Override
    public void onResume() {
        // Clears the search flag on every resume and hides the keyboard from this fragment's
        // window; getView must be non-null here.
        super.onResume();
        isSearch = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
}
