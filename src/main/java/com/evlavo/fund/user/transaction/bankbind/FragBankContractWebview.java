package com.evlavo.fund.user.transaction.bankbind;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.user.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 银行卡验证 (/user/FragBankContractWebview): the bank's own signing page for a card that the trade
 * server answers with a direct channel (PaySignResult.DirectParam): the encrypted parameters
 * ("IT_VALUE_3", in the charset "IT_TYPE") are posted to the bank's address ("IT_URL"); when the
 * bank sends the page on to the callback address ("IT_VALUE_1") the signing is over and the page
 * closes with RESULT_OK, the application number ("IT_VALUE_4") and the bind info ("IT_VALUE_2")
 * in the result. Back closes it with RESULT_CANCELED.
 */
public class FragBankContractWebview extends AbsHbFrag {

    private WebView webView;
    private ProgressBar progressBar;
    private String callbackUrl;
    private boolean finished;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_bank_contract_webview;
    }

    @Override
    protected void initViews(View view, Bundle args) {
        webView = (WebView) view.findViewById(R.id.wv_bank_contract);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return isCallback(url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                isCallback(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData(Bundle args) {
        callbackUrl = args.getString("IT_VALUE_1");
        String directUrl = args.getString("IT_URL");
        if (TextUtils.isEmpty(directUrl)) {
            showTips("银行验证地址为空", false);
            getActivity().finish();
            return;
        }
        String params = args.getString("IT_VALUE_3");
        if (TextUtils.isEmpty(params)) {
            webView.loadUrl(directUrl);
        } else {
            webView.postUrl(directUrl, encode(params, args.getString("IT_TYPE")));
        }
    }

    /** The form body: the encrypted parameters as they are when they already are a form, else as one field. */
    private static byte[] encode(String params, String charset) {
        String cs = TextUtils.isEmpty(charset) ? "UTF-8" : charset;
        try {
            return params.getBytes(cs);
        } catch (UnsupportedEncodingException e) {
            try {
                return URLEncoder.encode(params, "UTF-8").getBytes("UTF-8");
            } catch (UnsupportedEncodingException ignored) {
                return params.getBytes();
            }
        }
    }

    /** Whether url is the callback address; the first time it closes the page with the result. */
    private boolean isCallback(String url) {
        if (TextUtils.isEmpty(callbackUrl) || url == null || !url.startsWith(callbackUrl)) {
            return false;
        }
        if (!finished && getActivity() != null) {
            finished = true;
            Intent data = new Intent();
            data.putExtra("IT_VALUE_4", getArgs().getString("IT_VALUE_4"));
            data.putExtra("IT_ENTITY", (android.os.Parcelable) getArgs().getParcelable("IT_VALUE_2"));
            getActivity().setResult(android.app.Activity.RESULT_OK, data);
            getActivity().finish();
        }
        return true;
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
