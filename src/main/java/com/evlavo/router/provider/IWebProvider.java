package com.evlavo.router.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import web.WebViewCallback;

import java.util.HashMap;
import java.util.Map;

import callback.RouteCallback;

/**
 * Implementations are looked up through ARouter as an IProvider. Headers are typed Map<String,
 * String> for opening pages, but getWebHeaders returns Object values.
 */
public interface IWebProvider extends IProvider {
    /**
     * The activity and url must be non-null. The WebView callback may be null.
     */
    void bindWebView(@NonNull Activity act, @NonNull String url,
                     boolean isClear, boolean isRefresh, @Nullable WebViewCallback<WebView> webCallback);

    void refreshWeb();

    /** The URL to load for an in-app page path such as a push's "/wapapp/..." (PushDispatch.dispatchUrl). */
    String resolveUrl(String value);

    void openWebPage(Context obj, String url, Map<String, String> headers, Bundle options, RouteCallback callback);

    void openFragmentWeb(Fragment fragment, String url, Map<String, String> headers, Bundle options, RouteCallback callback);

    void openFragmentWebForResult(Fragment fragment, String url, Map<String, String> headers, Bundle options, int requestCode);

    void loadWebWithCallback(Object obj, String url, RouteCallback callback);

    boolean hasWebSession(Object session);

    HashMap<String, Object> getWebHeaders();

    void clearWebCache();

    boolean isWebUrlAllowed(String url);

    void preloadWeb(Context context);

    void openWebWithArgs(Object context, Bundle bundle, RouteCallback callback);

    /**
     * Headers may be null here.
     */
    void openWebPageForResult(Context context, String url, @Nullable Map<String, String> headers, Bundle options, int resultCode);

    /** Whether the page (a fragment or activity) is a web page. */
    boolean isWebPage(Object page);

    boolean isHttpUrl(String url);

    /** Opens the web page that the cgi url key names; callback gets its result. */
    void launchWeb(Object host, String urlKey, RouteCallback callback);
}
