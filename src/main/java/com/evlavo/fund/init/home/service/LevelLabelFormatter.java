/*
 * Passes the level hint through unchanged, with "--" when it is empty. There is no positivity
 * check, so "0" stays "0".
 */
package com.evlavo.fund.init.home.service;

import androidx.core.util.Pair;

import com.evlavo.lib.utils.StringUtils;

class LevelLabelFormatter implements LabelFormatter {

    @Override
    public Pair<Integer, String> format(String hint) {
        String hint1 = StringUtils.isEmpty(hint) ? "--" : hint;
        return new Pair<>(21, hint1);
    }
}
