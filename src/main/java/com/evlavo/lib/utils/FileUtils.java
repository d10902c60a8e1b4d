package com.evlavo.lib.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Files by path: deleting them or folders whole, and making room for a new file.
 */
public class FileUtils {

    /** Deletes the file, or the folder with all it holds; true when nothing is left. */
    public static boolean deleteFile(String path) {
        return path != null && FileUtils2.deleteRecursively(new File(path));
    }

    public static boolean delete(String path) {
        return deleteFile(path);
    }

    public static boolean deleteDir(String path) {
        return deleteFile(path);
    }

    /** Makes the file's folders and an empty file in place of any old one. */
    public static File prepareFile(String path) throws IOException {
        File f = new File(path);
        File parent = f.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        if (f.exists()) f.delete();
        f.createNewFile();
        return f;
    }

    /** The folder under the app's files (type 1) or cache folder, made when asked, ending in a separator. */
    public static String getDirPath(Context context, int type, String name, boolean create) {
        return StorageUtils.getDirPath(context, type, name, create) + File.separator;
    }
}
