/*
 * Defines two protocol buffer message types with their builders, plus the file-level descriptor
 * that both are reflected through. HistoryFixedCompProtoInfo holds an optional
 * CommonProtos.Common, the zhlxcode and zhlxname strings, and a repeated list of
 * HistoryCompositeInfo; each HistoryCompositeInfo holds a zhDate string, an optional
 * CompDetailProto.CompDetailProtoInfo and a compDesc string. A message cannot be changed once
 * built: parsing and merging go through a Builder that mutates one private message and hands it
 * over on build, after which the builder is spent. Writing emits set fields in field-number order,
 * then any retained unknown fields, and parsing dispatches on wire tags, keeping the tags it does
 * not recognize. The outer static initializer builds the descriptors both classes return, and each
 * message class forces that initializer to run before it finishes its default instance.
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
 * Holder for the two message classes and the static descriptor state they share; every member is
 * static.
 */
public final class HistoryFixedCompProto {
    /**
     * Private so the holder is never instantiated.
     */
    private HistoryFixedCompProto() {
    }

    /**
     * Adds nothing to the registry because no extensions are declared among these types, so any
     * registry passed in is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Protobuf type {@code HistoryFixedCompProtoInfo}
     */
    public static final class HistoryFixedCompProtoInfo extends
            GeneratedMessage {
        // Use HistoryFixedCompProtoInfo.newBuilder() to construct.
        private HistoryFixedCompProtoInfo() {
            // Reached through Builder.create and clear, so each fresh working message starts with
            // common_ set to the Common default instance, not null, and getCommon on a built
            // message does not return null.
            initFields();
        }

        /**
         * Used only for the shared default instance. Its fields keep their declared initializers
         * and common_ stays null until the static block at the end of this class calls initFields.
         */
        private HistoryFixedCompProtoInfo(boolean noInit) {
        }

        /**
         * Shared empty message. mergeFrom compares against it by reference to skip work, so it
         * must not be mutated.
         */
        private static final HistoryFixedCompProtoInfo defaultInstance =
                new HistoryFixedCompProtoInfo(true);

        public static HistoryFixedCompProtoInfo getDefaultInstance() {
            return defaultInstance;
        }

        public HistoryFixedCompProtoInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Returns the descriptor that the outer static initializer assigns; the static block of
         * this class calls internalForceInit so that the assignment has already run.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return HistoryFixedCompProto.internal_static_HistoryFixedCompProtoInfo_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The accessor table maps descriptor fields to the has/get methods by the names listed
            // in the outer assigner; reflective Message operations read this class through it.
            return HistoryFixedCompProto.internal_static_HistoryFixedCompProtoInfo_fieldAccessorTable;
        }

        /**
         * Field numbers form the high bits of the wire tag: field 1 with the length-delimited wire
         * type 2 gives tag (1 << 3) | 2 = 10, the case Builder.mergeFrom parses for common.
         */
        public static final int COMMON_FIELD_NUMBER = 1;
        /**
         * The presence flag is separate from the value because common_ holds the default instance
         * even when unset; writeTo and getSerializedSize test this flag, not the value.
         */
        private boolean hasCommon;
        private CommonProtos.Common common_;

        /**
         * <code>optional .common.Common common = 1;</code>
         */
        public boolean hasCommon() {
            return hasCommon;
        }

        /**
         * <code>optional .common.Common common = 1;</code>
         */
        public CommonProtos.Common getCommon() {
            return common_;
        }

        /**
         * Field 2, read back under tag (2 << 3) | 2 = 18.
         */
        public static final int ZHLXCODE_FIELD_NUMBER = 2;
        private boolean hasZhlxcode;
        /**
         * Defaults to the empty string so the getter does not return null. Presence comes from
         * hasZhlxcode, not from emptiness, so an explicitly set empty string is still written.
         */
        private String zhlxcode_ = "";

        /**
         * <code>optional string zhlxcode = 2;</code>
         */
        public boolean hasZhlxcode() {
            return hasZhlxcode;
        }

        /**
         * <code>optional string zhlxcode = 2;</code>
         */
        public String getZhlxcode() {
            return zhlxcode_;
        }

        /**
         * Field 3, parsed under tag 26; same presence rules as zhlxcode.
         */
        public static final int ZHLXNAME_FIELD_NUMBER = 3;
        private boolean hasZhlxname;
        private String zhlxname_ = "";

        /**
         * <code>optional string zhlxname = 3;</code>
         */
        public boolean hasZhlxname() {
            return hasZhlxname;
        }

        /**
         * <code>optional string zhlxname = 3;</code>
         */
        public String getZhlxname() {
            return zhlxname_;
        }

        /**
         * Field 4, parsed under tag 34, with one element per occurrence on the wire.
         */
        public static final int HISTORYCOMPOSITELIST_FIELD_NUMBER = 4;
        /**
         * Starts as the shared immutable empty list. The builder's add methods swap in an
         * ArrayList on the first add, and buildPartial wraps a swapped-in list as unmodifiable, so
         * the list of a built message cannot be changed through its getter.
         */
        private List<HistoryCompositeInfo> historyCompositeList_ =
                Collections.emptyList();

        /**
         * <code>repeated .HistoryCompositeInfo historyCompositeList = 4;</code>
         */
        public List<HistoryCompositeInfo> getHistoryCompositeListList() {
            // Returns the stored list without copying. On a message returned by build or
            // buildPartial it is read-only, as set up there.
            return historyCompositeList_;
        }

        /**
         * <code>repeated .HistoryCompositeInfo historyCompositeList = 4;</code>
         */
        public int getHistoryCompositeListCount() {
            return historyCompositeList_.size();
        }

        /**
         * <code>repeated .HistoryCompositeInfo historyCompositeList = 4;</code>
         */
        public HistoryCompositeInfo getHistoryCompositeList(int index) {
            // Follows List.get, so an index outside 0 to count minus 1 throws
            // IndexOutOfBoundsException.
            return historyCompositeList_.get(index);
        }

        /**
         * Only the message-typed field needs setting here; the string fields and the list already
         * have non-null defaults from their initializers.
         */
        private void initFields() {
            common_ = CommonProtos.Common.getDefaultInstance();
        }

        /**
         * Always true because none of the four fields is required, so build and buildParsed never
         * fail on missing fields.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the total size before writing. The return value is unused here,
            // but later size queries, such as a parent computing this message's length prefix,
            // reuse the cached value.
            getSerializedSize();
            // A field is written only when its presence flag is set, and fields go out in
            // ascending field number. A message with nothing set produces only its unknown fields.
            if (hasCommon()) {
                output.writeMessage(1, getCommon());
            }
            if (hasZhlxcode()) {
                output.writeString(2, getZhlxcode());
            }
            if (hasZhlxname()) {
                output.writeString(3, getZhlxname());
            }
            // Each element is written as its own length-delimited field 4, so the order on the
            // wire is the order in the list.
            for (HistoryCompositeInfo element : getHistoryCompositeListList()) {
                output.writeMessage(4, element);
            }
            // Unknown fields kept from parsing are written last, so unrecognized data survives a
            // parse followed by a reserialize.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not yet computed, because 0 is a valid size for a message with nothing set.
         * Only getSerializedSize assigns this field, so it keeps the size from the first call.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (hasCommon()) {
                // computeMessageSize counts the tag, the length prefix and the nested size. For
                // example, a set Common whose own size is 5 adds 1 + 1 + 5 = 7 bytes.
                size += CodedOutputStream
                        .computeMessageSize(1, getCommon());
            }
            if (hasZhlxcode()) {
                // computeStringSize counts the tag, the length varint and the UTF-8 bytes. For
                // example, zhlxcode "ab" adds 1 + 1 + 2 = 4 bytes.
                size += CodedOutputStream
                        .computeStringSize(2, getZhlxcode());
            }
            if (hasZhlxname()) {
                size += CodedOutputStream
                        .computeStringSize(3, getZhlxname());
            }
            for (HistoryCompositeInfo element : getHistoryCompositeListList()) {
                size += CodedOutputStream
                        .computeMessageSize(4, element);
            }
            // Unknown fields count toward the total because writeTo emits them too; the two
            // methods must stay in step field for field.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload takes one path: a fresh builder merges the input, then
         * buildParsed returns the message. Malformed input throws InvalidProtocolBufferException
         * from the merge step.
         */
        public static HistoryFixedCompProtoInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        /**
         * The extension registry is forwarded through mergeFrom to parseUnknownField and to the
         * nested readMessage calls.
         */
        public static HistoryFixedCompProtoInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static HistoryFixedCompProtoInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static HistoryFixedCompProtoInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Treats the whole remaining stream as one message; parseDelimitedFrom is the variant for
         * reading several messages from one stream.
         */
        public static HistoryFixedCompProtoInfo parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static HistoryFixedCompProtoInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Reads a varint length prefix and then that many bytes. It returns null, not an
         * exception, when the stream is already at its end, which lets a caller loop until null.
         */
        public static HistoryFixedCompProtoInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static HistoryFixedCompProtoInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        /**
         * Consumes tags until tag 0 or an end-group tag ends the message.
         */
        public static HistoryFixedCompProtoInfo parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static HistoryFixedCompProtoInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Each call makes a new builder with its own fresh working message.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies every set field of the prototype into a new builder through mergeFrom. The Common
         * value and the list elements are shared by reference, not copied, while the list itself
         * is a new ArrayList.
         */
        public static Builder newBuilder(HistoryFixedCompProtoInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Because the new builder fills its own ArrayList, adding to or clearing that builder
         * leaves this message's list unchanged.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Protobuf type {@code HistoryFixedCompProtoInfo}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> {
            /**
             * The message under construction, into whose fields the setters write directly.
             * buildPartial hands this object out and sets the field to null; after that, clear and
             * buildPartial throw IllegalStateException and the other methods fail with
             * NullPointerException.
             */
            private HistoryFixedCompProtoInfo result;

            // Construct using HistoryFixedCompProto.HistoryFixedCompProtoInfo.newBuilder()
            private Builder() {
            }

            /**
             * The only place a builder receives its working message, since the private constructor
             * alone leaves result null.
             */
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new HistoryFixedCompProtoInfo();
                return builder;
            }

            /**
             * Exposes the working message to the base builder class; it is null once the builder
             * is spent.
             */
            protected HistoryFixedCompProtoInfo internalGetResult() {
                return result;
            }

            /**
             * Replaces result with a fresh message rather than resetting each field, so unknown
             * fields are discarded too.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new HistoryFixedCompProtoInfo();
                return this;
            }

            /**
             * Goes through mergeFrom into a new builder, so the clone has its own list while the
             * Common and element objects are shared.
             */
            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HistoryFixedCompProtoInfo.getDescriptor();
            }

            public HistoryFixedCompProtoInfo getDefaultInstanceForType() {
                return HistoryFixedCompProtoInfo.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            /**
             * With no required fields the check passes. On a spent builder result is null, the
             * check is skipped, and buildPartial then reports the reuse.
             */
            public HistoryFixedCompProtoInfo build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Used by the parse methods so that an initialization failure would surface as
             * InvalidProtocolBufferException, a checked parse error, instead of an unchecked
             * exception.
             */
            private HistoryFixedCompProtoInfo buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public HistoryFixedCompProtoInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Compares by reference against the shared empty list. Only a list swapped in by
                // an add method is wrapped; the shared empty list, also restored by
                // clearHistoryCompositeList, is already immutable and is kept as is.
                if (result.historyCompositeList_ != Collections.EMPTY_LIST) {
                    result.historyCompositeList_ =
                            Collections.unmodifiableList(result.historyCompositeList_);
                }
                HistoryFixedCompProtoInfo returnMe = result;
                // Nulling result makes the builder single-use, so later builder calls cannot
                // mutate the message just returned.
                result = null;
                return returnMe;
            }

            /**
             * A message of the same type takes the field-by-field merge below; any other Message
             * goes to the base class, which merges reflectively through the descriptor.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof HistoryFixedCompProtoInfo) {
                    return mergeFrom((HistoryFixedCompProtoInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(HistoryFixedCompProtoInfo other) {
                // Merging the default instance changes nothing, so the method returns early on a
                // reference match.
                if (other == HistoryFixedCompProtoInfo.getDefaultInstance()) return this;
                // The message field merges into the existing value, while the string fields below
                // overwrite it.
                if (other.hasCommon()) {
                    mergeCommon(other.getCommon());
                }
                if (other.hasZhlxcode()) {
                    setZhlxcode(other.getZhlxcode());
                }
                if (other.hasZhlxname()) {
                    setZhlxname(other.getZhlxname());
                }
                // The repeated field appends: if this builder holds [a] and other holds [b, c],
                // the result is [a, b, c].
                if (!other.historyCompositeList_.isEmpty()) {
                    // An empty list may still be the shared immutable one, so a new ArrayList
                    // replaces it before addAll.
                    if (result.historyCompositeList_.isEmpty()) {
                        result.historyCompositeList_ = new ArrayList<HistoryCompositeInfo>();
                    }
                    result.historyCompositeList_.addAll(other.historyCompositeList_);
                }
                // Unknown fields from other are merged in as well, so none are lost in the merge.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts from the builder's existing unknown fields, so repeated merges accumulate
                // them. The set is stored back on both return paths.
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(
                        this.getUnknownFields());
                while (true) {
                    // Each tag is the field number shifted left three bits, ORed with the wire
                    // type. All four known fields are length-delimited (type 2), which gives tags
                    // 10, 18, 26 and 34.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input is exhausted, so parsing ends normally.
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        // Other fields, and known fields arriving with a different wire type, go
                        // into the unknown set. A false return means an end-group tag closed this
                        // message, so parsing stops there.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        // A second occurrence of field 1 merges into the first rather than
                        // replacing it, because the sub-builder is seeded with the current Common
                        // when one is set.
                        case 10: {
                            CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
                            if (hasCommon()) {
                                subBuilder.mergeFrom(getCommon());
                            }
                            // readMessage reads the length prefix and limits the sub-builder to
                            // that many bytes.
                            input.readMessage(subBuilder, extensionRegistry);
                            setCommon(subBuilder.buildPartial());
                            break;
                        }
                        // If field 2 appears twice, the later value overwrites the earlier one.
                        case 18: {
                            setZhlxcode(input.readString());
                            break;
                        }
                        case 26: {
                            setZhlxname(input.readString());
                            break;
                        }
                        // Each occurrence starts from an empty sub-builder and adds one element,
                        // so the wire order is kept and duplicates stay separate.
                        case 34: {
                            HistoryCompositeInfo.Builder subBuilder = HistoryCompositeInfo.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial skips the initialization check, which isInitialized
                            // would pass in any case for this element type.
                            addHistoryCompositeList(subBuilder.buildPartial());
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
             * Rejects null so the message never stores a null Common. The presence flag is set
             * even when the value is the default instance, so the field is still written.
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
             * Calls build on the given builder, stores the result and marks the field present.
             */
            public Builder setCommon(
                    CommonProtos.Common.Builder builderForValue) {
                result.hasCommon = true;
                result.common_ = builderForValue.build();
                return this;
            }

            /**
             * If a non-default Common is already set, the two are merged field by field into a new
             * Common; otherwise value is stored as is. The reference check against the default
             * instance avoids building a merged copy of an empty message.
             */
            public Builder mergeCommon(CommonProtos.Common value) {
                if (result.hasCommon() &&
                        result.common_ != CommonProtos.Common.getDefaultInstance()) {
                    result.common_ =
                            CommonProtos.Common.newBuilder(result.common_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    result.common_ = value;
                }
                result.hasCommon = true;
                return this;
            }

            /**
             * Resets to the default instance rather than null, so getCommon stays non-null.
             */
            public Builder clearCommon() {
                result.hasCommon = false;
                result.common_ = CommonProtos.Common.getDefaultInstance();
                return this;
            }

            // optional string zhlxcode = 2;
            public boolean hasZhlxcode() {
                return result.hasZhlxcode();
            }

            public String getZhlxcode() {
                return result.getZhlxcode();
            }

            public Builder setZhlxcode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZhlxcode = true;
                result.zhlxcode_ = value;
                return this;
            }

            /**
             * Restores the empty-string default and clears presence, so writeTo omits the field.
             */
            public Builder clearZhlxcode() {
                result.hasZhlxcode = false;
                result.zhlxcode_ = HistoryFixedCompProtoInfo.getDefaultInstance().getZhlxcode();
                return this;
            }

            // optional string zhlxname = 3;
            public boolean hasZhlxname() {
                return result.hasZhlxname();
            }

            public String getZhlxname() {
                return result.getZhlxname();
            }

            public Builder setZhlxname(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZhlxname = true;
                result.zhlxname_ = value;
                return this;
            }

            public Builder clearZhlxname() {
                result.hasZhlxname = false;
                result.zhlxname_ = HistoryFixedCompProtoInfo.getDefaultInstance().getZhlxname();
                return this;
            }

            // repeated .HistoryCompositeInfo historyCompositeList = 4;
            public List<HistoryCompositeInfo> getHistoryCompositeListList() {
                // Wraps the current list in a read-only view. While the list is the shared empty
                // list, the add methods replace it rather than fill it, so a view taken then stays
                // empty.
                return Collections.unmodifiableList(result.historyCompositeList_);
            }

            public int getHistoryCompositeListCount() {
                return result.getHistoryCompositeListCount();
            }

            public HistoryCompositeInfo getHistoryCompositeList(int index) {
                return result.getHistoryCompositeList(index);
            }

            /**
             * The index must be below getHistoryCompositeListCount; an empty list has no valid
             * index.
             */
            public Builder setHistoryCompositeList(int index, HistoryCompositeInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.historyCompositeList_.set(index, value);
                return this;
            }

            public Builder setHistoryCompositeList(
                    int index, HistoryCompositeInfo.Builder builderForValue) {
                result.historyCompositeList_.set(index, builderForValue.build());
                return this;
            }

            /**
             * Nulls are refused, so every element can be written. An empty list is replaced by a
             * new ArrayList first because the initial shared empty list cannot be added to.
             */
            public Builder addHistoryCompositeList(HistoryCompositeInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (result.historyCompositeList_.isEmpty()) {
                    result.historyCompositeList_ = new ArrayList<HistoryCompositeInfo>();
                }
                result.historyCompositeList_.add(value);
                return this;
            }

            public Builder addHistoryCompositeList(
                    HistoryCompositeInfo.Builder builderForValue) {
                if (result.historyCompositeList_.isEmpty()) {
                    result.historyCompositeList_ = new ArrayList<HistoryCompositeInfo>();
                }
                result.historyCompositeList_.add(builderForValue.build());
                return this;
            }

            /**
             * Prepares the list the same way as the single add, then copies from values through
             * the base-class helper.
             */
            public Builder addAllHistoryCompositeList(
                    Iterable<? extends HistoryCompositeInfo> values) {
                if (result.historyCompositeList_.isEmpty()) {
                    result.historyCompositeList_ = new ArrayList<HistoryCompositeInfo>();
                }
                GeneratedMessage.Builder.addAll(values, result.historyCompositeList_);
                return this;
            }

            /**
             * Points back at the shared empty list, which buildPartial then leaves unwrapped.
             */
            public Builder clearHistoryCompositeList() {
                result.historyCompositeList_ = Collections.emptyList();
                return this;
            }
        }

        static {
            // Calling this static method makes the JVM initialize the outer class, which runs the
            // static block that assigns the descriptors getDescriptor returns.
            HistoryFixedCompProto.internalForceInit();
            // Finishes the default instance only after that, replacing its null common_ with the
            // Common default instance.
            defaultInstance.initFields();
        }
    }

    /**
     * Protobuf type {@code HistoryCompositeInfo}
     */
    public static final class HistoryCompositeInfo extends
            GeneratedMessage {
        // Use HistoryCompositeInfo.newBuilder() to construct.
        private HistoryCompositeInfo() {
            // Fresh working messages get the CompDetailProtoInfo default instance, so
            // getCompDetailInfo on a built message is non-null.
            initFields();
        }

        /**
         * Used only for the shared default instance, which the static block at the end of this
         * class finishes.
         */
        private HistoryCompositeInfo(boolean noInit) {
        }

        private static final HistoryCompositeInfo defaultInstance =
                new HistoryCompositeInfo(true);

        public static HistoryCompositeInfo getDefaultInstance() {
            return defaultInstance;
        }

        public HistoryCompositeInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return HistoryFixedCompProto.internal_static_HistoryCompositeInfo_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return HistoryFixedCompProto.internal_static_HistoryCompositeInfo_fieldAccessorTable;
        }

        /**
         * zhDate is field 1 of this type, so it arrives under tag 10, as a string rather than a
         * message.
         */
        public static final int ZHDATE_FIELD_NUMBER = 1;
        private boolean hasZhDate;
        /**
         * Empty-string default; hasZhDate alone records presence.
         */
        private String zhDate_ = "";

        /**
         * <code>optional string zhDate = 1;</code>
         */
        public boolean hasZhDate() {
            return hasZhDate;
        }

        /**
         * <code>optional string zhDate = 1;</code>
         */
        public String getZhDate() {
            return zhDate_;
        }

        public static final int COMPDETAILINFO_FIELD_NUMBER = 2;
        private boolean hasCompDetailInfo;
        /**
         * Null only on the default instance, until its static block runs initFields.
         */
        private CompDetailProto.CompDetailProtoInfo compDetailInfo_;

        /**
         * <code>optional .CompDetailProtoInfo compDetailInfo = 2;</code>
         */
        public boolean hasCompDetailInfo() {
            return hasCompDetailInfo;
        }

        /**
         * <code>optional .CompDetailProtoInfo compDetailInfo = 2;</code>
         */
        public CompDetailProto.CompDetailProtoInfo getCompDetailInfo() {
            return compDetailInfo_;
        }

        public static final int COMPDESC_FIELD_NUMBER = 3;
        private boolean hasCompDesc;
        private String compDesc_ = "";

        /**
         * <code>optional string compDesc = 3;</code>
         */
        public boolean hasCompDesc() {
            return hasCompDesc;
        }

        /**
         * <code>optional string compDesc = 3;</code>
         */
        public String getCompDesc() {
            return compDesc_;
        }

        private void initFields() {
            compDetailInfo_ = CompDetailProto.CompDetailProtoInfo.getDefaultInstance();
        }

        /**
         * Always true because none of the three fields is required.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size cache before writing, as the outer message does.
            getSerializedSize();
            if (hasZhDate()) {
                output.writeString(1, getZhDate());
            }
            if (hasCompDetailInfo()) {
                output.writeMessage(2, getCompDetailInfo());
            }
            if (hasCompDesc()) {
                output.writeString(3, getCompDesc());
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Same -1 sentinel as the outer message; the cache is filled once and not reset.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (hasZhDate()) {
                size += CodedOutputStream
                        .computeStringSize(1, getZhDate());
            }
            if (hasCompDetailInfo()) {
                // Includes the nested CompDetailProtoInfo's full size plus its tag and length
                // prefix.
                size += CodedOutputStream
                        .computeMessageSize(2, getCompDetailInfo());
            }
            if (hasCompDesc()) {
                size += CodedOutputStream
                        .computeStringSize(3, getCompDesc());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Same parse path as HistoryFixedCompProtoInfo: a fresh builder merges the bytes, then
         * buildParsed returns the message.
         */
        public static HistoryCompositeInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static HistoryCompositeInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static HistoryCompositeInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static HistoryCompositeInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static HistoryCompositeInfo parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static HistoryCompositeInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns null when the stream ends before a length prefix.
         */
        public static HistoryCompositeInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static HistoryCompositeInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static HistoryCompositeInfo parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static HistoryCompositeInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The new builder receives the prototype's values by reference, so the CompDetailProtoInfo
         * object is shared.
         */
        public static Builder newBuilder(HistoryCompositeInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Protobuf type {@code HistoryCompositeInfo}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> {
            /**
             * Working message; it is null after buildPartial, and the builder cannot be reused
             * from then on.
             */
            private HistoryCompositeInfo result;

            // Construct using HistoryFixedCompProto.HistoryCompositeInfo.newBuilder()
            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new HistoryCompositeInfo();
                return builder;
            }

            protected HistoryCompositeInfo internalGetResult() {
                return result;
            }

            /**
             * Starts a fresh message instead of resetting fields, so unknown fields are dropped
             * too.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new HistoryCompositeInfo();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HistoryCompositeInfo.getDescriptor();
            }

            public HistoryCompositeInfo getDefaultInstanceForType() {
                return HistoryCompositeInfo.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public HistoryCompositeInfo build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private HistoryCompositeInfo buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * This type has no repeated field, so nothing is wrapped; the method only hands over
             * result and marks the builder spent.
             */
            public HistoryCompositeInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                HistoryCompositeInfo returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof HistoryCompositeInfo) {
                    return mergeFrom((HistoryCompositeInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(HistoryCompositeInfo other) {
                // Returns at once when merging the default instance.
                if (other == HistoryCompositeInfo.getDefaultInstance()) return this;
                if (other.hasZhDate()) {
                    setZhDate(other.getZhDate());
                }
                if (other.hasCompDetailInfo()) {
                    // compDetailInfo merges into any value already set, while zhDate and compDesc
                    // overwrite.
                    mergeCompDetailInfo(other.getCompDetailInfo());
                }
                if (other.hasCompDesc()) {
                    setCompDesc(other.getCompDesc());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Unknown fields already present are carried over, and the set is stored back
                // before each return.
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(
                        this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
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
                        // Tag 10 is field 1 with wire type 2, here the zhDate string.
                        case 10: {
                            setZhDate(input.readString());
                            break;
                        }
                        // Tag 18 is field 2. A repeated occurrence merges into the existing
                        // CompDetailProtoInfo because the sub-builder is seeded with it.
                        case 18: {
                            CompDetailProto.CompDetailProtoInfo.Builder subBuilder = CompDetailProto.CompDetailProtoInfo.newBuilder();
                            if (hasCompDetailInfo()) {
                                subBuilder.mergeFrom(getCompDetailInfo());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setCompDetailInfo(subBuilder.buildPartial());
                            break;
                        }
                        // Tag 26 is field 3; the last occurrence wins.
                        case 26: {
                            setCompDesc(input.readString());
                            break;
                        }
                    }
                }
            }

            // optional string zhDate = 1;
            public boolean hasZhDate() {
                return result.hasZhDate();
            }

            public String getZhDate() {
                return result.getZhDate();
            }

            /**
             * Null is refused; an empty string is accepted and still marks the field present.
             */
            public Builder setZhDate(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZhDate = true;
                result.zhDate_ = value;
                return this;
            }

            public Builder clearZhDate() {
                result.hasZhDate = false;
                result.zhDate_ = HistoryCompositeInfo.getDefaultInstance().getZhDate();
                return this;
            }

            // optional .CompDetailProtoInfo compDetailInfo = 2;
            public boolean hasCompDetailInfo() {
                return result.hasCompDetailInfo();
            }

            public CompDetailProto.CompDetailProtoInfo getCompDetailInfo() {
                return result.getCompDetailInfo();
            }

            public Builder setCompDetailInfo(CompDetailProto.CompDetailProtoInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCompDetailInfo = true;
                result.compDetailInfo_ = value;
                return this;
            }

            public Builder setCompDetailInfo(
                    CompDetailProto.CompDetailProtoInfo.Builder builderForValue) {
                result.hasCompDetailInfo = true;
                result.compDetailInfo_ = builderForValue.build();
                return this;
            }

            /**
             * Merges into an already set, non-default value through a new builder; otherwise it
             * stores value directly. Either way the field becomes present.
             */
            public Builder mergeCompDetailInfo(CompDetailProto.CompDetailProtoInfo value) {
                if (result.hasCompDetailInfo() &&
                        result.compDetailInfo_ != CompDetailProto.CompDetailProtoInfo.getDefaultInstance()) {
                    result.compDetailInfo_ =
                            CompDetailProto.CompDetailProtoInfo.newBuilder(result.compDetailInfo_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    result.compDetailInfo_ = value;
                }
                result.hasCompDetailInfo = true;
                return this;
            }

            /**
             * Resets to the default instance, not null, and clears presence.
             */
            public Builder clearCompDetailInfo() {
                result.hasCompDetailInfo = false;
                result.compDetailInfo_ = CompDetailProto.CompDetailProtoInfo.getDefaultInstance();
                return this;
            }

            // optional string compDesc = 3;
            public boolean hasCompDesc() {
                return result.hasCompDesc();
            }

            public String getCompDesc() {
                return result.getCompDesc();
            }

            public Builder setCompDesc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCompDesc = true;
                result.compDesc_ = value;
                return this;
            }

            public Builder clearCompDesc() {
                result.hasCompDesc = false;
                result.compDesc_ = HistoryCompositeInfo.getDefaultInstance().getCompDesc();
                return this;
            }
        }

        static {
            // Forces the outer static initializer so that getDescriptor has a value, then finishes
            // the default instance.
            HistoryFixedCompProto.internalForceInit();
            defaultInstance.initFields();
        }
    }

    /**
     * Each is assigned once by the assigner in the static initializer below; the message classes
     * read them through getDescriptor and internalGetFieldAccessorTable.
     */
    private static Descriptors.Descriptor
            internal_static_HistoryFixedCompProtoInfo_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_HistoryFixedCompProtoInfo_fieldAccessorTable;
    private static Descriptors.Descriptor
            internal_static_HistoryCompositeInfo_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_HistoryCompositeInfo_fieldAccessorTable;

    /**
     * File descriptor built from the serialized data below and linked to the CommonProtos and
     * CompDetailProto descriptors it depends on.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized descriptor for the whole file, parsed by the protobuf library. Its message
        // and field layout must match the classes above.
        String[] descriptorData = {
                "\n" +
                        "\026historyFixedComp.proto\032\fcommon.proto\032" +
                        "\025compDetailProto.proto\"\224\001\n" +
                        "\031HistoryFixedCompProtoInfo\022\036\n" +
                        "\006common\030\001 \001(\0132\016.common.Common\022\020\n" +
                        "\010zhlxcode\030\002 \001(\t\022\020\n" +
                        "\010zhlxname\030\003 \001(\t\0223\n" +
                        "\024historyCompositeList\030\004 \003(\0132\025.HistoryC" +
                        "ompositeInfo\"f\n" +
                        "\024HistoryCompositeInfo\022\016\n" +
                        "\006zhDate\030\001 \001(\t\022,\n" +
                        "\016compDetailInfo\030\002 \001(\0132\024.CompDetailProto" +
                        "Info\022\020\n" +
                        "\010compDesc\030\003 \001(\tB<\n" +
                        "#com.evlavo.wireless.entity.protobufB\025H" +
                        "istoryFixedCompProto"
        };
        // Callback that internalBuildGeneratedFileFrom runs once the descriptor is built; it
        // stores the root, then derives each message descriptor and accessor table.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        // Message types are indexed in their order within the serialized
                        // descriptor, so index 0 must be HistoryFixedCompProtoInfo and index 1
                        // HistoryCompositeInfo.
                        internal_static_HistoryFixedCompProtoInfo_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // The names are the camel-case suffixes of the has/get/set methods, which
                        // the table finds by reflection. Renaming a method without updating its
                        // name here breaks reflective access.
                        internal_static_HistoryFixedCompProtoInfo_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_HistoryFixedCompProtoInfo_descriptor,
                                new String[]{"Common", "Zhlxcode", "Zhlxname", "HistoryCompositeList",},
                                HistoryFixedCompProtoInfo.class,
                                HistoryFixedCompProtoInfo.Builder.class);
                        internal_static_HistoryCompositeInfo_descriptor =
                                getDescriptor().getMessageTypes().get(1);
                        internal_static_HistoryCompositeInfo_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_HistoryCompositeInfo_descriptor,
                                new String[]{"ZhDate", "CompDetailInfo", "CompDesc",},
                                HistoryCompositeInfo.class,
                                HistoryCompositeInfo.Builder.class);
                        // Returning null tells the library there are no extensions to register.
                        return null;
                    }
                };
        // Dependencies are passed as built descriptors; calling their getDescriptor here
        // initializes those classes first if needed.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                CommonProtos.getDescriptor(),
                                CompDetailProto.getDescriptor(),
                        }, assigner);
    }

    /**
     * Has no body; a call still makes the JVM initialize this class, running the static block that
     * builds the descriptors.
     */
    public static void internalForceInit() {
    }
}
