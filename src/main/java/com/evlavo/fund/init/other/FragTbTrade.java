package com.evlavo.fund.init.other;

import android.os.Bundle;

import com.evlavo.lib.utils.StringUtils;

import html5.AbsFragWebView;

/**
 * The trade page (/main/FragTbTrade), which no file held: the trade site's page that a trade push
 * names in IT_URL, shown in the web layer under its name IT_NAME (the page's own title when none).
 */
public class FragTbTrade extends AbsFragWebView {

    @Override
    protected Bundle wrapArguments(Bundle argument) {
        String name = argument.getString("IT_NAME");
        if (!StringUtils.isEmpty(name)) {
            pageTitle = name;
        }
        return argument;
    }
}
