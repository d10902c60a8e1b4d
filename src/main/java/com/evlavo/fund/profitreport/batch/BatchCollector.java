package com.evlavo.fund.profitreport.batch;

import android.util.SparseArray;

/**
 * Gathers several loads under flags: each awaited load is expected first, then completed with its
 * data or null; when the last awaited one completes, the listener gets all slots. reset forgets the
 * slots of the batch before.
 */
public class BatchCollector {

    private final SparseArray<BatchSlot<?>> slots = new SparseArray<>();
    private BatchListener listener;

    BatchCollector() {
    }

    public synchronized void setListener(BatchListener listener) {
        this.listener = listener;
    }

    public synchronized void reset() {
        slots.clear();
    }

    public synchronized void expect(int flag) {
        slots.put(flag, new BatchSlot<>());
    }

    @SuppressWarnings("unchecked")
    public void complete(int flag, Object data) {
        BatchListener toTell;
        SparseArray<BatchSlot<?>> finished;
        synchronized (this) {
            BatchSlot<Object> slot = (BatchSlot<Object>) slots.get(flag);
            if (slot == null || slot.completed) {
                return;
            }
            slot.data = data;
            slot.completed = true;
            for (int i = 0; i < slots.size(); i++) {
                if (!slots.valueAt(i).completed) {
                    return;
                }
            }
            toTell = listener;
            finished = slots.clone();
        }
        if (toTell != null) {
            toTell.onComplete(finished);
        }
    }
}
