package com.evlavo.fund.group;

import android.view.View;

import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.lib.adp.BaseViewHolder;

/**
 * A click on a group's fund row (AdpShowFund): opens that fund's details page. The piggy-bank row
 * (code "000000") is no fund and opens nothing.
 */
public class ShowFundClickListener implements View.OnClickListener {

    private final BaseViewHolder<CompDetailProto.CompDetail> holder;
    private final CompDetailProto.CompDetail data;

    public ShowFundClickListener(BaseViewHolder<CompDetailProto.CompDetail> holder, CompDetailProto.CompDetail data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        String code = data == null ? null : data.getJjdm();
        if (code == null || code.length() == 0 || "000000".equals(code)) {
            return;
        }
        FundCollectHelper.openFundDetailByCode(v.getContext(), code, data.getJjjc(), data.getWzfl(), 0);
    }
}
