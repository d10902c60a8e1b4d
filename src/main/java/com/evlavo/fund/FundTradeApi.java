/*
 * Wraps the fund-trading back end in static calls: each method names one endpoint path, one
 * response type for parsing and the request parameters as alternating key and value arguments,
 * then hands them to one of two transports. Callback methods call
 * HttpCaller.getInstance().requestTrade with a reqCode and an IReqNetFinished listener. Fetch
 * methods return the Observable from NetRequestHelper.requestWithFlag. Observe methods pass a
 * MutableLiveData's postValue as the listener and return that LiveData. Nothing is kept between
 * calls except the path constants at the end, and booleans and ints are turned into the strings
 * the server expects before sending.
 */
package com.evlavo.fund;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.accumulate.model.IncomeProductTypeTabModel;
import com.evlavo.fund.accumulate.model.UserLatestAccInfo;
import com.evlavo.fund.archive.traderate.entity.TradeNotesEntity;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.rx.NetRequestHelper;
import com.evlavo.fund.entity.BalanceDetailInfo;
import com.evlavo.fund.entity.BeanCoupon;
import com.evlavo.fund.entity.BuyFundInf;
import com.evlavo.fund.entity.BuyFundResult;
import com.evlavo.fund.entity.BuyFundStatus;
import com.evlavo.fund.entity.BuyPortionFunds;
import com.evlavo.fund.entity.CouponList;
import com.evlavo.fund.entity.CurrDeposite;
import com.evlavo.fund.entity.CurrentPlanSummary;
import com.evlavo.fund.entity.CustomGroupHoldList;
import com.evlavo.fund.entity.DailyAccBean;
import com.evlavo.fund.entity.DailyAccInfo;
import com.evlavo.fund.entity.EstimatesIncomes;
import com.evlavo.fund.entity.FinanceHoldDetail;
import com.evlavo.fund.entity.FixedStopProfit;
import com.evlavo.fund.entity.FixedStopProfitRecord;
import com.evlavo.fund.entity.FixedTradeDetail;
import com.evlavo.fund.entity.FixedTradeInfo;
import com.evlavo.fund.entity.FixedTradeStopResult;
import com.evlavo.fund.entity.FundAckTime;
import com.evlavo.fund.entity.FundHold;
import com.evlavo.fund.entity.FundHoldCodes;
import com.evlavo.fund.entity.FundRate;
import com.evlavo.fund.entity.FundTradeDateInfo;
import com.evlavo.fund.entity.FuseArrDataInfo;
import com.evlavo.fund.entity.GmHold;
import com.evlavo.fund.entity.GroupBuyAmountRisk;
import com.evlavo.fund.entity.GroupBuyInfo;
import com.evlavo.fund.entity.GroupBuyState;
import com.evlavo.fund.entity.GroupHoldStatus;
import com.evlavo.fund.entity.GroupSellConfirm;
import com.evlavo.fund.entity.GroupSellRatioInfo;
import com.evlavo.fund.entity.HoldAssetInfo;
import com.evlavo.fund.entity.HoldFundSummary;
import com.evlavo.fund.entity.HoldZhDetailModel;
import com.evlavo.fund.entity.IntelligentFixedInfo;
import com.evlavo.fund.entity.NextScheduleInFundHoldDetail;
import com.evlavo.fund.entity.PiggyDrawLimit;
import com.evlavo.fund.entity.PiggyProductInfo;
import com.evlavo.fund.entity.PlanInfos;
import com.evlavo.fund.entity.QuickSellOpenInfo;
import com.evlavo.fund.entity.RangeAccBean;
import com.evlavo.fund.entity.RatioPropertyItemInfo;
import com.evlavo.fund.entity.RobotTradeStatus;
import com.evlavo.fund.entity.TradeBuyStatus;
import com.evlavo.fund.entity.TradeHistorys;
import com.evlavo.fund.entity.TradeHoldNewItem;
import com.evlavo.fund.entity.TradeHolds;
import com.evlavo.fund.entity.TradeHoldsInfo;
import com.evlavo.fund.entity.UnConfirmInfo;
import com.evlavo.fund.entity.YearRates;
import com.evlavo.fund.entity.main.AssetOverview;
import com.evlavo.fund.entity.main.HomeZjRobotHoldEntitiy;
import com.evlavo.fund.hold.lastprofit.LatestIncomeTotal;
import com.evlavo.fund.hold.lastprofit.LatestProfitPage;
import com.evlavo.fund.hold.lastprofit.ProductTypeCollection;
import com.evlavo.fund.hold.share.FundVolResponse;
import com.evlavo.fund.main.model.IsTradeUserModel;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.optional.entity.HasRobotHoldEntity;
import com.evlavo.fund.plan.model.ArrivalDateBody;
import com.evlavo.fund.plan.model.BankCardPayInfo;
import com.evlavo.fund.plan.model.CanSetDateBody;
import com.evlavo.fund.plan.model.PortfolioProductBody;
import com.evlavo.fund.plan.model.UpPlanInfo;
import com.evlavo.fund.profitreport.bean.AccumuIncomeRateModel;
import com.evlavo.fund.profitreport.bean.AssetAnalysisResponse;
import com.evlavo.fund.profitreport.bean.AutoInvestmentResponse;
import com.evlavo.fund.profitreport.bean.InvestmentAndLearningBehavior;
import com.evlavo.fund.profitreport.bean.TotalAccumulateIncomeTab;
import com.evlavo.fund.profitreport.bean.TotalProfit;
import com.evlavo.fund.strategyquestion.entity.HoldBarGroupEntitiy;
import com.evlavo.fund.user.entity.CrsProvCity;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.PiggyBuyCardInfo;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance fields, and every method is static and builds its request from its arguments
 * alone. Callback methods pass the caller's reqCode straight to requestTrade so a shared listener
 * can tell replies apart. Several methods near the end pass 0 instead, so their listeners cannot
 * tell responses apart by code.
 */
public class FundTradeApi {

    /**
     * Sends only hboneNo and parses the reply as CurrentPlanSummary; the null fourth argument
     * leaves the cache mode unset, as in most callback methods here.
     */
    public static void requestHuoqiNext(String hboneNo, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(HUOQI_NEXT_PATH, CurrentPlanSummary.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo);

    }

    /**
     * The single code string goes out under the fundCodes key as given, not as a list, so a caller
     * with several codes must join them before calling; the reply is read as PiggyBuyCardInfo.
     */
    public static void requestPiggyBuyCards(String code, String hboneNo, int reqCode, IReqNetFinished iReqNetFinished) {
        HttpCaller.getInstance().requestTrade(PIGGY_BATCH_BUY_PATH, PiggyBuyCardInfo.class, true, null, reqCode, iReqNetFinished, "fundCodes", code, "hboneNo", hboneNo);
    }

    /**
     * Forwards all six strings unchanged and parses BankCardPayInfo; appAmt is sent in whatever
     * format the caller produced, with no numeric check in this method.
     */
    public static void requestGroupFixedRate(String hboneNo, String productCode, String protocolNo, String appAmt, String productType, String cpId, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(GROUP_FIXED_RATE_QUERY_PATH, BankCardPayInfo.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "productCode", productCode, "protocolNo", protocolNo, "appAmt", appAmt, "productType", productType, "cpId", cpId);

    }

    /**
     * Sends the same identifying keys as requestGroupFixedRate, without protocolNo, and parses the
     * reply as BuyPortionFunds.
     */
    public static void requestPurchasePortfolio(String hboneNo, String productCode, String cpId, String appAmt, String productType, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(PURCHASE_PORTFOLIO_PATH, BuyPortionFunds.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "productCode", productCode, "appAmt", appAmt, "productType", productType, "cpId", cpId);

    }

    public static void requestGroupHoldStatus(String hboneNo, String productCode, String cpId, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(CUST_HOLD_PATH, GroupHoldStatus.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "productType", productCode, "cpId", cpId);

    }

    /**
     * Uses BUY_LIMIT_INFO_SLASH_PATH and parses GroupBuyAmountRisk; requestBuyLimitDetail sends
     * the same four keys to the unslashed BUY_LIMIT_INFO_PATH but parses PortfolioProductBody, so
     * choose by the response type the caller reads.
     */
    public static void requestBuyLimitInfo(String hboneNo, String productCode, String cpId, String productType, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(BUY_LIMIT_INFO_SLASH_PATH, GroupBuyAmountRisk.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "productCode", productCode, "cpId", cpId, "productType", productType);

    }

    /**
     * schTrade selects scheType: true sends "7" and false sends "5", so requestScheduleOrTrade(no,
     * code, true, ...) queries with scheType=7; the reply is parsed as GroupBuyState.
     */
    public static void requestScheduleOrTrade(String hboneNo, String productCode, boolean schTrade, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(SCHEDULE_OR_TRADE_PATH, GroupBuyState.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "productCode", productCode, "scheType", schTrade ? "7" : "5", "freeType", "1");

    }

    /**
     * Observable form of the schedule-or-trade query, applying the same scheType rule (true gives
     * "7", false gives "5") and parsing GroupBuyState; no cache mode is given.
     */
    public static Observable<ReqResult<ReqNetOpt>> fetchScheduleOrTrade(String hboneNo, String productCode, boolean schTrade) {

        return NetRequestHelper.requestWithFlag(SCHEDULE_OR_TRADE_PATH, GroupBuyState.class, true, false, null, "hboneNo", hboneNo, "productCode", productCode, "scheType", schTrade ? "7" : "5", "feeType", "1");
    }

    /**
     * monthType is forwarded as the caller wrote it, and the trend reply is parsed into
     * FundTradeDateInfo.
     */
    public static void requestFundHoldTrend(String hboneNo, String fundCode, String monthType, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(FUND_HOLD_TREND_PATH, FundTradeDateInfo.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "fundCode", fundCode, "monthType", monthType);

    }

    /**
     * 查询用户持仓份额列表
     *
     * @param hboneNo
     */
    public static void requestHoldFundAndWay(String hboneNo, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(HOLD_FUND_AND_WAY_PATH, TradeHolds.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo);

    }

    /**
     * Sends only hboneNo and parses the allocation reply as AssetOverview.
     */
    public static void requestHoldAssetAllocation(String hboneNo, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(HOLD_ASSET_ALLOCATION_PATH, AssetOverview.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo);

    }

    /**
     * One of three callback calls that pass CacheMode.CACHEE_THEN_NETWORK instead of null,
     * alongside requestHoldSummary645 and requestHoldSummaryAsset; holdType picks the holding
     * category and is sent unchanged.
     */
    public static void requestHoldList(String hboneNo, String holdType, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(HOLD_LIST_PATH, TradeHoldsInfo.class, true, CacheMode.CACHEE_THEN_NETWORK, reqCode, iReqNetFinished, "hboneNo", hboneNo, "holdType", holdType);

    }

    /**
     * 查询基金产品分页列表持仓
     *
     * @param hboneNo
     * @param reqCode
     * @param page
     * @param pageSize
     * @param iReqNetFinished
     */
    public static void requestHoldFundPage(String hboneNo, int reqCode, int page, int pageSize, IReqNetFinished iReqNetFinished) {

        // The int paging arguments become strings through String.valueOf, so page 2 with pageSize
        // 20 goes out as pageNo=2 and pageSize=20; the path is written inline rather than taken
        // from a constant.
        HttpCaller.getInstance().requestTrade("/query/holdfundpagelist.htm", GmHold.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "pageNo", String.valueOf(page), "pageSize", String.valueOf(pageSize));

    }

    /**
     * Asks for CACHEE_THEN_NETWORK like requestHoldList and parses the summary as HoldAssetInfo.
     */
    public static void requestHoldSummary645(String hboneNo, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(HOLD_SUMMARY_645_PATH, HoldAssetInfo.class, true, CacheMode.CACHEE_THEN_NETWORK, reqCode, iReqNetFinished, "hboneNo", hboneNo);

    }

    /**
     * Passes CacheMode.ONLY_REQUEST_NETWORK explicitly, unlike the other fetch methods, which pass
     * null; the reply is parsed as FundHoldCodes.
     */
    public static Observable<ReqResult<ReqNetOpt>> fetchHoldFundList(String hboneNo) {

        return NetRequestHelper.requestWithFlag(HOLD_FUND_LIST_PATH, FundHoldCodes.class, true, false, CacheMode.ONLY_REQUEST_NETWORK, "hboneNo", hboneNo);

    }


    /**
     * Inline path again; fundCode narrows the balance volume detail to one fund and the reply is
     * read as FundVolResponse.
     */
    public static void requestBalanceVolDetail(String hboneNo, String fundCode, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade("/query/querybalvoldetail.htm", FundVolResponse.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "fundCode", fundCode);

    }


    /**
     * @param hboneNo       用户账号	是
     * @param busiType      交易业务类型
     * @param pageNo        查询页数		是
     * @param pageSize      每页大小		是
     * @param contractNo    合同号
     * @param protocalTypes 查询交易类型
     * @param fundCode      基金编码
     */
    public static void requestFundTradeHistory(String hboneNo, String busiType, String pageNo, String pageSize, String contractNo, String protocalTypes, String fundCode, String acctPlanNo, int reqCode, IReqNetFinished iReqNetFinished) {

        // pageNo and pageSize are already strings, so the caller formats them; every filter, such
        // as contractNo, protocalTypes, fundCode or acctPlanNo, is passed through without checks,
        // leaving empty or null values to requestTrade.
        HttpCaller.getInstance().requestTrade(FUND_TRADE_HISTORY_PATH, TradeHistorys.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "busiType", busiType, "pageSize", pageSize, "pageNo", pageNo, "contractNo", contractNo, "protocalTypes", protocalTypes, "fundCode", fundCode, "acctPlanNo", acctPlanNo);

    }

    public static void requestScheduleRecordList(String hboneNo, String scheId, String pageNo, String pageSize, int reqCode, IReqNetFinished iReqNetFinished) {

        // scheId picks the plan whose records are paged; page values are caller-formatted strings
        // and the reply is IntelligentFixedInfo.
        HttpCaller.getInstance().requestTrade(SCHEDULE_RECORD_LIST_PATH, IntelligentFixedInfo.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "scheId", scheId, "pageSize", pageSize, "pageNo", pageNo);
    }

    public static void requestPiggyProductInfo(int reqCode, IReqNetFinished iReqNetFinished) {

        // Sends no parameters at all and passes false as the third argument;
        // requestCmsConfigCoupon is the only other requestTrade call here that passes false.
        HttpCaller.getInstance().requestTrade(PIGGY_PRODUCT_INFO_PATH, PiggyProductInfo.class, false, null, reqCode, iReqNetFinished);

    }

    public static void requestPiggyBankIncome(String hboneNo, String dayCount, String custBankId, int reqCode, IReqNetFinished iReqNetFinished) {

        // dayCount is a string chosen by the caller and custBankId picks the card; the estimate is
        // parsed as EstimatesIncomes.
        HttpCaller.getInstance().requestTrade(PIGGY_BANK_INCOME_PATH, EstimatesIncomes.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "dayCount", dayCount, "custBankId", custBankId);

    }

    public static void requestLicaiHoldDetail(String hboneNo, String fundCode, String protocalNo, String fundTxAcctNo, String fundShareClass,
                                              int reqCode, IReqNetFinished iReqNetFinished) {

        // The keys are exact strings such as protocalNo; renaming a Java parameter changes nothing
        // that is sent, while editing a key string changes the request itself.
        HttpCaller.getInstance().requestTrade(LICAI_HOLD_DETAIL_PATH, FinanceHoldDetail.class, true, null, reqCode, iReqNetFinished,
                "hboneNo", hboneNo, "fundCode", fundCode, "protocalNo", protocalNo, "fundTxAcctNo", fundTxAcctNo, "fundShareClass", fundShareClass);

    }

    public static void requestProtocolVolList(String hboneNo, String fundCode, int reqCode, IReqNetFinished iReqNetFinished) {
        // Lists per-protocol volumes for one fund, parsed as TradeHoldNewItem.
        HttpCaller.getInstance().requestTrade(PROTOCOL_VOL_LIST_PATH, TradeHoldNewItem.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "fundCode", fundCode);
    }

    public static void requestNextScheduleInHold(String hboneNo, String fundCode, int reqCode, IReqNetFinished iReqNetFinished){
        // Looks up the next scheduled date for one fund, parsed as NextScheduleInFundHoldDetail.
        HttpCaller.getInstance().requestTrade(NEXT_SCHEDULE_DATE_PATH, NextScheduleInFundHoldDetail.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "fundCode", fundCode);
    }

    public static void requestSavingPlanList(String hboneNo, String isNeedEnd, int reqCode, IReqNetFinished iReqNetFinished) {

        // isNeedEnd is forwarded as a string, so the caller supplies the exact flag value;
        // fetchSavingPlanList sends the same keys as an Observable.
        HttpCaller.getInstance().requestTrade(SAVING_PLAN_LIST_PATH, FixedTradeInfo.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "isNeedEnd", isNeedEnd);

    }

    /**
     * Same path, keys and FixedTradeInfo type as requestSavingPlanList, returned as an Observable
     * from requestWithFlag.
     */
    public static Observable<ReqResult<ReqNetOpt>> fetchSavingPlanList(String hboneNo, String isNeedEnd) {
        return NetRequestHelper.requestWithFlag(SAVING_PLAN_LIST_PATH, FixedTradeInfo.class, true, false, null, "hboneNo", hboneNo, "isNeedEnd", isNeedEnd);
    }

    public static void requestSavingPlanAgreement(String hboneNo, String acctPlanId, String scheRecordType, int reqCode, IReqNetFinished iReqNetFinished) {

        // Sends hboneNo, acctPlanId and scheRecordType and parses FixedTradeDetail.
        HttpCaller.getInstance().requestTrade(SAVING_PLAN_AGREEMENT_PATH, FixedTradeDetail.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "acctPlanId", acctPlanId, "scheRecordType", scheRecordType);

    }

    /**
     * Observable variant that sends only hboneNo and acctPlanId, without the scheRecordType the
     * callback variant includes, while parsing the same FixedTradeDetail.
     */
    public static Observable<ReqResult<ReqNetOpt>> fetchSavingPlanAgreement(String hboneNo, String acctPlanId) {
        return NetRequestHelper.requestWithFlag(SAVING_PLAN_AGREEMENT_PATH, FixedTradeDetail.class, true, false, null, "hboneNo", hboneNo, "acctPlanId", acctPlanId);
    }

    public static void requestScheduleDetail(String hboneNo, String planId, String counts, String scheRecordType, int reqCode, IReqNetFinished iReqNetFinished) {

        // counts is passed as a string alongside planId and scheRecordType, and the detail is
        // parsed as UpPlanInfo, the type shared by the schedule change calls below.
        HttpCaller.getInstance().requestTrade(SCHEDULE_DETAIL_PATH, UpPlanInfo.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "planId", planId, "counts", counts, "scheRecordType", scheRecordType);


    }

    /**
     * txPwd travels as an ordinary parameter value next to planId, and opType, chosen by the
     * caller, decides which state change is asked for.
     */
    public static void requestChangeScheduleState(String hboneNo, String txPwd, String planId, String opType, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(CHANGE_SCHEDULE_STATE_PATH, UpPlanInfo.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "txPwd", txPwd, "planId", planId, "opType", opType);

    }

    /**
     * Needs the transaction password as well as planId; the result is parsed as UpPlanInfo like
     * the other schedule writes.
     */
    public static void requestDeleteSchedule(String hboneNo, String txPwd, String planId, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(DELETE_SCHEDULE_PATH, UpPlanInfo.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "txPwd", txPwd, "planId", planId);

    }

    /**
     * externalDealNo and txPassword accompany acctPlanId; the reply shares FixedTradeStopResult
     * with requestModifySavingPlanState.
     */
    public static void requestEndSavingPlan(String hboneNo, String acctPlanId, String externalDealNo, String txPassword, int reqCode,
                                            IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(END_SAVING_PLAN_PATH, FixedTradeStopResult.class, true, null, reqCode,
                iReqNetFinished, "hboneNo", hboneNo, "acctPlanId", acctPlanId, "externalDealNo", externalDealNo, "txPassword", txPassword);

    }

    /**
     * Same keys as requestEndSavingPlan plus accPlanState, which carries the target state the
     * caller wants.
     */
    public static void requestModifySavingPlanState(String hboneNo, String acctPlanId, String externalDealNo, String txPassword,
                                                    String accPlanState, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(MODIFY_SAVING_PLAN_STATE_PATH, FixedTradeStopResult.class, true, null,
                reqCode, iReqNetFinished, "hboneNo", hboneNo, "acctPlanId", acctPlanId, "externalDealNo", externalDealNo,
                "txPassword", txPassword, "accPlanState", accPlanState);

    }

    /**
     * Third user of CACHEE_THEN_NETWORK, parsing the summary as HoldFundSummary.
     */
    public static void requestHoldSummaryAsset(String hboneNo, int reqCode, IReqNetFinished iReqNetFinished) {
        HttpCaller.getInstance().requestTrade(HOLD_SUMMARY_ASSET_PATH, HoldFundSummary.class,
                true, CacheMode.CACHEE_THEN_NETWORK, reqCode, iReqNetFinished, "hboneNo", hboneNo);
    }

    /**
     * Checks one fund's fast-redeem status and parses QuickSellOpenInfo.
     */
    public static void requestFastRedeemOpen(String hboneNo, String fundCode, int reqCode, IReqNetFinished iReqNetFinished) {
        HttpCaller.getInstance().requestTrade(IS_OPEN_FAST_REDEEM_PATH, QuickSellOpenInfo.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "fundCode", fundCode);
    }

    /**
     * The List itself is the value for fundCodes, not a joined string, unlike requestFundRateShow,
     * which expects the caller to join codes with commas.
     */
    public static void requestFuseFundInfo(List<String> arrFundCode, int reqCode, IReqNetFinished iReqNetFinished) {
        HttpCaller.getInstance().requestTrade(FUSE_FUND_INFO_PATH, FuseArrDataInfo.class, true, null, reqCode, iReqNetFinished,
                "fundCodes", arrFundCode);
    }

    public static void requestBatchFundBuy(List<String> fundCodeList, String hboneNo, String productType, int reqCode, IReqNetFinished iReqNetFinished) {

        // A plain class literal would lose the map's type arguments to erasure, so the anonymous
        // TypeToken subclass captures HashMap<String, BuyFundInf>, and the reply is parsed as one
        // BuyFundInf per string key.
        Type type = new TypeToken<HashMap<String, BuyFundInf>>() {
        }.getType();
        HttpCaller.getInstance().requestTrade(BATCH_FUND_BUY_PATH, type, true, null, reqCode, iReqNetFinished, "fundCodes", fundCodeList, "hboneNo", hboneNo, "productType", productType);

    }


    /**
     * 批量查询组合内基金的购买状态
     *
     * @param fundCodeList 基金代码列表
     * @param hboneNo
     * @param productCode  组合代码
     * @param cpId         机构标识码
     * @param productType  产品类型
     * @param reqCode
     * @param iReqNetFinished
     */
    public static void requestBatchFundCodesBuy(List<String> fundCodeList, String hboneNo, String productCode, String cpId, String productType, int reqCode, IReqNetFinished iReqNetFinished) {

        // As in requestBatchFundBuy, the TypeToken keeps the HashMap<String, BuyFundStatus> type
        // (the HashMap its callers read) so each fund code in the response maps to its own status
        // object.
        Type type = new TypeToken<HashMap<String, BuyFundStatus>>() {
        }.getType();
        HttpCaller.getInstance().requestTrade(BATCH_FUND_CODES_BUY_PATH, type, true, null, reqCode, iReqNetFinished, "fundCodes", fundCodeList, "hboneNo", hboneNo, "productCode", productCode, "cpId", cpId, "productType", productType);

    }

    /**
     * The GroupBuyInfo list goes out whole under batchfunds, with txPassword, externalDealNo, the
     * risk flag and pmtMode beside it.
     */
    public static void requestBatchBuyFund(String hboneNo, String txPassword, String externalDealNo, String defaultRiskLevelFlag, String custBankID, List<GroupBuyInfo> reqBeans, String pmtMode, int reqCode, IReqNetFinished iReqNetFinished) {

        // Replies are parsed as a map from string keys to BuyFundResult, using the same TypeToken
        // pattern as the batch queries above.
        Type type = new TypeToken<HashMap<String, BuyFundResult>>() {
        }.getType();

        HttpCaller.getInstance().requestTrade(BATCH_BUY_FUND_PATH, type, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "txPassword", txPassword, "externalDealNo", externalDealNo, "defaultRiskLevelFlag", defaultRiskLevelFlag, "custBankID", custBankID, "batchfunds", reqBeans, "pmtMode", pmtMode);

    }

    /**
     * Unlike most methods, the keys sent here are not fixed: productCode and cpId are added only
     * for particular protocolType values.
     */
    public static void requestPreOrder(String hboneNo, String txPwd, String protocolType, String cpId, String productCode, String appAmt, String feeType, String custBankId, String sourceId, String protocolCateGory, int reqCode, IReqNetFinished iReqNetFinished) {

        // The pairs are built in a list because two are optional; every key add is followed by its
        // value add, and that pairing must hold when lines are added or moved, or keys and values
        // shift.
        List<String> reqEntitys = new ArrayList<>();
        reqEntitys.add("hboneNo");
        reqEntitys.add(hboneNo);
        reqEntitys.add("txPwd");
        reqEntitys.add(txPwd);
        reqEntitys.add("cpInstanceId");
        // sourceId is sent as cpInstanceId and protocolCateGory as productCategory, while
        // protocolType goes out as productType and also drives the optional keys below.
        reqEntitys.add(sourceId);
        reqEntitys.add("productCategory");
        reqEntitys.add(protocolCateGory);
        reqEntitys.add("productType");
        reqEntitys.add(protocolType);
        reqEntitys.add("appAmt");
        reqEntitys.add(appAmt);
        reqEntitys.add("paymentType");
        // An empty feeType falls back to the fixed value "04"; any other value is sent exactly as
        // given.
        reqEntitys.add(StringUtils.isEmpty(feeType) ? "04" : feeType);
        reqEntitys.add("custBankId");
        reqEntitys.add(custBankId);
        // riskFlag is always "1" and platForm always "2"; the caller cannot change either.
        reqEntitys.add("riskFlag");
        reqEntitys.add("1");
        reqEntitys.add("platForm");
        reqEntitys.add("2");

        // The casts to Object pick the Object overload of StringUtils.isEqual; a protocolType
        // equal to channelTypes[1] adds productCode, one equal to channelTypes[2] adds cpId, and
        // one matching neither sends neither key.
        if (StringUtils.isEqual((Object) protocolType, (Object) AppConstants.channelTypes[1])) {
            reqEntitys.add("productCode");
            reqEntitys.add(productCode);
        }
        if (StringUtils.isEqual((Object) protocolType, (Object) AppConstants.channelTypes[2])) {
            reqEntitys.add("cpId");
            reqEntitys.add(cpId);
        }
        // toArray yields an Object[] that fills the varargs parameter directly, so requestTrade
        // sees the same alternating pairs as the literal calls elsewhere.
        HttpCaller.getInstance().requestTrade(PRE_ORDER_PATH, CurrDeposite.class, true, null, reqCode, iReqNetFinished, reqEntitys.toArray());

    }

    public static void requestGroupDetail(String hboneNo, String dealNo, int reqCode, IReqNetFinished iReqNetFinished) {


        // Looks up one deal by dealNo and parses RobotTradeStatus.
        HttpCaller.getInstance().requestTrade(GROUP_DETAIL_PATH, RobotTradeStatus.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "dealNo", dealNo);

    }

    /**
     * contractNos is typed Object and forwarded untouched, so its shape, whether a list, an array
     * or a joined string, is set entirely by the caller.
     */
    public static void requestBatchTradeDetail(String hboneNo, Object contractNos, int reqCode, IReqNetFinished iReqNetFinished) {

        // The TypeToken keeps the HashMap<String, TradeBuyStatus> type (the HashMap the poller reads)
        // for the parser.
        Type type = new TypeToken<HashMap<String, TradeBuyStatus>>() {
        }.getType();

        HttpCaller.getInstance().requestTrade(BATCH_TRADE_DETAIL_PATH, type, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "contractNos", contractNos);

    }

    public static void requestScheduleList(String hboneNo, int reqCode, IReqNetFinished iReqNetFinished) {

        // Returns every schedule for the account, parsed as PlanInfos.
        HttpCaller.getInstance().requestTrade(SCHEDULE_LIST_PATH, PlanInfos.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo);

    }

    public static void requestQuickRedeemLimit(String hboneNo, String custBankId, int reqCode, IReqNetFinished iReqNetFinished) {

        // custBankId selects the card whose quick-redeem limit is returned as PiggyDrawLimit.
        HttpCaller.getInstance().requestTrade(PIGGY_QUICK_REDEEM_LIMIT_PATH, PiggyDrawLimit.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "custBankId", custBankId);

    }

    public static void requestPiggyYearRate(String dayCount, int reqCode, IReqNetFinished iReqNetFinished) {

        // Needs no account number; dayCount alone selects the window of yearly rates returned as
        // YearRates.
        HttpCaller.getInstance().requestTrade(PIGGY_YEAR_RATE_PATH, YearRates.class, true, null, reqCode, iReqNetFinished, "dayCount", dayCount);

    }


    public static void requestDailyAccumuProfit(String hboneNo, String assetType, String fundCode, String rangeType, String rangeValue, int reqCode, IReqNetFinished iReqNetFinished) {
        // The TypeToken makes the reply a List<DailyAccBean> rather than one object;
        // requestRangeAccumuProfit sends the same five keys but parses a single RangeAccBean.
        HttpCaller.getInstance().requestTrade(DAILY_ACCUMU_PROFIT_PATH, new TypeToken<List<DailyAccBean>>() {
        }.getType(), true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "assetType", assetType, "fundCode", fundCode, "rangeType", rangeType, "rangeValue", rangeValue);
    }

    public static void requestSingleDailyAccumuProfit(String hboneNo, String code, String codeType, int reqCode, IReqNetFinished iReqNetFinished) {
        // Takes a code with a codeType describing it instead of the assetType and fundCode pair
        // used by the range queries.
        HttpCaller.getInstance().requestTrade(SINGLE_DAILY_ACCUMU_PROFIT_PATH, DailyAccInfo.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "code", code, "codeType", codeType);
    }

    public static void requestRangeAccumuProfit(String hboneNo, String assetType, String fundCode, String rangeType, String rangeValue, int reqCode, IReqNetFinished iReqNetFinished) {
        // Same five keys as requestDailyAccumuProfit, with the reply read as one RangeAccBean.
        HttpCaller.getInstance().requestTrade(RANGE_ACCUMU_PROFIT_PATH, RangeAccBean.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "assetType", assetType, "fundCode", fundCode, "rangeType", rangeType, "rangeValue", rangeValue);
    }

    public static LiveData<ReqResult<ReqNetOpt>> observeAccumuIncomeRank(String hboneNo, String holdType, String productType,
                                                                         String sortColumn, String sortType, int pageNo, int pageSize) {
        // The LiveData is returned at once, before any reply; postValue is a valid listener from
        // any thread, and LiveData keeps the latest value, so an observer attached after the reply
        // still receives it.
        MutableLiveData<ReqResult<ReqNetOpt>> live = new MutableLiveData<>();
        // reqCode is 0 because the LiveData, not a code, identifies the caller; the ints become
        // strings, so pageNo 1 and pageSize 10 are sent as "1" and "10".
        HttpCaller.getInstance().requestTrade("/cc/asset/accumuincomerank.htm", UserLatestAccInfo.class, true, null, 0,
                live::postValue, "hboneNo", hboneNo, "holdType", holdType, "productType",
                productType, "sortColumn", sortColumn, "sortType", sortType, "pageNo", String.valueOf(pageNo), "pageSize", String.valueOf(pageSize));
        return live;
    }

    public static Observable<ReqResult<ReqNetOpt>> fetchIncomeProductTypeTab() {
        // Sends no parameters, and the tab list is parsed as IncomeProductTypeTabModel.
        return NetRequestHelper.requestWithFlag("/cc/asset/incomeproducttypetab.htm", IncomeProductTypeTabModel.class, true, false, null);
    }

    /**
     * Each argument lands on a plan key purely by its position in this call, so swapping two
     * String arguments at a call site still compiles; check which key each argument feeds here
     * before reordering.
     */
    public static void requestScheduleIn(String hboneNo, String txPwd, String protocolType, String protocolNo, String feeType,
                                         String payMode, String custBankId, String appAmt, String productCode, String cpId,
                                         String productName, String scheAction, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(SCHEDULE_IN_PATH, UpPlanInfo.class, true, null,
                reqCode, iReqNetFinished, "hboneNo", hboneNo, "txPwd", txPwd, "planType",
                protocolType, "planNt", protocolNo, "planCycle", feeType, "planTime",
                payMode, "custBankId", custBankId, "planMoney", appAmt, "planName",
                productCode, "planId", cpId, "realAmount", productName, "scheAction", scheAction);

    }

    /**
     * Shares MODIFY_SCHEDULE_PATH with requestModifyScheduleWithDeferral but sends no payMode,
     * protocolNo, productCode, riskFlag or deferFlag.
     */
    public static void requestModifySchedule(String hboneNo, String txPwd, String protocolType, String protocolNo, String custBankId,
                                             String fundCycle, String fundTime, String appAmt, String productName, String cpId,
                                             int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(MODIFY_SCHEDULE_PATH, UpPlanInfo.class, true, null,
                reqCode, iReqNetFinished, "hboneNo", hboneNo, "planType", protocolType, "planNt", protocolNo,
                "custBankId", custBankId, "txPwd", txPwd, "planCycle", fundCycle, "planTime", fundTime,
                "planMoney", appAmt, "planName", productName, "planId", cpId);

    }

    /**
     * Picks which identifier to send from which arguments are present; productType is always
     * protocolCateGory.
     */
    public static void requestHoldZhDetail(String hboneNo, String protocolNo, String cpId, String protocolCateGory, int reqCode, IReqNetFinished iReqNetFinished) {

        // A non-empty cpId wins: it is sent under protocolNo, and the protocolNo argument is not
        // sent at all.
        if (!StringUtils.isEmpty(cpId)) {
            HttpCaller.getInstance().requestTrade(HOLD_ZH_DETAIL_PATH, HoldZhDetailModel.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "protocolNo", cpId, "productType", protocolCateGory);
        } else {
            // Without cpId, protocolNo goes under productCode when protocolCateGory equals
            // channelTypes[1] and under cpId otherwise; for example, an empty cpId with the second
            // channel type sends productCode set to the protocolNo value.
            if (StringUtils.isEqual((Object) AppConstants.channelTypes[1], (Object) protocolCateGory))
                HttpCaller.getInstance().requestTrade(HOLD_ZH_DETAIL_PATH, HoldZhDetailModel.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "productCode", protocolNo, "productType", protocolCateGory);
            else
                HttpCaller.getInstance().requestTrade(HOLD_ZH_DETAIL_PATH, HoldZhDetailModel.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "cpId", protocolNo, "productType", protocolCateGory);
        }
    }

    public static void requestProductSnapshot(String hboneNo, String cpId, String year, int reqCode, IReqNetFinished iReqNetFinished) {
        // cpId is sent under protocolNo and year under calcyear, and the snapshot is parsed as
        // RatioPropertyItemInfo.
        HttpCaller.getInstance().requestTrade(PRODUCT_SNAPSHOT_PATH, RatioPropertyItemInfo.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "protocolNo", cpId, "calcyear", year);
    }

    public static void requestSellOrder(String hboneNo, String txPwd, String productCode, String cpId, String appRatio, String redeemDirection, String custBankId, int reqCode, IReqNetFinished iReqNetFinished) {

        // cpId goes under protocolNo and forceRedeemFlag is fixed at "1"; appRatio and
        // redeemDirection are forwarded as the caller formatted them.
        HttpCaller.getInstance().requestTrade(SELL_ORDER_PATH, GroupSellConfirm.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "txPwd", txPwd, "productCode", productCode, "protocolNo", cpId, "appRatio", appRatio, "redeemDirection", redeemDirection, "custBankId", custBankId, "forceRedeemFlag", "1");

    }

    public static void requestGroupSellRate(String hboneNo, String productCode, String cpId, String appRatio, String custBankId, int reqCode, IReqNetFinished iReqNetFinished) {

        // Adds isIteration and forceRedeemFlag, both fixed at "1", to the sell keys, and parses
        // GroupSellRatioInfo.
        HttpCaller.getInstance().requestTrade(GROUP_SELL_RATE_PATH, GroupSellRatioInfo.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "protocolNo", cpId, "productCode", productCode, "appRatio", appRatio, "custBankId", custBankId, "isIteration", "1", "forceRedeemFlag", "1");

    }

    public static void requestGroupSellInfo(String hboneNo, String productCode, String cpId, int reqCode, IReqNetFinished iReqNetFinished) {

        // Queries sell info by cpId as protocolNo plus productCode, and the reply is parsed as
        // CustCard.
        HttpCaller.getInstance().requestTrade(GROUP_SELL_INFO_PATH, CustCard.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "protocolNo", cpId, "productCode", productCode);

    }

    public static void requestAutoRebalance(String hboneNo, String cpId, String smart, int reqCode, IReqNetFinished iReqNetFinished) {

        // smart is forwarded under robotFlag, and the reply is parsed as the generic SimpleDto.
        HttpCaller.getInstance().requestTrade(AUTO_REBALANCE_PATH, SimpleDto.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "protocolNo", cpId, "robotFlag", smart);

    }

    public static void requestTransferRecord(String productCode, String hboneNo, String pageNo, String pageSize, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(TRANSFER_RECORD_PATH, CrsProvCity.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "productCode", productCode, "pageNo", pageNo, "pageSize", pageSize);

    }

    /**
     * Posts to the same SCHEDULE_IN_PATH as requestScheduleIn with different keys: fundStep goes
     * out as payMode and cpId as protocolNo, and productCode, riskFlag and deferFlag are added.
     */
    public static void requestScheduleInWithDeferral(String hboneNo, String txPwd, String protocolType, String protocolNo,
                                                     String fundCycle, String fundTime, String productName, String custBankId, String appAmt,
                                                     String fundStep, String cpId, String productCode, String riskFlag,
                                                     String deferFlag, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(SCHEDULE_IN_PATH, UpPlanInfo.class,
                true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "txPwd", txPwd,
                "planType", protocolType, "planNt", protocolNo, "planCycle", fundCycle,
                "planTime", fundTime, "planName", productName, "custBankId", custBankId,
                "planMoney", appAmt, "payMode", fundStep, "protocolNo", cpId,
                "productCode", productCode, "riskFlag", riskFlag, "deferFlag", deferFlag);

    }

    /**
     * cpId becomes planId and productProtocolNo becomes protocolNo, while fundStep again goes out
     * as payMode; the deferral keys match requestScheduleInWithDeferral.
     */
    public static void requestModifyScheduleWithDeferral(String hboneNo, String txPwd, String protocolType, String protocolNo,
                                                         String fundCycle, String fundTime, String custBankId, String appAmt,
                                                         String productName, String cpId, String fundStep, String productProtocolNo,
                                                         String productCode, String riskFlag, String deferFlag, int reqCode,
                                                         IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(MODIFY_SCHEDULE_PATH, UpPlanInfo.class, true, null,
                reqCode, iReqNetFinished, "hboneNo", hboneNo, "txPwd", txPwd,
                "planType", protocolType, "planNt", protocolNo, "planCycle", fundCycle,
                "planTime", fundTime, "custBankId", custBankId, "planMoney", appAmt,
                "planName", productName, "planId", cpId, "payMode", fundStep,
                "protocolNo", productProtocolNo, "productCode", productCode, "riskFlag", riskFlag,
                "deferFlag", deferFlag);

    }

    public static void requestBuyLimitDetail(String hboneNo, String productCode, String cpId, String productType,
                                             int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(BUY_LIMIT_INFO_PATH, PortfolioProductBody.class, true, null,
                reqCode, iReqNetFinished, "hboneNo", hboneNo, "productCode", productCode,
                "cpId", cpId, "productType", productType);

    }

    /**
     * Sends protocolNo, productType and productCode, and the balance detail is parsed as
     * BalanceDetailInfo.
     */
    public static void requestIntelligenceBalance(String hboneNo, String productCode, String protocolNo, String productType, int reqCode, IReqNetFinished iReqNetFinished) {

        HttpCaller.getInstance().requestTrade(INTELLIGENCE_BALANCE_PATH, BalanceDetailInfo.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "protocolNo", protocolNo, "productType", productType, "productCode", productCode);

    }

    /**
     * 查询 基金产品预计交易确认时间
     *
     * @param isO32Protocol 是否是场外协议
     * @param fundCodes     基金代码组
     * @param isBuy         是否是买入
     * @param isNav         是否返回净值信息
     * @param isProfit      是否返回收益计算规则
     */
    public static Observable<ReqResult<ReqNetOpt>> fetchFundAckTime(boolean isO32Protocol, String fundCodes, boolean isBuy,
                                                            boolean isNav, boolean isProfit) {
        // Two flags map to "1" or "2" and two to "1" or "0": isO32Protocol true, isBuy false,
        // isNav true and isProfit false send productType=1, tradeType=2, receiptType=1 and
        // profitType=0.
        return NetRequestHelper.requestWithFlag(FUND_ACK_TIME_PATH, FundAckTime.class, true, false, null,
                "productType", isO32Protocol ? "1" : "2", "fundCodes", fundCodes, "tradeType", isBuy ? "1" : "2", "receiptType", isNav ? "1" : "0",
                "profitType", isProfit ? "1" : "0");
    }

    /**
     * 查询 基金产品预计交易确认时间
     *
     * @param isO32Protocol 是否是场外协议
     * @param fundCodes     基金代码组
     * @param isBuy         是否是买入
     * @param isNav         是否返回净值信息
     * @param isProfit      是否返回收益计算规则
     * @param reqCode
     */
    public static void requestFundAckTime(boolean isO32Protocol, String fundCodes, boolean isBuy,
                                          boolean isNav, boolean isProfit, int reqCode, IReqNetFinished iReqNetFinished) {
        // Sends exactly the same five pairs as fetchFundAckTime, so a change to one mapping must
        // be mirrored in the other.
        HttpCaller.getInstance().requestTrade(FUND_ACK_TIME_PATH, FundAckTime.class, true, null, reqCode, iReqNetFinished, "productType",
                isO32Protocol ? "1" : "2", "fundCodes", fundCodes, "tradeType", isBuy ? "1" : "2",
                "receiptType", isNav ? "1" : "0", "profitType", isProfit ? "1" : "0");

    }

    /**
     * @param hboneNo
     * @param fundCode       基金代码
     * @param isNeedEstimate 为true时tradeType传1，否则传2
     */
    public static void requestFundFiles(String hboneNo, String fundCode, boolean isNeedEstimate, int reqCode, IReqNetFinished iReqNetFinished) {


        // The estimate flag maps true to tradeType "1" and false to "2", and the fund files reply
        // is parsed as FundHold.
        HttpCaller.getInstance().requestTrade(FUND_FILES_PATH, FundHold.class, true, null, reqCode, iReqNetFinished, "hboneNo", hboneNo, "fundCode", fundCode, "tradeType", isNeedEstimate ? "1" : "2");
    }

    /**
     * @param fundCodes     基金代码组 ，分割
     * @param isO32Protocol 是否是场外协议
     */
    public static void requestFundRateShow(String fundCodes, boolean isO32Protocol, int reqCode, IReqNetFinished iReqNetFinished) {
        // fundCodes must already be comma-joined; isO32Protocol true sends productType "1" and
        // false sends "2", matching the ack-time calls.
        HttpCaller.getInstance().requestTrade(FUND_RATE_SHOW_PATH, FundRate.class, true, null, reqCode, iReqNetFinished, "fundCodes", fundCodes,
                "productType", isO32Protocol ? "1" : "2");
    }

    /**
     * @param fundCodes     基金代码组 ，分割
     * @param isO32Protocol 是否是场外协议
     */
    public static Observable<ReqResult<ReqNetOpt>> fetchFundRateShow(String fundCodes, boolean isO32Protocol) {
        // Observable twin of requestFundRateShow with identical keys and FundRate parsing.
        return NetRequestHelper.requestWithFlag(FUND_RATE_SHOW_PATH, FundRate.class, true, false, null,
                "fundCodes", fundCodes, "productType", isO32Protocol ? "1" : "2");
    }

    public static void requestUnconfirmedCount(String hboneNo, int reqCode, IReqNetFinished iReqNetFinished) {
        // Counts unconfirmed records for the account, parsed as UnConfirmInfo.
        HttpCaller.getInstance().requestTrade(UNCONFIRMED_RECORD_COUNT_PATH, UnConfirmInfo.class, true, null, reqCode, iReqNetFinished,
                "hboneNo", hboneNo);
    }

    public static void requestDrawCoupon(String hboneNo, String planId, int reqCode, IReqNetFinished iReqNetFinished) {
        HttpCaller.getInstance().requestTrade(DRAW_COUPON_PATH, CouponList.class, true, null, reqCode, iReqNetFinished,
                "hboneNo", hboneNo, "couponInfoId", planId);
    }

    public static void requestCmsConfigCoupon(String hboneNo, String fundCode, int reqCode, IReqNetFinished iReqNetFinished) {
        // Unlike every other call, it passes a full URL built by UrlUtils.buildUrl from
        // ApiConfig.getBaseUrl() and the path, together with false and ONLY_REQUEST_NETWORK;
        // fundCode is sent as cmsName.
        HttpCaller.getInstance().requestTrade(UrlUtils.buildUrl(ApiConfig.getBaseUrl(), CMS_CONFIG_COUPON_PATH), BeanCoupon.class, false, CacheMode.ONLY_REQUEST_NETWORK, reqCode, iReqNetFinished,
                "hboneNo", hboneNo, "cmsName", fundCode);
    }

    /**
     * 定投 到账时间，不考虑交易时间
     *
     * @param planType  定投计划类型 1定投计划4智能定投
     * @param fundCycle 定投周期1天,2周期
     * @param fundTime  扣款时间
     */
    public static void requestScheduleArriveDate(String hboneNo, String planType, String fundCycle, String fundTime, int reqCode, IReqNetFinished iReqNetFinished) {
        // fundCycle goes out as planCycle and fundTime as planTime, matching the plan keys of the
        // schedule calls.
        HttpCaller.getInstance().requestTrade(SCHE_ARRIVE_DATE_PATH, ArrivalDateBody.class, true, null, reqCode, iReqNetFinished,
                "hboneNo", hboneNo, "planType", planType, "planCycle", fundCycle, "planTime", fundTime);
    }

    /**
     * 设置定投计划扣款时间，返回可选天数
     */
    public static void requestScheduleCanSetDate(String planType, int reqCode, IReqNetFinished iReqNetFinished) {
        HttpCaller.getInstance().requestTrade(SCHE_CAN_SET_DATE_PATH, CanSetDateBody.class, true, null, reqCode, iReqNetFinished,
                "addDate", planType);
    }

    public static void requestTradeNotes(String fundCode, int reqCode, IReqNetFinished iReqNetFinished) {
        // Requests trade notes for a single fundCode, parsed as TradeNotesEntity.
        HttpCaller.getInstance().requestTrade(TRADE_NOTES_PATH, TradeNotesEntity.class, true, null, reqCode, iReqNetFinished,
                "fundCode", fundCode);
    }

    public static void requestZjRobotHoldList(String hboneNo, boolean isAcc, boolean isDay, int reqCode, IReqNetFinished iReqNetFinished) {
        // isAcc maps to hasIncome and isDay to isHomePage, each "1" for true and "0" for false, so
        // (true, false) sends hasIncome=1 and isHomePage=0.
        HttpCaller.getInstance().requestTrade(ZJ_ROBOT_HOLD_LIST_PATH, HomeZjRobotHoldEntitiy.class, true, null, reqCode, iReqNetFinished,
                "hboneNo", hboneNo, "hasIncome", isAcc ? "1" : "0", "isHomePage", isDay ? "1" : "0");
    }

    public static Observable<ReqResult<ReqNetOpt>> fetchHoldBarGroupList(String hboneNo) {
        // Uses an inline path and parses HoldBarGroupEntitiy.
        return NetRequestHelper.requestWithFlag("/query/holdbalgrouplist.htm", HoldBarGroupEntitiy.class, true, false, null,
                "hboneNo", hboneNo);
    }

    public static Observable<ReqResult<ReqNetOpt>> fetchHasRobotHoldList(String hboneNo) {
        // Parses HasRobotHoldEntity for the account.
        return NetRequestHelper.requestWithFlag(HAS_ROBOT_HOLD_LIST_PATH, HasRobotHoldEntity.class, true, false, null,
                "hboneNo", hboneNo);
    }

    public static Observable<ReqResult<ReqNetOpt>> fetchStopProfitIndex(String hboneNo, String planId) {
        // planId is sent as scheId here and in every stop-profit call below, so one plan id drives
        // index, records, pause, recover and termination.
        return NetRequestHelper.requestWithFlag(STOP_PROFIT_INDEX_PATH, FixedStopProfit.class, true, false, null,
                "hboneNo", hboneNo, "scheId", planId);
    }

    public static Observable<ReqResult<ReqNetOpt>> fetchStopProfitRecords(String hboneNo, String planId,
                                                                  String pageNo, String pageSize) {
        // Paging values are caller-formatted strings, and each page is parsed as
        // FixedStopProfitRecord.
        return NetRequestHelper.requestWithFlag(STOP_PROFIT_RECORDS_PATH, FixedStopProfitRecord.class, true, false, null,
                "hboneNo", hboneNo, "scheId", planId, "pageNo", pageNo, "pageSize", pageSize);
    }

    public static Observable<ReqResult<ReqNetOpt>> pauseOrRecoverStopProfit(String hboneNo, String planId,
                                                                    Boolean isPause, String txPwd) {
        // isPause true picks the pause path and false the recover path; because the Boolean is
        // unboxed here, it must not be null, or a NullPointerException is thrown before any
        // request.
        String url = isPause ? STOP_PROFIT_PAUSE_PATH : STOP_PROFIT_RECOVER_PATH;
        return NetRequestHelper.requestWithFlag(url, AbsBody.class, true, false, null,
                "hboneNo", hboneNo, "scheId", planId, "txPassWord", txPwd);
    }

    public static Observable<ReqResult<ReqNetOpt>> terminateStopProfit(String hboneNo, String planId,
                                                               String txPwd) {
        // Ends the stop-profit plan with the same keys as pause and recover, and the reply is read
        // as AbsBody.
        return NetRequestHelper.requestWithFlag(STOP_PROFIT_TERMINATION_PATH, AbsBody.class, true, false, null,
                "hboneNo", hboneNo, "scheId", planId, "txPassWord", txPwd);
    }

    public static Observable<ReqResult<ReqNetOpt>> fetchCurrentFirstTrade(String hboneNo) {
        // tradeType is fixed at "2", so only that trade type is checked, and the reply is
        // IsTradeUserModel.
        return NetRequestHelper.requestWithFlag(CURRENT_FIRST_TRADE_PATH, IsTradeUserModel.class, true, false, null,
                "hboneNo", hboneNo, "tradeType", "2");
    }

    /**
     * 获取我的自定义组合持仓列表
     */
    public static void requestCustomGroupHold(IReqNetFinished iReqNetFinished) {
        // The account number is read from the registered IUserProvider at call time instead of
        // being passed in; reqCode is 0 and portHoldType is fixed at "1".
        HttpCaller.getInstance().requestTrade("/query/holdportlist.htm", CustomGroupHoldList.class, true, null, 0, iReqNetFinished,
                "hboneNo", RouterManager.getInstance().getProvider(IUserProvider.class).getHboneNo(), "portHoldType", "1");
    }


    /**
     * 最新收益更新分页列表查询
     *
     * @param hboneNo
     * @param productType
     * @param pageNo
     * @param pageSize
     */
    public static void requestLatestProfitPage(String hboneNo, String productType, String pageNo, String pageSize, IReqNetFinished iReqNetFinished) {
        // reqCode is fixed at 0, like the other latest-profit calls, so the listener distinguishes
        // them by its own wiring.
        HttpCaller.getInstance().requestTrade(LATEST_PROFIT_PAGE_PATH, LatestProfitPage.class, true, null, 0, iReqNetFinished,
                "hboneNo", hboneNo, "productType", productType, "pageNo", pageNo, "pageSize", pageSize);
    }

    /**
     * 最新收益合计
     *
     * @param hboneNo
     * @param productType
     */
    public static void requestLatestIncomeTotal(String hboneNo, String productType, IReqNetFinished iReqNetFinished) {
        // Totals the latest income for one productType, parsed as LatestIncomeTotal.
        HttpCaller.getInstance().requestTrade(LATEST_PROFIT_TOTAL_PATH, LatestIncomeTotal.class, true, null, 0, iReqNetFinished,
                "hboneNo", hboneNo, "productType", productType);
    }

    /**
     * 查询最新收益第一页产品TAB 查询类型列表
     *
     * @param hboneNo
     */
    public static void requestProductTypeList(String hboneNo, IReqNetFinished iReqNetFinished) {
        // Supplies the product tabs for the latest-profit screen, parsed as ProductTypeCollection.
        HttpCaller.getInstance().requestTrade(LATEST_PROFIT_PRODUCT_TYPE_PATH, ProductTypeCollection.class, true, null, 0, iReqNetFinished,
                "hboneNo", hboneNo);
    }

    /**
     * 查询产品历史收益
     *
     * @param iReqNetFinished
     */
    public static void requestTotalProfit(String hboneNo, String incomeRangType, IReqNetFinished iReqNetFinished) {
        // incomeRangType is forwarded exactly as given, and the reply is TotalProfit.
        HttpCaller.getInstance().requestTrade(TOTALPROFIT_PATH, TotalProfit.class, true, null, 0, iReqNetFinished,
                "hboneNo", hboneNo, "incomeRangType", incomeRangType);
    }

    /**
     * 获取投资学习行为
     *
     * @param iReqNetFinished
     */
    public static void requestInvestmentBehavior(String hboneNo, IReqNetFinished iReqNetFinished) {
        // Sends only hboneNo with reqCode 0 and parses InvestmentAndLearningBehavior.
        HttpCaller.getInstance().requestTrade(INVESTMENT_BEHAVIOR_PATH, InvestmentAndLearningBehavior.class, true, null, 0,
                iReqNetFinished, "hboneNo", hboneNo);
    }

    /**
     * 总累计收益
     */
    public static LiveData<ReqResult<ReqNetOpt>> observeTotalAccumulateIncomeTab(String hboneNo) {
        MutableLiveData<ReqResult<ReqNetOpt>> live = new MutableLiveData<>();
        // Follows the same LiveData pattern as observeAccumuIncomeRank: the result is posted
        // through postValue and reqCode is 0.
        HttpCaller.getInstance().requestTrade("/cc/asset/totalaccumuincometab.htm", TotalAccumulateIncomeTab.class, true, null, 0,
                live::postValue, "hboneNo", hboneNo);
        return live;
    }

    /**
     * 定投统计
     *
     * @param iReqNetFinished
     */
    public static void requestAutoInvestmentStatistics(String hboneNo, IReqNetFinished iReqNetFinished) {
        // Sends only hboneNo with reqCode 0 and parses AutoInvestmentResponse.
        HttpCaller.getInstance().requestTrade(AUTOINVESTMENTSTATISTICS, AutoInvestmentResponse.class, true, null, 0,
                iReqNetFinished, "hboneNo", hboneNo);
    }

    /**
     * 累计收益和年化收益
     */
    public static LiveData<ReqResult<ReqNetOpt>> observeAccumuIncomeRate(String hboneNo, String productType, String incomeRateRangType, String yearType) {
        MutableLiveData<ReqResult<ReqNetOpt>> live = new MutableLiveData<>();
        // Forwards productType, incomeRateRangType and yearType into the LiveData pattern, and the
        // reply is parsed as AccumuIncomeRateModel.
        HttpCaller.getInstance().requestTrade("/cc/asset/accumuincomerate.htm", AccumuIncomeRateModel.class, true, null, 0,
                live::postValue, "hboneNo", hboneNo, "productType", productType, "incomeRateRangType", incomeRateRangType, "yearType", yearType);
        return live;
    }

    /**
     * 资产配置分析
     */
    public static void requestAssetsAnalysis(String hboneNo, IReqNetFinished iReqNetFinished) {
        // Sends only hboneNo with reqCode 0 and parses AssetAnalysisResponse.
        HttpCaller.getInstance().requestTrade(ASSETSANALYSIS, AssetAnalysisResponse.class, true, null, 0,
                iReqNetFinished, "hboneNo", hboneNo);
    }

    /**
     * These are compile-time constants, so declaring them after the methods that use them changes
     * nothing; some begin with a slash and some do not, and each is handed to the transport
     * exactly as written.
     */
    public static final String BATCH_TRADE_DETAIL_PATH = "query/batchtradedetail.htm";

    public static final String HOLD_ASSET_ALLOCATION_PATH = "/query/holdassetallocation.htm";

    public static final String SCHEDULE_LIST_PATH = "trade/schedulelist.htm";

    public static final String SCHEDULE_IN_PATH = "trade/schedulein.htm";

    public static final String MODIFY_SCHEDULE_PATH = "trade/modifyschedule.htm";

    public static final String DELETE_SCHEDULE_PATH = "trade/deleteschedule.htm";

    public static final String DAILY_ACCUMU_PROFIT_PATH = "/cc/asset/dailyAccumuProfit.htm";

    public static final String RANGE_ACCUMU_PROFIT_PATH = "/cc/asset/rangeAccumuProfit.htm";

    public static final String LATEST_ACCUMU_PROFIT_PATH = "/cc/asset/latestAccumuProfit.htm";

    public static final String SELL_ORDER_PATH = "robot/sellorder.htm";

    public static final String GROUP_SELL_RATE_PATH = "robot/groupsellrate.htm";

    public static final String GROUP_SELL_INFO_PATH = "robot/groupsellinfo.htm";

    public static final String AUTO_REBALANCE_PATH = "robot/autorebalance.htm";

    public static final String PRE_ORDER_PATH = "robot/preorder.htm";

    public static final String GROUP_DETAIL_PATH = "robot/groupdetail.htm";

    /**
     * Differs from BUY_LIMIT_INFO_PATH only by the leading slash; requestBuyLimitInfo uses this
     * one and requestBuyLimitDetail the other.
     */
    public static final String BUY_LIMIT_INFO_SLASH_PATH = "/robot/querybuylimitinfo.htm";

    public static final String SCHEDULE_OR_TRADE_PATH = "/robot/queryschduleortrade.htm";

    public static final String PROTOCOL_VOL_LIST_PATH = "/query/protocolvollist.htm";

    public static final String SINGLE_DAILY_ACCUMU_PROFIT_PATH = "/cc/asset/singleDailyAccumuProfit.htm";

    public static final String TRANSFER_RECORD_PATH = "/combine/query/tansferrecord.htm";

    public static final String HOLD_ZH_DETAIL_PATH = "/robot/holdzhdetail.htm";

    public static final String PRODUCT_SNAPSHOT_PATH = "robot/queryproductsnapshot.htm";

    public static final String GROUP_FIXED_RATE_QUERY_PATH = "/robot/groupfixedratequery.htm";

    public static final String BUY_LIMIT_INFO_PATH = "robot/querybuylimitinfo.htm";

    public static final String INTELLIGENCE_BALANCE_PATH = "robot/intelligencebalance.htm";

    public static final String FUND_ACK_TIME_PATH = "/query/queryfundacktime.htm";

    public static final String PIGGY_BATCH_BUY_PATH = "/query/bathbuyfundbypiggy.htm";

    public static final String PURCHASE_PORTFOLIO_PATH = "/robot/querypurchaseportfolio.htm";

    public static final String CUST_HOLD_PATH = "/custbooks/queryhold.htm";

    /**
     * 基金交易历史列表
     */
    public static final String FUND_TRADE_HISTORY_PATH = "query/fundtradehistory.htm";
    /**
     * 查询定投计划智能调仓记录
     */
    public static final String SCHEDULE_RECORD_LIST_PATH = "trade/queryschdulerecordlist.htm";
    /**
     * 查询零钱包产品信息
     */
    public static final String PIGGY_PRODUCT_INFO_PATH = "piggy/productInfo.htm";
    /**
     * 查询历史七日年化收益率
     */
    public static final String PIGGY_YEAR_RATE_PATH = "piggy/queryYearRate.htm";
    /**
     * 查询赎回银行卡信息
     */
    public static final String PIGGY_QUICK_REDEEM_LIMIT_PATH = "piggy/quickRedeemLimit.htm";
    /**
     * 查询预计赎回收益
     */
    public static final String PIGGY_BANK_INCOME_PATH = "piggy/pgyBnkIncome.htm";
    /**
     * 查询理财基金持仓详情
     */
    public static final String LICAI_HOLD_DETAIL_PATH = "query/licaiHoldFundDetail.htm";
    /**
     * 定投计划列表
     */
    public static final String SAVING_PLAN_LIST_PATH = "trade/savingplanlist.htm";

    /**
     * 协议文本查询
     */
    public static final String SAVING_PLAN_AGREEMENT_PATH = "trade/savingPlanAgreementDetail.htm";

    /**
     * 定投计划详情
     */
    public static final String SCHEDULE_DETAIL_PATH = "trade/scheduledetail.htm";
    /**
     * 终止定投计划
     */
    public static final String END_SAVING_PLAN_PATH = "trade/endSavingPlan.htm";
    /**
     * 定投计划状态变更
     */
    public static final String MODIFY_SAVING_PLAN_STATE_PATH = "trade/modifystatesavingplan.htm";
    /**
     * 定投暂停恢复
     */
    public static final String CHANGE_SCHEDULE_STATE_PATH = "trade/chgschedulestate.htm";

    /**
     * 查询可用、墨玉资产
     */
    public static final String HOLD_SUMMARY_ASSET_PATH = "query/holdsummaryasset.htm";

    /**
     * Used by requestHoldSummary645 with CACHEE_THEN_NETWORK.
     */
    public static final String HOLD_SUMMARY_645_PATH = "query/holdsummary645asset.htm";

    /**
     * 查询客户份额列表
     */
    public static final String HOLD_FUND_AND_WAY_PATH = "query/holdfundandway.htm";
    /**
     * 持仓产品分类类别列表查询
     */
    public static final String HOLD_LIST_PATH = "/query/holdlist.htm";

    /**
     * Read only by fetchHoldFundList, the one fetch method that forces network-only mode.
     */
    public static final String HOLD_FUND_LIST_PATH = "/query/queryholdfundlist.htm";

    public static final String IS_OPEN_FAST_REDEEM_PATH = "trade/isopenfastrede.htm";

    /**
     * This path and the two below are the batch queries whose fundCodes value is a List rather
     * than a joined string.
     */
    public static final String FUSE_FUND_INFO_PATH = "query/fusefundinfo.htm";
    public static final String BATCH_FUND_BUY_PATH = "query/querybatchfundbuy.htm";
    public static final String BATCH_FUND_CODES_BUY_PATH = "robot/querybatchfundcodesbuy.htm";

    /**
     * Write path for the batch purchase, whose reply is keyed per entry and parsed into
     * BuyFundResult values.
     */
    public static final String BATCH_BUY_FUND_PATH = "trade/batchbuyfund.htm";


    public static final String FUND_FILES_PATH = "/query/queryfundfiles.htm";


    public static final String FUND_HOLD_TREND_PATH = "/query/queryfundholdtrend.htm";

    public static final String DRAW_COUPON_PATH = "/cc/coupon/drawCoupon.htm";

    public static final String FUND_RATE_SHOW_PATH = "/query/queryfundrateshow.htm";

    public static final String UNCONFIRMED_RECORD_COUNT_PATH = "/query/queryunconfirmedrecordcount.htm";

    /**
     * Never sent bare: requestCmsConfigCoupon joins it to the base URL first.
     */
    public static final String CMS_CONFIG_COUPON_PATH = "/coupon/queryCmsConfigCoupon.htm";

    public static final String SCHE_ARRIVE_DATE_PATH = "/query/schearraivedate.htm";

    public static final String SCHE_CAN_SET_DATE_PATH = "/query/schecansetdate.htm";

    public static final String TRADE_NOTES_PATH = "/query/querytradenotes.htm";

    public static final String ZJ_ROBOT_HOLD_LIST_PATH = "query/zjRobotHoldList.htm";

    public static final String HAS_ROBOT_HOLD_LIST_PATH = "query/hasRobotHoldList.htm";

    //========================止盈接口========================

    public static final String STOP_PROFIT_INDEX_PATH = "/sche/stopprofit/index.htm";

    public static final String STOP_PROFIT_RECORDS_PATH = "/sche/stopprofit/records.htm";

    /**
     * Pause and recover share one caller, pauseOrRecoverStopProfit, which picks between them by
     * its Boolean.
     */
    public static final String STOP_PROFIT_PAUSE_PATH = "/sche/stopprofit/pause.htm";

    public static final String STOP_PROFIT_RECOVER_PATH = "/sche/stopprofit/recover.htm";

    public static final String STOP_PROFIT_TERMINATION_PATH = "/sche/stopprofit/termination.htm";

    //========================止盈接口========================

    public static final String CURRENT_FIRST_TRADE_PATH = "/query/currentfirsttrade.htm";

    // 最新收益 Tab相关 Path Start
    public static final String LATEST_PROFIT_PAGE_PATH = "/query/queryholdincomeupdatedetaillist.htm";
    /**
     * This total and the product-type path beside it serve the latest-profit calls, all of which
     * pass reqCode 0.
     */
    public static final String LATEST_PROFIT_TOTAL_PATH = "/query/querylatestincome.htm";
    public static final String LATEST_PROFIT_PRODUCT_TYPE_PATH = "/query/queryproducttypelist.htm";
    // 最新收益 Tab相关 Path End

    public static final String TOTALPROFIT_PATH = "/cc/asset/totalaccumuincome.htm"; //产品历史收益
    /**
     * Read by requestNextScheduleInHold; HUOQI_NEXT_PATH below is read by requestHuoqiNext.
     */
    public static final String NEXT_SCHEDULE_DATE_PATH = "/trade/querynextschedate.htm";
    public static final String HUOQI_NEXT_PATH = "/trade/queryhuoqinext.htm";

    /**
     * 获取投资学习行为
     */
    public static final String INVESTMENT_BEHAVIOR_PATH = "/cc/asset/investmentandstudybehavour.htm";

    /**
     * 定投统计
     */
    public static final String AUTOINVESTMENTSTATISTICS = "/query/queryschduleliststatistics.htm";

    /**
     * 资产配置分析
     */
    public static final String ASSETSANALYSIS = "/query/assetsanalysis.htm";
}
