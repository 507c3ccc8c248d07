/*
 * Lets a doctor set the default inquiry fee. onCreate binds views, reads registrationFee and
 * requests the allowed price range (request code 2). The range reply fills in the rules text and
 * prefills the field with registrationFee, raised to the minimum if lower. Saving posts the typed
 * price (request code 1). On success the returned registration fee is stored in
 * BaseApplication.registrationFee and the screen closes. The text watcher turns the save button on
 * or off and clears any entry above 1000.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zenrilix.common.base.BaseApplication;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.bean.InquData;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.bean.ModifyServiceDefaultFeeData;

import sylavo.BaseUiActivity;
import sylavo.appTools.ListenerHelper;
import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class ServiceSettingDefaultFeeActivity extends BaseUiActivity implements TextWatcher {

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
    /**
     * Holds the last parsed save reply.
     */
    ModifyServiceDefaultFeeData modifyServiceDefaultFeeData;


    /**
     * Set by ARouter.inject from the "registrationFee" extra, then read again directly in
     * onCreate.
     */
    @Autowired(name = "registrationFee")
    public String registrationFee;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_wz_fee);
        initToolBar(InquiryCopyUtil.doctorText("默认图文问诊费", "默认图文咨询费"));

        ButterKnife.bind(this);

        ListenerHelper.bindOnCLickListener(this, llRight, llLeft);
        et.addTextChangedListener(this);
        KeyboardUtils.showSoftInput(et);
        // Injection runs first, but the next line overwrites the field, so the final value is the
        // intent's extra, or null when it is missing.
        ARouter.getInstance().inject(this);
        registrationFee = getIntent().getStringExtra("registrationFee");

        LogUtils.d("registrationFee = " + registrationFee);
        getInquiryFeeRange();

    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_DEFAULT_INQUIRY_PRICE_ADJUSTMENT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_DEFAULT_INQUIRY_PRICE_ADJUSTMENT);
    }
    /**
     * 查询问诊费调价范围
     */
    public void getInquiryFeeRange() {
        HashMap<String, Object> params = new HashMap<>();
        get(2, URLConfig.inquiryFeeRange, params, InquData.class);
    }

    /**
     * 设置默认
     */
    public void setServiceDefaultFee(String serviceOrderFee) {
        isShowDialog = false;
        Map<String, Object> params = new HashMap<>();
        // Posts under the key "price", with the text as typed and unparsed.
        params.put("price", serviceOrderFee);
        post(1, URLConfig.modifyServiceDefaultFee, params, ModifyServiceDefaultFeeData.class);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // The click is logged before the empty check, so rejected saves are counted too.
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_DEFAULT_INQUIRY_PRICE_ADJUSTMENT,"保存");

                // Returns early so an empty price is never posted.
                if (StringUtils.isEmpty(et.getText().toString())) {
                    toast("价格不能为空");
                    return;
                }


                setServiceDefaultFee(et.getText().toString());
                break;

        }
    }


    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        Gson gson = new Gson();

        if (requestCode == 1) {
            if (result != null && !result.getResponseJson().equals("")) {
                modifyServiceDefaultFeeData = gson.fromJson(result.getResponseJson(), ModifyServiceDefaultFeeData.class);
                // The screen closes only when the reply parses and carries data. Otherwise it
                // stays open silently.
                if (modifyServiceDefaultFeeData != null && modifyServiceDefaultFeeData.getData() != null) {
                    toast(modifyServiceDefaultFeeData.getMessage());

                    // Stores the server's fee in an application-wide static field instead of
                    // sending an event.
                    BaseApplication.registrationFee = modifyServiceDefaultFeeData.getData().getRegistrationFee();

                    finish();
                }
            }
        } else if (requestCode == 2) {
            if (result != null && !result.getResponseJson().isEmpty()) {

                InquData inquData = gson.fromJson(result.getResponseJson(), InquData.class);
                LogUtils.d("inquData = " + inquData);

                if (inquData != null && inquData.getData() != null) {
                    minPrice = inquData.getData().getMinPrice();
                    tvContent.setText(InquiryCopyUtil.doctorText("1. 价格限制在" + inquData.getData().getMinPrice() + "-" + inquData.getData().getMaxPrice() + "之间；\n" +
                                    "2. 价格修改后，将在患者下一次问诊时生效；\n" +
                                    "3. 默认问诊费对已单独调价的患者不生效。",
                            "1. 价格限制在" + inquData.getData().getMinPrice() + "-" + inquData.getData().getMaxPrice() + "之间；\n" +
                                    "2. 价格修改后，将在患者下一次咨询时生效；\n" +
                                    "3. 默认咨询费对已单独调价的患者不生效。"));
                    try {
                        // Integer.parseInt throws NumberFormatException for null or non-integer
                        // text. It is caught, so a missing or non-numeric fee leaves the field
                        // empty and the cursor unmoved. For example, fee "8" with min 10 shows 10,
                        // and "15" stays.
                        if (Integer.parseInt(registrationFee) < inquData.getData().getMinPrice()) {
                            et.setText(String.valueOf(inquData.getData().getMinPrice()));
                        } else {
                            et.setText(registrationFee);
                        }
                        et.setSelection(et.getText().toString().length());

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

    }


    private int minPrice;

    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
        // Shows getDesc, whereas the single-patient screen uses getErrorMessage.
        toast(result.getDesc());
    }


    @Override

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Save is enabled only when the trimmed text is non-empty.
        if (s.toString().trim().length() == 0) {
            llRight.setClickable(false);
            tv_send.setBackgroundResource(R.drawable.title_right_bg);

        } else {
            llRight.setClickable(true);
            tv_send.setBackgroundResource(R.drawable.title_right_select_bg);
            // Caps the entry at 1000. For example, typing "1001" clears the field and shows a
            // toast. Clearing calls this method again with empty text, which switches save off.
            // Text that does not parse as an int is left as it is.
            try {
                int salePrice = 0;
                if (s.toString().trim().length() > 0) {
                    salePrice = Integer.parseInt(s.toString().trim());
                }

                if (salePrice > 1000) {
                    et.setText("");
                    // Keeps the cursor at the end of the now-empty field.
                    et.setSelection(et.getText().length());
                    ToastUtils.showShort("最高可设置1000元");
                }
            } catch (NumberFormatException e) {

            }
        }
    }
}
