/*
 * Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served by Maven Central), the decoder the
 * live-broadcast SDK's on-demand player (the tree's VodPlayer) extends: a player that is not rebuilt.
 */
package com.google.android.exoplayer2;

/** Holds the buffer durations it is built with; nothing is loaded. */
public class DefaultLoadControl implements LoadControl {
    final int minBufferMs;
    final int maxBufferMs;

    DefaultLoadControl(int minBufferMs, int maxBufferMs) {
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
    }

    public static final class Builder {
        private int minBufferMs = 15000;
        private int maxBufferMs = 50000;

        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
            this.minBufferMs = minBufferMs;
            this.maxBufferMs = maxBufferMs;
            return this;
        }

        public DefaultLoadControl createDefaultLoadControl() {
            return new DefaultLoadControl(minBufferMs, maxBufferMs);
        }
    }
}
