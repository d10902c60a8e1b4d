/*
 * Groups the interfaces that connect the ranking list screen with its caller. RankListCallback
 * carries list events such as refresh, tab clicks, results, errors and sort changes. RankView is
 * the MVP view, and it also takes log upload callbacks.
 */
package com.evlavo.fund.simu.rank;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.logupload.callback.LogUploadCallback;

import java.util.List;

public class RankContract {

    //排行列表 callback
    public interface RankListCallback {
        void onRefresh();

        void onTabClick(View view, int position);

        void isReady();

        void onError();

        void onResult(Object mData);

        void onSortChanged(boolean isSortUp, TextView view);
    }

    /**
     * Besides list and paging state, it exposes two separate context getters, getViewContext and
     * getContext, which implementers each provide.
     */
    public interface RankView extends MvpView, LogUploadCallback {
        /**
         * Takes a raw List, so the compiler does not check the element type.
         */
        void showList(List mList, boolean sortUP,boolean boolIsUpEa);

        void showIcons(int[] icons);

        void showCount(int count);

        void setRefreshing(boolean active);

        void setEnabledState(boolean enable);

        void showNoMoreData();

        void showContent();

        void showEmpty();

        Context getViewContext();

        void setPageIndex(int index);

        void showMessage(int count, String message);

        Context getContext();

        void setSortAndPage(String changeSort, int pageIndex);

        void showData(Object o);

        void setTabState(boolean isSortUp, int index, Drawable resource);
    }
}
