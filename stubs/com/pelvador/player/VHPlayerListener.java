/*
 * Stand-in for the live-broadcast SDK's player callback (com.pelvador.player, not served).
 */
package com.pelvador.player;

public interface VHPlayerListener {
    void onStateChanged(Constants.State state);

    void onEvent(int what, String extra);

    void onError(int what, int extra, String errInfo);
}
