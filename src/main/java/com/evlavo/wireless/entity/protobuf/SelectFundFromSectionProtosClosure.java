/*
 * Binds the descriptors of SelectFundFromSectionInfo and SelectFundFromSectionItem to static
 * fields of SelectFundFromSectionProtos after the protobuf runtime builds their file descriptor.
 * It stores the descriptor and reads each message type by declared position. For each type it
 * builds an accessor table whose field names reflection resolves on the message and builder
 * classes.
 */
package com.evlavo.wireless.entity.protobuf;

final class SelectFundFromSectionProtosClosure implements
            com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
          @Override
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            SelectFundFromSectionProtos.descriptor = root;
            SelectFundFromSectionProtos.internal_static_SelectFundFromSectionInfo_descriptor =
              SelectFundFromSectionProtos.getDescriptor().getMessageTypes().get(0);
            // There are seven names here. Each entry is paired with a field by its position, so
            // Common pairs with the first field of SelectFundFromSectionInfo and DataArray with
            // the seventh.
            SelectFundFromSectionProtos.internal_static_SelectFundFromSectionInfo_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                SelectFundFromSectionProtos.internal_static_SelectFundFromSectionInfo_descriptor,
                new java.lang.String[] { "Common", "Title", "IncreasePerWeek", "WeekOrder", "IncreasePerMonth", "MonthOrder", "DataArray", },
                SelectFundFromSectionProtos.SelectFundFromSectionInfo.class,
                SelectFundFromSectionProtos.SelectFundFromSectionInfo.Builder.class);
            SelectFundFromSectionProtos.internal_static_SelectFundFromSectionItem_descriptor =
              SelectFundFromSectionProtos.getDescriptor().getMessageTypes().get(1);
            // IncreasePerWeek and IncreasePerMonth also appear in the table above, but here they
            // resolve on SelectFundFromSectionItem and its Builder.
            SelectFundFromSectionProtos.internal_static_SelectFundFromSectionItem_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                SelectFundFromSectionProtos.internal_static_SelectFundFromSectionItem_descriptor,
                new java.lang.String[] { "FundCode", "FundName", "HoldRate", "IncreasePerWeek", "IncreasePerMonth", },
                SelectFundFromSectionProtos.SelectFundFromSectionItem.class,
                SelectFundFromSectionProtos.SelectFundFromSectionItem.Builder.class);
            // Returning null means no extension registry is handed back, so the runtime does not
            // re-parse the descriptor.
            return null;
          }
        }
