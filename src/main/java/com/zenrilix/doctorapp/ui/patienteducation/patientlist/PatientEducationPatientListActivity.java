/*
 * Shows the doctor's patient list so that some or all patients can be picked as recipients, then
 * sends them patient education content. initView reads the education id or ids from the launching
 * intent and loads patients through PatientListSyncHelper. renderPatientListBySyncHelper then
 * fills the indexed main list and the horizontal strip of selected avatars. Both lists share the
 * mDatas and mSelectDatas fields, and every select, deselect, "select all" and search result
 * updates both of them plus the send button label. The selection goes back to callers and to the
 * search screen through the MyApplication singleton, not through intent extras. Send posts request
 * code 2, and success opens PatientEducationActivity.
 */
package com.zenrilix.doctorapp.ui.patienteducation.patientlist;

import com.zenrilix.common.network.BaseObjectObserver;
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

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.event.RefreshArticlePageEvent;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.common.util.PatientListSyncHelper;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshMeEvent;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.ResponseBean;
import com.zenrilix.doctorapp.ui.main.patientList.IndexBar.widget.IndexBar;
import com.zenrilix.doctorapp.ui.main.patientList.decoration.TitleItemDecoration;
import com.zenrilix.doctorapp.ui.patienteducation.PatientEducationActivity;
import com.zenrilix.doctorapp.ui.patienteducation.search.bean.SendEduStateData;
import com.zenrilix.doctorapp.util.NetworkUtils;

import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientEducationPatientListActivity extends BaseActivity {

    private static final String TAG = "PatientEducationPatientListActivity";
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tvSideBarHint1)
    TextView mTvSideBarHint;
    @BindView(R.id.indexBar1)
    IndexBar mIndexBar;
    @BindView(R.id.et_search_text)
    TextView etSearchText;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Created in initView and also handed to the IndexBar, so a tap on an index letter scrolls the
     * main list through this manager.
     */
    private LinearLayoutManager mManager;
    private TitleItemDecoration mDecoration;
    private PatientAdapter mAdapter;
    /**
     * The full patient list shown in mRv. Each render replaces it with a fresh copy, so beans from
     * an earlier load are not the same objects as the ones in it.
     */
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    /**
     * The patients picked so far. The avatar strip adapter is built on this same list object, so
     * adding to it or removing from it followed by notifyDataSetChanged updates the strip.
     */
    private List<PatientListBean.DataBean.PatientsBean> mSelectDatas = new ArrayList<>();
    @BindView(R.id.iv_search_bg)
    ImageView iv_search_bg;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_search)
    LinearLayout rl_search;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    private EducationPatientSearchImageAdapter educationPatientSearchImageAdapter;
    /**
     * Tells what the all-select button will do next, not whether everything is selected. True
     * means the button reads 全选 and the next press checks every patient. False means it reads 全不选
     * and the next press clears the selection.
     */
    private boolean isAllSelect = true;
    private int choiceType = 3;
    /**
     * Zero when the launching intent has no patientEduId extra. Only values above zero are sent to
     * the server or passed to the search screen.
     */
    private long patientEduId;
    /**
     * May be null when the intent has no list extra. sendListData and the search launch both check
     * for null or empty before using it.
     */
    private ArrayList<String> patientEduIdList;


    @Override
    public void initView() {
        // Defaults to 0 when the extra is missing, which later code treats as "no single education
        // id".
        patientEduId = getIntent().getLongExtra("patientEduId", 0);
        patientEduIdList = getIntent().getStringArrayListExtra("patientEduIdList");

        // The manager must exist before loading, because rendering passes mManager to the
        // IndexBar.
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        loadPatientListBySyncHelper();

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Back press returns the same result as the left header button: the selection is stored in
     * MyApplication and result code 888 carries only isAllSelect.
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
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            // Stores the selection in the app singleton before finishing, because the result
            // intent itself carries only the isAllSelect flag.
            case R.id.ll_left:
                Intent intent = new Intent();


                MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
                intent.putExtra("isAllSelect", isAllSelect);
                setResult(888, intent);
                finish();

                break;

            case R.id.tv_all_select:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SPECIFIC_PATIENT, "全选");
                // When isAllSelect is false, everything is currently selected. This branch
                // unchecks every bean, clears the selection and hides the avatar strip behind the
                // search background image.
                if (!isAllSelect) {

                    iv_search_bg.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                    tvAllSelect.setText("全选");
                    isAllSelect = true;
                    for (PatientListBean.DataBean.PatientsBean bean : mDatas) {
                        bean.setCheck(false);

                    }
                    mSelectDatas.clear();
                } else {
                    iv_search_bg.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);

                    tvAllSelect.setText("全不选");
                    isAllSelect = false;
                    // Checks every bean and rebuilds the selection from mDatas. With 12 patients,
                    // mSelectDatas ends up holding those same 12 bean objects, and the button
                    // reads 发送(12人).
                    for (PatientListBean.DataBean.PatientsBean bean : mDatas) {
                        bean.setCheck(true);
                    }
                    mSelectDatas.clear();
                    mSelectDatas.addAll(mDatas);
                }

                // Both adapters are refreshed, because the main list shows check marks and the
                // strip shows the selected avatars.
                mAdapter.notifyDataSetChanged();
                if (educationPatientSearchImageAdapter != null) {
                    educationPatientSearchImageAdapter.notifyDataSetChanged();
                }

                // The send button shows the selected count and the red background only when at
                // least one patient is picked. Otherwise it shows the plain label on a gray
                // background.
                if (mSelectDatas.size() > 0) {
                    tvSend.setText("发送(" + mSelectDatas.size() + "人)");
                    tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                } else {
                    tvSend.setText("发送");
                    tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                }


                break;

            case R.id.tv_send:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SPECIFIC_PATIENT, "发送");
                // An empty selection only shows a toast and returns early, so canClick is left
                // unchanged.
                if (mSelectDatas.size() == 0) {
                    toast("请选择患者");
                    return;
                }
                sendListData();
                // Set after sendListData has already checked canClick, so the first press posts
                // and later presses post nothing. onSuccess, onFail or the next onResume clears
                // this block.
                canClick = false;
                break;

            default:
                break;
        }


    }

    /**
     * Builds the send request from the current selection and posts it with request code 2. The
     * post happens only when canClick is true. Both fromId and specDoctorId are set to the
     * logged-in user's id.
     */
    public void sendListData() {
        Map<String, Object> map = new HashMap<>();
        List<Long> patientIds = new ArrayList<>();
        if (mSelectDatas != null && mSelectDatas.size() > 0) {
            for (PatientListBean.DataBean.PatientsBean bean : mSelectDatas) {
                patientIds.add(bean.getPatientId());
            }
        }

        // Always false here, because recipients are given explicitly in patientIds even when every
        // patient was selected.
        map.put("allPatient", false);
        map.put("patientIds", patientIds);
        map.put("fromId", UserDao.getLoginUserId());
        map.put("specDoctorId", UserDao.getLoginUserId());
        // The single education id and the id list are each added only when present, so the request
        // may carry one, both or neither of them.
        if (patientEduId > 0) {
            map.put("patientEduId", patientEduId);
        }
        if (patientEduIdList != null && patientEduIdList.size() > 0) {
            map.put("patientEduIdList", patientEduIdList);
        }

        if (canClick) {
            isShowDialog = true;
            // Request code 2 is what onSuccess checks before treating the response as a completed
            // send.
            post(2, URLConfig.sendEdu, map, SendEduStateData.class);
        }
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        // Only the send request is handled here. It re-enables sending, posts
        // RefreshArticlePageEvent on the default EventBus, opens PatientEducationActivity and
        // closes this screen.
        if (requestCode == 2) {
            canClick = true;
            ToastUtils.showShort("发送成功");

            EventBus.getDefault().post(new RefreshArticlePageEvent());
            startActivity(new Intent(this, PatientEducationActivity.class));

            finish();
        }
    }

    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
        toast(result.getDesc());
        canClick = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SPECIFIC_PATIENT);

        // Re-enabled on every resume, so returning from another screen clears any block left from
        // an earlier send press.
        canClick = true;

        // The search listener is set again on each resume. It captures the fields through the
        // activity, so it always uses the current mDatas and mSelectDatas.
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SPECIFIC_PATIENT, "搜索患者");
                    // The search screen reads the full list and the current selection from the
                    // MyApplication singleton. Only the flag and the education ids travel as
                    // extras.
                    MyApplication.getInstance().setmDatas(mDatas);
                    Intent intent = new Intent(PatientEducationPatientListActivity.this, EducationSelectPatientActivity.class);
                    MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
                    intent.putExtra("isAllSelect", isAllSelect);
                    if (patientEduId > 0) {
                        intent.putExtra("patientEduId", patientEduId);
                    }
                    if (CollectionUtils.isNotEmpty(patientEduIdList)) {
                        intent.putStringArrayListExtra("patientEduIdList", patientEduIdList);
                    }
                    // Request 666 starts the search screen. onActivityResult acts only when the
                    // screen it returns from sets result code 666.
                    startActivityForResult(intent, 666);
                } catch (Exception ignored) {

                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SPECIFIC_PATIENT);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_education_patient_list;
    }

    /**
     * Send guard shared by onClick, sendListData, onSuccess, onFail and onResume.
     */
    boolean canClick = true;

    /**
     * Loads the patient list through {@link PatientListSyncHelper}, rendering the cached list
     * first and then the freshly loaded one.
     */
    private void loadPatientListBySyncHelper() {
        showLoading("");
        // The callback may render twice: once with the cached list and again with the fresh one.
        // Each render rebuilds the lists from scratch, so the second call replaces the first.
        PatientListSyncHelper.syncPatientList(true, new PatientListSyncHelper.SyncCallback() {
            @Override
            public void onCacheLoaded(List<PatientListBean.DataBean.PatientsBean> cached) {
                hideLoading();
                renderPatientListBySyncHelper(cached);
            }

            @Override
            public void onSuccess(List<PatientListBean.DataBean.PatientsBean> fresh) {
                hideLoading();
                renderPatientListBySyncHelper(fresh);
            }

            @Override
            public void onError(String errorMsg, boolean cacheAvailable) {
                hideLoading();
                if (cacheAvailable) {
                    return;
                }
                if (NetworkUtils.isNetWorkAvailable(MyApplication.getAppContext())) {
                    toast(errorMsg);
                } else {
                    toast("网络连接失败,请检查网络");
                }
            }
        });
    }

    /**
     * Replaces mDatas with a copy of the given patients and marks any already-selected patients as
     * checked. It then rebuilds the avatar strip and attaches the list adapter, section
     * decoration, index bar and check listener. Calling it twice reuses the same main adapter and
     * decoration.
     */
    private void renderPatientListBySyncHelper(List<PatientListBean.DataBean.PatientsBean> patients) {
        // A null list becomes an empty one, so the loops and adapters below never receive null.
        mDatas = patients == null ? new ArrayList<>() : new ArrayList<>(patients);
        if (mSelectDatas == null) {
            mSelectDatas = new ArrayList<>();
        }
        // Patients are matched to the selection by patientId, because selected beans may be
        // objects from an earlier load. For example, a selected patient 42 from the cache marks
        // the fresh bean 42 as checked, and the selected bean takes its head portrait.
        for (PatientListBean.DataBean.PatientsBean patientsBean : mDatas) {
            for (PatientListBean.DataBean.PatientsBean patientsBean1 : mSelectDatas) {
                if (patientsBean.getPatientId() == patientsBean1.getPatientId()) {
                    patientsBean.setCheck(true);
                    patientsBean1.setHeadPortrait(patientsBean.getHeadPortrait());
                }
            }
        }

        // Publishes the rendered list to the app singleton, where the search screen picks it up.
        MyApplication.getInstance().setmDatas(mDatas);
        if (recyclerview != null) {
            // The strip gets a new horizontal layout manager and a new adapter on every render,
            // both built over the current mSelectDatas list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PatientEducationPatientListActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recyclerview.setLayoutManager(linearLayoutManager);
            if (mSelectDatas.size() > 0) {
                iv_search_bg.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                iv_search_bg.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
            educationPatientSearchImageAdapter = new EducationPatientSearchImageAdapter(PatientEducationPatientListActivity.this,
                    mSelectDatas);
            recyclerview.setAdapter(educationPatientSearchImageAdapter);
            // pos indexes mSelectDatas. The matching bean in mDatas is unchecked before
            // remove(pos), because the id is read from mSelectDatas.get(pos) and would be gone
            // afterwards.
            educationPatientSearchImageAdapter.setOnItemClickListener((pos, name) -> {
                try {
                    if (mDatas != null && mDatas.size() > 0) {
                        for (PatientListBean.DataBean.PatientsBean patientsBean : mDatas) {
                            if (mSelectDatas.get(pos).getPatientId() == patientsBean.getPatientId()) {
                                patientsBean.setCheck(false);
                            }
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    mSelectDatas.remove(pos);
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
                } catch (Exception ignored) {
                }
            });
        }

        // The main adapter and the decoration are created only on the first render. Later renders
        // hand them the new list, and invalidateItemDecorations redraws the section titles.
        if (mAdapter == null) {
            mAdapter = new PatientAdapter(PatientEducationPatientListActivity.this, mDatas);
            mRv.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mDatas);
        }
        if (mDecoration == null) {
            mRv.addItemDecoration(mDecoration = new TitleItemDecoration(PatientEducationPatientListActivity.this, mDatas, true));
        } else {
            mDecoration.setmDatas(mDatas);
            mRv.invalidateItemDecorations();
        }

        // The index bar builds its letters from mDatas and scrolls the main list through mManager.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint).setNeedRealIndex(true)
                .setShow(true).setmSourceDatas(mDatas).setmLayoutManager(mManager);
        // adapterPos indexes mDatas. Unchecking removes the first selected entry with the same
        // patientId. Checking appends the bean from mDatas, so the newest pick appears at the end
        // of the strip.
        mAdapter.setOnItemCheckClickListener((adapterPos, checked) -> {
            if (!checked) {
                for (int i2 = 0; i2 < mSelectDatas.size(); i2++) {
                    if (mSelectDatas.get(i2).getPatientId() == mDatas.get(adapterPos).getPatientId()) {
                        mSelectDatas.remove(i2);
                        break;
                    }
                }
            } else {
                mSelectDatas.add(mDatas.get(adapterPos));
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
                // Scrolls the strip to its last avatar so a newly added patient is visible. With 5
                // selected, it scrolls to position 4.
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
     * Delegates to loadPatientListBySyncHelper when the elapsed-realtime check holds. Otherwise it
     * fetches through BackendTask and rebuilds both lists inline.
     */
    public void getpatientList() {
        if (SystemClock.elapsedRealtime() >= 0L) {
            loadPatientListBySyncHelper();
            return;
        }
        showLoading("");
        BackendTask.getPatientList().onSuccessList(new BackendTask.OnSuccessCallbackList() {
            @Override
            public void onSuccessList(String data) {
                try {
                    Gson gson = new Gson();
                    if (data != null && !data.equals("")) {
                        PatientListBean patientListBean = gson.fromJson(data, PatientListBean.class);
                        // A logged-out-elsewhere response code logs the user out and returns
                        // before any list state is touched.
                        if (patientListBean.getCode() == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                            LogUtils.i("退出登录", "getPatientList");
                            LoginUtils.logOut(MyApplication.getAppContext());
                            return;
                        }
                        mDatas = new ArrayList<>();
                        mDatas.clear();
                        if (patientListBean != null && patientListBean.getData() != null) {
                            // The response groups patients under data entries. This loop flattens
                            // every group's patients into one list in response order.
                            for (int i = 0; i < patientListBean.getData().size(); i++) {
                                for (int j = 0; j < patientListBean.getData().get(i).getPatients().size(); j++) {
                                    mDatas.add(patientListBean.getData().get(i).getPatients().get(j));
                                }
                            }
                        }

                        hideLoading();
                        if (recyclerview != null) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PatientEducationPatientListActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            recyclerview.setLayoutManager(linearLayoutManager);


                            if (mSelectDatas != null && mSelectDatas.size() > 0) {
                                iv_search_bg.setVisibility(View.GONE);

                                recyclerview.setVisibility(View.VISIBLE);
                            } else {
                                iv_search_bg.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                            }

                            if (educationPatientSearchImageAdapter == null) {
                                educationPatientSearchImageAdapter = new EducationPatientSearchImageAdapter(PatientEducationPatientListActivity.this,
                                        mSelectDatas);
                                recyclerview.setAdapter(educationPatientSearchImageAdapter);
                            } else {
                                educationPatientSearchImageAdapter.notifyDataSetChanged();
                            }
                            educationPatientSearchImageAdapter.setOnItemClickListener(new EducationPatientSearchImageAdapter.OnItemClickListener() {

                                @Override
                                public void onItemClick(int pos, String name) {
                                    try {
                                        if (mDatas != null && mDatas.size() > 0) {
                                            for (PatientListBean.DataBean.PatientsBean patientsBean : mDatas) {
                                                if (mSelectDatas.get(pos).getPatientId() == patientsBean.getPatientId()) {
                                                    patientsBean.setCheck(false);
                                                }
                                            }
                                        }

                                        mAdapter.notifyDataSetChanged();

                                        mSelectDatas.remove(pos);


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


                        // This path always creates a new main adapter. The decoration is added
                        // only if none exists yet.
                        mAdapter = new PatientAdapter(PatientEducationPatientListActivity.this, mDatas);
                        mRv.setAdapter(mAdapter);
                        if (mDecoration == null) {
                            mRv.addItemDecoration(mDecoration = new TitleItemDecoration(PatientEducationPatientListActivity.this, mDatas, true));
                        }


                        mIndexBar.setmPressedShowTextView(mTvSideBarHint).setNeedRealIndex(true)
                                .setShow(true).setmSourceDatas(mDatas).setmLayoutManager(mManager);
                        if (mAdapter != null) {
                            mAdapter.setOnItemCheckClickListener(new PatientAdapter.OnItemCheckClickListener() {
                                @Override
                                public void onItemClick(int pos, boolean isCheck) {

                                    if (!isCheck) {
                                        for (int i = 0; i < mSelectDatas.size(); i++) {

                                            // pos indexes mDatas. Every selected entry whose
                                            // patientId matches is compared here for removal.
                                            if (mSelectDatas.get(i).getPatientId() == mDatas.get(pos).getPatientId()) {
                                                mSelectDatas.remove(i);
                                            }
                                        }
                                    } else {
                                        mSelectDatas.add(mDatas.get(pos));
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
                                    if (mSelectDatas.size() > 0) {
                                        tvSend.setText("发送(" + mSelectDatas.size() + "人)");
                                        tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                                    } else {
                                        tvSend.setText("发送");
                                        tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                                    }
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    e.toString();

                }
            }
        }).onFailed(new BackendTask.OnFailedCallback<PatientListBean>() {
            @Override
            public void onFailed(ResponseBean<PatientListBean> result, String errorInfo) {
                hideLoading();

                if (NetworkUtils.isNetWorkAvailable(MyApplication.getAppContext())) {
                    toast(errorInfo);
                } else {
                    toast("网络连接失败,请检查网络");
                }

            }
        });
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof RefreshMeEvent) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the ButterKnife-annotated view fields and the OnClick handler on onClick to this
        // activity's views.
        ButterKnife.bind(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 666) {
            mSelectDatas = MyApplication.getInstance().getMassPatientSelected();
            if (mSelectDatas != null) {
                // When the returned selection has as many entries as the full list, everything
                // counts as selected, so the button switches to 全不选.
                if (mSelectDatas.size() == mDatas.size()) {
                    tvAllSelect.setText("全不选");
                    isAllSelect = false;
                } else {
                    tvAllSelect.setText("全选");
                    isAllSelect = true;
                }

                // An empty selection unchecks every bean in mDatas. A non-empty one copies each
                // selected bean's check state onto the mDatas bean with the same patientId.
                if (mSelectDatas.size() == 0) {
                    tvAllSelect.setText("全选");
                    isAllSelect = true;
                    for (PatientListBean.DataBean.PatientsBean bean : mDatas) {
                        bean.setCheck(false);

                    }
                } else {
                    for (PatientListBean.DataBean.PatientsBean bean : mSelectDatas) {
                        for (PatientListBean.DataBean.PatientsBean bean1 : mDatas) {
                            if (bean.getPatientId() == bean1.getPatientId()) {
                                bean1.setCheck(bean.isCheck());
                            }
                        }
                    }
                }
            }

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
            // The strip adapter is created here only if no render has happened yet. Otherwise the
            // existing adapter is just told to refresh.
            if (educationPatientSearchImageAdapter == null) {
                educationPatientSearchImageAdapter = new EducationPatientSearchImageAdapter(PatientEducationPatientListActivity.this,
                        mSelectDatas);
                recyclerview.setAdapter(educationPatientSearchImageAdapter);
            } else {
                educationPatientSearchImageAdapter.notifyDataSetChanged();
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
