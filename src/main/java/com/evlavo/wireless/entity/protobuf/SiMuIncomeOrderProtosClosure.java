/*
 * Runs when the protobuf runtime has built the SiMuIncomeOrderProtos file, storing that descriptor
 * and deriving the descriptors and accessor tables for its two messages.
 */
package com.evlavo.wireless.entity.protobuf;

final class SiMuIncomeOrderProtosClosure implements
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
	@Override
	public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
		SiMuIncomeOrderProtos.descriptor = root;
		SiMuIncomeOrderProtos.internal_static_SiMuIncomeOrderInfo_descriptor = SiMuIncomeOrderProtos.getDescriptor().getMessageTypes().get(0);
		// Each table pairs a descriptor with its camel-cased field names, the message class and
		// the builder class; reflection matches the names to generated accessors.
		SiMuIncomeOrderProtos.internal_static_SiMuIncomeOrderInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				SiMuIncomeOrderProtos.internal_static_SiMuIncomeOrderInfo_descriptor, new java.lang.String[] { "Common", "DataArray", },
				com.evlavo.wireless.entity.protobuf.SiMuIncomeOrderProtos.SiMuIncomeOrderInfo.class, com.evlavo.wireless.entity.protobuf.SiMuIncomeOrderProtos.SiMuIncomeOrderInfo.Builder.class);
		SiMuIncomeOrderProtos.internal_static_SiMuIncomeOrderItem_descriptor = SiMuIncomeOrderProtos.getDescriptor().getMessageTypes().get(1);
		// Six names, one per item field in declaration order; for example IncomePerYear maps to
		// getIncomePerYear on the message when that field is singular.
		SiMuIncomeOrderProtos.internal_static_SiMuIncomeOrderItem_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				SiMuIncomeOrderProtos.internal_static_SiMuIncomeOrderItem_descriptor, new java.lang.String[] { "FundCode", "FundName",
						"NetValue", "NetValueDate", "IncomePerYear", "StarFlag", }, com.evlavo.wireless.entity.protobuf.SiMuIncomeOrderProtos.SiMuIncomeOrderItem.class, com.evlavo.wireless.entity.protobuf.SiMuIncomeOrderProtos.SiMuIncomeOrderItem.Builder.class);
		return null;
	}
}
