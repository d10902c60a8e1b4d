/* Stand-in for MPAndroidChart's DataSet: the entries of a data set, their x / y range, and look-ups of the entry
 * nearest an x value (entries are expected in ascending x order). */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    protected List<T> mValues;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    public enum Rounding {
        UP, DOWN, CLOSEST,
    }

    public DataSet(List<T> values, String label) {
        super(label);
        this.mValues = values == null ? new ArrayList<T>() : values;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        if (mValues == null) {
            return;
        }
        for (T e : mValues) {
            calcMinMax(e);
        }
    }

    @Override
    public void calcMinMaxY(float fromX, float toX) {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        // Only entries with x inside [fromX, toX] count here. The library also takes the nearest
        // entry below fromX and above toX, and it returns early on an empty list.
        for (T e : mValues) {
            if (e.getX() >= fromX && e.getX() <= toX) {
                calcMinMaxY(e);
            }
        }
    }

    protected void calcMinMax(T e) {
        if (e == null) {
            return;
        }
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        calcMinMaxY(e);
    }

    protected void calcMinMaxY(T e) {
        mYMin = Math.min(mYMin, e.getY());
        mYMax = Math.max(mYMax, e.getY());
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    public List<T> getValues() {
        return mValues;
    }

    public void setValues(List<T> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    public abstract DataSet<T> copy();

    /**
     * The library's copy also carries over value text colours, value text size, the legend form
     * settings and the icon settings, which this copy leaves at their defaults.
     */
    protected void copy(DataSet<T> other) {
        other.mColors = new ArrayList<>(mColors);
        other.setLabel(getLabel());
        other.mAxisDependency = mAxisDependency;
        other.mHighlightEnabled = mHighlightEnabled;
        other.mValueFormatter = mValueFormatter;
        other.mDrawValues = mDrawValues;
        other.mVisible = mVisible;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public void addEntryOrdered(T e) {
        if (e == null) {
            return;
        }
        calcMinMax(e);
        int i = mValues.size();
        while (i > 0 && mValues.get(i - 1).getX() > e.getX()) {
            i--;
        }
        mValues.add(i, e);
    }

    @Override
    public void clear() {
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean addEntry(T e) {
        if (e == null) {
            return false;
        }
        calcMinMax(e);
        return mValues.add(e);
    }

    @Override
    public boolean removeEntry(T e) {
        if (e == null) {
            return false;
        }
        boolean removed = mValues.remove(e);
        if (removed) {
            calcMinMax();
        }
        return removed;
    }

    @Override
    public int getEntryIndex(T e) {
        return mValues.indexOf(e);
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY, Rounding rounding) {
        int index = getEntryIndex(xValue, closestToY, rounding);
        return index > -1 ? mValues.get(index) : null;
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        return getEntryForXValue(xValue, closestToY, Rounding.CLOSEST);
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    /** Index of the entry at xValue, or of the nearest one in the rounding's direction; among entries with
     * that same x, the one whose y is closest to closestToY (when it is a number). -1 when there is none. */
    @Override
    public int getEntryIndex(float xValue, float closestToY, Rounding rounding) {
        if (mValues == null || mValues.isEmpty()) {
            return -1;
        }
        int low = 0;
        int high = mValues.size() - 1;
        int closest = high;
        while (low < high) {
            int m = (low + high) / 2;
            float d1 = mValues.get(m).getX() - xValue;
            float d2 = mValues.get(m + 1).getX() - xValue;
            float ad1 = Math.abs(d1);
            float ad2 = Math.abs(d2);
            if (ad2 < ad1) {
                low = m + 1;
            } else if (ad1 < ad2) {
                high = m;
            } else if (d1 >= 0.0) {
                high = m;
            } else {
                low = m + 1;
            }
            closest = high;
        }
        float closestX = mValues.get(closest).getX();
        if (rounding == Rounding.UP) {
            if (closestX < xValue && closest < mValues.size() - 1) {
                closest++;
            }
        } else if (rounding == Rounding.DOWN) {
            if (closestX > xValue && closest > 0) {
                closest--;
            }
        }
        if (!Float.isNaN(closestToY)) {
            while (closest > 0 && mValues.get(closest - 1).getX() == closestX) {
                closest--;
            }
            float best = mValues.get(closest).getY();
            int bestIndex = closest;
            while (++closest < mValues.size() && mValues.get(closest).getX() == closestX) {
                float y = mValues.get(closest).getY();
                if (Math.abs(y - closestToY) < Math.abs(best - closestToY)) {
                    best = y;
                    bestIndex = closest;
                }
            }
            closest = bestIndex;
        }
        return closest;
    }

    @Override
    public List<T> getEntriesForXValue(float xValue) {
        List<T> out = new ArrayList<>();
        for (T e : mValues) {
            if (e.getX() == xValue) {
                out.add(e);
            }
        }
        return out;
    }

    @Override
    public int getIndexInEntries(int xIndex) {
        for (int i = 0; i < mValues.size(); i++) {
            if (xIndex == mValues.get(i).getX()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String toString() {
        // The library's toString also appends each entry after this summary.
        return "DataSet, label: " + getLabel() + ", entries: " + mValues.size();
    }
}
