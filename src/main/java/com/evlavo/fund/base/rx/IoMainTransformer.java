package com.evlavo.fund.base.rx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fixed pairing of Schedulers.io() upstream and the Android main thread downstream.
 */
public class IoMainTransformer<T> extends ThreadSwitchTransformer<T> {

    public IoMainTransformer() {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
    }
}
