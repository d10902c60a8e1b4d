/*
 * Fills the static descriptor fields of QueryConditionsProtos once protobuf has built its file
 * descriptor, pairing each message type with an accessor table that links its field names to the
 * message and builder classes.
 */
package com.evlavo.wireless.entity.protobuf.trustdaquan;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class QueryConditionsProtosClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    QueryConditionsProtosClosure() {
    }

    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        // Must run first, because the lines below read the root back through getDescriptor().
        QueryConditionsProtos.descriptor = root;
        // Message types are taken by position, so indexes 0, 1 and 2 must match the order the
        // types are declared in the file descriptor.
        QueryConditionsProtos.internal_static_QueryConditionItem_descriptor = (Descriptors.Descriptor)QueryConditionsProtos.getDescriptor().getMessageTypes().get(0);
        // The name array must list the fields in field order, and each name is the stem of the
        // accessors looked up on the two classes.
        QueryConditionsProtos.internal_static_QueryConditionItem_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(QueryConditionsProtos.internal_static_QueryConditionItem_descriptor, new String[]{"Value", "Description"}, QueryConditionsProtos.QueryConditionItem.class, QueryConditionsProtos.QueryConditionItem.Builder.class);
        QueryConditionsProtos.internal_static_QueryCondition_descriptor = (Descriptors.Descriptor)QueryConditionsProtos.getDescriptor().getMessageTypes().get(1);
        QueryConditionsProtos.internal_static_QueryCondition_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(QueryConditionsProtos.internal_static_QueryCondition_descriptor, new String[]{"QueryConditionItem", "Name", "Description"}, QueryConditionsProtos.QueryCondition.class, QueryConditionsProtos.QueryCondition.Builder.class);
        QueryConditionsProtos.internal_static_QueryConditionsProto_descriptor = (Descriptors.Descriptor)QueryConditionsProtos.getDescriptor().getMessageTypes().get(2);
        QueryConditionsProtos.internal_static_QueryConditionsProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(QueryConditionsProtos.internal_static_QueryConditionsProto_descriptor, new String[]{"Common", "QueryCondition", "Version"}, QueryConditionsProtos.QueryConditionsProto.class, QueryConditionsProtos.QueryConditionsProto.Builder.class);
        // Null tells protobuf that this file needs no extension registry.
        return null;
    }
}
