/*
 * Shows a bottom-anchored dialog where the user types a custom usage-and-dosage text and may mark
 * it to be kept as a common entry. On start-up it reads the saved common entries, a JSON list
 * stored in SharedPreferences, and turns off the "set as common" checkbox once that list holds
 * seven or more entries. Confirm requires non-empty text, hides the keyboard, and hands the text
 * and the checkbox state to the OnDosageInterface callback. This dialog only reads the saved list;
 * writing to it is left to whoever receives the callback.
 */
package com.zenrilix.doctorapp.prescribe.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrilix.common.api.OnDosageInterface;
import com.zenrilix.common.dialog.BaseDialog;
import com.zenrilix.common.network.entiry.prescription.PopDuageData;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.databinding.DialogCustomUsageTimeBinding;

import java.util.List;

/**
 * 自定义用法用量
 */
public class UsageTimeCustomDialog extends BaseDialog<DialogCustomUsageTimeBinding> {

    private OnDosageInterface onBasicInterface;
    /**
     * Mirrors the checkbox and is what confirm reports. It starts false, so it stays false when
     * the checkbox is disabled because the limit is reached.
     */
    private boolean isSetState = false;

    public UsageTimeCustomDialog(@NonNull Context context, OnDosageInterface onBasicInterface) {
        super(context, R.style.Base1Dialog);
        this.onBasicInterface = onBasicInterface;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Opens the soft keyboard on the input so the user can type right away.
        KeyboardUtils.showSoftInput(mBinding.etContent);
        Gson gson = new Gson();
        String wmCusInfoListStr = SPStaticUtils.getString("WESTERN_MEDICINE_CUS_USAGE_TIME");
        if (!TextUtils.isEmpty(wmCusInfoListStr)) {
            // The TypeToken keeps the element type, so Gson builds DataBean objects rather than
            // generic maps. A malformed stored string makes fromJson throw and stops initViews
            // here.
            List<PopDuageData.DataBean> dataBeans = gson.fromJson(wmCusInfoListStr, new TypeToken<List<PopDuageData.DataBean>>() {
            }.getType());
            // 已保存的常用项达到上限时，禁止再设为常用
            if (CollectionUtils.isNotEmpty(dataBeans) && dataBeans.size() >= 7) {
                // For example, seven saved entries disable the checkbox, while six leave it
                // enabled and unchecked.
                mBinding.cbSetUsed.setText("设为常用(已达到数量上限)");
                mBinding.cbSetUsed.setButtonDrawable(R.mipmap.icon_no_checked);
                mBinding.cbSetUsed.setEnabled(false);
            }
        }
        mBinding.ivBack.setOnClickListener(v -> dismiss());
        mBinding.tvConfirm.setOnClickListener(v -> {
            // TextUtils.isEmpty only tests for zero length, so text made only of spaces still
            // passes.
            if (TextUtils.isEmpty(mBinding.etContent.getText().toString())) {
                ToastUtils.showShort("请输入用法用量");
                return;
            }
            KeyboardUtils.hideSoftInput(mBinding.etContent);
            // Hides the keyboard before this call so it does not outlive the dismissed dialog. The
            // flag only says what the user asked for; saving the entry is up to the callback.
            onBasicInterface.onSuccess(mBinding.etContent.getText().toString(), isSetState);
            dismiss();
        });
        // Keeps isSetState in step with the checkbox so confirm can read a plain field.
        mBinding.cbSetUsed.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isSetState = true;
            } else {
                isSetState = false;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        // Anchors the window to the bottom of the screen. The style passed in the constructor and
        // the animation style set next decide how it looks and enters.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_centre);
        DisplayMetrics d = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸,不包括虚拟功能高度
        // Reapplies the width and height already in the window attributes, so the size comes from
        // the dialog style rather than from the measured display.
        dialogWindow.setLayout(dialogWindow.getAttributes().width, dialogWindow.getAttributes().height);
        // A transparent window background lets the layout's own background and corners show
        // without the default dialog frame.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 去除边框
    }

}
