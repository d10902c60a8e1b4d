/*
 * Turns a raw hint string into a pair: a fixed integer and the text to display.
 */
package com.evlavo.fund.init.home.service;

import androidx.core.util.Pair;

/**
 * 功能：格式器
 */
interface LabelFormatter {

    Pair<Integer, String> format(String hint);
}
