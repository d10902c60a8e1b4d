package com.evlavo.fund.chart.common;

/**
 * One slice of a ring chart (widgets.CircleView): the row it stands for, which gives its value,
 * name and colour, and a tag the caller may keep with it.
 */
public class ChartItem {

    /** A row that a ring chart draws: its value at index 0, its name and its colour. */
    public interface Source {
        float getValue(int index);

        String getName(int index);

        int getColor(boolean selected);
    }

    private final Source source;
    private final Object tag;

    public ChartItem(Source source, Object tag) {
        this.source = source;
        this.tag = tag;
    }

    public Source getSource() {
        return source;
    }

    public Object getTag() {
        return tag;
    }
}
