/*
 * Holds one asset class of a fund's allocation as a single chart slice: fromList turns the
 * server's allocation rows into items, and the ChartItem.Source getters hand back the share, name
 * and colour whatever index or selection they are asked for.
 */
package com.evlavo.fund.archive.heavy;

import com.evlavo.fund.chart.common.ChartItem;
import com.evlavo.fund.common.proto.ZccgInfoListProtos;
import com.evlavo.lib.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

/** One asset class of a fund's allocation: its share (percent), name and slice colour. */
public class AssetRatioItem implements ChartItem.Source {

    private final float value;
    private final int index;
    private final String name;
    private final int color;

    public AssetRatioItem(float value, int index, String name, int color) {
        this.value = value;
        this.index = index;
        this.name = name;
        this.color = color;
    }

    /** The allocation's rows in order, the i-th coloured colors[i] (the colours repeat). */
    public static List<AssetRatioItem> fromList(List<ZccgInfoListProtos.ZcpzInfoDetail> list, int[] colors) {
        List<AssetRatioItem> items = new ArrayList<>();
        // A null list gives an empty result; the loop condition re-checks it on each pass.
        for (int i = 0; list != null && i < list.size(); i++) {
            ZccgInfoListProtos.ZcpzInfoDetail d = list.get(i);
            // An unparsable zb becomes 0; with three colours the fourth row (i = 3) takes
            // colors[0]. colors must be non-empty, since i % 0 throws ArithmeticException.
            items.add(new AssetRatioItem(MathUtils.parseFloat(d.getZb(), 0), i, d.getName(), colors[i % colors.length]));
        }
        return items;
    }

    /**
     * The index argument is ignored: each item is one slice carrying a single value.
     */
    @Override
    public float getValue(int index) {
        return value;
    }

    @Override
    public String getName(int index) {
        return name;
    }

    @Override
    public int getColor(boolean selected) {
        return color;
    }
}
