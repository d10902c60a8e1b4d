/*
 * Binds SimuManager45Proto's file descriptor and builds accessor tables for its three message
 * types, fetched by index in the schema's declaration order. Every lookup reads the descriptor
 * back via getDescriptor(), which is why the root is stored first.
 */
package com.evlavo.wireless.entity.protobuf;

final class SimuManager45ProtoClosure implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
  @java.lang.Override
  public com.google.protobuf.ExtensionRegistry assignDescriptors(
      com.google.protobuf.Descriptors.FileDescriptor root) {
    // Must stay first: all following getDescriptor() calls return this field.
    SimuManager45Proto.descriptor = root;
    SimuManager45Proto.internal_static_SimuManager45ProtoInfo_descriptor =
      SimuManager45Proto.getDescriptor().getMessageTypes().get(0);
    SimuManager45Proto.internal_static_SimuManager45ProtoInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuManager45Proto.internal_static_SimuManager45ProtoInfo_descriptor,
        new java.lang.String[] { "Common", "DataArray", },
        com.evlavo.wireless.entity.protobuf.SimuManager45Proto.SimuManager45ProtoInfo.class,
        com.evlavo.wireless.entity.protobuf.SimuManager45Proto.SimuManager45ProtoInfo.Builder.class);
    SimuManager45Proto.internal_static_SimuManager45ProtoItem_descriptor =
      SimuManager45Proto.getDescriptor().getMessageTypes().get(1);
    // Eight names for message 1, paired by position; FundArray, the eighth, maps to the eighth
    // field of that message.
    SimuManager45Proto.internal_static_SimuManager45ProtoItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuManager45Proto.internal_static_SimuManager45ProtoItem_descriptor,
        new java.lang.String[] { "ManagerName", "ManagerCode", "Cysj", "Cypjhb", "Sclx", "Summary", "Zhpf", "FundArray", },
        com.evlavo.wireless.entity.protobuf.SimuManager45Proto.SimuManager45ProtoItem.class,
        com.evlavo.wireless.entity.protobuf.SimuManager45Proto.SimuManager45ProtoItem.Builder.class);
    // Index 2 is the third message; get(2) throws IndexOutOfBoundsException if the schema declares
    // fewer.
    SimuManager45Proto.internal_static_SimuManagerFund45ProtoItem_descriptor =
      SimuManager45Proto.getDescriptor().getMessageTypes().get(2);
    // Five names, so message 2 is expected to declare its fields in this order, from FundCode
    // through ManageEndTime.
    SimuManager45Proto.internal_static_SimuManagerFund45ProtoItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuManager45Proto.internal_static_SimuManagerFund45ProtoItem_descriptor,
        new java.lang.String[] { "FundCode", "FundName", "Hbxx", "ManageBeginTime", "ManageEndTime", },
        com.evlavo.wireless.entity.protobuf.SimuManager45Proto.SimuManagerFund45ProtoItem.class,
        com.evlavo.wireless.entity.protobuf.SimuManager45Proto.SimuManagerFund45ProtoItem.Builder.class);
    // Returning null means no extension registry is handed back for reparsing options.
    return null;
  }
}
