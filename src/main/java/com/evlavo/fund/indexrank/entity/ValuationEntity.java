/*
 * Holds one valuation-ranking row with the same 0/1 collection flag as the profit rows;
 * markCollected sets or clears it by matching jjdm against the favorites codes.
 */
package com.evlavo.fund.indexrank.entity;

/**
 * 估值排行实体
 *
 */
public class ValuationEntity {
    private static final int UNCOLLECTED = 0;
    private static final int COLLECTED = 1;
    public String flmc; // 分类名称，
    public String gzdrhb; // 估值当日环比，
    public String jjdm; // 基金代码，
    public String jjmc; // 基金名称，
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
