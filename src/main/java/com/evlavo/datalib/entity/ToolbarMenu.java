/*
 * Plain value object that describes a toolbar: a title and three switches for a back control and
 * two spinners. All four are set together through the constructor and can be changed one by one
 * through setters. It implements neither Parcelable nor Serializable.
 */
package com.evlavo.datalib.entity;

/**
 *
 * 工具栏菜单实体类
 *
 */
public class ToolbarMenu {

    private String title;
    private boolean hasBack;
    private boolean hasMillionSpinner;
    private boolean hasOptionalSpinner;

    /**
     * The title comes last in the argument list, after the three booleans, unlike the field order.
     */
    public ToolbarMenu(boolean hasBack, boolean hasMillionSpinner, boolean hasOptionalSpinner, String title) {
        this.hasBack = hasBack;
        this.hasMillionSpinner = hasMillionSpinner;
        this.hasOptionalSpinner = hasOptionalSpinner;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public void setHasBack(boolean hasBack) {
        this.hasBack = hasBack;
    }

    public boolean isHasMillionSpinner() {
        return hasMillionSpinner;
    }

    public void setHasMillionSpinner(boolean hasMillionSpinner) {
        this.hasMillionSpinner = hasMillionSpinner;
    }

    public boolean isHasOptionalSpinner() {
        return hasOptionalSpinner;
    }

    public void setHasOptionalSpinner(boolean hasOptionalSpinner) {
        this.hasOptionalSpinner = hasOptionalSpinner;
    }

    /**
     * Builds a debug string with the title in single quotes, followed by the three switches. A
     * null title prints as null.
     */
    @Override
    public String toString() {
        return "ToolbarMenu{" +
                "title='" + title + '\'' +
                ", hasBack=" + hasBack +
                ", hasMillionSpinner=" + hasMillionSpinner +
                ", hasOptionalSpinner=" + hasOptionalSpinner +
                '}';
    }
}
