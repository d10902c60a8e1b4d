/*
 * Base for list pages built on the fixed layout frag_hb_recycler, with its view model bound
 * through BindingVariables.viewModel. onInitView keeps a reference to recycler_view. initView
 * extends the parent setup with two observers that turn the view model's refresh and load-more
 * events into refresh_layout state.
 */
package com.evlavo.fund.base.frag

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.base.BindingVariables
import com.evlavo.fund.base.R
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseRecyclerVM
import kotlinx.android.synthetic.main.frag_hb_recycler.*

/**
 * @description: 基于 frag_hb_recycler 布局，支持刷新加载的Fragment基类
 */
abstract class FragHbRecycler<V : ViewDataBinding, VM : BaseRecyclerVM<out BaseModel>> : AbsBindingFrag<V, VM>() {

    lateinit var mRecyclerView: RecyclerView

    @LayoutRes
    protected override fun getLayoutId() = R.layout.frag_hb_recycler

    @IdRes
    override fun getBindingVariable() = BindingVariables.viewModel

    protected override fun onInitView(view: View, savedInstanceState: Bundle?) {
        mRecyclerView = recycler_view
    }

    override fun initView() {
        super.initView()
        // Finishing a refresh also switches load-more off and ends any pending load-more. Only a
        // later loadMoreEvent switches it back on.
        mViewModel.events.refreshEvent.observe(viewLifecycleOwner, Observer {
            refresh_layout.finishRefresh()
            refresh_layout.setEnableLoadMore(false)
            refresh_layout.finishLoadMore(100)
        })
        mViewModel.events.loadMoreEvent.observe(viewLifecycleOwner, Observer {
            // Only an explicit false means there are no more pages, which disables load-more and
            // marks no more data. true or null takes the else branch, which re-enables load-more
            // and clears the no-more-data flag.
            if (it == false) {
                refresh_layout.setEnableLoadMore(false)
                refresh_layout.finishLoadMore(100)
                refresh_layout.setNoMoreData(true)
            } else {
                refresh_layout.setEnableLoadMore(true)
                refresh_layout.finishLoadMore(0)
                refresh_layout.setNoMoreData(false)
            }
        })
    }

}
