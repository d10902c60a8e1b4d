package com.evlavo.upgrade;

import android.content.Context;

/** Downloads an app package that a page offers ("downloadapp") with the update's download service. */
public class AppDownloader {

    public static void download(Context context, String url) {
        UpdateLauncher.startDownloadService(context, url);
    }
}
