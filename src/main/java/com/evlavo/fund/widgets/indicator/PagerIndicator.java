/*
 * Contract between a pager and its indicator: page count, then selection.
 */
package com.evlavo.fund.widgets.indicator;

import android.view.ViewGroup;

/**
 * 指示器的绑定和更新
 * <p/>
 */
public interface PagerIndicator {

    void onPageSelected(int position);

    void bindPager(ViewGroup pager, int count);
}
