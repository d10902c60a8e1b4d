package com.evlavo.lib.utils;

import java.io.File;

/**
 * Downloaded files.
 */
public class StoragePathUtils {

    /** Lets the package installer read a downloaded package. */
    public static boolean handleDownloadedFile(String path) {
        File f = new File(path);
        return f.exists() && f.setReadable(true, false);
    }
}
