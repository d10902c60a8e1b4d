/*
 * Stand-in for the bank-card OCR SDK's log (com.ixlevia.sdk.bankcard, not in the tree, not served).
 */
package com.ixlevia.sdk.bankcard;

import android.util.Log;

class Logger {

    static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
