// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.component.gatherimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/** A sender's avatar: a picture from a URL or a bitmap, with rounded corners, or the default picture. */
public class UserIconView extends FrameLayout {
    private final ImageView imageView;
    private int defaultImageResId;
    private int radius;

    public UserIconView(Context context) {
        this(context, null);
    }

    public UserIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The picture shown while no avatar is loaded, or when loading fails. */
    public void setDefaultImageResId(int resId) {
        defaultImageResId = resId;
    }

    /** Corner radius in dp. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** Starts showing the sender of msg: the default picture until an avatar is set. */
    public void invokeInformation(MessageInfo msg) {
        Glide.with(this).clear(imageView);
        if (defaultImageResId != 0) {
            imageView.setImageResource(defaultImageResId);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /** Shows the first URL (or bitmap) of urls. */
    public void setIconUrls(List<Object> urls) {
        setIconUrls(urls, false);
    }

    /**
     * Shows the first entry of urls; keepDefault: an empty entry leaves the default picture (a group
     * sender without an avatar of their own).
     */
    public void setIconUrls(List<Object> urls, boolean keepDefault) {
        Object first = urls == null || urls.isEmpty() ? null : urls.get(0);
        if (first instanceof Bitmap) {
            setIconUrls((Bitmap) first);
            return;
        }
        if (first == null || TextUtils.isEmpty(first.toString())) {
            if (!keepDefault) {
                imageView.setImageDrawable(null);
            }
            return;
        }
        Drawable placeholder = defaultImageResId == 0 ? null : getResources().getDrawable(defaultImageResId, null);
        Glide.with(this).load(first.toString())
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, px(radius))))
                .placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** Shows a ready bitmap (e.g. a picture made from the sender's name). */
    public void setIconUrls(Bitmap bitmap) {
        Glide.with(this).clear(imageView);
        imageView.setImageBitmap(bitmap);
    }

    private int px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
