/*
 * Lists the playback states passed to PlayerListener.onStateChanged.
 */
package com.wellebex.dr.sdk.state;

public enum PlayerState {
    NONE,
    IDLE,
    START,
    PAUSE,
    STOP,
    BUFFER,
    END
}
