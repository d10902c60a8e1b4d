/*
 * Formats a medal count. Positive hints get the 枚 suffix, so "4" gives "4枚"; others give "去点亮勋章".
 */
package com.evlavo.fund.init.home.service;

import androidx.core.util.Pair;

class MedalLabelFormatter implements LabelFormatter {

    @Override
    public Pair<Integer, String> format(String hint) {
        boolean positive = NumberUtils.isPositive(hint);
        String hint1 = positive ? (hint + "枚") : "去点亮勋章";
        return new Pair<>(22, hint1);
    }
}
