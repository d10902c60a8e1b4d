package com.evlavo.fund.user.entity;

/**
 * An entry of the user's unread list; the message itself is under msgResponse. The list is cached
 * as JSON and read back in this form.
 */
public class NewMsgBean {

    private NewMsgResponseBean msgResponse;

    public NewMsgResponseBean getMsgResponse() {
        return msgResponse;
    }
}
