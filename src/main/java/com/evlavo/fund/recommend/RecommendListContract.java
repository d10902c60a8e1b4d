/*
 * Presenter loads a given page, the next page or a span of pages, and retries; the view receives
 * plain lists, sorted lists together with their sort type, combined state flags and a call to hide
 * loading.
 */
package com.evlavo.fund.recommend;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.choose.RecommendList;

import java.util.List;

interface RecommendListContract {

    interface Presenter {

        void loadPage(int page);

        void isReady();

        void retry();

        void loadMore();

        // 加载指定页码范围
        void loadPageRange(int startPage, int endPage);
    }

    interface View2 extends MvpView {

        void showList(List<RecommendList.Recommend> list);

        /**
         * The three flags arrive together, so the view decides from them at once between
         * refreshed, empty and error states.
         */
        void showState(boolean refresh, boolean empty, boolean error);

        void showSortedList(List<RecommendList.Recommend> list, String sortType);

        void hideLoading8();
    }
}
