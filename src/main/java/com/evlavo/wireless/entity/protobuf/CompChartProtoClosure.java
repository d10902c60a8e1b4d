/*
 * Fills CompChartProto's shared static descriptor fields once its file descriptor is built, for
 * five message types taken by their position in that file. Each accessor table ties a message
 * descriptor to its message and builder classes through the listed field names, which the protobuf
 * runtime resolves into reflective get, set and has methods.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * The protobuf runtime's descriptor build step calls assignDescriptors with the finished root.
 */
final class CompChartProtoClosure implements Descriptors.FileDescriptor.InternalDescriptorAssigner {

    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        // Stored before the lookups below, which read the file back through
        // CompChartProto.getDescriptor() rather than through root.
        CompChartProto.descriptor = root;
        CompChartProto.internal_static_CompChartProtoInfo_descriptor = CompChartProto.getDescriptor().getMessageTypes().get(0);
        CompChartProto.internal_static_CompChartProtoInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CompChartProto.internal_static_CompChartProtoInfo_descriptor, new String[]{"Common", "Nhzf", "Nhbdl", "HbList", "LegendName", "BenchMark"}, CompChartProto.CompChartProtoInfo.class, CompChartProto.CompChartProtoInfo.Builder.class);
        // getMessageTypes lists top-level messages in declaration order, so indexes 0 to 4 must
        // keep matching that order.
        CompChartProto.internal_static_ChartNfzh_descriptor = CompChartProto.getDescriptor().getMessageTypes().get(1);
        CompChartProto.internal_static_ChartNfzh_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CompChartProto.internal_static_ChartNfzh_descriptor, new String[]{"Qjzfhb", "Qjzfpm"}, CompChartProto.ChartNfzh.class, CompChartProto.ChartNfzh.Builder.class);
        CompChartProto.internal_static_ChartNhbdl_descriptor = CompChartProto.getDescriptor().getMessageTypes().get(2);
        CompChartProto.internal_static_ChartNhbdl_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CompChartProto.internal_static_ChartNhbdl_descriptor, new String[]{"Nhbdlhb", "Nhbdlpm"}, CompChartProto.ChartNhbdl.class, CompChartProto.ChartNhbdl.Builder.class);
        CompChartProto.internal_static_ChartHb_descriptor = CompChartProto.getDescriptor().getMessageTypes().get(3);
        CompChartProto.internal_static_ChartHb_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CompChartProto.internal_static_ChartHb_descriptor, new String[]{"Hbrq", "Hbz"}, CompChartProto.ChartHb.class, CompChartProto.ChartHb.Builder.class);
        CompChartProto.internal_static_BenchMarkHbLine_descriptor = CompChartProto.getDescriptor().getMessageTypes().get(4);
        CompChartProto.internal_static_BenchMarkHbLine_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CompChartProto.internal_static_BenchMarkHbLine_descriptor, new String[]{"BenchmarkList", "Benchmarkname"}, CompChartProto.BenchMarkHbLine.class, CompChartProto.BenchMarkHbLine.Builder.class);
        // Null tells the runtime that no extension registry is needed to reinterpret the file's
        // options.
        return null;
    }
}
