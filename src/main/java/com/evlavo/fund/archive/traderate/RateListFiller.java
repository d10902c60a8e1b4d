package com.evlavo.fund.archive.traderate;

import com.evlavo.fund.archive.traderate.entity.TradeNotesEntity;

import java.util.List;

public class RateListFiller {

    /**
     * Appends one row per rate for the first size entries, in order. size must not exceed data's
     * size, and the list is added to, not cleared.
     */
    public static void fillRates(List<RateRow> list, List<TradeNotesEntity.FundRate> data, int size) {
        TradeNotesEntity.FundRate temp;
        for (int i = 0; i < size; i++) {
            temp = data.get(i);
            list.add(new RateRow(temp.getRateSection(), temp.getFeeRate()));
        }
    }
}
