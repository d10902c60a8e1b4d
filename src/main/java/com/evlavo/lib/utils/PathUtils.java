package com.evlavo.lib.utils;

import android.content.Context;

import java.io.File;

/**
 * Paths of the app's own files.
 */
public class PathUtils {

    /** The named file under the app's files (type 1) or cache folder, its folder made when asked. */
    public static String getFilePath(Context context, int type, String name, boolean create) {
        File base = new File(StorageUtils.getDirPath(context, type == 1 ? StorageUtils.TYPE_FILES : StorageUtils.TYPE_CACHE, "", false));
        File f = new File(base, name.startsWith("/") ? name.substring(1) : name);
        File parent = f.getParentFile();
        if (create && parent != null && !parent.exists()) parent.mkdirs();
        return f.getAbsolutePath();
    }

    public static String resolvePath(Context context, int type, String name, boolean create) {
        return getFilePath(context, type, name, create);
    }

    public static String getAppFilePath(Context context, int type, String name, boolean create) {
        return getFilePath(context, type, name, create);
    }
}
