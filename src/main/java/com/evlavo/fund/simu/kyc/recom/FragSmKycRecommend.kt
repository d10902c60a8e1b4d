/*
 * Shows the recommended products passed in the arguments, lets the user tick them, and hands the
 * ticked codes to the presenter. initData loads the list into the adapter. The header checkbox
 * cb_sm_opt1 is kept in step in two ways: applySelectAll reports back through setAllSelected, and
 * single-row taps arrive on the bus channel the adapter posts to. Adding, skipping from the menu
 * and going back all end with BundleBuilder.onChildResult(this, null), and only the add button
 * saves codes first.
 */
package com.evlavo.fund.simu.kyc.recom

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.bus.EventBus as LiveDataBus
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmKycRecommendBody
import com.evlavo.lib.utils.DensityUtils

/**
 * KYC推荐产品页面
 */
class FragSmKycRecommend : AbsHbFrag(), RecommendContract.RecommendView {

    /** 标识是否全选 */
    private var allSelected = false

    /** 数据源 */
    private var items: List<SmKycRecommendBody.Item> = ArrayList()

    /** 适配器 */
    private val adapter by lazy {
        // Created on first use with the then-empty items list; initData later swaps the real list
        // in through replaceData.
        AdpSmKycRecommend(activity, items)
    }

    /** Presenter */
    private val presenter by lazy { SmKycRecommendPresenter() }

    override fun getLayoutId(): Int = R.layout.frag_sm_kyc_recommend_layout

    override fun initView(contentView: View?, savedInstanceState: Bundle?) {
        if (activity != null) {
            // The cast requires the host activity to be an AtyEmpty.
            val toolbar: Toolbar? = (activity as AtyEmpty).toolbar
            if (toolbar != null) {
                toolbar.navigationIcon = ContextCompat.getDrawable(
                    activity as Context,
                    R.drawable.close
                )
            }
        }

        // 初始化Presenter
        presenter.attachView(this)

        // 初始化UI
        requireView().findViewById<LinearLayout>(R.id.lay_sm_opt_select)!!.setOnClickListener(clickListener)
        requireView().findViewById<TextView>(R.id.tv_add_opt)!!.setOnClickListener(clickListener)

        // 设置 RecyclerView
        val rvRec = requireView().findViewById<RecyclerView>(R.id.rcv_recommend)!!
        rvRec.layoutManager = LinearLayoutManager(activity)
        rvRec.adapter = adapter
        rvRec.addItemDecoration(DiverItemDecoration(DensityUtils.dipToPx(10F)))

        // 监听全选状态同步
        LiveDataBus.instance()
            .channel("FROM_KYC_OPTIONAL_SYNC_SM", Boolean::class.java)
            .observeEvent(this, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    // A null value counts as not all selected. The checkbox is set directly here,
                    // without going through setAllSelected.
                    allSelected = t ?: false
                    requireView().findViewById<CheckBox>(R.id.cb_sm_opt1)!!.isChecked = allSelected
                }
            })
    }

    override fun initData(bundle: Bundle?) {
        // 从Bundle获取数据
        val datas = bundle?.getParcelableArrayList<SmKycRecommendBody.Item>("IT_ENTITY")
        if (datas != null) {
            adapter.replaceData(datas)
            // Three or fewer rows start with the header ticked; five rows start with it unticked.
            // Only the header is set here, and row ticks come from each item's isChecked via
            // replaceData.
            setAllSelected(datas.size <= 3)
        }
    }

    /** 点击监听 */
    private val clickListener = View.OnClickListener {
        when {
            it.id == R.id.lay_sm_opt_select -> {
                // Passes the current state, not the wanted one. The presenter ticks every row when
                // this is false and clears every row when it is true.
                presenter.applySelectAll(adapter, allSelected)
            }
            it.id == R.id.tv_add_opt -> {
                // Reads the adapter's map directly, so every code ticked at this moment is saved
                // before the result is returned.
                presenter.saveSelectedCodes(adapter.checkedMap)
                BundleBuilder.onChildResult(this, null)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(0, 1, 0, "跳过")?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 1) {
            // Menu item 1 is the skip entry added in onCreateOptionsMenu. It returns without
            // saving any codes.
            BundleBuilder.onChildResult(this, null)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed(fromClick: Boolean): Boolean {
        // Going back also returns without saving.
        BundleBuilder.onChildResult(this, null)
        return super.onBackPressed(fromClick)
    }

    // ==================== View接口实现 ====================

    override fun showItems(listData: List<SmKycRecommendBody.Item>) {
    }

    /**
     * 设置全选状态
     * @param allSelected 是否全选
     */
    override fun setAllSelected(allSelected: Boolean) {
        // Keeps the field and the header checkbox equal, so the next select-all click toggles from
        // what the user sees.
        this.allSelected = allSelected
        requireView().findViewById<CheckBox>(R.id.cb_sm_opt1)!!.isChecked = allSelected
    }

    override fun showLoading() {
        showNetError()
    }

    override fun hideLoading() {
        dismissException()
    }

    override fun showError() {
        clearPlaceholder()
    }

    override fun showEmpty4() {
        showEmptyView();
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
