/*
 * Lists the signed-in doctor's own patient-education articles whose title matches a search, in a
 * pull-to-refresh list fetched ten records per page. A fetch (request code 1) starts from
 * setTitle, a RefreshSearchNameEvent, a pull-down or a load-more gesture. onSuccess parses the
 * JSON, broadcasts the total count, and either replaces or appends records in listData, which the
 * adapter reads directly. The shared fields currentPage, isLoadMore and title decide which page is
 * asked for and whether its rows replace or extend the list. Row delete and send actions issue
 * request codes 3 and 2, and isIm decides whether sending goes straight to the current patient or
 * opens a patient chooser.
 */
package com.zenrilix.doctorapp.ui.patienteducation.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshEduFinishEvent;
import com.zenrilix.doctorapp.event.RefreshSearchMyCountEvent;
import com.zenrilix.doctorapp.event.RefreshSearchNameEvent;
import com.zenrilix.doctorapp.ui.patienteducation.adapter.EducationListAdapter;
import com.zenrilix.doctorapp.ui.patienteducation.addeducation.AddEducationActivity;
import com.zenrilix.doctorapp.ui.patienteducation.bean.SlEducationData;
import com.zenrilix.doctorapp.ui.patienteducation.bean.SlEducationListData;
import com.zenrilix.doctorapp.ui.patienteducation.choicepatient.ChoicePatientEducationActivity;
import com.zenrilix.doctorapp.ui.patienteducation.search.bean.CollectionStateData;
import com.zenrilix.doctorapp.ui.patienteducation.search.bean.SendEduStateData;
import com.zenrilix.doctorapp.ui.patienteducation.search.dialog.EduSendDialog;
import com.zenrilix.doctorapp.ui.patienteducation.search.dialog.SearchDeleteDialog;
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

public class SearchPatientEducationMyFragment extends BaseUiFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;
    @BindView(R.id.iv_clound)
    ImageView ivClound;
    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;
    @BindView(R.id.iv_clound_no_data)
    ImageView ivCloundNoData;
    @BindView(R.id.ll_no_data_info)
    LinearLayout ll_no_data_info;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    @BindView(R.id.tv_no_data_add)
    TextView tvNoDataAdd;
    @BindView(R.id.tv_top_info)
    TextView tv_top_info;
    long categoryId = 0;
    /**
     * One-based page index sent as pageIndex. Load more raises it, onFail lowers it again after a
     * failed load more, and a new search or refresh resets it to 1.
     */
    private int currentPage = 1;
    private final int pageSize = 10;
    /**
     * The adapter is built on this same list object, so clearing or adding here and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    private List<SlEducationListData.DataBean.RecordsBean> listData = new ArrayList<>();
    private List<SlEducationData> listRecordsBean = new ArrayList<>();
    /**
     * True makes the next list response append to listData; false makes it replace the list.
     */
    private boolean isLoadMore = false;
    private String categoryName;
    private String name = "";
    private EducationListAdapter educationListAdapter;
    /**
     * Last parsed list response; load more reads totalPages from it to decide whether another page
     * exists.
     */
    private SlEducationListData slEducationListData;
    /**
     * Row index stored by the last delete click; a successful delete removes exactly this index
     * from listData.
     */
    private int mposition = 0;
    /**
     * Search text sent as the title parameter on every list request.
     */
    private String title = "";
    private int myCount = 0;
    /**
     * Value 1 selects direct sending to MyApplication.patientId after a confirm dialog; any other
     * value opens the patient chooser instead.
     */
    public int isIm = 0;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    public static SearchPatientEducationMyFragment newInstance(String param1) {
        SearchPatientEducationMyFragment fragment = new SearchPatientEducationMyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_patient_education_my_search;
    }

    /**
     * Gate for sendListData. It is cleared right after a send is dispatched and set again on any
     * reply, on failure and on resume, so repeated taps in between post nothing.
     */
    boolean canClick = true;

    @Override
    public void onResume() {
        super.onResume();
        // Returning from another screen, such as the patient chooser, re-enables sending.
        canClick = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the query and fetches page 1 right away in replace mode.
     */
    public void setTitle(String title, int isIm) {
        this.title = title;
        // isIm is read when the adapter is first built and again at each send click, so a later
        // change alters send behaviour but not the adapter's third constructor argument.
        this.isIm = isIm;
        currentPage = 1;
        isLoadMore = false;
        getListData();
    }

    @Override
    public void initItems(View view) {
        tv_top_info.setVisibility(View.GONE);
        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullToRefreshView.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);
        mPullToRefreshView.setEnableOverScrollBounce(true);
        // A pull-down behaves like a new search: page 1 in replace mode. finishRefresh(10) closes
        // the header after 10 ms without waiting for the response.
        mPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                isLoadMore = false;
                getListData();
                refreshLayout.finishRefresh(10);
            }
        });
        // Example: with totalPages 3 and currentPage 2, the page becomes 3 and is fetched; at page
        // 3 the footer shows no more data. Before any parsed response exists, the footer is simply
        // closed.
        mPullToRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                if (slEducationListData != null && slEducationListData.getData() != null) {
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
     * Posts request code 1 for the current page and title, limited to this doctor via doctorId
     * with isBringSelf set to false. The reply is handled in onSuccess or onFail.
     */
    public void getListData() {
        isShowDialog = false;
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", UserDao.getUserId());
        map.put("isBringSelf", "false");
        map.put("pageIndex", currentPage);
        map.put("pageSize", pageSize);
        map.put("title", title);
        post(1, URLConfig.mySelfPatientEducationList, map,
                SlEducationData.class, true, "records");
    }

    /**
     * The base class handles every click first; only the add button has its own action here, while
     * the two cloud images fall through to super.
     */
    @Override
    @OnClick({R.id.iv_clound, R.id.iv_clound_no_data, R.id.tv_no_data_add})
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_no_data_add) {
            startActivity(new Intent(getActivity(), AddEducationActivity.class));
        }
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        if (requestCode == 1) {
            listRecordsBean = (List<SlEducationData>) result.getDataFormat();
            Gson gson = new Gson();
            // An empty response body is treated like no data and shows the empty-state panel.
            if (result != null && !result.getResponseJson().equals("")) {
                slEducationListData = gson.fromJson(result.getResponseJson(), SlEducationListData.class);
                if (slEducationListData != null && slEducationListData.getData() != null) {
                    // The total count is broadcast on every list reply, including load-more pages,
                    // so listeners always see the server's latest total.
                    myCount = slEducationListData.getData().getTotalCount();
                    RefreshSearchMyCountEvent countEvent = new RefreshSearchMyCountEvent();
                    countEvent.setMyCount(myCount);
                    EventBus.getDefault().post(countEvent);
                    // An empty page clears the list only in replace mode; in load-more mode the
                    // rows already shown stay.
                    if (slEducationListData.getData().getRecords() != null && slEducationListData.getData().getRecords().size() > 0) {
                        if (isLoadMore) {
                            for (SlEducationListData.DataBean.RecordsBean recordsBean : slEducationListData.getData().getRecords()) {
                                this.listData.add(recordsBean);
                            }
                        } else {
                            this.listData.clear();
                            for (SlEducationListData.DataBean.RecordsBean recordsBean : slEducationListData.getData().getRecords()) {
                                this.listData.add(recordsBean);
                            }
                        }
                    } else {
                        if (!isLoadMore) {
                            this.listData.clear();
                        }
                    }
                    if (listData != null && listData.size() > 0) {
                        scrollView.setVisibility(View.VISIBLE);
                        ll_no_data_info.setVisibility(View.GONE);
                        // A new layout manager is attached on every non-empty reply.
                        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
                        // The adapter is created once and then only notified; its third argument
                        // is false when isIm is 1 and true otherwise.
                        if (educationListAdapter == null) {
                            if (isIm == 1) {
                                educationListAdapter = new EducationListAdapter(listData, getContext(), false, isIm);
                            } else {
                                educationListAdapter = new EducationListAdapter(listData, getContext(), true, isIm);
                            }
                            recyclerView.setAdapter(educationListAdapter);
                        } else {
                            educationListAdapter.notifyDataSetChanged();
                        }
                        // Both listeners are set again on each reply. They read mposition, isIm
                        // and canClick when clicked, so they follow the current field values.
                        educationListAdapter.setOnDeleteClickListener(new EducationListAdapter.OnDeleteClickListener() {
                            @Override
                            public void onDeleteClick(long educationId, int position) {
                                // Stored before the dialog opens; the delete reply later uses it
                                // to pick the row to remove.
                                mposition = position;
                                SearchDeleteDialog collectionDialog = new SearchDeleteDialog(getContext(), "确定删除科普文章吗?");
                                collectionDialog.setOnSelectListener(new SearchDeleteDialog.onSelectListener() {
                                    @Override
                                    public void onSelect(String str) {
                                        deleteEduData(educationId);
                                    }
                                });
                                collectionDialog.show();
                            }
                        });

                        educationListAdapter.setOnSendClickListener(new EducationListAdapter.OnSendClickListener() {
                            @Override
                            public void onSendClick(long educationId, int position) {
                                // isIm 1 asks for confirmation and sends to one patient; otherwise
                                // the chooser receives the article id as the patientEduId extra.
                                if (isIm == 1) {
                                    EduSendDialog collectionDialog = new EduSendDialog(getContext());
                                    collectionDialog.setOnSelectListener(new EduSendDialog.onSelectListener() {
                                        @Override
                                        public void onSelect(String str) {
                                            sendListData(educationId);
                                            // Set after sendListData has already checked the flag,
                                            // so this send goes out and later taps are blocked
                                            // until a reply arrives.
                                            canClick = false;
                                        }
                                    });
                                    collectionDialog.show();
                                } else {
                                    Intent intent = new Intent(getActivity(),
                                            ChoicePatientEducationActivity.class);
                                    intent.putExtra("patientEduId", educationId);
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
                    scrollView.setVisibility(View.GONE);
                    ll_no_data_info.setVisibility(View.VISIBLE);
                }
            } else {
                scrollView.setVisibility(View.GONE);
                ll_no_data_info.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 3) {
            Gson gson = new Gson();
            if (result != null && !result.getResponseJson().equals("")) {
                CollectionStateData collectionStateData = gson.fromJson(result.getResponseJson(), CollectionStateData.class);
                // A data value of 1 means the server deleted the article; only then is the row at
                // mposition removed.
                if (collectionStateData.getData() == 1) {
                    listData.remove(mposition);
                    educationListAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 2) {
            Gson gson = new Gson();
            // Any reply to a send re-enables sending, whether or not it succeeded.
            canClick = true;
            if (result != null && !result.getResponseJson().equals("")) {
                SendEduStateData sendEduStateData = gson.fromJson(result.getResponseJson(), SendEduStateData.class);
                // On a true result the fragment shows a toast, posts RefreshEduFinishEvent and
                // closes its host activity.
                if (sendEduStateData != null && sendEduStateData.getData()) {
                    toast("发送成功");
                    EventBus.getDefault().post(new RefreshEduFinishEvent());
                    getActivity().finish();
                }

            }
        }
    }

    /**
     * Builds a one-element patientIds list from MyApplication.patientId with allPatient false; the
     * request is posted only while canClick is true.
     */
    public void sendListData(long educationId) {
        isShowDialog = false;
        Map<String, Object> map = new HashMap<>();
        List list = new ArrayList();
        list.add(MyApplication.patientId);
        map.put("allPatient", false);
        map.put("patientIds", list);
        map.put("patientEduId", educationId);
        map.put("fromId", UserDao.getUserId());
        if (canClick) {
            post(2, URLConfig.sendEdu, map,
                    SendEduStateData.class);
        }
    }

    /**
     * Posts request code 3; the reply is checked in onSuccess before any row is removed.
     */
    public void deleteEduData(long educationId) {
        isShowDialog = false;
        Map<String, Object> map = new HashMap<>();
        map.put("patientEduId", educationId);
        post(3, URLConfig.deleteEdu, map,
                CollectionStateData.class);
    }

    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
        toast(result.getDesc());
        canClick = true;
        if (requestCode == 1 && isLoadMore && currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof RefreshSearchNameEvent) {
            RefreshSearchNameEvent nameEvent = (RefreshSearchNameEvent) event;
            title = nameEvent.getTitle();
            isIm = nameEvent.getIsIm();
            currentPage = 1;
            isLoadMore = false;
            getListData();
        }
    }
}
