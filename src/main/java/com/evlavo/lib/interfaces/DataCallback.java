package com.evlavo.lib.interfaces;

/** {@link com.evlavo.lib.callback.DataCallback} under the package these callers import. */
public interface DataCallback extends com.evlavo.lib.callback.DataCallback {
}
