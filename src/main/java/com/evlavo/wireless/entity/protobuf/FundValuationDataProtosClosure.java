/*
 * Wires FundValuationDataProtos to its built file descriptor. The protobuf runtime calls
 * assignDescriptors, which stores the file descriptor and takes the Info and Item message
 * descriptors at positions 0 and 1. It then builds an accessor table for each from its descriptor,
 * message class and Builder class.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class FundValuationDataProtosClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    FundValuationDataProtosClosure() {
    }

    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        FundValuationDataProtos.descriptor = root;
        // Position 0 is the first message declared in the file; taking 1 here would bind the Info
        // class to the Item fields.
        FundValuationDataProtos.internal_static_FundValuationDataProtosInfo_descriptor = (Descriptors.Descriptor) FundValuationDataProtos
                .getDescriptor().getMessageTypes().get(0);
        FundValuationDataProtos.internal_static_FundValuationDataProtosInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                FundValuationDataProtos.internal_static_FundValuationDataProtosInfo_descriptor, new String[] {
                        "Common", "DataArray", }, FundValuationDataProtos.FundValuationDataProtosInfo.class, FundValuationDataProtos.FundValuationDataProtosInfo.Builder.class);
        FundValuationDataProtos.internal_static_FundValuationDataProtosItem_descriptor = (Descriptors.Descriptor) FundValuationDataProtos
                .getDescriptor().getMessageTypes().get(1);
        // The four names are matched in order against the Item descriptor's fields and used as
        // accessor-name stems, such as getJzrq.
        FundValuationDataProtos.internal_static_FundValuationDataProtosItem_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                FundValuationDataProtos.internal_static_FundValuationDataProtosItem_descriptor, new String[] {
                        "Jjdm", "Jzrq", "Gsjz", "Gszf", }, FundValuationDataProtos.FundValuationDataProtosItem.class, FundValuationDataProtos.FundValuationDataProtosItem.Builder.class);
        return null;
    }
}
