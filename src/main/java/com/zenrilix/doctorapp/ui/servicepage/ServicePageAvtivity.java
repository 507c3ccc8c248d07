/*
 * Shows a patient's service items as a paged list and sends a recommendation when an item is
 * tapped. initView reads the patientId extra and requests page 1; pull to refresh and load more
 * change currentPage and isLoadMore, then call getListData again. onSuccess tells replies apart by
 * request code. For code 1 it merges rows into listData, appending on load more and replacing
 * otherwise, and switches between the list and the empty views. For code 2 it closes the screen
 * when the send succeeded. The screen also closes on a FinishServiceListEvent, and touching
 * outside a focused EditText hides the keyboard.
 */
package com.zenrilix.doctorapp.ui.servicepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivityForSystem;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.FinishServiceListEvent;
import com.zenrilix.doctorapp.ui.servicepage.adapter.ServicePageAdapter;
import com.zenrilix.doctorapp.ui.servicepage.data.SendData;
import com.zenrilix.doctorapp.ui.servicepage.data.ServicePageData;
import com.zenrilix.doctorapp.ui.servicepage.data.ServicePageListData;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServicePageAvtivity extends BaseActivityForSystem {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;


    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_clound)
    ImageView ivClound;
    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;
    @BindView(R.id.iv_clound_no_data)
    ImageView ivCloundNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Empty state shown when a reply carries a row list with no rows; in this class llNoData is
     * only ever set GONE.
     */
    @BindView(R.id.ll_no_data_info)
    LinearLayout ll_no_data_info;
    @BindView(R.id.scrollView)//整个界面除去状态栏那一部分
    LinearLayout scrollView;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;

    /**
     * Built over listData on the first reply that has rows, then only notified, so listData is
     * changed in place and never reassigned.
     */
    private ServicePageAdapter servicePageAdapter;
    /**
     * One-based page sent as pageIndex; reset to 1 on refresh and raised by one on load more while
     * it is below totalPages.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Rows gathered across every page loaded since the last refresh.
     */
    private List<ServicePageListData> listData = new ArrayList<>();//主界面
    /**
     * Whole parsed reply of the latest list request; its totalPages decides whether load more may
     * ask for another page.
     */
    private ServicePageData servicePageData;//新数据
    /**
     * Read by onSuccess to choose between appending and replacing; the first load leaves it false,
     * so it replaces.
     */
    private boolean isLoadMore = false;
    private int mposition = 0;
    /**
     * Rows of the latest list reply only, before they are merged into listData.
     */
    private List<ServicePageListData> listRecordsBean = new ArrayList<>();
    private List<ServicePageListData> listRecordsBeanForMain = new ArrayList<>();
    private String patientId = "";

    private boolean isCanBack = false;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_service_page;
    }

    /**
     * The first request goes out before the refresh listeners are set, and its reply comes back
     * later through onSuccess.
     */
    @Override
    public void initView() {
        patientId = getIntent().getStringExtra("patientId");
        getListData(patientId);
        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(this));//设置头
        mPullToRefreshView.setRefreshFooter(new ClassicsFooter(this));//上预载时拉上来的部分
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);//是今加载成功后列表平滑滚动到新加载内容
        mPullToRefreshView.setEnableOverScrollBounce(true);//设置是否启用列表惯性滑动到边界时回弹
        //下拉刷新
        mPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page and mode are reset before the request, so the reply replaces listData
                // instead of being appended to it.
                currentPage = 1;
                isLoadMore = false;
                getListData(patientId);
                // Closes the header after 10 ms, without waiting for the reply.
                refreshlayout.finishRefresh(10);
            }
        });
        //加载更多
        mPullToRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Before the first reply arrives servicePageData is null, and the footer is
                // finished at once.
                if (servicePageData != null && servicePageData.getData() != null) {
                    // With totalPages 3, page 2 becomes 3 and is requested; at page 3 the footer
                    // shows that no more data is left.
                    if (currentPage < servicePageData.getTotalPages()) {
                        currentPage++;
                        getListData(patientId);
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

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * The request uses the current currentPage and pageSize fields, so callers set the page first.
     */
    public void getListData(String patientId) {
        isShowDialog = false;
        Map<String, Object> map = new HashMap<>();
        map.put("patientId", patientId);
        map.put("pageIndex", currentPage);
        map.put("pageSize", pageSize);
        post(1, URLConfig.servicePageList, map, ServicePageListData.class, true, "data");
    }

    /**
     * A back key press sets isCanBack and requests the current page again before the default key
     * handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isCanBack = true;
            getListData(patientId);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Only a back press returns result code 66; closing through ll_left or after a send leaves
        // the default result.
        setResult(66);
        finish();
    }

    /**
     * iv_clound and iv_clound_no_data are routed here too, but only ll_left has a case; the other
     * ids go only to super.onClick.
     */
    @Override
    @OnClick({R.id.ll_left, R.id.iv_clound, R.id.iv_clound_no_data})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    /**
     * Carries patientId under the key that initView reads.
     */
    public static Intent newIntent(Context argContext, String patientId) {
        Intent intent = new Intent(argContext.getApplicationContext(), ServicePageAvtivity.class);
        intent.putExtra("patientId", patientId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        if (requestCode == 1) {
            // For request code 1 the formatted data is taken to be the list of rows of this page.
            listRecordsBean = (List<ServicePageListData>) result.getDataFormat();
            Gson gson = new Gson();
            // When the raw JSON is empty, servicePageData keeps the previous reply, so totalPages
            // still comes from that reply.
            if (!StringUtils.isEmpty(result.getResponseJson())) {
                servicePageData = gson.fromJson(result.getResponseJson(), ServicePageData.class);
            }
            // An empty-string payload hides the list and both empty views, which leaves the pull
            // to refresh hidden as well.
            if (result == null || "".equals(result.getDataFormat())) {
                ll_no_data_info.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
                mPullToRefreshView.setVisibility(View.GONE);
            } else {
                if (listRecordsBean != null) {
                    if (listRecordsBean.size() > 0) {
                        // Load more appends, so a second page of 10 rows gives 20 in listData; a
                        // refresh clears it first.
                        if (isLoadMore) {
                            for (ServicePageListData orderListBean : listRecordsBean) {
                                listData.add(orderListBean);
                            }
                        } else {
                            listData.clear();
                            for (ServicePageListData orderListBean : listRecordsBean) {
                                listData.add(orderListBean);
                            }
                        }
                    } else {
                        // An empty page during load more keeps the rows already shown; an empty
                        // refresh clears them.
                        if (!isLoadMore) {
                            listData.clear();
                        }
                    }
                    if (listData != null && listData.size() > 0) {
                        // Any exception thrown while changing visibility is ignored, and the
                        // adapter step below still runs.
                        try {
                            ll_no_data_info.setVisibility(View.GONE);
                            llNoData.setVisibility(View.GONE);
                            mPullToRefreshView.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                        try {
                            // A new layout manager is set on every reply that has rows, not only
                            // on the first one.
                            recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                            if (servicePageAdapter == null) {
                                servicePageAdapter = new ServicePageAdapter(listData, this, patientId);
                                recyclerView.setAdapter(servicePageAdapter);
                            } else {
                                servicePageAdapter.notifyDataSetChanged();
                            }
                            //点击事件回调，项目id数据
                            servicePageAdapter.setOnItemsClickListener(new ServicePageAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(String oldSku, String specCode, String CpsSku) {
                                    sendData(oldSku, specCode);
                                }
                            });
                        } catch (Exception e) {
                        }

                    } else {
                        //此处表示页面什么都没有
                        scrollView.setVisibility(View.GONE);
                        // The refresh layout stays visible with the empty info, so the user can
                        // still pull to reload.
                        llNoData.setVisibility(View.GONE);
                        mPullToRefreshView.setVisibility(View.VISIBLE);
                        ll_no_data_info.setVisibility(View.VISIBLE);
                    }


                } else {
                    // A null row list hides the refresh layout as well, so pull to refresh is not
                    // shown.
                    ll_no_data_info.setVisibility(View.GONE);
                    llNoData.setVisibility(View.GONE);
                    mPullToRefreshView.setVisibility(View.GONE);
                }
            }

        } else if (requestCode == 2) {
            Gson gson = new Gson();
            if (!StringUtils.isEmpty(result.getResponseJson())) {
                SendData data = gson.fromJson(result.getResponseJson(), SendData.class);
                // Only code 0 closes the screen; any other code leaves it open, and this branch
                // shows no message.
                if (data != null && data.getCode() == 0) {
                    finish();
                }
            }
        }

    }


    //方案推荐
    public void sendData(String oldSku, String specCode) {
        isShowDialog = false;
        Map<String, Object> map = new HashMap<>();
        map.put("patientId", patientId);
        map.put("oldSku", oldSku);
        map.put("specCode", specCode);
        post(2, URLConfig.sendRecommend, map, SendData.class, false);
    }

    /**
     * Failures of both request codes show the reply's desc text as a toast.
     */
    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
        showToast(result.getDesc());
    }

    /**
     * 事件机制插线
     *
     * @param object 自定义
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        // Any other object posted on the bus is ignored here.
        if (object instanceof FinishServiceListEvent) {
            finish();
        }
    }


    //键盘消失代码
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                if (hideKeyboard(v.getWindowToken())) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A point counts as inside only when it lies strictly between the edges. For an EditText at
     * left 20 with width 200, x 100 is inside, while x 20 or x 220 is outside and hides the
     * keyboard. A null or non-EditText view gives false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }


    /**
     * A null token gives false, so dispatchTouchEvent passes the touch on; otherwise it returns
     * whether InputMethodManager hid the keyboard using HIDE_NOT_ALWAYS.
     */
    private boolean hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }
}
