/*
 * Supplies the host map read from the H5 configuration store, which that call also sets, as a
 * no-argument function.
 */
package com.evlavo.android.modifyurl

import com.evlavo.h5.h5config.Html5ConfigurationToAppStorage

object HostConfigProvider : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        return Html5ConfigurationToAppStorage.getAndSetHostConfigure()
    }
}
