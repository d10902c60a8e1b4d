/*
 * Defines three nested protocol buffer message types: a top-level record with an optional Common
 * message and two repeated lists of sector entries, sector entries with string fields and a
 * repeated list of fund entries, and fund entries with string fields only. Each type keeps an
 * immutable default instance, writes its fields in ascending field number, and is filled through
 * its Builder, which mutates one private result object and hands it over on buildPartial. The
 * outer static block parses an embedded schema into descriptors and accessor tables. Each type's
 * static block calls internalForceInit first, so these exist before reflection uses them.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class with no instance state: it owns the static descriptor and accessor-table fields
 * that the three nested message types read through their getDescriptor and
 * internalGetFieldAccessorTable methods.
 */
public final class ZtxjRecommendProto {
    /**
     * Private so the holder cannot be instantiated; all of its members are static.
     */
    private ZtxjRecommendProto() {
    }

    /**
     * Does nothing because this schema declares no extensions. It can still be called so the
     * registry API matches that of other message files.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    }

    /**
     * Top-level message. Field 1 is a single optional Common, and fields 2 and 3 are repeated
     * SectorTopicItem lists. Instances are immutable once buildPartial has handed them out of a
     * Builder.
     */
    public static final class ZtxjRecommendProtoInfo extends GeneratedMessage {
        /**
         * Shared empty instance. It is built with the no-init constructor, so common_ stays null
         * until the static block below runs initFields.
         */
        private static final ZtxjRecommendProtoInfo defaultInstance = new ZtxjRecommendProtoInfo(true);

        static {
            // Touching the outer class runs its static descriptor setup before anything here reads
            // getDescriptor. initFields then gives the default instance a non-null Common default.
            ZtxjRecommendProto.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Used by Builder.create and Builder.clear. It runs initFields so getCommon returns the
         * Common default instead of null when field 1 is absent.
         */
        private ZtxjRecommendProtoInfo() {
            initFields();
        }

        /**
         * Skips initFields so the static default instance can be created before CommonProtos is
         * touched. The static block completes it afterwards.
         */
        private ZtxjRecommendProtoInfo(boolean noInit) {
        }

        /**
         * Returns the one shared empty instance. mergeFrom compares against it by identity to skip
         * work.
         */
        public static ZtxjRecommendProtoInfo getDefaultInstance() {
            return defaultInstance;
        }

        public ZtxjRecommendProtoInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads a static that the outer class's assigner sets. It is non-null only after the outer
         * static block has finished, which internalForceInit guarantees.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return ZtxjRecommendProto.internal_static_ZtxjRecommendProtoInfo_descriptor;
        }

        /**
         * Table that maps the reflective field names Common, HotSectorItemArray and
         * SectorItemArray to the accessor methods of this class.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ZtxjRecommendProto.internal_static_ZtxjRecommendProtoInfo_fieldAccessorTable;
        }

        /**
         * On the wire this field's tag is (1 << 3) | 2 = 10, the length-delimited wire type. The
         * parser's case 10 depends on that value.
         */
        public static final int COMMON_FIELD_NUMBER = 1;
        /**
         * Presence flag kept apart from common_, because common_ always holds a value (the default
         * Common) once initFields has run.
         */
        private boolean hasCommon;
        /**
         * The Common value. It is the Common default instance when unset, and it is replaced or
         * merged only through the Builder.
         */
        private CommonProtos.Common common_;

        public boolean hasCommon() {
            return this.hasCommon;
        }

        /**
         * Never null for instances made by the normal constructor. When hasCommon is false it
         * returns the Common default, so callers should check hasCommon to tell absent from empty.
         */
        public CommonProtos.Common getCommon() {
            return this.common_;
        }

        /**
         * Tag on the wire is (2 << 3) | 2 = 18. Each list element is written as its own tag-18
         * record.
         */
        public static final int HOTSECTORITEMARRAY_FIELD_NUMBER = 2;
        /**
         * Starts as the shared immutable empty list. The Builder swaps in an ArrayList on the
         * first add, and buildPartial later wraps it read-only.
         */
        private List<SectorTopicItem> hotSectorItemArray_ = Collections.emptyList();

        /**
         * Returns the backing list itself. After buildPartial it is either the immutable empty
         * list or an unmodifiable wrapper, so callers cannot change a built message through it.
         */
        public List<SectorTopicItem> getHotSectorItemArrayList() {
            return this.hotSectorItemArray_;
        }

        public int getHotSectorItemArrayCount() {
            return this.hotSectorItemArray_.size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
         */
        public SectorTopicItem getHotSectorItemArray(int index) {
            return this.hotSectorItemArray_.get(index);
        }

        /**
         * Tag on the wire is (3 << 3) | 2 = 26. It uses the same element type as field 2 but is
         * kept as a separate list.
         */
        public static final int SECTORITEMARRAY_FIELD_NUMBER = 3;
        private List<SectorTopicItem> sectorItemArray_ = Collections.emptyList();

        public List<SectorTopicItem> getSectorItemArrayList() {
            return this.sectorItemArray_;
        }

        public int getSectorItemArrayCount() {
            return this.sectorItemArray_.size();
        }

        public SectorTopicItem getSectorItemArray(int index) {
            return this.sectorItemArray_.get(index);
        }

        /**
         * The only field that needs a non-trivial default. Both repeated lists already start as
         * the immutable empty list.
         */
        private void initFields() {
            this.common_ = CommonProtos.Common.getDefaultInstance();
        }

        /**
         * Always true because no field here is checked for presence. This means build and
         * buildParsed never throw the uninitialized-message error for this type.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Writes only the fields that are present, in ascending field number: Common, then every
         * hot-sector element, then every sector element, then any unknown fields kept from
         * parsing.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Computing the size first caches sizes in this message and in every nested message.
            // writeMessage needs each child's size as a length prefix, so it then reads the cached
            // value instead of walking the child again.
            getSerializedSize();
            if (hasCommon()) {
                output.writeMessage(1, getCommon());
            }
            // Repeated fields are written as one record per element in list order. An empty list
            // writes nothing.
            for (SectorTopicItem element : getHotSectorItemArrayList()) {
                output.writeMessage(2, element);
            }
            for (SectorTopicItem element : getSectorItemArrayList()) {
                output.writeMessage(3, element);
            }
            // Re-emits fields that the parser did not recognise, so a parse-then-write round trip
            // keeps them.
            getUnknownFields().writeTo(output);
        }

        /**
         * The value -1 means not yet computed. It is safe as a marker because real sizes are never
         * negative.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums the encoded length of each present field. For example, a Common of 4 bytes costs 1
         * tag byte + 1 length byte + 4 = 6, and two hot-sector items of 10 bytes each cost 12
         * each, giving 30 bytes when there are no unknown fields. The sum is cached after the
         * first call.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (hasCommon()) {
                // computeMessageSize adds the tag, the varint length of the child and the child's
                // own size.
                size += CodedOutputStream.computeMessageSize(1, getCommon());
            }
            for (SectorTopicItem element : getHotSectorItemArrayList()) {
                size += CodedOutputStream.computeMessageSize(2, element);
            }
            for (SectorTopicItem element : getSectorItemArrayList()) {
                size += CodedOutputStream.computeMessageSize(3, element);
            }
            size += getUnknownFields().getSerializedSize();
            // The cached size is never reset. It is correct because a message is not changed once
            // the Builder has handed it out.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload fills a fresh Builder from the input and finishes with
         * buildParsed. Malformed bytes surface as InvalidProtocolBufferException, or as
         * IOException for streams.
         */
        public static ZtxjRecommendProtoInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return ((Builder) (newBuilder().mergeFrom(data))).buildParsed();
        }

        public static ZtxjRecommendProtoInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) (newBuilder().mergeFrom(data, extensionRegistry))).buildParsed();
        }

        public static ZtxjRecommendProtoInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) (newBuilder().mergeFrom(data))).buildParsed();
        }

        public static ZtxjRecommendProtoInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) (newBuilder().mergeFrom(data, extensionRegistry))).buildParsed();
        }

        public static ZtxjRecommendProtoInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
            return ((Builder) (newBuilder().mergeFrom(input))).buildParsed();
        }

        public static ZtxjRecommendProtoInfo parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((Builder) (newBuilder().mergeFrom(input, extensionRegistry))).buildParsed();
        }

        /**
         * Reads a varint length prefix and then that many bytes. It returns null when the stream
         * is already at its end, so one stream can hold several messages read in a loop until
         * null.
         */
        public static ZtxjRecommendProtoInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        /**
         * Same as the overload above, but nested messages are parsed with the given extension
         * registry.
         */
        public static ZtxjRecommendProtoInfo parseDelimitedFrom(java.io.InputStream input,
                                                                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static ZtxjRecommendProtoInfo parseFrom(CodedInputStream input) throws java.io.IOException {
            return ((Builder) (newBuilder().mergeFrom(input))).buildParsed();
        }

        public static ZtxjRecommendProtoInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // This overload needs no cast, because the typed mergeFrom(CodedInputStream,
            // ExtensionRegistryLite) below already returns this Builder type.
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Every call gets its own Builder with a fresh mutable result object.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Seeds a new Builder by merging the prototype. The lists are copied into a new ArrayList,
         * but the element objects and the Common value are shared, which is fine since they are
         * immutable.
         */
        public static Builder newBuilder(ZtxjRecommendProtoInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Returns an editable copy and leaves this message unchanged.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable companion of the message. It edits the private fields of result directly, and
         * after buildPartial it can no longer be used, because result is then null.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            /**
             * The message being assembled. It is owned by this Builder until buildPartial returns
             * it and sets this field to null.
             */
            private ZtxjRecommendProtoInfo result;

            private Builder() {
            }

            /**
             * The only place a Builder is made. A Builder is never left with a null result before
             * its first build.
             */
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new ZtxjRecommendProtoInfo();
                return builder;
            }

            /**
             * Lets the library's base Builder read and merge into the same object that this class
             * mutates.
             */
            protected ZtxjRecommendProtoInfo internalGetResult() {
                return result;
            }

            /**
             * Starts over with a fresh result. It throws once build has run, because the earlier
             * result now belongs to the built message.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new ZtxjRecommendProtoInfo();
                return this;
            }

            /**
             * Copies the current state into a new Builder by merging, so later edits to either
             * Builder do not affect the other.
             */
            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ZtxjRecommendProtoInfo.getDescriptor();
            }

            public ZtxjRecommendProtoInfo getDefaultInstanceForType() {
                return ZtxjRecommendProtoInfo.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            /**
             * isInitialized is always true here, so this is in effect buildPartial. The null check
             * lets a second build reach buildPartial's clearer IllegalStateException.
             */
            public ZtxjRecommendProtoInfo build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Used by the parse methods. Any uninitialized message would become
             * InvalidProtocolBufferException instead of an unchecked exception, although
             * isInitialized never fails for this type.
             */
            private ZtxjRecommendProtoInfo buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * Completes the result and hands it over. A second call throws IllegalStateException,
             * because the first call set result to null.
             */
            public ZtxjRecommendProtoInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // The identity test against the shared empty list skips wrapping when nothing was
                // ever added. That list is already immutable, and Collections.emptyList returns
                // that same object.
                if (result.hotSectorItemArray_ != Collections.EMPTY_LIST) {
                    result.hotSectorItemArray_ =
                            Collections.unmodifiableList(result.hotSectorItemArray_);
                }
                if (result.sectorItemArray_ != Collections.EMPTY_LIST) {
                    result.sectorItemArray_ =
                            Collections.unmodifiableList(result.sectorItemArray_);
                }
                ZtxjRecommendProtoInfo returnMe = result;
                // Clearing the reference stops further setters from changing a message the caller
                // now holds. They then fail with a NullPointerException.
                result = null;
                return returnMe;
            }

            /**
             * Takes the typed fast path when the source is this same message type. Any other
             * Message goes through the library's reflective field-by-field merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof ZtxjRecommendProtoInfo) {
                    return mergeFrom((ZtxjRecommendProtoInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges with protobuf rules: Common is merged recursively if the source has it, and
             * each repeated list gets the source's elements appended after its own.
             */
            public Builder mergeFrom(ZtxjRecommendProtoInfo other) {
                // Merging the default instance would change nothing, so an identity check skips
                // the work.
                if (other == ZtxjRecommendProtoInfo.getDefaultInstance()) {
                    return this;
                }
                // Only a present source Common is merged, so an absent one never clears or
                // overwrites this Builder's value.
                if (other.hasCommon()) {
                    mergeCommon(other.getCommon());
                }
                // Appends rather than replaces. Merging A with 2 hot items into a Builder with 3
                // leaves 5, with A's items last.
                if (!other.hotSectorItemArray_.isEmpty()) {
                    // The initial list is immutable, so the first append swaps in an ArrayList. An
                    // existing empty ArrayList is also replaced, which changes nothing.
                    if (result.hotSectorItemArray_.isEmpty()) {
                        result.hotSectorItemArray_ = new ArrayList<SectorTopicItem>();
                    }
                    result.hotSectorItemArray_.addAll(other.hotSectorItemArray_);
                }
                if (!other.sectorItemArray_.isEmpty()) {
                    if (result.sectorItemArray_.isEmpty()) {
                        result.sectorItemArray_ = new ArrayList<SectorTopicItem>();
                    }
                    result.sectorItemArray_.addAll(other.sectorItemArray_);
                }
                // Unknown fields of the source are kept alongside this Builder's own.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Parses fields until the end of input and applies each one to result through the same
             * setters and adders used by callers. Repeated string fields keep only the last value
             * read.
             */
            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Collects unrecognised fields, starting from any already present, so parsing into
                // a Builder that has data does not drop them.
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder(
                                this.getUnknownFields());
                while (true) {
                    // Each tag packs field number and wire type as (number << 3) | type. For
                    // example, 18 is field 2 with type 2.
                    int tag = input.readTag();
                    switch (tag) {
                        // A zero tag means end of input or end of the enclosing length-limited
                        // block. Unknown fields are saved before returning.
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;

                        // Tags without a case are kept as unknown fields. parseUnknownField
                        // returns false on an end-group tag, which ends this message.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        // Field 1, the Common sub-message.
                        case 10: {
                            CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
                            // Seeding the sub-builder with the current Common means a field 1 that
                            // appears twice is merged instead of replaced, as protobuf requires
                            // for singular message fields.
                            if (hasCommon()) {
                                subBuilder.mergeFrom(getCommon());
                            }
                            // readMessage reads the length prefix and parses only that many bytes
                            // into the sub-builder.
                            input.readMessage(subBuilder, extensionRegistry);
                            setCommon(subBuilder.buildPartial());
                            break;
                        }
                        // Field 2: each occurrence parses one SectorTopicItem and appends it, so
                        // wire order becomes list order.
                        case 18: {
                            SectorTopicItem.Builder subBuilder = SectorTopicItem.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addHotSectorItemArray(subBuilder.buildPartial());
                            break;
                        }
                        // Field 3 is handled like field 2 but appends to the second list.
                        case 26: {
                            SectorTopicItem.Builder subBuilder = SectorTopicItem.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addSectorItemArray(subBuilder.buildPartial());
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
             * Sets presence and value together, and rejects null so getCommon never returns null.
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
             * Calls build on the given builder, so that builder is consumed and cannot be built
             * again.
             */
            public Builder setCommon(CommonProtos.Common.Builder builderForValue) {
                result.hasCommon = true;
                result.common_ = builderForValue.build();
                return this;
            }

            /**
             * If a non-default Common is already set, the two are merged field by field into a new
             * Common. Otherwise the value is simply stored. In both cases the field ends up marked
             * present.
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
             * Stores the Common default again, so getCommon stays non-null after clearing.
             */
            public Builder clearCommon() {
                result.hasCommon = false;
                result.common_ = CommonProtos.Common.getDefaultInstance();
                return this;
            }

            /**
             * Unmodifiable view of the live list. It shows later adds made through this Builder
             * until buildPartial runs.
             */
            public List<SectorTopicItem> getHotSectorItemArrayList() {
                return java.util.Collections.unmodifiableList(result.hotSectorItemArray_);
            }

            public int getHotSectorItemArrayCount() {
                return result.getHotSectorItemArrayCount();
            }

            public SectorTopicItem getHotSectorItemArray(int index) {
                return result.getHotSectorItemArray(index);
            }

            /**
             * Replaces an existing element. The index must lie within the current count, and an
             * untouched list cannot be set at all.
             */
            public Builder setHotSectorItemArray(int index, SectorTopicItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hotSectorItemArray_.set(index, value);
                return this;
            }

            public Builder setHotSectorItemArray(int index, SectorTopicItem.Builder builderForValue) {
                result.hotSectorItemArray_.set(index, builderForValue.build());
                return this;
            }

            /**
             * Null is rejected so a null element can never reach writeTo or getSerializedSize.
             */
            public Builder addHotSectorItemArray(SectorTopicItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (result.hotSectorItemArray_.isEmpty()) {
                    result.hotSectorItemArray_ = new ArrayList<SectorTopicItem>();
                }
                result.hotSectorItemArray_.add(value);
                return this;
            }

            /**
             * Builds the given builder immediately, so later changes to that builder do not reach
             * this list.
             */
            public Builder addHotSectorItemArray(SectorTopicItem.Builder builderForValue) {
                if (result.hotSectorItemArray_.isEmpty()) {
                    result.hotSectorItemArray_ = new ArrayList<SectorTopicItem>();
                }
                result.hotSectorItemArray_.add(builderForValue.build());
                return this;
            }

            /**
             * Adds every value in iteration order after the existing elements, switching to an
             * ArrayList first when the list is still the immutable empty one.
             */
            public Builder addAllHotSectorItemArray(
                    Iterable<? extends SectorTopicItem> values) {
                if (result.hotSectorItemArray_.isEmpty()) {
                    result.hotSectorItemArray_ = new ArrayList<SectorTopicItem>();
                }
                GeneratedMessage.Builder.addAll(values, result.hotSectorItemArray_);
                return this;
            }

            /**
             * Restores the shared empty list instead of clearing in place, so buildPartial again
             * skips wrapping.
             */
            public Builder clearHotSectorItemArray() {
                result.hotSectorItemArray_ = java.util.Collections.emptyList();
                return this;
            }

            /**
             * Read-only view of the second list. It follows the same rules as the hot-sector list
             * above.
             */
            public List<SectorTopicItem> getSectorItemArrayList() {
                return java.util.Collections.unmodifiableList(result.sectorItemArray_);
            }

            public int getSectorItemArrayCount() {
                return result.getSectorItemArrayCount();
            }

            public SectorTopicItem getSectorItemArray(int index) {
                return result.getSectorItemArray(index);
            }

            /**
             * Index must refer to an existing element. Null values are rejected.
             */
            public Builder setSectorItemArray(int index, SectorTopicItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.sectorItemArray_.set(index, value);
                return this;
            }

            public Builder setSectorItemArray(int index, SectorTopicItem.Builder builderForValue) {
                result.sectorItemArray_.set(index, builderForValue.build());
                return this;
            }

            /**
             * Appends one element, creating the ArrayList on first use.
             */
            public Builder addSectorItemArray(SectorTopicItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (result.sectorItemArray_.isEmpty()) {
                    result.sectorItemArray_ = new ArrayList<SectorTopicItem>();
                }
                result.sectorItemArray_.add(value);
                return this;
            }

            public Builder addSectorItemArray(SectorTopicItem.Builder builderForValue) {
                if (result.sectorItemArray_.isEmpty()) {
                    result.sectorItemArray_ = new ArrayList<SectorTopicItem>();
                }
                result.sectorItemArray_.add(builderForValue.build());
                return this;
            }

            /**
             * Bulk form of addSectorItemArray, appending after the current elements.
             */
            public Builder addAllSectorItemArray(
                    Iterable<? extends SectorTopicItem> values) {
                if (result.sectorItemArray_.isEmpty()) {
                    result.sectorItemArray_ = new ArrayList<SectorTopicItem>();
                }
                GeneratedMessage.Builder.addAll(values, result.sectorItemArray_);
                return this;
            }

            /**
             * Resets to the shared empty list, so a message built next has no sector entries.
             */
            public Builder clearSectorItemArray() {
                result.sectorItemArray_ = java.util.Collections.emptyList();
                return this;
            }


        }
    }


    /**
     * Mid-level message: five optional strings (fields 1 to 5), a repeated SectorFundItem list
     * (field 6) and one more optional string (field 7). Each string has its own presence flag.
     */
    public static final class SectorTopicItem extends GeneratedMessage {
        /**
         * Shared empty instance. It is made without initFields, which is empty here anyway.
         */
        private static final SectorTopicItem defaultInstance = new SectorTopicItem(true);

        static {
            // Runs the outer class's static descriptor setup before this class's descriptor
            // getters can be reached.
            ZtxjRecommendProto.internalForceInit();
            defaultInstance.initFields();
        }

        private SectorTopicItem() {
            initFields();
        }

        private SectorTopicItem(boolean noInit) {
        }

        public static SectorTopicItem getDefaultInstance() {
            return defaultInstance;
        }

        public SectorTopicItem getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Non-null only after the outer assigner has stored message type index 1 of the file
         * descriptor.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return ZtxjRecommendProto.internal_static_SectorTopicItem_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ZtxjRecommendProto.internal_static_SectorTopicItem_fieldAccessorTable;
        }

        /**
         * Tag on the wire is (1 << 3) | 2 = 10. Fields 1 to 5 map to tags 10, 18, 26, 34 and 42 in
         * the parser.
         */
        public static final int SECTORNAME_FIELD_NUMBER = 1;
        /**
         * Presence flag. It lets a string that was set to the empty string be told apart from one
         * never set.
         */
        private boolean hasSectorname;
        /**
         * Default value returned when the field is absent, and also what clearSectorname stores.
         */
        private String sectorname_ = "";

        public boolean hasSectorname() {
            return this.hasSectorname;
        }

        public String getSectorname() {
            return this.sectorname_;
        }

        public static final int SECTORCODE_FIELD_NUMBER = 2;
        private boolean hasSectorcode;
        private String sectorcode_ = "";

        public boolean hasSectorcode() {
            return this.hasSectorcode;
        }

        public String getSectorcode() {
            return this.sectorcode_;
        }

        public static final int SECTORICON_FIELD_NUMBER = 3;
        private boolean hasSectoricon;
        private String sectoricon_ = "";

        public boolean hasSectoricon() {
            return this.hasSectoricon;
        }

        public String getSectoricon() {
            return this.sectoricon_;
        }

        public static final int SECTORHB_FIELD_NUMBER = 4;
        private boolean hasSectorhb;
        private String sectorhb_ = "";

        public boolean hasSectorhb() {
            return this.hasSectorhb;
        }

        public String getSectorhb() {
            return this.sectorhb_;
        }

        public static final int SECTORMS_FIELD_NUMBER = 5;
        private boolean hasSectorms;
        private String sectorms_ = "";

        public boolean hasSectorms() {
            return this.hasSectorms;
        }

        public String getSectorms() {
            return this.sectorms_;
        }

        /**
         * Tag on the wire is (6 << 3) | 2 = 50. This is the only repeated field of this type, and
         * it holds nested fund entries.
         */
        public static final int FUNDARRAY_FIELD_NUMBER = 6;
        /**
         * Starts as the immutable empty list, which the Builder replaces on the first add.
         */
        private List<SectorFundItem> fundArray_ = Collections.emptyList();

        /**
         * After build this is read-only: either the shared empty list or an unmodifiable wrapper.
         */
        public List<SectorFundItem> getFundArrayList() {
            return this.fundArray_;
        }

        public int getFundArrayCount() {
            return this.fundArray_.size();
        }

        public SectorFundItem getFundArray(int index) {
            return this.fundArray_.get(index);
        }

        /**
         * Field 7, tag (7 << 3) | 2 = 58. It is written after the fund list because fields go out
         * in ascending number.
         */
        public static final int SETCORID_FIELD_NUMBER = 7;
        private boolean hasSetcorId;
        private String setcorId_ = "";

        public boolean hasSetcorId() {
            return this.hasSetcorId;
        }

        public String getSetcorId() {
            return this.setcorId_;
        }

        /**
         * Empty because every field has a field initializer. It remains so the static block and
         * constructor follow the same pattern as the other types.
         */
        private void initFields() {
        }

        /**
         * Always true, so builders of this type never refuse to build.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Each present string is written as tag, length and UTF-8 bytes. Absent strings, including
         * those later cleared, produce no bytes at all.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Caches this message's size and the sizes of its fund entries, which writeMessage
            // needs as length prefixes.
            getSerializedSize();
            if (hasSectorname()) {
                output.writeString(1, getSectorname());
            }
            if (hasSectorcode()) {
                output.writeString(2, getSectorcode());
            }
            if (hasSectoricon()) {
                output.writeString(3, getSectoricon());
            }
            if (hasSectorhb()) {
                output.writeString(4, getSectorhb());
            }
            if (hasSectorms()) {
                output.writeString(5, getSectorms());
            }
            // Each fund entry becomes its own tag-50 record, keeping list order.
            for (SectorFundItem element : getFundArrayList()) {
                output.writeMessage(6, element);
            }
            if (hasSetcorId()) {
                output.writeString(7, getSetcorId());
            }
            // Unknown fields picked up during parsing are written last.
            getUnknownFields().writeTo(output);
        }

        /**
         * The value -1 marks an uncomputed size, and a real size is never negative.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Adds one term per present field. For example, sectorname "abc" costs 1 + 1 + 3 = 5
         * bytes, while a 200-byte string costs 1 + 2 + 200 = 203 because lengths of 128 or more
         * need a two-byte varint.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (hasSectorname()) {
                size += CodedOutputStream.computeStringSize(1, getSectorname());
            }
            if (hasSectorcode()) {
                size += CodedOutputStream.computeStringSize(2, getSectorcode());
            }
            if (hasSectoricon()) {
                size += CodedOutputStream.computeStringSize(3, getSectoricon());
            }
            if (hasSectorhb()) {
                size += CodedOutputStream.computeStringSize(4, getSectorhb());
            }
            if (hasSectorms()) {
                size += CodedOutputStream.computeStringSize(5, getSectorms());
            }
            for (SectorFundItem element : getFundArrayList()) {
                size += CodedOutputStream.computeMessageSize(6, element);
            }
            if (hasSetcorId()) {
                size += CodedOutputStream.computeStringSize(7, getSetcorId());
            }
            size += getUnknownFields().getSerializedSize();
            // Cached for later writeTo and parent size calls. It stays valid because built
            // messages are not mutated.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parse entry points: each fills a new Builder and finishes with buildParsed, turning
         * malformed input into InvalidProtocolBufferException.
         */
        public static SectorTopicItem parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return ((Builder) (newBuilder().mergeFrom(data))).buildParsed();
        }

        public static SectorTopicItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) (newBuilder().mergeFrom(data, extensionRegistry))).buildParsed();
        }

        public static SectorTopicItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) (newBuilder().mergeFrom(data))).buildParsed();
        }

        public static SectorTopicItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) (newBuilder().mergeFrom(data, extensionRegistry))).buildParsed();
        }

        public static SectorTopicItem parseFrom(java.io.InputStream input) throws java.io.IOException {
            return ((Builder) (newBuilder().mergeFrom(input))).buildParsed();
        }

        public static SectorTopicItem parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((Builder) (newBuilder().mergeFrom(input, extensionRegistry))).buildParsed();
        }

        /**
         * Reads one length-prefixed message. It returns null when the stream ends before a prefix.
         */
        public static SectorTopicItem parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        /**
         * Delimited read that parses nested fund entries using the given extension registry.
         */
        public static SectorTopicItem parseDelimitedFrom(java.io.InputStream input,
                                                         ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SectorTopicItem parseFrom(CodedInputStream input) throws java.io.IOException {
            return ((Builder) (newBuilder().mergeFrom(input))).buildParsed();
        }

        public static SectorTopicItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // No cast is needed because the typed stream mergeFrom already returns this Builder.
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies prototype into a fresh Builder. Strings and fund entries are shared, since both
         * are immutable.
         */
        public static Builder newBuilder(SectorTopicItem prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for SectorTopicItem. It writes fields directly into result and gives it up on
         * buildPartial, after which every method that touches result fails.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private SectorTopicItem result;

            private Builder() {
            }

            /**
             * Pairs a new Builder with a fresh result, which is the invariant every other method
             * assumes.
             */
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new SectorTopicItem();
                return builder;
            }

            protected SectorTopicItem internalGetResult() {
                return result;
            }

            /**
             * Starts again with an empty result. It throws after build, when result is null.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new SectorTopicItem();
                return this;
            }

            /**
             * Produces an independent Builder by merging the current state into a new one.
             */
            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SectorTopicItem.getDescriptor();
            }

            public SectorTopicItem getDefaultInstanceForType() {
                return SectorTopicItem.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            /**
             * Equivalent to buildPartial here, because isInitialized always returns true.
             */
            public SectorTopicItem build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Parsing path. Initialization errors would become InvalidProtocolBufferException.
             */
            private SectorTopicItem buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * Hands over result and nulls the reference, so this Builder cannot change the
             * returned message.
             */
            public SectorTopicItem buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Wraps the fund list read-only unless it is still the shared immutable empty
                // list.
                if (result.fundArray_ != Collections.EMPTY_LIST) {
                    result.fundArray_ =
                            Collections.unmodifiableList(result.fundArray_);
                }
                SectorTopicItem returnMe = result;
                result = null;
                return returnMe;
            }

            /**
             * Typed merge for SectorTopicItem sources, and reflective merge for any other Message.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof SectorTopicItem) {
                    return mergeFrom((SectorTopicItem) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * String fields present in the source overwrite this Builder's values. Absent ones
             * leave them unchanged. Fund entries are appended after the existing ones.
             */
            public Builder mergeFrom(SectorTopicItem other) {
                // Nothing to merge from the default instance, so the method returns at once.
                if (other == SectorTopicItem.getDefaultInstance()) {
                    return this;
                }
                if (other.hasSectorname()) {
                    setSectorname(other.getSectorname());
                }
                if (other.hasSectorcode()) {
                    setSectorcode(other.getSectorcode());
                }
                if (other.hasSectoricon()) {
                    setSectoricon(other.getSectoricon());
                }
                if (other.hasSectorhb()) {
                    setSectorhb(other.getSectorhb());
                }
                if (other.hasSectorms()) {
                    setSectorms(other.getSectorms());
                }
                // For example, merging 2 fund entries into a Builder that has 1 leaves 3, with the
                // source's entries last.
                if (!other.fundArray_.isEmpty()) {
                    if (result.fundArray_.isEmpty()) {
                        result.fundArray_ = new ArrayList<SectorFundItem>();
                    }
                    result.fundArray_.addAll(other.fundArray_);
                }
                if (other.hasSetcorId()) {
                    setSetcorId(other.getSetcorId());
                }
                // Keeps the source's unknown fields as well.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Reads tag after tag until end of input. A string field that repeats keeps its last
             * value, and each tag-50 record appends one fund entry.
             */
            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Starts from any unknown fields already present, so merging parsed input keeps
                // both sets.
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder(
                                this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    // Tags 10 to 58 step by 8: fields 1 to 7, all wire type 2, length-delimited.
                    // Case order does not matter, because a Java switch selects by value, even
                    // with default written first.
                    switch (tag) {
                        // Zero marks the end of the input or of an enclosing length-limited block.
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        // Unrecognised tags are stored as unknown fields. A false return means an
                        // end-group tag was read, which ends the message.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            setSectorname(input.readString());
                            break;
                        }
                        case 18: {
                            setSectorcode(input.readString());
                            break;
                        }
                        case 26: {
                            setSectoricon(input.readString());
                            break;
                        }
                        case 34: {
                            setSectorhb(input.readString());
                            break;
                        }
                        case 42: {
                            setSectorms(input.readString());
                            break;
                        }
                        // Each tag-50 record is a nested fund entry parsed within its own length
                        // limit and then appended.
                        case 50: {
                            SectorFundItem.Builder subBuilder = SectorFundItem.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addFundArray(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 58 is field 7, and it is stored through setSetcorId.
                        case 58: {
                            setSetcorId(input.readString());
                            break;
                        }
                    }
                }
            }


            public boolean hasSectorname() {
                return result.hasSectorname();
            }

            public String getSectorname() {
                return result.getSectorname();
            }

            /**
             * Null is rejected. The empty string is accepted and marks the field present, so it is
             * still written to the wire.
             */
            public Builder setSectorname(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSectorname = true;
                result.sectorname_ = value;
                return this;
            }

            /**
             * Marks the field absent and stores the default value, "" here, so getSectorname never
             * returns null.
             */
            public Builder clearSectorname() {
                result.hasSectorname = false;
                result.sectorname_ = getDefaultInstance().getSectorname();
                return this;
            }

            public boolean hasSectorcode() {
                return result.hasSectorcode();
            }

            public String getSectorcode() {
                return result.getSectorcode();
            }

            /**
             * Setter for field 2, which sets presence and value together.
             */
            public Builder setSectorcode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSectorcode = true;
                result.sectorcode_ = value;
                return this;
            }

            public Builder clearSectorcode() {
                result.hasSectorcode = false;
                result.sectorcode_ = getDefaultInstance().getSectorcode();
                return this;
            }

            public boolean hasSectoricon() {
                return result.hasSectoricon();
            }

            public String getSectoricon() {
                return result.getSectoricon();
            }

            /**
             * Setter for field 3. A null value throws before any state changes.
             */
            public Builder setSectoricon(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSectoricon = true;
                result.sectoricon_ = value;
                return this;
            }

            public Builder clearSectoricon() {
                result.hasSectoricon = false;
                result.sectoricon_ = getDefaultInstance().getSectoricon();
                return this;
            }

            public boolean hasSectorhb() {
                return result.hasSectorhb();
            }

            public String getSectorhb() {
                return result.getSectorhb();
            }

            /**
             * Setter for field 4. It has the same null and presence rules as the other string
             * setters.
             */
            public Builder setSectorhb(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSectorhb = true;
                result.sectorhb_ = value;
                return this;
            }

            public Builder clearSectorhb() {
                result.hasSectorhb = false;
                result.sectorhb_ = getDefaultInstance().getSectorhb();
                return this;
            }

            public boolean hasSectorms() {
                return result.hasSectorms();
            }

            public String getSectorms() {
                return result.getSectorms();
            }

            /**
             * Setter for field 5. Setting it again replaces the earlier value.
             */
            public Builder setSectorms(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSectorms = true;
                result.sectorms_ = value;
                return this;
            }

            public Builder clearSectorms() {
                result.hasSectorms = false;
                result.sectorms_ = getDefaultInstance().getSectorms();
                return this;
            }

            /**
             * Unmodifiable live view. Adds made through this Builder show in it until
             * buildPartial.
             */
            public List<SectorFundItem> getFundArrayList() {
                return java.util.Collections.unmodifiableList(result.fundArray_);
            }

            public int getFundArrayCount() {
                return result.getFundArrayCount();
            }

            public SectorFundItem getFundArray(int index) {
                return result.getFundArray(index);
            }

            /**
             * Replaces the element at an existing index. The list must already hold that index.
             */
            public Builder setFundArray(int index, SectorFundItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.fundArray_.set(index, value);
                return this;
            }

            public Builder setFundArray(int index, SectorFundItem.Builder builderForValue) {
                result.fundArray_.set(index, builderForValue.build());
                return this;
            }

            /**
             * Appends one fund entry, creating the ArrayList the first time because the initial
             * list cannot grow.
             */
            public Builder addFundArray(SectorFundItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (result.fundArray_.isEmpty()) {
                    result.fundArray_ = new ArrayList<SectorFundItem>();
                }
                result.fundArray_.add(value);
                return this;
            }

            /**
             * Builds the given builder now, which consumes it and fixes the appended value.
             */
            public Builder addFundArray(SectorFundItem.Builder builderForValue) {
                if (result.fundArray_.isEmpty()) {
                    result.fundArray_ = new ArrayList<SectorFundItem>();
                }
                result.fundArray_.add(builderForValue.build());
                return this;
            }

            /**
             * Appends all given entries in order after the existing ones.
             */
            public Builder addAllFundArray(
                    Iterable<? extends SectorFundItem> values) {
                if (result.fundArray_.isEmpty()) {
                    result.fundArray_ = new ArrayList<SectorFundItem>();
                }
                GeneratedMessage.Builder.addAll(values, result.fundArray_);
                return this;
            }

            /**
             * Puts back the shared empty list, so buildPartial again skips the unmodifiable
             * wrapper.
             */
            public Builder clearFundArray() {
                result.fundArray_ = java.util.Collections.emptyList();
                return this;
            }

            public boolean hasSetcorId() {
                return result.hasSetcorId();
            }

            public String getSetcorId() {
                return result.getSetcorId();
            }

            /**
             * Setter for field 7, with tag 58 on the wire.
             */
            public Builder setSetcorId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSetcorId = true;
                result.setcorId_ = value;
                return this;
            }

            /**
             * Marks field 7 absent and stores the default "".
             */
            public Builder clearSetcorId() {
                result.hasSetcorId = false;
                result.setcorId_ = getDefaultInstance().getSetcorId();
                return this;
            }
        }
    }


    /**
     * Leaf message: seven optional string fields, numbered 1 to 7, each with its own presence
     * flag, and no nested messages or lists.
     */
    public static final class SectorFundItem extends GeneratedMessage {
        /**
         * Shared empty instance, compared by identity in mergeFrom.
         */
        private static final SectorFundItem defaultInstance = new SectorFundItem(true);

        static {
            // Runs the outer static descriptor setup before this class's descriptor can be read.
            ZtxjRecommendProto.internalForceInit();
            defaultInstance.initFields();
        }

        private SectorFundItem() {
            initFields();
        }

        private SectorFundItem(boolean noInit) {
        }

        public static SectorFundItem getDefaultInstance() {
            return defaultInstance;
        }

        public SectorFundItem getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Returns message type index 2 of the file descriptor, which is set by the outer assigner.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return ZtxjRecommendProto.internal_static_SectorFundItem_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ZtxjRecommendProto.internal_static_SectorFundItem_fieldAccessorTable;
        }

        /**
         * Tag on the wire is (1 << 3) | 2 = 10. Fields 1 to 7 here map to tags 10, 18, 26, 34, 42,
         * 50 and 58.
         */
        public static final int FUNDTYPE_FIELD_NUMBER = 1;
        private boolean hasFundType;
        private String fundType_ = "";

        public boolean hasFundType() {
            return this.hasFundType;
        }

        public String getFundType() {
            return this.fundType_;
        }

        public static final int INCOMEVALUE_FIELD_NUMBER = 2;
        /**
         * Presence flag, kept apart from the value so an explicit "" can be told apart from an
         * absent field.
         */
        private boolean hasIncomeValue;
        private String incomeValue_ = "";

        public boolean hasIncomeValue() {
            return this.hasIncomeValue;
        }

        public String getIncomeValue() {
            return this.incomeValue_;
        }

        public static final int INCOMETYPE_FIELD_NUMBER = 3;
        private boolean hasIncomeType;
        private String incomeType_ = "";

        public boolean hasIncomeType() {
            return this.hasIncomeType;
        }

        public String getIncomeType() {
            return this.incomeType_;
        }

        public static final int FUNDCODE_FIELD_NUMBER = 4;
        private boolean hasFundCode;
        private String fundCode_ = "";

        public boolean hasFundCode() {
            return this.hasFundCode;
        }

        public String getFundCode() {
            return this.fundCode_;
        }

        public static final int FUNDNAME_FIELD_NUMBER = 5;
        private boolean hasFundName;
        private String fundName_ = "";

        public boolean hasFundName() {
            return this.hasFundName;
        }

        public String getFundName() {
            return this.fundName_;
        }

        public static final int RECOMMENDREASON_FIELD_NUMBER = 6;
        private boolean hasRecommendReason;
        private String recommendReason_ = "";

        public boolean hasRecommendReason() {
            return this.hasRecommendReason;
        }

        public String getRecommendReason() {
            return this.recommendReason_;
        }

        public static final int TRADEFLAG_FIELD_NUMBER = 7;
        private boolean hasTradeFlag;
        private String tradeFlag_ = "";

        public boolean hasTradeFlag() {
            return this.hasTradeFlag;
        }

        public String getTradeFlag() {
            return this.tradeFlag_;
        }

        /**
         * Nothing to set: all fields start as "" through their initializers.
         */
        private void initFields() {
        }

        /**
         * Always true, so build never rejects a fund entry.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Writes each present string in field-number order, then the unknown fields. An entry with
         * no fields set serializes to zero bytes.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Caches the size before writing, as the other types do.
            getSerializedSize();
            if (hasFundType()) {
                output.writeString(1, getFundType());
            }
            if (hasIncomeValue()) {
                output.writeString(2, getIncomeValue());
            }
            if (hasIncomeType()) {
                output.writeString(3, getIncomeType());
            }
            if (hasFundCode()) {
                output.writeString(4, getFundCode());
            }
            if (hasFundName()) {
                output.writeString(5, getFundName());
            }
            if (hasRecommendReason()) {
                output.writeString(6, getRecommendReason());
            }
            if (hasTradeFlag()) {
                output.writeString(7, getTradeFlag());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        /**
         * Sums 1 tag byte, the varint length and the UTF-8 bytes for each present string. For
         * example, fundCode "000001" costs 1 + 1 + 6 = 8 bytes. The total is cached on the first
         * call.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (hasFundType()) {
                size += CodedOutputStream.computeStringSize(1, getFundType());
            }
            if (hasIncomeValue()) {
                size += CodedOutputStream.computeStringSize(2, getIncomeValue());
            }
            if (hasIncomeType()) {
                size += CodedOutputStream.computeStringSize(3, getIncomeType());
            }
            if (hasFundCode()) {
                size += CodedOutputStream.computeStringSize(4, getFundCode());
            }
            if (hasFundName()) {
                size += CodedOutputStream.computeStringSize(5, getFundName());
            }
            if (hasRecommendReason()) {
                size += CodedOutputStream.computeStringSize(6, getRecommendReason());
            }
            if (hasTradeFlag()) {
                size += CodedOutputStream.computeStringSize(7, getTradeFlag());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parse helpers: each fills a new Builder and finishes with buildParsed.
         */
        public static SectorFundItem parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return ((Builder) (newBuilder().mergeFrom(data))).buildParsed();
        }

        public static SectorFundItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) (newBuilder().mergeFrom(data, extensionRegistry))).buildParsed();
        }

        public static SectorFundItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) (newBuilder().mergeFrom(data))).buildParsed();
        }

        public static SectorFundItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) (newBuilder().mergeFrom(data, extensionRegistry))).buildParsed();
        }

        public static SectorFundItem parseFrom(java.io.InputStream input) throws java.io.IOException {
            return ((Builder) (newBuilder().mergeFrom(input))).buildParsed();
        }

        public static SectorFundItem parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((Builder) (newBuilder().mergeFrom(input, extensionRegistry))).buildParsed();
        }

        /**
         * Reads one length-prefixed entry, or returns null if the stream is already exhausted.
         */
        public static SectorFundItem parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SectorFundItem parseDelimitedFrom(java.io.InputStream input,
                                                        ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SectorFundItem parseFrom(CodedInputStream input) throws java.io.IOException {
            return ((Builder) (newBuilder().mergeFrom(input))).buildParsed();
        }

        public static SectorFundItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies an existing entry into a new, editable Builder.
         */
        public static Builder newBuilder(SectorFundItem prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for the leaf message. Its result is given up on buildPartial, after which any
         * setter fails.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private SectorFundItem result;

            private Builder() {
            }

            /**
             * Creates the Builder together with a fresh result object.
             */
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new SectorFundItem();
                return builder;
            }

            protected SectorFundItem internalGetResult() {
                return result;
            }

            /**
             * Resets to an empty result, and throws once build has run.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new SectorFundItem();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SectorFundItem.getDescriptor();
            }

            public SectorFundItem getDefaultInstanceForType() {
                return SectorFundItem.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public SectorFundItem build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private SectorFundItem buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * No lists to wrap, so this only hands result over and nulls the reference to block
             * further changes.
             */
            public SectorFundItem buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                SectorFundItem returnMe = result;
                result = null;
                return returnMe;
            }

            /**
             * Typed merge when the source is a SectorFundItem, and the reflective library merge
             * otherwise.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof SectorFundItem) {
                    return mergeFrom((SectorFundItem) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Every field here is a string, so each field present in the source simply overwrites
             * this Builder's value, and absent ones are left as they are.
             */
            public Builder mergeFrom(SectorFundItem other) {
                if (other == SectorFundItem.getDefaultInstance()) {
                    return this;
                }
                if (other.hasFundType()) {
                    setFundType(other.getFundType());
                }
                if (other.hasIncomeValue()) {
                    setIncomeValue(other.getIncomeValue());
                }
                if (other.hasIncomeType()) {
                    setIncomeType(other.getIncomeType());
                }
                if (other.hasFundCode()) {
                    setFundCode(other.getFundCode());
                }
                if (other.hasFundName()) {
                    setFundName(other.getFundName());
                }
                if (other.hasRecommendReason()) {
                    setRecommendReason(other.getRecommendReason());
                }
                if (other.hasTradeFlag()) {
                    setTradeFlag(other.getTradeFlag());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Reads tags until end of input and applies each string through its setter. If a field
             * appears twice on the wire, the second value wins.
             */
            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Starts from the current unknown fields so earlier ones survive this parse.
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder(
                                this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    // Cases 10 to 58 are fields 1 to 7 with the length-delimited wire type.
                    // Unmatched tags fall to default and are kept as unknown fields.
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            setFundType(input.readString());
                            break;
                        }
                        case 18: {
                            setIncomeValue(input.readString());
                            break;
                        }
                        case 26: {
                            setIncomeType(input.readString());
                            break;
                        }
                        case 34: {
                            setFundCode(input.readString());
                            break;
                        }
                        case 42: {
                            setFundName(input.readString());
                            break;
                        }
                        case 50: {
                            setRecommendReason(input.readString());
                            break;
                        }
                        case 58: {
                            setTradeFlag(input.readString());
                            break;
                        }
                    }
                }
            }


            public boolean hasFundType() {
                return result.hasFundType();
            }

            public String getFundType() {
                return result.getFundType();
            }

            /**
             * Null is rejected. Any other value, including "", marks the field present.
             */
            public Builder setFundType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFundType = true;
                result.fundType_ = value;
                return this;
            }

            /**
             * Marks the field absent and restores the default "".
             */
            public Builder clearFundType() {
                result.hasFundType = false;
                result.fundType_ = getDefaultInstance().getFundType();
                return this;
            }

            public boolean hasIncomeValue() {
                return result.hasIncomeValue();
            }

            public String getIncomeValue() {
                return result.getIncomeValue();
            }

            /**
             * Setter for field 2, which sets presence and value together.
             */
            public Builder setIncomeValue(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasIncomeValue = true;
                result.incomeValue_ = value;
                return this;
            }

            public Builder clearIncomeValue() {
                result.hasIncomeValue = false;
                result.incomeValue_ = getDefaultInstance().getIncomeValue();
                return this;
            }

            public boolean hasIncomeType() {
                return result.hasIncomeType();
            }

            public String getIncomeType() {
                return result.getIncomeType();
            }

            /**
             * Setter for field 3, using the same null check as the other setters.
             */
            public Builder setIncomeType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasIncomeType = true;
                result.incomeType_ = value;
                return this;
            }

            public Builder clearIncomeType() {
                result.hasIncomeType = false;
                result.incomeType_ = getDefaultInstance().getIncomeType();
                return this;
            }

            public boolean hasFundCode() {
                return result.hasFundCode();
            }

            public String getFundCode() {
                return result.getFundCode();
            }

            /**
             * Setter for field 4. A repeated call replaces the earlier value.
             */
            public Builder setFundCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFundCode = true;
                result.fundCode_ = value;
                return this;
            }

            public Builder clearFundCode() {
                result.hasFundCode = false;
                result.fundCode_ = getDefaultInstance().getFundCode();
                return this;
            }

            public boolean hasFundName() {
                return result.hasFundName();
            }

            public String getFundName() {
                return result.getFundName();
            }

            /**
             * Setter for field 5.
             */
            public Builder setFundName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFundName = true;
                result.fundName_ = value;
                return this;
            }

            public Builder clearFundName() {
                result.hasFundName = false;
                result.fundName_ = getDefaultInstance().getFundName();
                return this;
            }

            public boolean hasRecommendReason() {
                return result.hasRecommendReason();
            }

            public String getRecommendReason() {
                return result.getRecommendReason();
            }

            /**
             * Setter for field 6, written with tag 50.
             */
            public Builder setRecommendReason(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasRecommendReason = true;
                result.recommendReason_ = value;
                return this;
            }

            public Builder clearRecommendReason() {
                result.hasRecommendReason = false;
                result.recommendReason_ = getDefaultInstance().getRecommendReason();
                return this;
            }

            public boolean hasTradeFlag() {
                return result.hasTradeFlag();
            }

            public String getTradeFlag() {
                return result.getTradeFlag();
            }

            /**
             * Setter for field 7, written with tag 58.
             */
            public Builder setTradeFlag(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasTradeFlag = true;
                result.tradeFlag_ = value;
                return this;
            }

            /**
             * Clears field 7 so writeTo skips it.
             */
            public Builder clearTradeFlag() {
                result.hasTradeFlag = false;
                result.tradeFlag_ = getDefaultInstance().getTradeFlag();
                return this;
            }
        }
    }


    /**
     * The descriptor and accessor-table statics below are assigned once by the assigner in the
     * static block. They are null until that block finishes.
     */
    private static Descriptors.Descriptor internal_static_ZtxjRecommendProtoInfo_descriptor;
    /**
     * Used by the library's reflective get, set and merge for ZtxjRecommendProtoInfo.
     */
    private static GeneratedMessage.FieldAccessorTable internal_static_ZtxjRecommendProtoInfo_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_SectorTopicItem_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_SectorTopicItem_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_SectorFundItem_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_SectorFundItem_fieldAccessorTable;

    /**
     * File-level descriptor. Other schema files that depend on this one read it here.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Set inside the assigner callback, not at declaration, because it only exists once the
     * embedded schema has been parsed.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized schema that defines the three message types and their fields. Any change must
        // keep it a valid encoding whose field numbers, names and message order match the tags,
        // accessor names and indexes used throughout this class.
        String[] descriptorData = {
                "\n\030ztxjRecommendProto.proto\032\014common.proto\"\221\001\n" +
                        "\026ZtxjRecommendProtoInfo\022\036\n" +
                        "\006common\030\001 \001(\0132\016.common.Common\022,\n" +
                        "\022hotSectorItemArray\030\002 \003(\0132\020.SectorTopicItem\022)\n" +
                        "\017sectorItemArray\030\003 \003(\0132\020.SectorTopicItem\"\247" +
                        "\001\n" +
                        "\017SectorTopicItem\022\022\n\n" +
                        "sectorname\030\001 \001(\t\022\022\n\n" +
                        "sectorcode\030\002 \001(\t\022\022\n\n" +
                        "sectoricon\030\003 \001(\t\022\020\n" +
                        "\010sectorhb\030\004 \001(\t\022\020\n" +
                        "\010sectorms\030\005 \001(\t\022\"\n" +
                        "\tfundArray\030\006 \003(\0132\017.SectorFundItem\022\020\n" +
                        "\010setcorId\030\007 \001(\t\"\233\001\n" +
                        "\016SectorFundItem\022\020\n" +
                        "\010fundType\030\001 \001(\t\022\023\n" +
                        "\013incomeValue\030\002 \001(\t\022\022\n\n" +
                        "incomeType\030\003 \001(\t\022\020\n" +
                        "\010fundCode\030\004 \001(\t\022\020\n" +
                        "\010fundName\030\005 \001(\t\022\027\n" +
                        "\017recommendReason\030\006 \001(\t\022\021\n" +
                        "\ttradeFlag\030\007 \001(\tB9\n" +
                        "#com.evlavo.wireless.entity.protobufB\022ZtxjRecommendProto"
        };
        // Callback that the library invokes once the schema bytes have been turned into a
        // FileDescriptor. It stores the descriptors into the static fields above.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // Stored first, because the lines below read it through getDescriptor.
                        descriptor = root;
                        // Index 0 is the first message declared in the schema, so the message
                        // order in the schema and these indexes must stay in step.
                        internal_static_ZtxjRecommendProtoInfo_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // Each name is a suffix used to find accessors by reflection, so "Common"
                        // resolves getCommon, hasCommon, setCommon and so on. Renaming a method
                        // without changing its name here breaks reflective access.
                        internal_static_ZtxjRecommendProtoInfo_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_ZtxjRecommendProtoInfo_descriptor,
                                new String[]{"Common", "HotSectorItemArray", "SectorItemArray",},
                                ZtxjRecommendProtoInfo.class,
                                ZtxjRecommendProtoInfo.Builder.class);
                        // Index 1 is SectorTopicItem. Its name list includes "SetcorId", which
                        // must match getSetcorId and the related methods exactly.
                        internal_static_SectorTopicItem_descriptor =
                                getDescriptor().getMessageTypes().get(1);
                        internal_static_SectorTopicItem_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_SectorTopicItem_descriptor,
                                new String[]{"Sectorname", "Sectorcode", "Sectoricon", "Sectorhb", "Sectorms", "FundArray", "SetcorId",},
                                SectorTopicItem.class,
                                SectorTopicItem.Builder.class);
                        // Index 2 is SectorFundItem. Its seven names line up with field numbers 1
                        // to 7 in order.
                        internal_static_SectorFundItem_descriptor =
                                getDescriptor().getMessageTypes().get(2);
                        internal_static_SectorFundItem_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_SectorFundItem_descriptor,
                                new String[]{"FundType", "IncomeValue", "IncomeType", "FundCode", "FundName", "RecommendReason", "TradeFlag",},
                                SectorFundItem.class,
                                SectorFundItem.Builder.class);
                        // Returns no extension registry, because this schema declares no
                        // extensions.
                        return null;
                    }
                };
        // Parses the schema bytes and links them against the Common schema's descriptor, which
        // this schema refers to, then calls the assigner. Building fails if a dependency is
        // missing.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                CommonProtos.getDescriptor(),
                        }, assigner);
    }

    /**
     * Empty on purpose: calling it only makes the JVM run this class's static initializer, which
     * is how each message's static block makes sure the descriptors are ready.
     */
    public static void internalForceInit() {
    }
}
