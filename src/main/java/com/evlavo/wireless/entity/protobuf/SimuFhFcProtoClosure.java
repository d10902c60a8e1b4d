/*
 * Publishes SimuFhFcProto's built file descriptor and builds accessor tables for its three message
 * types at indexes 0, 1 and 2. Those indexes follow the schema's declaration order, so each class
 * argument must be the one for the message at that index.
 */
package com.evlavo.wireless.entity.protobuf;

final class SimuFhFcProtoClosure implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
  @java.lang.Override
  public com.google.protobuf.ExtensionRegistry assignDescriptors(
      com.google.protobuf.Descriptors.FileDescriptor root) {
    // Must precede the lookups, which all go through getDescriptor() and so read this field.
    SimuFhFcProto.descriptor = root;
    SimuFhFcProto.internal_static_SimuFhFcProtoInfo_descriptor =
      SimuFhFcProto.getDescriptor().getMessageTypes().get(0);
    // FhArray and FcArray are matched to accessors by position alone; whether they act as repeated
    // fields is decided by the descriptor, not by the name.
    SimuFhFcProto.internal_static_SimuFhFcProtoInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuFhFcProto.internal_static_SimuFhFcProtoInfo_descriptor,
        new java.lang.String[] { "Common", "FhArray", "FcArray", },
        com.evlavo.wireless.entity.protobuf.SimuFhFcProto.SimuFhFcProtoInfo.class,
        com.evlavo.wireless.entity.protobuf.SimuFhFcProto.SimuFhFcProtoInfo.Builder.class);
    SimuFhFcProto.internal_static_SimuFhProtoItem_descriptor =
      SimuFhFcProto.getDescriptor().getMessageTypes().get(1);
    SimuFhFcProto.internal_static_SimuFhProtoItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuFhFcProto.internal_static_SimuFhProtoItem_descriptor,
        new java.lang.String[] { "Fhrq", "Bonus", },
        com.evlavo.wireless.entity.protobuf.SimuFhFcProto.SimuFhProtoItem.class,
        com.evlavo.wireless.entity.protobuf.SimuFhFcProto.SimuFhProtoItem.Builder.class);
    // Index 2 is the third message; a schema with fewer than three top-level messages would make
    // get(2) throw IndexOutOfBoundsException.
    SimuFhFcProto.internal_static_SimuFcProtoItem_descriptor =
      SimuFhFcProto.getDescriptor().getMessageTypes().get(2);
    SimuFhFcProto.internal_static_SimuFcProtoItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuFhFcProto.internal_static_SimuFcProtoItem_descriptor,
        new java.lang.String[] { "Fcrq", "Kmbl", },
        com.evlavo.wireless.entity.protobuf.SimuFhFcProto.SimuFcProtoItem.class,
        com.evlavo.wireless.entity.protobuf.SimuFhFcProto.SimuFcProtoItem.Builder.class);
    // Null tells the runtime there are no extensions to reparse options with.
    return null;
  }
}
