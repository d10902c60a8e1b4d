/*
 * Stand-in for the live-broadcast SDK's audio output interface (com.pelvador.player.stream.play, not served);
 * the tree's VHAudioPlayer implements it over AudioTrack.
 */
package com.pelvador.player.stream.play;

public interface IVHAudioPlayer {
    boolean init(int sampleRateInHz, int channelConfig, int audioFormat);

    void play(byte[] audio, int len);

    void start();

    void stop();

    boolean isReady();

    void release();
}
