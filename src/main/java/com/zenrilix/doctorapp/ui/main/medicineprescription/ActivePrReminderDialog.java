/*
 * Dialog showing a patient's fee, an optional coupon and the resulting amount to pay, with a
 * button that hands control back to the caller. initView binds the views and starts
 * getPatientInfo. That call loads the fee and then getCoupon, which enables the coupon picker only
 * when coupons exist. Picking a coupon in showCouponWindow sets coupon and couponId and calls
 * recalculate. The fee fields are shared state written by these asynchronous callbacks. Callers
 * read the chosen coupon through getCouponId, typically from the listener set with
 * setOnClickListener.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.Global;
import com.zenrilix.doctorapp.im.helper.adapter.YhqItemListAdapter;
import com.zenrilix.doctorapp.im.helper.bean.YhqListData;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.ResponseBean;
import com.zenrilix.doctorapp.network.bean.req.ReqPatientBean;
import com.zenrilix.doctorapp.network.bean.req.ReqReportBean;
import com.zenrilix.doctorapp.util.ButtomDialogNewView;
import com.zenrilix.doctorapp.util.FullyLinearLayoutManager;
import com.tencent.liteav.model.PatientBean;

public class ActivePrReminderDialog extends Dialog {


    private Context context;
    /**
     * Invoked after the dialog dismisses when the send button is tapped, and receives tv_send_pr
     * as the clicked view.
     */
    private View.OnClickListener mClickListener;
    TextView tv_current_fee;
    TextView tv_coupon;
    TextView tv_actual_fee;
    TextView tv_close;
    TextView tv_send_pr;
    ImageView iv_select_coupon;
    LinearLayout ll_select;

    String patientId;

    /**
     * Fee fields in the backend's integer units: currentFee comes from the patient info, coupon is
     * the deduction and actualFee is the clamped difference.
     */
    int currentFee=0;
    int coupon=0;
    int actualFee=0;
    private String couponId;

    /**
     * This constructor sets context and patientId; paySource is not used.
     */
    public ActivePrReminderDialog(Context context, String patientId, int paySource) {
        super(context);
        this.context = context;
        this.patientId = patientId;
    }

    /**
     * Uses the dialog_style theme; the three-argument constructor uses the default dialog theme
     * instead.
     */
    public ActivePrReminderDialog(Context context, String patientId) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.patientId = patientId;
    }

    public ActivePrReminderDialog setOnClickListener(View.OnClickListener listener) {
        this.mClickListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_active_pr_reminder);
        // 对根 content 视图树应用 InquiryCopyUtil
        InquiryCopyUtil.applyToViewTree(findViewById(android.R.id.content));
        initView();
    }

    private void initView() {
        tv_current_fee = findViewById(R.id.tv_current_fee);
        tv_coupon = findViewById(R.id.tv_coupon);
        tv_actual_fee = findViewById(R.id.tv_actual_fee);
        tv_close = findViewById(R.id.tv_close);
        tv_send_pr = findViewById(R.id.tv_send_pr);
        iv_select_coupon = findViewById(R.id.iv_select_coupon);
        ll_select = findViewById(R.id.ll_select);
        // Touching outside does not close the dialog, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        tv_send_pr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mClickListener != null) {
                    mClickListener.onClick(tv_send_pr);
                }
            }
        });


        tv_close.setOnClickListener(view -> {
            dismiss();
        });
        getPatientInfo(patientId);

    }
    /**
     * Coupon availability is decided by getAmount alone. When it is non-zero the row is marked
     * available and a tap opens showCouponWindow with this response. Otherwise the row is never
     * made clickable, so no coupon can be picked.
     */
    private void getCoupon(String patientId) {

        BackendTask.couponList(new ReqReportBean(patientId)).onSuccess(new BackendTask.OnSuccessCallback<YhqListData>() {
            @Override
            public void onSuccess(ResponseBean<YhqListData> result) {
                if (result!=null && result.data!=null && result.data.getAmount() != 0){
                    tv_coupon.setTextColor(0xFFBE6B6B);
                    tv_coupon.setText("可用");
                    ll_select.setOnClickListener(view -> {
                        showCouponWindow(result);
                    });
                }else{
                    tv_coupon.setText("暂无可用");
                    tv_coupon.setTextColor(0xFFBDBFC4);
                }
            }

        });
    }
    /**
     * The bottom sheet is sized after show(): its height is 70% of the display height, so a
     * 2000-pixel display gives 1400. The cast on the display line requires the dialog's context to
     * be an Activity. The adapter gets the current couponId, and a pick replaces both couponId and
     * the deduction.
     */
    private void showCouponWindow(ResponseBean<YhqListData> result) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_list_yhq, null);
        TextView tv_no_data = view.findViewById(R.id.tv_no_data);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        final ButtomDialogNewView yhqDialog = new ButtomDialogNewView(context, view, false, false);
        yhqDialog.show();
        tv_title.setText("优惠券 (" + result.data.getAmount() + ")");
        if (result.data.getAmount() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        } else {
            tv_no_data.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        }
        recyclerview.setLayoutManager(new FullyLinearLayoutManager(context));
        YhqItemListAdapter yhqItemListAdapter = new YhqItemListAdapter(result.data.getCouponListResp(), true, couponId, context);
        recyclerview.setAdapter(yhqItemListAdapter);
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = yhqDialog.getWindow().getAttributes();
        lp.height = (int) (display.getHeight() * 0.7);
        yhqDialog.getWindow().setAttributes(lp);
        yhqItemListAdapter.setOnItemsClickListener(new YhqItemListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, String id) {
                couponId=id;
                YhqListData.CouponListRespBean couponListRespBean = result.data.getCouponListResp().get(pos);
                //deductMode 为 1 时抵扣全部费用，否则按抵扣金额计算，再更新实付金额
                if (couponListRespBean.getDeductMode() == 1) {
                    coupon = currentFee;
                } else {
                    coupon = couponListRespBean.getDeductPrice();
                }
                tv_coupon.setText("- ￥ " + coupon);
                recalculate();
                yhqDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yhqDialog.dismiss();
            }
        });
    }

    /**
     * Clamps at zero so a coupon larger than the fee never gives a negative amount: fee 30 with a
     * 50 deduction shows 0. Full-deduction coupons set coupon to currentFee, so they also give 0.
     */
    private void recalculate() {

        actualFee = currentFee - coupon;

        if (actualFee <0) {
            actualFee=0;
        }
        tv_actual_fee.setText("￥ " + actualFee);
    }

    private void getPatientInfo(String patientId) {

        // currentFee is reset before the request, so a response without data shows a fee of 0.
        // Coupons are requested only after a real fee has been stored, because full-deduction
        // coupons copy currentFee.
        currentFee=0;
        BackendTask.getPatientInfo(new ReqPatientBean(patientId, null))
                .onSuccess(new BackendTask.OnSuccessCallback<PatientBean>() {
                    @Override
                    public void onSuccess(ResponseBean<PatientBean> result) {
                        if(result!=null && result.data!=null ) {
                             currentFee=result.data.getGraphicFee();
                            getCoupon(patientId);
                        }
                        tv_current_fee.setText("￥ " + currentFee);
                        recalculate();
                    }
                })
                .onFailed((result, error) -> {
                    Global.showToast(error);
                    // On failure the dialog closes after the toast, since no fee can be shown.
                    this.dismiss();
                });
    }

    /**
     * Null until the user picks an entry in the coupon list, and then the id the adapter reported.
     */
    public String getCouponId() {
        return couponId;
    }
}
