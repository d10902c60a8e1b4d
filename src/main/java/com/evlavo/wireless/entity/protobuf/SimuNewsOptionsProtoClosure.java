/*
 * Stores SimuNewsOptionsProto's file descriptor and builds the accessor tables for its two message
 * types, the first at index 0 and the second at index 1 in schema order.
 */
package com.evlavo.wireless.entity.protobuf;

final class SimuNewsOptionsProtoClosure implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
  @java.lang.Override
  public com.google.protobuf.ExtensionRegistry assignDescriptors(
      com.google.protobuf.Descriptors.FileDescriptor root) {
    // Set first because the getDescriptor() calls below read it.
    SimuNewsOptionsProto.descriptor = root;
    SimuNewsOptionsProto.internal_static_SimuNewsOptionsProtoInfo_descriptor =
      SimuNewsOptionsProto.getDescriptor().getMessageTypes().get(0);
    SimuNewsOptionsProto.internal_static_SimuNewsOptionsProtoInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuNewsOptionsProto.internal_static_SimuNewsOptionsProtoInfo_descriptor,
        new java.lang.String[] { "Common", "DataArray", },
        com.evlavo.wireless.entity.protobuf.SimuNewsOptionsProto.SimuNewsOptionsProtoInfo.class,
        com.evlavo.wireless.entity.protobuf.SimuNewsOptionsProto.SimuNewsOptionsProtoInfo.Builder.class);
    SimuNewsOptionsProto.internal_static_SimuNewsOptionsProtoItem_descriptor =
      SimuNewsOptionsProto.getDescriptor().getMessageTypes().get(1);
    // Each name yields accessors by name, so "PublishTime" is resolved as getPublishTime on the
    // message class and setPublishTime on the builder; position i pairs with field i.
    SimuNewsOptionsProto.internal_static_SimuNewsOptionsProtoItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuNewsOptionsProto.internal_static_SimuNewsOptionsProtoItem_descriptor,
        new java.lang.String[] { "Id", "Type", "Title", "PublishTime", "Url", },
        com.evlavo.wireless.entity.protobuf.SimuNewsOptionsProto.SimuNewsOptionsProtoItem.class,
        com.evlavo.wireless.entity.protobuf.SimuNewsOptionsProto.SimuNewsOptionsProtoItem.Builder.class);
    // Null: this file needs no extension registry to reparse its options.
    return null;
  }
}
