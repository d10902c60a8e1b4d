/*
 * Completes setup of the three message types of HbRecommendFund50Proto once the protobuf runtime
 * has built their file descriptor. The file descriptor goes into a static field first. Then the
 * descriptors at positions 0, 1 and 2 are fetched in turn, and each is paired with its message and
 * Builder classes in a FieldAccessorTable, which reflective access such as getField and setField
 * goes through.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class HbRecommendFund50ProtoClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    HbRecommendFund50ProtoClosure() {
    }

    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        HbRecommendFund50Proto.descriptor = root;
        HbRecommendFund50Proto.internal_static_HbRecommendFund50ProtoInfo_descriptor = (Descriptors.Descriptor) HbRecommendFund50Proto
                .getDescriptor().getMessageTypes().get(0);
        HbRecommendFund50Proto.internal_static_HbRecommendFund50ProtoInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                HbRecommendFund50Proto.internal_static_HbRecommendFund50ProtoInfo_descriptor, new String[] {
                        "Common", "TopicItemArray", }, HbRecommendFund50Proto.HbRecommendFund50ProtoInfo.class, HbRecommendFund50Proto.HbRecommendFund50ProtoInfo.Builder.class);
        // Position 1 is the second declared message type, and it must match the class passed to
        // the accessor table below.
        HbRecommendFund50Proto.internal_static_Recommend50TopicItem_descriptor = (Descriptors.Descriptor) HbRecommendFund50Proto
                .getDescriptor().getMessageTypes().get(1);
        HbRecommendFund50Proto.internal_static_Recommend50TopicItem_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                HbRecommendFund50Proto.internal_static_Recommend50TopicItem_descriptor, new String[] { "Name",
                        "FundArray", }, HbRecommendFund50Proto.Recommend50TopicItem.class, HbRecommendFund50Proto.Recommend50TopicItem.Builder.class);
        HbRecommendFund50Proto.internal_static_Recommend50Item_descriptor = (Descriptors.Descriptor) HbRecommendFund50Proto
                .getDescriptor().getMessageTypes().get(2);
        // Seven names, one per field in declaration order; the table pairs the name at each
        // position with the descriptor's field at that position, so "FundCode" becomes getFundCode
        // and hasFundCode.
        HbRecommendFund50Proto.internal_static_Recommend50Item_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                HbRecommendFund50Proto.internal_static_Recommend50Item_descriptor, new String[] { "FundType",
                        "IncomeValue", "IncomeType", "FundCode", "FundName", "RecommendReason", "TradeFlag", },
                HbRecommendFund50Proto.Recommend50Item.class, HbRecommendFund50Proto.Recommend50Item.Builder.class);
        return null;
    }
}
