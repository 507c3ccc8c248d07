/*
 * Shows the doctor's patients as a checkable list with a side index bar and a horizontal strip of
 * selected patients, then sends a live-stream message to the chosen ones. The list comes from
 * PatientListSyncHelper and is drawn by renderPatientListBySyncHelper, which wires both adapters
 * to two shared lists: mDatas holds all patients and mSelectDatas holds the picked ones in the
 * order they were picked. Check boxes, chip taps, the select-all toggle and the return from search
 * each change mSelectDatas, then update the strip and the send button label to match. The
 * selection travels to SearchPatientActivity and back to the caller through MyApplication's
 * setMassPatientSelected, with isAllSelect in the intent. Sending posts the selected ids and the
 * stream name from the SelectPatientBus extra under request code 2, and closes the screen when it
 * succeeds.
 */
package com.zenrilix.doctorapp.ui.main.live;

import com.zenrilix.common.network.BaseObjectObserver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zenrilix.common.business.SelectPatientBus;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.extensions.ActivityExtensionsKt;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.common.util.PatientListSyncHelper;
import com.zenrilix.doctorapp.common.util.ToastUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshMeEvent;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.ResponseBean;
import com.zenrilix.doctorapp.ui.main.patientList.IndexBar.widget.IndexBar;
import com.zenrilix.doctorapp.ui.main.patientList.decoration.TitleItemDecoration;
import com.zenrilix.doctorapp.ui.patienteducation.patientlist.EducationPatientSearchImageAdapter;
import com.zenrilix.doctorapp.ui.patienteducation.patientlist.PatientAdapter;
import com.zenrilix.doctorapp.ui.patienteducation.search.bean.SendEduStateData;
import com.zenrilix.doctorapp.util.NetworkUtils;

import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择患者并发送直播消息
 */
public class SelectSinglePatientActivity extends BaseActivity {
    private static final String TAG = "SelectSinglePatientActivity";

    /**
     * Side index bar over the patient list; each render links it to mTvSideBarHint, mDatas and
     * mManager.
     */
    @BindView(R.id.indexBar1)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint1)
    TextView mTvSideBarHint;
    /**
     * Vertical list of all patients with check boxes, driven by mAdapter and mManager.
     */
    @BindView(R.id.rv)
    RecyclerView rvPatient;
    /**
     * Horizontal strip of selected patients backed by mSelectDatas; it is visible only while at
     * least one patient is selected, and iv_search_bg takes its place otherwise.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private PatientAdapter mAdapter;
    private LinearLayoutManager mManager;
    private TitleItemDecoration mDecoration;
    /**
     * Patients from the latest load; null until the first render, then replaced by a new copy each
     * time the sync helper delivers a list.
     */
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    /**
     * Selected patients in pick order. This same list object is given to the strip adapter, so
     * additions and removals here appear in the strip after notifyDataSetChanged; onActivityResult
     * swaps in the list held by MyApplication.
     */
    private List<PatientListBean.DataBean.PatientsBean> mSelectDatas = new ArrayList<>();

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_search_bg)
    ImageView iv_search_bg;

    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_search_text)
    TextView etSearchText;
    @BindView(R.id.rl_search)
    LinearLayout rl_search;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll)
    LinearLayout ll;

    private EducationPatientSearchImageAdapter educationPatientSearchImageAdapter;
    /**
     * True while the toggle reads 全选 (select all), so the next tap checks everyone; false once all
     * are checked, either by the toggle or on returning from search with every patient selected.
     */
    private boolean isAllSelect = true;

    /**
     * Opens the screen with the SelectPatientBus under the busData extra, which initView reads
     * back with getParcelableExtra.
     */
    public static void startActivity(Context context, SelectPatientBus selectPatientBus) {
        Intent intent = new Intent(context, SelectSinglePatientActivity.class);
        intent.putExtra("busData", selectPatientBus);
        context.startActivity(intent);
    }

    /**
     * All views bound by ButterKnife in this class come from this layout.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.activity_education_patient_list;
    }

    private int choiceType = 3;
    /**
     * Both are copied from the busData extra; data is sent as streamName by sendListData and stays
     * null when the extra is missing.
     */
    private int busId;
    private String data;


    @Override
    public void initView() {
        // The bus is read before loading so that data is ready for sending; mManager is set first
        // because each render hands it to the index bar.
        busData = getIntent().getParcelableExtra("busData");
        if (busData != null) {
            busId = busData.getBusId();
            data = busData.getData();
        }
        mManager = new LinearLayoutManager(this);
        rvPatient.setLayoutManager(mManager);
        loadPatientListBySyncHelper();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    /**
     * Back works like the left title button: the selection is stored in MyApplication, isAllSelect
     * goes into the result intent, and the screen returns result code 888.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
        intent.putExtra("isAllSelect", isAllSelect);
        setResult(888, intent);
        finish();
    }

    @Override
    @OnClick({R.id.ll_left, R.id.tv_all_select, R.id.tv_send})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            // Sending needs at least one selection. canClick is cleared after sendListData has
            // posted, so a second tap before the response reaches sendListData with canClick false
            // and posts nothing; onSuccess, onFail and onResume set it back.
            case R.id.tv_send:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SPECIFIC_PATIENT, "发送");

                if (mSelectDatas.size() == 0) {
                    toast("请选择患者");
                } else {
                    sendListData();
                    canClick = false;
                }
                break;
            // Toggles between checking every patient and none. Both branches clear mSelectDatas
            // first, so selecting all after some manual picks leaves one entry per patient, in
            // mDatas order, with no duplicates.
            case R.id.tv_all_select:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SPECIFIC_PATIENT, "全选");

                if (!isAllSelect) {
                    iv_search_bg.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                    tvAllSelect.setText("全选");
                    isAllSelect = true;
                    for (PatientListBean.DataBean.PatientsBean patientsBean : mDatas) {
                        patientsBean.setCheck(false);
                    }
                    mSelectDatas.clear();
                } else {
                    iv_search_bg.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    tvAllSelect.setText("全不选");
                    isAllSelect = false;
                    for (PatientListBean.DataBean.PatientsBean patientsBean : mDatas) {
                        patientsBean.setCheck(true);
                    }
                    mSelectDatas.clear();
                    mSelectDatas.addAll(mDatas);
                }
                // Both lists are refreshed after the bulk change to the check flags and to
                // mSelectDatas.
                mAdapter.notifyDataSetChanged();
                if (educationPatientSearchImageAdapter != null) {
                    educationPatientSearchImageAdapter.notifyDataSetChanged();
                }

                // The send button shows the count: three selected gives 发送(3人) on the red
                // background, and none gives plain 发送 on gray.
                if (mSelectDatas.size() > 0) {
                    tvSend.setText("发送(" + mSelectDatas.size() + "人)");
                    tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                } else {
                    tvSend.setText("发送");
                    tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                }
                break;
            // Same hand-back as onBackPressed: the selection goes into MyApplication, isAllSelect
            // goes into the intent, and result 888 is set.
            case R.id.ll_left:
                Intent intent = new Intent();
                MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
                intent.putExtra("isAllSelect", isAllSelect);
                setResult(888, intent);
                finish();
                break;
        }
    }

    private SelectPatientBus busData;

    /**
     * Builds the request body, posts it only while canClick is true, and uses request code 2 so
     * that onSuccess can tell the send response apart.
     */
    public void sendListData() {


        Map<String, Object> maps = new HashMap<>();

        List<Long> streamNameList = new ArrayList<>();
        if (mSelectDatas != null && mSelectDatas.size() > 0) {
            for (PatientListBean.DataBean.PatientsBean selectDatasBean : mSelectDatas) {
                // Each selected patient's id is converted to a Long for patientIdList.
                streamNameList.add(Long.valueOf(selectDatasBean.getPatientId()));
            }
        }
        // allPatient is set to false and the explicit id list is sent instead, even after
        // select-all.
        maps.put("allPatient", false);
        maps.put("patientIdList", streamNameList);
        maps.put("streamName", data);
        if (canClick) {
            isShowDialog = true;
            post(2, URLConfig.sendLiveMessage, maps, SendEduStateData.class);
        }
    }

    /**
     * Only request code 2, the live-message send, is handled: sending is re-enabled, a toast
     * confirms it, the extension helper is called with SelectPatientActivity's class, and this
     * screen finishes.
     */
    @Override
    public void onSuccess(int requestCode, Result data) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, data);
        if (requestCode == 2) {
//            数据发送成功
            canClick = true;
            ToastUtils.show("发送成功");
            ActivityExtensionsKt.finishActivity(this, SelectPatientActivity.class);
            finish();
        }
    }

    /**
     * Any failed request shows the server's description and re-enables sending, since the request
     * code is not checked.
     */
    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
        toast(result.getDesc());
        canClick = true;
    }

    /**
     * Blocks sendListData from posting again while a send is pending.
     */
    boolean canClick = true;
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause for this page's event tracking.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SPECIFIC_PATIENT);

        // Reset on each resume so sending is allowed again after coming back to the screen.
        canClick = true;
        // The search row passes the full list and the current selection through MyApplication
        // instead of the intent; request code 666 is used, and onActivityResult reads the edited
        // selection back.
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SPECIFIC_PATIENT, "搜索患者");

                    MyApplication.getInstance().setmDatas(mDatas);
                    Intent intent = new Intent(SelectSinglePatientActivity.this, SearchPatientActivity.class);
                    MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
                    intent.putExtra("isAllSelect", isAllSelect);
                    intent.putExtra("busData", busData);
                    startActivityForResult(intent, 666);
                } catch (Exception e) {

                }

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SPECIFIC_PATIENT);
    }

    /**
     * Shows a loader and asks the sync helper for the list. Both the cached and the fresh result
     * callbacks render, so rendering can run more than once per load; for that reason the render
     * method reuses the existing adapter and decoration.
     */
    private void loadPatientListBySyncHelper() {
        showLoading("");
        PatientListSyncHelper.syncPatientList(true, new PatientListSyncHelper.SyncCallback() {
            @Override
            public void onCacheLoaded(List<PatientListBean.DataBean.PatientsBean> patientList) {
                hideLoading();
                renderPatientListBySyncHelper(patientList);
            }

            @Override
            public void onSuccess(List<PatientListBean.DataBean.PatientsBean> patientList) {
                hideLoading();
                renderPatientListBySyncHelper(patientList);
            }

            @Override
            public void onError(String errorMessage, boolean showLoginPage) {
                hideLoading();
                // When the helper asks for the login page, the error is dropped without a toast;
                // otherwise the message depends on whether the network is available.
                if (showLoginPage) {
                    return;
                }
                if (NetworkUtils.isNetWorkAvailable(MyApplication.getAppContext())) {
                    toast(errorMessage);
                } else {
                    toast("网络连接失败,请检查网络");
                }
            }
        });
    }

    /**
     * Rebuilds the screen from a delivered list and keeps any existing selection: matching rows
     * are re-checked, the strip and its chip-removal handler are recreated, and the list adapter,
     * section decoration, index bar and check handler are pointed at the new mDatas.
     */
    private void renderPatientListBySyncHelper(List<PatientListBean.DataBean.PatientsBean> patientList) {
        // A null list renders as empty. A non-null list is copied, so later edits to mDatas leave
        // the caller's list as it was, although the patient objects are shared.
        mDatas = patientList == null ? new ArrayList<>() : new ArrayList<>(patientList);
        if (mSelectDatas == null) {
            mSelectDatas = new ArrayList<>();
        }
        // Re-checks rows that are already selected and copies each row's current head portrait
        // into the matching selected entry, so the strip shows the fresh image. The cost is rows
        // times selections: 200 patients and 5 picks make 1000 comparisons.
        for (PatientListBean.DataBean.PatientsBean data : mDatas) {
            for (PatientListBean.DataBean.PatientsBean patientsBean : mSelectDatas) {
                if (data.getPatientId() == patientsBean.getPatientId()) {
                    data.setCheck(true);
                    patientsBean.setHeadPortrait(data.getHeadPortrait());
                }
            }
        }
        // Stored in MyApplication; the search row stores it again just before opening search.
        MyApplication.getInstance().setmDatas(mDatas);

        if (recyclerview != null) {
            // The strip scrolls horizontally and gets a new layout manager on every render.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelectSinglePatientActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recyclerview.setLayoutManager(linearLayoutManager);
            if (mSelectDatas != null && mSelectDatas.size() > 0) {
                iv_search_bg.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                iv_search_bg.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
            // The new strip adapter wraps mSelectDatas itself, so later edits to that list show
            // after notifyDataSetChanged.
            educationPatientSearchImageAdapter = new EducationPatientSearchImageAdapter(SelectSinglePatientActivity.this, mSelectDatas);
            recyclerview.setAdapter(educationPatientSearchImageAdapter);
            // Tapping a chip removes that patient. The matching row in mDatas is unchecked before
            // removal because the chip's patient is read from mSelectDatas by position, and that
            // position shifts once the entry is removed.
            educationPatientSearchImageAdapter.setOnItemClickListener((position, patientId) -> {
                try {
                    if (mDatas != null && mDatas.size() > 0) {
                        for (PatientListBean.DataBean.PatientsBean data : mDatas) {
                            if (mSelectDatas.get(position).getPatientId() == data.getPatientId()) {
                                data.setCheck(false);
                            }
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    mSelectDatas.remove(position);
                    educationPatientSearchImageAdapter.notifyDataSetChanged();
                    // The strip visibility and the send label then follow the new count, as in the
                    // other selection paths.
                    if (mSelectDatas.size() > 0) {
                        iv_search_bg.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    } else {
                        iv_search_bg.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    }
                    if (mSelectDatas.size() > 0) {
                        tvSend.setText("发送(" + mSelectDatas.size() + "人)");
                        tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                    } else {
                        tvSend.setText("发送");
                        tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                    }
                } catch (Exception e) {

                }

            });
        }


        // The first render creates the list adapter and the section-title decoration; later
        // renders give them the new mDatas, and invalidateItemDecorations redraws the titles.
        if (mAdapter == null) {
            mAdapter = new PatientAdapter(this, mDatas);
            rvPatient.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mDatas);
        }

        if (mDecoration == null) {
            mDecoration = new TitleItemDecoration(this, mDatas, true);
            rvPatient.addItemDecoration(mDecoration);
        } else {
            mDecoration.setmDatas(mDatas);
            rvPatient.invalidateItemDecorations();
        }

        // The index bar gets its data and layout manager on every render so that its jumps refer
        // to the current mDatas.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(true)
                .setShow(true)
                .setmSourceDatas(mDatas)
                .setmLayoutManager(mManager);

        // Keeps mSelectDatas in step with a row's check box. Unchecking removes the first entry
        // with the same patient id and stops; checking appends the row's patient, so the strip
        // lists patients in pick order.
        mAdapter.setOnItemCheckClickListener((position, isCheck) -> {
            if (!isCheck) {
                for (int i = 0; i < mSelectDatas.size(); i++) {
                    if (mSelectDatas.get(i).getPatientId() == mDatas.get(position).getPatientId()) {
                        mSelectDatas.remove(i);
                        break;
                    }
                }
            } else {
                mSelectDatas.add(mDatas.get(position));
            }
            if (mSelectDatas.size() > 0) {
                iv_search_bg.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                iv_search_bg.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
            if (educationPatientSearchImageAdapter != null) {
                educationPatientSearchImageAdapter.notifyDataSetChanged();
                // Scrolls the strip to its last chip, which is the one just added when a row was
                // checked; the count check avoids scrolling to -1 when the strip is empty.
                if (educationPatientSearchImageAdapter.getItemCount() > 0) {
                    recyclerview.scrollToPosition(educationPatientSearchImageAdapter.getItemCount() - 1);
                }
            }
            if (mSelectDatas.size() > 0) {
                tvSend.setText("发送(" + mSelectDatas.size() + "人)");
                tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
            } else {
                tvSend.setText("发送");
                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
            }
        });
    }

    /**
     * SystemClock.elapsedRealtime counts milliseconds since boot and is never negative, so this
     * call reloads through loadPatientListBySyncHelper and returns there.
     */
    public void getPatientList() {
        if (SystemClock.elapsedRealtime() >= 0) {
            loadPatientListBySyncHelper();
            return;
        }
        showLoading("");
        BackendTask.getPatientList().onSuccessList(new BackendTask.OnSuccessCallbackList() {
            @Override
            public void onSuccessList(String str) {
                try {
                    Gson gson = new Gson();
                    if (str != null && !str.equals("")) {
                        PatientListBean patientListBean = gson.fromJson(str, PatientListBean.class);
                        if (patientListBean.getCode() == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                            LogUtils.i("退出登录", "getPatientList");
                            LoginUtils.logOut(MyApplication.getAppContext());
                        } else {
                            mDatas = new ArrayList<>();
                            mDatas.clear();
                            if (patientListBean.getData() != null) {
                                for (int i = 0; i < patientListBean.getData().size(); i++) {
                                    for (int m = 0; m < patientListBean.getData().get(i).getPatients().size(); m++) {
                                        mDatas.add(patientListBean.getData().get(i).getPatients().get(m));
                                    }
                                }
                            }
                            hideLoading();

                            if (recyclerview != null) {
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelectSinglePatientActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                recyclerview.setLayoutManager(linearLayoutManager);
                                if (mSelectDatas != null && mSelectDatas.size() > 0) {
                                    iv_search_bg.setVisibility(View.GONE);
                                    recyclerview.setVisibility(View.VISIBLE);
                                } else {
                                    iv_search_bg.setVisibility(View.VISIBLE);
                                    recyclerview.setVisibility(View.GONE);
                                }
                                if (educationPatientSearchImageAdapter == null) {
                                    educationPatientSearchImageAdapter = new EducationPatientSearchImageAdapter(SelectSinglePatientActivity.this, mSelectDatas);
                                    recyclerview.setAdapter(educationPatientSearchImageAdapter);
                                } else {
                                    educationPatientSearchImageAdapter.notifyDataSetChanged();
                                }
                                educationPatientSearchImageAdapter.setOnItemClickListener(new EducationPatientSearchImageAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, String str) {
                                        try {
                                            if (mDatas != null && mDatas.size() > 0) {
                                                for (PatientListBean.DataBean.PatientsBean data : mDatas) {
                                                    if (mSelectDatas.get(position).getPatientId() == data.getPatientId()) {
                                                        data.setCheck(false);
                                                    }
                                                }
                                            }
                                            mAdapter.notifyDataSetChanged();
                                            mSelectDatas.remove(position);
                                            educationPatientSearchImageAdapter.notifyDataSetChanged();
                                            if (mSelectDatas.size() > 0) {
                                                iv_search_bg.setVisibility(View.GONE);
                                                recyclerview.setVisibility(View.VISIBLE);
                                            } else {
                                                iv_search_bg.setVisibility(View.VISIBLE);
                                                recyclerview.setVisibility(View.GONE);
                                            }
                                            if (mSelectDatas.size() > 0) {
                                                tvSend.setText("发送(" + mSelectDatas.size() + "人)");
                                                tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                                            } else {
                                                tvSend.setText("发送");
                                                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                                            }
                                        } catch (Exception e) {

                                        }

                                    }
                                });
                            }
                            MyApplication.getInstance().setmDatas(mDatas);
                            mAdapter = new PatientAdapter(SelectSinglePatientActivity.this, mDatas);
                            rvPatient.setAdapter(mAdapter);

                            if (mDecoration == null) {
                                mDecoration = new TitleItemDecoration(SelectSinglePatientActivity.this, mDatas, true);
                                rvPatient.addItemDecoration(mDecoration);
                            }

                            mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                                    .setNeedRealIndex(true)
                                    .setShow(true)
                                    .setmSourceDatas(mDatas)
                                    .setmLayoutManager(mManager);

                            if (mAdapter != null) {
                                mAdapter.setOnItemCheckClickListener(new PatientAdapter.OnItemCheckClickListener() {
                                    @Override
                                    public void onItemClick(int position, boolean isCheck) {
                                        if (isCheck) {
                                            mSelectDatas.add(mDatas.get(position));
                                        } else {
                                            for (int i = 0; i < mSelectDatas.size(); i++) {
                                                if (mSelectDatas.get(i).getPatientId() == mDatas.get(position).getPatientId()) {
                                                    mSelectDatas.remove(i);
                                                }
                                            }
                                        }
                                        if (mSelectDatas.size() > 0) {
                                            iv_search_bg.setVisibility(View.GONE);
                                            recyclerview.setVisibility(View.VISIBLE);
                                        } else {
                                            iv_search_bg.setVisibility(View.VISIBLE);
                                            recyclerview.setVisibility(View.GONE);
                                        }
                                        educationPatientSearchImageAdapter.notifyDataSetChanged();
                                        recyclerview.scrollToPosition(educationPatientSearchImageAdapter.getItemCount() - 1);
                                        tvSend.setText("发送");
                                        tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                                        if (mSelectDatas.size() > 0) {
                                            tvSend.setText("发送(" + mSelectDatas.size() + "人)");
                                            tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                                        }
                                    }
                                });
                            }

                        }
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }
        }).onFailed(new BackendTask.OnFailedCallback<PatientListBean>() {
            @Override
            public void onFailed(ResponseBean<PatientListBean> response, String errorMessage) {
                hideLoading();
                if (NetworkUtils.isNetWorkAvailable(MyApplication.getAppContext())) {
                    toast(errorMessage);
                } else {
                    toast("网络连接失败,请检查网络");
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        boolean isRefreshEvent = event instanceof RefreshMeEvent;
    }

    /**
     * Binds the ButterKnife views, then registers this instance through addActivity; onDestroy
     * undoes this with removeActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ActivityExtensionsKt.addActivity(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityExtensionsKt.removeActivity(this, this);
    }

    /**
     * Only result code 666 is handled, the same number this screen uses as the search request
     * code; the request code itself is not checked. The edited selection is read back from
     * MyApplication and replaces mSelectDatas.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 666) {
            mSelectDatas = MyApplication.getInstance().getMassPatientSelected();
            if (mSelectDatas != null) {
                // The toggle label follows the count: 12 of 12 patients selected shows 全不选 with
                // isAllSelect false, and 5 of 12 shows 全选 with isAllSelect true.
                if (mSelectDatas.size() == mDatas.size()) {
                    tvAllSelect.setText("全不选");
                    isAllSelect = false;
                } else {
                    tvAllSelect.setText("全选");
                    isAllSelect = true;
                }
                // An empty selection unchecks every row. Otherwise each row whose id is in the
                // selection takes that entry's check flag, and rows not in the selection keep the
                // flag they had.
                if (mSelectDatas.size() == 0) {
                    tvAllSelect.setText("全选");
                    isAllSelect = true;
                    for (PatientListBean.DataBean.PatientsBean data : mDatas) {
                        data.setCheck(false);
                    }
                } else {
                    for (PatientListBean.DataBean.PatientsBean patientsBean : mSelectDatas) {
                        for (PatientListBean.DataBean.PatientsBean data : mDatas) {
                            if (patientsBean.getPatientId() == data.getPatientId()) {
                                data.setCheck(patientsBean.isCheck());
                            }
                        }
                    }
                }
            }
            // The send label, the strip visibility and both adapters are then brought in line with
            // the returned selection.
            if (mSelectDatas.size() > 0) {
                tvSend.setText("发送(" + mSelectDatas.size() + "人)");
                tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
            } else {
                tvSend.setText("发送");
                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
            }
            if (mSelectDatas != null && mSelectDatas.size() > 0) {
                iv_search_bg.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                iv_search_bg.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
            if (educationPatientSearchImageAdapter == null) {
                educationPatientSearchImageAdapter = new EducationPatientSearchImageAdapter(SelectSinglePatientActivity.this, mSelectDatas);
                recyclerview.setAdapter(educationPatientSearchImageAdapter);
            } else {
                educationPatientSearchImageAdapter.notifyDataSetChanged();
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
