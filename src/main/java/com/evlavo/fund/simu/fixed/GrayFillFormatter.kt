/*
 * Fill formatter that closes a shaded area at the chart's lowest Y value.
 */
package com.evlavo.fund.simu.fixed

import com.github.mikephil.charting.formatter.IFillFormatter

internal val GrayFillFormatter = IFillFormatter { _, dataProvider -> dataProvider.getYChartMin() }
