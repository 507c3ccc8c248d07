/*
 * Lets the doctor send one or more education articles to all patients, to chosen groups, or to
 * individually picked patients. onCreate reads the article ids from the intent and starts two
 * loads through the base class's post(). Code 1 fetches groups, code 3 fetches the patient count,
 * and code 2 is the send; onSuccess dispatches on these codes. choiceType holds the active mode
 * and decides both the send-button label and which ids sendListData puts in the request. canClick
 * blocks a second send while one is waiting for its response.
 */
package com.zenrilix.doctorapp.ui.patienteducation.choicepatient;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.event.RefreshArticlePageEvent;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshMeEvent;
import com.zenrilix.doctorapp.ui.patienteducation.adapter.GroupListAdapter;
import com.zenrilix.doctorapp.ui.patienteducation.bean.GroupListPatientData;
import com.zenrilix.doctorapp.ui.patienteducation.bean.PatientCountData;
import com.zenrilix.doctorapp.ui.patienteducation.patientlist.PatientEducationPatientListActivity;
import com.zenrilix.doctorapp.ui.patienteducation.search.bean.SendEduStateData;
import com.zenrilix.doctorapp.util.FullyLinearLayoutManager;

import sylavo.BaseUiActivity;
import sylavo.appTools.ListenerHelper;
import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoicePatientEducationActivity extends BaseUiActivity {

    @BindView(R.id.ll_choice_group)
    LinearLayout ll_choice_group;
    @BindView(R.id.tv_choice_all)
    TextView tvChoiceAll;
    @BindView(R.id.tv_choice_group)
    TextView tvChoiceGroup;
    @BindView(R.id.tv_choice_single)
    TextView tvChoiceSingle;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_single)
    LinearLayout llSingle;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    GroupListAdapter groupListAdapter;

    @BindView(R.id.iv_choice_group_right)
    ImageView ivChoiceGroupRight;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;

    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * The parsed group response. Item clicks and the return from the single-patient picker read
     * groups from it by position.
     */
    GroupListPatientData groupListPatientData;

    /**
     * True only while the group list is expanded. Only the group case can set it, and changeShow
     * turns it into the arrow icon.
     */
    private boolean isSelect = false;

    private PatientCountData patientCountData;

    /**
     * Groups checked in the adapter. Only groups whose total is above zero are added, and the list
     * is emptied when the single-patient picker returns.
     */
    private List<GroupListPatientData.DataBean> mSelectDatas = new ArrayList<>();
    /**
     * Replaced by the application's selected patients each time the single-patient picker returns.
     */
    private List<PatientListBean.DataBean.PatientsBean> mSelectDatasOther = new ArrayList<>();

    // 1-全部  2-分组  3-单个
    private int choiceType = 0;
    /**
     * This is 0 when the intent lacks the extra, and only values above zero are forwarded or sent.
     */
    private long patientEduId;

    //科教编号列表
    private ArrayList<String> patientEduIdList;

    @BindView(R.id.iv_choice_group_left)
    ImageView ivChoiceGroupLeft;
    @BindView(R.id.iv_choice_group_left_all)
    ImageView ivChoiceGroupLeftAll;
    @BindView(R.id.iv_choice_group_left_single)
    ImageView ivChoiceGroupLeftSingle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_patienteducation);
        ButterKnife.bind(this);
        initToolBar("选择患者");
        patientEduId = getIntent().getLongExtra("patientEduId", 0);
        // This is null when the extra is absent, so every later use checks for null or emptiness
        // first.
        patientEduIdList = getIntent().getStringArrayListExtra("patientEduIdList");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
        ListenerHelper.bindOnCLickListener(this, ll_choice_group, llAll, llSingle, llLeft, tvSend,
                tvChoiceAll, tvChoiceSingle, tvChoiceGroup);
        // The two loads run independently and may arrive in either order. The code-3 handler
        // allows for the user having already chosen a mode.
        getListData();
        patientCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //添加页面埋点
        canClick = true;
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SELECT_PATIENT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SELECT_PATIENT);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_choice_group:
            case R.id.tv_choice_group:
                //分组
                tvSend.setText("发送");
                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                choiceType = 2;
                // A second tap on the group row collapses the list again.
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
            case R.id.ll_all:
            case R.id.tv_choice_all:
                //全选
                tvSend.setText("发送");
                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                isSelect = false;
                choiceType = 1;
                recyclerview.setVisibility(View.GONE);
                changeShow();
                ivChoiceGroupLeftSingle.setVisibility(View.INVISIBLE);
                ivChoiceGroupLeftAll.setVisibility(View.VISIBLE);
                ivChoiceGroupLeft.setVisibility(View.INVISIBLE);
                if (patientCountData != null && patientCountData.getData() != null) {
                    if (patientCountData.getData().getPatientCount() > 0) {
                        tvSend.setText("发送" + "(" + patientCountData.getData().getPatientCount() + "人)");
                        tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                    } else {
                        tvSend.setText("发送");
                        tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                    }
                }
                break;
            case R.id.ll_single:
            case R.id.tv_choice_single:
                //单个
                isSelect = false;
                choiceType = 3;
                recyclerview.setVisibility(View.GONE);
                tvSend.setText("发送");
                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                ivChoiceGroupLeftSingle.setVisibility(View.VISIBLE);
                ivChoiceGroupLeftAll.setVisibility(View.INVISIBLE);
                ivChoiceGroupLeft.setVisibility(View.INVISIBLE);
                // The picker's result comes back through onActivityResult under request code 888.
                intent = new Intent(this, PatientEducationPatientListActivity.class);
                // The article id is forwarded only when it is positive, and the id list only when
                // it is non-empty, so the picker sees the same optional extras this screen
                // received.
                if (patientEduId > 0) {
                    intent.putExtra("patientEduId", patientEduId);
                }
                if (CollectionUtils.isNotEmpty(patientEduIdList)) {
                    intent.putStringArrayListExtra("patientEduIdList", patientEduIdList);
                }

                startActivityForResult(intent, 888);
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
            case R.id.tv_send:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_SEND_PATIENT_EDUCATION_SELECT_PATIENT, "发送");
                // Each mode needs something to send: a positive patient count, at least one
                // checked group, or at least one picked patient. Otherwise a toast is shown. With
                // choiceType still 0, the tap is only logged.
                if (choiceType == 1) {
                    if (patientCountData != null && patientCountData.getData() != null) {
                        if (patientCountData.getData().getPatientCount() > 0) {
                            sendListData();
                            // This is set after sendListData has already checked canClick, so the
                            // first tap posts. Later taps build the map but skip the post until
                            // onSuccess, onFail or onResume sets it back to true.
                            canClick = false;
                        } else {
                            toast("请选择患者");
                        }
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
        }
    }

    /**
     * Switches to all-patients mode and labels the button from the loaded count. For example, a
     * count of 12 shows the count in red, and 0 leaves a plain gray label. If the count data is
     * missing, the label is left as it was.
     */
    public void setAllChoice() {
        //全选
        isSelect = false;
        choiceType = 1;
        recyclerview.setVisibility(View.GONE);
        changeShow();
        ivChoiceGroupLeftSingle.setVisibility(View.INVISIBLE);
        ivChoiceGroupLeftAll.setVisibility(View.VISIBLE);
        ivChoiceGroupLeft.setVisibility(View.INVISIBLE);
        if (patientCountData != null && patientCountData.getData() != null) {
            if (patientCountData.getData().getPatientCount() > 0) {
                tvSend.setText("发送" + "(" + patientCountData.getData().getPatientCount() + "人)");
                tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
            } else {
                tvSend.setText("发送");
                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
            }
        }
    }

    /**
     * The down arrow marks the expanded group list and the right arrow the collapsed one.
     */
    public void changeShow() {
        if (isSelect) {
            ivChoiceGroupRight.setBackgroundResource(R.drawable.icon_down);
        } else {
            ivChoiceGroupRight.setBackgroundResource(R.drawable.icon_right);
        }
    }

    //    1
    public void getListData() {
        isShowDialog = false;//进入就不用显示弹窗
        Map<String, Object> map = new HashMap<>();
        post(1, URLConfig.groupList, map, GroupListPatientData.class);
    }

    //2
    public void sendListData() {
        // Builds the send body for the current mode. For example, mode 2 with checked group ids 4
        // and 9 gives allPatient false and doctorGroupIds [4, 9]. Every mode also gets fromId and
        // specDoctorId, both set to the logged-in user id, plus whichever article ids are present.
        Map<String, Object> map = new HashMap<>();
        List<Object> mSelectList = new ArrayList<>();
        if (choiceType == 1) {
            map.put("allPatient", true);
        } else if (choiceType == 2) {
            map.put("allPatient", false);
            if (mSelectDatas != null && mSelectDatas.size() > 0) {
                for (GroupListPatientData.DataBean dataBean : mSelectDatas) {
                    mSelectList.add(dataBean.getId());
                }
            }
            map.put("doctorGroupIds", mSelectList);
        } else if (choiceType == 3) {
            if (mSelectDatasOther != null && mSelectDatasOther.size() > 0) {
                for (PatientListBean.DataBean.PatientsBean dataBean : mSelectDatasOther) {
                    // Each picked patient's id is sent as a Long.
                    mSelectList.add(Long.valueOf(dataBean.getPatientId()));
                }
            }
            map.put("allPatient", false);
            map.put("patientIds", mSelectList);
        }
        map.put("fromId", UserDao.getLoginUserId());
        map.put("specDoctorId", UserDao.getLoginUserId());
        if (patientEduId > 0) {
            map.put("patientEduId", patientEduId);
        }
        if (patientEduIdList != null && patientEduIdList.size() > 0) {
            map.put("patientEduIdList", patientEduIdList);
        }
        // Unlike the two loads, the send shows the loading dialog.
        if (canClick) {
            isShowDialog = true;
            post(2, URLConfig.sendEdu, map, SendEduStateData.class);
        }
    }

    //3
    public void patientCount() {
        isShowDialog = false;//进入就不用显示弹窗
        Map<String, Object> map = new HashMap<>();
        post(3, URLConfig.patientCount, map, PatientCountData.class);
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        if (requestCode == 1) {
            Gson gson = new Gson();
            // A null result or an empty JSON body leaves the group list unloaded.
            if (result != null && !result.getResponseJson().equals("")) {
                groupListPatientData = gson.fromJson(result.getResponseJson(), GroupListPatientData.class);
                if (groupListPatientData != null && groupListPatientData.getData() != null) {
                    // The list stays hidden until the group row is tapped.
                    recyclerview.setVisibility(View.GONE);
                    recyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
                    List<GroupListPatientData.DataBean> groupListPatientDataList = groupListPatientData.getData();
                    // Groups that cannot be edited are removed from the list that is shown. After
                    // a removal, i is stepped back so the element that shifted into the same index
                    // is checked too. For example, with [A editable, B not, C not], B is removed
                    // at i=1, i returns to 1, and C is then removed as well.
                    for (int i = 0; i < groupListPatientDataList.size(); i++) {
                        if (!groupListPatientDataList.get(i).isEnableEdit()) {
                            //不可见
                            groupListPatientDataList.remove(groupListPatientDataList.get(i));
                            i--;
                        }
                    }
                    // The adapter is created only once. A later code-1 response would update
                    // groupListPatientData without handing a new list to the adapter.
                    if (groupListAdapter == null) {
                        groupListAdapter = new GroupListAdapter(groupListPatientDataList, this);
                        recyclerview.setAdapter(groupListAdapter);
                    }
                    groupListAdapter.setOnItemClickListener(new GroupListAdapter.OnItemClickListener() {

                        @Override
                        public void onItemClick(String orgname, int position, boolean isChecked) {
                            int cur = 0;
                            // Only groups with patients are added or removed. Toggling an empty
                            // group changes nothing, although the label is still recalculated
                            // below.
                            if (groupListPatientData.getData().get(position).getTotal() > 0) {
                                //此分组有患者
                                if (isChecked) {
                                    //选中
                                    mSelectDatas.add(groupListPatientData.getData().get(position));
                                } else {
                                    for (int i = 0; i < mSelectDatas.size(); i++) {
                                        if (mSelectDatas.get(i).getId() == groupListPatientData.getData().get(position).getId()) {
                                            mSelectDatas.remove(i);
                                        }
                                    }
                                }
                            }
                            // The label shows the sum of totals across the checked groups. For
                            // example, groups with 3 and 5 patients give a label showing 8 people
                            // in red. With no checked groups, the label is plain gray.
                            if (mSelectDatas.size() > 0) {
                                for (GroupListPatientData.DataBean dataBean : mSelectDatas) {
                                    cur += dataBean.getTotal();
                                }
                                if (cur > 0) {
                                    tvSend.setText("发送" + "(" + cur + "人)");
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
        } else if (requestCode == 2) {
            // The send succeeded: sending is re-enabled, listeners of RefreshArticlePageEvent are
            // told to refresh, and the screen closes.
            canClick = true;
            ToastUtils.showShort("发送成功");
            EventBus.getDefault().post(new RefreshArticlePageEvent());
            finish();
        } else if (requestCode == 3) {
            Gson gson = new Gson();
            if (result != null && !result.getResponseJson().equals("")) {
                patientCountData = gson.fromJson(result.getResponseJson(), PatientCountData.class);
                // Count arrival switches to "all patients", unless groups or single patients were
                // already chosen.
                if (choiceType == 0 || choiceType == 1) {
                    setAllChoice();
                }
            }
        }
    }

    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
        // Any failed request, whether load or send, shows the server's description and re-enables
        // sending.
        toast(result.getDesc());
        canClick = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After a return from the picker, mSelectDatasOther refers to the list returned by
        // getMassPatientSelected(), so clear() empties that list.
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
        // The body is empty, so no event, RefreshMeEvent included, changes this screen.
        if (event instanceof RefreshMeEvent) {
        }
    }

    /**
     * Guards against repeated sends. It is cleared after a send is issued and set again on resume
     * and on any success or failure response.
     */
    boolean canClick = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for any result code, a cancelled picker included. Group checks are dropped so
        // group and single selections never mix in one send.
        if (requestCode == 888) {
            //清空分组选择的
            mSelectDatas.clear();
            mSelectDatasOther = MyApplication.getInstance().getMassPatientSelected();
            if (groupListPatientData != null && groupListPatientData.getData() != null) {
                // Each group's selected flag is cleared and the adapter redrawn, so no checkbox
                // still appears checked.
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
