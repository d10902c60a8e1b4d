package com.evlavo.fund.profitreport.bean;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * The index list a profit comparison can be drawn against (FUND_V742Z_ZSLB): each index by code and
 * name, in the order the server gives.
 */
public class CompareBaseLineZslb extends AbsNormalBody {

    public List<Zslb> dataList;

    public static class Zslb {
        public String code;
        public String name;
    }
}
