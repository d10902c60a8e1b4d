/*
 * A plain holder for a widget's display settings, such as label, minimum size, padding, gravity,
 * text color, alpha, icon resource, radius and maximum lines. It only stores and returns values
 * and does no validation. Fields without setter calls keep Java defaults: null for the label and
 * zero for the numbers.
 */
package com.evlavo.component.widgets;

/**
 * 控件配置
 */
public class WidgetConfig {
    private String label;
    private int minWidth;
    private int minHeight;
    private int paddingLeft;
    private int paddingTop;
    private int gravity;
    private int textColor;
    /**
     * Stored as given with no range check. Left unset it is 0f, unlike the 1f a fully opaque view
     * alpha would be.
     */
    private float alpha;
    /**
     * Zero when unset. Zero is never a valid resource id, so callers can treat it as no icon.
     */
    private int iconResId;
    private int radius ;
    /**
     * Zero when unset, so a caller applying it directly as a line limit gets 0 unless it treats
     * zero as unlimited.
     */
    private int maxLines;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }
}
