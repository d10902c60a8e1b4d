/*
 * Bridges this package's request bodies and okhttp3's in both directions. A body written by the
 * app is handed to okhttp3 through toRaw, which builds an okhttp3 body that forwards each call
 * back to it. A body coming from okhttp3 is wrapped by of: as FormBody when it is one, else as
 * Raw, which forwards to okhttp3. Raw's toRaw returns the okhttp3 body it holds, so the round trip
 * adds no second layer. The create factories build okhttp3's bodies and wrap them as Raw.
 */
package com.evlavo.http.okhttp3;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;

/**
 * The body of a request, written through okhttp3's bodies.
 */
public abstract class RequestBody {

    public abstract MediaType contentType();

    /**
     * A length of -1 tells okhttp3 the size is unknown, so the body is sent without a fixed
     * length; subclasses that know their size override this.
     */
    public long contentLength() throws IOException {
        return -1;
    }

    public abstract void writeTo(BufferedSink sink) throws IOException;

    /** The okhttp3 body that sends this one. */
    okhttp3.RequestBody toRaw() {
        return new okhttp3.RequestBody() {
            @Override
            public okhttp3.MediaType contentType() {
                // The content type is converted to okhttp3's on every call, so okhttp3 sees
                // whatever the subclass returns at that moment.
                return MediaType.raw(RequestBody.this.contentType());
            }

            @Override
            public long contentLength() throws IOException {
                return RequestBody.this.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                RequestBody.this.writeTo(sink);
            }
        };
    }

    static RequestBody of(final okhttp3.RequestBody raw) {
        // A request without a body maps to no body here too.
        if (raw == null) {
            return null;
        }
        // Form bodies are checked first so they keep their own wrapper type instead of becoming an
        // opaque Raw.
        if (raw instanceof okhttp3.FormBody) {
            return new FormBody((okhttp3.FormBody) raw);
        }
        return new Raw(raw);
    }

    public static RequestBody create(MediaType contentType, String content) {
        return new Raw(okhttp3.RequestBody.create(MediaType.raw(contentType), content));
    }

    public static RequestBody create(MediaType contentType, byte[] content) {
        return new Raw(okhttp3.RequestBody.create(MediaType.raw(contentType), content));
    }

    public static RequestBody create(MediaType contentType, File file) {
        return new Raw(okhttp3.RequestBody.create(MediaType.raw(contentType), file));
    }

    /**
     * Holds an okhttp3 body and forwards every call to it.
     */
    static class Raw extends RequestBody {
        final okhttp3.RequestBody raw;

        Raw(okhttp3.RequestBody raw) {
            this.raw = raw;
        }

        @Override
        public MediaType contentType() {
            return MediaType.of(raw.contentType());
        }

        @Override
        public long contentLength() throws IOException {
            return raw.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            raw.writeTo(sink);
        }

        @Override
        okhttp3.RequestBody toRaw() {
            // Returns the held body itself, so of(raw).toRaw() gives back the same okhttp3 object.
            return raw;
        }
    }
}
