/*
 * Assigns the built NewsInfoOfSiMuProtos file descriptor and its two message descriptors to that
 * class's static fields. It also builds the accessor tables that protobuf reflection uses to reach
 * each field through the generated NewsInfoOfSiMuInfo and NewsInfoOfSiMuItem classes and their
 * builders.
 */
package com.evlavo.wireless.entity.protobuf;

final class NewsInfoOfSiMuProtosClosure implements
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
	@Override
	public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
		NewsInfoOfSiMuProtos.descriptor = root;
		// Descriptors are taken by declaration position, so the info message must stay first and
		// the item message second in the proto file.
		NewsInfoOfSiMuProtos.internal_static_NewsInfoOfSiMuInfo_descriptor = NewsInfoOfSiMuProtos.getDescriptor().getMessageTypes().get(0);
		NewsInfoOfSiMuProtos.internal_static_NewsInfoOfSiMuInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				NewsInfoOfSiMuProtos.internal_static_NewsInfoOfSiMuInfo_descriptor, new java.lang.String[] { "Common", "DataArray", },
				com.evlavo.wireless.entity.protobuf.NewsInfoOfSiMuProtos.NewsInfoOfSiMuInfo.class, com.evlavo.wireless.entity.protobuf.NewsInfoOfSiMuProtos.NewsInfoOfSiMuInfo.Builder.class);
		NewsInfoOfSiMuProtos.internal_static_NewsInfoOfSiMuItem_descriptor = NewsInfoOfSiMuProtos.getDescriptor().getMessageTypes().get(1);
		NewsInfoOfSiMuProtos.internal_static_NewsInfoOfSiMuItem_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				NewsInfoOfSiMuProtos.internal_static_NewsInfoOfSiMuItem_descriptor, new java.lang.String[] { "NewsType", "NewsId",
						"NewsTitle", "NewsDate", }, com.evlavo.wireless.entity.protobuf.NewsInfoOfSiMuProtos.NewsInfoOfSiMuItem.class, com.evlavo.wireless.entity.protobuf.NewsInfoOfSiMuProtos.NewsInfoOfSiMuItem.Builder.class);
		// No extensions are registered.
		return null;
	}
}
