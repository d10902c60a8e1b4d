package com.evlavo.component.widgets.bannerview.adapter;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the adapters a banner layout takes through setAdapter.
 */
public abstract class AbsBannerPagerAdapter extends PagerAdapter {
}
