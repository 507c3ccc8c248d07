/*
 * Screen for editing the drugs of an existing pre-prescription and handing the edited detail back
 * to the caller. initData reads the number and list position from the intent and requests the
 * detail. The detail observer fills mRecordsBeanList, which the adapter shows and each row handler
 * edits in place; update then refreshes that row's label and days through the view model. On
 * submit, isOver84Days runs first; if a drug is over, a dialog either continues to checkDrug or
 * scrolls to that row. checkDrug sends the list for update, and the update observer returns the
 * edited detail with RESULT_OK and finishes.
 */
package com.zenrilix.doctorapp.prescribe.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrilix.common.api.OnBasicInterface;
import com.zenrilix.common.api.OnCloseInterface;
import com.zenrilix.common.api.OnDosageInterface;
import com.zenrilix.common.base.BaseActivity;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.extensions.SafeExtensionsKt;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.utils.DrugUtils;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.databinding.ActivityModifyPrePrescriptionBinding;
import com.zenrilix.doctorapp.prescribe.adapter.ModifyPreAdapter;
import com.zenrilix.doctorapp.prescribe.dialog.DrugsDosageDialog;
import com.zenrilix.doctorapp.prescribe.dialog.UsageFrequencyCustomDialog;
import com.zenrilix.doctorapp.prescribe.dialog.UsageTimeCustomDialog;
import com.zenrilix.doctorapp.prescribe.vm.ModifyPreVM;
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.PreOver84DayDialog;
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.PrescriptionEditVM;

import java.util.ArrayList;
import java.util.List;

public class ModifyPrePrescriptionActivity extends BaseActivity<ModifyPreVM, ActivityModifyPrePrescriptionBinding> {
    /**
     * The list given to the adapter through setList. Its contents are replaced when the detail
     * loads, and the row handlers change its entries in place.
     */
    private List<BasicResponse.PreDrug> mRecordsBeanList = new ArrayList<>();
    private ModifyPreAdapter mAdapter;
    /**
     * Stays empty until the detail loads, and checkDrug sends no update while it is empty.
     */
    private String mPrePrescriptionNo = "";
    private int position = 0;  // to recording item`s position in recyclerview, if save successfully we will take it back to caller and update this item
    /**
     * Index of the first over-limit drug found by isOver84Days; the dialog's close handler scrolls
     * to that row.
     */
    private int over84Position = 0;
    /**
     * The last value chosen in a dosage dialog. The dialog callbacks set it and updateUsage reads
     * it, so it must be assigned before updateUsage runs.
     */
    private String content = "";
    // 保存详情  后续用
    private BasicResponse.PreInfoRsq mPreInfoRsq;

    /**
     * Puts only the number in the intent, so initData reads position as its default of 0.
     */
    public static void newInstance(Context context, long prePrescriptionNo) {
        Intent intent = new Intent();
        intent.setClass(context, ModifyPrePrescriptionActivity.class);
        intent.putExtra("prePrescriptionNo", prePrescriptionNo);
        context.startActivity(intent);
    }

    /**
     * Returns the intent without starting it. The keys match what initData reads, and the position
     * is sent back in the result.
     */
    public static Intent launch(Context context,int position,long prePrescriptionNo) {
        Intent intent = new Intent(context, ModifyPrePrescriptionActivity.class);
        intent.putExtra("prePrescriptionNo", prePrescriptionNo);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected void initViews() {
        super.initViews();
        BarUtils.setStatusBarColor(this, Color.WHITE);
        // Closing from the title bar finishes without setting any result.
        mBinding.titleBar.getLeftView().setOnClickListener(v -> finish());
        mBinding.rvDrug.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ModifyPreAdapter(mViewModel);
        mBinding.rvDrug.setAdapter(mAdapter);
        // 增加减少数量，每次变化后重新计算备注和用药天数
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.iv_drugs_add:
                    addDrug(position, adapter, (TextView) adapter.getViewByPosition(position, R.id.tv_drugs_number));
                    break;
                case R.id.iv_drugs_reduce:
                    reduceDrug(position, adapter, (TextView) adapter.getViewByPosition(position, R.id.tv_drugs_number));
                    break;
                case R.id.iv_consumption_add:
                    addConsumption(position, adapter, (EditText) adapter.getViewByPosition(position, R.id.etConsumptionNumber));
                    break;
                case R.id.iv_consumption_reduce:
                    reduceConsumption(position, adapter, (EditText) adapter.getViewByPosition(position, R.id.etConsumptionNumber));
                    break;
                case R.id.tv_usage:
                    // Bus 2 means time and method, and bus 1 means frequency, the same codes
                    // updateUsage uses.
                    DrugsDosageDialog(2, position, (TextView) adapter.getViewByPosition(position, R.id.tv_usage));
                    break;
                case R.id.tv_consumption:
                    DrugsDosageDialog(1, position, (TextView) adapter.getViewByPosition(position, R.id.tv_consumption));
                    break;
                case R.id.tv_delete_drugs:
                    deleteDrug(position);
                    break;
                default:
                    break;
            }

        });
        mBinding.tvSubmit.setOnClickListener(v -> {
            boolean over84Days = isOver84Days();
            if (over84Days) {
                // The dialog gets the whole list and the view model. onSuccess goes on to submit
                // through checkDrug, while onClose keeps the screen open and scrolls to
                // over84Position.
                new PreOver84DayDialog(context, mRecordsBeanList, mViewModel, new OnCloseInterface() {
                    @Override
                    public void onSuccess(Object o) {
                        checkDrug();
                    }

                    @Override
                    public void onClose(Object o) {
                        try{
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRE_PRESCRIPTION_MODIFY, "修改数量");
                        LinearLayoutManager  linearLayoutManager= (LinearLayoutManager) mBinding.rvDrug.getLayoutManager();
                        int itemCount=linearLayoutManager.getItemCount();
                        // Divides the list's height by its item count, so every row is taken to be
                        // the same height; an exception here, such as division by zero with no
                        // items, is caught below.
                        int itemHeight=linearLayoutManager.getHeight()/itemCount;
                        // Scrolls to the row at over84Position, e.g. with 300 px rows and index
                        // 1 the target is rvDrug top + 300.
                        mBinding.ndScrollView.scrollTo(0,mBinding.rvDrug.getTop()+itemHeight*over84Position);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }).show();
            } else {
                checkDrug();
            }
        });

    }

    /**
     * Returns without a message when the list is empty. Otherwise it stops with a toast at the
     * first drug whose dosage is neither flagged as appropriate nor above zero, and only when
     * every drug passes does it send the update.
     */
    private void checkDrug() {
        if (mRecordsBeanList.size() == 0) {
            return;
        }
        for (int i = 0; i < mRecordsBeanList.size(); i++) {
            BasicResponse.PreDrug preDrug = mRecordsBeanList.get(i);
            boolean appropriateDosage = SafeExtensionsKt.getOrFalse(preDrug.getAppropriateDosage());
            float usageDosage = SafeExtensionsKt.getOrZero(preDrug.getUsageDosage());
            // A null flag reads as false and a null dosage as 0. So a flag of null with dosage 0
            // blocks submission, while a flag of true with dosage 0 passes.
            if (!appropriateDosage && usageDosage == 0) {
                ToastUtils.showShort( "每次用量需大于0");
                return;
            }
        }
        // Skips the request until the detail observer has set the number.
        if (!TextUtils.isEmpty(mPrePrescriptionNo)) {
            mViewModel.updatePrePrescription(mPrePrescriptionNo, mRecordsBeanList);
        }
    }

    /**
     * 判断是否超过84天
     *
     * @return 是否超过84天
     */
    private boolean isOver84Days() {
        if (CollectionUtils.isEmpty(mRecordsBeanList)) {
            return false;
        }

        int i = 0;
        boolean isOver = false;
        // Skips drugs that have no long-prescription dosage or already have an appropriate dosage,
        // and checks the remaining drugs in order. The loop exits at the first drug that is over,
        // so later drugs are not checked after that.
        while (i < mRecordsBeanList.size()) {
            BasicResponse.PreDrug drug = mRecordsBeanList.get(i);
            // Each supplier reads from the captured drug. The per-use dosage is passed as a
            // string, so a null dosage becomes "0.0".
            int days = DrugUtils.calculateDosageDays(drug, preDrug -> drug.getAmountPerSku(),
                    preDrug -> drug.getAmount(), preDrug -> drug.getUsageFrequency(), preDrug -> String.valueOf(SafeExtensionsKt.getOrZero(drug.getUsageDosage())));
            int remainUsedDay = drug.getRemainUsedDay() != null ? drug.getRemainUsedDay() : 0;
            // A negative value means the prescribed days exceed the remaining usable days. For
            // example, 30 remaining and 40 days gives -10. A null remaining count reads as 0, so
            // any positive day count is over.
            int diffRemain = remainUsedDay - days;

            boolean appropriateDosage = drug.getAppropriateDosage() != null ? drug.getAppropriateDosage() : false;
            boolean openLongRxDosage = drug.getOpenLongRxDosage();
            if (!openLongRxDosage || appropriateDosage) {
                if (i == mRecordsBeanList.size() - 1) {
                    break;
                } else {
                    i++;
                    continue;
                }
            }

            // For example, 90 days is over on its own, while 60 days with 100 remaining gives a
            // difference of 40 and passes.
            boolean exceedsLimit = days > 84 || diffRemain < 0;
            if (exceedsLimit) {
                over84Position = i;
                isOver = true;
                break;
            }
            i++;
        }
        return isOver;
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra yields 0 for the number and 0 for the position; newInstance never sets
        // the position.
        long prePrescriptionNo = getIntent().getLongExtra("prePrescriptionNo", 0);
        position = getIntent().getIntExtra("position", 0);
        mViewModel.getPreInfo(prePrescriptionNo);
        // 用药频次、用药时间的预设（DrugsDosageDialog 读取），与处方编辑页一样加载
        PrescriptionEditVM usages = new PrescriptionEditVM();
        usages.getUsageFrequency();
        usages.getUsageTimeMethod();
    }

    @Override
    public void addObserve() {
        super.addObserve();
        // Each delivery clears and refills the same list object, so the adapter and the handlers
        // keep working on one shared list.
        mViewModel.getPreInfoLiveData().observe(this, preInfoRsq -> {
            mPreInfoRsq = preInfoRsq;
            // Sets the number that checkDrug needs before it will send an update.
            mPrePrescriptionNo = String.valueOf(preInfoRsq.getPrePrescriptionNo());
            List<BasicResponse.PreDrug> drugs = preInfoRsq.getDrugs();
            mRecordsBeanList.clear();
            mRecordsBeanList.addAll(drugs);
            mAdapter.setList(mRecordsBeanList);
        });
        mViewModel.getUpdatePreLiveData().observe(this, basicResponse -> {
            // Writes the edited drugs back into the stored detail's own list, so the itemData
            // returned to the caller carries the edits together with the original position. The
            // response value itself is not read.
            List<BasicResponse.PreDrug> drugs = mPreInfoRsq.getDrugs();
            drugs.clear();
            drugs.addAll(mRecordsBeanList);
            Intent intent = new Intent();
            intent.putExtra("itemData", mPreInfoRsq);
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * 增加数量
     *
     * @param position 操作位置
     * @param adapter  操作的适配器
     * @param textView 文本框
     */
    private void addConsumption(int position, BaseQuickAdapter adapter, EditText textView) {
        // get throws for an index outside the list, so the null check covers only null entries.
        BasicResponse.PreDrug drug = mRecordsBeanList.get(position);
        if (drug != null) {
            float usageDosage = SafeExtensionsKt.getOrZero(drug.getUsageDosage());
            // Steps by whole units even when the dosage is fractional: 0.5 becomes 1.5 and is
            // shown as "1.5".
            float changeUsageDosage = usageDosage + 1;
            mRecordsBeanList.get(position).setUsageDosage(changeUsageDosage);
            textView.setText(String.valueOf(changeUsageDosage));
            update(position);
        }
    }

    /**
     * 减少数量
     *
     * @param position 操作位置
     * @param adapter  操作的适配器
     * @param textView 文本框
     */
    private void reduceConsumption(int position, BaseQuickAdapter adapter, EditText textView) {
        BasicResponse.PreDrug drug = mRecordsBeanList.get(position);
        if (drug != null) {
            float usageDosage = SafeExtensionsKt.getOrZero(drug.getUsageDosage());
            // Only dosages above 1 decrease. For example, 1.5 becomes 0.5, while 1.0 or less stays
            // the same and the row is not refreshed.
            if (usageDosage > 1) {
                float changeUsageDosage = usageDosage - 1;
                mRecordsBeanList.get(position).setUsageDosage(changeUsageDosage);
                textView.setText(String.valueOf(changeUsageDosage));
                update(position);
            }
        }
    }

    /**
     * 增加数量
     *
     * @param position 操作位置
     * @param adapter  操作的适配器
     * @param textView 文本框
     */
    private void addDrug(int position, BaseQuickAdapter adapter, TextView textView) {
        BasicResponse.PreDrug drug = mRecordsBeanList.get(position);
        if (drug != null) {
            int amount = drug.getAmount() + 1;
            mRecordsBeanList.get(position).setAmount(amount);
            textView.setText(String.valueOf(amount));
            update(position);
        }
    }

    /**
     * 减少数量
     *
     * @param position 操作位置
     * @param adapter  操作的适配器
     * @param textView 文本框
     */
    private void reduceDrug(int position, BaseQuickAdapter adapter, TextView textView) {
        BasicResponse.PreDrug drug = mRecordsBeanList.get(position);
        if (drug != null) {
            int amount = drug.getAmount();
            // The button never takes the amount below 1: 2 becomes 1, and 1 stays 1.
            if (amount > 1) {
                int changeUsageDosage = amount - 1;
                mRecordsBeanList.get(position).setAmount(changeUsageDosage);
                textView.setText(String.valueOf(changeUsageDosage));
                update(position);
            }
        }
    }


    /**
     * 更新用法
     *
     * @param bus      1 用药频率，2 用药时间和方法
     * @param position 操作位置
     * @param textView 显示用法的文本框
     */
    private void updateUsage(int bus, int position, TextView textView) {
        // Bus 1 stores the frequency and recalculates the row, because the frequency feeds the day
        // count. Bus 2 stores time and method without recalculating. Any other bus changes no
        // field, but the text is still set.
        BasicResponse.PreDrug drug = mRecordsBeanList.get(position);
        if (drug == null) {
            return;
        }
        switch (bus) {
            case 1:
                mRecordsBeanList.get(position).setUsageFrequency(content);
                update(position);
                break;
            case 2:
                mRecordsBeanList.get(position).setUsageTimeAndMethod(content);
                break;
        }
        textView.setText(content);
    }

    /*
     * 更新指定位置的标签和用药天数
     * */
    private void update(int position) {
        // Finds the row's label and days views by adapter position, and the view model writes the
        // new values into them.
        BasicResponse.PreDrug drug = mRecordsBeanList.get(position);
        TextView label = (TextView) mAdapter.getViewByPosition(position, R.id.tvLabel);
        mViewModel.updateLabel(label, drug, mAdapter);
        TextView textView = (TextView) mAdapter.getViewByPosition(position, R.id.tv_drugs_days);
        mViewModel.recalculateUseDays(textView, drug, mAdapter);

    }

    private void deleteDrug(int position) {
        // Refuses to remove the only drug. A single-item list has no index other than 0, so this
        // covers every attempt to empty the list.
        if (position == 0 && mRecordsBeanList.size() == 1) {
            ToastUtils.showShort("至少保留一个药品");
            return;
        }

        if (position < 0 || position >= mRecordsBeanList.size()) {
            LogCUtils.d("Attempted to remove item at invalid position: " + position);
            return;
        }


        mAdapter.removeAt(position);
        mRecordsBeanList.remove(position);

    }

    /**
     * Kept in a field so the custom-dialog callbacks can dismiss it once a custom value arrives;
     * each call replaces it with a new dialog.
     */
    private DrugsDosageDialog drugsDosageDialog;

    /**
     * @param bus      1 用药频率，2 用药时间和方法
     * @param position 操作位置
     * @param textView 显示用法的文本框
     */
    void DrugsDosageDialog(int bus, int position, TextView textView) {
        drugsDosageDialog = new DrugsDosageDialog(context, bus, new OnBasicInterface() {
            @Override
            public void onSuccess(Object o) {
                content = (String) o;
                // Choosing "自定义" opens the matching custom dialog and leaves this one open until
                // the custom value comes back. Any other choice is applied at once, and the dialog
                // is closed.
                if (!TextUtils.isEmpty(content) && content.equals("自定义")) {
                    switch (bus) {
                        case 1:
                            UsageFrequencyCustomDialog customDialog = new UsageFrequencyCustomDialog(context, new OnDosageInterface() {
                                @Override
                                public void onSuccess(Object o, boolean save) {
                                    drugsDosageDialog.dismiss();
                                    content = (String) o;
                                    updateUsage(bus, position, textView);
                                    // When save is true, the custom value is also stored through
                                    // the view model under the same bus code.
                                    if (save) {
                                        mViewModel.addDrugsDosage(1, content);
                                    }
                                }
                            });
                            customDialog.show();
                            break;
                        case 2:
                            UsageTimeCustomDialog timeCustomDialog = new UsageTimeCustomDialog(context, new OnDosageInterface() {
                                @Override
                                public void onSuccess(Object o, boolean save) {
                                    drugsDosageDialog.dismiss();
                                    content = (String) o;
                                    updateUsage(bus, position, textView);
                                    if (save) {
                                        mViewModel.addDrugsDosage(2, content);
                                    }
                                }
                            });
                            timeCustomDialog.show();
                            break;
                    }
                } else {
                    updateUsage(bus, position, textView);
                    drugsDosageDialog.dismiss();
                }
            }
        });
        drugsDosageDialog.show();
    }

}
