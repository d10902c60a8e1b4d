/*
 * Shows a bottom-anchored dialog with year, month and day wheels and returns the picked date as a
 * yyyyMMdd string through OnDateSelectedListener. The constructor computes a starting selection
 * and a minimum date, which is the day after server time or after the device clock. onCreate then
 * builds the wheels from those fields, and year or month changes rebuild the day wheel through
 * updateDayWheel. When a scroll finishes on a date that is not after the server date, that wheel's
 * listener snaps back toward the minimum, and the confirm button checks the same rule through
 * DialogUtils.isAfterServerDate before calling back.
 */
package com.evlavo.fund.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.component.widgets.wheel.ArrayWheelAdapter;
import com.evlavo.component.widgets.wheel.NumericWheelAdapter;
import com.evlavo.component.widgets.wheel.OnWheelChangedListener;
import com.evlavo.component.widgets.wheel.OnWheelScrollListener;
import com.evlavo.component.widgets.wheel.WheelView;
import com.evlavo.fund.base.R;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.Calendar;

public class DatePickDialog extends Dialog implements android.view.View.OnClickListener {
    WheelView yearWheel, monthWheel, dayWheel;
    NumberWheelAdapter yearAdapter;
    NumberWheelAdapter dayAdapter;
    MonthWheelAdapter monthAdapter;
    private Context context;
    OnDateSelectedListener callback;
    /**
     * All six hold -1 until initDate fills them; months here are 1-based, unlike the zero-based
     * month wheel index and Calendar.MONTH.
     */
    private int selectedYear = -1, selectedMonth = -1, selectedDay = -1, minYear = -1, minMonth = -1, minDay = -1;
    public static final String TYPE_DATE = "1";
    /**
     * Year wheel item 0 stands for this year, so a year becomes an index by subtracting it.
     */
    private final int startYear = 2000;

    /**
     * initDate runs here, before onCreate, because onCreate reads the selected fields to position
     * the wheels.
     */
    public DatePickDialog(Context context, String serverDate,OnDateSelectedListener callback) {
        super(context, R.style.uMengDialog);
        this.context = context;
        this.callback = callback;
        initDate(serverDate);
    }

    /**
     * With a parsable serverDate the wheels start there, and the minimum is one day after the
     * stored server time, or after the device clock when none is stored. Otherwise both start on
     * the day after server time, or after the device clock when none is stored or parsing throws.
     */
    private void initDate(String serverDate) {
        try {
            long serverLongTime = GlobalApp.getApp().getsF().getLong("SF_SERVER_LONG_TIME", 0);
            String day = DateUtils.convertFormat(serverDate, "yyyyMMdd", "yyyy-MM-dd");
            // Only a result containing dashes is split into year, month and day; anything else
            // falls to the else branch.
            if (!StringUtils.isEmpty(day) && day.contains("-")) {
                String[] days = day.split("-");
                // A malformed part makes parseInt throw, and the catch then switches to the
                // default date.
                selectedYear = Integer.parseInt(days[0]);
                selectedMonth = Integer.parseInt(days[1]);
                selectedDay = Integer.parseInt(days[2]);
                Calendar calendar = Calendar.getInstance();
                if (serverLongTime != 0) {
                    calendar.setTimeInMillis(serverLongTime);
                }
                // The minimum is one day after the reference, so the reference day itself is never
                // selectable, matching the strict comparison in isAfterServerDate.
                calendar.add(Calendar.DATE, 1);
                minYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so adding 1 stores the month as 1 to 12.
                minMonth = calendar.get(Calendar.MONTH) + 1;
                minDay = calendar.get(Calendar.DATE);
            } else {
                if (serverLongTime != 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(serverLongTime);
                    calendar.add(Calendar.DATE, 1);
                    minYear = selectedYear = calendar.get(Calendar.YEAR);
                    minMonth = selectedMonth = calendar.get(Calendar.MONTH) + 1;
                    minDay = selectedDay = calendar.get(Calendar.DATE);
                } else {
                    setDefaultDate();
                }
            }
        } catch (Exception e) {
            setDefaultDate();
        }
    }

    /**
     * Uses only the device clock, setting both selection and minimum to tomorrow; the empty catch
     * leaves the fields as they were.
     */
    private void setDefaultDate() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 1);
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH) + 1;
            selectedDay = calendar.get(Calendar.DATE);
            minYear = calendar.get(Calendar.YEAR);
            minMonth = calendar.get(Calendar.MONTH) + 1;
            minDay = calendar.get(Calendar.DATE);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_data_pick);
        // Stretches the window to the full screen width reported by SysUtils and lets the height
        // follow the layout.
        getWindow().setLayout((int) (SysUtils.getWidth(context) * 1f), ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tvCancle).setOnClickListener(this);
        findViewById(R.id.tvSure).setOnClickListener(this);
        monthWheel = (WheelView) findViewById(R.id.month);
        yearWheel = (WheelView) findViewById(R.id.year);
        dayWheel = (WheelView) findViewById(R.id.day);
        // Shared by the year and month wheels. It moves both highlights to the new positions and
        // saves the day position into selectedDay before rebuilding the day wheel, so
        // updateDayWheel keeps highlighting the same day number.
        final OnWheelChangedListener mWheelListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                yearAdapter.selectedIndex = yearWheel.getCurrentItem();
                yearWheel.invalidateWheel(true);
                monthAdapter.selectedIndex = monthWheel.getCurrentItem();
                monthWheel.invalidateWheel(true);
                selectedDay = dayWheel.getCurrentItem() + 1;
                updateDayWheel(yearWheel, monthWheel);
            }
        };
        // Converts the 1-based month to a wheel index; for example, month 3 becomes item 2.
        int currentMonth = selectedMonth - 1;
        String[] months = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
        monthAdapter = new MonthWheelAdapter(context, months, currentMonth);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(currentMonth);
        monthWheel.addChangingListener(mWheelListener);
        monthWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // When the finished scroll lands on or before the server date, the month returns
                // to the minimum month. The day is raised to the minimum day only if it sits
                // earlier, and the year wheel is left as is.
                if (!DialogUtils.isAfterServerDate(getSelectedCalendar())) {
                    monthWheel.setCurrentItem(minMonth - 1);
                    monthWheel.invalidate();
                    if (minDay - 1 > dayWheel.getCurrentItem()) {
                        dayWheel.setCurrentItem(minDay - 1);
                        dayWheel.invalidate();
                    }
                }
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        });
        // For example, a selectedYear 25 years past startYear gives item 25; the adapter spans
        // startYear through 2100.
        int currentYear = selectedYear - startYear;
        yearAdapter = new NumberWheelAdapter(context, startYear, 2100, currentYear, 1);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(currentYear);
        yearWheel.addChangingListener(mWheelListener);
        yearWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // A year scroll that lands too early resets all three wheels to the minimum date.
                // The day wheel is rebuilt before its item is set, so the minimum day exists in
                // the minimum month.
                if (!DialogUtils.isAfterServerDate(getSelectedCalendar())) {
                    yearWheel.setCurrentItem(minYear - startYear);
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
        // The day wheel's listeners are added once here; updateDayWheel only rebuilds its days.
        dayWheel.addChangingListener(dayChangedListener);
        dayWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // A day scroll that lands too early resets only the day wheel to the minimum day.
                if (!DialogUtils.isAfterServerDate(getSelectedCalendar())) {
                    dayWheel.setCurrentItem(minDay - 1);
                    dayWheel.invalidate();
                }
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        });
        // Builds the initial day list for the starting year and month, then moves the wheel to the
        // starting day.
        updateDayWheel(yearWheel, monthWheel);
        dayWheel.setCurrentItem(selectedDay - 1);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Rebuilds the day adapter for the year and month now shown. The highlighted index is
     * selectedDay minus one once set; otherwise it is today's day of month, read from a calendar
     * moved to that year and month. The current item is then clamped to the month's length: with
     * item 30 (day 31) current and a 30-day month, curDay is min(30, 31) = 30, so item 29 is
     * selected.
     */
    void updateDayWheel(WheelView yearWheel, WheelView monthWheel) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, yearWheel.getCurrentItem() + startYear);
        calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
        int currentDay = calendar.get(Calendar.DATE) - 1;
        if (selectedDay != -1) {
            currentDay = selectedDay - 1;
        }
        // first day of the selected month, so today's day of month cannot roll it over
        calendar.set(yearWheel.getCurrentItem() + startYear, monthWheel.getCurrentItem(), 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayAdapter = new NumberWheelAdapter(context, 1, maxDay, currentDay, 2);
        dayWheel.setViewAdapter(dayAdapter);
        int curDay = Math.min(maxDay, dayWheel.getCurrentItem() + 1);
        dayWheel.setCurrentItem(curDay - 1, true);
    }

    /**
     * Only moves the day highlight; selectedDay is updated by the shared year and month listener,
     * not here.
     */
    OnWheelChangedListener dayChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            dayAdapter.selectedIndex = dayWheel.getCurrentItem();
            AppLog.logDebug("mDayAdp.currentValue" + dayAdapter.selectedIndex);
            dayWheel.invalidateWheel(true);
        }
    };

    /**
     * Cancel just dismisses. Confirm sends TYPE_DATE and the yyyyMMdd date only when the date is
     * strictly after the server date; otherwise it shows a toast and leaves the dialog open.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancle) {
            dismiss();
        } else if (id == R.id.tvSure) {
            final Calendar selectedCalendar = getSelectedCalendar();
            if (DialogUtils.isAfterServerDate(selectedCalendar)) {
                if (callback != null) {
                    callback.onDateSelected(TYPE_DATE, DateUtils.formatDate(selectedCalendar.getTimeInMillis(), "yyyyMMdd"));
                }
                dismiss();
            } else {
                AppLog.showToast("请选择今天之后的日期");
            }
        }
    }

    /**
     * Builds a calendar from the wheel positions. The month index passes straight through because
     * Calendar months are also zero-based, and the time of day is kept from now, which the
     * day-level comparison ignores.
     */
    private Calendar getSelectedCalendar() {
        int year = yearWheel.getCurrentItem() + startYear;
        int month = monthWheel.getCurrentItem();
        int day = dayWheel.getCurrentItem() + 1;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * Numeric wheel adapter that colours the item at selectedIndex. getItem records the index
     * before delegating, so that when configureTextView runs for that row it can tell whether the
     * row is the selected one.
     */
    private class NumberWheelAdapter extends NumericWheelAdapter {
        int currentPosition;
        int selectedIndex;

        public NumberWheelAdapter(Context context, int minValue, int maxValue, int selectedIndex, int
                wheelIndex) {
            super(context, minValue, maxValue);
            this.selectedIndex = selectedIndex;
            setTextSize(17);
            setItemType(wheelIndex);
        }

        @Override
        protected void configureTextView(TextView textView) {
            super.configureTextView(textView);
            if (currentPosition == selectedIndex) {
                textView.setTextColor(DatePickDialog.this.context.getResources().getColor(R.color.fd_item_text_color));
            }
            textView.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            currentPosition = index;
            return super.getItem(index, convertView, parent);
        }
    }

    /**
     * Uses the same highlighting scheme as NumberWheelAdapter, applied to the month name strings.
     */
    private class MonthWheelAdapter extends ArrayWheelAdapter<String> {
        int currentPosition;
        int selectedIndex;

        public MonthWheelAdapter(Context context, String[] items, int selectedIndex) {
            super(context, items);
            this.selectedIndex = selectedIndex;
            setTextSize(17);
        }

        @Override
        protected void configureTextView(TextView textView) {
            super.configureTextView(textView);
            if (currentPosition == selectedIndex) {
                textView.setTextColor(DatePickDialog.this.context.getResources().getColor(R.color.fd_item_text_color));
            }
            textView.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            currentPosition = index;
            return super.getItem(index, convertView, parent);
        }
    }
}
