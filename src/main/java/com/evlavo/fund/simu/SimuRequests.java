/*
 * Wraps the module's server calls, one static or instance method per call, over HttpCaller. Each
 * method gives HttpCaller the endpoint (a key string, or a URL joined from an ApiConfig base and
 * one of the path constants above), the response class to build, a cache mode or null, the
 * caller's requestId and IReqNetFinished callback, and the query as alternating name/value
 * arguments. Results normally reach the caller through that callback. getSdkToken instead returns
 * its ReqResult directly, and getManagerDetails and getCompanyDetail push the parsed body, or
 * null, into a SingleLiveEvent. The class keeps no mutable state, and the "Default"/"Simple"
 * variants only fill in fixed or null arguments before delegating.
 */
package com.evlavo.fund.simu;

import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.utils.SingleLiveEvent;
import com.evlavo.fund.base.vm.BaseModel;
import com.evlavo.fund.common.proto.SimuCpxqHmyxProto;
import com.evlavo.fund.common.proto.SimuFhFcProto;
import com.evlavo.fund.common.proto.SimuHoldStockProto;
import com.evlavo.fund.common.proto.SimuRiskProto;
import com.evlavo.fund.common.proto.SimuTradeNoticeProto;
import com.evlavo.fund.common.proto.SimujjhbProto;
import com.evlavo.fund.common.proto.SmVedioProto;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.entity.common.normal.CommonDto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.entity.proto.CommonProtos;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.simu.entity.BrokerNetValueChartData;
import com.evlavo.fund.simu.entity.BrokerPerformanceChartData;
import com.evlavo.fund.simu.entity.CharacterAttentionIds;
import com.evlavo.fund.simu.entity.CharacterDetailComment;
import com.evlavo.fund.simu.entity.CharacterPush;
import com.evlavo.fund.simu.entity.CharacterTopicDetail;
import com.evlavo.fund.simu.entity.CharacterTopics;
import com.evlavo.fund.simu.entity.CombineChartBenchmark;
import com.evlavo.fund.simu.entity.CombineChartData;
import com.evlavo.fund.simu.entity.CombineDetail;
import com.evlavo.fund.simu.entity.CombineOperateResult;
import com.evlavo.fund.simu.entity.CombinePKDate;
import com.evlavo.fund.simu.entity.CombineXgxChartData;
import com.evlavo.fund.simu.entity.CombineYjdbChartData;
import com.evlavo.fund.simu.entity.CompanyDetail;
import com.evlavo.fund.simu.entity.ConsInfo;
import com.evlavo.fund.simu.entity.CrmOtoBody;
import com.evlavo.fund.simu.entity.CxjjData;
import com.evlavo.fund.simu.entity.FundEarlyNetValueDate;
import com.evlavo.fund.simu.entity.FxsyChartData;
import com.evlavo.fund.simu.entity.KycCommitResult;
import com.evlavo.fund.simu.entity.MaxCardInfo;
import com.evlavo.fund.simu.entity.MySubscribeList;
import com.evlavo.fund.simu.entity.PersonageArticleItems;
import com.evlavo.fund.simu.entity.PersonageAttention;
import com.evlavo.fund.simu.entity.PersonageCardTabs;
import com.evlavo.fund.simu.entity.PersonageDetail;
import com.evlavo.fund.simu.entity.PersonageDetailHb;
import com.evlavo.fund.simu.entity.PersonageHot;
import com.evlavo.fund.simu.entity.PersonageItems;
import com.evlavo.fund.simu.entity.PersonageTracks;
import com.evlavo.fund.simu.entity.PersonageUpdate;
import com.evlavo.fund.simu.entity.PkRiskSearch;
import com.evlavo.fund.simu.entity.QuestionCard;
import com.evlavo.fund.simu.entity.QuestionCollectState;
import com.evlavo.fund.simu.entity.QuestionData;
import com.evlavo.fund.simu.entity.QuestionDetail;
import com.evlavo.fund.simu.entity.QuestionFundAttention;
import com.evlavo.fund.simu.entity.QuestionFundList;
import com.evlavo.fund.simu.entity.QuestionHot;
import com.evlavo.fund.simu.entity.QuestionList;
import com.evlavo.fund.simu.entity.QuestionMineHome;
import com.evlavo.fund.simu.entity.QuestionMsg;
import com.evlavo.fund.simu.entity.QuestionVote;
import com.evlavo.fund.simu.entity.QuestionVoteState;
import com.evlavo.fund.simu.entity.QuestionYzhDetail;
import com.evlavo.fund.simu.entity.QuestionYzhListItemBean;
import com.evlavo.fund.simu.entity.QuestionnaireContentBody;
import com.evlavo.fund.simu.entity.QuestionnaireListBody;
import com.evlavo.fund.simu.entity.RainGlassData;
import com.evlavo.fund.simu.entity.SimuAllSound;
import com.evlavo.fund.simu.entity.SimuBasicInfoBody;
import com.evlavo.fund.simu.entity.SimuBestBody;
import com.evlavo.fund.simu.entity.SimuChartData;
import com.evlavo.fund.simu.entity.SimuChartDbzsBody;
import com.evlavo.fund.simu.entity.SimuCounselorBody;
import com.evlavo.fund.simu.entity.SimuDTHC;
import com.evlavo.fund.simu.entity.SimuFixedItemBean;
import com.evlavo.fund.simu.entity.SimuFixedListBody;
import com.evlavo.fund.simu.entity.SimuHMPJ;
import com.evlavo.fund.simu.entity.SimuQjfx;
import com.evlavo.fund.simu.entity.SimuQjfxHistory;
import com.evlavo.fund.simu.entity.SimuQjfxHypothesis;
import com.evlavo.fund.simu.entity.SimuSoundDetails;
import com.evlavo.fund.simu.entity.SimuSoundHome;
import com.evlavo.fund.simu.entity.SimuSoundTopic;
import com.evlavo.fund.simu.entity.SimuStockHome;
import com.evlavo.fund.simu.entity.SimuStockOrgList;
import com.evlavo.fund.simu.entity.SimuStockProductList;
import com.evlavo.fund.simu.entity.SimuTradeNotice;
import com.evlavo.fund.simu.entity.SmAllFuncPageBody;
import com.evlavo.fund.simu.entity.SmArchiveDetailsBody;
import com.evlavo.fund.simu.entity.SmAskInvestAnswerBody;
import com.evlavo.fund.simu.entity.SmAskQuestionBody;
import com.evlavo.fund.simu.entity.SmAudioVideo;
import com.evlavo.fund.simu.entity.SmBuyStatus;
import com.evlavo.fund.simu.entity.SmCharacterHotVp;
import com.evlavo.fund.simu.entity.SmChartHintShowBody;
import com.evlavo.fund.simu.entity.SmCollegeAllSubjectBody;
import com.evlavo.fund.simu.entity.SmCollegeCourseNewBody;
import com.evlavo.fund.simu.entity.SmCollegeHomeBody;
import com.evlavo.fund.simu.entity.SmCollegeOptStudyBody;
import com.evlavo.fund.simu.entity.SmCollegeRecommendBody;
import com.evlavo.fund.simu.entity.SmCollegeRecordBody;
import com.evlavo.fund.simu.entity.SmCollegeStudyBody;
import com.evlavo.fund.simu.entity.SmCollegeSubjectBody;
import com.evlavo.fund.simu.entity.SmComRankResult;
import com.evlavo.fund.simu.entity.SmConfigExtenalListBody;
import com.evlavo.fund.simu.entity.SmConfigHomeItem;
import com.evlavo.fund.simu.entity.SmConfigRecomBody;
import com.evlavo.fund.simu.entity.SmDetailsManagerBody;
import com.evlavo.fund.simu.entity.SmDthcYearStatus;
import com.evlavo.fund.simu.entity.SmFOFDetailsData;
import com.evlavo.fund.simu.entity.SmFixedLicaiBody;
import com.evlavo.fund.simu.entity.SimuStockInvestorDetail;
import com.evlavo.fund.simu.entity.SimuStockInvestorList;
import com.evlavo.fund.simu.entity.SmRelativeReportBody;
import com.evlavo.fund.simu.entity.SmStockChannel;
import com.evlavo.fund.simu.entity.SmFundInfo;
import com.evlavo.fund.simu.entity.SmFundRankData;
import com.evlavo.fund.simu.entity.SmFwBody;
import com.evlavo.fund.simu.entity.SmGroupFundCheckBody;
import com.evlavo.fund.simu.entity.SmGroupHistoryBody;
import com.evlavo.fund.simu.entity.SmGroupListBody;
import com.evlavo.fund.simu.entity.SmGroupParamsBody;
import com.evlavo.fund.simu.entity.SmGroupShareUserBody;
import com.evlavo.fund.simu.entity.SmHeadNewest;
import com.evlavo.fund.simu.entity.SmHeadRecommend;
import com.evlavo.fund.simu.entity.SmHeadSearchHot;
import com.evlavo.fund.simu.entity.SmHeadSubscribeList;
import com.evlavo.fund.simu.entity.SmHeadTitle;
import com.evlavo.fund.simu.entity.SmHisRecordPlayTimeBody;
import com.evlavo.fund.simu.entity.SmHoldInfo;
import com.evlavo.fund.simu.entity.SmHome;
import com.evlavo.fund.simu.entity.SmKycQuestionBody;
import com.evlavo.fund.simu.entity.SmKycRecommendBody;
import com.evlavo.fund.simu.entity.SmLivePosterBody;
import com.evlavo.fund.simu.entity.SmLivingBody;
import com.evlavo.fund.simu.entity.SmManagerDetailsBody;
import com.evlavo.fund.simu.entity.SmManagerIncomeChartBody;
import com.evlavo.fund.simu.entity.SmManagerRadarBody;
import com.evlavo.fund.simu.entity.SmMaterials;
import com.evlavo.fund.simu.entity.SmMgrAndCompLyrlBody;
import com.evlavo.fund.simu.entity.SmMgrRankResult;
import com.evlavo.fund.simu.entity.SmMgrYdIncomeChartBody;
import com.evlavo.fund.simu.entity.SmNetvalueSendMsgStatus;
import com.evlavo.fund.simu.entity.SmNetvalueUpdateBody;
import com.evlavo.fund.simu.entity.SmNewestEventBody;
import com.evlavo.fund.simu.entity.SmOptResponseBody;
import com.evlavo.fund.simu.entity.SmOptionalMsgData;
import com.evlavo.fund.simu.entity.SmOptoinalHotRecomData;
import com.evlavo.fund.simu.entity.SmPerformanceBody;
import com.evlavo.fund.simu.entity.SmPkBasicInfoBody;
import com.evlavo.fund.simu.entity.SmPkChartBody;
import com.evlavo.fund.simu.entity.SmPkDthcBody;
import com.evlavo.fund.simu.entity.SmPkHistoryList;
import com.evlavo.fund.simu.entity.SmPkIncomeAreaBody;
import com.evlavo.fund.simu.entity.SmPkReplaceBody;
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody;
import com.evlavo.fund.simu.entity.SmPkTabState;
import com.evlavo.fund.simu.entity.SmProdReportBody;
import com.evlavo.fund.simu.entity.SmQjFwBody;
import com.evlavo.fund.simu.entity.SmQuesSearchRecomendBody;
import com.evlavo.fund.simu.entity.SmRecommendFundBody;
import com.evlavo.fund.simu.entity.SmSameSeriesBody;
import com.evlavo.fund.simu.entity.SmSdjdBasicDataBody;
import com.evlavo.fund.simu.entity.SmSdjdTljjBody;
import com.evlavo.fund.simu.entity.SmSearchHot;
import com.evlavo.fund.simu.entity.SmSearchResultData;
import com.evlavo.fund.simu.entity.SmSecurityBestHorseBody;
import com.evlavo.fund.simu.entity.SmSecurityHome;
import com.evlavo.fund.simu.entity.SmShareSwitchBody;
import com.evlavo.fund.simu.entity.SmStockOrgDetails;
import com.evlavo.fund.simu.entity.SmStockProjectDetail;
import com.evlavo.fund.simu.entity.SmStockProjectProgressList;
import com.evlavo.fund.simu.entity.SmStsyHistoryRecord;
import com.evlavo.fund.simu.entity.SmStsyHotBody;
import com.evlavo.fund.simu.entity.SmSubjectOptBody;
import com.evlavo.fund.simu.entity.SmSubscribeStatus;
import com.evlavo.fund.simu.entity.SmTabInfoBody;
import com.evlavo.fund.simu.entity.SmTopRankHome;
import com.evlavo.fund.simu.entity.SmTradeCalendarBody;
import com.evlavo.fund.simu.entity.SmTradeCalendarEventDatasBody;
import com.evlavo.fund.simu.entity.SmTradeCalendarEventsBody;
import com.evlavo.fund.simu.entity.SmTtsContentBody;
import com.evlavo.fund.simu.entity.SmUserCalendarFuncInfoBody;
import com.evlavo.fund.simu.entity.SmUserCalendarInstrestedContentBody;
import com.evlavo.fund.simu.entity.SmUserCalendarInstrestedProdBody;
import com.evlavo.fund.simu.entity.SmUserCalendarProdMsgBody;
import com.evlavo.fund.simu.entity.SmVideoStrategy;
import com.evlavo.fund.simu.entity.SmWeekBestBody;
import com.evlavo.fund.simu.entity.SmWeekliesHome;
import com.evlavo.fund.simu.entity.SmYDHBFB;
import com.evlavo.fund.simu.entity.SmYdhbBody;
import com.evlavo.fund.simu.entity.SubscribeList;
import com.evlavo.fund.simu.entity.SubscribeResult;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;

import java.util.HashMap;

/**
 * 私募相关接口请求
 */

public class SimuRequests extends BaseModel {
    /**
     * 获取SDK token
     */
    public static final String sdkTokenPath = "/account/hbone/getsdktoken.htm";

    /**
     * 定期预约
     */
    private final static String preContractPath = "trust/preContract.protobuf";
    /**
     * 恒定收益
     */
    private final static String fixedIndexPath = "/piggy6/choicenessfixedindex.htm";

    /**
     * 获取KYC问卷
     */
    private static final String kycQuestionsPath = "/kyc/querygroupkycquestions.htm";
    /**
     * 提交KYC评测
     */
    private static final String kycCommitPath = "/kyc/commitanswerscore.htm";
    /**
     * 查询是否存在未处理事项
     */
    private static final String unhandleCheckPath = "/account/hbone/queryexistunhandle.htm";

    /**
     * 添加外部资产
     */
    private static final String addExternalAssetPath = "/externalAsset/addExternalAsset";
    /**
     * 编辑外部资产
     */
    private static final String editExternalAssetPath = "/externalAsset/editExternalAsset";
    /**
     * 删除外部资产
     */
    private static final String delExternalAssetPath = "/externalAsset/delExternalAsset";
    /**
     * 外部资产列表
     */
    private static final String externalAssetListPath = "/externalAsset/queryList.htm";
    /**
     * 查询资产评估
     */
    private static final String balanceEvalPath = "/asset/balace/queryBalEval.htm";

    /**
     * 同步获取SDK token
     */
    public static ReqResult<ReqNetOpt> getSdkToken(String hboneNo, int requestId, IReqNetFinished finished) throws Exception {
        // Uses syncRequest, not a callback call, and returns its ReqResult to the caller, so the
        // calling thread waits for the reply and any failure surfaces as the declared Exception.
        // sdkTokenPath is passed as it stands, with no ApiConfig base joined to it, and hboneNo is
        // the only query pair.
        return HttpCaller.getInstance().syncRequest(sdkTokenPath, CrmOtoBody.class, false, true,true, null, "hboneNo", hboneNo);
    }

    /**
     * 查询是否存在未处理事项
     */
    public static void queryUnhandle(String hboneNo, int requestId, IReqNetFinished finished){
        // Uses requestTrade with the bare unhandleCheckPath and a null cache mode. hboneNo is the
        // only query pair, and requestId and finished are handed on unchanged.
        HttpCaller.getInstance().requestTrade(unhandleCheckPath, CrmOtoBody.class, true, null, requestId,finished,"hboneNo",hboneNo);

    }


    /**
     * The only call in the class that asks for CacheMode.FUND_DATA_CACHE. The home body depends on
     * nothing but the hboneNo pair.
     */
    public static void getSimuHome(String hboneNo, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMUZJBWQINDEX", SmHome.class, false, CacheMode.FUND_DATA_CACHE,
            requestId,
            starter, "hboneNo", hboneNo);
    }

    /**
     * Sends all eleven filter and paging strings as given, including nulls. pageIndex goes out
     * under "page" and pageSize under "perPage", which is the paging pair this ranking key uses.
     * Other keys in this class use "pageNum"/"perPage" or "currPage"/"pageSize", so a new call
     * must copy the names its endpoint expects.
     */
    public static void searchFundRank(String q, String locationCode, String ejfl, String sortField, String isks, String isqj, String hmpj,
        String pageIndex, String pageSize, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance()
            .requestNormal("SIMU_V606_SIMURANKING", SmFundRankData.class, false, CacheMode.ONLY_REQUEST_NETWORK, requestId,
                starter, "q", q,"locationCode",locationCode, "ejfl", ejfl,"sortField",sortField, "isks", isks, "isqj", isqj, "hmpj", hmpj, "page",
                pageIndex,"perPage",pageSize
                );
    }

    /**
     * Takes no paging arguments, only fundCode. getRelativeReport below is the paged way to list a
     * product's reports.
     */
    public static void getReportList(String fundCode, int requestId,
            IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("SIMU_REPORTLIST", SmMaterials.class,false, CacheMode.ONLY_REQUEST_NETWORK,
                requestId,starter,"fundCode",fundCode);
    }

    /**
     * The "type" pair is fixed at the string "0", so no caller can ask this key for another
     * message type through this method.
     */
    public static void getOptionalMessages(String hboneNo, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("SIMU_V606_ZXMESSAGELIST", SmOptionalMsgData.class,
            false, CacheMode.ONLY_REQUEST_NETWORK,requestId,starter,"hboneNo",hboneNo,"type","0");
    }

    /**
     * The product goes out under "code", not under "fundCode" as in most product calls here.
     */
    public static void getBuyStatus(String hboneNo, String code, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("SIMU_BUY_STATUS", SmBuyStatus.class,
            false, CacheMode.ONLY_REQUEST_NETWORK,requestId,starter,"hboneNo",hboneNo,"code",code);
    }

    /**
     * page and pageSize are sent as "page" and "perPage", next to "productCode".
     */
    public static void getAudioList(String productCode, String page, String pageSize, int requestId, IReqNetFinished starter) {

        HttpCaller.getInstance().requestNormal("MAIN_AUDIO_LIST", SimuAllSound.class,
            false, CacheMode.ONLY_REQUEST_NETWORK,requestId,starter,"productCode",productCode,"page",page,"perPage",pageSize);
    }

    /**
     * Sends the device model and screen width and height as strings. No user id is sent with them.
     */
    public static void requestSoundHome(String phoneModel, String width, String height, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("MAIN_AUDIO_INDEX", SimuSoundHome.class,
            false, CacheMode.ONLY_REQUEST_NETWORK, requestId, starter, "phoneModel", phoneModel, "width", width, "height", height);
    }

    /**
     * Pages a topic by subId, with paging under "page"/"perPage" and the user's hboneNo.
     */
    public static void getAudioTopic(String hboneNo, String subId, String page, String pageSize, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("MAIN_AUDIO_ZHUANTI", SimuSoundTopic.class,
            false, CacheMode.ONLY_REQUEST_NETWORK,requestId,starter,"hboneNo",hboneNo,"subId",subId,"page",page,"perPage",pageSize);
    }

    /**
     * The detail is looked up by proId together with the user's hboneNo.
     */
    public static void getAudioDetail(String hboneNo, String proId, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("MAIN_AUDIO_DETAIL", SimuSoundDetails.class,
            false, CacheMode.ONLY_REQUEST_NETWORK,requestId,starter,"hboneNo",hboneNo,"proId",proId);
    }

    /**
     * The reply is parsed into the generic CommonDto, so only the shared result fields are
     * available. Note the pair order: contentId is sent before type, unlike the parameter order.
     */
    public static void getManagerStatus(String hboneNo, String type, String contentId, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("SIMU_V664_SIMUMGMSTATUS", CommonDto.class, false, CacheMode.ONLY_REQUEST_NETWORK,
            requestId, starter, "hboneNo",
            hboneNo, "contentId", contentId, "type", type);
    }

    /**
     * Same search as searchData with pageType set to null. The "pageType" pair is still built,
     * carrying a null value, so what the server receives for it depends on how HttpCaller handles
     * null values.
     */
    public static void searchDataSimple(String hboneNo, String q, String fq, String type, String pageIndex, String pageSize, int requestId,
                                        IReqNetFinished starter) {
        searchData(hboneNo, q, fq, type, null, pageIndex, pageSize, requestId, starter);
    }

    /**
     * Shares the SmSearchResultData result class with searchHotQuestions but uses its own key.
     * Paging goes out as "page"/"perPage", and hboneNo is the last pair.
     */
    public static void searchData(String hboneNo, String q, String fq, String type, String pageType, String pageIndex, String pageSize,
        int
            requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("S_SEARCHDATA_NEW", SmSearchResultData.class, false,
            CacheMode.ONLY_REQUEST_NETWORK,
            requestId, starter, "q", q, "fq", fq, "type", type,
            "pageType", pageType, "page", pageIndex, "perPage", pageSize, "hboneNo", hboneNo);
    }

    /**
     * Same result class and pair names as searchData, but with another key and no "pageType" pair.
     * type is sent last.
     */
    public static void searchHotQuestions(String hboneNo, String q, String fq, String type, String pageIndex, String pageSize, int
        requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("HOT_QUESTION_SEARCH", SmSearchResultData.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "hboneNo", hboneNo, "q", q, "fq", fq,
            "page", pageIndex, "perPage", pageSize, "type", type);
    }

    /**
     * Delegates to searchHotQuestions with type null. As in searchDataSimple, the "type" pair is
     * still built with a null value.
     */
    public static void searchHotQuestionsSimple(String hboneNo, String q, String fq, String pageIndex, String pageSize, int requestId,
        IReqNetFinished starter) {
        searchHotQuestions(hboneNo, q, fq, null, pageIndex, pageSize, requestId, starter);
    }


    /**
     * The wire keys differ from the parameter names: pyzt goes out as "mjzt" and rad as "year".
     * Paging uses "page"/"perPage".
     */
    public static void getStockProductList(String pyzt, String rad, String pageIndex, String pageSize, int requestId,
        IReqNetFinished
            starter) {
        HttpCaller.getInstance().requestNormal("SIMU_VCPE_PRODUCT_LIST", SimuStockProductList.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "mjzt", pyzt, "year", rad, "page", pageIndex, "perPage", pageSize);
    }

    /** A page of the equity investors of one industry (hy, "" for all), with the industries to pick from. */
    public static void getStockInvestorList(String hy, String pageIndex, String pageSize, int requestId, IReqNetFinished starter) {
        // Paging uses "page"/"perPage". The industry filter is passed through as given, so the
        // empty string mentioned above reaches the server unchanged.
        HttpCaller.getInstance().requestNormal("SIMU_VCPE_INVESTOR_LIST", SimuStockInvestorList.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "hy", hy, "page", pageIndex, "perPage", pageSize);
    }

    /** A page of the equity channel's news: its good news (type "0") or its summits ("1"). */
    public static void getStockChannelNews(String type, String pageIndex, String pageSize, int requestId, IReqNetFinished starter) {
        // type is passed through unchanged. Only the two values named above are described for it.
        HttpCaller.getInstance().requestNormal("SIMU_VCPE_NEWS_LIST", SmStockChannel.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "type", type, "page", pageIndex, "perPage", pageSize);
    }

    /** An equity investor's page: the person, the funds raised, star projects and career. */
    public static void reqStockInvestorDetail(String code, int requestId, IReqNetFinished starter) {
        // The investor is looked up by the single "code" pair. No user id is sent.
        HttpCaller.getInstance().requestNormal("SIMU_V606_INVESTOR_DETAIL", SimuStockInvestorDetail.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "code", code);
    }

    /**
     * One of three calls here using CacheMode.CACHEE_THEN_NETWORK; the others are getHeadTitles
     * and getArchiveDetail.
     */
    public static void getStockHome(String hboneNo, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("SIMU_NEW_VCPEINDEX", SimuStockHome.class, false, CacheMode.CACHEE_THEN_NETWORK,
            requestId, starter, "hboneNo", hboneNo);
    }

    /**
     * pageNum is sent under "pageNum" and pageSize under "perPage".
     */
    public static void getStockProjectProgress(String hboneNo, String pageNum, String pageSize, int requestId, IReqNetFinished starter){
        HttpCaller.getInstance().requestNormal("SIMU_V628_PROJECTLIST", SmStockProjectProgressList.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, requestId, starter,
                "hboneNo",hboneNo,"pageNum",pageNum,"perPage",pageSize);
    }

    /**
     * The project id travels under the key "code", not under a key named after proId.
     */
    public static void getStockProjectDetail(String proId,int requestId,IReqNetFinished finished){
        HttpCaller.getInstance().requestNormal("SIMU_V628_PROJECTDETAIL",SmStockProjectDetail.class,false,CacheMode.ONLY_REQUEST_NETWORK,
                requestId,finished,"code",proId);
    }

    public static void getSecurityHome(String hboneNo, int requestId, IReqNetFinished finished){
        // Passes null instead of a CacheMode constant. Most calls from the question section on do
        // the same, so whatever HttpCaller does with a null mode applies to them.
        HttpCaller.getInstance().requestNormal("SIMU_ZQ_INDEX",SmSecurityHome.class,false,null,requestId,finished,"hboneNo",hboneNo);
    }

    /**
     * hyfl goes out as "hy", matching getStockInvestorList's industry key. rad goes out as "jgxz".
     */
    public static void getStockOrgList(String hyfl, String rad, String pageIndex, String pageSize, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("SIMU_VCPE_ORGANIZATION_LIST", SimuStockOrgList.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "hy", hyfl, "jgxz", rad, "page", pageIndex, "perPage", pageSize);
    }


    /**
     * riskLevel is sent under the key "mobile", next to "hboneNo". A caller must pass the value
     * this endpoint expects under "mobile".
     */
    public static void getFixedList(String hboneNo, String riskLevel, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("SIMU_V646_TRUST_INDEX", SimuFixedListBody.class, false, CacheMode
            .ONLY_REQUEST_NETWORK,
            requestId, starter, "hboneNo", hboneNo, "mobile", riskLevel);
    }

    /**
     * jjdm and sfxsbpl go out under their own names.
     */
    public static void getFixedItem(String hboneNo, String jjdm, String sfxsbpl, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("SIMU_V638_TRUST_DETAIL", SimuFixedItemBean.class, false,
            CacheMode.ONLY_REQUEST_NETWORK,
            requestId, starter, "hboneNo", hboneNo, "jjdm", jjdm, "sfxsbpl", sfxsbpl);
    }

    /**
     * Each argument lands under a key unrelated to its Java name: name as "consmobile", birthday
     * as "conscode", company as "consname", pic as "picaddr", shopName as "position", titleCn as
     * "character" and titleEn as "showPosition". Callers must fill the parameters by these keys,
     * not by the parameter names.
     */
    public static void saveCardInfo(String name, String birthday, String company, String pic, String shopName, String titleCn, String
        titleEn, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("SIMU_TGMP_SAVETGMPINFO", MaxCardInfo.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "consmobile", name, "conscode", birthday, "consname", company, "picaddr", pic,
            "position", shopName, "character", titleCn, "showPosition", titleEn);
    }

    public static void getConsInfo(String hboneNo, int requestId, IReqNetFinished starter) {
        // hboneNo is sent as "consmobile", the same key that saveCardInfo fills from its first
        // argument.
        HttpCaller.getInstance().requestNormal("SIMU_TGMP_GETTGMPINFO",ConsInfo.class,false,CacheMode
            .ONLY_REQUEST_NETWORK,
            requestId,starter,"consmobile",hboneNo);
    }

    /**
     * fundCodes is one already-joined string, not a list. It is one of the few requestNormal calls
     * passing true as the third argument.
     */
    public static void syncFavoriteFunds(String fundCodes, String hboneNo, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("MEMBER_DATASYNFAV_FUND_SM602_ANONYMOUS", SmOptResponseBody.class, true, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "fundCodes",fundCodes,"hboneNo",hboneNo);
    }

    /**
     * The keys differ from the parameters: arcCode is sent as "newsCode", zlCode as "opinionCode"
     * and optCode as "opinionAll". The paging pair is crossed: the pageSize argument goes out as
     * lowercase "pagenum" and pageIndex as "perpage". So a caller passing (…, "20", "1") sends
     * pagenum=20 and perpage=1.
     */
    public static void getOpinionList(String hboneNo, String tabCode, String arcCode, String zlCode, String optCode, String pageSize,
        String pageIndex,int
        requestId,IReqNetFinished starter){
        HttpCaller.getInstance().requestNormal("SIMU_NEWSOPINIONLIST", SmFundInfo.class,false, CacheMode
        .ONLY_REQUEST_NETWORK,requestId,starter,"tabCode",tabCode,"newsCode",arcCode,"opinionCode",zlCode,"opinionAll",optCode,
            "pagenum",pageSize,"perpage",pageIndex,"hboneNo",hboneNo);
    }


    /**
     * 理财头条资讯
     */
    public static void getHeadTitles(int requestId, IReqNetFinished starter) {
        // Sends no query pairs at all, only the key, and uses CACHEE_THEN_NETWORK.
        HttpCaller.getInstance().requestNormal("SIMU_HEADLIST_602", SmHeadTitle.class, false,
            CacheMode.CACHEE_THEN_NETWORK, requestId,
            starter);
    }

    /**
     * 理财头条最新专栏
     */
    public static void getNewestColumn(String hboneNo, String pageNum, String pageSize, String headId, int requestId, IReqNetFinished
            starter) {
        // headId is sent under "reqTime". Paging uses "pageNum"/"perPage".
        HttpCaller.getInstance().requestNormal("SIMU_NEWEST_COLUMN", SmHeadNewest.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, requestId,
                starter, "pageNum", pageNum, "perPage", pageSize, "reqTime", headId, "hboneNo", hboneNo);
    }

    public static void reqRecommendList(String pageNum, String pageSize, int requestId, IReqNetFinished starter) {
        // No user id is sent. Paging uses "pageNum"/"perPage".
        HttpCaller.getInstance().requestNormal("SIMU_HEADRECOMMENDLIST", SmHeadRecommend.class, false, CacheMode.ONLY_REQUEST_NETWORK,
            requestId, starter, "pageNum", pageNum, "perPage", pageSize);
    }

    public static void getHotNews(int requestId, IReqNetFinished starter) {
        // Takes no query pairs. The reply is parsed into SmHeadSearchHot.
        HttpCaller.getInstance().requestNormal("SIMU_HOT_NEWS", SmHeadSearchHot.class, false, CacheMode
            .ONLY_REQUEST_NETWORK,
            requestId, starter);
    }

    public static void getVideoAudioList(String pageNum, String pageSize, String reqTime, String productStrategy, int requestId,
        IReqNetFinished starter) {
        // Parses into SmHeadNewest, the same class as getNewestColumn, getRelatedContent and
        // getUserCollection, so one adapter can read all four. The reqTime argument is sent under
        // "reqSource", not "reqTime".
        HttpCaller.getInstance().requestNormal("SIMU_TT_VIDEOAUDIO", SmHeadNewest.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "pageNum", pageNum, "perPage", pageSize, "reqSource", reqTime, "productStrategy",
            productStrategy);
    }

    /** A page of the reports on a product (fundCode): their titles, kinds and where they are read. */
    public static void getRelativeReport(String fundCode, String pageNum, String pageSize, int requestId, IReqNetFinished starter) {
        // pageNum and pageSize go out as "pageNum" and "perPage".
        HttpCaller.getInstance().requestNormal("SIMU_RELATIVEREPORT", SmRelativeReportBody.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "fundCode", fundCode, "pageNum", pageNum, "perPage", pageSize);
    }

    public static void getRelatedContent(String hboneNo, String code, String pageIndex, String pageSize, int requestId, IReqNetFinished starter) {
        // The first String argument, named hboneNo, is sent as "fundCode", and code is sent as
        // "type". Callers therefore pass the product code first. The page size key is lowercase
        // "perpage".
        HttpCaller.getInstance()
            .requestNormal("SIMU_V634_SMRELATEDCONTENT", SmHeadNewest.class, false, CacheMode.ONLY_REQUEST_NETWORK,
            requestId,
                starter, "fundCode", hboneNo, "pageNum", pageIndex, "perpage", pageSize, "type", code);
    }



    /**
     * 默认全部榜单
     */
    public static void getDefaultTopZtRank(String reqType, int requestId, IReqNetFinished starter) {
        // Delegates with hotSource null, so the "sourceType" pair carries a null value.
        getTopZtRankList(reqType, null, requestId, starter);
    }

    public static void getTopZtRankList(String reqType, String hotSource, int requestId, IReqNetFinished starter) {
        // reqType is sent under "ztType" and hotSource under "sourceType". The reply is an
        // SmTopRankHome.
        HttpCaller.getInstance()
            .requestNormal("SIMU_V606_TOPZTRANKLIST", SmTopRankHome.class, false, CacheMode.ONLY_REQUEST_NETWORK,
            requestId, starter,
                "ztType", reqType, "sourceType", hotSource);
    }

    public static void getAccountBalance(String hboneNo, int requestId, IReqNetFinished starter) {
        // The only requestTrade call that uses a key string and a real CacheMode. The others pass
        // a path or built URL and null.
        HttpCaller.getInstance()
            .requestTrade("HIGH_ACCT_BALANCE", SmHoldInfo.class, true, CacheMode.ONLY_REQUEST_NETWORK, requestId,
                starter, "hboneNo", hboneNo);
    }

    public static void getProductDetail(String code, String hboneNo, int requestId, IReqNetFinished finished){
        // The second argument, named hboneNo, is sent as "sfxsbpl", not as a user id. Callers must
        // pass that flag there.
        HttpCaller.getInstance().requestNormal("SIMU_V606_PRODUCT_DETAIL",SmFOFDetailsData.class,false,CacheMode.ONLY_REQUEST_NETWORK,requestId,finished
        ,"code",code,"sfxsbpl",hboneNo);
    }

    public static void getOrganizationDetail(String code, int requestId, IReqNetFinished finished){
        // The organisation is looked up by the single "code" pair.
        HttpCaller.getInstance().requestNormal("SIMU_V606_ORGANIZATION_DETAIL",SmStockOrgDetails.class,false,CacheMode.ONLY_REQUEST_NETWORK,requestId,finished
        ,"code",code);
    }

    public static void getFundHmyxDetail(String fundCode, int requestId,IReqNetFinished finished){
        // Parses into a message class from the common.proto package rather than a simu entity.
        // Callers must read the reply as that type.
        HttpCaller.getInstance().requestNormal("SIMU_CPXQHMYX", SimuCpxqHmyxProto.SimuCpxqHmyxProtoInfo.class,false,null,requestId,finished,
                "fundCode",fundCode);
    }

    /**
     * 基金经理排名
     */
    public static void getManagerRanking(String jlzh, String cgdd, String ordX, String zql,
                                         String szpm, String jgdm, String isks, String perPage, String pageNum,
                                         int requestId,IReqNetFinished finished){
        // Keys differ from the parameters: jlzh goes as "q", cgdd as "locationCode", ordX as
        // "ejflsccl", zql as "sortField", szpm as "minRsmjlnx" and jgdm as "maxRsmjlnx". The
        // perPage argument fills "page" and pageNum fills "pageNum".
        HttpCaller.getInstance().requestNormal("SIMU_V638_MANAGERRANKING", SmMgrRankResult.class, false,
                                               null,requestId,finished,"q",jlzh,"locationCode",
                                               cgdd,"ejflsccl",ordX,"page",perPage,"pageNum",pageNum,"sortField",zql,"minRsmjlnx",szpm,"maxRsmjlnx",jgdm,"isks",isks);
    }

    /**
     * 公司排名
     */
    public static void getCompanyRanking(String q, String locationCode, String ejflsccl, String dqdm, String minClnx, String maxClnx,
                                         String minGljjsl, String maxGljjsl, String glgm, String zsbz,
                                         String perPage, String pageNum, int requestId,IReqNetFinished finished){
        // Most filters go out under their own names. As in getManagerRanking, the perPage argument
        // is sent as "page" and pageNum as "pageNum".
        HttpCaller.getInstance().requestNormal("SIMU_V638_COMPANYRANKING", SmComRankResult
            .class,false,null,requestId,finished,"q",q,"locationCode",locationCode,
                "ejflsccl",ejflsccl,"dqdm",dqdm,"minClnx",minClnx,"maxClnx",maxClnx,"minGljjsl",minGljjsl,"maxGljjsl",maxGljjsl,"glgm",glgm,"zsbz",zsbz,"page",perPage,"pageNum",pageNum);
    }

    public static void getOptionalHotRecom(int requestId, IReqNetFinished starter) {
        // Takes no query pairs. The reply is parsed into SmOptoinalHotRecomData.
        HttpCaller.getInstance().requestNormal("MEMBER_SIMUHOTZX", SmOptoinalHotRecomData.class,
            false,CacheMode.ONLY_REQUEST_NETWORK,requestId,starter);
    }

    public static void submitPreContract(String name, String mobile, String productCode, String date, int requestId, IReqNetFinished
        starter) {
        // Uses requestNormal with a full URL joined from ApiConfig.getTrustUrl() and
        // preContractPath, which has no leading slash, and parses a CommonProtos.Common reply.
        // productCode is sent as "fundType" and date as "memo".
        HttpCaller.getInstance().requestNormal(UrlUtils.buildUrl(ApiConfig.getTrustUrl(),preContractPath),CommonProtos.Common.class, true, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "custName", name, "mobile", mobile, "fundType", productCode, "memo", date);
    }

    public static void getSearchHot(int requestId, IReqNetFinished starter) {
        // Takes no query pairs. The reply is parsed into SmSearchHot.
        HttpCaller.getInstance().requestNormal("SIMU_SIMUHOTSOLR", SmSearchHot.class, false, CacheMode
            .ONLY_REQUEST_NETWORK,requestId,starter);

    }






    /**
     * 认购
     */
    public static void subscribeTrust(String mobile, String name, String jjdm, String type, int requestId, IReqNetFinished starter) {
        // jjdm is sent under "status", not as a fund code. name becomes "custName". The reply is
        // the generic CommonDto.
        HttpCaller.getInstance().requestNormal("SIMU_TRUST_V606_SUBSCRIBE", CommonDto.class, false, CacheMode.ONLY_REQUEST_NETWORK, requestId,
            starter, "mobile", mobile, "custName", name, "status", jjdm, "type", type);
    }


    public static void getSubscribeList(String hboneNo, String mobile, int requestId, IReqNetFinished starter) {
        // Sends both hboneNo and mobile. The reply is parsed into MySubscribeList.
        HttpCaller.getInstance().requestNormal("SIMU_V632_SUBCENTER", MySubscribeList.class, false, CacheMode.ONLY_REQUEST_NETWORK,
            requestId,starter, "hboneNo",hboneNo,"mobile",mobile);
    }


    public static void getArchiveDetail(String hboneNo, String jjid, String jjdm, int requestId, IReqNetFinished starter) {
        // jjid is sent as "fundCode" and jjdm as "sfxsbpl". Also uses CACHEE_THEN_NETWORK, unlike
        // the other product-detail calls.
        HttpCaller.getInstance().requestNormal("SIMU_V638_ARCHIVE", SmArchiveDetailsBody.class, false,
            CacheMode.CACHEE_THEN_NETWORK, requestId, starter, "hboneNo", hboneNo,"fundCode", jjid,"sfxsbpl", jjdm);
    }

    public static void getNewestEvents(String hboneNo, String jjdm, int requestId, IReqNetFinished starter) {
        // jjdm is sent as "fundCode".
        HttpCaller.getInstance()
                .requestNormal("SIMU_V714_SIMUZXSXLIST", SmNewestEventBody.class, false, CacheMode.ONLY_REQUEST_NETWORK, requestId,
                        starter, "hboneNo", hboneNo,"fundCode",jjdm);
    }

    public static void getChartSimple(String hboneNo, String fundCode, String hbqj, boolean isSimple, String zsdm, String date, String
        isfhztz, String ishb6y,
        int requestId, IReqNetFinished starter) {
        // Delegates with cldm and the end time both null, so requestChart sends "cldm" and
        // "endTime" with null values.
        requestChart(hboneNo, fundCode, hbqj, isSimple, zsdm, null, date, null, isfhztz, ishb6y, requestId, starter);
    }

    public static void getChart(String hboneNo, String fundCode, String hbqj, boolean isSimple, String zsdm, String cldm, String date,
        String isfhztz, String ishb6y, int requestId, IReqNetFinished starter) {
        // Same as getChartSimple but forwards cldm. The end time is still null.
        requestChart(hboneNo, fundCode, hbqj, isSimple, zsdm, cldm, date, null, isfhztz, ishb6y, requestId, starter);
    }

    /**
     * Private, and called only by getChartSimple and getChart, both of which pass null for
     * showJgry, so "endTime" always carries null from this class. bjjzType goes out as "cldm" and
     * date as "startTime". isSimple is put in as a boolean, not a "1"/"0" string.
     */
    private static void requestChart(String hboneNo, String fundCode, String hbqj, boolean isSimple, String zsdm, String bjjzType, String date,
        String showJgry, String isfhztz, String ishb6y, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMUCLZSHB", SimuChartData.class, false, null, requestId, starter,
            "hboneNo", hboneNo,
            "fundCode", fundCode, "hbqj", hbqj, "isSimple", isSimple,
            "zsdm", zsdm, "cldm", bjjzType, "startTime", date, "endTime", showJgry, "isfhztz", isfhztz, "ishb6y", ishb6y
            );
    }

    public static void getChartBenchmark(String hboneNo, String fundCode, String hbqj, boolean isSimple, String zsdm, String bjjzName, String
        startTime, String endTime,
        int requestId, IReqNetFinished starter) {
        // Differs from requestChart in its older key, in sending "bjjzName" instead of "cldm", and
        // in carrying a caller-given endTime. It sends no "isfhztz"/"ishb6y" pairs. It shares the
        // SimuChartData result class.
        HttpCaller.getInstance().requestNormal("SIMU_V638_SIMUCLZSHB", SimuChartData.class, false, null,requestId,starter,
            "hboneNo",hboneNo,"fundCode",fundCode,"hbqj",hbqj,"isSimple",isSimple,"zsdm",zsdm,
                "bjjzName",bjjzName,"startTime",startTime,"endTime",endTime);
    }
    public static void getDividendFc(String jjid, int requestId, IReqNetFinished finished) {
        // Reply is a common.proto message class. jjid is sent as "fundCode".
        HttpCaller.getInstance().requestNormal("SIMU_FHFC", SimuFhFcProto.SimuFhFcProtoInfo.class, false, null, requestId, finished,
            "fundCode", jjid);
    }

    public static void getYearPerformance(String jjid, int requestId, IReqNetFinished finsihed) {
        // Yearly figures by "fundCode". getHistoryPerformance shares the SmPerformanceBody result
        // class but uses another key.
        HttpCaller.getInstance().requestNormal("SIMU_V642_YEARYJ", SmPerformanceBody.class, false, null, requestId, finsihed, "fundCode", jjid);
    }

    public static void getHistoryPerformance(String ejfl, int requestId, IReqNetFinished finsihed) {
        // The ejfl argument is sent as "fundCode". The reply shape is the same SmPerformanceBody
        // as getYearPerformance.
        HttpCaller.getInstance().requestNormal("SIMU_V664_HISTORYYJ", SmPerformanceBody.class, false, null, requestId, finsihed, "fundCode", ejfl);
    }

    public static void getHoldStock(String jjdm, int requestId, IReqNetFinished finsihed) {
        // Reply is a common.proto message class keyed by "fundCode".
        HttpCaller.getInstance().requestNormal("SIMU_HOLDSTOCK",SimuHoldStockProto.SimuHoldStockProtoInfo.class, false, null, requestId,
            finsihed, "fundCode", jjdm);
    }

    public static void getTradeNoticeProto(String jjdm, int requestId, IReqNetFinished finsihed) {
        // Proto form of the trade notice. getTradeNotice below asks another key for the
        // SimuTradeNotice entity with the same "fundCode" pair, so callers choose by which reply
        // type they parse.
        HttpCaller.getInstance().requestNormal("SIMU_TRADENOTICE",SimuTradeNoticeProto.SimuTradeNoticeProtoInfo.class, false, null,
            requestId, finsihed, "fundCode", jjdm);
    }

    public static void getTradeNotice(String jjdm, int requestId, IReqNetFinished finsihed) {
        // Entity form of the trade notice, parsed into SimuTradeNotice.
        HttpCaller.getInstance().requestNormal("SIMU_V718_TRADENOTICE",SimuTradeNotice.class, false, null, requestId, finsihed,
            "fundCode", jjdm);
    }

    public static void getQuestionData(String jjdm, int requestId, IReqNetFinished finished) {
        // Single "fundCode" pair. The reply is QuestionData.
        HttpCaller.getInstance().requestNormal("SIMU_V624_QUESTIONDATA", QuestionData.class, false, null, requestId, finished,
            "fundCode",
            jjdm);
    }

    public static void getQuestionList(String jjdm, String hboneNo, int requestId, IReqNetFinished starter) {
        // Sends "fundCode" and "hboneNo". It shares QuestionList with the manager and company
        // lists below.
        HttpCaller.getInstance()
            .requestNormal("SIMU_V624_QUESTIONLIST", QuestionList.class, false, null, requestId, starter, "fundCode", jjdm,
                "hboneNo",
                hboneNo);
    }
    public static void getManagerQuestionList(String fundCode, String hboneNo, String pageNum, String perPage, int requestId, IReqNetFinished starter){
        // Despite its name, the fundCode argument goes out as "jldm". Paging uses
        // "pageNum"/"perPage".
        HttpCaller.getInstance().requestNormal("SIMU_V656_SIMUMANAGERQUESTIONLIST",QuestionList.class,false,null,requestId,starter,"jldm",fundCode,
                "hboneNo",hboneNo,"pageNum",pageNum,"perPage",perPage);
    }

    public static void getCompanyQuestionList(String fundCode, String hboneNo, String pageNum, String perPage, int requestId, IReqNetFinished starter){
        // The fundCode argument goes out as "gsdm". Otherwise this matches getManagerQuestionList.
        HttpCaller.getInstance().requestNormal("SIMU_V656_SIMUCOMPANYQUESTIONLIST",QuestionList.class,false,null,requestId,starter,"gsdm",fundCode,
                "hboneNo",hboneNo,"pageNum",pageNum,"perPage",perPage);
    }

    public static void updateQuestionFocus(String jjdm, String hboneNo, boolean isAttention, int requestId, IReqNetFinished starter) {
        // isAttention true sends type "1" and false sends "0". updatePersonFocus maps its flag the
        // other way round, so the two must not be mixed up.
        HttpCaller.getInstance().requestNormal("SIMU_V634_QUESTIONFOCUS", QuestionFundAttention.class, false, null, requestId,
            starter, "fundCode", jjdm,
            "hboneNo", hboneNo, "type", isAttention ? "1" : "0");
    }

    public static void addAnswer(String hboneNo, String questionId, String nickName, String userName, String mobile, String answer,
        String files, int requestId, IReqNetFinished starter) {
        // files is sent as "dataDict" and answer as "answerContent". The third argument is true
        // here but false in addQuestion.
        HttpCaller.getInstance().requestNormal("SIMU_V624_ADDANSWER", CommonDto.class, true, null, requestId, starter, "hboneNo",
            hboneNo, "questionId", questionId,
            "nickName", nickName, "answerContent", answer, "dataDict", files, "userName", userName, "mobile", mobile);
    }

    public static void addQuestion(String hboneNo, String fundCode, String nickName, String userName, String mobile, String questionContent,
        String dataDict, int requestId, IReqNetFinished starter) {
        HttpCaller.getInstance()
            .requestNormal("SIMU_V624_ADDQUESTION", SmAskQuestionBody.class, false, null, requestId, starter, "hboneNo", hboneNo,
                "fundCode", fundCode,
                "nickName", nickName, "questionContent", questionContent,"userName", userName,"mobile", mobile, "source", dataDict);
    }


    public static void getQuestionInfo(String questionId, String hboneNo, String pageNum, String pageSize, int requestId, IReqNetFinished
        starter) {
        // Paging uses "currPage"/"pageSize". The reply is a QuestionDetail.
        HttpCaller.getInstance().requestNormal("SIMU_V706_QUESTIONINFO", QuestionDetail.class, false, null, requestId, starter,
            "questionId", questionId, "hboneNo",
            hboneNo, "currPage", pageNum, "pageSize", pageSize);
    }

    public static void getYzhInfo(String yzhId, String hboneNo, String pageNum, String pageSize, int requestId, IReqNetFinished starter) {
        // yzhId goes out under "questionId", the same key getQuestionInfo uses. Only the request
        // key and the result class differ.
        HttpCaller.getInstance().requestNormal("SIMU_V706_YZHINFO", QuestionYzhDetail.class, false, null, requestId, starter,
            "questionId", yzhId, "hboneNo",
            hboneNo, "currPage", pageNum, "pageSize", pageSize);
    }

    public static void getYzhList(String pageNum, String pageSize, int requestId, IReqNetFinished starter) {
        // Paging uses "currPage"/"pageSize". No user id is sent.
        HttpCaller.getInstance().requestNormal("SIMU_V710_YZHLIST", QuestionYzhListItemBean.class, false, null, requestId, starter,
            "currPage", pageNum,
            "pageSize", pageSize);
    }

    public static void getQuestionCard(String hboneNo, int requestId, IReqNetFinished starter) {
        // Single "hboneNo" pair. The reply is a QuestionCard.
        HttpCaller.getInstance().requestNormal("SIMU_V706_QUESTIONCARD", QuestionCard.class, false, null, requestId, starter,
            "hboneNo", hboneNo);
    }

    public static void collectQuestion(String id, String hboneNo, String type, int requestId, IReqNetFinished starter) {
        // type is sent as given. Unlike the focus calls, no boolean is turned into "1"/"0" here.
        HttpCaller.getInstance().requestNormal("SIMU_V656_QUESTIONCOLLECT", QuestionCollectState.class, false, null, requestId,
            starter, "questionId", id, "hboneNo",
            hboneNo, "type", type);
    }

    public static void getVideoSelection(String fundCode, String pageNum, String pageSize, int requestId, IReqNetFinished starter) {
        // Reply is the SmVedio message class from common.proto. Paging uses "pageNum"/"perPage".
        HttpCaller.getInstance().requestNormal("SIMU_VEDIOSEL", SmVedioProto.SmVedio.class, false, null, requestId, starter, "fundCode",
            fundCode, "pageNum", pageNum, "perPage",
            pageSize);
    }

    public static void getBasicInfo(String fundCode, int requestId, IReqNetFinished starter) {
        // Single "fundCode" pair, parsed into SimuBasicInfoBody.
        HttpCaller.getInstance().requestNormal("SIMU_V646_DETAIL", SimuBasicInfoBody.class, false, null, requestId, starter,
            "fundCode", fundCode);
    }

    public static void getSimuHmpj(String fundCode, String bjjzCode, String bjjzName, int requestId, IReqNetFinished starter) {
        // Sends the fund with a benchmark code and name. getYdhbFb below sends the same three
        // pairs to another key.
        HttpCaller.getInstance().requestNormal("SIMU_V646_SIMUHMPJ", SimuHMPJ.class, false, null, requestId, starter, "fundCode",
            fundCode, "bjjzCode", bjjzCode, "bjjzName",
            bjjzName);
    }

    public static void getDthcChart(String jjid, String hcqj, String hccldm, String bjjzType, String startTime, String endTime,
        int
            requestId, IReqNetFinished starter) {
        // hccldm is sent as "zsdm" and bjjzType as "bjjzName". jjid becomes "fundCode".
        HttpCaller.getInstance().requestNormal("SIMU_V724_SIMUDTHCCHART", SimuDTHC.class, false, null, requestId, starter, "fundCode",
            jjid, "hcqj", hcqj,
            "zsdm", hccldm, "bjjzName", bjjzType, "startTime", startTime, "endTime", endTime);
    }

    public static void getLsqjHistory(String jjdm, String bjjzCode, String hbqj, String showJgry, int requestId, IReqNetFinished starter) {
        // bjjzCode is sent as "zsdm", hbqj as "startTime" and showJgry as "endTime".
        HttpCaller.getInstance().requestNormal("SIMU_V746_SIMULSQJ", SimuQjfxHistory.class, false, null, requestId, starter,
            "fundCode", jjdm, "zsdm",
            bjjzCode, "startTime", hbqj, "endTime", showJgry);
    }

    public static void getSmLsHb(String ejfl, int requestId, IReqNetFinished finished) {
        // The ejfl argument is sent as "fundCode". The reply is a common.proto message class.
        HttpCaller.getInstance().requestNormal("SIMU_SMLSHB", SimujjhbProto.Simujjhb.class, false, null, requestId, finished,
            "fundCode", ejfl);
    }

    public static void getRiskProto(String jjdm, int requestId, IReqNetFinished finished) {
        // Reply is a common.proto message class keyed by "fundCode".
        HttpCaller.getInstance().requestNormal("SIMU_RISK",SimuRiskProto.SimuRiskProtoInfo.class, false, null, requestId, finished,
            "fundCode", jjdm);
    }

    public static void getCompareChart(String jjdm, String type, String hccldm, String hbqj, int requestId, IReqNetFinished finished) {
        // hccldm is sent as "zsdm" and hbqj as "startTime". No end time is sent.
        HttpCaller.getInstance().requestNormal("SIMU_V656_SIMUCOMPARECHART", SmPkChartBody.class, false, null, requestId, finished, "fundCode",
            jjdm, "type", type,
            "zsdm", hccldm, "startTime", hbqj);
    }

    public static void getCompareBasicInfo(String jjdm, int requestId, IReqNetFinished finished) {
        // Single "fundCode" pair. The reply is SmPkBasicInfoBody.
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMUCOMPARE", SmPkBasicInfoBody.class, false, null, requestId, finished,
            "fundCode", jjdm);
    }

    public static void getProductReport(String hboneNo, String type, String fundCode, String jzId, int requestId, IReqNetFinished finished) {
        HttpCaller.getInstance()
            .requestNormal("SIMU_V612_SIMUPRODUCTREPORT", SmProdReportBody.class, false, null, requestId, finished, "hboneNo",
                hboneNo, "type",
                type, "fundCode", fundCode, "reqTime", jzId);
    }

    /**
     * Instance method with no requestId or callback parameter. It sends requestId 0 and consumes
     * the reply in its own callback. event must not be null, since the callback dereferences it
     * without a check, unlike getCompanyDetail.
     */
    public void getManagerDetails(final SingleLiveEvent<SmManagerDetailsBody> event, String hboneNo, String rydm) {
        HttpCaller.getInstance().requestNormal("SIMU_V736_MANAGER", SmManagerDetailsBody.class, false, null, 0, new IReqNetFinished() {
            @Override public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                // A result counts only if the request succeeded and produced data. Otherwise the
                // else branch posts null.
                if (result.isSuccess() && result.mData != null) {
                    // Posts with postValue, so the value reaches observers through the event's own
                    // scheduling rather than on this call.
                    event.postValue((SmManagerDetailsBody) result.mData);
                } else {
                    // Failure and empty data both end as null, so observers must treat null as "no
                    // manager details".
                    event.postValue(null);
                }
            }
        }, "hboneNo", hboneNo, "rydm", rydm);
    }

    public static void getManagerScore(String rydm, int requestId, IReqNetFinished finished) {
        // Single "rydm" pair. The reply is SmManagerRadarBody.
        HttpCaller.getInstance().requestNormal("SIMU_V736_MANAGERSCORE", SmManagerRadarBody.class,false,null,requestId,finished,
                                               "rydm",rydm);
    }

    public static void getManagerIncomeChart(String rydm, String hccldm, int requestId, IReqNetFinished finished) {
        // hccldm is sent under "type".
        HttpCaller.getInstance().requestNormal("SIMU_V736_MANAGERZS", SmManagerIncomeChartBody.class,false,null,requestId,finished,
                                               "rydm",rydm,"type",hccldm);
    }

    public static void getManagerYdIncomeChart(String rydm, String hccldm, int requestId, IReqNetFinished finished) {
        // The same kind of argument as in getManagerIncomeChart goes out here under "month".
        HttpCaller.getInstance().requestNormal("SIMU_V736_SIMUMANAGERYDHBFB", SmMgrYdIncomeChartBody.class,false,null,requestId,finished,
                                               "rydm",rydm,"month",hccldm);
    }

    public static void getMgrCompLyrl(String url, String hboneNo, String code, int requestId, IReqNetFinished finished) {
        // The url argument is sent as "type", not used as an address.
        HttpCaller.getInstance().requestNormal("SIMU_V736_SMLYRLLIST", SmMgrAndCompLyrlBody.class, false, null, requestId,
                                               finished, "type", url, "hboneNo", hboneNo, "code", code);
    }

    public static void getPersonageDetailHb(String personId, String hboneNo, String type, String pageNum, String pageSize, int requestId,
        IReqNetFinished starter) {
        // Same arguments and pair names as getPersonageDetail but a different key and result class
        // (PersonageDetailHb).
        HttpCaller.getInstance()
            .requestNormal("SIMU_V714_YJYINFO", PersonageDetailHb.class, false, CacheMode.ONLY_REQUEST_NETWORK, requestId, starter,
                "personId", personId, "hboneNo", hboneNo, "type", type, "currPage", pageNum, "pageSize", pageSize);
    }

    public static void getPersonageDetail(String personId, String hboneNo, String type, String pageNum, String pageSize, int requestId,
        IReqNetFinished starter) {
        // Paging uses "currPage"/"pageSize".
        HttpCaller.getInstance().requestNormal("SIMU_V714_PERSONINFO", PersonageDetail.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "personId", personId, "hboneNo", hboneNo, "type", type, "currPage", pageNum, "pageSize",
            pageSize);
    }

    public static void getPersonageDetailDefault(String personId, String hboneNo, int requestId, IReqNetFinished starter) {
        // Fixes isSample to "1" and leaves both paging pairs null.
        getPersonageDetailSample(personId, hboneNo, "1", null, null, requestId, starter);
    }

    public static void getPersonageDetailSample(String personId, String hboneNo, String type, String pageNum, String pageSize, int requestId,
        IReqNetFinished starter) {
        // The type argument goes out as "isSample", not "type". Note the different key from
        // getPersonageDetail.
        HttpCaller.getInstance().requestNormal("SIMU_V612_PERSONINFO", PersonageDetail.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "personId", personId, "isSample", type, "hboneNo", hboneNo, "currPage", pageNum,
            "pageSize", pageSize);
    }

    public static void getCharacterComments(String hboneNo, String personId, String pageNum, String pageSize, int requestId, IReqNetFinished
        starter) {
        HttpCaller.getInstance()
            .requestNormal("SIMU_V632_PERSONCOMMENT", CharacterDetailComment.class, false, CacheMode.ONLY_REQUEST_NETWORK,
                requestId, starter,
                "hboneNo", hboneNo, "personId", personId, "currPage", pageNum, "pageSize", pageSize);
    }

    public static void getMyFocus(String hboneNo, String pageNum, String pageSize, int requestId, IReqNetFinished starter) {
        // Paging uses "currPage"/"pageSize". The reply is PersonageAttention.
        HttpCaller.getInstance().requestNormal("SIMU_V612_MYFOCUS", PersonageAttention.class, false, CacheMode
            .ONLY_REQUEST_NETWORK,
            requestId, starter,
            "hboneNo", hboneNo, "currPage", pageNum, "pageSize", pageSize);
    }

    public static void getCharacterArticles(String hboneNo, String pageNum, String pageSize, int requestId, IReqNetFinished starter) {
        // Paging uses "currPage"/"pageSize". The reply is PersonageArticleItems.
        HttpCaller.getInstance().requestNormal("SIMU_V612_CHARACTER", PersonageArticleItems.class, false, CacheMode
            .ONLY_REQUEST_NETWORK,
            requestId, starter, "hboneNo", hboneNo, "currPage", pageNum, "pageSize", pageSize);
    }

    public static void getHotCharacters(String hboneNo, String pageNum, String pageSize, String hot, String cpzl, int requestId,
        IReqNetFinished starter) {
        HttpCaller.getInstance()
            .requestNormal("SIMU_V612_HOTCHARACTER", PersonageItems.class, false, CacheMode.ONLY_REQUEST_NETWORK, requestId, starter,
                "hboneNo", hboneNo, "currPage", pageNum, "pageSize", pageSize, "type", hot, "personType", cpzl);
    }

    public static void getPersonCard(String hboneNo, int requestId, IReqNetFinished starter) {
        // Single "hboneNo" pair. The reply is PersonageCardTabs.
        HttpCaller.getInstance().requestNormal("SIMU_V732_SIMUPERSONCARD", PersonageCardTabs.class, false, CacheMode
            .ONLY_REQUEST_NETWORK,
            requestId, starter, "hboneNo", hboneNo);
    }

    public static void getInterestPersons(String hboneNo, int requestId, IReqNetFinished starter) {
        // Shares PersonageItems with getHotCharacters, getPersonRelation and getPersonMyFollow.
        HttpCaller.getInstance().requestNormal("SIMU_V634_INTERESTPERSON", PersonageItems.class, false, CacheMode
            .ONLY_REQUEST_NETWORK,
            requestId, starter, "hboneNo", hboneNo);
    }

    public static void updatePersonFocus(String personId, String hboneNo, boolean isFocus, int requestId, IReqNetFinished starter) {
        // isFocus true sends type "0" and false sends "1". That is the reverse of
        // updateQuestionFocus.
        HttpCaller.getInstance().requestNormal("SIMU_V612_SIMUPERSONFOCUS", CommonDto.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "personId", personId, "hboneNo", hboneNo, "type", isFocus ? "0" : "1");
    }

    public static void getBestRx(String type, String pageNum, String pageSize, int requestId, IReqNetFinished starter) {
        // Paging uses "currPage"/"pageSize".
        HttpCaller.getInstance().requestNormal("SIMU_V612_SIMURX", SimuBestBody.class, false, CacheMode.ONLY_REQUEST_NETWORK,
            requestId, starter, "type",type, "currPage", pageNum, "pageSize", pageSize);
    }

    public static void getHwyxBest(String pageNum, String pageSize, int requestId, IReqNetFinished starter) {
        // Same result class as getBestRx, with no "type" pair.
        HttpCaller.getInstance().requestNormal("SIMU_V664_SIMUHWYX", SimuBestBody.class, false, CacheMode.ONLY_REQUEST_NETWORK,
            requestId, starter, "currPage", pageNum, "pageSize", pageSize);
    }

    public static void getMyCons(String hboneNo, int requestId, IReqNetFinished starter) {
        // Single "hboneNo" pair. The reply is SimuCounselorBody.
        HttpCaller.getInstance()
            .requestNormal("SIMU_V612_MYCONS", SimuCounselorBody.class, false, CacheMode.ONLY_REQUEST_NETWORK, requestId, starter,
            "hboneNo", hboneNo);
    }

    public static void getSubscribeListByType(String hboneNo, String type, int requestId, IReqNetFinished starter) {
        // type is sent under "type" next to "hboneNo".
        HttpCaller.getInstance().requestNormal("SIMU_V616_SUBSCRIBELIST", SubscribeList.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "hboneNo", hboneNo, "type", type);
    }

    public static void getColumnSubscribe(String hboneNo, String id, String type, String handleType, int requestId, IReqNetFinished starter) {
        // id is sent as "typeId" and handleType as "subscribeCode".
        HttpCaller.getInstance().requestNormal("SIMU_V616_COLUMNSUBSCRIBE", SubscribeResult.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "hboneNo", hboneNo, "typeId", id, "type", type, "subscribeCode", handleType);
    }

    public static void getHotSearchPersons(int requestId, IReqNetFinished starter) {
        // pageSize is fixed at the string "8". Callers cannot change how many hot persons come
        // back.
        HttpCaller.getInstance().requestNormal("SIMU_V618_HOTSEARCH", PersonageHot.class, false, CacheMode.ONLY_REQUEST_NETWORK,
            requestId, starter, "pageSize", "8");
    }

    public static void getFocusPersonIds(String hboneNo, int requestId, IReqNetFinished finished) {
        // Single "hboneNo" pair. The reply is CharacterAttentionIds.
        HttpCaller.getInstance()
            .requestNormal("SIMU_V618_SIMUPERSONFOCUSLIST", CharacterAttentionIds.class, false, CacheMode.ONLY_REQUEST_NETWORK,
                requestId, finished, "hboneNo", hboneNo);
    }

    public static void getVideoAudioPage(String videoAudioType, String tabCode, String videoAudioCode, String currentPage, String pageSize,
        int requestId, IReqNetFinished starter) {
        // videoAudioType is sent as "tabType" and videoAudioCode as "productStrategy". Paging uses
        // "pageNum"/"perPage".
        HttpCaller.getInstance().requestNormal("SIMU_VIDEOAUDIO_PAGE", SmAudioVideo.class, false, null, requestId, starter, "tabType",
            videoAudioType,
            "tabCode", tabCode, "productStrategy", videoAudioCode, "pageNum", currentPage, "perPage", pageSize);
    }

    public static void addPlayRecord(String hboneNo, String id, String type, String time, int requestId, IReqNetFinished starter) {
        // time is sent as "playTime". The reply is the generic CommonDto.
        HttpCaller.getInstance().requestNormal("SIMU_V624_SMVAUDIOPLAYRECORDADD", CommonDto.class, false, null, requestId, starter,
            "hboneNo", hboneNo, "id", id, "type", type,
            "playTime", time);
    }

    public static void deletePlayRecords(String hboneNo, String sAudios, String sVideos, String sOthers, boolean deleteAll, int requestId,
        IReqNetFinished starter) {
        // The id lists are strings already joined by the caller. sOthers goes out as "liveIds".
        // deleteAll is put in as a raw boolean, not "1"/"0".
        HttpCaller.getInstance().requestNormal("SIMU_V624_SMVAUDIOPLAYRECORDDELETE", CommonDto.class, false, null, requestId, starter,
            "hboneNo", hboneNo, "audioIds", sAudios, "videoIds", sVideos, "liveIds", sOthers, "isDeleteAll", deleteAll);
    }

    public static void getPlayRecordList(String hboneNo, String type, String pageNum, String pageSize, int requestId, IReqNetFinished starter) {
        // Paging uses "pageNum"/"perPage".
        HttpCaller.getInstance().requestNormal("SIMU_V624_SMVAUDIOPLAYRECORDLIST", SmStsyHistoryRecord.class, false, null, requestId,
            starter, "hboneNo",
            hboneNo, "type", type, "pageNum", pageNum, "perPage", pageSize);
    }

    public static void getCollegeRecommend(String tabCode, int requestId, IReqNetFinished starter) {
        // Single "tabCode" pair. The reply is SmCollegeRecommendBody.
        HttpCaller.getInstance()
                .requestNormal("SIMU_V634_SIMUBUSICOLLEGETJSUBJECT", SmCollegeRecommendBody.class, false, null, requestId, starter, "tabCode",
                        tabCode);
    }

    public static void getHotVideoAudio(int requestId, IReqNetFinished starter) {
        // Takes no query pairs. The reply is SmStsyHotBody.
        HttpCaller.getInstance().requestNormal("SIMU_V628_SIMUHOTVAUDIO", SmStsyHotBody.class, false, null, requestId, starter);
    }

    public static void getSubscribeStatus(String phone, String fundCode, int requestId, IReqNetFinished starter) {
        // phone is sent as "mobile" and fundCode as "type".
        HttpCaller.getInstance()
            .requestNormal("SIMU_TRUST_V628_SUBSCRIBEQUERY", SmSubscribeStatus.class, false, null, requestId, starter, "mobile", phone,
                "type", fundCode
                );
    }

    public static void getRecommendFund(String hboneNo, String riskLevel, int requestId, IReqNetFinished starter) {
        // riskLevel is sent under its own name.
        HttpCaller.getInstance().requestNormal("SIMU_V628_RECOMMENDFUND", SmKycRecommendBody.class, false, null, requestId, starter,
            "hboneNo", hboneNo,
            "riskLevel", riskLevel);
    }

    public static void getPersonageUpdate(String currentTime, String hboneNo, int requestId, IReqNetFinished starter) {
        // currentTime is sent as "lastTime".
        HttpCaller.getInstance().requestNormal("SIMU_V628_PERSONUPDATE", PersonageUpdate.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "lastTime",
            currentTime, "hboneNo", hboneNo);
    }

    public static void subscribeColumn(String hboneNo, int requestId, IReqNetFinished starter) {
        // Only hboneNo is sent. The reply is CommonDto.
        HttpCaller.getInstance().requestNormal("SIMU_V628_SUBSCRIBE", CommonDto.class, false, CacheMode.ONLY_REQUEST_NETWORK,
            requestId,
            starter, "hboneNo", hboneNo);
    }

    public static void getSubscribedSmList(String hboneNo, String pageNum, String pageSize, int requestId, IReqNetFinished starter) {
        // Paging uses "pageNum"/"perPage".
        HttpCaller.getInstance().requestNormal("SIMU_V628_SMZKLIST", SmHeadSubscribeList.class, false, CacheMode
            .ONLY_REQUEST_NETWORK, requestId, starter, "hboneNo", hboneNo, "pageNum", pageNum, "perPage", pageSize);
    }

    public static void getWeekliesHome(String hboneNo, String type, int requestId, IReqNetFinished starter) {
        // The type argument is sent as "code".
        HttpCaller.getInstance().requestNormal("SIMU_V628_SMZKINDEX", SmWeekliesHome.class, false, CacheMode.ONLY_REQUEST_NETWORK,
            requestId,
            starter, "hboneNo", hboneNo, "code", type);
    }

    public static void getUserCollection(String hboneNo, String type, String pageNum, String pageSize, int requestId, IReqNetFinished starter) {
        // The type argument is sent as "tabCode". The reply shares SmHeadNewest with the head-news
        // calls.
        HttpCaller.getInstance().requestNormal("SIMU_V628_USERCOLLECTION", SmHeadNewest.class, false, CacheMode.ONLY_REQUEST_NETWORK,
            requestId, starter, "hboneNo", hboneNo, "tabCode", type, "pageNum", pageNum, "perPage", pageSize);
    }

    public static void getYzyxList(int requestId, IReqNetFinished starter) {
        // Takes no query pairs. The reply is SmWeekBestBody.
        HttpCaller.getInstance().requestNormal("SIMU_V628_YZYXLIST", SmWeekBestBody.class, false, null, requestId, starter);
    }

    /**
     * 获取KYC问卷
     */
    public static void getKycQuestions(String hboneNo, String showKgry, int requestId, IReqNetFinished starter) {
        // requestTrade with the bare kycQuestionsPath and no ApiConfig base. showKgry goes out as
        // "examType".
        HttpCaller.getInstance().requestTrade(kycQuestionsPath, SmKycQuestionBody.class, true, null, requestId, starter, "hboneNo", hboneNo,
            "examType", showKgry);
    }

    /**
     * 提交KYC答案
     */
    public static void commitKycAnswers(String hboneNo, String bjjgsl, HashMap<String, SmKycQuestionBody.SmQuestionItem.Item> map, int
        requestId, IReqNetFinished starter) {
        // bjjgsl is sent as "examId". The whole HashMap of answer items is passed as the single
        // value of "answers", so its encoding is up to HttpCaller.
        HttpCaller.getInstance().requestTrade(kycCommitPath, KycCommitResult.class, true, null, requestId, starter, "hboneNo", hboneNo,
            "examId", bjjgsl, "answers", map);
    }

    public static void getQuestionFundList(String hboneNo, String type, String pageNum, String pageSize, int requestId, IReqNetFinished
        starter) {
        // Paging uses "pageNum"/"pageSize".
        HttpCaller.getInstance().requestNormal("SIMU_V632_SMHOTQUESTIONPRODUCTLIST", QuestionFundList.class, false, null, requestId,
            starter, "pageNum", pageNum,
            "pageSize", pageSize, "hboneNo", hboneNo, "type", type);
    }

    public static void getCollegeHome(String hboneNo, int requestId, IReqNetFinished starter) {
        // Same key and result class as getCollegeList. This form sends only "hboneNo".
        HttpCaller.getInstance().requestNormal("SIMU_V648_COLLEGEINDEX", SmCollegeHomeBody.class, false, null, requestId, starter,
            "hboneNo", hboneNo);
    }

    public static void getCollegeList(String tabCode, String pageSize, String pageNum, int requestId, IReqNetFinished starter) {
        // Shares getCollegeHome's key, but sends "tabCode" and paging instead of the user. Note
        // the parameter order: pageSize comes before pageNum, and pageNum goes out as "currPage".
        HttpCaller.getInstance().requestNormal("SIMU_V648_COLLEGEINDEX", SmCollegeHomeBody.class, false, null, requestId, starter,
            "tabCode", tabCode, "pageSize", pageSize, "currPage", pageNum);
    }

    public static void getCollegeSubjectInfo(String tabCode, String subjectCode, String pageSize, String pageNum, int requestId, IReqNetFinished
        starter) {
        // Parameters run pageSize then pageNum. They go out as "pageSize" and "currPage".
        HttpCaller.getInstance()
            .requestNormal("SIMU_V632_COLLEGESUBJECTINFO", SmCollegeSubjectBody.class, false, null, requestId, starter,
                "tabCode", tabCode, "subjectCode", subjectCode, "pageSize", pageSize, "currPage", pageNum);
    }

    public static void getCollegeAllSubjects(String tabCode, String pageSize, String pageNum, int requestId, IReqNetFinished starter) {
        // Parameters run pageSize then pageNum. They go out as "pageSize" and "currPage".
        HttpCaller.getInstance().requestNormal("SIMU_V632_COLLEGEALLSUB", SmCollegeAllSubjectBody.class, false, null, requestId,
            starter,
            "tabCode", tabCode, "pageSize", pageSize, "currPage", pageNum);
    }

    public static void getCollegeMyStudy(String hboneNo, String showState, String pageSize, String page, int requestId, IReqNetFinished starter) {
        // showState is sent as "isHaveList". page goes out as "currPage".
        HttpCaller.getInstance().requestNormal("SIMU_V632_COLLEGEMYSTUDY", SmCollegeStudyBody.class, false, null, requestId, starter,
            "hboneNo", hboneNo, "isHaveList", showState, "pageSize", pageSize, "currPage", page);
    }

    public static void getCollegeTabCodes(int requestId, IReqNetFinished starter) {
        // Takes no query pairs. The reply is SmTabInfoBody.
        HttpCaller.getInstance().requestNormal("SIMU_V648_COLLEGEALLTABCODELIST", SmTabInfoBody.class, false, null, requestId, starter);
    }

    public static void getCollegeCourseList(String code, int requestId, IReqNetFinished finished) {
        // The code argument is sent as "tabCode".
        HttpCaller.getInstance().requestNormal("SIMU_V724_COLLEGECOURSELIST", SmCollegeCourseNewBody.class,false,null,requestId,finished,
                "tabCode",code);
    }

    public static void recordCollegeStudy(String hboneNo, String code, String deleteAll, String subjectCode, String contentId, String time, int
        requestId, IReqNetFinished starter) {
        // code is sent as "type", and deleteAll under the key spelled "deletAll". That spelling is
        // what goes on the wire.
        HttpCaller.getInstance().requestNormal("SIMU_V632_COLLEGESTUDYRECORD", SmCollegeOptStudyBody.class, false, null, requestId,
            starter,
            "hboneNo", hboneNo, "type", code, "subjectCode", subjectCode, "contentId", contentId, "deletAll", deleteAll, "playTime", time);
    }

    public static void getFixedLicai(int requestId, IReqNetFinished starter) {
        // requestTrade with fixedIndexPath and no query pairs at all.
        HttpCaller.getInstance().requestTrade(fixedIndexPath, SmFixedLicaiBody.class, true, null, requestId, starter);
    }

    public static void subOperation(String hboneNo, String mobile, String showType, String code, String desc, String zlCode, int requestId,
        IReqNetFinished starter) {
        // showType goes as "operationType", code as "typeId", desc as "columnId" and zlCode as
        // "subType".
        HttpCaller.getInstance().requestNormal("SIMU_V632_SUBOPERATION", SmSubjectOptBody.class, false, null, requestId, starter,
            "hboneNo", hboneNo,
            "mobile", mobile, "operationType", showType, "typeId", code, "columnId", desc, "subType", zlCode);
    }

    public static void getSmHotQuestions(String pageNum, String pageSize, String hboneNo, String type, int requestId, IReqNetFinished starter) {
        // Parameters start with paging here, pageNum then pageSize, sent as "pageNum"/"pageSize".
        HttpCaller.getInstance().requestNormal("SIMU_V632_SMHOTQUESTIONLIST", QuestionHot.class, false, null, requestId, starter, "pageNum",
            pageNum,
            "pageSize", pageSize, "hboneNo", hboneNo, "type", type);
    }

    public static void getQuestionHtDetail(String hboneNo, String pageNum, String pageSize, String jjdm, int requestId, IReqNetFinished
        starter) {
        // jjdm is sent as "code". The reply shares QuestionHot with getSmHotQuestions.
        HttpCaller.getInstance().requestNormal("SIMU_V646_QUESTIONHTDETAIL", QuestionHot.class, false, null, requestId, starter, "hboneNo",
            hboneNo,
            "pageNum", pageNum, "pageSize", pageSize, "code", jjdm);
    }

    public static void getAskUserCenter(String hboneNo, String type, String use, String platform, String page, String pageSize, int requestId,
        IReqNetFinished starter) {
        // use is sent as "consmobile" and platform as "switchType". Paging uses
        // "pageNum"/"perPage".
        HttpCaller.getInstance().requestNormal("SIMU_V648_ASKUSERCENTER", QuestionMineHome.class, false, null, requestId, starter,
            "hboneNo", hboneNo,
            "pageNum", page, "perPage", pageSize, "type", type, "consmobile", use, "switchType", platform);
    }

    public static void getAskUserCenterDefault(String hboneNo, String isCons, String pageIndex, String pageSize, int requestId, IReqNetFinished
        starter) {
        // Passes isCons as the type and null for use and platform, so "consmobile" and
        // "switchType" carry null values.
        getAskUserCenter(hboneNo, isCons, null, null, pageIndex, pageSize, requestId, starter);
    }


    public static void getPlayRecordHistory(String hboneNo, String code, String type, int requestId, IReqNetFinished starter) {
        // code and type are sent under their own names.
        HttpCaller.getInstance().requestNormal("SIMU_V632_SMVAUDIOPLAYRECORD", SmHisRecordPlayTimeBody.class, false, null, requestId,
            starter,
            "hboneNo", hboneNo, "code", code, "type", type);
    }

    public static void getNetvalueUpdates(String hboneNo, String pageIndex, String pageSize, int requestId, IReqNetFinished starter) {
        // Paging uses "pageNum"/"perPage".
        HttpCaller.getInstance().requestNormal("SIMU_V634_JZUPDATEMESSAGELIST", SmNetvalueUpdateBody.class, false, null, requestId,
            starter, "hboneNo",
            hboneNo, "pageNum", pageIndex, "perPage", pageSize);
    }

    public static void getNetvalueSendStatus(String hboneNo, int requestId, IReqNetFinished starter) {
        // Reads the push setting that modifyPushStatus changes.
        HttpCaller.getInstance().requestNormal("SIMU_V634_JZUPDATEPUSHSTATUSQUERY", SmNetvalueSendMsgStatus.class, false, null, requestId,
            starter,
            "hboneNo", hboneNo);
    }

    public static void modifyPushStatus(String hboneNo, String status, int requestId, IReqNetFinished starter) {
        // status is sent as given. The reply is CommonDto.
        HttpCaller.getInstance().requestNormal("SIMU_V634_JZUPDATEPUSHSTATUSMODIFY", CommonDto.class, false, null, requestId, starter, "hboneNo",
            hboneNo,
            "status", status);
    }

    public static void getProductManager(String fundCode, int requestId, IReqNetFinished starter) {
        // Single "fundCode" pair. The reply is SmDetailsManagerBody.
        HttpCaller.getInstance().requestNormal("SIMU_V634_SIMUPRODUCTMANAGER", SmDetailsManagerBody.class, false, null, requestId,
            starter, "fundCode",
            fundCode);
    }

    public static void getPersonRelation(String tabCode, String arcCode, int requestId, IReqNetFinished starter) {
        // The tabCode argument is sent as "hboneNo" and arcCode as "personId".
        HttpCaller.getInstance().requestNormal("SIMU_V634_PERSONRELATION", PersonageItems.class, false, null, requestId, starter,
            "hboneNo", tabCode,
            "personId", arcCode);
    }

    public static void getPersonMyFollow(String hboneNo, String pageNum, String pageSize, int requestId, IReqNetFinished finished) {
        // Paging uses "currPage"/"pageSize".
        HttpCaller.getInstance().requestNormal("SIMU_V634_PERSONMYFOLLOW", PersonageItems.class, false, null, requestId, finished,
            "hboneNo",
            hboneNo, "currPage", pageNum, "pageSize", pageSize);
    }

    public static void getTradeCalendar(String jjdm, int requestId, IReqNetFinished finished) {
        // Single "fundCode" pair. The reply is SmTradeCalendarBody.
        HttpCaller.getInstance().requestNormal("SIMU_V638_SIMUBUYRELATEDDATE", SmTradeCalendarBody.class, false, null, requestId, finished,
            "fundCode",
            jjdm);
    }

    public static void getProductMessages(String jjdm, String date, int requestId, IReqNetFinished finished) {
        // Events for one date of the product. getProductMessageDates gives the dates that have
        // events.
        HttpCaller.getInstance().requestNormal("SIMU_V642_SIMUPRODUCTMESSAGE", SmTradeCalendarEventsBody.class, false, null, requestId,
            finished, "fundCode",
            jjdm, "date", date);
    }

    public static void getProductMessageDates(String jjdm, int requestId, IReqNetFinished finished) {
        // Single "fundCode" pair. The reply is SmTradeCalendarEventDatasBody.
        HttpCaller.getInstance().requestNormal("SIMU_V642_SIMUPRODUCTMESSAGEDATES", SmTradeCalendarEventDatasBody.class, false, null,
            requestId, finished, "fundCode",
            jjdm);
    }

    public static void getZcpeRecommend(String type, String money, int requestId, IReqNetFinished finished) {
        // type is sent as "riskLevel" and money as "tzje".
        HttpCaller.getInstance().requestNormal("SIMU_V638_ZCPEJY", SmConfigRecomBody.class, false, null, requestId, finished,
                "riskLevel", type, "tzje", money);
    }
    public static void addExternalAsset(String hboneNo, String pcName, String ptCode, String pcCode, String ptsCode,
                                        String ptsName, String pcsCode, String pcsName, String time, int requestId, IReqNetFinished
                                                finished) {
        // Full URL joined from ApiConfig.getAssetUrl() and the path constant, with false as the
        // third argument. pcName goes as "productName", ptCode as "productType", pcCode as
        // "productTypeName", ptsName as "productSubTypeName", ptsCode as "productSubType", pcsCode
        // as "marketVol", pcsName as "buyChannel" and time as "confirmDate".
        HttpCaller.getInstance().requestTrade(UrlUtils.buildUrl(ApiConfig.getAssetUrl(),addExternalAssetPath), SimpleDto.class,
                false, null, requestId, finished, "hboneNo", hboneNo, "productName", pcName, "productType", ptCode,
                                              "productTypeName", pcCode, "productSubTypeName", ptsName, "productSubType", ptsCode, "marketVol",
                                              pcsCode, "buyChannel", pcsName, "confirmDate", time);
    }

    public static void editExternalAsset(String hboneNo, String pcid,String pcName, String ptCode, String pcCode, String ptsCode,
                                         String ptsName, String pcsCode, String pcsName, String time, int requestId, IReqNetFinished finished) {
        // Same key mapping as addExternalAsset, plus pcid sent as "externalId" to pick the entry
        // being edited.
        HttpCaller.getInstance().requestTrade(UrlUtils.buildUrl(ApiConfig.getAssetUrl(),editExternalAssetPath), SimpleDto.class, false,
                                             null, requestId, finished, "hboneNo", hboneNo, "externalId", pcid, "productName", pcName, "productType", ptCode,
                                              "productTypeName", pcCode, "productSubTypeName", ptsName, "productSubType", ptsCode, "marketVol",
                                              pcsCode, "buyChannel", pcsName, "confirmDate", time);
    }

    public static void deleteExternalAsset(String hboneNo, String pcid, int requestId,IReqNetFinished finished) {
        // Removes the entry named by "externalId".
        HttpCaller.getInstance().requestTrade(UrlUtils.buildUrl(ApiConfig.getAssetUrl(),delExternalAssetPath), SimpleDto.class, false,
                                              null, requestId, finished, "hboneNo", hboneNo, "externalId", pcid);
    }

    public static void getExternalAssetList(String hboneNo, int requestId,IReqNetFinished finished) {
        // The list is parsed into SmConfigExtenalListBody.
        HttpCaller.getInstance().requestTrade(UrlUtils.buildUrl(ApiConfig.getAssetUrl(),externalAssetListPath), SmConfigExtenalListBody.class, false,
                                              null, requestId, finished, "hboneNo", hboneNo);
    }

    public static void getBalanceEval(String hboneNo, int requestId,IReqNetFinished finished) {
        // Asset base URL plus balanceEvalPath. The reply is an SmConfigHomeItem.
        HttpCaller.getInstance().requestTrade(UrlUtils.buildUrl(ApiConfig.getAssetUrl(),balanceEvalPath), SmConfigHomeItem.class, false, null,
                                              requestId, finished, "hboneNo", hboneNo);
    }

    public static void getDjdzkList(String type, String hboneNo, String pageNum, String pageSize, int requestId, IReqNetFinished finished) {
        // Paging uses "pageNum"/"perPage".
        HttpCaller.getInstance().requestNormal("SIMU_V642_DJDZKLIST", CharacterTopics.class,false,null,requestId,
                finished,"type",type,"pageNum",pageNum,"perPage",pageSize,"hboneNo",hboneNo);
    }

    public static void getDjdzkDetail(String id, String hboneNo, String pageNum, String pageSize, int requestId,
                                      IReqNetFinished finished) {
        // id is sent as "code".
        HttpCaller.getInstance().requestNormal("SIMU_V642_DJDZKDETAIL", CharacterTopicDetail.class,false,null,requestId,
                finished,"code",id,"hboneNo",hboneNo,"pageNum",pageNum,"perPage",pageSize);
    }

    public static void getHotQuestionVote(String hboneNo, int requestId, IReqNetFinished finished) {
        // type is fixed at the string "Q".
        HttpCaller.getInstance().requestNormal("SIMU_V642_HOTQUESTION", QuestionVote.class,false,null,requestId,
                finished,"hboneNo",hboneNo,"type","Q");
    }

    public static void voteQuestion(String type, String id, String hboneNo, String code, String content, String mobile, String
            userName,String nickName, int requestId, IReqNetFinished finished) {
        // content is sent as "optionId" and id as "viewKey". The user fields use lowercase
        // "username"/"nickname", unlike "userName"/"nickName" in addAnswer.
        HttpCaller.getInstance().requestNormal("SIMU_V642_VOTE", QuestionVoteState.class,false,null,requestId,
                finished,"hboneNo",hboneNo,"type",type,"code",code,"optionId",
            content, "phone", mobile, "username", userName, "nickname", nickName,"viewKey",id);
}

    public static void getQuestionRemindList(String hboneNo, String pageNum, String pageSize, int requestId, IReqNetFinished finished) {
        // Paging uses "pageNum"/"perPage".
        HttpCaller.getInstance().requestNormal("MEMBER_QUESTION_REMINDLIST", QuestionMsg.class,false,null,requestId,finished,
                                               "hboneNo",hboneNo,"pageNum",pageNum,"perPage",pageSize);
    }

    public static void getSameSeries(String jjdm, int requestId, IReqNetFinished finished) {
        // Single "fundCode" pair. The reply is SmSameSeriesBody.
        HttpCaller.getInstance().requestNormal("SIMU_V646_SIMUSAMESERIESLIST", SmSameSeriesBody.class,false,null,requestId,
                                               finished,"fundCode",jjdm);
    }

    public static void getYdhb(String jjdm, String jjid, String hbqj, String mc, int requestId, IReqNetFinished finished) {
        // jjid is sent as "type", hbqj as "bjjzCode" and mc as "bjjzName".
        HttpCaller.getInstance().requestNormal("SIMU_V646_SIMUYDHB", SmYdhbBody.class,false,null,requestId,
                                               finished,"fundCode",jjdm,"type",jjid,"bjjzCode",hbqj,"bjjzName",mc);
    }

    public static void getChartHintShowDefault(String jjdm, String showJgry, int requestId, IReqNetFinished finished) {
        // Delegates with bjjzCode null, so the "type" pair carries null.
        getChartHintShow(jjdm,showJgry,null,requestId,finished);
    }

    public static void getChartHintShow(String jjdm, String showJgry, String bjjzCode, int requestId, IReqNetFinished finished) {
        // showJgry is sent as "startTime" and bjjzCode as "type".
        HttpCaller.getInstance().requestNormal("SIMU_V648_SIMUISSHOW", SmChartHintShowBody.class,false,null,requestId,
                                               finished,"fundCode",jjdm,"startTime",showJgry,"type",bjjzCode);
    }

    public static void getRecommendFundList(String type, String currPage, String pageSize, int requestId, IReqNetFinished finished) {
        // currPage is sent as "page", pageSize as "pageNum" and type as "cpfl".
        HttpCaller.getInstance().requestNormal("SIMU_v652_RECOMMENDFUND", SmRecommendFundBody.class,false,null,requestId,
                                               finished,"page",currPage,"pageNum",pageSize,"cpfl",type);
    }

    public static void getUserCalendarProdMsg(String hboneNo, String showJgry, String riskLevel, String currPage, String pageSize, int requestId,
                                              IReqNetFinished finished) {
        // showJgry goes as "date" and riskLevel as "isHave". As in getRecommendFundList, currPage
        // is sent as "page" and pageSize as "pageNum".
        HttpCaller.getInstance().requestNormal("SIMU_V652_SIMUHMRLPRODUCTMSG", SmUserCalendarProdMsgBody.class,false,null,requestId,
                                               finished,"hboneNo",hboneNo,"date",showJgry,"isHave",riskLevel,"page",currPage,"pageNum",pageSize);
    }

    public static void getUserCalendarFunc(String hboneNo, String showJgry, int requestId, IReqNetFinished finished) {
        // showJgry is sent as "date".
        HttpCaller.getInstance().requestNormal("SIMU_V652_SIMUHMRLFUNCTION", SmUserCalendarFuncInfoBody.class,false,null,requestId,
                                               finished,"hboneNo",hboneNo,"date",showJgry);
    }

    public static void getUserCalendarProduct(String hboneNo, String code, String showJgry, int requestId, IReqNetFinished finished) {
        // code is sent as "riskLevel" and showJgry as "date".
        HttpCaller.getInstance().requestNormal("SIMU_V652_SIMUHMRLCAREPRODUCT", SmUserCalendarInstrestedProdBody.class,false,null,
                                               requestId, finished,"hboneNo",hboneNo,"riskLevel",code,"date",showJgry);
    }

    public static void getUserCalendarContent(String hboneNo, String showJgry, int requestId, IReqNetFinished finished) {
        // showJgry is sent as "date".
        HttpCaller.getInstance().requestNormal("SIMU_V652_SIMUHMRLCARECONTENT", SmUserCalendarInstrestedContentBody.class,false,null,
                                               requestId, finished,"hboneNo",hboneNo,"date",showJgry);
    }

    public static void getCollegePunchCard(String hboneNo, int requestId, IReqNetFinished finished) {
        // Single "hboneNo" pair. The reply is SmCollegeRecordBody.
        HttpCaller.getInstance().requestNormal("SIMU_V656_SIMUBUSICOLLEGEPUNCHCARD", SmCollegeRecordBody.class,false,null,
                                               requestId, finished,"hboneNo",hboneNo);
    }

    public static void getChartDbzs(int requestId, IReqNetFinished finished) {
        // Takes no query pairs. The reply is SimuChartDbzsBody.
        HttpCaller.getInstance().requestNormal("SIMU_V656_SIMUZSLIST", SimuChartDbzsBody.class,false,null, requestId, finished);
    }

    public static void getBrokerPerformanceDefault(String jjdm, String jjid, int requestId, IReqNetFinished finished) {
        // Passes null for both last two arguments, so the "zsdm" and "cldm" pairs carry null.
        getBrokerPerformanceChart(jjdm,jjid,null,null,requestId,finished);
    }

    public static void getBrokerPerformanceChart(String jjdm, String jjid, String hbqj, String zsdm, int requestId,
                                                 IReqNetFinished finished) {
        // jjid is sent as "hbqj", hbqj as "zsdm" and zsdm as "cldm". Each argument lands one key
        // further along than its name.
        HttpCaller.getInstance().requestNormal("SIMU_V656_SIMUQSYJHBCHART", BrokerPerformanceChartData.class,false,null,
                                               requestId, finished,"fundCode",jjdm,"hbqj",jjid,"zsdm",hbqj,"cldm",zsdm);
    }

    public static void getBrokerNetValueChart(String fundCode, String type, int requestId, IReqNetFinished finished) {
        // type is sent as "hbqj".
        HttpCaller.getInstance().requestNormal("SIMU_V656_SIMUQSLSJZCHART", BrokerNetValueChartData.class,false,null,
                                               requestId, finished,"fundCode",fundCode,"hbqj",type);
    }

    public static void getPkDthcChart(String fundCode, String type, int requestId, IReqNetFinished finished) {
        // type is sent under "type" next to "fundCode".
        HttpCaller.getInstance().requestNormal("SIMU_V710_SIMUCOMPAREDTHC", SmPkDthcBody.class,false,null,
                                               requestId,finished,"fundCode",fundCode,"type",type);
    }

    public static void getPkIncomeArea(String fundCode, String type, String source, int requestId, IReqNetFinished finished) {
        // type and source are sent under their own names.
        HttpCaller.getInstance().requestNormal("SIMU_V660_SIMUCOMPAREQJSY", SmPkIncomeAreaBody.class,false,null,
                                               requestId,finished,"fundCode",fundCode,"type",type,"source",source);
    }

    public static void getRainGlass(String productCode, String pageNum, String pageSize, int requestId, IReqNetFinished finished) {
        // productCode is sent as "type". Paging uses "pageNum"/"perPage".
        HttpCaller.getInstance().requestNormal("SIMU_V660_SIMUWEEKWEATHER", RainGlassData.class,false,null,
                                               requestId,finished,"type",productCode,"pageNum",pageNum,"perPage",pageSize);
    }

    public static void compareRecordOperate(String hboneNo,String fundCode,String type,int requestId,IReqNetFinished finished){
        // type is sent as given. The reply is CommonDto.
        HttpCaller.getInstance().requestNormal("SIMU_V660_SIMUCOMPARERECORDOPERATE", CommonDto.class,false,null,requestId,finished,
                "hboneNo",hboneNo,"fundCode",fundCode,"type",type);
    }

    public static void getPkHistoryList(String hboneNo, String nextCode, String perPage, int requestId, IReqNetFinished finished) {
        // nextCode is sent as "lastNum", the same paging key getGroupHistory uses.
        HttpCaller.getInstance().requestNormal("SIMU_V660_SIMUCOMPARERECORDLIST", SmPkHistoryList.class,false,null,
                                               requestId,finished,"hboneNo",hboneNo,"lastNum",nextCode,"perPage",perPage);
    }

    public static void getAllFuncPage(int requestId, IReqNetFinished finished) {
        // Takes no query pairs. The reply is SmAllFuncPageBody.
        HttpCaller.getInstance().requestNormal("SIMU_V664_SIMUALLICONLIST", SmAllFuncPageBody.class,false,null,
                                               requestId,finished);
    }

    public static void getTljj(String jjdm, String jjid, String hbqj, int requestId, IReqNetFinished finished) {
        // jjid is sent as "bjjzCode" and hbqj as "bjjzName".
        HttpCaller.getInstance().requestNormal("SIMU_V664_SIMUTLJJ", SmSdjdTljjBody.class,false,null,
                requestId,finished,"fundCode",jjdm,"bjjzCode",jjid,"bjjzName",hbqj);
    }

    public static void getCharacterHotVp(int requestId, IReqNetFinished finished) {
        // Takes no query pairs. The reply is SmCharacterHotVp.
        HttpCaller.getInstance().requestNormal("SIMU_V664_SIMUPERSONVIEW", SmCharacterHotVp.class,false,null,
                                               requestId,finished);
    }

    public static void getQuestionSearchRecommend(String type, int requestId, IReqNetFinished finished) {
        // The type argument is sent as "pageSize".
        HttpCaller.getInstance().requestNormal("SIMU_V706_SIMUWDHOTSEARCH", SmQuesSearchRecomendBody.class,false,null,
                                               requestId,finished,"pageSize",type);
    }

    public static void getYdhbFb(String fundCode, String bjjzCode, String bjjzName, int requestId, IReqNetFinished finished) {
        // Same pairs as getSimuHmpj but a different key and reply class.
        HttpCaller.getInstance().requestNormal("SIMU_V706_SIMUYDHBFB", SmYDHBFB.class,false,null,
                                               requestId,finished,"fundCode",fundCode,"bjjzCode",bjjzCode,"bjjzName",bjjzName);
    }

    public static void getDthcYearStatus(String fundCode, int requestId, IReqNetFinished finished) {
        // Single "fundCode" pair. The reply is SmDthcYearStatus.
        HttpCaller.getInstance().requestNormal("SIMU_V706_SIMUHCIS3N", SmDthcYearStatus.class,false,null,
                                               requestId,finished,"fundCode",fundCode);
    }

    public static void getStrategyVideo(String code, String hboneNo, String pageNum, String perPage, int requestId, IReqNetFinished finished) {
        // code is sent as "strategy". Paging uses "currPage"/"pageSize".
        HttpCaller.getInstance().requestNormal("SIMU_V706_STRATEGYVIDEO", SmVideoStrategy.class,false,null,
                                               requestId,finished,"strategy",code,"hboneNo",hboneNo,"currPage",pageNum,"pageSize",perPage);
    }

    public static void getPkRiskIncome(String fundCode, int requestId, IReqNetFinished finished) {
        // Single "fundCode" pair. The reply is SmPkRiskIncomeBody.
        HttpCaller.getInstance().requestNormal("SIMU_V710_SIMUFXSYCOMPARE", SmPkRiskIncomeBody.class,false,null,
                                               requestId,finished,"fundCode",fundCode);
    }

    public static void getQuestionInvite(String hboneNo, String questionId, String type, int requestId, IReqNetFinished finished) {
        // All three pairs go out under their own names.
        HttpCaller.getInstance().requestNormal("SIMU_V710_QUESTIONINVITE", SmAskInvestAnswerBody.class,false,null,
                                               requestId,finished,"hboneNo",hboneNo,"questionId",questionId,"type",type);
    }

    public static void getQjfxList(String type, int requestId, IReqNetFinished finished) {
        // The type argument is sent as "fundCode".
        HttpCaller.getInstance().requestNormal("SIMU_V710_SIMUQJFXLIST", SimuQjfx.class,false,null,requestId,finished,"fundCode",type);
    }

    public static void getJsqj(String fundCode, String zsdm, String cyqjCode, int requestId, IReqNetFinished finished) {
        // cyqjCode is sent first, then "fundCode" and "zsdm".
        HttpCaller.getInstance().requestNormal("SIMU_V746_SIMUJSQJ", SimuQjfxHypothesis.class,false,null,
                                               requestId,finished,"cyqjCode",cyqjCode,"fundCode",fundCode,"zsdm",zsdm);
    }

    public static void getPkReplace(String type, int requestId, IReqNetFinished finished) {
        // The type argument is sent as "fundCode".
        HttpCaller.getInstance().requestNormal("SIMU_V714_SIMUCOMPAREREPLACE", SmPkReplaceBody.class,false,null,
                                               requestId,finished,"fundCode",type);
    }

    public static void getTtsContent(String type, int requestId, IReqNetFinished finished) {
        // The type argument is sent as "contentId", and "type" is fixed at "ZX".
        HttpCaller.getInstance().requestNormal("SIMU_V714_SIMUVOICECONTENT", SmTtsContentBody.class,false,null,
                                               requestId,finished,"contentId",type,"type","ZX");
    }

    public static void getCombineDetail(String combineCode, String type, HashMap<String,String> zhMap, int requestId, IReqNetFinished finished) {
        // The type argument is sent as "hboneNo". zhMap goes in as one value. Like the other
        // combine chart calls, it passes true as the third argument.
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMUCOMBDETAIL", CombineDetail.class,true,null,
                                               requestId,finished,"combId",combineCode,"hboneNo",type,"zhMap",zhMap);
    }

    public static void getCombineClzsChart(String combineCode, HashMap<String,String> zhMap, String type, String jjid, String hboneNo, String
        hccldm, String hbqj, String zsdm, String cldm,
                                           String showJgry, String isSample, boolean isRefresh, boolean isFengeUnit, int requestId, IReqNetFinished
        finished) {
        // jjid goes as "hbqj", hboneNo as "jzjsplCode", hccldm as "zphclCode", hbqj as "bjjzCode",
        // zsdm as "bjjzName", cldm as "bjjzType", showJgry as "startTime" and isSample as
        // "hboneNo". isRefresh becomes "isSimple" and isFengeUnit becomes "isdb", each as "1"/"0".
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMUCOMBCLZSSY", CombineChartData.class,true,null,
                                               requestId,finished,"combId",combineCode,"zhMap",zhMap,"type",type,"hbqj",jjid,"jzjsplCode",hboneNo,
                                               "zphclCode",hccldm,"bjjzCode",hbqj,"bjjzName",zsdm,"bjjzType",cldm,"startTime",showJgry,"hboneNo",isSample,
                                               "isSimple",isRefresh?"1":"0","isdb",isFengeUnit?"1":"0");
    }

    public static void getCombineYjdbChart(String combineCode, HashMap<String,String> zhMap, String jjid, String hboneNo, String hccldm,
                                           String hbqj, String zsdm, String cldm,
                                           String showJgry, String isSample, boolean isFengeUnit, int requestId, IReqNetFinished finished) {
        // Same mapping as getCombineClzsChart without the "type" and "isSimple" pairs. isFengeUnit
        // becomes "isdb" "1"/"0".
        HttpCaller.getInstance().requestNormal("SIMU_V728_SIMUCOMBYJDB", CombineYjdbChartData.class,true,null,
                                               requestId,finished,"combId",combineCode
        ,"zhMap",zhMap,"hbqj",jjid,"jzjsplCode",hboneNo,"zphclCode",hccldm,"bjjzCode",hbqj,"bjjzName",zsdm,"bjjzType",cldm,"startTime",showJgry,"hboneNo",
                                               isSample,"isdb",isFengeUnit?"1":"0");
    }

    public static void getCombineXgxChart(String combineCode, HashMap<String,String> zhMap, String jjid, String hboneNo, String hccldm, boolean
            isFengeUnit, int requestId, IReqNetFinished finished) {
        // jjid is sent as "hbqj", the hboneNo argument as "startTime" and hccldm as "hboneNo".
        HttpCaller.getInstance().requestNormal("SIMU_V728_SIMUCOMBXGX", CombineXgxChartData.class,true,null,
                                               requestId,finished,"combId",combineCode
        ,"zhMap",zhMap,"hbqj",jjid,"startTime",hboneNo,"hboneNo",hccldm,"isdb",isFengeUnit?"1":"0");
    }

    public static void getCombinePkDate(String combineCode, String pZh, int requestId, IReqNetFinished finished) {
        // pZh is sent as "startTime".
        HttpCaller.getInstance().requestNormal("SIMU_V740_SIMUCOMBQJSTARTTIME", CombinePKDate.class,true,null,
                                               requestId,finished,"combId",combineCode,"startTime",pZh);
    }

    public static void getLivePoster(String type, String jjid, int requestId, IReqNetFinished finished) {
        // The type argument is sent as "hboneNo" and jjid as "liveId".
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMULIVEPOSTERINFO", SmLivePosterBody.class,false,null,
                                               requestId,finished,"hboneNo",type,"liveId",jjid);
    }

    public static void getLivingList(String type, String hboneNo, String pageNum, int requestId, IReqNetFinished finished) {
        // The hboneNo argument is sent as "pageNum" and pageNum as "perPage".
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMUVIDEOLIVELIST", SmLivingBody.class,false,null,
                                               requestId,finished,"tabCode",type,"pageNum",hboneNo,"perPage",pageNum);
    }

    public static void getGroupList(String hboneNo, String jjid, int requestId, IReqNetFinished finished) {
        // jjid is sent as "lastTime".
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMUCOMBLIST", SmGroupListBody.class,false,null,
                                               requestId,finished,"hboneNo",hboneNo,"lastTime",jjid);
    }

    public static void deleteCombine(String hboneNo, String combineCode, int requestId, IReqNetFinished finished) {
        // The reply is the generic CommonDto.
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMUCOMBDEL", CommonDto.class,false,null,
                                               requestId,finished,"hboneNo",hboneNo,"combId",combineCode);
    }

    public static void getGroupHistory(String hboneNo, String nextCode, String perPage, int requestId, IReqNetFinished finished) {
        // nextCode is sent as "lastNum".
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMUCOMBHISTORYRECORDLIST", SmGroupHistoryBody.class,false,null,
                                               requestId,finished,"hboneNo",hboneNo,"lastNum",nextCode,"perPage",perPage);
    }

    public static void operateGroupHistory(String hboneNo, String deleteAllCode, String isDeleteAll, int requestId, IReqNetFinished finished) {
        // deleteAllCode is sent as "delCodes" and isDeleteAll as "type". The reply is parsed as
        // SmGroupHistoryBody, the list class.
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMUCOMBHISTORYRECORDOPERATE", SmGroupHistoryBody.class,false,null,
                                               requestId,finished,"hboneNo",hboneNo,"delCodes",deleteAllCode,"type",isDeleteAll);
    }

    public static void getGroupParams(int requestId, IReqNetFinished finished) {
        // Takes no query pairs. The reply is SmGroupParamsBody.
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMUCOMBPARAMLIST", SmGroupParamsBody.class,false,null,
                                               requestId,finished);
    }

    public static void checkGroupFund(String fundCode, int requestId, IReqNetFinished finished) {
        // Single "fundCode" pair. The reply is SmGroupFundCheckBody.
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMUCOMBCREATECHECK", SmGroupFundCheckBody.class,false,null,
                                               requestId,finished,"fundCode",fundCode);
    }

    public static void getCombineBenchmarks(int requestId, IReqNetFinished finished) {
        // Takes no query pairs. The reply is CombineChartBenchmark.
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMUCOMBBJJZLIST", CombineChartBenchmark.class,false,null,
                                               requestId,finished);
    }

    public static void operateCombine(String hboneNo, String combineCode, String combineName, String sInstrustedCode, String jjdm, String
        jjid, String jjfl, String cllx, String czLimit, HashMap<String,String>zhMap, int requestId, IReqNetFinished finished) {
        // sInstrustedCode goes as "bjjzCode", jjdm as "bjjzName", jjid as "bjjzType", jjfl as
        // "jzjsplCode", cllx as "zphclCode" and czLimit as "type". zhMap is one value.
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMUCOMBOPERATE", CombineOperateResult.class,false,null,
                                               requestId,finished,"hboneNo",hboneNo,"combId",combineCode,"combName",combineName,"bjjzCode",sInstrustedCode,"bjjzName",
                                               jjdm,"bjjzType",jjid,"jzjsplCode",jjfl,"zphclCode",cllx,"type",czLimit,"zhMap",zhMap);
    }

    public static void getEarlyNetValueDate(String fundCode, int requestId, IReqNetFinished finished) {
        // Single "fundCode" pair. The reply is FundEarlyNetValueDate.
        HttpCaller.getInstance().requestNormal("SIMU_V718_SIMUZZJZRQ", FundEarlyNetValueDate.class,false,null,
                                               requestId,finished,"fundCode",fundCode);
    }

    public static void pushQuestionnaire(String hboneNo, String code, int requestId, IReqNetFinished finished) {
        // code is sent as "questionnaireId".
        HttpCaller.getInstance().requestNormal("SIMU_V724_USERQUESTIONNAIREPUSH", CommonDto.class,false,null,
                                               requestId,finished,"hboneNo",hboneNo,"questionnaireId",code);
    }

    public static void getQuestionnaireList(String hboneNo, String nextPage, String tag, int requestId, IReqNetFinished finished) {
        // nextPage is sent as "pageNum" and tag as "perPage".
        HttpCaller.getInstance().requestNormal("SIMU_V724_USERQUESTIONNAIREMESSAGELIST", QuestionnaireListBody.class,false,null,
                                               requestId,finished,"hboneNo",hboneNo,"pageNum",nextPage,"perPage",tag);
    }

    public static void getQuestionnaireContent(String hboneNo, int requestId, IReqNetFinished finished) {
        // Single "hboneNo" pair. The reply is QuestionnaireContentBody.
        HttpCaller.getInstance().requestNormal("SIMU_V724_USERQUESTIONNAIRECONTENT", QuestionnaireContentBody.class,false,null,
                                               requestId,finished,"hboneNo",hboneNo);
    }

    public static void getPersonageTracks(String hboneNo, String lastTime, String pageNum, String pageSize, int requestId,
                                          IReqNetFinished finished) {
        // Sends lastTime together with "currPage"/"pageSize" paging.
        HttpCaller.getInstance().requestNormal("SIMU_V724_PERSONTRACK", PersonageTracks.class,false,null,
                                               requestId,finished,"hboneNo",hboneNo,"lastTime",lastTime,"currPage",pageNum,"pageSize",pageSize);
    }

    public static void getSyFw(String type, int requestId, IReqNetFinished finished) {
        // The type argument is sent as "fundCode". getQjSyFw sends the same pair to another key.
        HttpCaller.getInstance().requestNormal("SIMU_V728_SIMUSYFW", SmFwBody.class,false,null,
                                               requestId,finished,"fundCode",type);
    }

    public static void getQjSyFw(String type, int requestId, IReqNetFinished finished) {
        // The type argument is sent as "fundCode".
        HttpCaller.getInstance().requestNormal("SIMU_V728_SIMUQJSYFW", SmQjFwBody.class,false,null,
                                               requestId,finished,"fundCode",type);
    }

    public static void getCharacterPush(int requestId, IReqNetFinished finished) {
        // Takes no query pairs. The reply is CharacterPush.
        HttpCaller.getInstance().requestNormal("SIMU_V728_SIMUPERSONCHARACTERPUSH", CharacterPush.class,false,null,
                                               requestId,finished);
    }

    public static void getGroupShareUsers(String hboneNo, String mobile, String combId, String pageNum, String pageSize, int requestId,
                                          IReqNetFinished finished){
        // Paging uses "pageNum"/"perPage".
        HttpCaller.getInstance().requestNormal("SIMU_V728_SIMUCOMBCONSSHARECUSTOMLIST", SmGroupShareUserBody.class,false,null,
                                               requestId,finished,"hboneNo",hboneNo,"mobile",mobile,"combId",combId,"pageNum",pageNum,"perPage",pageSize);
    }

    public static void operateShareCustomer(String hboneNo, String customNo, String type, String pageNum, String pageSize, String remark, int
        requestId, IReqNetFinished finished){
        // customNo goes as "mobile", type as "custHbone", pageNum as "combId", pageSize as "type"
        // and remark as "description".
        HttpCaller.getInstance().requestNormal("SIMU_V728_SIMUCOMBCONSSHARECUSTOMOPERATE", CommonDto.class,false,null,
                                               requestId,finished,"hboneNo",hboneNo,"mobile",customNo,"custHbone",type,"combId",pageNum,"type",pageSize,
                                               "description",remark);
    }

    public static void searchShareCustomer(String hboneNo, String custKey, String pageNum, String pageSize, int requestId, IReqNetFinished
        finished){
        // The hboneNo argument is sent as "mobile". Paging uses "currPage"/"pageSize".
        HttpCaller.getInstance().requestNormal("SIMU_V728_SIMUCOMBCONSSHARECUSTOMSEARCH", SmGroupShareUserBody.class,false,null,
                                               requestId,finished,"mobile",hboneNo,"q",custKey,"currPage",pageNum,"pageSize",pageSize);
    }

    public static void getShareSwitch(String hboneNo, String type, int requestId, IReqNetFinished finished){
        // The hboneNo argument is sent as "sourceType" and type as "consmobile".
        HttpCaller.getInstance().requestNormal("SIMU_V728_SIMUSHAREINFOSWITCH", SmShareSwitchBody.class,false,null,
                                               requestId,finished,"sourceType",hboneNo,"consmobile",type);
    }

    public static void getSecurityBestHorse(int requestId, IReqNetFinished finished){
        // Takes no query pairs. The reply is SmSecurityBestHorseBody.
        HttpCaller.getInstance().requestNormal("SIMU_V732_SIMUZQHMYJYX", SmSecurityBestHorseBody.class,false,null,
                                               requestId,finished);
    }

    public static void searchRisk(String hboneNo, String arcCode, String hbqj, String pageIndex, String pageSize, int requestId, IReqNetFinished
        starter) {
        // The hboneNo argument is sent as "fundCode", arcCode as "q" and hbqj as "source". Paging
        // uses "page"/"perPage".
        HttpCaller.getInstance()
            .requestNormal("SMJJFW_SEARCHDATA", PkRiskSearch.class, false, CacheMode.ONLY_REQUEST_NETWORK, requestId, starter,
                "fundCode", hboneNo,
                "q", arcCode, "source", hbqj, "page", pageIndex, "perPage", pageSize);
    }

    public static void getSdjdBasicData(String jjdm, int requestId, IReqNetFinished starter){
        // Single "fundCode" pair. The reply is SmSdjdBasicDataBody.
        HttpCaller.getInstance().requestNormal("SIMU_V732_SIMUSDJDDATA", SmSdjdBasicDataBody.class,false,null,
                                               requestId,starter,"fundCode",jjdm);
    }

    public static void getCompareTabShow(String jjdm, int requestId, IReqNetFinished starter){
        // Single "fundCode" pair. The reply is SmPkTabState.
        HttpCaller.getInstance().requestNormal("SIMU_V732_SIMUCOMPARETABSHOW", SmPkTabState.class,false,null,
                                               requestId,starter,"fundCode",jjdm);
    }

    /**
     * Instance method that sends requestId 0 and handles the reply itself. Unlike
     * getManagerDetails, it uses setValue rather than postValue, and it tolerates a null event.
     */
    public void getCompanyDetail(final SingleLiveEvent<CompanyDetail> event, String hboneNo, String gsdm) {
        HttpCaller.getInstance().requestNormal("SIMU_V736_COMAPANY", CompanyDetail.class, false, null, 0,
                                               new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                // A null event makes the callback a no-op, so the reply is dropped.
                if (event == null) {
                    return;
                }
                // Success with data sets the parsed CompanyDetail; anything else sets null.
                if (result.isSuccess() && result.mData != null) {
                    event.setValue((CompanyDetail) result.mData);
                } else {
                    event.setValue(null);
                }
            }
        }, "hboneNo", hboneNo, "gsdm", gsdm);
    }

    public void getManagerFxsy(String rydm, int requestId, IReqNetFinished finished) {
        // Instance method, but it reads no instance state and forwards requestId and finished as
        // the static calls do.
        HttpCaller.getInstance().requestNormal("SIMU_V736_SIMUMANAGERFXSY", FxsyChartData.class, false, null, requestId,
                                               finished,"rydm", rydm);
    }

    public void getCxjjList(String type, String code, String hboneNo, String pageNum, String pageSize, int requestId, IReqNetFinished
        finished) {
        // Paging uses "pageNum"/"perPage". type and code go out under their own names.
        HttpCaller.getInstance().requestNormal("SIMU_V736_SMCXFUNDLIST", CxjjData.class, false, null, requestId, finished,
                                               "type",type
                ,"code",code,"hboneNo",hboneNo,"pageNum",pageNum,"perPage",pageSize);
    }

    /**
     * Sends the switch with requestId 0 and returns nothing. Callers get no success or failure
     * signal.
     */
    public static void switchPerson(String type, String hboneNo) {
        HttpCaller.getInstance().requestNormal("SIMU_V736_SMPERSONSWICTH", CommonDto.class, false, null,
                                               0, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                // 结果无需处理
            }
        },
                                               "type",type,"hboneNo",hboneNo);
    }
}
