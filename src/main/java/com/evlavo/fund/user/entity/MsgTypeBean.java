package com.evlavo.fund.user.entity;

/**
 * One row of the message centre: a message type (messageType, such as "comment" or "SXYXX"), its title,
 * the newest message's text and time, and how many of that type are unread.
 */
public class MsgTypeBean {
    private String messageType;
    private String createDate;
    private String title;
    private String content;
    private int num;

    public MsgTypeBean(String messageType, String createDate, String title, String content, int num) {
        this.messageType = messageType;
        this.createDate = createDate;
        this.title = title;
        this.content = content;
        this.num = num;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
