/*
 * Stand-in for the bank-card OCR SDK's licence copier (com.ixlevia.sdk.bankcard, not in the tree, not served): a raw
 * resource copied into the app's files directory; a missing resource (id 0) copies nothing.
 */
package com.ixlevia.sdk.bankcard;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

class LicenseFileCopier {

    static void copyRawToFile(Context context, String fileName, int rawId) {
        if (rawId == 0) {
            return;
        }
        try (InputStream in = context.getResources().openRawResource(rawId);
             OutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
