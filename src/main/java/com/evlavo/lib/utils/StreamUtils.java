package com.evlavo.lib.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reading streams whole.
 */
public class StreamUtils {

    /** All the stream's bytes; the stream is closed. */
    public static byte[] readBytes(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            closeSilently(is);
        }
    }

    /** The stream's UTF-8 text with its line breaks left out. */
    public static String toStringOnlyOneLine(InputStream is) throws IOException {
        return new String(readBytes(is), StandardCharsets.UTF_8).replace("\r", "").replace("\n", "");
    }

    public static void closeSilently(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
