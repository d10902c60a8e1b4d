/*
 * Assigns SimuRiskProto's built file descriptor to its static field and builds reflective accessor
 * tables for its two message types, looked up by index through getDescriptor().
 */
package com.evlavo.wireless.entity.protobuf;

final class SimuRiskProtoClosure implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
  @java.lang.Override
  public com.google.protobuf.ExtensionRegistry assignDescriptors(
      com.google.protobuf.Descriptors.FileDescriptor root) {
    // Has to precede the getDescriptor() calls, which return this value.
    SimuRiskProto.descriptor = root;
    SimuRiskProto.internal_static_SimuRiskProtoInfo_descriptor =
      SimuRiskProto.getDescriptor().getMessageTypes().get(0);
    // Three names for message 0's fields in order; "ExpireDate" is second and must be the
    // message's second field.
    SimuRiskProto.internal_static_SimuRiskProtoInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuRiskProto.internal_static_SimuRiskProtoInfo_descriptor,
        new java.lang.String[] { "Common", "ExpireDate", "DataArray", },
        com.evlavo.wireless.entity.protobuf.SimuRiskProto.SimuRiskProtoInfo.class,
        com.evlavo.wireless.entity.protobuf.SimuRiskProto.SimuRiskProtoInfo.Builder.class);
    SimuRiskProto.internal_static_SimuRiskProtoItem_descriptor =
      SimuRiskProto.getDescriptor().getMessageTypes().get(1);
    // Four names for message 1, with Xpbl, Bdl and Zdhc used as they stand to find getXpbl and
    // similar accessors.
    SimuRiskProto.internal_static_SimuRiskProtoItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuRiskProto.internal_static_SimuRiskProtoItem_descriptor,
        new java.lang.String[] { "TimeText", "Xpbl", "Bdl", "Zdhc", },
        com.evlavo.wireless.entity.protobuf.SimuRiskProto.SimuRiskProtoItem.class,
        com.evlavo.wireless.entity.protobuf.SimuRiskProto.SimuRiskProtoItem.Builder.class);
    // Null: no extension registry is needed.
    return null;
  }
}
