package com.evlavo.fund.base.mvp;

import com.evlavo.fund.base.rx.DisposableBinder;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A presenter bound to its view between attachView and detachView; the work it binds is disposed
 * when the view goes.
 */
public abstract class BasePresenterImpl<V extends MvpView> implements DisposableBinder {

    protected V view;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        mDisposables.clear();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void bindDisposable(Disposable d) {
        mDisposables.add(d);
    }

    /** Ties a stream to this presenter: it is disposed on detachView. */
    @Override
    public <M> ObservableTransformer<M, M> bindDisposable() {
        return upstream -> upstream.doOnSubscribe(mDisposables::add);
    }

    /** The attached view under the name the Kotlin presenters read (mView); null once detached. */
    public V getMView() {
        return view;
    }

    /** Disposes the work bound so far; the view stays attached. */
    public void cancelRequests() {
        mDisposables.clear();
    }
}
