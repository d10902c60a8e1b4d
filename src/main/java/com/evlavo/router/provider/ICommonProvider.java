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

    void routeTo(Object fragOrActivity, String url, Object obj, String title, Object... parentThreadCallbacks);

    void updateCollectList(Object favoriteBeans);

    void openCommentList(Object fragment, Object commentInfoObj);

    String resolveTransformCode(String code, int tabType);

    void handleCommentSubmit(Fragment fragment, String msg, WebView webView, Object paramsObject);

    void openCommentFromMessage(Message msg, Fragment fragment);

    void toggleCollect(Message msg, Fragment fragment, WebView webView);

    void queryCollectStatus(Message msg, WebView webView);
}

