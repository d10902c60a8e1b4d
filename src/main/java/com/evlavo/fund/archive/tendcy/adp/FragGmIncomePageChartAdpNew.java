/*
 * Chart page adapter whose pages are the enabled cycle entries of a fund's detail data, each shown
 * by an income chart fragment. setData hands the detail to the base adapter and then rebuilds the
 * enabled list that matches the fund's isJz flag. getItemAt reads from that same list, and
 * createFragment packs the entry at a position into a new portrait or landscape chart fragment.
 * All of these fragments share one ChartConfig.
 */
package com.evlavo.fund.archive.tendcy.adp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.archive.mode.ChartMode;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.tendcy.base.FragGmIncomeChartBaseNew;
import com.evlavo.fund.archive.tendcy.gm.FragGMIncomeChartLandNew;
import com.evlavo.fund.archive.tendcy.gm.FragGMIncomeChartPortNew;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.chart.ChartConfig;
import com.evlavo.fund.chart.common.BaseChartAdapter;
import com.evlavo.fund.chart.common.CycleListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragGmIncomePageChartAdpNew extends BaseChartAdapter<FundDetail> {
    /**
     * Enabled entries from dataList1, refilled only when the fund's isJz is true; otherwise this
     * list is left as it was.
     */
    private List<ChartMode.DataListBean> jzItems = new ArrayList<>();
    private List<ChartMode.DataListBean> incomeItems = new ArrayList<>();
    private ChartConfig chartConfig;

    public FragGmIncomePageChartAdpNew(AbsHbFrag frag, CycleListAdapter cycleListAdapter, boolean fullDisplay, ChartConfig chartConfig) {
        super(frag, cycleListAdapter, fullDisplay);
        this.chartConfig = chartConfig;
    }

    @Override
    public void setData(FundDetail data, int flg) {
        super.setData(data, flg);
        // loadEnabledItems reads the inherited data field rather than the argument, so it must run
        // after super.setData.
        loadEnabledItems();
    }

    /**
     * Returns without touching either list when data, zst or jb is null, so entries from an
     * earlier detail stay in place. Only the list for the current isJz branch is cleared and
     * refilled, in source order. Example: dataList2 with enabled flags true, false, true leaves
     * incomeItems holding the first and third entries.
     */
    private void loadEnabledItems() {
        if (null == data || null == data.zst || null == data.jb) {
            return;
        }

        if (data.jb.isJz()) {
            jzItems.clear();
            if (!CollectionUtils.isEmpty(data.zst.dataList1)) {
                for (ChartMode.DataListBean item : data.zst.dataList1) {
                    if (item.isEnable()) {
                        jzItems.add(item);
                    }
                }
            }
        } else {
            incomeItems.clear();
            if (!CollectionUtils.isEmpty(data.zst.dataList2)) {
                for (ChartMode.DataListBean item : data.zst.dataList2) {
                    if (item.isEnable()) {
                        incomeItems.add(item);
                    }
                }
            }
        }
    }

    /**
     * index counts enabled entries only: with the example above, index 1 returns the third source
     * entry. Returns null when data or jb is missing or index is past the end. A negative index is
     * not guarded and reaches List.get.
     */
    public ChartMode.DataListBean getItemAt(int index) {
        if (null == data || data.jb == null) {
            return null;
        }
        if (data.jb.isJz()) {
            if (!CollectionUtils.isEmpty(jzItems) && jzItems.size() > index) {
                return jzItems.get(index);
            }
        } else {
            if (!CollectionUtils.isEmpty(incomeItems) && incomeItems.size() > index) {
                return incomeItems.get(index);
            }
        }
        return null;
    }

    /**
     * 子类重写此方法以构造Page Fragment
     */
    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        ChartMode.DataListBean dataListBean = getItemAt(position);
        // When no entry exists the bundle has no IT_ENTITY; IT_ID and IT_FROM are still set.
        if (dataListBean != null) {
            bundle.putParcelable("IT_ENTITY", dataListBean);
        }
        bundle.putInt("IT_ID", position);
        bundle.putInt("IT_FROM", selectedMode);
        FragGmIncomeChartBaseNew fragGmIncomeChartBaseNew;
        // fullDisplay selects the portrait class, otherwise the landscape one. Every call makes a
        // new fragment, all holding the same chartConfig instance.
        if (fullDisplay) {
            FragGMIncomeChartPortNew fragGMIncomeChartPortNew = new FragGMIncomeChartPortNew();
            fragGMIncomeChartPortNew.setChartConfig(chartConfig);
            fragGmIncomeChartBaseNew = fragGMIncomeChartPortNew;
        } else {
            FragGMIncomeChartLandNew fragGMIncomeChartLandNew = new FragGMIncomeChartLandNew();
            fragGMIncomeChartLandNew.setChartConfig(chartConfig);
            fragGmIncomeChartBaseNew = fragGMIncomeChartLandNew;
        }
        fragGmIncomeChartBaseNew.setArguments(bundle);
        return fragGmIncomeChartBaseNew;
    }
}
