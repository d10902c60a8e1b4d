package com.evlavo.fund.common.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * Body of the batch watchlist change reply (MEMBER_V726Z_USERFAVORITEMODIFYBATCH): how many funds
 * were taken (count) and whether all of them were ("1") or only part, the watchlist being full ("2").
 * Fields are public and read directly, like UserfavoriteModel's.
 */
public class MoreUserfavoriteModel extends AbsNormalBody {

    public String count;
    public String status;

    public boolean isAllSuccess() {
        return "1".equals(status);
    }

    public boolean isPartSuccess() {
        return "2".equals(status);
    }
}
