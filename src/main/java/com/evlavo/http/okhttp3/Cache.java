/*
 * Stores one response per request as a file in a directory, named by the MD5 hex of the method,
 * origin URL and sorted parameters. Each file holds the status code, message and media type on
 * three lines, then the raw body bytes. get reads that back into a Response, and put writes it and
 * then trims the directory by deleting the least recently modified files until the total fits
 * maxSize. The client reaches both methods through internalCache.
 */
package com.evlavo.http.okhttp3;

import android.content.Context;

import com.evlavo.http.okhttp3.internal.cache.InternalCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

/**
 * Keeps response bodies in files of a directory, one a request (its origin URL and parameters),
 * up to maxSize bytes, dropping the oldest first.
 */
public final class Cache {

    private final File directory;
    private final long maxSize;

    /**
     * This is the view of the cache that the client hands to RealCall; it only delegates to get
     * and put.
     */
    final InternalCache internalCache = new InternalCache() {
        @Override
        public Response get(Request request) throws IOException {
            return Cache.this.get(request);
        }

        @Override
        public void put(Response response, byte[] body) throws IOException {
            Cache.this.put(response, body);
        }
    };

    public Cache(Context context, File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /** The key of a URL: the hex MD5 of its text. */
    public static String key(String url) {
        return ByteString.encodeUtf8(url).md5().hex();
    }

    static String key(Request request) {
        StringBuilder sb = new StringBuilder(request.method()).append(' ').append(request.getOriginUrl());
        Map<String, Object> params = request.originParams();
        if (params != null) {
            // the trace id differs on each call: the same call keeps one entry
            Map<String, Object> sorted = new TreeMap<>(params);
            sorted.remove("xtraces");
            sb.append('?').append(sorted);
        }
        return key(sb.toString());
    }

    public File directory() {
        return directory;
    }

    public long maxSize() {
        return maxSize;
    }

    Response get(Request request) throws IOException {
        File file = new File(directory, key(request));
        if (!file.isFile()) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            // Reads the three header lines in the order put writes them. A missing line makes
            // readUtf8LineStrict throw, and that exception reaches the caller.
            int code = Integer.parseInt(source.readUtf8LineStrict());
            String message = source.readUtf8LineStrict();
            String type = source.readUtf8LineStrict();
            byte[] body = source.readByteArray();
            okhttp3.Response raw = new okhttp3.Response.Builder()
                    .request(request.raw)
                    .protocol(okhttp3.Protocol.HTTP_1_1)
                    .code(code)
                    .message(message)
                    .body(ResponseBody.buffered(MediaType.parse(type), body).raw)
                    .build();
            // The third argument is true here, whereas network responses in RealCall and
            // OkHttpClient pass false.
            return new Response(raw, request, true);
        } catch (NumberFormatException e) {
            // A first line that is not a number makes the entry count as absent.
            return null;
        }
    }

    void put(Response response, byte[] body) throws IOException {
        // If the directory cannot be created, the response is simply not cached.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return;
        }
        File file = new File(directory, key(response.request()));
        ResponseBody responseBody = response.body();
        MediaType type = responseBody == null ? null : responseBody.contentType();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            // Writes an empty type line when the body has no media type, and get reads it back as
            // an empty string.
            sink.writeUtf8(String.valueOf(response.code())).writeByte('\n')
                    .writeUtf8(response.message()).writeByte('\n')
                    .writeUtf8(type == null ? "" : type.toString()).writeByte('\n')
                    .write(body);
        }
        // Trimming after every write keeps the directory at or under maxSize. It can delete the
        // file just written if that file alone exceeds the limit.
        trim();
    }

    private void trim() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        List<File> byAge = new ArrayList<>(Arrays.asList(files));
        byAge.sort(Comparator.comparingLong(File::lastModified));
        // Deletes oldest first. For example, files of 40, 30 and 50 bytes (oldest to newest) with
        // maxSize 80 total 120, so only the 40-byte file goes, leaving 80.
        for (int i = 0; size > maxSize && i < byAge.size(); i++) {
            size -= byAge.get(i).length();
            byAge.get(i).delete();
        }
    }
}
