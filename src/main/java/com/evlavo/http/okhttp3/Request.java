package com.evlavo.http.okhttp3;

import com.evlavo.http.okhttp3.internal.cache.CacheMode;

import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP request (okhttp3's, which carries it) with the fields the app's net layer reads: the
 * handling type, whether it is a trade call and is encrypted, the parameters and URL it was made
 * from, its cache mode and the time it was first built. These ride on the okhttp3 request as a tag,
 * so they survive newBuilder() and the interceptors.
 */
public final class Request {

    final okhttp3.Request raw;
    private final Extras extras;

    private Request(okhttp3.Request raw, Extras extras) {
        this.raw = raw;
        this.extras = extras;
    }

    /** The request that okhttp3 carries, with the fields set when it was built. */
    static Request of(okhttp3.Request raw) {
        Extras extras = raw.tag(Extras.class);
        return new Request(raw, extras != null ? extras : new Extras());
    }

    public HttpUrl url() {
        return new HttpUrl(raw.url());
    }

    public String method() {
        return raw.method();
    }

    public Headers headers() {
        return new Headers(raw.headers());
    }

    public String header(String name) {
        return raw.header(name);
    }

    public RequestBody body() {
        return RequestBody.of(raw.body());
    }

    public RequestBody getBody() {
        return body();
    }

    public Object tag() {
        return raw.tag();
    }

    public int handType() {
        return extras.handType;
    }

    public boolean isTrade() {
        return extras.trade;
    }

    public boolean isEncrypt() {
        return extras.encrypt;
    }

    public Map<String, Object> originParams() {
        return extras.originParams;
    }

    /** The URL the request was made for, before parameters or encryption changed it. */
    public String getOriginUrl() {
        return extras.originUrl;
    }

    public CacheMode getCacheType() {
        return extras.cacheType;
    }

    public long getStartReqTime() {
        return extras.startReqTime;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return raw.toString();
    }

    /** The app's fields; one copy a built request, copied again by each builder. */
    static final class Extras {
        int handType;
        boolean trade;
        boolean encrypt;
        Map<String, Object> originParams;
        String originUrl;
        CacheMode cacheType = CacheMode.ONLY_REQUEST_NETWORK;
        long startReqTime;

        Extras copy() {
            Extras e = new Extras();
            e.handType = handType;
            e.trade = trade;
            e.encrypt = encrypt;
            e.originParams = originParams;
            e.originUrl = originUrl;
            e.cacheType = cacheType;
            e.startReqTime = startReqTime;
            return e;
        }
    }

    public static class Builder {
        private final okhttp3.Request.Builder raw;
        private final Extras extras;

        public Builder() {
            raw = new okhttp3.Request.Builder();
            extras = new Extras();
        }

        Builder(Request request) {
            raw = request.raw.newBuilder();
            extras = request.extras.copy();
        }

        public Builder url(String url) {
            raw.url(url);
            return this;
        }

        public Builder url(HttpUrl url) {
            raw.url(url.raw);
            return this;
        }

        public Builder header(String name, String value) {
            raw.header(name, value);
            return this;
        }

        public Builder addHeader(String name, String value) {
            raw.addHeader(name, value);
            return this;
        }

        public Builder removeHeader(String name) {
            raw.removeHeader(name);
            return this;
        }

        public Builder get() {
            raw.get();
            return this;
        }

        public Builder post(RequestBody body) {
            raw.post(body.toRaw());
            return this;
        }

        public Builder method(String method, RequestBody body) {
            raw.method(method, body == null ? null : body.toRaw());
            return this;
        }

        public Builder tag(Object tag) {
            raw.tag(tag);
            return this;
        }

        public Builder handType(int handType) {
            extras.handType = handType;
            return this;
        }

        public Builder isTrade(boolean trade) {
            extras.trade = trade;
            return this;
        }

        public Builder isEncrypt(boolean encrypt) {
            extras.encrypt = encrypt;
            return this;
        }

        /**
         * Adds to the parameters already given (the encrypting interceptors add the trace id to
         * the call's own parameters).
         */
        public Builder originParams(Map<String, Object> params) {
            if (extras.originParams == null || params == null) {
                extras.originParams = params;
            } else {
                Map<String, Object> all = new HashMap<>(extras.originParams);
                all.putAll(params);
                extras.originParams = all;
            }
            return this;
        }

        public Builder originUrl(String url) {
            extras.originUrl = url;
            return this;
        }

        public Builder cacheType(CacheMode cacheMode) {
            extras.cacheType = cacheMode == null ? CacheMode.ONLY_REQUEST_NETWORK : cacheMode;
            return this;
        }

        /**
         * The origin URL defaults to the URL and the start time to now; a rebuilt request keeps
         * both.
         */
        public Request build() {
            Extras built = extras.copy();
            if (built.startReqTime == 0) {
                built.startReqTime = System.currentTimeMillis();
            }
            raw.tag(Extras.class, built);
            okhttp3.Request request = raw.build();
            if (built.originUrl == null) {
                built.originUrl = request.url().toString();
            }
            return new Request(request, built);
        }
    }
}
