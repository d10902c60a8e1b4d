package com.evlavo.fund.user.setting.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.evlavo.fund.net.entity.proto.CommonProtos;
import com.evlavo.fund.net.entity.proto.CommonProtos.Common;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * 消息盒子详情对应的类
 *</pre>
 */
public final class MessageBoxDetailInfoProto {
    private static GeneratedMessage.FieldAccessorTable fieldAccessorTable;
    private static Descriptor messageDescriptor;
    private static FileDescriptor fileDescriptor;

    static {
        final String[] tmp = {
                "\n" + "\u001amessageBoxDetailInfo.proto\u001a\fcommon.proto\"ê\u0001\n"
                        + "\u001dMessageBoxDetailInfoProtoInfo\u0012\u001e\n"
                        + "\u0006common\u0018\u0001 \u0001(\u000b2\u000e.common.Common\u0012\u0011\n"
                        + "\tmessageId\u0018\u0002 \u0001(\t\u0012\u0013\n"
                        + "\u000bmessageType\u0018\u0003 \u0001(\t\u0012\u000f\n"
                        + "\u0007channel\u0018\u0004 \u0001(\t\u0012\u0011\n" + "\tdirective\u0018\u0005 \u0001(\t\u0012\u0012\n"
                        + "\n" + "messageUrl\u0018\u0006 \u0001(\t\u0012\u000f\n"
                        + "\u0007content\u0018\u0007 \u0001(\t\u0012\u0012\n"
                        + "\n" + "createDate\u0018\b \u0001(\t\u0012\u0014\n"
                        + "\fmessagetitle\u0018\t \u0001(\t\u0012\u000e\n" + "\u0006picUrl\u0018\n"
                        + " \u0001(\tB@\n" + "#com.evlavo.wireless.entity.protobufB\u0019MessageBoxDetailInfoProto"
        };
        FileDescriptor.InternalDescriptorAssigner assigner = new FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(FileDescriptor root) {
                fileDescriptor = root;
                messageDescriptor = getFileDescriptor().getMessageTypes().get(0);
                fieldAccessorTable
                        = new GeneratedMessage.FieldAccessorTable(messageDescriptor, new String[]{"Common", "MessageId",
                        "MessageType", "Channel", "Directive", "MessageUrl",
                        "Content", "CreateDate", "Messagetitle", "PicUrl",}, MessageBoxDetailInfoProtoInfo.class,
                        MessageBoxDetailInfoProtoInfo.Builder.class);
                return null;
            }
        };
        FileDescriptor.internalBuildGeneratedFileFrom(tmp, new FileDescriptor[]{CommonProtos.getDescriptor(),},
                assigner);
    }

    private MessageBoxDetailInfoProto() {
    }

    public static FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static void initialize() {
    }

    public static final class MessageBoxDetailInfoProtoInfo extends GeneratedMessage {
        private static final MessageBoxDetailInfoProtoInfo defaultInstance;
        public static final int COMMON_FIELD_NUMBER = 1;
        public static final int MESSAGEID_FIELD_NUMBER = 2;
        public static final int MESSAGETYPE_FIELD_NUMBER = 3;
        public static final int CHANNEL_FIELD_NUMBER = 4;
        public static final int DIRECTIVE_FIELD_NUMBER = 5;
        public static final int MESSAGEURL_FIELD_NUMBER = 6;
        public static final int CONTENT_FIELD_NUMBER = 7;
        public static final int CREATEDATE_FIELD_NUMBER = 8;
        public static final int MESSAGETITLE_FIELD_NUMBER = 9;
        public static final int PICURL_FIELD_NUMBER = 10;
        private int memoizedSerializedSize = -1;
        // optional .common.Common common = 1;
        private boolean hasCommon;
        private Common common_;
        // optional string messageId = 2;
        private boolean hasMessageId;
        private String messageId_ = "";
        // optional string messageType = 3;
        private boolean hasMessageType;
        private String messageType_ = "";
        // optional string channel = 4;
        private boolean hasChannel;
        private String channel_ = "";
        // optional string directive = 5;
        private boolean hasDirective;
        private String directive_ = "";
        // optional string messageUrl = 6;
        private boolean hasMessageUrl;
        private String messageUrl_ = "";
        // optional string content = 7;
        private boolean hasContent;
        private String content_ = "";
        // optional string createDate = 8;
        private boolean hasCreateDate;
        private String createDate_ = "";
        // optional string messagetitle = 9;
        private boolean hasMessagetitle;
        private String messagetitle_ = "";
        // optional string picUrl = 10;
        private boolean hasPicUrl;
        private String picUrl_ = "";

        // Use MessageBoxDetailInfoProtoInfo.newBuilder() to construct.
        private MessageBoxDetailInfoProtoInfo() {
            initFields();
        }

        private MessageBoxDetailInfoProtoInfo(boolean noInit) {
        }

        public static MessageBoxDetailInfoProtoInfo getDefaultInstance() {
            return defaultInstance;
        }

        public MessageBoxDetailInfoProtoInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptor getDescriptor() {
            return MessageBoxDetailInfoProto.messageDescriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MessageBoxDetailInfoProto.fieldAccessorTable;
        }

        public boolean hasCommon() {
            return hasCommon;
        }

        public Common getCommon() {
            return common_;
        }

        public boolean hasMessageId() {
            return hasMessageId;
        }

        public String getMessageId() {
            return messageId_;
        }

        public boolean hasMessageType() {
            return hasMessageType;
        }

        public String getMessageType() {
            return messageType_;
        }

        public boolean hasChannel() {
            return hasChannel;
        }

        public String getChannel() {
            return channel_;
        }

        public boolean hasDirective() {
            return hasDirective;
        }

        public String getDirective() {
            return directive_;
        }

        public boolean hasMessageUrl() {
            return hasMessageUrl;
        }

        public String getMessageUrl() {
            return messageUrl_;
        }

        public boolean hasContent() {
            return hasContent;
        }

        public String getContent() {
            return content_;
        }

        public boolean hasCreateDate() {
            return hasCreateDate;
        }

        public String getCreateDate() {
            return createDate_;
        }

        public boolean hasMessagetitle() {
            return hasMessagetitle;
        }

        public String getMessagetitle() {
            return messagetitle_;
        }

        public boolean hasPicUrl() {
            return hasPicUrl;
        }

        public String getPicUrl() {
            return picUrl_;
        }

        private void initFields() {
            common_ = Common.getDefaultInstance();
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (hasCommon()) {
                output.writeMessage(1, getCommon());
            }
            if (hasMessageId()) {
                output.writeString(2, getMessageId());
            }
            if (hasMessageType()) {
                output.writeString(3, getMessageType());
            }
            if (hasChannel()) {
                output.writeString(4, getChannel());
            }
            if (hasDirective()) {
                output.writeString(5, getDirective());
            }
            if (hasMessageUrl()) {
                output.writeString(6, getMessageUrl());
            }
            if (hasContent()) {
                output.writeString(7, getContent());
            }
            if (hasCreateDate()) {
                output.writeString(8, getCreateDate());
            }
            if (hasMessagetitle()) {
                output.writeString(9, getMessagetitle());
            }
            if (hasPicUrl()) {
                output.writeString(10, getPicUrl());
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasCommon()) {
                size += CodedOutputStream.computeMessageSize(1, getCommon());
            }
            if (hasMessageId()) {
                size += CodedOutputStream.computeStringSize(2, getMessageId());
            }
            if (hasMessageType()) {
                size += CodedOutputStream.computeStringSize(3, getMessageType());
            }
            if (hasChannel()) {
                size += CodedOutputStream.computeStringSize(4, getChannel());
            }
            if (hasDirective()) {
                size += CodedOutputStream.computeStringSize(5, getDirective());
            }
            if (hasMessageUrl()) {
                size += CodedOutputStream.computeStringSize(6, getMessageUrl());
            }
            if (hasContent()) {
                size += CodedOutputStream.computeStringSize(7, getContent());
            }
            if (hasCreateDate()) {
                size += CodedOutputStream.computeStringSize(8, getCreateDate());
            }
            if (hasMessagetitle()) {
                size += CodedOutputStream.computeStringSize(9, getMessagetitle());
            }
            if (hasPicUrl()) {
                size += CodedOutputStream.computeStringSize(10, getPicUrl());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static MessageBoxDetailInfoProtoInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static MessageBoxDetailInfoProtoInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static MessageBoxDetailInfoProtoInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static MessageBoxDetailInfoProtoInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static MessageBoxDetailInfoProtoInfo parseFrom(InputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static MessageBoxDetailInfoProtoInfo parseFrom(InputStream input,
                                                              ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static MessageBoxDetailInfoProtoInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static MessageBoxDetailInfoProtoInfo parseDelimitedFrom(InputStream input,
                                                                       ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static MessageBoxDetailInfoProtoInfo parseFrom(CodedInputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static MessageBoxDetailInfoProtoInfo parseFrom(CodedInputStream input,
                                                              ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(MessageBoxDetailInfoProtoInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private MessageBoxDetailInfoProtoInfo result;

            // Construct using MessageBoxDetailInfoProtoInfo.newBuilder()
            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new MessageBoxDetailInfoProtoInfo();
                return builder;
            }

            protected MessageBoxDetailInfoProtoInfo internalGetResult() {
                return result;
            }

            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new MessageBoxDetailInfoProtoInfo();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Descriptor getDescriptorForType() {
                return MessageBoxDetailInfoProtoInfo.getDescriptor();
            }

            public MessageBoxDetailInfoProtoInfo getDefaultInstanceForType() {
                return MessageBoxDetailInfoProtoInfo.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public MessageBoxDetailInfoProtoInfo build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private MessageBoxDetailInfoProtoInfo buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public MessageBoxDetailInfoProtoInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                MessageBoxDetailInfoProtoInfo returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof MessageBoxDetailInfoProtoInfo) {
                    return mergeFrom((MessageBoxDetailInfoProtoInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(MessageBoxDetailInfoProtoInfo other) {
                if (other == MessageBoxDetailInfoProtoInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCommon()) {
                    mergeCommon(other.getCommon());
                }
                if (other.hasMessageId()) {
                    setMessageId(other.getMessageId());
                }
                if (other.hasMessageType()) {
                    setMessageType(other.getMessageType());
                }
                if (other.hasChannel()) {
                    setChannel(other.getChannel());
                }
                if (other.hasDirective()) {
                    setDirective(other.getDirective());
                }
                if (other.hasMessageUrl()) {
                    setMessageUrl(other.getMessageUrl());
                }
                if (other.hasContent()) {
                    setContent(other.getContent());
                }
                if (other.hasCreateDate()) {
                    setCreateDate(other.getCreateDate());
                }
                if (other.hasMessagetitle()) {
                    setMessagetitle(other.getMessagetitle());
                }
                if (other.hasPicUrl()) {
                    setPicUrl(other.getPicUrl());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        default : {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder
                                    = Common.newBuilder();
                            if (hasCommon()) {
                                subBuilder.mergeFrom(getCommon());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setCommon(subBuilder.buildPartial());
                            break;
                        }
                        case 18: {
                            setMessageId(input.readString());
                            break;
                        }
                        case 26: {
                            setMessageType(input.readString());
                            break;
                        }
                        case 34: {
                            setChannel(input.readString());
                            break;
                        }
                        case 42: {
                            setDirective(input.readString());
                            break;
                        }
                        case 50: {
                            setMessageUrl(input.readString());
                            break;
                        }
                        case 58: {
                            setContent(input.readString());
                            break;
                        }
                        case 66: {
                            setCreateDate(input.readString());
                            break;
                        }
                        case 74: {
                            setMessagetitle(input.readString());
                            break;
                        }
                        case 82: {
                            setPicUrl(input.readString());
                            break;
                        }
                    }
                }
            }// optional .common.Common common = 1;

            public boolean hasCommon() {
                return result.hasCommon();
            }

            public Common getCommon() {
                return result.getCommon();
            }

            public Builder setCommon(Common value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCommon = true;
                result.common_ = value;
                return this;
            }

            public Builder setCommon(Common.Builder builderForValue) {
                result.hasCommon = true;
                result.common_ = builderForValue.build();
                return this;
            }

            public Builder mergeCommon(Common value) {
                if (result.hasCommon() && result.common_ != Common.getDefaultInstance()) {
                    result.common_ = Common.newBuilder(result.common_).mergeFrom(value).buildPartial();
                } else {
                    result.common_ = value;
                }
                result.hasCommon = true;
                return this;
            }

            public Builder clearCommon() {
                result.hasCommon = false;
                result.common_ = Common.getDefaultInstance();
                return this;
            }// optional string messageId = 2;

            public boolean hasMessageId() {
                return result.hasMessageId();
            }

            public String getMessageId() {
                return result.getMessageId();
            }

            public Builder setMessageId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMessageId = true;
                result.messageId_ = value;
                return this;
            }

            public Builder clearMessageId() {
                result.hasMessageId = false;
                result.messageId_ = getDefaultInstance().getMessageId();
                return this;
            }// optional string messageType = 3;

            public boolean hasMessageType() {
                return result.hasMessageType();
            }

            public String getMessageType() {
                return result.getMessageType();
            }

            public Builder setMessageType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMessageType = true;
                result.messageType_ = value;
                return this;
            }

            public Builder clearMessageType() {
                result.hasMessageType = false;
                result.messageType_ = getDefaultInstance().getMessageType();
                return this;
            }// optional string channel = 4;

            public boolean hasChannel() {
                return result.hasChannel();
            }

            public String getChannel() {
                return result.getChannel();
            }

            public Builder setChannel(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasChannel = true;
                result.channel_ = value;
                return this;
            }

            public Builder clearChannel() {
                result.hasChannel = false;
                result.channel_ = getDefaultInstance().getChannel();
                return this;
            }// optional string directive = 5;

            public boolean hasDirective() {
                return result.hasDirective();
            }

            public String getDirective() {
                return result.getDirective();
            }

            public Builder setDirective(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasDirective = true;
                result.directive_ = value;
                return this;
            }

            public Builder clearDirective() {
                result.hasDirective = false;
                result.directive_ = getDefaultInstance().getDirective();
                return this;
            }// optional string messageUrl = 6;

            public boolean hasMessageUrl() {
                return result.hasMessageUrl();
            }

            public String getMessageUrl() {
                return result.getMessageUrl();
            }

            public Builder setMessageUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMessageUrl = true;
                result.messageUrl_ = value;
                return this;
            }

            public Builder clearMessageUrl() {
                result.hasMessageUrl = false;
                result.messageUrl_ = getDefaultInstance().getMessageUrl();
                return this;
            }// optional string content = 7;

            public boolean hasContent() {
                return result.hasContent();
            }

            public String getContent() {
                return result.getContent();
            }

            public Builder setContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasContent = true;
                result.content_ = value;
                return this;
            }

            public Builder clearContent() {
                result.hasContent = false;
                result.content_ = getDefaultInstance().getContent();
                return this;
            }// optional string createDate = 8;

            public boolean hasCreateDate() {
                return result.hasCreateDate();
            }

            public String getCreateDate() {
                return result.getCreateDate();
            }

            public Builder setCreateDate(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCreateDate = true;
                result.createDate_ = value;
                return this;
            }

            public Builder clearCreateDate() {
                result.hasCreateDate = false;
                result.createDate_ = getDefaultInstance().getCreateDate();
                return this;
            }// optional string messagetitle = 9;

            public boolean hasMessagetitle() {
                return result.hasMessagetitle();
            }

            public String getMessagetitle() {
                return result.getMessagetitle();
            }

            public Builder setMessagetitle(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMessagetitle = true;
                result.messagetitle_ = value;
                return this;
            }

            public Builder clearMessagetitle() {
                result.hasMessagetitle = false;
                result.messagetitle_ = getDefaultInstance().getMessagetitle();
                return this;
            }// optional string picUrl = 10;

            public boolean hasPicUrl() {
                return result.hasPicUrl();
            }

            public String getPicUrl() {
                return result.getPicUrl();
            }

            public Builder setPicUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasPicUrl = true;
                result.picUrl_ = value;
                return this;
            }

            public Builder clearPicUrl() {
                result.hasPicUrl = false;
                result.picUrl_ = getDefaultInstance().getPicUrl();
                return this;
            }
        }

        static {
            defaultInstance = new MessageBoxDetailInfoProtoInfo(true);
            MessageBoxDetailInfoProto.initialize();
            defaultInstance.initFields();
        }
    }
}
