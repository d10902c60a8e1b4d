/*
 * Wires the built HBBestSelectedOfSiMuProtos file descriptor into that class's static fields when
 * the protobuf runtime calls back while building the descriptor. Each of the file's three message
 * types is fetched by position and paired with a reflection accessor table that lists its fields,
 * its message class and its builder class.
 */
package com.evlavo.wireless.entity.protobuf;

final class HBBestSelectedOfSiMuProtosClosure implements
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
	@Override
	public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
		HBBestSelectedOfSiMuProtos.descriptor = root;
		// Index 0 is the first message declared in the proto file; reordering the messages there
		// without changing these indexes would bind the wrong descriptor to each class.
		HBBestSelectedOfSiMuProtos.internal_static_HBBestSelectedOfSiMuInfo_descriptor = HBBestSelectedOfSiMuProtos.getDescriptor().getMessageTypes().get(0);
		HBBestSelectedOfSiMuProtos.internal_static_HBBestSelectedOfSiMuInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				HBBestSelectedOfSiMuProtos.internal_static_HBBestSelectedOfSiMuInfo_descriptor,
				new java.lang.String[] { "Common", "ColumnArray", }, com.evlavo.wireless.entity.protobuf.HBBestSelectedOfSiMuProtos.HBBestSelectedOfSiMuInfo.class,
				com.evlavo.wireless.entity.protobuf.HBBestSelectedOfSiMuProtos.HBBestSelectedOfSiMuInfo.Builder.class);
		HBBestSelectedOfSiMuProtos.internal_static_HBBestSelectedOfSiMuItem_descriptor = HBBestSelectedOfSiMuProtos.getDescriptor().getMessageTypes().get(1);
		HBBestSelectedOfSiMuProtos.internal_static_HBBestSelectedOfSiMuItem_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				HBBestSelectedOfSiMuProtos.internal_static_HBBestSelectedOfSiMuItem_descriptor,
				new java.lang.String[] { "ColumnName", "FundArray", }, com.evlavo.wireless.entity.protobuf.HBBestSelectedOfSiMuProtos.HBBestSelectedOfSiMuItem.class,
				com.evlavo.wireless.entity.protobuf.HBBestSelectedOfSiMuProtos.HBBestSelectedOfSiMuItem.Builder.class);
		// The eleven names must match the message's fields in declaration order; for a singular
		// field FundCode the table looks up getFundCode on the message and setFundCode on the
		// builder.
		HBBestSelectedOfSiMuProtos.internal_static_HBBestSelectedFundItem_descriptor = HBBestSelectedOfSiMuProtos.getDescriptor().getMessageTypes().get(2);
		HBBestSelectedOfSiMuProtos.internal_static_HBBestSelectedFundItem_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				HBBestSelectedOfSiMuProtos.internal_static_HBBestSelectedFundItem_descriptor,
				new java.lang.String[] { "FundType", "FundName", "FundCode", "IncomeValue", "IncomeType",
						"RecommendReason", "Text1Key", "Text1Value", "Text2Key", "Text2Value", "AimUrl", }, com.evlavo.wireless.entity.protobuf.HBBestSelectedOfSiMuProtos.HBBestSelectedFundItem.class,
				com.evlavo.wireless.entity.protobuf.HBBestSelectedOfSiMuProtos.HBBestSelectedFundItem.Builder.class);
		// Null means no extension registry is needed to reparse the file's options.
		return null;
	}
}
