/*
 * Stores SimuHistoryYjProto's file descriptor in its static field, then derives the descriptor and
 * accessor table for each of its two message types from it, in schema order.
 */
package com.evlavo.wireless.entity.protobuf;

final class SimuHistoryYjProtoClosure implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
  @java.lang.Override
  public com.google.protobuf.ExtensionRegistry assignDescriptors(
      com.google.protobuf.Descriptors.FileDescriptor root) {
    // Later steps call getDescriptor(), which returns this field, so it has to be assigned before
    // them.
    SimuHistoryYjProto.descriptor = root;
    SimuHistoryYjProto.internal_static_SimuHistoryYjProtoInfo_descriptor =
      SimuHistoryYjProto.getDescriptor().getMessageTypes().get(0);
    SimuHistoryYjProto.internal_static_SimuHistoryYjProtoInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuHistoryYjProto.internal_static_SimuHistoryYjProtoInfo_descriptor,
        new java.lang.String[] { "Common", "ExpireDate", "DataArray", },
        com.evlavo.wireless.entity.protobuf.SimuHistoryYjProto.SimuHistoryYjProtoInfo.class,
        com.evlavo.wireless.entity.protobuf.SimuHistoryYjProto.SimuHistoryYjProtoInfo.Builder.class);
    SimuHistoryYjProto.internal_static_SimuHistoryYjProtoItem_descriptor =
      SimuHistoryYjProto.getDescriptor().getMessageTypes().get(1);
    // Six names for message 1, matched by position: "Income" resolves to getIncome on the message
    // class and setIncome on the builder.
    SimuHistoryYjProto.internal_static_SimuHistoryYjProtoItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuHistoryYjProto.internal_static_SimuHistoryYjProtoItem_descriptor,
        new java.lang.String[] { "TimeText", "Income", "Rank", "Tlpj", "Hs300", "Nfpj", },
        com.evlavo.wireless.entity.protobuf.SimuHistoryYjProto.SimuHistoryYjProtoItem.class,
        com.evlavo.wireless.entity.protobuf.SimuHistoryYjProto.SimuHistoryYjProtoItem.Builder.class);
    // Null: no extension registry is required for this file.
    return null;
  }
}
