/*
 * Response body holding a theme's fund rows.
 */
package com.evlavo.fund.board;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class ThemeFundList extends AbsNormalBody {
    public List<ThemeFundItem> fundArray;

}
