/*
 * Receives each search response's group list, which may be null or empty.
 */
package com.evlavo.fund.search;

import java.util.List;

/**
 * 组合搜索结果回调
 *
 */
public interface GmGroupListener {
    void onGroupsLoaded(List<SearchGmGroup> groupList);
}
