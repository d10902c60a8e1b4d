/*
 * Copies the built FundInfoSummaryProto file descriptor into that class's static fields. It then
 * binds the file's single message to a reflective field accessor table.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

// Fills in the message descriptor and field accessor table once the file descriptor is built.
final class FundInfoSummaryProtoClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner
{
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor roots)
	{
		FundInfoSummaryProto.descriptor = roots;
		// Index 0 is the only message type looked up, and it is bound to FundInfoSummary.
		FundInfoSummaryProto.internal_static_FundInfoSummary_descriptor = (Descriptors.Descriptor)FundInfoSummaryProto.getDescriptor().getMessageTypes().get(0);

		// Eighteen names, paired by position with FundInfoSummary's fields. For example, Tgyh
		// resolves to getTgyh and setTgyh.
		FundInfoSummaryProto.internal_static_FundInfoSummary_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundInfoSummaryProto.internal_static_FundInfoSummary_descriptor, new String[] { "Common", "Jjmc", "Jjdm", "Wzfl", "Jjfx", "Jjzt", "Clrq", "Sfgm", "Zxgm", "Zxfe", "Jjglf", "Jjtgf", "Gzfs", "Gzzs", "Bbqsrq", "Bbjzrq", "Sfbb", "Tgyh" }, FundInfoSummaryProto.FundInfoSummary.class, FundInfoSummaryProto.FundInfoSummary.Builder.class);

		// Null means no extensions need to be applied to the file's options.
		return null;
	}
}
