package com.evlavo.fund.base.arch;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observes a stream (an Observable or Subject) for a page: the subscription is added to the page's
 * view model, so it is disposed when the page goes for good. Subclasses take onNext; used as it is, it
 * only ties a stream (also a Single, whose value arrives as onNext) to the page and drops the value.
 */
public class ViewModelObserver<T> implements Observer<T>, SingleObserver<T> {

    private final ClearViewModel viewModel;

    /** A null model leaves the stream to run to its end. */
    public ViewModelObserver(ClearViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (viewModel != null) {
            viewModel.addDisposable(d);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onSuccess(T t) {
        onNext(t);
    }
}
