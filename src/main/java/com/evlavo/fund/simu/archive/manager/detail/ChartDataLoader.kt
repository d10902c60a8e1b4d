/*
 * Fills the chart view model's date labels and three entry lists from one chart response, then
 * sets the axis bounds and redraws the lines. Each run first clears the lists, then builds the
 * entries on Dispatchers.Default while tracking the lowest and highest plotted value. Red entries
 * are added for every item, while blue and gray entries are added only when the body's zsdm or
 * cldm is non-empty. Afterwards the bounds are rounded into incomeValue and rangeValue, and the
 * first selected legend decides which line is highlighted.
 */
package com.evlavo.fund.simu.archive.manager.detail

import android.text.TextUtils
import com.github.mikephil.charting.data.Entry
import com.evlavo.fund.simu.entity.SimuChartData
import com.evlavo.fund.simu.view.AxisCalc
import com.evlavo.lib.utils.NumberUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChartDataLoader(private val vm: FundIncomeChartVM, private val body: SimuChartData?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        vm.labels.clear()
        vm.redEntries.clear()
        vm.blueEntries.clear()
        vm.grayEntries.clear()

        // Both bounds start at zero, so the range always includes zero; for example, plotted
        // values 2 and 5 give min 0 and max 5.
        var min = 0f
        var max = 0f
        withContext(Dispatchers.Default) {
            // A null body or null dataList leaves the lists empty and both bounds at zero, but the
            // axis and line updates below still run.
            val dataList = body?.dataList ?: return@withContext
            for (i in dataList.indices) {
                val item = dataList[i]
                // only the first and last dates are used as labels
                if (i == 0) {
                    // The !! throws if the first or last item has no date; with a single item only
                    // this branch runs, so one label is added.
                    vm.labels.add(item.hbdate!!)
                } else if (i == dataList.size - 1) {
                    vm.labels.add(item.hbdate!!)
                }

                // values are shown as percentages
                val redValue = NumberUtils.parseGroupedFloat(item.jjbh, 0f) * 100
                val blueValue = NumberUtils.parseGroupedFloat(item.zshb, 0f) * 100
                val grayValue = NumberUtils.parseGroupedFloat(item.clhb, 0f) * 100

                // The x value is the item's index, so the three series line up by position, and
                // the source item rides along as entry data; unparseable values are plotted as 0.
                vm.redEntries.add(Entry(i.toFloat(), redValue, item))
                if (min > redValue) min = redValue
                if (max < redValue) max = redValue

                // The blue series, and its effect on the bounds, is skipped entirely when the body
                // has no zsdm.
                if (!TextUtils.isEmpty(body.zsdm)) {
                    vm.blueEntries.add(Entry(i.toFloat(), blueValue, item))
                    if (min > blueValue) min = blueValue
                    if (max < blueValue) max = blueValue
                }

                if (!TextUtils.isEmpty(body.cldm)) {
                    vm.grayEntries.add(Entry(i.toFloat(), grayValue, item))
                    if (min > grayValue) min = grayValue
                    if (max < grayValue) max = grayValue
                }
            }
        }

        // Rounding uses step 10 and runs only after the background loop has finished, so it sees
        // the final bounds.
        vm.incomeValue.set(AxisCalc.roundToStep(max, true, 10))
        vm.rangeValue.set(AxisCalc.roundToStep(min, false, 10))

        // Legends are checked in the order 1, 2, 3 and the first selected one wins; with none
        // selected, updateLines gets false and -1.
        when {
            vm.legend1Selected.get() == true -> vm.updateLines(true, 1)
            vm.legend2Selected.get() == true -> vm.updateLines(true, 2)
            vm.legend3Selected.get() == true -> vm.updateLines(true, 3)
            else -> vm.updateLines(false, -1)
        }
        vm.hasChartData.set(false)
    }
}
