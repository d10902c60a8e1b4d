package com.evlavo.fund.simu.pk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.google.android.material.appbar.AppBarLayout
import com.evlavo.component.widgets.VerticalNestScrollView
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.base.mvp.BasePresenterImpl
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.rx.TransformerFactory2
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.CacheStore
import com.evlavo.fund.chart.ChartConfig2
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmPkBasicInfoBody
import com.evlavo.fund.simu.entity.SmPkEntity
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody
import com.evlavo.fund.simu.view.ChartStyler.AxisCalc
import com.evlavo.lib.utils.ColorParser
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SysUtils

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class PKResultPresenter : BasePresenterImpl<PkChartContract.PkChartView>(), PkChartContract.IPresenter, IReqNetFinished,
    OnPkItemActionListener {
    companion object

    private lateinit var fundNames: Array<String>
    private lateinit var mPkTitles: Array<String>
    private var riskIncomeBody: SmPkRiskIncomeBody? = null
    private var currentIndex = 0
    private var bitmap: Bitmap? = null
    private var fullBitmap: Bitmap? = null
    private lateinit var mArrItemData: Array<SmPkBasicInfoBody.Item?>
    private var fundCount = 1
    private var fundCodes = ""

    private val pkEntities: MutableList<SmPkEntity> = ArrayList()
    private var netWorthList: MutableList<NetWorthBean> = ArrayList()

    private val chart = ChartConfig2()


    /* 收益风险*/
    private fun showRiskIncomeChart(b: SmPkRiskIncomeBody) {
        // With no data array no chart is built, and the view keeps whatever it showed before.
        if (b.dataArray == null)
            return
        var yCounter = 0f //从最小到最大的y轴坐标
        var yTop = 0f
        var xCenter = 0f //从最小到最大的x轴坐标
        var rf = 0f
        // Everything below runs off the main thread. xCenter, yCounter, yTop and rf are captured
        // locals written inside the callable and read in onSuccess, so they must be assigned
        // before the callable returns its CombinedData.
        val single = Single.fromCallable<CombinedData> {
            val entries1 = ArrayList<Entry>()
            val entries2 = ArrayList<Entry>()
            val entries3 = ArrayList<Entry>()
            val entries4 = ArrayList<Entry>()
            var set2: ScatterDataSet? = null
            var set3: ScatterDataSet? = null
            var set4: ScatterDataSet? = null
            val sciJsonList = ArrayList<Entry>() // 0点 和 斜率的 点
            val listX = ArrayList<Float>()
            val listY = ArrayList<Float>()
            val rio = NumberUtils.parseGroupedFloat(b.sr, 0f)// 斜率
            rf = NumberUtils.parseGroupedFloat(b.rf, 0f)
            for (entity in b.dataArray) {
                val a1 = NumberUtils.parseGroupedFloat(entity.nhbdl, 0f)
                val a2 = NumberUtils.parseGroupedFloat(entity.nhsyl, 0f)
                entries1.add(Entry(a1, a2))
                listX.add(a1)
                listY.add(a2)
            }
            // 设置比较基金的值
            if (fundCount >= 2) {
                if (!TextUtils.isEmpty(b.nhbdl1) && !TextUtils.isEmpty(b.nhsyl1)) {
                    entries2.add(
                        Entry(
                            NumberUtils.parseGroupedFloat(b.nhbdl1, 0f), NumberUtils.parseGroupedFloat(b.nhsyl1, 0f)
                        )
                    )
                    set2 = ScatterDataSet(entries2, "")
                    set2.color = ContextCompat.getColor(mView.activityObj, R.color.cl_e36969)
                    set2.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    set2.scatterShapeSize = 17f
                    set2.setDrawValues(false)
                    // Compared points also feed the min and max lists, so the axis bounds always
                    // include them.
                    listX.add(NumberUtils.parseGroupedFloat(b.nhbdl1, 0f))
                    listY.add(NumberUtils.parseGroupedFloat(b.nhsyl1, 0f))
                }
                if (!TextUtils.isEmpty(b.nhbdl2) && !TextUtils.isEmpty(b.nhsyl2)) {
                    entries3.add(
                        Entry(
                            NumberUtils.parseGroupedFloat(b.nhbdl2, 0f), NumberUtils.parseGroupedFloat(b.nhsyl2, 0f)
                        )
                    )
                    set3 = ScatterDataSet(entries3, "")
                    set3.color = ContextCompat.getColor(mView.activityObj, R.color.cl_5878a7)
                    set3.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    set3.scatterShapeSize = 17f
                    set3.setDrawValues(false)
                    listX.add(NumberUtils.parseGroupedFloat(b.nhbdl2, 0f))
                    listY.add(NumberUtils.parseGroupedFloat(b.nhsyl2, 0f))
                }
            }
            if (fundCount >= 3) {
                if (!TextUtils.isEmpty(b.nhbdl3) && !TextUtils.isEmpty(b.nhsyl3)) {
                    entries4.add(
                        Entry(
                            NumberUtils.parseGroupedFloat(b.nhbdl3, 0f), NumberUtils.parseGroupedFloat(b.nhsyl3, 0f)
                        )
                    )
                    set4 = ScatterDataSet(entries4, "")
                    set4.color = ContextCompat.getColor(mView.activityObj, R.color.cl_ff8f22)
                    set4.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    set4.scatterShapeSize = 17f
                    set4.setDrawValues(false)
                    listX.add(NumberUtils.parseGroupedFloat(b.nhbdl3, 0f))
                    listY.add(NumberUtils.parseGroupedFloat(b.nhsyl3, 0f))
                }
            }
            // Only the background points are sorted by x. The compared-fund sets hold one entry
            // each, so they need no sorting.
            entries1.sortWith(Comparator { o1, o2 -> o1.x.compareTo(o2.x) })
            // On empty lists, minOrNull and maxOrNull give null, so every bound falls back to 0f.
            val xMin = listX.minOrNull() ?: 0f
            val xMax = listX.maxOrNull() ?: 0f
            val yMin = listY.minOrNull() ?: 0f
            val yMax = listY.maxOrNull() ?: 0f
            // When every x value is zero, and also when there are no points at all through the 0f
            // fallback, the axis gets a fixed bound of 10 instead of a computed one.
            xCenter = if (xMin == 0f && xMax == 0f) {
                10f
            } else {
                AxisCalc.calcAxisBound(xMax, true, 10)
            }
            // The reference line goes from (0, rf) to (xCenter, xCenter * rio + rf). For example,
            // rf = 2, rio = 0.5 and xCenter = 20 give an end point of (20, 12).
            sciJsonList.add(0, Entry(0f, rf))
            val yCen = xCenter * rio + rf
            sciJsonList.add(Entry(xCenter, yCen))
            // The same fallback applies on y: a range from 0 to 10 when all values are zero.
            if (yMin == 0f && yMax == 0f) {
                yTop = 10f
                yCounter = 0f
            } else {
                yCounter = AxisCalc.calcAxisBound(yMin, false, 10)
                yTop = AxisCalc.calcAxisBound(yMax, true, 10)
            }
            val lineData = LineData()
            val lineDataSet = LineDataSet(sciJsonList, "")
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            lineDataSet.lineWidth = 1.0f
            lineDataSet.setDrawCircles(false)
            lineDataSet.setDrawFilled(true)
            lineDataSet.setDrawValues(false)
            lineDataSet.fillColor = ColorParser.parseColor("#ea3323")
            lineDataSet.fillAlpha = 30
            lineDataSet.color = ColorParser.parseColor("#d9524e")
            lineDataSet.setDrawValues(false)
            // The fill runs from the line up to the chart's top y value, shading the area above
            // the line rather than below it.
            lineDataSet.fillFormatter = IFillFormatter { _, dataProvider -> dataProvider.yChartMax }
            lineData.addDataSet(lineDataSet)

            val scatterData = ScatterData()
            //填充散点图
            val set1 = ScatterDataSet(entries1, "")
            set1.color = ColorParser.parseColor("#eaeaea")
            set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            set1.scatterShapeSize = 13F
            set1.setDrawValues(false)
            scatterData.addDataSet(set1)
            // set4, set3 and set2 are added after set1, so the compared funds' larger dots are
            // drawn over the light grey cloud of all funds. Each of them stays null when its fund
            // is not compared or its values are empty.
            scatterData.addDataSet(set4)
            scatterData.addDataSet(set3)
            scatterData.addDataSet(set2)
            val combinedData = CombinedData()
            combinedData.setData(scatterData)
            combinedData.setData(lineData)
            combinedData.setHighlightEnabled(false)
            combinedData
        }
        single.compose(TransformerFactory2.ioMainTransformer()).subscribe(object : SingleObserver<CombinedData> {
            override fun onSubscribe(d: Disposable) {}
            override fun onSuccess(combinedData: CombinedData) {
                mView.showCombinedChart(
                    chartPoints, xCenter, yCounter, yTop, combinedData, rf
                )
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }
        })
    }


    private fun refreshListViews(entities: MutableList<SmPkEntity>) {
        addTitleEntity(entities)
        // The value 140 here and 135 in the chart variant are passed straight to the adapter. Only
        // the tab mode differs between the three refresh methods.
        val adapter = SmPkTableAdapter(mView.activityObj, entities, fundCount, 140, this)
        mView.showTabPage(entities.size, adapter)
    }

    private fun refreshChartListViews(entities: MutableList<SmPkEntity>) {
        // The bubble chart is built before the title row is added, so the chart path does its own
        // setup first.
        buildBubbleChart()
        addTitleEntity(entities)
        val adapter = SmPkTableAdapter(mView.activityObj, entities, fundCount, 135, this)
        mView.hideTab(entities.size, adapter)
    }

    private fun refreshEnabledTabListViews(entities: MutableList<SmPkEntity>) {
        addTitleEntity(entities)
        val adapter = SmPkTableAdapter(mView.activityObj, entities, fundCount, 140, this)
        mView.enableTab(entities.size, adapter)
    }

    private fun addTitleEntity(entities: MutableList<SmPkEntity>) {
        // The title row is inserted at position 0 with id -1, and the caller's list is changed in
        // place. Calling this twice on the same list adds two title rows. mPkTitles must hold at
        // least three entries.
        entities.add(
            0, SmPkEntity(
                -1, "PK", mPkTitles[0], mPkTitles[1], mPkTitles[2]
            )
        )
    }

    override fun onScrollChanged(currentIndex: Int, scrollView: VerticalNestScrollView, appBar: AppBarLayout) {
        // A different page index makes the cached full screenshot stale, so it is recycled before
        // a new one is taken.
        if (this.currentIndex != currentIndex) {
            fullBitmap?.recycle()
            fullBitmap = null
        }
        shareScreenshot(currentIndex, scrollView, appBar)
        AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "40010")

    }

    override fun isReady() {

        fullBitmap?.recycle()
        fullBitmap = null
    }

    private fun fitImageHeight(bm: Bitmap, iv: ImageView?) {
        val widthImg = bm.width
        val heightImg = bm.height
        // Height keeps the image's aspect ratio at the screen width minus 30dp, using integer
        // math. For example, a 1080px screen at density 3 leaves 990px, and a 500x1000 image then
        // gets a height of 990 * 1000 / 500 = 1980.
        val scaleHeight = (SysUtils.getWidth(mView.activityObj) - DensityUtils.dp2px(30f)) * heightImg / widthImg
        val lay = iv?.layoutParams
        lay?.height = scaleHeight
        iv?.requestLayout()
    }

    override fun onItemAction(v: View, index: Int, type: Int, content: String) {
        // Type 3 shows a tip, type 1 opens the manager page and type 2 opens the company page. Any
        // other type does nothing.
        if (type == 3) {
            onTipRequested(v, content)
        } else if (type == 1) {
            (if (index < mArrItemData.size) {
                BundleBuilder.create("基金经理", "IT_ID", mArrItemData[index]?.rydm)
            } else {
                return
            }).let {
                RouterHelper.launchFrag(
                    mView.activityObj, "/sm/FragSmManagerDetails", it, 0
                )
            }
        } else if (type == 2) {
            (if (index < mArrItemData.size) {
                BundleBuilder.create("公司详情", "IT_ID", mArrItemData[index]?.glrm)
            } else {
                return
            }).let {
                RouterHelper.launchFrag(
                    mView.activityObj, "/sm/FragSmCompanyDetails", it, 0
                )
            }
        }
    }


    fun openChartLand(index: Int) {
        // The chart config is stored before the index check, so it is cached even when index is -1
        // and nothing is launched.
        CacheStore.put("KEY_CHART_PROVIDERDATA", chart)
        // An index of -1 means no chart to open.
        if (index != -1) {
            val bd = BundleBuilder.create(
                null,
                "IT_ID", index,
                "IT_ENTITY", fundNames
            )
            RouterHelper.launchFragInActivity(
                mView,
                "/base/AtyLand",
                "/sm/FragSmPKChartLandDetails",
                bd,
                0,
                FragSmFundPkResult.chartLandRequestCode()
            )
        }
    }

    fun openRiskIncomeLand() {
        // The landscape page reads the risk-income data from the cache rather than from the
        // bundle. The stored value is null if no data has been received yet.
        CacheStore.put("KEY_SM_PK_RISK_LAND_DATA", riskIncomeBody)
        val bd = BundleBuilder.create(
            null,
            "IT_ID", fundCodes,
            "IT_NAME", fundNames,
            "IT_TYPE", fundCount
        )
        RouterHelper.launchFragInActivity(
            mView,
            "/base/AtyLand",
            "/sm/FragPkRiskIncomeLand",
            bd,
            0,
            0
        )
    }


    private fun getScaledDrawable(imageId: Int, width: Float): Drawable {
        val bitmap = BitmapFactory.decodeResource(mView.activityObj.resources, imageId)
        // Both sides are scaled to width, so the result is square whatever the source aspect
        // ratio.
        val scaled = Bitmap.createScaledBitmap(bitmap, width.toInt(), width.toInt(), true)
        return BitmapDrawable(mView.activityObj.resources, scaled)
    }
}
