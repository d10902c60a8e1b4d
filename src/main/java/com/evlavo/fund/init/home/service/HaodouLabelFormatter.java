/*
 * Formats a haodou count. A positive hint becomes "<n>好豆", so "12" gives "12好豆"; otherwise the
 * fixed prompt "轻松赚好豆" is shown.
 */
package com.evlavo.fund.init.home.service;

import androidx.core.util.Pair;

class HaodouLabelFormatter implements LabelFormatter {

    @Override
    public Pair<Integer, String> format(String hint) {
        boolean positive = NumberUtils.isPositive(hint);
        String hint1 = positive ? String.format("%s好豆", hint) : "轻松赚好豆";
        return new Pair<>(20, hint1);
    }
}
