/*
 * Fills the static descriptor fields of NewestActivityOfSiMuProtos when the protobuf runtime
 * finishes building that file: first the root, then the two message types at positions 0 and 1,
 * each with a FieldAccessorTable naming its fields and generated classes.
 */
package com.evlavo.wireless.entity.protobuf;

final class NewestActivityOfSiMuProtosClosure implements
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
	@Override
	public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
		NewestActivityOfSiMuProtos.descriptor = root;
		NewestActivityOfSiMuProtos.internal_static_NewestActivityOfSiMuInfo_descriptor = NewestActivityOfSiMuProtos.getDescriptor().getMessageTypes().get(0);
		NewestActivityOfSiMuProtos.internal_static_NewestActivityOfSiMuInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				NewestActivityOfSiMuProtos.internal_static_NewestActivityOfSiMuInfo_descriptor, new java.lang.String[] { "Common", "DataArray", },
				com.evlavo.wireless.entity.protobuf.NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo.class,
				com.evlavo.wireless.entity.protobuf.NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo.Builder.class);
		NewestActivityOfSiMuProtos.internal_static_NewestActivityOfSiMuItem_descriptor = NewestActivityOfSiMuProtos.getDescriptor().getMessageTypes().get(1);
		// The nine names follow the item message's field order; adding a field to the proto needs
		// a matching name inserted here at the same position.
		NewestActivityOfSiMuProtos.internal_static_NewestActivityOfSiMuItem_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
				NewestActivityOfSiMuProtos.internal_static_NewestActivityOfSiMuItem_descriptor, new java.lang.String[] { "Title", "StartTime",
						"CountLimit", "Location", "Url", "SignUrl", "HotFlag", "ImageUrl", "State", }, com.evlavo.wireless.entity.protobuf.NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.class,
				com.evlavo.wireless.entity.protobuf.NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.Builder.class);
		// Null tells the runtime that no extension registry applies to this file.
		return null;
	}
}
