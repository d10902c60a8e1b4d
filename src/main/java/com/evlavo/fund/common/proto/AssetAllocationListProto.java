/*
 * Defines three immutable protocol-buffer message types with their builders. The top-level list
 * message holds an optional Common header, a repeated list of allocation entries and one string;
 * each allocation entry holds strings plus a repeated list of product entries, and a product entry
 * holds only strings. Bytes come in through the static parseFrom and parseDelimitedFrom methods,
 * which fill a fresh Builder through a loop that dispatches on wire tags, and go out through
 * writeTo, which relies on the memoized getSerializedSize. Each Builder mutates one message object
 * in place and gives it up on build, after which that builder is spent. The outer class's static
 * block must run before any descriptor or reflective access, and each message's static block
 * forces this by calling internalForceInit.
 */
package com.evlavo.fund.common.proto;

/**
 * Holder class only. The private constructor below stops instantiation, and the static fields near
 * the end hold the descriptor and accessor-table state that every nested message's getDescriptor
 * and internalGetFieldAccessorTable read.
 */
public final class AssetAllocationListProto {
  private AssetAllocationListProto() {}
  /**
   * Left empty because the file declares no extensions, so there is nothing to add to the
   * registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Top-level message with an optional Common header (field 1), any number of AssetAllocationInfo
   * entries (field 2) and an optional string (field 3). Only Builder writes its private fields.
   * Once build has run, the builder drops its reference and the list is wrapped unmodifiable, so
   * the object no longer changes. That is what lets getSerializedSize cache its answer.
   */
  public static final class AssetAllocationListProtoInfo extends
      com.google.protobuf.GeneratedMessage {
    // Use AssetAllocationListProtoInfo.newBuilder() to construct.
    private AssetAllocationListProtoInfo() {
      initFields();
    }
    /**
     * Skips initFields on purpose. Only the static block uses it, for the default instance, and it
     * calls initFields itself after the outer class's descriptors have been set up.
     */
    private AssetAllocationListProtoInfo(boolean noInit) {}
    
    /**
     * Shared empty instance. Builder.mergeFrom compares against it by identity (==) and returns at
     * once, so merging the default costs nothing.
     */
    private static final AssetAllocationListProtoInfo defaultInstance;
    public static AssetAllocationListProtoInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    public AssetAllocationListProtoInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Filled by the outer class's static assigner as message type index 0. It is null only if
      // read before that static block has finished.
      return com.evlavo.fund.common.proto.AssetAllocationListProto.internal_static_AssetAllocationListProtoInfo_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The base class uses this table for reflective access. The names registered for it
      // ("Common", "AllocationInfoArray", "CustHoldsAmount") are matched to the has/get methods
      // defined here.
      return com.evlavo.fund.common.proto.AssetAllocationListProto.internal_static_AssetAllocationListProtoInfo_fieldAccessorTable;
    }
    
    // optional .common.Common common = 1;
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Presence flag kept apart from the value, because common_ is never null and cannot show by
     * itself whether the field was set. writeTo and getSerializedSize test this flag, not the
     * value.
     */
    private boolean hasCommon;
    private com.evlavo.fund.net.entity.proto.CommonProtos.Common common_;
    public boolean hasCommon() { return hasCommon; }
    public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() { return common_; }
    
    // repeated .AssetAllocationInfo allocationInfoArray = 2;
    public static final int ALLOCATIONINFOARRAY_FIELD_NUMBER = 2;
    /**
     * Starts as the shared immutable empty list. Builder replaces it with an ArrayList on the
     * first add, and buildPartial wraps a replaced list as unmodifiable. A list that is still
     * identical to Collections.EMPTY_LIST therefore means nothing was ever added.
     */
    private java.util.List<com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo> allocationInfoArray_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo> getAllocationInfoArrayList() {
      return allocationInfoArray_;
    }
    public int getAllocationInfoArrayCount() { return allocationInfoArray_.size(); }
    /**
     * Plain List.get, so an index outside 0 to count-1 throws IndexOutOfBoundsException. On a
     * message with no entries every index throws.
     */
    public com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo getAllocationInfoArray(int index) {
      return allocationInfoArray_.get(index);
    }
    
    // optional string CustHoldsAmount = 3;
    public static final int CUSTHOLDSAMOUNT_FIELD_NUMBER = 3;
    /**
     * As with hasCommon, this flag decides whether field 3 is written. A value set explicitly to
     * the default string is still written, because only the flag is checked.
     */
    private boolean hasCustHoldsAmount;
    private java.lang.String custHoldsAmount_ = "";
    public boolean hasCustHoldsAmount() { return hasCustHoldsAmount; }
    public java.lang.String getCustHoldsAmount() { return custHoldsAmount_; }
    
    /**
     * Runs from the private constructor and, for the default instance, from the static block. It
     * is the only place besides the builder that assigns common_.
     */
    private void initFields() {
      common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
    }
    /**
     * Always true because the message has no required fields. As a result build and buildParsed
     * never reject a message for missing data.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Emits fields in ascending field-number order: header, then each list entry, then the string,
     * then any unknown fields kept from parsing. Unset optional fields and an empty list add no
     * bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The return value is discarded. The call is made for its side effect of filling the size
      // cache here and in every nested message, since each writeMessage call must emit a nested
      // message's length before its body.
      getSerializedSize();
      if (hasCommon()) {
        output.writeMessage(1, getCommon());
      }
      // Each entry becomes its own field-2 record, in list order. A reader rebuilds the list by
      // appending one entry per record, which is exactly what case 18 in Builder.mergeFrom does.
      for (com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo element : getAllocationInfoArrayList()) {
        output.writeMessage(2, element);
      }
      if (hasCustHoldsAmount()) {
        output.writeString(3, getCustHoldsAmount());
      }
      // Unknown fields picked up during parsing are written back unchanged after the known ones,
      // so a parse-then-write round trip keeps data this class has no accessor for.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 marks "not computed yet". Real sizes are never negative, and because the message stops
     * changing after build, a value once stored stays valid.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached value from the second call on, which avoids walking the whole nested
      // tree on every writeTo.
      if (size != -1) return size;
    
      size = 0;
      if (hasCommon()) {
        // Adds the tag size, the varint length prefix and the nested message's own serialized
        // size. For a 3-byte Common with field number 1 this gives 1 + 1 + 3 = 5 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      for (com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo element : getAllocationInfoArrayList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, element);
      }
      if (hasCustHoldsAmount()) {
        // Adds the tag size, the varint byte-length prefix and the UTF-8 byte count. For the
        // 5-character ASCII string "12.50" in field 3 this gives 1 + 1 + 5 = 7 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getCustHoldsAmount());
      }
      // Counts the bytes for the retained unknown fields too, so the cached total matches what
      // writeTo actually emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Every parseFrom overload does the same three steps: start a new builder, run the tag loop
     * through mergeFrom, and finish with buildParsed. Malformed bytes surface as
     * InvalidProtocolBufferException, and the builder is thrown away.
     */
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The registry is passed unchanged into the tag loop and from there into each nested
      // readMessage call.
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the stream to its end, so the stream must hold exactly one message. To read several
     * messages one after another, use parseDelimitedFrom.
     */
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, leaving the stream positioned
     * at the next message.
     */
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        // mergeDelimitedFrom returns false when the stream is already at its end before any prefix
        // byte. This null lets a caller loop over concatenated messages until null comes back.
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo parseDelimitedFrom(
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
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      // Reads tags until the stream reports end of input (tag 0) or an end-group tag, as handled
      // in the Builder's stream loop.
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies a prototype by merging it into an empty builder. The new builder gets its own
     * ArrayList for the entries, but the entry objects and the Common header are shared
     * references.
     */
    public static Builder newBuilder(com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Lets an immutable message be changed by copying it into a builder. The original message
     * stays untouched.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable companion that edits one message object, result, directly. Setters write result's
     * fields, and build hands result out and then forgets it, so each builder yields at most one
     * message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * The message under construction. It is null after build or buildPartial, and a setter
       * called after that fails with NullPointerException when it dereferences this field.
       */
      private com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo result;
      
      // Construct using com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        // Uses the constructor that calls initFields, so the builder starts with common_ set to
        // the Common default rather than null.
        builder.result = new com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo();
        return builder;
      }
      
      /**
       * The base builder class uses this to reach the message under construction for its
       * descriptor-driven operations.
       */
      protected com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        // Refuses to reset a spent builder, so no call can start filling an object that has
        // already been handed out.
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        // Drops the old object rather than resetting its fields, so a message already shared
        // elsewhere is never altered.
        result = new com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo();
        return this;
      }
      
      public Builder clone() {
        // Merges the current state into a new builder. The lists are copied into fresh ArrayLists,
        // while the entry objects inside them are shared.
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo.getDescriptor();
      }
      
      public com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo build() {
        // isInitialized is always true, so the only real check is whether result is still present.
        // When it is null, control falls through to buildPartial, which throws
        // IllegalStateException.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Used only by the parse methods. The always-true check leaves this equal to buildPartial,
       * but it keeps parse failures typed as InvalidProtocolBufferException.
       */
      private com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands out result with no initialization check, and makes the list read-only on the way
       * out.
       */
      public com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Identity test: only a list that a builder method replaced with an ArrayList needs
        // wrapping. The shared empty list is already immutable.
        if (result.allocationInfoArray_ != java.util.Collections.EMPTY_LIST) {
          result.allocationInfoArray_ =
            java.util.Collections.unmodifiableList(result.allocationInfoArray_);
        }
        com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo returnMe = result;
        // Clearing the reference makes the builder single-use, so nothing done through it later
        // can reach the message just returned.
        result = null;
        return returnMe;
      }
      
      /**
       * Same-type messages take the typed field-by-field merge below. Any other Message type is
       * handed to the base class's descriptor-based merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo) {
          return mergeFrom((com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Merge rules: a set optional string in other replaces ours, a set Common is merged into
       * ours field by field, and list entries are appended. For example, 2 local entries plus 3
       * from other gives 5, in that order.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo other) {
        if (other == com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          mergeCommon(other.getCommon());
        }
        if (!other.allocationInfoArray_.isEmpty()) {
          // Replaces the immutable empty list before addAll, which would otherwise throw
          // UnsupportedOperationException.
          if (result.allocationInfoArray_.isEmpty()) {
            result.allocationInfoArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo>();
          }
          result.allocationInfoArray_.addAll(other.allocationInfoArray_);
        }
        if (other.hasCustHoldsAmount()) {
          setCustHoldsAmount(other.getCustHoldsAmount());
        }
        // Other's unknown fields are combined with ours rather than replacing them.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Reads tag after tag until end of input, routing each known tag to its setter or adder.
       * Everything else goes to the unknown-field set, so fields from a newer schema are kept
       * rather than lost.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Seeds the set with unknown fields already held, so parsing into a non-empty builder adds
        // to them instead of discarding them.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at end of input. Before returning, the collected unknown fields
            // are stored, and every exit path does this.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            // Any tag not listed below lands here, including a known field number sent with an
            // unexpected wire type. For example, field 1 sent as a varint has tag (1 << 3) | 0 = 8
            // rather than 10, so it is kept as an unknown field instead of being set.
            default: {
              // parseUnknownField returns false on an end-group tag, which ends this message when
              // it is nested inside a group.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // Tag 10 is (field 1 << 3) | wire type 2 (length-delimited), which is the Common
            // header.
            case 10: {
              com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder = com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder();
              // If field 1 appears more than once, later occurrences are merged over the earlier
              // one instead of replacing it, which matches how mergeCommon treats merges.
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              // Reads the length prefix, then parses that many bytes into the sub-builder, passing
              // the same registry on.
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial skips the initialization check, since an error in the nested bytes
              // has already surfaced as an exception from readMessage.
              setCommon(subBuilder.buildPartial());
              break;
            }
            // Tag 18 is (2 << 3) | 2. Each occurrence parses one entry and appends it, so entry
            // order on the wire is kept.
            case 18: {
              com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo.Builder subBuilder = com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addAllocationInfoArray(subBuilder.buildPartial());
              break;
            }
            case 26: {
              // Tag 26 is (3 << 3) | 2. A repeated occurrence simply overwrites the earlier value,
              // so the last one wins.
              setCustHoldsAmount(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional .common.Common common = 1;
      public boolean hasCommon() {
        // Reads through to result, so it reflects every set, clear or merge made on this builder
        // so far.
        return result.hasCommon();
      }
      public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() {
        return result.getCommon();
      }
      public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
        // Rejects null so common_ keeps its rule of never being null.
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCommon = true;
        result.common_ = value;
        return this;
      }
      public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder builderForValue) {
        result.hasCommon = true;
        // Calls build() on the given builder, which spends that builder. Reusing it afterwards
        // fails because its result is null.
        result.common_ = builderForValue.build();
        return this;
      }
      /**
       * Unlike setCommon, this keeps fields already present and lays the given value's set fields
       * over them.
       */
      public Builder mergeCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
        // Merges only when a real, non-default header is already stored. Otherwise it just stores
        // the value, skipping the needless work of copying from the empty default.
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
      public Builder clearCommon() {
        result.hasCommon = false;
        // Resets to the Common default instance rather than null, so getCommon keeps returning a
        // usable object.
        result.common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
        return this;
      }
      
      // repeated .AssetAllocationInfo allocationInfoArray = 2;
      public java.util.List<com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo> getAllocationInfoArrayList() {
        // Read-only view, so callers must go through the add methods, which perform the switch
        // from the shared empty list to an ArrayList.
        return java.util.Collections.unmodifiableList(result.allocationInfoArray_);
      }
      /**
       * Goes through result, so it counts entries added so far, including those appended by merges
       * or parsing.
       */
      public int getAllocationInfoArrayCount() {
        return result.getAllocationInfoArrayCount();
      }
      public com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo getAllocationInfoArray(int index) {
        return result.getAllocationInfoArray(index);
      }
      public Builder setAllocationInfoArray(int index, com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Replaces an existing entry only. It cannot grow the list, and on an empty list any index
        // throws IndexOutOfBoundsException.
        result.allocationInfoArray_.set(index, value);
        return this;
      }
      public Builder setAllocationInfoArray(int index, com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo.Builder builderForValue) {
        // Calls build() on the given sub-builder, which spends that sub-builder.
        result.allocationInfoArray_.set(index, builderForValue.build());
        return this;
      }
      public Builder addAllocationInfoArray(com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The first add replaces the immutable empty list with a mutable ArrayList, and later adds
        // reuse that ArrayList.
        if (result.allocationInfoArray_.isEmpty()) {
          result.allocationInfoArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo>();
        }
        result.allocationInfoArray_.add(value);
        return this;
      }
      public Builder addAllocationInfoArray(com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo.Builder builderForValue) {
        if (result.allocationInfoArray_.isEmpty()) {
          result.allocationInfoArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo>();
        }
        // No null check is made here. The given sub-builder is spent by build().
        result.allocationInfoArray_.add(builderForValue.build());
        return this;
      }
      public Builder addAllAllocationInfoArray(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo> values) {
        if (result.allocationInfoArray_.isEmpty()) {
          result.allocationInfoArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo>();
        }
        // The base class helper copies each value from the Iterable into the entry list.
        super.addAll(values, result.allocationInfoArray_);
        return this;
      }
      public Builder clearAllocationInfoArray() {
        // Goes back to the shared empty list instead of clearing the ArrayList in place, so
        // buildPartial's identity test again skips the wrapping.
        result.allocationInfoArray_ = java.util.Collections.emptyList();
        return this;
      }
      
      // optional string CustHoldsAmount = 3;
      public boolean hasCustHoldsAmount() {
        return result.hasCustHoldsAmount();
      }
      public java.lang.String getCustHoldsAmount() {
        return result.getCustHoldsAmount();
      }
      public Builder setCustHoldsAmount(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Sets the presence flag together with the value, so even a default-valued string is
        // written out later.
        result.hasCustHoldsAmount = true;
        result.custHoldsAmount_ = value;
        return this;
      }
      public Builder clearCustHoldsAmount() {
        result.hasCustHoldsAmount = false;
        // Restores the value held by the default instance and drops the flag, so writeTo skips
        // field 3 afterwards.
        result.custHoldsAmount_ = getDefaultInstance().getCustHoldsAmount();
        return this;
      }
    }
    
    static {
      // Builds the default instance without field setup, because initFields must not run until the
      // outer file's static setup is done.
      defaultInstance = new AssetAllocationListProtoInfo(true);
      // Calling this static method forces the outer class's static initializer to run, which
      // builds and assigns the descriptors, before initFields below reaches for the Common default
      // instance.
      com.evlavo.fund.common.proto.AssetAllocationListProto.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * Allocation entry message. Fields 1, 2, 3, 5, 6, 7 and 8 are optional strings, and field 4 is a
   * repeated list of RecProductInfo entries. The code stores every value as text and never checks
   * or converts any numbers.
   */
  public static final class AssetAllocationInfo extends
      com.google.protobuf.GeneratedMessage {
    // Use AssetAllocationInfo.newBuilder() to construct.
    private AssetAllocationInfo() {
      // initFields is empty for this type because its only non-string field is the list, which
      // starts as the shared empty list in its declaration.
      initFields();
    }
    /**
     * Reserved for the default instance, for the same ordering reason as in the top-level message.
     */
    private AssetAllocationInfo(boolean noInit) {}
    
    private static final AssetAllocationInfo defaultInstance;
    public static AssetAllocationInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    public AssetAllocationInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Filled by the outer assigner as message type index 1.
      return com.evlavo.fund.common.proto.AssetAllocationListProto.internal_static_AssetAllocationInfo_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evlavo.fund.common.proto.AssetAllocationListProto.internal_static_AssetAllocationInfo_fieldAccessorTable;
    }
    
    // optional string allocationCode = 1;
    public static final int ALLOCATIONCODE_FIELD_NUMBER = 1;
    /**
     * Presence flag for field 1. writeTo emits the field only when this is set, whatever the
     * string holds.
     */
    private boolean hasAllocationCode;
    private java.lang.String allocationCode_ = "";
    public boolean hasAllocationCode() { return hasAllocationCode; }
    public java.lang.String getAllocationCode() { return allocationCode_; }
    
    // optional string allocationName = 2;
    public static final int ALLOCATIONNAME_FIELD_NUMBER = 2;
    private boolean hasAllocationName;
    private java.lang.String allocationName_ = "";
    public boolean hasAllocationName() { return hasAllocationName; }
    public java.lang.String getAllocationName() { return allocationName_; }
    
    // optional string allocationWeight = 3;
    public static final int ALLOCATIONWEIGHT_FIELD_NUMBER = 3;
    private boolean hasAllocationWeight;
    private java.lang.String allocationWeight_ = "";
    public boolean hasAllocationWeight() { return hasAllocationWeight; }
    public java.lang.String getAllocationWeight() { return allocationWeight_; }
    
    // repeated .RecProductInfo recProductArray = 4;
    public static final int RECPRODUCTARRAY_FIELD_NUMBER = 4;
    /**
     * Follows the same rule as the top-level list: it is the shared empty list until the first
     * add, then an ArrayList, then unmodifiable after buildPartial.
     */
    private java.util.List<com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo> recProductArray_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo> getRecProductArrayList() {
      return recProductArray_;
    }
    public int getRecProductArrayCount() { return recProductArray_.size(); }
    /**
     * Standard List.get, so an index out of range throws IndexOutOfBoundsException.
     */
    public com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo getRecProductArray(int index) {
      return recProductArray_.get(index);
    }
    
    // optional string curHoldsWeight = 5;
    public static final int CURHOLDSWEIGHT_FIELD_NUMBER = 5;
    private boolean hasCurHoldsWeight;
    private java.lang.String curHoldsWeight_ = "";
    public boolean hasCurHoldsWeight() { return hasCurHoldsWeight; }
    public java.lang.String getCurHoldsWeight() { return curHoldsWeight_; }
    
    // optional string curHoldsAmount = 6;
    public static final int CURHOLDSAMOUNT_FIELD_NUMBER = 6;
    private boolean hasCurHoldsAmount;
    private java.lang.String curHoldsAmount_ = "";
    public boolean hasCurHoldsAmount() { return hasCurHoldsAmount; }
    public java.lang.String getCurHoldsAmount() { return curHoldsAmount_; }
    
    // optional string allocationDec = 7;
    public static final int ALLOCATIONDEC_FIELD_NUMBER = 7;
    private boolean hasAllocationDec;
    private java.lang.String allocationDec_ = "";
    public boolean hasAllocationDec() { return hasAllocationDec; }
    public java.lang.String getAllocationDec() { return allocationDec_; }
    
    // optional string allocationUrl = 8;
    public static final int ALLOCATIONURL_FIELD_NUMBER = 8;
    private boolean hasAllocationUrl;
    private java.lang.String allocationUrl_ = "";
    public boolean hasAllocationUrl() { return hasAllocationUrl; }
    public java.lang.String getAllocationUrl() { return allocationUrl_; }
    
    private void initFields() {
    }
    /**
     * No required fields, so this always answers true.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size caches here and in each nested product entry before any length prefix has
      // to be written.
      getSerializedSize();
      if (hasAllocationCode()) {
        output.writeString(1, getAllocationCode());
      }
      if (hasAllocationName()) {
        output.writeString(2, getAllocationName());
      }
      if (hasAllocationWeight()) {
        output.writeString(3, getAllocationWeight());
      }
      // Product entries are written as repeated field-4 records in list order, placed between
      // fields 3 and 5 so that output stays in field-number order.
      for (com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo element : getRecProductArrayList()) {
        output.writeMessage(4, element);
      }
      if (hasCurHoldsWeight()) {
        output.writeString(5, getCurHoldsWeight());
      }
      if (hasCurHoldsAmount()) {
        output.writeString(6, getCurHoldsAmount());
      }
      if (hasAllocationDec()) {
        output.writeString(7, getAllocationDec());
      }
      if (hasAllocationUrl()) {
        output.writeString(8, getAllocationUrl());
      }
      // Retained unknown fields are emitted last, after field 8.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * Same -1 "not yet computed" sentinel, safe to keep because the message no longer changes
     * after build.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasAllocationCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getAllocationCode());
      }
      if (hasAllocationName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getAllocationName());
      }
      if (hasAllocationWeight()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getAllocationWeight());
      }
      // Each product entry adds its tag, its length prefix and its own cached size.
      for (com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo element : getRecProductArrayList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, element);
      }
      if (hasCurHoldsWeight()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getCurHoldsWeight());
      }
      if (hasCurHoldsAmount()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getCurHoldsAmount());
      }
      if (hasAllocationDec()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getAllocationDec());
      }
      if (hasAllocationUrl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getAllocationUrl());
      }
      // Includes the unknown fields so that the total equals what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Same parse path as the top-level message: new builder, tag loop, then buildParsed.
     */
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null at end of stream, which a caller can use to stop reading a sequence of
     * length-prefixed entries.
     */
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo parseDelimitedFrom(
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
     * Stops at tag 0 or at an end-group tag.
     */
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies by merging. The product list is new, while the product objects in it are shared.
     */
    public static Builder newBuilder(com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * The entry under construction, set to null once build or buildPartial has handed it out.
       */
      private com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo result;
      
      // Construct using com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo();
        return builder;
      }
      
      protected com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo internalGetResult() {
        return result;
      }
      
      /**
       * Throws if called after build. Otherwise it starts over with a new object.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo();
        return this;
      }
      
      /**
       * Copies the current state into a new builder. The new builder gets its own ArrayList for
       * the products.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo.getDescriptor();
      }
      
      public com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Because isInitialized is always true, this fails only through buildPartial when the
       * builder is already spent.
       */
      public com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Parse-only finish step. Its check cannot fail for this type, so it behaves like
       * buildPartial.
       */
      private com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      public com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Identity check against the shared empty list: only a list the builder replaced gets the
        // unmodifiable wrapper.
        if (result.recProductArray_ != java.util.Collections.EMPTY_LIST) {
          result.recProductArray_ =
            java.util.Collections.unmodifiableList(result.recProductArray_);
        }
        com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Typed merge for the same class. Other message types go to the base class's reflective
       * merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo) {
          return mergeFrom((com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Each set string in other overwrites ours, and products are appended. For example, 1 local
       * product and 2 from other leave 3, in that order.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo other) {
        // Merging the default instance changes nothing, so the identity check returns early.
        if (other == com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo.getDefaultInstance()) return this;
        if (other.hasAllocationCode()) {
          setAllocationCode(other.getAllocationCode());
        }
        if (other.hasAllocationName()) {
          setAllocationName(other.getAllocationName());
        }
        if (other.hasAllocationWeight()) {
          setAllocationWeight(other.getAllocationWeight());
        }
        if (!other.recProductArray_.isEmpty()) {
          // Switches from the immutable empty list before addAll.
          if (result.recProductArray_.isEmpty()) {
            result.recProductArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo>();
          }
          result.recProductArray_.addAll(other.recProductArray_);
        }
        if (other.hasCurHoldsWeight()) {
          setCurHoldsWeight(other.getCurHoldsWeight());
        }
        if (other.hasCurHoldsAmount()) {
          setCurHoldsAmount(other.getCurHoldsAmount());
        }
        if (other.hasAllocationDec()) {
          setAllocationDec(other.getAllocationDec());
        }
        if (other.hasAllocationUrl()) {
          setAllocationUrl(other.getAllocationUrl());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from the unknown fields already held, so nothing collected earlier is lost.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // Each tag is (field number << 3) | 2, since every field here is length-delimited: field
          // 1 gives 10 and field 8 gives (8 << 3) | 2 = 66.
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
            // Strings read from the stream go through the same setters that callers use, so
            // presence flags are set the same way.
            case 10: {
              setAllocationCode(input.readString());
              break;
            }
            case 18: {
              setAllocationName(input.readString());
              break;
            }
            case 26: {
              setAllocationWeight(input.readString());
              break;
            }
            // Tag 34 is (4 << 3) | 2. Each occurrence parses one product entry.
            case 34: {
              com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo.Builder subBuilder = com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo.newBuilder();
              // Parses exactly the length-prefixed bytes into the sub-builder, forwarding the
              // registry.
              input.readMessage(subBuilder, extensionRegistry);
              // Appended without an initialization check. Product entries have no required fields
              // anyway.
              addRecProductArray(subBuilder.buildPartial());
              break;
            }
            case 42: {
              setCurHoldsWeight(input.readString());
              break;
            }
            case 50: {
              setCurHoldsAmount(input.readString());
              break;
            }
            case 58: {
              setAllocationDec(input.readString());
              break;
            }
            // Tag 66 is the highest field, number 8. Higher field numbers fall to the default
            // branch and are kept as unknown fields.
            case 66: {
              setAllocationUrl(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional string allocationCode = 1;
      public boolean hasAllocationCode() {
        return result.hasAllocationCode();
      }
      public java.lang.String getAllocationCode() {
        return result.getAllocationCode();
      }
      /**
       * Null is refused. Any other string, the default one included, marks field 1 present.
       */
      public Builder setAllocationCode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAllocationCode = true;
        result.allocationCode_ = value;
        return this;
      }
      public Builder clearAllocationCode() {
        result.hasAllocationCode = false;
        // Takes its reset value from the default instance and clears the flag, so writeTo skips
        // field 1.
        result.allocationCode_ = getDefaultInstance().getAllocationCode();
        return this;
      }
      
      // optional string allocationName = 2;
      public boolean hasAllocationName() {
        return result.hasAllocationName();
      }
      public java.lang.String getAllocationName() {
        return result.getAllocationName();
      }
      public Builder setAllocationName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAllocationName = true;
        result.allocationName_ = value;
        return this;
      }
      public Builder clearAllocationName() {
        result.hasAllocationName = false;
        result.allocationName_ = getDefaultInstance().getAllocationName();
        return this;
      }
      
      // optional string allocationWeight = 3;
      public boolean hasAllocationWeight() {
        return result.hasAllocationWeight();
      }
      public java.lang.String getAllocationWeight() {
        return result.getAllocationWeight();
      }
      public Builder setAllocationWeight(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAllocationWeight = true;
        result.allocationWeight_ = value;
        return this;
      }
      public Builder clearAllocationWeight() {
        result.hasAllocationWeight = false;
        result.allocationWeight_ = getDefaultInstance().getAllocationWeight();
        return this;
      }
      
      // repeated .RecProductInfo recProductArray = 4;
      public java.util.List<com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo> getRecProductArrayList() {
        return java.util.Collections.unmodifiableList(result.recProductArray_);
      }
      public int getRecProductArrayCount() {
        return result.getRecProductArrayCount();
      }
      public com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo getRecProductArray(int index) {
        return result.getRecProductArray(index);
      }
      /**
       * Overwrites an existing index only. It throws IndexOutOfBoundsException when the index is
       * outside the current list, including when the list is empty.
       */
      public Builder setRecProductArray(int index, com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.recProductArray_.set(index, value);
        return this;
      }
      /**
       * The given sub-builder is spent by build(), and no null check is made here.
       */
      public Builder setRecProductArray(int index, com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo.Builder builderForValue) {
        result.recProductArray_.set(index, builderForValue.build());
        return this;
      }
      public Builder addRecProductArray(com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The first add creates the ArrayList that later adds reuse.
        if (result.recProductArray_.isEmpty()) {
          result.recProductArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo>();
        }
        result.recProductArray_.add(value);
        return this;
      }
      public Builder addRecProductArray(com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo.Builder builderForValue) {
        if (result.recProductArray_.isEmpty()) {
          result.recProductArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo>();
        }
        result.recProductArray_.add(builderForValue.build());
        return this;
      }
      /**
       * The base class helper copies the values into the product list after the ArrayList has been
       * put in place.
       */
      public Builder addAllRecProductArray(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo> values) {
        if (result.recProductArray_.isEmpty()) {
          result.recProductArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo>();
        }
        super.addAll(values, result.recProductArray_);
        return this;
      }
      /**
       * Goes back to the shared empty list so that buildPartial skips wrapping.
       */
      public Builder clearRecProductArray() {
        result.recProductArray_ = java.util.Collections.emptyList();
        return this;
      }
      
      // optional string curHoldsWeight = 5;
      public boolean hasCurHoldsWeight() {
        return result.hasCurHoldsWeight();
      }
      public java.lang.String getCurHoldsWeight() {
        return result.getCurHoldsWeight();
      }
      public Builder setCurHoldsWeight(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCurHoldsWeight = true;
        result.curHoldsWeight_ = value;
        return this;
      }
      public Builder clearCurHoldsWeight() {
        result.hasCurHoldsWeight = false;
        result.curHoldsWeight_ = getDefaultInstance().getCurHoldsWeight();
        return this;
      }
      
      // optional string curHoldsAmount = 6;
      public boolean hasCurHoldsAmount() {
        return result.hasCurHoldsAmount();
      }
      public java.lang.String getCurHoldsAmount() {
        return result.getCurHoldsAmount();
      }
      public Builder setCurHoldsAmount(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCurHoldsAmount = true;
        result.curHoldsAmount_ = value;
        return this;
      }
      public Builder clearCurHoldsAmount() {
        result.hasCurHoldsAmount = false;
        result.curHoldsAmount_ = getDefaultInstance().getCurHoldsAmount();
        return this;
      }
      
      // optional string allocationDec = 7;
      public boolean hasAllocationDec() {
        return result.hasAllocationDec();
      }
      public java.lang.String getAllocationDec() {
        return result.getAllocationDec();
      }
      public Builder setAllocationDec(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAllocationDec = true;
        result.allocationDec_ = value;
        return this;
      }
      public Builder clearAllocationDec() {
        result.hasAllocationDec = false;
        result.allocationDec_ = getDefaultInstance().getAllocationDec();
        return this;
      }
      
      // optional string allocationUrl = 8;
      public boolean hasAllocationUrl() {
        return result.hasAllocationUrl();
      }
      public java.lang.String getAllocationUrl() {
        return result.getAllocationUrl();
      }
      public Builder setAllocationUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAllocationUrl = true;
        result.allocationUrl_ = value;
        return this;
      }
      public Builder clearAllocationUrl() {
        result.hasAllocationUrl = false;
        result.allocationUrl_ = getDefaultInstance().getAllocationUrl();
        return this;
      }
    }
    
    static {
      // Default instance built without field setup. initFields runs after the outer class has
      // finished its static setup.
      defaultInstance = new AssetAllocationInfo(true);
      // Forces the outer class's static initializer to run, for the same ordering reason as in the
      // other two messages.
      com.evlavo.fund.common.proto.AssetAllocationListProto.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * Product entry message made only of optional strings, fields 1 to 7. Having no list, it needs
   * no list handling during build or merge.
   */
  public static final class RecProductInfo extends
      com.google.protobuf.GeneratedMessage {
    // Use RecProductInfo.newBuilder() to construct.
    private RecProductInfo() {
      initFields();
    }
    /**
     * Used only for the default instance, which the static block finishes.
     */
    private RecProductInfo(boolean noInit) {}
    
    /**
     * Identity sentinel for the early return in Builder.mergeFrom.
     */
    private static final RecProductInfo defaultInstance;
    public static RecProductInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    public RecProductInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Filled by the outer assigner as message type index 2.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evlavo.fund.common.proto.AssetAllocationListProto.internal_static_RecProductInfo_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evlavo.fund.common.proto.AssetAllocationListProto.internal_static_RecProductInfo_fieldAccessorTable;
    }
    
    // optional string productCode = 1;
    public static final int PRODUCTCODE_FIELD_NUMBER = 1;
    /**
     * Presence flag. Only fields whose flag is set count toward size and output.
     */
    private boolean hasProductCode;
    private java.lang.String productCode_ = "";
    public boolean hasProductCode() { return hasProductCode; }
    public java.lang.String getProductCode() { return productCode_; }
    
    // optional string productName = 2;
    public static final int PRODUCTNAME_FIELD_NUMBER = 2;
    private boolean hasProductName;
    private java.lang.String productName_ = "";
    public boolean hasProductName() { return hasProductName; }
    public java.lang.String getProductName() { return productName_; }
    
    // optional string productTag = 3;
    public static final int PRODUCTTAG_FIELD_NUMBER = 3;
    private boolean hasProductTag;
    private java.lang.String productTag_ = "";
    public boolean hasProductTag() { return hasProductTag; }
    public java.lang.String getProductTag() { return productTag_; }
    
    // optional string productLimit = 4;
    public static final int PRODUCTLIMIT_FIELD_NUMBER = 4;
    private boolean hasProductLimit;
    private java.lang.String productLimit_ = "";
    public boolean hasProductLimit() { return hasProductLimit; }
    public java.lang.String getProductLimit() { return productLimit_; }
    
    // optional string producturl = 5;
    public static final int PRODUCTURL_FIELD_NUMBER = 5;
    private boolean hasProducturl;
    private java.lang.String producturl_ = "";
    public boolean hasProducturl() { return hasProducturl; }
    public java.lang.String getProducturl() { return producturl_; }
    
    // optional string productTimeLimit = 6;
    public static final int PRODUCTTIMELIMIT_FIELD_NUMBER = 6;
    private boolean hasProductTimeLimit;
    private java.lang.String productTimeLimit_ = "";
    public boolean hasProductTimeLimit() { return hasProductTimeLimit; }
    public java.lang.String getProductTimeLimit() { return productTimeLimit_; }
    
    // optional string allowGM = 7;
    public static final int ALLOWGM_FIELD_NUMBER = 7;
    private boolean hasAllowGM;
    private java.lang.String allowGM_ = "";
    public boolean hasAllowGM() { return hasAllowGM; }
    public java.lang.String getAllowGM() { return allowGM_; }
    
    /**
     * Empty, because every field is a string already set in its declaration.
     */
    private void initFields() {
    }
    /**
     * Always true. There are no required fields to check.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Nothing here is nested, so this call only fills this message's own size cache before
      // writing.
      getSerializedSize();
      if (hasProductCode()) {
        output.writeString(1, getProductCode());
      }
      if (hasProductName()) {
        output.writeString(2, getProductName());
      }
      if (hasProductTag()) {
        output.writeString(3, getProductTag());
      }
      if (hasProductLimit()) {
        output.writeString(4, getProductLimit());
      }
      if (hasProducturl()) {
        output.writeString(5, getProducturl());
      }
      if (hasProductTimeLimit()) {
        output.writeString(6, getProductTimeLimit());
      }
      if (hasAllowGM()) {
        output.writeString(7, getAllowGM());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Sums the seven optional strings that are present plus the unknown fields. For example, only
     * field 1 set to a 4-byte string gives 1 + 1 + 4 = 6 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasProductCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getProductCode());
      }
      if (hasProductName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getProductName());
      }
      if (hasProductTag()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getProductTag());
      }
      if (hasProductLimit()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getProductLimit());
      }
      if (hasProducturl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getProducturl());
      }
      if (hasProductTimeLimit()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getProductTimeLimit());
      }
      if (hasAllowGM()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getAllowGM());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Parses through a fresh builder and buildParsed, in the same way as the other two messages.
     */
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when the stream is already at its end, instead of throwing.
     */
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo parseDelimitedFrom(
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
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns an independent builder with its own message object.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * The product entry under construction, set to null after the builder is spent.
       */
      private com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo result;
      
      // Construct using com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo();
        return builder;
      }
      
      protected com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo();
        return this;
      }
      
      /**
       * Copies state into a new builder. With only immutable strings, nothing is shared that could
       * change.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo.getDescriptor();
      }
      
      public com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Fails only when the builder is already spent, since isInitialized is always true.
       */
      public com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * No list to wrap, so this just hands out the object and nulls the reference.
       */
      public com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo returnMe = result;
        // Makes the builder single-use, so later setters cannot alter the message just returned.
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo) {
          return mergeFrom((com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Every string set in other replaces ours, and every unset one leaves ours as it is.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo other) {
        // Merging the default instance is a no-op and returns early.
        if (other == com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo.getDefaultInstance()) return this;
        if (other.hasProductCode()) {
          setProductCode(other.getProductCode());
        }
        if (other.hasProductName()) {
          setProductName(other.getProductName());
        }
        if (other.hasProductTag()) {
          setProductTag(other.getProductTag());
        }
        if (other.hasProductLimit()) {
          setProductLimit(other.getProductLimit());
        }
        if (other.hasProducturl()) {
          setProducturl(other.getProducturl());
        }
        if (other.hasProductTimeLimit()) {
          setProductTimeLimit(other.getProductTimeLimit());
        }
        if (other.hasAllowGM()) {
          setAllowGM(other.getAllowGM());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Adds to the unknown fields already held instead of starting over.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          // Tags 10 to 58 are fields 1 to 7 with wire type 2. Any other tag goes to the default
          // branch.
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            // Unmatched tags are kept as unknown fields. An end-group tag ends the loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // A repeated occurrence of any string field overwrites the earlier value, so the last
            // one wins.
            case 10: {
              setProductCode(input.readString());
              break;
            }
            case 18: {
              setProductName(input.readString());
              break;
            }
            case 26: {
              setProductTag(input.readString());
              break;
            }
            case 34: {
              setProductLimit(input.readString());
              break;
            }
            case 42: {
              setProducturl(input.readString());
              break;
            }
            case 50: {
              setProductTimeLimit(input.readString());
              break;
            }
            // Tag 58 is (7 << 3) | 2, the last field.
            case 58: {
              setAllowGM(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional string productCode = 1;
      public boolean hasProductCode() {
        return result.hasProductCode();
      }
      public java.lang.String getProductCode() {
        return result.getProductCode();
      }
      /**
       * Null is refused. A successful call also marks the field as present.
       */
      public Builder setProductCode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProductCode = true;
        result.productCode_ = value;
        return this;
      }
      /**
       * Resets the value to the default instance's and clears the flag.
       */
      public Builder clearProductCode() {
        result.hasProductCode = false;
        result.productCode_ = getDefaultInstance().getProductCode();
        return this;
      }
      
      // optional string productName = 2;
      public boolean hasProductName() {
        return result.hasProductName();
      }
      public java.lang.String getProductName() {
        return result.getProductName();
      }
      public Builder setProductName(java.lang.String value) {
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
      
      // optional string productTag = 3;
      public boolean hasProductTag() {
        return result.hasProductTag();
      }
      public java.lang.String getProductTag() {
        return result.getProductTag();
      }
      public Builder setProductTag(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProductTag = true;
        result.productTag_ = value;
        return this;
      }
      public Builder clearProductTag() {
        result.hasProductTag = false;
        result.productTag_ = getDefaultInstance().getProductTag();
        return this;
      }
      
      // optional string productLimit = 4;
      public boolean hasProductLimit() {
        return result.hasProductLimit();
      }
      public java.lang.String getProductLimit() {
        return result.getProductLimit();
      }
      public Builder setProductLimit(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProductLimit = true;
        result.productLimit_ = value;
        return this;
      }
      public Builder clearProductLimit() {
        result.hasProductLimit = false;
        result.productLimit_ = getDefaultInstance().getProductLimit();
        return this;
      }
      
      // optional string producturl = 5;
      public boolean hasProducturl() {
        return result.hasProducturl();
      }
      public java.lang.String getProducturl() {
        return result.getProducturl();
      }
      public Builder setProducturl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProducturl = true;
        result.producturl_ = value;
        return this;
      }
      public Builder clearProducturl() {
        result.hasProducturl = false;
        result.producturl_ = getDefaultInstance().getProducturl();
        return this;
      }
      
      // optional string productTimeLimit = 6;
      public boolean hasProductTimeLimit() {
        return result.hasProductTimeLimit();
      }
      public java.lang.String getProductTimeLimit() {
        return result.getProductTimeLimit();
      }
      public Builder setProductTimeLimit(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProductTimeLimit = true;
        result.productTimeLimit_ = value;
        return this;
      }
      public Builder clearProductTimeLimit() {
        result.hasProductTimeLimit = false;
        result.productTimeLimit_ = getDefaultInstance().getProductTimeLimit();
        return this;
      }
      
      // optional string allowGM = 7;
      public boolean hasAllowGM() {
        return result.hasAllowGM();
      }
      public java.lang.String getAllowGM() {
        return result.getAllowGM();
      }
      /**
       * Sets the value and the presence flag together.
       */
      public Builder setAllowGM(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAllowGM = true;
        result.allowGM_ = value;
        return this;
      }
      /**
       * After this, writeTo omits field 7.
       */
      public Builder clearAllowGM() {
        result.hasAllowGM = false;
        result.allowGM_ = getDefaultInstance().getAllowGM();
        return this;
      }
    }
    
    static {
      // Default instance created without setup and finished below, after the outer class's
      // descriptors exist.
      defaultInstance = new RecProductInfo(true);
      com.evlavo.fund.common.proto.AssetAllocationListProto.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * Descriptor for message type index 0, set by the assigner and returned by
   * AssetAllocationListProtoInfo.getDescriptor.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_AssetAllocationListProtoInfo_descriptor;
  /**
   * Reflection table for the top-level message, built in the assigner from the descriptor above.
   */
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_AssetAllocationListProtoInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_AssetAllocationInfo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_AssetAllocationInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_RecProductInfo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_RecProductInfo_fieldAccessorTable;
  
  /**
   * File-level descriptor. It is valid once the static block below has completed, and it is the
   * dependency that other files' descriptors would reference.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned inside the assigner callback, not directly, because the library builds the descriptor
   * and then hands it back through that callback.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized file descriptor, split into several string literals. The library joins the
    // pieces and parses them, so none of the pieces may be edited on its own.
    java.lang.String[] descriptorData = {
      "\n\036AssetAllocationListProto.proto\032\014common.proto\"\212\001\n\034AssetAllocationListProtoInfo\022\036\n\006" +
      "common\030\001 \001(\0132\016.common.Common\0221\n\023allocatio" +
      "nInfoArray\030\002 \003(\0132\024.AssetAllocationInfo\022\027" +
      "\n\017CustHoldsAmount\030\003 \001(\t\"\347\001\n\023AssetAllocati" +
      "onInfo\022\026\n\016allocationCode\030\001 \001(\t\022\026\n\016alloca" +
      "tionName\030\002 \001(\t\022\030\n\020allocationWeight\030\003 \001(\t" +
      "\022(\n\017recProductArray\030\004 \003(\0132\017.RecProductIn" +
      "fo\022\026\n\016curHoldsWeight\030\005 \001(\t\022\026\n\016curHoldsAm" +
      "ount\030\006 \001(\t\022\025\n\rallocationDec\030\007 \001(\t\022\025\n\ral",
      "locationUrl\030\010 \001(\t\"\243\001\n\016RecProductInfo\022\023\n\013" +
      "productCode\030\001 \001(\t\022\023\n\013productName\030\002 \001(\t\022\022" +
      "\n\nproductTag\030\003 \001(\t\022\024\n\014productLimit\030\004 \001(\t" +
      "\022\022\n\nproducturl\030\005 \001(\t\022\030\n\020productTimeLimi" +
      "t\030\006 \001(\t\022\017\n\007allowGM\030\007 \001(\tB?\n#com.evlavo.w" +
      "ireless.entity.protobufB\030AssetAllocationL",
      "istProto"
    };
    // Callback the library calls once the file descriptor has been built. It stores the root and
    // looks up each message type.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // Stored first, because the lookups below go through getDescriptor().
          descriptor = root;
          // Indexes 0, 1 and 2 follow the order in which the message types appear in the
          // descriptor data. Reordering them would attach the wrong descriptor to a class.
          internal_static_AssetAllocationListProtoInfo_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names listed must follow the descriptor's field order, one per field, so that
          // reflection finds the matching has and get methods.
          internal_static_AssetAllocationListProtoInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_AssetAllocationListProtoInfo_descriptor,
              new java.lang.String[] { "Common", "AllocationInfoArray", "CustHoldsAmount", },
              com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo.class,
              com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationListProtoInfo.Builder.class);
          // Second message type, paired with AssetAllocationInfo and its eight accessor names.
          internal_static_AssetAllocationInfo_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_AssetAllocationInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_AssetAllocationInfo_descriptor,
              new java.lang.String[] { "AllocationCode", "AllocationName", "AllocationWeight", "RecProductArray", "CurHoldsWeight", "CurHoldsAmount", "AllocationDec", "AllocationUrl", },
              com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo.class,
              com.evlavo.fund.common.proto.AssetAllocationListProto.AssetAllocationInfo.Builder.class);
          // Third message type, paired with RecProductInfo and its seven accessor names.
          internal_static_RecProductInfo_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_RecProductInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_RecProductInfo_descriptor,
              new java.lang.String[] { "ProductCode", "ProductName", "ProductTag", "ProductLimit", "Producturl", "ProductTimeLimit", "AllowGM", },
              com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo.class,
              com.evlavo.fund.common.proto.AssetAllocationListProto.RecProductInfo.Builder.class);
          // Returning null tells the library that no extension registry is needed, since the file
          // declares no extensions.
          return null;
        }
      };
    // Parses the descriptor data against the Common file's descriptor as its one dependency. That
    // call initializes the Common classes before this file's descriptors exist.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(),
        }, assigner);
  }
  
  /**
   * Empty on purpose. Calling any static method forces this class's static initializer to run, and
   * that is all the nested messages need from it.
   */
  public static void internalForceInit() {}
}
