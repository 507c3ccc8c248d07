/*
 * Screen for building or editing a patient group, in one of three modes chosen by the EXTRA_TYPE
 * extra: show loads an existing group's members from the server, while update and updateDataGroup
 * take members from the mass selection held by MyApplication. Members appear in a five-column
 * grid. rawData holds the ids the group started with and is mirrored in MyApplication. Back and
 * save both compare current ids against it with set operations. Requests are tagged 1 for save, 2
 * for member load and 3 for delete, so onSuccess can route each response; codes 1 and 3 post a
 * FinishSelectPatientGroupActivityEvent and close the screen.
 */
package com.zenrilix.doctorapp.patient.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.FinishSelectPatientGroupActivityEvent;
import com.zenrilix.doctorapp.patient.adapter.EditPatientGroupAdapter;
import com.zenrilix.doctorapp.patient.bean.PatientGroupListBean;
import com.zenrilix.doctorapp.patient.data.PatientGroupListData;
import com.zenrilix.doctorapp.patient.data.PatientListForGroupData;

import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class EditPatientGroupActivity extends BaseActivity {

    /**
     * Mode read from the intent in onResume. backHandle and saveListData call equals on it, so
     * both depend on onResume having run first.
     */
    private String stringExtra;
    AlertDialog noticeDia;
    /**
     * Ids of the group's members as first loaded. It is set from the server response in show mode
     * and restored from MyApplication on every resume when MyApplication holds a value.
     */
    private Long[] rawData;
    /**
     * Last intent handled by onResume. An identity comparison tells a new intent (first launch or
     * onNewIntent) from a plain return to the screen, so the member fetch and the name fill happen
     * once per intent.
     */
    private Intent loadedIntent;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_patient_group_edit;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    public static class MyGridLayoutManager extends GridLayoutManager {

        public MyGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
            int heightSpec;
            // An AT_MOST spec of 900 lets the grid measure shorter when its children need less,
            // but never taller than 900 pixels. The width spec passes through unchanged.
            heightSpec = View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST);
            super.setMeasuredDimension(childrenBounds, wSpec, heightSpec);
        }
    }

    /**
     * Values for EXTRA_TYPE. Update saves only the name and the added ids, with no groupId. The
     * other two modes send the groupId, when a bean is present, together with the member
     * differences.
     */
    public static final String EXTRA_TYPE_SHOW = "showData";
    public static final String EXTRA_TYPE_UPDATE = "updateData";
    public static final String EXTRA_TYPE_UPDATE_GROUP = "updateDataGroup";

    private static String EXTRA_TYPE = "EXTRA_TYPE";
    private static String EXTRA_PATIENT_INFO = "EXTRA_PATIENT_INFO";

    @BindView(R.id.rv_patient_group_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.et_patient_group_name)
    EditText et_patient_group_name;
    @BindView(R.id.tv_group_delete)
    TextView tv_group_delete;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Members fetched in show mode, rebuilt in onSuccess for request 2 and handed to the adapter.
     * backHandle and saveListData read current ids from it.
     */
    private List<PatientListBean.DataBean.PatientsBean> mData;

    private PatientGroupListBean patientGroupListBean;

    private EditPatientGroupAdapter mAdapter;

    AlertDialog.Builder mNoticeDia;

    /**
     * Mass selection taken from MyApplication in both update modes. saveListData removes
     * placeholder entries from it in place before collecting ids.
     */
    private List<PatientListBean.DataBean.PatientsBean> patientSelected;

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the intent is built on the application context,
     * which cannot start an activity without a task.
     */
    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context.getApplicationContext(), EditPatientGroupActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The bean travels as a Serializable extra and is read back with getSerializableExtra in
     * onResume, show mode only.
     */
    public static Intent newIntent(Context context, String type, PatientGroupListBean bean) {
        Intent intent = new Intent(context.getApplicationContext(), EditPatientGroupActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_PATIENT_INFO, bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same unsaved-changes check as the left header button.
        backHandle();
    }

    @Override
    public void initView() {
        EditPatientGroupActivity.MyGridLayoutManager gridLayoutManager =
                new EditPatientGroupActivity.MyGridLayoutManager(this, 5);
        recyclerView.setLayoutManager(gridLayoutManager);

        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHandle();
            }
        });
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_EDIT_GROUP,"保存");
                saveListData();
            }
        });
        tv_group_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_EDIT_GROUP,"删除分组");
                deleteGroup();
            }
        });

        et_patient_group_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // This only switches the save button between red and gray. saveListData checks for
                // an empty name again itself.
                if (et_patient_group_name.getText().length()>0) {
                    ll_right.setBackgroundResource(R.drawable.shape_red_radius_bg);
                } else {
                    ll_right.setBackgroundResource(R.drawable.bg_gray_20);
                }
            }
        });
    }

    /**
     * Closes at once when the name is unchanged and no member ids differ from rawData. Otherwise
     * it shows a dialog whose left button discards and finishes, and whose right button saves,
     * which finishes only on success. Example: rawData {1,2,3} and current members {1,2} give the
     * difference {3}, so the dialog appears.
     */
    public void backHandle() {
        String groupName = et_patient_group_name.getText().toString();
        // Without a bean the old name is empty, so an empty name field with no member changes
        // closes directly.
        String oldGroupName = "";
        if (patientGroupListBean != null) {
            oldGroupName = patientGroupListBean.getName();
        }

        // In update mode ids stays null, so only a name change can raise the dialog.
        Long[] ids = null;
        if (stringExtra.equals(EXTRA_TYPE_SHOW)) {
            if (mData != null) {
                ids = new Long[mData.size()];
                for (int i = 0; i < mData.size(); i++) {
                    ids[i] = mData.get(i).getPatientId();
                }
                ids = getSymmetricDifference(ids, rawData);
            }
        } else if (stringExtra.equals(EXTRA_TYPE_UPDATE_GROUP)) {
            if (patientSelected != null && rawData != null) {
                ids = new Long[patientSelected.size()];
                for (int i = 0; i < patientSelected.size(); i++) {
                    ids[i] = patientSelected.get(i).getPatientId();
                }
                ids = getSymmetricDifference(ids, rawData);
            }
        }

        if (groupName.equals(oldGroupName) && (ids == null || ids.length <= 0)) {
            finish();
        } else {
            try {
                // The builder is reused, but a fresh view is inflated each time, so the listeners
                // attach to the buttons of the dialog being shown.
                if (mNoticeDia == null) mNoticeDia = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_save, null);
                mNoticeDia.setView(view);
                noticeDia = mNoticeDia.show();

                TextView tv_left = view.findViewById(R.id.tv_close);
                TextView tv_right = view.findViewById(R.id.tv_call);

                tv_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeDia.dismiss();
                        finish();
                    }
                });

                tv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveListData();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent gives onResume a different intent object from loadedIntent, which
        // makes it treat the next resume as a first load.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_EDIT_GROUP);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_EDIT_GROUP);
        boolean firstLoad = getIntent() != loadedIntent;
        loadedIntent = getIntent();
        // Restoring from MyApplication keeps the ids stored by an earlier member fetch.
        if (MyApplication.instance.getRawData() != null) {
            rawData = MyApplication.instance.getRawData();
        }
        stringExtra = getIntent().getStringExtra(EXTRA_TYPE);
        LogUtils.d("stringExtra = " + stringExtra);
        if (!StringUtils.isEmpty(stringExtra) && stringExtra.equals(EXTRA_TYPE_SHOW)) {
            tv_group_delete.setVisibility(View.VISIBLE);
            tv_title.setText("编辑分组");
            try {
                patientGroupListBean = (PatientGroupListBean) getIntent().getSerializableExtra(EXTRA_PATIENT_INFO);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fetching only once per intent keeps local edits to mData when the user returns from
            // another screen.
            if (firstLoad) getPatientForGroup();
        } else if (!StringUtils.isEmpty(stringExtra) && stringExtra.equals(EXTRA_TYPE_UPDATE)) {
            tv_group_delete.setVisibility(View.GONE);
            tv_title.setText("选择患者");
            // Both update modes rebuild the adapter on every resume from the current mass
            // selection.
            patientSelected = MyApplication.instance.getMassPatientSelected();
            mAdapter = new EditPatientGroupAdapter(patientSelected, this, stringExtra);
            recyclerView.setAdapter(mAdapter);
        }else if (!StringUtils.isEmpty(stringExtra) && stringExtra.equals(EXTRA_TYPE_UPDATE_GROUP)) {
            tv_group_delete.setVisibility(View.VISIBLE);
            tv_title.setText("编辑分组");
            patientSelected = MyApplication.instance.getMassPatientSelected();
            mAdapter = new EditPatientGroupAdapter(patientSelected, this, stringExtra);
            recyclerView.setAdapter(mAdapter);
        }
        // The name is filled only on first load, so text typed before a pause is not overwritten.
        // Only show mode sets the bean here.
        if (firstLoad && patientGroupListBean != null) {
            et_patient_group_name.setText(patientGroupListBean.getName());
        }
    }

    public void getPatientForGroup() {
        Map<String, Object> param = new HashMap<>();
        if (patientGroupListBean != null) {
            LogUtils.d("groupId = " + patientGroupListBean.getId());
            param.put("groupId", patientGroupListBean.getId());
        }
        // Request code 2. Without a bean, no groupId is sent.
        post(2, URLConfig.patientListForGroup, param, PatientListForGroupData.class);
    }

    public void deleteGroup() {
        Map<String, Object> param = new HashMap<>();
        if (patientGroupListBean != null) {
            param.put("groupId", patientGroupListBean.getId());
        }
        // Request code 3. On success the screen closes, as it does after a save.
        post(3, URLConfig.deletePatientGroup, param, PatientGroupListData.class);
    }

    public void saveListData() {
        // An empty name stops the save with a toast, before any request is built.
        if (StringUtils.isEmpty(et_patient_group_name.getText().toString())) {
            ToastUtils.showShort("分组名称为空");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        if (stringExtra.equals(EXTRA_TYPE_UPDATE)) {
            // Update mode sends every selected id as a primitive long array under addPatientIds.
            long[] patientIds = new long[patientSelected.size()];
            for (int i = 0; i < patientSelected.size(); i++) {
                long patientId = patientSelected.get(i).getPatientId();
                LogUtils.d("patientId = " + patientId);
                patientIds[i] = patientId;
            }
            param.put("addPatientIds", patientIds);
        } else if (stringExtra.equals(EXTRA_TYPE_SHOW)) {
            if (patientGroupListBean != null) {
                param.put("groupId", patientGroupListBean.getId());
            }
            if (mData != null) {
                // The 移除 scan runs only after an entry named 添加 has been found and removed. The
                // entries left afterwards supply the ids.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getPatientName().equals("添加")) {
                        mData.remove(i);
                        for (int j = 0; j < mData.size(); j++) {
                            if (mData.get(j).getPatientName().equals("移除")) {
                                mData.remove(j);
                            }
                        }
                    }
                }

                Long[] ids = new Long[mData.size()];
                for (int i = 0; i < mData.size(); i++) {
                    ids[i] = mData.get(i).getPatientId();
                }
                // Show mode only removes members. Example: rawData {1,2,3} and current {1,3} give
                // deletedPatientIds {2}.
                ids = getSymmetricDifference(ids, rawData);
                if (ids.length > 0) {
                    param.put("deletedPatientIds", ids);
                }
            }
        } else if (stringExtra.equals(EXTRA_TYPE_UPDATE_GROUP)) {
            if (patientGroupListBean != null) {
                param.put("groupId", patientGroupListBean.getId());
            }
            if (patientSelected != null) {
                for (int i = 0; i < patientSelected.size(); i++) {
                    if (patientSelected.get(i).getPatientName().equals("添加")) {
                        patientSelected.remove(i);
                        for (int j = 0; j < patientSelected.size(); j++) {
                            if (patientSelected.get(j).getPatientName().equals("移除")) {
                                patientSelected.remove(j);
                            }
                        }
                    }
                }
                Long[] ids = new Long[patientSelected.size()];
                for (int i = 0; i < patientSelected.size(); i++) {
                    ids[i] = patientSelected.get(i).getPatientId();
                }
                // Because the union contains both arrays, each symmetric difference reduces to a
                // one-way difference. Example: raw {1,2} and current {2,3} give union {1,2,3},
                // added {3} and deleted {1}.
                if(rawData!=null){
                    //原始数据和现有数据合集
                    Long[] rawDataBing = getUnion(ids, rawData);
                    //新增的数据 -- 合集和原始数据的差集
                    Long[] addPatientIds = getSymmetricDifference(rawDataBing,rawData);
                    //删除的数据 -- 合集和现有数据的差集
                    Long[] deletedPatientIds = getSymmetricDifference(rawDataBing,ids);
                    if (addPatientIds.length > 0) {
                        param.put("addPatientIds", addPatientIds);
                    }
                    if (deletedPatientIds.length > 0) {
                        param.put("deletedPatientIds", deletedPatientIds);
                    }
                }
            }
        }
        // The name is sent in every mode, and request code 1 marks the save for onSuccess.
        param.put("groupName", et_patient_group_name.getText().toString());
        post(1, URLConfig.updateGroupList, param, PatientGroupListData.class);
    }

    /**
     * 获取两个数组的对称差集
     * @param arrA
     * @param arrB
     * @return arrC : Long[]
     */
    private static Long[] getSymmetricDifference(Long[] arrA, Long[] arrB) {
        // Builds a set from the longer array (arrB when lengths are equal), then toggles each
        // element of the shorter one: present ids are removed and absent ids are added. Example: A
        // {1,2,3} and B {2,4} start as {1,2,3}; 2 is removed and 4 is added, giving {1,3,4}. The
        // result follows HashSet order, not input order.
        Set<Long> difference = new HashSet<>(Arrays.asList(arrA.length > arrB.length ? arrA : arrB));
        for (Long n : arrA.length > arrB.length ? arrB : arrA) {
            if (difference.contains(n)) {
                difference.remove(n);
            } else {
                difference.add(n);
            }
        }
        return difference.toArray(new Long[0]);
    }

    /**
     * 获取两个数组的并集
     * @param arr1
     * @param arr2
     * @return arrC : Long[]
     */
    private static Long[] getUnion(Long[] arr1, Long[] arr2) {
        // Duplicates collapse and input order is lost, since both arrays pass through a HashSet.
        Set<Long> co = new HashSet<>(Arrays.asList(arr1));
        Set<Long> tempArr2 = new HashSet<>(Arrays.asList(arr2));
        co.addAll(tempArr2);
        return co.toArray(new Long[0]);
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        // Save and delete both post the finish event, then close this screen.
        if (requestCode == 1 || requestCode == 3) {
            EventBus.getDefault().post(new FinishSelectPatientGroupActivityEvent());
            finish();
        } else if (requestCode == 2) {
            Gson gson = new Gson();
            String responseJson = result.getResponseJson();
            if (responseJson != null) {
                // rawData is reset to empty before parsing, so a response without a data list
                // leaves the group with no original members.
                mData = new ArrayList<>();
                mData.clear();
                rawData = new Long[0];
                PatientListForGroupData patientListForGroupData = gson.fromJson(responseJson, PatientListForGroupData.class);
                if (patientListForGroupData != null && patientListForGroupData.getData() != null) {
                    List<PatientListForGroupData.PatientsBean> data = patientListForGroupData.getData();
                    // rawData stores the server's ids in the same order as mData. When the
                    // response has no data list, an empty rawData is stored.
                    rawData = new Long[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        PatientListForGroupData.PatientsBean patientsBean = data.get(i);
                        // Each server item is copied into the patient bean type the adapter takes,
                        // keeping only name, id and head portrait.
                        PatientListBean.DataBean.PatientsBean tempPatientsBean = new PatientListBean.DataBean.PatientsBean();
                        tempPatientsBean.setPatientName(patientsBean.getPatientName());
                        tempPatientsBean.setPatientId(patientsBean.getPatientId());
                        tempPatientsBean.setHeadPortrait(patientsBean.getHeadPortrait());
                        mData.add(tempPatientsBean);
                        rawData[i] = patientsBean.getPatientId();
                    }
                }
                // Stored app-wide so that a later onResume restores the same original ids.
                MyApplication.instance.setRawData(rawData);
                LogUtils.d("长度 ==" + mData.size());
                // A new adapter is built on the fresh list, rather than the old one being
                // refreshed.
                mAdapter = new EditPatientGroupAdapter(mData, this, stringExtra);
                LogUtils.d("长度2 ==" + mData.size());
                recyclerView.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
        LogUtils.d("onFail");
        // The server's description is shown only when a result object is present.
        if (result != null) ToastUtils.showShort(result.getDesc());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
