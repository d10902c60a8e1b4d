/*
 * Turns a picked picture's Uri into a file path. A file-scheme or scheme-less Uri gives its own
 * path; any other Uri is looked up in the media store's DATA column through the content resolver.
 * The result is null for a null Uri or when the query yields no row.
 */
package com.evlavo.scanner.decode;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The file path of a picture the album handed back (a file or a media store address). */
public final class UriDecodeUtil {

    private UriDecodeUtil() {
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // A null cursor is allowed: try-with-resources only closes a resource that is not null,
        // and it closes the cursor on every exit, including the return inside.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }
}
