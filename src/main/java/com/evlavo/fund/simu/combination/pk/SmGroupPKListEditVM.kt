/*
 * Holds the list of groups a user can pick from for a PK comparison. The list comes from a
 * parcelled SmGroupListBody or from a fresh getGroupList request. When itemId is 0 the list is
 * built from dataList, reordered by a comma-separated id list cached in tb_common. Any other
 * itemId uses tgList in its given order. updateItemStates syncs each row's checked and clickable
 * flags with PkSelection. restoreState must run first, because it sets itemId and registers the
 * row layout.
 */
package com.evlavo.fund.simu.combination.pk

import android.app.Application
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableField

import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.db.DbHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseRecyclerVM
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmGroupListBody
import com.evlavo.fund.user.UserCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Description:组合PK列表编辑
 */
class SmGroupPKListEditVM(app: Application) : BaseRecyclerVM<BaseModel>(app), CoroutineScope by MainScope() {

    /**
     * Latest group data, from the bundle or from a successful refresh; updateItemStates does
     * nothing while this is null.
     */
    private var groupListBody: SmGroupListBody? = null
    val emptyFlag = ObservableField(false)
    /**
     * Selects the source list: 0 means dataList, sorted by the cached order, and any other value
     * means tgList, left unsorted.
     */
    private var itemId = 0

    override fun initData() {
        setRefreshState(false, false)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the MainScope, so a pending sort coroutine cannot add rows after the view model
        // is cleared.
        cancel()
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // A null bundle or a missing key both give 0, which selects the dataList branch.
        itemId = bundle?.getInt("IT_ID") ?: 0
        groupListBody = bundle?.getParcelable("IT_ENTITY")
        // The row layout is mapped before any SmGroupPkItemVM is added, so each added row can
        // bind.
        itemBinding.map(SmGroupPkItemVM::class.java, BindingIds.viewModel, R.layout.item_sm_group_pk_list_edit_layout)
        // Clearing first keeps a repeated restore from doubling the rows.
        items.clear()
        if (itemId == 0) {
            // A null groupListBody passes null into the check through the safe call.
            if (FormatUtils.isEmpty(groupListBody?.dataList)) {
                emptyFlag.set(true)
            } else {
                emptyFlag.set(false)
                groupListBody?.dataList?.let {
                    // Sorting reads the database on the IO dispatcher and items are added back on
                    // Main. They arrive after restoreState returns, so items is still empty
                    // at that point.
                    launch(Dispatchers.Main) {
                        val selectList = withContext(Dispatchers.IO) {
                            sortByCachedOrder(it)
                        }
                        for (item in selectList) {
                            items.add(SmGroupPkItemVM(this@SmGroupPKListEditVM, item, ObservableField(false), ObservableField(true)))
                        }
                    }
                }
            }
        } else {
            if (FormatUtils.isEmpty(groupListBody?.tgList)) {
                emptyFlag.set(true)
            } else {
                emptyFlag.set(false)
                groupListBody?.tgList?.let {
                    for (item in it) {
                        // Rows here are added at once, in server order, with checked false and
                        // clickable true.
                        items.add(SmGroupPkItemVM(this, item, ObservableField(false), ObservableField(true)))
                    }
                }
            }
        }
    }

    fun loadGroupList() {
        // A refresh only rebuilds the list for itemId 0. With tgList, groupListBody is replaced
        // but the items stay as they were.
        SimuRequests.getGroupList(UserCache.getCurrentUser().hboneNo, null, 0) { reqResult ->
            if (reqResult.isSuccess && null != reqResult.mData) {
                groupListBody = reqResult.mData as SmGroupListBody
                if (itemId == 0) {
                    // The old rows vanish at once, but the new ones only appear after the sort
                    // coroutine finishes, so the list is briefly empty while emptyFlag is false.
                    items.clear()
                    if (FormatUtils.isEmpty(groupListBody?.dataList)) {
                        emptyFlag.set(true)
                    } else {
                        emptyFlag.set(false)
                        groupListBody?.dataList?.let {
                            launch(Dispatchers.Main) {
                                val selectList = withContext(Dispatchers.IO) {
                                    sortByCachedOrder(it)
                                }
                                for (item in selectList) {
                                    items.add(SmGroupPkItemVM(this@SmGroupPKListEditVM, item, ObservableField(false), ObservableField(true)))
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * 已选满2个及以上时，只有已选中的组合可以点击
     */
    fun updateItemStates() {
        if (itemId == 0) {
            // The loop depends on the chosen list being non-null, so rows stay unchanged when
            // dataList (or tgList below) is null, even if items is not empty.
            groupListBody?.let {
                it.dataList?.let {
                    // For example, with A and B selected out of A, B and C, row C becomes
                    // unchecked and not clickable, while A and B stay clickable so they can be
                    // deselected; with at most one selected, every row is clickable.
                    if (PkSelection.getSelectedCount() >= 2) {
                        for (itemVm in items) {
                            // The cast throws if any item is not an SmGroupPKItem, so only that
                            // type may be added to items.
                            itemVm as SmGroupPkItemVM
                            itemVm.checkedField.set(PkSelection.containsId(itemVm.item.combId))
                            itemVm.clickableField.set(PkSelection.containsId(itemVm.item.combId))
                        }
                    } else {
                        for (itemVm in items) {
                            itemVm as SmGroupPkItemVM
                            itemVm.checkedField.set(PkSelection.containsId(itemVm.item.combId))
                            itemVm.clickableField.set(true)
                        }
                    }
                }
            }
        } else {
            groupListBody?.let {
                it.tgList?.let {
                    if (PkSelection.getSelectedCount() >= 2) {
                        for (itemVm in items) {
                            itemVm as SmGroupPkItemVM
                            itemVm.checkedField.set(PkSelection.containsId(itemVm.item.combId))
                            itemVm.clickableField.set(PkSelection.containsId(itemVm.item.combId))
                        }
                    } else {
                        for (itemVm in items) {
                            itemVm as SmGroupPkItemVM
                            itemVm.checkedField.set(PkSelection.containsId(itemVm.item.combId))
                            itemVm.clickableField.set(true)
                        }
                    }
                }
            }
        }
    }

    val createClickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.tv_empty_crate_group -> {
                // Opens the create-group fragment with request code 1.
                startFragmentForResult("/sm/FragSmCreateGroup", BundleBuilder.build("创建组合"), 1)
            }
        }
    }


    /**
     * 根据上次缓存的PK组合小组的顺序，进行组合列表排序
     */
    private fun sortByCachedOrder(list: List<SmGroupListBody.Item>): List<SmGroupListBody.Item> {
        val finalList = ArrayList<SmGroupListBody.Item>()
        // A logged-out user gets an empty list back, so no rows are added.
        if (UserCache.getCurrentUser().isLogined) {
            var cursor: Cursor? = null
            try {
                // Looks up the cached order for the current user's hboneNo under the subkey
                // sm_group_list.
                cursor = DbHelper.query("select value from tb_common where key=? and subkey = ?",
                        arrayOf(UserCache.getCurrentUser().hboneNo, "sm_group_list"))
                val listValue = cursor?.run {
                    // Only the first row is read; its blob is decoded as UTF-8 into a
                    // comma-separated string of combIds.
                    moveToFirst()
                    if (count > 0)
                        getBlob(0)?.let { String(it, Charsets.UTF_8) }
                    else
                        null
                }
                val strGroupIds = listValue?.split(",")
                finalList.clear()
                strGroupIds?.let {
                    if (it.isNotEmpty()) {
                        // The copy collects the items whose combId is absent from the cache.
                        val tmpList = ArrayList(list)
                        (0 until it.size).forEach { i ->
                            for (j in 0 until list.size) {
                                // Trace: with cache "C,A" and list [A,B,C], finalList becomes
                                // [C,A] and tmpList stays [B], so the result is [B,C,A]. A
                                // repeated cached id adds that item again.
                                if (TextUtils.equals(it[i], list[j].combId)) {
                                    finalList.add(list[j])
                                    tmpList.remove(list[j])
                                    break
                                }
                            }
                        }
                        // Items with no cached position go in front of the cached ones.
                        finalList.addAll(0, tmpList)
                    } else {
                        finalList.addAll(list)
                    }
                } ?: finalList.addAll(list)
            } catch (e: Exception) {
                e.printStackTrace()
                // If anything fails during the query or the sort, the list is returned in its
                // original order.
                finalList.clear()
                finalList.addAll(list)
            } finally {
                DbHelper.close(cursor)
            }
        }
        return finalList
    }

    override fun loadPage() {

    }
}
