package com.evlavo.fund.base.widget;

import com.bumptech.glide.Glide;
import com.evlavo.lib.compont.GlobalApp;

/**
 * Holds the app's picture loads while a list flings (written from the older report list's calls):
 * pause stops starting new loads, resume starts those held.
 */
public class ImageLoaderHelper {

    private static final ImageLoaderHelper INSTANCE = new ImageLoaderHelper();

    public static ImageLoaderHelper getInstance() {
        return INSTANCE;
    }

    public void pause() {
        Glide.with(GlobalApp.getApp()).pauseRequests();
    }

    public void resume() {
        Glide.with(GlobalApp.getApp()).resumeRequests();
    }
}
