/*
 * Stand-in for the live-broadcast SDK's MD5 helper (com.pelvador.framework.utils, not served): the hex digest.
 */
package com.pelvador.framework.utils;

import java.security.MessageDigest;

public class Md5Encode {
    public static String getMD5(String str) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
