/*
 * Moves request outcomes onto the thread of a given Handler and turns them into ReqResult objects
 * for an IReqNetFinished listener. Each post method wraps its work in a Runnable handed to the
 * Handler, so the ReqResult is built and the listener called on that thread.
 */
package com.evlavo.fund.net.http;

import android.os.Handler;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.http.okhttp3.Request;

import java.util.concurrent.Executor;

public class OkhttpExecutorDelivery {

    private final Executor mExecutor;

    public OkhttpExecutorDelivery(final Handler handler) {
        // Adapts the Handler to Executor, so nothing in the post methods runs on the caller's
        // thread.
        mExecutor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
                handler.post(runnable);
            }
        };
    }

    public void postResponse(Request request, final Object newdata, final boolean fromCache, final IReqNetFinished callback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Copies URL, original parameters, method and start time from the request so the
                // listener can tell which call finished.
                ReqNetOpt opt = new ReqNetOpt(1, "okhttp", request.handType());
                ReqResult result = new ReqResult(opt);
                result.setRequestUrl(request.url().toString());
                result.setReqParams(request.originParams());
                result.setData(newdata);
                result.setMethod(request.method());
                result.setOkhttpCache(fromCache);
                result.setStartReqtime(request.getStartReqTime());
                // Exceptions thrown by the listener are printed and swallowed, so they do not
                // escape into the Handler's message loop.
                try {
                    callback.onReqNetFinished(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void postOnError(Request request, final WrapException e, final IReqNetFinished callback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ReqNetOpt opt = new ReqNetOpt(1, "okhttp", request.handType());
                ReqResult result = new ReqResult(opt);
                result.setRequestUrl(request.url().toString());
                result.setReqParams(request.originParams());
                // Unlike postResponse, no data and no cache flag are set, only the error.
                result.setErr(e);
                result.setMethod(request.method());
                result.setStartReqtime(request.getStartReqTime());
                try {
                    callback.onReqNetFinished(result);
                } catch (Exception interceptorException) {
                    interceptorException.printStackTrace();
                }
            }
        });
    }
}
