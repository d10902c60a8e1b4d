/*
 * Keeps the H5 module's shared setup in one lazily built instance, created by the static holder on
 * the first getInstance call. The getters for context, preferences, debug, root path and piggy
 * flag read the H5Options set by init, so they throw NullPointerException if called before it.
 */
package com.evlavo.h5;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class H5FileHelper {
    private String ZIPED_DIR = "zsjj";

    private String ASSETSZIPFILE = "zsjjapp.zip";

    private HashMap<String, Object> mH5DataMap  = new HashMap<>(10);

    private static class SingletonHolder {
        private static final H5FileHelper DEFAULT_CLIENT = new H5FileHelper();
    }

    public static H5FileHelper getInstance() {
        return SingletonHolder.DEFAULT_CLIENT;
    }

    private String SF_FILE_NAME = "h5sf";

    private H5Options options;
    public void init(H5Options.Builder builder){
       this.options = builder.build();
        // Piggy builds use wapapp.zip and the piggy directory; otherwise the field defaults are
        // set again, so a later init can switch back.
        if(options.isPiggyApp()){
            ZIPED_DIR = "piggy";
            ASSETSZIPFILE = "wapapp.zip";
        }else{
            ZIPED_DIR = "zsjj";
            ASSETSZIPFILE = "zsjjapp.zip";
        }

    }

    public Context getContext() {
        return options.getContext();
    }


    public SharedPreferences getsF() {
        return getContext().getSharedPreferences(SF_FILE_NAME, Context.MODE_PRIVATE);
    }


    public boolean isDebug() {
        return options.isDebug();
    }

    public String getRootPath() {
        return options.getFilePath();
    }

    public String ZIPED_DIR() {
        return ZIPED_DIR;
    }

    public String ASSETSZIPFILE() {
        return ASSETSZIPFILE;
    }

    public boolean isPiggyApp() {
        return options.isPiggyApp();
    }

    public HashMap<String, Object> getDataMap() {
        return mH5DataMap;
    }
}
