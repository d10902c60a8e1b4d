package com.evlavo.lib.interfaces;

/** The result of one share: the platform code, and on success what the platform handed back. */
public interface ShareCallback {
    void onSuccess(int platform, Object... extra);

    void onError(int platform);

    void onCancel(int platform);
}
