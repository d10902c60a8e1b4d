/*
 * Turns the entries of one bar data set into rectangle coordinates for the renderer, and for
 * stacked entries also records marker points. feed writes one rectangle per plain entry, or one
 * per adjacent pair of stack values, through addBar. It adds a positive and a negative point
 * triple when the entry carries a two-float data array, and reset then rewinds the write index.
 * The marker lists are cleared on each feed, so they hold only the last fed set.
 */
package com.evlavo.fund.simu.archive.sdjd.widget;

import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffer class for holding the rect objects that represent the bars to be drawn.
 */
public class QuantileBarBuffer extends BarBuffer {

    private List<float[]> positiveBars;
    private List<float[]> negativeBars;

    public QuantileBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
        this.mDataSetCount = dataSetCount;
        this.mContainsStacks = containsStacks;

        positiveBars = new ArrayList<>();
        negativeBars = new ArrayList<>();
    }

    @Override
    public void feed(IBarDataSet data) {

        positiveBars.clear();
        negativeBars.clear();

        // phaseX limits how many entries are emitted during an animation: with 10 entries and
        // phaseX 0.35 the loop runs for i from 0 to 3.
        float size = data.getEntryCount() * phaseX;
        float barWidthHalf = mBarWidth / 2f;

        for (int i = 0; i < size; i++) {

            BarEntry e = data.getEntryForIndex(i);

            if(e == null)
                continue;

            float x = e.getX();
            float y = e.getY();
            float[] vals = e.getYVals();

            if (!mContainsStacks || vals == null) {

                float left = x - barWidthHalf;
                float right = x + barWidthHalf;
                float bottom, top;

                // Inverted axes swap the two ends, so y = 5 gives top 0 and bottom 5 instead of
                // top 5 and bottom 0.
                if (mInverted) {
                    bottom = y >= 0 ? y : 0;
                    top = y <= 0 ? y : 0;
                } else {
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }

                // multiply the height of the rect with the phase
                if (top > 0)
                    top *= phaseY;
                else
                    bottom *= phaseY;

                // Only the end away from zero is scaled by phaseY, so y = -2 with phase 0.5 yields
                // top 0 and bottom -1.
                addBar(left, top, right, bottom);

            } else {

                float yLast = 0.0f;
                float yStart = 0.0f;

                // fill the stack
                for (int k = 0; k < vals.length - 1; k++) {

                    float value = vals[k];

                    if (k == 0) {
                        yStart = value;
                    }

                    // Stack values are treated as boundaries, not heights: vals {1, 3, 6} adds
                    // bars from 1 to 3 and from 3 to 6, with yStart 1 and yLast 6. A one-value
                    // array adds no bar and leaves both at 0.
                    float yEnd = vals[k + 1];

                    if (k == vals.length - 2) {
                        yLast = yEnd;
                    }

                    float left = x - barWidthHalf;
                    float right = x + barWidthHalf;

                    addBar(left, yEnd * phaseY, right, value * phaseY);
                }

                if (e.getData() != null) {
                    try {
                        // entry data holds two extra values drawn on the right edge of the bar
                        float[] dataValue = (float[]) e.getData();
                        // Data of any other length is ignored, and a data object that is not a
                        // float[] raises ClassCastException, which is caught and printed so the
                        // entry's bars remain.
                        if (dataValue.length == 2) {
                            addPositiveBar(x + barWidthHalf, dataValue[0] * phaseY, yLast * phaseY, yStart * phaseY);
                            addNegativeBar(x + barWidthHalf, dataValue[1] * phaseY, yLast * phaseY, yStart * phaseY);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }

        reset();
    }

    public List<float[]> getPositiveBars() {
        return positiveBars;
    }

    public List<float[]> getNegativeBars() {
        return negativeBars;
    }

    /**
     * Adds the points (x, y), (x, yEnd) and (x, yStart) to the positive list.
     */
    protected void addPositiveBar(float x, float y, float yEnd, float yStart) {

        // Each triple holds three points on the bar's right edge: the marked value, then the top
        // and bottom of the stack.
        positiveBars.add(new float[]{x, y, x, yEnd, x, yStart});
    }

    /**
     * Adds the points (x, y), (x, yEnd) and (x, yStart) to the negative list.
     */
    protected void addNegativeBar(float x, float y, float yEnd, float yStart) {

        negativeBars.add(new float[]{x, y, x, yEnd, x, yStart});
    }
}
