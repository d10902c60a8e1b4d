/*
 * Links a tab layout to a ViewPager found by id from the tab layout's root view. One adapter
 * handles the Material TabLayout and the other handles HbTabLayout, and both use the same
 * attribute.
 */
package com.evlavo.fund.base.vm.viewadapter.tablayout

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evlavo.component.widgets.tablayout.HbTabLayout

object TabLayoutBindings {
    @BindingAdapter(value = ["setupWithViewPager"])
    @JvmStatic
    fun bindTabLayoutViewPager(tabLayout: TabLayout, viewPagerId: Int) {
        // The search starts at rootView, so the pager can sit anywhere in the same view tree; an
        // unknown id yields null, which is passed on unchanged.
        val viewPager: ViewPager? = (tabLayout.rootView as View).findViewById(viewPagerId)
        tabLayout.setupWithViewPager(viewPager)
    }

    @BindingAdapter(value = ["setupWithViewPager"])
    @JvmStatic
    fun bindHbTabLayoutViewPager(tabLayout: HbTabLayout, viewPagerId: Int) {
        val viewPager: ViewPager? = (tabLayout.rootView as View).findViewById(viewPagerId)
        tabLayout.setupWithViewPager(viewPager)
    }
}
