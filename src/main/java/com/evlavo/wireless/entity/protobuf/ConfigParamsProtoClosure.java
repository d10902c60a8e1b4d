/*
 * Copies the built ConfigParamsProto file descriptor into ConfigParamsProto's static fields. For
 * the wrapper message and the item message, it looks up each descriptor by declaration index and
 * then builds a reflective field accessor table from it.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

// Fills in the message descriptors and field accessor tables once the file descriptor is built.
final class ConfigParamsProtoClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner
{
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor roots)
	{
		ConfigParamsProto.descriptor = roots;
		// The accessor table on the next line reads this field, so the field must be set first.
		// Otherwise the table would be given an unset descriptor.
		ConfigParamsProto.internal_static_ConfigParamsProtoInfo_descriptor = (Descriptors.Descriptor)ConfigParamsProto.getDescriptor().getMessageTypes().get(0);

		ConfigParamsProto.internal_static_ConfigParamsProtoInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ConfigParamsProto.internal_static_ConfigParamsProtoInfo_descriptor, new String[] { "Common", "DataArray" }, ConfigParamsProto.ConfigParamsProtoInfo.class, ConfigParamsProto.ConfigParamsProtoInfo.Builder.class);

		ConfigParamsProto.internal_static_ConfigParamsProtoItem_descriptor = (Descriptors.Descriptor)ConfigParamsProto.getDescriptor().getMessageTypes().get(1);

		// CfgKey and CfgValue must stay in the same order as the item message's fields, because
		// names and fields are paired by position.
		ConfigParamsProto.internal_static_ConfigParamsProtoItem_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ConfigParamsProto.internal_static_ConfigParamsProtoItem_descriptor, new String[] { "CfgKey", "CfgValue" }, ConfigParamsProto.ConfigParamsProtoItem.class, ConfigParamsProto.ConfigParamsProtoItem.Builder.class);

		// Null tells the runtime there are no extensions to re-parse the file's options with.
		return null;
	}
}
