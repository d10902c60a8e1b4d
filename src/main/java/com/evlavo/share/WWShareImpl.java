package com.evlavo.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evlavo.lib.utils.AppLog;

/**
 * Sharing to WW (WeCom, /sharedialog/WWShare): the title, text and link go to the WeCom app through
 * the system's send intent; without the app the user is told so. The thumb is not sent: a text
 * share carries no picture.
 */
public class WWShareImpl implements IWWShare {
    static final String WW_PACKAGE = "com.tencent.wework";

    @Override
    public void init(Context context) {
    }

    @Override
    public void share(Activity activity, String title, String desc, String linkUrl, Object thumb) {
        if (activity == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, desc, linkUrl}) {
            if (part != null && part.length() > 0) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(WW_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            AppLog.showToast("未安装企业微信");
            return;
        }
        activity.startActivity(intent);
    }
}
