/*
 * Mutable single-slot box, used by RxManager so a doFinally lambda can read the Disposable
 * captured at subscription.
 */
package com.evlavo.fund.base.rx;

import io.reactivex.disposables.Disposable;

public class DisposableHolder {
    private Disposable disposable;

    public Disposable getDisposable() {
        return disposable;
    }

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }
}
