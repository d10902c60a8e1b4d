/*
 * Builds GradientDrawable backgrounds in code. The static methods make a rectangle with a single
 * colour and one radius for every corner. An instance instead stores a colour or gradient,
 * per-corner radii, a stroke, padding and a shape in its fields; build() reads them and returns a
 * new drawable on each call, so one configured creator can make several backgrounds. Many methods
 * are second names that call the same setter.
 */
package com.evlavo.fund.base.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * Makes solid backgrounds in code: plain or with rounded corners (radius in pixels), at once
 * through the static methods or step by step (new ShapeCreator().setColor(..)...build()).
 */
public class ShapeCreator {

    /**
     * Each of the static factories ends here; a radius of 0 gives square corners, which is how
     * createSolid makes a plain block.
     */
    public static GradientDrawable createRounded(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }

    public static GradientDrawable createRoundRect(int color, float radius) {
        return createRounded(color, radius);
    }

    public static GradientDrawable shape(int color, float radius) {
        return createRounded(color, radius);
    }

    public static GradientDrawable createSolid(int color) {
        return createRounded(color, 0);
    }

    private int color;
    /**
     * When this is non-null, build() draws the gradient and the single color field is ignored.
     */
    private int[] colors;
    /**
     * Read only when colors is set, so it has no effect on a single-colour background.
     */
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
    /** Corner radii, in pixels: top left, top right, bottom right, bottom left. */
    private final float[] corners = new float[4];
    /**
     * Zero or less means build() draws no stroke; the width is rounded to whole pixels there, so
     * 1.5 draws 2.
     */
    private float strokeWidth;
    private int strokeColor;

    public ShapeCreator setColor(int color) {
        this.color = color;
        return this;
    }

    /** A gradient through these colours, along setOrientation; it replaces setColor. */
    public ShapeCreator setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    public ShapeCreator setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    /**
     * Overwrites all four corners, so call it before the single-corner setters:
     * setCornerRadius(8).setCornerBottomLeft(0) rounds three corners, while the reverse order
     * rounds all four.
     */
    public ShapeCreator setCornerRadius(float radius) {
        for (int i = 0; i < corners.length; i++) {
            corners[i] = radius;
        }
        return this;
    }

    public ShapeCreator setCornerTopLeft(float radius) {
        corners[0] = radius;
        return this;
    }

    public ShapeCreator setCornerTopRight(float radius) {
        corners[1] = radius;
        return this;
    }

    public ShapeCreator setCornerBottomRight(float radius) {
        corners[2] = radius;
        return this;
    }

    public ShapeCreator setCornerBottomLeft(float radius) {
        corners[3] = radius;
        return this;
    }

    public ShapeCreator setTopLeftRadius(float radius) {
        return setCornerTopLeft(radius);
    }

    public ShapeCreator setTopRightRadius(float radius) {
        return setCornerTopRight(radius);
    }

    public ShapeCreator setBottomRightRadius(float radius) {
        return setCornerBottomRight(radius);
    }

    public ShapeCreator setBottomLeftRadius(float radius) {
        return setCornerBottomLeft(radius);
    }

    public ShapeCreator setStrokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public ShapeCreator setStrokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public GradientDrawable build() {
        GradientDrawable d = new GradientDrawable();
        // The shape field is declared further down; it defaults to RECTANGLE.
        d.setShape(shape);
        if (colors != null) {
            d.setOrientation(orientation);
            d.setColors(colors);
        } else {
            d.setColor(color);
        }
        // setCornerRadii takes an x and a y radius per corner, in the same corner order as the
        // array. Each radius is doubled so the corners stay circular: corners {8, 8, 0, 0} becomes
        // {8, 8, 8, 8, 0, 0, 0, 0}, rounding only the top.
        d.setCornerRadii(new float[]{corners[0], corners[0], corners[1], corners[1],
                corners[2], corners[2], corners[3], corners[3]});
        if (strokeWidth > 0) {
            d.setStroke(Math.round(strokeWidth), strokeColor);
        }
        // With the default of 0, no padding is set on the drawable.
        if (padding > 0) {
            d.setPadding(padding, padding, padding, padding);
        }
        return d;
    }

    /** Inner padding on every side, in pixels, that a view with this background takes. */
    private int padding;

    // The shorter names of the builder, as the business school's modules call them.
    public ShapeCreator solidColor(int color) {
        return setColor(color);
    }

    public ShapeCreator gradientColors(int[] colors) {
        return setColors(colors);
    }

    public ShapeCreator orientation(GradientDrawable.Orientation orientation) {
        return setOrientation(orientation);
    }

    public ShapeCreator cornerRadius(float radius) {
        return setCornerRadius(radius);
    }

    public ShapeCreator strokeColor(int color) {
        return setStrokeColor(color);
    }

    public ShapeCreator strokeWidth(float width) {
        return setStrokeWidth(width);
    }

    public ShapeCreator padding(int padding) {
        this.padding = padding;
        return this;
    }

    public GradientDrawable create() {
        return build();
    }

    /** The shape drawn (GradientDrawable.RECTANGLE, the default, or OVAL, LINE, RING). */
    private int shape = GradientDrawable.RECTANGLE;

    public ShapeCreator setShape(int shape) {
        this.shape = shape;
        return this;
    }
}
