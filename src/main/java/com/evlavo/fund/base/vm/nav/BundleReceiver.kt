/*
 * Lets implementers restore state from a bundle; by default it does nothing.
 */
package com.evlavo.fund.base.vm.nav

import android.os.Bundle

interface BundleReceiver {
    /**
     * 恢复bundle
     */
    fun restoreState(bundle: Bundle?) {}
}
