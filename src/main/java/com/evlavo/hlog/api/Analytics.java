package com.evlavo.hlog.api;

import android.util.Log;

/**
 * The log channel that LogUtils2 forwards every verbose and trace line to, whatever the debug mode: the line
 * goes to the system log at the given level (1 verbose, 2 debug, 3 info, 4 trace/warn, 5 error), with the
 * extras that a caller passes appended.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void log(String tag, String msg, int type, int level, Object extra1, Object extra2,
                           Object extra3) {
        StringBuilder line = new StringBuilder(String.valueOf(msg));
        for (Object extra : new Object[]{extra1, extra2, extra3}) {
            if (extra != null) {
                line.append(' ').append(extra);
            }
        }
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ERROR, level + 1)), String.valueOf(tag), line.toString());
    }
}
