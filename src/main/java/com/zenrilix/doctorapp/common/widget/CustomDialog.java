package com.zenrilix.doctorapp.common.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * The older screens' dialogs: a loading spinner for web pages, an alert with title, message and
 * buttons, and a one-button confirm dialog.
 */
public class CustomDialog {

    private CustomDialog() {
    }

    /** A spinner shown while a web page loads; tapping outside does not close it. */
    public static class LoadingDataDialog extends Dialog {

        public LoadingDataDialog(Context context) {
            super(context);
            setContentView(new ProgressBar(context));
            if (getWindow() != null) {
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            setCanceledOnTouchOutside(false);
        }
    }

    /** Alert with a title, a message and up to two buttons, built by {@link Builder}. */
    public static class AlertView extends AlertDialog {

        AlertView(Context context) {
            super(context);
        }

        public static class Builder {
            private final Context context;
            private String title;
            private String message;
            private String positiveText;
            private DialogInterface.OnClickListener positiveListener;
            private String negativeText;
            private DialogInterface.OnClickListener negativeListener;

            public Builder(Context context) {
                this.context = context;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setMessage(String message) {
                this.message = message;
                return this;
            }

            /** A null listener just closes the alert. */
            public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
                this.positiveText = text;
                this.positiveListener = listener;
                return this;
            }

            public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
                this.negativeText = text;
                this.negativeListener = listener;
                return this;
            }

            public AlertView create() {
                AlertView view = new AlertView(context);
                view.setTitle(title);
                view.setMessage(message);
                if (positiveText != null) {
                    view.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
                }
                if (negativeText != null) {
                    view.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
                }
                return view;
            }
        }
    }

    /** A message with one button; the button closes the dialog and tells the listener. */
    public static class CommonDialog extends AlertDialog {

        public CommonDialog(Context context) {
            super(context);
        }

        public void setConfirmListener(String text, final OnConfirmClickListener listener) {
            setButton(BUTTON_POSITIVE, text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onClick();
                    }
                }
            });
        }

        public interface OnConfirmClickListener {
            void onClick();
        }
    }
}
