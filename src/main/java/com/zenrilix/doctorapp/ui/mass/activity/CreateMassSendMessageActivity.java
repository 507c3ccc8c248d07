/*
 * Runs the screen where a doctor writes one message and sends it to a chosen set of patients. The
 * recipient scope is picked in MassChoicePatientEducationActivity, which returns a scope type
 * through requestDataLauncher. The chosen groups and patients are not in that result: they are
 * read from shared state on MyApplication, and showData turns them into a comma-joined summary in
 * tv_content. The text typed in tim_message_input is kept as a draft in ACache when leaving by the
 * back button. sendMessage posts request id 1, and onSuccess for that id clears the draft and the
 * shared selections before finishing.
 */
package com.zenrilix.doctorapp.ui.mass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.patient.data.PagePatientListData;
import com.zenrilix.doctorapp.ui.mass.MassChoicePatientEducationActivity;
import com.zenrilix.doctorapp.ui.mass.data.PageHistoryMassMessageListData;
import com.zenrilix.doctorapp.ui.patienteducation.bean.GroupListPatientData;
import com.zenrilix.doctorapp.view.LinesEditView;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import sylavo.appTools.ACache;
import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群发助手->创建群发
 */
public class CreateMassSendMessageActivity extends BaseActivity {

    /**
     * ACache key for the unsent text. ll_left writes it, tv_have_draft and a successful send
     * overwrite it with "", and initData reads it back on the next launch.
     */
    public static String CAOGAO = "caogao";
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tim_message_input)
    LinesEditView tim_message_input;
    @BindView(R.id.tv_have_draft)
    TextView tvHaveDraft;
    @BindView(R.id.ll_have_draft)
    LinearLayout llHaveDraft;
    @BindView(R.id.cl_select_patient)
    ConstraintLayout cl_select_patient;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Rebuilt in showData from MyApplication's selected groups when type is 2, and not rebuilt
     * when that selection is null, so older lists are kept. groupIdList is passed to the picker
     * and sent as "ids" for scope 2.
     */
    private ArrayList<String> groupNameList;
    private ArrayList<String> groupIdList;
    private String inputText;
    private int type = 0; //0未选择,1所有患者,2自定义分组,3附加患者
    /**
     * Replaced from MyApplication on every onResume and in showData for type 3. sendMessage turns
     * each patient id into a Long for scope 3.
     */
    private List<PatientListBean.DataBean.PatientsBean> selectPatientData = new ArrayList<>();
    private String draft = "";
    /**
     * Set from the picker result. When it is true together with type 3, the scope is collapsed to
     * 1 in three places: the launcher callback, showData and sendMessage.
     */
    private boolean isAllSelect = false;

    /**
     * The content is put into the editor and the type is applied in initData, but only when the
     * content is non-empty. With empty content, the type extra is ignored.
     */
    public static Intent newIntent(Context context, String content, int type) {
        Intent intent = new Intent(context, CreateMassSendMessageActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        return intent;
    }

    public CreateMassSendMessageActivity() {

    }

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * activity is started.
     */
    private ActivityResultLauncher requestDataLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A result with no data, for example when the picker is left with back, changes nothing
        // here. tv_content is cleared before showData, so a type that writes no summary, such as
        // type 2 with no group names, leaves the field empty rather than showing the old summary.
        // Example: type 3 with isAllSelect true becomes type 1, so the screen shows the
        // all-patients label and the send carries scope 1 with no ids.
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            try {
                if (result != null && result.getData() != null) {
                    type = result.getData().getIntExtra("type", 0);
                    isAllSelect = result.getData().getBooleanExtra("isAllSelect", false);
                    if (type == 3 && isAllSelect) {
                        type = 1;
                    }
                    tv_content.setText("");
                    showData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume so that patients stored by the picker in MyApplication are
        // used by sendMessage.
        selectPatientData = MyApplication.getInstance().getMassPatientSelected();
        // 页面统计
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_CREATE_GROUP_MESSAGE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 页面统计
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_CREATE_GROUP_MESSAGE);
    }

    /**
     * Fills tv_content for the current type and then retints the send button. Example for type 2:
     * groups A (id "7") and B (id "9") give the name list [A, B], the id list ["7", "9"] and the
     * text "A,B". Any type other than 1, 2 or 3 clears both shared selections on MyApplication.
     */
    public void showData() {

        if (type == 1) {
            tv_content.setText("所有患者");
        } else if (type == 2) {
            List<GroupListPatientData.DataBean> selectGroup = MyApplication.getInstance().getSelectGroup();
            if (selectGroup != null) {
                groupNameList = new ArrayList<>();
                groupIdList = new ArrayList<>();
                for (int i = 0; i < selectGroup.size(); i++) {
                    String name = selectGroup.get(i).getName();
                    String id = selectGroup.get(i).getId();
                    groupNameList.add(name);
                    groupIdList.add(id);

                }
            }
            String content = "";

            if (!CollectionUtils.isEmpty(groupNameList)) {
                for (int i = 0; i < groupNameList.size(); i++) {
                    // The comma is added only once content is non-empty, so the first name has no
                    // leading separator.
                    content = content + (content.isEmpty() ? "" : ",") + groupNameList.get(i);
                }
                tv_content.setText(content);
            }
        } else if (type == 3) {

            if (isAllSelect) {
                type = 1;
                tv_content.setText("所有患者");
            } else {
                selectPatientData = MyApplication.getInstance().getMassPatientSelected();
                if (selectPatientData != null) {
                    String content = "";
                    for (int i = 0; i < selectPatientData.size(); i++) {
                        content = content + (content.isEmpty() ? "" : ",") + selectPatientData.get(i).getPatientName();
                    }
                    tv_content.setText(content);
                }
            }

        } else {
            // For type 0, nothing is chosen, so stale selections from an earlier visit are
            // dropped.
            MyApplication.getInstance().setSelectGroup(null);
            MyApplication.getInstance().setMassPatientSelected(null);
        }
        rightButtonState();
    }

    /**
     * Red when both the recipient summary and the message are non-empty, and gray otherwise. This
     * only changes the background: the checks that block a send are in onClick.
     */
    public void rightButtonState() {
        if (tv_content.getText().toString().length() > 0 &&
                tim_message_input.getContentText().length() > 0) {
            tv_right.setBackgroundResource(R.drawable.bg_red_round_15);
        } else {
            tv_right.setBackgroundResource(R.drawable.bg_gray_20);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_mass_send_message;
    }

    @Override
    public void initView() {
        // With empty text the button turns gray. With text it turns red only when the summary is
        // longer than one character; otherwise the background is left as it was.
        tim_message_input.setOnTextChangeListener(new LinesEditView.OnTextChangeListener() {
            @Override
            public void onTextChangeListener() {
                String patient = tv_content.getText().toString();
                if (tim_message_input.getContentText().length() < 1) {
                    tv_right.setBackgroundResource(R.drawable.bg_gray_20);
                } else {
                    if (!StringUtils.isEmpty(patient) && patient.length() > 1)
                        tv_right.setBackgroundResource(R.drawable.bg_red_round_15);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;

        switch (v.getId()) {
            case R.id.ll_right:

                // 事件统计
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CREATE_GROUP_MESSAGE, "发送");

                // The send continues only when isFastClick() returns true; a false result drops
                // this click without a toast.
                if (!DateTimeUtil.isFastClick()) {
                    return;
                }
                inputText = tim_message_input.getContentText();

                // The text is checked before the recipients, so with both missing only "请输入内容" is
                // shown.
                if (inputText.length() == 0) {
                    ToastUtils.showShort("请输入内容");
                    return;
                }

                if (tv_content.getText().toString().length() == 0) {
                    ToastUtils.showShort("请选择患者");
                    return;
                }

                sendMessage();

                break;
            case R.id.ll_left:

                // Only non-empty text is saved as the draft. With empty text, an older draft stays
                // in ACache.
                if (tim_message_input.getContentText().length() > 0) {
                    ACache.get(this).put(CAOGAO, tim_message_input.getContentText());
                }

                finish();
                break;
            case R.id.cl_select_patient:
                // Passes the current type and group ids to the picker. Its reply arrives in the
                // requestDataLauncher callback registered in onCreate.
                intent = new Intent(MassChoicePatientEducationActivity.newIntent(this, type, groupIdList));
                requestDataLauncher.launch(intent);

                break;
            case R.id.tv_have_draft:
                // Stores "" rather than removing the key, and initData treats an empty value as no
                // draft.
                ACache.get(this).put(CAOGAO, "");
                llHaveDraft.setVisibility(View.GONE);
                tim_message_input.setContentText("");
                break;
        }
    }

    @Override
    public void initData() {
        // The assignment inside the condition keeps the cached value in draft. When it is empty
        // the draft banner is hidden; otherwise the editor is prefilled and the banner stays
        // visible.
        if (com.zenrilix.doctorapp.common.util.StringUtils.isEmpty(draft = ACache.get(this).getAsString(CAOGAO))) {
            llHaveDraft.setVisibility(View.GONE);
        } else {
            tim_message_input.setContentText(draft);
        }
        // Runs after the draft step, so text passed through newIntent replaces any restored draft.
        String content = getIntent().getStringExtra("content");
        if (!com.zenrilix.doctorapp.common.util.StringUtils.isEmpty(content)) {
            tim_message_input.setContentText(content);
            type = getIntent().getIntExtra("type", 0);
            showData();
        }
    }


    @Override
    public void initListener() {
        ll_right.setOnClickListener(this);
        ll_left.setOnClickListener(this);
        cl_select_patient.setOnClickListener(this);
        tvHaveDraft.setOnClickListener(this);
    }

    /**
     * Requests the first page of 20 patients with an empty keyword as request id 2. onSuccess then
     * writes their names into tv_content.
     */
    public void getPagePatientList() {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", "");
        map.put("pageIndex", 1);
        map.put("pageSize", 20);
        post(2, URLConfig.pagePatientList, map, PagePatientListData.class);
    }


    /**
     * Builds the body with content, doctorId and scope. "ids" is added only for scope 2 (group
     * ids) or scope 3 (patient ids). The local list shadows the field, which is reached through
     * this.selectPatientData. Example: type 3 with patient ids "12" and "34" sends ids [12, 34]
     * and scope 3. Any other type shows a toast and finishes without posting.
     */
    public void sendMessage() {

        List<Long> selectPatientData = new ArrayList<Long>();
        LogUtils.d("doctorId = " + UserDao.getLoginUserId());
        Map<String, Object> map = new HashMap<>();
        map.put("content", inputText);
        map.put("doctorId", UserDao.getLoginUserId());

        if (type == 3 && isAllSelect) {
            type = 1;
        }

        switch (type) {
            case 1:

                break;
            case 2:

                map.put("ids", groupIdList);
                break;
            case 3:

                if (!CollectionUtils.isEmpty(this.selectPatientData)) {
                    for (PatientListBean.DataBean.PatientsBean dataBean : this.selectPatientData) {
                        // Long.valueOf throws NumberFormatException for a patient id that is not
                        // numeric.
                        selectPatientData.add(Long.valueOf(dataBean.getPatientId()));
                    }
                }
                map.put("ids", selectPatientData);
                break;
            default:
                ToastUtils.showShort("数据异常");
                finish();
                return;
        }
        map.put("scope", type);
        isShowDialog = true;
        post(1, URLConfig.sendMassMessage, map, PageHistoryMassMessageListData.class);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onSuccess(int requestId, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestId, result);
        Gson gson = new Gson();
        if (requestId == 1) {
            if (result.isSuccess()) {
                ToastUtils.showShort("发送成功");
                ACache.get(this).put(CAOGAO, "");
                MyApplication.instance.setSelectGroup(null);
                MyApplication.instance.setMassPatientSelected(null);
                finish();
            }

        } else if (requestId == 2) {
            if (result.getResponseJson() != null) {
                PagePatientListData pagePatientListData = gson.fromJson(result.getResponseJson(), PagePatientListData.class);
                PagePatientListData.PageDataBean data = pagePatientListData.getData();

                if (data != null && data.getRecords() != null) {

                    List<PagePatientListData.PageDataBean.PatientsBean> records = data.getRecords();
                    String content = "";
                    for (int i = 0; i < records.size(); i++) {
                        content = content + (content.isEmpty() ? "" : ",") + records.get(i).getPatientName();
                    }

                    tv_content.setText(content);
                    rightButtonState();
                }
            }
        }
    }

    @Override
    public void onFail(int requestId, Result result) {
        super.onFail(requestId, result);
    }
}
