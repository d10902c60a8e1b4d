/*
 * Contract between the fund-choose screen and its presenter: the view hands over its view model,
 * and the presenter loads data and opens linked pages.
 */
package com.evlavo.fund.choose;

import android.content.Context;

interface FundChooseContract {
    interface ViewModelProvider2 {
        VMFundChoose getViewModel();
    }

    interface Presenter {
        void attachView(ViewModelProvider2 viewModelProvider2);

        void loadData();

        void openRankPage(Context context);
        void openZtxjPage(Context context);
        void openIndexTool(Context context);
    }
}
