/*
 * Shows the doctor's history of mass messages as a paged list with pull-to-refresh and load-more.
 * Every onResume requests page 1 again, and onSuccess either replaces or extends records depending
 * on isLoadMore. The new-send button clears the shared selections on MyApplication and then opens
 * CreateMassSendMessageActivity. A tips dialog is shown from initView until its confirm button has
 * been pressed once.
 */
package com.zenrilix.doctorapp.ui.mass.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.storage.AppConfigManager;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.ui.mass.data.PageHistoryMassMessageListData;
import com.zenrilix.doctorapp.ui.mass.item.MassMessageTimeItemView;
import com.zenrilix.doctorapp.ui.mass.item.PageHistoryMassMessageItemView;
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

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 群发助手
 */
public class MassSendAssistantActivity extends BaseActivity {

    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;
    @BindView(R.id.rv_history_mass_message)
    RecyclerView rv_history_mass_message;

    private MultiTypeAdapter multiTypeAdapter;

    /**
     * Decides in onSuccess whether a response replaces the list (false) or is appended to it
     * (true).
     */
    private boolean isLoadMore = false;
    /**
     * The page that was last requested. It is compared with data.getTotalPages() before loading
     * more.
     */
    private int pageIndex = 1;
    /**
     * Paging info from the latest response. It stays null until the first reply, and while it is
     * null, load-more does not request anything.
     */
    private PageHistoryMassMessageListData.PageDataBean data;
    private List<PageHistoryMassMessageListData.PageDataBean.HistoryMassMessageBean> records = new ArrayList<>();

    public MassSendAssistantActivity() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mass_send_assistant;
    }

    @Override
    public void initView() {
        rv_history_mass_message.setLayoutManager(new LinearLayoutManager(this));
        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(this));
        mPullToRefreshView.setRefreshFooter(new ClassicsFooter(this));

        // 是否在加载完成时滚动列表显示新的内容
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);
        // 是否启用越界回弹
        mPullToRefreshView.setEnableOverScrollBounce(true);

        multiTypeAdapter = new MultiTypeAdapter();
        // Both binders are registered for the same bean class, but the linker returns
        // PageHistoryMassMessageItemView for every item and only logs the item's type.
        multiTypeAdapter.register(PageHistoryMassMessageListData.PageDataBean.HistoryMassMessageBean.class)
                .to(new PageHistoryMassMessageItemView(this, this), new MassMessageTimeItemView())
                .withClassLinker(new ClassLinker<PageHistoryMassMessageListData.PageDataBean.HistoryMassMessageBean>() {
                    @Override
                    public Class<? extends ItemViewBinder<PageHistoryMassMessageListData.PageDataBean.HistoryMassMessageBean, ?>> index(int position, PageHistoryMassMessageListData.PageDataBean.HistoryMassMessageBean patientListBean) {
                        LogUtils.d("ItemViewBinder type =" + patientListBean.getType());
                        return PageHistoryMassMessageItemView.class;
                    }
                });

        rv_history_mass_message.setAdapter(multiTypeAdapter);

        // The flag is set only by the dialog's confirm button, so closing the dialog in any other
        // way shows it again the next time initView runs.
        if (!AppConfigManager.isShowGroupMessageTips()) {
            showTipsDialog();
        }
    }


    private AlertDialog.Builder normalDialog;

    public void showTipsDialog() {
        // The builder is reused across calls, but a new view is inflated each time so its confirm
        // listener closes the dialog from that call.
        if (normalDialog == null) {
            normalDialog = new AlertDialog.Builder(this);
        }
        View view = View.inflate(this, R.layout.dialog_tips, null);

        normalDialog.setView(view);

        // 显示
        AlertDialog dialog = normalDialog.show();

        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AppConfigManager.setShowGroupMessageTips(true);
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 in replace mode. finishRefresh(10) ends the animation after 10
                // ms without waiting for the response.
                pageIndex = 1;
                isLoadMore = false;
                getPageMassMessageList();

                refreshLayout.finishRefresh(10);
            }
        });
        mPullToRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Example: with 3 total pages and pageIndex 2, page 3 is requested; at pageIndex 3
                // the footer switches to no-more-data. Before the first response, data is null and
                // no request is made.
                if (data != null && records != null) {
                    if (pageIndex < data.getTotalPages()) {
                        pageIndex++;
                        getPageMassMessageList();
                        refreshLayout.finishLoadMore(10);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                refreshLayout.finishRefresh(10);
            }
        });
        ll_right.setOnClickListener(v -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_GROUP_MESSAGE_ASSISTANT, "新建群发");

            // Cleared before opening the compose screen so that it starts with no groups or
            // patients selected.
            MyApplication.getInstance().setMassPatientSelected(null);
            MyApplication.getInstance().setSelectGroup(null);
            Intent intent = new Intent(this, CreateMassSendMessageActivity.class);
            startActivity(intent);
        });
        ll_left.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 页面统计
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_GROUP_MESSAGE_ASSISTANT);
        // Runs on every resume and reloads from the first page, replacing the current records, so
        // the later pages can be loaded again.
        pageIndex = 1;
        isLoadMore = false;
        mPullToRefreshView.setNoMoreData(false);
        getPageMassMessageList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 页面统计
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_GROUP_MESSAGE_ASSISTANT);
    }

    /**
     * Asks for pages of 10 as request id 1. pageIndex and isLoadMore must be set before the call,
     * because onSuccess reads isLoadMore when the reply arrives.
     */
    public void getPageMassMessageList() {
        LogUtils.d("pageIndex = " + pageIndex);
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);

        post(1, URLConfig.getHistoryMassMessage, map, PageHistoryMassMessageListData.class);
    }

    @Override
    public void onSuccess(int requestId, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestId, result);
        if (requestId == 1) {
            Gson gson = new Gson();
            if (result.getResponseJson() != null) {
                PageHistoryMassMessageListData pageHistoryMassMessageListData = gson.fromJson(result.getResponseJson(), PageHistoryMassMessageListData.class);
                data = pageHistoryMassMessageListData.getData();

                // In replace mode the old list is emptied and the response's list becomes records;
                // in load-more mode the response's records are added to the end of the current
                // list.
                if (!isLoadMore) {
                    if (records != null) {
                        records.clear();
                    }
                    records = data.getRecords();
                } else {
                    if (records != null) {
                        records.addAll(data.getRecords());
                    }
                }

                // The adapter is given the records reference, and the full list is redrawn after
                // either mode.
                multiTypeAdapter.setItems(records);
                multiTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFail(int requestId, Result result) {
        super.onFail(requestId, result);
    }
}
