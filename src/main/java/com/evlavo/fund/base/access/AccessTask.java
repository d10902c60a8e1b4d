package com.evlavo.fund.base.access;

/** One gate of an {@link AccessChain}: runs pass when the gate is cleared, fail otherwise. */
public interface AccessTask {
    void check(Runnable pass, Runnable fail);
}
