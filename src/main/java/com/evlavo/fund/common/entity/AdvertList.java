package com.evlavo.fund.common.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * Body of the advert list reply (MAIN_AD_BANNERLIST): the adverts of one position, in the order
 * the server gives them.
 */
public class AdvertList extends AbsNormalBody {

    private List<AdvertInfo> resultList;

    public List<AdvertInfo> getResultList() {
        return resultList;
    }

    public void setResultList(List<AdvertInfo> resultList) {
        this.resultList = resultList;
    }
}
