/*
 * Formats an invite count. Positive hints become "<n>个", so "2" gives "2个"; zero, negative or null
 * hints give "去邀请".
 */
package com.evlavo.fund.init.home.service;

import androidx.core.util.Pair;

class InviteLabelFormatter implements LabelFormatter {

    @Override
    public Pair<Integer, String> format(String hint) {
        boolean positive = NumberUtils.isPositive(hint);
        String hint1 = positive ? String.format("%s个", hint) : "去邀请";
        return new Pair<>(10, hint1);
    }
}
