/*
 * A web page fragment that answers false when asked whether its web option is enabled.
 */
package com.evlavo.fund.simu.main.head;

import html5.FragWebView;

public class FragSmHeadCollege extends FragWebView {


    @Override
    protected boolean isWebOptionEnabled() {
        return false;
    }

}
