package com.evlavo.wireless.entity.protobuf;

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

public final class NewsProtos {
    static Descriptors.FileDescriptor descriptor;
    static Descriptors.Descriptor internal_static_News_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_News_fieldAccessorTable;

    private NewsProtos() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void internalForceInit() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static final class News extends GeneratedMessage {
        public static final int TITLE_FIELD_NUMBER = 1;
        public static final int LABEL_FIELD_NUMBER = 2;
        public static final int PUBLISHTIME_FIELD_NUMBER = 3;
        public static final int NEWSTYPE_FIELD_NUMBER = 4;
        public static final int ID_FIELD_NUMBER = 5;
        public static final int TAGNAME_FIELD_NUMBER = 6;
        private static final News defaultInstance;
        private boolean hasId;
        private boolean hasLabel;
        private boolean hasNewsType;
        private boolean hasPublishTime;
        private boolean hasTagName;
        private boolean hasTitle;
        private long id_;
        private String label_;
        private int memoizedSerializedSize;
        private int newsType_;
        private long publishTime_;
        private String tagName_;
        private String title_;

        static {
            NewsProtos.internalForceInit();
            News defaultInstance2 = new News(true);
            defaultInstance = defaultInstance2;
            defaultInstance2.initFields();
        }

        private News() {
            this.title_ = "";
            this.label_ = "";
            this.publishTime_ = 0;
            this.newsType_ = 0;
            this.id_ = 0;
            this.tagName_ = "";
            this.memoizedSerializedSize = -1;
            initFields();
        }

        private News(boolean noInit) {
            this.title_ = "";
            this.label_ = "";
            this.publishTime_ = 0;
            this.newsType_ = 0;
            this.id_ = 0;
            this.tagName_ = "";
            this.memoizedSerializedSize = -1;
        }

        public static News getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NewsProtos.internal_static_News_descriptor;
        }

        private void initFields() {
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(News copyFrom) {
            return newBuilder().mergeFrom(copyFrom);
        }

        public static News parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static News parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensions) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensions)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static News parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static News parseFrom(ByteString data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensions)).buildParsed();
        }

        public static News parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static News parseFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws IOException {
            return newBuilder().mergeFrom(input, extensions).buildParsed();
        }

        public static News parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static News parseFrom(InputStream input, ExtensionRegistryLite extensions) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensions)).buildParsed();
        }

        public static News parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static News parseFrom(byte[] data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensions)).buildParsed();
        }

        public News getDefaultInstanceForType() {
            return defaultInstance;
        }

        public long getId() {
            return this.id_;
        }

        public String getLabel() {
            return this.label_;
        }

        public int getNewsType() {
            return this.newsType_;
        }

        public long getPublishTime() {
            return this.publishTime_;
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (hasTitle()) {
                size2 = 0 + CodedOutputStream.computeStringSize(1, getTitle());
            }
            if (hasLabel()) {
                size2 += CodedOutputStream.computeStringSize(2, getLabel());
            }
            if (hasPublishTime()) {
                size2 += CodedOutputStream.computeSInt64Size(3, getPublishTime());
            }
            if (hasNewsType()) {
                size2 += CodedOutputStream.computeSInt32Size(4, getNewsType());
            }
            if (hasId()) {
                size2 += CodedOutputStream.computeSInt64Size(5, getId());
            }
            if (hasTagName()) {
                size2 += CodedOutputStream.computeStringSize(6, getTagName());
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        public String getTagName() {
            return this.tagName_;
        }

        public String getTitle() {
            return this.title_;
        }

        public boolean hasId() {
            return this.hasId;
        }

        public boolean hasLabel() {
            return this.hasLabel;
        }

        public boolean hasNewsType() {
            return this.hasNewsType;
        }

        public boolean hasPublishTime() {
            return this.hasPublishTime;
        }

        public boolean hasTagName() {
            return this.hasTagName;
        }

        public boolean hasTitle() {
            return this.hasTitle;
        }

        @Override // com.google.protobuf.GeneratedMessage
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return NewsProtos.internal_static_News_fieldAccessorTable;
        }

        public final boolean isInitialized() {
            return true;
        }

        @Override // com.google.protobuf.Message
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override // com.google.protobuf.GeneratedMessage, com.google.protobuf.Message
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasTitle()) {
                output.writeString(1, getTitle());
            }
            if (hasLabel()) {
                output.writeString(2, getLabel());
            }
            if (hasPublishTime()) {
                output.writeSInt64(3, getPublishTime());
            }
            if (hasNewsType()) {
                output.writeSInt32(4, getNewsType());
            }
            if (hasId()) {
                output.writeSInt64(5, getId());
            }
            if (hasTagName()) {
                output.writeString(6, getTagName());
            }
            getUnknownFields().writeTo(output);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private News result;

            private Builder() {
            }

            private News buildParsed() throws InvalidProtocolBufferException {
                if (isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new News();
                return builder;
            }

            public News build() {
                if (this.result == null || isInitialized()) {
                    return buildPartial();
                }
                throw newUninitializedMessageException(this.result);
            }

            public News buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                News returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            public Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new News();
                return this;
            }

            public Builder clearId() {
                this.result.hasId = false;
                this.result.id_ = 0;
                return this;
            }

            public Builder clearLabel() {
                this.result.hasLabel = false;
                this.result.label_ = News.getDefaultInstance().getLabel();
                return this;
            }

            public Builder clearNewsType() {
                this.result.hasNewsType = false;
                this.result.newsType_ = 0;
                return this;
            }

            public Builder clearPublishTime() {
                this.result.hasPublishTime = false;
                this.result.publishTime_ = 0;
                return this;
            }

            public Builder clearTagName() {
                this.result.hasTagName = false;
                this.result.tagName_ = News.getDefaultInstance().getTagName();
                return this;
            }

            public Builder clearTitle() {
                this.result.hasTitle = false;
                this.result.title_ = News.getDefaultInstance().getTitle();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(this.result);
            }

            public News getDefaultInstanceForType() {
                return News.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return News.getDescriptor();
            }

            public long getId() {
                return this.result.getId();
            }

            public String getLabel() {
                return this.result.getLabel();
            }

            public int getNewsType() {
                return this.result.getNewsType();
            }

            public long getPublishTime() {
                return this.result.getPublishTime();
            }

            public String getTagName() {
                return this.result.getTagName();
            }

            public String getTitle() {
                return this.result.getTitle();
            }

            public boolean hasId() {
                return this.result.hasId();
            }

            public boolean hasLabel() {
                return this.result.hasLabel();
            }

            public boolean hasNewsType() {
                return this.result.hasNewsType();
            }

            public boolean hasPublishTime() {
                return this.result.hasPublishTime();
            }

            public boolean hasTagName() {
                return this.result.hasTagName();
            }

            public boolean hasTitle() {
                return this.result.hasTitle();
            }

            @Override // com.google.protobuf.GeneratedMessage.Builder
            protected News internalGetResult() {
                return this.result;
            }

            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            @Override // com.google.protobuf.Message.Builder
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    } else if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 24) {
                                if (tag != 32) {
                                    if (tag != 40) {
                                        if (tag != 50) {
                                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                                break;
                                            }
                                        } else {
                                            setTagName(input.readString());
                                        }
                                    } else {
                                        setId(input.readSInt64());
                                    }
                                } else {
                                    setNewsType(input.readSInt32());
                                }
                            } else {
                                setPublishTime(input.readSInt64());
                            }
                        } else {
                            setLabel(input.readString());
                        }
                    } else {
                        setTitle(input.readString());
                    }
                }
                setUnknownFields(unknownFields.build());
                return this;
            }

            @Override // com.google.protobuf.Message.Builder
            public Builder mergeFrom(Message other) {
                if (other instanceof News) {
                    return mergeFrom((News) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(News other) {
                if (other != News.getDefaultInstance()) {
                    if (other.hasTitle()) {
                        setTitle(other.getTitle());
                    }
                    if (other.hasLabel()) {
                        setLabel(other.getLabel());
                    }
                    if (other.hasPublishTime()) {
                        setPublishTime(other.getPublishTime());
                    }
                    if (other.hasNewsType()) {
                        setNewsType(other.getNewsType());
                    }
                    if (other.hasId()) {
                        setId(other.getId());
                    }
                    if (other.hasTagName()) {
                        setTagName(other.getTagName());
                    }
                    mergeUnknownFields(other.getUnknownFields());
                }
                return this;
            }

            public Builder setId(long value) {
                this.result.hasId = true;
                this.result.id_ = value;
                return this;
            }

            public Builder setLabel(String value) {
                if (value != null) {
                    this.result.hasLabel = true;
                    this.result.label_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setNewsType(int value) {
                this.result.hasNewsType = true;
                this.result.newsType_ = value;
                return this;
            }

            public Builder setPublishTime(long value) {
                this.result.hasPublishTime = true;
                this.result.publishTime_ = value;
                return this;
            }

            public Builder setTagName(String value) {
                if (value != null) {
                    this.result.hasTagName = true;
                    this.result.tagName_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTitle(String value) {
                if (value != null) {
                    this.result.hasTitle = true;
                    this.result.title_ = value;
                    return this;
                }
                throw new NullPointerException();
            }
        }
    }

    static {
        String[] descriptorData = {"\n\nnews.proto\"h\n\u0004News\u0012\r\n\u0005title\u0018\u0001 \u0001(\t\u0012\r\n\u0005label\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bpublishTime\u0018\u0003 \u0001(\u0012\u0012\u0010\n\bnewsType\u0018\u0004 \u0001(\u0011\u0012\n\n\u0002id\u0018\u0005 \u0001(\u0012\u0012\u000f\n\u0007tagName\u0018\u0006 \u0001(\tB1\n#com.howbuy.wireless.entity.protobufB\nNewsProtos"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override // com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                NewsProtos.descriptor = root;
                NewsProtos.internal_static_News_descriptor = NewsProtos.getDescriptor().getMessageTypes().get(0);
                NewsProtos.internal_static_News_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(NewsProtos.internal_static_News_descriptor, new String[]{"Title", "Label", "PublishTime", "NewsType", "Id", "TagName"}, News.class, News.Builder.class);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }
}
