package sylavo.widget;

import android.content.Context;

/**
 * Row divider of the base library's lists; orientation 1 is vertical (the RecyclerView divider).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
