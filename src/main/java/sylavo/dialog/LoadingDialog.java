/*
 * Shows a modal loading dialog with an optional message and tracks it in one static field, so that
 * at most one opened through showDialog is showing at a time. showDialog builds and shows a new
 * instance unless one is already showing or the Activity is finishing, and closeDialog cancels
 * that instance and clears the field so the next showDialog builds a fresh one.
 */
package sylavo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenrilix.doctorapp.R;

/**
 * 全局加载对话框
 */
public class LoadingDialog extends Dialog {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The dialog most recently opened by showDialog; it stays set until closeDialog cancels it,
     * and the isShowing checks in both static methods read it.
     */
    private static LoadingDialog mDialog;
    View layout;
    private WindowManager.LayoutParams lp;

    public LoadingDialog(Context paramContext, String msg) {
        super(paramContext, R.style.Dialog);
        this.mContext = paramContext;
        this.inflater = ((LayoutInflater)this.mContext.getSystemService("layout_inflater"));
        // The layout is inflated before setContentView and kept in a field because initView looks
        // up the message view inside it.
        this.layout = this.inflater.inflate(R.layout.layout_progress_page, null);
        setParams();
        setContentView(this.layout);
        if (msg != null) {
            initView(msg);
        }
    }

    public void initView(String msg) {
        TextView mTextView = (TextView)this.layout.findViewById(R.id.text_text);
        // A null or empty message, or a layout without this view, leaves the layout's own text in
        // place.
        if ((msg != null) && (!msg.equals("")) && (mTextView != null)) {
            mTextView.setText(msg);
        }
    }

    private void setParams() {
        this.lp = getWindow().getAttributes();
        this.lp.gravity = 17;
        this.lp.dimAmount = 0.7F;
        this.lp.alpha = 1.0F;
        getWindow().setAttributes(this.lp);
    }

    public static void showDialog(Context context, String msg, boolean isTouch, boolean isCanCel) {
        if (context == null) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        // The context must be an Activity, since it is cast here; a finishing Activity gets no
        // dialog.
        boolean isFinish = ((Activity) context).isFinishing();
        if (!isFinish) {
            mDialog = new LoadingDialog(context, msg);
            mDialog.show();
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false); //返回键的点击失效
        }
    }

    public static void closeDialog() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.cancel();
                                mDialog = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
