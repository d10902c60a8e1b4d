package com.evlavo.fund.simu.widget.wheel.listener;

import android.view.View;

import java.util.Date;

/**
 * Hears the picker's date confirmed (returnData), with the view that confirmed it.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
