package com.evlavo.fund.user.entity;

/**
 * One message as the message center sends it: its id, text, picture, the directive a tap opens,
 * when it was made ("yyyy-MM-dd HH:mm:ss") and whether it may pop up over the app (global display).
 */
public class NewMsgResponseBean {

    private String messageId;
    private String content;
    private String picUrl;
    private String directive;
    private String createDate;
    private boolean globalDisplay;

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDirective() {
        return directive;
    }

    public String getCreateDate() {
        return createDate;
    }

    public boolean isGlobalDisplay() {
        return globalDisplay;
    }
}
