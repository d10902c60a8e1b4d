/*
 * Defines three immutable message types for protocol buffer data: FundTradeInfo holds one Common
 * message, six optional strings and four repeated lists, two of PurchaseFeeRate entries and two of
 * RedeemFeeRate entries, and each rate entry holds two optional strings. Each message is filled
 * through its own single-use Builder, which writes into one private instance and hands that same
 * object out from buildPartial, after which the builder is spent. Parsing always goes newBuilder,
 * then a mergeFrom that loops over wire tags, then buildParsed. Writing goes getSerializedSize,
 * which caches sizes, then writeTo in field-number order. The outer class's static block builds a
 * file descriptor that depends on CommonProtos and stores the per-message descriptors and accessor
 * tables that reflection reads.
 */
package com.evlavo.wireless.entity.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holder for the three message classes and the descriptor state they share; the private
 * constructor means it is never instantiated.
 */
public final class FundTradeInfoProtos {
  private FundTradeInfoProtos() {}
  /**
   * Leaves the registry unchanged, since no extensions are defined in this class.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Immutable once released by its Builder. Only the Builder writes the private fields, and it
   * does so before buildPartial returns the instance. Each optional field pairs a has-flag with a
   * value, so an unset string, which reads as empty text, can be told apart from one set to empty
   * text.
   */
  public static final class FundTradeInfo extends
      GeneratedMessage {
    /**
     * Used by Builder.create and Builder.clear for fresh instances; initFields sets common_ to the
     * Common default, so getCommon returns that default rather than null while field 1 is unset.
     */
    private FundTradeInfo() {
      initFields();
    }
    /**
     * Skips initFields; only the static block at the end of this class uses it, and that block
     * calls initFields itself after forcing the outer class to initialize.
     */
    private FundTradeInfo(boolean noInit) {}
    
    /**
     * Shared empty message, assigned once in the static block; mergeFrom compares against it by
     * identity to skip merging an empty message.
     */
    private static final FundTradeInfo defaultInstance;
    public static FundTradeInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    public FundTradeInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Returns the descriptor that the outer class's static block stores; that field is null until
     * the block has run, which this class's own static block ensures through internalForceInit.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return FundTradeInfoProtos.internal_static_FundTradeInfo_descriptor;
    }
    
    /**
     * Table that GeneratedMessage reflection (getField, setField and similar calls) uses to reach
     * the typed accessors of this class.
     */
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FundTradeInfoProtos.internal_static_FundTradeInfo_fieldAccessorTable;
    }
    
    // optional .common.Common common = 1;
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Set only by the Builder; while false, writeTo and getSerializedSize skip field 1 entirely.
     */
    private boolean hasCommon;
    private CommonProtos.Common common_;
    public boolean hasCommon() { return hasCommon; }
    public CommonProtos.Common getCommon() { return common_; }
    
    // optional string rgStatus = 2;
    public static final int RGSTATUS_FIELD_NUMBER = 2;
    /**
     * The flag starts false and the text starts empty, so getRgStatus gives empty text both when
     * unset and when set to empty; only hasRgStatus tells the two apart.
     */
    private boolean hasRgStatus;
    private java.lang.String rgStatus_ = "";
    public boolean hasRgStatus() { return hasRgStatus; }
    public java.lang.String getRgStatus() { return rgStatus_; }
    
    // optional string sgStatus = 3;
    public static final int SGSTATUS_FIELD_NUMBER = 3;
    /**
     * Same flag and value pairing as rgStatus; a false flag keeps field 3 off the wire even if the
     * text is non-empty.
     */
    private boolean hasSgStatus;
    private java.lang.String sgStatus_ = "";
    public boolean hasSgStatus() { return hasSgStatus; }
    public java.lang.String getSgStatus() { return sgStatus_; }
    
    // optional string shStatus = 4;
    public static final int SHSTATUS_FIELD_NUMBER = 4;
    private boolean hasShStatus;
    private java.lang.String shStatus_ = "";
    public boolean hasShStatus() { return hasShStatus; }
    public java.lang.String getShStatus() { return shStatus_; }
    
    // optional string dtStatus = 5;
    public static final int DTSTATUS_FIELD_NUMBER = 5;
    private boolean hasDtStatus;
    private java.lang.String dtStatus_ = "";
    public boolean hasDtStatus() { return hasDtStatus; }
    public java.lang.String getDtStatus() { return dtStatus_; }
    
    // optional string minAmount = 6;
    public static final int MINAMOUNT_FIELD_NUMBER = 6;
    /**
     * Kept as text exactly as received or set; nothing in this class parses it as a number.
     */
    private boolean hasMinAmount;
    private java.lang.String minAmount_ = "";
    public boolean hasMinAmount() { return hasMinAmount; }
    public java.lang.String getMinAmount() { return minAmount_; }
    
    // optional string discountRate = 7;
    public static final int DISCOUNTRATE_FIELD_NUMBER = 7;
    /**
     * Also plain text, with no numeric check anywhere in this class.
     */
    private boolean hasDiscountRate;
    private java.lang.String discountRate_ = "";
    public boolean hasDiscountRate() { return hasDiscountRate; }
    public java.lang.String getDiscountRate() { return discountRate_; }
    
    // repeated .PurchaseFeeRate prePurchaseFeeRates = 8;
    public static final int PREPURCHASEFEERATES_FIELD_NUMBER = 8;
    /**
     * Starts as the shared immutable empty list. The Builder swaps in an ArrayList on the first
     * add, and buildPartial wraps that list unmodifiable, so a built message's list cannot be
     * changed through this getter.
     */
    private java.util.List<PurchaseFeeRate> prePurchaseFeeRates_ =
      java.util.Collections.emptyList();
    public java.util.List<PurchaseFeeRate> getPrePurchaseFeeRatesList() {
      return prePurchaseFeeRates_;
    }
    /**
     * Zero for a list that was never added to.
     */
    public int getPrePurchaseFeeRatesCount() { return prePurchaseFeeRates_.size(); }
    /**
     * List.get throws IndexOutOfBoundsException for an index outside 0 to count minus one.
     */
    public PurchaseFeeRate getPrePurchaseFeeRates(int index) {
      return prePurchaseFeeRates_.get(index);
    }
    
    // repeated .RedeemFeeRate preRedeemFeeRates = 9;
    public static final int PREREDEEMFEERATES_FIELD_NUMBER = 9;
    /**
     * Same ownership rules as prePurchaseFeeRates_, with RedeemFeeRate elements.
     */
    private java.util.List<RedeemFeeRate> preRedeemFeeRates_ =
      java.util.Collections.emptyList();
    public java.util.List<RedeemFeeRate> getPreRedeemFeeRatesList() {
      return preRedeemFeeRates_;
    }
    public int getPreRedeemFeeRatesCount() { return preRedeemFeeRates_.size(); }
    public RedeemFeeRate getPreRedeemFeeRates(int index) {
      return preRedeemFeeRates_.get(index);
    }
    
    // repeated .PurchaseFeeRate sufPurchaseFeeRates = 10;
    public static final int SUFPURCHASEFEERATES_FIELD_NUMBER = 10;
    /**
     * Holds the same element type as field 8; only the field number, and so the list, differs.
     */
    private java.util.List<PurchaseFeeRate> sufPurchaseFeeRates_ =
      java.util.Collections.emptyList();
    public java.util.List<PurchaseFeeRate> getSufPurchaseFeeRatesList() {
      return sufPurchaseFeeRates_;
    }
    public int getSufPurchaseFeeRatesCount() { return sufPurchaseFeeRates_.size(); }
    public PurchaseFeeRate getSufPurchaseFeeRates(int index) {
      return sufPurchaseFeeRates_.get(index);
    }
    
    // repeated .RedeemFeeRate sufRedeemFeeRates = 11;
    public static final int SUFREDEEMFEERATES_FIELD_NUMBER = 11;
    /**
     * Holds the same element type as field 9, under field number 11.
     */
    private java.util.List<RedeemFeeRate> sufRedeemFeeRates_ =
      java.util.Collections.emptyList();
    public java.util.List<RedeemFeeRate> getSufRedeemFeeRatesList() {
      return sufRedeemFeeRates_;
    }
    public int getSufRedeemFeeRatesCount() { return sufRedeemFeeRates_.size(); }
    public RedeemFeeRate getSufRedeemFeeRates(int index) {
      return sufRedeemFeeRates_.get(index);
    }
    
    /**
     * Only common_ needs setting here, since the strings and lists get their starting values from
     * their field initializers.
     */
    private void initFields() {
      common_ = CommonProtos.Common.getDefaultInstance();
    }
    /**
     * No field is required, so every instance, even an empty one, counts as initialized; build and
     * buildParsed therefore never raise the uninitialized-message exception for this type.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes the set scalar fields in ascending field number, then each list element under its own
     * tag, then any unknown fields kept from parsing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache of this message and of every nested message it reaches. writeMessage
      // puts each nested message's length in front of its body, and it reads that length from the
      // cache.
      getSerializedSize();
      if (hasCommon()) {
        output.writeMessage(1, getCommon());
      }
      if (hasRgStatus()) {
        output.writeString(2, getRgStatus());
      }
      if (hasSgStatus()) {
        output.writeString(3, getSgStatus());
      }
      if (hasShStatus()) {
        output.writeString(4, getShStatus());
      }
      if (hasDtStatus()) {
        output.writeString(5, getDtStatus());
      }
      if (hasMinAmount()) {
        output.writeString(6, getMinAmount());
      }
      if (hasDiscountRate()) {
        output.writeString(7, getDiscountRate());
      }
      // Each element becomes a separate field-8 record in list order; an empty list writes nothing
      // at all.
      for (PurchaseFeeRate element : getPrePurchaseFeeRatesList()) {
        output.writeMessage(8, element);
      }
      for (RedeemFeeRate element : getPreRedeemFeeRatesList()) {
        output.writeMessage(9, element);
      }
      for (PurchaseFeeRate element : getSufPurchaseFeeRatesList()) {
        output.writeMessage(10, element);
      }
      for (RedeemFeeRate element : getSufRedeemFeeRatesList()) {
        output.writeMessage(11, element);
      }
      // Unknown fields go last, so bytes of fields this class does not know survive a
      // parse-and-write round trip.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * A value of -1 means the size is not yet computed. The first result is cached and reused,
     * which is correct only because fields stop changing once the message leaves its Builder.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds up each present field's tag, length prefix and payload. With only rgStatus set to "ok",
     * the tag for field 2 takes 1 byte, the length 2 takes 1 byte and the text 2 bytes, so
     * computeStringSize gives 4 and, with no unknown fields, the method returns 4.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasCommon()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      if (hasRgStatus()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getRgStatus());
      }
      if (hasSgStatus()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getSgStatus());
      }
      if (hasShStatus()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getShStatus());
      }
      if (hasDtStatus()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getDtStatus());
      }
      if (hasMinAmount()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getMinAmount());
      }
      if (hasDiscountRate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getDiscountRate());
      }
      // Each element adds its tag, its length prefix and its own cached size. Three entries of 6
      // bytes each give 3 times (1 + 1 + 6) = 24.
      for (PurchaseFeeRate element : getPrePurchaseFeeRatesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, element);
      }
      for (RedeemFeeRate element : getPreRedeemFeeRatesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, element);
      }
      for (PurchaseFeeRate element : getSufPurchaseFeeRatesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, element);
      }
      for (RedeemFeeRate element : getSufRedeemFeeRatesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, element);
      }
      // Unknown fields count toward the total because writeTo writes them too; leaving them out
      // would make the cached size disagree with the bytes written.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Every parseFrom overload works the same way: a fresh Builder reads all of the input with
     * mergeFrom, and buildParsed releases it. Malformed bytes surface as
     * InvalidProtocolBufferException.
     */
    public static FundTradeInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * Same as above, but extensionRegistry reaches mergeFrom, which passes it to every nested
     * readMessage and to parseUnknownField.
     */
    public static FundTradeInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static FundTradeInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static FundTradeInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads until the stream ends, so the message must be the last thing in the stream;
     * parseDelimitedFrom handles several messages in one stream.
     */
    public static FundTradeInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static FundTradeInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed message. mergeDelimitedFrom returns false when the stream is
     * already at its end, and the method then returns null rather than an empty message, so a
     * caller looping over a stream has to check for null.
     */
    public static FundTradeInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static FundTradeInfo parseDelimitedFrom(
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
    /**
     * Parses from the stream's current position until readTag returns 0 or an end-group tag ends
     * the message.
     */
    public static FundTradeInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static FundTradeInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call gives a new Builder with its own fresh instance, so builders never share state.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from a copy of prototype. Strings and the Common value are shared references to
     * immutable objects, while the list elements are copied into the builder's own ArrayLists.
     */
    public static Builder newBuilder(FundTradeInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Edits made through the returned builder leave this message untouched, because the copy goes
     * through mergeFrom.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Wraps exactly one FundTradeInfo, held in result, and its setters write into that instance
     * directly. buildPartial hands out the same object and nulls the field, so one builder yields
     * at most one message.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> {
      /**
       * Null after buildPartial. From then on clear and buildPartial throw IllegalStateException,
       * and the other methods that read result throw NullPointerException.
       */
      private FundTradeInfo result;
      
      // Construct using FundTradeInfo.newBuilder()
      private Builder() {}
      
      /**
       * The only place a Builder gets its first instance; the private constructor leaves result
       * null.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new FundTradeInfo();
        return builder;
      }
      
      protected FundTradeInfo internalGetResult() {
        return result;
      }
      
      /**
       * Drops every field and list by putting in a new instance instead of resetting the old one.
       * It is refused after build, because the old instance now belongs to a released message.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new FundTradeInfo();
        return this;
      }
      
      /**
       * Copies through mergeFrom into a new builder, so the clone gets its own ArrayLists and
       * later edits to either builder do not show in the other.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return FundTradeInfo.getDescriptor();
      }
      
      public FundTradeInfo getDefaultInstanceForType() {
        return FundTradeInfo.getDefaultInstance();
      }
      
      /**
       * Always true, because FundTradeInfo.isInitialized has no required field to check.
       */
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * The result != null guard lets a second build reach buildPartial's IllegalStateException
       * rather than a NullPointerException inside isInitialized.
       */
      public FundTradeInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Used only by the parse methods. An uninitialized message would be reported as
       * InvalidProtocolBufferException, the type parse callers already handle.
       */
      private FundTradeInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Before releasing result, it wraps every repeated list that is not the shared empty list as
       * unmodifiable. It then nulls result, so this builder can no longer change the released
       * message.
       */
      public FundTradeInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // The identity test works because emptyList returns the EMPTY_LIST singleton, which is the
        // starting value of every list field; that singleton already rejects changes and is left
        // unwrapped.
        if (result.prePurchaseFeeRates_ != java.util.Collections.EMPTY_LIST) {
          result.prePurchaseFeeRates_ =
            java.util.Collections.unmodifiableList(result.prePurchaseFeeRates_);
        }
        if (result.preRedeemFeeRates_ != java.util.Collections.EMPTY_LIST) {
          result.preRedeemFeeRates_ =
            java.util.Collections.unmodifiableList(result.preRedeemFeeRates_);
        }
        if (result.sufPurchaseFeeRates_ != java.util.Collections.EMPTY_LIST) {
          result.sufPurchaseFeeRates_ =
            java.util.Collections.unmodifiableList(result.sufPurchaseFeeRates_);
        }
        if (result.sufRedeemFeeRates_ != java.util.Collections.EMPTY_LIST) {
          result.sufRedeemFeeRates_ =
            java.util.Collections.unmodifiableList(result.sufRedeemFeeRates_);
        }
        FundTradeInfo returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Takes the typed path when other is a FundTradeInfo; any other message type goes through
       * the superclass's descriptor-based merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof FundTradeInfo) {
          return mergeFrom((FundTradeInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Scalars present in other overwrite this builder's values, common is merged field by field,
       * and lists are appended. For example, 2 prePurchaseFeeRates here and 3 in other leave 5,
       * with this builder's own entries first and then other's in their order.
       */
      public Builder mergeFrom(FundTradeInfo other) {
        // Merging the default instance would change nothing, so an identity match returns at once.
        if (other == FundTradeInfo.getDefaultInstance()) return this;
        // Uses mergeCommon rather than setCommon, so fields of the Common already held that
        // other's Common leaves unset are kept.
        if (other.hasCommon()) {
          mergeCommon(other.getCommon());
        }
        if (other.hasRgStatus()) {
          setRgStatus(other.getRgStatus());
        }
        if (other.hasSgStatus()) {
          setSgStatus(other.getSgStatus());
        }
        if (other.hasShStatus()) {
          setShStatus(other.getShStatus());
        }
        if (other.hasDtStatus()) {
          setDtStatus(other.getDtStatus());
        }
        if (other.hasMinAmount()) {
          setMinAmount(other.getMinAmount());
        }
        if (other.hasDiscountRate()) {
          setDiscountRate(other.getDiscountRate());
        }
        if (!other.prePurchaseFeeRates_.isEmpty()) {
          // An empty list here may still be the immutable shared empty list, so a new ArrayList is
          // put in before addAll.
          if (result.prePurchaseFeeRates_.isEmpty()) {
            result.prePurchaseFeeRates_ = new java.util.ArrayList<PurchaseFeeRate>();
          }
          result.prePurchaseFeeRates_.addAll(other.prePurchaseFeeRates_);
        }
        if (!other.preRedeemFeeRates_.isEmpty()) {
          if (result.preRedeemFeeRates_.isEmpty()) {
            result.preRedeemFeeRates_ = new java.util.ArrayList<RedeemFeeRate>();
          }
          result.preRedeemFeeRates_.addAll(other.preRedeemFeeRates_);
        }
        if (!other.sufPurchaseFeeRates_.isEmpty()) {
          if (result.sufPurchaseFeeRates_.isEmpty()) {
            result.sufPurchaseFeeRates_ = new java.util.ArrayList<PurchaseFeeRate>();
          }
          result.sufPurchaseFeeRates_.addAll(other.sufPurchaseFeeRates_);
        }
        if (!other.sufRedeemFeeRates_.isEmpty()) {
          if (result.sufRedeemFeeRates_.isEmpty()) {
            result.sufRedeemFeeRates_ = new java.util.ArrayList<RedeemFeeRate>();
          }
          result.sufRedeemFeeRates_.addAll(other.sufRedeemFeeRates_);
        }
        // Unknown fields from other are merged as well, so they survive toBuilder and clone.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Reads tags until the input ends. Each tag is the field number times 8 plus wire type 2,
       * the length-delimited type all of these fields use, so field 1 arrives as 10 and field 11
       * as 90. Unknown tags go into unknownFields, which starts from the unknown fields already
       * held and is installed before every return.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input has ended; everything read so far stays in the builder.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            default: {
              // parseUnknownField stores the field and returns true, or returns false on an
              // end-group tag, which ends this message when it was read as a group.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // A repeated occurrence of field 1 merges into the Common already held instead of
            // replacing it, as the wire format prescribes for embedded messages.
            case 10: {
              CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // The sub-builder is released through buildPartial, which skips the initialization
              // check.
              setCommon(subBuilder.buildPartial());
              break;
            }
            case 18: {
              // When a string field occurs more than once, each occurrence overwrites the previous
              // one, so the last value read wins.
              setRgStatus(input.readString());
              break;
            }
            case 26: {
              setSgStatus(input.readString());
              break;
            }
            case 34: {
              setShStatus(input.readString());
              break;
            }
            case 42: {
              setDtStatus(input.readString());
              break;
            }
            case 50: {
              setMinAmount(input.readString());
              break;
            }
            case 58: {
              setDiscountRate(input.readString());
              break;
            }
            // Each field-8 record is parsed into a new PurchaseFeeRate and appended, so the list
            // order follows the order on the wire.
            case 66: {
              PurchaseFeeRate.Builder subBuilder = PurchaseFeeRate.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addPrePurchaseFeeRates(subBuilder.buildPartial());
              break;
            }
            case 74: {
              RedeemFeeRate.Builder subBuilder = RedeemFeeRate.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addPreRedeemFeeRates(subBuilder.buildPartial());
              break;
            }
            // Fields 8 and 10 share one element type; only the tag decides which list receives the
            // entry.
            case 82: {
              PurchaseFeeRate.Builder subBuilder = PurchaseFeeRate.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addSufPurchaseFeeRates(subBuilder.buildPartial());
              break;
            }
            // The same as case 74, but the entry goes to sufRedeemFeeRates.
            case 90: {
              RedeemFeeRate.Builder subBuilder = RedeemFeeRate.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addSufRedeemFeeRates(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      
      // optional .common.Common common = 1;
      public boolean hasCommon() {
        return result.hasCommon();
      }
      public CommonProtos.Common getCommon() {
        return result.getCommon();
      }
      /**
       * Null is refused with NullPointerException, so getCommon keeps returning a message.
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
       * Calls build on builderForValue, which spends that builder, so it cannot be reused for
       * another message afterwards.
       */
      public Builder setCommon(CommonProtos.Common.Builder builderForValue) {
        result.hasCommon = true;
        result.common_ = builderForValue.build();
        return this;
      }
      /**
       * When a non-default Common is already set, the fields set in value are merged over it into
       * a new Common. Otherwise value simply replaces the current one. In both cases the has-flag
       * ends up true.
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
       * Resets to the Common default rather than null, matching initFields.
       */
      public Builder clearCommon() {
        result.hasCommon = false;
        result.common_ = CommonProtos.Common.getDefaultInstance();
        return this;
      }
      
      // optional string rgStatus = 2;
      public boolean hasRgStatus() {
        return result.hasRgStatus();
      }
      public java.lang.String getRgStatus() {
        return result.getRgStatus();
      }
      /**
       * Null is refused; empty text is accepted and marks field 2 as present, so it is written as
       * a zero-length string.
       */
      public Builder setRgStatus(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasRgStatus = true;
        result.rgStatus_ = value;
        return this;
      }
      /**
       * Resets the text to the default instance's value, which is empty text, and the flag to
       * false, so field 2 will no longer be written.
       */
      public Builder clearRgStatus() {
        result.hasRgStatus = false;
        result.rgStatus_ = FundTradeInfo.getDefaultInstance().getRgStatus();
        return this;
      }
      
      // optional string sgStatus = 3;
      public boolean hasSgStatus() {
        return result.hasSgStatus();
      }
      public java.lang.String getSgStatus() {
        return result.getSgStatus();
      }
      /**
       * Same rules as setRgStatus, applied to field 3.
       */
      public Builder setSgStatus(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasSgStatus = true;
        result.sgStatus_ = value;
        return this;
      }
      public Builder clearSgStatus() {
        result.hasSgStatus = false;
        result.sgStatus_ = FundTradeInfo.getDefaultInstance().getSgStatus();
        return this;
      }
      
      // optional string shStatus = 4;
      public boolean hasShStatus() {
        return result.hasShStatus();
      }
      public java.lang.String getShStatus() {
        return result.getShStatus();
      }
      /**
       * Same rules as setRgStatus, applied to field 4.
       */
      public Builder setShStatus(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasShStatus = true;
        result.shStatus_ = value;
        return this;
      }
      public Builder clearShStatus() {
        result.hasShStatus = false;
        result.shStatus_ = FundTradeInfo.getDefaultInstance().getShStatus();
        return this;
      }
      
      // optional string dtStatus = 5;
      public boolean hasDtStatus() {
        return result.hasDtStatus();
      }
      public java.lang.String getDtStatus() {
        return result.getDtStatus();
      }
      /**
       * Same rules as setRgStatus, applied to field 5.
       */
      public Builder setDtStatus(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasDtStatus = true;
        result.dtStatus_ = value;
        return this;
      }
      public Builder clearDtStatus() {
        result.hasDtStatus = false;
        result.dtStatus_ = FundTradeInfo.getDefaultInstance().getDtStatus();
        return this;
      }
      
      // optional string minAmount = 6;
      public boolean hasMinAmount() {
        return result.hasMinAmount();
      }
      public java.lang.String getMinAmount() {
        return result.getMinAmount();
      }
      /**
       * Stored exactly as given, with no check on what the amount text contains.
       */
      public Builder setMinAmount(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasMinAmount = true;
        result.minAmount_ = value;
        return this;
      }
      public Builder clearMinAmount() {
        result.hasMinAmount = false;
        result.minAmount_ = FundTradeInfo.getDefaultInstance().getMinAmount();
        return this;
      }
      
      // optional string discountRate = 7;
      public boolean hasDiscountRate() {
        return result.hasDiscountRate();
      }
      public java.lang.String getDiscountRate() {
        return result.getDiscountRate();
      }
      /**
       * Stored exactly as given; the text is not checked against any rate format.
       */
      public Builder setDiscountRate(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasDiscountRate = true;
        result.discountRate_ = value;
        return this;
      }
      public Builder clearDiscountRate() {
        result.hasDiscountRate = false;
        result.discountRate_ = FundTradeInfo.getDefaultInstance().getDiscountRate();
        return this;
      }
      
      // repeated .PurchaseFeeRate prePurchaseFeeRates = 8;
      public java.util.List<PurchaseFeeRate> getPrePurchaseFeeRatesList() {
        return java.util.Collections.unmodifiableList(result.prePurchaseFeeRates_);
      }
      public int getPrePurchaseFeeRatesCount() {
        return result.getPrePurchaseFeeRatesCount();
      }
      public PurchaseFeeRate getPrePurchaseFeeRates(int index) {
        return result.getPrePurchaseFeeRates(index);
      }
      /**
       * Replaces an existing element, so index must already be in range; on a list never added to,
       * set fails, since the list is still the immutable empty list.
       */
      public Builder setPrePurchaseFeeRates(int index, PurchaseFeeRate value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.prePurchaseFeeRates_.set(index, value);
        return this;
      }
      /**
       * Calls build on builderForValue, spending it; the builder is not rechecked for null the way
       * value is in the overload above.
       */
      public Builder setPrePurchaseFeeRates(int index, PurchaseFeeRate.Builder builderForValue) {
        result.prePurchaseFeeRates_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Null is refused before the list is touched, so a refused add leaves the list as it was.
       */
      public Builder addPrePurchaseFeeRates(PurchaseFeeRate value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // isEmpty catches the shared empty list, both at the start and after
        // clearPrePurchaseFeeRates, and replaces it with a writable ArrayList.
        if (result.prePurchaseFeeRates_.isEmpty()) {
          result.prePurchaseFeeRates_ = new java.util.ArrayList<PurchaseFeeRate>();
        }
        result.prePurchaseFeeRates_.add(value);
        return this;
      }
      public Builder addPrePurchaseFeeRates(PurchaseFeeRate.Builder builderForValue) {
        if (result.prePurchaseFeeRates_.isEmpty()) {
          result.prePurchaseFeeRates_ = new java.util.ArrayList<PurchaseFeeRate>();
        }
        result.prePurchaseFeeRates_.add(builderForValue.build());
        return this;
      }
      /**
       * Appends values in iteration order after making sure the list is a writable ArrayList.
       */
      public Builder addAllPrePurchaseFeeRates(
          java.lang.Iterable<? extends PurchaseFeeRate> values) {
        if (result.prePurchaseFeeRates_.isEmpty()) {
          result.prePurchaseFeeRates_ = new java.util.ArrayList<PurchaseFeeRate>();
        }
        super.addAll(values, result.prePurchaseFeeRates_);
        return this;
      }
      /**
       * Goes back to the shared empty list instead of emptying the list in place, so the next add
       * creates a new ArrayList and buildPartial leaves this list unwrapped.
       */
      public Builder clearPrePurchaseFeeRates() {
        result.prePurchaseFeeRates_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .RedeemFeeRate preRedeemFeeRates = 9;
      public java.util.List<RedeemFeeRate> getPreRedeemFeeRatesList() {
        return java.util.Collections.unmodifiableList(result.preRedeemFeeRates_);
      }
      public int getPreRedeemFeeRatesCount() {
        return result.getPreRedeemFeeRatesCount();
      }
      public RedeemFeeRate getPreRedeemFeeRates(int index) {
        return result.getPreRedeemFeeRates(index);
      }
      /**
       * Replaces an element at an index that already exists; the same limits apply as for
       * setPrePurchaseFeeRates.
       */
      public Builder setPreRedeemFeeRates(int index, RedeemFeeRate value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.preRedeemFeeRates_.set(index, value);
        return this;
      }
      public Builder setPreRedeemFeeRates(int index, RedeemFeeRate.Builder builderForValue) {
        result.preRedeemFeeRates_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Null is refused; the first add swaps the shared empty list for a new ArrayList.
       */
      public Builder addPreRedeemFeeRates(RedeemFeeRate value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.preRedeemFeeRates_.isEmpty()) {
          result.preRedeemFeeRates_ = new java.util.ArrayList<RedeemFeeRate>();
        }
        result.preRedeemFeeRates_.add(value);
        return this;
      }
      public Builder addPreRedeemFeeRates(RedeemFeeRate.Builder builderForValue) {
        if (result.preRedeemFeeRates_.isEmpty()) {
          result.preRedeemFeeRates_ = new java.util.ArrayList<RedeemFeeRate>();
        }
        result.preRedeemFeeRates_.add(builderForValue.build());
        return this;
      }
      /**
       * Appends all of values after the list has been made writable.
       */
      public Builder addAllPreRedeemFeeRates(
          java.lang.Iterable<? extends RedeemFeeRate> values) {
        if (result.preRedeemFeeRates_.isEmpty()) {
          result.preRedeemFeeRates_ = new java.util.ArrayList<RedeemFeeRate>();
        }
        super.addAll(values, result.preRedeemFeeRates_);
        return this;
      }
      /**
       * Restores the shared empty list; any view taken earlier through getPreRedeemFeeRatesList
       * still shows the old elements.
       */
      public Builder clearPreRedeemFeeRates() {
        result.preRedeemFeeRates_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .PurchaseFeeRate sufPurchaseFeeRates = 10;
      public java.util.List<PurchaseFeeRate> getSufPurchaseFeeRatesList() {
        // Read-only view with the same limits as getPrePurchaseFeeRatesList.
        return java.util.Collections.unmodifiableList(result.sufPurchaseFeeRates_);
      }
      public int getSufPurchaseFeeRatesCount() {
        return result.getSufPurchaseFeeRatesCount();
      }
      public PurchaseFeeRate getSufPurchaseFeeRates(int index) {
        return result.getSufPurchaseFeeRates(index);
      }
      /**
       * The index must point at an existing element of field 10's list.
       */
      public Builder setSufPurchaseFeeRates(int index, PurchaseFeeRate value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.sufPurchaseFeeRates_.set(index, value);
        return this;
      }
      public Builder setSufPurchaseFeeRates(int index, PurchaseFeeRate.Builder builderForValue) {
        result.sufPurchaseFeeRates_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends to field 10 only; field 8 holds the same type and is left alone.
       */
      public Builder addSufPurchaseFeeRates(PurchaseFeeRate value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.sufPurchaseFeeRates_.isEmpty()) {
          result.sufPurchaseFeeRates_ = new java.util.ArrayList<PurchaseFeeRate>();
        }
        result.sufPurchaseFeeRates_.add(value);
        return this;
      }
      public Builder addSufPurchaseFeeRates(PurchaseFeeRate.Builder builderForValue) {
        if (result.sufPurchaseFeeRates_.isEmpty()) {
          result.sufPurchaseFeeRates_ = new java.util.ArrayList<PurchaseFeeRate>();
        }
        result.sufPurchaseFeeRates_.add(builderForValue.build());
        return this;
      }
      /**
       * Appends values in order to the list of field 10.
       */
      public Builder addAllSufPurchaseFeeRates(
          java.lang.Iterable<? extends PurchaseFeeRate> values) {
        if (result.sufPurchaseFeeRates_.isEmpty()) {
          result.sufPurchaseFeeRates_ = new java.util.ArrayList<PurchaseFeeRate>();
        }
        super.addAll(values, result.sufPurchaseFeeRates_);
        return this;
      }
      public Builder clearSufPurchaseFeeRates() {
        result.sufPurchaseFeeRates_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .RedeemFeeRate sufRedeemFeeRates = 11;
      public java.util.List<RedeemFeeRate> getSufRedeemFeeRatesList() {
        // Read-only view of field 11's current list object.
        return java.util.Collections.unmodifiableList(result.sufRedeemFeeRates_);
      }
      public int getSufRedeemFeeRatesCount() {
        return result.getSufRedeemFeeRatesCount();
      }
      public RedeemFeeRate getSufRedeemFeeRates(int index) {
        return result.getSufRedeemFeeRates(index);
      }
      /**
       * The index must point at an existing element of field 11's list.
       */
      public Builder setSufRedeemFeeRates(int index, RedeemFeeRate value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.sufRedeemFeeRates_.set(index, value);
        return this;
      }
      public Builder setSufRedeemFeeRates(int index, RedeemFeeRate.Builder builderForValue) {
        result.sufRedeemFeeRates_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Null is refused; the first add puts in a fresh ArrayList.
       */
      public Builder addSufRedeemFeeRates(RedeemFeeRate value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.sufRedeemFeeRates_.isEmpty()) {
          result.sufRedeemFeeRates_ = new java.util.ArrayList<RedeemFeeRate>();
        }
        result.sufRedeemFeeRates_.add(value);
        return this;
      }
      public Builder addSufRedeemFeeRates(RedeemFeeRate.Builder builderForValue) {
        if (result.sufRedeemFeeRates_.isEmpty()) {
          result.sufRedeemFeeRates_ = new java.util.ArrayList<RedeemFeeRate>();
        }
        result.sufRedeemFeeRates_.add(builderForValue.build());
        return this;
      }
      /**
       * Appends values in order after making the list of field 11 writable.
       */
      public Builder addAllSufRedeemFeeRates(
          java.lang.Iterable<? extends RedeemFeeRate> values) {
        if (result.sufRedeemFeeRates_.isEmpty()) {
          result.sufRedeemFeeRates_ = new java.util.ArrayList<RedeemFeeRate>();
        }
        super.addAll(values, result.sufRedeemFeeRates_);
        return this;
      }
      /**
       * Restores the shared empty list, so buildPartial will not wrap it.
       */
      public Builder clearSufRedeemFeeRates() {
        result.sufRedeemFeeRates_ = java.util.Collections.emptyList();
        return this;
      }
    }
    static {
      // Order matters here: the instance is made without initFields, then internalForceInit makes
      // sure the outer class's static block, which sets up descriptors, has run, and only then are
      // the defaults filled in.
      defaultInstance = new FundTradeInfo(true);
      FundTradeInfoProtos.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * Element type of FundTradeInfo's fields 8 and 10, holding amountSection and rate as optional
   * text. It uses the same has-flag, builder and parsing scheme as FundTradeInfo, without any
   * nested message or list.
   */
  public static final class PurchaseFeeRate extends
      GeneratedMessage {
    private PurchaseFeeRate() {
      initFields();
    }
    /**
     * Used only by the static block below, which runs initFields after the outer class is
     * initialized.
     */
    private PurchaseFeeRate(boolean noInit) {}
    
    private static final PurchaseFeeRate defaultInstance;
    public static PurchaseFeeRate getDefaultInstance() {
      return defaultInstance;
    }
    
    public PurchaseFeeRate getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final Descriptors.Descriptor
        getDescriptor() {
      return FundTradeInfoProtos.internal_static_PurchaseFeeRate_descriptor;
    }
    
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FundTradeInfoProtos.internal_static_PurchaseFeeRate_fieldAccessorTable;
    }
    
    // optional string amountSection = 1;
    public static final int AMOUNTSECTION_FIELD_NUMBER = 1;
    private boolean hasAmountSection;
    /**
     * Empty text until set, and hasAmountSection stays false until set, so an unset section is
     * never written.
     */
    private java.lang.String amountSection_ = "";
    public boolean hasAmountSection() { return hasAmountSection; }
    public java.lang.String getAmountSection() { return amountSection_; }
    
    // optional string rate = 2;
    public static final int RATE_FIELD_NUMBER = 2;
    private boolean hasRate;
    /**
     * Kept as text; nothing here reads it as a number.
     */
    private java.lang.String rate_ = "";
    public boolean hasRate() { return hasRate; }
    public java.lang.String getRate() { return rate_; }
    
    /**
     * Nothing to set, since both strings start empty through their initializers.
     */
    private void initFields() {
    }
    /**
     * Neither field is required, so every instance passes.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes field 1 and then field 2, each only when its flag is set, followed by any unknown
     * fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasAmountSection()) {
        output.writeString(1, getAmountSection());
      }
      if (hasRate()) {
        output.writeString(2, getRate());
      }
      getUnknownFields().writeTo(output);
    }
    
    /**
     * A value of -1 means not yet computed; valid as a cache because fields no longer change after
     * release.
     */
    private int memoizedSerializedSize = -1;
    /**
     * With amountSection of 5 characters and rate of 3, the total is (1 + 1 + 5) + (1 + 1 + 3) =
     * 12 bytes, plus any unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasAmountSection()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getAmountSection());
      }
      if (hasRate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getRate());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Parses the whole input through a fresh Builder and buildParsed; bad bytes raise
     * InvalidProtocolBufferException.
     */
    public static PurchaseFeeRate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static PurchaseFeeRate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static PurchaseFeeRate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static PurchaseFeeRate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Consumes the stream to its end, so this entry must be the only message left in the stream.
     */
    public static PurchaseFeeRate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static PurchaseFeeRate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null, not an empty entry, when the stream is already at its end.
     */
    public static PurchaseFeeRate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static PurchaseFeeRate parseDelimitedFrom(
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
    public static PurchaseFeeRate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static PurchaseFeeRate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call makes a new Builder with its own fresh instance.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(PurchaseFeeRate prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Copies this entry into a new builder; this entry itself stays unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> {
      /**
       * Null after buildPartial; the builder cannot be used again after that.
       */
      private PurchaseFeeRate result;
      
      // Construct using PurchaseFeeRate.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new PurchaseFeeRate();
        return builder;
      }
      
      protected PurchaseFeeRate internalGetResult() {
        return result;
      }
      
      /**
       * Swaps in a new instance; refused once build has released the old one.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new PurchaseFeeRate();
        return this;
      }
      
      /**
       * Copies the current fields into a new builder through mergeFrom.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return PurchaseFeeRate.getDescriptor();
      }
      
      public PurchaseFeeRate getDefaultInstanceForType() {
        return PurchaseFeeRate.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * A second call reaches buildPartial's IllegalStateException through the result != null
       * guard.
       */
      public PurchaseFeeRate build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private PurchaseFeeRate buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * There are no lists to wrap here, so result is simply released and nulled.
       */
      public PurchaseFeeRate buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        PurchaseFeeRate returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PurchaseFeeRate) {
          return mergeFrom((PurchaseFeeRate)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Each field present in other overwrites the value here, and fields absent in other keep
       * this builder's value; the default instance is skipped by identity.
       */
      public Builder mergeFrom(PurchaseFeeRate other) {
        if (other == PurchaseFeeRate.getDefaultInstance()) return this;
        if (other.hasAmountSection()) {
          setAmountSection(other.getAmountSection());
        }
        if (other.hasRate()) {
          setRate(other.getRate());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Tag 10 is field 1 and tag 18 is field 2, both length-delimited strings. Any other tag is
       * kept as an unknown field, or ends the parse if it is an end-group tag.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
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
              setAmountSection(input.readString());
              break;
            }
            case 18: {
              setRate(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional string amountSection = 1;
      public boolean hasAmountSection() {
        return result.hasAmountSection();
      }
      public java.lang.String getAmountSection() {
        return result.getAmountSection();
      }
      /**
       * Null is refused; empty text is accepted and marks the field as present.
       */
      public Builder setAmountSection(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasAmountSection = true;
        result.amountSection_ = value;
        return this;
      }
      /**
       * Resets the field to empty text and clears the flag, so field 1 is left off the wire.
       */
      public Builder clearAmountSection() {
        result.hasAmountSection = false;
        result.amountSection_ = PurchaseFeeRate.getDefaultInstance().getAmountSection();
        return this;
      }
      
      // optional string rate = 2;
      public boolean hasRate() {
        return result.hasRate();
      }
      public java.lang.String getRate() {
        return result.getRate();
      }
      /**
       * Null is refused; the value is stored as given.
       */
      public Builder setRate(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasRate = true;
        result.rate_ = value;
        return this;
      }
      /**
       * Resets the rate to empty text and marks it unset.
       */
      public Builder clearRate() {
        result.hasRate = false;
        result.rate_ = PurchaseFeeRate.getDefaultInstance().getRate();
        return this;
      }
    }
    static {
      // The same ordering as in FundTradeInfo: create without initFields, force the outer class to
      // initialize, then fill the defaults.
      defaultInstance = new PurchaseFeeRate(true);
      FundTradeInfoProtos.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * Element type of FundTradeInfo's fields 9 and 11, holding durationSection and rate as optional
   * text, and handled in the same way as PurchaseFeeRate.
   */
  public static final class RedeemFeeRate extends
      GeneratedMessage {
    private RedeemFeeRate() {
      initFields();
    }
    /**
     * Used only by the static block below.
     */
    private RedeemFeeRate(boolean noInit) {}
    
    private static final RedeemFeeRate defaultInstance;
    public static RedeemFeeRate getDefaultInstance() {
      return defaultInstance;
    }
    
    public RedeemFeeRate getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final Descriptors.Descriptor
        getDescriptor() {
      return FundTradeInfoProtos.internal_static_RedeemFeeRate_descriptor;
    }
    
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FundTradeInfoProtos.internal_static_RedeemFeeRate_fieldAccessorTable;
    }
    
    // optional string durationSection = 1;
    public static final int DURATIONSECTION_FIELD_NUMBER = 1;
    private boolean hasDurationSection;
    /**
     * Empty text until set; hasDurationSection tells an unset value from one set to empty.
     */
    private java.lang.String durationSection_ = "";
    public boolean hasDurationSection() { return hasDurationSection; }
    public java.lang.String getDurationSection() { return durationSection_; }
    
    // optional string rate = 2;
    public static final int RATE_FIELD_NUMBER = 2;
    private boolean hasRate;
    private java.lang.String rate_ = "";
    public boolean hasRate() { return hasRate; }
    public java.lang.String getRate() { return rate_; }
    
    private void initFields() {
    }
    /**
     * Neither field is required, so every instance passes.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes field 1 and then field 2 when set, followed by unknown fields, after
     * getSerializedSize has filled the cache.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasDurationSection()) {
        output.writeString(1, getDurationSection());
      }
      if (hasRate()) {
        output.writeString(2, getRate());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Same computation as PurchaseFeeRate: each set string costs 1 tag byte, its length prefix and
     * its UTF-8 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasDurationSection()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getDurationSection());
      }
      if (hasRate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getRate());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static RedeemFeeRate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static RedeemFeeRate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static RedeemFeeRate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static RedeemFeeRate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static RedeemFeeRate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static RedeemFeeRate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when the stream holds no further message.
     */
    public static RedeemFeeRate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static RedeemFeeRate parseDelimitedFrom(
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
    public static RedeemFeeRate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static RedeemFeeRate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RedeemFeeRate prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Single-use builder around one RedeemFeeRate; result is null once buildPartial has run.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> {
      private RedeemFeeRate result;
      
      // Construct using RedeemFeeRate.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new RedeemFeeRate();
        return builder;
      }
      
      protected RedeemFeeRate internalGetResult() {
        return result;
      }
      
      /**
       * Refused after build; otherwise swaps in an empty instance.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new RedeemFeeRate();
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return RedeemFeeRate.getDescriptor();
      }
      
      public RedeemFeeRate getDefaultInstanceForType() {
        return RedeemFeeRate.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public RedeemFeeRate build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private RedeemFeeRate buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Releases result unchanged and nulls it, so later calls throw.
       */
      public RedeemFeeRate buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        RedeemFeeRate returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof RedeemFeeRate) {
          return mergeFrom((RedeemFeeRate)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Fields present in other overwrite; others keep this builder's values.
       */
      public Builder mergeFrom(RedeemFeeRate other) {
        if (other == RedeemFeeRate.getDefaultInstance()) return this;
        if (other.hasDurationSection()) {
          setDurationSection(other.getDurationSection());
        }
        if (other.hasRate()) {
          setRate(other.getRate());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Reads tag 10 as durationSection and tag 18 as rate; other tags are kept as unknown or end
       * the parse.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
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
              setDurationSection(input.readString());
              break;
            }
            case 18: {
              setRate(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional string durationSection = 1;
      public boolean hasDurationSection() {
        return result.hasDurationSection();
      }
      public java.lang.String getDurationSection() {
        return result.getDurationSection();
      }
      /**
       * Null is refused; empty text counts as present.
       */
      public Builder setDurationSection(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasDurationSection = true;
        result.durationSection_ = value;
        return this;
      }
      /**
       * Resets to empty text and clears the flag.
       */
      public Builder clearDurationSection() {
        result.hasDurationSection = false;
        result.durationSection_ = RedeemFeeRate.getDefaultInstance().getDurationSection();
        return this;
      }
      
      // optional string rate = 2;
      public boolean hasRate() {
        return result.hasRate();
      }
      public java.lang.String getRate() {
        return result.getRate();
      }
      /**
       * Null is refused; the value is stored as given.
       */
      public Builder setRate(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasRate = true;
        result.rate_ = value;
        return this;
      }
      /**
       * Resets the rate to empty text and marks it unset.
       */
      public Builder clearRate() {
        result.hasRate = false;
        result.rate_ = RedeemFeeRate.getDefaultInstance().getRate();
        return this;
      }
    }
    static {
      // Create without initFields, force the outer class to initialize, then fill the defaults.
      defaultInstance = new RedeemFeeRate(true);
      FundTradeInfoProtos.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * Filled once by the assigner in the static block below; the message classes read these through
   * getDescriptor and internalGetFieldAccessorTable.
   */
  static Descriptors.Descriptor
    internal_static_FundTradeInfo_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_FundTradeInfo_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_PurchaseFeeRate_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_PurchaseFeeRate_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_RedeemFeeRate_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_RedeemFeeRate_fieldAccessorTable;
  
  /**
   * Null until this class's static block has finished.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  static Descriptors.FileDescriptor
      descriptor;
  
  static {
    // Serialized file descriptor for the three message types, kept as escaped text that
    // internalBuildGeneratedFileFrom parses. It has to agree with the classes above, because
    // reflection takes the field numbers, names and types from it.
    java.lang.String[] descriptorData = {
      "\n\023fundTradeInfo.proto\032\014common.proto\"\324\002\n\r" +
      "FundTradeInfo\022\036\n\006common\030\001 \001(\0132\016.common.C" +
      "ommon\022\020\n\010rgStatus\030\002 \001(\t\022\020\n\010sgStatus\030\003 \001(" +
      "\t\022\020\n\010shStatus\030\004 \001(\t\022\020\n\010dtStatus\030\005 \001(\t\022\021\n" +
      "\tminAmount\030\006 \001(\t\022\024\n\014discountRate\030\007 \001(\t\022-" +
      "\n\023prePurchaseFeeRates\030\010 \003(\0132\020.PurchaseFe" +
      "eRate\022)\n\021preRedeemFeeRates\030\t \003(\0132\016.Redee" +
      "mFeeRate\022-\n\023sufPurchaseFeeRates\030\n \003(\0132\020." +
      "PurchaseFeeRate\022)\n\021sufRedeemFeeRates\030\013 \003" +
      "(\0132\016.RedeemFeeRate\"6\n\017PurchaseFeeRate\022\025\n" +
      "\ramountSection\030\001 \001(\t\022\014\n\004rate\030\002 \001(\t\"6\n\rR" +
      "edeemFeeRate\022\027\n\017durationSection\030\001 \001(\t\022\014\n" +
      "\004rate\030\002 \001(\tB:\n#com.evlavo.wireless.entit" +
      "y.protobufB\023FundTradeInfoProtos"
    };
    // Called back once the descriptor has been built. It stores the root and picks the message
    // types by index 0, 1 and 2, so the order of types in the descriptor must match these
    // assignments.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_FundTradeInfo_descriptor =
  getDescriptor().getMessageTypes().get(0);
          // The names follow the field order and give the accessor stem used by reflection, for
          // example Common for getCommon and hasCommon.
          internal_static_FundTradeInfo_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_FundTradeInfo_descriptor,
              new java.lang.String[] { "Common", "RgStatus", "SgStatus", "ShStatus", "DtStatus", "MinAmount", "DiscountRate", "PrePurchaseFeeRates", "PreRedeemFeeRates", "SufPurchaseFeeRates", "SufRedeemFeeRates", },
              FundTradeInfo.class,
              FundTradeInfo.Builder.class);
          internal_static_PurchaseFeeRate_descriptor =
  getDescriptor().getMessageTypes().get(1);
          internal_static_PurchaseFeeRate_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_PurchaseFeeRate_descriptor,
              new java.lang.String[] { "AmountSection", "Rate", },
              PurchaseFeeRate.class,
              PurchaseFeeRate.Builder.class);
          internal_static_RedeemFeeRate_descriptor =
  getDescriptor().getMessageTypes().get(2);
          internal_static_RedeemFeeRate_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_RedeemFeeRate_descriptor,
              new java.lang.String[] { "DurationSection", "Rate", },
              RedeemFeeRate.class,
              RedeemFeeRate.Builder.class);
          // Returning null means no extensions have to be registered.
          return null;
        }
      };
    // CommonProtos' descriptor is passed as a dependency because field 1 of FundTradeInfo is a
    // Common message; it must resolve before this file's descriptor can be built.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evlavo.wireless.entity.protobuf.CommonProtos.getDescriptor(),
        }, assigner);
  }
  
  /**
   * Has no body; calling it only makes sure this class's static initialization has run, which the
   * message classes' static blocks depend on.
   */
  public static void internalForceInit() {}
}
