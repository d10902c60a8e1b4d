/*
 * Static helpers for the dialogs. Two date checks compare days as yyyyMMdd integers against a
 * reference date, and formatAmount renders a numeric string as a grouped two-decimal amount with a
 * yuan suffix.
 */
package com.evlavo.fund.base.dialog;

import android.text.TextUtils;
import android.widget.TextView;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.Calendar;

public class DialogUtils {


    /**
     * The reference is the stored server time, or the device clock when none is stored. Both dates
     * pass through yyyyMMdd integers, so the time of day is ignored, and the same day gives equal
     * values and false.
     */
    public static boolean isAfterServerDate(Calendar calendar) {
        long serverLongTime = GlobalApp.getApp().getsF().getLong("SF_SERVER_LONG_TIME", 0);
        int selectDate;
        int serverDate;
        selectDate = DateUtils.dateToInt(DateUtils.formatDate(calendar.getTimeInMillis(), "yyyyMMdd"), "yyyyMMdd");
        if (serverLongTime == 0) {
            serverDate = DateUtils.dateToInt(DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd"), "yyyyMMdd");
        } else {
            serverDate = DateUtils.dateToInt(DateUtils.formatDate(serverLongTime, "yyyyMMdd"), "yyyyMMdd");
        }
        if (selectDate > serverDate) {
            return true;
        }
        return false;
    }

    /**
     * A non-empty appointDate in yyyyMMdd form replaces the server date as the reference;
     * otherwise this behaves like isAfterServerDate.
     */
    public static boolean isAfterDate(Calendar calendar, String appointDate) {

        long serverLongTime = GlobalApp.getApp().getsF().getLong("SF_SERVER_LONG_TIME", 0);
        int selectDate;
        int serverDate;
        selectDate = DateUtils.dateToInt(DateUtils.formatDate(calendar.getTimeInMillis(), "yyyyMMdd"), "yyyyMMdd");

        if (!StringUtils.isEmpty(appointDate)) {
            serverDate = DateUtils.dateToInt(appointDate, "yyyyMMdd");
        } else if (serverLongTime == 0) {
            serverDate = DateUtils.dateToInt(DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd"), "yyyyMMdd");
        } else {
            serverDate = DateUtils.dateToInt(DateUtils.formatDate(serverLongTime, "yyyyMMdd"), "yyyyMMdd");
        }
        if (selectDate > serverDate) {
            return true;
        }
        return false;
    }

    /**
     * For example, "1234.5" becomes "1,234.50元". An empty or unparsable amount leaves the result
     * null with no suffix, and that null is also set on tv when tv is given.
     */
    public static String formatAmount(String amount, TextView tv) {
        String formatAmout = null;
        if (!StringUtils.isEmpty(amount)) {
            try {
                double amountD = Double.parseDouble(amount);
                DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");
                formatAmout = decimalFormat.format(amountD);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(formatAmout)) {
            formatAmout = formatAmout + "元";
        }
        if (tv != null) {
            tv.setText(formatAmout);
        }
        return formatAmout;
    }

}
