/*
 * Stand-in for a vss2 chat record (pelvador.com.vss2.data, not in the tree, not served): the getters
 * WatchLiveH5 reads.
 */
package pelvador.com.vss2.data;

import java.util.List;

public class ResponseChatInfo {
    private String nickname;
    private String sender_id;
    private String avatar;
    private String role_name;
    private String date_time;
    private DataBean data;
    private ContextBean context;

    public String getNickname() { return nickname; }
    public String getSender_id() { return sender_id; }
    public String getAvatar() { return avatar; }
    public String getRole_name() { return role_name; }
    public String getDate_time() { return date_time; }
    public DataBean getData() { return data; }
    public ContextBean getContext() { return context; }

    public static class DataBean {
        private String type;
        private String text_content;
        private List<String> image_urls;

        public String getType() { return type; }
        public String getText_content() { return text_content; }
        public List<String> getImage_urls() { return image_urls; }
    }

    public static class ContextBean {
        private ReplyMsgBean replyMsg;
        private List<Object> atList;

        public ReplyMsgBean getReplyMsg() { return replyMsg; }
        public List<Object> getAtList() { return atList; }

        public static class ReplyMsgBean {
            private String nickName;
            private DataBean content;

            public String getNickName() { return nickName; }
            public DataBean getContent() { return content; }
        }
    }
}
