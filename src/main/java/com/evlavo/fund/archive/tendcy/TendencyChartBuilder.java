/*
 * Builds the list of selectable chart cycle tabs for a fund from the cycle entries carried in its
 * detail data. buildChartItems chooses between two entry lists by the fund's isJz flag, while
 * buildIncomeChartItems always reads dataList2. Both keep the entries whose small-chart or
 * big-chart show flag is set, depending on which chart is being built. Each kept entry becomes a
 * CycleItem with its name and enabled flag, so disabled entries still appear as items.
 */
package com.evlavo.fund.archive.tendcy;

import com.evlavo.fund.archive.mode.ChartMode;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.chart.common.CycleItem;
import com.evlavo.fund.chart.common.CycleListAdapter;

public class TendencyChartBuilder {

    /**
     * 构建数据TAB数据
     */
    public static CycleListAdapter buildChartItems(FundDetail f, boolean isSmallChart) {
        // Always returns an adapter, never null. When the detail, its zst or its jb part is
        // missing, the caller gets one with no items.
        CycleListAdapter cycleListAdapter = new CycleListAdapter(null);
        if (null == f || null == f.zst || null == f.jb) {
            return cycleListAdapter;
        }
        // isJz true reads dataList1, otherwise dataList2; a null or empty chosen list yields an
        // empty adapter. Example: entry A (showSmall and showBig) and entry B (showBig only) give
        // one tab, A, for the small chart. The big chart gets two tabs, A then B, in list order.
        if (f.jb.isJz()) {
            if (!CollectionUtils.isEmpty(f.zst.dataList1)) {
                for (ChartMode.DataListBean dataListBean : f.zst.dataList1) {
                    if (isSmallChart) {
                        if (dataListBean.isShowSmall()) {
                            cycleListAdapter.addItem(new CycleItem(dataListBean.name, dataListBean.isEnable()), true, false);
                        }
                    } else {
                        if (dataListBean.isShowBig()) {
                            cycleListAdapter.addItem(new CycleItem(dataListBean.name, dataListBean.isEnable()), true, false);
                        }
                    }
                }
            }
        } else {
            if (!CollectionUtils.isEmpty(f.zst.dataList2)) {
                for (ChartMode.DataListBean dataListBean : f.zst.dataList2) {
                    if (isSmallChart) {
                        if (dataListBean.isShowSmall()) {
                            cycleListAdapter.addItem(new CycleItem(dataListBean.name, dataListBean.isEnable()), true, false);
                        }
                    } else {
                        if (dataListBean.isShowBig()) {
                            cycleListAdapter.addItem(new CycleItem(dataListBean.name, dataListBean.isEnable()), true, false);
                        }
                    }
                }
            }

        }

        return cycleListAdapter;
    }


    /**
     * 构建数据TAB数据
     */
    public static CycleListAdapter buildIncomeChartItems(FundDetail f, boolean isSmallChart) {
        // Unlike buildChartItems, this needs no jb and ignores the isJz flag, so it reads
        // dataList2 whatever kind of fund the detail describes.
        CycleListAdapter cycleListAdapter = new CycleListAdapter(null);
        if (null == f || null == f.zst) {
            return cycleListAdapter;
        }
        if (!CollectionUtils.isEmpty(f.zst.dataList2)) {
            for (ChartMode.DataListBean dataListBean : f.zst.dataList2) {
                if (isSmallChart) {
                    if (dataListBean.isShowSmall()) {
                        cycleListAdapter.addItem(new CycleItem(dataListBean.name, dataListBean.isEnable()), true, false);
                    }
                } else {
                    if (dataListBean.isShowBig()) {
                        cycleListAdapter.addItem(new CycleItem(dataListBean.name, dataListBean.isEnable()), true, false);
                    }
                }
            }
        }
        return cycleListAdapter;
    }

}
