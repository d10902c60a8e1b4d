/*
 * Defines three protocol buffer message types with their builders. ZccgInfo holds an optional
 * CommonProtos.Common sub-message, several optional strings, and two repeated lists of StockList
 * and ZcpzInfoDetail messages; StockList and ZcpzInfoDetail hold only optional strings. Each
 * message is filled through a Builder that writes straight into one private instance and hands
 * that instance over on build, after which the builder is spent. writeTo calls getSerializedSize
 * before it emits anything, and parsing runs through Builder.mergeFrom, which dispatches on wire
 * tags. The static block at the end builds the file descriptor from embedded serialized data plus
 * the Common dependency, then fills the descriptor and accessor-table fields that each message's
 * getDescriptor and reflection read.
 */
package com.evlavo.fund.common.proto;

import com.evlavo.fund.net.entity.proto.CommonProtos;

/**
 * The private constructor prevents instances. The class's static descriptor state is shared by all
 * three nested message types.
 */
public final class ZccgInfoListProtos {
	private ZccgInfoListProtos() {
	}

	/**
	 * The body is empty because none of these types declare extensions; callers can still pass a
	 * registry the same way they would for any other message file.
	 */
	public static void registerAllExtensions(
			com.google.protobuf.ExtensionRegistry registry) {
	}

	/**
	 * Message with five optional string fields, numbered 1 to 5. Each field pairs a presence flag
	 * with a value that defaults to the empty string, and the message is not changed once its
	 * builder has handed it over.
	 */
	public static final class StockList extends
			com.google.protobuf.GeneratedMessage {
		// Use StockList.newBuilder() to construct.
		private StockList() {
			// initFields has an empty body for this type, because every field already gets its
			// value from a field initializer.
			initFields();
		}

		/**
		 * Used only for the default instance in the static block. It skips initFields so that the
		 * instance can exist before the outer class has finished loading.
		 */
		private StockList(boolean noInit) {
		}

		/**
		 * Shared empty message, assigned once in the static block. Builder.mergeFrom compares
		 * against it by identity to skip a merge that would change nothing.
		 */
		private static final StockList defaultInstance;

		public static StockList getDefaultInstance() {
			return defaultInstance;
		}

		public StockList getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			// Reads a static field of the outer class that stays null until the outer static
			// block's assigner runs; this class's own static block forces that load first.
			return ZccgInfoListProtos.internal_static_StockList_descriptor;
		}

		protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ZccgInfoListProtos.internal_static_StockList_fieldAccessorTable;
		}

		// optional string stockName = 1;
		public static final int STOCKNAME_FIELD_NUMBER = 1;
		/**
		 * The presence flag is kept apart from the value, so a field explicitly set to the empty
		 * string is still told apart from an unset one and is still written out.
		 */
		private boolean hasStockName;
		private String stockName_ = "";

		public boolean hasStockName() {
			return hasStockName;
		}

		public String getStockName() {
			return stockName_;
		}

		// optional string marketValue = 2;
		public static final int MARKETVALUE_FIELD_NUMBER = 2;
		private boolean hasMarketValue;
		private String marketValue_ = "";

		public boolean hasMarketValue() {
			return hasMarketValue;
		}

		public String getMarketValue() {
			return marketValue_;
		}

		// optional string percentage = 3;
		public static final int PERCENTAGE_FIELD_NUMBER = 3;
		private boolean hasPercentage;
		private String percentage_ = "";

		public boolean hasPercentage() {
			return hasPercentage;
		}

		public String getPercentage() {
			return percentage_;
		}

		// optional string stockCode = 4;
		public static final int STOCKCODE_FIELD_NUMBER = 4;
		private boolean hasStockCode;
		private String stockCode_ = "";

		public boolean hasStockCode() {
			return hasStockCode;
		}

		public String getStockCode() {
			return stockCode_;
		}

		// optional string increase = 5;
		public static final int INCREASE_FIELD_NUMBER = 5;
		private boolean hasIncrease;
		private String increase_ = "";

		public boolean hasIncrease() {
			return hasIncrease;
		}

		public String getIncrease() {
			return increase_;
		}

		private void initFields() {
		}

		public final boolean isInitialized() {
			return true;
		}

		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// The returned size is discarded; the call only fills memoizedSerializedSize so that
			// later size queries do not repeat the work.
			getSerializedSize();
			// Only flagged fields are emitted, in field-number order, so an unset field costs no
			// bytes at all on the wire.
			if (hasStockName()) {
				output.writeString(1, getStockName());
			}
			if (hasMarketValue()) {
				output.writeString(2, getMarketValue());
			}
			if (hasPercentage()) {
				output.writeString(3, getPercentage());
			}
			if (hasStockCode()) {
				output.writeString(4, getStockCode());
			}
			if (hasIncrease()) {
				output.writeString(5, getIncrease());
			}
			// Unknown fields kept from parsing are written after the known ones, so data for
			// fields this class does not know survives a parse-and-write round trip.
			getUnknownFields().writeTo(output);
		}

		/**
		 * -1 means the size has not been computed yet, since 0 is a valid size for a message with
		 * nothing set. The cache is never reset, so it relies on the message not changing after
		 * its size is first asked for.
		 */
		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			// A string field costs one tag byte, a varint length and the UTF-8 bytes: a stockName
			// of "abc" adds 1 + 1 + 3 = 5 bytes, and a set but empty value still adds 2.
			if (hasStockName()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(1, getStockName());
			}
			if (hasMarketValue()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(2, getMarketValue());
			}
			if (hasPercentage()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(3, getPercentage());
			}
			if (hasStockCode()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(4, getStockCode());
			}
			if (hasIncrease()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(5, getIncrease());
			}
			// Unknown fields count toward the size, matching what writeTo appends at the end.
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static StockList parseFrom(
				com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Each parse method fills a fresh builder and finishes with buildParsed, so failures
			// surface as InvalidProtocolBufferException instead of the unchecked exception that
			// build throws.
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static StockList parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry)
					.buildParsed();
		}

		public static StockList parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static StockList parseFrom(byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry)
					.buildParsed();
		}

		public static StockList parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static StockList parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry)
					.buildParsed();
		}

		/**
		 * Reads a varint length prefix and then that many bytes, so several messages can follow
		 * one another on one stream. Null means mergeDelimitedFrom read no message, as at end of
		 * stream.
		 */
		public static StockList parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static StockList parseDelimitedFrom(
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

		public static StockList parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static StockList parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry)
					.buildParsed();
		}

		/**
		 * Every builder starts from a new empty message made by Builder.create.
		 */
		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies only the fields that are set on prototype, plus its unknown fields, into a new
		 * builder.
		 */
		public static Builder newBuilder(StockList prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		/**
		 * The returned builder has its own message, so changing it leaves this message untouched.
		 */
		public Builder toBuilder() {
			return newBuilder(this);
		}

		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder> {
			/**
			 * The message under construction; setters write its fields directly. It becomes null
			 * once buildPartial hands it over, and that null is how the builder detects reuse.
			 */
			private StockList result;

			// Construct using StockList.newBuilder()
			private Builder() {
			}

			/**
			 * The only factory for builders. It seeds result with a new empty message, so a
			 * builder never has a null result before its first build.
			 */
			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new StockList();
				return builder;
			}

			protected StockList internalGetResult() {
				return result;
			}

			/**
			 * Replaces result with a fresh message instead of resetting the fields one by one. It
			 * refuses to run after build, because result is null by then.
			 */
			public Builder clear() {
				if (result == null) {
					throw new IllegalStateException(
							"Cannot call clear() after build().");
				}
				result = new StockList();
				return this;
			}

			/**
			 * Copies by merging the current result into a new builder. String values are shared
			 * rather than copied, which is harmless because Java strings are immutable.
			 */
			public Builder clone() {
				return create().mergeFrom(result);
			}

			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return StockList.getDescriptor();
			}

			public StockList getDefaultInstanceForType() {
				return StockList.getDefaultInstance();
			}

			public boolean isInitialized() {
				return result.isInitialized();
			}

			/**
			 * isInitialized is always true for this type, so the null test is what matters: a
			 * second build skips the check and reaches buildPartial, which throws
			 * IllegalStateException.
			 */
			public StockList build() {
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			/**
			 * Used only by the parse methods. It converts an uninitialized-message failure into
			 * the checked InvalidProtocolBufferException that parse callers already handle.
			 */
			private StockList buildParsed()
					throws com.google.protobuf.InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result)
							.asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			/**
			 * Hands over result without copying it and then clears the field, so a returned
			 * message can no longer be changed through this builder. The builder must not be used
			 * after this call.
			 */
			public StockList buildPartial() {
				if (result == null) {
					throw new IllegalStateException(
							"build() has already been called on this Builder.");
				}
				StockList returnMe = result;
				result = null;
				return returnMe;
			}

			/**
			 * Takes the typed path when other is a StockList; any other Message falls back to the
			 * library's descriptor-based merge.
			 */
			public Builder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof StockList) {
					return mergeFrom((StockList) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Fields set in other overwrite ours, and unset ones leave ours alone: merging
			 * {stockCode "B"} into {stockName "A", stockCode "X"} gives {stockName "A", stockCode
			 * "B"}.
			 */
			public Builder mergeFrom(StockList other) {
				// The default instance has no field set, so merging it can be skipped outright.
				if (other == StockList.getDefaultInstance())
					return this;
				if (other.hasStockName()) {
					setStockName(other.getStockName());
				}
				if (other.hasMarketValue()) {
					setMarketValue(other.getMarketValue());
				}
				if (other.hasPercentage()) {
					setPercentage(other.getPercentage());
				}
				if (other.hasStockCode()) {
					setStockCode(other.getStockCode());
				}
				if (other.hasIncrease()) {
					setIncrease(other.getIncrease());
				}
				// Unknown fields from other are added to ours rather than replacing them.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				// Starts from the unknown fields already held, so repeated merges accumulate them
				// instead of discarding the earlier ones.
				com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
						.newBuilder(this.getUnknownFields());
				// The loop ends only through one of the two returns: when readTag gives 0, or when
				// parseUnknownField reports an end-group tag.
				while (true) {
					int tag = input.readTag();
					// A tag is (fieldNumber << 3) | wireType. All five fields are length-delimited
					// (wire type 2), so field 1 arrives as 10, field 2 as 18, and so on up to
					// field 5 as 42.
					switch (tag) {
					// CodedInputStream.readTag returns 0 at the end of input. The collected
					// unknown fields are stored before returning so none are lost.
					case 0:
						this.setUnknownFields(unknownFields.build());
						return this;
					// The default label comes before the numbered cases, but a switch matches by
					// value, not position, so it still gets only tags that no case names. For
					// example, tag 8, which is field 1 sent as a varint, lands here and is kept as
					// an unknown field.
					default: {
						// parseUnknownField stores the field in unknownFields and returns false
						// only for an end-group tag, which ends this message.
						if (!parseUnknownField(input, unknownFields,
								extensionRegistry, tag)) {
							this.setUnknownFields(unknownFields.build());
							return this;
						}
						break;
					}
					case 10: {
						// A second occurrence of the same string field overwrites the first, so
						// the last value in the input wins.
						setStockName(input.readString());
						break;
					}
					case 18: {
						setMarketValue(input.readString());
						break;
					}
					case 26: {
						setPercentage(input.readString());
						break;
					}
					case 34: {
						setStockCode(input.readString());
						break;
					}
					case 42: {
						setIncrease(input.readString());
						break;
					}
					}
				}
			}

			// optional string stockName = 1;
			public boolean hasStockName() {
				// Reads through to result, so it reflects every setter call made so far.
				return result.hasStockName();
			}

			public String getStockName() {
				return result.getStockName();
			}

			/**
			 * Null is rejected up front. To leave a field unset, use clearStockName instead.
			 */
			public Builder setStockName(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// The flag is set even for an empty string, so getSerializedSize and writeTo will
				// include the field.
				result.hasStockName = true;
				result.stockName_ = value;
				return this;
			}

			/**
			 * Drops the presence flag so the field is no longer written, and restores the value
			 * from the default instance, which is the empty string.
			 */
			public Builder clearStockName() {
				result.hasStockName = false;
				result.stockName_ = getDefaultInstance().getStockName();
				return this;
			}

			// optional string marketValue = 2;
			public boolean hasMarketValue() {
				return result.hasMarketValue();
			}

			public String getMarketValue() {
				return result.getMarketValue();
			}

			public Builder setMarketValue(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasMarketValue = true;
				result.marketValue_ = value;
				return this;
			}

			public Builder clearMarketValue() {
				result.hasMarketValue = false;
				result.marketValue_ = getDefaultInstance().getMarketValue();
				return this;
			}

			// optional string percentage = 3;
			public boolean hasPercentage() {
				return result.hasPercentage();
			}

			public String getPercentage() {
				return result.getPercentage();
			}

			public Builder setPercentage(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPercentage = true;
				result.percentage_ = value;
				return this;
			}

			public Builder clearPercentage() {
				result.hasPercentage = false;
				result.percentage_ = getDefaultInstance().getPercentage();
				return this;
			}

			// optional string stockCode = 4;
			public boolean hasStockCode() {
				return result.hasStockCode();
			}

			public String getStockCode() {
				return result.getStockCode();
			}

			public Builder setStockCode(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasStockCode = true;
				result.stockCode_ = value;
				return this;
			}

			public Builder clearStockCode() {
				result.hasStockCode = false;
				result.stockCode_ = getDefaultInstance().getStockCode();
				return this;
			}

			// optional string increase = 5;
			public boolean hasIncrease() {
				return result.hasIncrease();
			}

			public String getIncrease() {
				return result.getIncrease();
			}

			public Builder setIncrease(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasIncrease = true;
				result.increase_ = value;
				return this;
			}

			public Builder clearIncrease() {
				result.hasIncrease = false;
				result.increase_ = getDefaultInstance().getIncrease();
				return this;
			}

			// @@protoc_insertion_point(builder_scope:StockList)
		}

		static {
			// defaultInstance is assigned through the no-init constructor before
			// ZccgInfoListProtos is loaded, so any getDefaultInstance call reached during that
			// load finds an object. initFields runs only once loading is done.
			defaultInstance = new StockList(true);
			// Calling this empty static method makes the JVM initialize the outer class, which
			// runs the descriptor block that getDescriptor depends on.
			ZccgInfoListProtos.internalForceInit();
			defaultInstance.initFields();
		}

		// @@protoc_insertion_point(class_scope:StockList)
	}

	/**
	 * Same shape as StockList, with three optional string fields, code, name and zb, numbered 1 to
	 * 3.
	 */
	public static final class ZcpzInfoDetail extends
			com.google.protobuf.GeneratedMessage {
		// Use ZcpzInfoDetail.newBuilder() to construct.
		private ZcpzInfoDetail() {
			initFields();
		}

		private ZcpzInfoDetail(boolean noInit) {
		}

		/**
		 * Identity with this instance lets mergeFrom skip a merge that carries no fields.
		 */
		private static final ZcpzInfoDetail defaultInstance;

		public static ZcpzInfoDetail getDefaultInstance() {
			return defaultInstance;
		}

		public ZcpzInfoDetail getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return ZccgInfoListProtos.internal_static_ZcpzInfoDetail_descriptor;
		}

		protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ZccgInfoListProtos.internal_static_ZcpzInfoDetail_fieldAccessorTable;
		}

		// optional string code = 1;
		public static final int CODE_FIELD_NUMBER = 1;
		/**
		 * Tracks presence apart from the value, so setCode("") is still serialized while an unset
		 * code is not.
		 */
		private boolean hasCode;
		private String code_ = "";

		public boolean hasCode() {
			return hasCode;
		}

		public String getCode() {
			return code_;
		}

		// optional string name = 2;
		public static final int NAME_FIELD_NUMBER = 2;
		private boolean hasName;
		private String name_ = "";

		public boolean hasName() {
			return hasName;
		}

		public String getName() {
			return name_;
		}

		// optional string zb = 3;
		public static final int ZB_FIELD_NUMBER = 3;
		private boolean hasZb;
		private String zb_ = "";

		public boolean hasZb() {
			return hasZb;
		}

		public String getZb() {
			return zb_;
		}

		private void initFields() {
		}

		public final boolean isInitialized() {
			return true;
		}

		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// The call only caches the size; writeTo itself does not use the number it returns.
			getSerializedSize();
			if (hasCode()) {
				output.writeString(1, getCode());
			}
			if (hasName()) {
				output.writeString(2, getName());
			}
			if (hasZb()) {
				output.writeString(3, getZb());
			}
			getUnknownFields().writeTo(output);
		}

		/**
		 * Uses the same -1 sentinel as StockList, because a message with nothing set has a valid
		 * size of 0.
		 */
		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			// For example, a name of "fund" adds 1 tag byte + 1 length byte + 4 bytes = 6 bytes.
			// An unset field adds nothing.
			if (hasCode()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(1, getCode());
			}
			if (hasName()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(2, getName());
			}
			if (hasZb()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(3, getZb());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static ZcpzInfoDetail parseFrom(
				com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
		}

		public static ZcpzInfoDetail parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
					.buildParsed();
		}

		public static ZcpzInfoDetail parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
		}

		public static ZcpzInfoDetail parseFrom(byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
					.buildParsed();
		}

		public static ZcpzInfoDetail parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
		}

		public static ZcpzInfoDetail parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
					.buildParsed();
		}

		public static ZcpzInfoDetail parseDelimitedFrom(
				java.io.InputStream input) throws java.io.IOException {
			// Returns null instead of throwing when mergeDelimitedFrom reads no message, so a loop
			// over a stream can stop on null.
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static ZcpzInfoDetail parseDelimitedFrom(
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

		public static ZcpzInfoDetail parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws java.io.IOException {
			return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
		}

		public static ZcpzInfoDetail parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry)
					.buildParsed();
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(ZcpzInfoDetail prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder> {
			/**
			 * Becomes null after buildPartial, and that null is what the clear and buildPartial
			 * checks look for.
			 */
			private ZcpzInfoDetail result;

			// Construct using ZcpzInfoDetail.newBuilder()
			private Builder() {
			}

			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new ZcpzInfoDetail();
				return builder;
			}

			protected ZcpzInfoDetail internalGetResult() {
				return result;
			}

			/**
			 * Starts over with a new empty message, which also drops any unknown fields merged so
			 * far.
			 */
			public Builder clear() {
				if (result == null) {
					throw new IllegalStateException(
							"Cannot call clear() after build().");
				}
				result = new ZcpzInfoDetail();
				return this;
			}

			public Builder clone() {
				return create().mergeFrom(result);
			}

			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return ZcpzInfoDetail.getDescriptor();
			}

			public ZcpzInfoDetail getDefaultInstanceForType() {
				return ZcpzInfoDetail.getDefaultInstance();
			}

			public boolean isInitialized() {
				return result.isInitialized();
			}

			public ZcpzInfoDetail build() {
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			private ZcpzInfoDetail buildParsed()
					throws com.google.protobuf.InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result)
							.asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			/**
			 * The built message is the builder's own instance, not a copy, which is why result is
			 * cleared before it is returned.
			 */
			public ZcpzInfoDetail buildPartial() {
				if (result == null) {
					throw new IllegalStateException(
							"build() has already been called on this Builder.");
				}
				ZcpzInfoDetail returnMe = result;
				result = null;
				return returnMe;
			}

			public Builder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof ZcpzInfoDetail) {
					return mergeFrom((ZcpzInfoDetail) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Each set field in other replaces ours, and unknown fields are added to ours; merging
			 * the default instance returns at once.
			 */
			public Builder mergeFrom(ZcpzInfoDetail other) {
				if (other == ZcpzInfoDetail.getDefaultInstance())
					return this;
				if (other.hasCode()) {
					setCode(other.getCode());
				}
				if (other.hasName()) {
					setName(other.getName());
				}
				if (other.hasZb()) {
					setZb(other.getZb());
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
						.newBuilder(this.getUnknownFields());
				while (true) {
					int tag = input.readTag();
					// Only tags 10, 18 and 26 (fields 1 to 3, length-delimited) are known here.
					// Tag 34, which StockList reads as stockCode, ends up among this type's
					// unknown fields.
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
					case 10: {
						setCode(input.readString());
						break;
					}
					case 18: {
						setName(input.readString());
						break;
					}
					case 26: {
						setZb(input.readString());
						break;
					}
					}
				}
			}

			// optional string code = 1;
			public boolean hasCode() {
				return result.hasCode();
			}

			public String getCode() {
				return result.getCode();
			}

			/**
			 * Null is refused, so code is always a real string once hasCode is true.
			 */
			public Builder setCode(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasCode = true;
				result.code_ = value;
				return this;
			}

			/**
			 * The value reverts to the default instance's code, so getCode returns the empty
			 * string after clearing.
			 */
			public Builder clearCode() {
				result.hasCode = false;
				result.code_ = getDefaultInstance().getCode();
				return this;
			}

			// optional string name = 2;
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

			// optional string zb = 3;
			public boolean hasZb() {
				return result.hasZb();
			}

			public String getZb() {
				return result.getZb();
			}

			public Builder setZb(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasZb = true;
				result.zb_ = value;
				return this;
			}

			public Builder clearZb() {
				result.hasZb = false;
				result.zb_ = getDefaultInstance().getZb();
				return this;
			}

			// @@protoc_insertion_point(builder_scope:ZcpzInfoDetail)
		}

		static {
			// The same ordering as in StockList: the instance exists first, then the outer class
			// loads, and then initFields runs.
			defaultInstance = new ZcpzInfoDetail(true);
			ZccgInfoListProtos.internalForceInit();
			defaultInstance.initFields();
		}

		// @@protoc_insertion_point(class_scope:ZcpzInfoDetail)
	}

	/**
	 * Top-level message: an optional Common sub-message at field 1, optional strings at fields 2,
	 * 4, 5 and 6, and repeated StockList entries at field 3 and ZcpzInfoDetail entries at field 7.
	 */
	public static final class ZccgInfo extends
			com.google.protobuf.GeneratedMessage {
		// Use ZccgInfo.newBuilder() to construct.
		private ZccgInfo() {
			initFields();
		}

		private ZccgInfo(boolean noInit) {
		}

		private static final ZccgInfo defaultInstance;

		public static ZccgInfo getDefaultInstance() {
			return defaultInstance;
		}

		public ZccgInfo getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return ZccgInfoListProtos.internal_static_ZccgInfo_descriptor;
		}

		protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ZccgInfoListProtos.internal_static_ZccgInfo_fieldAccessorTable;
		}

		// optional .common.Common common = 1;
		public static final int COMMON_FIELD_NUMBER = 1;
		private boolean hasCommon;
		/**
		 * No field initializer is set here. initFields fills it with the Common default instance,
		 * so getCommon returns that instance rather than null while hasCommon is false.
		 */
		private CommonProtos.Common common_;

		public boolean hasCommon() {
			return hasCommon;
		}

		public CommonProtos.Common getCommon() {
			return common_;
		}

		// optional string season = 2;
		public static final int SEASON_FIELD_NUMBER = 2;
		private boolean hasSeason;
		private String season_ = "";

		public boolean hasSeason() {
			return hasSeason;
		}

		public String getSeason() {
			return season_;
		}

		// repeated .StockList stockList = 3;
		public static final int STOCKLIST_FIELD_NUMBER = 3;
		/**
		 * Starts as the shared immutable empty list. The builder swaps in an ArrayList on the
		 * first add, and buildPartial wraps that list read-only, so a built message's list cannot
		 * be changed through getStockListList.
		 */
		private java.util.List<StockList> stockList_ = java.util.Collections
				.emptyList();

		public java.util.List<StockList> getStockListList() {
			return stockList_;
		}

		public int getStockListCount() {
			return stockList_.size();
		}

		/**
		 * index must lie between 0 and getStockListCount() - 1; otherwise List.get throws
		 * IndexOutOfBoundsException.
		 */
		public StockList getStockList(int index) {
			return stockList_.get(index);
		}

		// optional string heavyExtent = 4;
		public static final int HEAVYEXTENT_FIELD_NUMBER = 4;
		private boolean hasHeavyExtent;
		private String heavyExtent_ = "";

		public boolean hasHeavyExtent() {
			return hasHeavyExtent;
		}

		public String getHeavyExtent() {
			return heavyExtent_;
		}

		// optional string concentration = 5;
		public static final int CONCENTRATION_FIELD_NUMBER = 5;
		private boolean hasConcentration;
		private String concentration_ = "";

		public boolean hasConcentration() {
			return hasConcentration;
		}

		public String getConcentration() {
			return concentration_;
		}

		// optional string totalExtent = 6;
		public static final int TOTALEXTENT_FIELD_NUMBER = 6;
		private boolean hasTotalExtent;
		private String totalExtent_ = "";

		public boolean hasTotalExtent() {
			return hasTotalExtent;
		}

		public String getTotalExtent() {
			return totalExtent_;
		}

		// repeated .ZcpzInfoDetail zcpzList = 7;
		public static final int ZCPZLIST_FIELD_NUMBER = 7;
		private java.util.List<ZcpzInfoDetail> zcpzList_ = java.util.Collections
				.emptyList();

		public java.util.List<ZcpzInfoDetail> getZcpzListList() {
			return zcpzList_;
		}

		public int getZcpzListCount() {
			return zcpzList_.size();
		}

		public ZcpzInfoDetail getZcpzList(int index) {
			return zcpzList_.get(index);
		}

		private void initFields() {
			// Unlike the other two types, this initFields does work: it gives common_ the Common
			// default instance. It runs from the normal constructor, and for the default instance
			// only after the outer class has loaded.
			common_ = CommonProtos.Common.getDefaultInstance();
		}

		public final boolean isInitialized() {
			// No field is required, and the state of the nested messages is not consulted, so this
			// always returns true.
			return true;
		}

		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Besides caching this message's size, the call reaches every nested message through
			// computeMessageSize, so their sizes are worked out before writeMessage needs them for
			// its length prefixes.
			getSerializedSize();
			if (hasCommon()) {
				output.writeMessage(1, getCommon());
			}
			if (hasSeason()) {
				output.writeString(2, getSeason());
			}
			// Each element is written as its own field-3 record, in list order; an empty list
			// writes nothing.
			for (StockList element : getStockListList()) {
				output.writeMessage(3, element);
			}
			if (hasHeavyExtent()) {
				output.writeString(4, getHeavyExtent());
			}
			if (hasConcentration()) {
				output.writeString(5, getConcentration());
			}
			if (hasTotalExtent()) {
				output.writeString(6, getTotalExtent());
			}
			// The ZcpzInfoDetail entries come after fields 4 to 6, keeping the output in
			// field-number order.
			for (ZcpzInfoDetail element : getZcpzListList()) {
				output.writeMessage(7, element);
			}
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			// A nested message costs a tag byte, a varint of its size and its bytes: a Common of 8
			// bytes adds 1 + 1 + 8 = 10.
			if (hasCommon()) {
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(1, getCommon());
			}
			if (hasSeason()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(2, getSeason());
			}
			// Each list element pays its own tag and length, so three StockList entries of 10
			// bytes each add 3 × (1 + 1 + 10) = 36 bytes.
			for (StockList element : getStockListList()) {
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(3, element);
			}
			if (hasHeavyExtent()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(4, getHeavyExtent());
			}
			if (hasConcentration()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(5, getConcentration());
			}
			if (hasTotalExtent()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(6, getTotalExtent());
			}
			for (ZcpzInfoDetail element : getZcpzListList()) {
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(7, element);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static ZccgInfo parseFrom(
				com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
		}

		public static ZccgInfo parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
					.buildParsed();
		}

		public static ZccgInfo parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
		}

		public static ZccgInfo parseFrom(byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
					.buildParsed();
		}

		public static ZccgInfo parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
		}

		public static ZccgInfo parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
					.buildParsed();
		}

		public static ZccgInfo parseDelimitedFrom(
				java.io.InputStream input) throws java.io.IOException {
			// The length prefix bounds the read, so bytes after this message on the stream are
			// left for the next call.
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static ZccgInfo parseDelimitedFrom(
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

		public static ZccgInfo parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws java.io.IOException {
			return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
		}

		public static ZccgInfo parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry)
					.buildParsed();
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(ZccgInfo prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder> {
			/**
			 * Holds the lists as well as the scalars, and the lists are ArrayLists only once
			 * something has been added to them.
			 */
			private ZccgInfo result;

			// Construct using ZccgInfo.newBuilder()
			private Builder() {
			}

			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new ZccgInfo();
				return builder;
			}

			protected ZccgInfo internalGetResult() {
				return result;
			}

			/**
			 * The fresh message comes from the normal constructor, so common_ is the Common
			 * default instance again and both lists are the shared empty list.
			 */
			public Builder clear() {
				if (result == null) {
					throw new IllegalStateException(
							"Cannot call clear() after build().");
				}
				result = new ZccgInfo();
				return this;
			}

			public Builder clone() {
				return create().mergeFrom(result);
			}

			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return ZccgInfo.getDescriptor();
			}

			public ZccgInfo getDefaultInstanceForType() {
				return ZccgInfo.getDefaultInstance();
			}

			public boolean isInitialized() {
				return result.isInitialized();
			}

			public ZccgInfo build() {
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			private ZccgInfo buildParsed()
					throws com.google.protobuf.InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result)
							.asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			/**
			 * The same one-shot rule applies: a second call finds result null and throws.
			 */
			public ZccgInfo buildPartial() {
				if (result == null) {
					throw new IllegalStateException(
							"build() has already been called on this Builder.");
				}
				// The identity test skips wrapping the shared empty list. Any list the builder
				// filled is wrapped in a read-only view before the message is handed over.
				if (result.stockList_ != java.util.Collections.EMPTY_LIST) {
					result.stockList_ = java.util.Collections
							.unmodifiableList(result.stockList_);
				}
				if (result.zcpzList_ != java.util.Collections.EMPTY_LIST) {
					result.zcpzList_ = java.util.Collections
							.unmodifiableList(result.zcpzList_);
				}
				ZccgInfo returnMe = result;
				result = null;
				return returnMe;
			}

			public Builder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof ZccgInfo) {
					return mergeFrom((ZccgInfo) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Strings overwrite ours, common is merged field by field through mergeCommon, and
			 * both lists are appended; merging messages with 2 and 3 StockList entries gives 5,
			 * with ours first.
			 */
			public Builder mergeFrom(ZccgInfo other) {
				if (other == ZccgInfo.getDefaultInstance())
					return this;
				if (other.hasCommon()) {
					mergeCommon(other.getCommon());
				}
				if (other.hasSeason()) {
					setSeason(other.getSeason());
				}
				if (!other.stockList_.isEmpty()) {
					// An empty list here may be the shared immutable one, so a fresh ArrayList is
					// put in before anything is added.
					if (result.stockList_.isEmpty()) {
						result.stockList_ = new java.util.ArrayList<StockList>();
					}
					result.stockList_.addAll(other.stockList_);
				}
				if (other.hasHeavyExtent()) {
					setHeavyExtent(other.getHeavyExtent());
				}
				if (other.hasConcentration()) {
					setConcentration(other.getConcentration());
				}
				if (other.hasTotalExtent()) {
					setTotalExtent(other.getTotalExtent());
				}
				if (!other.zcpzList_.isEmpty()) {
					if (result.zcpzList_.isEmpty()) {
						result.zcpzList_ = new java.util.ArrayList<ZcpzInfoDetail>();
					}
					result.zcpzList_.addAll(other.zcpzList_);
				}
				// Unknown fields from other join ours after the known fields have been merged.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
						.newBuilder(this.getUnknownFields());
				while (true) {
					int tag = input.readTag();
					// Tags here: 10 common, 18 season, 26 stockList, 34 heavyExtent, 42
					// concentration, 50 totalExtent, 58 zcpzList. All are wire type 2, since
					// strings and nested messages are both length-delimited.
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
					// A repeated occurrence of field 1 merges into the Common read earlier instead
					// of replacing it, which is why the sub-builder starts from getCommon when
					// hasCommon is set.
					case 10: {
						CommonProtos.Common.Builder subBuilder = CommonProtos.Common
								.newBuilder();
						if (hasCommon()) {
							subBuilder.mergeFrom(getCommon());
						}
						// readMessage reads the length prefix and parses exactly that many bytes
						// into subBuilder.
						input.readMessage(subBuilder, extensionRegistry);
						setCommon(subBuilder.buildPartial());
						break;
					}
					case 18: {
						setSeason(input.readString());
						break;
					}
					// Every occurrence of field 3 is a separate element, so each one starts from
					// an empty builder and is appended.
					case 26: {
						StockList.Builder subBuilder = StockList.newBuilder();
						input.readMessage(subBuilder, extensionRegistry);
						addStockList(subBuilder.buildPartial());
						break;
					}
					case 34: {
						setHeavyExtent(input.readString());
						break;
					}
					case 42: {
						setConcentration(input.readString());
						break;
					}
					case 50: {
						setTotalExtent(input.readString());
						break;
					}
					// Handled the same way as field 3: one new ZcpzInfoDetail is appended per
					// occurrence.
					case 58: {
						ZcpzInfoDetail.Builder subBuilder = ZcpzInfoDetail
								.newBuilder();
						input.readMessage(subBuilder, extensionRegistry);
						addZcpzList(subBuilder.buildPartial());
						break;
					}
					}
				}
			}

			// optional .common.Common common = 1;
			public boolean hasCommon() {
				// Reads the flag from result, so it reflects setCommon, mergeCommon and
				// clearCommon calls made so far.
				return result.hasCommon();
			}

			public CommonProtos.Common getCommon() {
				return result.getCommon();
			}

			/**
			 * Replaces any current Common outright. Use mergeCommon to combine with it instead.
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
			 * Stores builderForValue.build(), which spends that builder, so it cannot be built a
			 * second time.
			 */
			public Builder setCommon(CommonProtos.Common.Builder builderForValue) {
				result.hasCommon = true;
				result.common_ = builderForValue.build();
				return this;
			}

			/**
			 * When a non-default Common is already set, value's fields are merged onto a copy of
			 * it; otherwise value simply replaces it. For example, with nothing set,
			 * mergeCommon(x) stores x itself.
			 */
			public Builder mergeCommon(CommonProtos.Common value) {
				if (result.hasCommon()
						&& result.common_ != CommonProtos.Common
								.getDefaultInstance()) {
					result.common_ = CommonProtos.Common
							.newBuilder(result.common_).mergeFrom(value)
							.buildPartial();
				} else {
					result.common_ = value;
				}
				result.hasCommon = true;
				return this;
			}

			/**
			 * Resets to the Common default instance rather than null, keeping getCommon non-null.
			 */
			public Builder clearCommon() {
				result.hasCommon = false;
				result.common_ = CommonProtos.Common.getDefaultInstance();
				return this;
			}

			// optional string season = 2;
			public boolean hasSeason() {
				return result.hasSeason();
			}

			public String getSeason() {
				return result.getSeason();
			}

			public Builder setSeason(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasSeason = true;
				result.season_ = value;
				return this;
			}

			public Builder clearSeason() {
				result.hasSeason = false;
				result.season_ = getDefaultInstance().getSeason();
				return this;
			}

			// repeated .StockList stockList = 3;
			public java.util.List<StockList> getStockListList() {
				// Returns a read-only view of the list object that result holds at this moment.
				return java.util.Collections
						.unmodifiableList(result.stockList_);
			}

			public int getStockListCount() {
				return result.getStockListCount();
			}

			public StockList getStockList(int index) {
				return result.getStockList(index);
			}

			/**
			 * Replaces an element already present; List.set does not grow the list, so index must
			 * name an existing entry.
			 */
			public Builder setStockList(int index, StockList value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.stockList_.set(index, value);
				return this;
			}

			public Builder setStockList(int index,
					StockList.Builder builderForValue) {
				result.stockList_.set(index, builderForValue.build());
				return this;
			}

			/**
			 * The isEmpty test also catches the shared immutable empty list, which cannot take an
			 * add, and swaps in an ArrayList first.
			 */
			public Builder addStockList(StockList value) {
				if (value == null) {
					throw new NullPointerException();
				}
				if (result.stockList_.isEmpty()) {
					result.stockList_ = new java.util.ArrayList<StockList>();
				}
				result.stockList_.add(value);
				return this;
			}

			public Builder addStockList(
					StockList.Builder builderForValue) {
				if (result.stockList_.isEmpty()) {
					result.stockList_ = new java.util.ArrayList<StockList>();
				}
				result.stockList_.add(builderForValue.build());
				return this;
			}

			/**
			 * The same list swap is made first, and then the library's addAll helper appends each
			 * value in iteration order.
			 */
			public Builder addAllStockList(
					java.lang.Iterable<? extends StockList> values) {
				if (result.stockList_.isEmpty()) {
					result.stockList_ = new java.util.ArrayList<StockList>();
				}
				super.addAll(values, result.stockList_);
				return this;
			}

			/**
			 * Puts back the shared empty list, so buildPartial's identity test skips wrapping it.
			 */
			public Builder clearStockList() {
				result.stockList_ = java.util.Collections.emptyList();
				return this;
			}

			// optional string heavyExtent = 4;
			public boolean hasHeavyExtent() {
				return result.hasHeavyExtent();
			}

			public String getHeavyExtent() {
				return result.getHeavyExtent();
			}

			public Builder setHeavyExtent(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHeavyExtent = true;
				result.heavyExtent_ = value;
				return this;
			}

			public Builder clearHeavyExtent() {
				result.hasHeavyExtent = false;
				result.heavyExtent_ = getDefaultInstance().getHeavyExtent();
				return this;
			}

			// optional string concentration = 5;
			public boolean hasConcentration() {
				return result.hasConcentration();
			}

			public String getConcentration() {
				return result.getConcentration();
			}

			public Builder setConcentration(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasConcentration = true;
				result.concentration_ = value;
				return this;
			}

			public Builder clearConcentration() {
				result.hasConcentration = false;
				result.concentration_ = getDefaultInstance().getConcentration();
				return this;
			}

			// optional string totalExtent = 6;
			public boolean hasTotalExtent() {
				return result.hasTotalExtent();
			}

			public String getTotalExtent() {
				return result.getTotalExtent();
			}

			public Builder setTotalExtent(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTotalExtent = true;
				result.totalExtent_ = value;
				return this;
			}

			public Builder clearTotalExtent() {
				result.hasTotalExtent = false;
				result.totalExtent_ = getDefaultInstance().getTotalExtent();
				return this;
			}

			// repeated .ZcpzInfoDetail zcpzList = 7;
			public java.util.List<ZcpzInfoDetail> getZcpzListList() {
				// A view only: a change has to go through the add and set methods below.
				return java.util.Collections
						.unmodifiableList(result.zcpzList_);
			}

			public int getZcpzListCount() {
				return result.getZcpzListCount();
			}

			public ZcpzInfoDetail getZcpzList(int index) {
				return result.getZcpzList(index);
			}

			public Builder setZcpzList(int index, ZcpzInfoDetail value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// The index must already exist in the list, as with setStockList.
				result.zcpzList_.set(index, value);
				return this;
			}

			public Builder setZcpzList(int index,
					ZcpzInfoDetail.Builder builderForValue) {
				result.zcpzList_.set(index, builderForValue.build());
				return this;
			}

			/**
			 * Appends to the end, so entries keep the order in which they were added, which is
			 * also the order writeTo emits them.
			 */
			public Builder addZcpzList(ZcpzInfoDetail value) {
				if (value == null) {
					throw new NullPointerException();
				}
				if (result.zcpzList_.isEmpty()) {
					result.zcpzList_ = new java.util.ArrayList<ZcpzInfoDetail>();
				}
				result.zcpzList_.add(value);
				return this;
			}

			public Builder addZcpzList(
					ZcpzInfoDetail.Builder builderForValue) {
				if (result.zcpzList_.isEmpty()) {
					result.zcpzList_ = new java.util.ArrayList<ZcpzInfoDetail>();
				}
				result.zcpzList_.add(builderForValue.build());
				return this;
			}

			public Builder addAllZcpzList(
					java.lang.Iterable<? extends ZcpzInfoDetail> values) {
				if (result.zcpzList_.isEmpty()) {
					result.zcpzList_ = new java.util.ArrayList<ZcpzInfoDetail>();
				}
				super.addAll(values, result.zcpzList_);
				return this;
			}

			/**
			 * After this call the field is the same shared empty list that a new message starts
			 * with.
			 */
			public Builder clearZcpzList() {
				result.zcpzList_ = java.util.Collections.emptyList();
				return this;
			}

			// @@protoc_insertion_point(builder_scope:ZccgInfo)
		}

		static {
			// Same ordering as in the other types; here initFields matters because it is what sets
			// common_ on the default instance.
			defaultInstance = new ZccgInfo(true);
			ZccgInfoListProtos.internalForceInit();
			defaultInstance.initFields();
		}

		// @@protoc_insertion_point(class_scope:ZccgInfo)
	}

	/**
	 * These fields are filled once by the assigner in the static block below. Each nested type's
	 * getDescriptor and internalGetFieldAccessorTable return them.
	 */
	private static com.google.protobuf.Descriptors.Descriptor internal_static_ZccgInfo_descriptor;
	private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_ZccgInfo_fieldAccessorTable;
	private static com.google.protobuf.Descriptors.Descriptor internal_static_StockList_descriptor;
	private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_StockList_fieldAccessorTable;
	private static com.google.protobuf.Descriptors.Descriptor internal_static_ZcpzInfoDetail_descriptor;
	private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_ZcpzInfoDetail_fieldAccessorTable;

	/**
	 * Null until the static block below has run; any call from outside this class triggers that
	 * block first.
	 */
	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
	static {
		// Holds the serialized file descriptor as escaped bytes. The field numbers, types and
		// message order it encodes must agree with the tag cases and the index lookups in this
		// class.
		String[] descriptorData = {
				"\n\022zccgInfoList.proto\032\014common.proto\"\275\001\n\010"
						+ "ZccgInfo\022\036\n\006common\030\001 \001(\0132\016.common.Common"
						+ "\022\016\n\006season\030\002 \001(\t\022\035\n\tstockList\030\003 \003(\0132\n.St"
						+ "ockList\022\023\n\013heavyExtent\030\004 \001(\t\022\025\n\rconcentr"
						+ "ation\030\005 \001(\t\022\023\n\013totalExtent\030\006 \001(\t\022!\n\010zcpzL"
						+ "ist\030\007 \003(\0132\017.ZcpzInfoDetail\"l\n\tStockList\022\021"
						+ "\n\tstockName\030\001 \001(\t\022\023\n\013marketValue\030\002 \001(\t\022\022"
						+ "\n\npercentage\030\003 \001(\t\022\021\n\tstockCode\030\004 \001(\t\022\020\n"
						+ "\010increase\030\005 \001(\t\"8\n\016ZcpzInfoDetail\022\014\n\004code" + "\030\001 \001(\t\022\014\n\004name\030\002 \001(\t\022\n\n\002zb\030\003 \001(\tB9\n#com."
						+ "evlavo.wireless.entity.protobufB\022ZccgInfo" + "ListProtos" };
		// The library calls this once the FileDescriptor has been built from descriptorData. It
		// publishes the root and derives each message's descriptor and accessor table from it.
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public com.google.protobuf.ExtensionRegistry assignDescriptors(
					com.google.protobuf.Descriptors.FileDescriptor root) {
				descriptor = root;
				// Indexes 0, 1 and 2 follow the order of message types inside the descriptor:
				// ZccgInfo, then StockList, then ZcpzInfoDetail.
				internal_static_ZccgInfo_descriptor = getDescriptor()
						.getMessageTypes().get(0);
				// The names are camel-case stems that the reflection table joins with prefixes
				// such as get, has and set to find the accessor methods. They must match both
				// those method names and the field order.
				internal_static_ZccgInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
						internal_static_ZccgInfo_descriptor,
						new java.lang.String[] { "Common", "Season",
								"StockList", "HeavyExtent", "Concentration",
								"TotalExtent", "ZcpzList", }, ZccgInfo.class,
						ZccgInfo.Builder.class);
				internal_static_StockList_descriptor = getDescriptor()
						.getMessageTypes().get(1);
				internal_static_StockList_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
						internal_static_StockList_descriptor,
						new java.lang.String[] { "StockName", "MarketValue",
								"Percentage", "StockCode", "Increase", },
						StockList.class, StockList.Builder.class);
				internal_static_ZcpzInfoDetail_descriptor = getDescriptor()
						.getMessageTypes().get(2);
				internal_static_ZcpzInfoDetail_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
						internal_static_ZcpzInfoDetail_descriptor,
						new java.lang.String[] { "Code", "Name", "Zb", },
						ZcpzInfoDetail.class, ZcpzInfoDetail.Builder.class);
				// Returning null tells the library there are no extensions to register.
				return null;
			}
		};
		// CommonProtos.getDescriptor() supplies the dependency that resolves the Common type of
		// field 1, and calling it makes CommonProtos load before this descriptor is built.
		com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				descriptorData,
				new com.google.protobuf.Descriptors.FileDescriptor[] { CommonProtos.getDescriptor(), }, assigner);
	}

	/**
	 * No body: calling it only makes the JVM initialize this class, running the static descriptor
	 * block if it has not run yet.
	 */
	public static void internalForceInit() {
	}

	// @@protoc_insertion_point(outer_class_scope)
}
