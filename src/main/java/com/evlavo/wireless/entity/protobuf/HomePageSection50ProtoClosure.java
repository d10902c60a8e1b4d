/*
 * Binds the descriptors of the seven messages in HomePageSection50Proto, from
 * HomePageSection50ProtoInfo through FundHec, to that class's static fields when the protobuf
 * runtime finishes building the file descriptor. assignDescriptors stores the built descriptor.
 * Then, for each message, it takes the type by position and pairs it with a reflection-based
 * accessor table over the message and builder classes.
 */
package com.evlavo.wireless.entity.protobuf;

final class HomePageSection50ProtoClosure implements
            com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
          @Override
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            // This is set before the lookups below, which reach the descriptor through
            // getDescriptor() instead of using root.
            HomePageSection50Proto.descriptor = root;
            // getMessageTypes() lists only top-level messages, in declaration order, so each index
            // from 0 to 6 must stay in step with the field it is assigned to. Inserting a message
            // earlier in the schema shifts every later index.
            HomePageSection50Proto.internal_static_HomePageSection50ProtoInfo_descriptor =
              HomePageSection50Proto.getDescriptor().getMessageTypes().get(0);
            // Six names give six accessor entries, one per field in field order. The last name,
            // FundHec, is a field name here and is separate from the FundHec message bound at
            // index 6.
            HomePageSection50Proto.internal_static_HomePageSection50ProtoInfo_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                HomePageSection50Proto.internal_static_HomePageSection50ProtoInfo_descriptor,
                new java.lang.String[] { "Common", "FunctionArray", "NewUserGuide", "RecommendFundArray", "HotNewsArray", "FundHec", },
                HomePageSection50Proto.HomePageSection50ProtoInfo.class,
                HomePageSection50Proto.HomePageSection50ProtoInfo.Builder.class);
            HomePageSection50Proto.internal_static_FunctionItem_descriptor =
              HomePageSection50Proto.getDescriptor().getMessageTypes().get(1);
            HomePageSection50Proto.internal_static_FunctionItem_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                HomePageSection50Proto.internal_static_FunctionItem_descriptor,
                new java.lang.String[] { "AimCommand", "Title", "ImageUrl", },
                HomePageSection50Proto.FunctionItem.class,
                HomePageSection50Proto.FunctionItem.Builder.class);
            HomePageSection50Proto.internal_static_RecommendFundItem_descriptor =
              HomePageSection50Proto.getDescriptor().getMessageTypes().get(2);
            HomePageSection50Proto.internal_static_RecommendFundItem_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                HomePageSection50Proto.internal_static_RecommendFundItem_descriptor,
                new java.lang.String[] { "Title", "Desc", "Url", "Icon", "ItemFundArray", },
                HomePageSection50Proto.RecommendFundItem.class,
                HomePageSection50Proto.RecommendFundItem.Builder.class);
            HomePageSection50Proto.internal_static_ItemFundInfo_descriptor =
              HomePageSection50Proto.getDescriptor().getMessageTypes().get(3);
            // These are seven names for ItemFundInfo. Reflection resolves each one to methods such
            // as getFundType on the message and setFundType on the Builder, and a name with no
            // matching method makes building this table fail.
            HomePageSection50Proto.internal_static_ItemFundInfo_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                HomePageSection50Proto.internal_static_ItemFundInfo_descriptor,
                new java.lang.String[] { "FundType", "IncomeValue", "IncomeType", "FundCode", "FundName", "RecommendReason", "TradeFlag", },
                HomePageSection50Proto.ItemFundInfo.class,
                HomePageSection50Proto.ItemFundInfo.Builder.class);
            HomePageSection50Proto.internal_static_AdItem_descriptor =
              HomePageSection50Proto.getDescriptor().getMessageTypes().get(4);
            // AdItem at index 4 and FundHec at index 6 list the same two names, ImageUrl and Url,
            // but each table resolves them against its own message and builder classes.
            HomePageSection50Proto.internal_static_AdItem_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                HomePageSection50Proto.internal_static_AdItem_descriptor,
                new java.lang.String[] { "ImageUrl", "Url", },
                HomePageSection50Proto.AdItem.class,
                HomePageSection50Proto.AdItem.Builder.class);
            HomePageSection50Proto.internal_static_HotNews_descriptor =
              HomePageSection50Proto.getDescriptor().getMessageTypes().get(5);
            // Newsurl must match the accessor methods letter for letter, so reflection looks for
            // getNewsurl exactly as spelled.
            HomePageSection50Proto.internal_static_HotNews_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                HomePageSection50Proto.internal_static_HotNews_descriptor,
                new java.lang.String[] { "Title", "Newsurl", "NewsType", },
                HomePageSection50Proto.HotNews.class,
                HomePageSection50Proto.HotNews.Builder.class);
            HomePageSection50Proto.internal_static_FundHec_descriptor =
              HomePageSection50Proto.getDescriptor().getMessageTypes().get(6);
            HomePageSection50Proto.internal_static_FundHec_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                HomePageSection50Proto.internal_static_FundHec_descriptor,
                new java.lang.String[] { "ImageUrl", "Url", },
                HomePageSection50Proto.FundHec.class,
                HomePageSection50Proto.FundHec.Builder.class);
            // Returning null hands the runtime no extension registry, so the descriptor is not
            // re-parsed.
            return null;
          }
        }
