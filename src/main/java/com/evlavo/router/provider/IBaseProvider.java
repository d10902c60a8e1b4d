/*
 * Declares the base module's service as other modules reach it through the router: put, get and
 * remove by key for int, boolean and string values, a string-array put, clearAll, loading an image
 * into an ImageView, and the channel id.
 */
package com.evlavo.router.provider;

import android.widget.ImageView;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Services of the base module that other modules reach through the router.
 */
public interface IBaseProvider extends IProvider {

    void putInt(String key, int value);

    int getInt(String key, int defaultV);

    void remove(String key);

    void loadImage(String urlGlide, ImageView imageView);

    void putBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean defaultV);

    String getChannelId();

    void putStringArray(String key, String[] values);

    void clearAll();

    void putString(String key, String value);

    String getString(String key, String defaultV);
}

