/*
 * Stand-in for the udesk customer-service SDK's chat message (udesk.core.model, not served): the fields the app's
 * chat pages set and read.
 */
package udesk.core.model;

/**
 * Keeps one chat message's fields in plain accessors that store and return values as given, with
 * no checks; fields never set hold Java's zero or null.
 */
public class MessageInfo {
    private String msgtype;
    private long time;
    private String msgId;
    private int direction;
    private int readFlag;
    private String msgContent;
    private int playflag;
    private String localPath;
    private long duration;
    private int sendFlag;

    public String getMsgtype() { return msgtype; }
    public void setMsgtype(String msgtype) { this.msgtype = msgtype; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public int getDirection() { return direction; }
    public void setDirection(int direction) { this.direction = direction; }
    public void setReadFlag(int readFlag) { this.readFlag = readFlag; }
    public String getMsgContent() { return msgContent; }
    public void setMsgContent(String msgContent) { this.msgContent = msgContent; }
    public void setPlayflag(int playflag) { this.playflag = playflag; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public void setDuration(long duration) { this.duration = duration; }
    public int getSendFlag() { return sendFlag; }
    public void setSendFlag(int sendFlag) { this.sendFlag = sendFlag; }
}
