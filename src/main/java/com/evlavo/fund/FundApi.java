/*
 * Turns each fund, composite, member and home-page query into one network request, passing the
 * request key, the response class to parse into and the query parameters to HttpCaller or
 * NetRequestHelper. Results come back in one of three ways: through an IReqNetFinished callback
 * with a request code, as an RxJava Observable of ReqResult, or through a LiveData that the method
 * creates and fills from the callback. Parameters are given as alternating name and value entries,
 * either as varargs or as a prebuilt Object array. Most requests are named by an upper-case key,
 * while a few pass a path or a full URL built from ApiConfig.getBaseUrl() and a path constant. The
 * methods share no mutable state, so they can be called in any order.
 */
package com.evlavo.fund;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.archive.basicinfo.BasicInfoBean;
import com.evlavo.fund.archive.mode.FundChartFepl;
import com.evlavo.fund.archive.mode.FundChartHb;
import com.evlavo.fund.archive.mode.FundChartJz;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.mode.FundZstPz;
import com.evlavo.fund.archive.tendcy.valued.FundValuationChartModel;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.entity.BaseResponse;
import com.evlavo.fund.base.rx.NetRequestHelper;
import com.evlavo.fund.board.SubjectFundModel;
import com.evlavo.fund.board.ThemeFundList;
import com.evlavo.fund.board.ThemeHeaderInfo;
import com.evlavo.fund.business.mode.BusinessClassesHome;
import com.evlavo.fund.choice.model.HomeChoice;
import com.evlavo.fund.choice.model.ZlDataModel;
import com.evlavo.fund.choice.model.ZlTabModel;
import com.evlavo.fund.choose.FundChoose;
import com.evlavo.fund.common.entity.ResearchReport;
import com.evlavo.fund.common.proto.AssetAllocationAnalyseReportProto;
import com.evlavo.fund.common.proto.AssetAllocationListProto;
import com.evlavo.fund.common.proto.AssetAnalyseResultTypeProto;
import com.evlavo.wireless.entity.protobuf.AssetCompTypeProto;
import com.evlavo.fund.common.proto.CompChartProto;
import com.evlavo.fund.common.proto.CompDetailSxxProto;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.common.proto.FixedCompositeListProto;
import com.evlavo.fund.common.proto.FundArchiveNewsListProto;
import com.evlavo.fund.common.proto.HistoryFhfcProto;
import com.evlavo.fund.common.proto.HistoryFixedCompHbProto;
import com.evlavo.fund.common.proto.MultiManagerinfoProto;
import com.evlavo.fund.common.proto.MultiTradeInfoProto;
import com.evlavo.fund.common.proto.ScrapContentProto;
import com.evlavo.fund.common.proto.SectionOrderProtos;
import com.evlavo.fund.common.proto.SelectFundFromSectionProtos;
import com.evlavo.fund.common.proto.StockNewestValueProto;
import com.evlavo.fund.common.proto.SyncMarkedfundProto;
import com.evlavo.fund.common.proto.UserCompositeListProto;
import com.evlavo.fund.entity.CalculatorChartInfo;
import com.evlavo.fund.entity.CalculatorFundInfo;
import com.evlavo.fund.entity.CommonInfo;
import com.evlavo.fund.entity.CompallocationEntity;
import com.evlavo.fund.entity.DayIncomeInfo;
import com.evlavo.fund.entity.DepthAnalysis;
import com.evlavo.fund.entity.GmOptionalRecomList;
import com.evlavo.fund.entity.GmSearchResult;
import com.evlavo.fund.entity.HbRecommendFund61Bean;
import com.evlavo.fund.entity.HomeActivityPics;
import com.evlavo.fund.entity.HotSaleList;
import com.evlavo.fund.entity.IndexValuationDetailEntity;
import com.evlavo.fund.entity.IndexValuationEntity;
import com.evlavo.fund.entity.MonthReportListResponse;
import com.evlavo.fund.entity.NjbPointsModel;
import com.evlavo.fund.entity.PastProject;
import com.evlavo.fund.entity.RecommendFunddyEntity;
import com.evlavo.fund.entity.RecommendGroup;
import com.evlavo.fund.entity.RecommendGroupList;
import com.evlavo.fund.entity.RecommendHistoryPage;
import com.evlavo.fund.entity.RecommendZshbEntity;
import com.evlavo.fund.entity.ValuationEntity;
import com.evlavo.fund.entity.ValuationTitleEntity;
import com.evlavo.fund.entity.main.HomeDataListEntity;
import com.evlavo.fund.fixedinvestment.model.HistoryIncomeRateBody;
import com.evlavo.fund.fixedinvestment.model.HistoryUnitCostBody;
import com.evlavo.fund.group.GroupAdjustHelper;
import com.evlavo.fund.group.recommend.chart.NjbChartRepsonse;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxChartModel;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxModel;
import com.evlavo.fund.hold.model.FundArticleColumnListModel;
import com.evlavo.fund.hold.model.FundArticleContentListModel;
import com.evlavo.fund.hold.model.FundCmsRecommendModel;
import com.evlavo.fund.logupload.callback.LogUploadCallback;
import com.evlavo.fund.main.model.HomeFund;
import com.evlavo.fund.main.model.InvestmentAdviserWrapper;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.common.normal.CommonDto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.entity.proto.CommonProtos;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.newfund.FundCategoryCollection;
import com.evlavo.fund.newfund.NewFundSet;
import com.evlavo.fund.newfund.SubscribeResponse;
import com.evlavo.fund.optional.entity.FundDtModel;
import com.evlavo.fund.optional.entity.FundGzOpen;
import com.evlavo.fund.optional.entity.FundOptionalArticleContentListModel;
import com.evlavo.fund.optional.entity.FundOptionalArticleNewestContentListModel;
import com.evlavo.fund.optional.entity.FundOptionalDtRecommendListModel;
import com.evlavo.fund.optional.entity.NewFundInfo;
import com.evlavo.fund.optional.entity.OptionalGroupChoiceEntity;
import com.evlavo.fund.optional.entity.ZjzhModel;
import com.evlavo.fund.profitreport.bean.CompareBaseLineZslb;
import com.evlavo.fund.profitreport.bean.DehydrationDataSet;
import com.evlavo.fund.rank.entity.CompanyBriefEntity;
import com.evlavo.fund.rank.entity.GmRankEntitiy;
import com.evlavo.fund.recommend.model.RecommendFund;
import com.evlavo.fund.recommend.model.RecommendFundType;
import com.evlavo.fund.select.PeriodLabelMapper;
import com.evlavo.fund.select.mode.FundCount;
import com.evlavo.fund.select.mode.FundListMach;
import com.evlavo.fund.select.mode.FundSelectConditions;
import com.evlavo.fund.strategyquestion.entity.AskQuestionResultEntity;
import com.evlavo.fund.strategyquestion.entity.StrategyAnswerOptions;
import com.evlavo.fund.strategyquestion.entity.StrategyAskEntity;
import com.evlavo.fund.strategyquestion.entity.StrategyNewReplyFlag;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.AppLog;

import io.reactivex.Observable;

/**
 * Holds only static methods and three constant paths. Nothing is instantiated or kept between
 * calls here, so each call starts its own request and keeps no result of its own.
 */
public class FundApi {
    /**
     * This path is joined to the base URL by getUncheckedMedals, which sends its request to a full
     * URL instead of a key.
     */
    private static final String MEDAL_UNCHECK_PATH = "/medal/queryUserMedalUnCheck.htm";
    /**
     * This path is used by getUnitBalanceCostHistory. UrlUtils.buildUrl joins it to
     * ApiConfig.getBaseUrl() on every call, so the base URL is read again each time rather than
     * fixed when the class loads.
     */
    private static final String UNIT_BALANCE_COST_PATH = "/asset/queryHistoryUnitBalanceCost.htm";
    /**
     * This path is used by getIncomeRateHistory and is joined to the base URL the same way as the
     * unit-cost path.
     */
    private static final String INCOME_RATE_PATH = "/asset/queryHistoryIncomeRate.htm";

    /**
     * Sends no parameters, because the varargs list after the callback is empty. The response is
     * parsed into SectionOrderInfo, and requestCode goes to HttpCaller together with the callback.
     */
    public static void getSectionOrder(int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_SECTIONORDER", SectionOrderProtos.SectionOrderInfo.class, false, null, requestCode, reqNetFinished);
    }

    /**
     * sCode is forwarded as given, with no empty check, and the section's funds are parsed into
     * SelectFundFromSectionInfo.
     */
    public static void getFundsFromSection(String sCode, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_SELECTFUNDFROMSECTION", SelectFundFromSectionProtos.SelectFundFromSectionInfo.class, false, null, requestCode, reqNetFinished, "sCode", sCode);
    }

    public static void getHistoryFhfc(String fundCode, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_HISTORYFHFC", HistoryFhfcProto.HistoryFhfc.class, false, null, requestCode, reqNetFinished, "fundCode", fundCode);
    }

    public static void getMultiManagerInfo(String rydms, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_MULTIMANAGERINFO", MultiManagerinfoProto.MultiManagerinfo.class, false, null, requestCode, reqNetFinished, "rydms", rydms);
    }

    /**
     * The paging values are passed through as strings. Note that the keys here are the lower-case
     * pagenum and perpage, not the current and size keys that several other list requests in this
     * class use.
     */
    public static void getArchiveNewsList(String fundCode, String pageNum, String perpage, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_ARCHIVENEWSLIST", FundArchiveNewsListProto.FundArchiveNewsListProtoInfo.class, false, null, requestCode, reqNetFinished, "fundCode", fundCode, "pagenum", pageNum, "perpage", perpage);
    }

    public static void getAssetAnalyseReport(int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("MEMBER_ASSETANALYSEREPORT", AssetAllocationAnalyseReportProto.AssetAllocationAnalyseReportProtoInfo.class, false, null, requestCode, reqNetFinished);
    }

    /**
     * Both codes are sent exactly as given. They do not get the empty-to-"" substitution that
     * getInvestmentAdvisers and getNewFundList apply.
     */
    public static void getCompNjbGroup(String hboneNo, String zhdm, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_V708Z_COMPNJB", RecommendGroup.class, false, null, requestCode, reqNetFinished, "hboneNo", hboneNo, "zhdm", zhdm);
    }

    public static void getCompNjbMonthReportList(String zhdm, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_V708Z_COMPNJBZHYBLIST", MonthReportListResponse.class, false, null, requestCode, reqNetFinished, "zhdm", zhdm);
    }

    /**
     * The caller cannot choose range here: it is always GroupAdjustHelper.DEFAULT_COMP_TYPE_CODE.
     * This call passes true as the third argument, as do getMultiTradeInfo, getAssetCompType,
     * getAssetAllocationAnalyse and getInvestPlanConfig. Every other requestNormal call in this
     * class passes false.
     */
    public static void getDynaComposite(String zhmx, String zhid, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_DYNACOMP", CompositeProto.CompositeProtoInfo.class, true, null, requestCode, reqNetFinished, "zhmx", zhmx, "zhid", zhid, "range", GroupAdjustHelper.DEFAULT_COMP_TYPE_CODE);
    }

    /**
     * `isSelf` picks one of two parameter sets for the same endpoint. Comptype "1" sends `zhlx`,
     * and comptype "2" sends `zhid` and `zhmx`. Whichever set is not chosen is left
     * out of the request.
     */
    public static void getCompChart(boolean isSelf, String zhid, String zhlx, String zhmx, String range, String custzhlx, String custzhdetail, int requestCode, IReqNetFinished reqNetFinished) {
        // Custom composition params are only sent when both are present.
        if (TextUtils.isEmpty(custzhlx) || TextUtils.isEmpty(custzhdetail)) {
            // Suppose custzhlx is "A" and custzhdetail is empty. Both become "", so a half-filled
            // pair never leaves the client. The custzhlx and custzhdetail keys are still present
            // in the request, only with empty values.
            custzhlx = "";
            custzhdetail = "";
        }
        if (isSelf) {
            HttpCaller.getInstance().requestNormal("FUND_COMPCHART", CompChartProto.CompChartProtoInfo.class, false, null, requestCode, reqNetFinished, "comptype", "1", "zhlx", zhlx, "range", range, "custzhlx", custzhlx, "custzhdetail", custzhdetail);
        } else {
            // In both branches range is forwarded unchanged. Unlike in getCompNjbChart, an empty
            // range is not replaced by "" here.
            HttpCaller.getInstance().requestNormal("FUND_COMPCHART", CompChartProto.CompChartProtoInfo.class, false, null, requestCode, reqNetFinished, "comptype", "2", "zhid", zhid, "zhmx", zhmx, "range", range, "custzhlx", custzhlx, "custzhdetail", custzhdetail);
        }
    }

    /**
     * The parameter array is built by hand, not inline, so that the range check can run before the
     * last slot is filled. The array keeps the usual layout of name and value pairs, four entries
     * for two parameters.
     */
    public static void getCompNjbChart(String zhdm, String range, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller instance = HttpCaller.getInstance();
        Object[] objArr = new Object[4];
        objArr[0] = "zhdm";
        objArr[1] = zhdm;
        objArr[2] = "range";
        // A null or empty range is sent as "" so the value slot is never null. Note that `zhdm` in
        // slot 1 is not normalized this way.
        if (StringUtils.isEmpty(range)) {
            range = "";
        }
        objArr[3] = range;
        instance.requestNormal("FUND_V708Z_COMPNJBCHART", NjbChartRepsonse.class, false, null, requestCode, reqNetFinished, objArr);
    }

    /**
     * ccmx is the only parameter, and the response is parsed into the same CompositeProtoInfo type
     * that getDynaComposite and getSimpleDynaComposite use.
     */
    public static void getAssetComposite(String ccmx, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_ASSETCOMP", CompositeProto.CompositeProtoInfo.class, false, null, requestCode, reqNetFinished, "ccmx", ccmx);
    }

    public static void getMultiTradeInfo(String jjdms, int requestCode, IReqNetFinished reqNetFinished) {
        // The third argument is true here, unlike most callback-style requests in this class.
        // jjdms is sent as a single string value.
        HttpCaller.getInstance().requestNormal("FUND_MULTITRADEINFO", MultiTradeInfoProto.MultiTradeInfo.class, true, null, requestCode, reqNetFinished, "jjdms", jjdms);
    }

    public static void syncMarkedFunds(int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("MAIN_SYNCMARKEDFUND", SyncMarkedfundProto.SyncMarkedfundProtoInfo.class, false, null, requestCode, reqNetFinished);
    }

    /**
     * Both codes are sent as given, and the response is parsed into FundDetail.
     */
    public static void getFundDetail(String jjdm, String hboneNo, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_V654Z_FUNDDETAILS", FundDetail.class, false, null, requestCode, reqNetFinished, "jjdm", jjdm, "hboneNo", hboneNo);
    }

    public static void getStockNewestValue(String stockCode, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_STOCKNEWESTVALUE", StockNewestValueProto.StockNewestValue.class, false, null, requestCode, reqNetFinished, "stockCode", stockCode);
    }

    /**
     * This takes the same ccmx parameter as getAssetComposite but uses a different key and
     * response type, and it passes true as the third argument.
     */
    public static void getAssetCompType(String ccmx, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_ASSETCOMPTYPE", AssetCompTypeProto.AssetCompType.class, true, null, requestCode, reqNetFinished, "ccmx", ccmx);
    }

    /**
     * This shares its response type with getUserCompHbHistory. The two differ in their key and in
     * naming the composite by zhlx instead of zhid.
     */
    public static void getFixedCompHbHistory(String zhlx, String pagenum, String perpage, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_HISTORYFIXEDCOMPHB", HistoryFixedCompHbProto.HistoryFixedCompHbProtoInfo.class, false, null, requestCode, reqNetFinished, "zhlx", zhlx, "pagenum", pagenum, "perpage", perpage);
    }

    public static void getUserCompHbHistory(String zhid, String pagenum, String perpage, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("MEMBER_HISTORYUSERCOMPHB", HistoryFixedCompHbProto.HistoryFixedCompHbProtoInfo.class, false, null, requestCode, reqNetFinished, "zhid", zhid, "pagenum", pagenum, "perpage", perpage);
    }

    public static void getCompHistoryPage(String zhdm, int requestCode, int current, int pageSize, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_V708Z_COMPHISTORYTC", RecommendHistoryPage.class, false, null, requestCode, reqNetFinished, "zhdm", zhdm, "size", String.valueOf(current), "current", String.valueOf(pageSize));
    }

    public static void addUserComposite(String method, String zhlx, String zhmx, String definename, int requestCode, IReqNetFinished reqNetFinished) {
        // The method entry is always "a". removeUserComposite uses the same
        // MEMBER_EDITUSERCOMPOSITE key with "r", so this fixed value is what tells an add apart
        // from a remove.
        HttpCaller.getInstance().requestNormal("MEMBER_EDITUSERCOMPOSITE", CommonProtos.Common.class, false, null, requestCode, reqNetFinished, "method", "a", "zhlx", method, "zhmx", zhlx, "definename", zhmx, "hboneNo", definename);
    }

    public static void removeUserComposite(String hboneNo, String versionType, int requestCode, IReqNetFinished reqNetFinished) {
        // Removal is chosen by the fixed method value "r". Only two parameters follow it, with
        // none of the zhlx, zhmx or definename entries that an add sends.
        HttpCaller.getInstance().requestNormal("MEMBER_EDITUSERCOMPOSITE", CommonProtos.Common.class, false, null, requestCode, reqNetFinished, "method", "r", "cpid", hboneNo, "hboneNo", versionType);
    }

    public static void getSimpleDynaComposite(String ccmx, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_SIMPLEDYNACOMP", CompositeProto.CompositeProtoInfo.class, false, null, requestCode, reqNetFinished, "zhmx", ccmx);
    }

    public static void getFixedCompositeList(int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_FIXEDCOMPLIST", FixedCompositeListProto.FixedCompositeListProtoInfo.class, false, null, requestCode, reqNetFinished);
    }

    public static void getCompNjbList(int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_V708Z_COMPNJBLIST", RecommendGroupList.class, false, null, requestCode, reqNetFinished);
    }

    /**
     * custzhlx is sent as given, even when empty. getCompChart, by contrast, clears it together
     * with custzhdetail.
     */
    public static void getAssetAllocationList(String ccmx, String custzhlx, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("MAIN_ASSETALLOCATIONLIST", AssetAllocationListProto.AssetAllocationListProtoInfo.class, false, null, requestCode, reqNetFinished, "ccmx", ccmx, "custzhlx", custzhlx);
    }

    public static void getAssetAllocationAnalyse(String hboneNo, String ccmx, int requestCode, IReqNetFinished reqNetFinished) {
        // The third argument is true, and the result is parsed into
        // AssetAnalyseResultTypeProtoInfo.
        HttpCaller.getInstance().requestNormal("FUND_ASSETALLOCATIONANALYSE", AssetAnalyseResultTypeProto.AssetAnalyseResultTypeProtoInfo.class, true, null, requestCode, reqNetFinished, "hboneNo", hboneNo, "ccmx", ccmx);
    }

    public static void getInvestPlanConfig(String planType, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("MAIN_INVESTPLANCONFIG", ScrapContentProto.ScrapContentProtoInfo.class, true, null, requestCode, reqNetFinished, "planType", planType);
    }

    public static void getCompDetailSxx(String cpid, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_DYNACOMPSXX56", CompDetailSxxProto.CompDetailSxxProtoInfo.class, false, null, requestCode, reqNetFinished, "cpid", cpid);
    }

    public static void getCompNjbPointsList(String zhdm, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_V708Z_COMPNJBYJGDLIST", NjbPointsModel.class, false, null, requestCode, reqNetFinished, "zhdm", zhdm);
    }

    public static void getCalculatorFundInfo(String fundCode, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_AIP_CALCULATORFUNDINFO", CalculatorFundInfo.class, false, null, requestCode, reqNetFinished, "fundCode", fundCode);
    }

    public static void getCalculatorChart(String fundCode, String firstDate, String lastDate, String investment, String fee, String investDay, int requestCode, IReqNetFinished reqNetFinished) {
        // The values are passed as strings. firstDate goes out as firstMonth, lastDate as
        // lastMonth, fee as feeRate and investDay as day.
        HttpCaller.getInstance().requestNormal("FUND_AIP_CALCULATORANDCHART", CalculatorChartInfo.class, false, null, requestCode, reqNetFinished, "fundCode", fundCode, "firstMonth", firstDate, "lastMonth", lastDate, "investment", investment, "feeRate", fee, "day", investDay);
    }

    public static Observable<ReqResult<ReqNetOpt>> getHomePageFund(String riskLevel, String hboneNo, LogUploadCallback uploadCallback) {
        // The result is returned as an Observable instead of through a callback. The
        // LogUploadCallback is handed to requestWithLogUpload, and the cache mode is
        // FUND_DATA_CACHE, the same mode getIndexPageChoice uses.
        return NetRequestHelper.requestWithLogUpload("MAIN_V716Z_HOMEPAGEFUND", HomeFund.class, false, false, CacheMode.FUND_DATA_CACHE, uploadCallback, new Object[]{"riskLevel", riskLevel, "hboneNo", hboneNo});
    }

    public static Observable<ReqResult<ReqNetOpt>> setThumbUp(String type, String target, boolean isUp) {
        String upFlag;
        Object[] objArr = new Object[8];
        objArr[0] = "hboneNo";
        objArr[1] = type;
        objArr[2] = "type";
        // The type entry is the constant "1" on every call, whatever the caller passes.
        objArr[3] = "1";
        objArr[4] = "target";
        objArr[5] = target;
        objArr[6] = "isUp";
        // The flag is inverted. For example, isUp true sends isUp "0", and isUp false sends "1".
        upFlag = isUp ? "0" : "1";
        objArr[7] = upFlag;
        return NetRequestHelper.requestWithFlag("MEMBER_V716Z_USERTHUMBUP", CommonDto.class, false, false, null, objArr);
    }

    public static void getIndexPageData(String version, int requestCode, IReqNetFinished reqNetFinished) {
        // CACHEE_THEN_NETWORK is passed as the cache mode, as in getBusinessClasses and
        // getFundTypeList, and version is the only parameter.
        HttpCaller.getInstance().requestNormal("MAIN_V640Z_INDEXPAGEZSJJQB", HomeDataListEntity.class, false, CacheMode.CACHEE_THEN_NETWORK, requestCode, reqNetFinished, "version", version);
    }

    public static void requestByUrl(String prefer, int requestCode, IReqNetFinished reqNetFinished) {
        // The caller's string becomes the request key itself. No response class and no parameters
        // are given.
        HttpCaller.getInstance().requestNormal(prefer, null, false, null, requestCode, reqNetFinished);
    }

    public static void getTopSales(String lastCount, String newCount, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_TOP_SALES_V2", HotSaleList.class, false, null, requestCode, reqNetFinished, "range", lastCount, "type", newCount);
    }

    public static void getHomeActivityPics(int requestCode, IReqNetFinished reqNetFinished) {
        // Takes no parameters, and the response is parsed into HomeActivityPics.
        HttpCaller.getInstance().requestNormal("HOMEPAGE_ACTIVITY_MAIN", HomeActivityPics.class, false, null, requestCode, reqNetFinished);
    }

    public static void submitCauseTermination(String hboneNo, String causeTerminationType, String causeTerminationReson, int requestCode, IReqNetFinished reqNetFinished) {
        // The three values are sent under the keys written here. Renaming the Java parameters does
        // not change what the request carries.
        HttpCaller.getInstance().requestNormal("USER_CAUSE_TERMINATION_MAIN", BaseResponse.class, false, null, requestCode, reqNetFinished, "hboneNo", hboneNo, "causeTerminationType", causeTerminationType, "causeTerminationReson", causeTerminationReson);
    }

    public static void getNjbViewpoint(String hboneNo, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_NJB_NEWVIEWPOINT", CommonInfo.class, false, null, requestCode, reqNetFinished, "type", hboneNo);
    }

    public static void getResearchReports(String pageNum, String perpage, int requestCode, IReqNetFinished reqNetFinished) {
        // Paging goes out under the pagenum and perpage keys, the same ones getArchiveNewsList
        // uses.
        HttpCaller.getInstance().requestNormal("GMYB_OPINION_MAIN", ResearchReport.class, false, null, requestCode, reqNetFinished, "pagenum", pageNum, "perpage", perpage);
    }

    public static void getUserCompositeList(String zhid, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("MEMBER_USERCOMPOSITE56", UserCompositeListProto.UserCompositeListProtoInfo.class, false, null, requestCode, reqNetFinished, "hboneNo", zhid);
    }

    public static void getZjzhList(String hboneNo, int requestCode, IReqNetFinished reqNetFinished) {
        // The first argument here is a JSON path, not an upper-case key like most calls in this
        // class, so HttpCaller receives a path directly.
        HttpCaller.getInstance().requestNormal("/member/v721z/zjzhgzlb.json", ZjzhModel.class, false, null, requestCode, reqNetFinished, "hboneNo", hboneNo);
    }

    public static void searchFunds(String hboneNo, String key, String pageNum, String perPage, int requestCode, IReqNetFinished reqNetFinished) {
        // key is sent as content, pageNum as current and perPage as size, in the order hboneNo
        // last.
        HttpCaller.getInstance().requestNormal("S_V704_SEARCHFUND", GmSearchResult.class, false, null, requestCode, reqNetFinished, "content", key, "current", pageNum, "size", perPage, "hboneNo", hboneNo);
    }

    public static Observable<ReqResult<ReqNetOpt>> getFundRanking(String orderField, String[] companyIds, boolean istg, boolean vip, String sortField, String order, String pageNumber, String perPage, LogUploadCallback uploadCallback) {
        // istg becomes isBuy "1" or "0", and vip true becomes isAutoFilter "1", false "0". The
        // whole companyIds array goes in as the value of companyIds[]. The fourth argument is
        // true, as in every request in this class that sends an array value.
        return NetRequestHelper.requestWithLogUpload("FUND_FUNDHBRANKING", GmRankEntitiy.class, false, true, CacheMode.ONLY_REQUEST_NETWORK, uploadCallback, new Object[]{"fundType", orderField, "companyIds[]", companyIds, "isBuy", istg ? "1" : "0", "isAutoFilter", !vip ? "0" : "1", "sortField", sortField, "sort", order, "current", pageNumber, "size", perPage});
    }

    public static void getCompAllocation(String jjdm, String zhlx, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_COMP_ALLOCATION", CompallocationEntity.class, false, null, requestCode, reqNetFinished, "hboneNo", jjdm, "zhlx", zhlx);
    }

    public static void getCmsSubjectList(String current, String size, int requestCode, IReqNetFinished reqNetFinished) {
        // ONLY_REQUEST_NETWORK is passed as the fourth argument of requestNormal, the cache mode
        // slot used by every requestNormal call here.
        HttpCaller.getInstance().requestNormal("FUND_CMS_SUBJECTLIST", PastProject.class, false, CacheMode.ONLY_REQUEST_NETWORK, requestCode, reqNetFinished, "current", current, "size", size);
    }

    public static Observable<ReqResult<ReqNetOpt>> getDepthAnalysis(String zhlx, LogUploadCallback callback) {
        // This makes a single zhlx request through the log-upload path with ONLY_REQUEST_NETWORK.
        return NetRequestHelper.requestWithLogUpload("FUND_FIXED_DEPTHANALYSIS", DepthAnalysis.class, false, false, CacheMode.ONLY_REQUEST_NETWORK, callback, new Object[]{"zhlx", zhlx});
    }

    public static Observable<ReqResult<ReqNetOpt>> getIndexValuationList(String fldm, LogUploadCallback callback) {
        return NetRequestHelper.requestWithLogUpload("FUND_INDEX_VALUATIONLIST", IndexValuationEntity.class, false, false, CacheMode.ONLY_REQUEST_NETWORK, callback, new Object[]{"hboneNo", fldm});
    }

    public static Observable<ReqResult<ReqNetOpt>> getIndexValuation(String busMenuNo, String orderNo, LogUploadCallback callback) {
        return NetRequestHelper.requestWithLogUpload("FUND_INDEX_VALUATION", IndexValuationDetailEntity.class, false, false, CacheMode.ONLY_REQUEST_NETWORK, callback, new Object[]{"hboneNo", busMenuNo, "zsdm", orderNo});
    }

    public static Observable<ReqResult<ReqNetOpt>> getValuationTitles(LogUploadCallback callback) {
        // An empty array means no parameters are sent, and no cache mode is given.
        return NetRequestHelper.requestWithLogUpload("FUND_FUNDVALUATIONLISTINFO", ValuationTitleEntity.class, false, false, null, callback, new Object[0]);
    }

    public static Observable<ReqResult<ReqNetOpt>> getValuationList(String batchNo, String wzfl, String sortField, String sort, String current, String size, LogUploadCallback callback) {
        // sortField and sort are forwarded as given. Paging is sent as the current and size
        // strings.
        return NetRequestHelper.requestWithLogUpload("FUND_FUNDVALUATIONLIST", ValuationEntity.class, false, false, null, callback, new Object[]{"batchNo", batchNo, "wzfl", wzfl, "sortField", sortField, "sort", sort, "size", size, "current", current});
    }

    public static Observable<ReqResult<ReqNetOpt>> getCompanyBriefList() {
        // Sends no parameters and needs no log callback, unlike the requestWithLogUpload calls.
        return NetRequestHelper.requestWithFlag("FUND_FUNDCOMPANYBRIEFLIST", CompanyBriefEntity.class, false, false, null, new Object[0]);
    }

    public static void getUncheckedMedals(String hboneNo, String appVersion, int requestCode, IReqNetFinished reqNetFinished) {
        // The URL is rebuilt from the base URL on every call, and the response class is null.
        // appVersion is sent under the platform key.
        String buildUrl = UrlUtils.buildUrl(ApiConfig.getBaseUrl(), MEDAL_UNCHECK_PATH);
        HttpCaller.getInstance().requestNormal(buildUrl, null, false, null, requestCode, reqNetFinished, "hboneNo", hboneNo, "platform", appVersion);
    }

    public static Observable<ReqResult<ReqNetOpt>> getWendaTypeList(String hboneNo, LogUploadCallback callback) {
        // hboneNo is the only parameter, and the response is parsed into StrategyAnswerOptions.
        return NetRequestHelper.requestWithLogUpload("FUND_V640Z_GETWENDATYPELIST", StrategyAnswerOptions.class, false, false, null, callback, new Object[]{"hboneNo", hboneNo});
    }

    public static Observable<ReqResult<ReqNetOpt>> getNewReplyFlag(String hboneNo, LogUploadCallback callback) {
        // Also takes only hboneNo, and the response is parsed into StrategyNewReplyFlag.
        return NetRequestHelper.requestWithLogUpload("FUND_V658Z_GETNEWREPLYFLAG", StrategyNewReplyFlag.class, false, false, null, callback, new Object[]{"hboneNo", hboneNo});
    }

    public static Observable<ReqResult<ReqNetOpt>> getWendaList(String hboneNo, String qType, boolean qShow, String current, String size, LogUploadCallback callback) {
        String showFlag;
        // Ten entries hold five name and value pairs. The array is built by hand so that the
        // q_show conversion can run in the middle.
        Object[] objArr = new Object[10];
        objArr[0] = "hboneNo";
        objArr[1] = hboneNo;
        objArr[2] = "q_type";
        objArr[3] = qType;
        objArr[4] = "q_show";
        // This uses the same inverted style as setThumbUp: qShow true sends q_show "0", and false
        // sends "1".
        showFlag = qShow ? "0" : "1";
        objArr[5] = showFlag;
        objArr[6] = "page";
        objArr[7] = current;
        objArr[8] = "prePage";
        // Paging goes out under the page and prePage keys, not the current and size keys.
        objArr[9] = size;
        return NetRequestHelper.requestWithLogUpload("FUND_V640Z_GETWENDALIST", StrategyAskEntity.class, false, false, null, callback, objArr);
    }

    public static void addWendaQuestion(String hboneNo, String type, String content, int requestCode, IReqNetFinished reqNetFinished) {
        // type and content go out as q_type and q_content. q_type matches the key that
        // getWendaList filters by.
        HttpCaller.getInstance().requestNormal("FUND_V640Z_WENDAADDQUESTION", AskQuestionResultEntity.class, false, null, requestCode, reqNetFinished, "hboneNo", hboneNo, "q_type", type, "q_content", content);
    }

    public static Observable<ReqResult<ReqNetOpt>> getRecommendComposites() {
        // Sends no parameters, and the response is parsed into OptionalGroupChoiceEntity.
        return NetRequestHelper.requestWithFlag("FUND_V644Z_RECOMMENDCOMP", OptionalGroupChoiceEntity.class, false, false, null, new Object[0]);
    }

    public static Observable<ReqResult<ReqNetOpt>> getUnitBalanceCostHistory(String hboneNo, String productCode) {
        // requestTrade2 receives a full URL rather than a key, and its parameters follow a null
        // argument as varargs. disCode is a fixed constant, and productCode is sent as protocalNo.
        return NetRequestHelper.requestTrade2(UrlUtils.buildUrl(ApiConfig.getBaseUrl(), UNIT_BALANCE_COST_PATH), HistoryUnitCostBody.class, null, "hboneNo", hboneNo, "disCode", "HB000A001", "protocalNo", productCode);
    }

    public static Observable<ReqResult<ReqNetOpt>> getIncomeRateHistory(String hboneNo, String productCode) {
        // This uses the same parameter layout and fixed disCode as getUnitBalanceCostHistory, and
        // differs only in path and response type.
        return NetRequestHelper.requestTrade2(UrlUtils.buildUrl(ApiConfig.getBaseUrl(), INCOME_RATE_PATH), HistoryIncomeRateBody.class, null, "hboneNo", hboneNo, "disCode", "HB000A001", "protocalNo", productCode);
    }

    public static Observable<ReqResult<ReqNetOpt>> getFundArticleColumns(String jjdm, String hboneNo) {
        return NetRequestHelper.requestWithFlag("FUND_V654Z_FUNDARTICLECOLUMNLIST", FundArticleColumnListModel.class, false, false, null, new Object[]{"hboneNo", jjdm, "jjdm", hboneNo});
    }

    public static Observable<ReqResult<ReqNetOpt>> getFundArticleContents(String jjdm, String hboneNo, String columnId) {
        return NetRequestHelper.requestWithFlag("FUND_V654Z_FUNDARTICLECONTENTLIST", FundArticleContentListModel.class, false, false, null, new Object[]{"hboneNo", jjdm, "columnId", hboneNo, "jjdm", columnId});
    }

    public static Observable<ReqResult<ReqNetOpt>> readFundArticle(String jjdm, String hboneNo) {
        return NetRequestHelper.requestWithFlag("FUND_V654Z_FUNDARTICLECONTENTREAD", CommonDto.class, false, false, null, new Object[]{"hboneNo", jjdm, "contentId", hboneNo});
    }

    public static Observable<ReqResult<ReqNetOpt>> getFavoriteArticleContents(String tkey, String[] hboneNo) {
        // tkey is sent under hboneNo. The String array is passed whole as the value of jjdms[],
        // with the fourth argument true.
        return NetRequestHelper.requestWithFlag("FUND_V658Z_FUNDARTICLECONTENTLISTBYFAVORITE", FundOptionalArticleContentListModel.class, false, true, null, new Object[]{"hboneNo", tkey, "jjdms[]", hboneNo});
    }

    public static Observable<ReqResult<ReqNetOpt>> getFavoriteNewestArticles(String jjdm, String[] jjdms) {
        // This has the same layout as getFavoriteArticleContents, with the array sent as jjdms[],
        // but a different key and response type.
        return NetRequestHelper.requestWithFlag("FUND_V658Z_FUNDARTICLENEWESTCONTENTBYFAVORITE", FundOptionalArticleNewestContentListModel.class, false, true, null, new Object[]{"hboneNo", jjdm, "jjdms[]", jjdms});
    }

    public static Observable<ReqResult<ReqNetOpt>> getDtRecommendList() {
        // This uses the same key as getCmsRecommend but fixes the key parameter to "zxdttj" and
        // parses into FundOptionalDtRecommendListModel.
        return NetRequestHelper.requestWithFlag("FUND_GET_V640_CMSRECOMMED", FundOptionalDtRecommendListModel.class, false, false, null, new Object[]{"key", "zxdttj"});
    }

    public static Observable<ReqResult<ReqNetOpt>> getCmsRecommend(String tkey) {
        // The caller's tkey selects the content, and the response is parsed into
        // FundCmsRecommendModel.
        return NetRequestHelper.requestWithFlag("FUND_GET_V640_CMSRECOMMED", FundCmsRecommendModel.class, false, false, null, new Object[]{"key", tkey});
    }

    public static Observable<ReqResult<ReqNetOpt>> getFundAipScore(String jjdm) {
        // jjdm is the only parameter, and the score is parsed into FundDtModel.
        return NetRequestHelper.requestWithFlag("FUND_V658Z_FUNDAIPSCORE", FundDtModel.class, false, false, null, new Object[]{"jjdm", jjdm});
    }

    public static Observable<ReqResult<ReqNetOpt>> getOptionalRecommend(String hboneNo) {
        return NetRequestHelper.requestWithFlag("FAVORITE_REMMEND_FUND", GmOptionalRecomList.class, false, false, null, new Object[]{"hboneNo", hboneNo});
    }

    public static Observable<ReqResult<ReqNetOpt>> getFavoriteFundInfos(String jjdm, String[] jjdms, LogUploadCallback callback) {
        // The array goes in as jjdms[], and the fourth argument is true. The LogUploadCallback is
        // handed to requestWithLogUpload.
        return NetRequestHelper.requestWithLogUpload("FUND_V658Z_FUNDINFOUSERFAVORITELIST", NewFundInfo.class, false, true, null, callback, new Object[]{"hboneNo", jjdm, "jjdms[]", jjdms});
    }

    public static Observable<ReqResult<ReqNetOpt>> getZlTypeLabels(String channelId) {
        // channelId is sent under the id key.
        return NetRequestHelper.requestWithFlag("FUND_V658Z_JXZX_GETTYPELABLE", ZlTabModel.class, false, false, null, new Object[]{"id", channelId});
    }

    public static Observable<ReqResult<ReqNetOpt>> getZlList(String id, String pageNo, String pageSize) {
        // Paging goes out as page and perPage, and id names the list.
        return NetRequestHelper.requestWithFlag("FUND_V658Z_JXZX_GETZIXUNLIST", ZlDataModel.class, false, false, null, new Object[]{"id", id, "page", pageNo, "perPage", pageSize});
    }

    public static Observable<ReqResult<ReqNetOpt>> getCompNjbQgx(String hboneNo) {
        return NetRequestHelper.requestWithFlag("FUND_V708Z_COMPNJBQGX", CompnjbqgxModel.class, false, false, null, new Object[]{"hboneNo", hboneNo});
    }

    public static Observable<ReqResult<ReqNetOpt>> getCompNjbQgxChart(String range) {
        // range is forwarded as given, with no empty check.
        return NetRequestHelper.requestWithFlag("FUND_V708Z_COMPNJBQGXCHART", CompnjbqgxChartModel.class, false, false, null, new Object[]{"range", range});
    }

    public static Observable<ReqResult<ReqNetOpt>> getFundChartFepl(String jjdm, String hboneNo, String range) {
        // The three chart calls that follow share one parameter layout and differ only in key and
        // response class. range is passed through unchanged.
        return NetRequestHelper.requestWithFlag("FUND_V712Z_FUNDCHARTFEPL", FundChartFepl.class, false, false, null, new Object[]{"hboneNo", jjdm, "jjdm", hboneNo, "range", range});
    }

    public static Observable<ReqResult<ReqNetOpt>> getFundChartHb(String jjdm, String hboneNo, String range) {
        return NetRequestHelper.requestWithFlag("FUND_V712Z_FUNDCHARTHB", FundChartHb.class, false, false, null, new Object[]{"hboneNo", jjdm, "jjdm", hboneNo, "range", range});
    }

    public static Observable<ReqResult<ReqNetOpt>> getFundChartJz(String jjdm, String hboneNo, String range) {
        return NetRequestHelper.requestWithFlag("FUND_V712Z_FUNDCHARTJZ", FundChartJz.class, false, false, null, new Object[]{"hboneNo", jjdm, "jjdm", hboneNo, "range", range});
    }

    public static void getFundBasicInfo(String jjdm, String hboneNo, IReqNetFinished reqNetFinished) {
        // The request code is fixed at 0. Unlike most callback methods here, this one takes no
        // code from the caller.
        HttpCaller.getInstance().requestNormal("FUND_V712Z_FUNDINFODETAILS", BasicInfoBean.class, false, null, 0, reqNetFinished, "jjdm", jjdm, "hboneNo", hboneNo);
    }

    public static void getFundZstPz(String jjdm, String hboneNo, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_V712Z_FUNDZSTPZ", FundZstPz.class, false, null, requestCode, reqNetFinished, "hboneNo", jjdm, "jjdm", hboneNo);
    }

    public static void getRecommendFundHomePage(int requestCode, IReqNetFinished reqNetFinished) {
        // Sends no parameters, and the response is parsed into FundChoose.
        HttpCaller.getInstance().requestNormal("FUND_V730Z_RECOMMENDFUNDHOMEPAGE", FundChoose.class, false, null, requestCode, reqNetFinished);
    }

    public static void getInvestmentAdvisers(int requestCode, IReqNetFinished reqNetFinished, String hboneNo, String riskLevel) {
        HttpCaller instance = HttpCaller.getInstance();
        Object[] objArr = new Object[4];
        objArr[0] = "hboneNo";
        // Each value is turned into "" when null or empty before it is placed, so neither value
        // slot is null.
        if (StringUtils.isEmpty(hboneNo)) {
            hboneNo = "";
        }
        objArr[1] = hboneNo;
        objArr[2] = "riskLevel";
        if (StringUtils.isEmpty(riskLevel)) {
            riskLevel = "";
        }
        objArr[3] = riskLevel;
        instance.requestNormal("MAIN_V716Z_DGRK", InvestmentAdviserWrapper.class, false, null, requestCode, reqNetFinished, objArr);
    }

    public static LiveData<ReqResult<ReqNetOpt>> getBusinessClasses(String hboneNo) {
        // Creates the LiveData, starts the request and returns at once, so the value arrives only
        // when the callback runs.
        MutableLiveData liveData = new MutableLiveData<ReqResult<ReqNetOpt>>();
        HttpCaller instance = HttpCaller.getInstance();
        CacheMode cacheMode = CacheMode.CACHEE_THEN_NETWORK;
        instance.requestNormal("MAIN_V722Z_HOMEPAGECOLLEGE", BusinessClassesHome.class, false, cacheMode, 0, result -> {
            // The request can finish before any observer attaches. LiveData keeps the last value
            // set, so an observer that attaches later still receives it.
            AppLog.logTagged("ClassPresenter", "fetchBusinessCourses, result ready, has active observers: " + liveData.hasActiveObservers());
            // LiveData requires setValue to run on the main thread. This call therefore depends on
            // the callback running there, while getFundTypeList uses postValue, which may be
            // called from any thread.
            liveData.setValue(result);
        }, "hboneNo", StringUtils.isEmpty(hboneNo) ? "" : hboneNo);
        return liveData;
    }

    public static void getIndexPageChoice(String hboneNo, String riskLevel, int requestCode, IReqNetFinished reqNetFinished) {
        // Uses FUND_DATA_CACHE, the same cache mode as getHomePageFund. Both values are sent as
        // given.
        HttpCaller.getInstance().requestNormal("MAIN_V640Z_INDEXPAGEZSJJJX", HomeChoice.class, false, CacheMode.FUND_DATA_CACHE, requestCode, reqNetFinished, "hboneNo", hboneNo, "riskLevel", riskLevel);
    }

    public static Observable<ReqResult<ReqNetOpt>> getUserData(String riskLevel, String dataType) {
        return NetRequestHelper.requestWithFlag("MEMBER_V716Z_GETUSERDATA", FundGzOpen.class, false, false, null, new Object[]{"hboneNo", riskLevel, "dataType", dataType});
    }

    public static Observable<ReqResult<ReqNetOpt>> saveUserData(String hboneNo, String selectOption, String selectData) {
        // This uses a different key from getUserData but parses into the same FundGzOpen type.
        return NetRequestHelper.requestWithFlag("MEMBER_V716Z_SAVEUSERDATA", FundGzOpen.class, false, false, null, new Object[]{"hboneNo", hboneNo, "dataType", selectOption, "data", selectData});
    }

    public static LiveData<ReqResult<ReqNetOpt>> getFundTypeList() {
        MutableLiveData<ReqResult<ReqNetOpt>> liveData = new MutableLiveData<>();
        HttpCaller instance = HttpCaller.getInstance();
        CacheMode cacheMode = CacheMode.CACHEE_THEN_NETWORK;
        // postValue may be called from any thread. The LiveData is returned before the result
        // arrives.
        instance.requestNormal("FUND_V730Z_FUNDTYPELIST", FundCategoryCollection.class, false, cacheMode, 0, liveData::postValue);
        return liveData;
    }

    public static LiveData<ReqResult<ReqNetOpt>> getNewFundList(String size, String current, String hboneNo, String phone, String dateFilter) {
        MutableLiveData<ReqResult<ReqNetOpt>> liveData = new MutableLiveData<>();
        HttpCaller instance = HttpCaller.getInstance();
        // postValue posts the result to the main thread, so this callback can run on any thread.
        IReqNetFinished callback = liveData::postValue;
        Object[] objArr = new Object[10];
        objArr[0] = "hboneNo";
        // Each value slot goes through the same empty-to-"" check, so none of the five values is
        // sent as null.
        objArr[1] = StringUtils.isEmpty(size) ? "" : size;
        objArr[2] = "size";
        objArr[3] = StringUtils.isEmpty(current) ? "" : current;
        objArr[4] = "current";
        objArr[5] = StringUtils.isEmpty(hboneNo) ? "" : hboneNo;
        objArr[6] = "fldm";
        objArr[7] = StringUtils.isEmpty(phone) ? "" : phone;
        objArr[8] = "mjzt";
        objArr[9] = StringUtils.isEmpty(dateFilter) ? "" : dateFilter;
        instance.requestNormal("FUND_V730Z_FUNDNEWLIST", NewFundSet.class, false, null, 0, callback, objArr);
        return liveData;
    }

    public static void subscribeNewFund(String fundCode, String hboneNo, IReqNetFinished reqNetFinished) {
        // The request code is fixed at 0, and the response is parsed into SubscribeResponse.
        HttpCaller.getInstance().requestNormal("FUND_V730Z_FUNDNEWORDER", SubscribeResponse.class, false, null, 0, reqNetFinished, "hboneNo", fundCode, "jjdm", hboneNo);
    }

    public static Observable<ReqResult<ReqNetOpt>> getSubjectFunds(String qj) {
        // qj is the only parameter, and the response is parsed into SubjectFundModel.
        return NetRequestHelper.requestWithFlag("FUND_V730_ZTXJ_RECOMMEND", SubjectFundModel.class, false, false, null, new Object[]{"qj", qj});
    }

    public static void getThemeHeader(String themeCode, IReqNetFinished reqNetFinished) {
        // The header and the fund list of a theme are fetched by two separate requests with the
        // same code parameter, so a screen that needs both must start both.
        HttpCaller.getInstance().requestNormal("FUND_V730_ZTXJ_RECOMMEND_INFO", ThemeHeaderInfo.class, false, null, 0, reqNetFinished, "code", themeCode);
    }

    public static void getThemeFunds(String themeCode, IReqNetFinished reqNetFinished) {
        // This is the fund-list half of the theme pair started by getThemeHeader.
        HttpCaller.getInstance().requestNormal("FUND_V730_ZTXJ_RECOMMEND_FUND", ThemeFundList.class, false, null, 0, reqNetFinished, "code", themeCode);
    }

    public static Observable<ReqResult<ReqNetOpt>> getRecommendFundTypes() {
        // Sends no parameters, and the response is parsed into RecommendFundType.
        return NetRequestHelper.requestWithFlag("FUND_V730_RECOMMEND_FUND_TYPE", RecommendFundType.class, false, false, null, new Object[0]);
    }

    public static LiveData<ReqResult<ReqNetOpt>> getRecommendFunds(String type, String subtype) {
        MutableLiveData<ReqResult<ReqNetOpt>> liveData = new MutableLiveData<>();
        HttpCaller instance = HttpCaller.getInstance();
        // setValue is used here, like getBusinessClasses, so the callback has to arrive on the
        // main thread.
        instance.requestNormal("FUND_V730_RECOMMEND_FUND", RecommendFund.class, false, null, 0, liveData::setValue, "type", type, "subtype", subtype);
        return liveData;
    }

    /**
     * The recommended funds by asset type of the older list page (HbRecommendFund61Bean: each asset type with
     * its funds, their returns over the periods and whether the user watches them). The key is this build's
     * choice.
     */
    public static void reqRecommendFunds(String hboneNo, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_HBRECOMMENDFUND61", HbRecommendFund61Bean.class, false, null,
                requestCode, reqNetFinished, "hboneNo", hboneNo);
    }

    /**
     * The month's key recommended funds (RecommendFunddyEntity: the funds with their returns and reports, the
     * month's report picture); the key is this build's choice.
     */
    public static void getMonthKeyRecommend(String hboneNo, int requestCode, IReqNetFinished reqNetFinished) {
        HttpCaller.getInstance().requestNormal("FUND_RECOMMENDFUNDDY", RecommendFunddyEntity.class, false, null,
                requestCode, reqNetFinished, "hboneNo", hboneNo);
    }

    /**
     * The key recommendations' return over a range (RecommendZshbEntity: each day's return since the range's
     * start, the largest drawdown and its dates); range is 1Y, 3Y, 1N, JN or CJ. The key is this build's choice.
     */
    public static void requestRecommendChart(String hboneNo, String range, int requestCode, IReqNetFinished reqNetFinished) {
        // range is forwarded without any check or substitution.
        HttpCaller.getInstance().requestNormal("FUND_RECOMMENDZSHB", RecommendZshbEntity.class, false, null,
                requestCode, reqNetFinished, "hboneNo", hboneNo, "range", range);
    }

    /**
     * A held fund's income day by day (DayIncomeInfo: intervalDayIncomeList, each day's income); type is the
     * kind of holding asked for. The key is this build's choice.
     */
    public static void reqDayIncome(String hboneNo, String fundCode, String type, int requestCode, IReqNetFinished reqNetFinished) {
        // The three values are sent exactly as given, including type.
        HttpCaller.getInstance().requestNormal("FUND_INTERVALDAYINCOME", DayIncomeInfo.class, false, null,
                requestCode, reqNetFinished, "hboneNo", hboneNo, "fundCode", fundCode, "type", type);
    }

    public static void getFilterCriteria(IReqNetFinished reqNetFinished) {
        // Sends no parameters, and the request code is fixed at 0.
        HttpCaller.getInstance().requestNormal("FUND_V730Z_FUNDFILTERCRITERIA", FundSelectConditions.class, false, null, 0, reqNetFinished);
    }

    public static void getFilteredFunds(PeriodLabelMapper periodLabelMapper, IReqNetFinished reqNetFinished, String hboneNo, int pageSize, int pageNumber) {
        // Ten filter and sort fields are read from PeriodLabelMapper at the moment of the call.
        // pageSize and pageNumber pass through String.valueOf, so 20 and 1 become "20" and "1".
        HttpCaller.getInstance().requestNormal("FUND_V730Z_FUNDFILTERLIST", FundListMach.class, false, null, 0, reqNetFinished, "hboneNo", hboneNo, "size", String.valueOf(pageSize), "current", String.valueOf(pageNumber), "fldm", periodLabelMapper.ordering, "qjdm", periodLabelMapper.rangeStart, "jgdms", periodLabelMapper.selectedPeriod, "clnx", periodLabelMapper.rangeEnd, "jjgm", periodLabelMapper.scale, "qgje", periodLabelMapper.category, "flzk", periodLabelMapper.region, "dttj", periodLabelMapper.industry, "sortField", periodLabelMapper.strategy, "sort", periodLabelMapper.sortKey);
    }

    public static void getFilteredFundCount(PeriodLabelMapper periodLabelMapper, IReqNetFinished reqNetFinished) {
        // This sends the same eight filter pairs as getFilteredFunds, but without hboneNo, paging
        // or sort. A filter added to one call should also be added to the other so that the count
        // matches the list.
        HttpCaller.getInstance().requestNormal("FUND_V730Z_FUNDFILTERSIZE", FundCount.class, false, null, 0, reqNetFinished, "fldm", periodLabelMapper.ordering, "qjdm", periodLabelMapper.rangeStart, "jgdms", periodLabelMapper.selectedPeriod, "clnx", periodLabelMapper.rangeEnd, "jjgm", periodLabelMapper.scale, "qgje", periodLabelMapper.category, "flzk", periodLabelMapper.region, "dttj", periodLabelMapper.industry);
    }

    public static LiveData<ReqResult<ReqNetOpt>> getValuationChart(String jjdm) {
        MutableLiveData<ReqResult<ReqNetOpt>> liveData = new MutableLiveData<>();
        HttpCaller instance = HttpCaller.getInstance();
        // setValue delivers the result to observers, and the LiveData is returned before the
        // request completes.
        instance.requestNormal("FUND_V734Z_FUNDVALUATIONCHART", FundValuationChartModel.class, false, null, 0, liveData::setValue, "jjdm", jjdm);
        return liveData;
    }

    public static LiveData<ReqResult<ReqNetOpt>> getBaselineZslb() {
        MutableLiveData<ReqResult<ReqNetOpt>> liveData = new MutableLiveData<>();
        HttpCaller instance = HttpCaller.getInstance();
        // Sends no parameters, with the result delivered through setValue.
        instance.requestNormal("FUND_V742Z_ZSLB", CompareBaseLineZslb.class, false, null, 0, liveData::setValue);
        return liveData;
    }

    public static Observable<ReqResult<ReqNetOpt>> getBehaviorAnalysis(String hboneNo) {
        // hboneNo is the only parameter, and the response is parsed into DehydrationDataSet.
        return NetRequestHelper.requestWithFlag("MEMBER_V742Z_BEHAVIORANALYSIS", DehydrationDataSet.class, false, false, null, new Object[]{"hboneNo", hboneNo});
    }

    /**
     * The tax-deferral deduction vouchers of the user's holding of one fund (FragTaxPayList). The key and its
     * parameters are this build's choice: no code in the tree names the request.
     */
    public static void getTaxVouchers(String hboneNo, String fundCode, int requestCode, IReqNetFinished reqNetFinished) {
        // The class name is fully qualified because TaxVoucherList is not imported.
        // ONLY_REQUEST_NETWORK is passed as the cache mode.
        HttpCaller.getInstance().requestNormal("FUND_TAXDEFERRALVOUCHERLIST", com.evlavo.fund.tax.TaxVoucherList.class, false, CacheMode.ONLY_REQUEST_NETWORK, requestCode, reqNetFinished, "hboneNo", hboneNo, "fundCode", fundCode);
    }
}
