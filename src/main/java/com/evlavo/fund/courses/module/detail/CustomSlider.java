/*
 * Material Slider that sets the private trackSidePadding field of BaseSlider by reflection. Every
 * constructor reads the trackSideOffset dimension with a default of 0 and writes it into that
 * field, so a slider with no such attribute ends up with padding 0.
 */
package com.evlavo.fund.courses.module.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.slider.Slider;
import com.evlavo.fund.R;
import com.evlavo.lib.utils.ReflectUtils;

public class CustomSlider extends Slider {
    public CustomSlider(@NonNull Context context) {
        super(context);
        applyAttributes(context, null);
    }

    private void applyAttributes(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // The TypedArray is recycled right after the single read; the field write is done first.
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.CustomSlider);
        int off = a.getDimensionPixelSize(R.styleable.CustomSlider_trackSideOffset, 0);
        setTrackSlidePaddingInternal(off);
        a.recycle();
    }

    private void setTrackSlidePaddingInternal(int trackSidePadding) {
        // If BaseSlider cannot be found, the stack trace is printed and the padding stays as it
        // was.
        try {
            Class<?> baseClass = Class.forName("com.google.android.material.slider.BaseSlider");
            ReflectUtils.setField(baseClass, "trackSidePadding", this, trackSidePadding);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the constructor path, this redraws at once with invalidate so the new padding shows.
     */
    public void setTrackSidePadding(int trackSidePadding) {
        setTrackSlidePaddingInternal(trackSidePadding);
        invalidate();
    }

    public CustomSlider(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        applyAttributes(context, attributeSet);
    }

    public CustomSlider(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        applyAttributes(context, attributeSet);
    }
}
