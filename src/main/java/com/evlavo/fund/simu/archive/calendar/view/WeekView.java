/*
 * Calendar page for a single week, built by overriding BaseCalendarView hooks. loadDates supplies
 * the week's cells, bindDayCell sets each cell's margin and flag marker, isHighlighted answers
 * from the inherited highlightedDays, and clicks go to the OnDateSelectListener given at
 * construction. Flag markers follow the shared static CalendarConfig.flagDates, so a change to
 * that set is reflected in a cell when bindDayCell runs for it.
 */
package com.evlavo.fund.simu.archive.calendar.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.evlavo.fund.simu.archive.calendar.entity.CalendarDay;
import com.evlavo.fund.simu.archive.calendar.listener.OnDateSelectListener;
import com.evlavo.fund.simu.archive.calendar.utils.CalendarConfig;
import com.evlavo.fund.simu.archive.calendar.utils.CalendarDateUtils;
import com.evlavo.fund.simu.archive.calendar.calendar.BaseCalendarViewPager;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

import org.c.a.t;

/**
 * 一个显示一周日期的视图
 */
public class WeekView extends BaseCalendarView {
    private OnDateSelectListener dateSelector;

    public WeekView(Context context, BaseCalendarViewPager viewPager, t date, int position, OnDateSelectListener dateSelector) {
        super(context, viewPager, date, position);
        this.dateSelector = dateSelector;
    }

    @Override
    protected List<CalendarDay> loadDates(t firstDayOfMonth, int position) {
        // Both the first day and the pager position are passed through unchanged; which week comes
        // back is decided in CalendarDateUtils.getWeekDays.
        return CalendarDateUtils.getWeekDays(firstDayOfMonth, position);
    }

    @Override
    protected void onDateClick(CalendarDay dayLocalDate, t firstDayOfMonth) {
        // Only the cell's localDate reaches the listener; firstDayOfMonth is not used here.
        dateSelector.onDateSelected(dayLocalDate.localDate);
    }

    @Override
    public boolean isHighlighted(t firstDayOfMonth, t rowLocalDate) {
        // Highlighting checks the row date, so each cell of the week gets its own answer.
        return highlightedDays.contains(new CalendarDay(rowLocalDate));
    }

    @Override
    protected void onReset() {
    }

    @Override
    protected void bindDayCell(int row, int column, CalendarDay day) {
        // The 10dp top margin goes on the cell's parent LinearLayout, reached through getParent,
        // not on the day view itself; the cast fails if that parent is another layout type.
        LinearLayout linearLayout = (LinearLayout) dayViews.get(row)[column].getParent();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        lp.topMargin = DensityUtils.dpToPx(10.0F);
        t date = day.localDate;
        //在此显示备注信息
        if (CalendarConfig.flagDates != null && CalendarConfig.flagDates.contains(date)) {
            // A null flagDates is treated as no flags, so every marker is hidden.
            flagViews.get(row)[column].setVisibility(VISIBLE);
        } else {
            flagViews.get(row)[column].setVisibility(GONE);
        }
    }
}
