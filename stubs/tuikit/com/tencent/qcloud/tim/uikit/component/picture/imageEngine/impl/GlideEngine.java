// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

/** Picture loading for the kit's lists, through Glide. */
public class GlideEngine {

    /** Loads filePath (a URL or a local path) into imageView with corners of radius dp. */
    public static void loadCornerImage(ImageView imageView, String filePath, RequestListener<Drawable> listener,
                                       float radius) {
        int px = Math.max(1, (int) (radius * imageView.getResources().getDisplayMetrics().density + 0.5f));
        Glide.with(imageView.getContext()).load(filePath)
                .transform(new CenterCrop(), new RoundedCorners(px))
                .listener(listener)
                .into(imageView);
    }
}
