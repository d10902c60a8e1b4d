package com.evlavo.fund.base;

/** A page's presenter as {@link AbsHbFrag} holds it: the page destroys it with itself. */
public interface BasePresenter {
    void destroy();
}
