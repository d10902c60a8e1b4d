/*
 * Defines two protocol buffer message types and their builders: MultiTradeInfo, which holds an
 * optional CommonProtos.Common value and a repeated list of TradeInfo entries, and TradeInfo,
 * which holds six optional string fields. Each message is immutable once built. Values are
 * assembled in a Builder that owns a single mutable result instance and hands it over on build,
 * after which the builder can no longer be used. Parsing goes through a fresh Builder, whose
 * tag-driven mergeFrom loop fills the result. Serialization writes only fields whose has-flag is
 * set, followed by any preserved unknown fields. The outer class's static block builds the file
 * descriptor and the reflection accessor tables that both messages return from getDescriptor and
 * internalGetFieldAccessorTable.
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
 * Outer holder class; it is never instantiated and only carries the nested message types and the
 * shared descriptor state.
 */
public final class MultiTradeInfoProto {
	private MultiTradeInfoProto() {
	}

	/**
	 * No extensions are declared for these messages, so there is nothing to add to the registry.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	/**
	 * Top-level message pairing one optional Common value with an ordered list of TradeInfo
	 * entries.
	 */
	public static final class MultiTradeInfo extends GeneratedMessage {

		private static final MultiTradeInfo defaultInstance;

		static {
			// The instance is created through the no-init constructor first, so that forcing the
			// outer class's initialization can run before initFields touches CommonProtos.Common.
			defaultInstance = new MultiTradeInfo(true);
			MultiTradeInfoProto.internalForceInit();
			defaultInstance.initFields();
		}

		private MultiTradeInfo() {
			initFields();
		}

		/**
		 * Leaves common_ null; only the default instance uses this, and its static block calls
		 * initFields right afterwards.
		 */
		private MultiTradeInfo(boolean noInit) {
		}

		public static MultiTradeInfo getDefaultInstance() {
			return defaultInstance;
		}

		public MultiTradeInfo getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return internal_static_MultiTradeInfo_descriptor;
		}

		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return internal_static_MultiTradeInfo_fieldAccessorTable;
		}

		public static final int COMMON_FIELD_NUMBER = 1;
		/**
		 * Presence is tracked apart from the value, so a message can hold the default Common and
		 * still report it as unset, or explicitly set.
		 */
		private boolean hasCommon;
		private CommonProtos.Common common_;

		public boolean hasCommon() {
			return hasCommon;
		}

		public CommonProtos.Common getCommon() {
			return common_;
		}

		public static final int TRADELIST_FIELD_NUMBER = 2;
		/**
		 * Starts as the shared immutable empty list; builders swap in an ArrayList on the first
		 * add, and buildPartial wraps it read-only.
		 */
		private List<TradeInfo> tradeList_ = Collections.emptyList();

		public List<TradeInfo> getTradeListList() {
			return tradeList_;
		}

		public int getTradeListCount() {
			return tradeList_.size();
		}

		public TradeInfo getTradeList(int index) {
			return tradeList_.get(index);
		}

		/**
		 * Gives common_ the Common default instance, so getCommon never returns null even when
		 * hasCommon is false.
		 */
		private void initFields() {
			common_ = CommonProtos.Common.getDefaultInstance();
		}

		/**
		 * No field is required, so every instance, partial or not, counts as initialized, and
		 * build and buildParsed never throw for missing fields.
		 */
		@Override
		public final boolean isInitialized() {
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Computing the size first fills the memo caches of this message and its nested
			// messages, so the length prefixes that writeMessage emits reuse the cached sizes.
			getSerializedSize();
			if (hasCommon()) {
				output.writeMessage(1, getCommon());
			}
			for (TradeInfo element : getTradeListList()) {
				output.writeMessage(2, element);
			}
			// Fields read during parsing that this type does not know are written back unchanged,
			// so they survive a parse and reserialize round trip.
			getUnknownFields().writeTo(output);
		}

		/**
		 * A value of -1 means the size is not yet computed; caching is valid because a built
		 * message is never changed again.
		 */
		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (hasCommon()) {
				// Each entry costs its tag, a varint length and the nested message's own size, so
				// an empty Common still adds 2 bytes when hasCommon is set.
				size += CodedOutputStream.computeMessageSize(1, getCommon());
			}
			for (TradeInfo element : getTradeListList()) {
				size += CodedOutputStream.computeMessageSize(2, element);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Every parseFrom overload builds a fresh Builder, merges the whole input into it and
		 * returns the result through buildParsed.
		 */
		public static MultiTradeInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static MultiTradeInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static MultiTradeInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static MultiTradeInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static MultiTradeInfo parseFrom(InputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static MultiTradeInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		/**
		 * Returns null when the stream ends before a length prefix is read, which lets callers
		 * read a sequence of length-delimited messages until end of input.
		 */
		public static MultiTradeInfo parseDelimitedFrom(InputStream input) throws IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static MultiTradeInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static MultiTradeInfo parseFrom(CodedInputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static MultiTradeInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies the prototype's set fields into a new builder, so the prototype itself stays
		 * unchanged.
		 */
		public static Builder newBuilder(MultiTradeInfo prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Mutable assembler for MultiTradeInfo; it edits the message instance it holds in result
		 * directly.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder> {
			/**
			 * Non-null until buildPartial hands the instance out; once it is null, every accessor
			 * that reads it fails.
			 */
			private MultiTradeInfo result;

			// Construct using MultiTradeInfo.newBuilder()
			private Builder() {
			}

			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new MultiTradeInfo();
				return builder;
			}

			@Override
			protected MultiTradeInfo internalGetResult() {
				return result;
			}

			@Override
			public Builder clear() {
				// Refuses to reset a consumed builder; otherwise it starts over with a new empty
				// message.
				if (result == null) {
					throw new IllegalStateException("Cannot call clear() after build().");
				}
				result = new MultiTradeInfo();
				return this;
			}

			@Override
			public Builder clone() {
				// The copy gets its own trade list through mergeFrom, so later adds on either
				// builder do not show in the other, while the TradeInfo elements themselves are
				// shared.
				return create().mergeFrom(result);
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return MultiTradeInfo.getDescriptor();
			}

			public MultiTradeInfo getDefaultInstanceForType() {
				return MultiTradeInfo.getDefaultInstance();
			}

			@Override
			public boolean isInitialized() {
				return result.isInitialized();
			}

			/**
			 * Because isInitialized is always true here, this reduces to buildPartial, including
			 * its failure when called twice.
			 */
			public MultiTradeInfo build() {
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			/**
			 * Used by the parse paths so that an incomplete message would surface as
			 * InvalidProtocolBufferException rather than an unchecked exception.
			 */
			private MultiTradeInfo buildParsed() throws InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			public MultiTradeInfo buildPartial() {
				if (result == null) {
					throw new IllegalStateException("build() has already been called on this Builder.");
				}
				// Identity check against the shared empty list: an untouched list stays as it is,
				// while a list filled by the builder is wrapped read-only before release.
				if (result.tradeList_ != Collections.EMPTY_LIST) {
					result.tradeList_ = Collections.unmodifiableList(result.tradeList_);
				}
				MultiTradeInfo returnMe = result;
				// Dropping the reference makes sure the released message can no longer be changed
				// through this builder.
				result = null;
				return returnMe;
			}

			@Override
			public Builder mergeFrom(Message other) {
				// Merges field by field when the other message has this type; any other message
				// type is handled by the library's reflective merge.
				if (other instanceof MultiTradeInfo)
					return mergeFrom((MultiTradeInfo) other);
				else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(MultiTradeInfo other) {
				// Merging the default instance would change nothing, so this identity check skips
				// it.
				if (other == MultiTradeInfo.getDefaultInstance())
					return this;
				if (other.hasCommon()) {
					mergeCommon(other.getCommon());
				}
				// Lists are concatenated, not replaced: merging a message with 3 entries into a
				// builder holding 2 leaves 5, in that order.
				if (!other.tradeList_.isEmpty()) {
					// The current list may be the immutable empty list, which rejects addAll, so
					// an empty list is first replaced by a new ArrayList.
					if (result.tradeList_.isEmpty()) {
						result.tradeList_ = new ArrayList<TradeInfo>();
					}
					result.tradeList_.addAll(other.tradeList_);
				}
				// Unknown fields from the other message are combined with those already held.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				// Starts from the unknown fields already present, so parsing into a non-empty
				// builder keeps them and appends new ones.
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet
						.newBuilder(this.getUnknownFields());
				while (true) {
					// A tag combines field number and wire type as number times 8 plus type: tag
					// 10 is field 1 and tag 18 is field 2, both length-delimited.
					int tag = input.readTag();
					switch (tag) {
					// readTag returns 0 at end of input, which ends the loop normally.
					case 0:
						this.setUnknownFields(unknownFields.build());
						return this;
					default: {
						// Unrecognised tags are stored as unknown fields; a false result signals
						// an end-group tag, which also ends this message.
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							this.setUnknownFields(unknownFields.build());
							return this;
						}
						break;
					}
					case 10: {
						CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
						// A repeated occurrence of field 1 merges into the Common already read
						// rather than replacing it, following protocol buffer rules for singular
						// message fields.
						if (hasCommon()) {
							subBuilder.mergeFrom(getCommon());
						}
						input.readMessage(subBuilder, extensionRegistry);
						setCommon(subBuilder.buildPartial());
						break;
					}
					case 18: {
						TradeInfo.Builder subBuilder = TradeInfo.newBuilder();
						// Each occurrence of field 2 is parsed into its own TradeInfo and
						// appended, so list order follows the order on the wire.
						input.readMessage(subBuilder, extensionRegistry);
						addTradeList(subBuilder.buildPartial());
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
			 * Null is rejected here because getCommon and serialization both rely on a non-null
			 * value whenever hasCommon is true.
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

			public Builder mergeCommon(CommonProtos.Common value) {
				// A field-wise merge happens only when a non-default Common is already set;
				// otherwise the incoming value is taken as is. For example, merging into an unset
				// field just stores the value.
				if (result.hasCommon() && result.common_ != CommonProtos.Common.getDefaultInstance()) {
					result.common_ = CommonProtos.Common.newBuilder(result.common_).mergeFrom(value).buildPartial();
				} else {
					result.common_ = value;
				}
				result.hasCommon = true;
				return this;
			}

			/**
			 * Resets presence and restores the default value, so getCommon still returns a
			 * non-null Common.
			 */
			public Builder clearCommon() {
				result.hasCommon = false;
				result.common_ = CommonProtos.Common.getDefaultInstance();
				return this;
			}

			public List<TradeInfo> getTradeListList() {
				// Read-only view over the list held at this moment; the add methods replace an
				// empty list with a new one, so a view taken while empty does not see later adds.
				return java.util.Collections.unmodifiableList(result.tradeList_);
			}

			public int getTradeListCount() {
				return result.getTradeListCount();
			}

			public TradeInfo getTradeList(int index) {
				return result.getTradeList(index);
			}

			/**
			 * Replaces an existing entry; the index must already exist in the list.
			 */
			public Builder setTradeList(int index, TradeInfo value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.tradeList_.set(index, value);
				return this;
			}

			public Builder setTradeList(int index, TradeInfo.Builder builderForValue) {
				result.tradeList_.set(index, builderForValue.build());
				return this;
			}

			public Builder addTradeList(TradeInfo value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Swaps the immutable empty list for a growable one before the first add.
				if (result.tradeList_.isEmpty()) {
					result.tradeList_ = new ArrayList<TradeInfo>();
				}
				result.tradeList_.add(value);
				return this;
			}

			public Builder addTradeList(TradeInfo.Builder builderForValue) {
				if (result.tradeList_.isEmpty()) {
					result.tradeList_ = new ArrayList<TradeInfo>();
				}
				result.tradeList_.add(builderForValue.build());
				return this;
			}

			public Builder addAllTradeList(Iterable<? extends TradeInfo> values) {
				if (result.tradeList_.isEmpty()) {
					result.tradeList_ = new ArrayList<TradeInfo>();
				}
				// The library helper adds each value to the list and rejects null elements.
				super.addAll(values, result.tradeList_);
				return this;
			}

			public Builder clearTradeList() {
				// Restores the shared empty list; buildPartial's identity check then leaves it
				// unwrapped.
				result.tradeList_ = java.util.Collections.emptyList();
				return this;
			}
		}
	}

	/**
	 * Message with six optional string fields, each tracked with its own has-flag.
	 */
	public static final class TradeInfo extends GeneratedMessage {

		private static final TradeInfo defaultInstance;

		static {
			defaultInstance = new TradeInfo(true);
			// Forces the outer class to initialize first, so the TradeInfo descriptor fields are
			// assigned before they are first read.
			MultiTradeInfoProto.internalForceInit();
			defaultInstance.initFields();
		}

		private TradeInfo() {
			initFields();
		}

		private TradeInfo(boolean noInit) {
		}

		public static TradeInfo getDefaultInstance() {
			return defaultInstance;
		}

		public TradeInfo getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return internal_static_TradeInfo_descriptor;
		}

		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return internal_static_TradeInfo_fieldAccessorTable;
		}

		public static final int JJDM_FIELD_NUMBER = 1;
		private boolean hasJjdm;
		/**
		 * Every string field starts as the empty string, so getters never return null even when
		 * the field is unset.
		 */
		private String jjdm_ = "";

		public boolean hasJjdm() {
			return hasJjdm;
		}

		public String getJjdm() {
			return jjdm_;
		}

		public static final int ALLOWGM_FIELD_NUMBER = 2;
		private boolean hasAllowGM;
		private String allowGM_ = "";

		public boolean hasAllowGM() {
			return hasAllowGM;
		}

		public String getAllowGM() {
			return allowGM_;
		}

		public static final int ALLOWSG_FIELD_NUMBER = 3;
		private boolean hasAllowSG;
		private String allowSG_ = "";

		public boolean hasAllowSG() {
			return hasAllowSG;
		}

		public String getAllowSG() {
			return allowSG_;
		}

		public static final int ALLOWRG_FIELD_NUMBER = 4;
		private boolean hasAllowRG;
		private String allowRG_ = "";

		public boolean hasAllowRG() {
			return hasAllowRG;
		}

		public String getAllowRG() {
			return allowRG_;
		}

		public static final int ALLOWSH_FIELD_NUMBER = 5;
		private boolean hasAllowSH;
		private String allowSH_ = "";

		public boolean hasAllowSH() {
			return hasAllowSH;
		}

		public String getAllowSH() {
			return allowSH_;
		}

		public static final int ALLOWDT_FIELD_NUMBER = 6;
		private boolean hasAllowDT;
		private String allowDT_ = "";

		public boolean hasAllowDT() {
			return hasAllowDT;
		}

		public String getAllowDT() {
			return allowDT_;
		}

		/**
		 * There are no message-typed fields to set up, so this has nothing to do.
		 */
		private void initFields() {
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Fills the size cache before writing, as in MultiTradeInfo.writeTo.
			getSerializedSize();
			// Presence, not content, decides what is written: a field set to "" is still emitted.
			if (hasJjdm()) {
				output.writeString(1, getJjdm());
			}
			if (hasAllowGM()) {
				output.writeString(2, getAllowGM());
			}
			if (hasAllowSG()) {
				output.writeString(3, getAllowSG());
			}
			if (hasAllowRG()) {
				output.writeString(4, getAllowRG());
			}
			if (hasAllowSH()) {
				output.writeString(5, getAllowSH());
			}
			if (hasAllowDT()) {
				output.writeString(6, getAllowDT());
			}
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (hasJjdm()) {
				// An empty jjdm that has been set costs 2 bytes: one for tag 10 and one for the
				// zero length.
				size += CodedOutputStream.computeStringSize(1, getJjdm());
			}
			if (hasAllowGM()) {
				size += CodedOutputStream.computeStringSize(2, getAllowGM());
			}
			if (hasAllowSG()) {
				size += CodedOutputStream.computeStringSize(3, getAllowSG());
			}
			if (hasAllowRG()) {
				size += CodedOutputStream.computeStringSize(4, getAllowRG());
			}
			if (hasAllowSH()) {
				size += CodedOutputStream.computeStringSize(5, getAllowSH());
			}
			if (hasAllowDT()) {
				size += CodedOutputStream.computeStringSize(6, getAllowDT());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Same parse paths as MultiTradeInfo: a fresh builder, a full merge, then buildParsed.
		 */
		public static TradeInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static TradeInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static TradeInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static TradeInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static TradeInfo parseFrom(InputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static TradeInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static TradeInfo parseDelimitedFrom(InputStream input) throws IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static TradeInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static TradeInfo parseFrom(CodedInputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static TradeInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(TradeInfo prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		public static final class Builder extends GeneratedMessage.Builder<Builder> {
			private TradeInfo result;

			// Construct using TradeInfo.newBuilder()
			private Builder() {
			}

			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new TradeInfo();
				return builder;
			}

			@Override
			protected TradeInfo internalGetResult() {
				return result;
			}

			@Override
			public Builder clear() {
				if (result == null) {
					throw new IllegalStateException("Cannot call clear() after build().");
				}
				result = new TradeInfo();
				return this;
			}

			@Override
			public Builder clone() {
				return create().mergeFrom(result);
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return TradeInfo.getDescriptor();
			}

			public TradeInfo getDefaultInstanceForType() {
				return TradeInfo.getDefaultInstance();
			}

			@Override
			public boolean isInitialized() {
				return result.isInitialized();
			}

			public TradeInfo build() {
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			private TradeInfo buildParsed() throws InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			public TradeInfo buildPartial() {
				if (result == null) {
					throw new IllegalStateException("build() has already been called on this Builder.");
				}
				// Unlike the MultiTradeInfo builder, there is no list to freeze, so the instance
				// is simply handed over.
				TradeInfo returnMe = result;
				result = null;
				return returnMe;
			}

			@Override
			public Builder mergeFrom(Message other) {
				if (other instanceof TradeInfo)
					return mergeFrom((TradeInfo) other);
				else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(TradeInfo other) {
				// Skips the default instance by identity, since it has no fields set.
				if (other == TradeInfo.getDefaultInstance())
					return this;
				if (other.hasJjdm()) {
					// String fields from the other message overwrite the current values; nothing
					// is concatenated.
					setJjdm(other.getJjdm());
				}
				if (other.hasAllowGM()) {
					setAllowGM(other.getAllowGM());
				}
				if (other.hasAllowSG()) {
					setAllowSG(other.getAllowSG());
				}
				if (other.hasAllowRG()) {
					setAllowRG(other.getAllowRG());
				}
				if (other.hasAllowSH()) {
					setAllowSH(other.getAllowSH());
				}
				if (other.hasAllowDT()) {
					setAllowDT(other.getAllowDT());
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				// Unknown fields already held by the builder are kept and extended during parsing.
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet
						.newBuilder(this.getUnknownFields());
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
					// Tags 10, 18, 26, 34, 42 and 50 are fields 1 to 6 with the length-delimited
					// wire type; a repeated tag overwrites the earlier value.
					case 10: {
						setJjdm(input.readString());
						break;
					}
					case 18: {
						setAllowGM(input.readString());
						break;
					}
					case 26: {
						setAllowSG(input.readString());
						break;
					}
					case 34: {
						setAllowRG(input.readString());
						break;
					}
					case 42: {
						setAllowSH(input.readString());
						break;
					}
					case 50: {
						setAllowDT(input.readString());
						break;
					}
					}
				}
			}

			public boolean hasJjdm() {
				return result.hasJjdm();
			}

			public String getJjdm() {
				return result.getJjdm();
			}

			/**
			 * Null is rejected so that a set field always has a string to serialize.
			 */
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
				// Resetting to the default instance's value restores the empty string.
				result.jjdm_ = getDefaultInstance().getJjdm();
				return this;
			}

			public boolean hasAllowGM() {
				return result.hasAllowGM();
			}

			public String getAllowGM() {
				return result.getAllowGM();
			}

			public Builder setAllowGM(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasAllowGM = true;
				result.allowGM_ = value;
				return this;
			}

			public Builder clearAllowGM() {
				result.hasAllowGM = false;
				result.allowGM_ = getDefaultInstance().getAllowGM();
				return this;
			}

			public boolean hasAllowSG() {
				return result.hasAllowSG();
			}

			public String getAllowSG() {
				return result.getAllowSG();
			}

			public Builder setAllowSG(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasAllowSG = true;
				result.allowSG_ = value;
				return this;
			}

			public Builder clearAllowSG() {
				result.hasAllowSG = false;
				result.allowSG_ = getDefaultInstance().getAllowSG();
				return this;
			}

			public boolean hasAllowRG() {
				return result.hasAllowRG();
			}

			public String getAllowRG() {
				return result.getAllowRG();
			}

			public Builder setAllowRG(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasAllowRG = true;
				result.allowRG_ = value;
				return this;
			}

			public Builder clearAllowRG() {
				result.hasAllowRG = false;
				result.allowRG_ = getDefaultInstance().getAllowRG();
				return this;
			}

			public boolean hasAllowSH() {
				return result.hasAllowSH();
			}

			public String getAllowSH() {
				return result.getAllowSH();
			}

			public Builder setAllowSH(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasAllowSH = true;
				result.allowSH_ = value;
				return this;
			}

			public Builder clearAllowSH() {
				result.hasAllowSH = false;
				result.allowSH_ = getDefaultInstance().getAllowSH();
				return this;
			}

			public boolean hasAllowDT() {
				return result.hasAllowDT();
			}

			public String getAllowDT() {
				return result.getAllowDT();
			}

			public Builder setAllowDT(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasAllowDT = true;
				result.allowDT_ = value;
				return this;
			}

			public Builder clearAllowDT() {
				result.hasAllowDT = false;
				result.allowDT_ = getDefaultInstance().getAllowDT();
				return this;
			}
		}
	}

	/**
	 * These are assigned only inside the descriptor assigner in the static block below; until then
	 * they are null.
	 */
	private static Descriptors.Descriptor internal_static_MultiTradeInfo_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_MultiTradeInfo_fieldAccessorTable;
	private static Descriptors.Descriptor internal_static_TradeInfo_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_TradeInfo_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;
	static {
		// Serialized form of the file's descriptor, split into several literals; the library
		// parses it at class initialization.
		String[] descriptorData = { "\n\024multiTradeInfo.proto\032\014common.proto\"O\n\016M" +
				"ultiTradeInfo\022\036\n\006common\030\001 \001(\0132\016.common.Co" +
				"mmon\022\035\n\ttradeList\030\002 \003(\0132\n.TradeInfo\"n\n\tT" +
				"radeInfo\022\f\n\004jjdm\030\001 \001(\t\022\017\n\007allowGM\030\002 \001(\t\022" +
				"\017\n\007allowSG\030\003 \001(\t\022\017\n\007allowRG\030\004 \001(\t\022\017\n\007allo" +
				"wSH\030\005 \001(\t\022\017\n\007allowDT\030\006 \001(\tB:\n#com.evlavo" +
				".wireless.entity.protobufB\023MultiTradeInf" +
				"oProto" };
		// Callback run once the file descriptor has been built, to capture it and derive the
		// per-message descriptors and accessor tables.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				// Message types are indexed in declaration order: index 0 belongs to
				// MultiTradeInfo and index 1 to TradeInfo.
				internal_static_MultiTradeInfo_descriptor = getDescriptor().getMessageTypes().get(0);
				// The name array lists the field accessor base names in field order; reflection
				// resolves methods such as getCommon and getTradeList from these names.
				internal_static_MultiTradeInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
						internal_static_MultiTradeInfo_descriptor, new String[] { "Common", "TradeList", },
						MultiTradeInfo.class, MultiTradeInfo.Builder.class);
				internal_static_TradeInfo_descriptor = getDescriptor().getMessageTypes().get(1);
				internal_static_TradeInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_TradeInfo_descriptor,
						new String[] { "Jjdm", "AllowGM", "AllowSG", "AllowRG", "AllowSH", "AllowDT", },
						TradeInfo.class, TradeInfo.Builder.class);
				return null;
			}
		};
		// Builds the descriptor against the CommonProtos file descriptor as its dependency, then
		// calls the assigner above.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
				CommonProtos.getDescriptor(), }, assigner);
	}

	/**
	 * Empty on purpose: calling it from a nested class forces this outer class, and so its
	 * descriptor static block, to initialize.
	 */
	public static void internalForceInit() {
	}
}
