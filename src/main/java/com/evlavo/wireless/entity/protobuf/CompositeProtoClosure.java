/*
 * Copies the built CompositeProto file descriptor into CompositeProto's static fields. For each of
 * its two top-level messages, it looks up the message descriptor by declaration index and then
 * builds that message's field accessor table, always the descriptor before the table.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

// Fills in the message descriptors and field accessor tables once the file descriptor is built.
final class CompositeProtoClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner
{
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor roots)
	{
		CompositeProto.descriptor = roots;
		CompositeProto.internal_static_CompositeProtoInfo_descriptor = (Descriptors.Descriptor)CompositeProto.getDescriptor().getMessageTypes().get(0);

		// The four names are matched by position to CompositeProtoInfo's fields, and reflection
		// joins each with get or set, for example ResultInfo to getResultInfo.
		CompositeProto.internal_static_CompositeProtoInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CompositeProto.internal_static_CompositeProtoInfo_descriptor, new String[] { "Common", "ResultInfo", "CompDetailInfo", "DescArray" }, CompositeProto.CompositeProtoInfo.class, CompositeProto.CompositeProtoInfo.Builder.class);

		// Index 1 is the second message the file declares, which is bound here to CompositeDesc.
		CompositeProto.internal_static_CompositeDesc_descriptor = (Descriptors.Descriptor)CompositeProto.getDescriptor().getMessageTypes().get(1);

		CompositeProto.internal_static_CompositeDesc_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CompositeProto.internal_static_CompositeDesc_descriptor, new String[] { "Name", "Desc" }, CompositeProto.CompositeDesc.class, CompositeProto.CompositeDesc.Builder.class);

		// Null means no extensions have to be applied to the file's options.
		return null;
	}
}
