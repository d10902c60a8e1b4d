/*
 * Gives a host a default way to create its view model, plus three setup hooks it must implement.
 * obtainViewModel reads the second generic argument of the host's direct superclass. It then asks
 * a ViewModelProvider, backed by the application-wide AndroidViewModelFactory, for that class.
 */
package com.evlavo.fund.base.vm

import android.app.Application
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evlavo.lib.compont.GlobalApp
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

interface IViewModelHost<V : ViewDataBinding?, VM : BaseViewModel<out BaseModel>> {
    /**
     * 初始化ViewModel
     */
    fun obtainViewModel(viewModelStoreOwner: ViewModelStoreOwner): VM {
        val cls: Class<*>?
        val genericSuperclass: Type? = javaClass.genericSuperclass
        cls = if (genericSuperclass is ParameterizedType) {
            // Index 1 is the view model argument when the superclass is declared as
            // Base<SomeBinding, SomeViewModel>.
            val type: Type =genericSuperclass.getActualTypeArguments()[1]
            if (type is Class<*>) type else null
        } else {
            null
        }
        // BaseViewModel is used when the superclass isn't parameterized or the argument isn't a
        // concrete class.
        val vmClass = (cls ?: BaseViewModel::class.java) as Class<VM>
        return ViewModelProvider(viewModelStoreOwner,
                ViewModelProvider.AndroidViewModelFactory(GlobalApp.getApp() as Application)
        ).get(vmClass)
    }

    fun initData()
    /**
     * 初始化界面
     */
    fun initView()

    /**
     * 绑定事件
     */
    fun bindEvents()
}
