package com.evlavo.fund.net.util;

import com.evlavo.fund.net.http.PostMode;
import com.evlavo.fund.net.http.ReqParams;
import com.evlavo.fund.net.interfaces.IParamsBuilder;
import com.evlavo.http.okhttp3.MediaType;
import com.evlavo.http.okhttp3.Request;
import com.evlavo.http.okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a request's parameters into an OkHttp request builder, marked with what the request layer
 * reads back from the request (handle type, trade, encryption, cache mode, the original
 * parameters and url).
 */
public class OkhttpParamsUtil {

    public static boolean isHttpURI(String url) {
        return UrlUtils.isValidUrl(url);
    }

    /** Puts key/value pairs (k1, v1, k2, v2, ...) into params. */
    public static void addArg(HashMap<String, Object> params, Object... args) {
        if (args == null) {
            return;
        }
        for (int i = 0; i + 1 < args.length; i += 2) {
            params.put(String.valueOf(args[i]), args[i + 1]);
        }
    }

    /** The url with the parameters as its query string. */
    public static String buildReqUrlRaw(String url, Map<String, Object> params) {
        return UrlUtils.buildUrlRaw(url, UrlUtils.getUrlParams(params));
    }

    /** A GET, form POST, JSON POST or raw-bytes POST, as the parameters ask; null when it cannot be built. */
    public static Request.Builder prepareBuilder(IParamsBuilder builder, ReqParams params) {
        Request.Builder req;
        try {
            if (!params.isPost()) {
                req = builder.urlGet(params.getUrl(), params.getParams(), params.isEncrypt());
            } else if (params.getPostMode() == PostMode.JSON) {
                req = builder.urlPostJson(params.getUrl(), params.getParams(), params.isEncrypt());
            } else if (params.getPostMode() == PostMode.BYTES) {
                req = new Request.Builder().url(params.getUrl())
                        .post(RequestBody.create(MediaType.parse("application/octet-stream"), params.getBytes()));
            } else if (params.getPostMode() == PostMode.FILE) {
                req = multipart(params);
            } else {
                req = builder.urlPost(params.getUrl(), params.getParams(), params.isEncrypt());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (req == null) {
            return null;
        }
        return req.handType(params.getHandType()).isTrade(params.isTrade()).isEncrypt(params.isEncrypt())
                .originParams(params.getParams()).originUrl(params.getUrl()).cacheType(params.getCacheMode())
                .tag(params.getTag() == null ? params.getUrl() : params.getTag());
    }

    /** An upload's multipart POST: its form fields (the file params), then each file as a part under its name. */
    private static Request.Builder multipart(ReqParams params) {
        okhttp3.MultipartBody.Builder parts = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM);
        if (params.getFileParams() != null) {
            for (Map.Entry<String, String> e : params.getFileParams().entrySet()) {
                parts.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        if (params.getFileMap() != null) {
            for (Map.Entry<String, java.io.File> e : params.getFileMap().entrySet()) {
                parts.addFormDataPart(e.getKey(), e.getValue().getName(),
                        okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), e.getValue()));
            }
        }
        final okhttp3.MultipartBody body = parts.build();
        return new Request.Builder().url(params.getUrl()).post(new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse(body.contentType().toString());
            }

            @Override
            public long contentLength() throws java.io.IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(okio.BufferedSink sink) throws java.io.IOException {
                body.writeTo(sink);
            }
        });
    }
}
