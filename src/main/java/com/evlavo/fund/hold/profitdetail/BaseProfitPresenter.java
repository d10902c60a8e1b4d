/*
 * Pages through a profit list and hands each page to the view. refresh() and loadMore() choose a
 * page number, get a LiveData from the subclass's fetchPage and attach the shared resultObserver.
 * That observer checks the result, records the page in lastPage, asks the subclass whether the
 * data is empty or the final page, and converts it to HomeItems on an RxJava Single. It then
 * either replaces or appends the list. currentPage and lastPage are shared by both entry points
 * and the observer, and lastPage moves only when a page succeeds.
 */
package com.evlavo.fund.hold.profitdetail;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseProfitPresenter<T> implements BaseProfitContract.Presenter {

    /**
     * Default rows per request; subclasses may overwrite it in their constructors, and their
     * last-page checks compare against it.
     */
    protected int pageSize = 30;
    /**
     * lastPage starts at 0 and is set only after a successful result, so a loadMore before any
     * success asks for page 1.
     */
    protected int firstPage = 1, lastPage;
    private int currentPage;
    protected LifecycleOwner lifecycleOwner;
    protected BaseProfitContract.View2 view;

    public BaseProfitPresenter(LifecycleOwner lifecycleOwner, BaseProfitContract.View2 view) {
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
    }

    @Override
    public void refresh() {
        // This reset does not itself replace the list; the observer decides between replacing and
        // appending from lastPage once the response arrives.
        currentPage = firstPage;
        LiveData<ReqResult<ReqNetOpt>> liveData = fetchPage(currentPage);
        liveData.observe(lifecycleOwner, resultObserver);
    }

    @Override
    public void loadMore() {
        // Example: after page 2 succeeds lastPage is 2, so this asks for page 3; if that fails
        // lastPage stays 2 and the next loadMore asks for page 3 again.
        currentPage = lastPage + 1;
        LiveData<ReqResult<ReqNetOpt>> liveData = fetchPage(currentPage);
        liveData.observe(lifecycleOwner, resultObserver);
    }

    /**
     * A null result or a failure without an error object returns without telling the view
     * anything.
     */
    protected Observer<ReqResult<ReqNetOpt>> resultObserver = result -> {
        if (result == null || !result.isSuccess()) {
            if (result != null && result.mErr != null) {
                view.showError(result.mErr);
            }
            return;
        }
        // Recording the page before the checks below makes isFirstPage() describe the page just
        // received: lastPage 1 replaces the list, any higher page appends.
        lastPage = currentPage;
        currentPage = firstPage;
        boolean isEmpty = isEmptyFirstPage(result.mData == null ? null : (T) result.mData);
        if (isEmpty) {
            if (isFirstPage()) {
                view.showLoadEnd();
            } else {
                view.showEmpty();
            }
            return;
        }
        // Computed before conversion and captured by the callback below, which passes its negation
        // to the view as whether more pages may follow.
        final boolean isLast = isLastPage((T) result.mData);
        convertToItems((T) result.mData).subscribe(new SingleObserver<List<HomeItem>>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onSuccess(List<HomeItem> value) {
                deliverItems(value);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (disposable != null) {
                    disposable.dispose();
                }
            }

            public void deliverItems(List<HomeItem> value) {
                if (isFirstPage()) {
                    view.showList(value, !isLast);
                } else {
                    view.appendList(value, !isLast);
                }
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        });
    };

    /**
     * Compares the last page that succeeded, not the one being requested; before any success
     * lastPage is 0, so this is false.
     */
    protected boolean isFirstPage() {
        return lastPage == firstPage;
    }

    protected abstract LiveData<ReqResult<ReqNetOpt>> fetchPage(int pageNo);

    protected abstract boolean isEmptyFirstPage(T data);

    protected abstract boolean isLastPage(T data);

    protected abstract Single<List<HomeItem>> convertToItems(T data);
}
