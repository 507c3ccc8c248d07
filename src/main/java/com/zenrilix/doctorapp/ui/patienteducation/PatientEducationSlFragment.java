/*
 * Shows a paged list of patient-education items for the current doctor, loaded page by page from
 * the server. It refreshes on pull-down, loads more on pull-up and reloads when a category event
 * arrives. Paging lives in currentPage and isLoadMore, and each response is merged into listData,
 * which the adapter shares. A send from a row either posts the item to MyApplication.patientId
 * after a dialog choice or opens a patient picker. An event reports whether the list is empty.
 */
package com.zenrilix.doctorapp.ui.patienteducation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshCategoryEvent;
import com.zenrilix.doctorapp.event.RefreshEduNoDataEvent;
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

public class PatientEducationSlFragment extends BaseUiFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;
    @BindView(R.id.iv_clound)
    ImageView ivClound;
    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private EducationListAdapter educationListAdapter;
    @BindView(R.id.iv_clound_no_data)
    ImageView ivCloundNoData;
    /**
     * One-based page number sent as pageIndex; reset to 1 on refresh or category change, and moved
     * back one if a load-more request fails.
     */
    private int currentPage = 1;
    /**
     * Send gate: sendListData posts only while this is true. It goes false after a dialog choice
     * and back to true on the send response, on any failure, or in onResume.
     */
    boolean canClick = true;
    private int pageSize = 10;
    @BindView(R.id.ll_no_data_info)
    LinearLayout ll_no_data_info;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    /**
     * Last parsed list response; its total page count decides whether load-more asks for another
     * page.
     */
    private SlEducationListData slEducationListData;
    /**
     * Rows shown by the adapter, which gets this same list, so it is edited in place and then
     * notifyDataSetChanged is called.
     */
    private List<SlEducationListData.DataBean.RecordsBean> listData = new ArrayList<>();
    private List<SlEducationData> listRecordsBean = new ArrayList<>();
    /**
     * Tells onSuccess whether to append the new page (true) or replace the list (false), and tells
     * onFail whether to step the page back.
     */
    private boolean isLoadMore = false;
    long categoryId = 0;
    /**
     * Sent as eduType only when it is 0 or 1; the starting value of 5 leaves it out of the
     * request.
     */
    private int eduType = 5;
    /**
     * When 1, a send goes straight to MyApplication.patientId after a dialog choice; any other
     * value opens the patient picker instead.
     */
    public int isIm = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Stores patientId in the arguments under the key "patientId".
     */
    public static PatientEducationSlFragment newInstance(String patientId) {
        PatientEducationSlFragment fragment = new PatientEducationSlFragment();
        Bundle bundle = new Bundle();
        bundle.putString("patientId", patientId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment makes the send action usable again.
        canClick = true;
    }

    @Override
    public void initItems(View v) {
        ButterKnife.bind(this, v);
        getListData(categoryId);
        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullToRefreshView.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);
        mPullToRefreshView.setEnableOverScrollBounce(true);
        mPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                isLoadMore = false;
                getListData(categoryId);
                // Closes the header after 10 ms without waiting for the response; the data arrives
                // later through onSuccess.
                refreshLayout.finishRefresh(10);
            }
        });
        mPullToRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Until a first page has been parsed the footer is just closed. Paging relies on
                // the total page count from the most recent response.
                if (slEducationListData != null && slEducationListData.getData() != null) {
                    // With 3 total pages: on page 2 this moves to page 3 and fetches it; on page 3
                    // the footer is marked as having no more data.
                    if (currentPage < slEducationListData.getData().getTotalPages()) {
                        currentPage++;
                        getListData(categoryId);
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
    public int getLayout() {
        return R.layout.fragment_educational_articles;
    }

    /**
     * 模板列表
     */
    public void getListData(long categoryId) {
        isShowDialog = false;
        Map<String, Object> param = new HashMap<>();
        param.put("doctorId", UserDao.getUserId());
        param.put("isBringSelf", "false");
        param.put("categoryId", categoryId);
        param.put("pageIndex", currentPage);
        if (eduType == 1 || eduType == 0) {
            param.put("eduType", eduType);
        }
        param.put("pageSize", pageSize);
        post(1, URLConfig.slPatientEducationList, param, SlEducationData.class, true, "records");
    }


    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        if (requestCode == 1) {
            listRecordsBean = (List<SlEducationData>) result.getDataFormat();
            Gson gson = new Gson();
            if (!result.getResponseJson().equals("")) {
                slEducationListData = gson.fromJson(result.getResponseJson(), SlEducationListData.class);
                if (slEducationListData != null && slEducationListData.getData() != null) {
                    if (slEducationListData.getData().getRecords() == null || slEducationListData.getData().getRecords().size() <= 0) {
                        // An empty page clears the list only on refresh or first load; on
                        // load-more the rows already shown stay.
                        if (!isLoadMore) {
                            listData.clear();
                        }
                    } else {
                        if (isLoadMore) {
                            for (SlEducationListData.DataBean.RecordsBean coupleBean : slEducationListData.getData().getRecords()) {
                                listData.add(coupleBean);
                            }
                        } else {
                            listData.clear();
                            for (SlEducationListData.DataBean.RecordsBean coupleBean : slEducationListData.getData().getRecords()) {
                                listData.add(coupleBean);
                            }
                        }
                    }
                    // The same show-or-hide logic runs after both append and replace, so the empty
                    // state depends on the merged list, not on the page just received.
                    if (listData != null && listData.size() > 0) {
                        RefreshEduNoDataEvent refreshEduNoDataEvent = new RefreshEduNoDataEvent();
                        refreshEduNoDataEvent.isShow = true;
                        EventBus.getDefault().post(refreshEduNoDataEvent);
                        scrollView.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                        ll_no_data_info.setVisibility(View.GONE);
                        // The layout manager is replaced on every non-empty load. The adapter is
                        // created once and later loads only notify it.
                        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
                        if (educationListAdapter == null) {
                            educationListAdapter = new EducationListAdapter(listData, getContext(), false, isIm);
                            recyclerView.setAdapter(educationListAdapter);
                        } else {
                            educationListAdapter.notifyDataSetChanged();
                        }

                        // Both listeners are attached again after each non-empty load, replacing
                        // the earlier ones.
                        educationListAdapter.setOnDeleteClickListener(new EducationListAdapter.OnDeleteClickListener() {
                            @Override
                            public void onDeleteClick(long educationId, int position) {

                            }
                        });
                        educationListAdapter.setOnSendClickListener(new EducationListAdapter.OnSendClickListener() {
                            @Override
                            public void onSendClick(long educationId, int position) {
                                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT, "发送");
                                // isIm is read when the row is clicked, so a category event
                                // received after the adapter was built still decides the send
                                // path.
                                if (isIm == 1) {
                                    EduSendDialog eduSendDialog = new EduSendDialog(getContext());
                                    eduSendDialog.setOnSelectListener(new EduSendDialog.onSelectListener() {
                                        @Override
                                        public void onSelect(String type) {
                                            sendListData(educationId);
                                            canClick = false;
                                        }
                                    });
                                    eduSendDialog.show();
                                } else {
                                    Intent intent = new Intent(getActivity(), ChoicePatientEducationActivity.class);
                                    intent.putExtra("patientEduId", educationId);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        scrollView.setVisibility(View.GONE);
                        ll_no_data_info.setVisibility(View.VISIBLE);
                        RefreshEduNoDataEvent refreshEduNoDataEvent = new RefreshEduNoDataEvent();
                        refreshEduNoDataEvent.isShow = false;
                        EventBus.getDefault().post(refreshEduNoDataEvent);
                    }
                } else {
                    scrollView.setVisibility(View.GONE);
                    ll_no_data_info.setVisibility(View.VISIBLE);
                    RefreshEduNoDataEvent refreshEduNoDataEvent = new RefreshEduNoDataEvent();
                    refreshEduNoDataEvent.isShow = false;
                    EventBus.getDefault().post(refreshEduNoDataEvent);
                }
            } else {
                scrollView.setVisibility(View.GONE);
                ll_no_data_info.setVisibility(View.VISIBLE);
                RefreshEduNoDataEvent refreshEduNoDataEvent = new RefreshEduNoDataEvent();
                refreshEduNoDataEvent.isShow = false;
                EventBus.getDefault().post(refreshEduNoDataEvent);
            }
        } else if (requestCode == 2) {
            Gson gson = new Gson();
            // The gate reopens whatever the outcome, so another send can be tried.
            canClick = true;
            if (result!=null && !result.getResponseJson().equals("")) {
                SendEduStateData sendEduStateData = gson.fromJson(result.getResponseJson(), SendEduStateData.class);
                if (sendEduStateData != null) {
                    if (sendEduStateData.getData()) {
                        toast("发送成功");
                        // getActivity() returns null once the fragment is detached; the catch
                        // keeps the resulting exception from crashing the success path.
                        try {
                            getActivity().finish();
                        } catch (Exception e) {

                        }
                    }
                }
            }

        }
    }

    /**
     * 发送模板列表
     */

    public void sendListData(long edId) {
        // The item always goes to one patient, MyApplication.patientId, with allPatient false and
        // the doctor as fromId.
        isShowDialog = false;
        Map<String, Object> param = new HashMap<>();
        List<String> patientIds = new ArrayList<>();
        patientIds.add(MyApplication.patientId);
        param.put("allPatient", false);
        param.put("patientIds", patientIds);
        param.put("patientEduId", edId);
        param.put("fromId", UserDao.getUserId());
        // Once a send is started, repeated dialog choices do nothing until canClick is reset.
        if (canClick) {
            post(2, URLConfig.sendEdu, param, SendEduStateData.class);
        }
    }

    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
        toast(result.getDesc());
        canClick = true;
        // Steps back a page that failed to load. If page 2 fails, currentPage returns to 1, so the
        // next pull-up asks for page 2 again.
        if (requestCode == 1 && isLoadMore && currentPage > 1) {
            currentPage--;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Object obj) {
        // Only category changes are handled here; every other event object is ignored.
        if (obj instanceof RefreshCategoryEvent) {
            RefreshCategoryEvent refreshCategoryEvent = (RefreshCategoryEvent) obj;
            categoryId = refreshCategoryEvent.getCategoryId();
            eduType = refreshCategoryEvent.getEduType();
            isIm = refreshCategoryEvent.getIsIm();
            currentPage = 1;
            isLoadMore = false;
            // The views may not be bound yet when the event arrives. Clearing the no-more-data
            // flag lets the footer load pages again for the new category.
            if (mPullToRefreshView != null) {
                mPullToRefreshView.setNoMoreData(false);
            }
            getListData(categoryId);
        }
    }

}
