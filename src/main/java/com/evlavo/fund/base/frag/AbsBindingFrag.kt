/*
 * Fragment base that inflates a data-binding layout, wraps its root in a FrameLayout and connects
 * a view model to the binding and to the fragment lifecycle. Once the view exists, initialize runs
 * initView, which obtains the view model, sets the binding variable and sets the lifecycle owner.
 * It then runs the onPrepare hook, restores state, runs initData to subscribe to the view model's
 * UI events, and finally runs bindEvents. mBinding is set in onCreateView and mViewModel in
 * initView, so subclasses must not read them before these have run. onDestroyView unbinds the
 * views and detaches the view model from the lifecycle.
 */
package com.evlavo.fund.base.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.evlavo.fund.base.R
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.IViewModelHost

/**
 * @description: 使用了 DataBinding 的Fragment基类
 */
abstract class AbsBindingFrag<V : ViewDataBinding, VM : BaseViewModel<out BaseModel>> : AbsHbFrag(),
    IViewModelHost<V, VM> {

    protected lateinit var mViewModel: VM
    protected lateinit var mBinding: V

    @LayoutRes
    protected abstract override fun getLayoutId(): Int

    protected abstract override fun onInitView(view: View, savedInstanceState: Bundle?)

    protected open fun onPrepare(savedInstanceState: Bundle?) {

    }

    /**
     * 对应XML中 ‘data’ 中的 ‘variable’，所以@IdRes不要使用错了
     * @return [Int] 对应[layoutId]中 data variable的id
     */
    @IdRes
    protected abstract fun getBindingVariable(): Int

    override fun obtainViewModel(viewModelStoreOwner: ViewModelStoreOwner): VM {
        return super.obtainViewModel(viewModelStoreOwner)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no attached activity nothing is inflated, null is returned and mBinding stays
        // unset. Otherwise the fragment's view is the FrameLayout, not the binding root.
        return activity?.let {
            mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            contentView = mBinding.root
            rootLayout = FrameLayout(it)
            rootLayout.addView(contentView)
            rootLayout
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over arguments. On a first open, savedInstanceState is null, so the
        // arguments bundle reaches onPrepare and restoreState instead.
        initialize(savedInstanceState ?: arguments)
    }

    final fun initialize(savedInstanceState: Bundle?) {
        initView()
        onPrepare(savedInstanceState)
        // This must follow initView, because mViewModel is a lateinit assigned there and reading
        // it earlier would throw.
        mViewModel.restoreState(savedInstanceState)
        initData()
        bindEvents()
    }

    override fun initView() {
        mViewModel = obtainViewModel(this)
        lifecycle.addObserver(mViewModel)
        val variableId = getBindingVariable()
        // A variable id of 0 means the layout declares no view-model variable, so setVariable is
        // skipped.
        if (variableId != 0) {
            mBinding.setVariable(variableId, mViewModel)
        }
        // Setting the lifecycle owner lets LiveData used in the XML expressions refresh the bound
        // views.
        mBinding.lifecycleOwner = this
    }

    override fun onDestroyView() {
        // The guard covers the case where onCreateView returned null without inflating.
        if (this::mBinding.isInitialized) {
            mBinding.unbind()
        }
        lifecycle.removeObserver(mViewModel)
        super.onDestroyView()
    }

    /**
     * 订阅ViewModel相关事件
     */
    override fun initData() {
        // Each event may be null, and then it is simply not observed. Observers use
        // viewLifecycleOwner, so they stop when the view is destroyed.
        mViewModel.uiChangeLiveData.refreshEvent?.observe(viewLifecycleOwner, Observer { showLoading() })
        mViewModel.uiChangeLiveData.dismissEvent?.observe(viewLifecycleOwner, Observer { hideLoading() })
        mViewModel.uiChangeLiveData.messageEvent?.observe(viewLifecycleOwner, Observer {
            // When the payload or a field is null, the text falls back to R.string.loading and
            // both cancel flags fall back to true.
            showLoadingMsg(it?.loadingText ?: getString(R.string.loading), it?.backCancelable ?: true,
                it?.touchCancelable ?: true)
        })
        mViewModel.uiChangeLiveData.popEvent?.observe(viewLifecycleOwner, Observer { showLoadingDialog(null, 0) })
        mViewModel.uiChangeLiveData.resultEvent?.observe(viewLifecycleOwner, Observer {
            // The pair is applied crosswise: its second element is the first argument and its
            // first element is the second argument.
            it?.let { showLoadingDialog(it.second, it.first) }
        })
        mViewModel.uiChangeLiveData.fragmentEvent?.observe(viewLifecycleOwner, Observer {
            it?.let {
                RouterHelper.launchFrag(this, it.atyPath, it.fragPath, it.bundle, it.atyFlag, it.requestCode)
            }
        })
        mViewModel.uiChangeLiveData.viewEvent?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // 有自定义占位View时直接挂载，否则显示文字提示
                if (it.view != null) {
                    attachView(it.view)
                } else {
                    showMessageView(it.text, it.drawable, it.drawablePosition, it.marginTop)
                }
            } else {
                // A null payload shows the empty view.
                showEmptyView()
            }
        })
        mViewModel.uiChangeLiveData.keyboardEvent?.observe(viewLifecycleOwner, Observer {
            clearPlaceholder()
        })
        mViewModel.uiChangeLiveData.finishEvent?.observe(viewLifecycleOwner, Observer { activity?.finish() })
        mViewModel.uiChangeLiveData.backEvent?.observe(viewLifecycleOwner, Observer { activity?.onBackPressed() })
        mViewModel.uiChangeLiveData.titleEvent?.observe(viewLifecycleOwner, Observer {
            // The title is always stored, but it is pushed to the activity only when the host is
            // an AtyEmpty.
            pageTitle = it
            (activity as? AtyEmpty)?.setTitle(it)
        })
        mViewModel.uiChangeLiveData.intentEvent?.observe(viewLifecycleOwner, Observer {
            // A missing payload or request code falls back to -1 as the request code.
            activity?.startActivityForResult(it?.intent, it?.requestCode ?: -1, it?.options)
        })
    }

    /** The page's view model under the name the private-fund pages read. */
    val viewModel: VM
        get() = mViewModel

    /** The page's binding under the name the private-fund pages read. */
    val binding: V
        get() = mBinding
}
