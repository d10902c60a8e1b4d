/*
 * ViewPager whose height follows the current page when its adapter is an AbsFragPageAdp, and whose
 * touch paging can be switched off. Selecting a page calls requestLayout, so onMeasure runs again
 * and resizes to the newly current fragment's view. With canHScroll false, both touch hooks return
 * false and swipes neither start nor continue a drag.
 */
package com.evlavo.fund.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.lib.adp.AbsFragPageAdp;

public class WrapContentViewPager extends ViewPager {
    private boolean canHScroll = true;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    /**
     * Only this constructor, used for XML inflation, registers the page listener; an instance
     * built with the context-only constructor is not re-laid out on page selection.
     */
    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
               requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public boolean isCanHScroll() {
        return canHScroll;
    }

    public void setCanHScroll(boolean canHScroll) {
        this.canHScroll = canHScroll;
    }

    /**
     * The current fragment's view is measured with unspecified height so it reports its full
     * content height, say 640, which becomes an EXACTLY 640 spec for the pager. The parent's spec
     * is used unchanged if the adapter is another type, the fragment or its view is null, or the
     * measured height is 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        PagerAdapter adapter = getAdapter();
        AbsFragPageAdp fragPageAdp = adapter != null && adapter instanceof AbsFragPageAdp ?
                (AbsFragPageAdp) adapter : null;
        View view = null;
        if (fragPageAdp != null && fragPageAdp.getFragment(getCurrentItem()) != null) {
            view = fragPageAdp.getFragment(getCurrentItem()).getView();
        }
        int height = 0;
        if (view != null) {
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight();
        }
        if (height != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanHScroll()) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * If the superclass throws while intercepting, the exception is dropped and the event is not
     * intercepted.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isCanHScroll()) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (Exception e) {
            }
        }
        return false;
    }
}
