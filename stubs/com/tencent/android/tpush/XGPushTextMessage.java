/*
 * Stand-in for Tencent XGPush's pass-through message (com.tencent.android.tpush, not served): its
 * title and content.
 */
package com.tencent.android.tpush;

public class XGPushTextMessage {

    private final String title;
    private final String content;

    XGPushTextMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [title=" + title + ", content=" + content + "]";
    }
}
