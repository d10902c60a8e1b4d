package com.evlavo.fund.base.rx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fixed pairing of Schedulers.b() upstream and the Android main thread downstream.
 */
public class IoMainTransformer<T> extends ThreadSwitchTransformer<T> {

    public IoMainTransformer() {
        super(Schedulers.b(), AndroidSchedulers.mainThread());
    }
}
