/*
 * Declares the common module's routed services: a help page, routing to a page by url, collect
 * lists and toggles, comment pages and submission tied to a WebView, and code resolution by tab
 * type. Each default method gives a name that the web layer calls and forwards its arguments
 * unchanged to one abstract method. An implementation therefore supplies only the abstract
 * methods, and overriding a default changes that one name alone.
 */
package com.evlavo.router.provider;

import android.app.Activity;
import android.os.Message;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Services of the common module that other modules reach through the router.
 */
public interface ICommonProvider extends IProvider {

    void openHelpPage(Activity activity);

    /**
     * Several defaults below end here, passing their key as url and their code as obj.
     */
    void routeTo(Object fragOrActivity, String url, Object obj, String title, Object... parentThreadCallbacks);

    void updateCollectList(Object favoriteBeans);

    void openCommentList(Object fragment, Object commentInfoObj);

    String resolveTransformCode(String code, int tabType);

    void handleCommentSubmit(Fragment fragment, String msg, WebView webView, Object paramsObject);

    void openCommentFromMessage(Message msg, Fragment fragment);

    void toggleCollect(Message msg, Fragment fragment, WebView webView);

    void queryCollectStatus(Message msg, WebView webView);

    // ---- the forms the web layer (html5/) calls, onto the names above ----

    default void handleH5Action(Message msg, Fragment fragment, WebView webView) {
        // The web layer's collect action becomes the collect toggle, with the same message,
        // fragment and WebView.
        toggleCollect(msg, fragment, webView);
    }

    /**
     * The web layer's callback form queries the collect status; no fragment is needed.
     */
    default void handleH5Callback(Message msg, WebView webView) {
        queryCollectStatus(msg, webView);
    }

    default void handleJsMessage(Message msg, Fragment fragment) {
        openCommentFromMessage(msg, fragment);
    }

    default void showQuickComment(Fragment fragment, String msg, WebView webView, Object paramsMessage) {
        handleCommentSubmit(fragment, msg, webView, paramsMessage);
    }

    /**
     * launchTrade, launchTradeWithArgs, openPage and launchCustomerService differ only in name.
     * Each passes its params array straight on as routeTo's varargs array, not wrapped in a new
     * one.
     */
    default void launchTrade(Object fragOrActivity, String key, Object code, String title, Object... params) {
        routeTo(fragOrActivity, key, code, title, params);
    }

    default void launchTradeWithArgs(Object fragOrActivity, String key, Object code, String title, Object... params) {
        routeTo(fragOrActivity, key, code, title, params);
    }

    default void openPage(Object fragOrActivity, String key, Object code, String title, Object... params) {
        routeTo(fragOrActivity, key, code, title, params);
    }

    default void launchCustomerService(Object fragOrActivity, String key, Object code, String title, Object... params) {
        routeTo(fragOrActivity, key, code, title, params);
    }

    default void launchHelp(Activity activity) {
        openHelpPage(activity);
    }

    /** The address of an article (status 1) or opinion (2) page: {@link #resolveTransformCode}. */
    default String buildInfoUrl(String infoId, int status) {
        return resolveTransformCode(infoId, status);
    }

    /**
     * The comment object goes to openCommentList as the fragment's companion, whether the caller
     * holds a fragment or an activity.
     */
    default void launchComment(Object fragOrActivity, Object comment) {
        openCommentList(fragOrActivity, comment);
    }
}
