/* Stand-in for MPAndroidChart's Transformer: maps chart values to pixels in the content rectangle
 * (x from the axis minimum across the width, y from the axis minimum up the height, then the zoom and drag
 * of the touch matrix), and pixels back to values. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float xMin = 0f;
    private float xRange = 1f;
    private float yMin = 0f;
    private float yRange = 1f;
    private boolean inverted = false;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = (deltaX == 0f || Float.isNaN(deltaX) || Float.isInfinite(deltaX)) ? 1f : deltaX;
        yMin = yChartMin;
        yRange = (deltaY == 0f || Float.isNaN(deltaY) || Float.isInfinite(deltaY)) ? 1f : deltaY;
    }

    public void prepareMatrixOffset(boolean inverted) {
        this.inverted = inverted;
    }

    public float xToPixel(float x) {
        ViewPortHandler h = mViewPortHandler;
        return h.contentLeft() + (x - xMin) / xRange * h.contentWidth() * h.getScaleX() + h.getTransX();
    }

    public float yToPixel(float y) {
        ViewPortHandler h = mViewPortHandler;
        float share = (y - yMin) / yRange;
        if (inverted) {
            return h.contentTop() + share * h.contentHeight() * h.getScaleY() - h.getTransY();
        }
        return h.contentBottom() - share * h.contentHeight() * h.getScaleY() + h.getTransY();
    }

    private float pixelToX(float px) {
        ViewPortHandler h = mViewPortHandler;
        float w = h.contentWidth() * h.getScaleX();
        return xMin + (w == 0f ? 0f : (px - h.contentLeft() - h.getTransX()) / w * xRange);
    }

    private float pixelToY(float py) {
        ViewPortHandler h = mViewPortHandler;
        float ht = h.contentHeight() * h.getScaleY();
        if (ht == 0f) {
            return yMin;
        }
        if (inverted) {
            return yMin + (py - h.contentTop() + h.getTransY()) / ht * yRange;
        }
        return yMin + (h.contentBottom() + h.getTransY() - py) / ht * yRange;
    }

    /** Turns value pairs (x, y, x, y, ...) into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }

    /** Turns pixel pairs back into value pairs in place. */
    public void pixelsToValue(float[] pixels) {
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = pixelToX(pixels[i]);
            pixels[i + 1] = pixelToY(pixels[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        float l = xToPixel(r.left);
        float rt = xToPixel(r.right);
        float t = yToPixel(r.top);
        float b = yToPixel(r.bottom);
        r.set(Math.min(l, rt), Math.min(t, b), Math.max(l, rt), Math.max(t, b));
    }

    /** Like rectValueToPixel with the top and bottom values scaled by the animation phase. */
    public void rectToPixelPhase(RectF r, float phaseY) {
        r.top *= phaseY;
        r.bottom *= phaseY;
        rectValueToPixel(r);
    }

    public MPPointD getPixelForValues(float x, float y) {
        return MPPointD.getInstance(xToPixel(x), yToPixel(y));
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        return MPPointD.getInstance(pixelToX(x), pixelToY(y));
    }

    public void getValuesByTouchPoint(float x, float y, MPPointD outputPoint) {
        outputPoint.x = pixelToX(x);
        outputPoint.y = pixelToY(y);
    }

    /** Pixel pairs for the entries from..to (inclusive) of a line data set, y scaled by phaseY. */
    public float[] generateTransformedValuesLine(ILineDataSet data, float phaseX, float phaseY, int from, int to) {
        int count = (int) ((to - from) * phaseX + 1) * 2;
        if (count < 0) {
            count = 0;
        }
        float[] values = new float[count];
        for (int j = 0; j < count; j += 2) {
            Entry e = data.getEntryForIndex(j / 2 + from);
            if (e != null) {
                values[j] = e.getX();
                values[j + 1] = e.getY() * phaseY;
            }
        }
        pointValuesToPixel(values);
        return values;
    }
}
