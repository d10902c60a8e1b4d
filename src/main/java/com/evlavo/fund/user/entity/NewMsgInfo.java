package com.evlavo.fund.user.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * The reply to the unread-size query: the user's newest unread messages.
 */
public class NewMsgInfo extends AbsNormalBody {

    private List<NewMsgBean> queryUserMsgSizeDomainList;

    public List<NewMsgBean> getQueryUserMsgSizeDomainList() {
        return queryUserMsgSizeDomainList;
    }
}
