/*
 * Serializable holder pairing one user composite info record with an integer status type, each
 * exposed through a getter and setter.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.common.proto.UserCompositeListProto;

import java.io.Serializable;

public class MyGroupDetail implements Serializable{

    private UserCompositeListProto.UserCompositeInfo groupDetail;
    // 1,正常 2，被拒绝
    private int groupStatusType;

    public UserCompositeListProto.UserCompositeInfo getGroupDetail() {
        return groupDetail;
    }

    public void setGroupDetail(UserCompositeListProto.UserCompositeInfo groupDetail) {
        this.groupDetail = groupDetail;
    }

    /**
     * An object whose status was never set returns 0, which is neither of the two values noted
     * above.
     */
    public int getGroupStatusType() {
        return groupStatusType;
    }

    public void setGroupStatusType(int groupStatusType) {
        this.groupStatusType = groupStatusType;
    }
}
