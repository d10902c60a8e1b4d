/*
 * Reports how a share ended back to the page that asked for it. Each outcome turns the platform
 * into its name through ShareHelper and passes success or failure to
 * WebViewUtils.invokeShareCallback. A cancel therefore reaches the page the same way as an error.
 */
package html5.bridge;

import android.app.Activity;
import android.webkit.WebView;

import com.evlavo.lib.interfaces.ShareCallback;
import com.evlavo.share.ShareHelper;

import html5.WebViewUtils;

/** Tells the page how the share it asked for ended (WebViewUtils.invokeShareCallback). */
public class WebViewCallback implements ShareCallback {
    private final Activity activity;
    private final WebView webView;

    public WebViewCallback(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onSuccess(int platform, Object... extra) {
        WebViewUtils.invokeShareCallback(webView, ShareHelper.getInstance().toPlatformName(platform), true);
    }

    @Override
    public void onError(int platform) {
        // Only an error gets ShareHelper's native error handling, and only when an activity was
        // given; the page is told in either case.
        if (activity != null) {
            ShareHelper.getInstance().handleShareError(activity, platform);
        }
        WebViewUtils.invokeShareCallback(webView, ShareHelper.getInstance().toPlatformName(platform), false);
    }

    @Override
    public void onCancel(int platform) {
        WebViewUtils.invokeShareCallback(webView, ShareHelper.getInstance().toPlatformName(platform), false);
    }
}
