/*
 * Stand-in for the live SDK's interactive room result callback (com.pelvador.vhallrtc.client, not in the tree, not
 * served): how a stream operation ends.
 */
package com.pelvador.vhallrtc.client;

public interface FinishCallback {
    void onFinish(int code, String message);
}
