/*
 * Formatting and dialog helpers for scheduled investment, deposit and withdrawal plans. The
 * frequency codes select how a plan date or cycle is shown. Weekday digits 1 to 7 are converted to
 * and from Chinese day characters. normalizeDate turns the displayed text produced by
 * formatPlanDate back into its stored form. The two dialog methods show a confirm and cancel
 * MessageDialog and report the confirm action to an OnActionListener.
 */
package com.evlavo.fund.collect;

import android.app.Activity;
import android.content.DialogInterface;

import com.evlavo.fund.dialog.MessageDialog;
import com.evlavo.fund.dialog.PlanCycleDialog;
import com.evlavo.fund.callback.OnActionListener;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InvestPlanHelper {

    /**
     * Frequency codes as strings; every method compares them with equals, so a null frequency
     * matches none of them.
     */
    public static final String FREQ_DAILY = "1";    // 每日定投
    public static final String FREQ_WEEKLY = "2";   // 每周定投
    public static final String FREQ_MONTHLY = "3";  // 每月定投
    public static final String FREQ_BIWEEKLY = "4"; // 每双周定投

    /**
     * Cycle label templates; %1$s takes the day count, the weekday character or the day of the
     * month.
     */
    private static final String DAILY_FORMAT = "每%1$s天";
    private static final String WEEKLY_FORMAT = "每周周%1$s";
    private static final String MONTHLY_FORMAT = "每月%1$s日";
    private static final String BIWEEKLY_FORMAT = "每两周周%1$s";

    /**
     * 根据执行周期及执行日期,格式化日期
     *
     * @param date     传进来的日期
     * @param execFreq 周期
     * @return String
     */
    public static String formatPlanDate(String date, String execFreq) {
        // A null or empty date is shown as "--" whatever the frequency.
        if (StringUtils.isEmpty(date)) {
            return "--";
        } else if (FREQ_DAILY.equals(execFreq)) {
            // Daily plans store the date as yyyyMMdd and display it as yyyy-MM-dd.
            date = DateUtils.formatDate(date, "yyyyMMdd", "yyyy-MM-dd");
            return date;
        } else if (FREQ_WEEKLY.equals(execFreq)) {
            date = "每月" + date + "日";
        } else if (FREQ_MONTHLY.equals(execFreq)) {
            date = "每周周" + weekNumberToChinese(date);
        } else if (FREQ_BIWEEKLY.equals(execFreq)) {
            date = "每双周周" + weekNumberToChinese(date);
        }
        // An unknown frequency returns the date unchanged.
        return date;
    }

    private static String weekNumberToChinese(String i) {

        String chineseDay = "";
        // Maps "1" to "一" and so on up to "7", which maps to "日"; any other input, including null,
        // gives "".
        if (StringUtils.isEqual("1", i)) {
            chineseDay = "一";
        } else if (StringUtils.isEqual("2", i)) {
            chineseDay = "二";
        } else if (StringUtils.isEqual("3", i)) {
            chineseDay = "三";
        } else if (StringUtils.isEqual("4", i)) {
            chineseDay = "四";
        } else if (StringUtils.isEqual("5", i)) {
            chineseDay = "五";
        } else if (StringUtils.isEqual("6", i)) {
            chineseDay = "六";
        } else if (StringUtils.isEqual("7", i)) {
            chineseDay = "日";
        }
        return chineseDay;
    }

    private static String chineseToWeekNumber(String zhouN) {
        String indexZ = "";
        if (StringUtils.isEqual("一", zhouN)) {
            indexZ = "1";
        } else if (StringUtils.isEqual("二", zhouN)) {
            indexZ = "2";
        } else if (StringUtils.isEqual("三", zhouN)) {
            indexZ = "3";
        } else if (StringUtils.isEqual("四", zhouN)) {
            indexZ = "4";
        } else if (StringUtils.isEqual("五", zhouN)) {
            indexZ = "5";
        } else if (StringUtils.isEqual("六", zhouN)) {
            indexZ = "6";
        } else if (StringUtils.isEqual("日", zhouN) || StringUtils.isEqual("七", zhouN)) {
            indexZ = "7";
        }
        return indexZ;
    }


    /**
     * 格式化周期
     *
     * @param execFreq 执行频率
     * @param cycle    日期
     */
    public static String formatCycleLabel(String execFreq, String cycle) {
        // For example, frequency "2" with cycle "3" gives "每周周三", and frequency "3" with cycle
        // "15" gives "每月15日".
        if (StringUtils.isEqual(FREQ_DAILY, execFreq)) {
            return String.format(DAILY_FORMAT, cycle);
        } else if (StringUtils.isEqual(FREQ_WEEKLY, execFreq)) {
            return String.format(WEEKLY_FORMAT, weekNumberToChinese(cycle));
        } else if (StringUtils.isEqual(FREQ_MONTHLY, execFreq)) {
            return String.format(MONTHLY_FORMAT, cycle);
        } else if (StringUtils.isEqual(FREQ_BIWEEKLY, execFreq)) {
            return String.format(BIWEEKLY_FORMAT, weekNumberToChinese(cycle));
        }
        // Returns null, not an empty string, for an unknown frequency.
        return null;
    }

    /**
     * 根据年月日转为星期几
     *
     * @param date 传入的年月日
     * @return 星期几
     */
    public static String formatWeekday(String date) {
        String weekString = "";
        if (StringUtils.isEmpty(date)) {
            return weekString;
        }
        // The date must be yyyy-MM-dd; the "EEE" pattern then gives the short weekday name in the
        // device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = sdf.parse(date);
            sdf = new SimpleDateFormat("EEE");
            weekString = sdf.format(d);
        } catch (Exception e) {
            // 解析失败时返回空字符串
        }
        return weekString;
    }


    public static String lastFourDigits(String bankId) {
        // Values shorter than four characters, and null or empty ones, are returned as they are.
        if (StringUtils.isEmpty(bankId) || bankId.length() < 4) {
            return bankId;
        } else {
            // For example, "6222021234" becomes "1234".
            return bankId.substring(bankId.length() - 4, bankId.length());
        }
    }

    /**
     * @param date 传进来的日期
     * @param type 执行的周期
     * @return String
     * @function 根据执行周期及执行日期, 格式化日期
     */
    public static String normalizeDate(String date, String type) {

        if (FREQ_DAILY.equals(type)) {
            // Removes the dashes, turning yyyy-MM-dd into yyyyMMdd.
            date = date.replace("-", "");
        } else if (FREQ_WEEKLY.equals(type)) {
            String monthStr = date.replace(PlanCycleDialog.MONTHLY_LABEL, "").replace("日", "");
            // Strips PlanCycleDialog's monthly label and "日" and zero-pads the number to two
            // digits, so a remaining "5" becomes "05". Text that is still not numeric makes
            // parseInt throw NumberFormatException.
            date = String.format("%02d", Integer.parseInt(monthStr));
        } else if (FREQ_MONTHLY.equals(type) || FREQ_BIWEEKLY.equals(type)) {
            // Only the last character is kept, the weekday character at the end of the label, and
            // it is mapped back to its digit.
            String weekStr = date.substring(date.length() - 1, date.length());
            date = chineseToWeekNumber(weekStr);
        }
        return date;
    }

    public static BigDecimal HUNDRED = new BigDecimal("100.00");

    /**
     * @param listener  确定后的回调
     * @param action    操作类型
     * @param isDeposit 定期存钱计划
     * @param isInvest  定期定投计划
     * @function 暂停或恢复计划
     */
    public static void showResumeOrPauseDialog(Activity activity,
                                               final OnActionListener listener,
                                               final int action,
                                               final Boolean isDeposit,
                                               final boolean isInvest) {

        String content = "";
        // Action 15 resumes a plan and 14 pauses it. Any other action shows an empty message. The
        // text is chosen by isInvest first, then isDeposit, and otherwise describes a withdrawal
        // plan.
        if (15 == action) {// 恢复定期定额
            content = isInvest ? "恢复定投计划后将执行定时扣款" : (isDeposit ? "恢复存钱计划后将执行定时存入" : "恢复取钱计划后将执行取款");
        } else if (14 == action) {// 暂停定期定额
            content = isInvest ? "暂停定投计划后将不再执行定时扣款" : (isDeposit ? "暂停计划后将不再执行定时存入" : "暂停计划后将不再执行定时取款");
        }
        new MessageDialog.Builder(activity)
                .setContent(content)
                .setCancelText("取消")
                .setCancelListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setSubmitText("确定")
                .setSubmitListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the listener runs; the same action code
                        // is passed back with a null first argument.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onDialogButton(null, action);
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * @function Dialog
     */
    public static void showConfirmDialog(Activity activity, String title, String content, String negativeTxt, String positiveTxt, final OnActionListener listener) {

        new MessageDialog.Builder(activity)
                .setTitle(title)
                .setContent(content)
                .setSubmitText(positiveTxt)
                .setSubmitListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            // Confirming always reports action code 16; cancelling only dismisses
                            // the dialog and notifies no one.
                            listener.onDialogButton(null, 16);
                        }
                    }
                })
                .setCancelText(negativeTxt)
                .setCancelListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

}
