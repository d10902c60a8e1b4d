package com.evlavo.component.widgets.highlight.position;

import android.graphics.RectF;
import android.widget.FrameLayout;

/** Places a guide's tip just below its target, moved sideways from the target's left edge by an offset. */
public class OffsetPosition {

    private final float offset;

    public OffsetPosition(float offset) {
        this.offset = offset;
    }

    public void place(RectF target, FrameLayout.LayoutParams lp) {
        lp.leftMargin = Math.max(0, (int) (target.left + offset));
        lp.topMargin = (int) target.bottom;
    }
}
