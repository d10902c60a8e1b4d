/*
 * Chart page adapter for the jz charts: it keeps the enabled cycle entries of a fund's detail data
 * and turns the entry at each page position into a new jz chart fragment. setData passes the
 * detail to the base adapter, then refills jzItems, and getItemAt and createFragment read from
 * that list. Unlike the income adapter, it does not branch on isJz and always takes its entries
 * from dataList2.
 */
package com.evlavo.fund.archive.tendcy.adp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.archive.mode.ChartMode;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.tendcy.base.FragGmJzChartBaseNew;
import com.evlavo.fund.archive.tendcy.gm.FragGMJzChartLandNew;
import com.evlavo.fund.archive.tendcy.gm.FragGMJzChartPortNew;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.chart.ChartConfig;
import com.evlavo.fund.chart.common.BaseChartAdapter;
import com.evlavo.fund.chart.common.CycleListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragGmJzPageChartAdpNew extends BaseChartAdapter<FundDetail> {
    /**
     * Enabled entries of dataList2 in source order, replaced on each setData where data, zst and
     * jb are all present.
     */
    private List<ChartMode.DataListBean> jzItems = new ArrayList<>();
    private ChartConfig chartConfig;

    public FragGmJzPageChartAdpNew(AbsHbFrag frag, CycleListAdapter cycleListAdapter, boolean fullDisplay,
                                   ChartConfig chartConfig) {
        super(frag, cycleListAdapter, fullDisplay);
        this.chartConfig = chartConfig;
    }

    @Override
    public void setData(FundDetail data, int flg) {
        super.setData(data, flg);
        // Must follow super.setData, since loadEnabledItems reads the inherited data field rather
        // than the argument.
        loadEnabledItems();
    }

    /**
     * When data, zst or jb is missing the method returns before clearing, so the previous entries
     * remain. Example: enabled flags false, true give a one-entry list holding the second source
     * entry.
     */
    private void loadEnabledItems() {
        if (null == data || null == data.zst || null == data.jb) {
            return;
        }

        jzItems.clear();
        if (!CollectionUtils.isEmpty(data.zst.dataList2)) {
            for (ChartMode.DataListBean item : data.zst.dataList2) {
                if (item.isEnable()) {
                    jzItems.add(item);
                }
            }
        }
    }

    /**
     * index counts enabled entries only. Returns null for missing data or jb, an empty list, or an
     * index at or past the size. A negative index passes these checks and reaches List.get.
     */
    public ChartMode.DataListBean getItemAt(int index) {
        // This guard checks data.jb, as loadEnabledItems does, so loaded items are returned.
        if (null == data || data.jb == null || CollectionUtils.isEmpty(jzItems) || jzItems.size() <= index) {
            return null;
        }
        return jzItems.get(index);
    }

    /**
     * 子类重写此方法以构造Page Fragment
     */
    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        ChartMode.DataListBean dataListBean = getItemAt(position);
        // IT_ENTITY is left out when getItemAt returns null. IT_ID and IT_FROM are always set,
        // IT_FROM from the base adapter's selectedMode.
        if (dataListBean != null) {
            bundle.putParcelable("IT_ENTITY", dataListBean);
        }
        bundle.putInt("IT_ID", position);
        bundle.putInt("IT_FROM", selectedMode);
        FragGmJzChartBaseNew fragGmIncomeChartBase;
        // fullDisplay picks the portrait jz fragment, otherwise the landscape one; each call
        // builds a new instance sharing this adapter's chartConfig.
        if (fullDisplay) {
            FragGMJzChartPortNew fragGMIncomeChartPortNew = new FragGMJzChartPortNew();
            fragGMIncomeChartPortNew.setChartConfig(chartConfig);
            fragGmIncomeChartBase = fragGMIncomeChartPortNew;
        } else {
            FragGMJzChartLandNew fragGMIncomeChartLandNew = new FragGMJzChartLandNew();
            fragGMIncomeChartLandNew.setChartConfig(chartConfig);
            fragGmIncomeChartBase = fragGMIncomeChartLandNew;
        }
        fragGmIncomeChartBase.setArguments(bundle);
        return fragGmIncomeChartBase;
    }
}
