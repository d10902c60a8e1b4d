package com.evlavo.fund.base.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.evlavo.lib.utils.AppLog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 *
 * This LiveData only calls the observable if there's an
 * explicit call to setValue() or emitNull().
 *
 *
 * Note that only one observer is going to be notified of changes.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Set before each value is dispatched and cleared by the first wrapper that consumes it, so a
     * value is delivered at most once.
     */
    private val pending = AtomicBoolean(false)

    /**
     * Each observer is wrapped, and all wrappers share one pending flag. Only the first wrapper to
     * run after a setValue passes the value on; the others see false and drop it.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            AppLog.logTagged(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                // A value set while no observer is active stays pending. It is delivered once an
                // observer becomes active.
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        // This must come before super.setValue, because dispatch runs synchronously inside it and
        // the wrappers must already see true.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Used for cases where T is Void.
     */
    fun emitNull() {
        // This also marks the event pending, so observers fire even though the value is null.
        setValue(null)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
