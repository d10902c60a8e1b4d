package com.evlavo.fund.common.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * Body of the discussion list reply (SIMU_V628_DISCUSSIONLIST628): one page of comments and the
 * total count, as text.
 */
public class CommentBody extends AbsNormalBody {

    private List<FundCommentInfo> itemDiscussionList;
    private String size;

    public List<FundCommentInfo> getItemDiscussionList() {
        return itemDiscussionList;
    }

    public void setItemDiscussionList(List<FundCommentInfo> itemDiscussionList) {
        this.itemDiscussionList = itemDiscussionList;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * The banner shown above the comments (first page only) and the page it opens.
     */
    private String imageUrl;
    private String imageLinkUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageLinkUrl() {
        return imageLinkUrl;
    }
}
