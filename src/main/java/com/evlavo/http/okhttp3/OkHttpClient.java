/*
 * Wraps okhttp3's client so the app works with its own Request, Response, Call, Interceptor and
 * CookieJar types while okhttp3 does the networking. The Builder keeps the app's settings beside
 * an okhttp3 builder. build wraps each app interceptor in AppInterceptor and puts them at the head
 * of okhttp3's interceptor list, and cookieJar installs an adapter that converts cookies both
 * ways. newCall makes a RealCall, which registers with the shared Dispatcher and reads the app's
 * Cache; that cache is never handed to okhttp3.
 */
package com.evlavo.http.okhttp3;

import com.evlavo.http.okhttp3.internal.cache.InternalCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

/**
 * The HTTP client: okhttp3's, running the app's interceptors and cookie jar, with the app's cache.
 */
public class OkHttpClient implements Call.Factory {

    final okhttp3.OkHttpClient raw;
    final Dispatcher dispatcher;
    private final Cache cache;
    private final List<Interceptor> interceptors;
    private final CookieJar cookieJar;

    public OkHttpClient() {
        this(new Builder());
    }

    OkHttpClient(Builder builder) {
        this.raw = builder.raw.build();
        // A builder copied from a client carries its Dispatcher, so clients derived through
        // newBuilder share one map of tracked calls. A fresh builder wraps the new okhttp3
        // dispatcher instead.
        this.dispatcher = builder.dispatcher != null ? builder.dispatcher : new Dispatcher(raw.dispatcher());
        this.cache = builder.cache;
        // Copied so that later changes to the builder's list do not reach this client.
        this.interceptors = new ArrayList<>(builder.interceptors);
        this.cookieJar = builder.cookieJar;
    }

    @Override
    public Call newCall(Request request) {
        return new RealCall(this, request);
    }

    public Dispatcher dispatcher() {
        return dispatcher;
    }

    public Cache cache() {
        return cache;
    }

    /**
     * Returns null when no cache was set, which makes RealCall skip the cache.
     */
    public InternalCache internalCache() {
        return cache == null ? null : cache.internalCache;
    }

    public List<Interceptor> interceptors() {
        return interceptors;
    }

    public CookieJar cookieJar() {
        return cookieJar;
    }

    /** A builder with this client's settings; what it builds shares this client's dispatcher. */
    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        final okhttp3.OkHttpClient.Builder raw;
        Dispatcher dispatcher;
        Cache cache;
        final List<Interceptor> interceptors = new ArrayList<>();
        CookieJar cookieJar;

        public Builder() {
            raw = new okhttp3.OkHttpClient.Builder();
        }

        Builder(OkHttpClient client) {
            // The copied okhttp3 builder still holds the AppInterceptor wrappers from the last
            // build, and build removes those before adding fresh ones so that none are doubled.
            raw = client.raw.newBuilder();
            dispatcher = client.dispatcher;
            cache = client.cache;
            interceptors.addAll(client.interceptors);
            cookieJar = client.cookieJar;
        }

        /** The application interceptors so far, modifiable as okhttp3's Builder gives them. */
        public List<Interceptor> interceptors() {
            // Changes made through this list are picked up when build runs.
            return interceptors;
        }

        public Builder addInterceptor(final Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder hostnameVerifier(HostnameVerifier verifier) {
            raw.hostnameVerifier(verifier);
            return this;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            raw.connectTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            raw.writeTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            raw.readTimeout(timeout, unit);
            return this;
        }

        public Builder cache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Builder cookieJar(final CookieJar jar) {
            this.cookieJar = jar;
            // okhttp3 calls this adapter, which wraps the URL and each cookie on the way in and
            // unwraps the jar's cookies on the way out.
            raw.cookieJar(new okhttp3.CookieJar() {
                @Override
                public void saveFromResponse(okhttp3.HttpUrl url, List<okhttp3.Cookie> cookies) {
                    List<Cookie> list = new ArrayList<>();
                    for (okhttp3.Cookie c : cookies) {
                        list.add(new Cookie(c));
                    }
                    jar.saveFromResponse(new HttpUrl(url), list);
                }

                @Override
                public List<okhttp3.Cookie> loadForRequest(okhttp3.HttpUrl url) {
                    List<okhttp3.Cookie> list = new ArrayList<>();
                    // The jar must return a list here, since a null would make this loop throw.
                    for (Cookie c : jar.loadForRequest(new HttpUrl(url))) {
                        list.add(c.raw);
                    }
                    return list;
                }
            });
            return this;
        }

        public OkHttpClient build() {
            // The app's interceptors, as the list holds them now, run before any set on raw itself.
            List<okhttp3.Interceptor> wrapped = new ArrayList<>();
            for (Interceptor interceptor : interceptors) {
                wrapped.add(new AppInterceptor(interceptor));
            }
            // First drops the wrappers of an earlier build. For example, a client with
            // interceptors A and B, rebuilt through newBuilder with C added, ends with A, B and C
            // wrapped once each.
            for (Iterator<okhttp3.Interceptor> it = raw.interceptors().iterator(); it.hasNext(); ) {
                if (it.next() instanceof AppInterceptor) {
                    it.remove();
                }
            }
            // Index 0 places them, in list order, ahead of any interceptors set on okhttp3
            // directly.
            raw.interceptors().addAll(0, wrapped);
            return new OkHttpClient(this);
        }
    }

    /** One of the app's interceptors, run by okhttp3. */
    private static final class AppInterceptor implements okhttp3.Interceptor {
        private final Interceptor interceptor;

        AppInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
        }

        @Override
        public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
            // The app's interceptor gets okhttp3's chain wrapped, and its Response is unwrapped
            // back to okhttp3's raw response.
            return interceptor.intercept(new RealChain(chain)).raw;
        }
    }

    /** okhttp3's chain as the app's interceptors see it. */
    private static final class RealChain implements Interceptor.Chain {
        private final okhttp3.Interceptor.Chain chain;

        RealChain(okhttp3.Interceptor.Chain chain) {
            this.chain = chain;
        }

        @Override
        public Request request() {
            // Request.of recovers the app's fields from the okhttp3 tag, so the interceptor still
            // sees them.
            return Request.of(chain.request());
        }

        @Override
        public Response proceed(Request request) throws IOException {
            okhttp3.Response response = chain.proceed(request.raw);
            // The request is taken from the response, so it is the one actually sent after later
            // interceptors changed it.
            return new Response(response, Request.of(response.request()), false);
        }

        @Override
        public Connection connection() {
            final okhttp3.Connection connection = chain.connection();
            // okhttp3 gives application interceptors no connection, so for them this is null.
            return connection == null ? null : new Connection() {
                @Override
                public okhttp3.Protocol protocol() {
                    return connection.protocol();
                }
            };
        }
    }
}
