package com.evlavo.lib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Values the web pages store through the app, kept as Base64; ValueCodec reads them back.
 */
public class DataEncoder {

    public static String encode(String value) {
        return value == null ? null : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
