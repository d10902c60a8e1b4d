/*
 * Opens the system dialer with the service phone number by routing a tel: URI with ACTION_DIAL
 * from the calling starter.
 */
package com.evlavo.fund.init.other.test

import android.content.Intent
import android.net.Uri
import com.evlavo.fund.base.utils.PhoneNumbers as ServerPhoneHelper
import router.RouteStarter
import router.Router
import router.uriTarget

/**
 * 拨号跳转动作：打开系统拨号界面。
 *
 * - 号码取自 [ServerPhoneHelper.getServerPhone]，拼成 `tel:` URI。
 * - 以 `Intent.ACTION_DIAL` 交由系统拨号面板处理。
 */
object DialPhoneAction : (RouteStarter) -> Unit {
    override fun invoke(from: RouteStarter) {
        // The number comes from getServerPhone(true), and the tel: scheme marks the URI as a phone
        // number for the dial intent.
        val phoneUri = Uri.parse("tel:${ServerPhoneHelper.getServerPhone(true)}")
        val builder = Router.newBuilder()
            .withInterceptor(from)
        // ACTION_DIAL shows the dialer with the number filled in but does not place the call.
        builder.withOptions(
            uriTarget(
                phoneUri,
                Intent.ACTION_DIAL
            )
        )
            .build()
            .execute()
    }
}
