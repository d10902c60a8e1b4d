/*
 * Forwards requests to a single OkhttpReuest built once from the builder's client, cache store and
 * error logger. execute runs synchronously and returns the result when no finished callback is
 * given; with a callback it runs asynchronously and returns null. File transfers and cancellation
 * by tag go to the same instance.
 */
package com.evlavo.fund.net.http;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IErrorLogger;
import com.evlavo.fund.net.interfaces.IFileListener;
import com.evlavo.fund.net.interfaces.IParamsBuilder;
import com.evlavo.fund.net.interfaces.IParser;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.http.okhttp3.OkHttpClient;
import com.evlavo.http.okhttp3.Request;
import com.evlavo.http.okhttp3.internal.cache2.ICacheData;

import java.lang.reflect.Type;

public class RequestHelper {
    private OkhttpReuest okhttpReuest;

    public RequestHelper(Builder builder) {
        // Builder fields are passed on as they are, including null for any setter that was never
        // called.
        okhttpReuest = new OkhttpReuest(builder.client, builder.cacheData, builder.mLoggupload);
    }

    public ReqResult<ReqNetOpt> execute(IParamsBuilder reqBuilder, ReqParams params, IParser parser, IReqNetFinished finished) throws Exception {
        // A null callback selects the blocking path, whose exceptions propagate to the caller
        // through the throws clause.
        if (finished == null) {
            return okhttpReuest.sync(reqBuilder, params, parser);
        } else {
            okhttpReuest.async(reqBuilder, params, parser, finished);
            return null;
        }
    }


    /**
     * Takes an already prepared Request.Builder and a target Type instead of ReqParams, and always
     * runs asynchronously.
     */
    public void execute(Type clazz, Request.Builder builder, IParser parser, IReqNetFinished finished) {
        okhttpReuest.async(clazz, builder, parser, finished);
    }

    public void executeFile(IParamsBuilder reqBuilder, ReqParams params, IFileListener fileListener) {
        okhttpReuest.execFile(reqBuilder, params, fileListener);
    }


    /**
     * The tag string is handed to OkhttpReuest.cancel unchanged.
     */
    public void cancelNetHelper(String tag) {
        okhttpReuest.cancel(tag);
    }

    public static final class Builder {
        private OkHttpClient client;
        private ICacheData cacheData;
        private IErrorLogger mLoggupload;

        public Builder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder setCacheData(ICacheData cacheData) {
            this.cacheData = cacheData;
            return this;
        }


        public Builder setLoggupload(IErrorLogger mLoggupload) {
            this.mLoggupload = mLoggupload;
            return this;
        }


        public RequestHelper build() {
            return new RequestHelper(this);
        }

    }

}
