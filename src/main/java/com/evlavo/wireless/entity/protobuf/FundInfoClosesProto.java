/*
 * Defines the wire format and Java API for a FundInfoCloses message with four fields: a nested
 * Common message (field 1), a fixed64 serverTime (2), a repeated list of Closes messages (3) and a
 * fixed64 dateVersion (4). The outer class's static block builds the file descriptor from
 * serialized descriptor data and its two dependencies, then stores the message descriptor and a
 * reflection accessor table in static fields that FundInfoCloses and its Builder read. Messages
 * are made through Builder: each parseFrom feeds bytes into Builder.mergeFrom, which dispatches on
 * field tags into setters, and build hands over the finished instance. A built message has no
 * setters, caches its encoded size, and writes fields in field-number order followed by any
 * unknown fields kept from parsing.
 */
package com.evlavo.wireless.entity.protobuf;

import com.evlavo.fund.net.entity.proto.CommonProtos;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FundInfoClosesProto {

    /**
     * Set once by the assigner below; FundInfoCloses.getDescriptor and
     * internalGetFieldAccessorTable return these, so both stay null until the static block has
     * run.
     */
    static Descriptors.Descriptor internal_static_FundInfoCloses_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_FundInfoCloses_fieldAccessorTable;
    static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized file descriptor data kept as string literals; the library parses it into the
        // FileDescriptor passed to the assigner.
        String[] descriptorData = {
                "\n\024fundInfoCloses.proto\032\014closes.proto\032\014common.pro" + "to\"r\n\016FundInfoCloses\022\036\n\006common\030\001 \001(\013" +
                        "2\016.common.Common\022\022\n\nserverTime\030\002 \001(\006\022\027\n\006cl" + "oses\030\003 \003(\0132\007.Closes\022\023\n\013dateVersion\030\004 \001(\006B" + ":\n#com.evlavo.wireless.entity.protobufB\023" + "FundInfoClosesProto"
        };
        // Invoked by the library once the FileDescriptor is built: stores the root, takes its
        // first message type, and builds the accessor table whose names Common, ServerTime, Closes
        // and DateVersion are matched by reflection to the get/has/set methods of the message and
        // Builder.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        descriptor = root;
                        internal_static_FundInfoCloses_descriptor = getDescriptor().getMessageTypes().get(0);
                        internal_static_FundInfoCloses_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_FundInfoCloses_descriptor,
                                new String[]{"Common", "ServerTime", "Closes", "DateVersion",},
                                FundInfoCloses.class,
                                FundInfoCloses.Builder.class);
                        // Returning null means no extensions need registering.
                        return null;
                    }
                };
        // ClosesProtos and CommonProtos descriptors are passed as dependencies because fields 1
        // and 3 refer to their message types.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{ClosesProtos.getDescriptor(), CommonProtos.getDescriptor(),}, assigner);
    }

    private FundInfoClosesProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Has no body; a call to it still forces this outer class to initialize, so the static block
     * above has built the descriptors before FundInfoCloses finishes its own static setup.
     */
    public static void internalForceInit() {
    }

    /**
     * No extensions are declared, so nothing is added to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static final class FundInfoCloses extends GeneratedMessage {
        public static final int COMMON_FIELD_NUMBER = 1;
        public static final int SERVERTIME_FIELD_NUMBER = 2;
        public static final int CLOSES_FIELD_NUMBER = 3;
        public static final int DATEVERSION_FIELD_NUMBER = 4;
        /**
         * Shared empty message, made with the constructor that skips initFields; initFields runs
         * in the static block below, after internalForceInit.
         */
        private static final FundInfoCloses defaultInstance = new FundInfoCloses(true);

        static {
            FundInfoClosesProto.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * Each has-flag records whether its field was set, apart from the value, so writeTo can
         * skip unset fields even when the value equals the default.
         */
        private boolean hasCommon;
        private CommonProtos.Common common_;
        private boolean hasServerTime;
        private long serverTime_ = 0L;
        /**
         * Starts as the shared immutable empty list; Builder swaps in an ArrayList on first add,
         * and buildPartial wraps a non-empty list as unmodifiable.
         */
        private List<ClosesProtos.Closes> closes_ = Collections.emptyList();
        private boolean hasDateVersion;
        private long dateVersion_ = 0L;
        /**
         * -1 means not yet computed; getSerializedSize fills it on its first call and returns it
         * afterwards.
         */
        private int memoizedSerializedSize = -1;

        private FundInfoCloses() {
            initFields();
        }

        /**
         * Leaves common_ null; used only for the default instance, whose initFields call happens
         * in the static block.
         */
        private FundInfoCloses(boolean noInit) {
        }

        public static FundInfoCloses getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FundInfoClosesProto.internal_static_FundInfoCloses_descriptor;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(FundInfoCloses prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Reads a varint length prefix and then that many bytes; returns null instead of a message
         * when mergeDelimitedFrom reports the stream ended before a prefix.
         */
        public static FundInfoCloses parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static FundInfoCloses parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        /**
         * Each parseFrom overload merges the whole input into a fresh Builder; buildParsed reports
         * an initialization failure as InvalidProtocolBufferException, though isInitialized here
         * always returns true.
         */
        public static FundInfoCloses parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FundInfoCloses parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FundInfoCloses parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FundInfoCloses parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FundInfoCloses parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FundInfoCloses parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FundInfoCloses parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FundInfoCloses parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        /**
         * Throws IndexOutOfBoundsException when index is outside 0 to getClosesCount() - 1.
         */
        public ClosesProtos.Closes getCloses(int index) {
            return closes_.get(index);
        }

        public int getClosesCount() {
            return closes_.size();
        }

        /**
         * Returns the stored list itself; on a built message it is either unmodifiable or the
         * shared empty list.
         */
        public List<ClosesProtos.Closes> getClosesList() {
            return closes_;
        }

        /**
         * Returns Common's default instance when the field was never set; hasCommon tells an unset
         * field from one set to an equal value.
         */
        public CommonProtos.Common getCommon() {
            return common_;
        }

        public long getDateVersion() {
            return dateVersion_;
        }

        public FundInfoCloses getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sums each present field's tag and payload; for example serverTime alone costs 1 tag byte
         * plus 8 fixed bytes, 9 in all, and each Closes adds a tag byte, a varint length and the
         * nested message's bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (hasCommon()) {
                size += CodedOutputStream.computeMessageSize(1, getCommon());
            }
            if (hasServerTime()) {
                size += CodedOutputStream.computeFixed64Size(2, getServerTime());
            }
            for (ClosesProtos.Closes element : getClosesList()) {
                size += CodedOutputStream.computeMessageSize(3, element);
            }
            if (hasDateVersion()) {
                size += CodedOutputStream.computeFixed64Size(4, getDateVersion());
            }
            // Unknown fields kept from parsing count toward the size so they survive re-encoding.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public long getServerTime() {
            return serverTime_;
        }

        public boolean hasCommon() {
            return hasCommon;
        }

        public boolean hasDateVersion() {
            return hasDateVersion;
        }

        public boolean hasServerTime() {
            return hasServerTime;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return FundInfoClosesProto.internal_static_FundInfoCloses_fieldAccessorTable;
        }

        /**
         * There are no required fields, so every instance counts as initialized and the checks in
         * build and buildParsed never throw.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Gives common_ Common's default instance before any setter runs, so getCommon on a fresh
         * message does not return null.
         */
        private void initFields() {
            common_ = CommonProtos.Common.getDefaultInstance();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches sizes first; writeMessage takes each nested message's
            // getSerializedSize for its length prefix.
            getSerializedSize();
            if (hasCommon()) {
                output.writeMessage(1, getCommon());
            }
            if (hasServerTime()) {
                output.writeFixed64(2, getServerTime());
            }
            for (ClosesProtos.Closes element : getClosesList()) {
                output.writeMessage(3, element);
            }
            if (hasDateVersion()) {
                output.writeFixed64(4, getDateVersion());
            }
            getUnknownFields().writeTo(output);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            /**
             * The message under construction; setters write into it directly, and buildPartial
             * hands it over and nulls this field, so a Builder serves one build: later calls fail
             * with IllegalStateException or NullPointerException.
             */
            private FundInfoCloses result;

            private Builder() {
            }

            /**
             * Used by the parse methods so that a failed initialization check surfaces as
             * InvalidProtocolBufferException, the same type other bad input raises.
             */
            private FundInfoCloses buildParsed() throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new FundInfoCloses();
                return builder;
            }

            /**
             * An empty list, including the shared immutable one, is replaced by a fresh ArrayList
             * before adding, since the shared one cannot be added to.
             */
            public Builder addAllCloses(Iterable<? extends ClosesProtos.Closes> values) {
                if (result.closes_.isEmpty()) {
                    result.closes_ = new ArrayList<ClosesProtos.Closes>();
                }
                super.addAll(values, result.closes_);
                return this;
            }

            public Builder addCloses(ClosesProtos.Closes.Builder builderForValue) {
                if (result.closes_.isEmpty()) {
                    result.closes_ = new ArrayList<ClosesProtos.Closes>();
                }
                result.closes_.add(builderForValue.build());
                return this;
            }

            public Builder addCloses(ClosesProtos.Closes value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (result.closes_.isEmpty()) {
                    result.closes_ = new ArrayList<ClosesProtos.Closes>();
                }
                result.closes_.add(value);
                return this;
            }

            public FundInfoCloses build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * A non-empty list is wrapped unmodifiable so the built message cannot be changed
             * through getClosesList; the shared empty list is compared by identity and left as is,
             * being immutable already.
             */
            public FundInfoCloses buildPartial() {
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                if (result.closes_ != Collections.EMPTY_LIST) {
                    result.closes_ = Collections.unmodifiableList(result.closes_);
                }
                FundInfoCloses returnMe = result;
                result = null;
                return returnMe;
            }

            /**
             * Starts a fresh message with initFields defaults; after build this throws because
             * result is null.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new FundInfoCloses();
                return this;
            }

            /**
             * Resets to the shared empty list; the next add swaps in an ArrayList again.
             */
            public Builder clearCloses() {
                result.closes_ = Collections.emptyList();
                return this;
            }

            public Builder clearCommon() {
                result.hasCommon = false;
                result.common_ = CommonProtos.Common.getDefaultInstance();
                return this;
            }

            public Builder clearDateVersion() {
                result.hasDateVersion = false;
                result.dateVersion_ = 0L;
                return this;
            }

            public Builder clearServerTime() {
                result.hasServerTime = false;
                result.serverTime_ = 0L;
                return this;
            }

            @Override
            public Builder clone() {
                // Copies by merging the current result into a new Builder: closes go into a new
                // list, while nested message objects are shared by reference.
                return create().mergeFrom(result);
            }

            public ClosesProtos.Closes getCloses(int index) {
                return result.getCloses(index);
            }

            public int getClosesCount() {
                return result.getClosesCount();
            }

            /**
             * Read-only view of the list held at call time; an add that replaces an empty list
             * with a new ArrayList is not seen through a view taken earlier.
             */
            public List<ClosesProtos.Closes> getClosesList() {
                return Collections.unmodifiableList(result.closes_);
            }

            public CommonProtos.Common getCommon() {
                return result.getCommon();
            }

            public long getDateVersion() {
                return result.getDateVersion();
            }

            public FundInfoCloses getDefaultInstanceForType() {
                return FundInfoCloses.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FundInfoCloses.getDescriptor();
            }

            public long getServerTime() {
                return result.getServerTime();
            }

            public boolean hasCommon() {
                return result.hasCommon();
            }

            public boolean hasDateVersion() {
                return result.hasDateVersion();
            }

            public boolean hasServerTime() {
                return result.hasServerTime();
            }

            @Override
            protected FundInfoCloses internalGetResult() {
                return result;
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            /**
             * If common already holds a set, non-default value, the new value is merged into it
             * field by field (set fields overwrite, repeated fields append); otherwise value
             * replaces it outright. Either way hasCommon becomes true.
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

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Starts from the unknown fields already held, so merging several inputs keeps all
                // of them.
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the end of input was reached.
                        case 0:
                            setUnknownFields(unknownFields.build());
                            return this;
                        default:
                            // parseUnknownField stores an unrecognized field and returns false on
                            // an end-group tag, which ends this message.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        // A tag is fieldNumber << 3 | wireType: 10 = 1 << 3 | 2, field 1 as a
                        // length-delimited message.
                        case 10:
                            CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
                            // A repeated occurrence of common is merged into the existing value
                            // rather than replacing it.
                            if (hasCommon()) {
                                subBuilder.mergeFrom(getCommon());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setCommon(subBuilder.buildPartial());
                            break;
                        // 17 = 2 << 3 | 1, field 2 as an 8-byte fixed64; a later occurrence
                        // overwrites an earlier one.
                        case 17:
                            setServerTime(input.readFixed64());
                            break;
                        // 26 = 3 << 3 | 2; each occurrence appends one Closes to the list.
                        case 26:
                            ClosesProtos.Closes.Builder subBuilder2 = ClosesProtos.Closes.newBuilder();
                            input.readMessage(subBuilder2, extensionRegistry);
                            addCloses(subBuilder2.buildPartial());
                            break;
                        // 33 = 4 << 3 | 1, field 4 as an 8-byte fixed64.
                        case 33:
                            setDateVersion(input.readFixed64());
                            break;
                    }
                }
            }

            /**
             * Messages of any other type go through the library's descriptor-based merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof FundInfoCloses) {
                    return mergeFrom((FundInfoCloses) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(FundInfoCloses other) {
                // The default instance carries nothing, so merging it changes nothing.
                if (other == FundInfoCloses.getDefaultInstance()) {
                    return this;
                }
                // Set scalars overwrite, common is merged through mergeCommon, closes are appended
                // and unknown fields merged.
                if (other.hasCommon()) {
                    mergeCommon(other.getCommon());
                }
                if (other.hasServerTime()) {
                    setServerTime(other.getServerTime());
                }
                if (!other.closes_.isEmpty()) {
                    if (result.closes_.isEmpty()) {
                        result.closes_ = new ArrayList<ClosesProtos.Closes>();
                    }
                    result.closes_.addAll(other.closes_);
                }
                if (other.hasDateVersion()) {
                    setDateVersion(other.getDateVersion());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Replaces an existing element; if the list is still the shared empty list or index is
             * out of range, the list's set throws.
             */
            public Builder setCloses(int index, ClosesProtos.Closes.Builder builderForValue) {
                result.closes_.set(index, builderForValue.build());
                return this;
            }

            public Builder setCloses(int index, ClosesProtos.Closes value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.closes_.set(index, value);
                return this;
            }

            public Builder setCommon(CommonProtos.Common.Builder builderForValue) {
                result.hasCommon = true;
                result.common_ = builderForValue.build();
                return this;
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
             * Setting the has-flag makes writeTo emit the field even when value is 0.
             */
            public Builder setDateVersion(long value) {
                result.hasDateVersion = true;
                result.dateVersion_ = value;
                return this;
            }

            public Builder setServerTime(long value) {
                result.hasServerTime = true;
                result.serverTime_ = value;
                return this;
            }
        }
    }
}
