/*
 * Shows the drugs of a prescription as rows of a RecyclerView, each with name, spec, per-dose
 * amount, usage, remarks, quantity and an estimate of how many days the quantity lasts.
 * onBindViewHolder copies one list entry into its row, attaches text watchers and click listeners,
 * and passes every user action to an optional callback along with the row position. The adapter
 * itself changes no list entry, so the caller updates its data and then calls setmData or a notify
 * method to redraw. The day estimate reads the frequency and dosage tables held by MyApplication
 * and writes through the shared fields mPosition, frequencyDosage and day.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.LastPrescriptionDetailData;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class PrecriptionDetailAdapter extends RecyclerView.Adapter<PrecriptionDetailAdapter.ViewHolder> {
    /**
     * Each listener field stays null until its setter runs, and every call site checks for null,
     * so an unset callback just makes that action do nothing.
     */
    OnChangeClickListener onChangeClickListener;
    OnDeleteClickListener onDeleteClickListener;
    OnItemClickListener onItemClickListener;
    Activity activity;
    OnConsumptionReduceListener onConsumptionReduceListener;
    OnConsumptionAddListener onConsumptionAddListener;
    OnDrugsReduceListener onDrugsReduceListener;
    OnDrugsAddListener onDrugsAddListener;
    OnEditConsumptionListener onEditConsumptionListener;
    OnUsageClickListener onUsageClickListener;
    OnDosageClickListener onDosageClickListener;
    OnTextChangeListener onTextChangeListener;
    /**
     * mPosition, frequencyDosage and day are adapter-wide, not per row; each recalculateUseDays
     * call overwrites them, so they only hold the values of the most recently computed row.
     */
    int mPosition = 0;
    //每次用量
    Double frequencyDosage = 0d;
    int day = 0;
    /**
     * May be null, in which case getItemCount reports zero rows; positions passed to the callbacks
     * index into this list as given.
     */
    private List<LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean> mData;
    protected Context context;

    public PrecriptionDetailAdapter(List<LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean> mData, Context context, Activity activity) {
        this.mData = mData;
        this.context = context;
        this.activity = activity;
    }

    /**
     * Redraws all rows, so a change to the entries or their order appears only after this or
     * another notify call.
     */
    public void setmData(List<LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean> mData, Context context, Activity activity) {
        this.mData = mData;
        this.context = context;
        this.activity = activity;
        notifyDataSetChanged();
    }

    @Override
    public PrecriptionDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the parent's layout params apply,
        // and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.drugs_item, parent, false);
        return new PrecriptionDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrecriptionDetailAdapter.ViewHolder holder, int position) {
        // Every listener created below captures this position, so callbacks report the position
        // from the row's latest bind, not one looked up at click time.
        final LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean recordsBean = mData.get(position);
        // 复用的ViewHolder先移除上次绑定的监听，避免旧位置的回调
        if (holder.consumptionWatcher != null) {
            holder.etConsumptionNumber.removeTextChangedListener(holder.consumptionWatcher);
        }
        if (holder.remarksWatcher != null) {
            holder.etRemarks.removeTextChangedListener(holder.remarksWatcher);
        }
        holder.tvDrugsName.setText(recordsBean.getSpuName());
        // The divider is hidden below the last row only.
        if (position == mData.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(recordsBean.getSku())) {
            holder.tv_sku.setText(recordsBean.getSku());
        } else {
            holder.tv_sku.setText("");
        }

        // The warning icon shows only when the amount exceeds stock; equal values count as enough,
        // e.g. amount 5 with stock 5 hides it.
        if (recordsBean.getAmount() > recordsBean.getStock()) {
            holder.iv_stock_not_enough.setVisibility(View.VISIBLE);
        } else {
            holder.iv_stock_not_enough.setVisibility(View.GONE);
        }




        // These setText calls run before the new watchers are attached further down, so filling
        // the fields reports nothing to the callbacks.
        if (!StringUtils.isEmpty(recordsBean.getDescription())) {
            holder.etRemarks.setText(recordsBean.getDescription());
        } else {
            holder.etRemarks.setText("");
        }

        //计算天数
        recalculateUseDays(holder,recordsBean);

        // An empty frequency shows the "请选择" prompt and forces the days label back to "--天",
        // overriding what recalculateUseDays just wrote; an empty usage text below does the same.
        if (!StringUtils.isEmpty(recordsBean.getUsageFrequency())) {
            holder.tvConsumption.setText("" + recordsBean.getUsageFrequency());

        } else {
            holder.tvConsumption.setText("请选择");
            holder.tv_drugs_days.setText("--天");
        }

        if (!StringUtils.isEmpty(recordsBean.getUsageTimeAndMethod())) {
            holder.tvUsage.setText(recordsBean.getUsageTimeAndMethod());
        } else {
            holder.tvUsage.setText("请选择");
            holder.tv_drugs_days.setText("--天");
        }

        String usageDosage = recordsBean.getUsageDosage();
        LogUtils.d("usageDosage = " + usageDosage);
        // The field starts at "0" and keeps it when the dosage is empty, "0" or not a number;
        // otherwise the pattern "#####0.00" shows two decimals, e.g. "1.5" becomes "1.50" and "2"
        // becomes "2.00".
        holder.etConsumptionNumber.setText("0");
        if (!StringUtils.isEmpty(usageDosage)) {
            if (!usageDosage.equals("0")) {
                final DecimalFormat format = new DecimalFormat("#####0.00");
                DecimalFormat df = new DecimalFormat();
                df.setMaximumFractionDigits(2);
                df.setGroupingSize(0);
                df.setRoundingMode(RoundingMode.FLOOR);
                try {
                    holder.etConsumptionNumber.setText(format.format(Double.valueOf(usageDosage)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        // setText moves the cursor to the start, so while the user is in the field it is put back
        // at the end.
        if (holder.etConsumptionNumber.hasFocus()) {
            holder.etConsumptionNumber.setSelection(holder.etConsumptionNumber.getText().toString().length());
        }
        // Accepts digits and a decimal point, without a sign.
        holder.etConsumptionNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // onTextChanged reshapes bad input, and afterTextChanged reports the result and refreshes
        // the days label.
        holder.consumptionWatcher = new TextWatcher() {
            private int inputNum = 2;//控制输入小数点后几位，默认2

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.d("beforeTextChanged = " + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                if (temp.contains(".")) {
                    // For "1.234" the dot is at index 1 and three digits follow it, more than
                    // inputNum 2, so the text is cut to index 1+2+1 = 4, giving "1.23". setText
                    // re-enters this watcher with the shortened text, which then passes unchanged.
                    if (temp.length() - 1 - temp.indexOf(".") > inputNum) {
                        s = s.subSequence(0, temp.indexOf(".") + inputNum + 1);
                        holder.etConsumptionNumber.setText(s);
                        holder.etConsumptionNumber.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the dot at index 2.
                if (temp.trim().equals(".")) {//当输入小数点为第一个时
                    temp = "0" + temp;
                    holder.etConsumptionNumber.setText(temp);
                    holder.etConsumptionNumber.setSelection(2);
                }
                // A leading zero may only be followed by a dot, so "05" is cut back to "0" while
                // "0.5" is kept. The return stops here because setText has already re-run the
                // watcher on the new text.
                if (temp.startsWith("0") && temp.trim().length() > 1) {//以0开头
                    if (!temp.substring(1, 2).equals(".")) {//第二位不是小数点
                        holder.etConsumptionNumber.setText(s.subSequence(0, 1));
                        holder.etConsumptionNumber.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus check limits reporting to edits made while the user is in the field.
                // The recalculation reads the dosage from recordsBean, not from the field, so the
                // days label reflects the new text only if the listener has first written it back
                // into the bean.
                if (holder.etConsumptionNumber.hasFocus()) {
                    if (onTextChangeListener != null) {
                        holder.etConsumptionNumber.setSelection(holder.etConsumptionNumber.getText().toString().length());
                        onTextChangeListener.onItemClick(position, s.toString());

                        //每次用量用量发生改变时重新计算天数
                        recalculateUseDays(holder,recordsBean);
                    }
                }
            }
        };
        holder.etConsumptionNumber.addTextChangedListener(holder.consumptionWatcher);

        holder.remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same focus gate as the dosage field applies, so only typing in the remarks
                // field reaches onItemClickListener.
                if (holder.etRemarks.hasFocus()) {
                    if (onItemClickListener != null) {
                        // Empty remarks are reported as an empty string, so clearing the field
                        // also clears the text in the listener's data.
                        if (!StringUtils.isEmpty(s.toString())) {
                            holder.etRemarks.setSelection(holder.etRemarks.getText().toString().length());
                            onItemClickListener.onItemClick(position, s.toString());
                        } else {
                            onItemClickListener.onItemClick(position, "");
                        }
                    }
                }
            }
        };
        holder.etRemarks.addTextChangedListener(holder.remarksWatcher);

        // The quantity is shown as plain text; the buttons below change it only by way of the
        // callbacks and a later redraw.
        holder.tvDrugsNumber.setText("" + recordsBean.getAmount());

        // Tapping the usage text reports only the position, leaving the choice of a new value to
        // the callback.
        holder.tvUsage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUsageClickListener != null) {
                    onUsageClickListener.onItemClick(position);
                }
            }
        });

        // The frequency text, tvConsumption, reports to onDosageClickListener rather than to any
        // consumption listener.
        holder.tvConsumption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDosageClickListener != null) {
                    onDosageClickListener.onItemClick(position);
                }
            }
        });


        // 删除
        holder.tvDeleteDrugs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    // Deletion is left to the callback, which gets the name, spec code and
                    // position; the row stays until the data is changed and redrawn.
                    onDeleteClickListener.onDeleteClick(recordsBean.getSpuName(), recordsBean.getSpecCode(), position);
                }
            }
        });

        // 消耗数目添加
        holder.ivConsumptionAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConsumptionAddListener != null) {
                    // Unlike the quantity buttons, the dosage buttons do no range or stock check
                    // here; the callback decides the new value.
                    onConsumptionAddListener.onItemClick(recordsBean.getSpuName(), recordsBean.getSpecCode(), position);
                }
            }
        });

        //消耗数目减少
        holder.ivConsumptionReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConsumptionReduceListener != null) {
                    onConsumptionReduceListener.onItemClick(recordsBean.getSpuName(), recordsBean.getSpecCode(), position);
                }
            }
        });

        //药品数目增加
        holder.ivDrugsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With stock 5, at amount 5 the test 5+1 > 5 holds, so the toast shows and the
                // callback is skipped, while at amount 4 the callback runs. The inner test holds
                // whenever the outer one does, so the block fires exactly when amount is at or
                // above stock.
                if (recordsBean.getAmount() >= recordsBean.getStock()) {//库存不足
                    if (recordsBean.getAmount() + 1 > recordsBean.getStock()) {
                        ToastUtil.toastShortMessage("库存不足");
                        return;
                    }
                }

                if (onDrugsAddListener != null) {
                    onDrugsAddListener.onItemClick(recordsBean.getSpuName(), recordsBean.getSpecCode(), position);
                }

            }
        });

        //药品数目减少
        holder.ivDrugsReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs only while the amount is 2 or more, so this button never asks
                // to go below 1; at amount 1 the toast "数量不能小于1" shows instead.
                if (recordsBean.getAmount() >= 2) {
                    if (onDrugsReduceListener != null) {
                        onDrugsReduceListener.onItemClick(recordsBean.getSpuName(), recordsBean.getSpecCode(), position);
                    }
                } else {
                    ToastUtil.toastShortMessage("数量不能小于1");
                }

            }
        });

        holder.tvDrugsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drug detail page in WebViewActivity, built from
                // MyApplication.homeUrlNew with the entry's spu code as the merchantSpu query
                // parameter, started from the adapter's context.
                String url = MyApplication.homeUrlNew + "/drug/drugDetail?merchantSpu=" + recordsBean.getSpuCode();
                context.startActivity(WebViewActivity.newIntent(context, url,""));
            }
        });

    }

    //计算天数
    private void recalculateUseDays(PrecriptionDetailAdapter.ViewHolder holder,LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean recordsBean) {
        // Days = floor(amountPerSku × amount ÷ (frequencyDosage × usageDosage)), where
        // frequencyDosage is the dosage-list entry at the same index as the row's frequency in the
        // frequency list; the two lists are read as parallel. For example, amountPerSku 30, amount
        // 2, frequencyDosage 3 and dosage "2" give 60 ÷ 6 = 10, shown as "10天".
        try {            //首先判断您选择的服药频率是否在数据中出现过，如果出现过获取下标，并且根据下标找到每次用量的值
            // A frequency not found in the list shows "--天"; if the frequency data itself is null,
            // this line throws and the outer catch shows the same text.
            if (!MyApplication.getInstance().getFrequencyDosageData().getFrequencyList().contains(recordsBean.getUsageFrequency())) {
                holder.tv_drugs_days.setText("--天");
                return;
            } else {
                if (MyApplication.getInstance().getFrequencyDosageData() != null) {
                    if (MyApplication.getInstance().getFrequencyDosageData() != null) {
                        // The loop does not stop at the first match, so a frequency listed twice
                        // takes the dosage of its last occurrence; a dosage list shorter than the
                        // frequency list throws here and ends in "--天".
                        for (int i = 0; i < MyApplication.getInstance().getFrequencyDosageData().getFrequencyList().size(); i++) {
                            if (MyApplication.getInstance().getFrequencyDosageData().getFrequencyList().get(i).equals(recordsBean.getUsageFrequency())) {
                                mPosition = i;
                                frequencyDosage = MyApplication.getInstance().getFrequencyDosageData().getDosageList().get(mPosition);
                            }
                        }
                    }
                }
                // A zero or negative per-frequency dosage gives "0天".
                if (frequencyDosage > 0) {
                    try {
                        // A dosage of zero, or one that is empty, null or not a number, gives "0天"
                        // through the else branch or the inner catch rather than "--天", so no
                        // division by zero is reached.
                        if (Double.valueOf(recordsBean.getUsageDosage()) != 0 && frequencyDosage != 0) {
                            // Math.floor drops partial days, e.g. 35 ÷ 6 = 5.83 gives 5.
                            day = (int) Math.floor(Double.parseDouble("" + recordsBean.getAmountPerSku() * Double.valueOf(recordsBean.getAmount()) / (frequencyDosage * Double.valueOf(recordsBean.getUsageDosage()))));
                        } else {
                            day = 0;
                        }
                    } catch (Exception e) {
                        day = 0;
                    }
                } else {
                    day = 0;
                }
                holder.tv_drugs_days.setText(day + "天");
            }
        } catch (Exception e) {
            holder.tv_drugs_days.setText("--天");
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public void setOnChangeClickListener(OnChangeClickListener onChangeClickListener) {
        this.onChangeClickListener = onChangeClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * The remarks watcher reports to this listener, with the row position and the remarks text, or
     * "" when the field is cleared.
     */
    public void setOnItemsClickListener(OnItemClickListener onItemsClickListener) {
        this.onItemClickListener = onItemsClickListener;
    }

    public void setOnConsumptionReduceListener(OnConsumptionReduceListener onConsumptionReduceListener) {
        this.onConsumptionReduceListener = onConsumptionReduceListener;
    }

    public void setOnConsumptionAddListener(OnConsumptionAddListener onConsumptionAddListener) {
        this.onConsumptionAddListener = onConsumptionAddListener;
    }

    public void setOnDrugsReduceListener(OnDrugsReduceListener onDrugsReduceListener) {
        this.onDrugsReduceListener = onDrugsReduceListener;
    }

    public void setOnDrugsAddListener(OnDrugsAddListener onDrugsAddListener) {
        this.onDrugsAddListener = onDrugsAddListener;
    }

    public void setOnEditConsumptionListener(OnEditConsumptionListener onEditConsumptionListener) {
        this.onEditConsumptionListener = onEditConsumptionListener;
    }

    public void setOnUsageClickListener(OnUsageClickListener onUsageClickListener) {
        this.onUsageClickListener = onUsageClickListener;
    }

    public void setOnDosageClickListener(OnDosageClickListener onDosageClickListener) {
        this.onDosageClickListener = onDosageClickListener;
    }

    /**
     * Receives every focused edit of the dosage field as raw text, which may be empty or end in a
     * dot, such as "1.".
     */
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    /**
     * The holder binds its annotated fields in the constructor and keeps the two watchers last
     * attached, so the next bind of a reused holder can remove them.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_drugs_name)
        TextView tvDrugsName;
        @BindView(R.id.tv_delete_drugs)
        TextView tvDeleteDrugs;
        @BindView(R.id.tv_consumption)
        TextView tvConsumption;
        @BindView(R.id.tv_consumption_unit)
        TextView tvConsumptionUnit;
        @BindView(R.id.iv_consumption_reduce)
        ImageView ivConsumptionReduce;
        @BindView(R.id.et_consumption_number)
        EditText etConsumptionNumber;
        @BindView(R.id.iv_consumption_add)
        ImageView ivConsumptionAdd;
        @BindView(R.id.tv_usage)
        TextView tvUsage;
        @BindView(R.id.et_remarks)
        EditText etRemarks;
        @BindView(R.id.iv_drugs_reduce)
        ImageView ivDrugsReduce;
        @BindView(R.id.tv_drugs_number)
        TextView tvDrugsNumber;
        @BindView(R.id.iv_drugs_add)
        ImageView ivDrugsAdd;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.iv_stock_not_enough)
        ImageView iv_stock_not_enough;
        @BindView(R.id.tv_drugs_days)
        TextView tv_drugs_days;
        @BindView(R.id.tv_sku)
        TextView tv_sku;
        // 当前绑定的输入监听
        TextWatcher consumptionWatcher;
        TextWatcher remarksWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnChangeClickListener {
        void onChangeClick(String goodsName, String code, String useNum, String remark, int position);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(String goodsName, String code, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String input);
    }

    public interface OnConsumptionReduceListener {
        void onItemClick(String goodsName, String code, int position);
    }

    public interface OnConsumptionAddListener {
        void onItemClick(String goodsName, String code, int position);
    }

    public interface OnDrugsReduceListener {
        void onItemClick(String goodsName, String code, int position);
    }

    public interface OnDrugsAddListener {
        void onItemClick(String goodsName, String code, int position);
    }

    public interface OnEditConsumptionListener {
        void onItemClick(String goodsName, String code, int position);
    }

    public interface OnUsageClickListener {
        void onItemClick(int position);
    }

    public interface OnDosageClickListener {
        void onItemClick(int position);
    }

    public interface OnTextChangeListener {
        void onItemClick(int position, String input);
    }
}
