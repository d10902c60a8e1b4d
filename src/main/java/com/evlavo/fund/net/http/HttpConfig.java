/*
 * Holds the settings a network client is assembled from: server addresses, timeouts, public
 * request parameters, caching, converter factories, interceptors, hostname verification and flags.
 * Values are collected on the nested Builder, whose setters each return the builder for chaining.
 * build() copies them into a new HttpConfig in one step. After construction only the debug flag
 * and the two default server URLs can be changed; everything else is read through getters.
 */
package com.evlavo.fund.net.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlavo.fund.net.interfaces.Converter;
import com.evlavo.http.okhttp3.Interceptor;
import com.evlavo.http.okhttp3.internal.cache2.ICacheData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;

public class HttpConfig {

    /**
     * Starts with debug off, timeouts of 30, 60 and 50, and every other field null, false or empty
     * until set. build() may be called more than once, each call producing a separate HttpConfig
     * from the current values.
     */
    public static final class Builder {
        private Context context;
        private HashMap<String, String> publicParams;
        private String defaultTdradeServerUrl = null; //默认的服务器(域名或者IP地址)
        private String defaultNormalServerUrl = null;
        private boolean debug = false;
        private int connectTimeout = 30; //连接超时
        private int writeTimeout = 60;  //写超时
        private int readTimeout = 50;   //读超时
        /**
         * Keyed by a caller-chosen string; adding a second factory under the same key replaces the
         * first.
         */
        private Map<String, Converter.Factory> converterFactories = new HashMap<>();
        /**
         * Final, and handed by reference to every HttpConfig built from this builder, so
         * interceptors added after build() also appear in those configs.
         */
        private final List<Interceptor> interceptors = new ArrayList<>();
        private String cacheFilePath;
        private ICacheData cacheData;
        private boolean enrcyType;
        private String token;
        private SharedPreferences sharedPreferences;
        private boolean piggyApp;
        private HostnameVerifier hostnameVerifier;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The map is stored as given and build() passes the same reference on; leaving it unset
         * makes getPublicParams return null.
         */
        public Builder setPublicParams(HashMap<String, String> params) {
            this.publicParams = params;
            return this;
        }

        public Builder setDefaultTdradeServerUrl(String defaultTdradeServerUrl) {
            this.defaultTdradeServerUrl = defaultTdradeServerUrl;
            return this;
        }

        public Builder setDefaultNormalServerUrl(String defaultNormalServerUrl) {
            this.defaultNormalServerUrl = defaultNormalServerUrl;
            return this;
        }

        public Builder setDebug(boolean isDebug) {
            this.debug = isDebug;
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public Builder setWriteTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setCacheFilePath(String dir) {
            this.cacheFilePath = dir;
            return this;
        }

        public Builder setCacheData(ICacheData cacheData) {
            this.cacheData = cacheData;
            return this;
        }

        /**
         * @param type 是否加密
         */
        public Builder setEncryType(boolean type) {
            this.enrcyType = type;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setSharedPreferences(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
            return this;
        }

        public Builder setPiggyApp(boolean piggyApp) {
            this.piggyApp = piggyApp;
            return this;
        }

        public Builder addConvertFactory(String key, Converter.Factory convertFactory) {
            this.converterFactories.put(key, convertFactory);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder hostnameVerifier(HostnameVerifier verifier) {
            this.hostnameVerifier = verifier;
            return this;
        }

        public HttpConfig build() {
            return new HttpConfig(this);
        }


    }

    /**
     * Package-private, so instances come from Builder.build(). The converter entries are copied
     * into this object's own map, while the interceptor list is the builder's list object itself.
     */
    HttpConfig(Builder builder) {
        this.mContext = builder.context;
        this.mPublicParams = builder.publicParams;
        this.connectTimeout = builder.connectTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.readTimeout = builder.readTimeout;
        this.debug = builder.debug;
        this.enrcyType = builder.enrcyType;
        this.token = builder.token;
        this.mDefaultNormalServerUrl = builder.defaultNormalServerUrl;
        this.mDefaultTradeServerUrl = builder.defaultTdradeServerUrl;
        this.mCacheData = builder.cacheData;
        this.sharedPreferences = builder.sharedPreferences;
        this.cacheFilePath = builder.cacheFilePath;
        this.piggyApp = builder.piggyApp;
        // putAll copies the entries, so factories added to the builder later do not reach this
        // config, unlike interceptors on the next line.
        this.converterFactories.putAll(builder.converterFactories);
        this.interceptors = builder.interceptors;
        this.hostnameVerifier = builder.hostnameVerifier;
    }

    //tag name
    private String tagName = "HbOkHttp";
    //context
    private Context mContext;
    /**
     * 默认的服务器(域名或者IP地址)
     */
    private String mDefaultTradeServerUrl = null;
    private String mDefaultNormalServerUrl = null;
    //公共请求参数
    private HashMap<String, String> mPublicParams;
    private SharedPreferences sharedPreferences;
    /**
     * These initial values are always overwritten by the constructor, which takes the builder's
     * values, including its own defaults of 30, 60 and 50.
     */
    private boolean debug = false;
    private int connectTimeout = 30; //连接超时
    private int writeTimeout = 60;  //写超时
    private int readTimeout = 50;   //读超时
    private String cacheFilePath;
    private boolean enrcyType;
    private String token;
    private ICacheData mCacheData;
    private final Map<String, Converter.Factory> converterFactories = new HashMap<>();
    private List<Interceptor> interceptors;
    private boolean piggyApp;
    private HostnameVerifier hostnameVerifier;

    public Context getContext() {
        return mContext;
    }

    public HashMap<String, String> getPublicParams() {
        return mPublicParams;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * One of three setters on the built config; a change here is seen by every holder of this
     * instance.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getDefaultTradeServerUrl() {
        return mDefaultTradeServerUrl;
    }

    public String getDefaultNormalServerUrl() {
        return mDefaultNormalServerUrl;
    }

    public void setDefaultTradeServerUrl(String mDefaultTradeServerUrl) {
        this.mDefaultTradeServerUrl = mDefaultTradeServerUrl;
    }

    public void setDefaultNormalServerUrl(String mDefaultNormalServerUrl) {
        this.mDefaultNormalServerUrl = mDefaultNormalServerUrl;
    }

    /**
     * Returns the value given to Builder.setEncryType, false unless set.
     */
    public boolean entrcyType() {
        return enrcyType;
    }

    public String getToken() {
        return token;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getCacheFilePath() {
        return cacheFilePath;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Returns the ICacheData passed to Builder.setCacheData, which is separate from the path in
     * getCacheFilePath.
     */
    public ICacheData getCacheHelper() {
        return mCacheData;
    }

    public boolean isPiggyApp() {
        return piggyApp;
    }

    /**
     * Returns the internal map itself, so callers that modify it change this config's factories.
     */
    public Map<String, Converter.Factory> getConverterFactories() {
        return converterFactories;
    }

    /**
     * Never null, because the builder's list is created when the builder is.
     */
    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }
}
