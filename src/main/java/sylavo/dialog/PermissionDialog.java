/*
 * Builds a dialog in code with a message and two equal-width buttons, and both buttons dismiss it
 * before acting. Callers configure it through Builder, supplying only the left listener, and show
 * the dialog that build returns.
 */
package sylavo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown when a permission was denied for good: the left button gives up (the caller's listener),
 * the right one opens this app's system settings page so the user can grant it there. An activity
 * opens the settings for result with request code 109, which BasePermissionActivity treats as
 * granted on return.
 */
public class PermissionDialog extends Dialog {

    /**
     * Used only when the context is an Activity. Other contexts get no result back.
     */
    private static final int REQUEST_CODE_SETTINGS = 109;

    /**
     * Private so that dialogs come only from Builder.build, which sets the content.
     */
    private PermissionDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View.OnClickListener leftClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLeftClickListener(View.OnClickListener listener) {
            this.leftClickListener = listener;
            return this;
        }

        public PermissionDialog build() {
            final PermissionDialog dialog = new PermissionDialog(context);
            // 16 dp in pixels. On a density 3.0 screen this gives 48 px, and the cast drops any
            // fraction.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);

            TextView message = new TextView(context);
            message.setText("权限已被拒绝，部分功能无法使用，请在设置中开启所需权限");
            message.setGravity(Gravity.CENTER);
            root.addView(message);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            Button left = new Button(context);
            left.setText("取消");
            Button right = new Button(context);
            right.setText("去设置");
            // Zero width with weight 1 makes the two buttons share the row equally.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            buttons.addView(left, lp);
            // A copy, so each button has its own params object.
            buttons.addView(right, new LinearLayout.LayoutParams(lp));
            root.addView(buttons);

            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The left listener may be null, in which case the button only closes the
                    // dialog.
                    if (leftClickListener != null) {
                        leftClickListener.onClick(v);
                    }
                }
            });
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    // Only an Activity can start another activity for a result. A plain context
                    // needs FLAG_ACTIVITY_NEW_TASK to start one outside an existing task, and no
                    // result comes back to it.
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });
            dialog.setContentView(root);
            // The back key and outside taps don't close it, so the user has to pick one of the
            // buttons.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
