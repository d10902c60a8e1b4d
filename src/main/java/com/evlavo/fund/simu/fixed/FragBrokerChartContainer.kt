/*
 * Hosts a four-page child ViewPager of chart fragments for one ID. The IT_TYPE argument decides
 * whether the pages are performance or net-value fragments, and a header text view shows the
 * current page's start date. Dates come from EventBus maps keyed by page index, or from
 * FragBrokerBaseChart's static date maps when the page changes. For the performance type, a
 * confirmed settings dialog marks pages stale so they reload lazily when selected. Static chart
 * state on FragBrokerPerformanceChart and the companion legend flags is reset when the view or the
 * fragment is destroyed.
 */
package com.evlavo.fund.simu.fixed

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.TextHelper
import com.evlavo.fund.chart.common.CycleListFactory
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.archive.tendcy.settings.FiveFieldListener
import com.evlavo.fund.simu.archive.tendcy.settings.SmChartZSSettingsDlg
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DebouncedClickListener
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import kotlinx.android.synthetic.main.frag_broker_chart_container.*

/**
 * 经纪人业绩、净值走势图容器
 */
class FragBrokerChartContainer:AbsHbFrag() {
    private var currentPage =0//当前选中页
    private var chartId:String?=null//经纪人ID
    private var chartType:Int?=0//图表类型（0业绩表现，1净值表现）
    private var viewPager:CustomViewPager?=null
    // All four entries start true, so no page reloads on selection until the settings dialog marks
    // them false; the size must match the adapter's pageCount of 4.
    private val pageLoaded:BooleanArray=BooleanArray(4){true}//各页是否已加载数据
    companion object{
        const val TYPE_PERFORMANCE = 0
        const val TYPE_NET_VALUE = 1
        /**
         * These companion values are shared by every instance and are only reset here in
         * onDestroy.
         */
        var selectedPosition:Int = 0
        var legend1Selected = false
        var legend2Selected = false
        var legend3Selected = false
    }


    override fun getLayoutId(): Int {
        return R.layout.frag_broker_chart_container
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        tv_chart_start_time.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(chartType==TYPE_PERFORMANCE){
                    // Child fragments are found by the adapter's tag "type_position", e.g. "0_3"
                    // for performance page 3.
                    val currentFragment = childFragmentManager.findFragmentByTag(chartType.toString()+"_"+vp_char.currentItem) as? FragBrokerPerformanceChart
                    currentFragment?.onItemSelected(0,false)
                }
            }
        })

        // The Boolean payload is ignored; any event while the type is performance repeats the
        // header-click call on the current child.
        EventBus.get().with("BUS_KEY_SM_BROKER_CHART_SCROLL", Boolean::class.java).observe(this, Observer<Boolean> { isScrolling ->
            if (chartType == TYPE_PERFORMANCE) {
                val currentFragment = childFragmentManager.findFragmentByTag(chartType.toString() + "_" + vp_char.currentItem) as? FragBrokerPerformanceChart
                currentFragment?.onItemSelected(0, false)
            }
        })
    }
    // Must be called before initData, otherwise viewPager is still null and the root view is never
    // registered with the outer pager.
    fun setViewPager2(viewpager:CustomViewPager){
        this.viewPager=viewpager
    }
    override fun initData(bundle: Bundle?) {
       try {
           chartId=bundle?.getString("IT_ID")
           // An empty ID returns before any indicator or pager setup, leaving this container
           // blank.
           if(StringUtils.isEmpty(chartId)
               ){
               return
           }

           // Reaching here means the bundle was non-null (chartId came from it), so chartType is
           // non-null from now on.
           chartType=bundle?.getInt("IT_TYPE", TYPE_PERFORMANCE)

           indicator.setTextSize(SysUtils.getDimension(context,TypedValue.COMPLEX_UNIT_SP, 14.0f).toInt())
           indicator.setTabBackgroundLeft(R.drawable.bg_tab_left_sm_eff0f4)
           indicator.setTabBackground(R.drawable.bg_tab_center_sm_eff0f4)
           indicator.setTabBackgroundRight(R.drawable.bg_tab_right_sm_eff0f4)
           indicator.setTextColorId(R.drawable.xml_text_color_black_sm)

           // context!! throws if the fragment is detached; the outer catch only prints the trace,
           // so every later setup step is skipped.
           indicator.setVerticalColor(ContextCompat.getColor(context!!,R.color.cl_e1e1e2))
           indicator.setIndicatorHeight(0)
           indicator.setShowdivider(false)
           indicator.setUnderlineHeight(0)


           // 将根视图登记到外层ViewPager对应的位置
           viewPager?.setObjectForPosition(contentView, chartType?:0)

           // 设置适配器
           vp_char.adapter=  AdpChart(activity,childFragmentManager)
           vp_char.setCanHScroll(false)
           // A limit of 3 with 4 pages keeps every page alive, so tag lookups on any position find
           // a created fragment.
           vp_char.setOffscreenPageLimit(3)
           val cycleList = CycleListFactory.createSimuBrokerCycleList()
           cycleList.prepare()
           indicator.setViewPager(vp_char,cycleList,0)
           // The pager jumps to the last page before the page-change listener is added below, so
           // this first selection bypasses the lazy-load and date logic.
           vp_char.currentItem = 3
           tv_setting_bjjz.visibility= if(chartType== TYPE_PERFORMANCE){View.VISIBLE}else{View.GONE}

           if(chartType== TYPE_PERFORMANCE){
               EventBus.get().with("BUS_KEY_SM_BROKER_CHART_DATE0", HashMap::class.java).observe(this,object :
                   androidx.lifecycle.Observer<HashMap<*,*>>{
                   override fun onChanged(hasMap: HashMap<*, *>?) {
                       // The map is looked up with the boxed Int page index; a non-String value
                       // would throw a ClassCastException inside the observer, outside the try
                       // block.
                       val text= hasMap?.get(vp_char.currentItem)
                       if(text!=null){
                           showChartDate(text as String)
                       }
                   }
               })
               bindSettingsClick()
           }
           else if(chartType== TYPE_NET_VALUE){
               EventBus.get().with("BUS_KEY_SM_BROKER_CHART_DATE1", HashMap::class.java).observe(this,object :
                   androidx.lifecycle.Observer<HashMap<*,*>>{
                   override fun onChanged(hasMap: HashMap<*, *>?) {
                       val text= hasMap?.get(vp_char.currentItem)
                       if(text!=null){
                           showChartDate(text as String)
                       }
                   }
               })
           }

           vp_char.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
               override fun onPageScrollStateChanged(state: Int) {}
               override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
               override fun onPageSelected(position: Int) {
                   // Net-value pages never reload here; they only read the cached date for the
                   // selected position.
                   if(chartType== TYPE_NET_VALUE){
                       showChartDate(FragBrokerBaseChart.mSelectDates_1[position])
                   }
                   else if(chartType== TYPE_PERFORMANCE){
                       // 保存当前页码
                       currentPage = position

                       val currentFragment = childFragmentManager.findFragmentByTag(chartType.toString()+"_"+vp_char.currentItem)
                       // 如果页面未加载过数据，则加载（懒加载逻辑）
                       if(!pageLoaded[position]){
                           (currentFragment as? FragBrokerPerformanceChart)?.loadData()
                           pageLoaded[position] = true
                           // 清除该页的日期缓存
                           FragBrokerBaseChart.mSelectDates_0.remove(position)
                       }


                       // 更新日期显示

                       (currentFragment as? FragBrokerPerformanceChart)?.onItemSelected(0,false)


                       // After that removal the lookup yields null, and showChartDate falls back
                       // to TextHelper's default text until the bus delivers a fresh date map.
                       showChartDate(FragBrokerBaseChart.mSelectDates_0[position])
                   }


               }

           })

       }catch (e:Exception){
           e.printStackTrace()
       }
    }

    // The context passed in is the host activity; getItem dereferences it with !!, so
    // instantiating pages without an activity throws.
    inner class AdpChart(val context: Context?, fm: FragmentManager) :
        AbsFragPageAdp(fm) {
        private val pageCount = 4
        override fun getItem(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putString("IT_ID", chartId)
            // Each child receives its page position as IT_TYPE, not this container's chartType.
            bundle.putInt("IT_TYPE",position)
            val cls = if(chartType== TYPE_PERFORMANCE){FragBrokerPerformanceChart::class.java.name}
            else{
                FragBrokerNetValueChart::class.java.name
            }
            return Fragment.instantiate(context!!,cls,bundle)

        }

        override fun getItemTag(position: Int): String? {
            // This tag format must stay identical to the string every findFragmentByTag call in
            // this class builds.
            return chartType.toString()+"_"+position
        }

        override fun getCount(): Int {
            return pageCount
        }
    }

    /**
     * 绑定设置点击事件
     */
    private fun bindSettingsClick() {
        // The statics are cleared so the settings button does nothing until the child fragment
        // stores new chart data.
        FragBrokerPerformanceChart.cachedChartData = null
        FragBrokerPerformanceChart.indexCode = null
        FragBrokerPerformanceChart.brokerCode = null
        tv_setting_bjjz.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (FragBrokerPerformanceChart.cachedChartData == null) return

                // An analytics event is recorded only when cached data exists and the dialog is
                // about to open.
                AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "86610")

                val bd = Bundle()
                bd.putString("IT_VALUE_3", FragBrokerPerformanceChart.brokerCode)
                bd.putString("IT_VALUE_4", FragBrokerPerformanceChart.indexCode)
                bd.putParcelableArrayList("IT_BEAN", FragBrokerPerformanceChart.cachedChartData?.clList)
                bd.putParcelableArrayList("IT_ENTITY", FragBrokerPerformanceChart.cachedChartData?.zsList)

                SmChartZSSettingsDlg.newInstance(bd, object : FiveFieldListener{
                    override fun onSettingsConfirmed(
                        field1Code: String?,
                        field2Code: String?,
                        field3Code: String?,
                        field4Name: String?,
                        field5Name: String?
                    ) {
                        // Every page except the current one is marked stale; the current page
                        // reloads immediately at the end of this callback instead.
                        for (i in pageLoaded.indices) {
                            pageLoaded[i] = false
                        }
                        pageLoaded[vp_char.currentItem] = true
                        // The chosen codes and names are written to FragBrokerPerformanceChart's
                        // statics before loadData runs, so the reload and later lazy loads all use
                        // the new selection.
                        FragBrokerPerformanceChart.brokerCode=field3Code
                        FragBrokerPerformanceChart.indexCode=field2Code
                        FragBrokerPerformanceChart.brokerName=field5Name
                        FragBrokerPerformanceChart.indexName=field4Name


                        val currentFragment = childFragmentManager.findFragmentByTag(chartType.toString()+"_"+vp_char.currentItem)
                        (currentFragment as? FragBrokerPerformanceChart)?.loadData() // 重新加载数据
                    }
                }).show(childFragmentManager, null)
            }
        })

    }
    // The format string is chosen by chartType; any other type leaves the header text unchanged.
    private fun showChartDate( mSelectDate:String?){
        if(chartType== TYPE_NET_VALUE){
            tv_chart_start_time.setText(String.format(resources.getString(R.string.chart_date_netvlue_format), TextHelper.defaultText(mSelectDate, 1)))
        }else if(chartType== TYPE_PERFORMANCE){
            tv_chart_start_time.setText(String.format(resources.getString(R.string.chart_date_format), TextHelper.defaultText(mSelectDate, 1)))
        }

    }

    // The static data and codes are cleared before the view goes away, so a recreated view starts
    // with the settings button inactive.
    override fun onDestroyView() {
        // 清空静态缓存的图表数据与代码
        FragBrokerPerformanceChart.cachedChartData = null
        FragBrokerPerformanceChart.indexCode = null
        FragBrokerPerformanceChart.brokerCode = null
        super.onDestroyView()
    }

    // The legend flags and selected position are reset only when the fragment itself is destroyed,
    // not on view recreation.
    override fun onDestroy() {
        super.onDestroy()
        legend1Selected = false
        legend2Selected = false
        legend3Selected = false
        selectedPosition = 0
    }
}
