/*
 * Drives a paged, pull-to-refresh RecyclerView list filled by an HTTP request. Subclasses set the
 * URL, params, item layout, list key and element class in initParams, which getLayout runs before
 * inflation; initItems then finds the views and may load page one. Swipes and reaching the list
 * end post delayed handler messages, which call request with task id 1098 for a fresh first page
 * or 1099 for the next page. onSuccess appends to the single shared mDataList, switches between
 * the list and empty layouts and builds the adapter once, while isRefresh marks a request in
 * flight.
 */
package sylavo;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrilix.doctorapp.R;

import sylavo.http.Result;
import sylavo.page.BaseAdapterAdvance;
import sylavo.widget.DividerItemDecoration;
import sylavo.widget.XSwipeRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可直接继承拿去用
 * 在initParams 里面 添加 相关 list 的 布局文件
 * 在url key class 等属性
 */
@SuppressWarnings({"unused", "ConstantConditions", "unchecked"})
public abstract class BaseListFragment<T> extends BaseUiFragment implements BaseAdapterAdvance.ItemViewHandler {


    /**
     * 跟布局 (跟布局如果不是这两个布局文件 则把下面控件写到 initItems 方法中 获取)
     */
    protected XSwipeRefreshLayout mCommonSwipeRefreshLayout;

    // Pull-to-refresh wrapper around the empty and error view; after each response only one of it
    // and mCommonSwipeRefreshLayout is visible.
    protected XSwipeRefreshLayout mNullSwipeRefreshLayout;
    //无数据空
    protected TextView mNullView;

    protected RecyclerView mRecyclerView;

    protected TextView tv_goto;

    protected TextView tv_text;

    protected ImageView im_bg;

    protected RelativeLayout rl_empty;
    /**
     * 请求数据的当前页数。可以参考 isRefresh 刷新
     */
    private int mCurrentPage = 1;
    /**
     * 每页的条数
     */
    protected int mPageSize = 10;


    /**
     * 此属性为判断刷新的集合 意义不大
     */
    protected boolean isRefresh = false;

    /**
     * 是否需要下一页
     */
    protected boolean mNeedNextPage = true;

    /**
     * 是否需要注册 添加divider
     */
    protected boolean mNeedDivider = true;
    /**
     * 默认的key
     */
    private final String PAGE_SIZE = "pageSize";
    // Query keys for the page number and page size, put into params only when mNeedNextPage is
    // set.
    private final String PAGE_INDEX = "page";

    protected String mListKey;
    protected int mParentResId;
    protected int mListItemResId;
    protected String mUrl;
    protected Map<String, Object> params;

    // One list instance shared with the adapter; it is cleared and refilled in place, never
    // replaced, so the adapter always sees current data.
    private List<T> mDataList;

    //默认item的样式
    private BaseAdapterAdvance<T> mAdapter;
    /**
     * 获取class
     */
    protected Class<T> mClass;

    /**
     * 空布局文本
     */
    protected String mNullText;

    // Adapter position of the last visible row, updated on every scroll and compared with the item
    // count to detect the list end.
    private int mLastVisibleItem;

    public BaseListFragment() {
        mListKey = "data";//默认key
        mNullText = "暂无数据，下拉刷新";
        mAdapter = null;
        mParentResId = R.layout.recycler_view;
        mListItemResId = 0;
        mUrl = "";
        //此处在 initParams 方法中添加
        params = new HashMap<>();
        mDataList = new ArrayList<>();
    }


    // initParams runs here, so subclass settings are in place before the parent layout id is read
    // and inflated.
    @Override
    public int getLayout() {
        // 初始化需要的参数
        initParams();
        return mParentResId;
    }


    @CallSuper
    @Override
    public void initItems(View v) {
        //获取view控件
        mRecyclerView = v.findViewById(R.id.recyclerView);
        mCommonSwipeRefreshLayout = v.findViewById(R.id.common_swipe_refresh_layout);
        mNullView = v.findViewById(R.id.tv_null);
        im_bg = v.findViewById(R.id.im_bg);
        rl_empty = v.findViewById(R.id.rl_empty);
        tv_text = v.findViewById(R.id.tv_text);
        tv_goto = v.findViewById(R.id.tv_goto);
        mNullSwipeRefreshLayout = v.findViewById(R.id.null_swipe_refresh_layout);
        // 初始化ui
        initView();
        if (requesting) {
            isShowDialog = true;
            // Task id 1098 loads page one with the inherited isShowDialog flag set, whereas
            // swipe-triggered loads clear it.
            request(1098);
        }
    }

    /**
     * 初始化页面, 也可以卸载 Fragment 直接 initView 并实现
     */
    public void initView() {

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(linearLayoutManager);

        if (mNeedDivider)
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        //下拉刷新相关
        mCommonSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pullDown();
            }
        });
        // 监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // No page is requested while a request is in flight.
                if (isRefresh) return;//如果在刷新

                // With no data yet, any scroll state change asks for a page, whatever the scroll
                // position.
                if (mDataList == null || mDataList.isEmpty()) {
                    pullUp();
                    return;
                }
                // More pages load only while every page so far came back full. With mPageSize 10:
                // page 2 holding 20 items proceeds; 15 items means the last page was short; 20
                // items on page 3 means page 3 has not arrived yet, so nothing is sent.
                if (!mNeedNextPage || mDataList.size() % mPageSize != 0 || mDataList.size() / mPageSize != mCurrentPage)
                    return;

                // Fires only when scrolling stops with the final item visible; the adapter exists
                // here since the list is non-empty only after onSuccess.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItem + 1 == mAdapter.getItemCount()) {
                    pullUp();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

        });

        /*
          空布局相关
         */
        mNullSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pullDown();
            }
        });
    }

    // With the inherited isNeedRequest flag off this only stops both spinners. Otherwise isRefresh
    // stays set until onSuccess or onFail, and the status goes to post as its first argument;
    // onSuccess treats task id 1098 as a fresh first page.
    private void request(int status) {
        if (!isNeedRequest) {
            mCommonSwipeRefreshLayout.setRefreshing(false);
            mNullSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        isRefresh = true;

        if (status == 1098)
            mCurrentPage = 1;
        // For 1098 the page is 1; for 1099 it is the page the handler has already advanced.
        if (mNeedNextPage) {
            params.put(PAGE_INDEX, mCurrentPage);
            params.put(PAGE_SIZE, mPageSize);
        }
        post(status, mUrl, params, mClass, true, mListKey);
    }

    /**
     * 搜索此列表的数据
     */
    public void doSearch() {
        request(1098);
    }

    @Override
    public void onSuccess(int taskId, Result result) throws UnsupportedEncodingException {
        super.onSuccess(taskId, result);
        mCommonSwipeRefreshLayout.setRefreshing(false);
        mNullSwipeRefreshLayout.setRefreshing(false);

        // A first-page result replaces the list, and initFirstList runs between clearing and
        // appending.
        if (taskId == 1098) {
            mDataList.clear();
            initFirstList();
        }
        // The payload is cast unchecked to List<T>; a null payload leaves the list unchanged.
        if (result.getData() != null)
            mDataList.addAll((List<T>) result.getData());

        initLastList();
        /*
         * 必须在数据得到完成后立刻下此判断
         */
        if (mDataList == null || mDataList.isEmpty()) {
            mNullView.setText(mNullText);
            mNullView.setOnClickListener(null);
            mNullSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mCommonSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            mNullSwipeRefreshLayout.setVisibility(View.GONE);
            mCommonSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        // Built once on the first successful response with the shared list and page size; later
        // responses only notify it.
        if (mAdapter == null) {
            mAdapter = new BaseAdapterAdvance<T>(getActivity(), mDataList, mListItemResId, mPageSize, this);
            mRecyclerView.setAdapter(mAdapter);
        } else
            mAdapter.notifyDataSetChanged();
        // Cleared before the initRequestEnd hook, so handler messages are acted on again from
        // here.
        isRefresh = false;
        initRequestEnd();
    }

    public void initRequestEnd() {

    }

    @Override
    public void onFail(int taskId, Result result) {
        hideLoading();
        isRefresh = false;
        mCommonSwipeRefreshLayout.setRefreshing(false);
        mNullSwipeRefreshLayout.setRefreshing(false);
        mNullView.setText("网络异常，下拉刷新重试");
        mNullView.setVisibility(View.VISIBLE);
        rl_empty.setVisibility(View.GONE);
        mNullSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mCommonSwipeRefreshLayout.setVisibility(View.GONE);

    }

    // This method's own type parameter hides the class T, so the cast target is whatever the
    // caller assigns to; a mismatch throws ClassCastException at the caller.
    public <T> T getData(int position) {
        return (T) mDataList.get(position);
    }

    /**
     * 下拉刷新与上拉加载的处理
     */
    private Handler baseListHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Pull-down: if a load is running only the spinners stop, otherwise page one is
                // reloaded without the dialog.
                case 1:
                    if (isRefresh) {
                        mCommonSwipeRefreshLayout.setRefreshing(false);
                        mNullSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        isShowDialog = false;
                        doSearch();
                    }
                    break;
                // Load more: ignored while a load runs; otherwise the counter advances first, e.g.
                // page 2 becomes 3, then 1099 is requested.
                case 2:
                    if (isRefresh) break;
                    isShowDialog = false;
                    params.put(PAGE_INDEX, ++mCurrentPage);
                    request(1099);
                    break;
            }
        }
    };

    /**
     * 下拉刷新
     */
    private void pullDown() {
        // The message runs after a 1500 ms delay.
        baseListHandler.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * 上拉加载
     */
    private void pullUp() {
        // isRefresh is checked when the message is handled, 1500 ms later, not when it is posted.
        baseListHandler.sendEmptyMessageDelayed(2, 1500);

    }


    /**
     * 获取 list 数据
     *
     * @param <T> 泛型
     * @return 返回list数据集合
     */
    public <T> T getListData() {
        return (T) mDataList;
    }

    /**
     * 第一个list回调，
     */
    public void initFirstList() {
    }

    /**
     * 数据集合都装载进去
     */
    public void initLastList() {
    }


    /**
     * initParams 初始化参数属性等
     */
    public abstract void initParams();

    /**
     * get AdapterView
     *
     * @return 获取AdapterView
     */
    public BaseAdapterAdvance getAdapter() {
        // Null until the first successful response.
        return mAdapter;
    }
}
