/* Stand-in for MPAndroidChart's BarEntry: an entry for a bar, either one y value or a stack of values whose sum
 * is its y; gives the stack's positive and negative sums and each segment's range. */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.highlight.Range;

public class BarEntry extends Entry {
    private float[] mYVals;
    private Range[] mRanges;
    private float mNegativeSum;
    private float mPositiveSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float y, Drawable icon) {
        super(x, y, icon);
    }

    public BarEntry(float x, float y, Drawable icon, Object data) {
        super(x, y, icon, data);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        setVals(vals);
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        setVals(vals);
    }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) {
            for (float v : vals) {
                s += v;
            }
        }
        return s;
    }

    public void setVals(float[] vals) {
        setY(sum(vals));
        mYVals = vals;
        mPositiveSum = 0f;
        mNegativeSum = 0f;
        mRanges = null;
        if (vals == null) {
            return;
        }
        for (float v : vals) {
            if (v <= 0f) {
                mNegativeSum += Math.abs(v);
            } else {
                mPositiveSum += v;
            }
        }
        // An empty array gives a zero-length range array here, whereas the library leaves the
        // ranges null.
        mRanges = new Range[vals.length];
        float negRemain = -mNegativeSum;
        float posRemain = 0f;
        for (int i = 0; i < vals.length; i++) {
            float v = vals[i];
            if (v < 0) {
                mRanges[i] = new Range(negRemain, negRemain - v);
                negRemain -= v;
            } else {
                mRanges[i] = new Range(posRemain, posRemain + v);
                posRemain += v;
            }
        }
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    public Range[] getRanges() {
        return mRanges;
    }

    public float getPositiveSum() {
        return mPositiveSum;
    }

    public float getNegativeSum() {
        return mNegativeSum;
    }

    @Override
    public BarEntry copy() {
        BarEntry c = new BarEntry(getX(), getY(), getData());
        c.setVals(mYVals);
        return c;
    }
}
