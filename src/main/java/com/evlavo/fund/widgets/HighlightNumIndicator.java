/*
 * Draws one circle per ViewPager page in a horizontal row, with the selected page as a larger red
 * circle showing its 1-based number. setViewPager registers the indicator as a page-change
 * listener. onPageSelected copies the adapter's page count and the selected position into fields
 * and calls invalidate, so onDraw repaints from those fields. setViewPager has to be called before
 * any selection is reported for the indicator to update.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 选中高亮indicator
 *
 */

public class HighlightNumIndicator extends View implements ViewPager.OnPageChangeListener{

    private static final String TAG = "HighlightNumIndicator";

    /**
     * 一个item宽度
     */
    private int itemWidth=50;
    /**
     * 未被选中小圆点半径 px
     */
    private int inactiveRadius=10;
    /**
     * 被选中大圆点半径 px
     */
    private int activeRadius=15;


    /**
     * 默认0
     */
    private int pageCount=0;
    /**
     * 默认0
     */
    private int currentPage=0;

    Paint circlePaint;
    Paint textPaint;
    Paint inactivePaint;

    private ViewPager viewPager;

    private int layoutWidth;
    private int layoutHeight;

    public HighlightNumIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint=new Paint();
        textPaint=new Paint();
        inactivePaint=new Paint();
        circlePaint.setColor(Color.parseColor("#f14a51"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        inactivePaint.setColor(Color.parseColor("#cccccc"));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(changed){
            layoutWidth=right-left;
            layoutHeight=bottom-top;
        }
    }

    /**
     * Keeps the pager so onPageSelected can read its page count.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Registering here is what routes later page selections into onPageSelected.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns itemWidth * pageCount only when the spec is UNSPECIFIED; for
        // AT_MOST or EXACTLY it uses the parent's size.
        int width=getDefaultSize(itemWidth*pageCount,widthMeasureSpec);
        int height=getDefaultSize(activeRadius,heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect;
        for (int i=0;i<pageCount;i++){
            // Each page gets an itemWidth-square cell, so with itemWidth 50, page 2 (i = 1) spans
            // x 50 to 100 and its circle is centred at (75, 25).
            rect=new Rect(i*itemWidth,0,i*itemWidth+itemWidth,itemWidth);
            if (i==currentPage){
                //绘制选中圆
                canvas.drawCircle(rect.centerX(), rect.centerY(), activeRadius, circlePaint);
                //绘制数字
                Paint.FontMetrics fontMetrics=textPaint.getFontMetrics();
                // This offset moves the baseline so the glyph box is centred on the circle; with
                // top -20 and bottom 5 it is 25 / 2 - 5 = 7.5, giving a baseline of 32.5 in a cell
                // centred at 25.
                float textHeight = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                float textY = rect.centerY() + textHeight;
                // The label is i + 1, so position 0 is shown as 1.
                canvas.drawText(String.valueOf((i+1)), rect.centerX(), textY, textPaint);
            }else{
                //绘制未选中圆
                canvas.drawCircle(rect.centerX(), rect.centerY(), inactiveRadius, inactivePaint);
            }
        }
    }


    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        // pageCount comes from the pager's adapter, and it is refreshed only when a
        // page is selected, so nothing is drawn before the first selection.
        pageCount=viewPager.getAdapter().getCount();
        // Any position that is not below pageCount leaves every circle drawn as inactive, because
        // no index in the loop matches it.
        currentPage=position;
        //请求重新绘制 -> onDraw()执行
        invalidate();
    }
}
