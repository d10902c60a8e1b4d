package com.evlavo.fund.base.widget.pickview;

/**
 * One picture of an {@link ImageShowPickerView}: a file path or a drawable resource.
 */
public abstract class PickerImage {

    public abstract String providePath();

    public abstract int provideResId();

    public String getPath() {
        return providePath();
    }
}
