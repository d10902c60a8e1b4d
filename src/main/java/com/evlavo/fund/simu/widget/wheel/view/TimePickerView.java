/*
 * The picker keeps one Calendar, current, as the picked date; the wheels only show it. A wheel
 * change writes its field into current, clamps it to the start and end dates, then rebuilds every
 * shown wheel's range and selection from current. The updating flag ignores the change callbacks
 * that this rebuild fires itself, so it does not loop back. Showing either adds contentView to the
 * decor view or wraps it once in a lazily made Dialog.
 */
package com.evlavo.fund.simu.widget.wheel.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evlavo.component.widgets.wheel.NumericWheelAdapter;
import com.evlavo.component.widgets.wheel.WheelView;
import com.evlavo.fund.simu.widget.wheel.listener.DateSelectListener;
import com.evlavo.fund.simu.widget.wheel.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker of up to six wheels (year, month, day, hour, minute, second; the type array says
 * which are shown) kept within a start and end date. It is shown either inside a container view
 * (the decor view) or as its own dialog. Each settled change goes to the date-select listener;
 * returnData hands the date to the time-select listener.
 */
public class TimePickerView {

    /**
     * Index i is the same field in type, wheels, minValues and UNIT_TYPES. The order, from year
     * down to second, matters to sameUpTo, which compares the fields before an index.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** NumericWheelAdapter item types: 1 year, 3 month, 2 day, 0 no unit. */
    private static final int[] UNIT_TYPES = {1, 3, 2, 0, 0, 0};

    private final Context context;
    private final boolean[] type;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar current = Calendar.getInstance();
    private final ViewGroup decorView;
    private final boolean dialogMode;
    private final int textSize;
    private final OnTimeSelectListener timeSelectListener;
    private final DateSelectListener dateSelectListener;
    private final LinearLayout wheelsLayout;
    private final View contentView;
    /**
     * Entries stay null for fields that type hides, and every loop over the wheels skips them.
     */
    private final WheelView[] wheels = new WheelView[6];
    /**
     * The value of each wheel's first item, so item index plus this gives the field value (months
     * counted 1..12).
     */
    private final int[] minValues = new int[6];
    private ViewGroup dialogContainerLayout;
    private Dialog dialog;
    private boolean cyclic;
    private boolean keyBackCancelable = true;
    private boolean outSideCancelable = true;
    /**
     * True only while refreshWheels sets adapters and items.
     */
    private boolean updating;

    public TimePickerView(Context context, boolean[] type, Calendar date, Calendar startDate, Calendar endDate,
                          ViewGroup decorView, boolean dialogMode, int textSize, boolean cyclic,
                          boolean outSideCancelable, int layoutRes,
                          com.evlavo.fund.simu.widget.wheel.listener.OnCustomLayoutListener customLayoutListener,
                          OnTimeSelectListener timeSelectListener, DateSelectListener dateSelectListener) {
        this.context = context;
        // A null type falls back to year, month and day, as the builder's default does.
        this.type = type != null ? type : new boolean[]{true, true, true, false, false, false};
        this.startDate = startDate;
        this.endDate = endDate;
        this.decorView = decorView;
        this.dialogMode = dialogMode;
        this.textSize = textSize;
        this.cyclic = cyclic;
        this.outSideCancelable = outSideCancelable;
        this.timeSelectListener = timeSelectListener;
        this.dateSelectListener = dateSelectListener;
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        if (layoutRes != 0) {
            // The custom layout holds the picker's buttons; the wheels go below its views.
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            View custom = View.inflate(context, layoutRes, null);
            root.addView(custom);
            root.addView(wheelsLayout);
            if (customLayoutListener != null) {
                // The listener gets the custom view after it is inflated and added, before the
                // wheels have values.
                customLayoutListener.customLayout(custom);
            }
            contentView = root;
        } else {
            contentView = wheelsLayout;
        }
        for (int i = 0; i < 6; i++) {
            if (!this.type[i]) {
                continue;
            }
            WheelView wheel = new WheelView(context);
            final int index = i;
            // The old value is ignored; newValue is the item index, which onWheelChanged maps to a
            // field value.
            wheel.addChangingListener((w, oldValue, newValue) -> onWheelChanged(index, newValue));
            // A width of 0 with weight 1 splits the row evenly among the shown wheels.
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        // This runs after every wheel exists, so refreshWheels fills them all.
        setDate(date != null ? date : Calendar.getInstance());
    }

    /** Moves the wheels to the date (kept within the range). */
    public void setDate(Calendar date) {
        // Only the time is taken from the caller's Calendar, so later changes to that Calendar do
        // not move the picker.
        current.setTime(date.getTime());
        // Clamping comes before the refresh so the wheel ranges are built from an in-range date.
        clamp();
        refreshWheels();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
        // A dialog not yet made picks the flag up in show().
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return dialogContainerLayout;
    }

    public Date getDate() {
        return current.getTime();
    }

    public void show() {
        if (dialogMode) {
            // The dialog and its container are built on the first show and reused on every later
            // one.
            if (dialog == null) {
                dialogContainerLayout = new android.widget.FrameLayout(context);
                dialogContainerLayout.addView(contentView);
                dialog = new Dialog(context);
                dialog.setContentView(dialogContainerLayout);
                dialog.setCancelable(keyBackCancelable);
                dialog.setCanceledOnTouchOutside(outSideCancelable);
            }
            dialog.show();
        } else if (decorView != null && contentView.getParent() == null) {
            decorView.addView(contentView);
        }
    }

    public boolean isShowing() {
        return dialogMode ? dialog != null && dialog.isShowing() : contentView.getParent() != null;
    }

    public void dismiss() {
        if (dialogMode) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }

    /** Hands the picked date to the time-select listener. */
    public void returnData() {
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(getDate(), contentView);
        }
    }

    private void onWheelChanged(int index, int newValue) {
        // Skips the callbacks fired by refreshWheels' own setCurrentItem.
        if (updating) {
            return;
        }
        int field = FIELDS[index];
        // Example: the month wheel's minimum is 1, so item 2 gives value 3 (March), which is
        // stored as Calendar month 2 below.
        int value = minValues[index] + newValue;
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // A shorter month or year keeps the day within it.
            int day = current.get(Calendar.DAY_OF_MONTH);
            // Setting day 1 first stops a lenient rollover. Example: from Jan 31, picking February
            // in a non-leap year gives Feb 1, then day min(31, 28) = 28, not March 3.
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, field == Calendar.MONTH ? value - 1 : value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            // The day wheel's maximum is already the month's length, so these fields need no
            // rollover guard.
            current.set(field, value);
        }
        // Example: with a start of 2020-03-15, picking February 2020 lands before the start, and
        // current snaps to the start date and time.
        clamp();
        // The later wheels' ranges depend on the earlier fields, such as the day count of a new
        // month, so every wheel is rebuilt.
        refreshWheels();
        if (dateSelectListener != null) {
            dateSelectListener.onDateSelected(getDate());
        }
    }

    private void clamp() {
        // A clamp copies the whole start or end instant, time fields included, not just the field
        // that changed.
        if (startDate != null && current.before(startDate)) {
            current.setTime(startDate.getTime());
        }
        if (endDate != null && current.after(endDate)) {
            current.setTime(endDate.getTime());
        }
    }

    /** Gives each wheel the values allowed next to the current date and selects the current one. */
    private void refreshWheels() {
        updating = true;
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int field = FIELDS[i];
            // Calendar months run from 0, so an offset of 1 shows them as 1..12.
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = current.getActualMinimum(field) + offset;
            int max = current.getActualMaximum(field) + offset;
            if (field == Calendar.YEAR) {
                // With no bounds, the year range is centred on current's own year and moves with
                // it. Example: 2024 gives 1924..2124.
                min = startDate != null ? startDate.get(Calendar.YEAR) : current.get(Calendar.YEAR) - 100;
                max = endDate != null ? endDate.get(Calendar.YEAR) : current.get(Calendar.YEAR) + 100;
            } else {
                // The minimum narrows only when all higher fields match the start. Example: with a
                // start of 2020-03-15, the day minimum is 15 in March 2020 but stays 1 in April
                // 2020.
                if (startDate != null && sameUpTo(current, startDate, i)) {
                    min = startDate.get(field) + offset;
                }
                if (endDate != null && sameUpTo(current, endDate, i)) {
                    max = endDate.get(field) + offset;
                }
            }
            // Each refresh gives every shown wheel a new adapter.
            NumericWheelAdapter adapter = new NumericWheelAdapter(context, min, max);
            adapter.setItemType(UNIT_TYPES[i]);
            if (textSize > 0) {
                adapter.setTextSize(textSize);
            }
            minValues[i] = min;
            wheels[i].setViewAdapter(adapter);
            // Example: June is 5 + 1 = 6; if the month minimum is 3, the item selected is 3.
            wheels[i].setCurrentItem(current.get(field) + offset - min);
        }
        updating = false;
    }

    /** Whether the two dates agree in every field before the one at index. */
    private static boolean sameUpTo(Calendar a, Calendar b, int index) {
        // For index 1 (month) only the years are compared; the year wheel does not call this.
        for (int i = 0; i < index; i++) {
            if (a.get(FIELDS[i]) != b.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }
}
