package com.evlavo.wireless.entity.protobuf;

import com.evlavo.fund.net.entity.proto.CommonProtos;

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

import java.io.IOException;
import java.io.InputStream;

public final class FundValuationTimeProto {
    private FundValuationTimeProto() {
    }

    public static final class FundValuationTimeProtoInfo extends GeneratedMessage {
        private FundValuationTimeProtoInfo() {
            this.now_ = "";

            this.isTradeDay_ = "";

            this.memoizedSerializedSize = -1;

            initFields();
        }

        private FundValuationTimeProtoInfo(boolean noInit) {
            this.now_ = "";

            this.isTradeDay_ = "";

            this.memoizedSerializedSize = -1;
        }

        private static final FundValuationTimeProtoInfo defaultInstance;

        public static FundValuationTimeProtoInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public FundValuationTimeProtoInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FundValuationTimeProto.internal_static_FundValuationTimeProtoInfo_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return FundValuationTimeProto.internal_static_FundValuationTimeProtoInfo_fieldAccessorTable;
        }

        public static final int COMMON_FIELD_NUMBER = 1;

        private boolean hasCommon;

        private CommonProtos.Common common_;

        public boolean hasCommon() {
            return this.hasCommon;
        }

        public CommonProtos.Common getCommon() {
            return this.common_;
        }

        public static final int NOW_FIELD_NUMBER = 2;

        private boolean hasNow;

        private String now_;

        public boolean hasNow() {
            return this.hasNow;
        }

        public String getNow() {
            return this.now_;
        }

        public static final int ISTRADEDAY_FIELD_NUMBER = 3;

        private boolean hasIsTradeDay;

        private String isTradeDay_;

        public boolean hasIsTradeDay() {
            return this.hasIsTradeDay;
        }

        public String getIsTradeDay() {
            return this.isTradeDay_;
        }

        private void initFields() {
            this.common_ = CommonProtos.Common.getDefaultInstance();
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

            if (hasIsTradeDay()) {
                output.writeString(3, getIsTradeDay());
            }

            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize;

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;

            if (size != -1) {
                return size;
            }

            size = 0;

            if (hasCommon()) {
                size += CodedOutputStream.computeMessageSize(1, getCommon());
            }

            if (hasNow()) {
                size += CodedOutputStream.computeStringSize(2, getNow());
            }

            if (hasIsTradeDay()) {
                size += CodedOutputStream.computeStringSize(3, getIsTradeDay());
            }

            size += getUnknownFields().getSerializedSize();

            this.memoizedSerializedSize = size;

            return size;
        }

        public static FundValuationTimeProtoInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((FundValuationTimeProto.FundValuationTimeProtoInfo.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static FundValuationTimeProtoInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((FundValuationTimeProto.FundValuationTimeProtoInfo.Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }

        public static FundValuationTimeProtoInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((FundValuationTimeProto.FundValuationTimeProtoInfo.Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static FundValuationTimeProtoInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((FundValuationTimeProto.FundValuationTimeProtoInfo.Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }

        public static FundValuationTimeProtoInfo parseFrom(InputStream input) throws IOException {
            return ((FundValuationTimeProto.FundValuationTimeProtoInfo.Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static FundValuationTimeProtoInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return ((FundValuationTimeProto.FundValuationTimeProtoInfo.Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }

        public static FundValuationTimeProtoInfo parseDelimitedFrom(InputStream input) throws IOException {
            FundValuationTimeProto.FundValuationTimeProtoInfo.Builder builder = newBuilder();

            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static FundValuationTimeProtoInfo parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            FundValuationTimeProto.FundValuationTimeProtoInfo.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static FundValuationTimeProtoInfo parseFrom(CodedInputStream input) throws IOException {
            return ((FundValuationTimeProto.FundValuationTimeProtoInfo.Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static FundValuationTimeProtoInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FundValuationTimeProtoInfo.Builder newBuilder() {
            return FundValuationTimeProto.FundValuationTimeProtoInfo.Builder.create();
        }

        @Override
        public FundValuationTimeProto.FundValuationTimeProtoInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FundValuationTimeProto.FundValuationTimeProtoInfo.Builder newBuilder(
                FundValuationTimeProto.FundValuationTimeProtoInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public FundValuationTimeProto.FundValuationTimeProtoInfo.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<FundValuationTimeProto.FundValuationTimeProtoInfo.Builder> {
            private FundValuationTimeProtoInfo result;

            private Builder() {
            }

            private static FundValuationTimeProto.FundValuationTimeProtoInfo.Builder create() {
                FundValuationTimeProto.FundValuationTimeProtoInfo.Builder builder = new FundValuationTimeProto.FundValuationTimeProtoInfo.Builder();

                builder.result = new FundValuationTimeProtoInfo();

                return builder;
            }

            @Override
            protected FundValuationTimeProtoInfo internalGetResult() {
                return this.result;
            }

            @Override
            public FundValuationTimeProto.FundValuationTimeProtoInfo.Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }

                this.result = new FundValuationTimeProtoInfo();

                return this;
            }

            @Override
            public FundValuationTimeProto.FundValuationTimeProtoInfo.Builder clone() {
                return create().mergeFrom(this.result);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FundValuationTimeProto.FundValuationTimeProtoInfo.getDescriptor();
            }

            @Override
            public FundValuationTimeProto.FundValuationTimeProtoInfo getDefaultInstanceForType() {
                return FundValuationTimeProto.FundValuationTimeProtoInfo.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            @Override
            public FundValuationTimeProtoInfo build() {
                if ((this.result != null) && (!isInitialized())) {
                    throw newUninitializedMessageException(this.result);
                }
                return buildPartial();
            }

            private FundValuationTimeProtoInfo buildParsed() throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                }

                return buildPartial();
            }

            @Override
            public FundValuationTimeProtoInfo buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }

                FundValuationTimeProto.FundValuationTimeProtoInfo returnMe = this.result;
                this.result = null;

                return returnMe;
            }

            @Override
            public FundValuationTimeProto.FundValuationTimeProtoInfo.Builder mergeFrom(Message other) {
                if ((other instanceof FundValuationTimeProto.FundValuationTimeProtoInfo)) {
                    return mergeFrom((FundValuationTimeProto.FundValuationTimeProtoInfo) other);
                } else {
                    super.mergeFrom(other);

                    return this;
                }
            }

            public FundValuationTimeProto.FundValuationTimeProtoInfo.Builder mergeFrom(
                    FundValuationTimeProto.FundValuationTimeProtoInfo other) {
                if (other == FundValuationTimeProto.FundValuationTimeProtoInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCommon()) {
                    mergeCommon(other.getCommon());
                }

                if (other.hasNow()) {
                    setNow(other.getNow());
                }

                if (other.hasIsTradeDay()) {
                    setIsTradeDay(other.getIsTradeDay());
                }

                mergeUnknownFields(other.getUnknownFields());

                return this;
            }

            @Override
            public FundValuationTimeProto.FundValuationTimeProtoInfo.Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());

                int tag;
                while (true) {
                    tag = input.readTag();
                    switch (tag) {
                        case 0:
                            setUnknownFields(unknownFields.build());

                            return this;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                setUnknownFields(unknownFields.build());

                                return this;
                            }
                            break;
                        case 10:
                            CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
                            if (hasCommon()) {
                                subBuilder.mergeFrom(getCommon());
                            }

                            input.readMessage(subBuilder, extensionRegistry);
                            setCommon(subBuilder.buildPartial());

                            break;
                        case 18:
                            setNow(input.readString());

                            break;
                        case 26:
                            setIsTradeDay(input.readString());

                            break;
                    }

                }
            }

            public boolean hasCommon() {
                return this.result.hasCommon();
            }

            public CommonProtos.Common getCommon() {
                return this.result.getCommon();
            }

            public FundValuationTimeProto.FundValuationTimeProtoInfo.Builder setCommon(CommonProtos.Common value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasCommon = true;
                this.result.common_ = value;

                return this;
            }

            public FundValuationTimeProto.FundValuationTimeProtoInfo.Builder setCommon(CommonProtos.Common.Builder builderForValue) {
                this.result.hasCommon = true;
                this.result.common_ = builderForValue.build();

                return this;
            }

            public FundValuationTimeProto.FundValuationTimeProtoInfo.Builder mergeCommon(CommonProtos.Common value) {
                if ((this.result.hasCommon()) && (this.result.common_ != CommonProtos.Common.getDefaultInstance())) {
                    this.result.common_ = CommonProtos.Common.newBuilder(this.result.common_).mergeFrom(value)
                            .buildPartial();
                } else {
                    this.result.common_ = value;
                }
                this.result.hasCommon = true;

                return this;
            }

            public FundValuationTimeProto.FundValuationTimeProtoInfo.Builder clearCommon() {
                this.result.hasCommon = false;
                this.result.common_ = CommonProtos.Common.getDefaultInstance();

                return this;
            }

            public boolean hasNow() {
                return this.result.hasNow();
            }

            public String getNow() {
                return this.result.getNow();
            }

            public FundValuationTimeProto.FundValuationTimeProtoInfo.Builder setNow(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasNow = true;
                this.result.now_ = value;

                return this;
            }

            public FundValuationTimeProto.FundValuationTimeProtoInfo.Builder clearNow() {
                this.result.hasNow = false;
                this.result.now_ = FundValuationTimeProtoInfo.getDefaultInstance().getNow();

                return this;
            }

            public boolean hasIsTradeDay() {
                return this.result.hasIsTradeDay();
            }

            public String getIsTradeDay() {
                return this.result.getIsTradeDay();
            }

            public FundValuationTimeProto.FundValuationTimeProtoInfo.Builder setIsTradeDay(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasIsTradeDay = true;
                this.result.isTradeDay_ = value;

                return this;
            }

            public FundValuationTimeProto.FundValuationTimeProtoInfo.Builder clearIsTradeDay() {
                this.result.hasIsTradeDay = false;
                this.result.isTradeDay_ = FundValuationTimeProtoInfo.getDefaultInstance().getIsTradeDay();

                return this;
            }
        }

        static {
            defaultInstance = new FundValuationTimeProtoInfo(true);

            FundValuationTimeProto.internalForceInit();

            defaultInstance.initFields();
        }
    }

    static Descriptors.Descriptor internal_static_FundValuationTimeProtoInfo_descriptor;

    static GeneratedMessage.FieldAccessorTable internal_static_FundValuationTimeProtoInfo_fieldAccessorTable;

    static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static void internalForceInit() {
    }

    static {
        String[] descriptorData = { "\n\u001cFundValuationTimeProto.proto\u001a\fcommon.proto\"]\n\u001aFundValuationTimeProtoInfo\u0012\u001e\n\u0006common\u0018\u0001 \u0001(\u000b2\u000e.common.Common\u0012\u000b\n\u0003now\u0018\u0002 \u0001(\t\u0012\u0012\n\nisTradeDay\u0018\u0003 \u0001(\tB=\n#com.howbuy.wireless.entity.protobufB\u0016FundValuationTimeProto" };

        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                FundValuationTimeProto.descriptor = root;
                FundValuationTimeProto.internal_static_FundValuationTimeProtoInfo_descriptor = (Descriptors.Descriptor) FundValuationTimeProto
                        .getDescriptor().getMessageTypes().get(0);
                FundValuationTimeProto.internal_static_FundValuationTimeProtoInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                        FundValuationTimeProto.internal_static_FundValuationTimeProtoInfo_descriptor, new String[] {
                                "Common", "Now", "IsTradeDay", }, FundValuationTimeProto.FundValuationTimeProtoInfo.class, FundValuationTimeProto.FundValuationTimeProtoInfo.Builder.class);

                return null;
            }
        };

        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] { CommonProtos.getDescriptor(), }, assigner);
    }
}
