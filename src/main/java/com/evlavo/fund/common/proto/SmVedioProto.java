/*
 * Defines two protocol buffer message types on the GeneratedMessage API. SmVedio holds an optional
 * Common header, the strings typeName, typeId and pageper, and a repeated list of
 * SmVedioProtoItem. SmVedioProtoItem is a flat record of 26 optional string fields. Both messages
 * are immutable once built and are made through a nested Builder, which fills one private result
 * object and hands it out on build. Parsing runs newBuilder, then mergeFrom over the wire tags,
 * then buildParsed. Writing runs getSerializedSize to cache sizes, then writeTo in field-number
 * order, while the outer static block builds the descriptors reflection relies on.
 */
package com.evlavo.fund.common.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holder class only: the private constructor blocks instances. The nested message types reach
 * their descriptors through this class's static fields, which the static block at the bottom fills
 * in.
 */
public final class SmVedioProto {
  private SmVedioProto() {}
  /**
   * Adds nothing to the registry, because the body is empty; it can still be called alongside the
   * same method of other message holders.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Immutable envelope message. Each optional field pairs a value with its own has-flag, so
   * presence is tracked apart from the value, and only fields whose flag is set are written or
   * counted in the size; the repeated dataArray is written item by item.
   */
  public static final class SmVedio extends
      GeneratedMessage {
    // Use SmVedio.newBuilder() to construct.
    private SmVedio() {
      // Sets common_ to the Common default instance, so getCommon never returns null, even while
      // the field is absent.
      initFields();
    }
    /**
     * Skips initFields so the static block can create the default instance before the outer class
     * and Common are ready; that block calls initFields itself once they are.
     */
    private SmVedio(boolean noInit) {}
    
    /**
     * Shared empty message: every has-flag is false and dataArray_ is the immutable empty list.
     * mergeFrom compares against it by identity to skip work.
     */
    private static final SmVedio defaultInstance;
    public static SmVedio getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * Instance form of getDefaultInstance, so generic code holding any SmVedio can reach the
     * default without naming the class.
     */
    public SmVedio getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Reads the descriptor assigned by the outer class's static block. It is set before any caller
     * can use it, because this class's own static block calls internalForceInit, which loads the
     * outer class first.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.evlavo.fund.common.proto.SmVedioProto.internal_static_SmVedio_descriptor;
    }
    
    /**
     * Supplies the table the base class uses for reflective get and set by field name; the outer
     * static block builds it from the descriptor and this class's accessor names.
     */
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evlavo.fund.common.proto.SmVedioProto.internal_static_SmVedio_fieldAccessorTable;
    }
    
    // optional .common.Common common = 1;
    public  static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Presence flag for common, set by the builder's setCommon and mergeCommon and cleared by
     * clearCommon. writeTo and getSerializedSize test this flag, not whether common_ differs from
     * the default instance.
     */
    private boolean hasCommon;
    private com.evlavo.fund.net.entity.proto.CommonProtos.Common common_;
    public boolean hasCommon() { return hasCommon; }
    /**
     * Never null: returns the Common default instance while the field is unset, so check hasCommon
     * to tell absent from present.
     */
    public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() { return common_; }
    
    // optional string typeName = 2;
    public  static final int TYPENAME_FIELD_NUMBER = 2;
    /**
     * Presence of typeName is tracked here rather than by comparing the value, so a value
     * explicitly set equal to the default still counts as present and is serialized.
     */
    private boolean hasTypeName;
    private String typeName_ = "";
    public boolean hasTypeName() { return hasTypeName; }
    /**
     * Returns the stored value even when hasTypeName is false; only the flag tells an absent field
     * from one set to the default.
     */
    public String getTypeName() { return typeName_; }
    
    // optional string typeId = 3;
    public  static final int TYPEID_FIELD_NUMBER = 3;
    private boolean hasTypeId;
    private String typeId_ = "";
    public boolean hasTypeId() { return hasTypeId; }
    public String getTypeId() { return typeId_; }
    
    // repeated .SmVedioProtoItem dataArray = 4;
    public  static final int DATAARRAY_FIELD_NUMBER = 4;
    /**
     * Starts as the shared immutable empty list. Builders swap in an ArrayList on first add, and
     * buildPartial wraps a non-empty list as unmodifiable, so a built message's list cannot be
     * changed by callers.
     */
    private java.util.List<SmVedioProtoItem> dataArray_ =
      java.util.Collections.emptyList();
    /**
     * Returns the message's own list; after build it is unmodifiable or the shared empty list, so
     * any attempt to add through it throws.
     */
    public java.util.List<SmVedioProtoItem> getDataArrayList() {
      return dataArray_;
    }
    public int getDataArrayCount() { return dataArray_.size(); }
    /**
     * The index must lie in 0..getDataArrayCount()-1; the list throws IndexOutOfBoundsException
     * otherwise, including on an empty list.
     */
    public SmVedioProtoItem getDataArray(int index) {
      return dataArray_.get(index);
    }
    
    // optional string pageper = 5;
    public  static final int PAGEPER_FIELD_NUMBER = 5;
    private boolean hasPageper;
    private String pageper_ = "";
    public boolean hasPageper() { return hasPageper; }
    public String getPageper() { return pageper_; }
    
    /**
     * Only common needs setting here, since the string fields and dataArray_ get their defaults at
     * declaration. It runs from the no-argument constructor and once for the default instance.
     */
    private void initFields() {
      common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
    }
    /**
     * Returns true without checking any field, so build and buildParsed never raise the
     * uninitialized-message exception for this type, and a message with no fields set still
     * builds.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes each present field as tag plus payload in ascending field-number order, then any
     * unknown fields kept from parsing. For example, with only typeName set to a three-byte
     * string, the output is one tag byte, one length byte and three data bytes, five in all,
     * matching getSerializedSize.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called for its side effect: it caches this message's size, and computeMessageSize caches
      // each nested message's, so writeMessage can emit length prefixes without recomputing them.
      getSerializedSize();
      if (hasCommon()) {
        output.writeMessage(1, getCommon());
      }
      if (hasTypeName()) {
        output.writeString(2, getTypeName());
      }
      if (hasTypeId()) {
        output.writeString(3, getTypeId());
      }
      // Each list element is written as its own field-4 record in list order; an empty list writes
      // nothing and adds no bytes.
      for (SmVedioProtoItem element : getDataArrayList()) {
        output.writeMessage(4, element);
      }
      if (hasPageper()) {
        output.writeString(5, getPageper());
      }
      // Unknown fields go after the known ones, so fields this class does not recognise survive a
      // parse-and-write round trip.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * Cached byte size, where -1 means not yet computed. It is never reset, because the built
     * message it belongs to does not change.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums the tag, length prefix and payload bytes of each present field, plus the unknown
     * fields, and caches the total. Example: a Common of 7 bytes in field 1 adds 1 tag byte, 1
     * length byte and 7, giving 9.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Every call after the first returns the cached value without walking the fields again.
      if (size != -1) return size;
    
      size = 0;
      if (hasCommon()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      if (hasTypeName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getTypeName());
      }
      if (hasTypeId()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getTypeId());
      }
      // Each item costs its own tag and length prefix: three items of 10 bytes each add 3 × (1 + 1
      // + 10) = 36.
      for (SmVedioProtoItem element : getDataArrayList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, element);
      }
      if (hasPageper()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getPageper());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * All parseFrom overloads follow one path: a fresh builder, mergeFrom on the input, then
     * buildParsed. Input that ends mid-field or holds a malformed tag makes mergeFrom throw before
     * any message is built.
     */
    public static SmVedio parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * The registry is passed down through mergeFrom to nested readMessage calls and to
     * parseUnknownField.
     */
    public static SmVedio parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SmVedio parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SmVedio parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the stream to its end as a single message; use parseDelimitedFrom when several
     * messages follow one another in one stream.
     */
    public static SmVedio parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SmVedio parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so messages can be read one
     * after another from one stream. Returns null instead of throwing when the stream is already
     * at its end, which mergeDelimitedFrom reports by returning false.
     */
    public static SmVedio parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SmVedio parseDelimitedFrom(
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
     * Consumes fields from the coded stream until readTag returns 0 or an end-group tag stops the
     * loop.
     */
    public static SmVedio parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SmVedio parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Every builder starts from a new empty SmVedio; newBuilder(prototype) then copies the
     * prototype's present fields into it through mergeFrom.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.evlavo.fund.common.proto.SmVedioProto.SmVedio prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * The returned builder holds its own result object. Changes to it leave this message
     * untouched: strings and Common are immutable, and list items are copied into a new ArrayList.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable builder that writes straight into the private SmVedio in result; setters change it
     * in place and return this for chaining. build and buildPartial hand that same object out and
     * set result to null, after which clear and build throw IllegalStateException.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> {
      /**
       * The message under construction, or null once this builder has been built from.
       */
      private com.evlavo.fund.common.proto.SmVedioProto.SmVedio result;
      
      // Construct using com.evlavo.fund.common.proto.SmVedioProto.SmVedio.newBuilder()
      private Builder() {}
      
      /**
       * The only way to make a builder: it attaches a fresh, empty SmVedio as result.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.SmVedioProto.SmVedio();
        return builder;
      }
      
      /**
       * Exposes the message being built to the base class's generic operations.
       */
      protected com.evlavo.fund.common.proto.SmVedioProto.SmVedio internalGetResult() {
        return result;
      }
      
      /**
       * Throws once the builder has been built from. Otherwise it discards every field, including
       * list items and unknown fields, by replacing result with a new empty message.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.SmVedioProto.SmVedio();
        return this;
      }
      
      /**
       * Copies the current contents into a new builder through mergeFrom. The list is copied into
       * a new ArrayList, so later adds on either builder do not show in the other.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.SmVedioProto.SmVedio.getDescriptor();
      }
      
      public com.evlavo.fund.common.proto.SmVedioProto.SmVedio getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.SmVedioProto.SmVedio.getDefaultInstance();
      }
      
      /**
       * Delegates to the message, which always answers true for this type.
       */
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * A null result skips the check, so that buildPartial raises its already-built
       * IllegalStateException instead of a null dereference.
       */
      public com.evlavo.fund.common.proto.SmVedioProto.SmVedio build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Used only by the parse paths. It makes the same check as build but reports failure as
       * InvalidProtocolBufferException, the type parse callers already handle.
       */
      private com.evlavo.fund.common.proto.SmVedioProto.SmVedio buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands over result without any field check. A non-empty list is wrapped as unmodifiable
       * first, and setting result to null ends this builder's use.
       */
      public com.evlavo.fund.common.proto.SmVedioProto.SmVedio buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Compares by reference: Collections.emptyList returns this same shared instance, so a
        // list never added to, or one reset by clearDataArray, matches and is left unwrapped
        // because it is already immutable.
        if (result.dataArray_ != java.util.Collections.EMPTY_LIST) {
          result.dataArray_ =
            java.util.Collections.unmodifiableList(result.dataArray_);
        }
        com.evlavo.fund.common.proto.SmVedioProto.SmVedio returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Takes the typed path for a SmVedio; any other message type goes to the base class's
       * generic merge driven by descriptors.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.SmVedioProto.SmVedio) {
          return mergeFrom((com.evlavo.fund.common.proto.SmVedioProto.SmVedio)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Merge rules: strings present in other overwrite ours, common is merged field by field,
       * dataArray items are appended after ours, and unknown fields are combined. Fields absent in
       * other leave ours as they are. Example: ours has typeId A and one item, other has typeId B
       * and two items, giving typeId B and three items.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.SmVedioProto.SmVedio other) {
        // The default instance has nothing present, so merging it changes nothing and returns at
        // once.
        if (other == com.evlavo.fund.common.proto.SmVedioProto.SmVedio.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          // Goes through mergeCommon rather than setCommon, so other's Common fields combine with
          // ours instead of replacing the whole header.
          mergeCommon(other.getCommon());
        }
        if (other.hasTypeName()) {
          setTypeName(other.getTypeName());
        }
        if (other.hasTypeId()) {
          setTypeId(other.getTypeId());
        }
        if (!other.dataArray_.isEmpty()) {
          // The list may still be the immutable empty list, which would reject addAll, so an
          // ArrayList is swapped in first.
          if (result.dataArray_.isEmpty()) {
            result.dataArray_ = new java.util.ArrayList<SmVedioProtoItem>();
          }
          // Items are added by reference; a built SmVedioProtoItem has no setters, so both
          // messages see the same unchanging items.
          result.dataArray_.addAll(other.dataArray_);
        }
        if (other.hasPageper()) {
          setPageper(other.getPageper());
        }
        // Combines other's unknown fields with ours, so data unrecognised by either side is kept.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Reads tag after tag until the end of input. Each tag is (field number << 3) | wire type,
       * and every known field here uses wire type 2, length-delimited, so field 1 is 10, field 2
       * is 18, and field 5 is 42. Any other tag, including a known field number with a different
       * wire type, goes to the default branch.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from the unknown fields already held, so parsing into a non-empty builder adds to
        // them rather than dropping them.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input; the collected unknown fields are stored
            // before returning, and skipping this store would lose them.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            default: {
              // parseUnknownField keeps the field in unknownFields and returns true, or returns
              // false on an end-group tag, which ends this message; both exits store unknownFields
              // first.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // Field 1: when common is already present, the new bytes are merged into a copy of it
            // instead of replacing it, so a Common split across several occurrences in the input
            // combines into one.
            case 10: {
              com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder = com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder();
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              // Reads the length prefix, then merges exactly that many bytes into the sub-builder.
              input.readMessage(subBuilder, extensionRegistry);
              setCommon(subBuilder.buildPartial());
              break;
            }
            case 18: {
              // A repeated occurrence of a string field overwrites the earlier value, so the last
              // one in the input wins.
              setTypeName(input.readString());
              break;
            }
            case 26: {
              setTypeId(input.readString());
              break;
            }
            // Field 4: each occurrence is read as one item and appended in input order; items are
            // never merged with one another.
            case 34: {
              // A fresh sub-builder per occurrence, unlike field 1, because each occurrence
              // becomes a separate list entry.
              SmVedioProtoItem.Builder subBuilder = SmVedioProtoItem.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addDataArray(subBuilder.buildPartial());
              break;
            }
            case 42: {
              setPageper(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional .common.Common common = 1;
      public boolean hasCommon() {
        // Builder accessors read through to result, so they reflect every change made so far on
        // this builder.
        return result.hasCommon();
      }
      public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() {
        return result.getCommon();
      }
      /**
       * Rejects null with NullPointerException before touching result, so a refused call leaves
       * the builder unchanged; otherwise it marks common present and replaces any earlier value
       * whole.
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
       * Calls build on the supplied builder, so Common's own initialization check applies before
       * the value is stored.
       */
      public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder builderForValue) {
        result.hasCommon = true;
        result.common_ = builderForValue.build();
        return this;
      }
      /**
       * Merges into the existing value only when one is present and it is not the Common default
       * instance; otherwise value is stored as it is. Example: ours holds field X and value holds
       * field Y, so the result holds both; with no Common yet, the result is value itself.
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
       * Restores the Common default instance rather than null, keeping getCommon non-null.
       */
      public Builder clearCommon() {
        result.hasCommon = false;
        result.common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
        return this;
      }
      
      // optional string typeName = 2;
      public boolean hasTypeName() {
        return result.hasTypeName();
      }
      public String getTypeName() {
        return result.getTypeName();
      }
      /**
       * Null is refused; any other string, including one equal to the default, sets the presence
       * flag, so it will be written out.
       */
      public Builder setTypeName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTypeName = true;
        result.typeName_ = value;
        return this;
      }
      /**
       * Takes the reset value from the default instance, so a cleared field reads exactly as a
       * never-set one.
       */
      public Builder clearTypeName() {
        result.hasTypeName = false;
        result.typeName_ = getDefaultInstance().getTypeName();
        return this;
      }
      
      // optional string typeId = 3;
      public boolean hasTypeId() {
        return result.hasTypeId();
      }
      public String getTypeId() {
        return result.getTypeId();
      }
      public Builder setTypeId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTypeId = true;
        result.typeId_ = value;
        return this;
      }
      public Builder clearTypeId() {
        result.hasTypeId = false;
        result.typeId_ = getDefaultInstance().getTypeId();
        return this;
      }
      
      // repeated .SmVedioProtoItem dataArray = 4;
      public java.util.List<SmVedioProtoItem> getDataArrayList() {
        // Returns an unmodifiable view of the live list: later additions show in it, except when
        // the list was empty at the time, because the first add swaps in a new ArrayList that the
        // earlier view does not wrap.
        return java.util.Collections.unmodifiableList(result.dataArray_);
      }
      public int getDataArrayCount() {
        return result.getDataArrayCount();
      }
      public SmVedioProtoItem getDataArray(int index) {
        return result.getDataArray(index);
      }
      /**
       * Replaces the item at index in place. The index must be below getDataArrayCount(); while
       * the list is still the shared empty list, any call fails with an exception from that list.
       */
      public Builder setDataArray(int index, SmVedioProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.dataArray_.set(index, value);
        return this;
      }
      /**
       * Calls build on the given item builder and stores the result at index, with the same index
       * rule as the overload above.
       */
      public Builder setDataArray(int index, SmVedioProtoItem.Builder builderForValue) {
        result.dataArray_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Null is refused before the list is touched. The empty check swaps the immutable shared
       * list for an ArrayList, which then receives this item and later ones.
       */
      public Builder addDataArray(SmVedioProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.dataArray_.isEmpty()) {
          result.dataArray_ = new java.util.ArrayList<SmVedioProtoItem>();
        }
        result.dataArray_.add(value);
        return this;
      }
      /**
       * Builds the given item builder with build, so that builder's own initialization check
       * applies before the item is appended.
       */
      public Builder addDataArray(SmVedioProtoItem.Builder builderForValue) {
        if (result.dataArray_.isEmpty()) {
          result.dataArray_ = new java.util.ArrayList<SmVedioProtoItem>();
        }
        result.dataArray_.add(builderForValue.build());
        return this;
      }
      /**
       * Bulk form of add: the list is made mutable first, then the base class's addAll appends
       * each value in iteration order.
       */
      public Builder addAllDataArray(
          Iterable<? extends SmVedioProtoItem> values) {
        if (result.dataArray_.isEmpty()) {
          result.dataArray_ = new java.util.ArrayList<SmVedioProtoItem>();
        }
        super.addAll(values, result.dataArray_);
        return this;
      }
      /**
       * Resets to the shared immutable empty list; the next add swaps in a fresh ArrayList.
       */
      public Builder clearDataArray() {
        result.dataArray_ = java.util.Collections.emptyList();
        return this;
      }
      
      // optional string pageper = 5;
      public boolean hasPageper() {
        return result.hasPageper();
      }
      public String getPageper() {
        return result.getPageper();
      }
      /**
       * Like the other string setters: null throws, and a previous value is overwritten rather
       * than kept.
       */
      public Builder setPageper(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasPageper = true;
        result.pageper_ = value;
        return this;
      }
      public Builder clearPageper() {
        result.hasPageper = false;
        result.pageper_ = getDefaultInstance().getPageper();
        return this;
      }
    }
    
    static {
      // Setup order matters: the default instance is made without initFields, the outer class is
      // made to finish loading, and only then does initFields read Common's default instance.
      defaultInstance = new SmVedio(true);
      // Calling the empty internalForceInit makes the JVM run SmVedioProto's static block if it
      // has not run yet, which loads Common's descriptors through the dependency list before
      // initFields uses Common.
      com.evlavo.fund.common.proto.SmVedioProto.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * One record in SmVedio's dataArray: 26 optional string fields, numbered 1 to 26, each with its
   * own presence flag. It follows the same build, parse and write scheme as SmVedio but has no
   * nested messages or lists, so merging and parsing simply overwrite fields.
   */
  public static final class SmVedioProtoItem extends
      GeneratedMessage {
    // Use SmVedioProtoItem.newBuilder() to construct.
    private SmVedioProtoItem() {
      // initFields has nothing to set here, since every field gets its default at declaration.
      initFields();
    }
    /**
     * Used only by the static block to make the default instance before the outer class has
     * finished loading.
     */
    private SmVedioProtoItem(boolean noInit) {}
    
    /**
     * Shared instance with every flag false; mergeFrom uses it as the no-op check, and the
     * builder's clear methods take reset values from it.
     */
    private static final SmVedioProtoItem defaultInstance;
    public static SmVedioProtoItem getDefaultInstance() {
      return defaultInstance;
    }
    
    public SmVedioProtoItem getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Index 1 of the file's message types, assigned by the outer static block before this class's
     * own static block completes.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.evlavo.fund.common.proto.SmVedioProto.internal_static_SmVedioProtoItem_descriptor;
    }
    
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evlavo.fund.common.proto.SmVedioProto.internal_static_SmVedioProtoItem_fieldAccessorTable;
    }
    
    // optional string videoType = 1;
    public  static final int VIDEOTYPE_FIELD_NUMBER = 1;
    /**
     * Presence flag for videoType. Like every flag here, writeTo, getSerializedSize and mergeFrom
     * consult only the flag, never the value.
     */
    private boolean hasVideoType;
    private String videoType_ = "";
    public boolean hasVideoType() { return hasVideoType; }
    public String getVideoType() { return videoType_; }
    
    // optional string mimgsmall = 2;
    public  static final int MIMGSMALL_FIELD_NUMBER = 2;
    private boolean hasMimgsmall;
    private String mimgsmall_ = "";
    public boolean hasMimgsmall() { return hasMimgsmall; }
    public String getMimgsmall() { return mimgsmall_; }
    
    // optional string mimgbig = 3;
    public  static final int MIMGBIG_FIELD_NUMBER = 3;
    private boolean hasMimgbig;
    private String mimgbig_ = "";
    public boolean hasMimgbig() { return hasMimgbig; }
    public String getMimgbig() { return mimgbig_; }
    
    // optional string title = 4;
    public  static final int TITLE_FIELD_NUMBER = 4;
    private boolean hasTitle;
    private String title_ = "";
    public boolean hasTitle() { return hasTitle; }
    public String getTitle() { return title_; }
    
    // optional string starttime = 5;
    public  static final int STARTTIME_FIELD_NUMBER = 5;
    /**
     * Time values such as starttime and endtime are plain strings; nothing in this class checks
     * their format or their order.
     */
    private boolean hasStarttime;
    private String starttime_ = "";
    public boolean hasStarttime() { return hasStarttime; }
    public String getStarttime() { return starttime_; }
    
    // optional string endtime = 6;
    public  static final int ENDTIME_FIELD_NUMBER = 6;
    private boolean hasEndtime;
    private String endtime_ = "";
    public boolean hasEndtime() { return hasEndtime; }
    public String getEndtime() { return endtime_; }
    
    // optional string pchuihouimgbig = 7;
    public  static final int PCHUIHOUIMGBIG_FIELD_NUMBER = 7;
    private boolean hasPchuihouimgbig;
    private String pchuihouimgbig_ = "";
    public boolean hasPchuihouimgbig() { return hasPchuihouimgbig; }
    public String getPchuihouimgbig() { return pchuihouimgbig_; }
    
    // optional string mhuihouurl = 8;
    public  static final int MHUIHOUURL_FIELD_NUMBER = 8;
    /**
     * Fields whose names end in url are ordinary strings; nothing here checks that they are
     * well-formed.
     */
    private boolean hasMhuihouurl;
    private String mhuihouurl_ = "";
    public boolean hasMhuihouurl() { return hasMhuihouurl; }
    public String getMhuihouurl() { return mhuihouurl_; }
    
    // optional string mzhibourl = 9;
    public  static final int MZHIBOURL_FIELD_NUMBER = 9;
    private boolean hasMzhibourl;
    private String mzhibourl_ = "";
    public boolean hasMzhibourl() { return hasMzhibourl; }
    public String getMzhibourl() { return mzhibourl_; }
    
    // optional string mrebackurl = 10;
    public  static final int MREBACKURL_FIELD_NUMBER = 10;
    private boolean hasMrebackurl;
    private String mrebackurl_ = "";
    public boolean hasMrebackurl() { return hasMrebackurl; }
    public String getMrebackurl() { return mrebackurl_; }
    
    // optional string huihouurl = 11;
    public  static final int HUIHOUURL_FIELD_NUMBER = 11;
    private boolean hasHuihouurl;
    private String huihouurl_ = "";
    public boolean hasHuihouurl() { return hasHuihouurl; }
    public String getHuihouurl() { return huihouurl_; }
    
    // optional string mreporturl = 12;
    public  static final int MREPORTURL_FIELD_NUMBER = 12;
    private boolean hasMreporturl;
    private String mreporturl_ = "";
    public boolean hasMreporturl() { return hasMreporturl; }
    public String getMreporturl() { return mreporturl_; }
    
    // optional string huiyiyiti = 13;
    public  static final int HUIYIYITI_FIELD_NUMBER = 13;
    private boolean hasHuiyiyiti;
    private String huiyiyiti_ = "";
    public boolean hasHuiyiyiti() { return hasHuiyiyiti; }
    public String getHuiyiyiti() { return huiyiyiti_; }
    
    // optional string summary = 14;
    public  static final int SUMMARY_FIELD_NUMBER = 14;
    private boolean hasSummary;
    private String summary_ = "";
    public boolean hasSummary() { return hasSummary; }
    public String getSummary() { return summary_; }
    
    // optional string huiyiyicheng = 15;
    public  static final int HUIYIYICHENG_FIELD_NUMBER = 15;
    private boolean hasHuiyiyicheng;
    private String huiyiyicheng_ = "";
    public boolean hasHuiyiyicheng() { return hasHuiyiyicheng; }
    public String getHuiyiyicheng() { return huiyiyicheng_; }
    
    // optional string createTime = 16;
    public  static final int CREATETIME_FIELD_NUMBER = 16;
    private boolean hasCreateTime;
    private String createTime_ = "";
    public boolean hasCreateTime() { return hasCreateTime; }
    public String getCreateTime() { return createTime_; }
    
    // optional string modifyTime = 17;
    public  static final int MODIFYTIME_FIELD_NUMBER = 17;
    private boolean hasModifyTime;
    private String modifyTime_ = "";
    public boolean hasModifyTime() { return hasModifyTime; }
    public String getModifyTime() { return modifyTime_; }
    
    // optional string status = 18;
    public  static final int STATUS_FIELD_NUMBER = 18;
    /**
     * status and boardingStatus accept any string; no set of allowed values is enforced here.
     */
    private boolean hasStatus;
    private String status_ = "";
    public boolean hasStatus() { return hasStatus; }
    public String getStatus() { return status_; }
    
    // optional string companyContent = 19;
    public  static final int COMPANYCONTENT_FIELD_NUMBER = 19;
    private boolean hasCompanyContent;
    private String companyContent_ = "";
    public boolean hasCompanyContent() { return hasCompanyContent; }
    public String getCompanyContent() { return companyContent_; }
    
    // optional string productContent = 20;
    public  static final int PRODUCTCONTENT_FIELD_NUMBER = 20;
    private boolean hasProductContent;
    private String productContent_ = "";
    public boolean hasProductContent() { return hasProductContent; }
    public String getProductContent() { return productContent_; }
    
    // optional string ifzhibo = 21;
    public  static final int IFZHIBO_FIELD_NUMBER = 21;
    private boolean hasIfzhibo;
    private String ifzhibo_ = "";
    public boolean hasIfzhibo() { return hasIfzhibo; }
    public String getIfzhibo() { return ifzhibo_; }
    
    // optional string boardingStatus = 22;
    public  static final int BOARDINGSTATUS_FIELD_NUMBER = 22;
    private boolean hasBoardingStatus;
    private String boardingStatus_ = "";
    public boolean hasBoardingStatus() { return hasBoardingStatus; }
    public String getBoardingStatus() { return boardingStatus_; }
    
    // optional string vedioid = 23;
    public  static final int VEDIOID_FIELD_NUMBER = 23;
    private boolean hasVedioid;
    private String vedioid_ = "";
    public boolean hasVedioid() { return hasVedioid; }
    public String getVedioid() { return vedioid_; }
    
    // optional string dianjinum = 24;
    public  static final int DIANJINUM_FIELD_NUMBER = 24;
    /**
     * Stored as a string, so no numeric parsing, range check or overflow occurs in this class.
     */
    private boolean hasDianjinum;
    private String dianjinum_ = "";
    public boolean hasDianjinum() { return hasDianjinum; }
    public String getDianjinum() { return dianjinum_; }
    
    // optional string vedioUrl = 25;
    public  static final int VEDIOURL_FIELD_NUMBER = 25;
    private boolean hasVedioUrl;
    private String vedioUrl_ = "";
    public boolean hasVedioUrl() { return hasVedioUrl; }
    public String getVedioUrl() { return vedioUrl_; }
    
    // optional string label = 26;
    public  static final int LABEL_FIELD_NUMBER = 26;
    private boolean hasLabel;
    private String label_ = "";
    public boolean hasLabel() { return hasLabel; }
    public String getLabel() { return label_; }
    
    /**
     * Empty because all fields take their defaults at declaration.
     */
    private void initFields() {
    }
    /**
     * Returns true without checking, so a record with no fields set builds and parses without
     * error.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes each present field in ascending number order, skipping any whose flag is clear, then
     * the unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before writing; only string fields follow, so nothing else depends on
      // it here.
      getSerializedSize();
      if (hasVideoType()) {
        output.writeString(1, getVideoType());
      }
      if (hasMimgsmall()) {
        output.writeString(2, getMimgsmall());
      }
      if (hasMimgbig()) {
        output.writeString(3, getMimgbig());
      }
      if (hasTitle()) {
        output.writeString(4, getTitle());
      }
      if (hasStarttime()) {
        output.writeString(5, getStarttime());
      }
      if (hasEndtime()) {
        output.writeString(6, getEndtime());
      }
      if (hasPchuihouimgbig()) {
        output.writeString(7, getPchuihouimgbig());
      }
      if (hasMhuihouurl()) {
        output.writeString(8, getMhuihouurl());
      }
      if (hasMzhibourl()) {
        output.writeString(9, getMzhibourl());
      }
      if (hasMrebackurl()) {
        output.writeString(10, getMrebackurl());
      }
      if (hasHuihouurl()) {
        output.writeString(11, getHuihouurl());
      }
      if (hasMreporturl()) {
        output.writeString(12, getMreporturl());
      }
      if (hasHuiyiyiti()) {
        output.writeString(13, getHuiyiyiti());
      }
      if (hasSummary()) {
        output.writeString(14, getSummary());
      }
      if (hasHuiyiyicheng()) {
        output.writeString(15, getHuiyiyicheng());
      }
      if (hasCreateTime()) {
        output.writeString(16, getCreateTime());
      }
      if (hasModifyTime()) {
        output.writeString(17, getModifyTime());
      }
      if (hasStatus()) {
        output.writeString(18, getStatus());
      }
      if (hasCompanyContent()) {
        output.writeString(19, getCompanyContent());
      }
      if (hasProductContent()) {
        output.writeString(20, getProductContent());
      }
      if (hasIfzhibo()) {
        output.writeString(21, getIfzhibo());
      }
      if (hasBoardingStatus()) {
        output.writeString(22, getBoardingStatus());
      }
      if (hasVedioid()) {
        output.writeString(23, getVedioid());
      }
      if (hasDianjinum()) {
        output.writeString(24, getDianjinum());
      }
      if (hasVedioUrl()) {
        output.writeString(25, getVedioUrl());
      }
      if (hasLabel()) {
        output.writeString(26, getLabel());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: title set to a 10-byte UTF-8 string and label to a 3-byte one give (1 + 1 + 10) +
     * (2 + 1 + 3) = 18, because label is field 26 and needs a two-byte tag.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasVideoType()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getVideoType());
      }
      if (hasMimgsmall()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getMimgsmall());
      }
      if (hasMimgbig()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getMimgbig());
      }
      if (hasTitle()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getTitle());
      }
      if (hasStarttime()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getStarttime());
      }
      if (hasEndtime()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getEndtime());
      }
      if (hasPchuihouimgbig()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getPchuihouimgbig());
      }
      if (hasMhuihouurl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getMhuihouurl());
      }
      if (hasMzhibourl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getMzhibourl());
      }
      if (hasMrebackurl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getMrebackurl());
      }
      if (hasHuihouurl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getHuihouurl());
      }
      if (hasMreporturl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getMreporturl());
      }
      if (hasHuiyiyiti()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getHuiyiyiti());
      }
      if (hasSummary()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(14, getSummary());
      }
      if (hasHuiyiyicheng()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(15, getHuiyiyicheng());
      }
      // From field 16 on, the tag exceeds 127: (16 << 3) | 2 = 130 takes two varint bytes, so each
      // of fields 16 to 26 costs one byte more than fields 1 to 15.
      if (hasCreateTime()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(16, getCreateTime());
      }
      if (hasModifyTime()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(17, getModifyTime());
      }
      if (hasStatus()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(18, getStatus());
      }
      if (hasCompanyContent()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(19, getCompanyContent());
      }
      if (hasProductContent()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(20, getProductContent());
      }
      if (hasIfzhibo()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(21, getIfzhibo());
      }
      if (hasBoardingStatus()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(22, getBoardingStatus());
      }
      if (hasVedioid()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(23, getVedioid());
      }
      if (hasDianjinum()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(24, getDianjinum());
      }
      if (hasVedioUrl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(25, getVedioUrl());
      }
      if (hasLabel()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(26, getLabel());
      }
      // Unknown fields kept from parsing are counted, so the total matches what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Same parse path as SmVedio: fresh builder, mergeFrom, buildParsed.
     */
    public static SmVedioProtoItem parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SmVedioProtoItem parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SmVedioProtoItem parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SmVedioProtoItem parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SmVedioProtoItem parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SmVedioProtoItem parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null at end of stream instead of throwing, so a loop can read records until null.
     */
    public static SmVedioProtoItem parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SmVedioProtoItem parseDelimitedFrom(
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
    public static SmVedioProtoItem parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SmVedioProtoItem parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Every builder starts from a new empty SmVedioProtoItem; the prototype form copies the
     * present fields of an existing record.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Builder for one item, writing straight into result. As with SmVedio's builder, build hands
     * out that object and closes the builder, after which clear and build throw
     * IllegalStateException.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> {
      private com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem result;
      
      // Construct using com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem();
        return builder;
      }
      
      protected com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem internalGetResult() {
        return result;
      }
      
      /**
       * Replaces result with a new empty record, dropping all fields and unknown fields; it throws
       * once the builder has been built from.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem();
        return this;
      }
      
      /**
       * Copies by merging, which is enough here because every field is an immutable String.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem.getDescriptor();
      }
      
      public com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * A null result skips the check, so buildPartial reports the already-built case.
       */
      public com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Parse-only path that turns an initialization failure into InvalidProtocolBufferException.
       */
      private com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * No list to freeze for this type, so result is simply handed over and the builder closed.
       */
      public com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Typed path for SmVedioProtoItem; other message types go to the base class's
       * descriptor-driven merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem) {
          return mergeFrom((com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Each present field of other overwrites ours; absent fields leave ours as they are, and
       * unknown fields are combined.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem other) {
        if (other == com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem.getDefaultInstance()) return this;
        if (other.hasVideoType()) {
          setVideoType(other.getVideoType());
        }
        if (other.hasMimgsmall()) {
          setMimgsmall(other.getMimgsmall());
        }
        if (other.hasMimgbig()) {
          setMimgbig(other.getMimgbig());
        }
        if (other.hasTitle()) {
          setTitle(other.getTitle());
        }
        if (other.hasStarttime()) {
          setStarttime(other.getStarttime());
        }
        if (other.hasEndtime()) {
          setEndtime(other.getEndtime());
        }
        if (other.hasPchuihouimgbig()) {
          setPchuihouimgbig(other.getPchuihouimgbig());
        }
        if (other.hasMhuihouurl()) {
          setMhuihouurl(other.getMhuihouurl());
        }
        if (other.hasMzhibourl()) {
          setMzhibourl(other.getMzhibourl());
        }
        if (other.hasMrebackurl()) {
          setMrebackurl(other.getMrebackurl());
        }
        if (other.hasHuihouurl()) {
          setHuihouurl(other.getHuihouurl());
        }
        if (other.hasMreporturl()) {
          setMreporturl(other.getMreporturl());
        }
        if (other.hasHuiyiyiti()) {
          setHuiyiyiti(other.getHuiyiyiti());
        }
        if (other.hasSummary()) {
          setSummary(other.getSummary());
        }
        if (other.hasHuiyiyicheng()) {
          setHuiyiyicheng(other.getHuiyiyicheng());
        }
        if (other.hasCreateTime()) {
          setCreateTime(other.getCreateTime());
        }
        if (other.hasModifyTime()) {
          setModifyTime(other.getModifyTime());
        }
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasCompanyContent()) {
          setCompanyContent(other.getCompanyContent());
        }
        if (other.hasProductContent()) {
          setProductContent(other.getProductContent());
        }
        if (other.hasIfzhibo()) {
          setIfzhibo(other.getIfzhibo());
        }
        if (other.hasBoardingStatus()) {
          setBoardingStatus(other.getBoardingStatus());
        }
        if (other.hasVedioid()) {
          setVedioid(other.getVedioid());
        }
        if (other.hasDianjinum()) {
          setDianjinum(other.getDianjinum());
        }
        if (other.hasVedioUrl()) {
          setVedioUrl(other.getVedioUrl());
        }
        if (other.hasLabel()) {
          setLabel(other.getLabel());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Same loop shape as SmVedio's, with one case per field: tags run from 10 for field 1 upward
       * in steps of 8 to 210 for field 26, all with wire type 2.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Seeded with the current unknown fields so a second parse into this builder keeps those
        // already collected.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // End of input: store the unknown fields and stop.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            // Unlisted tags are kept as unknown fields, or end the message on an end-group tag.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            case 10: {
              setVideoType(input.readString());
              break;
            }
            case 18: {
              setMimgsmall(input.readString());
              break;
            }
            case 26: {
              setMimgbig(input.readString());
              break;
            }
            case 34: {
              setTitle(input.readString());
              break;
            }
            case 42: {
              setStarttime(input.readString());
              break;
            }
            case 50: {
              setEndtime(input.readString());
              break;
            }
            case 58: {
              setPchuihouimgbig(input.readString());
              break;
            }
            case 66: {
              setMhuihouurl(input.readString());
              break;
            }
            case 74: {
              setMzhibourl(input.readString());
              break;
            }
            case 82: {
              setMrebackurl(input.readString());
              break;
            }
            case 90: {
              setHuihouurl(input.readString());
              break;
            }
            case 98: {
              setMreporturl(input.readString());
              break;
            }
            case 106: {
              setHuiyiyiti(input.readString());
              break;
            }
            case 114: {
              setSummary(input.readString());
              break;
            }
            case 122: {
              setHuiyiyicheng(input.readString());
              break;
            }
            // Tag 130 is field 16 with wire type 2; readTag returns the full decoded varint, so
            // the two-byte encoding needs no special handling.
            case 130: {
              setCreateTime(input.readString());
              break;
            }
            case 138: {
              setModifyTime(input.readString());
              break;
            }
            case 146: {
              setStatus(input.readString());
              break;
            }
            case 154: {
              setCompanyContent(input.readString());
              break;
            }
            case 162: {
              setProductContent(input.readString());
              break;
            }
            case 170: {
              setIfzhibo(input.readString());
              break;
            }
            case 178: {
              setBoardingStatus(input.readString());
              break;
            }
            case 186: {
              setVedioid(input.readString());
              break;
            }
            case 194: {
              setDianjinum(input.readString());
              break;
            }
            case 202: {
              setVedioUrl(input.readString());
              break;
            }
            // Last known field. Any tag not listed, such as field 26 sent with a wire type other
            // than 2, falls to the default branch.
            case 210: {
              setLabel(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional string videoType = 1;
      public boolean hasVideoType() {
        return result.hasVideoType();
      }
      public String getVideoType() {
        return result.getVideoType();
      }
      /**
       * Merge and parse both route through this setter, so its null check guards them too;
       * input.readString does not return null.
       */
      public Builder setVideoType(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasVideoType = true;
        result.videoType_ = value;
        return this;
      }
      /**
       * After clearing, hasVideoType reports false and writeTo leaves field 1 out.
       */
      public Builder clearVideoType() {
        result.hasVideoType = false;
        result.videoType_ = getDefaultInstance().getVideoType();
        return this;
      }
      
      // optional string mimgsmall = 2;
      public boolean hasMimgsmall() {
        return result.hasMimgsmall();
      }
      public String getMimgsmall() {
        return result.getMimgsmall();
      }
      public Builder setMimgsmall(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasMimgsmall = true;
        result.mimgsmall_ = value;
        return this;
      }
      public Builder clearMimgsmall() {
        result.hasMimgsmall = false;
        result.mimgsmall_ = getDefaultInstance().getMimgsmall();
        return this;
      }
      
      // optional string mimgbig = 3;
      public boolean hasMimgbig() {
        return result.hasMimgbig();
      }
      public String getMimgbig() {
        return result.getMimgbig();
      }
      public Builder setMimgbig(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasMimgbig = true;
        result.mimgbig_ = value;
        return this;
      }
      public Builder clearMimgbig() {
        result.hasMimgbig = false;
        result.mimgbig_ = getDefaultInstance().getMimgbig();
        return this;
      }
      
      // optional string title = 4;
      public boolean hasTitle() {
        return result.hasTitle();
      }
      public String getTitle() {
        return result.getTitle();
      }
      public Builder setTitle(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTitle = true;
        result.title_ = value;
        return this;
      }
      public Builder clearTitle() {
        result.hasTitle = false;
        result.title_ = getDefaultInstance().getTitle();
        return this;
      }
      
      // optional string starttime = 5;
      public boolean hasStarttime() {
        return result.hasStarttime();
      }
      public String getStarttime() {
        return result.getStarttime();
      }
      public Builder setStarttime(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStarttime = true;
        result.starttime_ = value;
        return this;
      }
      public Builder clearStarttime() {
        result.hasStarttime = false;
        result.starttime_ = getDefaultInstance().getStarttime();
        return this;
      }
      
      // optional string endtime = 6;
      public boolean hasEndtime() {
        return result.hasEndtime();
      }
      public String getEndtime() {
        return result.getEndtime();
      }
      public Builder setEndtime(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasEndtime = true;
        result.endtime_ = value;
        return this;
      }
      public Builder clearEndtime() {
        result.hasEndtime = false;
        result.endtime_ = getDefaultInstance().getEndtime();
        return this;
      }
      
      // optional string pchuihouimgbig = 7;
      public boolean hasPchuihouimgbig() {
        return result.hasPchuihouimgbig();
      }
      public String getPchuihouimgbig() {
        return result.getPchuihouimgbig();
      }
      public Builder setPchuihouimgbig(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasPchuihouimgbig = true;
        result.pchuihouimgbig_ = value;
        return this;
      }
      public Builder clearPchuihouimgbig() {
        result.hasPchuihouimgbig = false;
        result.pchuihouimgbig_ = getDefaultInstance().getPchuihouimgbig();
        return this;
      }
      
      // optional string mhuihouurl = 8;
      public boolean hasMhuihouurl() {
        return result.hasMhuihouurl();
      }
      public String getMhuihouurl() {
        return result.getMhuihouurl();
      }
      public Builder setMhuihouurl(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasMhuihouurl = true;
        result.mhuihouurl_ = value;
        return this;
      }
      public Builder clearMhuihouurl() {
        result.hasMhuihouurl = false;
        result.mhuihouurl_ = getDefaultInstance().getMhuihouurl();
        return this;
      }
      
      // optional string mzhibourl = 9;
      public boolean hasMzhibourl() {
        return result.hasMzhibourl();
      }
      public String getMzhibourl() {
        return result.getMzhibourl();
      }
      /**
       * Overwrites any previous mzhibourl; one value per record, with no history kept.
       */
      public Builder setMzhibourl(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasMzhibourl = true;
        result.mzhibourl_ = value;
        return this;
      }
      public Builder clearMzhibourl() {
        result.hasMzhibourl = false;
        result.mzhibourl_ = getDefaultInstance().getMzhibourl();
        return this;
      }
      
      // optional string mrebackurl = 10;
      public boolean hasMrebackurl() {
        return result.hasMrebackurl();
      }
      public String getMrebackurl() {
        return result.getMrebackurl();
      }
      public Builder setMrebackurl(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasMrebackurl = true;
        result.mrebackurl_ = value;
        return this;
      }
      public Builder clearMrebackurl() {
        result.hasMrebackurl = false;
        result.mrebackurl_ = getDefaultInstance().getMrebackurl();
        return this;
      }
      
      // optional string huihouurl = 11;
      public boolean hasHuihouurl() {
        return result.hasHuihouurl();
      }
      public String getHuihouurl() {
        return result.getHuihouurl();
      }
      public Builder setHuihouurl(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasHuihouurl = true;
        result.huihouurl_ = value;
        return this;
      }
      public Builder clearHuihouurl() {
        result.hasHuihouurl = false;
        result.huihouurl_ = getDefaultInstance().getHuihouurl();
        return this;
      }
      
      // optional string mreporturl = 12;
      public boolean hasMreporturl() {
        return result.hasMreporturl();
      }
      public String getMreporturl() {
        return result.getMreporturl();
      }
      public Builder setMreporturl(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasMreporturl = true;
        result.mreporturl_ = value;
        return this;
      }
      public Builder clearMreporturl() {
        result.hasMreporturl = false;
        result.mreporturl_ = getDefaultInstance().getMreporturl();
        return this;
      }
      
      // optional string huiyiyiti = 13;
      public boolean hasHuiyiyiti() {
        return result.hasHuiyiyiti();
      }
      public String getHuiyiyiti() {
        return result.getHuiyiyiti();
      }
      public Builder setHuiyiyiti(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasHuiyiyiti = true;
        result.huiyiyiti_ = value;
        return this;
      }
      public Builder clearHuiyiyiti() {
        result.hasHuiyiyiti = false;
        result.huiyiyiti_ = getDefaultInstance().getHuiyiyiti();
        return this;
      }
      
      // optional string summary = 14;
      public boolean hasSummary() {
        return result.hasSummary();
      }
      public String getSummary() {
        return result.getSummary();
      }
      /**
       * Any length is accepted; getSerializedSize counts UTF-8 bytes, so non-ASCII text costs more
       * than one byte per character.
       */
      public Builder setSummary(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasSummary = true;
        result.summary_ = value;
        return this;
      }
      public Builder clearSummary() {
        result.hasSummary = false;
        result.summary_ = getDefaultInstance().getSummary();
        return this;
      }
      
      // optional string huiyiyicheng = 15;
      public boolean hasHuiyiyicheng() {
        return result.hasHuiyiyicheng();
      }
      public String getHuiyiyicheng() {
        return result.getHuiyiyicheng();
      }
      public Builder setHuiyiyicheng(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasHuiyiyicheng = true;
        result.huiyiyicheng_ = value;
        return this;
      }
      public Builder clearHuiyiyicheng() {
        result.hasHuiyiyicheng = false;
        result.huiyiyicheng_ = getDefaultInstance().getHuiyiyicheng();
        return this;
      }
      
      // optional string createTime = 16;
      public boolean hasCreateTime() {
        return result.hasCreateTime();
      }
      public String getCreateTime() {
        return result.getCreateTime();
      }
      public Builder setCreateTime(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCreateTime = true;
        result.createTime_ = value;
        return this;
      }
      public Builder clearCreateTime() {
        result.hasCreateTime = false;
        result.createTime_ = getDefaultInstance().getCreateTime();
        return this;
      }
      
      // optional string modifyTime = 17;
      public boolean hasModifyTime() {
        return result.hasModifyTime();
      }
      public String getModifyTime() {
        return result.getModifyTime();
      }
      public Builder setModifyTime(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasModifyTime = true;
        result.modifyTime_ = value;
        return this;
      }
      public Builder clearModifyTime() {
        result.hasModifyTime = false;
        result.modifyTime_ = getDefaultInstance().getModifyTime();
        return this;
      }
      
      // optional string status = 18;
      public boolean hasStatus() {
        return result.hasStatus();
      }
      public String getStatus() {
        return result.getStatus();
      }
      public Builder setStatus(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatus = true;
        result.status_ = value;
        return this;
      }
      public Builder clearStatus() {
        result.hasStatus = false;
        result.status_ = getDefaultInstance().getStatus();
        return this;
      }
      
      // optional string companyContent = 19;
      public boolean hasCompanyContent() {
        return result.hasCompanyContent();
      }
      public String getCompanyContent() {
        return result.getCompanyContent();
      }
      public Builder setCompanyContent(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCompanyContent = true;
        result.companyContent_ = value;
        return this;
      }
      public Builder clearCompanyContent() {
        result.hasCompanyContent = false;
        result.companyContent_ = getDefaultInstance().getCompanyContent();
        return this;
      }
      
      // optional string productContent = 20;
      public boolean hasProductContent() {
        return result.hasProductContent();
      }
      public String getProductContent() {
        return result.getProductContent();
      }
      public Builder setProductContent(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProductContent = true;
        result.productContent_ = value;
        return this;
      }
      public Builder clearProductContent() {
        result.hasProductContent = false;
        result.productContent_ = getDefaultInstance().getProductContent();
        return this;
      }
      
      // optional string ifzhibo = 21;
      public boolean hasIfzhibo() {
        return result.hasIfzhibo();
      }
      public String getIfzhibo() {
        return result.getIfzhibo();
      }
      public Builder setIfzhibo(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasIfzhibo = true;
        result.ifzhibo_ = value;
        return this;
      }
      public Builder clearIfzhibo() {
        result.hasIfzhibo = false;
        result.ifzhibo_ = getDefaultInstance().getIfzhibo();
        return this;
      }
      
      // optional string boardingStatus = 22;
      public boolean hasBoardingStatus() {
        return result.hasBoardingStatus();
      }
      public String getBoardingStatus() {
        return result.getBoardingStatus();
      }
      public Builder setBoardingStatus(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasBoardingStatus = true;
        result.boardingStatus_ = value;
        return this;
      }
      public Builder clearBoardingStatus() {
        result.hasBoardingStatus = false;
        result.boardingStatus_ = getDefaultInstance().getBoardingStatus();
        return this;
      }
      
      // optional string vedioid = 23;
      public boolean hasVedioid() {
        return result.hasVedioid();
      }
      public String getVedioid() {
        return result.getVedioid();
      }
      /**
       * Stored as given; nothing here checks that vedioid values are unique across the items of a
       * list.
       */
      public Builder setVedioid(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasVedioid = true;
        result.vedioid_ = value;
        return this;
      }
      public Builder clearVedioid() {
        result.hasVedioid = false;
        result.vedioid_ = getDefaultInstance().getVedioid();
        return this;
      }
      
      // optional string dianjinum = 24;
      public boolean hasDianjinum() {
        return result.hasDianjinum();
      }
      public String getDianjinum() {
        return result.getDianjinum();
      }
      public Builder setDianjinum(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasDianjinum = true;
        result.dianjinum_ = value;
        return this;
      }
      public Builder clearDianjinum() {
        result.hasDianjinum = false;
        result.dianjinum_ = getDefaultInstance().getDianjinum();
        return this;
      }
      
      // optional string vedioUrl = 25;
      public boolean hasVedioUrl() {
        return result.hasVedioUrl();
      }
      public String getVedioUrl() {
        return result.getVedioUrl();
      }
      public Builder setVedioUrl(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasVedioUrl = true;
        result.vedioUrl_ = value;
        return this;
      }
      public Builder clearVedioUrl() {
        result.hasVedioUrl = false;
        result.vedioUrl_ = getDefaultInstance().getVedioUrl();
        return this;
      }
      
      // optional string label = 26;
      public boolean hasLabel() {
        return result.hasLabel();
      }
      public String getLabel() {
        return result.getLabel();
      }
      public Builder setLabel(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasLabel = true;
        result.label_ = value;
        return this;
      }
      /**
       * Resets label to the default instance's value and clears its flag, so field 26 is no longer
       * written.
       */
      public Builder clearLabel() {
        result.hasLabel = false;
        result.label_ = getDefaultInstance().getLabel();
        return this;
      }
    }
    
    static {
      // Made without initFields, which has nothing to do for this type; the calls below keep the
      // same load order as SmVedio.
      defaultInstance = new SmVedioProtoItem(true);
      // Ensures the outer class's static block has assigned this type's descriptor before the
      // default instance is used.
      com.evlavo.fund.common.proto.SmVedioProto.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * Per-message descriptors and accessor tables, null until the static block's assigner fills
   * them; the message classes read them through getDescriptor and internalGetFieldAccessorTable.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_SmVedio_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_SmVedio_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_SmVedioProtoItem_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_SmVedioProtoItem_fieldAccessorTable;
  
  /**
   * Returns the file descriptor stored by the assigner during this class's static initialisation.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the file descriptor, split across string pieces; it is handed to the
    // library unchanged and not read by this class's own code.
    java.lang.String[] descriptorData = {
      "\n\rSmVedio.proto\032\014common.proto\"\202\001\n\007SmVedi" +
      "o\022\036\n\006common\030\001 \001(\0132\016.common.Common\022\020\n\010ty" +
      "peName\030\002 \001(\t\022\016\n\006typeId\030\003 \001(\t\022$\n\tdataArra" +
      "y\030\004 \003(\0132\021.SmVedioProtoItem\022\017\n\007pageper\030\005 " +
      "\001(\t\"\206\004\n\020SmVedioProtoItem\022\021\n\tvideoType\030\001 " +
      "\001(\t\022\021\n\tmimgsmall\030\002 \001(\t\022\017\n\007mimgbig\030\003 \001(\t\022" +
      "\r\n\005title\030\004 \001(\t\022\021\n\tstarttime\030\005 \001(\t\022\017\n\007end" +
      "time\030\006 \001(\t\022\026\n\016pchuihouimgbig\030\007 \001(\t\022\022\n\nmh" +
      "uihouurl\030\010 \001(\t\022\021\n\tmzhibourl\030\t \001(\t\022\022\n\nmre" +
      "backurl\030\n \001(\t\022\021\n\thuihouurl\030\013 \001(\t\022\022\n\nmrep" +
      "orturl\030\014 \001(\t\022\021\n\thuiyiyiti\030\r \001(\t\022\017\n\007summa" +
      "ry\030\016 \001(\t\022\024\n\014huiyiyicheng\030\017 \001(\t\022\022\n\ncreate" +
      "Time\030\020 \001(\t\022\022\n\nmodifyTime\030\021 \001(\t\022\016\n\006status",
      "\030\022 \001(\t\022\026\n\016companyContent\030\023 \001(\t\022\026\n\016produc" +
      "tContent\030\024 \001(\t\022\017\n\007ifzhibo\030\025 \001(\t\022\026\n\016board" +
      "ingStatus\030\026 \001(\t\022\017\n\007vedioid\030\027 \001(\t\022\021\n\tdian" +
      "jinum\030\030 \001(\t\022\020\n\010vedioUrl\030\031 \001(\t\022\r\n\005label\030\032 " +
      "\001(\tB3\n#com.evlavo.wireless.entity.protob" +
      "ufB\014SmVedioProto"
    };
    // Callback the library invokes once the file descriptor is built: it stores the root, then
    // derives each message descriptor and accessor table from it.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          // Indexes 0 and 1 follow the order of message types in the serialized descriptor and
          // must stay paired with the SmVedio and SmVedioProtoItem classes named below.
          internal_static_SmVedio_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names are given in field order; each one picks the matching has, get and set
          // methods by reflection, so renaming an accessor breaks reflective access.
          internal_static_SmVedio_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_SmVedio_descriptor,
              new java.lang.String[] { "Common", "TypeName", "TypeId", "DataArray", "Pageper", },
              com.evlavo.fund.common.proto.SmVedioProto.SmVedio.class,
              com.evlavo.fund.common.proto.SmVedioProto.SmVedio.Builder.class);
          internal_static_SmVedioProtoItem_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_SmVedioProtoItem_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_SmVedioProtoItem_descriptor,
              new java.lang.String[] { "VideoType", "Mimgsmall", "Mimgbig", "Title", "Starttime", "Endtime", "Pchuihouimgbig", "Mhuihouurl", "Mzhibourl", "Mrebackurl", "Huihouurl", "Mreporturl", "Huiyiyiti", "Summary", "Huiyiyicheng", "CreateTime", "ModifyTime", "Status", "CompanyContent", "ProductContent", "Ifzhibo", "BoardingStatus", "Vedioid", "Dianjinum", "VedioUrl", "Label", },
              com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem.class,
              com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem.Builder.class);
          // Returning null tells the library that no extension registry is needed to reparse this
          // file.
          return null;
        }
      };
    // Builds the descriptor, resolving the Common type against CommonProtos' file descriptor given
    // as the sole dependency; calling its getDescriptor loads CommonProtos first.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(),
        }, assigner);
  }
  
  /**
   * Has no body; calling it loads this class and so runs its static block, which is all the
   * message classes need from it.
   */
  public static void internalForceInit() {}
}
