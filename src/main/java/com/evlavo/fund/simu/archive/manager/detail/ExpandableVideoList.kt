/*
 * Loads a manager's or company's live-video list and shows it as observable rows that either
 * collapse to three or expand to all. loadList requests page 1, keeps the response in listBody,
 * sets the count text and "load more" visibility, and fills items with at most three row view
 * models. toggleClickListener flips expanded and rebuilds items from the stored listBody, so
 * before a successful response it clears the rows and adds nothing.
 */
package com.evlavo.fund.simu.archive.manager.detail

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.simu.BR
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmMgrAndCompLyrlBody
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.NumberUtils
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import kotlin.math.min

class ExpandableVideoList(val viewModel: BaseViewModel<*>) {

    val expandedField = ObservableField(false)
    val countText = ObservableField<String>()
    val showMoreVisible = ObservableField(false)
    val toggleText = ObservableField("加载更多")
    val toggleIcon = ObservableField<Drawable>()
    val items = ObservableArrayList<Any>()
    val itemBinding = OnItemBindClass<Any>()

    /**
     * Shared between the load callback and the toggle; it stays null until the first successful
     * response.
     */
    internal var listBody: SmMgrAndCompLyrlBody? = null
    /**
     * loadList does not reset this flag, so it keeps whatever state the last toggle left.
     */
    var expanded = false

    init {
        // The row's binding takes its view model as BR.viewModel (ItemSmMgrAndCompVideoListLayoutBindingImpl.setVariable)
        itemBinding.map(SmMgrLiveVideoItemVM::class.java, BR.viewModel, R.layout.item_sm_mgr_and_comp_video_list_layout)
        toggleIcon.set(ContextCompat.getDrawable(GlobalApp.getApp(), R.drawable.sm_sxy_list_down))
    }

    fun loadList(inverted: Boolean, queryId: String?) {
        // inverted true sends request type "1", otherwise "2".
        val type = if (inverted) "1" else "2"
        val user = UserCache.getCurrentUser()

        SimuRequests.getMgrCompLyrl(type, user.getHboneNo(), queryId, 1) { data ->
            if (!data.isSuccess || data.mData == null) return@getMgrCompLyrl

            listBody = data.mData as SmMgrAndCompLyrlBody
            // Set from whether dataList has items; a null list sets the field to null.
            expandedField.set(listBody?.dataList?.isNotEmpty())
            countText.set("(共${listBody?.totalCount}场)")
            // The toggle is shown only when totalCount parses above 3; an unparseable count counts
            // as 0 and hides it.
            showMoreVisible.set(NumberUtils.parseIntOrDefault(listBody?.totalCount, 0) > 3)

            // collapsed list shows at most three items
            items.clear()
            // The end index comes from totalCount, not the list size; for example, totalCount 10
            // gives three rows and totalCount 0 gives none, and dataList must hold at least that
            // many items.
            listBody?.dataList?.subList(0, min(NumberUtils.parseIntOrDefault(listBody?.totalCount, 0), 3))?.forEachIndexed { index, it ->
                items.add(SmMgrLiveVideoItemVM(viewModel, it, index))
            }
        }
    }

    val toggleClickListener = View.OnClickListener {
        if (expanded) {
            expanded = false
            toggleText.set("加载更多")
            toggleIcon.set(ContextCompat.getDrawable(GlobalApp.getApp(), R.drawable.sm_sxy_list_down))

            items.clear()
            listBody?.dataList?.subList(0, min(NumberUtils.parseIntOrDefault(listBody?.totalCount, 0), 3))?.forEachIndexed { index, it ->
                items.add(SmMgrLiveVideoItemVM(viewModel, it, index))
            }
        } else {
            expanded = true
            toggleText.set("收起")
            toggleIcon.set(ContextCompat.getDrawable(GlobalApp.getApp(), R.drawable.sm_sxy_list_up))

            items.clear()
            // Expanded mode shows every item in dataList whatever totalCount says, and the row
            // indices restart from 0 on each rebuild.
            listBody?.dataList?.forEachIndexed { index, it ->
                items.add(SmMgrLiveVideoItemVM(viewModel, it, index))
            }
        }
    }
}
