/*
 * Glide calls transform with each loaded bitmap and gets back a copy with rounded corners, using a
 * pixel radius fixed at construction. The disk cache key, equals and hashCode all include that
 * radius. As a result, Glide reuses a cached result only when the radius is the same.
 */
package com.zenrilix.doctorapp.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds an image's corners (4dp).
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.zenrilix.doctorapp.util.GlideRoundTransform";
    private static final float RADIUS_DP = 4;
    private final int radiusPx;

    public GlideRoundTransform(Context context) {
        // 4dp at density 3 gives 12 px. The cache key holds this pixel value.
        radiusPx = Math.round(RADIUS_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radiusPx).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radiusPx;
    }
}
