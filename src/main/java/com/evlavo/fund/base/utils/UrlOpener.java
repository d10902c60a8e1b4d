package com.evlavo.fund.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.h5.Html5FileUtil;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.upgrade.UpdateLauncher;

import java.io.File;

/**
 * Opens an address that a page or a list item hands over: in the app's web page, as a download,
 * or, for a file on the device, in the app the system has for its type.
 */
public class UrlOpener {

    /** Opens the address in the in-app web page (/web/FragWebView) under the title; fullPage: no title bar. */
    public static void open(String url, String title, boolean fullPage) {
        RouterHelper.launchFrag(GlobalApp.getApp(), "/web/FragWebView",
                BundleBuilder.build(title, "IT_URL", url, "IT_TYPE", fullPage));
    }

    public static void openUrl(String url, String title, boolean fullPage) {
        open(url, title, fullPage);
    }

    /** As {@link #open(String, String, boolean)}; the product's name is not shown by the web page. */
    public static void openUrl(String url, String title, String productName, boolean fullPage) {
        open(url, title, fullPage);
    }

    /** Downloads the file at the address with the app's download service. */
    public static void download(String url, String fileName, boolean autoOpen) {
        UpdateLauncher.startDownloadService(GlobalApp.getApp(), url);
    }

    /** Opens a file on the device (a downloaded report) through the app's file provider. */
    public static void open(String path, Context context) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, Html5FileUtil.getFileMIME(path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            AppLog.showToast("没有可以打开此文件的应用");
            return;
        }
        context.startActivity(intent);
    }

    public static void openPath(String path, Context context) {
        open(path, context);
    }
}
