/*
 * Runs HTTP requests for IRequest over one OkHttpClient. The parameter builder and ReqParams are
 * turned into a Request.Builder by OkhttpParamsUtil. Requests then run blocking on the calling
 * thread through execute, or are queued with a DataCallback or FileCallback. Blocking calls return
 * a ReqResult filled in place; queued calls report through the listener on the main thread. cancel
 * finds calls by tag in the client's dispatcher.
 */
package com.evlavo.fund.net.http;

import android.text.TextUtils;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.file.FileCallback;
import com.evlavo.fund.net.interfaces.IErrorLogger;
import com.evlavo.fund.net.interfaces.IFileListener;
import com.evlavo.fund.net.interfaces.IParamsBuilder;
import com.evlavo.fund.net.interfaces.IParser;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.interfaces.IRequest;
import com.evlavo.fund.net.util.OkhttpParamsUtil;
import com.evlavo.http.okhttp3.Call;
import com.evlavo.http.okhttp3.Callback;
import com.evlavo.http.okhttp3.OkHttpClient;
import com.evlavo.http.okhttp3.Request;
import com.evlavo.http.okhttp3.Response;
import com.evlavo.http.okhttp3.internal.cache2.ICacheData;

import java.io.IOException;
import java.lang.reflect.Type;

public final class OkhttpReuest implements IRequest {

    private OkHttpClient mClient;
    private ICacheData mCacheData;
    private IErrorLogger mLoggupload;


    public OkhttpReuest(OkHttpClient client, ICacheData cacheHelper, IErrorLogger loggupload) {
        this.mClient = client;
        this.mCacheData = cacheHelper;
        this.mLoggupload = loggupload;
    }

    @Override
    public ReqResult<ReqNetOpt> sync(IParamsBuilder builder, ReqParams params, IParser parser) throws Exception {
        // An empty or null URL returns null without any network activity.
        if (TextUtils.isEmpty(params.getUrl())) {
            return null;
        }
        Request.Builder requestBuilder = OkhttpParamsUtil.prepareBuilder(builder, params);
        // An IOException from the network propagates to the caller; parse failures land in the
        // result's error instead.
        return execute(params.getCls(), parser, requestBuilder, mCacheData);
    }

    @Override
    public <T> void async(IParamsBuilder builder, ReqParams params, IParser parser, IReqNetFinished netCallback) {
        // An empty URL returns silently, so netCallback is never called for it.
        if (TextUtils.isEmpty(params.getUrl())) {
            return;
        }
        Request.Builder reqBuilder = OkhttpParamsUtil.prepareBuilder(builder, params);
        this.enqueue(reqBuilder, new DataCallback<T>(mClient, params.getCls(), parser, netCallback, mCacheData)
                .setErrorLogger(mLoggupload));
    }

    /**
     * Skips the URL check and parameter building; the caller supplies a ready Request.Builder.
     */
    public <T> void async(Type clsType, Request.Builder reqBuilder, IParser parser, IReqNetFinished netCallback) {
        this.enqueue(reqBuilder, new DataCallback<T>(mClient, clsType, parser, netCallback, mCacheData)
                .setErrorLogger(mLoggupload));
    }

    @Override
    public void execFile(IParamsBuilder builder, ReqParams params, IFileListener fileListener) {
        if (TextUtils.isEmpty(params.getUrl())) {
            return;
        }
        // Any exception from building or queuing is printed and dropped, and fileListener is not
        // notified here.
        try {
            Request.Builder reqBuilder = OkhttpParamsUtil.prepareBuilder(builder, params);
            this.enqueue(reqBuilder, new FileCallback(params, fileListener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private ReqResult<ReqNetOpt> execute(final Type clsType, final IParser parser, Request.Builder builder, ICacheData cacheHelper) throws IOException {
        if (null == mClient || null == builder) {
            return null;
        }
        final Request request = builder.build();
        // Request metadata is recorded before the call runs, so the result identifies the request
        // whether it succeeds or fails.
        final ReqNetOpt opt = new ReqNetOpt(1, "okhttp", request.handType());
        final ReqResult<ReqNetOpt> result = new ReqResult(opt);
        result.setRequestUrl(request.url().toString());
        result.setReqParams(request.originParams());
        result.setMethod(request.method());
        result.setStartReqtime(request.getStartReqTime());
        final Call call = mClient.newCall(request);
        // Blocks the calling thread until the response arrives.
        final Response response = call.execute();
        if (response.isSuccessful()) {
            // async is false, so this blocking path never writes to the cache; success and error
            // write straight into the captured result.
            ParseResponseData.handleData(call, response, mClient, clsType, parser, cacheHelper, false,
                    new ParseResponseData.IResult() {
                        @Override
                        public void success(Request request, Object data, boolean fromCache) {
                            result.setData(data);
                        }

                        @Override
                        public void error(Request request, WrapException e) {
                            result.setErr(e);
                        }
                    });
        } else {
            // A non-2xx status becomes an error with that status code, e.g. 404 with the server's
            // reason phrase.
            result.setErr(new WrapException(response.code(), response.message(), null, 4));
            response.body().close();
        }
        return result;
    }


    /**
     * A null client or builder drops the request without calling back.
     */
    public void enqueue(Request.Builder builder, Callback callback) {
        if (null == mClient || null == builder) {
            return;
        }
        final Request request = builder.build();
        mClient.newCall(request).enqueue(callback);
    }

    /**
     * Matches by substring of the tags' string forms, so tag "list" also cancels a request tagged
     * "fundlist". Queued calls are cancelled before running ones.
     */
    public void cancel(Object tag) {
        if (null == tag || null == mClient) {
            return;
        }
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (call.request().tag().toString().contains(tag.toString())) {
                call.cancel();
            }
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (call.request().tag().toString().contains(tag.toString())) {
                call.cancel();
            }
        }
    }

}
