/*
 * Screen for editing a list of groups: items can be reordered by dragging, selected one by one or
 * all at once, deleted, and saved. initView creates the presenter and attaches this fragment as
 * its view. The presenter sends lists through showItems and signals completion through
 * onRefreshDone. The fragment sends reorders, saves and deletions back to it. Selection lives in a
 * lazily created adapter, whose select-state callback keeps the all-checkbox, the delete button
 * and allSelected in step. restoreEntity uses mPresenter, so initView must run first.
 */
package com.evlavo.fund.simu.combination.create

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmGroupListBody
import kotlinx.android.synthetic.main.frag_sm_group_edit_layout.*

class FragSmGroupEdit : AbsHbFrag(), View.OnClickListener, SmGroupContract.GroupListView {

    // Assigned in initView; any callback that reaches it before then throws because it is
    // lateinit.
    private lateinit var mPresenter: SmGroupEditPresenter

    // True only while every item is selected. It is set by the adapter's mode callback and flipped
    // by the select-all row.
    private var allSelected: Boolean = false
    // Built on the first getAdapter call, which is in initView, so activity is read at that
    // moment.
    private val adapterLazy = lazy { SmGroupEditAdapter(activity, null) }

    override fun getLayoutId() = R.layout.frag_sm_group_edit_layout

    override fun initView(root: View, savedInstanceState: Bundle?) {
        mPresenter = SmGroupEditPresenter()
        mPresenter.attachView(this)

        lv_sm_drag.adapter = getAdapter()
        // Dropping an item back where it started does nothing. Otherwise the adapter moves the
        // item, for example from 0 to 2, and the presenter receives the whole reordered list.
        lv_sm_drag.setDropListener { from, to ->
            if (from != to) {
                getAdapter().moveItem(from, to)
                mPresenter.updateItemOrder(getAdapter().items)
            }
        }

        getAdapter().setSelectStateListener(object : SmGroupEditAdapter.SelectStateListener {
            // 0: some items selected, 1: all items selected, otherwise nothing selected
            override fun onSelectStateChanged(mode: Int) {
                val cbSmGroupAll = cb_sm_group_opt_all as CheckBox
                // The delete button is enabled for modes 0 and 1, that is, whenever at least one
                // item is selected.
                val isChecked: Boolean = when (mode) {
                    0 -> {
                        allSelected = false
                        tv_sm_opt_delete.isEnabled = true
                        false
                    }
                    1 -> {
                        allSelected = true
                        tv_sm_opt_delete.isEnabled = true
                        true
                    }
                    else -> {
                        allSelected = false
                        tv_sm_opt_delete.isEnabled = false
                        false
                    }
                }
                cbSmGroupAll.isChecked = isChecked
            }
        })

        lay_sm_opt_select.setOnClickListener(this)
        tv_sm_opt_delete.setOnClickListener(this)
    }

    override fun restoreEntity(arg: Bundle?) {
        mPresenter.restoreFromArguments(arg)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val item = menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "完成")
        if (item != null) {
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            item.setActionView(R.layout.menu_item_sm_optional_or_group_edit)
            // The click listener is attached to the custom action view itself rather than handled
            // through the menu item.
            item.actionView!!.setOnClickListener {
                val spanDatas = getAdapter().items
                // With no items, no loading message is shown and nothing is saved.
                if (null != spanDatas) {
                    showLoadingMsg("保存中...", false, false)
                    mPresenter.saveItems(spanDatas)
                }
            }
        }
    }

    override fun showItems(list: MutableList<SmGroupListBody.Item>?) {
        getAdapter().setItems(list, true)
        // The empty placeholder shows for both a null list and a zero-size list.
        tv_opt_empty.visibility = if (null == list || list.size == 0) View.VISIBLE else View.GONE
    }

    override fun setLoading(success: Boolean) {
        getAdapter().clearSelection(success)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun onRefreshDone() {
        // Reports success to the calling activity and then closes it.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun showLoading() {
        showLoadingMsg("加载中...", false, false)
    }

    override fun hideLoading() {
        showLoadingDialog(null, 0)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lay_sm_opt_select -> {
                // With no rows, the select-all row does nothing and its checkbox stays as it is.
                if (getAdapter().count == 0) {
                    return
                }
                if (!allSelected) {
                    allSelected = true
                    cb_sm_group_opt_all.isChecked = true
                    for (i in 0 until getAdapter().count) {
                        // Items are selected by combId, so an item with a null combId makes
                        // select-all throw.
                        val combId = getAdapter().items[i].combId ?: throw NullPointerException()
                        getAdapter().setItemChecked(combId, true, false)
                    }
                } else {
                    allSelected = false
                    cb_sm_group_opt_all.isChecked = false
                    getAdapter().clearSelection(false)
                }
                // A single refresh after the loop redraws every row, rather than one refresh per
                // item.
                getAdapter().notifyDataSetChanged()
            }
            R.id.tv_sm_opt_delete -> {
                val selectList = getAdapter().selectedMap
                // When nothing is selected, the tap is ignored. Otherwise the presenter gets the
                // full list together with the selection.
                if (selectList.isEmpty()) {
                    return
                }
                cb_sm_group_opt_all.isChecked = false
                mPresenter.saveItemsAndSelection(getAdapter().items, selectList)
            }
        }
    }

    // Every adapter access goes through this method, so all callers share the one lazy instance.
    private fun getAdapter(): SmGroupEditAdapter {
        return adapterLazy.value
    }

}
