/*
 * Lets the user pick a comparison benchmark for a combination from three tabs: type "1" and type
 * "2" index lists loaded through CombineDetailVM, and type "3" funds taken from the CombineDetail
 * passed in the arguments. loadData reads the arguments, builds the fund list, seeds the current
 * selection from the detail, builds the tab options, gets the ViewModel and RecyclerView ready,
 * and then starts observing the benchmark data. Every tab shows its items through the one
 * displayList that the adapter also holds. A row tap records code, name and tab type. The confirm
 * button then closes the page unchanged, saves through the ViewModel, or returns the choice as an
 * Activity result. A confirmed search result is passed straight through.
 */
package com.evlavo.fund.simu.combination

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.combination.vm.CombineDataRepository
import com.evlavo.fund.simu.combination.vm.CombineDetailVM
import com.evlavo.fund.simu.combination.vm.CombineDetailVMFactory
import com.evlavo.fund.simu.entity.CombineChartBenchmark
import com.evlavo.fund.simu.entity.CombineDetail
import com.evlavo.fund.user.UserCache
import com.evlavo.fund.user.entity.TradeUserInf
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils

/**
 * 组合比较基准选择页面
 */
class FragCombineBenchmark : AbsHbFrag() {

    // ViewModels
    private lateinit var mViewModel: CombineDetailVM
    
    // Data
    private var chartBenchmark: CombineChartBenchmark? = null
    /**
     * Supplies the starting benchmark (bjjzType, bjjzCode, bjjzName) and the fund rows.
     */
    private var combineDetail: CombineDetail? = null
    private var adapter: AdpCombineBenchmark? = null
    private var marketIndexList: List<CombineChartBenchmark.Item>? = null
    private var goodBuyIndexList: List<CombineChartBenchmark.Item>? = null
    /**
     * Kept as an ArrayList because custom-type funds are appended to it in loadData.
     */
    private var fundList: ArrayList<CombineChartBenchmark.Item>? = null
    
    // 传递参数
    private var itemId: String? = null
    /**
     * The benchmark code at entry. On confirm, the page closes without returning anything when
     * selectedCode still equals this value.
     */
    private var originCode: String? = null
    private var bjjzType: String? = null
    private var selectedCode: String? = null
    private var selectedName: String? = null
    private var extraValue1: String? = null
    private var isCustomType = false
    
    // 弹窗和列表
    private var popup: PopupCombineBjjz? = null
    /**
     * The adapter is given this same instance, so it is cleared and refilled in place instead of
     * being replaced.
     */
    private val displayList: MutableList<CombineChartBenchmark.Item> = ArrayList()
    private val typeOptions: MutableList<CombineChartBenchmark.Item> = ArrayList()
    /**
     * The active tab. Its integer value minus one indexes typeOptions, so "1" maps to index 0.
     */
    private var selectedType = "1"  // 默认选中市场指数
    
    /**
     * Chart benchmark数据观察者
     */
    private val chartObserver = Observer<CombineChartBenchmark?> { benchmark ->
        dismissException()
        if (benchmark != null) {
            chartBenchmark = benchmark
            // Only the list whose tab matches the detail's bjjzType gets a checked row. For
            // example, with bjjzType "2" and code X, no market index row is checked, and the type
            // "2" row with code X is.
            marketIndexList = benchmark.sczsList?.map { markItemSelected(it, "1") }
            goodBuyIndexList = benchmark.hmzsList?.map { markItemSelected(it, "2") }
            refreshDisplayList()
        }
    }
    
    /**
     * 保存结果观察者
     */
    private val tradeObserver = Observer<ReqResult<ReqNetOpt>?> { result ->
        showLoadingDialog(null, 0)
        if (result != null) {
            finishWithResult()
        }
    }
    
    override fun getFragLayoutId(): Int {
        return R.layout.frag_combine_benchmark
    }
    
    /**
     * Reads the arguments, seeds the fields and starts the data load. Fields must be set before
     * setupRecyclerView, which reads typeOptions and selectedName.
     */
    override fun loadData(bundle: Bundle?) {
        // 获取传递参数
        itemId = bundle?.getString("IT_ID")
        // The argument defaults to false when the key or the bundle is missing.
        isCustomType = bundle?.getBoolean("IT_TYPE", false) ?: false
        combineDetail = bundle?.getParcelable("IT_ENTITY") as CombineDetail?
        extraValue1 = bundle?.getString("IT_VALUE_1")
        
        // 初始化基金列表
        fundList = combineDetail?.dataList?.map { 
            CombineChartBenchmark.Item(
                it.jjjc, 
                it.jjdm, 
                if (StringUtils.isEqual(combineDetail?.bjjzType, "3")) {
                    // A fund row starts checked only when the current benchmark is of fund type
                    // "3" and its code matches.
                    StringUtils.isEqual(it.jjdm, combineDetail?.bjjzCode)
                } else false
            )
        } as ArrayList<CombineChartBenchmark.Item>?
        
        // 如果是自定义类型，合并自定义列表
        if (isCustomType) {
            val customList = combineDetail?.dataList2?.map {
                CombineChartBenchmark.Item(
                    it.jjjc,
                    it.jjdm,
                    if (StringUtils.isEqual(combineDetail?.bjjzType, "3")) {
                        StringUtils.isEqual(it.jjdm, combineDetail?.bjjzCode)
                    } else false
                )
            }
            // Adds each custom fund whose code is not already in the list. For list [A, B] and
            // custom C, A does not match and is not last, B does not match and is last, so C is
            // appended. When fundList is empty, the loop body never runs, so no custom item is
            // added.
            fundList?.let { list ->
                customList?.forEach { item ->
                    for (temp in list) {
                        if (StringUtils.isEqual(temp.code, item.code)) {
                            break
                        }
                        // 最后一个元素不相同，说明不包含，添加入列表
                        if (list.indexOf(temp) == list.size - 1) {
                            // The break right after this add is needed: continuing a for-each over
                            // an ArrayList after adding to it throws
                            // ConcurrentModificationException.
                            list.add(item)
                            break
                        }
                    }
                }
            }
        }
        
        // 初始化默认值
        bjjzType = combineDetail?.bjjzType ?: "1"
        originCode = combineDetail?.bjjzCode
        // Starting equal to originCode means confirming without a tap just finishes the activity.
        selectedCode = originCode
        selectedName = combineDetail?.bjjzName
        
        // 初始化下拉选择类型列表
        initTypeOptions()
        
        // 初始化ViewModel
        mViewModel = ViewModelProviders.of(this, CombineDetailVMFactory(CombineDataRepository.getInstance()))
                .get(CombineDetailVM::class.java)
        
        // 初始化RecyclerView
        setupRecyclerView()
        
        // 加载业绩基准数据
        showNetError()
        // The observer fires once data arrives, clears the error view and fills the active tab.
        mViewModel.loadChartBenchmark().observe(this, chartObserver)
    }
    
    /**
     * 初始化RecyclerView
     */
    private fun setupRecyclerView() {
        // requireView throws if the view does not exist yet, so this depends on loadData running
        // after the layout is inflated.
        val view = requireView()
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        
        // 创建点击监听器
        val onClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                val position = v.getTag(AbsHbRecyAdapter.TAG_POSITION) as Int
                // The position comes from the tag the adapter stores under
                // AbsHbRecyAdapter.TAG_POSITION.
                val oldItem = displayList[position]
                // Tapping the already checked row (it may still be checked from another tab's
                // choice) only records it again, with no redraw.
                if (!oldItem.isChecked) {
                    val newItem = oldItem
                    newItem.isChecked = true
                    
                    // 更新所有项的选中状态
                    for (item in displayList) {
                        // displayList holds the same Item objects as the tab's source list, so
                        // these flags persist when switching tabs. Lists of other tabs keep their
                        // own flags.
                        item.isChecked = StringUtils.isEqual(newItem.code, item.code)
                    }
                    
                    adapter?.notifyDataSetChanged()
                }
                showSelected(oldItem.name)
                selectedCode = oldItem.code
                selectedName = oldItem.name
                // Records the tab the row came from, so the saved type matches the chosen code.
                bjjzType = selectedType
            }
        }
        
        // 创建适配器
        adapter = AdpCombineBenchmark(this, displayList, onClickListener)
        recyclerView.adapter = adapter
        
        // 设置默认显示文本
        val tvSelect = view.findViewById<TextView>(R.id.tv_select)!!
        val defaultIndex = NumberUtils.parseIntOrDefault(selectedType, 1) - 1
        // For selectedType "1" the index is 0, and the text shown is the first option's name.
        tvSelect.text = typeOptions[defaultIndex].name
        
        // 显示已选基准
        showSelected(selectedName)
    }
    
    /**
     * 显示已选基准
     */
    private fun showSelected(selectedName: String?) {
        val temp = "当前已选基准：$selectedName"
        // Colours only the part after the full-width colon, which is the benchmark name.
        SpanBuilder(temp)
                .setColor(temp.indexOf("：") + 1, temp.length, resources.getColor(R.color.cl_sm_eb4547), false)
                .applyTo(requireView().findViewById<TextView>(R.id.tv_top_selected)!!)
    }
    
    /**
     * 刷新显示列表
     */
    private fun refreshDisplayList() {
        // If the list for the tab is still null, displayList keeps its previous contents, but
        // search visibility is still updated.
        when (selectedType) {
            "1" -> {
                // 市场指数页面无需搜索
                marketIndexList?.let {
                    displayList.clear()
                    displayList.addAll(it)
                }
                requireView().findViewById<TextView>(R.id.tv_search)!!.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_search_tag)!!.visibility = View.GONE
            }
            "2" -> {
                // 好买指数页面无需搜索
                goodBuyIndexList?.let {
                    displayList.clear()
                    displayList.addAll(it)
                }
                requireView().findViewById<TextView>(R.id.tv_search)!!.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_search_tag)!!.visibility = View.GONE
            }
            "3" -> {
                // 基金页面显示搜索功能
                fundList?.let {
                    displayList.clear()
                    displayList.addAll(it)
                }
                // Only the fund tab offers search. The other two tabs hide both search views.
                requireView().findViewById<TextView>(R.id.tv_search)!!.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_search_tag)!!.visibility = View.VISIBLE
            }
        }
        
        adapter?.notifyDataSetChanged()
    }
    
    /**
     * 标记选中项
     */
    private fun markItemSelected(item: CombineChartBenchmark.Item, bjjzType: String?): CombineChartBenchmark.Item {
        // Checks an item only when the tab being built matches the detail's benchmark type and the
        // codes are equal.
        val isChecked = if (StringUtils.isEqual(combineDetail?.bjjzType, bjjzType)) {
            StringUtils.isEqual(item.code, combineDetail?.bjjzCode)
        } else false
        
        // Returns a new Item rather than setting a flag on the fetched one.
        return CombineChartBenchmark.Item(item.name, item.code, isChecked)
    }
    
    /**
     * 初始化类型选择列表
     */
    private fun initTypeOptions() {
        // Rebuilt after every tab change, so that exactly the option matching selectedType is
        // flagged as checked.
        typeOptions.clear()
        typeOptions.add(CombineChartBenchmark.Item("市场指数", "1", StringUtils.isEqual(selectedType, "1")))
        typeOptions.add(CombineChartBenchmark.Item("好买指数", "2", StringUtils.isEqual(selectedType, "2")))
        typeOptions.add(CombineChartBenchmark.Item("普通基金", "3", StringUtils.isEqual(selectedType, "3")))
    }
    
    override fun onXmlBtClick(v: View?): Boolean {
        when (v?.id) {
            R.id.tv_sure -> {
                // Compares codes only, so picking the same code under another tab type counts as
                // unchanged. Both null also counts as equal.
                if (selectedCode == originCode) {
                    // 如果选中的基准没变，则直接关闭页面
                    activity?.finish()
                } else if (!StringUtils.isEmpty(itemId) && !isCustomType) {
                    // 有组合ID且非自定义类型时，提交修改到服务器
                    showLoadingMsg(getString(R.string.loading), true, true)
                    val inf: TradeUserInf = UserCache.getCurrentUser()
                    // Saves the new code, name and type for the combination. tradeObserver then
                    // returns the choice once a non-null result arrives.
                    mViewModel.loadCombineRequest(
                        inf.hboneNo,
                        itemId,
                        null,
                        selectedCode,
                        selectedName,
                        bjjzType,
                        null,
                        null,
                        "3",
                        null
                    ).observe(this, tradeObserver)
                } else {
                    // 否则直接回传数据
                    finishWithResult()
                }
            }
            
            R.id.tv_select -> {
                // 点击选择类型
                val popupWidth = requireView().findViewById<TextView>(R.id.tv_select)!!.width
                
                // Tells the popup which option to highlight. "3" gives index 2.
                val selectIndex = NumberUtils.parseIntOrDefault(selectedType, 1) - 1
                popup = PopupCombineBjjz(
                    activity!!, 
                    typeOptions, 
                    selectIndex, 
                    popupWidth, 
                    object : PopupCombineBjjz.ItemClickListener {
                        override fun onItemClick(position: Int) {
                            if (popup != null) {
                                popup?.dismiss()
                                // 更新选中的类型
                                selectedType = (position + 1).toString()
                                initTypeOptions()  // 更新选中状态
                                // 更新选择器显示的文本
                                requireView().findViewById<TextView>(R.id.tv_select)!!.text = typeOptions[position].name
                                refreshDisplayList()
                            }
                        }
                    }
                )
                // Drops the popup below the selector, shifted up by 7dp, with the selector's
                // width.
                popup?.showAsDropDown(
                    requireView().findViewById<TextView>(R.id.tv_select)!!, 
                    0, 
                    DensityUtils.dip2px(-7f), 
                    Gravity.BOTTOM
                )
            }
            
            R.id.tv_search -> {
                // 点击搜索
                RouterHelper.launchFrag(
                    this,
                    "/sm/FragCombineBenchmarkSearch",
                    BundleBuilder.build(
                        "选择比较基准",
                        "IT_ID", itemId,
                        "IT_ENTITY", combineDetail,
                        "IT_VALUE_1", extraValue1
                    ),
                    REQUEST_SEARCH
                )
            }
        }
        
        // The parent's handling runs for every click, including the ones handled above.
        return super.onXmlBtClick(v)
    }
    
    /**
     * 完成并返回结果
     */
    private fun finishWithResult() {
        val intent = Intent()
        // The caller reads the code, name and type from these three keys.
        intent.putExtra("IT_VALUE_1", selectedCode)
        intent.putExtra("IT_VALUE_2", selectedName)
        intent.putExtra("IT_VALUE_3", bjjzType)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
    
    /**
     * A confirmed search result is forwarded to the caller unchanged and the page closes. Any
     * other result leaves this page open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    REQUEST_SEARCH -> {
                        activity?.setResult(Activity.RESULT_OK, data)
                        activity?.finish()
                    }
                }
            }
        }
    }
    
    /**
     * Left empty because the views are looked up in loadData and the helpers it calls.
     */
    override fun initViews(v: View?, savedInstanceState: Bundle?) {}
    
    companion object {
        /**
         * The request code used for the search page and checked in onActivityResult.
         */
        const val REQUEST_SEARCH = 1
    }
}
