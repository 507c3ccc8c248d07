/*
 * Shows a searchable, paged list of pharmacy records and lets the user act on single rows. Every
 * server call goes through post with an integer request code, and onSuccess branches on that code:
 * 1 loads a page, 2 deletes, 3 imports, 4 changes a price, 5 adds to the cloud pharmacy and 6 adds
 * a commonly used drug. Typing in the search field resets paging and reloads. Pull-to-refresh
 * reloads page one, and load-more appends the next page until totalPages is reached. Adapter row
 * callbacks store their position in mposition before an action method reads that row into mRecord,
 * and the matching reply updates that row in place.
 */
package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.network.bean.resp.BoolanResultData;
import com.zenrilix.doctorapp.network.bean.resp.StringResultData;
import com.zenrilix.doctorapp.ui.main.sl.adapter.CloundPharmacySlAdapter;
import com.zenrilix.doctorapp.ui.main.sl.bean.CloundPharmacyData;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.util.DataWareHouse;
import com.zenrilix.doctorapp.util.FullyLinearLayoutManager;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本院推荐 搜索
 */

public class CloundPharmacySlAvtivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.et_searh)
    EditText etSearh;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_hospital_name)
    LinearLayout llHospitalName;
    @BindView(R.id.iv_clound)
    ImageView ivClound;
    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;
    @BindView(R.id.iv_clound_no_data)
    ImageView ivCloundNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_no_data_info)
    LinearLayout ll_no_data_info;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;

    /**
     * One-based page number, sent as pageIndex. It is reset to 1 on refresh and on every text
     * change, and only load-more increments it.
     */
    private int currentPage = 1;
    /**
     * Fixed number of records asked for per page.
     */
    private int pageSize = 10;
    /**
     * One list instance shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so notifyDataSetChanged keeps working on the same list.
     */
    private List<CloundPharmacyData.DataBean.RecordsBean> listData = new ArrayList<>();
    /**
     * Tells the code-1 reply whether to append or replace. For example, page 2 of a search appends
     * its rows after page 1's ten rows, while a refresh clears the list first.
     */
    private boolean isLoadMore = false;
    /**
     * Trimmed search text. Refresh and load-more reuse it, so later pages keep the same filter.
     */
    private String name = "";
    /**
     * Holds the row index that the last adapter callback reported. The requests for codes 2, 5 and
     * 6 take their row from listData at this index when they are sent.
     */
    private int mposition = 0;
    /** The row whose delete, add or add-to-common request is waiting for the server reply. */
    private CloundPharmacyData.DataBean.RecordsBean mRecord;
    private CloundPharmacySlAdapter cloundPharmacyAdapter;
    /**
     * Last parsed list reply. Load-more reads totalPages from it.
     */
    private CloundPharmacyData cloundPharmacyData;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_clound_sl;
    }

    @Override
    public void initView() {

        // The first page is requested with the empty name before the text watcher is attached, so
        // this load does not pass through afterTextChanged.
        getListData(name);

        etSearh.addTextChangedListener(this);

        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(this));
        mPullToRefreshView.setRefreshFooter(new ClassicsFooter(this));
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        mPullToRefreshView.setEnableOverScrollBounce(true);//是否启用越界回弹
        mPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                isLoadMore = false;
                getListData(name);
                // Closes the header after 10 ms rather than on the reply, so the indicator stops
                // regardless of how long the request takes.
                refreshLayout.finishRefresh(10);
            }
        });
        mPullToRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // If no response has been parsed yet, this listener only closes the footer.
                if (cloundPharmacyData != null && cloundPharmacyData.getData() != null) {
                    // For example, with totalPages 3 and currentPage 2, the page becomes 3 and is
                    // fetched. On the next pull at page 3, the footer switches to its no-more-data
                    // state.
                    if (currentPage < cloundPharmacyData.getData().getTotalPages()) {
                        currentPage++;
                        getListData(name);
                        refreshLayout.finishLoadMore(10);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    isLoadMore = false;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Paging comes from currentPage and pageSize, so callers set those fields before calling. The
     * reply arrives in onSuccess with code 1.
     */
    public void getListData(String name) {

        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("pageIndex", currentPage);
        params.put("pageSize", pageSize);

        post(1, URLConfig.searchSl, params, CloundPharmacyData.class);
    }

    /**
     * Expects mposition to already hold the tapped row's index. The id goes in the query string
     * and the body map is empty.
     */
    public void deleteData(String cloudClinicPharmacyId) {
        mRecord = listData.get(mposition);
        HashMap<String, Object> params = new HashMap<>();

        post(2, URLConfig.delete + "?cloudClinicPharmacyId=" + cloudClinicPharmacyId, params, BoolanResultData.class);
    }

    public void updateData() {
        HashMap<String, Object> params = new HashMap<>();

        // Request code 3 asks for the import. Its reply is read as a boolean that decides whether
        // the import popup is shown.
        post(3, URLConfig.importData, params, BoolanResultData.class);
    }


    /**
     * On a success message, the code-4 reply handler changes no row. It only redraws the list and
     * shows a toast.
     */
    public void changePriceData(String cloudClinicPharmacyId, String clinicPrice) {
        Map<String, Object> params = new HashMap<>();

        params.put("clinicPrice", clinicPrice);
        params.put("cloudClinicPharmacyId", cloudClinicPharmacyId);

        post(4, URLConfig.updatePrice, params, StringResultData.class);
    }

    /**
     * 加入云诊药房
     */
    public void addSlData(String recomPrice, String specCode, String spuCode, String spuName){
        // Captures the row when the request is sent. The reply handler then updates this row even
        // if another callback has changed mposition since.
        mRecord = listData.get(mposition);

        Map<String, Object> params = new HashMap<>();

        params.put("recomPrice", recomPrice);
        params.put("specCode", specCode);
        params.put("spuCode", spuCode);
        params.put("spuName", spuName);
        // The doctor id is taken from DataWareHouse.getUserId and sent with the product fields.
        params.put("doctorId", DataWareHouse.getUserId());

        post(5, URLConfig.addSl, params, StringResultData.class);
    }

    /**
     * 添加常用药数据
     */
    public void addUsedData(String platformCode, String specCode) {
        mRecord = listData.get(mposition);
        // platformCode and specCode are nested in a map sent under the productItem key.
        Map<String, Object> productItem = new HashMap<>();
        productItem.put("platformCode", platformCode);
        productItem.put("specCode", specCode);

        Map<String, Object> params = new HashMap<>();
        params.put("productItem", productItem);

        post(6, URLConfig.adduseddrugs, params, StringResultData.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        if (requestCode == 1) {
            Gson gson = new Gson();

            // A null result or an empty JSON body skips parsing and hides the search bar, both
            // no-data views and the refresh layout.
            if (result != null && !result.getResponseJson().equals("")) {
                cloundPharmacyData = gson.fromJson(result.getResponseJson(), CloundPharmacyData.class);
                if (cloundPharmacyData != null && cloundPharmacyData.getData() != null) {
                    // When records are present, they are appended on load-more and replace the
                    // list otherwise. When none come back, the list is cleared only outside
                    // load-more, so an empty later page keeps the rows already shown.
                    if (cloundPharmacyData.getData().getRecords() != null && cloundPharmacyData.getData().getRecords().size() > 0) {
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
                        if (!isLoadMore) {
                            listData.clear();
                        }
                    }

                    // With rows, the list views are shown and the no-data views hidden. Without
                    // rows, the scroll view is hidden and the no-data info is shown, while the
                    // search bar stays visible.
                    if (listData != null && listData.size() > 0) {
                        ll_no_data_info.setVisibility(View.GONE);
                        llNoData.setVisibility(View.GONE);
                        ll_search.setVisibility(View.VISIBLE);
                        mPullToRefreshView.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.VISIBLE);
                        // A new layout manager is set on every reply that leaves rows in the list.
                        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                        // The adapter is created on the first reply with rows and is given
                        // listData itself. Later replies only notify it, because the same list was
                        // changed in place.
                        if (cloundPharmacyAdapter == null) {
                            cloundPharmacyAdapter = new CloundPharmacySlAdapter(listData, this);
                            recyclerView.setAdapter(cloundPharmacyAdapter);
                        } else {
                            cloundPharmacyAdapter.notifyDataSetChanged();
                        }
                        // All three row listeners are set again after every reply with rows. Each
                        // stores the position in mposition before calling its action method, which
                        // reads listData at that index.
                        cloundPharmacyAdapter.setOnChangeClickListener(new CloundPharmacySlAdapter.OnChangeClickListener() {
                            @Override
                            public void onChangeClick(String recomPrice, String specCode, String spuCode, String spuName, int position) {

                                mposition = position;

                                addSlData(recomPrice, specCode, spuCode, spuName);
                            }
                        });
                        cloundPharmacyAdapter.setOnDeleteClickListener(new CloundPharmacySlAdapter.OnDeleteClickListener() {
                            @Override
                            public void onDeleteClick(String cloudClinicPharmacyId, int position) {
                                mposition = position;

                                deleteData(cloudClinicPharmacyId);
                            }
                        });

                        cloundPharmacyAdapter.setOnItemsClickListener(new CloundPharmacySlAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(String platformCode, String specCode, int position) {
                                mposition = position;

                                addUsedData(platformCode, specCode);
                            }
                        });

                    } else {
                        scrollView.setVisibility(View.GONE);
                        ll_search.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                        mPullToRefreshView.setVisibility(View.VISIBLE);
                        ll_no_data_info.setVisibility(View.VISIBLE);
                    }

                } else {
                    // The JSON parsed but held no data object, so the search bar, refresh layout
                    // and both no-data views are hidden.
                    ll_search.setVisibility(View.GONE);
                    ll_no_data_info.setVisibility(View.GONE);
                    llNoData.setVisibility(View.GONE);
                    mPullToRefreshView.setVisibility(View.GONE);
                }


            } else {
                ll_no_data_info.setVisibility(View.GONE);
                ll_search.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
                mPullToRefreshView.setVisibility(View.GONE);
            }

        } else if (requestCode == 2) {
            // 删除药品
            Gson gson = new Gson();

            if (result != null && !result.getResponseJson().equals("")) {
                StringResultData stringResultData = gson.fromJson(result.getResponseJson(), StringResultData.class);
                // Success is judged by the message equalling the literal string, not by a status
                // field. Any other message is shown as a toast.
                if (stringResultData.getMessage().equals("成功")){
                    // mRecord was captured in deleteData. Clearing its flag and notifying redraws
                    // that row without fetching the list again.
                    mRecord.setAddedCloudPharmacy(false);
                    cloundPharmacyAdapter.notifyDataSetChanged();
                    showToast("删除药品成功");
                }else{
                    showToast(stringResultData.getMessage());
                }
            }

        } else if (requestCode == 3) {
            Gson gson = new Gson();

            if (result != null && !result.getResponseJson().equals("")) {
                BoolanResultData boolanResultData = gson.fromJson(result.getResponseJson(), BoolanResultData.class);
                // When data is true, the import popup is shown; when it is false, the server's
                // message is shown as a toast.
                if (boolanResultData.isData()) {
                    showPopWindows();
                } else {
                    showToast(boolanResultData.getMessage());
                }
            }
        } else if (requestCode == 4) {
            // 调整金额
            Gson gson = new Gson();

            if (result != null && !result.getResponseJson().equals("")) {
                StringResultData stringResultData = gson.fromJson(result.getResponseJson(), StringResultData.class);
                if (stringResultData.getMessage().equals("成功")){
                    cloundPharmacyAdapter.notifyDataSetChanged();
                    showToast("调整价格成功");
                }else{
                    showToast(stringResultData.getMessage());
                }
            }
        } else if (requestCode == 5) {
            // 加入云诊药房
            Gson gson = new Gson();

            if (result != null && !result.getResponseJson().equals("")) {
                StringResultData stringResultData = gson.fromJson(result.getResponseJson(), StringResultData.class);
                if (stringResultData.getMessage().equals("成功")){

                    // Marks the row the request was sent for so the adapter shows it as added to
                    // the cloud pharmacy without reloading the list.
                    mRecord.setAddedCloudPharmacy(true);
                    cloundPharmacyAdapter.notifyDataSetChanged();
                    showToast("加入云诊药房成功");
                }else{
                    showToast(stringResultData.getMessage());
                }
            }
        } else if (requestCode == 6) {
            //加入常用药
            Gson gson = new Gson();

            if (result != null && !result.getResponseJson().equals("")) {
                StringResultData stringResultData = gson.fromJson(result.getResponseJson(), StringResultData.class);
                if (stringResultData.getMessage().equals("成功")) {
                    // Marks the row the request was sent for as a commonly used drug.
                    mRecord.setAddedOftenUseMedicine(true);
                    cloundPharmacyAdapter.notifyDataSetChanged();
                    showToast("加入常用药成功");
                } else {
                    showToast(stringResultData.getMessage());
                }
            }
        }
    }

    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);

        // A failure for any request code only shows the result's description as a toast. No list
        // or view state is changed.
        showToast(result.getDesc());
    }

    @Override
    @OnClick(value = {R.id.ll_left, R.id.ll_right, R.id.ll_clear, R.id.iv_clound, R.id.iv_clound_no_data, R.id.ll_update, R.id.tv_cancle})
    public void onClick(View v) {
        // super.onClick runs first for every tap. Taps on ivClound and ivCloundNoData have no case
        // below, so only the parent handles them.
        super.onClick(v);

        switch (v.getId()) {

            case R.id.ll_left:

                // Result code 66 is set on every way out of this screen: this button, the back key
                // and onBackPressed.
                setResult(66);
                finish();
                break;
            case R.id.ll_right:
                // Opens a web view at homeUrl followed by the path drug/drug_list.
                startActivity(WebViewActivity.newIntent(this, MyApplication.homeUrl + "drug" + "/" + "drug_list", ""));
                break;
            case R.id.ll_clear:
            // Clear and cancel share one branch. setText("") fires afterTextChanged, which reloads
            // page one with the empty name and hides both buttons.
            case R.id.tv_cancle:
                name = "";
                etSearh.setText("");
                break;
            case R.id.ll_update:
                // The reply comes back with code 3 and decides whether the import popup appears.
                updateData();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the result for the back key, then lets the parent handle the event as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(66);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

        setResult(66);
        finish();
    }

    private void showPopWindows() {
        // This layout is inflated with no parent, so the popup is sized from view.measure(0, 0).
        // It is shown centred over the window once its listeners are set.
        View view = LayoutInflater.from(this).inflate(R.layout.clound_pharmacy_update_pop, null);
        final PopupWindow mPopWindow = new PopupWindow(view);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // measure(0, 0) passes unspecified specs in both directions, so the popup takes its
        // content's natural width and height.
        view.measure(0, 0);
        mPopWindow.setWidth(view.getMeasuredWidth());
        mPopWindow.setHeight(view.getMeasuredHeight());
        TextView tvContent = view.findViewById(R.id.tv_content);
        // The content text is fixed and does not use anything from the import reply.
        tvContent.setText("导入 " + "1" + " 种完成");
        // Closing the popup and confirming it act the same way. Each sends the search with an
        // empty name while keeping currentPage and isLoadMore as they stand, and leaves the name
        // field unchanged.
        view.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getListData("");
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
        view.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getListData("");
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including the setText("") from the clear branch. It resets to page 1
        // in replace mode and fetches at once, so typing "ab" sends two requests, first for "a"
        // and then for "ab".
        currentPage = 1;
        name = etSearh.getText().toString().trim();
        isLoadMore = false;
        getListData(etSearh.getText().toString().trim());
        // Non-empty text shows clear and cancel. Empty text hides cancel with GONE and clear with
        // INVISIBLE, so clear keeps its space in the layout.
        if (!etSearh.getText().toString().trim().equals("")) {
            llClear.setVisibility(View.VISIBLE);
            tv_cancle.setVisibility(View.VISIBLE);
        } else {
            tv_cancle.setVisibility(View.GONE);
            llClear.setVisibility(View.INVISIBLE);
        }
    }
}
