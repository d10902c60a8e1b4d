package com.evlavo.fund.base.arch;

/**
 * Runs a stream for a page that only needs the work done: the result is dropped, and the
 * subscription is added to the page's view model, so it is disposed when the page goes for good.
 */
public class SimpleViewModelObserver<T> extends BaseViewModelObserver<T> {

    public SimpleViewModelObserver(ClearViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void onSuccess(T t) {
    }
}
