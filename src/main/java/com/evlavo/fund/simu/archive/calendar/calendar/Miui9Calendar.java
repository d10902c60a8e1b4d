/*
 * Stacks a six-row month pager and a one-row week pager in one frame, which is inserted above the
 * inflated children, and folds between them by resizing the frame and swapping which pager is
 * visible. A tap on either pager comes back through onDaySelected, which turns the other pager to
 * the same day and reports the day to the calendar listener. The selected day itself lives in
 * Attrs.mSelectDate. Page turns and chooseSelectedDay go to whichever pager the current state
 * shows.
 */
package com.evlavo.fund.simu.archive.calendar.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evlavo.fund.simu.archive.calendar.listener.OnCalendarChangedListener;
import com.evlavo.fund.simu.archive.calendar.listener.OnMonthVisibilityListener;
import com.evlavo.fund.simu.archive.calendar.model.CalendarDay;
import com.evlavo.fund.simu.archive.calendar.utils.Attrs;

import org.joda.time.LocalDate;

/**
 * The folding trade calendar: a month grid that folds to the week row of the selected day, above
 * the layout's own children (the event list). Both pagers follow the same selected day.
 */
public class Miui9Calendar extends LinearLayout implements BaseCalendarViewPager.DaySelectionCallback {

    /** getState(): folded to the week row, or open on the month grid. */
    public static final int STATE_COLLAPSED = 100;
    /**
     * STATE_EXPANDED is also the starting state, which is why the week pager starts hidden.
     */
    public static final int STATE_EXPANDED = 200;

    private final MonthCalendarViewPager monthCalendar;
    private final WeekCalendarViewPager weekCalendar;
    private final FrameLayout calendarHolder;
    private final int rowHeight;
    private int state = STATE_EXPANDED;
    private OnCalendarChangedListener calendarChangedListener;
    private OnMonthVisibilityListener monthVisibilityListener;

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // One row is 52dp. For example, at density 3 a row is 156px and the full grid is 936px.
        rowHeight = (int) (52 * context.getResources().getDisplayMetrics().density);
        calendarHolder = new FrameLayout(context);
        monthCalendar = new MonthCalendarViewPager(context);
        weekCalendar = new WeekCalendarViewPager(context);
        // Both pagers sit at the top of the same frame, so the one-row week pager overlaps the
        // month grid's first row.
        calendarHolder.addView(monthCalendar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight * 6));
        calendarHolder.addView(weekCalendar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        weekCalendar.setVisibility(View.INVISIBLE);
        monthCalendar.selectionCallback = this;
        weekCalendar.selectionCallback = this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Adding the frame at index 0 after inflation puts the calendar above the children
        // declared in the layout XML.
        addView(calendarHolder, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight * 6));
    }

    public MonthCalendarViewPager getMonthCalendar() {
        return monthCalendar;
    }

    public WeekCalendarViewPager getWeekCalendar() {
        return weekCalendar;
    }

    public int getState() {
        return state;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        calendarChangedListener = listener;
    }

    public void setOnMonthVisiblityCallback(OnMonthVisibilityListener listener) {
        monthVisibilityListener = listener;
    }

    /** Selects the day ("yyyy-MM-dd") on both pagers and turns them to it. */
    public void setDate(String date, boolean notify) {
        // The Joda string constructor parses ISO dates, so a malformed string throws
        // IllegalArgumentException before any state changes.
        LocalDate day = new LocalDate(date);
        // The shared selection is set before the pagers turn, because their pages read
        // Attrs.mSelectDate when they draw.
        Attrs.mSelectDate = day;
        monthCalendar.showDay(day);
        weekCalendar.showDay(day);
        if (notify) {
            // Only the visible pager reports the chosen day, so listeners hear it once.
            visibleCalendar().chooseSelectedDay();
        }
    }

    /** Back to today; with notify the day is reported as chosen. */
    public void reset(boolean notify) {
        // LocalDate.toString gives yyyy-MM-dd, which is the form setDate parses.
        setDate(new LocalDate().toString(), notify);
    }

    public void previousPage() {
        BaseCalendarViewPager pager = visibleCalendar();
        // Does nothing on the first page.
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        }
    }

    public void nextPage() {
        BaseCalendarViewPager pager = visibleCalendar();
        // Does nothing without an adapter or on the last page.
        if (pager.getAdapter() != null && pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }

    public void expand() {
        setState(STATE_EXPANDED);
    }

    public void collapse() {
        setState(STATE_COLLAPSED);
    }

    private void setState(int newState) {
        // Repeating the current state returns early, so listeners are not told twice.
        if (state == newState) {
            return;
        }
        state = newState;
        boolean expanded = newState == STATE_EXPANDED;
        ViewGroup.LayoutParams lp = calendarHolder.getLayoutParams();
        // Before onFinishInflate adds the frame its layout params are null; in that case only the
        // visibility changes.
        if (lp != null) {
            lp.height = expanded ? rowHeight * 6 : rowHeight;
            calendarHolder.setLayoutParams(lp);
        }
        monthCalendar.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        weekCalendar.setVisibility(expanded ? View.INVISIBLE : View.VISIBLE);
        if (calendarChangedListener != null) {
            calendarChangedListener.onExpandChanged(expanded);
        }
        if (monthVisibilityListener != null) {
            monthVisibilityListener.onMonthVisibilityChanged(expanded);
        }
    }

    private BaseCalendarViewPager visibleCalendar() {
        return state == STATE_EXPANDED ? monthCalendar : weekCalendar;
    }

    @Override
    public void onDaySelected(BaseCalendarViewPager source, LocalDate day) {
        // Any source other than the month pager is treated as the week pager.
        BaseCalendarViewPager other = source == monthCalendar ? weekCalendar : monthCalendar;
        other.showDay(day);
        if (calendarChangedListener != null) {
            calendarChangedListener.onDateSelected(new CalendarDay(day), true);
        }
    }
}
