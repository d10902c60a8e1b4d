/*
 * Single-fund latest profit contract: the view takes title and value pairs for five rows, a note
 * text and errors; the presenter loads data and supplies the FAQ question and answer items.
 */
package com.evlavo.fund.hold.profitdetail;

import com.evlavo.fund.net.error.WrapException;

import java.util.List;

public interface SingleFundProfitContract {

    public interface View2 {

        void showTotalProfit(String title, String profit);

        void showDailyProfit(String title, String profit);

        void showShareProfit(String title, String profit);

        void showFeeProfit(String title, String profit);

        void showRedeemProfit(String title, String profit);

        void showNote(String text);

        void showError(WrapException e);
    }


    interface Presenter {
        void load();

        List<FragLastDayProfitDetailSingleFund.ProfitQaItem> getFaqItems();
    }
}
