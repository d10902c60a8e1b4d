/*
 * Defines two protocol buffer message types for sharing: an outer message with an optional Common
 * header and a repeated list of items, and an item message with five optional string fields. Each
 * message's nested Builder owns one mutable result instance. The builder fills it through setters,
 * merges, or tag-by-tag parsing from a CodedInputStream, then hands it out once in buildPartial,
 * after which the builder is spent. Writing first computes and caches the encoded size, then emits
 * fields in field-number order followed by unknown fields. The outer static initializer builds the
 * file descriptor and the per-message descriptors and accessor tables; each message's static block
 * calls internalForceInit so that this happens before its default instance is finished.
 */
package com.evlavo.fund.base.proto;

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
import com.evlavo.fund.net.entity.proto.CommonProtos.Common;

/**
 * 分享
 */
public final class ShareMessageProto {
	/**
	 * No instances; the class only holds nested message types and static descriptor state.
	 */
	private ShareMessageProto() {
	}

	/**
	 * The body is empty, so any registry passed in is left unchanged.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	/**
	 * Outer share message: an optional Common header as field 1 and repeated items as field 2.
	 */
	public static final class ShareMessageProtoInfo extends
			GeneratedMessage {
		// Use ShareMessageProtoInfo.newBuilder() to construct.
		private ShareMessageProtoInfo() {
			// Sets common_ to the Common default, so getCommon returns a non-null value even when
			// hasCommon is false.
			initFields();
		}

		/**
		 * Skips initFields; the static block uses this constructor for the default instance and
		 * calls initFields only after internalForceInit.
		 */
		private ShareMessageProtoInfo(boolean noInit) {
		}

		/**
		 * Shared empty instance; mergeFrom compares against it by identity to skip work.
		 */
		private static final ShareMessageProtoInfo defaultInstance;

		public static ShareMessageProtoInfo getDefaultInstance() {
			return defaultInstance;
		}

		public ShareMessageProtoInfo getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			// Set by the assigner in ShareMessageProto's static block; null if read before that
			// block has run.
			return ShareMessageProto.internal_static_ShareMessageProtoInfo_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return ShareMessageProto.internal_static_ShareMessageProtoInfo_fieldAccessorTable;
		}

		public static final int COMMON_FIELD_NUMBER = 1;
		/**
		 * Presence is tracked apart from common_, because common_ holds the Common default even
		 * when the field is unset.
		 */
		private boolean hasCommon;
		private Common common_;

		public boolean hasCommon() {
			return hasCommon;
		}

		public Common getCommon() {
			return common_;
		}

		public static final int DATAARRAY_FIELD_NUMBER = 2;
		/**
		 * Starts as the shared immutable empty list; the builder swaps in an ArrayList on first
		 * add, and buildPartial wraps it unmodifiable.
		 */
		private java.util.List<ShareMessageProtoItem> dataArray_ = java.util.Collections.emptyList();

		public java.util.List<ShareMessageProtoItem> getDataArrayList() {
			// Returns the backing list itself, not a copy.
			return dataArray_;
		}

		public int getDataArrayCount() {
			return dataArray_.size();
		}

		public ShareMessageProtoItem getDataArray(int index) {
			// Index must be in 0..count-1, or the list throws IndexOutOfBoundsException.
			return dataArray_.get(index);
		}

		private void initFields() {
			common_ = Common.getDefaultInstance();
		}

		public final boolean isInitialized() {
			// Neither field is required, so this is constant and build or buildParsed never fail
			// for missing fields.
			return true;
		}

		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			// Called first so the size caches are filled before any length-prefixed nested message
			// is written.
			getSerializedSize();
			if (hasCommon()) {
				output.writeMessage(1, getCommon());
			}
			for (ShareMessageProtoItem element : getDataArrayList()) {
				// Each item becomes its own field-2 entry, in list order; an empty list writes
				// nothing.
				output.writeMessage(2, element);
			}
			// Unknown fields kept from parsing are written last, so a parse-then-write round trip
			// keeps them.
			getUnknownFields().writeTo(output);
		}

		/**
		 * -1 means not yet computed; the value is never reset, so the message must not change
		 * after its size is first asked.
		 */
		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (hasCommon()) {
				// Counts the tag, the length varint and the nested bytes; a 3-byte Common adds 1 +
				// 1 + 3 = 5.
				size += CodedOutputStream.computeMessageSize(1, getCommon());
			}
			for (ShareMessageProtoItem element : getDataArrayList()) {
				size += CodedOutputStream.computeMessageSize(2, element);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static ShareMessageProtoInfo parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			// Each parse entry point creates a fresh builder, merges the whole input, and finishes
			// with buildParsed, which reports problems as InvalidProtocolBufferException.
			return (ShareMessageProtoInfo) newBuilder().mergeFrom(data).buildParsed();
		}

		public static ShareMessageProtoInfo parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (ShareMessageProtoInfo) newBuilder().mergeFrom(data, extensionRegistry)
					.buildParsed();
		}

		public static ShareMessageProtoInfo parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return (ShareMessageProtoInfo) newBuilder().mergeFrom(data).buildParsed();
		}

		public static ShareMessageProtoInfo parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (ShareMessageProtoInfo) newBuilder().mergeFrom(data, extensionRegistry)
					.buildParsed();
		}

		public static ShareMessageProtoInfo parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return (ShareMessageProtoInfo) newBuilder().mergeFrom(input).buildParsed();
		}

		public static ShareMessageProtoInfo parseFrom(java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return (ShareMessageProtoInfo) newBuilder().mergeFrom(input, extensionRegistry)
					.buildParsed();
		}

		public static ShareMessageProtoInfo parseDelimitedFrom(
				java.io.InputStream input) throws java.io.IOException {
			Builder builder = newBuilder();
			// Reads one length-prefixed message; false means the stream was already at its end, so
			// null is returned and callers can loop until null.
			if (builder.mergeDelimitedFrom(input)) {
				return (ShareMessageProtoInfo) builder.buildParsed();
			} else {
				return null;
			}
		}

		public static ShareMessageProtoInfo parseDelimitedFrom(
				java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
				return (ShareMessageProtoInfo) builder.buildParsed();
			} else {
				return null;
			}
		}

		public static ShareMessageProtoInfo parseFrom(CodedInputStream input)
				throws java.io.IOException {
			return (ShareMessageProtoInfo) newBuilder().mergeFrom(input).buildParsed();
		}

		public static ShareMessageProtoInfo parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(ShareMessageProtoInfo prototype) {
			// The merge copies the prototype's fields into a fresh builder and leaves the
			// prototype itself unchanged.
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Wraps one mutable result that every setter writes into directly; buildPartial hands it
		 * out and nulls it, so each builder yields one message.
		 */
		public static final class Builder
				extends				GeneratedMessage.Builder<Builder> {
			private ShareMessageProtoInfo result;

			// Construct using ShareMessageProtoInfo.newBuilder()
			private Builder() {
			}

			private static Builder create() {
				Builder builder = new Builder();
				// The no-arg constructor runs initFields, so the new result starts with the Common
				// default.
				builder.result = new ShareMessageProtoInfo();
				return builder;
			}

			protected ShareMessageProtoInfo internalGetResult() {
				return result;
			}

			/**
			 * Replaces result with a fresh instance instead of clearing fields one by one; throws
			 * once build has consumed the result.
			 */
			public Builder clear() {
				if (result == null) {
					throw new IllegalStateException(
							"Cannot call clear() after build().");
				}
				result = new ShareMessageProtoInfo();
				return this;
			}

			public Builder clone() {
				// Copies the current state into a new builder through a merge; the two builders
				// then hold separate results.
				return create().mergeFrom(result);
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return ShareMessageProtoInfo.getDescriptor();
			}

			public ShareMessageProtoInfo getDefaultInstanceForType() {
				return ShareMessageProtoInfo.getDefaultInstance();
			}

			public boolean isInitialized() {
				return result.isInitialized();
			}

			public ShareMessageProtoInfo build() {
				// The null check lets a spent builder reach buildPartial's IllegalStateException
				// instead of failing inside isInitialized.
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			/**
			 * Used by the parse methods, so their callers see InvalidProtocolBufferException
			 * rather than UninitializedMessageException.
			 */
			private ShareMessageProtoInfo buildParsed()
					throws InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			public ShareMessageProtoInfo buildPartial() {
				if (result == null) {
					throw new IllegalStateException(
							"build() has already been called on this Builder.");
				}
				// Identity test: the shared empty list is already immutable, so only a list
				// created by an add or merge gets wrapped.
				if (result.dataArray_ != java.util.Collections.EMPTY_LIST) {
					result.dataArray_ = java.util.Collections.unmodifiableList(result.dataArray_);
				}
				ShareMessageProtoInfo returnMe = result;
				// Nulling result makes the builder single-use; later build or clear calls throw
				// IllegalStateException, and setters can no longer reach a result.
				result = null;
				return returnMe;
			}

			public Builder mergeFrom(Message other) {
				if (other instanceof ShareMessageProtoInfo) {
					return mergeFrom((ShareMessageProtoInfo) other);
				} else {
					// Messages of other types take the superclass merge path.
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(ShareMessageProtoInfo other) {
				// Merging the default instance changes nothing, so it returns at once.
				if (other == ShareMessageProtoInfo.getDefaultInstance())
					return this;
				if (other.hasCommon()) {
					// Merges into the existing header field by field rather than replacing it.
					mergeCommon(other.getCommon());
				}
				if (!other.dataArray_.isEmpty()) {
					// An empty list may still be the shared immutable one, so a new ArrayList is
					// made before addAll; merging 2 items into an empty builder gives 2, and
					// merging 3 more gives 5.
					if (result.dataArray_.isEmpty()) {
						result.dataArray_ = new java.util.ArrayList<ShareMessageProtoItem>();
					}
					result.dataArray_.addAll(other.dataArray_);
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
				// Starts from the unknown fields already held, so parsing adds to them instead of
				// dropping earlier ones.
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
				while (true) {
					// A tag is the field number shifted left by 3, ORed with the wire type; 0
					// means the input has ended.
					int tag = input.readTag();
					switch (tag) {
						case 0 :
							this.setUnknownFields(unknownFields.build());
							return this;
						// Unmatched tags are stored in unknownFields; a false return from
						// parseUnknownField, as on an end-group tag, ends this message.
						default : {
							if (!parseUnknownField(input, unknownFields,
									extensionRegistry, tag)) {
								this.setUnknownFields(unknownFields.build());
								return this;
							}
							break;
						}
						// 10 = (1 << 3) | 2: field 1, length-delimited.
						case 10 : {
							Common.Builder subBuilder = Common.newBuilder();
							// A repeated field-1 entry merges into the Common already read instead
							// of replacing it.
							if (hasCommon()) {
								subBuilder.mergeFrom(getCommon());
							}
							input.readMessage(subBuilder, extensionRegistry);
							setCommon(subBuilder.buildPartial());
							break;
						}
						// 18 = (2 << 3) | 2; every occurrence appends one item.
						case 18 : {
							ShareMessageProtoItem.Builder subBuilder = ShareMessageProtoItem.newBuilder();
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

			public Common getCommon() {
				return result.getCommon();
			}

			public Builder setCommon(Common value) {
				// Null is rejected before the presence flag is touched, so a failed call leaves
				// the state as it was.
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasCommon = true;
				result.common_ = value;
				return this;
			}

			public Builder setCommon(Common.Builder builderForValue) {
				result.hasCommon = true;
				// Builds the given builder immediately, so that builder is consumed and its later
				// changes do not reach this message.
				result.common_ = builderForValue.build();
				return this;
			}

			public Builder mergeCommon(Common value) {
				// Merges only into a present, non-default header; otherwise value is stored as-is,
				// so merging into an unset field equals setting it.
				if (result.hasCommon()
						&& result.common_ != Common.getDefaultInstance()) {
					result.common_ = Common.newBuilder(result.common_).mergeFrom(value).buildPartial();
				} else {
					result.common_ = value;
				}
				result.hasCommon = true;
				return this;
			}

			public Builder clearCommon() {
				result.hasCommon = false;
				// Restores the default, so getCommon stays non-null after clearing.
				result.common_ = Common.getDefaultInstance();
				return this;
			}

			public java.util.List<ShareMessageProtoItem> getDataArrayList() {
				// Read-only view of the live list; later adds through this builder show up in it.
				return java.util.Collections.unmodifiableList(result.dataArray_);
			}

			public int getDataArrayCount() {
				return result.getDataArrayCount();
			}

			public ShareMessageProtoItem getDataArray(int index) {
				return result.getDataArray(index);
			}

			public Builder setDataArray(int index, ShareMessageProtoItem value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Replaces an existing entry only; the index must be in 0..count-1.
				result.dataArray_.set(index, value);
				return this;
			}

			public Builder setDataArray(int index,
					ShareMessageProtoItem.Builder builderForValue) {
				result.dataArray_.set(index, builderForValue.build());
				return this;
			}

			public Builder addDataArray(ShareMessageProtoItem value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Swaps the shared immutable empty list for a mutable ArrayList on first add;
				// replacing an already empty ArrayList loses nothing.
				if (result.dataArray_.isEmpty()) {
					result.dataArray_ = new java.util.ArrayList<ShareMessageProtoItem>();
				}
				result.dataArray_.add(value);
				return this;
			}

			public Builder addDataArray(ShareMessageProtoItem.Builder builderForValue) {
				if (result.dataArray_.isEmpty()) {
					result.dataArray_ = new java.util.ArrayList<ShareMessageProtoItem>();
				}
				// build() consumes the passed builder.
				result.dataArray_.add(builderForValue.build());
				return this;
			}

            public Builder addAllDataArray(
                Iterable<? extends ShareMessageProtoItem> values) {
                if (result.dataArray_.isEmpty()) {
                    result.dataArray_ = new java.util.ArrayList<ShareMessageProtoItem>();
                }
                // Appends the values in iteration order after the existing items.
                GeneratedMessage.Builder.addAll(values, result.dataArray_);
                return this;
            }

            public Builder clearDataArray() {
				// Back to the shared empty list; the next add allocates a fresh ArrayList.
				result.dataArray_ = java.util.Collections.emptyList();
				return this;
			}

			// @@protoc_insertion_point(builder_scope:ShareMessageProtoInfo)
		}

		static {
			// Order matters: internalForceInit makes ShareMessageProto finish its static
			// initializer before initFields completes the default instance.
			defaultInstance = new ShareMessageProtoInfo(true);
			ShareMessageProto.internalForceInit();
			defaultInstance.initFields();
		}

		// @@protoc_insertion_point(class_scope:ShareMessageProtoInfo)
	}

	/**
	 * Share item: five optional strings, fields 1 to 5, each with its own presence flag.
	 */
	public static final class ShareMessageProtoItem
			extends			GeneratedMessage {
		// Use ShareMessageProtoItem.newBuilder() to construct.
		private ShareMessageProtoItem() {
			initFields();
		}

		private ShareMessageProtoItem(boolean noInit) {
		}

		private static final ShareMessageProtoItem defaultInstance;

		public static ShareMessageProtoItem getDefaultInstance() {
			return defaultInstance;
		}

		public ShareMessageProtoItem getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return ShareMessageProto.internal_static_ShareMessageProtoItem_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return ShareMessageProto.internal_static_ShareMessageProtoItem_fieldAccessorTable;
		}

		// 标题
		public static final int TITLE_FIELD_NUMBER = 1;
		/**
		 * Kept apart from the "" default, so a title explicitly set to "" is still written.
		 */
		private boolean hasTitle;
		private java.lang.String title_ = "";

		public boolean hasTitle() {
			return hasTitle;
		}

		public java.lang.String getTitle() {
			return title_;
		}

		// 图片地址
		public static final int IMAGEURL_FIELD_NUMBER = 2;
		private boolean hasImageUrl;
		private java.lang.String imageUrl_ = "";

		public boolean hasImageUrl() {
			return hasImageUrl;
		}

		public java.lang.String getImageUrl() {
			return imageUrl_;
		}

		// 分享内容
		public static final int CONTENT_FIELD_NUMBER = 3;
		private boolean hasContent;
		private java.lang.String content_ = "";

		public boolean hasContent() {
			return hasContent;
		}

		public java.lang.String getContent() {
			return content_;
		}

		// 分享链接
		public static final int LINK_FIELD_NUMBER = 4;
		private boolean hasLink;
		private java.lang.String link_ = "";

		public boolean hasLink() {
			return hasLink;
		}

		public java.lang.String getLink() {
			return link_;
		}

		// 分享的平台
		public static final int PLATTYPE_FIELD_NUMBER = 5;
		private boolean hasPlatType;
		private java.lang.String platType_ = "";

		public boolean hasPlatType() {
			return hasPlatType;
		}

		public java.lang.String getPlatType() {
			return platType_;
		}

		private void initFields() {
		}

		public final boolean isInitialized() {
			return true;
		}

		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			getSerializedSize();
			// Each field is written only when its flag is set, in order 1 to 5; a set "" is
			// written as a tag plus a zero length.
			if (hasTitle()) {
				output.writeString(1, getTitle());
			}
			if (hasImageUrl()) {
				output.writeString(2, getImageUrl());
			}
			if (hasContent()) {
				output.writeString(3, getContent());
			}
			if (hasLink()) {
				output.writeString(4, getLink());
			}
			if (hasPlatType()) {
				output.writeString(5, getPlatType());
			}
			getUnknownFields().writeTo(output);
		}

		/**
		 * Same caching rule as the outer message: -1 means not computed, and the cache is never
		 * reset.
		 */
		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (hasTitle()) {
				// Counts the tag, the length varint and the UTF-8 bytes; a title of "abc" adds 1 +
				// 1 + 3 = 5.
				size += CodedOutputStream.computeStringSize(1, getTitle());
			}
			if (hasImageUrl()) {
				size += CodedOutputStream.computeStringSize(2, getImageUrl());
			}
			if (hasContent()) {
				size += CodedOutputStream.computeStringSize(3, getContent());
			}
			if (hasLink()) {
				size += CodedOutputStream.computeStringSize(4, getLink());
			}
			if (hasPlatType()) {
				size += CodedOutputStream.computeStringSize(5, getPlatType());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static ShareMessageProtoItem parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			// As in the outer message, every parse path builds through buildParsed.
			return (ShareMessageProtoItem) newBuilder().mergeFrom(data).buildParsed();
		}

		public static ShareMessageProtoItem parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (ShareMessageProtoItem) newBuilder().mergeFrom(data, extensionRegistry)
					.buildParsed();
		}

		public static ShareMessageProtoItem parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return (ShareMessageProtoItem) newBuilder().mergeFrom(data).buildParsed();
		}

		public static ShareMessageProtoItem parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (ShareMessageProtoItem) newBuilder().mergeFrom(data, extensionRegistry)
					.buildParsed();
		}

		public static ShareMessageProtoItem parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return (ShareMessageProtoItem) newBuilder().mergeFrom(input).buildParsed();
		}

		public static ShareMessageProtoItem parseFrom(java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return (ShareMessageProtoItem) newBuilder().mergeFrom(input, extensionRegistry)
					.buildParsed();
		}

		public static ShareMessageProtoItem parseDelimitedFrom(
				java.io.InputStream input) throws java.io.IOException {
			Builder builder = newBuilder();
			// Returns null when the stream is already at its end.
			if (builder.mergeDelimitedFrom(input)) {
				return (ShareMessageProtoItem) builder.buildParsed();
			} else {
				return null;
			}
		}

		public static ShareMessageProtoItem parseDelimitedFrom(
				java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
				return (ShareMessageProtoItem) builder.buildParsed();
			} else {
				return null;
			}
		}

		public static ShareMessageProtoItem parseFrom(CodedInputStream input)
				throws java.io.IOException {
			return (ShareMessageProtoItem) newBuilder().mergeFrom(input).buildParsed();
		}

		public static ShareMessageProtoItem parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(ShareMessageProtoItem prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		public static final class Builder
				extends				GeneratedMessage.Builder<Builder> {
			/**
			 * Single mutable result shared by all setters until buildPartial hands it out.
			 */
			private ShareMessageProtoItem result;

			// Construct using ShareMessageProtoItem.newBuilder()
			private Builder() {
			}

			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new ShareMessageProtoItem();
				return builder;
			}

			protected ShareMessageProtoItem internalGetResult() {
				return result;
			}

			public Builder clear() {
				// Fails on a spent builder rather than silently starting over.
				if (result == null) {
					throw new IllegalStateException(
							"Cannot call clear() after build().");
				}
				result = new ShareMessageProtoItem();
				return this;
			}

			public Builder clone() {
				return create().mergeFrom(result);
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return ShareMessageProtoItem.getDescriptor();
			}

			public ShareMessageProtoItem getDefaultInstanceForType() {
				return ShareMessageProtoItem.getDefaultInstance();
			}

			public boolean isInitialized() {
				return result.isInitialized();
			}

			public ShareMessageProtoItem build() {
				// The null check sends a spent builder on to buildPartial's IllegalStateException.
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			private ShareMessageProtoItem buildParsed()
					throws InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			public ShareMessageProtoItem buildPartial() {
				if (result == null) {
					throw new IllegalStateException(
							"build() has already been called on this Builder.");
				}
				// No repeated field here, so nothing needs wrapping before the result is handed
				// out.
				ShareMessageProtoItem returnMe = result;
				result = null;
				return returnMe;
			}

			public Builder mergeFrom(Message other) {
				if (other instanceof ShareMessageProtoItem) {
					return mergeFrom((ShareMessageProtoItem) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Identity shortcut: merging the default instance is a no-op.
			 */
			public Builder mergeFrom(ShareMessageProtoItem other) {
				if (other == ShareMessageProtoItem.getDefaultInstance())
					return this;
				// Each field set in other overwrites this builder's value; unset fields leave it
				// alone.
				if (other.hasTitle()) {
					setTitle(other.getTitle());
				}
				if (other.hasImageUrl()) {
					setImageUrl(other.getImageUrl());
				}
				if (other.hasContent()) {
					setContent(other.getContent());
				}
				if (other.hasLink()) {
					setLink(other.getLink());
				}
				if (other.hasPlatType()) {
					setPlatType(other.getPlatType());
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
				// Seeded with the existing unknown fields so nothing already merged is lost.
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(
						this.getUnknownFields());
				while (true) {
					int tag = input.readTag();
					// Tags 10, 18, 26, 34 and 42 are fields 1 to 5 with wire type 2, for example
					// 42 = (5 << 3) | 2; a repeated tag overwrites the earlier value, so the last
					// one wins.
					switch (tag) {
						case 0 :
							this.setUnknownFields(unknownFields.build());
							return this;
						// Unrecognized tags go to unknownFields; a false return ends parsing of
						// this message.
						default : {
							if (!parseUnknownField(input, unknownFields,
									extensionRegistry, tag)) {
								this.setUnknownFields(unknownFields.build());
								return this;
							}
							break;
						}
						case 10 : {
							setTitle(input.readString());
							break;
						}
						case 18 : {
							setImageUrl(input.readString());
							break;
						}
						case 26 : {
							setContent(input.readString());
							break;
						}
						case 34 : {
							setLink(input.readString());
							break;
						}
						case 42 : {
							setPlatType(input.readString());
							break;
						}
					}
				}
			}

			public boolean hasTitle() {
				return result.hasTitle();
			}

			public java.lang.String getTitle() {
				return result.getTitle();
			}

			public Builder setTitle(java.lang.String value) {
				// Null is refused; an unset title is expressed with clearTitle, not with null.
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTitle = true;
				result.title_ = value;
				return this;
			}

			public Builder clearTitle() {
				result.hasTitle = false;
				// Resets to the default "" with the flag off, so the field is skipped when
				// writing.
				result.title_ = getDefaultInstance().getTitle();
				return this;
			}

			public boolean hasImageUrl() {
				return result.hasImageUrl();
			}

			public java.lang.String getImageUrl() {
				return result.getImageUrl();
			}

			public Builder setImageUrl(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasImageUrl = true;
				result.imageUrl_ = value;
				return this;
			}

			public Builder clearImageUrl() {
				result.hasImageUrl = false;
				// Same reset pattern: the flag goes off and the value returns to the default.
				result.imageUrl_ = getDefaultInstance().getImageUrl();
				return this;
			}

			public boolean hasContent() {
				return result.hasContent();
			}

			public java.lang.String getContent() {
				return result.getContent();
			}

			public Builder setContent(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasContent = true;
				result.content_ = value;
				return this;
			}

			public Builder clearContent() {
				result.hasContent = false;
				// After clearing, hasContent is false and getContent returns "".
				result.content_ = getDefaultInstance().getContent();
				return this;
			}

			public boolean hasLink() {
				return result.hasLink();
			}

			public java.lang.String getLink() {
				return result.getLink();
			}

			public Builder setLink(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasLink = true;
				result.link_ = value;
				return this;
			}

			public Builder clearLink() {
				result.hasLink = false;
				// After clearing, the link is left out of serialization and size.
				result.link_ = getDefaultInstance().getLink();
				return this;
			}

			public boolean hasPlatType() {
				return result.hasPlatType();
			}

			public java.lang.String getPlatType() {
				return result.getPlatType();
			}

			public Builder setPlatType(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPlatType = true;
				result.platType_ = value;
				return this;
			}

			public Builder clearPlatType() {
				result.hasPlatType = false;
				// After clearing, the platform field is left out of serialization and size.
				result.platType_ = getDefaultInstance().getPlatType();
				return this;
			}

			// @@protoc_insertion_point(builder_scope:ShareMessageProtoItem)
		}

		static {
			// Same order as the outer message: the outer static init is forced before initFields
			// runs.
			defaultInstance = new ShareMessageProtoItem(true);
			ShareMessageProto.internalForceInit();
			defaultInstance.initFields();
		}

		// @@protoc_insertion_point(class_scope:ShareMessageProtoItem)
	}

	/**
	 * Filled once by the assigner in the static block below; null until then.
	 */
	private static Descriptors.Descriptor internal_static_ShareMessageProtoInfo_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_ShareMessageProtoInfo_fieldAccessorTable;
	private static Descriptors.Descriptor internal_static_ShareMessageProtoItem_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_ShareMessageProtoItem_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		// Null until the static initializer has run its assigner.
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;
	static {
		// Serialized descriptor data kept as concatenated string literals;
		// internalBuildGeneratedFileFrom parses it.
		java.lang.String[] descriptorData = {
				"\n\027ShareMessageProto.proto\032\014common.proto\"b\n\025ShareMessagePro"
						+ "toInfo\022\036\n\006common\030\001 \001(\0132\016.common.Common\022)\n"
						+ "\tdataArray\030\002 \003(\0132\026.ShareMessageProtoItem\"i"
						+ "\n\025ShareMessageProtoItem\022\r\n\005title\030\001 \001(\t\022\020\n"
						+ "\010imageUrl\030\002 \001(\t\022\017\n\007content\030\003 \001(\t\022\014\n\004link"
						+ "\030\004 \001(\t\022\020\n\010platType\030\005 \001(\tB8\n#com.evlavo.wi"
						+ "reless.entity.protobufB\021ShareMessageProto"};
		// The library calls this with the built file descriptor; it fills every static descriptor
		// and accessor table field.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				// Message types are looked up by position, 0 for the info message and 1 for the
				// item, so this order must match the descriptor data.
				internal_static_ShareMessageProtoInfo_descriptor = getDescriptor().getMessageTypes().get(0);
				// The names are the stems of the accessor methods that reflection looks up, such
				// as getCommon and hasCommon, so renaming an accessor breaks reflective access.
				internal_static_ShareMessageProtoInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_ShareMessageProtoInfo_descriptor,
						new java.lang.String[]{"Common", "DataArray",}, ShareMessageProtoInfo.class,
						ShareMessageProtoInfo.Builder.class);
				internal_static_ShareMessageProtoItem_descriptor = getDescriptor().getMessageTypes().get(1);
				internal_static_ShareMessageProtoItem_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_ShareMessageProtoItem_descriptor,
						new java.lang.String[]{"Title", "ImageUrl", "Content", "Link", "PlatType",}, ShareMessageProtoItem.class,
						ShareMessageProtoItem.Builder.class);
				// No extensions to register, so no registry is returned.
				return null;
			}
		};
		// The Common descriptor is passed as a dependency because field 1 refers to the Common
		// type.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[]{CommonProtos.getDescriptor(),}, assigner);
	}

	/**
	 * Empty body; calling it only makes sure ShareMessageProto's static initializer has run.
	 */
	public static void internalForceInit() {
	}
}
