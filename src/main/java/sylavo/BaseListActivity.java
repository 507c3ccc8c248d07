/*
 * Abstract activity that loads a paged list into a RecyclerView with pull-to-refresh and
 * load-more. The subclass sets mUrl, mClass, mListItemResId and other fields in initParams, which
 * runs before the layout is set. Request code 1098 reloads from page 1 and code 1099 fetches the
 * next page. Results are added to mDataList, the same list the adapter holds. Swipe and scroll
 * events post delayed messages to baseListHandler, and isRefresh stops a new request while one is
 * in flight.
 */
package sylavo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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

public abstract class BaseListActivity<T> extends BaseUiActivity implements BaseAdapterAdvance.ItemViewHandler {

    private static final String SEP1 = "#";
    private static final String SEP2 = "|";
    private static final String SEP3 = "=";
    /**
     * Keys under which the paging values are written into params.
     */
    private final String PAGE_SIZE = "pageSize";
    private final String PAGE_INDEX = "pageNum";

    /**
     * One-based page number. Code 1098 resets it to 1, and load-more increments it before
     * requesting.
     */
    private int mCurrentPage = 1;
    /**
     * Also used to judge whether the last response filled a whole page.
     */
    protected int mPageSize = 20;
    /**
     * True from the start of a request until onSuccess or onFail, blocking scroll loads and
     * delayed pulls.
     */
    protected boolean isRefresh = false;
    /**
     * When false, request adds no paging values and scrolling to the end loads nothing more.
     */
    protected boolean mNeedNextPage = true;
    protected boolean mNeedDivider = true;

    protected String mListKey = "list";
    protected int mParentResId = R.layout.recycle_view_default;
    protected int mListItemResId = 0;
    protected String mUrl = "";
    protected Class<T> mClass;
    protected Map<String, Object> params = new HashMap<>();
    /**
     * This list is handed to the adapter, so it is changed in place and the adapter is notified,
     * never replaced.
     */
    private List<T> mDataList = new ArrayList<>();

    protected RecyclerView mRecyclerView;
    protected XSwipeRefreshLayout mCommonSwipeRefreshLayout;
    protected XSwipeRefreshLayout mNullSwipeRefreshLayout;
    protected TextView mNullView;
    protected ImageView im_bg;
    protected RelativeLayout rl_empty;
    protected TextView tv_text;
    protected TextView tv_goto;

    private BaseAdapterAdvance<T> mAdapter = null;

    protected String mNullText = "暂无数据，下拉刷新";

    /**
     * Runs before setContentView, so subclasses can change mParentResId, isDouble and mNeedDivider
     * here.
     */
    public abstract void initParams();

    private int mLastVisibleItem = 0;

    protected boolean isList = false;
    protected boolean isDouble = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
        setContentView(mParentResId);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mCommonSwipeRefreshLayout = (XSwipeRefreshLayout) findViewById(R.id.common_swipe_refresh_layout);
        mNullView = (TextView) findViewById(R.id.tv_null);
        im_bg = findViewById(R.id.im_bg);
        rl_empty = findViewById(R.id.rl_empty);
        tv_text = findViewById(R.id.tv_text);
        tv_goto = findViewById(R.id.tv_goto);
        mNullSwipeRefreshLayout = (XSwipeRefreshLayout) findViewById(R.id.null_swipe_refresh_layout);
        // Listeners are attached only after the views above are bound.
        initItems();
        // When the inherited requesting flag is false, nothing loads until doSearch or a pull.
        if (requesting) {
            isShowDialog = true;
            request(1098);
        }
    }

    public void initItems() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Both managers are built. The two-column grid is used only when isDouble is set, and
        // onScrolled reads the matching one.
        final RecyclerView.LayoutManager mlayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        if (isDouble){
            mlayoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.setLayoutManager(mlayoutManager);
        } else{
            mRecyclerView.setLayoutManager(layoutManager);
        }
        if (mNeedDivider) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        }

        mCommonSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        pullDown();
                    }
                }
        );

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isRefresh) return;
                // With an empty list, any scroll state change triggers a load of the next page.
                if (mDataList.isEmpty()) {
                    pullUp();
                } else if (mNeedNextPage && mDataList.size() % mPageSize == 0 && (mDataList.size() / mPageSize) == mCurrentPage &&
                        newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItem + 1 == mAdapter.getItemCount()) {
                    // Fires only after full pages. With mPageSize 20, 40 items and page 2, 40 % 20
                    // == 0 and 40 / 20 == 2, so idling on the last item loads page 3. With 35
                    // items the last page was short and nothing more loads.
                    pullUp();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isDouble){
                    // Tracked on every scroll for the end-of-list check above.
                    mLastVisibleItem = ((GridLayoutManager) mlayoutManager).findLastVisibleItemPosition();
                }else {
                    mLastVisibleItem = layoutManager.findLastVisibleItemPosition();
                }
            }
        });

        mNullSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        pullDown();
                    }
                }
        );
    }

    protected void request(int requestCode) {
        // Requests are turned off, so only the spinners are stopped.
        if (!isNeedRequest) {
            mCommonSwipeRefreshLayout.setRefreshing(false);
            mNullSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        isRefresh = true;
        // Code 1098 restarts paging, and other codes keep the current page.
        if (requestCode == 1098) {
            mCurrentPage = 1;
        }
        if (mNeedNextPage) {
            // params persists between calls, so any filters a subclass put in it are sent with
            // every page.
            params.put(PAGE_INDEX, mCurrentPage);
            params.put(PAGE_SIZE, mPageSize);
        }
        // Sent with isMap true and mListKey as the list key.
        post(requestCode, mUrl, params, mClass, true, mListKey);
    }

    public void doSearch() {
        request(1098);
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        mCommonSwipeRefreshLayout.setRefreshing(false);
        mNullSwipeRefreshLayout.setRefreshing(false);
        if (requestCode == 1098) {
            // Code 1098 replaces the list, and code 1099 appends to it.
            mDataList.clear();
            initFirstList();
        }
        if(result.getData() != null){
            // The response data is expected to be a List of T.
            mDataList.addAll((List<T>) result.getData());
        }

        // Runs after the new items are added and before the empty check, so it can still change
        // mDataList.
        initLastList();

        if (mDataList == null || mDataList.isEmpty()) {
            mNullView.setText(mNullText);
            mNullView.setOnClickListener(null);
            mNullSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mCommonSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            mNullSwipeRefreshLayout.setVisibility(View.GONE);
            mCommonSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        // The adapter is built once around the live list. After resetAdapter, the next success
        // builds a new one.
        if (mAdapter == null) {
            mAdapter = new BaseAdapterAdvance<T>(getActivity(), mDataList, mListItemResId, mPageSize, this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Cleared only after the views are updated, which lets scrolling trigger paging again.
        isRefresh = false;
        initRequestEnd();
    }

    public void initFirstList() {
    }

    public void initLastList() {
    }

    public void initRequestEnd() {
    }

    @Override
    public void onFail(int requestCode, Result result) {
        // Hides the dialog directly, shows the network error text with the empty layout hidden,
        // and keeps the items already loaded.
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

    /**
     * Its own type parameter shadows the class's T, so the caller picks the result type through an
     * unchecked cast.
     */
    public <T> T getData(int index) {
        return (T) mDataList.get(index);
    }

    /**
     * 下拉刷新
     */
    private void pullDown() {
        // The message runs after a 1500 ms delay.
        baseListHandler.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * 上拉加载更多
     */
    private void pullUp() {
        // Runs message 2 on baseListHandler after 1500 ms.
        baseListHandler.sendEmptyMessageDelayed(2, 1500);
    }

    /**
     * Handler with no Looper, bound to the thread that builds the activity. Message 1 refreshes
     * and message 2 loads the next page.
     */
    private Handler baseListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A pull during a request only stops the spinners and starts no second
                    // request.
                    if (isRefresh) {
                        mCommonSwipeRefreshLayout.setRefreshing(false);
                        mNullSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        // Pull-started loads show no dialog, since the spinner is already visible.
                        isShowDialog = false;
                        doSearch();
                    }
                    break;
                case 2:
                    if (isRefresh) {
                        // A load-more that lands mid-request is dropped.
                        return;
                    }
                    isShowDialog = false;
                    // Pre-increment: page 1 becomes 2 before request(1099), and it is written even
                    // when mNeedNextPage is false.
                    params.put(PAGE_INDEX, ++mCurrentPage);
                    request(1099);
                    break;
            }
        }
    };


    /**
     * Returns null before the first success or after resetAdapter.
     */
    public BaseAdapterAdvance getAdapter() {
        return mAdapter;
    }

    public void resetAdapter() {
        mAdapter = null;
    }

    public <T> T getListData() {
        // Returns the live list itself, cast to whatever type the caller expects.
        return (T) mDataList;
    }
}
