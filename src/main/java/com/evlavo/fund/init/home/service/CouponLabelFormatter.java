/*
 * Formats a coupon count. A positive hint gets the 张 suffix, so "3" becomes "3张"; anything else
 * yields an empty label.
 */
package com.evlavo.fund.init.home.service;

import androidx.core.util.Pair;

class CouponLabelFormatter implements LabelFormatter {

    @Override
    public Pair<Integer, String> format(String hint) {
        boolean positive = NumberUtils.isPositive(hint);
        String hint1 = positive ? (hint + "张") : "";
        return new Pair<>(23, hint1);
    }
}
