/*
 * Defines one protocol buffer message type, SimuTradeNoticeProtoInfo, with an optional nested
 * Common message at field 1 and twenty-six optional string fields numbered 2 through 27. The outer
 * class holds the file descriptor for that type. Values are filled in through the nested Builder,
 * which changes a single private message instance and hands it over once on build; after that, the
 * Builder can no longer be used. Parsing creates a Builder, runs the tag-switch mergeFrom loop,
 * then calls buildParsed. Serializing first calls getSerializedSize to cache sizes, then writeTo
 * emits each present field in ascending field-number order, followed by any unknown fields. The
 * outer static block parses the embedded descriptor and fills the descriptor and accessor-table
 * fields, and the message class forces that block to run before it creates its default instance.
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

/**
 * Non-instantiable holder whose state is all static. That state is set once, by the static block
 * at the end of the class, and is then read by the message type's reflective methods.
 */
public final class SimuTradeNoticeProto {
    /**
     * Private, so the holder is used only through its static members.
     */
    private SimuTradeNoticeProto() {
    }

    /**
     * The body is empty, so passing a registry here adds nothing to it; the parse methods below
     * accept a registry anyway and forward it down to the nested Common read.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Each field is stored as a value plus a separate presence flag. Only the Builder writes those
     * fields, by reaching directly into the private members of this enclosing class.
     */
    public static final class SimuTradeNoticeProtoInfo extends GeneratedMessage {
        // Use SimuTradeNoticeProtoInfo.newBuilder() to construct.
        private SimuTradeNoticeProtoInfo() {
            // Points common_ at the Common default instance, so getCommon on a freshly created
            // message returns that default rather than null.
            initFields();
        }

        /**
         * Skips initFields; it is called only from the static block below, which calls initFields
         * itself once the outer descriptor is ready.
         */
        private SimuTradeNoticeProtoInfo(boolean noInit) {
        }

        /**
         * Shared empty instance assigned in the static block. mergeFrom compares against it by
         * identity to skip work, and the Builder's clear methods read their reset values from it.
         */
        private static final SimuTradeNoticeProtoInfo defaultInstance;

        public static SimuTradeNoticeProtoInfo getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Instance form required by the message interface; it returns the same shared object as
         * the static getter above.
         */
        @Override
        public SimuTradeNoticeProtoInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Returns the message descriptor that the outer assigner callback stored; reflective
         * operations and the Builder's getDescriptorForType go through it.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return SimuTradeNoticeProto.internal_static_SimuTradeNoticeProtoInfo_descriptor;
        }

        /**
         * Supplies the reflective-access base class with the table built in the outer static
         * block. That table maps each descriptor field to the accessor methods on this class and
         * on the Builder.
         */
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SimuTradeNoticeProto.internal_static_SimuTradeNoticeProtoInfo_fieldAccessorTable;
        }

        // optional .common.Common common = 1;
        public static final int COMMON_FIELD_NUMBER = 1;
        /**
         * Presence is tracked by this flag, not by comparing common_ with a default value. So a
         * Common explicitly set to the default still counts as present and is still written.
         */
        private boolean hasCommon;
        /**
         * Wire tag for this field is 1 << 3 | 2 = 10, where 2 is the length-delimited wire type
         * shared by every field in this message.
         */
        private com.evlavo.fund.net.entity.proto.CommonProtos.Common common_;

        public boolean hasCommon() {
            return hasCommon;
        }

        public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() {
            return common_;
        }

        // optional string scrg = 2;
        public static final int SCRG_FIELD_NUMBER = 2;
        /**
         * Set by setScrg and by parsing tag 2 << 3 | 2 = 18; only clearScrg resets it.
         */
        private boolean hasScrg;
        /**
         * Replaced only through the Builder's setScrg, clearScrg or a merge. While hasScrg is
         * false, this value is neither counted in size nor written.
         */
        private String scrg_ = "";

        public boolean hasScrg() {
            return hasScrg;
        }

        public String getScrg() {
            return scrg_;
        }

        // optional string rgfl = 3;
        public static final int RGFL_FIELD_NUMBER = 3;
        /**
         * Set by setRgfl or by reading tag 26 (3 << 3 | 2) from input.
         */
        private boolean hasRgfl;
        private String rgfl_ = "";

        public boolean hasRgfl() {
            return hasRgfl;
        }

        public String getRgfl() {
            return rgfl_;
        }

        // optional string glfl = 4;
        public static final int GLFL_FIELD_NUMBER = 4;
        /**
         * Field 4, read and written under tag 34.
         */
        private boolean hasGlfl;
        private String glfl_ = "";

        public boolean hasGlfl() {
            return hasGlfl;
        }

        public String getGlfl() {
            return glfl_;
        }

        // optional string fdfl = 5;
        public static final int FDFL_FIELD_NUMBER = 5;
        /**
         * Field 5, read and written under tag 42.
         */
        private boolean hasFdfl;
        private String fdfl_ = "";

        public boolean hasFdfl() {
            return hasFdfl;
        }

        public String getFdfl() {
            return fdfl_;
        }

        // optional string shfl = 6;
        public static final int SHFL_FIELD_NUMBER = 6;
        /**
         * Field 6, read and written under tag 50.
         */
        private boolean hasShfl;
        private String shfl_ = "";

        public boolean hasShfl() {
            return hasShfl;
        }

        public String getShfl() {
            return shfl_;
        }

        // optional string zjrg = 7;
        public static final int ZJRG_FIELD_NUMBER = 7;
        /**
         * Field 7, read and written under tag 58.
         */
        private boolean hasZjrg;
        private String zjrg_ = "";

        public boolean hasZjrg() {
            return hasZjrg;
        }

        public String getZjrg() {
            return zjrg_;
        }

        // optional string yjjt = 8;
        public static final int YJJT_FIELD_NUMBER = 8;
        /**
         * Field 8, read and written under tag 66; a separate field from yjjtbl, yjjtr, yjjtxs,
         * yjjttj, yjjtfjtj and yjjt1, each with its own flag.
         */
        private boolean hasYjjt;
        private String yjjt_ = "";

        public boolean hasYjjt() {
            return hasYjjt;
        }

        public String getYjjt() {
            return yjjt_;
        }

        // optional string shxz = 9;
        public static final int SHXZ_FIELD_NUMBER = 9;
        /**
         * Field 9, read and written under tag 74.
         */
        private boolean hasShxz;
        private String shxz_ = "";

        public boolean hasShxz() {
            return hasShxz;
        }

        public String getShxz() {
            return shxz_;
        }

        // optional string shrqsm = 10;
        public static final int SHRQSM_FIELD_NUMBER = 10;
        /**
         * Field 10, read and written under tag 82.
         */
        private boolean hasShrqsm;
        private String shrqsm_ = "";

        public boolean hasShrqsm() {
            return hasShrqsm;
        }

        public String getShrqsm() {
            return shrqsm_;
        }

        // optional string shzjdzr = 11;
        public static final int SHZJDZR_FIELD_NUMBER = 11;
        /**
         * Field 11, read and written under tag 90.
         */
        private boolean hasShzjdzr;
        private String shzjdzr_ = "";

        public boolean hasShzjdzr() {
            return hasShzjdzr;
        }

        public String getShzjdzr() {
            return shzjdzr_;
        }

        // optional string kfrq = 12;
        public static final int KFRQ_FIELD_NUMBER = 12;
        /**
         * Field 12, read and written under tag 98.
         */
        private boolean hasKfrq;
        private String kfrq_ = "";

        public boolean hasKfrq() {
            return hasKfrq;
        }

        public String getKfrq() {
            return kfrq_;
        }

        // optional string jjmc = 13;
        public static final int JJMC_FIELD_NUMBER = 13;
        /**
         * Field 13, read and written under tag 106.
         */
        private boolean hasJjmc;
        private String jjmc_ = "";

        public boolean hasJjmc() {
            return hasJjmc;
        }

        public String getJjmc() {
            return jjmc_;
        }

        // optional string fbqx = 14;
        public static final int FBQX_FIELD_NUMBER = 14;
        /**
         * Field 14, read and written under tag 114.
         */
        private boolean hasFbqx;
        private String fbqx_ = "";

        public boolean hasFbqx() {
            return hasFbqx;
        }

        public String getFbqx() {
            return fbqx_;
        }

        // optional string zfbq = 15;
        public static final int ZFBQ_FIELD_NUMBER = 15;
        /**
         * Field 15, read and written under tag 122, the last tag value that still fits in a single
         * varint byte.
         */
        private boolean hasZfbq;
        private String zfbq_ = "";

        public boolean hasZfbq() {
            return hasZfbq;
        }

        public String getZfbq() {
            return zfbq_;
        }

        // optional string yjjtbl = 16;
        public static final int YJJTBL_FIELD_NUMBER = 16;
        /**
         * Field 16, tag 130. From here on, each tag is at least 128 and so takes two varint bytes
         * on the wire.
         */
        private boolean hasYjjtbl;
        private String yjjtbl_ = "";

        public boolean hasYjjtbl() {
            return hasYjjtbl;
        }

        public String getYjjtbl() {
            return yjjtbl_;
        }

        // optional string yjjtr = 17;
        public static final int YJJTR_FIELD_NUMBER = 17;
        /**
         * Field 17, tag 138.
         */
        private boolean hasYjjtr;
        private String yjjtr_ = "";

        public boolean hasYjjtr() {
            return hasYjjtr;
        }

        public String getYjjtr() {
            return yjjtr_;
        }

        // optional string yjjtxs = 18;
        public static final int YJJTXS_FIELD_NUMBER = 18;
        /**
         * Field 18, tag 146.
         */
        private boolean hasYjjtxs;
        private String yjjtxs_ = "";

        public boolean hasYjjtxs() {
            return hasYjjtxs;
        }

        public String getYjjtxs() {
            return yjjtxs_;
        }

        // optional string yjjttj = 19;
        public static final int YJJTTJ_FIELD_NUMBER = 19;
        /**
         * Field 19, tag 154.
         */
        private boolean hasYjjttj;
        private String yjjttj_ = "";

        public boolean hasYjjttj() {
            return hasYjjttj;
        }

        public String getYjjttj() {
            return yjjttj_;
        }

        // optional string yjjtfjtj = 20;
        public static final int YJJTFJTJ_FIELD_NUMBER = 20;
        /**
         * Field 20, tag 162.
         */
        private boolean hasYjjtfjtj;
        private String yjjtfjtj_ = "";

        public boolean hasYjjtfjtj() {
            return hasYjjtfjtj;
        }

        public String getYjjtfjtj() {
            return yjjtfjtj_;
        }

        // optional string yjjt1 = 21;
        public static final int YJJT1_FIELD_NUMBER = 21;
        /**
         * Field 21, tag 170.
         */
        private boolean hasYjjt1;
        private String yjjt1_ = "";

        public boolean hasYjjt1() {
            return hasYjjt1;
        }

        public String getYjjt1() {
            return yjjt1_;
        }

        // optional string fdff = 22;
        public static final int FDFF_FIELD_NUMBER = 22;
        /**
         * Field 22, tag 178.
         */
        private boolean hasFdff;
        private String fdff_ = "";

        public boolean hasFdff() {
            return hasFdff;
        }

        public String getFdff() {
            return fdff_;
        }

        // optional string shflsm = 23;
        public static final int SHFLSM_FIELD_NUMBER = 23;
        /**
         * Field 23, tag 186.
         */
        private boolean hasShflsm;
        private String shflsm_ = "";

        public boolean hasShflsm() {
            return hasShflsm;
        }

        public String getShflsm() {
            return shflsm_;
        }

        // optional string yjx = 24;
        public static final int YJX_FIELD_NUMBER = 24;
        /**
         * Field 24, tag 194.
         */
        private boolean hasYjx;
        private String yjx_ = "";

        public boolean hasYjx() {
            return hasYjx;
        }

        public String getYjx() {
            return yjx_;
        }

        // optional string zsx = 25;
        public static final int ZSX_FIELD_NUMBER = 25;
        /**
         * Field 25, tag 202.
         */
        private boolean hasZsx;
        private String zsx_ = "";

        public boolean hasZsx() {
            return hasZsx;
        }

        public String getZsx() {
            return zsx_;
        }

        // optional string zfbqsm = 26;
        public static final int ZFBQSM_FIELD_NUMBER = 26;
        /**
         * Field 26, tag 210.
         */
        private boolean hasZfbqsm;
        private String zfbqsm_ = "";

        public boolean hasZfbqsm() {
            return hasZfbqsm;
        }

        public String getZfbqsm() {
            return zfbqsm_;
        }

        // optional string glfsm = 27;
        public static final int GLFSM_FIELD_NUMBER = 27;
        /**
         * Field 27, tag 218, the highest number in this message.
         */
        private boolean hasGlfsm;
        private String glfsm_ = "";

        public boolean hasGlfsm() {
            return hasGlfsm;
        }

        public String getGlfsm() {
            return glfsm_;
        }

        /**
         * Only common_ needs work here, because the string fields already take their defaults from
         * their own initializers. Both construction paths end up running this once.
         */
        private void initFields() {
            common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
        }

        /**
         * Performs no checks and returns true, so the uninitialized-message branches in build and
         * buildParsed are never taken for this type.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Emits present fields in ascending field-number order, then the unknown fields kept from
         * parsing. A parsed message therefore re-serializes tags that this class does not
         * recognise.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // The returned size is discarded; the call fills the memoized sizes of this message
            // and of common before any bytes are written, since writeMessage prefixes the nested
            // Common with its length.
            getSerializedSize();
            // Absent fields produce no bytes. With only scrg set to a short ASCII string, the
            // output is tag byte 18, a one-byte length, then the string's bytes.
            if (hasCommon()) {
                output.writeMessage(1, getCommon());
            }
            if (hasScrg()) {
                // writeString encodes the value as UTF-8 behind a varint byte length.
                output.writeString(2, getScrg());
            }
            if (hasRgfl()) {
                output.writeString(3, getRgfl());
            }
            if (hasGlfl()) {
                output.writeString(4, getGlfl());
            }
            if (hasFdfl()) {
                output.writeString(5, getFdfl());
            }
            if (hasShfl()) {
                output.writeString(6, getShfl());
            }
            if (hasZjrg()) {
                output.writeString(7, getZjrg());
            }
            if (hasYjjt()) {
                output.writeString(8, getYjjt());
            }
            if (hasShxz()) {
                output.writeString(9, getShxz());
            }
            if (hasShrqsm()) {
                output.writeString(10, getShrqsm());
            }
            if (hasShzjdzr()) {
                output.writeString(11, getShzjdzr());
            }
            if (hasKfrq()) {
                output.writeString(12, getKfrq());
            }
            if (hasJjmc()) {
                output.writeString(13, getJjmc());
            }
            if (hasFbqx()) {
                output.writeString(14, getFbqx());
            }
            if (hasZfbq()) {
                output.writeString(15, getZfbq());
            }
            if (hasYjjtbl()) {
                // Fields 16 and above write a two-byte tag; writeString handles that through the
                // field number alone.
                output.writeString(16, getYjjtbl());
            }
            if (hasYjjtr()) {
                output.writeString(17, getYjjtr());
            }
            if (hasYjjtxs()) {
                output.writeString(18, getYjjtxs());
            }
            if (hasYjjttj()) {
                output.writeString(19, getYjjttj());
            }
            if (hasYjjtfjtj()) {
                output.writeString(20, getYjjtfjtj());
            }
            if (hasYjjt1()) {
                output.writeString(21, getYjjt1());
            }
            if (hasFdff()) {
                output.writeString(22, getFdff());
            }
            if (hasShflsm()) {
                output.writeString(23, getShflsm());
            }
            if (hasYjx()) {
                output.writeString(24, getYjx());
            }
            if (hasZsx()) {
                output.writeString(25, getZsx());
            }
            if (hasZfbqsm()) {
                output.writeString(26, getZfbqsm());
            }
            if (hasGlfsm()) {
                // Last known field. Anything written after this point comes only from the
                // unknown-field set.
                output.writeString(27, getGlfsm());
            }
            // Unknown fields are always appended after all known fields, wherever they appeared in
            // the original input.
            getUnknownFields().writeTo(output);
        }

        /**
         * Cache for getSerializedSize. The value -1 marks "not yet computed" and is kept distinct
         * from 0, which is the real size of a message with nothing set.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            // After the first full computation, later calls return the cached total without
            // re-reading any field.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Each present field adds its own encoded cost; absent fields add nothing.
            size = 0;
            if (hasCommon()) {
                // computeMessageSize counts the tag byte, the varint length, and Common's own
                // serialized size, which it also caches inside that object.
                size += CodedOutputStream
                        .computeMessageSize(1, getCommon());
            }
            if (hasScrg()) {
                // A string costs one tag byte, a varint length and its UTF-8 byte count. A 3-byte
                // ASCII scrg therefore adds 1 + 1 + 3 = 5.
                size += CodedOutputStream
                        .computeStringSize(2, getScrg());
            }
            if (hasRgfl()) {
                size += CodedOutputStream
                        .computeStringSize(3, getRgfl());
            }
            if (hasGlfl()) {
                size += CodedOutputStream
                        .computeStringSize(4, getGlfl());
            }
            if (hasFdfl()) {
                size += CodedOutputStream
                        .computeStringSize(5, getFdfl());
            }
            if (hasShfl()) {
                size += CodedOutputStream
                        .computeStringSize(6, getShfl());
            }
            if (hasZjrg()) {
                size += CodedOutputStream
                        .computeStringSize(7, getZjrg());
            }
            if (hasYjjt()) {
                size += CodedOutputStream
                        .computeStringSize(8, getYjjt());
            }
            if (hasShxz()) {
                size += CodedOutputStream
                        .computeStringSize(9, getShxz());
            }
            if (hasShrqsm()) {
                size += CodedOutputStream
                        .computeStringSize(10, getShrqsm());
            }
            if (hasShzjdzr()) {
                size += CodedOutputStream
                        .computeStringSize(11, getShzjdzr());
            }
            if (hasKfrq()) {
                size += CodedOutputStream
                        .computeStringSize(12, getKfrq());
            }
            if (hasJjmc()) {
                size += CodedOutputStream
                        .computeStringSize(13, getJjmc());
            }
            if (hasFbqx()) {
                size += CodedOutputStream
                        .computeStringSize(14, getFbqx());
            }
            if (hasZfbq()) {
                size += CodedOutputStream
                        .computeStringSize(15, getZfbq());
            }
            if (hasYjjtbl()) {
                // Tag 130 needs two varint bytes, so a 3-byte yjjtbl adds 2 + 1 + 3 = 6, one more
                // than the same value in fields 2 through 15.
                size += CodedOutputStream
                        .computeStringSize(16, getYjjtbl());
            }
            if (hasYjjtr()) {
                size += CodedOutputStream
                        .computeStringSize(17, getYjjtr());
            }
            if (hasYjjtxs()) {
                size += CodedOutputStream
                        .computeStringSize(18, getYjjtxs());
            }
            if (hasYjjttj()) {
                size += CodedOutputStream
                        .computeStringSize(19, getYjjttj());
            }
            if (hasYjjtfjtj()) {
                size += CodedOutputStream
                        .computeStringSize(20, getYjjtfjtj());
            }
            if (hasYjjt1()) {
                size += CodedOutputStream
                        .computeStringSize(21, getYjjt1());
            }
            if (hasFdff()) {
                size += CodedOutputStream
                        .computeStringSize(22, getFdff());
            }
            if (hasShflsm()) {
                size += CodedOutputStream
                        .computeStringSize(23, getShflsm());
            }
            if (hasYjx()) {
                size += CodedOutputStream
                        .computeStringSize(24, getYjx());
            }
            if (hasZsx()) {
                size += CodedOutputStream
                        .computeStringSize(25, getZsx());
            }
            if (hasZfbqsm()) {
                size += CodedOutputStream
                        .computeStringSize(26, getZfbqsm());
            }
            if (hasGlfsm()) {
                // A value of 200 bytes needs a two-byte length varint, so glfsm would add 2 + 2 +
                // 200 = 204.
                size += CodedOutputStream
                        .computeStringSize(27, getGlfsm());
            }
            // Unknown fields retained from parsing are counted, so the total matches exactly what
            // writeTo emits.
            size += getUnknownFields().getSerializedSize();
            // Stored only after every field has been added, so the cache never holds a partial
            // sum.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload follows the same path: a fresh Builder, mergeFrom over the
         * whole input, then buildParsed. buildParsed reports failure as
         * InvalidProtocolBufferException instead of the unchecked exception that build would
         * throw.
         */
        public static SimuTradeNoticeProtoInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        /**
         * The registry is passed down to the field loop, where it reaches the nested Common read
         * for field 1.
         */
        public static SimuTradeNoticeProtoInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }

        /**
         * Byte-array form; the whole array must hold exactly one encoded message, with no length
         * prefix.
         */
        public static SimuTradeNoticeProtoInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static SimuTradeNoticeProtoInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }

        /**
         * Consumes the stream to its end and treats everything read as one message. When several
         * messages share one stream, use parseDelimitedFrom instead.
         */
        public static SimuTradeNoticeProtoInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static SimuTradeNoticeProtoInfo parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }

        /**
         * Expects a varint length before the message. Returns null instead of throwing when
         * mergeDelimitedFrom reports that the stream ended before any prefix byte, which lets a
         * caller loop until it receives null.
         */
        public static SimuTradeNoticeProtoInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        /**
         * Same null-on-end rule as the overload above, with the registry forwarded to the nested
         * read.
         */
        public static SimuTradeNoticeProtoInfo parseDelimitedFrom(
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
         * Reads tags until the coded stream reports its end, or an end-group tag, both handled in
         * the Builder's field loop.
         */
        public static SimuTradeNoticeProtoInfo parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        /**
         * No cast is needed here, because this mergeFrom overload is declared in Builder itself
         * with a Builder return type.
         */
        public static SimuTradeNoticeProtoInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Each call creates a separate Builder with its own new result message, so builders never
         * share state.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's present fields into a new builder. For the shared default
         * instance, the identity check in mergeFrom returns at once and leaves an empty builder.
         */
        public static Builder newBuilder(SimuTradeNoticeProtoInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The returned builder owns a new result, so editing it leaves this message untouched. The
         * Common value is first stored by reference, because the target's hasCommon is false and
         * mergeCommon takes its direct-assignment branch.
         */
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Every setter writes straight into the fields of result, and buildPartial detaches
         * result. One Builder therefore yields at most one message.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> {
            /**
             * Becomes null once buildPartial has run; clear and buildPartial check for that null
             * as the "already built" marker.
             */
            private SimuTradeNoticeProtoInfo result;

            private Builder() {
            }

            /**
             * The only place builders are created; each is paired with a new empty message that it
             * alone will fill.
             */
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new SimuTradeNoticeProtoInfo();
                return builder;
            }

            @Override
            protected SimuTradeNoticeProtoInfo internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                // A builder that has already been built cannot be reused through clear; create a
                // new one instead.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                // Replaces the whole message instead of resetting each field, so every flag and
                // value returns to its default at once.
                result = new SimuTradeNoticeProtoInfo();
                return this;
            }

            @Override
            public Builder clone() {
                // Copies only fields flagged present in this builder's result into a second
                // builder; the two then change independently.
                return create().mergeFrom(result);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SimuTradeNoticeProtoInfo.getDescriptor();
            }

            @Override
            public SimuTradeNoticeProtoInfo getDefaultInstanceForType() {
                return SimuTradeNoticeProtoInfo.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                // Delegates to the message, which always answers true.
                return result.isInitialized();
            }

            @Override
            public SimuTradeNoticeProtoInfo build() {
                // When result is already null, the check is skipped and buildPartial throws the
                // "already been called" IllegalStateException. Otherwise, because isInitialized is
                // always true, this reduces to buildPartial.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Called only by the static parse methods, so any initialization failure during
             * parsing surfaces as the same checked exception that malformed input raises.
             */
            private SimuTradeNoticeProtoInfo buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result)
                            .asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * Hands over result and nulls the field, so no later setter can change a message
             * already given to a caller; a second call throws.
             */
            @Override
            public SimuTradeNoticeProtoInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // result must be captured before it is nulled; reversing these two steps would
                // return null.
                SimuTradeNoticeProtoInfo returnMe = result;
                result = null;
                return returnMe;
            }

            /**
             * A message of the same type takes the field-by-field path below; any other Message
             * goes to the base-class implementation.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof SimuTradeNoticeProtoInfo) {
                    return mergeFrom((SimuTradeNoticeProtoInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Fields present in other overwrite this builder's strings, while common is merged.
             * Fields absent in other keep their current values: a builder holding scrg, merged
             * with a message holding only rgfl, ends with both present.
             */
            public Builder mergeFrom(SimuTradeNoticeProtoInfo other) {
                // Compares by identity, so an empty message that is not the shared default still
                // runs every check below, with the same outcome.
                if (other == SimuTradeNoticeProtoInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCommon()) {
                    // Uses mergeCommon rather than setCommon, so the two Common values are
                    // combined instead of the incoming one replacing the current one.
                    mergeCommon(other.getCommon());
                }
                if (other.hasScrg()) {
                    // String fields have no merge step; the incoming value simply replaces the
                    // current one and marks the field present.
                    setScrg(other.getScrg());
                }
                if (other.hasRgfl()) {
                    setRgfl(other.getRgfl());
                }
                if (other.hasGlfl()) {
                    setGlfl(other.getGlfl());
                }
                if (other.hasFdfl()) {
                    setFdfl(other.getFdfl());
                }
                if (other.hasShfl()) {
                    setShfl(other.getShfl());
                }
                if (other.hasZjrg()) {
                    setZjrg(other.getZjrg());
                }
                if (other.hasYjjt()) {
                    setYjjt(other.getYjjt());
                }
                if (other.hasShxz()) {
                    setShxz(other.getShxz());
                }
                if (other.hasShrqsm()) {
                    setShrqsm(other.getShrqsm());
                }
                if (other.hasShzjdzr()) {
                    setShzjdzr(other.getShzjdzr());
                }
                if (other.hasKfrq()) {
                    setKfrq(other.getKfrq());
                }
                if (other.hasJjmc()) {
                    setJjmc(other.getJjmc());
                }
                if (other.hasFbqx()) {
                    setFbqx(other.getFbqx());
                }
                if (other.hasZfbq()) {
                    setZfbq(other.getZfbq());
                }
                if (other.hasYjjtbl()) {
                    setYjjtbl(other.getYjjtbl());
                }
                if (other.hasYjjtr()) {
                    setYjjtr(other.getYjjtr());
                }
                if (other.hasYjjtxs()) {
                    setYjjtxs(other.getYjjtxs());
                }
                if (other.hasYjjttj()) {
                    setYjjttj(other.getYjjttj());
                }
                if (other.hasYjjtfjtj()) {
                    setYjjtfjtj(other.getYjjtfjtj());
                }
                if (other.hasYjjt1()) {
                    setYjjt1(other.getYjjt1());
                }
                if (other.hasFdff()) {
                    setFdff(other.getFdff());
                }
                if (other.hasShflsm()) {
                    setShflsm(other.getShflsm());
                }
                if (other.hasYjx()) {
                    setYjx(other.getYjx());
                }
                if (other.hasZsx()) {
                    setZsx(other.getZsx());
                }
                if (other.hasZfbqsm()) {
                    setZfbqsm(other.getZfbqsm());
                }
                if (other.hasGlfsm()) {
                    setGlfsm(other.getGlfsm());
                }
                // Unknown fields from other are added to those already held by this builder.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Reads tags until the end of input or an end-group tag. Each recognised tag routes to
             * its setter, so a string field repeated in the input keeps its last value, while
             * repeated common entries are merged together.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Starts from the unknown fields already present, so merging more input adds to
                // them instead of replacing them.
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(
                        this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag yields 0 at the end of input, the normal exit. The collected
                        // unknown fields must be stored before returning, or they would be lost.
                        case 0:
                        {
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        }
                        // The position of a case in a switch does not affect matching, so this
                        // default catches only tags with no case below. That includes a known
                        // number sent with another wire type, such as tag 16, which is field 2 as
                        // a varint (2 << 3 | 0).
                        default:
                        {
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message when it is read as a group; any other tag is kept in
                            // unknownFields.
                            if (!parseUnknownField(
                                    input,
                                    unknownFields,
                                    extensionRegistry,
                                    tag)) {
                                // Same storing step as the end-of-input exit, so unknown fields
                                // survive either way out of the loop.
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with the length-delimited wire type.
                        case 10:
                        {
                            com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder = com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder();
                            // Seeding the sub-builder with the current value makes a second
                            // occurrence of field 1 in the input merge into the first instead of
                            // replacing it.
                            if (hasCommon()) {
                                subBuilder.mergeFrom(getCommon());
                            }
                            // readMessage reads the length prefix and limits the nested Common's
                            // parsing to that many bytes.
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial stores the nested value as parsed, without a separate
                            // initialization check on Common.
                            setCommon(subBuilder.buildPartial());
                            break;
                        }
                        // Field 2. readString decodes the length-prefixed bytes as UTF-8, and the
                        // setter marks the field present.
                        case 18:
                        {
                            setScrg(input.readString());
                            break;
                        }
                        case 26:
                        {
                            setRgfl(input.readString());
                            break;
                        }
                        case 34:
                        {
                            setGlfl(input.readString());
                            break;
                        }
                        case 42:
                        {
                            setFdfl(input.readString());
                            break;
                        }
                        case 50:
                        {
                            setShfl(input.readString());
                            break;
                        }
                        case 58:
                        {
                            setZjrg(input.readString());
                            break;
                        }
                        case 66:
                        {
                            setYjjt(input.readString());
                            break;
                        }
                        case 74:
                        {
                            setShxz(input.readString());
                            break;
                        }
                        case 82:
                        {
                            setShrqsm(input.readString());
                            break;
                        }
                        case 90:
                        {
                            setShzjdzr(input.readString());
                            break;
                        }
                        case 98:
                        {
                            setKfrq(input.readString());
                            break;
                        }
                        case 106:
                        {
                            setJjmc(input.readString());
                            break;
                        }
                        case 114:
                        {
                            setFbqx(input.readString());
                            break;
                        }
                        // Field 15, tag 122, the last single-byte tag.
                        case 122:
                        {
                            setZfbq(input.readString());
                            break;
                        }
                        // Field 16, tag 130. readTag has already combined both varint bytes into
                        // this one integer.
                        case 130:
                        {
                            setYjjtbl(input.readString());
                            break;
                        }
                        case 138:
                        {
                            setYjjtr(input.readString());
                            break;
                        }
                        case 146:
                        {
                            setYjjtxs(input.readString());
                            break;
                        }
                        case 154:
                        {
                            setYjjttj(input.readString());
                            break;
                        }
                        case 162:
                        {
                            setYjjtfjtj(input.readString());
                            break;
                        }
                        case 170:
                        {
                            setYjjt1(input.readString());
                            break;
                        }
                        case 178:
                        {
                            setFdff(input.readString());
                            break;
                        }
                        case 186:
                        {
                            setShflsm(input.readString());
                            break;
                        }
                        case 194:
                        {
                            setYjx(input.readString());
                            break;
                        }
                        case 202:
                        {
                            setZsx(input.readString());
                            break;
                        }
                        case 210:
                        {
                            setZfbqsm(input.readString());
                            break;
                        }
                        // Field 27, tag 218, the highest tag this loop recognises; anything above
                        // it goes to the default case.
                        case 218:
                        {
                            setGlfsm(input.readString());
                            break;
                        }
                    }
                }
            }

            // optional .common.Common common = 1;
            public boolean hasCommon() {
                // Builder reads go straight to result, so they reflect every setter called so far
                // on this builder.
                return result.hasCommon();
            }

            public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() {
                return result.getCommon();
            }

            /**
             * Rejects null, so this overload never pairs a present flag with a null value.
             */
            public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCommon = true;
                result.common_ = value;
                return this;
            }

            /**
             * Calls build() on the given Common builder at once and stores the resulting message.
             */
            public Builder setCommon(
                    com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder builderForValue) {
                result.hasCommon = true;
                result.common_ = builderForValue.build();
                return this;
            }

            public Builder mergeCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
                // The Common builder path runs only when common is present and differs from the
                // shared default. Otherwise value is stored directly, which gives the same result
                // for an absent or default field without building anything.
                if (result.hasCommon() &&
                        result.common_ !=
                                com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance()) {
                    result.common_ =
                            com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder(
                                    result.common_)
                                    .mergeFrom(value)
                                    .buildPartial();
                } else {
                    result.common_ = value;
                }
                // Set after either branch, so a merge always leaves common marked present.
                result.hasCommon = true;
                return this;
            }

            /**
             * Restores the default Common instead of null, so getCommon keeps returning a message
             * after a clear.
             */
            public Builder clearCommon() {
                result.hasCommon = false;
                result.common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
                return this;
            }

            // optional string scrg = 2;
            public boolean hasScrg() {
                return result.hasScrg();
            }

            public String getScrg() {
                return result.getScrg();
            }

            /**
             * Null is refused with NullPointerException. Any other string, including one equal to
             * the default, is accepted and counts as present, so it is still written to the wire.
             */
            public Builder setScrg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasScrg = true;
                result.scrg_ = value;
                return this;
            }

            /**
             * Drops the presence flag and restores the default instance's value, so the field
             * disappears from writeTo and getSerializedSize output.
             */
            public Builder clearScrg() {
                result.hasScrg = false;
                result.scrg_ = getDefaultInstance().getScrg();
                return this;
            }

            // optional string rgfl = 3;
            public boolean hasRgfl() {
                return result.hasRgfl();
            }

            public String getRgfl() {
                return result.getRgfl();
            }

            /**
             * Same null rule as setScrg; marks field 3 present, so writeTo emits it under tag 26.
             */
            public Builder setRgfl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasRgfl = true;
                result.rgfl_ = value;
                return this;
            }

            public Builder clearRgfl() {
                result.hasRgfl = false;
                result.rgfl_ = getDefaultInstance().getRgfl();
                return this;
            }

            // optional string glfl = 4;
            public boolean hasGlfl() {
                return result.hasGlfl();
            }

            public String getGlfl() {
                return result.getGlfl();
            }

            /**
             * Same null rule; field 4 is then emitted under tag 34.
             */
            public Builder setGlfl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasGlfl = true;
                result.glfl_ = value;
                return this;
            }

            public Builder clearGlfl() {
                result.hasGlfl = false;
                result.glfl_ = getDefaultInstance().getGlfl();
                return this;
            }

            // optional string fdfl = 5;
            public boolean hasFdfl() {
                return result.hasFdfl();
            }

            public String getFdfl() {
                return result.getFdfl();
            }

            /**
             * Same null rule; field 5 is then emitted under tag 42.
             */
            public Builder setFdfl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFdfl = true;
                result.fdfl_ = value;
                return this;
            }

            public Builder clearFdfl() {
                result.hasFdfl = false;
                result.fdfl_ = getDefaultInstance().getFdfl();
                return this;
            }

            // optional string shfl = 6;
            public boolean hasShfl() {
                return result.hasShfl();
            }

            public String getShfl() {
                return result.getShfl();
            }

            /**
             * Same null rule; field 6 is then emitted under tag 50.
             */
            public Builder setShfl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasShfl = true;
                result.shfl_ = value;
                return this;
            }

            public Builder clearShfl() {
                result.hasShfl = false;
                result.shfl_ = getDefaultInstance().getShfl();
                return this;
            }

            // optional string zjrg = 7;
            public boolean hasZjrg() {
                return result.hasZjrg();
            }

            public String getZjrg() {
                return result.getZjrg();
            }

            /**
             * Same null rule; field 7 is then emitted under tag 58.
             */
            public Builder setZjrg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZjrg = true;
                result.zjrg_ = value;
                return this;
            }

            public Builder clearZjrg() {
                result.hasZjrg = false;
                result.zjrg_ = getDefaultInstance().getZjrg();
                return this;
            }

            // optional string yjjt = 8;
            public boolean hasYjjt() {
                return result.hasYjjt();
            }

            public String getYjjt() {
                return result.getYjjt();
            }

            /**
             * Same null rule; field 8 is then emitted under tag 66.
             */
            public Builder setYjjt(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasYjjt = true;
                result.yjjt_ = value;
                return this;
            }

            public Builder clearYjjt() {
                result.hasYjjt = false;
                result.yjjt_ = getDefaultInstance().getYjjt();
                return this;
            }

            // optional string shxz = 9;
            public boolean hasShxz() {
                return result.hasShxz();
            }

            public String getShxz() {
                return result.getShxz();
            }

            /**
             * Same null rule; field 9 is then emitted under tag 74.
             */
            public Builder setShxz(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasShxz = true;
                result.shxz_ = value;
                return this;
            }

            public Builder clearShxz() {
                result.hasShxz = false;
                result.shxz_ = getDefaultInstance().getShxz();
                return this;
            }

            // optional string shrqsm = 10;
            public boolean hasShrqsm() {
                return result.hasShrqsm();
            }

            public String getShrqsm() {
                return result.getShrqsm();
            }

            /**
             * Same null rule; field 10 is then emitted under tag 82.
             */
            public Builder setShrqsm(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasShrqsm = true;
                result.shrqsm_ = value;
                return this;
            }

            public Builder clearShrqsm() {
                result.hasShrqsm = false;
                result.shrqsm_ = getDefaultInstance().getShrqsm();
                return this;
            }

            // optional string shzjdzr = 11;
            public boolean hasShzjdzr() {
                return result.hasShzjdzr();
            }

            public String getShzjdzr() {
                return result.getShzjdzr();
            }

            /**
             * Same null rule; field 11 is then emitted under tag 90.
             */
            public Builder setShzjdzr(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasShzjdzr = true;
                result.shzjdzr_ = value;
                return this;
            }

            public Builder clearShzjdzr() {
                result.hasShzjdzr = false;
                result.shzjdzr_ = getDefaultInstance().getShzjdzr();
                return this;
            }

            // optional string kfrq = 12;
            public boolean hasKfrq() {
                return result.hasKfrq();
            }

            public String getKfrq() {
                return result.getKfrq();
            }

            /**
             * Same null rule; field 12 is then emitted under tag 98.
             */
            public Builder setKfrq(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasKfrq = true;
                result.kfrq_ = value;
                return this;
            }

            public Builder clearKfrq() {
                result.hasKfrq = false;
                result.kfrq_ = getDefaultInstance().getKfrq();
                return this;
            }

            // optional string jjmc = 13;
            public boolean hasJjmc() {
                return result.hasJjmc();
            }

            public String getJjmc() {
                return result.getJjmc();
            }

            /**
             * Same null rule; field 13 is then emitted under tag 106.
             */
            public Builder setJjmc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasJjmc = true;
                result.jjmc_ = value;
                return this;
            }

            public Builder clearJjmc() {
                result.hasJjmc = false;
                result.jjmc_ = getDefaultInstance().getJjmc();
                return this;
            }

            // optional string fbqx = 14;
            public boolean hasFbqx() {
                return result.hasFbqx();
            }

            public String getFbqx() {
                return result.getFbqx();
            }

            /**
             * Same null rule; field 14 is then emitted under tag 114.
             */
            public Builder setFbqx(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFbqx = true;
                result.fbqx_ = value;
                return this;
            }

            public Builder clearFbqx() {
                result.hasFbqx = false;
                result.fbqx_ = getDefaultInstance().getFbqx();
                return this;
            }

            // optional string zfbq = 15;
            public boolean hasZfbq() {
                return result.hasZfbq();
            }

            public String getZfbq() {
                return result.getZfbq();
            }

            /**
             * Same null rule; field 15 is then emitted under tag 122.
             */
            public Builder setZfbq(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZfbq = true;
                result.zfbq_ = value;
                return this;
            }

            public Builder clearZfbq() {
                result.hasZfbq = false;
                result.zfbq_ = getDefaultInstance().getZfbq();
                return this;
            }

            // optional string yjjtbl = 16;
            public boolean hasYjjtbl() {
                return result.hasYjjtbl();
            }

            public String getYjjtbl() {
                return result.getYjjtbl();
            }

            /**
             * Same null rule; field 16 is then emitted under the two-byte tag 130.
             */
            public Builder setYjjtbl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasYjjtbl = true;
                result.yjjtbl_ = value;
                return this;
            }

            /**
             * Like every clear method here, this only edits the current result; it does not touch
             * messages already built from this builder.
             */
            public Builder clearYjjtbl() {
                result.hasYjjtbl = false;
                result.yjjtbl_ = getDefaultInstance().getYjjtbl();
                return this;
            }

            // optional string yjjtr = 17;
            public boolean hasYjjtr() {
                return result.hasYjjtr();
            }

            public String getYjjtr() {
                return result.getYjjtr();
            }

            /**
             * Same null rule; field 17 is then emitted under tag 138.
             */
            public Builder setYjjtr(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasYjjtr = true;
                result.yjjtr_ = value;
                return this;
            }

            public Builder clearYjjtr() {
                result.hasYjjtr = false;
                result.yjjtr_ = getDefaultInstance().getYjjtr();
                return this;
            }

            // optional string yjjtxs = 18;
            public boolean hasYjjtxs() {
                return result.hasYjjtxs();
            }

            public String getYjjtxs() {
                return result.getYjjtxs();
            }

            /**
             * Same null rule; field 18 is then emitted under tag 146.
             */
            public Builder setYjjtxs(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasYjjtxs = true;
                result.yjjtxs_ = value;
                return this;
            }

            public Builder clearYjjtxs() {
                result.hasYjjtxs = false;
                result.yjjtxs_ = getDefaultInstance().getYjjtxs();
                return this;
            }

            // optional string yjjttj = 19;
            public boolean hasYjjttj() {
                return result.hasYjjttj();
            }

            public String getYjjttj() {
                return result.getYjjttj();
            }

            /**
             * Same null rule; field 19 is then emitted under tag 154.
             */
            public Builder setYjjttj(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasYjjttj = true;
                result.yjjttj_ = value;
                return this;
            }

            public Builder clearYjjttj() {
                result.hasYjjttj = false;
                result.yjjttj_ = getDefaultInstance().getYjjttj();
                return this;
            }

            // optional string yjjtfjtj = 20;
            public boolean hasYjjtfjtj() {
                return result.hasYjjtfjtj();
            }

            public String getYjjtfjtj() {
                return result.getYjjtfjtj();
            }

            /**
             * Same null rule; field 20 is then emitted under tag 162.
             */
            public Builder setYjjtfjtj(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasYjjtfjtj = true;
                result.yjjtfjtj_ = value;
                return this;
            }

            public Builder clearYjjtfjtj() {
                result.hasYjjtfjtj = false;
                result.yjjtfjtj_ = getDefaultInstance().getYjjtfjtj();
                return this;
            }

            // optional string yjjt1 = 21;
            public boolean hasYjjt1() {
                return result.hasYjjt1();
            }

            public String getYjjt1() {
                return result.getYjjt1();
            }

            /**
             * Same null rule; field 21 is then emitted under tag 170.
             */
            public Builder setYjjt1(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasYjjt1 = true;
                result.yjjt1_ = value;
                return this;
            }

            public Builder clearYjjt1() {
                result.hasYjjt1 = false;
                result.yjjt1_ = getDefaultInstance().getYjjt1();
                return this;
            }

            // optional string fdff = 22;
            public boolean hasFdff() {
                return result.hasFdff();
            }

            public String getFdff() {
                return result.getFdff();
            }

            /**
             * Same null rule; field 22 is then emitted under tag 178.
             */
            public Builder setFdff(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFdff = true;
                result.fdff_ = value;
                return this;
            }

            public Builder clearFdff() {
                result.hasFdff = false;
                result.fdff_ = getDefaultInstance().getFdff();
                return this;
            }

            // optional string shflsm = 23;
            public boolean hasShflsm() {
                return result.hasShflsm();
            }

            public String getShflsm() {
                return result.getShflsm();
            }

            /**
             * Same null rule; field 23 is then emitted under tag 186.
             */
            public Builder setShflsm(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasShflsm = true;
                result.shflsm_ = value;
                return this;
            }

            public Builder clearShflsm() {
                result.hasShflsm = false;
                result.shflsm_ = getDefaultInstance().getShflsm();
                return this;
            }

            // optional string yjx = 24;
            public boolean hasYjx() {
                return result.hasYjx();
            }

            public String getYjx() {
                return result.getYjx();
            }

            /**
             * Same null rule; field 24 is then emitted under tag 194.
             */
            public Builder setYjx(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasYjx = true;
                result.yjx_ = value;
                return this;
            }

            public Builder clearYjx() {
                result.hasYjx = false;
                result.yjx_ = getDefaultInstance().getYjx();
                return this;
            }

            // optional string zsx = 25;
            public boolean hasZsx() {
                return result.hasZsx();
            }

            public String getZsx() {
                return result.getZsx();
            }

            /**
             * Same null rule; field 25 is then emitted under tag 202.
             */
            public Builder setZsx(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZsx = true;
                result.zsx_ = value;
                return this;
            }

            public Builder clearZsx() {
                result.hasZsx = false;
                result.zsx_ = getDefaultInstance().getZsx();
                return this;
            }

            // optional string zfbqsm = 26;
            public boolean hasZfbqsm() {
                return result.hasZfbqsm();
            }

            public String getZfbqsm() {
                return result.getZfbqsm();
            }

            /**
             * Same null rule; field 26 is then emitted under tag 210.
             */
            public Builder setZfbqsm(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZfbqsm = true;
                result.zfbqsm_ = value;
                return this;
            }

            public Builder clearZfbqsm() {
                result.hasZfbqsm = false;
                result.zfbqsm_ = getDefaultInstance().getZfbqsm();
                return this;
            }

            // optional string glfsm = 27;
            public boolean hasGlfsm() {
                return result.hasGlfsm();
            }

            public String getGlfsm() {
                return result.getGlfsm();
            }

            /**
             * Same null rule; field 27 is then emitted under tag 218.
             */
            public Builder setGlfsm(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasGlfsm = true;
                result.glfsm_ = value;
                return this;
            }

            /**
             * Once cleared, glfsm is skipped by writeTo, but merges from other messages can set it
             * again.
             */
            public Builder clearGlfsm() {
                result.hasGlfsm = false;
                result.glfsm_ = getDefaultInstance().getGlfsm();
                return this;
            }
        }

        static {
            // Calling a static method of the outer class makes the JVM run that class's static
            // block first, so the descriptor and accessor table exist before the default instance
            // is created.
            com.evlavo.fund.common.proto.SimuTradeNoticeProto.internalForceInit();
            // Created without initFields; the next line initializes it once, after the outer
            // descriptor is ready.
            defaultInstance = new SimuTradeNoticeProtoInfo(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Set once by the assigner callback below and returned by
     * SimuTradeNoticeProtoInfo.getDescriptor.
     */
    private static Descriptors.Descriptor internal_static_SimuTradeNoticeProtoInfo_descriptor;
    /**
     * Set in the same callback; used by the message's reflective field access.
     */
    private static
    GeneratedMessage.FieldAccessorTable internal_static_SimuTradeNoticeProtoInfo_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Root file descriptor, assigned by the callback once internalBuildGeneratedFileFrom has
     * parsed descriptorData.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized file descriptor split across array elements, which
        // internalBuildGeneratedFileFrom joins and parses. Its field numbers and types must stay
        // in line with the hand-written tag cases and write calls above, or reflection and the
        // wire code would disagree.
        String[] descriptorData = {
                "\n\032SimuTradeNoticeProto.proto\032\014common.proto\"\272\003\n\030SimuTradeNo" +
                        "ticeProtoInfo\022\036\n\006common\030\001 \001(\0132\016.common.Comm" +
                        "on\022\f\n\004scrg\030\002 \001(\t\022\f\n\004rgfl\030\003 \001(\t\022\f\n\004glfl\030\004 \001" +
                        "(\t\022\f\n\004fdfl\030\005 \001(\t\022\f\n\004shfl\030\006 \001(\t\022\f\n\004zjrg\030\007 \001(\t" +
                        "\022\f\n\004yjjt\030\010 \001(\t\022\f\n\004shxz\030\t \001(\t\022\016\n\006shrqsm\030\n \001" +
                        "(\t\022\017\n\007shzjdzr\030\013 \001(\t\022\f\n\004kfrq\030\014 \001(\t\022\f\n\004jjmc\030\r \001" +
                        "(\t\022\f\n\004fbqx\030\016 \001(\t\022\f\n\004zfbq\030\017 \001(\t\022\016\n\006yjjtbl\030\020 \001(",
                "\t\022\r\n\005yjjtr\030\021 \001(\t\022\016\n\006yjjtxs\030\022 \001(\t\022\016\n\006yjjttj\030\023 \001" +
                        "(\t\022\020\n\010yjjtfjtj\030\024 \001(\t\022\r\n\005yjjt1\030\025 \001(\t\022\f\n\004fdff\030\026 \001" +
                        "(\t\022\016\n\006shflsm\030\027 \001(\t\022\013\n\003yjx\030\030 \001(\t\022\013\n\003zsx\030\031 \001(\t\022\016" +
                        "\n\006zfbqsm\030\032 \001(\t\022\r\n\005glfsm\030\033 \001(\tB;\n#com.evlavo.wire" +
                        "less.entity.protobufB\024SimuTradeNoticeProto"
        };
        // Callback that runs once the file descriptor is built; it stores the root and derives the
        // message descriptor and accessor table from it.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        // get(0) relies on SimuTradeNoticeProtoInfo being the first message type
                        // declared in descriptorData.
                        internal_static_SimuTradeNoticeProtoInfo_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // Names are paired with the descriptor's fields by position and resolved
                        // by reflection to methods such as getScrg, hasScrg and setScrg. The list
                        // must therefore keep field order and match the method names exactly.
                        internal_static_SimuTradeNoticeProtoInfo_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_SimuTradeNoticeProtoInfo_descriptor,
                                new String[]{"Common", "Scrg", "Rgfl", "Glfl", "Fdfl", "Shfl", "Zjrg",
                                        "Yjjt", "Shxz", "Shrqsm", "Shzjdzr", "Kfrq", "Jjmc", "Fbqx", "Zfbq",
                                        "Yjjtbl", "Yjjtr", "Yjjtxs", "Yjjttj", "Yjjtfjtj", "Yjjt1", "Fdff",
                                        "Shflsm", "Yjx", "Zsx", "Zfbqsm", "Glfsm",},
                                SimuTradeNoticeProtoInfo.class,
                                SimuTradeNoticeProtoInfo.Builder.class);
                        // Null means no extension registry is handed back for further resolution
                        // of this file.
                        return null;
                    }
                };
        // The Common file descriptor is listed as a dependency so the type of field 1 can be
        // resolved. Reaching it also runs that class's own static initialization first.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(),
                        }, assigner);
    }

    /**
     * Has no body; a call to it still makes the JVM run this class's static initializer if that
     * has not happened yet.
     */
    public static void internalForceInit() {
    }
}
