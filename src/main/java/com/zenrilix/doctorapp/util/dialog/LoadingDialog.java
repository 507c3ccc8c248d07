package com.zenrilix.doctorapp.util.dialog;

import android.content.Context;

/**
 * The app's loading dialog: the same dialog as the base library's {@link sylavo.dialog.LoadingDialog}.
 */
public class LoadingDialog extends sylavo.dialog.LoadingDialog {

    public LoadingDialog(Context context, String msg) {
        super(context, msg);
    }
}
