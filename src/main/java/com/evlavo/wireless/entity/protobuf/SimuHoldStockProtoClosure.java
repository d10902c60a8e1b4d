/*
 * Wires SimuHoldStockProto's file descriptor into its static fields and builds accessor tables for
 * three message types read at indexes 0 to 2. Each table pairs one descriptor with its message and
 * builder classes, and each descriptor is fetched through getDescriptor(), so the root assignment
 * has to come first.
 */
package com.evlavo.wireless.entity.protobuf;

final class SimuHoldStockProtoClosure implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
  @java.lang.Override
  public com.google.protobuf.ExtensionRegistry assignDescriptors(
      com.google.protobuf.Descriptors.FileDescriptor root) {
    SimuHoldStockProto.descriptor = root;
    SimuHoldStockProto.internal_static_SimuHoldStockProtoInfo_descriptor =
      SimuHoldStockProto.getDescriptor().getMessageTypes().get(0);
    // Two names for the fields of message 0; a count that differs from the message's field count
    // breaks the position pairing.
    SimuHoldStockProto.internal_static_SimuHoldStockProtoInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuHoldStockProto.internal_static_SimuHoldStockProtoInfo_descriptor,
        new java.lang.String[] { "Common", "DataArray", },
        com.evlavo.wireless.entity.protobuf.SimuHoldStockProto.SimuHoldStockProtoInfo.class,
        com.evlavo.wireless.entity.protobuf.SimuHoldStockProto.SimuHoldStockProtoInfo.Builder.class);
    // The index must name the message whose classes appear below; swapping indexes would bind one
    // message's fields to another's classes.
    SimuHoldStockProto.internal_static_SimuHoldStockDateProtoItem_descriptor =
      SimuHoldStockProto.getDescriptor().getMessageTypes().get(1);
    SimuHoldStockProto.internal_static_SimuHoldStockDateProtoItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuHoldStockProto.internal_static_SimuHoldStockDateProtoItem_descriptor,
        new java.lang.String[] { "ExpireDate", "Items", },
        com.evlavo.wireless.entity.protobuf.SimuHoldStockProto.SimuHoldStockDateProtoItem.class,
        com.evlavo.wireless.entity.protobuf.SimuHoldStockProto.SimuHoldStockDateProtoItem.Builder.class);
    // Third message type; its four names pair with its fields in declaration order.
    SimuHoldStockProto.internal_static_SimuHoldStockProtoItem_descriptor =
      SimuHoldStockProto.getDescriptor().getMessageTypes().get(2);
    SimuHoldStockProto.internal_static_SimuHoldStockProtoItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuHoldStockProto.internal_static_SimuHoldStockProtoItem_descriptor,
        new java.lang.String[] { "FundName", "FundCode", "Cgsl", "Cgbl", },
        com.evlavo.wireless.entity.protobuf.SimuHoldStockProto.SimuHoldStockProtoItem.class,
        com.evlavo.wireless.entity.protobuf.SimuHoldStockProto.SimuHoldStockProtoItem.Builder.class);
    // Null means no extension registry is returned for this file.
    return null;
  }
}
