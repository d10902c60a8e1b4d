/*
 * Stand-in for the live-broadcast SDK's video output interface (com.pelvador.player.stream.play, not served).
 */
package com.pelvador.player.stream.play;

public interface IVHVideoPlayer {
    void init(int width, int height);

    boolean isReady();

    void play(byte[] data, int width, int height);

    void setDrawMode(int drawMode);

    void release();
}
