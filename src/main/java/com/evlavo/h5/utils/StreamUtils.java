package com.evlavo.h5.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers of the H5 and cgi-url stores, on lib.utils.StreamUtils.
 */
public class StreamUtils {

    public static void closeSilently(Closeable c) {
        com.evlavo.lib.utils.StreamUtils.closeSilently(c);
    }

    /** The whole text of the stream with its line breaks dropped (one line); null when it cannot be read. */
    public static String toStringOnlyOneLine(InputStream is) {
        if (is == null) {
            return null;
        }
        try {
            return com.evlavo.lib.utils.StreamUtils.toStringOnlyOneLine(is);
        } catch (IOException e) {
            return null;
        }
    }
}
