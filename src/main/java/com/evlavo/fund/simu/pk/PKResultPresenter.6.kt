/*
 * Presents the result screen of a fund comparison. Chart data handed in through getChartData is
 * cached and forwarded to the view. Taps on per-fund operation buttons become either a link jump
 * or a PDF download for the matching entry. Both network hooks return at once, so the presenter
 * fetches nothing itself and all data arrives through getChartData. A private builder turns
 * benchmark-line figures for two or three funds into one sentence, coloring each fund name by
 * whether its annual return lies above, below or on the line. clickOproBtn depends on getChartData
 * having run first, because it reads the cached response.
 */
package com.evlavo.fund.simu.pk

import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.base.mvp.BasePresenterImpl
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody
import com.evlavo.lib.utils.ColorParser
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder

/**
 * Implements the view-facing presenter, network-callback and result-callback interfaces, but only
 * getChartData and clickOproBtn carry behavior; the view is held in mView and called directly
 * rather than looked up.
 */
class PKResultPresenter(private val mView: PkChartContract.PkChartView) : BasePresenterImpl<PkChartContract.PkChartView>(), IReqNetFinished, PkResultCallback, PkChartContract.Presenter {

    companion object

    /**
     * Chart response cached by getChartData; it stays null until then, and clickOproBtn returns
     * without action while it is null.
     */
    private var mData: PkResultResponse? = null
    private var mDialog: AlertDialog? = null

    /**
     * Stores the response before forwarding it, so that button taps made after the view has drawn
     * can look up entries by position.
     */
    override fun getChartData(data: PkChartTransData) {
        mData = data.mChartData
        mView.setChartData(data.mResults, data.mChartData)
    }

    /**
     * Returns at once regardless of isShowLoading; no request is made and no loading state is
     * shown.
     */
    override fun callNet(isShowLoading: Boolean) {
        return
    }

    /**
     * Ignores every argument and returns at once, so request results, errors and bundles passed
     * here are dropped.
     */
    override fun onHttpFinished(request: BaseRequest?, response: BaseResponse?, error: ErrorInfo?, obj: HbRspData?, bundle: Bundle?) {
        return
    }

    /**
     * Position 0 uses the first special-rule URL, and every other position uses the second. When
     * the needed URL is missing, the entry's jjdm, emcode and isDRXD go to PKUtils.downloadPDF
     * instead. For example, an entry at position 1 with only one URL falls back to the download.
     */
    override fun clickOproBtn(position: Int) {
        // The ?. calls only cover a null response or list; position must still be a valid index,
        // because get on a list throws for an out-of-range one.
        val data = mData?.list?.get(position) ?: return
        when(position) {
            0 -> if(data.specialRuleUrlList.isNotEmpty()) {
                JumpUtils.doJumpUrl(data.specialRuleUrlList[0])
            } else {
                PKUtils.downloadPDF(data.jjdm,data.emcode,data.isDRXD)
            }
            else -> if(data.specialRuleUrlList.size >= 2) {
                JumpUtils.doJumpUrl(data.specialRuleUrlList[1])
            } else {
                PKUtils.downloadPDF(data.jjdm,data.emcode,data.isDRXD)
            }
        }
    }

    // Builds the comparison sentence and the colored fund-name spans for a two-fund or
    // three-fund risk-income comparison. A negative difference between the benchmark line
    // value and the annual return means the fund lies above the line.
    private fun buildCompareText(fundCount:Int, list: MutableList<NetWorthBean>, chartData: SmPkRiskIncomeBody?): SpanBuilder {
        // Benchmark-line values for funds 1 and 2, each assigned once in whichever branch runs;
        // fund 3's value is local to the three-fund branch.
        val nhyq1:Float
        val nhyq2:Float

        // SR and rf are shared by every fund in the formula below; each field is parsed with 0F
        // passed as the fallback.
        val rfMonth = NumberUtils.parseGroupedFloat(chartData?.SR, 0F)
        val rf = NumberUtils.parseGroupedFloat(chartData?.rf, 0F)

        // Only a count of exactly 2 selects this path. Any other count takes the three-fund path,
        // which reads list[2] and so needs at least three entries; both paths read list[0] and
        // list[1].
        if(fundCount == 2) {
            val nhyql1 = NumberUtils.parseGroupedFloat(chartData?.nhbdl1, 0F)
            val nhyql2 = NumberUtils.parseGroupedFloat(chartData?.nhbdl2, 0F)
            // The line value at a fund's nhbdl is nhbdl * SR + rf. Example: nhbdl1 = 10, SR = 0.5
            // and rf = 2 give nhyq1 = 10 * 0.5 + 2 = 7.
            nhyq1 = nhyql1 * rfMonth + rf
            nhyq2 = nhyql2 * rfMonth + rf

            // Continuing the example, nhsyl1 = 9 gives l1 = 7 - 9 = -2. Fund 1 is then described
            // as above the line and colored #eb4547; #46a35e marks below and #5f5f5f marks on the
            // line.
            val l1 = nhyq1 - NumberUtils.parseGroupedFloat(chartData?.nhsyl1, 0F)
            val l2 = nhyq2 - NumberUtils.parseGroupedFloat(chartData?.nhsyl2, 0F)

            val fundName1 = list[0].jjmc
            val fundName2 = list[1].jjmc
            // Declared without values; Kotlin's definite-assignment check makes every branch below
            // set both, so any new branch must assign them too.
            var fundColor1:Int
            var fundColor2:Int
            val sb = StringBuilder()
            // When both funds share a position, they are joined into one sentence. Mixed cases
            // fall through to the final else, which writes one sentence per fund in list order.
            // The third test needs both differences to be exactly 0F.
            if (l1 < 0 && l2 < 0) {
                sb.append(fundName1).append("与").append(fundName2)
                    .append("位于基准线的上方，表现优于市场平均水平。")
                fundColor1 = ColorParser.parseColor("#eb4547")
                fundColor2 = ColorParser.parseColor("#eb4547")
            } else if (l1 > 0 && l2 > 0) {
                sb.append(fundName1).append("与").append(fundName2)
                    .append("位于基准线的下方，表现劣于市场平均水平。")
                fundColor1 = ColorParser.parseColor("#46a35e")
                fundColor2 = ColorParser.parseColor("#46a35e")
            } else if (l1 == 0F && l2 == 0F) {
                sb.append(fundName1).append("与").append(fundName2)
                    .append("位于基准线上，表现趋于市场平均水平。")
                fundColor1 = ColorParser.parseColor("#5f5f5f")
                fundColor2 = ColorParser.parseColor("#5f5f5f")

            } else {
                if (l1 < 0) {
                    sb.append(fundName1)
                        .append("位于基准线的上方，表现优于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#eb4547")
                } else if (l1 > 0) {
                    sb.append(fundName1)
                        .append("位于基准线的下方，表现劣于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#46a35e")
                } else {
                    sb.append(fundName1)
                        .append("位于基准线上，表现趋于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#5f5f5f")
                }

                if (l2 < 0) {
                    sb.append(fundName2)
                        .append("位于基准线的上方，表现优于市场平均水平。")
                    fundColor2 = ColorParser.parseColor("#eb4547")
                } else if (l2 > 0) {
                    sb.append(fundName2)
                        .append("位于基准线的下方，表现劣于市场平均水平。")
                    fundColor2 = ColorParser.parseColor("#46a35e")
                } else {
                    sb.append(fundName2)
                        .append("位于基准线上，表现趋于市场平均水平。")
                    fundColor2 = ColorParser.parseColor("#5f5f5f")
                }
            }
            // The prefix is added before searching, so the indexOf offsets match the final text
            // that SpanBuilder colors.
            val finalText = "对比基金中，" + sb
            // Every branch appends both names, so neither search returns -1. indexOf returns the
            // first match, though, so if the two names are equal or one contains the other, both
            // spans start at that first match.
            val fundName1Start = finalText.indexOf(fundName1)
            val fundName2Start = finalText.indexOf(fundName2)
            val spanBuilder = SpanBuilder(finalText)
            spanBuilder.setTextColor(fundName1Start,fundName1Start + fundName1.length,fundColor1,false)
                .setTextColor(fundName2Start,fundName2Start + fundName2.length,fundColor2,false)

            return spanBuilder
        } else {
            // Same formula as the two-fund path, extended with nhbdl3 and nhsyl3.
            val nhyql1 = NumberUtils.parseGroupedFloat(chartData?.nhbdl1, 0F)
            val nhyql2 = NumberUtils.parseGroupedFloat(chartData?.nhbdl2, 0F)
            val nhyql3 = NumberUtils.parseGroupedFloat(chartData?.nhbdl3, 0F)
            nhyq1 = nhyql1 * rfMonth + rf
            nhyq2 = nhyql2 * rfMonth + rf
            val nhyq3 = nhyql3 * rfMonth + rf

            val l1 = nhyq1 - NumberUtils.parseGroupedFloat(chartData?.nhsyl1, 0F)
            val l2 = nhyq2 - NumberUtils.parseGroupedFloat(chartData?.nhsyl2, 0F)
            val l3 = nhyq3 - NumberUtils.parseGroupedFloat(chartData?.nhsyl3, 0F)

            val fundName1 = list[0].jjmc
            val fundName2 = list[1].jjmc
            val fundName3 = list[2].jjmc
            val sb = StringBuilder()
            var fundColor1: Int
            var fundColor2: Int
            var fundColor3: Int
            // Tests run in this order: all three on one side or all on the line; then each pair
            // both above; then each pair both below; then each pair both on the line; and finally
            // one sentence per fund. The grouped pair is always written first, so names can appear
            // out of list order.
            if (l1 < 0 && l2 < 0 && l3 < 0) {
                sb.append(fundName1).append("，").append(fundName2).append("与").append(fundName3)
                    .append("位于基准线的上方，表现优于市场平均水平。")
                fundColor1 = ColorParser.parseColor("#eb4547")
                fundColor2 = ColorParser.parseColor("#eb4547")
                fundColor3 = ColorParser.parseColor("#eb4547")
            } else if (l1 > 0 && l2 > 0 && l3 > 0) {
                sb.append(fundName1).append("，").append(fundName2).append("与").append(fundName3)
                    .append("位于基准线的下方，表现劣于市场平均水平。")
                fundColor1 = ColorParser.parseColor("#46a35e")
                fundColor2 = ColorParser.parseColor("#46a35e")
                fundColor3 = ColorParser.parseColor("#46a35e")
            } else if (l1 == 0F && l2 == 0F && l3 == 0F) {
                sb.append(fundName1).append("，").append(fundName2).append("与").append(fundName3)
                    .append("位于基准线上，表现趋于市场平均水平。")
                fundColor1 = ColorParser.parseColor("#5f5f5f")
                fundColor2 = ColorParser.parseColor("#5f5f5f")
                fundColor3 = ColorParser.parseColor("#5f5f5f")
            } else {
                // l3 is not negative here, since the all-above case was taken earlier, so any
                // value other than exactly 0F is described as below.
                if(l1 < 0 && l2 < 0) {
                    sb.append(fundName1).append("与").append(fundName2)
                        .append("位于基准线的上方，表现优于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#eb4547")
                    fundColor2 = ColorParser.parseColor("#eb4547")

                    if(l3 == 0F) {
                        sb.append(fundName3)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#5f5f5f")
                    } else {
                        sb.append(fundName3)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#46a35e")
                    }
                } else if(l1 < 0 && l3 < 0) {
                    sb.append(fundName1).append("与").append(fundName3)
                        .append("位于基准线的上方，表现优于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#eb4547")
                    fundColor3 = ColorParser.parseColor("#eb4547")

                    if(l2 == 0F) {
                        sb.append(fundName2)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#5f5f5f")
                    } else {
                        sb.append(fundName2)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#46a35e")
                    }
                } else if(l2 < 0 && l3 < 0) {
                    sb.append(fundName2).append("与").append(fundName3)
                        .append("位于基准线的上方，表现优于市场平均水平。")
                    fundColor2 = ColorParser.parseColor("#eb4547")
                    fundColor3 = ColorParser.parseColor("#eb4547")

                    if(l1 == 0F) {
                        sb.append(fundName1)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#5f5f5f")
                    } else {
                        sb.append(fundName1)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#46a35e")
                    }
                } else if(l1 > 0 && l2 > 0) {
                    sb.append(fundName1).append("与").append(fundName2)
                        .append("位于基准线的下方，表现劣于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#46a35e")
                    fundColor2 = ColorParser.parseColor("#46a35e")

                    // l3 is not positive here, since the all-below case was taken earlier, so any
                    // value other than exactly 0F is described as above.
                    if(l3 == 0F) {
                        sb.append(fundName3)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#5f5f5f")
                    } else {
                        sb.append(fundName3)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#eb4547")
                    }
                } else if(l1 > 0 && l3 > 0) {
                    sb.append(fundName1).append("与").append(fundName3)
                        .append("位于基准线的下方，表现劣于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#46a35e")
                    fundColor3 = ColorParser.parseColor("#46a35e")

                    if(l2 == 0F) {
                        sb.append(fundName2)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#5f5f5f")
                    } else {
                        sb.append(fundName2)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#eb4547")
                    }
                } else if(l2 > 0 && l3 > 0) {
                    sb.append(fundName2).append("与").append(fundName3)
                        .append("位于基准线的下方，表现劣于市场平均水平。")
                    fundColor2 = ColorParser.parseColor("#46a35e")
                    fundColor3 = ColorParser.parseColor("#46a35e")

                    if(l1 == 0F) {
                        sb.append(fundName1)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#5f5f5f")
                    } else {
                        sb.append(fundName1)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#eb4547")
                    }
                } else if(l1 == 0F && l2 == 0F) {
                    sb.append(fundName1).append("与").append(fundName2)
                        .append("位于基准线上，表现趋于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#5f5f5f")
                    fundColor2 = ColorParser.parseColor("#5f5f5f")

                    if(l3 > 0) {
                        sb.append(fundName3)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#46a35e")
                    } else {
                        sb.append(fundName3)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#eb4547")
                    }
                } else if(l1 == 0F && l3 == 0F) {
                    sb.append(fundName1).append("与").append(fundName3)
                        .append("位于基准线上，表现趋于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#5f5f5f")
                    fundColor3 = ColorParser.parseColor("#5f5f5f")

                    if(l2 > 0) {
                        sb.append(fundName2)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#46a35e")
                    } else {
                        sb.append(fundName2)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#eb4547")
                    }
                } else if(l2 == 0F && l3 == 0F) {
                    sb.append(fundName2).append("与").append(fundName3)
                        .append("位于基准线上，表现趋于市场平均水平。")
                    fundColor2 = ColorParser.parseColor("#5f5f5f")
                    fundColor3 = ColorParser.parseColor("#5f5f5f")

                    if(l1 > 0) {
                        sb.append(fundName1)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#46a35e")
                    } else {
                        sb.append(fundName1)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#eb4547")
                    }
                } else {
                    if (l1 < 0) {
                        sb.append(fundName1)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#eb4547")
                    } else if (l1 > 0) {
                        sb.append(fundName1)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#46a35e")
                    } else {
                        sb.append(fundName1)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#5f5f5f")
                    }

                    if (l2 < 0) {
                        sb.append(fundName2)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#eb4547")
                    } else if (l2 > 0) {
                        sb.append(fundName2)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#46a35e")
                    } else {
                        sb.append(fundName2)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#5f5f5f")
                    }

                    if (l3 < 0) {
                        sb.append(fundName3)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#eb4547")
                    } else if (l3 > 0) {
                        sb.append(fundName3)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#46a35e")
                    } else {
                        sb.append(fundName3)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#5f5f5f")
                    }
                }
            }

            // As in the two-fund path, offsets come from the prefixed text, and each name is found
            // by its first occurrence. Every branch appends all three names, so no search returns
            // -1.
            val finalText = "对比基金中，" + sb
            val fundName1Start = finalText.indexOf(fundName1)
            val fundName2Start = finalText.indexOf(fundName2)
            val fundName3Start = finalText.indexOf(fundName3)
            val spanBuilder = SpanBuilder(finalText)
            spanBuilder.setTextColor(fundName1Start,fundName1Start + fundName1.length,fundColor1,false)
                .setTextColor(fundName2Start,fundName2Start + fundName2.length,fundColor2,false)
                .setTextColor(fundName3Start,fundName3Start + fundName3.length,fundColor3,false)

            return spanBuilder
        }
    }



    /**
     * Returns the same constant on every call, independent of mData or any other state.
     */
    override fun getCacheKey(): String {
        return ""
    }
}
