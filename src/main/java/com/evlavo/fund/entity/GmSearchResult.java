/*
 * Holds four public ints, current, total, pages and size, plus lists of GmSearchResultItem and
 * SearchGmGroup, with no methods.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.fund.search.SearchGmGroup;

import java.util.List;

public class GmSearchResult extends AbsNormalBody{

    public int current;
    public int total;
    public int pages;
    public int size;
    public List<GmSearchResultItem> resultList;
    public List<SearchGmGroup> dataList;

}
