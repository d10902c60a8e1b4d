/*
 * Stand-in for the ID-card quality SDK's licence check (com.ixlevia.imagepick.utils.lc, not in the tree, not
 * served). The licence stays in force: this build has no licence file and no vendor key, so validate always
 * refuses and no engine licence is decrypted.
 */
package com.ixlevia.imagepick.utils;

import java.util.Map;

public class lc {

    public static boolean validate(String licencePath, Map<String, String> description) {
        return false;
    }

    public static String decryLisence(String licencePath) {
        return null;
    }
}
