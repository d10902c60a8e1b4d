package com.evlavo.fund.simu.widget.wheel.listener;

import java.util.Date;

/**
 * Hears the date picker's wheels settle on a date (each change, before any confirm).
 */
public interface DateSelectListener {
    void onDateSelected(Date date);
}
