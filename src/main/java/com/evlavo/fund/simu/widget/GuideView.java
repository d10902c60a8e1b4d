/*
 * Lays a dimmed overlay with a transparent hole over a target view and places a guide view and a
 * button view beside the target. The builder writes straight into one GuideView's fields, so they
 * are meant to be set before show. show adds the two children and attaches the overlay to the
 * activity's decor view; from then on onLayout places the children and onDraw paints the dim and
 * the hole from the target's current window position. Clicks on the button, or on the overlay when
 * outsideTouchable is set, go to the listener, or hide the guide when there is none.
 */
package com.evlavo.fund.simu.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A one-time guide laid over the whole window: a dimmed background with a hole over the target
 * view, a custom guide view and a button view placed above or below the target. Built with
 * {@link GuideViewBuilder}; {@link #show()} adds it to the activity's window, {@link #hide()}
 * takes it away.
 */
public class GuideView extends FrameLayout {

    public enum GuideViewDirection {TOP, BOTTOM}

    public enum GuideViewShape {RECTANGULAR, CIRCULAR}

    public interface OnGuideClickListener {
        void onGuideClick();
    }

    private View targetView;
    private View customGuideView;
    private View guideButtonView;
    private GuideViewDirection direction = GuideViewDirection.BOTTOM;
    private GuideViewDirection buttonDirection = GuideViewDirection.BOTTOM;
    /**
     * offsetX moves right; offsetY is the gap away from the target, upward for TOP and downward
     * for BOTTOM.
     */
    private int offsetX, offsetY, buttonOffsetX, buttonOffsetY;
    private GuideViewShape shape = GuideViewShape.RECTANGULAR;
    /**
     * Corner radius in pixels of the rectangular hole; the circular hole ignores it.
     */
    private int radius;
    private boolean outsideTouchable;
    /**
     * Black at alpha 0xaa, painted over the whole overlay before the hole is cut.
     */
    private int bgColor = 0xaa000000;
    private OnGuideClickListener onGuideClickListener;
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GuideView(Context context) {
        super(context);
        // A FrameLayout skips onDraw by default; without this neither the dim nor the hole would
        // draw.
        setWillNotDraw(false);
        // With a software layer the CLEAR paint erases pixels in this view's own layer, so the
        // content underneath shows through the hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        holePaint.setColor(Color.TRANSPARENT);
        // CLEAR makes every pixel under the shape transparent, whatever the paint colour.
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Being clickable, the overlay takes every tap, so taps do not reach the screen below;
        // they act only when outsideTouchable is set.
        setOnClickListener(v -> {
            if (outsideTouchable) {
                notifyClick();
            }
        });
    }

    /**
     * With no listener a click hides the guide; with a listener, hiding is left to it.
     */
    private void notifyClick() {
        if (onGuideClickListener != null) {
            onGuideClickListener.onGuideClick();
        } else {
            hide();
        }
    }

    /** The target's bounds in this view's coordinates. */
    private RectF targetRect() {
        // Both positions are in window coordinates and subtracted, e.g. a target at (40, 300) and
        // the overlay at (0, 0) give a rect starting at (40, 300); callers must have a non-null
        // targetView.
        int[] target = new int[2];
        int[] self = new int[2];
        targetView.getLocationInWindow(target);
        getLocationInWindow(self);
        float left = target[0] - self[0];
        float top = target[1] - self[1];
        return new RectF(left, top, left + targetView.getWidth(), top + targetView.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dim is painted first and the hole erased from it; with no target the whole overlay
        // stays dim.
        canvas.drawColor(bgColor);
        if (targetView == null) {
            return;
        }
        RectF rect = targetRect();
        if (shape == GuideViewShape.CIRCULAR) {
            // The diameter is the target's longer side, e.g. 120×80 gives a radius of 60, so the
            // target's corners fall outside the circle.
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, holePaint);
        } else {
            canvas.drawRoundRect(rect, radius, radius, holePaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super lays the children out first, and place then moves them relative to the target;
        // with no target they keep the FrameLayout positions.
        super.onLayout(changed, left, top, right, bottom);
        if (targetView == null) {
            return;
        }
        RectF rect = targetRect();
        place(customGuideView, rect, direction, offsetX, offsetY);
        place(guideButtonView, rect, buttonDirection, buttonOffsetX, buttonOffsetY);
    }

    /** Above the target (TOP) or below it (BOTTOM), left-aligned with it, moved by the offsets. */
    private void place(View child, RectF rect, GuideViewDirection dir, int dx, int dy) {
        if (child == null) {
            return;
        }
        int x = (int) rect.left + dx;
        // With TOP, a target top of 300, a child 100 high and dy 20 give y = 180; with BOTTOM, y
        // is the target's bottom plus dy.
        int y = dir == GuideViewDirection.TOP
                ? (int) rect.top - child.getMeasuredHeight() - dy
                : (int) rect.bottom + dy;
        // Uses the sizes the FrameLayout measured for the WRAP_CONTENT children.
        child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
    }

    public void show() {
        // A second show while attached is ignored, and a context that is not an Activity has no
        // window to attach to.
        if (getParent() != null || !(getContext() instanceof Activity)) {
            return;
        }
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        if (customGuideView != null) {
            // The children are added only here, and hide removes them again.
            addView(customGuideView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        if (guideButtonView != null) {
            addView(guideButtonView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // The button always reaches notifyClick, whatever outsideTouchable is.
            guideButtonView.setOnClickListener(v -> notifyClick());
        }
        // Added last to the decor view, so the overlay lies over all the activity's content at
        // full size.
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Detaching the children lets a later show add them again, since addView throws for a view
        // that still has a parent.
        removeAllViews();
    }

    public static class GuideViewBuilder {
        private final GuideView guideView;

        /**
         * Private, so a GuideView can be made only through newInstance.
         */
        private GuideViewBuilder(Context context) {
            guideView = new GuideView(context);
        }

        public static GuideViewBuilder newInstance(Context context) {
            return new GuideViewBuilder(context);
        }

        public GuideViewBuilder setTargetView(View target) {
            // With no target the overlay is dimmed everywhere and has no hole.
            guideView.targetView = target;
            return this;
        }

        public GuideViewBuilder setCustomGuideView(View view) {
            guideView.customGuideView = view;
            return this;
        }

        public GuideViewBuilder setGuideButtonView(View view) {
            guideView.guideButtonView = view;
            return this;
        }

        public GuideViewBuilder setDirection(GuideViewDirection direction) {
            guideView.direction = direction;
            return this;
        }

        public GuideViewBuilder setButtonDirection(GuideViewDirection direction) {
            guideView.buttonDirection = direction;
            return this;
        }

        public GuideViewBuilder setOffset(int x, int y) {
            guideView.offsetX = x;
            guideView.offsetY = y;
            return this;
        }

        public GuideViewBuilder setButtonOffset(int x, int y) {
            guideView.buttonOffsetX = x;
            guideView.buttonOffsetY = y;
            return this;
        }

        public GuideViewBuilder setShape(GuideViewShape shape) {
            guideView.shape = shape;
            return this;
        }

        public GuideViewBuilder setRadius(int radius) {
            guideView.radius = radius;
            return this;
        }

        public GuideViewBuilder setOutsideTouchable(boolean touchable) {
            guideView.outsideTouchable = touchable;
            return this;
        }

        public GuideViewBuilder setBgColor(int color) {
            guideView.bgColor = color;
            return this;
        }

        public GuideViewBuilder setOnGuideClickListener(OnGuideClickListener listener) {
            guideView.onGuideClickListener = listener;
            return this;
        }

        public GuideView build() {
            // Returns the same instance each time, so later setter calls still change it.
            return guideView;
        }
    }
}
