package com.evlavo.lib.utils;

/**
 * A gesture pattern kept as its digest, never as the pattern.
 */
public class EncodeUtils {

    public static String encode(String text) {
        return HexCodec.md5Hex(text);
    }
}
