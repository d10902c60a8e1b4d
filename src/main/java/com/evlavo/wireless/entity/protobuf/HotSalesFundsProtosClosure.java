/*
 * Binds the descriptors of HotSalesFundsInfo, HotSalesModuleItem and HotSalesFundItem to static
 * fields of HotSalesFundsProtos once the protobuf runtime has built their file descriptor.
 * assignDescriptors keeps the built descriptor and looks up each message by its position among the
 * top-level types. For each message it then builds a reflection accessor table from the field
 * names and the message and builder classes.
 */
package com.evlavo.wireless.entity.protobuf;

final class HotSalesFundsProtosClosure implements
            com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
          @Override
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            HotSalesFundsProtos.descriptor = root;
            // Position 0 is the first top-level message declared, and the lookups at positions 1
            // and 2 rely on the same declaration order.
            HotSalesFundsProtos.internal_static_HotSalesFundsInfo_descriptor =
              HotSalesFundsProtos.getDescriptor().getMessageTypes().get(0);
            HotSalesFundsProtos.internal_static_HotSalesFundsInfo_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                HotSalesFundsProtos.internal_static_HotSalesFundsInfo_descriptor,
                new java.lang.String[] { "Common", "ColumnArray", },
                HotSalesFundsProtos.HotSalesFundsInfo.class,
                HotSalesFundsProtos.HotSalesFundsInfo.Builder.class);
            HotSalesFundsProtos.internal_static_HotSalesModuleItem_descriptor =
              HotSalesFundsProtos.getDescriptor().getMessageTypes().get(1);
            HotSalesFundsProtos.internal_static_HotSalesModuleItem_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                HotSalesFundsProtos.internal_static_HotSalesModuleItem_descriptor,
                new java.lang.String[] { "ColumnName", "FundArray", },
                HotSalesFundsProtos.HotSalesModuleItem.class,
                HotSalesFundsProtos.HotSalesModuleItem.Builder.class);
            HotSalesFundsProtos.internal_static_HotSalesFundItem_descriptor =
              HotSalesFundsProtos.getDescriptor().getMessageTypes().get(2);
            // These are eight field names for HotSalesFundItem, in field order. Each must match
            // accessor methods on HotSalesFundItem and its Builder, such as getOriginalRate, or
            // building the table fails.
            HotSalesFundsProtos.internal_static_HotSalesFundItem_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                HotSalesFundsProtos.internal_static_HotSalesFundItem_descriptor,
                new java.lang.String[] { "FundCode", "FundName", "FundType", "IncomeValue", "IncomeType", "OriginalRate", "EvlavoRate", "TradeFlag", },
                HotSalesFundsProtos.HotSalesFundItem.class,
                HotSalesFundsProtos.HotSalesFundItem.Builder.class);
            // No extension registry is returned, so the runtime skips re-parsing the descriptor.
            return null;
          }
        }
