/*
 * Builds one trade request from a static factory, which fixes a path and a list of alternating
 * keys and values. execute stores the listener and hands the request to HttpCaller, with this
 * object as the IReqNetFinished that hears the answer. onReqNetFinished then rebuilds the network
 * layer's result as the library's ReqResult and passes it on. That ReqResult carries a ReqOption
 * of the request type, this path and the handleType, together with the data and the error. An
 * instance holds one listener, so a second execute replaces the first one's listener.
 */
package com.evlavo.datalib.core;

import com.evlavo.fund.entity.BuyFundResult;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.interfaces.ReqFinishedListener;
import com.evlavo.lib.net.ReqOption;

/**
 * A trade request of the oldest trade pages (buy, sell, exchange, fixed-plan change and close), sent to the trade
 * server by {@link HttpCaller#requestTrade}; its answer, the order ({@link BuyFundResult}: contract number, confirm
 * date), or the error, reaches the listener as the library's ReqResult. No code names these paths or keys: they
 * are this build's choice.
 */
public class TradeReq implements IReqNetFinished {
    /**
     * Also copied into the result's ReqOption, so the listener can tell which trade answered.
     */
    private final String path;
    /**
     * Keys at even positions and their values after them, in the order the factory gives them.
     */
    private final Object[] params;
    private ReqFinishedListener listener;

    /**
     * Built only through the factories below.
     */
    private TradeReq(String path, Object... params) {
        this.path = path;
        this.params = params;
    }

    /**
     * The customer number goes under the key hboneNo here and in every other factory.
     */
    public static TradeReq buyFund(String fundCode, String custNo, String appAmt, String txPwd, String capMode,
                                   String channelCode, String payType, String tradeType) {
        return new TradeReq("trade/buyfund.htm", "fundCode", fundCode, "hboneNo", custNo, "appAmt", appAmt,
                "txPwd", txPwd, "capMode", capMode, "channelCode", channelCode, "payType", payType,
                "tradeType", tradeType);
    }

    /**
     * A sale sends a volume (appVol) and an apply number, not an amount.
     */
    public static TradeReq sellFund(String applyNo, String fundCode, String custNo, String appVol, String txPwd,
                                    String channelCode, String redeemDirection, String protocolNo, String delayFlag,
                                    String capMode, String tradeType) {
        return new TradeReq("trade/sellfund.htm", "applyNo", applyNo, "fundCode", fundCode, "hboneNo", custNo,
                "appVol", appVol, "txPwd", txPwd, "channelCode", channelCode, "redeemDirection", redeemDirection,
                "protocolNo", protocolNo, "delayFlag", delayFlag, "capMode", capMode, "tradeType", tradeType);
    }

    /**
     * Moves the volume from fundCode/shareClass to targetCode/targetShareClass.
     */
    public static TradeReq exchangeFund(String custNo, String shareClass, String fundCode, String applyNo,
                                        String targetCode, String targetShareClass, String channelCode, String appVol,
                                        String txPwd, String capMode, String delayFlag, String tradeType) {
        return new TradeReq("trade/exchangefund.htm", "hboneNo", custNo, "shareClass", shareClass,
                "fundCode", fundCode, "applyNo", applyNo, "targetCode", targetCode,
                "targetShareClass", targetShareClass, "channelCode", channelCode, "appVol", appVol, "txPwd", txPwd,
                "capMode", capMode, "delayFlag", delayFlag, "tradeType", tradeType);
    }

    public static TradeReq modifyPlan(String custNo, String fundCode, String planCycle, String planDay,
                                      String channelCode, String planMoney, String delayFlag, String txPwd,
                                      String planId, String capMode, String planName, String tradeType) {
        return new TradeReq("trade/modifyplan.htm", "hboneNo", custNo, "fundCode", fundCode, "planCycle", planCycle,
                "planDay", planDay, "channelCode", channelCode, "planMoney", planMoney, "delayFlag", delayFlag,
                "txPwd", txPwd, "planId", planId, "capMode", capMode, "planName", planName, "tradeType", tradeType);
    }

    /**
     * The only factory here that sends no tradeType.
     */
    public static TradeReq closePlan(String custNo, String fundCode, String planId, String capMode, String planCycle,
                                     String planDay, String planMoney, String delayFlag, String txPwd,
                                     String planName) {
        return new TradeReq("trade/closeplan.htm", "hboneNo", custNo, "fundCode", fundCode, "planId", planId,
                "capMode", capMode, "planCycle", planCycle, "planDay", planDay, "planMoney", planMoney,
                "delayFlag", delayFlag, "txPwd", txPwd, "planName", planName);
    }

    /** Sends the request; handleType comes back in the result's option. */
    public void execute(int handleType, ReqFinishedListener listener) {
        // Set before sending, so the answer finds the listener of this call.
        this.listener = listener;
        // Every factory's answer is requested as BuyFundResult.
        HttpCaller.getInstance().requestTrade(path, BuyFundResult.class, true, null, handleType, this, params);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> res) {
        // The listener takes the library's ReqResult, not the network one imported above, hence
        // the full name; the request type and handleType come from the network's option, the path
        // from this request.
        com.evlavo.lib.net.ReqResult<ReqOption> result = new com.evlavo.lib.net.ReqResult<>(
                new ReqOption(res.mReqOpt.getReqType(), path, res.mReqOpt.getHandleType()));
        result.mData = res.mData;
        result.mErr = res.mErr;
        // With no listener, the result is dropped.
        if (listener != null) {
            listener.onReqFinished(result);
        }
    }
}
