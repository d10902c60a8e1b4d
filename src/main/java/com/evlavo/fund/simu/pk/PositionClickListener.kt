/*
 * Click handler that calls toggleSeries on its FragPkDTHC with the position fixed at construction.
 */
package com.evlavo.fund.simu.pk

import android.view.View

class PositionClickListener(
    private val position: Int,
    private val dthc: FragPkDTHC
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dthc.toggleSeries(position)
    }
}
