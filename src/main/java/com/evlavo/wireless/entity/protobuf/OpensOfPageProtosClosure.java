/*
 * Fills OpensOfPageProtos's static descriptor fields from the file descriptor the protobuf library
 * builds, so the OpensOfPage message can reach its type descriptor and reflective field accessors.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class OpensOfPageProtosClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    OpensOfPageProtosClosure() {
    }

    @Override // com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        OpensOfPageProtos.descriptor = root;
        // getDescriptor() reads the field set just above, so these two assignments must stay in
        // this order.
        OpensOfPageProtos.internal_static_OpensOfPage_descriptor = OpensOfPageProtos.getDescriptor().getMessageTypes().get(0);
        // The accessor table derives getter and setter names from these names, so each must match
        // a method on OpensOfPage and its Builder.
        OpensOfPageProtos.internal_static_OpensOfPage_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(OpensOfPageProtos.internal_static_OpensOfPage_descriptor, new String[]{"Jjdm", "Jjjc", "Jzrq", "Jjjz", "Ljjz", "Hbdr", "Hb1Y", "Hb3Y", "Hb6Y", "Hbjn", "Hb1N", "Zfxz", "Order", "Jjfl"}, OpensOfPageProtos.OpensOfPage.class, OpensOfPageProtos.OpensOfPage.Builder.class);
        // Returning null means no extensions need registering.
        return null;
    }
}
