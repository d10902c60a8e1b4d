/*
 * Binds the descriptors of ShareMessageProtoInfo and ShareMessageProtoItem to static fields of
 * ShareMessageProto once the protobuf runtime has built their file descriptor. It stores the
 * descriptor, takes each message by position, and builds a reflection accessor table over its
 * message and builder classes.
 */
package com.evlavo.wireless.entity.protobuf;

final class ShareMessageProtoClosure implements
            com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
          @Override
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            ShareMessageProto.descriptor = root;
            ShareMessageProto.internal_static_ShareMessageProtoInfo_descriptor =
              ShareMessageProto.getDescriptor().getMessageTypes().get(0);
            ShareMessageProto.internal_static_ShareMessageProtoInfo_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                ShareMessageProto.internal_static_ShareMessageProtoInfo_descriptor,
                new java.lang.String[] { "Common", "DataArray", },
                ShareMessageProto.ShareMessageProtoInfo.class,
                ShareMessageProto.ShareMessageProtoInfo.Builder.class);
            ShareMessageProto.internal_static_ShareMessageProtoItem_descriptor =
              ShareMessageProto.getDescriptor().getMessageTypes().get(1);
            // There are five names for ShareMessageProtoItem. The i-th name is paired with the
            // i-th field of the descriptor at index 1, so the array must follow field order.
            ShareMessageProto.internal_static_ShareMessageProtoItem_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                ShareMessageProto.internal_static_ShareMessageProtoItem_descriptor,
                new java.lang.String[] { "Title", "ImageUrl", "Content", "Link", "PlatType", },
                ShareMessageProto.ShareMessageProtoItem.class,
                ShareMessageProto.ShareMessageProtoItem.Builder.class);
            // Returning null leaves the descriptor without an extension registry pass.
            return null;
          }
        }
