/*
 * The drawn matrix is fitMatrix (scale to fit the view, centred) followed by userMatrix (the zoom
 * and pan from gestures), and applyMatrix joins the two. Each touch goes to both detectors. A
 * pinch changes userMatrix and userScale together, a drag pans only when zoomed in, and a double
 * tap resets both. computeFit runs again when the drawable or the view size changes, and a new
 * drawable also drops the zoom.
 */
package com.evlavo.fund.user.widget.pinchimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.evlavo.fund.user.widget.pinchimageview.listener.OnImageClickListener;

/**
 * A picture that fits the view and can be zoomed with two fingers (1x to 4x) and moved while
 * zoomed; a double tap goes back to the fitted size, a single tap tells the click listener.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix fitMatrix = new Matrix();
    /**
     * Works in view coordinates and is applied after fitMatrix, so zoom and pan act on the picture
     * as it is shown.
     */
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * The total zoom held in userMatrix, kept apart so each pinch step can be clamped against the
     * product rather than the single step.
     */
    private float userScale = 1f;
    private OnImageClickListener imageClickListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: userScale 3.5 and a pinch factor of 1.5 give 5.25, which is clamped to
                // 4; the factor becomes 4/3.5 ≈ 1.14, so the matrix ends at exactly 4x.
                float target = Math.max(1f, Math.min(MAX_SCALE, userScale * detector.getScaleFactor()));
                float factor = target / userScale;
                userScale = target;
                // Scaling about the focus point keeps the spot between the fingers in place.
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (imageClickListener != null) {
                    // zoomed is true exactly when userScale is above 1.
                    imageClickListener.onImageClick(PinchImageView.this, userScale > 1f);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // userScale and userMatrix are reset together so later clamping still matches what
                // is drawn.
                userScale = 1f;
                userMatrix.reset();
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x drags are ignored, so the fitted picture stays centred.
                if (userScale > 1f) {
                    // distanceX/Y is the previous position minus the current one, so it is negated
                    // to move the picture with the finger.
                    userMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    /** Tells listener about a single tap on the picture. */
    public void setOnClickListener(OnImageClickListener listener) {
        imageClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always true, so the view keeps receiving every event of a gesture.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (userMatrix == null) {
            // called by the super constructor for an android:src, before the fields are set
            return;
        }
        // A new picture always starts at the fitted size.
        userScale = 1f;
        userMatrix.reset();
        computeFit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the fit is recomputed here; the user's zoom and pan are kept.
        computeFit();
    }

    private void computeFit() {
        Drawable d = getDrawable();
        fitMatrix.reset();
        // A missing drawable, a drawable without a size, or a view not yet laid out leaves
        // fitMatrix as the identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            // Example: a 1080x1920 view and a 2000x1000 picture give min(0.54, 1.92) = 0.54, so
            // the picture is drawn at 1080x540 and shifted down (1920 − 540) / 2 = 690.
            float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
            fitMatrix.postScale(scale, scale);
            fitMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f,
                    (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
        }
        // Applied even when fitMatrix is the identity, so an earlier fit is not left on screen.
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(fitMatrix);
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
    }
}
