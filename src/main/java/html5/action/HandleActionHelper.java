/*
 * Carries out native actions requested by page scripts: handJsFuncMsg takes a Message whose what
 * code selects the action and whose obj, usually a ParamsMessage, carries params, a callback name
 * and an extra object, and it dispatches to a handler per code. Handlers act on the fragment,
 * WebView, H5ActionHandler and tab listener inherited from AbsWebJsFuncHelper, or on app
 * singletons for sharing, analytics, storage and routing. Several handlers answer the page by
 * calling the callback name through WebViewUtils.callJs or HandleCallbackHelper. The dial action
 * runs through an exception tracing wrapper built from a static join point that is prepared when
 * the class loads.
 */
package html5.action;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.analytics.AnalyticsConfig2;
import com.evlavo.analytics.bean.TagBuild;
import com.evlavo.analytics.core.AnalyticsManager;
import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.TransformerFactory2;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.logupload.PagePerformanceManager;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DataEncoder;
import com.evlavo.lib.utils.JsonUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.router.provider.ICommonProvider;
import com.evlavo.router.provider.IGmProvider;
import com.evlavo.router.provider.ISmProvider;
import com.evlavo.router.provider.IUserProvider;
import com.evlavo.upgrade.AppDownloader;

import evlavo.com.fund_agentweb.R;

import html5.AbsFragWebView;
import html5.WebViewUtils;
import html5.bridge.H5ActionHandler;
import html5.bridge.WebTabListener;
import html5.bridge2.UserPrefsStore;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleActionHelper extends AbsWebJsFuncHelper {
    /**
     * Describes the execution of handleCallPhone; it is set once during class initialization and
     * read by every handleCallPhone call to build that call's join point.
     */
    private static JoinPoint.StaticPart handleCallPhoneJoinPoint = null;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join point for handleCallPhone(Message) with AspectJ's Factory; the static
     * initializer calls it so the field is ready before any dial request arrives.
     */
    private static void ajc$preClinit() {
        Factory eVar = new Factory("HandleActionHelper.java", HandleActionHelper.class);
        handleCallPhoneJoinPoint = eVar.makeSJP("method-execution", eVar.makeMethodSig("2", "handleCallPhone", "html5.action.HandleActionHelper", "android.os.Message", "msg", "", "void"), 288);
    }

    /**
     * webCall may be null; every handler that uses the tab listener checks it first.
     */
    public HandleActionHelper(AbsHbFrag fragment, WebView view, H5ActionHandler handlerUtils, WebTabListener webCall) {
        super(fragment, view, handlerUtils, webCall);
    }

    @Override
    public int handJsFuncMsg(Message msg) {
        if (this.mWebview == null || this.mWebview.getContext() == null) {
            return -10;
        }
        // Codes 2013 and 2014 share one handler that branches on what, and 2017 to 2019 pass 1, 0
        // and -1 as the refresh status.
        switch (msg.what) {
            case 2000:
                handleOpenApp(msg, this.mFragment, this.mWebview);
                break;
            case 2001:
                handleCallPhone(msg);
                break;
            case 2002:
                handleAddWebTitleOrMenu(msg, 2002);
                break;
            case 2003:
                handleBackBtnEnable(true);
                break;
            case 2004:
                handleBackBtnEnable(false);
                break;
            case 2005:
                handleAddWebTitleOrMenu(msg, 2005);
                break;
            case 2006:
                // Removes the menu items that were added under 2005, so 2006 undoes 2005, just as
                // 2022 undoes 2021.
                handleRemoveMenu(2005);
                break;
            case 2007:
                handleAnalysis(msg, 2007);
                break;
            case 2008:
                handleAnalysis(msg, 2008);
                break;
            case 2009:
                handleAnalysis(msg, 2009);
                break;
            case 2010:
                handlerShare(msg);
                break;
            case 2011:
                handlerShareToTargetPlatform(msg);
                break;
            case 2012:
                handlerUpdateH5Res();
                break;
            case 2013:
            case 2014:
                handlerSaveWebInfo(msg, msg.what);
                break;
            case 2015:
                handleAddWebTitleOrMenu(msg, 2015);
                break;
            case 2016:
                handlerRemoveTab();
                break;
            case 2017:
                handlerRefreshStatus(1);
                break;
            case 2018:
                handlerRefreshStatus(0);
                break;
            case 2019:
                handlerRefreshStatus(-1);
                break;
            case 2020:
                handlerDownloadFile(msg);
                break;
            case 2021:
                handleAddWebTitleOrMenu(msg, 2021);
                break;
            case 2022:
                handleRemoveMenu(2021);
                break;
            case 2023:
                // Each provider is looked up through ARouter; when no implementation is
                // registered, the code is dropped without error.
                ISmProvider iSmProvider = ARouter.getInstance().navigation(ISmProvider.class);
                if (iSmProvider != null) {
                    iSmProvider.launch(this.mFragment.getActivity());
                    break;
                }
                break;
            case 2024:
                handlerExitsBackFunction(msg);
                break;
            case 2025:
                handleAnalysis(msg, 2025);
                break;
            case 2028:
                handlerPassValueToNative(msg);
                break;
            case 2029:
                handlerHbAnalytics(msg, this.mFragment, this.mWebview);
                break;
            case 2030:
                handlerHbAnalyticsOTag();
                break;
            case 2031:
                handlerCallKeyboard(msg);
                break;
            case 2032:
                IUserProvider iUserProvider = ARouter.getInstance().navigation(IUserProvider.class);
                if (iUserProvider != null) {
                    iUserProvider.launch(this.mFragment);
                    break;
                }
                break;
            case 2033:
                // 2033 and 2036 reach the same provider method and differ only in the boolean flag
                // passed with the message.
                IGmProvider iGmProvider = ARouter.getInstance().navigation(IGmProvider.class);
                if (iGmProvider != null) {
                    iGmProvider.handleH5Message(msg, true);
                    break;
                }
                break;
            case 2034:
                ICommonProvider iCommonProvider = ARouter.getInstance().navigation(ICommonProvider.class);
                if (iCommonProvider != null) {
                    iCommonProvider.handleH5Action(msg, this.mFragment, this.mWebview);
                    break;
                }
                break;
            case 2035:
                handlerHbAnalyticsClick(msg);
                break;
            case 2036:
                IGmProvider iGmProvider2 = ARouter.getInstance().navigation(IGmProvider.class);
                if (iGmProvider2 != null) {
                    iGmProvider2.handleH5Message(msg, false);
                    break;
                }
                break;
            case 2037:
                handlerQueryExistFundOptional(msg, this.mWebview);
                break;
            case 2038:
                ICommonProvider iCommonProvider2 = ARouter.getInstance().navigation(ICommonProvider.class);
                if (iCommonProvider2 != null) {
                    iCommonProvider2.handleH5Callback(msg, this.mWebview);
                    break;
                }
                break;
            case 2039:
                handlerGetComment();
                break;
            case 2040:
                handlerShareImageToPlatform(msg, this.mFragment, this.mWebview);
                break;
            case 2041:
                handleH5PerformInfoToNative(msg, this.mFragment);
                break;
            case 2042:
                handleH5ExceptionInfoToNative(msg, this.mFragment);
                break;
            case 2045:
                WebViewUtils.reloadView(this.mWebview);
                break;
        }
        return 0;
    }

    /**
     * Opens the store details page for this app's own package; if no activity handles the market
     * URI, the exception is caught and nothing happens.
     */
    public void handlerGetComment() {
        try {
            Context activity = this.mFragment.getActivity();
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Only an AbsFragWebView has a keyboard toolbar; params is the toolbar setting, and the
     * callback name is handed on with it.
     */
    private void handlerCallKeyboard(Message msg) {
        ParamsMessage params = (ParamsMessage) msg.obj;
        if (params != null) {
            String param = params.getParams();
            if (param != null && (this.mFragment instanceof AbsFragWebView)) {
                ((AbsFragWebView) this.mFragment).getViewHelper().setKeyboardToolbar(param, params.getCallback());
            }
        }
    }

    private void handlerPassValueToNative(Message msg) {
        ParamsMessage pMessage = (ParamsMessage) msg.obj;
        if (pMessage != null) {
            String params = pMessage.getParams();
            if (params != null) {
                try {
                    JSONObject jo = new JSONObject(params);
                    if (!StringUtils.isEmpty(jo.has("pageTag") ? jo.getString("pageTag") : "")) {
                        boolean z = this.mFragment instanceof AbsFragWebView;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Wraps the dial action for ExceptionTrace: the closure carries this helper, the message and a
     * join point made from handleCallPhoneJoinPoint, and its run calls handleCallPhoneBody. Any
     * Throwable from the tracing call is rethrown unchecked, so this method needs no throws
     * clause.
     */
    private void handleCallPhone(Message msg) {
        try {
            ExceptionTrace.getInstance().traceExceptions(new CallPhoneClosure(new Object[]{this, msg, Factory.makeJP(handleCallPhoneJoinPoint, this, this, msg)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleCallPhoneBody(HandleActionHelper handleActionHelper, Message msg, JoinPoint joinPoint) {
        ParamsMessage params = (ParamsMessage) msg.obj;
        if (params != null) {
            // params is the bare number, so 5551234 becomes tel:5551234; ACTION_DIAL opens the
            // dialer with the number filled in and does not place the call.
            Uri uri = Uri.parse("tel:" + params.getParams());
            Intent it = new Intent("android.intent.action.DIAL", uri);
            it.setFlags(268435456);
            // The fragment must be attached here, because getActivity() is used without a null
            // check.
            handleActionHelper.mFragment.getActivity().startActivity(it);
        }
    }

    /**
     * 2003 passes true and 2004 passes false to the fragment's setHomeAsUpEnabled.
     */
    private void handleBackBtnEnable(boolean b) {
        if (this.mFragment != null) {
            this.mFragment.setHomeAsUpEnabled(b);
        }
    }

    /**
     * 2002, 2005, 2015 and 2021 all reach the tab listener with their own code as the kind, so the
     * listener can tell titles from menu types; nothing happens without params or a listener.
     */
    private void handleAddWebTitleOrMenu(Message msg, int what) {
        ParamsMessage params = (ParamsMessage) msg.obj;
        if (params != null && this.mWebCall != null) {
            this.mWebCall.onWebAddTabTitle(params, what, true);
        }
    }

    private void handlerRemoveTab() {
        if (this.mWebCall != null) {
            this.mWebCall.onWebRemoveTabTitle(true);
        }
    }

    /**
     * idHash is the code the items were added under, 2005 or 2021, and the options menu is rebuilt
     * afterwards so the removal shows.
     */
    private void handleRemoveMenu(int idHash) {
        if (this.mFragment instanceof AbsFragWebView) {
            ((AbsFragWebView) this.mFragment).removeMenuItems(idHash);
            ((AbsFragWebView) this.mFragment).refreshOptionsMenu();
        }
    }

    /**
     * params is the page id and the extra object is a value whose key depends on the code: 2008
     * adds from, 2009 order, 2025 attribute, and 2007 adds nothing. For example, code 2009 with
     * page id p1 and extra 3 tracks p1 with {order=3}. An empty page id skips tracking, while an
     * empty value only leaves the map empty.
     */
    private void handleAnalysis(Message msg, int what) {
        ParamsMessage params = (ParamsMessage) msg.obj;
        if (params != null) {
            String pageId = params.getParams();
            // The extra object must be a String or null, since it is cast directly.
            String fromValue = (String) params.getExtraObj();
            HashMap<String, String> extraMaps = new HashMap<>();
            if (!StringUtils.isEmpty(fromValue)) {
                if (what == 2008) {
                    extraMaps.put("from", fromValue);
                } else if (what == 2009) {
                    extraMaps.put("order", fromValue);
                } else if (what == 2025) {
                    extraMaps.put("attribute", fromValue);
                }
            }
            if (!StringUtils.isEmpty(pageId)) {
                GlobalApp.getApp().getAnalyticsHelper().trackPage(this.mFragment.getActivity(), pageId, extraMaps);
            }
        }
    }

    /**
     * The share data is passed to the action handler as the raw params string, without parsing.
     */
    private void handlerShare(Message msg) {
        ParamsMessage params = (ParamsMessage) msg.obj;
        if (params != null) {
            this.mHbHandlerUtils.handActionShare(params.getParams());
        }
    }

    /**
     * params names the platform, the callback names the page function to call afterwards, and the
     * extra object is JSON share info with title, desc, linkurl and icon; absent keys become empty
     * strings.
     */
    private void handlerShareToTargetPlatform(Message msg) {
        ParamsMessage params = (ParamsMessage) msg.obj;
        if (params != null) {
            String platform = params.getParams();
            if (!StringUtils.isEmpty(platform)) {
                String callback = params.getCallback();
                String info = (String) params.getExtraObj();
                String title = "";
                String desc = "";
                String linkUrl = "";
                Object icon = "";
                try {
                    JSONObject jo = new JSONObject(info);
                    title = jo.has("title") ? jo.getString("title") : "";
                    desc = jo.has("desc") ? jo.getString("desc") : "";
                    linkUrl = jo.has("linkurl") ? jo.getString("linkurl") : "";
                    if (jo.has("icon")) {
                        icon = jo.getString("icon");
                    }
                    // A missing or empty icon falls back to the launcher drawable id, so icon ends
                    // up as either a String or an Integer resource id.
                    if (StringUtils.isEmpty(icon.toString())) {
                        icon = R.drawable.ic_launcher;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The platform code string from the share helper is parsed as an int, so it must
                // be numeric; the callback runs with no arguments as soon as share returns.
                FundApp.getApp().getShareHelper().share(this.mFragment.getActivity(), Integer.parseInt(FundApp.getApp().getShareHelper().getPlatformCode(platform)), title, desc, linkUrl, icon, null, "webVeiw");
                WebViewUtils.callJs(this.mWebview, callback, new String[0]);
            }
        }
    }

    /**
     * params is the key and the extra object is the value; 2013 stores the value passed through
     * DataEncoder.encode in user data, and 2014 stores it unchanged in preferences.
     */
    private void handlerSaveWebInfo(Message msg, int what) {
        boolean isSave = what == 2013;
        ParamsMessage params = (ParamsMessage) msg.obj;
        if (params != null) {
            String key = params.getParams();
            String val = (String) params.getExtraObj();
            if (isSave) {
                UserPrefsStore.getInstance().putUserData(key, DataEncoder.encode(val));
            } else {
                UserPrefsStore.getInstance().putPref(key, val);
            }
        }
    }

    /**
     * 1 enables pull to refresh, -1 disables it, and any other value (0 from 2018) only stops the
     * running refresh indicator and leaves the enabled state as it was.
     */
    private void handlerRefreshStatus(int status) {
        if (this.mFragment instanceof AbsFragWebView) {
            SwipeRefreshLayout layout = ((AbsFragWebView) this.mFragment).getSwipeRefreshLayout();
            if (status == 1) {
                layout.setEnabled(true);
            } else if (status == -1) {
                layout.setEnabled(false);
            } else {
                layout.setRefreshing(false);
            }
        }
    }

    /**
     * The callback slot carries the auto-open flag, not a function name; both values go in under
     * downloadUrl and autoOpen, even if null.
     */
    private void handlerDownloadFile(Message msg) {
        ParamsMessage params = (ParamsMessage) msg.obj;
        if (params != null) {
            String url = params.getParams();
            String autoOpen = params.getCallback();
            HashMap<String, String> map = new HashMap<>();
            map.put("downloadUrl", url);
            map.put("autoOpen", autoOpen);
            this.mHbHandlerUtils.handleDownload(map);
        }
    }

    /**
     * params is a two-character flag string. With 1 first, the page's own back handler runs; with
     * 01 and history, the app navigation back is invoked in the page; otherwise the WebView goes
     * back if it can, and if it cannot, the activity finishes.
     */
    private void handlerExitsBackFunction(Message msg) {
        if (msg.obj != null && (msg.obj instanceof ParamsMessage) && this.mWebview != null && this.mFragment != null) {
            ParamsMessage pMessage = (ParamsMessage) msg.obj;
            String params = pMessage.getParams();
            if (!StringUtils.isEmpty(params)) {
                boolean isOneBtn = false;
                boolean isTwoBtn = false;
                // A one-character string leaves both flags false, so it takes the plain goBack or
                // finish path.
                if (params.length() > 1) {
                    isOneBtn = params.charAt(0) == '1';
                    isTwoBtn = params.charAt(1) == '1';
                }
                AppLog.logDebug("newBack0-->" + isOneBtn + "--oldBack-->" + isTwoBtn);
                if (isOneBtn) {
                    WebViewUtils.invokeOnPageGoBack(this.mWebview);
                } else if (isTwoBtn && this.mWebview.canGoBack()) {
                    WebViewUtils.invokeAppNavigationBack(this.mWebview);
                } else if (this.mWebview.canGoBack()) {
                    this.mWebview.goBack();
                } else if (this.mFragment.getActivity() != null) {
                    this.mFragment.getActivity().finish();
                }
            }
        }
    }

    /**
     * The params JSON supplies clickId and an optional ext string; malformed JSON or an empty
     * clickId sends no event.
     */
    private void handlerHbAnalyticsClick(Message msg) {
        if (msg.obj != null) {
            String token = ((ParamsMessage) msg.obj).getParams();
            if (!StringUtils.isEmpty(token)) {
                JSONObject params = null;
                try {
                    params = new JSONObject(token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (params != null) {
                    try {
                        String clickId = params.has("clickId") ? params.getString("clickId") : null;
                        String values = params.has("ext") ? params.getString("ext") : null;
                        if (!StringUtils.isEmpty(clickId)) {
                            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), clickId, values);
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * plevel and pageId must both be non-empty and the fragment must be an AbsFragWebView; fId is
     * passed on as is, even when null, along with the current page URL.
     */
    private void handlerHbAnalytics(Message msg, Fragment fragment, WebView webView) {
        ParamsMessage pMessage = (ParamsMessage) msg.obj;
        if (pMessage != null) {
            String params = pMessage.getParams();
            if (params != null) {
                try {
                    JSONObject jo = new JSONObject(params);
                    String phId = jo.has("plevel") ? jo.getString("plevel") : null;
                    String unknowId = jo.has("fId") ? jo.getString("fId") : null;
                    String plId = jo.has("pageId") ? jo.getString("pageId") : null;
                    String hTag = jo.has("hTag") ? jo.getString("hTag") : null;
                    String views = jo.has("ext") ? jo.getString("ext") : null;
                    if (!StringUtils.isEmpty(phId) && !StringUtils.isEmpty(plId) && (fragment instanceof AbsFragWebView)) {
                        // Assigned before the event is tracked, and set to null when ext is
                        // absent.
                        AnalyticsConfig2.pendingUserCode = views;
                        // Without an hTag, the analytics manager's current tag is used instead.
                        if (StringUtils.isEmpty(hTag)) {
                            hTag = AnalyticsManager.getInstance().getCurrentTag();
                        }
                        AnalyticsHelper.trackFragmentEvent(fragment.getActivity(), new TagBuild(phId, null, plId, hTag), unknowId, webView.getUrl());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void handlerHbAnalyticsOTag() {
    }

    /**
     * Null and already disposed disposables are skipped, so both terminal callbacks can call this.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * params is the page's string of fund codes and the callback names the function that receives
     * the result. The callable reads the optional fund list from IGmProvider and keeps each fund
     * whose code occurs in that string, joined by commas in list order: codes 001,003 with list
     * [003, 002, 001] gives 003,001. Membership is a substring test on the whole string, not a
     * split on commas. Without a provider or list, the result is an empty string.
     */
    private void handlerQueryExistFundOptional(Message msg, final WebView webView) {
        if (msg.obj != null) {
            final ParamsMessage pParamsMessage = (ParamsMessage) msg.obj;
            final String codes = pParamsMessage.getParams();
            final String cb = pParamsMessage.getCallback();
            // The callable runs on subscription, so the fund list is read fresh for each request.
            Single.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    List<String> fundList = null;
                    IGmProvider iGmProvider = ARouter.getInstance().navigation(IGmProvider.class);
                    int size = 0;
                    if (iGmProvider != null) {
                        fundList = iGmProvider.getOptionalFundList();
                    }
                    if (fundList != null) {
                        size = fundList.size();
                    }
                    StringBuilder existfundBuild = new StringBuilder();
                    for (int i = 0; i < size; i++) {
                        if (codes.contains(fundList.get(i))) {
                            // A comma is added only after a first match has been appended, so the
                            // result has no leading or trailing comma.
                            if (!StringUtils.isEmpty(existfundBuild.toString())) {
                                existfundBuild.append(",");
                            }
                            existfundBuild.append(fundList.get(i));
                        }
                    }
                    return existfundBuild.toString();
                }
            }).compose(TransformerFactory2.ioMainTransformer()).subscribe(new SingleObserver<String>() {
                // Keeps the subscription so that onSuccess and onError can dispose it.
                public Disposable mDisposable;

                @Override
                public void onSubscribe(Disposable disposable) {
                    this.mDisposable = disposable;
                }

                @Override
                public void onSuccess(String existfund) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("params", existfund);
                    HandleCallbackHelper.callJsFunc(0, null, cb, webView, params);
                    HandleActionHelper.this.dispose(this.mDisposable);
                }

                @Override
                public void onError(Throwable e) {
                    HandleActionHelper.this.dispose(this.mDisposable);
                }
            });
        }
    }

    /**
     * params is JSON with url and platform, both required to be non-empty. The image loads first,
     * and then the bitmap is shared with empty title, description and link; the callback is called
     * only after a non-null bitmap was shared.
     */
    private void handlerShareImageToPlatform(Message msg, Fragment fragment, WebView webView) {
        final Fragment fragment2 = fragment;
        final WebView webView2 = webView;
        final ParamsMessage pm = (ParamsMessage) msg.obj;
        JSONObject jo = JsonUtils.parseJsonObject(pm.getParams());
        if (jo != null) {

            String url = JsonUtils.getString(jo, "url");
            String platform = JsonUtils.getString(jo, "platform");

            if (!StringUtils.isEmpty(url) && !StringUtils.isEmpty(platform)) {
                ImageLoader.loadImage(url, (DisplayOptions) null, (LoadCallback) new LoadCallback.LoadCallbackAdapter() {
                    @Override
                    public void onSuccess(Bitmap bmp) {
                        if (bmp != null) {
                            GlobalApp.getApp().getShareHelper().share(fragment2.getActivity(), Integer.parseInt(GlobalApp.getApp().getShareHelper().getPlatformCode(platform)), "", "", "", bmp, null, "webVeiw");
                            WebViewUtils.callJs(webView2, pm.getCallback(), new String[0]);
                        }
                    }
                });
            }
        }
    }

    /**
     * The extra object may hold JSON with action and data: copy puts data on the clipboard when a
     * WebView exists, and downloadapp starts a download of data when it is non-empty. Apart from
     * that, params is a package name that is opened if installed.
     */
    private void handleOpenApp(Message msg, Fragment fragment, WebView webview) {
        ParamsMessage params = (ParamsMessage) msg.obj;
        if (params != null) {
            String object = (String) params.getExtraObj();
            if (object != null) {
                try {
                    JSONObject jo = new JSONObject(object);
                    String action = "";
                    String data = "";
                    if (jo.has("action")) {
                        action = jo.getString("action");
                    }
                    if (jo.has("data")) {
                        data = jo.getString("data");
                    }
                    if ("copy".equals(action) && webview != null) {
                        SysUtils.copyText(FundApp.getApp(), data);
                    } else if ("downloadapp".equals(action) && !TextUtils.isEmpty(data)) {
                        AppDownloader.download(fragment.getActivity(), data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String param = params.getParams();
            if (param == null) {
                return;
            }
            // A null fragment counts as not installed; a toast appears for one fixed package name
            // only, and any other missing package fails silently.
            if (fragment == null || !SysUtils.checkAPK(param, fragment.getActivity())) {
                String realPackageName = param;
                if ("com.tencent.mm".equals(realPackageName)) {
                    AppLog.showToast("未安装微信或者安装的版本不支持");
                }
            } else {
                SysUtils.openApp(param, fragment.getActivity());
            }
        }
    }

    /**
     * Sends the request with a null second argument, so nothing is reported back to the page.
     */
    private void handlerUpdateH5Res() {
        FundApp.getApp().getGlobalServiceMger().request(new ReqOpt(1, "app h5 update", 11), null);
    }

    /**
     * The exception report string is forwarded to PagePerformanceManager only from AbsFragWebView
     * fragments, and its content is not checked.
     */
    private void handleH5ExceptionInfoToNative(Message msg, Fragment fragment) {
        ParamsMessage params;
        if (msg.obj != null && (params = (ParamsMessage) msg.obj) != null) {
            String exceptionInfo = params.getParams();
            if (fragment instanceof AbsFragWebView) {
                PagePerformanceManager.getInstance().addH5Exception(exceptionInfo);
            }
        }
    }

    /**
     * Works like the exception path, but forwards the page performance string.
     */
    private void handleH5PerformInfoToNative(Message msg, Fragment fragment) {
        ParamsMessage params;
        if (msg.obj != null && (params = (ParamsMessage) msg.obj) != null) {
            String performanceInfo = params.getParams();
            if (fragment instanceof AbsFragWebView) {
                PagePerformanceManager.getInstance().addH5Performance(performanceInfo);
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to Throwable, so this cast never fails and the original throwable propagates
        // unchanged; the RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
