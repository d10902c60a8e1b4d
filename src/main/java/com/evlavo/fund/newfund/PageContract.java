/*
 * Defines paged loading. Presenter fetches numbered pages as LiveData and observes each answer
 * with one shared observer. It converts the answer into a typed result on an IO thread and hands
 * it back on the main thread. Errors, an empty first page and the end of the list go to PageView
 * callbacks, while data goes to onPageLoaded. currentPage moves only when an answer arrives, and
 * destroy, bound to ON_DESTROY, drops the owner and the view.
 */
package com.evlavo.fund.newfund;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface PageContract {

    interface PageView {

        void onError2(WrapException e);

        void onNoMoreData();

        void onEmptyResult();
    }

    /** {@link PageView} under the names the course and performance pages implement. */
    interface PageView2 extends PageView {

        void showError(WrapException e);

        void showEmpty();

        void showNoMore();

        /**
         * Each PageView callback forwards to its PageView2 counterpart, so implementers write only
         * the show methods.
         */
        @Override
        default void onError2(WrapException e) {
            showError(e);
        }

        @Override
        default void onNoMoreData() {
            showNoMore();
        }

        @Override
        default void onEmptyResult() {
            showEmpty();
        }
    }

    /**
     * Subclasses supply the fetch, the success test, the conversion and the empty and last-page
     * tests; onPageLoaded does nothing unless overridden.
     */
    abstract class Presenter<T> implements LifecycleObserver {

        protected final int FIRST_PAGE = 1;

        protected int currentPage;
        /**
         * Page asked for but not yet answered.
         */
        private int requestedPage;
        protected LifecycleOwner lifecycleOwner;
        protected PageView view;
        /**
         * One instance handles every page request, so the page being answered is read from
         * requestedPage rather than passed in.
         */
        protected Observer<ReqResult<ReqNetOpt>> pageObserver = result -> {

            // The requested page is current while the view hears the answer, so isFirstPage()
            // names the page answered; a failed page is then given back, so loadNextPage2
            // requests it again.
            currentPage = requestedPage;
            requestedPage = FIRST_PAGE;

            // A known error is reported as is; a missing result or one without an error gives
            // onError2(null).
            if (null == result || !isSuccess(result)) {
                view.onError2(null == result ? null : result.mErr);
                currentPage--;
                return;
            }


            // 看一下页面是fragment还是Activity
            ClearViewModel model = null;
            // Owners that are neither a Fragment nor a FragmentActivity pass a null model to the
            // observer.
            if (lifecycleOwner instanceof Fragment) {
                model = ViewModels.ofFragment((Fragment) lifecycleOwner, ClearViewModel.class);
            } else if (lifecycleOwner instanceof FragmentActivity) {
                model = ViewModels.ofActivity((FragmentActivity) lifecycleOwner, ClearViewModel.class);
            }

            // subscribeOn moves the Single's work onto the IO scheduler, and observeOn brings
            // onSuccess and onError back to the main thread, where the view may be touched.
            toObservable(result)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseViewModelObserver<T>(model) {
                        @Override
                        public void onSuccess(T obj) {
                            // An empty page is judged before anything is stored. On page 1 it
                            // means there are no results at all; on later pages it means the list
                            // has ended.
                            if (isLastPage(obj)) {
                                if (isFirstPage()) {
                                    view.onEmptyResult();
                                } else {
                                    view.onNoMoreData();
                                }
                                return;
                            }

                            // isEmpty reports an incomplete page, which is still passed on, with
                            // complete set to false.
                            boolean isIncomplete = isEmpty(obj);
                            onPageLoaded(obj, !isIncomplete);
                        }

                        @Override
                        public void onError(Throwable t) {
                            t.printStackTrace();
                            view.onError2(null);
                        }
                    });
        };

        public Presenter(LifecycleOwner lifecycleOwner, PageView view) {
            this.lifecycleOwner = lifecycleOwner;
            this.view = view;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void destroy() {
            // Dropping both references at ON_DESTROY keeps the presenter from holding the screen;
            // LiveData bound to the same owner also stops delivering at that point.
            lifecycleOwner = null;
            view = null;
        }

        public void loadFirstPage() {
            requestedPage = FIRST_PAGE;
            fetchPage(requestedPage)
                    .observe(lifecycleOwner, pageObserver);
        }

        public void loadNextPage2() {
            // For example, after page 3 has loaded this requests 4. After a failed first load
            // currentPage is 0, so this requests page 1 again.
            requestedPage = currentPage + 1;
            fetchPage(requestedPage)
                    .observe(lifecycleOwner, pageObserver);
        }

        /**
         * Meaningful inside callbacks, where currentPage already equals the page being answered.
         */
        protected boolean isFirstPage() {
            return currentPage == FIRST_PAGE;
        }

        protected abstract LiveData<ReqResult<ReqNetOpt>> fetchPage(int page);

        protected abstract boolean isSuccess(ReqResult<ReqNetOpt> result);

        protected abstract Single<T> toObservable(ReqResult<ReqNetOpt> result);

        protected void onPageLoaded(T data, boolean complete) {

        }

        protected abstract boolean isEmpty(T result);

        protected abstract boolean isLastPage(T data);
    }
}
