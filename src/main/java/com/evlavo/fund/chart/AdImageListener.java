package com.evlavo.fund.chart;

import android.graphics.Bitmap;
import android.view.View;

import com.evlavo.imageloader.LoadCallback;

/**
 * The header's ad image has loaded: its frame is laid out again to fit the picture and the
 * progress bar goes.
 */
class AdImageListener extends LoadCallback.LoadCallbackAdapter {

    private final FundDetailsGmHeader header;

    AdImageListener(FundDetailsGmHeader header) {
        this.header = header;
    }

    @Override
    public void onSuccess(Bitmap resource) {
        header.mLayAd.requestLayout();
        header.mPbAd.setVisibility(View.GONE);
    }
}
