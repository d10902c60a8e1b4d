/*
 * Lets the user pick a date on three wheels (year 2000 to 2100, month, day) and, when the confirm
 * view is tapped, passes it as yyyy-MM-dd to an OnDateSelectedListener. initDate fills the opening
 * and minimum year, month and day fields from a caller date, a start date, a stored server time or
 * the device clock, and initWheels then builds the adapters from them. A year or month change
 * rebuilds the day wheel through updateDayWheel. When onlyTodayAfter is set and
 * DialogUtils.isAfterDate rejects the choice, the scroll-finished listeners snap the wheels back
 * to the minimum date. Wheel indexes map to values as year index + 2000, month index + 1 and day
 * index + 1.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.component.widgets.wheel.NumericWheelAdapter;
import com.evlavo.component.widgets.wheel.OnWheelChangedListener;
import com.evlavo.component.widgets.wheel.OnWheelScrollListener;
import com.evlavo.component.widgets.wheel.WheelView;
import com.evlavo.fund.R;
import com.evlavo.fund.base.dialog.DialogUtils;
import com.evlavo.fund.base.dialog.OnDateSelectedListener;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.Calendar;

public class LayDataPickView extends LinearLayout implements View.OnClickListener {

    /**
     * Resolved from the inflated layout in initViews; they stay null until onFinishInflate runs,
     * so initDate and the listeners need a finished inflation.
     */
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;

    /**
     * Value shown by item 0 of the year wheel, so index = year - baseYear, e.g. 2024 is index 24;
     * updateDayWheel uses the literal 2000 for the same offset, so both must change together.
     */
    private final int baseYear = 2000;

    /**
     * Date the wheels open on, with month and day 1-based; -1 until initDate sets them. The day
     * wheel's scroll listener rewrites initDay so the chosen day survives a rebuild of the day
     * wheel.
     */
    private int initYear = -1;
    private int initMonth = -1;
    private int initDay = -1;

    /**
     * Earliest accepted date, set to the day after the reference date (start date, server time or
     * device clock); wheels snap back to it when a choice is rejected.
     */
    private int minYear = -1;
    private int minMonth = -1;
    private int minDay = -1;

    NumberWheelAdapter yearAdapter;
    NumberWheelAdapter monthAdapter;
    NumberWheelAdapter dayAdapter;

    /**
     * Turns on the minimum-date check at scroll end and on confirm; it is read at event time, so
     * it can be changed at any point.
     */
    private boolean onlyTodayAfter = true;
    /**
     * Reference date in yyyyMMdd form, the format initFromStartDate and onClick parse it with;
     * when non-empty it takes precedence over server and device time.
     */
    private String startDate;

    private OnDateSelectedListener dayListener;

    /**
     * Keep listeners from being registered twice, since every initDate call rebuilds the wheels.
     */
    private boolean wheelListenersAdded = false;
    private boolean dayListenersAdded = false;

    public LayDataPickView(Context context) {
        super(context);
    }

    public LayDataPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayDataPickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * The layout must contain the tvSure, year, month and day views; the wheels then open on the
     * default date.
     */
    private void initViews() {
        findViewById(R.id.tvSure).setOnClickListener(this);
        monthWheel = (WheelView) findViewById(R.id.month);
        yearWheel = (WheelView) findViewById(R.id.year);
        dayWheel = (WheelView) findViewById(R.id.day);
        initDate(null);
    }


    public void setDayListener(OnDateSelectedListener dayListener) {
        this.dayListener = dayListener;
    }

    public void setOnlyTodayAfter(boolean only) {
        onlyTodayAfter = only;
    }

    /**
     * initViews already calls initDate(null) during inflation, so a start date set afterwards only
     * changes the minimum once initDate is called again.
     */
    public void setOnlyStartDate(String date) {
        startDate = date;
    }

    /**
     * The month and year adapters are installed before updateDayWheel because it reads those
     * wheels' current items to size the day wheel.
     */
    private void initWheels() {
        // Shared by the year and month wheels: moves each adapter's highlighted index to its
        // current item, redraws, and resizes the day wheel, e.g. moving to February 2023 leaves 28
        // days.
        OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                yearAdapter.currentValue = yearWheel.getCurrentItem();
                yearWheel.invalidateWheel(true);
                monthAdapter.currentValue = monthWheel.getCurrentItem();
                monthWheel.invalidateWheel(true);
                updateDayWheel(yearWheel, monthWheel);

            }
        };

        // initMonth is 1-based while wheel indexes are 0-based, e.g. initMonth 5 selects index 4.
        int month = initMonth - 1;
        monthAdapter = new NumberWheelAdapter(getContext(), 1, 12, month, 3);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(month);

        int year = initYear - baseYear;
        yearAdapter = new NumberWheelAdapter(getContext(), baseYear, 2100, year, 1);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(year);

        updateDayWheel(yearWheel, monthWheel);
        // Re-selects the opening day on the adapter that updateDayWheel has just installed.
        dayWheel.setCurrentItem(initDay - 1);
        // A new wheelListener is made on every call, but only the first one is registered; it
        // reads the adapter fields, so it still updates adapters built by later calls.
        if (wheelListenersAdded) return;
        wheelListenersAdded = true;
        yearWheel.addChangingListener(wheelListener);
        yearWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // At the end of a year scroll, a rejected date resets all three wheels to the
                // minimum date, rebuilding the day wheel for the minimum month before choosing
                // minDay.
                Calendar calendar = getChooseCalendar();
                if (onlyTodayAfter && !DialogUtils.isAfterDate(calendar, startDate)) {
                    yearWheel.setCurrentItem(minYear - baseYear);
                    yearWheel.invalidate();
                    monthWheel.setCurrentItem(minMonth - 1);
                    monthWheel.invalidate();
                    updateDayWheel(yearWheel, monthWheel);
                    dayWheel.setCurrentItem(minDay - 1);
                    dayWheel.invalidate();
                }
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
        });
        monthWheel.addChangingListener(wheelListener);
        monthWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // At the end of a month scroll, a rejected date moves only the month back to
                // minMonth, leaving the year as is, and raises the day to minDay only when the
                // current day is earlier.
                Calendar calendar = getChooseCalendar();
                if (onlyTodayAfter && !DialogUtils.isAfterDate(calendar, startDate)) {
                    monthWheel.setCurrentItem(minMonth - 1);
                    monthWheel.invalidate();
                    int newDayEnd = minDay - 1;
                    if (newDayEnd > dayWheel.getCurrentItem()) {
                        dayWheel.setCurrentItem(newDayEnd);
                        dayWheel.invalidate();
                    }
                }
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
        });
    }

    /**
     * chooseDate is split on '-' as year, month, day, e.g. "2024-05-20" opens on 2024, 5, 20 while
     * the minimum still comes from the reference date; with no usable chooseDate the opening date
     * equals the minimum.
     */
    public void initDate(String chooseDate) {
        try {
            // Stored server time in milliseconds; 0 is taken as no server time and falls back to
            // the device clock.
            long localtime = GlobalApp.getApp().getsF().getLong("SF_SERVER_LONG_TIME", 0);
            if (!StringUtils.isEmpty(chooseDate) && chooseDate.contains("-")) {
                String[] split = chooseDate.split("-");
                initYear = Integer.parseInt(split[0]);
                initMonth = Integer.parseInt(split[1]);
                initDay = Integer.parseInt(split[2]);
                if (!StringUtils.isEmpty(startDate)) {
                    initFromStartDate(true);
                } else {
                    if (localtime != 0) {
                        initFromServerTime(localtime, true);
                    } else {
                        setLocalTime(true);
                    }
                }
            } else {
                // 无初始化值时
                if (!StringUtils.isEmpty(startDate)) {
                    initFromStartDate(false);
                } else {
                    if (localtime != 0) {
                        initFromServerTime(localtime, false);
                    } else {
                        setLocalTime(false);
                    }
                }
            }
        } catch (Exception e) {
            // Any parse failure lands here, e.g. "2024-05" with no day part or a non-numeric
            // field, and overwrites both opening and minimum dates with tomorrow by the device
            // clock.
            setLocalTime(false);
        }
        // Runs on every path, so each initDate call rebuilds all three wheels.
        initWheels();
    }

    /**
     * Parses startDate as yyyyMMdd and adds one day, carrying into the next month where needed,
     * e.g. "20240131" gives 2024-02-01; with fromOutSetting true the caller's opening date is kept
     * and only the minimum is set.
     */
    private void initFromStartDate(boolean fromOutSetting) {
        long time = DateUtils.parseToMillis(startDate, "yyyyMMdd");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            if (!fromOutSetting) {
                initYear = calendar.get(Calendar.YEAR);
                initMonth = calendar.get(Calendar.MONTH) + 1;
                initDay = calendar.get(Calendar.DAY_OF_MONTH);
            }
            minYear = calendar.get(Calendar.YEAR);
            minMonth = calendar.get(Calendar.MONTH) + 1;
            minDay = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
        }
    }

    /**
     * Same as initFromStartDate but based on the stored server time; Calendar.MONTH is 0-based,
     * hence the + 1.
     */
    private void initFromServerTime(long localtime, boolean fromOutSetting) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(localtime);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            if (!fromOutSetting) {
                initYear = calendar.get(Calendar.YEAR);
                initMonth = calendar.get(Calendar.MONTH) + 1;
                initDay = calendar.get(Calendar.DAY_OF_MONTH);
            }
            minYear = calendar.get(Calendar.YEAR);
            minMonth = calendar.get(Calendar.MONTH) + 1;
            minDay = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the day adapter with one sized to the selected month and reselects initDay, clamped
     * to the last valid index: initDay 31 in April 2024 gives dayMax 30 and index 29.
     */
    void updateDayWheel(WheelView year, WheelView month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year.getCurrentItem() + 2000);
        calendar.set(Calendar.MONTH, month.getCurrentItem());
        int dayMax = getDaysInMonth(year.getCurrentItem() + 2000, month.getCurrentItem() + 1);
        int curDay = Math.min(dayMax - 1, initDay - 1);
        dayAdapter = new NumberWheelAdapter(getContext(), 1, dayMax, curDay, 2);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCurrentItem(curDay);
        // The changing and scrolling listeners are added to the day wheel only on the first call.
        if (dayListenersAdded) return;
        dayListenersAdded = true;
        dayWheel.addChangingListener(dayScrollListener);
        dayWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Saves the settled day in initDay, after snapping to minDay when rejected, so
                // later year or month changes reopen on it.
                Calendar calendar = getChooseCalendar();
                if (onlyTodayAfter && !DialogUtils.isAfterDate(calendar, startDate)) {
                    dayWheel.setCurrentItem(minDay - 1);
                    dayWheel.invalidate();
                    initDay = (dayWheel.getCurrentItem() + 1);
                } else {
                    initDay = (dayWheel.getCurrentItem() + 1);
                }
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
        });
    }

    /**
     * Keeps the day adapter's highlighted index in step with the wheel as it moves; it reads the
     * dayAdapter field, so it follows each rebuilt adapter.
     */
    OnWheelChangedListener dayScrollListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            dayAdapter.currentValue = dayWheel.getCurrentItem();
            AppLog.logDebug("mDayAdp.currentValue" + dayAdapter.currentValue);
            dayWheel.invalidateWheel(true);
        }
    };

    /**
     * Month is 1-based. Setting day 1 first stops today's day of month, e.g. the 31st, from
     * spilling into the next month, and rolling DAY_OF_MONTH by -1 wraps to the last day without
     * changing the month: 2024, month 2 gives 29.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Like the other initializers but uses the device clock, making tomorrow the minimum and,
     * unless fromOutSetting, the opening date.
     */
    private void setLocalTime(boolean fromOutSetting) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            if (!fromOutSetting) {
                initYear = calendar.get(Calendar.YEAR);
                initMonth = calendar.get(Calendar.MONTH) + 1;
                initDay = calendar.get(Calendar.DAY_OF_MONTH);
            }
            minYear = calendar.get(Calendar.YEAR);
            minMonth = calendar.get(Calendar.MONTH) + 1;
            minDay = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSure) {
            Calendar calendar = getChooseCalendar();
            // A rejected date shows a toast asking for a date after startDate (as month and day)
            // or after today, and the listener is not called.
            if (onlyTodayAfter && !DialogUtils.isAfterDate(calendar, startDate)) {
                if (!StringUtils.isEmpty(startDate)) {
                    String toast = DateUtils.convertFormat(startDate, "yyyyMMdd", "M月d日");
                    AppLog.showToast("请选择" + toast + "之后的日期");
                } else {
                    AppLog.showToast("请选择今天之后的日期");
                }
            } else {
                if (dayListener != null) {
                    String date = DateUtils.formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
                    dayListener.onDateSelected("1", date);
                }
            }
        }
    }

    /**
     * The month index is already the 0-based Calendar month; hour, minute and second stay those of
     * the current time, because only year, month and day are set.
     */
    private Calendar getChooseCalendar() {
        int year = yearWheel.getCurrentItem() + baseYear;
        int month = monthWheel.getCurrentItem();
        int day = dayWheel.getCurrentItem() + 1;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * Colors the item whose index equals currentValue with fd_item_text_color and uses sans-serif
     * for every item; getItem stores the index being built in position so configureTextView can
     * compare it with currentValue. setItemType receives 1 for year, 3 for month and 2 for day.
     */
    private class NumberWheelAdapter extends NumericWheelAdapter {

        int position;
        int currentValue;

        /**
         * Constructor
         *
         * @param context      the wheel context.
         * @param minValue     the wheel min value.
         * @param maxValue     the wheel max value.
         * @param initPosition the Init Position
         * @param num          第几个轮子
         */
        public NumberWheelAdapter(Context context, int minValue, int maxValue,
                                  int initPosition, int num) {
            super(context, minValue, maxValue);
            // initPosition is a wheel index, not a value, e.g. index 4 for May.
            this.currentValue = initPosition;
            setTextGravity(Gravity.CENTER);
            setItemType(num);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            if (position == currentValue) {
                view.setTextColor(LayDataPickView.this.getContext().getResources().getColor(R.color.fd_item_text_color));
            }
            view.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            position = index;
            return super.getItem(index, cachedView, parent);
        }
    }
}
