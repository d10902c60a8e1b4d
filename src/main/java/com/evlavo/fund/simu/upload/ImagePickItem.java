package com.evlavo.fund.simu.upload;

import com.evlavo.fund.base.widget.pickview.PickerImage;

@Deprecated
public class ImagePickItem extends PickerImage {

    /**
     * Used for picked files; resId stays 0.
     */
    public ImagePickItem(String uri) {
        super();
        this.uri = uri;
    }

    private String uri;
    private int resId;

    /**
     * Used for drawable items; provideUrl then returns null.
     */
    public ImagePickItem(int resId){
        super();
        this.resId=resId;
    }

    @Override
    public String providePath() {
        return uri;
    }

    @Override
    public int provideResId() {
        return resId;
    }
}
