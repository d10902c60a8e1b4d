/*
 * Decides, for each URL a WebView is about to load, whether the app handles it instead. APK links
 * and openOrDownloadApp requests go to an ACTION_VIEW intent. App-scheme URLs are split into an
 * action name (the authority), query entries and an optional cb callback, then routed to one
 * H5ActionHandler method; http(s) URLs are left to the WebView, and other schemes are opened
 * externally. The handler is built once in the constructor from the fragment, WebView and cache
 * ID, and release drops the fragment, WebView and navigation references.
 */
package html5.bridge2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.UrlParamUtils;

import html5.WebViewUtils;
import html5.action.HbUrlHandlerUtils;
import html5.bridge.H5ActionHandler;
import html5.bridge.WebTabListener;

import java.util.HashMap;

public class WebUrlDispatcher {

    private AbsHbFrag fragment;
    private WebView webView;
    private WebTabListener navigation;

    public void setNavigation(WebTabListener navigation) {
        this.navigation = navigation;
    }

    private H5ActionHandler urlHandler;

    public WebUrlDispatcher(AbsHbFrag fragment, WebView webView, String webViewCacheId) {
        this.webView = webView;
        this.fragment = fragment;
        urlHandler = new HbUrlHandlerUtils(fragment, this.webView, webViewCacheId);
    }

    public H5ActionHandler getUrlHandler() {
        return urlHandler;
    }

    /**
     * 分发消息,如果能处理的倒是分发就不继续加载了
     *
     * @return true,表示处理了,不再加载,false 为没处理继续加载
     */
    public boolean dispatchUrl(String url) {
        // url must be non-null. The .apk test ignores case but the action test does not, and a
        // true result means the WebView should not load the URL.
        if (url.toLowerCase().endsWith(".apk") || url.contains("action=openOrDownloadApp")) {
            return openExternalApp(url);
        } else {
            return handleSchemeUrl(url);
        }
    }

    /**
     * Dispatching must stop before this, since openExternalApp needs the fragment.
     */
    public void release() {
        this.fragment = null;
        this.webView = null;
        this.navigation = null;
    }

    private boolean openExternalApp(String url) {
        Uri uri = Uri.parse(url);
        Intent newintent = new Intent();
        newintent.setAction(Intent.ACTION_VIEW);

        newintent.setData(uri);
        // Returns false, letting the WebView load the URL, when SysUtils.intentSafe rejects the
        // intent for the fragment's activity.
        if (SysUtils.intentSafe(fragment.getActivity(), newintent)) {
            fragment.startActivity(newintent);
            return true;
        }
        return false;
    }

    private boolean handleSchemeUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return false;
            }
            String scheme = uri.getScheme();
            if (StringUtils.isEmpty(scheme)) {
                return false;
            }

            scheme = scheme.trim().toLowerCase();

            // Any scheme starting with http, so both http and https, is left to the WebView.
            if (scheme.startsWith("http")) {
                return false;
            }

            String classNameScheme = scheme;

            if (WebViewUtils.isAppScheme(classNameScheme)) {
                String action = uri.getAuthority();
                if (!StringUtils.isEmpty(action)) {
                    action = action.trim();
                    String fullUri = uri.toString();
                    String paramsString = null;
                    HashMap<String, String> entries = null;
                    int index = fullUri.indexOf('?');
                    if (index != -1) {
                        paramsString = fullUri.substring(index + 1);
                        if (paramsString.startsWith("?")) {
                            paramsString = paramsString.substring(1);
                        }
                    } else {
                        paramsString = uri.getQuery();
                    }
                    entries = UrlParamUtils.parseParams(paramsString, index != -1);
                    // The cb entry is taken out as the callback and removed, so handlers get only
                    // the remaining parameters; for action=buy&id=7&cb=f the callback is f.
                    String callback = entries.get("cb");
                    if (callback != null) {
                        entries.remove("cb");
                    }
                    dispatchAction(action, entries, callback);

                }
                // An app-scheme URL is reported as handled even with an empty authority, so the
                // WebView never loads it.
                return true;
            } else {
                return openExternalApp(url);
            }

        } catch (Exception e1) {
            // A parse or handler failure is logged and the method returns false, so the WebView
            // loads the URL.
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * Routes on exact, case-sensitive action names; an unknown action does nothing, yet
     * dispatchUrl still reports the URL as handled. Most branches read single values from entries,
     * while share, queryUserinfo, openApp and similar actions pass the whole map.
     */
    private void dispatchAction(String action, HashMap<String, String> entries, String callback) {
        if ("share".equals(action)) {
            // share with a params entry uses handleShare; otherwise handleShareLowVersion gets the
            // map.
            if (entries != null && entries.containsKey("params")) {
                urlHandler.handleShare(entries, callback);
            } else {
                urlHandler.handleShareLowVersion(entries, callback);
            }
        } else if ("shareXing".equals(action)) {
            urlHandler.handleShareNew(entries);
        } else if ("fundDetail".equals(action)) {
            urlHandler.handleFundView(false, entries.get("id"));
        } else if ("trustDetail".equals(action)) {
            urlHandler.handleFundView(true, entries.get("id"));
        } else if ("trade".equals(action)) {
            urlHandler.handleTrade(entries.get("action"), entries.get("id"));
        } else if ("news".equals(action) || "newsList".equals(action)) {
            urlHandler.handleInfoView(entries.get("type"), entries.get("id"));
        } else if ("login".equals(action)) {
            // The first argument only says whether needRegister was present; its value is passed
            // separately.
            urlHandler.handleLogin(entries.containsKey("needRegister"), entries.get("needRegister"), callback);
        } else if ("register".equals(action)) {
            urlHandler.handleRegister();
        } else if ("bindCard".equals(action)) {
            urlHandler.handleBindCard();
        } else if ("navigtionBar".equals(action)) {
            urlHandler.handleNavigation(navigation, entries);
        } else if ("userinfo".equals(action)) {
            urlHandler.handleUserInfo(callback, entries.get("params"));
        } else if ("queryUserinfo".equals(action)) {
            urlHandler.handleQuerUserInfo(entries, callback);
        } else if ("searchFund".equals(action)) {  //跳转到基金的搜索页面
            urlHandler.handleSearch(entries.get("type"));
        } else if ("jumpPage".equals(action)) {
            urlHandler.handleJumpPage(entries.get("cmd"));
        } else if ("forgetTradePassword".equals(action)) {
            urlHandler.handleModify();
        } else if ("tradePassword".equals(action)) {
            urlHandler.handleTradePwd();
        } else if ("backAppView".equals(action)) {
            urlHandler.handleBackApp();
        } else if ("smallDownload".equals(action)) {
            urlHandler.handleDownloadApk(entries.get("androidDownloadUrl"));
        } else if ("authenticationBankCard".equals(action)) {
            urlHandler.handleCardManagement();
        } else if ("appDownReloadOver".equals(action)) {
            urlHandler.handleWebViewRefush();
        } else if ("updateNativeInfo".equals(action)) {
            urlHandler.handleUpdateNative();
        } else if ("contacts".equals(action)) {
            urlHandler.handleContacts();
        } else if ("jumpFinance".equals(action)) {
            urlHandler.handleFinance();
        } else if ("openApp".equals(action)) {
            // openApp and openThirdApp go to the same handler.
            urlHandler.handleOpenApp(entries);
        } else if ("openThirdApp".equals(action)) {
            urlHandler.handleOpenApp(entries);
        } else if ("review".equals(action)) {
            urlHandler.handleCommnets();
        } else if ("opinionFeedback".equals(action)) {
            urlHandler.handleFeedback();
        } else if ("helpcenter".equals(action)) {
            urlHandler.handleHelpCenter(entries.get("id"));
        } else if ("getAppInfor".equals(action)) {
            urlHandler.handleGetAppInfo(callback);
        } else if ("commonwap".equals(action)) {
            urlHandler.handleCommonWap(entries);
        } else if ("download".equals(action)) {
            urlHandler.handleDownload(entries);
        } else if ("localView".equals(action)) {
            urlHandler.handLocalView(entries);
        } else if ("notifyCheckH5Update".equals(action)) {
            urlHandler.handUpdateH5Version(entries);
        } else if ("invokeVideoPlayer".equals(action)) {
            urlHandler.handOpenVideoPlayer(entries);
        }
    }
}
