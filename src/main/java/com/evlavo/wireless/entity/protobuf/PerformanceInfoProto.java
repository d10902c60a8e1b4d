/*
 * Defines one message type, PerformanceInfo, with a nested Common message (field 1) and
 * thirty-three optional string fields (numbers 2 to 34), plus its Builder and the descriptor
 * objects the Protocol Buffers runtime uses for reflection. A Builder fills a private
 * PerformanceInfo in place and hands that same object over on build, after which the builder
 * cannot be reused. Serialization (writeTo, getSerializedSize) and parsing (Builder.mergeFrom on a
 * CodedInputStream) both depend on the per-field has-flags and the same field numbers, so each
 * parse tag must stay equal to (field number << 3) | 2. The outer class's static block builds the
 * file descriptor from an embedded serialized form and the Common dependency. It then fills the
 * static fields that the message's getDescriptor and internalGetFieldAccessorTable read.
 */
package com.evlavo.wireless.entity.protobuf;

import com.evlavo.fund.net.entity.proto.CommonProtos;

/**
 * Holder class that cannot be instantiated; it only carries the message class and the shared
 * static descriptor state.
 */
public final class PerformanceInfoProto {

	private PerformanceInfoProto() {}

	/**
	 * Adds nothing to the registry: the body is empty.
	 */
	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {}

	/**
	 * Each field is stored as a value plus a separate has-flag. Getters return the stored value,
	 * which is the default when the field is unset. Only the has-flags decide what is serialized,
	 * merged or reported as present.
	 */
	public static final class PerformanceInfo extends com.google.protobuf.GeneratedMessage {

	// Use PerformanceInfo.newBuilder() to construct.
		private PerformanceInfo() {
			initFields();
		}

		/**
		 * Used only for the default instance. It skips initFields, so common_ stays null until the
		 * static block calls initFields after forcing the outer class to initialize.
		 */
		private PerformanceInfo(boolean noInit) {}

		/**
		 * Shared instance with every has-flag false; Builder.mergeFrom compares against it by
		 * identity to skip merging.
		 */
		private static final PerformanceInfo defaultInstance;

		/**
		 * Returns the same object on every call; because nothing is marked present, every getter
		 * on it yields its field default.
		 */
		public static PerformanceInfo getDefaultInstance() {
			return defaultInstance;
		}

		public PerformanceInfo getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Valid only once the outer class's static initialization has assigned the descriptor;
		 * PerformanceInfo's own static block forces that initialization.
		 */
		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return PerformanceInfoProto.internal_static_PerformanceInfo_descriptor;
		}

		/**
		 * The table maps the names in the assigner's array to this class's has/get methods and the
		 * Builder's set/clear methods, which reflective field access through GeneratedMessage
		 * relies on.
		 */
		protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return PerformanceInfoProto.internal_static_PerformanceInfo_fieldAccessorTable;
		}

		// common
		public static final int COMMON_FIELD_NUMBER = 1;
		/**
		 * Presence of field 1 is tracked apart from the value. common_ is non-null after
		 * initFields, so callers must test hasCommon rather than compare with null.
		 */
		private boolean hasCommon;
		private CommonProtos.Common common_;

		public boolean hasCommon() {
			return hasCommon;
		}

		/**
		 * When the field is unset this returns Common's default instance, not null.
		 */
		public CommonProtos.Common getCommon() {
			return common_;
		}

		// hb1z
		public static final int HB1Z_FIELD_NUMBER = 2;
		/**
		 * Field 2 uses tag (2 << 3) | 2 = 18, one byte. Its encoded size is 1 + length-prefix
		 * bytes + UTF-8 bytes, so "abc" costs 1 + 1 + 3 = 5. A 200-byte string needs a two-byte
		 * length prefix: 1 + 2 + 200 = 203.
		 */
		private boolean hasHb1Z;
		private java.lang.String hb1Z_ = "";

		public boolean hasHb1Z() {
			return hasHb1Z;
		}

		public java.lang.String getHb1Z() {
			return hb1Z_;
		}

		// pm1z
		public static final int PM1Z_FIELD_NUMBER = 3;
		private boolean hasPm1Z;
		private java.lang.String pm1Z_ = "";

		public boolean hasPm1Z() {
			return hasPm1Z;
		}

		public java.lang.String getPm1Z() {
			return pm1Z_;
		}

		// tl1z
		public static final int TL1Z_FIELD_NUMBER = 4;
		private boolean hasTl1Z;
		private java.lang.String tl1Z_ = "";

		public boolean hasTl1Z() {
			return hasTl1Z;
		}

		public java.lang.String getTl1Z() {
			return tl1Z_;
		}

		// hb1y
		public static final int HB1Y_FIELD_NUMBER = 5;
		/**
		 * Field 5: tag (5 << 3) | 2 = 42, the value matched by the parse switch below.
		 */
		private boolean hasHb1Y;
		private java.lang.String hb1Y_ = "";

		public boolean hasHb1Y() {
			return hasHb1Y;
		}

		public java.lang.String getHb1Y() {
			return hb1Y_;
		}

		// pm1y
		public static final int PM1Y_FIELD_NUMBER = 6;
		private boolean hasPm1Y;
		private java.lang.String pm1Y_ = "";

		public boolean hasPm1Y() {
			return hasPm1Y;
		}

		public java.lang.String getPm1Y() {
			return pm1Y_;
		}

		// tl1y
		public static final int TL1Y_FIELD_NUMBER = 7;
		private boolean hasTl1Y;
		private java.lang.String tl1Y_ = "";

		public boolean hasTl1Y() {
			return hasTl1Y;
		}

		public java.lang.String getTl1Y() {
			return tl1Y_;
		}

		// hb3y
		public static final int HB3Y_FIELD_NUMBER = 8;
		private boolean hasHb3Y;
		private java.lang.String hb3Y_ = "";

		public boolean hasHb3Y() {
			return hasHb3Y;
		}

		public java.lang.String getHb3Y() {
			return hb3Y_;
		}

		// pm3y
		public static final int PM3Y_FIELD_NUMBER = 9;
		/**
		 * Field 9: tag (9 << 3) | 2 = 74.
		 */
		private boolean hasPm3Y;
		private java.lang.String pm3Y_ = "";

		public boolean hasPm3Y() {
			return hasPm3Y;
		}

		public java.lang.String getPm3Y() {
			return pm3Y_;
		}

		// tl3y
		public static final int TL3Y_FIELD_NUMBER = 10;
		private boolean hasTl3Y;
		private java.lang.String tl3Y_ = "";

		public boolean hasTl3Y() {
			return hasTl3Y;
		}

		public java.lang.String getTl3Y() {
			return tl3Y_;
		}

		// hb6y
		public static final int HB6Y_FIELD_NUMBER = 11;
		private boolean hasHb6Y;
		private java.lang.String hb6Y_ = "";

		public boolean hasHb6Y() {
			return hasHb6Y;
		}

		public java.lang.String getHb6Y() {
			return hb6Y_;
		}

		// pm6y
		public static final int PM6Y_FIELD_NUMBER = 12;
		private boolean hasPm6Y;
		private java.lang.String pm6Y_ = "";

		public boolean hasPm6Y() {
			return hasPm6Y;
		}

		public java.lang.String getPm6Y() {
			return pm6Y_;
		}

		// tl6y
		public static final int TL6Y_FIELD_NUMBER = 13;
		/**
		 * Field 13: tag (13 << 3) | 2 = 106.
		 */
		private boolean hasTl6Y;
		private java.lang.String tl6Y_ = "";

		public boolean hasTl6Y() {
			return hasTl6Y;
		}

		public java.lang.String getTl6Y() {
			return tl6Y_;
		}

		// hb1n
		public static final int HB1N_FIELD_NUMBER = 14;
		private boolean hasHb1N;
		private java.lang.String hb1N_ = "";

		public boolean hasHb1N() {
			return hasHb1N;
		}

		public java.lang.String getHb1N() {
			return hb1N_;
		}

		// pm1n
		public static final int PM1N_FIELD_NUMBER = 15;
		/**
		 * Field 15: tag (15 << 3) | 2 = 122, the last tag under 128, so it is the last field whose
		 * tag fits in one varint byte.
		 */
		private boolean hasPm1N;
		private java.lang.String pm1N_ = "";

		public boolean hasPm1N() {
			return hasPm1N;
		}

		public java.lang.String getPm1N() {
			return pm1N_;
		}

		// tl1n
		public static final int TL1N_FIELD_NUMBER = 16;
		/**
		 * Field 16: tag 130 is at least 128, so it takes two varint bytes, 0x82 then 0x01. "abc"
		 * here costs 2 + 1 + 3 = 6, one more than in field 2. The same two-byte tag cost applies
		 * to every field from 16 to 34.
		 */
		private boolean hasTl1N;
		private java.lang.String tl1N_ = "";

		public boolean hasTl1N() {
			return hasTl1N;
		}

		public java.lang.String getTl1N() {
			return tl1N_;
		}

		// hb2n
		public static final int HB2N_FIELD_NUMBER = 17;
		private boolean hasHb2N;
		private java.lang.String hb2N_ = "";

		public boolean hasHb2N() {
			return hasHb2N;
		}

		public java.lang.String getHb2N() {
			return hb2N_;
		}

		// pm2n
		public static final int PM2N_FIELD_NUMBER = 18;
		private boolean hasPm2N;
		private java.lang.String pm2N_ = "";

		public boolean hasPm2N() {
			return hasPm2N;
		}

		public java.lang.String getPm2N() {
			return pm2N_;
		}

		// tl2n
		public static final int TL2N_FIELD_NUMBER = 19;
		private boolean hasTl2N;
		private java.lang.String tl2N_ = "";

		public boolean hasTl2N() {
			return hasTl2N;
		}

		public java.lang.String getTl2N() {
			return tl2N_;
		}

		// hb3n
		public static final int HB3N_FIELD_NUMBER = 20;
		private boolean hasHb3N;
		private java.lang.String hb3N_ = "";

		public boolean hasHb3N() {
			return hasHb3N;
		}

		public java.lang.String getHb3N() {
			return hb3N_;
		}

		// pm3n
		public static final int PM3N_FIELD_NUMBER = 21;
		private boolean hasPm3N;
		private java.lang.String pm3N_ = "";

		public boolean hasPm3N() {
			return hasPm3N;
		}

		public java.lang.String getPm3N() {
			return pm3N_;
		}

		// tl3n
		public static final int TL3N_FIELD_NUMBER = 22;
		private boolean hasTl3N;
		private java.lang.String tl3N_ = "";

		public boolean hasTl3N() {
			return hasTl3N;
		}

		public java.lang.String getTl3N() {
			return tl3N_;
		}

		// hb4n
		public static final int HB4N_FIELD_NUMBER = 23;
		private boolean hasHb4N;
		private java.lang.String hb4N_ = "";

		public boolean hasHb4N() {
			return hasHb4N;
		}

		public java.lang.String getHb4N() {
			return hb4N_;
		}

		// pm4n
		public static final int PM4N_FIELD_NUMBER = 24;
		private boolean hasPm4N;
		private java.lang.String pm4N_ = "";

		public boolean hasPm4N() {
			return hasPm4N;
		}

		public java.lang.String getPm4N() {
			return pm4N_;
		}

		// tl4n
		public static final int TL4N_FIELD_NUMBER = 25;
		private boolean hasTl4N;
		private java.lang.String tl4N_ = "";

		public boolean hasTl4N() {
			return hasTl4N;
		}

		public java.lang.String getTl4N() {
			return tl4N_;
		}

		// hb5n
		public static final int HB5N_FIELD_NUMBER = 26;
		private boolean hasHb5N;
		private java.lang.String hb5N_ = "";

		public boolean hasHb5N() {
			return hasHb5N;
		}

		public java.lang.String getHb5N() {
			return hb5N_;
		}

		// pm5n
		public static final int PM5N_FIELD_NUMBER = 27;
		private boolean hasPm5N;
		private java.lang.String pm5N_ = "";

		public boolean hasPm5N() {
			return hasPm5N;
		}

		public java.lang.String getPm5N() {
			return pm5N_;
		}

		// tl5n
		public static final int TL5N_FIELD_NUMBER = 28;
		private boolean hasTl5N;
		private java.lang.String tl5N_ = "";

		public boolean hasTl5N() {
			return hasTl5N;
		}

		public java.lang.String getTl5N() {
			return tl5N_;
		}

		// hbjn
		public static final int HBJN_FIELD_NUMBER = 29;
		/**
		 * Field 29: tag (29 << 3) | 2 = 234.
		 */
		private boolean hasHbjn;
		private java.lang.String hbjn_ = "";

		public boolean hasHbjn() {
			return hasHbjn;
		}

		public java.lang.String getHbjn() {
			return hbjn_;
		}

		// pmjn
		public static final int PMJN_FIELD_NUMBER = 30;
		private boolean hasPmjn;
		private java.lang.String pmjn_ = "";

		public boolean hasPmjn() {
			return hasPmjn;
		}

		public java.lang.String getPmjn() {
			return pmjn_;
		}

		// tljn
		public static final int TLJN_FIELD_NUMBER = 31;
		private boolean hasTljn;
		private java.lang.String tljn_ = "";

		public boolean hasTljn() {
			return hasTljn;
		}

		public java.lang.String getTljn() {
			return tljn_;
		}

		// hbcl
		public static final int HBCL_FIELD_NUMBER = 32;
		/**
		 * Field 32: tag (32 << 3) | 2 = 258.
		 */
		private boolean hasHbcl;
		private java.lang.String hbcl_ = "";

		public boolean hasHbcl() {
			return hasHbcl;
		}

		public java.lang.String getHbcl() {
			return hbcl_;
		}

		// pmcl
		public static final int PMCL_FIELD_NUMBER = 33;
		private boolean hasPmcl;
		private java.lang.String pmcl_ = "";

		public boolean hasPmcl() {
			return hasPmcl;
		}

		public java.lang.String getPmcl() {
			return pmcl_;
		}

		// tlcl
		public static final int TLCL_FIELD_NUMBER = 34;
		/**
		 * Field 34: tag (34 << 3) | 2 = 274, the highest tag the parser recognizes.
		 */
		private boolean hasTlcl;
		private java.lang.String tlcl_ = "";

		public boolean hasTlcl() {
			return hasTlcl;
		}

		public java.lang.String getTlcl() {
			return tlcl_;
		}

		/**
		 * Only common_ needs setting here, because the string fields get their defaults from field
		 * initializers. It is called by the no-argument constructor and by the static block.
		 */
		private void initFields() {
			common_ = CommonProtos.Common.getDefaultInstance();
		}

		/**
		 * No field is required, so this returns true. As a result, build() and buildParsed() never
		 * throw the uninitialized-message exception for this type.
		 */
		public final boolean isInitialized() {
			return true;
		}

		/**
		 * Writes present fields in ascending field-number order. Common goes out as a
		 * length-delimited submessage, and each string as tag, length and UTF-8 bytes. Unknown
		 * fields kept from parsing are written last, so a round trip through this class keeps
		 * fields it does not recognize. Absent fields write nothing, while a present field holding
		 * an empty value is still written.
		 */
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
			// Computes and memoizes the size before any bytes are written; the returned value is
			// not used here.
			getSerializedSize();
			if (hasCommon()) {
				output.writeMessage(1, getCommon());
			}
			if (hasHb1Z()) {
				output.writeString(2, getHb1Z());
			}
			if (hasPm1Z()) {
				output.writeString(3, getPm1Z());
			}
			if (hasTl1Z()) {
				output.writeString(4, getTl1Z());
			}
			if (hasHb1Y()) {
				output.writeString(5, getHb1Y());
			}
			if (hasPm1Y()) {
				output.writeString(6, getPm1Y());
			}
			if (hasTl1Y()) {
				output.writeString(7, getTl1Y());
			}
			if (hasHb3Y()) {
				output.writeString(8, getHb3Y());
			}
			if (hasPm3Y()) {
				output.writeString(9, getPm3Y());
			}
			if (hasTl3Y()) {
				output.writeString(10, getTl3Y());
			}
			if (hasHb6Y()) {
				output.writeString(11, getHb6Y());
			}
			if (hasPm6Y()) {
				output.writeString(12, getPm6Y());
			}
			if (hasTl6Y()) {
				output.writeString(13, getTl6Y());
			}
			if (hasHb1N()) {
				output.writeString(14, getHb1N());
			}
			if (hasPm1N()) {
				output.writeString(15, getPm1N());
			}
			if (hasTl1N()) {
				output.writeString(16, getTl1N());
			}
			if (hasHb2N()) {
				output.writeString(17, getHb2N());
			}
			if (hasPm2N()) {
				output.writeString(18, getPm2N());
			}
			if (hasTl2N()) {
				output.writeString(19, getTl2N());
			}
			if (hasHb3N()) {
				output.writeString(20, getHb3N());
			}
			if (hasPm3N()) {
				output.writeString(21, getPm3N());
			}
			if (hasTl3N()) {
				output.writeString(22, getTl3N());
			}
			if (hasHb4N()) {
				output.writeString(23, getHb4N());
			}
			if (hasPm4N()) {
				output.writeString(24, getPm4N());
			}
			if (hasTl4N()) {
				output.writeString(25, getTl4N());
			}
			if (hasHb5N()) {
				output.writeString(26, getHb5N());
			}
			if (hasPm5N()) {
				output.writeString(27, getPm5N());
			}
			if (hasTl5N()) {
				output.writeString(28, getTl5N());
			}
			if (hasHbjn()) {
				output.writeString(29, getHbjn());
			}
			if (hasPmjn()) {
				output.writeString(30, getPmjn());
			}
			if (hasTljn()) {
				output.writeString(31, getTljn());
			}
			if (hasHbcl()) {
				output.writeString(32, getHbcl());
			}
			if (hasPmcl()) {
				output.writeString(33, getPmcl());
			}
			if (hasTlcl()) {
				output.writeString(34, getTlcl());
			}
			// Unknown fields always follow the known ones, whatever their position in the original
			// input.
			getUnknownFields().writeTo(output);
		}

		/**
		 * -1 means "not yet computed"; a real size is never negative, so any other value is
		 * returned directly. The memo is never reset, so the size must not be requested until the
		 * message's fields are final.
		 */
		private int memoizedSerializedSize = -1;

		/**
		 * Sums the same present fields that writeTo emits, using the same field numbers, so the
		 * two methods must change together. Example with no unknown fields: hb1z = "ab" costs 1 +
		 * 1 + 2 = 4, and tl1n = "x" costs 2 + 1 + 1 = 4, giving 8.
		 */
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (hasCommon()) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getCommon());
			}
			if (hasHb1Z()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getHb1Z());
			}
			if (hasPm1Z()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getPm1Z());
			}
			if (hasTl1Z()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getTl1Z());
			}
			if (hasHb1Y()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(5, getHb1Y());
			}
			if (hasPm1Y()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(6, getPm1Y());
			}
			if (hasTl1Y()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(7, getTl1Y());
			}
			if (hasHb3Y()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(8, getHb3Y());
			}
			if (hasPm3Y()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(9, getPm3Y());
			}
			if (hasTl3Y()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(10, getTl3Y());
			}
			if (hasHb6Y()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(11, getHb6Y());
			}
			if (hasPm6Y()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(12, getPm6Y());
			}
			if (hasTl6Y()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(13, getTl6Y());
			}
			if (hasHb1N()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(14, getHb1N());
			}
			if (hasPm1N()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(15, getPm1N());
			}
			if (hasTl1N()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(16, getTl1N());
			}
			if (hasHb2N()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(17, getHb2N());
			}
			if (hasPm2N()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(18, getPm2N());
			}
			if (hasTl2N()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(19, getTl2N());
			}
			if (hasHb3N()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(20, getHb3N());
			}
			if (hasPm3N()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(21, getPm3N());
			}
			if (hasTl3N()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(22, getTl3N());
			}
			if (hasHb4N()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(23, getHb4N());
			}
			if (hasPm4N()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(24, getPm4N());
			}
			if (hasTl4N()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(25, getTl4N());
			}
			if (hasHb5N()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(26, getHb5N());
			}
			if (hasPm5N()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(27, getPm5N());
			}
			if (hasTl5N()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(28, getTl5N());
			}
			if (hasHbjn()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(29, getHbjn());
			}
			if (hasPmjn()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(30, getPmjn());
			}
			if (hasTljn()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(31, getTljn());
			}
			if (hasHbcl()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(32, getHbcl());
			}
			if (hasPmcl()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(33, getPmcl());
			}
			if (hasTlcl()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(34, getTlcl());
			}
			// Includes the unknown fields' encoded size so the total matches the bytes writeTo
			// produces.
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Merges all of data into a new builder and returns the message through buildParsed.
		 * buildParsed reports an uninitialized message as a checked InvalidProtocolBufferException
		 * rather than the unchecked exception build uses.
		 */
		public static PerformanceInfo parseFrom(com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
		}

		/**
		 * The registry is handed to the field parser, which also passes it on when reading the
		 * nested Common message.
		 */
		public static PerformanceInfo parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
						throws com.google.protobuf.InvalidProtocolBufferException {
			return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
		}

		public static PerformanceInfo parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
		}

		public static PerformanceInfo parseFrom(
				byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
						throws com.google.protobuf.InvalidProtocolBufferException {
			return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
		}

		/**
		 * Reads until the stream ends, so the stream must hold exactly this one message;
		 * parseDelimitedFrom reads several messages from one stream.
		 */
		public static PerformanceInfo parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
		}

		public static PerformanceInfo parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
						throws java.io.IOException {
			return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
					.buildParsed();
		}

		/**
		 * Reads a varint length prefix and then that many bytes. It returns null, not an
		 * exception, when the stream is already at its end before a prefix, so callers can loop
		 * until null.
		 */
		public static PerformanceInfo parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static PerformanceInfo parseDelimitedFrom(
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

		public static PerformanceInfo parseFrom(
				com.google.protobuf.CodedInputStream input)
						throws java.io.IOException {
			return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
		}

		public static PerformanceInfo parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
						throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry)
					.buildParsed();
		}

		/**
		 * Each call yields a new builder that owns its own fresh PerformanceInfo.
		 */
		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies every present field of prototype into a new builder; the String values are
		 * shared, which is harmless because String is immutable.
		 */
		public static Builder newBuilder(PerformanceInfo prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		/**
		 * Because build hands out the builder's own instance, deriving a changed message goes
		 * through here. newBuilder(this) copies field values into a new instance and leaves this
		 * one unchanged.
		 */
		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Holds the message under construction in result, and setters write straight into its
		 * fields. buildPartial gives that object away and sets result to null, so each Builder
		 * yields at most one message and must not be used afterwards.
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder> {
			/**
			 * Null after build or buildPartial; clear and buildPartial check it to reject reuse.
			 */
			private PerformanceInfo result;

			// Construct using com.evlavo.wireless.entity.protobuf.PerformanceInfoProto.PerformanceInfo.newBuilder()
			private Builder() {}

			/**
			 * The only way to obtain a Builder; it pairs the builder with a new message, so result
			 * is non-null until a build.
			 */
			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new PerformanceInfo();
				return builder;
			}

			/**
			 * Exposes the message under construction to the superclass's builder logic; it returns
			 * null once a build has happened.
			 */
			protected PerformanceInfo internalGetResult() {
				return result;
			}

			/**
			 * Replaces result with a new instance rather than resetting each field. It refuses to
			 * run after a build because result is then null.
			 */
			public Builder clear() {
				if (result == null) {
					throw new IllegalStateException(
							"Cannot call clear() after build().");
				}
				result = new PerformanceInfo();
				return this;
			}

			/**
			 * Copies the present fields into a new builder that owns its own result, so later
			 * changes to either builder do not reach the other.
			 */
			public Builder clone() {
				return create().mergeFrom(result);
			}

			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return PerformanceInfo.getDescriptor();
			}

			public PerformanceInfo getDefaultInstanceForType() {
				return PerformanceInfo.getDefaultInstance();
			}

			/**
			 * Delegates to result, so it must not be called after a build has nulled result.
			 */
			public boolean isInitialized() {
				return result.isInitialized();
			}

			/**
			 * Because isInitialized is always true, this reduces to buildPartial. When result is
			 * already null the check is skipped, and buildPartial raises the "already been called"
			 * IllegalStateException.
			 */
			public PerformanceInfo build() {
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			/**
			 * Used by the static parse methods on a fresh builder. It turns an
			 * uninitialized-message exception into InvalidProtocolBufferException, so parse
			 * callers handle one checked exception type.
			 */
			private PerformanceInfo buildParsed()
					throws com.google.protobuf.InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(
							result).asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			/**
			 * Hands over result without copying, then drops the reference so this builder can no
			 * longer change the returned message.
			 */
			public PerformanceInfo buildPartial() {
				if (result == null) {
					throw new IllegalStateException(
							"build() has already been called on this Builder.");
				}
				PerformanceInfo returnMe = result;
				result = null;
				return returnMe;
			}

			/**
			 * A PerformanceInfo argument takes the typed path below; any other Message is merged
			 * by the superclass, field by field through the descriptor.
			 */
			public Builder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof PerformanceInfo) {
					return mergeFrom((PerformanceInfo) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Present string fields of other overwrite this builder's values, and fields absent in
			 * other stay unchanged. Common is combined through mergeCommon. Example: this has hb1z
			 * "a" and pm1z "p"; other has hb1z "b" and no pm1z. Afterwards hb1z is "b" and pm1z is
			 * still "p".
			 */
			public Builder mergeFrom(PerformanceInfo other) {
				// Identity test: the shared default has no present fields, so merging it could
				// change nothing.
				if (other == PerformanceInfo.getDefaultInstance()) {
					return this;
				}
				if (other.hasCommon()) {
					mergeCommon(other.getCommon());
				}
				if (other.hasHb1Z()) {
					setHb1Z(other.getHb1Z());
				}
				if (other.hasPm1Z()) {
					setPm1Z(other.getPm1Z());
				}
				if (other.hasTl1Z()) {
					setTl1Z(other.getTl1Z());
				}
				if (other.hasHb1Y()) {
					setHb1Y(other.getHb1Y());
				}
				if (other.hasPm1Y()) {
					setPm1Y(other.getPm1Y());
				}
				if (other.hasTl1Y()) {
					setTl1Y(other.getTl1Y());
				}
				if (other.hasHb3Y()) {
					setHb3Y(other.getHb3Y());
				}
				if (other.hasPm3Y()) {
					setPm3Y(other.getPm3Y());
				}
				if (other.hasTl3Y()) {
					setTl3Y(other.getTl3Y());
				}
				if (other.hasHb6Y()) {
					setHb6Y(other.getHb6Y());
				}
				if (other.hasPm6Y()) {
					setPm6Y(other.getPm6Y());
				}
				if (other.hasTl6Y()) {
					setTl6Y(other.getTl6Y());
				}
				if (other.hasHb1N()) {
					setHb1N(other.getHb1N());
				}
				if (other.hasPm1N()) {
					setPm1N(other.getPm1N());
				}
				if (other.hasTl1N()) {
					setTl1N(other.getTl1N());
				}
				if (other.hasHb2N()) {
					setHb2N(other.getHb2N());
				}
				if (other.hasPm2N()) {
					setPm2N(other.getPm2N());
				}
				if (other.hasTl2N()) {
					setTl2N(other.getTl2N());
				}
				if (other.hasHb3N()) {
					setHb3N(other.getHb3N());
				}
				if (other.hasPm3N()) {
					setPm3N(other.getPm3N());
				}
				if (other.hasTl3N()) {
					setTl3N(other.getTl3N());
				}
				if (other.hasHb4N()) {
					setHb4N(other.getHb4N());
				}
				if (other.hasPm4N()) {
					setPm4N(other.getPm4N());
				}
				if (other.hasTl4N()) {
					setTl4N(other.getTl4N());
				}
				if (other.hasHb5N()) {
					setHb5N(other.getHb5N());
				}
				if (other.hasPm5N()) {
					setPm5N(other.getPm5N());
				}
				if (other.hasTl5N()) {
					setTl5N(other.getTl5N());
				}
				if (other.hasHbjn()) {
					setHbjn(other.getHbjn());
				}
				if (other.hasPmjn()) {
					setPmjn(other.getPmjn());
				}
				if (other.hasTljn()) {
					setTljn(other.getTljn());
				}
				if (other.hasHbcl()) {
					setHbcl(other.getHbcl());
				}
				if (other.hasPmcl()) {
					setPmcl(other.getPmcl());
				}
				if (other.hasTlcl()) {
					setTlcl(other.getTlcl());
				}
				// Unknown fields of other are added to those this builder already holds.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Reads tags until the input ends; each known tag, (field number << 3) | 2, calls the
			 * matching setter. A string field that occurs twice keeps the last value read, and any
			 * other tag is kept as an unknown field. The unknown-field set starts from those
			 * already present, so merging several inputs accumulates them.
			 */
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
							throws java.io.IOException {
				com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
						.newBuilder(this.getUnknownFields());
				while (true) {
					int tag = input.readTag();
					switch (tag) {
					// Tag 0 marks the end of input, or the end of a length-limited submessage. The
					// collected unknown fields are stored before returning.
					case 0:
						this.setUnknownFields(unknownFields.build());
						return this;
					// parseUnknownField returns false on an end-group tag, which ends this
					// message; otherwise it records the field and the loop goes on. Putting the
					// default label before the numbered cases does not affect matching, since Java
					// switches match by value.
					default: {
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							this.setUnknownFields(unknownFields.build());
							return this;
						}
						break;
					}
					// Field 1, length-delimited: (1 << 3) | 2 = 10. If a Common is already
					// present, the new bytes are merged into a copy of it instead of replacing it,
					// so two occurrences of field 1 combine.
					case 10: {
						CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
						if (hasCommon()) {
							subBuilder.mergeFrom(getCommon());
						}
						input.readMessage(subBuilder, extensionRegistry);
						setCommon(subBuilder.buildPartial());
						break;
					}
					// Field 2: (2 << 3) | 2 = 18; readString decodes the length-prefixed bytes as
					// UTF-8.
					case 18: {
						setHb1Z(input.readString());
						break;
					}
					case 26: {
						setPm1Z(input.readString());
						break;
					}
					case 34: {
						setTl1Z(input.readString());
						break;
					}
					case 42: {
						setHb1Y(input.readString());
						break;
					}
					case 50: {
						setPm1Y(input.readString());
						break;
					}
					case 58: {
						setTl1Y(input.readString());
						break;
					}
					case 66: {
						setHb3Y(input.readString());
						break;
					}
					case 74: {
						setPm3Y(input.readString());
						break;
					}
					case 82: {
						setTl3Y(input.readString());
						break;
					}
					case 90: {
						setHb6Y(input.readString());
						break;
					}
					case 98: {
						setPm6Y(input.readString());
						break;
					}
					case 106: {
						setTl6Y(input.readString());
						break;
					}
					// Field 14: (14 << 3) | 2 = 114.
					case 114: {
						setHb1N(input.readString());
						break;
					}
					case 122: {
						setPm1N(input.readString());
						break;
					}
					// Field 16 has tag 130, the first tag here that takes two bytes on the wire.
					// readTag returns the decoded int, so the case label is still simply 130.
					case 130: {
						setTl1N(input.readString());
						break;
					}
					case 138: {
						setHb2N(input.readString());
						break;
					}
					case 146: {
						setPm2N(input.readString());
						break;
					}
					case 154: {
						setTl2N(input.readString());
						break;
					}
					case 162: {
						setHb3N(input.readString());
						break;
					}
					case 170: {
						setPm3N(input.readString());
						break;
					}
					case 178: {
						setTl3N(input.readString());
						break;
					}
					case 186: {
						setHb4N(input.readString());
						break;
					}
					case 194: {
						setPm4N(input.readString());
						break;
					}
					case 202: {
						setTl4N(input.readString());
						break;
					}
					case 210: {
						setHb5N(input.readString());
						break;
					}
					case 218: {
						setPm5N(input.readString());
						break;
					}
					case 226: {
						setTl5N(input.readString());
						break;
					}
					// Field 29: (29 << 3) | 2 = 234.
					case 234: {
						setHbjn(input.readString());
						break;
					}
					case 242: {
						setPmjn(input.readString());
						break;
					}
					case 250: {
						setTljn(input.readString());
						break;
					}
					case 258: {
						setHbcl(input.readString());
						break;
					}
					case 266: {
						setPmcl(input.readString());
						break;
					}
					// Field 34: (34 << 3) | 2 = 274. A larger or unmatched tag falls to the
					// default branch and is kept as unknown.
					case 274: {
						setTlcl(input.readString());
						break;
					}
					}
				}
			}

			/**
			 * Builder getters read result directly, so they reflect every setter call made so far.
			 */
			public boolean hasCommon() {
				return result.hasCommon();
			}

			public CommonProtos.Common getCommon() {
				return result.getCommon();
			}

			/**
			 * Rejects null, so getCommon cannot return null while hasCommon is true. It replaces
			 * any existing Common instead of merging with it.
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
			 * Builds builderForValue immediately, so later changes to that sub-builder do not
			 * reach this message.
			 */
			public Builder setCommon(
					CommonProtos.Common.Builder builderForValue) {
				result.hasCommon = true;
				result.common_ = builderForValue.build();
				return this;
			}

			/**
			 * If a non-default Common is present, value is merged into it through a new Common
			 * builder. If nothing is present, or the present value is the shared default instance
			 * (compared by identity), value is stored as is without a copy.
			 */
			public Builder mergeCommon(CommonProtos.Common value) {
				if (result.hasCommon()
						&& result.common_ != CommonProtos.Common
								.getDefaultInstance()) {
					result.common_ = CommonProtos.Common.newBuilder(result.common_)
							.mergeFrom(value).buildPartial();
				} else {
					result.common_ = value;
				}
				result.hasCommon = true;
				return this;
			}

			/**
			 * Restores Common's default instance rather than null, so getCommon stays non-null
			 * after a clear.
			 */
			public Builder clearCommon() {
				result.hasCommon = false;
				result.common_ = CommonProtos.Common.getDefaultInstance();
				return this;
			}

			public boolean hasHb1Z() {
				return result.hasHb1Z();
			}

			public java.lang.String getHb1Z() {
				return result.getHb1Z();
			}

			/**
			 * Every string setter follows this pattern: null is rejected with
			 * NullPointerException, the has-flag is set, and the value is stored. A set empty
			 * string therefore counts as present and is serialized.
			 */
			public Builder setHb1Z(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHb1Z = true;
				result.hb1Z_ = value;
				return this;
			}

			/**
			 * Copies the default instance's value back and drops the has-flag. getHb1Z then
			 * returns what it returns on a fresh message, and writeTo no longer writes the field.
			 */
			public Builder clearHb1Z() {
				result.hasHb1Z = false;
				result.hb1Z_ = getDefaultInstance().getHb1Z();
				return this;
			}

			public boolean hasPm1Z() {
				return result.hasPm1Z();
			}

			public java.lang.String getPm1Z() {
				return result.getPm1Z();
			}

			/**
			 * Also reached from the parser for tag 26; a later occurrence of that tag overwrites
			 * this value.
			 */
			public Builder setPm1Z(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPm1Z = true;
				result.pm1Z_ = value;
				return this;
			}

			public Builder clearPm1Z() {
				result.hasPm1Z = false;
				result.pm1Z_ = getDefaultInstance().getPm1Z();
				return this;
			}

			public boolean hasTl1Z() {
				return result.hasTl1Z();
			}

			public java.lang.String getTl1Z() {
				return result.getTl1Z();
			}

			public Builder setTl1Z(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTl1Z = true;
				result.tl1Z_ = value;
				return this;
			}

			public Builder clearTl1Z() {
				result.hasTl1Z = false;
				result.tl1Z_ = getDefaultInstance().getTl1Z();
				return this;
			}

			public boolean hasHb1Y() {
				return result.hasHb1Y();
			}

			public java.lang.String getHb1Y() {
				return result.getHb1Y();
			}

			public Builder setHb1Y(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHb1Y = true;
				result.hb1Y_ = value;
				return this;
			}

			public Builder clearHb1Y() {
				result.hasHb1Y = false;
				result.hb1Y_ = getDefaultInstance().getHb1Y();
				return this;
			}

			public boolean hasPm1Y() {
				return result.hasPm1Y();
			}

			public java.lang.String getPm1Y() {
				return result.getPm1Y();
			}

			/**
			 * Reached from parse case 50.
			 */
			public Builder setPm1Y(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPm1Y = true;
				result.pm1Y_ = value;
				return this;
			}

			public Builder clearPm1Y() {
				result.hasPm1Y = false;
				result.pm1Y_ = getDefaultInstance().getPm1Y();
				return this;
			}

			public boolean hasTl1Y() {
				return result.hasTl1Y();
			}

			public java.lang.String getTl1Y() {
				return result.getTl1Y();
			}

			public Builder setTl1Y(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTl1Y = true;
				result.tl1Y_ = value;
				return this;
			}

			public Builder clearTl1Y() {
				result.hasTl1Y = false;
				result.tl1Y_ = getDefaultInstance().getTl1Y();
				return this;
			}

			public boolean hasHb3Y() {
				return result.hasHb3Y();
			}

			public java.lang.String getHb3Y() {
				return result.getHb3Y();
			}

			public Builder setHb3Y(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHb3Y = true;
				result.hb3Y_ = value;
				return this;
			}

			public Builder clearHb3Y() {
				result.hasHb3Y = false;
				result.hb3Y_ = getDefaultInstance().getHb3Y();
				return this;
			}

			public boolean hasPm3Y() {
				return result.hasPm3Y();
			}

			public java.lang.String getPm3Y() {
				return result.getPm3Y();
			}

			public Builder setPm3Y(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPm3Y = true;
				result.pm3Y_ = value;
				return this;
			}

			public Builder clearPm3Y() {
				result.hasPm3Y = false;
				result.pm3Y_ = getDefaultInstance().getPm3Y();
				return this;
			}

			public boolean hasTl3Y() {
				return result.hasTl3Y();
			}

			public java.lang.String getTl3Y() {
				return result.getTl3Y();
			}

			public Builder setTl3Y(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTl3Y = true;
				result.tl3Y_ = value;
				return this;
			}

			public Builder clearTl3Y() {
				result.hasTl3Y = false;
				result.tl3Y_ = getDefaultInstance().getTl3Y();
				return this;
			}

			public boolean hasHb6Y() {
				return result.hasHb6Y();
			}

			public java.lang.String getHb6Y() {
				return result.getHb6Y();
			}

			/**
			 * Reached from parse case 90.
			 */
			public Builder setHb6Y(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHb6Y = true;
				result.hb6Y_ = value;
				return this;
			}

			public Builder clearHb6Y() {
				result.hasHb6Y = false;
				result.hb6Y_ = getDefaultInstance().getHb6Y();
				return this;
			}

			public boolean hasPm6Y() {
				return result.hasPm6Y();
			}

			public java.lang.String getPm6Y() {
				return result.getPm6Y();
			}

			public Builder setPm6Y(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPm6Y = true;
				result.pm6Y_ = value;
				return this;
			}

			public Builder clearPm6Y() {
				result.hasPm6Y = false;
				result.pm6Y_ = getDefaultInstance().getPm6Y();
				return this;
			}

			public boolean hasTl6Y() {
				return result.hasTl6Y();
			}

			public java.lang.String getTl6Y() {
				return result.getTl6Y();
			}

			public Builder setTl6Y(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTl6Y = true;
				result.tl6Y_ = value;
				return this;
			}

			public Builder clearTl6Y() {
				result.hasTl6Y = false;
				result.tl6Y_ = getDefaultInstance().getTl6Y();
				return this;
			}

			public boolean hasHb1N() {
				return result.hasHb1N();
			}

			public java.lang.String getHb1N() {
				return result.getHb1N();
			}

			/**
			 * Called by the parser for tag 114; this field and all later ones repeat the same null
			 * check and has-flag update.
			 */
			public Builder setHb1N(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHb1N = true;
				result.hb1N_ = value;
				return this;
			}

			public Builder clearHb1N() {
				result.hasHb1N = false;
				result.hb1N_ = getDefaultInstance().getHb1N();
				return this;
			}

			public boolean hasPm1N() {
				return result.hasPm1N();
			}

			public java.lang.String getPm1N() {
				return result.getPm1N();
			}

			public Builder setPm1N(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPm1N = true;
				result.pm1N_ = value;
				return this;
			}

			public Builder clearPm1N() {
				result.hasPm1N = false;
				result.pm1N_ = getDefaultInstance().getPm1N();
				return this;
			}

			public boolean hasTl1N() {
				return result.hasTl1N();
			}

			public java.lang.String getTl1N() {
				return result.getTl1N();
			}

			/**
			 * Reached from parse case 130, the first two-byte tag.
			 */
			public Builder setTl1N(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTl1N = true;
				result.tl1N_ = value;
				return this;
			}

			public Builder clearTl1N() {
				result.hasTl1N = false;
				result.tl1N_ = getDefaultInstance().getTl1N();
				return this;
			}

			public boolean hasHb2N() {
				return result.hasHb2N();
			}

			public java.lang.String getHb2N() {
				return result.getHb2N();
			}

			public Builder setHb2N(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHb2N = true;
				result.hb2N_ = value;
				return this;
			}

			public Builder clearHb2N() {
				result.hasHb2N = false;
				result.hb2N_ = getDefaultInstance().getHb2N();
				return this;
			}

			public boolean hasPm2N() {
				return result.hasPm2N();
			}

			public java.lang.String getPm2N() {
				return result.getPm2N();
			}

			public Builder setPm2N(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPm2N = true;
				result.pm2N_ = value;
				return this;
			}

			public Builder clearPm2N() {
				result.hasPm2N = false;
				result.pm2N_ = getDefaultInstance().getPm2N();
				return this;
			}

			public boolean hasTl2N() {
				return result.hasTl2N();
			}

			public java.lang.String getTl2N() {
				return result.getTl2N();
			}

			public Builder setTl2N(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTl2N = true;
				result.tl2N_ = value;
				return this;
			}

			public Builder clearTl2N() {
				result.hasTl2N = false;
				result.tl2N_ = getDefaultInstance().getTl2N();
				return this;
			}

			public boolean hasHb3N() {
				return result.hasHb3N();
			}

			public java.lang.String getHb3N() {
				return result.getHb3N();
			}

			public Builder setHb3N(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHb3N = true;
				result.hb3N_ = value;
				return this;
			}

			public Builder clearHb3N() {
				result.hasHb3N = false;
				result.hb3N_ = getDefaultInstance().getHb3N();
				return this;
			}

			public boolean hasPm3N() {
				return result.hasPm3N();
			}

			public java.lang.String getPm3N() {
				return result.getPm3N();
			}

			public Builder setPm3N(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPm3N = true;
				result.pm3N_ = value;
				return this;
			}

			public Builder clearPm3N() {
				result.hasPm3N = false;
				result.pm3N_ = getDefaultInstance().getPm3N();
				return this;
			}

			public boolean hasTl3N() {
				return result.hasTl3N();
			}

			public java.lang.String getTl3N() {
				return result.getTl3N();
			}

			public Builder setTl3N(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTl3N = true;
				result.tl3N_ = value;
				return this;
			}

			public Builder clearTl3N() {
				result.hasTl3N = false;
				result.tl3N_ = getDefaultInstance().getTl3N();
				return this;
			}

			public boolean hasHb4N() {
				return result.hasHb4N();
			}

			public java.lang.String getHb4N() {
				return result.getHb4N();
			}

			public Builder setHb4N(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHb4N = true;
				result.hb4N_ = value;
				return this;
			}

			public Builder clearHb4N() {
				result.hasHb4N = false;
				result.hb4N_ = getDefaultInstance().getHb4N();
				return this;
			}

			public boolean hasPm4N() {
				return result.hasPm4N();
			}

			public java.lang.String getPm4N() {
				return result.getPm4N();
			}

			public Builder setPm4N(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPm4N = true;
				result.pm4N_ = value;
				return this;
			}

			public Builder clearPm4N() {
				result.hasPm4N = false;
				result.pm4N_ = getDefaultInstance().getPm4N();
				return this;
			}

			public boolean hasTl4N() {
				return result.hasTl4N();
			}

			public java.lang.String getTl4N() {
				return result.getTl4N();
			}

			public Builder setTl4N(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTl4N = true;
				result.tl4N_ = value;
				return this;
			}

			public Builder clearTl4N() {
				result.hasTl4N = false;
				result.tl4N_ = getDefaultInstance().getTl4N();
				return this;
			}

			public boolean hasHb5N() {
				return result.hasHb5N();
			}

			public java.lang.String getHb5N() {
				return result.getHb5N();
			}

			public Builder setHb5N(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHb5N = true;
				result.hb5N_ = value;
				return this;
			}

			public Builder clearHb5N() {
				result.hasHb5N = false;
				result.hb5N_ = getDefaultInstance().getHb5N();
				return this;
			}

			public boolean hasPm5N() {
				return result.hasPm5N();
			}

			public java.lang.String getPm5N() {
				return result.getPm5N();
			}

			public Builder setPm5N(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPm5N = true;
				result.pm5N_ = value;
				return this;
			}

			public Builder clearPm5N() {
				result.hasPm5N = false;
				result.pm5N_ = getDefaultInstance().getPm5N();
				return this;
			}

			public boolean hasTl5N() {
				return result.hasTl5N();
			}

			public java.lang.String getTl5N() {
				return result.getTl5N();
			}

			public Builder setTl5N(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTl5N = true;
				result.tl5N_ = value;
				return this;
			}

			public Builder clearTl5N() {
				result.hasTl5N = false;
				result.tl5N_ = getDefaultInstance().getTl5N();
				return this;
			}

			public boolean hasHbjn() {
				return result.hasHbjn();
			}

			public java.lang.String getHbjn() {
				return result.getHbjn();
			}

			/**
			 * Reached from parse case 234.
			 */
			public Builder setHbjn(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHbjn = true;
				result.hbjn_ = value;
				return this;
			}

			public Builder clearHbjn() {
				result.hasHbjn = false;
				result.hbjn_ = getDefaultInstance().getHbjn();
				return this;
			}

			public boolean hasPmjn() {
				return result.hasPmjn();
			}

			public java.lang.String getPmjn() {
				return result.getPmjn();
			}

			public Builder setPmjn(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPmjn = true;
				result.pmjn_ = value;
				return this;
			}

			public Builder clearPmjn() {
				result.hasPmjn = false;
				result.pmjn_ = getDefaultInstance().getPmjn();
				return this;
			}

			public boolean hasTljn() {
				return result.hasTljn();
			}

			public java.lang.String getTljn() {
				return result.getTljn();
			}

			public Builder setTljn(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTljn = true;
				result.tljn_ = value;
				return this;
			}

			public Builder clearTljn() {
				result.hasTljn = false;
				result.tljn_ = getDefaultInstance().getTljn();
				return this;
			}

			public boolean hasHbcl() {
				return result.hasHbcl();
			}

			public java.lang.String getHbcl() {
				return result.getHbcl();
			}

			/**
			 * Reached from parse case 258.
			 */
			public Builder setHbcl(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHbcl = true;
				result.hbcl_ = value;
				return this;
			}

			public Builder clearHbcl() {
				result.hasHbcl = false;
				result.hbcl_ = getDefaultInstance().getHbcl();
				return this;
			}

			public boolean hasPmcl() {
				return result.hasPmcl();
			}

			public java.lang.String getPmcl() {
				return result.getPmcl();
			}

			public Builder setPmcl(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPmcl = true;
				result.pmcl_ = value;
				return this;
			}

			public Builder clearPmcl() {
				result.hasPmcl = false;
				result.pmcl_ = getDefaultInstance().getPmcl();
				return this;
			}

			public boolean hasTlcl() {
				return result.hasTlcl();
			}

			public java.lang.String getTlcl() {
				return result.getTlcl();
			}

			/**
			 * Reached from parse case 274, the highest field number in the message.
			 */
			public Builder setTlcl(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTlcl = true;
				result.tlcl_ = value;
				return this;
			}

			/**
			 * Like the other clear methods, this leaves the value equal to the default instance's
			 * and drops presence, so writeTo skips field 34.
			 */
			public Builder clearTlcl() {
				result.hasTlcl = false;
				result.tlcl_ = getDefaultInstance().getTlcl();
				return this;
			}
		}

		static {
			// Order matters here. The default instance is created first without initFields.
			// internalForceInit then makes sure the outer class's static initialization, which
			// assigns the descriptors, has run. Only then is common_ filled with Common's default
			// instance.
			defaultInstance = new PerformanceInfo(true);
			PerformanceInfoProto.internalForceInit();
			defaultInstance.initFields();
		}
	}

	/**
	 * Assigned only inside the assigner callback below; package-private so the nested message
	 * class can read them.
	 */
	static com.google.protobuf.Descriptors.FileDescriptor descriptor;
	static com.google.protobuf.Descriptors.Descriptor internal_static_PerformanceInfo_descriptor;
	static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_PerformanceInfo_fieldAccessorTable;

	/**
	 * Returns the file-level descriptor; PerformanceInfo is its first message type.
	 */
	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	static {
		// Serialized descriptor of this file, split across array elements that
		// internalBuildGeneratedFileFrom joins before parsing. Its field numbers, names and types
		// must agree with the code above.
		String[] descriptorData = {
				"\n\025performanceInfo.proto\032\014common.proto\"\377\003\n\017" +
						"PerformanceInfo\022\036\n\006common\030\001 \001(\0132\016.common.Co" +
						"mmon\022\f\n\004hb1z\030\002 \001(\t\022\f\n\004pm1z\030\003 \001(\t\022\f\n\004tl1z\030\004 " +
						"\001(\t\022\f\n\004hb1y\030\005 \001(\t\022\f\n\004pm1y\030\006 \001(\t\022\f\n\004tl1y\030\007 " +
						"\001(\t\022\f\n\004hb3y\030\010 \001(\t\022\f\n\004pm3y\030\t \001(\t\022\f\n\004tl3y\030\n " +
						"\001(\t\022\f\n\004hb6y\030\013 \001(\t\022\f\n\004pm6y\030\014 \001(\t\022\f\n\004tl6y\030\r " +
						"\001(\t\022\f\n\004hb1n\030\016 \001(\t\022\f\n\004pm1n\030\017 \001(\t\022\f\n\004tl1n\030\020 " +
						"\001(\t\022\f\n\004hb2n\030\021 \001(\t\022\f\n\004pm2n\030\022 \001(\t\022\f\n\004tl2n\030\023 " +
						"\001(\t\022\f\n\004hb3n\030\024 \001(\t\022\f\n\004pm3n\030\025 \001(\t\022\f\n\004tl3n\030\026 " +
						"\001(\t\022\f\n\004hb4n\030\027 \001(\t\022\f\n",
				"\004pm4n\030\030 \001(\t\022\f\n\004tl4n\030\031 \001(\t\022\f\n\004hb5n\030\032 \001(\t\022\f\n" +
						"\004pm5n\030\033 \001(\t\022\f\n\004tl5n\030\034 \001(\t\022\f\n\004hbjn\030\035 \001(\t\022\f" +
						"\n\004pmjn\030\036 \001(\t\022\f\n\004tljn\030\037 \001(\t\022\f\n\004hbcl\030  \001(\t\022\f" +
						"\n\004pmcl\030! \001(\t\022\f\n\004tlcl\030\" \001(\tB;\n#com.evlavo" +
						".wireless.entity.protobufB\024PerformanceIn" +
						"foProto"

		};
		// Callback run once the file descriptor is built; it publishes the descriptor objects into
		// the static fields above.
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {

			public com.google.protobuf.ExtensionRegistry assignDescriptors(
					com.google.protobuf.Descriptors.FileDescriptor root) {
				descriptor = root;
				// Index 0 is taken because the file holds one message type.
				internal_static_PerformanceInfo_descriptor = getDescriptor()
						.getMessageTypes().get(0);
				// The names must follow field order and match the accessor method suffixes. The
				// table looks up methods such as getHb1Z, hasHb1Z, setHb1Z and clearHb1Z
				// reflectively by these names.
				internal_static_PerformanceInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
						internal_static_PerformanceInfo_descriptor,
						new String[] { "Common", "Hb1Z", "Pm1Z", "Tl1Z", "Hb1Y", "Pm1Y", "Tl1Y", "Hb3Y", "Pm3Y", "Tl3Y", "Hb6Y", "Pm6Y", "Tl6Y", "Hb1N", "Pm1N", "Tl1N", "Hb2N", "Pm2N", "Tl2N", "Hb3N", "Pm3N", "Tl3N", "Hb4N", "Pm4N", "Tl4N", "Hb5N", "Pm5N", "Tl5N", "Hbjn", "Pmjn", "Tljn", "Hbcl", "Pmcl", "Tlcl", },
						PerformanceInfo.class, PerformanceInfo.Builder.class);
				// Returning null tells the runtime there is no extension registry to use for
				// re-parsing the descriptor's options.
				return null;
			}
		};
		// Builds the descriptor with Common's file descriptor as its dependency, which initializes
		// CommonProtos first; the assigner runs before this call returns.
		com.google.protobuf.Descriptors.FileDescriptor
				.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {
				CommonProtos.getDescriptor(),
						}, assigner);
	}

	/**
	 * Empty: a call only triggers this class's static initialization if it has not yet run.
	 */
	public static void internalForceInit() {}

}
