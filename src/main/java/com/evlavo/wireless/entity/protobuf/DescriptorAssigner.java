/*
 * Implements the callback that protobuf invokes once ZtxjRecommendProto's file descriptor is
 * built. It stores the root, then, for each of the three top-level message types, caches its
 * descriptor and a reflection accessor table as static fields of ZtxjRecommendProto. Each table
 * pairs the descriptor with the message and builder classes.
 */
package com.evlavo.wireless.entity.protobuf;

// Fills in the message descriptors and field accessor tables of ZtxjRecommendProto once its file descriptor is built.
final class DescriptorAssigner implements
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
  public com.google.protobuf.ExtensionRegistry assignDescriptors(
      com.google.protobuf.Descriptors.FileDescriptor root) {
    ZtxjRecommendProto.descriptor = root;
    // getMessageTypes lists top-level messages in their order in the .proto file, so indices 0, 1
    // and 2 must stay aligned with that declaration order.
    ZtxjRecommendProto.internal_static_ZtxjRecommendProtoInfo_descriptor =
      ZtxjRecommendProto.getDescriptor().getMessageTypes().get(0);
    // The name array gives camel-cased field names in field order; the accessor table uses each
    // name to find the matching getter and setter methods on the message and builder classes, so a
    // mismatched or missing name breaks reflective access.
    ZtxjRecommendProto.internal_static_ZtxjRecommendProtoInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        ZtxjRecommendProto.internal_static_ZtxjRecommendProtoInfo_descriptor,
        new java.lang.String[] { "Common", "HotSectorItemArray", "SectorItemArray", },
        com.evlavo.wireless.entity.protobuf.ZtxjRecommendProto.ZtxjRecommendProtoInfo.class,
        com.evlavo.wireless.entity.protobuf.ZtxjRecommendProto.ZtxjRecommendProtoInfo.Builder.class);
    ZtxjRecommendProto.internal_static_SectorTopicItem_descriptor =
      ZtxjRecommendProto.getDescriptor().getMessageTypes().get(1);
    ZtxjRecommendProto.internal_static_SectorTopicItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        ZtxjRecommendProto.internal_static_SectorTopicItem_descriptor,
        new java.lang.String[] { "Sectorname", "Sectorcode", "Sectoricon", "Sectorhb", "Sectorms", "FundArray", },
        com.evlavo.wireless.entity.protobuf.ZtxjRecommendProto.SectorTopicItem.class,
        com.evlavo.wireless.entity.protobuf.ZtxjRecommendProto.SectorTopicItem.Builder.class);
    ZtxjRecommendProto.internal_static_SectorFundItem_descriptor =
      ZtxjRecommendProto.getDescriptor().getMessageTypes().get(2);
    ZtxjRecommendProto.internal_static_SectorFundItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        ZtxjRecommendProto.internal_static_SectorFundItem_descriptor,
        new java.lang.String[] { "FundType", "IncomeValue", "IncomeType", "FundCode", "FundName", "RecommendReason", "TradeFlag", },
        com.evlavo.wireless.entity.protobuf.ZtxjRecommendProto.SectorFundItem.class,
        com.evlavo.wireless.entity.protobuf.ZtxjRecommendProto.SectorFundItem.Builder.class);
    // Returning null tells protobuf that no extension registry is needed to reparse the
    // descriptor's options.
    return null;
  }
}
