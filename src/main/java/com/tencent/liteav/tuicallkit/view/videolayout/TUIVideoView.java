/*
 * Subclass of TXCloudVideoView that adds no behaviour of its own: each of its four constructors
 * passes its arguments unchanged to the matching parent constructor, so it acts exactly as
 * TXCloudVideoView does.
 */
package com.tencent.liteav.tuicallkit.view.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TUIVideoView extends TXCloudVideoView {

    public TUIVideoView(Context context) {
        super(context);
    }

    public TUIVideoView(SurfaceView surface) {
        super(surface);
    }

    public TUIVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUIVideoView(Context context, AttributeSet attrs, SurfaceView surface) {
        super(context, attrs, surface);
    }
}
