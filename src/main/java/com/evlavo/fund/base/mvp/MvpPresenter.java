package com.evlavo.fund.base.mvp;

/**
 * A presenter's contract with its page: the page attaches itself when its views exist and detaches
 * when they go. {@link BasePresenterImpl} carries both.
 */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void detachView();
}
