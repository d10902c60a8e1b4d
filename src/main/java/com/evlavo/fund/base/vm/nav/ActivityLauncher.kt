/*
 * Declares how a page starts activities (default request code -1, no options), starts one with a
 * dialog builder, opens route paths and handles entering and exiting.
 */
package com.evlavo.fund.base.vm.nav

import android.content.Intent
import android.os.Bundle
import com.evlavo.dialog.DialogManager.Builder as DialogBuilder

/**
 * 启动Activity管理类
 */
interface ActivityLauncher {
    fun startActivity(intent: Intent, requestCode: Int = -1, options: Bundle? = null)

    fun startActivityWithRequest(builder: DialogBuilder, requestCode: Int)

    fun startRoute(path: String)
    fun onEnter()
    fun onExit()

}
