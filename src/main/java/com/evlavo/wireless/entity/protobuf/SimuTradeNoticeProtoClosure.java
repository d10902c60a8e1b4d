/*
 * Stores SimuTradeNoticeProto's file descriptor and builds the accessor table for its one message
 * type, found at index 0 through getDescriptor() after the root is set.
 */
package com.evlavo.wireless.entity.protobuf;

final class SimuTradeNoticeProtoClosure implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
  @java.lang.Override
  public com.google.protobuf.ExtensionRegistry assignDescriptors(
      com.google.protobuf.Descriptors.FileDescriptor root) {
    SimuTradeNoticeProto.descriptor = root;
    SimuTradeNoticeProto.internal_static_SimuTradeNoticeProtoInfo_descriptor =
      SimuTradeNoticeProto.getDescriptor().getMessageTypes().get(0);
    // Twelve names pair by position with the message's fields, from Common through Kfrq; a field
    // added in the schema needs its name inserted at the same position.
    SimuTradeNoticeProto.internal_static_SimuTradeNoticeProtoInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuTradeNoticeProto.internal_static_SimuTradeNoticeProtoInfo_descriptor,
        new java.lang.String[] { "Common", "Scrg", "Rgfl", "Glfl", "Fdfl", "Shfl", "Zjrg", "Yjjt", "Shxz", "Shrqsm", "Shzjdzr", "Kfrq", },
        com.evlavo.wireless.entity.protobuf.SimuTradeNoticeProto.SimuTradeNoticeProtoInfo.class,
        com.evlavo.wireless.entity.protobuf.SimuTradeNoticeProto.SimuTradeNoticeProtoInfo.Builder.class);
    return null;
  }
}
