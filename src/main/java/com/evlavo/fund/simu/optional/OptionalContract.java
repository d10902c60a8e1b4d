/*
 * Declares the MVP contract for the favorites screen. OptionalView receives recommendations, an
 * optional message, per-category column titles, the favorite list, a count and loading-state
 * callbacks. OptionalPresenterActions exposes refresh, removal by position, recommendation
 * requests, title restoration and a reset hook.
 */
package com.evlavo.fund.simu.optional;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.simu.entity.SmFavoriteItem;
import com.evlavo.fund.simu.entity.SmOptListHead;
import com.evlavo.fund.simu.entity.SmOptionalMsgData;
import com.evlavo.fund.simu.entity.SmRecommendItem;

import java.util.List;
import java.util.Map;

public interface OptionalContract {

    interface OptionalView extends MvpView {
        void showRecommendEmpty();

        void showRecommend(List<SmRecommendItem> result);

        void showMsg(SmOptionalMsgData result);

        void showTitles(Map<String, SmOptListHead> result);

        void showFavorites(List<SmFavoriteItem> result);

        void showCount(int result);

        void finishLoading();

        void showLoadComplete();

        void showLoad();
    }

    interface OptionalPresenterActions {
        /**
         * SmOptPresenter names these parameters showTimer and requestMsg: one decides whether a
         * timed server sync runs, the other whether messages are fetched.
         */
        void refresh(boolean timer, boolean showMsg);

        void removeFavorite(int pos);

        void requestRecommend(boolean forceRefresh);

        void restoreTitles(String lastState);

        void isReady();
    }

}
