package com.evlavo.fund.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evlavo.fund.net.file.FileCaller;
import com.evlavo.fund.net.interfaces.IFileListener;
import com.evlavo.lib.compont.GlobalApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads pictures with form fields through the net layer's file caller: each picture is
 * re-encoded as JPEG at the given quality (0 or less sends the file as it is) into the cache
 * folder, then all parts go as one multipart request to the address the request key names.
 */
public class FileTransfer {

    private static final FileTransfer INSTANCE = new FileTransfer();

    public static FileTransfer getInstance() {
        return INSTANCE;
    }

    /**
     * @param key      request key (cgi table) or address
     * @param cls      reply type, or null for the plain text
     * @param params   form fields
     * @param files    part name to picture path; may be null
     * @param quality  JPEG quality 1..100
     * @param listener called on the main thread
     */
    public void uploadFiles(String key, Type cls, Map<String, String> params, Map<String, String> files, int quality,
                            IFileListener listener) {
        Map<String, File> parts = new HashMap<>();
        if (files != null) {
            for (Map.Entry<String, String> entry : files.entrySet()) {
                File file = compress(entry.getKey(), new File(entry.getValue()), quality);
                if (file != null) {
                    parts.put(entry.getKey(), file);
                }
            }
        }
        FileCaller.getInstanse().requestUploadFile(key, cls, params, parts, listener);
    }

    private File compress(String name, File source, int quality) {
        if (!source.exists()) {
            return null;
        }
        if (quality <= 0 || quality >= 100) {
            return source;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) {
            return source;
        }
        File out = new File(GlobalApp.getApp().getCacheDir(), "upload_" + name + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            return out;
        } catch (IOException e) {
            return source;
        } finally {
            bitmap.recycle();
        }
    }
}
