/*
 * Sorts SimpleTradeHoldItem entries by available amount, largest first, parsing the amount string
 * as a double. A null item or an empty amount sorts after any present amount, and two such entries
 * tie.
 */
package com.evlavo.fund.group.sort;

import android.text.TextUtils;

import com.evlavo.fund.entity.SimpleTradeHoldItem;

import java.io.Serializable;
import java.util.Comparator;

public class AvailAmtComparator implements Serializable,Comparator<SimpleTradeHoldItem> {
    @Override
    public int compare(SimpleTradeHoldItem o1, SimpleTradeHoldItem o2) {

        String zhbl1 = o1 == null ? null : o1.getAvailAmt();
        String zhbl2 = o2 == null ? null : o2.getAvailAmt();

        // When both amounts are present they are compared numerically, so "80" comes before "5". A
        // string that Double.parseDouble cannot read throws NumberFormatException.
        if (!TextUtils.isEmpty(zhbl1)){
            if (!TextUtils.isEmpty(zhbl2)){
                double f1 = Double.parseDouble(zhbl1);
                double f2 = Double.parseDouble(zhbl2);
                if (f1 > f2){
                    return -1;
                } else if (f1 < f2){
                    return 1;
                } else {
                    return 0;
                }
            } else {
                // Only o1 has an amount, so it goes first.
                return -1;
            }
        } else {
            if (!TextUtils.isEmpty(zhbl2)){
                return 1;
            } else {
                return 0;
            }
        }
    }
}
