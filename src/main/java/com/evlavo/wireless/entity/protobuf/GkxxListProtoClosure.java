/*
 * Binds the two message types of GkxxListProto to their runtime descriptors. The callback saves
 * the file descriptor, then for GkxxList and GkxxDetail it fetches each descriptor by declaration
 * position and builds its reflection accessor table.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class GkxxListProtoClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    GkxxListProtoClosure() {
    }

    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        GkxxListProto.descriptor = root;
        GkxxListProto.internal_static_GkxxList_descriptor = (Descriptors.Descriptor) GkxxListProto.getDescriptor()
                .getMessageTypes().get(0);
        // Five names for the list message, each paired with the field at the same position in the
        // descriptor, so their order must follow the field order.
        GkxxListProto.internal_static_GkxxList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                GkxxListProto.internal_static_GkxxList_descriptor, new String[] { "Common", "GkArray", "Curpage",
                        "Perpage", "TotalCount", }, GkxxListProto.GkxxList.class, GkxxListProto.GkxxList.Builder.class);
        GkxxListProto.internal_static_GkxxDetail_descriptor = (Descriptors.Descriptor) GkxxListProto.getDescriptor()
                .getMessageTypes().get(1);
        GkxxListProto.internal_static_GkxxDetail_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                GkxxListProto.internal_static_GkxxDetail_descriptor, new String[] { "Ggrq", "Ggbt", "Jlzj", "Url", },
                GkxxListProto.GkxxDetail.class, GkxxListProto.GkxxDetail.Builder.class);
        // Returning null leaves the descriptor as built, with no extension re-parse.
        return null;
    }
}
