/*
 * Fills one page of a fund trading calendar. It builds the page's days and reports each day to a
 * DayStateListener as lying in the previous, current or next area. It then marks days with flag
 * bars for periods and single dates taken from the shared CalendarConfig. initValidDatas narrows
 * each CalendarConfig list to the entries that touch this page, and resets tradeRowIndexes.
 * handFlagViewUI reads those lists, so initValidDatas has to run for the page first.
 * handFlagViewUI handles one cell at row i, column j: it paints the raising, pay-deadline,
 * establishment and valid-date flags, and then either trade flags or, through handSameArea,
 * reservation and redemption flags.
 */
package com.evlavo.fund.simu.archive.calendar.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.calendar.calendar.BaseCalendarViewPager;
import com.evlavo.fund.simu.archive.calendar.entity.CalendarDay;
import com.evlavo.fund.simu.archive.calendar.listener.DayStateListener;
import com.evlavo.fund.simu.archive.calendar.utils.CalendarConfig;
import com.evlavo.fund.simu.archive.calendar.utils.CalendarDateUtils;
import com.evlavo.fund.simu.entity.SmTradeCalendarBody;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Each flag kind has its own view row per calendar row, held in inherited per-row arrays. Marking
 * any cell of a kind makes all seven views of that kind's row visible.
 */
public class MonthView extends BaseCalendarView {

    /**
     * Pay-deadline dates from CalendarConfig.validDates, in yyyyMMdd form, that fall on this page.
     * They stay strings and are parsed again for each cell.
     */
    private List<String> validDates;
    /**
     * These four lists are subsets of the matching CalendarConfig lists whose range overlaps this
     * page. Entries with an empty start or end are left out, so the drawing code can parse both
     * ends without checking them.
     */
    private List<SmTradeCalendarBody.DateItem> raisingPeriods;//募集期

    private List<SmTradeCalendarBody.DateItem> reservationPeriods;//可预约申购

    private List<SmTradeCalendarBody.DateItem> redemptionPeriods;//可赎回

    private List<SmTradeCalendarBody.DateItem> tradePeriods;//可申/赎期

    /**
     * Rows in which some day fell inside a trade period. Once a row is listed, later cells in it
     * skip reservation and redemption flags. A row may be added more than once, and the list is
     * reset only in initValidDatas.
     */
    private List<Integer> tradeRowIndexes;
    private DayStateListener listener;

    public MonthView(Context context, BaseCalendarViewPager baseCalendarPager, LocalDate administrationCurrentDate, int lines, DayStateListener listener) {
        super(context, baseCalendarPager, administrationCurrentDate, lines);
        this.listener = listener;
    }

    @Override
    protected List<CalendarDay> createDayItems(LocalDate currentDate, int lines) {
        // Builds the page's day cells from the current date and the row count. initValidDatas
        // takes the first and last entries of dayItems as the page bounds.
        return CalendarDateUtils.getAreaDays(currentDate, lines);
    }

    @Override
    protected void dispatchDayState(CalendarDay data, LocalDate currentDate) {
        // The previous area is tested first, then the next area, and anything else counts as the
        // current area. So exactly one listener callback fires for each call.
        if (CalendarDateUtils.isPreviousArea(data.localDate, currentDate)) {
            listener.onPreviousAreaDay(data.localDate);
        } else if (CalendarDateUtils.isNextArea(data.localDate, currentDate)) {
            listener.onNextAreaDay(data.localDate);
        } else {
            listener.onCurrentAreaDay(data.localDate);
        }
    }

    @Override
    public boolean isSameArea(LocalDate date, LocalDate currentDate) {
        return CalendarDateUtils.isSameArea(date, currentDate);
    }

    @Override
    @ExceptionAnnotation()
    protected void initValidDatas() {
        // All six lists are recreated on each call, so entries from a page shown earlier do not
        // carry over.
        validDates = new ArrayList<>();
        raisingPeriods = new ArrayList<>();
        reservationPeriods = new ArrayList<>();
        redemptionPeriods = new ArrayList<>();
        tradePeriods = new ArrayList<>();
        tradeRowIndexes = new ArrayList<>();
        // dayItems must hold at least one day here, since both bounds are read straight from its
        // ends.
        LocalDate firstDate = dayItems.get(0).localDate;
        LocalDate lastDate = dayItems.get(dayItems.size() - 1).localDate;

        for (int i = 0; i < CalendarConfig.validDates.size(); i++) {
            String d = CalendarConfig.validDates.get(i);
            if (StringUtils.isEmpty(d)) continue;
            // Rewrites the yyyyMMdd string as yyyy-MM-dd, the ISO form that the Joda LocalDate
            // constructor parses.
            LocalDate date = new LocalDate(DateUtils.convertFormat(d, "yyyyMMdd", "yyyy-MM-dd"));
            // The test is inclusive at both ends. For a page from day F to day L, a date equal to
            // L passes because it is before L+1. A date equal to F-1 fails because it is not after
            // F-1.
            if (date.isBefore(lastDate.plusDays(1)) && date.isAfter(firstDate.minusDays(1))) {
                validDates.add(d);
            }
        }
        for (int i = 0; i < CalendarConfig.raisingPeriods.size(); i++) {
            SmTradeCalendarBody.DateItem dateItem = CalendarConfig.raisingPeriods.get(i);
            if (StringUtils.isEmpty(dateItem.getStartDate())
                    || StringUtils.isEmpty(dateItem.getEndDate()))
                continue;
            LocalDate start = new LocalDate(DateUtils.convertFormat(dateItem.getStartDate(), "yyyyMMdd", "yyyy-MM-dd"));
            LocalDate end = new LocalDate(DateUtils.convertFormat(dateItem.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
            // A period is kept if it spans the whole page, or its start or end falls within the
            // visible days (inclusive). Example: the page shows Mar 1 to Apr 11, and a period runs
            // Feb 28 to Apr 12. The first clause covers it, because Feb 28 is before Mar 1 and
            // Apr 12 is after Apr 11. A period from Feb 29 to Apr 12 is covered the same way, so
            // it is kept.
            boolean isRage = (start.isBefore(firstDate) && end.isAfter(lastDate))
                    || (start.isAfter(firstDate.minusDays(1)) && start.isBefore(lastDate.plusDays(1)))
                    || (end.isAfter(firstDate.minusDays(1)) && end.isBefore(lastDate.plusDays(1)));
            if (isRage) {
                raisingPeriods.add(dateItem);
            }

        }

        // Trade, reservation and redemption periods use the same filter as raising periods. For
        // any period whose start is not after its end, the three clauses together drop it only
        // when it ends before the page's first day or starts after its last day.
        for (int i = 0; i < CalendarConfig.tradePeriods.size(); i++) {
            SmTradeCalendarBody.DateItem dateItem = CalendarConfig.tradePeriods.get(i);
            if (StringUtils.isEmpty(dateItem.getStartDate())
                    || StringUtils.isEmpty(dateItem.getEndDate()))
                continue;
            LocalDate start = new LocalDate(DateUtils.convertFormat(dateItem.getStartDate(), "yyyyMMdd", "yyyy-MM-dd"));
            LocalDate end = new LocalDate(DateUtils.convertFormat(dateItem.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
            boolean isRage = (start.isBefore(firstDate) && end.isAfter(lastDate))
                    || (start.isAfter(firstDate.minusDays(1)) && start.isBefore(lastDate.plusDays(1)))
                    || (end.isAfter(firstDate.minusDays(1)) && end.isBefore(lastDate.plusDays(1)));
            if (isRage) {
                tradePeriods.add(dateItem);
            }

        }
        for (int i = 0; i < CalendarConfig.reservationPeriods.size(); i++) {
            SmTradeCalendarBody.DateItem dateItem = CalendarConfig.reservationPeriods.get(i);
            if (StringUtils.isEmpty(dateItem.getStartDate())
                    || StringUtils.isEmpty(dateItem.getEndDate()))
                continue;
            LocalDate start = new LocalDate(DateUtils.convertFormat(dateItem.getStartDate(), "yyyyMMdd", "yyyy-MM-dd"));
            LocalDate end = new LocalDate(DateUtils.convertFormat(dateItem.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
            boolean isRage = (start.isBefore(firstDate) && end.isAfter(lastDate))
                    || (start.isAfter(firstDate.minusDays(1)) && start.isBefore(lastDate.plusDays(1)))
                    || (end.isAfter(firstDate.minusDays(1)) && end.isBefore(lastDate.plusDays(1)));
            if (isRage) {
                reservationPeriods.add(dateItem);
            }

        }
        for (int i = 0; i < CalendarConfig.redemptionPeriods.size(); i++) {
            SmTradeCalendarBody.DateItem dateItem = CalendarConfig.redemptionPeriods.get(i);
            if (StringUtils.isEmpty(dateItem.getStartDate())
                    || StringUtils.isEmpty(dateItem.getEndDate()))
                continue;
            LocalDate start = new LocalDate(DateUtils.convertFormat(dateItem.getStartDate(), "yyyyMMdd", "yyyy-MM-dd"));
            LocalDate end = new LocalDate(DateUtils.convertFormat(dateItem.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
            boolean isRage = (start.isBefore(firstDate) && end.isAfter(lastDate))
                    || (start.isAfter(firstDate.minusDays(1)) && start.isBefore(lastDate.plusDays(1)))
                    || (end.isAfter(firstDate.minusDays(1)) && end.isBefore(lastDate.plusDays(1)));
            if (isRage) {
                redemptionPeriods.add(dateItem);
            }

        }
    }


    /**
     * 根据日期所处的区间设置第i行第j列的标记
     */
    @Override
    @ExceptionAnnotation()
    protected void handFlagViewUI(int i, int j, CalendarDay data) {
        LocalDate date = data.localDate;
        // Membership is inclusive at both ends. This method writes the label only on a period's
        // start day or on the page's first cell, so a period that began before the page still gets
        // its text at the top left. Other rows the period runs into get the coloured bar without
        // text from this method.
        int mSize = FormatUtils.isEmpty(raisingPeriods) ? 0 : raisingPeriods.size();
        for (int k = 0; k < mSize; k++) {
            SmTradeCalendarBody.DateItem dateItem = raisingPeriods.get(k);
            LocalDate start = new LocalDate(DateUtils.convertFormat(dateItem.getStartDate(), "yyyyMMdd", "yyyy-MM-dd"));
            LocalDate end = new LocalDate(DateUtils.convertFormat(dateItem.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
            boolean isRage = date.isEqual(start) || date.isEqual(end)
                    || (date.isBefore(end) && date.isAfter(start));
            if (isRage) {
                if (date.equals(dayItems.get(0).localDate)) {
                    raiseFlagViews.get(i)[j].setText(" 募集期");
                    raiseFlagViews.get(i)[j].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                // A one-day period is handled on its own because
                // setCompoundDrawablesWithIntrinsicBounds replaces all four drawables at once. In
                // the else branch, the end-day call would clear the left edge that the start-day
                // call had just set.
                if (date.isEqual(start) && start.isEqual(end)) {
                    raiseFlagViews.get(i)[j].setText(" 募集期");
                    raiseFlagViews.get(i)[j].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    raiseFlagViews.get(i)[j].setCompoundDrawablesWithIntrinsicBounds(rangeEdgeDrawable, null, rangeEdgeDrawable, null);
                } else {
                    if (date.isEqual(start)) {
                        raiseFlagViews.get(i)[j].setText(" 募集期");
                        raiseFlagViews.get(i)[j].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        raiseFlagViews.get(i)[j].setCompoundDrawablesWithIntrinsicBounds(rangeEdgeDrawable, null, null, null);
                    }
                    if (date.isEqual(end)) {
                        raiseFlagViews.get(i)[j].setCompoundDrawablesWithIntrinsicBounds(null, null, rangeEdgeDrawable, null);
                    }
                }
                raiseFlagViews.get(i)[j].setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cl_feeded));
                // Showing all seven raise views of row i makes the flag strip appear for the whole
                // row as soon as any day in it matches.
                for (int m = 0; m < 7; m++) {
                    raiseFlagViews.get(i)[m].setVisibility(View.VISIBLE);
                }
            }
        }
        //打款截止日
        if (CalendarConfig.payDeadlineDate != null && date.isEqual(CalendarConfig.payDeadlineDate)) {
            // Only the exact pay deadline day gets the orange label. A null payDeadlineDate skips
            // this block.
            deadlineFlagViews.get(i)[j].setText("打款截止");
            deadlineFlagViews.get(i)[j].setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cl_ff8f22));
            for (int m = 0; m < 7; m++) {
                deadlineFlagViews.get(i)[m].setVisibility(View.VISIBLE);
            }
        }
        //成立日
        if (CalendarConfig.establishDate != null && date.isEqual(CalendarConfig.establishDate)) {
            // The establishment day gets edge drawables on both sides, so it draws as a closed
            // one-day block.
            establishFlagViews.get(i)[j].setText("成立");
            establishFlagViews.get(i)[j].setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cl_feeded));
            establishFlagViews.get(i)[j].setCompoundDrawablesWithIntrinsicBounds(rangeEdgeDrawable, null, rangeEdgeDrawable, null);
            for (int m = 0; m < 7; m++) {
                establishFlagViews.get(i)[m].setVisibility(View.VISIBLE);
            }
        }

        // Each page date listed in validDates gets the same orange pay-deadline label as
        // payDeadlineDate, but on the separate validDateFlagViews row.
        int length = FormatUtils.isEmpty(validDates) ? 0 : validDates.size();
        for (int k = 0; k < length; k++) {
            String d = validDates.get(k);
            LocalDate date1 = new LocalDate(DateUtils.convertFormat(d, "yyyyMMdd", "yyyy-MM-dd"));
            if (date.isEqual(date1)) {
                validDateFlagViews.get(i)[j].setText("打款截止");
                validDateFlagViews.get(i)[j].setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cl_ff8f22));
                for (int m = 0; m < 7; m++) {
                    validDateFlagViews.get(i)[m].setVisibility(View.VISIBLE);
                }
            }
        }
        int mSize1 = FormatUtils.isEmpty(tradePeriods) ? 0 : tradePeriods.size();
        // With no trade periods on the page, reservation and redemption flags are drawn for every
        // cell. Otherwise trade periods take priority within a row. Example: in row 2 a trade
        // period covers only column 3, and the cells are handled left to right. Columns 0 to 2 run
        // handSameArea, column 3 then sets the reservation and redemption rows GONE and records
        // row 2, and columns 4 to 6 skip handSameArea.
        if (FormatUtils.isEmpty(tradePeriods)) {
            handSameArea(i, j, date);
        } else {
            // handSameArea runs once for each trade period that misses the day. Repeated calls set
            // the same views to the same values.
            for (int k = 0; k < mSize1; k++) {
                SmTradeCalendarBody.DateItem dateItem = tradePeriods.get(k);
                LocalDate start = new LocalDate(DateUtils.convertFormat(dateItem.getStartDate(), "yyyyMMdd", "yyyy-MM-dd"));
                LocalDate end = new LocalDate(DateUtils.convertFormat(dateItem.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
                boolean isRage = date.isEqual(start) || date.isEqual(end)
                        || (date.isBefore(end) && date.isAfter(start));
                if (isRage) {
                    // Unlike the raising branch, this single-day test compares only start with
                    // end. That is enough, because a date inside a one-day range must equal both
                    // ends.
                    if (start.equals(end)) {
                        tradeFlagViews.get(i)[j].setText(" 可申/赎");
                        tradeFlagViews.get(i)[j].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        tradeFlagViews.get(i)[j].setCompoundDrawablesWithIntrinsicBounds(rangeEdgeDrawable, null, rangeEdgeDrawable, null);
                    } else {
                        if (date.equals(dayItems.get(0).localDate)) {
                            tradeFlagViews.get(i)[j].setText(" 可申/赎");
                            tradeFlagViews.get(i)[j].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        }
                        if (date.isEqual(start)) {
                            tradeFlagViews.get(i)[j].setText(" 可申/赎");
                            tradeFlagViews.get(i)[j].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                            tradeFlagViews.get(i)[j].setCompoundDrawablesWithIntrinsicBounds(rangeEdgeDrawable, null, null, null);
                        }
                        if (date.isEqual(end)) {
                            tradeFlagViews.get(i)[j].setCompoundDrawablesWithIntrinsicBounds(null, null, rangeEdgeDrawable, null);
                        }
                    }

                    tradeFlagViews.get(i)[j].setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cl_feeded));
                    for (int m = 0; m < 7; m++) {
                        tradeFlagViews.get(i)[m].setVisibility(View.VISIBLE);
                        // Hiding the other two kinds for all seven columns also undoes any
                        // reservation or redemption rows shown by earlier cells of this row.
                        reserveBuyFlagViews.get(i)[m].setVisibility(View.GONE);
                        redeemFlagViews.get(i)[m].setVisibility(View.GONE);
                    }
                    tradeRowIndexes.add(i);
                } else {
                    if (!tradeRowIndexes.contains(i))
                        handSameArea(i, j, date);
                }
            }
        }

    }

    /**
     * Draws reservation and redemption flags for one cell, with the same inclusive test,
     * first-cell label and edge-drawable rules as the raising flags. The two kinds sit on separate
     * view rows, so a day inside both kinds of period shows both strips.
     */
    @ExceptionAnnotation()
    private void handSameArea(int i, int j, LocalDate date) {
        int mSize = FormatUtils.isEmpty(reservationPeriods) ? 0 : reservationPeriods.size();
        for (int k = 0; k < mSize; k++) {
            SmTradeCalendarBody.DateItem dateItem = reservationPeriods.get(k);
            LocalDate start = new LocalDate(DateUtils.convertFormat(dateItem.getStartDate(), "yyyyMMdd", "yyyy-MM-dd"));
            LocalDate end = new LocalDate(DateUtils.convertFormat(dateItem.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
            boolean isRage = date.isEqual(start) || date.isEqual(end)
                    || (date.isBefore(end) && date.isAfter(start));
            if (isRage) {
                if (date.equals(dayItems.get(0).localDate)) {
                    reserveBuyFlagViews.get(i)[j].setText("可预约申购");
                    // Reservation text uses a 9sp size and centred gravity, unlike the
                    // left-aligned raising, trade and redemption labels.
                    reserveBuyFlagViews.get(i)[j].setTextSize(9);
                    reserveBuyFlagViews.get(i)[j].setGravity(Gravity.CENTER);
                }
                if (date.isEqual(start) && start.equals(end)) {
                    reserveBuyFlagViews.get(i)[j].setText("可预约申购");
                    reserveBuyFlagViews.get(i)[j].setTextSize(9);
                    reserveBuyFlagViews.get(i)[j].setGravity(Gravity.CENTER);
                    reserveBuyFlagViews.get(i)[j].setCompoundDrawablesWithIntrinsicBounds(rangeEdgeDrawable, null, rangeEdgeDrawable, null);
                } else {
                    if (date.isEqual(start)) {
                        reserveBuyFlagViews.get(i)[j].setText("可预约申购");
                        reserveBuyFlagViews.get(i)[j].setTextSize(9);
                        reserveBuyFlagViews.get(i)[j].setGravity(Gravity.CENTER);
                        reserveBuyFlagViews.get(i)[j].setCompoundDrawablesWithIntrinsicBounds(rangeEdgeDrawable, null, null, null);
                    }
                    if (date.equals(end)) {
                        reserveBuyFlagViews.get(i)[j].setCompoundDrawablesWithIntrinsicBounds(null, null, rangeEdgeDrawable, null);
                    }
                }
                reserveBuyFlagViews.get(i)[j].setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cl_feeded));
                for (int m = 0; m < 7; m++) {
                    reserveBuyFlagViews.get(i)[m].setVisibility(View.VISIBLE);
                }
            }
        }
        int wSize = FormatUtils.isEmpty(redemptionPeriods) ? 0 : redemptionPeriods.size();
        for (int w = 0; w < wSize; w++) {
            SmTradeCalendarBody.DateItem dateItem = redemptionPeriods.get(w);
            LocalDate start = new LocalDate(DateUtils.convertFormat(dateItem.getStartDate(), "yyyyMMdd", "yyyy-MM-dd"));
            LocalDate end = new LocalDate(DateUtils.convertFormat(dateItem.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
            boolean isRage = date.isEqual(start) || date.isEqual(end)
                    || (date.isBefore(end) && date.isAfter(start));
            if (isRage) {
                if (date.equals(dayItems.get(0).localDate)) {
                    redeemFlagViews.get(i)[j].setText(" 可赎回");
                    redeemFlagViews.get(i)[j].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                if (date.isEqual(start) && start.isEqual(end)) {
                    redeemFlagViews.get(i)[j].setText(" 可赎回");
                    redeemFlagViews.get(i)[j].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    redeemFlagViews.get(i)[j].setCompoundDrawablesWithIntrinsicBounds(rangeEdgeDrawable, null, rangeEdgeDrawable, null);
                } else {
                    if (date.isEqual(start)) {
                        redeemFlagViews.get(i)[j].setText(" 可赎回");
                        redeemFlagViews.get(i)[j].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        redeemFlagViews.get(i)[j].setCompoundDrawablesWithIntrinsicBounds(rangeEdgeDrawable, null, null, null);
                    }
                    if (date.isEqual(end)) {
                        redeemFlagViews.get(i)[j].setCompoundDrawablesWithIntrinsicBounds(null, null, rangeEdgeDrawable, null);
                    }
                }
                redeemFlagViews.get(i)[j].setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cl_feeded));
                for (int m = 0; m < 7; m++) {
                    redeemFlagViews.get(i)[m].setVisibility(View.VISIBLE);
                }

            }
        }
    }


}
