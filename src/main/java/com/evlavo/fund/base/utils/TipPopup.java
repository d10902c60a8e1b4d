package com.evlavo.fund.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The number-size tip over an amount field (the buy and plan calculator pages): while the user
 * types, a small bubble above the field names the order of the amount's integer part (千, 万,
 * 十万 ... 千亿), so a long number is easy to read; empty or small amounts show no bubble.
 */
public class TipPopup {

    private static final String[] UNITS = {"", "", "", "", "千", "万", "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿", "万亿"};

    private final Context context;
    private PopupWindow popup;
    private TextView textView;

    public TipPopup(Context context) {
        this.context = context;
    }

    /** Shows (or moves) the bubble above anchor for amount; hides it when there is nothing to name. */
    public void show(String amount, View anchor) {
        String unit = unitOf(amount);
        if (unit.length() == 0 || anchor == null || anchor.getWindowToken() == null) {
            dismiss();
            return;
        }
        if (popup == null) {
            textView = new TextView(context);
            textView.setBackgroundColor(0xCC333333);
            textView.setTextColor(0xFFFFFFFF);
            textView.setTextSize(12);
            int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad / 2, pad, pad / 2);
            popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        textView.setText(unit);
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int yOff = -anchor.getHeight() - textView.getMeasuredHeight();
        if (popup.isShowing()) {
            popup.update(anchor, 0, yOff, -1, -1);
        } else {
            popup.showAsDropDown(anchor, 0, yOff, Gravity.START);
        }
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /** The order name of the integer digits of amount ("12,345.6" has five: 万). */
    static String unitOf(String amount) {
        if (amount == null) {
            return "";
        }
        int digits = 0;
        boolean leading = true;
        for (int i = 0; i < amount.length(); i++) {
            char c = amount.charAt(i);
            if (c == '.') {
                break;
            }
            if (c >= '0' && c <= '9') {
                if (leading && c == '0') {
                    continue;
                }
                leading = false;
                digits++;
            }
        }
        return digits < UNITS.length ? UNITS[digits] : UNITS[UNITS.length - 1];
    }
}
