package com.evlavo.fund.common.proto;

/**
 * Holder for the two message classes and the descriptor state they share; it has a private
 * constructor and is never instantiated.
 */
public final class UserCompositeListProto {
  private UserCompositeListProto() {}
  /**
   * Nothing is registered here because the message definitions declare no extensions, so callers
   * may pass any registry or skip this call.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * The list message: field 1 is an optional common header and field 2 a repeated list of entries
   * kept in the order they were added or parsed.
   */
  public static final class UserCompositeListProtoInfo extends
      com.google.protobuf.GeneratedMessage {
    // Use UserCompositeListProtoInfo.newBuilder() to construct.
    private UserCompositeListProtoInfo() {
      // Filling common_ with the header type's default instance means getCommon returns a usable
      // empty header rather than null whenever hasCommon is false.
      initFields();
    }
    /**
     * Skips initFields so the static block can create the default instance before the outer
     * descriptors exist and fill its fields afterwards.
     */
    private UserCompositeListProtoInfo(boolean noInit) {}
    
    /**
     * Shared immutable empty message; mergeFrom compares against it by identity to skip merging,
     * so it must be the single object made in the static block.
     */
    private static final UserCompositeListProtoInfo defaultInstance;
    public static UserCompositeListProtoInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    public UserCompositeListProtoInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Returns the descriptor assigned by the outer class's static block; reflection-based
     * operations in the base class depend on it.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evlavo.fund.common.proto.UserCompositeListProto.internal_static_UserCompositeListProtoInfo_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evlavo.fund.common.proto.UserCompositeListProto.internal_static_UserCompositeListProtoInfo_fieldAccessorTable;
    }
    
    // optional .common.Common common = 1;
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Presence flag kept apart from the value, so a header that was set to its default instance
     * still counts as present and is still written.
     */
    private boolean hasCommon;
    /**
     * Never null once initFields has run, because both clearCommon and initFields store the header
     * type's default instance here.
     */
    private com.evlavo.fund.net.entity.proto.CommonProtos.Common common_;
    public boolean hasCommon() { return hasCommon; }
    public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() { return common_; }
    
    // repeated .UserCompositeInfo userCompositeList = 2;
    public static final int USERCOMPOSITELIST_FIELD_NUMBER = 2;
    /**
     * Starts as the shared immutable empty list; the builder replaces it with an ArrayList before
     * the first add, so this list object is never modified directly.
     */
    private java.util.List<UserCompositeInfo> userCompositeList_ =
      java.util.Collections.emptyList();
    /**
     * Returns the list object itself; on a built message it is the unmodifiable wrapper set by
     * buildPartial, so callers cannot change it.
     */
    public java.util.List<UserCompositeInfo> getUserCompositeListList() {
      return userCompositeList_;
    }
    public int getUserCompositeListCount() { return userCompositeList_.size(); }
    /**
     * Delegates to List.get, so an index outside 0 to count minus 1 throws
     * IndexOutOfBoundsException.
     */
    public UserCompositeInfo getUserCompositeList(int index) {
      return userCompositeList_.get(index);
    }
    
    private void initFields() {
      common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
    }
    /**
     * Neither message type has required fields, so this is always true and build and buildParsed
     * never throw for missing fields.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Cache of the encoded length, with -1 meaning not yet computed; a real size is never
     * negative, so -1 cannot collide with a valid value.
     */
    private int memoizedSerializedSize = -1;
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computing the size first fills this message's cache, and the per-element
      // computeMessageSize calls fill each entry's cache, so the length prefixes written by
      // writeMessage reuse those values instead of recomputing them.
      getSerializedSize();
      if (hasCommon()) {
        output.writeMessage(1, getCommon());
      }
      // Every entry becomes its own length-delimited record with field number 2, in list order; an
      // empty list writes nothing for this field.
      for (UserCompositeInfo element : getUserCompositeListList()) {
        output.writeMessage(2, element);
      }
      // Unknown fields kept from parsing are written last, so data with field numbers this class
      // does not know passes through a parse and reserialize round trip.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * Returns the cached value after the first call; the cache is not cleared, so the result
     * reflects the fields as they were at that first call.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasCommon()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      // Each entry's size already includes its own tag and length prefix, added by
      // computeMessageSize for field 2.
      for (UserCompositeInfo element : getUserCompositeListList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, element);
      }
      // Unknown fields add their stored encoded size so the total matches exactly what writeTo
      // emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Every parseFrom overload follows the same path: a fresh builder merges the whole input and
     * buildParsed turns it into a message, so malformed bytes surface as
     * InvalidProtocolBufferException or IOException.
     */
    public static UserCompositeListProtoInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static UserCompositeListProtoInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static UserCompositeListProtoInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static UserCompositeListProtoInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static UserCompositeListProtoInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static UserCompositeListProtoInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed message; returns null when mergeDelimitedFrom reports that the
     * stream ended before any bytes, which lets a caller loop until null.
     */
    public static UserCompositeListProtoInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static UserCompositeListProtoInfo parseDelimitedFrom(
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
    public static UserCompositeListProtoInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static UserCompositeListProtoInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call creates a separate builder with its own result object, so builders never share
     * state.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts a builder already merged with the prototype, so present fields are copied and list
     * entries are appended to an empty list.
     */
    public static Builder newBuilder(UserCompositeListProtoInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * The message itself is not changed; its values are merged into a new builder that can then be
     * edited and built.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable front for the message; setters write straight into result, and building hands that
     * same object out and leaves the builder without one.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * The message being filled; null after build or buildPartial, which the methods below use to
       * reject further use.
       */
      private UserCompositeListProtoInfo result;
      
      // Construct using UserCompositeListProtoInfo.newBuilder()
      private Builder() {}
      
      /**
       * The only way to get a builder; it pairs the new builder with an empty message whose header
       * already holds the default instance.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new UserCompositeListProtoInfo();
        return builder;
      }
      
      protected UserCompositeListProtoInfo internalGetResult() {
        return result;
      }
      
      /**
       * Discards every field by swapping in a new empty message; it throws once the builder has
       * been built because result is then null.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new UserCompositeListProtoInfo();
        return this;
      }
      
      /**
       * Produces an independent builder by merging the current result into a fresh one; list
       * entries are copied into a new list, the entry objects themselves are shared.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return UserCompositeListProtoInfo.getDescriptor();
      }
      
      public UserCompositeListProtoInfo getDefaultInstanceForType() {
        return UserCompositeListProtoInfo.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * The isInitialized check can never fail here, so this reaches buildPartial, which throws if
       * build was already called.
       */
      public UserCompositeListProtoInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Used only by the parse methods; it reports missing required fields as a parse error rather
       * than an unchecked exception, though for this type none exist.
       */
      private UserCompositeListProtoInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands the message out and disables the builder, so further setter calls will fail with
       * NullPointerException on the null result.
       */
      public UserCompositeListProtoInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Identity check against the shared empty list: a list that was never filled stays the
        // shared immutable one, while a filled ArrayList is wrapped so the built message cannot be
        // changed through it.
        if (result.userCompositeList_ != java.util.Collections.EMPTY_LIST) {
          result.userCompositeList_ =
            java.util.Collections.unmodifiableList(result.userCompositeList_);
        }
        UserCompositeListProtoInfo returnMe = result;
        // Dropping the reference is what prevents later setters from changing a message that has
        // already been handed out.
        result = null;
        return returnMe;
      }
      
      /**
       * Same-type messages take the typed fast path; any other message type falls back to the base
       * class's descriptor-driven merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof UserCompositeListProtoInfo) {
          return mergeFrom((UserCompositeListProtoInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Merge rules: a present header is merged field by field into ours, list entries are
       * appended after ours, and unknown fields are combined.
       */
      public Builder mergeFrom(UserCompositeListProtoInfo other) {
        // Merging the default instance would change nothing, so it returns early by identity.
        if (other == UserCompositeListProtoInfo.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          mergeCommon(other.getCommon());
        }
        // Appends rather than replaces, so merging a message with 2 entries into a builder holding
        // 3 leaves 5, in the order 3 then 2.
        if (!other.userCompositeList_.isEmpty()) {
          // The current list may be the immutable shared empty list, so an empty list is swapped
          // for a fresh ArrayList before addAll.
          if (result.userCompositeList_.isEmpty()) {
            result.userCompositeList_ = new java.util.ArrayList<UserCompositeInfo>();
          }
          result.userCompositeList_.addAll(other.userCompositeList_);
        }
        // Keeps field data neither class knows, so it is written back out by writeTo.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Reads tags until end of input or an end-group tag, dispatching each known field to its
       * setter and storing any other field among the unknown fields.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // A tag is the field number shifted left by 3 combined with the wire type, so field 1 as
          // a length-delimited value is 1 times 8 plus 2, which is 10, and field 2 is 18.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which is the normal way this loop
            // finishes.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            // Unknown field numbers, or known ones with an unexpected wire type, are kept;
            // parseUnknownField returns false on an end-group tag, which ends this nested message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // Field 1 as a length-delimited message.
            case 10: {
              com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder = com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder();
              // When the header appears more than once, the later occurrence is merged over the
              // earlier one instead of replacing it, as singular message fields require.
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setCommon(subBuilder.buildPartial());
              break;
            }
            // Field 2: each occurrence is parsed into its own entry and appended, so the list
            // keeps the order the entries had on the wire.
            case 18: {
              UserCompositeInfo.Builder subBuilder = UserCompositeInfo.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addUserCompositeList(subBuilder.buildPartial());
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
       * Replaces any earlier header outright, unlike mergeCommon; null is rejected before anything
       * is changed.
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
       * Builds the given builder at the time of the call, so later changes to that builder do not
       * reach this message.
       */
      public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder builderForValue) {
        result.hasCommon = true;
        result.common_ = builderForValue.build();
        return this;
      }
      /**
       * If a non-default header is already present the two are merged, with fields present in
       * value overriding ours; otherwise value is stored as is.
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
       * Marks the header absent and restores the default instance so getCommon still returns a
       * usable object.
       */
      public Builder clearCommon() {
        result.hasCommon = false;
        result.common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
        return this;
      }
      
      // repeated .UserCompositeInfo userCompositeList = 2;
      public java.util.List<UserCompositeInfo> getUserCompositeListList() {
        // An unmodifiable view of the live list: it shows later adds but cannot be used to change
        // the entries.
        return java.util.Collections.unmodifiableList(result.userCompositeList_);
      }
      public int getUserCompositeListCount() {
        return result.getUserCompositeListCount();
      }
      public UserCompositeInfo getUserCompositeList(int index) {
        return result.getUserCompositeList(index);
      }
      /**
       * The index must already exist; List.set throws when it is out of range or when the list is
       * still the shared empty one.
       */
      public Builder setUserCompositeList(int index, UserCompositeInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.userCompositeList_.set(index, value);
        return this;
      }
      public Builder setUserCompositeList(int index, UserCompositeInfo.Builder builderForValue) {
        result.userCompositeList_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Rejects null before the list is touched, so a failed call leaves the builder unchanged.
       */
      public Builder addUserCompositeList(UserCompositeInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Swaps the possibly immutable shared empty list for an ArrayList before the first add; an
        // empty ArrayList is also replaced, which changes nothing visible.
        if (result.userCompositeList_.isEmpty()) {
          result.userCompositeList_ = new java.util.ArrayList<UserCompositeInfo>();
        }
        result.userCompositeList_.add(value);
        return this;
      }
      /**
       * Builds the given builder now and appends the result.
       */
      public Builder addUserCompositeList(UserCompositeInfo.Builder builderForValue) {
        if (result.userCompositeList_.isEmpty()) {
          result.userCompositeList_ = new java.util.ArrayList<UserCompositeInfo>();
        }
        result.userCompositeList_.add(builderForValue.build());
        return this;
      }
      /**
       * Appends every value in iteration order through the base builder's addAll helper, after
       * ensuring the list can be changed.
       */
      public Builder addAllUserCompositeList(
          java.lang.Iterable<? extends UserCompositeInfo> values) {
        if (result.userCompositeList_.isEmpty()) {
          result.userCompositeList_ = new java.util.ArrayList<UserCompositeInfo>();
        }
        super.addAll(values, result.userCompositeList_);
        return this;
      }
      /**
       * Resets to the shared empty list, so the next add makes a new ArrayList and the earlier
       * list is left untouched.
       */
      public Builder clearUserCompositeList() {
        result.userCompositeList_ = java.util.Collections.emptyList();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:UserCompositeListProtoInfo)
    }
    
    static {
      // The default instance is created without field defaults because those defaults refer to
      // other message types that must be ready first.
      defaultInstance = new UserCompositeListProtoInfo(true);
      // Calling this empty static method makes the JVM run the outer class's static block, which
      // builds the descriptors, before initFields runs.
      com.evlavo.fund.common.proto.UserCompositeListProto.internalForceInit();
      // Now the default instance's header field gets its own default instance, matching what every
      // other new message gets.
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:UserCompositeListProtoInfo)
  }
  
  /**
   * The entry message: twelve optional fields, eleven strings and one nested detail message, plus
   * a position that is not part of the wire format and is used for ordering.
   */
  public static final class UserCompositeInfo extends
      com.google.protobuf.GeneratedMessage
      implements Comparable<UserCompositeInfo>{
    // Use UserCompositeInfo.newBuilder() to construct.
    private UserCompositeInfo() {
      initFields();
    }
    /**
     * Used only by the static block to create the default instance before its nested detail
     * default is filled in.
     */
    private UserCompositeInfo(boolean noInit) {}
    
    private static final UserCompositeInfo defaultInstance;
    public static UserCompositeInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    public UserCompositeInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evlavo.fund.common.proto.UserCompositeListProto.internal_static_UserCompositeInfo_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evlavo.fund.common.proto.UserCompositeListProto.internal_static_UserCompositeInfo_fieldAccessorTable;
    }
    
    /**
     * Kept only in this object: writeTo, getSerializedSize, both mergeFrom methods and the builder
     * never read or copy it, so it is 0 after parsing, toBuilder or clone.
     */
    private int pos;
    
    /**
     * Reads the position that compareTo sorts by.
     */
    public int getPos() {
    	return pos;
    }
    
    /**
     * Changes a built message in place; because pos is not serialized, the cached size stays
     * correct.
     */
    public void setPos(int pos) {
    	this.pos = pos;
    }
    
    /**
     * Orders entries by ascending pos using the difference of the two positions, so an entry at 2
     * sorts before one at 5 because 2 minus 5 is negative; entries with equal pos compare as 0.
     */
    public int compareTo(UserCompositeInfo userCompositeInfo) {
    	int result = this.getPos() - userCompositeInfo.getPos();
    	
    	return result;
    }
    
    // optional string createDate = 1;
    public static final int CREATEDATE_FIELD_NUMBER = 1;
    /**
     * Presence is tracked apart from the value, so setting a field to the same value as its
     * default still marks it present and writes it.
     */
    private boolean hasCreateDate;
    /**
     * Default value that a getter returns when the field was never set or was cleared; the same
     * pattern repeats for every string field below.
     */
    private java.lang.String createDate_ = "";
    public boolean hasCreateDate() { return hasCreateDate; }
    public java.lang.String getCreateDate() { return createDate_; }
    
    // optional string zhlxcode = 2;
    public static final int ZHLXCODE_FIELD_NUMBER = 2;
    private boolean hasZhlxcode;
    private java.lang.String zhlxcode_ = "";
    public boolean hasZhlxcode() { return hasZhlxcode; }
    public java.lang.String getZhlxcode() { return zhlxcode_; }
    
    // optional string zhlxname = 3;
    public static final int ZHLXNAME_FIELD_NUMBER = 3;
    private boolean hasZhlxname;
    private java.lang.String zhlxname_ = "";
    public boolean hasZhlxname() { return hasZhlxname; }
    public java.lang.String getZhlxname() { return zhlxname_; }
    
    // optional string zhame = 4;
    public static final int ZHAME_FIELD_NUMBER = 4;
    private boolean hasZhame;
    private java.lang.String zhame_ = "";
    public boolean hasZhame() { return hasZhame; }
    public java.lang.String getZhame() { return zhame_; }
    
    // optional string hbValue = 5;
    public static final int HBVALUE_FIELD_NUMBER = 5;
    private boolean hasHbValue;
    private java.lang.String hbValue_ = "";
    public boolean hasHbValue() { return hasHbValue; }
    public java.lang.String getHbValue() { return hbValue_; }
    
    // optional string hbJzrq = 6;
    public static final int HBJZRQ_FIELD_NUMBER = 6;
    private boolean hasHbJzrq;
    private java.lang.String hbJzrq_ = "";
    public boolean hasHbJzrq() { return hasHbJzrq; }
    public java.lang.String getHbJzrq() { return hbJzrq_; }
    
    // optional string cpid = 7;
    public static final int CPID_FIELD_NUMBER = 7;
    private boolean hasCpid;
    private java.lang.String cpid_ = "";
    public boolean hasCpid() { return hasCpid; }
    public java.lang.String getCpid() { return cpid_; }
    
    // optional .CompDetailProtoInfo compDetailInfo = 8;
    public static final int COMPDETAILINFO_FIELD_NUMBER = 8;
    /**
     * The one message-valued field of the entry; it holds the detail type's default instance when
     * absent, so the getter does not return null.
     */
    private boolean hasCompDetailInfo;
    private com.evlavo.fund.common.proto.CompDetailProto.CompDetailProtoInfo compDetailInfo_;
    public boolean hasCompDetailInfo() { return hasCompDetailInfo; }
    public com.evlavo.fund.common.proto.CompDetailProto.CompDetailProtoInfo getCompDetailInfo() { return compDetailInfo_; }
    
    // optional string createDateDesc = 9;
    public static final int CREATEDATEDESC_FIELD_NUMBER = 9;
    private boolean hasCreateDateDesc;
    private java.lang.String createDateDesc_ = "";
    public boolean hasCreateDateDesc() { return hasCreateDateDesc; }
    public java.lang.String getCreateDateDesc() { return createDateDesc_; }
    
    // optional string hbdr = 10;
    public static final int HBDR_FIELD_NUMBER = 10;
    private boolean hasHbdr;
    private java.lang.String hbdr_ = "";
    public boolean hasHbdr() { return hasHbdr; }
    public java.lang.String getHbdr() { return hbdr_; }
    
    // optional string zhdm = 11;
    public static final int ZHDM_FIELD_NUMBER = 11;
    private boolean hasZhdm;
    private java.lang.String zhdm_ = "";
    public boolean hasZhdm() { return hasZhdm; }
    public java.lang.String getZhdm() { return zhdm_; }
    
    // optional string gmzt = 12;
    public static final int GMZT_FIELD_NUMBER = 12;
    private boolean hasGmzt;
    private java.lang.String gmzt_ = "";
    public boolean hasGmzt() { return hasGmzt; }
    public java.lang.String getGmzt() { return gmzt_; }
    
    /**
     * Fills only the nested detail field, the strings already having their defaults from their
     * field initializers.
     */
    private void initFields() {
      compDetailInfo_ = com.evlavo.fund.common.proto.CompDetailProto.CompDetailProtoInfo.getDefaultInstance();
    }
    /**
     * No required fields, so every entry counts as complete and builds without checks.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Size cache with -1 as not computed, as in the list message.
     */
    private int memoizedSerializedSize = -1;
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before writing, so a parent's length prefix and this body agree.
      getSerializedSize();
      // Only fields with their presence flag set are written, in ascending field number, each as a
      // length-delimited string record.
      if (hasCreateDate()) {
        output.writeString(1, getCreateDate());
      }
      if (hasZhlxcode()) {
        output.writeString(2, getZhlxcode());
      }
      if (hasZhlxname()) {
        output.writeString(3, getZhlxname());
      }
      if (hasZhame()) {
        output.writeString(4, getZhame());
      }
      if (hasHbValue()) {
        output.writeString(5, getHbValue());
      }
      if (hasHbJzrq()) {
        output.writeString(6, getHbJzrq());
      }
      if (hasCpid()) {
        output.writeString(7, getCpid());
      }
      // The nested detail message is written with its own length prefix under field number 8.
      if (hasCompDetailInfo()) {
        output.writeMessage(8, getCompDetailInfo());
      }
      if (hasCreateDateDesc()) {
        output.writeString(9, getCreateDateDesc());
      }
      if (hasHbdr()) {
        output.writeString(10, getHbdr());
      }
      if (hasZhdm()) {
        output.writeString(11, getZhdm());
      }
      if (hasGmzt()) {
        output.writeString(12, getGmzt());
      }
      // Unknown fields from parsing are emitted after all known ones.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * Computes once and then returns the cache; changes made after the first call are not
     * reflected in the returned value.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // computeStringSize counts the tag, the length varint and the UTF-8 bytes; for a cpid of two
      // ASCII characters under field 7 that is 1 plus 1 plus 2, which gives 4.
      if (hasCreateDate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getCreateDate());
      }
      if (hasZhlxcode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getZhlxcode());
      }
      if (hasZhlxname()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getZhlxname());
      }
      if (hasZhame()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getZhame());
      }
      if (hasHbValue()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getHbValue());
      }
      if (hasHbJzrq()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getHbJzrq());
      }
      if (hasCpid()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getCpid());
      }
      if (hasCompDetailInfo()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, getCompDetailInfo());
      }
      if (hasCreateDateDesc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getCreateDateDesc());
      }
      if (hasHbdr()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getHbdr());
      }
      if (hasZhdm()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getZhdm());
      }
      if (hasGmzt()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getGmzt());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Every parse overload builds a fresh builder, merges all input and finishes with buildParsed,
     * so malformed input throws instead of returning a partial entry.
     */
    public static UserCompositeInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static UserCompositeInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static UserCompositeInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static UserCompositeInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static UserCompositeInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static UserCompositeInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when the stream is already at its end before the length prefix, otherwise reads
     * exactly one prefixed entry.
     */
    public static UserCompositeInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static UserCompositeInfo parseDelimitedFrom(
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
    public static UserCompositeInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static UserCompositeInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call creates an independent builder backed by a new empty entry.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(UserCompositeInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Builder for one entry; setters write straight into result and building releases it, leaving
     * the builder unusable.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      private UserCompositeInfo result;
      
      // Construct using UserCompositeInfo.newBuilder()
      private Builder() {}
      
      /**
       * The only way to get a builder; it pairs the builder with a new entry whose nested detail
       * holds the default instance.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new UserCompositeInfo();
        return builder;
      }
      
      protected UserCompositeInfo internalGetResult() {
        return result;
      }
      
      /**
       * Starts over with an empty entry; throws after build since result is then null.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new UserCompositeInfo();
        return this;
      }
      
      /**
       * Copies the current fields into a new builder through mergeFrom; pos is not copied.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return UserCompositeInfo.getDescriptor();
      }
      
      public UserCompositeInfo getDefaultInstanceForType() {
        return UserCompositeInfo.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * The isInitialized check cannot fail, so this reaches buildPartial, which throws if the
       * builder was already built.
       */
      public UserCompositeInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Parse-side build that would turn missing required fields into a protocol error; none exist
       * for this type.
       */
      private UserCompositeInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * There is no list here to freeze, so it only hands over the entry and clears result so the
       * builder cannot change it afterwards.
       */
      public UserCompositeInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        UserCompositeInfo returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Same-type messages use the typed merge; others go through the base class's
       * descriptor-driven merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof UserCompositeInfo) {
          return mergeFrom((UserCompositeInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * For each field that other has, string fields overwrite ours and the detail field is
       * merged; fields other lacks keep our values, and pos is left out.
       */
      public Builder mergeFrom(UserCompositeInfo other) {
        // Merging the default instance changes nothing, so identity with it returns early.
        if (other == UserCompositeInfo.getDefaultInstance()) return this;
        if (other.hasCreateDate()) {
          setCreateDate(other.getCreateDate());
        }
        if (other.hasZhlxcode()) {
          setZhlxcode(other.getZhlxcode());
        }
        if (other.hasZhlxname()) {
          setZhlxname(other.getZhlxname());
        }
        if (other.hasZhame()) {
          setZhame(other.getZhame());
        }
        if (other.hasHbValue()) {
          setHbValue(other.getHbValue());
        }
        if (other.hasHbJzrq()) {
          setHbJzrq(other.getHbJzrq());
        }
        if (other.hasCpid()) {
          setCpid(other.getCpid());
        }
        // Merges rather than overwrites, so detail fields present only in our copy survive.
        if (other.hasCompDetailInfo()) {
          mergeCompDetailInfo(other.getCompDetailInfo());
        }
        if (other.hasCreateDateDesc()) {
          setCreateDateDesc(other.getCreateDateDesc());
        }
        if (other.hasHbdr()) {
          setHbdr(other.getHbdr());
        }
        if (other.hasZhdm()) {
          setZhdm(other.getZhdm());
        }
        if (other.hasGmzt()) {
          setGmzt(other.getGmzt());
        }
        // Combines unknown fields so data from both sides is kept for writing.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Reads tags until end of input or an end-group tag and sends each known field to its
       * setter; later occurrences of a string field replace earlier ones.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // Each tag is the field number times 8 plus wire type 2 for strings and messages, so the
          // cases run 10, 18, 26 up to 98 for fields 1 to 12.
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 marks the end of the input and finishes the parse normally.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            // Unrecognized tags are kept among the unknown fields; a false return signals an
            // end-group tag and ends this message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // Field 1, string; the empty and the non-empty string both mark the field present.
            case 10: {
              setCreateDate(input.readString());
              break;
            }
            case 18: {
              setZhlxcode(input.readString());
              break;
            }
            case 26: {
              setZhlxname(input.readString());
              break;
            }
            case 34: {
              setZhame(input.readString());
              break;
            }
            case 42: {
              setHbValue(input.readString());
              break;
            }
            case 50: {
              setHbJzrq(input.readString());
              break;
            }
            case 58: {
              setCpid(input.readString());
              break;
            }
            // Field 8 is 8 times 8 plus 2, which is 66; a repeated occurrence is merged into the
            // detail already read instead of replacing it.
            case 66: {
              com.evlavo.fund.common.proto.CompDetailProto.CompDetailProtoInfo.Builder subBuilder = com.evlavo.fund.common.proto.CompDetailProto.CompDetailProtoInfo.newBuilder();
              if (hasCompDetailInfo()) {
                subBuilder.mergeFrom(getCompDetailInfo());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setCompDetailInfo(subBuilder.buildPartial());
              break;
            }
            case 74: {
              setCreateDateDesc(input.readString());
              break;
            }
            case 82: {
              setHbdr(input.readString());
              break;
            }
            case 90: {
              setZhdm(input.readString());
              break;
            }
            case 98: {
              setGmzt(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional string createDate = 1;
      public boolean hasCreateDate() {
        return result.hasCreateDate();
      }
      public java.lang.String getCreateDate() {
        return result.getCreateDate();
      }
      /**
       * Null is rejected before anything changes; any other string, including an empty one, marks
       * the field present.
       */
      public Builder setCreateDate(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasCreateDate = true;
        result.createDate_ = value;
        return this;
      }
      /**
       * Marks the field absent and restores the default instance's value, so the field is no
       * longer written.
       */
      public Builder clearCreateDate() {
        result.hasCreateDate = false;
        result.createDate_ = getDefaultInstance().getCreateDate();
        return this;
      }
      
      // optional string zhlxcode = 2;
      public boolean hasZhlxcode() {
        return result.hasZhlxcode();
      }
      public java.lang.String getZhlxcode() {
        return result.getZhlxcode();
      }
      public Builder setZhlxcode(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasZhlxcode = true;
        result.zhlxcode_ = value;
        return this;
      }
      public Builder clearZhlxcode() {
        result.hasZhlxcode = false;
        result.zhlxcode_ = getDefaultInstance().getZhlxcode();
        return this;
      }
      
      // optional string zhlxname = 3;
      public boolean hasZhlxname() {
        return result.hasZhlxname();
      }
      public java.lang.String getZhlxname() {
        return result.getZhlxname();
      }
      public Builder setZhlxname(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasZhlxname = true;
        result.zhlxname_ = value;
        return this;
      }
      public Builder clearZhlxname() {
        result.hasZhlxname = false;
        result.zhlxname_ = getDefaultInstance().getZhlxname();
        return this;
      }
      
      // optional string zhame = 4;
      public boolean hasZhame() {
        return result.hasZhame();
      }
      public java.lang.String getZhame() {
        return result.getZhame();
      }
      public Builder setZhame(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasZhame = true;
        result.zhame_ = value;
        return this;
      }
      public Builder clearZhame() {
        result.hasZhame = false;
        result.zhame_ = getDefaultInstance().getZhame();
        return this;
      }
      
      // optional string hbValue = 5;
      public boolean hasHbValue() {
        return result.hasHbValue();
      }
      public java.lang.String getHbValue() {
        return result.getHbValue();
      }
      public Builder setHbValue(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHbValue = true;
        result.hbValue_ = value;
        return this;
      }
      public Builder clearHbValue() {
        result.hasHbValue = false;
        result.hbValue_ = getDefaultInstance().getHbValue();
        return this;
      }
      
      // optional string hbJzrq = 6;
      public boolean hasHbJzrq() {
        return result.hasHbJzrq();
      }
      public java.lang.String getHbJzrq() {
        return result.getHbJzrq();
      }
      public Builder setHbJzrq(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHbJzrq = true;
        result.hbJzrq_ = value;
        return this;
      }
      public Builder clearHbJzrq() {
        result.hasHbJzrq = false;
        result.hbJzrq_ = getDefaultInstance().getHbJzrq();
        return this;
      }
      
      // optional string cpid = 7;
      public boolean hasCpid() {
        return result.hasCpid();
      }
      public java.lang.String getCpid() {
        return result.getCpid();
      }
      public Builder setCpid(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasCpid = true;
        result.cpid_ = value;
        return this;
      }
      public Builder clearCpid() {
        result.hasCpid = false;
        result.cpid_ = getDefaultInstance().getCpid();
        return this;
      }
      
      // optional .CompDetailProtoInfo compDetailInfo = 8;
      public boolean hasCompDetailInfo() {
        return result.hasCompDetailInfo();
      }
      public com.evlavo.fund.common.proto.CompDetailProto.CompDetailProtoInfo getCompDetailInfo() {
        return result.getCompDetailInfo();
      }
      /**
       * Replaces the nested detail outright; mergeCompDetailInfo combines instead.
       */
      public Builder setCompDetailInfo(com.evlavo.fund.common.proto.CompDetailProto.CompDetailProtoInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCompDetailInfo = true;
        result.compDetailInfo_ = value;
        return this;
      }
      /**
       * Builds the given builder at this point, so later edits to it do not reach this entry.
       */
      public Builder setCompDetailInfo(com.evlavo.fund.common.proto.CompDetailProto.CompDetailProtoInfo.Builder builderForValue) {
        result.hasCompDetailInfo = true;
        result.compDetailInfo_ = builderForValue.build();
        return this;
      }
      /**
       * Merges into an existing non-default detail, with fields present in value taking
       * precedence; otherwise stores value as is, then marks the field present.
       */
      public Builder mergeCompDetailInfo(com.evlavo.fund.common.proto.CompDetailProto.CompDetailProtoInfo value) {
        if (result.hasCompDetailInfo() &&
            result.compDetailInfo_ != com.evlavo.fund.common.proto.CompDetailProto.CompDetailProtoInfo.getDefaultInstance()) {
          result.compDetailInfo_ =
            com.evlavo.fund.common.proto.CompDetailProto.CompDetailProtoInfo.newBuilder(result.compDetailInfo_).mergeFrom(value).buildPartial();
        } else {
          result.compDetailInfo_ = value;
        }
        result.hasCompDetailInfo = true;
        return this;
      }
      /**
       * Marks the detail absent and stores the detail type's default instance so the getter stays
       * non-null.
       */
      public Builder clearCompDetailInfo() {
        result.hasCompDetailInfo = false;
        result.compDetailInfo_ = com.evlavo.fund.common.proto.CompDetailProto.CompDetailProtoInfo.getDefaultInstance();
        return this;
      }
      
      // optional string createDateDesc = 9;
      public boolean hasCreateDateDesc() {
        return result.hasCreateDateDesc();
      }
      public java.lang.String getCreateDateDesc() {
        return result.getCreateDateDesc();
      }
      public Builder setCreateDateDesc(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasCreateDateDesc = true;
        result.createDateDesc_ = value;
        return this;
      }
      public Builder clearCreateDateDesc() {
        result.hasCreateDateDesc = false;
        result.createDateDesc_ = getDefaultInstance().getCreateDateDesc();
        return this;
      }
      
      // optional string hbdr = 10;
      public boolean hasHbdr() {
        return result.hasHbdr();
      }
      public java.lang.String getHbdr() {
        return result.getHbdr();
      }
      public Builder setHbdr(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHbdr = true;
        result.hbdr_ = value;
        return this;
      }
      public Builder clearHbdr() {
        result.hasHbdr = false;
        result.hbdr_ = getDefaultInstance().getHbdr();
        return this;
      }
      
      // optional string zhdm = 11;
      public boolean hasZhdm() {
        return result.hasZhdm();
      }
      public java.lang.String getZhdm() {
        return result.getZhdm();
      }
      public Builder setZhdm(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasZhdm = true;
        result.zhdm_ = value;
        return this;
      }
      public Builder clearZhdm() {
        result.hasZhdm = false;
        result.zhdm_ = getDefaultInstance().getZhdm();
        return this;
      }
      
      // optional string gmzt = 12;
      public boolean hasGmzt() {
        return result.hasGmzt();
      }
      public java.lang.String getGmzt() {
        return result.getGmzt();
      }
      /**
       * Last of the string setters, with the same null check and presence rule as the others.
       */
      public Builder setGmzt(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasGmzt = true;
        result.gmzt_ = value;
        return this;
      }
      /**
       * Clears field 12 the same way as the other string fields.
       */
      public Builder clearGmzt() {
        result.hasGmzt = false;
        result.gmzt_ = getDefaultInstance().getGmzt();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:UserCompositeInfo)
    }
    
    static {
      // Created without initFields because the nested detail type's default instance may only be
      // taken once the descriptors are built.
      defaultInstance = new UserCompositeInfo(true);
      // Forces the outer static block to run first, which builds this file's descriptor and its
      // two dependencies.
      com.evlavo.fund.common.proto.UserCompositeListProto.internalForceInit();
      // Gives the default entry the nested detail default, so its getter does not return null
      // either.
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:UserCompositeInfo)
  }
  
  /**
   * Descriptors and accessor tables for both messages; all four stay null until the assigner below
   * runs during class initialization.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_UserCompositeListProtoInfo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_UserCompositeListProtoInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_UserCompositeInfo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_UserCompositeInfo_fieldAccessorTable;
  
  /**
   * The file descriptor for both messages, available once the outer class has initialized.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of this file, split into string chunks that are joined and parsed by
    // the library; its contents must agree with the field numbers and names used in the classes
    // above.
    java.lang.String[] descriptorData = {
      "\n\027userCompositeList.proto\032\014common.proto" +
      "\032\025compDetailProto.proto\"k\n\032UserComposit" +
      "eListProtoInfo\022\036\n\006common\030\001 \001(\0132\016.common." +
      "Common\022-\n\021userCompositeList\030\002 \003(\0132\022.User" +
      "CompositeInfo\"\371\001\n\021UserCompositeInfo\022\022\n\nc" +
      "reateDate\030\001 \001(\t\022\020\n\010zhlxcode\030\002 \001(\t\022\020\n\010zhl" +
      "xname\030\003 \001(\t\022\r\n\005zhame\030\004 \001(\t\022\017\n\007hbValue\030\005 " +
      "\001(\t\022\016\n\006hbJzrq\030\006 \001(\t\022\014\n\004cpid\030\007 \001(\t\022,\n\016com" +
      "pDetailInfo\030\010 \001(\0132\024.CompDetailProtoInfo\022" +
      "\026\n\016createDateDesc\030\t \001(\t\022\f\n\004hbdr\030\n \001(\t\022\f\n\004z",
      "hdm\030\013 \001(\t\022\f\n\004gmzt\030\014 \001(\tB=\n#com.evlavo." +
      "wireless.entity.protobufB\026UserCompositeL" +
      "istProto"
    };
    // Callback the library calls once the file descriptor is built, to store it and to derive the
    // per-message descriptors and accessor tables.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // Stored first because the lookups below read it through getDescriptor.
          descriptor = root;
          // Message types are looked up by position, so index 0 must be the list message and index
          // 1 the entry, in the order the serialized descriptor declares them.
          internal_static_UserCompositeListProtoInfo_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names must match the accessor methods of the list message (hasCommon, getCommon,
          // getUserCompositeListList and the rest), in field order, for reflection to reach them.
          internal_static_UserCompositeListProtoInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_UserCompositeListProtoInfo_descriptor,
              new java.lang.String[] { "Common", "UserCompositeList", },
              UserCompositeListProtoInfo.class,
              UserCompositeListProtoInfo.Builder.class);
          internal_static_UserCompositeInfo_descriptor =
            getDescriptor().getMessageTypes().get(1);
          // Twelve names in field-number order, one per field of the entry; pos has no name here,
          // so reflection does not see it.
          internal_static_UserCompositeInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_UserCompositeInfo_descriptor,
              new java.lang.String[] { "CreateDate", "Zhlxcode", "Zhlxname", "Zhame", "HbValue", "HbJzrq", "Cpid", "CompDetailInfo", "CreateDateDesc", "Hbdr", "Zhdm", "Gmzt", },
              UserCompositeInfo.class,
              UserCompositeInfo.Builder.class);
          // Returning null tells the library there is no extension registry to use for this file.
          return null;
        }
      };
    // Builds the file descriptor from the serialized data, resolving its two imported files
    // through their own descriptors, which are initialized first as a result.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(), 
          com.evlavo.fund.common.proto.CompDetailProto.getDescriptor(), 
        }, assigner);
  }
  
  /**
   * Empty on purpose: calling it only makes the JVM initialize this class, which runs the
   * descriptor-building static block.
   */
  public static void internalForceInit() {}
  
  // @@protoc_insertion_point(outer_class_scope)
}
