/*
 * Turns push payloads and in-app command strings into page navigation. A push can arrive as a
 * Bundle (dispatchBundle), as a raw code (dispatchPush), or as a string that is either a URL or a
 * code (dispatchUrl). PushParser splits each code into a type key, a command and a tag, and
 * dispatchAction maps the parsed type to one open method. Each open method builds an argument
 * Bundle and launches a route through RouterHelper, ARouter, Navigator or a module provider looked
 * up at call time; most return quietly when that provider is absent. Every launch shares the held
 * context and source label, and several private-market pages open only from the ISmProvider dialog
 * callback in dispatchSmFunc.
 */
package com.evlavo.fund.base.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.args.Navigator;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.MyServiceNavigator;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.net.util.OkhttpParamsUtil;
import androidx.fragment.app.Fragment;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.MsgDispatcher;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ContextUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.ICommonProvider;
import com.evlavo.router.provider.IGmProvider;
import com.evlavo.router.provider.IMainProvider;
import com.evlavo.router.provider.ISmProvider;
import com.evlavo.router.provider.IUserProvider;
import com.evlavo.router.provider.IWebProvider;

import java.math.BigDecimal;

/**
 * The only state is the launch context and a source label, so an instance can be made for each
 * dispatch. The safety branch of dispatchSmFunc does this with a null source.
 */
public class PushDispatch implements PushExtraKeys
{

    /**
     * Passed on as IT_FROM, or as the routeTo source, by the register, trade and common wap
     * launches. dispatchBundle replaces it with the notification label, and it is null when the
     * instance was built with null.
     */
    private String source;
    /**
     * Every launch starts from this context. getCurrentHbFrag finds a fragment only when this is
     * itself an AtyEmpty, while openWebPage checks its unwrapped form for an Activity.
     */
    private Context context;

    /**
     * pSource may be null, as in the safety re-dispatch. Launches that put it as IT_FROM then
     * carry null.
     */
    public PushDispatch(Context pContext, String pSource)
    {
        context = pContext;
        source = pSource;
    }

    /**
     * Returns the INTENT_ID extra only for a Bundle whose INTENT_TYPE is PUSH_TYPE. A null or
     * empty Bundle, or any other type, gives null. It reads the same keys as dispatchBundle but
     * navigates nowhere.
     */
    public String getPushId(Bundle args)
    {
        if (args != null && args.size() > 0)
        {
            if (!TextUtils.isEmpty("INTENT_TYPE"))
            {
                String extraType = args.getString("INTENT_TYPE");
                if ("PUSH_TYPE".equals(extraType))
                {
                    return args.getString("INTENT_ID");
                }
            }
        }
        return null;
    }

    /**
     * Returns the parsed push type, or null when the Bundle is null, empty, not a push, or holds a
     * code that does not parse. PUSH_NEED_TITLE defaults to false, so a push Bundle without it
     * opens web pages without a title where needTitle is honoured.
     */
    public PushParser.PushType dispatchBundle(Bundle args)
    {
        PushParser.PushType pushType = null;
        if (args != null && args.size() > 0)
        {
            String content = args.getString("INTENT_ID");
            String title = args.getString("INTENT_MSG");
            String extraType = args.getString("INTENT_TYPE");
            boolean notitle = args.getBoolean("PUSH_NEED_TITLE", false);
            if ("PUSH_TYPE".equals(extraType))
            {
                // Overwrites the source given to the constructor. Later launches from this same
                // instance therefore also report the notification label.
                source = "通知";
                pushType = dispatchPush(content, title, notitle);
            }
        }
        return pushType;
    }

    /**
     * An empty or null code gives null without parsing. Otherwise PushParser splits the code into
     * three parts: the tag part becomes the type key, the version part becomes the command, and
     * the extra part becomes the tag that the open methods use as a second switch.
     */
    public PushParser.PushType dispatchPush(String code, String title, boolean needTitle)
    {
        if (!TextUtils.isEmpty(code))
        {
            String typeKey = PushParser.extractTag(code);
            String cmd = PushParser.extractVersion(code);
            String tag = PushParser.extractExtra(code);
            return dispatchAction(typeKey, cmd, tag, title, needTitle);
        }
        return null;
    }

    /**
     * Returns silently when no IWebProvider is registered or the url is empty. There are three
     * cases: an http URL the provider recognises, a relative wapapp path the provider resolves
     * into a full URL, or anything else, which is parsed as a push code.
     */
    public void dispatchUrl(String url, String title, boolean needTitle)
    {
        IWebProvider iwp = ARouter.getInstance().navigation(IWebProvider.class);
        if (iwp == null)
        {
            return;
        }
        if (!TextUtils.isEmpty(url))
        {
            if (iwp.isHttpUrl(url))
            {
                Bundle args = BundleBuilder.build(title, "IT_URL", url);
                // Only the absolute-URL case honours needTitle. IT_TYPE false is put only to hide
                // the title; otherwise the key is left unset.
                if (!needTitle)
                {
                    args.putBoolean("IT_TYPE", false);
                }
                openWebPage(args);
            }
            else if (url.startsWith("/wapapp/"))
            {
                // The resolved URL opens with the default title handling, whatever needTitle says.
                url = iwp.resolveUrl(url);
                Bundle args = BundleBuilder.build(title, "IT_URL", url);
                openWebPage(args);
            }
            else
            {
                // A string that is neither a URL nor a parsable code yields null here and only a
                // debug log; nothing is opened.
                PushParser.PushType type = dispatchPush(url, title, needTitle);
                if (type == null)
                {
                    AppLog.logDebug("dispatchUrlOrCmd:无效指令");
                }
            }
        }
    }

    /**
     * The navigator starts only from an activity or a page; a push handed over with another context (the
     * application's) opens the web page through the router, as the other pushes here do.
     */
    private void openWebPage(Bundle args)
    {
        // Mode 32768 is the same navigator mode that openWebUrl, openCommonWap and openNewbieZone
        // use for their pages.
        if (ContextUtils.unwrapContext(context) instanceof Activity)
        {
            Navigator.from(context).setArgs(args).navigate(32768);
        }
        else
        {
            RouterHelper.launchFrag(context, "/web/FragWebView", args);
        }
    }

    /**
     * Returns the parsed type even for types with no handler here (the default case) or with an
     * empty handler such as ZSZQ. A non-null result therefore means only that the key was
     * recognised, not that a page opened. Null comes only from parseType failing. cmd and tag are
     * passed by position and each handler decides how to read them; for example, openTrade takes
     * cmd as the trade kind and tag as its parameter.
     */
    private PushParser.PushType dispatchAction(String typeKey, String cmd, String tag, String title,
                                               boolean needTitle)
    {
        PushParser.PushType type = PushParser.parseType(typeKey);
        if (type == null)
        {
            return null;
        }
        else
        {
            switch (type)
            {
                case News:
                    openNews(cmd);
                    break;
                case Opinion:
                    openOpinion(cmd);
                    break;
                case Interview:
                    openInterview(cmd);
                    break;
                case CommonWap:
                    openCommonWap(cmd, title, tag, needTitle);
                    break;
                case Trade:
                    openTrade(cmd, title, tag);
                    break;
                case OPTIONAL:
                    openOptional(cmd);
                    break;
                case F:
                    openFundDetail(cmd, tag);
                    break;
                case TJ:
                    openRecommendGroup(cmd);
                    break;
                case RX:
                    openHotSale();
                    break;
                case CXG:
                    openSavingsPot(cmd);
                    break;
                case HD:
                    openHaodou();
                    break;
                case SMYX:
                    openSmYx(cmd);
                    break;
                case SMHWYX:
                    openSmHwYx(cmd);
                    break;
                case BK:
                    openBoardList(cmd);
                    break;
                case ZC:
                    showLoginOrRegister();
                    break;
                case NOVINCE:
                    openNewbieZone(cmd);
                    break;
                case TJZH:
                    launchRecommendGroup(cmd);
                    break;
                case ZTXJ:
                    openSubjectFundList(cmd);
                    break;
                case SXY:
                    openCollegeHome();
                    break;
                case HBSXY:
                    openNewCollege(cmd);
                    break;
                case RDZL:
                    openInfoHot();
                    break;
                case YBL:
                    openHbReport();
                    break;
                case GSCP:
                    openWebUrl(cmd, tag);
                    break;
                case RANK:
                    openRankByType(cmd, tag);
                    break;
                case GROUP:
                    openFundZbl(cmd);
                    break;
                case ZX:
                    openFunInfo(cmd);
                    break;
                case CXZQ:
                    openFixedProductList();
                    break;
                case ZSZQ:
                    doNothing();
                    break;
                case SMH:
                    openMainTab();
                    break;
                case SMPK:
                    openPkFunc(cmd);
                    break;
                case SMPKTOOLS:
                    openPkTools(cmd);
                    break;
                case SMCOMBPKSELECT:
                    openGroupPkSelect(cmd);
                    break;
                case SMPERSON:
                    openPersonProvider();
                    break;
                case SMPERSONINTRO:
                    openCharacterDetail(cmd, tag);
                    break;
                case SMPERSONLIST:
                    openHotRecommend(cmd);
                    break;
                case SMSTOCK:
                    openStockFunc(cmd);
                    break;
                case SMGS:
                    openGsFunc(cmd);
                    break;
                case SMPROD:
                    openStockProducts();
                    break;
                case SMORG:
                    openOrgList();
                    break;
                case SMSAFITY:
                    openSafety(cmd);
                    break;
                case GSDA:
                    openFundValuation(cmd);
                    break;
                case GQDA:
                    openFundQuote(cmd);
                    break;
                case SOUND_PLAYER:
                    openSoundDetails();
                    break;
                case LICAI:
                    openLicaiPlan(cmd);
                    break;
                case ZCPZFX:
                    openConfigAnalysis(cmd);
                    break;
                case FH:
                    // FH, MY and HOMESXY reuse openTab with tab indexes 0, 4 and 2, while SMH
                    // opens index 1 through openMainTab.
                    openTab(0);
                    break;
                case CSH:
                    // CSH, MYQA, AllModule, SMLEARNINGRECORD, SMTVLIVING and GMJJSS launch inline
                    // here rather than through a helper method.
                    RouterHelper.launchFrag(context, "/gm/FragTbChoice",
                            BundleBuilder.build("策略专区") );
                    break;
                case SMTT:
                    openHeadLines(cmd);
                    break;
                case MY:
                    openTab(4);
                    break;
                case JYXZ:
                    openGmTradeNotice(cmd);
                    break;
                case GRXX:
                    openAccountMgr();
                    break;
                case YHKGL:
                    openBankCardMgr();
                    break;
                case DTJHHYLB:
                    openFixedTradeList();
                    break;
                case RGKF:
                    openHelp();
                    break;
                case GWZTLB:
                    openPastProjects();
                    break;
                case SMZQ:
                    openSecurity();
                    break;
                case SMRMWD:
                    openHotQuestion();
                    break;
                case SMXGWT:
                    openQuestionList(cmd);
                    break;
                case SMAUDIODETAIL:
                    openSoundDetail(cmd);
                    break;
                case SMHLSUBSCRIBE:
                    openSubscribe();
                    break;
                case NICKNAME:
                    openNicknameEdit();
                    break;
                case SMSXY:
                    openCourseCatalog(cmd);
                    break;
                case SMSXYKTLB:
                    openAllSubjects(cmd);
                    break;
                case SMSPREPORT:
                    openCollegeEntry(cmd);
                    break;
                case SMWTXQ:
                    openQuestionDetail(cmd);
                    break;
                case IVRANK:
                    openIndexValuation(cmd);
                    break;
                case GMRANK:
                    openRankIndex();
                    break;
                case FVRANK:
                    openValuationRank(cmd);
                    break;
                case SMSTSY:
                    openSmStsy(cmd);
                    break;
                case COMMENTREPLY:
                    openCommentReply();
                    break;
                case SMSXYDETAILS:
                    openCollegeSubjectDetail(cmd, tag);
                    break;
                case MYQA:
                    RouterHelper.launchFrag(context, "/gm/FragMyAskQuestion", BundleBuilder.build("我的问答",
                            new Object[0]), 0);
                    break;
                case KLC:
                    openKlc(cmd, tag);
                    break;
                case AllModule:
                    RouterHelper.launchFrag(context, "/gm/FragAllMoudle",
                            BundleBuilder.build("全部"), 0);
                    break;
                case SMORGDETAILS:
                    openOrgDetail(cmd);
                    break;
                case CLQA:
                    openStrategyQa();
                    break;
                case COMMENTLIST:
                    openCommentList(cmd);
                    break;
                case SMRWHT:
                    openCharacterTopic(cmd);
                    break;
                case SMSDJD:
                    openDiagnosis(cmd,tag);
                    break;
                case JZGX:
                    openNetValueAlert(cmd,tag);
                    break;
                case JXZLSJ:
                    openZlSjList(cmd);
                    break;
                case JXZLCL:
                    openDataClTab(cmd);
                    break;
                case JXZLJD:
                    openDataJdList(cmd);
                    break;
                case WDSC:
                    openMyServiceJ();
                    break;
                case WDDY:
                    openMyServiceI();
                    break;
                case ZCZM:
                    openMyServiceH();
                    break;
                case WDTG:
                    openMyServiceF();
                    break;
                case SMRL:
                    openMyServiceE();
                    break;
                case SMALLMODULE:
                    openSmAllFunctions();
                    break;
                case SMYZYX:
                    openWeekBest();
                    break;
                case MSGSXY:
                    openMessageList("SXYXX", "商学院消息");
                    break;
                case XJJ:
                    openFundChoose();
                    break;
                case SMGROUP:
                    openGroup();
                    break;
                case SMROOM:
                    openOtoRoom();
                    break;
                case HOMESXY:
                    openTab(2);
                    break;
                case SMLEARNINGRECORD:
                    RouterHelper.launchFrag(context, "/sm/FragSmCollegeStudyList",
                            BundleBuilder.build("学习记录"));
                    break;
                case SMQYB:
                    openQyb(cmd, tag);
                    break;
                case SMTVLIVING:
                {
                    // The live-video page takes cmd as its URL and tag as its id, with an empty
                    // title.
                    Bundle args = BundleBuilder.build("", "IT_URL", cmd,
                            "IT_ID", tag);
                    RouterHelper.launchFrag(context, "/sm/FragSmLivingVideo", args);
                }
                break;
                case SMCOMBDETAILS:
                    openCombineDetail(cmd);
                    break;
                case XFJJ:
                    openNewFund();
                    break;
                case JJSX:
                    openFundSelect();
                    break;
                case GMJJSS:
                    // The service comes from RouterManager rather than from an ARouter lookup with
                    // a null check. It is called with 1, 0 and an empty string.
                    RouterManager.getInstance().getService(IGmProvider.class).openTabSearch(context, 1, 0, "");
                    break;
                default:
                    break;
            }
        }
        return type;
    }

    private void openNewFund()
    {
        RouterHelper.launchFrag(context, "/gm/FragNewFund", BundleBuilder.build("新发基金", new Object[0]));
    }

    private void openFundSelect()
    {
        ARouter.getInstance().build("/gm/AtyFundSelectList").navigation(context);
    }

    /**
     * Goes through dispatchSmFunc, so the detail page, keyed by id as IT_ID, opens only after the
     * ISmProvider dialog completes.
     */
    private void openCombineDetail(String id)
    {

        dispatchSmFunc(PushFunction.SM_GROUP_DETAILS, id);
    }

    private void openOtoRoom()
    {
       RouterHelper.launchFrag(context, "/sm/FragSmOtoRoom", BundleBuilder.build( "等待双录"));
    }

    private void openFundChoose()
    {

        RouterHelper.launchFrag(context, "/gm/FragFundChoose", BundleBuilder.build("选基金", new Object[0]));
    }

    /**
     * Returns without launching when type is empty. MSGSXY is the only caller and passes a fixed
     * type and title.
     */
    private void openMessageList(String type,String title)
    {
        if (StringUtils.isEmpty(type))
        {
            return;
        }
        Bundle args = BundleBuilder.build(title, "IT_TYPE", type);
        RouterHelper.launchFrag(context, "/user/FragHbMessageList", args);
    }

    private void openSmAllFunctions()
    {
       RouterHelper.launchFrag(context, "/sm/FragSmAllFunctionPage", BundleBuilder.build("全部"));
    }

    /**
     * Called for SMRL. Like the other openMyService methods, it forwards to a single
     * MyServiceNavigator entry from RouterManager, here the calendar.
     */
    private void openMyServiceE()
    {
        RouterManager.getInstance().getService(MyServiceNavigator.class).openCalendar(context);
    }

    private void openMyServiceF()
    {
        RouterManager.getInstance().getService(MyServiceNavigator.class).openCounselor(context);
    }

    private void openMyServiceH()
    {
        RouterManager.getInstance().getService(MyServiceNavigator.class).openAssetProof(context);
    }

    private void openMyServiceI()
    {
        RouterManager.getInstance().getService(MyServiceNavigator.class).openSubscribe(context);
    }

    private void openMyServiceJ()
    {
        RouterManager.getInstance().getService(MyServiceNavigator.class).openInfoCollection(context);
    }

    /**
     * Skips silently if ICommonProvider is not registered. type is passed through as given and may
     * be null.
     */
    private void openCommentList(String type)
    {
        ICommonProvider service = ARouter.getInstance().navigation(ICommonProvider.class);
        if (service == null)
        {
            return;
        }
        service.openCommentList(context, type);
    }

    /**
     * An empty url does nothing. The MY_RESERVATION value opens the reservation page instead of a
     * URL. Any other value goes to ICommonProvider.routeTo under SHORT_H5_KEY, with url and tag as
     * the last two arguments.
     */
    private void openKlc(String url, String tag)
    {
        if(StringUtils.isEmpty(url)){
            return;
        }
         if (StringUtils.isEqual("MY_RESERVATION", url))
         {
             RouterManager.getInstance().getService(MyServiceNavigator.class).openReservation(context);
             return;
         }
        ICommonProvider service = ARouter.getInstance().navigation(ICommonProvider.class);
        if (service == null)
        {
            return;
        }
        service.routeTo(context, "SHORT_H5_KEY", null, null, url,tag);
    }

    private void openOrgDetail(String id)
    {

        RouterHelper.launchFrag(context, "/sm/FragStockOrgDetail", BundleBuilder.build("投资机构", "IT_ID", id), 0);
    }

    private void openStrategyQa()
    {
        RouterHelper.launchFrag(context, "/gm/FragStrategyAskQuestion", BundleBuilder.build("乐投策略问答"), 0);
    }

    /**
     * type goes in as IT_TYPE and id as IT_ID. dispatchAction passes cmd as type and tag as id.
     */
    private void openCollegeSubjectDetail(String type,String id)
    {

        Bundle args = BundleBuilder.build("课程详情", "IT_TYPE", type, "IT_ID", id);
        RouterHelper.launchFrag(context,
                "/sm/FragSmCollegeSubjectDetails", args, 0);
    }

    /**
     * Logged-in users get the reply list at once. Otherwise the navigator opens target 128 with a
     * LoginCallback, and the callback launches the list only when reqCode equals
     * Activity.RESULT_OK, so any other result opens nothing.
     */
    private void openCommentReply()
    {
        IUserProvider ip = ARouter.getInstance().navigation(IUserProvider.class);
        if (ip == null)
        {
            return;
        }
        if (ip.isLogined())
        {
            RouterHelper.launchFrag(context, "/user/FragCommentMessageList",
                    BundleBuilder.build("评论回复"), 0);
        }
        else
        {
            Navigator.from(context).setCallback(new LoginCallback()
            {
                @Override
                public void onResult(int reqCode, Bundle arg, LoginResult authResult)
                {
                    if (reqCode == Activity.RESULT_OK)
                    {
                        RouterHelper.launchFrag(context, "/user/FragCommentMessageList",
                                BundleBuilder.build("评论回复"), 0);
                    }
                }
            }).navigate(128);
        }
    }

    private void openSmStsy(String id)
    {
        RouterHelper.launchFrag(context, "/sm/FragTabSmStsy", BundleBuilder.build("", "IT_ID", id), 0);
    }

    /**
     * Tags 1 and 2 open the saving plan with IT_TYPE true; tags 3 and 4 open the withdrawal plan
     * with IT_TYPE false. Odd tags use navigator mode 7 and even tags mode 8, and all of them
     * target 131190. Any other tag, including null, opens nothing. Example: tag 4 puts IT_TYPE
     * false and the withdrawal name, then navigates with mode 8.
     */
    private void openLicaiPlan(String tag)
    {
        Bundle sourceArg = new Bundle();
        if (StringUtils.isEqual("1", tag))
        {
            sourceArg.putBoolean("IT_TYPE", true);
            sourceArg.putString("IT_NAME", "存钱计划");
            Navigator.from(context).setArgs(sourceArg).setMode(7).navigate(131190);

        }
        else if (StringUtils.isEqual("2", tag))
        {
            sourceArg.putBoolean("IT_TYPE", true);
            sourceArg.putString("IT_NAME", "存钱计划");
            Navigator.from(context).setArgs(sourceArg).setMode(8).navigate(131190);
        }
        else if (StringUtils.isEqual("3", tag))
        {
            sourceArg.putBoolean("IT_TYPE", false);
            sourceArg.putString("IT_NAME", "取钱计划");
            Navigator.from(context).setArgs(sourceArg).setMode(7).navigate(131190);
        }
        else if (StringUtils.isEqual("4", tag))
        {
            sourceArg.putBoolean("IT_TYPE", false);
            sourceArg.putString("IT_NAME", "取钱计划");
            Navigator.from(context).setArgs(sourceArg).setMode(8).navigate(131190);
        }
    }

    /**
     * Two stored flags pick the page. SF_TYPE_FOR_ZCPZ true opens the loading page whatever the
     * tag. Otherwise openConfigReason true opens the configuration tab, and false opens the
     * reasons page. For the tab, an empty tag or tag 2 selects IT_ID 1 and tag 1 selects IT_ID 0;
     * any other tag opens nothing.
     */
    private void openConfigAnalysis(String tag)
    {
        if (FundApp.getApp().getsF().getBoolean("SF_TYPE_FOR_ZCPZ", false))
        {
            RouterHelper.launchFrag(context, "/sm/FragSmConfigLoading", BundleBuilder.build("资产配置分析"), 0);
        }
        else
        {
            boolean setOpen = FundApp.getApp().getsF().getBoolean("openConfigReason", false);
            if (setOpen)
            {
                if(StringUtils.isEmpty(tag)){
                    RouterHelper.launchFrag(context, "/gm/FragTabConfiguration",
                            BundleBuilder.build("配置建议", "IT_ID", 1), 0);
                }else if(StringUtils.isEqual("1",tag)){
                    RouterHelper.launchFrag(context, "/gm/FragTabConfiguration",
                            BundleBuilder.build("配置建议", "IT_ID", 0), 0);
                }else if(StringUtils.isEqual("2",tag)){
                    RouterHelper.launchFrag(context, "/gm/FragTabConfiguration",
                            BundleBuilder.build("配置建议", "IT_ID", 1), 0);
                }
            }
            else
            {
                RouterHelper.launchFrag(context, "/gm/FragSuggestReason",
                        BundleBuilder.build("两大理由选择乐投资产配置", new Object[0]), 0);
            }
        }
    }

    /**
     * Passes IT_FROM true with an empty title. openSoundDetail opens the same route with an IT_ID
     * instead.
     */
    private void openSoundDetails()
    {
        RouterHelper.launchFrag(context, "/sm/FragSoundDetails", BundleBuilder.build("", "IT_FROM", true), 0);
    }

    /**
     * Valuation (GSDA) and quote (GQDA) both open a product through ISmProvider.openProduct and
     * differ only in the second argument: 2 here and 1 in openFundQuote. openFundDetail uses 0 for
     * private funds.
     */
    private void openFundValuation(String tag)
    {
        ISmProvider ism = ARouter.getInstance().navigation(ISmProvider.class);
        if (ism == null)
        {
            return;
        }
        ism.openProduct(context, 2, tag,null, 0);
    }

    private void openFundQuote(String id)
    {
        ISmProvider ism = ARouter.getInstance().navigation(ISmProvider.class);
        if (ism == null)
        {
            return;
        }
        ism.openProduct(context, 1, id,null, 0);
    }

    /**
     * The id is not a page key. When the dialog completes it is fed to dispatchUrl of a new
     * instance, so it may be an http URL, a wapapp path or another push code.
     */
    private void openSafety(String id)
    {
        dispatchSmFunc(PushFunction.SM_FUNC_SAFITY, id);
    }

    private void openOrgList()
    {
        RouterHelper.launchFrag(context, "/sm/FragStockOrgList", BundleBuilder.build("投资机构"), 0);
    }

    private void openStockProducts()
    {
        RouterHelper.launchFrag(context, "/sm/FragStockProdList", BundleBuilder.build("股权产品"), 0);
    }

    private void openGsFunc(String id)
    {
        dispatchSmFunc(PushFunction.SM_FUNC_GS, id);
    }

    private void openStockFunc(String id)
    {
        dispatchSmFunc(PushFunction.SM_FUNC_STOCK, id);
    }

    /**
     * The SM_FUNC_PK branch opens a fixed page: the fund comparison search with a fixed title and
     * no id.
     */
    private void openPkFunc(String id)
    {
        dispatchSmFunc(PushFunction.SM_FUNC_PK, id);
    }

    private void openPkTools(String id){
        dispatchSmFunc(PushFunction.SM_FUNC_PK_TOOLS, id);
    }

    private void openGroupPkSelect(String id){
        dispatchSmFunc(PushFunction.SM_FUNC_GROUP_PK_SELECT, id);
    }

    /**
     * Returns if ISmProvider is missing; otherwise the provider's own openSmPage decides where to
     * go.
     */
    private void openPersonProvider()
    {

        ISmProvider ism = ARouter.getInstance().navigation(ISmProvider.class);
        if (ism == null)
        {
            return;
        }
        ism.openSmPage(context);
    }

    /**
     * characterId 102 selects a separate detail route with its own title, and every other id uses
     * the generic column page. characterType travels as IT_STATUS in both.
     */
    private void openCharacterDetail(String characterId, String characterType)
    {

        if (StringUtils.isEqual(characterId, "102"))
        {
            RouterHelper.launchFrag(context, "/sm/FragCharacterDetailHB",
                    BundleBuilder.build("乐投研究猿", "IT_ID", characterId, "IT_STATUS",
                            characterType));
        }
        else
        {
            RouterHelper.launchFrag(context, "/sm/FragCharacterDetail",
                    BundleBuilder.build("人物专栏", "IT_ID", characterId, "IT_STATUS",
                            characterType));
        }
    }

    private void openHotRecommend(String cmd)
    {
        RouterHelper.launchFrag(context, "/sm/FragTabHotRecommend",
                BundleBuilder.build("", "IT_TYPE", cmd), 0);
    }

    /**
     * SMYX's tag reaches the best-tab page as IT_ID once the dialog completes.
     */
    private void openSmYx(String tag)
    {
        dispatchSmFunc(PushFunction.SM_FUNC_SMYX, tag);
    }

    private void openSmHwYx(String tag)
    {
        dispatchSmFunc(PushFunction.SM_FUNC_SMHWYX, tag);
    }

    /**
     * Brings the main activity forward on tab 1. CLEAR_TOP means that, when a main instance
     * already exists, the activities above it are closed.
     */
    private void openMainTab()
    {
        ARouter.getInstance().build("/main/AtyTbMain")
                .withInt("TAB_INDEX", 1)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(context);
    }

    /**
     * The analytics event is recorded only when the provider exists, right after the route is
     * requested.
     */
    private void openFixedProductList()
    {
        ICommonProvider iap = ARouter.getInstance().navigation(ICommonProvider.class);
        if (iap != null)
        {
            iap.routeTo(context, "NEW_TI_FIXED_PRODUCT_LIST", null, "首页");
            GlobalApp.getApp().getAnalyticsHelper().onEvent(context, AnalyticsEvents.FIXED_INCOME_LIST, "type", "固收列表");
        }
    }

    private void openFunInfo(String id)
    {
        RouterHelper.launchFrag(context, "/common/FunInfoNewFragment", BundleBuilder.build("资讯", "IT_ID",
                id), 0);
    }

    /**
     * An empty value opens nothing. Otherwise navigator target 8310 receives the raw value under
     * KEY_BUNDLE_FUND_ZBL, with IT_TYPE 1.
     */
    private void openFundZbl(String pushZbl)
    {
        if (StringUtils.isEmpty(pushZbl))
        {
            return;
        }
        Bundle args = new Bundle();
        args.putString("KEY_BUNDLE_FUND_ZBL", pushZbl);
        args.putInt("IT_TYPE", 1);
        Navigator.from(context).setArgs(args).navigate(8310);
    }

    /**
     * type selects the ranking. Type 0 opens the public ranking with typeTab as its tab id. Types
     * 1, 3, 5 and 7 go through dispatchSmFunc to the private ranking tab at IT_ID 1, 2, 3 and 0
     * respectively. Any other value, such as 2, opens nothing.
     */
    private void openRankByType(String type, String typeTab)
    {
        if (StringUtils.isEmpty(type))
        {
            return;
        }
        switch (type)
        {
            case "0":
                RouterHelper.launchFrag(context, "/gm/FragTabGmRankNew",
                        BundleBuilder.build("收益排行榜", "IT_ID", typeTab));
                break;
            case "1":
                dispatchSmFunc(PushFunction.SM_FUNC_FUND_RANK, "");
                break;
            case "3":
                dispatchSmFunc(PushFunction.SM_FUNC_MANAGER_RANK, "");
                break;
            case "5":
                dispatchSmFunc(PushFunction.SM_FUNC_COMPANY_RANK, "");
                break;
            case "7":
                dispatchSmFunc(PushFunction.SM_FUNC_TOP_RANK, "");
                break;
            default:
                break;
        }
    }

    /***
     *
     * @param tag  额外的参数
     */
    private void dispatchSmFunc(PushFunction function, String id, String... tag)
    {
        // Nothing opens without ISmProvider. Navigation waits for onComplete of the callback given
        // to showDialog, so the provider's dialog decides whether and when the page opens. The
        // callback captures id and tag.
        ISmProvider ism = ARouter.getInstance().navigation(ISmProvider.class);
        if (ism == null)
        {
            return;
        }
        ism.showDialog(context, new PushCallback()
        {
            @Override
            public void onComplete()
            {
                switch (function)
                {
                    // The four rank functions share one tab page and differ only in IT_ID: top 0,
                    // fund 1, manager 2, company 3.
                    case SM_FUNC_TOP_RANK:
                        RouterHelper.launchFrag(context, "/sm/FragSmRankParentTab", BundleBuilder.build("",
                                "IT_ID", 0), 0);
                        break;
                    case SM_FUNC_MANAGER_RANK:
                        RouterHelper.launchFrag(context, "/sm/FragSmRankParentTab", BundleBuilder.build("",
                                "IT_ID", 2), 0);
                        break;
                    case SM_FUNC_FUND_RANK:
                        RouterHelper.launchFrag(context, "/sm/FragSmRankParentTab", BundleBuilder.build("",
                                "IT_ID", 1), 0);
                        break;
                    case SM_FUNC_COMPANY_RANK:
                        RouterHelper.launchFrag(context, "/sm/FragSmRankParentTab", BundleBuilder.build("",
                                "IT_ID", 3), 0);
                        break;
                    case SM_FUNC_PK:
                        RouterHelper.launchFrag(context, "/sm/FragSmFundPkSearch",
                                BundleBuilder.build("添加基金对比", new Object[0]), 0);
                        break;
                    case SM_FUNC_STOCK:
                        RouterHelper.launchFrag(context, "/sm/FragSmStockHome",
                                BundleBuilder.build("私募股权", new Object[0]), 0);
                        break;
                    case SM_FUNC_GS:
                        RouterHelper.launchFrag(context, "/sm/FragFixedIncomeList",
                                BundleBuilder.build("类固收", new Object[0]), 0);
                        break;
                    case SM_FUNC_SMYX:
                        RouterHelper.launchFrag(context, "/sm/FragSmBestTab",
                                BundleBuilder.build("私募优选", "IT_ID", id), 0);
                        break;
                    case SM_FUNC_SMHWYX:
                        RouterHelper.launchFrag(context, "/sm/FragSmBestOverseaList",
                                BundleBuilder.build("海外优选"));
                        break;
                    case SM_FUNC_SAFITY:
                        // A fresh instance with a null source re-dispatches id with an empty title
                        // and needTitle true. A URL opens as a web page, and anything else is
                        // parsed again as a push code.
                        PushDispatch dispatch = new PushDispatch(context,null);
                        dispatch.dispatchUrl(id, "", true);
                        break;
                    case SM_SECURITY:
                        RouterHelper.launchFrag(context, "/sm/FragSmSecurityHome", BundleBuilder.build("", new Object[0]), 0);
                        break;
                    case SM_QUESTION_HOT:
                        RouterHelper.launchFrag(context, "/sm/FragSmQuestionHot", BundleBuilder.build("", new Object[0]), 0);
                        break;
                    case SM_QUESTION_LIST:
                        RouterHelper.launchFrag(context, "/sm/FragSmQuestionList", BundleBuilder.build("相关问题", "IT_ID",id), 0);
                        break;
                    case SM_SDJD:
                        // Only this branch reads tag. IT_STATUS takes the extra only when exactly
                        // one was given; with none or more than one it is the empty string. A
                        // single null argument, as openDiagnosis can pass, still counts as one and
                        // puts null.
                        RouterHelper.launchFrag(context, "/sm/FragSmDiagnosis", BundleBuilder.build("", "IT_ID", id, "IT_STATUS",tag!=null&&tag.length==1?tag[0]:""));
                        break;
                    case SM_JZGX:
                        RouterHelper.launchFrag(context, "/sm/FragSmNetvalueMessageList", BundleBuilder.build("净值更新提醒"), 0);
                        break;
                    case SM_YZYX:
                        RouterHelper.launchFrag(context, "/sm/FragSmTabWeekBest", BundleBuilder.build("一周优选"), 0);
                        break;
                    case SM_GROUP:
                        RouterHelper.launchFrag(context, "/sm/FragTabSmGroupHome", BundleBuilder.build("组合模拟"), 0);
                        break;
                    case SM_QYB:
                        RouterHelper.launchFrag(context, "/sm/FragRainGlass", BundleBuilder.build("私募晴雨表"));
                        break;
                    case SM_GROUP_DETAILS:

                        Bundle args = BundleBuilder.build("", "IT_ID", id);
                        RouterHelper.launchFrag(context,
                                "/sm/FragSmCombineDetail", args);

                        break;
                    case SM_FUNC_PK_TOOLS:
                        RouterHelper.launchFrag(context, "/sm/FragSmPkTools", BundleBuilder.build("对比工具"));
                        break;
                    case SM_FUNC_GROUP_PK_SELECT:
                        RouterHelper.launchFrag(context, "/sm/FragSmGroupPkHome", BundleBuilder.build("组合对比"));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Keys for dispatchSmFunc; each constant has its own branch in the callback switch.
     */
    private enum PushFunction{
        SM_FUNC_TOP_RANK,
        SM_FUNC_FUND_RANK,
        SM_FUNC_MANAGER_RANK,
        SM_FUNC_COMPANY_RANK,
        SM_FUNC_PK,
        SM_FUNC_STOCK,
        SM_FUNC_GS,
        SM_FUNC_SAFITY,
        SM_FUNC_SMYX,
        SM_FUNC_SMHWYX,
        SM_SECURITY,
        SM_QUESTION_HOT,
        SM_QUESTION_LIST,
        SM_SDJD,
        SM_JZGX,
        SM_YZYX,
        SM_GROUP,
        SM_QYB,
        SM_GROUP_DETAILS,
        SM_FUNC_PK_TOOLS,
        SM_FUNC_GROUP_PK_SELECT,
    }

    /**
     * Opens the SM_QYB page through the dispatchSmFunc dialog step, with tag as the captured id.
     */
    private void openQyb(String tag,String qybKey){

        dispatchSmFunc(PushFunction.SM_QYB, tag,qybKey);
    }

    /**
     * An empty cmd does nothing. Tag 1 switches the navigator mode from 32768 to 16438; any other
     * tag keeps 32768. The URL goes in IT_URL with an empty title.
     */
    private void openWebUrl(String cmd, String tag)
    {
        if (StringUtils.isEmpty(cmd))
        {
            return;
        }
        int mode= 32768;
        if("1".equals(tag))
        {
            mode=16438;
        }
        Navigator.from(context).setArgs(BundleBuilder.build("", "IT_URL",cmd)).navigate(mode);
    }

    /**
     * An empty tag, tag 1 and tag 3 all open the recommended fund page. Tag 2 opens the recommend
     * tab with IT_FROM 1. Any other tag opens nothing.
     */
    private void openRecommendGroup(String tag)
    {
        if (StringUtils.isEmpty(tag) || StringUtils.isEqual("1", tag))
        {
            RouterHelper.launchFrag(context, "/gm/FragRecommendFund", BundleBuilder.build("推荐基金"));
        }
        else if (StringUtils.isEqual("2", tag))
        {
            RouterHelper.launchFrag(context, "/gm/FragTabHbRecommend",
                    BundleBuilder.build( "", "IT_FROM",1));
        }
        else if (StringUtils.isEqual("3", tag))
        {
            RouterHelper.launchFrag(context,"/gm/FragRecommendFund",BundleBuilder.build("推荐基金"));
        }
    }

    private void openHotSale()
    {
        RouterHelper.launchFrag(context, "/gm/FragHotSaleTabParent", BundleBuilder.build("", new Object[0]));
    }

    /**
     * Needs both IMainProvider and IUserProvider. && binds tighter than ||, so target 4098 opens
     * when url is empty, or when the user is logged in with a positive balance; otherwise url
     * opens as a titled web page. Example: a logged-in user with a total of 0.00 and a non-empty
     * url gets the web page.
     */
    private void openSavingsPot(String url)
    {
        IMainProvider imp = ARouter.getInstance().navigation(IMainProvider.class);
        IUserProvider iup = ARouter.getInstance().navigation(IUserProvider.class);
        if (imp == null || iup == null)
        {
            return;
        }
        // The balance text is parsed by NumberUtils, and canCash holds only when the result
        // compares above zero.
        BigDecimal assets = NumberUtils.parseBigDecimal(imp.getHuoqiTotalAmt());

        boolean canCash = NumberUtils.compareBigDecimal(assets, BigDecimal.ZERO) > 0;
        if (StringUtils.isEmpty(url) || iup.isLogined() && canCash)
        {
            // No arguments are set here, so a url given with a logged-in, positive balance is not
            // passed on.
            Navigator.from(context).navigate(4098);
        }
        else
        {
            Navigator.from(context).setArgs(BundleBuilder.build("储蓄罐", "IT_URL", url)).navigate(32768);
        }
    }

    /**
     * Skips silently without ICommonProvider.
     */
    private void openHaodou()
    {
        ICommonProvider iap = ARouter.getInstance().navigation(ICommonProvider.class);
        if (iap != null)
        {
            iap.routeTo(context, "HAODOU_NEW", null, null);
        }
    }

    /**
     * IT_FROM is the integer 0 here, while openNewCollege passes its from string unchanged.
     */
    private void openCollegeHome()
    {
        RouterHelper.launchFrag(context, "/common/FragHbCollegeHome",
                BundleBuilder.build("乐投商学院", "IT_FROM", 0), 0);
    }

    private void openNewCollege(String from)
    {
        RouterHelper.launchFrag(context, "/common/FragHbNewCollege",
                BundleBuilder.build("", "IT_FROM", from), 0);
    }

    private void openInfoHot()
    {
        Bundle args = BundleBuilder.build("热点专栏", "IT_ID", 2);
        RouterHelper.launchFrag(context, "/common/FragInfoHot", args, 0);

    }

    private void openHbReport()
    {
        Bundle args = BundleBuilder.build("");
        RouterHelper.launchFrag(context, "/main/FragHbReport", args, 0);
    }

    /** The body of launchRecommendGroup as its around closure (PushAdviceInvoker) runs it. */
    static void applyRecommendGroup(PushDispatch dispatch, String value, org.aspectj.lang.JoinPoint joinPoint)
    {
        dispatch.launchRecommendGroup(value);
    }

    /**
     * Value 6 never stores anything. It routes to the H5 detail when the Custom-Tzzh-isH5 setting
     * is 1, and opens the native detail otherwise. Any other non-empty value is stored as
     * SF_RECOMMEND_GROUP_TYPE and opens the detail for tzzhTypeCodes[value - 1], or for an empty
     * type when the array is shorter. Example: value 2 stores 2 and opens tzzhTypeCodes[1] if the
     * array has at least two entries. parseInt throws NumberFormatException on non-numeric text.
     */
    @ExceptionAnnotation
    private void launchRecommendGroup(String value)
    {
        // Read before the branch but used only when value is empty.
        int zhType = FundApp.getApp().getsF().getInt("SF_RECOMMEND_GROUP_TYPE", 0);
        if (!StringUtils.isEmpty(value))
        {
            if (StringUtils.isEqual(value, "6"))
            {
                // This setting is read from the GlobalApp store, while the group type lives in the
                // FundApp store.
                if (StringUtils.isEqual(GlobalApp.getApp().getsF().getString("Custom-Tzzh-isH5", ""), "1"))
                {
                    RouterManager.getInstance().getService(ICommonProvider.class)
                            .routeTo(context, "TZZH_PRODUCT_DETAIL", null, null,
                                    AppConstants.tzzhTypeCodes.length > Integer.parseInt(value) - 1
                                            ? AppConstants.tzzhTypeCodes[Integer.parseInt(value) - 1]
                                            : "");
                }
                else
                {
                    RouterHelper.launchFrag(context, "/gm/FragNjbYxGroupDetail", BundleBuilder.build(""));
                }
                return;
            }
            // Storing the choice means a later push with an empty value no longer shows the
            // chooser.
            FundApp.getApp().getsF().edit().putInt("SF_RECOMMEND_GROUP_TYPE", Integer.parseInt(value)).apply();
            openGmPage(
                    AppConstants.tzzhTypeCodes.length > Integer.parseInt(value) - 1 ? AppConstants.tzzhTypeCodes[Integer
                            .parseInt(value) - 1] : "");
        }
        else if (zhType == 0)
        {
            IGmProvider igp = ARouter.getInstance().navigation(IGmProvider.class);
            if (igp == null)
            {
                return;
            }
            // Shown only while no group type has been stored (zhType 0).
            igp.showGroupTypeDialog(context);
        }

    }

    /**
     * type may be empty when the index fell outside tzzhTypeCodes.
     */
    private void openGmPage(String type){
        RouterManager.getInstance().getService(IGmProvider.class).launchRecommendGroupDetail(context, type);
    }

    /***
     * 板块基金列表
     */
    private void openBoardList(String value)
    {
        // An empty value opens the board ranking. A board id opens that board's fund list, with
        // IT_TYPE 3.
        if (StringUtils.isEmpty(value))
        {
            RouterHelper.launchFrag(context, "/gm/FragBoardRankList", BundleBuilder.build("板块排行"));
        }
        else
        {
            RouterHelper.launchFrag(context, "/gm/FragBoardList",
                    BundleBuilder.build("板块选基", "IT_ID", value, "IT_TYPE", 3));
        }

    }

    /**
     * Only an empty type opens the theme list; a non-empty type opens nothing.
     */
    private void openSubjectFundList(String type)
    {
        if (StringUtils.isEmpty(type))
        {
            RouterHelper.launchFrag(context, "/gm/FragSubjectFundList", BundleBuilder.build("主题选基"));

        }
    }

    /**
     * Both branches need a current AbsHbFrag, so nothing happens unless context is an AtyEmpty
     * showing one. Logged-in users go to navigator target 2050. Others go to target 256 with the
     * register title and source as IT_FROM.
     */
    private void showLoginOrRegister()
    {
        IUserProvider iup = ARouter.getInstance().navigation(IUserProvider.class);
        if (iup == null)
        {
            return;
        }

        AbsHbFrag frag = getCurrentHbFrag();
        if (iup.isLogined())
        {
            if (frag != null)
            {
                Navigator.from(frag)
                        .navigate(2050);
            }
        }
        else
        {
            Bundle arg = BundleBuilder.build("注册", "IT_FROM", source);
            if (frag != null)
            {
                Navigator.from(frag).setArgs(arg).navigate(256);
            }
        }
    }

    /**
     * Checks context directly, not its unwrapped form. Any other context or fragment type gives
     * null.
     */
    private AbsHbFrag getCurrentHbFrag()
    {
        Fragment currFrag = null;
        if (context instanceof AtyEmpty)
        {
            currFrag = ((AtyEmpty) context).getCurrentFragment();
        }
        if (currFrag != null && currFrag instanceof AbsHbFrag)
        {
            AbsHbFrag currFrag2 = (AbsHbFrag) currFrag;
            return currFrag2;
        }
        return null;
    }

    /**
     * An empty url opens the info list, and an http URI opens as it is. Anything else becomes a
     * URL through resolveTransformCode with kind 1; openOpinion and openInterview use kind 2 for
     * the same step.
     */
    private void openNews(String url)
    {
        if (StringUtils.isEmpty(url))
        {
            Bundle args = BundleBuilder.build("资讯");
            RouterHelper.launchFrag(context, "/common/FunInfoNewFragment", args);
        }
        else if (OkhttpParamsUtil.isHttpURI(url))
        {
            Bundle args = BundleBuilder.build("资讯正文", "IT_URL", url);
            RouterHelper.launchFrag(context, "/web/FragWebView", args);
        }
        else
        {

            ICommonProvider iap = ARouter.getInstance().navigation(ICommonProvider.class);
            if (iap == null)
            {
                return;
            }
            url = iap.resolveTransformCode(url, 1);
            Bundle args = BundleBuilder.build("资讯正文", "IT_URL", url);
            RouterHelper.launchFrag(context, "/web/FragWebView", args);
        }
    }

    private void openOpinion(String url)
    {
        if (StringUtils.isEmpty(url))
        {
            Bundle args = BundleBuilder.build("资讯");
            RouterHelper.launchFrag(context, "/common/FunInfoNewFragment", args);
        }
        else
        {
            ICommonProvider iap = ARouter.getInstance().navigation(ICommonProvider.class);
            if (iap == null)
            {
                return;
            }
            url = iap.resolveTransformCode(url, 2);
            Bundle args = BundleBuilder.build("研报正文", "IT_URL", url);
            RouterHelper.launchFrag(context, "/web/FragWebView", args);
        }

    }

    /**
     * Unlike openOpinion, the web page is launched against the AtyEmpty class rather than the held
     * context.
     */
    private void openInterview(String url)
    {
        if (StringUtils.isEmpty(url))
        {
            Bundle args = BundleBuilder.build("资讯");
            RouterHelper.launchFrag(context, "/common/FunInfoNewFragment", args);
        }
        else
        {
            ICommonProvider iap = ARouter.getInstance().navigation(ICommonProvider.class);
            if (iap == null)
            {
                return;
            }
            url = iap.resolveTransformCode(url, 2);
            Bundle args = BundleBuilder.build("资讯正文", "IT_URL", url);
            RouterHelper.launchFrag(AtyEmpty.class, "/web/FragWebView", args);
        }
    }

    /**
     * An empty urlHead sends the current AbsHbFrag, if any, to target 2050. Otherwise the kind
     * decides. C and T wrap urlParams into .htm paths under two fixed folders. Z builds the
     * exchangeable-fund path with an optional fundCode, and Q uses the bare base. These four are
     * prefixed with the trade site's wap2 base and opened in the trade page. R, SG, DT, SH and ZY
     * return earlier.
     */
    private void openTrade(String urlHead, String title, String urlParams)
    {
        Bundle args = BundleBuilder.build("我的资产");
        args.putString("IT_FROM", source);
        TradeKind tt = null;
        if (TextUtils.isEmpty(urlHead))
        {
            AbsHbFrag frag = getCurrentHbFrag();
            if (frag != null)
            {
                Navigator.from(frag).navigate(2050);
            }
        }
        else
        {
            tt = parseTradeType(urlHead);
            // Example: kind C with urlParams abc becomes cuxiao/abc.htm before the base is added.
            switch (tt)
            {
                case C:
                    urlHead = "cuxiao/" + urlParams + ".htm";
                    break;
                case T:
                    urlHead = "tongzhi/" + urlParams + ".htm";
                    break;
                case R:
                // R and SG share one branch. Both route to TI_BUY_FUND with urlParams and return
                // before any trade URL is built.
                case SG:
                    ICommonProvider iap = ARouter.getInstance().navigation(ICommonProvider.class);
                    if (iap != null)
                    {
                        iap.routeTo(context, "TI_BUY_FUND", urlParams, source);
                    }
                    return;
                case SH:
                {

                    // SH needs a current AbsHbFrag, while ZY below navigates from the held context
                    // directly.
                    AbsHbFrag frag2 = getCurrentHbFrag();
                    if (frag2 != null)
                    {
                        Navigator.from(frag2).navigate(2050);
                    }
                    return;
                }
                case Q:
                    urlHead = "";
                    break;
                case ZY:
                    // ZY also covers unrecognised kind strings, since parseTradeType falls back to
                    // it.
                    Navigator.from(context).navigate(2050);
                    return;
                case Z:
                    if (TextUtils.isEmpty(urlParams))
                    {
                        urlHead = "trade/exablefund.htm";
                    }
                    else
                    {
                        urlHead = "trade/exablefund.htm?method=apply&fundCode=" + urlParams;
                    }
                    break;
                case DT:
                    ICommonProvider icp = ARouter.getInstance().navigation(ICommonProvider.class);
                    if (icp != null)
                    {
                        icp.routeTo(context, "TI_FIXED_INVESTMENT", urlParams, source);
                    }
                    return;
                default:
                    break;
            }
            // Reached only by C, T, Q and Z. IT_FROM already holds source, IT_NAME takes the push
            // title, and the trade page is launched with CLEAR_TOP.
            urlHead = "https://trade.fund-app.example/wap2/" + urlHead;
            args.putString("IT_URL", urlHead);
            args.putString("IT_NAME", title);
            RouterHelper.launchFrag(context, "/main/FragTbTrade", args, Intent.FLAG_ACTIVITY_CLEAR_TOP, -1);

        }
    }

    /**
     * Brings the main activity to tab 3 with NEW_TASK and CLEAR_TOP, then sends message 100000
     * with url as IT_FROM from a delayed UI-thread runnable. The message reaches whatever
     * receivers MsgDispatcher holds when the runnable runs, not at navigation time.
     */
    private void openOptional(String url)
    {
        ARouter.getInstance().build("/main/AtyTbMain")
                .withInt("TAB_INDEX", 3)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(context);

        //延迟 100 ms 再发送消息
        FundApp.getApp().runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                Bundle args = new Bundle();
                args.putString("IT_FROM", url);
                MsgDispatcher.get(null).send(100000, args);
            }
        }, 100);

    }

    /**
     * An empty code opens the public ranking. A code with type ygsm opens the private product
     * through ISmProvider. Any other code opens the public fund detail with a NetWorthBean that
     * carries only the fund code, and with type, or an empty string, as IT_ID.
     */
    private void openFundDetail(String code, String type)
    {
        if (StringUtils.isEmpty(code))
        {
            RouterHelper.launchFrag(context, "/gm/FragTabGmRankNew",
                    BundleBuilder.build("收益排行榜", new Object[0]));
        }
        else
        {
            if (StringUtils.isEqual("ygsm", type))//私募
            {

                ISmProvider ism = ARouter.getInstance().navigation(ISmProvider.class);
                if (ism == null)
                {
                    return;
                }
                ism.openProduct(context, 0, code,"",0);
            }
            else
            {

                NetWorthBean net = new NetWorthBean();
                net.setJjdm(code);
                Bundle args = BundleBuilder.build("基金详情");
                args.putParcelable("IT_ENTITY", net);
                args.putString("IT_ID", TextUtils.isEmpty(type) ? "" : type);
                RouterHelper.launchFrag(context, "/gm/FragFundDetails", args);
            }
        }
    }


    /**
     * Tag 1 keeps IT_TYPE equal to needTitle but navigates with the extra argument 2. Tag 2 forces
     * IT_TYPE true. Tags 3 and 4 force IT_TYPE false, with WEBVIEW_BACK_BTN false and true
     * respectively. Any other tag keeps needTitle. Example: tag 4 with needTitle true still ends
     * with IT_TYPE false and WEBVIEW_BACK_BTN true.
     */
    private void openCommonWap(String url, String title, String tag, boolean needTitle)
    {
        boolean noBar2 = false;
        if (!StringUtils.isEmpty(tag))
        {
            noBar2 = "1".equals(tag);
        }
        Bundle args = BundleBuilder.build(title, "IT_TYPE", needTitle, "IT_URL", url,
                "IT_FROM", source);
        if (!StringUtils.isEmpty(tag) && "2".equals(tag))
        {
            args.putBoolean("IT_TYPE", true);
        }
        else if (StringUtils.isEqual("3", tag))
        {
            args.putBoolean("IT_TYPE", false);
            args.putBoolean("WEBVIEW_BACK_BTN", false);
        }
        else if (StringUtils.isEqual("4", tag))
        {
            args.putBoolean("IT_TYPE", false);
            args.putBoolean("WEBVIEW_BACK_BTN", true);
        }
        Navigator navigator = Navigator.from(context).setArgs(args);
        if (noBar2)
        {
            navigator.navigate(32768, 2);
        }
        else
        {
            navigator.navigate(32768);
        }
    }

    /**
     * The page opens even when url is empty, and the analytics event is recorded after every
     * navigation call.
     */
    private void openNewbieZone(String url)
    {
        Navigator.from(context).setArgs(BundleBuilder.build("新手专区", "IT_URL", url))
                .navigate(32768);
        GlobalApp.getApp().getAnalyticsHelper().onEvent(context, AnalyticsEvents.NOVICE_ZONE, "order", "新手专区");
    }

    /**
     * Trade kinds read from the push command; ZY is the fallback.
     */
    private static enum TradeKind
    {
        C, T, R, SG, SH, Z, ZY, DT, Q
    }

    /**
     * Matches are exact and case-sensitive. Null or any unlisted string, lowercase forms included,
     * falls back to ZY. Example: sg gives ZY, so openTrade navigates to target 2050 instead of
     * routing to a purchase.
     */
    private TradeKind parseTradeType(String typeCode)
    {
        TradeKind type = TradeKind.ZY;
        if ("C".equals(typeCode))
        {
            type = TradeKind.C;
        }
        else if ("Q".equals(typeCode))
        {
            type = TradeKind.Q;
        }
        else if ("R".equals(typeCode))
        {
            type = TradeKind.R;
        }
        else if ("SG".equals(typeCode))
        {
            type = TradeKind.SG;
        }
        else if ("SH".equals(typeCode))
        {
            type = TradeKind.SH;
        }
        else if ("T".equals(typeCode))
        {
            type = TradeKind.T;
        }
        else if ("Z".equals(typeCode))
        {
            type = TradeKind.Z;
        }
        else if ("DT".equals(typeCode))
        {
            type = TradeKind.DT;
        }
        else
        {
            type = TradeKind.ZY;
        }
        return type;
    }

    /**
     * Uses CLEAR_TOP without NEW_TASK, unlike openOptional.
     */
    private void openTab(int index)
    {
        ARouter.getInstance().build("/main/AtyTbMain")
                .withInt("TAB_INDEX", index)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(context);
    }

    private void openGmTradeNotice(String from)
    {
        RouterHelper.launchFrag(context, "/gm/FragGMTradeNotice", BundleBuilder.build("", "IT_FROM",
                from, "IT_NAME", "交易须知"), 0);
    }

    private void openAccountMgr()
    {
        RouterHelper.launchFrag(context, "/user/FragAccountMgr", BundleBuilder.build("个人信息", new Object[0]), 0);
    }

    private void openBankCardMgr()
    {

        RouterManager.getInstance().getService(MyServiceNavigator.class).openBindPage(context);
    }

    /**
     * Launches inside the AtyEmptySingleTask container with CLEAR_TOP, unlike the other fragment
     * launches here.
     */
    private void openFixedTradeList()
    {
        RouterHelper.launchFrag(context, "/base/AtyEmptySingleTask", "/gm/FragFixedTradeList",
                BundleBuilder.build("定投管理", new Object[0]), Intent.FLAG_ACTIVITY_CLEAR_TOP, 0);
    }

    /**
     * Gets ICommonProvider from RouterManager and routes to HELP_NEW with an empty source.
     */
    private void openHelp()
    {
        RouterManager.getInstance().getService(ICommonProvider.class).routeTo(context, "HELP_NEW", null, "");
    }

    private void openHeadLines(String from){

        RouterHelper.launchFrag(context, "/sm/FragSmHeadLines", BundleBuilder.build("","IT_FROM",from), 0);
    }

    private void openPastProjects()
    {
        RouterHelper.launchFrag(context, "/gm/FragPastProjectList", BundleBuilder.build("往期专题回顾", new Object[0]), 0);
    }

    /**
     * ZSZQ maps here, so that push type is recognised and returned by dispatchAction but opens
     * nothing.
     */
    private void doNothing()
    {

    }

    private void openQuestionList(String tag)
    {

        dispatchSmFunc(PushFunction.SM_QUESTION_LIST, tag);
    }

    /**
     * Passes a null id because the SM_YZYX branch, like SM_GROUP below, launches a fixed page.
     */
    private void openWeekBest(){
        dispatchSmFunc(PushFunction.SM_YZYX, null);
    }

    private void openGroup(){
        dispatchSmFunc(PushFunction.SM_GROUP, null);
    }

    private void openQuestionDetail(String id){

        RouterHelper.launchFrag(context, "/sm/FragSmQuestionDetail", BundleBuilder.build("问题详情", "IT_ID",id));
    }

    private void openHotQuestion()
    {

        dispatchSmFunc(PushFunction.SM_QUESTION_HOT, null);
    }

    private void openSecurity()
    {

        dispatchSmFunc(PushFunction.SM_SECURITY, null);
    }

    private void openSoundDetail(String tag){

        RouterHelper.launchFrag(context, "/sm/FragSoundDetails", BundleBuilder.build("","IT_ID",tag), 0);
    }

    /**
     * A logged-out user is only sent to navigator target 128. Unlike openCommentReply, no callback
     * opens the list afterwards.
     */
    private void openSubscribe(){
        IUserProvider iup = ARouter.getInstance().navigation(IUserProvider.class);
        if (iup == null)
        {
            return;
        }

        if (!iup.isLogined())
        {
            Navigator.from(context).navigate(128);
            return;
        }
        RouterHelper.launchFrag(context, "/sm/FragSubscribeList", BundleBuilder.build("订阅中心"), 0);
    }

    private void openNicknameEdit(){
        Navigator.from(context).navigate(2097154);
    }

    /**
     * A non-empty id opens that course catalog. An empty id opens the recommendation page and
     * passes the same empty or null id as IT_FROM.
     */
    private void openCourseCatalog(String id){

        if(!StringUtils.isEmpty(id)){
            RouterHelper.launchFrag(context, "/sm/FragSmCourseCatalog", BundleBuilder.build("课程目录", "IT_ID",id));
        }else{
            RouterHelper.launchFrag(context, "/sm/FragSmCollegeRecommend", BundleBuilder.build("","IT_FROM",id), 0);
        }
    }

    private void openAllSubjects(String id){

        RouterHelper.launchFrag(context, "/sm/FragSmCollegeAllSubjectList", BundleBuilder.build("","IT_ID",id));
    }

    /**
     * Navigator target 4194306 with id as IT_ID; the other college methods here use RouterHelper
     * instead.
     */
    private void openCollegeEntry(String id){
        Navigator.from(context).setArgs(BundleBuilder.build("","IT_ID",id)).navigate(4194306);
    }

    private void openRankIndex(){
        RouterHelper.launchFrag(context, "/gm/FragRankIndex", BundleBuilder.build("排行专区"));
    }

    private void openIndexValuation(String type){
        RouterHelper.launchFrag(context, "/gm/FragTabIndexValuation", BundleBuilder.build("指数排行榜","IT_ID",type));

    }

    private void openValuationRank(String type){
        RouterHelper.launchFrag(context, "/gm/FragTabGmValuationRank", BundleBuilder.build("估值排行榜","IT_ID",type));
    }

    private void openCharacterTopic(String id){
        RouterHelper.launchFrag(context, "/sm/FragCharacterTopicDetail", BundleBuilder.build("大佬怎么看","IT_ID",id));
    }

    /**
     * tag reaches the diagnosis page as IT_STATUS through the single-extra rule in dispatchSmFunc.
     */
    private void openDiagnosis(String id,String tag){
        dispatchSmFunc(PushFunction.SM_SDJD, id,tag);
    }

    private void openZlSjList(String id){
        RouterHelper.launchFrag(context, "/gm/FragZlSjList", BundleBuilder.build("","IT_ID",id));
    }

    private void openDataClTab(String id){
        RouterHelper.launchFrag(context, "/gm/FragZlClTab", BundleBuilder.build("","IT_ID",id));
    }

    private void openDataJdList(String id){
        RouterHelper.launchFrag(context, "/gm/FragZlJdList", BundleBuilder.build("","IT_ID",id));
    }

    /**
     * Opens the net-value update list, with a fixed title, after the ISmProvider dialog completes.
     */
    private void openNetValueAlert(String id,String tag){
        dispatchSmFunc(PushFunction.SM_JZGX, id,tag);
    }
}
