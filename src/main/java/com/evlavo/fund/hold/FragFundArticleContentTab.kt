package com.evlavo.fund.hold

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evlavo.fund.R
import com.evlavo.fund.base.frag.AbsHbFrag

class FragFundArticleContentTab : AbsHbFrag() {

    override fun getLayoutId(): Int {
        return R.layout.frag_common_tab_viewpager_layout;
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The bundle is this fragment's arguments (AbsFrag passes them in), passed on as the page
        // fragment's arguments, so the list knows which content to load.
        requireView().findViewById<ViewPager>(R.id.viewpager).apply {
            this.adapter = AdpFundArticleColumnTab(this@FragFundArticleContentTab.context, childFragmentManager, savedInstanceState)
        }
        // Must follow setting the adapter so the tabs pick up its single, empty title.
        requireView().findViewById<TabLayout>(R.id.tab_layout)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewpager))
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
