/*
 * Draws one calendar page as a grid of rows by seven, where cell (r, c) is firstDay plus r*7+c
 * days, and turns a tap into a day handed to the owning pager. Colours and marks come from the
 * shared Attrs state and from the pager's isInInterval check, and they are read afresh on each
 * draw, so a change there shows after the next invalidate. markOf picks one label per day in a
 * fixed order. It relies on parse to read the reply's yyyyMMdd strings, and parse yields null for
 * anything else, so bad entries are skipped.
 */
package com.evlavo.fund.simu.archive.calendar.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.calendar.utils.Attrs;
import com.evlavo.fund.simu.entity.SmTradeCalendarBody;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * One page of the trade calendar: rows of seven days from its first day (a Sunday). A day shows
 * its number, a dot when it has events (Attrs.tradeDays), the product's mark for it (set-up,
 * payment deadline, raising, subscription or redemption period) and a filled circle when it is
 * the selected day. Days outside the page's month or the pager's interval are grey; days outside
 * the interval do not take taps.
 */
public class CalendarPageView extends View {

    private final BaseCalendarViewPager pager;
    private final LocalDate firstDay;
    private final int rows;
    /** The month whose days are drawn in full colour, or 0 for a week page. */
    private final int month;
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarPageView(Context context, BaseCalendarViewPager pager, LocalDate firstDay, int rows, int month) {
        super(context);
        this.pager = pager;
        this.firstDay = firstDay;
        this.rows = rows;
        this.month = month;
        // Sizes are scaled by screen density. For example, at density 2 the day numbers are 30px
        // and the marks 18px.
        float density = context.getResources().getDisplayMetrics().density;
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setTextSize(15 * density);
        markPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setTextSize(9 * density);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.cl_sm_eb4547));
    }

    public LocalDate getFirstDay() {
        return firstDay;
    }

    public LocalDate getDayAt(int row, int column) {
        // No bounds check is made, so callers must keep row below rows and column below 7. For
        // example, row 2, column 3 is firstDay plus 17 days; onTouchEvent clamps both values
        // before calling this.
        return firstDay.plusDays(row * 7 + column);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) rows;
        // Today is read once per draw, so every cell compares against the same day.
        LocalDate today = new LocalDate();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < 7; c++) {
                LocalDate day = getDayAt(r, c);
                float cx = cellWidth * c + cellWidth / 2;
                // The day number's baseline sits at 40% of the cell height, which leaves the lower
                // part of the cell for the event dot and the mark drawn at 90%.
                float cy = cellHeight * r + cellHeight * 0.4f;
                boolean selected = day.equals(Attrs.mSelectDate);
                boolean inPage = month == 0 || day.getMonthOfYear() == month;
                boolean enabled = pager.isInInterval(day);
                // The order of these checks sets precedence: selected beats grey, and grey beats
                // today. A selected day that is out of the month or interval still gets the filled
                // circle and a white number.
                if (selected) {
                    // The circle is centred a third of the text size above the baseline, close to
                    // the middle of the digits, with a radius of 0.9 times the text size.
                    canvas.drawCircle(cx, cy - numberPaint.getTextSize() / 3, numberPaint.getTextSize() * 0.9f, circlePaint);
                    numberPaint.setColor(0xFFFFFFFF);
                } else if (!inPage || !enabled) {
                    numberPaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_bbbdcb));
                } else if (day.equals(today)) {
                    numberPaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_sm_eb4547));
                } else {
                    numberPaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_sm_title));
                }
                canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, cy, numberPaint);
                // Days outside the page's month get no dot and no mark. Days inside the month but
                // outside the interval still get both.
                if (!inPage) {
                    continue;
                }
                if (Attrs.tradeDays != null && Attrs.tradeDays.contains(day)) {
                    markPaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_sm_eb4547));
                    // The event dot sits just under the number, with a radius of a quarter of the
                    // mark text size.
                    canvas.drawCircle(cx, cy + markPaint.getTextSize() * 0.6f, markPaint.getTextSize() / 4, markPaint);
                }
                String mark = markOf(day);
                if (!TextUtils.isEmpty(mark)) {
                    markPaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_ff8f22));
                    // The mark's baseline is at 90% of the cell height, below the dot.
                    canvas.drawText(mark, cx, cellHeight * r + cellHeight * 0.9f, markPaint);
                }
            }
        }
    }

    /** The product's mark for a day, the most specific first. */
    static String markOf(LocalDate day) {
        // The first match wins. For example, a day that is both in a buyDates period and in an
        // intersectItems period shows the raising-period label only.
        if (day.equals(Attrs.clearDate)) {
            return "成立";
        }
        if (day.equals(Attrs.subscribeNavDate) || containsDay(Attrs.purchaseNavDate, day)) {
            return "打款截止";
        }
        if (inPeriods(Attrs.buyDates, day)) {
            return "募集期";
        }
        if (inPeriods(Attrs.intersectItems, day)) {
            return "可申/赎";
        }
        if (inPeriods(Attrs.preSubscribeItems, day)) {
            return "可预约申购";
        }
        if (inPeriods(Attrs.preRedeemItems, day)) {
            return "可赎回";
        }
        return null;
    }

    /**
     * Every string is parsed again on each call, and markOf runs for each cell on every draw.
     * Strings that are not eight-digit dates are skipped.
     */
    private static boolean containsDay(List<String> dates, LocalDate day) {
        if (dates == null) {
            return false;
        }
        for (String d : dates) {
            LocalDate date = parse(d);
            if (date != null && date.equals(day)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inPeriods(List<SmTradeCalendarBody.DateItem> periods, LocalDate day) {
        if (periods == null) {
            return false;
        }
        for (SmTradeCalendarBody.DateItem item : periods) {
            LocalDate start = parse(item.getStartDate());
            LocalDate end = parse(item.getEndDate());
            // Both ends are inclusive. An item with a missing or unparsable date never matches,
            // and so does one whose start is after its end.
            if (start != null && end != null && !day.isBefore(start) && !day.isAfter(end)) {
                return true;
            }
        }
        return false;
    }

    /** A "yyyyMMdd" date of the calendar reply, null when it is not one. */
    static LocalDate parse(String yyyyMMdd) {
        // The regex only checks for eight digits. An impossible field, such as a month of 13,
        // makes the LocalDate constructor throw an IllegalArgumentException subtype, which the
        // catch turns into null.
        if (yyyyMMdd == null || !yyyyMMdd.matches("\\d{8}")) {
            return null;
        }
        try {
            return new LocalDate(Integer.parseInt(yyyyMMdd.substring(0, 4)), Integer.parseInt(yyyyMMdd.substring(4, 6)),
                    Integer.parseInt(yyyyMMdd.substring(6, 8)));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN is what lets the view receive the later ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            // Math.min clamps a touch at the right edge. For example, with width 700 and x 350,
            // 350*7/700 = 3.5, which truncates to column 3; x = 700 would give 7 and is clamped to
            // 6.
            int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = Math.min(rows - 1, (int) (event.getY() * rows / getHeight()));
            LocalDate day = getDayAt(row, column);
            // Taps on days outside the interval are still consumed, but they are ignored.
            if (pager.isInInterval(day)) {
                pager.onDayClicked(day);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
