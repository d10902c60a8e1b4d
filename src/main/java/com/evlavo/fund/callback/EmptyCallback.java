package com.evlavo.fund.callback;

/** Told that the holdings loader found nothing held. */
public interface EmptyCallback {
    void onEmpty();
}
