/*
 * Fetches a file into the app cache and hands it to a callback, reusing a non-empty cached copy
 * found by name. It also reads a file back as a string and converts between dp and px. download
 * checks the cache first and otherwise starts a DownloadTask. That task streams the HTTP body
 * through ApiClient's SSL client to the target path in the background and reports on the main
 * thread. The callback gets null when the URL cannot be handled, the request or the write fails,
 * or the task is cancelled.
 */
package com.wellebex.dr.sdk.util;

import android.content.Context;
import android.os.AsyncTask;

import com.wellebex.dr.sdk.api.ApiClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

public class FileUtil2 {

    private static final String TAG = "FileUtil";

    /**
     * Callers must handle both timings: a cached file is delivered synchronously on the calling
     * thread, while a fresh download arrives later through AsyncTask.
     */
    public static void download(String url, Context context, DownloadCallback listener) {
        try {

            String cacheDir = context.getCacheDir().getPath();

            String[] splits = url.split("/");

            File file = new File(cacheDir + File.separator + splits[splits.length - 2]);

            // An empty file counts as missing and is downloaded again.
            if (file.exists() && file.length() > 0) {
                listener.onDownloaded(file);
            } else {
                new DownloadTask(url, file.getAbsolutePath(), listener).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onDownloaded(null);
        }
    }

    /**
     * Reads the whole file into memory and decodes it with the platform default charset; a
     * directory, a missing file or a read error yields an empty string.
     */
    public static String readFile(File file) {
        String result = "";

        try {
            if (file.isFile() && file.exists()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                FileInputStream in = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int n = 0;
                while ((n = in.read(buffer)) != -1) {
                    bos.write(buffer, 0, n);
                }

                byte bytes[] = bos.toByteArray();
                in.close();
                bos.flush();
                bos.close();
                result = new String(bytes);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static interface DownloadCallback {
        void onDownloaded(File file);
    }

    /**
     * Runs downloadFile off the main thread; onPostExecute or onCancelled then passes the result
     * to the callback on the main thread, with null on failure or cancellation.
     */
    public static class DownloadTask extends AsyncTask<Void, Void, File> {

        private String url;
        private String path;
        private DownloadCallback callback;

        DownloadTask(String url, String path, DownloadCallback callback) {
            this.url = url;
            this.path = path;
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected File doInBackground(Void... params) {
            return downloadFile(params);
        }

        protected File downloadFile(Void... params) {

            InputStream in;
            FileOutputStream os = null;
            File file = null;
            byte[] buffer;
            try {
                Request request = new Request.Builder().url(url).build();
                // The call blocks, which is why it runs in doInBackground; an IOException from the
                // request or from opening the body is caught here and reported as null.
                Response response = ApiClient.getSslClient().newCall(request).execute();

                in = response.body().byteStream();
                buffer = new byte[2048];
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            try {
                file = new File(path);
                os = new FileOutputStream(file);
                int len;
                // Copies the body 2048 bytes at a time until the end of the stream.
                while ((len = in.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }

                os.flush();
            } catch (Exception e) {
                // a failed write leaves no partial file to be taken for a cached download
                file.delete();
                file = null;
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    //ignore
                }
                try {
                    if (os != null) {
                        os.close();
                    }
                } catch (IOException e) {
                    //ignore
                }
            }
            return file;
        }

        @Override
        protected void onPostExecute(File file) {
            deliverResult(file);
        }

        protected void deliverResult(File file) {
            super.onPostExecute(file);
            callback.onDownloaded(file);

        }

        @Override
        protected void onCancelled() {
            // A cancelled task skips onPostExecute, so null is reported here and the callback
            // still gets an answer.
            callback.onDownloaded(null);
        }
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest integer: 10 dp at density
     * 2.75 is 27.5, plus 0.5 gives 28 px.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Uses the same rounding in reverse: 100 px at density 3 is 33.33, plus 0.5 is 33.83, which
     * truncates to 33 dp.
     */
    public static int px2dp(Context context, float pxVal) {
        return (int) (pxVal / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
