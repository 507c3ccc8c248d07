// Stand-in for the Tencent LiteAV SDK (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/** The view the SDK renders video into; a plain container here, since nothing is rendered. */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    /** Wraps a surface the caller already has. */
    public TXCloudVideoView(SurfaceView surface) {
        super(surface.getContext());
        addView(surface);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs, SurfaceView surface) {
        super(context, attrs);
        if (surface != null) {
            addView(surface);
        }
    }
}
