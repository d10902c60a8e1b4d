/*
 * Defines two protocol buffer message types for an asset allocation plan:
 * AssetAllocationTypeProtoInfo, which carries a common header, code, name and weight strings and a
 * repeated list of recommended products, and CurTypeProductInfo, which carries a product's code,
 * name and tag. Each message type has a nested Builder that holds one mutable result object, fills
 * it through setters or by reading tagged fields from a CodedInputStream, then hands it over and
 * drops its own reference. Serialization writes only the fields whose has-flag is set, in
 * field-number order, followed by any unknown fields kept from parsing. Descriptors and reflective
 * accessor tables are stored by the outer class's static initializer, which each message's static
 * block triggers through internalForceInit before it finishes setting up its default instance.
 */
package com.evlavo.fund.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;
import com.evlavo.fund.net.entity.proto.CommonProtos;

import java.io.IOException;

/**
 * 资产配置方案
 */
public final class AssetAllocationTypeProto {
    // 单只资产配置类型信息
    public static final class AssetAllocationTypeProtoInfo extends GeneratedMessage {
        /**
         * Used by Builder.create and Builder.clear; initFields runs here so that common_ starts as
         * the Common default instance instead of null.
         */
        private AssetAllocationTypeProtoInfo() {
            initFields();
        }

        /**
         * Skips initFields so the shared default instance can exist before the outer class has
         * loaded its descriptors; the static block below calls initFields only after forcing that
         * load.
         */
        private AssetAllocationTypeProtoInfo(boolean noInit) {
        }

        /**
         * Has no field set and an empty list; Builder.mergeFrom compares against it by identity
         * and returns at once when handed this object.
         */
        private static final AssetAllocationTypeProtoInfo defaultInstance;

        public static AssetAllocationTypeProtoInfo getDefaultInstance() {
            return defaultInstance;
        }

        public AssetAllocationTypeProtoInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads a static field of the outer class; calling this static method first initializes
         * this class, whose static block forces the outer initializer to run, so the field is
         * filled by the time it is returned.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return AssetAllocationTypeProto.internal_static_AssetAllocationTypeProtoInfo_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AssetAllocationTypeProto.internal_static_AssetAllocationTypeProtoInfo_fieldAccessorTable;
        }

        // optional .common.Common common = 1;
        public static final int COMMON_FIELD_NUMBER = 1;
        /**
         * Kept apart from common_ because common_ is never null after initFields; writeTo and
         * getSerializedSize check this flag, not the value, to decide whether field 1 is emitted.
         */
        private boolean hasCommon;

        public boolean hasCommon() {
            return hasCommon;
        }

        private CommonProtos.Common common_;

        public CommonProtos.Common getCommon() {
            return common_;
        }

        // optional string allocationCode = 2;
        public static final int ALLOCATIONCODE_FIELD_NUMBER = 2;
        private boolean hasAllocationCode;
        /**
         * Starts as "" so the getter never returns null; the has-flag is what tells an unset field
         * from one explicitly set to "", and only the latter is written.
         */
        private String allocationCode_ = "";

        public boolean hasAllocationCode() {
            return hasAllocationCode;
        }

        public String getAllocationCode() {
            return allocationCode_;
        }

        // optional string allocationName = 3;
        public static final int ALLOCATIONNAME_FIELD_NUMBER = 3;
        private boolean hasAllocationName;
        private String allocationName_ = "";

        public boolean hasAllocationName() {
            return hasAllocationName;
        }

        public String getAllocationName() {
            return allocationName_;
        }

        // optional string allocationWeight = 4;
        public static final int ALLOCATIONWEIGHT_FIELD_NUMBER = 4;
        private boolean hasAllocationWeight;
        /**
         * The weight is kept as free text; nothing in this class parses it or checks a numeric
         * range.
         */
        private String allocationWeight_ = "";

        public boolean hasAllocationWeight() {
            return hasAllocationWeight;
        }

        public String getAllocationWeight() {
            return allocationWeight_;
        }

        // 推荐产品列表
        // repeated .CurTypeProductInfo recProductArray = 5;
        public static final int RECPRODUCTARRAY_FIELD_NUMBER = 5;
        /**
         * Starts as the shared immutable empty list; the Builder swaps in an ArrayList on the
         * first add, and buildPartial wraps a non-empty list as unmodifiable, so a built message's
         * list cannot be changed through this getter.
         */
        private java.util.List<CurTypeProductInfo> recProductArray_ = java.util.Collections.emptyList();

        public java.util.List<CurTypeProductInfo> getRecProductArrayList() {
            return recProductArray_;
        }

        public int getRecProductArrayCount() {
            return recProductArray_.size();
        }

        public CurTypeProductInfo getRecProductArray(int index) {
            // Delegates to List.get, so an index outside 0..count-1 throws
            // IndexOutOfBoundsException.
            return recProductArray_.get(index);
        }

        /**
         * Only the message field needs setting here; the string fields already have field
         * initializers and the list starts as the empty list.
         */
        private void initFields() {
            common_ = CommonProtos.Common.getDefaultInstance();
        }

        /**
         * No field is declared required, so this is constant true and build or buildParsed never
         * raise the uninitialized-message exception for this type.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Calling getSerializedSize first fills the size cache for this message and, through
         * computeMessageSize, for nested messages, so the length prefixes that writeMessage emits
         * reuse cached sizes instead of recomputing them.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
            if (hasCommon()) {
                output.writeMessage(1, getCommon());
            }
            if (hasAllocationCode()) {
                output.writeString(2, getAllocationCode());
            }
            if (hasAllocationName()) {
                output.writeString(3, getAllocationName());
            }
            if (hasAllocationWeight()) {
                output.writeString(4, getAllocationWeight());
            }
            // Each list element is written as its own tagged, length-prefixed entry with field
            // number 5, in list order.
            for (CurTypeProductInfo element : getRecProductArrayList()) {
                output.writeMessage(5, element);
            }
            // Unknown fields picked up while parsing are written back last, so data from newer
            // field numbers survives a parse and re-serialize cycle.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not yet computed; the cached value stays correct only while fields do not
         * change after the first call, and only the Builder writes fields, before it hands the
         * message over.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            if (hasCommon()) {
                // computeMessageSize counts the tag, a varint length and the nested message's own
                // size; for field 1 with wire type 2 the tag is the single byte 10.
                size += CodedOutputStream.computeMessageSize(1, getCommon());
            }
            if (hasAllocationCode()) {
                // computeStringSize counts tag, varint length and UTF-8 bytes; for example "ABC"
                // in field 2 adds 1 + 1 + 3 = 5 bytes.
                size += CodedOutputStream.computeStringSize(2, getAllocationCode());
            }
            if (hasAllocationName()) {
                size += CodedOutputStream.computeStringSize(3, getAllocationName());
            }
            if (hasAllocationWeight()) {
                size += CodedOutputStream.computeStringSize(4, getAllocationWeight());
            }
            // Every element adds its own tag and length prefix, so an empty list adds nothing and
            // no field 5 appears on the wire.
            for (CurTypeProductInfo element : getRecProductArrayList()) {
                size += CodedOutputStream.computeMessageSize(5, element);
            }
            // The cached total includes unknown fields, matching exactly what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload follows one path: new Builder, merge the whole input, then
         * buildParsed, which reports problems as InvalidProtocolBufferException.
         */
        public static AssetAllocationTypeProtoInfo parseFrom(ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static AssetAllocationTypeProtoInfo parseFrom(ByteString data,
                                                             com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static AssetAllocationTypeProtoInfo parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static AssetAllocationTypeProtoInfo parseFrom(byte[] data,
                                                             com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static AssetAllocationTypeProtoInfo parseFrom(java.io.InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static AssetAllocationTypeProtoInfo parseFrom(java.io.InputStream input,
                                                             com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * mergeDelimitedFrom first reads a varint length and then that many bytes; it returns
         * false when the stream is already at its end, in which case this returns null rather than
         * an empty message.
         */
        public static AssetAllocationTypeProtoInfo parseDelimitedFrom(java.io.InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static AssetAllocationTypeProtoInfo parseDelimitedFrom(java.io.InputStream input,
                                                                      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static AssetAllocationTypeProtoInfo parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static AssetAllocationTypeProtoInfo parseFrom(CodedInputStream input,
                                                             com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            // No cast is needed here because this Builder declares this mergeFrom overload itself
            // with Builder as its return type.
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies every set field of the prototype through mergeFrom; passing the default instance
         * yields an empty builder because of the early identity return there.
         */
        public static Builder newBuilder(AssetAllocationTypeProtoInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            // Order matters: the instance is created without initFields, the outer class's static
            // initializer is then forced so descriptors exist, and only afterwards is common_ set
            // to the Common default.
            defaultInstance = new AssetAllocationTypeProtoInfo(true);
            AssetAllocationTypeProto.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * A Builder builds once: buildPartial nulls result, after which clear and build throw
         * IllegalStateException and setters fail on the null result, so a new Builder is needed
         * for each message.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> {
            private AssetAllocationTypeProtoInfo result;

            // Construct using
            // AssetAllocationTypeProto.AssetAllocationTypeProtoInfo.newBuilder()
            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                // Uses the no-argument constructor, so the fresh result already has common_ set to
                // the Common default instance.
                builder.result = new AssetAllocationTypeProtoInfo();
                return builder;
            }

            /**
             * Exposes the in-progress message to the GeneratedMessage.Builder base class, which
             * reads and writes unknown fields and reflective field values through it.
             */
            protected AssetAllocationTypeProtoInfo internalGetResult() {
                return result;
            }

            /**
             * Replaces result with a new object instead of resetting fields in place, so nothing
             * previously returned is touched; it refuses to run after build.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new AssetAllocationTypeProtoInfo();
                return this;
            }

            /**
             * Builds a fresh Builder and merges the current result into it; set fields are copied
             * and list elements are appended into a new ArrayList, so later edits to either
             * builder's list do not affect the other.
             */
            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return AssetAllocationTypeProtoInfo.getDescriptor();
            }

            public AssetAllocationTypeProtoInfo getDefaultInstanceForType() {
                return AssetAllocationTypeProtoInfo.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            /**
             * The null test lets a second build call skip the check and reach buildPartial, which
             * throws IllegalStateException for a builder that has already built.
             */
            public AssetAllocationTypeProtoInfo build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Used only by the parse methods; it turns the uninitialized-message error into the
             * checked InvalidProtocolBufferException that parse callers already handle.
             */
            private AssetAllocationTypeProtoInfo buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public AssetAllocationTypeProtoInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                // Collections.emptyList returns the shared EMPTY_LIST instance, so this identity
                // test wraps only a list that the builder replaced with an ArrayList on an add.
                if (result.recProductArray_ != java.util.Collections.EMPTY_LIST) {
                    result.recProductArray_ = java.util.Collections.unmodifiableList(result.recProductArray_);
                }
                AssetAllocationTypeProtoInfo returnMe = result;
                // Dropping the reference means this builder can no longer change the message it
                // just returned.
                result = null;
                return returnMe;
            }

            /**
             * A message of this same type takes the typed merge below; any other Message goes
             * through the base class's reflective merge by field descriptors.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof AssetAllocationTypeProtoInfo) {
                    return mergeFrom((AssetAllocationTypeProtoInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Set scalar fields in other overwrite ours, common is merged field by field, list
             * elements are appended and unknown fields merged; for example our code "A" and name
             * "N" merged with other's code "B" and unset name gives code "B" and name "N".
             */
            public Builder mergeFrom(AssetAllocationTypeProtoInfo other) {
                if (other == AssetAllocationTypeProtoInfo.getDefaultInstance())
                    return this;
                if (other.hasCommon()) {
                    mergeCommon(other.getCommon());
                }
                if (other.hasAllocationCode()) {
                    setAllocationCode(other.getAllocationCode());
                }
                if (other.hasAllocationName()) {
                    setAllocationName(other.getAllocationName());
                }
                if (other.hasAllocationWeight()) {
                    setAllocationWeight(other.getAllocationWeight());
                }
                if (!other.recProductArray_.isEmpty()) {
                    // The shared empty list cannot take addAll, so a modifiable ArrayList is put
                    // in its place before other's elements are appended.
                    if (result.recProductArray_.isEmpty()) {
                        result.recProductArray_ = new java.util.ArrayList<CurTypeProductInfo>();
                    }
                    result.recProductArray_.addAll(other.recProductArray_);
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Reads tags until one is 0, which CodedInputStream returns at end of input; a tag is
             * fieldNumber shifted left 3 bits OR wire type, so length-delimited fields 1 to 5 give
             * 10, 18, 26, 34 and 42, and any other tag is kept as an unknown field.
             */
            public Builder mergeFrom(CodedInputStream input,
                                     com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
                        .newBuilder(this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        this.setUnknownFields(unknownFields.build());
                        return this;
                    default: {
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message when it is being read as part of an enclosing group.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
                        // If common is already set, from an earlier field 1 in the same input or
                        // an earlier merge, the new bytes are merged into it, so repeated
                        // occurrences of field 1 combine instead of replacing one another.
                        if (hasCommon()) {
                            subBuilder.mergeFrom(getCommon());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        // buildPartial skips the initialization check on the nested message; only
                        // this outer message goes through buildParsed.
                        setCommon(subBuilder.buildPartial());
                        break;
                    }
                    case 18: {
                        // A repeated occurrence of a string field overwrites the earlier one, so
                        // the last value read wins.
                        setAllocationCode(input.readString());
                        break;
                    }
                    case 26: {
                        setAllocationName(input.readString());
                        break;
                    }
                    case 34: {
                        setAllocationWeight(input.readString());
                        break;
                    }
                    case 42: {
                        // Each occurrence of tag 42 gets a fresh sub-builder and appends exactly
                        // one element, so list order follows the order on the wire.
                        CurTypeProductInfo.Builder subBuilder = CurTypeProductInfo.newBuilder();
                        input.readMessage(subBuilder, extensionRegistry);
                        addRecProductArray(subBuilder.buildPartial());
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

            /**
             * Rejects null so the has-flag never points at a missing value; the builder-taking
             * overload below calls build on the given builder, which uses that builder up.
             */
            public Builder setCommon(CommonProtos.Common value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCommon = true;
                result.common_ = value;
                return this;
            }

            public Builder setCommon(CommonProtos.Common.Builder builderForValue) {
                result.hasCommon = true;
                result.common_ = builderForValue.build();
                return this;
            }

            /**
             * Merges field by field only when common is set to something other than the default
             * instance; otherwise it stores value directly. For example an existing header with
             * field X set, merged with a value that sets field Y, ends with both X and Y.
             */
            public Builder mergeCommon(CommonProtos.Common value) {
                if (result.hasCommon() && result.common_ != CommonProtos.Common.getDefaultInstance()) {
                    result.common_ = CommonProtos.Common.newBuilder(result.common_).mergeFrom(value).buildPartial();
                } else {
                    result.common_ = value;
                }
                result.hasCommon = true;
                return this;
            }

            /**
             * Restores the default instance and clears the flag, so writeTo omits field 1
             * afterwards.
             */
            public Builder clearCommon() {
                result.hasCommon = false;
                result.common_ = CommonProtos.Common.getDefaultInstance();
                return this;
            }

            // optional string allocationCode = 2;
            public boolean hasAllocationCode() {
                return result.hasAllocationCode();
            }

            public String getAllocationCode() {
                return result.getAllocationCode();
            }

            /**
             * Any non-null value counts as set, including "", and is then written to the wire.
             */
            public Builder setAllocationCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAllocationCode = true;
                result.allocationCode_ = value;
                return this;
            }

            /**
             * Restores the default instance's value, which is "", and clears the flag so field 2
             * is no longer written.
             */
            public Builder clearAllocationCode() {
                result.hasAllocationCode = false;
                result.allocationCode_ = getDefaultInstance().getAllocationCode();
                return this;
            }

            // optional string allocationName = 3;
            public boolean hasAllocationName() {
                return result.hasAllocationName();
            }

            public String getAllocationName() {
                return result.getAllocationName();
            }

            public Builder setAllocationName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAllocationName = true;
                result.allocationName_ = value;
                return this;
            }

            public Builder clearAllocationName() {
                result.hasAllocationName = false;
                result.allocationName_ = getDefaultInstance().getAllocationName();
                return this;
            }

            // optional string allocationWeight = 4;
            public boolean hasAllocationWeight() {
                return result.hasAllocationWeight();
            }

            public String getAllocationWeight() {
                return result.getAllocationWeight();
            }

            public Builder setAllocationWeight(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAllocationWeight = true;
                result.allocationWeight_ = value;
                return this;
            }

            public Builder clearAllocationWeight() {
                result.hasAllocationWeight = false;
                result.allocationWeight_ = getDefaultInstance().getAllocationWeight();
                return this;
            }

            // repeated .CurTypeProductInfo recProductArray = 5;
            public java.util.List<CurTypeProductInfo> getRecProductArrayList() {
                // Returns a read-only view of the current list; while that list is still the
                // shared empty list, a later add replaces it, so a view taken before the first add
                // stays empty.
                return java.util.Collections.unmodifiableList(result.recProductArray_);
            }

            public int getRecProductArrayCount() {
                return result.getRecProductArrayCount();
            }

            public CurTypeProductInfo getRecProductArray(int index) {
                return result.getRecProductArray(index);
            }

            /**
             * Replaces an existing element only; the index must lie within 0..count-1, since
             * List.set cannot grow the list.
             */
            public Builder setRecProductArray(int index, CurTypeProductInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.recProductArray_.set(index, value);
                return this;
            }

            public Builder setRecProductArray(int index, CurTypeProductInfo.Builder builderForValue) {
                result.recProductArray_.set(index, builderForValue.build());
                return this;
            }

            public Builder addRecProductArray(CurTypeProductInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The first add swaps the shared empty list for an ArrayList, because the shared
                // list cannot be modified.
                if (result.recProductArray_.isEmpty()) {
                    result.recProductArray_ = new java.util.ArrayList<CurTypeProductInfo>();
                }
                result.recProductArray_.add(value);
                return this;
            }

            public Builder addRecProductArray(CurTypeProductInfo.Builder builderForValue) {
                if (result.recProductArray_.isEmpty()) {
                    result.recProductArray_ = new java.util.ArrayList<CurTypeProductInfo>();
                }
                result.recProductArray_.add(builderForValue.build());
                return this;
            }

            public Builder addAllRecProductArray(Iterable<? extends CurTypeProductInfo> values) {
                if (result.recProductArray_.isEmpty()) {
                    result.recProductArray_ = new java.util.ArrayList<CurTypeProductInfo>();
                }
                // The base class helper appends every value from the iterable into the builder's
                // list in iteration order.
                super.addAll(values, result.recProductArray_);
                return this;
            }

            public Builder clearRecProductArray() {
                // Returning to the shared empty list lets buildPartial skip the unmodifiable wrap
                // and frees the earlier elements.
                result.recProductArray_ = java.util.Collections.emptyList();
                return this;
            }

        }

    }

    // 资产配置推荐业产品信息
    public static final class CurTypeProductInfo extends GeneratedMessage {
        /**
         * Used by Builder.create and Builder.clear; this type has no message field, so initFields
         * has nothing to set.
         */
        private CurTypeProductInfo() {
            initFields();
        }

        /**
         * Used only for the shared default instance, created inside the static block before the
         * outer class is forced to initialize.
         */
        private CurTypeProductInfo(boolean noInit) {
        }

        /**
         * Every field is unset; Builder.mergeFrom returns early when given this exact object.
         */
        private static final CurTypeProductInfo defaultInstance;

        public static CurTypeProductInfo getDefaultInstance() {
            return defaultInstance;
        }

        public CurTypeProductInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AssetAllocationTypeProto.internal_static_CurTypeProductInfo_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AssetAllocationTypeProto.internal_static_CurTypeProductInfo_fieldAccessorTable;
        }

        // optional string productCode = 1;
        public static final int PRODUCTCODE_FIELD_NUMBER = 1;
        /**
         * The flag tells an unset code from one explicitly set to ""; writeTo emits field 1 only
         * when it is true.
         */
        private boolean hasProductCode;
        private String productCode_ = "";

        public boolean hasProductCode() {
            return hasProductCode;
        }

        public String getProductCode() {
            return productCode_;
        }

        // optional string productName = 2;
        public static final int PRODUCTNAME_FIELD_NUMBER = 2;
        private boolean hasProductName;
        private String productName_ = "";

        public boolean hasProductName() {
            return hasProductName;
        }

        public String getProductName() {
            return productName_;
        }

        // optional string productTag = 3;
        public static final int PRODUCTTAG_FIELD_NUMBER = 3;
        private boolean hasProductTag;
        private String productTag_ = "";

        public boolean hasProductTag() {
            return hasProductTag;
        }

        public String getProductTag() {
            return productTag_;
        }

        /**
         * Left empty because every field here is a string with a field initializer of "".
         */
        private void initFields() {
        }

        /**
         * No field is declared required, so parsing and building never fail the initialization
         * check for this type.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * getSerializedSize is called first so the cached size is ready, matching the outer
         * message's write path; fields follow in number order 1, 2, 3.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
            if (hasProductCode()) {
                output.writeString(1, getProductCode());
            }
            if (hasProductName()) {
                output.writeString(2, getProductName());
            }
            if (hasProductTag()) {
                output.writeString(3, getProductTag());
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 marks the size as not yet computed; once computed it is reused for every later call.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            if (hasProductCode()) {
                // For example productCode "F001" in field 1 adds 1 tag byte, 1 length byte and 4
                // UTF-8 bytes, 6 in all; an unset field adds nothing.
                size += CodedOutputStream.computeStringSize(1, getProductCode());
            }
            if (hasProductName()) {
                size += CodedOutputStream.computeStringSize(2, getProductName());
            }
            if (hasProductTag()) {
                size += CodedOutputStream.computeStringSize(3, getProductTag());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload makes a new Builder, merges the whole input and finishes with
         * buildParsed.
         */
        public static CurTypeProductInfo parseFrom(ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static CurTypeProductInfo parseFrom(ByteString data,
                                                   com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static CurTypeProductInfo parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static CurTypeProductInfo parseFrom(byte[] data,
                                                   com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static CurTypeProductInfo parseFrom(java.io.InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static CurTypeProductInfo parseFrom(java.io.InputStream input,
                                                   com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Returns null when the stream is already at its end before a length prefix is read, and
         * otherwise parses exactly the prefixed number of bytes.
         */
        public static CurTypeProductInfo parseDelimitedFrom(java.io.InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CurTypeProductInfo parseDelimitedFrom(java.io.InputStream input,
                                                            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CurTypeProductInfo parseFrom(CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static CurTypeProductInfo parseFrom(CodedInputStream input,
                                                   com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            // No cast is needed because this Builder declares this overload with Builder as its
            // return type.
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's set fields; the default instance yields an empty builder.
         */
        public static Builder newBuilder(CurTypeProductInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            // Same order as the outer message: create without init, force the outer class's
            // descriptor setup, then run the empty initFields.
            defaultInstance = new CurTypeProductInfo(true);
            AssetAllocationTypeProto.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Same single-use rule as the other Builder: after buildPartial the result reference is
         * null and the Builder cannot be reused.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> {
            private CurTypeProductInfo result;

            // Construct using
            // AssetAllocationTypeProto.CurTypeProductInfo.newBuilder()
            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CurTypeProductInfo();
                return builder;
            }

            protected CurTypeProductInfo internalGetResult() {
                return result;
            }

            /**
             * Replaces result with a new object and refuses to run once build has been called.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new CurTypeProductInfo();
                return this;
            }

            /**
             * Copies only the fields that are set in the current result into a fresh builder.
             */
            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CurTypeProductInfo.getDescriptor();
            }

            public CurTypeProductInfo getDefaultInstanceForType() {
                return CurTypeProductInfo.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            /**
             * The null test lets a second call reach buildPartial, which reports the reuse with
             * IllegalStateException.
             */
            public CurTypeProductInfo build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Reached only from the parse methods, so a failed initialization check surfaces as
             * InvalidProtocolBufferException.
             */
            private CurTypeProductInfo buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * No list field exists here, so the result is handed over as is and the reference
             * dropped.
             */
            public CurTypeProductInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                CurTypeProductInfo returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CurTypeProductInfo) {
                    return mergeFrom((CurTypeProductInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Each string field set in other overwrites ours; fields unset in other are left
             * unchanged.
             */
            public Builder mergeFrom(CurTypeProductInfo other) {
                if (other == CurTypeProductInfo.getDefaultInstance())
                    return this;
                if (other.hasProductCode()) {
                    setProductCode(other.getProductCode());
                }
                if (other.hasProductName()) {
                    setProductName(other.getProductName());
                }
                if (other.hasProductTag()) {
                    setProductTag(other.getProductTag());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * The same tag rule applies, but here 10, 18 and 26 stand for fields 1, 2 and 3 of
             * this message, namely productCode, productName and productTag; tag 0 marks end of
             * input.
             */
            public Builder mergeFrom(CodedInputStream input,
                                     com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
                        .newBuilder(this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        this.setUnknownFields(unknownFields.build());
                        return this;
                    default: {
                        // A false return means an end-group tag was read, which closes this
                        // message inside an enclosing group.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A later occurrence of the same field overwrites the earlier one.
                        setProductCode(input.readString());
                        break;
                    }
                    case 18: {
                        setProductName(input.readString());
                        break;
                    }
                    case 26: {
                        setProductTag(input.readString());
                        break;
                    }
                    }
                }
            }

            // optional string productCode = 1;
            public boolean hasProductCode() {
                return result.hasProductCode();
            }

            public String getProductCode() {
                return result.getProductCode();
            }

            /**
             * Rejects null; "" is accepted and counts as set.
             */
            public Builder setProductCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasProductCode = true;
                result.productCode_ = value;
                return this;
            }

            /**
             * Restores "" from the default instance and clears the flag so field 1 is no longer
             * written.
             */
            public Builder clearProductCode() {
                result.hasProductCode = false;
                result.productCode_ = getDefaultInstance().getProductCode();
                return this;
            }

            // optional string productName = 2;
            public boolean hasProductName() {
                return result.hasProductName();
            }

            public String getProductName() {
                return result.getProductName();
            }

            public Builder setProductName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasProductName = true;
                result.productName_ = value;
                return this;
            }

            public Builder clearProductName() {
                result.hasProductName = false;
                result.productName_ = getDefaultInstance().getProductName();
                return this;
            }

            // optional string productTag = 3;
            public boolean hasProductTag() {
                return result.hasProductTag();
            }

            public String getProductTag() {
                return result.getProductTag();
            }

            public Builder setProductTag(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasProductTag = true;
                result.productTag_ = value;
                return this;
            }

            public Builder clearProductTag() {
                result.hasProductTag = false;
                result.productTag_ = getDefaultInstance().getProductTag();
                return this;
            }

        }

    }

    /**
     * Neither message declares extensions, so there is nothing to register.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * These four fields are null until the assigner below runs during this class's static
     * initialization; the message classes read them through getDescriptor and
     * internalGetFieldAccessorTable.
     */
    private static Descriptors.Descriptor internal_static_AssetAllocationTypeProtoInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_AssetAllocationTypeProtoInfo_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_CurTypeProductInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_CurTypeProductInfo_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Holds the parsed file descriptor once the static block has run; the assigner stores it.
     */
    private static Descriptors.FileDescriptor descriptor;
    static {
        // The encoded file descriptor kept as an escaped Java string split across concatenations;
        // the protobuf library parses it when the file descriptor is built below.
        String[] descriptorData = {
                "\n\036AssetAllocationTypeProto.proto\032\014common" +
                        ".proto\"\266\001\n\034AssetAllocationTypeProtoInfo\022\036\n" +
                        "\006common\030\001 \001(\0132\016.common.Common\022\026\n\016allocati" +
                        "onCode\030\002 \001(\t\022\026\n\016allocationName\030\003 \001(\t\022\030\n\020a" +
                        "llocationWeight\030\004 \001(\t\022,\n\017recProductArray" +
                        "\030\005 \003(\0132\023.CurTypeProductInfo\"R\n\022CurTypePro" +
                        "ductInfo\022\023\n\013productCode\030\001 \001(\t\022\023\n\013product" +
                        "Name\030\002 \001(\t\022\022\n\nproductTag\030\003 \001(\tB?\n#com.ho" +
                        "wbuy.wireless.entity.protobufB\030AssetAllo" +
                        "cationTypeProto"
        };
        // Called back by the library once the file descriptor is built; it stores the root and
        // takes message types by position, 0 for AssetAllocationTypeProtoInfo and 1 for
        // CurTypeProductInfo, so the positions must match the order in the encoded descriptor.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {

            public com.google.protobuf.ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                internal_static_AssetAllocationTypeProtoInfo_descriptor = getDescriptor()
                        .getMessageTypes().get(0);
                // The accessor table maps the listed names, in field order, to the has, get and
                // set methods found by reflection on the message and Builder classes; a name that
                // doesn't match a method pair breaks reflective access.
                internal_static_AssetAllocationTypeProtoInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                        internal_static_AssetAllocationTypeProtoInfo_descriptor,
                        new String[] { "Common", "AllocationCode", "AllocationName",
                                "AllocationWeight", "RecProductArray", }, AssetAllocationTypeProtoInfo.class,
                        AssetAllocationTypeProtoInfo.Builder.class);
                internal_static_CurTypeProductInfo_descriptor = getDescriptor().getMessageTypes().get(1);
                internal_static_CurTypeProductInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                        internal_static_CurTypeProductInfo_descriptor, new String[] { "ProductCode", "ProductName",
                                "ProductTag", }, CurTypeProductInfo.class, CurTypeProductInfo.Builder.class);
                // Returning null tells the library there is no extension registry to apply to this
                // file.
                return null;
            }
        };
        // CommonProtos' descriptor is passed as the only dependency, so the common.Common type
        // used by field 1 resolves; referencing it also initializes that class first.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] { CommonProtos.getDescriptor() }, assigner);
    }

    /**
     * Private so the outer class is used only as a holder of nested types and static descriptors.
     */
    private AssetAllocationTypeProto() {
    }

    /**
     * The empty body is enough: calling any static method makes the JVM run this class's static
     * initializer first, which sets up the descriptors the message classes need.
     */
    public static void internalForceInit() {
    }

}
