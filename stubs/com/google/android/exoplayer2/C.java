/*
 * Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served by Maven Central), the decoder the
 * live-broadcast SDK's on-demand player (the tree's VodPlayer) extends: a player that is not rebuilt.
 */
package com.google.android.exoplayer2;

public final class C {
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
}
