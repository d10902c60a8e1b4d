package com.evlavo.fund.base.utils;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.upgrade.UpdateLauncher;

/** Opens an address that a page or a list item hands over: in the app's web page, or as a download. */
public class UrlOpener {

    /** Opens the address in the in-app web page (/web/FragWebView) under the title; fullPage: no title bar. */
    public static void open(String url, String title, boolean fullPage) {
        RouterHelper.launchFrag(GlobalApp.getApp(), "/web/FragWebView",
                BundleBuilder.build(title, "IT_URL", url, "IT_TYPE", fullPage));
    }

    /** Downloads the file at the address with the app's download service. */
    public static void download(String url, String fileName, boolean autoOpen) {
        UpdateLauncher.startDownloadService(GlobalApp.getApp(), url);
    }
}
