package com.evlavo.fund.user;

import com.evlavo.fund.net.error.WrapException;

/**
 * One cached piece of the user's data with the error of its last load and whether a load is running.
 * needLoad tells the user service whether to fetch it: when forced, or when there is no data and no load
 * is running.
 */
public class CacheHolder<T> {

    public T data;
    public WrapException error;
    private boolean loading;

    public void update(T data, WrapException error) {
        this.data = data;
        this.error = error;
        loading = false;
    }

    public void startLoading() {
        loading = true;
    }

    public boolean needLoad(boolean force) {
        return force || (data == null && !loading);
    }

    public void reset() {
        data = null;
        error = null;
        loading = false;
    }
}
