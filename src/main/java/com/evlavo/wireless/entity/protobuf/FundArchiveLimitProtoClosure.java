/*
 * Copies the built FundArchiveLimitProto file descriptor into FundArchiveLimitProto's static
 * fields. For three messages in declaration order, it looks up each descriptor by index and then
 * builds a field accessor table whose names are resolved to getters and setters by reflection.
 * Each table depends on the descriptor field assigned just before it.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

// Fills in the message descriptors and field accessor tables once the file descriptor is built.
final class FundArchiveLimitProtoClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner
{
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor roots)
	{
		FundArchiveLimitProto.descriptor = roots;
		// Index 0 is bound to FundArchiveLimit, the first top-level message.
		FundArchiveLimitProto.internal_static_FundArchiveLimit_descriptor = (Descriptors.Descriptor)FundArchiveLimitProto.getDescriptor().getMessageTypes().get(0);

		// Sixteen names, one per field of FundArchiveLimit in field order. The first ten are a
		// subset of FundArchive50's names, but this table is bound to FundArchiveLimitProto's
		// classes.
		FundArchiveLimitProto.internal_static_FundArchiveLimit_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchiveLimitProto.internal_static_FundArchiveLimit_descriptor, new String[] { "Common", "Jjjc", "Jjdm", "Wzfl", "MinAmount", "FastRedeem", "HbSubsFee", "Jjzt", "LabelList", "RateList", "Sgqrsj", "Shdzsj", "Mjzr", "Mqsr", "HbList", "MaxSubsFee" }, FundArchiveLimitProto.FundArchiveLimit.class, FundArchiveLimitProto.FundArchiveLimit.Builder.class);

		// ActivityRateInfo is bound to index 1. Its four names are the same as
		// FundArchive50Proto's ActivityRate, but it is a separate message and a separate table.
		FundArchiveLimitProto.internal_static_ActivityRateInfo_descriptor = (Descriptors.Descriptor)FundArchiveLimitProto.getDescriptor().getMessageTypes().get(1);

		FundArchiveLimitProto.internal_static_ActivityRateInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchiveLimitProto.internal_static_ActivityRateInfo_descriptor, new String[] { "ActiNo", "Title", "Label", "DiscountFee" }, FundArchiveLimitProto.ActivityRateInfo.class, FundArchiveLimitProto.ActivityRateInfo.Builder.class);

		// LimitPerformance is bound to index 2.
		FundArchiveLimitProto.internal_static_LimitPerformance_descriptor = (Descriptors.Descriptor)FundArchiveLimitProto.getDescriptor().getMessageTypes().get(2);

		// Seven names, Interval through Hsvalue, paired by position with LimitPerformance's
		// fields.
		FundArchiveLimitProto.internal_static_LimitPerformance_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchiveLimitProto.internal_static_LimitPerformance_descriptor, new String[] { "Interval", "IntervalDesc", "Yield", "Rank", "TotalRank", "AverageIncrease", "Hsvalue" }, FundArchiveLimitProto.LimitPerformance.class, FundArchiveLimitProto.LimitPerformance.Builder.class);

		// Null tells the runtime no extensions need applying to the file's options.
		return null;
	}
}
