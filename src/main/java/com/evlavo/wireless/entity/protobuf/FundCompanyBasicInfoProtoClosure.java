/*
 * Copies the built FundCompanyBasicInfoProto file descriptor into that class's static fields. For
 * its two top-level messages, it looks up each descriptor by declaration index and then builds a
 * reflective field accessor table from it, descriptor first.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

// Fills in the message descriptors and field accessor tables once the file descriptor is built.
final class FundCompanyBasicInfoProtoClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner
{
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor roots)
	{
		FundCompanyBasicInfoProto.descriptor = roots;
		FundCompanyBasicInfoProto.internal_static_FundCompanyBasicInfo_descriptor = (Descriptors.Descriptor)FundCompanyBasicInfoProto.getDescriptor().getMessageTypes().get(0);

		// Eleven names, one per field of FundCompanyBasicInfo in field order. A name with no
		// matching method makes the reflective lookup fail.
		FundCompanyBasicInfoProto.internal_static_FundCompanyBasicInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundCompanyBasicInfoProto.internal_static_FundCompanyBasicInfo_descriptor, new String[] { "Common", "Jgdm", "Jgjc", "Clrq", "Jjsl", "Jlsl", "FundArray", "Gmpm", "Gmtl", "Jgmc", "Zgm" }, FundCompanyBasicInfoProto.FundCompanyBasicInfo.class, FundCompanyBasicInfoProto.FundCompanyBasicInfo.Builder.class);

		// CurFundInfo is bound to index 1, the second message declared.
		FundCompanyBasicInfoProto.internal_static_CurFundInfo_descriptor = (Descriptors.Descriptor)FundCompanyBasicInfoProto.getDescriptor().getMessageTypes().get(1);

		// Four names. Hb1N, for example, resolves to getHb1N on CurFundInfo and setHb1N on its
		// Builder.
		FundCompanyBasicInfoProto.internal_static_CurFundInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FundCompanyBasicInfoProto.internal_static_CurFundInfo_descriptor, new String[] { "Jjdm", "Jjjc", "Hb1N", "Wzfl" }, FundCompanyBasicInfoProto.CurFundInfo.class, FundCompanyBasicInfoProto.CurFundInfo.Builder.class);

		// Null tells the runtime there is no extension registry for the file's options.
		return null;
	}
}
