package com.evlavo.component.widgets.wheel;

/**
 * Hears a wheel's scrolling start and end.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
