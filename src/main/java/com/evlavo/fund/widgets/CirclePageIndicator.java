/*
 * Draws page dots for a ViewPager and keeps the filled dot on the selected page. setViewPager
 * registers this view as the pager's page-change listener and reads its current item,
 * onPageSelected stores each new position, and both trigger a redraw. onDraw reads the page count
 * from the pager's adapter on every draw, so nothing is drawn until a pager with an adapter is
 * set.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one a page, the current page's filled; the last page's dot is left out
 * unless setDrawLastCircle(true) (a guide's last page is its close page).
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mCurrent;
    private boolean mDrawLastCircle;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // Unhooks from the previous pager so its page changes no longer move these dots.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        // viewPager must not be null, as it is used right away.
        mViewPager.addOnPageChangeListener(this);
        mCurrent = viewPager.getCurrentItem();
        invalidate();
    }

    public void setDrawLastCircle(boolean drawLastCircle) {
        mDrawLastCircle = drawLastCircle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        // Example: four pages with mDrawLastCircle false give three dots; a one-page adapter gives
        // zero, and nothing is drawn.
        int count = mViewPager.getAdapter().getCount() - (mDrawLastCircle ? 0 : 1);
        if (count <= 0) {
            return;
        }
        // The radius is a quarter of the height, so each dot spans half the height, and centres
        // sit three radii apart. Example: height 16 gives radius 4 and gap 12, so three dots in
        // width 100 start at x = (100 - 24) / 2 = 38, then 50 and 62, centred.
        float radius = getHeight() / 4f;
        float gap = radius * 3;
        float x = (getWidth() - (count - 1) * gap) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // When the current page is the hidden last one, mCurrent equals count and no dot is
            // filled.
            mPaint.setStyle(i == mCurrent ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setColor(i == mCurrent ? Color.WHITE : Color.LTGRAY);
            canvas.drawCircle(x + i * gap, y, radius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrent = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
