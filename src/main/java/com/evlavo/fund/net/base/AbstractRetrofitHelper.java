/*
 * Holds one Retrofit instance and one lazily built OkHttpClient, both driven by a single
 * HttpConfig. initRetrofit must run first: it stores the config and then builds Retrofit with the
 * converter factories. Most other accessors read mHttpConfig directly and throw
 * NullPointerException before then, while getDefaultClient returns null. The client is built on
 * the first getDefaultClient call, using a 30 MB cache at the configured path, the config's
 * interceptors, an optional hostname verifier, timeouts in seconds and an in-memory cookie jar.
 * getClientBuilder hands out builders derived from that shared client.
 */
package com.evlavo.fund.net.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlavo.fund.net.converter.StringConverterFactory;
import com.evlavo.fund.net.http.HttpConfig;
import com.evlavo.fund.net.http.Retrofit;
import com.evlavo.fund.net.interfaces.Converter;
import com.evlavo.http.okhttp3.Cache;
import com.evlavo.http.okhttp3.Cookie;
import com.evlavo.http.okhttp3.CookieJar;
import com.evlavo.http.okhttp3.HttpUrl;
import com.evlavo.http.okhttp3.Interceptor;
import com.evlavo.http.okhttp3.OkHttpClient;
import com.evlavo.http.okhttp3.internal.cache2.ICacheData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public abstract class AbstractRetrofitHelper {

    /**
     * Volatile so that the double-checked locking in initRetrofit publishes the fully built
     * instance to threads that read it without the lock.
     */
    private volatile Retrofit retrofit;
    /**
     * Written inside the lock in initRetrofit but read without locking by every accessor, so it is
     * volatile as well.
     */
    private volatile HttpConfig mHttpConfig;
    /**
     * Built once by initClient and then reused for every caller of getDefaultClient.
     */
    private OkHttpClient mClient;
    private OkHttpClient.Builder mOkHttpClientBuilder;

    /**
     * Double-checked locking means only the first call builds anything: a later call with a
     * different config is ignored and returns the first Retrofit. The lock is the class object, so
     * it is shared with every subclass instance.
     */
    public Retrofit initRetrofit(HttpConfig httpConfig) {

        if (null == retrofit) {
            synchronized (AbstractRetrofitHelper.class) {
                if (null == retrofit) {
                    mHttpConfig = httpConfig;
                    Retrofit.Builder retroBuilder = new Retrofit.Builder();
                    // mHttpConfig must already be assigned here, because getConvertFactory reads
                    // the converter map from it.
                    convertFactory(retroBuilder);
                    retrofit = retroBuilder.build();
                }
            }
        }
        return retrofit;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public HttpConfig getHttpConfig() {
        return mHttpConfig;
    }

    /**
     * Returns null while no config is set, and does not store that null, so a call after init
     * still builds the client.
     */
    private OkHttpClient initClient() {

        if (null == mClient) {

            if (mHttpConfig == null) {
                return null;
            }

            // 设置缓存
            File cacheFile = new File(mHttpConfig.getCacheFilePath());
            if (!cacheFile.exists()) {
                cacheFile.mkdir();
            }
            // 1024 * 1024 * 30 = 31,457,280 bytes, i.e. a 30 MB disk cache.
            Cache cache = new Cache(mHttpConfig.getContext(), cacheFile, 1024 * 1024 * 30);

            // Kept in a field because addInterceptors writes into it, so it must be assigned
            // before that call.
            mOkHttpClientBuilder = new OkHttpClient.Builder();
            // 添加拦截器.
            addInterceptors();
            if (null != mHttpConfig.getHostnameVerifier()) {
                mOkHttpClientBuilder.hostnameVerifier(mHttpConfig.getHostnameVerifier());
            }
            // Config values are taken as seconds, so a connect timeout of 15 means 15 s.
            mOkHttpClientBuilder.connectTimeout(mHttpConfig.getConnectTimeout(), TimeUnit.SECONDS)
                    .writeTimeout(mHttpConfig.getWriteTimeout(), TimeUnit.SECONDS)
                    .readTimeout(mHttpConfig.getReadTimeout(), TimeUnit.SECONDS).cache(cache)

                    .cookieJar(new FundCookie());

            mClient = mOkHttpClientBuilder.build();// 构建

        }
        return mClient;
    }

    /**
     * 该client 包含了拦截器,域名校验等基本参数.如需自定义,通过getClientBuilder 定制
     */
    public OkHttpClient getDefaultClient() {

        if (null == mClient) {
            mClient = initClient();
        }
        return mClient;
    }

    /**
     * 重定制OKhttpClient ,不影响 defaultClient
     */
    public OkHttpClient.Builder getClientBuilder() {
        // getDefaultClient returns null before init, so calling this too early throws
        // NullPointerException.
        return getDefaultClient().newBuilder();
    }

    /**
     * 添加拦截器
     */
    private void addInterceptors() {
        // Interceptors are added in list order, so index 0 is registered first; a null list throws
        // here.
        int size = mHttpConfig.getInterceptors().size();
        for (int i = 0; i < size; i++) {
            mOkHttpClientBuilder.addInterceptor(mHttpConfig.getInterceptors().get(i));
        }
    }

    /**
     * Writes the string converter into the map returned by the config itself, so that map gains
     * the "TYPE_STRING" entry and any existing entry under that key is replaced. Registration
     * order follows HashMap iteration, not insertion.
     */
    protected void convertFactory(Retrofit.Builder retroBuilder) {

        Map<String, Converter.Factory> convertMap = getConvertFactory();
        if (null == convertMap) {
            convertMap = new HashMap<String, Converter.Factory>();
        }
        // 将String转化加入到convertFactory中
        convertMap.put("TYPE_STRING", StringConverterFactory.create());
        Iterator<Entry<String, Converter.Factory>> iterator = convertMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, Converter.Factory> next = iterator.next();
            retroBuilder.addConverterFactory(next.getKey(), next.getValue());
        }
    }

    /**
     * Overridable hook; a null result is tolerated by convertFactory, which then registers only
     * the string converter.
     */
    protected Map<String, Converter.Factory> getConvertFactory() {
        return mHttpConfig.getConverterFactories();
    }

    public Context getContext() {
        return mHttpConfig.getContext();
    }

    public SharedPreferences getsF() {
        return mHttpConfig.getSharedPreferences();
    }

    public ICacheData getCacheData() {
        return mHttpConfig.getCacheHelper();
    }

    /**
     * Mutates the shared config, so the new URL is seen by every user of the singleton.
     */
    public void setDefaultTradeServerUrl(String baseTradeServerUrl) {
        mHttpConfig.setDefaultTradeServerUrl(baseTradeServerUrl);
    }

    public void setDefaultNormalServerUrl(String defaultNormalServerUrl) {
        mHttpConfig.setDefaultNormalServerUrl(defaultNormalServerUrl);
    }

    /**
     * In-memory cookie store keyed by host; everything is lost when the process ends.
     */
    private class FundCookie implements CookieJar {

        private final ConcurrentHashMap<String, List<Cookie>> cookieStore = new ConcurrentHashMap<String, List<Cookie>>();

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Replaces the whole list for that host, so cookies from an earlier response to the
            // same host are dropped unless resent.
            cookieStore.put(url.host(), cookies);
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<Cookie>();
            // Scans the lists stored for every host, not just the request host, and relies on
            // Cookie.matches to decide inclusion.
            for (List<Cookie> cookie : cookieStore.values()) {
                for (Cookie item : cookie) {
                    if (item.matches(url)) {
                        cookies.add(item);
                    }
                }
            }
            return cookies;
        }

    }

    public String getDefaultTradeServerUrl() {
        return mHttpConfig.getDefaultTradeServerUrl();
    }

    public String getDefaultNormalServerUrl() {
        return mHttpConfig.getDefaultNormalServerUrl();
    }

    public HashMap<String, String> getPublicParams() {
        return mHttpConfig.getPublicParams();
    }

    public boolean isDebug() {
        return mHttpConfig.isDebug();
    }

    public boolean isPiggyApp() {
        return mHttpConfig.isPiggyApp();
    }
}
