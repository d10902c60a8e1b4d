/*
 * Stand-in for the live-broadcast SDK's captured-frame listener (com.pelvador.push.listener, not in the tree,
 * not served).
 */
package com.pelvador.push.listener;

public interface OnDataReceivedListener {
    void onData(byte[] data, long timestamp);
}
