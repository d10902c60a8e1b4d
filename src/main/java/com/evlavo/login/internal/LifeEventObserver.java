/*
 * Lifecycle observer whose clear method the annotation wires to the owner's ON_DESTROY event.
 */
package com.evlavo.login.internal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

interface LifeEventObserver extends LifecycleObserver {

    /**
     * 声明周期销毁，释放资源、回调等
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void clear();
}
