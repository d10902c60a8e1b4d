/*
 * Provides a lambda-based Observable transformer that subscribes on the io scheduler and delivers
 * on the Android main thread, the Observable-only counterpart of IoMainTransformer.
 */
package com.evlavo.fund.base.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>
 * 切换线程的
 * 可参考
 * {@link IoMainTransformer}
 * </p>
 *
 * @see TransformerFactory2
 */
public class SchedulerTransformers {

    public static <T> ObservableTransformer<T, T> ioMainTransformer() {
        return ob ->
                ob.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }
}
