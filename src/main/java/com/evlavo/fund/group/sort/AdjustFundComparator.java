/*
 * Orders AdjustFundDetail items in descending order of one numeric field chosen at construction.
 * That field is the hold amount, the can-adjust percent or the target-adjust percent.
 */
package com.evlavo.fund.group.sort;

import com.evlavo.fund.entity.AdjustFundDetail;

import java.io.Serializable;
import java.util.Comparator;

public class AdjustFundComparator implements Serializable,Comparator<AdjustFundDetail> {

    /**
     * 按持有金额排序
     */
    public static final int SORT_BY_HOLD_AMOUNT = 1;
    /**
     * 按可调整占比排序
     */
    public static final int SORT_BY_ORIGIN_ADJUST_PERCENT = 2;
    /**
     * 按调整后占比排序
     */
    public static final int SORT_BY_TARGET_ADJUST_PERCENT = 3;

    /**
     * A type value other than the three constants leaves both keys at 0. compare then returns 0
     * for every pair, so a stable sort keeps the input order.
     */
    private int type;
    public AdjustFundComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(AdjustFundDetail o1, AdjustFundDetail o2) {
        double f1 = 0;
        double f2 = 0;
        switch (type){
            case SORT_BY_HOLD_AMOUNT:
                f1 = o1.getFundHoldAmt();
                f2 = o2.getFundHoldAmt();
                break;
            case SORT_BY_ORIGIN_ADJUST_PERCENT:
                f1 = o1.getCanAdjustPercent();
                f2 = o2.getCanAdjustPercent();
                break;
            case SORT_BY_TARGET_ADJUST_PERCENT:
                f1 = o1.getTargetAdjustPercent();
                f2 = o2.getTargetAdjustPercent();
                break;
        }

        // The returns are inverted so the largest comes first: holds of 500 and 200 return -1,
        // which places 500 ahead. NaN is neither greater nor less, so it ties with every value.
        if (f1 > f2){
            return -1;
        } else if (f1 < f2){
            return 1;
        } else {
            return 0;
        }
    }
}
