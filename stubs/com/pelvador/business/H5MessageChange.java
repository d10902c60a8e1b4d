/*
 * Stand-in for the live-broadcast SDK's vss2 message adapter (com.pelvador.business, not in the tree, not
 * served): it turns a vss2 room message into the message and chat callbacks. Only a chat text message is
 * passed on; room changes need the vss2 room, which stands in stubs/ without a server.
 */
package com.pelvador.business;

import com.pelvador.business.data.WebinarInfo;

import org.json.JSONObject;

import pelvador.com.vss2.module.room.callback.IVssMessageListener;

public class H5MessageChange implements IVssMessageListener {

    public interface WebinarInfoChangeCallBack {
        void dataChange(WebinarInfo webinarInfo);
    }

    private final MessageServer.Callback messageCallback;
    private final ChatServer.Callback chatCallback;
    private final WebinarInfo webinarInfo;
    private final WebinarInfoChangeCallBack changeCallBack;

    public H5MessageChange(MessageServer.Callback messageCallback, ChatServer.Callback chatCallback,
                           WebinarInfo webinarInfo, WebinarInfoChangeCallBack changeCallBack) {
        this.messageCallback = messageCallback;
        this.chatCallback = chatCallback;
        this.webinarInfo = webinarInfo;
        this.changeCallBack = changeCallBack;
    }

    @Override
    public void onMessage(String msg) {
        if (chatCallback == null || msg == null) {
            return;
        }
        try {
            ChatServer.ChatInfo info = ChatServer.getMessageInfo(new JSONObject(msg), true);
            if (info != null) {
                chatCallback.onChatMessageReceived(info);
            }
        } catch (Exception ignored) {
        }
    }

    /** The vss2 role name as the SDK's role number: host 1, assistant 3, guest 4, viewer 2. */
    public static String changeRoleNameToRole(String roleName) {
        if ("host".equals(roleName)) {
            return "1";
        } else if ("assistant".equals(roleName)) {
            return "3";
        } else if ("guest".equals(roleName)) {
            return "4";
        }
        return "2";
    }
}
