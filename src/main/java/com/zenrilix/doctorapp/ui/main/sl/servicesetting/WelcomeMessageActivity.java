/*
 * Lets a doctor view, edit and save the welcome message shown to new patients. On creation it
 * fetches the stored message (request code 1), and the parsed response becomes the baseline. The
 * text-change listener, the save button and the back handling all compare the editor's text
 * against that baseline. Saving posts the text with the logged-in user's id (request code 2); its
 * response shows a toast and closes the screen. Back, from the left toolbar area or the system
 * button, closes directly when nothing changed, or asks first whether to save.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.zenrilix.common.api.OnCloseInterface;
import com.zenrilix.common.dialog.SaveTipDialog;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.ui.patienteducation.bean.NomalResultData;
import com.zenrilix.doctorapp.view.LinesEditView;
import com.zenrilix.doctorapp.view.PicShowDialog;

import sylavo.BaseUiActivity;
import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 新患者欢迎语
 */
public class WelcomeMessageActivity extends BaseUiActivity {
    @BindView(R.id.editview)
    LinesEditView editview;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_showdemo)
    TextView tvShowDemo;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    /**
     * Last parsed response of the fetch request; it stays null until that request succeeds, and
     * every comparison treats null as an empty baseline.
     */
    private NomalResultData nomalResultData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_message);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // ButterKnife.bind on the next line assigns llRight again, together with the other
        // annotated fields and the click handlers. It has to follow setContentView so the views
        // exist.
        llRight = (LinearLayout) findViewById(R.id.ll_right);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(getWindow(), Color.parseColor("#EEF0F2"));
        editview.setOnTextChangeListener(new LinesEditView.OnTextChangeListener() {
            @Override
            public void onTextChangeListener() {
                try {
                    String save = editview.getContentText();
                    String before = nomalResultData == null ? "" : nomalResultData.getData();
                    // The save area turns active only when both texts are non-empty and differ.
                    // For example, with no stored message (before is "") typing "Hi" keeps it
                    // gray. The color is only a hint, because onClick runs its own checks; any
                    // exception falls back to gray.
                    if (!TextUtils.isEmpty(save) && !TextUtils.isEmpty(before) && !save.equals(before)) {
                        llRight.setBackgroundResource(R.drawable.drug_right_bg);
                    } else {
                        llRight.setBackgroundResource(R.drawable.drug_right_bg_gray);
                    }
                } catch (Exception e) {
                    llRight.setBackgroundResource(R.drawable.drug_right_bg_gray);
                }
            }
        });
        getWelcomeMessage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_NEW_PATIENT_WELCOME_MESSAGE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_NEW_PATIENT_WELCOME_MESSAGE);
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_showdemo})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_left:
                onBack();
                break;
            case R.id.tv_showdemo:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_NEW_PATIENT_WELCOME_MESSAGE, "查看示例效果");
                PicShowDialog showDialog = new PicShowDialog(this, R.drawable.welcome_message_demo, this);
                showDialog.show();
                break;
            case R.id.ll_right:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_NEW_PATIENT_WELCOME_MESSAGE, "保存");

                // Saving is refused for empty text and for text equal to the server's copy. For
                // example, with "Hello" stored and the editor unchanged, the click shows the
                // "请编辑内容" toast and sends no request.
                String before = nomalResultData != null ? nomalResultData.getData() : "";

                if (editview.getContentText().length() == 0) {
                    toast("请填写内容");
                } else if (editview.getContentText().equals(before)) {
                    toast("请编辑内容");
                } else {
                    saveWelcomeMessage(editview.getContentText());
                }
                break;
        }
    }

    private void onBack() {
        //判断是否有过编辑
        String save = editview.getContentText();
        String before = nomalResultData != null ? nomalResultData.getData() : "";

        // Empty editor text closes without a prompt, even when a stored message exists and the
        // user has just cleared it.
        if (StringUtils.isEmpty(save)) {
            finish();
        } else {
            // With no stored message, any non-empty text counts as an edit and brings up the save
            // prompt.
            if (StringUtils.isEmpty(before)) {
                new SaveTipDialog(getActivity(), "不保存", "保存", "是否保存编辑的内容？", new OnCloseInterface() {
                    @Override
                    public void onClose(Object bean) {
                        finish();
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        //保存并返回
                        saveWelcomeMessage(editview.getContentText());
                        // finish runs right after the post is started, without waiting for its
                        // response; the what == 2 branch of onSuccess also calls finish when the
                        // response arrives.
                        finish();
                    }
                }).show();
            } else {
                if (save.equals(before)) {
                    //未编辑，直接返回
                    finish();
                } else {

                    // 保存并退出

                    new SaveTipDialog(getActivity(), "不保存", "保存", "是否保存编辑的内容？", new OnCloseInterface() {
                        @Override
                        public void onClose(Object bean) {
                            finish();
                        }

                        @Override
                        public void onSuccess(Object bean) {
                            //保存并返回
                            saveWelcomeMessage(editview.getContentText());
                            finish();
                        }
                    }).show();
                }
            }
        }
    }

    //获取新患者欢迎语
    private void getWelcomeMessage() {
        // Clears the inherited isShowDialog flag before the request; the reply reaches onSuccess
        // or onFail with what == 1.
        isShowDialog = false;
        get(1, URLConfig.getWelcomeMessage, null, NomalResultData.class);
    }

    //保存新患者欢迎语
    private void saveWelcomeMessage(String data) {
        isShowDialog = false;
        // doctorId comes from the stored login user and welcomePatient carries the raw editor
        // text; code 2 sends the reply to the saving branch of onSuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", UserDao.getLoginUserId());
        params.put("welcomePatient", data);
        post(2, URLConfig.saveWelcomeMessage, params, NomalResultData.class);
    }

    @Override
    public void onSuccess(int what, Result result) throws UnsupportedEncodingException {
        super.onSuccess(what, result);
        if (what == 1) {
            Gson gson = new Gson();
            // An empty response leaves nomalResultData unchanged, so the baseline stays null,
            // which is read as "".
            if (result != null && !result.getResponseJson().equals("")) {
                nomalResultData = gson.fromJson(result.getResponseJson(), NomalResultData.class);
                // An empty data value still becomes the baseline but leaves the editor's text
                // untouched.
                if (!StringUtils.isEmpty(nomalResultData.getData())) {
                    editview.setContentText(nomalResultData.getData());
                }
            }
        }
        if (what == 2) {
            Gson gson = new Gson();
            if (result != null && !result.getResponseJson().equals("")) {
                NomalResultData resultData = gson.fromJson(result.getResponseJson(), NomalResultData.class);
                toast(resultData.getMessage());
                finish();
            }
        }

    }

    @Override
    public void onFail(int what, Result result) {
        super.onFail(what, result);
        // Handles both request codes, so a failed fetch only shows the description and leaves the
        // baseline null.
        toast(result.getDesc());
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity closes only through the finish calls inside onBack.
        onBack();
    }
}
