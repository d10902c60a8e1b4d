package com.evlavo.lib.f;

/** {@link com.evlavo.lib.callback.DataCallback} under the package these callers import. */
public interface DataCallback extends com.evlavo.lib.callback.DataCallback {
}
