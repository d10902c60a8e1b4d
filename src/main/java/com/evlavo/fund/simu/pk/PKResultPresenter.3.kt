package com.evlavo.fund.simu.pk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BubbleData
import com.github.mikephil.charting.data.BubbleDataSet
import com.github.mikephil.charting.data.BubbleEntry
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.base.mvp.BasePresenterImpl
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.view.ChartStyler
import com.evlavo.fund.simu.entity.SmPkBasicInfoBody
import com.evlavo.fund.simu.entity.SmPkEntity
import com.evlavo.fund.simu.entity.SmPkIncomeAreaBody
import com.evlavo.fund.simu.entity.SmPkReplaceBody
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody
import com.evlavo.lib.utils.NumberUtils
import java.util.Collections

class PKResultPresenter : BasePresenterImpl<PkChartContract.PkChartView>(), IReqNetFinished, OnPkItemActionListener, PkChartContract.ChartEventListener {

    private var labelArray: Array<String>? = null
    private var cachedBitmap: Bitmap? = null
    private lateinit var itemData: Array<SmPkBasicInfoBody.Item?>
    private var fundCount = 1
    private val pkEntities = mutableListOf<SmPkEntity>()
    private var netWorthList2 = mutableListOf<NetWorthBean>()
    private val bubbleEntries = mutableListOf<BubbleEntry>()
    private val entityList = mutableListOf<SmPkEntity>()
    private val indexNameMap = mutableMapOf<Int, String>()
    private val countMap = mutableMapOf<Int, String>()

    private val bubbleDataSets = mutableListOf<IBubbleDataSet>()
    private val percents = mutableListOf<Float>()
    private val pjhbList = mutableListOf<Float>()
    private var netWorthList = mutableListOf<NetWorthBean>()
    private var netWorthSource = mutableListOf<NetWorthBean>()

    companion object


    private fun showNetWorthList(list: List<NetWorthBean>) {
        val context: Context = mView.getHostActivity()
        val tipListener = OnPkItemActionListener { view, position, role, fundCode ->
            onTipRequested(view, fundCode)
        }
        val deleteListener = DeleteClickListener {
            try {
                // Removing by position shifts later items down, so the adapter positions must
                // match netWorthList2's order. Any failure here, including an out-of-range index,
                // is caught and only printed.
                netWorthList2.removeAt(it)
                // When the last fund is removed, the screen closes. It returns the remaining list
                // to the caller when opened from a PK result; otherwise it first opens the fund
                // search page.
                if (netWorthList2.isEmpty()) {
                    if (isFromPkResult) {
                        val result = Intent()
                        val bundle = Bundle()
                        bundle.putParcelableArrayList("IT_ENTITY", getNetWorthList())
                        result.putExtra("pk_data_bundle", bundle)
                        mView.getHostActivity()?.setResult(Activity.RESULT_OK, result)
                    } else {
                        RouterHelper.launchFrag(mView.getHostActivity(), "/sm/FragSmFundPkSearch", BundleBuilder.build("添加对比基金", "IT_TYPE", false))
                    }
                    mView.getHostActivity()?.finish()
                } else {
                    // Reloads the comparison with the funds that are left.
                    updateFunds(null, fundCodes, false, true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val adapter = FundBasicInfoAdapter(context, list, tipListener, deleteListener)
        mView.showPkPage(list.size, adapter)
    }

    private fun handleReplaceData(body: SmPkReplaceBody?) {
        // A null body or an empty dataArray clears the replace list by passing null.
        if (body == null || FormatUtils.isEmpty(body.dataArray)) {
            mView.showReplaceList(null)
        } else {
            netWorthSource.clear()
            val list: MutableList<SmPkReplaceBody.Item?> = ArrayList<SmPkReplaceBody.Item?>()
            if (body.dataArray != null) {
                for (item in body.dataArray) {
                    // Only items with a replacement code are shown in the list, but netWorthSource
                    // keeps one bean per item: the replacement fund if present, else the original
                    // fund. That keeps it aligned with dataArray, not with the shown list.
                    if (!TextUtils.isEmpty(item.thjjdm)) {
                        list.add(item)
                        netWorthSource.add(
                                NetWorthBean(item.thjjjc, item.thjjdm)
                        )
                    } else {
                        netWorthSource.add(NetWorthBean(item.jjjc, item.jjdm))
                    }
                }
            }
            mView.showReplaceList(list)
        }
    }


    private fun showIncomeArea(body: SmPkIncomeAreaBody) {
        mView.showIncomeArea(netWorthList2, body)
    }

    private fun handleRiskIncome(body: SmPkRiskIncomeBody) {
        val list = ArrayList<SmPkEntity>().apply {
            add(SmPkEntity(1, "年化收益率", body.nhsyl1, body.nhsyl2, body.nhsyl3))
            // Missing volatility values show "--"; present ones get a "%" suffix. Return and
            // Sharpe values are passed through unchanged.
            val volatility1 = if (TextUtils.isEmpty(body.nhbdl1)) "--" else body.nhbdl1 + "%"
            val volatility2 = if (TextUtils.isEmpty(body.nhbdl2)) "--" else body.nhbdl2 + "%"
            val volatility3 = if (TextUtils.isEmpty(body.nhbdl3)) "--" else body.nhbdl3 + "%"
            add(SmPkEntity("年化波动率", volatility1, volatility2, volatility3))
            add(SmPkEntity("夏普比率", body.xpbl1, body.xpbl2, body.xpbl3))
        }
        showPkLayoutSmall(list)
        showRiskIncomeChart(body)
        val compareText = buildCompareText(fundCount, netWorthList2, body)
        mView.showRiskIncome(compareText, body)
    }

    fun goToSearchFund() {
        RouterHelper.launchFrag(mView, "/sm/FragSmFundPkSearch", BundleBuilder.build("添加对比基金", "IT_TYPE", true, "IT_ENTITY", netWorthList2), FragSmFundPkResult.newRequestCode)
    }

    private fun setupTitles() {
        val list = mutableListOf<String>()
        if (!pkEntities.isEmpty()) {
            for (pkEntity in pkEntities) {
                // The first entity is the header row, so it is left out of the spinner titles.
                // indexOf finds the first equal element, so an entity equal to the first one would
                // also be skipped.
                if (pkEntities.indexOf(pkEntity) == 0) {
                    continue
                }
                val title = pkEntity.tabletitle
                list.add(title)
            }
            // Rows 1 to 3, as far as they exist, share the same title list instance.
            if (pkEntities.size > 1) {
                pkEntities[1].titleSpinner = list
            }
            if (pkEntities.size > 2) {
                pkEntities[2].titleSpinner = list
            }
            if (pkEntities.size > 3) {
                pkEntities[3].titleSpinner = list
            }
        }
        addTitleEntity(pkEntities)
        showSelectedEntries(0)
    }

    private fun showSelectedEntries(column: Int) {
        if (!pkEntities.isEmpty()) {
            // Rows 0 and 1 are always shown; the selected column picks row column + 2. A column
            // whose row does not exist leaves the view unchanged.
            val ti = column + 2
            if (ti < pkEntities.size) {
                val selected = ArrayList<SmPkEntity>()
                selected.add(pkEntities[0])
                selected.add(pkEntities[1])
                selected.add(pkEntities[ti])
                val adapter = SmPkTableAdapter(mView.getHostActivity(), selected, fundCount, 125, this@PKResultPresenter)
                adapter.selectColumn(column, object : SmPkTableAdapter.OnColumnSelectListener {
                    override fun onColumnSelected(position: Int) {
                        // Picking another column rebuilds the adapter through this same method.
                        showSelectedEntries(position)
                    }

                })
                mView.disableTab(selected.size, adapter)
            }
        }
    }

    private fun showTableData(list: ArrayList<SmPkEntity>) {
        addTitleEntity(list)
        val adapter = SmPkTableAdapter(mView.getHostActivity(), list, fundCount, 135, this@PKResultPresenter)
        mView.selectTab(list.size, adapter)
    }

    /**
     * Rebuilds the manager bubble chart from itemData[0 until fundCount]; every list and map it
     * fills is cleared first, so repeated calls never accumulate stale bubbles or titles. Indexing
     * assumes itemData holds at least fundCount slots and fundCount is at most 3, since only
     * indices 0 to 2 are handled.
     */
    private fun buildBubbleChart() {
        percents.clear()
        pjhbList.clear()
        bubbleEntries.clear()
        entityList.clear()
        indexNameMap.clear()
        var index = 0
        while (index < fundCount) {
            val entity = SmPkEntity()
            entity.clomnu1str = NumberUtils.parseGroupedFloat(itemData[index]?.rznxNum, 0f).toString()
            entity.clomnu2str = itemData[index]?.cynjhb
            entity.type = NumberUtils.parseIntOrDefault(itemData[index]?.glsl, -1)
            entity.tabletitle = itemData[index]?.rydm
            entity.clomnu3str = itemData[index]?.ryxm
            entityList.add(entity)
            when (index) {
                // A manager is charted only when it has a code, a parseable manager count (type !=
                // -1) and both return fields; later slots are also skipped when their code equals
                // an earlier slot's, so a manager shared by two funds yields one bubble.
                0 -> if (!TextUtils.isEmpty(entityList[0].tabletitle) && entityList[0].type != -1 && !TextUtils.isEmpty(entityList[0].clomnu2str) && !TextUtils.isEmpty(entityList[0].clomnu1str)) {
                    // countMap must already hold an entry for this index, otherwise the label
                    // reads "(null只)".
                    indexNameMap[0] = (FormatUtils.formatOrDefault(entityList[0].clomnu3str, 0, "--") + "(" + countMap[0] + "只)")
                    percents.add(NumberUtils.parseGroupedFloat(itemData[index]?.rznxNum, 0f))
                    pjhbList.add(NumberUtils.parseGroupedFloat(itemData[index]?.cynjhb, 0f))
                }

                1 -> if (!TextUtils.isEmpty(entityList[1].tabletitle) && entityList[1].type != -1 && !TextUtils.isEmpty(entityList[1].clomnu1str) && !TextUtils.isEmpty(entityList[1].clomnu2str) && !TextUtils.equals(entityList[1].tabletitle, entityList[0].tabletitle)) {
                    indexNameMap[1] = (FormatUtils.formatOrDefault(entityList[1].clomnu3str, 0, "--") + "(" + countMap[1] + "只)")
                    percents.add(NumberUtils.parseGroupedFloat(itemData[index]?.rznxNum, 0f))
                    pjhbList.add(NumberUtils.parseGroupedFloat(itemData[index]?.cynjhb, 0f))
                }

                2 -> if (!TextUtils.isEmpty(entityList[2].tabletitle) && entityList[2].type != -1 && !TextUtils.isEmpty(entityList[2].clomnu1str) && !TextUtils.isEmpty(entityList[2].clomnu2str) && !TextUtils.equals(entityList[2].tabletitle, entityList[0].tabletitle) && !TextUtils.equals(entityList[2].tabletitle, entityList[1].tabletitle)) {
                    indexNameMap[2] = (FormatUtils.formatOrDefault(entityList[2].clomnu3str, 0, "--") + "(" + countMap[2] + "只)")
                    percents.add(NumberUtils.parseGroupedFloat(itemData[index]?.rznxNum, 0f))
                    pjhbList.add(NumberUtils.parseGroupedFloat(itemData[index]?.cynjhb, 0f))
                }
            }
            index++
        }
        mView.showTitles(indexNameMap)
        // Axis bounds come only from managers that passed the filter above; with none, all bounds
        // fall back to 0.
        val maxRznxNum = if (percents.size > 0) Collections.max(percents) else 0f
        val minCynjhbIndex: Float
        val maxCynjhbIndex: Float
        if (pjhbList.size > 0) {
            minCynjhbIndex = Collections.min(pjhbList)
            maxCynjhbIndex = Collections.max(pjhbList)
        } else {
            maxCynjhbIndex = 0f
            minCynjhbIndex = 0f
        }
        // This second pass must repeat the exact conditions of the first loop, or the bubbles
        // would not match the titles and axis range computed from percents and pjhbList.
        for (index in 0 until fundCount) {
            when (index) {
                0 -> if (!TextUtils.isEmpty(entityList[0].tabletitle) && entityList[0].type != -1 && !TextUtils.isEmpty(entityList[0].clomnu2str) && !TextUtils.isEmpty(entityList[0].clomnu1str)) {
                    val size = calcBubbleRadius(entityList[0].type.toFloat())
                    // x is cynjhb, y is rznxNum and the bubble size is the manager count; the icon
                    // is scaled by calcBubbleRadius of that same count, and each slot has its own
                    // drawable.
                    bubbleEntries.add(BubbleEntry(NumberUtils.parseGroupedFloat(entityList[0].clomnu2str, 0.0f), NumberUtils.parseGroupedFloat(entityList[0].clomnu1str, 0.0f), entityList[0].type.toFloat(), getScaledDrawable(R.drawable.sm_jjdb_manager1, size)))
                }

                1 -> if (!TextUtils.isEmpty(entityList[1].tabletitle) && entityList[1].type != -1 && !TextUtils.isEmpty(entityList[1].clomnu1str) && !TextUtils.isEmpty(entityList[1].clomnu2str) && !TextUtils.equals(entityList[1].tabletitle, entityList[0].tabletitle)) {
                    val size = calcBubbleRadius(entityList[1].type.toFloat())
                    bubbleEntries.add(BubbleEntry(NumberUtils.parseGroupedFloat(entityList[1].clomnu2str, 0f), NumberUtils.parseGroupedFloat(entityList[1].clomnu1str, 0f), entityList[1].type.toFloat(), getScaledDrawable(R.drawable.sm_jjdb_manager2, size)))
                }

                2 -> if (!TextUtils.isEmpty(entityList[2].tabletitle) && entityList[2].type != -1 && !TextUtils.isEmpty(entityList[2].clomnu1str) && !TextUtils.isEmpty(entityList[2].clomnu2str) && !TextUtils.equals(entityList[2].tabletitle, entityList[0].tabletitle) && !TextUtils.equals(entityList[2].tabletitle, entityList[1].tabletitle)) {
                    val size = calcBubbleRadius(entityList[2].type.toFloat())
                    bubbleEntries.add(BubbleEntry(NumberUtils.parseGroupedFloat(entityList[2].clomnu2str, 0.0f), NumberUtils.parseGroupedFloat(entityList[2].clomnu1str, 0.0f), entityList[2].type.toFloat(), getScaledDrawable(R.drawable.sm_jjdb_manager3, size)))
                }
            }

        }
        if (!bubbleEntries.isEmpty()) {
            // order the bubbles along the x axis
            bubbleEntries.sortWith(Comparator { o1, o2 -> o1.x.compareTo(o2.x) })
        }
        bubbleDataSets.clear()
        // The chart gets an empty BubbleData when no manager qualified, rather than a data set
        // with no entries.
        if (bubbleEntries.size > 0) {
            val dataSet = BubbleDataSet(bubbleEntries, "")
            dataSet.setColor(ContextCompat.getColor(mView.getHostActivity(), R.color.white), 0)
            bubbleDataSets.add(dataSet)
        }
        val data = BubbleData(bubbleDataSets).apply {
            setDrawValues(false)
        }
        data.setHighlightEnabled(true)
        // The x range is rounded outward in steps of 10 around the min and max cynjhb, e.g. a
        // range of 3.2 to 17.5 would become roughly 0 to 20.
        val xMax = ChartStyler.roundUpAxis(maxCynjhbIndex, true, 10)
        val xMin = ChartStyler.roundUpAxis(minCynjhbIndex, false, 10)
        val yMax = roundUpToFive(maxRznxNum)
        mView.setBubbleData(xMin, xMax, yMax, data)
    }

}
