/*
 * Binds the descriptors of MultiTradeInfo and TradeInfo to static fields of MultiTradeInfoProto
 * after the protobuf runtime builds their file descriptor. It stores the descriptor, takes each
 * message by position, and builds a reflection accessor table for each one.
 */
package com.evlavo.wireless.entity.protobuf;

final class MultiTradeInfoProtoClosure implements
            com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
          @Override
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            MultiTradeInfoProto.descriptor = root;
            MultiTradeInfoProto.internal_static_MultiTradeInfo_descriptor =
              MultiTradeInfoProto.getDescriptor().getMessageTypes().get(0);
            MultiTradeInfoProto.internal_static_MultiTradeInfo_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                MultiTradeInfoProto.internal_static_MultiTradeInfo_descriptor,
                new java.lang.String[] { "Common", "TradeList", },
                MultiTradeInfoProto.MultiTradeInfo.class,
                MultiTradeInfoProto.MultiTradeInfo.Builder.class);
            // Index 1 picks the second top-level message declared, TradeInfo; if the schema were
            // reordered, a different type would be bound here.
            MultiTradeInfoProto.internal_static_TradeInfo_descriptor =
              MultiTradeInfoProto.getDescriptor().getMessageTypes().get(1);
            // AllowGM keeps its upper-case suffix, so reflection looks for getAllowGM, and the
            // case must match exactly.
            MultiTradeInfoProto.internal_static_TradeInfo_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                MultiTradeInfoProto.internal_static_TradeInfo_descriptor,
                new java.lang.String[] { "Jjdm", "AllowGM", "AllowSG", "AllowRG", "AllowSH", "AllowDT", },
                MultiTradeInfoProto.TradeInfo.class,
                MultiTradeInfoProto.TradeInfo.Builder.class);
            return null;
          }
        }
