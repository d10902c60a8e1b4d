/*
 * Stand-in for the live-broadcast SDK's player states (com.pelvador.player, not served).
 */
package com.pelvador.player;

public class Constants {

    public enum State {
        NONE, IDLE, START, BUFFER, PAUSE, STOP, END
    }
}
