/*
 * Builds ObservableTransformers that tie a loading indicator to a stream's events: subscribing
 * shows it, and each emitted value or an error hides it. Three variants target an MvpView, an
 * AbsHbFrag, or a plain View's visibility, and each null-checks its target inside every hook, so
 * passing null gives a pass-through transformer. Completion without any value, and disposal,
 * trigger none of these hooks.
 */
package com.evlavo.fund.base.rx;

import android.view.View;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.mvp.MvpView;

import io.reactivex.ObservableTransformer;

public class LoadingTransformers {

    /**
     * 展示loadin 和隐藏-presenter版本
     */
    public static <T> ObservableTransformer<T, T> loadingForPresenter(MvpView presenter) {
        return ob -> ob.doOnSubscribe(disposable -> {
                    if (presenter != null) {
                        presenter.showLoading();
                    }
                })
                .doOnNext(data -> {
                    // hideLoading runs on every onNext, not only the first, so a stream with
                    // several values calls it repeatedly; show and hide calls are not counted or
                    // paired.
                    if (presenter != null) {
                        presenter.hideLoading();
                    }
                })
                .doOnError(e -> {
                    if (presenter != null) {
                        presenter.hideLoading();
                    }
                });

    }

    /**
     * 展示loadin 和隐藏-Fragment版本
     */
    public static <T> ObservableTransformer<T, T> loadingForFragment(AbsHbFrag frag) {
        // Same hooks as the presenter version, called on the fragment: subscribing calls
        // showLoading and values or errors call hideLoading.
        return ob -> ob.doOnSubscribe(disposable -> {
                    if (frag != null) {
                        frag.showLoading();
                    }
                })
                .doOnNext(data -> {
                    if (frag != null) {
                        frag.hideLoading();
                    }
                })
                .doOnError(e -> {
                    if (frag != null) {
                        frag.hideLoading();
                    }
                });

    }

    /**
     * View variant: VISIBLE on subscribe, GONE on the first value or an error, with GONE set again
     * for each later value.
     */
    public static <T> ObservableTransformer<T, T> visibilityForView(View view) {
        return ob -> ob.doOnSubscribe(disposable -> {
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                })
                .doOnNext(data -> {
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                })
                .doOnError(e -> {
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                });
    }

}
