/*
 * Downloads URLs to files on one background thread, so jobs queued through downloadFile run one at
 * a time in the order given. Each job makes a blocking OkHttp call and streams the body to disk in
 * 8 KB chunks, reporting the bytes so far after each chunk. It then reports the file's absolute
 * path, or turns any exception into one error callback. Every callback runs on that worker thread,
 * not the caller's.
 */
package com.evlavo.http.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;

/**
 * Downloads files one after another on its own thread, telling the callback the progress and the
 * saved file's path.
 */
public final class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * With one thread, a second download waits until the first has finished or failed.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param savePath the file to write; null saves under the temporary directory by the URL's
     *                 last path segment
     */
    public void downloadFile(final String url, final String savePath, final DownloadCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from download, or from the callbacks themselves, lands in the
                    // catch below.
                    callback.onFileDownloaded(download(url, savePath, callback));
                } catch (Exception e) {
                    callback.onDownloadError("下载失败: " + e.getMessage());
                }
            }
        });
    }

    private String download(String url, String savePath, DownloadCallback callback) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            File file;
            if (savePath != null) {
                file = new File(savePath);
            } else {
                String name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
                name = new File(name.replace('\\', '/')).getName();
                if (name.equals(".") || name.equals("..")) {
                    name = "";
                }
                file = new File(System.getProperty("java.io.tmpdir"), name.isEmpty() ? "download" : name);
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            ResponseBody body = response.body();
            // contentLength is -1 when the server sends no length, so total may be -1 in every
            // progress callback.
            long total = body.contentLength();
            long current = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = Okio.buffer(Okio.sink(file)).outputStream()) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    current += n;
                    callback.onFileLoading(current, total);
                }
            }
            return file.getAbsolutePath();
        }
    }
}
