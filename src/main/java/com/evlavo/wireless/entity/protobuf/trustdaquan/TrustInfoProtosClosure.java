/*
 * Fills the static descriptor fields of TrustInfoProtos once the protobuf library has built its
 * file descriptor: it stores the root, takes the first message type, and builds the reflection
 * accessor table, which maps 22 field names to TrustInfo and its Builder.
 */
package com.evlavo.wireless.entity.protobuf.trustdaquan;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class TrustInfoProtosClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor root) {
        TrustInfoProtos.descriptor = root;
        TrustInfoProtos.internal_static_TrustInfo_descriptor = TrustInfoProtos.getDescriptor()
                .getMessageTypes().get(0);
        // The name order must match the message's field order, because the table binds each name
        // to its accessor methods.
        TrustInfoProtos.internal_static_TrustInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
        		TrustInfoProtos.internal_static_TrustInfo_descriptor, new java.lang.String[] {
                    "Pid", "Cpmc", "Xszt", "CpqxCode", "YqsyCode", "QszjCode", "Hmdp", "Cpjs", "Clrq",
                    "Fsrq", "TzfxCode", "Fxkz", "Dycp", "Cpsm", "Gsmc", "Cid", "GsbjCode", "Szd",
                    "Cpjc", "Xtfl", "Sysm", "Fxgm",
                }, TrustInfoProtos.TrustInfo.class, TrustInfoProtos.TrustInfo.Builder.class);
        // Returning null registers no extensions.
        return null;
    }
}
