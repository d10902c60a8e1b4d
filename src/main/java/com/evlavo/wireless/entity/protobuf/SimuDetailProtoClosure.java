/*
 * Stores the built file descriptor for SimuDetailProto and builds the reflective field accessor
 * table for its single message type, reading the descriptor back through getDescriptor() after
 * storing it.
 */
package com.evlavo.wireless.entity.protobuf;

final class SimuDetailProtoClosure implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
  @java.lang.Override
  public com.google.protobuf.ExtensionRegistry assignDescriptors(
      com.google.protobuf.Descriptors.FileDescriptor root) {
    SimuDetailProto.descriptor = root;
    SimuDetailProto.internal_static_SimuDetailProtoInfo_descriptor =
      SimuDetailProto.getDescriptor().getMessageTypes().get(0);
    // Each of these 18 names becomes accessor lookups such as getCommon on the message class and
    // setCommon on the builder; position i matches field i of the message.
    SimuDetailProto.internal_static_SimuDetailProtoInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuDetailProto.internal_static_SimuDetailProtoInfo_descriptor,
        new java.lang.String[] { "Common", "Jjmc", "FundType", "Zzxc", "Tgyh", "Kfrq", "Hbdw", "Fbqx", "Babh", "Clrq", "Jgxs", "Fxrm", "Jjzt", "Jzdw", "Zfbq", "FundCode", "Gzr", "Qxsm", },
        com.evlavo.wireless.entity.protobuf.SimuDetailProto.SimuDetailProtoInfo.class,
        com.evlavo.wireless.entity.protobuf.SimuDetailProto.SimuDetailProtoInfo.Builder.class);
    return null;
  }
}
