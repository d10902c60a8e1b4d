/*
 * Defines three protobuf message classes that nest into one tree. A SimuManager45ProtoInfo holds
 * an optional Common header and a list of SimuManager45ProtoItem entries, and each item holds
 * optional strings plus a list of SimuManagerFund45ProtoItem entries that carry strings and one
 * boolean. Each message is filled through its nested Builder, which writes into a private result
 * object and hands it over once in buildPartial; after that the builder cannot be used again.
 * Parsing runs parseFrom, then Builder.mergeFrom(CodedInputStream), then buildParsed, and writing
 * runs writeTo after a cached size pass. The outer class's static block builds the file descriptor
 * from serialized data and assigns the per-message descriptors and accessor tables that the
 * message classes read.
 */
package com.evlavo.fund.common.proto;

import com.google.protobuf.ExtensionRegistry;

/**
 * Outer holder class that cannot be instantiated. It carries the three nested message types and
 * the static descriptor state they look up.
 */
public final class SimuManager45Proto {
    /**
     * Private, so the class serves only as a namespace for the nested types and static descriptor
     * fields.
     */
    private SimuManager45Proto() {}
    /**
     * The body is empty, so calling this leaves the given registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }
    /**
     * Top-level message in which field 1 is an optional Common sub-message and field 2 is a
     * repeated list of SimuManager45ProtoItem. Both are written, sized and read in that field
     * order.
     */
    public static final class SimuManager45ProtoInfo extends
    com.google.protobuf.GeneratedMessage {
        // Use SimuManager45ProtoInfo.newBuilder() to construct.
        private SimuManager45ProtoInfo() {
            // Builder.create and Builder.clear use this constructor, so every fresh result starts
            // with common_ set to the Common default instance rather than null, and getCommon
            // never returns null before a value is set.
            initFields();
        }
        /**
         * Used only for the static default instance. It skips initFields because the static block
         * calls initFields itself, after forcing the outer class to set up its descriptors.
         */
        private SimuManager45ProtoInfo(boolean noInit) {}
        
        /**
         * Shared empty message returned by getDefaultInstance. Builder.mergeFrom compares against
         * it by identity to skip work, and Builder.getDefaultInstanceForType returns it too.
         */
        private static final SimuManager45ProtoInfo defaultInstance;
        public static SimuManager45ProtoInfo getDefaultInstance() {
            return defaultInstance;
        }
        
        /**
         * Instance form of getDefaultInstance, so generic code holding any message of this type
         * can reach the shared empty instance without naming the class.
         */
        public SimuManager45ProtoInfo getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Returns the descriptor that the outer class's static block took from message type
            // index 0 of the file descriptor.
            return SimuManager45Proto.internal_static_SimuManager45ProtoInfo_descriptor;
        }
        
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The accessor table lets the library's reflective methods reach hasCommon, getCommon
            // and the dataArray accessors through the names "Common" and "DataArray" registered in
            // the outer static block.
            return SimuManager45Proto.internal_static_SimuManager45ProtoInfo_fieldAccessorTable;
        }
        
        // optional .common.Common common = 1;
        public static final int COMMON_FIELD_NUMBER = 1;
        /**
         * Presence flag kept apart from common_. Because common_ is never null after initFields,
         * this flag alone decides whether writeTo and getSerializedSize include field 1.
         */
        private boolean hasCommon;
        /**
         * Holds the Common default instance until a value is set or merged, and clearCommon puts
         * that default back.
         */
        private com.evlavo.fund.net.entity.proto.CommonProtos.Common common_;
        /**
         * Reports only the flag, so a Common that was set explicitly to an empty value still
         * counts as present.
         */
        public boolean hasCommon() { return hasCommon; }
        public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() { return common_; }
        
        // repeated .SimuManager45ProtoItem dataArray = 2;
        public static final int DATAARRAY_FIELD_NUMBER = 2;
        /**
         * Starts as the shared immutable empty list. The builder swaps in an ArrayList on the
         * first add, and buildPartial wraps that list as unmodifiable, so a built message's list
         * cannot be changed through this field's getter.
         */
        private java.util.List<com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem> dataArray_ =
            java.util.Collections.emptyList();
        /**
         * Returns the internal list itself with no copy. For a built message it is either the
         * shared empty list or an unmodifiable wrapper, and writes through it throw
         * UnsupportedOperationException.
         */
        public java.util.List<com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem> getDataArrayList() {
            return dataArray_;
        }
        /**
         * Count of field-2 records that writeTo will emit, one per element.
         */
        public int getDataArrayCount() { return dataArray_.size(); }
        /**
         * The index must lie in 0..count-1; otherwise the list's get throws
         * IndexOutOfBoundsException.
         */
        public com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem getDataArray(int index) {
            return dataArray_.get(index);
        }
        
        /**
         * Only common_ needs setting here, because dataArray_ already has its own initializer.
         * Running this on the default instance gives that instance a non-null common_ as well.
         */
        private void initFields() {
            common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
        }
        /**
         * Every field is optional or repeated, so nothing is required; this always returns true
         * and the build checks below never fail for this type.
         */
        public final boolean isInitialized() {
            return true;
        }
        
        public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
            // Called for its side effect. It fills memoizedSerializedSize for this message and,
            // through computeMessageSize, for each nested message, so the length prefixes that
            // writeMessage emits below reuse the cached sizes instead of recomputing them.
            getSerializedSize();
            // Field 1 goes out only when hasCommon is true, even if the Common it holds has no
            // fields set.
            if (hasCommon()) {
                output.writeMessage(1, getCommon());
            }
            // Each list element becomes its own field-2 record in list order; an empty list writes
            // nothing for field 2.
            for (com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem element : getDataArrayList()) {
                output.writeMessage(2, element);
            }
            // Unknown fields kept from parsing are appended after the known fields, so tags this
            // class does not recognise survive a parse-then-write round trip.
            getUnknownFields().writeTo(output);
        }
        
        /**
         * -1 marks the size as not yet computed. A real size is never negative, so the value can
         * double as the flag.
         */
        private int memoizedSerializedSize = -1;
        /**
         * The cache is never reset, so the value is right only if the message does not change
         * after the first call. Built messages meet that rule because the builder drops its
         * reference in buildPartial.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A cached value returns at once, which makes the extra call at the top of writeTo
            // cheap after the first time.
            if (size != -1) return size;
            
            size = 0;
            // Only a present Common adds bytes, which keeps the size in step with the same test in
            // writeTo.
            if (hasCommon()) {
                // computeMessageSize counts the tag, the length prefix and the nested body. For
                // example, a Common body of 5 bytes costs 1 tag byte + 1 length byte + 5 = 7
                // bytes.
                size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(1, getCommon());
            }
            // Each element pays its own tag and length prefix: three items of 20 bytes each add 3
            // × (1 + 1 + 20) = 66 bytes.
            for (com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem element : getDataArrayList()) {
                size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(2, element);
            }
            // Unknown fields count too, matching what writeTo appends at the end.
            size += getUnknownFields().getSerializedSize();
            // Stored before returning, so later calls and the writeTo pre-pass take the fast path
            // above.
            memoizedSerializedSize = size;
            return size;
        }
        
        /**
         * Every parseFrom overload follows one path: a fresh builder merges the whole input, then
         * buildParsed hands back the result. Malformed bytes surface as
         * InvalidProtocolBufferException from the merge.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        /**
         * The registry is passed on to the merge, where it reaches parseUnknownField and the
         * nested readMessage calls.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
            .buildParsed();
        }
        /**
         * Same path for a byte array. The whole array is taken as one message, with no length
         * prefix expected.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        /**
         * Byte-array variant that also forwards an extension registry into the merge.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
            .buildParsed();
        }
        /**
         * Reads the stream to its end and takes all of it as one message, so a stream carrying
         * several messages back to back needs parseDelimitedFrom instead.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        /**
         * Stream variant with a registry; like the plain stream form, it consumes everything that
         * is left.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
            .buildParsed();
        }
        /**
         * Reads one varint length prefix and then exactly that many bytes, so several messages can
         * sit back to back in one stream and be read one per call.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            // mergeDelimitedFrom returns false when the stream is already at its end before any
            // byte is read.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                // A null return means there is no further message, which is different from an
                // empty message, since an empty message arrives as a zero length prefix.
                return null;
            }
        }
        /**
         * Delimited variant with a registry; it returns null at the end of the stream in the same
         * way.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        /**
         * Reads tags until the stream reports tag 0 or an end-group tag. The caller keeps the
         * stream and its position afterwards.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        /**
         * CodedInputStream variant that also forwards the registry into the tag loop.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
            .buildParsed();
        }
        
        /**
         * Each call makes a new builder with its own result object, so no two builders share
         * state.
         */
        public static Builder newBuilder() { return Builder.create(); }
        /**
         * Instance hook that the library's generic code uses to get a builder of the same type.
         */
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts from the prototype's set fields: flags, values and list contents are merged into
         * a fresh result, and the prototype itself is left untouched.
         */
        public static Builder newBuilder(com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * Equivalent to newBuilder(this); the built message stays unchanged while the copy is
         * edited.
         */
        public Builder toBuilder() { return newBuilder(this); }
        
        /**
         * Mutable side of the message. Every setter writes straight into result, and buildPartial
         * passes result out and nulls the field, so one builder yields at most one message.
         */
        public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
            /**
             * Non-null from create until buildPartial and null afterwards. At that point clear and
             * buildPartial throw IllegalStateException, while accessors that read result throw
             * NullPointerException.
             */
            private com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo result;
            
            /**
             * Private, so create, which also sets result, is the only way to get a builder.
             */
            private Builder() {}
            
            private static Builder create() {
                Builder builder = new Builder();
                // The no-argument message constructor runs initFields, so a new builder already
                // reports getCommon as the Common default.
                builder.result = new com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo();
                return builder;
            }
            
            /**
             * Lets the library's base builder reach the message under construction; the base class
             * goes through this method to read and replace unknown fields.
             */
            protected com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo internalGetResult() {
                return result;
            }
            
            public Builder clear() {
                // A builder that has already produced its message cannot be reused, even by
                // clearing; a new builder is needed.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                // Swapping in a fresh message drops every field, the list and the unknown fields
                // in one step, and leaves common_ at the Common default.
                result = new com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo();
                return this;
            }
            
            public Builder clone() {
                // Copies through mergeFrom, so the clone gets its own result and its own list,
                // while the list elements themselves are shared references.
                return create().mergeFrom(result);
            }
            
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo.getDescriptor();
            }
            
            /**
             * Returns the message type's shared empty instance, not this builder's result.
             */
            public com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo getDefaultInstanceForType() {
                return com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo.getDefaultInstance();
            }
            
            /**
             * Delegates to the message, which always returns true, so build never throws the
             * uninitialized-message error for this type.
             */
            public boolean isInitialized() {
                return result.isInitialized();
            }
            public com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo build() {
                // The null test lets a second build fall through to buildPartial, which then
                // reports the already-built error instead of a NullPointerException.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }
            
            /**
             * Used only by the parse methods. A missing required field would come back as an
             * InvalidProtocolBufferException rather than the unchecked exception build throws, but
             * no field of this type is required.
             */
            private com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo buildParsed()
            throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }
            
            /**
             * Hands over the result without the initialized check; parse paths use it for nested
             * messages because the outer message is checked once at the end.
             */
            public com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo buildPartial() {
                // Guards against a second hand-over of the same object, which would let two
                // holders share one message.
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // EMPTY_LIST is the singleton that emptyList returns, so an untouched or cleared
                // list stays the shared empty one, while any ArrayList gets wrapped so the built
                // message's getter cannot change it.
                if (result.dataArray_ != java.util.Collections.EMPTY_LIST) {
                    result.dataArray_ =
                        java.util.Collections.unmodifiableList(result.dataArray_);
                }
                com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo returnMe = result;
                // Dropping the reference makes later builder mutations impossible, so the returned
                // message cannot change under its holder and its cached size stays correct.
                result = null;
                return returnMe;
            }
            
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // Generic entry point. A message of the same type takes the typed path below, and
                // anything else goes through the library's descriptor-driven field-by-field merge.
                if (other instanceof com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo) {
                    return mergeFrom((com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
            
            public Builder mergeFrom(com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo other) {
                // Merging the shared default would add nothing, so identity with it ends the merge
                // at once.
                if (other == com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo.getDefaultInstance()) return this;
                if (other.hasCommon()) {
                    // Common is merged rather than replaced, so fields set in the existing Common
                    // survive unless other's Common sets them too.
                    mergeCommon(other.getCommon());
                }
                // Repeated items are appended after the existing ones and never replace them:
                // merging a message with 2 items into a builder holding 3 gives 5.
                if (!other.dataArray_.isEmpty()) {
                    // The current list may be the immutable shared empty list, so it is swapped
                    // for an ArrayList before addAll.
                    if (result.dataArray_.isEmpty()) {
                        result.dataArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem>();
                    }
                    result.dataArray_.addAll(other.dataArray_);
                }
                // Unknown fields from other are merged in as well, so their bytes go out on the
                // next write.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Starts from the unknown fields already on the builder, so repeated merges keep
                // earlier unknown data instead of replacing it.
                com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder(
                            this.getUnknownFields());
                // Loops one field record at a time. Only the tag-0 case and a false result from
                // parseUnknownField leave the loop.
                while (true) {
                    // Each tag packs the field number and wire type as number × 8 + type. readTag
                    // returns 0 at the end of the input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // The unknown fields collected so far are stored back before
                            // returning; without this step they would be lost.
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            // Unrecognised tags, including a known field number sent with a
                            // different wire type, are kept as unknown fields. parseUnknownField
                            // returns false on an end-group tag, which ends this message when it
                            // is nested as a group.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1 × 8 + 2), which marks a
                        // length-prefixed Common body.
                        case 10: {
                            com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder = com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder();
                            // A second field-1 record merges into the Common already read instead
                            // of replacing it, matching how embedded messages combine on the wire.
                            if (hasCommon()) {
                                subBuilder.mergeFrom(getCommon());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial skips the initialized check here; the whole message is
                            // checked once at the end by buildParsed.
                            setCommon(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2 (2 × 8 + 2). Each record adds one
                        // item, so n records produce a list of n in wire order.
                        case 18: {
                            com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem.Builder subBuilder = com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            // addDataArray swaps in an ArrayList on the first record, so the
                            // shared empty list is never written to.
                            addDataArray(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }
            
            
            // optional .common.Common common = 1;
            public boolean hasCommon() {
                // Reads through to result, so it reflects every setter and merge made so far.
                return result.hasCommon();
            }
            public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() {
                return result.getCommon();
            }
            /**
             * A null value is refused with NullPointerException, because writeTo and
             * getSerializedSize would dereference it later.
             */
            public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Setting the flag is what makes writeTo include field 1; storing a value without
                // it would not be enough.
                result.hasCommon = true;
                result.common_ = value;
                return this;
            }
            /**
             * Builds the given sub-builder, so that sub-builder gives up its message at this
             * point, and an uninitialized Common makes build throw here.
             */
            public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder builderForValue) {
                result.hasCommon = true;
                result.common_ = builderForValue.build();
                return this;
            }
            /**
             * Combines value with the Common already held, so that field-by-field merges
             * accumulate instead of overwriting.
             */
            public Builder mergeCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
                // Merges only when a non-default Common is present; if the field is unset or still
                // holds the default instance, value is taken as it is. For example, an existing
                // Common with one field set, merged with a value that sets another field, ends up
                // with both fields.
                if (result.hasCommon() &&
                        result.common_ != com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance()) {
                    result.common_ =
                        com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder(result.common_).mergeFrom(value).buildPartial();
                } else {
                    result.common_ = value;
                }
                // Presence is set in both branches, even when the merged value is the empty
                // default.
                result.hasCommon = true;
                return this;
            }
            /**
             * Returns to the state that initFields gives: flag false and the Common default, so
             * getCommon stays non-null.
             */
            public Builder clearCommon() {
                result.hasCommon = false;
                result.common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
                return this;
            }
            
            // repeated .SimuManager45ProtoItem dataArray = 2;
            public java.util.List<com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem> getDataArrayList() {
                // Wrapped so a caller cannot edit result's list directly and bypass the null
                // checks in the add methods.
                return java.util.Collections.unmodifiableList(result.dataArray_);
            }
            public int getDataArrayCount() {
                // Reads the size of the live list, including items added since the last
                // buildPartial.
                return result.getDataArrayCount();
            }
            public com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem getDataArray(int index) {
                return result.getDataArray(index);
            }
            /**
             * The index must already exist in the list, because set never grows it.
             */
            public Builder setDataArray(int index, com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.dataArray_.set(index, value);
                return this;
            }
            /**
             * Builds the sub-builder first, so that sub-builder is spent, then stores the result
             * at an existing index.
             */
            public Builder setDataArray(int index, com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem.Builder builderForValue) {
                result.dataArray_.set(index, builderForValue.build());
                return this;
            }
            /**
             * Null is refused, because writeTo and getSerializedSize walk the list element by
             * element.
             */
            public Builder addDataArray(com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The list may still be the shared immutable empty list, so the first add swaps in
                // an ArrayList; after that, adds go to the same list.
                if (result.dataArray_.isEmpty()) {
                    result.dataArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem>();
                }
                result.dataArray_.add(value);
                return this;
            }
            /**
             * The sub-builder's build runs now, and after this call that sub-builder has handed
             * over its message, as build does for every builder in this file.
             */
            public Builder addDataArray(com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem.Builder builderForValue) {
                if (result.dataArray_.isEmpty()) {
                    result.dataArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem>();
                }
                result.dataArray_.add(builderForValue.build());
                return this;
            }
            /**
             * Appends the given values in iteration order after the current items.
             */
            public Builder addAllDataArray(
                    java.lang.Iterable<? extends com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem> values) {
                if (result.dataArray_.isEmpty()) {
                    result.dataArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem>();
                }
                // super.addAll is the library helper that copies each value into the list passed
                // as its second argument.
                super.addAll(values, result.dataArray_);
                return this;
            }
            /**
             * Puts back the shared empty list instead of emptying the ArrayList, so buildPartial
             * sees EMPTY_LIST and skips the wrapper.
             */
            public Builder clearDataArray() {
                result.dataArray_ = java.util.Collections.emptyList();
                return this;
            }
            
            // @@protoc_insertion_point(builder_scope:SimuManager45ProtoInfo)
        }
        
        static {
            // Built with the no-init constructor, so initFields runs only after internalForceInit
            // has made the outer class set up its descriptors.
            defaultInstance = new SimuManager45ProtoInfo(true);
            // Calling a static method of the outer class makes the JVM run that class's static
            // block if it has not run yet.
            SimuManager45Proto.internalForceInit();
            // Fills common_ on the shared default, so getDefaultInstance().getCommon() returns the
            // Common default instead of null.
            defaultInstance.initFields();
        }
        
        // @@protoc_insertion_point(class_scope:SimuManager45ProtoInfo)
    }
    
    /**
     * Message with 41 optional string fields and one repeated list, fundArray, at field 8.
     * writeTo, getSerializedSize, mergeFrom and the parse switch all walk the fields in
     * field-number order, 1 to 42.
     */
    public static final class SimuManager45ProtoItem extends
    com.google.protobuf.GeneratedMessage {
        // Use SimuManager45ProtoItem.newBuilder() to construct.
        private SimuManager45ProtoItem() {
            // Run by Builder.create. initFields has nothing to do here, because each string field
            // already has its own initializer.
            initFields();
        }
        /**
         * Constructor for the static default instance only; the static block calls initFields
         * afterwards.
         */
        private SimuManager45ProtoItem(boolean noInit) {}
        
        /**
         * Shared empty item; Builder.mergeFrom returns at once when handed this exact object.
         */
        private static final SimuManager45ProtoItem defaultInstance;
        public static SimuManager45ProtoItem getDefaultInstance() {
            return defaultInstance;
        }
        
        /**
         * Lets generic code reach the shared empty item through any instance.
         */
        public SimuManager45ProtoItem getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Message type index 1 of the file descriptor, assigned by the outer static block.
            return SimuManager45Proto.internal_static_SimuManager45ProtoItem_descriptor;
        }
        
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The table is built from the 42 names listed in the outer static block in field
            // order, so reflective access pairs each name with its accessors.
            return SimuManager45Proto.internal_static_SimuManager45ProtoItem_fieldAccessorTable;
        }
        
        // optional string managerName = 1;
        public static final int MANAGERNAME_FIELD_NUMBER = 1;
        /**
         * Each optional string keeps a separate presence flag, because the value alone cannot tell
         * an unset field from one set to the default; writeTo and getSerializedSize test only the
         * flag.
         */
        private boolean hasManagerName;
        private java.lang.String managerName_ = "";
        public boolean hasManagerName() { return hasManagerName; }
        public java.lang.String getManagerName() { return managerName_; }
        
        // optional string managerCode = 2;
        public static final int MANAGERCODE_FIELD_NUMBER = 2;
        /**
         * Presence for field 2; mergeFrom copies managerCode only when this flag is set on the
         * source.
         */
        private boolean hasManagerCode;
        private java.lang.String managerCode_ = "";
        public boolean hasManagerCode() { return hasManagerCode; }
        public java.lang.String getManagerCode() { return managerCode_; }
        
        // optional string cysj = 3;
        public static final int CYSJ_FIELD_NUMBER = 3;
        private boolean hasCysj;
        private java.lang.String cysj_ = "";
        public boolean hasCysj() { return hasCysj; }
        public java.lang.String getCysj() { return cysj_; }
        
        // optional string cypjhb = 4;
        public static final int CYPJHB_FIELD_NUMBER = 4;
        private boolean hasCypjhb;
        private java.lang.String cypjhb_ = "";
        public boolean hasCypjhb() { return hasCypjhb; }
        public java.lang.String getCypjhb() { return cypjhb_; }
        
        // optional string sclx = 5;
        public static final int SCLX_FIELD_NUMBER = 5;
        private boolean hasSclx;
        private java.lang.String sclx_ = "";
        public boolean hasSclx() { return hasSclx; }
        public java.lang.String getSclx() { return sclx_; }
        
        // optional string summary = 6;
        public static final int SUMMARY_FIELD_NUMBER = 6;
        private boolean hasSummary;
        private java.lang.String summary_ = "";
        public boolean hasSummary() { return hasSummary; }
        public java.lang.String getSummary() { return summary_; }
        
        // optional string zhpf = 7;
        public static final int ZHPF_FIELD_NUMBER = 7;
        private boolean hasZhpf;
        private java.lang.String zhpf_ = "";
        public boolean hasZhpf() { return hasZhpf; }
        public java.lang.String getZhpf() { return zhpf_; }
        
        // repeated .SimuManagerFund45ProtoItem fundArray = 8;
        public static final int FUNDARRAY_FIELD_NUMBER = 8;
        /**
         * Starts as the shared immutable empty list. The builder replaces it with an ArrayList on
         * the first add, and buildPartial makes it unmodifiable.
         */
        private java.util.List<com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem> fundArray_ =
            java.util.Collections.emptyList();
        /**
         * Returns the internal list without copying; on a built item it cannot be modified.
         */
        public java.util.List<com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem> getFundArrayList() {
            return fundArray_;
        }
        public int getFundArrayCount() { return fundArray_.size(); }
        /**
         * The index must be in 0..getFundArrayCount()-1, or the list throws
         * IndexOutOfBoundsException.
         */
        public com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem getFundArray(int index) {
            return fundArray_.get(index);
        }
        
        // optional string ryxl = 9;
        public static final int RYXL_FIELD_NUMBER = 9;
        private boolean hasRyxl;
        private java.lang.String ryxl_ = "";
        public boolean hasRyxl() { return hasRyxl; }
        public java.lang.String getRyxl() { return ryxl_; }
        
        // optional string jjjlly = 10;
        public static final int JJJLLY_FIELD_NUMBER = 10;
        private boolean hasJjjlly;
        private java.lang.String jjjlly_ = "";
        public boolean hasJjjlly() { return hasJjjlly; }
        public java.lang.String getJjjlly() { return jjjlly_; }
        
        // optional string sl1n = 11;
        public static final int SL1N_FIELD_NUMBER = 11;
        /**
         * The Java names use sl1N with a capital N, while the field comment spells it sl1n; the
         * accessor table uses "Sl1N" so that reflection finds these methods.
         */
        private boolean hasSl1N;
        private java.lang.String sl1N_ = "";
        public boolean hasSl1N() { return hasSl1N; }
        public java.lang.String getSl1N() { return sl1N_; }
        
        // optional string pm1n = 12;
        public static final int PM1N_FIELD_NUMBER = 12;
        private boolean hasPm1N;
        private java.lang.String pm1N_ = "";
        public boolean hasPm1N() { return hasPm1N; }
        public java.lang.String getPm1N() { return pm1N_; }
        
        // optional string jgnlpf = 13;
        public static final int JGNLPF_FIELD_NUMBER = 13;
        private boolean hasJgnlpf;
        private java.lang.String jgnlpf_ = "";
        public boolean hasJgnlpf() { return hasJgnlpf; }
        public java.lang.String getJgnlpf() { return jgnlpf_; }
        
        // optional string jgnlpm = 14;
        public static final int JGNLPM_FIELD_NUMBER = 14;
        private boolean hasJgnlpm;
        private java.lang.String jgnlpm_ = "";
        public boolean hasJgnlpm() { return hasJgnlpm; }
        public java.lang.String getJgnlpm() { return jgnlpm_; }
        
        // optional string jgnlsl = 15;
        public static final int JGNLSL_FIELD_NUMBER = 15;
        private boolean hasJgnlsl;
        private java.lang.String jgnlsl_ = "";
        public boolean hasJgnlsl() { return hasJgnlsl; }
        public java.lang.String getJgnlsl() { return jgnlsl_; }
        
        // optional string fynlpf = 16;
        public static final int FYNLPF_FIELD_NUMBER = 16;
        private boolean hasFynlpf;
        private java.lang.String fynlpf_ = "";
        public boolean hasFynlpf() { return hasFynlpf; }
        public java.lang.String getFynlpf() { return fynlpf_; }
        
        // optional string fynlpm = 17;
        public static final int FYNLPM_FIELD_NUMBER = 17;
        private boolean hasFynlpm;
        private java.lang.String fynlpm_ = "";
        public boolean hasFynlpm() { return hasFynlpm; }
        public java.lang.String getFynlpm() { return fynlpm_; }
        
        // optional string fynlsl = 18;
        public static final int FYNLSL_FIELD_NUMBER = 18;
        private boolean hasFynlsl;
        private java.lang.String fynlsl_ = "";
        public boolean hasFynlsl() { return hasFynlsl; }
        public java.lang.String getFynlsl() { return fynlsl_; }
        
        // optional string cyjypf = 19;
        public static final int CYJYPF_FIELD_NUMBER = 19;
        private boolean hasCyjypf;
        private java.lang.String cyjypf_ = "";
        public boolean hasCyjypf() { return hasCyjypf; }
        public java.lang.String getCyjypf() { return cyjypf_; }
        
        // optional string cyjypm = 20;
        public static final int CYJYPM_FIELD_NUMBER = 20;
        private boolean hasCyjypm;
        private java.lang.String cyjypm_ = "";
        public boolean hasCyjypm() { return hasCyjypm; }
        public java.lang.String getCyjypm() { return cyjypm_; }
        
        // optional string cyjysl = 21;
        public static final int CYJYSL_FIELD_NUMBER = 21;
        private boolean hasCyjysl;
        private java.lang.String cyjysl_ = "";
        public boolean hasCyjysl() { return hasCyjysl; }
        public java.lang.String getCyjysl() { return cyjysl_; }
        
        // optional string yjwdxpf = 22;
        public static final int YJWDXPF_FIELD_NUMBER = 22;
        private boolean hasYjwdxpf;
        private java.lang.String yjwdxpf_ = "";
        public boolean hasYjwdxpf() { return hasYjwdxpf; }
        public java.lang.String getYjwdxpf() { return yjwdxpf_; }
        
        // optional string yjwdxpm = 23;
        public static final int YJWDXPM_FIELD_NUMBER = 23;
        private boolean hasYjwdxpm;
        private java.lang.String yjwdxpm_ = "";
        public boolean hasYjwdxpm() { return hasYjwdxpm; }
        public java.lang.String getYjwdxpm() { return yjwdxpm_; }
        
        // optional string yjwdxsl = 24;
        public static final int YJWDXSL_FIELD_NUMBER = 24;
        private boolean hasYjwdxsl;
        private java.lang.String yjwdxsl_ = "";
        public boolean hasYjwdxsl() { return hasYjwdxsl; }
        public java.lang.String getYjwdxsl() { return yjwdxsl_; }
        
        // optional string jltx = 25;
        public static final int JLTX_FIELD_NUMBER = 25;
        private boolean hasJltx;
        private java.lang.String jltx_ = "";
        public boolean hasJltx() { return hasJltx; }
        public java.lang.String getJltx() { return jltx_; }
        
        // optional string zyjjdm = 26;
        public static final int ZYJJDM_FIELD_NUMBER = 26;
        private boolean hasZyjjdm;
        private java.lang.String zyjjdm_ = "";
        public boolean hasZyjjdm() { return hasZyjjdm; }
        public java.lang.String getZyjjdm() { return zyjjdm_; }
        
        // optional string zyjjjc = 27;
        public static final int ZYJJJC_FIELD_NUMBER = 27;
        private boolean hasZyjjjc;
        private java.lang.String zyjjjc_ = "";
        public boolean hasZyjjjc() { return hasZyjjjc; }
        public java.lang.String getZyjjjc() { return zyjjjc_; }
        
        // optional string zyjjhb1n = 28;
        public static final int ZYJJHB1N_FIELD_NUMBER = 28;
        /**
         * As with sl1N, the Java name zyjjhb1N differs in case from zyjjhb1n in the field comment,
         * and the accessor table lists "Zyjjhb1N".
         */
        private boolean hasZyjjhb1N;
        private java.lang.String zyjjhb1N_ = "";
        public boolean hasZyjjhb1N() { return hasZyjjhb1N; }
        public java.lang.String getZyjjhb1N() { return zyjjhb1N_; }
        
        // optional string fxsynlpf = 29;
        public static final int FXSYNLPF_FIELD_NUMBER = 29;
        private boolean hasFxsynlpf;
        private java.lang.String fxsynlpf_ = "";
        public boolean hasFxsynlpf() { return hasFxsynlpf; }
        public java.lang.String getFxsynlpf() { return fxsynlpf_; }
        
        // optional string fxsynlpm = 30;
        public static final int FXSYNLPM_FIELD_NUMBER = 30;
        private boolean hasFxsynlpm;
        private java.lang.String fxsynlpm_ = "";
        public boolean hasFxsynlpm() { return hasFxsynlpm; }
        public java.lang.String getFxsynlpm() { return fxsynlpm_; }
        
        // optional string fxsynlsl = 31;
        public static final int FXSYNLSL_FIELD_NUMBER = 31;
        private boolean hasFxsynlsl;
        private java.lang.String fxsynlsl_ = "";
        public boolean hasFxsynlsl() { return hasFxsynlsl; }
        public java.lang.String getFxsynlsl() { return fxsynlsl_; }
        
        // optional string yjwdxpfpj = 32;
        public static final int YJWDXPFPJ_FIELD_NUMBER = 32;
        private boolean hasYjwdxpfpj;
        private java.lang.String yjwdxpfpj_ = "";
        public boolean hasYjwdxpfpj() { return hasYjwdxpfpj; }
        public java.lang.String getYjwdxpfpj() { return yjwdxpfpj_; }
        
        // optional string cyjypfpj = 33;
        public static final int CYJYPFPJ_FIELD_NUMBER = 33;
        private boolean hasCyjypfpj;
        private java.lang.String cyjypfpj_ = "";
        public boolean hasCyjypfpj() { return hasCyjypfpj; }
        public java.lang.String getCyjypfpj() { return cyjypfpj_; }
        
        // optional string fynlpfpj = 34;
        public static final int FYNLPFPJ_FIELD_NUMBER = 34;
        private boolean hasFynlpfpj;
        private java.lang.String fynlpfpj_ = "";
        public boolean hasFynlpfpj() { return hasFynlpfpj; }
        public java.lang.String getFynlpfpj() { return fynlpfpj_; }
        
        // optional string jgnlpfpj = 35;
        public static final int JGNLPFPJ_FIELD_NUMBER = 35;
        private boolean hasJgnlpfpj;
        private java.lang.String jgnlpfpj_ = "";
        public boolean hasJgnlpfpj() { return hasJgnlpfpj; }
        public java.lang.String getJgnlpfpj() { return jgnlpfpj_; }
        
        // optional string fxsynlpfpj = 36;
        public static final int FXSYNLPFPJ_FIELD_NUMBER = 36;
        private boolean hasFxsynlpfpj;
        private java.lang.String fxsynlpfpj_ = "";
        public boolean hasFxsynlpfpj() { return hasFxsynlpfpj; }
        public java.lang.String getFxsynlpfpj() { return fxsynlpfpj_; }
        
        // optional string sharelink = 37;
        public static final int SHARELINK_FIELD_NUMBER = 37;
        private boolean hasSharelink;
        private java.lang.String sharelink_ = "";
        public boolean hasSharelink() { return hasSharelink; }
        public java.lang.String getSharelink() { return sharelink_; }
        
        // optional string ryxb = 38;
        public static final int RYXB_FIELD_NUMBER = 38;
        private boolean hasRyxb;
        private java.lang.String ryxb_ = "";
        public boolean hasRyxb() { return hasRyxb; }
        public java.lang.String getRyxb() { return ryxb_; }
        
        // optional string glgmpf = 39;
        public static final int GLGMPF_FIELD_NUMBER = 39;
        private boolean hasGlgmpf;
        private java.lang.String glgmpf_ = "";
        public boolean hasGlgmpf() { return hasGlgmpf; }
        public java.lang.String getGlgmpf() { return glgmpf_; }
        
        // optional string glgmpj = 40;
        public static final int GLGMPJ_FIELD_NUMBER = 40;
        private boolean hasGlgmpj;
        private java.lang.String glgmpj_ = "";
        public boolean hasGlgmpj() { return hasGlgmpj; }
        public java.lang.String getGlgmpj() { return glgmpj_; }
        
        // optional string jgnlpfnew = 41;
        public static final int JGNLPFNEW_FIELD_NUMBER = 41;
        private boolean hasJgnlpfnew;
        private java.lang.String jgnlpfnew_ = "";
        public boolean hasJgnlpfnew() { return hasJgnlpfnew; }
        public java.lang.String getJgnlpfnew() { return jgnlpfnew_; }
        
        // optional string fynlpfnew = 42;
        public static final int FYNLPFNEW_FIELD_NUMBER = 42;
        private boolean hasFynlpfnew;
        private java.lang.String fynlpfnew_ = "";
        public boolean hasFynlpfnew() { return hasFynlpfnew; }
        public java.lang.String getFynlpfnew() { return fynlpfnew_; }
        
        /**
         * Nothing to set, because every field of this type already has an initializer.
         */
        private void initFields() {
        }
        /**
         * Every field is optional or repeated, so this always returns true.
         */
        public final boolean isInitialized() {
            return true;
        }
        
        public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
            // Fills the size caches of this item and of each fund entry before writing, so the
            // length prefixes for field 8 reuse the cached sizes.
            getSerializedSize();
            // Fields go out in number order, and each is written only when its flag is set; a
            // field whose flag is set is written even if its value equals the default.
            if (hasManagerName()) {
                output.writeString(1, getManagerName());
            }
            if (hasManagerCode()) {
                output.writeString(2, getManagerCode());
            }
            if (hasCysj()) {
                output.writeString(3, getCysj());
            }
            if (hasCypjhb()) {
                output.writeString(4, getCypjhb());
            }
            if (hasSclx()) {
                output.writeString(5, getSclx());
            }
            if (hasSummary()) {
                output.writeString(6, getSummary());
            }
            if (hasZhpf()) {
                output.writeString(7, getZhpf());
            }
            // fundArray sits between fields 7 and 9 so the output keeps number order, and each
            // element becomes a separate field-8 record.
            for (com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem element : getFundArrayList()) {
                output.writeMessage(8, element);
            }
            if (hasRyxl()) {
                output.writeString(9, getRyxl());
            }
            if (hasJjjlly()) {
                output.writeString(10, getJjjlly());
            }
            // Field 11 still fits a one-byte tag, since 11 × 8 + 2 = 90 is below 128.
            if (hasSl1N()) {
                output.writeString(11, getSl1N());
            }
            if (hasPm1N()) {
                output.writeString(12, getPm1N());
            }
            if (hasJgnlpf()) {
                output.writeString(13, getJgnlpf());
            }
            if (hasJgnlpm()) {
                output.writeString(14, getJgnlpm());
            }
            if (hasJgnlsl()) {
                output.writeString(15, getJgnlsl());
            }
            // From field 16 on, the tag 16 × 8 + 2 = 130 exceeds 127, so each tag takes two varint
            // bytes instead of one.
            if (hasFynlpf()) {
                output.writeString(16, getFynlpf());
            }
            if (hasFynlpm()) {
                output.writeString(17, getFynlpm());
            }
            if (hasFynlsl()) {
                output.writeString(18, getFynlsl());
            }
            if (hasCyjypf()) {
                output.writeString(19, getCyjypf());
            }
            if (hasCyjypm()) {
                output.writeString(20, getCyjypm());
            }
            if (hasCyjysl()) {
                output.writeString(21, getCyjysl());
            }
            if (hasYjwdxpf()) {
                output.writeString(22, getYjwdxpf());
            }
            if (hasYjwdxpm()) {
                output.writeString(23, getYjwdxpm());
            }
            if (hasYjwdxsl()) {
                output.writeString(24, getYjwdxsl());
            }
            if (hasJltx()) {
                output.writeString(25, getJltx());
            }
            if (hasZyjjdm()) {
                output.writeString(26, getZyjjdm());
            }
            if (hasZyjjjc()) {
                output.writeString(27, getZyjjjc());
            }
            if (hasZyjjhb1N()) {
                output.writeString(28, getZyjjhb1N());
            }
            if (hasFxsynlpf()) {
                output.writeString(29, getFxsynlpf());
            }
            if (hasFxsynlpm()) {
                output.writeString(30, getFxsynlpm());
            }
            if (hasFxsynlsl()) {
                output.writeString(31, getFxsynlsl());
            }
            if (hasYjwdxpfpj()) {
                output.writeString(32, getYjwdxpfpj());
            }
            if (hasCyjypfpj()) {
                output.writeString(33, getCyjypfpj());
            }
            if (hasFynlpfpj()) {
                output.writeString(34, getFynlpfpj());
            }
            if (hasJgnlpfpj()) {
                output.writeString(35, getJgnlpfpj());
            }
            if (hasFxsynlpfpj()) {
                output.writeString(36, getFxsynlpfpj());
            }
            if (hasSharelink()) {
                output.writeString(37, getSharelink());
            }
            if (hasRyxb()) {
                output.writeString(38, getRyxb());
            }
            if (hasGlgmpf()) {
                output.writeString(39, getGlgmpf());
            }
            if (hasGlgmpj()) {
                output.writeString(40, getGlgmpj());
            }
            if (hasJgnlpfnew()) {
                output.writeString(41, getJgnlpfnew());
            }
            // Field 42 is the last known field; its two-byte tag is 42 × 8 + 2 = 338.
            if (hasFynlpfnew()) {
                output.writeString(42, getFynlpfnew());
            }
            // Unknown fields follow the known ones, so records that the parse could not match are
            // written back out.
            getUnknownFields().writeTo(output);
        }
        
        /**
         * -1 means not yet computed; the cache is never cleared, so it relies on the item staying
         * unchanged once built.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A cached value returns at once, so the pre-pass in writeTo costs little after the
            // first call.
            if (size != -1) return size;
            
            size = 0;
            if (hasManagerName()) {
                // computeStringSize counts the tag, the length prefix and the UTF-8 bytes: a
                // 6-byte string in field 1 costs 1 + 1 + 6 = 8 bytes.
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(1, getManagerName());
            }
            if (hasManagerCode()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(2, getManagerCode());
            }
            if (hasCysj()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(3, getCysj());
            }
            if (hasCypjhb()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(4, getCypjhb());
            }
            if (hasSclx()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(5, getSclx());
            }
            if (hasSummary()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(6, getSummary());
            }
            if (hasZhpf()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(7, getZhpf());
            }
            // Each fund entry adds its tag, length prefix and body: two entries of 30 bytes each
            // add 2 × (1 + 1 + 30) = 64 bytes.
            for (com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem element : getFundArrayList()) {
                size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(8, element);
            }
            if (hasRyxl()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(9, getRyxl());
            }
            if (hasJjjlly()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(10, getJjjlly());
            }
            if (hasSl1N()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(11, getSl1N());
            }
            if (hasPm1N()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(12, getPm1N());
            }
            if (hasJgnlpf()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(13, getJgnlpf());
            }
            if (hasJgnlpm()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(14, getJgnlpm());
            }
            if (hasJgnlsl()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(15, getJgnlsl());
            }
            if (hasFynlpf()) {
                // Fields 16 to 42 carry two-byte tags, so a 6-byte string here costs 2 + 1 + 6 = 9
                // bytes.
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(16, getFynlpf());
            }
            if (hasFynlpm()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(17, getFynlpm());
            }
            if (hasFynlsl()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(18, getFynlsl());
            }
            if (hasCyjypf()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(19, getCyjypf());
            }
            if (hasCyjypm()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(20, getCyjypm());
            }
            if (hasCyjysl()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(21, getCyjysl());
            }
            if (hasYjwdxpf()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(22, getYjwdxpf());
            }
            if (hasYjwdxpm()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(23, getYjwdxpm());
            }
            if (hasYjwdxsl()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(24, getYjwdxsl());
            }
            if (hasJltx()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(25, getJltx());
            }
            if (hasZyjjdm()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(26, getZyjjdm());
            }
            if (hasZyjjjc()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(27, getZyjjjc());
            }
            if (hasZyjjhb1N()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(28, getZyjjhb1N());
            }
            if (hasFxsynlpf()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(29, getFxsynlpf());
            }
            if (hasFxsynlpm()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(30, getFxsynlpm());
            }
            if (hasFxsynlsl()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(31, getFxsynlsl());
            }
            if (hasYjwdxpfpj()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(32, getYjwdxpfpj());
            }
            if (hasCyjypfpj()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(33, getCyjypfpj());
            }
            if (hasFynlpfpj()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(34, getFynlpfpj());
            }
            if (hasJgnlpfpj()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(35, getJgnlpfpj());
            }
            if (hasFxsynlpfpj()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(36, getFxsynlpfpj());
            }
            if (hasSharelink()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(37, getSharelink());
            }
            if (hasRyxb()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(38, getRyxb());
            }
            if (hasGlgmpf()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(39, getGlgmpf());
            }
            if (hasGlgmpj()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(40, getGlgmpj());
            }
            if (hasJgnlpfnew()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(41, getJgnlpfnew());
            }
            if (hasFynlpfnew()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(42, getFynlpfnew());
            }
            // Unknown fields are added last, matching the write order in writeTo.
            size += getUnknownFields().getSerializedSize();
            // Cached here and read back on every later call.
            memoizedSerializedSize = size;
            return size;
        }
        
        /**
         * Same parse path as the other types: a fresh builder merges all of the input, and
         * buildParsed hands back the item.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
            .buildParsed();
        }
        /**
         * The array is taken as one whole item with no length prefix.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
            .buildParsed();
        }
        /**
         * Consumes the stream to its end as a single item.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
            .buildParsed();
        }
        /**
         * Reads one length-prefixed item, so items written one after another with a length prefix
         * can be read back one per call.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                // Null signals that the stream had already ended, not that the item was empty.
                return null;
            }
        }
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        /**
         * Uses the given CodedInputStream as it is; reading stops at tag 0 or at an end-group tag.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
            .buildParsed();
        }
        
        /**
         * Every call returns a new builder with its own fresh result.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies the prototype's set fields and list into a fresh builder and leaves the prototype
         * unchanged.
         */
        public static Builder newBuilder(com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }
        
        /**
         * Builder for one item. Setters write into result directly, and buildPartial gives result
         * away and sets it to null.
         */
        public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
            /**
             * Non-null until buildPartial; after that, clear and buildPartial throw
             * IllegalStateException, while accessors that read result throw NullPointerException.
             */
            private com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem result;
            
            private Builder() {}
            
            private static Builder create() {
                Builder builder = new Builder();
                // Each new result has every flag false and an empty fund list.
                builder.result = new com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem();
                return builder;
            }
            
            protected com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem internalGetResult() {
                // Lets the library's base builder reach the item under construction, including its
                // unknown fields.
                return result;
            }
            
            public Builder clear() {
                // A builder that has already built stays unusable; clear does not revive it.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                // Replaces the whole result, which resets all 42 fields and the unknown fields
                // together.
                result = new com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem();
                return this;
            }
            
            public Builder clone() {
                // The clone gets its own result and list, while the fund entries inside are shared
                // references.
                return create().mergeFrom(result);
            }
            
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem.getDescriptor();
            }
            
            public com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem getDefaultInstanceForType() {
                return com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem.getDefaultInstance();
            }
            
            public boolean isInitialized() {
                // Always true, because the item has no required fields.
                return result.isInitialized();
            }
            public com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem build() {
                // When result is already null, the check is skipped, so buildPartial reports the
                // second build.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }
            
            /**
             * Parse-only build; an uninitialized item would raise InvalidProtocolBufferException
             * here, but every field is optional.
             */
            private com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem buildParsed()
            throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }
            
            public com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem buildPartial() {
                // Stops a second hand-over of the same object.
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Compared by identity with the emptyList singleton, so an untouched or cleared
                // list is left as it is and an ArrayList gets wrapped as unmodifiable.
                if (result.fundArray_ != java.util.Collections.EMPTY_LIST) {
                    result.fundArray_ =
                        java.util.Collections.unmodifiableList(result.fundArray_);
                }
                com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem returnMe = result;
                // Clearing the reference freezes the returned item, which keeps its cached size
                // valid.
                result = null;
                return returnMe;
            }
            
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // The same type takes the typed merge, and any other message goes through the
                // library's reflective merge.
                if (other instanceof com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem) {
                    return mergeFrom((com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
            
            public Builder mergeFrom(com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem other) {
                // Merging the shared default would change nothing, so the method returns at once.
                if (other == com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem.getDefaultInstance()) return this;
                // Scalar strings are copied only when set in other, and then overwrite the
                // builder's value; fields unset in other keep their current value. For example, a
                // builder with managerName A merged with other holding B ends with B, while
                // merging an other without managerName keeps A.
                if (other.hasManagerName()) {
                    setManagerName(other.getManagerName());
                }
                if (other.hasManagerCode()) {
                    setManagerCode(other.getManagerCode());
                }
                if (other.hasCysj()) {
                    setCysj(other.getCysj());
                }
                if (other.hasCypjhb()) {
                    setCypjhb(other.getCypjhb());
                }
                if (other.hasSclx()) {
                    setSclx(other.getSclx());
                }
                if (other.hasSummary()) {
                    setSummary(other.getSummary());
                }
                if (other.hasZhpf()) {
                    setZhpf(other.getZhpf());
                }
                // Fund entries are appended after the existing ones: 1 existing plus 2 from other
                // gives 3.
                if (!other.fundArray_.isEmpty()) {
                    // The shared empty list cannot take addAll, so an ArrayList is put in first.
                    if (result.fundArray_.isEmpty()) {
                        result.fundArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem>();
                    }
                    result.fundArray_.addAll(other.fundArray_);
                }
                if (other.hasRyxl()) {
                    setRyxl(other.getRyxl());
                }
                if (other.hasJjjlly()) {
                    setJjjlly(other.getJjjlly());
                }
                if (other.hasSl1N()) {
                    setSl1N(other.getSl1N());
                }
                if (other.hasPm1N()) {
                    setPm1N(other.getPm1N());
                }
                if (other.hasJgnlpf()) {
                    setJgnlpf(other.getJgnlpf());
                }
                if (other.hasJgnlpm()) {
                    setJgnlpm(other.getJgnlpm());
                }
                if (other.hasJgnlsl()) {
                    setJgnlsl(other.getJgnlsl());
                }
                if (other.hasFynlpf()) {
                    setFynlpf(other.getFynlpf());
                }
                if (other.hasFynlpm()) {
                    setFynlpm(other.getFynlpm());
                }
                if (other.hasFynlsl()) {
                    setFynlsl(other.getFynlsl());
                }
                if (other.hasCyjypf()) {
                    setCyjypf(other.getCyjypf());
                }
                if (other.hasCyjypm()) {
                    setCyjypm(other.getCyjypm());
                }
                if (other.hasCyjysl()) {
                    setCyjysl(other.getCyjysl());
                }
                if (other.hasYjwdxpf()) {
                    setYjwdxpf(other.getYjwdxpf());
                }
                if (other.hasYjwdxpm()) {
                    setYjwdxpm(other.getYjwdxpm());
                }
                if (other.hasYjwdxsl()) {
                    setYjwdxsl(other.getYjwdxsl());
                }
                if (other.hasJltx()) {
                    setJltx(other.getJltx());
                }
                if (other.hasZyjjdm()) {
                    setZyjjdm(other.getZyjjdm());
                }
                if (other.hasZyjjjc()) {
                    setZyjjjc(other.getZyjjjc());
                }
                if (other.hasZyjjhb1N()) {
                    setZyjjhb1N(other.getZyjjhb1N());
                }
                if (other.hasFxsynlpf()) {
                    setFxsynlpf(other.getFxsynlpf());
                }
                if (other.hasFxsynlpm()) {
                    setFxsynlpm(other.getFxsynlpm());
                }
                if (other.hasFxsynlsl()) {
                    setFxsynlsl(other.getFxsynlsl());
                }
                if (other.hasYjwdxpfpj()) {
                    setYjwdxpfpj(other.getYjwdxpfpj());
                }
                if (other.hasCyjypfpj()) {
                    setCyjypfpj(other.getCyjypfpj());
                }
                if (other.hasFynlpfpj()) {
                    setFynlpfpj(other.getFynlpfpj());
                }
                if (other.hasJgnlpfpj()) {
                    setJgnlpfpj(other.getJgnlpfpj());
                }
                if (other.hasFxsynlpfpj()) {
                    setFxsynlpfpj(other.getFxsynlpfpj());
                }
                if (other.hasSharelink()) {
                    setSharelink(other.getSharelink());
                }
                if (other.hasRyxb()) {
                    setRyxb(other.getRyxb());
                }
                if (other.hasGlgmpf()) {
                    setGlgmpf(other.getGlgmpf());
                }
                if (other.hasGlgmpj()) {
                    setGlgmpj(other.getGlgmpj());
                }
                if (other.hasJgnlpfnew()) {
                    setJgnlpfnew(other.getJgnlpfnew());
                }
                if (other.hasFynlpfnew()) {
                    setFynlpfnew(other.getFynlpfnew());
                }
                // Unknown fields from other are carried over too.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Starts from the builder's current unknown fields, so a second merge keeps what
                // the first one collected.
                com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder(
                            this.getUnknownFields());
                // Each pass handles one field record; only tag 0 and an end-group tag end the
                // loop.
                while (true) {
                    // Tag value is field number × 8 + wire type; 0 means the input is finished.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // Stores the unknown fields collected during this merge before
                            // returning.
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            // Tags not listed below, including a known field number sent with a
                            // wire type other than the one expected, are kept as unknown fields.
                            // For example, tag 8 (field 1, varint) lands here rather than in
                            // setManagerName.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1 × 8 + 2), a length-prefixed
                        // string; a repeated occurrence overwrites the earlier value.
                        case 10: {
                            setManagerName(input.readString());
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2 (2 × 8 + 2); the last occurrence
                        // wins.
                        case 18: {
                            setManagerCode(input.readString());
                            break;
                        }
                        // Tag 26 is field 3 (3 × 8 + 2), a length-prefixed string stored through
                        // setCysj.
                        case 26: {
                            setCysj(input.readString());
                            break;
                        }
                        // Tag 34 is field 4 (4 × 8 + 2), stored through setCypjhb.
                        case 34: {
                            setCypjhb(input.readString());
                            break;
                        }
                        // Tag 42 is field 5 (5 × 8 + 2), stored through setSclx.
                        case 42: {
                            setSclx(input.readString());
                            break;
                        }
                        // Tag 50 is field 6 (6 × 8 + 2), stored through setSummary.
                        case 50: {
                            setSummary(input.readString());
                            break;
                        }
                        // Tag 58 is field 7 (7 × 8 + 2), stored through setZhpf.
                        case 58: {
                            setZhpf(input.readString());
                            break;
                        }
                        // Tag 66 is field 8 with wire type 2 (8 × 8 + 2), a length-prefixed fund
                        // entry; unlike the string fields, each record adds one more element
                        // instead of overwriting.
                        case 66: {
                            com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem.Builder subBuilder = com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial skips the nested initialized check, because the
                            // enclosing parse calls buildParsed once at the end.
                            addFundArray(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 74 is field 9 (9 × 8 + 2), stored through setRyxl.
                        case 74: {
                            setRyxl(input.readString());
                            break;
                        }
                        // Tag 82 is field 10 (10 × 8 + 2), stored through setJjjlly.
                        case 82: {
                            setJjjlly(input.readString());
                            break;
                        }
                        // Tag 90 is field 11 (11 × 8 + 2), stored through setSl1N.
                        case 90: {
                            setSl1N(input.readString());
                            break;
                        }
                        // Tag 98 is field 12 (12 × 8 + 2), stored through setPm1N.
                        case 98: {
                            setPm1N(input.readString());
                            break;
                        }
                        // Tag 106 is field 13 (13 × 8 + 2), stored through setJgnlpf.
                        case 106: {
                            setJgnlpf(input.readString());
                            break;
                        }
                        // Tag 114 is field 14 (14 × 8 + 2), stored through setJgnlpm.
                        case 114: {
                            setJgnlpm(input.readString());
                            break;
                        }
                        // Tag 122 is field 15 (15 × 8 + 2), the last tag that still fits in one
                        // varint byte.
                        case 122: {
                            setJgnlsl(input.readString());
                            break;
                        }
                        // Tag 130 is field 16 (16 × 8 + 2). It is the first tag above 127, so
                        // readTag decodes it from two bytes, but the switch still sees the full
                        // value.
                        case 130: {
                            setFynlpf(input.readString());
                            break;
                        }
                        // Tag 138 is field 17 (17 × 8 + 2), stored through setFynlpm.
                        case 138: {
                            setFynlpm(input.readString());
                            break;
                        }
                        // Tag 146 is field 18 (18 × 8 + 2), stored through setFynlsl.
                        case 146: {
                            setFynlsl(input.readString());
                            break;
                        }
                        // Tag 154 is field 19 (19 × 8 + 2), stored through setCyjypf.
                        case 154: {
                            setCyjypf(input.readString());
                            break;
                        }
                        // Tag 162 is field 20 (20 × 8 + 2), stored through setCyjypm.
                        case 162: {
                            setCyjypm(input.readString());
                            break;
                        }
                        // Tag 170 is field 21 (21 × 8 + 2), stored through setCyjysl.
                        case 170: {
                            setCyjysl(input.readString());
                            break;
                        }
                        // Tag 178 is field 22 (22 × 8 + 2), stored through setYjwdxpf.
                        case 178: {
                            setYjwdxpf(input.readString());
                            break;
                        }
                        // Tag 186 is field 23 (23 × 8 + 2), stored through setYjwdxpm.
                        case 186: {
                            setYjwdxpm(input.readString());
                            break;
                        }
                        // Tag 194 is field 24 (24 × 8 + 2), stored through setYjwdxsl.
                        case 194: {
                            setYjwdxsl(input.readString());
                            break;
                        }
                        // Tag 202 is field 25 (25 × 8 + 2), stored through setJltx.
                        case 202: {
                            setJltx(input.readString());
                            break;
                        }
                        // Tag 210 is field 26 (26 × 8 + 2), stored through setZyjjdm.
                        case 210: {
                            setZyjjdm(input.readString());
                            break;
                        }
                        // Tag 218 is field 27 (27 × 8 + 2), stored through setZyjjjc.
                        case 218: {
                            setZyjjjc(input.readString());
                            break;
                        }
                        // Tag 226 is field 28 (28 × 8 + 2), stored through setZyjjhb1N.
                        case 226: {
                            setZyjjhb1N(input.readString());
                            break;
                        }
                        // Tag 234 is field 29 (29 × 8 + 2), stored through setFxsynlpf.
                        case 234: {
                            setFxsynlpf(input.readString());
                            break;
                        }
                        // Tag 242 is field 30 (30 × 8 + 2), stored through setFxsynlpm.
                        case 242: {
                            setFxsynlpm(input.readString());
                            break;
                        }
                        // Tag 250 is field 31 (31 × 8 + 2), stored through setFxsynlsl.
                        case 250: {
                            setFxsynlsl(input.readString());
                            break;
                        }
                        // Tag 258 is field 32 (32 × 8 + 2), stored through setYjwdxpfpj.
                        case 258: {
                            setYjwdxpfpj(input.readString());
                            break;
                        }
                        // Tag 266 is field 33 (33 × 8 + 2), stored through setCyjypfpj.
                        case 266: {
                            setCyjypfpj(input.readString());
                            break;
                        }
                        // Tag 274 is field 34 (34 × 8 + 2), stored through setFynlpfpj.
                        case 274: {
                            setFynlpfpj(input.readString());
                            break;
                        }
                        // Tag 282 is field 35 (35 × 8 + 2), stored through setJgnlpfpj.
                        case 282: {
                            setJgnlpfpj(input.readString());
                            break;
                        }
                        // Tag 290 is field 36 (36 × 8 + 2), stored through setFxsynlpfpj.
                        case 290: {
                            setFxsynlpfpj(input.readString());
                            break;
                        }
                        // Tag 298 is field 37 (37 × 8 + 2), stored through setSharelink.
                        case 298: {
                            setSharelink(input.readString());
                            break;
                        }
                        // Tag 306 is field 38 (38 × 8 + 2), stored through setRyxb.
                        case 306: {
                            setRyxb(input.readString());
                            break;
                        }
                        // Tag 314 is field 39 (39 × 8 + 2), stored through setGlgmpf.
                        case 314: {
                            setGlgmpf(input.readString());
                            break;
                        }
                        // Tag 322 is field 40 (40 × 8 + 2), stored through setGlgmpj.
                        case 322: {
                            setGlgmpj(input.readString());
                            break;
                        }
                        // Tag 330 is field 41 (41 × 8 + 2), stored through setJgnlpfnew.
                        case 330: {
                            setJgnlpfnew(input.readString());
                            break;
                        }
                        // Tag 338 is field 42 (42 × 8 + 2), the highest field this item knows; any
                        // larger field number goes to the unknown set.
                        case 338: {
                            setFynlpfnew(input.readString());
                            break;
                        }
                    }
                }
            }
            
            
            // optional string managerName = 1;
            public boolean hasManagerName() {
                // Builder accessors read through to result, so they reflect every setter, merge
                // and parse made so far.
                return result.hasManagerName();
            }
            public java.lang.String getManagerName() {
                return result.getManagerName();
            }
            /**
             * Every string setter refuses null with NullPointerException, because writeTo and
             * getSerializedSize would dereference the value later.
             */
            public Builder setManagerName(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Setting the flag makes writeTo emit field 1; the stored string alone would be
                // skipped.
                result.hasManagerName = true;
                result.managerName_ = value;
                return this;
            }
            /**
             * getDefaultInstance here resolves to the item's static default, whose field still
             * holds its initial value, so clearing restores exactly what a new builder has.
             */
            public Builder clearManagerName() {
                result.hasManagerName = false;
                result.managerName_ = getDefaultInstance().getManagerName();
                return this;
            }
            
            // optional string managerCode = 2;
            public boolean hasManagerCode() {
                return result.hasManagerCode();
            }
            public java.lang.String getManagerCode() {
                return result.getManagerCode();
            }
            public Builder setManagerCode(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasManagerCode = true;
                result.managerCode_ = value;
                return this;
            }
            /**
             * Flag false makes writeTo and getSerializedSize skip field 2, tag 18.
             */
            public Builder clearManagerCode() {
                result.hasManagerCode = false;
                result.managerCode_ = getDefaultInstance().getManagerCode();
                return this;
            }
            
            // optional string cysj = 3;
            public boolean hasCysj() {
                return result.hasCysj();
            }
            public java.lang.String getCysj() {
                return result.getCysj();
            }
            public Builder setCysj(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCysj = true;
                result.cysj_ = value;
                return this;
            }
            /**
             * Resets field 3, so a later write leaves out tag 26.
             */
            public Builder clearCysj() {
                result.hasCysj = false;
                result.cysj_ = getDefaultInstance().getCysj();
                return this;
            }
            
            // optional string cypjhb = 4;
            public boolean hasCypjhb() {
                return result.hasCypjhb();
            }
            public java.lang.String getCypjhb() {
                return result.getCypjhb();
            }
            public Builder setCypjhb(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCypjhb = true;
                result.cypjhb_ = value;
                return this;
            }
            /**
             * Resets field 4, so a later write leaves out tag 34.
             */
            public Builder clearCypjhb() {
                result.hasCypjhb = false;
                result.cypjhb_ = getDefaultInstance().getCypjhb();
                return this;
            }
            
            // optional string sclx = 5;
            public boolean hasSclx() {
                return result.hasSclx();
            }
            public java.lang.String getSclx() {
                return result.getSclx();
            }
            public Builder setSclx(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSclx = true;
                result.sclx_ = value;
                return this;
            }
            /**
             * Resets field 5, so a later write leaves out tag 42.
             */
            public Builder clearSclx() {
                result.hasSclx = false;
                result.sclx_ = getDefaultInstance().getSclx();
                return this;
            }
            
            // optional string summary = 6;
            public boolean hasSummary() {
                return result.hasSummary();
            }
            public java.lang.String getSummary() {
                return result.getSummary();
            }
            public Builder setSummary(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSummary = true;
                result.summary_ = value;
                return this;
            }
            /**
             * Resets field 6, so a later write leaves out tag 50.
             */
            public Builder clearSummary() {
                result.hasSummary = false;
                result.summary_ = getDefaultInstance().getSummary();
                return this;
            }
            
            // optional string zhpf = 7;
            public boolean hasZhpf() {
                return result.hasZhpf();
            }
            public java.lang.String getZhpf() {
                return result.getZhpf();
            }
            public Builder setZhpf(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZhpf = true;
                result.zhpf_ = value;
                return this;
            }
            /**
             * Resets field 7, so a later write leaves out tag 58.
             */
            public Builder clearZhpf() {
                result.hasZhpf = false;
                result.zhpf_ = getDefaultInstance().getZhpf();
                return this;
            }
            
            // repeated .SimuManagerFund45ProtoItem fundArray = 8;
            public java.util.List<com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem> getFundArrayList() {
                // Wrapped so callers cannot add entries without the null checks in addFundArray.
                return java.util.Collections.unmodifiableList(result.fundArray_);
            }
            public int getFundArrayCount() {
                return result.getFundArrayCount();
            }
            public com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem getFundArray(int index) {
                return result.getFundArray(index);
            }
            /**
             * The index must already exist, because set does not grow the list.
             */
            public Builder setFundArray(int index, com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.fundArray_.set(index, value);
                return this;
            }
            /**
             * Builds the sub-builder now, which spends that sub-builder, then replaces the entry
             * at an existing index.
             */
            public Builder setFundArray(int index, com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem.Builder builderForValue) {
                result.fundArray_.set(index, builderForValue.build());
                return this;
            }
            /**
             * Null is refused, because writeTo and getSerializedSize walk every entry.
             */
            public Builder addFundArray(com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The first add replaces the shared immutable empty list with an ArrayList; later
                // adds reuse it.
                if (result.fundArray_.isEmpty()) {
                    result.fundArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem>();
                }
                result.fundArray_.add(value);
                return this;
            }
            /**
             * The sub-builder's build runs immediately, and after it that sub-builder has handed
             * over its entry.
             */
            public Builder addFundArray(com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem.Builder builderForValue) {
                if (result.fundArray_.isEmpty()) {
                    result.fundArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem>();
                }
                result.fundArray_.add(builderForValue.build());
                return this;
            }
            /**
             * Appends the values in iteration order after the current entries.
             */
            public Builder addAllFundArray(
                    java.lang.Iterable<? extends com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem> values) {
                if (result.fundArray_.isEmpty()) {
                    result.fundArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem>();
                }
                // Library helper that copies each value into the list passed as its second
                // argument.
                super.addAll(values, result.fundArray_);
                return this;
            }
            /**
             * Restores the shared empty list, so buildPartial leaves it unwrapped and writeTo
             * emits no field-8 records.
             */
            public Builder clearFundArray() {
                result.fundArray_ = java.util.Collections.emptyList();
                return this;
            }
            
            // optional string ryxl = 9;
            public boolean hasRyxl() {
                return result.hasRyxl();
            }
            public java.lang.String getRyxl() {
                return result.getRyxl();
            }
            public Builder setRyxl(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasRyxl = true;
                result.ryxl_ = value;
                return this;
            }
            /**
             * Resets field 9, so tag 74 is no longer written.
             */
            public Builder clearRyxl() {
                result.hasRyxl = false;
                result.ryxl_ = getDefaultInstance().getRyxl();
                return this;
            }
            
            // optional string jjjlly = 10;
            public boolean hasJjjlly() {
                return result.hasJjjlly();
            }
            public java.lang.String getJjjlly() {
                return result.getJjjlly();
            }
            public Builder setJjjlly(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasJjjlly = true;
                result.jjjlly_ = value;
                return this;
            }
            /**
             * Resets field 10, so tag 82 is no longer written.
             */
            public Builder clearJjjlly() {
                result.hasJjjlly = false;
                result.jjjlly_ = getDefaultInstance().getJjjlly();
                return this;
            }
            
            // optional string sl1n = 11;
            public boolean hasSl1N() {
                return result.hasSl1N();
            }
            public java.lang.String getSl1N() {
                return result.getSl1N();
            }
            public Builder setSl1N(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSl1N = true;
                result.sl1N_ = value;
                return this;
            }
            /**
             * Resets field 11, so tag 90 is no longer written.
             */
            public Builder clearSl1N() {
                result.hasSl1N = false;
                result.sl1N_ = getDefaultInstance().getSl1N();
                return this;
            }
            
            // optional string pm1n = 12;
            public boolean hasPm1N() {
                return result.hasPm1N();
            }
            public java.lang.String getPm1N() {
                return result.getPm1N();
            }
            public Builder setPm1N(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasPm1N = true;
                result.pm1N_ = value;
                return this;
            }
            /**
             * Resets field 12, so tag 98 is no longer written.
             */
            public Builder clearPm1N() {
                result.hasPm1N = false;
                result.pm1N_ = getDefaultInstance().getPm1N();
                return this;
            }
            
            // optional string jgnlpf = 13;
            public boolean hasJgnlpf() {
                return result.hasJgnlpf();
            }
            public java.lang.String getJgnlpf() {
                return result.getJgnlpf();
            }
            public Builder setJgnlpf(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasJgnlpf = true;
                result.jgnlpf_ = value;
                return this;
            }
            /**
             * Resets field 13, so tag 106 is no longer written.
             */
            public Builder clearJgnlpf() {
                result.hasJgnlpf = false;
                result.jgnlpf_ = getDefaultInstance().getJgnlpf();
                return this;
            }
            
            // optional string jgnlpm = 14;
            public boolean hasJgnlpm() {
                return result.hasJgnlpm();
            }
            public java.lang.String getJgnlpm() {
                return result.getJgnlpm();
            }
            public Builder setJgnlpm(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasJgnlpm = true;
                result.jgnlpm_ = value;
                return this;
            }
            /**
             * Resets field 14, so tag 114 is no longer written.
             */
            public Builder clearJgnlpm() {
                result.hasJgnlpm = false;
                result.jgnlpm_ = getDefaultInstance().getJgnlpm();
                return this;
            }
            
            // optional string jgnlsl = 15;
            public boolean hasJgnlsl() {
                return result.hasJgnlsl();
            }
            public java.lang.String getJgnlsl() {
                return result.getJgnlsl();
            }
            public Builder setJgnlsl(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasJgnlsl = true;
                result.jgnlsl_ = value;
                return this;
            }
            /**
             * Resets field 15, so tag 122 is no longer written.
             */
            public Builder clearJgnlsl() {
                result.hasJgnlsl = false;
                result.jgnlsl_ = getDefaultInstance().getJgnlsl();
                return this;
            }
            
            // optional string fynlpf = 16;
            public boolean hasFynlpf() {
                return result.hasFynlpf();
            }
            public java.lang.String getFynlpf() {
                return result.getFynlpf();
            }
            public Builder setFynlpf(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFynlpf = true;
                result.fynlpf_ = value;
                return this;
            }
            /**
             * Resets field 16, whose two-byte tag 130 is then no longer counted in
             * getSerializedSize.
             */
            public Builder clearFynlpf() {
                result.hasFynlpf = false;
                result.fynlpf_ = getDefaultInstance().getFynlpf();
                return this;
            }
            
            // optional string fynlpm = 17;
            public boolean hasFynlpm() {
                return result.hasFynlpm();
            }
            public java.lang.String getFynlpm() {
                return result.getFynlpm();
            }
            public Builder setFynlpm(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFynlpm = true;
                result.fynlpm_ = value;
                return this;
            }
            /**
             * Resets field 17, so tag 138 is no longer written.
             */
            public Builder clearFynlpm() {
                result.hasFynlpm = false;
                result.fynlpm_ = getDefaultInstance().getFynlpm();
                return this;
            }
            
            // optional string fynlsl = 18;
            public boolean hasFynlsl() {
                return result.hasFynlsl();
            }
            public java.lang.String getFynlsl() {
                return result.getFynlsl();
            }
            public Builder setFynlsl(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFynlsl = true;
                result.fynlsl_ = value;
                return this;
            }
            /**
             * Resets field 18, so tag 146 is no longer written.
             */
            public Builder clearFynlsl() {
                result.hasFynlsl = false;
                result.fynlsl_ = getDefaultInstance().getFynlsl();
                return this;
            }
            
            // optional string cyjypf = 19;
            public boolean hasCyjypf() {
                return result.hasCyjypf();
            }
            public java.lang.String getCyjypf() {
                return result.getCyjypf();
            }
            public Builder setCyjypf(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCyjypf = true;
                result.cyjypf_ = value;
                return this;
            }
            /**
             * Resets field 19, so tag 154 is no longer written.
             */
            public Builder clearCyjypf() {
                result.hasCyjypf = false;
                result.cyjypf_ = getDefaultInstance().getCyjypf();
                return this;
            }
            
            // optional string cyjypm = 20;
            public boolean hasCyjypm() {
                return result.hasCyjypm();
            }
            public java.lang.String getCyjypm() {
                return result.getCyjypm();
            }
            public Builder setCyjypm(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCyjypm = true;
                result.cyjypm_ = value;
                return this;
            }
            /**
             * Resets field 20, so tag 162 is no longer written.
             */
            public Builder clearCyjypm() {
                result.hasCyjypm = false;
                result.cyjypm_ = getDefaultInstance().getCyjypm();
                return this;
            }
            
            // optional string cyjysl = 21;
            public boolean hasCyjysl() {
                return result.hasCyjysl();
            }
            public java.lang.String getCyjysl() {
                return result.getCyjysl();
            }
            public Builder setCyjysl(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCyjysl = true;
                result.cyjysl_ = value;
                return this;
            }
            /**
             * Resets field 21, so tag 170 is no longer written.
             */
            public Builder clearCyjysl() {
                result.hasCyjysl = false;
                result.cyjysl_ = getDefaultInstance().getCyjysl();
                return this;
            }
            
            // optional string yjwdxpf = 22;
            public boolean hasYjwdxpf() {
                return result.hasYjwdxpf();
            }
            public java.lang.String getYjwdxpf() {
                return result.getYjwdxpf();
            }
            public Builder setYjwdxpf(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasYjwdxpf = true;
                result.yjwdxpf_ = value;
                return this;
            }
            /**
             * Resets field 22, so tag 178 is no longer written.
             */
            public Builder clearYjwdxpf() {
                result.hasYjwdxpf = false;
                result.yjwdxpf_ = getDefaultInstance().getYjwdxpf();
                return this;
            }
            
            // optional string yjwdxpm = 23;
            public boolean hasYjwdxpm() {
                return result.hasYjwdxpm();
            }
            public java.lang.String getYjwdxpm() {
                return result.getYjwdxpm();
            }
            public Builder setYjwdxpm(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasYjwdxpm = true;
                result.yjwdxpm_ = value;
                return this;
            }
            /**
             * Resets field 23, so tag 186 is no longer written.
             */
            public Builder clearYjwdxpm() {
                result.hasYjwdxpm = false;
                result.yjwdxpm_ = getDefaultInstance().getYjwdxpm();
                return this;
            }
            
            // optional string yjwdxsl = 24;
            public boolean hasYjwdxsl() {
                return result.hasYjwdxsl();
            }
            public java.lang.String getYjwdxsl() {
                return result.getYjwdxsl();
            }
            public Builder setYjwdxsl(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasYjwdxsl = true;
                result.yjwdxsl_ = value;
                return this;
            }
            /**
             * Resets field 24, so tag 194 is no longer written.
             */
            public Builder clearYjwdxsl() {
                result.hasYjwdxsl = false;
                result.yjwdxsl_ = getDefaultInstance().getYjwdxsl();
                return this;
            }
            
            // optional string jltx = 25;
            public boolean hasJltx() {
                return result.hasJltx();
            }
            public java.lang.String getJltx() {
                return result.getJltx();
            }
            public Builder setJltx(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasJltx = true;
                result.jltx_ = value;
                return this;
            }
            /**
             * Resets field 25, so tag 202 is no longer written.
             */
            public Builder clearJltx() {
                result.hasJltx = false;
                result.jltx_ = getDefaultInstance().getJltx();
                return this;
            }
            
            // optional string zyjjdm = 26;
            public boolean hasZyjjdm() {
                return result.hasZyjjdm();
            }
            public java.lang.String getZyjjdm() {
                return result.getZyjjdm();
            }
            public Builder setZyjjdm(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZyjjdm = true;
                result.zyjjdm_ = value;
                return this;
            }
            /**
             * Resets field 26, so tag 210 is no longer written.
             */
            public Builder clearZyjjdm() {
                result.hasZyjjdm = false;
                result.zyjjdm_ = getDefaultInstance().getZyjjdm();
                return this;
            }
            
            // optional string zyjjjc = 27;
            public boolean hasZyjjjc() {
                return result.hasZyjjjc();
            }
            public java.lang.String getZyjjjc() {
                return result.getZyjjjc();
            }
            public Builder setZyjjjc(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZyjjjc = true;
                result.zyjjjc_ = value;
                return this;
            }
            /**
             * Resets field 27, so tag 218 is no longer written.
             */
            public Builder clearZyjjjc() {
                result.hasZyjjjc = false;
                result.zyjjjc_ = getDefaultInstance().getZyjjjc();
                return this;
            }
            
            // optional string zyjjhb1n = 28;
            public boolean hasZyjjhb1N() {
                return result.hasZyjjhb1N();
            }
            public java.lang.String getZyjjhb1N() {
                return result.getZyjjhb1N();
            }
            public Builder setZyjjhb1N(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZyjjhb1N = true;
                result.zyjjhb1N_ = value;
                return this;
            }
            /**
             * Resets field 28, so tag 226 is no longer written.
             */
            public Builder clearZyjjhb1N() {
                result.hasZyjjhb1N = false;
                result.zyjjhb1N_ = getDefaultInstance().getZyjjhb1N();
                return this;
            }
            
            // optional string fxsynlpf = 29;
            public boolean hasFxsynlpf() {
                return result.hasFxsynlpf();
            }
            public java.lang.String getFxsynlpf() {
                return result.getFxsynlpf();
            }
            public Builder setFxsynlpf(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFxsynlpf = true;
                result.fxsynlpf_ = value;
                return this;
            }
            /**
             * Resets field 29, so tag 234 is no longer written.
             */
            public Builder clearFxsynlpf() {
                result.hasFxsynlpf = false;
                result.fxsynlpf_ = getDefaultInstance().getFxsynlpf();
                return this;
            }
            
            // optional string fxsynlpm = 30;
            public boolean hasFxsynlpm() {
                return result.hasFxsynlpm();
            }
            public java.lang.String getFxsynlpm() {
                return result.getFxsynlpm();
            }
            public Builder setFxsynlpm(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFxsynlpm = true;
                result.fxsynlpm_ = value;
                return this;
            }
            /**
             * Resets field 30, so tag 242 is no longer written.
             */
            public Builder clearFxsynlpm() {
                result.hasFxsynlpm = false;
                result.fxsynlpm_ = getDefaultInstance().getFxsynlpm();
                return this;
            }
            
            // optional string fxsynlsl = 31;
            public boolean hasFxsynlsl() {
                return result.hasFxsynlsl();
            }
            public java.lang.String getFxsynlsl() {
                return result.getFxsynlsl();
            }
            public Builder setFxsynlsl(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFxsynlsl = true;
                result.fxsynlsl_ = value;
                return this;
            }
            /**
             * Resets field 31, so tag 250 is no longer written.
             */
            public Builder clearFxsynlsl() {
                result.hasFxsynlsl = false;
                result.fxsynlsl_ = getDefaultInstance().getFxsynlsl();
                return this;
            }
            
            // optional string yjwdxpfpj = 32;
            public boolean hasYjwdxpfpj() {
                return result.hasYjwdxpfpj();
            }
            public java.lang.String getYjwdxpfpj() {
                return result.getYjwdxpfpj();
            }
            public Builder setYjwdxpfpj(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasYjwdxpfpj = true;
                result.yjwdxpfpj_ = value;
                return this;
            }
            /**
             * Resets field 32, so tag 258 is no longer written.
             */
            public Builder clearYjwdxpfpj() {
                result.hasYjwdxpfpj = false;
                result.yjwdxpfpj_ = getDefaultInstance().getYjwdxpfpj();
                return this;
            }
            
            // optional string cyjypfpj = 33;
            public boolean hasCyjypfpj() {
                return result.hasCyjypfpj();
            }
            public java.lang.String getCyjypfpj() {
                return result.getCyjypfpj();
            }
            public Builder setCyjypfpj(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCyjypfpj = true;
                result.cyjypfpj_ = value;
                return this;
            }
            /**
             * Resets field 33, so tag 266 is no longer written.
             */
            public Builder clearCyjypfpj() {
                result.hasCyjypfpj = false;
                result.cyjypfpj_ = getDefaultInstance().getCyjypfpj();
                return this;
            }
            
            // optional string fynlpfpj = 34;
            public boolean hasFynlpfpj() {
                return result.hasFynlpfpj();
            }
            public java.lang.String getFynlpfpj() {
                return result.getFynlpfpj();
            }
            public Builder setFynlpfpj(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFynlpfpj = true;
                result.fynlpfpj_ = value;
                return this;
            }
            /**
             * Resets field 34, so tag 274 is no longer written.
             */
            public Builder clearFynlpfpj() {
                result.hasFynlpfpj = false;
                result.fynlpfpj_ = getDefaultInstance().getFynlpfpj();
                return this;
            }
            
            // optional string jgnlpfpj = 35;
            public boolean hasJgnlpfpj() {
                return result.hasJgnlpfpj();
            }
            public java.lang.String getJgnlpfpj() {
                return result.getJgnlpfpj();
            }
            public Builder setJgnlpfpj(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasJgnlpfpj = true;
                result.jgnlpfpj_ = value;
                return this;
            }
            /**
             * Resets field 35, so tag 282 is no longer written.
             */
            public Builder clearJgnlpfpj() {
                result.hasJgnlpfpj = false;
                result.jgnlpfpj_ = getDefaultInstance().getJgnlpfpj();
                return this;
            }
            
            // optional string fxsynlpfpj = 36;
            public boolean hasFxsynlpfpj() {
                return result.hasFxsynlpfpj();
            }
            public java.lang.String getFxsynlpfpj() {
                return result.getFxsynlpfpj();
            }
            public Builder setFxsynlpfpj(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFxsynlpfpj = true;
                result.fxsynlpfpj_ = value;
                return this;
            }
            /**
             * Resets field 36, so tag 290 is no longer written.
             */
            public Builder clearFxsynlpfpj() {
                result.hasFxsynlpfpj = false;
                result.fxsynlpfpj_ = getDefaultInstance().getFxsynlpfpj();
                return this;
            }
            
            // optional string sharelink = 37;
            public boolean hasSharelink() {
                return result.hasSharelink();
            }
            public java.lang.String getSharelink() {
                return result.getSharelink();
            }
            public Builder setSharelink(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSharelink = true;
                result.sharelink_ = value;
                return this;
            }
            /**
             * Resets field 37, so tag 298 is no longer written.
             */
            public Builder clearSharelink() {
                result.hasSharelink = false;
                result.sharelink_ = getDefaultInstance().getSharelink();
                return this;
            }
            
            // optional string ryxb = 38;
            public boolean hasRyxb() {
                return result.hasRyxb();
            }
            public java.lang.String getRyxb() {
                return result.getRyxb();
            }
            public Builder setRyxb(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasRyxb = true;
                result.ryxb_ = value;
                return this;
            }
            /**
             * Resets field 38, so tag 306 is no longer written.
             */
            public Builder clearRyxb() {
                result.hasRyxb = false;
                result.ryxb_ = getDefaultInstance().getRyxb();
                return this;
            }
            
            // optional string glgmpf = 39;
            public boolean hasGlgmpf() {
                return result.hasGlgmpf();
            }
            public java.lang.String getGlgmpf() {
                return result.getGlgmpf();
            }
            public Builder setGlgmpf(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasGlgmpf = true;
                result.glgmpf_ = value;
                return this;
            }
            /**
             * Resets field 39, so tag 314 is no longer written.
             */
            public Builder clearGlgmpf() {
                result.hasGlgmpf = false;
                result.glgmpf_ = getDefaultInstance().getGlgmpf();
                return this;
            }
            
            // optional string glgmpj = 40;
            public boolean hasGlgmpj() {
                return result.hasGlgmpj();
            }
            public java.lang.String getGlgmpj() {
                return result.getGlgmpj();
            }
            public Builder setGlgmpj(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasGlgmpj = true;
                result.glgmpj_ = value;
                return this;
            }
            /**
             * Resets field 40, so tag 322 is no longer written.
             */
            public Builder clearGlgmpj() {
                result.hasGlgmpj = false;
                result.glgmpj_ = getDefaultInstance().getGlgmpj();
                return this;
            }
            
            // optional string jgnlpfnew = 41;
            public boolean hasJgnlpfnew() {
                return result.hasJgnlpfnew();
            }
            public java.lang.String getJgnlpfnew() {
                return result.getJgnlpfnew();
            }
            public Builder setJgnlpfnew(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasJgnlpfnew = true;
                result.jgnlpfnew_ = value;
                return this;
            }
            /**
             * Resets field 41, so tag 330 is no longer written.
             */
            public Builder clearJgnlpfnew() {
                result.hasJgnlpfnew = false;
                result.jgnlpfnew_ = getDefaultInstance().getJgnlpfnew();
                return this;
            }
            
            // optional string fynlpfnew = 42;
            public boolean hasFynlpfnew() {
                return result.hasFynlpfnew();
            }
            public java.lang.String getFynlpfnew() {
                return result.getFynlpfnew();
            }
            public Builder setFynlpfnew(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFynlpfnew = true;
                result.fynlpfnew_ = value;
                return this;
            }
            /**
             * Resets field 42, the last field, so tag 338 is no longer written.
             */
            public Builder clearFynlpfnew() {
                result.hasFynlpfnew = false;
                result.fynlpfnew_ = getDefaultInstance().getFynlpfnew();
                return this;
            }
            
            // @@protoc_insertion_point(builder_scope:SimuManager45ProtoItem)
        }
        
        static {
            // The no-init constructor is used so that initFields runs only after the outer
            // descriptors exist.
            defaultInstance = new SimuManager45ProtoItem(true);
            // Calling a static method of the outer class makes the JVM run its static block if it
            // has not run yet.
            SimuManager45Proto.internalForceInit();
            defaultInstance.initFields();
        }
        
        // @@protoc_insertion_point(class_scope:SimuManager45ProtoItem)
    }
    
    /**
     * Leaf message with five optional strings at fields 1 to 5 and one optional boolean at field
     * 6, and no nested messages or lists.
     */
    public static final class SimuManagerFund45ProtoItem extends
    com.google.protobuf.GeneratedMessage {
        // Use SimuManagerFund45ProtoItem.newBuilder() to construct.
        private SimuManagerFund45ProtoItem() {
            // Run by Builder.create; initFields has nothing to set, because every field has an
            // initializer.
            initFields();
        }
        private SimuManagerFund45ProtoItem(boolean noInit) {}
        
        /**
         * Shared empty entry that mergeFrom recognises by identity and skips.
         */
        private static final SimuManagerFund45ProtoItem defaultInstance;
        public static SimuManagerFund45ProtoItem getDefaultInstance() {
            return defaultInstance;
        }
        
        public SimuManagerFund45ProtoItem getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Message type index 2 of the file descriptor, assigned by the outer static block.
            return SimuManager45Proto.internal_static_SimuManagerFund45ProtoItem_descriptor;
        }
        
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The table maps the six names "FundCode" through "Sfqj" to this type's accessors for
            // reflective access.
            return SimuManager45Proto.internal_static_SimuManagerFund45ProtoItem_fieldAccessorTable;
        }
        
        // optional string fundCode = 1;
        public static final int FUNDCODE_FIELD_NUMBER = 1;
        private boolean hasFundCode;
        private java.lang.String fundCode_ = "";
        public boolean hasFundCode() { return hasFundCode; }
        public java.lang.String getFundCode() { return fundCode_; }
        
        // optional string fundName = 2;
        public static final int FUNDNAME_FIELD_NUMBER = 2;
        private boolean hasFundName;
        private java.lang.String fundName_ = "";
        public boolean hasFundName() { return hasFundName; }
        public java.lang.String getFundName() { return fundName_; }
        
        // optional string hbxx = 3;
        public static final int HBXX_FIELD_NUMBER = 3;
        private boolean hasHbxx;
        private java.lang.String hbxx_ = "";
        public boolean hasHbxx() { return hasHbxx; }
        public java.lang.String getHbxx() { return hbxx_; }
        
        // optional string manageBeginTime = 4;
        public static final int MANAGEBEGINTIME_FIELD_NUMBER = 4;
        private boolean hasManageBeginTime;
        private java.lang.String manageBeginTime_ = "";
        public boolean hasManageBeginTime() { return hasManageBeginTime; }
        public java.lang.String getManageBeginTime() { return manageBeginTime_; }
        
        // optional string manageEndTime = 5;
        public static final int MANAGEENDTIME_FIELD_NUMBER = 5;
        private boolean hasManageEndTime;
        private java.lang.String manageEndTime_ = "";
        public boolean hasManageEndTime() { return hasManageEndTime; }
        public java.lang.String getManageEndTime() { return manageEndTime_; }
        
        // optional bool sfqj = 6;
        public static final int SFQJ_FIELD_NUMBER = 6;
        /**
         * Presence flag for the boolean. It lets a field explicitly set to false be told apart
         * from an unset one, and writeTo tests only this flag.
         */
        private boolean hasSfqj;
        /**
         * false is both the initial value and what clearSfqj restores.
         */
        private boolean sfqj_ = false;
        public boolean hasSfqj() { return hasSfqj; }
        public boolean getSfqj() { return sfqj_; }
        
        private void initFields() {
        }
        /**
         * All six fields are optional, so this always returns true.
         */
        public final boolean isInitialized() {
            return true;
        }
        
        public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
            // Fills the size cache before writing; the entry has no nested messages, so only its
            // own size is cached.
            getSerializedSize();
            // Fields go out in number order 1 to 6, each only when its flag is set.
            if (hasFundCode()) {
                output.writeString(1, getFundCode());
            }
            if (hasFundName()) {
                output.writeString(2, getFundName());
            }
            if (hasHbxx()) {
                output.writeString(3, getHbxx());
            }
            if (hasManageBeginTime()) {
                output.writeString(4, getManageBeginTime());
            }
            if (hasManageEndTime()) {
                output.writeString(5, getManageEndTime());
            }
            // A set flag writes the boolean even when it is false, so a receiver sees the field as
            // present.
            if (hasSfqj()) {
                output.writeBool(6, getSfqj());
            }
            // Unknown fields kept from parsing follow the six known ones.
            getUnknownFields().writeTo(output);
        }
        
        /**
         * -1 means not yet computed; the cache is never reset, so it relies on the entry not
         * changing once built.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            
            size = 0;
            if (hasFundCode()) {
                // A 10-byte string in field 1 costs 1 tag byte + 1 length byte + 10 = 12 bytes.
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(1, getFundCode());
            }
            if (hasFundName()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(2, getFundName());
            }
            if (hasHbxx()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(3, getHbxx());
            }
            if (hasManageBeginTime()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(4, getManageBeginTime());
            }
            if (hasManageEndTime()) {
                size += com.google.protobuf.CodedOutputStream
                .computeStringSize(5, getManageEndTime());
            }
            if (hasSfqj()) {
                // A boolean always costs 1 tag byte + 1 value byte = 2 bytes.
                size += com.google.protobuf.CodedOutputStream
                .computeBoolSize(6, getSfqj());
            }
            // Unknown fields are included, so the size matches what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }
        
        /**
         * Same parse path as the other types: a fresh builder merges the input, and buildParsed
         * returns the entry.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
            .buildParsed();
        }
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
            .buildParsed();
        }
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
            .buildParsed();
        }
        /**
         * Reads one length-prefixed entry and returns null if the stream had already ended.
         */
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
            .buildParsed();
        }
        
        /**
         * Every call returns a new builder with a fresh result.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies the prototype's set fields into a fresh builder and leaves the prototype
         * unchanged.
         */
        public static Builder newBuilder(com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }
        
        /**
         * Builder for one fund entry; it writes into result and gives result away once in
         * buildPartial.
         */
        public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
            /**
             * Non-null until buildPartial; after that, clear and buildPartial throw
             * IllegalStateException.
             */
            private com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem result;
            
            private Builder() {}
            
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem();
                return builder;
            }
            
            protected com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem internalGetResult() {
                // Lets the library's base builder reach the entry under construction and its
                // unknown fields.
                return result;
            }
            
            public Builder clear() {
                // A built builder stays unusable, even after clear.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                // A fresh entry resets all six fields and the unknown fields at once.
                result = new com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem();
                return this;
            }
            
            public Builder clone() {
                // The clone receives copies of the set fields through mergeFrom and has its own
                // result.
                return create().mergeFrom(result);
            }
            
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem.getDescriptor();
            }
            
            public com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem getDefaultInstanceForType() {
                return com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem.getDefaultInstance();
            }
            
            public boolean isInitialized() {
                // Always true, because no field is required.
                return result.isInitialized();
            }
            public com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }
            
            /**
             * Parse-only build; with no required fields, its check always passes.
             */
            private com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem buildParsed()
            throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }
            
            /**
             * There is no list to wrap for this type, so building only hands result over and
             * clears the reference.
             */
            public com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem returnMe = result;
                // Clearing the reference freezes the returned entry and keeps its cached size
                // valid.
                result = null;
                return returnMe;
            }
            
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // The same type takes the typed merge, and other messages go through the library's
                // reflective merge.
                if (other instanceof com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem) {
                    return mergeFrom((com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
            
            public Builder mergeFrom(com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem other) {
                // Merging the shared default changes nothing, so the method returns at once.
                if (other == com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem.getDefaultInstance()) return this;
                // Each field is copied only when set in other and then overwrites the current
                // value.
                if (other.hasFundCode()) {
                    setFundCode(other.getFundCode());
                }
                if (other.hasFundName()) {
                    setFundName(other.getFundName());
                }
                if (other.hasHbxx()) {
                    setHbxx(other.getHbxx());
                }
                if (other.hasManageBeginTime()) {
                    setManageBeginTime(other.getManageBeginTime());
                }
                if (other.hasManageEndTime()) {
                    setManageEndTime(other.getManageEndTime());
                }
                // sfqj is copied only when its flag is set, so an other that never set it cannot
                // turn a true value into false.
                if (other.hasSfqj()) {
                    setSfqj(other.getSfqj());
                }
                // Unknown fields from other are added to this builder's set.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Begins from the unknown fields already held, so earlier unknown data is kept
                // across merges.
                com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder(
                            this.getUnknownFields());
                while (true) {
                    // Tag is field number × 8 + wire type; 0 means the input is finished.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            // Unrecognised tags, including a known field with an unexpected wire
                            // type, go to the unknown set. A false return from parseUnknownField,
                            // on an end-group tag, ends the message.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1, wire type 2 (1 × 8 + 2), a length-prefixed string;
                        // the last occurrence wins.
                        case 10: {
                            setFundCode(input.readString());
                            break;
                        }
                        // Tag 18 is field 2 (2 × 8 + 2), stored through setFundName.
                        case 18: {
                            setFundName(input.readString());
                            break;
                        }
                        // Tag 26 is field 3 (3 × 8 + 2), stored through setHbxx.
                        case 26: {
                            setHbxx(input.readString());
                            break;
                        }
                        // Tag 34 is field 4 (4 × 8 + 2), stored through setManageBeginTime.
                        case 34: {
                            setManageBeginTime(input.readString());
                            break;
                        }
                        // Tag 42 is field 5 (5 × 8 + 2), stored through setManageEndTime.
                        case 42: {
                            setManageEndTime(input.readString());
                            break;
                        }
                        // Tag 48 is field 6 with wire type 0 (6 × 8 + 0), a varint read as a
                        // boolean, unlike the string cases above, which all use wire type 2.
                        case 48: {
                            setSfqj(input.readBool());
                            break;
                        }
                    }
                }
            }
            
            
            // optional string fundCode = 1;
            public boolean hasFundCode() {
                return result.hasFundCode();
            }
            public java.lang.String getFundCode() {
                return result.getFundCode();
            }
            /**
             * Null is refused, because writeTo and getSerializedSize would dereference the value
             * later.
             */
            public Builder setFundCode(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFundCode = true;
                result.fundCode_ = value;
                return this;
            }
            /**
             * Restores the default value and clears the flag, so field 1 is left out of the next
             * write.
             */
            public Builder clearFundCode() {
                result.hasFundCode = false;
                result.fundCode_ = getDefaultInstance().getFundCode();
                return this;
            }
            
            // optional string fundName = 2;
            public boolean hasFundName() {
                return result.hasFundName();
            }
            public java.lang.String getFundName() {
                return result.getFundName();
            }
            public Builder setFundName(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFundName = true;
                result.fundName_ = value;
                return this;
            }
            /**
             * Clears field 2, so tag 18 is no longer written.
             */
            public Builder clearFundName() {
                result.hasFundName = false;
                result.fundName_ = getDefaultInstance().getFundName();
                return this;
            }
            
            // optional string hbxx = 3;
            public boolean hasHbxx() {
                return result.hasHbxx();
            }
            public java.lang.String getHbxx() {
                return result.getHbxx();
            }
            public Builder setHbxx(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasHbxx = true;
                result.hbxx_ = value;
                return this;
            }
            /**
             * Clears field 3, so tag 26 is no longer written.
             */
            public Builder clearHbxx() {
                result.hasHbxx = false;
                result.hbxx_ = getDefaultInstance().getHbxx();
                return this;
            }
            
            // optional string manageBeginTime = 4;
            public boolean hasManageBeginTime() {
                return result.hasManageBeginTime();
            }
            public java.lang.String getManageBeginTime() {
                return result.getManageBeginTime();
            }
            public Builder setManageBeginTime(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasManageBeginTime = true;
                result.manageBeginTime_ = value;
                return this;
            }
            /**
             * Clears field 4, so tag 34 is no longer written.
             */
            public Builder clearManageBeginTime() {
                result.hasManageBeginTime = false;
                result.manageBeginTime_ = getDefaultInstance().getManageBeginTime();
                return this;
            }
            
            // optional string manageEndTime = 5;
            public boolean hasManageEndTime() {
                return result.hasManageEndTime();
            }
            public java.lang.String getManageEndTime() {
                return result.getManageEndTime();
            }
            public Builder setManageEndTime(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasManageEndTime = true;
                result.manageEndTime_ = value;
                return this;
            }
            /**
             * Clears field 5, so tag 42 is no longer written.
             */
            public Builder clearManageEndTime() {
                result.hasManageEndTime = false;
                result.manageEndTime_ = getDefaultInstance().getManageEndTime();
                return this;
            }
            
            // optional bool sfqj = 6;
            public boolean hasSfqj() {
                return result.hasSfqj();
            }
            public boolean getSfqj() {
                return result.getSfqj();
            }
            /**
             * No null check is needed, because the parameter is a primitive boolean.
             */
            public Builder setSfqj(boolean value) {
                result.hasSfqj = true;
                result.sfqj_ = value;
                return this;
            }
            /**
             * Writes false directly instead of reading the default instance, and clears the flag,
             * so tag 48 is no longer written.
             */
            public Builder clearSfqj() {
                result.hasSfqj = false;
                result.sfqj_ = false;
                return this;
            }
            
            // @@protoc_insertion_point(builder_scope:SimuManagerFund45ProtoItem)
        }
        
        static {
            // Built without initFields, which runs only after internalForceInit has set up the
            // outer descriptors.
            defaultInstance = new SimuManagerFund45ProtoItem(true);
            // Calling a static method of the outer class makes the JVM run its static block if it
            // has not run yet.
            SimuManager45Proto.internalForceInit();
            defaultInstance.initFields();
        }
        
        // @@protoc_insertion_point(class_scope:SimuManagerFund45ProtoItem)
    }
    
    /**
     * Descriptor and accessor table for each of the three message types. All six are assigned once
     * by the assigner in the static block and read through each type's getDescriptor and
     * internalGetFieldAccessorTable.
     */
    private static com.google.protobuf.Descriptors.Descriptor
    internal_static_SimuManager45ProtoInfo_descriptor;
    private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_SimuManager45ProtoInfo_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.Descriptor
    internal_static_SimuManager45ProtoItem_descriptor;
    private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_SimuManager45ProtoItem_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.Descriptor
    internal_static_SimuManagerFund45ProtoItem_descriptor;
    private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_SimuManagerFund45ProtoItem_fieldAccessorTable;
    
    /**
     * Returns the file-level descriptor; it is set only once the static block's assigner has run.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Assigned inside the assigner callback rather than directly, because the library builds the
     * descriptor and then passes it back.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
    descriptor;
    static {
        // Serialized form of this file's descriptor, split into string pieces that are
        // concatenated. The library parses it and resolves its dependency on the Common file
        // descriptor.
        java.lang.String[] descriptorData = {
            "\n\030SimuManager45Proto.proto\032\014common.prot" +
            "o\"d\n\026SimuManager45ProtoInfo\022\036\n\006common\030\001 \001" +
            "(\0132\016.common.Common\022*\n\tdataArray\030\002 \003(\0132\027." +
            "SimuManager45ProtoItem\"\364\005\n\026SimuManager45" +
            "ProtoItem\022\023\n\013managerName\030\001 \001(\t\022\023\n\013manage" +
            "rCode\030\002 \001(\t\022\f\n\004cysj\030\003 \001(\t\022\016\n\006cypjhb\030\004 \001(" +
            "\t\022\f\n\004sclx\030\005 \001(\t\022\017\n\007summary\030\006 \001(\t\022\f\n\004zhpf" +
            "\030\007 \001(\t\022.\n\tfundArray\030\010 \003(\0132\033.SimuManagerFund4" +
            "5ProtoItem\022\f\n\004ryxl\030\t \001(\t\022\016\n\006jjjlly\030\n \001(\t" +
            "\022\f\n\004sl1n\030\013 \001(\t\022\f\n\004pm1n\030\014 \001(\t\022\016\n\006jgnlpf\030\r" +
            " \001(\t\022\016\n\006jgnlpm\030\016 \001(\t\022\016\n\006jgnlsl\030\017 \001(\t\022\016\n\006f" +
            "ynlpf\030\020 \001(\t\022\016\n\006fynlpm\030\021 \001(\t\022\016\n\006fynlsl\030\022 \001" +
            "(\t\022\016\n\006cyjypf\030\023 \001(\t\022\016\n\006cyjypm\030\024 \001(\t\022\016\n\006cyj" +
            "ysl\030\025 \001(\t\022\017\n\007yjwdxpf\030\026 \001(\t\022\017\n\007yjwdxpm\030\027 " +
            "\001(\t\022\017\n\007yjwdxsl\030\030 \001(\t\022\f\n\004jltx\030\031 \001(\t\022\016\n\006zyj" +
            "jdm\030\032 \001(\t\022\016\n\006zyjjjc\030\033 \001(\t\022\020\n\010zyjjhb1n\030\034 " +
            "\001(\t\022\020\n\010fxsynlpf\030\035 \001(\t\022\020\n\010fxsynlpm\030\036 \001(\t\022\020" +
            "\n\010fxsynlsl\030\037 \001(\t\022\021\n\tyjwdxpfpj\030  \001(\t\022\020\n\010cy" +
            "jypfpj\030! \001(\t\022\020\n\010fynlpfpj\030\" \001(\t\022\020\n\010jgnlpf" +
            "pj\030# \001(\t\022\022\n\nfxsynlpfpj\030$ \001(\t\022\021\n\tsharelin" +
            "k\030% \001(\t\022\f\n\004ryxb\030& \001(\t\022\016\n\006glgmpf\030\' \001(\t\022\016\n" +
            "\006glgmpj\030( \001(\t\022\021\n\tjgnlpfnew\030) \001(\t\022\021\n\tfynlp" +
            "fnew\030* \001(\t\"\214\001\n\032SimuManagerFund45ProtoItem" +
            "\022\020\n\010fundCode\030\001 \001(\t\022\020\n\010fundName\030\002 \001(\t\022\014\n\004h" +
            "bxx\030\003 \001(\t\022\027\n\017manageBeginTime\030\004 \001(\t\022\025\n\rman" +
            "ageEndTime\030\005 \001(\t\022\014\n\004sfqj\030\006 \001(\010B9\n#com.how" +
            "buy.wireless.entity.protobufB\022SimuManager" +
            "45Proto"
        };
        // Callback that the library invokes once the file descriptor is built. It copies the
        // descriptor and its message types into the static fields.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public com.google.protobuf.ExtensionRegistry assignDescriptors(
                    com.google.protobuf.Descriptors.FileDescriptor root) {
                // root is the file descriptor the library has just built. It is stored first,
                // because the lines below read it back through getDescriptor.
                descriptor = root;
                // Message types are taken by position, 0 to 2, in the order the file declares
                // them, so each index must match the type whose class is named beside it.
                internal_static_SimuManager45ProtoInfo_descriptor =
                    getDescriptor().getMessageTypes().get(0);
                // The names "Common" and "DataArray" are the stems from which the library derives
                // the accessor method names, such as hasCommon, getCommon and getDataArrayList.
                internal_static_SimuManager45ProtoInfo_fieldAccessorTable = new
                    com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_SimuManager45ProtoInfo_descriptor,
                        new java.lang.String[] { "Common", "DataArray", },
                        com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo.class,
                        com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoInfo.Builder.class);
                internal_static_SimuManager45ProtoItem_descriptor =
                    getDescriptor().getMessageTypes().get(1);
                // The 42 names follow the field order 1 to 42, with "FundArray" at position 8;
                // each must match an accessor stem on the item and its builder.
                internal_static_SimuManager45ProtoItem_fieldAccessorTable = new
                    com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_SimuManager45ProtoItem_descriptor,
                        new java.lang.String[] { "ManagerName", "ManagerCode", "Cysj", "Cypjhb", "Sclx", "Summary", "Zhpf", "FundArray", "Ryxl", "Jjjlly", "Sl1N", "Pm1N", "Jgnlpf", "Jgnlpm", "Jgnlsl", "Fynlpf", "Fynlpm", "Fynlsl", "Cyjypf", "Cyjypm", "Cyjysl", "Yjwdxpf", "Yjwdxpm", "Yjwdxsl", "Jltx", "Zyjjdm", "Zyjjjc", "Zyjjhb1N", "Fxsynlpf", "Fxsynlpm", "Fxsynlsl", "Yjwdxpfpj", "Cyjypfpj", "Fynlpfpj", "Jgnlpfpj", "Fxsynlpfpj", "Sharelink", "Ryxb", "Glgmpf", "Glgmpj", "Jgnlpfnew", "Fynlpfnew", },
                        com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem.class,
                        com.evlavo.fund.common.proto.SimuManager45Proto.SimuManager45ProtoItem.Builder.class);
                internal_static_SimuManagerFund45ProtoItem_descriptor =
                    getDescriptor().getMessageTypes().get(2);
                // Six names for fields 1 to 6 of the fund entry, ending with the boolean "Sfqj".
                internal_static_SimuManagerFund45ProtoItem_fieldAccessorTable = new
                    com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_SimuManagerFund45ProtoItem_descriptor,
                        new java.lang.String[] { "FundCode", "FundName", "Hbxx", "ManageBeginTime", "ManageEndTime", "Sfqj", },
                        com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem.class,
                        com.evlavo.fund.common.proto.SimuManager45Proto.SimuManagerFund45ProtoItem.Builder.class);
                // Returning null tells the library that no extensions need registering for this
                // file.
                return null;
            }
        };
        // Builds the file descriptor from the data and the dependency list, then calls the
        // assigner with it; this runs once, during the outer class's static initialization.
        com.google.protobuf.Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {
                    com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(),
                }, assigner);
    }
    
    /**
     * Intentionally empty. Calling it makes the JVM run this class's static block first, which is
     * why each message type calls it before filling its default instance.
     */
    public static void internalForceInit() {}
    
    // @@protoc_insertion_point(outer_class_scope)
}
