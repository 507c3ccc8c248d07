/*
 * Lets the user pick who receives a live-stream message: all patients, one or more patient groups,
 * or single patients picked on another screen. It then posts the chosen ids together with the
 * stream name. onCreate reads the SelectPatientBus extra and starts two requests, the group list
 * (id 1) and the patient count (id 3), whose replies arrive in onSuccess keyed by that id.
 * choiceType records the chosen mode and decides both what the send button checks and which id
 * list sendListData puts in the request body. canClick stops repeat sends until a send succeeds or
 * any request fails.
 */
package com.zenrilix.doctorapp.ui.main.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zenrilix.common.business.SelectPatientBus;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.extensions.ActivityExtensionsKt;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.ToastUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshMeEvent;
import com.zenrilix.doctorapp.ui.patienteducation.adapter.GroupListAdapter;
import com.zenrilix.doctorapp.ui.patienteducation.bean.GroupListPatientData;
import com.zenrilix.doctorapp.ui.patienteducation.bean.PatientCountData;
import com.zenrilix.doctorapp.ui.patienteducation.search.bean.SendEduStateData;
import com.zenrilix.doctorapp.util.FullyLinearLayoutManager;

import sylavo.BaseUiActivity;
import sylavo.appTools.ListenerHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * post, onSuccess, onFail, toast, initToolBar and the isShowDialog flag are inherited from
 * BaseUiActivity; onClick overrides its click handler, and ListenerHelper attaches this activity
 * as the listener of the bound views.
 */
public class SelectPatientActivity extends BaseUiActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_choice_group)
    LinearLayout ll_choice_group;
    @BindView(R.id.tv_choice_all)
    TextView tvChoiceAll;
    @BindView(R.id.tv_choice_group)
    TextView tvChoiceGroup;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_choice_single)
    TextView tvChoiceSingle;
    @BindView(R.id.iv_choice_group_left)
    ImageView ivChoiceGroupLeft;
    @BindView(R.id.iv_choice_group_right)
    ImageView ivChoiceGroupRight;

    @BindView(R.id.iv_choice_group_left_all)
    ImageView ivChoiceGroupLeftAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.iv_choice_group_left_single)
    ImageView ivChoiceGroupLeftSingle;
    @BindView(R.id.ll_single)
    LinearLayout llSingle;

    /**
     * busData is read from the intent; its data value is sent as streamName, and the whole object
     * is passed on to the single-patient picker.
     */
    private SelectPatientBus busData;
    private int busId;
    private String data;

    /**
     * True while the group list is expanded; group clicks toggle it, and the all and single modes
     * reset it to false.
     */
    private boolean isSelect = false;
    /**
     * Groups ticked in the adapter; only groups whose total is above zero are added, and the list
     * is cleared when the single-patient picker returns.
     */
    private List<GroupListPatientData.DataBean> mSelectDatas = new ArrayList<>();
    /**
     * Replaced by the application's selected-patient list when the picker returns; the patientId
     * of each entry is sent in patientIdList.
     */
    private List<PatientListBean.DataBean.PatientsBean> mSelectDatasOther = new ArrayList<>();
    GroupListAdapter groupListAdapter;
    GroupListPatientData groupListPatientData;
    /**
     * 0 means no mode is chosen yet; in that state the send click matches no branch and nothing is
     * posted.
     */
    private int choiceType = 0; //1 是全部患者、2是分组、3是单人

    /**
     * busData travels as a parcelable extra under the key "busData", the same key onCreate reads.
     */
    public static void startActivity(Context context, SelectPatientBus busData) {
        Intent intent = new Intent(context, SelectPatientActivity.class);
        intent.putExtra("busData", busData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_patienteducation);
        ButterKnife.bind(this);
        initToolBar("选择患者");
        ActivityExtensionsKt.addActivity(this, this);
        // Without the extra, busId stays 0 and data stays null, so a later send posts a null
        // streamName.
        busData = getIntent().getParcelableExtra("busData");
        if (busData != null) {
            busId = busData.getBusId();
            data = busData.getData();
        }
        //statusBar修改颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //白色状态栏，深色状态栏字体
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        }
        // Eight views are wired to onClick, and both the row and its label trigger the same
        // branch.
        ListenerHelper.bindOnCLickListener(this, ll_choice_group, llAll, llSingle, llLeft, tvSend, tvChoiceAll, tvChoiceSingle, tvChoiceGroup);
        // Both requests run without waiting for each other; the count reply switches to
        // all-patient mode only if the user has not yet picked groups or single patients.
        getListData();
        patientCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables sending each time the screen resumes, including after returning from the
        // single-patient picker.
        canClick = true;
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SELECT_PATIENT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SELECT_PATIENT);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_left:
                //在此关闭当前界面
                finish();
                break;
            case R.id.ll_all:
            case R.id.tv_choice_all:
                // This "确认" label stays only when the patient count is still unknown; both
                // branches below overwrite it.
                tvSend.setText("确认");
                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                isSelect = false;
                choiceType = 1;
                recyclerview.setVisibility(View.GONE);
                changeShow();
                ivChoiceGroupLeftSingle.setVisibility(View.INVISIBLE);
                ivChoiceGroupLeftAll.setVisibility(View.VISIBLE);
                ivChoiceGroupLeft.setVisibility(View.INVISIBLE);
                if (patientCountData == null || patientCountData.getData() == null) {

                } else if (patientCountData.getData().getPatientCount() > 0) {
                    // For example, a count of 12 shows "发送(12人)" on the red background; a count of
                    // 0 falls to the grey "发送".
                    tvSend.setText("发送(" + patientCountData.getData().getPatientCount() + "人)");
                    tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                } else {
                    tvSend.setText("发送");
                    tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                }
                break;
            case R.id.ll_right:
            case R.id.tv_send:
                // The send event is logged before validation, so it is recorded even when only a
                // toast appears.
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SELECT_PATIENT, "发送");
                //发送
                if (choiceType == 1) {
                    if (patientCountData == null || patientCountData.getData() == null) {
                        toast("请选择患者");
                    } else if (patientCountData.getData().getPatientCount() > 0) {
                        sendListData();
                        // sendListData has already posted by now; clearing canClick afterwards
                        // makes its guard skip further posts until onSuccess(2) or onFail sets it
                        // back to true.
                        canClick = false;
                    } else {
                        toast("请选择患者");
                    }
                } else if (choiceType == 2) {
                    if (mSelectDatas.size() == 0) {
                        toast("请选择患者");
                    } else {
                        sendListData();
                        canClick = false;
                    }
                } else if (choiceType == 3) {
                    if (mSelectDatasOther == null || mSelectDatasOther.size() == 0) {
                        toast("请选择患者");
                    } else {
                        sendListData();
                        canClick = false;
                    }
                }
                break;
            case R.id.ll_single:
            case R.id.tv_choice_single:
                //按单人分组
                isSelect = false;
                choiceType = 3;
                recyclerview.setVisibility(View.GONE);
                tvSend.setText("发送");
                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                ivChoiceGroupLeftSingle.setVisibility(View.VISIBLE);
                ivChoiceGroupLeftAll.setVisibility(View.INVISIBLE);
                ivChoiceGroupLeft.setVisibility(View.INVISIBLE);

                Intent intent = new Intent(this, SelectSinglePatientActivity.class);
                intent.putExtra("busData", busData);
                startActivityForResult(intent, 888);
                break;
            case R.id.tv_choice_group:
            case R.id.ll_choice_group:
                // The label returns to grey "发送" even when groups are still in mSelectDatas; it is
                // recomputed on the next group tap.
                tvSend.setText("发送");
                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);

                choiceType = 2;
                // Repeated taps toggle the list open and closed, while the groups already selected
                // are kept.
                if (isSelect) {
                    isSelect = false;
                    recyclerview.setVisibility(View.GONE);
                } else {
                    isSelect = true;
                    recyclerview.setVisibility(View.VISIBLE);
                }
                changeShow();
                ivChoiceGroupLeftSingle.setVisibility(View.INVISIBLE);
                ivChoiceGroupLeftAll.setVisibility(View.INVISIBLE);
                ivChoiceGroupLeft.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Same as the ll_all click branch except that the "确认" label is not set first. It runs when
     * the patient count arrives, unless groups or single patients were already chosen.
     */
    public void setAllChoice() {
        isSelect = false;
        choiceType = 1;
        recyclerview.setVisibility(View.GONE);
        changeShow();
        ivChoiceGroupLeftSingle.setVisibility(View.INVISIBLE);
        ivChoiceGroupLeftAll.setVisibility(View.VISIBLE);
        ivChoiceGroupLeft.setVisibility(View.INVISIBLE);
        if (patientCountData == null || patientCountData.getData() == null) {

        } else if (patientCountData.getData().getPatientCount() > 0) {
            tvSend.setText("发送(" + patientCountData.getData().getPatientCount() + "人)");
            tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
        } else {
            tvSend.setText("发送");
            tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
        }
    }

    /**
     * Shows a down arrow while the group list is expanded and a right arrow while it is collapsed.
     */
    public void changeShow() {
        if (isSelect) {
            ivChoiceGroupRight.setBackgroundResource(R.drawable.icon_down);
        } else {
            ivChoiceGroupRight.setBackgroundResource(R.drawable.icon_right);
        }
    }

    public void getListData() {
        isShowDialog = false;
        Map<String, Object> map = new HashMap<>();
        // Request id 1, with an empty body; onSuccess handles the reply under reqId 1.
        post(1, URLConfig.groupList, map, GroupListPatientData.class);
    }

    /**
     * Builds the send body from choiceType. Mode 1 sends allPatient true with no id list. Mode 2
     * sends doctorGroupIdList, with each group id converted by Long.valueOf. Mode 3 sends
     * patientIdList. For example, groups 5 and 9 give {doctorGroupIdList:[5,9], allPatient:false,
     * streamName:data}.
     */
    public void sendListData() {
        //异步请求
        isShowDialog = false;
        //请求参数
        Map<String, Object> map = new HashMap<>();
        boolean allPatient = false;
        List listData = new ArrayList();
        if (choiceType == 1) {
            allPatient = true;
        } else {
            allPatient = false;
            if (choiceType == 2) {
                if (mSelectDatas != null && mSelectDatas.size() > 0) {
                    for (GroupListPatientData.DataBean datas : mSelectDatas) {
                        Long id = Long.valueOf(datas.getId());
                        listData.add(id);
                    }
                }
                map.put("doctorGroupIdList", listData);
            } else if (choiceType == 3) {
                if (mSelectDatasOther != null && mSelectDatasOther.size() > 0) {
                    for (PatientListBean.DataBean.PatientsBean datas : mSelectDatasOther) {
                        Long id = datas.getPatientId();
                        listData.add(id);
                    }
                }
                map.put("patientIdList", listData);
            }
        }
        map.put("allPatient", allPatient);
        map.put("streamName", data);
        // Posts only while canClick is true, so a second tap before the reply arrives does not
        // send twice.
        if (canClick) {
            post(2, URLConfig.sendLiveMessage, map, SendEduStateData.class);
        }
    }

    public void patientCount() {
        isShowDialog = false;
        Map<String, Object> map = new HashMap<>();
        // Request id 3; the count it returns feeds the all-patient label and the default mode.
        post(3, URLConfig.patientCount, map, PatientCountData.class);
    }


    @Override
    public void onSuccess(int reqId, sylavo.http.Result result) throws UnsupportedEncodingException {
        super.onSuccess(reqId, result);
        if (reqId == 1) {
            Gson gson = new Gson();
            // An empty reply is ignored, which leaves the list or the count unset.
            if (result == null || result.getResponseJson().equals("")) {

            } else {
                groupListPatientData = gson.fromJson(result.getResponseJson(), GroupListPatientData.class);
                if (groupListPatientData != null && groupListPatientData.getData() != null) {
                    // The list stays hidden until the user expands the group row.
                    recyclerview.setVisibility(View.GONE);
                    recyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
                    List<GroupListPatientData.DataBean> dataDatas = groupListPatientData.getData();
                    // 只保留可编辑的分组
                    for (int i = dataDatas.size() - 1; i >= 0; i--) {
                        if (!dataDatas.get(i).isEnableEdit()) {
                            dataDatas.remove(i);
                        }
                    }
                    // The adapter is created only once, while the item listener is set again on
                    // every group-list reply.
                    if (groupListAdapter == null) {
                        groupListAdapter = new GroupListAdapter(dataDatas, this);
                        recyclerview.setAdapter(groupListAdapter);
                    }
                    groupListAdapter.setOnItemClickListener(new GroupListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(String data, int pos, boolean select) {
                            int selectNum = 0;
                            if (groupListPatientData.getData().get(pos).getTotal() > 0) {
                                if (select) {
                                    mSelectDatas.add(groupListPatientData.getData().get(pos));
                                } else {
                                    for (int i = 0; i < mSelectDatas.size(); i++) {
                                        if (mSelectDatas.get(i).getId() == groupListPatientData.getData().get(pos).getId()) {
                                            mSelectDatas.remove(i);
                                        }
                                    }
                                }
                            }
                            if (mSelectDatas.size() > 0) {
                                for (GroupListPatientData.DataBean datas : mSelectDatas) {
                                    int dataBeanSize = datas.getTotal();
                                    selectNum = selectNum + dataBeanSize;
                                }
                                if (selectNum > 0) {
                                    tvSend.setText("发送(" + selectNum + "人)");
                                    tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                                } else {
                                    tvSend.setText("发送");
                                    tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                                }
                            } else {
                                tvSend.setText("发送");
                                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                            }
                        }
                    });
                }
            }
        } else if (reqId == 2) {
            // A successful send re-enables the button, shows a toast and closes the screen.
            canClick = true;
            ToastUtils.show("发送成功");
            //在此关闭当前界面
            finish();
        } else if (reqId == 3) {
            Gson gson = new Gson();
            if (result == null || result.getResponseJson().equals("")) {

            } else {
                // The count is stored even when the mode is not changed, so a later tap on the all
                // row can use it.
                patientCountData = gson.fromJson(result.getResponseJson(), PatientCountData.class);
                // Applies the all-patient default only while nothing is chosen or all is already
                // chosen, so a count arriving late does not override group or single picks.
                if (choiceType == 0 || choiceType == 1) {
                    setAllChoice();
                }
            }
        }
    }

    @Override
    public void onFail(int reqId, sylavo.http.Result result) {
        super.onFail(reqId, result);
        // Any failed request shows its description and re-enables sending.
        toast(result.getDesc());
        canClick = true;
    }

    /**
     * Null until request 3 succeeds; every all-mode check treats null as having no patients to
     * send to.
     */
    private PatientCountData patientCountData;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityExtensionsKt.removeActivity(this, this);
        // Empties both selection lists when the screen is destroyed.
        if (mSelectDatas != null) {
            mSelectDatas.clear();
        }
        if (mSelectDatasOther != null) {
            mSelectDatasOther.clear();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof RefreshMeEvent) {

        }
    }

    /**
     * Read in sendListData; set to false after a send is posted and back to true in onResume, on
     * send success and on any failure.
     */
    boolean canClick = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code, including cancel: group picks are dropped and single picks are
        // taken from the application. Group flags are reset only once request 1 has filled
        // groupListPatientData and groupListAdapter.
        if (requestCode == 888) {
            mSelectDatas.clear();
            mSelectDatasOther = MyApplication.getInstance().getMassPatientSelected();
            if (groupListPatientData != null && groupListPatientData.getData() != null) {
                for (int i = 0; i < groupListPatientData.getData().size(); i++) {
                    groupListPatientData.getData().get(i).setSelect(false);
                }
            }
            if (groupListAdapter != null) {
                groupListAdapter.notifyDataSetChanged();
            }
        }
    }
}
