package com.evlavo.entity;

/** One entry of the research block of a recommended group: its icon, title and text. */
public class EvlaVoResearch {

    private final int iconResId;
    private final String title;
    private final String content;

    public EvlaVoResearch(int iconResId, String title, String content) {
        this.iconResId = iconResId;
        this.title = title;
        this.content = content;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
