package com.evlavo.fund.simu.widget.wheel.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.evlavo.fund.simu.widget.wheel.listener.DateSelectListener;
import com.evlavo.fund.simu.widget.wheel.listener.OnCustomLayoutListener;
import com.evlavo.fund.simu.widget.wheel.listener.OnTimeSelectListener;
import com.evlavo.fund.simu.widget.wheel.view.TimePickerView;

import java.util.Calendar;

/**
 * Collects a date picker's settings and builds its TimePickerView on the component wheels.
 * Visible rows, row height and line spacing are kept for the wheels' own fixed metrics, which the
 * component wheel does not take from outside.
 */
public class DatePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener timeSelectListener;
    private DateSelectListener dateSelectListener;
    private boolean[] type = {true, true, true, false, false, false};
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private ViewGroup decorView;
    private boolean dialog;
    private boolean cyclic;
    private boolean outSideCancelable = true;
    private int contentTextSize;
    private int itemsVisibleCount = 5;
    private float itemHeight;
    private float lineSpacing;
    private int layoutRes;
    private OnCustomLayoutListener customLayoutListener;

    public DatePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public DatePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public DatePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public DatePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** The container the picker is shown in when it is not a dialog. */
    public DatePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public DatePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public DatePickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public DatePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public DatePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public DatePickerBuilder setItemsVisibleCount(int count) {
        this.itemsVisibleCount = count;
        return this;
    }

    public DatePickerBuilder setItemHeight(float itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }

    public DatePickerBuilder setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    /** A layout shown above the wheels (its buttons set up by the listener). */
    public DatePickerBuilder setLayoutRes(int layoutRes, OnCustomLayoutListener listener) {
        this.layoutRes = layoutRes;
        this.customLayoutListener = listener;
        return this;
    }

    public DatePickerBuilder setDateSelectListener(DateSelectListener listener) {
        this.dateSelectListener = listener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, type, date, startDate, endDate, decorView, dialog, contentTextSize,
                cyclic, outSideCancelable, layoutRes, customLayoutListener, timeSelectListener, dateSelectListener);
    }
}
