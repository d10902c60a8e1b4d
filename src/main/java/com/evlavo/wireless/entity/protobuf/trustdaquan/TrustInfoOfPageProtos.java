/*
 * Defines a protocol buffer message with seven string fields, each paired with a presence flag,
 * together with its builder and the descriptor wiring that the protobuf reflection layer needs.
 * Loading the outer class runs its static block, which builds the file descriptor from embedded
 * serialized data and fills the static descriptor and accessor-table fields. Data comes in through
 * the static parseFrom and parseDelimitedFrom methods or through the Builder's setters. In both
 * cases a Builder changes one private message instance and hands it out once on build. The built
 * message then reports its size and writes each present field in field-number order, followed by
 * any unknown fields kept from parsing.
 */
package com.evlavo.wireless.entity.protobuf.trustdaquan;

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

/**
 * Holds the message type and the static descriptor state; the private constructor below keeps the
 * class from being instantiated.
 */
public final class TrustInfoOfPageProtos {
    private TrustInfoOfPageProtos() {}

    /**
     * No extensions are declared, so registering adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {}

    /**
     * Field values and presence flags are written only by the nested Builder, which reaches the
     * private fields of its result instance directly.
     */
    public static final class TrustInfoOfPage extends GeneratedMessage {
        /**
         * Shared instance with every field unset and empty; the clearX methods copy its empty
         * strings back, and mergeFrom skips it by identity.
         */
        private static final TrustInfoOfPage defaultInstance = new TrustInfoOfPage(true);

        static {
            // Calling any static method of the outer class forces that class to initialize, which
            // runs its static block and builds the descriptors before this type is used.
            TrustInfoOfPageProtos.internalForceInit();
            defaultInstance.initFields();
        }

        /**
         * These numbers match the tags in the parse switch: a length-delimited string has tag
         * number << 3 | 2, so field 2 reads as tag 18 and field 7 as tag 58.
         */
        public static final int CPMC_FIELD_NUMBER = 2;
        public static final int CPMD_FIELD_NUMBER = 7;
        public static final int CPNX_FIELD_NUMBER = 4;
        public static final int HMDP_FIELD_NUMBER = 6;

        public static final int PID_FIELD_NUMBER = 1;

        public static final int XSZT_FIELD_NUMBER = 3;

        public static final int YQSY_FIELD_NUMBER = 5;

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return TrustInfoOfPageProtos.internal_static_TrustInfoOfPage_descriptor;
        }
        /**
         * A field is counted and written only when its flag is true, so a field set to an empty
         * string is still serialized while an unset one is not.
         */
        private boolean hasCpmc;
        private boolean hasCpmd;
        private boolean hasCpnx;
        private boolean hasHmdp;
        private boolean hasPid;
        private boolean hasXszt;
        private boolean hasYqsy;
        /**
         * Unset fields hold the empty string rather than null, and the setters reject null, so the
         * getters never return null.
         */
        private String pid_ = "";

        private String cpmc_ = "";

        private String xszt_ = "";

        private String cpnx_ = "";

        private String yqsy_ = "";

        private String hmdp_ = "";

        private String cpmd_ = "";

        /**
         * A value of -1 marks the size as not yet computed; getSerializedSize stores its result
         * here on the first call.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Used by Builder.create and clear to get a fresh message with all flags false.
         */
        private TrustInfoOfPage() {
            this.initFields();
        }

        private TrustInfoOfPage(boolean noInit) {}

        public static TrustInfoOfPage getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {}

        public static TrustInfoOfPage.Builder newBuilder() {
            return TrustInfoOfPage.Builder.create();
        }

        /**
         * Copies only the fields set on prototype, plus its unknown fields, into a fresh builder.
         */
        public static TrustInfoOfPage.Builder newBuilder(final TrustInfoOfPage prototype) {
            return TrustInfoOfPage.newBuilder().mergeFrom(prototype);
        }

        /**
         * Returns null when mergeDelimitedFrom reports false, which the library does when the
         * stream ends before a length prefix is read; otherwise it reads one length-prefixed
         * message.
         */
        public static TrustInfoOfPage parseDelimitedFrom(final InputStream input) throws IOException {
            final TrustInfoOfPage.Builder builder = TrustInfoOfPage.newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static TrustInfoOfPage parseDelimitedFrom(final InputStream input,
                final ExtensionRegistryLite extensionRegistry) throws IOException {
            final TrustInfoOfPage.Builder builder = TrustInfoOfPage.newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        /**
         * Each parseFrom overload runs newBuilder, then mergeFrom, then buildParsed; buildParsed
         * would report an uninitialized message as InvalidProtocolBufferException, but
         * isInitialized always returns true here.
         */
        public static TrustInfoOfPage parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return TrustInfoOfPage.newBuilder().mergeFrom(data).buildParsed();
        }

        public static TrustInfoOfPage parseFrom(final ByteString data,
                final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TrustInfoOfPage.newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static TrustInfoOfPage parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return TrustInfoOfPage.newBuilder().mergeFrom(data).buildParsed();
        }

        public static TrustInfoOfPage parseFrom(final byte[] data,
                final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TrustInfoOfPage.newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static TrustInfoOfPage parseFrom(final CodedInputStream input) throws IOException {
            return TrustInfoOfPage.newBuilder().mergeFrom(input).buildParsed();
        }

        public static TrustInfoOfPage parseFrom(final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry) throws IOException {
            return TrustInfoOfPage.newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static TrustInfoOfPage parseFrom(final InputStream input) throws IOException {
            return TrustInfoOfPage.newBuilder().mergeFrom(input).buildParsed();
        }

        public static TrustInfoOfPage parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return TrustInfoOfPage.newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public String getCpmc() {
            return this.cpmc_;
        }

        public String getCpmd() {
            return this.cpmd_;
        }

        public String getCpnx() {
            return this.cpnx_;
        }

        @Override
        public TrustInfoOfPage getDefaultInstanceForType() {
            return TrustInfoOfPage.defaultInstance;
        }

        public String getHmdp() {
            return this.hmdp_;
        }

        public String getPid() {
            return this.pid_;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each present field costs a tag byte, a varint length and the UTF-8 bytes, so pid set
            // to "ab" adds 1 + 1 + 2 = 4.
            if (this.hasPid()) {
                size += CodedOutputStream.computeStringSize(1, this.getPid());
            }
            if (this.hasCpmc()) {
                size += CodedOutputStream.computeStringSize(2, this.getCpmc());
            }
            if (this.hasXszt()) {
                size += CodedOutputStream.computeStringSize(3, this.getXszt());
            }
            if (this.hasCpnx()) {
                size += CodedOutputStream.computeStringSize(4, this.getCpnx());
            }
            if (this.hasYqsy()) {
                size += CodedOutputStream.computeStringSize(5, this.getYqsy());
            }
            if (this.hasHmdp()) {
                size += CodedOutputStream.computeStringSize(6, this.getHmdp());
            }
            if (this.hasCpmd()) {
                size += CodedOutputStream.computeStringSize(7, this.getCpmd());
            }
            // Unknown fields kept from parsing are counted so the total matches what writeTo
            // emits.
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public String getXszt() {
            return this.xszt_;
        }

        public String getYqsy() {
            return this.yqsy_;
        }

        public boolean hasCpmc() {
            return this.hasCpmc;
        }

        public boolean hasCpmd() {
            return this.hasCpmd;
        }

        public boolean hasCpnx() {
            return this.hasCpnx;
        }

        public boolean hasHmdp() {
            return this.hasHmdp;
        }

        public boolean hasPid() {
            return this.hasPid;
        }

        public boolean hasXszt() {
            return this.hasXszt;
        }

        public boolean hasYqsy() {
            return this.hasYqsy;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return TrustInfoOfPageProtos.internal_static_TrustInfoOfPage_fieldAccessorTable;
        }

        /**
         * No field is required, so the message always counts as initialized and the build checks
         * never throw.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return TrustInfoOfPage.newBuilder();
        }

        @Override
        public TrustInfoOfPage.Builder toBuilder() {
            return TrustInfoOfPage.newBuilder(this);
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            // Called for its side effect of filling memoizedSerializedSize; the returned value is
            // not used here.
            this.getSerializedSize();
            // Fields go out in field-number order, each only if its presence flag is set, matching
            // getSerializedSize term for term.
            if (this.hasPid()) {
                output.writeString(1, this.getPid());
            }
            if (this.hasCpmc()) {
                output.writeString(2, this.getCpmc());
            }
            if (this.hasXszt()) {
                output.writeString(3, this.getXszt());
            }
            if (this.hasCpnx()) {
                output.writeString(4, this.getCpnx());
            }
            if (this.hasYqsy()) {
                output.writeString(5, this.getYqsy());
            }
            if (this.hasHmdp()) {
                output.writeString(6, this.getHmdp());
            }
            if (this.hasCpmd()) {
                output.writeString(7, this.getCpmd());
            }
            // Unknown fields are written after all known fields, so they round-trip through parse
            // and write.
            this.getUnknownFields().writeTo(output);
        }

        /**
         * Owns one mutable message in result; setters write straight into it, and buildPartial
         * hands out that same object and drops the reference, so one builder yields one message.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<TrustInfoOfPage.Builder> {
            private TrustInfoOfPage result;

            private Builder() {}

            /**
             * Used by the parse methods so that an initialization failure surfaces as a checked
             * parse exception rather than an unchecked one.
             */
            private TrustInfoOfPage buildParsed() throws InvalidProtocolBufferException {
                if (!this.isInitialized()) {
                    throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
                }
                return this.buildPartial();
            }

            private static TrustInfoOfPage.Builder create() {
                final TrustInfoOfPage.Builder builder = new TrustInfoOfPage.Builder();
                builder.result = new TrustInfoOfPage();
                return builder;
            }

            @Override
            public TrustInfoOfPage build() {
                // When result is already null the check is skipped and buildPartial throws
                // IllegalStateException.
                if (this.result != null && !this.isInitialized()) {
                    throw newUninitializedMessageException(this.result);
                }
                return this.buildPartial();
            }

            @Override
            public TrustInfoOfPage buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                // Returns the live object rather than a copy and nulls result, so any later use of
                // this builder fails.
                final TrustInfoOfPage returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            @Override
            public TrustInfoOfPage.Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                // Replaces result with a fresh message, which drops both field values and presence
                // flags.
                this.result = new TrustInfoOfPage();
                return this;
            }

            public TrustInfoOfPage.Builder clearCpmc() {
                // Clearing resets the flag and restores the default instance's value, which is the
                // empty string.
                this.result.hasCpmc = false;
                this.result.cpmc_ = TrustInfoOfPage.getDefaultInstance().getCpmc();
                return this;
            }

            public TrustInfoOfPage.Builder clearCpmd() {
                this.result.hasCpmd = false;
                this.result.cpmd_ = TrustInfoOfPage.getDefaultInstance().getCpmd();
                return this;
            }

            public TrustInfoOfPage.Builder clearCpnx() {
                this.result.hasCpnx = false;
                this.result.cpnx_ = TrustInfoOfPage.getDefaultInstance().getCpnx();
                return this;
            }

            public TrustInfoOfPage.Builder clearHmdp() {
                this.result.hasHmdp = false;
                this.result.hmdp_ = TrustInfoOfPage.getDefaultInstance().getHmdp();
                return this;
            }

            public TrustInfoOfPage.Builder clearPid() {
                this.result.hasPid = false;
                this.result.pid_ = TrustInfoOfPage.getDefaultInstance().getPid();
                return this;
            }

            public TrustInfoOfPage.Builder clearXszt() {
                this.result.hasXszt = false;
                this.result.xszt_ = TrustInfoOfPage.getDefaultInstance().getXszt();
                return this;
            }

            public TrustInfoOfPage.Builder clearYqsy() {
                this.result.hasYqsy = false;
                this.result.yqsy_ = TrustInfoOfPage.getDefaultInstance().getYqsy();
                return this;
            }

            @Override
            public TrustInfoOfPage.Builder clone() {
                // Copies the current state into a new builder through mergeFrom, so only present
                // fields and unknown fields carry over, and the two builders hold separate message
                // objects.
                return TrustInfoOfPage.Builder.create().mergeFrom(this.result);
            }

            public String getCpmc() {
                return this.result.getCpmc();
            }

            public String getCpmd() {
                return this.result.getCpmd();
            }

            public String getCpnx() {
                return this.result.getCpnx();
            }

            @Override
            public TrustInfoOfPage getDefaultInstanceForType() {
                return TrustInfoOfPage.getDefaultInstance();
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return TrustInfoOfPageProtos.TrustInfoOfPage.getDescriptor();
            }

            public String getHmdp() {
                return this.result.getHmdp();
            }

            public String getPid() {
                return this.result.getPid();
            }

            public String getXszt() {
                return this.result.getXszt();
            }

            public String getYqsy() {
                return this.result.getYqsy();
            }

            public boolean hasCpmc() {
                return this.result.hasCpmc();
            }

            public boolean hasCpmd() {
                return this.result.hasCpmd();
            }

            public boolean hasCpnx() {
                return this.result.hasCpnx();
            }

            public boolean hasHmdp() {
                return this.result.hasHmdp();
            }

            public boolean hasPid() {
                return this.result.hasPid();
            }

            public boolean hasXszt() {
                return this.result.hasXszt();
            }

            public boolean hasYqsy() {
                return this.result.hasYqsy();
            }

            /**
             * Gives the library's generic builder code access to the message under construction.
             */
            @Override
            protected TrustInfoOfPage internalGetResult() {
                return this.result;
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            @Override
            public TrustInfoOfPage.Builder mergeFrom(final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry) throws IOException {
                // Starts from the unknown fields already on the builder, so parsing adds to them
                // instead of replacing them.
                final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
                while (true) {
                    // readTag returns 0 at end of input, which is the normal way out of the loop.
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            this.setUnknownFields(unknownFields.build());
                            return this;
                        }
                        default: {
                            // Unrecognized tags are stored in unknownFields; a false return, as
                            // for an end-group tag, also stops parsing after saving what was
                            // collected.
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); a repeated tag
                        // overwrites the earlier value, so the last occurrence wins.
                        case 10: {
                            this.setPid(input.readString());
                            break;
                        }
                        case 18: {
                            this.setCpmc(input.readString());
                            break;
                        }
                        case 26: {
                            this.setXszt(input.readString());
                            break;
                        }
                        case 34: {
                            this.setCpnx(input.readString());
                            break;
                        }
                        case 42: {
                            this.setYqsy(input.readString());
                            break;
                        }
                        case 50: {
                            this.setHmdp(input.readString());
                            break;
                        }
                        // As the last case it needs no break: it leaves the switch, and the loop
                        // reads the next tag.
                        case 58: {
                            this.setCpmd(input.readString());
                        }
                    }
                }
            }

            @Override
            public TrustInfoOfPage.Builder mergeFrom(final Message other) {
                // Messages of this type take the typed path; any other message goes through the
                // library's reflective merge.
                if (other instanceof TrustInfoOfPage) {
                    return this.mergeFrom((TrustInfoOfPage)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public TrustInfoOfPage.Builder mergeFrom(final TrustInfoOfPage other) {
                // Merging the shared default instance changes nothing, so it returns early by
                // identity.
                if (other == TrustInfoOfPage.getDefaultInstance()) {
                    return this;
                }
                // Only fields present on other overwrite this builder's values; absent ones leave
                // the existing values and flags alone.
                if (other.hasPid()) {
                    this.setPid(other.getPid());
                }
                if (other.hasCpmc()) {
                    this.setCpmc(other.getCpmc());
                }
                if (other.hasXszt()) {
                    this.setXszt(other.getXszt());
                }
                if (other.hasCpnx()) {
                    this.setCpnx(other.getCpnx());
                }
                if (other.hasYqsy()) {
                    this.setYqsy(other.getYqsy());
                }
                if (other.hasHmdp()) {
                    this.setHmdp(other.getHmdp());
                }
                if (other.hasCpmd()) {
                    this.setCpmd(other.getCpmd());
                }
                // Unknown fields from other are merged into this builder's set rather than
                // replacing it.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Rejects null so the field never holds null; any string, including an empty one,
             * marks the field present.
             */
            public TrustInfoOfPage.Builder setCpmc(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasCpmc = true;
                this.result.cpmc_ = value;
                return this;
            }

            public TrustInfoOfPage.Builder setCpmd(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasCpmd = true;
                this.result.cpmd_ = value;
                return this;
            }

            public TrustInfoOfPage.Builder setCpnx(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasCpnx = true;
                this.result.cpnx_ = value;
                return this;
            }

            public TrustInfoOfPage.Builder setHmdp(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasHmdp = true;
                this.result.hmdp_ = value;
                return this;
            }

            public TrustInfoOfPage.Builder setPid(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasPid = true;
                this.result.pid_ = value;
                return this;
            }

            public TrustInfoOfPage.Builder setXszt(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasXszt = true;
                this.result.xszt_ = value;
                return this;
            }

            public TrustInfoOfPage.Builder setYqsy(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasYqsy = true;
                this.result.yqsy_ = value;
                return this;
            }
        }

    }

    /**
     * Static descriptor state filled by the assigner in the static block below; it stays null
     * until the outer class has been initialized.
     */
    static Descriptors.Descriptor internal_static_TrustInfoOfPage_descriptor;

    static GeneratedMessage.FieldAccessorTable internal_static_TrustInfoOfPage_fieldAccessorTable;

    static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    static {
        // Serialized form of trustInfoOfPage.proto
        final java.lang.String[] descriptorData = {
            "\n\025trustInfoOfPage.proto\"r\n\017TrustInfoOfPage\022\013\n\003pi"
                    + "d\030\001 \001(\t\022\014\n\004cpmc\030\002 \001(\t\022\014\n\004xszt\030\003 \001(\t\022\014\n\004cpn"
                    + "x\030\004 \001(\t\022\014\n\004yqsy\030\005 \001(\t\022\014\n\004hmdp\030\006 \001(\t\022\014\n\004cp"
                    + "md\030\007 \001(\tBH\n/com.evlavo.wireless.entity.pr"
                    + "otobuf.trustdaquanB\025TrustInfoOfPageProto"
                    + "s"
        };
        // Called by the library once the serialized descriptor has been parsed; it publishes the
        // root descriptor and builds the accessor table from it.
        final com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {

            @Override
            public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor root) {
                TrustInfoOfPageProtos.descriptor = root;
                // Takes the first message type of the file as the descriptor for this message.
                TrustInfoOfPageProtos.internal_static_TrustInfoOfPage_descriptor = TrustInfoOfPageProtos
                        .getDescriptor().getMessageTypes().get(0);
                // The names follow field-number order 1 to 7; the reflection layer finds the get,
                // set, has and clear methods on the two classes by each name.
                TrustInfoOfPageProtos.internal_static_TrustInfoOfPage_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        TrustInfoOfPageProtos.internal_static_TrustInfoOfPage_descriptor, new java.lang.String[] {
                            "Pid", "Cpmc", "Xszt", "Cpnx", "Yqsy", "Hmdp", "Cpmd",
                        }, TrustInfoOfPageProtos.TrustInfoOfPage.class, TrustInfoOfPageProtos.TrustInfoOfPage.Builder.class);
                // Returning null means there are no extensions to register.
                return null;
            }
        };
        // Builds the file descriptor from the serialized data with an empty dependency list, then
        // invokes the assigner with the result.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {}, assigner);
    }

    /**
     * Its body is empty; a call still triggers the outer class's static initialization if it has
     * not yet run.
     */
    public static void internalForceInit() {}
}
