/*
 * Opens the detail screen for a headline item based on its type. Three types open a web page
 * fragment with a fixed title and the item's url. One type opens the sound details fragment with
 * the item's code. A null item or any other type opens nothing.
 */
package com.evlavo.fund.simu.headline

import android.content.Context
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.simu.entity.SmHeadNewestItem

/**
 * 资讯/研报/视频/语音 正文打开规则集中处理。
 */
object HeadlineNavigator {

    fun openItem(context: Context?, item: SmHeadNewestItem?) {
        if (item == null) return
        when (item.type) {
            "ZX" -> openWebPage(context, item, "资讯正文")
            "YB" -> openWebPage(context, item, "研报正文")
            "SP" -> openWebPage(context, item, "视频详情")
            "YP" -> RouterHelper.launchFrag(
                context,
                "/sm/FragSoundDetails",
                BundleBuilder.create(item.subName, "IT_ID", item.code),
                0,
            )
        }
    }

    /**
     * The title is passed to BundleBuilder as given, next to the item's url under key IT_URL.
     */
    private fun openWebPage(context: Context?, item: SmHeadNewestItem, title: String) {
        RouterHelper.launchFrag(
            context,
            "/web/FragWebView",
            BundleBuilder.create(title, "IT_URL", item.url),
            0,
        )
    }

}
