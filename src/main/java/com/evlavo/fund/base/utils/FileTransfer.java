package com.evlavo.fund.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evlavo.fund.net.file.FileCaller;
import com.evlavo.fund.net.interfaces.IFileListener;
import com.evlavo.lib.compont.GlobalApp;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads form fields and files (multipart) through the app's file caller. Pictures are sent as JPEG at
 * the quality the caller asks for (100 sends them as they are); what is not a picture is sent unchanged.
 */
public class FileTransfer {

    private static final FileTransfer INSTANCE = new FileTransfer();

    public static FileTransfer getInstance() {
        return INSTANCE;
    }

    /**
     * @param url      full address or a cgi key
     * @param cls      type the reply is parsed into; null hands the listener the reply text
     * @param params   form fields
     * @param files    part name to local path
     * @param quality  JPEG quality of the pictures sent (1..100)
     * @param keepName true sends a re-encoded picture under its own file name
     */
    public void uploadFiles(Context context, String url, Type cls, Map<String, String> params,
                            Map<String, String> files, int quality, boolean keepName, IFileListener listener) {
        Map<String, File> fileList = new HashMap<>();
        if (files != null) {
            File dir = context != null ? context.getCacheDir() : null;
            for (Map.Entry<String, String> e : files.entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                File src = new File(e.getValue());
                fileList.put(e.getKey(), quality < 100 && dir != null ? compress(src, dir, quality, keepName) : src);
            }
        }
        FileCaller.getInstanse().requestUploadFile(url, cls, params, fileList, listener);
    }

    /** The same with the app's cache folder; keepName as above. */
    public void uploadFiles(String url, Type cls, Map<String, String> params, Map<String, String> files, int quality,
                            boolean keepName, IFileListener listener) {
        uploadFiles(GlobalApp.getApp(), url, cls, params, files, quality, keepName, listener);
    }

    /** The same, re-encoded pictures under new names. */
    public void uploadFiles(String url, Type cls, Map<String, String> params, Map<String, String> files, int quality,
                            IFileListener listener) {
        uploadFiles(url, cls, params, files, quality, false, listener);
    }

    private static File compress(File src, File dir, int quality, boolean keepName) {
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath());
        if (bitmap == null) {
            return src;
        }
        File out = keepName
                ? new File(new File(dir, "upload_" + String.valueOf(src.getAbsoluteFile().getParent()).hashCode()),
                        src.getName())
                : new File(dir, "upload_" + src.getAbsolutePath().hashCode() + ".jpg");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            return out;
        } catch (Exception e) {
            return src;
        } finally {
            bitmap.recycle();
        }
    }
}
