/*
 * Shows the current doctor's own patient-education articles as a paged list, filtered by category
 * and type, and lets the doctor delete an article or send it to a patient. initItems binds the
 * views, requests page 1 and wires pull-to-refresh, which restarts at page 1, and load-more, which
 * advances currentPage up to the last response's total page count. Every request goes through post
 * with a request code, and onSuccess branches on that code: 1 replaces or extends listData and
 * switches between the list and an empty state, 3 removes the deleted row, and 2 closes the
 * activity after a send. Each list or delete outcome posts a RefreshEduMyNoDataEvent saying
 * whether items exist. A RefreshCategoryEvent resets paging and reloads with a new category,
 * eduType and isIm, where isIm also chooses how sending works.
 */
package com.zenrilix.doctorapp.ui.patienteducation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshCategoryEvent;
import com.zenrilix.doctorapp.event.RefreshEduMyNoDataEvent;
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

public class PatientEducationMyFragment extends BaseUiFragment {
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
    @BindView(R.id.ll_no_data_info_im)
    LinearLayout ll_no_data_info_im;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    @BindView(R.id.tv_no_data_add)
    TextView tvNoDataAdd;

    @BindView(R.id.tv_top_info)
    TextView tv_top_info;

    /**
     * Stays 0 until a RefreshCategoryEvent sets it, and is sent as categoryId with every list
     * request.
     */
    long categoryId = 0L;
    /**
     * The 1-based pageIndex of the list request: refresh and category changes reset it to 1,
     * load-more raises it, and a failed load-more lowers it again.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * The default 5 is neither 0 nor 1, so getListData leaves eduType out of the request until an
     * event sets one of those two values.
     */
    private int eduType = 5;
    /**
     * Backs the adapter; responses clear and refill this same list object rather than assigning a
     * new one.
     */
    private List<SlEducationListData.DataBean.RecordsBean> listData = new ArrayList<>();
    private List<SlEducationData> listRecordsBean = new ArrayList<>();
    /**
     * Decides in onSuccess whether records are appended (true, after load-more) or replace the
     * list (false, after refresh or a category change).
     */
    private boolean isLoadMore = false;
    /**
     * The last parsed list response; load-more reads its total page count to decide whether
     * another page exists.
     */
    private SlEducationListData slEducationListData;

    private EducationListAdapter educationListAdapter;
    private String patientId;
    private String categoryName;
    private String name = "";
    /**
     * Adapter position of the row whose delete dialog was opened; the delete response removes this
     * index, so it must be set before deleteEduData runs.
     */
    private int mposition = 0;
    /**
     * When it is 1, the adapter gets false as its third argument, sending goes through a confirm
     * dialog to MyApplication.patientId, and the IM empty layout is used; any other value opens
     * the patient picker instead.
     */
    public int isIm = 0;
    /**
     * sendListData posts only while this is true; a confirmed send dialog clears it, and a send
     * response, any failure or onResume set it again.
     */
    private boolean canClick = true;

    @Override
    public int getLayout() {
        return R.layout.activity_patient_education_my;
    }

    @Override
    public void initItems(View view) {
        ButterKnife.bind(this, view);
        // The first request goes out at once with the default categoryId 0 and eduType 5, before
        // any category event arrives.
        getListData(categoryId);
        tv_top_info.setVisibility(View.VISIBLE);

        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullToRefreshView.setRefreshFooter(new ClassicsFooter(getContext()));
        // 是否在加载完成时滚动列表显示新的内容
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);
        // 开启越界回弹
        mPullToRefreshView.setEnableOverScrollBounce(true);

        mPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                isLoadMore = false;
                getListData(categoryId);
                // Closes the header after 10 ms, without waiting for the request to answer.
                refreshLayout.finishRefresh(10);
            }
        });
        mPullToRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before the page check so that the next list response is appended rather than
                // replacing the list.
                isLoadMore = true;
                // Before the first successful response there is no page count, so load-more requests
                // nothing and only finishes the footer.
                if (slEducationListData != null && slEducationListData.getData() != null) {
                    // With totalPages 3, page 2 leads to a request for page 3, while page 3 marks
                    // the footer as having no more data.
                    if (currentPage < slEducationListData.getData().getTotalPages()) {
                        currentPage++;
                        getListData(categoryId);
                        refreshLayout.finishLoadMore(10);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public PatientEducationMyFragment() {
    }

    public static PatientEducationMyFragment newInstance(String mName) {
        // Stores the given string under the "patientId" argument, which onCreate reads back into
        // patientId.
        PatientEducationMyFragment fragment = new PatientEducationMyFragment();
        Bundle args = new Bundle();
        args.putString("patientId", mName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            patientId = getArguments().getString("patientId");
        }
    }

    /**
     * Sends list request code 1 for currentPage and pageSize 10, and includes eduType only when it
     * is 0 or 1; onSuccess handles the reply.
     */
    public void getListData(long categoryId) {
        isShowDialog = false;
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", UserDao.getUserId());
        params.put("isBringSelf", "false");
        params.put("categoryId", categoryId);
        params.put("pageIndex", currentPage);
        // 仅类型 0 和 1 作为筛选条件传给接口
        if (eduType == 1 || eduType == 0) {
            params.put("eduType", eduType);
        }
        params.put("pageSize", pageSize);
        post(1, URLConfig.mySelfPatientEducationList, params, SlEducationData.class, true, "records");
    }

    /**
     * Delete request code 3; its response removes listData[mposition], so the position must belong
     * to this patientEduId.
     */
    public void deleteEduData(long patientEduId) {
        isShowDialog = false;
        Map<String, Object> params = new HashMap<>();
        params.put("patientEduId", patientEduId);
        post(3, URLConfig.deleteEdu, params, CollectionStateData.class);
    }

    @Override
    @OnClick({R.id.iv_clound, R.id.iv_clound_no_data, R.id.tv_no_data_add})
    public void onClick(View view) {
        super.onClick(view);
        // Only tv_no_data_add does anything here, while clicks on the two image views reach only
        // super.onClick.
        switch (view.getId()) {
            case R.id.tv_no_data_add:
                startActivity(new Intent(getActivity(), AddEducationActivity.class));
                break;
        }
    }

    @Override
    public void onSuccess(int reqeustCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(reqeustCode, result);
        if (reqeustCode == 1) {
            listRecordsBean = (List<SlEducationData>) result.getDataFormat();
            Gson gson = new Gson();
            // An empty response body skips parsing and falls through to the empty state.
            if (result != null && !result.getResponseJson().equals("")) {
                slEducationListData = gson.fromJson(result.getResponseJson(), SlEducationListData.class);
                if (slEducationListData != null && slEducationListData.getData() != null) {
                    if (slEducationListData.getData().getRecords() != null
                            && slEducationListData.getData().getRecords().size() > 0) {
                        // With 10 records on page 1 and 4 on page 2, refresh shows 10 rows and the
                        // following load-more brings the list to 14.
                        if (isLoadMore) {
                            for (SlEducationListData.DataBean.RecordsBean education : slEducationListData.getData().getRecords()) {
                                listData.add(education);
                            }
                        } else {
                            listData.clear();
                            for (SlEducationListData.DataBean.RecordsBean education : slEducationListData.getData().getRecords()) {
                                listData.add(education);
                            }
                        }
                    } else {
                        // An empty page during load-more keeps the existing rows; during refresh
                        // it empties the list, which then shows the empty state.
                        if (!isLoadMore) {
                            listData.clear();
                        }
                    }

                    if (listData != null && listData.size() > 0) {
                        RefreshEduMyNoDataEvent event = new RefreshEduMyNoDataEvent();
                        event.isShow = true;
                        EventBus.getDefault().post(event);
                        scrollView.setVisibility(View.VISIBLE);
                        ll_no_data_info.setVisibility(View.GONE);
                        ll_no_data_info_im.setVisibility(View.GONE);

                        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
                        // The adapter is built only once, with its third argument chosen by isIm,
                        // and later responses only notify it of the change.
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

                        // The listeners are set again on every non-empty response, and each new
                        // one replaces the previous one.
                        educationListAdapter.setOnDeleteClickListener(new EducationListAdapter.OnDeleteClickListener() {
                            @Override
                            public void onDeleteClick(final long educationId,  int position) {
                                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT, "删除");
                                mposition = position;
                                // The row's position is saved before the dialog opens; confirming
                                // it deletes by educationId.
                                SearchDeleteDialog dialog = new SearchDeleteDialog(getContext(), "确定删除科普文章吗?");
                                dialog.setOnSelectListener(new SearchDeleteDialog.onSelectListener() {
                                    @Override
                                    public void onSelect(String content) {
                                        deleteEduData(educationId);
                                    }
                                });
                                dialog.show();
                            }
                        });

                        educationListAdapter.setOnSendClickListener(new EducationListAdapter.OnSendClickListener() {
                            @Override
                            public void onSendClick(final long patientEduId, int position) {
                                // In IM mode sending is confirmed in a dialog and goes to the
                                // current IM patient; otherwise the picker activity receives
                                // patientEduId as an extra.
                                if (isIm == 1) {
                                    EduSendDialog dialog = new EduSendDialog(getContext());
                                    dialog.setOnSelectListener(new EduSendDialog.onSelectListener() {
                                        @Override
                                        public void onSelect(String content) {
                                            sendListData(patientEduId);
                                            // Cleared after sendListData has already posted, so
                                            // repeat confirmations send nothing until a response,
                                            // failure or resume sets it again.
                                            canClick = false;
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    Intent intent = new Intent(getActivity(), ChoicePatientEducationActivity.class);
                                    intent.putExtra("patientEduId", patientEduId);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        // The list is empty, so the list container is hidden and the empty layout
                        // that matches isIm is shown.
                        RefreshEduMyNoDataEvent event = new RefreshEduMyNoDataEvent();
                        event.isShow = false;
                        EventBus.getDefault().post(event);
                        scrollView.setVisibility(View.GONE);
                        if (isIm == 1) {
                            ll_no_data_info_im.setVisibility(View.VISIBLE);
                        } else {
                            ll_no_data_info.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    // The response parsed to null or had no data object, and it gets the same
                    // empty-state handling.
                    RefreshEduMyNoDataEvent event = new RefreshEduMyNoDataEvent();
                    event.isShow = false;
                    EventBus.getDefault().post(event);
                    scrollView.setVisibility(View.GONE);
                    if (isIm == 1) {
                        ll_no_data_info_im.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_data_info.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                scrollView.setVisibility(View.GONE);
                //无数据
                RefreshEduMyNoDataEvent event = new RefreshEduMyNoDataEvent();
                event.isShow = false;
                EventBus.getDefault().post(event);
                scrollView.setVisibility(View.GONE);
                if (isIm == 1) {
                    ll_no_data_info_im.setVisibility(View.VISIBLE);
                } else {
                    ll_no_data_info.setVisibility(View.VISIBLE);
                }
            }
        } else if (reqeustCode == 3) {
            Gson gson = new Gson();
            if (result != null && !result.getResponseJson().equals("")) {
                CollectionStateData dataBean = gson.fromJson(result.getResponseJson(), CollectionStateData.class);
                // The row at mposition is removed only when data equals 1; any other value leaves
                // the list as it was.
                if (dataBean.getData() == 1) {
                    listData.remove(mposition);
                    educationListAdapter.notifyDataSetChanged();
                    // Whether rows remain after the removal decides the event flag, and removing
                    // the last row switches to the empty layout.
                    if (listData.size() > 0) {
                        RefreshEduMyNoDataEvent event = new RefreshEduMyNoDataEvent();
                        event.isShow = true;
                        EventBus.getDefault().post(event);
                    } else {
                        RefreshEduMyNoDataEvent event = new RefreshEduMyNoDataEvent();
                        event.isShow = false;
                        EventBus.getDefault().post(event);
                        scrollView.setVisibility(View.GONE);
                        if (isIm == 1) {
                            ll_no_data_info_im.setVisibility(View.VISIBLE);
                        } else {
                            ll_no_data_info.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else if (reqeustCode == 2) {
            // Any send response re-enables sending, whatever its content.
            canClick = true;
            Gson gson = new Gson();
            if (result != null && !result.getResponseJson().equals("")) {
                SendEduStateData dataBean = gson.fromJson(result.getResponseJson(), SendEduStateData.class);
                // A successful send shows a toast and closes the host activity.
                if (dataBean != null && dataBean.getData()) {
                    toast("发送成功");
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * Sends to a single patient, MyApplication.patientId, with allPatient false and the current
     * user as fromId; while canClick is false, the parameters are built but never posted.
     */
    public void sendListData(long patientEduId) {
        isShowDialog = false;
        Map<String, Object> params = new HashMap<>();

        List<String> list = new ArrayList<>();
        list.add(MyApplication.patientId);
        params.put("allPatient", false);
        params.put("patientIds", list);
        params.put("patientEduId", patientEduId);
        params.put("fromId", UserDao.getUserId());

        if (canClick) {
            post(2, URLConfig.sendEdu, params, SendEduStateData.class);
        }
    }

    @Override
    public void onFail(int requestType, Result result) {
        super.onFail(requestType, result);
        canClick = true;
        // Rolls back a failed load-more page: if page 2 fails, currentPage returns to 1 and the
        // next load-more asks for page 2 again.
        if (requestType == 1 && isLoadMore && currentPage > 1) {
            currentPage--;
        }
        toast(result.getDesc());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment allows sending again, even if no send response ever arrived.
        canClick = true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        // Applies the new filter and mode, then reloads from page 1 as a replacing load.
        if (object instanceof RefreshCategoryEvent) {
            RefreshCategoryEvent event = (RefreshCategoryEvent) object;
            categoryId = event.getCategoryId();
            categoryName = event.getCategoryName();
            eduType = event.getEduType();
            isIm = event.getIsIm();
            currentPage = 1;
            isLoadMore = false;
            // The event can arrive before the views are bound; setNoMoreData(false) reopens
            // load-more after an earlier finishLoadMoreWithNoMoreData.
            if (mPullToRefreshView != null) {
                mPullToRefreshView.setNoMoreData(false);
            }
            getListData(categoryId);
        }
    }
}
