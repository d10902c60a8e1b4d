/*
 * Two callback pairs: one reports that the header and the fund list have loaded, the other asks
 * for both to load with a sort filter.
 */
package com.evlavo.fund.board;

interface BoardCallbacks {

    interface RefreshCallback {
        void onHeaderInfoLoaded();

        void onFundListLoaded();
    }

    interface SortCallback {
        void loadHeaderInfo(String filterBySort);

        void loadFundList(String filterBySort);
    }
}
