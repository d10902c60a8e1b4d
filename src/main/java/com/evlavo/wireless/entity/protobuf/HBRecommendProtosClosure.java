/*
 * Completes HBRecommendProtos when the protobuf runtime hands over the built file descriptor. The
 * root is stored, then each of its three messages is looked up by position and given a
 * FieldAccessorTable that links descriptor fields to generated getters and setters on the message
 * and builder classes.
 */
package com.evlavo.wireless.entity.protobuf;

final class HBRecommendProtosClosure implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
	@Override
	public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
		HBRecommendProtos.descriptor = root;
		// Positions 0, 1 and 2 follow the order in which the messages are declared in the proto
		// file, not alphabetical order.
		HBRecommendProtos.internal_static_HBRecommendInfo_descriptor = HBRecommendProtos.getDescriptor().getMessageTypes().get(0);
		HBRecommendProtos.internal_static_HBRecommendInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				HBRecommendProtos.internal_static_HBRecommendInfo_descriptor, new java.lang.String[] { "Common", "ColumnArray", },
				com.evlavo.wireless.entity.protobuf.HBRecommendProtos.HBRecommendInfo.class, com.evlavo.wireless.entity.protobuf.HBRecommendProtos.HBRecommendInfo.Builder.class);
		HBRecommendProtos.internal_static_HBRecommendModuleItem_descriptor = HBRecommendProtos.getDescriptor().getMessageTypes().get(1);
		HBRecommendProtos.internal_static_HBRecommendModuleItem_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				HBRecommendProtos.internal_static_HBRecommendModuleItem_descriptor, new java.lang.String[] { "ColumnName", "FundArray", },
				com.evlavo.wireless.entity.protobuf.HBRecommendProtos.HBRecommendModuleItem.class,
				com.evlavo.wireless.entity.protobuf.HBRecommendProtos.HBRecommendModuleItem.Builder.class);
		HBRecommendProtos.internal_static_HBRecommendFundItem_descriptor = HBRecommendProtos.getDescriptor().getMessageTypes().get(2);
		// One camel-cased name per field, in field order, and each must match a generated accessor
		// name on the fund item and its Builder.
		HBRecommendProtos.internal_static_HBRecommendFundItem_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				HBRecommendProtos.internal_static_HBRecommendFundItem_descriptor, new java.lang.String[] { "FundCode", "FundName",
						"FundType", "IncomeValue", "IncomeType", "OriginalRate", "EvlavoRate", "Url",
						"RecommendReason", "TradeFlag", }, com.evlavo.wireless.entity.protobuf.HBRecommendProtos.HBRecommendFundItem.class,
				com.evlavo.wireless.entity.protobuf.HBRecommendProtos.HBRecommendFundItem.Builder.class);
		// Returning null registers no extensions for this file.
		return null;
	}
}
