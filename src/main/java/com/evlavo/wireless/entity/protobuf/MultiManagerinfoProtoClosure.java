/*
 * Binds the descriptors of MultiManagerinfo, ManagerDetailInfo and CurManagedFundInfo to static
 * fields of MultiManagerinfoProto after the protobuf runtime builds the file descriptor.
 * assignDescriptors stores that descriptor and reads the three message types by position. For each
 * type it builds an accessor table whose field names are resolved by reflection against the
 * matching message and builder classes.
 */
package com.evlavo.wireless.entity.protobuf;

final class MultiManagerinfoProtoClosure implements
            com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
          @Override
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            // This is set before the lookups below, which reach the descriptor through
            // getDescriptor().
            MultiManagerinfoProto.descriptor = root;
            MultiManagerinfoProto.internal_static_MultiManagerinfo_descriptor =
              MultiManagerinfoProto.getDescriptor().getMessageTypes().get(0);
            MultiManagerinfoProto.internal_static_MultiManagerinfo_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                MultiManagerinfoProto.internal_static_MultiManagerinfo_descriptor,
                new java.lang.String[] { "Common", "ManagerArray", },
                MultiManagerinfoProto.MultiManagerinfo.class,
                MultiManagerinfoProto.MultiManagerinfo.Builder.class);
            MultiManagerinfoProto.internal_static_ManagerDetailInfo_descriptor =
              MultiManagerinfoProto.getDescriptor().getMessageTypes().get(1);
            // Each name becomes the suffix of its accessor methods, so Rydm resolves to getRydm.
            // The sixth name, CurFundArray, is resolved against ManagerDetailInfo, not against
            // CurManagedFundInfo at index 2.
            MultiManagerinfoProto.internal_static_ManagerDetailInfo_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                MultiManagerinfoProto.internal_static_ManagerDetailInfo_descriptor,
                new java.lang.String[] { "Rydm", "Ryxm", "Cysj", "Njhb", "Zhpf", "CurFundArray", "Dbwzfl", },
                MultiManagerinfoProto.ManagerDetailInfo.class,
                MultiManagerinfoProto.ManagerDetailInfo.Builder.class);
            MultiManagerinfoProto.internal_static_CurManagedFundInfo_descriptor =
              MultiManagerinfoProto.getDescriptor().getMessageTypes().get(2);
            MultiManagerinfoProto.internal_static_CurManagedFundInfo_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                MultiManagerinfoProto.internal_static_CurManagedFundInfo_descriptor,
                new java.lang.String[] { "Jjdm", "Jjjc", "Qsrj", "Jsrq", "Hbrq", },
                MultiManagerinfoProto.CurManagedFundInfo.class,
                MultiManagerinfoProto.CurManagedFundInfo.Builder.class);
            // Returning null means there is no extension registry, so the descriptor is not
            // re-parsed.
            return null;
          }
        }
