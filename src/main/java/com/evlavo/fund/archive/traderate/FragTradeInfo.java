/*
 * Fills the trade-information tab from the shared notes: minimum purchase, purchase, redemption
 * and regular-investment status, and a daily maximum that is shown only within a range. bindData
 * forwards to fillInfo, which rewrites every row on each change. In sell-only mode it then hides
 * the three status rows.
 */
package com.evlavo.fund.archive.traderate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.traderate.entity.TradeNotesEntity;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.widgets.CommonItemView;
import com.evlavo.lib.utils.NumberParseUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 交易信息
 */
public class FragTradeInfo extends ItemFrag {
    private CommonItemView qigouMoney;

    private CommonItemView shengouStatus;
    private CommonItemView shuhuiStatus;
    private CommonItemView dingtouStatus;
    private CommonItemView maxAmountDaily;
    private View infoLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.gm_frag_trade_info;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        infoLayout = view.findViewById(R.id.ll_info);
        qigouMoney = view.findViewById(R.id.qigou_money);

        shengouStatus = view.findViewById(R.id.shengou_status);
        shuhuiStatus = view.findViewById(R.id.shuhui_status);
        dingtouStatus = view.findViewById(R.id.dingtou_status);
        maxAmountDaily = view.findViewById(R.id.maxAmountDaily);
    }

    @Override
    protected void bindData(TradeNotesEntity data, boolean onlySellRules) {
        fillInfo(data, onlySellRules);
    }

    private void fillInfo(TradeNotesEntity tradeNotesEntity, boolean onlySellRules) {
        infoLayout.setVisibility(View.VISIBLE);
        // An empty minimum shows "--"; otherwise it is formatted with the same formatAmount call
        // and scale used for the daily maximum.
        qigouMoney.setTexts("起购金额", TextUtils.isEmpty(tradeNotesEntity.getMinAmt()) ? "--" : FormatUtils.formatAmount(tradeNotesEntity.getMinAmt(), 0));
        shengouStatus.setTexts("申购状态", tradeNotesEntity.isAllowSg() ? "可申购" : "不可申购");
        // Redemption status depends on both the redeem flag and the fund-open flag, combined into
        // one text by FormatUtils.
        shuhuiStatus.setTexts("赎回状态", FormatUtils.redeemStatusText(tradeNotesEntity.isAllowSh(), tradeNotesEntity.isFundOpenflag(tradeNotesEntity.getFundOpenflag())));
        dingtouStatus.setTexts("定投状态", tradeNotesEntity.isAllowDt() ? "可定投" : "不可定投");

        // The daily maximum row appears only for a value above 0 and at most 5,000,000; text that
        // fails to parse counts as 0 and hides the row.
        if (!StringUtils.isEmpty(tradeNotesEntity.maxAmt) && isValidMaxAmount(tradeNotesEntity.maxAmt)) {
            maxAmountDaily.setVisibility(View.VISIBLE);
            // The "#" pattern with RoundingMode.DOWN drops the fraction without rounding up, so
            // "12345.99" becomes "12345" before formatAmount sees it.
            DecimalFormat formatOfUpTo500W = new DecimalFormat("#");
            formatOfUpTo500W.setRoundingMode(RoundingMode.DOWN);
            String maxAmountText = formatOfUpTo500W.format(NumberUtils.parseBigDecimal(tradeNotesEntity.maxAmt));
            maxAmountDaily.setTexts("单日最高", FormatUtils.formatAmount(maxAmountText, 0));
        } else {
            maxAmountDaily.setVisibility(View.GONE);
        }

        // Sell-only mode hides the three status rows; the minimum and daily maximum rows keep
        // their state.
        if (onlySellRules) {
            shengouStatus.setVisibility(View.GONE);
            shuhuiStatus.setVisibility(View.GONE);
            dingtouStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Parses with a 0 fallback: "abc" gives 0 and false, "5000000" gives true, and "6000000" gives
     * false.
     */
    private boolean isValidMaxAmount(String maxAmountDaily) {
        return NumberParseUtils.parseFloatOr(maxAmountDaily, 0.0F) > 0.0F && NumberParseUtils.parseFloatOr(maxAmountDaily, 0.0F) <= 5E06F;
    }
}
