package com.evlavo.fund.group;

import java.util.List;

import com.evlavo.entity.FundInfo;

/**
 * The group builder's fund rows tell it when the funds chosen or their shares change: the page keeps the
 * list it creates the group from.
 */
public class FundSelectListener implements FragFoundGroup.FundListListener {

    private final FragFoundGroup page;

    public FundSelectListener(FragFoundGroup page) {
        this.page = page;
    }

    @Override
    public void onFundsSelected(List<FundInfo> fundsList) {
        page.fundList = fundsList;
    }
}
