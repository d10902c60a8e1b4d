package com.evlavo.component.widgets.bannerview;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.component.widgets.bannerview.adapter.holder.BannerHolder;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The banner as its callers set it up (FragSmDiagnosis: a holder creator, loop, auto-play and an
 * indicator, then create): pages loop both ways over the items, the indicator follows, auto-play
 * turns the page after the interval.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerViewPagerLayoutTest {

    static class TextHolder implements BannerHolder<String> {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void onBind(View itemView, String data, int position, int size) {
        }
    }

    @Test
    public void loopsOverItemsAndAutoPlays() {
        Context context = RuntimeEnvironment.getApplication();
        BannerViewPagerLayout banner = new BannerViewPagerLayout(context);
        IndicatorView indicator = new IndicatorView(context);
        banner.setHolderCreator(TextHolder::new).setIndicatorView(indicator).setAutoPlay(true).setCanLoop(true)
                .setInterval(5000).create(Arrays.asList("a", "b", "c"));
        ViewPager pager = banner.getViewPager();

        assertEquals(3, indicator.getPageSize());
        assertEquals(0, indicator.getCurrentPosition());
        int start = pager.getCurrentItem();
        // paging back from the first item lands on the last
        pager.setCurrentItem(start - 1, false);
        assertEquals(2, indicator.getCurrentPosition());
        pager.setCurrentItem(start + 4, false);
        assertEquals(1, indicator.getCurrentPosition());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(2, indicator.getCurrentPosition());
    }
}
