/*
 * A keyed, named filter group with its selectable options in dataList.
 */
package com.evlavo.fund.select.mode;

import java.util.List;

public class Condition {
    public String key;
    public String name;
    public List<ConditionItem> dataList;
}
