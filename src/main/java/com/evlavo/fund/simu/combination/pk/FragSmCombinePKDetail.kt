/*
 * Shows a side-by-side comparison of two combinations whose codes arrive as one comma-separated
 * argument, along with their holdings lists, back-test parameter texts and a pager of chart
 * containers. initData asks the view model for the detail, whose observer builds the
 * code-to-weight maps and date ranges and then calls reloadData. reloadData fetches chart records
 * for both combinations, and initChartPager builds the pager from the range flags those two
 * results collected only after both observers have counted in. Chart containers are found by their
 * slot tag from FragCombinePKChartContainer.SETTINGS, so the date dialog, tab clicks and settings
 * screens reach the same fragments the adapter created. Parameter and benchmark screens return
 * through onActivityResult, which removes the old containers before rebuilding; sharing builds a
 * footer view, then starts a capture coroutine whose parent job onDestroy cancels.
 */
package com.evlavo.fund.simu.combination.pk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.component.widgets.VerticalScrollView
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.chart.common.CycleListAdapter
import com.evlavo.fund.chart.common.CycleListFactory
import com.evlavo.fund.chart.widget.HbFundChartTabLayout
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.combination.vm.CombineDataRepository
import com.evlavo.fund.simu.combination.vm.CombineDetailVM
import com.evlavo.fund.simu.combination.vm.CombineDetailVMFactory
import com.evlavo.fund.simu.entity.CombineChartData
import com.evlavo.fund.simu.entity.CombineDetail
import com.evlavo.fund.simu.entity.ConsInfo
import com.evlavo.fund.simu.entity.SerializableMap
import com.evlavo.fund.simu.view.ScreenShotHelper
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.BitmapUtils
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.MaskUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import com.evlavo.lib.adp.AbsFragPageAdp
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The fragment is its own click listener for both expand icons, which initViews registers.
 */
class FragSmCombinePKDetail : AbsHbFrag(), View.OnClickListener {

    /**
     * These four bitmaps are released with recycle() in onDestroy, after the capture job's parent
     * is cancelled.
     */
    internal var screenshotA: Bitmap? = null
    internal var screenshotB: Bitmap? = null
    internal var screenshotC: Bitmap? = null
    internal var screenshotD: Bitmap? = null
    /**
     * One flag serves both holdings lists: onClick flips it and applies it to both adapters and
     * both icons.
     */
    private var expanded = false
    /**
     * Built in initChartPager from chartEnabledFlags. While it is null, every place that needs a
     * slot uses the raw pager position directly.
     */
    internal var chartController: CycleListAdapter? = null
    private lateinit var viewModel: CombineDetailVM

    /**
     * Set from the two parts of IT_ID in initData. combineCode1 is also the code sent to the
     * parameter and benchmark screens.
     */
    internal var combineCode1: String? = null
    internal var combineCode2: String? = null

    /* 分组1/2数据 */
    private var ratioMap1: SerializableMap? = null
    /**
     * Serializable wrappers of selectedCodes1 and selectedCodes2, passed to every chart container
     * under IT_ENTITY and IT_VALUE_1.
     */
    private var ratioMap2: SerializableMap? = null
    /**
     * Each map holds fund code to weight with the percent sign stripped, and is rebuilt on each
     * detail emission. Its keys feed the date dialog, and the map is sent with loadCombineRecords.
     */
    private var selectedCodes1: HashMap<String, String>? = null
    private var selectedCodes2: HashMap<String, String>? = null
    private var combineDetail: CombineDetail? = null
    /**
     * The earliest end date seen across the two chart results, stored as yyyy-MM-dd and passed to
     * the date dialog as IT_VALUE_1.
     */
    private var latestDate: String? = null
    /**
     * The last non-empty label chosen in the date dialog. An empty label reapplies this previous
     * value.
     */
    private var chartRangeTag: String? = null
    /**
     * Four start dates in the fixed order set by the detail observer, passed whole to each chart
     * container.
     */
    private var dateRanges: Array<String?>? = null
    /**
     * The highest hbqj minus one seen across chart results. It is the pager's starting tab and is
     * handed to each container through bindViewPager.
     */
    private var currentChartIndex = 0
    /**
     * Guards the one-time requestLoad on slot 0 when the user returns to the first page. Only
     * resetChartFragments clears it.
     */
    private var chartPendingRefresh = false
    /**
     * Footer inflated for the share image; it is measured before the capture starts.
     */
    internal var shareFooterView: View? = null
    /**
     * One flag per range slot, five in all. Slots 0 and 4 start on and stay on; slots 1 to 3 turn
     * on when either combination's result reports "0" for that range.
     */
    internal var chartEnabledFlags = booleanArrayOf(true, false, false, false, true)

    /**
     * Lazily created so activity is read only when the list is first bound in initViews.
     */
    private val groupAdapter1: AdpCombPkHeadList by lazy {
        AdpCombPkHeadList(activity, null, false)
    }
    private val groupAdapter2: AdpCombPkHeadList by lazy {
        AdpCombPkHeadList(activity, null, false)
    }
    /**
     * Parent job for the screenshot coroutine; cancelling it in onDestroy stops a capture that is
     * still pending.
     */
    private val coroutineScope: Job by lazy(NewJobFactory)
    /**
     * Counts chart-record emissions since the last reloadData. The emission that brings it to 2
     * builds the pager.
     */
    private val requestCounter = AtomicInteger(0)

    override fun getLayoutId(): Int = R.layout.frag_sm_combine_pk_detail

    /**
     * Static state shared by every instance in the process. onDestroy resets only the three tab
     * flags and selectedTab, initData resets groupFlags, and reloadData resets incomeFlags and
     * netValueFlags.
     */
    companion object {
        var tab1Selected: Boolean = false
        var tab2Selected: Boolean = false
        var selectedTab: Int = 0
        var tab3Selected: Boolean = false
        /**
         * Request codes matched in onActivityResult to tell the parameter screen from the
         * benchmark screen.
         */
        const val REQUEST_PARAMS = 1
        const val REQUEST_BENCHMARK = 3
        var groupFlags: Array<Array<Boolean>> = arrayOf(
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false)
        )
        /**
         * Per-slot flags indexed 0 to 4. They are written by the first combination's chart result
         * and by the date dialog for the chosen slot.
         */
        var incomeFlags: BooleanArray =
            booleanArrayOf(true, false, false, false, true)
        /**
         * Per-slot flags indexed 0 to 4. They are written by the second combination's chart result
         * and by the date dialog for the chosen slot.
         */
        var netValueFlags: BooleanArray =
            booleanArrayOf(true, false, false, false, true)
    }

    /**
     * Both holdings lists use a vertical LinearLayoutManager (orientation 1) without reverse
     * layout.
     */
    override fun initViews(v: View, s: Bundle?) {
        var recyclerA: RecyclerView? = requireView().findViewById(R.id.rcv_group_1)
        recyclerA!!.setLayoutManager(LinearLayoutManager(activity, 1, false))
        recyclerA.setAdapter(groupAdapter1)

        var recyclerB: RecyclerView? = requireView().findViewById(R.id.rcv_group_2)
        recyclerB!!.setLayoutManager(LinearLayoutManager(activity, 1, false))
        recyclerB.setAdapter(groupAdapter2)

        var expandA: ImageView? = requireView().findViewById(R.id.iv_sm_group_expand1)
        var expandB: ImageView? = requireView().findViewById(R.id.iv_sm_group_expand2)
        // The fragment itself handles both expand icons; see onClick.
        val listenerA =  this
        expandA!!.setOnClickListener(listenerA)
        expandB!!.setOnClickListener(listenerA)
    }

    override fun initData(b: Bundle?) {
        if (b != null) {
            val itid = b.getString("IT_ID", "")
            // The single IT_ID argument must split into exactly two codes. "A,B" gives two, while
            // "A" or "A,B,C" finish the host activity and stop setup. With no bundle at all, setup
            // continues with both codes unset.
            val parts = itid.split(",").toTypedArray()

            if (parts.size != 2) {
                activity?.finish()
                return
            }

            combineCode1 = parts[0]
            combineCode2 = parts[1]
        }

        // groupFlags is static, so it is cleared here rather than relying on a fresh instance to
        // start empty.
        groupFlags = arrayOf(
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false)
        )

        // The factory injects the shared repository instance, and the view model is scoped to this
        // fragment.
        val vmFactory = CombineDetailVMFactory(CombineDataRepository.getInstance())
        viewModel = ViewModelProviders.of(this, vmFactory).get(CombineDetailVM::class.java)

        // Indicator styling needs only views, so it runs before the load. The pager itself waits
        // for the chart data.
        setupIndicator()
        loadCombineDetail()

        // A bus event opens the date dialog for slot 4 and asks it to refresh the current tab
        // after a choice.
        EventBus.getDefault()
            .getChannel("BUS_KEY_SIMU_COMBINE_TIME_CLICK", Boolean::class.javaPrimitiveType)
            .observeEvent(this, Observer { showDateSettingsDialog(4, true) })
    }

    private fun loadCombineDetail() {
        // 发送请求前，显示加载动画
        val noticeMessage = true
        // The same flag is passed for both boolean options of the loading message.
        showLoadingMsg(getString(R.string.loading_1), noticeMessage, noticeMessage)

        // Both codes go in one comma-joined string, the same form as IT_ID.
        val resultModel =
            viewModel.loadCombineDetail(combineCode1 + "," + combineCode2, null)
        resultModel.observe(this, combineDetailObserver)
    }

    /**
     * Handles each detail emission. It fills the weight maps and date ranges before reloadData,
     * because reloadData sends selectedCodes1 and selectedCodes2 with its requests.
     */
    private val combineDetailObserver =
        Observer<CombineDetail?> { detail ->
            showLoadingDialog(null, 0)

            // The loading call above runs on every emission; a null detail then changes nothing
            // else.
            if (detail != null) {

                combineDetail = detail

                if (combineDetail?.dataList != null) {
                    // Rebuilt from scratch on each emission. A repeated jjdm keeps the last item's
                    // weight, and a weight of "12.5%" is stored as "12.5".
                    selectedCodes1 = HashMap()

                    for (data1 in combineDetail?.dataList!!) {
                        if (selectedCodes1 != null) {
                            selectedCodes1!![data1.jjdm] =
                                data1.jjzb.replace("%", "")
                        }
                    }

                    // Wrapped so the map can travel in a Bundle to the chart containers.
                    ratioMap1 = SerializableMap()
                    ratioMap1?.setMap(selectedCodes1)
                }

                if (combineDetail?.dataList2 != null) {
                    selectedCodes2 = HashMap()

                    for (data1 in combineDetail?.dataList2!!) {
                        if (selectedCodes2 != null) {
                            selectedCodes2!![data1.jjdm] =
                                data1.jjzb.replace("%", "")
                        }
                    }

                    ratioMap2 = SerializableMap()
                    ratioMap2?.setMap(selectedCodes2)
                }

                // This order is the order the containers receive in IT_VALUE_2.
                var arrayOfNulls = arrayOfNulls<String>(4)
                arrayOfNulls[0] = combineDetail?.tqjqsrq
                arrayOfNulls[1] = combineDetail?.hbjnqsrq
                arrayOfNulls[2] = combineDetail?.hb1nqsrq
                arrayOfNulls[3] = combineDetail?.hb3nqsrq
                dateRanges = arrayOfNulls

                // reloadData starts the chart fetches before the headers and texts are filled; the
                // pager appears later, once both results arrive.
                reloadData()
                updateGroupHeaders(
                    combineDetail?.combName,
                    combineDetail?.combName2,
                    combineDetail?.dataList,
                    combineDetail?.dataList2
                )
                updateParamTexts()
            }
        }

    private fun updateGroupHeaders(
        name1: String?, name2: String?,
        list1: List<CombineDetail.Item>?, list2: List<CombineDetail.Item>?) {

        var nameA: TextView? = requireView().findViewById(R.id.tv_group_name1)
        nameA!!.setText(
            com.evlavo.fund.base.utils.FormatUtils.formatOrDefault(name1, 0, "--")
        )

        var nameB: TextView? = requireView().findViewById(R.id.tv_group_name2)
        nameB!!.setText(
            com.evlavo.fund.base.utils.FormatUtils.formatOrDefault(name2, 0, "--")
        )

        var expandA: ImageView? = requireView().findViewById(R.id.iv_sm_group_expand1)
        // The expand icon shows only when a list has more than three items: three items give GONE,
        // four give VISIBLE. A null list also hides it.
        expandA!!.setVisibility(if (list1 != null && list1.size > 3) View.VISIBLE else View.GONE)

        var expandB: ImageView? = requireView().findViewById(R.id.iv_sm_group_expand2)
        expandB!!.setVisibility(if (list2 != null && list2.size > 3) View.VISIBLE else View.GONE)

        // Both adapters get their new lists and are fully redrawn with notifyDataSetChanged.
        groupAdapter1.setItems(list1)
        groupAdapter1.notifyDataSetChanged()
        groupAdapter2.setItems(list2)
        groupAdapter2.notifyDataSetChanged()
    }

    /**
     * Resets the counter and the three flag arrays before fetching, so flags from an earlier load
     * do not carry into the new pager. The first combination's records go to chartObserver and the
     * second's to incomeChartObserver. bjjzType from the detail and the current user's hboneNo are
     * sent with both.
     */
    private fun reloadData() {
        requestCounter.set(0)
        chartEnabledFlags = booleanArrayOf(true, false, false, false, true)
        incomeFlags = booleanArrayOf(true, false, false, false, true)
        netValueFlags = booleanArrayOf(true, false, false, false, true)
        viewModel.loadCombineRecords(
                combineCode1, selectedCodes1,
                combineDetail?.bjjzType, UserCache.getCurrentUser().hboneNo)
            .observe(this, chartObserver)

        viewModel.loadCombineRecords(
                combineCode2, selectedCodes2,
                combineDetail?.bjjzType, UserCache.getCurrentUser().hboneNo)
            .observe(this, incomeChartObserver)
    }

    /**
     * Styles the tab strip with no indicator, divider or underline, and 13sp text converted to
     * pixels. It disables swiping on the chart pager, so pages change only through tabs or
     * setCurrentItem. An offscreen limit of 5 keeps neighbouring chart containers attached so tag
     * lookups can find them. The scroll view's touch listener returns false, leaving touch
     * handling to the view itself.
     */
    private fun setupIndicator() {
        (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).setTextSize(
            SysUtils.getDimension(getContext(), TypedValue.COMPLEX_UNIT_SP, 13f).toInt()
        )
        (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).setTabBackgroundLeft(
            R.drawable.bg_tab_left_sm_eb4547
        )
        (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).setTabBackground(
            R.drawable.bg_tab_center_sm_eb4547
        )
        (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).setTabBackgroundRight(
            R.drawable.bg_tab_right_sm_eb4547
        )
        (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).setTextColorId(
            R.drawable.xml_text_color_white_sm
        )
        (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).setVerticalColor(
            ContextCompat.getColor(getContext()!!, R.color.cl_cdd3e8)
        )
        (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).setIndicatorHeight(
            0
        )
        (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).setShowdivider(
            false
        )
        (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).setUnderlineHeight(
            0
        )
        (requireView().findViewById<View>(R.id.vp_chart) as CustomViewPager).setCanHScroll(false)
        (requireView().findViewById<View>(R.id.vp_chart) as CustomViewPager).setOffscreenPageLimit(
            5
        )
        (requireView().findViewById<View>(R.id.scroll_view) as VerticalScrollView).setOnTouchListener(
            View.OnTouchListener { v, event -> false }
        )
    }

    /**
     * Must run after the range flags are final, because the controller, the adapter's page count
     * and its tags all come from chartEnabledFlags. It recreates the controller and adapter on
     * each call. It runs when both chart results have arrived and after a parameter change.
     */
    private fun initChartPager() {
        chartController =
            CycleListFactory.createSimuCombineCycleList(chartEnabledFlags)
        chartController?.reset()
        // The adapter uses childFragmentManager, so containers become children of this fragment
        // and childFragmentManager.findFragmentByTag finds them.
        val pagerAdapter =
            AdpChart(activity as Context?, this.childFragmentManager)
        (requireView().findViewById<View>(R.id.vp_chart) as CustomViewPager).setAdapter(
            pagerAdapter
        )
        (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).setViewPager(
            requireView().findViewById<View>(R.id.vp_chart) as CustomViewPager,
            chartController, currentChartIndex
        )
        (requireView().findViewById<View>(R.id.vp_chart) as CustomViewPager).resetHeight(
            (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).getTabPosition(
                currentChartIndex
            )
        )
        (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).setOnSelfClickListener(
            object : HbFundChartTabLayout.OnSelfClickListener {
                /**
                 * Tab点击事件
                 *
                 * @param position
                 */
                override fun onSelfClick(position: Int) {
                    // The clicked tab's position is passed as the dialog's slot, without a refresh
                    // of the current tab.
                    showDateSettingsDialog(position, false)
                }
            })
        (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).setOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Fires at most once per pager build. Returning to page 0 when the pager
                    // started on a later tab asks slot 0's container to load; chartPendingRefresh
                    // then blocks repeats until resetChartFragments clears it.
                    if (0 == position && currentChartIndex != 0 && !chartPendingRefresh) {
                        chartPendingRefresh = true
                        try {
                            val container =
                                childFragmentManager.findFragmentByTag(
                                    FragCombinePKChartContainer.SETTINGS.tags()[0]
                                ) as FragCombinePKChartContainer?
                            if (container != null) {
                                container.requestLoad(true)
                            }
                        } catch (e: Exception) {
                            // A failed lookup or cast is printed and ignored, so the height reset
                            // and highlight event below still run.
                            e.printStackTrace()
                        }
                    }
                    ((requireView().findViewById<View>(
                        R.id.vp_chart
                    )) as CustomViewPager).resetHeight(position)
                    // Every page change posts true on this channel so listeners clear any chart
                    // highlight.
                    EventBus.getDefault().getRawChannel(
                        "BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT"
                    ).postValue(true)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        (requireView().findViewById<View>(R.id.vp_chart) as CustomViewPager).addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // This position is the raw pager index; it is mapped to its range slot before
                // the tag lookup, as done elsewhere.
                override fun onPageSelected(position: Int) {
                    // Tells the container of the newly shown page to sync its own tab state. A
                    // missing container is skipped.
                    try {
                        val leftTabs =
                            childFragmentManager.findFragmentByTag(
                                FragCombinePKChartContainer.SETTINGS.tags()[if (chartController != null) chartController!!.getPositionOfEnabled(position) else position]
                            ) as FragCombinePKChartContainer?
                        leftTabs?.syncTabState()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
    }

    /**
     * Observes the first combination's chart records; with incom false it writes incomeFlags.
     */
    private val chartObserver = ChartSimpleObserver(false)

    /**
     * Shared by both chart requests. incom chooses which per-slot flag array a result writes, and
     * both instances also merge into chartEnabledFlags, currentChartIndex and latestDate.
     */
    inner class ChartSimpleObserver(private val incom: Boolean) :
        Observer<ReqResult<ReqNetOpt>> {
        fun isIncom(): Boolean {
            return incom
        }

        override fun onChanged(result: ReqResult<ReqNetOpt>?) {
            if (result != null) {
                // Counted before the success check, so a failed result still uses one of the two
                // counts. The pager is built only if the result that brings the count to 2
                // succeeded with data.
                val i = requestCounter.addAndGet(1)

                if (result.isSuccess()) {
                    if (result.mData != null) {
                        val bean = result.mData as CombineChartData

                        // Example: hbqj "3" gives 2, which raises currentChartIndex from 0 to 2. A
                        // missing or unparsable hbqj gives -1 and leaves the index unchanged.
                        val parseInt = NumberUtils.parseIntOrDefault(bean.hbqj, 0)

                        val subInt = parseInt - 1

                        currentChartIndex = if (subInt > currentChartIndex) subInt else currentChartIndex

                        // These flags are ORed across both results. Slot 1 turns on if either
                        // combination reports "0", and once on it stays on until reloadData.
                        chartEnabledFlags[1] = chartEnabledFlags[1] || StringUtils.isEqual(
                            "0",
                            bean.hbjnzh
                        )
                        chartEnabledFlags[2] = chartEnabledFlags[2] || StringUtils.isEqual(
                            "0",
                            bean.hb1nzh
                        )
                        chartEnabledFlags[3] = chartEnabledFlags[3] || StringUtils.isEqual(
                            "0",
                            bean.hb3nzh
                        )

                        // Unlike the merged flags, these are overwritten per combination: incom
                        // true writes netValueFlags, and false writes incomeFlags.
                        if (incom) {
                            netValueFlags[1] = StringUtils.isEqual("0", bean.hbjnzh)
                            netValueFlags[2] = StringUtils.isEqual("0", bean.hb1nzh)
                            netValueFlags[3] = StringUtils.isEqual("0", bean.hb3nzh)
                        } else {
                            incomeFlags[1] = StringUtils.isEqual("0", bean.hbjnzh)
                            incomeFlags[2] = StringUtils.isEqual("0", bean.hb1nzh)
                            incomeFlags[3] = StringUtils.isEqual("0", bean.hb3nzh)
                        }

                        // latestDate is kept as yyyy-MM-dd while zzjzrq arrives as yyyyMMdd, so
                        // each is parsed with its own pattern.
                        val lastDateMillis = DateUtils.toMillis(latestDate, "yyyy-MM-dd")
                        val currentDateMillis = DateUtils.toMillis(
                            bean.zzjzrq, "yyyyMMdd"
                        )

                        // A value of 0 for latestDate is taken as no date yet. Otherwise the
                        // earlier of the stored date and this result's date is kept.
                        if (lastDateMillis == 0L || lastDateMillis > currentDateMillis) {
                            latestDate = DateUtils.convert(
                                bean.zzjzrq, "yyyyMMdd", "yyyy-MM-dd"
                            )
                        }

                        // 两个组合的数据都返回后再初始化图表
                        if (i == 2) {
                            initChartPager()
                        }
                    }
                }
            }
        }
    }

    /**
     * Observes the second combination's chart records; with incom true it writes netValueFlags.
     */
    private val incomeChartObserver = ChartSimpleObserver(true)

    /**
     * Shows the two parameter names, or "--" as the fallback passed to formatOrDefault.
     */
    private fun updateParamTexts() {
        (requireView().findViewById<View>(R.id.tv_combine_details_params1) as TextView).setText(
            com.evlavo.fund.base.utils.FormatUtils.formatOrDefault(
                combineDetail?.jzjsplName, 0, "--"
            )
        )
        (requireView().findViewById<View>(R.id.tv_combine_details_params2) as TextView).setText(
            com.evlavo.fund.base.utils.FormatUtils.formatOrDefault(combineDetail?.zphclName, 0, "--")
        )
    }

    /**
     * Handles the two layout-declared buttons, then always returns the parent's result.
     */
    override fun onXmlBtClick(v: View?): Boolean {
        when (v?.id) {
            R.id.lay_conbine_params_settings -> {
                // BundleBuilder takes a title followed by alternating keys and values, so this
                // list must keep key, value order.
                val params: MutableList<Any?> = ArrayList()
                params.add("IT_ID")
                params.add(combineCode1)
                params.add("IT_TYPE")
                params.add(true)
                params.add("IT_VALUE_1")
                params.add(combineDetail?.jzjsplCode)
                params.add("IT_VALUE_2")
                params.add(combineDetail?.jzjsplName)
                params.add("IT_VALUE_3")
                params.add(combineDetail?.zphclCode)
                params.add("IT_VALUE_4")
                params.add(combineDetail?.zphclName)

                // The chosen parameters come back in onActivityResult under REQUEST_PARAMS.
                RouterHelper.launchFrag(
                    this, "/sm/FragSmGroupDetailsParamsSettings",
                    BundleBuilder.build("回测参数设置", *params.toTypedArray()), REQUEST_PARAMS
                )
            }

            R.id.tv_tendency_settings -> {
                val currentPosition: Int
                // Maps the pager's raw item to its slot when a controller exists.
                currentPosition =
                    if (chartController == null) (requireView().findViewById<View>(R.id.vp_chart) as CustomViewPager).currentItem else chartController!!.getPositionOfEnabled(
                        (requireView().findViewById<View>(R.id.vp_chart) as CustomViewPager).currentItem
                    )
                var firstDate: String? = null

                try {
                    // The chart inside the container is tagged with the slot tag plus "0". Its
                    // first label is read if that chart exists; otherwise IT_VALUE_1 is sent as
                    // null.
                    val container: FragCombinePKChartContainer? =
                        childFragmentManager.findFragmentByTag(FragCombinePKChartContainer.SETTINGS.tags()[currentPosition]) as FragCombinePKChartContainer?
                    val chart = if (container != null
                    ) container.childFragmentManager.findFragmentByTag(
                        FragCombinePKChartContainer.SETTINGS.tags()[currentPosition]
                                + 0.toString()
                    ) as FragCombinePKIncomeChart? else null
                    if (chart != null) {
                        firstDate = chart.getFirstLabel()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "86760")
                // The chosen benchmark comes back in onActivityResult under REQUEST_BENCHMARK.
                RouterHelper.launchFrag(
                    this,
                    "/sm/FragCombineBenchmark",
                    BundleBuilder.build(
                        "选择比较基准",
                        "IT_ID", combineCode1, "IT_TYPE", true,
                        "IT_ENTITY", combineDetail, "IT_VALUE_1", firstDate
                    ),
                    REQUEST_BENCHMARK
                )
            }
        }

        return super.onXmlBtClick(v)
    }

    /**
     * position picks which slot's flags the dialog result writes and which container
     * selectChartTab updates. The first label is read from the pager's current page, which can
     * differ from position.
     */
    private fun showDateSettingsDialog(position: Int, refresh: Boolean) {
        val currentPosition = if (chartController == null) (requireView().findViewById<View>(R.id.vp_chart) as CustomViewPager).currentItem else chartController!!.getPositionOfEnabled(
            (requireView().findViewById<View>(R.id.vp_chart) as CustomViewPager).currentItem
        )
        var firstLabel: String? = null

        try {
            val container: FragCombinePKChartContainer? =
                childFragmentManager.findFragmentByTag(FragCombinePKChartContainer.SETTINGS.tags()[currentPosition]) as FragCombinePKChartContainer?
            val chart: FragCombinePKIncomeChart?
            chart = if (container != null
            ) container.childFragmentManager.findFragmentByTag(
                FragCombinePKChartContainer.SETTINGS.tags()[currentPosition] + 0.toString()
            ) as FragCombinePKIncomeChart? else null
            if (chart != null) {
                firstLabel = chart.getFirstLabel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val args = Bundle()
        val codes1 = StringBuilder()
        // Joins fund codes with commas in HashMap iteration order. Codes A and B give "A,B" or
        // "B,A", and a null map gives an empty string.
        if (this.selectedCodes1 != null) {
            for (key1 in selectedCodes1!!.keys) {
                if (!StringUtils.isEmpty(codes1.toString())) {
                    codes1.append(",")
                }
                codes1.append(key1)
            }
        }

        val codes2 = StringBuilder()
        if (this.selectedCodes2 != null) {
            for (key1 in selectedCodes2!!.keys) {
                if (!StringUtils.isEmpty(codes2.toString())) {
                    codes2.append(",")
                }
                codes2.append(key1)
            }
        }

        // Both code lists, the earliest end date, the current page's first label and both
        // combination codes are passed to the dialog.
        args.putString("IT_ID", codes1.toString())
        args.putString("IT_TYPE", codes2.toString())
        args.putString("IT_VALUE_1", latestDate)
        args.putString("IT_VALUE_2", firstLabel)
        args.putString("IT_VALUE_3", "$combineCode1,$combineCode2")
        PKCombineChartDateSettingsDlg.newInstance(
            args,
            object : SelectionListener {
                // Stores the dialog's two flags for this slot before applying the range, so the
                // container sees them when it updates.
                override fun onItemChecked(label: String, hasIncome: Boolean, hasNetValue: Boolean) {
                    incomeFlags[position] = hasIncome
                    netValueFlags[position] = hasNetValue
                    selectChartTab(position, label, refresh)
                }
            }
        ).show(this.childFragmentManager, null)
    }

    /**
     * Applies the range to the container at slot position, marks the indicator as self-initialised
     * and moves the pager to that slot's tab position. Nothing changes if that container is not
     * attached.
     */
    private fun selectChartTab(position: Int, label: String?, refresh: Boolean) {
        // An empty label keeps the previous chartRangeTag, which is then reapplied.
        if (!StringUtils.isEmpty(label)) {
            this.chartRangeTag = label
        }

        try {
            val container = childFragmentManager.findFragmentByTag(
                FragCombinePKChartContainer.SETTINGS.tags()[position]
            ) as FragCombinePKChartContainer?
            if (container != null) {
                container.applyTimeSetting(this.chartRangeTag)
                (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).setSelfInit(
                    true
                )
                (requireView().findViewById<View>(R.id.vp_chart) as CustomViewPager).setCurrentItem(
                    (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).getTabPosition(
                        position
                    )
                )
                if (refresh) {
                    container.refreshCurrentTab()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only RESULT_OK results act; a cancelled screen leaves the charts as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PARAMS) {
                // Old containers are removed first, so the rebuilt pager creates new ones carrying
                // the updated detail.
                resetChartFragments()
                combineDetail?.jzjsplCode = data?.getStringExtra("IT_VALUE_1")
                combineDetail?.jzjsplName = data?.getStringExtra("IT_VALUE_2")
                combineDetail?.zphclCode = data?.getStringExtra("IT_VALUE_3")
                combineDetail?.zphclName = data?.getStringExtra("IT_VALUE_4")

                (requireView().findViewById<View>(R.id.tv_combine_details_params1) as TextView)!!.setText(
                    com.evlavo.fund.base.utils.FormatUtils.formatOrDefault(
                        combineDetail?.jzjsplName, 0, "--"
                    )
                )
                (requireView().findViewById<View>(R.id.tv_combine_details_params2) as TextView)!!.setText(
                    com.evlavo.fund.base.utils.FormatUtils.formatOrDefault(
                        combineDetail?.zphclName, 0, "--"
                    )
                )
                // Reuses the current range flags and chart data; only the pager is rebuilt, and no
                // new records are fetched.
                initChartPager()
            } else if (requestCode == REQUEST_BENCHMARK) {
                // Containers are cleared here as well, though the pager is rebuilt only after the
                // new records are counted.
                resetChartFragments()
                combineDetail?.bjjzCode = data?.getStringExtra("IT_VALUE_1")
                combineDetail?.bjjzName = data?.getStringExtra("IT_VALUE_2")
                combineDetail?.bjjzType = data?.getStringExtra("IT_VALUE_3")

                // A benchmark change needs new records because bjjzType is a request argument.
                // reloadData refetches, and the observers rebuild the pager once both answers are
                // counted.
                reloadData()
            }
        }
    }

    /**
     * Removes every chart container by tag in one transaction and clears chartPendingRefresh and
     * the indicator's self-init flag.
     */
    private fun resetChartFragments() {
        chartPendingRefresh = false
        (requireView().findViewById<View>(R.id.indicator) as HbFundChartTabLayout).setSelfInit(false)
        val transaction = childFragmentManager.beginTransaction()

        var tags: Array<String> = FragCombinePKChartContainer.SETTINGS.tags()
        val count = tags.size

        for (i in 0 until count) {
            val fragName = tags[i]
            val fragment = childFragmentManager.findFragmentByTag(fragName)
            if (fragment != null) {
                transaction.remove(fragment)
            }
        }

        // commitAllowingStateLoss lets this commit even after the fragment's state has been saved,
        // as can be the case when an activity result is delivered.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Inflates the shared menu but hides its menu_tg_share item.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_sm_group, menu)
        val item = menu.findItem(R.id.menu_tg_share)
        if (item != null) {
            item.setVisible(false)
        }
    }

    /**
     * Only the share item triggers work here; every item still goes to the parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.menu_share) {
            prepareShareImage()
            AnalyticsHelper.trackEventVarargs(activity, "40010")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the share footer off-screen with a masked mobile number and today's date, then
     * requests getConsInfo for the user's mobile. On success with a non-empty image string, it
     * decodes that into the QR view and sets the tips text. The footer is then measured, a
     * progress message is shown and the capture starts 400 ms later, whether or not the image
     * arrived.
     */
    private fun prepareShareImage() {
        val activity = this.activity
        if (activity != null) {
            val inflater = activity.getLayoutInflater()
            shareFooterView =
                inflater.inflate(R.layout.item_sm_details_screen_foot_layout, null)
            val qrCodeView = shareFooterView?.findViewById<View>(R.id.iv_qrcode) as ImageView
            val tipsView = shareFooterView?.findViewById<View>(R.id.tv_tips) as TextView
            val userInfoView = shareFooterView?.findViewById<View>(R.id.tv_pk_user_info) as TextView?
            val userInf = UserCache.getUserInf()

            // When no user is cached, the info line keeps its layout text.
            if (userInf != null && userInfoView != null) {
                val maskMiddle = MaskUtils.maskMiddle(userInf!!.getMobile())
                val currentTimestamp = System.currentTimeMillis()
                val currentDate = DateUtils.format(
                    currentTimestamp,
                    "yyyy-MM-dd"
                )
                val content = String.format("制作: %1\$s 日期: %2\$s", maskMiddle, currentDate)
                userInfoView.setText(content)
            }

            var userId: String? = null
            userId = userInf?.getMobile()
            SimuRequests.getConsInfo(userId, 0, object :
                IReqNetFinished {
                override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
                    // Skips everything once the fragment has no activity.
                    if (this@FragSmCombinePKDetail.activity != null) {
                        if (result!!.isSuccess && result.mData != null) {
                            val consInfo = result.mData as ConsInfo
                            if (consInfo.getData() != null && !TextUtils.isEmpty(consInfo.getData().getBitimg())) {
                                val bitmap = ScreenShotHelper.decodeBase64Bitmap(
                                    consInfo.getData().getBitimg()
                                )
                                qrCodeView.setImageBitmap(bitmap)
                                tipsView.setText("示例平台.百万起")
                            }
                        }

                        BitmapUtils.measureView(this@FragSmCombinePKDetail.activity, shareFooterView)

                        this@FragSmCombinePKDetail.showLoadingMsg("正在生成图片...", false, false)

                        // The 400 ms delay gives the footer and QR image time to settle before
                        // capture.
                        FundApp.getApp().runOnUiThread(object : Runnable {
                            override fun run() {
                                this@FragSmCombinePKDetail.startScreenshotJob()
                            }
                        }, 400L)
                    }
                }
            })
        }
    }

    /**
     * Launches the capture block on the main dispatcher in a scope whose job is coroutineScope, so
     * onDestroy's cancel stops it.
     */
    private fun startScreenshotJob() {
        CoroutineScope(coroutineScope).launch(Dispatchers.Main, block = CaptureShareCoroutine(this@FragSmCombinePKDetail))
    }

    /**
     * Cancels the capture first, then frees the bitmaps and resets the static tab selection shared
     * by all instances.
     */
    override fun onDestroy() {
        coroutineScope.cancel()
        screenshotA?.recycle()
        screenshotB?.recycle()
        screenshotC?.recycle()
        screenshotD?.recycle()
        tab1Selected = false
        tab2Selected = false
        selectedTab = 0
        tab3Selected = false
        super.onDestroy()
    }

    /**
     * Either icon toggles the shared flag, so both lists expand or collapse together and both
     * icons switch between up and down.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_sm_group_expand1, R.id.iv_sm_group_expand2 -> {
                expanded = !expanded

                var icon1: ImageView? = requireView().findViewById(R.id.iv_sm_group_expand1)
                icon1!!.setImageResource(if (expanded) R.drawable.sm_icon_groupdetail_up else R.drawable.sm_icon_groupdetail_down)

                var icon2: ImageView? = requireView().findViewById(R.id.iv_sm_group_expand2)
                icon2!!.setImageResource(if (expanded) R.drawable.sm_icon_groupdetail_up else R.drawable.sm_icon_groupdetail_down)

                groupAdapter1.refreshExpanded(expanded)
                groupAdapter2.refreshExpanded(expanded)
            }
        }
    }

    /**
     * Creates one chart container per enabled range slot, with both combinations' codes, weights,
     * date ranges and detail in its arguments.
     */
    inner class AdpChart(val chartContext: Context?, fm: FragmentManager) :
        AbsFragPageAdp(fm) {
        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putString("IT_ID", combineCode1)
            bundle.putString("IT_TNTENT_TEMP", combineCode2)
            // IT_TYPE carries the slot index and IT_FROM the raw page index, so the container
            // receives both.
            bundle.putInt("IT_TYPE", if (chartController != null) chartController!!.getPositionOfEnabled(position) else position)
            bundle.putInt("IT_FROM", position)
            bundle.putSerializable("IT_ENTITY", ratioMap1)
            bundle.putSerializable("IT_VALUE_1", ratioMap2)
            bundle.putStringArray("IT_VALUE_2", dateRanges)
            bundle.putParcelable("IT_BEAN", combineDetail)
            // The container is instantiated by class name with the bundle, then bound to the pager
            // and the starting tab index.
            val fragment = Fragment.instantiate(
                chartContext!!,
                FragCombinePKChartContainer::class.java.getName(), bundle
            )
            (fragment as FragCombinePKChartContainer).bindViewPager(
                requireView().findViewById<View>(R.id.vp_chart) as CustomViewPager,
                currentChartIndex
            )
            return fragment
        }

        /**
         * Tagged by slot, so lookups using SETTINGS.tags()[slot] elsewhere in this fragment find
         * this page.
         */
        override fun getFragmentTag(position: Int): String {
            return FragCombinePKChartContainer.SETTINGS.tags()[if (chartController != null) chartController!!.getPositionOfEnabled(position) else position]
        }

        /**
         * With a controller, only enabled slots become pages; without one, every tag gets a page.
         */
        override fun getCount(): Int {
            return if (chartController != null) chartController!!.getEnabledCount() else FragCombinePKChartContainer.SETTINGS.tags().size
        }
    }
}
