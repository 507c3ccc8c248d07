/*
 * Shows a paged list of patient-education items that match a search title. Pages are fetched by
 * posting request 1 to slPatientEducationList, and onSuccess parses the raw response JSON itself.
 * Paging state (currentPage, isLoadMore) goes back to page 1 on setTitle, pull-to-refresh or a
 * RefreshSearchNameEvent, and load-more moves it forward; onFail rolls back a failed load-more
 * page. Each parsed list response posts its total count as a RefreshSearchSlCountEvent. Tapping
 * send on an item either opens EduSendDialog and posts request 2 to sendEdu when isIm is 1, or
 * opens ChoicePatientEducationActivity; canClick stops repeat sends while one is in flight.
 */
package com.zenrilix.doctorapp.ui.patienteducation.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshEduFinishEvent;
import com.zenrilix.doctorapp.event.RefreshSearchNameEvent;
import com.zenrilix.doctorapp.event.RefreshSearchSlCountEvent;
import com.zenrilix.doctorapp.ui.patienteducation.adapter.EducationListAdapter;
import com.zenrilix.doctorapp.ui.patienteducation.bean.SlEducationData;
import com.zenrilix.doctorapp.ui.patienteducation.bean.SlEducationListData;
import com.zenrilix.doctorapp.ui.patienteducation.choicepatient.ChoicePatientEducationActivity;
import com.zenrilix.doctorapp.ui.patienteducation.search.bean.SendEduStateData;
import com.zenrilix.doctorapp.ui.patienteducation.search.dialog.EduSendDialog;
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

public class SearchPatientEducationSlFragment extends BaseUiFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;
    @BindView(R.id.iv_clound)
    ImageView ivClound;

    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;
    @BindView(R.id.iv_clound_no_data)
    ImageView ivCloundNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_no_data_info)
    LinearLayout ll_no_data_info;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    private String categoryName;
    private EducationListAdapter educationListAdapter;
    /**
     * One-based page index sent as pageIndex; load-more raises it only while it is below the
     * totalPages of the last parsed response.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Records bound to the list. The adapter is created with this list and later refreshed with
     * notifyDataSetChanged, so it is only changed in place with clear and add.
     */
    private List<SlEducationListData.DataBean.RecordsBean> listData = new ArrayList<>();
    private List<SlEducationData> listRecordsBean = new ArrayList<>();
    /**
     * True means the next page's records are appended to listData; false means they replace it.
     */
    private boolean isLoadMore = false;
    private String name = "";
    long categoryId = 0;
    private SlEducationListData slEducationListData;

    private int slCount=0;
    // 搜索文字
    private String title="";

    /**
     * When 1, a send tap opens the send dialog instead of patient selection; it is updated from
     * RefreshSearchNameEvent and also passed to the adapter when the adapter is first created.
     */
    public int isIm=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables sending on every resume, so a send left blocked by a screen change does not
        // stay blocked.
        canClick=true;
    }

    public static SearchPatientEducationSlFragment newInstance(String title) {
        SearchPatientEducationSlFragment  fragment = new SearchPatientEducationSlFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initItems(View mContentView) {
        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullToRefreshView.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        mPullToRefreshView.setEnableOverScrollBounce(true);//是否启用越界回弹
        mPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 in replace mode.
                currentPage = 1;
                isLoadMore = false;
                getListData();
                // Closes the header after a 10 ms delay without waiting for the response.
                refreshLayout.finishRefresh(10);
            }
        });
        mPullToRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When no page has loaded yet, slEducationListData is null and the footer is
                // simply finished without requesting a page.
                isLoadMore = true;
                if (slEducationListData != null
                        && slEducationListData.getData() != null) {
                    // For example, with totalPages 3, pages 1 and 2 request one more page each; at
                    // currentPage 3 the footer reports no more data.
                    if (currentPage < slEducationListData.getData().getTotalPages()) {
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

    /**
     * Runs the search from page 1, resetting paging like the refresh listener and onMessageEvent.
     */
    public void setTitle(String title){
        this.title=title;
        currentPage=1;
        isLoadMore=false;
        getListData();
    }


    /**
     * Sends request code 1 with the current title and page; the reply is handled under what == 1
     * in onSuccess and a failure in onFail.
     */
    public void getListData() {
        isShowDialog=false;
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", UserDao.getUserId());
        map.put("isBringSelf", "false");
        map.put("title", title);
        map.put("pageIndex", currentPage);
        map.put("pageSize", pageSize);
        post(1, URLConfig.slPatientEducationList, map, SlEducationData.class, true, "records");
    }

    @Override
    @OnClick({R.id.iv_clound, R.id.iv_clound_no_data})
    public void onClick(View v) {
        super.onClick(v);
    }



    @Override
    public void onSuccess(int what, sylavo.http.Result result) throws UnsupportedEncodingException {
        super.onSuccess(what, result);
        if (what == 1) {
            listRecordsBean = (List<SlEducationData>) result.getDataFormat();
            Gson gson = new Gson();
            // An empty response body shows the no-data panel and leaves listData and the paging
            // state unchanged.
            if (result == null || (result.getResponseJson().equals(""))) {
                scrollView.setVisibility(View.GONE);
                ll_no_data_info.setVisibility(View.VISIBLE);
                return;
            } else {
                // The whole response JSON is parsed again into SlEducationListData, whose
                // totalPages drives onLoadMore.
                slEducationListData = (gson.fromJson(result.getResponseJson(), SlEducationListData.class));
                if (slEducationListData!=null && slEducationListData.getData() != null) {
                    // The total count is posted on every parsed response, load-more pages
                    // included.
                    slCount=slEducationListData.getData().getTotalCount();
                    RefreshSearchSlCountEvent refreshSearchSlCountEvent=new RefreshSearchSlCountEvent();
                    refreshSearchSlCountEvent.setSlCount(slCount);
                    EventBus.getDefault().post(refreshSearchSlCountEvent);
                    if (slEducationListData.getData().getRecords() != null && slEducationListData.getData().getRecords().size() > 0) {
                        if (isLoadMore) {
                            for (SlEducationListData.DataBean.RecordsBean recordsBean : slEducationListData.getData().getRecords()) {
                                listData.add(recordsBean);
                            }
                        } else {
                            listData.clear();
                            for (SlEducationListData.DataBean.RecordsBean recordsBean : slEducationListData.getData().getRecords()) {
                                listData.add(recordsBean);
                            }
                        }
                    } else if (!isLoadMore) {
                        listData.clear();
                    }
                    if (listData != null && listData.size() > 0) {
                        scrollView.setVisibility(View.VISIBLE);
                        ll_no_data_info.setVisibility(View.GONE);
                        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
                        if (educationListAdapter == null) {
                            educationListAdapter = new EducationListAdapter(listData, getContext(), false,isIm);
                            recyclerView.setAdapter(educationListAdapter);
                        } else {
                            educationListAdapter.notifyDataSetChanged();
                        }
                        // The listener is set again on every successful load. It reads isIm when
                        // clicked, not when it is set, so a later search event changes its branch.
                        educationListAdapter.setOnSendClickListener(new EducationListAdapter.OnSendClickListener() {
                            @Override
                            public void onSendClick(long id, int position) {
                                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_SEARCH_PATIENT_EDUCATION,"发送");
                                if(isIm==1){
                                    // 点击发送教育
                                    EduSendDialog eduSendDialog=new EduSendDialog(getContext());
                                    eduSendDialog.setOnSelectListener(new EduSendDialog.onSelectListener() {
                                        @Override
                                        public void onSelect(String type) {
                                            // sendListData checks canClick before it is cleared
                                            // here, so the first selection posts and any further
                                            // selection is ignored until a response or failure
                                            // sets canClick back to true.
                                            sendListData(id);
                                            canClick=false;
                                        }
                                    });
                                    eduSendDialog.show();
                                }else {
                                    // 点击选择患者
                                    Intent intent = new Intent(getActivity(), ChoicePatientEducationActivity.class);
                                    intent.putExtra("patientEduId", id);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        if (scrollView != null) {
                            scrollView.setVisibility(View.GONE);
                        }
                        if (ll_no_data_info != null) {
                            ll_no_data_info.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A response without a data object is treated as no results.
                    scrollView.setVisibility(View.GONE);
                    ll_no_data_info.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }else if(what==2){
            Gson gson = new Gson();
            // Any reply to the send request re-enables sending, whether or not it succeeded.
            canClick=true;
            if (result == null || (result.getResponseJson().equals(""))) {
               return;
            } else {
                SendEduStateData sendEduStateData = (gson.fromJson(result.getResponseJson(), SendEduStateData.class));
                // Only a true data flag counts as success: it shows a toast, posts
                // RefreshEduFinishEvent and closes the host activity.
                if (sendEduStateData!=null && sendEduStateData.getData()) {
                    toast("发送成功");
                    EventBus.getDefault().post(new RefreshEduFinishEvent());
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * Builds a send request for one item to the single patient held in MyApplication.patientId; it
     * posts only while canClick is true, and the caller clears canClick after calling.
     */
    public void sendListData(long id) {
        isShowDialog=false;
        Map<String, Object> map = new HashMap<>();
        List list=new ArrayList();
        list.add(MyApplication.patientId);
        map.put("allPatient", false);
        map.put("patientIds", list);
        map.put("patientEduId", id);
        map.put("fromId", UserDao.getUserId());
        if(canClick){
            post(2, URLConfig.sendEdu, map, SendEduStateData.class);
        }
    }

    boolean canClick=true;

    @Override
    public void onFail(int what, Result result) {
        super.onFail(what, result);
        toast(result.getDesc());
        canClick=true;
        // A failed load-more rolls the page back. For example, if page 2 fails, currentPage
        // returns to 1 and the next load-more asks for page 2 again.
        if(what==1&&isLoadMore&&currentPage>1){
            currentPage--;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_pharmacy_search;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Object object) {
        // A new search term resets paging to page 1 in replace mode and takes the event's isIm
        // before fetching.
        if(object instanceof RefreshSearchNameEvent){
            RefreshSearchNameEvent refreshSearchNameEvent = (RefreshSearchNameEvent) object;
            title=refreshSearchNameEvent.getTitle();
            currentPage=1;
            isLoadMore=false;
            isIm=refreshSearchNameEvent.getIsIm();
            getListData();
            return;
        }

    }
}
