/*
 * Orders CompDetail protos by their zhbl string parsed as a double, highest first. Null items and
 * empty values go last, and two such entries tie.
 */
package com.evlavo.fund.group.sort;

import android.text.TextUtils;

import com.evlavo.fund.common.proto.CompDetailProto;

import java.io.Serializable;
import java.util.Comparator;

public class CompDetailComparator implements Serializable,Comparator<CompDetailProto.CompDetail> {
    @Override
    public int compare(CompDetailProto.CompDetail o1, CompDetailProto.CompDetail o2) {

        String zhbl1 = o1 == null ? null : o1.getZhbl();
        String zhbl2 = o2 == null ? null : o2.getZhbl();

        // When both values are present, "0.3" sorts before "0.25" because 0.3 > 0.25 yields -1. A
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
                return -1;
            }
        } else {
            // Only o2 has a value, so returning 1 moves o1 after it.
            if (!TextUtils.isEmpty(zhbl2)){
                return 1;
            } else {
                return 0;
            }
        }
    }
}
