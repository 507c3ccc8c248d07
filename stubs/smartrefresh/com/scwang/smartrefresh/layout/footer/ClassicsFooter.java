// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
// Thin adapters over the served com.scwang.smart.refresh classes (same behaviour, 1.x names).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

/** The 2.1.0 classic footer under its 1.x name. */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
