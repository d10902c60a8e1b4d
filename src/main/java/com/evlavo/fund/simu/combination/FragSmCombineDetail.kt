/*
 * Shows one fund combination and lets the user edit, re-parameterise, save and share it. initData
 * reads the arguments, builds CombineDetailVM and calls loadDetail. detailObserver stores the
 * detail, rebuilds paramMap and requests the chart records. combineObserver turns those records
 * into chartIndex and expandedFlags, and refreshTypeOptions then builds the period tab pager of
 * FragCombineChartContainer pages. Routed screens return through onActivityResult, which calls
 * clearChartFragments before a page rebuild or reload. Saving goes through saveCombine to
 * saveObserver, which can adopt a new combId and reload, and sharing runs showShare and then
 * captureShare on a coroutine.
 */
package com.evlavo.fund.simu.combination

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.component.widgets.ExpandTextView
import com.evlavo.component.widgets.VerticalScrollView
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.widget.SpacesItemDecoration
import com.evlavo.fund.chart.common.CycleListAdapter
import com.evlavo.fund.chart.common.CycleListFactory
import com.evlavo.fund.chart.widget.HbFundChartTabLayout
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.tendcy.settings.FourFieldListener
import com.evlavo.fund.simu.combination.create.CombinationFundItem
import com.evlavo.fund.simu.combination.vm.CombineDataRepository
import com.evlavo.fund.simu.combination.vm.CombineDetailVM
import com.evlavo.fund.simu.combination.vm.CombineDetailVMFactory
import com.evlavo.fund.simu.entity.CombineChartData
import com.evlavo.fund.simu.entity.CombineDetail
import com.evlavo.fund.simu.entity.CombineOperateResult
import com.evlavo.fund.simu.entity.ConsInfo
import com.evlavo.fund.simu.entity.SerializableMap
import com.evlavo.fund.simu.view.ScreenShotHelper
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.utils.SysUtils
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.BitmapUtils
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.MobileUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 * 组合详情
 */
class FragSmCombineDetail : AbsHbFrag() {

    /**
     * Set only on the isTgFlag path in initTgTitle, where the custom action bar view is inflated;
     * otherwise it stays null and the writes through ?. do nothing.
     */
    internal var toolbarTitle: TextView? = null
    /**
     * Capture bitmaps; onDestroy recycles each one that is non-null.
     */
    internal var mCapBmpSm: Bitmap? = null
    internal var mCapBmpLvTop: Bitmap? = null
    internal var mCapBmpBottom: Bitmap? = null
    internal var mCapBmpTop: Bitmap? = null
    /**
     * Inflated anew by each showShare call; it holds the QR image, the tips text and the maker
     * line, and BitmapUtils.prepareView is run on it before capture.
     */
    internal var footerView: View? = null
    internal var screenshotView: View? = null
    /**
     * Maps each fund's jjdm to its jjzb with every "%" removed, e.g. "30%" becomes "30". It is
     * sent with the detail, records and save requests, and its keys are joined for the date
     * dialog.
     */
    internal var paramMap: HashMap<String, String>? = null
    /**
     * The name typed in the save dialog; saveObserver copies it into combName only after a
     * successful save and only when combName is still empty.
     */
    internal var pendingName: String? = null
    /**
     * The latest detail from detailObserver; the REQUEST_SEARCH and REQUEST_PARAMS results
     * overwrite some of its fields in place, and these are later sent by saveCombine.
     */
    internal var combineDetail: CombineDetail? = null
    internal var saveDialog: Dialog? = null
    internal var groupNameEdit: EditText? = null
    internal var inputTipView: TextView? = null
    internal var chartAdapter: CycleListAdapter? = null
    private var actionBar: ActionBar? = null
    internal var adapter: AdpCombineDetail? = null
    /**
     * Assigned in initData before loadDetail runs; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mViewModel: CombineDetailVM

    /**
     * Null or empty means the combination has not been saved yet. That state shows tv_save,
     * selects modeCodes[0] and hides both menu items. It comes from the IT_ID argument or from the
     * first successful save.
     */
    internal var combineId: String? = null
    internal var combName: String? = null
    /**
     * Wraps paramMap so it can travel in bundles to the chart pages; onActivityResult replaces it
     * when the edited fund set differs.
     */
    internal var serializableMap: SerializableMap? = null
    /**
     * Zero-based type index taken from hbqj minus one, e.g. hbqj "3" gives 2. An unparsable hbqj
     * falls back to 0 and so gives -1.
     */
    internal var chartIndex: Int = 0
    /**
     * Set the first time page 0 is selected while chartIndex is not 0, so the first container is
     * activated once; clearChartFragments resets it.
     */
    internal var tabExpanded: Boolean = false
    /**
     * The records' zzjzrq converted from yyyyMMdd to yyyy-MM-dd; it is passed to the date dialog
     * as IT_VALUE_1.
     */
    internal var valueKey: String? = null
    internal var needsCleanup: Boolean = false
    /**
     * Holds the last non-empty value picked in the date dialog, so an empty pick reapplies the
     * previous one.
     */
    private var extraValue: String? = null
    private var modeCode: String = modeCodes[0]

    /**
     * The parent of the capture coroutine; onDestroy cancels it, which also cancels a capture
     * still running.
     */
    private val jobScope: CompletableJob by lazy(JobFactory)
    /**
     * Nullable, so every check compares with true and a null reads as false.
     */
    internal var isTgFlag: Boolean? = false
    internal var isTgShareFlag: Boolean? = false

    /**
     * Five flags passed to CycleListFactory. combineObserver sets only indexes 1 to 3, so indexes
     * 0 and 4 stay true.
     */
    internal var expandedFlags: BooleanArray = booleanArrayOf(true, true, true, true, true)
    /**
     * The same list instance is handed to AdpCombineDetail, so updateList refills it in place and
     * then notifies the adapter.
     */
    private val displayList: MutableList<CombineDetail.Item> = ArrayList()

    /**
     * Runs each time the detail LiveData emits. A null emission only makes the loading-dialog
     * call. A detail sets the title and fund map, starts the records request, fills the header and
     * the collapsed list, then updates the tg flags, the menu and the title area.
     */
    private val detailObserver: Observer<CombineDetail?> = Observer { combineDetail ->
        showLoadingDialog(null, 0)
        combineDetail?.let { detail ->
            this@FragSmCombineDetail.combineDetail = detail
            combName = detail.combName
            // A blank name falls back to a fixed default title.
            if (combName.isNullOrEmpty()) {
                combName = "组合回测"
            }
            detail.dataList?.let { dataList ->
                paramMap = HashMap()
                for (item in dataList) {
                    paramMap?.put(item.jjdm, item.jjzb.replace("%", ""))
                }
                serializableMap = SerializableMap().also { it.setMap(paramMap) }
            }
            // The records request needs the paramMap just built and the detail's bjjzType; its
            // result reaches combineObserver, which rebuilds the chart pager.
            mViewModel
                .loadCombineRecords(combineId, paramMap, detail.bjjzType, UserCache.getCurrentUser().hboneNo)
                .observe(this@FragSmCombineDetail, combineObserver)
            setupDetailInfo()
            // The list always starts collapsed after a load, showing at most three funds.
            updateList(false)
            isTgFlag = detail.isTg()
            isTgShareFlag = detail.isTgShare()
            // Both menu items depend on isTgShareFlag and combineId, so onCreateOptionsMenu has to
            // run again.
            activity?.invalidateOptionsMenu()
            // Runs again because the detail can turn isTgFlag on after the arguments left it off.
            initTgTitle()
            if (isTgFlag == true) {
                toolbarTitle?.text = combName
                // view!! throws if the emission arrives after the fragment's view is gone.
                val layoutView = view!!.findViewById<FrameLayout>(R.id.lay_tg_share_desc)
                if (!detail.desc.isNullOrEmpty()) {
                    view!!.findViewById<ExpandTextView>(R.id.tv_tg_share_desc).setContent(detail.desc)
                    layoutView.visibility = View.VISIBLE
                } else {
                    layoutView.visibility = View.GONE
                }
            } else {
                val actyEmpty = activity as? AtyEmpty
                actyEmpty?.updateTitle(combName)
            }
        }
    }

    /**
     * Failures and empty data are ignored. On success, the period settings are read and
     * refreshTypeOptions builds a new pager adapter from them.
     */
    internal val combineObserver: Observer<ReqResult<ReqNetOpt>?> = Observer { result ->
        if (result != null && result.isSuccess() && result.mData != null) {
            val data = result.mData as CombineChartData
            chartIndex = NumberUtils.parseInt(data.hbqj, 0) - 1
            // Each of these flags is true only when its field equals "0" exactly; any other value
            // or null gives false.
            expandedFlags[1] = StringUtils.isEqual("0", data.hbjnzh)
            expandedFlags[2] = StringUtils.isEqual("0", data.hb1nzh)
            expandedFlags[3] = StringUtils.isEqual("0", data.hb3nzh)
            valueKey = DateUtils.formatDate(data.zzjzrq, "yyyyMMdd", "yyyy-MM-dd")
            refreshTypeOptions()
        }
    }

    /**
     * On failure only the loading-dialog call runs and the screen stays as it was.
     */
    private val saveObserver: Observer<ReqResult<ReqNetOpt>?> = Observer { result ->
        showLoadingDialog(null, 0)
        if (result != null && result.isSuccess()) {
            // After a successful save, back navigation also calls routeBack (see onKeyBack).
            needsCleanup = true
            view!!.findViewById<TextView>(R.id.tv_save).visibility = View.GONE
            // For a first save, the dialog name becomes the title; a resave keeps the existing
            // combName.
            if (StringUtils.isEmpty(combName) && !StringUtils.isEmpty(pendingName)) {
                combName = pendingName
                pendingName = null
            }
            // The first save of a new combination returns its combId. Adopting it switches the
            // screen to saved mode, and the chart pages are dropped and the detail reloaded so
            // pages are rebuilt with the new id. A resave skips this reload.
            if (StringUtils.isEmpty(combineId) && result.mData != null) {
                val operateResult = result.mData as CombineOperateResult
                combineId = operateResult.combId
                if (!StringUtils.isEmpty(combineId)) {
                    clearChartFragments()
                    loadDetail()
                }
            }
            val actyEmpty = activity as? AtyEmpty
            actyEmpty?.updateTitle(combName)
            activity?.invalidateOptionsMenu()
            AppLog.show("组合保存成功")
        }
    }

    // --- Abstract / override members ---

    override fun getFragLayoutId(): Int = R.layout.frag_sm_combine_detail

    companion object {
        /**
         * REQUEST_SEARCH is used for the backtest parameter screen, REQUEST_BENCHMARK for the
         * create-group edit screen and REQUEST_PARAMS for the benchmark screen. onActivityResult
         * handles each code accordingly.
         */
        const val REQUEST_SEARCH: Int = 1
        const val REQUEST_BENCHMARK: Int = 2
        const val REQUEST_PARAMS: Int = 3
        // 组合不保存() , 用户组合保存（组合code）
        val modeCodes: Array<String> = arrayOf("1", "2", "3", "4")
        /**
         * A five-by-two grid of flags; initData replaces it with a fresh all-false grid, so values
         * from an earlier screen do not carry over.
         */
        var boolGrid: Array<Array<Boolean>> = arrayOf(
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false)
        )
        /**
         * Companion values outlive each fragment instance; onDestroy resets these three.
         */
        var needRefresh: Boolean = false
        var hasChanged: Boolean = false
        var lastTabIndex: Int = 0

        // The legend pick shared by the charts of every period page: selectedLegend is the last
        // legend tapped (1 the combination, 2 the benchmark), the checked flags whether that line
        // is emphasised (drawn on top and filled).
        var selectedLegend: Int = 0
        var leftLegendChecked: Boolean = false
        var rightLegendChecked: Boolean = false

        /** The emphasised line: 1 the combination, 2 the benchmark, 0 none. */
        fun selectedLineIndex(): Int = when {
            // leftLegendChecked is tested first, so when both are checked the result is 1.
            leftLegendChecked -> 1
            rightLegendChecked -> 2
            else -> 0
        }

        fun isReturnFillShown(): Boolean = leftLegendChecked

        fun isBenchmarkFillShown(): Boolean = rightLegendChecked
    }

    /**
     * setupRecyclerView and initTgTitle dereference view!!, so this must run once the view exists.
     * The adapter is created before loadDetail, so detailObserver's updateList finds it. The bus
     * subscription is bound to this fragment's lifecycle.
     */
    override fun initData(bundle: Bundle?) {
        bundle?.let {
            // Defaults to an empty string, which the rest of the screen treats as unsaved.
            combineId = it.getString("IT_ID", "")
            isTgFlag = it.getBoolean("IT_VALUE_1", false)
            // A missing entry leaves serializableMap and paramMap null, and the detail request is
            // made without a fund map.
            serializableMap = it.getSerializable("IT_ENTITY") as SerializableMap?
            paramMap = serializableMap?.getMap()
            modeCode = if (StringUtils.isEmpty(combineId)) modeCodes[0] else modeCodes[1]
            initTgTitle()
        }
        boolGrid = arrayOf(
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false),
            arrayOf(false, false)
        )

        // The factory hands the shared repository instance to CombineDetailVM.
        mViewModel = ViewModelProviders.of(
            this,
            CombineDetailVMFactory(CombineDataRepository.getInstance())
        )[CombineDetailVM::class.java]

        setupRecyclerView()
        loadDetail()

        // A time-click event opens the date dialog for type 4 with reload set, so the matching
        // container is refreshed after a pick.
        EventBus.getInstance()
            .with("BUS_KEY_SIMU_COMBINE_TIME_CLICK", Boolean::class.java)
            .observeEvent(this, Observer<Boolean> { _ -> showDateSettingsDialog(4, true) })
    }

    /**
     * Acts only when isTgFlag is true. It replaces the action bar title with a custom centered
     * view, hides the modify, benchmark and argument controls, disables the parameter row and
     * strips its drawables. Nothing here undoes these changes if the flag later becomes false.
     */
    internal fun initTgTitle() {
        if (isTgFlag == true) {
            (activity as AtyEmpty?)?.setTitleVisible(false)
            actionBar = (activity as AtyEmpty?)?.supportActionBar
            actionBar?.let { bar ->
                bar.setTitle("")
                bar.setDisplayShowTitleEnabled(false)
                bar.setDisplayShowCustomEnabled(true)
                val params = ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
                // The inflated view's toolbar_title becomes toolbarTitle, which detailObserver
                // fills with combName.
                val titleView = LayoutInflater.from(activity).inflate(R.layout.title_sm_combine_detail_tg_layout, null)
                toolbarTitle = titleView.findViewById(R.id.toolbar_title)
                bar.setCustomView(titleView, params)
            }
            view!!.findViewById<TextView>(R.id.tv_combine_detail_modify).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_tendency_settings).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.lay_conbine_params_settings).isEnabled = false
            view!!.findViewById<TextView>(R.id.tv_see_args).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_combine_details_params1)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            view!!.findViewById<TextView>(R.id.tv_combine_details_params2)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Shows the loading message first; detailObserver's loading-dialog call follows when the
     * detail arrives.
     */
    internal fun loadDetail() {
        showLoadingMsg(getString(R.string.loading_1), true, true)
        mViewModel.loadCombineDetail(combineId, paramMap).observe(this, detailObserver)
    }

    /**
     * Styles the list, the period tabs and the pager, and creates the fund adapter on displayList.
     * tv_save is shown only for an unsaved combination.
     */
    private fun setupRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.rv_combine_detail).layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.rv_combine_detail).addItemDecoration(SpacesItemDecoration())

        view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).setTextSize(SysUtils.getDimension(context, 2, 13f).toInt())
        view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).setTabBackgroundLeft(R.drawable.bg_tab_left_sm_eb4547)
        view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).setTabBackground(R.drawable.bg_tab_center_sm_eb4547)
        view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).setTabBackgroundRight(R.drawable.bg_tab_right_sm_eb4547)
        view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).setTextColorId(R.drawable.xml_text_color_white_sm)
        view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).setVerticalColor(ContextCompat.getColor(context!!, R.color.cl_cdd3e8))
        view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).setIndicatorHeight(0)
        view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).setShowdivider(false)
        view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).setUnderlineHeight(0)

        // Horizontal swiping is disabled, so pages change only through the tabs or code. The
        // offscreen limit keeps four pages on each side of the current one alive.
        view!!.findViewById<CustomViewPager>(R.id.vp_chart).setCanHScroll(false)
        view!!.findViewById<CustomViewPager>(R.id.vp_chart).setOffscreenPageLimit(4)

        adapter = AdpCombineDetail(this, displayList)
        view!!.findViewById<RecyclerView>(R.id.rv_combine_detail).adapter = adapter
        view!!.findViewById<TextView>(R.id.tv_save).visibility =
            if (StringUtils.isEmpty(combineId)) View.VISIBLE else View.GONE

        view!!.findViewById<VerticalScrollView>(R.id.scroll_view).setOnTouchListener(ClearHighlightListener)
    }

    /**
     * Called after the records load and after a REQUEST_SEARCH result. It builds the cycle list
     * from expandedFlags and installs a new AdpChart. The tabs start at chartIndex, and the pager
     * is sized for the position getPageIndex gives for that index.
     */
    internal fun refreshTypeOptions() {
        chartAdapter = CycleListFactory.createSimuCombineCycleList(expandedFlags)
        chartAdapter?.prepare()
        view!!.findViewById<CustomViewPager>(R.id.vp_chart).adapter = AdpChart(activity, childFragmentManager)
        view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).setViewPager(
            view!!.findViewById(R.id.vp_chart),
            chartAdapter,
            chartIndex
        )
        view!!.findViewById<CustomViewPager>(R.id.vp_chart)
            .resetHeight(view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).getPageIndex(chartIndex))
        // Tapping the already selected tab opens the date dialog for that tab without a reload.
        view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).setOnSelfClickListener(object : HbFundChartTabLayout.OnSelfClickListener {
            override fun onSelfClick(i: Int) {
                showDateSettingsDialog(i, false)
            }
        })
        view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The first time page 0 is shown while the screen opened on another period, its
                // container is activated; tabExpanded stops a repeat until clearChartFragments.
                if (position == 0 && chartIndex != 0 && !tabExpanded) {
                    tabExpanded = true
                    try {
                        val container = childFragmentManager
                            .findFragmentByTag(FragCombineChartContainer.chartTags[0])
                            as? FragCombineChartContainer
                        container?.setActive(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                view!!.findViewById<CustomViewPager>(R.id.vp_chart).resetHeight(position)
                // Every page change posts the clear-highlight event, so a highlight from the
                // previous page is removed.
                EventBus.getInstance().with("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT").postValue(true)
            }
        })
    }

    /**
     * Fills the fund count and the two parameter names, using "--" as the default. The expand
     * toggle reads the adapter's item count: three or fewer shown means collapsed, so it expands.
     * For example, with 5 funds collapsed it shows 3 and expands to 5, and a second tap collapses
     * again.
     */
    internal fun setupDetailInfo() {
        view!!.findViewById<TextView>(R.id.tv_combine_detail_count).text =
            "(共" + (combineDetail?.dataList?.size ?: 0) + "只基金)"
        view!!.findViewById<TextView>(R.id.tv_combine_details_params1).text =
            FormatUtils.valueOrDefault(combineDetail?.jzjsplName, 0, "--")
        view!!.findViewById<TextView>(R.id.tv_combine_details_params2).text =
            FormatUtils.valueOrDefault(combineDetail?.zphclName, 0, "--")
        view!!.findViewById<FrameLayout>(R.id.lay_expand).setOnClickListener {
            updateList((adapter?.itemCount ?: 0) <= 3)
        }
    }

    // Shows all funds when expanded, otherwise only the first three
    internal fun updateList(expand: Boolean) {
        // When dataList is null, neither the toggle nor the displayed list is changed.
        var dataList: List<CombineDetail.Item>? = combineDetail?.dataList
        if (dataList != null) {
            if (dataList.size > 3) {
                view!!.findViewById<FrameLayout>(R.id.lay_expand).visibility = View.VISIBLE
                if (expand) {
                    view!!.findViewById<TextView>(R.id.tv_expand).text = "收起"
                    view!!.findViewById<TextView>(R.id.tv_expand)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up_item, 0)
                } else {
                    view!!.findViewById<TextView>(R.id.tv_expand).text = "展开"
                    view!!.findViewById<TextView>(R.id.tv_expand)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0)
                    // This is only reached when size is above 3, so the range is valid. The
                    // sublist is copied into displayList below.
                    dataList = dataList.subList(0, 3)
                }
            } else {
                view!!.findViewById<FrameLayout>(R.id.lay_expand).visibility = View.GONE
            }
        }
        if (dataList != null) {
            displayList.clear()
            displayList.addAll(dataList)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Handles the known button ids and then always returns super's result.
     */
    override fun onXmlBtClick(v: View?): Boolean {
        when (v?.id) {
            R.id.lay_conbine_params_settings -> {
                // Opens the parameter settings screen with the current codes and names; the result
                // comes back under REQUEST_SEARCH.
                val bundle = BundleBuilder.buildBundle(
                    "回测参数设置",
                    "IT_ID", combineId,
                    "IT_VALUE_1", combineDetail?.jzjsplCode,
                    "IT_VALUE_2", combineDetail?.jzjsplName,
                    "IT_VALUE_3", combineDetail?.zphclCode,
                    "IT_VALUE_4", combineDetail?.zphclName
                )
                RouterHelper.routeToForResult(this, "/sm/FragSmGroupDetailsParamsSettings", bundle, REQUEST_SEARCH)
            }
            // Converts each fund share to an integer percentage for the create-group screen. A
            // trailing "%" is cut first, so "30%" and "30" both give 30, and 0 is the fallback
            // passed to parseInt.
            R.id.tv_combine_detail_modify -> {
                val themeList = ArrayList<CombinationFundItem>()
                combineDetail?.dataList?.let { items ->
                    for (item in items) {
                        val percentage: Int
                        if (!TextUtils.isEmpty(item.jjzb) && item.jjzb.contains("%")) {
                            percentage = NumberUtils.parseInt(
                                item.jjzb.substring(0, item.jjzb.length - 1), 0
                            )
                        } else {
                            percentage = NumberUtils.parseInt(item.jjzb, 0)
                        }
                        themeList.add(
                            CombinationFundItem(item.jjdm, item.jjjc, percentage)
                        )
                    }
                }
                val bundle = BundleBuilder.buildBundle(
                    "创建组合",
                    "IT_FROM", true,
                    "IT_ENTITY", themeList
                )
                RouterHelper.routeToForResult(this, "/sm/FragSmCreateGroup", bundle, REQUEST_BENCHMARK)
                AnalyticsHelper.trackEventVarargs(activity, "71370")
            }
            // An unsaved combination asks for a name first; a saved one is resaved under its
            // current name.
            R.id.tv_save -> {
                if (StringUtils.isEmpty(combineId)) {
                    showSaveDialog()
                } else {
                    saveCombine(combName)
                }
                AnalyticsHelper.trackEventVarargs(activity, "71380")
            }
            R.id.iv_close_tg_share_desc -> {
                view!!.findViewById<FrameLayout>(R.id.lay_tg_share_desc).visibility = View.GONE
            }
            // Reads the first date of the income chart on the current page. It finds the container
            // by chartTags[typeIndex] and then the chart by that tag plus "0". If either is
            // missing or the lookup throws, null is sent.
            R.id.tv_tendency_settings -> {
                val chartPos = view!!.findViewById<CustomViewPager>(R.id.vp_chart).currentItem
                // Converts the pager position to a type index so it matches the tags AdpChart
                // assigns.
                val typeIndex = if (chartAdapter != null) chartAdapter!!.getPositionOfEnabled(chartPos) else chartPos
                var valueTemp: String? = null

                try {
                    val container = childFragmentManager
                        .findFragmentByTag(FragCombineChartContainer.chartTags[typeIndex])
                        as? FragCombineChartContainer
                    val chart = container?.childFragmentManager
                        ?.findFragmentByTag(FragCombineChartContainer.chartTags[typeIndex] + "0")
                        as? FragCombineIncomeChart
                    if (chart != null) {
                        valueTemp = chart.getFirstDate()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val bundle = BundleBuilder.buildBundle(
                    "选择比较基准",
                    "IT_ID", combineId,
                    "IT_ENTITY", combineDetail,
                    "IT_VALUE_1", valueTemp
                )
                RouterHelper.routeToForResult(this, "/sm/FragCombineBenchmark", bundle, REQUEST_PARAMS)
            }
        }
        return super.onXmlBtClick(v)
    }

    /**
     * modeCode is recomputed from combineId on every call. The name parameter is sent as given,
     * and the combName property is only changed later by saveObserver.
     */
    internal fun saveCombine(combName: String?) {
        modeCode = if (StringUtils.isEmpty(combineId)) modeCodes[0] else modeCodes[1]
        showLoadingMsg(getString(R.string.loading_1), true, true)
        val tradeUser = UserCache.getCurrentUser()
        val hboneNo = tradeUser.hboneNo
        mViewModel
            .loadCombineRequest(
                hboneNo,
                combineId,
                combName,
                combineDetail?.bjjzCode,
                combineDetail?.bjjzName,
                combineDetail?.bjjzType,
                combineDetail?.jzjsplCode,
                combineDetail?.zphclCode,
                modeCode,
                paramMap
            )
            .observe(this, saveObserver)
    }

    /**
     * The first date is read from the chart on the current page, while the pick is applied to
     * type. The bundle carries the fund codes joined by commas, valueKey and that first date.
     */
    internal fun showDateSettingsDialog(type: Int, reload: Boolean) {
        var valueTemp: String? = null
        val chartPos = view!!.findViewById<CustomViewPager>(R.id.vp_chart).currentItem
        val typeIndex = if (chartAdapter != null) chartAdapter!!.getPositionOfEnabled(chartPos) else chartPos
        try {
            val container = childFragmentManager
                .findFragmentByTag(FragCombineChartContainer.chartTags[typeIndex])
                as FragCombineChartContainer?
            val chart = container?.childFragmentManager
                ?.findFragmentByTag(FragCombineChartContainer.chartTags[typeIndex] + "0")
                as FragCombineIncomeChart?
            if (chart != null) {
                valueTemp = chart.getFirstDate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val bundle = Bundle()
        val builder = StringBuilder()
        paramMap?.let { map ->
            for (code in map.keys) {
                // A comma goes before every code except the first. The order follows HashMap
                // iteration, not insertion.
                if (!StringUtils.isEmpty(builder.toString())) {
                    builder.append(",")
                }
                builder.append(code)
            }
        }
        bundle.putString("IT_ID", builder.toString())
        bundle.putString("IT_VALUE_1", valueKey)
        bundle.putString("IT_VALUE_2", valueTemp)
        CombineChartDateSettingsDlg.newInstance(bundle, object : FourFieldListener {
            // Only the first of the four values is used.
            override fun onSettingsSelected(value: String?, second: String?, third: String?, fourth: String?) {
                applyDateSetting(type, value, reload)
            }
        }).show(childFragmentManager, null)
    }

    /**
     * Updates extraValue even if no container exists for type. When the container is found, its
     * time setting is updated, the tab layout is marked as self-initialized, the pager jumps to
     * that type and, only when reload is set, the container refreshes.
     */
    internal fun applyDateSetting(type: Int, value: String?, reload: Boolean) {
        if (!StringUtils.isEmpty(value)) {
            extraValue = value
        }
        try {
            val container = childFragmentManager
                .findFragmentByTag(FragCombineChartContainer.chartTags[type])
                as FragCombineChartContainer?
            if (container != null) {
                container.updateTimeSetting(extraValue)
                view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).setSelfInit(true)
                // getPageIndex turns the type index into the pager position assigned to
                // currentItem.
                view!!.findViewById<CustomViewPager>(R.id.vp_chart).currentItem =
                    view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).getPageIndex(type)
                if (reload) {
                    container.refresh()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a fresh translucent dialog on each call. The name field shows a length counter out of
     * 8, and confirm is enabled only for a non-blank name. A name that fails the pattern shows a
     * message and leaves the dialog open. A valid name is stored as pendingName and saved, and the
     * dialog is then dismissed.
     */
    private fun showSaveDialog() {
        val ctx = activity!!
        saveDialog = Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar)
        saveDialog?.setContentView(R.layout.dlg_save_combine)
        saveDialog?.findViewById<ImageView>(R.id.iv_close_dlg)?.setOnClickListener {
            saveDialog?.dismiss()
        }
        saveDialog?.findViewById<View>(R.id.input_comment_dialog_bg)?.setOnClickListener {
            saveDialog?.dismiss()
        }
        // These are hard casts, so the layout must contain all three views or this throws.
        groupNameEdit = saveDialog?.findViewById<View>(R.id.et_group_name) as EditText
        inputTipView = saveDialog?.findViewById<View>(R.id.tv_input_tip) as TextView
        val confirmBtn = saveDialog?.findViewById<View>(R.id.tv_confirm) as TextView
        groupNameEdit?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The counter uses the untrimmed length, while enabling uses the trimmed text.
                inputTipView?.text = s.length.toString() + "/8"
                if (s.trim().isEmpty()) {
                    confirmBtn.isEnabled = false
                    confirmBtn.setBackgroundResource(R.drawable.bg_btn_grey_round)
                } else {
                    confirmBtn.isEnabled = true
                    confirmBtn.setBackgroundResource(R.drawable.bg_red_round)
                }
            }
            override fun afterTextChanged(s: android.text.Editable) {}
        })
        confirmBtn.setOnClickListener {
            var name: String? = null
            if (groupNameEdit != null) {
                name = groupNameEdit!!.text.toString().trim()
            }
            // Accepts letters, digits and characters in the 一 to 龥 range; the empty string also
            // matches.
            val pattern = Pattern.compile("[a-zA-Z0-9一-龥]*")
            if (name != null && !pattern.matcher(name).matches()) {
                AppLog.show("组合名称仅支持中文，数字及字母！")
            } else {
                pendingName = name
                saveCombine(name)
                saveDialog?.dismiss()
            }
        }
        saveDialog?.setCancelable(true)
        saveDialog?.show()
        groupNameEdit?.requestFocus()
    }

    /**
     * Results other than RESULT_OK are ignored for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_BENCHMARK -> {
                    val serializableExtra = data?.getSerializableExtra("IT_ENTITY")
                    val serializable = serializableExtra as? SerializableMap
                    val map = serializable?.getMap()
                    // Check if data actually changed
                    var mismatch = map?.size != paramMap?.size
                    if (!mismatch && paramMap != null) {
                        for (entry in paramMap!!.entries) {
                            if (map != null && !map.containsKey(entry.key) || !TextUtils.equals(map?.get(entry.key), entry.value)) {
                                mismatch = true
                            }
                        }
                    }
                    // On a change, the new map is adopted, the chart pages are dropped and tv_save
                    // is shown for the unsaved edit. The menu is then rebuilt, which hides
                    // menu_share, and the detail is reloaded.
                    if (mismatch) {
                        serializableMap = serializable
                        paramMap = map
                        clearChartFragments()
                        view!!.findViewById<TextView>(R.id.tv_save).visibility = View.VISIBLE
                        activity?.invalidateOptionsMenu()
                        loadDetail()
                    }
                }
                // New parameter codes are written into combineDetail and its labels are refreshed.
                // The pager is then rebuilt with the existing chartIndex and flags, without a new
                // records request.
                REQUEST_SEARCH -> {
                    clearChartFragments()
                    combineDetail?.jzjsplCode = data?.getStringExtra("IT_VALUE_1")
                    combineDetail?.jzjsplName = data?.getStringExtra("IT_VALUE_2")
                    combineDetail?.zphclCode = data?.getStringExtra("IT_VALUE_3")
                    combineDetail?.zphclName = data?.getStringExtra("IT_VALUE_4")
                    view!!.findViewById<TextView>(R.id.tv_combine_details_params1).text =
                        FormatUtils.valueOrDefault(combineDetail?.jzjsplName, 0, "--")
                    view!!.findViewById<TextView>(R.id.tv_combine_details_params2).text =
                        FormatUtils.valueOrDefault(combineDetail?.zphclName, 0, "--")
                    refreshTypeOptions()
                }
                // Stores the chosen benchmark in combineDetail and requests the records again;
                // combineObserver then rebuilds the pager.
                REQUEST_PARAMS -> {
                    clearChartFragments()
                    combineDetail?.bjjzCode = data?.getStringExtra("IT_VALUE_1")
                    combineDetail?.bjjzName = data?.getStringExtra("IT_VALUE_2")
                    combineDetail?.bjjzType = data?.getStringExtra("IT_VALUE_3")
                    val tradeUser = UserCache.getCurrentUser()
                    mViewModel
                        .loadCombineRecords(
                            combineId,
                            paramMap,
                            combineDetail?.bjjzType,
                            tradeUser.hboneNo
                        )
                        .observe(this, combineObserver)
                }
            }
        }
    }

    /**
     * Removes every child fragment found under a chartTags tag, the tags AdpChart reports through
     * getFragTag, in one transaction. commitAllowingStateLoss lets this run from onActivityResult
     * even after state has been saved. tabExpanded and the tab layout's self-init flag are reset
     * as well.
     */
    internal fun clearChartFragments() {
        tabExpanded = false
        view!!.findViewById<HbFundChartTabLayout>(R.id.indicator).setSelfInit(false)
        val ft = childFragmentManager.beginTransaction()
        for (tag in FragCombineChartContainer.chartTags) {
            val fragment = childFragmentManager.findFragmentByTag(tag)
            if (fragment != null) {
                ft.remove(fragment)
            }
        }
        ft.commitAllowingStateLoss()
    }

    /**
     * After a successful save, leaving the screen finishes with a null result before the normal
     * back handling runs.
     */
    override fun onKeyBack(fromBack: Boolean): Boolean {
        if (needsCleanup) {
            BundleBuilder.finishWithResult(this, null)
        }
        return super.onKeyBack(fromBack)
    }

    /**
     * menu_tg_share appears only for a tg-share combination that has been saved. menu_share
     * appears only when the combination is saved and tv_save is hidden, meaning no unsaved fund
     * change is pending.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_sm_group, menu)
        val shareItem = menu.findItem(R.id.menu_tg_share)
        if (shareItem != null) {
            shareItem.isVisible = isTgShareFlag == true && !TextUtils.isEmpty(combineId)
        }
        val saveItem = menu.findItem(R.id.menu_share)
        if (saveItem != null) {
            saveItem.isVisible = !TextUtils.isEmpty(combineId) &&
                view!!.findViewById<TextView>(R.id.tv_save).visibility != View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_tg_share -> {
                // Opens the share settings with the combination id and name; no result is awaited.
                val bundle = BundleBuilder.buildBundle("组合共享设置", "IT_ID", combineId, "IT_VALUE_1", combName)
                RouterHelper.routeTo(this, "/sm/FragSmGroupShareSettings", bundle)
                AnalyticsHelper.trackEventVarargs(activity, "72210")
            }
            R.id.menu_share -> {
                showShare()
                AnalyticsHelper.trackEventVarargs(activity, "40010")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showShare() {
        // Returns early when the activity is gone. Otherwise a new footer is inflated for the
        // capture.
        val layoutInflater = activity?.layoutInflater ?: return
        footerView = layoutInflater.inflate(R.layout.item_sm_details_screen_foot_layout, null)
        val qrImageView = footerView?.findViewById<ImageView>(R.id.iv_qrcode) as ImageView
        val tipsTextView = footerView?.findViewById<TextView>(R.id.tv_tips) as TextView
        val userMobile = footerView?.findViewById<TextView>(R.id.tv_pk_user_info)

        val custInf = UserCache.getUserInf()
        // The maker line shows the masked mobile number and today's date in yyyy-MM-dd.
        if (custInf != null && userMobile != null) {
            userMobile.text = String.format(
                "制作: %1\$s 日期: %2\$s",
                MobileUtils.mask(custInf.mobile),
                DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
            )
        }

        val mobile = custInf?.mobile
        // mobile is null when no user info is cached. The callback checks activity, so a reply
        // after detach does nothing.
        SimuRequests.getConsInfo(mobile, 0, object : IReqNetFinished {
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                if (activity != null) {
                    if (result.isSuccess() && result.mData != null) {
                        val consInfo = result.mData as ConsInfo
                        // The QR image and tips text change only when the reply carries a
                        // non-empty bitimg; otherwise the footer keeps its layout defaults and the
                        // capture still runs.
                        if (consInfo.data != null && !TextUtils.isEmpty(consInfo.data.bitimg)) {
                            qrImageView.setImageBitmap(ScreenShotHelper.decodeBase64Bitmap(consInfo.data.bitimg))
                            tipsTextView.text = "样例财富.百万起"
                        }
                    }
                    BitmapUtils.prepareView(activity, footerView)
                    showLoadingMsg("正在生成图片...", false, false)
                    // The capture starts 400 ms later.
                    FundApp.getApp().runOnUiThread({ captureShare() }, 400L)
                }
            }
        })
    }

    /**
     * Runs CaptureTask on the main dispatcher as a child of jobScope, so onDestroy's cancel stops
     * it.
     */
    internal fun captureShare() {
        CoroutineScope(jobScope).launch(Dispatchers.Main, block = CaptureTask(this))
    }

    /**
     * Cancels the capture job, recycles any capture bitmaps and resets the shared companion flags
     * before the base class destroys the fragment.
     */
    override fun onDestroy() {
        jobScope.cancel()
        mCapBmpTop?.recycle()
        if (mCapBmpSm != null) {
            mCapBmpSm!!.recycle()
        }
        if (mCapBmpLvTop != null) {
            mCapBmpLvTop!!.recycle()
        }
        if (mCapBmpBottom != null) {
            mCapBmpBottom!!.recycle()
        }
        hasChanged = false
        needRefresh = false
        lastTabIndex = 0
        super.onDestroy()
    }

    /**
     * Left empty; all view setup happens in initData.
     */
    override fun initViews(root: View?, bundle: Bundle?) {}

    // ── Inner Adapter ──

    inner class AdpChart(ctx: Context?, fragmentManager: FragmentManager) : AbsFragPageAdp(fragmentManager) {

        val ctx: Context? = ctx

        override fun getPageFragment(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putString("IT_ID", combineId)
            // IT_TYPE is the type index given by getPositionOfEnabled and IT_FROM the raw pager
            // position; the two are equal while chartAdapter is null.
            bundle.putInt("IT_TYPE", if (chartAdapter != null) chartAdapter!!.getPositionOfEnabled(position) else position)
            bundle.putInt("IT_FROM", position)
            bundle.putSerializable("IT_ENTITY", serializableMap)
            bundle.putParcelable("IT_BEAN", combineDetail)
            // ctx!! requires the adapter to be built with a non-null activity.
            val frag = Fragment.instantiate(ctx!!, FragCombineChartContainer::class.java.name, bundle)
            val container = frag as FragCombineChartContainer
            // Every container is given the shared pager and the starting chartIndex.
            container.setViewPager(
                view!!.findViewById<CustomViewPager>(R.id.vp_chart),
                chartIndex
            )
            return container
        }

        override fun getFragTag(position: Int): String {
            // Tags by type index, so lookups with chartTags[type] elsewhere find the page whatever
            // its pager position.
            return FragCombineChartContainer.chartTags[
                if (chartAdapter != null) chartAdapter!!.getPositionOfEnabled(position) else position
            ]
        }

        override fun getCount(): Int {
            return if (chartAdapter != null) chartAdapter!!.getEnabledCount()
            else FragCombineChartContainer.chartTags.size
        }
    }
}
