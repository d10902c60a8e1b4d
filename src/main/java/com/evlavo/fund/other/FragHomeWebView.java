/*
 * Reuses the web view fragment, swapping in its own home page layout.
 */
package com.evlavo.fund.other;

import evlavo.android.palmfund.R;

import html5.FragWebView;

public class FragHomeWebView extends FragWebView {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tb_home_wap;
    }
}
