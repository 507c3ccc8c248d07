/*
 * Searches the doctor's often-used drug list by keyword as the user types, and pages the results
 * into a recycler list inside a pull-to-refresh layout. Each row can be removed from or added to
 * that list, or have its clinic price changed. Text changes and pull-to-refresh fetch from page 1,
 * and load-more fetches the next page; each reply fills the shared listData and sets the adapter
 * callbacks again. Each row action stores its target row in mposition and mrecord and then posts a
 * tagged request; the inherited onSuccess routes the reply by tag back to that row and refreshes
 * the adapter.
 */
package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivityForSystem;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.network.bean.resp.BoolanResultData;
import com.zenrilix.doctorapp.network.bean.resp.StringResultData;
import com.zenrilix.doctorapp.ui.main.sl.adapter.CloudAdapter;
import com.zenrilix.doctorapp.view.EditTouchHelper;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TextWatcher so that edits in the search box drive searching through afterTextChanged.
 */
public class UsedDrugsSearchActivity extends BaseActivityForSystem implements TextWatcher {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.et_searh)
    EditText etSearh;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;

    @BindView(R.id.ll_hospital_name)
    LinearLayout llHospitalName;//医院信息
    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;//列表
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Created once, on the first search reply, and handed listData itself, so later clear and
     * addAll calls change what it shows once notifyDataSetChanged runs.
     */
    private CloudAdapter cloudAdapter;

    /**
     * Pages are 1-based. currentPage is shared by refresh, load-more and text changes; each
     * request keeps the page it asked for and its response is interpreted with that page.
     */
    private int currentPage = 1;
    /**
     * Page size sent with every search request.
     */
    private int pageSize = 10;
    // Sequence of the last search request and of the last page-1 request; replies older than the
    // latest page-1 request are dropped.
    private int requestSeq = 0;
    private int pageOneSeq = 0;
    /**
     * Page count from the last accepted reply; load-more stops once currentPage reaches it.
     */
    private int totalPages = 1;
    private List<BasicResponse.Record> listData = new ArrayList<>();
    /**
     * Last search text; refresh and load-more repeat the search with it.
     */
    private String name = "";//药品内容，进行搜索
    /**
     * Set by each row action before its request goes out, together with mrecord; the tag 5
     * handler in onSuccess reads it. A second row action started before the first reply arrives
     * overwrites it, so the reply updates the later row.
     */
    private int mposition = 0;//取消或者加入云诊药房 点击的位置
    /**
     * Row that the last delete, add or price action refers to; the tag 2, 4 and 6 handlers update
     * this row even if listData has been replaced meanwhile.
     */
    private BasicResponse.Record mrecord;
    /**
     * Picks the empty-result view: when true an empty result shows ll_no_data_info, otherwise the
     * list container or llNoData depending on the import setting.
     */
    private boolean isSearch = false;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_no_data_info)
    LinearLayout ll_no_data_info;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    @BindView(R.id.ll_floating_confirm)
    LinearLayout ll_confirm;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    private EditTouchHelper editTouchHelper;
    /**
     * Price awaiting confirmation; the tag 4 handler copies it onto mrecord only after the server
     * reports success.
     */
    private double mclinicPrice;


    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen resets the empty-state choice to the non-search views.
        isSearch = false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_clound_sl;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the generated
        // UsedDrugsSearchActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {


        // Every edit reaches afterTextChanged, which resets to page 1 and searches.
        etSearh.addTextChangedListener(this);
        etSearh.requestFocus();
        // Focus and keyboard are opened at once so the user can type without tapping the box.
        KeyboardUtils.showSoftInput(etSearh);

        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(this));
        mPullToRefreshView.setRefreshFooter(new ClassicsFooter(this));
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);
        mPullToRefreshView.setEnableOverScrollBounce(true);
        mPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //从第一页开始刷新
                currentPage = 1;
                getListData(name);
                // The header closes 10 ms after the request is sent, without waiting for the
                // reply.
                refreshLayout.finishRefresh(10);
            }
        });

        mPullToRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPages 3, currentPage 3 shows the no-more-data footer, while
                // currentPage 2 becomes 3 and fetches page 3.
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

    public void getListData(String drugName) {
        // Page and sequence are captured at send time, so the callback works with the values this
        // request had. Example: a page 1 request gets seq 5 and sets pageOneSeq to 5; a page 2
        // reply with seq 4 that arrives afterwards is dropped because 4 < 5.
        final int page = currentPage;
        final int seq = ++requestSeq;
        if (page == 1) {
            pageOneSeq = seq;
        }
        BasicRequest.DrugSearch drugSearch = new BasicRequest.DrugSearch();
        drugSearch.setKeyword(drugName);
        // Fixed filter values sent with every search from this screen.
        drugSearch.setDrugType(1);
        drugSearch.setPageIndex(page);
        drugSearch.setPageSize(pageSize);
        drugSearch.setOftenUsedDrugs(true);
        RetrofitManager.INSTANCE.getInstance().apiDoctor()
                .searchDrug(drugSearch)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.DrugSearch>() {

                    @Override
                    public void onSuccess(BasicResponse.DrugSearch response) {
                        super.onSuccess(response);
                        if (seq < pageOneSeq) {
                            return;
                        }
                        // Each accepted reply overwrites the page count, including replies for
                        // later pages.
                        totalPages = response.getTotalPages();
                        // A page 1 reply replaces the list; replies for any other page append to
                        // it in arrival order.
                        if (page == 1) {
                            listData.clear();
                        }
                        listData.addAll(response.getRecords());
                        if (CollectionUtils.isNotEmpty(listData)) {
                            scrollView.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            ll_no_data_info.setVisibility(View.GONE);
                            // A layout manager is attached on the first non-empty response and
                            // kept afterwards, so its scroll state survives later responses.
                            if (recyclerView.getLayoutManager() == null) {
                                recyclerView.setLayoutManager(new LinearLayoutManager(UsedDrugsSearchActivity.this));
                            }
                            // The adapter and the touch helper are built only on the first reply;
                            // later replies just notify the existing adapter.
                            if (cloudAdapter == null) {
                                editTouchHelper = new EditTouchHelper();
                                editTouchHelper.attach(recyclerView);
                                cloudAdapter = new CloudAdapter(UsedDrugsSearchActivity.this, 2, listData, UsedDrugsSearchActivity.this);
                                recyclerView.setAdapter(cloudAdapter);
                            } else {
                                cloudAdapter.notifyDataSetChanged();
                            }
                            // A fresh first page scrolls back to the top; appended pages keep the
                            // scroll position.
                            if (page == 1 && recyclerView != null) {
                                recyclerView.scrollToPosition(0);
                            }
                            // Callbacks are set again on every non-empty reply. The position they
                            // receive indexes listData, which is read when the click happens.
                            cloudAdapter.setOnAddClickListener((spuCode, specCode, position) -> {
                                mposition = position;
                                mrecord = listData.get(position);
                                isSearch = false;
                                addUsedData(spuCode, specCode);
                            });
                            cloudAdapter.setOnChangeClickListener(new CloudAdapter.OnChangeClickListener() {
                                @Override
                                public void onChangeClick(String clinicPrice, String spuCode, String specCode, int position) {
                                    mposition = position;
                                    mrecord = listData.get(position);
                                    isSearch = false;
                                    // Throws NumberFormatException if the row passes a price
                                    // string that is not numeric.
                                    mclinicPrice = Double.parseDouble(clinicPrice);
                                    changePriceData(clinicPrice, spuCode, specCode);
                                }
                            });
                            cloudAdapter.setOnItemsClickListener(new CloudAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, EditText etClinic) {
                                    mposition = position;
                                    isSearch = false;
                                    InputMethodManager imm = (InputMethodManager) getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                                    // Opens the keyboard on the row's price field so the price can
                                    // be edited at once.
                                    imm.showSoftInput(etClinic, 0);
                                }
                            });
                            cloudAdapter.setOnDeleteClickListener(new CloudAdapter.OnDeleteClickListener() {
                                @Override
                                public void onDeleteClick(String spaceCode, int position) {
                                    mposition = position;
                                    // Unlike the other row actions, delete leaves isSearch
                                    // unchanged.
                                    mrecord = listData.get(position);
                                    deleteData(spaceCode);
                                }
                            });
                            cloudAdapter.setonShowBottomListener(new CloudAdapter.OnShowButtonListener() {
                                @Override
                                public void onShowButton() {
                                    ll_confirm.setVisibility(View.VISIBLE);
                                    // The confirm click listener is set again each time the bar is
                                    // shown.
                                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The record the adapter is currently editing; a null
                                            // record makes the click do nothing.
                                            BasicResponse.Record data = cloudAdapter.getData();
                                            if (data != null) {
                                                // Example: with low 10 and high 20, a price of 0 or
                                                // 25 only shows the range toast, while 15 sets the
                                                // pending price and sends the change.
                                                if (data.getClinicPrice() <= 0) {
                                                    ToastUtil.toastShortMessage("云诊价只能设置在 " + data.getLowPrice() + "-" + data.getHighPrice() + " 之间");
                                                    return;
                                                }
                                                if (data.getClinicPrice() >= data.getLowPrice() && data.getClinicPrice() <= data.getHighPrice()) {
                                                    // The row comes from the record's own position, not
                                                    // from the last clicked position.
                                                    mposition = data.getPosition();
                                                    mrecord = listData.get(mposition);
                                                    isSearch = false;
                                                    mclinicPrice = data.getClinicPrice();
                                                    // The keyboard is hidden before the request so the
                                                    // confirmed row is no longer being edited.
                                                    KeyboardUtils.hideSoftInput(UsedDrugsSearchActivity.this);
                                                    changePriceData(String.valueOf(data.getClinicPrice()), data.getSpuCode(), data.getSpecCode());
                                                } else {
                                                    ToastUtil.toastShortMessage("云诊价只能设置在 " + data.getLowPrice() + "-" + data.getHighPrice() + " 之间");
                                                    return;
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
                            // On an empty result the adapter is still created or notified, so rows
                            // cleared from listData disappear.
                            if (cloudAdapter == null) {
                                editTouchHelper = new EditTouchHelper();
                                editTouchHelper.attach(recyclerView);
                                cloudAdapter = new CloudAdapter(UsedDrugsSearchActivity.this, 2, listData, UsedDrugsSearchActivity.this);
                                recyclerView.setAdapter(cloudAdapter);
                            } else {
                                cloudAdapter.notifyDataSetChanged();
                            }
                            if (!isSearch) {
                                // When isSearch is false, the import setting decides whether the
                                // empty llNoData view shows or the list container stays visible.
                                if (!MyApplication.getInstance().isOpenImport()){
                                    scrollView.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                    ll_no_data_info.setVisibility(View.GONE);
                                }else {
                                    try {
                                        ll_no_data_info.setVisibility(View.GONE);
                                    }catch (Exception e){}
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                scrollView.setVisibility(View.GONE);
                                llNoData.setVisibility(View.GONE);
                                ll_no_data_info.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // A failed search shows the server message and leaves the list and the
                        // page count as they were.
                        ToastUtils.showShort(msg);
                    }

                });
    }

    /**
     * Sends the row's spec code under the key "specCode" and tags the reply as 2.
     */
    public void deleteData(String spaceCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("specCode", spaceCode);
        post(2, URLConfig.usedDrugsDelete, params, BoolanResultData.class);
    }

    /**
     * The price goes out as the string it was given, together with the fixed flag "true" and the
     * logged-in doctor's id; the reply is tagged 4.
     */
    public void changePriceData(String clinicPrice, String spuCode, String specCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("clinicPrice", clinicPrice);
        params.put("specCode", specCode);
        params.put("spuCode", spuCode);
        params.put("addCloudClinic", "true");
        params.put("doctorId", UserDao.getLoginUserId());
        post(4, URLConfig.updatePrice, params, StringResultData.class);
    }

    /**
     * Only specCode goes into the request; the reply is tagged 6.
     */
    public void addUsedData(String spuCode, String specCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("specCode", specCode);
        post(6, URLConfig.adduseddrugs, params, StringResultData.class);
    }

    @Override
    public void onBackPressed() {
        // Result code 66 is returned to the caller here and also when ll_left is tapped.
        setResult(66);
        finish();
    }

    @Override
    @OnClick({R.id.ll_left, R.id.ll_clear})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_left:
                setResult(66);
                finish();
                break;
            case R.id.ll_clear:
                // Clearing the text fires afterTextChanged with empty text, which hides the clear
                // button and returns without searching, so the list keeps the last results.
                name = "";

                etSearh.setText(name);
                break;
        }
    }

    @Override
    public void onSuccess(int tag, Result result) throws UnsupportedEncodingException {
        super.onSuccess(tag, result);
        // Tags are matched to the post calls above. A reply counts as success only when its
        // message equals "成功"; tag 5 needs the row at mposition to still exist in listData.
        if (tag == 2) {
            Gson gson = new Gson();
            // In every branch a null result or an empty JSON body is ignored without any message.
            if (result != null && !result.getResponseJson().equals("")) {
                StringResultData bean = gson.fromJson(result.getResponseJson(), StringResultData.class);
                if (bean.getMessage().equals("成功")) {
                    // The removed row stays in the list; only its often-used flag is cleared
                    // before the redraw.
                    mrecord.setAddedOftenUseMedicine(false);
                    cloudAdapter.notifyDataSetChanged();
                } else {
                    showToast(bean.getMessage());
                }
            }
        } else if (tag == 3) {
            Gson gson = new Gson();
            if (result != null && !result.getResponseJson().equals("")) {
                BoolanResultData bean = gson.fromJson(result.getResponseJson(), BoolanResultData.class);
                // Only a true data value opens the import popup; otherwise the server message is
                // shown.
                if (bean.isData()) {
                    showPopWindows();
                } else {
                    showToast(bean.getMessage());
                }
            }
        } else if (tag == 4) {
            Gson gson = new Gson();
            if (result != null && !result.getResponseJson().equals("")) {
                StringResultData bean = gson.fromJson(result.getResponseJson(), StringResultData.class);
                if (bean.getMessage().equals("成功")) {
                    // Only a successful reply writes the pending price, so a failed change leaves
                    // the row's price as it was.
                    mrecord.setClinicPrice(mclinicPrice);
                    toast("调整价格成功");
                    cloudAdapter.notifyDataSetChanged();
                } else {
                    toast(bean.getMessage());
                }
            }
        } else if (tag == 5) {
            Gson gson = new Gson();
            if (result != null && !result.getResponseJson().equals("")) {
                StringResultData bean = gson.fromJson(result.getResponseJson(), StringResultData.class);
                if (bean.getMessage().equals("成功")) {
                    // Only a flag that is already non-null is set to true.
                    if (listData.get(mposition).getAddedCloudPharmacy() != null) {
                        listData.get(mposition).setAddedCloudPharmacy(true);
                    }
                    cloudAdapter.notifyDataSetChanged();
                    showToast("加入云诊药房成功");
                } else {
                    showToast(bean.getMessage());
                }
            }
        } else if (tag == 6) {
            Gson gson = new Gson();
            if (result != null && !result.getResponseJson().equals("")) {
                StringResultData bean = gson.fromJson(result.getResponseJson(), StringResultData.class);
                if (bean.getMessage().equals("成功")) {
                    // The added row is marked as often-used in place, without reloading the list.
                    mrecord.setAddedOftenUseMedicine(true);
                    cloudAdapter.notifyDataSetChanged();
                } else {
                    showToast(bean.getMessage());
                }
            }
        }


    }

    @Override
    public void onFail(int tag, Result result) {
        super.onFail(tag, result);
        // Any failed tagged request shows the result's description and changes no row.
        showToast(result.getDesc());
    }

    /**
     * Builds the import-result popup; its close button and its confirm button both reload with an
     * empty keyword and dismiss it.
     */
    private void showPopWindows() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.clound_pharmacy_update_pop, null);
        PopupWindow mPopWindow = new PopupWindow(contentView);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Measuring with 0, 0 (unspecified) gives the content its natural size.
        contentView.measure(0, 0);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText("导入 1 种完成");

        contentView.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads with an empty keyword at whatever page currentPage holds.
                getListData("");
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListData("");
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The page is reset before any check, so every edit starts again from page 1.
        currentPage = 1;
        name = etSearh.getText().toString();
        if (TextUtils.isEmpty(name)) {
            llClear.setVisibility(View.INVISIBLE);
            return;
        }
        // Text made only of spaces is rejected: a toast appears and the box is emptied. That empty
        // text re-enters this method and takes the empty branch above, so no request is sent.
        if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(name.trim())) {
            ToastUtils.showShort("请输入搜索词");
            llClear.setVisibility(View.INVISIBLE);
            etSearh.setText("");
            return;
        }
        llClear.setVisibility(View.VISIBLE);
        // The text is sent as typed, so surrounding spaces stay in the keyword; for example, "
        // abc" is searched as " abc".
        getListData(name);
    }
}
