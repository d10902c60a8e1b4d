package com.evlavo.fund.user.entity;

import com.evlavo.fund.user.setting.proto.MessageBoxDetailInfoProto;

/**
 * One row of a message-box list: the message as the server sent it and whether the user has read it
 * ("1" read, "0" unread; read ids are kept in the local database).
 */
public class MsgListBean {
    private MessageBoxDetailInfoProto.MessageBoxDetailInfoProtoInfo msgEntity;
    private String isRead;

    public MessageBoxDetailInfoProto.MessageBoxDetailInfoProtoInfo getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(MessageBoxDetailInfoProto.MessageBoxDetailInfoProtoInfo msgEntity) {
        this.msgEntity = msgEntity;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
