package com.zenrilix.doctorapp.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The app's bottom sheet dialog for a caller-supplied view: the UI kit's
 * {@link com.tencent.qcloud.tim.uikit.modules.ButtomDialogView}.
 */
public class ButtomDialogView extends com.tencent.qcloud.tim.uikit.modules.ButtomDialogView {

    public ButtomDialogView(@NonNull Context context, View view, boolean cancelable, boolean isBackCancelable) {
        super(context, view, cancelable, isBackCancelable);
    }
}
