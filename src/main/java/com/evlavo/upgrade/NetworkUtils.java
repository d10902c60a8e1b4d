/*
 * Reports whether any network connection exists by checking that the device's network type is not
 * TYPE_NONE.
 */
package com.evlavo.upgrade;

import android.content.Context;

import com.evlavo.lib.utils.NetUtils;
import com.evlavo.lib.utils.SysUtils;

/** Network state for the update download. */
class NetworkUtils {

    static boolean isNetworkAvailable(Context context) {
        return SysUtils.getNetType(context) != NetUtils.NetType.TYPE_NONE;
    }
}
