/*
 * Lets a doctor write one message and send it in bulk to a chosen set of patients: either the
 * patients of an education plan (scope 2) or a selection from "my patients" (scope 3). onCreate
 * reads the scope from the intent's "type" extra, the plan selection from the "mSelectDatas" extra
 * and the patient selection from MyApplication, and restores any text cached under CAOGAO. Tapping
 * send posts the content and the collected ids as request 1. onSuccess then wipes the draft, opens
 * the main screen and posts a refresh event. Leaving by the back arrow or the back key caches any
 * non-empty text as the draft.
 */
package com.zenrilix.doctorapp.ui.mass;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshTabSLEvent;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.patienteducation.bean.GroupListPatientData;
import com.zenrilix.doctorapp.ui.patienteducation.bean.NomalResultData;
import com.zenrilix.doctorapp.view.LinesEditView;

import sylavo.BaseUiActivity;
import sylavo.appTools.ACache;
import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:群发消息
 */
public class MassActivity extends BaseUiActivity {

    @BindView(R.id.tv_have_draft)
    TextView tvHaveDraft;
    @BindView(R.id.ll_have_draft)
    LinearLayout llHaveDraft;
    @BindView(R.id.editview)
    LinesEditView editview;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Cache key for the unsent text; an empty string is stored there to mean there is no draft.
     */
    public static String CAOGAO = "caogao";
    private String draft = "";
    /**
     * Sent as "scope" and decides which selection list supplies the ids; any other value,
     * including the default 0 when the extra is absent, sends an empty ids list.
     */
    private int scope = 0;  //3 我的患者 2教育计划患者

    private List<GroupListPatientData.DataBean> mSelectDatas = new ArrayList<>();  // 用来获取传入教育计划的id
    private List<PatientListBean.DataBean.PatientsBean> mSelectDatasOther = new ArrayList<>();  // 用来获取传入我的患者数据的id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mass);
        ButterKnife.bind(this);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        }
        // A non-empty draft shows the banner, prefills the editor and turns the send button red;
        // otherwise the button starts grey.
        draft = ACache.get(getActivity()).getAsString(MassActivity.CAOGAO);

        scope = getIntent().getIntExtra("type", 0);
        mSelectDatasOther = MyApplication.getInstance().getMassPatientSelected();

        // Unchecked cast; if the extra is absent this is null, which sendMassData tolerates by
        // sending no plan ids.
        mSelectDatas = (List<GroupListPatientData.DataBean>) getIntent().getSerializableExtra("mSelectDatas");
        if (!StringUtils.isEmpty(draft)) {
            llHaveDraft.setVisibility(View.VISIBLE);
            editview.setContentText(draft);
            tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
        } else {
            llHaveDraft.setVisibility(View.GONE);
            tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4_99999);
        }
        // The button colour only mirrors whether there is text (red for any text, grey for none);
        // onClick still rejects empty content on its own.
        editview.setOnTextChangeListener(new LinesEditView.OnTextChangeListener() {
            @Override
            public void onTextChangeListener() {
                if (editview.getContentText().length() > 0) {
                    tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                } else {
                    tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4_99999);
                }
            }
        });

    }

    // 发送群发消息数据
    public void sendMassData(String content, int type) {
        isShowDialog = false;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("doctorId", UserDao.getLoginUserId());
        params.put("content", content);
        // Ids keep selection order; plan ids are added as they are, and patientId is parsed with
        // Long.valueOf, e.g. "1024" becomes 1024L, so a non-numeric id throws
        // NumberFormatException.
        List<Object> nums = new ArrayList<>();
        if (type == 2) {  // 教育计划
            if (mSelectDatas != null && mSelectDatas.size() > 0) {
                for (GroupListPatientData.DataBean mSelectData : mSelectDatas) {
                    nums.add(mSelectData.getId());
                }
            }
        } else if (type == 3) {  // 我的患者
            if (mSelectDatasOther != null && mSelectDatasOther.size() > 0) {
                for (PatientListBean.DataBean.PatientsBean patientData : mSelectDatasOther) {
                    nums.add(Long.valueOf(patientData.getPatientId()));
                }
            }
        }
        params.put("ids", nums);
        params.put("scope", type);
        // Request code 1 is the code that onSuccess matches to handle the reply.
        post(1, URLConfig.bulkMassSend, params, NomalResultData.class);
    }

    @OnClick({R.id.ll_left, R.id.tv_have_draft, R.id.tv_send})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Discards the saved draft by storing an empty string, then hides the banner and
            // clears the editor.
            case R.id.tv_have_draft:
                ACache.get(getActivity()).put(MassActivity.CAOGAO, "");
                llHaveDraft.setVisibility(View.GONE);
                editview.setContentText("");
                break;
            case R.id.ll_left:
                // Only non-empty text is saved, so leaving with an empty editor keeps whatever
                // draft was cached earlier.
                if (editview.getContentText().length() > 0) {
                    ACache.get(getActivity()).put(MassActivity.CAOGAO, editview.getContentText());
                }
                finish();
                break;
            case R.id.tv_send:
                // An empty message is refused with a toast and nothing is sent.
                if (editview.getContentText().length() == 0) {
                    toast("请填写内容");
                } else {
                    sendMassData(editview.getContentText(), scope);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        if (requestCode == 1) {
            Gson gson = new Gson();
            // A null or empty response body returns early, leaving the draft and this screen in
            // place.
            if (result == null || result.getResponseJson().equals("")) return;
            NomalResultData nomalResultData = gson.fromJson(result.getResponseJson(), NomalResultData.class);
            toast(nomalResultData.getMessage());
            // Once a reply is parsed, the draft is cleared, MainActivity is opened,
            // RefreshTabSLEvent is posted to EventBus subscribers and this screen is closed.
            ACache.get(getActivity()).put(MassActivity.CAOGAO, "");
            Intent it = new Intent(MassActivity.this, MainActivity.class);
            startActivity(it);
            EventBus.getDefault().post(new RefreshTabSLEvent());
            finish();
        }
    }

    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
        toast(result.getDesc());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both selection lists are emptied when the screen is destroyed; each is checked for null
        // because either source may have supplied none.
        if (mSelectDatas != null) {
            mSelectDatas.clear();
        }
        if (mSelectDatasOther != null) {
            mSelectDatasOther.clear();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Saves the draft in the same way as the back arrow; the editor can still be read after
        // super.onBackPressed.
        if (editview.getContentText().length() > 0) {
            ACache.get(getActivity()).put(MassActivity.CAOGAO, editview.getContentText());
        }
        finish();
    }

}
