package com.evlavo.fund.common.proto;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MultiManagerinfoProto {
    private MultiManagerinfoProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static final class MultiManagerinfo extends GeneratedMessage {
        public static final int COMMON_FIELD_NUMBER = 1;
        public static final int MANAGERARRAY_FIELD_NUMBER = 2;
        private static final MultiManagerinfo defaultInstance = new MultiManagerinfo(true);
        private CommonProtos.Common common_;
        private boolean hasCommon;
        private List<ManagerDetailInfo> managerArray_;
        private int memoizedSerializedSize;

        private MultiManagerinfo() {
            this.managerArray_ = Collections.emptyList();
            this.memoizedSerializedSize = -1;
            initFields();
        }

        private MultiManagerinfo(boolean z) {
            this.managerArray_ = Collections.emptyList();
            this.memoizedSerializedSize = -1;
        }

        public static MultiManagerinfo getDefaultInstance() {
            return defaultInstance;
        }

        public MultiManagerinfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MultiManagerinfoProto.internal_static_MultiManagerinfo_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MultiManagerinfoProto.internal_static_MultiManagerinfo_fieldAccessorTable;
        }

        public boolean hasCommon() {
            return this.hasCommon;
        }

        public CommonProtos.Common getCommon() {
            return this.common_;
        }

        public List<ManagerDetailInfo> getManagerArrayList() {
            return this.managerArray_;
        }

        public int getManagerArrayCount() {
            return this.managerArray_.size();
        }

        public ManagerDetailInfo getManagerArray(int i) {
            return this.managerArray_.get(i);
        }

        private void initFields() {
            this.common_ = CommonProtos.Common.getDefaultInstance();
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if (hasCommon()) {
                codedOutputStream.writeMessage(1, getCommon());
            }
            for (ManagerDetailInfo info : getManagerArrayList()) {
                codedOutputStream.writeMessage(2, info);
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            if (hasCommon()) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getCommon());
            }
            for (ManagerDetailInfo info : getManagerArrayList()) {
                size += CodedOutputStream.computeMessageSize(2, info);
            }
            int serializedSize = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public static MultiManagerinfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString)).buildParsed();
        }

        public static MultiManagerinfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite)).buildParsed();
        }

        public static MultiManagerinfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static MultiManagerinfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistryLite)).buildParsed();
        }

        public static MultiManagerinfo parseFrom(InputStream inputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
        }

        public static MultiManagerinfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite)).buildParsed();
        }

        public static MultiManagerinfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static MultiManagerinfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static MultiManagerinfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
        }

        public static MultiManagerinfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(MultiManagerinfo multiManagerinfo) {
            return newBuilder().mergeFrom(multiManagerinfo);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            MultiManagerinfoProto.internalForceInit();
            defaultInstance.initFields();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> {
            private MultiManagerinfo result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new MultiManagerinfo();
                return builder;
            }

            protected MultiManagerinfo internalGetResult() {
                return this.result;
            }

            public Builder clear() {
                if (this.result != null) {
                    this.result = new MultiManagerinfo();
                    return this;
                }
                throw new IllegalStateException("Cannot call clear() after build().");
            }

            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return MultiManagerinfo.getDescriptor();
            }

            public MultiManagerinfo getDefaultInstanceForType() {
                return MultiManagerinfo.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public MultiManagerinfo build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            private MultiManagerinfo buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            public MultiManagerinfo buildPartial() {
                if (this.result != null) {
                    if (this.result.managerArray_ != Collections.EMPTY_LIST) {
                        MultiManagerinfo multiManagerinfo = this.result;
                        multiManagerinfo.managerArray_ = Collections.unmodifiableList(multiManagerinfo.managerArray_);
                    }
                    MultiManagerinfo built = this.result;
                    this.result = null;
                    return built;
                }
                throw new IllegalStateException("build() has already been called on this Builder.");
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof MultiManagerinfo) {
                    return mergeFrom((MultiManagerinfo) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(MultiManagerinfo multiManagerinfo) {
                if (multiManagerinfo == MultiManagerinfo.getDefaultInstance()) {
                    return this;
                }
                if (multiManagerinfo.hasCommon()) {
                    mergeCommon(multiManagerinfo.getCommon());
                }
                if (!multiManagerinfo.managerArray_.isEmpty()) {
                    if (this.result.managerArray_.isEmpty()) {
                        this.result.managerArray_ = new ArrayList<>();
                    }
                    this.result.managerArray_.addAll(multiManagerinfo.managerArray_);
                }
                mergeUnknownFields(multiManagerinfo.getUnknownFields());
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int readTag = codedInputStream.readTag();
                    if (readTag != 0) {
                        if (readTag == 10) {
                            CommonProtos.Common.Builder commonBuilder = CommonProtos.Common.newBuilder();
                            if (hasCommon()) {
                                commonBuilder.mergeFrom(getCommon());
                            }
                            codedInputStream.readMessage(commonBuilder, extensionRegistryLite);
                            setCommon(commonBuilder.buildPartial());
                        } else if (readTag == 18) {
                            ManagerDetailInfo.Builder managerBuilder = ManagerDetailInfo.newBuilder();
                            codedInputStream.readMessage(managerBuilder, extensionRegistryLite);
                            addManagerArray(managerBuilder.buildPartial());
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            setUnknownFields(newBuilder.build());
                            return this;
                        }
                    } else {
                        setUnknownFields(newBuilder.build());
                        return this;
                    }
                }
            }

            public boolean hasCommon() {
                return this.result.hasCommon();
            }

            public CommonProtos.Common getCommon() {
                return this.result.getCommon();
            }

            public Builder setCommon(CommonProtos.Common common) {
                if (common != null) {
                    this.result.hasCommon = true;
                    this.result.common_ = common;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setCommon(CommonProtos.Common.Builder builder) {
                this.result.hasCommon = true;
                this.result.common_ = builder.build();
                return this;
            }

            public Builder mergeCommon(CommonProtos.Common common) {
                if (!this.result.hasCommon() || this.result.common_ == CommonProtos.Common.getDefaultInstance()) {
                    this.result.common_ = common;
                } else {
                    MultiManagerinfo multiManagerinfo = this.result;
                    multiManagerinfo.common_ = CommonProtos.Common.newBuilder(multiManagerinfo.common_).mergeFrom(common).buildPartial();
                }
                this.result.hasCommon = true;
                return this;
            }

            public Builder clearCommon() {
                this.result.hasCommon = false;
                this.result.common_ = CommonProtos.Common.getDefaultInstance();
                return this;
            }

            public List<ManagerDetailInfo> getManagerArrayList() {
                return Collections.unmodifiableList(this.result.managerArray_);
            }

            public int getManagerArrayCount() {
                return this.result.getManagerArrayCount();
            }

            public ManagerDetailInfo getManagerArray(int i) {
                return this.result.getManagerArray(i);
            }

            public Builder setManagerArray(int i, ManagerDetailInfo managerDetailInfo) {
                if (managerDetailInfo != null) {
                    this.result.managerArray_.set(i, managerDetailInfo);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setManagerArray(int i, ManagerDetailInfo.Builder builder) {
                this.result.managerArray_.set(i, builder.build());
                return this;
            }

            public Builder addManagerArray(ManagerDetailInfo managerDetailInfo) {
                if (managerDetailInfo != null) {
                    if (this.result.managerArray_.isEmpty()) {
                        this.result.managerArray_ = new ArrayList<>();
                    }
                    this.result.managerArray_.add(managerDetailInfo);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addManagerArray(ManagerDetailInfo.Builder builder) {
                if (this.result.managerArray_.isEmpty()) {
                    this.result.managerArray_ = new ArrayList<>();
                }
                this.result.managerArray_.add(builder.build());
                return this;
            }

            public Builder addAllManagerArray(Iterable<? extends ManagerDetailInfo> iterable) {
                if (this.result.managerArray_.isEmpty()) {
                    this.result.managerArray_ = new ArrayList<>();
                }
                addAll(iterable, this.result.managerArray_);
                return this;
            }

            public Builder clearManagerArray() {
                this.result.managerArray_ = Collections.emptyList();
                return this;
            }
        }
    }

    public static final class ManagerDetailInfo extends GeneratedMessage {
        public static final int CURFUNDARRAY_FIELD_NUMBER = 6;
        public static final int CYSJ_FIELD_NUMBER = 3;
        public static final int DBWZFL_FIELD_NUMBER = 7;
        public static final int HISFUNDARRAY_FIELD_NUMBER = 9;
        public static final int NJHB_FIELD_NUMBER = 4;
        public static final int RYDM_FIELD_NUMBER = 1;
        public static final int RYJJ_FIELD_NUMBER = 8;
        public static final int RYXM_FIELD_NUMBER = 2;
        public static final int ZHPF_FIELD_NUMBER = 5;
        private static final ManagerDetailInfo defaultInstance = new ManagerDetailInfo(true);
        private List<CurManagedFundInfo> curFundArray_;
        private String cysj_;
        private String dbwzfl_;
        private List<HisManagedFundInfo> hisFundArray_;
        private boolean hasCysj;
        private boolean hasDbwzfl;
        private boolean hasNjhb;
        private boolean hasRydm;
        private boolean hasRyjj;
        private boolean hasRyxm;
        private boolean hasZhpf;
        private String njhb_;
        private String rydm_;
        private String ryjj_;
        private String ryxm_;
        private String zhpf_;
        private int memoizedSerializedSize;

        private ManagerDetailInfo() {
            this.rydm_ = "";
            this.ryxm_ = "";
            this.cysj_ = "";
            this.njhb_ = "";
            this.zhpf_ = "";
            this.curFundArray_ = Collections.emptyList();
            this.dbwzfl_ = "";
            this.ryjj_ = "";
            this.hisFundArray_ = Collections.emptyList();
            this.memoizedSerializedSize = -1;
            initFields();
        }

        private ManagerDetailInfo(boolean z) {
            this.rydm_ = "";
            this.ryxm_ = "";
            this.cysj_ = "";
            this.njhb_ = "";
            this.zhpf_ = "";
            this.curFundArray_ = Collections.emptyList();
            this.dbwzfl_ = "";
            this.ryjj_ = "";
            this.hisFundArray_ = Collections.emptyList();
            this.memoizedSerializedSize = -1;
        }

        public static ManagerDetailInfo getDefaultInstance() {
            return defaultInstance;
        }

        public ManagerDetailInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MultiManagerinfoProto.internal_static_ManagerDetailInfo_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MultiManagerinfoProto.internal_static_ManagerDetailInfo_fieldAccessorTable;
        }

        public boolean hasRydm() {
            return this.hasRydm;
        }

        public String getRydm() {
            return this.rydm_;
        }

        public boolean hasRyxm() {
            return this.hasRyxm;
        }

        public String getRyxm() {
            return this.ryxm_;
        }

        public boolean hasCysj() {
            return this.hasCysj;
        }

        public String getCysj() {
            return this.cysj_;
        }

        public boolean hasNjhb() {
            return this.hasNjhb;
        }

        public String getNjhb() {
            return this.njhb_;
        }

        public boolean hasZhpf() {
            return this.hasZhpf;
        }

        public String getZhpf() {
            return this.zhpf_;
        }

        public List<CurManagedFundInfo> getCurFundArrayList() {
            return this.curFundArray_;
        }

        public int getCurFundArrayCount() {
            return this.curFundArray_.size();
        }

        public CurManagedFundInfo getCurFundArray(int i) {
            return this.curFundArray_.get(i);
        }

        public boolean hasDbwzfl() {
            return this.hasDbwzfl;
        }

        public String getDbwzfl() {
            return this.dbwzfl_;
        }

        public boolean hasRyjj() {
            return this.hasRyjj;
        }

        public String getRyjj() {
            return this.ryjj_;
        }

        public List<HisManagedFundInfo> getHisFundArrayList() {
            return this.hisFundArray_;
        }

        public int getHisFundArrayCount() {
            return this.hisFundArray_.size();
        }

        public HisManagedFundInfo getHisFundArray(int i) {
            return this.hisFundArray_.get(i);
        }

        private void initFields() {
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if (hasRydm()) {
                codedOutputStream.writeString(1, getRydm());
            }
            if (hasRyxm()) {
                codedOutputStream.writeString(2, getRyxm());
            }
            if (hasCysj()) {
                codedOutputStream.writeString(3, getCysj());
            }
            if (hasNjhb()) {
                codedOutputStream.writeString(4, getNjhb());
            }
            if (hasZhpf()) {
                codedOutputStream.writeString(5, getZhpf());
            }
            for (CurManagedFundInfo curInfo : getCurFundArrayList()) {
                codedOutputStream.writeMessage(6, curInfo);
            }
            if (hasDbwzfl()) {
                codedOutputStream.writeString(7, getDbwzfl());
            }
            if (hasRyjj()) {
                codedOutputStream.writeString(8, getRyjj());
            }
            for (HisManagedFundInfo hisInfo : getHisFundArrayList()) {
                codedOutputStream.writeMessage(9, hisInfo);
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            if (hasRydm()) {
                size = 0 + CodedOutputStream.computeStringSize(1, getRydm());
            }
            if (hasRyxm()) {
                size += CodedOutputStream.computeStringSize(2, getRyxm());
            }
            if (hasCysj()) {
                size += CodedOutputStream.computeStringSize(3, getCysj());
            }
            if (hasNjhb()) {
                size += CodedOutputStream.computeStringSize(4, getNjhb());
            }
            if (hasZhpf()) {
                size += CodedOutputStream.computeStringSize(5, getZhpf());
            }
            for (CurManagedFundInfo curInfo : getCurFundArrayList()) {
                size += CodedOutputStream.computeMessageSize(6, curInfo);
            }
            if (hasDbwzfl()) {
                size += CodedOutputStream.computeStringSize(7, getDbwzfl());
            }
            if (hasRyjj()) {
                size += CodedOutputStream.computeStringSize(8, getRyjj());
            }
            for (HisManagedFundInfo hisInfo : getHisFundArrayList()) {
                size += CodedOutputStream.computeMessageSize(9, hisInfo);
            }
            int serializedSize = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public static ManagerDetailInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString)).buildParsed();
        }

        public static ManagerDetailInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite)).buildParsed();
        }

        public static ManagerDetailInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ManagerDetailInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistryLite)).buildParsed();
        }

        public static ManagerDetailInfo parseFrom(InputStream inputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
        }

        public static ManagerDetailInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite)).buildParsed();
        }

        public static ManagerDetailInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static ManagerDetailInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static ManagerDetailInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
        }

        public static ManagerDetailInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ManagerDetailInfo managerDetailInfo) {
            return newBuilder().mergeFrom(managerDetailInfo);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            MultiManagerinfoProto.internalForceInit();
            defaultInstance.initFields();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> {
            private ManagerDetailInfo result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new ManagerDetailInfo();
                return builder;
            }

            protected ManagerDetailInfo internalGetResult() {
                return this.result;
            }

            public Builder clear() {
                if (this.result != null) {
                    this.result = new ManagerDetailInfo();
                    return this;
                }
                throw new IllegalStateException("Cannot call clear() after build().");
            }

            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ManagerDetailInfo.getDescriptor();
            }

            public ManagerDetailInfo getDefaultInstanceForType() {
                return ManagerDetailInfo.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public ManagerDetailInfo build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            private ManagerDetailInfo buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            public ManagerDetailInfo buildPartial() {
                if (this.result != null) {
                    if (this.result.curFundArray_ != Collections.EMPTY_LIST) {
                        ManagerDetailInfo managerDetailInfo = this.result;
                        managerDetailInfo.curFundArray_ = Collections.unmodifiableList(managerDetailInfo.curFundArray_);
                    }
                    if (this.result.hisFundArray_ != Collections.EMPTY_LIST) {
                        ManagerDetailInfo managerDetailInfo = this.result;
                        managerDetailInfo.hisFundArray_ = Collections.unmodifiableList(managerDetailInfo.hisFundArray_);
                    }
                    ManagerDetailInfo built = this.result;
                    this.result = null;
                    return built;
                }
                throw new IllegalStateException("build() has already been called on this Builder.");
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof ManagerDetailInfo) {
                    return mergeFrom((ManagerDetailInfo) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(ManagerDetailInfo managerDetailInfo) {
                if (managerDetailInfo == ManagerDetailInfo.getDefaultInstance()) {
                    return this;
                }
                if (managerDetailInfo.hasRydm()) {
                    setRydm(managerDetailInfo.getRydm());
                }
                if (managerDetailInfo.hasRyxm()) {
                    setRyxm(managerDetailInfo.getRyxm());
                }
                if (managerDetailInfo.hasCysj()) {
                    setCysj(managerDetailInfo.getCysj());
                }
                if (managerDetailInfo.hasNjhb()) {
                    setNjhb(managerDetailInfo.getNjhb());
                }
                if (managerDetailInfo.hasZhpf()) {
                    setZhpf(managerDetailInfo.getZhpf());
                }
                if (!managerDetailInfo.curFundArray_.isEmpty()) {
                    if (this.result.curFundArray_.isEmpty()) {
                        this.result.curFundArray_ = new ArrayList<>();
                    }
                    this.result.curFundArray_.addAll(managerDetailInfo.curFundArray_);
                }
                if (managerDetailInfo.hasDbwzfl()) {
                    setDbwzfl(managerDetailInfo.getDbwzfl());
                }
                if (managerDetailInfo.hasRyjj()) {
                    setRyjj(managerDetailInfo.getRyjj());
                }
                if (!managerDetailInfo.hisFundArray_.isEmpty()) {
                    if (this.result.hisFundArray_.isEmpty()) {
                        this.result.hisFundArray_ = new ArrayList<>();
                    }
                    this.result.hisFundArray_.addAll(managerDetailInfo.hisFundArray_);
                }
                mergeUnknownFields(managerDetailInfo.getUnknownFields());
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int readTag = codedInputStream.readTag();
                    if (readTag != 0) {
                        if (readTag != 10) {
                            if (readTag != 18) {
                                if (readTag != 26) {
                                    if (readTag != 34) {
                                        if (readTag != 42) {
                                            if (readTag != 50) {
                                                if (readTag != 58) {
                                                    if (readTag != 66) {
                                                        if (readTag != 74) {
                                                            if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                                                setUnknownFields(newBuilder.build());
                                                                return this;
                                                            }
                                                        } else {
                                                            HisManagedFundInfo.Builder hisBuilder = HisManagedFundInfo.newBuilder();
                                                            codedInputStream.readMessage(hisBuilder, extensionRegistryLite);
                                                            addHisFundArray(hisBuilder.buildPartial());
                                                        }
                                                    } else {
                                                        setRyjj(codedInputStream.readString());
                                                    }
                                                } else {
                                                    setDbwzfl(codedInputStream.readString());
                                                }
                                            } else {
                                                CurManagedFundInfo.Builder curBuilder = CurManagedFundInfo.newBuilder();
                                                codedInputStream.readMessage(curBuilder, extensionRegistryLite);
                                                addCurFundArray(curBuilder.buildPartial());
                                            }
                                        } else {
                                            setZhpf(codedInputStream.readString());
                                        }
                                    } else {
                                        setNjhb(codedInputStream.readString());
                                    }
                                } else {
                                    setCysj(codedInputStream.readString());
                                }
                            } else {
                                setRyxm(codedInputStream.readString());
                            }
                        } else {
                            setRydm(codedInputStream.readString());
                        }
                    } else {
                        setUnknownFields(newBuilder.build());
                        return this;
                    }
                }
            }

            public boolean hasRydm() {
                return this.result.hasRydm();
            }

            public String getRydm() {
                return this.result.getRydm();
            }

            public Builder setRydm(String str) {
                if (str != null) {
                    this.result.hasRydm = true;
                    this.result.rydm_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearRydm() {
                this.result.hasRydm = false;
                this.result.rydm_ = ManagerDetailInfo.getDefaultInstance().getRydm();
                return this;
            }

            public boolean hasRyxm() {
                return this.result.hasRyxm();
            }

            public String getRyxm() {
                return this.result.getRyxm();
            }

            public Builder setRyxm(String str) {
                if (str != null) {
                    this.result.hasRyxm = true;
                    this.result.ryxm_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearRyxm() {
                this.result.hasRyxm = false;
                this.result.ryxm_ = ManagerDetailInfo.getDefaultInstance().getRyxm();
                return this;
            }

            public boolean hasCysj() {
                return this.result.hasCysj();
            }

            public String getCysj() {
                return this.result.getCysj();
            }

            public Builder setCysj(String str) {
                if (str != null) {
                    this.result.hasCysj = true;
                    this.result.cysj_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearCysj() {
                this.result.hasCysj = false;
                this.result.cysj_ = ManagerDetailInfo.getDefaultInstance().getCysj();
                return this;
            }

            public boolean hasNjhb() {
                return this.result.hasNjhb();
            }

            public String getNjhb() {
                return this.result.getNjhb();
            }

            public Builder setNjhb(String str) {
                if (str != null) {
                    this.result.hasNjhb = true;
                    this.result.njhb_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearNjhb() {
                this.result.hasNjhb = false;
                this.result.njhb_ = ManagerDetailInfo.getDefaultInstance().getNjhb();
                return this;
            }

            public boolean hasZhpf() {
                return this.result.hasZhpf();
            }

            public String getZhpf() {
                return this.result.getZhpf();
            }

            public Builder setZhpf(String str) {
                if (str != null) {
                    this.result.hasZhpf = true;
                    this.result.zhpf_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearZhpf() {
                this.result.hasZhpf = false;
                this.result.zhpf_ = ManagerDetailInfo.getDefaultInstance().getZhpf();
                return this;
            }

            public List<CurManagedFundInfo> getCurFundArrayList() {
                return Collections.unmodifiableList(this.result.curFundArray_);
            }

            public int getCurFundArrayCount() {
                return this.result.getCurFundArrayCount();
            }

            public CurManagedFundInfo getCurFundArray(int i) {
                return this.result.getCurFundArray(i);
            }

            public Builder setCurFundArray(int i, CurManagedFundInfo curManagedFundInfo) {
                if (curManagedFundInfo != null) {
                    this.result.curFundArray_.set(i, curManagedFundInfo);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setCurFundArray(int i, CurManagedFundInfo.Builder builder) {
                this.result.curFundArray_.set(i, builder.build());
                return this;
            }

            public Builder addCurFundArray(CurManagedFundInfo curManagedFundInfo) {
                if (curManagedFundInfo != null) {
                    if (this.result.curFundArray_.isEmpty()) {
                        this.result.curFundArray_ = new ArrayList<>();
                    }
                    this.result.curFundArray_.add(curManagedFundInfo);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addCurFundArray(CurManagedFundInfo.Builder builder) {
                if (this.result.curFundArray_.isEmpty()) {
                    this.result.curFundArray_ = new ArrayList<>();
                }
                this.result.curFundArray_.add(builder.build());
                return this;
            }

            public Builder addAllCurFundArray(Iterable<? extends CurManagedFundInfo> iterable) {
                if (this.result.curFundArray_.isEmpty()) {
                    this.result.curFundArray_ = new ArrayList<>();
                }
                addAll(iterable, this.result.curFundArray_);
                return this;
            }

            public Builder clearCurFundArray() {
                this.result.curFundArray_ = Collections.emptyList();
                return this;
            }

            public boolean hasDbwzfl() {
                return this.result.hasDbwzfl();
            }

            public String getDbwzfl() {
                return this.result.getDbwzfl();
            }

            public Builder setDbwzfl(String str) {
                if (str != null) {
                    this.result.hasDbwzfl = true;
                    this.result.dbwzfl_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearDbwzfl() {
                this.result.hasDbwzfl = false;
                this.result.dbwzfl_ = ManagerDetailInfo.getDefaultInstance().getDbwzfl();
                return this;
            }

            public boolean hasRyjj() {
                return this.result.hasRyjj();
            }

            public String getRyjj() {
                return this.result.getRyjj();
            }

            public Builder setRyjj(String str) {
                if (str != null) {
                    this.result.hasRyjj = true;
                    this.result.ryjj_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearRyjj() {
                this.result.hasRyjj = false;
                this.result.ryjj_ = ManagerDetailInfo.getDefaultInstance().getRyjj();
                return this;
            }

            public List<HisManagedFundInfo> getHisFundArrayList() {
                return Collections.unmodifiableList(this.result.hisFundArray_);
            }

            public int getHisFundArrayCount() {
                return this.result.getHisFundArrayCount();
            }

            public HisManagedFundInfo getHisFundArray(int i) {
                return this.result.getHisFundArray(i);
            }

            public Builder setHisFundArray(int i, HisManagedFundInfo hisManagedFundInfo) {
                if (hisManagedFundInfo != null) {
                    this.result.hisFundArray_.set(i, hisManagedFundInfo);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setHisFundArray(int i, HisManagedFundInfo.Builder builder) {
                this.result.hisFundArray_.set(i, builder.build());
                return this;
            }

            public Builder addHisFundArray(HisManagedFundInfo hisManagedFundInfo) {
                if (hisManagedFundInfo != null) {
                    if (this.result.hisFundArray_.isEmpty()) {
                        this.result.hisFundArray_ = new ArrayList<>();
                    }
                    this.result.hisFundArray_.add(hisManagedFundInfo);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addHisFundArray(HisManagedFundInfo.Builder builder) {
                if (this.result.hisFundArray_.isEmpty()) {
                    this.result.hisFundArray_ = new ArrayList<>();
                }
                this.result.hisFundArray_.add(builder.build());
                return this;
            }

            public Builder addAllHisFundArray(Iterable<? extends HisManagedFundInfo> iterable) {
                if (this.result.hisFundArray_.isEmpty()) {
                    this.result.hisFundArray_ = new ArrayList<>();
                }
                addAll(iterable, this.result.hisFundArray_);
                return this;
            }

            public Builder clearHisFundArray() {
                this.result.hisFundArray_ = Collections.emptyList();
                return this;
            }
        }
    }

    public static final class CurManagedFundInfo extends GeneratedMessage {
        public static final int HBRQ_FIELD_NUMBER = 5;
        public static final int JJDM_FIELD_NUMBER = 1;
        public static final int JJJC_FIELD_NUMBER = 2;
        public static final int JSRQ_FIELD_NUMBER = 4;
        public static final int QSRJ_FIELD_NUMBER = 3;
        private static final CurManagedFundInfo defaultInstance = new CurManagedFundInfo(true);
        private String hbrq_;
        private boolean hasHbrq;
        private boolean hasJjdm;
        private boolean hasJjjc;
        private boolean hasJsrq;
        private boolean hasQsrj;
        private String jjdm_;
        private String jjjc_;
        private String jsrq_;
        private String qsrj_;
        private int memoizedSerializedSize;

        private CurManagedFundInfo() {
            this.jjdm_ = "";
            this.jjjc_ = "";
            this.qsrj_ = "";
            this.jsrq_ = "";
            this.hbrq_ = "";
            this.memoizedSerializedSize = -1;
            initFields();
        }

        private CurManagedFundInfo(boolean z) {
            this.jjdm_ = "";
            this.jjjc_ = "";
            this.qsrj_ = "";
            this.jsrq_ = "";
            this.hbrq_ = "";
            this.memoizedSerializedSize = -1;
        }

        public static CurManagedFundInfo getDefaultInstance() {
            return defaultInstance;
        }

        public CurManagedFundInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MultiManagerinfoProto.internal_static_CurManagedFundInfo_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MultiManagerinfoProto.internal_static_CurManagedFundInfo_fieldAccessorTable;
        }

        public boolean hasJjdm() {
            return this.hasJjdm;
        }

        public String getJjdm() {
            return this.jjdm_;
        }

        public boolean hasJjjc() {
            return this.hasJjjc;
        }

        public String getJjjc() {
            return this.jjjc_;
        }

        public boolean hasQsrj() {
            return this.hasQsrj;
        }

        public String getQsrj() {
            return this.qsrj_;
        }

        public boolean hasJsrq() {
            return this.hasJsrq;
        }

        public String getJsrq() {
            return this.jsrq_;
        }

        public boolean hasHbrq() {
            return this.hasHbrq;
        }

        public String getHbrq() {
            return this.hbrq_;
        }

        private void initFields() {
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if (hasJjdm()) {
                codedOutputStream.writeString(1, getJjdm());
            }
            if (hasJjjc()) {
                codedOutputStream.writeString(2, getJjjc());
            }
            if (hasQsrj()) {
                codedOutputStream.writeString(3, getQsrj());
            }
            if (hasJsrq()) {
                codedOutputStream.writeString(4, getJsrq());
            }
            if (hasHbrq()) {
                codedOutputStream.writeString(5, getHbrq());
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            if (hasJjdm()) {
                size = 0 + CodedOutputStream.computeStringSize(1, getJjdm());
            }
            if (hasJjjc()) {
                size += CodedOutputStream.computeStringSize(2, getJjjc());
            }
            if (hasQsrj()) {
                size += CodedOutputStream.computeStringSize(3, getQsrj());
            }
            if (hasJsrq()) {
                size += CodedOutputStream.computeStringSize(4, getJsrq());
            }
            if (hasHbrq()) {
                size += CodedOutputStream.computeStringSize(5, getHbrq());
            }
            int serializedSize = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public static CurManagedFundInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString)).buildParsed();
        }

        public static CurManagedFundInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite)).buildParsed();
        }

        public static CurManagedFundInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static CurManagedFundInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistryLite)).buildParsed();
        }

        public static CurManagedFundInfo parseFrom(InputStream inputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
        }

        public static CurManagedFundInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite)).buildParsed();
        }

        public static CurManagedFundInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static CurManagedFundInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static CurManagedFundInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
        }

        public static CurManagedFundInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(CurManagedFundInfo curManagedFundInfo) {
            return newBuilder().mergeFrom(curManagedFundInfo);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            MultiManagerinfoProto.internalForceInit();
            defaultInstance.initFields();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> {
            private CurManagedFundInfo result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CurManagedFundInfo();
                return builder;
            }

            protected CurManagedFundInfo internalGetResult() {
                return this.result;
            }

            public Builder clear() {
                if (this.result != null) {
                    this.result = new CurManagedFundInfo();
                    return this;
                }
                throw new IllegalStateException("Cannot call clear() after build().");
            }

            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CurManagedFundInfo.getDescriptor();
            }

            public CurManagedFundInfo getDefaultInstanceForType() {
                return CurManagedFundInfo.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public CurManagedFundInfo build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            private CurManagedFundInfo buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            public CurManagedFundInfo buildPartial() {
                if (this.result != null) {
                    CurManagedFundInfo curManagedFundInfo = this.result;
                    this.result = null;
                    return curManagedFundInfo;
                }
                throw new IllegalStateException("build() has already been called on this Builder.");
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof CurManagedFundInfo) {
                    return mergeFrom((CurManagedFundInfo) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(CurManagedFundInfo curManagedFundInfo) {
                if (curManagedFundInfo == CurManagedFundInfo.getDefaultInstance()) {
                    return this;
                }
                if (curManagedFundInfo.hasJjdm()) {
                    setJjdm(curManagedFundInfo.getJjdm());
                }
                if (curManagedFundInfo.hasJjjc()) {
                    setJjjc(curManagedFundInfo.getJjjc());
                }
                if (curManagedFundInfo.hasQsrj()) {
                    setQsrj(curManagedFundInfo.getQsrj());
                }
                if (curManagedFundInfo.hasJsrq()) {
                    setJsrq(curManagedFundInfo.getJsrq());
                }
                if (curManagedFundInfo.hasHbrq()) {
                    setHbrq(curManagedFundInfo.getHbrq());
                }
                mergeUnknownFields(curManagedFundInfo.getUnknownFields());
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int readTag = codedInputStream.readTag();
                    if (readTag != 0) {
                        if (readTag != 10) {
                            if (readTag != 18) {
                                if (readTag != 26) {
                                    if (readTag != 34) {
                                        if (readTag != 42) {
                                            if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                                setUnknownFields(newBuilder.build());
                                                return this;
                                            }
                                        } else {
                                            setHbrq(codedInputStream.readString());
                                        }
                                    } else {
                                        setJsrq(codedInputStream.readString());
                                    }
                                } else {
                                    setQsrj(codedInputStream.readString());
                                }
                            } else {
                                setJjjc(codedInputStream.readString());
                            }
                        } else {
                            setJjdm(codedInputStream.readString());
                        }
                    } else {
                        setUnknownFields(newBuilder.build());
                        return this;
                    }
                }
            }

            public boolean hasJjdm() {
                return this.result.hasJjdm();
            }

            public String getJjdm() {
                return this.result.getJjdm();
            }

            public Builder setJjdm(String str) {
                if (str != null) {
                    this.result.hasJjdm = true;
                    this.result.jjdm_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearJjdm() {
                this.result.hasJjdm = false;
                this.result.jjdm_ = CurManagedFundInfo.getDefaultInstance().getJjdm();
                return this;
            }

            public boolean hasJjjc() {
                return this.result.hasJjjc();
            }

            public String getJjjc() {
                return this.result.getJjjc();
            }

            public Builder setJjjc(String str) {
                if (str != null) {
                    this.result.hasJjjc = true;
                    this.result.jjjc_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearJjjc() {
                this.result.hasJjjc = false;
                this.result.jjjc_ = CurManagedFundInfo.getDefaultInstance().getJjjc();
                return this;
            }

            public boolean hasQsrj() {
                return this.result.hasQsrj();
            }

            public String getQsrj() {
                return this.result.getQsrj();
            }

            public Builder setQsrj(String str) {
                if (str != null) {
                    this.result.hasQsrj = true;
                    this.result.qsrj_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearQsrj() {
                this.result.hasQsrj = false;
                this.result.qsrj_ = CurManagedFundInfo.getDefaultInstance().getQsrj();
                return this;
            }

            public boolean hasJsrq() {
                return this.result.hasJsrq();
            }

            public String getJsrq() {
                return this.result.getJsrq();
            }

            public Builder setJsrq(String str) {
                if (str != null) {
                    this.result.hasJsrq = true;
                    this.result.jsrq_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearJsrq() {
                this.result.hasJsrq = false;
                this.result.jsrq_ = CurManagedFundInfo.getDefaultInstance().getJsrq();
                return this;
            }

            public boolean hasHbrq() {
                return this.result.hasHbrq();
            }

            public String getHbrq() {
                return this.result.getHbrq();
            }

            public Builder setHbrq(String str) {
                if (str != null) {
                    this.result.hasHbrq = true;
                    this.result.hbrq_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearHbrq() {
                this.result.hasHbrq = false;
                this.result.hbrq_ = CurManagedFundInfo.getDefaultInstance().getHbrq();
                return this;
            }
        }
    }

    public static final class HisManagedFundInfo extends GeneratedMessage {
        public static final int HBRQ_FIELD_NUMBER = 4;
        public static final int HBTL_FIELD_NUMBER = 5;
        public static final int JJDM_FIELD_NUMBER = 1;
        public static final int JJJC_FIELD_NUMBER = 2;
        public static final int JJLX_FIELD_NUMBER = 3;
        public static final int PMRQ_FIELD_NUMBER = 6;
        public static final int PMSL_FIELD_NUMBER = 7;
        private static final HisManagedFundInfo defaultInstance = new HisManagedFundInfo(true);
        private String hbrq_;
        private String hbtl_;
        private boolean hasHbrq;
        private boolean hasHbtl;
        private boolean hasJjdm;
        private boolean hasJjjc;
        private boolean hasJjlx;
        private boolean hasPmrq;
        private boolean hasPmsl;
        private String jjdm_;
        private String jjjc_;
        private String jjlx_;
        private String pmrq_;
        private String pmsl_;
        private int memoizedSerializedSize;

        private HisManagedFundInfo() {
            this.jjdm_ = "";
            this.jjjc_ = "";
            this.jjlx_ = "";
            this.hbrq_ = "";
            this.hbtl_ = "";
            this.pmrq_ = "";
            this.pmsl_ = "";
            this.memoizedSerializedSize = -1;
            initFields();
        }

        private HisManagedFundInfo(boolean z) {
            this.jjdm_ = "";
            this.jjjc_ = "";
            this.jjlx_ = "";
            this.hbrq_ = "";
            this.hbtl_ = "";
            this.pmrq_ = "";
            this.pmsl_ = "";
            this.memoizedSerializedSize = -1;
        }

        public static HisManagedFundInfo getDefaultInstance() {
            return defaultInstance;
        }

        public HisManagedFundInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MultiManagerinfoProto.internal_static_HisManagedFundInfo_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MultiManagerinfoProto.internal_static_HisManagedFundInfo_fieldAccessorTable;
        }

        public boolean hasJjdm() {
            return this.hasJjdm;
        }

        public String getJjdm() {
            return this.jjdm_;
        }

        public boolean hasJjjc() {
            return this.hasJjjc;
        }

        public String getJjjc() {
            return this.jjjc_;
        }

        public boolean hasJjlx() {
            return this.hasJjlx;
        }

        public String getJjlx() {
            return this.jjlx_;
        }

        public boolean hasHbrq() {
            return this.hasHbrq;
        }

        public String getHbrq() {
            return this.hbrq_;
        }

        public boolean hasHbtl() {
            return this.hasHbtl;
        }

        public String getHbtl() {
            return this.hbtl_;
        }

        public boolean hasPmrq() {
            return this.hasPmrq;
        }

        public String getPmrq() {
            return this.pmrq_;
        }

        public boolean hasPmsl() {
            return this.hasPmsl;
        }

        public String getPmsl() {
            return this.pmsl_;
        }

        private void initFields() {
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if (hasJjdm()) {
                codedOutputStream.writeString(1, getJjdm());
            }
            if (hasJjjc()) {
                codedOutputStream.writeString(2, getJjjc());
            }
            if (hasJjlx()) {
                codedOutputStream.writeString(3, getJjlx());
            }
            if (hasHbrq()) {
                codedOutputStream.writeString(4, getHbrq());
            }
            if (hasHbtl()) {
                codedOutputStream.writeString(5, getHbtl());
            }
            if (hasPmrq()) {
                codedOutputStream.writeString(6, getPmrq());
            }
            if (hasPmsl()) {
                codedOutputStream.writeString(7, getPmsl());
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            if (hasJjdm()) {
                size = 0 + CodedOutputStream.computeStringSize(1, getJjdm());
            }
            if (hasJjjc()) {
                size += CodedOutputStream.computeStringSize(2, getJjjc());
            }
            if (hasJjlx()) {
                size += CodedOutputStream.computeStringSize(3, getJjlx());
            }
            if (hasHbrq()) {
                size += CodedOutputStream.computeStringSize(4, getHbrq());
            }
            if (hasHbtl()) {
                size += CodedOutputStream.computeStringSize(5, getHbtl());
            }
            if (hasPmrq()) {
                size += CodedOutputStream.computeStringSize(6, getPmrq());
            }
            if (hasPmsl()) {
                size += CodedOutputStream.computeStringSize(7, getPmsl());
            }
            int serializedSize = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public static HisManagedFundInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString)).buildParsed();
        }

        public static HisManagedFundInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite)).buildParsed();
        }

        public static HisManagedFundInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static HisManagedFundInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistryLite)).buildParsed();
        }

        public static HisManagedFundInfo parseFrom(InputStream inputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
        }

        public static HisManagedFundInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return ((Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite)).buildParsed();
        }

        public static HisManagedFundInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static HisManagedFundInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder newBuilder = newBuilder();
            if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
                return newBuilder.buildParsed();
            }
            return null;
        }

        public static HisManagedFundInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return ((Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
        }

        public static HisManagedFundInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(HisManagedFundInfo hisManagedFundInfo) {
            return newBuilder().mergeFrom(hisManagedFundInfo);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            MultiManagerinfoProto.internalForceInit();
            defaultInstance.initFields();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> {
            private HisManagedFundInfo result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new HisManagedFundInfo();
                return builder;
            }

            protected HisManagedFundInfo internalGetResult() {
                return this.result;
            }

            public Builder clear() {
                if (this.result != null) {
                    this.result = new HisManagedFundInfo();
                    return this;
                }
                throw new IllegalStateException("Cannot call clear() after build().");
            }

            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HisManagedFundInfo.getDescriptor();
            }

            public HisManagedFundInfo getDefaultInstanceForType() {
                return HisManagedFundInfo.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public HisManagedFundInfo build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            private HisManagedFundInfo buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            public HisManagedFundInfo buildPartial() {
                if (this.result != null) {
                    HisManagedFundInfo hisManagedFundInfo = this.result;
                    this.result = null;
                    return hisManagedFundInfo;
                }
                throw new IllegalStateException("build() has already been called on this Builder.");
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof HisManagedFundInfo) {
                    return mergeFrom((HisManagedFundInfo) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(HisManagedFundInfo hisManagedFundInfo) {
                if (hisManagedFundInfo == HisManagedFundInfo.getDefaultInstance()) {
                    return this;
                }
                if (hisManagedFundInfo.hasJjdm()) {
                    setJjdm(hisManagedFundInfo.getJjdm());
                }
                if (hisManagedFundInfo.hasJjjc()) {
                    setJjjc(hisManagedFundInfo.getJjjc());
                }
                if (hisManagedFundInfo.hasJjlx()) {
                    setJjlx(hisManagedFundInfo.getJjlx());
                }
                if (hisManagedFundInfo.hasHbrq()) {
                    setHbrq(hisManagedFundInfo.getHbrq());
                }
                if (hisManagedFundInfo.hasHbtl()) {
                    setHbtl(hisManagedFundInfo.getHbtl());
                }
                if (hisManagedFundInfo.hasPmrq()) {
                    setPmrq(hisManagedFundInfo.getPmrq());
                }
                if (hisManagedFundInfo.hasPmsl()) {
                    setPmsl(hisManagedFundInfo.getPmsl());
                }
                mergeUnknownFields(hisManagedFundInfo.getUnknownFields());
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int readTag = codedInputStream.readTag();
                    if (readTag != 0) {
                        if (readTag != 10) {
                            if (readTag == 18) {
                                setJjjc(codedInputStream.readString());
                            } else if (readTag == 26) {
                                setJjlx(codedInputStream.readString());
                            } else if (readTag == 34) {
                                setHbrq(codedInputStream.readString());
                            } else if (readTag == 42) {
                                setHbtl(codedInputStream.readString());
                            } else if (readTag == 50) {
                                setPmrq(codedInputStream.readString());
                            } else if (readTag == 58) {
                                setPmsl(codedInputStream.readString());
                            } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                setUnknownFields(newBuilder.build());
                                return this;
                            }
                        } else {
                            setJjdm(codedInputStream.readString());
                        }
                    } else {
                        setUnknownFields(newBuilder.build());
                        return this;
                    }
                }
            }

            public boolean hasJjdm() {
                return this.result.hasJjdm();
            }

            public String getJjdm() {
                return this.result.getJjdm();
            }

            public Builder setJjdm(String str) {
                if (str != null) {
                    this.result.hasJjdm = true;
                    this.result.jjdm_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearJjdm() {
                this.result.hasJjdm = false;
                this.result.jjdm_ = HisManagedFundInfo.getDefaultInstance().getJjdm();
                return this;
            }

            public boolean hasJjjc() {
                return this.result.hasJjjc();
            }

            public String getJjjc() {
                return this.result.getJjjc();
            }

            public Builder setJjjc(String str) {
                if (str != null) {
                    this.result.hasJjjc = true;
                    this.result.jjjc_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearJjjc() {
                this.result.hasJjjc = false;
                this.result.jjjc_ = HisManagedFundInfo.getDefaultInstance().getJjjc();
                return this;
            }

            public boolean hasJjlx() {
                return this.result.hasJjlx();
            }

            public String getJjlx() {
                return this.result.getJjlx();
            }

            public Builder setJjlx(String str) {
                if (str != null) {
                    this.result.hasJjlx = true;
                    this.result.jjlx_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearJjlx() {
                this.result.hasJjlx = false;
                this.result.jjlx_ = HisManagedFundInfo.getDefaultInstance().getJjlx();
                return this;
            }

            public boolean hasHbrq() {
                return this.result.hasHbrq();
            }

            public String getHbrq() {
                return this.result.getHbrq();
            }

            public Builder setHbrq(String str) {
                if (str != null) {
                    this.result.hasHbrq = true;
                    this.result.hbrq_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearHbrq() {
                this.result.hasHbrq = false;
                this.result.hbrq_ = HisManagedFundInfo.getDefaultInstance().getHbrq();
                return this;
            }

            public boolean hasHbtl() {
                return this.result.hasHbtl();
            }

            public String getHbtl() {
                return this.result.getHbtl();
            }

            public Builder setHbtl(String str) {
                if (str != null) {
                    this.result.hasHbtl = true;
                    this.result.hbtl_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearHbtl() {
                this.result.hasHbtl = false;
                this.result.hbtl_ = HisManagedFundInfo.getDefaultInstance().getHbtl();
                return this;
            }

            public boolean hasPmrq() {
                return this.result.hasPmrq();
            }

            public String getPmrq() {
                return this.result.getPmrq();
            }

            public Builder setPmrq(String str) {
                if (str != null) {
                    this.result.hasPmrq = true;
                    this.result.pmrq_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPmrq() {
                this.result.hasPmrq = false;
                this.result.pmrq_ = HisManagedFundInfo.getDefaultInstance().getPmrq();
                return this;
            }

            public boolean hasPmsl() {
                return this.result.hasPmsl();
            }

            public String getPmsl() {
                return this.result.getPmsl();
            }

            public Builder setPmsl(String str) {
                if (str != null) {
                    this.result.hasPmsl = true;
                    this.result.pmsl_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPmsl() {
                this.result.hasPmsl = false;
                this.result.pmsl_ = HisManagedFundInfo.getDefaultInstance().getPmsl();
                return this;
            }
        }
    }

    private static Descriptors.Descriptor internal_static_HisManagedFundInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_HisManagedFundInfo_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_ManagerDetailInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_ManagerDetailInfo_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_MultiManagerinfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_MultiManagerinfo_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_CurManagedFundInfo_descriptor;

    private static GeneratedMessage.FieldAccessorTable internal_static_CurManagedFundInfo_fieldAccessorTable;

    static {
        String[] strArr = {"\n\u0016multiManagerinfo.proto\u001a\fcommon.proto\"\\\n\u0010MultiManagerinfo\u0012\u001e\n\u0006common\u0018\u0001 \u0001(\u000b2\u000e.common.Common\u0012(\n\fmanagerArray\u0018\u0002 \u0003(\u000b2\u0012.ManagerDetailInfo\"\u00cd\u0001\n\u0011ManagerDetailInfo\u0012\f\n\u0004rydm\u0018\u0001 \u0001(\t\u0012\f\n\u0004ryxm\u0018\u0002 \u0001(\t\u0012\f\n\u0004cysj\u0018\u0003 \u0001(\t\u0012\f\n\u0004njhb\u0018\u0004 \u0001(\t\u0012\f\n\u0004zhpf\u0018\u0005 \u0001(\t\u0012)\n\fcurFundArray\u0018\u0006 \u0003(\u000b2\u0013.CurManagedFundInfo\u0012\u000e\n\u0006dbwzfl\u0018\u0007 \u0001(\t\u0012\f\n\u0004ryjj\u0018\b \u0001(\t\u0012)\n\fhisFundArray\u0018\t \u0003(\u000b2\u0013.HisManagedFundInfo\"Z\n\u0012CurManagedFundInfo\u0012\f\n\u0004jjdm\u0018\u0001 \u0001(\t\u0012\f\n\u0004jjjc\u0018\u0002 \u0001(\t\u0012\f\n\u0004qsrj\u0018\u0003",
                " \u0001(\t\u0012\f\n\u0004jsrq\u0018\u0004 \u0001(\t\u0012\f\n\u0004hbrq\u0018\u0005 \u0001(\t\"v\n\u0012HisManagedFundInfo\u0012\f\n\u0004jjdm\u0018\u0001 \u0001(\t\u0012\f\n\u0004jjjc\u0018\u0002 \u0001(\t\u0012\f\n\u0004jjlx\u0018\u0003 \u0001(\t\u0012\f\n\u0004hbrq\u0018\u0004 \u0001(\t\u0012\f\n\u0004hbtl\u0018\u0005 \u0001(\t\u0012\f\n\u0004pmrq\u0018\u0006 \u0001(\t\u0012\f\n\u0004pmsl\u0018\u0007 \u0001(\tB<\n#com.howbuy.wireless.entity.protobufB\u0015MultiManagerinfoProto"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                MultiManagerinfoProto.descriptor = fileDescriptor;
                MultiManagerinfoProto.internal_static_MultiManagerinfo_descriptor = (Descriptors.Descriptor) MultiManagerinfoProto.getDescriptor().getMessageTypes().get(0);
                MultiManagerinfoProto.internal_static_MultiManagerinfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(MultiManagerinfoProto.internal_static_MultiManagerinfo_descriptor, new String[]{"Common", "ManagerArray"}, MultiManagerinfo.class, MultiManagerinfo.Builder.class);
                MultiManagerinfoProto.internal_static_ManagerDetailInfo_descriptor = (Descriptors.Descriptor) MultiManagerinfoProto.getDescriptor().getMessageTypes().get(1);
                MultiManagerinfoProto.internal_static_ManagerDetailInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(MultiManagerinfoProto.internal_static_ManagerDetailInfo_descriptor, new String[]{"Rydm", "Ryxm", "Cysj", "Njhb", "Zhpf", "CurFundArray", "Dbwzfl", "Ryjj", "HisFundArray"}, ManagerDetailInfo.class, ManagerDetailInfo.Builder.class);
                MultiManagerinfoProto.internal_static_CurManagedFundInfo_descriptor = (Descriptors.Descriptor) MultiManagerinfoProto.getDescriptor().getMessageTypes().get(2);
                MultiManagerinfoProto.internal_static_CurManagedFundInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(MultiManagerinfoProto.internal_static_CurManagedFundInfo_descriptor, new String[]{"Jjdm", "Jjjc", "Qsrj", "Jsrq", "Hbrq"}, CurManagedFundInfo.class, CurManagedFundInfo.Builder.class);
                MultiManagerinfoProto.internal_static_HisManagedFundInfo_descriptor = (Descriptors.Descriptor) MultiManagerinfoProto.getDescriptor().getMessageTypes().get(3);
                MultiManagerinfoProto.internal_static_HisManagedFundInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(MultiManagerinfoProto.internal_static_HisManagedFundInfo_descriptor, new String[]{"Jjdm", "Jjjc", "Jjlx", "Hbrq", "Hbtl", "Pmrq", "Pmsl"}, HisManagedFundInfo.class, HisManagedFundInfo.Builder.class);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[]{CommonProtos.getDescriptor()}, assigner);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void internalForceInit() {
    }
}
