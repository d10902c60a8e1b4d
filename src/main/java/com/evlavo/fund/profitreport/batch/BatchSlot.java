package com.evlavo.fund.profitreport.batch;

/** One awaited load of a batch: its data once completed (null when the load failed or gave nothing). */
public class BatchSlot<T> {
    public T data;
    public boolean completed;
}
