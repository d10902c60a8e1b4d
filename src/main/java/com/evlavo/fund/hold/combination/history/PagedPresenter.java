/*
 * Drives a paged list. loadFirstPage and loadNextPage pick a page number, call the subclass's
 * fetchPage, and observe the returned LiveData with one shared observer bound to the view model's
 * lifecycle owner. A successful result commits requestPage into loadedPage and hands the
 * subclass's parseResult Single to observeData. observeData tells the view whether the page is
 * empty, first or later, and whether more can be loaded. A failed result that carries an error
 * goes to HandleErrorMgr and view.onLoadError.
 */
package com.evlavo.fund.hold.combination.history;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.utils.AppLog;

import io.reactivex.Single;

/**
 * 通用的分页列表Presenter, 实现了数据的拉取, 并处理结果回调. 子类仅需实现数据的拉取实现(fetchPage), 并重写所需控制方法即可.
 * <p>
 * 调用loadFirstPage()方法请求第一页数据.请求成功):   view.onDataLoaded(data)     表示列表可见.<br>
 * 调用loadFirstPage()方法请求第一页数据.请求成功):   view.onEmptyData()           表示列表为空, 需空页面.<br>
 * 调用loadNextPage ()方法请求新页国数据.请求成功):   view.onMoreDataLoaded(data)<br>
 * 调用loadFirstPage()方法请求第一页数据.请求失败):   view.onLoadError(errMsg)        表示出错信息
 * 调用loadNextPage ()方法请求新页国数据.请求失败):   view.onLoadError(errMsg)
 * </p>
 *
 * @param <D> 所加载的数据类型
 */
public abstract class PagedPresenter<D> implements PagedListContract.PagedRequestListener {
    private final String tag = getClass().getSimpleName();
    protected final int pageSize = 20;   // 分页大小
    protected final int firstPage = 1;   // 第一页起始页码, 默认页码从1开始

    protected PagedListContract.PagedView<D, WrapException> view;
    /**
     * The page most recently asked for. It becomes loadedPage only when its result succeeds.
     */
    protected int requestPage;
    /**
     * The last page that loaded successfully. loadNextPage builds on it, so a page that failed is
     * requested again on the next call.
     */
    protected int loadedPage;
    /**
     * One observer is reused for every fetch, so all page results pass through handleResult.
     */
    protected Observer<ReqResult<ReqNetOpt>> observer = result -> handleResult(result);
    protected ClearViewModel viewModel;

    public PagedPresenter(ClearViewModel viewModel, PagedListContract.PagedView<D, WrapException> view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    public void setView(PagedListContract.PagedView<D, WrapException> view) {
        this.view = view;
    }


    /**
     * 从第一页开始加载
     */
    @Override
    public void loadFirstPage() {
        // Resets both counters to 1, so isFirstPage holds for this load and the result goes to
        // onDataLoaded or onEmptyData.
        requestPage = loadedPage = firstPage;
        AppLog.logTagged(tag, "loadFirst");
        fetchPage(requestPage).observe(viewModel.getLifecycleOwner(), observer);
    }

    /**
     * 加载下一页数据
     */
    @Override
    public void loadNextPage() {
        // Once page 1 has loaded, this asks for page 2, and loadedPage stays 1 until that result
        // succeeds.
        requestPage = loadedPage + 1;
        AppLog.logTagged(tag, "loadNextPage, page = " + requestPage);
        fetchPage(requestPage).observe(viewModel.getLifecycleOwner(), observer);
    }

    /**
     * 是否可以加载更多数据
     */
    protected boolean canLoadMore(D data) {
        // A full page suggests more data: with pageSize 20, 20 items enable load-more and 19
        // disable it.
        return countItems(data) >= getPageSize();
    }

    /**
     * 是否第一页数据
     */
    public boolean isFirstPage() {
        // Both counters must be at the first page. While page 2 is requested, requestPage is
        // already 2, and a success sets loadedPage to 2 before observeData runs, so that result
        // counts as a later page.
        return loadedPage == firstPage && requestPage == firstPage;
    }

    /**
     * 获得当前已加载完成成功时的最大页数
     */
    public int getCurrentPage() {
        return loadedPage;
    }

    /**
     * 获取每页请求最大数据量
     */
    public int getPageSize() {
        return pageSize;
    }

    private void handleResult(ReqResult<ReqNetOpt> responseData) {
        // Null results are ignored. A result that is neither successful nor carries mErr is
        // dropped without telling the view.
        if (responseData == null) {
            return;
        }
        if (responseData.isSuccess()) {
            // Commits the page before parsing, so isFirstPage inside observeData reflects the page
            // just received.
            loadedPage = requestPage;
            AppLog.logTagged(tag, "load success, page = " + loadedPage);
            observeData(parseResult(responseData));
        } else if ((responseData.mErr != null)) {
            // loadedPage is still the last successful page here, not the page that failed.
            AppLog.logTagged(tag, "load fail, page = " + loadedPage);
            HandleErrorMgr.handTradeErr(responseData.mErr, true);
            // 调用view的onError3方法通知错误
            if (view != null) {
                view.onLoadError(responseData.mErr, loadedPage);
            }
        }
    }

    private void observeData(Single<D> dak) {
        if (dak == null) {
            return;
        }
        dak.subscribe(new BaseViewModelObserver<D>(viewModel) {
            @Override
            public void onSuccess(D data) {
                if (view == null) {
                    return;
                }
                // Empty data on the first page shows the empty state; on a later page it
                // calls onRequestStart and disables load-more.
                boolean pageReady = !isEmpty(data);
                if (!pageReady) {
                    if (isFirstPage()) {
                        // 调用view的onEmpty方法通知加载到空数据
                        if (view != null) {
                            AppLog.logTagged(tag, "view.onEmpty()");
                            view.onEmptyData(loadedPage);
                        }
                    } else {
                        if (view != null) {
                            // 非第一页数据为空, 通知没有更多数据
                            AppLog.logTagged(tag, "view.onPageReady(), canLoadMore = " + false);
                            view.onRequestStart();
                            view.setLoadMoreEnabled(false);
                        }
                    }
                } else {
                    // Non-empty data goes to onDataLoaded on the first page and to
                    // onMoreDataLoaded afterwards. Load-more is then enabled only if canLoadMore
                    // holds.
                    if (isFirstPage()) {
                        // 调用view的onDataLoaded通知成功获取到第一页
                        view.onDataLoaded(data);
                    } else {
                        // 通知加载更多数据
                        view.onMoreDataLoaded(data);
                    }
                    //加载更多
                    view.setLoadMoreEnabled(canLoadMore(data));
                    AppLog.logTagged(tag, "view.onPageReady(), canLoadMore = " + canLoadMore(data));
                }
            }


            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Parse or delivery errors are wrapped from the throwable's message and reported
                // with the last successful page.
                view.onLoadError(new WrapException(e.getMessage(), null, 0), loadedPage);
            }
        });
    }

    /**
     * 加载指定页的数据
     *
     * @param page 所请求的页码
     * @return 该页对应的数据信息
     */
    protected abstract LiveData<ReqResult<ReqNetOpt>> fetchPage(int page);

    /**
     * 获得数据列表的大小, 用于判断是否可以加载更多.
     */
    protected abstract int countItems(D data);

    /**
     * 判断数据列表是否为空, 子类必须实现.
     *
     * @return 当该页面请求到数据, 但不符合展示的要求时(如列表大小为空), 应返回true
     */
    protected abstract boolean isEmpty(D data);

    /**
     * 解析结果
     */
    public abstract Single<D> parseResult(ReqResult<ReqNetOpt> responseData);

}
