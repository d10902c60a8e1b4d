package com.evlavo.fund.common;

import com.evlavo.fund.common.proto.FundItemDiscussionListProto.FundItemDiscussionListProtoInfo;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.lib.net.LibRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The comment requests of the older comment lists (written from their calls), each answering a protobuf
 * FundItemDiscussionListProtoInfo: a page of an item's comments of a source (MEMBER_DISCUSSIONLIST, this build's
 * choice: the list form of MEMBER_DISCUSSIONADD), and a new comment or reply (MEMBER_DISCUSSIONADD, as
 * CommonRequests.addDiscussion sends it), whose answer holds the first page again.
 */
public class CommentRequest extends LibRequest {

    private CommentRequest(String key, Object... params) {
        super(key, FundItemDiscussionListProtoInfo.class, false, CacheMode.ONLY_REQUEST_NETWORK, params);
    }

    /** Page pageNum (from 1) of pageSize comments on the item. */
    public static CommentRequest queryCommentPage(String itemId, String itemSource, String pageNum, String pageSize) {
        return new CommentRequest("MEMBER_DISCUSSIONLIST", "itemId", itemId, "itemsource", itemSource, "pagenum", pageNum,
                "perpage", pageSize);
    }

    /** The item's comments in one list (no paging). */
    public static CommentRequest queryComments(String itemId, String itemSource) {
        return new CommentRequest("MEMBER_DISCUSSIONLIST", "itemId", itemId, "itemsource", itemSource);
    }

    /**
     * A comment on the item by the user (a reply when fatherId names a comment); the content and user name are sent
     * URL-encoded, as CommonRequests.addDiscussion sends them.
     */
    public static CommentRequest submitComment(String itemId, String content, String phone, String hboneNo, String username,
                                               String fatherId, String itemSource, String subItemSource, String pageNum,
                                               String pageSize) {
        return new CommentRequest("MEMBER_DISCUSSIONADD", "itemId", itemId, "content", encode(content), "phone", phone,
                "hboneNo", hboneNo, "username", encode(username), "fatherid", fatherId, "itemsource", itemSource,
                "subItemSource", subItemSource, "pagenum", pageNum, "perpage", pageSize);
    }

    private static String encode(String text) {
        try {
            return text == null ? null : URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
