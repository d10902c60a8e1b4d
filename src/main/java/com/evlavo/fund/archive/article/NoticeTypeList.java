/*
 * Reply body of one notices page: its rows plus paging figures stored as strings, total among
 * them.
 */
package com.evlavo.fund.archive.article;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class NoticeTypeList extends AbsNormalBody {
    public List<NoticeItem> dataList;
    public String total;
    public String size;
    public String pages;
    public String current;
}
