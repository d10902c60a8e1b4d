package com.evlavo.lib.utils;

/**
 * A text's digest, to compare it with a stored one without keeping the text.
 */
public class CryptUtils {

    public static String digest(String text) {
        return HexCodec.md5Hex(text);
    }
}
