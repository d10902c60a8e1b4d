/*
 * Web page fragment that shows the quick-sell service agreement and lets the user accept it.
 * wrapArguments takes the caller's value, protocol and source out of the arguments and replaces
 * them with the page URL. The agree button stays disabled until the page has loaded. Accepting
 * sends a protocol query for the current user; on success the fragment records a flag in shared
 * preferences and routes on to the quick-sell screen with the protocol's fields. Back steps
 * through the page history before falling back to the base handling.
 */
package com.evlavo.fund.user.transaction.tradesell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.ProtocolItem;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.router.provider.ICommonProvider;

import html5.AbsFragWebView;

/**
 * 快赎服务协议页面
 */
public class FragQuickSaleServer extends AbsFragWebView implements IReqNetFinished {
    private TextView agreeView;
    private ProtocolItem protocol;
    private String from = "", value = "";

    @Override
    protected Bundle wrapArguments(Bundle it) {
        super.wrapArguments(it);
        value = it.getString("IT_VALUE_1");
        protocol = it.getParcelable("IT_ID");
        from = it.getString("IT_FROM");
        it.remove("IT_FROM");
        it.remove("IT_ID");
        it.remove("IT_VALUE_1");

        it.putBoolean("IT_TYPE", false);
        it.putString("IT_URL", UrlUtils.buildUrl(ApiConfig.getWebBaseUrl(), "subject/ksmcfw1511/index.html"));
        return it;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quick_server_webview_layout;
    }

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    protected void initViews(View v, Bundle bundle) {
        super.initViews(v, bundle);
        // Pull-to-refresh is turned off, and agree starts disabled so it cannot be pressed before
        // the agreement text has loaded.
        swipeRefreshLayout.setEnabled(false);
        agreeView = (TextView) v.findViewById(R.id.tv_quick_sale_agree);
        agreeView.setEnabled(false);
    }

    @Override
    protected void onPageFinished2(String url) {
        super.onPageFinished2(url);
        agreeView.setEnabled(true);
    }

    @Override
    protected void onLoadError() {
        super.onLoadError();
        // A failed load disables agree again, even if an earlier load had enabled it.
        agreeView.setEnabled(false);
    }

    /**
     * 网页可后退时后退
     *
     * @return true表示已后退
     */
    private boolean sendCallbackResult() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public boolean handleBackPressed(boolean isHasFinishing) {
        // When a network error was flagged, the web history is skipped and the base class handles
        // back directly.
        if (!hasNetError && sendCallbackResult()) {
            return true;
        }
        return super.handleBackPressed(isHasFinishing);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_quick_sale_back) {
            getActivity().finish();
        } else if (id == R.id.tv_quick_sale_agree) {
            // The progress indicator shown here is hidden in onReqNetFinished. That method gets
            // the result because this fragment passes itself as the callback.
            setProgressVisible(true);
            AccountApi.queryQuickSellProtocol(UserCache.getCurrentUser().getHboneNo(), 1, this);
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, whatever its code, finishes the host activity.
        getActivity().finish();
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        setProgressVisible(false);
        // The response may arrive after the user has left, so nothing is done when the activity is
        // gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (result.isSuccess() && result.mData != null) {
                // Success needs both a success status and non-null data. The flag is written with
                // apply, so the write happens asynchronously.
                GlobalApp.getApp().getsF().edit().putBoolean("quicksellServerFlag", true).apply();
                initToolbar();
            } else {
                HandleErrorMgr.handTradeErr(result.mErr,true);
            }
        }
    }

    private void initToolbar() {
        // If the arguments carried no protocol, or ARouter has no ICommonProvider registered, no
        // navigation happens after a successful query.
        if (protocol != null) {
            ICommonProvider iProvider = ARouter.getInstance().navigation(ICommonProvider.class);
            if (iProvider != null) {
                iProvider.routeTo(this, "TI_QUICK_SELL"
                        , value, null, protocol.getProtocalNo()
                        , from, protocol.getFundTxAcctNo(), protocol.getFundShareClass());
            }
        }
    }
}
