/*
 * Pairs a composite group description with an integer status field so both can be carried as one
 * Serializable object.
 */
package com.evlavo.entity;

import com.evlavo.fund.common.proto.CompositeProto;

import java.io.Serializable;

public class RecommendGroupDetail implements Serializable {

   private CompositeProto.CompositeProtoInfo groupDetail;
   
   /**
    * Defaults to 0 until setGroupStatusType is called.
    */
   private int groupStatusType;//i基金下架状态
   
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
