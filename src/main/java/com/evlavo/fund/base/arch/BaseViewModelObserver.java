package com.evlavo.fund.base.arch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Receives a stream's result for a page: the subscription is added to the page's view model, so it
 * is disposed when the page goes for good. onNext of an Observable arrives as onSuccess.
 */
public abstract class BaseViewModelObserver<T> implements SingleObserver<T>, Observer<T> {

    private final ClearViewModel viewModel;

    /** A null model leaves the stream to run to its end. */
    public BaseViewModelObserver(ClearViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public BaseViewModelObserver(Fragment fragment, Class<? extends ClearViewModel> cls) {
        this(ViewModels.of(fragment, cls));
    }

    public BaseViewModelObserver(FragmentActivity activity, Class<? extends ClearViewModel> cls) {
        this(ViewModels.of(activity, cls));
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (viewModel != null) {
            viewModel.addDisposable(d);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
