/*
 * Receives the wrapped target once LifecycleDecorator.clear releases it.
 */
package com.evlavo.login;

/**
 * 用于资源释放后通知
 */
public interface ReleaseCallback<T> {

    void accept(T target);

}
