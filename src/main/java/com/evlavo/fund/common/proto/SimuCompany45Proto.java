/*
 * Defines three protocol buffer messages. The top-level info record holds a nested common header,
 * many optional string fields and three repeated lists. The other two are the fund item and
 * manager item types that two of those lists carry; the video list reuses SmVedioProtoItem. Each
 * message's nested Builder owns one mutable result object, fills it through setters, merges or
 * tag-by-tag parsing, and hands it over once in buildPartial. Serialization emits only fields
 * whose has-flag is set, and caches the computed size. The outer static initializer parses the
 * embedded file descriptor and fills the descriptor and accessor-table statics that reflection and
 * getDescriptor read.
 */
package com.evlavo.fund.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.evlavo.fund.net.entity.proto.CommonProtos;
import com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holder class whose private constructor keeps it from being instantiated, so it is used only for
 * its nested message types and its static descriptor state.
 */
public final class SimuCompany45Proto {
    private SimuCompany45Proto() {
    }

    /**
     * No extensions are declared for these messages, so the empty body leaves the given registry
     * unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Top-level message with fields numbered 1 to 18: one nested Common message, fourteen optional
     * strings and three repeated message lists. Each singular field tracks presence with a
     * separate boolean, so an explicitly set empty string is distinct from an unset one.
     */
    public static final class SimuCompany45ProtoInfo extends GeneratedMessage {
        /**
         * Used by Builder.create and clear. initFields makes common_ the Common default instance,
         * so getCommon on a fresh result returns that default rather than null.
         */
        private SimuCompany45ProtoInfo() {
            initFields();
        }

        /**
         * Used only for defaultInstance. It skips initFields during static field initialization,
         * and the trailing static block of this class calls initFields on that instance
         * afterwards.
         */
        private SimuCompany45ProtoInfo(boolean noInit) {
        }

        /**
         * Shared empty message: every has-flag is false, strings are empty and lists are the
         * shared empty list. Builder.mergeFrom compares against this exact reference and returns
         * immediately, and the clear methods copy their reset values from it.
         */
        private static final SimuCompany45ProtoInfo defaultInstance = new SimuCompany45ProtoInfo(true);

        public static SimuCompany45ProtoInfo getDefaultInstance() {
            return defaultInstance;
        }

        public SimuCompany45ProtoInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads the static filled in by the outer class's descriptor assigner. The static block at
         * the bottom of this class calls internalForceInit, so that assignment has happened before
         * this is first used.
         */
        public static final Descriptor getDescriptor() {
            return SimuCompany45Proto.internal_static_SimuCompany45ProtoInfo_descriptor;
        }

        /**
         * Supplies GeneratedMessage with the table that maps each field descriptor to this class's
         * has/get methods. That table backs reflective calls such as getField and getAllFields.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SimuCompany45Proto.internal_static_SimuCompany45ProtoInfo_fieldAccessorTable;
        }

        /**
         * Field numbers combine with the wire type to form the tags the parser switches on. For
         * common, (1 << 3) | 2 = 10, which matches the case 10 branch for a length-delimited
         * message.
         */
        public static final int COMMON_FIELD_NUMBER = 1;
        /**
         * Presence flag kept apart from the value. Only the builder's setCommon and mergeCommon
         * set it, and clearCommon resets it.
         */
        private boolean hasCommon;
        private CommonProtos.Common common_;

        public boolean hasCommon() {
            return this.hasCommon;
        }

        /**
         * Returns the Common default instance when the field was never set, since initFields
         * assigned it. Check hasCommon to tell an absent header from an empty one.
         */
        public CommonProtos.Common getCommon() {
            return this.common_;
        }

        public static final int COMPANYNAME_FIELD_NUMBER = 2;
        private boolean hasCompanyName;
        /**
         * Defaults to the empty string, so getCompanyName returns "" when unset. hasCompanyName
         * distinguishes that case from an explicitly sent empty value, which is still written on
         * serialization.
         */
        private String companyName_ = "";

        public boolean hasCompanyName() {
            return this.hasCompanyName;
        }

        public String getCompanyName() {
            return this.companyName_;
        }

        /**
         * Field 3 with the length-delimited wire type gives tag (3 << 3) | 2 = 26, the value
         * handled by the parser's case 26.
         */
        public static final int CLRQ_FIELD_NUMBER = 3;
        private boolean hasClrq;
        private String clrq_ = "";

        public boolean hasClrq() {
            return this.hasClrq;
        }

        public String getClrq() {
            return this.clrq_;
        }

        /**
         * Field 4, tag 34. Like the other string fields, it starts empty and unflagged.
         */
        public static final int GSGSD_FIELD_NUMBER = 4;
        private boolean hasGsgsd;
        private String gsgsd_ = "";

        public boolean hasGsgsd() {
            return this.hasGsgsd;
        }

        public String getGsgsd() {
            return this.gsgsd_;
        }

        /**
         * Field 5, tag 42.
         */
        public static final int ZCZB_FIELD_NUMBER = 5;
        private boolean hasZczb;
        private String zczb_ = "";

        public boolean hasZczb() {
            return this.hasZczb;
        }

        public String getZczb() {
            return this.zczb_;
        }

        /**
         * Field 6, tag 50. It is the last string before the first repeated field.
         */
        public static final int COMPANYTYPE_FIELD_NUMBER = 6;
        private boolean hasCompanyType;
        private String companyType_ = "";

        public boolean hasCompanyType() {
            return this.hasCompanyType;
        }

        public String getCompanyType() {
            return this.companyType_;
        }

        /**
         * Repeated field 7. Each element is written as its own tag-58 entry, so a list of three
         * items produces three length-delimited records in list order.
         */
        public static final int DATAARRAY_FIELD_NUMBER = 7;
        /**
         * Starts as the shared immutable empty list. The builder swaps in an ArrayList on the
         * first add, and buildPartial wraps it in an unmodifiable view, so a built message's list
         * rejects modification through this getter.
         */
        private List<SimuCompanyFund45ProtoItem> dataArray_ = Collections.<SimuCompanyFund45ProtoItem>emptyList();

        public List<SimuCompanyFund45ProtoItem> getDataArrayList() {
            return this.dataArray_;
        }

        public int getDataArrayCount() {
            return this.dataArray_.size();
        }

        /**
         * Delegates to List.get, so an index outside 0 to getDataArrayCount() - 1 throws
         * IndexOutOfBoundsException.
         */
        public SimuCompanyFund45ProtoItem getDataArray(int index) {
            return this.dataArray_.get(index);
        }

        /**
         * Field 8, tag (8 << 3) | 2 = 66.
         */
        public static final int GSJJ_FIELD_NUMBER = 8;
        private boolean hasGsjj;
        private String gsjj_ = "";

        public boolean hasGsjj() {
            return this.hasGsjj;
        }

        public String getGsjj() {
            return this.gsjj_;
        }

        /**
         * Field 9, tag 74.
         */
        public static final int TZLN_FIELD_NUMBER = 9;
        private boolean hasTzln;
        private String tzln_ = "";

        public boolean hasTzln() {
            return this.hasTzln;
        }

        public String getTzln() {
            return this.tzln_;
        }

        /**
         * Field 10, tag 82.
         */
        public static final int ZYJJDM_FIELD_NUMBER = 10;
        private boolean hasZyjjdm;
        private String zyjjdm_ = "";

        public boolean hasZyjjdm() {
            return this.hasZyjjdm;
        }

        public String getZyjjdm() {
            return this.zyjjdm_;
        }

        /**
         * Field 11, tag 90.
         */
        public static final int ZYJJJC_FIELD_NUMBER = 11;
        private boolean hasZyjjjc;
        private String zyjjjc_ = "";

        public boolean hasZyjjjc() {
            return this.hasZyjjjc;
        }

        public String getZyjjjc() {
            return this.zyjjjc_;
        }

        /**
         * Field 12 gives tag 98. The accessor spelling Zyjjhb1N is the name the descriptor
         * assigner's accessor table looks up, so renaming these methods breaks reflective access.
         */
        public static final int ZYJJHB1N_FIELD_NUMBER = 12;
        private boolean hasZyjjhb1N;
        private String zyjjhb1N_ = "";

        public boolean hasZyjjhb1N() {
            return this.hasZyjjhb1N;
        }

        public String getZyjjhb1N() {
            return this.zyjjhb1N_;
        }

        /**
         * Field 13, tag 106.
         */
        public static final int BAZH_FIELD_NUMBER = 13;
        private boolean hasBazh;
        private String bazh_ = "";

        public boolean hasBazh() {
            return this.hasBazh;
        }

        public String getBazh() {
            return this.bazh_;
        }

        /**
         * Repeated field 14, carrying SmVedioProtoItem messages from the SmVedioProto file. Its
         * tag is (14 << 3) | 2 = 114.
         */
        public static final int VEDIOLIST_FIELD_NUMBER = 14;
        private List<SmVedioProtoItem> vedioList_ = Collections.<SmVedioProtoItem>emptyList();

        public List<SmVedioProtoItem> getVedioListList() {
            return this.vedioList_;
        }

        public int getVedioListCount() {
            return this.vedioList_.size();
        }

        public SmVedioProtoItem getVedioList(int index) {
            return this.vedioList_.get(index);
        }

        /**
         * Field 15, tag 122. This is the last tag that fits in a single varint byte; the fields
         * after it need two-byte tags.
         */
        public static final int SHARELINK_FIELD_NUMBER = 15;
        private boolean hasSharelink;
        private String sharelink_ = "";

        public boolean hasSharelink() {
            return this.hasSharelink;
        }

        public String getSharelink() {
            return this.sharelink_;
        }

        /**
         * Repeated field 16. Its tag (16 << 3) | 2 = 130 exceeds 127, so each element's tag takes
         * two bytes on the wire, and the parser's case 130 sees the decoded value.
         */
        public static final int MANAGERLIST_FIELD_NUMBER = 16;
        private List<SimuCompanyManagerProtoItem> managerList_ = Collections.<SimuCompanyManagerProtoItem>emptyList();

        public List<SimuCompanyManagerProtoItem> getManagerListList() {
            return this.managerList_;
        }

        public int getManagerListCount() {
            return this.managerList_.size();
        }

        public SimuCompanyManagerProtoItem getManagerList(int index) {
            return this.managerList_.get(index);
        }

        /**
         * Field 17, tag 138.
         */
        public static final int COMPANYLOGO_FIELD_NUMBER = 17;
        private boolean hasCompanylogo;
        private String companylogo_ = "";

        public boolean hasCompanylogo() {
            return this.hasCompanylogo;
        }

        public String getCompanylogo() {
            return this.companylogo_;
        }

        /**
         * Field 18, tag 146, the highest field number in this message.
         */
        public static final int DQDM_FIELD_NUMBER = 18;
        private boolean hasDqdm;
        private String dqdm_ = "";

        public boolean hasDqdm() {
            return this.hasDqdm;
        }

        public String getDqdm() {
            return this.dqdm_;
        }

        /**
         * Only common_ needs work here, because the strings and lists already have field
         * initializers. Keeping this out of the defaultInstance constructor path means Common's
         * default instance is fetched only after static initialization.
         */
        private void initFields() {
            common_ = CommonProtos.Common.getDefaultInstance();
        }

        /**
         * No field is required, so this is always true. As a result, build() and buildParsed()
         * never throw the uninitialized-message exception for this type.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Calls getSerializedSize first, so this message's size and, through computeMessageSize,
         * each nested message's size are computed and memoized before any bytes are written.
         * writeMessage then writes length prefixes from those cached sizes. Fields go out in
         * ascending field-number order, each only when set or non-empty.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasCommon()) {
                output.writeMessage(1, getCommon());
            }
            if (hasCompanyName()) {
                output.writeString(2, getCompanyName());
            }
            if (hasClrq()) {
                output.writeString(3, getClrq());
            }
            if (hasGsgsd()) {
                output.writeString(4, getGsgsd());
            }
            if (hasZczb()) {
                output.writeString(5, getZczb());
            }
            if (hasCompanyType()) {
                output.writeString(6, getCompanyType());
            }
            // An empty list writes nothing. Otherwise the loop writes one field-7 record per
            // element, preserving list order.
            for (SimuCompanyFund45ProtoItem element : getDataArrayList()) {
                output.writeMessage(7, element);
            }
            if (hasGsjj()) {
                output.writeString(8, getGsjj());
            }
            if (hasTzln()) {
                output.writeString(9, getTzln());
            }
            if (hasZyjjdm()) {
                output.writeString(10, getZyjjdm());
            }
            if (hasZyjjjc()) {
                output.writeString(11, getZyjjjc());
            }
            if (hasZyjjhb1N()) {
                output.writeString(12, getZyjjhb1N());
            }
            if (hasBazh()) {
                output.writeString(13, getBazh());
            }
            for (SmVedioProtoItem element : getVedioListList()) {
                output.writeMessage(14, element);
            }
            if (hasSharelink()) {
                output.writeString(15, getSharelink());
            }
            for (SimuCompanyManagerProtoItem element : getManagerListList()) {
                output.writeMessage(16, element);
            }
            if (hasCompanylogo()) {
                output.writeString(17, getCompanylogo());
            }
            if (hasDqdm()) {
                output.writeString(18, getDqdm());
            }
            // Unknown fields collected while parsing are written back after the known ones, so
            // fields this code does not recognise survive a parse-and-reserialize round trip.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 marks the size as not yet computed. The cached value stays correct because a built
         * message has no setters that could change its fields afterwards.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums the encoded length of every set field plus the unknown fields, then memoizes the
         * total. Example: with only companyName set to "abc", computeStringSize(2, ...) is 1 tag
         * byte + 1 length byte + 3 UTF-8 bytes = 5, so the result is 5.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (hasCommon()) {
                // computeMessageSize counts the tag, the varint length prefix and the nested
                // Common's own serialized size, which is also memoized on that object.
                size += CodedOutputStream.computeMessageSize(1, getCommon());
            }
            if (hasCompanyName()) {
                size += CodedOutputStream.computeStringSize(2, getCompanyName());
            }
            if (hasClrq()) {
                size += CodedOutputStream.computeStringSize(3, getClrq());
            }
            if (hasGsgsd()) {
                size += CodedOutputStream.computeStringSize(4, getGsgsd());
            }
            if (hasZczb()) {
                size += CodedOutputStream.computeStringSize(5, getZczb());
            }
            if (hasCompanyType()) {
                size += CodedOutputStream.computeStringSize(6, getCompanyType());
            }
            // Each element contributes its own tag and length prefix, so n elements cost n
            // separate headers rather than one.
            for (SimuCompanyFund45ProtoItem element : getDataArrayList()) {
                size += CodedOutputStream.computeMessageSize(7, element);
            }
            if (hasGsjj()) {
                size += CodedOutputStream.computeStringSize(8, getGsjj());
            }
            if (hasTzln()) {
                size += CodedOutputStream.computeStringSize(9, getTzln());
            }
            if (hasZyjjdm()) {
                size += CodedOutputStream.computeStringSize(10, getZyjjdm());
            }
            if (hasZyjjjc()) {
                size += CodedOutputStream.computeStringSize(11, getZyjjjc());
            }
            if (hasZyjjhb1N()) {
                size += CodedOutputStream.computeStringSize(12, getZyjjhb1N());
            }
            if (hasBazh()) {
                size += CodedOutputStream.computeStringSize(13, getBazh());
            }
            for (SmVedioProtoItem element : getVedioListList()) {
                size += CodedOutputStream.computeMessageSize(14, element);
            }
            if (hasSharelink()) {
                size += CodedOutputStream.computeStringSize(15, getSharelink());
            }
            for (SimuCompanyManagerProtoItem element : getManagerListList()) {
                size += CodedOutputStream.computeMessageSize(16, element);
            }
            if (hasCompanylogo()) {
                size += CodedOutputStream.computeStringSize(17, getCompanylogo());
            }
            if (hasDqdm()) {
                size += CodedOutputStream.computeStringSize(18, getDqdm());
            }
            // Unknown fields are counted last, matching writeTo, which emits them after all known
            // fields.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload follows the same path. A fresh builder merges the input, then
         * buildParsed turns an uninitialized result into InvalidProtocolBufferException. Malformed
         * bytes fail inside mergeFrom.
         */
        public static SimuCompany45ProtoInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SimuCompany45ProtoInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The registry is forwarded through mergeFrom to every nested readMessage call in the
            // parser below.
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static SimuCompany45ProtoInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SimuCompany45ProtoInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static SimuCompany45ProtoInfo parseFrom(InputStream input) throws IOException {
            // Reads until the stream ends. Use parseDelimitedFrom when several messages share one
            // stream.
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SimuCompany45ProtoInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes as one message. It returns
         * null instead of throwing when the stream is already at its end before the prefix, which
         * lets a caller loop until null.
         */
        public static SimuCompany45ProtoInfo parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SimuCompany45ProtoInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry
        ) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SimuCompany45ProtoInfo parseFrom(CodedInputStream input) throws IOException {
            // Consumes the coded stream until tag 0 or an end-group tag. The caller keeps
            // ownership of the stream.
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SimuCompany45ProtoInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Each call creates a new builder with its own fresh result object.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from an empty result, copies every field set on the prototype, and appends its
         * list elements.
         */
        public static Builder newBuilder(SimuCompany45ProtoInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The builder gets its own lists, because mergeFrom copies elements into new ArrayLists,
         * so later edits to the builder do not show through this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of the message, single-use. All setters write straight into the
         * private fields of one result instance until buildPartial hands that instance over.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> {
            /**
             * The message under construction. buildPartial returns it and sets this to null, after
             * which clear and buildPartial throw IllegalStateException.
             */
            private SimuCompany45ProtoInfo result;

            private Builder() {
            }

            /**
             * The only way to get a builder. The private constructor leaves result null, so create
             * assigns a fresh message before returning the builder.
             */
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new SimuCompany45ProtoInfo();
                return builder;
            }

            protected SimuCompany45ProtoInfo internalGetResult() {
                return result;
            }

            /**
             * Discards all state by swapping in a new result rather than resetting fields one by
             * one. It is refused once the builder has been built.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new SimuCompany45ProtoInfo();
                return this;
            }

            /**
             * Copies the current state into a new builder through mergeFrom, so lists are copied
             * into fresh ArrayLists and the two builders evolve independently.
             */
            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Descriptor getDescriptorForType() {
                return SimuCompany45ProtoInfo.getDescriptor();
            }

            public SimuCompany45ProtoInfo getDefaultInstanceForType() {
                return SimuCompany45ProtoInfo.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public SimuCompany45ProtoInfo build() {
                // The result != null test lets a second build reach buildPartial's
                // IllegalStateException instead of failing inside isInitialized.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Parse-path variant. It reports an uninitialized result as
             * InvalidProtocolBufferException, so parseFrom callers deal with one checked exception
             * type.
             */
            private SimuCompany45ProtoInfo buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * Freezes the repeated fields and transfers ownership of result to the caller.
             */
            public SimuCompany45ProtoInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Identity comparison against the shared empty list. Collections.emptyList()
                // returns that same instance, so an untouched list is kept as-is and only lists
                // the builder replaced with an ArrayList get wrapped.
                if (result.dataArray_ != java.util.Collections.EMPTY_LIST) {
                    result.dataArray_ = java.util.Collections.unmodifiableList(result.dataArray_);
                }
                if (result.vedioList_ != java.util.Collections.EMPTY_LIST) {
                    result.vedioList_ =
                            java.util.Collections.unmodifiableList(result.vedioList_);
                }
                if (result.managerList_ != java.util.Collections.EMPTY_LIST) {
                    result.managerList_ =
                            java.util.Collections.unmodifiableList(result.managerList_);
                }
                // Clearing result before returning makes the builder single-use, so later
                // mutations cannot alter the message already handed out.
                SimuCompany45ProtoInfo returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Message other) {
                // Takes the fast path when the other message is this exact type. Anything else
                // goes through the superclass's descriptor-driven merge.
                if (other instanceof SimuCompany45ProtoInfo) {
                    return mergeFrom((SimuCompany45ProtoInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merge rules: a set scalar in other overwrites this builder's value, common is merged
             * field by field, and list elements are appended. Example: this has companyName "x"
             * and dataArray [a]; other has companyName "y" and dataArray [b, c]. The result is "y"
             * and [a, b, c].
             */
            public Builder mergeFrom(SimuCompany45ProtoInfo other) {
                // Merging the default instance changes nothing, so the reference check skips all
                // the field tests.
                if (other == SimuCompany45ProtoInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCommon()) {
                    mergeCommon(other.getCommon());
                }
                if (other.hasCompanyName()) {
                    setCompanyName(other.getCompanyName());
                }
                if (other.hasClrq()) {
                    setClrq(other.getClrq());
                }
                if (other.hasGsgsd()) {
                    setGsgsd(other.getGsgsd());
                }
                if (other.hasZczb()) {
                    setZczb(other.getZczb());
                }
                if (other.hasCompanyType()) {
                    setCompanyType(other.getCompanyType());
                }
                if (!other.dataArray_.isEmpty()) {
                    // When this side's list is still empty it may be the immutable shared list. It
                    // is therefore replaced with a new ArrayList before addAll.
                    if (result.dataArray_.isEmpty()) {
                        result.dataArray_ = new java.util.ArrayList<SimuCompanyFund45ProtoItem>();
                    }
                    result.dataArray_.addAll(other.dataArray_);
                }
                if (other.hasGsjj()) {
                    setGsjj(other.getGsjj());
                }
                if (other.hasTzln()) {
                    setTzln(other.getTzln());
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
                if (other.hasBazh()) {
                    setBazh(other.getBazh());
                }
                if (!other.vedioList_.isEmpty()) {
                    if (result.vedioList_.isEmpty()) {
                        result.vedioList_ = new java.util.ArrayList<SmVedioProtoItem>();
                    }
                    result.vedioList_.addAll(other.vedioList_);
                }
                if (other.hasSharelink()) {
                    setSharelink(other.getSharelink());
                }
                if (!other.managerList_.isEmpty()) {
                    if (result.managerList_.isEmpty()) {
                        result.managerList_ = new java.util.ArrayList<SimuCompanyManagerProtoItem>();
                    }
                    result.managerList_.addAll(other.managerList_);
                }
                if (other.hasCompanylogo()) {
                    setCompanylogo(other.getCompanylogo());
                }
                if (other.hasDqdm()) {
                    setDqdm(other.getDqdm());
                }
                // Unknown fields from other are merged as well, so data neither side recognises is
                // kept.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Reads tags until the input ends. Tag 0 means end of input. A recognised tag is
             * routed to its setter or list add. Anything else goes to parseUnknownField, which
             * stores it and returns false on an end-group tag, ending this message. A scalar read
             * later overwrites an earlier value for the same field.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Seeded with the builder's existing unknown fields, so parsing on top of earlier
                // merges keeps them. The set is written back on both exit paths.
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder(this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        // The default branch sits before the numbered cases, but a Java switch
                        // matches by value, so its position does not affect dispatch.
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        // If common was already read, the new bytes merge into the existing header
                        // instead of replacing it. This follows protobuf's rule that repeated
                        // occurrences of a message field combine.
                        case 10: {
                            CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
                            if (hasCommon()) {
                                subBuilder.mergeFrom(getCommon());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial is used because the nested header is taken as parsed,
                            // without an initialization check.
                            setCommon(subBuilder.buildPartial());
                            break;
                        }
                        // A second field-2 record simply overwrites the first value through
                        // setCompanyName.
                        case 18: {
                            setCompanyName(input.readString());
                            break;
                        }
                        case 26: {
                            setClrq(input.readString());
                            break;
                        }
                        case 34: {
                            setGsgsd(input.readString());
                            break;
                        }
                        case 42: {
                            setZczb(input.readString());
                            break;
                        }
                        case 50: {
                            setCompanyType(input.readString());
                            break;
                        }
                        // Each tag-58 record becomes one new fund item appended to dataArray. A
                        // fresh sub-builder per record keeps the items independent of each other.
                        case 58: {
                            SimuCompanyFund45ProtoItem.Builder subBuilder = SimuCompanyFund45ProtoItem.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addDataArray(subBuilder.buildPartial());
                            break;
                        }
                        case 66: {
                            setGsjj(input.readString());
                            break;
                        }
                        case 74: {
                            setTzln(input.readString());
                            break;
                        }
                        case 82: {
                            setZyjjdm(input.readString());
                            break;
                        }
                        case 90: {
                            setZyjjjc(input.readString());
                            break;
                        }
                        case 98: {
                            setZyjjhb1N(input.readString());
                            break;
                        }
                        case 106: {
                            setBazh(input.readString());
                            break;
                        }
                        case 114: {
                            // Video items are parsed by SmVedioProtoItem's own builder; this loop
                            // only frames their bytes and appends the result.
                            SmVedioProtoItem.Builder subBuilder = SmVedioProtoItem.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addVedioList(subBuilder.buildPartial());
                            break;
                        }
                        case 122: {
                            setSharelink(input.readString());
                            break;
                        }
                        // Tag 130 is field 16 with wire type 2, already decoded by readTag from
                        // its two-byte varint.
                        case 130: {
                            SimuCompanyManagerProtoItem.Builder subBuilder = SimuCompanyManagerProtoItem.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addManagerList(subBuilder.buildPartial());
                            break;
                        }
                        case 138: {
                            setCompanylogo(input.readString());
                            break;
                        }
                        // Tag 146 is field 18, the last known field. Higher tags fall to the
                        // default branch.
                        case 146: {
                            setDqdm(input.readString());
                            break;
                        }
                    }
                }
            }

            /**
             * The builder's has/get accessors read straight from result, so they see every setter
             * call made so far.
             */
            public boolean hasCommon() {
                return result.hasCommon();
            }

            public CommonProtos.Common getCommon() {
                return result.getCommon();
            }

            /**
             * Null is rejected; use clearCommon to unset the field.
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
             * Calls build() on the given builder, so that builder is consumed by this call and its
             * initialization check applies.
             */
            public Builder setCommon(CommonProtos.Common.Builder builderForValue) {
                result.hasCommon = true;
                result.common_ = builderForValue.build();
                return this;
            }

            /**
             * Merges value into an existing non-default header; if common is unset or still the
             * default, value is stored as is. Either way hasCommon becomes true. Example: an
             * existing header with one field set, merged with a value setting a different field,
             * ends up with both fields set.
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
             * Resets the flag and restores the Common default instance, matching the state
             * initFields creates.
             */
            public Builder clearCommon() {
                result.hasCommon = false;
                result.common_ = CommonProtos.Common.getDefaultInstance();
                return this;
            }

            public boolean hasCompanyName() {
                return result.hasCompanyName();
            }

            public String getCompanyName() {
                return result.getCompanyName();
            }

            /**
             * Null throws NullPointerException. An empty string is accepted and marks the field
             * present, so it is still serialized as a 2-byte record: the tag plus a zero length.
             */
            public Builder setCompanyName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCompanyName = true;
                result.companyName_ = value;
                return this;
            }

            /**
             * Restores the default instance's value, the empty string, and clears the flag, so
             * writeTo and getSerializedSize skip the field.
             */
            public Builder clearCompanyName() {
                result.hasCompanyName = false;
                result.companyName_ = getDefaultInstance().getCompanyName();
                return this;
            }

            public boolean hasClrq() {
                return result.hasClrq();
            }

            public String getClrq() {
                return result.getClrq();
            }

            /**
             * Same null rule as the other string setters: the value must be non-null, and any
             * non-null value marks clrq present.
             */
            public Builder setClrq(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasClrq = true;
                result.clrq_ = value;
                return this;
            }

            public Builder clearClrq() {
                result.hasClrq = false;
                result.clrq_ = getDefaultInstance().getClrq();
                return this;
            }

            public boolean hasGsgsd() {
                return result.hasGsgsd();
            }

            public String getGsgsd() {
                return result.getGsgsd();
            }

            public Builder setGsgsd(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasGsgsd = true;
                result.gsgsd_ = value;
                return this;
            }

            public Builder clearGsgsd() {
                result.hasGsgsd = false;
                result.gsgsd_ = getDefaultInstance().getGsgsd();
                return this;
            }

            public boolean hasZczb() {
                return result.hasZczb();
            }

            public String getZczb() {
                return result.getZczb();
            }

            public Builder setZczb(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZczb = true;
                result.zczb_ = value;
                return this;
            }

            public Builder clearZczb() {
                result.hasZczb = false;
                result.zczb_ = getDefaultInstance().getZczb();
                return this;
            }

            public boolean hasCompanyType() {
                return result.hasCompanyType();
            }

            public String getCompanyType() {
                return result.getCompanyType();
            }

            public Builder setCompanyType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCompanyType = true;
                result.companyType_ = value;
                return this;
            }

            public Builder clearCompanyType() {
                result.hasCompanyType = false;
                result.companyType_ = getDefaultInstance().getCompanyType();
                return this;
            }

            /**
             * Returns an unmodifiable view of the builder's live list. It reflects later adds but
             * rejects changes made through the view.
             */
            public List<SimuCompanyFund45ProtoItem> getDataArrayList() {
                return java.util.Collections.unmodifiableList(result.dataArray_);
            }

            public int getDataArrayCount() {
                return result.getDataArrayCount();
            }

            /**
             * The index must lie in 0 to getDataArrayCount() - 1; List.get throws otherwise.
             */
            public SimuCompanyFund45ProtoItem getDataArray(int index) {
                return result.getDataArray(index);
            }

            /**
             * Replaces an existing element. The index must already exist, because this never grows
             * the list and the shared empty list accepts no writes.
             */
            public Builder setDataArray(int index, SimuCompanyFund45ProtoItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.dataArray_.set(index, value);
                return this;
            }

            /**
             * Builds the item from builderForValue, consuming that builder.
             */
            public Builder setDataArray(int index, SimuCompanyFund45ProtoItem.Builder builderForValue) {
                result.dataArray_.set(index, builderForValue.build());
                return this;
            }

            /**
             * The first add swaps the shared empty list for an ArrayList; later adds reuse that
             * list. Null items are refused.
             */
            public Builder addDataArray(SimuCompanyFund45ProtoItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (result.dataArray_.isEmpty()) {
                    result.dataArray_ = new java.util.ArrayList<SimuCompanyFund45ProtoItem>();
                }
                result.dataArray_.add(value);
                return this;
            }

            public Builder addDataArray(SimuCompanyFund45ProtoItem.Builder builderForValue) {
                if (result.dataArray_.isEmpty()) {
                    result.dataArray_ = new java.util.ArrayList<SimuCompanyFund45ProtoItem>();
                }
                result.dataArray_.add(builderForValue.build());
                return this;
            }

            /**
             * Appends every element in iteration order through the superclass helper, after making
             * sure the target is a mutable ArrayList.
             */
            public Builder addAllDataArray(Iterable<? extends SimuCompanyFund45ProtoItem> values) {
                if (result.dataArray_.isEmpty()) {
                    result.dataArray_ = new java.util.ArrayList<SimuCompanyFund45ProtoItem>();
                }
                super.addAll(values, result.dataArray_);
                return this;
            }

            /**
             * Goes back to the shared empty list instead of clearing in place, so the next add
             * allocates a new ArrayList.
             */
            public Builder clearDataArray() {
                result.dataArray_ = java.util.Collections.emptyList();
                return this;
            }

            public boolean hasGsjj() {
                return result.hasGsjj();
            }

            public String getGsjj() {
                return result.getGsjj();
            }

            public Builder setGsjj(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasGsjj = true;
                result.gsjj_ = value;
                return this;
            }

            public Builder clearGsjj() {
                result.hasGsjj = false;
                result.gsjj_ = getDefaultInstance().getGsjj();
                return this;
            }

            public boolean hasTzln() {
                return result.hasTzln();
            }

            public String getTzln() {
                return result.getTzln();
            }

            public Builder setTzln(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasTzln = true;
                result.tzln_ = value;
                return this;
            }

            public Builder clearTzln() {
                result.hasTzln = false;
                result.tzln_ = getDefaultInstance().getTzln();
                return this;
            }

            public boolean hasZyjjdm() {
                return result.hasZyjjdm();
            }

            public String getZyjjdm() {
                return result.getZyjjdm();
            }

            public Builder setZyjjdm(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZyjjdm = true;
                result.zyjjdm_ = value;
                return this;
            }

            public Builder clearZyjjdm() {
                result.hasZyjjdm = false;
                result.zyjjdm_ = getDefaultInstance().getZyjjdm();
                return this;
            }

            public boolean hasZyjjjc() {
                return result.hasZyjjjc();
            }

            public String getZyjjjc() {
                return result.getZyjjjc();
            }

            public Builder setZyjjjc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZyjjjc = true;
                result.zyjjjc_ = value;
                return this;
            }

            public Builder clearZyjjjc() {
                result.hasZyjjjc = false;
                result.zyjjjc_ = getDefaultInstance().getZyjjjc();
                return this;
            }

            public boolean hasZyjjhb1N() {
                return result.hasZyjjhb1N();
            }

            public String getZyjjhb1N() {
                return result.getZyjjhb1N();
            }

            public Builder setZyjjhb1N(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZyjjhb1N = true;
                result.zyjjhb1N_ = value;
                return this;
            }

            public Builder clearZyjjhb1N() {
                result.hasZyjjhb1N = false;
                result.zyjjhb1N_ = getDefaultInstance().getZyjjhb1N();
                return this;
            }

            public boolean hasBazh() {
                return result.hasBazh();
            }

            public String getBazh() {
                return result.getBazh();
            }

            public Builder setBazh(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasBazh = true;
                result.bazh_ = value;
                return this;
            }

            public Builder clearBazh() {
                result.hasBazh = false;
                result.bazh_ = getDefaultInstance().getBazh();
                return this;
            }

            /**
             * Live, read-only view of the video items, built the same way as the data list view.
             */
            public List<SmVedioProtoItem> getVedioListList() {
                return java.util.Collections.unmodifiableList(result.vedioList_);
            }

            public int getVedioListCount() {
                return result.getVedioListCount();
            }

            public SmVedioProtoItem getVedioList(int index) {
                return result.getVedioList(index);
            }

            /**
             * As with the data list, the index must name an existing element.
             */
            public Builder setVedioList(int index, SmVedioProtoItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.vedioList_.set(index, value);
                return this;
            }

            public Builder setVedioList(int index, SmVedioProtoItem.Builder builderForValue) {
                result.vedioList_.set(index, builderForValue.build());
                return this;
            }

            /**
             * Allocates the ArrayList on the first video item, then appends. Null items throw.
             */
            public Builder addVedioList(SmVedioProtoItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (result.vedioList_.isEmpty()) {
                    result.vedioList_ = new java.util.ArrayList<SmVedioProtoItem>();
                }
                result.vedioList_.add(value);
                return this;
            }

            public Builder addVedioList(SmVedioProtoItem.Builder builderForValue) {
                if (result.vedioList_.isEmpty()) {
                    result.vedioList_ = new java.util.ArrayList<SmVedioProtoItem>();
                }
                result.vedioList_.add(builderForValue.build());
                return this;
            }

            /**
             * Bulk append for video items, in iteration order, after ensuring a mutable list.
             */
            public Builder addAllVedioList(Iterable<? extends SmVedioProtoItem> values) {
                if (result.vedioList_.isEmpty()) {
                    result.vedioList_ = new java.util.ArrayList<SmVedioProtoItem>();
                }
                super.addAll(values, result.vedioList_);
                return this;
            }

            /**
             * Resets the video list to the shared empty list.
             */
            public Builder clearVedioList() {
                result.vedioList_ = java.util.Collections.emptyList();
                return this;
            }

            public boolean hasSharelink() {
                return result.hasSharelink();
            }

            public String getSharelink() {
                return result.getSharelink();
            }

            public Builder setSharelink(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSharelink = true;
                result.sharelink_ = value;
                return this;
            }

            public Builder clearSharelink() {
                result.hasSharelink = false;
                result.sharelink_ = getDefaultInstance().getSharelink();
                return this;
            }

            /**
             * Live, read-only view of the manager items.
             */
            public List<SimuCompanyManagerProtoItem> getManagerListList() {
                return java.util.Collections.unmodifiableList(result.managerList_);
            }

            public int getManagerListCount() {
                return result.getManagerListCount();
            }

            public SimuCompanyManagerProtoItem getManagerList(int index) {
                return result.getManagerList(index);
            }

            /**
             * The index must name an existing manager entry.
             */
            public Builder setManagerList(int index, SimuCompanyManagerProtoItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.managerList_.set(index, value);
                return this;
            }

            public Builder setManagerList(int index, SimuCompanyManagerProtoItem.Builder builderForValue) {
                result.managerList_.set(index, builderForValue.build());
                return this;
            }

            /**
             * The first manager item replaces the shared empty list with an ArrayList.
             */
            public Builder addManagerList(SimuCompanyManagerProtoItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (result.managerList_.isEmpty()) {
                    result.managerList_ = new java.util.ArrayList<SimuCompanyManagerProtoItem>();
                }
                result.managerList_.add(value);
                return this;
            }

            public Builder addManagerList(SimuCompanyManagerProtoItem.Builder builderForValue) {
                if (result.managerList_.isEmpty()) {
                    result.managerList_ = new java.util.ArrayList<SimuCompanyManagerProtoItem>();
                }
                result.managerList_.add(builderForValue.build());
                return this;
            }

            /**
             * Bulk append for manager items, in iteration order.
             */
            public Builder addAllManagerList(Iterable<? extends SimuCompanyManagerProtoItem> values) {
                if (result.managerList_.isEmpty()) {
                    result.managerList_ = new java.util.ArrayList<SimuCompanyManagerProtoItem>();
                }
                super.addAll(values, result.managerList_);
                return this;
            }

            /**
             * Resets the manager list to the shared empty list; the next add allocates a new one.
             */
            public Builder clearManagerList() {
                result.managerList_ = java.util.Collections.emptyList();
                return this;
            }

            public boolean hasCompanylogo() {
                return result.hasCompanylogo();
            }

            public String getCompanylogo() {
                return result.getCompanylogo();
            }

            public Builder setCompanylogo(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCompanylogo = true;
                result.companylogo_ = value;
                return this;
            }

            public Builder clearCompanylogo() {
                result.hasCompanylogo = false;
                result.companylogo_ = getDefaultInstance().getCompanylogo();
                return this;
            }

            public boolean hasDqdm() {
                return result.hasDqdm();
            }

            public String getDqdm() {
                return result.getDqdm();
            }

            /**
             * dqdm follows the same rules as the other strings: null throws, and anything else
             * marks the field present.
             */
            public Builder setDqdm(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasDqdm = true;
                result.dqdm_ = value;
                return this;
            }

            public Builder clearDqdm() {
                result.hasDqdm = false;
                result.dqdm_ = getDefaultInstance().getDqdm();
                return this;
            }
        }

        static {
            // Loading this class first initializes the outer class, whose static block builds the
            // file descriptor and the accessor tables that getDescriptor and
            // internalGetFieldAccessorTable read.
            SimuCompany45Proto.internalForceInit();
        }

        static {
            // Runs after defaultInstance exists, so initFields can fill its common_ with Common's
            // default instance.
            defaultInstance.initFields();
        }
    }

    /**
     * Two-field message carried in the info message's managerList, with ryxm and rydm as optional
     * strings that have presence flags. It has no nested messages or lists, so its builder only
     * sets and clears strings.
     */
    public static final class SimuCompanyManagerProtoItem extends GeneratedMessage {
        private SimuCompanyManagerProtoItem() {
            initFields();
        }

        private SimuCompanyManagerProtoItem(boolean noInit) {
        }

        /**
         * Shared empty instance; merging it is a no-op, and the clear methods copy their reset
         * values from it.
         */
        private static final SimuCompanyManagerProtoItem defaultInstance = new SimuCompanyManagerProtoItem(true);

        public static SimuCompanyManagerProtoItem getDefaultInstance() {
            return defaultInstance;
        }

        public SimuCompanyManagerProtoItem getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptor getDescriptor() {
            return SimuCompany45Proto.internal_static_SimuCompanyManagerProtoItem_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SimuCompany45Proto.internal_static_SimuCompanyManagerProtoItem_fieldAccessorTable;
        }

        /**
         * Field 1, tag 10. Field 2 below has tag 18; these are the only two tags the parser
         * recognises for this type.
         */
        public static final int RYXM_FIELD_NUMBER = 1;
        private boolean hasRyxm;
        private String ryxm_ = "";

        public boolean hasRyxm() {
            return this.hasRyxm;
        }

        public String getRyxm() {
            return this.ryxm_;
        }

        public static final int RYDM_FIELD_NUMBER = 2;
        private boolean hasRydm;
        private String rydm_ = "";

        public boolean hasRydm() {
            return this.hasRydm;
        }

        public String getRydm() {
            return this.rydm_;
        }

        /**
         * Empty because both fields get their defaults from field initializers.
         */
        private void initFields() {
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Writes ryxm then rydm when set, then the unknown fields. The size call at the start
         * memoizes the length that an enclosing writeMessage uses when this item is embedded.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasRyxm()) {
                output.writeString(1, getRyxm());
            }
            if (hasRydm()) {
                output.writeString(2, getRydm());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        /**
         * Example: ryxm "ab" and rydm set to "" gives (1 + 1 + 2) + (1 + 1 + 0) = 6 bytes, plus
         * any unknown fields.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (hasRyxm()) {
                size += CodedOutputStream.computeStringSize(1, getRyxm());
            }
            if (hasRydm()) {
                size += CodedOutputStream.computeStringSize(2, getRydm());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static SimuCompanyManagerProtoItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Same parse path as the info message: merge into a fresh builder, then buildParsed.
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SimuCompanyManagerProtoItem parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry
        ) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static SimuCompanyManagerProtoItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SimuCompanyManagerProtoItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static SimuCompanyManagerProtoItem parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SimuCompanyManagerProtoItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Returns null at end of stream, before any length prefix is read.
         */
        public static SimuCompanyManagerProtoItem parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SimuCompanyManagerProtoItem parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry
        ) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SimuCompanyManagerProtoItem parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SimuCompanyManagerProtoItem parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry
        ) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(SimuCompanyManagerProtoItem prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Same single-use builder pattern as the info builder, with no lists to freeze in
         * buildPartial.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> {
            private SimuCompanyManagerProtoItem result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new SimuCompanyManagerProtoItem();
                return builder;
            }

            protected SimuCompanyManagerProtoItem internalGetResult() {
                return result;
            }

            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new SimuCompanyManagerProtoItem();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Descriptor getDescriptorForType() {
                return SimuCompanyManagerProtoItem.getDescriptor();
            }

            public SimuCompanyManagerProtoItem getDefaultInstanceForType() {
                return SimuCompanyManagerProtoItem.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public SimuCompanyManagerProtoItem build() {
                // Checks result before isInitialized so a reused builder reaches buildPartial's
                // IllegalStateException.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private SimuCompanyManagerProtoItem buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * Only hands over result; with no repeated fields there is nothing to wrap.
             */
            public SimuCompanyManagerProtoItem buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                SimuCompanyManagerProtoItem returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof SimuCompanyManagerProtoItem) {
                    return mergeFrom((SimuCompanyManagerProtoItem) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Set fields in other overwrite this builder's values; unset ones leave existing
             * values alone.
             */
            public Builder mergeFrom(SimuCompanyManagerProtoItem other) {
                if (other == SimuCompanyManagerProtoItem.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRyxm()) {
                    setRyxm(other.getRyxm());
                }
                if (other.hasRydm()) {
                    setRydm(other.getRydm());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Only tags 10 and 18 are known. Every other tag is kept as an unknown field and
             * re-emitted on write.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder(this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            setRyxm(input.readString());
                            break;
                        }
                        case 18: {
                            setRydm(input.readString());
                            break;
                        }
                    }
                }
            }

            public boolean hasRyxm() {
                return result.hasRyxm();
            }

            public String getRyxm() {
                return result.getRyxm();
            }

            /**
             * Rejects null; an empty string still marks ryxm present.
             */
            public Builder setRyxm(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasRyxm = true;
                result.ryxm_ = value;
                return this;
            }

            /**
             * Clears presence and restores the empty default.
             */
            public Builder clearRyxm() {
                result.hasRyxm = false;
                result.ryxm_ = getDefaultInstance().getRyxm();
                return this;
            }

            public boolean hasRydm() {
                return result.hasRydm();
            }

            public String getRydm() {
                return result.getRydm();
            }

            public Builder setRydm(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasRydm = true;
                result.rydm_ = value;
                return this;
            }

            public Builder clearRydm() {
                result.hasRydm = false;
                result.rydm_ = getDefaultInstance().getRydm();
                return this;
            }
        }

        static {
            SimuCompany45Proto.internalForceInit();
        }

        static {
            defaultInstance.initFields();
        }
    }

    /**
     * Item type of the info message's dataArray: eight optional strings and one optional boolean,
     * sfqj. Field numbers do not follow declaration order. jjjzStr is field 9 yet is declared
     * after jjjz, and serialization follows number order.
     */
    public static final class SimuCompanyFund45ProtoItem extends GeneratedMessage {
        private SimuCompanyFund45ProtoItem() {
            initFields();
        }

        private SimuCompanyFund45ProtoItem(boolean noInit) {
        }

        /**
         * Shared empty item, used as the merge no-op reference and as the source of reset values.
         */
        private static final SimuCompanyFund45ProtoItem defaultInstance = new SimuCompanyFund45ProtoItem(true);

        public static SimuCompanyFund45ProtoItem getDefaultInstance() {
            return defaultInstance;
        }

        public SimuCompanyFund45ProtoItem getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptor getDescriptor() {
            return SimuCompany45Proto.internal_static_SimuCompanyFund45ProtoItem_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SimuCompany45Proto.internal_static_SimuCompanyFund45ProtoItem_fieldAccessorTable;
        }

        /**
         * Field 1, tag 10. Fields 1 to 7 and 9 are strings; field 8 is the boolean.
         */
        public static final int FUNDCODE_FIELD_NUMBER = 1;
        private boolean hasFundCode;
        private String fundCode_ = "";

        public boolean hasFundCode() {
            return this.hasFundCode;
        }

        public String getFundCode() {
            return this.fundCode_;
        }

        public static final int FUNDNAME_FIELD_NUMBER = 2;
        private boolean hasFundName;
        private String fundName_ = "";

        public boolean hasFundName() {
            return this.hasFundName;
        }

        public String getFundName() {
            return this.fundName_;
        }

        public static final int FUNDTYPE_FIELD_NUMBER = 3;
        private boolean hasFundType;
        private String fundType_ = "";

        public boolean hasFundType() {
            return this.hasFundType;
        }

        public String getFundType() {
            return this.fundType_;
        }

        public static final int HBXX_FIELD_NUMBER = 4;
        private boolean hasHbxx;
        private String hbxx_ = "";

        public boolean hasHbxx() {
            return this.hasHbxx;
        }

        public String getHbxx() {
            return this.hbxx_;
        }

        public static final int JJJZ_FIELD_NUMBER = 5;
        private boolean hasJjjz;
        private String jjjz_ = "";

        public boolean hasJjjz() {
            return this.hasJjjz;
        }

        public String getJjjz() {
            return this.jjjz_;
        }

        /**
         * Field 9, tag 74. writeTo and getSerializedSize place it last, after sfqj.
         */
        public static final int JJJZSTR_FIELD_NUMBER = 9;
        private boolean hasJjjzStr;
        private String jjjzStr_ = "";

        public boolean hasJjjzStr() {
            return this.hasJjjzStr;
        }

        public String getJjjzStr() {
            return this.jjjzStr_;
        }

        public static final int JZRQ_FIELD_NUMBER = 6;
        private boolean hasJzrq;
        private String jzrq_ = "";

        public boolean hasJzrq() {
            return this.hasJzrq;
        }

        public String getJzrq() {
            return this.jzrq_;
        }

        public static final int JZDW_FIELD_NUMBER = 7;
        private boolean hasJzdw;
        private String jzdw_ = "";

        public boolean hasJzdw() {
            return this.hasJzdw;
        }

        public String getJzdw() {
            return this.jzdw_;
        }

        /**
         * Field 8 is a bool with varint wire type 0, so its tag is (8 << 3) | 0 = 64, handled by
         * case 64.
         */
        public static final int SFQJ_FIELD_NUMBER = 8;
        private boolean hasSfqj;
        /**
         * An unset value reads as false; hasSfqj separates an explicit false from absence.
         */
        private boolean sfqj_ = false;

        public boolean hasSfqj() {
            return this.hasSfqj;
        }

        public boolean getSfqj() {
            return this.sfqj_;
        }

        private void initFields() {
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Walks fields 1 to 9 in number order, which is why jjjzStr comes after sfqj here even
         * though its accessors are declared earlier.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasFundCode()) {
                output.writeString(1, getFundCode());
            }
            if (hasFundName()) {
                output.writeString(2, getFundName());
            }
            if (hasFundType()) {
                output.writeString(3, getFundType());
            }
            if (hasHbxx()) {
                output.writeString(4, getHbxx());
            }
            if (hasJjjz()) {
                output.writeString(5, getJjjz());
            }
            if (hasJzrq()) {
                output.writeString(6, getJzrq());
            }
            if (hasJzdw()) {
                output.writeString(7, getJzdw());
            }
            if (hasSfqj()) {
                output.writeBool(8, getSfqj());
            }
            if (hasJjjzStr()) {
                output.writeString(9, getJjjzStr());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        /**
         * Example: fundCode "001" and sfqj true give (1 + 1 + 3) + (1 + 1) = 7 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (hasFundCode()) {
                size += CodedOutputStream.computeStringSize(1, getFundCode());
            }
            if (hasFundName()) {
                size += CodedOutputStream.computeStringSize(2, getFundName());
            }
            if (hasFundType()) {
                size += CodedOutputStream.computeStringSize(3, getFundType());
            }
            if (hasHbxx()) {
                size += CodedOutputStream.computeStringSize(4, getHbxx());
            }
            if (hasJjjz()) {
                size += CodedOutputStream.computeStringSize(5, getJjjz());
            }
            if (hasJzrq()) {
                size += CodedOutputStream.computeStringSize(6, getJzrq());
            }
            if (hasJzdw()) {
                size += CodedOutputStream.computeStringSize(7, getJzdw());
            }
            if (hasSfqj()) {
                // A bool costs 1 tag byte plus 1 value byte, so a set sfqj adds 2 whatever its
                // value.
                size += CodedOutputStream.computeBoolSize(8, getSfqj());
            }
            if (hasJjjzStr()) {
                size += CodedOutputStream.computeStringSize(9, getJjjzStr());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Same parse path as the other messages: a fresh builder, mergeFrom, then buildParsed.
         */
        public static SimuCompanyFund45ProtoItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SimuCompanyFund45ProtoItem parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry
        ) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static SimuCompanyFund45ProtoItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SimuCompanyFund45ProtoItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static SimuCompanyFund45ProtoItem parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SimuCompanyFund45ProtoItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static SimuCompanyFund45ProtoItem parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SimuCompanyFund45ProtoItem parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry
        ) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static SimuCompanyFund45ProtoItem parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SimuCompanyFund45ProtoItem parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry
        ) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(SimuCompanyFund45ProtoItem prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Single-use builder over one result item, following the same pattern as the other two
         * builders.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> {
            private SimuCompanyFund45ProtoItem result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new SimuCompanyFund45ProtoItem();
                return builder;
            }

            protected SimuCompanyFund45ProtoItem internalGetResult() {
                return result;
            }

            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new SimuCompanyFund45ProtoItem();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Descriptor getDescriptorForType() {
                return SimuCompanyFund45ProtoItem.getDescriptor();
            }

            public SimuCompanyFund45ProtoItem getDefaultInstanceForType() {
                return SimuCompanyFund45ProtoItem.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public SimuCompanyFund45ProtoItem build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private SimuCompanyFund45ProtoItem buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * Hands over result and nulls it; this type has no lists to wrap.
             */
            public SimuCompanyFund45ProtoItem buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                SimuCompanyFund45ProtoItem returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof SimuCompanyFund45ProtoItem) {
                    return mergeFrom((SimuCompanyFund45ProtoItem) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Set fields in other overwrite this builder's values. Because hasSfqj is tracked, an
             * explicit false in other replaces a true here, while an unset sfqj leaves it alone.
             */
            public Builder mergeFrom(SimuCompanyFund45ProtoItem other) {
                if (other == SimuCompanyFund45ProtoItem.getDefaultInstance()) {
                    return this;
                }
                if (other.hasFundCode()) {
                    setFundCode(other.getFundCode());
                }
                if (other.hasFundName()) {
                    setFundName(other.getFundName());
                }
                if (other.hasFundType()) {
                    setFundType(other.getFundType());
                }
                if (other.hasHbxx()) {
                    setHbxx(other.getHbxx());
                }
                if (other.hasJjjz()) {
                    setJjjz(other.getJjjz());
                }
                if (other.hasJjjzStr()) {
                    setJjjzStr(other.getJjjzStr());
                }
                if (other.hasJzrq()) {
                    setJzrq(other.getJzrq());
                }
                if (other.hasJzdw()) {
                    setJzdw(other.getJzdw());
                }
                if (other.hasSfqj()) {
                    setSfqj(other.getSfqj());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Dispatches tags 10 to 74 to the matching setters. The strings use length-delimited
             * tags, and sfqj uses varint tag 64.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder(this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            setFundCode(input.readString());
                            break;
                        }
                        case 18: {
                            setFundName(input.readString());
                            break;
                        }
                        case 26: {
                            setFundType(input.readString());
                            break;
                        }
                        case 34: {
                            setHbxx(input.readString());
                            break;
                        }
                        case 42: {
                            setJjjz(input.readString());
                            break;
                        }
                        case 50: {
                            setJzrq(input.readString());
                            break;
                        }
                        case 58: {
                            setJzdw(input.readString());
                            break;
                        }
                        case 64: {
                            // readBool reads a varint and treats any non-zero value as true.
                            setSfqj(input.readBool());
                            break;
                        }
                        case 74: {
                            // Tag 74 is field 9, jjjzStr. It may arrive after sfqj, matching the
                            // order writeTo uses.
                            setJjjzStr(input.readString());
                            break;
                        }
                    }
                }
            }

            public boolean hasFundCode() {
                return result.hasFundCode();
            }

            public String getFundCode() {
                return result.getFundCode();
            }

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

            public boolean hasFundType() {
                return result.hasFundType();
            }

            public String getFundType() {
                return result.getFundType();
            }

            public Builder setFundType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFundType = true;
                result.fundType_ = value;
                return this;
            }

            public Builder clearFundType() {
                result.hasFundType = false;
                result.fundType_ = getDefaultInstance().getFundType();
                return this;
            }

            public boolean hasHbxx() {
                return result.hasHbxx();
            }

            public String getHbxx() {
                return result.getHbxx();
            }

            public Builder setHbxx(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasHbxx = true;
                result.hbxx_ = value;
                return this;
            }

            public Builder clearHbxx() {
                result.hasHbxx = false;
                result.hbxx_ = getDefaultInstance().getHbxx();
                return this;
            }

            public boolean hasJjjz() {
                return result.hasJjjz();
            }

            public String getJjjz() {
                return result.getJjjz();
            }

            public Builder setJjjz(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasJjjz = true;
                result.jjjz_ = value;
                return this;
            }

            public Builder clearJjjz() {
                result.hasJjjz = false;
                result.jjjz_ = getDefaultInstance().getJjjz();
                return this;
            }

            public boolean hasJjjzStr() {
                return result.hasJjjzStr();
            }

            public String getJjjzStr() {
                return result.getJjjzStr();
            }

            public Builder setJjjzStr(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasJjjzStr = true;
                result.jjjzStr_ = value;
                return this;
            }

            public Builder clearJjjzStr() {
                result.hasJjjzStr = false;
                result.jjjzStr_ = getDefaultInstance().getJjjzStr();
                return this;
            }

            public boolean hasJzrq() {
                return result.hasJzrq();
            }

            public String getJzrq() {
                return result.getJzrq();
            }

            public Builder setJzrq(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasJzrq = true;
                result.jzrq_ = value;
                return this;
            }

            public Builder clearJzrq() {
                result.hasJzrq = false;
                result.jzrq_ = getDefaultInstance().getJzrq();
                return this;
            }

            public boolean hasJzdw() {
                return result.hasJzdw();
            }

            public String getJzdw() {
                return result.getJzdw();
            }

            public Builder setJzdw(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasJzdw = true;
                result.jzdw_ = value;
                return this;
            }

            public Builder clearJzdw() {
                result.hasJzdw = false;
                result.jzdw_ = getDefaultInstance().getJzdw();
                return this;
            }

            public boolean hasSfqj() {
                return result.hasSfqj();
            }

            public boolean getSfqj() {
                return result.getSfqj();
            }

            /**
             * Takes a primitive, so there is no null check; any call marks the field present.
             */
            public Builder setSfqj(boolean value) {
                result.hasSfqj = true;
                result.sfqj_ = value;
                return this;
            }

            /**
             * Resets to false and clears presence, so the field is omitted on write.
             */
            public Builder clearSfqj() {
                result.hasSfqj = false;
                result.sfqj_ = false;
                return this;
            }
        }

        static {
            SimuCompany45Proto.internalForceInit();
        }

        static {
            defaultInstance.initFields();
        }
    }

    /**
     * Filled once by the descriptor assigner during the outer static initializer. The message
     * classes read them through getDescriptor and internalGetFieldAccessorTable.
     */
    private static Descriptor internal_static_SimuCompany45ProtoInfo_descriptor;
    private static FieldAccessorTable internal_static_SimuCompany45ProtoInfo_fieldAccessorTable;
    private static Descriptor internal_static_SimuCompanyFund45ProtoItem_descriptor;
    private static FieldAccessorTable internal_static_SimuCompanyFund45ProtoItem_fieldAccessorTable;
    private static Descriptor internal_static_SimuCompanyManagerProtoItem_descriptor;
    private static FieldAccessorTable internal_static_SimuCompanyManagerProtoItem_fieldAccessorTable;

    /**
     * Returns the parsed file descriptor, which is available once the static initializer below has
     * run.
     */
    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static FileDescriptor descriptor;

    static {
        // Serialized descriptor for this file, held as one element built by concatenating string
        // literals. Its message and field numbers must stay consistent with the tags and constants
        // used above, since the hand-written parsers never consult it.
        String[] descriptorData = {
                "\n\030SimuCompany45Proto.proto\032\014common.proto\032\rSmVedio."
                        + "proto\"\250\003\n\026SimuCompany45ProtoInfo\022\036\n\006common\030\001 "
                        + "\001(\0132\016.common.Common\022\023\n\013companyName\030\002 \001(\t\022\f"
                        + "\n\004clrq\030\003 \001(\t\022\r\n\005gsgsd\030\004 \001(\t\022\f\n\004zczb\030\005 \001(\t"
                        + "\022\023\n\013companyType\030\006 \001(\t\022.\n\tdataArray\030\007 \003(\0132\033"
                        + ".SimuCompanyFund45ProtoItem\022\f\n\004gsjj\030\010 \001(\t"
                        + "\022\f\n\004tzln\030\t \001(\t\022\016\n\006zyjjdm\030\n \001(\t\022\016\n\006zyjjjc\030\013 "
                        + "\001(\t\022\020\n\010zyjjhb1n\030\014 \001(\t\022\f\n\004bazh\030\r \001(\t\022$\n\tvedi"
                        + "oList\030\016 \003(\0132\021.SmVedioProtoItem\022\021\n\tsharelin"
                        + "k\030\017 \001(\t\0221\n\013managerList\030\020 \003(\0132\034.SimuCompany"
                        + "ManagerProtoItem\022\023\n\013companylogo\030\021 \001(\t\022\f\n\004"
                        + "dqdm\030\022 \001(\t\"\251\001\n\032SimuCompanyFund45ProtoItem\022"
                        + "\020\n\010fundCode\030\001 \001(\t\022\020\n\010fundName\030\002 \001(\t\022\020\n\010fun"
                        + "dType\030\003 \001(\t\022\f\n\004hbxx\030\004 \001(\t\022\f\n\004jjjz\030\005 \001(\t\022\017\n"
                        + "\007jjjzStr\030\t \001(\t\022\f\n\004jzrq\030\006 \001(\t\022\f\n\004jzdw\030\007 \001(\t\022"
                        + "\f\n\004sfqj\030\010 \001(\b\"9\n\033SimuCompanyManagerProtoI"
                        + "tem\022\f\n\004ryxm\030\001 \001(\t\022\f\n\004rydm\030\002 \001(\tB9\n#com.howbu"
                        + "y.wireless.entity.protobufB\022SimuCompany45"
                        + "Proto"
        };
        // Callback that receives the built FileDescriptor. It stores the root, picks each message
        // descriptor by its position (0, 1, 2) in the file's message list, and pairs it with the
        // class and builder whose accessor methods the table finds by the listed names.
        InternalDescriptorAssigner assigner =
                new InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(FileDescriptor root) {
                        descriptor = root;
                        internal_static_SimuCompany45ProtoInfo_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // The name list follows field order and must match accessor spellings.
                        // "CompanyName" resolves to hasCompanyName, getCompanyName and
                        // setCompanyName by reflection, so renaming an accessor breaks this table.
                        internal_static_SimuCompany45ProtoInfo_fieldAccessorTable = new
                                FieldAccessorTable(
                                internal_static_SimuCompany45ProtoInfo_descriptor,
                                new String[]{"Common", "CompanyName",
                                        "Clrq", "Gsgsd", "Zczb", "CompanyType", "DataArray",
                                        "Gsjj", "Tzln", "Zyjjdm", "Zyjjjc", "Zyjjhb1N", "Bazh",
                                        "VedioList", "Sharelink", "ManagerList",
                                        "Companylogo", "Dqdm",},
                                SimuCompany45ProtoInfo.class,
                                SimuCompany45ProtoInfo.Builder.class);
                        internal_static_SimuCompanyFund45ProtoItem_descriptor =
                                getDescriptor().getMessageTypes().get(1);
                        internal_static_SimuCompanyFund45ProtoItem_fieldAccessorTable = new
                                FieldAccessorTable(
                                internal_static_SimuCompanyFund45ProtoItem_descriptor,
                                new String[]{"FundCode", "FundName", "FundType",
                                        "Hbxx", "Jjjz", "JjjzStr", "Jzrq",
                                        "Jzdw", "Sfqj",},
                                SimuCompanyFund45ProtoItem.class,
                                SimuCompanyFund45ProtoItem.Builder.class);
                        internal_static_SimuCompanyManagerProtoItem_descriptor =
                                getDescriptor().getMessageTypes().get(2);
                        internal_static_SimuCompanyManagerProtoItem_fieldAccessorTable = new
                                FieldAccessorTable(
                                internal_static_SimuCompanyManagerProtoItem_descriptor,
                                new String[]{"Ryxm", "Rydm",},
                                SimuCompanyManagerProtoItem.class,
                                SimuCompanyManagerProtoItem.Builder.class);
                        // Returning null means no extension registry is needed to re-read the
                        // descriptor.
                        return null;
                    }
                };
        // Parses the descriptor data and resolves its imports against the given dependency
        // descriptors. Calling CommonProtos.getDescriptor() and SmVedioProto.getDescriptor() here
        // also makes those classes initialize first; the assigner then runs with the finished
        // root.
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new FileDescriptor[]{
                        CommonProtos.getDescriptor(),
                        SmVedioProto.getDescriptor(),
                }, assigner);
    }

    /**
     * The body is empty; the call itself from a message class's static block triggers this class's
     * static initialization.
     */
    public static void internalForceInit() {
    }
}
