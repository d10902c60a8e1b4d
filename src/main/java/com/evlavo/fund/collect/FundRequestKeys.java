/*
 * Gathers the String keys the fund module uses to name its backend requests. Each constant is
 * implicitly public, static and final, and any class implementing this interface also inherits the
 * keys of BaseRequestKeys. The key text cannot be derived from the constant name: prefixes vary
 * (FUND_, MEMBER_, MAIN_, HOMEPAGE_, S_ and others), some values keep underscores between words
 * while others merge them, and several values are the start of others, so keys must be compared
 * whole.
 */
package com.evlavo.fund.collect;

import com.evlavo.fund.base.keys.BaseRequestKeys;

/**
 * 基金模块的接口请求键
 */
public interface FundRequestKeys extends BaseRequestKeys {
    /**
     * These are compile-time constants, so they can serve as switch case labels; the explicit
     * public static final repeats what the interface already implies.
     */
    public final static String SECTION_ORDER = "FUND_SECTIONORDER";
    public final static String SELECT_FUND_FROM_SECTION = "FUND_SELECTFUNDFROMSECTION";
    public final static String HISTORY_FHFC = "FUND_HISTORYFHFC";
    public final static String MULTI_MANAGER_INFO = "FUND_MULTIMANAGERINFO";
    public final static String ARCHIVE_NEWS_LIST = "FUND_ARCHIVENEWSLIST";
    /**
     * The name has no prefix, yet the value starts with MEMBER_ rather than FUND_; read the value
     * to know which group a key belongs to.
     */
    public final static String ASSET_ANALYSE_REPORT = "MEMBER_ASSETANALYSEREPORT";
    /**
     * "FUND_V708Z_COMPNJB" is the start of every COMP_NJB_* value, such as COMP_NJB_LIST and
     * COMP_NJB_QGX_CHART, so a startsWith check on it would match all seven COMP_NJB_* keys;
     * compare with equals.
     */
    public final static String COMP_NJB_V708 = "FUND_V708Z_COMPNJB";
    public final static String COMP_NJB_ZHYB_LIST = "FUND_V708Z_COMPNJBZHYBLIST";
    /**
     * DYNA_COMP's value is likewise the start of DYNA_COMP_SXX56's, while SIMPLE_DYNA_COMP is a
     * separate key.
     */
    public final static String DYNA_COMP = "FUND_DYNACOMP";
    public final static String COMP_CHART = "FUND_COMPCHART";
    public final static String COMP_NJB_QGX = "FUND_V708Z_COMPNJBQGX";
    public final static String COMP_NJB_QGX_CHART = "FUND_V708Z_COMPNJBQGXCHART";
    public final static String COMP_NJB_CHART = "FUND_V708Z_COMPNJBCHART";
    public final static String MULTI_TRADE_INFO = "FUND_MULTITRADEINFO";
    /**
     * This value carries the MAIN_ prefix even though it sits among fund keys.
     */
    public final static String SYNC_MARKED_FUND = "MAIN_SYNCMARKEDFUND";
    public final static String STOCK_NEWEST_VALUE = "FUND_STOCKNEWESTVALUE";
    public final static String ASSET_COMP_TYPE= "FUND_ASSETCOMPTYPE";
    public final static String HISTORY_FIXED_COMP_HB = "FUND_HISTORYFIXEDCOMPHB";
public final static String HISTORY_USER_COMP_HB = "MEMBER_HISTORYUSERCOMPHB";
    public final static String COMP_HISTORY_TC= "FUND_V708Z_COMPHISTORYTC";
    public final static String EDIT_USER_COMPOSITE= "MEMBER_EDITUSERCOMPOSITE";
    public final static String SIMPLE_DYNA_COMP = "FUND_SIMPLEDYNACOMP";
    public final static String FIXED_COMP_LIST= "FUND_FIXEDCOMPLIST";
    /**
     * FUND_VALUATION_LIST's value is the start of this one, another pair that only an exact
     * comparison keeps apart.
     */
    public final static String FUND_VALUATION_LIST_INFO = "FUND_FUNDVALUATIONLISTINFO";
    public final static String FUND_VALUATION_LIST = "FUND_FUNDVALUATIONLIST";
    public final static String FUND_COMPANY_BRIEF_LIST = "FUND_FUNDCOMPANYBRIEFLIST";
    /**
     * The WENDA_* values share the FUND_V640Z_GET stem except WENDA_ADD_QUESTION, whose value
     * drops GET.
     */
    public final static String WENDA_TYPE_LIST= "FUND_V640Z_GETWENDATYPELIST";
    public final static String WENDA_LIST= "FUND_V640Z_GETWENDALIST";
    public final static String WENDA_ADD_QUESTION= "FUND_V640Z_WENDAADDQUESTION";
    public final static String RECOMMEND_COMP= "FUND_V644Z_RECOMMENDCOMP";
    public final static String ZTXJ_RECOMMEND_61= "FUND_ZTXJRECOMMEND61";
    public final static String COMP_NJB_YJGD_LIST= "FUND_V708Z_COMPNJBYJGDLIST";
    /**
     * Both AIP_CALCULATOR_* values keep FUND_AIP_ followed by merged words, and the chart key's
     * value also contains AND, which its name leaves out.
     */
    public final static String AIP_CALCULATOR_FUND_INFO= "FUND_AIP_CALCULATORFUNDINFO";
    public final static String AIP_CALCULATOR_CHART= "FUND_AIP_CALCULATORANDCHART";
    public final static String RANKING_LIST= "FUND_RANKINGLIST";
    /**
     * The value ends in _MAIN, which the name omits.
     */
    public final static String HOMEPAGE_POPUP_60= "HOMEPAGE_POPUP60_MAIN";
    public final static String ARTICLE_COLUMN_LIST= "FUND_V654Z_FUNDARTICLECOLUMNLIST";
    public final static String ARTICLE_CONTENT_LIST= "FUND_V654Z_FUNDARTICLECONTENTLIST";
    public final static String ARTICLE_CONTENT_READ= "FUND_V654Z_FUNDARTICLECONTENTREAD";
    public final static String JXZX_ZIXUN_LIST= "FUND_V658Z_JXZX_GETZIXUNLIST";
    public final static String JXZX_TYPE_LABEL= "FUND_V658Z_JXZX_GETTYPELABLE";
    public final static String FUND_INFO_USER_FAVORITE_LIST= "FUND_V658Z_FUNDINFOUSERFAVORITELIST";
    public final static String FUND_AIP_SCORE= "FUND_V658Z_FUNDAIPSCORE";
    public final static String CMS_RECOMMEND= "FUND_GET_V640_CMSRECOMMED";
    public final static String ARTICLE_NEWEST_CONTENT_BY_FAVORITE= "FUND_V658Z_FUNDARTICLENEWESTCONTENTBYFAVORITE";
    public final static String ARTICLE_CONTENT_LIST_BY_FAVORITE= "FUND_V658Z_FUNDARTICLECONTENTLISTBYFAVORITE";
    public final static String FUND_INFO_DETAILS= "FUND_V712Z_FUNDINFODETAILS";
    public final static String ASSET_ALLOCATION_LIST= "MAIN_ASSETALLOCATIONLIST";
    public final static String ASSET_ALLOCATION_ANALYSE= "FUND_ASSETALLOCATIONANALYSE";
    public final static String INVEST_PLAN_CONFIG= "MAIN_INVESTPLANCONFIG";
    public final static String DYNA_COMP_SXX56= "FUND_DYNACOMPSXX56";
    /**
     * ASSET_COMP's value is the start of ASSET_COMP_TYPE's.
     */
    public final static String ASSET_COMP= "FUND_ASSETCOMP";
    public final static String HOMEPAGE_FUND_V716= "MAIN_V716Z_HOMEPAGEFUND";
    public final static String INDEX_PAGE_ZSJJJX= "MAIN_V640Z_INDEXPAGEZSJJJX";
    public final static String INDEX_PAGE_ZSJJQB= "MAIN_V640Z_INDEXPAGEZSJJQB";
    public final static String TOP_SALES_V2= "FUND_TOP_SALES_V2";
    /**
     * Value and name are spelled differently here (REMMEND against REMIND); search by the value
     * when tracing this key.
     */
    public final static String FAVORITE_REMIND_FUND= "FAVORITE_REMMEND_FUND";
    /**
     * This value, like those of USER_CAUSE_TERMINATION_MAIN and GMYB_OPINION_MAIN, is identical to
     * its constant name.
     */
    public final static String HOMEPAGE_ACTIVITY_MAIN= "HOMEPAGE_ACTIVITY_MAIN";
    public final static String USER_CAUSE_TERMINATION_MAIN= "USER_CAUSE_TERMINATION_MAIN";
    public final static String NJB_NEW_VIEWPOINT= "FUND_NJB_NEWVIEWPOINT";
    public final static String GMYB_OPINION_MAIN= "GMYB_OPINION_MAIN";
    public final static String PINXUAN_60= "MAIN_PINXUAN60";
    public final static String USER_COMPOSITE_56= "MEMBER_USERCOMPOSITE56";
    /**
     * The only value here with the S_ prefix.
     */
    public final static String SEARCH_FUND= "S_V704_SEARCHFUND";
    public final static String FUND_HB_RANKING= "FUND_FUNDHBRANKING";
    public final static String COMP_ALLOCATION= "FUND_COMP_ALLOCATION";
    public final static String CMS_SUBJECT_LIST= "FUND_CMS_SUBJECTLIST";
    public final static String FIXED_DEPTH_ANALYSIS= "FUND_FIXED_DEPTHANALYSIS";
    public final static String INDEX_VALUATION_LIST= "FUND_INDEX_VALUATIONLIST";
    /**
     * INDEX_VALUATION's value is the start of INDEX_VALUATION_LIST's.
     */
    public final static String INDEX_VALUATION= "FUND_INDEX_VALUATION";
    public final static String RECOMMEND_FUND_61= "FUND_RECOMMEND_FUND61";
    public final static String RECOMMEND_FUND_DY= "FUND_RECOMMEND_FUNDDY";
    public final static String RECOMMEND_ZSHB= "FUND_RECOMMEND_ZSHB";
    public final static String FUND_VALUATION_CHART= "FUND_V734Z_FUNDVALUATIONCHART";
    public final static String ZSLB= "FUND_V742Z_ZSLB";
    public final static String BEHAVIOR_ANALYSIS= "MEMBER_V742Z_BEHAVIORANALYSIS";
    /**
     * The three FUND_CHART_* values share the FUND_V712Z_FUNDCHART stem and differ only in their
     * last segment.
     */
    public final static String FUND_CHART_JZ= "FUND_V712Z_FUNDCHARTJZ";
    public final static String FUND_CHART_HB= "FUND_V712Z_FUNDCHARTHB";
    public final static String FUND_CHART_FEPL= "FUND_V712Z_FUNDCHARTFEPL";
    public final static String FUND_DETAILS= "FUND_V654Z_FUNDDETAILS";
    public final static String FUND_ZSTPZ= "FUND_V712Z_FUNDZSTPZ";
    public final static String COMP_NJB_LIST= "FUND_V708Z_COMPNJBLIST";
    public final static String NEW_REPLY_FLAG= "FUND_V658Z_GETNEWREPLYFLAG";
    public final static String USER_THUMB_UP= "MEMBER_V716Z_USERTHUMBUP";
    public final static String DGRK= "MAIN_V716Z_DGRK";
    public final static String FUND_ANNOUNCEMENT_LIST= "FUND_V716Z_FUNDANNOUNCEMENTLIST";
    public final static String FUND_ANNOUNCEMENT_TYPE_LIST= "FUND_V716Z_FUNDANNOUNCEMENTTYPELIST";
    public final static String HOMEPAGE_COLLEGE= "MAIN_V722Z_HOMEPAGECOLLEGE";
    /**
     * GET_USER_DATA and SAVE_USER_DATA share the MEMBER_V716Z_ stem.
     */
    public final static String GET_USER_DATA= "MEMBER_V716Z_GETUSERDATA";
    public final static String SAVE_USER_DATA= "MEMBER_V716Z_SAVEUSERDATA";
    /**
     * The V730 keys mix two styles: some values use V730Z with merged words, others V730 with
     * underscores, e.g. FUND_V730Z_FUNDTYPELIST against FUND_V730_ZTXJ_RECOMMEND_FUND.
     */
    public final static String FUND_TYPE_LIST= "FUND_V730Z_FUNDTYPELIST";
    public final static String FUND_NEW_LIST= "FUND_V730Z_FUNDNEWLIST";
    public final static String FUND_NEW_ORDER= "FUND_V730Z_FUNDNEWORDER";

public final static String ZTXJ_RECOMMEND_FUND= "FUND_V730_ZTXJ_RECOMMEND_FUND";
    public final static String ZTXJ_RECOMMEND_INFO= "FUND_V730_ZTXJ_RECOMMEND_INFO";
/**
 * ZTXJ_RECOMMEND's value is the start of the other two V730 ZTXJ values, and RECOMMEND_FUND's is
 * the start of RECOMMEND_FUND_TYPE's.
 */
public final static String ZTXJ_RECOMMEND= "FUND_V730_ZTXJ_RECOMMEND";

public final static String RECOMMEND_FUND_TYPE= "FUND_V730_RECOMMEND_FUND_TYPE";
public final static String RECOMMEND_FUND= "FUND_V730_RECOMMEND_FUND";
/**
 * The three FUND_FILTER_* values share FUND_V730Z_FUNDFILTER and differ only in their final word.
 */
public final static String FUND_FILTER_CRITERIA= "FUND_V730Z_FUNDFILTERCRITERIA";
    public final static String FUND_FILTER_LIST= "FUND_V730Z_FUNDFILTERLIST";
public final static String FUND_FILTER_SIZE= "FUND_V730Z_FUNDFILTERSIZE";
public final static String RECOMMEND_FUND_HOMEPAGE= "FUND_V730Z_RECOMMENDFUNDHOMEPAGE";

}
