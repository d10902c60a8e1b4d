/*
 * Declares one generic method returning a same-type ObservableTransformer, implemented by
 * RxManager to track subscriptions.
 */
package com.evlavo.fund.base.rx;

import io.reactivex.ObservableTransformer;

public interface DisposableBinder {

    <M> ObservableTransformer<M, M> bindDisposable();
}
