/*
 * Binds the descriptors of three protobuf messages, HistoryFhfc, FhInfo and FcInfo, to static
 * fields of HistoryFhfcProto once the protobuf runtime has built the file descriptor. The runtime
 * passes the built descriptor to assignDescriptors. That method stores the descriptor and takes
 * each message type by its declared position. For each type it then builds a field accessor table
 * that links the type's fields to the message and builder classes through reflection.
 */
package com.evlavo.wireless.entity.protobuf;

final class HistoryFhfcProtoClosure implements
            com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
          @Override
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            HistoryFhfcProto.descriptor = root;
            HistoryFhfcProto.internal_static_HistoryFhfc_descriptor =
              HistoryFhfcProto.getDescriptor().getMessageTypes().get(0);
            // The i-th name is paired with the i-th field of the descriptor, and reflection uses
            // it to find methods such as getCommon on HistoryFhfc and its Builder.
            HistoryFhfcProto.internal_static_HistoryFhfc_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                HistoryFhfcProto.internal_static_HistoryFhfc_descriptor,
                new java.lang.String[] { "Common", "FhArray", "FcArray", },
                HistoryFhfcProto.HistoryFhfc.class,
                HistoryFhfcProto.HistoryFhfc.Builder.class);
            HistoryFhfcProto.internal_static_FhInfo_descriptor =
              HistoryFhfcProto.getDescriptor().getMessageTypes().get(1);
            HistoryFhfcProto.internal_static_FhInfo_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                HistoryFhfcProto.internal_static_FhInfo_descriptor,
                new java.lang.String[] { "Djrq", "Sqhl", "Ffrq", },
                HistoryFhfcProto.FhInfo.class,
                HistoryFhfcProto.FhInfo.Builder.class);
            HistoryFhfcProto.internal_static_FcInfo_descriptor =
              HistoryFhfcProto.getDescriptor().getMessageTypes().get(2);
            HistoryFhfcProto.internal_static_FcInfo_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                HistoryFhfcProto.internal_static_FcInfo_descriptor,
                new java.lang.String[] { "Wcxr", "Kmbl", },
                HistoryFhfcProto.FcInfo.class,
                HistoryFhfcProto.FcInfo.Builder.class);
            // Returning null gives the runtime no extension registry, so it does not re-parse the
            // descriptor.
            return null;
          }
        }
