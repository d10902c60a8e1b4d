/*
 * Stand-in for the live-broadcast SDK's internal player event callback (com.pelvador.player, not served).
 */
package com.pelvador.player;

public interface VHPlayerInnerListener {
    void onEvent(int eventType, String message);
}
