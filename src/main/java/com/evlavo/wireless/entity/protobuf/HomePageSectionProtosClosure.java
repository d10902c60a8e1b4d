/*
 * Binds the built HomePageSectionProtos file descriptor and its three message types to static
 * fields of HomePageSectionProtos when protobuf invokes this assigner. Each type gets a
 * FieldAccessorTable mapping its field names to the generated message and builder classes, which
 * protobuf's reflective getField and setField calls go through.
 */
package com.evlavo.wireless.entity.protobuf;

final class HomePageSectionProtosClosure implements
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
	@Override
	public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
		// Stored first so the class holds the file descriptor before its message descriptors are
		// derived from it.
		HomePageSectionProtos.descriptor = root;
		HomePageSectionProtos.internal_static_HomePageSectionInfo_descriptor = HomePageSectionProtos.getDescriptor().getMessageTypes().get(0);
		HomePageSectionProtos.internal_static_HomePageSectionInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				HomePageSectionProtos.internal_static_HomePageSectionInfo_descriptor,
				new java.lang.String[] { "Common", "SectionArray", }, com.evlavo.wireless.entity.protobuf.HomePageSectionProtos.HomePageSectionInfo.class,
				com.evlavo.wireless.entity.protobuf.HomePageSectionProtos.HomePageSectionInfo.Builder.class);
		HomePageSectionProtos.internal_static_HomePageSectionItem_descriptor = HomePageSectionProtos.getDescriptor().getMessageTypes().get(1);
		// Three names here against ten for the module item below; each list needs exactly one
		// entry per field, in declaration order.
		HomePageSectionProtos.internal_static_HomePageSectionItem_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				HomePageSectionProtos.internal_static_HomePageSectionItem_descriptor, new java.lang.String[] { "Title", "Type",
						"ModuleArray", }, com.evlavo.wireless.entity.protobuf.HomePageSectionProtos.HomePageSectionItem.class,
				com.evlavo.wireless.entity.protobuf.HomePageSectionProtos.HomePageSectionItem.Builder.class);
		HomePageSectionProtos.internal_static_HomePageSectionModuleItem_descriptor = HomePageSectionProtos.getDescriptor().getMessageTypes().get(2);
		// Example: Text1Key resolves to getText1Key on HomePageSectionModuleItem and setText1Key
		// on its Builder when that field is singular.
		HomePageSectionProtos.internal_static_HomePageSectionModuleItem_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				HomePageSectionProtos.internal_static_HomePageSectionModuleItem_descriptor, new java.lang.String[] { "AimCommand", "Title",
						"ImageUrl", "ColorDesc", "Text1Key", "Text1Value", "Text2Key", "Text2Value", "Text3Key",
						"Text3Value", }, com.evlavo.wireless.entity.protobuf.HomePageSectionProtos.HomePageSectionModuleItem.class,
				com.evlavo.wireless.entity.protobuf.HomePageSectionProtos.HomePageSectionModuleItem.Builder.class);
		return null;
	}
}
