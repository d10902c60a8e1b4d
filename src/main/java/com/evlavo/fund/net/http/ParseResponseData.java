/*
 * Turns an OkHttp response body into a parsed object, reports it through IResult, then optionally
 * caches it. handleData reads the whole body into memory and parses it with the given IParser, or
 * as a plain string when none is given. On success it may call saveCache, which picks OkHttp's
 * internal cache or an ICacheData store by the request's cache mode.
 */
package com.evlavo.fund.net.http;

import com.google.gson.GsonUtils;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IParser;
import com.evlavo.fund.net.parser.HandleData;
import com.evlavo.http.okhttp3.Cache;
import com.evlavo.http.okhttp3.Call;
import com.evlavo.http.okhttp3.OkHttpClient;
import com.evlavo.http.okhttp3.Request;
import com.evlavo.http.okhttp3.Response;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.http.okhttp3.internal.cache.InternalCache;
import com.evlavo.http.okhttp3.internal.cache2.ICacheData;

import java.io.InputStream;
import java.lang.reflect.Type;

import okio.Okio;

public class ParseResponseData {

    public static void handleData(Call call, Response response, OkHttpClient client, Type clsType, IParser parser, ICacheData cacheHelper, boolean async, IResult result) {
        final Request request = call.request();
        try {
            InputStream source = response.body().byteStream();
            // The raw bytes are kept so saveCache can store them after the parsing stream has been
            // consumed.
            final byte[] finalData = Okio.buffer(Okio.source(source)).readByteArray();
            InputStream is1 = HandleData.byte2Stream(finalData);
            InputStream is2 = HandleData.handleGzipStream(is1);
            Object t;
            if (null == parser) {
                t = HandleData.toString(is2);
            } else {
                t = parser.parser(request, is2, clsType);
            }
            // Success is reported before any cache write, and a later cache failure is only
            // printed.
            if (null != result) {
                result.success(request, t, response.isFromCache());
            }
            // Only queued requests with a non-null result are cached; the blocking path passes
            // async as false.
            if (async && null != t) {
                try {
                    saveCache(client.internalCache(), cacheHelper, request, response, finalData, t);
                } catch (WrapException e) {
                    e.printStackTrace();
                }
            }
        } catch (WrapException e) {
            // A parse failure on a cached response is wrapped with the request's original URL. If
            // the exception has flag 32, a replacement exception is only printed and result
            // receives no call.
            if (response.isFromCache()) {
                if (!e.hasFlag(32)) {
                    if (null != result) {
                        result.error(request, new WrapException("缓存数据读取失败-->" + request.getOriginUrl(), e, 16));
                    }
                } else {
                    e = new WrapException("本地缓存数据对应的RSA密钥已过期,缓存数据解析失败!-->" + request.getOriginUrl(), null, 16);
                }
                e.printStackTrace();
            } else if (null != result) {
                result.error(request, e);
            }
        } catch (Exception e) {
            if (null != result) {
                result.error(request, new WrapException(e.getMessage(), null, 8));
            }
        }
    }

    public static void saveCache(InternalCache cache, ICacheData cacheData, Request request, Response response,
                                 final byte[] finalData, Object data) throws WrapException {
        // ONLY_REQUEST_NETWORK stores nothing. Other modes except FUND_DATA_CACHE put the raw
        // bytes into the internal cache for fresh network responses. FUND_DATA_CACHE stores the
        // parsed object as JSON in cacheData. Any other combination, such as a null store, saves
        // nothing.
        if (request.getCacheType() == CacheMode.ONLY_REQUEST_NETWORK) {
            //不做任何处理
        } else if (null != cache && !response.isFromCache() && request.getCacheType() != CacheMode.FUND_DATA_CACHE) {
            try {
                cache.put(response, finalData);
            } catch (Exception e) {
                e.printStackTrace();
                throw new WrapException(e.getMessage(), "缓存保存失败", 16);
            }
        } else if (request.getCacheType() == CacheMode.FUND_DATA_CACHE && null != cacheData) {
            String url = request.getOriginUrl();
            // The query is dropped before keying, so /api/list?page=1 and /api/list?page=2 map to
            // the same key.
            int index = url.indexOf("?");
            if (index != -1) {
                url = url.substring(0, index);
            }
            cacheData.saveToCache(GsonUtils.toJson(data), Cache.key(url));
        }
    }

    public interface IResult {

        void success(Request request, Object data, boolean fromCache);

        void error(Request request, WrapException e);
    }
}
