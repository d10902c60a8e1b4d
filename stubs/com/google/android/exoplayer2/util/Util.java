/*
 * Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2, not served by Maven Central), the decoder the
 * live-broadcast SDK's on-demand player (the tree's VodPlayer) extends: a player that is not rebuilt.
 */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.C;

public final class Util {

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + android.os.Build.VERSION.RELEASE + ") ExoPlayerLib/2.9";
    }

    public static Looper getLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** HLS for a .m3u8 address (or the given extension), any other address a plain file. */
    public static int inferContentType(Uri uri, String overrideExtension) {
        String name = overrideExtension != null ? "." + overrideExtension : String.valueOf(uri.getLastPathSegment());
        return name.toLowerCase().endsWith(".m3u8") ? C.TYPE_HLS : C.TYPE_OTHER;
    }
}
