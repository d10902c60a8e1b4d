/*
 * Holds the analytics page keys, event codes and code groups, and wraps the analytics SDK in
 * static calls that mostly forward their arguments unchanged. Setup runs in steps: initAnalytics
 * sets the app code, version, channel, batch and flush sizes and the reporting switch; initSdk
 * loads page configs from the application; initWithCoopId reports activation and then passes on a
 * user id. The code itself does not enforce this order. The tracking helpers hand a page key or
 * event code, with optional log and key strings, to AnalyticsAgent or AnalyticsManager. The lists
 * and arrays are shared static state, built by static initializers when the class loads.
 */
package com.evlavo.fund.base.track;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.analytics.AnalyticsAgent;
import com.evlavo.analytics.AnalyticsConfig;
import com.evlavo.analytics.AnalyticsConfig2;
import com.evlavo.analytics.Trackable;
import com.evlavo.analytics.manager.AnalyticsManager;
import com.evlavo.analytics.bean.TagBuild;
import com.evlavo.analytics.common.ActiveCodeProvider;
import com.evlavo.fund.base.R;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;

public class AnalyticsHelper {

    /**
     * Page keys are plain strings compared by exact text. Suffixed forms such as
     * Frag_hb_recommend_njb and Frag_hb_recommend_fund are separate values, so any lookup by
     * equals treats each suffix as its own key.
     */
    public static final String fragHbRecommendNjb = "Frag_hb_recommend_njb";
    public static final String fragHbRecommendFund = "Frag_hb_recommend_fund";

    public static final String fragFixedTradeDetailNjb = "FragFixedTradeDetail_NJB";
    public static final String fragFixedTradeDetail = "FragFixedTradeDetail";

    public static final String captureActivity = "CaptureActivity";

    public static final String fragAccountSectCountry1 = "FragAccountSectCountry1";
    public static final String fragAccountSectCountry2 = "FragAccountSectCountry2";

    public static final String fragFundHotSaleListWeek = "FragFundHotSaleList_week";
    public static final String fragFundHotSaleListMonth = "FragFundHotSaleList_month";

    public static final String fragHistoryReturnYx = "FragHistoryReturn_Yx";
    public static final String fragHistoryGroupYx = "FragHistoryGroup_Yx";

    public static final String fragRecommendGroupAllPointYx = "FragRecommendGroupAllPoint_Yx";

    public static final String fragRecommendMonthlyYx = "FragRecommendMonthly_Yx";
    public static final String fragNetWorthDividTabNetWorth = "FragNetWorthDividTab_netWorth";
    public static final String fragNetWorthDividTabDiv = "FragNetWorthDividTab_div";
    public static final String fragSoundTopicList1 = "FragSoundTopicList1";
    public static final String fragSoundTopicList2 = "FragSoundTopicList2";
    public static final String fragSoundTopicList3 = "FragSoundTopicList3";
    public static final String fragSoundTopicList4 = "FragSoundTopicList4";
    public static final String fragSmHeadRecomendList = "FragSmHeadRecomendList";
    public static final String fragCharacterChoice = "FragCharacterChoice";
    public static final String fragCharacterAttention = "FragCharacterAttention";
    public static final String fragCharacterDetail = "FragCharacterDetail";
    public static final String fragRoundTableDetail = "FragRoundTableDetail";
    public static final String fragFundDetails = "FragFundDetails";
    public static final String fragSmHeadNewestList = "FragSmHeadNewestList";

    /**
     * The app code that initAnalytics passes to AnalyticsConfig2.init along with the config XML
     * and the caller's version code.
     */
    public static final String analyticsAppCode = "3002";

    public static final String fragSmTopRankList1 = "FragSmTopRankList1";
    public static final String fragSmTopRankList2 = "FragSmTopRankList2";
    public static final String fragSmTopRankList3 = "FragSmTopRankList3";
    public static final String fragSmTopRankList4 = "FragSmTopRankList4";
    public static final String fragSmTopRankList5 = "FragSmTopRankList5";
    public static final String fragSmTopRankList6 = "FragSmTopRankList6";

    public static final String fragSmRankSelectOpt1 = "FragSmRankSelectOpt1";
    public static final String fragSmRankSelectOpt2 = "FragSmRankSelectOpt2";
    public static final String fragSmRankSelectOpt3 = "FragSmRankSelectOpt3";

    public static final String fragSmFundRankList = "FragSmFundRankList";
    public static final String fragSmManagerRankList = "FragSmManagerRankList";
    public static final String fragSmCompanyRankList = "FragSmCompanyRankList";
    public static final String listenerFragment = "ListenerFragment";
    public static final String smFixedSubscribeDlg = "SmFixedSubscribeDlg";
    public static final String smBestSubscribeDlg = "SmBestSubscribeDlg";
    public static final String smPkChartSettingsDlg = "SmPkChartSettingsDlg";

    public static final String fragStockProjectDetail = "FragStockProjectDetail";
    public static final String fragSmConfigRiskDialog = "FragSmConfigRiskDialog";
    public static final String fragSmAnswer1 = "FragSmAnswer1";
    public static final String fragSmAnswer2 = "FragSmAnswer2";

    public static final String fragCharacterTopicDetail = "FragCharacterTopicDetail";
    public static final String fragFixedIncomeDetail = "FragFixedIncomeDetail";

    public static final String smCollegeRecordEveryDayDlg = "SmCollegeRecordEveryDayDlg";

    public static final String smQuickReadDlg = "SmQuickReadDlg";
    public static final String fragCMFxsyLand1 = "FragCMFxsyLand1";
    public static final String fragCMFxsyLand2 = "FragCMFxsyLand2";

    public static final String fragSmHeadNewsList = "FragSmHeadNewsList";
    public static final String fragSmHeadReportList = "FragSmHeadReportList";
    public static final String fragSmHeadAVList = "FragSmHeadAVList";
    public static final String fragSmStsyRecommendList = "FragSmStsyRecommendList";
    public static final String fragSmHeadVideoList0 = "FragSmHeadVideoList_0";
    public static final String fragSmHeadVideoList1 = "FragSmHeadVideoList_1";
    public static final String fragSmHeadVideoList3 = "FragSmHeadVideoList_3";
    public static final String fragTabHotRecommend0 = "FragTabHotRecommend_0";
    public static final String fragTabHotRecommend1 = "FragTabHotRecommend_1";
    public static final String fragTabHotRecommend2 = "FragTabHotRecommend_2";
    public static final String fragTabHotRecommend3 = "FragTabHotRecommend_3";
    public static final String fragTabHotRecommend4 = "FragTabHotRecommend_4";
    public static final String fragGmSearchList = "FragGmSearchList";
    public static final String fragSmSearchList = "FragSmSearchList";
    public static final String fragNotesBuy = "FragNotesBuy";
    public static final String fragNotesSell = "FragNotesSell";
    public static final String fragNotesBalance = "FragNotesBalance";
    public static final String fragNotesRate = "FragNotesRate";
    public static final String fragSmAskNAnswer0 = "FragSmAskNAnswer_0";
    public static final String fragSmAskNAnswer1 = "FragSmAskNAnswer_1";
    public static final String fragSellSurveyDialog = "FragSellSurveyDialog";
    public static final String fragCaptchaAccountResultActive = "FragCaptchaAccountResult_Active";
    public static final String fragCaptchaAccountResultRegister = "FragCaptchaAccountResult_Register";

    public static final String fragGmOptionalEdit = "FragGmOptionalEdit";
    public static final String fragGroupOptionalEdit = "FragGroupOptionalEdit";

    public static final String fragMyAskQuestion = "FragMyAskQuestion";
    public static final String fragTbFund = "FragTbFund";

    /**
     * Event codes are kept as five-digit strings, so they are compared as text: "78110" matches
     * only that exact string, not an int or a padded variant.
     */
    public static final String code78110 = "78110";
    public static final String code73630 = "73630";
    public static final String code78160 = "78160";
    public static final String code78170 = "78170";
    public static final String code90010 = "90010";
    public static final String code90020 = "90020";
    public static final String code80010 = "80010";
    public static final String code80020 = "80020";
    public static final String code80030 = "80030";
    public static final String code70010 = "70010";
    public static final String code80110 = "80110";
    public static final String code80120 = "80120";

    public static final String code70110 = "70110";
    public static final String code70120 = "70120";

    public static final String code90310 = "90310";
    public static final String code40010 = "40010";
    public static final String code40020 = "40020";

    public static final String code91010 = "91010";
    public static final String code91020 = "91020";
    public static final String code91030 = "91030";
    public static final String code91040 = "91040";
    /**
     * Unlike its neighbours this code is an int, so comparing it with a string code needs a
     * conversion: String.valueOf(code76010) gives "76010".
     */
    public static final int code76010 = 76010;
    public static final String code219 = "219";
    public static final String code319 = "319";
    public static final String code77020 = "77020";
    public static final String code77030 = "77030";
    public static final String fragUploadSelect = "FragUploadSelect";

    public static final String fragSmBestList1 = "FragSmBestList1";
    public static final String fragSmBestList2 = "FragSmBestList2";
    public static final String fragSmBestList3 = "FragSmBestList3";
    public static final String fragSmBestList4 = "FragSmBestList4";

    public static final String fragSmStsyTabHistory = "FragSmStsyTabHistory";

    public static final String fragThemeFundDetail = "FragThemeFundDetail";

    public static final String code11010 = "11010";
    public static final String code12010 = "12010";
    public static final String code13010 = "13010";
    public static final String code14010 = "14010";
    public static final String code15010 = "15010";
    public static final String code78010 = "78010";
    public static final String code78020 = "78020";
    public static final String code78030 = "78030";

    public static final String code77210 = "77210";

    public static final String code77220 = "77220";

    public static final String code77010 = "77010";
    /**
     * Holds the same text as code77020, so equals comparisons cannot tell the two constants apart;
     * either name yields the same event code.
     */
    public static final String code77020Alt = "77020";
    public static final String code77030Alt = "77030";

    public static final String code77040 = "77040";
    public static final String code73210 = "73210";
    public static final String code76110 = "76110";
    public static final String code76120 = "76120";
    public static final String code76130 = "76130";
    public static final String fragYearRateDetailQrnh = "FragYearRateDetail_qrnh";
    public static final String code90080 = "90080";

    public static final String code90090 = "90090";
    public static final String code73120 = "73120";
    public static final String code73330 = "73330";
    public static final String code76610 = "76610";
    public static final String code76710 = "76710";

    public static final String code70090 = "70090";
    public static final String code70060 = "70060";
    public static final String code70050 = "70050";
    public static final String code70080 = "70080";
    public static final String code70070 = "70070";
    public static final String code73340 = "73340";
    public static final String code73350 = "73350";
    public static final String code74470 = "74470";
    public static final String code74480 = "74480";
    /**
     * Same string as code40020, so either constant sends the identical code.
     */
    public static final String code40020Alt = "40020";
    public static final String code40040 = "40040";
    public static final String code76310 = "76310";

    public static final String code76120Alt = "76120";

    public static final String code76320 = "76320";
    public static final String code76330 = "76330";

    public static final String code76360 = "76360";

    public static final String code76110Alt = "76110";

    public static final String code71370 = "71370";
    public static final String code71380 = "71380";
    public static final String code71430 = "71430";

    public static final String code78040 = "78040";

    public static final String code71010 = "71010";
    public static final String code71020 = "71020";
    public static final String code77210Alt = "77210";
    public static final String code77220Alt = "77220";

    public static final String code77230 = "77230";

    public static final String code70410 = "70410";
    public static final String code70020 = "70020";
    public static final String code70040 = "70040";
    public static final String code71050 = "71050";
    public static final String code71060 = "71060";

    public static final String code72010 = "72010";
    public static final String code72020 = "72020";
    public static final String code73210Alt = "73210";
    public static final String code73110 = "73110";
    public static final String code73410 = "73410";
    public static final String code71110 = "71110";
    public static final String code71120 = "71120";
    public static final String code71070 = "71070";
    public static final String code71080 = "71080";
    public static final String code71090 = "71090";
    public static final String code73310 = "73310";
    public static final String code90040 = "90040";
    public static final String code90050 = "90050";
    public static final String code90060 = "90060";
    /**
     * An int constant like code76010; String.valueOf(code75310) gives "75310" when a string code
     * is needed.
     */
    public static final int code75310 = 75310;
    public static final String fragYearRateDetailWfsy = "FragYearRateDetail_wfsy";

    public static final String code75410 = "75410";
    public static final String code75420 = "75420";
    public static final String code75430 = "75430";
    public static final String code75440 = "75440";
    public static final String code75450 = "75450";
    public static final String code75460 = "75460";
    public static final String code73610 = "73610";
    public static final String code73620 = "73620";
    public static final String code73630Alt = "73630";
    public static final String code73640 = "73640";
    public static final String code73650 = "73650";
    public static final String code74310 = "74310";
    public static final String code74230 = "74230";
    public static final String code74210 = "74210";
    public static final String code74220 = "74220";
    public static final String code74510 = "74510";
    public static final String code74520 = "74520";
    public static final String code74530 = "74530";
    public static final String code74420 = "74420";
    public static final String code74410 = "74410";
    public static final String code74610 = "74610";
    public static final String code74450 = "74450";
    public static final String code74460 = "74460";
    public static final String code86430 = "86430";
    public static final String code40110 = "40110";
    public static final String code77840 = "77840";
    public static final String code71440 = "71440";
    public static final String code86560 = "86560";
    public static final String code86570 = "86570";
    public static final String code86580 = "86580";
    public static final String code86590 = "86590";
    public static final String code86600 = "86600";
    public static final String code75610 = "75610";
    public static final String code75620 = "75620";
    public static final String code75630 = "75630";
    public static final String code75640 = "75640";
    public static final String code75650 = "75650";
    public static final String code75660 = "75660";
    public static final String code74710 = "74710";
    public static final String code74780 = "74780";
    public static final String code74790 = "74790";
    /**
     * Also an int; its string form is "74810". It does not appear in any of the shown code groups,
     * which use strings.
     */
    public static final int code74810 = 74810;
    public static final String code74860 = "74860";
    public static final String code77040Alt = "77040";
    public static final String code75010 = "75010";
    /**
     * An int whose string form "75020" equals SM_HOME_FUNC_EVENTS.get(1) and codeList75010.get(1),
     * which makes it the second function-icon code. Matching it against those lists needs
     * String.valueOf first, because Integer 75020 never equals the string "75020".
     */
    public static final int code75020 = 75020;
    /**
     * Same text as the eighth entries of SM_HOME_FUNC_EVENTS and codeList75010 (index 7), produced
     * there for i = 8.
     */
    public static final String code75080 = "75080";
    public static final String code75090 = "75090";
    public static final String code71410 = "71410";
    public static final String code71420 = "71420";
    public static final String code76910 = "76910";
    public static final String code76130Alt = "76130";
    public static final String fragOptionalGm = "FragOptional_gm";
    public static final String code75740 = "75740";

    public static final String code75790 = "75790";

    public static final String code73710 = "73710";
    public static final String code73720 = "73720";
    public static final String code73730 = "73730";
    public static final String code73740 = "73740";
    public static final String code73750 = "73750";

    public static final String code73760 = "73760";

    public static final String code76810 = "76810";
    public static final String code76820 = "76820";
    public static final String code76830 = "76830";
    public static final String code76840 = "76840";
    public static final String code76850 = "76850";
    public static final String code76860 = "76860";

    public static final String code76880 = "76880";
    public static final String code76870 = "76870";

    public static final String code76410 = "76410";
    public static final String code76420 = "76420";
    public static final String code76430 = "76430";
    public static final String code76440 = "76440";
    public static final String code76450 = "76450";

    public static final String code84110 = "84110";
    public static final String code84120 = "84120";
    public static final String code84130 = "84130";
    public static final String code84460 = "84460";
    public static final String code84480 = "84480";

    public static final String code77850 = "77850";
    public static final String code77860 = "77860";
    public static final String code77870 = "77870";
    public static final String code77880 = "77880";
    public static final String code77890 = "77890";
    public static final String code77910 = "77910";
    public static final String code77930 = "77930";

    public static final String code72120 = "72120";
    public static final String code72130 = "72130";
    public static final String code72140 = "72140";
    public static final String code72150 = "72150";

    public static final String code72160 = "72160";
    public static final String code72170 = "72170";

    public static final String code74940 = "74940";
    public static final String code74950 = "74950";
    public static final String code75660Alt = "75660";

    public static final String code75670 = "75670";
    public static final String code75680 = "75680";
    public static final String dialogCreateSpPlan = "DialogCreateSPPlan";
    public static final String clipBoardDialog = "ClipBoardDialog";

    public static final String code75510 = "75510";
    public static final String code75710 = "75710";
    public static final String code75720 = "75720";
    public static final String code75730 = "75730";
    public static final String fragOptionalSm = "FragOptional_sm";

    public static final String code61210 = "61210";

    public static final String code84450 = "84450";
    public static final String code84140 = "84140";
    public static final String code84150 = "84150";
    public static final String code84160 = "84160";
    public static final String code84170 = "84170";
    public static final String code84400 = "84400";

    public static final String code84420 = "84420";
    public static final String code84410 = "84410";
    public static final String code86010 = "86010";

    public static final String code81510 = "81510";
    public static final String code81520 = "81520";
    public static final String code81530 = "81530";
    public static final String code81740 = "81740";
    public static final String code81750 = "81750";

    public static final String code84490 = "84490";

    public static final String code90010Alt = "90010";
    public static final String code90020Alt = "90020";

    public static final String code71010Alt = "71010";
    public static final String code71020Alt = "71020";

    public static final String code71030 = "71030";

    /**
     * As a String it keeps all five zeros; parsing it with Integer.parseInt would give 0 and lose
     * the width the other codes share.
     */
    public static final String code00000 = "00000";

    public static final String fragPwdModifyReset = "FragPwdModify_reset";
    public static final String code81890 = "81890";
    public static final String code81880 = "81880";
    public static final String code81870 = "81870";
    public static final String code81610 = "81610";
    public static final String code81540 = "81540";
    public static final String code81760 = "81760";
    public static final String code81770 = "81770";

    public static final String fragPwdModifyModify = "FragPwdModify_modify";
    public static final String fragHbCollegeDetails = "FragHbCollegeDetails";

    public static final String fragAssetsAnalysis = "FragAssetsAnalysis";
    public static final String fragAccumulatedIncome = "FragAccumulatedIncome";
    public static final String fragGestureSetting = "FragGestureSetting";
    public static final String fragGestureSettingModify = "FragGestureSetting_modify";
    public static final String fragPlanGuideSave = "Frag_Plan_Guide_save";
    public static final String fragPlanGuideDraw = "Frag_Plan_Guide_draw";
    public static final String fragPlanListSave = "Frag_Plan_List_save";
    public static final String fragPlanListDraw = "Frag_Plan_List_draw";
    public static final String fragPlanSetSave = "Frag_plan_set_save";
    public static final String fragPlanSetDraw = "Frag_plan_set_draw";
    public static final String fragPlanModifySave = "Frag_plan_Modify_save";
    public static final String fragPlanModifyDraw = "Frag_plan_Modify_draw";
    public static final String fragPlanResultSave = "Frag_plan_result_save";
    public static final String fragPlanResultDraw = "Frag_plan_result_draw";
    public static final String fragPlanResultNjbPlanBuy = "Frag_plan_result_njb_plan_buy";
    public static final String fragPlanDetailSave = "Frag_plan_detail_save";
    public static final String fragPlanDetailDraw = "Frag_plan_detail_draw";
    /**
     * The private-fund tab's function icons, two pages of up to eight: "75010" for the first icon,
     * then "75020", ... "75170" (the tab's "75" + position + "0" codes).
     */
    public static final ArrayList<String> SM_HOME_FUNC_EVENTS = new ArrayList<>();

    static {
        // Each pass appends one code, so the list ends with 17 entries at indexes 0 to 16. Index i
        // - 1 holds the code for position i.
        for (int i = 1; i <= 17; i++) {
            // The "%02d" pad keeps every code five characters long. For i = 9 it gives "09" and so
            // "75090". For i = 10 it gives "10" and so "75100" with no padding. String.format
            // without a Locale formats the digits with the default locale.
            SM_HOME_FUNC_EVENTS.add("75" + String.format("%02d", i) + "0");
        }
    }

    /**
     * Eleven codes stepping by 10 from "73010" to "73110", at indexes 0 to 10. The last entry has
     * the same text as code73110, so a position-based lookup and that constant yield one code.
     */
    public static final ArrayList<String> codeList73010 = new ArrayList<>();

    static {
        // Because this static block follows the list's declaration, the list already exists when
        // the adds run; static fields and blocks run in the order they appear.
        codeList73010.add("73010");
        codeList73010.add("73020");
        codeList73010.add("73030");
        codeList73010.add("73040");
        codeList73010.add("73050");
        codeList73010.add("73060");
        codeList73010.add("73070");
        codeList73010.add("73080");
        codeList73010.add("73090");
        codeList73010.add("73100");
        codeList73010.add("73110");

    }

    /**
     * Six codes stepping by 10, "72240" at index 0 to "72290" at index 5. Reading index 6 or
     * beyond throws ArrayIndexOutOfBoundsException. Like every array here, final fixes only the
     * reference, so elements can still be reassigned at run time.
     */
    public static final String[] codeGroup72240 = new String[]{"72240", "72250", "72260", "72270", "72280", "72290"};

    /**
     * Five codes that are not evenly spaced: "74890" is followed by "74910", with no "74900".
     * Index 2 therefore maps to "74910", not to the base plus 20.
     */
    public static final String[] codeGroup74880 = new String[]{"74880", "74890", "74910", "74920", "74930"};

    /**
     * Nine codes, "84810" to "84890". This group and the next one each end just before the next
     * hundred, so neither reaches "84900" or "85000".
     */
    public static final String[] codeGroup84810 = new String[]{"84810", "84820", "84830", "84840", "84850", "84860", "84870", "84880", "84890"};
    public static final String[] codeGroup84910 = new String[]{"84910", "84920", "84930", "84940", "84950", "84960", "84970", "84980", "84990"};
    public static final String[] codeGroup85010 = new String[]{"85010", "85020", "85030", "85040", "85050", "85060", "85070"};
    public static final String[] codeGroup85110 = new String[]{"85110", "85120", "85130", "85140", "85150", "85160", "85170"};
    public static final String[] codeGroup85210 = new String[]{"85210", "85220", "85230", "85240", "85250", "85260",
            "85270", "85280"};
    /**
     * Twelve codes stepping by 10 across a hundred boundary: index 9 is "85400" and index 11 is
     * "85420".
     */
    public static final String[] codeGroup85310 = new String[]{"85310", "85320", "85330", "85340", "85350", "85360",
            "85370", "85380", "85390", "85400", "85410",
            "85420"};
    public static final String[] codeGroup85510 = new String[]{"85510", "85520", "85530", "85540", "85550", "85560",
            "85570", "85580", "85590", "85600", "85610",
            "85620"};

    /**
     * Five codes whose entries at indexes 1 to 4 have the same text as code71050, code71060,
     * code71070 and code71080. A lookup by position here and the single constants yield the same
     * strings.
     */
    public static final String[] codeGroup71040 = new String[]{"71040", "71050", "71060", "71070", "71080"};
    /**
     * Seven codes; the first two have the same text as code71110 and code71120.
     */
    public static final String[] codeGroup71110 = new String[]{"71110", "71120", "71130", "71140", "71150", "71160", "71170"};
    /**
     * The four three-code groups from here to codeGroup71330 each step by 10. The code just after
     * each group's end is the matching entry of codeGroup71240.
     */
    public static final String[] codeGroup71210 = new String[]{"71210", "71220", "71230"};
    public static final String[] codeGroup71250 = new String[]{"71250", "71260", "71270"};
    public static final String[] codeGroup71290 = new String[]{"71290", "71300", "71310"};
    public static final String[] codeGroup71330 = new String[]{"71330", "71340", "71350"};
    /**
     * Its first two entries have the same text as code71370 and code71380.
     */
    public static final String[] codeGroup71370 = new String[]{"71370", "71380", "71390"};
    /**
     * Steps by 40 rather than 10. Each entry is the code right after a three-code group: "71240"
     * follows codeGroup71210's "71230", "71280" follows codeGroup71250's "71270", and "71400"
     * follows codeGroup71370's "71390".
     */
    public static final String[] codeGroup71240 = new String[]{"71240", "71280", "71320", "71360", "71400"};
    /**
     * Four codes, "86020" to "86050". The single constant code86010 sits just below the first.
     */
    public static final String[] codeGroup86020 = new String[]{"86020", "86030", "86040", "86050"};

    /**
     * Filled in the static block below with ten codes, "75010" to "75100". This is the same text,
     * in the same order, as the first ten entries of SM_HOME_FUNC_EVENTS, which continues to 17.
     */
    public static final ArrayList<String> codeList75010 = new ArrayList<>();
    /**
     * Nine codes, "74010" to "74090", filled in the same static block, so both lists are complete
     * once the class has loaded.
     */
    public static final ArrayList<String> codeList74010 = new ArrayList<>();

    static {
        codeList75010.add("75010");
        codeList75010.add("75020");
        codeList75010.add("75030");
        codeList75010.add("75040");
        codeList75010.add("75050");
        codeList75010.add("75060");
        codeList75010.add("75070");
        codeList75010.add("75080");
        codeList75010.add("75090");
        codeList75010.add("75100");

        codeList74010.add("74010");
        codeList74010.add("74020");
        codeList74010.add("74030");
        codeList74010.add("74040");
        codeList74010.add("74050");
        codeList74010.add("74060");
        codeList74010.add("74070");
        codeList74010.add("74080");
        codeList74010.add("74090");
    }

    /**
     * Eight codes, "73710" to "73780". The first six have the same text as the single constants
     * code73710 to code73760.
     */
    public static final String[] codeGroup73710 = new String[]{"73710", "73720", "73730", "73740",
            "73750", "73760", "73770", "73780"};
    /**
     * Nine codes continuing where the group above ends, from "73810" to "73890".
     */
    public static final String[] codeGroup73810 = new String[]{"73810", "73820", "73830", "73840",
            "73850", "73860", "73870", "73880",
            "73890"};

    public static final String[] codeGroup71710 = new String[]{"71710", "71720", "71730", "71740",
            "71750", "71760", "71770", "71780"};

    public static final String[] codeGroup61220 = new String[]{"61220", "61230", "61240", "61250"};
    public static final String[] codeGroup75100 = new String[]{"75100", "75110", "75120", "75130", "75140"};
    /**
     * Only three codes, and not consecutive: index 0 is "84180", then indexes 1 and 2 jump to
     * "84430" and "84440".
     */
    public static final String[] codeGroup84180 = new String[]{"84180", "84430", "84440"};

    /**
     * Seven codes; the first four have the same text as code71410, code71420, code71430 and
     * code71440.
     */
    public static final String[] codeGroup71410 = new String[]{"71410", "71420", "71430", "71440", "71450",
            "71460", "71470"};
    public static final String[] codeGroup84510 = new String[]{"84510", "84520", "84530", "84540",
            "84550", "84560", "84570", "84580", "84590"};
    public static final String[] codeGroup84610 = new String[]{"84610", "84620", "84630", "84640", "84650", "84660",
            "84670", "84680", "84690"};
    public static final String[] codeGroup84710 = new String[]{"84710", "84720", "84730", "84740",
            "84750", "84760", "84770", "84780", "84790"};
    public static final String[] codeGroup84210 = new String[]{"84210", "84220", "84230", "84240",
            "84250", "84260", "84270", "84280", "84290"};
    /**
     * Eleven codes in a non-sorted order: index 0 is "84190", indexes 1 to 9 are "84310" to
     * "84390", and index 10 is "84200". A caller that assumes ascending order would pick the wrong
     * code for indexes 1 and 10.
     */
    public static final String[] codeGroup84190 = new String[]{"84190", "84310", "84320", "84330", "84340",
            "84350", "84360", "84370", "84380", "84390",
            "84200"};

    /**
     * Six short groups follow, each stepping by 10 with three or six codes; codeGroup81620 and
     * codeGroup81680 each hold six.
     */
    public static final String[] codeGroup81550 = new String[]{"81550", "81560", "81570"};
    public static final String[] codeGroup81580 = new String[]{"81580", "81590", "81600"};
    public static final String[] codeGroup81620 = new String[]{"81620", "81630", "81640", "81650", "81660", "81670"};
    public static final String[] codeGroup81680 = new String[]{"81680", "81690", "81700", "81710", "81720", "81730"};
    public static final String[] codeGroup81780 = new String[]{"81780", "81790", "81800"};
    public static final String[] codeGroup81810 = new String[]{"81810", "81820", "81830", "81840", "81850", "81860"};

    /**
     * initialize
     */
    public static void initAnalytics(String channelId, String versionCode){
        // Must run before the setters below, which configure the same AnalyticsConfig2 and
        // AnalyticsConfig classes. The config comes from the hb_analysis_config XML resource, and
        // analyticsAppCode is paired with the caller's version code.
        AnalyticsConfig2.init(R.xml.hb_analysis_config,analyticsAppCode,versionCode);
        // Reads the stored flag from the app's preferences-like store. When the key is absent the
        // default "1" is used.
        String yxFlag = GlobalApp.getApp().getsF().getString("ZSJJ_STATISTICS_FLAG", "1");
        // True only when the flag is exactly "1", so a missing flag also yields true. Any other
        // stored value, including "0" or an empty string, yields false.
        boolean closeStatistics = "1".equals(yxFlag);
        // The channel id is passed as given, with no empty check, unlike the user id in
        // setUserIdIfPresent.
        AnalyticsConfig2.setChannelCode(channelId);
        // Batch size and flush count come from ApiConfig at the time of this call. Later changes
        // there reach the SDK only if this method runs again.
        AnalyticsConfig.setBatchSize(ApiConfig.getBatchSize());
        AnalyticsConfig.setFlushCount(ApiConfig.getFlushCount());
        // Reporting is switched on exactly when closeStatistics is true, which is when the stored
        // flag is "1".
        AnalyticsConfig.setReportEnabled(closeStatistics);
    }

    /**
     * A null or empty user id is skipped, so a logged-out call leaves the value set earlier
     * untouched.
     */
    private static void setUserIdIfPresent(String userId) {
        if (!StringUtils.isEmpty(userId)) {
            // Forwards the user id through the same setter initAnalytics uses for the channel id.
            AnalyticsConfig2.setChannelCode(userId);
        }
    }

    /**
     * Loads page configs using the application object from GlobalApp.
     */
    public static void initSdk() {
        AnalyticsConfig2.loadPageConfigs(GlobalApp.getApp());
    }

    public static void initWithCoopId(ActiveCodeProvider activationSource, String userId) {
        // Reports activation before the user id is forwarded. The coopId entry from the app's
        // public params is cast to String, and that cast throws ClassCastException if the stored
        // object is of another type.
        AnalyticsAgent.reportActivation(GlobalApp.getApp(), activationSource, (String) GlobalApp.getApp().getPublicParams().get("coopId"));
        // Runs after activation reporting, so the id reaches AnalyticsConfig2 only after
        // reportActivation has been called.
        setUserIdIfPresent(userId);
    }


    /**
     * The only helper that goes through AnalyticsManager's singleton rather than AnalyticsAgent.
     * It takes just the event name, with no Context or page key.
     */
    public static void trackEvent(String eventName) {
        AnalyticsManager.getInstance().trackEvent(eventName);
    }

    public static void registerListener(Trackable trackable){
        // Forwards to AnalyticsAgent.trackPageLeave with the given Trackable; nothing else is
        // registered here.
        AnalyticsAgent.trackPageLeave(trackable);

    }

    public static void trackPage(Context context, String fragPoint) {
        // fragPoint is one of the page-key strings, such as the Frag... constants above, and is
        // passed along unchanged.
        AnalyticsAgent.trackPage(context, fragPoint);
    }



    public static void trackEventWithParams(Context context, String fragPoint, String log, String key) {
        // Forwards the page key with a log string and a key string to trackPageWithData. No
        // argument is checked for null or empty here.
        AnalyticsAgent.trackPageWithData(context,fragPoint,log,key);
    }

    public static void trackEventFull(Context context, String fragPoint, String filedCodePath, String log, String key) {
        // Like trackEventWithParams, but it also carries the field-code path to
        // trackPageWithExtras, in the order page key, path, log, key.
        AnalyticsAgent.trackPageWithExtras(context,fragPoint,filedCodePath,log,key);
    }

    public static void trackFragmentEvent(FragmentActivity activity, TagBuild tag, String log, String key) {
        // Takes a FragmentActivity and a TagBuild instead of a Context and page key, and hands
        // them to enqueuePage with the log and key strings.
        AnalyticsAgent.enqueuePage(activity,tag,log,key);
    }

    /**
     * Does nothing when the code is empty.
     */
    public static void trackEventVarargs(Context context, String filedCode, String... logValueStr) {
        // TextUtils.isEmpty is true for both null and "", so either skips the click. The varargs
        // array is forwarded as is and may have zero elements, as in trackEventVarargs(ctx,
        // "75010").
        if (!TextUtils.isEmpty(filedCode)) {
            AnalyticsAgent.trackClick(context, filedCode, logValueStr);
        }
    }

    /**
     * Business school click codes (this build's values; nothing in the tree names them): the modules
     * below the icons by their position - 2, and the icon row by position, as "NN6xx" like the banner's
     * "NN609" events.
     */
    public static final String[] moduleClickCodes = new String[]{"01610", "02610", "03610", "04610",
            "05610", "06610", "07610", "08610"};
    /**
     * Ten codes built as two-digit position plus "608": index 0 is "01608" and index 9 is "10608".
     * Index 10 throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] iconClickEvents = new String[]{"01608", "02608", "03608", "04608", "05608",
            "06608", "07608", "08608", "09608", "10608"};
    /**
     * Refers to the same array object as iconClickEvents, not a copy. Assigning an element through
     * either name changes what both names see.
     */
    public static final String[] iconClickCodes = iconClickEvents;

    /**
     * Event codes of the recommend page's first- and second-level tabs, by tab position. No code in
     * this tree names them, so no tab is tracked (the pages skip positions past the array).
     */
    public static final String[] RECOMMEND_TAB_CODES = new String[0];
    /**
     * Empty like RECOMMEND_TAB_CODES, so its length is 0 and any index read throws
     * ArrayIndexOutOfBoundsException. A caller must compare the position to length first.
     */
    public static final String[] RECOMMEND_TAB_EVENTS = new String[0];
}
