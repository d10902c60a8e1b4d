/*
 * Defines two protocol buffer message types with their builders: an outer message holding an
 * optional common header message and a repeated list of inner records, where each inner record
 * holds four optional string fields. Incoming bytes reach a static parse method, which creates a
 * fresh builder, feeds the bytes into that builder's tag-driven mergeFrom loop, and returns the
 * message through buildParsed. Outgoing data goes through writeTo, which caches the total size and
 * then emits the set fields in field-number order, followed by any unknown fields. Each builder
 * owns one mutable result instance and gives it up on buildPartial, after which build,
 * buildPartial and clear throw IllegalStateException. The outer class's static block builds a file
 * descriptor from an embedded serialized descriptor plus the common descriptor it depends on, then
 * fills the per-type descriptors and field accessor tables that the reflection-based methods read.
 */
package com.evlavo.fund.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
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

public final class SyncMarkedfundProto {
	/**
	 * The private constructor blocks instantiation, so the class serves only as a holder of static
	 * members and nested types.
	 */
	private SyncMarkedfundProto() {
	}

	/**
	 * No extensions are declared for these messages, so the registry passed in is left unchanged.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	/**
	 * Outer message: field 1 is a single nested Common and field 2 is a repeated list of
	 * MarkedfundInfo; instances are effectively immutable once a builder has handed them out.
	 */
	public static final class SyncMarkedfundProtoInfo extends GeneratedMessage {
		// Use SyncMarkedfundProtoInfo.newBuilder() to construct.
		private SyncMarkedfundProtoInfo() {
			// Gives common_ its default instance, so getCommon returns a usable object rather than
			// null even when the field was never set.
			initFields();
		}

		/**
		 * Used only for the default instance, which leaves common_ null until the static block
		 * below calls initFields after the descriptors are forced into existence.
		 */
		private SyncMarkedfundProtoInfo(boolean noInit) {
		}

		private static final SyncMarkedfundProtoInfo defaultInstance;

		public static SyncMarkedfundProtoInfo getDefaultInstance() {
			return defaultInstance;
		}

		@Override
		public SyncMarkedfundProtoInfo getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return SyncMarkedfundProto.internal_static_SyncMarkedfundProtoInfo_descriptor;
		}

		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return SyncMarkedfundProto.internal_static_SyncMarkedfundProtoInfo_fieldAccessorTable;
		}

		/**
		 * Field 1 with wire type 2 (length-delimited) gives the tag byte 10 that the parser
		 * switches on: (1 << 3) | 2 = 10.
		 */
		public static final int COMMON_FIELD_NUMBER = 1;
		/**
		 * Presence is tracked apart from the value, so a Common explicitly set to its default is
		 * still written, while an unset one is skipped.
		 */
		private boolean hasCommon;
		private CommonProtos.Common common_;

		public boolean hasCommon() {
			return hasCommon;
		}

		public CommonProtos.Common getCommon() {
			return common_;
		}

		public static final int DATAARRAY_FIELD_NUMBER = 2;
		/**
		 * Starts as the shared immutable empty list; builder methods swap in an ArrayList before
		 * the first element is added, so an empty message allocates no list.
		 */
		private java.util.List<MarkedfundInfo> dataArray_ = java.util.Collections.emptyList();

		/**
		 * Returns the backing list directly; after buildPartial it is an unmodifiable wrapper, or
		 * the shared empty list when nothing was added.
		 */
		public java.util.List<MarkedfundInfo> getDataArrayList() {
			return dataArray_;
		}

		public int getDataArrayCount() {
			return dataArray_.size();
		}

		public MarkedfundInfo getDataArray(int index) {
			return dataArray_.get(index);
		}

		private void initFields() {
			common_ = CommonProtos.Common.getDefaultInstance();
		}

		@Override
		public final boolean isInitialized() {
			// Reports initialized unconditionally, so build and buildParsed never throw the
			// uninitialized-message exception for this type.
			return true;
		}

		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			// Computing the size first fills the memoized sizes of this message and, through
			// computeMessageSize, of its nested messages, so the length prefixes written by
			// writeMessage are read from those caches.
			getSerializedSize();
			if (hasCommon()) {
				output.writeMessage(1, getCommon());
			}
			// Each element becomes its own field-2 record in list order; an empty list writes
			// nothing for this field.
			for (MarkedfundInfo element : getDataArrayList()) {
				output.writeMessage(2, element);
			}
			// Unknown fields kept from parsing are written after the known ones, so they survive a
			// parse-then-write round trip.
			getUnknownFields().writeTo(output);
		}

		/**
		 * -1 marks the size as not yet computed; a real encoded size is never negative, so the two
		 * cannot be confused.
		 */
		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			// Once computed, the cached value is returned without walking the fields again.
			if (size != -1) {
				return size;
			}

			size = 0;
			if (hasCommon()) {
				// The size covers the tag, the length varint and the nested body; for example, a
				// 5-byte Common costs 1 + 1 + 5 = 7 bytes.
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getCommon());
			}
			for (MarkedfundInfo element : getDataArrayList()) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, element);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static SyncMarkedfundProtoInfo parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			// Every parse overload follows the same path: fresh builder, merge the input, then
			// buildParsed, which turns an uninitialized result into
			// InvalidProtocolBufferException.
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static SyncMarkedfundProtoInfo parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static SyncMarkedfundProtoInfo parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static SyncMarkedfundProtoInfo parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static SyncMarkedfundProtoInfo parseFrom(InputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static SyncMarkedfundProtoInfo parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static SyncMarkedfundProtoInfo parseDelimitedFrom(InputStream input)
				throws IOException {
			Builder builder = newBuilder();
			// mergeDelimitedFrom reads a varint length prefix and then that many bytes; it returns
			// false when the stream is already at its end, which this method reports as null
			// instead of an empty message.
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static SyncMarkedfundProtoInfo parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static SyncMarkedfundProtoInfo parseFrom(CodedInputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static SyncMarkedfundProtoInfo parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies the prototype by merging it into an empty builder; the prototype itself is not
		 * changed.
		 */
		public static Builder newBuilder(SyncMarkedfundProtoInfo prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Builder that accumulates fields into a single private result instance and hands that
		 * instance over on build.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder> {
			private Builder() {
			}

			/**
			 * Message under construction; it becomes null once buildPartial hands it out, which is
			 * how a second build is detected.
			 */
			private SyncMarkedfundProtoInfo result;

			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new SyncMarkedfundProtoInfo();
				return builder;
			}

			@Override
			protected SyncMarkedfundProtoInfo internalGetResult() {
				return result;
			}

			@Override
			public Builder clear() {
				// A null result means the builder has already been built, so clearing is refused
				// rather than silently reviving it.
				if (result == null) {
					throw new IllegalStateException("Cannot call clear() after build().");
				}
				result = new SyncMarkedfundProtoInfo();
				return this;
			}

			@Override
			public Builder clone() {
				// The copy gets its own fresh result, with this builder's current fields merged
				// in.
				return create().mergeFrom(result);
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return SyncMarkedfundProtoInfo.getDescriptor();
			}

			@Override
			public SyncMarkedfundProtoInfo getDefaultInstanceForType() {
				return SyncMarkedfundProtoInfo.getDefaultInstance();
			}

			@Override
			public boolean isInitialized() {
				return result.isInitialized();
			}

			@Override
			public SyncMarkedfundProtoInfo build() {
				// The null check leaves the already-built case to buildPartial, which throws the
				// clearer IllegalStateException.
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			/**
			 * Used by the parse methods so that a validation failure comes out as
			 * InvalidProtocolBufferException, the exception type parse callers already handle.
			 */
			private SyncMarkedfundProtoInfo buildParsed() throws InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			@Override
			public SyncMarkedfundProtoInfo buildPartial() {
				if (result == null) {
					throw new IllegalStateException("build() has already been called on this Builder.");
				}
				// The identity test skips wrapping when the list is still the shared empty list,
				// which is already immutable; any real list is wrapped so the built message cannot
				// be changed through it.
				if (result.dataArray_ != java.util.Collections.EMPTY_LIST) {
					result.dataArray_ = java.util.Collections.unmodifiableList(result.dataArray_);
				}
				SyncMarkedfundProtoInfo returnMe = result;
				// Dropping the reference hands the instance over to the caller, so further builder
				// calls cannot alter a message that has already been returned.
				result = null;
				return returnMe;
			}

			@Override
			public Builder mergeFrom(Message other) {
				if (other instanceof SyncMarkedfundProtoInfo) {
					return mergeFrom((SyncMarkedfundProtoInfo) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(SyncMarkedfundProtoInfo other) {
				// Merging the default instance would change nothing, so the identity check returns
				// early.
				if (other == SyncMarkedfundProtoInfo.getDefaultInstance()) {
					return this;
				}
				if (other.hasCommon()) {
					// A singular message field is merged field by field, not replaced, matching
					// how the parser treats repeated occurrences of field 1.
					mergeCommon(other.getCommon());
				}
				// Repeated fields are concatenated: merging 2 records into a builder holding 3
				// leaves 5, with the existing ones first.
				if (!other.dataArray_.isEmpty()) {
					// An empty list may be the immutable shared one, so it is replaced with an
					// ArrayList before addAll.
					if (result.dataArray_.isEmpty()) {
						result.dataArray_ = new java.util.ArrayList<MarkedfundInfo>();
					}
					result.dataArray_.addAll(other.dataArray_);
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				// Seeding with the current unknown fields makes repeated merges accumulate unknown
				// data instead of discarding what was kept earlier.
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
				while (true) {
					// A tag is the field number shifted left by 3, combined with the wire type; 0
					// means the input has ended.
					int tag = input.readTag();
					switch (tag) {
						case 0:
							this.setUnknownFields(unknownFields.build());
							return this;
						default: {
							// Unrecognised tags are kept as unknown fields; a false return (an
							// end-group tag) ends this message's parse.
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								this.setUnknownFields(unknownFields.build());
								return this;
							}
							break;
						}
						case 10: {
							CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
							// When field 1 appears more than once, each occurrence is merged onto
							// the previous value rather than replacing it.
							if (hasCommon()) {
								subBuilder.mergeFrom(getCommon());
							}
							input.readMessage(subBuilder, extensionRegistry);
							// buildPartial skips the initialization check, so nested values are
							// accepted as read.
							setCommon(subBuilder.buildPartial());
							break;
						}
						// Tag 18 is field 2 with wire type 2; each occurrence appends exactly one
						// record, keeping the order of the input.
						case 18: {
							MarkedfundInfo.Builder subBuilder = MarkedfundInfo.newBuilder();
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
			 * Null is rejected up front, so common_ never holds null after a set.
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
			 * Builds the given sub-builder immediately; later changes to that sub-builder do not
			 * reach this message.
			 */
			public Builder setCommon(CommonProtos.Common.Builder builderForValue) {
				result.hasCommon = true;
				result.common_ = builderForValue.build();
				return this;
			}

			public Builder mergeCommon(CommonProtos.Common value) {
				// With no value present, or only the default, the incoming value is stored as is;
				// otherwise the two are merged, and the incoming singular fields win.
				if (result.hasCommon() && result.common_ != CommonProtos.Common.getDefaultInstance()) {
					result.common_ = CommonProtos.Common.newBuilder(result.common_).mergeFrom(value)
							.buildPartial();
				} else {
					result.common_ = value;
				}
				result.hasCommon = true;
				return this;
			}

			public Builder clearCommon() {
				// Resets presence and restores the default instance, so getCommon still returns a
				// non-null value after clearing.
				result.hasCommon = false;
				result.common_ = CommonProtos.Common.getDefaultInstance();
				return this;
			}

			public java.util.List<MarkedfundInfo> getDataArrayList() {
				// Read-only view of the live list: callers see later additions but cannot modify
				// it through the view.
				return java.util.Collections.unmodifiableList(result.dataArray_);
			}

			public int getDataArrayCount() {
				return result.getDataArrayCount();
			}

			public MarkedfundInfo getDataArray(int index) {
				return result.getDataArray(index);
			}

			public Builder setDataArray(int index, MarkedfundInfo value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Replaces an existing element only; index must be below getDataArrayCount,
				// because no list is allocated here.
				result.dataArray_.set(index, value);
				return this;
			}

			public Builder setDataArray(int index, MarkedfundInfo.Builder builderForValue) {
				result.dataArray_.set(index, builderForValue.build());
				return this;
			}

			public Builder addDataArray(MarkedfundInfo value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Lazily swaps the shared empty list for a growable one on the first add.
				if (result.dataArray_.isEmpty()) {
					result.dataArray_ = new java.util.ArrayList<MarkedfundInfo>();
				}
				result.dataArray_.add(value);
				return this;
			}

			public Builder addDataArray(MarkedfundInfo.Builder builderForValue) {
				if (result.dataArray_.isEmpty()) {
					result.dataArray_ = new java.util.ArrayList<MarkedfundInfo>();
				}
				result.dataArray_.add(builderForValue.build());
				return this;
			}

			public Builder addAllDataArray(Iterable<? extends MarkedfundInfo> values) {
				if (result.dataArray_.isEmpty()) {
					result.dataArray_ = new java.util.ArrayList<MarkedfundInfo>();
				}
				// Appends the values in iteration order after any elements already present.
				super.addAll(values, result.dataArray_);
				return this;
			}

			public Builder clearDataArray() {
				// Reverts to the shared empty list instead of clearing in place, so a list already
				// wrapped by buildPartial is never touched.
				result.dataArray_ = java.util.Collections.emptyList();
				return this;
			}
		}

		static {
			// The order matters: create the bare default, force the outer class's static block so
			// the descriptors exist, then initialize fields, whose defaults come from other
			// message classes.
			defaultInstance = new SyncMarkedfundProtoInfo(true);
			SyncMarkedfundProto.internalForceInit();
			defaultInstance.initFields();
		}
	}

	/**
	 * Inner record message with four optional string fields, numbered 1 to 4; each field has its
	 * own presence flag.
	 */
	public static final class MarkedfundInfo extends GeneratedMessage {
		// Use MarkedfundInfo.newBuilder() to construct.
		private MarkedfundInfo() {
			initFields();
		}

		private MarkedfundInfo(boolean noInit) {
		}

		private static final MarkedfundInfo defaultInstance;

		public static MarkedfundInfo getDefaultInstance() {
			return defaultInstance;
		}

		@Override
		public MarkedfundInfo getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return SyncMarkedfundProto.internal_static_MarkedfundInfo_descriptor;
		}

		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return SyncMarkedfundProto.internal_static_MarkedfundInfo_fieldAccessorTable;
		}

		public static final int FUNDCODE_FIELD_NUMBER = 1;
		private boolean hasFundCode;
		/**
		 * Every string field starts as "" with its presence flag false, so the getters never
		 * return null.
		 */
		private String fundCode_ = "";

		public boolean hasFundCode() {
			return hasFundCode;
		}

		public String getFundCode() {
			return fundCode_;
		}

		public static final int IMAGEURL_FIELD_NUMBER = 2;
		private boolean hasImageUrl;
		private String imageUrl_ = "";

		public boolean hasImageUrl() {
			return hasImageUrl;
		}

		public String getImageUrl() {
			return imageUrl_;
		}

		public static final int WIDTH_FIELD_NUMBER = 3;
		private boolean hasWidth;
		private String width_ = "";

		public boolean hasWidth() {
			return hasWidth;
		}

		public String getWidth() {
			return width_;
		}

		public static final int HEIGHT_FIELD_NUMBER = 4;
		private boolean hasHeight;
		private String height_ = "";

		public boolean hasHeight() {
			return hasHeight;
		}

		public String getHeight() {
			return height_;
		}

		/**
		 * Nothing to set here, because every field's default is already assigned by its
		 * initializer.
		 */
		private void initFields() {
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}

		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
			getSerializedSize();
			// Only fields marked present are written; a field set to "" is still emitted, as a
			// zero-length string.
			if (hasFundCode()) {
				output.writeString(1, getFundCode());
			}
			if (hasImageUrl()) {
				output.writeString(2, getImageUrl());
			}
			if (hasWidth()) {
				output.writeString(3, getWidth());
			}
			if (hasHeight()) {
				output.writeString(4, getHeight());
			}
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (hasFundCode()) {
				// computeStringSize counts the tag, the length varint and the UTF-8 bytes: "abc"
				// under field 1 gives 1 + 1 + 3 = 5.
				size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getFundCode());
			}
			if (hasImageUrl()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getImageUrl());
			}
			if (hasWidth()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getWidth());
			}
			if (hasHeight()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getHeight());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static MarkedfundInfo parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static MarkedfundInfo parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static MarkedfundInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static MarkedfundInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static MarkedfundInfo parseFrom(InputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static MarkedfundInfo parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static MarkedfundInfo parseDelimitedFrom(InputStream input) throws IOException {
			Builder builder = newBuilder();
			// A false return means the stream ended before a length prefix, and null is returned
			// to signal that no message was read.
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static MarkedfundInfo parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static MarkedfundInfo parseFrom(CodedInputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static MarkedfundInfo parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(MarkedfundInfo prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return newBuilder(this);
		}

		public static final class Builder extends GeneratedMessage.Builder<Builder> {
			private Builder() {
			}

			private MarkedfundInfo result;

			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new MarkedfundInfo();
				return builder;
			}

			@Override
			protected MarkedfundInfo internalGetResult() {
				return result;
			}

			@Override
			public Builder clear() {
				if (result == null) {
					throw new IllegalStateException("Cannot call clear() after build().");
				}
				result = new MarkedfundInfo();
				return this;
			}

			@Override
			public Builder clone() {
				return create().mergeFrom(result);
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return MarkedfundInfo.getDescriptor();
			}

			@Override
			public MarkedfundInfo getDefaultInstanceForType() {
				return MarkedfundInfo.getDefaultInstance();
			}

			@Override
			public boolean isInitialized() {
				return result.isInitialized();
			}

			@Override
			public MarkedfundInfo build() {
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			private MarkedfundInfo buildParsed() throws InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			@Override
			public MarkedfundInfo buildPartial() {
				if (result == null) {
					throw new IllegalStateException("build() has already been called on this Builder.");
				}
				// There is no list to freeze in this type, so handing over the instance is all
				// that is needed.
				MarkedfundInfo returnMe = result;
				result = null;
				return returnMe;
			}

			@Override
			public Builder mergeFrom(Message other) {
				if (other instanceof MarkedfundInfo) {
					return mergeFrom((MarkedfundInfo) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(MarkedfundInfo other) {
				// Merging the default instance is skipped because it carries no set fields.
				if (other == MarkedfundInfo.getDefaultInstance()) {
					return this;
				}
				if (other.hasFundCode()) {
					// For singular string fields, a value present in other overwrites the current
					// one; absent fields leave the current values alone.
					setFundCode(other.getFundCode());
				}
				if (other.hasImageUrl()) {
					setImageUrl(other.getImageUrl());
				}
				if (other.hasWidth()) {
					setWidth(other.getWidth());
				}
				if (other.hasHeight()) {
					setHeight(other.getHeight());
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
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
						// Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2; if a field
						// repeats in the input, the last occurrence wins.
						case 10: {
							setFundCode(input.readString());
							break;
						}
						case 18: {
							setImageUrl(input.readString());
							break;
						}
						case 26: {
							setWidth(input.readString());
							break;
						}
						case 34: {
							setHeight(input.readString());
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
				// Resets to the default instance's value, which is "", and marks the field absent
				// so writeTo skips it.
				result.fundCode_ = getDefaultInstance().getFundCode();
				return this;
			}

			public boolean hasImageUrl() {
				return result.hasImageUrl();
			}

			public String getImageUrl() {
				return result.getImageUrl();
			}

			public Builder setImageUrl(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasImageUrl = true;
				result.imageUrl_ = value;
				return this;
			}

			public Builder clearImageUrl() {
				result.hasImageUrl = false;
				result.imageUrl_ = getDefaultInstance().getImageUrl();
				return this;
			}

			public boolean hasWidth() {
				return result.hasWidth();
			}

			public String getWidth() {
				return result.getWidth();
			}

			public Builder setWidth(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasWidth = true;
				result.width_ = value;
				return this;
			}

			public Builder clearWidth() {
				result.hasWidth = false;
				result.width_ = getDefaultInstance().getWidth();
				return this;
			}

			public boolean hasHeight() {
				return result.hasHeight();
			}

			public String getHeight() {
				return result.getHeight();
			}

			public Builder setHeight(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHeight = true;
				result.height_ = value;
				return this;
			}

			public Builder clearHeight() {
				result.hasHeight = false;
				result.height_ = getDefaultInstance().getHeight();
				return this;
			}
		}

		static {
			// Same initialization order as the outer message: bare default, forced descriptor
			// setup, then initFields.
			defaultInstance = new MarkedfundInfo(true);
			SyncMarkedfundProto.internalForceInit();
			defaultInstance.initFields();
		}
	}

	/**
	 * Filled once, by the assigner in the static block below; the message classes read them
	 * through getDescriptor and internalGetFieldAccessorTable.
	 */
	private static Descriptors.Descriptor internal_static_SyncMarkedfundProtoInfo_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_SyncMarkedfundProtoInfo_fieldAccessorTable;
	private static Descriptors.Descriptor internal_static_MarkedfundInfo_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_MarkedfundInfo_fieldAccessorTable;

	/**
	 * Returns the file-level descriptor, which the static block has set by the time any nested
	 * message class finishes initializing.
	 */
	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;
	static {
		// Serialized file descriptor split across concatenated literals; the field numbers and
		// types it declares must agree with the tags the parsers switch on.
		java.lang.String[] descriptorData = {
				"\n\031syncMarkedfundProto.proto\032\014common.proto" + "\"]\n\027SyncMarkedfundProtoInfo\022\036\n\006common"
						+ "\030\001 \001(\0132\016.common.Common\022\"\n\tdataArray\030\002 \003(" + "\0132\017.MarkedfundInfo\"S\n\016MarkedfundInfo\022\020"
						+ "\n\010fundCode\030\001 \001(\t\022\020\n\010imageUrl\030\002 \001(\t\022\r\n\005wi"
						+ "dth\030\003 \001(\t\022\016\n\006height\030\004 \001(\tB:\n#com.evlavo." + "wireless.entity.protobufB\023SyncMarkedfu"
						+ "ndProto" };
		// Called by the library once the file descriptor is built, so the static fields are
		// assigned from the finished descriptor.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			@Override
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				// Indexes 0 and 1 follow the order in which the message types are declared in the
				// descriptor; the accessor tables depend on that mapping.
				internal_static_SyncMarkedfundProtoInfo_descriptor = getDescriptor()
						.getMessageTypes().get(0);
				// The names are the camel-case field names used to find the has/get/set accessors
				// by reflection, in field-number order.
				internal_static_SyncMarkedfundProtoInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
						internal_static_SyncMarkedfundProtoInfo_descriptor, new java.lang.String[] {
								"Common", "DataArray", }, SyncMarkedfundProtoInfo.class,
						SyncMarkedfundProtoInfo.Builder.class);
				internal_static_MarkedfundInfo_descriptor = getDescriptor().getMessageTypes().get(1);
				internal_static_MarkedfundInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
						internal_static_MarkedfundInfo_descriptor, new java.lang.String[] {
								"FundCode", "ImageUrl", "Width", "Height", },
						MarkedfundInfo.class, MarkedfundInfo.Builder.class);
				// Returning null signals that no extensions need registering.
				return null;
			}
		};
		// The Common descriptor is passed as a dependency because field 1 refers to that message
		// type.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] {com.evlavo.fund.net.entity.proto.CommonProtos
						.getDescriptor(),
				}, assigner);
	}

	/**
	 * Its empty body is enough: calling any static method triggers class initialization, which
	 * runs the descriptor setup above exactly once.
	 */
	public static void internalForceInit() {
	}
}
