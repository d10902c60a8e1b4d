/*
 * Declares both sides of the search screen's MVP pair. Presenter receives user and lifecycle
 * events. View2 exposes the calls a presenter makes to update the screen, along with the context
 * and fragment manager it needs.
 */
package com.evlavo.fund.init.search.common;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.common.entity.HistoryEntity;
import com.evlavo.fund.common.entity.RecommendItem;
import com.evlavo.fund.common.search.FragCommonSearchList;
import com.evlavo.fund.init.search.SearchFundAdapter;
import com.evlavo.lib.adp.AbsFragPageAdp;

public class SearchContract {
    public interface Presenter {
        /**
         * In TabSearchPresenter this creates the result adapter and hands it to the view through
         * setResultAdapter.
         */
        void isReady();

        void openRobot(Context context);

        void handleArguments(Bundle arguments);

        void onHistoryClick(HistoryEntity item);

        void onRecommendClick(RecommendItem recommendItem, int type);

        void attachSearchList(FragCommonSearchList list);

        void setSearchKeyword(String keyword);
    }

    public interface View2 extends MvpView {
        Fragment getFragment();

        void setCurrentTab(int i);

        void setResultAdapter(SearchFundAdapter resultView);

        void setPagerAdapter(AbsFragPageAdp pager);

        void setTitle(String title);

        void setTransferMode(boolean transforMode);

        void setSearchBarVisible(boolean barVisible);

        void setHotSearchEnabled(boolean enable);

        /**
         * The manager holding the pager's tab fragments; the presenter looks tabs up there by tag.
         */
        FragmentManager getTabFragmentManager();

        Context getHostContext();
    }
}
