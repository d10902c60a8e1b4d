package com.evlavo.fund.base.arch;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes a stream (an Observable or Subject) for a page: the subscription is added to the page's
 * view model, so it is disposed when the page goes for good. Subclasses take onNext.
 */
public abstract class ViewModelObserver<T> implements Observer<T> {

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
}
