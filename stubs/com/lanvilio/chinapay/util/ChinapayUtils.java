/*
 * Stand-in for the ChinaPay quick-pay plugin's helpers (com.lanvilio.chinapay.util, not in the tree, not served):
 * the host app's resources by name, the result handed back to the merchant, dialogs and toasts, formats, and the
 * plugin's own PIN keyboard (a plain password input here).
 */
package com.lanvilio.chinapay.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvilio.chinapay.core.InputGuard;

import java.nio.charset.StandardCharsets;

public class ChinapayUtils {

    public static String packageName = "";
    public static String resPackage = "";
    /** The result XML the plugin hands back to the merchant app. */
    public static String payResult = "";
    public static String resultText = "";
    public static boolean isHtf;
    public static boolean isBosh;
    public static boolean verifyMode;

    private static long lastClick;

    public static void setPackageName(String name) {
        packageName = name;
        resPackage = name;
    }

    /** The id that the package's R gives a resource of that type and name, 0 when it has none. */
    public static int getResId(String pkg, String type, String name) {
        try {
            return Class.forName(pkg + ".R$" + type).getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getResourceId(String pkg, String type, String name) {
        return getResId(pkg, type, name);
    }

    /** The merchant's order XML arrives Base64-encoded (UTF-8); plain XML passes as it is. */
    public static String decode(String xml) {
        if (xml == null) {
            return "";
        }
        if (xml.trim().startsWith("<")) {
            return xml;
        }
        try {
            return new String(Base64.decode(xml, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return xml;
        }
    }

    public static String prepareXml(String xml) {
        return decode(xml);
    }

    public static void initPayEnv(Context context) {
        payResult = "";
        resultText = "";
    }

    public static void prepare(Context context) {
        initPayEnv(context);
    }

    /** Ends the pay screen with an error result for the merchant. */
    public static void returnError(Activity activity, String code, String title, String msg) {
        payResult = "<respCode>" + code + "</respCode><respDesc>" + (msg == null ? title : msg) + "</respDesc>";
        Intent data = new Intent();
        data.putExtra("payResult", payResult);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /** Tells the user, then ends the pay screen with the error. */
    public static void showErrorDialog(final Activity activity, final String code, final String title, final String msg) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg == null ? title : msg).setCancelable(false)
                .setPositiveButton("确定", (d, w) -> returnError(activity, code, title, msg)).show();
    }

    public static void showError(Activity activity, String code, String title, String msg) {
        showErrorDialog(activity, code, title, msg);
    }

    public static void showAlert(final Activity activity, String msg) {
        new AlertDialog.Builder(activity).setMessage(msg).setCancelable(false)
                .setPositiveButton("确定", (d, w) -> activity.finish()).show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void cancelPay(Activity activity) {
        returnError(activity, "9904", "用户取消", "用户取消支付");
    }

    /** Nothing here alters the plugin at run time. */
    public static boolean isTampered() {
        return false;
    }

    /** A screen reached without an order in hand. */
    public static boolean isIllegalCall() {
        return AppConfig.merchantId == null || AppConfig.merchantId.isEmpty();
    }

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < 800;
        lastClick = now;
        return fast;
    }

    /** yyyyMMddHHmmss as yyyy-MM-dd HH:mm:ss; other text as it is. */
    public static String formatTime(String time) {
        if (time == null || !time.matches("\\d{14}")) {
            return time;
        }
        return time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + " "
                + time.substring(8, 10) + ":" + time.substring(10, 12) + ":" + time.substring(12, 14);
    }

    /** An amount in fen as yuan with two decimals ("1234" is "12.34"). */
    public static String formatAmount(String fen) {
        try {
            long v = Long.parseLong(fen.trim());
            return String.format("%d.%02d", v / 100, v % 100);
        } catch (Exception e) {
            return fen;
        }
    }

    public static String formatMoney(String fen) {
        return formatAmount(fen);
    }

    /** The plugin's PIN keyboard: a password input of at most length digits that fills the target. */
    public static void showKeyboard(Activity activity, final View target, int targetId, int length, boolean random,
                                    Object listener, Object extra, String title, int styleId, int layoutId) {
        final EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        new AlertDialog.Builder(activity).setTitle(title).setView(input)
                .setOnDismissListener(d -> InputGuard.keyboardShowing = false)
                .setPositiveButton("确定", (d, w) -> {
                    if (target instanceof TextView) {
                        ((TextView) target).setText(input.getText());
                    }
                }).show();
    }
}
