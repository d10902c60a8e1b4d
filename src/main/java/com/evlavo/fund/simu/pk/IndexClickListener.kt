/*
 * Click handler that calls toggleSeries on its FragPkDTHC with the index fixed at construction.
 */
package com.evlavo.fund.simu.pk

import android.view.View

class IndexClickListener(
    private val index: Int,
    private val dthc: FragPkDTHC
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dthc.toggleSeries(index)
    }
}
