/*
 * Income masking contract: the presenter owns the checked and visible flags and toggles them; the
 * view mirrors the checkbox and redraws rows.
 */
package com.evlavo.fund.hold.combination.history;

interface HoldHistoryContract {
    /**
     * 基金持仓收益列表需要显示设置
     */
    interface HoldHistoryPresenter {
        void toggleIncomeVisibility();
        boolean isIncomeChecked();
        boolean isIncomeVisible();
    }

    /**
     * 基金持仓收益列表view
     */
    interface HoldHistoryView {
        void setIncomeChecked(boolean isChecked);
        void updateIncomeVisibility(boolean isVisible);
    }
}
