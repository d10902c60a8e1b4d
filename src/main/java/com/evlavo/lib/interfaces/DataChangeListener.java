package com.evlavo.lib.interfaces;

/** {@link com.evlavo.lib.callback.DataChangeListener} under the package these callers import. */
public interface DataChangeListener extends com.evlavo.lib.callback.DataChangeListener {
}
