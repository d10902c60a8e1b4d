/*
 * Routes numeric JS-bridge messages from an H5 page to native actions. handJsFuncMsg switches on
 * Message.what and does one of three things: calls a handler helper from the superclass, looks up
 * a provider through ARouter, or runs one of the private handlers here. Most handlers take a
 * ParamsMessage from msg.obj, parse its JSON params, build a Bundle and launch a fragment route,
 * often as a result request. Many then report back to the page through
 * HandleCallbackHelper.callJsFunc with the ParamsMessage callback name, using 0 on success and 3
 * on share error. A keyboard manager and a common JS handler are created lazily on first use and
 * reused by later messages on the same instance.
 */
package html5.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.Navigator;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.lib.callback.ShareCallback;
import com.evlavo.lib.callback.ShareItemClick;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.JsonUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.router.provider.ICommonProvider;
import com.evlavo.router.provider.IGmProvider;
import com.evlavo.router.provider.ISmProvider;
import com.evlavo.router.provider.IUserProvider;

import html5.AbsFragWebView;
import html5.WebViewUtils;
import html5.bridge.H5ActionHandler;
import html5.bridge2.WebMenuHelper;
import html5.keyboard.WebViewKeyboardMgr;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends AbsWebJsFuncHelper, whose fields mFragment, mWebview and mHbHandlerUtils are used
 * throughout; one instance serves one fragment and WebView pair.
 */
public class HandleModuleHelper extends AbsWebJsFuncHelper {

    /**
     * Created lazily by initWebViewKeyboardMgr, and only when the fragment is an AbsFragWebView;
     * it stays null otherwise, so both keyboard messages then do nothing.
     */
    private WebViewKeyboardMgr mWebViewKeyboardMgrNew;
    /**
     * Built on the first 1034 message and reused for later ones.
     */
    private HandleModuleCommonJs mHandleModuleCommonJs;

    public HandleModuleHelper(AbsHbFrag fragment, WebView webView, H5ActionHandler actionUtil) {
        super(fragment, webView, actionUtil);
    }

    @Override
    public int handJsFuncMsg(Message msg) {
        // Returns -10 without handling anything when the WebView is gone or has no context;
        // otherwise the method returns msg.what, even for codes that no case matches.
        if(mWebview==null || mWebview.getContext()==null){
            return -10;
        }

        switch (msg.what) {
            case 1000:
                //handle login
                mHbHandlerUtils.handleLogin();
                break;
            case 1001:
                //register
                mHbHandlerUtils.handleRegister();
                break;
            case 1002:
                //手势登录
                mHbHandlerUtils.handleGesturLogin();
                break;
            case 1003:
                mHbHandlerUtils.handleModify();
                break;
            case 1005:
                //意见反馈
                mHbHandlerUtils.handleFeedback();
                break;
            case 1006:
                // The user module's provider handles 1006 itself; if ARouter finds no
                // implementation, the message is dropped without any callback to the page.
                IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
                if (provider != null) {
                    provider.handleJsMessage(msg, mFragment, mWebview);
                }
                break;
            case 1007:
                handleOpenFixedListPager();
                break;
            // Codes 1008 and 1009 differ only in the first string passed to handleTrade, "qq"
            // versus "cq"; the second argument is empty in both.
            case 1008:
                mHbHandlerUtils.handleTrade("qq","");
                break;
            case 1009:
                mHbHandlerUtils.handleTrade("cq", "");
                break;
            case 1010:
                //绑定银行卡
                mHbHandlerUtils.handleBindCard();
                break;
            case 1011:
                //银行卡卡管理
                mHbHandlerUtils.handleCardManagement();
                break;
            case 1013:
            // Both codes open a new page; the code itself is passed on as openType, becomes the
            // request code, and picks the destination route.
            case 1014:
                handleOpenNewWebviewPage(msg,msg.what);
                break;
            case 1015:
                //关闭当前页面
                handleColseCurrentWebview(msg);
                break;
            case 1016:
                handleOpenSimuDetails(msg);
                break;
            case 1017:
                handleOpenSimuRank(msg,mFragment,mWebview);
                break;
            case 1018:
                //打开搜索页面
                handleOpenSearcPage(msg);
                break;
            case 1021:
                //风险评测
                handleModifyUserRiskModuel(msg,mFragment);
                break;
            case 1020:
                //分享
                handleShare(msg);
                break;
            case 1019:
                //上传图片
                handleUploadHeGuiImg(msg);
                break;
            case 1022:
                handleKeyboardShow(msg);
                break;
            case 1023:
                handleKeyboardHide();
                break;
            case 1024:
                handleZhuanLan(msg);
                break;
            case 1025:
                // Same lookup pattern as 1006, but the common provider is given only the fragment,
                // not the WebView.
                ICommonProvider iCommonProvider = ARouter.getInstance().navigation(ICommonProvider.class);
                if (iCommonProvider != null) {
                    iCommonProvider.handleJsMessage(msg, mFragment);
                }
                break;
            case 1026:
                handlePropertyPiggy();
                break;
            case 1027:
                handlePlan(msg);
                break;
            case 1028:
                handleRealNameStep(mFragment);
                break;
            case 1029:
                handleSetTradePwd(mFragment);
                break;
            case 1034:
                if (mHandleModuleCommonJs == null) {
                    mHandleModuleCommonJs = new HandleModuleCommonJs();
                }
                // The handler is created even when the fragment or its activity is missing, but it
                // is only invoked when both exist.
                if (mFragment != null && mFragment.getActivity() != null) {
                    mHandleModuleCommonJs.handleCommonJsNative(msg, mFragment, mWebview, msg.what);
                }
                break;
            case 1031:
                // The message code 1031 doubles as the request code for the hold-list page.
                handlePublicHoldList(msg.what);
                break;
            case 1035:
                handleOpenAccountResult(msg);
                break;
            case 1036:
                // No break follows, so control falls into default, which only breaks.
                handlerMenthodIsContain(msg);
            default:
                break;
        }
        return msg.what;
    }

    private void handlerMenthodIsContain(Message msg) {
        // Acts only on API levels below KITKAT, where the raw params string is handed to
        // WebViewUtils.dispatchJsCall; on KITKAT and later the message is ignored.
        if (SysUtils.getApiVersion() < Build.VERSION_CODES.KITKAT) {
            ParamsMessage pm = (ParamsMessage) msg.obj;
            if (pm != null) {
                String massage = pm.getParams();
                WebViewUtils.dispatchJsCall(mWebview, massage);
            }

        }
    }

    /**
     * 打开基金持仓页面
     *
     * @param index 请求码
     */

    private void handlePublicHoldList(int index) {
        // The title is a fixed escaped string, and the request code is whatever the caller passes,
        // 1031 from the switch.
        Bundle args = BundleBuilder.build("\u57fa\u91d1\u6301\u4ed3");
        RouterHelper.launchFragForResult(mFragment,"/gm/FragAllFundHoldList", args, index);
    }


    //理财计划的跳转
    private void handlePlan(Message msg) {
        // Expects msg.obj to hold a ParamsMessage. Type "1" or "2" selects the plan kind, setting
        // IT_TYPE true or false and a fixed IT_NAME; action "1" starts LoginNavigator with mode 7
        // and action "2" with mode 8. Any other type or action launches nothing.
        ParamsMessage paramsMessage = (ParamsMessage) msg.obj;
        String massage = paramsMessage.getParams();
        if (massage != null) {
            JSONObject jsonObject2 = JsonUtils.parseJsonObject(massage);
            if (jsonObject2 != null) {
                String type = JsonUtils.getString(jsonObject2, "type");
                String action = JsonUtils.getString(jsonObject2, "action");
                Bundle mBundle = new Bundle();
                if ("1".equals(type)) {
                    //存钱计划
                    mBundle.putBoolean("IT_TYPE", true);
                    mBundle.putString("IT_NAME", "\u5b58\u94b1\u8ba1\u5212");
                    if ("1".equals(action)) {
                        LoginNavigator.start(mFragment, mBundle, 7, 131190);
                    } else if ("2".equals(action)) {
                        // For action "2", prePlanName goes to IT_VALUE_1 and prePlanMoney to
                        // IT_VALUE_2 only when non-empty; e.g.
                        // {"type":"1","action":"2","prePlanMoney":"500"} sets only IT_VALUE_2 =
                        // "500".
                        String freq = JsonUtils.getString(jsonObject2, "prePlanName");
                        String amt = JsonUtils.getString(jsonObject2, "prePlanMoney");
                        if (!StringUtils.isEmpty(freq)) {
                            mBundle.putString("IT_VALUE_1", freq);
                        }
                        if (!StringUtils.isEmpty(amt)) {
                            mBundle.putString("IT_VALUE_2", amt);
                        }
                        LoginNavigator.start(mFragment, mBundle, 8, 131190);
                    }

                } else if ("2".equals(type)) {
                    //取钱计划
                    mBundle.putBoolean("IT_TYPE", false);
                    mBundle.putString("IT_NAME", "\u53d6\u94b1\u8ba1\u5212");
                    if ("1".equals(action)) {
                        LoginNavigator.start(mFragment, mBundle, 7, 131190);
                    } else if ("2".equals(action)) {
                        // Mirrors the type "1" branch; only IT_TYPE and IT_NAME differ.
                        String freq = JsonUtils.getString(jsonObject2, "prePlanName");
                        String amt = JsonUtils.getString(jsonObject2, "prePlanMoney");
                        if (!StringUtils.isEmpty(freq)) {
                            mBundle.putString("IT_VALUE_1", freq);
                        }
                        if (!StringUtils.isEmpty(amt)) {
                            mBundle.putString("IT_VALUE_2", amt);
                        }
                        LoginNavigator.start(mFragment, mBundle, 8, 131190);
                    }

                }
            }
        }
    }

    //打开储蓄罐首页
    private void handlePropertyPiggy() {
        Bundle args = BundleBuilder.build("\u50a8\u84c4\u7f50\u6d3b\u671f");
        // Request code 32 is shared with several other launches in this class: the column page,
        // the upload page and the fixed-list page.
        RouterHelper.launchFragForResult(mFragment,"/gm/FragPiggyHome", args, 32);
    }

    private void handleZhuanLan(Message msg) {
        // Expects a ParamsMessage in msg.obj. The page opens only when the JSON parses and
        // contains authorName, which is passed as IT_ID.
        ParamsMessage paramsMessage = (ParamsMessage) msg.obj;
        String massage = paramsMessage.getParams();
        if (massage != null) {
            JSONObject jsonObject2 = JsonUtils.parseJsonObject(massage);
            if (jsonObject2 != null) {
                String authorName = JsonUtils.getString(jsonObject2, "authorName");
                if (authorName != null) {
                    Bundle b = BundleBuilder.build("\u4e13\u680f", "IT_ID", authorName);
                    RouterHelper.launchFragForResult(mFragment,"/common/FragInfoSpecialColumn", b, 32);
                }
            }
        }
    }

    private void handleKeyboardHide() {
        // Ensures the manager exists before use; if the fragment is not an AbsFragWebView it stays
        // null and the hide request is ignored.
        initWebViewKeyboardMgr();
        if (mWebViewKeyboardMgrNew != null) {
            mWebViewKeyboardMgrNew.dismissKeyboard();
        }
    }

    private void initWebViewKeyboardMgr() {
        // Creates the manager at most once; later calls with a manager already present do nothing.
        if (null == mWebViewKeyboardMgrNew && mFragment instanceof AbsFragWebView) {
            mWebViewKeyboardMgrNew = new WebViewKeyboardMgr((AbsFragWebView) mFragment, mWebview);
        }
    }

    private void handleKeyboardShow(Message msg) {
        initWebViewKeyboardMgr();
        // The whole ParamsMessage, which may be null, is forwarded to the keyboard manager, which
        // does its own parsing.
        ParamsMessage pm = (ParamsMessage) msg.obj;
        if (mWebViewKeyboardMgrNew != null) {
            mWebViewKeyboardMgrNew.handleKeyboardMessage(pm);
        }
    }

    private void handleShare(Message msg) {
        // Any exception while starting the share, such as a failed cast of msg.obj or a null
        // fragment activity, is caught and only its message is logged.
        try {
            ParamsMessage pm = (ParamsMessage) msg.obj;
            if (pm != null) {
                // Declared final so both anonymous listeners can pass it to callJsFunc when the
                // user acts later.
                final String callback = pm.getCallback();
                String sharemsg = pm.getParams();
                FundApp.getApp().getShareHelper().share(mFragment.getActivity(), sharemsg, canSendBroadcastToVideoPlayer(), new ShareItemClick() {

                    // Each listener owns its own map, and the platform entry is overwritten on
                    // every event, so each callback carries only the latest platform name.
                    HashMap<String, Object> dataMap = new HashMap<>();

                    @Override
                    public void onItemClick(int plateFormId) {
                        // Picking a platform already reports code 0 to the page, before the share
                        // itself completes.
                        dataMap.put("platform", FundApp.getApp().getShareHelper().platformName(plateFormId));
                        HandleCallbackHelper.callJsFunc(0, null, callback, mWebview, dataMap);
                    }
                }, new ShareCallback() {

                    HashMap<String, Object> dataMap = new HashMap<>();

                    @Override
                    public void onSuccess(int platform, Object... data) {
                        // Platform 8 does not notify the page; it takes a screenshot instead. It
                        // reads data[0] as the URL and data[1] as a flag, defaulting to null and
                        // false when data is shorter; e.g. data = {"u"} gives url "u" and flag
                        // false.
                        if (platform == 8) {
                            try {
                                String url = (null != data && data.length >= 1) ? String.valueOf(data[0]) : null;
                                // The cast to boolean throws if data[1] is not a Boolean; the
                                // surrounding catch keeps that exception inside this callback.
                                boolean isFromTBShare = (null != data && data.length >= 2) ? (boolean) data[1] : false;
                                WebMenuHelper.captureScreenshot(mFragment, mWebview, url, isFromTBShare);
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                        } else {
                            dataMap.put("platform", FundApp.getApp().getShareHelper().platformName(platform));
                            HandleCallbackHelper.callJsFunc(0, null, callback, mWebview, dataMap);
                        }
                    }

                    @Override
                    public void onError(int platform) {
                        dataMap.put("platform", FundApp.getApp().getShareHelper().platformName(platform));
                        // Error reports send result code 3 to the page and also let the share
                        // helper show its own error notice.
                        HandleCallbackHelper.callJsFunc(3, null, callback, mWebview, dataMap);
                        FundApp.getApp().getShareHelper().notifyError(mFragment.getActivity(), platform);
                    }

                    // A cancelled share sends nothing back to the page.
                    @Override
                    public void onCancel(int platform) {

                    }
                }, "webview");
            }

        } catch (Exception e) {
            AppLog.logTagged("sky", e.getMessage());
        }
    }

    private boolean canSendBroadcastToVideoPlayer() {
        // True only when the fragment is an AbsFragWebView that is not visible to the user and
        // still has a callback pending; every other fragment type gives false.
        if (mFragment instanceof AbsFragWebView) {
            AbsFragWebView webFrag = (AbsFragWebView) mFragment;
            return !webFrag.isUserVisible() && webFrag.isCallbackPending();
        }
        return false;
    }

    @Deprecated
    private void handleUploadHeGuiImg(Message message) {
        // Requires non-empty params that parse as JSON with a non-empty url. The raw JSON string
        // itself, not the parsed object, is passed as IT_ENTITY, with title as the page title;
        // unparsable JSON is only printed.
        ParamsMessage pm = (ParamsMessage) message.obj;
        if (pm != null) {
            String msg = pm.getParams();
            if (!StringUtils.isEmpty(msg)) {
                try {
                    JSONObject jObj = new JSONObject(msg);
                    if (!StringUtils.isEmpty(JsonUtils.getString(jObj, "url"))) {
                        Bundle b = BundleBuilder.build(JsonUtils.getString(jObj, "title"), "IT_ENTITY", msg);
                        RouterHelper.launchFragForResult(mFragment,"/sm/FragSmAssertUpload", b, 32);
                    } else {
                        AppLog.showToast("上传URL不存在");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void handleOpenFixedListPager() {
        // Opens the fixed-list fragment inside a single-task container activity with
        // FLAG_ACTIVITY_CLEAR_TOP and ACTIVIES_FLAG true. The current activity is finished only
        // afterwards, because the launch needs it.
        RouterHelper.launchFragInAty(mFragment.getActivity(),"/base/AtyEmptySingleTask","/gm/FragFixedTradeList",BundleBuilder.build("\u5b9a\u6295\u5408\u7ea6", "ACTIVIES_FLAG",true),Intent.FLAG_ACTIVITY_CLEAR_TOP,32);
        mFragment.getActivity().finish();
    }

    private void handleOpenSimuDetails(Message msg) {
        // Acts only when params contain fundcode, and sfxsbpl defaults to an empty string. The
        // page gets callback code 0 even when no ISmProvider is registered and nothing opened.
        ParamsMessage pm = (ParamsMessage) msg.obj;
        if (pm != null) {
            String massage = pm.getParams();
            if (!StringUtils.isEmpty(massage)) {
                try {
                    JSONObject jObj = new JSONObject(massage);
                    if (jObj.has("fundcode")) {
                        String fundCode = jObj.getString("fundcode");
                        String sfxsbpl = jObj.has("sfxsbpl") ? jObj.getString("sfxsbpl") : "";
                        ISmProvider iSmProvider = ARouter.getInstance().navigation(ISmProvider.class);
                        if (iSmProvider != null) {
                            iSmProvider.openSimuDetail(mFragment,0,fundCode,"",sfxsbpl,0);
                        }
                        HandleCallbackHelper.callJsFunc(0, null, pm.getCallback(), mWebview, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void handleOpenSearcPage(Message msg) {
        ParamsMessage pm = (ParamsMessage) msg.obj;
        if (pm != null) {
            String massage = pm.getParams();
            if (!StringUtils.isEmpty(massage)) {
                try {
                    JSONObject jObj = new JSONObject(massage);
                    // A missing or empty private value counts as "0", so only an explicit "1"
                    // selects the private variants below.
                    String priv = jObj.has("private") ? jObj.getString("private") : null;
                    if (StringUtils.isEmpty(priv)) {
                        priv = "0";
                    }
                    String exchange = jObj.has("exchange") ? jObj.getString("exchange") : null;
                    String location = jObj.has("location") ? jObj.getString("location") : null;
                    String[] fundCodes = null;
                    // Each array element is converted with toString, so a numeric code such as 123
                    // arrives as "123"; without the key, fundCodes stays null.
                    JSONArray jsonArray = jObj.has("fundCodes") ? jObj.getJSONArray("fundCodes") : null;
                    if (jsonArray != null) {
                        fundCodes = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            fundCodes[i] = jsonArray.get(i).toString();
                        }
                    }
                    IGmProvider igmProvider = ARouter.getInstance().navigation(IGmProvider.class);
                    // With exchange "1", mode 4 opens with request 1018, the location and the
                    // fundCodes, unless private is "1", in which case nothing opens. Otherwise a
                    // non-empty location opens mode 10 with request 1018 and an empty array.
                    // Otherwise private "1" gives mode 2 and any other value gives mode 1, both
                    // with request 0. E.g. {"exchange":"1","location":"L","fundCodes":["a"]} calls
                    // openSearch(mFragment, 4, 1018, "L", ["a"]).
                    if ("1".equals(exchange)) {
                        if (!"1".equals(priv)) {
                            if (igmProvider != null) {
                                igmProvider.openSearch(mFragment, 4, 1018, location, fundCodes);
                            }
                        }
                    } else {
                        if (!StringUtils.isEmpty(location)) {
                            if (igmProvider != null) {
                                igmProvider.openSearch(mFragment, 10, 1018, location, new String[]{});
                            }
                        } else {
                            if ("1".equals(priv)) {
                                if (igmProvider != null) {
                                    igmProvider.openSearch(mFragment, 2, 0, null, new String[]{""});
                                }
                            } else {
                                if (igmProvider != null) {
                                    igmProvider.openSearch(mFragment, 1, 0, null, new String[]{""});
                                }
                            }
                            // Only this last branch answers the page, with code 0; the exchange
                            // and location branches send nothing back to JS.
                            HandleCallbackHelper.callJsFunc(0, null, pm.getCallback(), mWebview, null);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void handleOpenNewWebviewPage(Message msg, int openType) {
        // The URL comes from params, and the header options come from extraObj as a JSON string.
        ParamsMessage pm = (ParamsMessage) msg.obj;
        if (pm != null) {
            String url = pm.getParams();
            String popWindowHead = (String) pm.getExtraObj();
            String head = "";
            String type = "0";
            String navBarStyle = "0";
            // A null or non-JSON header throws inside the try, which leaves head "", type "0" and
            // navBarStyle "0". A parsed header without navBarStyle sets it to "1" instead.
            try {
                JSONObject jObj = new JSONObject(popWindowHead);
                if (jObj.has("title")) {
                    head = jObj.getString("title");
                }
                if (jObj.has("backbtnhidden")) {
                    type = jObj.getString("backbtnhidden");
                }
                if (jObj.has("navBarStyle")) {
                    navBarStyle = jObj.getString("navBarStyle");
                } else {
                    navBarStyle = "1";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A backbtnhidden value of "1" disables the current fragment's home-as-up button
            // before the new page opens.
            if ("1".equals(type)) {
                handleBackBtnEnable(false);
            }
            // Any openType other than 1013 (from the switch, that is 1014) goes to the quick-sale
            // route, with only the title and URL.
            if (openType != 1013) {
                RouterHelper.launchFragForResult(mFragment,"/user/FragQuickSaleServer", BundleBuilder.build(head, "IT_URL", url), openType);
            } else {
                // IT_TYPE is false only when navBarStyle is "2"; e.g. a parsed header without
                // navBarStyle yields "1", so IT_TYPE is true.
                Bundle arg = BundleBuilder.build(head, "IT_URL", url, "IT_TYPE", !"2".equals(navBarStyle));
                if ("1".equals(type)) {
                    arg.putBoolean("WEBVIEW_BACK_BTN", false);
                }
                RouterHelper.launchFragForResult(mFragment,"/web/FragWebView", arg, openType);
            }
        }
    }

    private void handleColseCurrentWebview(Message msg) {
        String params = null;
        boolean animated = true;
        boolean backDepth = false;
        String personVote = null;
        String audioPlay = null;
        ParamsMessage pm = null;
        // Params are parsed only when a ParamsMessage with non-empty params is present. Otherwise
        // none of the flags or events below fire, but the activity is still finished with
        // RESULT_OK and a null IT_ENTITY.
        if ((pm = (ParamsMessage) msg.obj) != null && !StringUtils.isEmpty(params = pm.getParams())) {
            AppLog.logTagged("WebViewUtils", "close window msg: " + params);
            try {
                JSONObject jObj = new JSONObject(params);
                // animated stays true unless the value is "0", and backDepth is set only by the
                // exact string "999"; a parse failure keeps the defaults, true and false.
                animated = !"0".equals(jObj.has("animated") ? jObj.getString("animated") : "");
                backDepth = "999".equals(jObj.has("backdepth") ? jObj.getString("backdepth") : "");
                personVote = jObj.has("personVote") ? jObj.getString("personVote") : null;
                audioPlay = jObj.has("audioPlay") ? jObj.getString("audioPlay") : null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When animated is true, the activity's pending transition is set to (0, 0).
            if (animated && null != mFragment.getActivity()) {
                mFragment.getActivity().overridePendingTransition(0, 0);
            }
            if (backDepth && null != mFragment.getActivity()) {
                // finish & jump to main when close all
                ARouter.getInstance().build("/main/AtyTbMain").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(mFragment.getActivity());
            }
            // personVote and audioPlay are posted as event bus values; audioPlay also calls
            // setH5AudioPlaying(true) on ISmProvider when that provider exists.
            if (!StringUtils.isEmpty(personVote)) {
                EventBus.getInstance().with("BUS_KEY_SM_CHARACTER_ARTICLE_VOTE").postValue(personVote);
            }
            if (!StringUtils.isEmpty(audioPlay)) {
                ISmProvider iSmProvider = ARouter.getInstance().navigation(ISmProvider.class);
                if (iSmProvider != null) {
                    iSmProvider.setH5AudioPlaying(true);
                }
                EventBus.getInstance().with("BUS_KEY_SIMU_COL_AUDIO_SYNC_H5_PLAY").postValue(audioPlay);
            }
        }
        if (null != mFragment.getActivity()) {
            Bundle extras = new Bundle();
            extras.putString("IT_ENTITY", params);
            // A non-empty riskLevel triggers a risk-level refresh and then still ends in RESULT_OK
            // below. Otherwise an openAccountStatus of "0" cancels and returns early, and every
            // other case ends in RESULT_OK carrying the raw params as IT_ENTITY.
            if (!StringUtils.isEmpty(parseH5ResultFromJsonKey(params, "riskLevel"))) {
                // 风险等级修改
                handRefreshRiskLevel();
            } else {
                // 开户
                String openAccountStatus = parseH5ResultFromJsonKey(params, "openAccountStatus");
                // E.g. {"openAccountStatus":"0"} cancels, while {"openAccountStatus":"1"} or no
                // such key continues to RESULT_OK.
                boolean isOpenAccountFailed = !StringUtils.isEmpty(openAccountStatus)
                        && StringUtils.isEqual("0", openAccountStatus);
                if (isOpenAccountFailed) {
                    // 开户失败直接关闭并返回
                    mFragment.getActivity().setResult(Activity.RESULT_CANCELED, null);
                    mFragment.getActivity().finish();
                    // Returning here keeps the RESULT_OK call and the second finish below from
                    // running.
                    return;
                }
                // 关闭h5页面 返回税收居民身份选择状态
                String isSelectFiscalResidentType = parseH5ResultFromJsonKey(params, "selectFiscalResidentStatus");
                if (!StringUtils.isEmpty(isSelectFiscalResidentType)) {
                    // IT_STATUS is added only when selectFiscalResidentStatus is present and
                    // non-empty.
                    extras.putString("IT_STATUS", isSelectFiscalResidentType);
                }
            }
            mFragment.getActivity().setResult(Activity.RESULT_OK, BundleBuilder.toIntent(extras));
            mFragment.getActivity().finish();

        }
    }

    private void handleOpenAccountResult(Message msg) {
        // Refreshes user data unless openAccountStatus is exactly "0"; a missing key or unparsable
        // params counts as success. Each early exit only logs its reason: null message, empty
        // params or no activity.
        ParamsMessage pm = (ParamsMessage) msg.obj;
        if (null != pm) {
            String msgStr = pm.getParams();
            if (!StringUtils.isEmpty(msgStr)) {
                if (null != mFragment.getActivity()) {
                    String openAccountStatus = parseH5ResultFromJsonKey(msgStr, "openAccountStatus");
                    boolean isOpenAccountFailed = !StringUtils.isEmpty(openAccountStatus)
                            && StringUtils.isEqual("0", openAccountStatus);
                    AppLog.logTagged("TradeAccess", "[openAccount] handleOpenAccountResult() invoked, open failed: " + isOpenAccountFailed);
                    if (!isOpenAccountFailed) {
                        // 返回并请求用户列表及用户信息
                        handleRefreshCertificationResult();
                    }
                } else {
                    AppLog.logTagged("TradeAccess", "[openAccount] handleOpenAccountResult() invoked, activity is null");
                }
            } else {
                AppLog.logTagged("TradeAccess", "[openAccount] handleOpenAccountResult() invoked, params is empty");
            }
        } else {
            AppLog.logTagged("TradeAccess", "[openAccount] handleOpenAccountResult() invoked, pm is null");
        }
    }

    /**
     * Returns the key's value as a string, or null for empty input, a missing key, or JSON that
     * fails to parse, whose error is caught here. Android's getString converts non-string values,
     * so {"riskLevel":3} yields "3".
     */
    public String parseH5ResultFromJsonKey(String msgStr, String key) {
        String v = null;
        if (StringUtils.isEmpty(msgStr)) {
            return v;
        }
        try {
            JSONObject jObj = new JSONObject(msgStr);
            if (jObj.has(key)) {
                v = jObj.getString(key);
            }
            if (v != null) {
                return v;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    private void handleBackBtnEnable(boolean enable) {
        // Does nothing when the fragment is null; it is called with false when a new page asks to
        // hide its back button.
        if (mFragment != null) {
            mFragment.setHomeAsUpEnabled(enable);
        }
    }

    private void handleRealNameStep(Fragment frag) {
        // Both steps go through Navigator with the same navigate argument, 262144, and differ only
        // in mode: 13 here and 12 for the trade password.
        Navigator.of(frag).setMode(13).navigate(262144);
    }
    private void handleSetTradePwd(Fragment frag) {
        Navigator.of(frag).setMode(12).navigate(262144);
    }

    private void handRefreshRiskLevel() {
        // Sends request kind 14 with no customer number, whereas handleRefreshCertificationResult
        // sends kind 14 with one as its risk-level query.
        FundApp.getApp().getGlobalServiceMger().request(new ReqOpt(0, null, 14), null);
    }

    /**
     * 更新用户列表、用户信息及用户风险等级
     */
    private void handleRefreshCertificationResult() {
        // Runs only when the user provider exists and returns a non-empty customer number. It then
        // sends three requests in order, kinds 6, 7 and 14, each with that number and a null
        // second argument.
        IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
        String cusNo = null;
        if (provider != null) {
            cusNo = provider.getCusNo();
        }
        if (!StringUtils.isEmpty(cusNo)) {
            ReqOpt getUserListOpt = new ReqOpt(0, cusNo, 6);
            FundApp.getApp().getGlobalServiceMger().request(getUserListOpt, null);

            ReqOpt getUserInfoOpt = new ReqOpt(0, cusNo, 7);
            FundApp.getApp().getGlobalServiceMger().request(getUserInfoOpt, null);

            // 查询风险等级
            ReqOpt riskLevelOpt = new ReqOpt(0, cusNo, 14);
            FundApp.getApp().getGlobalServiceMger().request(riskLevelOpt, null);
        }
    }

    private void handleModifyUserRiskModuel(Message msg, Fragment frag) {
        // The params are only checked for being non-empty and are never read; any non-empty string
        // starts the risk evaluation from the fragment's activity.
        ParamsMessage pm = (ParamsMessage) msg.obj;
        if (pm != null) {
            String str = pm.getParams();
            if (!StringUtils.isEmpty(str)) {
                IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
                if (provider != null) {
                    provider.startRiskEvaluation(frag.getActivity());
                }
            }
        }
    }

    private void handleOpenSimuRank(Message message, Fragment fragment, WebView webView) {
        // A missing provider counts as not being on top. When the provider reports its page on
        // top, the app goes back to it and the H5 page gets no callback; otherwise the rank tab
        // opens with IT_ID 0 and the page receives code 0.
        ISmProvider iSmProvider = ARouter.getInstance().navigation(ISmProvider.class);
        boolean isOnSimuPage = iSmProvider != null ? iSmProvider.isSimuPageOnTop() : false;
        if (isOnSimuPage) {
            iSmProvider.backToSimuPage(fragment.getActivity());
        } else {
            RouterHelper.launchFrag(fragment,"/sm/FragSmRankParentTab", BundleBuilder.build("", "IT_ID", 0));
            ParamsMessage pm = (ParamsMessage) message.obj;
            if (pm != null) {
                HandleCallbackHelper.callJsFunc(0, null, pm.getCallback(), webView, null);
            }
        }

    }

}
