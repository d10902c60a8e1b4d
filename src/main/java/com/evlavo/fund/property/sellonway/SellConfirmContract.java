package com.evlavo.fund.property.sellonway;

import com.evlavo.datalib.entity.OnWayTradeFund;

import java.util.List;

/** The redemptions on the way: the page and its presenter. */
public interface SellConfirmContract {

    interface View2<P> {
        void setPresenter(P presenter);

        /** The trades on the way (an empty list shows the page's empty state). */
        void showList(List<OnWayTradeFund> onways);

        /** Shows or hides the loading state. */
        void setQuerying(boolean query);

        boolean isViewActive();
    }
}
