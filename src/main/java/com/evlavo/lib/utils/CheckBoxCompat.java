package com.evlavo.lib.utils;

import android.widget.CheckBox;

/**
 * Check boxes ticked from code.
 */
public class CheckBoxCompat {

    public static void toggle(CheckBox cb) {
        if (cb != null) cb.toggle();
    }
}
