/*
 * Pairs a view model with an optional position, and subclasses can change both.
 */
package com.evlavo.fund.base.vm

open class ViewModelHolder<VM : BaseViewModel<out BaseModel>>(mViewModel: VM, mPosition: Int? = null) {

    protected var position = mPosition
    protected var viewModel: VM = mViewModel


}
