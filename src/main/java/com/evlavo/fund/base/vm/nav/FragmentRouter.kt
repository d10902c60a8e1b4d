package com.evlavo.fund.base.vm.nav

import android.os.Bundle

interface FragmentRouter {
    /**
     * 以新的容器启动Fragment,
     * @param fragPath Fragment路由地址 如 /home/whole/FragmentWholeBoard
     */
    fun startFragment(fragPath: String, bundle: Bundle?) {
        // Starts with flag 0 and, through the chain below, request code 0.
        startFragmentForResult(fragPath, bundle, 0)
    }

    /**
     * 以新的容器启动Fragment,
     * @param fragPath Fragment路由地址 如 /home/whole/FragmentWholeBoard
     * @param flag 是否跳转到新的Activity容器中启动Fragment
     * 如果是新的容器中启动则Activity路由地址为 /base/AtyEmpty
     */
    fun startFragmentForResult(fragPath: String, bundle: Bundle?, flag: Int) {
        // The flag value here is forwarded as-is, and the request code is fixed at 0.
        startFragmentWithFlags(fragPath, bundle, 0, flag)
    }

    /**
     * 以新的容器启动Fragment,
     * @param fragPath Fragment路由地址 如 /home/whole/FragmentWholeBoard
     * @param requestCode 请求码
     * @param flag 是否跳转到新的Activity容器中启动Fragment
     * 如果是新的容器中启动则Activity路由地址为 /base/AtyEmpty
     */
    fun startFragmentWithFlags(fragPath: String, bundle: Bundle?, requestCode: Int, flag: Int) {
        // Every call that does not name an Activity ends up in /base/AtyEmpty, so changing this
        // path moves all those Fragments to another container.
        startFragmentInActivity("/base/AtyEmpty", fragPath, bundle, requestCode, flag)
    }

    /**
     * 在指定Activity中启动Fragment
     * @param atyPath pActivity路由地址
     * @param fragPath Fragment路由地址 如 /home/whole/FragmentWholeBoard
     * @param flag 是否跳转到新的Activity容器中启动Fragment
     * 如果是新的容器中启动则Activity路由地址为 /base/AtyEmpty
     */
    fun startFragmentInActivity(atyPath: String, fragPath: String, bundle: Bundle?, requestCode: Int, flag: Int)

}
