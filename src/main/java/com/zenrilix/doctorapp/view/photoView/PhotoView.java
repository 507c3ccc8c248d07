/*
 * The view's real scale type always stays MATRIX. The requested type is kept in fitType and
 * returned by getScaleType. When the picture, the view's size or the fit type changes, refit maps
 * the picture onto the padded area by that type. It passes the result to the attacher, which drops
 * any zoom and sets the image matrix back through setZoomMatrix.
 */
package com.zenrilix.doctorapp.view.photoView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user can zoom into (see {@link PhotoViewAttacher}). The scale type set on it
 * (FIT_CENTER by default) places the picture before any zoom.
 */
public class PhotoView extends AppCompatImageView {

    private final PhotoViewAttacher attacher;
    private ScaleType fitType = ScaleType.FIT_CENTER;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The XML scaleType has already been applied by the superclass; keep it unless it is
        // MATRIX.
        if (super.getScaleType() != ScaleType.MATRIX) {
            fitType = super.getScaleType();
        }
        attacher = new PhotoViewAttacher(this);
        // This calls the superclass directly, so fitType keeps the type kept above.
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // attacher is null while the superclass constructor runs, so any type set from XML then
        // goes straight through. MATRIX passes through so it never overwrites fitType.
        if (attacher == null || scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType);
            return;
        }
        fitType = scaleType;
        refit();
    }

    @Override
    public ScaleType getScaleType() {
        return fitType;
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    public void setOnPhotoFalListener(PhotoViewAttacher.OnPhotoFalListener listener) {
        attacher.setOnPhotoFalListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // During superclass construction attacher is still null, and refit returns at once.
        refit();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real size change refits, because refitting resets the user's zoom.
        if (changed) {
            refit();
        }
        return changed;
    }

    void setZoomMatrix(Matrix matrix) {
        setImageMatrix(matrix);
    }

    /** Places the picture by the fit type (centre-inside for types other than the FIT_ ones). */
    private void refit() {
        if (attacher == null) {
            return;
        }
        Drawable drawable = getDrawable();
        // The fit uses the area inside the padding.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        Matrix fitted = new Matrix();
        // Without a drawable or a positive size, an identity matrix is passed, which still resets
        // zoom.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            Matrix.ScaleToFit fit;
            switch (fitType) {
                case FIT_START:
                    fit = Matrix.ScaleToFit.START;
                    break;
                case FIT_END:
                    fit = Matrix.ScaleToFit.END;
                    break;
                case FIT_XY:
                    fit = Matrix.ScaleToFit.FILL;
                    break;
                // E.g. a 2000×1000 picture in a 1000×1000 area is scaled by 0.5 to 1000×500 and
                // moved 250 down.
                default:
                    fit = Matrix.ScaleToFit.CENTER;
                    break;
            }
            fitted.setRectToRect(src, dst, fit);
        }
        attacher.update(fitted);
    }
}
