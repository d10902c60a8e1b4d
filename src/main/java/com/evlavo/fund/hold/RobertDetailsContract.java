package com.evlavo.fund.hold;

import androidx.collection.SparseArrayCompat;

import com.evlavo.fund.base.entity.HomeItem;

/** The robot holding's details page and its presenter. */
public interface RobertDetailsContract {

    interface DetailsView<P> {
        void setPresenter(P presenter);

        /** False once the page has left its host: results are then dropped. */
        boolean isActive();

        /** The page's rows, keyed by their type (AdpRobertDetailsRcyView.TYPE_*). */
        void showItems(SparseArrayCompat<HomeItem> items);

        void showProgress(boolean show);

        AdpRobertDetailsRcyView getAdapter();
    }
}
