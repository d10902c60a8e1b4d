package com.evlavo.wireless.entity.protobuf.trustdaquan;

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

public final class CommonProtos {
    static Descriptors.FileDescriptor descriptor;
    static Descriptors.Descriptor internal_static_common_Common_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_common_Common_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\fcommon.proto\u0012\u0006common\"7\n\u0006Common\u0012\u0014\n\fresponseCode\u0018\u0001 \u0001(\t\u0012\u0017\n\u000fresponseContent\u0018\u0002 \u0001(\tB?\n/com.howbuy.wireless.entity.protobuf.trustdaquanB\fCommonProtos"};
        // Fills in the descriptor and accessor table once the file descriptor is built.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                CommonProtos.descriptor = root;
                CommonProtos.internal_static_common_Common_descriptor = (Descriptors.Descriptor)CommonProtos.getDescriptor().getMessageTypes().get(0);
                CommonProtos.internal_static_common_Common_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(CommonProtos.internal_static_common_Common_descriptor, new String[]{"ResponseCode", "ResponseContent"}, CommonProtos.Common.class, CommonProtos.Common.Builder.class);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private CommonProtos() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void internalForceInit() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public static final class Common extends GeneratedMessage {
        public static final int RESPONSECODE_FIELD_NUMBER = 1;
        public static final int RESPONSECONTENT_FIELD_NUMBER = 2;
        private static final Common defaultInstance = new Common(true);
        private boolean hasResponseCode;
        private boolean hasResponseContent;
        private String responseCode_ = "";
        private String responseContent_ = "";
        private int memoizedSerializedSize = -1;

        private Common() {
            initFields();
        }

        private Common(boolean noInit) {
        }

        public static Common.Builder newBuilder() {
            return Common.Builder.create();
        }

        public static Common.Builder newBuilder(Common prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static Common parseDelimitedFrom(InputStream input) throws IOException {
            Common.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input)?builder.buildParsed():null;
        }

        public static Common parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Common.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry)?builder.buildParsed():null;
        }

        public static Common parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Common.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static Common parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Common.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static Common parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Common.Builder)newBuilder().mergeFrom(data)).buildParsed();
        }

        public static Common parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((Common.Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static Common parseFrom(InputStream input) throws IOException {
            return ((Common.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static Common parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Common.Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static Common parseFrom(CodedInputStream input) throws IOException {
            return ((Common.Builder)newBuilder().mergeFrom(input)).buildParsed();
        }

        public static Common parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Common getDefaultInstance() {
            return defaultInstance;
        }

        public Common getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CommonProtos.internal_static_common_Common_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return CommonProtos.internal_static_common_Common_fieldAccessorTable;
        }

        public boolean hasResponseCode() {
            return this.hasResponseCode;
        }

        public String getResponseCode() {
            return this.responseCode_;
        }

        public boolean hasResponseContent() {
            return this.hasResponseContent;
        }

        public String getResponseContent() {
            return this.responseContent_;
        }

        private void initFields() {
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if(this.hasResponseCode()) {
                output.writeString(1, this.getResponseCode());
            }

            if(this.hasResponseContent()) {
                output.writeString(2, this.getResponseContent());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(this.hasResponseCode()) {
                    size += CodedOutputStream.computeStringSize(1, this.getResponseCode());
                }

                if(this.hasResponseContent()) {
                    size += CodedOutputStream.computeStringSize(2, this.getResponseContent());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public Common.Builder newBuilderForType() {
            return newBuilder();
        }

        public Common.Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            CommonProtos.internalForceInit();
            defaultInstance.initFields();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Common.Builder> {
            private Common result;

            private Builder() {
            }

            private static Common.Builder create() {
                Common.Builder builder = new Common.Builder();
                builder.result = new Common();
                return builder;
            }

            protected Common internalGetResult() {
                return this.result;
            }

            public Common.Builder clear() {
                if(this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                } else {
                    this.result = new Common();
                    return this;
                }
            }

            public Common.Builder clone() {
                return create().mergeFrom(this.result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Common.getDescriptor();
            }

            public Common getDefaultInstanceForType() {
                return Common.getDefaultInstance();
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            public Common build() {
                if(this.result != null && !this.isInitialized()) {
                    throw newUninitializedMessageException(this.result);
                } else {
                    return this.buildPartial();
                }
            }

            private Common buildParsed() throws InvalidProtocolBufferException {
                if(!this.isInitialized()) {
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                } else {
                    return this.buildPartial();
                }
            }

            public Common buildPartial() {
                if(this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                } else {
                    Common returnMe = this.result;
                    this.result = null;
                    return returnMe;
                }
            }

            public Common.Builder mergeFrom(Message other) {
                return other instanceof Common?this.mergeFrom((Common)other):super.mergeFrom(other);
            }

            public Common.Builder mergeFrom(Common other) {
                if(other == Common.getDefaultInstance()) {
                    return this;
                } else {
                    if(other.hasResponseCode()) {
                        this.setResponseCode(other.getResponseCode());
                    }

                    if(other.hasResponseContent()) {
                        this.setResponseContent(other.getResponseContent());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public Common.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while(true) {
                    int tag = input.readTag();
                    switch(tag) {
                    case 0:
                        this.setUnknownFields(unknownFields.build());
                        return this;
                    default:
                        if(!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        }
                        break;
                    case 10:
                        this.setResponseCode(input.readString());
                        break;
                    case 18:
                        this.setResponseContent(input.readString());
                    }
                }
            }

            public boolean hasResponseCode() {
                return this.result.hasResponseCode();
            }

            public String getResponseCode() {
                return this.result.getResponseCode();
            }

            public Common.Builder setResponseCode(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasResponseCode = true;
                    this.result.responseCode_ = value;
                    return this;
                }
            }

            public Common.Builder clearResponseCode() {
                this.result.hasResponseCode = false;
                this.result.responseCode_ = Common.getDefaultInstance().getResponseCode();
                return this;
            }

            public boolean hasResponseContent() {
                return this.result.hasResponseContent();
            }

            public String getResponseContent() {
                return this.result.getResponseContent();
            }

            public Common.Builder setResponseContent(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.result.hasResponseContent = true;
                    this.result.responseContent_ = value;
                    return this;
                }
            }

            public Common.Builder clearResponseContent() {
                this.result.hasResponseContent = false;
                this.result.responseContent_ = Common.getDefaultInstance().getResponseContent();
                return this;
            }
        }
    }
}
