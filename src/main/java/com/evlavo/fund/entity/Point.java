package com.evlavo.fund.entity;

/**
 * A point on a chart in view pixels: where the relation chart drew the top of a bar, handed to its
 * bar-click listener so the page can place a popup there.
 */
public class Point {

    private final float x;
    private final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
