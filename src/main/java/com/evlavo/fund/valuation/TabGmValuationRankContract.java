/*
 * Declares how a tabbed container and its presenter talk. The presenter loads titles, tracks the
 * selected tab, refreshes it and handles item clicks. The view shows titles, errors and refresh
 * state.
 */
package com.evlavo.fund.valuation;

import android.view.View;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.entity.ValuationTitleEntity;
import com.evlavo.lib.aty.AbsFrag;

import java.util.List;

public interface TabGmValuationRankContract {
    interface View2 extends MvpView {
        void showTitles(List<ValuationTitleEntity.ValuationWzflEntity> titles);

        void setRefreshing(boolean refreshing);

        AbsFrag getHostFragment();

        void showError2();
    }

    interface Presenter {
        void selectTab(int position);

        void loadTitles();

        void onItemClick(View view);

        void refreshCurrent();
    }
}
