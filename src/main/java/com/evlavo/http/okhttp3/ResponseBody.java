/*
 * Wraps an okhttp3 response body, and every read forwards to it. The stream can be consumed only
 * once, as with okhttp3's bodies. The factories build okhttp3 bodies from bytes, a string or a
 * source. buffered puts bytes that were already read back into an in-memory okio Buffer, so they
 * can be served again as a fresh body.
 */
package com.evlavo.http.okhttp3;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.BufferedSource;

/**
 * The body of a response, read through okhttp3's body.
 */
public final class ResponseBody implements Closeable {

    final okhttp3.ResponseBody raw;

    ResponseBody(okhttp3.ResponseBody raw) {
        this.raw = raw;
    }

    public static ResponseBody create(MediaType contentType, byte[] content) {
        return new ResponseBody(okhttp3.ResponseBody.create(MediaType.raw(contentType), content));
    }

    public static ResponseBody create(MediaType contentType, String content) {
        return new ResponseBody(okhttp3.ResponseBody.create(MediaType.raw(contentType), content));
    }

    static ResponseBody create(MediaType contentType, long length, BufferedSource source) {
        return new ResponseBody(okhttp3.ResponseBody.create(MediaType.raw(contentType), length, source));
    }

    public MediaType contentType() {
        // The media type is converted from okhttp3's on each call.
        return MediaType.of(raw.contentType());
    }

    public long contentLength() {
        return raw.contentLength();
    }

    public BufferedSource source() {
        return raw.source();
    }

    public InputStream byteStream() {
        return raw.byteStream();
    }

    public byte[] bytes() throws IOException {
        return raw.bytes();
    }

    public String string() throws IOException {
        return raw.string();
    }

    @Override
    public void close() {
        raw.close();
    }

    static ResponseBody buffered(MediaType type, byte[] bytes) {
        // For 5 bytes the body reports length 5 and reads them from a Buffer that holds exactly
        // those bytes.
        return create(type, bytes.length, new Buffer().write(bytes));
    }
}
