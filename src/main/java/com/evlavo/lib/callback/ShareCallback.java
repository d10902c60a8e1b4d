package com.evlavo.lib.callback;

/** {@link com.evlavo.lib.interfaces.ShareCallback} under the package these callers import. */
public interface ShareCallback extends com.evlavo.lib.interfaces.ShareCallback {
}
