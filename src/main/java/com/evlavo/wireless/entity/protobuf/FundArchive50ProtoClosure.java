/*
 * Copies the built FundArchive50Proto file descriptor into FundArchive50Proto's static fields. For
 * three messages in declaration order, it looks up each message descriptor by index and then
 * builds a field accessor table that finds getters and setters by reflection.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

// Fills in the message descriptors and field accessor tables once the file descriptor is built.
final class FundArchive50ProtoClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner
{
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor roots)
	{
		FundArchive50Proto.descriptor = roots;
		FundArchive50Proto.internal_static_FundArchive50_descriptor = (Descriptors.Descriptor)FundArchive50Proto.getDescriptor().getMessageTypes().get(0);

		// Seventeen names, one per field of FundArchive50 in field order. They match the fifteen
		// in FundArchiveProto, with LabelList and RateList added at the end. A name that has no
		// matching method makes the reflective lookup fail.
		FundArchive50Proto.internal_static_FundArchive50_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchive50Proto.internal_static_FundArchive50_descriptor, new String[] { "Common", "Jjjc", "Jjdm", "Wzfl", "MinAmount", "Jzzc", "Clrq", "HeavyExtent", "Concentration", "Jgdm", "Jgjc", "ManagerArray", "FastRedeem", "HbSubsFee", "Jjzt", "LabelList", "RateList" }, FundArchive50Proto.FundArchive50.class, FundArchive50Proto.FundArchive50.Builder.class);

		FundArchive50Proto.internal_static_ManagerInfo_descriptor = (Descriptors.Descriptor)FundArchive50Proto.getDescriptor().getMessageTypes().get(1);

		// ManagerInfo at index 1 carries two names, Rydm and Ryxm.
		FundArchive50Proto.internal_static_ManagerInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchive50Proto.internal_static_ManagerInfo_descriptor, new String[] { "Rydm", "Ryxm" }, FundArchive50Proto.ManagerInfo.class, FundArchive50Proto.ManagerInfo.Builder.class);

		FundArchive50Proto.internal_static_ActivityRate_descriptor = (Descriptors.Descriptor)FundArchive50Proto.getDescriptor().getMessageTypes().get(2);

		// ActivityRate at index 2 has four names, which are paired by position with its fields.
		FundArchive50Proto.internal_static_ActivityRate_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundArchive50Proto.internal_static_ActivityRate_descriptor, new String[] { "ActiNo", "Title", "Label", "DiscountFee" }, FundArchive50Proto.ActivityRate.class, FundArchive50Proto.ActivityRate.Builder.class);

		// Null means the file's options are not re-parsed with an extension registry.
		return null;
	}
}
