/*
 * Serializable holder that pairs a CompositeProto.CompositeProtoInfo with an int status type, each
 * reached through a plain getter and setter with no checks.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.common.proto.CompositeProto;

import java.io.Serializable;

public class RecommendGroupDetail implements Serializable {

    private CompositeProto.CompositeProtoInfo groupDetail;

    /**
     * Stays 0 until setGroupStatusType is called, and no value is given a meaning here.
     */
    private int groupStatusType;

    public CompositeProto.CompositeProtoInfo getGroupDetail() {
        return groupDetail;
    }

    public void setGroupDetail(CompositeProto.CompositeProtoInfo groupDetail) {
        this.groupDetail = groupDetail;
    }

    public int getGroupStatusType() {
        return groupStatusType;
    }

    public void setGroupStatusType(int groupStatusType) {
        this.groupStatusType = groupStatusType;
    }
}
