/* Stand-in for MPAndroidChart's BarLineChartTouchListener: taps highlight the touched value, dragging moves the
 * highlight along with the finger (when highlight-per-drag is on) or drags a zoomed chart; pinch zoom is not played. */
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>> {
    protected Matrix mMatrix;
    protected Matrix mSavedMatrix = new Matrix();
    protected float mDragTriggerDist;
    private float mStartX;
    private float mStartY;

    public BarLineChartTouchListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart,
            Matrix touchMatrix, float dragTriggerDistance) {
        super(chart);
        this.mMatrix = touchMatrix;
        this.mDragTriggerDist = dragTriggerDistance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mTouchMode == NONE) {
            mGestureDetector.onTouchEvent(event);
        }
        if (!mChart.isDragEnabled() && !mChart.isScaleXEnabled() && !mChart.isScaleYEnabled()) {
            return true;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startAction(event);
                mSavedMatrix.set(mMatrix);
                mStartX = event.getX();
                mStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == DRAG) {
                    mChart.disableScroll();
                    mMatrix.set(mSavedMatrix);
                    // Only the horizontal finger movement pans the chart here, and the gesture
                    // listener never gets onChartTranslate; the library's drag also moves the
                    // chart vertically and reports each translation to that listener.
                    mMatrix.postTranslate(event.getX() - mStartX, 0f);
                    mMatrix.set(mChart.getViewPortHandler().refresh(mMatrix, mChart, true));
                } else if (mTouchMode == NONE
                        && Math.abs(distance(event.getX(), mStartX, event.getY(), mStartY)) > mDragTriggerDist) {
                    if (mChart.isDragEnabled() && !mChart.getViewPortHandler().isFullyZoomedOut()) {
                        mLastGesture = ChartGesture.DRAG;
                        mTouchMode = DRAG;
                    } else {
                        if (mChart.isHighlightPerDragEnabled()) {
                            mLastGesture = ChartGesture.DRAG;
                            Highlight h = mChart.getHighlightByTouchPoint(event.getX(), event.getY());
                            if (h != null && !h.equalTo(mLastHighlighted)) {
                                mLastHighlighted = h;
                                mChart.highlightValue(h, true);
                            }
                        }
                    }
                }
                break;
            // Lifting the finger ends the drag at once; with drag deceleration enabled, the
            // library also measures the fling velocity here and keeps the chart scrolling, which
            // this stub never starts.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = NONE;
                mChart.enableScroll();
                endAction(event);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartSingleTapped(e);
        }
        if (!mChart.isHighlightPerTapEnabled()) {
            return false;
        }
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        performHighlight(h, e);
        return super.onSingleTapUp(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartLongPressed(e);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartDoubleTapped(e);
        }
        // The library also zooms in around the tap here when double-tap zoom is enabled and the
        // chart has entries; this stub only tells the gesture listener.
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartFling(e1, e2, velocityX, velocityY);
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    /**
     * Empty in this stub, which has no fling scrolling to stop; in the library this ends the
     * running drag deceleration.
     */
    public void stopDeceleration() {
    }
}
