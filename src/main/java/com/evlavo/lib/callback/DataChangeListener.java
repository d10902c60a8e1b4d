package com.evlavo.lib.callback;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;

/**
 * Told when data it asked for has arrived or changed. The sender calls {@link #onDataChanged};
 * the receivers name the method in several ways, and each name leads to the next, so a receiver
 * overrides whichever one it uses. It is also a request's callback ({@link IReqNetFinished}): the requests of
 * {@code AccountApi} hand it their result as an {@link HttpResponse}.
 */
public interface DataChangeListener extends IReqNetFinished {

    @Override
    default void onReqNetFinished(ReqResult<ReqNetOpt> res) {
        ReqNetOpt opt = res.mReqOpt;
        HttpResponse<RequestResult> response = new HttpResponse<>(new RequestResult(opt.getReqType(), opt.getTag(), opt.getHandleType()));
        response.mData = res.mData;
        response.mErr = res.mErr;
        response.setOkhttpCache(res.isResultFromCache());
        onDataChanged(response);
    }

    default void onDataChanged(HttpResponse<RequestResult> response) {
        onDataResult(response);
    }

    default void onDataResult(HttpResponse<RequestResult> response) {
        onRequestResult(response);
    }

    default void onRequestResult(HttpResponse<RequestResult> response) {
        onDataResponse(response);
    }

    default void onDataResponse(HttpResponse<RequestResult> response) {
        onRequestComplete(response);
    }

    default void onRequestComplete(HttpResponse<RequestResult> response) {
        onReqResult(response);
    }

    default void onReqResult(HttpResponse<RequestResult> response) {
        onResponse(response);
    }

    default void onResponse(HttpResponse<RequestResult> response) {
        onDataLoaded(response);
    }

    default void onDataLoaded(HttpResponse<RequestResult> response) {
        onRecommendLoaded(response);
    }

    default void onRecommendLoaded(HttpResponse<RequestResult> response) {
    }
}
