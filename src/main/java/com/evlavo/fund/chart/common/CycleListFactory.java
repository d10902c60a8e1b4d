/*
 * Entry points that pair a string-array resource with one of the CycleListAdapter builders to give
 * each chart page its period list. The single-fund and combined lists take an enabled array, which
 * must be at least as long as the resource, and use types 2 << i. The new fund list skips type 4.
 * The broker list enables every item. The compare and PK lists use descending types 64 >> i.
 */
package com.evlavo.fund.chart.common;

import com.evlavo.fund.chart.R;

/**
 * 周期列表工厂
 */
public class CycleListFactory {
    // ----------------------------基金----------------------------------------------------------
    /**
     * 单基金周期列表
     */
    public static CycleListAdapter createSimuCycleList(boolean[] enabled) {
        return CycleListAdapter.createCycleList(R.array.chart_simu_cycle, enabled);
    }

    /**
     * 新版周期列表
     */
    public static CycleListAdapter createSimuCycleListNew(boolean[] enabled) {
        return CycleListAdapter.createCycleListNew(R.array.chart_simu_cycle_new, enabled);
    }

    /**
     * 券商周期列表
     */
    public static CycleListAdapter createSimuBrokerCycleList() {
        return CycleListAdapter.createBrokerCycleList(R.array.chart_simu_broker_cycle);
    }

    // ----------------------------组合----------------------------------------------------------

    /**
     * 组合周期列表
     */
    public static CycleListAdapter createSimuCombineCycleList(boolean[] enabled) {
        return CycleListAdapter.createCycleList(R.array.chart_simu_combine_cycle, enabled);
    }

    // ----------------------------基金比较----------------------------------------------------------

    public static CycleListAdapter createSimuCompareCycleList() {
        return CycleListAdapter.createCompareCycleList(R.array.chart_simu_compare_cycle);
    }

    public static CycleListAdapter createSimuPkDthcCycleList() {
        return CycleListAdapter.createCompareCycleList(R.array.chart_simu_pk_dthc_cycle);
    }

}
