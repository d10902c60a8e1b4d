package com.evlavo.fund.base.mvp;

/**
 * The view side of a page's presenter: the page shows and hides its loading state.
 */
public interface MvpView {

    void showLoading();

    void hideLoading();

    /** Shows the page's empty state; pages without one keep this default. */
    default void showEmpty4() {
    }

    /** Clears the page's error state; pages without one keep this default. */
    default void showError() {
    }
    /** Marks when the page starts loading its data (page timing); pages that keep no timing keep this default. */
    default void onTimerStart(long time) {
    }
    /** Marks when the page's data has been shown (page timing); pages that keep no timing keep this default. */
    default void onTimerTick(long time) {
    }
}
