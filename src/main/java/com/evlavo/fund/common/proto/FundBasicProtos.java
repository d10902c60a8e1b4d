/*
 * Defines an immutable message type with eleven optional string fields and one optional signed
 * integer field, and the code that reads and writes it in the protocol buffer wire format. A
 * Builder owns a mutable FundBasic instance, fills it through setters, merges or parses into it,
 * and then hands it over with build, after which the Builder can no longer be built. Each field
 * keeps a presence flag beside its value, and serialization, size calculation and merging act only
 * on fields whose flag is set. The outer class's static block builds the schema descriptor and the
 * reflection accessor table that getDescriptor and internalGetFieldAccessorTable return, and
 * FundBasic's static block forces that to run before its default instance is finished.
 */
package com.evlavo.fund.common.proto;

/**
 * Holder for the message class and its schema descriptor; the private constructor keeps it from
 * being instantiated.
 */
public final class FundBasicProtos {
	private FundBasicProtos() {
	}

	/**
	 * Left empty because the schema declares no extensions, so there is nothing to add to the
	 * registry.
	 */
	public static void registerAllExtensions(
			com.google.protobuf.ExtensionRegistry registry) {
	}

	/**
	 * Message instances are treated as read-only once a Builder has handed them over; the Builder
	 * writes the private fields directly before that point.
	 */
	public static final class FundBasic extends com.google.protobuf.GeneratedMessage {
		// Use FundBasic.newBuilder() to construct.
		private FundBasic() {
			initFields();
		}

		/**
		 * Skips initFields and is used only to create defaultInstance in the static block, before
		 * the outer descriptor is guaranteed to exist.
		 */
		private FundBasic(boolean noInit) {
		}

		/**
		 * Shared empty message with every presence flag false; Builder.mergeFrom compares against
		 * it by identity to skip work.
		 */
		private static final FundBasic defaultInstance;

		public static FundBasic getDefaultInstance() {
			return defaultInstance;
		}

		public FundBasic getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return FundBasicProtos.internal_static_FundBasic_descriptor;
		}

		protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return FundBasicProtos.internal_static_FundBasic_fieldAccessorTable;
		}

		// optional string jjfl = 1;
		public static final int JJFL_FIELD_NUMBER = 1;
		/**
		 * Each field pairs a presence flag with a value that defaults to the empty string, so hasX
		 * tells an explicitly set "" apart from an unset field.
		 */
		private boolean hasJjfl;
		private String jjfl_ = "";

		public boolean hasJjfl() {
			return hasJjfl;
		}

		public String getJjfl() {
			return jjfl_;
		}

		// optional string jjdm = 2;
		public static final int JJDM_FIELD_NUMBER = 2;
		private boolean hasJjdm;
		private String jjdm_ = "";

		public boolean hasJjdm() {
			return hasJjdm;
		}

		public String getJjdm() {
			return jjdm_;
		}

		// optional string jjpy = 3;
		public static final int JJPY_FIELD_NUMBER = 3;
		private boolean hasJjpy;
		private String jjpy_ = "";

		public boolean hasJjpy() {
			return hasJjpy;
		}

		public String getJjpy() {
			return jjpy_;
		}

		// optional string jjjc = 4;
		public static final int JJJC_FIELD_NUMBER = 4;
		private boolean hasJjjc;
		private String jjjc_ = "";

		public boolean hasJjjc() {
			return hasJjjc;
		}

		public String getJjjc() {
			return jjjc_;
		}

		// optional string jzdw = 5;
		public static final int JZDW_FIELD_NUMBER = 5;
		private boolean hasJzdw;
		private String jzdw_ = "";

		public boolean hasJzdw() {
			return hasJzdw;
		}

		public String getJzdw() {
			return jzdw_;
		}

		// optional string jyzt = 6;
		public static final int JYZT_FIELD_NUMBER = 6;
		private boolean hasJyzt;
		private String jyzt_ = "";

		public boolean hasJyzt() {
			return hasJyzt;
		}

		public String getJyzt() {
			return jyzt_;
		}

		// optional string status = 7;
		public static final int STATUS_FIELD_NUMBER = 7;
		private boolean hasStatus;
		private String status_ = "";

		public boolean hasStatus() {
			return hasStatus;
		}

		public String getStatus() {
			return status_;
		}

		// optional string jjfl2 = 8;
		public static final int JJFL2_FIELD_NUMBER = 8;
		private boolean hasJjfl2;
		private String jjfl2_ = "";

		public boolean hasJjfl2() {
			return hasJjfl2;
		}

		public String getJjfl2() {
			return jjfl2_;
		}

		// optional string mbFlag = 9;
		public static final int MBFLAG_FIELD_NUMBER = 9;
		private boolean hasMbFlag;
		private String mbFlag_ = "";

		public boolean hasMbFlag() {
			return hasMbFlag;
		}

		public String getMbFlag() {
			return mbFlag_;
		}

		// optional string hbTradeFlag = 10;
		public static final int HBTRADEFLAG_FIELD_NUMBER = 10;
		private boolean hasHbTradeFlag;
		private String hbTradeFlag_ = "";

		public boolean hasHbTradeFlag() {
			return hasHbTradeFlag;
		}

		public String getHbTradeFlag() {
			return hbTradeFlag_;
		}

		// optional string foundDate = 11;
		public static final int FOUNDDATE_FIELD_NUMBER = 11;
		private boolean hasFoundDate;
		private String foundDate_ = "";

		public boolean hasFoundDate() {
			return hasFoundDate;
		}

		public String getFoundDate() {
			return foundDate_;
		}

		// optional sint32 trustyFlag = 12;
		public static final int TRUSTYFLAG_FIELD_NUMBER = 12;
		private boolean hasTrustyFlag;
		/**
		 * Defaults to 0 while unset; hasTrustyFlag tells an explicit 0 apart from absence.
		 */
		private int trustyFlag_ = 0;

		public boolean hasTrustyFlag() {
			return hasTrustyFlag;
		}

		public int getTrustyFlag() {
			return trustyFlag_;
		}

		private void initFields() {
		}

		/**
		 * No field is required, so this returns true and the uninitialized checks in build and
		 * buildParsed never throw.
		 */
		public final boolean isInitialized() {
			return true;
		}

		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Computes and caches the size before writing, so later getSerializedSize calls return
			// the cached value.
			getSerializedSize();
			// Fields are written in ascending field-number order and only when their flag is set,
			// so a message with only jjdm set produces just the field 2 entry plus any unknown
			// fields.
			if (hasJjfl()) {
				output.writeString(1, getJjfl());
			}
			if (hasJjdm()) {
				output.writeString(2, getJjdm());
			}
			if (hasJjpy()) {
				output.writeString(3, getJjpy());
			}
			if (hasJjjc()) {
				output.writeString(4, getJjjc());
			}
			if (hasJzdw()) {
				output.writeString(5, getJzdw());
			}
			if (hasJyzt()) {
				output.writeString(6, getJyzt());
			}
			if (hasStatus()) {
				output.writeString(7, getStatus());
			}
			if (hasJjfl2()) {
				output.writeString(8, getJjfl2());
			}
			if (hasMbFlag()) {
				output.writeString(9, getMbFlag());
			}
			if (hasHbTradeFlag()) {
				output.writeString(10, getHbTradeFlag());
			}
			if (hasFoundDate()) {
				output.writeString(11, getFoundDate());
			}
			if (hasTrustyFlag()) {
				// sint32 uses zigzag encoding, so small negative values stay short: -1 encodes as
				// 1 and 1 as 2, each one varint byte.
				output.writeSInt32(12, getTrustyFlag());
			}
			// Unknown fields kept from parsing are written last, so bytes for fields this schema
			// does not know survive a parse-then-write round trip.
			getUnknownFields().writeTo(output);
		}

		/**
		 * -1 marks "not yet computed", because 0 is a valid size for a message with no fields set.
		 */
		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (hasJjfl()) {
				// computeStringSize counts the tag, the length varint and the UTF-8 bytes: field 1
				// set to "abc" gives 1 + 1 + 3 = 5 bytes.
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						1, getJjfl());
			}
			if (hasJjdm()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						2, getJjdm());
			}
			if (hasJjpy()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						3, getJjpy());
			}
			if (hasJjjc()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						4, getJjjc());
			}
			if (hasJzdw()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						5, getJzdw());
			}
			if (hasJyzt()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						6, getJyzt());
			}
			if (hasStatus()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						7, getStatus());
			}
			if (hasJjfl2()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						8, getJjfl2());
			}
			if (hasMbFlag()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						9, getMbFlag());
			}
			if (hasHbTradeFlag()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						10, getHbTradeFlag());
			}
			if (hasFoundDate()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						11, getFoundDate());
			}
			if (hasTrustyFlag()) {
				// With trustyFlag -1 this adds 2 bytes: one for tag 96 and one for the zigzag
				// value 1.
				size += com.google.protobuf.CodedOutputStream.computeSInt32Size(
						12, getTrustyFlag());
			}
			size += getUnknownFields().getSerializedSize();
			// The cache is never reset, which relies on no further field changes after the size is
			// first computed.
			memoizedSerializedSize = size;
			return size;
		}

		public static FundBasic parseFrom(com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Each parseFrom overload parses into a fresh Builder and finishes with buildParsed,
			// so a failure surfaces as InvalidProtocolBufferException rather than an unchecked
			// exception.
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static FundBasic parseFrom(com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static FundBasic parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static FundBasic parseFrom(byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static FundBasic parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static FundBasic parseFrom(java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static FundBasic parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			Builder builder = newBuilder();
			// The library's mergeDelimitedFrom reads a varint length prefix and then that many
			// bytes; it returns false when the stream is already at its end.
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				// Null signals a clean end of stream, letting callers loop over several
				// length-prefixed messages until null comes back.
				return null;
			}
		}

		public static FundBasic parseDelimitedFrom(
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

		public static FundBasic parseFrom(
				com.google.protobuf.CodedInputStream input) throws java.io.IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static FundBasic parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies only the fields set on the prototype, plus its unknown fields, into a new
		 * builder.
		 */
		public static Builder newBuilder(FundBasic prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder> {
			/**
			 * The message being filled; buildPartial hands it out and sets this to null, which
			 * ends the builder's use.
			 */
			private FundBasic result;

			// Construct using FundBasic.newBuilder()
			private Builder() {
			}

			/**
			 * Builders come only from here, so result is never null before the first build.
			 */
			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new FundBasic();
				return builder;
			}

			protected FundBasic internalGetResult() {
				return result;
			}

			public Builder clear() {
				// After build the result has been handed out, so clearing would have nothing to
				// replace safely; it throws instead.
				if (result == null) {
					throw new IllegalStateException(
							"Cannot call clear() after build().");
				}
				// A fresh instance rather than a reset of the old one, so a message already
				// returned by build is not changed.
				result = new FundBasic();
				return this;
			}

			public Builder clone() {
				// Copies the current set fields into a new builder so the two can then be changed
				// independently.
				return create().mergeFrom(result);
			}

			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return FundBasic.getDescriptor();
			}

			public FundBasic getDefaultInstanceForType() {
				return FundBasic.getDefaultInstance();
			}

			public boolean isInitialized() {
				return result.isInitialized();
			}

			public FundBasic build() {
				// The null check lets build fall through to buildPartial, which then reports the
				// "already called" error.
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			/**
			 * Used by the parse methods; it turns the uninitialized-message error into
			 * InvalidProtocolBufferException to match their declared exception.
			 */
			private FundBasic buildParsed()
					throws com.google.protobuf.InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result)
							.asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			public FundBasic buildPartial() {
				if (result == null) {
					throw new IllegalStateException(
							"build() has already been called on this Builder.");
				}
				// Handing out the same object without copying is why result is cleared: further
				// setter calls would otherwise change a message that is already in use.
				FundBasic returnMe = result;
				result = null;
				return returnMe;
			}

			/**
			 * A FundBasic goes to the typed merge; any other message type goes to the library's
			 * descriptor-based merge.
			 */
			public Builder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof FundBasic) {
					return mergeFrom((FundBasic) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(FundBasic other) {
				// Merging the empty default instance would change nothing, so it returns at once.
				if (other == FundBasic.getDefaultInstance())
					return this;
				// Only fields set on the other message are copied and they overwrite this
				// builder's values; fields unset there keep their current values here.
				if (other.hasJjfl()) {
					setJjfl(other.getJjfl());
				}
				if (other.hasJjdm()) {
					setJjdm(other.getJjdm());
				}
				if (other.hasJjpy()) {
					setJjpy(other.getJjpy());
				}
				if (other.hasJjjc()) {
					setJjjc(other.getJjjc());
				}
				if (other.hasJzdw()) {
					setJzdw(other.getJzdw());
				}
				if (other.hasJyzt()) {
					setJyzt(other.getJyzt());
				}
				if (other.hasStatus()) {
					setStatus(other.getStatus());
				}
				if (other.hasJjfl2()) {
					setJjfl2(other.getJjfl2());
				}
				if (other.hasMbFlag()) {
					setMbFlag(other.getMbFlag());
				}
				if (other.hasHbTradeFlag()) {
					setHbTradeFlag(other.getHbTradeFlag());
				}
				if (other.hasFoundDate()) {
					setFoundDate(other.getFoundDate());
				}
				if (other.hasTrustyFlag()) {
					setTrustyFlag(other.getTrustyFlag());
				}
				// Unknown fields are combined with existing ones rather than replaced.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				// Starts from the builder's current unknown fields so that parsing into a
				// non-empty builder keeps them.
				com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
						.newBuilder(this.getUnknownFields());
				while (true) {
					int tag = input.readTag();
					switch (tag) {
					// readTag returns 0 at end of input, which ends parsing normally.
					case 0:
						this.setUnknownFields(unknownFields.build());
						return this;
					// Tags that match no known field are stored as unknown fields;
					// parseUnknownField returns false on an end-group tag, which also stops
					// parsing.
					default: {
						if (!parseUnknownField(input, unknownFields,
								extensionRegistry, tag)) {
							this.setUnknownFields(unknownFields.build());
							return this;
						}
						break;
					}
					// A tag is field number shifted left by 3 plus the wire type: field 1 with
					// length-delimited type 2 gives (1 << 3) | 2 = 10, and each following string
					// field adds 8.
					case 10: {
						setJjfl(input.readString());
						break;
					}
					case 18: {
						// If a field appears more than once in the input, the later value
						// overwrites the earlier one.
						setJjdm(input.readString());
						break;
					}
					case 26: {
						setJjpy(input.readString());
						break;
					}
					case 34: {
						setJjjc(input.readString());
						break;
					}
					case 42: {
						setJzdw(input.readString());
						break;
					}
					case 50: {
						setJyzt(input.readString());
						break;
					}
					case 58: {
						setStatus(input.readString());
						break;
					}
					case 66: {
						setJjfl2(input.readString());
						break;
					}
					case 74: {
						setMbFlag(input.readString());
						break;
					}
					case 82: {
						setHbTradeFlag(input.readString());
						break;
					}
					case 90: {
						setFoundDate(input.readString());
						break;
					}
					// Field 12 with varint wire type 0 gives (12 << 3) | 0 = 96.
					case 96: {
						setTrustyFlag(input.readSInt32());
						break;
					}
					}
				}
			}

			// optional string jjfl = 1;
			public boolean hasJjfl() {
				// Builder accessors read straight from the message under construction.
				return result.hasJjfl();
			}

			public String getJjfl() {
				return result.getJjfl();
			}

			public Builder setJjfl(String value) {
				// Null is rejected so a set field always holds a real string that writeTo and
				// getSerializedSize can encode.
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasJjfl = true;
				result.jjfl_ = value;
				return this;
			}

			public Builder clearJjfl() {
				// Clearing restores the default instance's value, the empty string, and drops the
				// field from output.
				result.hasJjfl = false;
				result.jjfl_ = getDefaultInstance().getJjfl();
				return this;
			}

			// optional string jjdm = 2;
			public boolean hasJjdm() {
				return result.hasJjdm();
			}

			public String getJjdm() {
				return result.getJjdm();
			}

			public Builder setJjdm(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasJjdm = true;
				result.jjdm_ = value;
				return this;
			}

			public Builder clearJjdm() {
				result.hasJjdm = false;
				result.jjdm_ = getDefaultInstance().getJjdm();
				return this;
			}

			// optional string jjpy = 3;
			public boolean hasJjpy() {
				return result.hasJjpy();
			}

			public String getJjpy() {
				return result.getJjpy();
			}

			public Builder setJjpy(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasJjpy = true;
				result.jjpy_ = value;
				return this;
			}

			public Builder clearJjpy() {
				result.hasJjpy = false;
				result.jjpy_ = getDefaultInstance().getJjpy();
				return this;
			}

			// optional string jjjc = 4;
			public boolean hasJjjc() {
				return result.hasJjjc();
			}

			public String getJjjc() {
				return result.getJjjc();
			}

			public Builder setJjjc(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasJjjc = true;
				result.jjjc_ = value;
				return this;
			}

			public Builder clearJjjc() {
				result.hasJjjc = false;
				result.jjjc_ = getDefaultInstance().getJjjc();
				return this;
			}

			// optional string jzdw = 5;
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

			// optional string jyzt = 6;
			public boolean hasJyzt() {
				return result.hasJyzt();
			}

			public String getJyzt() {
				return result.getJyzt();
			}

			public Builder setJyzt(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasJyzt = true;
				result.jyzt_ = value;
				return this;
			}

			public Builder clearJyzt() {
				result.hasJyzt = false;
				result.jyzt_ = getDefaultInstance().getJyzt();
				return this;
			}

			// optional string status = 7;
			public boolean hasStatus() {
				return result.hasStatus();
			}

			public String getStatus() {
				return result.getStatus();
			}

			public Builder setStatus(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasStatus = true;
				result.status_ = value;
				return this;
			}

			public Builder clearStatus() {
				result.hasStatus = false;
				result.status_ = getDefaultInstance().getStatus();
				return this;
			}

			// optional string jjfl2 = 8;
			public boolean hasJjfl2() {
				return result.hasJjfl2();
			}

			public String getJjfl2() {
				return result.getJjfl2();
			}

			public Builder setJjfl2(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasJjfl2 = true;
				result.jjfl2_ = value;
				return this;
			}

			public Builder clearJjfl2() {
				result.hasJjfl2 = false;
				result.jjfl2_ = getDefaultInstance().getJjfl2();
				return this;
			}

			// optional string mbFlag = 9;
			public boolean hasMbFlag() {
				return result.hasMbFlag();
			}

			public String getMbFlag() {
				return result.getMbFlag();
			}

			public Builder setMbFlag(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasMbFlag = true;
				result.mbFlag_ = value;
				return this;
			}

			public Builder clearMbFlag() {
				result.hasMbFlag = false;
				result.mbFlag_ = getDefaultInstance().getMbFlag();
				return this;
			}

			// optional string hbTradeFlag = 10;
			public boolean hasHbTradeFlag() {
				return result.hasHbTradeFlag();
			}

			public String getHbTradeFlag() {
				return result.getHbTradeFlag();
			}

			public Builder setHbTradeFlag(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHbTradeFlag = true;
				result.hbTradeFlag_ = value;
				return this;
			}

			public Builder clearHbTradeFlag() {
				result.hasHbTradeFlag = false;
				result.hbTradeFlag_ = getDefaultInstance().getHbTradeFlag();
				return this;
			}

			// optional string foundDate = 11;
			public boolean hasFoundDate() {
				return result.hasFoundDate();
			}

			public String getFoundDate() {
				return result.getFoundDate();
			}

			public Builder setFoundDate(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasFoundDate = true;
				result.foundDate_ = value;
				return this;
			}

			public Builder clearFoundDate() {
				result.hasFoundDate = false;
				result.foundDate_ = getDefaultInstance().getFoundDate();
				return this;
			}

			// optional sint32 trustyFlag = 12;
			public boolean hasTrustyFlag() {
				return result.hasTrustyFlag();
			}

			public int getTrustyFlag() {
				return result.getTrustyFlag();
			}

			public Builder setTrustyFlag(int value) {
				// No null check is needed because the value is a primitive int.
				result.hasTrustyFlag = true;
				result.trustyFlag_ = value;
				return this;
			}

			public Builder clearTrustyFlag() {
				result.hasTrustyFlag = false;
				// Resets to 0, the same value an unset field reports.
				result.trustyFlag_ = 0;
				return this;
			}

			// @@protoc_insertion_point(builder_scope:FundBasic)
		}

		static {
			// The noInit constructor is used because the outer descriptor may not be built yet at
			// this point.
			defaultInstance = new FundBasic(true);
			// Calling a static method of the outer class forces its static initializer, and so the
			// descriptor build, to run first.
			FundBasicProtos.internalForceInit();
			defaultInstance.initFields();
		}

		// @@protoc_insertion_point(class_scope:FundBasic)
	}

	/**
	 * Both are set inside the assigner callback during the outer static initializer, and
	 * getDescriptor and internalGetFieldAccessorTable read them.
	 */
	private static com.google.protobuf.Descriptors.Descriptor internal_static_FundBasic_descriptor;
	private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_FundBasic_fieldAccessorTable;

	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
	static {
		// Serialized schema file descriptor split across string literals; the library parses it
		// into the FileDescriptor at runtime.
		String[] descriptorData = {
				"\n\017fundBasic.proto\"\312\001\n\tFundBasic\022\014\n\004jjfl"
						+ "\030\001 \001(\t\022\014\n\004jjdm\030\002 \001(\t\022\014\n\004jjpy\030\003 \001(\t\022\014"
						+ "\n\004jjjc\030\004 \001(\t\022\014\n\004jzdw\030\005 \001(\t\022\014\n\004jyzt\030\006 \001"
						+ "(\t\022\016\n\006status\030\007 \001(\t\022\r\n\005jjfl2\030\010 \001(\t\022\016\n\006mb"
						+ "Flag\030\t \001(\t\022\023\n\013hbTradeFlag\030\n \001(\t\022\021\n\tfoun"
						+ "dDate\030\013 \001(\t\022\022\n\ntrustyFlag\030\014 \001(\021B6\n#com."
						+ "evlavo.wireless.entity.protobufB\017FundBas" + "icProtos" };
		// The library calls this once the descriptor is parsed, and the static fields are set here
		// rather than returned.
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public com.google.protobuf.ExtensionRegistry assignDescriptors(
					com.google.protobuf.Descriptors.FileDescriptor root) {
				descriptor = root;
				// Takes the first message type declared in the file, which FundBasic uses as its
				// descriptor.
				internal_static_FundBasic_descriptor = getDescriptor()
						.getMessageTypes().get(0);
				// The capitalized names are matched to the hasX, getX, setX and clearX methods on
				// the message and Builder classes, so renaming those methods breaks reflective
				// field access.
				internal_static_FundBasic_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
						internal_static_FundBasic_descriptor, new String[] {
								"Jjfl", "Jjdm", "Jjpy", "Jjjc", "Jzdw", "Jyzt",
								"Status", "Jjfl2", "MbFlag", "HbTradeFlag",
								"FoundDate", "TrustyFlag", }, FundBasic.class,
						FundBasic.Builder.class);
				// Returning null means no extensions are registered for this file.
				return null;
			}
		};
		// No dependency descriptors are passed because the schema imports no other files.
		com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {},
				assigner);
	}

	/**
	 * Empty on purpose: calling it only guarantees the outer static initializer has run.
	 */
	public static void internalForceInit() {
	}

	// @@protoc_insertion_point(outer_class_scope)
}
