/*
 * FrameLayout that hosts the chart ViewPager and keeps its page state. setFragMger with a non-null
 * provider stores the host fragment and provider, has the subclass load the starting page, shows
 * the pager and attaches a PageScrollListener. On each page change that listener records current
 * and previous pages, pushes the page and mode to the adapter, tells that page's registered
 * ChartSelectionListener and sends an analytics event. The item and title lookups go through the
 * adapter's data source, with -1 meaning the pager's current item.
 */
package com.evlavo.fund.chart.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.collection.SparseArrayCompat;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.chart.R;
import com.evlavo.lib.compont.GlobalApp;

/**
 * <p>
 * <p>描述：图表viewPagerLayout 基类</p>
 */
public abstract class ChartLayoutBase extends FrameLayout {


    protected BaseChartAdapter adapter;
    protected CanScrollViewPager viewPager;
    //持有上下文
    protected AbsHbFrag frag = null;
    protected ChartDataModel dataProvider;

    /**
     * Keyed by page position; putting a listener for a position replaces any earlier one there.
     */
    SparseArrayCompat<ChartSelectionListener> pageListeners = new SparseArrayCompat<>();

    public ChartLayoutBase(Context context) {
        super(context);
    }

    public ChartLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartLayoutBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseChartAdapter getmAdapter() {
        return adapter;
    }

    public void setmAdapter(BaseChartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The pager exists only after inflation, so setFragMger must not be called before
        // onFinishInflate.
        viewPager = (CanScrollViewPager) findViewById(R.id.vp_char);
    }

    /**
     * A null provider does nothing: no page is loaded and no scroll listener is attached.
     */
    public void setFragMger(AbsHbFrag frag, ChartDataModel provider, boolean orientation, int position) {
        if (provider != null) {
            initPager(frag,provider, position, orientation);

        }
    }

    /**
     * Shared by PageScrollListener and setCurrentPage; holds the last page selected or set.
     */
    private int currentPage;

    private void initPager(AbsHbFrag frag, ChartDataModel provider, int position, boolean orientation) {
        dataProvider = provider;
        this.frag = frag;
        // -1 means no page was chosen and maps to the first page.
        if(position==-1){
            position=0;
        }
        loadPage(position, orientation);
        viewPager.setVisibility(VISIBLE);
        viewPager.addOnPageChangeListener(new PageScrollListener(orientation));
    }

    /*
     *    添加图表监听器
     */
    public void addPageListener(int position, ChartSelectionListener listener) {
        pageListeners.put(position, listener);
    }

    /*
     *    移除图表监听器
     */
    public void removePageListener(int position) {
        pageListeners.remove(position);
    }

    public class PageScrollListener implements ViewPager.OnPageChangeListener {

        private boolean landscape;

        public PageScrollListener(boolean orientation) {
            landscape = orientation;
        }

        int previousPage = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Seeds both trackers from the pager's current item only while both still hold -1.
            if (currentPage == -1 && previousPage == -1) {
                currentPage = previousPage = getCurrentPage();
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The old page is kept before currentPage moves to the newly selected position.
            previousPage = currentPage;
            currentPage = position;
            setSelectedLandOrPort(position, landscape ? BaseChartAdapter.MODE_LAND : BaseChartAdapter.MODE_PORT);

            //通知该页的图表监听器
            ChartSelectionListener pageListener = pageListeners.get(position);
            if (pageListener != null) {
                pageListener.onItemDeselected(position);
            }
            // The event carries the title of the pager's current item, through getPageTitle(-1).
            GlobalApp.getApp().getAnalyticsHelper().trackEvent(getContext(), "VIEW_VERTICAL_CHART_VIEW", "part", getPageTitle(-1));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            //把滚动状态通知当前页的图表监听器
            ChartSelectionListener pageListener = pageListeners.get(currentPage);
            if (pageListener != null) {
                pageListener.onItemSelected(state);
            }

        }
    }


    public int getCurrentPage() {
        return getViewPage().getCurrentItem();
    }

    public void setSelectedLandOrPort(int pageIndex, int mode) {
        // Does nothing before setmAdapter; notifyDataSetChanged makes the pager ask the adapter
        // for its pages again after the selection changes.
        if (null != adapter) {
            adapter.setSelection(pageIndex, mode);
            adapter.notifyDataSetChanged();
        }

    }

    public CanScrollViewPager getViewPage() {
        return viewPager;
    }

    protected abstract void loadPage(int position, boolean orientation);


    /**
     * -1 picks the pager's current item, and the item is looked up with the flag true; null comes
     * back when no adapter is set.
     */
    public CycleItem getLandPage(int position) {
        if (null != adapter) {
            if (position == -1) {
                position = viewPager.getCurrentItem();
            }
            return adapter.getDataSource().getItemByIndex(position, true);
        }
        return null;
    }

    public CycleItem getPortPage(int position) {
        if (null != adapter) {
            if (position == -1) {
                position = viewPager.getCurrentItem();
            }
            return adapter.getDataSource().getItemByIndex(position, false);
        }
        return null;

    }

    public String getPageTitle(int position) {
        if (null != adapter) {
            if (position == -1) {
                position = viewPager.getCurrentItem();
            }
            // The title comes from the item looked up with false, the same one getPortPage
            // returns; it is null without an adapter or item.
            CycleItem landItem = adapter.getDataSource().getItemByIndex(position, false);
            if (landItem != null) {
                return landItem.cycleName;
            }
        }
        return null;

    }

    public void setCurrentPage(int pageIndex) {
        if (pageIndex == -1) {
            return;
        }
        // currentPage is updated before the jump; setCurrentItem is called with smooth scrolling
        // off, so the page changes at once.
        currentPage = pageIndex;
        getViewPage().setCurrentItem(pageIndex, false);
    }
}
