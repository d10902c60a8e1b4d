/*
 * Defines two protocol buffer message types on the GeneratedMessage runtime: SimuRiskProtoInfo
 * holds a Common header message, an expireDate string and a repeated list of SimuRiskProtoItem,
 * and SimuRiskProtoItem holds four optional strings. Values are set on each message's nested
 * Builder, which fills one private result instance and hands it over on build(), after which that
 * builder cannot be cleared or built again. Parsing runs a fresh builder's mergeFrom over tagged
 * fields from a CodedInputStream, while writeTo emits only fields whose has-flag is set, in
 * field-number order, then any unknown fields. The outer class's static initializer builds the
 * file descriptor that both message classes use for reflection, and each message's static block
 * forces that initializer to run before its default instance finishes setup.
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
import com.evlavo.fund.net.entity.proto.CommonProtos;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for both message classes and the descriptor state they share; the private constructor
 * keeps it from being instantiated.
 */
public final class SimuRiskProto {

	private SimuRiskProto() {
	}

	/**
	 * Leaves the registry unchanged, since nothing in this class registers an extension.
	 */
	public static void registerAllExtensions(ExtensionRegistry r) {
	}

	public static final class SimuRiskProtoInfo extends GeneratedMessage {
		// Use SimuRiskProtoInfo.newBuilder() to construct.
		private SimuRiskProtoInfo() {
			// Called for every instance a builder creates, so common_ starts as the Common default
			// instance instead of null.
			initFields();
		}

		/**
		 * Skips initFields; in this class it is used only for the default instance, whose
		 * initFields call waits until the static block has forced SimuRiskProto's descriptor
		 * setup.
		 */
		private SimuRiskProtoInfo(boolean noInit) {
		}

		/**
		 * Shared empty message; the typed mergeFrom compares against it by identity to skip
		 * merging entirely.
		 */
		private static final SimuRiskProtoInfo defaultInstance;

		public static SimuRiskProtoInfo getDefaultInstance() {
			return defaultInstance;
		}

		public SimuRiskProtoInfo getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return SimuRiskProto.internal_static_SimuRiskProtoInfo_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return SimuRiskProto.internal_static_SimuRiskProtoInfo_fieldAccessorTable;
		}

		public static final int COMMON_FIELD_NUMBER = 1;
		/**
		 * Kept apart from common_ so that a Common which is present but empty is still written;
		 * writeTo and getSerializedSize test this flag, not the value.
		 */
		private boolean hasCommon;
		private CommonProtos.Common common_;

		public boolean hasCommon() {
			return hasCommon;
		}

		public CommonProtos.Common getCommon() {
			return common_;
		}

		public static final int EXPIREDATE_FIELD_NUMBER = 2;
		/**
		 * The has-flag separates "unset" from "set to empty": after setExpireDate("") the flag is
		 * true, so writeTo still emits field 2 with a zero length.
		 */
		private boolean hasExpireDate;
		private String expireDate_ = "";

		public boolean hasExpireDate() {
			return hasExpireDate;
		}

		public String getExpireDate() {
			return expireDate_;
		}

		public static final int DATAARRAY_FIELD_NUMBER = 3;
		/**
		 * Starts as the shared immutable empty list; builders swap in an ArrayList on the first
		 * add, and buildPartial wraps it read-only before the message is handed out.
		 */
		private List<SimuRiskProtoItem> dataArray_ = Collections.emptyList();

		public List<SimuRiskProtoItem> getDataArrayList() {
			return dataArray_;
		}

		public int getDataArrayCount() {
			return dataArray_.size();
		}

		/**
		 * Throws IndexOutOfBoundsException for any index outside 0 to getDataArrayCount() - 1,
		 * including every index on an empty list.
		 */
		public SimuRiskProtoItem getDataArray(int index) {
			return dataArray_.get(index);
		}

		private void initFields() {
			common_ = CommonProtos.Common.getDefaultInstance();
		}

		/**
		 * Returns true unconditionally, so build() and buildParsed() never throw their
		 * uninitialized-message exceptions for this type.
		 */
		public final boolean isInitialized() {
			return true;
		}

		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			// Computing the size first fills the memoized sizes of this message and each nested
			// one, which writeMessage then reads to write each length prefix.
			getSerializedSize();
			if (hasCommon()) {
				// Written with tag 10, the field number 1 shifted left three bits plus wire type
				// 2, followed by the nested message's length and bytes.
				output.writeMessage(1, getCommon());
			}
			if (hasExpireDate()) {
				output.writeString(2, getExpireDate());
			}
			// Each list element becomes its own field-3 record with tag 26, so a list of three
			// items yields three records in list order.
			for (SimuRiskProtoItem element : getDataArrayList()) {
				output.writeMessage(3, element);
			}
			getUnknownFields().writeTo(output);
		}

		/**
		 * -1 marks "not yet computed"; 0 cannot serve as the marker because an empty message
		 * really has size 0.
		 */
		private int memoizedSerializedSize = -1;

		/**
		 * The cache is sound because a built message is never modified. Example: with only
		 * expireDate "abc" set, computeStringSize gives 1 tag byte + 1 length byte + 3 data bytes
		 * = 5, plus 0 for an empty unknown-field set.
		 */
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (hasCommon()) {
				size += CodedOutputStream.computeMessageSize(1, getCommon());
			}
			if (hasExpireDate()) {
				size += CodedOutputStream.computeStringSize(2, getExpireDate());
			}
			for (SimuRiskProtoItem element : getDataArrayList()) {
				size += CodedOutputStream.computeMessageSize(3, element);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static SimuRiskProtoInfo parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
			// Each parseFrom overload builds on a fresh builder, so nothing carries over between
			// calls; buildParsed reports problems as InvalidProtocolBufferException.
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static SimuRiskProtoInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static SimuRiskProtoInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static SimuRiskProtoInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static SimuRiskProtoInfo parseFrom(InputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static SimuRiskProtoInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static SimuRiskProtoInfo parseDelimitedFrom(java.io.InputStream input) throws IOException {
			Builder builder = newBuilder();
			// mergeDelimitedFrom returns false when the stream is already at its end before a
			// length prefix, and this method then returns null instead of an empty message.
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static SimuRiskProtoInfo parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static SimuRiskProtoInfo parseFrom(CodedInputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static SimuRiskProtoInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(SimuRiskProtoInfo prototype) {
			// Copies only the prototype's set fields, list items and unknown fields into the new
			// builder.
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Mutable staging object: every setter writes straight into result, and buildPartial hands
		 * that same instance to the caller.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder> {
			/**
			 * Null once build() or buildPartial() has run; clear() and buildPartial() check this
			 * and throw IllegalStateException.
			 */
			private SimuRiskProtoInfo result;

			private Builder() {
			}

			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new SimuRiskProtoInfo();
				return builder;
			}

			protected SimuRiskProtoInfo internalGetResult() {
				return result;
			}

			/**
			 * Replaces result with a fresh instance, which drops set fields, list items and
			 * unknown fields at once.
			 */
			public Builder clear() {
				if (result == null) {
					throw new IllegalStateException("Cannot call clear() after build().");
				}
				result = new SimuRiskProtoInfo();
				return this;
			}

			public Builder clone() {
				// Copies the current state into a new builder, so later changes to either builder
				// leave the other untouched.
				return create().mergeFrom(result);
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return SimuRiskProtoInfo.getDescriptor();
			}

			public SimuRiskProtoInfo getDefaultInstanceForType() {
				return SimuRiskProtoInfo.getDefaultInstance();
			}

			public boolean isInitialized() {
				return result.isInitialized();
			}

			public SimuRiskProtoInfo build() {
				// The null test lets a second build() reach buildPartial's IllegalStateException
				// rather than failing inside isInitialized().
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			/**
			 * Used by the parse paths so that a missing required field would surface as a parse
			 * error instead of an unchecked exception.
			 */
			private SimuRiskProtoInfo buildParsed() throws InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			public SimuRiskProtoInfo buildPartial() {
				if (result == null) {
					throw new IllegalStateException("build() has already been called on this Builder.");
				}
				// Collections.emptyList() returns the EMPTY_LIST singleton, so an identity test
				// picks out the untouched default; any other list is the builder's ArrayList and
				// is wrapped so callers of the built message cannot change it.
				if (result.dataArray_ != Collections.EMPTY_LIST) {
					result.dataArray_ = Collections.unmodifiableList(result.dataArray_);
				}
				SimuRiskProtoInfo returnMe = result;
				// Dropping the reference means this builder can no longer reach the returned
				// message, which keeps the message from changing after hand-off.
				result = null;
				return returnMe;
			}

			/**
			 * Messages of other types are merged by the base class through descriptors, field by
			 * field.
			 */
			public Builder mergeFrom(Message other) {
				if (other instanceof SimuRiskProtoInfo) {
					return mergeFrom((SimuRiskProtoInfo) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(SimuRiskProtoInfo other) {
				// Merging the default instance would change nothing, so it returns at once.
				if (other == SimuRiskProtoInfo.getDefaultInstance())
					return this;
				if (other.hasCommon()) {
					mergeCommon(other.getCommon());
				}
				if (other.hasExpireDate()) {
					// Singular fields overwrite: if this builder holds "a" and other holds "b",
					// the result holds "b".
					setExpireDate(other.getExpireDate());
				}
				// Repeated items append in order: two items here plus three from other give five,
				// the first two unchanged.
				if (!other.dataArray_.isEmpty()) {
					if (result.dataArray_.isEmpty()) {
						result.dataArray_ = new ArrayList<SimuRiskProtoItem>();
					}
					result.dataArray_.addAll(other.dataArray_);
				}
				// Unknown fields from other are merged too, so unknown data survives a merge.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				// Seeded with the builder's existing unknown fields, so data kept from earlier
				// merges is not lost.
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
				while (true) {
					int tag = input.readTag();
					switch (tag) {
					// readTag returns 0 at the end of input, which ends a successful parse.
					case 0:
						this.setUnknownFields(unknownFields.build());
						return this;
					default: {
						// parseUnknownField returns false on an end-group tag, which also ends
						// this message; any other unrecognized field is stored in unknownFields
						// and the loop continues.
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							this.setUnknownFields(unknownFields.build());
							return this;
						}
						break;
					}
					// Tag 10 is (1 << 3) | 2, a length-delimited field 1.
					case 10: {
						CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
						// A second occurrence of field 1 in the input is merged into the Common
						// already read instead of replacing it.
						if (hasCommon()) {
							subBuilder.mergeFrom(getCommon());
						}
						input.readMessage(subBuilder, extensionRegistry);
						setCommon(subBuilder.buildPartial());
						break;
					}
					// Tag 18 is (2 << 3) | 2; a later occurrence overwrites an earlier one.
					case 18: {
						setExpireDate(input.readString());
						break;
					}
					// Tag 26 is (3 << 3) | 2; each occurrence parses one new item and appends it.
					case 26: {
						SimuRiskProtoItem.Builder subBuilder = SimuRiskProtoItem.newBuilder();
						input.readMessage(subBuilder, extensionRegistry);
						addDataArray(subBuilder.buildPartial());
						break;
					}
					}
				}
			}

			public boolean hasCommon() {
				return result.hasCommon();
			}

			public CommonProtos.Common getCommon() {
				return result.getCommon();
			}

			/**
			 * Rejects null so that getCommon() on the built message returns a value.
			 */
			public Builder setCommon(CommonProtos.Common value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasCommon = true;
				result.common_ = value;
				return this;
			}

			public Builder setCommon(CommonProtos.Common.Builder builderForValue) {
				result.hasCommon = true;
				result.common_ = builderForValue.build();
				return this;
			}

			/**
			 * When a non-default Common is already set, the two are merged field by field;
			 * otherwise value replaces the current one. Either way hasCommon becomes true.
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

			/**
			 * Restores the default instance and clears the flag, so writeTo omits field 1.
			 */
			public Builder clearCommon() {
				result.hasCommon = false;
				result.common_ = CommonProtos.Common.getDefaultInstance();
				return this;
			}

			public boolean hasExpireDate() {
				return result.hasExpireDate();
			}

			public String getExpireDate() {
				return result.getExpireDate();
			}

			/**
			 * Rejects null, since "unset" is shown by the flag and not by a null value.
			 */
			public Builder setExpireDate(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasExpireDate = true;
				result.expireDate_ = value;
				return this;
			}

			public Builder clearExpireDate() {
				result.hasExpireDate = false;
				// Resets the value to the default instance's value, the empty string, and clears
				// the flag.
				result.expireDate_ = getDefaultInstance().getExpireDate();
				return this;
			}

			public List<SimuRiskProtoItem> getDataArrayList() {
				// Read-only view, so items can change only through the builder's methods.
				return Collections.unmodifiableList(result.dataArray_);
			}

			public int getDataArrayCount() {
				return result.getDataArrayCount();
			}

			public SimuRiskProtoItem getDataArray(int index) {
				return result.getDataArray(index);
			}

			/**
			 * The index must already exist: valid indexes run from 0 to getDataArrayCount() - 1,
			 * and this call neither grows the list nor appends.
			 */
			public Builder setDataArray(int index, SimuRiskProtoItem value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.dataArray_.set(index, value);
				return this;
			}

			public Builder setDataArray(int index, SimuRiskProtoItem.Builder builderForValue) {
				result.dataArray_.set(index, builderForValue.build());
				return this;
			}

			public Builder addDataArray(SimuRiskProtoItem value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// An empty list may be the shared immutable one, so it is replaced by an ArrayList
				// before adding.
				if (result.dataArray_.isEmpty()) {
					result.dataArray_ = new ArrayList<SimuRiskProtoItem>();
				}
				result.dataArray_.add(value);
				return this;
			}

			public Builder addDataArray(SimuRiskProtoItem.Builder builderForValue) {
				if (result.dataArray_.isEmpty()) {
					result.dataArray_ = new ArrayList<SimuRiskProtoItem>();
				}
				result.dataArray_.add(builderForValue.build());
				return this;
			}

			public Builder addAllDataArray(Iterable<? extends SimuRiskProtoItem> values) {
				if (result.dataArray_.isEmpty()) {
					result.dataArray_ = new ArrayList<SimuRiskProtoItem>();
				}
				// Appends each value from values in iteration order through the base-class helper.
				super.addAll(values, result.dataArray_);
				return this;
			}

			public Builder clearDataArray() {
				// Puts back the shared empty list, which buildPartial leaves unwrapped.
				result.dataArray_ = Collections.emptyList();
				return this;
			}
		}

		static {
			// Built with the no-init constructor; initFields runs only after the call below has
			// forced SimuRiskProto's static initializer.
			defaultInstance = new SimuRiskProtoInfo(true);
			// Calling any static method of SimuRiskProto triggers its class initialization, which
			// builds the descriptors this message's reflection relies on.
			SimuRiskProto.internalForceInit();
			defaultInstance.initFields();
		}
	}

	/**
	 * Message of four optional strings; each string keeps its own has-flag, so "set to empty"
	 * differs from "unset".
	 */
	public static final class SimuRiskProtoItem extends GeneratedMessage {
		// Use SimuRiskProtoItem.newBuilder() to construct.
		private SimuRiskProtoItem() {
			initFields();
		}

		/**
		 * Used only for the default instance, as with SimuRiskProtoInfo.
		 */
		private SimuRiskProtoItem(boolean noInit) {
		}

		private static final SimuRiskProtoItem defaultInstance;

		public static SimuRiskProtoItem getDefaultInstance() {
			return defaultInstance;
		}

		public SimuRiskProtoItem getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return SimuRiskProto.internal_static_SimuRiskProtoItem_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return SimuRiskProto.internal_static_SimuRiskProtoItem_fieldAccessorTable;
		}

		public static final int TIMETEXT_FIELD_NUMBER = 1;
		/**
		 * Each has-flag below is set only by a builder setter or by parsing, and cleared only by
		 * the matching clear method.
		 */
		private boolean hasTimeText;
		private String timeText_ = "";

		public boolean hasTimeText() {
			return hasTimeText;
		}

		public String getTimeText() {
			return timeText_;
		}

		public static final int XPBL_FIELD_NUMBER = 2;
		private boolean hasXpbl;
		private String xpbl_ = "";

		public boolean hasXpbl() {
			return hasXpbl;
		}

		public String getXpbl() {
			return xpbl_;
		}

		public static final int BDL_FIELD_NUMBER = 3;
		private boolean hasBdl;
		private String bdl_ = "";

		public boolean hasBdl() {
			return hasBdl;
		}

		public String getBdl() {
			return bdl_;
		}

		public static final int ZDHC_FIELD_NUMBER = 4;
		private boolean hasZdhc;
		private String zdhc_ = "";

		public boolean hasZdhc() {
			return hasZdhc;
		}

		public String getZdhc() {
			return zdhc_;
		}

		/**
		 * Left empty because all four fields are strings, whose field initializers already set
		 * them to "".
		 */
		private void initFields() {
		}

		public final boolean isInitialized() {
			return true;
		}

		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			// The call fills the memoized size before writing, matching SimuRiskProtoInfo's
			// writeTo.
			getSerializedSize();
			if (hasTimeText()) {
				output.writeString(1, getTimeText());
			}
			if (hasXpbl()) {
				output.writeString(2, getXpbl());
			}
			if (hasBdl()) {
				output.writeString(3, getBdl());
			}
			if (hasZdhc()) {
				output.writeString(4, getZdhc());
			}
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		/**
		 * Example: timeText "ab" and bdl "" set give (1 + 1 + 2) + (1 + 1 + 0) = 6 bytes, plus the
		 * unknown fields.
		 */
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (hasTimeText()) {
				size += CodedOutputStream.computeStringSize(1, getTimeText());
			}
			if (hasXpbl()) {
				size += CodedOutputStream.computeStringSize(2, getXpbl());
			}
			if (hasBdl()) {
				size += CodedOutputStream.computeStringSize(3, getBdl());
			}
			if (hasZdhc()) {
				size += CodedOutputStream.computeStringSize(4, getZdhc());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static SimuRiskProtoItem parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
			// As in SimuRiskProtoInfo, each overload parses into a fresh builder and finishes with
			// buildParsed.
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static SimuRiskProtoItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static SimuRiskProtoItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static SimuRiskProtoItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static SimuRiskProtoItem parseFrom(InputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static SimuRiskProtoItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static SimuRiskProtoItem parseDelimitedFrom(java.io.InputStream input) throws IOException {
			Builder builder = newBuilder();
			// Returns null only when the stream was at its end before any length prefix.
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static SimuRiskProtoItem parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static SimuRiskProtoItem parseFrom(CodedInputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static SimuRiskProtoItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(SimuRiskProtoItem prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Holds one SimuRiskProtoItem under construction; the same single-use rules as
		 * SimuRiskProtoInfo.Builder apply.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder> {
			private SimuRiskProtoItem result;

			private Builder() {
			}

			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new SimuRiskProtoItem();
				return builder;
			}

			protected SimuRiskProtoItem internalGetResult() {
				return result;
			}

			public Builder clear() {
				if (result == null) {
					throw new IllegalStateException("Cannot call clear() after build().");
				}
				result = new SimuRiskProtoItem();
				return this;
			}

			public Builder clone() {
				return create().mergeFrom(result);
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return SimuRiskProtoItem.getDescriptor();
			}

			public SimuRiskProtoItem getDefaultInstanceForType() {
				return SimuRiskProtoItem.getDefaultInstance();
			}

			public boolean isInitialized() {
				return result.isInitialized();
			}

			public SimuRiskProtoItem build() {
				// The null test sends a repeated build() to buildPartial's IllegalStateException.
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			private SimuRiskProtoItem buildParsed() throws InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			/**
			 * No list field exists, so nothing needs wrapping before hand-off.
			 */
			public SimuRiskProtoItem buildPartial() {
				if (result == null) {
					throw new IllegalStateException("build() has already been called on this Builder.");
				}
				SimuRiskProtoItem returnMe = result;
				result = null;
				return returnMe;
			}

			public Builder mergeFrom(Message other) {
				if (other instanceof SimuRiskProtoItem) {
					return mergeFrom((SimuRiskProtoItem) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(SimuRiskProtoItem other) {
				// Identity shortcut: merging the shared default instance changes nothing.
				if (other == SimuRiskProtoItem.getDefaultInstance())
					return this;
				// Each field that is set in other overwrites this builder's value; unset fields in
				// other leave this builder's values as they are.
				if (other.hasTimeText()) {
					setTimeText(other.getTimeText());
				}
				if (other.hasXpbl()) {
					setXpbl(other.getXpbl());
				}
				if (other.hasBdl()) {
					setBdl(other.getBdl());
				}
				if (other.hasZdhc()) {
					setZdhc(other.getZdhc());
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2; any other tag is kept as
			 * an unknown field.
			 */
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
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
						setTimeText(input.readString());
						break;
					}
					case 18: {
						setXpbl(input.readString());
						break;
					}
					case 26: {
						setBdl(input.readString());
						break;
					}
					// Tag 34 is (4 << 3) | 2; a later occurrence overwrites an earlier one.
					case 34: {
						setZdhc(input.readString());
						break;
					}
					}
				}
			}

			public boolean hasTimeText() {
				return result.hasTimeText();
			}

			public String getTimeText() {
				return result.getTimeText();
			}

			/**
			 * Rejects null; to drop the value use clearTimeText, which clears the flag.
			 */
			public Builder setTimeText(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTimeText = true;
				result.timeText_ = value;
				return this;
			}

			public Builder clearTimeText() {
				result.hasTimeText = false;
				// Resets the value to "" taken from the default instance and clears the flag.
				result.timeText_ = getDefaultInstance().getTimeText();
				return this;
			}

			public boolean hasXpbl() {
				return result.hasXpbl();
			}

			public String getXpbl() {
				return result.getXpbl();
			}

			/**
			 * Same contract as setTimeText: null is rejected and the flag is set even for "".
			 */
			public Builder setXpbl(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasXpbl = true;
				result.xpbl_ = value;
				return this;
			}

			public Builder clearXpbl() {
				result.hasXpbl = false;
				result.xpbl_ = getDefaultInstance().getXpbl();
				return this;
			}

			public boolean hasBdl() {
				return result.hasBdl();
			}

			public String getBdl() {
				return result.getBdl();
			}

			/**
			 * Same contract as setTimeText for the bdl field.
			 */
			public Builder setBdl(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasBdl = true;
				result.bdl_ = value;
				return this;
			}

			public Builder clearBdl() {
				result.hasBdl = false;
				result.bdl_ = getDefaultInstance().getBdl();
				return this;
			}

			public boolean hasZdhc() {
				return result.hasZdhc();
			}

			public String getZdhc() {
				return result.getZdhc();
			}

			/**
			 * Same contract as setTimeText for the zdhc field.
			 */
			public Builder setZdhc(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasZdhc = true;
				result.zdhc_ = value;
				return this;
			}

			public Builder clearZdhc() {
				result.hasZdhc = false;
				result.zdhc_ = getDefaultInstance().getZdhc();
				return this;
			}
		}

		static {
			// Same order as SimuRiskProtoInfo's static block: build without init, force the outer
			// class to initialize, then run initFields.
			defaultInstance = new SimuRiskProtoItem(true);
			SimuRiskProto.internalForceInit();
			defaultInstance.initFields();
		}
	}

	/**
	 * Assigned once by the descriptor assigner in the static initializer below, and read by each
	 * message's getDescriptor and internalGetFieldAccessorTable.
	 */
	private static Descriptors.Descriptor internal_static_SimuRiskProtoInfo_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_SimuRiskProtoInfo_fieldAccessorTable;
	private static Descriptors.Descriptor internal_static_SimuRiskProtoItem_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_SimuRiskProtoItem_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * The file-level descriptor, set by the assigner when the runtime finishes building it.
	 */
	private static Descriptors.FileDescriptor descriptor;
	static {
		// Serialized descriptor, concatenated from literals; the runtime parses it, and the code
		// here never reads its contents.
		String[] descriptorData = { "\n\023SimuRiskProto.proto\032\fcommon.proto\"n\n\021Si" + "muRiskProtoInfo\022\036\n\006common\030\001 \001(\0132\016.commo"
				+ "n.Common\022\022\n\nexpireDate\030\002 \001(\t\022%\n\tdataArra" + "y\030\003 \003(\0132\022.SimuRiskProtoItem\"N\n\021SimuRisk" + "ProtoItem\022\020\n\010timeText\030\001 \001(\t\022\f\n\004xpbl\030\002 \001" + "(\t\022\013\n\003bdl\030\003 \001(\t\022\f\n\004zdhc\030\004 \001(\tB4\n#com.how"
				+ "buy.wireless.entity.protobufB\rSimuRiskPro" + "to" };
		// The runtime calls this once with the built file descriptor, before
		// internalBuildGeneratedFileFrom returns.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				// Index 0 and index 1 follow the order in which the messages appear in the
				// descriptor, so swapping them would bind each class to the wrong type.
				internal_static_SimuRiskProtoInfo_descriptor = getDescriptor().getMessageTypes().get(0);
				// The runtime pairs these names with accessors such as getCommon and setCommon by
				// reflection, so renaming a method without updating this list breaks reflective
				// access.
				internal_static_SimuRiskProtoInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_SimuRiskProtoInfo_descriptor,
						new java.lang.String[] { "Common", "ExpireDate", "DataArray", }, SimuRiskProtoInfo.class, SimuRiskProtoInfo.Builder.class);
				internal_static_SimuRiskProtoItem_descriptor = getDescriptor().getMessageTypes().get(1);
				internal_static_SimuRiskProtoItem_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_SimuRiskProtoItem_descriptor,
						new java.lang.String[] { "TimeText", "Xpbl", "Bdl", "Zdhc", }, SimuRiskProtoItem.class, SimuRiskProtoItem.Builder.class);
				// Returning null tells the runtime there are no extensions to register.
				return null;
			}
		};
		// The CommonProtos descriptor is passed as a dependency so the type of field common can be
		// resolved while building.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] { CommonProtos.getDescriptor(), }, assigner);
	}

	/**
	 * Empty on purpose: calling it only triggers SimuRiskProto's class initialization, and with it
	 * the descriptor setup above.
	 */
	public static void internalForceInit() {
	}
}
