/*
 * Picker item that carries either a file path or a drawable resource id. The constructor used
 * decides which, and the other stays null or 0.
 */
package com.evlavo.fund.setting;

import com.evlavo.fund.base.widget.pickview.PickerImage;

public class PickImageItem extends PickerImage {

    private String path;
    private int resId;

    public PickImageItem(String path) {
        this.path = path;
    }

    public PickImageItem(int resId) {
        this.resId = resId;
    }

    @Override
    public String providePath() {
        return path;
    }

    @Override
    public int provideResId() {
        return resId;
    }
}
