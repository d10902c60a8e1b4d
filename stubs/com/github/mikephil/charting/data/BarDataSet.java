/* Stand-in for MPAndroidChart's BarDataSet: bar entries and their styling (shadow, border, highlight alpha, stack labels). */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet extends BarLineScatterCandleBubbleDataSet<BarEntry> implements IBarDataSet {
    private int mStackSize = 1;
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private float mBarBorderWidth = 0.0f;
    private int mBarBorderColor = Color.BLACK;
    private int mHighLightAlpha = 120;
    private String[] mStackLabels = new String[] {"Stack"};

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        mHighLightColor = Color.rgb(0, 0, 0);
        calcStackSize(yVals);
    }

    private void calcStackSize(List<BarEntry> yVals) {
        if (yVals == null) {
            return;
        }
        for (BarEntry e : yVals) {
            float[] vals = e.getYVals();
            if (vals != null && vals.length > mStackSize) {
                mStackSize = vals.length;
            }
        }
    }

    @Override
    protected void calcMinMax(BarEntry e) {
        if (e == null || Float.isNaN(e.getY())) {
            return;
        }
        if (e.getYVals() == null) {
            super.calcMinMax(e);
        } else {
            mYMin = Math.min(mYMin, -e.getNegativeSum());
            mYMax = Math.max(mYMax, e.getPositiveSum());
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
        }
    }

    @Override
    public DataSet<BarEntry> copy() {
        List<BarEntry> entries = new ArrayList<>();
        for (BarEntry e : mValues) {
            entries.add(e.copy());
        }
        BarDataSet copied = new BarDataSet(entries, getLabel());
        // Only the base styling is copied here, so the copy's shadow colour, border width,
        // highlight alpha and stack labels start from their defaults; the library's copy carries
        // these over.
        copy(copied);
        return copied;
    }

    @Override
    public boolean isStacked() {
        return mStackSize > 1;
    }

    @Override
    public int getStackSize() {
        return mStackSize;
    }

    public void setBarShadowColor(int color) {
        mBarShadowColor = color;
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }

    public void setBarBorderWidth(float width) {
        mBarBorderWidth = width;
    }

    @Override
    public float getBarBorderWidth() {
        return mBarBorderWidth;
    }

    public void setBarBorderColor(int color) {
        mBarBorderColor = color;
    }

    @Override
    public int getBarBorderColor() {
        return mBarBorderColor;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels;
    }

    @Override
    public String[] getStackLabels() {
        return mStackLabels;
    }
}
