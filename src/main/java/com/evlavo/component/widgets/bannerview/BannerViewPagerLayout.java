/*
 * Hosts a ViewPager and fills it either from a caller's adapter or from items bound through a
 * holder. With a holder, looping repeats the item list LOOP_PAGES times and starts in the middle,
 * and realPosition maps pager positions back to item indexes for binding and the indicator.
 * Auto-play posts a runnable on the main thread's handler that advances one page per interval. A
 * touch, detach or new data cancels it, while release, attach or setData restarts it. setData, or
 * create, reads the setters once to build the pages, so the setters and holder creator come first.
 */
package com.evlavo.component.widgets.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.component.widgets.bannerview.adapter.holder.BannerHolder;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a ViewPager whose pages come either from a holder (one layout bound per item, paged in
 * a loop and auto-played when asked) or from a ready adapter, with an {@link IndicatorView} that
 * follows the current page. Setters return the layout so that they chain; {@link #create} builds the
 * pages with the settings made before it.
 */
public class BannerViewPagerLayout extends RelativeLayout {
    /** Pages a looping banner lays out per item, so that it can page on either way. */
    static final int LOOP_PAGES = 500;

    /**
     * Asked for a holder on each setData that has no adapter set; in that case it must be set
     * first.
     */
    public interface HolderCreator {
        BannerHolder<?> createHolder();
    }

    private final ViewPager viewPager;
    /**
     * Bound to the main looper, so paging from nextPage runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IndicatorView indicatorView;
    private HolderCreator holderCreator;
    private PagerAdapter pagerAdapter;
    /**
     * Copy of the last data given to setData; the holder adapter and realPosition read it.
     */
    private final List<Object> items = new ArrayList<>();
    private boolean autoPlay;
    private boolean canLoop;
    private int interval = 3000;
    private int pageMargin;
    private int revealWidth;
    /**
     * Whether the current holder adapter repeats the items; set in setData and read by the
     * adapter's count and by realPosition.
     */
    private boolean looping;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Advances one page; past the last page it jumps to page 0 without animation, e.g.
                // three pages without looping go 0, 1, 2, 0.
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next < adapter.getCount() ? next : 0, next < adapter.getCount());
                // Posts itself again, so a single post keeps paging until removeCallbacks; with
                // one page or none it stops.
                handler.postDelayed(this, interval);
            }
        }
    };

    public BannerViewPagerLayout(Context context) {
        this(context, null);
    }

    public BannerViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        // The pager fills the layout; the indicator is a separate view the caller supplies, not
        // added here.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null) {
                    // The indicator counts items, not pager pages, so looping positions are mapped
                    // back first.
                    indicatorView.setCurrentPosition(realPosition(position));
                }
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public BannerViewPagerLayout setHolderCreator(HolderCreator creator) {
        this.holderCreator = creator;
        return this;
    }

    public BannerViewPagerLayout setAdapter(PagerAdapter adapter) {
        this.pagerAdapter = adapter;
        return this;
    }

    public BannerViewPagerLayout setIndicatorView(IndicatorView indicator) {
        this.indicatorView = indicator;
        return this;
    }

    public BannerViewPagerLayout setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPagerLayout setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPagerLayout setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Space between two pages. */
    public BannerViewPagerLayout setPageMargin(int margin) {
        this.pageMargin = margin;
        viewPager.setPageMargin(margin);
        return this;
    }

    /** How much of the neighbouring pages shows on either side. */
    public BannerViewPagerLayout setRevealWidth(int width) {
        this.revealWidth = width;
        // Padding of reveal plus margin on each side, with clipToPadding off, lets neighbouring
        // pages draw into it; e.g. reveal 40 and margin 10 give 50 px each side. pageMargin is
        // read here, so setPageMargin comes first.
        int side = width > 0 ? width + pageMargin : 0;
        viewPager.setPadding(side, 0, side, 0);
        viewPager.setClipToPadding(side == 0);
        return this;
    }

    /** The page style (plain, scaled, ...) as the banner library numbers it; pages show plain. */
    public BannerViewPagerLayout setPageStyle(int style) {
        return this;
    }

    public BannerViewPagerLayout setIndicatorStyle(int style) {
        if (indicatorView != null) {
            indicatorView.setStyle(style);
        }
        return this;
    }

    /** How the checked mark moves from page to page; it moves at once. */
    public BannerViewPagerLayout setIndicatorSlideMode(int mode) {
        return this;
    }

    public BannerViewPagerLayout setIndicatorGap(int gap) {
        if (indicatorView != null) {
            indicatorView.setGap(gap);
        }
        return this;
    }

    public BannerViewPagerLayout setIndicatorWidth(int normalWidth, int checkedWidth) {
        if (indicatorView != null) {
            indicatorView.setMarkWidths(normalWidth, checkedWidth);
        }
        return this;
    }

    public BannerViewPagerLayout setIndicatorHeight(int height) {
        if (indicatorView != null) {
            indicatorView.setMarkHeight(height);
        }
        return this;
    }

    public BannerViewPagerLayout setIndicatorRadius(int radius) {
        if (indicatorView != null) {
            indicatorView.setRadius(radius);
        }
        return this;
    }

    public BannerViewPagerLayout setIndicatorColor(int normalColor, int checkedColor) {
        if (indicatorView != null) {
            indicatorView.setColors(normalColor, checkedColor);
        }
        return this;
    }

    /** Space above and below the indicator. */
    public BannerViewPagerLayout setIndicatorMargin(int margin) {
        // Only margin-capable layout params can take the margins; otherwise nothing changes.
        // setLayoutParams reapplies them so the layout updates.
        if (indicatorView != null && indicatorView.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams) indicatorView.getLayoutParams();
            params.topMargin = margin;
            params.bottomMargin = margin;
            indicatorView.setLayoutParams(params);
        }
        return this;
    }

    /** The indicator's place is set by the layout that holds it. */
    public BannerViewPagerLayout setIndicatorGravity(int gravity) {
        return this;
    }

    public BannerViewPagerLayout setIndicatorVisibility(int visibility) {
        if (indicatorView != null) {
            indicatorView.setVisibility(visibility);
        }
        return this;
    }

    /** Builds the pages for the given items with the settings made so far. */
    public void create(List<?> data) {
        setData(data);
    }

    public void setData(List<?> data) {
        // Auto-play stops first so the runnable cannot page the old adapter while it is replaced.
        stopLoop();
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        PagerAdapter adapter = pagerAdapter;
        int count;
        // A caller's adapter wins over the holder; it never loops here, and its own count sizes
        // the indicator.
        if (adapter != null) {
            looping = false;
            count = adapter.getCount();
        } else {
            // Looping needs at least two items; a single item stays one still page.
            looping = canLoop && items.size() > 1;
            count = items.size();
            adapter = new HolderPagerAdapter(holderCreator.createHolder());
        }
        viewPager.setAdapter(adapter);
        if (looping) {
            // Starts in the middle: e.g. 4 items give 2000 pages and start at 4 * 250 = 1000,
            // which realPosition maps to item 0, leaving 1000 pages each way.
            viewPager.setCurrentItem(count * (LOOP_PAGES / 2), false);
        }
        if (indicatorView != null) {
            indicatorView.setPageSize(count);
            // Resets the indicator to the first mark, which matches page 0 or the looping start
            // page.
            indicatorView.setCurrentPosition(0);
        }
        // Restarts auto-play for the new pages when enabled.
        startLoop();
    }

    /**
     * Maps a pager position to an item index: 1003 with 4 looping items gives 3. Without looping,
     * or with a caller's adapter, the position is returned as it is.
     */
    int realPosition(int position) {
        int size = looping ? items.size() : 0;
        return size > 0 ? position % size : position;
    }

    public void startLoop() {
        // Removes any pending post first, so repeated calls never stack runnables that would page
        // faster than the interval.
        handler.removeCallbacks(nextPage);
        // An interval of zero or less keeps auto-play off even when it was asked for.
        if (autoPlay && interval > 0) {
            handler.postDelayed(nextPage, interval);
        }
    }

    public void stopLoop() {
        handler.removeCallbacks(nextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sees touches before the children do: down pauses auto-play so it cannot page under the
        // finger, and up or cancel resumes it with a full interval.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto-play when the layout returns to a window, if it is enabled.
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending post so the handler does not page a view that is no longer shown.
        stopLoop();
        super.onDetachedFromWindow();
    }

    /**
     * Builds pages from the holder: each page inflates the holder's layout and binds the item at
     * its real index.
     */
    private class HolderPagerAdapter extends PagerAdapter {
        private final BannerHolder<Object> holder;

        @SuppressWarnings("unchecked")
        HolderPagerAdapter(BannerHolder<?> holder) {
            // The holder's item type is unknown here; the cast lets it take the Object items of
            // the list.
            this.holder = (BannerHolder<Object>) holder;
        }

        @Override
        public int getCount() {
            // In loop mode the count is items × LOOP_PAGES, e.g. 4 items give 2000.
            return looping ? items.size() * LOOP_PAGES : items.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = realPosition(position);
            // A new view is inflated for each position the pager asks for; one holder instance
            // binds every page through the view passed in.
            View page = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            // onBind gets the page view, the item, its real index and the item count.
            holder.onBind(page, items.get(real), real, items.size());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the page view returned by instantiateItem, which isViewFromObject also
            // relies on.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
