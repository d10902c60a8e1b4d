/*
 * Delivers the result of an OkHttp call to an IReqNetFinished listener on the Android main thread.
 * Transport and HTTP-status failures arrive already classified in onFailure. 2xx responses are
 * parsed, and optionally cached, through ParseResponseData, then handed to the shared delivery
 * object.
 */
package com.evlavo.fund.net.http;

import android.os.Handler;
import android.os.Looper;

import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IErrorLogger;
import com.evlavo.fund.net.interfaces.IParser;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.http.okhttp3.Call;
import com.evlavo.http.okhttp3.OkHttpClient;
import com.evlavo.http.okhttp3.Request;
import com.evlavo.http.okhttp3.Response;
import com.evlavo.http.okhttp3.internal.cache2.ICacheData;

import java.lang.reflect.Type;

public final class DataCallback<T> extends HttpResponseHandler {

    private OkHttpClient mClient;
    private IParser mParser;
    private Type mType;
    private IReqNetFinished callback;
    /**
     * Static, so every instance posts through one Handler bound to the main looper, and listener
     * code runs on the UI thread rather than OkHttp's worker thread.
     */
    private static OkhttpExecutorDelivery mDelivery = new OkhttpExecutorDelivery(new Handler(Looper.getMainLooper()));
    private ICacheData cacheData;
    private IErrorLogger mErrorLogger;

    public DataCallback(OkHttpClient client, Type type, IParser parser, IReqNetFinished callback, ICacheData cacheData) {
        this.mClient = client;
        this.mType = type;
        this.mParser = parser;
        this.callback = callback;
        this.cacheData = cacheData;
    }

    /**
     * Returns this so it can be chained onto the constructor, as OkhttpReuest does.
     */
    public DataCallback setErrorLogger(IErrorLogger logger) {
        this.mErrorLogger = logger;
        return this;
    }

    @Override
    public void onFailure(Call call, String msg, WrapException exception) {
        Request request = call.request();
        mDelivery.postOnError(request, exception, callback);
        // Only failures reaching this method are uploaded; parse errors from onResult reach the
        // listener but skip the logger.
        if (null != mErrorLogger) {
            mErrorLogger.uploadErrInfo(request, msg, exception.getCode());
        }
    }

    @Override
    public void onResult(Call call, Response response) {
        // Passing true for async lets ParseResponseData cache a non-null parsed result after
        // success has been posted.
        ParseResponseData.handleData(call, response, mClient, mType, mParser, cacheData, true, new ParseResponseData.IResult() {
            @Override
            public void success(Request request, Object newdata, boolean fromCache) {
                mDelivery.postResponse(request, newdata, fromCache, callback);
            }

            @Override
            public void error(Request request, WrapException e) {
                mDelivery.postOnError(request, e, callback);
            }
        });

    }
}
