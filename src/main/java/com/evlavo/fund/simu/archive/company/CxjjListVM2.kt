/*
 * Loads and holds a short list of CxjjItemVM rows for the given type and code. Construction
 * immediately calls requestData, whose callback replaces items and updates the count text and the
 * showMore flag. The more button opens the full list fragment and passes it the same code and
 * type.
 */
package com.evlavo.fund.simu.archive.company

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.CxjjData
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class CxjjListVM2 constructor(
    val viewModel: BaseViewModel<SimuRequests>,
    val type: String,
    val code: String
) {

    /**
     * Set true only when a successful response carries at least one item; an empty or failed
     * response leaves it unchanged.
     */
    val loaded = ObservableField<Boolean>(false)

    val showMore = ObservableField<Boolean>(true)

    val items = ObservableArrayList<Any>()

    val itemBinding = OnItemBindClass<Any>()
        .map(CxjjItemVM::class.java, BindingIds.cxjjItem, R.layout.cxjj_list_item)

    /**
     * This placeholder stays until a response carries a non-empty total count.
     */
    val countText = ObservableField<String>("(共--只)")

    val moreClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            viewModel.startFragment(
                "/sm/FragCxjjList", BundleBuilder.buildArgs(
                    "全部存续基金",
                    "IT_ID", code, "IT_TYPE", type
                )
            )
        }
    }

    init {
        requestData()
    }

    fun requestData() {
        // Passes the current user's hboneNo plus the fixed arguments "1", "3" and 0. On failure or
        // null data nothing changes, so earlier rows stay.
        viewModel.mModel.getCxjjList(
            type, code, UserCache.getCurrentUser().hboneNo,
            "1", "3", 0, object : IReqNetFinished {
                override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                    if (result.isSuccess && result.mData != null) {
                        val data = result.mData as CxjjData
                        // Cleared before the total is checked, so a repeated call replaces the
                        // rows even when the new list turns out empty.
                        items.clear()
                        // An empty total leaves countText and showMore untouched. Example: a total
                        // of "12" gives "(共12只)" and showMore true, "2" sets it false, and an
                        // unparsable total counts as 0, which also sets it false.
                        if (!StringUtils.isEmpty(data.getTotalCount())) {
                            countText.set("(共${data.getTotalCount()}只)")
                            showMore.set(NumberUtils.parseIntOrDefault(data.getTotalCount(), 0) > 3)
                        }
                        addItems(data.getDataList())
                    }
                }
            })
    }

    private fun addItems(list: List<CxjjData.Item>?) {
        if (list == null || list.isEmpty()) return
        loaded.set(true)
        items.let {
            for (item in list) {
                items.add(CxjjItemVM(viewModel, item))
            }
        }
    }
}
