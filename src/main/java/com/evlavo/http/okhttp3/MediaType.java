package com.evlavo.http.okhttp3;

import java.nio.charset.Charset;

/**
 * A media type of a request or response body, read by okhttp3's parser.
 */
public final class MediaType {

    final okhttp3.MediaType raw;

    private MediaType(okhttp3.MediaType raw) {
        this.raw = raw;
    }

    static MediaType of(okhttp3.MediaType raw) {
        return raw == null ? null : new MediaType(raw);
    }

    static okhttp3.MediaType raw(MediaType type) {
        return type == null ? null : type.raw;
    }

    /** Returns null when the string is not a media type. */
    public static MediaType parse(String string) {
        return of(okhttp3.MediaType.parse(string));
    }

    public Charset charset(Charset defaultValue) {
        return raw.charset(defaultValue);
    }

    public String type() {
        return raw.type();
    }

    public String subtype() {
        return raw.subtype();
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
