/*
 * Lets a view model observe a lifecycle owner: androidx routes each lifecycle event to the
 * callback annotated for it. All six callbacks default to doing nothing, so an implementer
 * overrides only the events it cares about.
 */
package com.evlavo.fund.base.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

interface IViewModel : LifecycleObserver {
    /**
     * The declared exceptions only matter to Java callers, since the default body throws nothing.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) = Unit
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) = Unit
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) = Unit
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) = Unit
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) = Unit
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) = Unit
}
