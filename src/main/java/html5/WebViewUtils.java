/*
 * Sets up Android WebViews for the app's hybrid pages and passes calls both ways between native
 * code and page JavaScript. configureWebSettings, addJsInterfaces and the user-agent suffix
 * prepare a WebView, and loadPageWithParams adds the encrypted and signed common parameters from
 * buildCommonParams to URLs that ask for them. Most invoke* methods go through injectGlobalJs,
 * which reads a config script off the main thread, loads it into the page, asks whether the named
 * function is defined, and only then runs it with callJs. The cookie helpers copy the app's public
 * params into the WebView cookie store for the app's own domain, and onPageFinished reloads a page
 * that has no cookie, sharing one static retry counter across every WebView. resolveLocalUrl swaps
 * a local file page that is missing for a remote host.
 */
package html5;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.logupload.LogUploadProviders;
import com.evlavo.fund.logupload.provider.LogReporter2;
import com.evlavo.fund.net.util.DesOpt;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.h5.h5config.Html5ConfigurationToAppStorage;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.h5.h5config.ZipResConfigUtil;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.JsActionListener;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.HexCodec;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import html5.action.JsFunctionAction;
import html5.action.JsPushModuleAction;
import html5.action.JsShareAction;
import html5.bridge.BooleanCallback;
import html5.entity.WebNavBar;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WebViewUtils {

    /**
     * Matched with String.matches, so the whole URL must fit the pattern. Each one picks a folder
     * under wapapp whose missing local pages resolveLocalUrl sends to a remote host.
     */
    private static final String assetPagePattern = "^file:[\\/]{2}.*wapapp[\\/]asset[\\/].*\\.html.*";
    private static final String cxgPagePattern = "^file:[\\/]{2}.*wapapp[\\/]cxg[\\/].*\\.html.*";
    private static final String smassetPagePattern = "^file:[\\/]{2}.*wapapp[\\/]smasset[\\/].*\\.html.*";
    public static final String tag = "WebViewUtils";
    /**
     * Static, so it is shared by every WebView in the process. It is only incremented, in
     * onPageFinished, where it caps cookie-driven reloads at two.
     */
    private static int cookieRetryCount;
    /**
     * Sent as the Referer header when loadPageWithParams loads the one host it checks for.
     */
    public static final String paymentHost = "https://payment.huize.com";
    public static final String httpScheme = "http";
    public static final String fileScheme = "file";
    public static final String httpPrefix = "http://";
    public static final String httpsPrefix = "https://";
    public static final String apkExtension = "apk";
    public static final String openOrDownloadAppAction = "action=openOrDownloadApp";
    public static final String hbScheme = "hb";
    public static final String cbKey = "cb";
    public static final String encMsgUnEncodeKey = "encMsgUnEncode";
    public static final String ownScheme = "fundco";
    public static final String pigAppUrl = "fundcopig://m.fundco.example";
    public static final String signMsgKey = "signMsg";
    public static final String encMsgKey = "encMsg";
    public static final String encMsgParamKey = "encMsg";
    public static final String signMsgParamKey = "signMsg";
    public static final String corpIdKey = "corpId";
    public static final String hbProductKey = "hbproduct";
    public static final String dqShowKey = "dqshow";
    public static final String productIdKey = "productId";
    public static final String hbAppUserKey = "hbappusr";
    public static final String ncpKey = "ncp";
    public static final String callOnJsKey = "callOnJs";
    public static final String appVersionKey = "appVersion";
    public static final String appDownReloadKey = "appDownReload";
    public static final String setAppNavTitleKey = "setAppNavTitle";
    public static final String appNavigationBackKey = "appNavigationBack";
    public static final String onPageGoBackKey = "onPageGoBack";
    public static final String shareInfoKey = "shareInfo";
    public static final String shareCallbackKey = "shareCallback";
    public static final String getShareIdKey = "getShareId";
    public static final String paramsKey = "params";
    public static final String newWebViewKey = "newWebView";
    public static final String activityWebKey = "activityWeb";
    public static final String orderKey = "order";
    public static final String fromKey = "from";
    public static final String attributeKey = "attribute";
    public static final String hbFromPageKey = "hbFromPage";
    public static final String hbPressOrderKey = "hbPressOrder";
    public static final String hbPageEventIdKey = "hbPageEventID";
    public static final String hbPressEventIdKey = "hbPressEventID";

    public static final String umFlagKey = "umFlag";
    /**
     * Returned as is by getHbProductJson. It carries the same value that injectHbProduct sets on
     * window and navigator.
     */
    public static final String hbProductJson = "{\"hbproduct\":4}";
    /**
     * Passed as the first argument to the page's shareInfo function in invokeShareInfo.
     */
    public static final String shareInfoCode = "0002";
    public static final String ownDomain = "fundco.example";

    /**
     * Called once per WebView before it loads anything. Calling it again appends the user-agent
     * suffix a second time.
     */
    public static void configureWebSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The suffix starts with a space, so it stays a separate token after the default agent
        // string.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + getUserAgentSuffix());
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // Both folders are app-private directories named "database" and "cache". getDir creates
        // them if they do not exist.
        String dir = GlobalApp.getApp().getDir("database", Context.MODE_PRIVATE).getPath();
        String cacheDirPath = GlobalApp.getApp().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setAppCachePath(cacheDirPath);
        // 16 × 1024 × 1024 = 16,777,216 bytes of app cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 16);
        webSettings.setAllowFileAccessFromFileURLs(true);
        // Below API 22 the WebView is forced onto a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 on, an https page may not load any http subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Remote debugging of page contents is switched on only for debug builds on KitKat and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && ApiConfig.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * The three names here must match the ones removeJsInterfaces removes. Scripts in this class
     * reach these objects as window.ncp (getShareId) and window.functionAction
     * (injectExitsBackCheck).
     */
    public static void addJsInterfaces(WebView webView, JsActionListener listener) {
        webView.addJavascriptInterface(new JsShareAction(listener), ncpKey);
        webView.addJavascriptInterface(new JsFunctionAction(listener, webView), "functionAction");
        webView.addJavascriptInterface(new JsPushModuleAction(listener), "pushModuleAction");
    }

    public static void removeJsInterfaces(WebView webView) {
        webView.removeJavascriptInterface(ncpKey);
        webView.removeJavascriptInterface("functionAction");
        webView.removeJavascriptInterface("pushModuleAction");
    }

    /**
     * For example, version name "3.2.0" gives " FundcoFund/3.2.0".
     */
    public static String getUserAgentSuffix() {
        String nameVersion = SysUtils.getVersionName(GlobalApp.getApp());
        return " FundcoFund/" + nameVersion;
    }

    /**
     * Does nothing when webView is null. The URL ends up either stripped of its hbappusr marker or
     * extended with the common parameters, and is then loaded on the caller's thread.
     */
    public static void loadPageWithParams(WebView webView, String url) {
        if (webView != null) {
            int networkType = SysUtils.getNetType(GlobalApp.getApp());
            // A network type below 1 counts as offline. The common parameters are not added, and
            // only the hbappusr marker is removed.
            if (networkType < 1) {
                url = removeQueryParam(url, hbAppUserKey);
            } else if (needsUserParam(url)) {
                String params = buildParams(true, true, null);
                url = removeQueryParam(url + "&" + params, hbAppUserKey);
            }
            // getHost2 takes the host from the URL's origin. Only this one host gets the extra
            // Referer header.
            if (TextUtils.equals("api.qixin18.com", getHost2(url))) {
                Map<String, String> referer = new HashMap<>();
                referer.put("Referer", paymentHost);
                webView.loadUrl(url, referer);
            } else {
                webView.loadUrl(url);
            }
            AppLog.logDebug("load url:" + url);
        }
    }

    /**
     * Sends the common parameters as JSON, with the given url under "params", to the page's
     * appDownReload function. It does this only when the page has fully loaded (progress 100);
     * otherwise nothing happens.
     */
    public static void checkAppDownReload(final WebView webView, String url) {
        String query = null;
        try {
            query = WebViewUtils.buildParams(false, true, url);
        } catch (Exception e) {
            // If building fails, query stays null, and callJs would then pass the literal text
            // 'null' as the argument.
            e.printStackTrace();
        }


        if (webView.getProgress() == 100) {
            final String params = query;
            // The JSON contains double quotes. callJs wraps it in single quotes, so it reaches the
            // page as one string argument.
            injectGlobalJs(webView, appDownReloadKey, new BooleanCallback() {
                @Override
                public void onResult(Boolean isDefined) {
                    if (isDefined) {
                        callJs(webView, appDownReloadKey, params);
                    }
                }
            });
        }


    }




    /**
     * Calls setAppNavTitle with no arguments, and only after injectGlobalJs reports that the page
     * defines it.
     */
    public static void invokeSetAppNavTitle(final WebView webView) {
        injectGlobalJs(webView, setAppNavTitleKey, new BooleanCallback() {
            @Override
            public void onResult(Boolean isDefined) {
                if (isDefined) {
                    callJs(webView, setAppNavTitleKey);
                }
            }
        });
    }

    /**
     * Unlike the other invoke* methods, it does not call a page function. It defines and runs a
     * function named getShareId whose body calls window.ncp.shareIdCall, the object that
     * addJsInterfaces registers.
     */
    public static void invokeGetShareId(final WebView webView) {
        injectGlobalJs(webView, getShareIdKey, new BooleanCallback() {
            @Override
            public void onResult(Boolean isDefined) {
                if (isDefined) {
                    injectJs(webView, getShareIdKey, "window.ncp.shareIdCall(id)");
                }
            }
        });
    }

    /**
     * Runs the function directly, with no isH5GlobalFunctionDefined check. injectExitsBackCheck is
     * how native code learns whether this function and onPageGoBack exist.
     */
    public static void invokeAppNavigationBack(final WebView webView) {
        callJs(webView, appNavigationBackKey);
    }

    /**
     * Also runs directly, without the existence check.
     */
    public static void invokeOnPageGoBack(final WebView webView) {
        callJs(webView, onPageGoBackKey);
    }

    /**
     * Calls onWindowDidLoaded with no arguments, only after the existence check passes.
     */
    public static void invokeOnWindowDidLoaded(final WebView webView) {
        injectGlobalJs(webView, "onWindowDidLoaded", new BooleanCallback() {
            @Override
            public void onResult(Boolean isDefined) {
                if (isDefined) {
                    callJs(webView, "onWindowDidLoaded");
                }
            }
        });
    }

    /**
     * The page receives shareInfo('0002','{"ncp":"ncp","callOnJs":"callOnJs"}'). The order of keys
     * in the JSON follows HashMap iteration and is not fixed.
     */
    public static void invokeShareInfo(final WebView webView) {
        Map<String, String> map = new HashMap<>();
        map.put(ncpKey, ncpKey);
        map.put(callOnJsKey, callOnJsKey);
        final String mapJson = GsonUtils.toJson(map);
        injectGlobalJs(webView, shareInfoKey, new BooleanCallback() {
            @Override
            public void onResult(Boolean isDefined) {
                if (isDefined) {
                    callJs(webView, shareInfoKey, shareInfoCode, mapJson);
                }
            }
        });
    }

    /**
     * For example, result true gives shareCallback('<shareInfo>','success'), and false gives
     * 'fail' as the second argument.
     */
    public static void invokeShareCallback(final WebView webView, String shareInfo, boolean result) {
        String param = result ? "success" : "fail";
        callJs(webView, shareCallbackKey, shareInfo, param);
    }
    /**
     * Two separate javascript: loads set the same marker on both window and navigator.
     */
    public static void injectHbProduct(WebView webView) {
        webView.loadUrl("javascript:window.hbproduct=4");
        webView.loadUrl("javascript:navigator.hbproduct=4");
    }

    /**
     * An empty name does nothing. getShareId is sent through invokeGetShareId because it is
     * defined from native code and not by the page. Any other name is called with no arguments.
     */
    public static void dispatchJsCall(WebView webView, String callJsFunc) {
        if (!StringUtils.isEmpty(callJsFunc)) {
            if (StringUtils.isEqual(callJsFunc, getShareIdKey)) {
                invokeGetShareId(webView);
            } else {
                callJs(webView, callJsFunc);
            }
        }
    }

    /**
     * Builds "javascript:name('a','b')". For example, name shareCallback with args ["x","success"]
     * gives "javascript:shareCallback('x','success')". Arguments go between single quotes as they
     * are, with nothing escaped. The call is posted to the view, so this method may be called from
     * any thread.
     */
    public static void callJs(final WebView webView, final String function, final String... args) {
        if (webView != null && !TextUtils.isEmpty(function)) {
            StringBuilder stringBuilder = new StringBuilder();
            if (args != null && args.length > 0) {
                for (int i = 0; i < args.length; i++) {
                    stringBuilder.append("'" + args[i] + "'");
                    stringBuilder.append(",");
                }
                // Removes the trailing comma. This only runs when there was at least one argument,
                // so the builder is never empty here.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            final String script = "javascript:" + function + "(" + stringBuilder.toString() + ")";
            AppLog.logTagged("hburi", script);
            if (!StringUtils.isEmpty(script)) {
                // Posting moves the WebView call onto the view's UI thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // evaluateJavascript exists from API 19. On API 19 exactly, a call with no
                        // arguments still uses loadUrl. Newer versions always evaluate, and older
                        // ones always use loadUrl. Any return value is thrown away.
                        if (SysUtils.getApiVersion() >= Build.VERSION_CODES.KITKAT) {
                            if (SysUtils.getApiVersion() == Build.VERSION_CODES.KITKAT) {
                                if (args == null || args.length == 0) {
                                    webView.loadUrl(script);
                                } else {
                                    webView.evaluateJavascript(script, null);
                                }
                            } else {
                                webView.evaluateJavascript(script, null);
                            }
                        } else {
                            webView.loadUrl(script);
                        }
                    }
                });
            }
        }
    }

    /**
     * Wraps the body in a named function and calls it at once. For example, "isExitsBackFunction"
     * gives "javascript:function isExitsBackFunction(){…} isExitsBackFunction();". Unlike callJs
     * it does not post, so the caller must already be on the WebView's thread.
     */
    public static void injectJs(WebView webView, String function, String jsBody) {
        if (webView != null && webView.getContext() != null) {
            String callFunction = " " + function + "();";
            String script = "javascript:function " + function + "(){" + jsBody + "}" + callFunction;
            AppLog.logTagged("WebViewUtils", "injectionJs:" + script);
            if (SysUtils.getApiVersion() >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(script, null);
            } else {
                webView.loadUrl(script);
            }
        }
    }

    public static void injectExitsBackCheck(WebView webView) {
        // Builds a two-character flag string, onPageGoBack first and then appNavigationBack. For
        // example, only onPageGoBack defined gives "10". The string is handed to
        // functionAction.existsBackFunc.
        String script = "var haveOnPageGoBack=\"0\";var haveAppNavigationBack=\"0\";if(typeof onPageGoBack=='function'){haveOnPageGoBack=\"1\"}if(typeof appNavigationBack=='function'){haveAppNavigationBack=\"1\"}window.functionAction.existsBackFunc(haveOnPageGoBack+haveAppNavigationBack)";
        injectJs(webView, "isExitsBackFunction", script);
    }

    /**
     * The callback runs on the main thread with true only when the check returns the JSON value
     * true. Below KitKat, or when reading the script fails, the callback is never called, so the
     * target function is never run.
     */
    public static void injectGlobalJs(final WebView webView, final String functionName, final BooleanCallback callback) {
        String configJsPath = ParserUriZipResource.getUrlWithKey("ONLY_FOR_APP");
        AppLog.logTagged("isH5GlobalFunctionDefined",configJsPath+"---->path");
        if (isFileUrl(configJsPath) && !new File(configJsPath.substring(7)).exists()) {
            callback.onResult(true);
            return;
        }
        // The script is read on an io thread. URL.openStream handles both file: and http(s) paths.
        Single.just(configJsPath)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object configUrl) throws Exception {
                        URL url = new URL((String) configUrl);
                        InputStream inputStream = url.openStream();
                        // Reads 1024-byte chunks until read returns 0 or less. toString decodes
                        // the collected bytes with the platform's default charset.
                        byte[] buffer = new byte[1024];
                        int size = 0;
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        while ((size = inputStream.read(buffer)) > 0) {
                            bos.write(buffer, 0, size);
                        }
                        return Single.just(bos.toString());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {

                    // Set in onSubscribe and disposed of after success or error.
                    Disposable disposable = null;

                    @Override
                    public void onSuccess(Object o) {

                        injectScript((String)o);


                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    // The whole config script is loaded first, so that isH5GlobalFunctionDefined
                    // can be called right after it.
                    public void injectScript(String wholeScript){
                        if(webView==null){
                            return;
                        }

                        webView.loadUrl("javascript:"+wholeScript);

                        AppLog.logTagged("isH5GlobalFunctionDefined", "----wholeJS= "+wholeScript);

                        String isDefinedScripts = "javascript:isH5GlobalFunctionDefined('" + functionName + "')";
                        if (SysUtils.getApiVersion() >= Build.VERSION_CODES.KITKAT) {

                            // evaluateJavascript returns the result as JSON text. A boolean true
                            // arrives as "true", while a string "true" arrives as "\"true\"" and
                            // counts as false.
                            webView.evaluateJavascript(isDefinedScripts, new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    onJsResult((String) value);
                                }

                                public void onJsResult(String result) {
                                    AppLog.logTagged("isH5GlobalFunctionDefined", functionName + "===" + result);
                                    callback.onResult(!TextUtils.isEmpty(result) && TextUtils.equals("true", result));
                                }
                            });
                        } else {
                            // On versions below KitKat the check runs, but its result cannot be
                            // read back, so the callback is not called.
                            webView.loadUrl(isDefinedScripts);
                        }
                        if(disposable!=null){
                            disposable.dispose();
                        }
                    }

                    // Only the error is printed. The callback is not called, so callers see no
                    // result.
                    @Override
                    public void onError(Throwable e) {
                        if(disposable!=null){
                            disposable.dispose();
                        }
                        e.printStackTrace();
                    }

                });
    }

    /**
     * This is a prefix test, so "fundcopig" (the scheme of pigAppUrl) also counts, because it
     * starts with "fundco".
     */
    public static boolean isAppScheme(String scheme) {
        return !TextUtils.isEmpty(scheme) && (scheme.startsWith(ownScheme) || scheme.startsWith(WebViewUtils.hbScheme));
    }

    /**
     * The "http" prefix also matches https. All three contains checks look at the whole URL
     * string, so a key that appears in the path counts as well.
     */
    public static boolean needsUserParam(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith(WebViewUtils.httpScheme) && url.contains("hbappusr") && !url.contains(WebViewUtils.signMsgKey) && !url.contains(WebViewUtils.encMsgKey));
    }

    /**
     * True for an http(s) URL that already contains signMsg or encMsg anywhere. needsUserParam is
     * false for such URLs.
     */
    public static boolean containsSignedParams(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith(WebViewUtils.httpScheme) && (url.contains(WebViewUtils.signMsgKey) || url.contains("encMsg")));
    }

    public static boolean isWebOrFileUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith(WebViewUtils.httpScheme) || url.startsWith(WebViewUtils.fileScheme));
    }

    public static boolean isNewWebViewUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith(WebViewUtils.httpScheme) && url.contains("newWebView");
    }

    /**
     * The extension test ignores case, so ".../app.APK" matches. Any URL ending in "apk", dot or
     * not, matches too.
     */
    public static boolean isDownloadUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.toLowerCase().endsWith(WebViewUtils.apkExtension) || url.contains(WebViewUtils.openOrDownloadAppAction));
    }

    /**
     * Returns the URL unchanged when it is empty, does not contain the name, or when any substring
     * step throws. For example, a name that occurs but not as "name=" makes indexOf return -1, the
     * substring throws, and the error is caught.
     */
    public static String removeQueryParam(String url, String paramName) {
        try {
            if (!StringUtils.isEmpty(url) && !StringUtils.isEmpty(paramName) && url.contains(paramName)) {
                boolean isRemoveAll = false;
                int start = url.indexOf("?");
                int end = 0;
                // When the URL holds exactly one '=', everything from '?' to the end is cut,
                // whichever parameter that '=' belongs to. For example, "h?x=1" becomes "h".
                if (StringUtils.countChar(url, '=') == 1) {
                    isRemoveAll = true;
                }
                if (isRemoveAll) {
                    end = url.length();
                } else {
                    start = url.indexOf(paramName + "=");
                    String searchScope = url.substring(start, url.length());
                    // For "h?a=1&b=2": removing a gives start 2 and '&' at offset 3, so end =
                    // 3+2+1 = 6, and the result is "h?" + "b=2". Removing b finds no '&', so start
                    // moves back to the '&' at 5, and the result is "h?a=1".
                    end = searchScope.indexOf("&");
                    if (end == -1) {
                        end = url.length();
                        start -= 1;
                    } else {
                        end += start + 1;
                    }
                }
                String left = url.substring(0, start);
                String right = url.substring(end, url.length());
                url = left + right;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Removes session cookies from the shared CookieManager and syncs the cookie store.
     */
    public static void clearSessionCookie() {
        AppLog.logDebug("clearSessionCookie");
        CookieManager.getInstance().removeSessionCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Shared static counter that gives out session ids in nextSessionId.
     */
    public static AtomicInteger callCounter = new AtomicInteger();

    /**
     * The first call, while the counter is 0, clears session cookies and returns 0. Later calls
     * return 1, 2, and so on.
     */
    public static int nextSessionId() {
        if (callCounter.get() == 0) {
            clearSessionCookie();
        }
        return callCounter.getAndIncrement();
    }

    /**
     * Returns null when DesOpt gives no bytes. Otherwise it returns the bytes as Base64 without
     * line breaks.
     */
    private static String rsaEncryptBase64(String data) {
        String enStr = null;
        byte[] enData = DesOpt.entryRsa(data);
        if (null != enData) {
            byte[] encBase64 = Base64.encode(enData, Base64.NO_WRAP);
            enStr = encBase64 != null ? new String(encBase64) : null;
        }
        return enStr;
    }

    /**
     * Takes the MD5 hex digest and then Base64-encodes the hex characters themselves, not the raw
     * digest bytes.
     */
    private static String signBase64(String data) {
        String signBase64 = HexCodec.md5Hex(data);
        byte[] encoded = Base64.encode(signBase64.getBytes(), Base64.NO_WRAP);
        signBase64 = new String(encoded);
        return signBase64;
    }

    /**
     * Turns the stored flag into "1" only when the stored value is exactly "1". A missing value or
     * any other value gives "0".
     */
    public static String getUmengFlag() {
        String result = GlobalApp.getApp().getsF().getString("ACTIVIES_FLAG", "");
        result = ("1".equals(result) ? "1" : "0");
        AppLog.logTagged(tag + " UmengFlag", result);
        return result;
    }

    /**
     * Each piece is split at its first '=', so "a=b=c" gives key a and value "b=c". Pieces with no
     * '=' are dropped, only values are URL-decoded, and for a repeated key the last one wins. Null
     * comes back only when split yields nothing, as for "&&".
     */
    private static Map<String, String> parseQueryParams(String parmasStr) {
        Map<String, String> result = new HashMap<>();
        int start = 0;
        String[] split = parmasStr.split("&");
        if (split.length == 0) {
            return null;
        }
        for (String param : split) {
            start = param.indexOf("=");
            if (start != -1) {
                String key = param.substring(0, start);
                String value = param.substring(start + 1, param.length());
                value = Uri.decode(value);
                result.put(key, value);
            }
        }
        return result;
    }

    public static Map<String, String> parseWebParams(String url) {
        Map<String, String> supportParams = null;
        try {

            int start = url.indexOf("?");

            boolean hasEmptyParams = start == url.length() - 1;
            if (-1 != start && !hasEmptyParams) {
                int startPos = url.indexOf("://") + 3;
                String appWebUrl = url.substring(startPos, start);
                String params = url.substring(start + 1, url.length());
                supportParams = parseQueryParams(params);

            } else {
                int startPos = url.indexOf("://") + 3;
                String appWebUrl = url.substring(startPos, url.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logDebug("parse web params error");
        }
        return supportParams;
    }

    /**
     * Null covers both a null map and a missing key.
     */
    public static String getParam(String param, Map<String, String> params) {
        if (params != null && params.containsKey(param)) {
            return params.get(param);
        }
        return null;
    }

    /**
     * Values are joined as they are, with no encoding here, in HashMap iteration order. A null or
     * empty map gives "".
     */
    public static String mapToQuery(HashMap<String, String> params) throws Exception {
        if (params != null && !params.isEmpty()) {
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            Map.Entry<String, String> entry = null;
            StringBuilder builder = new StringBuilder();
            while (it.hasNext()) {
                entry = it.next();
                builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }
        return "";
    }

    /**
     * With isQuery true, it returns a "k=v&…" string and ignores params. Otherwise it returns JSON
     * of the common map, with params added under "params" when it is not empty.
     */
    public static String buildParams(boolean isQuery, boolean needEncode, String params) {
        HashMap<String, String> map = buildCommonParams(needEncode);
        if (isQuery) {
            try {
                String query = mapToQuery(map);
                return query;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        } else {
            if (!StringUtils.isEmpty(params)) {
                map.put(paramsKey, params);
            }
            return GsonUtils.toJson(map);
        }


    }

    /**
     * Builds the shared parameter set. base is RSA-encrypted into encMsg and hashed into signMsg.
     * hbproduct "4" and dqshow "0" are fixed, and productId is copied from the app's public
     * params.
     */
    public static HashMap<String, String> buildCommonParams(boolean needEncode) {

        String base = RequestEncryptor.getEncMsgBase();
        AppLog.logTagged(tag, "encMsgBase==" + base);
        String encMsgBase = rsaEncryptBase64(base);
        String signMsgBase = signBase64(base);
        String corpId = ApiConfig.getCorpId();
        String umeng = getUmengFlag();
        HashMap<String, String> map = new HashMap<>();
        map.put(encMsgKey, encMsgBase);
        map.put(signMsgKey, signMsgBase);
        map.put(corpIdKey, corpId);
        map.put(hbProductKey, "4");
        map.put(umFlagKey, umeng);
        map.put(dqShowKey, "0");
        map.put(productIdKey, FundApp.getApp().getPublicParams().get("productId"));
        // Only encMsg is URL-encoded. Its Base64 text can hold '+', '/' and '=', which would
        // otherwise break a query string.
        if (needEncode) {
            try {
                encMsgBase = URLEncoder.encode(encMsgBase, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            map.put(encMsgKey, encMsgBase);
        }
        return map;
    }

    /**
     * Round-trips the map through JSON to fill WebNavBar. rightItems holds a JSON string that is
     * parsed a second time into the object list. On failure it returns null, or a bar without
     * rightItemsObj if only the second parse failed.
     */
    public static WebNavBar toNavBar(Map<String, String> params) {
        WebNavBar navBar = null;
        try {
            String json = GsonUtils.toJson(params);
            navBar = GsonUtils.toObj(json, WebNavBar.class);
            if (navBar != null && null != navBar.getRightItems()) {
                ArrayList<WebNavBar.RightItems> rid = GsonUtils.toObj(navBar.getRightItems(), new TypeToken<ArrayList<WebNavBar.RightItems>>() {
                }.getType());
                navBar.setRightItemsObj(rid);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logDebug("导航参数有误！");
        }
        return navBar;

    }

    /**
     * Does the same two-step parse as toNavBar, but starts from a JSON string instead of a map.
     */
    public static WebNavBar parseNavBar(String json) {
        WebNavBar wnb = null;
        try {
            wnb = GsonUtils.toObj(json, WebNavBar.class);
            if (wnb != null && null != wnb.getRightItems()) {
                ArrayList<WebNavBar.RightItems> rid = GsonUtils.toObj(wnb.getRightItems(), new TypeToken<ArrayList<WebNavBar.RightItems>>() {
                }.getType());
                wnb.setRightItemsObj(rid);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logDebug("导航参数有误！");
        }
        return wnb;
    }

    /**
     * Does nothing unless hbPageEventID is present. from and order are copied under shorter keys,
     * and the page event is sent, followed by the press event when it is set too. Both use the
     * same parameters, so one call can record two events.
     */
    public static void reportAnalytics(Context context, Map<String, String> params) {
        if (params == null || TextUtils.isEmpty(params.get(hbPageEventIdKey))) {
            return;
        }
        HashMap<String, String> reportParam = new HashMap<>();
        String from = params.get(hbFromPageKey);
        if (!StringUtils.isEmpty(from)) {
            reportParam.put(fromKey, from);
        }

        String order = params.get(hbPressOrderKey);
        if (!StringUtils.isEmpty(order)) {
            reportParam.put(orderKey, order);
        }


        String pageEvent = params.get(hbPageEventIdKey);
        String pressEvent = params.get(hbPressEventIdKey);
        if (!StringUtils.isEmpty(pageEvent)) {

            GlobalApp.getApp().getAnalyticsHelper().onEvent(context, pageEvent, reportParam);

        }

        if (!StringUtils.isEmpty(pressEvent)) {
            GlobalApp.getApp().getAnalyticsHelper().onEvent(context, pressEvent, reportParam);
        }

    }


    /**
     * createInstance is called before CookieManager is used. The result is "" when the context or
     * domain is missing, and CookieManager.getCookie can return null when no cookie is stored.
     */
    private static String getCookie2(Context context, String doMain) {
        String cookie = "";
        if (null != context && !StringUtils.isEmpty(doMain)) {
            AppLog.logTagged(tag, "getCookie doMain=" + doMain);
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookie = cookieManager.getCookie(doMain);
        }
        return cookie;
    }

    public static String getHost2(String url) {
        if (StringUtils.isEmpty(url))
            return null;
        String urlOrigin = getOriginPrefix(url);
        String result = null;
        if (!StringUtils.isEmpty(urlOrigin)) {
            try {
                result = URI.create(urlOrigin).getHost();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return result;
    }

    public static String getOriginPrefix(String url) {
        int beginIndex = 0;
        int index = 0;
        try {
            if (url.startsWith(WebViewUtils.httpPrefix)) {
                beginIndex = 7;
            } else if (url.startsWith(WebViewUtils.httpsPrefix)) {
                beginIndex = 8;
            }
            String domain = url.substring(beginIndex, url.length());
            index = domain.indexOf("/") + beginIndex + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String domain = url.substring(0, index);
        return TextUtils.isEmpty(domain) ? ApiConfig.getCgiHost() : domain;
    }

    /**
     * Copies the map so that the caller's map is left as is, and adds appVersion taken from its
     * "version" entry (null if absent). Each entry is written as "key=value" for the domain, with
     * a sync before and after.
     */
    private static void setCookies(Map<String, String> cookies, String doMain) {

        if (null != cookies && !cookies.isEmpty() && !StringUtils.isEmpty(doMain)) {

            AppLog.logTagged(tag, "set Cookie domain==" + doMain);
            Map<String, String> cookies2 = new HashMap<>(cookies);
            cookies2.put(appVersionKey, cookies.get("version"));
            CookieSyncManager.createInstance(GlobalApp.getApp()).sync();
            Iterator<Map.Entry<String, String>> iterator = cookies2.entrySet().iterator();
            String cookieStr = null;
            CookieManager cookieManager = CookieManager.getInstance();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                cookieStr = next.getKey() + "=" + next.getValue();
                cookieManager.setCookie(doMain, cookieStr);

            }
            CookieSyncManager.getInstance().sync();
        }

    }

    /**
     * Works only for URLs on the app's own host, and only when the domain has no cookie yet, so
     * existing cookies are never overwritten here.
     */
    public static void syncCookiesIfNeeded(Context context, String url) {
        if (context != null && !StringUtils.isEmpty(url)) {
            if (isNotOwnHost(url))
                return;
                String doMain = getHost2(url);
                String cookie = getCookie2(context, doMain);
                if (StringUtils.isEmpty(cookie)) {
                    setCookies(GlobalApp.getApp().getPublicParams(), doMain);
                }
        }

    }

    /**
     * Any host counts as foreign unless the environment is configured and its host contains the
     * own domain. In that case "m.fundco.example" is own, while "xfundco.example" is not, because
     * it neither equals the domain nor ends with ".fundco.example".
     */
    private static boolean isNotOwnHost(String url) {
        String host = Uri.parse(url).getHost();
        return ApiConfig.isEnvConfigured() && ApiConfig.getEnvHost().contains(ownDomain)
                ? host == null || !(host.equals(ownDomain) || host.endsWith("." + ownDomain))
                : true;
    }

    /**
     * When the finished page has no cookie and fewer than two retries have been made, it stores
     * the cookies and reloads with params. The counter is shared by all pages, so after two such
     * reloads in the process, this method only logs.
     */
    public static void onPageFinished(Context context, WebView webView, String url) {
        String doMain = getHost2(url);
        String cookie = null;
        if (cookieRetryCount < 2) {
            cookie = getCookie2(context, doMain);
            if (StringUtils.isEmpty(cookie)) {
                syncCookiesIfNeeded(context, url);
                loadPageWithParams(webView, url);
                cookieRetryCount++;
            }

        } else {
            cookie = "";
        }

        AppLog.logTagged(tag, "onPageFinished cookie times:" + cookieRetryCount + " cookie: " + cookie);
    }

    /**
     * Checks only for the "file:" prefix. Empty or null gives false.
     */
    public static boolean isFileUrl(String url) {
        if(StringUtils.isEmpty(url)){
            return false;
        }
        return url.startsWith(fileScheme+":");
    }

    public static String buildLocalFileUrl(String assetPath){
        String localDir = ZipResConfigUtil.getUnZipedDir(GlobalApp.getApp());
        String combined = UrlUtils.buildUrl(localDir,assetPath);
        return fileScheme+"://"+combined;

    }

    public static void reloadView(WebView webView) {
        if(webView!=null){
            webView.reload();
        }
    }

    /**
     * Non-file URLs, and file URLs without ".html", come back unchanged. A local page that exists
     * is kept unless the force-remote switch is on. Otherwise its prefix up to the matched wapapp
     * folder is replaced by a configured or derived host.
     */
    public static String resolveLocalUrl(final String originalUrl) {
        if (!isFileUrl(originalUrl)) {
            return originalUrl;
        }

        String shouldReplaceUrl = originalUrl;

        int bakFileIndex = originalUrl.indexOf(".html");
        if(bakFileIndex==-1){
            return originalUrl;
        }
        File f = new File(originalUrl.substring(7,bakFileIndex+5));

        boolean isForceLoadInternet = GlobalApp.getApp().getsF().getBoolean("SF_GRAY_FUNC_FOR_H5_FORCE_REMOTE",false);
        if(f.exists() && !isForceLoadInternet){
            return originalUrl;
        }
        Map<String,String> hostConfigure = Html5ConfigurationToAppStorage.getAndSetHostConfigure();
        if (originalUrl.matches(assetPagePattern)) {
            String assetHost;
            if(hostConfigure!=null && !TextUtils.isEmpty(hostConfigure.get("h511")))
                assetHost = hostConfigure.get("h511");
            else
                assetHost = ApiConfig.getCgiHost().replace("cgi","newwap");//default domain for asset page
            shouldReplaceUrl = originalUrl.replaceAll("file:[\\/]{2}.*wapapp[\\/]asset[\\/]",assetHost);

        } else if (originalUrl.matches(cxgPagePattern)) {
            String cxgHost;
            if(hostConfigure!=null &&!TextUtils.isEmpty(hostConfigure.get("h512")))
                     cxgHost = hostConfigure.get("h512");
            else
                cxgHost = ApiConfig.getCgiHost().replace("cgi","newpig");//default domain for cxg page
            shouldReplaceUrl = originalUrl.replaceAll("file:[\\/]{2}.*wapapp[\\/]cxg[\\/]",cxgHost);

        }else if(originalUrl.matches(smassetPagePattern)){
            String smassetHost;
            if(hostConfigure!=null &&!TextUtils.isEmpty(hostConfigure.get("h513")))
                smassetHost = hostConfigure.get("h513");
            else
                smassetHost = ApiConfig.getCgiHost().replace("cgi","tstatic/smasset");//default domain for smasset page
            shouldReplaceUrl = originalUrl.replaceAll("file:[\\/]{2}.*wapapp[\\/]smasset[\\/]",smassetHost);
        }

        // The report is sent whenever this point is reached, even when no pattern matched and the
        // URL is returned as it was.
        LogUploadProviders.getReporterProvider().report("page_err","" + originalUrl,
                "本地url不存在,使用http远程地址:" + shouldReplaceUrl,
                LogReporter2.AppCatchType.H5.getValue());
        return shouldReplaceUrl;

    }


    public static String getHbProductJson() {
        return hbProductJson;
    }

    /** Whether the url is on the app's own host (the host {@link #isNotOwnHost} tells apart). */
    public static boolean isInternalUrl(String url) {
        // False for an empty URL, and false whenever the environment check in isNotOwnHost fails,
        // whatever the host.
        return !TextUtils.isEmpty(url) && !isNotOwnHost(url);
    }
}
