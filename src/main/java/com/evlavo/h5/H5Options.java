/*
 * Carries the H5 setup values, built only through the nested Builder because the constructor is
 * private. build copies the builder's fields into a new object, so changing the builder afterwards
 * does not touch options already built; of those values, only debug can be changed later, via
 * setDebug.
 */
package com.evlavo.h5;

import android.content.Context;

public class H5Options {
    private Context mContext;
    private String tagName = "H5";
    private boolean debug = false;
    private boolean piggyApp = false;
    private String filePath;

    private H5Options(Builder builder) {
        mContext = builder.context;
        debug = builder.debug;
        piggyApp = builder.piggyApp;
        filePath = builder.filePath;
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isPiggyApp() {
        return piggyApp;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getFilePath() {
        return filePath;
    }

    public static final class Builder {
        /**
         * Stays null unless setFilePath is called, and H5FileHelper.getRootPath then returns null.
         */
        private String filePath;
        private boolean debug = false;
        private boolean piggyApp = false;
        private Context context;

        /**
         * The context can only be given here; unlike the other values it has no setter.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDebug(boolean debug) {
            this.debug =debug;
            return this;
        }

        public Builder setFilePath(String filePath){
            this.filePath = filePath;
            return this;
        }

        public Builder setPiggyApp(boolean piggyApp){
            this.piggyApp = piggyApp;
            return this;
        }

        public H5Options build() {
            return new H5Options(this);
        }

    }
}
