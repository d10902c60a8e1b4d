/*
 * Publishes SimuYearYjProto's file descriptor and builds accessor tables for its two message
 * types, taken at indexes 0 and 1 of the schema's message list.
 */
package com.evlavo.wireless.entity.protobuf;

final class SimuYearYjProtoClosure implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
  @java.lang.Override
  public com.google.protobuf.ExtensionRegistry assignDescriptors(
      com.google.protobuf.Descriptors.FileDescriptor root) {
    // The lookups below call getDescriptor(), which returns this field, so this assignment comes
    // first.
    SimuYearYjProto.descriptor = root;
    SimuYearYjProto.internal_static_SimuYearYjProtoInfo_descriptor =
      SimuYearYjProto.getDescriptor().getMessageTypes().get(0);
    // Resolves Common, ExpireDate and DataArray to accessors on the classes passed below, by
    // position against message 0's fields.
    SimuYearYjProto.internal_static_SimuYearYjProtoInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuYearYjProto.internal_static_SimuYearYjProtoInfo_descriptor,
        new java.lang.String[] { "Common", "ExpireDate", "DataArray", },
        com.evlavo.wireless.entity.protobuf.SimuYearYjProto.SimuYearYjProtoInfo.class,
        com.evlavo.wireless.entity.protobuf.SimuYearYjProto.SimuYearYjProtoInfo.Builder.class);
    SimuYearYjProto.internal_static_SimuYearYjProtoItem_descriptor =
      SimuYearYjProto.getDescriptor().getMessageTypes().get(1);
    // Six names for message 1; TimeText, first in the array, must be the first field declared in
    // that message.
    SimuYearYjProto.internal_static_SimuYearYjProtoItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuYearYjProto.internal_static_SimuYearYjProtoItem_descriptor,
        new java.lang.String[] { "TimeText", "Income", "Rank", "Tlpj", "Hs300", "Nfpj", },
        com.evlavo.wireless.entity.protobuf.SimuYearYjProto.SimuYearYjProtoItem.class,
        com.evlavo.wireless.entity.protobuf.SimuYearYjProto.SimuYearYjProtoItem.Builder.class);
    // Null: no extension registry is required for this file.
    return null;
  }
}
