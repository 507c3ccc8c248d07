/*
 * Lets the user choose who a patient-education mass message goes to: all patients, one or more
 * patient groups, or individual patients picked on a separate screen. The choice goes back to the
 * caller as the activity result. Each resume reloads the group list, restores the previously
 * selected groups from MyApplication and re-applies the choice type held in the current intent.
 * Clicks set choiceType, and choiceType() then updates the check marks, the expandable group list
 * and the send button. Server replies reach onSuccess under action id 1 (group list) or 3 (patient
 * count); group ticks live in mSelectGroupData and are mirrored to MyApplication after every
 * change.
 */
package com.zenrilix.doctorapp.ui.mass;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshMeEvent;
import com.zenrilix.doctorapp.ui.mass.patientlist.MassPatientEducationPatientListActivity;
import com.zenrilix.doctorapp.ui.patienteducation.adapter.GroupListAdapter;
import com.zenrilix.doctorapp.ui.patienteducation.bean.GroupListPatientData;
import com.zenrilix.doctorapp.ui.patienteducation.bean.PatientCountData;

import sylavo.BaseUiActivity;
import sylavo.appTools.ListenerHelper;
import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 患者教育----选择发送对象
 */
public class MassChoicePatientEducationActivity extends BaseUiActivity {


    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll)
    LinearLayout ll;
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
     * Last parsed group-list reply; its data list is shared by the adapter and the item-click
     * callback built in onSuccess.
     */
    private GroupListPatientData groupListPatientData;
    private GroupListAdapter groupListAdapter;
    /**
     * True while the group list is collapsed; changeShow flips it each time it expands or
     * collapses the list.
     */
    private boolean isOpen = true;
    private PatientCountData patientCountData;
    /**
     * Groups currently ticked; replaced on every resume with the list held by MyApplication, and
     * written back after each tick change and on confirm.
     */
    private List<GroupListPatientData.DataBean>  mSelectGroupData=new ArrayList<>();
    /**
     * Filled from MyApplication when the individual-patient screen returns without confirming.
     */
    private List<PatientListBean.DataBean.PatientsBean>  mSelectSinglePatient=new ArrayList<>();
    /**
     * choiceType() also writes this value into the current intent, so the next onResume restores
     * the same mode.
     */
    private int choiceType = 0;//0 请选择 1全部 2分组 3个人
    /**
     * Read from the launching intent on each resume.
     */
    private ArrayList<String> groupIdList;

    /**
     * The extra keys "type" and "groupIdList" must match the keys onResume reads back.
     */
    public static Intent newIntent(Context context, int choiceType,ArrayList<String> groupIdList) {
        Intent intent = new Intent(context, MassChoicePatientEducationActivity.class);
        intent.putExtra("type", choiceType);
        intent.putExtra("groupIdList",groupIdList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_patienteducation_mass);
        ButterKnife.bind(this);
        initToolBar("选择患者");
        // On API 21 and above, content is laid out under a white status bar drawn by the app.
        if (Build.VERSION.SDK_INT >= 21) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);

        }
        // Every listed view routes its clicks to onClick below.
        ListenerHelper.bindOnCLickListener(this, ll_choice_group, llAll, llSingle, llLeft, tvSend, tvChoiceAll, tvChoiceSingle, tvChoiceGroup);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes onResume read "type" and "groupIdList" from the newest
        // launch, not the one that created the activity.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_GROUP_MESSAGE_SELECT_PATIENT);
        // The group list is requested on every resume, so ticks and totals follow the latest
        // server data.
        getListData();
        // The selection is restored here so that the group-list reply handled in onSuccess can
        // pre-tick the matching groups.
        mSelectGroupData = MyApplication.instance.getSelectGroup();
        try {
            // Defaults to 0, the "please choose" mode, when the extra is missing.
            choiceType = getIntent().getIntExtra("type", 0);
            groupIdList = getIntent().getStringArrayListExtra("groupIdList");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Re-applies the mode; for mode 2 this requests the group list a second time.
        choiceType();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_GROUP_MESSAGE_SELECT_PATIENT);
    }

    @Override
    public void onBackPressed() {
        // Closes without calling setResult on this path.
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_send:
            case R.id.ll_right:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_GROUP_MESSAGE_SELECT_PATIENT, "确认");
                // Modes 1 and 3 return only the type. In mode 0 no branch matches, so confirming
                // leaves the screen open.
                if (choiceType == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("type", choiceType);
                    setResult(RESULT_OK, intent);
                    finish();
                }else if (choiceType == 2) {
                    // Group mode needs at least one ticked group; otherwise it shows a toast and
                    // stays.
                    if (CollectionUtils.isEmpty(mSelectGroupData)){
                        toast("请选择患者");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("type", choiceType);
                    // The two lists run in parallel, index by index. For example, groups A (id 5)
                    // and B (id 9) give ["A","B"] and ["5","9"].
                    ArrayList<String> ArrayList = new ArrayList<String>();
                    ArrayList<String> ArrayList1 = new ArrayList<String>();
                    for (int i = 0; i < mSelectGroupData.size(); i++) {
                        String name = mSelectGroupData.get(i).getName();
                        String groupId = mSelectGroupData.get(i).getId();
                        ArrayList.add(name);
                        ArrayList1.add(groupId);
                    }
                    // Saving the selection lets the screen re-tick these groups when it is opened
                    // again.
                    MyApplication.getInstance().setSelectGroup(mSelectGroupData);
                    intent.putExtra("groupName",ArrayList);
                    intent.putExtra("groupId",ArrayList1);
                    setResult(RESULT_OK, intent);
                    finish();

                } else if (choiceType == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("type", choiceType);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.ll_all:
            case R.id.tv_choice_all:
                choiceType = 1;
                choiceType();
                break;
            case R.id.ll_choice_group:
            case R.id.tv_choice_group:
                // Group mode resets the button to gray until setGroupCont recolors it from the
                // ticked groups.
                tvSend.setText("确认");
                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                choiceType = 2;
                choiceType();
                break;
            case R.id.ll_single:
            case R.id.tv_choice_single:
                choiceType =3;
                tvSend.setText("确认");
                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                choiceType();
                // Opens the patient picker under request code 777; its reply is handled in
                // onActivityResult.
                startActivityForResult(new Intent(this, MassPatientEducationPatientListActivity.class),777);
                break;
        }
    }

    //筛选
    public void choiceType() {
        // onResume reads "type" from getIntent(), so storing it here keeps the mode across pause
        // and resume.
        getIntent().putExtra("type", choiceType);
        // This runs before the switch, so the group list collapses whenever the mode is not 2.
        changeShow();
        switch (choiceType) {
            case 0://x请选择
                break;
            case 1://1全部:
                ivChoiceGroupLeftSingle.setVisibility(View.INVISIBLE);
                ivChoiceGroupLeftAll.setVisibility(View.VISIBLE);
                ivChoiceGroupLeft.setVisibility(View.INVISIBLE);
                // The total patient count is shown on the send button when the action-3 reply
                // arrives.
                patientCount();
                break;
            case 2://2分组
                ivChoiceGroupLeftSingle.setVisibility(View.INVISIBLE);
                ivChoiceGroupLeftAll.setVisibility(View.INVISIBLE);
                ivChoiceGroupLeft.setVisibility(View.VISIBLE);
                getListData();
                break;
                case 3://3个人
                ivChoiceGroupLeftSingle.setVisibility(View.VISIBLE);
                ivChoiceGroupLeftAll.setVisibility(View.INVISIBLE);
                ivChoiceGroupLeft.setVisibility(View.INVISIBLE);
                break;
        }
    }

    //展开或缩放
    public void changeShow() {
        // In mode 2 a collapsed list expands; any other case collapses it. Example: isOpen true
        // and mode 2 makes the list visible and sets isOpen to false; tapping the group row again
        // collapses it and sets isOpen back to true.
        if (choiceType==2&&isOpen) {
            isOpen = false;
            recyclerview.setVisibility(View.VISIBLE);
            ivChoiceGroupRight.setBackgroundResource(R.drawable.icon_down);
        } else {
            isOpen = true;
            recyclerview.setVisibility(View.GONE);
            ivChoiceGroupRight.setBackgroundResource(R.drawable.icon_right);
        }
    }

    public void getListData() {
        isShowDialog=false;
        HashMap<String, Object> map = new HashMap<>();
        // Action id 1 routes the reply to the group-list branch of onSuccess; the empty map sends
        // no parameters.
        post(1, URLConfig.groupList, map, GroupListPatientData.class);
    }

    public void patientCount() {
        isShowDialog=false;
        HashMap<String, Object> map = new HashMap<>();
        // Action id 3 routes the reply to the patient-count branch of onSuccess.
        post(3, URLConfig.patientCount, map, PatientCountData.class);
    }

    @Override
    public void onSuccess(int actionId, Result result) throws UnsupportedEncodingException {
        super.onSuccess(actionId, result);
        Gson gson = new Gson();
        if (actionId == 1) {
            // An empty reply body is ignored, so the existing adapter stays in place.
            if (result != null && !result.getResponseJson().equals("")) {
                groupListPatientData = gson.fromJson(result.getResponseJson(), GroupListPatientData.class);
                if (groupListPatientData != null &&  groupListPatientData.getData() != null) {
                    final List<GroupListPatientData.DataBean> list = groupListPatientData.getData();
                    // Groups that are not editable are removed, and i-- re-examines the element
                    // that shifted into slot i. For [A not editable, B], A is removed at 0, i goes
                    // to -1 and then 0, so B is still checked.
                    for (int i = 0; i <  list.size(); i++) {
                        String groupId = list.get(i).getId();
                        if (!list.get(i).isEnableEdit()){
                            list.remove(i);
                            i--;
                            continue;
                        }
                        // Groups are matched by id because the saved selection holds objects from
                        // earlier replies.
                        if (!CollectionUtils.isEmpty(mSelectGroupData)){
                            for (int q = 0; q < mSelectGroupData.size(); q++) {
                                if (groupId.equals(mSelectGroupData.get(q).getId())){
                                    list.get(i).setSelect(true);
                                }
                            }
                        }
                    }
                    recyclerview.setLayoutManager(new LinearLayoutManager(this));
                    // The adapter is built for every response, so it holds the same list that the
                    // callback below indexes into.
                    groupListAdapter = new GroupListAdapter(list, this);
                    recyclerview.setAdapter(groupListAdapter);
                    // Colors the send button from the restored selection before any tick changes.
                    setGroupCont();
                    groupListAdapter.setOnItemClickListener(new GroupListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(String group, int postion, boolean isSelect) {
                            // An empty selection is replaced with a fresh list, so adding never
                            // runs on a null list.
                            if (CollectionUtils.isEmpty(mSelectGroupData)) {
                                mSelectGroupData = new ArrayList<>();
                            }
                            if (isSelect) {
                                // A group is added only if its id is not already present, so the
                                // same group is never stored twice.
                                boolean isCheck = false;
                                for (int q = 0; q < mSelectGroupData.size(); q++) {
                                    if (mSelectGroupData.get(q).getId().equals(list.get(postion).getId())) {
                                        isCheck = true;
                                    }
                                }
                                if (!isCheck) {
                                    mSelectGroupData.add(list.get(postion));
                                }
                            } else {
                                // Removal matches by id, not by object, for the same reason as the
                                // pre-tick loop.
                                for (int q = 0; q < mSelectGroupData.size(); q++) {
                                    GroupListPatientData.DataBean dataBean =list.get(postion);
                                    if (mSelectGroupData.get(q).getId().equals(dataBean.getId())) {
                                        mSelectGroupData.remove(q);
                                    }
                                }
                            }
                            setGroupCont();
                            // The application-held copy is kept in step with each tick change.
                            MyApplication.instance.setSelectGroup(mSelectGroupData);
                        }
                    });
                }
            }
        } else if (actionId == 3) {

            if (result != null &&  !result.getResponseJson().equals("")) {
                patientCountData = gson.fromJson(result.getResponseJson(), PatientCountData.class);
                if (patientCountData != null && patientCountData.getData() != null) {
                    // A count above zero gives a red button that shows the count; for example, 12
                    // gives "确认(12人)". A count of zero gives a plain gray button.
                    if (  patientCountData.getData().getPatientCount()>0){
                        tvSend.setText("确认"+"("+ patientCountData.getData().getPatientCount()+"人)");
                        tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                    }else {
                        tvSend.setText("确认");
                        tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                    }

                }
            }
        }
    }

    @Override
    public void onFail(int actionId, Result result) {
        super.onFail(actionId, result);
    }

    /**
     * Sums getTotal over the ticked groups. The button turns red when the sum is above zero and
     * gray otherwise, including when nothing is ticked; the text is always "确认". Example: totals 0
     * and 3 sum to 3, giving red.
     */
    public void setGroupCont() {
        if (!CollectionUtils.isEmpty(mSelectGroupData)){
            int patientTotal=0;
            for (GroupListPatientData.DataBean dataBean:mSelectGroupData){
                patientTotal+=dataBean.getTotal();
            }
            if (patientTotal>0){
                tvSend.setText("确认");
                tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
            }else {
                tvSend.setText("确认");
                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
            }
        }else {
            tvSend.setText("确认");
            tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof RefreshMeEvent) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 777 replies with data are handled. On confirm, isAllSelect and type 3 are
        // passed back under result code 777, not RESULT_OK, so callers must check for 777;
        // otherwise the picked patients are read from MyApplication and the screen stays open.
        if (requestCode ==777&&data!=null){
            boolean isConfirm=data.getBooleanExtra("isConfirm" ,false);
            boolean isAllSelect=data.getBooleanExtra("isAllSelect" ,false);
            if (isConfirm){
                Intent intent = new Intent();
                intent.putExtra("isAllSelect", isAllSelect);
                intent.putExtra("isConfirm", true);
                intent.putExtra("type", 3);
                setResult(777, intent);
                finish();
            }else {
                mSelectSinglePatient=MyApplication.getInstance().getMassPatientSelected();
            }
         }

    }
}
