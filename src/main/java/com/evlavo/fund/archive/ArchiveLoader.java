package com.evlavo.fund.archive;

import com.evlavo.fund.archive.mode.HeavyHoldItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The older archive page's loader of its top holdings' newest quotes, under the names FragFundArchive
 * calls: the work is StockValueLoader's; the rows come back to the page only while it is active
 * (resumed).
 */
public class ArchiveLoader implements StockValueLoader.ValueListener {

    private static ArchiveLoader instance;

    private boolean active;
    private ArchiveListener listener;

    public static ArchiveLoader getInstance() {
        if (instance == null) {
            instance = new ArchiveLoader();
        }
        return instance;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void loadWeights(List<HeavyHoldItem> weights, ArchiveListener listener) {
        this.listener = listener;
        List<HoldItem> items = new ArrayList<>();
        for (HeavyHoldItem w : weights) {
            items.add(new HoldItem(w.mc, w.dm, w.zb, w.zf, w.jsqcz));
        }
        StockValueLoader.getInstance().refreshValues(items, this);
    }

    @Override
    public void onValuesLoaded(List<HoldItem> list) {
        if (!active || listener == null || list == null) {
            return;
        }
        List<HeavyHoldItem> weights = new ArrayList<>();
        for (HoldItem item : list) {
            HeavyHoldItem w = new HeavyHoldItem();
            w.mc = item.getMc();
            w.dm = item.getDm();
            w.zb = item.getZb();
            w.zf = item.getZf();
            w.jsqcz = item.getJsqcz();
            weights.add(w);
        }
        listener.onWeightsLoaded(weights);
    }

    public interface ArchiveListener {
        void onWeightsLoaded(List<HeavyHoldItem> weights);
    }
}
