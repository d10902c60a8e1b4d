/*
 * Single-method callback that receives one string of text.
 */
package com.evlavo.fund.simu.optional;

public interface OptionalTextCallback {
    void onText(String text);
}
