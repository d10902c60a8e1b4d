/*
 * Supplies the manager list from the fund detail held by the tab page's view model, or null when
 * any link in that chain is missing.
 */
package com.evlavo.fund.archive.dthc

import com.evlavo.fund.archive.mode.ManagerList
import com.evlavo.fund.home.list.item.ValueSupplier

/**
 * 经理相关数据
 */
class ManagerListSupplier(private val tabPage: TabPageFundDthc) : ValueSupplier<List<ManagerList.Manager>> {
    override fun get(): List<ManagerList.Manager>? {
        return tabPage.viewModel?.fundDetail?.jjjl?.dataList
    }
}
