/*
 * Shows the Western drugs chosen for a prescription being edited, one row per RecordsBean, and
 * writes each row's edits back into those same beans. onBindViewHolder fills a row from its bean
 * and wires the dosage and quantity steppers, the text fields and the taps. Each stepper changes
 * the bean in place, notifies the host's listener, then refreshes the row's day count and label
 * through recalculateUseDays and updateLabel. The host can also reach a laid-out row's views by
 * position through the getTv... helpers, setConsumption and setUsage. updateLabel reads the
 * business type, reimbursement id and patient held by the adapter, so changing them affects only
 * rows bound afterward.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.zenrilix.common.api.OnBasicInterface;
import com.zenrilix.common.extensions.SafeExtensionsKt;
import com.zenrilix.common.extensions.TextViewExtKt;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.prescription.PatientBean;
import com.zenrilix.common.network.entiry.prescription.PrescribingBus;
import com.zenrilix.common.network.entiry.prescription.RecordsBean;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.utils.DrugUtils;
import com.zenrilix.common.utils.EditTextUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.ui.main.medicineprescription.LongRxLimitHelper;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.util.DecimalDigitsInputFilter;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

/**
 *@Description : 在线编辑 编辑药品 已选西药列表
 */
public class WesternDrugsInPreEditAdapter extends RecyclerView.Adapter<WesternDrugsInPreEditAdapter.ViewHolder> {
    private static final String TAG = "WesternDrugsInPreEditAd";
    protected Context context;
    /**
     * Holds the last day count written by recalculateUseDays. updateLabel computes its own local
     * count instead.
     */
    int day = 0;
    OnTextChangeListener onTextChangeListener;

    /**
     * Called only when the dosage field has focus and holds a valid decimal. The adapter stores
     * the same value into the bean right after this call.
     */
    public interface OnTextChangeListener {
        /**
         *
         * @param position item 位置
         * @param cost 输入的用量
         */
        void onInputChange(int position, String cost);
    }

    OnChangeClickListener onChangeClickListener;

    public interface OnChangeClickListener {
        void onChangeClick(String code, String click_count, String count, String cost, int pos);
    }

    OnDeleteClickListener onDeleteClickListener;

    public interface OnDeleteClickListener {
        void onDeleteClick(RecordsBean patient, int position);
    }

    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, String value);
    }

    OnEditConsumptionListener onEditConsumptionListener;

    /**
     * Fired when the remark field is clicked, or when it gains focus, because focus triggers
     * performClick. It receives the bean's spec code, not its spu code.
     */
    public interface OnEditConsumptionListener {
        void onItemClick(String spuCode, int position);
    }

    /**
     * Receives the bean after reduceDosage has already changed it.
     */
    OnConsumptionReduceListener onConsumptionReduceListener;
    /**
     * desc 用量 减
     */
    public interface OnConsumptionReduceListener {
        void onItemClick(RecordsBean recordsBean, int position);
    }

    OnConsumptionAddListener onConsumptionAddListener;

    public interface OnConsumptionAddListener {
        void onItemClick(RecordsBean recordsBean, int position);
    }

    /**
     * Called only when the quantity is at least 2 before the decrement.
     */
    OnDrugsReduceListener onDrugsReduceListener;
    /**
     * desc 数量 减
     */
    public interface OnDrugsReduceListener {
        void onItemClick(RecordsBean recordsBean, int position);
    }

    /**
     * Called only when the quantity is below stock, after addNumber has changed the bean.
     */
    OnDrugsAddListener onDrugsAddListener;

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public void setOnChangeClickListener(OnChangeClickListener onChangeClickListener) {
        this.onChangeClickListener = onChangeClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnItemsClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnConsumptionReduceListener(OnConsumptionReduceListener onConsumptionReduceListener) {
        this.onConsumptionReduceListener = onConsumptionReduceListener;
    }

    public void setOnConsumptionAddListener(OnConsumptionAddListener onConsumptionAddListener) {
        this.onConsumptionAddListener = onConsumptionAddListener;
    }
    /**
     * desc 数量 加
     */
    public interface OnDrugsAddListener {
        void onItemClick(RecordsBean recordsBean, int position);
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

    OnUsageClickListener onUsageClickListener;
    /**
     * @desc 用法
     */
    public interface OnUsageClickListener {
        void onItemClick(int position);
    }
    /**
     * The caller's list is stored as given. Rows read beans from it by index and change them in
     * place, so the caller sees every edit.
     */
    private List<RecordsBean> mRecordsList;
    private String mPatientId;
    /**
     * EDIT_PRESCRIBING makes updateLabel return before touching the label at all.
     */
    private PrescribingBus prescribingBus;
    /**
     * When null, updateLabel shows only the stock-shortage label, never the over-limit ones.
     */
    private PatientBean.DataBean patientBean;

    public WesternDrugsInPreEditAdapter(List<RecordsBean> mRecordsList, Context context, String patientId, PrescribingBus prescribingBus, PatientBean.DataBean patientBean) {
        this.mRecordsList = mRecordsList;
        this.context = context;
        this.mPatientId = patientId;
        this.prescribingBus = prescribingBus;
        this.patientBean = patientBean;
    }

    /**
     * Defaults to 0. The values 2 and 3 select the remaining-days label, and any non-zero value is
     * required for the insured long-prescription label.
     */
    private int mReimburseBusId;
    public void setReimburseBusId(int reimburseBusId) {
        this.mReimburseBusId = reimburseBusId;
    }

    public void setPatientInfo(PatientBean.DataBean patientBean) {
        this.patientBean = patientBean;
    }


    /**
     * Finds the row at layout position i in the activity's rv_drugs list. The row must currently
     * be laid out, or the holder is null and reading itemView throws NullPointerException.
     */
    public EditText getEtRemarks(Activity context, int i) {
        RecyclerView rv = context.findViewById(R.id.rv_drugs);
        RecyclerView.ViewHolder viewHolder = rv.findViewHolderForLayoutPosition(i);
        return viewHolder.itemView.findViewById(R.id.et_remarks);
    }

    /**
     * These helpers have the same precondition as getEtRemarks, but requireNonNull fails
     * explicitly when the row at i is not laid out.
     */
    public TextView getTvConsumption(Activity context, int i) {
        RecyclerView rv = context.findViewById(R.id.rv_drugs);
        return Objects.requireNonNull(rv.findViewHolderForLayoutPosition(i)).itemView.findViewById(R.id.tv_consumption);
    }
    public TextView getTvUsage(Activity context, int i) {
        RecyclerView rv = context.findViewById(R.id.rv_drugs);
        return Objects.requireNonNull(rv.findViewHolderForLayoutPosition(i)).itemView.findViewById(R.id.tv_usage);
    }

    public TextView getTvDrugsDays(Activity context, int i) {
        RecyclerView rv = context.findViewById(R.id.rv_drugs);
        return Objects.requireNonNull(rv.findViewHolderForLayoutPosition(i)).itemView.findViewById(R.id.tv_drugs_days);
    }

    public TextView getTvStockNotEnough(Activity context, int i) {
        RecyclerView rv = context.findViewById(R.id.rv_drugs);
        return Objects.requireNonNull(rv.findViewHolderForLayoutPosition(i)).itemView.findViewById(R.id.iv_stock_not_enough);
    }

    /**
     * Focuses the remark field, puts the caret after the last character, then opens the soft
     * keyboard.
     */
    public void showKeyboard(Activity context, int i) {
        EditText etRemarks = getEtRemarks(context, i);
        etRemarks.requestFocus();
        etRemarks.setSelection(etRemarks.getText().toString().length());
        KeyboardUtils.showSoftInput(etRemarks);
    }
    /**
     * setText fires the row's remark watcher, so the text is saved into the bound bean. If the
     * field was not already focused, requestFocus also reaches the edit listener through
     * performClick.
     */
    public void setTextOnEdittext(Activity context, int i, String str) {
        EditText etRemarks = getEtRemarks(context, i);
        etRemarks.setText(str);
        etRemarks.requestFocus();
        etRemarks.setSelection(etRemarks.getText().toString().length());
    }
    /**
     * Only the displayed frequency text is set here. The day count and label are computed from the
     * bean at i, so that bean must already hold the new frequency.
     */
    public void setConsumption(Activity context, int i, String str) {
        TextView tvConsumption = getTvConsumption(context, i);
        tvConsumption.setText(str);
        TextView tvDays = getTvDrugsDays(context, i);
        TextView tvStock = getTvStockNotEnough(context, i);
        // With an empty list there is no bean at i, so only the text changes.
        if (CollectionUtils.isNotEmpty(mRecordsList)) {
            recalculateUseDays(tvDays, mRecordsList.get(i));
            updateLabel(tvStock, mRecordsList.get(i));
        }
    }

    public void setUsage(Activity context, int i, String str) {
        TextView tvUsage = getTvUsage(context, i);
        tvUsage.setText(str);
    }

    /**
     * desc 用法
     * @param onUsageClickListener
     */
    public void setOnUsageClickListener(OnUsageClickListener onUsageClickListener) {
        this.onUsageClickListener = onUsageClickListener;
    }

    OnDosageClickListener onDosageClickListener;

    /**
     * desc 用量
     */
    public interface OnDosageClickListener {
        void onItemClick(int position);
    }

    public void setOnDosageClickListener(OnDosageClickListener onDosageClickListener) {
        this.onDosageClickListener = onDosageClickListener;
    }

    private OnBasicInterface onBasicInterface;
    private boolean mSoftInputListenerRegistered;
    public void setOnViewClickListener(OnBasicInterface onBasicInterface) {
        this.onBasicInterface = onBasicInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with the parent for its layout params but not attached, as
        // RecyclerView requires.
        View itemView = LayoutInflater.from(context).inflate(R.layout.drugs_item, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Every handler set here captures this bind's position and bean. The steppers look the bean up
     * again in mRecordsList by that captured position.
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        RecordsBean recordsBean = mRecordsList.get(position);
        LogCUtils.d("recordsBean Description:"+recordsBean.getDescription());
        holder.tvDrugsName.setText(recordsBean.getSpuName());
        // Only the last row hides its bottom divider. The else branch restores the divider on
        // holders that are reused for other positions.
        if (position == mRecordsList.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        // Both views are reset before the check because holders are reused. An appropriate-dosage
        // drug shows the tvAppropriate text in place of the dosage stepper.
        holder.ll_consumption_number.setVisibility(View.VISIBLE);
        holder.tvAppropriate.setVisibility(View.GONE);
        if (recordsBean.isAppropriateDosage()) {
            holder.tvAppropriate.setVisibility(View.VISIBLE);
            holder.ll_consumption_number.setVisibility(View.GONE);
        }

        // With diseases A and caption B the text is "门特病种：A、B". With only B it is "B". With
        // neither, the view is hidden. Longer text collapses to 3 lines with a red expand link.
        if (StringUtils.isEmpty(recordsBean.getChronicDiseases()) && StringUtils.isEmpty(recordsBean.getRestrictionsCaption())) {
            holder.tvChronicNames.setVisibility(View.GONE);
        } else {
            String chronicNames = null;
            if (!StringUtils.isEmpty(recordsBean.getChronicDiseases())) {
                chronicNames = "门特病种：" + recordsBean.getChronicDiseases();
                if (!StringUtils.isEmpty(recordsBean.getRestrictionsCaption())) {
                    chronicNames = chronicNames + "、" + recordsBean.getRestrictionsCaption();
                }
            } else if (!StringUtils.isEmpty(recordsBean.getRestrictionsCaption())) {
                chronicNames = recordsBean.getRestrictionsCaption();
            }
            // 多行文本，收起后显示“查看完整限制>>”
            TextViewExtKt.setExpandableLimitText(holder.tvChronicNames, chronicNames, 3,
                    "查看完整限制>>", Color.parseColor("#FF4D4D"));

            holder.tvChronicNames.setVisibility(View.VISIBLE);
        }


        // The SKU is cleared explicitly so a reused row does not show the previous drug's SKU.
        if (!StringUtils.isEmpty(recordsBean.getSku())) {
            holder.tv_sku.setText(recordsBean.getSku());
        } else {
            holder.tv_sku.setText("");
        }
        // This count is computed before the frequency and usage checks below. Either check can
        // still replace it with "--天" when its value is missing.
        recalculateUseDays(holder.tv_drugs_days, mRecordsList.get(position));
        updateLabel(holder.tv_stock_not_enough, mRecordsList.get(position));
        // The watcher of the previous bind is detached first, so setting the text here does not
        // save it into the previous drug. An empty description clears the remark.
        if (holder.remarksWatcher != null) {
            holder.etRemarks.removeTextChangedListener(holder.remarksWatcher);
        }
        // This runs after the old watcher is removed, so loading the description does not save it
        // into any bean.
        if (!StringUtils.isEmpty(recordsBean.getDescription())) {
            holder.etRemarks.setText(recordsBean.getDescription());
        } else {
            holder.etRemarks.setText("");
        }
        // A missing frequency shows "请选择" and overrides the day count computed above.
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

        // The dosage field starts at "0". A numeric dosage then replaces it in two-decimal form,
        // for example "1.5" becomes "1.50". The string "null", an empty value or an unparsable
        // value keeps "0".
        holder.etConsumptionNumber.setText("0");
        // Typed input is limited to two decimal places.
        holder.etConsumptionNumber.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        // 用量显示格式，保留两位小数
        DecimalFormat format = new DecimalFormat("#####0.00");
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);  // 最多两位小数
        df.setGroupingSize(0); //设置分组显示位数，设置0禁用钱的格式化
        df.setRoundingMode(RoundingMode.FLOOR);  // 设置舍入模式，向下舍入
        if (!StringUtils.isEmpty(recordsBean.getUsageDosage()) && !"null".equalsIgnoreCase(recordsBean.getUsageDosage())) {
            try {
                holder.etConsumptionNumber.setText("" + format.format(Double.valueOf(recordsBean.getUsageDosage())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The focus check limits updates to typing by the user. The dosage is written to the bean
        // only when onTextChangeListener is set, and the days and label are refreshed from that
        // new value.
        EditTextUtils.setupDecimalInput(holder.etConsumptionNumber, 2, false, d -> {
            Log.d("TAG", "输入合法小数: " + d);
            if (holder.etConsumptionNumber.hasFocus()) {
                if (onTextChangeListener!=null) {
                    onTextChangeListener.onInputChange(holder.getLayoutPosition(), d.toString());

                    RecordsBean dataBean = mRecordsList.get(position);
                    dataBean.setUsageDosage(d.toString());
                    recalculateUseDays(holder.tv_drugs_days, dataBean);
                    updateLabel(holder.tv_stock_not_enough, dataBean);
                }
            }
            return null;
        });

        // Focus is dropped so a reused holder does not carry focus from its previous row into this
        // one.
        holder.etRemarks.clearFocus();
        // Turning focus into a click means any way of focusing the remark field, including
        // requestFocus from setTextOnEdittext, reaches onEditConsumptionListener.
        holder.etRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.etRemarks.performClick(); // 获得焦点时按点击备注框处理
                }
            }
        });

        holder.etRemarks.setOnClickListener(v -> {
            if (onEditConsumptionListener != null) {
                onEditConsumptionListener.onItemClick(recordsBean.getSpecCode(), position);
            }
        });
        // Runs on every change, moving the caret to the end and then saving the whole text as the
        // bean's description through save(). It is kept on the holder so the next bind can detach
        // it.
        holder.remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                holder.etRemarks.setSelection(holder.etRemarks.getText().toString().length());

                String remark = holder.etRemarks.getText().toString();
                LogCUtils.d("remarks :" + remark);
                recordsBean.setDescription(remark);
                recordsBean.save();
            }
        };
        // The watcher is attached last, after the initial text is set, so loading a row never
        // triggers a save.
        holder.etRemarks.addTextChangedListener(holder.remarksWatcher);

        holder.tvDrugsNumber.setText("" + recordsBean.getNumber());


        holder.tvUsage.setOnClickListener(v -> {
            if (onUsageClickListener != null) {
                onUsageClickListener.onItemClick(position);
            }
        });


        holder.tvConsumption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDosageClickListener != null) {
                    onDosageClickListener.onItemClick(position);
                }
            }
        });
        holder.tvDeleteDrugs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick(recordsBean, position);
                }
            }
        });

        // Nothing happens unless a listener is set. The bean is changed first, and the field then
        // shows the raw double, so a dosage of "2" appears as "2.0", not the "2.00" used at bind.
        holder.ivConsumptionAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConsumptionAddListener != null) {
                    RecordsBean bean = mRecordsList.get(position);
                    bean.addDosage(bean);
                    onConsumptionAddListener.onItemClick(bean, position);
                    holder.etConsumptionNumber.setText("" + SafeExtensionsKt.getToDoubleSafe(bean.getUsageDosage()));
                    updateLabel(holder.tv_stock_not_enough, bean);
                    recalculateUseDays(holder.tv_drugs_days, bean);
                }
            }
        });

        holder.ivConsumptionReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConsumptionReduceListener != null) {
                    RecordsBean bean = mRecordsList.get(position);
                    bean.reduceDosage(bean);
                    onConsumptionReduceListener.onItemClick(bean, position);
                    holder.etConsumptionNumber.setText("" + SafeExtensionsKt.getToDoubleSafe(bean.getUsageDosage()));
                    updateLabel(holder.tv_stock_not_enough, bean);
                    recalculateUseDays(holder.tv_drugs_days, bean);
                }
            }
        });
        // Adding is blocked once the quantity reaches stock. With stock 5, a quantity of 5 shows
        // the toast, while a quantity of 4 moves to 5.
        holder.ivDrugsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordsBean bean = mRecordsList.get(position);
                if ((bean.getNumber() >= bean.getStock()) &&
                        (bean.getNumber()+1) > bean.getStock()){
                    ToastUtil.toastShortMessage("库存不足");
                }else {
                    if (onDrugsAddListener != null) {
                        bean.addNumber(bean);
                        onDrugsAddListener.onItemClick(bean, position);
                        holder.tvDrugsNumber.setText("" + bean.getNumber());
                        updateLabel(holder.tv_stock_not_enough, bean);
                        recalculateUseDays(holder.tv_drugs_days, bean);
                    }
                }
            }
        });
        holder.ivDrugsReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordsBean bean = mRecordsList.get(position);
                // A quantity of 1 shows the toast, so this button never takes the count below 1.
                if (bean.getNumber() >= 2) {
                    if (onDrugsReduceListener != null) {
                        bean.reduceNumber(bean);
                        onDrugsReduceListener.onItemClick(bean, position);
                        holder.tvDrugsNumber.setText("" + bean.getNumber());
                        updateLabel(holder.tv_stock_not_enough, bean);
                        recalculateUseDays(holder.tv_drugs_days, bean);
                    }
                } else {
                    ToastUtil.toastShortMessage("数量不能小于1");
                }
            }
        });
        // Registered once per adapter. A height of 0 means the keyboard closed, and the focused
        // remark or dosage field drops focus.
        if (!mSoftInputListenerRegistered) {
            mSoftInputListenerRegistered = true;
            // The context passed to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            Activity activity = (Activity) context;
            KeyboardUtils.registerSoftInputChangedListener(activity, new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {
                    if (height == 0) {
                        LogCUtils.d("height == 0");
                        View focused = activity.getCurrentFocus();
                        if (focused != null && (focused.getId() == R.id.et_remarks
                                || focused.getId() == R.id.et_consumption_number)) {
                            focused.clearFocus();
                        }
                    }
                }
            });
        }
        holder.tv_stock_not_enough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBasicInterface must be set through setOnViewClickListener before the label is
                // tapped, because it is called without a null check.
                onBasicInterface.onSuccess(recordsBean);
            }
        });

        holder.tvDrugInfo.setOnClickListener(v -> {
            // The drug detail page URL is the app's homeUrlNew plus the bean's spu code, opened in
            // WebViewActivity with an empty second argument.
            String url = MyApplication.homeUrlNew + "/drug/drugDetail?merchantSpu="+recordsBean.getSpuCode();
            context.startActivity(WebViewActivity.newIntent(context, url, ""));
        });
    }



    /**
     * desc 库存不足 处方超限
     * @param textView
     * @param dataBean
     */
    private void updateLabel(TextView textView, RecordsBean dataBean) {
        // In edit mode the label keeps whatever visibility and text it had before, because this
        // return comes ahead of the reset to GONE.
        if (prescribingBus == PrescribingBus.EDIT_PRESCRIBING) {
            return;
        }
        // The label is hidden first, so it stays hidden whenever none of the branches below match.
        textView.setVisibility(View.GONE);

        // 库存不足
        if (dataBean.getNumber() > dataBean.getStock()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("");
            textView.setBackgroundResource(R.drawable.pic_kc_shortage);
            return;
        }

        if (patientBean == null) {
            return;
        }

        // 处方超限：包含：当前还能开多少天，用量超出多少天
        int day = DrugUtils.calculateDosageDays(dataBean, recordsBean -> dataBean.getAmountPerSku(),
                recordsBean -> dataBean.getNumber(),
                recordsBean -> dataBean.getUsageFrequency(),
                recordsBean -> dataBean.getUsageDosage());
        // The bean's remaining days for this drug, used in the "本月还能开" texts.
        int restrictionDays = dataBean.getRemainUsedDay(); // 还能开这个药品的天数
        BasicResponse.ClinicDetail clinicDetail = DoctorDao.getDoctorClinicData();
        // The flag comes from stored clinic data. A missing clinic record or a null flag counts as
        // false.
        boolean partnerDoctorFlag = clinicDetail != null && clinicDetail.getPartnerDoctorFlag() != null &&
                clinicDetail.getPartnerDoctorFlag();
        Log.d(WesternDrugsInPreEditAdapter.TAG, "partnerDoctorFlag: "+partnerDoctorFlag);
        // The partner branch always returns, so the non-partner rules below never apply to partner
        // doctors. With a limit of 30, a computed 45 days shows "用量超出30天", while 20 days shows the
        // remaining-days text.
        if (partnerDoctorFlag) {
            // 联合处方
            if (!dataBean.isAppropriateDosage()) {
                int openLongRxDosageLimit = dataBean.getLongRxLimit();
                if (openLongRxDosageLimit > 0) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setBackgroundResource(R.mipmap.icon_quantity_exceeds);
                    if (day > openLongRxDosageLimit) {
                        // 用量超出****天数
                        textView.setText("用量超出"+openLongRxDosageLimit+"天");
                    } else {
                        // 本月还能开*****天用量
                        textView.setText("本月还能开"+restrictionDays+"天用量");
                    }
                }
            }
            return;
        }

        // 非联合处方
        Integer remainUsedDay = LongRxLimitHelper.getDisplayRemainUsedDay(dataBean);
        // The 2-or-3 reimbursement rule comes first. Otherwise the label needs long-prescription
        // dosage, an insured patient, a dosage that is not appropriate-dosage, and a non-zero
        // reimbursement id.
        if ((mReimburseBusId == 2 || mReimburseBusId == 3)
                && remainUsedDay != null) {

            textView.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.mipmap.icon_quantity_exceeds);
            textView.setText("当前还能开"+remainUsedDay+"天用量");

        } else if (dataBean.isOpenLongRxDosage() && patientBean.isInsuranceFlag() &&
                !dataBean.isAppropriateDosage() && mReimburseBusId != 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.mipmap.icon_quantity_exceeds);
            textView.setText("本月还能开"+restrictionDays+"天用量");
        }
    }

    /**
     * desc 计算用药天数
     * @param tvDays
     * @param dataBean
     */
    private void recalculateUseDays(TextView tvDays, RecordsBean dataBean) {
        // Every failure path shows "--天": appropriate dosage, an empty stored frequency list, or a
        // computed count of 0. Otherwise an int such as 7 shows as "7天". Any exception leaves the
        // text unchanged.
        try {
            if (dataBean.isAppropriateDosage()) {
                tvDays.setText("--天");
                return;
            }
            if (CollectionUtils.isEmpty(DoctorDao.getFrequencyDosageData().getFrequencyList())) {
                tvDays.setText("--天");
                return;
            }
            day = DrugUtils.calculateDosageDays(dataBean, recordsBean -> dataBean.getAmountPerSku(),
                    recordsBean -> dataBean.getNumber(),
                    recordsBean -> dataBean.getUsageFrequency(),
                    recordsBean -> dataBean.getUsageDosage());
            if (day == 0) {
                tvDays.setText("--天");
                return;
            }
            tvDays.setText(String.format("%s天", day));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of throwing.
        return mRecordsList != null ? mRecordsList.size() : 0;
    }

    /**
     * Fields are bound by ButterKnife when the holder is constructed. remarksWatcher is not bound;
     * onBindViewHolder sets it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The stock label is a TextView, even though its id starts with iv.
         */
        @BindView(R.id.iv_stock_not_enough)
        TextView tv_stock_not_enough;
        @BindView(R.id.tv_sku)
        TextView tv_sku;
        @BindView(R.id.tv_drugs_name)
        TextView tvDrugsName;
        @BindView(R.id.tv_chronic_names)
        TextView tvChronicNames;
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
        /**
         * Holds the watcher from the latest bind so the next bind can remove it. It is null until
         * the first bind.
         */
        TextWatcher remarksWatcher;
        @BindView(R.id.iv_drugs_reduce)
        ImageView ivDrugsReduce;
        @BindView(R.id.tv_drugs_number)
        TextView tvDrugsNumber;
        @BindView(R.id.iv_drugs_add)
        ImageView ivDrugsAdd;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.tv_drugs_days)
        TextView tv_drugs_days;
        @BindView(R.id.ll_consumption_number)
        LinearLayout ll_consumption_number;
        @BindView(R.id.tvAppropriate)
        TextView tvAppropriate;
        @BindView(R.id.tvDrugInfo)
        TextView tvDrugInfo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
