/*
 * Keeps a registry of JavaScript callbacks keyed by event name, stored as a map under
 * KEY_WEBVIEW_EVENT in the app-wide object map and created on the first add. Pages register or
 * remove callbacks through addOrDelEvent. Each lifecycle hook looks up its callback with
 * haveEvent, runs it in the WebView through WebViewUtils.callJs, then deletes it, so for the three
 * events handled here a registration fires at most once. The load and appear hooks do this on the
 * app handler one second later and return false at once. The back hook works synchronously and
 * reports whether it dispatched anything.
 */
package html5.action;

import android.webkit.WebView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.lib.utils.StringUtils;

import html5.WebViewUtils;

import java.util.HashMap;
import java.util.Map;

public class JsFuncAddEventListenerHelper {

    public static final String KEY_WEBVIEW_EVENT = "KEY_WEBVIEW_EVENT";

    private static final String WebViewBackClicked = "WebViewBackClicked";

    private static final String WebWindowDidLoaded = "WebWindowDidLoaded";
    private static final String WebWindowDidAppear = "WebWindowDidAppear";

    /**
     * With flag true, stores the callback for the event, replacing any earlier one, so each event
     * holds a single callback. With flag false, removes it. Being synchronized on the class keeps
     * two first-time callers from each creating and installing their own map.
     */
    public synchronized static void addOrDelEvent(String event, String callback, boolean flag) {
        Map objMap = FundApp.getApp().getMapObj();
        Map<String, String> dataMap = (Map<String, String>) objMap.get(KEY_WEBVIEW_EVENT);
        if (dataMap == null) {
            dataMap = new HashMap<String, String>();
            objMap.put(KEY_WEBVIEW_EVENT, dataMap);
        }
        if (flag) {
            dataMap.put(event, callback);
        } else {
            dataMap.remove(event);
        }
    }

    /**
     * Returns null both when no map has been created yet and when the event was never registered
     * or was already removed.
     */
    public static String haveEvent(String key) {
        String callBackFunc = null;

        Map objMap = FundApp.getApp().getMapObj();
        Map<String, String> dataMap = (Map<String, String>) objMap.get(KEY_WEBVIEW_EVENT);
        if (dataMap != null) {
            callBackFunc = dataMap.get(key);
        }
        return callBackFunc;
    }


    /**
     * webview 页面加载完毕之后,延迟一秒
     */
    public static boolean onWindowDidLoaded(final WebView webview) {
        FundApp.getApp().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String callback = haveEvent(WebWindowDidLoaded);
                // A null or empty callback, or a null webview, does nothing and leaves the
                // registration in place.
                if (!StringUtils.isEmpty(callback)) {
                    if (null != webview) {
                        WebViewUtils.callJs(webview, callback);
                        // Removing right after the call makes the listener one-shot, so a page
                        // that needs it on a later load must call addEventListener again.
                        addOrDelEvent(WebWindowDidLoaded, null, false);
                    }
                }
            }
        }, 1000);

        // Always false, because the callback runs later on the handler and its outcome is not
        // known here.
        return false;
    }

    /**
     * 拦截后退按钮事件
     */
    public static boolean onPageGoBack(WebView webview) {
        String callback = haveEvent(WebViewBackClicked);
        if (!StringUtils.isEmpty(callback)) {
            if (null != webview) {
                WebViewUtils.callJs(webview, callback);
                addOrDelEvent(WebViewBackClicked, null, false);
                // True only when a registered callback was actually sent to the page. With no
                // callback or a null webview the method returns false.
                return true;
            }
        }
        return false;
    }

    public static boolean onWindowDidAppear(final WebView webview) {
        // Same delayed, one-shot pattern as onWindowDidLoaded, for the appear event.
        FundApp.getApp().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {

                String callback = haveEvent(WebWindowDidAppear);
                if (!StringUtils.isEmpty(callback)) {
                    if (null != webview) {
                        WebViewUtils.callJs(webview, callback);
                        addOrDelEvent(WebWindowDidAppear, null, false);
                    }
                }
            }
        }, 1000);

        return false;
    }

}
