/*
 * Shows a PopupWindow for an anchor view. On Android N and later it sizes the window and pins it
 * to the screen bottom instead of calling showAsDropDown.
 */
package com.zenrilix.doctorapp.util;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class PopWindowUtil {

    public static void showAsDropDown(PopupWindow popupWindow, View viewId, int x, int y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Rect visibleFrame = new Rect();
            viewId.getGlobalVisibleRect(visibleFrame);
            // Screen height minus the anchor's visible bottom plus its height, less 45 px. For
            // example, 1920 - 800 + 100 - 45 = 1175.
            int height = viewId.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom+viewId.getHeight()-45;
            popupWindow.setHeight(height);

            popupWindow.showAtLocation(viewId, Gravity.BOTTOM, x, y);
        } else {
            popupWindow.showAsDropDown(viewId, x, y);
        }
    }
}
