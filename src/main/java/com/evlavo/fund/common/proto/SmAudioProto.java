/*
 * Defines an immutable message record of ten optional text fields, together with the builder that
 * creates it and the descriptor tables that let the protobuf runtime handle it by reflection. A
 * caller fills a Builder through its setters or through mergeFrom on bytes, streams or another
 * message, then calls build() or buildPartial() once to take the finished object. writeTo and
 * getSerializedSize both walk the same has-flags, so only fields marked present reach the wire,
 * each as a length-delimited string under its own field number. The outer class's static block
 * parses the embedded file descriptor and fills the two static descriptor fields that
 * getDescriptor() and internalGetFieldAccessorTable() read. The nested class's static block calls
 * internalForceInit() to make sure that outer block has run before any instance is used.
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

import java.io.IOException;

/**
 * Holder class with no instances: it exposes the message type, its file descriptor and the shared
 * static descriptor state.
 */
public final class SmAudioProto {
    /**
     * Private so the holder cannot be instantiated; all members are static.
     */
    private SmAudioProto() {}
    /**
     * No extensions are declared for this file, so there is nothing to add to the registry and the
     * body is empty.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }
    /**
     * Immutable once built: every field is set through the Builder, which writes straight into the
     * private fields and hands the object over in buildPartial().
     */
    public static final class SmAudioProtoItem extends
            GeneratedMessage {
        // Use SmAudioProtoItem.newBuilder() to construct.
        private SmAudioProtoItem() {
            initFields();
        }
        /**
         * Used only for the shared default instance; it skips initFields() because the static
         * block calls that itself after forcing outer-class initialization.
         */
        private SmAudioProtoItem(boolean noInit) {}
        
        /**
         * Shared empty message with every has-flag false, assigned in the static block at the end
         * of this class; mergeFrom compares against it by identity to skip work.
         */
        private static final SmAudioProtoItem defaultInstance;
        public static SmAudioProtoItem getDefaultInstance() {
            return defaultInstance;
        }
        
        public SmAudioProtoItem getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        /**
         * Reads a static field that stays null until the outer class's static initializer has
         * assigned the descriptors.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return SmAudioProto.internal_static_SmAudioProtoItem_descriptor;
        }
        
        /**
         * The table maps each field name to its getter and setter so reflective access through the
         * Message interface reaches these typed accessors.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SmAudioProto.internal_static_SmAudioProtoItem_fieldAccessorTable;
        }
        
        // optional string subId = 1;
        public static final int SUBID_FIELD_NUMBER = 1;
        /**
         * Presence flag, kept apart from the value so an explicitly set empty string still counts
         * as present and is serialized; the other nine fields follow the same pattern.
         */
        private boolean hasSubId;
        /**
         * Defaults to the empty string rather than null, so getters never return null even when
         * the field was never set.
         */
        private String subId_ = "";
        public boolean hasSubId() { return hasSubId; }
        public String getSubId() { return subId_; }
        
        // optional string proId = 2;
        public static final int PROID_FIELD_NUMBER = 2;
        private boolean hasProId;
        private String proId_ = "";
        public boolean hasProId() { return hasProId; }
        public String getProId() { return proId_; }
        
        // optional string picUrl = 3;
        public static final int PICURL_FIELD_NUMBER = 3;
        private boolean hasPicUrl;
        private String picUrl_ = "";
        public boolean hasPicUrl() { return hasPicUrl; }
        public String getPicUrl() { return picUrl_; }
        
        // optional string name = 4;
        public static final int NAME_FIELD_NUMBER = 4;
        private boolean hasName;
        private String name_ = "";
        public boolean hasName() { return hasName; }
        public String getName() { return name_; }
        
        // optional string contentTitle = 5;
        public static final int CONTENTTITLE_FIELD_NUMBER = 5;
        private boolean hasContentTitle;
        private String contentTitle_ = "";
        public boolean hasContentTitle() { return hasContentTitle; }
        public String getContentTitle() { return contentTitle_; }
        
        // optional string content = 6;
        public static final int CONTENT_FIELD_NUMBER = 6;
        private boolean hasContent;
        private String content_ = "";
        public boolean hasContent() { return hasContent; }
        public String getContent() { return content_; }
        
        // optional string updateDate = 7;
        public static final int UPDATEDATE_FIELD_NUMBER = 7;
        private boolean hasUpdateDate;
        private String updateDate_ = "";
        public boolean hasUpdateDate() { return hasUpdateDate; }
        public String getUpdateDate() { return updateDate_; }
        
        // optional string playNum = 8;
        public static final int PLAYNUM_FIELD_NUMBER = 8;
        private boolean hasPlayNum;
        private String playNum_ = "";
        public boolean hasPlayNum() { return hasPlayNum; }
        public String getPlayNum() { return playNum_; }
        
        // optional string summary = 9;
        public static final int SUMMARY_FIELD_NUMBER = 9;
        private boolean hasSummary;
        private String summary_ = "";
        public boolean hasSummary() { return hasSummary; }
        public String getSummary() { return summary_; }
        
        // optional string subName = 10;
        public static final int SUBNAME_FIELD_NUMBER = 10;
        private boolean hasSubName;
        private String subName_ = "";
        public boolean hasSubName() { return hasSubName; }
        public String getSubName() { return subName_; }
        
        /**
         * No field needs a non-default starting value, so this does nothing; it is kept because
         * both the constructor and the static block call it.
         */
        private void initFields() {
        }
        /**
         * Always true because none of the ten fields is required, so build() and buildParsed()
         * never reject a message for missing fields.
         */
        public final boolean isInitialized() {
            return true;
        }
        
        /**
         * Writes fields in ascending field-number order, then any unknown fields kept from
         * parsing, so a parsed message re-serializes without losing unrecognized data.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the total size first; the return value is ignored here, but the
            // cached size is then ready for callers that write a length prefix.
            getSerializedSize();
            // Only present fields are written; an absent field contributes no bytes at all, while
            // a present empty string still writes its tag and a zero length.
            if (hasSubId()) {
                output.writeString(1, getSubId());
            }
            if (hasProId()) {
                output.writeString(2, getProId());
            }
            if (hasPicUrl()) {
                output.writeString(3, getPicUrl());
            }
            if (hasName()) {
                output.writeString(4, getName());
            }
            if (hasContentTitle()) {
                output.writeString(5, getContentTitle());
            }
            if (hasContent()) {
                output.writeString(6, getContent());
            }
            if (hasUpdateDate()) {
                output.writeString(7, getUpdateDate());
            }
            if (hasPlayNum()) {
                output.writeString(8, getPlayNum());
            }
            if (hasSummary()) {
                output.writeString(9, getSummary());
            }
            if (hasSubName()) {
                output.writeString(10, getSubName());
            }
            // Unknown fields collected by mergeFrom(CodedInputStream, ...) are appended after the
            // known ones.
            getUnknownFields().writeTo(output);
        }
        
        /**
         * -1 means the size is not yet computed; the message is immutable after build, so the
         * cached value is never reset.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached size on every call after the first.
            if (size != -1) return size;
            
            size = 0;
            // Each present string costs its tag, a length varint and its UTF-8 bytes; for example
            // name set to "" gives 1 tag byte plus 1 length byte, so 2 bytes.
            if (hasSubId()) {
                size += CodedOutputStream.computeStringSize(1, getSubId());
            }
            if (hasProId()) {
                size += CodedOutputStream.computeStringSize(2, getProId());
            }
            if (hasPicUrl()) {
                size += CodedOutputStream.computeStringSize(3, getPicUrl());
            }
            if (hasName()) {
                size += CodedOutputStream.computeStringSize(4, getName());
            }
            if (hasContentTitle()) {
                size += CodedOutputStream.computeStringSize(5, getContentTitle());
            }
            if (hasContent()) {
                size += CodedOutputStream.computeStringSize(6, getContent());
            }
            if (hasUpdateDate()) {
                size += CodedOutputStream.computeStringSize(7, getUpdateDate());
            }
            if (hasPlayNum()) {
                size += CodedOutputStream.computeStringSize(8, getPlayNum());
            }
            if (hasSummary()) {
                size += CodedOutputStream.computeStringSize(9, getSummary());
            }
            if (hasSubName()) {
                size += CodedOutputStream.computeStringSize(10, getSubName());
            }
            // Unknown fields are counted too so the total matches exactly what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            // Cached only after every field has been summed, so a half-computed value is never
            // stored.
            memoizedSerializedSize = size;
            return size;
        }
        
        /**
         * Every parseFrom overload follows the same path: a fresh builder merges the input and
         * buildParsed() turns any validation failure into InvalidProtocolBufferException.
         */
        public static SmAudioProtoItem parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        
        public static SmAudioProtoItem parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data,
                    extensionRegistry)
                    .buildParsed();
        }
        
        public static SmAudioProtoItem parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        
        public static SmAudioProtoItem parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data,
                    extensionRegistry)
                    .buildParsed();
        }
        
        /**
         * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
         * share a stream.
         */
        public static SmAudioProtoItem parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        
        public static SmAudioProtoItem parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input,
                    extensionRegistry)
                    .buildParsed();
        }
        
        /**
         * Expects a varint length before the message bytes, so several messages can be read one
         * after another from the same stream.
         */
        public static SmAudioProtoItem parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                // Null is returned when the stream is already at its end before any length prefix,
                // which is how a caller detects that no more messages follow.
                return null;
            }
        }
        
        public static SmAudioProtoItem parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input,
                    extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        
        public static SmAudioProtoItem parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        
        public static SmAudioProtoItem parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }
        
        /**
         * Each call returns a builder holding its own new empty message, so builders never share
         * state.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies only the fields that are present in the prototype, plus its unknown fields, into
         * a new builder.
         */
        public static Builder newBuilder(SmAudioProtoItem prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }
        
        /**
         * Single-use builder: result holds the message being filled, and buildPartial() hands that
         * same object out and sets result to null.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> {
            /**
             * Null after build() or buildPartial(); clear() and buildPartial() check this and
             * throw IllegalStateException instead of touching a null result.
             */
            private SmAudioProtoItem result;
            
            // Construct using SmAudioProtoItem.newBuilder()
            private Builder() {}
            
            /**
             * The only way to get a Builder; it pairs the builder with a new empty message from
             * the initializing constructor.
             */
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new SmAudioProtoItem();
                return builder;
            }
            
            protected SmAudioProtoItem internalGetResult() {
                return result;
            }
            
            /**
             * Throws after build because the builder has already given its message away and cannot
             * be reused.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                // Replaces the message instead of resetting each field, which also drops any
                // unknown fields gathered so far.
                result = new SmAudioProtoItem();
                return this;
            }
            
            /**
             * Copies the current state into a new builder through the typed mergeFrom, so later
             * changes to either builder do not affect the other.
             */
            public Builder clone() {
                return create().mergeFrom(result);
            }
            
            public Descriptors.Descriptor
            getDescriptorForType() {
                return SmAudioProtoItem.getDescriptor();
            }
            
            public SmAudioProtoItem getDefaultInstanceForType() {
                return SmAudioProtoItem.getDefaultInstance();
            }
            
            public boolean isInitialized() {
                return result.isInitialized();
            }
            /**
             * The result != null test lets a second build() skip validation and reach
             * buildPartial(), which reports the reuse as IllegalStateException.
             */
            public SmAudioProtoItem build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }
            
            /**
             * Used by every parseFrom path, so a failed check surfaces as
             * InvalidProtocolBufferException rather than an unchecked exception.
             */
            private SmAudioProtoItem buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }
            
            /**
             * Returns the message without checking initialization; for this type that is the same
             * as build() because isInitialized() is always true.
             */
            public SmAudioProtoItem buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Moves ownership of the message to the caller, which is why nothing is copied and
                // the builder field is set to null.
                SmAudioProtoItem returnMe = result;
                result = null;
                return returnMe;
            }
            
            /**
             * Takes the fast typed path when the other message has this exact type, otherwise
             * falls back to the reflective field-by-field merge in the base class.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof SmAudioProtoItem) {
                    return mergeFrom((SmAudioProtoItem)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
            
            /**
             * Merge keeps the last writer: a field present in other overwrites this builder's
             * value, and a field absent in other leaves the current value alone.
             */
            public Builder mergeFrom(SmAudioProtoItem other) {
                // Identity check against the shared empty instance, which has no fields or unknown
                // fields to contribute.
                if (other == SmAudioProtoItem.getDefaultInstance()) return this;
                // Copies through the public setter so the has-flag is set along with the value.
                if (other.hasSubId()) {
                    setSubId(other.getSubId());
                }
                if (other.hasProId()) {
                    setProId(other.getProId());
                }
                if (other.hasPicUrl()) {
                    setPicUrl(other.getPicUrl());
                }
                if (other.hasName()) {
                    setName(other.getName());
                }
                if (other.hasContentTitle()) {
                    setContentTitle(other.getContentTitle());
                }
                if (other.hasContent()) {
                    setContent(other.getContent());
                }
                if (other.hasUpdateDate()) {
                    setUpdateDate(other.getUpdateDate());
                }
                if (other.hasPlayNum()) {
                    setPlayNum(other.getPlayNum());
                }
                if (other.hasSummary()) {
                    setSummary(other.getSummary());
                }
                if (other.hasSubName()) {
                    setSubName(other.getSubName());
                }
                // Unknown fields are combined with the ones already held rather than replacing
                // them.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            
            /**
             * Reads tags until the end of input; repeated occurrences of a field overwrite earlier
             * ones, so the last value in the stream wins.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts from the builder's existing unknown fields so merging a second input
                // keeps those gathered from the first.
                UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder(
                        this.getUnknownFields());
                // Each pass reads one tag and handles one field; the loop ends only through one of
                // the returns below or an exception from the stream.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // A zero tag means the input has ended; the gathered unknown fields are
                        // stored before returning.
                        case 0:
                            
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        // Unrecognized tags, including known field numbers sent with a different
                        // wire type, are kept as unknown fields so they survive re-serialization.
                        default: {
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message when it is nested inside a group.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        // A tag is the field number shifted left three bits plus the wire type, 2
                        // for length-delimited: field 1 gives 1*8+2 = 10, field 2 gives 18, and so
                        // on in steps of 8.
                        case 10: {
                            setSubId(input.readString());
                            break;
                        }
                        case 18: {
                            setProId(input.readString());
                            break;
                        }
                        case 26: {
                            setPicUrl(input.readString());
                            break;
                        }
                        case 34: {
                            setName(input.readString());
                            break;
                        }
                        case 42: {
                            setContentTitle(input.readString());
                            break;
                        }
                        case 50: {
                            setContent(input.readString());
                            break;
                        }
                        case 58: {
                            setUpdateDate(input.readString());
                            break;
                        }
                        case 66: {
                            setPlayNum(input.readString());
                            break;
                        }
                        case 74: {
                            setSummary(input.readString());
                            break;
                        }
                        // Field 10 gives 10*8+2 = 82, the largest tag this message recognizes.
                        case 82: {
                            setSubName(input.readString());
                            break;
                        }
                    }
                }
            }
            
            
            // optional string subId = 1;
            public boolean hasSubId() {
                return result.hasSubId();
            }
            public String getSubId() {
                return result.getSubId();
            }
            /**
             * Null is rejected up front because the message stores "" for an unset field and never
             * holds null; the other setters do the same.
             */
            public Builder setSubId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The flag is set together with the value, so setting "" still marks the field
                // present and writeTo will emit it.
                result.hasSubId = true;
                result.subId_ = value;
                return this;
            }
            /**
             * Resets both the flag and the value so the field is again omitted from output and
             * reads back as the default.
             */
            public Builder clearSubId() {
                result.hasSubId = false;
                // The default comes from the shared empty instance, so it always matches what an
                // unset field returns.
                result.subId_ = getDefaultInstance().getSubId();
                return this;
            }
            
            // optional string proId = 2;
            public boolean hasProId() {
                return result.hasProId();
            }
            public String getProId() {
                return result.getProId();
            }
            public Builder setProId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasProId = true;
                result.proId_ = value;
                return this;
            }
            public Builder clearProId() {
                result.hasProId = false;
                result.proId_ = getDefaultInstance().getProId();
                return this;
            }
            
            // optional string picUrl = 3;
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
            
            // optional string name = 4;
            public boolean hasName() {
                return result.hasName();
            }
            public String getName() {
                return result.getName();
            }
            public Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasName = true;
                result.name_ = value;
                return this;
            }
            public Builder clearName() {
                result.hasName = false;
                result.name_ = getDefaultInstance().getName();
                return this;
            }
            
            // optional string contentTitle = 5;
            public boolean hasContentTitle() {
                return result.hasContentTitle();
            }
            public String getContentTitle() {
                return result.getContentTitle();
            }
            public Builder setContentTitle(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasContentTitle = true;
                result.contentTitle_ = value;
                return this;
            }
            public Builder clearContentTitle() {
                result.hasContentTitle = false;
                result.contentTitle_ = getDefaultInstance().getContentTitle();
                return this;
            }
            
            // optional string content = 6;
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
            }
            
            // optional string updateDate = 7;
            public boolean hasUpdateDate() {
                return result.hasUpdateDate();
            }
            public String getUpdateDate() {
                return result.getUpdateDate();
            }
            public Builder setUpdateDate(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasUpdateDate = true;
                result.updateDate_ = value;
                return this;
            }
            public Builder clearUpdateDate() {
                result.hasUpdateDate = false;
                result.updateDate_ = getDefaultInstance().getUpdateDate();
                return this;
            }
            
            // optional string playNum = 8;
            public boolean hasPlayNum() {
                return result.hasPlayNum();
            }
            public String getPlayNum() {
                return result.getPlayNum();
            }
            public Builder setPlayNum(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasPlayNum = true;
                result.playNum_ = value;
                return this;
            }
            public Builder clearPlayNum() {
                result.hasPlayNum = false;
                result.playNum_ = getDefaultInstance().getPlayNum();
                return this;
            }
            
            // optional string summary = 9;
            public boolean hasSummary() {
                return result.hasSummary();
            }
            public String getSummary() {
                return result.getSummary();
            }
            public Builder setSummary(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSummary = true;
                result.summary_ = value;
                return this;
            }
            public Builder clearSummary() {
                result.hasSummary = false;
                result.summary_ = getDefaultInstance().getSummary();
                return this;
            }
            
            // optional string subName = 10;
            public boolean hasSubName() {
                return result.hasSubName();
            }
            public String getSubName() {
                return result.getSubName();
            }
            public Builder setSubName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSubName = true;
                result.subName_ = value;
                return this;
            }
            public Builder clearSubName() {
                result.hasSubName = false;
                result.subName_ = getDefaultInstance().getSubName();
                return this;
            }
        }
        
        static {
            // Built with the non-initializing constructor because the descriptor state in the
            // outer class may not exist yet at this point.
            defaultInstance = new SmAudioProtoItem(true);
            // Touching the outer class forces its static initializer to run, which assigns the
            // descriptor and accessor table that getDescriptor() and
            // internalGetFieldAccessorTable() return.
            SmAudioProto.internalForceInit();
            // Runs only after the outer class is initialized, matching the order the initializing
            // constructor uses for ordinary instances.
            defaultInstance.initFields();
        }
    }
    
    /**
     * Assigned only inside the descriptor assigner below; it stays null until the outer class's
     * static initializer has run.
     */
    private static Descriptors.Descriptor
    internal_static_SmAudioProtoItem_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_SmAudioProtoItem_fieldAccessorTable;
    
    /**
     * Returns the descriptor of the whole file, which holds this message type as its first and
     * only entry.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized file descriptor in protobuf text-escaped form; the runtime parses it into the
        // descriptor objects used for reflection.
        String[] descriptorData = {
                "\n\rSmAudio.proto\"\274\001\n\020SmAudioProtoItem\022\r\n\005s" +
                        "ubId\030\001 \001(\t\022\r\n\005proId\030\002 \001(\t\022\016\n\006picUrl\030\003 \001(" +
                        "\t\022\014\n\004name\030\004 \001(\t\022\024\n\014contentTitle\030\005 \001(\t\022\017" +
                        "\n\007content\030\006 \001(\t\022\022\n\nupdateDate\030\007 \001(\t\022\017\n\007" +
                        "playNum\030\010 \001(\t\022\017\n\007summary\030\t \001(\t\022\017\n\007subNam" +
                        "e\030\n \001(\tB3\n#com.evlavo.wireless.entity.pr" +
                        "otobufB\014SmAudioProto"
        };
        // Callback run by the runtime once the file descriptor is built, so the static fields are
        // filled before any code reads them.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // Stored first because the next statement reads it back through
                        // getDescriptor().
                        descriptor = root;
                        internal_static_SmAudioProtoItem_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // The names must follow the order of the fields in the descriptor; the
                        // runtime looks up getX, setX and hasX methods for each name on the
                        // message and builder classes.
                        internal_static_SmAudioProtoItem_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_SmAudioProtoItem_descriptor,
                                new String[] {"SubId", "ProId", "PicUrl", "Name", "ContentTitle", "Content", "UpdateDate", "PlayNum", "Summary", "SubName", },
                                SmAudioProtoItem.class,
                                SmAudioProtoItem.Builder.class);
                        // Returning null tells the runtime there are no extensions to register for
                        // this file.
                        return null;
                    }
                };
        // The empty array means this file depends on no other descriptor files.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
    }
    
    /**
     * Calling this empty method from another class is only a way to trigger this class's static
     * initialization.
     */
    public static void internalForceInit() {}
    
    // @@protoc_insertion_point(outer_class_scope)
}
