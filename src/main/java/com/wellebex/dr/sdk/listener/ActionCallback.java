/*
 * Receives the outcome of an operation as a numeric code and message.
 */
package com.wellebex.dr.sdk.listener;

public interface ActionCallback {
    void onResult(int code, String message);
}
