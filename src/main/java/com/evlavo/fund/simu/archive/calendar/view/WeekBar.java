/*
 * Draws the seven weekday names over the text view as one row of equal-width columns. Each name is
 * centred both ways in its column, and the weekend names are greyed. Column order comes from the
 * firstDayOfWeek attribute, read once in the constructor: 301 rotates the names to start on
 * Monday, and any other value keeps Sunday first.
 */
package com.evlavo.fund.simu.archive.calendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.evlavo.fund.simu.R;

public class WeekBar extends AppCompatTextView {
    /**
     * Order matters: index 0 and the last index are the two names drawn grey, and the Monday-first
     * rotation wraps from the last index back to index 0.
     */
    public String[] weekNames ={
            "周日",
            "周一",
            "周二",
            "周三",
            "周四",
            "周五",
            "周六"
    };
    private int firstDayOfWeek;
    private TextPaint textPaint;

    public WeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseUserCalendarLayout);
        // When the attribute is absent the default 300 is used. onDraw treats it like any value
        // other than 301, so Sunday comes first.
        firstDayOfWeek = typedArray.getInt(R.styleable.BaseUserCalendarLayout_firstDayOfWeek, 300);
        typedArray.recycle();
        textPaint = getPaint();
        //将格子中text文字居中
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The view's own text is drawn first, and the weekday names are painted on top of it.
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // 绘制区域宽度
        int contentWidth = getMeasuredWidth() - paddingRight - paddingLeft;
        // 绘制区域高度
        int contentHeight = getMeasuredHeight() - paddingTop - paddingBottom;

        for (int i = 0; i < weekNames.length; i++) {
            // Edges come from the index times the width, divided by the name count, so rounding is
            // spread across the columns. With a content width of 100, column 0 spans 0 to 14 and
            // column 1 spans 14 to 28, both offset by paddingLeft.
            int left = paddingLeft + contentWidth * i / weekNames.length;
            int right = paddingLeft + contentWidth * (i + 1) / weekNames.length;
            int top = paddingTop;
            int bottom = paddingTop + contentHeight;
            Rect rect = new Rect(left, top, right, bottom);

            // 解决文字垂直居中
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float fontTop = fontMetrics.top;
            float fontBottom = fontMetrics.bottom;
            // fontMetrics.top is negative and bottom is positive, so subtracting their average
            // from the column centre places the glyph box's middle on that centre. For example,
            // top -20, bottom 6 and centreY 50 give a baseline of 50 + 10 - 3 = 57.
            int baseLine = (int) (rect.centerY() - fontTop / 2 - fontBottom / 2);
            String weekName = "";
            // 301：一周从周一开始，名称整体后移一位
            if (firstDayOfWeek == 301) {
                weekName = weekNames[(i + 1) > weekNames.length - 1 ? 0 : (i + 1)];
            } else {
                weekName = weekNames[i];
            }
            // Only the weekend days (Sunday and Saturday) are greyed, wherever their columns fall.
            // With Monday first, Saturday and Sunday end up in the last two columns.
            if (weekName.equals(weekNames[0]) || weekName.equals(weekNames[weekNames.length - 1])) {
                textPaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_bbbdcb));
                canvas.drawText(weekName, rect.centerX(), baseLine, textPaint);
            } else {
                textPaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_sm_title));
                canvas.drawText(weekName, rect.centerX(), baseLine, textPaint);
            }
        }
    }
}
