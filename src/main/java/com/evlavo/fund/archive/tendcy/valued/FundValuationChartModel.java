/*
 * Response body extending AbsNormalBody with string fields jjdm and jjjz and a dataList of
 * entries, each holding time and changRatio strings.
 */
package com.evlavo.fund.archive.tendcy.valued;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class FundValuationChartModel extends AbsNormalBody {

    public String jjdm;
    public String jjjz;
    public List<DataModel> dataList;

    public static class DataModel {
        public String time;
        public String changRatio;
    }


}
