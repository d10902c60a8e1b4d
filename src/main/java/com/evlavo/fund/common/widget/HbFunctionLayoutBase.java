/*
 * Shows a paged banner made of a ViewPager supplied by a subclass, a row of dot images and a
 * sliding current-dot indicator. setData installs the adapter and page count, builds the dots and
 * jumps to the starting item. Every page selection then goes through selectPage, which records
 * currentItem, re-centers a looping pager and slides the indicator to the position modulo
 * pageCount. currentItem, pageCount, curDotIndex and dotStep are state shared by these methods.
 * onFinishInflate must run before any setter that touches the child views.
 */
package com.evlavo.fund.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.common.R;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.widget.AutoScrollHelper;

public abstract class HbFunctionLayoutBase extends LinearLayout {
    /**
     * 循环滚动基数
     */
    public static final int LOOP_MULTIPLIER = 200;

    protected ViewPager pager;
    protected LinearLayout dotContainer;
    protected ImageView ivCurDot;
    protected PagerAdapter adapter;

    protected Scroller scroller = null;
    protected AutoScrollHelper autoScrollHelper = null;
    /**
     * Stays -1 until a page is selected or setData sets it. For a looping pager it holds the
     * adapter position, not the real page index.
     */
    protected int currentItem = -1;

    protected int curDotIndex;// 当前索引页
    /**
     * Pixel distance between neighbouring dot positions, refreshed before every draw. It stays 0
     * until the first pre-draw, so earlier indicator animations do not move the indicator.
     */
    protected int dotStep;
    protected ProgressBar pb;
    /**
     * 是否轮询
     */
    private boolean canScrollForever = false;

    /**
     * Number of real pages. At 0, selectPage skips the index arithmetic and scrollToCurrentItem
     * does nothing.
     */
    private int pageCount;

    private boolean mNeedDotWhenOnePic = false;

    private int mDotLayoutId = R.layout.viewpager_adv_rangle_dot_img_layout;

    private int mDotImgResourceId = R.drawable.xml_school_rect_adv_1;

    public HbFunctionLayoutBase(Context context) {
        super(context);
    }

    public HbFunctionLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HbFunctionLayoutBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected int getDotLayoutId() {
        return mDotLayoutId;
    }

    public HbFunctionLayoutBase setDotLayoutId(int layoutId) {
        mDotLayoutId = layoutId;
        return this;
    }

    protected int getDotImgResourceId() {
        return mDotImgResourceId;
    }

    public HbFunctionLayoutBase setNeedDotWhenOnePic(boolean needDotWhenOnePic) {
        mNeedDotWhenOnePic = needDotWhenOnePic;
        return this;
    }

    public boolean getNeedDotWhenOnePic() {
        return mNeedDotWhenOnePic;
    }

    public boolean isCanScrollForever() {
        return canScrollForever;
    }

    public void setCanScrollForEver(boolean canScrollForEver) {
        this.canScrollForever = canScrollForEver;
    }

    public HbFunctionLayoutBase setDotImgResourceId(int dotImgResourceId) {
        mDotImgResourceId = dotImgResourceId;
        //设置为默认的，默认的处理好点的大小
        ViewGroup.LayoutParams layoutParams = ivCurDot.getLayoutParams();
        layoutParams.width = DensityUtils.dp2px(7.0F);
        layoutParams.height = DensityUtils.dp2px(7.0F);
        ivCurDot.setLayoutParams(layoutParams);
        return this;
    }

    public void setDotImgResource(int dotImgResourceId) {
        mDotImgResourceId = dotImgResourceId;
    }

    public ProgressBar getProgressBar() {
        return pb;
    }

    public ViewPager getCurrentViewPager() {
        return pager;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(VERTICAL);

        // createViewPager runs here, after the children are inflated, so a subclass can return a
        // pager from the inflated layout.
        this.pager = createViewPager();
        dotContainer = (LinearLayout) findViewById(R.id.lay_function_dot_contain);
        ivCurDot = (ImageView) findViewById(R.id.iv_function_cur_dot);
        pb = (ProgressBar) findViewById(R.id.pb_function);

        pager.setOffscreenPageLimit(2);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }

            @Override
            public void onPageScrolled(int position, float off, int px) {
                // When a scroll settles exactly on a page, the current item is applied again so a
                // looping pager can jump away from either end.
                if (off == 0) {
                    scrollToCurrentItem();
}
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        MarginLayoutParams lp = (MarginLayoutParams) ivCurDot.getLayoutParams();
        final int margin = lp.leftMargin + lp.leftMargin;
        ivCurDot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Follows the indicator's measured width on each pre-draw. Returning true lets the
                // draw go ahead.
                dotStep = ivCurDot.getWidth() + margin;
                return true;
            }
        });

    }

    /**
     * 更新画点.
     *
     * @param cnt 点的个数
     */
    protected void updateDots(int cnt) {
        // hasMultiplePages reads pageCount, which is why setData assigns pageCount before calling
        // this. With zero or one page the indicator is hidden and the row emptied, unless
        // setNeedDotWhenOnePic(true) was called.
        if (!hasMultiplePages() && !mNeedDotWhenOnePic) {
            ivCurDot.setVisibility(GONE);
            ivCurDot.setImageResource(getDotImgResourceId());
            dotContainer.removeAllViews();
        }else {
            ivCurDot.setVisibility(VISIBLE);
            ivCurDot.setImageResource(getDotImgResourceId());
            dotContainer.removeAllViews();
            for (int i = 0; i < cnt; i++) {
                // Adds one dot per page, inflated with no parent, so the layout params of the
                // inflated root are not applied.
                View v = LayoutInflater.from(getContext()).inflate(getDotLayoutId(), null);
                dotContainer.addView(v);
            }
        }
    }

    private boolean hasMultiplePages() {
        return pageCount > 1;
    }

    protected void selectPage(int index) {
        currentItem = index;
        scrollToCurrentItem();
        if (pageCount == 0) {
            return;
        }
        // Maps an adapter position to a real page: with 3 pages, position 301 gives realIdx 1.
        int realIdx = index % pageCount;

        // The animation runs before curDotIndex is updated, because animateDotTo starts from the
        // old index.
        animateDotTo(realIdx);
        curDotIndex = realIdx;
    }

    protected void animateDotTo(int index) {
        AnimationSet animationSet = new AnimationSet(true);
        // Slides from the old offset to the new one. With dotStep 20, moving from index 2 to index
        // 0 translates from 40px to 0px. fillAfter keeps the indicator at its end position.
        animationSet.addAnimation(new TranslateAnimation(curDotIndex * dotStep, dotStep * index, 0f, 0f));
        animationSet.setDuration(300);
        animationSet.setFillAfter(true);
        ivCurDot.startAnimation(animationSet);
    }

    protected void scrollToCurrentItem() {
        try {
            if (pageCount > 0) {
                // A looping pager never rests at either end. With 3 pages, position 0 jumps to the
                // middle at 300 and the last position jumps to 299. When the adapter count is 600,
                // position 599 and position 299 are both page 2.
                if (canScrollForever) {
                    int pgCount = pageCount;
                    int count = pgCount;
                    int itemCount = adapter.getCount();
                    if (currentItem == 0) {
                        currentItem = (pgCount * 200) / 2;
                    } else if (currentItem == itemCount - 1) {
                        currentItem = itemCount - count - 1;
                        currentItem = (pgCount * 200) / 2 - 1;
                    }
                }
                // Passing false jumps without animation, so the re-centering is not visible.
                pager.setCurrentItem(currentItem, false);
            }
        } catch (Exception e) {
            // Exceptions from the pager or adapter are logged with the position and swallowed.
            AppLog.logTagged("FragTbHome", "currentItem=" + currentItem + ",err=" + e);
        }
    }

    /**
     * 设置数据
     *
     * @param adapter Adapter
     * @param cnt     View个数
     */
    public void setData(PagerAdapter adapter, int cnt) {
        pageCount = cnt;
        if (null != adapter) {
            this.adapter = adapter;
            pager.setAdapter(adapter);
            updateDots(cnt);
        }
        // Nothing is selected when the page count is 0. A looping pager starts mid-range, for
        // example at position 500 with 5 pages, so the user can swipe in either direction.
        if (cnt > 0) {
            if (canScrollForever) {
                currentItem = (pageCount * 200) / 2;
                pager.setCurrentItem(currentItem, false);
            } else {
                pager.setCurrentItem(currentItem, false);
            }
        }
        // The progress bar is hidden on every call, even when there is no adapter or no pages.
        pb.setVisibility(GONE);
    }

    /**
     * 创建ViewPager
     */
    protected abstract ViewPager createViewPager();

    @Override
    protected void onAttachedToWindow() {
        // 进入屏幕范围
        selectPage(pager.getCurrentItem());

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // 离开屏幕范围
        selectPage(pager.getCurrentItem());

        super.onDetachedFromWindow();
    }


}
