/*
 * DisposableObserver base whose errors are only printed as a stack trace and whose completion is
 * ignored; subclasses implement onNext.
 */
package com.evlavo.fund.base.rx;

import io.reactivex.observers.DisposableObserver;

public abstract class PrintErrorObserver<T> extends DisposableObserver<T> {
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
