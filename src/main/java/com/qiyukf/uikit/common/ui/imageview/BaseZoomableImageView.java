package com.qiyukf.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that shows its bitmap fitted to the view, scaled by a zoom factor about a focus
 * point, and lets go of the bitmap on release().
 */
public class BaseZoomableImageView extends ImageView {
    protected static final float MIN_ZOOM = 1f;
    protected static final float MAX_ZOOM = 4f;

    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    private float zoomFactor = MIN_ZOOM;

    public BaseZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        zoomFactor = MIN_ZOOM;
        zoom.reset();
        update();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    /** Multiplies the zoom by the factor, kept between MIN_ZOOM and MAX_ZOOM. */
    protected void zoomBy(float factor, float focusX, float focusY) {
        float next = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoomFactor * factor));
        zoom.postScale(next / zoomFactor, next / zoomFactor, focusX, focusY);
        zoomFactor = next;
        if (zoomFactor == MIN_ZOOM) {
            zoom.reset();
        }
        update();
    }

    public void release() {
        super.setImageBitmap(null);
        zoom.reset();
        zoomFactor = MIN_ZOOM;
    }

    private void update() {
        base.reset();
        if (getDrawable() != null && getWidth() > 0 && getHeight() > 0) {
            float w = getDrawable().getIntrinsicWidth();
            float h = getDrawable().getIntrinsicHeight();
            float scale = Math.min(getWidth() / w, getHeight() / h);
            base.setScale(scale, scale);
            base.postTranslate((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2);
        }
        Matrix matrix = new Matrix(base);
        matrix.postConcat(zoom);
        setImageMatrix(matrix);
    }
}
