/*
 * Horizontal row of TextView tabs built from a CycleListAdapter and kept in step with a ViewPager
 * both ways: a tab tap moves the pager, and the pager's page change selects the tab. setViewPager
 * must run before anything else, since until then cycles is null and the mappings return -1. Text
 * size, colours and backgrounds are read only when buildTabs runs. Divider, indicator and
 * underline settings are read at every onDraw. The selection lives in curTab, in each CycleItem's
 * checked flag and in the adapter's checked index, and selectTab updates all three together.
 */
package com.evlavo.fund.chart.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.chart.common.CycleItem;
import com.evlavo.fund.chart.common.CycleListAdapter;

/**
 * 走势图周期标签栏：周期列表中每个启用的周期一个标签，与 ViewPager 的页一一对应（第 n 个启用的周期即第 n 页）。
 * 标签位置（tab）指周期在列表中的位置，页（page）指它在启用周期中的序号。
 */
public class HbFundChartTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    /** 点击当前已选中的标签 */
    public interface OnSelfClickListener {
        void onSelfClick(int tab);
    }

    /** 点击任一标签 */
    public interface OnCustomClickListener {
        void onCustomClick(int tab);
    }

    private ViewPager viewPager;
    private CycleListAdapter cycles;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnSelfClickListener selfClickListener;
    private OnCustomClickListener customClickListener;
    /**
     * -1 means no tab has been selected yet.
     */
    private int curTab = -1;
    /**
     * Only stored and returned here; this class never reads it itself.
     */
    private boolean selfInit;

    private int textSize;
    private ColorStateList textColors;
    /**
     * Drawable resource ids; 0 means the tab keeps no background.
     */
    private int tabBackgroundLeft;
    private int tabBackground;
    private int tabBackgroundRight;
    private boolean showDivider = true;
    private final Paint dividerPaint = new Paint();
    private final Paint indicatorPaint = new Paint();
    private final Paint underlinePaint = new Paint();
    private int indicatorHeight;
    private int underlineHeight;

    public HbFundChartTabLayout(Context context) {
        this(context, null);
    }

    public HbFundChartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // 13 sp converted to pixels, because tabs set their text size in px.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        // Truncated to whole pixels. For example, at density 1.5 the indicator is 3 px and the
        // underline is 1 px.
        indicatorHeight = (int) (2 * density);
        underlineHeight = (int) density;
        dividerPaint.setColor(0xffe0e0e0);
        dividerPaint.setStrokeWidth(density);
        indicatorPaint.setColor(0xfff14a51);
        underlinePaint.setColor(0xffe0e0e0);
    }

    /** 绑定 ViewPager 与周期列表，并选中第 page 页 */
    public void setViewPager(ViewPager pager, CycleListAdapter cycleList, int page) {
        // Detaches from the previous pager so that pager no longer drives this row.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        cycles = cycleList;
        pager.addOnPageChangeListener(this);
        buildTabs();
        // Clamps page into 0..enabled-1. For example, page 5 with 3 enabled cycles gives 2, and a
        // negative page gives 0. With no enabled cycles, min gives -1 and max lifts that to 0.
        int target = Math.max(0, Math.min(page, cycles.getEnabledCount() - 1));
        if (pager.getCurrentItem() != target) {
            pager.setCurrentItem(target, false);
        }
        selectTab(getTabPosition(target));
    }

    private void buildTabs() {
        removeAllViews();
        // prepare is called before any count or item is read.
        cycles.prepare();
        int enabled = cycles.getEnabledCount();
        int page = 0;
        for (int i = 0; i < cycles.getCount(); i++) {
            CycleItem item = cycles.getItem(i);
            if (!item.enabled) {
                continue;
            }
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(item.cycleName);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (textColors != null) {
                tv.setTextColor(textColors);
            }
            // page counts only enabled cycles, so disabled cycles never take the end backgrounds.
            // For example, with 4 cycles and the second disabled, cycles 0, 2 and 3 get the left,
            // middle and right backgrounds. A single enabled tab matches page 0 first and gets the
            // left background.
            int bg = page == 0 ? tabBackgroundLeft : page == enabled - 1 ? tabBackgroundRight : tabBackground;
            if (bg != 0) {
                tv.setBackgroundResource(bg);
            }
            // Captures the cycle position, not the page index; the click handler converts it.
            final int tab = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(tab);
                }
            });
            // Zero width with weight 1 gives each tab an equal share of the row.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            page++;
        }
    }

    /**
     * The custom listener hears every tap before the self-tap check runs. Tapping the current tab
     * only notifies the self listener. Any other tab moves the pager, and the selection then
     * follows through onPageSelected rather than here.
     */
    private void onTabClick(int tab) {
        if (customClickListener != null) {
            customClickListener.onCustomClick(tab);
        }
        if (tab == curTab) {
            if (selfClickListener != null) {
                selfClickListener.onSelfClick(tab);
            }
            return;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(getPageIndex(tab));
        }
    }

    /**
     * Takes a cycle position. Child views are indexed by page, so each child's page is mapped back
     * to a position before it is compared.
     */
    private void selectTab(int tab) {
        curTab = tab;
        for (int i = 0; i < cycles.getCount(); i++) {
            // Unchecks every other cycle, so at most one stays checked; a tab of -1 leaves none
            // checked.
            cycles.getItem(i).checked = i == tab;
        }
        cycles.setCheckedIndex(tab);
        for (int page = 0; page < getChildCount(); page++) {
            getChildAt(page).setSelected(getTabPosition(page) == tab);
        }
        invalidate();
    }

    /** 标签（周期位置）对应的页 */
    public int getPageIndex(int tab) {
        // Returns -1 before setViewPager has bound a cycle list.
        return cycles == null ? -1 : cycles.getEnabledIndex(tab);
    }

    /** 页对应的标签（周期位置） */
    public int getTabPosition(int page) {
        return cycles == null ? -1 : cycles.getPositionOfEnabled(page);
    }

    /** 当前选中的标签（周期位置） */
    public int getCurTabIndicate() {
        return curTab;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Selects first and forwards afterwards, so the outside listener already sees the new tab
        // state.
        selectTab(getTabPosition(position));
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        // The underline is drawn first, so the selected tab's indicator is painted over it.
        if (underlineHeight > 0) {
            canvas.drawRect(0, h - underlineHeight, getWidth(), h, underlinePaint);
        }
        for (int page = 0; page < getChildCount(); page++) {
            View child = getChildAt(page);
            if (showDivider && page > 0) {
                // The divider sits at each tab's left edge except the first and spans the middle
                // half of the height. For example, with h = 40 it runs from 10 to 30.
                canvas.drawLine(child.getLeft(), h / 4f, child.getLeft(), h * 3 / 4f, dividerPaint);
            }
            if (indicatorHeight > 0 && child.isSelected()) {
                // Spans the selected child's full width at the bottom edge.
                canvas.drawRect(child.getLeft(), h - indicatorHeight, child.getRight(), h, indicatorPaint);
            }
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOnSelfClickListener(OnSelfClickListener listener) {
        selfClickListener = listener;
    }

    public void setOnCustomClickListener(OnCustomClickListener listener) {
        customClickListener = listener;
    }

    /** 标记周期已由页面设置好（如自定义区间已应用） */
    public void setSelfInit(boolean init) {
        selfInit = init;
    }

    public boolean isSelfInit() {
        return selfInit;
    }

    /** 标签文字大小（px） */
    public void setTextSize(int px) {
        // Affects only tabs built by a later setViewPager; existing tabs keep their size.
        textSize = px;
    }

    /** 标签文字颜色（按选中状态的颜色列表资源） */
    public void setTextColorId(int resId) {
        textColors = ContextCompat.getColorStateList(getContext(), resId);
    }

    public void setTabBackgroundLeft(int resId) {
        tabBackgroundLeft = resId;
    }

    public void setTabBackground(int resId) {
        tabBackground = resId;
    }

    public void setTabBackgroundRight(int resId) {
        tabBackgroundRight = resId;
    }

    /** 标签间竖线颜色 */
    public void setVerticalColor(int color) {
        // Read at the next onDraw; no redraw is requested here.
        dividerPaint.setColor(color);
    }

    public void setShowdivider(boolean show) {
        showDivider = show;
    }

    /** 选中标签下方指示条高度（px） */
    public void setIndicatorHeight(int px) {
        indicatorHeight = px;
    }

    /** 底部横线高度（px） */
    public void setUnderlineHeight(int px) {
        underlineHeight = px;
    }
}
