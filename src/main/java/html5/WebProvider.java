package html5;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.h5.Html5FileUtil;
import com.evlavo.h5.h5config.ZipResConfigUtil;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.router.provider.IWebProvider;

import java.util.HashMap;
import java.util.Map;

import callback.RouteCallback;
import router.RouteResult;

/**
 * The web layer's service (/web/provider): opens addresses and H5 keys in the in-app web page
 * (/web/FragWebView), says whether a page is a web page, and looks after the web views' cache.
 * Headers given with an address are not sent: the page signs its requests itself
 * (WebViewUtils.buildCommonParams, {@link #getWebHeaders()}).
 */
public class WebProvider implements IWebProvider {
    static final String WEB_PATH = "/web/FragWebView";
    /** The request code under which a page opened with a callback answers its opener. */
    static final int REQUEST_WEB = 0x7A01;

    @Override
    public void init(Context context) {
    }

    @Override
    public void bindWebView(@NonNull Activity act, @NonNull String url, boolean isClear, boolean isRefresh,
                            @Nullable web.WebViewCallback<WebView> webCallback) {
        if (isClear) {
            clearWebCache();
        }
        if (isRefresh) {
            refreshWeb();
        }
        openWebPage(act, url, null, null, null);
    }

    /** The next local page loaded starts from an empty cache (AbsFragWebView.clearCacheForFile). */
    @Override
    public void refreshWeb() {
        GlobalApp.getApp().getsF().edit().putBoolean(AppConstants.clearH5CacheAction, true).apply();
    }

    /** A path of the H5 package ("/wapapp/...") as the file address in the unpacked package. */
    @Override
    public String resolveUrl(String value) {
        if (value == null || isHttpUrl(value) || value.startsWith("file:")) {
            return value;
        }
        return "file://" + ZipResConfigUtil.getUnZipedDir(Html5FileUtil.getContext()) + value;
    }

    @Override
    public void openWebPage(Context obj, String url, Map<String, String> headers, Bundle options, RouteCallback callback) {
        open(obj, withUrl(options, url), callback);
    }

    @Override
    public void openFragmentWeb(Fragment fragment, String url, Map<String, String> headers, Bundle options, RouteCallback callback) {
        open(fragment, withUrl(options, url), callback);
    }

    @Override
    public void openFragmentWebForResult(Fragment fragment, String url, Map<String, String> headers, Bundle options, int requestCode) {
        RouterHelper.launchFrag(fragment, WEB_PATH, withUrl(options, url), requestCode);
    }

    @Override
    public void loadWebWithCallback(Object obj, String url, RouteCallback callback) {
        open(obj, withUrl(null, url), callback);
    }

    @Override
    public boolean hasWebSession(Object session) {
        return isWebPage(session);
    }

    /** The signed common parameters a page's requests carry. */
    @Override
    public HashMap<String, Object> getWebHeaders() {
        return new HashMap<String, Object>(WebViewUtils.buildCommonParams(false));
    }

    @Override
    public void clearWebCache() {
        refreshWeb();
        CookieManager.getInstance().removeAllCookies(null);
    }

    @Override
    public boolean isWebUrlAllowed(String url) {
        return WebViewUtils.isWebOrFileUrl(url);
    }

    /** Makes one web view, so that the engine is loaded before the first page opens. */
    @Override
    public void preloadWeb(Context context) {
        new WebView(context.getApplicationContext()).destroy();
    }

    @Override
    public void openWebWithArgs(Object context, Bundle bundle, RouteCallback callback) {
        open(context, bundle, callback);
    }

    @Override
    public void openWebPageForResult(Context context, String url, @Nullable Map<String, String> headers, Bundle options, int resultCode) {
        RouterHelper.launchFrag(context, WEB_PATH, withUrl(options, url), resultCode);
    }

    @Override
    public boolean isWebPage(Object page) {
        if (page instanceof AtyEmpty) {
            page = ((AtyEmpty) page).fragDelegate.curFrag;
        }
        return page instanceof AbsFragWebView;
    }

    @Override
    public boolean isHttpUrl(String url) {
        return url != null && (url.startsWith(WebViewUtils.httpPrefix) || url.startsWith(WebViewUtils.httpsPrefix));
    }

    /** Opens the page that the H5 key names (H5Navigator's keys); the callback gets its result. */
    @Override
    public void launchWeb(Object host, String urlKey, RouteCallback callback) {
        open(host, H5Navigator.buildBundle(host, urlKey, null, null), callback);
    }

    private static Bundle withUrl(Bundle options, String url) {
        Bundle args = options != null ? new Bundle(options) : new Bundle();
        args.putString("IT_URL", url);
        return args;
    }

    /** A page host with a callback gets the web page's result when it closes; other hosts just open it. */
    private void open(Object host, Bundle args, final RouteCallback callback) {
        if (callback != null && host instanceof AbsHbFrag) {
            // one answer per opening: a listener that has answered lets the next one take the result
            final boolean[] answered = {false};
            ((AbsHbFrag) host).addActivityResultListener((requestCode, resultCode, data) -> {
                if (requestCode != REQUEST_WEB || answered[0]) {
                    return false;
                }
                answered[0] = true;
                callback.onRouteResult(new RouteResult(resultCode, data));
                return true;
            });
            RouterHelper.launchFrag(host, WEB_PATH, args, REQUEST_WEB);
        } else {
            RouterHelper.launchFrag(host != null ? host : GlobalApp.getApp(), WEB_PATH, args);
        }
    }
}
