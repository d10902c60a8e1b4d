/*
 * Adds a mutable item type to ViewModelHolder, which defaults to null when it isn't given.
 */
package com.evlavo.fund.base.vm

open class TypedViewModelHolder<VM : BaseViewModel<out BaseModel>>(viewModel: VM, itemType: Any? = null,
                                                              position: Int? = null) : ViewModelHolder<VM>(viewModel, position) {

     var itemType = itemType
}
