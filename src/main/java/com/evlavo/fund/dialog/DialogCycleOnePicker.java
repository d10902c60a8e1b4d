/*
 * Shows a bottom dialog with year, month and day wheels for picking one future date, which it
 * reports as a yyyyMMdd string. The constructor works out both the starting selection (from the
 * passed yyyyMMdd string) and the earliest allowed date, which is the day after the stored server
 * time or after the device clock. In onCreate, every wheel gets a scroll-finished listener that
 * moves the wheels back toward that earliest date whenever DialogUtils.isAfterServerDate returns
 * false for the current selection. Year and month changes rebuild the day adapter through
 * updateDays so the number of days fits the month, and the confirm button checks the date again
 * before calling onSelectValue.
 */
package com.evlavo.fund.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.evlavo.component.widgets.wheel.OnWheelChangedListener;
import com.evlavo.component.widgets.wheel.OnWheelScrollListener;
import com.evlavo.component.widgets.wheel.WheelView;
import com.evlavo.fund.R;
import com.evlavo.fund.base.dialog.DialogUtils;
import com.evlavo.fund.user.setting.adapter.SelectableRangeWheelAdapter;
import com.evlavo.fund.user.setting.adapter.StringArrayWheelAdapter;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.Calendar;

public class DialogCycleOnePicker extends AlertDialog implements View.OnClickListener {
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    /**
     * The selected year, 1-based month and 1-based day. They stay -1 until initDate assigns them,
     * and updateDays treats a day of -1 as "none chosen yet".
     */
    private int selectedYear = -1;
    private int selectedMonth = -1;
    private int selectedDay = -1;

    /**
     * The earliest date the wheels snap back to: one day after the server time, or after the
     * device clock when no server time is stored.
     */
    private int minYear = -1;
    private int minMonth = -1;
    private int minDay = -1;

    /**
     * Year wheel index = year - 2000, and the adapter in onCreate covers 2000 to 2100.
     */
    private final int startYear = 2000;
    private String[] monthNames = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
    private PickerCallback listener;

    private Context context;
    private SelectableRangeWheelAdapter yearAdapter;
    private SelectableRangeWheelAdapter dayAdapter;
    private StringArrayWheelAdapter monthAdapter;

    public DialogCycleOnePicker(Context context, String date) {
        super(context);
        this.context = context;
        initDate(date);
    }

    public DialogCycleOnePicker setListener(PickerCallback listener) {
        this.listener = listener;
        return this;
    }


    /**
     * 初始化当前默认的选中日期
     */
    private void initDate(String selectDate) {
        try {
            // A stored value of 0 means no server time is available, and the device clock is used
            // instead.
            long serverTime = GlobalApp.getApp().getsF().getLong("SF_SERVER_LONG_TIME", 0);
            // Reformats yyyyMMdd into a dash-separated form so that split gives the year, month
            // and day in array slots 0, 1 and 2.
            String selectDateDay = DateUtils.convertFormat(selectDate, "yyyyMMdd", "yyyy-MM-dd");
            if (!StringUtils.isEmpty(selectDateDay) && selectDateDay.contains("-")) {
                String[] array = selectDateDay.split("-");
                selectedYear = Integer.parseInt(array[0]);
                selectedMonth = Integer.parseInt(array[1]);
                selectedDay = Integer.parseInt(array[2]);
                Calendar calendar = Calendar.getInstance();
                if (serverTime != 0) {
                    calendar.setTimeInMillis(serverTime);
                }
                // Adding one day makes the minimum date tomorrow rather than today.
                calendar.add(Calendar.DATE, 1);
                minYear = calendar.get(Calendar.YEAR);
                minMonth = calendar.get(Calendar.MONTH) + 1;
                minDay = calendar.get(Calendar.DATE);
            } else {
                if (serverTime != 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(serverTime);
                    calendar.add(Calendar.DATE, 1);
                    minYear = calendar.get(Calendar.YEAR);
                    selectedYear = minYear;
                    minMonth = calendar.get(Calendar.MONTH) + 1;
                    selectedMonth = minMonth;
                    minDay = calendar.get(Calendar.DATE);
                    selectedDay = minDay;
                } else {
                    initToday();
                }
            }
        } catch (Exception e) {
            initToday();
        }
    }

    private void initToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        selectedYear = calendar.get(Calendar.YEAR);
        minYear = selectedYear;
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        minMonth = selectedMonth;
        selectedDay = calendar.get(Calendar.DATE);
        minDay = selectedDay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_cycle_one_picker);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        //宽度===》屏幕的宽度
        getWindow().setLayout(SysUtils.getWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        yearWheel = findViewById(R.id.wv_year);
        monthWheel = findViewById(R.id.wv_month);
        dayWheel = findViewById(R.id.wv_day);

        yearWheel.setDrawShadows(false);
        monthWheel.setDrawShadows(false);
        dayWheel.setDrawShadows(false);
        yearWheel.setWheelForeground(R.drawable.fd_bg_wheel_foreground);
        monthWheel.setWheelForeground(R.drawable.fd_bg_wheel_foreground);
        dayWheel.setWheelForeground(R.drawable.fd_bg_wheel_foreground);

        // Shared by the year and month wheels. It refreshes both highlights and stores the current
        // day before updateDays rebuilds the day adapter, so the day is carried across the
        // rebuild.
        OnWheelChangedListener wheelChangeListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wv, int oldValue, int newValue) {
                yearAdapter.selectedPosition = yearWheel.getCurrentItem();
                yearWheel.invalidateWheel(true);
                monthAdapter.selectedPosition = monthWheel.getCurrentItem();
                monthWheel.invalidateWheel(true);
                selectedDay = dayWheel.getCurrentItem() + 1;
                updateDays(yearWheel, monthWheel);
            }
        };

        // For example, a selected year of 2030 becomes wheel index 30.
        int index = selectedYear - startYear;
        yearAdapter = new SelectableRangeWheelAdapter(context, startYear, 2100, index);
        yearAdapter.setUnitType(1);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(index);
        yearWheel.addChangingListener(wheelChangeListener);
        yearWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (!DialogUtils.isAfterServerDate(getSelectedDate())) {
                    // Resets year, month and day to the minimum in that order. updateDays runs
                    // before the day is set so the day wheel has the minimum month's length.
                    yearWheel.setCurrentItem(minYear - startYear);
                    yearWheel.invalidate();
                    monthWheel.setCurrentItem(minMonth - 1);
                    monthWheel.invalidate();
                    updateDays(yearWheel, monthWheel);
                    dayWheel.setCurrentItem(minDay - 1);
                    dayWheel.invalidate();
                }
            }
        });

        int indexMonth = selectedMonth - 1;
        monthAdapter = new StringArrayWheelAdapter(context, monthNames, indexMonth);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(indexMonth);
        monthWheel.addChangingListener(wheelChangeListener);
        monthWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (!DialogUtils.isAfterServerDate(getSelectedDate())) {
                    monthWheel.setCurrentItem(minMonth - 1);
                    monthWheel.invalidate();
                    // Only moves the day wheel forward; a day already on or after minDay is left
                    // where it is.
                    if (minDay - 1 > dayWheel.getCurrentItem()) {
                        dayWheel.setCurrentItem(minDay - 1);
                        dayWheel.invalidate();
                    }
                }
            }
        });
        // The day wheel's listeners are added once here; updateDays only rebuilds its days.
        dayWheel.addChangingListener(dayChangeListener);
        dayWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (!DialogUtils.isAfterServerDate(getSelectedDate())) {
                    dayWheel.setCurrentItem(minDay - 1);
                    dayWheel.invalidate();
                }
            }
        });
        // Builds the first day adapter once the year and month wheels are in place, then positions
        // the day wheel on the selected day.
        updateDays(yearWheel, monthWheel);
        dayWheel.setCurrentItem(selectedDay - 1);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Keeps the day adapter's highlighted row in step with the wheel. It is registered once, in
     * onCreate, and reads whichever day adapter is current.
     */
    OnWheelChangedListener dayChangeListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wv, int oldValue, int newValue) {
            // Reads the dayAdapter field at call time, so after updateDays swaps the adapter it
            // updates the new one.
            dayAdapter.selectedPosition = dayWheel.getCurrentItem();
            dayWheel.invalidateWheel(true);
        }
    };


    /**
     * 更新某月的天数
     */
    private void updateDays(WheelView year, WheelView month) {
        Calendar calendar = Calendar.getInstance();
        // Defaults to today's day index, which is used only while selectedDay is still -1.
        int dayIndex = calendar.get(Calendar.DATE) - 1;
        // 先置为1号，避免切换年月时日期溢出到下个月
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, year.getCurrentItem() + startYear);
        calendar.set(Calendar.MONTH, month.getCurrentItem());
        if (selectedDay != -1) {
            dayIndex = selectedDay - 1;
        }
        // The length of the chosen month, from 28 to 31. February of a leap year gives 29.
        int maxDays = calendar.getActualMaximum(Calendar.DATE);
        dayAdapter = new SelectableRangeWheelAdapter(context, 1, maxDays, dayIndex);
        dayAdapter.setUnitType(2);
        dayWheel.setViewAdapter(dayAdapter);

        // Clamps the day to the new month. A wheel on day 31 moved to a 30-day month lands on 30,
        // which is index 29.
        int currentDay = Math.min(maxDays, dayWheel.getCurrentItem() + 1);
        dayWheel.setCurrentItem(currentDay - 1, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancle) {
            dismiss();
        } else if (v.getId() == R.id.tv_sure) {
            Calendar calendar = getSelectedDate();
            // The snap-back listeners only act after scrolling finishes, so the date is checked
            // again here and an early date shows a toast instead of closing.
            if (DialogUtils.isAfterServerDate(calendar)) {
                if (listener != null) {
                    listener.onSelectValue(DateUtils.formatTime(calendar.getTimeInMillis(), "yyyyMMdd"));
                }
                dismiss();
            } else {
                AppLog.showToast("请选择今天之后的日期");
            }
        }
    }

    /**
     * Calendar.MONTH is 0-based, so the month wheel index is used directly. The hour and minute
     * keep the current time because only the year, month and day are set.
     */
    private Calendar getSelectedDate() {
        int year = yearWheel.getCurrentItem() + startYear;
        int month = monthWheel.getCurrentItem();
        int day = dayWheel.getCurrentItem() + 1;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

}
