/*
 * Stand-in for the live-broadcast SDK's chat channel (com.pelvador.business, not served; its chat server can't
 * be had): the chat message model the SDK's parsers fill, the callbacks the pages give, and a channel with no chat
 * server behind it. connect reports the connection failed; sending reports error 20001; the chat record is asked
 * of the SDK's chat-history request.
 */
package com.pelvador.business;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.WebinarInfoRemoteDataSource;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ChatServer {

    public interface Callback {
        void onChatServerConnected();

        void onChatServerClosed();

        void onConnectFailed();

        void onChatMessageReceived(ChatInfo chatInfo);
    }

    public interface ChatRecordCallback {
        void onDataLoaded(List<ChatInfo> list);

        void onFailed(int errorcode, String messaage);
    }

    public static class ChatInfo {
        public String id;
        public String account_id;
        public String user_name;
        public String avatar;
        public String room;
        public String time;
        public String role;
        public String roleName;
        public String event;
        public ChatData msgData;
        public QuestionData questionData;
        public ReplyMsg replyMsg;
        public List<AtListBean> atList;

        public static class ChatData {
            public String type;
            public String text;
            public String resourceUrl;
            public List<String> imageUrls = new ArrayList<>();
        }

        public static class QuestionData {
            public String id;
            public String nick_name;
            public String content;
            public String join_id;
            public String created_at;
            public String role_name;
            public String avatar;
            public String type;
            public int is_open;
            public QuestionData answer;
        }

        public static class ReplyMsg {
            public String type;
            public String avatar;
            public String account_id;
            public String user_name;
            public String role;
            public String roleName;
            public String time;
            public Content content;

            public static class Content {
                public String type;
                public String textContent;
            }
        }

        public static class AtListBean {
            public String nickName;
            public String accountId;
            public int index;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private WebinarInfo webinarInfo;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setWebinarInfo(WebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
    }

    public void connect() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onConnectFailed();
                }
            }
        });
    }

    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
    }

    public void sendChat(String content, RequestCallback callback) {
        PelvadorCallback.ErrorCallback(callback, 20001, ErrorCode.ERROR_MSG_INIT);
    }

    public void sendCustom(JSONObject content, RequestCallback callback) {
        PelvadorCallback.ErrorCallback(callback, 20001, ErrorCode.ERROR_MSG_INIT);
    }

    public void sendQuestion(String userId, String content, RequestCallback callback) {
        PelvadorCallback.ErrorCallback(callback, 20001, ErrorCode.ERROR_MSG_INIT);
    }

    public void acquireChatRecord(boolean showAll, ChatRecordCallback callback) {
        if (webinarInfo == null) {
            PelvadorCallback.ErrorCallback(callback, 20001, ErrorCode.ERROR_MSG_INIT);
            return;
        }
        WebinarInfoRemoteDataSource.getInstance().getChatHistory(webinarInfo.join_id, webinarInfo.webinar_id, showAll, callback);
    }

    /** A chat message of the SDK's message JSON (data.text, the sender and role). */
    public static ChatInfo getMessageInfo(JSONObject json, boolean live) {
        if (json == null) {
            return null;
        }
        ChatInfo info = new ChatInfo();
        info.id = json.optString("id");
        info.account_id = json.optString("account_id");
        info.user_name = json.optString("user_name");
        info.avatar = json.optString("avatar");
        info.time = json.optString("time");
        info.role = json.optString("role_name");
        info.roleName = changeRoleToRoleName(info.role);
        info.event = json.optString("event", "msg");
        JSONObject data = json.optJSONObject("data");
        info.msgData = new ChatInfo.ChatData();
        if (data != null) {
            info.msgData.type = data.optString("type");
            info.msgData.text = data.optString("text");
        }
        return info;
    }

    /** The shown name of a role: host, guest, assistant, or viewer for any other. */
    public static String changeRoleToRoleName(String role) {
        if ("host".equals(role) || "1".equals(role)) {
            return "主持人";
        } else if ("guest".equals(role) || "4".equals(role)) {
            return "嘉宾";
        } else if ("assistant".equals(role) || "3".equals(role)) {
            return "助理";
        }
        return "观众";
    }
}
