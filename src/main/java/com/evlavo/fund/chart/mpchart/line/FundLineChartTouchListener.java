/*
 * Replaces the library's touch handling for a fund line chart, unless the chart asks for default
 * touch, and turns one- and two-finger presses into highlights reported to the chart's
 * FingerTouchListener. Down events record finger positions in touchPoints and schedule a delayed
 * highlight. Move events either enter a drag or zoom mode, which here only disables scrolling, or
 * highlight once the press has been held long enough. The flags tapPending, touchStarted and
 * highlightActive are shared by onTouch, the delayed runnable and handleDragOrHighlight. Up and
 * cancel events reset this state and report that the touch has ended.
 */
package com.evlavo.fund.chart.mpchart.line;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;

import java.util.ArrayList;

/**
 * 基金图表曲线的触摸监听
 */
public class FundLineChartTouchListener extends BarLineChartTouchListener {
    /**
     * Pointer indices at or above this value are ignored, so at most two fingers are tracked.
     */
    private int maxTouchPoints = 2;//最大多指支持
    /**
     * True while the press has not yet been held past the chart's slop time, so moves do not
     * highlight yet.
     */
    private boolean tapPending = true;
    /**
     * Set once highlighting has begun for the current gesture; after that, every move highlights.
     */
    private boolean touchStarted = false;
    /**
     * True while a finger is down; the delayed highlight runnable checks it to skip presses that
     * have already ended.
     */
    private boolean highlightActive = false;

    /**
     * Null until the first ACTION_DOWN.
     */
    private PointF downPoint;//手指按下点

    /**
     * The same object as mChart, cast once so the fund-specific settings and listener can be read.
     */
    private  HbFundLineChartBase fundChart  ;
    //多指触摸时，多点的位置
    private ArrayList<PointF> touchPoints = new ArrayList<>(maxTouchPoints);
    public FundLineChartTouchListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart, Matrix touchMatrix, float dragTriggerDist) {
        super(chart, touchMatrix, dragTriggerDist);
        // Throws ClassCastException if the chart passed in is not an HbFundLineChartBase.
        fundChart = (HbFundLineChartBase) mChart;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // With default touch on, none of the state below is updated.
        if(fundChart.isUseDefaultTouch()){
            return super.onTouch(view,event);
        }
        if (!mChart.isEnabled()) {
            setTouchActive(false);
            return false;
        } else {
            setTouchActive(true);
        }
        int action = event.getAction();
        // The pointer index is packed into the action bits; for example, a second finger going
        // down gives index 1.
        int pointIndex = (action&MotionEvent.ACTION_POINTER_INDEX_MASK)>>MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        float currX = event.getX(pointIndex);
        float currY = event.getY(pointIndex);

        // A third finger (index 2) is dropped here, and the event is not consumed.
        if(pointIndex>=maxTouchPoints)return false;
        if (!fundChart.isFingerHighlightEnabled() && !fundChart.isScaleXEnabled() && !fundChart.isScaleYEnabled() && !fundChart.isDragHighlightEnabled()) {
            return false;
        }
        //滑动方式：若是滑动，触发基金图表滑动；若非滑动则触发图表高亮
        switch (action & MotionEvent.ACTION_MASK) {
            // The list is cleared first so points left over from an interrupted gesture cannot add
            // to the finger count.
            case MotionEvent.ACTION_DOWN:
                AppLog.logTagged("POINTER", "ACTION_DOWN:" + (mLastHighlighted == null) + "");
                highlightActive=true;
                touchPoints.clear();
                downPoint=new PointF(currX,currY);
                touchPoints.add(downPoint);
                scheduleDelayedHighlight(pointIndex, event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                //如果是双指，第二次按下触摸事件
                if(event.getPointerCount()>=2 && fundChart.isMultiTouchEnabled()){
                    //双指操作：不响应拖动
                    ((BarLineChartBase<?>) mChart).disableScroll();
                    // Mode values follow the library's touch modes: 0 none, 1 drag, 2 X zoom, 3 Y
                    // zoom, 4 pinch zoom.
                    if (((BarLineChartBase<?>) mChart).isPinchZoomEnabled()) {
                        this.mTouchMode = 4;
                    } else if (((BarLineChartBase<?>) mChart).isScaleXEnabled() != ((BarLineChartBase<?>) mChart).isScaleYEnabled()) {
                        // When exactly one axis can scale, that axis picks the mode; when both or
                        // neither can, the X zoom mode (2) is used.
                        this.mTouchMode = ((BarLineChartBase<?>) mChart).isScaleXEnabled() ? 2 : 3;
                    } else {
                        this.mTouchMode = 2;
                    }
                    // Inserting at the pointer index keeps list order matched to pointer indices;
                    // an index beyond the list size throws, and the exception is printed with the
                    // list left unchanged.
                    try { touchPoints.add(pointIndex,new PointF(currX,currY));} catch (Exception e) {e.printStackTrace(); }
                    // Only pointer index 0 schedules anything, so a second finger at index 1 is
                    // highlighted by later moves instead.
                    scheduleDelayedHighlight(pointIndex, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //拖动：禁用拖动，暂时不支持缩放
                if (this.mTouchMode == 1) {
                    ((BarLineChartBase<?>) mChart).disableScroll();
                } else if (this.mTouchMode == 2 || this.mTouchMode == 3 || this.mTouchMode == 4) {
                    ((BarLineChartBase<?>) mChart).disableScroll();
                    //多点触摸，不响应拖动
                    if (!((BarLineChartBase<?>) mChart).isScaleXEnabled() && !((BarLineChartBase<?>) mChart).isScaleYEnabled()) {
                        // In a zoom mode, highlighting happens only when neither axis can scale.
                        handleDragOrHighlight(pointIndex, event);
                    }
                } else if (this.mTouchMode == 0) {
                    // A chart that is scrolled, or zoomed in with dragging enabled, switches to
                    // drag mode, which from then on only disables scrolling and never highlights.
                    if (!((BarLineChartBase<?>) mChart).hasNoDragOffset()) {
                        if (((BarLineChartBase<?>) mChart).isDragEnabled()) {
                            this.mTouchMode = 1;
                        }
                    } else if (!((BarLineChartBase<?>) mChart).isFullyZoomedOut() && ((BarLineChartBase<?>) mChart).isDragEnabled()) {
                        this.mTouchMode = 1;
                    } else if (fundChart.isDragHighlightEnabled()) {
                        // Drag highlighting follows the finger at once, with no hold delay.
                        this.highlightAtTouch(event);
                    } else {
                        // Otherwise highlighting waits for the hold time to pass.
                        handleDragOrHighlight(pointIndex, event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //手指抬起，清除状态
                if(fundChart.isResetOnTouchUp()){
                    // When the chart does not ask for a reset, mode, flags and points stay as they
                    // were, but the end of the touch is still reported.
                    this.mTouchMode = 0;
                    highlightActive=false;
                    this.touchStarted = false;
                    if(pointIndex<touchPoints.size()){
                        touchPoints.remove(pointIndex);
                    }
                }
                notifyFingerTouchEnd();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                //一根手指抬起，用另一根手指高亮
                this.mTouchMode = 0;
                if(pointIndex<touchPoints.size()){
                    touchPoints.remove(pointIndex);
                }
                // With two fingers, lifting index 1 leaves index 0 and lifting index 0 leaves
                // index 1; the event still carries both pointers, so the remaining index is valid.
                pointIndex = 1-pointIndex;
                // touchPoints now holds one point, so this takes the single-finger branch; an
                // out-of-range pointer index makes MotionEvent.getX throw
                // IllegalArgumentException, which is caught here.
                try {  highlightPointers(pointIndex, event); } catch (IllegalArgumentException ex) { ex.printStackTrace(); }
                break;
            // touchPoints is not cleared here; the next ACTION_DOWN clears it.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                //取消或超出范围，重置状态
                this.touchStarted = false;
                highlightActive=false;
                this.mTouchMode = 0;
                notifyFingerTouchEnd();
                break;
        }
        return true;
    }

    private void highlightAtTouch(MotionEvent event) {
        // The calls without an index read the first pointer.
        Highlight h = mChart.getHighlightByTouchPoint(event.getX(), event.getY());
        // Skips repeat highlights of the same point, so moving within one entry does not
        // re-highlight it.
        if (h != null && !h.equalTo(mLastHighlighted)) {
            mLastHighlighted = h;
            ((BarLineChartBase<?>) mChart).highlightValue(h, true);
        }
    }

    /***
     * 单指高亮一个点，双指高亮两个点
     */
    private void highlightPointers(int pointerIndex, MotionEvent event) throws IllegalArgumentException {
        if (!fundChart.isFingerHighlightEnabled()) {
            return;
        }
        Highlight[] highlights = null;
        // The finger count comes from touchPoints, not from the event's pointer count.
        if (touchPoints.size()==1) {
            highlights = new Highlight[1];
            Highlight singleHigh = mChart.getHighlightByTouchPoint(event.getX(pointerIndex),event.getY(pointerIndex));
            Entry entry = mChart.getEntryByTouchPoint(event.getX(pointerIndex),event.getY(pointerIndex));
            IBarLineScatterCandleBubbleDataSet dataSet = mChart.getDataSetByTouchPoint(event.getX(pointerIndex), event.getY(pointerIndex));
			// A touch that hits no entry leaves the current highlight in place.
			if (dataSet == null || entry == null) {
				return;
			}
            highlights[0] = singleHigh;//高亮
            // The callback gets the entry's position in its data set, plus its x value truncated
            // to int (for example, 3.7 becomes 3).
            int entryIndex = dataSet.getEntryIndex(entry);
            if (fundChart.getFingerTouchListener() != null) {
                fundChart.getFingerTouchListener().onSingleFingerHighlight(entryIndex, (int) entry.getX());
            }
        } else if (touchPoints.size()>=2) {
            // The two-finger branch always reads event pointers 0 and 1, whatever pointerIndex is.
            int[] singleXes = new int[2];
            highlights = new Highlight[2];
            Highlight mainHigh = mChart.getHighlightByTouchPoint(event.getX(0), event.getY(0));
            Entry mainEntry = mChart.getEntryByTouchPoint(event.getX(0), event.getY(0));
            IBarLineScatterCandleBubbleDataSet mainSet = mChart.getDataSetByTouchPoint(event.getX(0), event.getY(0));
            if(mainSet==null || mainEntry==null|| mainHigh==null) return;
            int mainIndex = mainSet.getEntryIndex(mainEntry);
            Highlight otherHigh = mChart.getHighlightByTouchPoint(event.getX(1), event.getY(1));
            Entry otherEntry = mChart.getEntryByTouchPoint(event.getX(1), event.getY(1));
            IBarLineScatterCandleBubbleDataSet otherSet = mChart.getDataSetByTouchPoint(event.getX(1), event.getY(1));
            if(otherSet==null || otherEntry==null|| otherHigh==null) return;
            // Both nulls have already returned above, so this always holds the second finger's
            // entry index.
            int xValue = otherSet != null && otherEntry != null ? otherSet.getEntryIndex(otherEntry) : 0;
            // Orders by the recorded press positions, not the current ones, so the left finger
            // comes first; for example, x values 300 and 120 put the second finger's highlight
            // first.
            if(touchPoints.get(0).x<touchPoints.get(1).x){
                highlights[0] = mainHigh;
                highlights[1] = otherHigh;
                singleXes[0] = mainIndex;
                singleXes[1] = xValue;
            }else{
                highlights[0] = otherHigh;
                highlights[1] = mainHigh;
                singleXes[0] = xValue;
                singleXes[1] = mainIndex;
            }
            if (fundChart.getFingerTouchListener() != null) {
                fundChart.getFingerTouchListener().onTwoFingerHighlight(singleXes[0], singleXes[1]);
            }
        }
        // With touchPoints empty, highlights stays null when it is passed here.
        mChart.highlightValues(highlights);
    }
    
	public void setTouchActive(boolean active) {
		// Only a false value changes state; true leaves the flags as they are.
		if (!active) {
			tapPending = true;
			touchStarted = false;
			highlightActive = false;
		}
	}
    
    /**
     * 界面按下后，延迟显示高亮
     * @param pointerIndex
     * @param event
     */
    private void scheduleDelayedHighlight(final int pointerIndex, final MotionEvent event) {
        // Only the first finger schedules a delayed highlight; this also re-arms tapPending for
        // the hold timer.
        if (pointerIndex == 0) {
            tapPending = true;
            touchStarted = false;
            // The event is copied because the framework reuses the original after dispatch; the
            // copy is recycled when the runnable finishes.
            final MotionEvent eventCopy = MotionEvent.obtain(event);
            GlobalApp.getApp().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs after getmTouchDownTime() milliseconds. It only highlights if fingers
                    // are still tracked, and only while the touch is still on (the flag is cleared
                    // when the finger lifts or the touch is cancelled) or the delay is zero, so a
                    // plain tap with a nonzero delay shows nothing here.
                    if (touchPoints.size() > 0 && (highlightActive || fundChart.getmTouchDownTime()==0)) {
                        touchStarted = true;
                        highlightActive = true;
                        // Without a FingerTouchListener, the delayed path highlights nothing, even
                        // though the flags are still set.
                        if (fundChart.getFingerTouchListener() != null) {
                            fundChart.getFingerTouchListener().onTouchActiveChanged(true);
                            try { highlightPointers(pointerIndex, eventCopy); } catch (IllegalArgumentException e) {e.printStackTrace();}

                        }
                    }
                    eventCopy.recycle();
                }
            }, fundChart.getmTouchDownTime());

        }
    }
    
    /**
     * 拖动时的高亮处理：按住超过设定时间后开始高亮
     *
     * @param: pointerIndex
     * @param: event
     * @return: void
     */
    private void handleDragOrHighlight(int pointerIndex, MotionEvent event) {
        // When both flags are false, moves do nothing until the next ACTION_DOWN re-arms
        // tapPending.
        if (tapPending || touchStarted) {
            if (touchStarted) {
                try { highlightPointers(pointerIndex, event); } catch (IllegalArgumentException e) {e.printStackTrace();}
            } else{
                //按住时间超过阈值后才开始高亮
                tapPending = fundChart.getmTouchSlopTime() > (event.getEventTime() - event.getDownTime());
                if (!tapPending) {
                    touchStarted = true;
                    highlightActive = true;
                    try {  highlightPointers(pointerIndex, event);    } catch (IllegalArgumentException e) {e.printStackTrace();}
                }
            }
        }
    }

    /**
     * 触摸结束，通知外界
     * @return: void
     */
    private void notifyFingerTouchEnd() {
        // Called on every ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE, whether or not state was
        // reset.
        if (fundChart.getFingerTouchListener() != null) {
            fundChart.getFingerTouchListener().onTouchActiveChanged(false);
        }
    }

    /**
     * Returns the live list that onTouch modifies, not a copy.
     */
    public ArrayList<PointF> getTouchPoints() {
        return touchPoints;
    }

    public PointF getDownPoint() {
        return downPoint;
    }
}
