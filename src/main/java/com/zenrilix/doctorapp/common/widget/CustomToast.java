package com.zenrilix.doctorapp.common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrilix.doctorapp.R;

/**
 * Toast with a custom layout. makeText reuses one shared instance, so a new text replaces the one
 * showing.
 */
public class CustomToast {

    /**
     * Show the view or text notification for a short period of time.
     * @see #setDuration
     */
    public static final int LENGTH_SHORT = 0;

    /**
     * Show the view or text notification for a long period of time.
     * @see #setDuration
     */
    public static final int LENGTH_LONG = 1;

    Context context;
    TextView tvToastText;
    Toast toast;
    /**
     * This is created with the application context of the first non-null context and kept for the life of the process. Later
     * contexts are ignored.
     */
    static CustomToast customedToast;

    public CustomToast(Context context) {
        this.context = context;
        // With a null context, toast and tvToastText stay null, and every setter and show() would
        // then throw.
        if (context == null)
            return;
        toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View fl = inflater.inflate(R.layout.custom_toast, null);
        tvToastText = fl.findViewById(R.id.toast_text);
        toast.setView(fl);
    }

    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    public void setText(CharSequence text) {
        tvToastText.setText(text);
    }

    public void setGravity() {
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static CustomToast makeText(Context context, CharSequence text,
                                       int duration) {
        // Callers must handle null when the context is null.
        if (context == null)
            return null;
        if (customedToast == null) {
            customedToast = new CustomToast(context.getApplicationContext());
        }
        customedToast.setText(text);
        customedToast.setDuration(duration);
        // Gravity is forced to the centre on every call.
        customedToast.setGravity();
        return customedToast;
    }

    public void show() {
        toast.show();
    }
}
