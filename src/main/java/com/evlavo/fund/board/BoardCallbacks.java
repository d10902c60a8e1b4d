package com.evlavo.fund.board;

/**
 * Callbacks a board screen uses to report refresh and sort or filter changes.
 */
interface BoardCallbacks {

    interface RefreshCallback {
        void onRefresh();

        void onReload();
    }

    interface SortCallback {
        void onSortChanged(String filterBySort);

        void onFilterChanged(String filterBySort);
    }
}
