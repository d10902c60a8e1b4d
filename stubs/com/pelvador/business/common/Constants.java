/*
 * Stand-in for the live-broadcast SDK's drawing modes (com.pelvador.business.common, not served):
 * the one mode the pages set.
 */
package com.pelvador.business.common;

public class Constants {

    public enum DrawMode {
        kPelvaDorDrawModeAspectFill(1);

        private final int value;

        DrawMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
