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

public final class ICSynFavFund57Protos {
    private static Descriptors.FileDescriptor descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_ICSynFavFund57_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_ICSynFavFund57_descriptor;

    private ICSynFavFund57Protos() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void internalForceInit() {
    }

    static {
        String[] descriptorData = new String[]{"\n\u0014ICSynFavFund57.proto\u001a\f" + "common.proto\u001a\u0014userFavorite57.proto\"\u0082\u0001\n\u000eICSynFavFund57\u0012\u001e\n" + "\u0006common\u0018\u0001 \u0001(\u000b2\u000e" + ".common.Common\u0012&\n\ruserFavorites\u0018\u0002 \u0003(\u000b2" + "\u000f.UserFavorite57\u0012\u0013\n\u000bgmFundCount\u0018\u0003 \u0001(\t\u0012\u0013\n\u000bsmFundCOunt\u0018" + "\u0004 \u0001(\tB;\n#com.evlavo.wireless.entity.protobufB\u0014ICSynFavFund57Protos"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                ICSynFavFund57Protos.descriptor = fileDescriptor;
                ICSynFavFund57Protos.internal_static_ICSynFavFund57_descriptor = ICSynFavFund57Protos.getDescriptor().getMessageTypes().get(0);
                ICSynFavFund57Protos.internal_static_ICSynFavFund57_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ICSynFavFund57Protos.internal_static_ICSynFavFund57_descriptor, new String[]{"Common", "UserFavorites", "GmFundCount", "SmFundCOunt"}, ICSynFavFund57.class, ICSynFavFund57.Builder.class);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{CommonProtos.getDescriptor(), UserFavorite57Protos.getDescriptor()}, assigner);
    }

    public static final class ICSynFavFund57 extends GeneratedMessage {
        public static final int COMMON_FIELD_NUMBER = 1;
        private boolean hasCommon;
        private CommonProtos.Common common_;
        public static final int USERFAVORITES_FIELD_NUMBER = 2;
        private List<UserFavorite57Protos.UserFavorite57> userFavorites_ = Collections.emptyList();
        public static final int GMFUNDCOUNT_FIELD_NUMBER = 3;
        private boolean hasGmFundCount;
        private String gmFundCount_ = "";
        public static final int SMFUNDCOUNT_FIELD_NUMBER = 4;
        private boolean hasSmFundCOunt;
        private String smFundCOunt_ = "";
        private static final ICSynFavFund57 defaultInstance = new ICSynFavFund57(true);
        private int memoizedSerializedSize = -1;

        static {
            ICSynFavFund57Protos.internalForceInit();
            defaultInstance.initFields();
        }

        private ICSynFavFund57() {
            this.initFields();
        }

        private ICSynFavFund57(boolean isInit) {
        }

        public static ICSynFavFund57 getDefaultInstance() {
            return defaultInstance;
        }

        public ICSynFavFund57 getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static Descriptors.Descriptor getDescriptor() {
            return ICSynFavFund57Protos.internal_static_ICSynFavFund57_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ICSynFavFund57Protos.internal_static_ICSynFavFund57_fieldAccessorTable;
        }

        public boolean hasCommon() {
            return this.hasCommon;
        }

        public CommonProtos.Common getCommon() {
            return this.common_;
        }

        public List<UserFavorite57Protos.UserFavorite57> getUserFavoritesList() {
            return this.userFavorites_;
        }

        public int getUserFavoritesCount() {
            return this.userFavorites_.size();
        }

        public UserFavorite57Protos.UserFavorite57 getUserFavorites(int index) {
            return this.userFavorites_.get(index);
        }

        public boolean hasGmFundCount() {
            return this.hasGmFundCount;
        }

        public String getGmFundCount() {
            return this.gmFundCount_;
        }

        public boolean hasSmFundCOunt() {
            return this.hasSmFundCOunt;
        }

        public String getSmFundCOunt() {
            return this.smFundCOunt_;
        }

        private void initFields() {
            this.common_ = CommonProtos.Common.getDefaultInstance();
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if (this.hasCommon()) {
                output.writeMessage(1, this.getCommon());
            }

            for (UserFavorite57Protos.UserFavorite57 element : this.getUserFavoritesList()) {
                output.writeMessage(2, element);
            }

            if (this.hasGmFundCount()) {
                output.writeString(3, this.getGmFundCount());
            }

            if (this.hasSmFundCOunt()) {
                output.writeString(4, this.getSmFundCOunt());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.hasCommon()) {
                    size += CodedOutputStream.computeMessageSize(1, this.getCommon());
                }

                for (UserFavorite57Protos.UserFavorite57 element : this.getUserFavoritesList()) {
                    size += CodedOutputStream.computeMessageSize(2, element);
                }

                if (this.hasGmFundCount()) {
                    size += CodedOutputStream.computeStringSize(3, this.getGmFundCount());
                }

                if (this.hasSmFundCOunt()) {
                    size += CodedOutputStream.computeStringSize(4, this.getSmFundCOunt());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public static ICSynFavFund57 parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ICSynFavFund57 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ICSynFavFund57 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static ICSynFavFund57 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static ICSynFavFund57 parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ICSynFavFund57 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static ICSynFavFund57 parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static ICSynFavFund57 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static ICSynFavFund57 parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static ICSynFavFund57 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static Builder newBuilder() {
            return ICSynFavFund57.Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ICSynFavFund57 prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private ICSynFavFund57 result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new ICSynFavFund57();
                return builder;
            }

            protected ICSynFavFund57 internalGetResult() {
                return this.result;
            }

            public Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                } else {
                    this.result = new ICSynFavFund57();
                    return this;
                }
            }

            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ICSynFavFund57.getDescriptor();
            }

            public ICSynFavFund57 getDefaultInstanceForType() {
                return ICSynFavFund57.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public ICSynFavFund57 build() {
                if (this.result != null && !this.isInitialized()) {
                    throw newUninitializedMessageException(this.result);
                } else {
                    return this.buildPartial();
                }
            }

            private ICSynFavFund57 buildParsed() throws InvalidProtocolBufferException {
                if (!this.isInitialized()) {
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                } else {
                    return this.buildPartial();
                }
            }

            public ICSynFavFund57 buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                } else {
                    if (this.result.userFavorites_ != Collections.EMPTY_LIST) {
                        this.result.userFavorites_ = Collections.unmodifiableList(this.result.userFavorites_);
                    }

                    ICSynFavFund57 returnMe = this.result;
                    this.result = null;
                    return returnMe;
                }
            }

            public Builder mergeFrom(Message other) {
                return other instanceof ICSynFavFund57 ? this.mergeFrom((ICSynFavFund57) other) : (Builder) super.mergeFrom(other);
            }

            public Builder mergeFrom(ICSynFavFund57 other) {
                if (other == ICSynFavFund57.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasCommon()) {
                        this.mergeCommon(other.getCommon());
                    }

                    if (!other.userFavorites_.isEmpty()) {
                        if (this.result.userFavorites_.isEmpty()) {
                            this.result.userFavorites_ = new ArrayList();
                        }

                        this.result.userFavorites_.addAll(other.userFavorites_);
                    }

                    if (other.hasGmFundCount()) {
                        this.setGmFundCount(other.getGmFundCount());
                    }

                    if (other.hasSmFundCOunt()) {
                        this.setSmFundCOunt(other.getSmFundCOunt());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            case 10:
                                CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
                                if (this.hasCommon()) {
                                    subBuilder.mergeFrom(this.getCommon());
                                }

                                input.readMessage(subBuilder, extensionRegistry);
                                this.setCommon(subBuilder.buildPartial());
                                break;
                            case 18:
                                UserFavorite57Protos.UserFavorite57.Builder subBuilder1 = UserFavorite57Protos.UserFavorite57.newBuilder();
                                input.readMessage(subBuilder1, extensionRegistry);
                                this.addUserFavorites(subBuilder1.buildPartial());
                                break;
                            case 26:
                                this.setGmFundCount(input.readString());
                                break;
                            case 34:
                                this.setSmFundCOunt(input.readString());
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    this.setUnknownFields(unknownFields.build());
                                    return this;
                                }
                        }
                    }
                }
            }

            public boolean hasCommon() {
                return this.result.hasCommon();
            }

            public CommonProtos.Common getCommon() {
                return this.result.getCommon();
            }

            public Builder setCommon(CommonProtos.Common value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasCommon = true;
                    this.result.common_ = value;
                    return this;
                }
            }

            public Builder setCommon(CommonProtos.Common.Builder builderForValue) {
                this.result.hasCommon = true;
                this.result.common_ = builderForValue.build();
                return this;
            }

            public Builder mergeCommon(CommonProtos.Common value) {
                if (this.result.hasCommon() && this.result.common_ != CommonProtos.Common.getDefaultInstance()) {
                    this.result.common_ = CommonProtos.Common.newBuilder(this.result.common_).mergeFrom(value).buildPartial();
                } else {
                    this.result.common_ = value;
                }

                this.result.hasCommon = true;
                return this;
            }

            public Builder clearCommon() {
                this.result.hasCommon = false;
                this.result.common_ = CommonProtos.Common.getDefaultInstance();
                return this;
            }

            public List<UserFavorite57Protos.UserFavorite57> getUserFavoritesList() {
                return Collections.unmodifiableList(this.result.userFavorites_);
            }

            public int getUserFavoritesCount() {
                return this.result.getUserFavoritesCount();
            }

            public UserFavorite57Protos.UserFavorite57 getUserFavorites(int index) {
                return this.result.getUserFavorites(index);
            }

            public Builder setUserFavorites(int index, UserFavorite57Protos.UserFavorite57 value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.userFavorites_.set(index, value);
                    return this;
                }
            }

            public Builder setUserFavorites(int index, UserFavorite57Protos.UserFavorite57.Builder builderForValue) {
                this.result.userFavorites_.set(index, builderForValue.build());
                return this;
            }

            public Builder addUserFavorites(UserFavorite57Protos.UserFavorite57 value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    if (this.result.userFavorites_.isEmpty()) {
                        this.result.userFavorites_ = new ArrayList();
                    }

                    this.result.userFavorites_.add(value);
                    return this;
                }
            }

            public Builder addUserFavorites(UserFavorite57Protos.UserFavorite57.Builder builderForValue) {
                if (this.result.userFavorites_.isEmpty()) {
                    this.result.userFavorites_ = new ArrayList();
                }

                this.result.userFavorites_.add(builderForValue.build());
                return this;
            }

            public Builder addAllUserFavorites(Iterable<? extends UserFavorite57Protos.UserFavorite57> values) {
                if (this.result.userFavorites_.isEmpty()) {
                    this.result.userFavorites_ = new ArrayList();
                }

                GeneratedMessage.Builder.addAll(values, this.result.userFavorites_);
                return this;
            }

            public Builder clearUserFavorites() {
                this.result.userFavorites_ = Collections.emptyList();
                return this;
            }

            public boolean hasGmFundCount() {
                return this.result.hasGmFundCount();
            }

            public String getGmFundCount() {
                return this.result.getGmFundCount();
            }

            public Builder setGmFundCount(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasGmFundCount = true;
                    this.result.gmFundCount_ = value;
                    return this;
                }
            }

            public Builder clearGmFundCount() {
                this.result.hasGmFundCount = false;
                this.result.gmFundCount_ = ICSynFavFund57.getDefaultInstance().getGmFundCount();
                return this;
            }

            public boolean hasSmFundCOunt() {
                return this.result.hasSmFundCOunt();
            }

            public String getSmFundCOunt() {
                return this.result.getSmFundCOunt();
            }

            public Builder setSmFundCOunt(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasSmFundCOunt = true;
                    this.result.smFundCOunt_ = value;
                    return this;
                }
            }

            public Builder clearSmFundCOunt() {
                this.result.hasSmFundCOunt = false;
                this.result.smFundCOunt_ = ICSynFavFund57.getDefaultInstance().getSmFundCOunt();
                return this;
            }
        }
    }
}
