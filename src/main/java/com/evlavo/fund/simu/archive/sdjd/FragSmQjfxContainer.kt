/*
 * Hosts a pager of one or two scenario pages and configures it from the fragment arguments.
 * initArgs stores the id, value, status flag and entity in fields that the inner AdpVp reads to
 * decide the page count, each page's fragment and its tag. The segmented control and the page
 * listener keep the checked radio button and the current page in step. A page selection also
 * refreshes the hypothesis child or sends an analytics event, and refreshHistoryPage refreshes the
 * history child while it is shown.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.component.widgets.SegmentedGroup
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SimuQjfxHypothesis
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.utils.DensityUtils

/**
 * 说明：情景模拟 Tab 容器页面
 */
class FragSmQjfxContainer : AbsHbFrag() {
    /**
     * Filled in initArgs and read later by AdpVp, so they must be set before the adapter creates
     * fragments.
     */
    private var itId: String? = null
    private var itValue1: String? = null
    private var entity: SimuQjfxHypothesis? = null
    /**
     * hasEntity alone picks the page-0 fragment type, while hasEntity together with statusEnabled
     * decides whether the second page and the segmented control exist.
     */
    private var hasEntity = false
    private var statusEnabled: Boolean = false

    companion object{
        /**
         * The titles double as fragment tags: index 0 is the hypothesis page and index 1 is the
         * history page.
         */
        private val tabTitles: Array<String> = arrayOf("假设情景模拟","历史情景模拟")
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_qjfx_container
    }

    override fun initArgs(bundle: Bundle?) {
        // Nothing is set up for a null bundle. Both helpers call requireView, so the view must
        // already exist when initArgs runs.
        bundle?.let {
            itId = bundle.getString("IT_ID");
            itValue1 = bundle.getString("IT_VALUE_1");
            statusEnabled = bundle.getBoolean("IT_STATUS", false)
            entity = it.getParcelable("IT_ENTITY")
            hasEntity = entity != null
            updateSegmentVisibility()
            initViewPager()
        }
    }

    /**
     * 更新分段控件可见性
     */
    private fun updateSegmentVisibility() {
        // 如果有实体数据且状态为true，显示分段控件
        if (hasEntity && statusEnabled) {
            // Two pages exist only in this case (see getCount), so the control is styled and wired
            // only here.
            val segmentView: SegmentedGroup = requireView().findViewById(R.id.segment_qjfx)
            segmentView.visibility = View.VISIBLE
            segmentView.setTintColor(resources.getColor(R.color.cl_e5e7f3))
                .setUncheckedTintColor(resources.getColor(R.color.white))
                .setCheckedTextColor(resources.getColor(R.color.fd_text_1))
                .setUncheckedTextColor(resources.getColor(R.color.fd_text_1))
                .setStrokeColor(resources.getColor(R.color.cl_cccccc))
                .setStrokeWidth(DensityUtils.dip2px(1f).toFloat()).setCornerRadius(10f).updateBackground()
            requireView().findViewById<SegmentedGroup>(R.id.segment_qjfx).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {
                    (view?.findViewById<CustomViewPager>(R.id.vp_qjfx))?.let {
                        // rb_hypothesis selects page 0, and any other checked id selects page 1.
                        it.setCurrentItem(if (p1 == R.id.rb_hypothesis) 0 else 1)
                    }
                }
            })
        } else {
            // 没有实体数据或状态为false，隐藏分段控件
            val segmentView: SegmentedGroup = requireView().findViewById(R.id.segment_qjfx)
            // With a single page there is nothing to switch to, so the control is removed from the
            // layout.
            segmentView.visibility = View.GONE
        }
    }


    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        val viewPager: CustomViewPager = requireView().findViewById(R.id.vp_qjfx)

        viewPager.adapter = AdpVp(childFragmentManager)

        viewPager.offscreenPageLimit
        viewPager.setCanHScroll(false)

        //设置初始值
        requireView().findViewById<RadioButton>(R.id.rb_hypothesis).isChecked = true

        requireView().findViewById<CustomViewPager>(R.id.vp_qjfx).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(p0: Int) {
                requireView().findViewById<CustomViewPager>(R.id.vp_qjfx).resetHeight(p0)
                // Mirrors the selected page back onto the radio buttons so the segmented control
                // follows the pager.
                if(p0==0){
                    requireView().findViewById<RadioButton>(R.id.rb_hypothesis).isChecked = true

                    // 刷新假设情景模拟页面
                    if (hasEntity) {
                        // The lookup uses tabTitles[0], the tag that getFragmentTag gives page 0
                        // when an entity exists. A missing or differently typed fragment means
                        // nothing is refreshed.
                        val hypothesisFragment = childFragmentManager.findFragmentByTag(tabTitles[0]) as? FragSmQjfxHypothesis
                        hypothesisFragment?.refreshDataList()
                    }

                    AnalyticsHelper.trackEventVarargs(getActivity(), "72970");
                }else{
                    requireView().findViewById<RadioButton>(R.id.rb_history).isChecked = true

                    AnalyticsHelper.trackEventVarargs(getActivity(), "72980");
                }
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

        });
    }

    override fun initViews(view: View, bundle: Bundle?) {
    }


    /**
     * 刷新历史情景模拟页面
     */
    fun refreshHistoryPage() {
        // Returns early when the view is gone, because requireView below would throw.
        if (view?.findViewById<CustomViewPager>(R.id.vp_qjfx) ==null) return
        val viewPager: CustomViewPager = requireView().findViewById<CustomViewPager>(R.id.vp_qjfx);

        // Page index 1 exists only when getCount returns two, so this does nothing in single-page
        // mode.
        if (viewPager.getCurrentItem() == 1) {
            val historyFragment = childFragmentManager.findFragmentByTag(tabTitles[1]) as? FragSmQjfx
            historyFragment?.refreshCurrentFragment();
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class AdpVp(val fragmentManager: FragmentManager) : AbsFragPageAdp(fragmentManager) {

        /**
         * Page 0 is a FragSmQjfxHypothesis built with the id, value and entity when an entity
         * exists, and a FragSmQjfx otherwise. Every other index gets a FragSmQjfx carrying only
         * the id.
         */
        override fun createFragment(i: Int): Fragment = when(i){
            //假设情景模拟
            0 -> {
                if (hasEntity) {
                    // 使用实体数据创建FragSmQjfxHypothesis
                    val bundle = Bundle().apply {
                        putString("IT_ID", itId)
                        putString("IT_VALUE_1", itValue1)
                        putParcelable("IT_ENTITY", entity)
                    }

                    fragmentManager.fragmentFactory.instantiate(
                        context!!.classLoader,
                        FragSmQjfxHypothesis::class.java.name
                    ).apply {
                        arguments = bundle
                        (this as FragSmQjfxHypothesis).setViewPager(this@FragSmQjfxContainer.requireView().findViewById<CustomViewPager>(R.id.vp_qjfx))
                    } as Fragment
                } else {
                    // 没有实体数据，使用FragSmQjfx作为默认显示
                    createQjfxFragment(i)
                }
            }
            //历史情景模拟
            1 -> {
                createQjfxFragment(i)
            }
            else -> {
                 createQjfxFragment(i)
            }
        }
        /**
         * Example: with an entity and IT_STATUS true there are 2 pages; otherwise there is 2 - 1 =
         * 1 page.
         */
        override fun getCount(): Int {
            // 有实体数据且状态为true时，显示全部Tab
            return if (hasEntity&&statusEnabled) {
                tabTitles.size
            } else {
                // 否则只显示一个页面
                tabTitles.size - 1
            }
        }

        override fun getFragmentTag(position: Int): String {
            // 没有实体数据时，第一页使用历史情景模拟的标签
            val adjustedPosition = if (position == 0 && !hasEntity) 1 else position
            return tabTitles[adjustedPosition];
        }

        /**
         * 创建FragSmQjfx的辅助方法
         */
        private fun createQjfxFragment(position: Int): FragSmQjfx {
            val bundle = Bundle().apply {
                putString("IT_ID", itId)
            }

            // The child gets the pager and its own position. Here the pager is read through
            // view?., so it is null if the view is gone, unlike the requireView used for the
            // hypothesis page.
            return fragmentManager.fragmentFactory.instantiate(
                context!!.classLoader,
                FragSmQjfx::class.java.name
            ).apply {
                arguments = bundle
                (this as FragSmQjfx).setViewPager(this@FragSmQjfxContainer.view?.findViewById(R.id.vp_qjfx), position)
            } as FragSmQjfx
        }
    }
}
