package com.evlavo.fund.simu.view

import kotlin.math.ceil
import kotlin.math.floor

/**
 * Chart axis bounds: a data maximum or minimum rounded outward to a whole multiple of a step, so
 * the axis ends on a round value beyond the data.
 */
class AxisCalc {

    companion object {

        /**
         * [value] rounded up (up = true, for a maximum) or down (for a minimum) to a multiple of
         * [step]; 23.5 with step 10 gives 30 up and 20 down, -3 gives 0 up and -10 down.
         */
        @JvmStatic
        fun roundToStep(value: Float, up: Boolean, step: Int): Float {
            val units = value / step
            return (if (up) ceil(units) else floor(units)) * step
        }
    }
}
