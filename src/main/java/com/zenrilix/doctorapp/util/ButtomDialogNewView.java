package com.zenrilix.doctorapp.util;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

/**
 * {@link DialogNewView} shown as a sheet at the bottom of the screen, full width, without side
 * margins.
 */
public class ButtomDialogNewView extends DialogNewView {

    public ButtomDialogNewView(Context context, View view, boolean isCancelableOnTouchOutside, boolean isBackCancelable) {
        super(context, view, isCancelableOnTouchOutside, isBackCancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }
}
