/*
 * Copies the built FundArchiveProto file descriptor into FundArchiveProto's static fields. It
 * looks up the two top-level message descriptors by declaration index and builds a reflective
 * field accessor table for each, always setting the descriptor before its table.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

// Fills in the message descriptors and field accessor tables once the file descriptor is built.
final class FundArchiveProtoClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner
{
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor roots)
	{
		FundArchiveProto.descriptor = roots;
		FundArchiveProto.internal_static_FundArchive_descriptor = (Descriptors.Descriptor)FundArchiveProto.getDescriptor().getMessageTypes().get(0);

		// Fifteen names, paired by position with FundArchive's fields. For example, Jjzt resolves
		// to getJjzt on FundArchive and setJjzt on its Builder.
		FundArchiveProto.internal_static_FundArchive_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchiveProto.internal_static_FundArchive_descriptor, new String[] { "Common", "Jjjc", "Jjdm", "Wzfl", "MinAmount", "Jzzc", "Clrq", "HeavyExtent", "Concentration", "Jgdm", "Jgjc", "ManagerArray", "FastRedeem", "HbSubsFee", "Jjzt" }, FundArchiveProto.FundArchive.class, FundArchiveProto.FundArchive.Builder.class);

		// ManagerInfo is bound to index 1. FundArchive50Proto has its own ManagerInfo with the
		// same two names, and each has its own table.
		FundArchiveProto.internal_static_ManagerInfo_descriptor = (Descriptors.Descriptor)FundArchiveProto.getDescriptor().getMessageTypes().get(1);

		FundArchiveProto.internal_static_ManagerInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchiveProto.internal_static_ManagerInfo_descriptor, new String[] { "Rydm", "Ryxm" }, FundArchiveProto.ManagerInfo.class, FundArchiveProto.ManagerInfo.Builder.class);

		// Null means the file's options are not re-parsed.
		return null;
	}
}
