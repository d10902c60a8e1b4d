/*
 * Receives player state changes, errors carrying two codes and a message, and events.
 */
package com.wellebex.dr.sdk.listener;

import com.wellebex.dr.sdk.state.PlayerState;

public interface PlayerListener {
    void onStateChanged(PlayerState state);

    void onError(int what, int extra, String message);

    void onEvent(int event, String message);
}
