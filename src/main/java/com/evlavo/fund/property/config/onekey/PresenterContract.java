package com.evlavo.fund.property.config.onekey;

import androidx.collection.SparseArrayCompat;

import com.evlavo.fund.base.entity.HomeItem;

/** The one-key configuration's page and presenter. */
public interface PresenterContract {

    interface View2<P> {
        void setPresenter(P presenter);

        /** The page's rows by view type (chart, amount input, the recommended groups' entry). */
        void showInvestmentList(SparseArrayCompat<HomeItem> list);

        /** Opens the recommended groups. */
        void gotoRecommend();

        void refreshList();

        /** Shows or hides the loading state; failed: the page could not be loaded. */
        void showState(boolean loading, boolean failed);
    }
}
