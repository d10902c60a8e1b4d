package com.evlavo.lib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files: cache files that are still fresh, text read and written whole, folders deleted and sized.
 */
public class FileUtils2 {

    /** The file when it exists and was written less than ttl ms ago (ttl 0: any age); else null. */
    public static File getFreshFile(String path, long ttl) {
        File f = new File(path);
        if (!f.isFile()) return null;
        if (ttl > 0 && System.currentTimeMillis() - f.lastModified() > ttl) return null;
        return f;
    }

    public static InputStream openInputStream(File file) throws IOException {
        return new FileInputStream(file);
    }

    public static String readString(File file) throws IOException {
        return new String(StreamUtils.readBytes(new FileInputStream(file)), StandardCharsets.UTF_8);
    }

    public static void writeString(String text, File file, boolean append) throws IOException {
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Deletes the file, or the folder with all it holds; true when nothing is left. */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) return true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File c : children) deleteRecursively(c);
        }
        return file.delete();
    }

    public static boolean deletePath(String path) {
        return deleteRecursively(new File(path));
    }

    /** The first file in the folder by name; null when it is empty or no folder. */
    public static File getFirstChild(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null || children.length == 0) return null;
        java.util.Arrays.sort(children);
        return children[0];
    }

    /** Bytes in the file, or in all files under the folder. */
    public static long sizeOfPath(String path) {
        return sizeOf(new File(path));
    }

    private static long sizeOf(File f) {
        if (f.isFile()) return f.length();
        long n = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) n += sizeOf(c);
        }
        return n;
    }
}
