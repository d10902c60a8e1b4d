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

    /** What the module does at logout: its local watchlist is cleared. */
    default void logout() { refreshOptional(); }
}

