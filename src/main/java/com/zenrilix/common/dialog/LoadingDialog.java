/*
 * Shows one shared loading dialog at a time through static showLoading calls, each carrying an
 * optional tip text, and hides it with dismissLoading. The single static instance holds the
 * current dialog. Every show call returns early while that instance is still showing; otherwise it
 * builds a fresh dialog and shows it unless the activity is finishing. dismissLoading dismisses
 * the dialog if it is showing and clears the reference in every case. All static entry points are
 * synchronized on the class, so show and dismiss calls from different threads run one after
 * another.
 */
package com.zenrilix.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zenrilix.common.R;
import com.zenrilix.common.databinding.DialogLoadingBinding;

public class LoadingDialog extends BaseDialog<DialogLoadingBinding> {
    private AnimationDrawable animationDrawable;
    /**
     * After the user cancels a cancelable dialog, this reference is still set, but isShowing then
     * returns false, so the next showLoading replaces it.
     */
    private static LoadingDialog instance;

    public synchronized static void showLoading(Context context) {
        showLoading(context, "", false);
    }

    public synchronized static void showLoading(Context context, String tip) {
        showLoading(context, tip, false);
    }

    public synchronized static void showLoading(Context context,boolean isCancelable) {
        showLoading(context, "", isCancelable);
    }

    public synchronized static void showLoading(Context context, String tip,boolean isCancelable) {
        if (instance != null && instance.isShowing()) {
            return;
        }
        instance = new LoadingDialog(context,tip,isCancelable);
        try {
            // The context is cast to Activity to check isFinishing. Any exception from the cast or
            // from show is caught and printed, and instance keeps the new dialog, which reports
            // that it is not showing.
            if (!((Activity) context).isFinishing()) {
                instance.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the activity separately, so context may be any Context. Here an exception from show
     * reaches the caller.
     */
    public synchronized static void showLoading(Context context, Activity activity, String tip,boolean isCancelable) {
        if (instance != null && instance.isShowing()) {
            return;
        }
        instance = new LoadingDialog(context,tip,isCancelable);
        if (!activity.isFinishing()) {
            instance.show();
        }
    }

    public synchronized static void dismissLoading() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Cleared in finally, so even a failed dismiss lets the next showLoading create a
            // fresh dialog.
            instance = null;
        }
    }

    public LoadingDialog(Context context, String tip, boolean isCancelable) {
        super(context, R.style.BaseDialog);
        // A null or empty tip falls back to the tip63 string resource. Any other text is shown as
        // given.
        mBinding.tvTip.setText(TextUtils.isEmpty(tip) ? context.getString(R.string.tip63) : tip);
        setCancelable(isCancelable);
    }

    @Override
    public void dismiss() {
        // Stops a running frame animation before the window closes, and drops the drawable
        // reference.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        animationDrawable = null;
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setWindowAnimations(R.style.dialog_centre);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is fixed at 900 pixels whatever the screen size, and the height keeps the
        // value already in the window attributes.
        window.setLayout(900,attributes.height);
        // A fully transparent background removes the default dialog frame, so only the layout's
        // own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable( 0x00000000));
    }
}
