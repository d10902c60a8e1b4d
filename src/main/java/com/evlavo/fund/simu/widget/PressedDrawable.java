package com.evlavo.fund.simu.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * A card background that darkens while pressed: light grey when pressed, otherwise white, or clear when
 * {@code transparent} is set.
 */
public class PressedDrawable extends StateListDrawable {

    public PressedDrawable(boolean transparent) {
        addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#F2F2F2")));
        addState(new int[]{}, new ColorDrawable(transparent ? Color.TRANSPARENT : Color.WHITE));
    }
}
