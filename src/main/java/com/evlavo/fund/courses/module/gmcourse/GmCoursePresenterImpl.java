/*
 * Runs the course tab's paging through PageContract.Presenter's hooks: fetchPage requests a page,
 * isSuccess and toObservable check and unwrap the answer, and onPageLoaded merges its rows into
 * the host's view model, where the list module observes them. The first page also stores the tab's
 * sections there.
 */
package com.evlavo.fund.courses.module.gmcourse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.courses.bean.CollegeFundTab;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.newfund.PageContract;
import com.evlavo.lib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.reactivex.Single;

/**
 * Loads the public-fund course tab page by page (written from its callers): FUND_COLLEGE_FUNDTAB (this build's
 * choice) answers the tab's sections with page "pagenum" of its information list; the first page's sections go to
 * the view model as they come, and each page's rows are added to the list there. A short page is the last.
 */
public class GmCoursePresenterImpl extends PageContract.Presenter<CollegeFundTab> implements GmCourseContract.Presenter {

    /**
     * Asked for as perpage and, in isEmpty, the size of a full page.
     */
    static final int PAGE_SIZE = 10;

    private final GmCourseContract.GmCourseHost host;

    public GmCoursePresenterImpl(GmCourseContract.GmCourseHost host, PageContract.PageView2 view) {
        super(host.getFragment(), view);
        this.host = host;
    }

    @Override
    public void start() {
        loadFirstPage();
    }

    public void loadMore() {
        loadNextPage2();
    }

    @Override
    public void setView(PageContract.PageView2 view) {
        this.view = view;
    }

    @Override
    public boolean isFirstPage() {
        return super.isFirstPage();
    }

    @Override
    public String formatViewCount(String count) {
        // 12,345 gives 12345 / 10000f = 1.2345, printed as 1.2万; 9,999 stays 9999. Locale.ROOT
        // keeps a dot as the decimal point; 0 is parseLong's fallback.
        long n = NumberUtils.parseLong(count, 0);
        return n >= 10000 ? String.format(Locale.ROOT, "%.1f万", n / 10000f) : String.valueOf(n);
    }

    @Override
    protected LiveData<ReqResult<ReqNetOpt>> fetchPage(int page) {
        MutableLiveData<ReqResult<ReqNetOpt>> data = new MutableLiveData<>();
        // postValue lets the callback arrive on any thread; the page number goes both as an
        // argument and as pagenum.
        HttpCaller.getInstance().requestNormal("FUND_COLLEGE_FUNDTAB", CollegeFundTab.class, false, null, page,
                data::postValue, "pagenum", String.valueOf(page), "perpage", String.valueOf(PAGE_SIZE));
        return data;
    }

    @Override
    protected boolean isSuccess(ReqResult<ReqNetOpt> result) {
        // This instanceof test is what the cast in toObservable relies on.
        return result.isSuccess() && result.mData instanceof CollegeFundTab;
    }

    @Override
    protected Single<CollegeFundTab> toObservable(ReqResult<ReqNetOpt> result) {
        CollegeFundTab tab = (CollegeFundTab) result.mData;
        if (isFirstPage()) {
            host.getViewModel().fundTabLiveData.setValue(tab);
        }
        return Single.just(tab);
    }

    @Override
    protected boolean isEmpty(CollegeFundTab tab) {
        // 7 rows gives true, 10 gives false.
        return rows(tab).size() < PAGE_SIZE;
    }

    @Override
    protected boolean isLastPage(CollegeFundTab tab) {
        return rows(tab).isEmpty();
    }

    @Override
    protected void onPageLoaded(CollegeFundTab tab, boolean complete) {
        // A first page starts from no rows, so a reload replaces the list instead of adding to it.
        CollegeFundTab.InfoTab shown = isFirstPage() ? null : host.getViewModel().tabInfoLiveData.getValue();
        CollegeFundTab.InfoTab next = new CollegeFundTab.InfoTab();
        // A fresh list and InfoTab are built so observers get a new object: 10 shown rows plus 4
        // new make 14.
        next.dataList = new ArrayList<>(shown == null || shown.dataList == null ? Collections.emptyList() : shown.dataList);
        next.dataList.addAll(rows(tab));
        host.getViewModel().tabInfoLiveData.setValue(next);
        if (!complete) {
            view.onNoMoreData();
        }
    }

    /**
     * Never null: a missing tab, info list or row list gives an empty list.
     */
    private static List<CollegeFundTab.AuthorityWatchData> rows(CollegeFundTab tab) {
        return tab == null || tab.infoList == null || tab.infoList.dataList == null
                ? Collections.<CollegeFundTab.AuthorityWatchData>emptyList() : tab.infoList.dataList;
    }
}
