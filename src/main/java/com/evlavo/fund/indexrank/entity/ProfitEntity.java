/*
 * Holds one profit-ranking row. stateCollection starts at 0, and collect and uncollect switch it
 * between 0 and 1; markCollected in the presenter calls one of them for every row.
 */
package com.evlavo.fund.indexrank.entity;

/**
 * 收益排行实体
 *
 */
public class ProfitEntity {
    private static final int UNCOLLECTED = 0;
    private static final int COLLECTED = 1;
    public String flmc; // 分类名称
    public String hb1n; // 近一年涨幅
    public String jjdm; // 基金代码
    public String jjmc; // 基金名称
    public String wzfl; // 基金类型
    /**
     * The field is public and can be written directly, so isCollected is true only when it holds
     * exactly 1; any other value reads as not collected.
     */
    public int stateCollection = 0; // 收藏状态 0-未收藏；1-已收藏

    public void collect() {
        stateCollection = COLLECTED;
    }

    public void uncollect() {
        stateCollection = UNCOLLECTED;
    }

    public boolean isCollected() {
        return COLLECTED == stateCollection;
    }
}
