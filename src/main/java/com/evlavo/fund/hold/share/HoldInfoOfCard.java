/*
 * Holds one bank card's position under a holding protocol and derives the sell button's state from
 * its string flags, where only the value "1" counts as set. The display methods check, in order,
 * modifying an existing schedule, then selling, then scheduling a sale; showSellButton,
 * getButtonText and getTextDesc then fall back on memoFlag, while isButtonEnable does not.
 */
package com.evlavo.fund.hold.share;

import com.evlavo.lib.utils.StringUtils;

public class HoldInfoOfCard implements SellState{

    /**
     * 对象基金信息
     */
    public BaseFundModel baseFundModel;

    /**
     * 1 可以卖出
     */
    public String canRedeemFlag;

    /**
     * 1 可以预约卖出
     */
    public String canSchduleRedeemFlag;
    /**
     * 1 可以修改预约
     */
    public String canModifySchduleFlag;

    public String scheId;// 存在该值表明该持有为预约交易

    /**
     * 预约赎回文字
     */
    public String canSchduleRedeemMemo;

    /**
     * 可用份额
     */
    public String availVol;
    /**
     * 持仓总份额
     */
    public String balanceVol;

    /**
     * 预约赎回份数
     */
    public String reservationSaleVol;

    /**
     * 1 展示说明文字
     */
    public String memoFlag;
    /**
     * 说明文字
     */
    public String memo;

    /**
     * 银行名称
     */
    public String bankName;
    /**
     * 银行卡号
     */
    public String bankAcct;
    /**
     * 银行代码
     */
    public String bankCode;
    /**
     * 基金代码
     */
    public String fundCode;
    /**
     * 基金名称
     */
    public String fundName;
    /**
     * 持仓协议代码
     */
    public String protocolNo;
    /**
     * 协议类型
     */
    public String protocolType;
    /**
     * 协议类型描述
     */
    public String protocalTypeDemo;
    public String cpAcctNo;
    public String h5HoldParam;




    public String h5key;
    /**
     * 	可赎回起始日
     */
    public String allowRedeemDt;

    /**
     * Example: with no permission set and memoFlag other than 1, the button still shows, but
     * isButtonEnable returns false and the label is the plain sell text; with memoFlag 1 the
     * button is hidden and getTextDesc returns memo.
     */
    @Override
    public boolean showSellButton() {
        if (canModifySchedule()){
            return true;
        }
        if (canSell()) {
            return true;
        }
        if (canScheduleSell()){
            return true;
        }
        return !StringUtils.isEqual("1", memoFlag);
    }

    @Override
    public boolean isButtonEnable() {
        if (canModifySchedule()) {
            return true;
        }
        if (canSell()) {
            return true;
        }
        if (canScheduleSell()){
            return true;
        }
        return false;
    }

    /**
     * Needs both a non-empty scheId and the modify flag; the flag alone is not enough.
     */
    @Override
    public boolean canModifySchedule() {
        return !StringUtils.isEmpty(scheId) &&
                StringUtils.isEqual("1", canModifySchduleFlag);
    }

    @Override
    public boolean canSell() {
        return StringUtils.isEqual("1", canRedeemFlag);
    }

    @Override
    public boolean canScheduleSell() {
        return StringUtils.isEqual("1", canSchduleRedeemFlag);
    }

    @Override
    public String getButtonText() {
        if (canModifySchedule()) {
            return "修改预约";
        }
        if (canSell()) {
            return "卖出";
        }
        if (canScheduleSell()){
            return "预约卖出";
        }
        if (!StringUtils.isEqual("1", memoFlag)) {
            return "卖出";
        }
        return null;
    }

    /**
     * The schedule memo is used for both schedule cases; a plain sell or the no-memo fallback
     * returns null, which the binder treats as empty.
     */
    @Override
    public String getTextDesc() {
        if (canModifySchedule()){
            return canSchduleRedeemMemo;
        }
        if (canSell()) {
            return null;
        }
        if (canScheduleSell()) {
            return canSchduleRedeemMemo;
        }
        if (!StringUtils.isEqual("1", memoFlag)) {
            return null;
        }
        return memo;
    }

}
