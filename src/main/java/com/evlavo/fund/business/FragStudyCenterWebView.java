/*
 * Web page fragment with pull-to-refresh that reloads its page whenever the user logs in or out. A
 * refresh first brings the web view back if a network error had replaced it. It then reloads the
 * page that last finished loading, or, if none has, loads the start address with its parameters.
 */
package com.evlavo.fund.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.login.LoginObservableImpl;

import html5.AbsFragWebView;
import html5.WebViewUtils;

public class FragStudyCenterWebView extends AbsFragWebView implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setEnabled(true);
        LoginObservableImpl.getInstance().bindLoginObserver(() -> {
            // With no start address there is nothing to reload, so login changes are ignored.
            if (!TextUtils.isEmpty(url)) {
                WebViewUtils.reloadView(webView);
            }
        }, this);
        LoginObservableImpl.getInstance().bindLogoutObserver(() -> {
            if (!TextUtils.isEmpty(url)) {
                WebViewUtils.reloadView(webView);
            }
        }, this);

    }
    @Override
    public void onRefresh() {
        // 网络错误后恢复WebView显示
        if (hasNetError) {
            ViewUtils.setVisibilityIfChanged(webView, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(netErrorView, View.GONE);
            hasNetError = false;
        }
        // Example: once a page has finished loading, finishedUrl is set and a pull reloads that
        // page; before that, the start url is loaded instead.
        if(!TextUtils.isEmpty(finishedUrl)){
            //已加载过则刷新当前页面
            WebViewUtils.reloadView(webView);
        }else if(!TextUtils.isEmpty(url)){
            //否则加载初始地址
            WebViewUtils.loadPageWithParams(webView,url);
        }
    }
}
