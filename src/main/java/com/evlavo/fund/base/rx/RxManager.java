/*
 * Tracks every subscription made through bindDisposable in a lazily created CompositeDisposable,
 * so one clear call cancels all outstanding streams. The transformer adds the Disposable on
 * subscribe and removes it in doFinally, which runs on completion, error or disposal, keeping the
 * set to live subscriptions.
 */
package com.evlavo.fund.base.rx;

import android.util.Log;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * 1.封装了bindDisposable方法，使结果自动绑定Disposable
 * 2.每当有新的Disposable加入时，调用了add方法添加，当Fragment或者Activity被销毁时，调用clear方法，取消网络请求
 * 3.注意关联了当前Fragment或者Activity的生命周期
 * </p>
 */
public class RxManager implements DisposableBinder {

    private CompositeDisposable compositeDisposable;

    @Override
    public <M> ObservableTransformer<M, M> bindDisposable() {
        // A fresh holder per bindDisposable call carries the Disposable to doFinally; a
        // transformer reused for a second stream overwrites the same holder.
        DisposableHolder holder = new DisposableHolder();
        return ob -> ob.doOnSubscribe(disposable -> {
            holder.setDisposable(disposable);
            add(disposable);
            Log.d("RxManager", "add disposable");
        }).doFinally(() -> {
            remove(holder.getDisposable());
            Log.d("RaManager", "remove disposable");
        });
    }

    public void remove(Disposable disposable) {
        if (compositeDisposable == null) return;
        compositeDisposable.remove(disposable);
    }

    public void add(Disposable disposable) {
        getCompositeDisposable().add(disposable);
    }

    /**
     * dispose is called and the field is kept, so any Disposable added afterwards is disposed
     * immediately by the composite.
     */
    public void clear() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        Log.d("RaManager", "clear disposable");
    }

    private CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }
}
