/*
 * Copies the built FundArchiveFullProto file descriptor into FundArchiveFullProto's static fields,
 * covering eight top-level messages at indices 0 to 7. For each message, the descriptor is looked
 * up first and the reflective field accessor table is then built from that same static field, so
 * every lookup must run before its table.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

// Fills in the message descriptors and field accessor tables once the file descriptor is built.
final class FundArchiveFullProtoClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner
{
	/**
	 * The protobuf runtime calls this with the finished file descriptor. It runs every step in
	 * sequence, with no branching.
	 */
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor roots)
	{
		// Set on the shared static field. Every lookup below goes through
		// FundArchiveFullProto.getDescriptor() rather than roots.
		FundArchiveFullProto.descriptor = roots;
		// Index 0 is the first message the schema declares, which is bound here to
		// FundArchiveFull.
		FundArchiveFullProto.internal_static_FundArchiveFull_descriptor = (Descriptors.Descriptor)FundArchiveFullProto.getDescriptor().getMessageTypes().get(0);

		// Twenty-two names, paired by position with FundArchiveFull's fields. Adding, removing or
		// reordering a field in the schema needs a matching change to this array.
		FundArchiveFullProto.internal_static_FundArchiveFull_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchiveFullProto.internal_static_FundArchiveFull_descriptor, new String[] { "Common", "Jjjc", "Jjdm", "Wzfl", "Jjzt", "Jzzc", "Clrq", "Jgdm", "Jgjc", "Jjfx", "Gzfs", "Gzzs", "ManagerInfoList", "GmList", "ZcpzList", "GpcfList", "ZqcfList", "TzqyList", "WeightList", "Bbqsrq", "Bbjzrq", "Sfbb" }, FundArchiveFullProto.FundArchiveFull.class, FundArchiveFullProto.FundArchiveFull.Builder.class);

		// Manager52Info is bound to index 1.
		FundArchiveFullProto.internal_static_Manager52Info_descriptor = (Descriptors.Descriptor)FundArchiveFullProto.getDescriptor().getMessageTypes().get(1);

		// Six names, so the descriptor is expected to have six fields. ImageUrl, for example,
		// resolves to getImageUrl on Manager52Info and setImageUrl on its Builder.
		FundArchiveFullProto.internal_static_Manager52Info_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchiveFullProto.internal_static_Manager52Info_descriptor, new String[] { "Rydm", "Ryxm", "Cynx", "Zhpf", "Cynjhb", "ImageUrl" }, FundArchiveFullProto.Manager52Info.class, FundArchiveFullProto.Manager52Info.Builder.class);

		// FundGmInfo is bound to index 2.
		FundArchiveFullProto.internal_static_FundGmInfo_descriptor = (Descriptors.Descriptor)FundArchiveFullProto.getDescriptor().getMessageTypes().get(2);

		// Two names, SeasonTime then SeasonValue, paired with the message's first and second
		// field.
		FundArchiveFullProto.internal_static_FundGmInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchiveFullProto.internal_static_FundGmInfo_descriptor, new String[] { "SeasonTime", "SeasonValue" }, FundArchiveFullProto.FundGmInfo.class, FundArchiveFullProto.FundGmInfo.Builder.class);

		// ArchiveZcpz is bound to index 3. Its names are the same as those of CompResultProto's
		// Zcpz, but its table refers only to FundArchiveFullProto classes.
		FundArchiveFullProto.internal_static_ArchiveZcpz_descriptor = (Descriptors.Descriptor)FundArchiveFullProto.getDescriptor().getMessageTypes().get(3);

		FundArchiveFullProto.internal_static_ArchiveZcpz_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchiveFullProto.internal_static_ArchiveZcpz_descriptor, new String[] { "ZcpzMc", "ZcpzZb" }, FundArchiveFullProto.ArchiveZcpz.class, FundArchiveFullProto.ArchiveZcpz.Builder.class);

		// ArchiveGpcf, ArchiveZqcf and ArchiveTzqy take indices 4, 5 and 6.
		FundArchiveFullProto.internal_static_ArchiveGpcf_descriptor = (Descriptors.Descriptor)FundArchiveFullProto.getDescriptor().getMessageTypes().get(4);

		// Mc and Zb are reused across the next three tables, and each table is tied to its own
		// class pair.
		FundArchiveFullProto.internal_static_ArchiveGpcf_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchiveFullProto.internal_static_ArchiveGpcf_descriptor, new String[] { "Mc", "Zb" }, FundArchiveFullProto.ArchiveGpcf.class, FundArchiveFullProto.ArchiveGpcf.Builder.class);

		FundArchiveFullProto.internal_static_ArchiveZqcf_descriptor = (Descriptors.Descriptor)FundArchiveFullProto.getDescriptor().getMessageTypes().get(5);

		FundArchiveFullProto.internal_static_ArchiveZqcf_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchiveFullProto.internal_static_ArchiveZqcf_descriptor, new String[] { "Mc", "Zb" }, FundArchiveFullProto.ArchiveZqcf.class, FundArchiveFullProto.ArchiveZqcf.Builder.class);

		FundArchiveFullProto.internal_static_ArchiveTzqy_descriptor = (Descriptors.Descriptor)FundArchiveFullProto.getDescriptor().getMessageTypes().get(6);

		FundArchiveFullProto.internal_static_ArchiveTzqy_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchiveFullProto.internal_static_ArchiveTzqy_descriptor, new String[] { "Mc", "Zb" }, FundArchiveFullProto.ArchiveTzqy.class, FundArchiveFullProto.ArchiveTzqy.Builder.class);

		// ArchiveOverweight at index 7 is the last message type looked up.
		FundArchiveFullProto.internal_static_ArchiveOverweight_descriptor = (Descriptors.Descriptor)FundArchiveFullProto.getDescriptor().getMessageTypes().get(7);

		// Four names, Gpdm, Gpmc, Cczb and Gphq, in the message's field order.
		FundArchiveFullProto.internal_static_ArchiveOverweight_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchiveFullProto.internal_static_ArchiveOverweight_descriptor, new String[] { "Gpdm", "Gpmc", "Cczb", "Gphq" }, FundArchiveFullProto.ArchiveOverweight.class, FundArchiveFullProto.ArchiveOverweight.Builder.class);

		// Null means no extension registry is needed to re-parse the file's options.
		return null;
	}
}
