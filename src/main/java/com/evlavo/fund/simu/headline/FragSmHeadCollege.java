/*
 * Web-view fragment that switches off its options feature by returning false.
 */
package com.evlavo.fund.simu.headline;

import html5.FragWebView;

/**
 * 投顾学院
 */
public class FragSmHeadCollege extends FragWebView {

    @Override
    protected boolean isOptionEnabled() {
        return false;
    }

}
