/*
 * Defines TrustInfo, a protobuf message with 22 optional string fields numbered 1 to 22, each
 * paired with a presence flag, together with its binary encoder, size calculator, parsers and a
 * Builder. The outer class's static initializer builds the file descriptor from serialized
 * descriptor data, then builds the reflective FieldAccessorTable; TrustInfo and its Builder reach
 * both through getDescriptor and internalGetFieldAccessorTable. Messages are made only through a
 * Builder, whose setters write straight into a private TrustInfo that buildPartial hands out once.
 * Parsing maps each wire tag to a setter and keeps unrecognised tags as unknown fields, which
 * writeTo emits again after the known fields.
 */
package com.evlavo.fund.common.proto.trustdaquan;

/**
 * Holds the descriptor state that TrustInfo depends on; the state is filled in once, by the static
 * initializer below, the first time the class is initialized.
 */
public final class TrustInfoProtos {

    /**
     * Descriptor of the file's first message type, set inside the assigner callback and returned
     * by TrustInfo.getDescriptor; it is null until this class's static initializer has finished.
     */
    private static com.google.protobuf.Descriptors.Descriptor
            trustInfoDescriptor;
    /**
     * Reflective accessor table that the GeneratedMessage base classes use for field access by
     * descriptor; it is built in the same callback, right after trustInfoDescriptor, because its
     * constructor needs that descriptor.
     */
    private static com.google.protobuf.GeneratedMessage.FieldAccessorTable fieldAccessorTable;

    static {
        // Serialized file descriptor, passed unchanged to the protobuf runtime; the field numbers,
        // the wire tags in Builder.mergeFrom and the accessor names in the table below all have to
        // agree with it, so a field change means updating all four places together.
        String[] descriptorData = {
                "\n\017trustInfo.proto\"\320\002\n\tTrustInfo\022\013\n\003pid\030" +
                        "\001 \001(\t\022\f\n\004cpmc\030\002 \001(\t\022\f\n\004xszt\030\003 \001(\t\022\020\n\010cpqx" +
                        "Code\030\004 \001(\t\022\020\n\010yqsyCode\030\005 \001(\t\022\020\n\010qszjCode" +
                        "\030\006 \001(\t\022\f\n\004hmdp\030\007 \001(\t\022\f\n\004cpjs\030\010 \001(\t\022\f\n\004cl" +
                        "rq\030\t \001(\t\022\f\n\004fsrq\030\n \001(\t\022\020\n\btzfxCode\030\013 \001(" +
                        "\t\022\f\n\004fxkz\030\014 \001(\t\022\f\n\004dycp\030\r \001(\t\022\f\n\004cpsm\030\016 " +
                        "\001(\t\022\f\n\004gsmc\030\017 \001(\t\022\013\n\003cid\030\020 \001(\t\022\020\n\010gsbjCo" +
                        "de\030\021 \001(\t\022\013\n\003szd\030\022 \001(\t\022\f\n\004cpjc\030\023 \001(\t\022\f\n\004xt" +
                        "fl\030\024 \001(\t\022\f\n\004sysm\030\025 \001(\t\022\f\n\004fxgm\030\026 \001(\tBB\n/" +
                        "com.evlavo.wireless.entity.protobuf.trus" +
                        "tdaquanB\017TrustInfoProtos"
        };
        // Callback the runtime invokes once it has parsed descriptorData into a FileDescriptor;
        // this is the only place the three static descriptor fields get their values.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.
                        InternalDescriptorAssigner() {
            public com.google.protobuf.ExtensionRegistry
            assignDescriptors(
                    com.google.protobuf.Descriptors.FileDescriptor root) {
                // Stored first because the next statement reads the descriptor back through
                // getDescriptor2, which returns this field.
                TrustInfoProtos.fileDescriptor = root;
                // Index 0 is the only message type this class maps; TrustInfo.getDescriptor
                // returns this value.
                trustInfoDescriptor =
                        TrustInfoProtos.getDescriptor2().getMessageTypes().get(0);
                // Each name in the array is turned into method names such as getPid, hasPid,
                // setPid and clearPid, looked up on TrustInfo and TrustInfo.Builder. The array
                // order must match the descriptor's field order, and renaming any of those methods
                // breaks reflective field access.
                fieldAccessorTable = new
                        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        trustInfoDescriptor,
                        new String[]{"Pid", "Cpmc", "Xszt", "CpqxCode", "YqsyCode", "QszjCode", "Hmdp", "Cpjs", "Clrq", "Fsrq", "TzfxCode", "Fxkz", "Dycp", "Cpsm", "Gsmc", "Cid", "GsbjCode", "Szd", "Cpjc", "Xtfl", "Sysm", "Fxgm",},
                        TrustInfo.class,
                        TrustInfo.Builder.class);
                // Returning null tells the runtime there is no extension registry to fill in for
                // this file.
                return null;
            }
        };
        // The empty FileDescriptor array means this descriptor is built without reference to any
        // other file. The runtime calls assigner before this statement returns, so all three
        // descriptor fields are set once the static block completes.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                        }, assigner);
    }

    /**
     * Private so the holder is never instantiated; all of its state is static.
     */
    private TrustInfoProtos() {
    }

    /**
     * Declared after the static block on purpose and without an initializer: Java runs static
     * initializers in textual order, so writing "= null" here would run after the block above and
     * erase the descriptor the assigner stored.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            fileDescriptor;

    /**
     * Returns the FileDescriptor stored by the assigner; reading it from outside triggers this
     * class's initialization first, so callers do not see null.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor2() {
        return fileDescriptor;
    }

    /**
     * Does nothing, so a registry passed here is left unchanged.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
    }

    /**
     * The body is empty by design: calling any static method forces this class's static
     * initializer to run, which is how TrustInfo's static block makes sure the descriptor and
     * accessor table exist.
     */
    public static void internalForceInit() {
    }

    /**
     * Immutable once it leaves its Builder: it has getters and presence checks only, and all
     * mutation goes through Builder, which writes to the package-private-by-nesting fields
     * directly.
     */
    public static final class TrustInfo extends
            com.google.protobuf.GeneratedMessage {
        // Use TrustInfo.newBuilder() to construct.
        private TrustInfo() {
            // initFields has an empty body, so a new instance keeps the field initializers: every
            // flag false and every string "".
            initFields();
        }

        /**
         * Used only for defaultInstance. It skips initFields, but Java still runs the field
         * initializers, so the default instance also holds "" in every field with every flag
         * false.
         */
        private TrustInfo(boolean noInit) {
        }

        ;

        /**
         * Shared empty message; the clearX methods copy their reset value from it, and mergeFrom
         * uses it as a no-op shortcut.
         */
        private static final TrustInfo defaultInstance =
                new TrustInfo(true);

        public static TrustInfo getDefaultInstance() {
            return defaultInstance;
        }

        public TrustInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reading trustInfoDescriptor here triggers TrustInfoProtos initialization on first use,
         * so the value returned is the one the assigner set.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return TrustInfoProtos.trustInfoDescriptor;
        }

        /**
         * Lets the base class's reflective getField and setField calls reach the accessors built
         * in TrustInfoProtos.
         */
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return TrustInfoProtos.fieldAccessorTable;
        }

        /**
         * The pattern repeats for all 22 fields: a field-number constant, a presence flag and a
         * value that defaults to "". The flag is what separates "never set" from "set to the empty
         * string".
         */
        public static final int PID_FIELD_NUMBER = 1;
        private boolean hasPid;
        private String pid_ = "";

        /**
         * Reports the flag, not the content, so a field set to "" answers true here and is still
         * written by writeTo.
         */
        public boolean hasPid() {
            return hasPid;
        }

        /**
         * Returns "" when the field is unset; the value is never null because every Builder setter
         * rejects null before storing.
         */
        public String getPid() {
            return pid_;
        }

        public static final int CPMC_FIELD_NUMBER = 2;
        private boolean hasCpmc;
        private String cpmc_ = "";

        public boolean hasCpmc() {
            return hasCpmc;
        }

        public String getCpmc() {
            return cpmc_;
        }

        public static final int XSZT_FIELD_NUMBER = 3;
        private boolean hasXszt;
        private String xszt_ = "";

        public boolean hasXszt() {
            return hasXszt;
        }

        public String getXszt() {
            return xszt_;
        }

        public static final int CPQXCODE_FIELD_NUMBER = 4;
        private boolean hasCpqxCode;
        private String cpqxCode_ = "";

        public boolean hasCpqxCode() {
            return hasCpqxCode;
        }

        public String getCpqxCode() {
            return cpqxCode_;
        }

        public static final int YQSYCODE_FIELD_NUMBER = 5;
        private boolean hasYqsyCode;
        private String yqsyCode_ = "";

        public boolean hasYqsyCode() {
            return hasYqsyCode;
        }

        public String getYqsyCode() {
            return yqsyCode_;
        }

        public static final int QSZJCODE_FIELD_NUMBER = 6;
        private boolean hasQszjCode;
        private String qszjCode_ = "";

        public boolean hasQszjCode() {
            return hasQszjCode;
        }

        public String getQszjCode() {
            return qszjCode_;
        }

        public static final int HMDP_FIELD_NUMBER = 7;
        private boolean hasHmdp;
        private String hmdp_ = "";

        public boolean hasHmdp() {
            return hasHmdp;
        }

        public String getHmdp() {
            return hmdp_;
        }

        public static final int CPJS_FIELD_NUMBER = 8;
        private boolean hasCpjs;
        private String cpjs_ = "";

        public boolean hasCpjs() {
            return hasCpjs;
        }

        public String getCpjs() {
            return cpjs_;
        }

        public static final int CLRQ_FIELD_NUMBER = 9;
        private boolean hasClrq;
        private String clrq_ = "";

        public boolean hasClrq() {
            return hasClrq;
        }

        public String getClrq() {
            return clrq_;
        }

        public static final int FSRQ_FIELD_NUMBER = 10;
        private boolean hasFsrq;
        private String fsrq_ = "";

        public boolean hasFsrq() {
            return hasFsrq;
        }

        public String getFsrq() {
            return fsrq_;
        }

        public static final int TZFXCODE_FIELD_NUMBER = 11;
        private boolean hasTzfxCode;
        private String tzfxCode_ = "";

        public boolean hasTzfxCode() {
            return hasTzfxCode;
        }

        public String getTzfxCode() {
            return tzfxCode_;
        }

        public static final int FXKZ_FIELD_NUMBER = 12;
        private boolean hasFxkz;
        private String fxkz_ = "";

        public boolean hasFxkz() {
            return hasFxkz;
        }

        public String getFxkz() {
            return fxkz_;
        }

        public static final int DYCP_FIELD_NUMBER = 13;
        private boolean hasDycp;
        private String dycp_ = "";

        public boolean hasDycp() {
            return hasDycp;
        }

        public String getDycp() {
            return dycp_;
        }

        public static final int CPSM_FIELD_NUMBER = 14;
        private boolean hasCpsm;
        private String cpsm_ = "";

        public boolean hasCpsm() {
            return hasCpsm;
        }

        public String getCpsm() {
            return cpsm_;
        }

        public static final int GSMC_FIELD_NUMBER = 15;
        private boolean hasGsmc;
        private String gsmc_ = "";

        public boolean hasGsmc() {
            return hasGsmc;
        }

        public String getGsmc() {
            return gsmc_;
        }

        /**
         * From field 16 onward the wire tag (16 << 3 | 2 = 130) no longer fits in one varint byte,
         * so each of these fields costs one more byte than fields 1 to 15.
         */
        public static final int CID_FIELD_NUMBER = 16;
        private boolean hasCid;
        private String cid_ = "";

        public boolean hasCid() {
            return hasCid;
        }

        public String getCid() {
            return cid_;
        }

        public static final int GSBJCODE_FIELD_NUMBER = 17;
        private boolean hasGsbjCode;
        private String gsbjCode_ = "";

        public boolean hasGsbjCode() {
            return hasGsbjCode;
        }

        public String getGsbjCode() {
            return gsbjCode_;
        }

        public static final int SZD_FIELD_NUMBER = 18;
        private boolean hasSzd;
        private String szd_ = "";

        public boolean hasSzd() {
            return hasSzd;
        }

        public String getSzd() {
            return szd_;
        }

        public static final int CPJC_FIELD_NUMBER = 19;
        private boolean hasCpjc;
        private String cpjc_ = "";

        public boolean hasCpjc() {
            return hasCpjc;
        }

        public String getCpjc() {
            return cpjc_;
        }

        public static final int XTFL_FIELD_NUMBER = 20;
        private boolean hasXtfl;
        private String xtfl_ = "";

        public boolean hasXtfl() {
            return hasXtfl;
        }

        public String getXtfl() {
            return xtfl_;
        }

        public static final int SYSM_FIELD_NUMBER = 21;
        private boolean hasSysm;
        private String sysm_ = "";

        public boolean hasSysm() {
            return hasSysm;
        }

        public String getSysm() {
            return sysm_;
        }

        /**
         * Highest field number in the message; its wire tag is 22 << 3 | 2 = 178, the last case in
         * Builder.mergeFrom.
         */
        public static final int FXGM_FIELD_NUMBER = 22;
        private boolean hasFxgm;
        private String fxgm_ = "";

        public boolean hasFxgm() {
            return hasFxgm;
        }

        public String getFxgm() {
            return fxgm_;
        }

        /**
         * Has an empty body, so every field keeps the value of its declaration initializer; the
         * constructor and the static block both call it.
         */
        private void initFields() {
        }

        /**
         * Always true because none of the fields is required; as a result build and buildParsed
         * never throw for missing fields.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Writes each present field in ascending field-number order, then the unknown fields, so
         * output is deterministic for a given message.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // The return value is discarded; the call fills memoizedSerializedSize before any
            // bytes are written.
            getSerializedSize();
            // Presence is decided by the flag alone, so an unset field writes nothing, while a
            // field set to "" still writes its tag and a zero length.
            if (hasPid()) {
                // Example: pid set to "" writes tag byte 10 and length byte 0, which is 2 bytes;
                // pid "abc" writes 10, 3 and the three UTF-8 bytes, which is 5 bytes.
                output.writeString(1, getPid());
            }
            if (hasCpmc()) {
                output.writeString(2, getCpmc());
            }
            if (hasXszt()) {
                output.writeString(3, getXszt());
            }
            if (hasCpqxCode()) {
                output.writeString(4, getCpqxCode());
            }
            if (hasYqsyCode()) {
                output.writeString(5, getYqsyCode());
            }
            if (hasQszjCode()) {
                output.writeString(6, getQszjCode());
            }
            if (hasHmdp()) {
                output.writeString(7, getHmdp());
            }
            if (hasCpjs()) {
                output.writeString(8, getCpjs());
            }
            if (hasClrq()) {
                output.writeString(9, getClrq());
            }
            if (hasFsrq()) {
                output.writeString(10, getFsrq());
            }
            if (hasTzfxCode()) {
                output.writeString(11, getTzfxCode());
            }
            if (hasFxkz()) {
                output.writeString(12, getFxkz());
            }
            if (hasDycp()) {
                output.writeString(13, getDycp());
            }
            if (hasCpsm()) {
                output.writeString(14, getCpsm());
            }
            if (hasGsmc()) {
                output.writeString(15, getGsmc());
            }
            // Field 16 and above write a two-byte tag, since 130 is 128 or more and needs a second
            // varint byte.
            if (hasCid()) {
                output.writeString(16, getCid());
            }
            if (hasGsbjCode()) {
                output.writeString(17, getGsbjCode());
            }
            if (hasSzd()) {
                output.writeString(18, getSzd());
            }
            if (hasCpjc()) {
                output.writeString(19, getCpjc());
            }
            if (hasXtfl()) {
                output.writeString(20, getXtfl());
            }
            if (hasSysm()) {
                output.writeString(21, getSysm());
            }
            if (hasFxgm()) {
                output.writeString(22, getFxgm());
            }
            // Unknown fields kept from parsing go out last, whatever their original position was,
            // so the bytes re-encode without loss but not necessarily in the original order.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means "not computed yet"; any real size is 0 or more, so the sentinel cannot collide
         * with one.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Adds up computeStringSize for each present field plus the unknown fields, then caches
         * the total. The cache is never reset, so it reflects field values as of the first call.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Cache hit: later calls, including the one at the start of writeTo, skip the
            // recomputation.
            if (size != -1) {
                return size;
            }

            // An empty message with no unknown fields ends at 0, which is cached like any other
            // size.
            size = 0;
            if (hasPid()) {
                // computeStringSize counts tag bytes, length-varint bytes and UTF-8 bytes: pid
                // "abc" gives 1 + 1 + 3 = 5.
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(1, getPid());
            }
            if (hasCpmc()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(2, getCpmc());
            }
            if (hasXszt()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(3, getXszt());
            }
            if (hasCpqxCode()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(4, getCpqxCode());
            }
            if (hasYqsyCode()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(5, getYqsyCode());
            }
            if (hasQszjCode()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(6, getQszjCode());
            }
            if (hasHmdp()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(7, getHmdp());
            }
            if (hasCpjs()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(8, getCpjs());
            }
            if (hasClrq()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(9, getClrq());
            }
            if (hasFsrq()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(10, getFsrq());
            }
            if (hasTzfxCode()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(11, getTzfxCode());
            }
            if (hasFxkz()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(12, getFxkz());
            }
            if (hasDycp()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(13, getDycp());
            }
            if (hasCpsm()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(14, getCpsm());
            }
            if (hasGsmc()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(15, getGsmc());
            }
            if (hasCid()) {
                // Same string at field 16: 2 tag bytes + 1 length byte + 3 data bytes = 6.
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(16, getCid());
            }
            if (hasGsbjCode()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(17, getGsbjCode());
            }
            if (hasSzd()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(18, getSzd());
            }
            if (hasCpjc()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(19, getCpjc());
            }
            if (hasXtfl()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(20, getXtfl());
            }
            if (hasSysm()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(21, getSysm());
            }
            if (hasFxgm()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(22, getFxgm());
            }
            // Counts the unknown fields that writeTo appends at the end, keeping the size equal to
            // the bytes actually written.
            size += getUnknownFields().getSerializedSize();
            // Stored only after every term has been added, so a partial sum is never cached.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload follows the same chain: a fresh Builder, the base class's
         * mergeFrom for the input type (which reaches the CodedInputStream mergeFrom below), then
         * buildParsed, which returns the Builder's message without copying.
         */
        public static TrustInfo parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        /**
         * The registry is passed along to parseUnknownField; because this message defines no
         * extension handling of its own, extension data ends up among the unknown fields.
         */
        public static TrustInfo parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Byte-array form; malformed bytes surface as InvalidProtocolBufferException from the
         * merge step.
         */
        public static TrustInfo parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static TrustInfo parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Reads until the stream ends, so the stream must hold exactly one message with no length
         * prefix; use parseDelimitedFrom for several messages in one stream.
         */
        public static TrustInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static TrustInfo parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Reads one length-prefixed message. Returns null, instead of throwing, when
         * mergeDelimitedFrom reports false, which the library does when the stream is already at
         * its end; callers looping over a stream should stop on null.
         */
        public static TrustInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            TrustInfo.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        /**
         * Same null-at-end contract as the overload above, with the registry passed through to the
         * merge.
         */
        public static TrustInfo parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            TrustInfo.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        /**
         * Parses until readTag returns 0 or an end-group tag stops the merge, so the
         * CodedInputStream can be positioned by the caller beforehand.
         */
        public static TrustInfo parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static TrustInfo parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Every builder starts with its own new TrustInfo; nothing is shared with the default
         * instance.
         */
        public static TrustInfo.Builder newBuilder() {
            return TrustInfo.Builder.create();
        }

        public TrustInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the prototype's present fields and its unknown fields into a fresh Builder;
         * the prototype itself is not changed.
         */
        public static TrustInfo.Builder newBuilder(TrustInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Works on a new instance, so changes made through the returned Builder never show in this
         * message.
         */
        public TrustInfo.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Single-use builder: it owns one TrustInfo in result until buildPartial hands that object
         * out.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<TrustInfo.Builder> {
            /**
             * Message under construction; setters mutate it in place. It becomes null after
             * buildPartial, after which setters, getters and clone fail with NullPointerException
             * and clear fails with IllegalStateException.
             */
            private TrustInfo result;

            // Construct using TrustInfo.newBuilder()
            private Builder() {
            }

            /**
             * The only way a Builder gets its initial result; the private no-argument constructor
             * leaves it null.
             */
            private static TrustInfo.Builder create() {
                TrustInfo.Builder builder = new TrustInfo.Builder();
                builder.result = new TrustInfo();
                return builder;
            }

            /**
             * Gives the library's Builder base class the message under construction, which it uses
             * for its own work on that message, such as the unknown fields set in mergeFrom.
             */
            protected TrustInfo internalGetResult() {
                return result;
            }

            /**
             * Replaces result with a fresh TrustInfo instead of resetting each field, which also
             * drops any unknown fields. The null check turns use after build into a clear
             * IllegalStateException.
             */
            public TrustInfo.Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new TrustInfo();
                return this;
            }

            /**
             * Copies the current state into a new Builder through mergeFrom, so it needs result to
             * still be present, meaning build has not been called yet.
             */
            public TrustInfo.Builder clone() {
                return create().mergeFrom(result);
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return TrustInfo.getDescriptor();
            }

            public TrustInfo getDefaultInstanceForType() {
                return TrustInfo.getDefaultInstance();
            }

            /**
             * Delegates to the message, which always returns true.
             */
            public boolean isInitialized() {
                return result.isInitialized();
            }

            /**
             * The result != null guard lets a built Builder fall through to buildPartial, so a
             * second build reports IllegalStateException with a message instead of failing inside
             * isInitialized.
             */
            public TrustInfo build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Parsing-only variant: a missing-field failure would come out as
             * InvalidProtocolBufferException, the type parseFrom callers already handle. Since
             * isInitialized is always true, in practice it just calls buildPartial.
             */
            private TrustInfo buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * Returns the same object the setters wrote into, with no copy. Setting result to null
             * means no later setter can change a message that has already been returned.
             */
            public TrustInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                TrustInfo returnMe = result;
                result = null;
                return returnMe;
            }

            /**
             * Uses the typed field-by-field merge when given a TrustInfo; any other Message goes
             * to the base class's descriptor-driven merge.
             */
            public TrustInfo.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof TrustInfo) {
                    return mergeFrom((TrustInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only fields present in other overwrite this builder; absent ones leave current
             * values alone. Example: the builder holds pid "a" and cpmc "b", other has only pid
             * "c", so the result is pid "c" and cpmc "b".
             */
            public TrustInfo.Builder mergeFrom(TrustInfo other) {
                // The default instance has every presence flag false, so merging it would set
                // nothing; returning early skips 22 checks.
                if (other == TrustInfo.getDefaultInstance()) return this;
                if (other.hasPid()) {
                    setPid(other.getPid());
                }
                if (other.hasCpmc()) {
                    setCpmc(other.getCpmc());
                }
                if (other.hasXszt()) {
                    setXszt(other.getXszt());
                }
                if (other.hasCpqxCode()) {
                    setCpqxCode(other.getCpqxCode());
                }
                if (other.hasYqsyCode()) {
                    setYqsyCode(other.getYqsyCode());
                }
                if (other.hasQszjCode()) {
                    setQszjCode(other.getQszjCode());
                }
                if (other.hasHmdp()) {
                    setHmdp(other.getHmdp());
                }
                if (other.hasCpjs()) {
                    setCpjs(other.getCpjs());
                }
                if (other.hasClrq()) {
                    setClrq(other.getClrq());
                }
                if (other.hasFsrq()) {
                    setFsrq(other.getFsrq());
                }
                if (other.hasTzfxCode()) {
                    setTzfxCode(other.getTzfxCode());
                }
                if (other.hasFxkz()) {
                    setFxkz(other.getFxkz());
                }
                if (other.hasDycp()) {
                    setDycp(other.getDycp());
                }
                if (other.hasCpsm()) {
                    setCpsm(other.getCpsm());
                }
                if (other.hasGsmc()) {
                    setGsmc(other.getGsmc());
                }
                if (other.hasCid()) {
                    setCid(other.getCid());
                }
                if (other.hasGsbjCode()) {
                    setGsbjCode(other.getGsbjCode());
                }
                if (other.hasSzd()) {
                    setSzd(other.getSzd());
                }
                if (other.hasCpjc()) {
                    setCpjc(other.getCpjc());
                }
                if (other.hasXtfl()) {
                    setXtfl(other.getXtfl());
                }
                if (other.hasSysm()) {
                    setSysm(other.getSysm());
                }
                if (other.hasFxgm()) {
                    setFxgm(other.getFxgm());
                }
                // Unknown fields of both messages are combined rather than replaced, so data
                // neither side recognises is kept.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Reads tag by tag until end of input. Each known tag calls its setter, so a field
             * that appears twice keeps the later value, and any other tag is kept as an unknown
             * field.
             */
            public TrustInfo.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Starts from the builder's existing unknown fields, so merging more input adds to
                // them instead of discarding them.
                com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                        com.google.protobuf.UnknownFieldSet.newBuilder(
                                this.getUnknownFields());
                while (true) {
                    // readTag returns (field number << 3) | wire type, or 0 once the input is
                    // exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        // Input ended cleanly; the collected unknown fields are attached before
                        // returning.
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        default: {
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message when it is read as part of an enclosing group; the unknown
                            // fields gathered so far are attached before returning.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        // 10 = (1 << 3) | 2: field 1, length-delimited. Each case below follows
                        // the same formula with wire type 2.
                        case 10: {
                            // Overwrites any earlier pid, which gives the last-occurrence-wins
                            // behaviour for repeated tags.
                            setPid(input.readString());
                            break;
                        }
                        case 18: {
                            setCpmc(input.readString());
                            break;
                        }
                        case 26: {
                            setXszt(input.readString());
                            break;
                        }
                        case 34: {
                            setCpqxCode(input.readString());
                            break;
                        }
                        // 42 = (5 << 3) | 2: field 5, yqsyCode.
                        case 42: {
                            setYqsyCode(input.readString());
                            break;
                        }
                        case 50: {
                            setQszjCode(input.readString());
                            break;
                        }
                        case 58: {
                            setHmdp(input.readString());
                            break;
                        }
                        case 66: {
                            setCpjs(input.readString());
                            break;
                        }
                        case 74: {
                            setClrq(input.readString());
                            break;
                        }
                        case 82: {
                            setFsrq(input.readString());
                            break;
                        }
                        case 90: {
                            setTzfxCode(input.readString());
                            break;
                        }
                        case 98: {
                            setFxkz(input.readString());
                            break;
                        }
                        case 106: {
                            setDycp(input.readString());
                            break;
                        }
                        case 114: {
                            setCpsm(input.readString());
                            break;
                        }
                        // 122 = (15 << 3) | 2, the last tag that fits in one byte.
                        case 122: {
                            setGsmc(input.readString());
                            break;
                        }
                        // 130 = (16 << 3) | 2: field 16, cid, with a two-byte tag on the wire.
                        case 130: {
                            setCid(input.readString());
                            break;
                        }
                        case 138: {
                            setGsbjCode(input.readString());
                            break;
                        }
                        case 146: {
                            setSzd(input.readString());
                            break;
                        }
                        case 154: {
                            setCpjc(input.readString());
                            break;
                        }
                        case 162: {
                            setXtfl(input.readString());
                            break;
                        }
                        case 170: {
                            setSysm(input.readString());
                            break;
                        }
                        // 178 = (22 << 3) | 2: field 22, fxgm. A tag for field 22 with a different
                        // wire type does not match here and goes to default as an unknown field.
                        case 178: {
                            setFxgm(input.readString());
                            break;
                        }
                    }
                }
            }


            /**
             * Builder getters and presence checks read through to result, so they show the values
             * set so far; they fail after buildPartial because result is then null.
             */
            public boolean hasPid() {
                return result.hasPid();
            }

            public String getPid() {
                return result.getPid();
            }

            /**
             * Setter pattern shared by all 22 fields: null is rejected before any state changes,
             * so a failed call leaves the flag and value untouched.
             */
            public TrustInfo.Builder setPid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The flag is set even for "", so an explicit empty string is still serialized and
                // later reported by hasPid.
                result.hasPid = true;
                result.pid_ = value;
                return this;
            }

            /**
             * Clear pattern shared by all fields: the flag goes false so writeTo skips the field,
             * and the value returns to the default instance's "", so getPid matches an unset
             * field.
             */
            public TrustInfo.Builder clearPid() {
                result.hasPid = false;
                result.pid_ = TrustInfo.getDefaultInstance().getPid();
                return this;
            }

            public boolean hasCpmc() {
                return result.hasCpmc();
            }

            public String getCpmc() {
                return result.getCpmc();
            }

            public TrustInfo.Builder setCpmc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCpmc = true;
                result.cpmc_ = value;
                return this;
            }

            public TrustInfo.Builder clearCpmc() {
                result.hasCpmc = false;
                result.cpmc_ = TrustInfo.getDefaultInstance().getCpmc();
                return this;
            }

            public boolean hasXszt() {
                return result.hasXszt();
            }

            public String getXszt() {
                return result.getXszt();
            }

            public TrustInfo.Builder setXszt(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasXszt = true;
                result.xszt_ = value;
                return this;
            }

            public TrustInfo.Builder clearXszt() {
                result.hasXszt = false;
                result.xszt_ = TrustInfo.getDefaultInstance().getXszt();
                return this;
            }

            public boolean hasCpqxCode() {
                return result.hasCpqxCode();
            }

            public String getCpqxCode() {
                return result.getCpqxCode();
            }

            public TrustInfo.Builder setCpqxCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCpqxCode = true;
                result.cpqxCode_ = value;
                return this;
            }

            public TrustInfo.Builder clearCpqxCode() {
                result.hasCpqxCode = false;
                result.cpqxCode_ = TrustInfo.getDefaultInstance().getCpqxCode();
                return this;
            }

            public boolean hasYqsyCode() {
                return result.hasYqsyCode();
            }

            public String getYqsyCode() {
                return result.getYqsyCode();
            }

            /**
             * Same contract as setPid; the value is written under field 5 by writeTo.
             */
            public TrustInfo.Builder setYqsyCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasYqsyCode = true;
                result.yqsyCode_ = value;
                return this;
            }

            public TrustInfo.Builder clearYqsyCode() {
                result.hasYqsyCode = false;
                result.yqsyCode_ = TrustInfo.getDefaultInstance().getYqsyCode();
                return this;
            }

            public boolean hasQszjCode() {
                return result.hasQszjCode();
            }

            public String getQszjCode() {
                return result.getQszjCode();
            }

            public TrustInfo.Builder setQszjCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasQszjCode = true;
                result.qszjCode_ = value;
                return this;
            }

            public TrustInfo.Builder clearQszjCode() {
                result.hasQszjCode = false;
                result.qszjCode_ = TrustInfo.getDefaultInstance().getQszjCode();
                return this;
            }

            public boolean hasHmdp() {
                return result.hasHmdp();
            }

            public String getHmdp() {
                return result.getHmdp();
            }

            public TrustInfo.Builder setHmdp(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasHmdp = true;
                result.hmdp_ = value;
                return this;
            }

            public TrustInfo.Builder clearHmdp() {
                result.hasHmdp = false;
                result.hmdp_ = TrustInfo.getDefaultInstance().getHmdp();
                return this;
            }

            public boolean hasCpjs() {
                return result.hasCpjs();
            }

            public String getCpjs() {
                return result.getCpjs();
            }

            public TrustInfo.Builder setCpjs(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCpjs = true;
                result.cpjs_ = value;
                return this;
            }

            public TrustInfo.Builder clearCpjs() {
                result.hasCpjs = false;
                result.cpjs_ = TrustInfo.getDefaultInstance().getCpjs();
                return this;
            }

            public boolean hasClrq() {
                return result.hasClrq();
            }

            public String getClrq() {
                return result.getClrq();
            }

            public TrustInfo.Builder setClrq(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasClrq = true;
                result.clrq_ = value;
                return this;
            }

            public TrustInfo.Builder clearClrq() {
                result.hasClrq = false;
                result.clrq_ = TrustInfo.getDefaultInstance().getClrq();
                return this;
            }

            public boolean hasFsrq() {
                return result.hasFsrq();
            }

            public String getFsrq() {
                return result.getFsrq();
            }

            public TrustInfo.Builder setFsrq(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFsrq = true;
                result.fsrq_ = value;
                return this;
            }

            public TrustInfo.Builder clearFsrq() {
                result.hasFsrq = false;
                result.fsrq_ = TrustInfo.getDefaultInstance().getFsrq();
                return this;
            }

            public boolean hasTzfxCode() {
                return result.hasTzfxCode();
            }

            public String getTzfxCode() {
                return result.getTzfxCode();
            }

            public TrustInfo.Builder setTzfxCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasTzfxCode = true;
                result.tzfxCode_ = value;
                return this;
            }

            public TrustInfo.Builder clearTzfxCode() {
                result.hasTzfxCode = false;
                result.tzfxCode_ = TrustInfo.getDefaultInstance().getTzfxCode();
                return this;
            }

            public boolean hasFxkz() {
                return result.hasFxkz();
            }

            public String getFxkz() {
                return result.getFxkz();
            }

            public TrustInfo.Builder setFxkz(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFxkz = true;
                result.fxkz_ = value;
                return this;
            }

            public TrustInfo.Builder clearFxkz() {
                result.hasFxkz = false;
                result.fxkz_ = TrustInfo.getDefaultInstance().getFxkz();
                return this;
            }

            public boolean hasDycp() {
                return result.hasDycp();
            }

            public String getDycp() {
                return result.getDycp();
            }

            public TrustInfo.Builder setDycp(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasDycp = true;
                result.dycp_ = value;
                return this;
            }

            public TrustInfo.Builder clearDycp() {
                result.hasDycp = false;
                result.dycp_ = TrustInfo.getDefaultInstance().getDycp();
                return this;
            }

            public boolean hasCpsm() {
                return result.hasCpsm();
            }

            public String getCpsm() {
                return result.getCpsm();
            }

            public TrustInfo.Builder setCpsm(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCpsm = true;
                result.cpsm_ = value;
                return this;
            }

            public TrustInfo.Builder clearCpsm() {
                result.hasCpsm = false;
                result.cpsm_ = TrustInfo.getDefaultInstance().getCpsm();
                return this;
            }

            public boolean hasGsmc() {
                return result.hasGsmc();
            }

            public String getGsmc() {
                return result.getGsmc();
            }

            public TrustInfo.Builder setGsmc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasGsmc = true;
                result.gsmc_ = value;
                return this;
            }

            public TrustInfo.Builder clearGsmc() {
                result.hasGsmc = false;
                result.gsmc_ = TrustInfo.getDefaultInstance().getGsmc();
                return this;
            }

            public boolean hasCid() {
                return result.hasCid();
            }

            public String getCid() {
                return result.getCid();
            }

            /**
             * Same contract as setPid; cid is field 16, so a set value costs a two-byte tag when
             * written.
             */
            public TrustInfo.Builder setCid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCid = true;
                result.cid_ = value;
                return this;
            }

            public TrustInfo.Builder clearCid() {
                result.hasCid = false;
                result.cid_ = TrustInfo.getDefaultInstance().getCid();
                return this;
            }

            public boolean hasGsbjCode() {
                return result.hasGsbjCode();
            }

            public String getGsbjCode() {
                return result.getGsbjCode();
            }

            public TrustInfo.Builder setGsbjCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasGsbjCode = true;
                result.gsbjCode_ = value;
                return this;
            }

            public TrustInfo.Builder clearGsbjCode() {
                result.hasGsbjCode = false;
                result.gsbjCode_ = TrustInfo.getDefaultInstance().getGsbjCode();
                return this;
            }

            public boolean hasSzd() {
                return result.hasSzd();
            }

            public String getSzd() {
                return result.getSzd();
            }

            public TrustInfo.Builder setSzd(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSzd = true;
                result.szd_ = value;
                return this;
            }

            public TrustInfo.Builder clearSzd() {
                result.hasSzd = false;
                result.szd_ = TrustInfo.getDefaultInstance().getSzd();
                return this;
            }

            public boolean hasCpjc() {
                return result.hasCpjc();
            }

            public String getCpjc() {
                return result.getCpjc();
            }

            public TrustInfo.Builder setCpjc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCpjc = true;
                result.cpjc_ = value;
                return this;
            }

            public TrustInfo.Builder clearCpjc() {
                result.hasCpjc = false;
                result.cpjc_ = TrustInfo.getDefaultInstance().getCpjc();
                return this;
            }

            public boolean hasXtfl() {
                return result.hasXtfl();
            }

            public String getXtfl() {
                return result.getXtfl();
            }

            public TrustInfo.Builder setXtfl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasXtfl = true;
                result.xtfl_ = value;
                return this;
            }

            public TrustInfo.Builder clearXtfl() {
                result.hasXtfl = false;
                result.xtfl_ = TrustInfo.getDefaultInstance().getXtfl();
                return this;
            }

            public boolean hasSysm() {
                return result.hasSysm();
            }

            public String getSysm() {
                return result.getSysm();
            }

            public TrustInfo.Builder setSysm(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSysm = true;
                result.sysm_ = value;
                return this;
            }

            public TrustInfo.Builder clearSysm() {
                result.hasSysm = false;
                result.sysm_ = TrustInfo.getDefaultInstance().getSysm();
                return this;
            }

            public boolean hasFxgm() {
                return result.hasFxgm();
            }

            public String getFxgm() {
                return result.getFxgm();
            }

            /**
             * Same contract as setPid, for the highest-numbered field.
             */
            public TrustInfo.Builder setFxgm(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFxgm = true;
                result.fxgm_ = value;
                return this;
            }

            /**
             * Resets the last field the same way clearPid does; after this and the other clear
             * methods, the builder's fields match the default instance, but unknown fields stay.
             */
            public TrustInfo.Builder clearFxgm() {
                result.hasFxgm = false;
                result.fxgm_ = TrustInfo.getDefaultInstance().getFxgm();
                return this;
            }
        }

        static {
            // Forces TrustInfoProtos to initialize, so the descriptor and accessor table exist
            // whichever of the two classes the program touches first.
            TrustInfoProtos.internalForceInit();
            // initFields has an empty body, so the default instance keeps its declaration
            // defaults: "" everywhere with every flag false.
            defaultInstance.initFields();
        }
    }
}
