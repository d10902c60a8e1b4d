/*
 * Receives the outcome of a load; LoadCallbackAdapter gives empty bodies so callers override only
 * the events they need.
 */
package com.evlavo.imageloader;

import android.graphics.Bitmap;

public interface LoadCallback {
    void onSuccess(Bitmap resource);

    void onCanceled();

    void onFailed(Exception e);

    class LoadCallbackAdapter implements LoadCallback {
        @Override
        public void onSuccess(Bitmap resource) {

        }

        @Override
        public void onCanceled() {

        }

        @Override
        public void onFailed(Exception e) {

        }
    }
}
