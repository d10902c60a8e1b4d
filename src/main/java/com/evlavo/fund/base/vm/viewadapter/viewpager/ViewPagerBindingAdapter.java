/*
 * Binds a ViewPager to values from a view model. setAdapter applies the optional offscreen page
 * limit, then the adapter. setCurrentItem moves the pager to the bound page. setPageChangeCommands
 * adds one listener that forwards the three page events, each reduced to an int, to whichever of
 * the commands are bound.
 */
package com.evlavo.fund.base.vm.viewadapter.viewpager;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.base.vm.callback.ConditionalCallback;

/** The pagers' binding adapters: adapter, current page and page-change commands a view model holds. */
public class ViewPagerBindingAdapter {

    private ViewPagerBindingAdapter() {
    }

    /** Sets the pager's adapter and, when given, how many pages it keeps on each side. */
    @BindingAdapter(value = {"adapter", "offscreenPageLimit"}, requireAll = false)
    public static void setAdapter(ViewPager viewPager, PagerAdapter adapter, Integer offscreenPageLimit) {
        // The value is null when the layout binds only adapter (requireAll is false); the pager
        // then keeps its own limit.
        if (offscreenPageLimit != null) {
            viewPager.setOffscreenPageLimit(offscreenPageLimit);
        }
        viewPager.setAdapter(adapter);
    }

    @BindingAdapter(value = {"currentItem"})
    public static void setCurrentItem(ViewPager viewPager, int item) {
        viewPager.setCurrentItem(item);
    }

    /** Hands the pager's scroll (position), selection (position) and scroll-state events to their commands. */
    @BindingAdapter(value = {"onPageScrolledCommand", "onPageSelectedCommand", "onPageScrollStateChangedCommand"},
            requireAll = false)
    public static void setPageChangeCommands(ViewPager viewPager, ConditionalCallback<Integer> onPageScrolled,
                                             ConditionalCallback<Integer> onPageSelected,
                                             ConditionalCallback<Integer> onPageScrollStateChanged) {
        // Each command is checked for null at every event, so a layout may bind any subset of the
        // three.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only the position is forwarded; the offset fraction and the pixel offset are
                // dropped.
                if (onPageScrolled != null) {
                    onPageScrolled.accept(position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageSelected != null) {
                    onPageSelected.accept(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageScrollStateChanged != null) {
                    // The value is the pager's scroll-state constant (idle, dragging or settling),
                    // not a page position.
                    onPageScrollStateChanged.accept(state);
                }
            }
        });
    }
}
