/*
 * DatePickDialog calls this with a type code and a yyyyMMdd date string.
 */
package com.evlavo.fund.base.dialog;

public interface OnDateSelectedListener {

    void onDateSelected(String type,String time);
}
