package com.evlavo.fund.simu.combination

import com.evlavo.fund.base.frag.FragLazyLoad

/**
 * Chart page that may hold a reference to its enclosing container; the reference can be null.
 */
abstract class FragCombineChartBase : FragLazyLoad() {

    private var chartContainer: FragCombineChartContainerBase? = null

    protected fun setContainer(container: FragCombineChartContainerBase?) {
        chartContainer = container
    }

    protected fun getContainer(): FragCombineChartContainerBase? {
        return chartContainer
    }

    /**
     * Non-null counterpart of setContainer, callable from outside the subclass.
     */
    fun assignContainer(fragment: FragCombineChartContainerBase) {
        this.chartContainer = fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Shows the page's loading state while the container fetches this chart's data. */
    fun requestChartData() {
        showLoading()
    }

    /** Ends the loading state once the container hands the data over. */
    fun hideChartLoading() {
        hideLoading()
    }
}
