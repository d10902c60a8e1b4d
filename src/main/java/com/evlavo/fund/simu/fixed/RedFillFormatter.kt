/*
 * Fill formatter that bounds a line's shading at the chart's minimum Y.
 */
package com.evlavo.fund.simu.fixed

import com.github.mikephil.charting.formatter.IFillFormatter

internal val RedFillFormatter = IFillFormatter { _, dataProvider -> dataProvider.getYChartMin() }
