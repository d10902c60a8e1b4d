/*
 * Holds one top stock holding as a chart slice plus its code and change: fromList turns the
 * server's stock rows into items in order, the ChartItem.Source getters return the share, name and
 * colour regardless of index or selection, and getCode and getIncrease expose the rest.
 */
package com.evlavo.fund.archive.heavy;

import com.evlavo.fund.chart.common.ChartItem;
import com.evlavo.fund.common.proto.ZccgInfoListProtos;
import com.evlavo.lib.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

/** One top stock holding of a fund: its share of the fund (percent), name, slice colour, code and day's change. */
public class StockHoldItem implements ChartItem.Source {

    private final float value;
    private final int index;
    private final String name;
    private final int color;
    private final String code;
    private final String increase;

    public StockHoldItem(float value, int index, String name, int color, String code, String increase) {
        this.value = value;
        this.index = index;
        this.name = name;
        this.color = color;
        this.code = code;
        this.increase = increase;
    }

    /** The holdings in order, the i-th coloured colors[i] (the colours repeat). */
    public static List<StockHoldItem> fromList(List<ZccgInfoListProtos.StockList> list, int[] colors) {
        List<StockHoldItem> items = new ArrayList<>();
        // A null list gives an empty list; the condition is re-checked each pass.
        for (int i = 0; list != null && i < list.size(); i++) {
            ZccgInfoListProtos.StockList s = list.get(i);
            // An unparsable percentage becomes 0; with four colours the fifth stock (i = 4) takes
            // colors[0]. colors must be non-empty, since i % 0 throws ArithmeticException.
            items.add(new StockHoldItem(MathUtils.parseFloat(s.getPercentage(), 0), i, s.getStockName(),
                    colors[i % colors.length], s.getStockCode(), s.getIncrease()));
        }
        return items;
    }

    /**
     * The index argument is ignored: each item is one slice with a single value.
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

    public String getCode() {
        return code;
    }

    /**
     * The change string is kept exactly as the server row gave it, with no parsing.
     */
    public String getIncrease() {
        return increase;
    }
}
