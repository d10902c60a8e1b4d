package com.evlavo.fund.business.mode;

import java.util.List;

/**
 * One section of the business classes home reply: its items under dataList, which the modules
 * read directly.
 */
public class DataList<T> {
    public List<T> dataList;
}
