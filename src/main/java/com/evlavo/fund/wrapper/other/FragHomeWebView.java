/*
 * Web-view fragment that only swaps in the home page layout resource.
 */
package com.evlavo.fund.wrapper.other;

import com.evlavo.fund.wrapper.R;

import html5.FragWebView;

public class FragHomeWebView extends FragWebView {


    @Override
    protected int getLayoutId() {
        return R.layout.frag_tb_home_wap;
    }
}
