/*
 * Fills the static descriptor fields of FundValuationDataProto when the protobuf runtime hands
 * over the built file descriptor. The file descriptor is stored, each message descriptor is taken
 * by position, and a reflection accessor table is built from it. Each step reads what the step
 * before stored.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class FundValuationDataProtoClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    FundValuationDataProtoClosure() {
    }

    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        // Must come first, since the lookups below go through getDescriptor().
        FundValuationDataProto.descriptor = root;
        FundValuationDataProto.internal_static_FundValuationDataProtoInfo_descriptor = (Descriptors.Descriptor) FundValuationDataProto
                .getDescriptor().getMessageTypes().get(0);
        // The names follow the descriptor's field order, and the table finds accessors by name, so
        // "ClosingNetValue" resolves to getClosingNetValue and hasClosingNetValue.
        FundValuationDataProto.internal_static_FundValuationDataProtoInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                FundValuationDataProto.internal_static_FundValuationDataProtoInfo_descriptor, new String[] { "Common",
                        "ClosingNetValue", "Today", "DataArray", }, FundValuationDataProto.FundValuationDataProtoInfo.class, FundValuationDataProto.FundValuationDataProtoInfo.Builder.class);
        FundValuationDataProto.internal_static_FundValuationDataProtoItem_descriptor = (Descriptors.Descriptor) FundValuationDataProto
                .getDescriptor().getMessageTypes().get(1);
        FundValuationDataProto.internal_static_FundValuationDataProtoItem_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                FundValuationDataProto.internal_static_FundValuationDataProtoItem_descriptor, new String[] {
                        "NetValue", }, FundValuationDataProto.FundValuationDataProtoItem.class, FundValuationDataProto.FundValuationDataProtoItem.Builder.class);
        // Null tells the runtime that no extension registry is needed.
        return null;
    }
}
