/*
 * Defines two protocol buffer message classes with their builders. SimuHistoryYjProtoInfo holds a
 * CommonProtos.Common, an expire-date string and a repeated list of SimuHistoryYjProtoItem, and
 * SimuHistoryYjProtoItem holds six optional strings. Data enters through the static parseFrom and
 * parseDelimitedFrom methods: each creates a Builder, merges wire bytes tag by tag into the
 * builder's private result object, then hands that object out. writeTo and getSerializedSize turn
 * a message back into bytes. A Builder mutates one result instance and gives it up on build, after
 * which that builder cannot build again; the outer static block builds the file descriptor and
 * accessor tables that each message's static block waits for before finishing its default
 * instance.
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

/**
 * Holder class only: it cannot be instantiated, and its content is the two static nested message
 * types plus the static descriptor state at the end.
 */
public final class SimuHistoryYjProto {
  private SimuHistoryYjProto() {}
  /**
   * The body is empty, so passing a registry leaves it unchanged; there is nothing here to add to
   * it.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Top-level message with an optional common block (field 1), an optional expireDate string
   * (field 2) and repeated dataArray items (field 3). Instances are filled only through its
   * Builder, and the Builder stops changing them once build has run.
   */
  public static final class SimuHistoryYjProtoInfo extends
      GeneratedMessage {
    /**
     * Used by Builder.create and Builder.clear; runs initFields so common_ starts as the Common
     * default instance rather than null.
     */
    private SimuHistoryYjProtoInfo() {
      initFields();
    }
    // Only for the default instance; its fields are set up in the static block.
    private SimuHistoryYjProtoInfo(boolean noInit) {}

    /**
     * Shared empty message returned by getDefaultInstance; mergeFrom recognizes it by identity and
     * skips it. Its initFields call waits until the static block at the end of this class, after
     * the descriptors exist.
     */
    private static final SimuHistoryYjProtoInfo defaultInstance = new SimuHistoryYjProtoInfo(true);
    public static SimuHistoryYjProtoInfo getDefaultInstance() {
      return defaultInstance;
    }

    public SimuHistoryYjProtoInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return SimuHistoryYjProto.internal_static_SimuHistoryYjProtoInfo_descriptor;
    }

    /**
     * Used by GeneratedMessage for reflective field access; the table is built in the outer
     * class's static block.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return SimuHistoryYjProto.internal_static_SimuHistoryYjProtoInfo_fieldAccessorTable;
    }

    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Presence is kept apart from the value. common_ always holds an object, the default instance
     * when unset, so hasCommon() is the only way to tell set from unset. writeTo and
     * getSerializedSize emit field 1 only when this flag is true.
     */
    private boolean hasCommon;
    private CommonProtos.Common common_;
    public boolean hasCommon() { return hasCommon; }
    public CommonProtos.Common getCommon() { return common_; }
    public static final int EXPIREDATE_FIELD_NUMBER = 2;
    private boolean hasExpireDate;
    /**
     * Starts as the empty string so getExpireDate never returns null; hasExpireDate tells an
     * explicitly set empty value from an unset one.
     */
    private String expireDate_ = "";
    public boolean hasExpireDate() { return hasExpireDate; }
    public String getExpireDate() { return expireDate_; }
    public static final int DATAARRAY_FIELD_NUMBER = 3;
    /**
     * Starts as the shared immutable empty list. Builder methods swap in an ArrayList before the
     * first add, and buildPartial wraps it unmodifiable, so callers of a built message cannot
     * change the list.
     */
    private java.util.List<SimuHistoryYjProtoItem> dataArray_ =
      java.util.Collections.emptyList();
    /**
     * Returns the field itself, not a copy; on a built message it is either the immutable empty
     * list or an unmodifiable wrapper.
     */
    public java.util.List<SimuHistoryYjProtoItem> getDataArrayList() {
      return dataArray_;
    }
    public int getDataArrayCount() { return dataArray_.size(); }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getDataArrayCount() minus one.
     */
    public SimuHistoryYjProtoItem getDataArray(int index) {
      return dataArray_.get(index);
    }

    /**
     * Called by the no-argument constructor and, for the default instance, by the static block. It
     * needs CommonProtos loaded, which is why the default instance waits for the descriptor setup.
     */
    private void initFields() {
      common_ = CommonProtos.Common.getDefaultInstance();
    }
    /**
     * Returns true unconditionally, so the uninitialized-message checks in build() and
     * buildParsed() never throw for this type.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the total size first. writeMessage prefixes each nested message with
      // its length, taken from that message's own getSerializedSize, and computing here fills
      // those cached sizes before any bytes are written.
      getSerializedSize();
      if (hasCommon()) {
        output.writeMessage(1, getCommon());
      }
      if (hasExpireDate()) {
        output.writeString(2, getExpireDate());
      }
      // Each list element is written as its own field-3 entry, in list order. Parsing appends them
      // back in the same order.
      for (SimuHistoryYjProtoItem element : getDataArrayList()) {
        output.writeMessage(3, element);
      }
      // Fields read from input that matched no known tag are kept in the unknown set and written
      // back after the known fields.
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks the size as not yet computed. The cached value is never reset, so it stays correct
     * only because a built message's fields no longer change once the builder has released it.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasCommon()) {
        size += CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      // Each present field adds its tag and its length-prefixed payload. For example, an
      // expireDate of 8 ASCII characters costs 1 tag byte, 1 length byte and 8 data bytes, 10 in
      // total.
      if (hasExpireDate()) {
        size += CodedOutputStream
          .computeStringSize(2, getExpireDate());
      }
      for (SimuHistoryYjProtoItem element : getDataArrayList()) {
        size += CodedOutputStream
          .computeMessageSize(3, element);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload starts a fresh builder, merges the whole input into it and finishes
     * with buildParsed, which reports failure as InvalidProtocolBufferException instead of an
     * unchecked exception.
     */
    public static SimuHistoryYjProtoInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SimuHistoryYjProtoInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SimuHistoryYjProtoInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SimuHistoryYjProtoInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SimuHistoryYjProtoInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SimuHistoryYjProtoInfo parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a length prefix and then exactly that many bytes, so several messages can be read from
     * one stream in turn. Returns null when mergeDelimitedFrom reports that the stream ended
     * before a message started.
     */
    public static SimuHistoryYjProtoInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SimuHistoryYjProtoInfo parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SimuHistoryYjProtoInfo parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SimuHistoryYjProtoInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * Every builder is created through Builder.create, which gives it a fresh result object to
     * mutate.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the set fields of prototype into a new builder through mergeFrom; list items are
     * added as the same object references.
     */
    public static Builder newBuilder(SimuHistoryYjProtoInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessage.Builder<Builder> {
      /**
       * The message being built. The setters mutate it in place, and buildPartial sets it to null,
       * which is how later calls detect that build() was already called.
       */
      private SimuHistoryYjProtoInfo result;

      private Builder() {}

      /**
       * The only way a builder gets its first result; the private constructor alone leaves result
       * null.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new SimuHistoryYjProtoInfo();
        return builder;
      }

      protected SimuHistoryYjProtoInfo internalGetResult() {
        return result;
      }

      /**
       * Discards all set fields by replacing result with a fresh message, keeping the builder
       * usable; once build has run it throws instead.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new SimuHistoryYjProtoInfo();
        return this;
      }

      /**
       * Produces a separate builder holding the same field values by merging the current result
       * into a new one.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return SimuHistoryYjProtoInfo.getDescriptor();
      }

      public SimuHistoryYjProtoInfo getDefaultInstanceForType() {
        return SimuHistoryYjProtoInfo.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Because isInitialized is always true, this reduces to buildPartial; the result != null
       * guard leaves the second-build report to buildPartial.
       */
      public SimuHistoryYjProtoInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      /**
       * Used only by the parse methods, which need any uninitialized result reported as an
       * InvalidProtocolBufferException.
       */
      private SimuHistoryYjProtoInfo buildParsed()
          throws InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Hands over result and clears the builder's reference, so the builder can no longer alter
       * the returned message. The list is wrapped unmodifiable unless it is still the shared empty
       * list; Collections.emptyList() returns that same EMPTY_LIST instance, which is already
       * immutable.
       */
      public SimuHistoryYjProtoInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        if (result.dataArray_ != java.util.Collections.EMPTY_LIST) {
          result.dataArray_ =
            java.util.Collections.unmodifiableList(result.dataArray_);
        }
        SimuHistoryYjProtoInfo returnMe = result;
        result = null;
        return returnMe;
      }

      /**
       * Messages of the same type take the field-aware merge below; any other Message goes to the
       * inherited reflective merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof SimuHistoryYjProtoInfo) {
          return mergeFrom((SimuHistoryYjProtoInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * The default instance is skipped by identity, and common is merged field by field through
       * mergeCommon. An expireDate set in other replaces the current one. List items are appended,
       * so 2 existing items plus 3 from other give 5, and unknown fields are combined.
       */
      public Builder mergeFrom(SimuHistoryYjProtoInfo other) {
        if (other == SimuHistoryYjProtoInfo.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          mergeCommon(other.getCommon());
        }
        if (other.hasExpireDate()) {
          setExpireDate(other.getExpireDate());
        }
        if (!other.dataArray_.isEmpty()) {
          // The current list may be the immutable empty list, so an empty list is replaced by a
          // new ArrayList before addAll.
          if (result.dataArray_.isEmpty()) {
            result.dataArray_ = new java.util.ArrayList<SimuHistoryYjProtoItem>();
          }
          result.dataArray_.addAll(other.dataArray_);
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Reads tags until the input ends (tag 0) or until parseUnknownField returns false, which it
       * does for an end-group tag. A tag is the field number shifted left three bits plus the wire
       * type. Field 1 with length-delimited type 2 gives 1*8+2 = 10; field 2 gives 18 and field 3
       * gives 26.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Seeded with the builder's existing unknown fields so that merging more input keeps those
        // gathered earlier; the set is stored back on every exit path.
        UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            // Any tag not listed, including a known field number sent with another wire type, is
            // stored in unknownFields rather than causing a failure.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            case 10: {
              // A second occurrence of field 1 merges into the Common already held instead of
              // replacing it, as protobuf does for singular embedded messages.
              CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setCommon(subBuilder.buildPartial());
              break;
            }
            case 18: {
              setExpireDate(input.readString());
              break;
            }
            case 26: {
              // Each field-3 occurrence is parsed into its own fresh builder and appended, so
              // separate items are never merged together.
              SimuHistoryYjProtoItem.Builder subBuilder = SimuHistoryYjProtoItem.newBuilder();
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
       * Sets the presence flag and the value together; null is rejected before either is touched.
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
       * If a non-default Common is already set, it is copied into a new Common builder and value
       * is merged over it, so fields set only in the old one survive. Otherwise value is stored as
       * is. The default-instance check avoids building a copy of an empty Common.
       */
      public Builder mergeCommon(CommonProtos.Common value) {
        if (result.hasCommon() &&
            result.common_ != CommonProtos.Common.getDefaultInstance()) {
          result.common_ =
            CommonProtos.Common.newBuilder(result.common_).mergeFrom(value).buildPartial();
        } else {
          result.common_ = value;
        }
        result.hasCommon = true;
        return this;
      }
      /**
       * Resets the flag and puts back the default instance, so getCommon still returns a non-null
       * object after clearing.
       */
      public Builder clearCommon() {  result.hasCommon = false;
        result.common_ = CommonProtos.Common.getDefaultInstance();
        return this;
      }

      public boolean hasExpireDate() {
        return result.hasExpireDate();
      }
      public String getExpireDate() {
        return result.getExpireDate();
      }
      public Builder setExpireDate(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasExpireDate = true;
        result.expireDate_ = value;
        return this;
      }
      /**
       * Restores the default instance's empty string and drops presence, so writeTo leaves field 2
       * out.
       */
      public Builder clearExpireDate() {  result.hasExpireDate = false;
        result.expireDate_ = getDefaultInstance().getExpireDate();
        return this;
      }

      /**
       * Returns a read-only view, so callers can only add through addDataArray, which first swaps
       * out the immutable empty list.
       */
      public java.util.List<SimuHistoryYjProtoItem> getDataArrayList() {
        return java.util.Collections.unmodifiableList(result.dataArray_);
      }
      public int getDataArrayCount() {
        return result.getDataArrayCount();
      }
      public SimuHistoryYjProtoItem getDataArray(int index) {
        return result.getDataArray(index);
      }
      /**
       * index must be within 0 to getDataArrayCount() minus one; this only replaces an element and
       * never grows the list.
       */
      public Builder setDataArray(int index, SimuHistoryYjProtoItem value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.dataArray_.set(index, value);
        return this;
      }
      public Builder setDataArray(int index, SimuHistoryYjProtoItem.Builder builderForValue) {
        result.dataArray_.set(index, builderForValue.build());
        return this;
      }
      /**
       * An empty list may be the immutable shared empty list from construction or clearDataArray,
       * so it is replaced by a fresh ArrayList before the first add.
       */
      public Builder addDataArray(SimuHistoryYjProtoItem value) {
        if (value == null) {
    throw new NullPointerException();
  }
  if (result.dataArray_.isEmpty()) {
          result.dataArray_ = new java.util.ArrayList<SimuHistoryYjProtoItem>();
        }
        result.dataArray_.add(value);
        return this;
      }
      public Builder addDataArray(SimuHistoryYjProtoItem.Builder builderForValue) {
        if (result.dataArray_.isEmpty()) {
          result.dataArray_ = new java.util.ArrayList<SimuHistoryYjProtoItem>();
        }
        result.dataArray_.add(builderForValue.build());
        return this;
      }
      /**
       * Makes sure the list is mutable, then appends values through the addAll helper inherited
       * from GeneratedMessage.Builder.
       */
      public Builder addAllDataArray(
          Iterable<? extends SimuHistoryYjProtoItem> values) {
        if (result.dataArray_.isEmpty()) {
          result.dataArray_ = new java.util.ArrayList<SimuHistoryYjProtoItem>();
        }
        super.addAll(values, result.dataArray_);
        return this;
      }
      /**
       * Puts back the shared immutable empty list rather than clearing in place; the next add
       * replaces it with a new ArrayList.
       */
      public Builder clearDataArray() {
        result.dataArray_ = java.util.Collections.emptyList();
        return this;
      }
    }

    static {
      // Calling the empty internalForceInit makes the outer class initialize, which runs its
      // static descriptor block before initFields runs on the default instance.
      SimuHistoryYjProto.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Row message with six optional string fields numbered 1 to 6, each with its own presence flag
   * and an empty-string default. Its builder follows the SimuHistoryYjProtoInfo.Builder pattern
   * without a repeated field.
   */
  public static final class SimuHistoryYjProtoItem extends
      GeneratedMessage {
    private SimuHistoryYjProtoItem() {
      initFields();
    }
    // Only for the default instance; its fields are set up in the static block.
    private SimuHistoryYjProtoItem(boolean noInit) {}

    /**
     * Returned by getDefaultInstance and skipped by identity in mergeFrom; every field already
     * starts as the empty string.
     */
    private static final SimuHistoryYjProtoItem defaultInstance = new SimuHistoryYjProtoItem(true);
    public static SimuHistoryYjProtoItem getDefaultInstance() {
      return defaultInstance;
    }

    public SimuHistoryYjProtoItem getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return SimuHistoryYjProto.internal_static_SimuHistoryYjProtoItem_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return SimuHistoryYjProto.internal_static_SimuHistoryYjProtoItem_fieldAccessorTable;
    }

    public static final int TIMETEXT_FIELD_NUMBER = 1;
    /**
     * Each has-flag is set by the builder's setters and cleared by its clear methods. writeTo and
     * getSerializedSize emit a field only when its flag is true, even when the value is the empty
     * string.
     */
    private boolean hasTimeText;
    private String timeText_ = "";
    public boolean hasTimeText() { return hasTimeText; }
    public String getTimeText() { return timeText_; }
    public static final int INCOME_FIELD_NUMBER = 2;
    private boolean hasIncome;
    private String income_ = "";
    public boolean hasIncome() { return hasIncome; }
    public String getIncome() { return income_; }
    public static final int RANK_FIELD_NUMBER = 3;
    private boolean hasRank;
    private String rank_ = "";
    public boolean hasRank() { return hasRank; }
    public String getRank() { return rank_; }
    public static final int TLPJ_FIELD_NUMBER = 4;
    private boolean hasTlpj;
    private String tlpj_ = "";
    public boolean hasTlpj() { return hasTlpj; }
    public String getTlpj() { return tlpj_; }
    public static final int HS300_FIELD_NUMBER = 5;
    private boolean hasHs300;
    private String hs300_ = "";
    public boolean hasHs300() { return hasHs300; }
    public String getHs300() { return hs300_; }
    public static final int NFPJ_FIELD_NUMBER = 6;
    private boolean hasNfpj;
    private String nfpj_ = "";
    public boolean hasNfpj() { return hasNfpj; }
    public String getNfpj() { return nfpj_; }

    /**
     * Empty because every field gets its default from its declaration.
     */
    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size before writing, as in SimuHistoryYjProtoInfo.writeTo; with only string
      // fields there are no nested sizes to fill.
      getSerializedSize();
      if (hasTimeText()) {
        output.writeString(1, getTimeText());
      }
      if (hasIncome()) {
        output.writeString(2, getIncome());
      }
      if (hasRank()) {
        output.writeString(3, getRank());
      }
      if (hasTlpj()) {
        output.writeString(4, getTlpj());
      }
      if (hasHs300()) {
        output.writeString(5, getHs300());
      }
      if (hasNfpj()) {
        output.writeString(6, getNfpj());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size once it has been computed; -1 means not computed yet.
      if (size != -1) return size;

      size = 0;
      // Each set string costs a tag byte, a varint length and its UTF-8 bytes; for example, a
      // timeText of 10 ASCII characters adds 1 + 1 + 10 = 12.
      if (hasTimeText()) {
        size += CodedOutputStream
          .computeStringSize(1, getTimeText());
      }
      if (hasIncome()) {
        size += CodedOutputStream
          .computeStringSize(2, getIncome());
      }
      if (hasRank()) {
        size += CodedOutputStream
          .computeStringSize(3, getRank());
      }
      if (hasTlpj()) {
        size += CodedOutputStream
          .computeStringSize(4, getTlpj());
      }
      if (hasHs300()) {
        size += CodedOutputStream
          .computeStringSize(5, getHs300());
      }
      if (hasNfpj()) {
        size += CodedOutputStream
          .computeStringSize(6, getNfpj());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static SimuHistoryYjProtoItem parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SimuHistoryYjProtoItem parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SimuHistoryYjProtoItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SimuHistoryYjProtoItem parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SimuHistoryYjProtoItem parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SimuHistoryYjProtoItem parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when the stream is already at its end; otherwise it reads one length-prefixed
     * message.
     */
    public static SimuHistoryYjProtoItem parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SimuHistoryYjProtoItem parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SimuHistoryYjProtoItem parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SimuHistoryYjProtoItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SimuHistoryYjProtoItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessage.Builder<Builder> {
      /**
       * Mutated by the setters below and set to null by buildPartial, after which clear and build
       * throw IllegalStateException.
       */
      private SimuHistoryYjProtoItem result;

      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new SimuHistoryYjProtoItem();
        return builder;
      }

      protected SimuHistoryYjProtoItem internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new SimuHistoryYjProtoItem();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return SimuHistoryYjProtoItem.getDescriptor();
      }

      public SimuHistoryYjProtoItem getDefaultInstanceForType() {
        return SimuHistoryYjProtoItem.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public SimuHistoryYjProtoItem build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private SimuHistoryYjProtoItem buildParsed()
          throws InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Releases result without any list wrapping, since this message has only string fields.
       */
      public SimuHistoryYjProtoItem buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        SimuHistoryYjProtoItem returnMe = result;
        result = null;
        return returnMe;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof SimuHistoryYjProtoItem) {
          return mergeFrom((SimuHistoryYjProtoItem)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Each field set in other overwrites the current value, even with the empty string; fields
       * unset in other are left alone.
       */
      public Builder mergeFrom(SimuHistoryYjProtoItem other) {
        if (other == SimuHistoryYjProtoItem.getDefaultInstance()) return this;
        if (other.hasTimeText()) {
          setTimeText(other.getTimeText());
        }
        if (other.hasIncome()) {
          setIncome(other.getIncome());
        }
        if (other.hasRank()) {
          setRank(other.getRank());
        }
        if (other.hasTlpj()) {
          setTlpj(other.getTlpj());
        }
        if (other.hasHs300()) {
          setHs300(other.getHs300());
        }
        if (other.hasNfpj()) {
          setNfpj(other.getNfpj());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same loop as SimuHistoryYjProtoInfo.Builder.mergeFrom. Tags 10, 18, 26, 34, 42 and 50 are
       * fields 1 to 6 with wire type 2 (field number times 8 plus 2), and a repeated tag keeps
       * only the last string read.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input has ended; pending unknown fields are stored before returning.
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
              setTimeText(input.readString());
              break;
            }
            case 18: {
              setIncome(input.readString());
              break;
            }
            case 26: {
              setRank(input.readString());
              break;
            }
            case 34: {
              setTlpj(input.readString());
              break;
            }
            case 42: {
              setHs300(input.readString());
              break;
            }
            case 50: {
              setNfpj(input.readString());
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
       * All six setters reject null and set the presence flag together with the value.
       */
      public Builder setTimeText(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasTimeText = true;
        result.timeText_ = value;
        return this;
      }
      /**
       * All six clear methods drop the flag and restore the default instance's empty string.
       */
      public Builder clearTimeText() {  result.hasTimeText = false;
        result.timeText_ = getDefaultInstance().getTimeText();
        return this;
      }

      public boolean hasIncome() {
        return result.hasIncome();
      }
      public String getIncome() {
        return result.getIncome();
      }
      public Builder setIncome(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasIncome = true;
        result.income_ = value;
        return this;
      }
      public Builder clearIncome() {  result.hasIncome = false;
        result.income_ = getDefaultInstance().getIncome();
        return this;
      }

      public boolean hasRank() {
        return result.hasRank();
      }
      public String getRank() {
        return result.getRank();
      }
      public Builder setRank(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasRank = true;
        result.rank_ = value;
        return this;
      }
      public Builder clearRank() {  result.hasRank = false;
        result.rank_ = getDefaultInstance().getRank();
        return this;
      }

      public boolean hasTlpj() {
        return result.hasTlpj();
      }
      public String getTlpj() {
        return result.getTlpj();
      }
      public Builder setTlpj(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasTlpj = true;
        result.tlpj_ = value;
        return this;
      }
      public Builder clearTlpj() {  result.hasTlpj = false;
        result.tlpj_ = getDefaultInstance().getTlpj();
        return this;
      }

      public boolean hasHs300() {
        return result.hasHs300();
      }
      public String getHs300() {
        return result.getHs300();
      }
      public Builder setHs300(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHs300 = true;
        result.hs300_ = value;
        return this;
      }
      public Builder clearHs300() {  result.hasHs300 = false;
        result.hs300_ = getDefaultInstance().getHs300();
        return this;
      }

      public boolean hasNfpj() {
        return result.hasNfpj();
      }
      public String getNfpj() {
        return result.getNfpj();
      }
      public Builder setNfpj(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasNfpj = true;
        result.nfpj_ = value;
        return this;
      }
      public Builder clearNfpj() {  result.hasNfpj = false;
        result.nfpj_ = getDefaultInstance().getNfpj();
        return this;
      }
    }

    static {
      // Makes the outer descriptor setup run before the default instance is finished, as in
      // SimuHistoryYjProtoInfo.
      SimuHistoryYjProto.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Filled once by the assigner in the static block below, then read by the messages'
   * getDescriptor and internalGetFieldAccessorTable.
   */
  private static Descriptors.Descriptor internal_static_SimuHistoryYjProtoInfo_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_SimuHistoryYjProtoInfo_fieldAccessorTable;
  private static Descriptors.Descriptor internal_static_SimuHistoryYjProtoItem_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_SimuHistoryYjProtoItem_fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor descriptor;
  static {
    // Serialized descriptor of the .proto file, held as one array element joined from several
    // string literals; the library parses it, and this code never reads it directly.
    java.lang.String[] descriptorData = {
      "\n\030SimuHistoryYjProto.proto\032\014common.proto" +
      "\"x\n\026SimuHistoryYjProtoInfo\022\036\n\006common\030\001 \001" +
      "(\0132\016.common.Common\022\022\n\nexpireDate\030\002 \001(\t\022*" +
      "\n\tdataArray\030\003 \003(\0132\027.SimuHistoryYjProtoIt" +
      "em\"s\n\026SimuHistoryYjProtoItem\022\020\n\010timeText\030" +
      "\001 \001(\t\022\016\n\006income\030\002 \001(\t\022\014\n\004rank\030\003 \001(\t\022\014\n\004t" +
      "lpj\030\004 \001(\t\022\r\n\005hs300\030\005 \001(\t\022\014\n\004nfpj\030\006 \001(\tB9" +
      "\n#com.evlavo.wireless.entity.protobufB\022Si" +
      "muHistoryYjProto"
    };
    // Runs once the descriptor is built. It stores the root and looks up the two message types by
    // position, index 0 for SimuHistoryYjProtoInfo and 1 for SimuHistoryYjProtoItem, an order that
    // must match descriptorData.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_SimuHistoryYjProtoInfo_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // These are the field names in camel case. The accessor table uses them to find methods
          // such as getCommon and hasCommon by reflection, so renaming an accessor breaks
          // reflective access.
          internal_static_SimuHistoryYjProtoInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_SimuHistoryYjProtoInfo_descriptor,
              new java.lang.String[] { "Common", "ExpireDate", "DataArray", },
              SimuHistoryYjProtoInfo.class,
              SimuHistoryYjProtoInfo.Builder.class);
          internal_static_SimuHistoryYjProtoItem_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_SimuHistoryYjProtoItem_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_SimuHistoryYjProtoItem_descriptor,
              new java.lang.String[] { "TimeText", "Income", "Rank", "Tlpj", "Hs300", "Nfpj", },
              SimuHistoryYjProtoItem.class,
              SimuHistoryYjProtoItem.Builder.class);
          // Returns null because there are no extensions to register.
          return null;
        }
      };
    // Builds the file descriptor with CommonProtos' descriptor as its dependency, so CommonProtos
    // initializes first, and then calls the assigner.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          CommonProtos.getDescriptor(),
        }, assigner);
  }

  /**
   * Empty; a call only triggers initialization of this class, which runs the static descriptor
   * block above.
   */
  public static void internalForceInit() {}
}
