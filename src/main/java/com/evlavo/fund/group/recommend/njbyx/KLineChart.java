/*
 * Draws a vertical marker line that follows the finger after a long press and reports the item
 * under it to an IndexChartListener; nothing else is painted. setData supplies the item list, a
 * right-hand width that holds no data points, and a map from item index (as a decimal string) to a
 * String array whose first element is the marker's x position. onLongPress starts tracking,
 * ACTION_MOVE updates touchX, and ACTION_UP or ACTION_CANCEL stops it. Each of these calls
 * invalidate, so the marker and the listener callback are both produced inside onDraw. After
 * tracking stops, the next draw passes null to the listener.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.group.recommend.njbyx.model.NjbyxChartDefineModel;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KLineChart extends View implements GestureDetector.OnGestureListener {

    private int chartWidth, chartHeight, yMargin;
    private float bottomY;

    protected GestureDetector gestureDetector;
    protected float touchX;
    /**
     * Width in pixels at the right of chartWidth with no data points; touches there snap the
     * marker to the last item.
     */
    private float rightOffset;
    /**
     * True from a long press until the finger lifts or the gesture is cancelled; a marker is drawn
     * only while it is true.
     */
    private boolean touching = false;

    private Paint paint;

    private List<NjbyxChartDefineModel> dataList;
    /**
     * setData replaces this map and may set it to null, in which case drawIndexLine draws nothing.
     */
    Map<String, String[]> labelMap = new LinkedHashMap<>();
    private IndexChartListener listener;

    public KLineChart(Context context) {
        super(context);
        init(context);
    }

    public KLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        yMargin = DensityUtils.dpToPx(30);
        paint = new Paint();
        // Gets every event from onTouchEvent; of its callbacks, only onLongPress acts.
        gestureDetector = new GestureDetector(getContext(), this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        chartWidth = w - getPaddingRight();
        chartHeight = h - getPaddingTop() - getPaddingBottom();
        computeBottomY();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void computeBottomY() {
        // yMargin / 2 is integer division, so with yMargin of 90 px the marker spans y 45 to
        // chartHeight - 45.
        bottomY = chartHeight - yMargin / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public void setData(List<NjbyxChartDefineModel> dataList, float rightOffset, Map<String, String[]> labelMap) {
        this.dataList = dataList;
        this.rightOffset = rightOffset;
        this.labelMap = labelMap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawKline(canvas);
    }

    @ExceptionAnnotation
    private void drawKline(Canvas canvas) {
        drawIndexLine(canvas);
    }

    private void drawIndexLine(Canvas canvas) {
        if (CollectionUtils.isEmpty(dataList) || labelMap == null) return;
        // Spacing between neighbouring items across the plotted width: with chartWidth 1000,
        // rightOffset 100 and 10 items it is 900 / 9 = 100.
        float itemWidth = (chartWidth - rightOffset) / (dataList.size() - 1);
        if (touching) {
            // 蜡烛图指针
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.cl_ff8f22));
            paint.setStrokeWidth(2);
            paint.setStyle(Paint.Style.STROKE);

            float x = touchX;
            if (x <= (chartWidth - rightOffset) && x >= 10) {
                // Nearest item to the finger: touchX 349 gives round(3.49) = 3, which is then
                // looked up under the key "3"; if no key matches, no line is drawn and the
                // listener is not called.
                int index = Math.round(x / itemWidth);
                for (Map.Entry<String, String[]> entry : labelMap.entrySet()) {
                    if (StringUtils.isEqual(String.valueOf(index), entry.getKey())) {
                        // Element 0 of the map value is parsed as the x coordinate, so the line
                        // sits where the map places it rather than exactly at touchX.
                        canvas.drawLine(Float.valueOf(entry.getValue()[0]), yMargin / 2, Float.valueOf(entry.getValue()[0]), bottomY, paint);

                        if (listener != null) listener.onIndexChanged(entry.getValue());
                        return;
                    }
                }
            } else if (x > (chartWidth - rightOffset)) {
                if (CollectionUtils.isEmpty(dataList)) return;
                // This line runs vertically at the right end of the plotted data.
                canvas.drawLine(chartWidth - rightOffset, yMargin / 2, chartWidth - rightOffset, bottomY, paint);
                // The reported array has the same shape as the map values: the x position, then
                // the last item's dateKey reformatted from yyyyMMdd to yyyy-MM-dd, its date1 and
                // its date2.
                if (listener != null)
                    listener.onIndexChanged(new String[]{String.valueOf(chartWidth - rightOffset),
                            DateUtils.formatDate(dataList.get(dataList.size() - 1).dateKey, "yyyyMMdd", "yyyy-MM-dd"),
                            dataList.get(dataList.size() - 1).date1,
                            dataList.get(dataList.size() - 1).date2});
            } else if (x < 10) {
                if (CollectionUtils.isEmpty(dataList)) return;
                // Touches within 10 px of the left edge snap to the first item at x = 0 and are
                // reported in the same four-element shape.
                canvas.drawLine(0, yMargin / 2, 0, bottomY, paint);
                if (listener != null)
                    listener.onIndexChanged(new String[]{String.valueOf(0),
                            DateUtils.formatDate(dataList.get(0).dateKey, "yyyyMMdd", "yyyy-MM-dd"),
                            dataList.get(0).date1,
                            dataList.get(0).date2});
            }
        } else {
            // Runs on the redraw after ACTION_UP or ACTION_CANCEL, telling the listener that the
            // marker is gone.
            if (listener != null) listener.onIndexChanged(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves before a long press are ignored, so an ordinary swipe does not show a
                // marker.
                if (touching) {
                    touchX = event.getX();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                break;
        }
        gestureDetector.onTouchEvent(event);
        // Always consumes the event so the view keeps receiving the MOVE and UP events of the
        // gesture, even though onDown returns false.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Only the first long press starts tracking; touching is cleared on ACTION_UP or ACTION_CANCEL.
        if (!touching) {
            touching = true;
            touchX = e.getX();
            invalidate();
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public void setIndexChartListener(IndexChartListener listener) {
        this.listener = listener;
    }

    public interface IndexChartListener {
        void onIndexChanged(String[] indexData);
    }

}
