/*
 * Stand-in for the account-opening SDK's Base64 (com.elrotro.kh.utils, not in the tree, not served): android's
 * Base64 without line breaks.
 */
package com.elrotro.kh.utils;

public class Base64 {
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
