/*
 * Stand-in for the live-broadcast SDK's Base64 helper (com.pelvador.vhss.netutils, not in the tree, not served).
 */
package com.pelvador.vhss.netutils;

import android.util.Base64;

public class Base64Utils {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
