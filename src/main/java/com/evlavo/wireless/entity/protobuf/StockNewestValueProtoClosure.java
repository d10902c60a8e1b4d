/*
 * Stores StockNewestValueProto's file descriptor and builds accessor tables for its two message
 * types, StockNewestValue at index 0 and StockDynaValue at index 1.
 */
package com.evlavo.wireless.entity.protobuf;

final class StockNewestValueProtoClosure implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
  @java.lang.Override
  public com.google.protobuf.ExtensionRegistry assignDescriptors(
      com.google.protobuf.Descriptors.FileDescriptor root) {
    // Assigned first, since every getDescriptor() call below reads it.
    StockNewestValueProto.descriptor = root;
    StockNewestValueProto.internal_static_StockNewestValue_descriptor =
      StockNewestValueProto.getDescriptor().getMessageTypes().get(0);
    // Five names for StockNewestValue's fields in order; ValueList comes last and must be the
    // fifth field.
    StockNewestValueProto.internal_static_StockNewestValue_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        StockNewestValueProto.internal_static_StockNewestValue_descriptor,
        new java.lang.String[] { "Common", "BatchNo", "Time", "Date", "ValueList", },
        com.evlavo.wireless.entity.protobuf.StockNewestValueProto.StockNewestValue.class,
        com.evlavo.wireless.entity.protobuf.StockNewestValueProto.StockNewestValue.Builder.class);
    StockNewestValueProto.internal_static_StockDynaValue_descriptor =
      StockNewestValueProto.getDescriptor().getMessageTypes().get(1);
    // Code and Valuation pair with StockDynaValue's first and second fields, giving getCode and
    // getValuation on the message class.
    StockNewestValueProto.internal_static_StockDynaValue_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        StockNewestValueProto.internal_static_StockDynaValue_descriptor,
        new java.lang.String[] { "Code", "Valuation", },
        com.evlavo.wireless.entity.protobuf.StockNewestValueProto.StockDynaValue.class,
        com.evlavo.wireless.entity.protobuf.StockNewestValueProto.StockDynaValue.Builder.class);
    // Null: there are no extensions to reparse options with.
    return null;
  }
}
