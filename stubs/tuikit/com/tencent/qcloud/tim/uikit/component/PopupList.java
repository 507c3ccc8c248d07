// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/** A dark row of text items shown above a view (e.g. "复制" over a long-pressed message). */
public class PopupList {
    private final Context context;
    private PopupWindow popupWindow;

    public PopupList(Context context) {
        this.context = context;
    }

    /**
     * Shows items above anchor unless listener.showPopupList says no; a tap on item i calls
     * onPopupListClick(anchor, contextPosition, i) and closes the row.
     */
    public void show(View anchor, List<String> items, PopupListListener listener, int contextPosition) {
        if (listener != null && !listener.showPopupList(anchor, anchor, contextPosition)) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(6 * density);
        row.setBackground(background);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setTextSize(14);
            item.setGravity(Gravity.CENTER);
            int padding = (int) (10 * density);
            item.setPadding(padding + padding / 2, padding, padding + padding / 2, padding);
            item.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onPopupListClick(anchor, contextPosition, position);
                }
            });
            row.addView(item);
        }
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        int x = (anchor.getWidth() - row.getMeasuredWidth()) / 2;
        int y = -anchor.getHeight() - row.getMeasuredHeight();
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Decides whether to show the row, and hears which item was tapped. */
    public interface PopupListListener {
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}
