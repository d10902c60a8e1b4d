/*
 * Defines a protobuf message that carries an optional common header and two repeated lists of
 * article messages, plus its wire encoding, parsing and a single-use Builder. All parse methods
 * run through a fresh Builder, which mutates one result instance in place and hands it off on
 * build. The outer class's static block builds the file descriptor from embedded descriptor data
 * and the descriptors of its two dependencies, then stores the message descriptor and a reflective
 * field accessor table. The inner message's static initializer forces that outer initialization
 * first, so descriptors and defaults are ready before any instance is used.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <b>功能：</b>基金学院详情PRO<br>
 */
public final class BusiCollegeDetailProto {
    /**
     * Only static descriptor state and the nested message type live here, so instances are never
     * created.
     */
    private BusiCollegeDetailProto() {
    }

    /**
     * No extensions are declared alongside this message, so there is nothing to add to the
     * registry.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Immutable once built: field 1 is the optional common header, fields 2 and 3 are repeated
     * article entries kept in wire order.
     */
    public static final class BusiCollegeDetailProtoInfo extends GeneratedMessage {
        /**
         * Used only by Builder; initFields makes common_ the shared default, so getCommon never
         * returns null even when hasCommon is false.
         */
        private BusiCollegeDetailProtoInfo() {
            initFields();
        }

        /**
         * Leaves fields unset; only the shared default instance uses it, and its fields are filled
         * in the static block below.
         */
        private BusiCollegeDetailProtoInfo(boolean noInit) {
        }

        /**
         * Shared empty message, used for getDefaultInstance and as the short-circuit check in
         * Builder.mergeFrom.
         */
        private static final BusiCollegeDetailProtoInfo defaultInstance = new BusiCollegeDetailProtoInfo(true);

        static {
            // Calling the empty method triggers the outer class's static initializer first, so
            // descriptors exist before initFields runs on the default instance.
            BusiCollegeDetailProto.internalForceInit();
            defaultInstance.initFields();
        }

        public static BusiCollegeDetailProtoInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public BusiCollegeDetailProtoInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Returns null until the outer static block's assigner has run; internalForceInit in the
         * static block above ensures it has.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return BusiCollegeDetailProto.internal_static_BusiCollegeDetailProtoInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BusiCollegeDetailProto.internal_static_BusiCollegeDetailProtoInfo_fieldAccessorTable;
        }

        /**
         * On the wire this field's tag byte is (1 << 3) | 2 = 10, field number shifted left by
         * three plus wire type 2 for length-delimited messages.
         */
        public static final int COMMON_FIELD_NUMBER = 1;
        /**
         * Presence is tracked apart from the value because common_ always holds an instance; only
         * Builder setters, mergeCommon and clearCommon change it.
         */
        private boolean hasCommon;
        private CommonProtos.Common common_;

        public boolean hasCommon() {
            return hasCommon;
        }

        public CommonProtos.Common getCommon() {
            return common_;
        }

        public static final int ARTICLEBYTIME_FIELD_NUMBER = 2;
        /**
         * Starts as the shared immutable empty list; Builder swaps in an ArrayList on first add,
         * and buildPartial wraps it read-only, so built messages never expose a mutable list.
         */
        private List<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo> articleByTime_ = Collections.emptyList();
        public List<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo> getArticleByTimeList() {
            return articleByTime_;
        }
        public int getArticleByTimeCount() {
            return articleByTime_.size();
        }
        public BusiCollegeArticleProto.BusiCollegeArticleProtoInfo getArticleByTime(int index) {
            return articleByTime_.get(index);
        }

        /**
         * Field 3 follows the same empty-list and read-only handling as field 2; its tag byte is
         * (3 << 3) | 2 = 26.
         */
        public static final int ARTICLEBYVISIT_FIELD_NUMBER = 3;
        private List<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo> articleByVisit_ = Collections.emptyList();
        public List<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo> getArticleByVisitList() {
            return articleByVisit_;
        }
        public int getArticleByVisitCount() {
            return articleByVisit_.size();
        }
        public BusiCollegeArticleProto.BusiCollegeArticleProtoInfo getArticleByVisit(int index) {
            return articleByVisit_.get(index);
        }

        /**
         * No field is required, so this is always true and the uninitialized checks in build and
         * buildParsed never throw for this type.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        private void initFields() {
            common_ = CommonProtos.Common.getDefaultInstance();
        }

        /**
         * Writes field 1 only when present, then every field 2 entry and every field 3 entry in
         * list order, then any unknown fields kept from parsing, so they survive a round trip.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the total size before any bytes go out; computing it also asks
            // each nested message for the size used as its length prefix.
            getSerializedSize();
            if (hasCommon()) {
                output.writeMessage(1, getCommon());
            }
            for (BusiCollegeArticleProto.BusiCollegeArticleProtoInfo element : getArticleByTimeList()) {
                output.writeMessage(2, element);
            }
            for (BusiCollegeArticleProto.BusiCollegeArticleProtoInfo element : getArticleByVisitList()) {
                output.writeMessage(3, element);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 marks "not yet computed"; a real size is a sum of non-negative terms, so it can never
         * be mistaken for the sentinel.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Each message field costs tag bytes plus a varint length plus the body; for example one
         * field 2 entry with a 20-byte body adds 1 (tag 18) + 1 (length 20) + 20 = 22.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasCommon()) {
                size += CodedOutputStream.computeMessageSize(1, getCommon());
            }
            for (BusiCollegeArticleProto.BusiCollegeArticleProtoInfo element : getArticleByTimeList()) {
                size += CodedOutputStream.computeMessageSize(2, element);
            }
            for (BusiCollegeArticleProto.BusiCollegeArticleProtoInfo element : getArticleByVisitList()) {
                size += CodedOutputStream.computeMessageSize(3, element);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload follows the same path: a fresh Builder merges the input, then
         * buildParsed turns any uninitialized error into InvalidProtocolBufferException.
         */
        public static BusiCollegeDetailProtoInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static BusiCollegeDetailProtoInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static BusiCollegeDetailProtoInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static BusiCollegeDetailProtoInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static BusiCollegeDetailProtoInfo parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static BusiCollegeDetailProtoInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns null when the stream is already at its end before a length prefix, so a caller
         * can loop until null to read a sequence of messages.
         */
        public static BusiCollegeDetailProtoInfo parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static BusiCollegeDetailProtoInfo parseDelimitedFrom(InputStream input,
                                                                    ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static BusiCollegeDetailProtoInfo parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static BusiCollegeDetailProtoInfo parseFrom(CodedInputStream input,
                                                           ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype through mergeFrom; the lists are added into new ArrayLists, so
         * later edits on the builder do not alter the prototype's lists.
         */
        public static Builder newBuilder(BusiCollegeDetailProtoInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Holds one mutable result; buildPartial hands it off and sets it to null, so each Builder
         * yields exactly one message and any later setter call on it fails.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private BusiCollegeDetailProtoInfo result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new BusiCollegeDetailProtoInfo();
                return builder;
            }

            @Override
            protected BusiCollegeDetailProtoInfo internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                // Rejected after build because result is null; otherwise a fresh instance replaces
                // result, dropping all fields and unknown fields.
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new BusiCollegeDetailProtoInfo();
                return this;
            }

            /**
             * A new builder merged from the current result, so list contents are copied into new
             * lists rather than shared.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(result);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return BusiCollegeDetailProtoInfo.getDescriptor();
            }

            @Override
            public BusiCollegeDetailProtoInfo getDefaultInstanceForType() {
                return BusiCollegeDetailProtoInfo.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }

            @Override
            public BusiCollegeDetailProtoInfo build() {
                // The null check lets buildPartial report the "already called" error instead of
                // isInitialized dereferencing a null result.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private BusiCollegeDetailProtoInfo buildParsed()
                    throws InvalidProtocolBufferException {
                // Used only by the parse paths; since isInitialized is always true here, it simply
                // returns buildPartial.
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public BusiCollegeDetailProtoInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                // Collections.emptyList returns the same EMPTY_LIST instance, so untouched lists
                // stay the shared empty list and only lists the builder replaced get wrapped.
                if (result.articleByTime_ != Collections.EMPTY_LIST) {
                    result.articleByTime_ = Collections.unmodifiableList(result.articleByTime_);
                }
                if (result.articleByVisit_ != Collections.EMPTY_LIST) {
                    result.articleByVisit_ = Collections.unmodifiableList(result.articleByVisit_);
                }
                // The wrapped lists still share storage with the builder's ArrayLists, which is
                // why result is set to null before returning.
                BusiCollegeDetailProtoInfo returnMe = result;
                result = null;
                return returnMe;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Messages of other types go through the base class's reflective field-by-field
                // merge.
                if (other instanceof BusiCollegeDetailProtoInfo) {
                    return mergeFrom((BusiCollegeDetailProtoInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(BusiCollegeDetailProtoInfo other) {
                // The default instance has nothing set, so merging it is skipped outright.
                if (other == BusiCollegeDetailProtoInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCommon()) {
                    mergeCommon(other.getCommon());
                }
                // Merging appends rather than replaces: two entries merged into a builder holding
                // three give five, the builder's own entries first.
                if (!other.articleByTime_.isEmpty()) {
                    // Inside a builder a non-empty list is always an ArrayList from an add path,
                    // so only the empty case needs a fresh list before appending.
                    if (result.articleByTime_.isEmpty()) {
                        result.articleByTime_ = new ArrayList<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo>();
                    }
                    result.articleByTime_.addAll(other.articleByTime_);
                }
                if (!other.articleByVisit_.isEmpty()) {
                    if (result.articleByVisit_.isEmpty()) {
                        result.articleByVisit_ = new ArrayList<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo>();
                    }
                    result.articleByVisit_.addAll(other.articleByVisit_);
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts from the builder's existing unknown fields so repeated merges accumulate
                // them instead of dropping earlier ones.
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
                while (true) {
                    // readTag returns 0 at the end of the input, which is the normal exit through
                    // case 0.
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        this.setUnknownFields(unknownFields.build());
                        return this;
                    default: {
                        // Unrecognised fields are stored in unknownFields; a false return means an
                        // end-group tag was read, which also ends this message.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            setUnknownFields(unknownFields.build());
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1; when common is already set the new occurrence is merged
                    // into it, so a header split across two occurrences combines its fields.
                    case 10: {
                        CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
                        if (hasCommon()) {
                            subBuilder.mergeFrom(getCommon());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        setCommon(subBuilder.buildPartial());
                        break;
                    }
                    // Tag 18 is field 2; each occurrence is parsed into its own message and
                    // appended, keeping wire order.
                    case 18: {
                        BusiCollegeArticleProto.BusiCollegeArticleProtoInfo.Builder subBuilder =
                                BusiCollegeArticleProto.BusiCollegeArticleProtoInfo.newBuilder();
                        input.readMessage(subBuilder, extensionRegistry);
                        addArticleByTime(subBuilder.buildPartial());
                        break;
                    }
                    // Tag 26 is field 3, handled like field 2 but appended to the visit list.
                    case 26: {
                        BusiCollegeArticleProto.BusiCollegeArticleProtoInfo.Builder subBuilder =
                                BusiCollegeArticleProto.BusiCollegeArticleProtoInfo.newBuilder();
                        input.readMessage(subBuilder, extensionRegistry);
                        addArticleByVisit(subBuilder.buildPartial());
                        break;
                    }
                    }
                }
            }

            public boolean hasCommon() {
                return result.hasCommon();
            }

            public CommonProtos.Common getCommon() {
                return result.getCommon();
            }

            /**
             * Null is rejected before presence is set, so a failed call leaves the field
             * unchanged.
             */
            public Builder setCommon(CommonProtos.Common value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCommon = true;
                result.common_ = value;
                return this;
            }

            /**
             * Takes the value from builderForValue.build(), so any error that build raises
             * propagates here before presence is set.
             */
            public Builder setCommon(CommonProtos.Common.Builder builderForValue) {
                result.hasCommon = true;
                result.common_ = builderForValue.build();
                return this;
            }

            /**
             * Merges field by field only when a non-default value is already present; otherwise
             * the incoming value is stored as is. Presence becomes true either way.
             */
            public Builder mergeCommon(CommonProtos.Common value) {
                if (result.hasCommon() && result.common_ != CommonProtos.Common.getDefaultInstance()) {
                    result.common_ = CommonProtos.Common.newBuilder(result.common_)
                            .mergeFrom(value).buildPartial();
                } else {
                    result.common_ = value;
                }
                result.hasCommon = true;
                return this;
            }

            /**
             * Resets to the shared default and clears presence, so writeTo and getSerializedSize
             * then omit field 1.
             */
            public Builder clearCommon() {
                result.hasCommon = false;
                result.common_ = CommonProtos.Common.getDefaultInstance();
                return this;
            }

            /**
             * Returns a read-only view of the list held right now; the first add replaces that
             * list object, so a view taken while empty does not see later entries.
             */
            public List<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo> getArticleByTimeList() {
                return java.util.Collections.unmodifiableList(result.articleByTime_);
            }

            public int getArticleByTimeCount() {
                return result.getArticleByTimeCount();
            }

            public BusiCollegeArticleProto.BusiCollegeArticleProtoInfo getArticleByTime(int index) {
                return result.getArticleByTime(index);
            }

            /**
             * Replaces an existing entry only: index must fall within the entries already added,
             * and a null value is rejected before the list is touched.
             */
            public Builder setArticleByTime(int index, BusiCollegeArticleProto.BusiCollegeArticleProtoInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.articleByTime_.set(index, value);
                return this;
            }

            public Builder setArticleByTime(int index,
                                            BusiCollegeArticleProto.BusiCollegeArticleProtoInfo.Builder builderForValue) {
                result.articleByTime_.set(index, builderForValue.build());
                return this;
            }

            /**
             * The first add swaps the shared empty list for an ArrayList; a null value is rejected
             * before that happens.
             */
            public Builder addArticleByTime(BusiCollegeArticleProto.BusiCollegeArticleProtoInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (result.articleByTime_.isEmpty()) {
                    result.articleByTime_ = new ArrayList<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo>();
                }
                result.articleByTime_.add(value);
                return this;
            }

            public Builder addArticleByTime(BusiCollegeArticleProto.BusiCollegeArticleProtoInfo.Builder builderForValue) {
                if (result.articleByTime_.isEmpty()) {
                    result.articleByTime_ = new ArrayList<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo>();
                }
                result.articleByTime_.add(builderForValue.build());
                return this;
            }

            /**
             * Ensures a mutable list exists, then appends every element of values in iteration
             * order after the current entries.
             */
            public Builder addAllArticleByTime(Iterable<? extends BusiCollegeArticleProto.BusiCollegeArticleProtoInfo> values) {
                if (result.articleByTime_.isEmpty()) {
                    result.articleByTime_ = new ArrayList<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo>();
                }
                Builder.addAll(values, result.articleByTime_);
                return this;
            }

            /**
             * Restores the shared empty list rather than clearing in place, so buildPartial leaves
             * it unwrapped and a list already handed out is not changed.
             */
            public Builder clearArticleByTime() {
                result.articleByTime_ = Collections.emptyList();
                return this;
            }

            public List<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo> getArticleByVisitList() {
                return java.util.Collections.unmodifiableList(result.articleByVisit_);
            }

            public int getArticleByVisitCount() {
                return result.getArticleByVisitCount();
            }

            public BusiCollegeArticleProto.BusiCollegeArticleProtoInfo getArticleByVisit(int index) {
                return result.getArticleByVisit(index);
            }

            public Builder setArticleByVisit(int index, BusiCollegeArticleProto.BusiCollegeArticleProtoInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.articleByVisit_.set(index, value);
                return this;
            }

            public Builder setArticleByVisit(int index,
                                             BusiCollegeArticleProto.BusiCollegeArticleProtoInfo.Builder builderForValue) {
                result.articleByVisit_.set(index, builderForValue.build());
                return this;
            }

            /**
             * Same null check and empty-list swap as addArticleByTime, applied to the field 3
             * list.
             */
            public Builder addArticleByVisit(BusiCollegeArticleProto.BusiCollegeArticleProtoInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (result.articleByVisit_.isEmpty()) {
                    result.articleByVisit_ = new ArrayList<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo>();
                }
                result.articleByVisit_.add(value);
                return this;
            }

            public Builder addArticleByVisit(BusiCollegeArticleProto.BusiCollegeArticleProtoInfo.Builder builderForValue) {
                if (result.articleByVisit_.isEmpty()) {
                    result.articleByVisit_ = new ArrayList<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo>();
                }
                result.articleByVisit_.add(builderForValue.build());
                return this;
            }

            public Builder addAllArticleByVisit(Iterable<? extends BusiCollegeArticleProto.BusiCollegeArticleProtoInfo> values) {
                if (result.articleByVisit_.isEmpty()) {
                    result.articleByVisit_ = new ArrayList<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo>();
                }
                Builder.addAll(values, result.articleByVisit_);
                return this;
            }

            /**
             * Same reset as clearArticleByTime, for the field 3 list.
             */
            public Builder clearArticleByVisit() {
                result.articleByVisit_ = Collections.emptyList();
                return this;
            }

        }
    }

    /**
     * Both are assigned once by the assigner in the static block below and are read by the inner
     * message's getDescriptor and internalGetFieldAccessorTable.
     */
    private static Descriptors.Descriptor internal_static_BusiCollegeDetailProtoInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_BusiCollegeDetailProtoInfo_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Set by the assigner callback when the file descriptor is built in the static block.
     */
    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized descriptor data for this file; its field numbers and names must stay
        // consistent with the tag cases in mergeFrom and the accessor names below.
        String[] descriptorData = {
            "\n\034busiCollegeDetailProto.proto\032\014common.p" +
            "roto\032\035busiCollegeArticleProto.proto\"\247\001\n\032" +
            "BusiCollegeDetailProtoInfo\022\036\n\006common\030\001 \001" +
            "(\0132\016.common.Common\0223\n\rarticleByTime\030\002 \003(" +
            "\0132\034.BusiCollegeArticleProtoInfo\0224\n\016artic" +
            "leByVisit\030\003 \003(\0132\034.BusiCollegeArticleProt" +
            "oInfoB=\n#com.evlavo.wireless.entity.prot" +
            "obufB\026BusiCollegeDetailProto"
        };
        // The library calls this back with the built file descriptor so the static fields can be
        // filled before class initialization finishes.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                // The message type at index 0 of the file is the one the nested message class maps
                // to.
                internal_static_BusiCollegeDetailProtoInfo_descriptor = getDescriptor().getMessageTypes().get(0);
                // The names are matched by reflection to accessors, for example "Common" to
                // getCommon, hasCommon and setCommon; their order follows field numbers 1 to 3.
                internal_static_BusiCollegeDetailProtoInfo_fieldAccessorTable =
                        new GeneratedMessage.FieldAccessorTable(
                        internal_static_BusiCollegeDetailProtoInfo_descriptor,
                        new String[] {"Common", "ArticleByTime", "ArticleByVisit"},
                        BusiCollegeDetailProtoInfo.class,
                        BusiCollegeDetailProtoInfo.Builder.class);
                // Returning null tells the library there are no extensions to register for this
                // file.
                return null;
            }
        };
        // Builds the descriptor against the two dependency descriptors; their order has to match
        // the order of the dependencies listed in the descriptor data.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {
            CommonProtos.getDescriptor(), BusiCollegeArticleProto.getDescriptor()
            }, assigner);
    }

    /**
     * Empty on purpose: calling it only forces this class's static initializer to run.
     */
    public static void internalForceInit() {
    }

}
