/*
 * Label and value pair for one holding-status tab; selections are compared by tabValue.
 */
package com.evlavo.fund.accumulate.model;

public class IncomeHoldTypeTabModel {
    public String tabName;
    public String tabValue;

    public IncomeHoldTypeTabModel(String tabName, String tabValue) {
        this.tabName = tabName;
        this.tabValue = tabValue;
    }
}
