/*
 * A Button that can centre its left compound drawable together with its text, and that briefly
 * ignores touches after each click. setOnClickListener wraps every non-null listener in
 * DelayedClickListener, which runs the listener and then, if needClickDelay is set, clears
 * touchEnabled and posts ClickReenableRunnable to restore it 100 ms later. onTouchEvent drops
 * events while touchEnabled is false. In centring mode, onSizeChanged sets left gravity, padding
 * and a leading space, and onDraw shifts the canvas so the drawable and text sit in the middle.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.evlavo.lib.utils.SysUtils;

import evlavo.android.palmfund.R;

public class ImageTextBtn extends Button {
    private boolean needClickDelay = true;
    /**
     * Package-private, so the inner listener and runnable can toggle it.
     */
    boolean touchEnabled = true;

    private boolean drawableCenter = false;

    public ImageTextBtn(Context context) {
        super(context);
        needClickDelay = true;
    }

    public ImageTextBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        needClickDelay = true;
    }

    public ImageTextBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        needClickDelay = true;
    }


    /**
     * The gravity, padding and leading space are applied in onSizeChanged, which runs only when
     * the size actually changes.
     */
    public void setEnableDrawableCenter(boolean enableDrawableCenter) {
        drawableCenter = enableDrawableCenter;
        invalidate();
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (drawableCenter) {
            // Left gravity puts the drawable and text at the left edge, so the translate in onDraw
            // can measure the shift from there.
            setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.imgBtn_padding));
            // Runs on every size change, so the leading space is added only once.
            if (!getText().toString().startsWith(" ")) {
                setText(" " + getText());
            }
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, super never sees the event, so there is no pressed state and no click;
        // returning false on ACTION_DOWN also stops the rest of that gesture.
        if (touchEnabled) {
            super.onTouchEvent(event);
        }
        return touchEnabled;
    }

    protected void onDraw(Canvas canvas) {
        if (drawableCenter) {
            Drawable drawableLeft = getCompoundDrawables()[0];
            if (drawableLeft != null) {
                String text = getText().toString();
                // The measured text width gets an extra 20 dp margin.
                float textWidth = getPaint().measureText(text) + SysUtils.dip2px(getContext(), 20.0F);
                int padding = getCompoundDrawablePadding();
                float drawableWidth = drawableLeft.getIntrinsicWidth() + padding;
                float bodyWidth = textWidth + drawableWidth;
                // Example: width 300 px, text 100 px plus 20 dp at density 2 (40 px) = 140,
                // drawable 24 + padding 8 = 32, body 172, so the canvas shifts (300 - 172) / 2 =
                // 64 px right.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Non-null listeners are wrapped; passing null clears the listener.
        super.setOnClickListener(l == null ? null : new DelayedClickListener(l));
    }

    public void setNeedClickDelay(boolean need) {
        needClickDelay = need;
    }

    public class DelayedClickListener implements OnClickListener {
        public OnClickListener wrappedListener;

        public DelayedClickListener(OnClickListener l) {
            wrappedListener = l;
        }

        @Override
        public void onClick(View arg0) {
            // The wrapped listener runs before touches are locked.
            wrappedListener.onClick(arg0);
            if (needClickDelay) {
                touchEnabled = false;
                // The re-enable is posted only when the clicked view is an ImageTextBtn;
                // postDelayed queues it on this button.
                if (arg0 instanceof ImageTextBtn) {
                    postDelayed(new ClickReenableRunnable(this), 100);
                }
            }
        }
    }


    /**
     * Posted 100 ms after a delayed click; lets touches through again.
     */
    class ClickReenableRunnable implements Runnable {
        private final DelayedClickListener listener;

        ClickReenableRunnable(DelayedClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            touchEnabled = true;
        }
    }
}
