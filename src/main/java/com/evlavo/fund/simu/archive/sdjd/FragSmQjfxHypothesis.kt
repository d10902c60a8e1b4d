/*
 * Shows a scenario analysis for one fund entity passed in the arguments: a horizontal tab row, a
 * pager with one bar-chart child fragment per tab, a table of per-scenario figures and a numbered
 * list of colored description paragraphs. initArgs reads the entity and builds the tabs, table and
 * descriptions in that order. The tab row and the pager are kept in step through the shared
 * selectedTab index and the fragment tags. The table, descriptions and tip are shown or hidden
 * together, driven by page changes, an empty data list and an event-bus signal.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.TextHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SimuQjfxHypothesis
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.SysUtils
import kotlinx.android.synthetic.main.frag_sm_qjfx_hypothesis.*

class FragSmQjfxHypothesis : AbsHbFrag(){

    // Entity read from the arguments; when it is null nothing beyond the inflated layout is built.
    private var hypothesis: SimuQjfxHypothesis? = null
    private var itemId: String? = null
    private var itemValue1: String? = null
    // Index of the chosen tab, which is also the pager page index.
    private var selectedTab = 0

    private var tabAdapter : AdpQjfxTab? = null

    // Outer pager supplied through setViewPager; it is only used in initViews.
    private var barChartViewPager: CustomViewPager? = null

    override fun getFragLayoutId(): Int {
        return R.layout.frag_sm_qjfx_hypothesis
    }

    override fun initViews(root: View, savedInstanceState: Bundle?) {
        // Registers this fragment's root as page 0 of the outer pager, but only if setViewPager
        // was called before the views were created; otherwise the safe call skips it.
        barChartViewPager?.setObjectForPosition(root, 0)
    }

    override fun initArgs(arg: Bundle) {
        itemId = arg.getString("IT_ID", "")
        itemValue1 = arg.getString("IT_VALUE_1")
        hypothesis = arg.getParcelable("IT_ENTITY")
        if(hypothesis==null)return
        initTabs()
        initTitleAndData()
        showDescription()
        // Every event on this key hides the content, whatever Boolean it carries; the observer is
        // tied to this fragment's lifecycle.
        EventBus.getInstance()
            .with("BUS_KEY_SM_QJFX_BAR_EMPTY", Boolean::class.java)
            .observeEvent(this, Observer<Boolean> { setContentVisible(false) })
    }
    private fun initTabs() {
        // Returns early if the adapter is already set, so a second initArgs does not add another
        // page listener or replace the pager adapter.
        if(rcv_tab.adapter != null){return}
        rcv_tab.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The clicked view's tag is read as the tab index and drives both the highlight and the
        // pager page.
        tabAdapter = AdpQjfxTab(activity, hypothesis?.cyqjList, View.OnClickListener { v ->
            selectedTab = v.tag as Int
            tabAdapter?.setSelectedPosition(selectedTab, true)
            // Switches the page without smooth scrolling.
            vp_bar_chart.setCurrentItem(selectedTab, false)
            AnalyticsHelper.trackEventVarargs(activity, "72990")
        })
        rcv_tab.adapter = tabAdapter
        vp_bar_chart.setCanHScroll(false)
        // Keeps every chart page alive, which the tag lookup in onPageSelected needs; the limit
        // falls back to 1 when there is no tab list.
        vp_bar_chart.offscreenPageLimit = hypothesis?.cyqjList?.size ?: 1
        vp_bar_chart.adapter = AdpVp(childFragmentManager)
        vp_bar_chart.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The tag must match AdpVp.getFragmentTag; the cast fails if no fragment has that
                // tag.
                val barChartFrag = childFragmentManager.findFragmentByTag("FragSmQjfxBarChart_$position") as FragSmQjfxBarChart
                barChartFrag.tryLazyLoad()

                // The table and description are hidden only when the selected chart's reply has
                // come and is empty (isRequesting is set when the reply arrives); any other state
                // shows them.
                if(barChartFrag.isEmpty() && barChartFrag.isRequesting()){
                    setContentVisible(false)
                } else {
                    setContentVisible(true)
                }
                // A ChartRefresher for the selected chart is posted 500 ms later; the safe call
                // skips it if the pager is gone.
                vp_bar_chart?.postDelayed(ChartRefresher(barChartFrag), 500)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initTitleAndData() {
        val descList = hypothesis?.cyqjDataList;
        // With no data rows, the table and descriptions are hidden and nothing else here is built.
        if(descList==null || descList.size<=0){
            setContentVisible(false)
            return
        }
        setContentVisible(true)

        rcv_title.layoutManager = LinearLayoutManager(activity)
        // Fixed left column of four row labels. Row 0 is 50dp with a tinted background and the
        // others are 35dp white, the same sizes as the data cells below, so the rows line up.
        rcv_title.adapter = object : CommonAdapter<String>(activity,R.layout.item_sm_qjfx_title, arrayListOf("普通场景","平均收益率","收益中位数","投资胜率")){
            override fun convert(holder: ViewHolder?, item: String, position: Int) {
                if(holder!=null){
                    var tv = holder.getView(R.id.tv_content) as TextView
                    tv.text = item
                    if(position==0){
                        tv.layoutParams.height = DensityUtils.dip2px(50.0f)
                        tv.setBackgroundColor(Color.parseColor("#e5e7f3"))
                    } else {
                        tv.layoutParams.height = DensityUtils.dip2px(35.0f)
                        tv.setBackgroundColor(Color.parseColor("#ffffff"))
                    }
                }
            }
        }
        rcv_data.layoutManager = LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false)

        rcv_data.isNestedScrollingEnabled = false
        // One column per data item, laid out horizontally; each column holds its own vertical list
        // of four cells.
        rcv_data.adapter = object : CommonAdapter<SimuQjfxHypothesis.DescItem>(activity, R.layout.item_recyclerview_wrapcontent,descList){
            override fun convert(holder: ViewHolder?, item: SimuQjfxHypothesis.DescItem, position: Int) {
                if(holder!=null){
                    // The more indicator appears only when there are four or more columns, since
                    // at most three fit on screen.
                    iv_more.visibility = if(descList.size<4) View.GONE else View.VISIBLE
                    var builder = StringBuilder((item.cyqjName)?: "")
                    // Breaks names longer than two characters after the second one, e.g. a
                    // four-character name becomes two lines of two.
                    if (builder.length>2)builder.insert(2,"\n")
                    // Cell order matches the title rows: name, then pjsyl, syzws and tzsl.
                    val strings = arrayListOf(builder.toString(),item.pjsyl, item.syzws, item.tzsl)

                    val rcView = holder.getView(R.id.rc_view) as RecyclerView
                    rcView.layoutManager = LinearLayoutManager(this@FragSmQjfxHypothesis.activity)
                    rcView.adapter = object : CommonAdapter<String>(this@FragSmQjfxHypothesis.activity,R.layout.item_sm_qjfx_content,strings){
                        override fun convert(holder: ViewHolder, s: String?, position: Int) {
                            val tv = holder.getView(R.id.tv_content) as TextView
                            // Column width is the screen width minus 120dp, split among the
                            // columns, with at most three sharing it. With a 1080px screen and
                            // 120dp at 360px, two items give 360px each and five items give 240px
                            // each. descList is non-empty here, so the divisor is never zero.
                            tv.layoutParams.width = (SysUtils.getWidth(this@FragSmQjfxHypothesis.activity)-DensityUtils.dip2px(120.0f)) / if(descList.size<4) descList.size else 3
                            if(position==0) {
                                tv.layoutParams.height = DensityUtils.dip2px(50.0f)
                                tv.setBackgroundColor(Color.parseColor("#e5e7f3"))
                                tv.text = s
                                return
                            }
                            tv.setBackgroundColor(Color.parseColor("#ffffff"))
                            tv.layoutParams.height = DensityUtils.dip2px(35.0f)
                            when(position){
                                3->{
                                    // Position 3 (tzsl) only gets a percent sign; positions 1 and
                                    // 2 go through FormatUtils.setRateText.
                                    tv.text = "$s%"
                                }
                                else -> {
                                    FormatUtils.setRateText(tv,s)
                                }
                            }
                        }
                    }

                }
            }
        }
        refreshDataList()
    }
    // Posts a full rebind of the data table 300 ms later; the safe call skips it when the view is
    // gone.
    fun refreshDataList(){
        rcv_data?.postDelayed({
            val adapter = rcv_data.adapter
            adapter?.notifyDataSetChanged()
        }, 300)
    }

    private fun showDescription() {
        var descList = hypothesis?.cyqjDataList;
        if(descList==null || descList.size<=0){
            return
        }
        // Clears earlier paragraphs so a rebuild does not duplicate them.
        lay_hmjd_desc.removeAllViews()
        SpanBuilder("普通场景：假设在基金成立以来任意时点买入该基金，且持有满一段时间后的场景统计。")
            .setColor(0, 4, resources.getColor(R.color.fd_text_1), false)
            .applyTo(tv_hmjd_pjfw)

        tv_hmjd_pjfw.text = "普通场景：假设在基金成立以来任意时点买入该基金，且持有满一段时间后的场景统计。"

        // Counter numbers the paragraphs from 1.
        var i = 0;
        descList.forEach {
            val view = LayoutInflater.from(this.activity).inflate(R.layout.qjfx_dest_text, null)
            val tv_hmjd_num = view.findViewById<View>(R.id.tv_hmjd_num) as TextView
            tv_hmjd_num.text = (i+1).toString()
            val tv_hmjd_desc = view.findViewById<View>(R.id.tv_hmjd_desc) as TextView

            val qjTag = TextHelper.defaultText(it.cyqjName, 1)
            val cyqjMaxStr = TextHelper.defaultText(it.ljsyzd, 1)
            val cyqjMinStr = TextHelper.defaultText(it.ljsyzx, 1)
            val avgLvStr = TextHelper.defaultText(it.pjsyl, 1)
            val syzwsStr = TextHelper.defaultText(it.syzws, 1)
            val tzslStr = TextHelper.defaultText(it.tzsl, 1)

            // Numeric values only choose the span colors; the display strings above supply the
            // text.
            val cyqjMax = NumberUtils.parseGroupedFloat(it.ljsyzd,0f)
            val cyqjMin = NumberUtils.parseGroupedFloat(it.ljsyzx,0f)
            val avgLv = NumberUtils.parseGroupedFloat(it.pjsyl,0f)
            val syzws = NumberUtils.parseGroupedFloat(it.syzws,0f)

            // Builds one sentence per item from the display strings and passes it through the
            // one_chinese_character_format resource.
            var spanContent = String.format(getString(R.string.one_chinese_character_format),
                "假设投资者在本基金成立以来任意时点买入该基金且" + qjTag + "，可能获得累计收益最大为" + cyqjMaxStr + "%，最小为" + cyqjMinStr + "%，均值为" + avgLvStr + "%，中位数" + syzwsStr + "%，投资胜率" + tzslStr + "%")
            // Each span starts right after the first occurrence of its marker text. For the
            // numeric values the span runs one character past the value, to include the following
            // percent sign: a value "12.5" at index 30 colors 30 to 35.
            SpanBuilder(spanContent)
                .setColor(spanContent.indexOf("且")+1,spanContent.indexOf("且")+1 + qjTag.length,resources.getColor(R.color.fd_text_1),false)
                .setColor(spanContent.indexOf("最大为")+3,spanContent.indexOf("最大为")+3 + cyqjMaxStr.length + 1,getTrendColor(cyqjMax),false)
                .setColor(spanContent.indexOf("最小为")+3,spanContent.indexOf("最小为")+3 + cyqjMinStr.length + 1,getTrendColor(cyqjMin),false)
                .setColor(spanContent.indexOf("均值为")+3,spanContent.indexOf("均值为")+3 + avgLvStr.length + 1,getTrendColor(avgLv),false)
                .setColor(spanContent.indexOf("中位数")+3,spanContent.indexOf("中位数")+3 + syzwsStr.length + 1,getTrendColor(syzws),false)
                .setColor(spanContent.indexOf("资胜率")+3,spanContent.indexOf("资胜率")+3 + tzslStr.length + 1,resources.getColor(R.color.fd_text_1),false)
                .applyTo(tv_hmjd_desc)

            lay_hmjd_desc.addView(view)
            i++
        }

    }
    // Positive values get the rise color, negative ones the fall color, and zero gets the normal
    // text color.
    private fun getTrendColor(value: Float): Int {
        return resources.getColor(
            if (value > 0) {
                R.color.fd_rise
            } else if (value < 0) {
                R.color.fd_fall
            } else {
                R.color.fd_text_1
            }
        )
    }

    // Table, triangle marker, description block and tip are always shown or hidden together.
    private fun setContentVisible(visible:Boolean){
        lay_table.visibility = if(visible) View.VISIBLE else View.GONE
        trigon_view.visibility = if(visible) View.VISIBLE else View.GONE
        lay_desc.visibility = if(visible) View.VISIBLE else View.GONE
        tv_tips.visibility = if(!visible) View.GONE else View.VISIBLE
    }

    fun setViewPager(view: CustomViewPager) {
        barChartViewPager = view
    }

    // Creates one bar-chart page per tab. Each page's arguments carry the id, value 1, the tab's
    // cyqjCode and the page index.
    inner class AdpVp (val fragmentManager: FragmentManager): AbsFragPageAdp(fragmentManager){
        override fun createFragment(position: Int): Fragment {
            var bundle = Bundle()
            bundle.putString("IT_ID", itemId)
            bundle.putString("IT_VALUE_1", itemValue1)
            // Relies on the tab list being non-null, which getCount guarantees by returning 0
            // otherwise.
            bundle.putString("IT_VALUE_2", hypothesis?.cyqjList!![position].cyqjCode)
            bundle.putInt("IT_VALUE_3", position)
            var content = fragmentManager.fragmentFactory.instantiate(context!!.classLoader, FragSmQjfxBarChart::class.java.name)as FragSmQjfxBarChart
            content.arguments = bundle
            return content
        }

        override fun getCount(): Int {
            return if(hypothesis?.cyqjList==null) 0 else hypothesis?.cyqjList!!.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return "FragSmQjfxBarChart_$position"
        }

        /**
         * Same tag format that onPageSelected uses to find the page's fragment.
         */
        override fun getFragmentTag(position: Int): String {
            return "FragSmQjfxBarChart_$position"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
