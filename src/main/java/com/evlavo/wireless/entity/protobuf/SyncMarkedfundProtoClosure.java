/*
 * Stores SyncMarkedfundProto's file descriptor and builds accessor tables for its two message
 * types, SyncMarkedfundProtoInfo at index 0 and MarkedfundInfo at index 1.
 */
package com.evlavo.wireless.entity.protobuf;

final class SyncMarkedfundProtoClosure implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
  @java.lang.Override
  public com.google.protobuf.ExtensionRegistry assignDescriptors(
      com.google.protobuf.Descriptors.FileDescriptor root) {
    // Must come before the lookups, which read this field through getDescriptor().
    SyncMarkedfundProto.descriptor = root;
    SyncMarkedfundProto.internal_static_SyncMarkedfundProtoInfo_descriptor =
      SyncMarkedfundProto.getDescriptor().getMessageTypes().get(0);
    // Two names, Common then DataArray, paired with message 0's first and second fields.
    SyncMarkedfundProto.internal_static_SyncMarkedfundProtoInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SyncMarkedfundProto.internal_static_SyncMarkedfundProtoInfo_descriptor,
        new java.lang.String[] { "Common", "DataArray", },
        com.evlavo.wireless.entity.protobuf.SyncMarkedfundProto.SyncMarkedfundProtoInfo.class,
        com.evlavo.wireless.entity.protobuf.SyncMarkedfundProto.SyncMarkedfundProtoInfo.Builder.class);
    SyncMarkedfundProto.internal_static_MarkedfundInfo_descriptor =
      SyncMarkedfundProto.getDescriptor().getMessageTypes().get(1);
    // Four names for MarkedfundInfo; Width and Height are third and fourth, so they bind to that
    // message's third and fourth fields.
    SyncMarkedfundProto.internal_static_MarkedfundInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SyncMarkedfundProto.internal_static_MarkedfundInfo_descriptor,
        new java.lang.String[] { "FundCode", "ImageUrl", "Width", "Height", },
        com.evlavo.wireless.entity.protobuf.SyncMarkedfundProto.MarkedfundInfo.class,
        com.evlavo.wireless.entity.protobuf.SyncMarkedfundProto.MarkedfundInfo.Builder.class);
    // Null: no extension registry is returned for this file.
    return null;
  }
}
