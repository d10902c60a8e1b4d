/*
 * Wraps the callback-based HttpCaller requests in cold Observables that emit one ReqResult and
 * complete, or fail. Each subscription starts a new request inside Observable.create, and the
 * IReqNetFinished callback turns a null result into a WrapException error, a failed result into
 * its mErr error, and a successful one into onNext followed by onComplete. Every method composes
 * SchedulerTransformers.ioMainTransformer, so the HttpCaller call is made on an io thread and the
 * result is delivered on the Android main thread. The three methods differ in which HttpCaller
 * entry point they call, which boolean they pass, and whether the handler is wrapped in a
 * NetCallback with a LogUploadCallback.
 */
package com.evlavo.fund.base.rx;

import com.evlavo.fund.logupload.callback.LogUploadCallback;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Type;

/**
 * <p>
 * 使用rxjava封装http网络请求,间接调用{@link HttpCaller#requestNormal(String, Type, boolean, CacheMode, int, IReqNetFinished, Object...)}
 * 和{@link HttpCaller#requestTrade(String, Type, boolean, CacheMode, int, IReqNetFinished, Object...)} }
 * 目前都是用于网络请求返回一个结果，如果是多次返回结果的网络请求，不适用于本类
 * </p>
 */
public class NetRequestHelper {

    /**
     * 发起网络请求
     *
     * @param url       请求地址
     * @param type      返回类型{@link ReqOpt}
     * @param isTrade   是否是交易请求,如果为{@code true}表示交易请求，否则不是
     * @param flag      默认{@code false} 网络失败的统一处理标识{@link HttpCaller}
     * @param cacheMode 缓存模式{@link CacheMode}
     * @param args      传给服务的参数
     */
    public static Observable<ReqResult<ReqNetOpt>> requestWithFlag(final String url, final Type type, final boolean isTrade,
                                                                   final boolean flag, final CacheMode cacheMode, final Object... args) {
        // Observable.create is cold: nothing is sent until subscription, and each subscriber
        // triggers its own request.
        return Observable.create(new ObservableOnSubscribe<ReqResult<ReqNetOpt>>() {
            @Override
            public void subscribe(final ObservableEmitter<ReqResult<ReqNetOpt>> emitter) throws Exception {
                // The trade branch passes isTrade itself, which is true here, in the boolean slot
                // where the normal branch passes flag, so flag has no effect on trade requests.
                if (isTrade) {
                    HttpCaller.getInstance().requestTrade(url, type, isTrade, cacheMode, 0, new IReqNetFinished() {
                        @Override
                        public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                            // A null result is reported as a WrapException error unless the
                            // subscriber has already disposed, in which case nothing is emitted.
                            if (result == null) {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(new WrapException("NullPointerException", null, 2));
                                }
                                return;
                            }
                            // When the emitter is already disposed, a failed result skips this
                            // branch and reaches onNext below, which the disposed create emitter
                            // ignores, so no value reaches downstream.
                            if (!result.isSuccess() && !emitter.isDisposed()) {
                                // The result's own mErr is forwarded unchanged as the error, so
                                // subscribers receive it rather than a wrapper.
                                emitter.onError(result.mErr);
                                return;
                            }
                            if (result != null) {
                                // Completing right after the value makes the Observable
                                // single-shot; any further callback would be ignored by the
                                // completed emitter.
                                emitter.onNext(result);
                                emitter.onComplete();
                            }
                        }
                    }, args);
                } else {
                    // Normal requests receive the caller's flag; the 0 passed after cacheMode is
                    // the same in every call in this class.
                    HttpCaller.getInstance().requestNormal(url, type, flag, cacheMode, 0, new IReqNetFinished() {
                        @Override
                        public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                            if (result == null) {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(new WrapException("NullPointerException", null, 2));
                                }
                                return;
                            }
                            if (!result.isSuccess() && !emitter.isDisposed()) {
                                // If mErr is null, the RxJava 2 create emitter replaces it with a
                                // NullPointerException before signalling onError.
                                emitter.onError(result.mErr);
                                return;
                            }
                            if (result != null) {
                                emitter.onNext(result);
                                emitter.onComplete();
                            }
                        }
                    }, args);
                }
            }
        }).compose(SchedulerTransformers.<ReqResult<ReqNetOpt>>ioMainTransformer());
    }

    /**
     * 发起网络请求，带日志上传的接口
     *
     * @param url       请求地址
     * @param type      返回类型{@link ReqOpt}
     * @param isTrade   是否是交易请求,如果为{@code true}表示交易请求，否则不是
     * @param flag      默认{@code false} 网络失败的统一处理标识{@link HttpCaller}
     * @param cacheMode 缓存模式{@link CacheMode}
     * @param args      传给服务的参数
     */
    public static Observable<ReqResult<ReqNetOpt>> requestWithLogUpload(final String url, final Type type, final boolean isTrade,
                                                                   final boolean flag, final CacheMode cacheMode,final LogUploadCallback logUploadCallback, final Object... args) {
        // Same flow as requestWithFlag, except each IReqNetFinished handler is wrapped in a
        // NetCallback together with logUploadCallback before being handed to HttpCaller.
        return Observable.create(new ObservableOnSubscribe<ReqResult<ReqNetOpt>>() {
            @Override
            public void subscribe(final ObservableEmitter<ReqResult<ReqNetOpt>> emitter) throws Exception {
                if (isTrade) {
                    // As in requestWithFlag, the trade path passes isTrade, which is true here,
                    // and does not use flag.
                    HttpCaller.getInstance().requestTrade(url, type, isTrade, cacheMode, 0, new NetCallback(new IReqNetFinished() {
                        @Override
                        public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                            if (result == null) {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(new WrapException("NullPointerException", null, 2));
                                }
                                return;
                            }
                            if (!result.isSuccess() && !emitter.isDisposed()) {
                                emitter.onError(result.mErr);
                                return;
                            }
                            if (result != null) {
                                emitter.onNext(result);
                                emitter.onComplete();
                            }
                        }
                    }, logUploadCallback), args);
                } else {
                    // flag is used only on this normal path.
                    HttpCaller.getInstance().requestNormal(url, type, flag, cacheMode, 0, new NetCallback(new IReqNetFinished() {
                        @Override
                        public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                            if (result == null) {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(new WrapException("NullPointerException", null, 2));
                                }
                                return;
                            }
                            if (!result.isSuccess() && !emitter.isDisposed()) {
                                emitter.onError(result.mErr);
                                return;
                            }
                            if (result != null) {
                                emitter.onNext(result);
                                emitter.onComplete();
                            }
                        }
                    }, logUploadCallback), args);
                }
            }
        }).compose(SchedulerTransformers.<ReqResult<ReqNetOpt>>ioMainTransformer());
    }



    /**
     * 发起交易请求
     *
     * @param url       请求地址
     * @param type      返回类型{@link ReqOpt}
     * @param cacheMode 缓存模式{@link CacheMode}
     * @param args      传给服务的参数
     */
    public static Observable<ReqResult<ReqNetOpt>> requestTrade2(final String url, final Type type, final CacheMode cacheMode,
                                                                 final Object... args) {
        // Always uses the trade entry point but passes false in the boolean slot that
        // requestWithFlag fills with true, so it differs from requestWithFlag(url, type, true,
        // ...) only in that argument.
        return Observable.create(new ObservableOnSubscribe<ReqResult<ReqNetOpt>>() {
            @Override
            public void subscribe(final ObservableEmitter<ReqResult<ReqNetOpt>> emitter) throws Exception {
                HttpCaller.getInstance().requestTrade(url, type, false, cacheMode, 0, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                        // Emission logic matches the other methods: null maps to WrapException,
                        // failure to mErr, success to one value then completion.
                        if (result == null) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new WrapException("NullPointerException", null, 2));
                            }
                            return;
                        }
                        if (!result.isSuccess() && !emitter.isDisposed()) {
                            emitter.onError(result.mErr);
                            return;
                        }
                        if (result != null) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }
                    }
                }, args);
            }
        }).compose(SchedulerTransformers.<ReqResult<ReqNetOpt>>ioMainTransformer());
    }
}
