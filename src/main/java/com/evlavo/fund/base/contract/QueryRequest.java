package com.evlavo.fund.base.contract;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * The notice query's reply: the notices for the page asked about.
 */
public class QueryRequest extends AbsNormalBody {

    private List<HomeBanner2> listNotice;

    public List<HomeBanner2> getListNotice() {
        return listNotice;
    }
}
