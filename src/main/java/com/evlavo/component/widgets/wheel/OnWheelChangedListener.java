package com.evlavo.component.widgets.wheel;

/**
 * Hears the current item of a wheel change.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
