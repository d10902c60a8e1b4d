package com.evlavo.fund.recommend;

import android.view.View;

import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.wireless.entity.protobuf.HbRecommendFund50Proto;

/** A recommended fund's row (of a topic's header type): a tap opens the fund's details from the page that shows it. */
public class FundItemClickListener implements View.OnClickListener {

    private final Object page;
    private final HbRecommendFund50Proto.Recommend50Item item;

    public FundItemClickListener(Object page, HbRecommendFund50Proto.Recommend50Item item, int headerType) {
        this.page = page;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        FundCollectHelper.openFundDetailByCode(page, item.getFundCode(), item.getFundName(), item.getFundType(), 0);
    }
}
