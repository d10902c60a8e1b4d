package com.evlavo.fund.business.mode;

import java.util.List;

/**
 * A section of the business school home reply: its items under "dataList" (the sections that carry
 * a picture, link or info extend it).
 */
public class DataList<T> {
    public List<T> dataList;
}
