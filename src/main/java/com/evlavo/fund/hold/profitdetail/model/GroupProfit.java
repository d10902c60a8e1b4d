/*
 * Plain holder pairing a title and code with a list of per-day profit rows.
 */
package com.evlavo.fund.hold.profitdetail.model;

import java.util.List;

public class GroupProfit{
    public String title, code;
    public List<GroupSomeDayProfit> dayProfits;
}
