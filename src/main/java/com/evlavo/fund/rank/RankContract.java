/*
 * MVP contract for the fund rank screen: the view supplies fund type, fragment and host activity,
 * shows period and sort header titles and highlights a cell by row and column; the presenter
 * scrolls the header, replaces the list and maps an entity to a NetWorthBean.
 */
package com.evlavo.fund.rank;

import android.app.Activity;
import android.widget.HorizontalScrollView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.rank.entity.GmRankEntitiy;

import java.util.List;

public interface RankContract {
    interface RankView extends MvpView {

        String getFundType();

        Fragment getFragment();
        Activity getHostActivity();
        void showHeaderTitles(String period, String sort);
        void highlightItem(int row, int column);

    }

    interface RankPresenter {

        void scrollHeader(HorizontalScrollView scrollView, boolean smooth, String type);

        void updateList(List<GmRankEntitiy.FundEntity> list);

        NetWorthBean getNetWorth(GmRankEntitiy.FundEntity data);

        String getPeriodKey();

        String isReady();

    }
}
