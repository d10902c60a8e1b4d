package com.evlavo.lib.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's folders.
 */
public class StorageUtils {

    public static final int TYPE_CACHE = 0, TYPE_FILES = 1;

    /** The named folder under the app's files (type 1) or cache folder, made when asked. */
    public static String getDirPath(Context context, int type, String name, boolean create) {
        File base = type == TYPE_FILES ? context.getFilesDir() : context.getCacheDir();
        File dir = new File(base, name);
        if (create && !dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
