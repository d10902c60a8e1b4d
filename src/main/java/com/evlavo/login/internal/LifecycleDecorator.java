/*
 * Wraps an object for a Lifecycle; on ON_DESTROY, clear hands the target to the release callback
 * and drops both references.
 */
package com.evlavo.login.internal;

import com.evlavo.login.ReleaseCallback;

public class LifecycleDecorator<T> implements LifeEventObserver {

    public T target;

    ReleaseCallback<T> releaseCallback;

    public LifecycleDecorator(T target) {
        this.target = target;
    }

    public LifecycleDecorator(T target, ReleaseCallback<T> releaseCallback) {
        this.target = target;
        this.releaseCallback = releaseCallback;
    }

    public T getTarget() {
        return target;
    }

    @Override
    public void clear() {
        // The callback is nulled after use, so a repeated clear releases only once and after that
        // just keeps target null.
        if (null != releaseCallback) {
            releaseCallback.accept(target);
            releaseCallback = null;
        }
        this.target = null;
    }
}
