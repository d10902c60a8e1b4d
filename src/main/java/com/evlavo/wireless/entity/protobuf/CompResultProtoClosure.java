/*
 * Copies the built CompResultProto file descriptor into static fields on CompResultProto, where
 * its message classes can read them. For each of the five top-level message types,
 * assignDescriptors looks up the descriptor by its declaration index and then builds a
 * reflection-based field accessor table from it. Each table is built from the descriptor field set
 * on the line before it, so every lookup has to run before its table.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

// Fills in the message descriptors and field accessor tables once the file descriptor is built.
final class CompResultProtoClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner
{
	/**
	 * The protobuf runtime calls this once, with roots being the finished file descriptor. The
	 * steps run in a fixed order with no branching.
	 */
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor roots)
	{
		// Stored in the shared static field. The lookups below read message types through
		// CompResultProto.getDescriptor() rather than through roots.
		CompResultProto.descriptor = roots;
		// getMessageTypes() lists top-level messages in the order the schema declares them. If the
		// schema's messages are reordered and these indices are left as they are, descriptors get
		// paired with the wrong classes.
		CompResultProto.internal_static_CompResultProtoInfo_descriptor = (Descriptors.Descriptor)CompResultProto.getDescriptor().getMessageTypes().get(0);

		// The table pairs the ten names with the descriptor's fields by position. It joins each
		// name with prefixes such as get and set to find methods by reflection, for example Common
		// to getCommon on CompResultProtoInfo and setCommon on its Builder.
		CompResultProto.internal_static_CompResultProtoInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CompResultProto.internal_static_CompResultProtoInfo_descriptor, new String[] { "Common", "Zhlx", "Qgjesx", "Qgjexx", "Gmfl", "ChartInfo", "ZcpzList", "GpcfList", "ZqcfList", "TzqyList" }, CompResultProto.CompResultProtoInfo.class, CompResultProto.CompResultProtoInfo.Builder.class);

		// Zcpz, Gpcf, Zqcf and Tzqy take indices 1 to 4, in that order.
		CompResultProto.internal_static_Zcpz_descriptor = (Descriptors.Descriptor)CompResultProto.getDescriptor().getMessageTypes().get(1);

		CompResultProto.internal_static_Zcpz_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CompResultProto.internal_static_Zcpz_descriptor, new String[] { "ZcpzMc", "ZcpzZb" }, CompResultProto.Zcpz.class, CompResultProto.Zcpz.Builder.class);

		CompResultProto.internal_static_Gpcf_descriptor = (Descriptors.Descriptor)CompResultProto.getDescriptor().getMessageTypes().get(2);

		// Gpcf, Zqcf and Tzqy use the same two names, Mc and Zb, but each table is bound to its
		// own message and builder classes.
		CompResultProto.internal_static_Gpcf_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CompResultProto.internal_static_Gpcf_descriptor, new String[] { "Mc", "Zb" }, CompResultProto.Gpcf.class, CompResultProto.Gpcf.Builder.class);

		CompResultProto.internal_static_Zqcf_descriptor = (Descriptors.Descriptor)CompResultProto.getDescriptor().getMessageTypes().get(3);

		CompResultProto.internal_static_Zqcf_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CompResultProto.internal_static_Zqcf_descriptor, new String[] { "Mc", "Zb" }, CompResultProto.Zqcf.class, CompResultProto.Zqcf.Builder.class);

		CompResultProto.internal_static_Tzqy_descriptor = (Descriptors.Descriptor)CompResultProto.getDescriptor().getMessageTypes().get(4);

		CompResultProto.internal_static_Tzqy_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CompResultProto.internal_static_Tzqy_descriptor, new String[] { "Mc", "Zb" }, CompResultProto.Tzqy.class, CompResultProto.Tzqy.Builder.class);

		// Returning null tells the runtime there is no extension registry to re-parse the file's
		// options with.
		return null;
	}
}
