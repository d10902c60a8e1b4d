package com.evlavo.fund.simu.stock;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evlavo.lib.adapter.AbsListAdapter;

/**
 * The equity investors' list page and its presenter: the page shows the list, its loading and empty
 * states and the found-count tip; the presenter pages the investors and filters them by industry.
 */
public class InvestorListContract {

    public interface InvestorListView {
        Activity getHostActivity();

        Fragment getFragment();

        void setListAdapter(AbsListAdapter adapter);

        void onRefreshComplete(boolean hasMore);

        void showFoundTips(int counter);

        void showSortMenu();

        void showLoadingView(boolean show);

        void showEmptyView(boolean show);
    }

    public interface InvestorListPresenter {
        void init();

        /** The first page again (false) or the next page (true). */
        void loadInvestors(boolean more);

        void onSortClick(int type);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
