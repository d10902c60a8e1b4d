/* Stand-in for MPAndroidChart's BubbleDataSet: bubble entries, their largest size and the highlight ring width. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BubbleDataSet extends BarLineScatterCandleBubbleDataSet<BubbleEntry> implements IBubbleDataSet {
    protected float mMaxSize;
    protected boolean mNormalizeSize = true;
    private float mHighlightCircleWidth = 2.5f;

    public BubbleDataSet(List<BubbleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    protected void calcMinMax(BubbleEntry e) {
        super.calcMinMax(e);
        if (e != null && e.getSize() > mMaxSize) {
            mMaxSize = e.getSize();
        }
    }

    @Override
    public DataSet<BubbleEntry> copy() {
        List<BubbleEntry> entries = new ArrayList<>();
        for (BubbleEntry e : mValues) {
            entries.add(e.copy());
        }
        BubbleDataSet copied = new BubbleDataSet(entries, getLabel());
        // Only the base styling is copied; the library's copy also carries over the highlight
        // circle width and the normalize-size flag.
        copy(copied);
        return copied;
    }

    @Override
    public float getMaxSize() {
        return mMaxSize;
    }

    @Override
    public boolean isNormalizeSizeEnabled() {
        return mNormalizeSize;
    }

    public void setNormalizeSizeEnabled(boolean normalizeSize) {
        mNormalizeSize = normalizeSize;
    }

    public void setHighlightCircleWidth(float width) {
        mHighlightCircleWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public float getHighlightCircleWidth() {
        return mHighlightCircleWidth;
    }
}
