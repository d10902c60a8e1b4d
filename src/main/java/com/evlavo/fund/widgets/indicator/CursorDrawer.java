/*
 * Draws a custom cursor in box l, t, r, b with the supplied paint.
 */
package com.evlavo.fund.widgets.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface CursorDrawer {
    void draw(Canvas canvas, int l, int t, int r, int b, Paint paint);
}
