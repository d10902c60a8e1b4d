/*
 * Defines the AuthorColumnList protobuf message and its Builder, plus the file descriptor that
 * describes them. The message holds an optional Common block, a repeated list of
 * FundNewsArticleInfo entries and an optional FundNewsAuthorInfo. Apart from the default instance,
 * messages come from a Builder: each parseFrom feeds bytes into Builder.mergeFrom, which
 * dispatches on wire tags into the setters, and build or buildPartial then hands over the
 * builder's single result object. The outer static block assembles the descriptor, and the
 * message's static block forces that to run before the default instance is finished.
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

/**
 * 作家专栏列表(数组)
 */
public final class AuthorColumnListProto {

    /**
     * Immutable once built, because only its Builder writes the private fields and buildPartial
     * detaches the instance from the builder. Field numbers are 1, 3 and 4, and the parsing and
     * writing code uses exactly these.
     */
    public static final class AuthorColumnList extends GeneratedMessage {
        // Use AuthorColumnList.newBuilder() to construct.
        private AuthorColumnList() {
            // Fills the message-typed fields with their type's default instance, so getters return
            // an empty message rather than null when a field was never set.
            initFields();
        }
        /**
         * Skips initFields, because the default instance is built in the static block before the
         * descriptors are guaranteed to exist; initFields is called there after internalForceInit.
         */
        private AuthorColumnList(boolean noInit) {
        }

        /**
         * Shared empty message that getDefaultInstance returns; mergeFrom compares against it by
         * identity to skip merging entirely.
         */
        private static final AuthorColumnList defaultInstance;

        public static AuthorColumnList getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public AuthorColumnList getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Resolves to the descriptor that the outer class's static assigner stores, so it is
         * non-null only after that static block has run.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return AuthorColumnListProto.internal_static_AuthorColumnList_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AuthorColumnListProto.internal_static_AuthorColumnList_fieldAccessorTable;
        }

        // optional .common.Common common = 1;
        public static final int COMMON_FIELD_NUMBER = 1;
        /**
         * Presence flag kept separately from common_, since common_ is never null and holds the
         * default instance when unset.
         */
        private boolean hasCommon;
        private CommonProtos.Common common_;
        public boolean hasCommon() {
            return hasCommon;
        }
        public CommonProtos.Common getCommon() {
            return common_;
        }

        // repeated .FundNewsArticleInfo newsArray = 3;
        public static final int NEWSARRAY_FIELD_NUMBER = 3;
        /**
         * Starts as the shared immutable empty list; the Builder swaps in an ArrayList on the
         * first add and buildPartial wraps it unmodifiable.
         */
        private java.util.List<FundNewsInfoProto.FundNewsArticleInfo> newsArray_ =
          java.util.Collections.emptyList();

        public java.util.List<FundNewsInfoProto.FundNewsArticleInfo> getNewsArrayList() {
            return newsArray_;
        }

        public int getNewsArrayCount() {
            return newsArray_.size();
        }

        public FundNewsInfoProto.FundNewsArticleInfo getNewsArray(int index) {
            return newsArray_.get(index);
        }

        // optional .FundNewsAuthorInfo authorInfo = 4;
        public static final int AUTHORINFO_FIELD_NUMBER = 4;
        private boolean hasAuthorInfo;
        private FundNewsInfoProto.FundNewsAuthorInfo authorInfo_;
        public boolean hasAuthorInfo() {
            return hasAuthorInfo;
        }

        public FundNewsInfoProto.FundNewsAuthorInfo getAuthorInfo() {
            return authorInfo_;
        }

        /**
         * Must run before any getter is used on a fresh instance, otherwise getCommon and
         * getAuthorInfo would return null.
         */
        private void initFields(){
            common_ = CommonProtos.Common.getDefaultInstance();
            authorInfo_ = FundNewsInfoProto.FundNewsAuthorInfo.getDefaultInstance();
        }

        /**
         * No field is required, so this always returns true and the initialization checks in build
         * and buildParsed never throw for this type.
         */
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the total size first; writeMessage prefixes each nested message
            // with its length, so sizes are ready before bytes are written.
            getSerializedSize();
            if (hasCommon()) {
                output.writeMessage(1, getCommon());
            }
            for (FundNewsInfoProto.FundNewsArticleInfo element : getNewsArrayList()) {
                output.writeMessage(3, element);
            }
            if (hasAuthorInfo()) {
                output.writeMessage(4, getAuthorInfo());
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not yet computed; the first getSerializedSize call stores the sum and later
         * calls return it unchanged.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            // Each nested message costs its tag, a length varint and its own size, e.g. a 5-byte
            // Common under field 1 adds 1 + 1 + 5 = 7.
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            if (hasCommon()) {
                size += CodedOutputStream.computeMessageSize(1, getCommon());
            }
            for (FundNewsInfoProto.FundNewsArticleInfo element : getNewsArrayList()) {
                size += CodedOutputStream.computeMessageSize(3, element);
            }
            if (hasAuthorInfo()) {
                size += CodedOutputStream.computeMessageSize(4, getAuthorInfo());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload follows the same path: a fresh Builder, mergeFrom on the input,
         * then buildParsed, which reports failures as InvalidProtocolBufferException.
         */
        public static AuthorColumnList parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static AuthorColumnList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static AuthorColumnList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static AuthorColumnList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static AuthorColumnList parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static AuthorColumnList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }
        /**
         * Reads one length-prefixed message; returns null when mergeDelimitedFrom returns false,
         * meaning the stream ended before any message began.
         */
        public static AuthorColumnList parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static AuthorColumnList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static AuthorColumnList parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static AuthorColumnList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies the prototype's set fields into a fresh builder through
         * mergeFrom(AuthorColumnList), so toBuilder yields an editable copy and leaves the
         * original untouched.
         */
        public static Builder newBuilder(AuthorColumnList prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Owns one mutable AuthorColumnList in result; every setter writes straight into it, and
         * building hands that same object out and sets result to null.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> {
            private AuthorColumnList result;

            // Construct using AuthorColumnList.newBuilder()
            private Builder() {}

            /**
             * The only way to obtain a Builder; it pairs the builder with a new, fully initialized
             * message via the no-argument constructor.
             */
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new AuthorColumnList();
                return builder;
            }

            @Override
            protected AuthorColumnList internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                // result is null after build or buildPartial, so clearing a spent builder fails
                // instead of silently creating a new message.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new AuthorColumnList();
                return this;
            }

            @Override
            public Builder clone() {
                // Copies by merging the current result into a new builder, so the clone's repeated
                // list is a separate ArrayList and edits do not leak between them.
                return create().mergeFrom(result);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AuthorColumnList.getDescriptor();
            }

            @Override
            public AuthorColumnList getDefaultInstanceForType() {
                return AuthorColumnList.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }
            @Override
            public AuthorColumnList build() {
                // When result is null the check is skipped and buildPartial raises the
                // already-built error instead.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Used by the parseFrom paths so an incomplete message surfaces as a parse exception
             * rather than an unchecked one.
             */
            private AuthorColumnList buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public AuthorColumnList buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Collections.emptyList returns this same shared instance, so a list that was
                // never added to, or was cleared, keeps it; any list holding elements is wrapped
                // read-only.
                if (result.newsArray_ != java.util.Collections.EMPTY_LIST) {
                    result.newsArray_ =
                            java.util.Collections.unmodifiableList(result.newsArray_);
                }
                // Nulling result transfers ownership to the caller; any later setter call on this
                // builder would dereference null.
                AuthorColumnList returnMe = result;
                result = null;
                return returnMe;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Same-type messages take the typed fast path; any other Message goes through the
                // descriptor-based merge in the superclass.
                if (other instanceof AuthorColumnList) {
                    return mergeFrom((AuthorColumnList)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(AuthorColumnList other) {
                // Merging the default instance adds nothing, so it returns early without touching
                // unknown fields.
                if (other == AuthorColumnList.getDefaultInstance()) return this;
                if (other.hasCommon()) {
                    mergeCommon(other.getCommon());
                }
                // Repeated entries are appended, not replaced: merging a message with 2 articles
                // into a builder holding 3 leaves 5.
                if (!other.newsArray_.isEmpty()) {
                    // An empty list here may be the immutable shared empty list, so it is replaced
                    // by an ArrayList before addAll.
                    if (result.newsArray_.isEmpty()) {
                        result.newsArray_ = new java.util.ArrayList<FundNewsInfoProto.FundNewsArticleInfo>();
                    }
                    result.newsArray_.addAll(other.newsArray_);
                }
                if (other.hasAuthorInfo()) {
                    mergeAuthorInfo(other.getAuthorInfo());
                }
                // Unknown fields from the other message are kept, so data this type does not
                // declare survives a merge and is written back out by writeTo.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts from the unknown fields already held so repeated merges accumulate them
                // rather than discarding earlier ones.
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 marks the end of input; the collected unknown fields are stored
                        // before returning.
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        // Unrecognized tags are kept as unknown fields; parseUnknownField returns
                        // false on an end-group tag, which also ends this message.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); an existing Common is
                        // merged with the incoming one, so a field seen twice combines both
                        // copies.
                        case 10: {
                            CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
                            if (hasCommon()) {
                                subBuilder.mergeFrom(getCommon());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setCommon(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 26 is field 3 with wire type 2 (3 << 3 | 2); each occurrence becomes
                        // one more list element, in stream order.
                        case 26: {
                            FundNewsInfoProto.FundNewsArticleInfo.Builder subBuilder = FundNewsInfoProto.FundNewsArticleInfo.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addNewsArray(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 34 is field 4 with wire type 2 (4 << 3 | 2), merged into any
                        // existing author info like field 1.
                        case 34: {
                            FundNewsInfoProto.FundNewsAuthorInfo.Builder subBuilder = FundNewsInfoProto.FundNewsAuthorInfo.newBuilder();
                            if (hasAuthorInfo()) {
                                subBuilder.mergeFrom(getAuthorInfo());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setAuthorInfo(subBuilder.buildPartial());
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
            /**
             * Consumes the given sub-builder by calling build on it, so that builder cannot be
             * built again.
             */
            public Builder setCommon(CommonProtos.Common.Builder builderForValue) {
                result.hasCommon = true;
                result.common_ = builderForValue.build();
                return this;
            }
            /**
             * Merges field by field only when a non-default value is already present; otherwise
             * the incoming value is stored as is, e.g. merging into an unset common just assigns
             * it.
             */
            public Builder mergeCommon(CommonProtos.Common value) {
                if (result.hasCommon() &&
                        result.common_ != CommonProtos.Common.getDefaultInstance()) {
                    result.common_ =
                            CommonProtos.Common.newBuilder(result.common_).mergeFrom(value).buildPartial();
                } else {
                    result.common_ = value;
                }
                result.hasCommon = true;
                return this;
            }
            /**
             * Restores the default instance rather than null, keeping getCommon non-null after
             * clearing.
             */
            public Builder clearCommon() {
                result.hasCommon = false;
                result.common_ = CommonProtos.Common.getDefaultInstance();
                return this;
            }

            // repeated .FundNewsArticleInfo newsArray = 3;
            public java.util.List<FundNewsInfoProto.FundNewsArticleInfo> getNewsArrayList() {
                // Read-only view over the live list, so it reflects later adds but cannot be used
                // to modify the builder.
                return java.util.Collections.unmodifiableList(result.newsArray_);
            }

            public int getNewsArrayCount() {
                return result.getNewsArrayCount();
            }
            public FundNewsInfoProto.FundNewsArticleInfo getNewsArray(int index) {
                return result.getNewsArray(index);
            }
            /**
             * The index must refer to an existing element; this replaces one entry and never grows
             * the list.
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
            public Builder addNewsArray(FundNewsInfoProto.FundNewsArticleInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The shared empty list rejects add, so the first element triggers allocation of a
                // mutable ArrayList.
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
            /**
             * Allocates a mutable list first if needed, then delegates the copying to the
             * superclass helper.
             */
            public Builder addAllNewsArray(
                    Iterable<? extends FundNewsInfoProto.FundNewsArticleInfo> values) {
                if (result.newsArray_.isEmpty()) {
                    result.newsArray_ = new java.util.ArrayList<FundNewsInfoProto.FundNewsArticleInfo>();
                }
                super.addAll(values, result.newsArray_);
                return this;
            }
            /**
             * Goes back to the shared empty list, which buildPartial leaves unwrapped.
             */
            public Builder clearNewsArray() {
                result.newsArray_ = java.util.Collections.emptyList();
                return this;
            }

            // optional .FundNewsAuthorInfo authorInfo = 4;
            public boolean hasAuthorInfo() {
                return result.hasAuthorInfo();
            }
            public FundNewsInfoProto.FundNewsAuthorInfo getAuthorInfo() {
                return result.getAuthorInfo();
            }
            public Builder setAuthorInfo(FundNewsInfoProto.FundNewsAuthorInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAuthorInfo = true;
                result.authorInfo_ = value;
                return this;
            }
            public Builder setAuthorInfo(FundNewsInfoProto.FundNewsAuthorInfo.Builder builderForValue) {
                result.hasAuthorInfo = true;
                result.authorInfo_ = builderForValue.build();
                return this;
            }
            /**
             * Same merge rule as mergeCommon, applied to the author info field.
             */
            public Builder mergeAuthorInfo(FundNewsInfoProto.FundNewsAuthorInfo value) {
                if (result.hasAuthorInfo() &&
                        result.authorInfo_ != FundNewsInfoProto.FundNewsAuthorInfo.getDefaultInstance()) {
                    result.authorInfo_ =
                            FundNewsInfoProto.FundNewsAuthorInfo.newBuilder(result.authorInfo_).mergeFrom(value).buildPartial();
                } else {
                    result.authorInfo_ = value;
                }
                result.hasAuthorInfo = true;
                return this;
            }
            public Builder clearAuthorInfo() {
                result.hasAuthorInfo = false;
                result.authorInfo_ = FundNewsInfoProto.FundNewsAuthorInfo.getDefaultInstance();
                return this;
            }
        }

        static {
            // Built without initFields, because the descriptors in the outer class may not be
            // assigned yet at this point.
            defaultInstance = new AuthorColumnList(true);
            // The empty call forces the outer class's static initializer to run, which builds and
            // assigns the descriptors.
            AuthorColumnListProto.internalForceInit();
            // Only now are the default sub-messages filled in, completing the shared default
            // instance.
            defaultInstance.initFields();
        }
    }


    /**
     * Both are assigned once, inside the assigner callback of the static block below, and stay
     * null before it runs.
     */
    private static Descriptors.Descriptor
            internal_static_AuthorColumnList_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_AuthorColumnList_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    private AuthorColumnListProto() {}

    /**
     * Empty because this file declares no extensions.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Does nothing itself; calling it makes the JVM initialize this class and run its static
     * descriptor setup.
     */
    public static void internalForceInit() {}

    static {
        // Serialized descriptor for this file, handed as is to the protobuf runtime for parsing.
        String[] desData = {
                "\n\026authorColumnList.proto\032\014common.proto\032\022" +
                        "fundNewsInfo.proto\"\204\001\n\020AuthorColumnList\022" +
                        "\036\n\006common\030\001 \001(\0132\016.common.Common\022\'\n\tnewsA" +
                        "rray\030\003 \003(\0132\024.FundNewsArticleInfo\022\'\n\nautho" +
                        "rInfo\030\004 \001(\0132\023.FundNewsAuthorInfoB<\n#com." +
                        "evlavo.wireless.entity.protobufB\025AuthorC" +
                        "olumnListProto"
        };
        // The runtime calls this once the file descriptor is built, so the static fields are
        // filled in before any message code reads them.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        // Takes message type 0, the only message this file declares.
                        internal_static_AuthorColumnList_descriptor =
                                getDescriptor().getMessageTypes().get(
                                        0);
                        // Each name is the camel-case field name the table uses to find the has,
                        // get and set accessors on the message and Builder classes, so renaming an
                        // accessor breaks this lookup.
                        internal_static_AuthorColumnList_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_AuthorColumnList_descriptor,
                                new String[] {
                                        "Common",
                                        "NewsArray",
                                        "AuthorInfo",
                                },
                                AuthorColumnList.class,
                                AuthorColumnList.Builder.class);
                        // Returning null means no extension registry is needed to finish building
                        // this descriptor.
                        return null;
                    }
                };
        // The dependency descriptors must be passed in the same order the serialized form lists
        // its imports, with Common first and FundNewsInfo second.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(desData, new Descriptors.FileDescriptor[] {
                        CommonProtos.getDescriptor(),
                        FundNewsInfoProto.getDescriptor(),
                }, assigner);
    }
}
