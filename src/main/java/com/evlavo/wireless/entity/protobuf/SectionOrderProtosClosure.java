/*
 * Binds the descriptors of SectionOrderInfo and SectionOrderItem to static fields of
 * SectionOrderProtos once the protobuf runtime has built the file descriptor. The built descriptor
 * is stored first. Each message type is then taken by position and paired with a reflection
 * accessor table over its message and builder classes.
 */
package com.evlavo.wireless.entity.protobuf;

final class SectionOrderProtosClosure implements
            com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
          @Override
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            SectionOrderProtos.descriptor = root;
            SectionOrderProtos.internal_static_SectionOrderInfo_descriptor =
              SectionOrderProtos.getDescriptor().getMessageTypes().get(0);
            SectionOrderProtos.internal_static_SectionOrderInfo_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                SectionOrderProtos.internal_static_SectionOrderInfo_descriptor,
                new java.lang.String[] { "Common", "SectionArray", },
                SectionOrderProtos.SectionOrderInfo.class,
                SectionOrderProtos.SectionOrderInfo.Builder.class);
            SectionOrderProtos.internal_static_SectionOrderItem_descriptor =
              SectionOrderProtos.getDescriptor().getMessageTypes().get(1);
            // These are eight names in SectionOrderItem field order. Reflection resolves accessors
            // from each name, so SCode, for example, needs a getSCode method on the message and a
            // matching setter on the Builder.
            SectionOrderProtos.internal_static_SectionOrderItem_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                SectionOrderProtos.internal_static_SectionOrderItem_descriptor,
                new java.lang.String[] { "SCode", "Title", "IncreasePerWeek", "IncreasePerMonth", "BestFundCodeOfWeek", "BestFundNameOfWeek", "BestFundCodeOfMonth", "BestFundNameOfMonth", },
                SectionOrderProtos.SectionOrderItem.class,
                SectionOrderProtos.SectionOrderItem.Builder.class);
            // Returning null gives no extension registry for re-parsing.
            return null;
          }
        }
