/*
 * Lets the user pick patients from a server-supplied list, optionally filtered by business group,
 * and passes the chosen patient IDs on to ServiceSettingAloneFeeActivity. Starting up fires two
 * requests: the group list comes back through onSuccess with request code 1, and the patient list
 * for the current groupId arrives through getPatientList. Each patient bean carries its own check
 * flag, and a separate mSelectDatas list holds the chosen patients matched by patientId, so
 * choices made in one group are kept after switching to another. mDatas and mSelectDatas are
 * handed to the search screen through MyApplication, and onActivityResult brings the labels and
 * check flags back in line afterwards. A FeeFinishEvent posted on EventBus closes the screen.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting.patientlist;

import com.zenrilix.common.network.BaseObjectObserver;
import android.content.Intent;
import android.os.Bundle;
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
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.FeeFinishEvent;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.ResponseBean;
import com.zenrilix.doctorapp.network.bean.req.ReqPatientServiceBean;
import com.zenrilix.doctorapp.ui.main.patientList.IndexBar.widget.IndexBar;
import com.zenrilix.doctorapp.ui.main.patientList.decoration.TitleItemDecoration;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.ServiceSettingAloneFeeActivity;
import com.zenrilix.doctorapp.ui.patienteducation.PatientEducationActivity;
import com.zenrilix.doctorapp.ui.patienteducation.bean.GroupListPatientData;
import com.zenrilix.doctorapp.ui.patienteducation.search.bean.SendEduStateData;
import com.zenrilix.doctorapp.util.FullyLinearLayoutManager;
import com.zenrilix.doctorapp.util.NetworkUtils;
import com.zenrilix.doctorapp.util.PopWindowUtil;
import com.zenrilix.doctorapp.view.SelectPopupWindow;

import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The views are bound by ButterKnife in onCreate; the click handler and the popup callback both
 * rely on those fields being set.
 */
public class ServicePatientListActivity extends BaseActivity {
    private static final String TAG = "PatientEducationPatientListActivity";
    @BindView(R.id.iv_search_bg)
    ImageView iv_search_bg;
    @BindView(R.id.rl_search)
    LinearLayout rl_search;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.indexBar1)
    IndexBar mIndexBar;
    /**
     * Given to the index bar as the view that shows the letter currently pressed on it.
     */
    @BindView(R.id.tvSideBarHint1)
    TextView mTvSideBarHint;//HintTextView
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Rebuilt on every patient-list load and handed to the index bar so it can scroll this list.
     */
    private LinearLayoutManager mManager;
    @BindView(R.id.tv_all_classification)
    TextView tv_all_classification;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.ll_all_classification)
    LinearLayout ll_all_classification;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_search_text)
    TextView etSearchText;
    @BindView(R.id.view)
    LinearLayout view;
    /**
     * Tracks only the arrow direction: true shows the down arrow. It flips on each tap of the
     * group filter and is reset to true when a group is chosen.
     */
    boolean isShow = true;
    /**
     * Built once, on the first filter tap after the group list has arrived, and reused after that.
     */
    private SelectPopupWindow mPopupWindow = null;
    private PatientAdapter mAdapter;
    /**
     * Flat list of every patient in the current group, made by joining the patients of all groups
     * in the reply. Each load replaces it, and the same instance is shared with the adapter, the
     * title decoration, the index bar and MyApplication.
     */
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    private TitleItemDecoration mDecoration;
    /**
     * Survives group switches, so it can hold patients who are not in the current mDatas. Entries
     * are compared by patientId, not by object identity.
     */
    private List<PatientListBean.DataBean.PatientsBean> mSelectDatas = new ArrayList<>();//选中的患者
    private boolean isAllSelect = false;//是否全选
    /**
     * Updated only while no group filter is active, so after filtering it still holds the size of
     * the last unfiltered list.
     */
    private int count = 0;//全部患者数量
    /**
     * False when popup position 0 was chosen, true for any other position.
     */
    private boolean isSelect = false;//是否分组筛选过
    GroupListPatientData groupListPatientData;//分组患者数据
    private List<GroupListPatientData.DataBean> groupListPatientDataData;
    /**
     * Starts empty for the first load and is then replaced by the id of the group picked in the
     * popup.
     */
    String groupId = "";//选中的业务分组id
    /**
     * Read from the launching intent with a default of 0. The only shown use is passing it on to
     * the search screen.
     */
    private long patientEduId;//宣教id
    @Override
    public int getLayoutRes() {
        return R.layout.activity_service_patient_list;
    }


    @Override
    public void initView() {
        // Both requests start here without waiting for each other, so the patient list can load
        // before the group list exists.
        patientEduId = getIntent().getLongExtra("patientEduId", 0);
        getListData();
        getPatientList(groupId);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    @OnClick({R.id.ll_left, R.id.ll_all_classification, R.id.tv_all_select, R.id.tv_send})
    public void onClick(View view) {
        // The base class runs its own click handling before the switch below.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_all_classification:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRICE_ADJUSTMENT_SELECT_PATIENT, "患者筛选");
                if (isShow) {
                    isShow = false;
                    iv_arrow.setBackgroundResource(R.drawable.arrow_up);
                } else {
                    isShow = true;
                    iv_arrow.setBackgroundResource(R.drawable.arrow_down);

                }
                // If the group list has not arrived yet, no popup is built on this tap, and a
                // later tap tries again.
                if (mPopupWindow == null) {
                    if (groupListPatientDataData != null) {
                        mPopupWindow = new SelectPopupWindow(groupListPatientDataData, this, selectCategory);
                    }
                }
                PopWindowUtil.showAsDropDown(mPopupWindow, tv_all_classification, 0, 0);
                break;
            case R.id.tv_all_select://全选
                // Nothing can be selected before the first patient list has loaded and created the
                // adapter.
                if (mDatas == null || mAdapter == null) {
                    break;
                }
                // Deselecting clears the flag of every patient in the current group and drops
                // their IDs from mSelectDatas. Selections belonging to other groups stay.
                if (isAllSelect) {//当前是否全选状态: 是
                    tvAllSelect.setText("全选");//文本设置：全选
                    isAllSelect = false;//全选状态设置：否
                    for (PatientListBean.DataBean.PatientsBean data : mDatas) {//遍历患者
                        data.setCheck(false);//设置未选中状态
                        for (int i = 0; i < mSelectDatas.size(); i++) {//遍历选中的患者集合（作用：为了删掉选中患者集合中的患者）
                            if (data.getPatientId() == mSelectDatas.get(i).getPatientId()) {//如果患者id匹配
                                mSelectDatas.remove(i);//移除选中患者集合中的
                            }
                        }
                    }
                } else {
                    // Matching IDs are removed before addAll so no patient appears twice. Example:
                    // mSelectDatas holds A (this group) and X (another group), and mDatas is A, B,
                    // C; the result is X, A, B, C, so the button reads 4.
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRICE_ADJUSTMENT_SELECT_PATIENT, "全选");
                    tvAllSelect.setText("全不选");
                    isAllSelect = true;
                    for (PatientListBean.DataBean.PatientsBean data : mDatas) {
                        data.setCheck(true);
                        for (int i = 0; i < mSelectDatas.size(); i++) {
                            if (data.getPatientId() == mSelectDatas.get(i).getPatientId()) {
                                mSelectDatas.remove(i);
                            }
                        }
                    }
                    mSelectDatas.addAll(mDatas);
                }
                mAdapter.notifyDataSetChanged();
                // The confirm button shows the total selected across all groups, not only the
                // current group.
                if (mSelectDatas.size() > 0) {
                    tvSend.setText("确认(" + mSelectDatas.size() + "人)");
                    tvSend.setBackgroundResource(R.drawable.service_right_select_bg);

                } else {
                    tvSend.setText("确认");
                    tvSend.setBackgroundResource(R.drawable.service_right_bg);

                }
                break;
            case R.id.tv_send:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRICE_ADJUSTMENT_SELECT_PATIENT, "确认");
                // At least one patient must be chosen before moving on.
                if (mSelectDatas.size() == 0) {
                    toast("请选择患者");
                } else {
                    Intent intent2 = new Intent(this, ServiceSettingAloneFeeActivity.class);
                    // Only the patient IDs are sent on, in the order they appear in mSelectDatas.
                    List<Long> paramsList = new ArrayList<>();
                    Map<String, Long> mapPatientCode = new HashMap<>();
                    if (mSelectDatas != null && mSelectDatas.size() > 0) {
                        for (PatientListBean.DataBean.PatientsBean selectData : mSelectDatas) {
                            paramsList.add(selectData.getPatientId());
                        }
                    }
                    // count is the unfiltered total, and allPatient reflects only whether the
                    // current group is fully checked.
                    intent2.putExtra("count", count);
                    intent2.putExtra("allPatient", isAllSelect);
                    // The ID list goes through the application singleton rather than the intent,
                    // so the next screen must read it from there.
                    MyApplication.getInstance().setParamsList(paramsList);
                    startActivity(intent2);
                }
                break;
        }
    }

    /**
     * 获取分组患者数据
     */
    public void getListData() {
        isShowDialog = false;
        Map<String, Object> requestParams = new HashMap<>();
        // Request code 1 sends the reply to the first branch of onSuccess.
        post(1, URLConfig.groupListForService, requestParams, GroupListPatientData.class);
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        Gson gson = new Gson();
        if (requestCode == 1) {
            // Gson maps the raw JSON directly, and a missing data field leaves the group popup
            // without data.
            groupListPatientData = gson.fromJson(result.getResponseJson(), GroupListPatientData.class);
            if (groupListPatientData != null) {
                if (groupListPatientData.getData() != null) {
                    // The inline group list stays hidden; the groups are shown through the popup
                    // window instead.
                    recyclerview.setVisibility(View.GONE);//先隐藏分组选择框
                    //设置分组列表样式
                    recyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
                    groupListPatientDataData = groupListPatientData.getData();
                }
            }
        } else if (requestCode == 2) {
            canClick = true;
            if (result != null && !result.getResponseJson().equals("")) {
                SendEduStateData stateData = gson.fromJson(result.getResponseJson(), SendEduStateData.class);
                if (stateData != null) {
                    if (stateData.getData()) {
                        toast("发送成功");
                        startActivity(new Intent(this, PatientEducationActivity.class));
                        finish();
                    }
                }
            }
        }


    }

    boolean canClick = true;

    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
        canClick = true;
        toast(result.getDesc());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page-tracking span that onResume starts for this screen.
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_PRICE_ADJUSTMENT_SELECT_PATIENT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible stretch is recorded separately.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_PRICE_ADJUSTMENT_SELECT_PATIENT);

        canClick = true;
        // The search listener is attached again on each resume and replaces the previous one.
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRICE_ADJUSTMENT_SELECT_PATIENT, "搜索患者");
                // The live lists are stored, not copies made here, so the search screen changes
                // the same bean objects and the check flags come back already updated.
                MyApplication.getInstance().setmDatas(mDatas);
                MyApplication.getInstance().setmSelectDatas(mSelectDatas);//存储当前选中并且未提交的所有选项
                try {
                    Intent intent2 = new Intent(ServicePatientListActivity.this, ServiceSelectPatientActivity.class);
                    intent2.putExtra("isAllSelect", isAllSelect);
                    intent2.putExtra("patientEduId", patientEduId);
                    intent2.putExtra("count", count);
                    // The search screen signals completion through resultCode 666, which
                    // onActivityResult checks.
                    startActivityForResult(intent2, 666);
                } catch (Exception e) {
                }

            }
        });

    }


    /**
     * 请求数据
     */
    public void getPatientList(String groupId) {
        // The loading dialog is dismissed in the success path, in the failure callback, and in the
        // catch block.
        isShowDialog = true;
        showLoading("正在加载");
        BackendTask.getPatientListForService(new ReqPatientServiceBean(groupId)).onSuccessList(new BackendTask.OnSuccessCallbackList() {
            @Override
            public void onSuccessList(String json) {
                try {
                    Gson gson = new Gson();
                    if (null != json && !json.equals("")) {
                        PatientListBean bean = gson.fromJson(json, PatientListBean.class);
                        // A logged-out-elsewhere code triggers a logout and leaves the current
                        // list and adapter as they were.
                        if (bean.getCode() == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                            LogUtils.i("退出登录", "===999");
                            LoginUtils.logOut(MyApplication.getAppContext());
                        } else {
                            // A new list is created for each load, so any holder of the old list
                            // keeps stale data until it is given this one.
                            mDatas = new ArrayList<>();
                            mDatas.clear();
                            if (bean != null) {
                                if (bean.getData() != null) {
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        // Patients already selected get their check flag back,
                                        // matched by ID. Example: selected holds ID 7, and the
                                        // reply contains ID 7 and ID 9, so 7 comes back checked
                                        // and 9 unchecked.
                                        if (mSelectDatas != null && mSelectDatas.size() > 0) {//代表是存在选中的对象
                                            for (int j = 0; j < bean.getData().get(i).getPatients().size(); j++) {//开始遍历患者B
                                                for (PatientListBean.DataBean.PatientsBean selectData : mSelectDatas) {//开始遍历选中患者C
                                                    if (bean.getData().get(i).getPatients().get(j).getPatientId() == selectData.getPatientId()) {//将选中患者C和本次返回患者B进行比对，如果相同
                                                        bean.getData().get(i).getPatients().get(j).setCheck(true);
                                                    }
                                                }
                                                mDatas.add(bean.getData().get(i).getPatients().get(j));

                                            }

                                            int selectNumber = 0;
                                            for (PatientListBean.DataBean.PatientsBean data : mDatas) {
                                                if (data.isCheck()) {
                                                    selectNumber++;
                                                }
                                            }
                                            // This runs after each group is added, so only the
                                            // final pass over the complete list decides the label.
                                            if (selectNumber == mDatas.size()) {
                                                tvAllSelect.setText("全不选");
                                                isAllSelect = true;
                                            } else {
                                                tvAllSelect.setText("全选");
                                                isAllSelect = false;
                                            }
                                        } else {//不存在选中对象
                                            for (int j = 0; j < bean.getData().get(i).getPatients().size(); j++) {
                                                mDatas.add(bean.getData().get(i).getPatients().get(j));
                                            }
                                        }

                                    }
                                }
                            }
                            // The total is taken only from an unfiltered load.
                            if (!isSelect) {//判断当前是否发生分组筛选
                                count = mDatas.size();
                            }

                            // Republished so the search screen sees the newly loaded list.
                            MyApplication.getInstance().setmDatas(mDatas);
                            //使用recyclerView
                            mRv.setLayoutManager(mManager = new LinearLayoutManager(ServicePatientListActivity.this));
                            // The section-title decoration is replaced, not stacked, and the index
                            // bar is hidden when the reply has no groups.
                            if (bean.getData().size() > 0) {
                                mRv.invalidate();
                                mRv.removeItemDecoration(mDecoration);
                                mDecoration = new TitleItemDecoration(ServicePatientListActivity.this, mDatas,true);
                                mRv.addItemDecoration(mDecoration);
                                mIndexBar.setVisibility(View.VISIBLE);
                            } else {
                                mIndexBar.setVisibility(View.INVISIBLE);
                            }
                            // The adapter is created once and then only given new data, which
                            // keeps it attached to the RecyclerView.
                            if (mAdapter == null) {
                                mAdapter = new PatientAdapter(ServicePatientListActivity.this, mDatas);
                                mRv.setAdapter(mAdapter);
                            } else {
                                mAdapter.setData(mDatas);
                            }
                            if (mDecoration != null) {
                                mDecoration.setmDatas(mDatas);//添加装饰者数据
                            }
                            hideLoading();
                            // The index bar is pointed at the new list and the new layout manager
                            // on every load.
                            mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                                    .setNeedRealIndex(true)//设置需要真实的索引
                                    .setShow(true)//是否立即显示导航栏
                                    .setmSourceDatas(mDatas)//设置源数据
                                    .setmLayoutManager(mManager);

                            if (mAdapter != null) {
                                // The listener is set again on each load; pos indexes the mDatas
                                // built in this pass.
                                mAdapter.setOnItemCheckClickListener(new PatientAdapter.OnItemCheckClickListener() {
                                    @Override
                                    public void onItemClick(int pos, boolean isCheck) {
                                        // A checked patient is added only if no entry with the
                                        // same ID is already selected, so repeated taps add no
                                        // duplicates.
                                        if (isCheck) {//判断该条目是否已选中
                                            boolean isAdd = false;//判断是否要添加被选中的患者数据
                                            //选中
                                            for (PatientListBean.DataBean.PatientsBean data : mSelectDatas) {//遍历本地集合，找到匹配项即停止
                                                if (data.getPatientId() == mDatas.get(pos).getPatientId()) {
                                                    isAdd = true;
                                                    break;
                                                } else {
                                                    isAdd = false;
                                                }
                                            }
                                            if (!isAdd) {
                                                mSelectDatas.add(mDatas.get(pos));
                                            }

                                        } else {
                                            //未选中，将对象从待发送集合移除
                                            for (int i = 0; i < mSelectDatas.size(); i++) {//遍历本地集合
                                                if (mSelectDatas.get(i).getPatientId() == mDatas.get(pos).getPatientId()) {//如果当前集合被选中的item找到
                                                    mSelectDatas.remove(i);//在集合中删除
                                                }
                                            }
                                        }
                                        // Counts the checked flags in the current group to decide
                                        // between the select-all and deselect-all labels.
                                        int selectNumber = 0;
                                        for (PatientListBean.DataBean.PatientsBean data : mDatas) {
                                            if (data.isCheck()) {
                                                selectNumber++;
                                            }
                                        }
                                        if (selectNumber == mDatas.size()) {
                                            tvAllSelect.setText("全不选");
                                            isAllSelect = true;
                                        } else {
                                            tvAllSelect.setText("全选");
                                            isAllSelect = false;
                                        }
                                        // Same confirm-button update as the select-all path, so
                                        // both places must change together.
                                        if (mSelectDatas.size() > 0) {
                                            tvSend.setText("确认(" + mSelectDatas.size() + "人)");
                                            tvSend.setBackgroundResource(R.drawable.service_right_select_bg);
                                        } else {
                                            tvSend.setText("确认");
                                            tvSend.setBackgroundResource(R.drawable.service_right_bg);

                                        }
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.toString();
                    hideLoading();
                }

            }
        }).onFailed(new BackendTask.OnFailedCallback<PatientListBean>() {
            @Override
            public void onFailed(ResponseBean<PatientListBean> response, String message) {
                hideLoading();
                if (NetworkUtils.isNetWorkAvailable(MyApplication.getAppContext())) {
                    // The server message is shown only when a network is available; otherwise a
                    // generic connection message appears.
                    toast(message);
                } else {
                    toast("网络连接失败,请检查网络");
                }


            }
        });
    }


    /**
     * Called by the popup with the chosen row. Position 0 clears the filter flag so the next load
     * refreshes count; any other row keeps the old total, so a 10-patient group chosen after a
     * 50-patient full list still sends 50.
     */
    private SelectPopupWindow.SelectCategory selectCategory = new SelectPopupWindow.SelectCategory() {
        @Override
        public void selectCategory(int position) {
            if (position == 0) {
                isSelect = false;
            } else {
                isSelect = true;
            }

            isShow = true;
            // position indexes the same group list the popup was built from.
            groupId = groupListPatientData.getData().get(position).getId();
            getPatientList(groupId);//获取患者列表，参数为选择的业务分组id
            iv_arrow.setBackgroundResource(R.drawable.arrow_down);
            String name = groupListPatientData.getData().get(position).getName();
            tv_all_classification.setText(name);
        }
    };

    /**
     * EventBus delivers on the main thread, and a FeeFinishEvent closes this screen as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Object event) {
        if (event instanceof FeeFinishEvent) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen marks its result by resultCode 666. The requestCode is not checked.
        // Before the list has loaded there is nothing to refresh.
        if (resultCode == 666 && mAdapter != null) {
            if (mSelectDatas != null) {
                // This compares the checked patients of the current group with its size. The check
                // flags are shared with the search screen, so they already reflect its edits.
                int checkedNumber = 0;
                for (PatientListBean.DataBean.PatientsBean patient : mDatas) {
                    if (patient.isCheck()) {
                        checkedNumber++;
                    }
                }
                if (checkedNumber == mDatas.size()) {//选中数量=全部数量
                    tvAllSelect.setText("全不选");
                    isAllSelect = true;
                } else {
                    tvAllSelect.setText("全选");
                    isAllSelect = false;
                }

                // An empty selection means everything was cleared in search, so every flag in this
                // group is reset; otherwise each selected entry copies its flag onto the matching
                // patient by ID.
                if (mSelectDatas.size() == 0) {
                    tvAllSelect.setText("全选");
                    isAllSelect = false;
                    for (PatientListBean.DataBean.PatientsBean patient : mDatas) {
                        patient.setCheck(false);
                    }
                } else {
                    for (PatientListBean.DataBean.PatientsBean selectData : mSelectDatas) {
                        for (PatientListBean.DataBean.PatientsBean patient : mDatas) {//本地的选中状态和搜索页面返回来的保持一致
                            if (selectData.getPatientId() == patient.getPatientId()) {
                                patient.setCheck(selectData.isCheck());
                            }
                        }
                    }
                }

            }
            // Same confirm-button update as the click and item paths, driven by the size of the
            // shared selection list.
            if (mSelectDatas.size() > 0) {
                tvSend.setText("确认(" + mSelectDatas.size() + "人)");
                tvSend.setBackgroundResource(R.drawable.service_right_select_bg);
            } else {
                tvSend.setText("确认");
                tvSend.setBackgroundResource(R.drawable.service_right_bg);
            }

            // Redraws every row so the check marks copied from the search screen become visible.
            mAdapter.notifyDataSetChanged();
        }
    }

}
