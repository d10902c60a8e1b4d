package com.evlavo.fund.user.entity;

/**
 * The unread mark of one message type (comment, netvalue, questionRemind, userQuestionnaire): how
 * many are unread, the newest one's text and its time. The count is kept as the server's string.
 */
public class NewMsgHtDot {

    private String type;
    private String number;
    private String newestMessageContent;
    private String time;

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public String getNewestMessageContent() {
        return newestMessageContent;
    }

    public String getTime() {
        return time;
    }
}
