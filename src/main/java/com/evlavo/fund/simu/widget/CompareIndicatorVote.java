package com.evlavo.fund.simu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The result bar of a two-option vote: one rounded bar split by the two options' shares, option 1
 * on the left and option 2 on the right. The user's own choice is drawn in its full colour, the
 * other side paler.
 */
public class CompareIndicatorVote extends View {

    private static final int COLOR_1 = Color.parseColor("#fc583f");
    private static final int COLOR_1_PALE = Color.parseColor("#fdbcb2");
    private static final int COLOR_2 = Color.parseColor("#5a6cb4");
    private static final int COLOR_2_PALE = Color.parseColor("#bcc4e3");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float rate1 = 50f;
    private float rate2 = 50f;
    private boolean chose1;
    private boolean chose2;

    public CompareIndicatorVote(Context context) {
        this(context, null);
    }

    public CompareIndicatorVote(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets both shares (in percent) and which option the user chose, then redraws. */
    public void setRates(float rate1, float rate2, boolean chose1, boolean chose2) {
        this.rate1 = Math.max(0f, rate1);
        this.rate2 = Math.max(0f, rate2);
        this.chose1 = chose1;
        this.chose2 = chose2;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float total = rate1 + rate2;
        if (width <= 0 || height <= 0 || total <= 0) {
            return;
        }
        float radius = height / 2f;
        float split = width * rate1 / total;
        boolean none = !chose1 && !chose2;
        if (rate1 > 0) {
            paint.setColor(chose1 || none ? COLOR_1 : COLOR_1_PALE);
            rect.set(0, 0, rate2 > 0 ? split : width, height);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        if (rate2 > 0) {
            paint.setColor(chose2 || none ? COLOR_2 : COLOR_2_PALE);
            rect.set(rate1 > 0 ? split : 0, 0, width, height);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
