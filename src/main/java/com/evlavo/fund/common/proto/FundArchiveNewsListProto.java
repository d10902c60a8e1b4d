/*
 * Defines an immutable protocol buffer message and its mutable Builder. The message holds an
 * optional common header, a repeated list of article messages and three optional string paging
 * fields, and a reflection descriptor ties both classes to the wire schema. Messages come only
 * from Builder: the parseFrom methods feed bytes into Builder.mergeFrom, which dispatches on wire
 * tags into the typed setters, and buildParsed then hands over the filled instance. The outer
 * class's static block must run before any descriptor or accessor-table lookup, and the message's
 * own static block forces this by calling internalForceInit first.
 */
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
import java.util.Collections;

/**
 * Holder class with no instances; it owns the file descriptor, the message descriptor and the
 * accessor table, all filled in by the static block at the end.
 */
public final class FundArchiveNewsListProto {

    /**
     * Set once inside the descriptor assigner; null until the outer class's static initializer has
     * run.
     */
    private static Descriptors.Descriptor internal_static_FundArchiveNewsListProtoInfo_descriptor;

    /**
     * Maps the five field names to accessor methods for reflective access; built in the same
     * assigner callback as the descriptor.
     */
    private static GeneratedMessage.FieldAccessorTable internal_static_FundArchiveNewsListProtoInfo_fieldAccessorTable;

    private FundArchiveNewsListProto() {
    }

    /**
     * No extensions are declared for this schema, so there is nothing to register.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Immutable once built: every field is written only through Builder, which owns the sole
     * mutable instance until buildPartial hands it over.
     */
    public static final class FundArchiveNewsListProtoInfo extends GeneratedMessage {

        private FundArchiveNewsListProtoInfo() {
            initFields();
        }

        /**
         * Skips initFields so the default instance can be created before its field defaults are
         * assigned; the static block calls initFields right after.
         */
        private FundArchiveNewsListProtoInfo(boolean noInit) {
        }

        private static final FundArchiveNewsListProtoInfo defaultInstance;

        static {
            // Touching the outer class first makes its static block build the descriptors, so
            // getDescriptor does not return null once this class is loaded.
            FundArchiveNewsListProto.internalForceInit();
            defaultInstance = new FundArchiveNewsListProtoInfo(true);
            defaultInstance.initFields();
        }

        public static FundArchiveNewsListProtoInfo getDefaultInstance() {
            return defaultInstance;
        }

        public FundArchiveNewsListProtoInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_FundArchiveNewsListProtoInfo_descriptor;
        }

        /**
         * Used by GeneratedMessage's reflective field access, such as looking up a field by its
         * descriptor.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_FundArchiveNewsListProtoInfo_fieldAccessorTable;
        }

        // optional .common.Common common = 1;
        public static final int COMMON_FIELD_NUMBER = 1;

        /**
         * The presence flag is kept apart from the value because common_ always holds a non-null
         * message, the Common default instance until something is set.
         */
        private boolean hasCommon;

        private CommonProtos.Common common_;

        public boolean hasCommon() {
            return hasCommon;
        }

        public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() {
            return common_;
        }

        // repeated .FundNewsArticleInfo newsArray = 3;
        public static final int NEWSARRAY_FIELD_NUMBER = 3;

        /**
         * Starts as the shared immutable empty list. Builder swaps in an ArrayList on first add,
         * and buildPartial wraps any such list as unmodifiable, so a built message's list cannot
         * be changed through this getter.
         */
        private java.util.List<FundNewsInfoProto.FundNewsArticleInfo> newsArray_ = Collections
                .emptyList();

        public java.util.List<FundNewsInfoProto.FundNewsArticleInfo> getNewsArrayList() {
            return newsArray_;
        }

        public int getNewsArrayCount() {
            return newsArray_.size();
        }

        /**
         * Throws IndexOutOfBoundsException unless index is below getNewsArrayCount().
         */
        public FundNewsInfoProto.FundNewsArticleInfo getNewsArray(int index) {
            return newsArray_.get(index);
        }

        // optional string pagenum = 4;
        public static final int PAGENUM_FIELD_NUMBER = 4;

        private boolean hasPagenum;

        /**
         * pagenum, perpage and totalCount are all carried as strings, so callers that need numbers
         * must parse them.
         */
        private String pagenum_ = "";

        public boolean hasPagenum() {
            return hasPagenum;
        }

        public String getPagenum() {
            return pagenum_;
        }

        // optional string perpage = 5;
        public static final int PERPAGE_FIELD_NUMBER = 5;

        private boolean hasPerpage;

        private String perpage_ = "";

        public boolean hasPerpage() {
            return hasPerpage;
        }

        public String getPerpage() {
            return perpage_;
        }

        // optional string totalCount = 6;
        public static final int TOTALCOUNT_FIELD_NUMBER = 6;

        private boolean hasTotalCount;

        private String totalCount_ = "";

        public boolean hasTotalCount() {
            return hasTotalCount;
        }

        public String getTotalCount() {
            return totalCount_;
        }

        /**
         * Gives common_ a non-null value, so getCommon returns a message even when hasCommon() is
         * false.
         */
        private void initFields() {
            common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
        }

        /**
         * No field is required, so every instance counts as initialized and build never throws for
         * missing fields.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Writes present fields in ascending field number (1, 3, 4, 5, 6), then the unknown fields
         * kept from parsing, so a parsed message round-trips data this schema does not know.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            // Primes the cached size of this message before writing; the return value is not
            // needed here.
            getSerializedSize();
            if (hasCommon()) {
                output.writeMessage(1, getCommon());
            }
            // Each article is written as its own length-delimited field 3 entry, so an empty list
            // writes nothing.
            for (FundNewsInfoProto.FundNewsArticleInfo element : getNewsArrayList()) {
                output.writeMessage(3, element);
            }
            if (hasPagenum()) {
                output.writeString(4, getPagenum());
            }
            if (hasPerpage()) {
                output.writeString(5, getPerpage());
            }
            if (hasTotalCount()) {
                output.writeString(6, getTotalCount());
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 marks a size not yet computed; any real size is zero or more.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums each present field's tag, length prefix and payload. Example: with only pagenum set
         * to "12", field 4 needs one tag byte, one length byte and two data bytes, giving 4. The
         * value is cached on first call, so it is only right if the fields no longer change
         * afterwards.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            if (hasCommon()) {
                size += CodedOutputStream
                        .computeMessageSize(1, getCommon());
            }
            for (FundNewsInfoProto.FundNewsArticleInfo element : getNewsArrayList()) {
                size += CodedOutputStream
                        .computeMessageSize(3, element);
            }
            if (hasPagenum()) {
                size += CodedOutputStream
                        .computeStringSize(4, getPagenum());
            }
            if (hasPerpage()) {
                size += CodedOutputStream
                        .computeStringSize(5, getPerpage());
            }
            if (hasTotalCount()) {
                size += CodedOutputStream
                        .computeStringSize(6, getTotalCount());
            }
            // Unknown fields are counted so the size matches exactly what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload has this shape: a fresh Builder merges the input, and
         * buildParsed hands back the instance. An uninitialized message would be reported as
         * InvalidProtocolBufferException rather than the unchecked exception build throws.
         */
        public static FundArchiveNewsListProtoInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FundArchiveNewsListProtoInfo parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static FundArchiveNewsListProtoInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FundArchiveNewsListProtoInfo parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static FundArchiveNewsListProtoInfo parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FundArchiveNewsListProtoInfo parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Reads one message preceded by its varint length, so several messages can share one
         * stream.
         */
        public static FundArchiveNewsListProtoInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            else {
                // Null signals that the stream ended before another message started, which a
                // caller reading in a loop can use as its stop condition.
                return null;
            }
        }

        public static FundArchiveNewsListProtoInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            else {
                return null;
            }
        }

        public static FundArchiveNewsListProtoInfo parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FundArchiveNewsListProtoInfo parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Each builder gets its own fresh instance to fill; a builder yields at most one message.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the fields set in prototype into a new builder. The articles go into a new
         * ArrayList, but the element messages themselves are the same objects.
         */
        public static Builder newBuilder(FundArchiveNewsListProtoInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * The builder mutates result directly. After buildPartial, result is null, so clear throws
         * IllegalStateException and the setters and getters fail on the null reference.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private FundArchiveNewsListProtoInfo result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new FundArchiveNewsListProtoInfo();
                return builder;
            }

            protected FundArchiveNewsListProtoInfo internalGetResult() {
                return result;
            }

            /**
             * Works only before build; it swaps in a fresh instance rather than resetting fields
             * one by one.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new FundArchiveNewsListProtoInfo();
                return this;
            }

            /**
             * The copy gets its own instance and list, so later adds on either builder do not show
             * in the other.
             */
            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FundArchiveNewsListProtoInfo.getDescriptor();
            }

            public FundArchiveNewsListProtoInfo getDefaultInstanceForType() {
                return FundArchiveNewsListProtoInfo.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            /**
             * Because isInitialized is always true, this reduces to buildPartial. The null check
             * lets buildPartial report reuse instead of isInitialized dereferencing a null result.
             */
            public FundArchiveNewsListProtoInfo build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Used only by the parse methods, which always work on a fresh builder, so result
             * cannot be null here.
             */
            private FundArchiveNewsListProtoInfo buildParsed() throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * Hands over the instance and nulls result, so this builder can no longer mutate a
             * message that has already been returned.
             */
            public FundArchiveNewsListProtoInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Identity check: the shared empty list is already immutable and is left as is,
                // while any list the builder created is wrapped so it cannot be changed.
                if (result.newsArray_ != java.util.Collections.EMPTY_LIST) {
                    result.newsArray_ = java.util.Collections.unmodifiableList(
                            result.newsArray_);
                }
                FundArchiveNewsListProtoInfo returnMe = result;
                result = null;
                return returnMe;
            }

            /**
             * Other message types fall back to the descriptor-driven merge in the base class.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof FundArchiveNewsListProtoInfo) {
                    return mergeFrom((FundArchiveNewsListProtoInfo) other);
                }
                else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges field by field: common is merged recursively, articles are appended, and
             * strings set in other overwrite this builder's. Example: a builder with 2 articles
             * and pagenum "1", merged with a message holding 3 articles and pagenum "2", ends with
             * 5 articles and pagenum "2".
             */
            public Builder mergeFrom(FundArchiveNewsListProtoInfo other) {
                // Identity shortcut: the default instance has nothing set, so merging it changes
                // nothing.
                if (other == FundArchiveNewsListProtoInfo.getDefaultInstance())
                    return this;
                if (other.hasCommon()) {
                    mergeCommon(other.getCommon());
                }
                if (!other.newsArray_.isEmpty()) {
                    // The current list may be the shared immutable empty list, which would reject
                    // addAll, so a growable list replaces it first.
                    if (result.newsArray_.isEmpty()) {
                        result.newsArray_ = new java.util.ArrayList<FundNewsInfoProto.FundNewsArticleInfo>();
                    }
                    result.newsArray_.addAll(other.newsArray_);
                }
                if (other.hasPagenum()) {
                    setPagenum(other.getPagenum());
                }
                if (other.hasPerpage()) {
                    setPerpage(other.getPerpage());
                }
                if (other.hasTotalCount()) {
                    setTotalCount(other.getTotalCount());
                }
                // Unknown fields from other are merged too, so data this schema cannot interpret
                // is kept.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Reads tags until the input ends or an end-group tag appears. A tag is the field
             * number shifted left by three plus the wire type, 2 for length-delimited data, so 10,
             * 26, 34, 42 and 50 stand for fields 1, 3, 4, 5 and 6. Any other tag goes to the
             * unknown-field set, including a known number with an unexpected wire type.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Seeded with the builder's existing unknown fields, so repeated merges add to
                // them instead of replacing them.
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    // Tag 0 means the input has no more data.
                    case 0:
                        this.setUnknownFields(unknownFields.build());
                        return this;
                    default: {
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message when it is nested inside a group.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder =
                                com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder();
                        // A repeated occurrence of field 1 is merged into the earlier value
                        // instead of replacing it, as the wire format requires for embedded
                        // messages.
                        if (hasCommon()) {
                            subBuilder.mergeFrom(getCommon());
                        }
                        input.readMessage(subBuilder,
                                extensionRegistry);
                        setCommon(subBuilder.buildPartial());
                        break;
                    }
                    // Each occurrence adds one article, keeping the order in which they appear on
                    // the wire.
                    case 26: {
                        FundNewsInfoProto.FundNewsArticleInfo.Builder subBuilder = FundNewsInfoProto.FundNewsArticleInfo
                                .newBuilder();
                        input.readMessage(
                                subBuilder, extensionRegistry);
                        addNewsArray(subBuilder.buildPartial());
                        break;
                    }
                    // For string fields, a later occurrence simply overwrites an earlier one.
                    case 34: {
                        setPagenum(input.readString());
                        break;
                    }
                    case 42: {
                        setPerpage(input.readString());
                        break;
                    }
                    case 50: {
                        setTotalCount(input.readString());
                        break;
                    }
                    }
                }
            }

            public boolean hasCommon() {
                return result.hasCommon();
            }

            public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() {
                return result.getCommon();
            }

            /**
             * Null is rejected up front, so hasCommon is never true with a null value.
             */
            public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCommon = true;
                result.common_ = value;
                return this;
            }

            /**
             * The given builder is built at once; the message stored here is the result of that
             * build.
             */
            public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder builderForValue) {
                result.hasCommon = true;
                result.common_ = builderForValue.build();
                return this;
            }

            /**
             * If a non-default common value is already set, value is merged into it through a new
             * Common builder. Otherwise value is stored directly, with no copy. Either way
             * hasCommon becomes true.
             */
            public Builder mergeCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
                if (result.hasCommon()
                        && result.common_ != com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance()) {
                    result.common_ =
                            com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder(
                                    result.common_).mergeFrom(value).buildPartial();
                }
                else {
                    result.common_ = value;
                }
                result.hasCommon = true;
                return this;
            }

            /**
             * Resets to the default instance rather than null, so getCommon keeps returning a
             * message.
             */
            public Builder clearCommon() {
                result.hasCommon = false;
                result.common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
                return this;
            }

            // repeated .FundNewsArticleInfo newsArray = 3;
            public java.util.List<FundNewsInfoProto.FundNewsArticleInfo> getNewsArrayList() {
                // The view wraps whatever list object is current at the time of the call. The
                // first add after an empty state swaps in a new list, so a view taken while empty
                // stays empty.
                return java.util.Collections
                        .unmodifiableList(result.newsArray_);
            }

            public int getNewsArrayCount() {
                return result.getNewsArrayCount();
            }

            public FundNewsInfoProto.FundNewsArticleInfo getNewsArray(int index) {
                return result.getNewsArray(index);
            }

            /**
             * index must be below getNewsArrayCount(); while the list is still the shared empty
             * list, any call throws.
             */
            public Builder setNewsArray(int index, FundNewsInfoProto.FundNewsArticleInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.newsArray_.set(index, value);
                return this;
            }

            public Builder setNewsArray(int index, FundNewsInfoProto.FundNewsArticleInfo.Builder builderForValue) {
                result.newsArray_.set(index, builderForValue.build());
                return this;
            }

            /**
             * Null entries are rejected, so the built list never holds null.
             */
            public Builder addNewsArray(FundNewsInfoProto.FundNewsArticleInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // An empty list may be the shared immutable one, either at the start or after
                // clearNewsArray, so a fresh ArrayList replaces it before adding.
                if (result.newsArray_.isEmpty()) {
                    result.newsArray_ = new java.util.ArrayList<FundNewsInfoProto.FundNewsArticleInfo>();
                }
                result.newsArray_.add(value);
                return this;
            }

            public Builder addNewsArray(FundNewsInfoProto.FundNewsArticleInfo.Builder builderForValue) {
                if (result.newsArray_.isEmpty()) {
                    result.newsArray_ = new java.util.ArrayList<FundNewsInfoProto.FundNewsArticleInfo>();
                }
                result.newsArray_.add(builderForValue.build());
                return this;
            }

            public Builder addAllNewsArray(
                    Iterable<? extends FundNewsInfoProto.FundNewsArticleInfo> values) {
                if (result.newsArray_.isEmpty()) {
                    result.newsArray_ = new java.util.ArrayList<FundNewsInfoProto.FundNewsArticleInfo>();
                }
                // The base class helper appends each element of values to the list.
                super.addAll(values, result.newsArray_);
                return this;
            }

            /**
             * Goes back to the shared immutable empty list rather than clearing in place, which is
             * why every add path checks isEmpty first.
             */
            public Builder clearNewsArray() {
                result.newsArray_ = java.util.Collections.emptyList();
                return this;
            }

            // optional string pagenum = 4;
            public boolean hasPagenum() {
                return result.hasPagenum();
            }

            public String getPagenum() {
                return result.getPagenum();
            }

            /**
             * setPerpage and setTotalCount follow the same rule: null throws, and any other value
             * sets the presence flag.
             */
            public Builder setPagenum(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasPagenum = true;
                result.pagenum_ = value;
                return this;
            }

            public Builder clearPagenum() {
                result.hasPagenum = false;
                // Restores the default instance's value and drops the presence flag, so writeTo
                // and getSerializedSize skip field 4.
                result.pagenum_ = getDefaultInstance().getPagenum();
                return this;
            }

            // optional string perpage = 5;
            public boolean hasPerpage() {
                return result.hasPerpage();
            }

            public String getPerpage() {
                return result.getPerpage();
            }

            public Builder setPerpage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasPerpage = true;
                result.perpage_ = value;
                return this;
            }

            public Builder clearPerpage() {
                result.hasPerpage = false;
                result.perpage_ = getDefaultInstance().getPerpage();
                return this;
            }

            // optional string totalCount = 6;
            public boolean hasTotalCount() {
                return result.hasTotalCount();
            }

            public String getTotalCount() {
                return result.getTotalCount();
            }

            public Builder setTotalCount(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasTotalCount = true;
                result.totalCount_ = value;
                return this;
            }

            public Builder clearTotalCount() {
                result.hasTotalCount = false;
                result.totalCount_ = getDefaultInstance().getTotalCount();
                return this;
            }
        }
    }

    /**
     * Root file descriptor, assigned inside the assigner callback below.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized description of this file's schema, parsed at class load; it must stay
        // consistent with the field numbers and types the parse and write code above relies on.
        String[] descriptorData = {
                "\n\031fundArchiveNewsList.proto\032\014common.proto\032"
                        +
                        "\022fundNewsInfo.proto\"\235\001\n\034FundArchiveNewsL" +
                        "istProtoInfo\022\036\n\006common\030\001 \001(\0132\016.common.C" +
                        "ommon\022\'\n\tnewsArray\030\003 \003(\0132\024.FundNewsArtic" +
                        "leInfo\022\017\n\007pagenum\030\004 \001(\t\022\017\n\007perpage\030\005 \001(\t" +
                        "\022\022\n\ntotalCount\030\006 \001(\tB?\n#com.evlavo.wirel" +
                        "ess.entity.protobufB\030FundArchiveNewsList" +
                        "Proto"
        };
        // Called once the file descriptor is built and its dependencies are resolved; it stores
        // the results in the static fields.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

            public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                descriptor = root;
                // Index 0 is the only message type this file describes.
                internal_static_FundArchiveNewsListProtoInfo_descriptor =
                        getDescriptor().getMessageTypes().get(0);
                // The names follow field order and must match the accessor methods declared on the
                // message and Builder, such as getCommon, setPagenum or clearTotalCount.
                internal_static_FundArchiveNewsListProtoInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                        internal_static_FundArchiveNewsListProtoInfo_descriptor,
                        new String[] {
                                "Common",
                                "NewsArray",
                                "Pagenum",
                                "Perpage",
                                "TotalCount",
                        }, FundArchiveNewsListProtoInfo.class,
                        FundArchiveNewsListProtoInfo.Builder.class);
                // Returns no extension registry because this file declares no extensions.
                return null;
            }
        };
        // The two dependency descriptors are fetched here, and calling their getDescriptor loads
        // those classes, so their static setup runs before this file's descriptor is built.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {
                        com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(),
                        com.evlavo.fund.common.proto.FundNewsInfoProto.getDescriptor(),
                }, assigner);
    }

    /**
     * Empty on purpose; calling it only forces this class's static block to run.
     */
    public static void internalForceInit() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
