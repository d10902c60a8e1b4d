/*
 * Stand-in for the WebView JavaScript bridge the account-opening SDK uses (WebViewJavascriptBridge's Android
 * client, com.elrotro.kh, not in the tree, not served). The page calls native handlers through a JavaScript
 * interface ("WVJBInterface.notice(json)", {handlerName, data, callbackId}); native code calls the page's handlers
 * through WebViewJavascriptBridge._handleMessageFromJava(json), and a handler's answer goes back as responseId.
 */
package com.elrotro.kh;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WVJBWebViewClient extends WebViewClient {

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    private final WebView webView;
    private final WVJBHandler defaultHandler;
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean logging;
    private long uniqueId;

    public WVJBWebViewClient(WebView webView, WVJBHandler defaultHandler) {
        this.webView = webView;
        this.defaultHandler = defaultHandler;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "WVJBInterface");
    }

    public void enableLogging() {
        logging = true;
    }

    public void registerHandler(String name, WVJBHandler handler) {
        handlers.put(name, handler);
    }

    public void callHandler(String name, Object data, WVJBResponseCallback callback) {
        try {
            JSONObject msg = new JSONObject();
            msg.put("handlerName", name);
            if (data != null) {
                msg.put("data", data);
            }
            if (callback != null) {
                String id = "java_cb_" + (++uniqueId);
                callbacks.put(id, callback);
                msg.put("callbackId", id);
            }
            dispatch(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dispatch(JSONObject msg) {
        final String js = "javascript:WebViewJavascriptBridge._handleMessageFromJava(" + JSONObject.quote(msg.toString()) + ");";
        main.post(() -> webView.loadUrl(js));
        if (logging) {
            android.util.Log.d("WVJB", "send " + msg);
        }
    }

    /** A message from the page. */
    @JavascriptInterface
    public void notice(String json) {
        try {
            final JSONObject msg = new JSONObject(json);
            if (msg.has("responseId")) {
                WVJBResponseCallback cb = callbacks.remove(msg.getString("responseId"));
                if (cb != null) {
                    cb.callback(msg.opt("responseData"));
                }
                return;
            }
            final String callbackId = msg.optString("callbackId", null);
            WVJBResponseCallback answer = callbackId == null ? null : data -> {
                try {
                    JSONObject reply = new JSONObject();
                    reply.put("responseId", callbackId);
                    reply.put("responseData", data);
                    dispatch(reply);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };
            WVJBHandler handler = msg.has("handlerName") ? handlers.get(msg.getString("handlerName")) : defaultHandler;
            if (handler != null) {
                handler.request(msg.opt("data"), answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
