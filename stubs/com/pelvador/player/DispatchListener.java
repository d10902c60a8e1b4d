/*
 * Stand-in for the live-broadcast SDK's stream dispatcher callback (com.pelvador.player, not served).
 */
package com.pelvador.player;

public interface DispatchListener {
    void onStop();

    void onEvent(int event, String param1, String param2);
}
