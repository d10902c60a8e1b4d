/*
 * Stores the built file descriptor for SimuCompany45Proto in that class's static fields and builds
 * a reflective field accessor table for each of its two message types.
 */
package com.evlavo.wireless.entity.protobuf;

final class SimuCompany45ProtoClosure implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
  @java.lang.Override
  public com.google.protobuf.ExtensionRegistry assignDescriptors(
      com.google.protobuf.Descriptors.FileDescriptor root) {
    // Must run first: getDescriptor() reads this field, and every lookup below calls it.
    SimuCompany45Proto.descriptor = root;
    SimuCompany45Proto.internal_static_SimuCompany45ProtoInfo_descriptor =
      SimuCompany45Proto.getDescriptor().getMessageTypes().get(0);
    // Names pair by position with message 0's fields, so reordering the schema's fields means
    // reordering this array.
    SimuCompany45Proto.internal_static_SimuCompany45ProtoInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuCompany45Proto.internal_static_SimuCompany45ProtoInfo_descriptor,
        new java.lang.String[] { "Common", "CompanyName", "Clrq", "Gsgsd", "Zczb", "CompanyType", "DataArray", },
        com.evlavo.wireless.entity.protobuf.SimuCompany45Proto.SimuCompany45ProtoInfo.class,
        com.evlavo.wireless.entity.protobuf.SimuCompany45Proto.SimuCompany45ProtoInfo.Builder.class);
    // Index 1 selects the second top-level message in the schema's declaration order.
    SimuCompany45Proto.internal_static_SimuCompanyFund45ProtoItem_descriptor =
      SimuCompany45Proto.getDescriptor().getMessageTypes().get(1);
    SimuCompany45Proto.internal_static_SimuCompanyFund45ProtoItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        SimuCompany45Proto.internal_static_SimuCompanyFund45ProtoItem_descriptor,
        new java.lang.String[] { "FundCode", "FundName", "FundType", "Hbxx", },
        com.evlavo.wireless.entity.protobuf.SimuCompany45Proto.SimuCompanyFund45ProtoItem.class,
        com.evlavo.wireless.entity.protobuf.SimuCompany45Proto.SimuCompanyFund45ProtoItem.Builder.class);
    // Null means no extension registry is needed for this file's options.
    return null;
  }
}
