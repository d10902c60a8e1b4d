package com.evlavo.h5.h5config;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * The MIME type of a local H5 file, from its extension (for the web view's local resources).
 */
public class MIME_MapTable {

    public static String getMIMEType(String filePath) {
        int dot = filePath == null ? -1 : filePath.lastIndexOf('.');
        if (dot < 0) {
            return "*/*";
        }
        String ext = filePath.substring(dot + 1).toLowerCase(Locale.ROOT);
        if ("js".equals(ext)) {
            return "application/javascript";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "*/*" : type;
    }
}
