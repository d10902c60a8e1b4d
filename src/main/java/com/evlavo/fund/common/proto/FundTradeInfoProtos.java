/*
 * Defines three protocol buffer message types with builders, built on the protobuf
 * GeneratedMessage runtime. FundTradeInfo holds optional strings, three sint32 values, one nested
 * Common message and seven repeated lists of PurchaseFeeRate or RedeemFeeRate entries; those two
 * types hold only optional strings. Reading goes through a Builder whose mergeFrom loop dispatches
 * on wire tags, then buildParsed; writing goes through writeTo after getSerializedSize has cached
 * the encoded length. The outer static initializer builds the file descriptor and field accessor
 * tables. A Builder owns one mutable result until buildPartial hands it over.
 */
package com.evlavo.fund.common.proto;

/**
 * Acts as a container for the message classes and for the static descriptor state they share; the
 * private constructor below keeps it from being instantiated.
 */
public final class FundTradeInfoProtos {
  private FundTradeInfoProtos() {}
  /**
   * The body is empty, so the registry passed in comes back unchanged and parsing with or without
   * it decodes these types the same way.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Message with five optional string fields numbered 1 to 5. Each field pairs a boolean presence
   * flag with a value that starts as "", so getRate returns "" both when rate was never set and
   * when it was set to ""; only hasRate tells the two cases apart, and only present fields are
   * serialized.
   */
  public static final class PurchaseFeeRate extends
      com.google.protobuf.GeneratedMessage {
    // Use PurchaseFeeRate.newBuilder() to construct.
    private PurchaseFeeRate() {
      // Builder.create uses this constructor for every fresh result; initFields is empty for this
      // type, so the field initializers alone supply the empty-string defaults.
      initFields();
    }
    /**
     * Used by the static block below to make the default instance; that block calls initFields
     * itself, after internalForceInit has returned.
     */
    private PurchaseFeeRate(boolean noInit) {}
    
    /**
     * Shared empty message; Builder.mergeFrom compares against it by identity to skip work, and
     * the Builder clear methods read their reset values from it.
     */
    private static final PurchaseFeeRate defaultInstance;
    public static PurchaseFeeRate getDefaultInstance() {
      return defaultInstance;
    }
    
    public PurchaseFeeRate getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Reading this static field of the outer class triggers the outer static initializer if it has
     * not run yet, and that initializer is where the descriptor is assigned, so callers get a
     * populated descriptor.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evlavo.fund.common.proto.FundTradeInfoProtos.internal_static_PurchaseFeeRate_descriptor;
    }
    
    /**
     * The accessor table pairs each descriptor field with the getX, hasX and setX methods named by
     * the camel-case strings listed in the outer static initializer; reflective calls such as
     * getField or setField on the builder go through it.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evlavo.fund.common.proto.FundTradeInfoProtos.internal_static_PurchaseFeeRate_fieldAccessorTable;
    }
    
    // optional string amountSection = 1;
    public static final int AMOUNTSECTION_FIELD_NUMBER = 1;
    /**
     * Presence flag for field 1; Builder.setAmountSection sets it and clearAmountSection resets
     * it. writeTo and getSerializedSize test this flag rather than comparing the value with "", so
     * a value explicitly set to "" is still written.
     */
    private boolean hasAmountSection;
    /**
     * Holds the value even when the flag is false; Builder.clearAmountSection puts it back to the
     * default instance's value, which is this same initial "".
     */
    private java.lang.String amountSection_ = "";
    public boolean hasAmountSection() { return hasAmountSection; }
    public java.lang.String getAmountSection() { return amountSection_; }
    
    // optional string rate = 2;
    public static final int RATE_FIELD_NUMBER = 2;
    /**
     * Same presence-plus-value pattern as field 1, here for field 2; the two members are only
     * written by the Builder, which reaches them directly because it is a nested class.
     */
    private boolean hasRate;
    private java.lang.String rate_ = "";
    public boolean hasRate() { return hasRate; }
    public java.lang.String getRate() { return rate_; }
    
    // optional string discountRate = 3;
    public static final int DISCOUNTRATE_FIELD_NUMBER = 3;
    private boolean hasDiscountRate;
    private java.lang.String discountRate_ = "";
    public boolean hasDiscountRate() { return hasDiscountRate; }
    public java.lang.String getDiscountRate() { return discountRate_; }
    
    // optional string bankRate = 4;
    public static final int BANKRATE_FIELD_NUMBER = 4;
    /**
     * Flag for field 4; like the other flags in this class it is false in the default instance, so
     * a freshly built empty message serializes to zero bytes plus any unknown fields.
     */
    private boolean hasBankRate;
    private java.lang.String bankRate_ = "";
    public boolean hasBankRate() { return hasBankRate; }
    public java.lang.String getBankRate() { return bankRate_; }
    
    // optional string huoqiRate = 5;
    public static final int HUOQIRATE_FIELD_NUMBER = 5;
    /**
     * The field name is used as it stands; its value travels as field 5 with wire tag 42 (5*8+2).
     */
    private boolean hasHuoqiRate;
    private java.lang.String huoqiRate_ = "";
    public boolean hasHuoqiRate() { return hasHuoqiRate; }
    public java.lang.String getHuoqiRate() { return huoqiRate_; }
    
    /**
     * Empty because all five fields are strings whose initializers already supply the defaults;
     * FundTradeInfo.initFields, by contrast, has to install a default for its message-typed field.
     */
    private void initFields() {
    }
    /**
     * Returns true unconditionally, so Builder.build and buildParsed never throw from their
     * initialization checks for this type.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes present fields in ascending field-number order, each as tag plus length plus UTF-8
     * bytes, then appends the unknown fields kept from parsing, so a message parsed from newer
     * data re-serializes those extra fields instead of dropping them.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called for its side effect of filling memoizedSerializedSize before any bytes go out; the
      // returned value is discarded here.
      getSerializedSize();
      if (hasAmountSection()) {
        output.writeString(1, getAmountSection());
      }
      if (hasRate()) {
        output.writeString(2, getRate());
      }
      if (hasDiscountRate()) {
        output.writeString(3, getDiscountRate());
      }
      if (hasBankRate()) {
        output.writeString(4, getBankRate());
      }
      if (hasHuoqiRate()) {
        output.writeString(5, getHuoqiRate());
      }
      // Unknown fields go last, after the known ones, regardless of their field numbers.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * Cache for getSerializedSize, where -1 means not yet computed. Nothing in this class resets
     * it, so the first computed size is the one returned afterwards.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // A cached size short-circuits the whole sum; a computed size of 0 is cached too, since only
      // -1 means unknown.
      if (size != -1) return size;
    
      size = 0;
      // computeStringSize counts tag, varint length and UTF-8 bytes; for example amountSection
      // "a-b" in field 1 costs 1 tag byte (tag 10 is below 128) + 1 length byte + 3 bytes = 5.
      if (hasAmountSection()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getAmountSection());
      }
      if (hasRate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getRate());
      }
      if (hasDiscountRate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getDiscountRate());
      }
      if (hasBankRate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getBankRate());
      }
      if (hasHuoqiRate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getHuoqiRate());
      }
      // Adds the unknown-field bytes so the total matches exactly what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      // Stores the result so later calls, including the one at the start of writeTo, return at
      // once.
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Each parseFrom overload starts a fresh builder, merges the entire input and finishes with
     * buildParsed, which turns a failed initialization check into InvalidProtocolBufferException
     * instead of the unchecked exception that build would throw.
     */
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The extension registry is passed to the merge but is not otherwise used by this type's
      // parsing, whose known fields are all plain strings.
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the stream to its end and treats all the bytes as one message; several messages in one
     * stream need the length-prefixed parseDelimitedFrom instead.
     */
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Expects a varint length prefix before the message bytes. mergeDelimitedFrom returns false
     * when the stream is already at its end before any prefix byte, and this method then returns
     * null rather than throwing, so callers loop until they see null.
     */
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * Same null-at-end-of-stream contract as the overload above, with the registry forwarded to
     * the merge.
     */
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate parseDelimitedFrom(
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
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      // The loop in Builder.mergeFrom stops when readTag returns 0 or an end-group tag is seen;
      // the caller's CodedInputStream position is left after the last byte consumed.
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns a builder wrapping a newly allocated result, so builders never share
     * state.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the fields that are present in prototype into a fresh builder; the strings are
     * immutable, so later setter calls on the builder leave prototype unchanged.
     */
    public static Builder newBuilder(com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Equivalent to newBuilder(this), starting a modifiable copy from this message.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutates a single result object in place: setters write straight into its private fields, and
     * buildPartial returns that very object and drops the builder's reference, so one builder
     * produces one message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * Non-null from create until buildPartial; afterwards clear and buildPartial throw
       * IllegalStateException, and setters and getters fail with NullPointerException when they
       * dereference it.
       */
      private com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate result;
      
      // Construct using com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.newBuilder()
      private Builder() {}
      
      /**
       * The only path that assigns result besides clear; the private constructor alone would leave
       * it null.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate();
        return builder;
      }
      
      /**
       * Exposes the in-progress message to the GeneratedMessage.Builder base class, whose
       * inherited methods such as getUnknownFields and setUnknownFields act on the object returned
       * here.
       */
      protected com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate internalGetResult() {
        return result;
      }
      
      /**
       * Replaces result with a fresh empty message, discarding all fields and unknown fields;
       * calling it after build is rejected because a built message must not be changed.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        // A new object rather than resetting flags, so any message already handed out by
        // buildPartial is untouched.
        result = new com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate();
        return this;
      }
      
      /**
       * Merges the current result into a new builder, copying present fields; after buildPartial
       * result is null, and the typed mergeFrom then throws NullPointerException on its first
       * has-check.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.getDescriptor();
      }
      
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        // Delegates to the message's check, which returns true, so this also returns true while
        // result is non-null.
        return result.isInitialized();
      }
      /**
       * The null test lets a second build call skip the initialization check and reach
       * buildPartial, which then reports the reuse with IllegalStateException instead of a
       * NullPointerException here.
       */
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Called only by the static parse methods, each on a fresh builder, so result is non-null
       * here; its exception type lets parse callers handle one checked exception for all malformed
       * input.
       */
      private com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Skips the initialization check and hands over result; for example calling build twice
       * returns the message the first time and throws IllegalStateException the second time.
       */
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate returnMe = result;
        // Clearing the reference is what stops the builder from altering the message it just
        // returned.
        result = null;
        return returnMe;
      }
      
      /**
       * Routes a PurchaseFeeRate to the typed overload; any other Message goes to the base class,
       * which merges reflectively by descriptor.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate) {
          return mergeFrom((com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Copies only fields whose has flag is true in other and leaves the rest of this builder
       * alone; for example merging other with only rate "x" into a builder holding amountSection
       * "a" yields both fields, and rate "y" already here becomes "x".
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate other) {
        // Identity comparison only: a separately built empty message is not this object, so it
        // goes on through the checks below and contributes nothing but its unknown fields.
        if (other == com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.getDefaultInstance()) return this;
        if (other.hasAmountSection()) {
          setAmountSection(other.getAmountSection());
        }
        if (other.hasRate()) {
          setRate(other.getRate());
        }
        if (other.hasDiscountRate()) {
          setDiscountRate(other.getDiscountRate());
        }
        if (other.hasBankRate()) {
          setBankRate(other.getBankRate());
        }
        if (other.hasHuoqiRate()) {
          setHuoqiRate(other.getHuoqiRate());
        }
        // Unknown fields from other are combined with those already held, not substituted for
        // them.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Reads tag after tag and dispatches on the full tag value, which is field number times 8
       * plus the wire type; strings use wire type 2, so case 10 is field 1 and case 42 is field 5.
       * When a tag repeats, the later value overwrites the earlier one.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Seeded from the unknown fields already held, so merging twice keeps unknown data from
        // both inputs.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // readTag returns 0 at the end of the input, which is the normal way out of this loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              // Stores the collected unknown fields before returning; an exception thrown partway
              // through the loop skips this, leaving known fields read so far in result but losing
              // the unknown ones read so far.
              this.setUnknownFields(unknownFields.build());
              return this;
            default: {
              // Unmatched tags are kept as unknown fields; parseUnknownField returns false on an
              // end-group tag, which ends this message when it is being read as a group.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // Field 1, wire type 2: (1 << 3) | 2 = 10.
            case 10: {
              setAmountSection(input.readString());
              break;
            }
            case 18: {
              setRate(input.readString());
              break;
            }
            case 26: {
              setDiscountRate(input.readString());
              break;
            }
            case 34: {
              setBankRate(input.readString());
              break;
            }
            // Field 5: (5 << 3) | 2 = 42; a matching field number sent with another wire type
            // produces a different tag and falls to the default branch as an unknown field.
            case 42: {
              setHuoqiRate(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional string amountSection = 1;
      public boolean hasAmountSection() {
        // Reads straight from result, so it reflects every setter call made so far on this
        // builder.
        return result.hasAmountSection();
      }
      public java.lang.String getAmountSection() {
        return result.getAmountSection();
      }
      /**
       * Rejects null with NullPointerException before touching result; an empty string is accepted
       * and still marks the field present, so it will be written as 2 bytes (tag plus zero
       * length).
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
       * Resets both the flag and the value, so getAmountSection returns "" and writeTo omits field
       * 1.
       */
      public Builder clearAmountSection() {
        result.hasAmountSection = false;
        result.amountSection_ = getDefaultInstance().getAmountSection();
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
       * Same contract as setAmountSection: null is refused, anything else, including "", marks
       * field 2 present.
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
       * The reset value comes from the shared default instance, which holds the initial "".
       */
      public Builder clearRate() {
        result.hasRate = false;
        result.rate_ = getDefaultInstance().getRate();
        return this;
      }
      
      // optional string discountRate = 3;
      public boolean hasDiscountRate() {
        return result.hasDiscountRate();
      }
      public java.lang.String getDiscountRate() {
        return result.getDiscountRate();
      }
      /**
       * Overwrites any earlier value; the builder keeps no history, so after two calls only the
       * second value is serialized.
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
        result.discountRate_ = getDefaultInstance().getDiscountRate();
        return this;
      }
      
      // optional string bankRate = 4;
      public boolean hasBankRate() {
        return result.hasBankRate();
      }
      public java.lang.String getBankRate() {
        return result.getBankRate();
      }
      /**
       * Stores the reference given; String is immutable, so the caller cannot alter the stored
       * value afterwards.
       */
      public Builder setBankRate(java.lang.String value) {
        if (value == null) { 
    throw new NullPointerException();
  }
  result.hasBankRate = true;
        result.bankRate_ = value;
        return this;
      }
      public Builder clearBankRate() {
        result.hasBankRate = false;
        result.bankRate_ = getDefaultInstance().getBankRate();
        return this;
      }
      
      // optional string huoqiRate = 5;
      public boolean hasHuoqiRate() {
        return result.hasHuoqiRate();
      }
      public java.lang.String getHuoqiRate() {
        return result.getHuoqiRate();
      }
      /**
       * Field 5 setter; parsing reaches it through case 42 of the tag loop.
       */
      public Builder setHuoqiRate(java.lang.String value) {
        if (value == null) { 
    throw new NullPointerException();
  }
  result.hasHuoqiRate = true;
        result.huoqiRate_ = value;
        return this;
      }
      /**
       * Leaves fields 1 to 4 as they are; only field 5 goes back to absent.
       */
      public Builder clearHuoqiRate() {
        result.hasHuoqiRate = false;
        result.huoqiRate_ = getDefaultInstance().getHuoqiRate();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:PurchaseFeeRate)
    }
    
    static {
      // Built with the constructor that skips initFields; the order of these three steps means
      // initFields runs only after internalForceInit has returned.
      defaultInstance = new PurchaseFeeRate(true);
      // Calling a static method of the outer class makes the JVM run that class's static
      // initializer first if it has not run, which assigns the descriptors that getDescriptor
      // returns.
      com.evlavo.fund.common.proto.FundTradeInfoProtos.internalForceInit();
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:PurchaseFeeRate)
  }
  
  /**
   * Message with three optional string fields, numbered 1 to 3, using the same presence-flag
   * scheme as PurchaseFeeRate; FundTradeInfo keeps instances of it in its preRedeemFeeRates and
   * sufRedeemFeeRates lists.
   */
  public static final class RedeemFeeRate extends
      com.google.protobuf.GeneratedMessage {
    // Use RedeemFeeRate.newBuilder() to construct.
    private RedeemFeeRate() {
      // Used by Builder.create and clear; the empty initFields leaves the field initializers as
      // the defaults.
      initFields();
    }
    /**
     * Reserved for the default instance in the static block, which runs initFields after
     * internalForceInit.
     */
    private RedeemFeeRate(boolean noInit) {}
    
    /**
     * Returned by getDefaultInstance and compared by identity in Builder.mergeFrom to skip merging
     * entirely.
     */
    private static final RedeemFeeRate defaultInstance;
    public static RedeemFeeRate getDefaultInstance() {
      return defaultInstance;
    }
    
    public RedeemFeeRate getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Reads a field of the outer class, which triggers its static initializer on first access;
     * that initializer sets this descriptor to message type index 2.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evlavo.fund.common.proto.FundTradeInfoProtos.internal_static_RedeemFeeRate_descriptor;
    }
    
    /**
     * Links the reflective field API to getDurationSection, getRate and getDiscountRate through
     * the names listed for this type in the outer initializer.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evlavo.fund.common.proto.FundTradeInfoProtos.internal_static_RedeemFeeRate_fieldAccessorTable;
    }
    
    // optional string durationSection = 1;
    public static final int DURATIONSECTION_FIELD_NUMBER = 1;
    /**
     * Presence flag for field 1; writeTo and getSerializedSize emit the field only while it is
     * true.
     */
    private boolean hasDurationSection;
    /**
     * Stays "" unless a setter or the parser writes it; clearDurationSection puts it back to the
     * default instance's value.
     */
    private java.lang.String durationSection_ = "";
    public boolean hasDurationSection() { return hasDurationSection; }
    public java.lang.String getDurationSection() { return durationSection_; }
    
    // optional string rate = 2;
    public static final int RATE_FIELD_NUMBER = 2;
    /**
     * Field 2 here has the same name as field 2 of PurchaseFeeRate, but the two classes keep
     * separate state.
     */
    private boolean hasRate;
    private java.lang.String rate_ = "";
    public boolean hasRate() { return hasRate; }
    public java.lang.String getRate() { return rate_; }
    
    // optional string discountRate = 3;
    public static final int DISCOUNTRATE_FIELD_NUMBER = 3;
    private boolean hasDiscountRate;
    private java.lang.String discountRate_ = "";
    public boolean hasDiscountRate() { return hasDiscountRate; }
    public java.lang.String getDiscountRate() { return discountRate_; }
    
    /**
     * Nothing to set, because the three fields are strings with initializers.
     */
    private void initFields() {
    }
    /**
     * Returns true unconditionally, so build and buildParsed never reject a RedeemFeeRate for
     * missing fields.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes present fields in order 1, 2, 3 and then the unknown fields; absent fields take no
     * bytes at all.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before output begins; the value itself is not used here.
      getSerializedSize();
      if (hasDurationSection()) {
        output.writeString(1, getDurationSection());
      }
      if (hasRate()) {
        output.writeString(2, getRate());
      }
      if (hasDiscountRate()) {
        output.writeString(3, getDiscountRate());
      }
      // Re-emits fields that parsing could not match, keeping them through a parse and write
      // cycle.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 means not computed; the first computation is kept for the life of the object.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // For example durationSection "abc" in field 1 costs 1 tag byte + 1 length byte + 3 bytes =
      // 5, and a present but empty value costs 2.
      if (hasDurationSection()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getDurationSection());
      }
      if (hasRate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getRate());
      }
      if (hasDiscountRate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getDiscountRate());
      }
      // Includes unknown fields so the sum equals the length writeTo produces.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Parses a complete ByteString into one message; malformed bytes surface as
     * InvalidProtocolBufferException from the merge.
     */
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Consumes the whole stream as one message; use parseDelimitedFrom when messages are framed
     * with length prefixes.
     */
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when the stream is at its end before a length prefix; otherwise reads exactly
     * the prefixed number of bytes, leaving the stream positioned at the next message.
     */
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate parseDelimitedFrom(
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
     * Reads from the CodedInputStream until a 0 tag or an end-group tag.
     */
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call creates a builder with its own fresh result.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from a copy of the present fields of prototype.
     */
    public static Builder newBuilder(com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Builder for RedeemFeeRate; like the PurchaseFeeRate builder it mutates one result object and
     * gives it away in buildPartial.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * Becomes null after buildPartial, which makes further use of the builder fail.
       */
      private com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate result;
      
      // Construct using com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate.newBuilder()
      private Builder() {}
      
      /**
       * Assigns result here because the private constructor leaves it null.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate();
        return builder;
      }
      
      /**
       * Gives the base Builder access to the message under construction, including its unknown
       * fields.
       */
      protected com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate internalGetResult() {
        return result;
      }
      
      /**
       * Throws once the builder has been built; otherwise starts over with an empty result,
       * discarding unknown fields as well.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate();
        return this;
      }
      
      /**
       * Copies present fields into a new builder; it throws NullPointerException once this builder
       * has been built, since result is then null.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate.getDescriptor();
      }
      
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * The null test sends a reused builder on to buildPartial, which reports it with
       * IllegalStateException.
       */
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Used by the static parse methods; the checked exception it raises keeps parse failures in
       * one exception type.
       */
      private com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands over result and clears the field; for example a second call throws
       * IllegalStateException.
       */
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * A RedeemFeeRate uses the typed overload; other message types merge reflectively in the
       * base class.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate) {
          return mergeFrom((com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Copies only the fields that other marks present, overwriting this builder's values for
       * those fields; for example a merge of other with just discountRate "d" leaves this
       * builder's durationSection and rate in place.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate other) {
        // Only the shared default instance itself short-circuits; another empty instance goes
        // through the checks below and adds nothing except unknown fields.
        if (other == com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate.getDefaultInstance()) return this;
        if (other.hasDurationSection()) {
          setDurationSection(other.getDurationSection());
        }
        if (other.hasRate()) {
          setRate(other.getRate());
        }
        if (other.hasDiscountRate()) {
          setDiscountRate(other.getDiscountRate());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Dispatches on tags 10, 18 and 26, which are fields 1, 2 and 3 with wire type 2; later
       * occurrences of a tag overwrite earlier ones, and other tags are kept as unknown fields.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from the unknown fields already held so repeated merges accumulate them.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // A tag of 0 means the input has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            default: {
              // False here means an end-group tag closed this message, so parsing stops without
              // error.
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
              // Field 2: (2 << 3) | 2 = 18.
              setRate(input.readString());
              break;
            }
            case 26: {
              // Field 3: (3 << 3) | 2 = 26.
              setDiscountRate(input.readString());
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
       * Throws NullPointerException for null and leaves result unchanged; "" marks the field
       * present.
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
       * Clears the presence flag and restores "", so field 1 drops out of the output.
       */
      public Builder clearDurationSection() {
        result.hasDurationSection = false;
        result.durationSection_ = getDefaultInstance().getDurationSection();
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
       * Overwrites rather than appends; only the last value set is kept.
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
       * Reset value comes from the default instance's initial "".
       */
      public Builder clearRate() {
        result.hasRate = false;
        result.rate_ = getDefaultInstance().getRate();
        return this;
      }
      
      // optional string discountRate = 3;
      public boolean hasDiscountRate() {
        return result.hasDiscountRate();
      }
      public java.lang.String getDiscountRate() {
        return result.getDiscountRate();
      }
      /**
       * Field 3 setter, reached from case 26 when parsing.
       */
      public Builder setDiscountRate(java.lang.String value) {
        if (value == null) { 
    throw new NullPointerException();
  }
  result.hasDiscountRate = true;
        result.discountRate_ = value;
        return this;
      }
      /**
       * Only field 3 returns to absent; fields 1 and 2 keep their state.
       */
      public Builder clearDiscountRate() {
        result.hasDiscountRate = false;
        result.discountRate_ = getDefaultInstance().getDiscountRate();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:RedeemFeeRate)
    }
    
    static {
      // Constructed without initFields; the next two lines run the outer initializer and then
      // initFields, in that order.
      defaultInstance = new RedeemFeeRate(true);
      // Running a static method of the outer class makes the JVM initialize it first, which
      // assigns the descriptor this type reports.
      com.evlavo.fund.common.proto.FundTradeInfoProtos.internalForceInit();
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:RedeemFeeRate)
  }
  
  /**
   * Protobuf type {@code FundTradeInfo}
   */
  public static final class FundTradeInfo extends
      com.google.protobuf.GeneratedMessage {
    // Use FundTradeInfo.newBuilder() to construct.
    private FundTradeInfo() {
      // Runs initFields so common_ holds Common's default instance instead of null; FundTradeInfo
      // has 26 fields (19 singular, 7 repeated lists), all written only through its Builder.
      initFields();
    }
    /**
     * Leaves common_ null until the static block calls initFields on the default instance.
     */
    private FundTradeInfo(boolean noInit) {}
    
    /**
     * Shared empty FundTradeInfo; its common_ is set by initFields in the static block, and
     * Builder.mergeFrom skips it by identity.
     */
    private static final FundTradeInfo defaultInstance;
    public static FundTradeInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    public FundTradeInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Reading the outer class's static field initializes that class if needed; the descriptor
     * there is message type index 0.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evlavo.fund.common.proto.FundTradeInfoProtos.internal_static_FundTradeInfo_descriptor;
    }
    
    /**
     * Maps the 26 fields to their accessors through the camel-case name list in the outer
     * initializer, which must follow field order.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evlavo.fund.common.proto.FundTradeInfoProtos.internal_static_FundTradeInfo_fieldAccessorTable;
    }
    
    // optional .common.Common common = 1;
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Presence flag for the nested message in field 1; writeTo emits the message only while this
     * is true.
     */
    private boolean hasCommon;
    /**
     * Null until initFields runs; both the public constructor and the default-instance static
     * block call initFields, so getCommon returns Common's default instance rather than null while
     * hasCommon is false.
     */
    private com.evlavo.fund.net.entity.proto.CommonProtos.Common common_;
    public boolean hasCommon() { return hasCommon; }
    public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() { return common_; }
    
    // optional string rgStatus = 2;
    public static final int RGSTATUS_FIELD_NUMBER = 2;
    /**
     * Field 2 string with its own presence flag, following the pattern of the singular fields in
     * this class.
     */
    private boolean hasRgStatus;
    private java.lang.String rgStatus_ = "";
    public boolean hasRgStatus() { return hasRgStatus; }
    public java.lang.String getRgStatus() { return rgStatus_; }
    
    // optional string sgStatus = 3;
    public static final int SGSTATUS_FIELD_NUMBER = 3;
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
     * Although the name suggests an amount, the value is held and sent as a string, so any parsing
     * into a number happens in callers.
     */
    private boolean hasMinAmount;
    private java.lang.String minAmount_ = "";
    public boolean hasMinAmount() { return hasMinAmount; }
    public java.lang.String getMinAmount() { return minAmount_; }
    
    // optional string discountRate = 7;
    public static final int DISCOUNTRATE_FIELD_NUMBER = 7;
    /**
     * Field 7 of this message; PurchaseFeeRate and RedeemFeeRate have fields of the same name
     * under field number 3, but each class keeps its own.
     */
    private boolean hasDiscountRate;
    private java.lang.String discountRate_ = "";
    public boolean hasDiscountRate() { return hasDiscountRate; }
    public java.lang.String getDiscountRate() { return discountRate_; }
    
    // repeated .PurchaseFeeRate prePurchaseFeeRates = 8;
    public static final int PREPURCHASEFEERATES_FIELD_NUMBER = 8;
    /**
     * Starts as the shared empty list from Collections.emptyList; the Builder swaps in an
     * ArrayList on the first add, and buildPartial wraps it as unmodifiable, so a built message's
     * list cannot be changed through this getter.
     */
    private java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> prePurchaseFeeRates_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> getPrePurchaseFeeRatesList() {
      return prePurchaseFeeRates_;
    }
    /**
     * For example 0 when nothing was added, since the empty list is the initial value.
     */
    public int getPrePurchaseFeeRatesCount() { return prePurchaseFeeRates_.size(); }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count-1; with no elements every
     * index is out of range.
     */
    public com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate getPrePurchaseFeeRates(int index) {
      return prePurchaseFeeRates_.get(index);
    }
    
    // repeated .RedeemFeeRate preRedeemFeeRates = 9;
    public static final int PREREDEEMFEERATES_FIELD_NUMBER = 9;
    /**
     * List of RedeemFeeRate for field 9; same empty-list start and unmodifiable wrapping after
     * build as the other repeated fields.
     */
    private java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate> preRedeemFeeRates_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate> getPreRedeemFeeRatesList() {
      return preRedeemFeeRates_;
    }
    public int getPreRedeemFeeRatesCount() { return preRedeemFeeRates_.size(); }
    public com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate getPreRedeemFeeRates(int index) {
      return preRedeemFeeRates_.get(index);
    }
    
    // repeated .PurchaseFeeRate sufPurchaseFeeRates = 10;
    public static final int SUFPURCHASEFEERATES_FIELD_NUMBER = 10;
    /**
     * Field 10 holds PurchaseFeeRate elements in insertion or wire order.
     */
    private java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> sufPurchaseFeeRates_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> getSufPurchaseFeeRatesList() {
      return sufPurchaseFeeRates_;
    }
    public int getSufPurchaseFeeRatesCount() { return sufPurchaseFeeRates_.size(); }
    public com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate getSufPurchaseFeeRates(int index) {
      return sufPurchaseFeeRates_.get(index);
    }
    
    // repeated .RedeemFeeRate sufRedeemFeeRates = 11;
    public static final int SUFREDEEMFEERATES_FIELD_NUMBER = 11;
    /**
     * Field 11; the element order written by writeTo is the list order.
     */
    private java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate> sufRedeemFeeRates_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate> getSufRedeemFeeRatesList() {
      return sufRedeemFeeRates_;
    }
    public int getSufRedeemFeeRatesCount() { return sufRedeemFeeRates_.size(); }
    public com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate getSufRedeemFeeRates(int index) {
      return sufRedeemFeeRates_.get(index);
    }
    
    // optional string tradeStateDesc = 12;
    public static final int TRADESTATEDESC_FIELD_NUMBER = 12;
    /**
     * Optional string in field 12, written only when its flag is set.
     */
    private boolean hasTradeStateDesc;
    private java.lang.String tradeStateDesc_ = "";
    public boolean hasTradeStateDesc() { return hasTradeStateDesc; }
    public java.lang.String getTradeStateDesc() { return tradeStateDesc_; }
    
    // optional sint32 allowDT = 13;
    public static final int ALLOWDT_FIELD_NUMBER = 13;
    /**
     * Presence flag for field 13; it is separate from the value, so a present value of 0 is still
     * written.
     */
    private boolean hasAllowDT;
    /**
     * Default 0; on the wire the value uses ZigZag encoding, so -1 becomes 1 and 1 becomes 2, each
     * fitting in a one-byte varint.
     */
    private int allowDT_ = 0;
    public boolean hasAllowDT() { return hasAllowDT; }
    public int getAllowDT() { return allowDT_; }
    
    // optional sint32 allowSG = 14;
    public static final int ALLOWSG_FIELD_NUMBER = 14;
    private boolean hasAllowSG;
    /**
     * Field 14, another sint32 with the same ZigZag encoding and presence rules as allowDT_.
     */
    private int allowSG_ = 0;
    public boolean hasAllowSG() { return hasAllowSG; }
    public int getAllowSG() { return allowSG_; }
    
    // optional sint32 allowRG = 15;
    public static final int ALLOWRG_FIELD_NUMBER = 15;
    private boolean hasAllowRG;
    /**
     * Field 15; clearAllowRG resets it to the literal 0 rather than reading the default instance.
     */
    private int allowRG_ = 0;
    public boolean hasAllowRG() { return hasAllowRG; }
    public int getAllowRG() { return allowRG_; }
    
    // optional string fundStatus = 16;
    public static final int FUNDSTATUS_FIELD_NUMBER = 16;
    /**
     * Field 16 is the first field whose tag needs two bytes, because 16*8+2 = 130 is at least 128.
     */
    private boolean hasFundStatus;
    private java.lang.String fundStatus_ = "";
    public boolean hasFundStatus() { return hasFundStatus; }
    public java.lang.String getFundStatus() { return fundStatus_; }
    
    // optional string recruitmentOpen = 17;
    public static final int RECRUITMENTOPEN_FIELD_NUMBER = 17;
    /**
     * Field 17, a plain string; the code does not parse or validate its contents.
     */
    private boolean hasRecruitmentOpen;
    private java.lang.String recruitmentOpen_ = "";
    public boolean hasRecruitmentOpen() { return hasRecruitmentOpen; }
    public java.lang.String getRecruitmentOpen() { return recruitmentOpen_; }
    
    // optional string recruitmentClose = 18;
    public static final int RECRUITMENTCLOSE_FIELD_NUMBER = 18;
    /**
     * Field 18, held as a string like field 17.
     */
    private boolean hasRecruitmentClose;
    private java.lang.String recruitmentClose_ = "";
    public boolean hasRecruitmentClose() { return hasRecruitmentClose; }
    public java.lang.String getRecruitmentClose() { return recruitmentClose_; }
    
    // repeated .PurchaseFeeRate preIpoFeeRates = 19;
    public static final int PREIPOFEERATES_FIELD_NUMBER = 19;
    /**
     * Field 19 list of PurchaseFeeRate; wire tag 154, which takes two bytes per element on top of
     * the element's length and contents.
     */
    private java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> preIpoFeeRates_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> getPreIpoFeeRatesList() {
      return preIpoFeeRates_;
    }
    public int getPreIpoFeeRatesCount() { return preIpoFeeRates_.size(); }
    public com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate getPreIpoFeeRates(int index) {
      return preIpoFeeRates_.get(index);
    }
    
    // repeated .PurchaseFeeRate sufIpoFeeRates = 20;
    public static final int SUFIPOFEERATES_FIELD_NUMBER = 20;
    /**
     * Field 20, another PurchaseFeeRate list with the same wrapping rules.
     */
    private java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> sufIpoFeeRates_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> getSufIpoFeeRatesList() {
      return sufIpoFeeRates_;
    }
    public int getSufIpoFeeRatesCount() { return sufIpoFeeRates_.size(); }
    public com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate getSufIpoFeeRates(int index) {
      return sufIpoFeeRates_.get(index);
    }
    
    // repeated .PurchaseFeeRate aipPurchaseFeeRates = 21;
    public static final int AIPPURCHASEFEERATES_FIELD_NUMBER = 21;
    /**
     * Field 21, the last repeated field; buildPartial wraps it like the other six lists.
     */
    private java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> aipPurchaseFeeRates_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> getAipPurchaseFeeRatesList() {
      return aipPurchaseFeeRates_;
    }
    public int getAipPurchaseFeeRatesCount() { return aipPurchaseFeeRates_.size(); }
    public com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate getAipPurchaseFeeRates(int index) {
      return aipPurchaseFeeRates_.get(index);
    }
    
    // optional string fixedManageFee = 22;
    public static final int FIXEDMANAGEFEE_FIELD_NUMBER = 22;
    /**
     * Field 22 string; clearFixedManageFee resets it to "".
     */
    private boolean hasFixedManageFee;
    private java.lang.String fixedManageFee_ = "";
    public boolean hasFixedManageFee() { return hasFixedManageFee; }
    public java.lang.String getFixedManageFee() { return fixedManageFee_; }
    
    // optional string trusteeshipFee = 23;
    public static final int TRUSTEESHIPFEE_FIELD_NUMBER = 23;
    /**
     * Field 23 string with its own presence flag.
     */
    private boolean hasTrusteeshipFee;
    private java.lang.String trusteeshipFee_ = "";
    public boolean hasTrusteeshipFee() { return hasTrusteeshipFee; }
    public java.lang.String getTrusteeshipFee() { return trusteeshipFee_; }
    
    // optional string floatManageFeeDesc = 24;
    public static final int FLOATMANAGEFEEDESC_FIELD_NUMBER = 24;
    /**
     * Field 24 string; the content is not interpreted here.
     */
    private boolean hasFloatManageFeeDesc;
    private java.lang.String floatManageFeeDesc_ = "";
    public boolean hasFloatManageFeeDesc() { return hasFloatManageFeeDesc; }
    public java.lang.String getFloatManageFeeDesc() { return floatManageFeeDesc_; }
    
    // optional string smallCopywriting = 25;
    public static final int SMALLCOPYWRITING_FIELD_NUMBER = 25;
    /**
     * Field 25 string.
     */
    private boolean hasSmallCopywriting;
    private java.lang.String smallCopywriting_ = "";
    public boolean hasSmallCopywriting() { return hasSmallCopywriting; }
    public java.lang.String getSmallCopywriting() { return smallCopywriting_; }
    
    // optional string fastRedeem = 26;
    public static final int FASTREDEEM_FIELD_NUMBER = 26;
    /**
     * Field 26, the highest field number; its tag 210 also needs two bytes.
     */
    private boolean hasFastRedeem;
    private java.lang.String fastRedeem_ = "";
    public boolean hasFastRedeem() { return hasFastRedeem; }
    public java.lang.String getFastRedeem() { return fastRedeem_; }
    
    /**
     * Replaces the null from the field declaration with Common's default instance; the string and
     * int fields need nothing because their initializers give "" and 0.
     */
    private void initFields() {
      common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
    }
    /**
     * Returns true unconditionally, so build and buildParsed never reject a FundTradeInfo on the
     * initialization check.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes fields in field-number order: singular fields only when present, repeated lists one
     * tagged entry per element, nested messages with a length prefix that writeMessage takes from
     * the element's getSerializedSize, then the unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches this message's size before writing; nested elements cache their own
      // sizes when writeMessage asks for them.
      getSerializedSize();
      if (hasCommon()) {
        // Emits the nested message as a length-delimited field 1, tag 10.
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
      // An empty list writes nothing; each element is written as a separate field 8 entry, so
      // three elements produce three tag-length-body groups.
      for (com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate element : getPrePurchaseFeeRatesList()) {
        output.writeMessage(8, element);
      }
      for (com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate element : getPreRedeemFeeRatesList()) {
        output.writeMessage(9, element);
      }
      for (com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate element : getSufPurchaseFeeRatesList()) {
        output.writeMessage(10, element);
      }
      for (com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate element : getSufRedeemFeeRatesList()) {
        output.writeMessage(11, element);
      }
      if (hasTradeStateDesc()) {
        output.writeString(12, getTradeStateDesc());
      }
      if (hasAllowDT()) {
        // writeSInt32 applies ZigZag before the varint; for example allowDT -2 becomes 3 on the
        // wire.
        output.writeSInt32(13, getAllowDT());
      }
      if (hasAllowSG()) {
        output.writeSInt32(14, getAllowSG());
      }
      if (hasAllowRG()) {
        output.writeSInt32(15, getAllowRG());
      }
      if (hasFundStatus()) {
        // Tag 130 here is written as two bytes, 0x82 0x01, because it exceeds 127.
        output.writeString(16, getFundStatus());
      }
      if (hasRecruitmentOpen()) {
        output.writeString(17, getRecruitmentOpen());
      }
      if (hasRecruitmentClose()) {
        output.writeString(18, getRecruitmentClose());
      }
      // Each element is written under field 19, keeping list order.
      for (com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate element : getPreIpoFeeRatesList()) {
        output.writeMessage(19, element);
      }
      for (com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate element : getSufIpoFeeRatesList()) {
        output.writeMessage(20, element);
      }
      for (com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate element : getAipPurchaseFeeRatesList()) {
        output.writeMessage(21, element);
      }
      if (hasFixedManageFee()) {
        output.writeString(22, getFixedManageFee());
      }
      if (hasTrusteeshipFee()) {
        output.writeString(23, getTrusteeshipFee());
      }
      if (hasFloatManageFeeDesc()) {
        output.writeString(24, getFloatManageFeeDesc());
      }
      if (hasSmallCopywriting()) {
        output.writeString(25, getSmallCopywriting());
      }
      if (hasFastRedeem()) {
        output.writeString(26, getFastRedeem());
      }
      // Unknown fields are appended after all known fields.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 marks the size as not yet computed; once set it is not recalculated for this object.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached value directly, so the field-by-field sum below happens once per
      // message object.
      if (size != -1) return size;
    
      size = 0;
      if (hasCommon()) {
        // Adds tag, varint length and the nested message's own size; for example a nested message
        // of 10 bytes adds 1 + 1 + 10 = 12.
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
      // Each element adds tag, length prefix and body; for example a PurchaseFeeRate of 5 bytes
      // under field 8 adds 1 + 1 + 5 = 7, so two such elements add 14.
      for (com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate element : getPrePurchaseFeeRatesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, element);
      }
      for (com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate element : getPreRedeemFeeRatesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, element);
      }
      for (com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate element : getSufPurchaseFeeRatesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, element);
      }
      for (com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate element : getSufRedeemFeeRatesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, element);
      }
      if (hasTradeStateDesc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getTradeStateDesc());
      }
      if (hasAllowDT()) {
        // ZigZag-encoded size; for example allowDT -1 encodes as 1, so the field costs 1 tag byte
        // + 1 value byte = 2.
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(13, getAllowDT());
      }
      if (hasAllowSG()) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(14, getAllowSG());
      }
      if (hasAllowRG()) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(15, getAllowRG());
      }
      if (hasFundStatus()) {
        // Two-byte tag from here on; for example fundStatus "x" costs 2 + 1 + 1 = 4 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(16, getFundStatus());
      }
      if (hasRecruitmentOpen()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(17, getRecruitmentOpen());
      }
      if (hasRecruitmentClose()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(18, getRecruitmentClose());
      }
      // Field 19 tag is two bytes, so each element adds 2 + length-prefix bytes + element size; a
      // 5-byte element adds 8.
      for (com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate element : getPreIpoFeeRatesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(19, element);
      }
      for (com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate element : getSufIpoFeeRatesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(20, element);
      }
      for (com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate element : getAipPurchaseFeeRatesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(21, element);
      }
      if (hasFixedManageFee()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(22, getFixedManageFee());
      }
      if (hasTrusteeshipFee()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(23, getTrusteeshipFee());
      }
      if (hasFloatManageFeeDesc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(24, getFloatManageFeeDesc());
      }
      if (hasSmallCopywriting()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(25, getSmallCopywriting());
      }
      if (hasFastRedeem()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(26, getFastRedeem());
      }
      // Includes unknown fields so the total equals the byte count writeTo emits.
      size += getUnknownFields().getSerializedSize();
      // Caching here is what makes the call at the start of writeTo cheap.
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Parses a whole ByteString as one message through a fresh builder and buildParsed.
     */
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Byte-array form of the same parse; it fails with InvalidProtocolBufferException on malformed
     * input.
     */
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Treats the rest of the stream as one message; a stream with several messages needs
     * parseDelimitedFrom.
     */
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when the stream is at its end before a length prefix, which lets a caller read
     * framed messages in a loop until null.
     */
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo parseDelimitedFrom(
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
     * Reads until a 0 or end-group tag from the given CodedInputStream.
     */
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Fresh builder whose result already has common_ set to Common's default instance, because the
     * public constructor runs initFields.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies prototype's present fields; its lists are appended into new ArrayLists, so later adds
     * on the builder do not touch prototype's lists.
     */
    public static Builder newBuilder(com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Starting point for a modified copy of this message.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Builder for FundTradeInfo that mutates one result in place, lets repeated fields be
     * modified, and freezes those lists in buildPartial before handing result over.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * Null after buildPartial; further setter, add or clear calls then fail.
       */
      private com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo result;
      
      // Construct using com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo.newBuilder()
      private Builder() {}
      
      /**
       * Sets result through the public constructor, so common_ starts as Common's default
       * instance.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo();
        return builder;
      }
      
      /**
       * Lets the base Builder reach the message under construction for reflective access and
       * unknown fields.
       */
      protected com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo internalGetResult() {
        return result;
      }
      
      /**
       * A new result also resets all seven lists to the shared empty list and discards unknown
       * fields.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo();
        return this;
      }
      
      /**
       * Produces an independent builder: lists are rebuilt by addAll into new ArrayLists, while
       * the element messages themselves are shared references.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo.getDescriptor();
      }
      
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * A reused builder skips the initialization test and gets IllegalStateException from
       * buildPartial.
       */
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Reserved for the parse methods; failures leave as InvalidProtocolBufferException.
       */
      private com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Wraps each modified list as unmodifiable, then hands result over and forgets it, so the
       * returned message's lists cannot be changed by the caller or by this builder.
       */
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Identity comparison with the singleton returned by Collections.emptyList: untouched or
        // cleared lists are left as that singleton, and any list replaced by an ArrayList is
        // wrapped.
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
        if (result.preIpoFeeRates_ != java.util.Collections.EMPTY_LIST) {
          result.preIpoFeeRates_ =
            java.util.Collections.unmodifiableList(result.preIpoFeeRates_);
        }
        if (result.sufIpoFeeRates_ != java.util.Collections.EMPTY_LIST) {
          result.sufIpoFeeRates_ =
            java.util.Collections.unmodifiableList(result.sufIpoFeeRates_);
        }
        if (result.aipPurchaseFeeRates_ != java.util.Collections.EMPTY_LIST) {
          result.aipPurchaseFeeRates_ =
            java.util.Collections.unmodifiableList(result.aipPurchaseFeeRates_);
        }
        // After the seven lists are wrapped, result is complete and can be returned.
        com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo returnMe = result;
        // Dropping the reference is what makes a second build call fail instead of altering a
        // message already in use.
        result = null;
        return returnMe;
      }
      
      /**
       * A FundTradeInfo goes to the typed overload; other message types are merged reflectively by
       * the base class.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo) {
          return mergeFrom((com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Singular fields present in other overwrite this builder's values, common is merged
       * recursively through mergeCommon, and repeated fields are appended: a builder with 2
       * prePurchaseFeeRates merged with other holding 3 ends with 5, in that order.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo other) {
        // Only the shared default instance short-circuits here; another empty FundTradeInfo still
        // runs the checks and contributes its unknown fields.
        if (other == com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          // mergeCommon, not setCommon, so fields of the existing nested message survive unless
          // other's Common overrides them.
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
          // Replaces the shared empty list, which cannot be added to, with an ArrayList before
          // addAll; an empty ArrayList is also replaced, which loses nothing.
          if (result.prePurchaseFeeRates_.isEmpty()) {
            result.prePurchaseFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
          }
          // Copies references to other's elements; the elements are shared, not duplicated.
          result.prePurchaseFeeRates_.addAll(other.prePurchaseFeeRates_);
        }
        if (!other.preRedeemFeeRates_.isEmpty()) {
          if (result.preRedeemFeeRates_.isEmpty()) {
            result.preRedeemFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate>();
          }
          result.preRedeemFeeRates_.addAll(other.preRedeemFeeRates_);
        }
        if (!other.sufPurchaseFeeRates_.isEmpty()) {
          if (result.sufPurchaseFeeRates_.isEmpty()) {
            result.sufPurchaseFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
          }
          result.sufPurchaseFeeRates_.addAll(other.sufPurchaseFeeRates_);
        }
        if (!other.sufRedeemFeeRates_.isEmpty()) {
          if (result.sufRedeemFeeRates_.isEmpty()) {
            result.sufRedeemFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate>();
          }
          result.sufRedeemFeeRates_.addAll(other.sufRedeemFeeRates_);
        }
        if (other.hasTradeStateDesc()) {
          setTradeStateDesc(other.getTradeStateDesc());
        }
        if (other.hasAllowDT()) {
          setAllowDT(other.getAllowDT());
        }
        if (other.hasAllowSG()) {
          setAllowSG(other.getAllowSG());
        }
        if (other.hasAllowRG()) {
          setAllowRG(other.getAllowRG());
        }
        if (other.hasFundStatus()) {
          setFundStatus(other.getFundStatus());
        }
        if (other.hasRecruitmentOpen()) {
          setRecruitmentOpen(other.getRecruitmentOpen());
        }
        if (other.hasRecruitmentClose()) {
          setRecruitmentClose(other.getRecruitmentClose());
        }
        if (!other.preIpoFeeRates_.isEmpty()) {
          if (result.preIpoFeeRates_.isEmpty()) {
            result.preIpoFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
          }
          result.preIpoFeeRates_.addAll(other.preIpoFeeRates_);
        }
        if (!other.sufIpoFeeRates_.isEmpty()) {
          if (result.sufIpoFeeRates_.isEmpty()) {
            result.sufIpoFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
          }
          result.sufIpoFeeRates_.addAll(other.sufIpoFeeRates_);
        }
        if (!other.aipPurchaseFeeRates_.isEmpty()) {
          if (result.aipPurchaseFeeRates_.isEmpty()) {
            result.aipPurchaseFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
          }
          result.aipPurchaseFeeRates_.addAll(other.aipPurchaseFeeRates_);
        }
        if (other.hasFixedManageFee()) {
          setFixedManageFee(other.getFixedManageFee());
        }
        if (other.hasTrusteeshipFee()) {
          setTrusteeshipFee(other.getTrusteeshipFee());
        }
        if (other.hasFloatManageFeeDesc()) {
          setFloatManageFeeDesc(other.getFloatManageFeeDesc());
        }
        if (other.hasSmallCopywriting()) {
          setSmallCopywriting(other.getSmallCopywriting());
        }
        if (other.hasFastRedeem()) {
          setFastRedeem(other.getFastRedeem());
        }
        // Unknown fields from other are combined with those already held.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Dispatches on the full tag, field number times 8 plus wire type: strings and messages use
       * wire type 2 (case 18 is field 2, case 66 is field 8), sint32 uses type 0 (case 104 is
       * field 13). Tags of fields 16 to 26 (130 to 210) take two bytes on the wire, but readTag
       * returns the decoded number.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Seeded with the existing unknown fields so nothing collected earlier is lost.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // 0 signals the end of the input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              // Saves unknown fields on a normal exit; an exception in the loop leaves known
              // fields already set but loses unknown fields read in this call.
              this.setUnknownFields(unknownFields.build());
              return this;
            default: {
              // A false result means an end-group tag ended this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            case 10: {
              // A repeated field 1 in the input is merged, not replaced: the current common is
              // copied into subBuilder first and the new bytes are read on top of it.
              com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder = com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder();
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial skips the nested initialization check, and setCommon marks the field
              // present even if the nested message is empty.
              setCommon(subBuilder.buildPartial());
              break;
            }
            case 18: {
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
            // Field 8: (8 << 3) | 2 = 66. Each occurrence becomes a new element, so element order
            // follows the input.
            case 66: {
              com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder subBuilder = com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              // Appends through the same add method callers use, which swaps in an ArrayList on
              // the first element.
              addPrePurchaseFeeRates(subBuilder.buildPartial());
              break;
            }
            case 74: {
              com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate.Builder subBuilder = com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addPreRedeemFeeRates(subBuilder.buildPartial());
              break;
            }
            case 82: {
              com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder subBuilder = com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addSufPurchaseFeeRates(subBuilder.buildPartial());
              break;
            }
            case 90: {
              com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate.Builder subBuilder = com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addSufRedeemFeeRates(subBuilder.buildPartial());
              break;
            }
            case 98: {
              setTradeStateDesc(input.readString());
              break;
            }
            // Field 13, wire type 0: (13 << 3) | 0 = 104; readSInt32 undoes ZigZag, so a wire
            // value of 3 becomes -2.
            case 104: {
              setAllowDT(input.readSInt32());
              break;
            }
            case 112: {
              setAllowSG(input.readSInt32());
              break;
            }
            case 120: {
              setAllowRG(input.readSInt32());
              break;
            }
            // Field 16: (16 << 3) | 2 = 130, the first two-byte tag.
            case 130: {
              setFundStatus(input.readString());
              break;
            }
            case 138: {
              setRecruitmentOpen(input.readString());
              break;
            }
            case 146: {
              setRecruitmentClose(input.readString());
              break;
            }
            // Field 19: (19 << 3) | 2 = 154; parsed like field 8 and appended to preIpoFeeRates.
            case 154: {
              com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder subBuilder = com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addPreIpoFeeRates(subBuilder.buildPartial());
              break;
            }
            case 162: {
              com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder subBuilder = com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addSufIpoFeeRates(subBuilder.buildPartial());
              break;
            }
            case 170: {
              com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder subBuilder = com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addAipPurchaseFeeRates(subBuilder.buildPartial());
              break;
            }
            case 178: {
              setFixedManageFee(input.readString());
              break;
            }
            case 186: {
              setTrusteeshipFee(input.readString());
              break;
            }
            case 194: {
              setFloatManageFeeDesc(input.readString());
              break;
            }
            case 202: {
              setSmallCopywriting(input.readString());
              break;
            }
            // Field 26: (26 << 3) | 2 = 210, the highest tag this loop matches; anything above
            // falls to the default branch.
            case 210: {
              setFastRedeem(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional .common.Common common = 1;
      public boolean hasCommon() {
        // Delegates to result, so it reflects mergeCommon and parsing as well as setCommon.
        return result.hasCommon();
      }
      public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() {
        return result.getCommon();
      }
      /**
       * Rejects null; a non-null value replaces any existing common outright, without merging.
       */
      public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
        if (value == null) { 
    throw new NullPointerException();
  }
  result.hasCommon = true;
        result.common_ = value;
        return this;
      }
      /**
       * Stores the result of builderForValue.build(); a null builder fails with
       * NullPointerException on that call.
       */
      public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder builderForValue) {
        result.hasCommon = true;
        result.common_ = builderForValue.build();
        return this;
      }
      /**
       * Merges into the existing common only when one is present and it is not Common's default
       * instance; otherwise value replaces it. Either branch sets hasCommon, so merging an empty
       * Common still makes field 1 present and written.
       */
      public Builder mergeCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
        if (result.hasCommon() &&
            result.common_ != com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance()) {
          result.common_ =
            com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder(result.common_).mergeFrom(value).buildPartial();
        } else {
          result.common_ = value;
        }
        result.hasCommon = true;
        return this;
      }
      /**
       * Restores Common's default instance, matching what initFields installs, and clears the
       * flag.
       */
      public Builder clearCommon() {
        result.hasCommon = false;
        result.common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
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
       * Refuses null; "" is stored and marks field 2 present, costing 2 bytes when written.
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
       * Flag off and value back to "", so field 2 is dropped from the output.
       */
      public Builder clearRgStatus() {
        result.hasRgStatus = false;
        result.rgStatus_ = getDefaultInstance().getRgStatus();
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
       * Overwrites any earlier field 3 value; only the last is kept.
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
        result.sgStatus_ = getDefaultInstance().getSgStatus();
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
       * Same null rule as the other string setters; field 4.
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
        result.shStatus_ = getDefaultInstance().getShStatus();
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
       * Field 5 setter, reached from case 42 when parsing.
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
        result.dtStatus_ = getDefaultInstance().getDtStatus();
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
       * Stores the string without checking its format.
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
        result.minAmount_ = getDefaultInstance().getMinAmount();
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
       * Field 7 setter; the parse loop reaches it through case 58.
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
        result.discountRate_ = getDefaultInstance().getDiscountRate();
        return this;
      }
      
      // repeated .PurchaseFeeRate prePurchaseFeeRates = 8;
      public java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> getPrePurchaseFeeRatesList() {
        // Returns a read-only view of result's current list object. A view taken before the first
        // add keeps showing the old empty list, because add swaps in a new ArrayList rather than
        // changing that one.
        return java.util.Collections.unmodifiableList(result.prePurchaseFeeRates_);
      }
      public int getPrePurchaseFeeRatesCount() {
        return result.getPrePurchaseFeeRatesCount();
      }
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate getPrePurchaseFeeRates(int index) {
        return result.getPrePurchaseFeeRates(index);
      }
      /**
       * Replaces one existing element; the index must already exist, so set cannot extend the
       * list, and null values are refused.
       */
      public Builder setPrePurchaseFeeRates(int index, com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.prePurchaseFeeRates_.set(index, value);
        return this;
      }
      /**
       * Stores builderForValue.build() at the index; there is no separate null check on the
       * builder argument.
       */
      public Builder setPrePurchaseFeeRates(int index, com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder builderForValue) {
        result.prePurchaseFeeRates_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Refuses null, swaps the shared empty list for an ArrayList on the first add, then appends,
       * so elements stay in call order.
       */
      public Builder addPrePurchaseFeeRates(com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate value) {
        if (value == null) {
    throw new NullPointerException();
  }
  if (result.prePurchaseFeeRates_.isEmpty()) {
          result.prePurchaseFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
        }
        result.prePurchaseFeeRates_.add(value);
        return this;
      }
      /**
       * Builds the given builder at call time; changes made to that builder later do not reach the
       * stored element.
       */
      public Builder addPrePurchaseFeeRates(com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder builderForValue) {
        if (result.prePurchaseFeeRates_.isEmpty()) {
          result.prePurchaseFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
        }
        result.prePurchaseFeeRates_.add(builderForValue.build());
        return this;
      }
      /**
       * Ensures a modifiable list first, then hands the values to the base class addAll, which
       * appends them in iteration order.
       */
      public Builder addAllPrePurchaseFeeRates(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> values) {
        if (result.prePurchaseFeeRates_.isEmpty()) {
          result.prePurchaseFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
        }
        super.addAll(values, result.prePurchaseFeeRates_);
        return this;
      }
      /**
       * Puts back the shared empty list rather than emptying the ArrayList, so a view returned
       * earlier by getPrePurchaseFeeRatesList still shows the old elements.
       */
      public Builder clearPrePurchaseFeeRates() {
        result.prePurchaseFeeRates_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .RedeemFeeRate preRedeemFeeRates = 9;
      public java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate> getPreRedeemFeeRatesList() {
        return java.util.Collections.unmodifiableList(result.preRedeemFeeRates_);
      }
      public int getPreRedeemFeeRatesCount() {
        return result.getPreRedeemFeeRatesCount();
      }
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate getPreRedeemFeeRates(int index) {
        return result.getPreRedeemFeeRates(index);
      }
      /**
       * Index must be within the current list; null elements are refused.
       */
      public Builder setPreRedeemFeeRates(int index, com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.preRedeemFeeRates_.set(index, value);
        return this;
      }
      public Builder setPreRedeemFeeRates(int index, com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate.Builder builderForValue) {
        result.preRedeemFeeRates_.set(index, builderForValue.build());
        return this;
      }
      /**
       * The first add replaces the shared empty list; later adds append to that ArrayList.
       */
      public Builder addPreRedeemFeeRates(com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate value) {
        if (value == null) {
    throw new NullPointerException();
  }
  if (result.preRedeemFeeRates_.isEmpty()) {
          result.preRedeemFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate>();
        }
        result.preRedeemFeeRates_.add(value);
        return this;
      }
      public Builder addPreRedeemFeeRates(com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate.Builder builderForValue) {
        if (result.preRedeemFeeRates_.isEmpty()) {
          result.preRedeemFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate>();
        }
        result.preRedeemFeeRates_.add(builderForValue.build());
        return this;
      }
      /**
       * Values are appended after any existing elements, not in place of them.
       */
      public Builder addAllPreRedeemFeeRates(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate> values) {
        if (result.preRedeemFeeRates_.isEmpty()) {
          result.preRedeemFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate>();
        }
        super.addAll(values, result.preRedeemFeeRates_);
        return this;
      }
      /**
       * Resets to the shared empty list, so buildPartial leaves it unwrapped.
       */
      public Builder clearPreRedeemFeeRates() {
        result.preRedeemFeeRates_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .PurchaseFeeRate sufPurchaseFeeRates = 10;
      public java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> getSufPurchaseFeeRatesList() {
        // Read-only view over the current list object of field 10.
        return java.util.Collections.unmodifiableList(result.sufPurchaseFeeRates_);
      }
      public int getSufPurchaseFeeRatesCount() {
        return result.getSufPurchaseFeeRatesCount();
      }
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate getSufPurchaseFeeRates(int index) {
        return result.getSufPurchaseFeeRates(index);
      }
      /**
       * Replaces an existing element of field 10; out-of-range indexes fail in the list's set.
       */
      public Builder setSufPurchaseFeeRates(int index, com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.sufPurchaseFeeRates_.set(index, value);
        return this;
      }
      public Builder setSufPurchaseFeeRates(int index, com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder builderForValue) {
        result.sufPurchaseFeeRates_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends to field 10 after refusing null.
       */
      public Builder addSufPurchaseFeeRates(com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate value) {
        if (value == null) {
    throw new NullPointerException();
  }
  if (result.sufPurchaseFeeRates_.isEmpty()) {
          result.sufPurchaseFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
        }
        result.sufPurchaseFeeRates_.add(value);
        return this;
      }
      public Builder addSufPurchaseFeeRates(com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder builderForValue) {
        if (result.sufPurchaseFeeRates_.isEmpty()) {
          result.sufPurchaseFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
        }
        result.sufPurchaseFeeRates_.add(builderForValue.build());
        return this;
      }
      /**
       * Appends all values to field 10 in iteration order.
       */
      public Builder addAllSufPurchaseFeeRates(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> values) {
        if (result.sufPurchaseFeeRates_.isEmpty()) {
          result.sufPurchaseFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
        }
        super.addAll(values, result.sufPurchaseFeeRates_);
        return this;
      }
      public Builder clearSufPurchaseFeeRates() {
        result.sufPurchaseFeeRates_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .RedeemFeeRate sufRedeemFeeRates = 11;
      public java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate> getSufRedeemFeeRatesList() {
        // Read-only view over the current list of field 11.
        return java.util.Collections.unmodifiableList(result.sufRedeemFeeRates_);
      }
      public int getSufRedeemFeeRatesCount() {
        return result.getSufRedeemFeeRatesCount();
      }
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate getSufRedeemFeeRates(int index) {
        return result.getSufRedeemFeeRates(index);
      }
      public Builder setSufRedeemFeeRates(int index, com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.sufRedeemFeeRates_.set(index, value);
        return this;
      }
      public Builder setSufRedeemFeeRates(int index, com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate.Builder builderForValue) {
        result.sufRedeemFeeRates_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends to field 11; element order here is the order writeTo emits.
       */
      public Builder addSufRedeemFeeRates(com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate value) {
        if (value == null) {
    throw new NullPointerException();
  }
  if (result.sufRedeemFeeRates_.isEmpty()) {
          result.sufRedeemFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate>();
        }
        result.sufRedeemFeeRates_.add(value);
        return this;
      }
      public Builder addSufRedeemFeeRates(com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate.Builder builderForValue) {
        if (result.sufRedeemFeeRates_.isEmpty()) {
          result.sufRedeemFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate>();
        }
        result.sufRedeemFeeRates_.add(builderForValue.build());
        return this;
      }
      public Builder addAllSufRedeemFeeRates(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate> values) {
        if (result.sufRedeemFeeRates_.isEmpty()) {
          result.sufRedeemFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate>();
        }
        super.addAll(values, result.sufRedeemFeeRates_);
        return this;
      }
      /**
       * Resets field 11 to the shared empty list.
       */
      public Builder clearSufRedeemFeeRates() {
        result.sufRedeemFeeRates_ = java.util.Collections.emptyList();
        return this;
      }
      
      // optional string tradeStateDesc = 12;
      public boolean hasTradeStateDesc() {
        return result.hasTradeStateDesc();
      }
      public java.lang.String getTradeStateDesc() {
        return result.getTradeStateDesc();
      }
      /**
       * Refuses null; field 12 becomes present.
       */
      public Builder setTradeStateDesc(java.lang.String value) {
        if (value == null) { 
    throw new NullPointerException();
  }
  result.hasTradeStateDesc = true;
        result.tradeStateDesc_ = value;
        return this;
      }
      public Builder clearTradeStateDesc() {
        result.hasTradeStateDesc = false;
        result.tradeStateDesc_ = getDefaultInstance().getTradeStateDesc();
        return this;
      }
      
      // optional sint32 allowDT = 13;
      public boolean hasAllowDT() {
        return result.hasAllowDT();
      }
      public int getAllowDT() {
        return result.getAllowDT();
      }
      /**
       * No null check is needed for an int; any value, including negatives, is accepted and ZigZag
       * keeps small negatives to one byte on the wire.
       */
      public Builder setAllowDT(int value) {
        result.hasAllowDT = true;
        result.allowDT_ = value;
        return this;
      }
      /**
       * Clears the flag and sets 0, so the field is omitted from the output even though getAllowDT
       * returns 0.
       */
      public Builder clearAllowDT() {
        result.hasAllowDT = false;
        result.allowDT_ = 0;
        return this;
      }
      
      // optional sint32 allowSG = 14;
      public boolean hasAllowSG() {
        return result.hasAllowSG();
      }
      public int getAllowSG() {
        return result.getAllowSG();
      }
      /**
       * Field 14 accepts any int; 0 set here is still written, because presence is tracked by the
       * flag.
       */
      public Builder setAllowSG(int value) {
        result.hasAllowSG = true;
        result.allowSG_ = value;
        return this;
      }
      public Builder clearAllowSG() {
        result.hasAllowSG = false;
        result.allowSG_ = 0;
        return this;
      }
      
      // optional sint32 allowRG = 15;
      public boolean hasAllowRG() {
        return result.hasAllowRG();
      }
      public int getAllowRG() {
        return result.getAllowRG();
      }
      /**
       * Field 15 setter; parsing calls it from case 120.
       */
      public Builder setAllowRG(int value) {
        result.hasAllowRG = true;
        result.allowRG_ = value;
        return this;
      }
      public Builder clearAllowRG() {
        result.hasAllowRG = false;
        result.allowRG_ = 0;
        return this;
      }
      
      // optional string fundStatus = 16;
      public boolean hasFundStatus() {
        return result.hasFundStatus();
      }
      public java.lang.String getFundStatus() {
        return result.getFundStatus();
      }
      /**
       * Field 16 setter; its tag needs two bytes when written.
       */
      public Builder setFundStatus(java.lang.String value) {
        if (value == null) { 
    throw new NullPointerException();
  }
  result.hasFundStatus = true;
        result.fundStatus_ = value;
        return this;
      }
      public Builder clearFundStatus() {
        result.hasFundStatus = false;
        result.fundStatus_ = getDefaultInstance().getFundStatus();
        return this;
      }
      
      // optional string recruitmentOpen = 17;
      public boolean hasRecruitmentOpen() {
        return result.hasRecruitmentOpen();
      }
      public java.lang.String getRecruitmentOpen() {
        return result.getRecruitmentOpen();
      }
      /**
       * Stores the value as given; the code never interprets it.
       */
      public Builder setRecruitmentOpen(java.lang.String value) {
        if (value == null) { 
    throw new NullPointerException();
  }
  result.hasRecruitmentOpen = true;
        result.recruitmentOpen_ = value;
        return this;
      }
      public Builder clearRecruitmentOpen() {
        result.hasRecruitmentOpen = false;
        result.recruitmentOpen_ = getDefaultInstance().getRecruitmentOpen();
        return this;
      }
      
      // optional string recruitmentClose = 18;
      public boolean hasRecruitmentClose() {
        return result.hasRecruitmentClose();
      }
      public java.lang.String getRecruitmentClose() {
        return result.getRecruitmentClose();
      }
      /**
       * Field 18 setter, reached from case 146 when parsing.
       */
      public Builder setRecruitmentClose(java.lang.String value) {
        if (value == null) { 
    throw new NullPointerException();
  }
  result.hasRecruitmentClose = true;
        result.recruitmentClose_ = value;
        return this;
      }
      public Builder clearRecruitmentClose() {
        result.hasRecruitmentClose = false;
        result.recruitmentClose_ = getDefaultInstance().getRecruitmentClose();
        return this;
      }
      
      // repeated .PurchaseFeeRate preIpoFeeRates = 19;
      public java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> getPreIpoFeeRatesList() {
        // Read-only view over the current list of field 19.
        return java.util.Collections.unmodifiableList(result.preIpoFeeRates_);
      }
      public int getPreIpoFeeRatesCount() {
        return result.getPreIpoFeeRatesCount();
      }
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate getPreIpoFeeRates(int index) {
        return result.getPreIpoFeeRates(index);
      }
      public Builder setPreIpoFeeRates(int index, com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.preIpoFeeRates_.set(index, value);
        return this;
      }
      public Builder setPreIpoFeeRates(int index, com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder builderForValue) {
        result.preIpoFeeRates_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends to field 19 after the null check, swapping in an ArrayList on the first element.
       */
      public Builder addPreIpoFeeRates(com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate value) {
        if (value == null) {
    throw new NullPointerException();
  }
  if (result.preIpoFeeRates_.isEmpty()) {
          result.preIpoFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
        }
        result.preIpoFeeRates_.add(value);
        return this;
      }
      public Builder addPreIpoFeeRates(com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder builderForValue) {
        if (result.preIpoFeeRates_.isEmpty()) {
          result.preIpoFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
        }
        result.preIpoFeeRates_.add(builderForValue.build());
        return this;
      }
      public Builder addAllPreIpoFeeRates(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> values) {
        // Appends the values after existing field 19 elements.
        if (result.preIpoFeeRates_.isEmpty()) {
          result.preIpoFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
        }
        super.addAll(values, result.preIpoFeeRates_);
        return this;
      }
      public Builder clearPreIpoFeeRates() {
        result.preIpoFeeRates_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .PurchaseFeeRate sufIpoFeeRates = 20;
      public java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> getSufIpoFeeRatesList() {
        // Read-only view over field 20's current list.
        return java.util.Collections.unmodifiableList(result.sufIpoFeeRates_);
      }
      public int getSufIpoFeeRatesCount() {
        return result.getSufIpoFeeRatesCount();
      }
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate getSufIpoFeeRates(int index) {
        return result.getSufIpoFeeRates(index);
      }
      public Builder setSufIpoFeeRates(int index, com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.sufIpoFeeRates_.set(index, value);
        return this;
      }
      public Builder setSufIpoFeeRates(int index, com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder builderForValue) {
        result.sufIpoFeeRates_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends to field 20; the parse loop adds one element per occurrence of tag 162.
       */
      public Builder addSufIpoFeeRates(com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate value) {
        if (value == null) {
    throw new NullPointerException();
  }
  if (result.sufIpoFeeRates_.isEmpty()) {
          result.sufIpoFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
        }
        result.sufIpoFeeRates_.add(value);
        return this;
      }
      public Builder addSufIpoFeeRates(com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder builderForValue) {
        if (result.sufIpoFeeRates_.isEmpty()) {
          result.sufIpoFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
        }
        result.sufIpoFeeRates_.add(builderForValue.build());
        return this;
      }
      public Builder addAllSufIpoFeeRates(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> values) {
        if (result.sufIpoFeeRates_.isEmpty()) {
          result.sufIpoFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
        }
        super.addAll(values, result.sufIpoFeeRates_);
        return this;
      }
      public Builder clearSufIpoFeeRates() {
        result.sufIpoFeeRates_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .PurchaseFeeRate aipPurchaseFeeRates = 21;
      public java.util.List<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> getAipPurchaseFeeRatesList() {
        // Read-only view over field 21's current list.
        return java.util.Collections.unmodifiableList(result.aipPurchaseFeeRates_);
      }
      public int getAipPurchaseFeeRatesCount() {
        return result.getAipPurchaseFeeRatesCount();
      }
      public com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate getAipPurchaseFeeRates(int index) {
        return result.getAipPurchaseFeeRates(index);
      }
      public Builder setAipPurchaseFeeRates(int index, com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.aipPurchaseFeeRates_.set(index, value);
        return this;
      }
      public Builder setAipPurchaseFeeRates(int index, com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder builderForValue) {
        result.aipPurchaseFeeRates_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends to field 21; the parse loop adds one element per occurrence of tag 170.
       */
      public Builder addAipPurchaseFeeRates(com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate value) {
        if (value == null) {
    throw new NullPointerException();
  }
  if (result.aipPurchaseFeeRates_.isEmpty()) {
          result.aipPurchaseFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
        }
        result.aipPurchaseFeeRates_.add(value);
        return this;
      }
      public Builder addAipPurchaseFeeRates(com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder builderForValue) {
        if (result.aipPurchaseFeeRates_.isEmpty()) {
          result.aipPurchaseFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
        }
        result.aipPurchaseFeeRates_.add(builderForValue.build());
        return this;
      }
      public Builder addAllAipPurchaseFeeRates(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate> values) {
        if (result.aipPurchaseFeeRates_.isEmpty()) {
          result.aipPurchaseFeeRates_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate>();
        }
        super.addAll(values, result.aipPurchaseFeeRates_);
        return this;
      }
      /**
       * Resets field 21 to the shared empty list so buildPartial leaves it unwrapped.
       */
      public Builder clearAipPurchaseFeeRates() {
        result.aipPurchaseFeeRates_ = java.util.Collections.emptyList();
        return this;
      }
      
      // optional string fixedManageFee = 22;
      public boolean hasFixedManageFee() {
        return result.hasFixedManageFee();
      }
      public java.lang.String getFixedManageFee() {
        return result.getFixedManageFee();
      }
      /**
       * Refuses null; field 22 becomes present.
       */
      public Builder setFixedManageFee(java.lang.String value) {
        if (value == null) { 
    throw new NullPointerException();
  }
  result.hasFixedManageFee = true;
        result.fixedManageFee_ = value;
        return this;
      }
      public Builder clearFixedManageFee() {
        result.hasFixedManageFee = false;
        result.fixedManageFee_ = getDefaultInstance().getFixedManageFee();
        return this;
      }
      
      // optional string trusteeshipFee = 23;
      public boolean hasTrusteeshipFee() {
        return result.hasTrusteeshipFee();
      }
      public java.lang.String getTrusteeshipFee() {
        return result.getTrusteeshipFee();
      }
      /**
       * Field 23 setter with the same null rule.
       */
      public Builder setTrusteeshipFee(java.lang.String value) {
        if (value == null) { 
    throw new NullPointerException();
  }
  result.hasTrusteeshipFee = true;
        result.trusteeshipFee_ = value;
        return this;
      }
      public Builder clearTrusteeshipFee() {
        result.hasTrusteeshipFee = false;
        result.trusteeshipFee_ = getDefaultInstance().getTrusteeshipFee();
        return this;
      }
      
      // optional string floatManageFeeDesc = 24;
      public boolean hasFloatManageFeeDesc() {
        return result.hasFloatManageFeeDesc();
      }
      public java.lang.String getFloatManageFeeDesc() {
        return result.getFloatManageFeeDesc();
      }
      /**
       * Field 24 setter; tag 194 reaches it when parsing.
       */
      public Builder setFloatManageFeeDesc(java.lang.String value) {
        if (value == null) { 
    throw new NullPointerException();
  }
  result.hasFloatManageFeeDesc = true;
        result.floatManageFeeDesc_ = value;
        return this;
      }
      public Builder clearFloatManageFeeDesc() {
        result.hasFloatManageFeeDesc = false;
        result.floatManageFeeDesc_ = getDefaultInstance().getFloatManageFeeDesc();
        return this;
      }
      
      // optional string smallCopywriting = 25;
      public boolean hasSmallCopywriting() {
        return result.hasSmallCopywriting();
      }
      public java.lang.String getSmallCopywriting() {
        return result.getSmallCopywriting();
      }
      /**
       * Field 25 setter.
       */
      public Builder setSmallCopywriting(java.lang.String value) {
        if (value == null) { 
    throw new NullPointerException();
  }
  result.hasSmallCopywriting = true;
        result.smallCopywriting_ = value;
        return this;
      }
      public Builder clearSmallCopywriting() {
        result.hasSmallCopywriting = false;
        result.smallCopywriting_ = getDefaultInstance().getSmallCopywriting();
        return this;
      }
      
      // optional string fastRedeem = 26;
      public boolean hasFastRedeem() {
        return result.hasFastRedeem();
      }
      public java.lang.String getFastRedeem() {
        return result.getFastRedeem();
      }
      /**
       * Field 26 setter, the last field; parsing reaches it through tag 210.
       */
      public Builder setFastRedeem(java.lang.String value) {
        if (value == null) { 
    throw new NullPointerException();
  }
  result.hasFastRedeem = true;
        result.fastRedeem_ = value;
        return this;
      }
      /**
       * Flag off and value back to "", so field 26 disappears from the output.
       */
      public Builder clearFastRedeem() {
        result.hasFastRedeem = false;
        result.fastRedeem_ = getDefaultInstance().getFastRedeem();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:FundTradeInfo)
    }
    
    static {
      // Created without initFields, so common_ is still null at this point.
      defaultInstance = new FundTradeInfo(true);
      // Runs the outer class's static initializer first if needed, so the descriptor fields are
      // assigned before initFields reads Common's default instance.
      com.evlavo.fund.common.proto.FundTradeInfoProtos.internalForceInit();
      // Only now does common_ get Common's default instance, so the default message reports a
      // non-null getCommon.
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:FundTradeInfo)
  }
  
  /**
   * Assigned inside the assigner callback while the static initializer below runs; the message
   * classes read it through their getDescriptor methods.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_FundTradeInfo_descriptor;
  /**
   * Built in the same callback from the descriptor and the camel-case name list; null until then.
   */
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_FundTradeInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_PurchaseFeeRate_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_PurchaseFeeRate_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_RedeemFeeRate_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_RedeemFeeRate_fieldAccessorTable;
  
  /**
   * Returns the file descriptor set by the assigner; reaching this method from another class runs
   * the static initializer first.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The literal pieces are joined by the library and parsed as this file's serialized
    // descriptor. Their contents must stay consistent with the classes above: the field numbers
    // the parse loops match and the order of message types that the index lookups in the assigner
    // use.
    java.lang.String[] descriptorData = {
      "\n\023fundTradeInfo.proto\032\014common.proto\"\343\005\n\r" +
      "FundTradeInfo\022\036\n\006common\030\001 \001(\0132\016.common." +
      "Common\022\020\n\010rgStatus\030\002 \001(\t\022\020\n\010sgStatus\030\003 \001" +
      "(\t\022\020\n\010shStatus\030\004 \001(\t\022\020\n\010dtStatus\030\005 \001(\t\022\021" +
      "\n\tminAmount\030\006 \001(\t\022\024\n\014discountRate\030\007 \001(\t\022" +
      "-\n\023prePurchaseFeeRates\030\010 \003(\0132\020.PurchaseF" +
      "eeRate\022)\n\021preRedeemFeeRates\030\t \003(\0132\016.Rede" +
      "emFeeRate\022-\n\023sufPurchaseFeeRates\030\n \003(\0132\020" +
      ".PurchaseFeeRate\022)\n\021sufRedeemFeeRates\030\013 \003" +
      "(\0132\016.RedeemFeeRate\022\026\n\016tradeStateDesc\030\014 \001",
      "(\t\022\017\n\007allowDT\030\r \001(\021\022\017\n\007allowSG\030\016 \001(\021\022\017\n\007" +
      "allowRG\030\017 \001(\021\022\022\n\nfundStatus\030\020 \001(\t\022\027\n\017rec" +
      "ruitmentOpen\030\021 \001(\t\022\030\n\020recruitmentClose\030\022" +
      " \001(\t\022(\n\016preIpoFeeRates\030\023 \003(\0132\020.PurchaseF" +
      "eeRate\022(\n\016sufIpoFeeRates\030\024 \003(\0132\020.Purchas" +
      "eFeeRate\022-\n\023aipPurchaseFeeRates\030\025 \003(\0132\020." +
      "PurchaseFeeRate\022\026\n\016fixedManageFee\030\026 \001(\t\022" +
      "\026\n\016trusteeshipFee\030\027 \001(\t\022\032\n\022floatManageFe" +
      "eDesc\030\030 \001(\t\022\030\n\020smallCopywriting\030\031 \001(\t\022\022\n" +
      "\nfastRedeem\030\032 \001(\t\"q\n\017PurchaseFeeRate\022\025\n\r",
      "amountSection\030\001 \001(\t\022\f\n\004rate\030\002 \001(\t\022\024\n\014disc" +
      "ountRate\030\003 \001(\t\022\020\n\010bankRate\030\004 \001(\t\022\021\n\thuoq" +
      "iRate\030\005 \001(\t\"L\n\rRedeemFeeRate\022\027\n\017duration" +
      "Section\030\001 \001(\t\022\f\n\004rate\030\002 \001(\t\022\024\n\014discountR" +
      "ate\030\003 \001(\tB:\n#com.evlavo.wireless.entity." +
      "protobufB\023FundTradeInfoProtos"
    };
    // Callback the library invokes once the FileDescriptor has been built, so the static fields
    // get assigned in this initializer.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // Assigned first because the getDescriptor calls on the following lines read this field.
          descriptor = root;
          // Index 0 is taken as FundTradeInfo; if the order of types in the descriptor changed,
          // each class would report another type's descriptor.
          internal_static_FundTradeInfo_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The 26 names must follow field order; each name X is matched to getX, setX and similar
          // methods on FundTradeInfo and its Builder when reflective access is set up.
          internal_static_FundTradeInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_FundTradeInfo_descriptor,
              new java.lang.String[] { "Common", "RgStatus", "SgStatus", "ShStatus", "DtStatus", "MinAmount", "DiscountRate", "PrePurchaseFeeRates", "PreRedeemFeeRates", "SufPurchaseFeeRates", "SufRedeemFeeRates", "TradeStateDesc", "AllowDT", "AllowSG", "AllowRG", "FundStatus", "RecruitmentOpen", "RecruitmentClose", "PreIpoFeeRates", "SufIpoFeeRates", "AipPurchaseFeeRates", "FixedManageFee", "TrusteeshipFee", "FloatManageFeeDesc", "SmallCopywriting", "FastRedeem", },
              com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo.class,
              com.evlavo.fund.common.proto.FundTradeInfoProtos.FundTradeInfo.Builder.class);
          // Index 1 is taken as PurchaseFeeRate.
          internal_static_PurchaseFeeRate_descriptor =
            getDescriptor().getMessageTypes().get(1);
          // Five names for fields 1 to 5, matched to PurchaseFeeRate's accessor methods.
          internal_static_PurchaseFeeRate_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_PurchaseFeeRate_descriptor,
              new java.lang.String[] { "AmountSection", "Rate", "DiscountRate", "BankRate", "HuoqiRate", },
              com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.class,
              com.evlavo.fund.common.proto.FundTradeInfoProtos.PurchaseFeeRate.Builder.class);
          // Index 2 is taken as RedeemFeeRate.
          internal_static_RedeemFeeRate_descriptor =
            getDescriptor().getMessageTypes().get(2);
          // Three names for fields 1 to 3, matched to RedeemFeeRate's accessor methods.
          internal_static_RedeemFeeRate_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_RedeemFeeRate_descriptor,
              new java.lang.String[] { "DurationSection", "Rate", "DiscountRate", },
              com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate.class,
              com.evlavo.fund.common.proto.FundTradeInfoProtos.RedeemFeeRate.Builder.class);
          // Returning null tells the library no extension registry is needed, so the descriptor is
          // not reparsed with extensions.
          return null;
        }
      };
    // Builds the file descriptor from the joined data, with CommonProtos' descriptor as a
    // dependency so the type of the common field can be resolved; calling
    // CommonProtos.getDescriptor initializes that class first.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(),
        }, assigner);
  }
  
  /**
   * The body is empty; calling it from the message classes' static blocks makes the JVM run this
   * class's static initializer if it has not run yet, which is its whole effect.
   */
  public static void internalForceInit() {}
  
  // @@protoc_insertion_point(outer_class_scope)
}
