package com.evlavo.fund.select.mode;

/**
 * One option of a filter group: the label shown (name) and the value sent (value).
 */
public class ConditionItem {
    public String name;
    public String value;
}
