/*
 * Response body carrying a list of fund categories in dataList.
 */
package com.evlavo.fund.newfund;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class FundCategoryCollection extends AbsNormalBody {
    public List<FundCategory> dataList;
}
