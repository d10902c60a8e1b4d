/*
 * Contract for screen modules: setupList prepares the list, and onDestroy runs on the lifecycle's
 * ON_DESTROY event.
 */
package com.evlavo.fund.choose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

interface ListModule extends LifecycleObserver {

    void setupList();


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();
}
