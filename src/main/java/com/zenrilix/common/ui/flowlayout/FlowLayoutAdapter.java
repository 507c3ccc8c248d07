package com.zenrilix.common.ui.flowlayout;

import android.content.Context;
import android.view.View;

/**
 * Supplies the item views of a {@link FlowLayout}. After the data changes, call
 * {@link #notifyChange()} and the layout builds its items again.
 */
public abstract class FlowLayoutAdapter {
    private FlowLayout flowLayout;

    /**
     * Builds the view of one item; called once per item each time the layout is rebuilt.
     */
    protected abstract View createView(Context context, FlowLayout parent, int position);

    public abstract int getItemCount();

    public abstract Object getItem(int position);

    /**
     * Rebuilds the item views of the layout this adapter is set on (nothing happens before that).
     */
    public void notifyChange() {
        if (flowLayout != null) {
            flowLayout.rebuild();
        }
    }

    void attach(FlowLayout layout) {
        flowLayout = layout;
    }
}
