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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HistoryFundNetValueOfPageProtos {
    static Descriptors.Descriptor internal_static_HistoryFundNetValueOfPage_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_HistoryFundNetValueOfPage_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_Info_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_Info_fieldAccessorTable;

    private HistoryFundNetValueOfPageProtos() {
    }

    public static void registerAllExtensions ( ExtensionRegistry extensionregistry ) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\u001fhistoryFundNetValueOfPage.proto\u001a\fcommon.proto\"_\n\u0019HistoryFundNetValueOfPage\u0012\u001e\n\u0006common\u0018\u0001 \u0001(\u000b2\u000e.common.Common\u0012\r\n\u0005count\u0018\u0002 \u0001(\t\u0012\u0013\n\u0004info\u0018\u0003 \u0003(\u000b2\u0005.Info\"d\n\u0004Info\u0012\f\n\u0004jzrq\u0018\u0001 \u0001(\t\u0012\f\n\u0004jjjz\u0018\u0002 \u0001(\t\u0012\f\n\u0004ljjz\u0018\u0003 \u0001(\t\u0012\f\n\u0004hbxx\u0018\u0004 \u0001(\t\u0012\u000f\n\u0007isShare\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bisPartition\u0018\u0006 \u0001(\tBF\n#com.howbuy.wireless.entity.protobufB\u001fHistoryFundNetValueOfPageProtos" }, new Descriptors.FileDescriptor[] { CommonProtos.getDescriptor() }, new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

            public ExtensionRegistry assignDescriptors ( Descriptors.FileDescriptor root ) {
                descriptor = root;
                internal_static_HistoryFundNetValueOfPage_descriptor = getDescriptor().getMessageTypes().get(0);
                internal_static_HistoryFundNetValueOfPage_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_HistoryFundNetValueOfPage_descriptor, new String[] { "Common", "Count", "Info" }, HistoryFundNetValueOfPage.class, HistoryFundNetValueOfPage.Builder.class);
                internal_static_Info_descriptor = getDescriptor().getMessageTypes().get(1);
                internal_static_Info_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_Info_descriptor, new String[] { "Jzrq", "Jjjz", "Ljjz", "Hbxx", "IsShare", "IsPartition" }, Info.class, Info.Builder.class);
                return null;
            }
        });
    }

    public static final class HistoryFundNetValueOfPage extends GeneratedMessage {
        private static final HistoryFundNetValueOfPage defaultInstance = new HistoryFundNetValueOfPage(true);
        public static final int COMMON_FIELD_NUMBER = 1;
        private boolean hasCommon;
        private CommonProtos.Common common_;
        public static final int COUNT_FIELD_NUMBER = 2;
        private boolean hasCount;
        private String count_ = "";
        public static final int INFO_FIELD_NUMBER = 3;
        private List<HistoryFundNetValueOfPageProtos.Info> info_ = Collections.emptyList();
        @SuppressWarnings ( "hiding" )
        private int memoizedSerializedSize = -1;

        private HistoryFundNetValueOfPage() {
            initFields();
        }

        private HistoryFundNetValueOfPage(boolean noInit) {
        }

        public static HistoryFundNetValueOfPage getDefaultInstance() {
            return defaultInstance;
        }

        public HistoryFundNetValueOfPage getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HistoryFundNetValueOfPageProtos.internal_static_HistoryFundNetValueOfPage_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return HistoryFundNetValueOfPageProtos.internal_static_HistoryFundNetValueOfPage_fieldAccessorTable;
        }

        public boolean hasCommon() {
            return this.hasCommon;
        }

        public CommonProtos.Common getCommon() {
            return this.common_;
        }

        public boolean hasCount() {
            return this.hasCount;
        }

        public String getCount() {
            return this.count_;
        }

        public List<HistoryFundNetValueOfPageProtos.Info> getInfoList() {
            return this.info_;
        }

        public int getInfoCount() {
            return this.info_.size();
        }

        public HistoryFundNetValueOfPageProtos.Info getInfo ( int index ) {
            return this.info_.get(index);
        }

        private void initFields() {
            this.common_ = CommonProtos.Common.getDefaultInstance();
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo ( CodedOutputStream output ) throws IOException {
            getSerializedSize();
            if (hasCommon())
                output.writeMessage(1, getCommon());
            if (hasCount())
                output.writeString(2, getCount());
            for ( HistoryFundNetValueOfPageProtos.Info element : getInfoList() )
                output.writeMessage(3, element);
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1)
                return size;
            size = 0;
            if (hasCommon())
                size += CodedOutputStream.computeMessageSize(1, getCommon());
            if (hasCount())
                size += CodedOutputStream.computeStringSize(2, getCount());
            for ( HistoryFundNetValueOfPageProtos.Info element : getInfoList() )
                size += CodedOutputStream.computeMessageSize(3, element);
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static HistoryFundNetValueOfPage parseFrom ( ByteString data ) throws InvalidProtocolBufferException {
            return ( (HistoryFundNetValueOfPage.Builder) newBuilder().mergeFrom(data) ).buildParsed();
        }

        public static HistoryFundNetValueOfPage parseFrom ( ByteString data, ExtensionRegistryLite extensionRegistry )
                throws InvalidProtocolBufferException {
            return ( (HistoryFundNetValueOfPage.Builder) newBuilder().mergeFrom(data, extensionRegistry) ).buildParsed();
        }

        public static HistoryFundNetValueOfPage parseFrom ( byte[] data ) throws InvalidProtocolBufferException {
            return ( (HistoryFundNetValueOfPage.Builder) newBuilder().mergeFrom(data) ).buildParsed();
        }

        public static HistoryFundNetValueOfPage parseFrom ( byte[] data, ExtensionRegistryLite extensionRegistry )
                throws InvalidProtocolBufferException {
            return ( (HistoryFundNetValueOfPage.Builder) newBuilder().mergeFrom(data, extensionRegistry) ).buildParsed();
        }

        public static HistoryFundNetValueOfPage parseFrom ( InputStream input ) throws IOException {
            return ( (HistoryFundNetValueOfPage.Builder) newBuilder().mergeFrom(input) ).buildParsed();
        }

        public static HistoryFundNetValueOfPage parseFrom ( InputStream input, ExtensionRegistryLite extensionRegistry )
                throws IOException {
            return ( (HistoryFundNetValueOfPage.Builder) newBuilder().mergeFrom(input, extensionRegistry) ).buildParsed();
        }

        public static HistoryFundNetValueOfPage parseDelimitedFrom ( InputStream input ) throws IOException {
            HistoryFundNetValueOfPage.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input))
                return builder.buildParsed();
            return null;
        }

        public static HistoryFundNetValueOfPage parseDelimitedFrom ( InputStream input,
                                                                    ExtensionRegistryLite extensionRegistry ) throws IOException {
            HistoryFundNetValueOfPage.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry))
                return builder.buildParsed();
            return null;
        }

        public static HistoryFundNetValueOfPage parseFrom ( CodedInputStream input ) throws IOException {
            return ( (HistoryFundNetValueOfPage.Builder) newBuilder().mergeFrom(input) ).buildParsed();
        }

        public static HistoryFundNetValueOfPage parseFrom ( CodedInputStream input,
                                                           ExtensionRegistryLite extensionRegistry ) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static HistoryFundNetValueOfPage.Builder newBuilder() {
            return HistoryFundNetValueOfPage.Builder.create();
        }

        public HistoryFundNetValueOfPage.Builder newBuilderForType() {
            return newBuilder();
        }

        public static HistoryFundNetValueOfPage.Builder newBuilder ( HistoryFundNetValueOfPage prototype ) {
            return newBuilder().mergeFrom(prototype);
        }

        public HistoryFundNetValueOfPage.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<HistoryFundNetValueOfPage.Builder> {
            private HistoryFundNetValueOfPage result;

            private Builder() {
            }

            private static HistoryFundNetValueOfPage.Builder create() {
                HistoryFundNetValueOfPage.Builder builder = new HistoryFundNetValueOfPage.Builder();
                builder.result = new HistoryFundNetValueOfPage();
                return builder;
            }

            protected HistoryFundNetValueOfPage internalGetResult() {
                return this.result;
            }

            public HistoryFundNetValueOfPage.Builder clear() {
                if (this.result == null)
                    throw new IllegalStateException("Cannot call clear() after build().");
                this.result = new HistoryFundNetValueOfPage();
                return this;
            }

            public HistoryFundNetValueOfPage.Builder clone() {
                return create().mergeFrom(this.result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HistoryFundNetValueOfPage.getDescriptor();
            }

            public HistoryFundNetValueOfPage getDefaultInstanceForType() {
                return HistoryFundNetValueOfPage.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public HistoryFundNetValueOfPage build() {
                if (this.result != null && !isInitialized())
                    throw newUninitializedMessageException(this.result);
                return buildPartial();
            }

            private HistoryFundNetValueOfPage buildParsed() throws InvalidProtocolBufferException {
                if (!isInitialized())
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                return buildPartial();
            }

            public HistoryFundNetValueOfPage buildPartial() {
                if (this.result == null)
                    throw new IllegalStateException("build() has already been called on this Builder.");
                if (this.result.info_ != Collections.EMPTY_LIST)
                    this.result.info_ = Collections.unmodifiableList(this.result.info_);
                HistoryFundNetValueOfPage returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            public HistoryFundNetValueOfPage.Builder mergeFrom ( Message other ) {
                if (other instanceof HistoryFundNetValueOfPage)
                    return mergeFrom((HistoryFundNetValueOfPage) other);
                super.mergeFrom(other);
                return this;
            }

            public HistoryFundNetValueOfPage.Builder mergeFrom ( HistoryFundNetValueOfPage other ) {
                if (other != HistoryFundNetValueOfPage.getDefaultInstance()) {
                    if (other.hasCommon())
                        mergeCommon(other.getCommon());
                    if (other.hasCount())
                        setCount(other.getCount());
                    if (!other.info_.isEmpty()) {
                        if (this.result.info_.isEmpty())
                            this.result.info_ = new ArrayList<HistoryFundNetValueOfPageProtos.Info>();
                        this.result.info_.addAll(other.info_);
                    }
                    this.mergeUnknownFields(other.getUnknownFields());
                }
                return this;
            }

            public HistoryFundNetValueOfPage.Builder mergeFrom ( CodedInputStream input,
                                                                ExtensionRegistryLite extensionRegistry ) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        this.setUnknownFields(unknownFields.build());
                        return this;
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        }
                        break;
                    case 10:
                        CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
                        if (hasCommon())
                            subBuilder.mergeFrom(getCommon());
                        input.readMessage(subBuilder, extensionRegistry);
                        setCommon(subBuilder.buildPartial());
                        break;
                    case 18:
                        setCount(input.readString());
                        break;
                    case 26:
                        HistoryFundNetValueOfPageProtos.Info.Builder subBuilder2 = HistoryFundNetValueOfPageProtos.Info
                                .newBuilder();
                        input.readMessage(subBuilder2, extensionRegistry);
                        addInfo(subBuilder2.buildPartial());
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

            public HistoryFundNetValueOfPage.Builder setCommon ( CommonProtos.Common value ) {
                if (value == null)
                    throw new NullPointerException();
                this.result.hasCommon = true;
                this.result.common_ = value;
                return this;
            }

            public HistoryFundNetValueOfPage.Builder setCommon ( CommonProtos.Common.Builder builderForValue ) {
                this.result.hasCommon = true;
                this.result.common_ = builderForValue.build();
                return this;
            }

            public HistoryFundNetValueOfPage.Builder mergeCommon ( CommonProtos.Common value ) {
                if (this.result.hasCommon() && this.result.common_ != CommonProtos.Common.getDefaultInstance()) {
                    this.result.common_ = CommonProtos.Common.newBuilder(this.result.common_).mergeFrom(value)
                            .buildPartial();
                } else
                    this.result.common_ = value;
                this.result.hasCommon = true;
                return this;
            }

            public HistoryFundNetValueOfPage.Builder clearCommon() {
                this.result.hasCommon = false;
                this.result.common_ = CommonProtos.Common.getDefaultInstance();
                return this;
            }

            public boolean hasCount() {
                return this.result.hasCount();
            }

            public String getCount() {
                return this.result.getCount();
            }

            public HistoryFundNetValueOfPage.Builder setCount ( String value ) {
                if (value == null)
                    throw new NullPointerException();
                this.result.hasCount = true;
                this.result.count_ = value;
                return this;
            }

            public HistoryFundNetValueOfPage.Builder clearCount() {
                this.result.hasCount = false;
                this.result.count_ = HistoryFundNetValueOfPage.getDefaultInstance().getCount();
                return this;
            }

            public List<HistoryFundNetValueOfPageProtos.Info> getInfoList() {
                return Collections.unmodifiableList(this.result.info_);
            }

            public int getInfoCount() {
                return this.result.getInfoCount();
            }

            public HistoryFundNetValueOfPageProtos.Info getInfo ( int index ) {
                return this.result.getInfo(index);
            }

            public HistoryFundNetValueOfPage.Builder setInfo ( int index,
                                                              HistoryFundNetValueOfPageProtos.Info value ) {
                if (value == null)
                    throw new NullPointerException();
                this.result.info_.set(index, value);
                return this;
            }

            public HistoryFundNetValueOfPage.Builder setInfo ( int index,
                                                              HistoryFundNetValueOfPageProtos.Info.Builder builderForValue ) {
                this.result.info_.set(index, builderForValue.build());
                return this;
            }

            public HistoryFundNetValueOfPage.Builder addInfo ( HistoryFundNetValueOfPageProtos.Info value ) {
                if (value == null)
                    throw new NullPointerException();
                if (this.result.info_.isEmpty())
                    this.result.info_ = new ArrayList<HistoryFundNetValueOfPageProtos.Info>();
                this.result.info_.add(value);
                return this;
            }

            public HistoryFundNetValueOfPage.Builder addInfo ( HistoryFundNetValueOfPageProtos.Info.Builder builderForValue ) {
                if (this.result.info_.isEmpty())
                    this.result.info_ = new ArrayList<HistoryFundNetValueOfPageProtos.Info>();
                this.result.info_.add(builderForValue.build());
                return this;
            }

            public HistoryFundNetValueOfPage.Builder addAllInfo (
                                                                Iterable<? extends HistoryFundNetValueOfPageProtos.Info> values ) {
                if (this.result.info_.isEmpty())
                    this.result.info_ = new ArrayList<HistoryFundNetValueOfPageProtos.Info>();
                super.addAll(values, this.result.info_);
                return this;
            }

            public HistoryFundNetValueOfPage.Builder clearInfo() {
                this.result.info_ = Collections.emptyList();
                return this;
            }
        }

        static {
            HistoryFundNetValueOfPageProtos.internalForceInit();
            defaultInstance.initFields();
        }
    }

    public static final class Info extends GeneratedMessage {
        private static final Info defaultInstance = new Info(true);
        public static final int JZRQ_FIELD_NUMBER = 1;
        private boolean hasJzrq;
        private String jzrq_ = "";
        public static final int JJJZ_FIELD_NUMBER = 2;
        private boolean hasJjjz;
        private String jjjz_ = "";
        public static final int LJJZ_FIELD_NUMBER = 3;
        private boolean hasLjjz;
        private String ljjz_ = "";
        public static final int HBXX_FIELD_NUMBER = 4;
        private boolean hasHbxx;
        private String hbxx_ = "";
        public static final int ISSHARE_FIELD_NUMBER = 5;
        private boolean hasIsShare;
        private String isShare_ = "";
        public static final int ISPARTITION_FIELD_NUMBER = 6;
        private boolean hasIsPartition;
        private String isPartition_ = "";
        @SuppressWarnings ( "hiding" )
        private int memoizedSerializedSize = -1;

        private Info() {
            initFields();
        }

        private Info(boolean noInit) {
        }

        public static Info getDefaultInstance() {
            return defaultInstance;
        }

        public Info getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HistoryFundNetValueOfPageProtos.internal_static_Info_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return HistoryFundNetValueOfPageProtos.internal_static_Info_fieldAccessorTable;
        }

        public boolean hasJzrq() {
            return this.hasJzrq;
        }

        public String getJzrq() {
            return this.jzrq_;
        }

        public boolean hasJjjz() {
            return this.hasJjjz;
        }

        public String getJjjz() {
            return this.jjjz_;
        }

        public boolean hasLjjz() {
            return this.hasLjjz;
        }

        public String getLjjz() {
            return this.ljjz_;
        }

        public boolean hasHbxx() {
            return this.hasHbxx;
        }

        public String getHbxx() {
            return this.hbxx_;
        }

        public boolean hasIsShare() {
            return this.hasIsShare;
        }

        public String getIsShare() {
            return this.isShare_;
        }

        public boolean hasIsPartition() {
            return this.hasIsPartition;
        }

        public String getIsPartition() {
            return this.isPartition_;
        }

        private void initFields() {
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo ( CodedOutputStream output ) throws IOException {
            getSerializedSize();
            if (hasJzrq())
                output.writeString(1, getJzrq());
            if (hasJjjz())
                output.writeString(2, getJjjz());
            if (hasLjjz())
                output.writeString(3, getLjjz());
            if (hasHbxx())
                output.writeString(4, getHbxx());
            if (hasIsShare())
                output.writeString(5, getIsShare());
            if (hasIsPartition())
                output.writeString(6, getIsPartition());
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1)
                return size;
            size = 0;
            if (hasJzrq())
                size += CodedOutputStream.computeStringSize(1, getJzrq());
            if (hasJjjz())
                size += CodedOutputStream.computeStringSize(2, getJjjz());
            if (hasLjjz())
                size += CodedOutputStream.computeStringSize(3, getLjjz());
            if (hasHbxx())
                size += CodedOutputStream.computeStringSize(4, getHbxx());
            if (hasIsShare())
                size += CodedOutputStream.computeStringSize(5, getIsShare());
            if (hasIsPartition())
                size += CodedOutputStream.computeStringSize(6, getIsPartition());
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static Info parseFrom ( ByteString data ) throws InvalidProtocolBufferException {
            return ( (HistoryFundNetValueOfPageProtos.Info.Builder) newBuilder().mergeFrom(data) ).buildParsed();
        }

        public static Info parseFrom ( ByteString data, ExtensionRegistryLite extensionRegistry )
                throws InvalidProtocolBufferException {
            return ( (HistoryFundNetValueOfPageProtos.Info.Builder) newBuilder().mergeFrom(data, extensionRegistry) ).buildParsed();
        }

        public static Info parseFrom ( byte[] data ) throws InvalidProtocolBufferException {
            return ( (HistoryFundNetValueOfPageProtos.Info.Builder) newBuilder().mergeFrom(data) ).buildParsed();
        }

        public static Info parseFrom ( byte[] data, ExtensionRegistryLite extensionRegistry )
                throws InvalidProtocolBufferException {
            return ( (HistoryFundNetValueOfPageProtos.Info.Builder) newBuilder().mergeFrom(data, extensionRegistry) ).buildParsed();
        }

        public static Info parseFrom ( InputStream input ) throws IOException {
            return ( (HistoryFundNetValueOfPageProtos.Info.Builder) newBuilder().mergeFrom(input) ).buildParsed();
        }

        public static Info parseFrom ( InputStream input, ExtensionRegistryLite extensionRegistry )
                throws IOException {
            return ( (HistoryFundNetValueOfPageProtos.Info.Builder) newBuilder().mergeFrom(input, extensionRegistry) ).buildParsed();
        }

        public static Info parseDelimitedFrom ( InputStream input ) throws IOException {
            HistoryFundNetValueOfPageProtos.Info.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input))
                return builder.buildParsed();
            return null;
        }

        public static Info parseDelimitedFrom ( InputStream input, ExtensionRegistryLite extensionRegistry )
                throws IOException {
            HistoryFundNetValueOfPageProtos.Info.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry))
                return builder.buildParsed();
            return null;
        }

        public static Info parseFrom ( CodedInputStream input ) throws IOException {
            return ( (HistoryFundNetValueOfPageProtos.Info.Builder) newBuilder().mergeFrom(input) ).buildParsed();
        }

        public static Info parseFrom ( CodedInputStream input, ExtensionRegistryLite extensionRegistry )
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static HistoryFundNetValueOfPageProtos.Info.Builder newBuilder() {
            return HistoryFundNetValueOfPageProtos.Info.Builder.create();
        }

        public HistoryFundNetValueOfPageProtos.Info.Builder newBuilderForType() {
            return newBuilder();
        }

        public static HistoryFundNetValueOfPageProtos.Info.Builder newBuilder ( HistoryFundNetValueOfPageProtos.Info prototype ) {
            return newBuilder().mergeFrom(prototype);
        }

        public HistoryFundNetValueOfPageProtos.Info.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<HistoryFundNetValueOfPageProtos.Info.Builder> {
            private HistoryFundNetValueOfPageProtos.Info result;

            private Builder() {
            }

            private static HistoryFundNetValueOfPageProtos.Info.Builder create() {
                HistoryFundNetValueOfPageProtos.Info.Builder builder = new HistoryFundNetValueOfPageProtos.Info.Builder();
                builder.result = new HistoryFundNetValueOfPageProtos.Info();
                return builder;
            }

            protected HistoryFundNetValueOfPageProtos.Info internalGetResult() {
                return this.result;
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder clear() {
                if (this.result == null)
                    throw new IllegalStateException("Cannot call clear() after build().");
                this.result = new HistoryFundNetValueOfPageProtos.Info();
                return this;
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder clone() {
                return create().mergeFrom(this.result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HistoryFundNetValueOfPageProtos.Info.getDescriptor();
            }

            public HistoryFundNetValueOfPageProtos.Info getDefaultInstanceForType() {
                return HistoryFundNetValueOfPageProtos.Info.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public HistoryFundNetValueOfPageProtos.Info build() {
                if (this.result != null && !isInitialized())
                    throw newUninitializedMessageException(this.result);
                return buildPartial();
            }

            private HistoryFundNetValueOfPageProtos.Info buildParsed() throws InvalidProtocolBufferException {
                if (!isInitialized())
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                return buildPartial();
            }

            public HistoryFundNetValueOfPageProtos.Info buildPartial() {
                if (this.result == null)
                    throw new IllegalStateException("build() has already been called on this Builder.");
                HistoryFundNetValueOfPageProtos.Info returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder mergeFrom ( Message other ) {
                if (other instanceof HistoryFundNetValueOfPageProtos.Info)
                    return mergeFrom((HistoryFundNetValueOfPageProtos.Info) other);
                super.mergeFrom(other);
                return this;
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder mergeFrom ( HistoryFundNetValueOfPageProtos.Info other ) {
                if (other != HistoryFundNetValueOfPageProtos.Info.getDefaultInstance()) {
                    if (other.hasJzrq())
                        setJzrq(other.getJzrq());
                    if (other.hasJjjz())
                        setJjjz(other.getJjjz());
                    if (other.hasLjjz())
                        setLjjz(other.getLjjz());
                    if (other.hasHbxx())
                        setHbxx(other.getHbxx());
                    if (other.hasIsShare())
                        setIsShare(other.getIsShare());
                    if (other.hasIsPartition())
                        setIsPartition(other.getIsPartition());
                    this.mergeUnknownFields(other.getUnknownFields());
                }
                return this;
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder mergeFrom ( CodedInputStream input,
                                                                           ExtensionRegistryLite extensionRegistry ) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        this.setUnknownFields(unknownFields.build());
                        return this;
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        }
                        break;
                    case 10:
                        setJzrq(input.readString());
                        break;
                    case 18:
                        setJjjz(input.readString());
                        break;
                    case 26:
                        setLjjz(input.readString());
                        break;
                    case 34:
                        setHbxx(input.readString());
                        break;
                    case 42:
                        setIsShare(input.readString());
                        break;
                    case 50:
                        setIsPartition(input.readString());
                        break;
                    }
                }
            }

            public boolean hasJzrq() {
                return this.result.hasJzrq();
            }

            public String getJzrq() {
                return this.result.getJzrq();
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder setJzrq ( String value ) {
                if (value == null)
                    throw new NullPointerException();
                this.result.hasJzrq = true;
                this.result.jzrq_ = value;
                return this;
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder clearJzrq() {
                this.result.hasJzrq = false;
                this.result.jzrq_ = HistoryFundNetValueOfPageProtos.Info.getDefaultInstance().getJzrq();
                return this;
            }

            public boolean hasJjjz() {
                return this.result.hasJjjz();
            }

            public String getJjjz() {
                return this.result.getJjjz();
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder setJjjz ( String value ) {
                if (value == null)
                    throw new NullPointerException();
                this.result.hasJjjz = true;
                this.result.jjjz_ = value;
                return this;
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder clearJjjz() {
                this.result.hasJjjz = false;
                this.result.jjjz_ = HistoryFundNetValueOfPageProtos.Info.getDefaultInstance().getJjjz();
                return this;
            }

            public boolean hasLjjz() {
                return this.result.hasLjjz();
            }

            public String getLjjz() {
                return this.result.getLjjz();
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder setLjjz ( String value ) {
                if (value == null)
                    throw new NullPointerException();
                this.result.hasLjjz = true;
                this.result.ljjz_ = value;
                return this;
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder clearLjjz() {
                this.result.hasLjjz = false;
                this.result.ljjz_ = HistoryFundNetValueOfPageProtos.Info.getDefaultInstance().getLjjz();
                return this;
            }

            public boolean hasHbxx() {
                return this.result.hasHbxx();
            }

            public String getHbxx() {
                return this.result.getHbxx();
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder setHbxx ( String value ) {
                if (value == null)
                    throw new NullPointerException();
                this.result.hasHbxx = true;
                this.result.hbxx_ = value;
                return this;
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder clearHbxx() {
                this.result.hasHbxx = false;
                this.result.hbxx_ = HistoryFundNetValueOfPageProtos.Info.getDefaultInstance().getHbxx();
                return this;
            }

            public boolean hasIsShare() {
                return this.result.hasIsShare();
            }

            public String getIsShare() {
                return this.result.getIsShare();
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder setIsShare ( String value ) {
                if (value == null)
                    throw new NullPointerException();
                this.result.hasIsShare = true;
                this.result.isShare_ = value;
                return this;
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder clearIsShare() {
                this.result.hasIsShare = false;
                this.result.isShare_ = HistoryFundNetValueOfPageProtos.Info.getDefaultInstance().getIsShare();
                return this;
            }

            public boolean hasIsPartition() {
                return this.result.hasIsPartition();
            }

            public String getIsPartition() {
                return this.result.getIsPartition();
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder setIsPartition ( String value ) {
                if (value == null)
                    throw new NullPointerException();
                this.result.hasIsPartition = true;
                this.result.isPartition_ = value;
                return this;
            }

            public HistoryFundNetValueOfPageProtos.Info.Builder clearIsPartition() {
                this.result.hasIsPartition = false;
                this.result.isPartition_ = HistoryFundNetValueOfPageProtos.Info.getDefaultInstance().getIsPartition();
                return this;
            }
        }

        static {
            HistoryFundNetValueOfPageProtos.internalForceInit();
            defaultInstance.initFields();
        }
    }

    public static void internalForceInit() {
    }

    static Descriptors.FileDescriptor descriptor;
}
