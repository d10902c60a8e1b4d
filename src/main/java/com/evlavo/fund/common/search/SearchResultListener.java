/*
 * Callback through which a search adapter reports each load's result count with its type flag,
 * plus shared paging defaults and result code strings.
 */
package com.evlavo.fund.common.search;

/**
 * 搜索结果回调及结果码
 */
public interface SearchResultListener {

    /**
     * 默认搜索第一页
     */
    int FIRST_PAGE = 1;
    /**
     * 每页默认结果数量
     */
    int PAGE_SIZE = 50;
    String CODE_200 = "200";
    String CODE_200_0 = "200_0";
    String CODE_400 = "400";

    String CODE_600 = "600";

    String CODE_700 = "700";

    String CODE_1000 = "1000";

    String CODE_1100 = "1100";

    String CODE_1200 = "1200";

    String CODE_1300 = "1300";

    String CODE_1400 = "1400";

    String CODE_1500 = "1500";

    String CODE_1501 = "1501";

    String CODE_1502 = "1502";

    String CODE_1600 = "1600";

    String CODE_1700 = "1700";

    String CODE_1800 = "1800";

    String CODE_1801 = "1801";

    String SM_COMB_TYPE = "sm_comb";

    /**
     * Called from SearchListAdapter's load callback, only while search is enabled, with the
     * adapter's typeFlag and the count passed to onLoaded.
     */
    void onSearchResult(boolean typeFlag, int size);
}
