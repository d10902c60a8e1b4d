package com.evlavo.fund.entity;

/**
 * One slice of a pie chart: its value (a weight or a ratio; the chart takes each slice's share of the
 * sum), its colour and the alpha it is drawn with. A category slice has a name and is opaque; a fund
 * slice is drawn in its category's colour with its own alpha and keeps the index of its category.
 */
public class PieDataEntity {

    private String name;
    private final float value;
    private final int color;
    private int alpha = 255;
    private int categoryIndex = -1;

    public PieDataEntity(String name, float value, Integer color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }

    public PieDataEntity(float value, Integer color, int alpha, int categoryIndex) {
        this.value = value;
        this.color = color;
        this.alpha = alpha;
        this.categoryIndex = categoryIndex;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    public int getAlpha() {
        return alpha;
    }
}
