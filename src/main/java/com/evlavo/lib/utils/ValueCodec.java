/*
 * Turns a Base64 string with no line wrapping back into UTF-8 text; null stays null.
 */
package com.evlavo.lib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reads back the values DataEncoder stored.
 */
public class ValueCodec {

    public static String decode(String value) {
        return value == null ? null : new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
