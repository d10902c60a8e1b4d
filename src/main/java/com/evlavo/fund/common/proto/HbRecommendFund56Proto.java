/*
 * Defines three protobuf message types and the descriptor setup they rely on. The top-level
 * message holds an optional shared Common header, a repeated list of AssetTypeInfo entries, an
 * optional curTypeCode string and a repeated list of Recommend56Item entries. Each message is
 * immutable once built and is put together through its nested Builder, which owns one mutable
 * result object until build or buildPartial hands it over and drops the reference. Parsing runs
 * through a builder's tag-dispatch loop; serializing first sums and caches field sizes, then
 * writes fields in field-number order. The outer static block builds the file descriptor, and each
 * message's static block calls internalForceInit so that this block has run before descriptors are
 * read.
 */
package com.evlavo.fund.common.proto;

/**
 * Holder with no instances, because its only constructor is private. It carries the three nested
 * message classes, their descriptor and accessor-table fields, and the static block that fills
 * those fields.
 */
public final class HbRecommendFund56Proto {
  private HbRecommendFund56Proto() {}
  /**
   * No extensions are declared in this file, so the method leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Top-level message. Presence of its two singular fields is tracked by separate boolean flags
   * rather than by comparing values. A field that was explicitly set therefore counts as present
   * and is serialized even when its value equals the default.
   */
  public static final class HbRecommendFund56ProtoInfo extends
      com.google.protobuf.GeneratedMessage {
    // Use HbRecommendFund56ProtoInfo.newBuilder() to construct.
    private HbRecommendFund56ProtoInfo() {
      // Only this constructor runs initFields, which puts Common's default instance into common_
      // so a fresh message never hands out null from getCommon. The noInit constructor below skips
      // this, and the static block calls initFields on the default instance only after
      // internalForceInit.
      initFields();
    }
    private HbRecommendFund56ProtoInfo(boolean noInit) {}
    
    /**
     * Shared empty message created once in the static block at the end of this class.
     * Builder.mergeFrom compares against it by identity and returns at once, so merging the
     * default instance costs nothing.
     */
    private static final HbRecommendFund56ProtoInfo defaultInstance;
    public static HbRecommendFund56ProtoInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    public HbRecommendFund56ProtoInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Returns a field that the outer class's static block assigns inside the descriptor
      // assigner. That block is forced to run by internalForceInit in this class's static
      // initializer, so the field is set before any instance exists.
      return com.evlavo.fund.common.proto.HbRecommendFund56Proto.internal_static_HbRecommendFund56ProtoInfo_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The reflection layer of the library uses this table to reach fields by descriptor. It
      // pairs each field with the hasX/getX methods named in the outer static block.
      return com.evlavo.fund.common.proto.HbRecommendFund56Proto.internal_static_HbRecommendFund56ProtoInfo_fieldAccessorTable;
    }
    
    // optional .common.Common common = 1;
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Set to true by setCommon, mergeCommon and the parse loop, and reset by clearCommon. writeTo
     * and getSerializedSize include field 1 only while this is true.
     */
    private boolean hasCommon;
    private com.evlavo.fund.net.entity.proto.CommonProtos.Common common_;
    public boolean hasCommon() { return hasCommon; }
    public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() { return common_; }
    
    // repeated .AssetTypeInfo assetTypeArray = 2;
    public static final int ASSETTYPEARRAY_FIELD_NUMBER = 2;
    /**
     * Starts as the shared immutable empty list. A builder swaps it for an ArrayList on the first
     * add, and buildPartial wraps a swapped list as unmodifiable, so a built message's list cannot
     * be changed through getAssetTypeArrayList.
     */
    private java.util.List<AssetTypeInfo> assetTypeArray_ =
      java.util.Collections.emptyList();
    public java.util.List<AssetTypeInfo> getAssetTypeArrayList() {
      return assetTypeArray_;
    }
    public int getAssetTypeArrayCount() { return assetTypeArray_.size(); }
    /**
     * Plain List.get: an index outside 0 to getAssetTypeArrayCount() - 1 throws
     * IndexOutOfBoundsException.
     */
    public AssetTypeInfo getAssetTypeArray(int index) {
      return assetTypeArray_.get(index);
    }
    
    // optional string curTypeCode = 3;
    public static final int CURTYPECODE_FIELD_NUMBER = 3;
    private boolean hasCurTypeCode;
    /**
     * getCurTypeCode returns this initial value when the field is unset, so callers must check
     * hasCurTypeCode to tell an unset field from one explicitly set to the same text.
     */
    private java.lang.String curTypeCode_ = "";
    public boolean hasCurTypeCode() { return hasCurTypeCode; }
    public java.lang.String getCurTypeCode() { return curTypeCode_; }
    
    // repeated .Recommend56Item recommendItemArray = 4;
    public static final int RECOMMENDITEMARRAY_FIELD_NUMBER = 4;
    /**
     * Same life cycle as assetTypeArray_: it starts as the shared empty list, becomes an ArrayList
     * on the first add, and is wrapped as unmodifiable by buildPartial.
     */
    private java.util.List<Recommend56Item> recommendItemArray_ =
      java.util.Collections.emptyList();
    public java.util.List<Recommend56Item> getRecommendItemArrayList() {
      return recommendItemArray_;
    }
    public int getRecommendItemArrayCount() { return recommendItemArray_.size(); }
    public Recommend56Item getRecommendItemArray(int index) {
      return recommendItemArray_.get(index);
    }
    
    /**
     * Only common_ needs filling here; the string fields already have initializers and the lists
     * start as the shared empty list.
     */
    private void initFields() {
      common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
    }
    /**
     * No field of this message is required, so this returns true; build and buildParsed therefore
     * never reject a message for missing fields.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called first so that the sizes of this message and, through computeMessageSize, of every
      // nested message are computed and cached before any byte is written. writeMessage then
      // writes each nested length prefix from the cached values.
      getSerializedSize();
      // Fields go out in ascending field-number order: field 1, each element of field 2, field 3,
      // each element of field 4, and then any unknown fields.
      if (hasCommon()) {
        output.writeMessage(1, getCommon());
      }
      // Each list element is written as its own field-2 record in list order. An empty list writes
      // nothing, and the parse loop rebuilds the list by appending one element per record.
      for (AssetTypeInfo element : getAssetTypeArrayList()) {
        output.writeMessage(2, element);
      }
      if (hasCurTypeCode()) {
        output.writeString(3, getCurTypeCode());
      }
      for (Recommend56Item element : getRecommendItemArrayList()) {
        output.writeMessage(4, element);
      }
      // Unknown fields kept from parsing are written back out, so bytes for field numbers this
      // class does not know survive a parse-and-write round trip.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 means not yet computed; a real size cannot be negative. Nothing in this class resets the
     * cache, so the stored value is right only if the message does not change after the first
     * call, which holds for built messages.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // computeMessageSize counts the tag byte, the varint length and the nested body. Example: a
      // Common whose body is 20 bytes adds 1 + 1 + 20 = 22.
      if (hasCommon()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      // Each element is counted separately with its own tag and length, matching the per-element
      // writes in writeTo.
      for (AssetTypeInfo element : getAssetTypeArrayList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, element);
      }
      // Example: curTypeCode "AB" adds 1 tag byte, 1 length byte and 2 UTF-8 bytes, 4 in all.
      if (hasCurTypeCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getCurTypeCode());
      }
      for (Recommend56Item element : getRecommendItemArrayList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, element);
      }
      // Unknown fields are counted too, because writeTo writes them back out.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Each parse method makes a fresh builder, merges all the input into it and finishes with
     * buildParsed. Because isInitialized is true, only malformed bytes or a failing stream make
     * these throw.
     */
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Byte-array form of the parse above; the whole array is read as one message.
     */
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the stream to its end as one message. To read several messages from one stream, use
     * parseDelimitedFrom.
     */
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one message. Returns null
     * instead of throwing when the stream is already at its end before the prefix, so a reading
     * loop can stop on null.
     */
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * Same as the method above, but passes the registry through for extension lookup while
     * parsing.
     */
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo parseDelimitedFrom(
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
     * Reads until the input reports tag 0, which marks its end, or until an end-group tag stops
     * the loop in Builder.mergeFrom.
     */
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns a builder holding its own new result object, so builders never share
     * state.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's set fields into the new builder and appends the prototype's list
     * elements to the builder's empty lists.
     */
    public static Builder newBuilder(com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * The new builder copies the list contents into its own ArrayLists, so later edits through the
     * builder do not reach this message.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable side of the message. The result field is the only state. After build or buildPartial
     * it is null, clear and a second build then report IllegalStateException, and the builder
     * cannot be used again.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      private com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo result;
      
      // Construct using com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo.newBuilder()
      private Builder() {}
      
      /**
       * Builders are made only here, so result is non-null until the first build.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo();
        return builder;
      }
      
      /**
       * The library's base builder reads and writes unknown fields and reflective values through
       * the object returned here. After build this returns null.
       */
      protected com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo internalGetResult() {
        return result;
      }
      
      /**
       * Replaces the result with a fresh message, which drops all set fields, list elements and
       * unknown fields. The null check turns use after build into a clear IllegalStateException.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo();
        return this;
      }
      
      /**
       * Copies the current state into an independent builder by merging the current result into a
       * fresh one.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo.getDescriptor();
      }
      
      /**
       * Returns the same shared instance that the message's getDefaultInstance returns.
       */
      public com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * The result != null guard lets a second call skip the check. buildPartial then throws
       * IllegalStateException rather than failing with a null dereference inside isInitialized.
       */
      public com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Used only by the parse methods. It reports a failed check as
       * InvalidProtocolBufferException, which matches their declared exceptions.
       */
      private com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands the result over to the caller. Before that it freezes any list a setter or merge
       * replaced, and it then clears the builder's reference.
       */
      public com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Only a list that a builder swapped for an ArrayList is wrapped. The shared empty list is
        // left as it is because it is already immutable.
        if (result.assetTypeArray_ != java.util.Collections.EMPTY_LIST) {
          result.assetTypeArray_ =
            java.util.Collections.unmodifiableList(result.assetTypeArray_);
        }
        if (result.recommendItemArray_ != java.util.Collections.EMPTY_LIST) {
          result.recommendItemArray_ =
            java.util.Collections.unmodifiableList(result.recommendItemArray_);
        }
        com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo returnMe = result;
        // Dropping the reference means the builder can no longer reach or change the message it
        // just returned.
        result = null;
        return returnMe;
      }
      
      /**
       * A message of this same type goes to the typed merge below. Any other Message goes to the
       * library's reflective merge, which matches fields by descriptor.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo) {
          return mergeFrom((com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Merge rules: each set singular string field in other overwrites the one here, Common is
       * merged field by field, and list elements are appended. Example: 2 assets here plus 3 in
       * other gives 5, with these 2 first.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo other) {
        if (other == com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          mergeCommon(other.getCommon());
        }
        // An empty list in other is skipped. The list here is replaced by an ArrayList only while
        // empty, because the shared empty list cannot take additions.
        if (!other.assetTypeArray_.isEmpty()) {
          if (result.assetTypeArray_.isEmpty()) {
            result.assetTypeArray_ = new java.util.ArrayList<AssetTypeInfo>();
          }
          result.assetTypeArray_.addAll(other.assetTypeArray_);
        }
        if (other.hasCurTypeCode()) {
          setCurTypeCode(other.getCurTypeCode());
        }
        if (!other.recommendItemArray_.isEmpty()) {
          if (result.recommendItemArray_.isEmpty()) {
            result.recommendItemArray_ = new java.util.ArrayList<Recommend56Item>();
          }
          result.recommendItemArray_.addAll(other.recommendItemArray_);
        }
        // Unknown fields from other are combined with those already held, not swapped for them.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Parse loop. The unknown-field builder starts from the fields already held, so repeated
       * merges into one builder keep adding to them.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // A tag is the field number times 8 plus the wire type. Every field here is
          // length-delimited (wire type 2), so fields 1, 2, 3 and 4 arrive as tags 10, 18, 26 and
          // 34.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input. Unknown fields must be committed before
            // returning, or those read in this call would be lost.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            // Java matches switch cases by value, so only tags not listed below reach this branch,
            // whatever its position. parseUnknownField stores the field and returns true, or
            // returns false on an end-group tag, which ends this message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // If common is already present, from an earlier record or an earlier merge, the new
            // bytes are merged into it. A singular message seen twice therefore ends up holding
            // fields from both records; a field set in both keeps the later value.
            case 10: {
              com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder = com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder();
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              // readMessage reads the length prefix and limits parsing to that many bytes, so the
              // nested message cannot consume fields that belong to this one.
              input.readMessage(subBuilder, extensionRegistry);
              setCommon(subBuilder.buildPartial());
              break;
            }
            // Each field-2 record appends one element, keeping wire order.
            case 18: {
              AssetTypeInfo.Builder subBuilder = AssetTypeInfo.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addAssetTypeArray(subBuilder.buildPartial());
              break;
            }
            // A later record for field 3 overwrites an earlier one.
            case 26: {
              setCurTypeCode(input.readString());
              break;
            }
            // Each field-4 record appends one Recommend56Item, the same way field 2 appends
            // AssetTypeInfo entries.
            case 34: {
              Recommend56Item.Builder subBuilder = Recommend56Item.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addRecommendItemArray(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      
      // optional .common.Common common = 1;
      public boolean hasCommon() {
        return result.hasCommon();
      }
      public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() {
        return result.getCommon();
      }
      /**
       * Rejects null so that common_ cannot become null while hasCommon is true.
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
       * Calls build on the given builder, which uses that builder up; it cannot build again
       * afterwards.
       */
      public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder builderForValue) {
        result.hasCommon = true;
        result.common_ = builderForValue.build();
        return this;
      }
      /**
       * If a non-default value is already present, the two are merged field by field into a new
       * Common. Otherwise the given value is stored as it is. Example: an existing header with one
       * field set, merged with a value setting another field, keeps both fields.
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
       * Resets to Common's default instance rather than null, so getCommon keeps returning a
       * usable object after clearing.
       */
      public Builder clearCommon() {
        result.hasCommon = false;
        result.common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
        return this;
      }
      
      // repeated .AssetTypeInfo assetTypeArray = 2;
      public java.util.List<AssetTypeInfo> getAssetTypeArrayList() {
        return java.util.Collections.unmodifiableList(result.assetTypeArray_);
      }
      public int getAssetTypeArrayCount() {
        return result.getAssetTypeArrayCount();
      }
      public AssetTypeInfo getAssetTypeArray(int index) {
        return result.getAssetTypeArray(index);
      }
      /**
       * Replaces the element at index, which must be in 0 to getAssetTypeArrayCount() - 1.
       */
      public Builder setAssetTypeArray(int index, AssetTypeInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.assetTypeArray_.set(index, value);
        return this;
      }
      /**
       * Builds the given builder and stores the result at index; the passed builder is used up.
       */
      public Builder setAssetTypeArray(int index, AssetTypeInfo.Builder builderForValue) {
        result.assetTypeArray_.set(index, builderForValue.build());
        return this;
      }
      /**
       * On the first add, the shared empty list is swapped for an ArrayList, because the shared
       * list cannot take additions.
       */
      public Builder addAssetTypeArray(AssetTypeInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.assetTypeArray_.isEmpty()) {
          result.assetTypeArray_ = new java.util.ArrayList<AssetTypeInfo>();
        }
        result.assetTypeArray_.add(value);
        return this;
      }
      /**
       * Same as the add above, but builds the given builder first, which uses it up.
       */
      public Builder addAssetTypeArray(AssetTypeInfo.Builder builderForValue) {
        if (result.assetTypeArray_.isEmpty()) {
          result.assetTypeArray_ = new java.util.ArrayList<AssetTypeInfo>();
        }
        result.assetTypeArray_.add(builderForValue.build());
        return this;
      }
      /**
       * Adds the values in iteration order. The library helper rejects null elements with
       * NullPointerException.
       */
      public Builder addAllAssetTypeArray(
          java.lang.Iterable<? extends AssetTypeInfo> values) {
        if (result.assetTypeArray_.isEmpty()) {
          result.assetTypeArray_ = new java.util.ArrayList<AssetTypeInfo>();
        }
        super.addAll(values, result.assetTypeArray_);
        return this;
      }
      /**
       * Restores the shared empty list, so the next add creates a fresh ArrayList again.
       */
      public Builder clearAssetTypeArray() {
        result.assetTypeArray_ = java.util.Collections.emptyList();
        return this;
      }
      
      // optional string curTypeCode = 3;
      public boolean hasCurTypeCode() {
        return result.hasCurTypeCode();
      }
      public java.lang.String getCurTypeCode() {
        return result.getCurTypeCode();
      }
      /**
       * Sets the presence flag together with the value, so an explicitly set value is serialized
       * even if it equals the default.
       */
      public Builder setCurTypeCode(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasCurTypeCode = true;
        result.curTypeCode_ = value;
        return this;
      }
      /**
       * Reads the value back from the default instance, which holds the field's initial value, and
       * clears the flag.
       */
      public Builder clearCurTypeCode() {
        result.hasCurTypeCode = false;
        result.curTypeCode_ = getDefaultInstance().getCurTypeCode();
        return this;
      }
      
      // repeated .Recommend56Item recommendItemArray = 4;
      public java.util.List<Recommend56Item> getRecommendItemArrayList() {
        return java.util.Collections.unmodifiableList(result.recommendItemArray_);
      }
      public int getRecommendItemArrayCount() {
        return result.getRecommendItemArrayCount();
      }
      public Recommend56Item getRecommendItemArray(int index) {
        return result.getRecommendItemArray(index);
      }
      public Builder setRecommendItemArray(int index, Recommend56Item value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.recommendItemArray_.set(index, value);
        return this;
      }
      public Builder setRecommendItemArray(int index, Recommend56Item.Builder builderForValue) {
        result.recommendItemArray_.set(index, builderForValue.build());
        return this;
      }
      public Builder addRecommendItemArray(Recommend56Item value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.recommendItemArray_.isEmpty()) {
          result.recommendItemArray_ = new java.util.ArrayList<Recommend56Item>();
        }
        result.recommendItemArray_.add(value);
        return this;
      }
      public Builder addRecommendItemArray(Recommend56Item.Builder builderForValue) {
        if (result.recommendItemArray_.isEmpty()) {
          result.recommendItemArray_ = new java.util.ArrayList<Recommend56Item>();
        }
        result.recommendItemArray_.add(builderForValue.build());
        return this;
      }
      public Builder addAllRecommendItemArray(
          java.lang.Iterable<? extends Recommend56Item> values) {
        if (result.recommendItemArray_.isEmpty()) {
          result.recommendItemArray_ = new java.util.ArrayList<Recommend56Item>();
        }
        super.addAll(values, result.recommendItemArray_);
        return this;
      }
      public Builder clearRecommendItemArray() {
        result.recommendItemArray_ = java.util.Collections.emptyList();
        return this;
      }
    }
    
    static {
      defaultInstance = new HbRecommendFund56ProtoInfo(true);
      com.evlavo.fund.common.proto.HbRecommendFund56Proto.internalForceInit();
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:HbRecommendFund56ProtoInfo)
  }
  
  /**
   * Message with two optional strings, assetCode (field 1) and assetName (field 2). It follows the
   * same presence-flag, builder and caching rules as the top-level message.
   */
  public static final class AssetTypeInfo extends
      com.google.protobuf.GeneratedMessage {
    // Use AssetTypeInfo.newBuilder() to construct.
    private AssetTypeInfo() {
      initFields();
    }
    /**
     * Used only by the static block to create the default instance without running initFields
     * first.
     */
    private AssetTypeInfo(boolean noInit) {}
    
    /**
     * Shared empty instance; Builder.mergeFrom skips merging when handed this exact object.
     */
    private static final AssetTypeInfo defaultInstance;
    public static AssetTypeInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    public AssetTypeInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evlavo.fund.common.proto.HbRecommendFund56Proto.internal_static_AssetTypeInfo_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evlavo.fund.common.proto.HbRecommendFund56Proto.internal_static_AssetTypeInfo_fieldAccessorTable;
    }
    
    // optional string assetCode = 1;
    public static final int ASSETCODE_FIELD_NUMBER = 1;
    /**
     * Set by setAssetCode and the parse loop, and cleared by clearAssetCode. writeTo and
     * getSerializedSize include field 1 only while this is true.
     */
    private boolean hasAssetCode;
    private java.lang.String assetCode_ = "";
    public boolean hasAssetCode() { return hasAssetCode; }
    public java.lang.String getAssetCode() { return assetCode_; }
    
    // optional string assetName = 2;
    public static final int ASSETNAME_FIELD_NUMBER = 2;
    private boolean hasAssetName;
    private java.lang.String assetName_ = "";
    public boolean hasAssetName() { return hasAssetName; }
    public java.lang.String getAssetName() { return assetName_; }
    
    private void initFields() {
    }
    /**
     * No required fields, so this returns true and the build checks pass.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the size first, so a parent writing this message as a nested field
      // reuses the cached value.
      getSerializedSize();
      if (hasAssetCode()) {
        output.writeString(1, getAssetCode());
      }
      if (hasAssetName()) {
        output.writeString(2, getAssetName());
      }
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 marks a size not yet computed; once set, it is reused on every later call.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Example: assetCode "ABC" adds 1 tag byte, 1 length byte and 3 bytes of text, 5 in all.
      if (hasAssetCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getAssetCode());
      }
      if (hasAssetName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getAssetName());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when the stream is at its end before a length prefix. Otherwise it reads
     * exactly the prefixed number of bytes.
     */
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo parseDelimitedFrom(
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
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Single-use builder: after build or buildPartial its result is null.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      private com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo result;
      
      // Construct using com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo();
        return builder;
      }
      
      protected com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo internalGetResult() {
        return result;
      }
      
      /**
       * Replaces the result with a fresh message. After build it reports IllegalStateException
       * instead.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo();
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo.getDescriptor();
      }
      
      public com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * A second call skips the check because result is null, and buildPartial then throws
       * IllegalStateException.
       */
      public com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * This message has no lists, so handing over only means returning the result and clearing
       * the reference.
       */
      public com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo) {
          return mergeFrom((com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Each string set in other overwrites the value here; unset ones leave the value here
       * untouched.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo other) {
        if (other == com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo.getDefaultInstance()) return this;
        if (other.hasAssetCode()) {
          setAssetCode(other.getAssetCode());
        }
        if (other.hasAssetName()) {
          setAssetName(other.getAssetName());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Field 1 arrives as tag 10 (1 × 8 + 2) and field 2 as tag 18 (2 × 8 + 2). Tag 0 ends the
       * loop, and other tags are kept as unknown fields.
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
            // A repeated record for assetCode overwrites the earlier value.
            case 10: {
              setAssetCode(input.readString());
              break;
            }
            case 18: {
              setAssetName(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional string assetCode = 1;
      public boolean hasAssetCode() {
        return result.hasAssetCode();
      }
      public java.lang.String getAssetCode() {
        return result.getAssetCode();
      }
      /**
       * Null is rejected before the flag is set, so hasAssetCode true always comes with a non-null
       * value.
       */
      public Builder setAssetCode(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasAssetCode = true;
        result.assetCode_ = value;
        return this;
      }
      /**
       * Clears the flag and restores the default instance's value.
       */
      public Builder clearAssetCode() {
        result.hasAssetCode = false;
        result.assetCode_ = getDefaultInstance().getAssetCode();
        return this;
      }
      
      // optional string assetName = 2;
      public boolean hasAssetName() {
        return result.hasAssetName();
      }
      public java.lang.String getAssetName() {
        return result.getAssetName();
      }
      /**
       * Same rules as setAssetCode, for field 2.
       */
      public Builder setAssetName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasAssetName = true;
        result.assetName_ = value;
        return this;
      }
      public Builder clearAssetName() {
        result.hasAssetName = false;
        result.assetName_ = getDefaultInstance().getAssetName();
        return this;
      }
    }
    
    static {
      // The instance is created without initFields. internalForceInit then makes sure the outer
      // static block has assigned the descriptors, and initFields runs last.
      defaultInstance = new AssetTypeInfo(true);
      com.evlavo.fund.common.proto.HbRecommendFund56Proto.internalForceInit();
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:AssetTypeInfo)
  }
  
  /**
   * Message with sixteen optional string fields, numbered 1 to 16, and no nested messages or
   * lists. Presence is tracked per field by a boolean flag.
   */
  public static final class Recommend56Item extends
      com.google.protobuf.GeneratedMessage {
    // Use Recommend56Item.newBuilder() to construct.
    private Recommend56Item() {
      initFields();
    }
    /**
     * Used only by the static block below, so the default instance is created without running
     * initFields.
     */
    private Recommend56Item(boolean noInit) {}
    
    private static final Recommend56Item defaultInstance;
    public static Recommend56Item getDefaultInstance() {
      return defaultInstance;
    }
    
    public Recommend56Item getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evlavo.fund.common.proto.HbRecommendFund56Proto.internal_static_Recommend56Item_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evlavo.fund.common.proto.HbRecommendFund56Proto.internal_static_Recommend56Item_fieldAccessorTable;
    }
    
    // optional string fundType = 1;
    public static final int FUNDTYPE_FIELD_NUMBER = 1;
    /**
     * Set by setFundType and the parse loop, and cleared by clearFundType. writeTo and
     * getSerializedSize check this flag, not the value.
     */
    private boolean hasFundType;
    private java.lang.String fundType_ = "";
    public boolean hasFundType() { return hasFundType; }
    public java.lang.String getFundType() { return fundType_; }
    
    // optional string incomeValue = 2;
    public static final int INCOMEVALUE_FIELD_NUMBER = 2;
    private boolean hasIncomeValue;
    private java.lang.String incomeValue_ = "";
    public boolean hasIncomeValue() { return hasIncomeValue; }
    public java.lang.String getIncomeValue() { return incomeValue_; }
    
    // optional string incomeType = 3;
    public static final int INCOMETYPE_FIELD_NUMBER = 3;
    private boolean hasIncomeType;
    private java.lang.String incomeType_ = "";
    public boolean hasIncomeType() { return hasIncomeType; }
    public java.lang.String getIncomeType() { return incomeType_; }
    
    // optional string incomeDate = 4;
    public static final int INCOMEDATE_FIELD_NUMBER = 4;
    private boolean hasIncomeDate;
    private java.lang.String incomeDate_ = "";
    public boolean hasIncomeDate() { return hasIncomeDate; }
    public java.lang.String getIncomeDate() { return incomeDate_; }
    
    // optional string productCode = 5;
    public static final int PRODUCTCODE_FIELD_NUMBER = 5;
    private boolean hasProductCode;
    private java.lang.String productCode_ = "";
    public boolean hasProductCode() { return hasProductCode; }
    public java.lang.String getProductCode() { return productCode_; }
    
    // optional string productName = 6;
    public static final int PRODUCTNAME_FIELD_NUMBER = 6;
    private boolean hasProductName;
    private java.lang.String productName_ = "";
    public boolean hasProductName() { return hasProductName; }
    public java.lang.String getProductName() { return productName_; }
    
    // optional string protductTypeCode = 7;
    public static final int PROTDUCTTYPECODE_FIELD_NUMBER = 7;
    private boolean hasProtductTypeCode;
    private java.lang.String protductTypeCode_ = "";
    public boolean hasProtductTypeCode() { return hasProtductTypeCode; }
    public java.lang.String getProtductTypeCode() { return protductTypeCode_; }
    
    // optional string protductTypeName = 8;
    public static final int PROTDUCTTYPENAME_FIELD_NUMBER = 8;
    private boolean hasProtductTypeName;
    private java.lang.String protductTypeName_ = "";
    public boolean hasProtductTypeName() { return hasProtductTypeName; }
    public java.lang.String getProtductTypeName() { return protductTypeName_; }
    
    // optional string protductTypeDesc = 9;
    public static final int PROTDUCTTYPEDESC_FIELD_NUMBER = 9;
    private boolean hasProtductTypeDesc;
    private java.lang.String protductTypeDesc_ = "";
    public boolean hasProtductTypeDesc() { return hasProtductTypeDesc; }
    public java.lang.String getProtductTypeDesc() { return protductTypeDesc_; }
    
    // optional string recommendReason = 10;
    public static final int RECOMMENDREASON_FIELD_NUMBER = 10;
    private boolean hasRecommendReason;
    private java.lang.String recommendReason_ = "";
    public boolean hasRecommendReason() { return hasRecommendReason; }
    public java.lang.String getRecommendReason() { return recommendReason_; }
    
    // optional string productRange = 11;
    public static final int PRODUCTRANGE_FIELD_NUMBER = 11;
    private boolean hasProductRange;
    private java.lang.String productRange_ = "";
    public boolean hasProductRange() { return hasProductRange; }
    public java.lang.String getProductRange() { return productRange_; }
    
    // optional string productMinAmount = 12;
    public static final int PRODUCTMINAMOUNT_FIELD_NUMBER = 12;
    private boolean hasProductMinAmount;
    private java.lang.String productMinAmount_ = "";
    public boolean hasProductMinAmount() { return hasProductMinAmount; }
    public java.lang.String getProductMinAmount() { return productMinAmount_; }
    
    // optional string tradeFlag = 13;
    public static final int TRADEFLAG_FIELD_NUMBER = 13;
    private boolean hasTradeFlag;
    private java.lang.String tradeFlag_ = "";
    public boolean hasTradeFlag() { return hasTradeFlag; }
    public java.lang.String getTradeFlag() { return tradeFlag_; }
    
    // optional string openDate = 14;
    public static final int OPENDATE_FIELD_NUMBER = 14;
    private boolean hasOpenDate;
    private java.lang.String openDate_ = "";
    public boolean hasOpenDate() { return hasOpenDate; }
    public java.lang.String getOpenDate() { return openDate_; }
    
    // optional string productUrl = 15;
    public static final int PRODUCTURL_FIELD_NUMBER = 15;
    private boolean hasProductUrl;
    private java.lang.String productUrl_ = "";
    public boolean hasProductUrl() { return hasProductUrl; }
    public java.lang.String getProductUrl() { return productUrl_; }
    
    // optional string productFeature = 16;
    public static final int PRODUCTFEATURE_FIELD_NUMBER = 16;
    private boolean hasProductFeature;
    private java.lang.String productFeature_ = "";
    public boolean hasProductFeature() { return hasProductFeature; }
    public java.lang.String getProductFeature() { return productFeature_; }
    
    private void initFields() {
    }
    /**
     * No required fields, so the build checks pass.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size before writing, so a parent writing this item as a field-4 element reuses
      // the value.
      getSerializedSize();
      // Each set field is written in ascending field-number order from 1 to 16, and unset fields
      // are skipped.
      if (hasFundType()) {
        output.writeString(1, getFundType());
      }
      if (hasIncomeValue()) {
        output.writeString(2, getIncomeValue());
      }
      if (hasIncomeType()) {
        output.writeString(3, getIncomeType());
      }
      if (hasIncomeDate()) {
        output.writeString(4, getIncomeDate());
      }
      if (hasProductCode()) {
        output.writeString(5, getProductCode());
      }
      if (hasProductName()) {
        output.writeString(6, getProductName());
      }
      if (hasProtductTypeCode()) {
        output.writeString(7, getProtductTypeCode());
      }
      if (hasProtductTypeName()) {
        output.writeString(8, getProtductTypeName());
      }
      if (hasProtductTypeDesc()) {
        output.writeString(9, getProtductTypeDesc());
      }
      if (hasRecommendReason()) {
        output.writeString(10, getRecommendReason());
      }
      if (hasProductRange()) {
        output.writeString(11, getProductRange());
      }
      if (hasProductMinAmount()) {
        output.writeString(12, getProductMinAmount());
      }
      if (hasTradeFlag()) {
        output.writeString(13, getTradeFlag());
      }
      if (hasOpenDate()) {
        output.writeString(14, getOpenDate());
      }
      if (hasProductUrl()) {
        output.writeString(15, getProductUrl());
      }
      if (hasProductFeature()) {
        output.writeString(16, getProductFeature());
      }
      // Unknown fields kept from parsing follow the sixteen known ones.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 marks a size not yet computed, and nothing in this class resets it.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Example: fundType "AB" adds 1 tag byte, 1 length byte and 2 bytes of text, 4 in all.
      if (hasFundType()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getFundType());
      }
      if (hasIncomeValue()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getIncomeValue());
      }
      if (hasIncomeType()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getIncomeType());
      }
      if (hasIncomeDate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getIncomeDate());
      }
      if (hasProductCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getProductCode());
      }
      if (hasProductName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getProductName());
      }
      if (hasProtductTypeCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getProtductTypeCode());
      }
      if (hasProtductTypeName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getProtductTypeName());
      }
      if (hasProtductTypeDesc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getProtductTypeDesc());
      }
      if (hasRecommendReason()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getRecommendReason());
      }
      if (hasProductRange()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getProductRange());
      }
      if (hasProductMinAmount()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getProductMinAmount());
      }
      if (hasTradeFlag()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getTradeFlag());
      }
      if (hasOpenDate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(14, getOpenDate());
      }
      if (hasProductUrl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(15, getProductUrl());
      }
      // Field 16's tag value is 16 × 8 + 2 = 130. That is above 127, so the tag needs two varint
      // bytes: productFeature "AB" adds 2 + 1 + 2 = 5.
      if (hasProductFeature()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(16, getProductFeature());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when the stream is at its end before a length prefix, which lets a caller read
     * items one after another until null.
     */
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item parseDelimitedFrom(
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
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Single-use builder. After build or buildPartial its result is null, and clear and build then
     * report IllegalStateException.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      private com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item result;
      
      // Construct using com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item();
        return builder;
      }
      
      protected com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item internalGetResult() {
        return result;
      }
      
      /**
       * Replaces the result with a fresh item, dropping all sixteen fields and any unknown fields.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item();
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item.getDescriptor();
      }
      
      public com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * A second call falls through to buildPartial, which throws IllegalStateException because
       * result is null.
       */
      public com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Returns the result and clears the reference, so the builder can no longer change the
       * returned item.
       */
      public com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item) {
          return mergeFrom((com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Each of the sixteen fields set in other overwrites the value here. Fields unset in other
       * keep their current values, and unknown fields are combined.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item other) {
        if (other == com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item.getDefaultInstance()) return this;
        if (other.hasFundType()) {
          setFundType(other.getFundType());
        }
        if (other.hasIncomeValue()) {
          setIncomeValue(other.getIncomeValue());
        }
        if (other.hasIncomeType()) {
          setIncomeType(other.getIncomeType());
        }
        if (other.hasIncomeDate()) {
          setIncomeDate(other.getIncomeDate());
        }
        if (other.hasProductCode()) {
          setProductCode(other.getProductCode());
        }
        if (other.hasProductName()) {
          setProductName(other.getProductName());
        }
        if (other.hasProtductTypeCode()) {
          setProtductTypeCode(other.getProtductTypeCode());
        }
        if (other.hasProtductTypeName()) {
          setProtductTypeName(other.getProtductTypeName());
        }
        if (other.hasProtductTypeDesc()) {
          setProtductTypeDesc(other.getProtductTypeDesc());
        }
        if (other.hasRecommendReason()) {
          setRecommendReason(other.getRecommendReason());
        }
        if (other.hasProductRange()) {
          setProductRange(other.getProductRange());
        }
        if (other.hasProductMinAmount()) {
          setProductMinAmount(other.getProductMinAmount());
        }
        if (other.hasTradeFlag()) {
          setTradeFlag(other.getTradeFlag());
        }
        if (other.hasOpenDate()) {
          setOpenDate(other.getOpenDate());
        }
        if (other.hasProductUrl()) {
          setProductUrl(other.getProductUrl());
        }
        if (other.hasProductFeature()) {
          setProductFeature(other.getProductFeature());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Tags are the field number times 8 plus 2, so fields 1 to 16 arrive as 10, 18, 26 and so on
       * up to 130. A later record for the same field overwrites an earlier one.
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
            // End of input: unknown fields gathered in this call are stored before returning.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            // Only tags not matched below reach this branch. A false return means an end-group
            // tag, which ends this item.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            case 10: {
              setFundType(input.readString());
              break;
            }
            case 18: {
              setIncomeValue(input.readString());
              break;
            }
            case 26: {
              setIncomeType(input.readString());
              break;
            }
            case 34: {
              setIncomeDate(input.readString());
              break;
            }
            case 42: {
              setProductCode(input.readString());
              break;
            }
            case 50: {
              setProductName(input.readString());
              break;
            }
            case 58: {
              setProtductTypeCode(input.readString());
              break;
            }
            case 66: {
              setProtductTypeName(input.readString());
              break;
            }
            case 74: {
              setProtductTypeDesc(input.readString());
              break;
            }
            case 82: {
              setRecommendReason(input.readString());
              break;
            }
            case 90: {
              setProductRange(input.readString());
              break;
            }
            case 98: {
              setProductMinAmount(input.readString());
              break;
            }
            case 106: {
              setTradeFlag(input.readString());
              break;
            }
            case 114: {
              setOpenDate(input.readString());
              break;
            }
            case 122: {
              setProductUrl(input.readString());
              break;
            }
            // Field 16 is the only field here whose tag exceeds 127. It takes two bytes on the
            // wire, but readTag still returns the full value 130.
            case 130: {
              setProductFeature(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional string fundType = 1;
      public boolean hasFundType() {
        return result.hasFundType();
      }
      public java.lang.String getFundType() {
        return result.getFundType();
      }
      /**
       * Null is rejected before the flag is set, so a present field never holds null.
       */
      public Builder setFundType(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasFundType = true;
        result.fundType_ = value;
        return this;
      }
      /**
       * Clears the flag and restores the default instance's value.
       */
      public Builder clearFundType() {
        result.hasFundType = false;
        result.fundType_ = getDefaultInstance().getFundType();
        return this;
      }
      
      // optional string incomeValue = 2;
      public boolean hasIncomeValue() {
        return result.hasIncomeValue();
      }
      public java.lang.String getIncomeValue() {
        return result.getIncomeValue();
      }
      public Builder setIncomeValue(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasIncomeValue = true;
        result.incomeValue_ = value;
        return this;
      }
      public Builder clearIncomeValue() {
        result.hasIncomeValue = false;
        result.incomeValue_ = getDefaultInstance().getIncomeValue();
        return this;
      }
      
      // optional string incomeType = 3;
      public boolean hasIncomeType() {
        return result.hasIncomeType();
      }
      public java.lang.String getIncomeType() {
        return result.getIncomeType();
      }
      public Builder setIncomeType(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasIncomeType = true;
        result.incomeType_ = value;
        return this;
      }
      public Builder clearIncomeType() {
        result.hasIncomeType = false;
        result.incomeType_ = getDefaultInstance().getIncomeType();
        return this;
      }
      
      // optional string incomeDate = 4;
      public boolean hasIncomeDate() {
        return result.hasIncomeDate();
      }
      public java.lang.String getIncomeDate() {
        return result.getIncomeDate();
      }
      public Builder setIncomeDate(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasIncomeDate = true;
        result.incomeDate_ = value;
        return this;
      }
      public Builder clearIncomeDate() {
        result.hasIncomeDate = false;
        result.incomeDate_ = getDefaultInstance().getIncomeDate();
        return this;
      }
      
      // optional string productCode = 5;
      public boolean hasProductCode() {
        return result.hasProductCode();
      }
      public java.lang.String getProductCode() {
        return result.getProductCode();
      }
      /**
       * Field 5 setter, reached from the parse loop through tag 42 (5 × 8 + 2).
       */
      public Builder setProductCode(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasProductCode = true;
        result.productCode_ = value;
        return this;
      }
      public Builder clearProductCode() {
        result.hasProductCode = false;
        result.productCode_ = getDefaultInstance().getProductCode();
        return this;
      }
      
      // optional string productName = 6;
      public boolean hasProductName() {
        return result.hasProductName();
      }
      public java.lang.String getProductName() {
        return result.getProductName();
      }
      public Builder setProductName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasProductName = true;
        result.productName_ = value;
        return this;
      }
      public Builder clearProductName() {
        result.hasProductName = false;
        result.productName_ = getDefaultInstance().getProductName();
        return this;
      }
      
      // optional string protductTypeCode = 7;
      public boolean hasProtductTypeCode() {
        return result.hasProtductTypeCode();
      }
      public java.lang.String getProtductTypeCode() {
        return result.getProtductTypeCode();
      }
      /**
       * Field 7 setter, reached through tag 58. The name is used as it stands in the accessor
       * table and in the reflection lookups.
       */
      public Builder setProtductTypeCode(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasProtductTypeCode = true;
        result.protductTypeCode_ = value;
        return this;
      }
      public Builder clearProtductTypeCode() {
        result.hasProtductTypeCode = false;
        result.protductTypeCode_ = getDefaultInstance().getProtductTypeCode();
        return this;
      }
      
      // optional string protductTypeName = 8;
      public boolean hasProtductTypeName() {
        return result.hasProtductTypeName();
      }
      public java.lang.String getProtductTypeName() {
        return result.getProtductTypeName();
      }
      public Builder setProtductTypeName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasProtductTypeName = true;
        result.protductTypeName_ = value;
        return this;
      }
      public Builder clearProtductTypeName() {
        result.hasProtductTypeName = false;
        result.protductTypeName_ = getDefaultInstance().getProtductTypeName();
        return this;
      }
      
      // optional string protductTypeDesc = 9;
      public boolean hasProtductTypeDesc() {
        return result.hasProtductTypeDesc();
      }
      public java.lang.String getProtductTypeDesc() {
        return result.getProtductTypeDesc();
      }
      public Builder setProtductTypeDesc(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasProtductTypeDesc = true;
        result.protductTypeDesc_ = value;
        return this;
      }
      public Builder clearProtductTypeDesc() {
        result.hasProtductTypeDesc = false;
        result.protductTypeDesc_ = getDefaultInstance().getProtductTypeDesc();
        return this;
      }
      
      // optional string recommendReason = 10;
      public boolean hasRecommendReason() {
        return result.hasRecommendReason();
      }
      public java.lang.String getRecommendReason() {
        return result.getRecommendReason();
      }
      /**
       * Field 10 setter, reached through tag 82 (10 × 8 + 2).
       */
      public Builder setRecommendReason(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasRecommendReason = true;
        result.recommendReason_ = value;
        return this;
      }
      public Builder clearRecommendReason() {
        result.hasRecommendReason = false;
        result.recommendReason_ = getDefaultInstance().getRecommendReason();
        return this;
      }
      
      // optional string productRange = 11;
      public boolean hasProductRange() {
        return result.hasProductRange();
      }
      public java.lang.String getProductRange() {
        return result.getProductRange();
      }
      public Builder setProductRange(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasProductRange = true;
        result.productRange_ = value;
        return this;
      }
      public Builder clearProductRange() {
        result.hasProductRange = false;
        result.productRange_ = getDefaultInstance().getProductRange();
        return this;
      }
      
      // optional string productMinAmount = 12;
      public boolean hasProductMinAmount() {
        return result.hasProductMinAmount();
      }
      public java.lang.String getProductMinAmount() {
        return result.getProductMinAmount();
      }
      /**
       * Field 12 setter, reached through tag 98. The value is kept as text and is not checked as a
       * number.
       */
      public Builder setProductMinAmount(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasProductMinAmount = true;
        result.productMinAmount_ = value;
        return this;
      }
      public Builder clearProductMinAmount() {
        result.hasProductMinAmount = false;
        result.productMinAmount_ = getDefaultInstance().getProductMinAmount();
        return this;
      }
      
      // optional string tradeFlag = 13;
      public boolean hasTradeFlag() {
        return result.hasTradeFlag();
      }
      public java.lang.String getTradeFlag() {
        return result.getTradeFlag();
      }
      public Builder setTradeFlag(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasTradeFlag = true;
        result.tradeFlag_ = value;
        return this;
      }
      public Builder clearTradeFlag() {
        result.hasTradeFlag = false;
        result.tradeFlag_ = getDefaultInstance().getTradeFlag();
        return this;
      }
      
      // optional string openDate = 14;
      public boolean hasOpenDate() {
        return result.hasOpenDate();
      }
      public java.lang.String getOpenDate() {
        return result.getOpenDate();
      }
      /**
       * Field 14 setter, reached through tag 114. The value is stored as the given string, with no
       * date parsing.
       */
      public Builder setOpenDate(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasOpenDate = true;
        result.openDate_ = value;
        return this;
      }
      public Builder clearOpenDate() {
        result.hasOpenDate = false;
        result.openDate_ = getDefaultInstance().getOpenDate();
        return this;
      }
      
      // optional string productUrl = 15;
      public boolean hasProductUrl() {
        return result.hasProductUrl();
      }
      public java.lang.String getProductUrl() {
        return result.getProductUrl();
      }
      public Builder setProductUrl(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasProductUrl = true;
        result.productUrl_ = value;
        return this;
      }
      public Builder clearProductUrl() {
        result.hasProductUrl = false;
        result.productUrl_ = getDefaultInstance().getProductUrl();
        return this;
      }
      
      // optional string productFeature = 16;
      public boolean hasProductFeature() {
        return result.hasProductFeature();
      }
      public java.lang.String getProductFeature() {
        return result.getProductFeature();
      }
      /**
       * Field 16 setter, reached through the two-byte tag 130.
       */
      public Builder setProductFeature(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasProductFeature = true;
        result.productFeature_ = value;
        return this;
      }
      /**
       * Clearing field 16 drops its flag, so writeTo no longer spends the 2-byte tag on it.
       */
      public Builder clearProductFeature() {
        result.hasProductFeature = false;
        result.productFeature_ = getDefaultInstance().getProductFeature();
        return this;
      }
    }
    
    static {
      // Creates the default instance without initFields, forces the outer static block to run
      // through internalForceInit, and then calls initFields.
      defaultInstance = new Recommend56Item(true);
      com.evlavo.fund.common.proto.HbRecommendFund56Proto.internalForceInit();
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:Recommend56Item)
  }
  
  /**
   * Filled by the assigner in the static block below. The getDescriptor method of each message
   * class reads these fields.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_HbRecommendFund56ProtoInfo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_HbRecommendFund56ProtoInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_AssetTypeInfo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_AssetTypeInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_Recommend56Item_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Recommend56Item_fieldAccessorTable;
  
  /**
   * Returns the file descriptor built in the static block below; it is set once the assigner has
   * run.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The string pieces are joined and parsed by the library as the serialized file descriptor.
    // They must stay consistent with the message classes, field numbers and accessor-table names
    // in this file.
    java.lang.String[] descriptorData = {
      "\n\034HbRecommendFund56Proto.proto\032\014common.pr" +
      "oto\"\247\001\n\032HbRecommendFund56ProtoInfo\022\036\n\006co" +
      "mmon\030\001 \001(\0132\016.common.Common\022&\n\016assetTypeA" +
      "rray\030\002 \003(\0132\016.AssetTypeInfo\022\023\n\013curTypeCod" +
      "e\030\003 \001(\t\022,\n\022recommendItemArray\030\004 \003(\0132\020.Re" +
      "commend56Item\"5\n\rAssetTypeInfo\022\021\n\tassetC" +
      "ode\030\001 \001(\t\022\021\n\tassetName\030\002 \001(\t\"\362\002\n\017Recomme" +
      "nd56Item\022\020\n\010fundType\030\001 \001(\t\022\023\n\013incomeValu" +
      "e\030\002 \001(\t\022\022\n\nincomeType\030\003 \001(\t\022\022\n\nincomeDat" +
      "e\030\004 \001(\t\022\023\n\013productCode\030\005 \001(\t\022\023\n\013product",
      "Name\030\006 \001(\t\022\030\n" +
      "\020protductTypeCode\030\007 \001(\t\022\030\n" +
      "\020protductTypeName\030\010 \001(\t\022\030\n\020protductTypeD" +
      "esc\030\t \001(\t\022\027\n\017recommendReason\030\n \001(\t\022\024\n\014pr" +
      "oductRange\030\013 \001(\t\022\030\n\020productMinAmount\030\014 " +
      "\001(\t\022\021\n\ttradeFlag\030\r \001(\t\022\020\n\010openDate\030\016 \001(\t" +
      "\022\022\n\nproductUrl\030\017 \001(\t\022\026\n\016productFeature\030\020" +
      " \001(\tB=\n#com.evlavo.wireless.entity.protobu" +
      "fB\026HbRecommendFund56Proto"
    };
    // The library calls back with the built root descriptor. The callback stores it and picks each
    // message's descriptor by its index in the file, which must match the declaration order.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_HbRecommendFund56ProtoInfo_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // Field names are given in field-number order. The reflection layer pairs each name with
          // the matching hasX, getX and setX methods, so renaming an accessor requires updating
          // this array.
          internal_static_HbRecommendFund56ProtoInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_HbRecommendFund56ProtoInfo_descriptor,
              new java.lang.String[] { "Common", "AssetTypeArray", "CurTypeCode", "RecommendItemArray", },
              com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo.class,
              com.evlavo.fund.common.proto.HbRecommendFund56Proto.HbRecommendFund56ProtoInfo.Builder.class);
          internal_static_AssetTypeInfo_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_AssetTypeInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_AssetTypeInfo_descriptor,
              new java.lang.String[] { "AssetCode", "AssetName", },
              com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo.class,
              com.evlavo.fund.common.proto.HbRecommendFund56Proto.AssetTypeInfo.Builder.class);
          internal_static_Recommend56Item_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_Recommend56Item_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_Recommend56Item_descriptor,
              new java.lang.String[] { "FundType", "IncomeValue", "IncomeType", "IncomeDate", "ProductCode", "ProductName", "ProtductTypeCode", "ProtductTypeName", "ProtductTypeDesc", "RecommendReason", "ProductRange", "ProductMinAmount", "TradeFlag", "OpenDate", "ProductUrl", "ProductFeature", },
              com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item.class,
              com.evlavo.fund.common.proto.HbRecommendFund56Proto.Recommend56Item.Builder.class);
          // Returning null tells the library there is no extension registry to fill for this file.
          return null;
        }
      };
    // The Common descriptor is passed as a dependency, because field 1 of the top-level message
    // refers to that type. Loading it runs CommonProtos' own descriptor setup first.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(),
        }, assigner);
  }
  
  /**
   * The body is empty. Calling any static method makes Java initialize this class first, so a call
   * here guarantees the static block above has assigned every descriptor.
   */
  public static void internalForceInit() {}
  
  // @@protoc_insertion_point(outer_class_scope)
}
