package com.evlavo.fund.chart.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.evlavo.fund.net.entity.proto.CommonProtos;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * history fund NetValue（基金历史净值）
 */
public final class HistoryFundNetValueChartProtos {
    private HistoryFundNetValueChartProtos() {}

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * history fund NetValue（基金历史净值）
     */
    public static final class HistoryFundNetValueChart extends GeneratedMessage {
        private HistoryFundNetValueChart() {
            initFields();
        }

        private HistoryFundNetValueChart(boolean noInit) {
        }

        private static final HistoryFundNetValueChart defaultInstance;

        public static HistoryFundNetValueChart getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public HistoryFundNetValueChart getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HistoryFundNetValueChartProtos.internal_static_HistoryFundNetValueChart_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return HistoryFundNetValueChartProtos.internal_static_HistoryFundNetValueChart_fieldAccessorTable;
        }

        // optional .common.Common common = 1;
        public static final int COMMON_FIELD_NUMBER = 1;
        private boolean hasCommon;
        private CommonProtos.Common common_;

        public boolean hasCommon() {
            return hasCommon;
        }

        public CommonProtos.Common getCommon() {
            return common_;
        }

        // optional string now = 2;
        public static final int NOW_FIELD_NUMBER = 2;
        private boolean hasNow;
        private String now_ = "";

        public boolean hasNow() {
            return hasNow;
        }

        public String getNow() {
            return now_;
        }

        // repeated .NetValueInfo netValueInfo = 3;
        public static final int NETVALUEINFO_FIELD_NUMBER = 3;
        private List<NetValueInfo> netValueInfo_ = Collections.emptyList();

        public List<NetValueInfo> getNetValueInfoList() {
            return netValueInfo_;
        }

        public int getNetValueInfoCount() {
            return netValueInfo_.size();
        }

        public NetValueInfo getNetValueInfo(int index) {
            return netValueInfo_.get(index);
        }

        // repeated .ShareInfo shareInfo = 4;
        public static final int SHAREINFO_FIELD_NUMBER = 4;
        private List<ShareInfo> shareInfo_ = Collections.emptyList();

        public List<ShareInfo> getShareInfoList() {
            return shareInfo_;
        }

        public int getShareInfoCount() {
            return shareInfo_.size();
        }

        public ShareInfo getShareInfo(int index) {
            return shareInfo_.get(index);
        }

        // repeated .PartitionInfo partitionInfo = 5;
        public static final int PARTITIONINFO_FIELD_NUMBER = 5;
        private List<PartitionInfo> partitionInfo_ = Collections.emptyList();

        public List<PartitionInfo> getPartitionInfoList() {
            return partitionInfo_;
        }

        public int getPartitionInfoCount() {
            return partitionInfo_.size();
        }

        public PartitionInfo getPartitionInfo(int index) {
            return partitionInfo_.get(index);
        }

        private void initFields() {
            common_ = CommonProtos.Common.getDefaultInstance();
        }


        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasCommon()) {
                output.writeMessage(1, getCommon());
            }
            if (hasNow()) {
                output.writeString(2, getNow());
            }
            for (NetValueInfo element : getNetValueInfoList()) {
                output.writeMessage(3, element);
            }
            for (ShareInfo element : getShareInfoList()) {
                output.writeMessage(4, element);
            }
            for (PartitionInfo element : getPartitionInfoList()) {
                output.writeMessage(5, element);
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (hasCommon()) {
                size += CodedOutputStream.computeMessageSize(1, getCommon());
            }
            if (hasNow()) {
                size += CodedOutputStream.computeStringSize(2, getNow());
            }
            for (NetValueInfo element : getNetValueInfoList()) {
                size += CodedOutputStream.computeMessageSize(3, element);
            }
            for (ShareInfo element : getShareInfoList()) {
                size += CodedOutputStream.computeMessageSize(4, element);
            }
            for (PartitionInfo element : getPartitionInfoList()) {
                size += CodedOutputStream.computeMessageSize(5, element);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static HistoryFundNetValueChart parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static HistoryFundNetValueChart parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static HistoryFundNetValueChart parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static HistoryFundNetValueChart parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static HistoryFundNetValueChart parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static HistoryFundNetValueChart parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static HistoryFundNetValueChart parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static HistoryFundNetValueChart parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static HistoryFundNetValueChart parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static HistoryFundNetValueChart parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(HistoryFundNetValueChart prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private HistoryFundNetValueChart result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new HistoryFundNetValueChart();
                return builder;
            }

            @Override
            protected HistoryFundNetValueChart internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new HistoryFundNetValueChart();
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(result);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return HistoryFundNetValueChart.getDescriptor();
            }

            @Override
            public HistoryFundNetValueChart getDefaultInstanceForType() {
                return HistoryFundNetValueChart.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }

            @Override
            public HistoryFundNetValueChart build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private HistoryFundNetValueChart buildParsed() throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public HistoryFundNetValueChart buildPartial() {
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                if (result.netValueInfo_ != Collections.EMPTY_LIST) {
                    result.netValueInfo_ = Collections.unmodifiableList(result.netValueInfo_);
                }
                if (result.shareInfo_ != Collections.EMPTY_LIST) {
                    result.shareInfo_ = Collections.unmodifiableList(result.shareInfo_);
                }
                if (result.partitionInfo_ != Collections.EMPTY_LIST) {
                    result.partitionInfo_ = Collections.unmodifiableList(result.partitionInfo_);
                }
                HistoryFundNetValueChart returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof HistoryFundNetValueChart) {
                    return mergeFrom((HistoryFundNetValueChart) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(HistoryFundNetValueChart other) {
                if (other == HistoryFundNetValueChart.getDefaultInstance()) return this;
                if (other.hasCommon()) {
                    mergeCommon(other.getCommon());
                }
                if (other.hasNow()) {
                    setNow(other.getNow());
                }
                if (!other.netValueInfo_.isEmpty()) {
                    if (result.netValueInfo_.isEmpty()) {
                        result.netValueInfo_ = new java.util.ArrayList<NetValueInfo>();
                    }
                    result.netValueInfo_.addAll(other.netValueInfo_);
                }
                if (!other.shareInfo_.isEmpty()) {
                    if (result.shareInfo_.isEmpty()) {
                        result.shareInfo_ = new java.util.ArrayList<ShareInfo>();
                    }
                    result.shareInfo_.addAll(other.shareInfo_);
                }
                if (!other.partitionInfo_.isEmpty()) {
                    if (result.partitionInfo_.isEmpty()) {
                        result.partitionInfo_ = new java.util.ArrayList<PartitionInfo>();
                    }
                    result.partitionInfo_.addAll(other.partitionInfo_);
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
                            if (hasCommon()) {
                                subBuilder.mergeFrom(getCommon());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setCommon(subBuilder.buildPartial());
                            break;
                        }
                        case 18: {
                            setNow(input.readString());
                            break;
                        }
                        case 26: {
                            NetValueInfo.Builder subBuilder = NetValueInfo.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addNetValueInfo(subBuilder.buildPartial());
                            break;
                        }
                        case 34: {
                            ShareInfo.Builder subBuilder = ShareInfo.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addShareInfo(subBuilder.buildPartial());
                            break;
                        }
                        case 42: {
                            PartitionInfo.Builder subBuilder = PartitionInfo.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addPartitionInfo(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }


            // optional .common.Common common = 1;
            public boolean hasCommon() {
                return result.hasCommon();
            }

            public CommonProtos.Common getCommon() {
                return result.getCommon();
            }

            public Builder setCommon(CommonProtos.Common value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCommon = true;
                result.common_ = value;
                return this;
            }

            public Builder setCommon(CommonProtos.Common.Builder builderForValue) {
                result.hasCommon = true;
                result.common_ = builderForValue.build();
                return this;
            }

            public Builder mergeCommon(CommonProtos.Common value) {
                if (result.hasCommon() && result.common_ != CommonProtos.Common.getDefaultInstance()) {
                    result.common_ =
                            CommonProtos.Common.newBuilder(result.common_).mergeFrom(value).buildPartial();
                } else {
                    result.common_ = value;
                }
                result.hasCommon = true;
                return this;
            }

            public Builder clearCommon() {
                result.hasCommon = false;
                result.common_ = CommonProtos.Common.getDefaultInstance();
                return this;
            }

            // optional string now = 2;
            public boolean hasNow() {
                return result.hasNow();
            }

            public String getNow() {
                return result.getNow();
            }

            public Builder setNow(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasNow = true;
                result.now_ = value;
                return this;
            }

            public Builder clearNow() {
                result.hasNow = false;
                result.now_ = getDefaultInstance().getNow();
                return this;
            }

            // repeated .NetValueInfo netValueInfo = 3;
            public List<NetValueInfo> getNetValueInfoList() {
                return Collections.unmodifiableList(result.netValueInfo_);
            }

            public int getNetValueInfoCount() {
                return result.getNetValueInfoCount();
            }

            public NetValueInfo getNetValueInfo(int index) {
                return result.getNetValueInfo(index);
            }

            public Builder setNetValueInfo(int index, NetValueInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.netValueInfo_.set(index, value);
                return this;
            }

            public Builder setNetValueInfo(int index, NetValueInfo.Builder builderForValue) {
                result.netValueInfo_.set(index, builderForValue.build());
                return this;
            }

            public Builder addNetValueInfo(NetValueInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (result.netValueInfo_.isEmpty()) {
                    result.netValueInfo_ = new java.util.ArrayList<NetValueInfo>();
                }
                result.netValueInfo_.add(value);
                return this;
            }

            public Builder addNetValueInfo(NetValueInfo.Builder builderForValue) {
                if (result.netValueInfo_.isEmpty()) {
                    result.netValueInfo_ = new java.util.ArrayList<NetValueInfo>();
                }
                result.netValueInfo_.add(builderForValue.build());
                return this;
            }

            public Builder addAllNetValueInfo(
                    Iterable<? extends NetValueInfo> values) {
                if (result.netValueInfo_.isEmpty()) {
                    result.netValueInfo_ = new java.util.ArrayList<NetValueInfo>();
                }
                GeneratedMessage.Builder.addAll(values, result.netValueInfo_);
                return this;
            }

            public Builder clearNetValueInfo() {
                result.netValueInfo_ = Collections.emptyList();
                return this;
            }

            // repeated .ShareInfo shareInfo = 4;
            public List<ShareInfo> getShareInfoList() {
                return Collections.unmodifiableList(result.shareInfo_);
            }

            public int getShareInfoCount() {
                return result.getShareInfoCount();
            }

            public ShareInfo getShareInfo(int index) {
                return result.getShareInfo(index);
            }

            public Builder setShareInfo(int index, ShareInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.shareInfo_.set(index, value);
                return this;
            }

            public Builder setShareInfo(int index, ShareInfo.Builder builderForValue) {
                result.shareInfo_.set(index, builderForValue.build());
                return this;
            }

            public Builder addShareInfo(ShareInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (result.shareInfo_.isEmpty()) {
                    result.shareInfo_ = new java.util.ArrayList<ShareInfo>();
                }
                result.shareInfo_.add(value);
                return this;
            }

            public Builder addShareInfo(ShareInfo.Builder builderForValue) {
                if (result.shareInfo_.isEmpty()) {
                    result.shareInfo_ = new java.util.ArrayList<ShareInfo>();
                }
                result.shareInfo_.add(builderForValue.build());
                return this;
            }

            public Builder addAllShareInfo(
                    Iterable<? extends ShareInfo> values) {
                if (result.shareInfo_.isEmpty()) {
                    result.shareInfo_ = new java.util.ArrayList<ShareInfo>();
                }
                GeneratedMessage.Builder.addAll(values, result.shareInfo_);
                return this;
            }

            public Builder clearShareInfo() {
                result.shareInfo_ = Collections.emptyList();
                return this;
            }

            // repeated .PartitionInfo partitionInfo = 5;
            public List<PartitionInfo> getPartitionInfoList() {
                return Collections.unmodifiableList(result.partitionInfo_);
            }

            public int getPartitionInfoCount() {
                return result.getPartitionInfoCount();
            }

            public PartitionInfo getPartitionInfo(int index) {
                return result.getPartitionInfo(index);
            }

            public Builder setPartitionInfo(int index, PartitionInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.partitionInfo_.set(index, value);
                return this;
            }

            public Builder setPartitionInfo(int index, PartitionInfo.Builder builderForValue) {
                result.partitionInfo_.set(index, builderForValue.build());
                return this;
            }

            public Builder addPartitionInfo(PartitionInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (result.partitionInfo_.isEmpty()) {
                    result.partitionInfo_ = new java.util.ArrayList<PartitionInfo>();
                }
                result.partitionInfo_.add(value);
                return this;
            }

            public Builder addPartitionInfo(PartitionInfo.Builder builderForValue) {
                if (result.partitionInfo_.isEmpty()) {
                    result.partitionInfo_ = new java.util.ArrayList<PartitionInfo>();
                }
                result.partitionInfo_.add(builderForValue.build());
                return this;
            }

            public Builder addAllPartitionInfo(
                    Iterable<? extends PartitionInfo> values) {
                if (result.partitionInfo_.isEmpty()) {
                    result.partitionInfo_ = new java.util.ArrayList<PartitionInfo>();
                }
                GeneratedMessage.Builder.addAll(values, result.partitionInfo_);
                return this;
            }

            public Builder clearPartitionInfo() {
                result.partitionInfo_ = Collections.emptyList();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:HistoryFundNetValueChart)
        }

        static {
            defaultInstance = new HistoryFundNetValueChart(true);
            HistoryFundNetValueChartProtos.internalForceInit();
            defaultInstance.initFields();
        }

        // @@protoc_insertion_point(class_scope:HistoryFundNetValueChart)
    }

    public static final class NetValueInfo extends GeneratedMessage {
        private NetValueInfo() {
            initFields();
        }

        private NetValueInfo(boolean noInit) {
        }

        private static final NetValueInfo defaultInstance;

        public static NetValueInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public NetValueInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HistoryFundNetValueChartProtos.internal_static_NetValueInfo_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return HistoryFundNetValueChartProtos.internal_static_NetValueInfo_fieldAccessorTable;
        }

        // optional string jzrq = 1;
        public static final int JZRQ_FIELD_NUMBER = 1;
        private boolean hasJzrq;
        private String jzrq_ = "";

        public boolean hasJzrq() {
            return hasJzrq;
        }

        public String getJzrq() {
            return jzrq_;
        }

        // optional string jjjz = 2;
        public static final int JJJZ_FIELD_NUMBER = 2;
        private boolean hasJjjz;
        private String jjjz_ = "";

        public boolean hasJjjz() {
            return hasJjjz;
        }

        public String getJjjz() {
            return jjjz_;
        }

        // optional string hbxx = 3;
        public static final int HBXX_FIELD_NUMBER = 3;
        private boolean hasHbxx;
        private String hbxx_ = "";

        public boolean hasHbxx() {
            return hasHbxx;
        }

        public String getHbxx() {
            return hbxx_;
        }

        private void initFields() {
        }


        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasJzrq()) {
                output.writeString(1, getJzrq());
            }
            if (hasJjjz()) {
                output.writeString(2, getJjjz());
            }
            if (hasHbxx()) {
                output.writeString(3, getHbxx());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (hasJzrq()) {
                size += CodedOutputStream.computeStringSize(1, getJzrq());
            }
            if (hasJjjz()) {
                size += CodedOutputStream.computeStringSize(2, getJjjz());
            }
            if (hasHbxx()) {
                size += CodedOutputStream.computeStringSize(3, getHbxx());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static NetValueInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static NetValueInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static NetValueInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static NetValueInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static NetValueInfo parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static NetValueInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static NetValueInfo parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static NetValueInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static NetValueInfo parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static NetValueInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(NetValueInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private NetValueInfo result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new NetValueInfo();
                return builder;
            }

            @Override
            protected NetValueInfo internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new NetValueInfo();
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(result);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return NetValueInfo.getDescriptor();
            }

            @Override
            public NetValueInfo getDefaultInstanceForType() {
                return NetValueInfo.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }

            @Override
            public NetValueInfo build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private NetValueInfo buildParsed() throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public NetValueInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                NetValueInfo returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof NetValueInfo) {
                    return mergeFrom((NetValueInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(NetValueInfo other) {
                if (other == NetValueInfo.getDefaultInstance()) return this;
                if (other.hasJzrq()) {
                    setJzrq(other.getJzrq());
                }
                if (other.hasJjjz()) {
                    setJjjz(other.getJjjz());
                }
                if (other.hasHbxx()) {
                    setHbxx(other.getHbxx());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            setJzrq(input.readString());
                            break;
                        }
                        case 18: {
                            setJjjz(input.readString());
                            break;
                        }
                        case 26: {
                            setHbxx(input.readString());
                            break;
                        }
                    }
                }
            }


            // optional string jzrq = 1;
            public boolean hasJzrq() {
                return result.hasJzrq();
            }

            public String getJzrq() {
                return result.getJzrq();
            }

            public Builder setJzrq(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasJzrq = true;
                result.jzrq_ = value;
                return this;
            }

            public Builder clearJzrq() {
                result.hasJzrq = false;
                result.jzrq_ = getDefaultInstance().getJzrq();
                return this;
            }

            // optional string jjjz = 2;
            public boolean hasJjjz() {
                return result.hasJjjz();
            }

            public String getJjjz() {
                return result.getJjjz();
            }

            public Builder setJjjz(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasJjjz = true;
                result.jjjz_ = value;
                return this;
            }

            public Builder clearJjjz() {
                result.hasJjjz = false;
                result.jjjz_ = getDefaultInstance().getJjjz();
                return this;
            }

            // optional string hbxx = 3;
            public boolean hasHbxx() {
                return result.hasHbxx();
            }

            public String getHbxx() {
                return result.getHbxx();
            }

            public Builder setHbxx(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasHbxx = true;
                result.hbxx_ = value;
                return this;
            }

            public Builder clearHbxx() {
                result.hasHbxx = false;
                result.hbxx_ = getDefaultInstance().getHbxx();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:NetValueInfo)
        }

        static {
            defaultInstance = new NetValueInfo(true);
            HistoryFundNetValueChartProtos.internalForceInit();
            defaultInstance.initFields();
        }

        // @@protoc_insertion_point(class_scope:NetValueInfo)
    }

    public static final class ShareInfo extends GeneratedMessage {
        private ShareInfo() {
            initFields();
        }

        private ShareInfo(boolean noInit) {
        }

        private static final ShareInfo defaultInstance;

        public static ShareInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public ShareInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HistoryFundNetValueChartProtos.internal_static_ShareInfo_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return HistoryFundNetValueChartProtos.internal_static_ShareInfo_fieldAccessorTable;
        }

        // optional string fhrq = 1;
        public static final int FHRQ_FIELD_NUMBER = 1;
        private boolean hasFhrq;
        private String fhrq_ = "";

        public boolean hasFhrq() {
            return hasFhrq;
        }

        public String getFhrq() {
            return fhrq_;
        }

        // optional string dwfh = 2;
        public static final int DWFH_FIELD_NUMBER = 2;
        private boolean hasDwfh;
        private String dwfh_ = "";

        public boolean hasDwfh() {
            return hasDwfh;
        }

        public String getDwfh() {
            return dwfh_;
        }

        private void initFields() {
        }


        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasFhrq()) {
                output.writeString(1, getFhrq());
            }
            if (hasDwfh()) {
                output.writeString(2, getDwfh());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (hasFhrq()) {
                size += CodedOutputStream.computeStringSize(1, getFhrq());
            }
            if (hasDwfh()) {
                size += CodedOutputStream.computeStringSize(2, getDwfh());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static ShareInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ShareInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static ShareInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ShareInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static ShareInfo parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ShareInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static ShareInfo parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static ShareInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static ShareInfo parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ShareInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ShareInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private ShareInfo result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new ShareInfo();
                return builder;
            }

            @Override
            protected ShareInfo internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new ShareInfo();
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(result);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ShareInfo.getDescriptor();
            }

            @Override
            public ShareInfo getDefaultInstanceForType() {
                return ShareInfo.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }

            @Override
            public ShareInfo build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private ShareInfo buildParsed() throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public ShareInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                ShareInfo returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ShareInfo) {
                    return mergeFrom((ShareInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ShareInfo other) {
                if (other == ShareInfo.getDefaultInstance()) return this;
                if (other.hasFhrq()) {
                    setFhrq(other.getFhrq());
                }
                if (other.hasDwfh()) {
                    setDwfh(other.getDwfh());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            setFhrq(input.readString());
                            break;
                        }
                        case 18: {
                            setDwfh(input.readString());
                            break;
                        }
                    }
                }
            }


            // optional string fhrq = 1;
            public boolean hasFhrq() {
                return result.hasFhrq();
            }

            public String getFhrq() {
                return result.getFhrq();
            }

            public Builder setFhrq(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFhrq = true;
                result.fhrq_ = value;
                return this;
            }

            public Builder clearFhrq() {
                result.hasFhrq = false;
                result.fhrq_ = getDefaultInstance().getFhrq();
                return this;
            }

            // optional string dwfh = 2;
            public boolean hasDwfh() {
                return result.hasDwfh();
            }

            public String getDwfh() {
                return result.getDwfh();
            }

            public Builder setDwfh(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasDwfh = true;
                result.dwfh_ = value;
                return this;
            }

            public Builder clearDwfh() {
                result.hasDwfh = false;
                result.dwfh_ = getDefaultInstance().getDwfh();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:ShareInfo)
        }

        static {
            defaultInstance = new ShareInfo(true);
            HistoryFundNetValueChartProtos.internalForceInit();
            defaultInstance.initFields();
        }

        // @@protoc_insertion_point(class_scope:ShareInfo)
    }

    public static final class PartitionInfo extends GeneratedMessage {
        private PartitionInfo() {
            initFields();
        }

        private PartitionInfo(boolean noInit) {
        }

        private static final PartitionInfo defaultInstance;

        public static PartitionInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public PartitionInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HistoryFundNetValueChartProtos.internal_static_PartitionInfo_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return HistoryFundNetValueChartProtos.internal_static_PartitionInfo_fieldAccessorTable;
        }

        // optional string fcrq = 1;
        public static final int FCRQ_FIELD_NUMBER = 1;
        private boolean hasFcrq;
        private String fcrq_ = "";

        public boolean hasFcrq() {
            return hasFcrq;
        }

        public String getFcrq() {
            return fcrq_;
        }

        // optional string fcbl = 2;
        public static final int FCBL_FIELD_NUMBER = 2;
        private boolean hasFcbl;
        private String fcbl_ = "";

        public boolean hasFcbl() {
            return hasFcbl;
        }

        public String getFcbl() {
            return fcbl_;
        }

        private void initFields() {
        }


        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasFcrq()) {
                output.writeString(1, getFcrq());
            }
            if (hasFcbl()) {
                output.writeString(2, getFcbl());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (hasFcrq()) {
                size += CodedOutputStream.computeStringSize(1, getFcrq());
            }
            if (hasFcbl()) {
                size += CodedOutputStream.computeStringSize(2, getFcbl());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static PartitionInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static PartitionInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static PartitionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static PartitionInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static PartitionInfo parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static PartitionInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static PartitionInfo parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static PartitionInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static PartitionInfo parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static PartitionInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(PartitionInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private PartitionInfo result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new PartitionInfo();
                return builder;
            }

            @Override
            protected PartitionInfo internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new PartitionInfo();
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(result);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PartitionInfo.getDescriptor();
            }

            @Override
            public PartitionInfo getDefaultInstanceForType() {
                return PartitionInfo.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }

            @Override
            public PartitionInfo build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private PartitionInfo buildParsed() throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public PartitionInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                PartitionInfo returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PartitionInfo) {
                    return mergeFrom((PartitionInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PartitionInfo other) {
                if (other == PartitionInfo.getDefaultInstance()) return this;
                if (other.hasFcrq()) {
                    setFcrq(other.getFcrq());
                }
                if (other.hasFcbl()) {
                    setFcbl(other.getFcbl());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            setFcrq(input.readString());
                            break;
                        }
                        case 18: {
                            setFcbl(input.readString());
                            break;
                        }
                    }
                }
            }


            // optional string fcrq = 1;
            public boolean hasFcrq() {
                return result.hasFcrq();
            }

            public String getFcrq() {
                return result.getFcrq();
            }

            public Builder setFcrq(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFcrq = true;
                result.fcrq_ = value;
                return this;
            }

            public Builder clearFcrq() {
                result.hasFcrq = false;
                result.fcrq_ = getDefaultInstance().getFcrq();
                return this;
            }

            // optional string fcbl = 2;
            public boolean hasFcbl() {
                return result.hasFcbl();
            }

            public String getFcbl() {
                return result.getFcbl();
            }

            public Builder setFcbl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFcbl = true;
                result.fcbl_ = value;
                return this;
            }

            public Builder clearFcbl() {
                result.hasFcbl = false;
                result.fcbl_ = getDefaultInstance().getFcbl();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:PartitionInfo)
        }

        static {
            defaultInstance = new PartitionInfo(true);
            HistoryFundNetValueChartProtos.internalForceInit();
            defaultInstance.initFields();
        }

        // @@protoc_insertion_point(class_scope:PartitionInfo)
    }

    private static Descriptors.Descriptor internal_static_HistoryFundNetValueChart_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_HistoryFundNetValueChart_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_NetValueInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_NetValueInfo_fieldAccessorTable;

    static {
        String[] descriptorData = {
                "\n\u001ehistoryFundNetValueChart.proto\u001a\fcommon.proto\"\u00b2\u0001\n\u0018HistoryFundNetValueChart\u0012\u001e\n\u0006common\u0018\u0001 \u0001(\u000b2\u000e.common.Common\u0012\u000b\n\u0003now\u0018\u0002 \u0001(\t\u0012#\n\fnetValueInfo\u0018\u0003 \u0003(\u000b2\r.NetValueInfo\u0012\u001d\n\tshareInfo\u0018\u0004 \u0003(\u000b2\n.ShareInfo\u0012%\n\rpartitionInfo\u0018\u0005 \u0003(\u000b2\u000e.PartitionInfo\"8\n\fNetValueInfo\u0012\f\n\u0004jzrq\u0018\u0001 \u0001(\t\u0012\f\n\u0004jjjz\u0018\u0002 \u0001(\t\u0012\f\n\u0004hbxx\u0018\u0003 \u0001(\t\"'\n\tShareInfo\u0012\f\n\u0004fhrq\u0018\u0001 \u0001(\t\u0012\f\n\u0004dwfh\u0018\u0002 \u0001(\t\"+\n\rPartitionInfo\u0012\f\n\u0004fcrq\u0018\u0001 \u0001(\t\u0012\f\n\u0004fcbl\u0018\u0002 \u0001(\tBE\n#com.howbuy.wireless.entit",
                "y.protobufB\u001eHistoryFundNetValueChartProtos"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                HistoryFundNetValueChartProtos.descriptor = root;
                internal_static_HistoryFundNetValueChart_descriptor = getDescriptor().getMessageTypes().get(0);
                internal_static_HistoryFundNetValueChart_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                        internal_static_HistoryFundNetValueChart_descriptor,
                        new String[]{"Common", "Now", "NetValueInfo", "ShareInfo", "PartitionInfo"},
                        HistoryFundNetValueChart.class,
                        HistoryFundNetValueChart.Builder.class);
                internal_static_NetValueInfo_descriptor = getDescriptor().getMessageTypes().get(1);
                internal_static_NetValueInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                        internal_static_NetValueInfo_descriptor,
                        new String[]{"Jzrq", "Jjjz", "Hbxx"},
                        NetValueInfo.class,
                        NetValueInfo.Builder.class);
                internal_static_ShareInfo_descriptor = getDescriptor().getMessageTypes().get(2);
                internal_static_ShareInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                        internal_static_ShareInfo_descriptor,
                        new String[]{"Fhrq", "Dwfh"},
                        ShareInfo.class,
                        ShareInfo.Builder.class);
                internal_static_PartitionInfo_descriptor = getDescriptor().getMessageTypes().get(3);
                internal_static_PartitionInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                        internal_static_PartitionInfo_descriptor,
                        new String[]{"Fcrq", "Fcbl"},
                        PartitionInfo.class,
                        PartitionInfo.Builder.class);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        CommonProtos.getDescriptor(),
                }, assigner);
    }

    private static Descriptors.Descriptor internal_static_PartitionInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_PartitionInfo_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_ShareInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_ShareInfo_fieldAccessorTable;
    // Use assignDescriptors() to set.
    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void internalForceInit() {
    }
}
