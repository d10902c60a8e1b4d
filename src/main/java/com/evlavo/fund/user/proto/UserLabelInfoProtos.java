/*
 * Defines two message types, UserLabelInfo and Label, that read and write the protocol buffer wire
 * format through the GeneratedMessage base class. A static block parses the serialized schema,
 * with the schema from CommonProtos as its dependency, and stores the descriptors and field
 * accessor tables that both message classes and the library's reflective access read. Each message
 * is built through its Builder, which fills a private message object in place and hands it over on
 * build. The parseFrom methods run the Builder's tag loop and then build. UserLabelInfo holds one
 * Common and any number of Label records, and getSerializedSize caches the byte count that writeTo
 * relies on.
 */
package com.evlavo.fund.user.proto;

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

/**
 * Holder for the schema of both messages; it is never instantiated and only exposes static
 * descriptor state that the nested classes read.
 */
public final class UserLabelInfoProtos {

    private UserLabelInfoProtos() {
    }

    /**
     * Stays null until the static block below has run the assigner, so getDescriptor only returns
     * a usable value once this class is initialized.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Set once inside the assigner callback; the nested classes' getDescriptor and
     * internalGetFieldAccessorTable read these, so they must not be touched before class
     * initialization completes.
     */
    private static Descriptors.Descriptor internal_static_Label_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_Label_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_UserLabelInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_UserLabelInfo_fieldAccessorTable;

    static {
        // Serialized schema in escaped string form, parsed by the protobuf library into a
        // FileDescriptor; the message order and field numbers it declares must match the indexes
        // and tags used throughout this class.
        String descriptorData[] = {
                "\n\023userLabelInfo.proto\032\014common.proto\"\226\001" +
                        "\n\rUserLabelInfo\022\036\n\006common\030\001 \001(\013" +
                        "2\016.common.Common\022\r\n\005hbone\030\002 \001(\t\022\021\n\tconc" +
                        "ustNo\030\003 \001(\t\022\024\n\014classifyName\030\004 \001(\t\022\022\n\nout" +
                        "letName\030\005 \001(\t\022\031\n\tlabelList\030\006 \003(\0132\006.Label" +
                        "\"5\n\005Label\022\014\n\004code\030\001 \001(\t\022\014\n\004name\030\002 \001(\t\022\020\n" +
                        "\010classify\030\003 \001(\tB:\n#com.evlavo.wireless.e" +
                        "ntity.protobufB\023UserLabelInfoProtos"
        };
        // Callback the library invokes once the schema is parsed; it is the only place the static
        // descriptor fields are assigned.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // Stored first because getDescriptor, called on the next line, returns
                        // this field.
                        descriptor = root;
                        // Index 0 is the first message declared in the schema, and the accessor
                        // table below binds it to UserLabelInfo.
                        internal_static_UserLabelInfo_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // Each name is turned into has/get/set method names by the library's
                        // reflection, in field-number order 1 to 6, so renaming an accessor
                        // without changing this array breaks reflective access.
                        internal_static_UserLabelInfo_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_UserLabelInfo_descriptor,
                                new String[]{"Common", "Hbone", "ConcustNo", "ClassifyName", "OutletName", "LabelList",}, com.evlavo.fund.user.proto.UserLabelInfoProtos.UserLabelInfo.class, com.evlavo.fund.user.proto.UserLabelInfoProtos.UserLabelInfo.Builder.class);
                        // Index 1 is the second declared message, bound to Label with accessors
                        // for fields 1 to 3.
                        internal_static_Label_descriptor =
                                getDescriptor().getMessageTypes().get(1);
                        internal_static_Label_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_Label_descriptor,
                                new String[]{"Code", "Name", "Classify",}, com.evlavo.fund.user.proto.UserLabelInfoProtos.Label.class, com.evlavo.fund.user.proto.UserLabelInfoProtos.Label.Builder.class);
                        // Returning null tells the library there are no extensions to register for
                        // this schema.
                        return null;
                    }
                };
        // Parses descriptorData, resolves the reference to the common schema against CommonProtos'
        // descriptor, then calls the assigner; this means CommonProtos is initialized before this
        // class finishes initializing.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(),
                        }, assigner);
    }

    /**
     * Returns the parsed file schema; the assigner sets it during static initialization.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Empty on purpose: calling any static method forces this class to initialize, so the nested
     * classes call it to make sure the descriptors exist.
     */
    public static void internalForceInit() {
    }

    /**
     * No-op because this schema declares no extensions.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Protobuf type {@code UserLabelInfo}
     *
     * <pre>
     * 用户标签信息
     * </pre>
     */
    public static final class UserLabelInfo extends
            GeneratedMessage {
        // Use UserLabelInfo.newBuilder() to construct.
        private UserLabelInfo() {
            // Only the normal constructor runs initFields, which gives common_ a non-null default.
            initFields();
        }

        /**
         * Skips initFields; used only to create the default instance before the outer class has
         * been forced to initialize.
         */
        private UserLabelInfo(boolean noInit) {
        }

        /**
         * Shared empty message; mergeFrom compares against it by identity to skip merging.
         */
        private static final UserLabelInfo defaultInstance;

        public static UserLabelInfo getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Instance form of getDefaultInstance, used by the library when it only has a message
         * reference.
         */
        public UserLabelInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Read from the outer class, so it is null if called before UserLabelInfoProtos
            // finishes its static block.
            return com.evlavo.fund.user.proto.UserLabelInfoProtos.internal_static_UserLabelInfo_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Table built in the assigner from the six accessor names, used by GeneratedMessage
            // for reflective field access.
            return com.evlavo.fund.user.proto.UserLabelInfoProtos.internal_static_UserLabelInfo_fieldAccessorTable;
        }

        /**
         * Field numbers match the schema; the wire tag for field n with length-delimited data is
         * n*8+2, so field 1 is read under tag 10.
         */
        public static final int COMMON_FIELD_NUMBER = 1;
        /**
         * Presence is tracked separately from the value, so a Common that is set but empty is
         * still written, while an unset one is skipped.
         */
        private boolean hasCommon;
        private CommonProtos.Common common_;

        /**
         * <pre>
         * 公共
         * </pre>
         *
         * <code>optional .common.Common common = 1;</code>
         */
        public boolean hasCommon() {
            return hasCommon;
        }

        /**
         * <pre>
         * 公共
         * </pre>
         *
         * <code>optional .common.Common common = 1;</code>
         */
        public CommonProtos.Common getCommon() {
            return common_;
        }

        public static final int HBONE_FIELD_NUMBER = 2;
        private boolean hasHbone;
        /**
         * Starts as an empty string, and the setters reject null, so getHbone returns a non-null
         * value whether or not the field is set.
         */
        private String hbone_ = "";

        /**
         * <code>optional string hbone = 2;</code>
         */
        public boolean hasHbone() {
            return hasHbone;
        }

        /**
         * <code>optional string hbone = 2;</code>
         */
        public String getHbone() {
            return hbone_;
        }

        public static final int CONCUSTNO_FIELD_NUMBER = 3;
        private boolean hasConcustNo;
        private String concustNo_ = "";

        /**
         * <code>optional string concustNo = 3;</code>
         */
        public boolean hasConcustNo() {
            return hasConcustNo;
        }

        /**
         * <code>optional string concustNo = 3;</code>
         */
        public String getConcustNo() {
            return concustNo_;
        }

        public static final int CLASSIFYNAME_FIELD_NUMBER = 4;
        private boolean hasClassifyName;
        private String classifyName_ = "";

        /**
         * <pre>
         * 分类名称
         * </pre>
         *
         * <code>optional string classifyName = 4;</code>
         */
        public boolean hasClassifyName() {
            return hasClassifyName;
        }

        /**
         * <pre>
         * 分类名称
         * </pre>
         *
         * <code>optional string classifyName = 4;</code>
         */
        public String getClassifyName() {
            return classifyName_;
        }

        public static final int OUTLETNAME_FIELD_NUMBER = 5;
        private boolean hasOutletName;
        private String outletName_ = "";

        /**
         * <pre>
         * 网点名称
         * </pre>
         *
         * <code>optional string outletName = 5;</code>
         */
        public boolean hasOutletName() {
            return hasOutletName;
        }

        /**
         * <pre>
         * 网点名称
         * </pre>
         *
         * <code>optional string outletName = 5;</code>
         */
        public String getOutletName() {
            return outletName_;
        }

        public static final int LABELLIST_FIELD_NUMBER = 6;
        /**
         * Starts as the shared immutable empty list; the Builder swaps in an ArrayList on the
         * first add and buildPartial wraps it unmodifiable.
         */
        private java.util.List<Label> labelList_ = java.util.Collections.emptyList();

        /**
         * <pre>
         * 标签list
         * </pre>
         *
         * <code>repeated .Label labelList = 6;</code>
         */
        public java.util.List<Label> getLabelListList() {
            // Returns the backing list itself; on a built message that list is either the
            // immutable empty list or an unmodifiable wrapper.
            return labelList_;
        }

        /**
         * <pre>
         * 标签list
         * </pre>
         *
         * <code>repeated .Label labelList = 6;</code>
         */
        public int getLabelListCount() {
            return labelList_.size();
        }

        /**
         * <pre>
         * 标签list
         * </pre>
         *
         * <code>repeated .Label labelList = 6;</code>
         */
        public Label getLabelList(int index) {
            // Index must be in 0..getLabelListCount()-1, otherwise List.get throws
            // IndexOutOfBoundsException.
            return labelList_.get(index);
        }

        /**
         * Replaces the null Java default of common_ with Common's default instance, so getCommon
         * never returns null.
         */
        private void initFields() {
            common_ = CommonProtos.Common.getDefaultInstance();
        }

        /**
         * No field is required in this schema, so every instance counts as complete and the
         * initialization checks in build and buildParsed never fail.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Computing the size first fills the memoized sizes of this message and its nested
            // messages before their length prefixes are written.
            getSerializedSize();
            // Only fields whose has-flag is set are emitted, in ascending field-number order;
            // unset fields take no bytes at all.
            if (hasCommon()) {
                output.writeMessage(1, getCommon());
            }
            if (hasHbone()) {
                output.writeString(2, getHbone());
            }
            if (hasConcustNo()) {
                output.writeString(3, getConcustNo());
            }
            if (hasClassifyName()) {
                output.writeString(4, getClassifyName());
            }
            if (hasOutletName()) {
                output.writeString(5, getOutletName());
            }
            // Each Label is written as its own length-delimited record under field 6, so a list of
            // three labels produces three tagged entries.
            for (Label element : getLabelListList()) {
                output.writeMessage(6, element);
            }
            // Unknown fields collected while parsing are written back after the known ones, so
            // data from newer schemas survives a read and write.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not yet computed; 0 cannot serve as the marker because a message with nothing
         * set really has size 0.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Cached after the first call; the value is only correct while the message no longer
            // changes, which holds once it has been built.
            if (size != -1) return size;

            size = 0;
            // Each term is tag bytes plus length prefix plus payload; for example hbone "abc" adds
            // 1 + 1 + 3 = 5 bytes.
            if (hasCommon()) {
                size += CodedOutputStream
                        .computeMessageSize(1, getCommon());
            }
            if (hasHbone()) {
                size += CodedOutputStream
                        .computeStringSize(2, getHbone());
            }
            if (hasConcustNo()) {
                size += CodedOutputStream
                        .computeStringSize(3, getConcustNo());
            }
            if (hasClassifyName()) {
                size += CodedOutputStream
                        .computeStringSize(4, getClassifyName());
            }
            if (hasOutletName()) {
                size += CodedOutputStream
                        .computeStringSize(5, getOutletName());
            }
            // A Label with only code "A1" has size 1 + 1 + 2 = 4, so embedding it under field 6
            // adds 1 tag byte + 1 length byte + 4 = 6.
            for (Label element : getLabelListList()) {
                size += CodedOutputStream
                        .computeMessageSize(6, element);
            }
            // Unknown fields count toward the total because writeTo emits them as well.
            size += getUnknownFields().getSerializedSize();
            // Stored so later calls, including the one at the start of writeTo, return at once.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload uses a fresh builder, merges the whole input through the tag
         * loop, then calls buildParsed so failures surface as InvalidProtocolBufferException; the
         * cast is needed because the inherited mergeFrom returns the base builder type.
         */
        public static UserLabelInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static UserLabelInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }

        public static UserLabelInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static UserLabelInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }

        public static UserLabelInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static UserLabelInfo parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }

        /**
         * Reads a length prefix and then that many bytes; returns null instead of throwing when
         * the stream is already at its end before a prefix.
         */
        public static UserLabelInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static UserLabelInfo parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        /**
         * Reads until the stream's end tag; a CodedInputStream over a larger stream will consume
         * everything left in it.
         */
        public static UserLabelInfo parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        /**
         * Calls this class's Builder overload directly, so it returns Builder and needs no cast.
         */
        public static UserLabelInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Every builder starts with a new empty message of its own to fill in.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields set in prototype, plus its labels and unknown fields, into a new
         * builder.
         */
        public static Builder newBuilder(UserLabelInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The returned builder owns a separate message, so changing it leaves this instance
         * untouched.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Protobuf type {@code UserLabelInfo}
         *
         * <pre>
         * 用户标签信息
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> {
            private Builder() {
            }

            /**
             * Message being filled in place; setters write straight into its fields, and
             * buildPartial hands it to the caller and sets this to null, so a builder yields one
             * message only.
             */
            private UserLabelInfo result;

            /**
             * The no-argument constructor leaves result null, so builders must come from here to
             * have an object to write into.
             */
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new UserLabelInfo();
                return builder;
            }

            /**
             * Gives the base Builder access to the message under construction for its shared
             * helpers.
             */
            protected UserLabelInfo internalGetResult() {
                return result;
            }

            /**
             * Throws once build has handed off result; otherwise swaps in a new message, dropping
             * all fields, labels and unknown fields.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new UserLabelInfo();
                return this;
            }

            public Builder clone() {
                // Copies through mergeFrom, so the clone gets its own label list while sharing the
                // immutable Label elements.
                return create().mergeFrom(result);
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return UserLabelInfo.getDescriptor();
            }

            public UserLabelInfo getDefaultInstanceForType() {
                return UserLabelInfo.getDefaultInstance();
            }

            public boolean isInitialized() {
                // Delegates to result, so it needs a builder that has not been built yet.
                return result.isInitialized();
            }

            /**
             * When result is null the check is skipped and buildPartial raises the already-built
             * error.
             */
            public UserLabelInfo build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Used only by the parse methods; turns an incomplete-message error into
             * InvalidProtocolBufferException, though with no required fields that branch is not
             * taken.
             */
            private UserLabelInfo buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * Hands off result without any completeness check and leaves the builder unusable for
             * further setters.
             */
            public UserLabelInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Identity test against the shared empty list, which Collections.emptyList()
                // returns; only a list built up with adds is wrapped, so later changes to the
                // built message's list are rejected.
                if (result.labelList_ != java.util.Collections.EMPTY_LIST) {
                    result.labelList_ =
                            java.util.Collections.unmodifiableList(result.labelList_);
                }
                UserLabelInfo returnMe = result;
                // Clearing result here is what makes a second build or clear throw
                // IllegalStateException.
                result = null;
                return returnMe;
            }

            /**
             * Same-type messages take the typed fast path; any other Message goes through the base
             * class's descriptor-driven merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof UserLabelInfo) {
                    return mergeFrom((UserLabelInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges rather than replaces: set scalar fields overwrite, Common is merged field by
             * field, and labels are appended.
             */
            public Builder mergeFrom(UserLabelInfo other) {
                // Merging the shared empty instance can change nothing, so it returns at once.
                if (other == UserLabelInfo.getDefaultInstance()) return this;
                // Goes through mergeCommon so fields set in both Common values combine instead of
                // the incoming one wholly replacing the current one.
                if (other.hasCommon()) {
                    mergeCommon(other.getCommon());
                }
                if (other.hasHbone()) {
                    setHbone(other.getHbone());
                }
                if (other.hasConcustNo()) {
                    setConcustNo(other.getConcustNo());
                }
                if (other.hasClassifyName()) {
                    setClassifyName(other.getClassifyName());
                }
                if (other.hasOutletName()) {
                    setOutletName(other.getOutletName());
                }
                // Labels from other are appended after existing ones; merging two messages with 2
                // and 3 labels gives 5, with duplicates kept.
                if (!other.labelList_.isEmpty()) {
                    // The empty list may be the immutable shared one, so a mutable ArrayList must
                    // be in place before addAll.
                    if (result.labelList_.isEmpty()) {
                        result.labelList_ = new java.util.ArrayList<Label>();
                    }
                    result.labelList_.addAll(other.labelList_);
                }
                // Unknown fields of other are merged too, so they are not lost through toBuilder
                // or clone.
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Reads tag by tag until the input ends; string fields take the last value seen,
             * Common occurrences are merged, and every Label occurrence is appended.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Seeded with the unknown fields already held, so a second merge adds to them
                // rather than discarding them.
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder(
                                this.getUnknownFields());
                while (true) {
                    // readTag returns 0 at end of input; any other value is field number times 8
                    // plus wire type.
                    int tag = input.readTag();
                    switch (tag) {
                        // End of input: the collected unknown fields are stored before returning.
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        // Tags not listed below, for example a field 7 from a newer schema, are
                        // kept in unknownFields; parseUnknownField returns false on a tag that
                        // ends a group, which stops this loop so an enclosing parse can go on.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with length-delimited data (1*8+2).
                        case 10: {
                            CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
                            // If Common was already read, the new record is merged onto it, so two
                            // partial Common records in the input combine into one.
                            if (hasCommon()) {
                                subBuilder.mergeFrom(getCommon());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial is enough because this builder was made just for this
                            // record.
                            setCommon(subBuilder.buildPartial());
                            break;
                        }
                        // Tags 18, 26, 34 and 42 are fields 2 to 5 as length-delimited strings; a
                        // repeated occurrence replaces the earlier value.
                        case 18: {
                            setHbone(input.readString());
                            break;
                        }
                        case 26: {
                            setConcustNo(input.readString());
                            break;
                        }
                        case 34: {
                            setClassifyName(input.readString());
                            break;
                        }
                        case 42: {
                            setOutletName(input.readString());
                            break;
                        }
                        // Tag 50 is field 6; each occurrence is read into a fresh Label builder
                        // and appended.
                        case 50: {
                            Label.Builder subBuilder = Label.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addLabelList(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }


            /**
             * <pre>
             * 公共
             * </pre>
             *
             * <code>optional .common.Common common = 1;</code>
             */
            public boolean hasCommon() {
                // The builder's read accessors all delegate to result, so they see exactly what
                // build will return and need a builder not yet built.
                return result.hasCommon();
            }

            /**
             * <pre>
             * 公共
             * </pre>
             *
             * <code>optional .common.Common common = 1;</code>
             */
            public CommonProtos.Common getCommon() {
                return result.getCommon();
            }

            /**
             * <pre>
             * 公共
             * </pre>
             *
             * <code>optional .common.Common common = 1;</code>
             */
            public Builder setCommon(CommonProtos.Common value) {
                // Null is rejected here, so the has-flag and a non-null value always change
                // together.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCommon = true;
                result.common_ = value;
                return this;
            }

            /**
             * <pre>
             * 公共
             * </pre>
             *
             * <code>optional .common.Common common = 1;</code>
             */
            public Builder setCommon(
                    CommonProtos.Common.Builder builderForValue) {
                // Builds the nested builder right away, so later changes to builderForValue do not
                // reach this message.
                result.hasCommon = true;
                result.common_ = builderForValue.build();
                return this;
            }

            /**
             * <pre>
             * 公共
             * </pre>
             *
             * <code>optional .common.Common common = 1;</code>
             */
            public Builder mergeCommon(CommonProtos.Common value) {
                // Merges only when a non-default Common is already present; otherwise the incoming
                // value is stored as is, which gives the same fields without building a copy.
                if (result.hasCommon() &&
                        result.common_ != CommonProtos.Common.getDefaultInstance()) {
                    result.common_ =
                            CommonProtos.Common.newBuilder(result.common_).mergeFrom(value).buildPartial();
                } else {
                    result.common_ = value;
                }
                // Set in both branches, so merging even an empty Common marks the field as present
                // and it will be written.
                result.hasCommon = true;
                return this;
            }

            /**
             * <pre>
             * 公共
             * </pre>
             *
             * <code>optional .common.Common common = 1;</code>
             */
            public Builder clearCommon() {
                // Resets to Common's default instance instead of null, so getCommon keeps
                // returning a usable object after clearing.
                result.hasCommon = false;
                result.common_ = CommonProtos.Common.getDefaultInstance();
                return this;
            }

            /**
             * <code>optional string hbone = 2;</code>
             */
            public boolean hasHbone() {
                return result.hasHbone();
            }

            /**
             * <code>optional string hbone = 2;</code>
             */
            public String getHbone() {
                return result.getHbone();
            }

            /**
             * <code>optional string hbone = 2;</code>
             */
            public Builder setHbone(String value) {
                // Null is rejected, so hbone_ is never null; an empty string is accepted and, with
                // the flag set, is still written to the wire.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasHbone = true;
                result.hbone_ = value;
                return this;
            }

            /**
             * <code>optional string hbone = 2;</code>
             */
            public Builder clearHbone() {
                // Clearing drops presence and restores the default instance's value, the empty
                // string, so the field is skipped by writeTo.
                result.hasHbone = false;
                result.hbone_ = getDefaultInstance().getHbone();
                return this;
            }

            /**
             * <code>optional string concustNo = 3;</code>
             */
            public boolean hasConcustNo() {
                return result.hasConcustNo();
            }

            /**
             * <code>optional string concustNo = 3;</code>
             */
            public String getConcustNo() {
                return result.getConcustNo();
            }

            /**
             * <code>optional string concustNo = 3;</code>
             */
            public Builder setConcustNo(String value) {
                // Same rules as setHbone: non-null, and setting any value, including an empty one,
                // marks the field present.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasConcustNo = true;
                result.concustNo_ = value;
                return this;
            }

            /**
             * <code>optional string concustNo = 3;</code>
             */
            public Builder clearConcustNo() {
                // Restores the default empty value and drops presence so the field is not
                // serialized.
                result.hasConcustNo = false;
                result.concustNo_ = getDefaultInstance().getConcustNo();
                return this;
            }

            /**
             * <pre>
             * 分类名称
             * </pre>
             *
             * <code>optional string classifyName = 4;</code>
             */
            public boolean hasClassifyName() {
                return result.hasClassifyName();
            }

            /**
             * <pre>
             * 分类名称
             * </pre>
             *
             * <code>optional string classifyName = 4;</code>
             */
            public String getClassifyName() {
                return result.getClassifyName();
            }

            /**
             * <pre>
             * 分类名称
             * </pre>
             *
             * <code>optional string classifyName = 4;</code>
             */
            public Builder setClassifyName(String value) {
                // Rejects null and marks classifyName present even for an empty string.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasClassifyName = true;
                result.classifyName_ = value;
                return this;
            }

            /**
             * <pre>
             * 分类名称
             * </pre>
             *
             * <code>optional string classifyName = 4;</code>
             */
            public Builder clearClassifyName() {
                // Returns classifyName to the default instance's value and unset state.
                result.hasClassifyName = false;
                result.classifyName_ = getDefaultInstance().getClassifyName();
                return this;
            }

            /**
             * <pre>
             * 网点名称
             * </pre>
             *
             * <code>optional string outletName = 5;</code>
             */
            public boolean hasOutletName() {
                return result.hasOutletName();
            }

            /**
             * <pre>
             * 网点名称
             * </pre>
             *
             * <code>optional string outletName = 5;</code>
             */
            public String getOutletName() {
                return result.getOutletName();
            }

            /**
             * <pre>
             * 网点名称
             * </pre>
             *
             * <code>optional string outletName = 5;</code>
             */
            public Builder setOutletName(String value) {
                // Rejects null and marks outletName present even for an empty string.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasOutletName = true;
                result.outletName_ = value;
                return this;
            }

            /**
             * <pre>
             * 网点名称
             * </pre>
             *
             * <code>optional string outletName = 5;</code>
             */
            public Builder clearOutletName() {
                // Returns outletName to the default instance's value and unset state.
                result.hasOutletName = false;
                result.outletName_ = getDefaultInstance().getOutletName();
                return this;
            }

            /**
             * <pre>
             * 标签list
             * </pre>
             *
             * <code>repeated .Label labelList = 6;</code>
             */
            public java.util.List<Label> getLabelListList() {
                // Read-only view over the live list, so it shows later adds but cannot be used to
                // change the labels.
                return java.util.Collections.unmodifiableList(result.labelList_);
            }

            /**
             * <pre>
             * 标签list
             * </pre>
             *
             * <code>repeated .Label labelList = 6;</code>
             */
            public int getLabelListCount() {
                // Reads the size of the list under construction, 0 before any add.
                return result.getLabelListCount();
            }

            /**
             * <pre>
             * 标签list
             * </pre>
             *
             * <code>repeated .Label labelList = 6;</code>
             */
            public Label getLabelList(int index) {
                // Index must be in 0..getLabelListCount()-1.
                return result.getLabelList(index);
            }

            /**
             * <pre>
             * 标签list
             * </pre>
             *
             * <code>repeated .Label labelList = 6;</code>
             */
            public Builder setLabelList(
                    int index, Label value) {
                // Replaces an existing entry only; the index must already exist, so use
                // addLabelList to grow the list.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.labelList_.set(index, value);
                return this;
            }

            /**
             * <pre>
             * 标签list
             * </pre>
             *
             * <code>repeated .Label labelList = 6;</code>
             */
            public Builder setLabelList(
                    int index, Label.Builder builderForValue) {
                // Builds the nested builder at once, and the index must already exist in the list.
                result.labelList_.set(index, builderForValue.build());
                return this;
            }

            /**
             * <pre>
             * 标签list
             * </pre>
             *
             * <code>repeated .Label labelList = 6;</code>
             */
            public Builder addLabelList(Label value) {
                // Null is rejected so the list never holds null entries.
                if (value == null) {
                    throw new NullPointerException();
                }
                // The first add finds the immutable shared empty list and replaces it with an
                // ArrayList; later adds reuse that list.
                if (result.labelList_.isEmpty()) {
                    result.labelList_ = new java.util.ArrayList<Label>();
                }
                result.labelList_.add(value);
                return this;
            }

            /**
             * <pre>
             * 标签list
             * </pre>
             *
             * <code>repeated .Label labelList = 6;</code>
             */
            public Builder addLabelList(Label.Builder builderForValue) {
                // Builds the nested builder at the time of the call, so later changes to it do not
                // reach the stored label.
                if (result.labelList_.isEmpty()) {
                    result.labelList_ = new java.util.ArrayList<Label>();
                }
                result.labelList_.add(builderForValue.build());
                return this;
            }

            /**
             * <pre>
             * 标签list
             * </pre>
             *
             * <code>repeated .Label labelList = 6;</code>
             */
            public Builder addAllLabelList(
                    Iterable<? extends Label> values) {
                // Same switch to a mutable ArrayList as addLabelList, needed before copying values
                // in.
                if (result.labelList_.isEmpty()) {
                    result.labelList_ = new java.util.ArrayList<Label>();
                }
                // Appends each element of values in iteration order after any labels already
                // present.
                GeneratedMessage.Builder.addAll(values, result.labelList_);
                return this;
            }

            /**
             * <pre>
             * 标签list
             * </pre>
             *
             * <code>repeated .Label labelList = 6;</code>
             */
            public Builder clearLabelList() {
                // Goes back to the shared immutable empty list, so the next add allocates a new
                // ArrayList again.
                result.labelList_ = java.util.Collections.emptyList();
                return this;
            }
        }

        static {
            // Uses the constructor that skips initFields, because Common and this file's
            // descriptors may not be ready yet.
            defaultInstance = new UserLabelInfo(true);
            // Forces the outer class to initialize first, so its descriptors exist before the
            // default instance is finished.
            UserLabelInfoProtos.internalForceInit();
            // Only now gives common_ its default, completing the shared empty instance.
            defaultInstance.initFields();
        }
    }

    /**
     * Protobuf type {@code Label}
     *
     * <pre>
     * 用户标签
     * </pre>
     */
    public static final class Label extends
            GeneratedMessage {
        // Use Label.newBuilder() to construct.
        private Label() {
            // initFields does nothing for Label because all its fields are strings with an
            // empty-string default.
            initFields();
        }

        /**
         * Used only for the default instance created in the static block.
         */
        private Label(boolean noInit) {
        }

        /**
         * Shared empty Label; mergeFrom tests against it by identity to skip work.
         */
        private static final Label defaultInstance;

        public static Label getDefaultInstance() {
            return defaultInstance;
        }

        public Label getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Null until the outer class's static block has assigned the Label descriptor.
            return UserLabelInfoProtos.internal_static_Label_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Accessor table bound to the code, name and classify accessors in the assigner.
            return UserLabelInfoProtos.internal_static_Label_fieldAccessorTable;
        }

        /**
         * Tags for these fields are 10, 18 and 26, field number times 8 plus 2 for
         * length-delimited strings.
         */
        public static final int CODE_FIELD_NUMBER = 1;
        private boolean hasCode;
        /**
         * Empty-string default and null-rejecting setters keep getCode non-null; hasCode tells a
         * set empty string apart from an unset one.
         */
        private String code_ = "";

        /**
         * <code>optional string code = 1;</code>
         */
        public boolean hasCode() {
            return hasCode;
        }

        /**
         * <code>optional string code = 1;</code>
         */
        public String getCode() {
            return code_;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private boolean hasName;
        private String name_ = "";

        /**
         * <code>optional string name = 2;</code>
         */
        public boolean hasName() {
            return hasName;
        }

        /**
         * <code>optional string name = 2;</code>
         */
        public String getName() {
            return name_;
        }

        public static final int CLASSIFY_FIELD_NUMBER = 3;
        private boolean hasClassify;
        private String classify_ = "";

        /**
         * <code>optional string classify = 3;</code>
         */
        public boolean hasClassify() {
            return hasClassify;
        }

        /**
         * <code>optional string classify = 3;</code>
         */
        public String getClassify() {
            return classify_;
        }

        /**
         * Nothing to do because every Label field already has its default from its initializer.
         */
        private void initFields() {
        }

        /**
         * No required fields, so a Label is always complete and the initialization checks never
         * fail.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fills the memoized size before writing, matching the pattern used for UserLabelInfo.
            getSerializedSize();
            // Only fields marked present are written, in ascending field-number order.
            if (hasCode()) {
                output.writeString(1, getCode());
            }
            if (hasName()) {
                output.writeString(2, getName());
            }
            if (hasClassify()) {
                output.writeString(3, getClassify());
            }
            // Keeps fields this schema does not know so they are written back unchanged.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 marks not computed; a Label with nothing set has a real size of 0.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Cached after the first call; valid because a built Label no longer changes.
            if (size != -1) return size;

            size = 0;
            // Code "A1" and name "Gold" give (1+1+2) + (1+1+4) = 10 bytes.
            if (hasCode()) {
                size += CodedOutputStream
                        .computeStringSize(1, getCode());
            }
            if (hasName()) {
                size += CodedOutputStream
                        .computeStringSize(2, getName());
            }
            if (hasClassify()) {
                size += CodedOutputStream
                        .computeStringSize(3, getClassify());
            }
            // Unknown fields add their own encoded size because writeTo emits them.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom variant merges the whole input into a fresh builder and finishes with
         * buildParsed; the cast is needed because the inherited mergeFrom returns the base builder
         * type.
         */
        public static Label parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static Label parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }

        public static Label parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static Label parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }

        public static Label parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static Label parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }

        /**
         * Returns null, not an exception, when the stream has no more length-prefixed records.
         */
        public static Label parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static Label parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static Label parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static Label parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Calls the Builder's own overload, which returns Builder, so no cast is needed.
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(Label prototype) {
            // Copies only fields set in prototype, plus its unknown fields, into a new builder.
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            // The new builder owns its own Label, so changes to it leave this instance alone.
            return newBuilder(this);
        }

        /**
         * Protobuf type {@code Label}
         *
         * <pre>
         * 用户标签
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> {
            private Builder() {
            }

            /**
             * Label being filled in place; buildPartial returns it and sets this to null, so each
             * builder yields one message.
             */
            private Label result;

            private static Builder create() {
                Builder builder = new Builder();
                // The constructor leaves result null, so builders must be made here to have a
                // Label to fill.
                builder.result = new Label();
                return builder;
            }

            protected Label internalGetResult() {
                return result;
            }

            /**
             * Throws after build; otherwise discards every field and unknown field by starting a
             * new Label.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new Label();
                return this;
            }

            public Builder clone() {
                // Copies the set fields into a new builder; strings are immutable, so the copy is
                // independent.
                return create().mergeFrom(result);
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return Label.getDescriptor();
            }

            public Label getDefaultInstanceForType() {
                return Label.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            /**
             * With result null the check is skipped, and buildPartial reports that build was
             * already called.
             */
            public Label build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Used by the parse methods; reports incompleteness as InvalidProtocolBufferException,
             * although with no required fields it never does.
             */
            private Label buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * Label has no list, so unlike UserLabelInfo nothing needs wrapping before the
             * hand-off.
             */
            public Label buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                Label returnMe = result;
                // Nulling result makes any later build, clear or setter on this builder fail.
                result = null;
                return returnMe;
            }

            /**
             * Label arguments use the typed merge; any other Message goes through the base class's
             * descriptor-driven merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof Label) {
                    return mergeFrom((Label) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Fields set in other overwrite those here; fields unset in other keep their current
             * values.
             */
            public Builder mergeFrom(Label other) {
                // Identity check: merging the shared empty Label changes nothing, so it returns
                // early.
                if (other == Label.getDefaultInstance()) return this;
                if (other.hasCode()) {
                    setCode(other.getCode());
                }
                if (other.hasName()) {
                    setName(other.getName());
                }
                if (other.hasClassify()) {
                    setClassify(other.getClassify());
                }
                // Unknown fields are combined as well, so they survive toBuilder and clone.
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Starts from the unknown fields already held so repeated merges add to them.
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder(
                                this.getUnknownFields());
                while (true) {
                    // 0 means the input is exhausted; other values encode field number and wire
                    // type.
                    int tag = input.readTag();
                    switch (tag) {
                        // At end of input the collected unknown fields are stored before
                        // returning.
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        // Unlisted tags are kept as unknown fields; a false return means a
                        // group-ending tag, which ends this loop for the enclosing parser.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        // Tags 10, 18 and 26 are fields 1 to 3; if a field appears twice, the last
                        // string read wins.
                        case 10: {
                            setCode(input.readString());
                            break;
                        }
                        case 18: {
                            setName(input.readString());
                            break;
                        }
                        case 26: {
                            setClassify(input.readString());
                            break;
                        }
                    }
                }
            }


            /**
             * <code>optional string code = 1;</code>
             */
            public boolean hasCode() {
                return result.hasCode();
            }

            /**
             * <code>optional string code = 1;</code>
             */
            public String getCode() {
                return result.getCode();
            }

            /**
             * <code>optional string code = 1;</code>
             */
            public Builder setCode(String value) {
                // Null is rejected; any non-null value, even empty, marks code present so it is
                // written.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCode = true;
                result.code_ = value;
                return this;
            }

            /**
             * <code>optional string code = 1;</code>
             */
            public Builder clearCode() {
                // Restores the empty default and unset state, so code is left out of the output.
                result.hasCode = false;
                result.code_ = getDefaultInstance().getCode();
                return this;
            }

            /**
             * <code>optional string name = 2;</code>
             */
            public boolean hasName() {
                return result.hasName();
            }

            /**
             * <code>optional string name = 2;</code>
             */
            public String getName() {
                return result.getName();
            }

            /**
             * <code>optional string name = 2;</code>
             */
            public Builder setName(String value) {
                // Null is rejected; setting any non-null value marks name present.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasName = true;
                result.name_ = value;
                return this;
            }

            /**
             * <code>optional string name = 2;</code>
             */
            public Builder clearName() {
                // Restores the empty default and unset state for name.
                result.hasName = false;
                result.name_ = getDefaultInstance().getName();
                return this;
            }

            /**
             * <code>optional string classify = 3;</code>
             */
            public boolean hasClassify() {
                return result.hasClassify();
            }

            /**
             * <code>optional string classify = 3;</code>
             */
            public String getClassify() {
                return result.getClassify();
            }

            /**
             * <code>optional string classify = 3;</code>
             */
            public Builder setClassify(String value) {
                // Null is rejected; setting any non-null value marks classify present.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasClassify = true;
                result.classify_ = value;
                return this;
            }

            /**
             * <code>optional string classify = 3;</code>
             */
            public Builder clearClassify() {
                // Restores the empty default and unset state for classify.
                result.hasClassify = false;
                result.classify_ = getDefaultInstance().getClassify();
                return this;
            }
        }

        static {
            // Created with the constructor that skips initFields, the same order UserLabelInfo
            // uses.
            defaultInstance = new Label(true);
            // Forces the outer class's static block to run, so Label's descriptor is assigned
            // before it is needed.
            UserLabelInfoProtos.internalForceInit();
            // Finishes the default instance; for Label this step sets nothing, since initFields is
            // empty.
            defaultInstance.initFields();
        }
    }
}
