/*
 * Declares the private-fund module's routed services: dialogs, audio and video playback, product
 * pages, a scanner, sharing a screenshot or web page, watchlist refresh and search counts. Answers
 * that come later arrive through Callback. Default methods give the names that other modules and
 * the web layer call, and each forwards its arguments unchanged to one abstract method. The two
 * exceptions are isSmEnable and isSimuPageOnTop, which return constants. An implementation
 * supplies the abstract methods, and every forwarding name then follows them.
 */
package com.evlavo.router.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.facade.template.IProvider;
import org.json.JSONObject;

/**
 * Services of the private-fund module that other modules reach through the router.
 */
public interface ISmProvider extends IProvider {

    /** Gets one answer of the module (a status, a count). */
    interface Callback<T> {
        /**
         * searchCount and querySearchCount pass an Integer here; subscribeCallback and playVoice
         * pass a String.
         */
        void onCallback(T value);
    }

    boolean isDialogShown();

    void openDiscussion(Context context, Object source, boolean tipProduct, boolean videoClick, boolean managerClick);

    void requestData(String jjzh, int p, Object callback);

    void collectHoldProperties(Object source, Object holdFunds);

    boolean isAudioPlaying(Context context);

    void showPlayerLayout(View layout);

    void pausePlayer(boolean pause);

    void subscribeCallback(String action, Callback<String> callback);

    void openOtoRoom(Object source, int requestCode);

    void refreshOptional();

    void saveImage(Context context, String imageBase64);

    void playVideo(Fragment fragment, WebView webView, String callback, String isKickback, String videoId, String playTimes, String videoUrl, String playSecond, Object playList);

    void showDialog(Context context, Object callback);

    void showSimpleDialog(Context context);

    void openSmPage(Context context);

    void openProduct(Object source, int group, String productId, String productName, int requestCode);

    void openProductWithStatus(Object source, int group, String productId, String productName, String status, int requestCode);

    void handleCloseWebview(Fragment fra, JSONObject json, WebView webView, Object caller);

    void openScanner(Fragment fragment, int requestCode);

    void shareScreenshot(Activity activity, Bitmap bitmap);

    void shareWebPage(Activity activity, WebView webView, boolean progressBar);

    void searchCount(String keyword, Callback<Integer> callback);

    /** {@link #searchCount} under the name the public-fund search list calls. */
    default void querySearchCount(String keyword, Callback<Integer> callback) {
        searchCount(keyword, callback);
    }

    /** What the module does at logout: its local watchlist is cleared. */
    default void logout() { refreshOptional(); }

    // ---- the forms the web layer (html5/) calls, onto the names above ----

    default void launchProductDetail(Object source, int group, String productId, String productName, String status, int requestCode) {
        // The same call as openSimuDetail: both keep the status and go to openProductWithStatus.
        openProductWithStatus(source, group, productId, productName, status, requestCode);
    }

    default void openSimuDetail(Object source, int group, String productId, String productName, String status, int requestCode) {
        openProductWithStatus(source, group, productId, productName, status, requestCode);
    }

    /**
     * Without a status, the product page opens through openProduct instead.
     */
    default void launchFundDetail(Object source, int group, String productId, String productName, int requestCode) {
        openProduct(source, group, productId, productName, requestCode);
    }

    /**
     * The web layer's compliance step ends in handleCloseWebview with the same fragment, JSON,
     * WebView and caller object.
     */
    default void showCompliance(Fragment fragment, JSONObject json, WebView webView, Object paramsMessage) {
        handleCloseWebview(fragment, json, webView, paramsMessage);
    }

    default void launchQrScan(Fragment fragment, int requestCode) {
        openScanner(fragment, requestCode);
    }

    /**
     * The params string is the action that the callback subscribes to.
     */
    default void playVoice(String params, Callback<String> callback) {
        subscribeCallback(params, callback);
    }

    default void launchOtoRoom(Object source, int requestCode) {
        openOtoRoom(source, requestCode);
    }

    default void saveBase64Image(Context context, String imageBase64) {
        saveImage(context, imageBase64);
    }

    default void launchSmallPlayer(Fragment fragment, WebView webView, String callback, String isKickback, String videoId, String playTimes, String videoUrl, String playSecond, Object playList) {
        // All nine arguments of the web layer's small-player call pass through in the same order.
        playVideo(fragment, webView, callback, isKickback, videoId, playTimes, videoUrl, playSecond, playList);
    }

    /**
     * The captured page is shared through shareWebPage, not shareScreenshot, and the progress-bar
     * flag goes along.
     */
    default void captureWebView(Activity activity, WebView webView, boolean progressBar) {
        shareWebPage(activity, webView, progressBar);
    }

    default void launch(Context context) {
        openSmPage(context);
    }

    /**
     * The flag reaches pausePlayer unchanged as its pause argument, so playing true arrives as
     * pause true.
     */
    default void setH5AudioPlaying(boolean playing) {
        pausePlayer(playing);
    }

    /** No form of these stands in the implementation: the answers are the ones the web layer takes without a provider. */
    default boolean isSmEnable() {
        // Returns true whether or not the module is set up.
        return true;
    }

    default boolean isSimuPageOnTop() {
        // Returns false in every case, so callers never treat the private-fund page as shown on
        // top.
        return false;
    }

    default void backToSimuPage(Activity activity) {
        // The activity serves as the context, and the module's main page opens again.
        openSmPage(activity);
    }

    /** Logs in (and passes the private-fund check) first, then calls back: the module's showDialog. */
    default void checkLogin(Context context, com.evlavo.fund.base.push.PushCallback callback) {
        // The PushCallback goes on as showDialog's untyped callback object.
        showDialog(context, callback);
    }
}
