/*
 * Shows a bottom-sheet list of the drug records stored for one patient, where the doctor can raise
 * or lower quantities, clear the list or submit it. Each quantity change is written through
 * RecordHelper to the LitePal store. showAmount then reloads listRecordsBean from that store, so
 * the field is shared state that is replaced after every change, and the stock check runs again on
 * the new list. Changes are posted on EventBus so that other screens refresh. Submitting sends
 * every record's number and spec code to the server; when all are in stock the host activity
 * finishes with a result, and otherwise a toast names the drugs that are short.
 */
package com.zenrilix.doctorapp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.dialog.BaseDialog;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.prescription.AddDrugsNewData;
import com.zenrilix.common.network.entiry.prescription.RecordsBean;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.PatientDao;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.databinding.DialogDrugsListBinding;
import com.zenrilix.doctorapp.event.RefreshAdapterEvent;
import com.zenrilix.doctorapp.event.RefreshDrugsEvent;
import com.zenrilix.doctorapp.event.RefreshPharmacyEvent;
import com.zenrilix.doctorapp.ui.main.medicineprescription.RecordHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.PharmacyPopAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class DrugListDialog extends BaseDialog<DialogDrugsListBinding> {
    private List<RecordsBean> listRecordsBean;
    private String patientId;
    /**
     * When greater than zero this is the doctor id sent on submit; zero, which the shorter
     * constructor passes, makes AddDrugs use the logged-in doctor's user id instead.
     */
    private long pricingDoctorId;
    private PharmacyPopAdapter pharmacyPopAdapter;
    private Context mContext;
    /**
     * Index of the first record whose number exceeds its stock, set by isStockEnough; the tip link
     * and the opening scroll both jump here, and it keeps its last value when nothing is short.
     */
    private int inStockPosition = 0;
    private boolean isShowStock = true;
    private Activity activity;
    private CallBack callBack;
    private boolean isScroll;

    public DrugListDialog(Context mContext, Activity activity, List<RecordsBean> listRecordsBean, boolean isScroll, String patientId, long pricingDoctorId, CallBack callBack) {
        super(mContext, R.style.BaseDialog);
        this.mContext = mContext;
        this.listRecordsBean = listRecordsBean;
        this.patientId = patientId;
        this.pricingDoctorId = pricingDoctorId;
        this.activity = activity;
        this.callBack = callBack;
        this.isScroll = isScroll;
    }

    /**
     * Delegates with pricingDoctorId 0, so the submit falls back to the logged-in doctor.
     */
    public DrugListDialog(Context mContext, Activity activity, List<RecordsBean> listRecordsBean, boolean isScroll, String patientId, CallBack callBack) {
        this(mContext, activity, listRecordsBean, isScroll, patientId, 0L, callBack);
    }

    @Override
    public void initViews() {
        super.initViews();
        isSpanTips(mBinding.tvTopTips);
        // Runs before the adapter and scroll so inStockPosition is already known when
        // scrollToPosition uses it.
        isStockEnough(listRecordsBean);
        mBinding.rvDoctorDrugsList.setLayoutManager(new LinearLayoutManager(mContext));
        pharmacyPopAdapter = new PharmacyPopAdapter(listRecordsBean, mContext);
        mBinding.rvDoctorDrugsList.setAdapter(pharmacyPopAdapter);
        // Must follow adapter creation, because initListener registers callbacks on
        // pharmacyPopAdapter.
        initListener();
        if (isScroll)
            scrollToPosition(inStockPosition);
        // Runs last and replaces listRecordsBean with the stored rows; the adapter keeps the list
        // it was built with until the next setmData.
        showAmount();
    }

    public void initListener() {
        mBinding.llSubmitPop.setOnClickListener(view -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "完成添加");
            AddDrugs();
        });
        mBinding.llClosePop.setOnClickListener(view -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "药品清单-关闭");
            dismiss();
        });
        mBinding.tvClearPop.setOnClickListener(view -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "药品清单-清空");
            clearDrugsData();
        });
        pharmacyPopAdapter.setOnAddClickListener(new PharmacyPopAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(String specCode, String productId, String lowPrice, String highPrice, int position) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "药品清单-数量加");
                RecordsBean recordsBean = listRecordsBean.get(position);
                // No upper cap here; going past stock is allowed and is only flagged by the
                // isStockEnough call below.
                recordsBean.setNumber(recordsBean.getNumber() + 1);
                RecordHelper.getInstance().saveOrUpdateDrugNumber(recordsBean, patientId);
                EventBus.getDefault().post(new RefreshDrugsEvent());
                EventBus.getDefault().post(new RefreshPharmacyEvent());
                pharmacyPopAdapter.setmData(listRecordsBean, mContext);
                showAmount();
                isStockEnough(listRecordsBean);
            }
        });
        pharmacyPopAdapter.setOnReduceClickListener(new PharmacyPopAdapter.OnReduceClickListener() {
            @Override
            public void onReduceClick(String specCode, String productId, String lowPrice, String highPrice, int position) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "药品清单-数量减");
                RecordsBean recordsBean = listRecordsBean.get(position);
                recordsBean.setNumber(recordsBean.getNumber() - 1);
                // Clamps at zero so a reduce tap on an empty row cannot store a negative count.
                if (recordsBean.getNumber() < 0) {
                    recordsBean.setNumber(0);
                }
                RecordHelper.getInstance().saveOrUpdateDrugNumber(recordsBean, patientId);
                if (recordsBean.getNumber() == 0) {
                    // At zero the list is reloaded from the store before it is handed to the
                    // adapter.
                    listRecordsBean = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
                }
                EventBus.getDefault().post(new RefreshDrugsEvent());
                EventBus.getDefault().post(new RefreshPharmacyEvent());
                // The adapter gets the list as it is at this point; showAmount then reloads the
                // field, so isStockEnough checks the freshly loaded rows.
                pharmacyPopAdapter.setmData(listRecordsBean, mContext);
                showAmount();
                isStockEnough(listRecordsBean);
            }
        });
    }

    public void showAmount() {
        // Reloads so the badge and total match stored rows. With no rows the badge hides and the
        // total shows zero.
        listRecordsBean = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
        mBinding.tvMyDrugsNumberPop.setVisibility(View.GONE);
        mBinding.mvTotalPricePop.setMoneyText("0.00");
        if (CollectionUtils.isNotEmpty(listRecordsBean)) {
            mBinding.tvMyDrugsNumberPop.setVisibility(View.VISIBLE);
            double d = 0.00;
            // Total is the sum of clinicPrice × number, e.g. 12.5 × 2 + 3 × 1 = 28, shown as
            // "28.00"; the badge shows the number of records, not units.
            for (int i = 0; i < listRecordsBean.size(); i++) {
                RecordsBean recordsBean = listRecordsBean.get(i);
                d = d + (recordsBean.getClinicPrice() * recordsBean.getNumber());
            }
            // Forces at least one integer digit and exactly two decimals, so 0.5 becomes "0.50".
            DecimalFormat df = new DecimalFormat("#####0.00");
            mBinding.mvTotalPricePop.setMoneyText(df.format(d));
            mBinding.tvMyDrugsNumberPop.setText("" + listRecordsBean.size());
        }
    }

    public void scrollToPosition(int position) {
        try {
            // The plain scroll only brings the row into view; scrollToPositionWithOffset with 0
            // then pins it to the top, and any exception is printed and ignored.
            mBinding.rvDoctorDrugsList.scrollToPosition(position);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) mBinding.rvDoctorDrugsList.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void isSpanTips(TextView tvTips) {
        // inStockPosition is read when the link is clicked, not when the span is built, so the
        // link follows later stock checks.
        SpanUtils.with(tvTips)
                .append("部分药品库存不足，").append("[去修改]").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        scrollToPosition(inStockPosition);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mContext.getResources().getColor(R.color.color_FF844D));
                        // Keeps the link coloured but without the default underline and shadow.
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }).create();
        // A transparent highlight removes the tint the text would otherwise show when the link is
        // pressed.
        tvTips.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
    }

    /**
     * 库存是否充足
     */
    public void isStockEnough(List<RecordsBean> listRecordsBean) {
        // Reset on every call; the loop stops at the first record whose number is greater than its
        // stock, so numbers [2, 5] against stock [3, 4] give index 1. A number equal to its stock
        // counts as enough.
        isShowStock = true;
        for (int i = 0; i < listRecordsBean.size(); i++) {
            if (listRecordsBean.get(i).getNumber() > listRecordsBean.get(i).getStock()) {
                inStockPosition = i;
                isShowStock = false;
                break;
            }
        }
        // Defaults are restored first so the tip hides again once a shortage is fixed. Only the
        // submit background changes; its click listener stays active.
        mBinding.llTopTips.setVisibility(View.GONE);
        mBinding.llSubmitPop.setBackgroundResource(R.drawable.bg_f4f4f4_right_radius);
        if (!isShowStock) {
            mBinding.llTopTips.setVisibility(View.VISIBLE);
            mBinding.llSubmitPop.setBackgroundResource(R.drawable.bg_cbced1_right_radius);
        }
    }

    public void clearDrugsData() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("是否清空药品清单？");
        // On confirm this deletes every stored row for the patient, empties the in-memory list,
        // calls the callback, posts refresh events and closes the dialog.
        builder.setPositiveButton("清空", (dialog, which) -> {
            LitePal.deleteAll(RecordsBean.class, "patientId = ?", patientId);
            listRecordsBean.clear();
            callBack.clearData();
            EventBus.getDefault().post(new RefreshPharmacyEvent());
            EventBus.getDefault().post(new RefreshAdapterEvent());
            if (pharmacyPopAdapter != null)
                pharmacyPopAdapter.notifyDataSetChanged();
            dismiss();
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }


    public void AddDrugs() {
        // With no records nothing is sent.
        if (CollectionUtils.isEmpty(listRecordsBean)) {
            return;
        }
        List<BasicRequest.Drugs> drugs = new ArrayList<>();
        for (RecordsBean bean : listRecordsBean) {
            drugs.add(new BasicRequest.Drugs(bean.getNumber() + "", bean.getSpecCode()));
        }
        String doctorId;
        // Chooses between the pricing doctor passed to the constructor and the logged-in doctor.
        if (pricingDoctorId > 0) {
            doctorId = pricingDoctorId + "";
        } else {
            doctorId = DoctorDao.getDoctorData().getUserId();
        }
        // The request takes the patient id from PatientDao's enquiry info, not from the patientId
        // field used for the local store.
        RetrofitManager.INSTANCE.getInstance().apiDoctor()
                .addDrugs(new BasicRequest.AddDrugs(drugs,
                        doctorId,
                        PatientDao.getEnquiryInfo().getPatientId()))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<AddDrugsNewData>() {
                    @Override
                    public void onSuccess(AddDrugsNewData data) {
                        super.onSuccess(data);
                        // A null reply or drug list leaves the dialog open and does nothing.
                        if (data == null || data.getDrugInfoList() == null) {
                            return;
                        }
                        if (data.getStockEnough()) {
                            // Stored drug info is updated from the reply before the refresh events
                            // are posted, so listeners read the new data.
                            RecordHelper.getInstance().updateDrugListInfo(patientId, data);
                            EventBus.getDefault().post(new RefreshDrugsEvent());
                            EventBus.getDefault().post(new RefreshPharmacyEvent());
                            Intent intent = new Intent();
                            intent.putExtra("isStockEnough", data.getStockEnough());
                            // The host activity receives result code 66 with the isStockEnough
                            // extra and is then finished.
                            activity.setResult(66, intent);
                            activity.finish();
                        } else {
                            // Names of short drugs are joined with "、", so drugs A and B show as
                            // "A、B" followed by the shortage text.
                            List<String> noStockEnoughDrugs = new ArrayList<>();
                            for (AddDrugsNewData.DrugInfoListDTO drugsbean : data.getDrugInfoList()) {
                                if (!drugsbean.getStockEnough()) {
                                    noStockEnoughDrugs.add(drugsbean.getSpuName());
                                }
                            }
                            ToastUtils.showShort(String.join("、", noStockEnoughDrugs) + " 等药品库存不足");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }
                });
    }

    /**
     * Anchors the window to the bottom with an enter and exit animation, keeps its current width,
     * sets a fixed height of 1300 pixels and makes the background transparent.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);// 设置靠底部对齐
        win.setWindowAnimations(R.style.bottom_int_out_dialog_style);// 进出动画
        DisplayMetrics dm = new DisplayMetrics();// 实例化DisplayMetrics以获取屏幕宽度
        win.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = win.getAttributes().width;
        params.height = 1300;
        win.setLayout(params.width, params.height);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        win.setBackgroundDrawable(colorDrawable);// 设置背景色透明

    }

    /**
     * clearData is called after the stored rows and the in-memory list are cleared, and before the
     * dialog closes.
     */
    public interface CallBack {
        public void clearData();
    }
}
