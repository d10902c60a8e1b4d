/*
 * Hashes text with MD5 over its UTF-8 bytes and returns 32 lower-case hex characters; null is
 * hashed as the empty text.
 */
package com.evlavo.lib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests as lower-case hex text.
 */
public class HexCodec {

    public static String md5Hex(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(d.length * 2);
            // The & 0xff widens a negative byte to 0–255, so -1 prints as ff.
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Only reached if the platform lacks MD5.
            throw new IllegalStateException(e);
        }
    }
}
