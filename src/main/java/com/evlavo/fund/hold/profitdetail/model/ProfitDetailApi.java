/*
 * Declares the income queries and implements each one as a single call to HttpCaller.requestTrade.
 * Each call targets one of three endpoint paths under ApiConfig.getBaseUrl() and names the entity
 * class the reply is parsed into. The result is handed to the caller's IReqNetFinished callback.
 * Every query adds the same disCode. The shared endpoints tell the lookup key apart with a
 * codeType value: "2" for fund code, "1" for protocol number and "4" for both. The implementation
 * keeps only constant fields, so calls share no state and may be made in any order.
 */
package com.evlavo.fund.hold.profitdetail.model;

import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;

/**
 * <p>
 * desc: 收益管理相关API
 * </p>
 */

public interface ProfitDetailApi {

    /**
     * Pages through daily income for one fund; the ints are sent as decimal strings.
     */
    public void queryDailyIncomeByFund(String fundCode, int page, int pageSize, String hboneNo
        , IReqNetFinished callback);

    public void queryDailyIncomeByProtocol(String protocolNo, int page, int pageSize, String hboneNo
        , IReqNetFinished callback);

    public void queryDailyIncomeByFundAndProtocol(String protocolNo, String fundCode, int page, int pageSize, String hboneNo
        , IReqNetFinished callback);

    // 根据基金代码查询最新一次收益
    public void queryLatestDetailByFund(String hboneNo, String code, IReqNetFinished callback);

    // 根据协议号查询最新一次收益
    public void queryLatestDetailByProtocol(String hboneNo, String code, IReqNetFinished callback);

    // 根据协议号查询某一天的收益
    public void queryOneDayIncome(String protocolNo, String yyyyMmDd, String hboneNo, IReqNetFinished callback);

    /**
     * Builds every request from scratch and sends it network-only, so no earlier reply is reused;
     * results reach the caller only through the callback.
     */
    public class ProfitDetailApiImpl implements ProfitDetailApi {

        /**
         * Shared by both latest-detail queries, which differ only in the codeType they send with
         * the same "code" value.
         */
        private final String latestDetailUrl = "/asset/income/latestDetail.htm";
        /**
         * Shared by the three paged daily-income queries; codeType tells the server whether
         * fundCode, protocolNo or both identify the rows.
         */
        private final String dailyIncomeUrl = "/asset/income/queryDailyIncomeWithPage.htm";
        /**
         * Sent as the disCode parameter with every request in this class.
         */
        private final String disCode = "HB000A001";
        /**
         * Used only by queryOneDayIncome, the one query here that sends no codeType.
         */
        private final String oneDayIncomeUrl = "/asset/income/queryOneDayIncomeByProduct.htm";

        @Override
        public void queryDailyIncomeByFund(String fundCode, int page, int pageSize, String hboneNo, IReqNetFinished callback) {
            // The path is joined to the base URL by UrlUtils.buildUrl, the reply is parsed into
            // EntityDailyProfitListWrapper, and the trailing arguments alternate parameter name
            // and value. For example, page 1 with pageSize 20 goes out as pageNo "1" and pageSize
            // "20".
            HttpCaller.getInstance().requestTrade(UrlUtils.buildUrl(ApiConfig.getBaseUrl(), dailyIncomeUrl)
                , EntityDailyProfitListWrapper.class
                , false
                , CacheMode.ONLY_REQUEST_NETWORK
                , 0
                , callback
                , "fundCode", fundCode
                , "disCode", disCode
                , "pageNo", String.valueOf(page)
                , "pageSize", String.valueOf(pageSize)
                , "codeType", "2" //根据基金代码查询
                , "hboneNo", hboneNo);
        }

        @Override
        public void queryLatestDetailByFund(String hboneNo, String code, IReqNetFinished callback) {
            // Same endpoint and reply type as queryLatestDetailByProtocol; here codeType "2" makes
            // the server read "code" as a fund code.
            HttpCaller.getInstance().requestTrade(UrlUtils.buildUrl(ApiConfig.getBaseUrl(), latestDetailUrl)
                , EntityLastDayProfitList.class
                , false
                , CacheMode.ONLY_REQUEST_NETWORK
                , 0
                , callback
                , "hboneNo", hboneNo
                , "disCode", disCode
                , "code", code
                , "codeType", "2"); //根据基金代码查询
        }

        @Override
        public void queryLatestDetailByProtocol(String hboneNo, String code, IReqNetFinished callback) {
            HttpCaller.getInstance().requestTrade(UrlUtils.buildUrl(ApiConfig.getBaseUrl(), latestDetailUrl)
                , EntityLastDayProfitList.class
                , false
                , CacheMode.ONLY_REQUEST_NETWORK
                , 0
                , callback
                , "hboneNo", hboneNo
                , "disCode", disCode
                , "code", code
                , "codeType", "1"); //根据协议号查询
        }

        /**
         * @param protocolNo 协议号
         * @param page       页码
         * @param pageSize   每页大小
         * @param callback   回调
         */
        @Override
        public void queryDailyIncomeByProtocol(String protocolNo, int page, int pageSize, String hboneNo, IReqNetFinished callback) {
            // Mirrors queryDailyIncomeByFund on the same endpoint, but sends protocolNo in place
            // of fundCode.
            HttpCaller.getInstance().requestTrade(UrlUtils.buildUrl(ApiConfig.getBaseUrl(), dailyIncomeUrl)
                , EntityDailyProfitListWrapper.class
                , false
                , CacheMode.ONLY_REQUEST_NETWORK
                , 0
                , callback
                , "protocolNo", protocolNo
                , "disCode", disCode
                , "pageNo", String.valueOf(page)
                , "pageSize", String.valueOf(pageSize)
                , "codeType", "1" //根据协议号查询
                , "hboneNo", hboneNo);
        }

        @Override
        public void queryDailyIncomeByFundAndProtocol(String protocolNo, String fundCode, int page, int pageSize, String hboneNo
            , IReqNetFinished callback) {
            // Sends both identifiers together, and codeType "4" asks for rows matching the pair.
            HttpCaller.getInstance().requestTrade(UrlUtils.buildUrl(ApiConfig.getBaseUrl(), dailyIncomeUrl)
                , EntityDailyProfitListWrapper.class
                , false
                , CacheMode.ONLY_REQUEST_NETWORK
                , 0
                , callback
                , "protocolNo", protocolNo
                , "fundCode", fundCode
                , "disCode", disCode
                , "codeType", "4" //根据基金代码和协议号查询
                , "pageNo", String.valueOf(page)
                , "pageSize", String.valueOf(pageSize)
                , "hboneNo", hboneNo);
        }

        @Override
        public void queryOneDayIncome(String protocolNo, String yyyyMmDd, String hboneNo, IReqNetFinished callback) {
            // The date string is passed through unchanged as yyyyMmDd, and the reply is parsed
            // into EntitySomeGroupSomeDayProfit, which
            // ProfitDetailMapper.buildSomeGroupProfitItems turns into rows.
            HttpCaller.getInstance().requestTrade(UrlUtils.buildUrl(ApiConfig.getBaseUrl(), oneDayIncomeUrl)
                , EntitySomeGroupSomeDayProfit.class
                , false
                , CacheMode.ONLY_REQUEST_NETWORK
                , 0
                , callback
                , "hboneNo", hboneNo
                , "disCode", disCode
                , "protocolNo", protocolNo
                , "yyyyMmDd", yyyyMmDd);
        }
    }


}
