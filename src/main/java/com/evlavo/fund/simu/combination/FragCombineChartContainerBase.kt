/*
 * Base for fragments that host combination charts. updateParams and updateOptions are open, empty
 * hooks that subclasses override to take chart parameters and option changes.
 */
package com.evlavo.fund.simu.combination

import com.evlavo.fund.base.frag.FragLazyLoad

abstract class FragCombineChartContainerBase : FragLazyLoad() {
    open fun updateParams(code: String?, title: String?, scale: String?, date: String?, update: Boolean, reloadWhenEquals: Boolean) {

    }

    open fun updateOptions(
        code: String?,
        title: String?,
        clearOverlap: Boolean,
        setDefault: Boolean,
        updateUi: Boolean,
        selected: String?
    ) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
