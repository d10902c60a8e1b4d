/*
 * Holds the global VHGlobalConfig, lazily builds one shared OkHttpClient, and turns an IVHRequest
 * into an OkHttp POST request. The client's interceptor chain is the three built-in interceptors,
 * then any from the config, then the logger. Because the client is cached after the first
 * createOkClient call, setConfig must come before that call for the config's interceptors to take
 * part. The logger reads config on every message, though, so its log settings follow later
 * setConfig calls.
 */
package com.pelvador.httpclient.utils;

import android.util.Log;

import com.pelvador.httpclient.core.IVHRequest;
import com.pelvador.httpclient.core.VHGlobalConfig;
import com.pelvador.httpclient.impl.HttpLoggingInterceptor;
import com.pelvador.httpclient.impl.interceptor.FormInterceptor;
import com.pelvador.httpclient.impl.interceptor.HeaderInterceptor;
import com.pelvador.httpclient.impl.interceptor.JsonInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OKHttpUtils {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static VHGlobalConfig config = new VHGlobalConfig.Builder().build();
    private static final long timeout = 15;
    static OkHttpClient okHttpClient = null;
    /**
     * Filled once in the static block; OkHttp runs interceptors in the order they are added, so
     * JsonInterceptor runs after FormInterceptor and HeaderInterceptor.
     */
    static List<Interceptor> interceptors = new ArrayList<>();
    static {
        interceptors.add(new FormInterceptor());
        interceptors.add(new HeaderInterceptor());
        interceptors.add(new JsonInterceptor());
    }

    public static void setConfig(VHGlobalConfig config) {
        OKHttpUtils.config = config;
    }

    /**
     * 获取单例网络请求客户端
     * @return okhttp网络请求客户端
     */
    public static OkHttpClient createOkClient() {
        // Returns the cached client without rebuilding, so timeouts and interceptors stay as they
        // were at the first build.
        if(okHttpClient!=null){
            return okHttpClient;
        }
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Each message goes to Logcat when logging is enabled, and also to the config
                // callback if one is set; the two checks are independent.
                if (config != null) {
                    if (config.logEnable()) {
                        Log.e(config.getLogTag(), message);
                    }
                    if (config.getCallback() != null) {
                        config.getCallback().log("", message);
                    }
                }
            }
        });
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS);
        for (Interceptor i:interceptors) {
            builder.addInterceptor(i);
        }
        if(config.getInterceptors() != null) {
            for (Interceptor i:config.getInterceptors()) {
                builder.addInterceptor(i);
            }
        }
        // Added last so the logged request includes every change made by the interceptors before
        // it.
        builder.addInterceptor(logger);
        okHttpClient = builder.build();
        return okHttpClient;
    }

    public static VHGlobalConfig getConfig() {
        return config;
    }

    public static Request buildRequest(IVHRequest vhRequest) {
        // A non-null form map selects a form body even when it is empty; only a null map falls
        // through to JSON.
        if(vhRequest.getFormParams()!=null){
            return buildFormRequest(vhRequest);
        }
        return buildJsonRequest(vhRequest);
    }
    private static Request buildJsonRequest(IVHRequest vhRequest) {
        RequestBody body = RequestBody.create(JSON, vhRequest.getPostJson());
        Request.Builder rqBuilder = new Request.Builder()
                .url(vhRequest.getUrl()).post(body);
        // addHeader appends rather than replaces, so a header name already on the builder gets a
        // second value.
        if (vhRequest.getHeader() != null && vhRequest.getHeader().size() > 0) {
            Set<String> keys = vhRequest.getHeader().keySet();
            for (String k : keys) {
                rqBuilder.addHeader(k, (String) vhRequest.getHeader().get(k));
            }
        }
        return rqBuilder.build();
    }

    private static Request buildFormRequest(IVHRequest vhRequest) {
        FormBody.Builder fromBuilder = new FormBody.Builder();
        Map<String, String> params = vhRequest.getFormParams();
        if (params != null && params.size() > 0) {
            Set<String> keys = params.keySet();
            for (String k : keys) {
                fromBuilder.add(k, params.get(k));
            }
        }
        // 构造request
        Request.Builder reBuilder = new Request.Builder().url(vhRequest.getUrl()).post(fromBuilder.build());
        // 拼接头部
        if (vhRequest.getHeader() != null && vhRequest.getHeader().size() > 0) {
            Set<String> headerKeys = vhRequest.getHeader().keySet();
            for (String hK : headerKeys) {
                reBuilder.addHeader(hK, (String) vhRequest.getHeader().get(hK));
            }
        }
        return reBuilder.build();
    }
}
