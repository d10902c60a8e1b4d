package com.evlavo.fund.profitreport.batch;

import android.util.SparseArray;

/** Told once every awaited slot of a batch is completed; the slots are keyed by their flags. */
public interface BatchListener {
    void onComplete(SparseArray<BatchSlot<?>> result);
}
