/*
 * Fills CompDetailProto's static descriptor fields after its file descriptor is built, binding the
 * messages at positions 0 and 1 to their classes and builders by the listed field names.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class CompDetailProtoClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner {

    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        // Set first, because the lookups below fetch the file back through
        // CompDetailProto.getDescriptor().
        CompDetailProto.descriptor = root;
        CompDetailProto.internal_static_CompDetailProtoInfo_descriptor = CompDetailProto.getDescriptor().getMessageTypes().get(0);
        CompDetailProto.internal_static_CompDetailProtoInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CompDetailProto.internal_static_CompDetailProtoInfo_descriptor, new String[]{"Common", "CompDetailList"}, CompDetailProto.CompDetailProtoInfo.class, CompDetailProto.CompDetailProtoInfo.Builder.class);
        // Index 1 is the second top-level message in declaration order.
        CompDetailProto.internal_static_CompDetail_descriptor = CompDetailProto.getDescriptor().getMessageTypes().get(1);
        CompDetailProto.internal_static_CompDetail_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CompDetailProto.internal_static_CompDetail_descriptor, new String[]{"Jjdm", "Jjjc", "Wzfl", "Zhbl", "Ipofund"}, CompDetailProto.CompDetail.class, CompDetailProto.CompDetail.Builder.class);
        // Null means no extension registry is handed back.
        return null;
    }
}
