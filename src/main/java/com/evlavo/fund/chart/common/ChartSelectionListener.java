/*
 * Callback told that an int selection was selected or deselected.
 */
package com.evlavo.fund.chart.common;

public interface ChartSelectionListener {

/**
 * 选中
 *
 * @param selection
 */
public void onItemSelected(int selection);

public void onItemDeselected(int selection);
}
