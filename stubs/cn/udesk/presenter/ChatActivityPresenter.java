/*
 * Stand-in for the udesk SDK's chat presenter (cn.udesk.presenter, not served): it builds the customer's messages;
 * sending one is the subclass's work (the SDK's own sends to the udesk tenant, which can't be had).
 */
package cn.udesk.presenter;

import udesk.core.model.MessageInfo;
import udesk.core.utils.UdeskIdBuild;

public class ChatActivityPresenter {

    protected IChatActivityView mChatView;

    public ChatActivityPresenter(IChatActivityView chatView) {
        this.mChatView = chatView;
    }

    /** A message of the customer's: direction 1, sending. */
    public MessageInfo buildSendMessage(String msgType, long time, String text, String localPath, String duration,
                                        String extra) {
        MessageInfo msg = new MessageInfo();
        msg.setMsgtype(msgType);
        msg.setTime(time);
        msg.setMsgId(UdeskIdBuild.buildMsgId());
        msg.setDirection(1);
        msg.setMsgContent(text);
        msg.setLocalPath(localPath);
        return msg;
    }

    protected void sendMessageRequest(MessageInfo msg) {
        mChatView.changeImState(msg.getMsgId(), 3);
    }

    public void sendMessageRequest(MessageInfo msg, boolean sayHello) {
        sendMessageRequest(msg);
    }

    public void getAgentInfo(String agentId) {
    }

    public void saveMessage(MessageInfo messageInfo) {
    }
}
