package com.evlavo.fund.user.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * The replies to the user's comments (message centre's comment list): each says who replied or
 * liked, when and what, the user's own comment it answers, and the commented content it belongs to
 * (item id, source, sub-source, theme), from which the comment list is opened again.
 */
public class NewMsgCommentInfo extends AbsNormalBody {

    private List<Comment> resultList;

    public List<Comment> getResultList() {
        return resultList;
    }

    public static class Comment {
        private String replyTime;
        private String replyName;
        private String replyContent;
        /**
         * "1": a like of the user's comment; otherwise a written reply.
         */
        private String replyType;
        private String myDisplayContent;
        private String itemId;
        private String itemsource;
        private String subItemSource;
        private String theme;

        public String getReplyTime() {
            return replyTime;
        }

        public String getReplyName() {
            return replyName;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getReplyType() {
            return replyType;
        }

        public String getMyDisplayContent() {
            return myDisplayContent;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemsource() {
            return itemsource;
        }

        public String getSubItemSource() {
            return subItemSource;
        }

        public String getTheme() {
            return theme;
        }
    }
}
