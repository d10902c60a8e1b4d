/*
 * Groups the vote state of several comments under one fund id. It and its nested FundCommentBean
 * are Serializable, and each bean holds one comment id with separate up and down flags.
 */
package html5.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 好基金点赞数据更新
 */
public class FundComment implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fundId;
    /**
     * Package-private and null until setCommentBeens is called; the getter returns this same list,
     * so changes made through it affect this object.
     */
    ArrayList<FundCommentBean> commentBeens;

    public String getFundId() {
        return fundId;
    }

    public void setFundId(String fundId) {
        this.fundId = fundId;
    }

    public ArrayList<FundCommentBean> getCommentBeens() {
        return commentBeens;
    }

    public void setCommentBeens(ArrayList<FundCommentBean> commentBeens) {
        this.commentBeens = commentBeens;
    }

    @Override
    public String toString() {
        return "FundComment{" +
                "fundId='" + fundId + '\'' +
                ", commentBeens=" + commentBeens +
                '}';
    }

    public static class FundCommentBean implements Serializable {


        private static final long serialVersionUID = 1L;

        private String commentId;
        /**
         * The up and down flags are independent booleans; nothing here stops both being true at
         * once.
         */
        private boolean downChecked;
        private boolean upChecked;

        public boolean isDownChecked() {
            return downChecked;
        }

        public void setDownChecked(boolean downChecked) {
            this.downChecked = downChecked;
        }

        public boolean isUpChecked() {
            return upChecked;
        }

        public void setUpChecked(boolean upChecked) {
            this.upChecked = upChecked;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }


    }
}
