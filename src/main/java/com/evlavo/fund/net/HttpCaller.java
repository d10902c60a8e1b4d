/*
 * Sends HTTP requests through the shared BaseCaller flow and supplies the parser, parameter
 * builder, error logger, URL resolution and execution step that flow uses. A URL key is resolved
 * from the H5 CGI configuration when it has an entry there; otherwise it is joined to the trade or
 * normal server base. Keys configured as CDN requests take two steps: a version string is fetched
 * first, then the content URL is requested with that version appended. customExecute builds the
 * OkHttp request on an IO thread and executes it back on the main thread.
 */
package com.evlavo.fund.net;

import android.text.TextUtils;

import com.evlavo.fund.net.base.BaseCaller;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.custom.CustomParams;
import com.evlavo.fund.net.custom.DataParser;
import com.evlavo.fund.net.custom.HttpLoggUpload;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.entity.proto.CommonProtos;
import com.evlavo.fund.net.http.ReqParams;
import com.evlavo.fund.net.http.RequestHelper;
import com.evlavo.fund.net.interfaces.IErrorLogger;
import com.evlavo.fund.net.interfaces.IParamsBuilder;
import com.evlavo.fund.net.interfaces.IParser;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.OkhttpParamsUtil;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.h5.cgiconfig.CgiRequestMgr;
import com.evlavo.http.okhttp3.Request;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * @description: http网络调用
 */
public class HttpCaller extends BaseCaller {

    /**
     * Holder idiom: DEFAULT_CALLER is created only when getInstance first touches this class, and
     * class initialization ensures it is created once even across threads.
     */
    private static class SingletonHolder {

        private static final HttpCaller DEFAULT_CALLER = new HttpCaller();
    }

    public static HttpCaller getInstance() {
        return SingletonHolder.DEFAULT_CALLER;
    }

    /**
     * 异步请求，普通服务器
     */
    public void requestNormal(final String cls, final Type type, boolean needCallback, CacheMode cacheMode, int handType, final IReqNetFinished callback, Object... objects) {
        // Goes to the normal server, with isTrade false, and passes the caller's cache mode,
        // handType and callback through.
        request(cls, type, needCallback, false, false, cacheMode, handType, callback, objects);
    }

    /**
     * 异步请求，交易服务器
     */
    public void requestTrade(final String cls, final Type type, boolean needCallback, CacheMode cacheMode, int handType, final IReqNetFinished callback, Object... objects) {
        // Like requestNormal, but isTrade is true, so getUrl joins relative paths to the trade
        // server base.
        request(cls, type,  false, true, needCallback, cacheMode, handType, callback, objects);
    }

    /**
     * 同步请求
     */
    public ReqResult<ReqNetOpt> syncRequest(String cls, Type type, boolean isHtml, boolean isTrade, boolean needVerifyCode, CacheMode cacheMode, Object... objects) throws Exception {
        // Passes no callback and a fixed handType of 1, and hands back whatever request returns
        // instead of reporting through a listener.
        return request(cls, type, isHtml, isTrade, needVerifyCode, cacheMode, 1, null, objects);
    }

    @Override
    protected IParser getParser() {
        // A new parser is created on each call, so no parser state is shared between requests.
        return new DataParser();
    }

    @Override
    protected IParamsBuilder getParamsBuildr() {
        // Also a new builder on each call.
        return new CustomParams();
    }

    @Override
    protected IErrorLogger getLoggUpload() {
        return new HttpLoggUpload();
    }

    /**
     * 自定义执行组件
     *
     * @param params   params
     * @param callback callback
     */
    @Override
    protected void customExecute(final RequestHelper mRequestHelper, final IParamsBuilder paramsBuilder, final ReqParams params, final IParser parser, final IReqNetFinished callback) throws Exception {
        //  主线程--子(IO)线程--主线程
        Single.fromCallable(new Callable<Request.Builder>() {
            // Runs on an io() scheduler thread, so building the request parameters does not block
            // the UI thread.
            @Override
            public Request.Builder call() {
                //当前线程为子线程
                return OkhttpParamsUtil.prepareBuilder(paramsBuilder, params);
            }
        })
                .subscribeOn(Schedulers.io())   //被观察者执行的线程
                .observeOn(AndroidSchedulers.mainThread())   //主线程
                .subscribe(new SingleObserver<Request.Builder>() {

                    // Kept so the subscription can be released once the single result or error has
                    // arrived.
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        this.disposable = d;
                    }

                    @Override
                    public void onSuccess(Request.Builder builder) {
                        //当前线程为主线程
                        mRequestHelper.execute(params.getCls(), builder, parser, callback);
                        // Disposing after execute releases the subscription; setting the field to
                        // null turns any later release into a no-op.
                        if (disposable != null) {
                            disposable.dispose();
                            disposable = null;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When building the request fails, this path only releases the
                        // subscription; the callback receives nothing from here.
                        if (disposable != null) {
                            disposable.dispose();
                            disposable = null;
                        }
                    }
                });

    }

    @Override
    protected ReqResult<ReqNetOpt> requestH5ConfigUri(String url, Type type, boolean isHtml, boolean isTrade,
                                                      boolean needVerifyCode, CacheMode cacheMode, HashMap<String, Object> parmas,
                                                      int handType, IReqNetFinished callbackLis) {
        // A key with no CGI config entry and a configured key not marked as CDN both take the
        // standard path; only configured CDN keys go through the version step.
        if (CgiRequestMgr.getCgiUrlDataByKey(url) != null) {
            if (CgiRequestMgr.isCDNRequest(url)) {
                //版本号、CDN请求
                return requestVersionCode(url, type, cacheMode, parmas, handType, callbackLis);
            } else {
                //常规请求
                return requestStandard(url, type, isHtml, isTrade, needVerifyCode, cacheMode, parmas,
                        handType, callbackLis);
            }
        } else {
            return requestStandard(url, type, isHtml, isTrade, needVerifyCode, cacheMode, parmas,
                    handType, callbackLis);
        }
    }

    //转换&拼接url地址
    @Override
    protected String getUrl(String url, boolean isTrade) {
        //过滤空
        if (TextUtils.isEmpty(url)) {
            // Null or empty input is returned unchanged rather than joined to a server base.
            return url;
        }
        //过滤本身包含 http或https
        if (OkhttpParamsUtil.isHttpURI(url)) {
            return url;
        }
        //查询H5本地配置文件地址，如果有则直接返回，没有则继续
        String urlConfig = CgiRequestMgr.getRequestURLByKey(url);
        // A configured URL for this key takes priority over both server bases, whatever isTrade
        // is.
        if (!TextUtils.isEmpty(urlConfig)) {
            return urlConfig;
        }
        //url拼接真正服务器地址 根据是否交易判断
        if (isTrade) {
            // Example: url "fund/list" with isTrade true goes to UrlUtils.buildUrl together with
            // the trade base; with isTrade false, the normal base is used.
            return UrlUtils.buildUrl(RetrofitHelper.getInstance().getDefaultTradeServerUrl(), url);
        } else {
            return UrlUtils.buildUrl(RetrofitHelper.getInstance().getDefaultNormalServerUrl(), url);
        }
    }

    private ReqResult<ReqNetOpt> requestVersionCode(String url, Type type, CacheMode cacheMode, HashMap<String, Object> parmas,
                                                    int handType, IReqNetFinished callbackLis) {
        // Copies the caller's map so the extra urlKey entry goes only to the version request; the
        // content request later receives the original parmas.
        HashMap<String, Object> params = new HashMap<>(parmas);
        params.put("urlKey", url);
        if (callbackLis != null) {
            // With a listener, the two requests chain asynchronously: the version URL is requested
            // first, and the content URL is requested only from inside that request's callback.
            final String verCodeUrl = CgiRequestMgr.getUrlByKey(url, true);
            CacheMode cahcheMode = CacheMode.ONLY_REQUEST_NETWORK;
            IReqNetFinished callback = new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
                    String responseContent = "";
                    // A failed version request or missing data leaves responseContent empty, which
                    // makes requestByCDNVercode fall back to a random version.
                    if (reqResult.isSuccess() && reqResult.mData != null) {
                        CommonProtos.Common common = (CommonProtos.Common) reqResult.mData;
                        responseContent = common.getResponseContent();
                    }
                    requestByCDNVercode(CgiRequestMgr.getUrlByKey(url, false), responseContent, cacheMode, parmas, type, handType, callbackLis);
                }
            };
            requestStandard(verCodeUrl, CommonProtos.Common.class, false, false, false, cahcheMode, params, handType, callback);
            // Returns null because the final result is delivered to callbackLis, not returned.
            return null;
        }
        // Without a listener, the version request is made with a null callback and its result is
        // read from the return value, after a null check.
        ReqResult<ReqNetOpt> reqResult = requestStandard(CgiRequestMgr.getUrlByKey(url, true), CommonProtos.Common.class, false, false, false,
                CacheMode.ONLY_REQUEST_NETWORK, params, handType, null);
        String responseContent = "";
        //同步请求，直接取结果
        if (reqResult != null && reqResult.isSuccess() && reqResult.mData != null) {
            CommonProtos.Common common = (CommonProtos.Common) reqResult.mData;
            responseContent = common.getResponseContent();
        }
        return requestByCDNVercode(CgiRequestMgr.getUrlByKey(url, false), responseContent, cacheMode, parmas, type, handType, null);
    }

    //拼接版本号后请求，无版本号时使用随机值
    private ReqResult<ReqNetOpt> requestByCDNVercode(String url, String verCode, CacheMode cacheMode, HashMap<String, Object> parmas,
                                                     Type type, int handType, IReqNetFinished callbackLis) {
        // An empty version becomes a random UUID, so each such call produces a different URL.
        String ver = TextUtils.isEmpty(verCode) ? UUID.randomUUID().toString() : verCode;
        StringBuffer urlBuffer = new StringBuffer(url);
        // Example: with ver "12", "a/b" becomes "a/b?ver=12", and "a/b?x=1" becomes
        // "a/b?x=1&ver=12".
        if (url.contains("?")) {
            urlBuffer.append("&ver=");
        } else {
            urlBuffer.append("?ver=");
        }
        // The content request is sent with isHtml true, isTrade false and needVerifyCode false,
        // using the caller's type and cache mode.
        return requestStandard(urlBuffer.append(ver).toString(), type, true, false, false, cacheMode, parmas, handType, callbackLis);
    }

}
