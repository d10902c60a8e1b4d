package com.evlavo.share;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Sharing to WW (WeCom), served through the router at /sharedialog/WWShare.
 */
public interface IWWShare extends IProvider {
    void share(Activity activity, String title, String desc, String linkUrl, Object thumb);
}
