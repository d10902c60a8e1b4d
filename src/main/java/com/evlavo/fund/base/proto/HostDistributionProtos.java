/*
 * Defines the HostDistribution protocol buffer message, which carries a group of optional strings,
 * a fixed64 server time, a nested Common message and two repeated lists, together with its
 * descriptor setup. Messages are assembled through the nested Builder, which mutates one private
 * result instance in place and hands that instance out on buildPartial. Every parseFrom variant
 * runs newBuilder().mergeFrom(...).buildParsed(). Serialization writes the present fields in
 * ascending field number, and getSerializedSize memoizes the byte total. The outer class's static
 * block builds the file descriptor from serialized descriptor data plus three dependency
 * descriptors, then installs the message descriptor and the reflective accessor table that the
 * message's getDescriptor and internalGetFieldAccessorTable return.
 */
package com.evlavo.fund.base.proto;

import com.evlavo.fund.net.entity.proto.CommonProtos;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class with only static members and a private constructor, so it is never instantiated;
 * its static initializer owns the descriptor state that the nested message reads.
 */
public final class HostDistributionProtos {
	private HostDistributionProtos() {
	}

	/**
	 * No extensions are declared in this file, so there is nothing to add to the registry.
	 */
	public static void registerAllExtensions(
			com.google.protobuf.ExtensionRegistry registry) {
	}

	/**
	 * Message that stays immutable once built. Each optional scalar field keeps a has-flag beside
	 * its value, so a field explicitly set to "" or 0 is told apart from one never set, and the
	 * explicitly set one is still written on the wire.
	 */
	public static final class HostDistribution extends GeneratedMessage {
		/**
		 * Used by Builder.create and clear. It runs initFields so that common_ starts as the
		 * Common default instance instead of null, which keeps getCommon non-null on every message
		 * a builder makes.
		 */
		private HostDistribution() {
			initFields();
		}

		/**
		 * Leaves common_ null and every other field at its initializer. Its one caller is the
		 * defaultInstance initializer; the static block at the end of this class fills common_
		 * afterwards.
		 */
		private HostDistribution(boolean noInit) {
		}

		/**
		 * Shared empty message. mergeFrom compares against it by identity to skip work, and the
		 * Builder's string clear methods read their default values from it.
		 */
		private static final HostDistribution defaultInstance = new HostDistribution(
				true);

		public static HostDistribution getDefaultInstance() {
			return defaultInstance;
		}

		/**
		 * Instance form of getDefaultInstance, used where only an instance is at hand, for example
		 * through the Message interface.
		 */
		public HostDistribution getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Returns the message descriptor that the outer class's assigner stores during the outer
		 * static initialization.
		 */
		public static final Descriptors.Descriptor getDescriptor() {
			return HostDistributionProtos.internal_static_HostDistribution_descriptor;
		}

		/**
		 * The table maps descriptor fields to the accessor names listed in the assigner, so the
		 * superclass's reflective field access reaches these typed methods.
		 */
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return HostDistributionProtos.internal_static_HostDistribution_fieldAccessorTable;
		}

		/**
		 * Wire field number, kept in step with writeTo, getSerializedSize and parse tag 34, which
		 * is 4 << 3 | 2 for a length-delimited string.
		 */
		public static final int VERSIONNEEDUPDATE_FIELD_NUMBER = 4;
		/**
		 * Set only by the Builder's setter, reset by its clear method and read by writeTo; the
		 * value alone can't show presence because its default is "".
		 */
		private boolean hasVersionNeedUpdate;
		private String versionNeedUpdate_ = "";

		/**
		 * writeTo, getSerializedSize and mergeFrom consult this flag, not the string, when
		 * deciding whether the field exists.
		 */
		public boolean hasVersionNeedUpdate() {
			return hasVersionNeedUpdate;
		}

		public String getVersionNeedUpdate() {
			return versionNeedUpdate_;
		}

		public static final int UPDATEURL_FIELD_NUMBER = 5;
		private boolean hasUpdateUrl;
		private String updateUrl_ = "";

		public boolean hasUpdateUrl() {
			return hasUpdateUrl;
		}

		public String getUpdateUrl() {
			return updateUrl_;
		}

		/**
		 * Field 6 uses the fixed64 encoding, always 8 payload bytes, so its parse tag is 49 (6 <<
		 * 3 | 1) rather than a length-delimited tag.
		 */
		public static final int SERVERTIME_FIELD_NUMBER = 6;
		private boolean hasServerTime;
		/**
		 * Zero is both the initial value and a legal timestamp, so hasServerTime alone decides
		 * whether the field is written.
		 */
		private long serverTime_ = 0L;

		public boolean hasServerTime() {
			return hasServerTime;
		}

		public long getServerTime() {
			return serverTime_;
		}

		public static final int BASICINFONEEDUPDATE_FIELD_NUMBER = 8;
		private boolean hasBasicInfoNeedUpdate;
		private String basicInfoNeedUpdate_ = "";

		public boolean hasBasicInfoNeedUpdate() {
			return hasBasicInfoNeedUpdate;
		}

		public String getBasicInfoNeedUpdate() {
			return basicInfoNeedUpdate_;
		}

		public static final int MANAGERNEEDUPDATE_FIELD_NUMBER = 9;
		private boolean hasManagerNeedUpdate;
		private String managerNeedUpdate_ = "";

		public boolean hasManagerNeedUpdate() {
			return hasManagerNeedUpdate;
		}

		public String getManagerNeedUpdate() {
			return managerNeedUpdate_;
		}

		public static final int COMPANYNEEDUPDATE_FIELD_NUMBER = 10;
		private boolean hasCompanyNeedUpdate;
		private String companyNeedUpdate_ = "";

		public boolean hasCompanyNeedUpdate() {
			return hasCompanyNeedUpdate;
		}

		public String getCompanyNeedUpdate() {
			return companyNeedUpdate_;
		}

		public static final int NEWSTYPENEEDUPDATE_FIELD_NUMBER = 11;
		private boolean hasNewsTypeNeedUpdate;
		private String newsTypeNeedUpdate_ = "";

		public boolean hasNewsTypeNeedUpdate() {
			return hasNewsTypeNeedUpdate;
		}

		public String getNewsTypeNeedUpdate() {
			return newsTypeNeedUpdate_;
		}

		public static final int OPINIONTYPENEEDUPDATE_FIELD_NUMBER = 12;
		private boolean hasOpinionTypeNeedUpdate;
		private String opinionTypeNeedUpdate_ = "";

		public boolean hasOpinionTypeNeedUpdate() {
			return hasOpinionTypeNeedUpdate;
		}

		public String getOpinionTypeNeedUpdate() {
			return opinionTypeNeedUpdate_;
		}

		public static final int COMMON_FIELD_NUMBER = 13;
		private boolean hasCommon;
		/**
		 * Null only on defaultInstance before the static block runs initFields; every instance
		 * made through a builder starts with the Common default.
		 */
		private CommonProtos.Common common_;

		public boolean hasCommon() {
			return hasCommon;
		}

		public CommonProtos.Common getCommon() {
			return common_;
		}

		public static final int PHONENEWSTYPE_FIELD_NUMBER = 14;
		/**
		 * Starts as the shared immutable empty list. Builder methods swap in an ArrayList on the
		 * first add, and buildPartial wraps it unmodifiable, so a built message's list can't be
		 * changed by its holders.
		 */
		private List<PhoneNewsTypeProtos.PhoneNewsType> phoneNewsType_ = Collections
				.emptyList();

		/**
		 * Returns the stored list itself. On a built message it is either the shared empty list or
		 * an unmodifiable wrapper.
		 */
		public List<PhoneNewsTypeProtos.PhoneNewsType> getPhoneNewsTypeList() {
			return phoneNewsType_;
		}

		public int getPhoneNewsTypeCount() {
			return phoneNewsType_.size();
		}

		/**
		 * The list does the bounds check; an index outside 0 to count - 1 throws
		 * IndexOutOfBoundsException.
		 */
		public PhoneNewsTypeProtos.PhoneNewsType getPhoneNewsType(int index) {
			return phoneNewsType_.get(index);
		}

		public static final int PHONEOPINIONTYPE_FIELD_NUMBER = 15;
		private List<PhoneOpinionTypeProtos.PhoneOpinionType> phoneOpinionType_ = Collections
				.emptyList();

		public List<PhoneOpinionTypeProtos.PhoneOpinionType> getPhoneOpinionTypeList() {
			return phoneOpinionType_;
		}

		public int getPhoneOpinionTypeCount() {
			return phoneOpinionType_.size();
		}

		public PhoneOpinionTypeProtos.PhoneOpinionType getPhoneOpinionType(
				int index) {
			return phoneOpinionType_.get(index);
		}

		public static final int KFSNEEDUPDATE_FIELD_NUMBER = 16;
		private boolean hasKfsNeedUpdate;
		private String kfsNeedUpdate_ = "";

		public boolean hasKfsNeedUpdate() {
			return hasKfsNeedUpdate;
		}

		public String getKfsNeedUpdate() {
			return kfsNeedUpdate_;
		}

		public static final int FBSNEEDUPDATE_FIELD_NUMBER = 17;
		private boolean hasFbsNeedUpdate;
		private String fbsNeedUpdate_ = "";

		public boolean hasFbsNeedUpdate() {
			return hasFbsNeedUpdate;
		}

		public String getFbsNeedUpdate() {
			return fbsNeedUpdate_;
		}

		public static final int HBSNEEDUPDATE_FIELD_NUMBER = 18;
		private boolean hasHbsNeedUpdate;
		private String hbsNeedUpdate_ = "";

		public boolean hasHbsNeedUpdate() {
			return hasHbsNeedUpdate;
		}

		public String getHbsNeedUpdate() {
			return hbsNeedUpdate_;
		}

		public static final int SMNEEDUPDATE_FIELD_NUMBER = 19;
		private boolean hasSmNeedUpdate;
		private String smNeedUpdate_ = "";

		public boolean hasSmNeedUpdate() {
			return hasSmNeedUpdate;
		}

		public String getSmNeedUpdate() {
			return smNeedUpdate_;
		}

		public static final int DTNEEDUPDATE_FIELD_NUMBER = 20;
		private boolean hasDtNeedUpdate;
		private String dtNeedUpdate_ = "";

		public boolean hasDtNeedUpdate() {
			return hasDtNeedUpdate;
		}

		public String getDtNeedUpdate() {
			return dtNeedUpdate_;
		}

		public static final int UPDATEDESC_FIELD_NUMBER = 21;
		private boolean hasUpdateDesc;
		private String updateDesc_ = "";

		public boolean hasUpdateDesc() {
			return hasUpdateDesc;
		}

		public String getUpdateDesc() {
			return updateDesc_;
		}

		public static final int NEWJSVER_FIELD_NUMBER = 22;
		private boolean hasNewJsVer;
		private String newJsVer_ = "";

		public boolean hasNewJsVer() {
			return hasNewJsVer;
		}

		public String getNewJsVer() {
			return newJsVer_;
		}

		public static final int JSURL_FIELD_NUMBER = 23;
		private boolean hasJsUrl;
		private String jsUrl_ = "";

		public boolean hasJsUrl() {
			return hasJsUrl;
		}

		public String getJsUrl() {
			return jsUrl_;
		}

		public static final int H5HOMEURL_FIELD_NUMBER = 24;
		private boolean hasH5HomeUrl;
		private String h5HomeUrl_ = "";

		public boolean hasH5HomeUrl() {
			return hasH5HomeUrl;
		}

		public String getH5HomeUrl() {
			return h5HomeUrl_;
		}

		/**
		 * Only common_ needs setup, because it is the one field whose default is an object from
		 * another message class rather than a literal.
		 */
		private void initFields() {
			common_ = CommonProtos.Common.getDefaultInstance();
		}

		/**
		 * No field is treated as required, so any mix of set fields counts as complete, and build
		 * and buildParsed never reject a message for missing fields.
		 */
		public final boolean isInitialized() {
			return true;
		}

		/**
		 * Emits present fields in ascending field number, then any unknown fields kept from
		 * parsing, so a parsed message that is written out again still carries data this class
		 * doesn't recognise.
		 */
		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// The return value is discarded. The call is made for its effect: it fills the
			// memoized size of this message and, through computeMessageSize, the sizes of nested
			// messages. writeMessage then needs those sizes for its length prefixes.
			getSerializedSize();
			if (hasVersionNeedUpdate()) {
				output.writeString(4, getVersionNeedUpdate());
			}
			if (hasUpdateUrl()) {
				output.writeString(5, getUpdateUrl());
			}
			if (hasServerTime()) {
				// Written as 8 little-endian bytes after the tag, whatever the value, so the
				// encoded size doesn't depend on the timestamp.
				output.writeFixed64(6, getServerTime());
			}
			if (hasBasicInfoNeedUpdate()) {
				output.writeString(8, getBasicInfoNeedUpdate());
			}
			if (hasManagerNeedUpdate()) {
				output.writeString(9, getManagerNeedUpdate());
			}
			if (hasCompanyNeedUpdate()) {
				output.writeString(10, getCompanyNeedUpdate());
			}
			if (hasNewsTypeNeedUpdate()) {
				output.writeString(11, getNewsTypeNeedUpdate());
			}
			if (hasOpinionTypeNeedUpdate()) {
				output.writeString(12, getOpinionTypeNeedUpdate());
			}
			// Skipped when the flag is false, even though common_ then holds the Common default,
			// so an untouched message writes nothing for field 13.
			if (hasCommon()) {
				output.writeMessage(13, getCommon());
			}
			// Repeated fields have no has-flag. Each element goes out as its own field-14 entry,
			// and an empty list writes nothing.
			for (PhoneNewsTypeProtos.PhoneNewsType element : getPhoneNewsTypeList()) {
				output.writeMessage(14, element);
			}
			// Opinion entries follow all news entries, matching the ascending field numbers 14 and
			// 15.
			for (PhoneOpinionTypeProtos.PhoneOpinionType element : getPhoneOpinionTypeList()) {
				output.writeMessage(15, element);
			}
			if (hasKfsNeedUpdate()) {
				output.writeString(16, getKfsNeedUpdate());
			}
			if (hasFbsNeedUpdate()) {
				output.writeString(17, getFbsNeedUpdate());
			}
			if (hasHbsNeedUpdate()) {
				output.writeString(18, getHbsNeedUpdate());
			}
			if (hasSmNeedUpdate()) {
				output.writeString(19, getSmNeedUpdate());
			}
			if (hasDtNeedUpdate()) {
				output.writeString(20, getDtNeedUpdate());
			}
			if (hasUpdateDesc()) {
				output.writeString(21, getUpdateDesc());
			}
			if (hasNewJsVer()) {
				output.writeString(22, getNewJsVer());
			}
			if (hasJsUrl()) {
				output.writeString(23, getJsUrl());
			}
			if (hasH5HomeUrl()) {
				output.writeString(24, getH5HomeUrl());
			}
			getUnknownFields().writeTo(output);
		}

		/**
		 * -1 marks a size not yet computed, since real sizes are never negative. Nothing here
		 * resets the cache, so it is valid only while the message no longer changes.
		 */
		private int memoizedSerializedSize = -1;

		/**
		 * Adds up each present field's tag, length prefix and payload bytes. Example: a
		 * versionNeedUpdate of "1.2" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all,
		 * and a set serverTime costs 1 + 8 = 9.
		 */
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (hasVersionNeedUpdate()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(4, getVersionNeedUpdate());
			}
			if (hasUpdateUrl()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						5, getUpdateUrl());
			}
			if (hasServerTime()) {
				size += com.google.protobuf.CodedOutputStream.computeFixed64Size(
						6, getServerTime());
			}
			if (hasBasicInfoNeedUpdate()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(8, getBasicInfoNeedUpdate());
			}
			if (hasManagerNeedUpdate()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(9, getManagerNeedUpdate());
			}
			if (hasCompanyNeedUpdate()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(10, getCompanyNeedUpdate());
			}
			if (hasNewsTypeNeedUpdate()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(11, getNewsTypeNeedUpdate());
			}
			if (hasOpinionTypeNeedUpdate()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(12, getOpinionTypeNeedUpdate());
			}
			// computeMessageSize counts the nested message's own serialized size plus its tag and
			// length prefix, and calls that message's getSerializedSize, which is what writeTo
			// relies on.
			if (hasCommon()) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(
						13, getCommon());
			}
			// Each element is counted separately with its own tag and length, matching one
			// writeMessage call per element in writeTo.
			for (PhoneNewsTypeProtos.PhoneNewsType element : getPhoneNewsTypeList()) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(
						14, element);
			}
			for (PhoneOpinionTypeProtos.PhoneOpinionType element : getPhoneOpinionTypeList()) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(
						15, element);
			}
			// Tags for field 16 and up are 128 or more, so their varint takes 2 bytes. Field 16
			// holding "ab" therefore costs 2 + 1 + 2 = 5.
			if (hasKfsNeedUpdate()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						16, getKfsNeedUpdate());
			}
			if (hasFbsNeedUpdate()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						17, getFbsNeedUpdate());
			}
			if (hasHbsNeedUpdate()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						18, getHbsNeedUpdate());
			}
			if (hasSmNeedUpdate()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						19, getSmNeedUpdate());
			}
			if (hasDtNeedUpdate()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						20, getDtNeedUpdate());
			}
			if (hasUpdateDesc()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						21, getUpdateDesc());
			}
			if (hasNewJsVer()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						22, getNewJsVer());
			}
			if (hasJsUrl()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						23, getJsUrl());
			}
			if (hasH5HomeUrl()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						24, getH5HomeUrl());
			}
			// Unknown fields kept from parsing are counted, so the total matches the bytes writeTo
			// emits.
			size += getUnknownFields().getSerializedSize();
			// Stored before returning, so later calls, including the one at the start of writeTo,
			// return at once.
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Fresh builder, full merge of the input, then buildParsed, so an incompleteness error
		 * arrives as the checked InvalidProtocolBufferException rather than the unchecked
		 * exception build would raise.
		 */
		public static HostDistribution parseFrom(com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}
		/**
		 * The registry is passed down to nested message parsing; this file itself declares no
		 * extensions.
		 */
		public static HostDistribution parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry)
					.buildParsed();
		}
		public static HostDistribution parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}
		public static HostDistribution parseFrom(byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry)
					.buildParsed();
		}
		public static HostDistribution parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}
		public static HostDistribution parseFrom(java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry)
					.buildParsed();
		}
		/**
		 * Reads a varint length followed by that many message bytes. mergeDelimitedFrom returns
		 * false when the stream ends before its first byte, and that case yields null instead of
		 * an exception, so a reader looping over a stream can stop on null.
		 */
		public static HostDistribution parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}
		public static HostDistribution parseDelimitedFrom(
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
		public static HostDistribution parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}
		public static HostDistribution parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry)
					.buildParsed();
		}

		/**
		 * Each builder gets its own fresh result message; builders never share one.
		 */
		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies the prototype's set fields into a new builder through mergeFrom, leaving the
		 * prototype itself untouched.
		 */
		public static Builder newBuilder(HostDistribution prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		/**
		 * Starting point for a modified copy; changes made through the returned builder never
		 * reach this message.
		 */
		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Mutates its single result message in place. buildPartial returns that object and nulls
		 * result, so one builder yields one message, and a later clear or build throws
		 * IllegalStateException.
		 */
		public static final class Builder extends
				GeneratedMessage.Builder<Builder> {
			/**
			 * Null once build or buildPartial has run. The builder writes straight into this
			 * message's private fields, which a nested class may access.
			 */
			private HostDistribution result;

			private Builder() {
			}

			/**
			 * Pairs the builder with a message from the initializing constructor, so common_
			 * starts non-null.
			 */
			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new HostDistribution();
				return builder;
			}

			protected HostDistribution internalGetResult() {
				return result;
			}

			/**
			 * Replacing the result resets every has-flag, value and list in one step; the guard
			 * refuses to clear once the message has been handed out.
			 */
			public Builder clear() {
				if (result == null) {
					throw new IllegalStateException(
							"Cannot call clear() after build().");
				}
				result = new HostDistribution();
				return this;
			}

			/**
			 * The copy gets its own result and, through mergeFrom, its own ArrayList for each
			 * non-empty repeated field, so later adds to either builder don't show in the other.
			 */
			public Builder clone() {
				return create().mergeFrom(result);
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return HostDistribution.getDescriptor();
			}

			public HostDistribution getDefaultInstanceForType() {
				return HostDistribution.getDefaultInstance();
			}

			/**
			 * Delegates to the message, whose check accepts any state, so this returns true as
			 * long as result is not null.
			 */
			public boolean isInitialized() {
				return result.isInitialized();
			}
			/**
			 * The result != null guard lets a second build fall through to buildPartial, which
			 * reports the already-built IllegalStateException rather than a NullPointerException
			 * from isInitialized.
			 */
			public HostDistribution build() {
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			/**
			 * Used only by the static parse methods. It applies the same check as build but
			 * reports failure as the checked InvalidProtocolBufferException those methods declare.
			 */
			private HostDistribution buildParsed()
					throws com.google.protobuf.InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result)
							.asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			/**
			 * Non-empty lists are wrapped unmodifiable before hand-off, so holders of the built
			 * message can't change them. Nulling result cuts the builder off from the object it
			 * just returned.
			 */
			public HostDistribution buildPartial() {
				if (result == null) {
					throw new IllegalStateException(
							"build() has already been called on this Builder.");
				}
				// Identity comparison with the list Collections.emptyList returns; the shared
				// empty list is already immutable and needs no wrapper.
				if (result.phoneNewsType_ != Collections.EMPTY_LIST) {
					result.phoneNewsType_ = Collections
							.unmodifiableList(result.phoneNewsType_);
				}
				if (result.phoneOpinionType_ != Collections.EMPTY_LIST) {
					result.phoneOpinionType_ = Collections
							.unmodifiableList(result.phoneOpinionType_);
				}
				HostDistribution returnMe = result;
				result = null;
				return returnMe;
			}

			/**
			 * Messages of another type go to the superclass's descriptor-driven merge, which
			 * matches fields by descriptor rather than by Java type.
			 */
			public Builder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof HostDistribution) {
					return mergeFrom((HostDistribution) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Singular fields present in other overwrite this builder's values, Common is merged
			 * field by field, repeated lists are appended and unknown fields are combined. Merging
			 * the default instance returns at once because it has nothing set.
			 */
			public Builder mergeFrom(HostDistribution other) {
				if (other == HostDistribution.getDefaultInstance())
					return this;
				if (other.hasVersionNeedUpdate()) {
					setVersionNeedUpdate(other.getVersionNeedUpdate());
				}
				if (other.hasUpdateUrl()) {
					setUpdateUrl(other.getUpdateUrl());
				}
				if (other.hasServerTime()) {
					setServerTime(other.getServerTime());
				}
				if (other.hasBasicInfoNeedUpdate()) {
					setBasicInfoNeedUpdate(other.getBasicInfoNeedUpdate());
				}
				if (other.hasManagerNeedUpdate()) {
					setManagerNeedUpdate(other.getManagerNeedUpdate());
				}
				if (other.hasCompanyNeedUpdate()) {
					setCompanyNeedUpdate(other.getCompanyNeedUpdate());
				}
				if (other.hasNewsTypeNeedUpdate()) {
					setNewsTypeNeedUpdate(other.getNewsTypeNeedUpdate());
				}
				if (other.hasOpinionTypeNeedUpdate()) {
					setOpinionTypeNeedUpdate(other.getOpinionTypeNeedUpdate());
				}
				// Goes through mergeCommon, so fields of an existing Common survive where other's
				// Common leaves them unset.
				if (other.hasCommon()) {
					mergeCommon(other.getCommon());
				}
				// Appends rather than replaces: a result holding [a] merged with other holding [b,
				// c] gives [a, b, c]. A fresh ArrayList is made first if result still holds an
				// empty list, which may be the immutable shared one.
				if (!other.phoneNewsType_.isEmpty()) {
					if (result.phoneNewsType_.isEmpty()) {
						result.phoneNewsType_ = new ArrayList<PhoneNewsTypeProtos.PhoneNewsType>();
					}
					result.phoneNewsType_.addAll(other.phoneNewsType_);
				}
				if (!other.phoneOpinionType_.isEmpty()) {
					if (result.phoneOpinionType_.isEmpty()) {
						result.phoneOpinionType_ = new ArrayList<PhoneOpinionTypeProtos.PhoneOpinionType>();
					}
					result.phoneOpinionType_.addAll(other.phoneOpinionType_);
				}
				if (other.hasKfsNeedUpdate()) {
					setKfsNeedUpdate(other.getKfsNeedUpdate());
				}
				if (other.hasFbsNeedUpdate()) {
					setFbsNeedUpdate(other.getFbsNeedUpdate());
				}
				if (other.hasHbsNeedUpdate()) {
					setHbsNeedUpdate(other.getHbsNeedUpdate());
				}
				if (other.hasSmNeedUpdate()) {
					setSmNeedUpdate(other.getSmNeedUpdate());
				}
				if (other.hasDtNeedUpdate()) {
					setDtNeedUpdate(other.getDtNeedUpdate());
				}
				if (other.hasUpdateDesc()) {
					setUpdateDesc(other.getUpdateDesc());
				}
				if (other.hasNewJsVer()) {
					setNewJsVer(other.getNewJsVer());
				}
				if (other.hasJsUrl()) {
					setJsUrl(other.getJsUrl());
				}
				if (other.hasH5HomeUrl()) {
					setH5HomeUrl(other.getH5HomeUrl());
				}
				// Unknown fields from other are added to this builder's set, not swapped in, so
				// unknown data already held here is kept.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			/**
			 * Reads one tag at a time until the input ends. Each tag is field number << 3 | wire
			 * type, so case 34 is field 4 sent as length-delimited data. Known fields go through
			 * the setters, unrecognised ones are kept in unknownFields, and that set is stored
			 * back on both exit paths.
			 */
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				// Starts from the unknown fields already present, so parsing into a builder that
				// holds earlier data adds to that data.
				com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
						.newBuilder(this.getUnknownFields());
				while (true) {
					int tag = input.readTag();
					switch (tag) {
					// readTag returns 0 at the end of input, which ends a top-level parse.
					case 0:
						this.setUnknownFields(unknownFields.build());
						return this;
					// The default branch comes first in the text, but Java matches cases by value,
					// not position. parseUnknownField returns false on an end-group tag, which
					// ends parsing when this message is read as a group.
					default: {
						if (!parseUnknownField(input, unknownFields,
								extensionRegistry, tag)) {
							this.setUnknownFields(unknownFields.build());
							return this;
						}
						break;
					}
					// If the same singular field appears twice, the later value wins, because each
					// occurrence calls the setter again.
					case 34: {
						setVersionNeedUpdate(input.readString());
						break;
					}
					case 42: {
						setUpdateUrl(input.readString());
						break;
					}
					case 49: {
						setServerTime(input.readFixed64());
						break;
					}
					case 66: {
						setBasicInfoNeedUpdate(input.readString());
						break;
					}
					case 74: {
						setManagerNeedUpdate(input.readString());
						break;
					}
					case 82: {
						setCompanyNeedUpdate(input.readString());
						break;
					}
					case 90: {
						setNewsTypeNeedUpdate(input.readString());
						break;
					}
					case 98: {
						setOpinionTypeNeedUpdate(input.readString());
						break;
					}
					// A second occurrence of field 13 is merged into the Common already read
					// instead of replacing it, following the protocol buffer rule for singular
					// embedded messages.
					case 106: {
						CommonProtos.Common.Builder subBuilder = CommonProtos.Common
								.newBuilder();
						if (hasCommon()) {
							subBuilder.mergeFrom(getCommon());
						}
						input.readMessage(subBuilder, extensionRegistry);
						setCommon(subBuilder.buildPartial());
						break;
					}
					// Each field-14 entry becomes one appended element; separate entries are never
					// merged with one another.
					case 114: {
						PhoneNewsTypeProtos.PhoneNewsType.Builder subBuilder = PhoneNewsTypeProtos.PhoneNewsType
								.newBuilder();
						input.readMessage(subBuilder, extensionRegistry);
						addPhoneNewsType(subBuilder.buildPartial());
						break;
					}
					case 122: {
						PhoneOpinionTypeProtos.PhoneOpinionType.Builder subBuilder = PhoneOpinionTypeProtos.PhoneOpinionType
								.newBuilder();
						input.readMessage(subBuilder, extensionRegistry);
						addPhoneOpinionType(subBuilder.buildPartial());
						break;
					}
					// On the wire this tag takes two varint bytes, but readTag returns the decoded
					// value, so 130 is 16 << 3 | 2.
					case 130: {
						setKfsNeedUpdate(input.readString());
						break;
					}
					case 138: {
						setFbsNeedUpdate(input.readString());
						break;
					}
					case 146: {
						setHbsNeedUpdate(input.readString());
						break;
					}
					case 154: {
						setSmNeedUpdate(input.readString());
						break;
					}
					case 162: {
						setDtNeedUpdate(input.readString());
						break;
					}
					case 170: {
						setUpdateDesc(input.readString());
						break;
					}
					case 178: {
						setNewJsVer(input.readString());
						break;
					}
					case 186: {
						setJsUrl(input.readString());
						break;
					}
					case 194: {
						setH5HomeUrl(input.readString());
						break;
					}
					}
				}
			}

			public boolean hasVersionNeedUpdate() {
				return result.hasVersionNeedUpdate();
			}
			public String getVersionNeedUpdate() {
				return result.getVersionNeedUpdate();
			}
			/**
			 * Null is rejected up front, so the message never holds a null string for writeTo or
			 * getSerializedSize to encode.
			 */
			public Builder setVersionNeedUpdate(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasVersionNeedUpdate = true;
				result.versionNeedUpdate_ = value;
				return this;
			}
			/**
			 * Restores "" from the default instance and drops the flag, so writeTo skips the field
			 * again.
			 */
			public Builder clearVersionNeedUpdate() {
				result.hasVersionNeedUpdate = false;
				result.versionNeedUpdate_ = getDefaultInstance()
						.getVersionNeedUpdate();
				return this;
			}

			public boolean hasUpdateUrl() {
				return result.hasUpdateUrl();
			}
			public String getUpdateUrl() {
				return result.getUpdateUrl();
			}
			public Builder setUpdateUrl(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasUpdateUrl = true;
				result.updateUrl_ = value;
				return this;
			}
			public Builder clearUpdateUrl() {
				result.hasUpdateUrl = false;
				result.updateUrl_ = getDefaultInstance().getUpdateUrl();
				return this;
			}

			public boolean hasServerTime() {
				return result.hasServerTime();
			}
			public long getServerTime() {
				return result.getServerTime();
			}
			/**
			 * A primitive needs no null check; any long, including 0, is stored as present.
			 */
			public Builder setServerTime(long value) {
				result.hasServerTime = true;
				result.serverTime_ = value;
				return this;
			}
			/**
			 * Assigns 0L directly, matching the field initializer, instead of reading the default
			 * instance as the string clear methods do.
			 */
			public Builder clearServerTime() {
				result.hasServerTime = false;
				result.serverTime_ = 0L;
				return this;
			}

			public boolean hasBasicInfoNeedUpdate() {
				return result.hasBasicInfoNeedUpdate();
			}
			public String getBasicInfoNeedUpdate() {
				return result.getBasicInfoNeedUpdate();
			}
			public Builder setBasicInfoNeedUpdate(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasBasicInfoNeedUpdate = true;
				result.basicInfoNeedUpdate_ = value;
				return this;
			}
			public Builder clearBasicInfoNeedUpdate() {
				result.hasBasicInfoNeedUpdate = false;
				result.basicInfoNeedUpdate_ = getDefaultInstance()
						.getBasicInfoNeedUpdate();
				return this;
			}

			public boolean hasManagerNeedUpdate() {
				return result.hasManagerNeedUpdate();
			}
			public String getManagerNeedUpdate() {
				return result.getManagerNeedUpdate();
			}
			public Builder setManagerNeedUpdate(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasManagerNeedUpdate = true;
				result.managerNeedUpdate_ = value;
				return this;
			}
			public Builder clearManagerNeedUpdate() {
				result.hasManagerNeedUpdate = false;
				result.managerNeedUpdate_ = getDefaultInstance()
						.getManagerNeedUpdate();
				return this;
			}

			public boolean hasCompanyNeedUpdate() {
				return result.hasCompanyNeedUpdate();
			}
			public String getCompanyNeedUpdate() {
				return result.getCompanyNeedUpdate();
			}
			public Builder setCompanyNeedUpdate(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasCompanyNeedUpdate = true;
				result.companyNeedUpdate_ = value;
				return this;
			}
			public Builder clearCompanyNeedUpdate() {
				result.hasCompanyNeedUpdate = false;
				result.companyNeedUpdate_ = getDefaultInstance()
						.getCompanyNeedUpdate();
				return this;
			}

			public boolean hasNewsTypeNeedUpdate() {
				return result.hasNewsTypeNeedUpdate();
			}
			public String getNewsTypeNeedUpdate() {
				return result.getNewsTypeNeedUpdate();
			}
			public Builder setNewsTypeNeedUpdate(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasNewsTypeNeedUpdate = true;
				result.newsTypeNeedUpdate_ = value;
				return this;
			}
			public Builder clearNewsTypeNeedUpdate() {
				result.hasNewsTypeNeedUpdate = false;
				result.newsTypeNeedUpdate_ = getDefaultInstance()
						.getNewsTypeNeedUpdate();
				return this;
			}

			public boolean hasOpinionTypeNeedUpdate() {
				return result.hasOpinionTypeNeedUpdate();
			}
			public String getOpinionTypeNeedUpdate() {
				return result.getOpinionTypeNeedUpdate();
			}
			public Builder setOpinionTypeNeedUpdate(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasOpinionTypeNeedUpdate = true;
				result.opinionTypeNeedUpdate_ = value;
				return this;
			}
			public Builder clearOpinionTypeNeedUpdate() {
				result.hasOpinionTypeNeedUpdate = false;
				result.opinionTypeNeedUpdate_ = getDefaultInstance()
						.getOpinionTypeNeedUpdate();
				return this;
			}

			public boolean hasCommon() {
				return result.hasCommon();
			}
			public CommonProtos.Common getCommon() {
				return result.getCommon();
			}
			public Builder setCommon(CommonProtos.Common value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasCommon = true;
				result.common_ = value;
				return this;
			}
			/**
			 * Builds the given builder at once, so later changes to that builder don't reach this
			 * message. A null argument fails with NullPointerException at the build call.
			 */
			public Builder setCommon(CommonProtos.Common.Builder builderForValue) {
				result.hasCommon = true;
				result.common_ = builderForValue.build();
				return this;
			}
			/**
			 * If a non-default Common is already set, the incoming one is merged into a copy of
			 * it. Otherwise the incoming value simply replaces the current one. Either way the
			 * field ends up present.
			 */
			public Builder mergeCommon(CommonProtos.Common value) {
				// When the current value is the default instance, it has nothing set that merging
				// could keep, so the copy-and-merge step is skipped.
				if (result.hasCommon()
						&& result.common_ != CommonProtos.Common
								.getDefaultInstance()) {
					result.common_ = CommonProtos.Common.newBuilder(
							result.common_).mergeFrom(value).buildPartial();
				} else {
					result.common_ = value;
				}
				result.hasCommon = true;
				return this;
			}
			/**
			 * Resets to the Common default instead of null, so getCommon stays non-null.
			 */
			public Builder clearCommon() {
				result.hasCommon = false;
				result.common_ = CommonProtos.Common.getDefaultInstance();
				return this;
			}

			/**
			 * Read-only view over the list held at this moment; changes must go through the set,
			 * add and clear methods.
			 */
			public List<PhoneNewsTypeProtos.PhoneNewsType> getPhoneNewsTypeList() {
				return Collections.unmodifiableList(result.phoneNewsType_);
			}
			public int getPhoneNewsTypeCount() {
				return result.getPhoneNewsTypeCount();
			}
			public PhoneNewsTypeProtos.PhoneNewsType getPhoneNewsType(int index) {
				return result.getPhoneNewsType(index);
			}
			
			/**********
			 * 本地新闻类型
			 *********/
			public Builder setPhoneNewsType(int index,
					PhoneNewsTypeProtos.PhoneNewsType value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Replaces an existing element only. The index must fall inside the current list,
				// and while the field still holds the shared empty list, the call throws.
				result.phoneNewsType_.set(index, value);
				return this;
			}
			public Builder setPhoneNewsType(int index,
					PhoneNewsTypeProtos.PhoneNewsType.Builder builderForValue) {
				result.phoneNewsType_.set(index, builderForValue.build());
				return this;
			}
			/**
			 * The shared empty list can't be appended to, so the first add swaps in an ArrayList.
			 * An ArrayList that happens to be empty is also replaced, which loses nothing.
			 */
			public Builder addPhoneNewsType(PhoneNewsTypeProtos.PhoneNewsType value) {
				if (value == null) {
					throw new NullPointerException();
				}
				if (result.phoneNewsType_.isEmpty()) {
					result.phoneNewsType_ = new ArrayList<PhoneNewsTypeProtos.PhoneNewsType>();
				}
				result.phoneNewsType_.add(value);
				return this;
			}
			public Builder addPhoneNewsType(
					PhoneNewsTypeProtos.PhoneNewsType.Builder builderForValue) {
				if (result.phoneNewsType_.isEmpty()) {
					result.phoneNewsType_ = new ArrayList<PhoneNewsTypeProtos.PhoneNewsType>();
				}
				result.phoneNewsType_.add(builderForValue.build());
				return this;
			}
			/**
			 * The list is made mutable first, then the superclass helper appends each value into
			 * it.
			 */
			public Builder addAllPhoneNewsType(
					Iterable<? extends PhoneNewsTypeProtos.PhoneNewsType> values) {
				if (result.phoneNewsType_.isEmpty()) {
					result.phoneNewsType_ = new ArrayList<PhoneNewsTypeProtos.PhoneNewsType>();
				}
				super.addAll(values, result.phoneNewsType_);
				return this;
			}
			/**
			 * Puts back the shared empty list instead of clearing in place, so a view or list
			 * handed out earlier keeps its contents.
			 */
			public Builder clearPhoneNewsType() {
				result.phoneNewsType_ = Collections.emptyList();
				return this;
			}

			/**
			 * Same view rule as the news-type list: reflects only the list held at the time of the
			 * call.
			 */
			public List<PhoneOpinionTypeProtos.PhoneOpinionType> getPhoneOpinionTypeList() {
				return Collections.unmodifiableList(result.phoneOpinionType_);
			}
			public int getPhoneOpinionTypeCount() {
				return result.getPhoneOpinionTypeCount();
			}
			public PhoneOpinionTypeProtos.PhoneOpinionType getPhoneOpinionType(int index) {
				return result.getPhoneOpinionType(index);
			}
			
			/********
			 * 本地意见类型
			 *********/
			public Builder setPhoneOpinionType(int index,
					PhoneOpinionTypeProtos.PhoneOpinionType value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Same rule as setPhoneNewsType: the index must already exist, otherwise the list
				// throws.
				result.phoneOpinionType_.set(index, value);
				return this;
			}
			public Builder setPhoneOpinionType(int index,
					PhoneOpinionTypeProtos.PhoneOpinionType.Builder builderForValue) {
				result.phoneOpinionType_.set(index, builderForValue.build());
				return this;
			}
			public Builder addPhoneOpinionType(
					PhoneOpinionTypeProtos.PhoneOpinionType value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// The first add swaps the immutable shared empty list for an ArrayList, as for the
				// news-type list.
				if (result.phoneOpinionType_.isEmpty()) {
					result.phoneOpinionType_ = new ArrayList<PhoneOpinionTypeProtos.PhoneOpinionType>();
				}
				result.phoneOpinionType_.add(value);
				return this;
			}
			public Builder addPhoneOpinionType(
					PhoneOpinionTypeProtos.PhoneOpinionType.Builder builderForValue) {
				if (result.phoneOpinionType_.isEmpty()) {
					result.phoneOpinionType_ = new ArrayList<PhoneOpinionTypeProtos.PhoneOpinionType>();
				}
				result.phoneOpinionType_.add(builderForValue.build());
				return this;
			}
			public Builder addAllPhoneOpinionType(
					Iterable<? extends PhoneOpinionTypeProtos.PhoneOpinionType> values) {
				if (result.phoneOpinionType_.isEmpty()) {
					result.phoneOpinionType_ = new ArrayList<PhoneOpinionTypeProtos.PhoneOpinionType>();
				}
				super.addAll(values, result.phoneOpinionType_);
				return this;
			}
			/**
			 * Restores the shared empty list, leaving any list handed out earlier unchanged.
			 */
			public Builder clearPhoneOpinionType() {
				result.phoneOpinionType_ = Collections.emptyList();
				return this;
			}

			public boolean hasKfsNeedUpdate() {
				return result.hasKfsNeedUpdate();
			}
			public String getKfsNeedUpdate() {
				return result.getKfsNeedUpdate();
			}
			public Builder setKfsNeedUpdate(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasKfsNeedUpdate = true;
				result.kfsNeedUpdate_ = value;
				return this;
			}
			public Builder clearKfsNeedUpdate() {
				result.hasKfsNeedUpdate = false;
				result.kfsNeedUpdate_ = getDefaultInstance().getKfsNeedUpdate();
				return this;
			}

			public boolean hasFbsNeedUpdate() {
				return result.hasFbsNeedUpdate();
			}
			public String getFbsNeedUpdate() {
				return result.getFbsNeedUpdate();
			}
			public Builder setFbsNeedUpdate(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasFbsNeedUpdate = true;
				result.fbsNeedUpdate_ = value;
				return this;
			}
			public Builder clearFbsNeedUpdate() {
				result.hasFbsNeedUpdate = false;
				result.fbsNeedUpdate_ = getDefaultInstance().getFbsNeedUpdate();
				return this;
			}

			public boolean hasHbsNeedUpdate() {
				return result.hasHbsNeedUpdate();
			}
			public String getHbsNeedUpdate() {
				return result.getHbsNeedUpdate();
			}
			public Builder setHbsNeedUpdate(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHbsNeedUpdate = true;
				result.hbsNeedUpdate_ = value;
				return this;
			}
			public Builder clearHbsNeedUpdate() {
				result.hasHbsNeedUpdate = false;
				result.hbsNeedUpdate_ = getDefaultInstance().getHbsNeedUpdate();
				return this;
			}

			public boolean hasSmNeedUpdate() {
				return result.hasSmNeedUpdate();
			}
			public String getSmNeedUpdate() {
				return result.getSmNeedUpdate();
			}
			public Builder setSmNeedUpdate(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasSmNeedUpdate = true;
				result.smNeedUpdate_ = value;
				return this;
			}
			public Builder clearSmNeedUpdate() {
				result.hasSmNeedUpdate = false;
				result.smNeedUpdate_ = getDefaultInstance().getSmNeedUpdate();
				return this;
			}

			public boolean hasDtNeedUpdate() {
				return result.hasDtNeedUpdate();
			}
			public String getDtNeedUpdate() {
				return result.getDtNeedUpdate();
			}
			public Builder setDtNeedUpdate(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasDtNeedUpdate = true;
				result.dtNeedUpdate_ = value;
				return this;
			}
			public Builder clearDtNeedUpdate() {
				result.hasDtNeedUpdate = false;
				result.dtNeedUpdate_ = getDefaultInstance().getDtNeedUpdate();
				return this;
			}

			public boolean hasUpdateDesc() {
				return result.hasUpdateDesc();
			}
			public String getUpdateDesc() {
				return result.getUpdateDesc();
			}
			public Builder setUpdateDesc(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasUpdateDesc = true;
				result.updateDesc_ = value;
				return this;
			}
			public Builder clearUpdateDesc() {
				result.hasUpdateDesc = false;
				result.updateDesc_ = getDefaultInstance().getUpdateDesc();
				return this;
			}

			public boolean hasNewJsVer() {
				return result.hasNewJsVer();
			}
			public String getNewJsVer() {
				return result.getNewJsVer();
			}
			public Builder setNewJsVer(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasNewJsVer = true;
				result.newJsVer_ = value;
				return this;
			}
			public Builder clearNewJsVer() {
				result.hasNewJsVer = false;
				result.newJsVer_ = getDefaultInstance().getNewJsVer();
				return this;
			}

			public boolean hasJsUrl() {
				return result.hasJsUrl();
			}
			public String getJsUrl() {
				return result.getJsUrl();
			}
			public Builder setJsUrl(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasJsUrl = true;
				result.jsUrl_ = value;
				return this;
			}
			public Builder clearJsUrl() {
				result.hasJsUrl = false;
				result.jsUrl_ = getDefaultInstance().getJsUrl();
				return this;
			}

			public boolean hasH5HomeUrl() {
				return result.hasH5HomeUrl();
			}
			public String getH5HomeUrl() {
				return result.getH5HomeUrl();
			}
			public Builder setH5HomeUrl(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasH5HomeUrl = true;
				result.h5HomeUrl_ = value;
				return this;
			}
			public Builder clearH5HomeUrl() {
				result.hasH5HomeUrl = false;
				result.h5HomeUrl_ = getDefaultInstance().getH5HomeUrl();
				return this;
			}

		}

		static {
			// internalForceInit has no body. Calling it makes the JVM initialise the outer class,
			// whose static block builds the descriptors, before the default instance is completed.
			HostDistributionProtos.internalForceInit();
			// defaultInstance was made with the no-init constructor, so its common_ is set here to
			// the Common default, after the outer class has been initialised.
			defaultInstance.initFields();
		}
	}

	/**
	 * Both are assigned once by the assigner during outer static initialization and only read
	 * after that.
	 */
	private static Descriptors.Descriptor internal_static_HostDistribution_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_HostDistribution_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}
	/**
	 * Root descriptor of this file, set by the assigner and returned by getDescriptor; the message
	 * descriptor is taken from its first message type.
	 */
	private static Descriptors.FileDescriptor descriptor;
	static {
		// Serialized descriptor for this file, split into string pieces that the descriptor
		// builder joins. The field numbers and types it declares must stay in step with the tags,
		// numbers and encodings used by the message code above.
		String[] descriptorData = { "\n\026hostDistribution.proto\032\014common.proto"
				+ "\032\023phoneNewsType.proto\032\026phoneOpinionType."
				+ "proto\"\235\004\n\020HostDistribution\022\031\n\021version"
				+ "NeedUpdate\030\004 \001(\t\022\021\n\tupdateUrl\030\005 \001(\t\022\022\n\n"
				+ "serverTime\030\006 \001(\006\022\033\n\023basicInfoNeedUpdate"
				+ "\030\010 \001(\t\022\031\n\021managerNeedUpdate\030\t \001(\t\022\031\n\021comp"
				+ "anyNeedUpdate\030\n \001(\t\022\032\n\022newsTypeNeedUpdat"
				+ "e\030\013 \001(\t\022\035\n\025opinionTypeNeedUpdate\030\014 \001(\t\022\036"
				+ "\n\006common\030\r \001(\0132\016.common.Common\022,\n\rphone"
				+ "NewsType\030\016 \003(\0132\025.common.PhoneNewsType\0222\n"
				+ "\020phoneOpinionType\030\017 \003(\0132\030.common.PhoneOp"
				+ "inionType\022\025\n\rkfsNeedUpdate\030\020 \001(\t\022\025\n\rfbsN"
				+ "eedUpdate\030\021 \001(\t\022\025\n\rhbsNeedUpdate\030\022 \001(\t\022\024"
				+ "\n\fsmNeedUpdate\030\023 \001(\t\022\024\n\fdtNeedUpdate\030\024 \001"
				+ "(\t\022\022\n\nupdateDesc\030\025 \001(\t\022\020\n\010newJsVer\030\026 \001(\t"
				+ "\022\r\n\005jsUrl\030\027 \001(\t\022\021\n\th5HomeUrl\030\030 \001(\tB=\n#co"
				+ "m.evlavo.wireless.entity.protobufB\026HostD"
				+ "istributionProtos" };
		// Callback run once the file descriptor is built. It stores the root, takes the first
		// message type as HostDistribution's descriptor, and builds the accessor table from it.
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(
					Descriptors.FileDescriptor root) {
				descriptor = root;
				internal_static_HostDistribution_descriptor = getDescriptor()
						.getMessageTypes().get(0);
				// The names must follow the descriptor's field order. The table turns each name
				// into method lookups such as hasX, getX and setX on the two classes, so renaming
				// an accessor breaks reflective access.
				internal_static_HostDistribution_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
						internal_static_HostDistribution_descriptor,
						new java.lang.String[] { "VersionNeedUpdate",
								"UpdateUrl", "ServerTime",
								"BasicInfoNeedUpdate", "ManagerNeedUpdate",
								"CompanyNeedUpdate", "NewsTypeNeedUpdate",
								"OpinionTypeNeedUpdate", "Common",
								"PhoneNewsType", "PhoneOpinionType",
								"KfsNeedUpdate", "FbsNeedUpdate",
								"HbsNeedUpdate", "SmNeedUpdate", "DtNeedUpdate",
								"UpdateDesc", "NewJsVer", "JsUrl",
								"H5HomeUrl", },
						HostDistribution.class,
						HostDistribution.Builder.class);
				// Returning null means no extension registry is needed to re-read options in this
				// file.
				return null;
			}
		};
		// The three dependency descriptors are fetched first, which initialises their classes, so
		// the message types this file refers to can be resolved while its descriptor is built.
		com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				descriptorData, new Descriptors.FileDescriptor[] {
						com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(),
						com.evlavo.fund.base.proto.PhoneNewsTypeProtos.getDescriptor(),
						com.evlavo.fund.base.proto.PhoneOpinionTypeProtos.getDescriptor(),
				}, assigner);
	}

	/**
	 * Has no body; calling it is enough to trigger this class's static initialization, which is
	 * how the nested message's static block makes sure the descriptors exist.
	 */
	public static void internalForceInit() {
	}
}
