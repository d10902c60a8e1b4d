/*
 * Subclasses must supply onNext and onError; completion is swallowed, whereas PrintErrorObserver
 * also supplies a default onError.
 */
package com.evlavo.fund.base.rx;

import io.reactivex.observers.DisposableObserver;

/**
 * <p>
 * 这个类为了方便使用，onComplete空实现，只对onNext和onError进行处理
 * 如果对onComplete有处理就使用new DisposableObserver<UserInfoEntity>()类进行处理
 * </p>
 */
public abstract class SilentCompleteObserver<T> extends DisposableObserver<T> {

    @Override
    public void onComplete() {

    }
}
