/*
 * Shows a paged list of cxjj items for one code and type. restoreState reads "IT_ID" and
 * "IT_TYPE", maps the row layout and loads the first page, falling back to onEnter when no id is
 * saved. loadPage asks for 20 rows at pageIndex, and on the first page it replaces the list and
 * sets the title from the total count. addItems then wraps each row and sets the load-more flag by
 * comparing items.size with pageCount. A failed request steps pageIndex back.
 */
package com.evlavo.fund.simu.archive.company

import android.app.Application
import android.os.Bundle
import com.evlavo.fund.base.vm.BaseRecyclerVM
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.CxjjData
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.NumberUtils

class CxjjListVM(app: Application) : BaseRecyclerVM<SimuRequests>(app) {

    /**
     * Set only when an id was saved; loadPage before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var code: String
    lateinit var type: String

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        if (savedInstanceState != null) {
            savedInstanceState.getString("IT_ID", null)?.also {
                code = it
                // The default covers a missing key, and the elvis covers a stored null.
                type = savedInstanceState.getString("IT_TYPE", "1") ?: "1"
                // The mapping is registered before the first load so that added rows have a
                // layout.
                itemBinding.map(CxjjItemVM::class.java, BindingIds.cxjjItem, R.layout.cxjj_list_item)
                dismissDialog()
                loadPage()
            } ?: onEnter()
        } else {
            onEnter()
        }
    }

    override fun initData() {
        setRefreshState(true, true)
    }

    override fun loadPage() {
        mModel.getCxjjList(type, code,
                UserCache.getCurrentUser().hboneNo, pageIndex.toString(), "20", 0, object : IReqNetFinished {
            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                // Both calls run before the result is checked, on success and failure alike.
                triggerRefresh()
                showEmpty()
                if (result.isSuccess && result.mData != null) {
                    val data = result.mData as CxjjData
                    // pageCount holds the total item count, not a page count; unparsable text
                    // gives 0.
                    pageCount = NumberUtils.parseIntOrDefault(data.totalCount, 0)
                    if (pageIndex == 1) {
                        items.clear()

                        // 设置标题
                        startRoute("全部存续基金($pageCount)")
                    }

                    addItems(data.dataList)
                } else {
                    // 加载失败时回退页码
                    if (pageIndex > 1) {
                        // For example, a failed third page returns pageIndex to 2, and page 1 is
                        // never decremented.
                        pageIndex--
                    }
                }
            }

        })
    }

    private fun addItems(list: List<CxjjData.Item>?) {
        list?.forEach {
            items.add(CxjjItemVM(this, it))
        }

        // The flag is true when the page is null or empty or items reached the total; with
        // totalCount "45", pages of 20, 20 and 5 leave items.size at 45, so it is true.
        setLoadMoreState(list.isNullOrEmpty() || items.size >= pageCount)
    }

}
