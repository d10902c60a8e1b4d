package com.evlavo.wireless.entity.protobuf;

import com.evlavo.fund.common.proto.CompDetailProto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.evlavo.fund.net.entity.proto.CommonProtos;
import com.evlavo.fund.net.entity.proto.CommonProtos.Common;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AssetCompTypeProto {
    static FileDescriptor descriptor;
    static Descriptor internal_static_AssetCompType_descriptor;
    static FieldAccessorTable internal_static_AssetCompType_fieldAccessorTable;

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    static {
        String[] descriptorData = new String[]{"\n\u0013assetCompType.proto\u001a\fcommon.proto\u001a\u0015compDetailProto.proto\"x\n\rAssetCompType\u0012\u001e\n\u0006common\u0018\u0001 \u0001(\u000b2\u000e.common.Common\u0012\u0010\n\bzhlxcode\u0018\u0002 \u0001(\t\u0012\u0010\n\bzhlxdesc\u0018\u0003 \u0001(\t\u0012#\n\u000ecompDetailList\u0018\u0004 \u0003(\u000b2\u000b.CompDetailB9\n#com.howbuy.wireless.entity.protobufB\u0012AssetCompTypeProto"};
        FileDescriptor.InternalDescriptorAssigner assigner = new FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(FileDescriptor root) {
                AssetCompTypeProto.descriptor = root;
                AssetCompTypeProto.internal_static_AssetCompType_descriptor = AssetCompTypeProto.getDescriptor().getMessageTypes().get(0);
                AssetCompTypeProto.internal_static_AssetCompType_fieldAccessorTable = new FieldAccessorTable(AssetCompTypeProto.internal_static_AssetCompType_descriptor, new String[]{"Common", "Zhlxcode", "Zhlxdesc", "CompDetailList"}, AssetCompType.class, AssetCompType.Builder.class);
                return null;
            }
        };
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{CommonProtos.getDescriptor(), CompDetailProto.getDescriptor()}, assigner);
    }

    private AssetCompTypeProto() {
    }

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void internalForceInit() {
    }

    public static final class AssetCompType extends GeneratedMessage {
        public static final int COMMON_FIELD_NUMBER = 1;
        public static final int COMPDETAILLIST_FIELD_NUMBER = 4;
        private static final AssetCompType defaultInstance = new AssetCompType(true);
        public static final int ZHLXCODE_FIELD_NUMBER = 2;
        public static final int ZHLXDESC_FIELD_NUMBER = 3;
        private List<CompDetailProto.CompDetail> compDetailList_;
        private Common common_;
        private boolean hasCommon;
        private boolean hasZhlxcode;
        private boolean hasZhlxdesc;
        private int memoizedSerializedSize;
        private String zhlxcode_;
        private String zhlxdesc_;

        static {
            AssetCompTypeProto.internalForceInit();
            defaultInstance.initFields();
        }

        private AssetCompType(boolean noInit) {
            this.zhlxcode_ = "";
            this.zhlxdesc_ = "";
            this.compDetailList_ = Collections.emptyList();
            this.memoizedSerializedSize = -1;
        }

        private AssetCompType() {
            this.zhlxcode_ = "";
            this.zhlxdesc_ = "";
            this.compDetailList_ = Collections.emptyList();
            this.memoizedSerializedSize = -1;
            initFields();
        }

        public static AssetCompType getDefaultInstance() {
            return defaultInstance;
        }

        public AssetCompType getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptor getDescriptor() {
            return AssetCompTypeProto.internal_static_AssetCompType_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AssetCompTypeProto.internal_static_AssetCompType_fieldAccessorTable;
        }

        public boolean hasCommon() {
            return this.hasCommon;
        }

        public Common getCommon() {
            return this.common_;
        }

        public boolean hasZhlxcode() {
            return this.hasZhlxcode;
        }

        public String getZhlxcode() {
            return this.zhlxcode_;
        }

        public boolean hasZhlxdesc() {
            return this.hasZhlxdesc;
        }

        public String getZhlxdesc() {
            return this.zhlxdesc_;
        }

        public List<CompDetailProto.CompDetail> getCompDetailListList() {
            return this.compDetailList_;
        }

        public int getCompDetailListCount() {
            return this.compDetailList_.size();
        }

        public CompDetailProto.CompDetail getCompDetailList(int index) {
            return this.compDetailList_.get(index);
        }

        private void initFields() {
            this.common_ = Common.getDefaultInstance();
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasCommon()) {
                output.writeMessage(1, getCommon());
            }
            if (hasZhlxcode()) {
                output.writeString(2, getZhlxcode());
            }
            if (hasZhlxdesc()) {
                output.writeString(3, getZhlxdesc());
            }
            for (CompDetailProto.CompDetail element : getCompDetailListList()) {
                output.writeMessage(4, element);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasCommon()) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getCommon());
            }
            if (hasZhlxcode()) {
                size += CodedOutputStream.computeStringSize(2, getZhlxcode());
            }
            if (hasZhlxdesc()) {
                size += CodedOutputStream.computeStringSize(3, getZhlxdesc());
            }
            for (CompDetailProto.CompDetail element : getCompDetailListList()) {
                size += CodedOutputStream.computeMessageSize(4, element);
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static AssetCompType parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static AssetCompType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static AssetCompType parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static AssetCompType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static AssetCompType parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static AssetCompType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static AssetCompType parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static AssetCompType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static AssetCompType parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static AssetCompType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(AssetCompType prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> {
            private AssetCompType result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new AssetCompType();
                return builder;
            }

            protected AssetCompType internalGetResult() {
                return this.result;
            }

            public Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new AssetCompType();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            public Descriptor getDescriptorForType() {
                return AssetCompType.getDescriptor();
            }

            public AssetCompType getDefaultInstanceForType() {
                return AssetCompType.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public AssetCompType build() {
                if (this.result != null && !isInitialized()) {
                    throw newUninitializedMessageException(this.result);
                }
                return buildPartial();
            }

            private AssetCompType buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            public AssetCompType buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                if (this.result.compDetailList_ != Collections.EMPTY_LIST) {
                    this.result.compDetailList_ = Collections.unmodifiableList(this.result.compDetailList_);
                }
                AssetCompType returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof AssetCompType) {
                    return mergeFrom((AssetCompType) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AssetCompType other) {
                if (other != AssetCompType.getDefaultInstance()) {
                    if (other.hasCommon()) {
                        mergeCommon(other.getCommon());
                    }
                    if (other.hasZhlxcode()) {
                        setZhlxcode(other.getZhlxcode());
                    }
                    if (other.hasZhlxdesc()) {
                        setZhlxdesc(other.getZhlxdesc());
                    }
                    if (!other.compDetailList_.isEmpty()) {
                        if (this.result.compDetailList_.isEmpty()) {
                            this.result.compDetailList_ = new ArrayList<>();
                        }
                        this.result.compDetailList_.addAll(other.compDetailList_);
                    }
                    mergeUnknownFields(other.getUnknownFields());
                }
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            setUnknownFields(unknownFields.build());
                            return this;
                        case 10:
                            Common.Builder subBuilder = Common.newBuilder();
                            if (hasCommon()) {
                                subBuilder.mergeFrom(getCommon());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setCommon(subBuilder.buildPartial());
                            break;
                        case 18:
                            setZhlxcode(input.readString());
                            break;
                        case 26:
                            setZhlxdesc(input.readString());
                            break;
                        case 34:
                            CompDetailProto.CompDetail.Builder subBuilder3 = CompDetailProto.CompDetail.newBuilder();
                            input.readMessage(subBuilder3, extensionRegistry);
                            addCompDetailList(subBuilder3.buildPartial());
                            break;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            setUnknownFields(unknownFields.build());
                            return this;
                    }
                }
            }

            public boolean hasCommon() {
                return this.result.hasCommon();
            }

            public Common getCommon() {
                return this.result.getCommon();
            }

            public Builder setCommon(Common value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasCommon = true;
                this.result.common_ = value;
                return this;
            }

            public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder builderForValue) {
                this.result.hasCommon = true;
                this.result.common_ = builderForValue.build();
                return this;
            }

            public Builder mergeCommon(Common value) {
                if (!this.result.hasCommon() || this.result.common_ == Common.getDefaultInstance()) {
                    this.result.common_ = value;
                } else {
                    this.result.common_ = Common.newBuilder(this.result.common_).mergeFrom(value).buildPartial();
                }
                this.result.hasCommon = true;
                return this;
            }

            public Builder clearCommon() {
                this.result.hasCommon = false;
                this.result.common_ = Common.getDefaultInstance();
                return this;
            }

            public boolean hasZhlxcode() {
                return this.result.hasZhlxcode();
            }

            public String getZhlxcode() {
                return this.result.getZhlxcode();
            }

            public Builder setZhlxcode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasZhlxcode = true;
                this.result.zhlxcode_ = value;
                return this;
            }

            public Builder clearZhlxcode() {
                this.result.hasZhlxcode = false;
                this.result.zhlxcode_ = AssetCompType.getDefaultInstance().getZhlxcode();
                return this;
            }

            public boolean hasZhlxdesc() {
                return this.result.hasZhlxdesc();
            }

            public String getZhlxdesc() {
                return this.result.getZhlxdesc();
            }

            public Builder setZhlxdesc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasZhlxdesc = true;
                this.result.zhlxdesc_ = value;
                return this;
            }

            public Builder clearZhlxdesc() {
                this.result.hasZhlxdesc = false;
                this.result.zhlxdesc_ = AssetCompType.getDefaultInstance().getZhlxdesc();
                return this;
            }

            public List<CompDetailProto.CompDetail> getCompDetailListList() {
                return Collections.unmodifiableList(this.result.compDetailList_);
            }

            public int getCompDetailListCount() {
                return this.result.getCompDetailListCount();
            }

            public CompDetailProto.CompDetail getCompDetailList(int index) {
                return this.result.getCompDetailList(index);
            }

            public Builder setCompDetailList(int index, CompDetailProto.CompDetail value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.compDetailList_.set(index, value);
                return this;
            }

            public Builder setCompDetailList(int index, CompDetailProto.CompDetail.Builder builderForValue) {
                this.result.compDetailList_.set(index, builderForValue.build());
                return this;
            }

            public Builder addCompDetailList(CompDetailProto.CompDetail value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (this.result.compDetailList_.isEmpty()) {
                    this.result.compDetailList_ = new ArrayList<>();
                }
                this.result.compDetailList_.add(value);
                return this;
            }

            public Builder addCompDetailList(CompDetailProto.CompDetail.Builder builderForValue) {
                if (this.result.compDetailList_.isEmpty()) {
                    this.result.compDetailList_ = new ArrayList<>();
                }
                this.result.compDetailList_.add(builderForValue.build());
                return this;
            }

            public Builder addAllCompDetailList(Iterable<? extends CompDetailProto.CompDetail> values) {
                if (this.result.compDetailList_.isEmpty()) {
                    this.result.compDetailList_ = new ArrayList<>();
                }
                addAll(values, this.result.compDetailList_);
                return this;
            }

            public Builder clearCompDetailList() {
                this.result.compDetailList_ = Collections.emptyList();
                return this;
            }
        }
    }
}
