package com.evlavo.fund.entity;

/**
 * One segment of a coloured bar: its colour and its share of the bar in percent (0-100).
 */
public class ColorItem {
    private int color;
    private float percent;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
}
