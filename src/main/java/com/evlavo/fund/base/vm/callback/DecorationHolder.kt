package com.evlavo.fund.base.vm.callback

/**
 * Makes a list's item decoration once its view is there (the view model holds this, the binding
 * adapter itemDecoration applies it).
 */
fun interface DecorationHolder<V, D> {
    fun create(view: V): D
}
