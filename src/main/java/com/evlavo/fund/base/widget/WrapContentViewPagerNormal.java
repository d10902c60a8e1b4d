/*
 * ViewPager sized to its tallest attached page, with touch paging that can be turned off through
 * canHScroll.
 */
package com.evlavo.fund.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPagerNormal extends ViewPager {
    private boolean canHScroll = true;

    public WrapContentViewPagerNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each child is measured with unspecified height and the largest is kept, so pages of 300, 500
     * and 420 give an exact 500. Only currently attached children count, and with none the height
     * becomes EXACTLY 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean isCanHScroll(){
        return canHScroll;
    }

    public void setCanHScroll(boolean canHScroll) {
        this.canHScroll = canHScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(isCanHScroll()){
            return super.onTouchEvent(ev);
        }else{
            return false;
        }
    }

    /**
     * Returns false when paging is off; an exception from the superclass is dropped and the event
     * is not intercepted.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(isCanHScroll()){
            try{
                return super.onInterceptTouchEvent(ev);
            }catch (Exception e){
            }
        }
        return false;
    }
}
