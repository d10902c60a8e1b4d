package com.evlavo.fund.base.rx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fixed pairing of Schedulers.computation() upstream and the Android main thread downstream.
 */
public class ComputationMainTransformer<T> extends ThreadSwitchTransformer<T> {

    public ComputationMainTransformer() {
        super(Schedulers.computation(), AndroidSchedulers.mainThread());
    }
}
