/*
 * Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served by Maven Central), the decoder the
 * live-broadcast SDK's on-demand player (the tree's VodPlayer) extends: a player that is not rebuilt.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class ExtractorMediaSource extends MediaSource {

    ExtractorMediaSource(Uri uri) {
        super(uri);
    }

    public static final class Factory {
        public Factory(DefaultDataSourceFactory dataSourceFactory) {
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri);
        }
    }
}
