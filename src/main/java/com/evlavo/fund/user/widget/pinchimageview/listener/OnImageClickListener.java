package com.evlavo.fund.user.widget.pinchimageview.listener;

import android.view.View;

/**
 * Hears a tap on a PinchImageView; zoomed tells whether the picture was scaled up at the time.
 */
public interface OnImageClickListener {
    void onImageClick(View view, boolean zoomed);
}
