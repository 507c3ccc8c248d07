/*
 * Bottom dialog for composing a custom dosage frequency from two numeric fields, each with its own
 * minus and plus buttons, and a unit chosen from a spinner. Confirm joins "每", the first number,
 * the unit, the second number and "次" into one string. It passes that string to the callback
 * together with the state of the "设为常用" checkbox. When seven or more custom frequencies are
 * already stored, the checkbox is disabled.
 */
package com.zenrilix.doctorapp.prescribe.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrilix.common.api.OnDosageInterface;
import com.zenrilix.common.dialog.BaseDialog;
import com.zenrilix.common.network.entiry.prescription.PopUsageData;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.databinding.PopFrequencyCustomBinding;

import java.util.List;

/**
 * 自定义 用药频次
 */
public class UsageFrequencyCustomDialog extends BaseDialog<PopFrequencyCustomBinding> {

    private OnDosageInterface onBasicInterface;
    /**
     * Used until the spinner listener reports a selection.
     */
    private String unit = "日";
    /**
     * Follows the checkbox and is sent to the callback with the built string.
     */
    private boolean isSetState = false;

    public UsageFrequencyCustomDialog(Context context, OnDosageInterface onBasicInterface) {
        super(context, R.style.BaseDialog);
        this.onBasicInterface = onBasicInterface;
    }

    @Override
    public void initViews() {
        super.initViews();
        Gson gson = new Gson();
        String getCusUsageFrequency = SPStaticUtils.getString("WESTERN_MEDICINE_CUS_USAGE_FREQUENCY");
        if (!TextUtils.isEmpty(getCusUsageFrequency)) {
            List<PopUsageData.DataBean> list = gson.fromJson(getCusUsageFrequency, new TypeToken<List<PopUsageData.DataBean>>() {}.getType());
            // At seven or more stored entries, the checkbox is relabelled, shown unchecked and
            // disabled, so a new entry cannot be marked as common.
            if ((CollectionUtils.isNotEmpty(list)) && list.size() >= 7){
                // 已达到数量上限
                mBinding.cbSetUsed.setText("设为常用(已达到数量上限)");
                mBinding.cbSetUsed.setButtonDrawable(R.mipmap.icon_no_checked);
                mBinding.cbSetUsed.setEnabled(false);
            }
        }

        mBinding.ivBack.setOnClickListener(v -> dismiss());
        mBinding.tvConfirm.setOnClickListener(v -> {
            // The emptiness check uses trimmed text, but the string below uses the raw field text.
            // For example, fields "2" and "3" with unit "日" give "每2日3次".
            if (TextUtils.isEmpty(mBinding.etNumNumber.getText().toString().trim())
                    || TextUtils.isEmpty(mBinding.etConsumptionNumber.getText().toString().trim())) {
                ToastUtils.showShort("频次不能为空");
                return;
            }
            onBasicInterface.onSuccess("每"+ mBinding.etNumNumber.getText().toString() + unit + mBinding.etConsumptionNumber.getText().toString() + "次",isSetState);
            dismiss();
        });


        mBinding.ivNumReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Decrements only above 1, so a value of 1 stays at 1 and a toast is shown.
                    // Non-numeric text makes parseInt throw, and the exception is swallowed,
                    // leaving the field unchanged.
                    if (Integer.parseInt(mBinding.etNumNumber.getText().toString()) > 1){
                        mBinding.etNumNumber.setText((Integer.parseInt(mBinding.etNumNumber.getText().toString()) - 1) + "");
                    }else {
                        ToastUtils.showShort("频次不能低于1");
                    }
                }catch (Exception e){

                }
            }
        });

        mBinding.ivNumAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // There is no upper bound here. Text that does not parse leaves the field as
                    // it is.
                    mBinding.etNumNumber.setText(Integer.parseInt(mBinding.etNumNumber.getText().toString()) + 1 + "");
                }catch (Exception e){

                }
            }
        });

        mBinding.ivConsumptionReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Integer.parseInt(mBinding.etConsumptionNumber.getText().toString()) > 1){
                        mBinding.etConsumptionNumber.setText((Integer.parseInt(mBinding.etConsumptionNumber.getText().toString()) - 1) + "");
                    }else {
                        ToastUtils.showShort("频次不能低于1");
                    }
                }catch (Exception e){

                }
            }
        });

        mBinding.ivConsumptionAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mBinding.etConsumptionNumber.setText(Integer.parseInt(mBinding.etConsumptionNumber.getText().toString()) + 1 + "");
                }catch (Exception e){

                }
            }
        });



        // Spinner items come from the spingarr array resource, and the second item is preselected.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                mContext, R.array.spingarr, android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        mBinding.spinner.setAdapter(adapter);
        mBinding.spinner.setSelection(1);
        mBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int pos, long id) {
                // Replaces the unit with the chosen item's text, and the next confirm uses that
                // unit.
                unit = "" + adapter.getItem(pos);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Tracks the checkbox directly. A disabled checkbox keeps this false unless it was set
        // beforehand.
        mBinding.cbSetUsed.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                isSetState = true;
            }else {
                isSetState = false;
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Places the dialog at the bottom with a transparent window background, keeping the width and
     * height already set in its attributes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_centre);
        DisplayMetrics d = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
        dialogWindow.setLayout(dialogWindow.getAttributes().width, dialogWindow.getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置window背景
    }
}
