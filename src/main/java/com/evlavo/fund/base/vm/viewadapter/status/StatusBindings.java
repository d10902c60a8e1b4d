package com.evlavo.fund.base.vm.viewadapter.status;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.evlavo.fund.base.utils.FormatUtils;

/** Binding adapter for a rate shown as a percentage ("--" when it is no number). */
public class StatusBindings {

    private StatusBindings() {
    }

    /** In the rise/fall colour, unless {@code plain} is true (a rate such as volatility, which is no gain). */
    @BindingAdapter(value = {"textRate", "textRatePlain"}, requireAll = false)
    public static void bindTextRate(TextView textView, String rate, Boolean plain) {
        FormatUtils.formatRate(textView, rate, plain == null || !plain);
    }
}
