/*
 * Response body for the ranking request, holding the profit, valuation and index lists that the
 * presenter and view read.
 */
package com.evlavo.fund.indexrank.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class RankIndexEntity extends AbsNormalBody {
    public List<ProfitEntity> syList;
    public List<ValuationEntity> gzList;
    public List<IndexEntity> zsList;

    /**
     * True only when all three lists are null or empty; a single non-empty list makes it false.
     */
    public boolean isEmpty() {
        if ((syList == null || syList.isEmpty()) && (gzList == null || gzList.isEmpty())
            && (zsList == null || zsList.isEmpty())) {
            return true;
        }

        return false;
    }
}
