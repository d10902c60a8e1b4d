package com.evlavo.h5.utils;

import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers of the H5 and cgi-url stores.
 */
public class FileUtils {

    /** True when external storage is mounted. */
    public static boolean isMount() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** An open stream on the file, or null when it cannot be read. */
    public static InputStream getInStream(File file) {
        try {
            return new FileInputStream(file);
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the stream into the file (appending or replacing), making its folder; closes the stream. */
    public static boolean saveFile(InputStream in, File file, boolean append) {
        if (in == null || file == null) {
            return false;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
            return false;
        }
        try (InputStream is = in; OutputStream os = new FileOutputStream(file, append)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean saveFile(String content, File file, boolean append) {
        return content != null && saveFile(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)), file, append);
    }

    /** Copies src to dest; with overwrite false an existing dest is kept. */
    public static boolean copyFile(File src, File dest, boolean overwrite) {
        if (src == null || !src.isFile() || (dest.exists() && !overwrite)) {
            return false;
        }
        return saveFile(getInStream(src), dest, false);
    }

    public static boolean copyFile(String srcPath, File dest, boolean overwrite) {
        return copyFile(new File(srcPath), dest, overwrite);
    }
}
