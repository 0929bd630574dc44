/*
 * Builds the ImageView's MATRIX transform from two matrices. baseMatrix fits and centres the
 * drawable; zoomMatrix holds the pinch scaling and drags, applied on top in view coordinates.
 * resetZoom rebuilds the base and clears the zoom whenever the drawable or the view size changes.
 * applyMatrix runs after every change and pushes base followed by zoom into the view.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.docutil;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its picture whole and centred, and lets two fingers zoom it (1x to 4x)
 * and one finger move the zoomed picture.
 */
public class ZoomImageview extends AppCompatImageView {
    public static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector scaleDetector;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    /**
     * The total scale of zoomMatrix relative to the fitted picture; onScale keeps it within
     * 1..MAX_ZOOM.
     */
    private float zoom = 1f;
    /**
     * The last pointer position seen, so a one-finger move translates by the difference since the
     * previous event.
     */
    private float lastX;
    private float lastY;

    public ZoomImageview(Context context) {
        this(context, null);
    }

    public ZoomImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The step is clamped so that zoom times factor stays within 1..MAX_ZOOM. At zoom
                // 3, a gesture factor of 1.5 is cut to 4/3, giving zoom 4. At zoom 1.2, a factor
                // of 0.5 becomes 1/1.2, giving zoom 1.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                // Scaling about the fingers' focus point keeps the spot under them fixed.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /** The current zoom: 1 when the picture fits the view. */
    public float getZoom() {
        return zoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Pans only when zoomed in, with one finger, and not in the middle of a pinch.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && zoom > 1f
                && !scaleDetector.isInProgress()) {
            zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            applyMatrix();
        }
        // Updated on every event, including DOWN, so the first move of a drag measures from where
        // the finger touched rather than from a stale point.
        lastX = event.getX();
        lastY = event.getY();
        // A picture that is not zoomed leaves the drag to the pager around it.
        getParent().requestDisallowInterceptTouchEvent(zoom > 1f || event.getPointerCount() > 1);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private void resetZoom() {
        Drawable drawable = getDrawable();
        zoom = 1f;
        zoomMatrix.reset();
        baseMatrix.reset();
        // Until the view has a size and a drawable with a known size, only the identity is
        // applied; onSizeChanged calls this again once the size is known.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            // Fit-inside scale and centring offset: a 1000x2000 picture in a 500x500 view gets
            // scale 0.25, is drawn 250x500 and is shifted 125 px right.
            float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                    (float) getHeight() / drawable.getIntrinsicHeight());
            baseMatrix.setScale(scale, scale);
            baseMatrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2f,
                    (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
    }
}
