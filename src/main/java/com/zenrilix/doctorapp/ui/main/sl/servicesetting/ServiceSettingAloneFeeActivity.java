/*
 * Lets a doctor set one inquiry fee for a chosen set of patients, separate from the default fee.
 * onCreate reads the intent extras, prefills the fee field and asks the server for the allowed
 * price range (request code 2). The range reply fills in the rules text and raises a prefilled fee
 * that is below the minimum up to that minimum. Saving posts the fee with a patient ID list
 * (request code 1). A successful save posts a FeeFinishEvent on EventBus and closes the screen.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.FeeFinishEvent;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.bean.DefaultData;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.bean.InquData;

import sylavo.BaseUiActivity;
import sylavo.appTools.ListenerHelper;
import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ServiceSettingAloneFeeActivity extends BaseUiActivity implements TextWatcher {
    @BindView(R.id.nav_left_text)
    TextView navLeftText;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.nav_right_text_button)
    TextView navRightTextButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.ll_tw)
    LinearLayout llTw;
    @BindView(R.id.tv_send)
    TextView tv_send;
    DefaultData defaultData;


    /**
     * Patient IDs sent as patientIdList. onCreate first takes the application-wide list, then
     * replaces it with a one-element list holding patientId when a serviceOrderFee extra was
     * passed.
     */
    List paramsList = new ArrayList();
    /**
     * Read from the "allPatient" extra, but setServiceDefaultFee recomputes it from count and the
     * list size before each save.
     */
    boolean allPatient;
    private String serviceOrderFee = "";
    private String patientId = "";


    /**
     * Patient count from the "count" extra, defaulting to 0. newIntent does not supply it, so
     * screens opened that way compare 0 against the list size.
     */
    private int count = 0;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_wz_alone_fee);

        initToolBar(InquiryCopyUtil.doctorText("单独设置图文问诊费", "单独设置图文咨询费"));

        // Views are bound only after setContentView, and every later use of et, llRight and
        // tvContent depends on this binding having run.
        ButterKnife.bind(this);

        ListenerHelper.bindOnCLickListener(this, llRight, llLeft);
        et.addTextChangedListener(this);
        KeyboardUtils.showSoftInput(et);
        paramsList = MyApplication.getInstance().getParamsList();

        allPatient = getIntent().getBooleanExtra("allPatient", false);
        serviceOrderFee = getIntent().getStringExtra("serviceOrderFee");
        count = getIntent().getIntExtra("count", 0);
        patientId = getIntent().getStringExtra("patientId");


        // A passed-in fee means a single patient is being edited, so the shared patient list is
        // dropped in favour of just patientId.
        if (!StringUtils.isEmpty(serviceOrderFee)) {
            et.setText(serviceOrderFee);
            paramsList = new ArrayList();
            paramsList.add(patientId);

        }
        et.setSelection(et.getText().toString().length());
        // The field set above may be overwritten when the range reply arrives in onSuccess.
        getInquiryFeeRange();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the same analytics page that onPause ends, so each visible period is recorded
        // once.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_BATCH_PRICE_ADJUSTMENT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_BATCH_PRICE_ADJUSTMENT);
    }
    /**
     * 查询问诊费调价范围
     */
    public void getInquiryFeeRange() {
        // Request code 2 sends the reply to the range branch of onSuccess.
        HashMap<String, Object> params = new HashMap<>();
        get(2, URLConfig.inquiryFeeRange, params, InquData.class);
    }

    /**
     * Supplies only the fee and the patient ID, so count stays 0 and onCreate narrows the list to
     * that patient. FLAG_ACTIVITY_NEW_TASK allows starting it from a context that is not an
     * activity.
     */
    public static Intent newIntent(Context context, String serviceOrderFee, String patientId) {
        Intent intent = new Intent(context, ServiceSettingAloneFeeActivity.class);
        intent.putExtra("serviceOrderFee", serviceOrderFee);
        intent.putExtra("patientId", patientId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 设置单独
     */
    public void setServiceDefaultFee(String serviceOrderFeet) {
        // Clears the base class flag isShowDialog before the post.
        isShowDialog = false;
        Map<String, Object> params = new HashMap<>();
        params.put("inquiryFee", serviceOrderFeet);
        // allPatient is 1 exactly when count equals the list size. For example, count 5 with 5 IDs
        // sends 1, and the newIntent path (count 0, one ID) sends 0. An empty list with count 0
        // also sends 1. Both branches send the same list.
        if (count == paramsList.size()) {
            allPatient = true;
        } else {
            allPatient = false;
        }
        if (allPatient) {
            params.put("allPatient", 1);
            params.put("patientIdList", paramsList);
        } else {
            params.put("allPatient", 0);
            params.put("patientIdList", paramsList);
        }
        // Request code 1 sends the reply to the save branch of onSuccess.
        post(1, URLConfig.specificInquiryFeeAdjust, params, DefaultData.class);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // The save click is logged before the empty check, so rejected attempts are
                // counted as well.
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_BATCH_PRICE_ADJUSTMENT, "保存");
                // This tests the raw text, untrimmed. The fee is sent as typed and is not parsed
                // here.
                if (!StringUtils.isEmpty(et.getText().toString())) {
                    setServiceDefaultFee(et.getText().toString());
                } else {
                    toast("价格不能为空");
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        Gson gson = new Gson();

        if (requestCode == 1) {
            // The screen closes only when the reply parses and carries a data object. Otherwise it
            // stays open with no message.
            if (result != null && !result.getResponseJson().equals("")) {
                defaultData = gson.fromJson(result.getResponseJson(), DefaultData.class);
                if (defaultData != null && defaultData.getData() != null) {
                    LogUtils.d("defaultData = " + defaultData);
                    toast(defaultData.getMessage());
                    // Lets other screens that subscribe to FeeFinishEvent react to the change
                    // before this one finishes.
                    EventBus.getDefault().post(new FeeFinishEvent());
                    finish();
                }
            }
        } else if (requestCode == 2) {
            if (result != null && !result.getResponseJson().isEmpty()) {

                InquData inquData = gson.fromJson(result.getResponseJson(), InquData.class);
                LogUtils.d("inquData = " + inquData);
                if (inquData != null && inquData.getData() != null) {

                    // InquiryCopyUtil.doctorText picks one of two wordings. Both embed the range;
                    // with min 10 and max 500 the first rule reads "价格限制在10-500之间".
                    tvContent.setText(InquiryCopyUtil.doctorText("1. 价格限制在" + inquData.getData().getMinPrice() + "-" + inquData.getData().getMaxPrice() + "之间；\n" +
                                    "2. 价格修改后，将在患者下一次问诊时生效；\n" +
                                    "3. 默认问诊费对已单独调价的患者不生效。",
                            "1. 价格限制在" + inquData.getData().getMinPrice() + "-" + inquData.getData().getMaxPrice() + "之间；\n" +
                                    "2. 价格修改后，将在患者下一次咨询时生效；\n" +
                                    "3. 默认咨询费对已单独调价的患者不生效。"));
                    try {
                        // Only the lower bound is enforced: fee "5" with min 10 shows 10, while
                        // "20" stays. Text that does not parse as an int throws
                        // NumberFormatException. It is caught, so the field keeps the text from
                        // onCreate and the selection line is skipped.
                        if (!StringUtils.isEmpty(serviceOrderFee)) {
                            if (Integer.valueOf(serviceOrderFee) < inquData.getData().getMinPrice()) {
                                et.setText(String.valueOf(inquData.getData().getMinPrice()));
                            } else {
                                et.setText(serviceOrderFee);
                            }
                        }
                        et.setSelection(et.getText().toString().length());

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

    }

    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
        // Shows the server's error message for either request code.
        toast(result.getErrorMessage());
    }

    @Override

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override

    public void afterTextChanged(Editable s) {
        // Save is enabled only when the trimmed text is non-empty, and the button background
        // matches that state.
        if (s.toString().trim().length() == 0) {
            llRight.setClickable(false);
            tv_send.setBackgroundResource(R.drawable.title_right_bg);
        } else {
            llRight.setClickable(true);
            tv_send.setBackgroundResource(R.drawable.title_right_select_bg);
        }
    }
}
