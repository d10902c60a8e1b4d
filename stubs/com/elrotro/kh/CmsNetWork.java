/*
 * Stand-in for the account-opening SDK's upload (com.elrotro.kh, not in the tree, not served): a multipart POST of
 * the entity to the address the page gives; the answer's text, or null when the server can't be reached.
 */
package com.elrotro.kh;

import org.apache.http.entity.mime.MultipartEntity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CmsNetWork {

    public static String httpPost(String url, MultipartEntity entity) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
        try (OutputStream out = conn.getOutputStream()) {
            entity.writeTo(out);
        }
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return null;
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            return body.toString("UTF-8");
        }
    }
}
