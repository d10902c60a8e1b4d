/*
 * Router-registered provider at "/base/provider" that passes the IBaseProvider calls on to app
 * services. Key-value calls go to PrefsStore.instance, image loading to ImageLoader, and the
 * channel id to ApiConfig. putStringArray is sent to the analytics helper as an event, and
 * clearAll resets NetDiagnoser. The class keeps no state of its own.
 */
package com.evlavo.fund.base;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.router.provider.IBaseProvider;
import com.evlavo.lib.compont.GlobalApp;

import app.prefs.PrefsStore;

import diagnosis.NetDiagnoser;

/**
 * The router finds this implementation by this path, so the path must stay in step with lookups
 * elsewhere.
 */
@Route(path = "/base/provider")
public class BaseProvider implements IBaseProvider {

    @Override
    public void putInt(String key, int value) {
        // Writes go through the PrefsStore methods with the suffix 2 or 3, while reads use the
        // plain getters.
        PrefsStore.instance.putInt2(key, value);
    }

    @Override
    public int getInt(String key, int defaultV) {
        return PrefsStore.instance.getInt(key, defaultV);
    }


    @Override
    public void remove(String key) {
        PrefsStore.instance.remove3(key);
    }

    @Override
    public void loadImage(String urlGlide, ImageView imageView) {
        ImageLoader.loadImage(urlGlide, imageView);
    }


    @Override
    public void putBoolean(String key, boolean value) {
        PrefsStore.instance.putBoolean2(key, value);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultV) {
        return PrefsStore.instance.getBoolean(key, defaultV);
    }

    @Override
    public String getChannelId() {
        return ApiConfig.getChannelId();
    }

    /**
     * Intentionally empty: every call reaches its singleton directly, so there is nothing to set
     * up.
     */
    @Override
    public void init(Context application) {
    }

    @Override
    public void putStringArray(String key, String[] values) {
        // Despite the name, nothing is stored. The key becomes the event name and the values
        // become its arguments, reported through the app's analytics helper with the app as
        // context.
        GlobalApp.getApp().getAnalyticsHelper().onEvent(GlobalApp.getApp(), key, values);
    }

    @Override
    public void clearAll() {
        // Only NetDiagnoser's data is cleared. The preferences written by this class are left
        // alone.
        NetDiagnoser.getInstance().clearAll();
    }

    @Override
    public void putString(String key, String value) {
        PrefsStore.instance.putString2(key, value);
    }

    @Override
    public String getString(String key, String defaultV) {
        return PrefsStore.instance.getString(key, defaultV);
    }
}
