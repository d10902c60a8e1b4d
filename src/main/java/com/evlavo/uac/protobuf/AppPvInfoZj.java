/*
 * Defines two protocol buffer message types and their builders. AppPvInfo holds one repeated field
 * of PvInfo records. Each PvInfo has seven required string fields and eight optional fields, one
 * of which, ts, is a uint64. The outer class's static block builds a file descriptor from an
 * embedded serialized descriptor and stores the descriptors and reflective accessor tables that
 * both messages return. Each message is assembled by a single-use Builder that mutates one private
 * result object and hands it over on build. Parsing reads tagged fields from a CodedInputStream
 * into a builder and then checks the required fields.
 */
package com.evlavo.uac.protobuf;

/**
 * Holder for the shared descriptor state and the two message classes. The private constructor
 * below means it is never instantiated; everything is reached through static members.
 */
public final class AppPvInfoZj {
  private AppPvInfoZj() {}
  /**
   * Set exactly once, inside the assigner callback at the bottom of the file. It stays null until
   * this class's static initializer has run, which is why the message classes call forceInit
   * before using it.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
  /**
   * Descriptor of the first message type in the file, AppPvInfo; returned by
   * AppPvInfo.getDescriptor and its builder's getDescriptorForType.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    appPvInfoDescriptor;
  /**
   * Binds AppPvInfo's single field to its Java accessors so the library's reflective getField,
   * setField and similar calls work on this message.
   */
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      appPvInfoFieldAccessorTable;
  /**
   * Descriptor of the first nested type inside AppPvInfo, PvInfo; filled in the same callback,
   * right after the outer descriptor it is looked up from.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    pvInfoDescriptor;
  /**
   * Reflective accessor table for the fifteen PvInfo fields, built from the name list given in the
   * static block.
   */
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      pvInfoFieldAccessorTable;

  /**
   * Returns the descriptor built by the static block below. Because this is a static method of
   * this class, calling it also triggers that block if it has not run yet.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getFileDescriptor() {
    return fileDescriptor;
  }
  /**
   * The body adds nothing, so any registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Immutable once built: callers obtain one through a Builder or a parseFrom method, and the only
   * state is the list of PvInfo records plus unknown fields kept from parsing.
   */
  public static final class AppPvInfo extends
      com.google.protobuf.GeneratedMessage {
    // Use AppPvInfo.newBuilder() to construct.
    private AppPvInfo() {
      // Used by Builder.create and clear to make a fresh mutable result. initFields sets nothing
      // here, so defaults come from the field initializers.
      initFields();
    }
    /**
     * Skips initFields. It is used only in the static block to create the default instance before
     * the outer descriptors are guaranteed to exist.
     */
    private AppPvInfo(boolean noInit) {}

    /**
     * Shared empty message, assigned in the static block further down. mergeFrom compares against
     * it by identity to skip work.
     */
    private static final AppPvInfo defaultInstance;
    public static AppPvInfo getDefaultInstance() {
      return defaultInstance;
    }

    public AppPvInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads the outer class's static field. It is null if called before that class's static
     * initializer has completed.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return AppPvInfoZj.appPvInfoDescriptor;
    }

    /**
     * The library's reflection layer uses this table to map descriptor fields onto the accessors
     * below.
     */
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AppPvInfoZj.appPvInfoFieldAccessorTable;
    }

    // repeated .com.evlavo.uac.protobuf.AppPvInfo.PvInfo pvInfoList = 1;
    public static final int PVINFOLIST_FIELD_NUMBER = 1;
    /**
     * Starts as the shared immutable empty list. Builders replace it with an ArrayList on the
     * first add, and buildPartial wraps any non-empty list as unmodifiable, so a built message's
     * list cannot be changed through this getter.
     */
    private java.util.List<PvInfo> pvInfoList_ =
      java.util.Collections.emptyList();
    /**
     * Returns the field itself, not a copy. On a built message it is either the shared empty list
     * or the unmodifiable wrapper.
     */
    public java.util.List<PvInfo> getPvInfoListList() {
      return pvInfoList_;
    }
    public int getPvInfoListCount() { return pvInfoList_.size(); }
    /**
     * Index must lie in 0 to count minus one; otherwise the list throws IndexOutOfBoundsException.
     */
    public PvInfo getPvInfoList(int index) {
      return pvInfoList_.get(index);
    }

    /**
     * Empty because every field already has its default from its initializer; kept so both
     * constructors and the static block share one hook.
     */
    private void initFields() {
    }
    /**
     * Recursive check: the list itself has no required constraint, so an empty list passes, but
     * any element missing one of its seven required fields makes the whole message uninitialized.
     */
    @Override
    public final boolean isInitialized() {
      for (PvInfo element : getPvInfoListList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the total size first. Each writeMessage call below prefixes an element
      // with its length, which comes from that element's own cached getSerializedSize.
      getSerializedSize();
      for (PvInfo element : getPvInfoListList()) {
        // Each element becomes one field-1 length-delimited record, in list order, so repeated
        // entries round-trip in the same order.
        output.writeMessage(1, element);
      }
      // Fields this schema does not know, kept from parsing, are written after the known ones so
      // they survive a parse-and-reserialize round trip.
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed. Valid sizes are zero or more, so the sentinel cannot collide with
     * a real size.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached after the first call. This is sound only because a built message no longer changes.
      if (size != -1) return size;

      size = 0;
      // Example: one element whose own size is 40 gives computeMessageSize(1, element) = 1 tag
      // byte + 1 length byte (40 fits in one varint byte) + 40 = 42.
      for (PvInfo element : getPvInfoListList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, element);
      }
      // Unknown fields are counted too, matching what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload merges into a fresh builder and finishes with buildParsed. A
     * missing required field in any element therefore surfaces as InvalidProtocolBufferException
     * rather than an unchecked exception.
     */
    public static AppPvInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static AppPvInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static AppPvInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static AppPvInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static AppPvInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static AppPvInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one varint length prefix and then that many bytes, so several messages can sit back to
     * back in one stream. Returns null when mergeDelimitedFrom reports that no message was
     * available.
     */
    public static AppPvInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static AppPvInfo parseDelimitedFrom(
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
    public static AppPvInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static AppPvInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * Each call yields an independent builder with its own fresh result object.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's state into a new builder through mergeFrom. List elements are shared
     * references, which is harmless because built PvInfo objects do not change.
     */
    public static Builder newBuilder(AppPvInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutates result in place and hands that same object out on build. After build, buildPartial
     * or buildParsed, result is null and the builder cannot be reused.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      // Construct using AppPvInfo.newBuilder()
      private Builder() {}

      /**
       * Null once a build method has returned the message; clear and buildPartial test for this to
       * report misuse.
       */
      private AppPvInfo result;

      @Override
      protected AppPvInfo internalGetResult() {
        return result;
      }

      /**
       * The only way a Builder is made. It pairs the instance with a fresh AppPvInfo so result is
       * never null before the first build.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new AppPvInfo();
        return builder;
      }

      @Override
      public Builder clear() {
        // A builder whose result was handed out cannot be reset, because the built message must
        // stay unchanged.
        if (result == null) {
          throw new IllegalStateException(
              "Cannot call clear() after build().");
        }
        // Discards the old result entirely rather than clearing fields one by one.
        result = new AppPvInfo();
        return this;
      }

      @Override
      public Builder clone() {
        // Copies the current state into a brand-new builder, so later edits to either builder do
        // not affect the other.
        return create().mergeFrom(result);
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return AppPvInfo.getDescriptor();
      }

      @Override
      public AppPvInfo getDefaultInstanceForType() {
        return AppPvInfo.getDefaultInstance();
      }

      @Override
      public boolean isInitialized() {
        return result.isInitialized();
      }
      @Override
      public AppPvInfo build() {
        // The result != null test lets a second call to build skip the required-field check and
        // reach buildPartial's clearer IllegalStateException.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        // Past the check, every element has its required fields, so buildPartial returns a
        // complete message.
        return buildPartial();
      }

      private AppPvInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Same check as build, but converted to InvalidProtocolBufferException because here the
        // missing fields come from input bytes, not from the caller.
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      @Override
      public AppPvInfo buildPartial() {
        // Guards the single-use rule described on the Builder.
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Identity comparison with the shared empty list works because both emptyList() and
        // clearPvInfoList store exactly that instance. Any other list is a private ArrayList that
        // must be frozen before it leaves the builder.
        if (result.pvInfoList_ != java.util.Collections.EMPTY_LIST) {
          result.pvInfoList_ =
            java.util.Collections.unmodifiableList(result.pvInfoList_);
        }
        // Nulling result hands ownership of the object to the caller. Any later mutator on this
        // builder would otherwise alter a message already built.
        AppPvInfo returnMe = result;
        result = null;
        return returnMe;
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Takes the typed fast path when possible. Other message types go through the library's
        // descriptor-based merge.
        if (other instanceof AppPvInfo) {
          return mergeFrom((AppPvInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(AppPvInfo other) {
        // Merging the empty default instance would change nothing, so it returns early.
        if (other == AppPvInfo.getDefaultInstance()) return this;
        // Appends, never replaces: if this builder has 2 elements and other has 3, the result has
        // 5, with this builder's two first.
        if (!other.pvInfoList_.isEmpty()) {
          // The shared empty list cannot be added to, so a private ArrayList is allocated before
          // the first append.
          if (result.pvInfoList_.isEmpty()) {
            result.pvInfoList_ =
              new java.util.ArrayList<PvInfo>();
          }
          result.pvInfoList_.addAll(other.pvInfoList_);
        }
        // Unknown fields from other are merged in as well, so nothing read from the wire is lost.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from the unknown fields already present, so merging several inputs keeps every
        // earlier unknown field.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // A tag packs the field number and wire type as (field << 3) | type.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input is exhausted. The collected unknown fields are saved before
            // returning.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            default: {
              // Keeps any unrecognized field in unknownFields. parseUnknownField returns false at
              // an end-group tag, which also ends this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // 10 = (1 << 3) | 2: field 1, pvInfoList, length-delimited.
            case 10: {
              PvInfo.Builder subBuilder = PvInfo.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial does not check the nested record's required fields. A record missing
              // one is caught later when build or buildParsed calls isInitialized on the outer
              // message.
              addPvInfoList(subBuilder.buildPartial());
              break;
            }
          }
        }
      }


      // repeated .com.evlavo.uac.protobuf.AppPvInfo.PvInfo pvInfoList = 1;
      public java.util.List<PvInfo> getPvInfoListList() {
        // A read-only view over the live list. Later adds through this builder show up in a view
        // already handed out, and callers cannot modify the list through it.
        return java.util.Collections.unmodifiableList(result.pvInfoList_);
      }
      public int getPvInfoListCount() {
        return result.getPvInfoListCount();
      }
      public PvInfo getPvInfoList(int index) {
        return result.getPvInfoList(index);
      }
      /**
       * Replaces an existing entry only. The index must already exist, since set does not grow the
       * list, and a null value is rejected before the list is touched.
       */
      public Builder setPvInfoList(int index, PvInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.pvInfoList_.set(index, value);
        return this;
      }
      public Builder setPvInfoList(int index, PvInfo.Builder builderForValue) {
        // builderForValue.build() throws if the record lacks a required field, and it consumes
        // that builder, so it cannot be built again.
        result.pvInfoList_.set(index, builderForValue.build());
        return this;
      }
      public Builder addPvInfoList(PvInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Replaces the shared empty list with a private ArrayList before the first add, the same
        // step mergeFrom takes.
        if (result.pvInfoList_.isEmpty()) {
          result.pvInfoList_ = new java.util.ArrayList<PvInfo>();
        }
        result.pvInfoList_.add(value);
        return this;
      }
      public Builder addPvInfoList(PvInfo.Builder builderForValue) {
        // The nested builder is built before adding, so an incomplete record throws here rather
        // than at the outer build.
        if (result.pvInfoList_.isEmpty()) {
          result.pvInfoList_ = new java.util.ArrayList<PvInfo>();
        }
        result.pvInfoList_.add(builderForValue.build());
        return this;
      }
      public Builder addAllPvInfoList(
          Iterable<? extends PvInfo> values) {
        // Ensures a mutable list before the library helper appends every value from the iterable
        // in order.
        if (result.pvInfoList_.isEmpty()) {
          result.pvInfoList_ = new java.util.ArrayList<PvInfo>();
        }
        com.google.protobuf.GeneratedMessage.Builder.addAll(values, result.pvInfoList_);
        return this;
      }
      public Builder clearPvInfoList() {
        // Goes back to the shared empty list, so buildPartial's identity check skips wrapping and
        // the next add allocates a new list.
        result.pvInfoList_ = java.util.Collections.emptyList();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.evlavo.uac.protobuf.AppPvInfo)
    }

    static {
      // Made with the constructor that skips initFields. forceInit then makes sure the outer
      // class's static block, and so the descriptors, have run before initFields is called.
      defaultInstance = new AppPvInfo(true);
      AppPvInfoZj.forceInit();
      defaultInstance.initFields();
    }

    /**
     * One record with fifteen scalar fields. The has flag next to each field records whether it
     * was set, separately from its value.
     */
    public static final class PvInfo extends
        com.google.protobuf.GeneratedMessage {
      // Use PvInfo.newBuilder() to construct.
      private PvInfo() {
        initFields();
      }
      /**
       * Used only by the static block below to create the default instance without running
       * initFields.
       */
      private PvInfo(boolean noInit) {}

      /**
       * Shared unset record, used for identity checks in mergeFrom and as the source of default
       * values in the clear methods.
       */
      private static final PvInfo defaultInstance;
      public static PvInfo getDefaultInstance() {
        return defaultInstance;
      }

      public PvInfo getDefaultInstanceForType() {
        return defaultInstance;
      }

      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return AppPvInfoZj.pvInfoDescriptor;
      }

      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AppPvInfoZj.pvInfoFieldAccessorTable;
      }

      // required string proid = 1;
      public static final int PROID_FIELD_NUMBER = 1;
      /**
       * Tracks presence separately from the value: setting proid to its default value still makes
       * hasProid true, so it is written and counts toward isInitialized.
       */
      private boolean hasProid;
      private java.lang.String proid_ = "";
      public boolean hasProid() { return hasProid; }
      public java.lang.String getProid() { return proid_; }

      // required string guid = 2;
      public static final int GUID_FIELD_NUMBER = 2;
      private boolean hasGuid;
      private java.lang.String guid_ = "";
      public boolean hasGuid() { return hasGuid; }
      public java.lang.String getGuid() { return guid_; }

      // required string uid = 3;
      public static final int UID_FIELD_NUMBER = 3;
      private boolean hasUid;
      private java.lang.String uid_ = "";
      public boolean hasUid() { return hasUid; }
      public java.lang.String getUid() { return uid_; }

      // required string pageid = 4;
      public static final int PAGEID_FIELD_NUMBER = 4;
      private boolean hasPageid;
      private java.lang.String pageid_ = "";
      public boolean hasPageid() { return hasPageid; }
      public java.lang.String getPageid() { return pageid_; }

      // required string plevel = 5;
      public static final int PLEVEL_FIELD_NUMBER = 5;
      private boolean hasPlevel;
      private java.lang.String plevel_ = "";
      public boolean hasPlevel() { return hasPlevel; }
      public java.lang.String getPlevel() { return plevel_; }

      // required string tag = 6;
      public static final int TAG_FIELD_NUMBER = 6;
      private boolean hasTag;
      private java.lang.String tag_ = "";
      public boolean hasTag() { return hasTag; }
      public java.lang.String getTag() { return tag_; }

      // required string url = 7;
      public static final int URL_FIELD_NUMBER = 7;
      private boolean hasUrl;
      private java.lang.String url_ = "";
      public boolean hasUrl() { return hasUrl; }
      public java.lang.String getUrl() { return url_; }

      // optional string network = 8;
      public static final int NETWORK_FIELD_NUMBER = 8;
      private boolean hasNetwork;
      private java.lang.String network_ = "";
      public boolean hasNetwork() { return hasNetwork; }
      public java.lang.String getNetwork() { return network_; }

      // optional string ext = 9;
      public static final int EXT_FIELD_NUMBER = 9;
      private boolean hasExt;
      private java.lang.String ext_ = "";
      public boolean hasExt() { return hasExt; }
      public java.lang.String getExt() { return ext_; }

      // optional string fid = 10;
      public static final int FID_FIELD_NUMBER = 10;
      private boolean hasFid;
      private java.lang.String fid_ = "";
      public boolean hasFid() { return hasFid; }
      public java.lang.String getFid() { return fid_; }

      // optional uint64 ts = 11;
      public static final int TS_FIELD_NUMBER = 11;
      private boolean hasTs;
      /**
       * uint64 on the wire held in a signed long: values of 2^63 and above read back as negative
       * numbers, though the bit pattern round-trips unchanged.
       */
      private long ts_ = 0L;
      public boolean hasTs() { return hasTs; }
      public long getTs() { return ts_; }

      // optional string reqIp = 12;
      public static final int REQIP_FIELD_NUMBER = 12;
      private boolean hasReqIp;
      private java.lang.String reqIp_ = "";
      public boolean hasReqIp() { return hasReqIp; }
      public java.lang.String getReqIp() { return reqIp_; }

      // optional string appver = 13;
      public static final int APPVER_FIELD_NUMBER = 13;
      private boolean hasAppver;
      private java.lang.String appver_ = "";
      public boolean hasAppver() { return hasAppver; }
      public java.lang.String getAppver() { return appver_; }

      // optional string otag = 14;
      public static final int OTAG_FIELD_NUMBER = 14;
      private boolean hasOtag;
      private java.lang.String otag_ = "";
      public boolean hasOtag() { return hasOtag; }
      public java.lang.String getOtag() { return otag_; }

      // optional string androidid = 15;
      public static final int ANDROIDID_FIELD_NUMBER = 15;
      private boolean hasAndroidid;
      private java.lang.String androidid_ = "";
      public boolean hasAndroidid() { return hasAndroidid; }
      public java.lang.String getAndroidid() { return androidid_; }

      /**
       * Empty because each field's initializer already supplies its default.
       */
      private void initFields() {
      }
      @Override
      public final boolean isInitialized() {
        // Only the seven required fields are checked, proid through url. Any of the eight optional
        // fields may be absent without failing.
        if (!hasProid) return false;
        if (!hasGuid) return false;
        if (!hasUid) return false;
        if (!hasPageid) return false;
        if (!hasPlevel) return false;
        if (!hasTag) return false;
        if (!hasUrl) return false;
        return true;
      }

      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // Fills the size cache before writing; the writes below do not otherwise depend on it.
        getSerializedSize();
        // Each field is written only when its has flag is set, in ascending field number. Unset
        // optional fields therefore cost no bytes.
        if (hasProid()) {
          output.writeString(1, getProid());
        }
        if (hasGuid()) {
          output.writeString(2, getGuid());
        }
        if (hasUid()) {
          output.writeString(3, getUid());
        }
        if (hasPageid()) {
          output.writeString(4, getPageid());
        }
        if (hasPlevel()) {
          output.writeString(5, getPlevel());
        }
        if (hasTag()) {
          output.writeString(6, getTag());
        }
        if (hasUrl()) {
          output.writeString(7, getUrl());
        }
        if (hasNetwork()) {
          output.writeString(8, getNetwork());
        }
        if (hasExt()) {
          output.writeString(9, getExt());
        }
        if (hasFid()) {
          output.writeString(10, getFid());
        }
        if (hasTs()) {
          // Written as a varint, so small timestamps take fewer bytes than large ones.
          output.writeUInt64(11, getTs());
        }
        if (hasReqIp()) {
          output.writeString(12, getReqIp());
        }
        if (hasAppver()) {
          output.writeString(13, getAppver());
        }
        if (hasOtag()) {
          output.writeString(14, getOtag());
        }
        if (hasAndroidid()) {
          output.writeString(15, getAndroidid());
        }
        getUnknownFields().writeTo(output);
      }

      /**
       * -1 means not computed yet, the same scheme as in AppPvInfo.
       */
      private int memoizedSerializedSize = -1;
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Cached after the first call; valid because a built record does not change.
        if (size != -1) return size;

        size = 0;
        if (hasProid()) {
          // Example: proid "abc" adds computeStringSize(1, "abc") = 1 tag byte + 1 length byte + 3
          // UTF-8 bytes = 5.
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(1, getProid());
        }
        if (hasGuid()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(2, getGuid());
        }
        if (hasUid()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(3, getUid());
        }
        if (hasPageid()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(4, getPageid());
        }
        if (hasPlevel()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(5, getPlevel());
        }
        if (hasTag()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(6, getTag());
        }
        if (hasUrl()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(7, getUrl());
        }
        if (hasNetwork()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(8, getNetwork());
        }
        if (hasExt()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(9, getExt());
        }
        if (hasFid()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(10, getFid());
        }
        if (hasTs()) {
          // Example: ts = 300 needs two varint bytes plus one tag byte, adding 3; ts = 5 adds only
          // 2.
          size += com.google.protobuf.CodedOutputStream
            .computeUInt64Size(11, getTs());
        }
        if (hasReqIp()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(12, getReqIp());
        }
        if (hasAppver()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(13, getAppver());
        }
        if (hasOtag()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(14, getOtag());
        }
        if (hasAndroidid()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(15, getAndroidid());
        }
        // Unknown fields are included so the total equals exactly what writeTo emits.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Every parseFrom overload fails with InvalidProtocolBufferException if any of the seven
       * required fields is missing from the input.
       */
      public static PvInfo parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
      }
      public static PvInfo parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      public static PvInfo parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
      }
      public static PvInfo parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      public static PvInfo parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static PvInfo parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }
      /**
       * Reads one length-prefixed record. Returns null when mergeDelimitedFrom reports that no
       * record was available.
       */
      public static PvInfo parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
          return builder.buildParsed();
        } else {
          return null;
        }
      }
      public static PvInfo parseDelimitedFrom(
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
      public static PvInfo parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static PvInfo parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }

      public static Builder newBuilder() { return Builder.create(); }
      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Copies only the fields set in the prototype, plus its unknown fields.
       */
      public static Builder newBuilder(PvInfo prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() { return newBuilder(this); }

      /**
       * Same single-use design as AppPvInfo.Builder: it mutates one result object and gives it up
       * on build.
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessage.Builder<Builder> {
        // Construct using PvInfo.newBuilder()
        private Builder() {}

        /**
         * Null after any build method; further calls that read result no longer have a record.
         */
        private PvInfo result;

        @Override
        protected PvInfo internalGetResult() {
          return result;
        }

        private static Builder create() {
          Builder builder = new Builder();
          // A fresh result with every has flag false.
          builder.result = new PvInfo();
          return builder;
        }

        @Override
        public Builder clear() {
          // Rejected after build so the record already handed out cannot be changed.
          if (result == null) {
            throw new IllegalStateException(
                "Cannot call clear() after build().");
          }
          result = new PvInfo();
          return this;
        }

        @Override
        public Builder clone() {
          // Copies the set fields and unknown fields into a separate new builder.
          return create().mergeFrom(result);
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return PvInfo.getDescriptor();
        }

        @Override
        public PvInfo getDefaultInstanceForType() {
          return PvInfo.getDefaultInstance();
        }

        @Override
        public boolean isInitialized() {
          return result.isInitialized();
        }
        @Override
        public PvInfo build() {
          // The result != null guard sends a repeated build to buildPartial's
          // IllegalStateException instead of a required-field check on a null result.
          if (result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return buildPartial();
        }

        private PvInfo buildParsed()
            throws com.google.protobuf.InvalidProtocolBufferException {
          // Reports missing required fields as a parse error, because they came from input bytes.
          if (!isInitialized()) {
            throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
          }
          return buildPartial();
        }

        @Override
        public PvInfo buildPartial() {
          // Enforces the single-use rule.
          if (result == null) {
            throw new IllegalStateException(
              "build() has already been called on this Builder.");
          }
          // There is no list to freeze here, so building is only the hand-off: the caller receives
          // the object and the builder drops it.
          PvInfo returnMe = result;
          result = null;
          return returnMe;
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
          // Typed fast path for PvInfo; anything else goes through the library's descriptor-based
          // merge.
          if (other instanceof PvInfo) {
            return mergeFrom((PvInfo)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(PvInfo other) {
          // Merging the default instance would change nothing.
          if (other == PvInfo.getDefaultInstance()) return this;
          // Fields set in other overwrite this builder's values; unset fields in other leave this
          // builder's values alone. Example: this has url "a" and fid "x", other has only url "b",
          // so the merge gives url "b" and keeps fid "x".
          if (other.hasProid()) {
            setProid(other.getProid());
          }
          if (other.hasGuid()) {
            setGuid(other.getGuid());
          }
          if (other.hasUid()) {
            setUid(other.getUid());
          }
          if (other.hasPageid()) {
            setPageid(other.getPageid());
          }
          if (other.hasPlevel()) {
            setPlevel(other.getPlevel());
          }
          if (other.hasTag()) {
            setTag(other.getTag());
          }
          if (other.hasUrl()) {
            setUrl(other.getUrl());
          }
          if (other.hasNetwork()) {
            setNetwork(other.getNetwork());
          }
          if (other.hasExt()) {
            setExt(other.getExt());
          }
          if (other.hasFid()) {
            setFid(other.getFid());
          }
          if (other.hasTs()) {
            setTs(other.getTs());
          }
          if (other.hasReqIp()) {
            setReqIp(other.getReqIp());
          }
          if (other.hasAppver()) {
            setAppver(other.getAppver());
          }
          if (other.hasOtag()) {
            setOtag(other.getOtag());
          }
          if (other.hasAndroidid()) {
            setAndroidid(other.getAndroidid());
          }
          // Unknown fields from other are merged too.
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        @Override
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          // Seeded with the existing unknown fields so repeated merges accumulate them.
          com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.newBuilder(
              this.getUnknownFields());
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 marks the end of input; the collected unknown fields are stored before
              // returning.
              case 0:
                this.setUnknownFields(unknownFields.build());
                return this;
              default: {
                // Unrecognized fields are kept. A false return means an end-group tag was reached,
                // which also ends this record.
                if (!parseUnknownField(input, unknownFields,
                                       extensionRegistry, tag)) {
                  this.setUnknownFields(unknownFields.build());
                  return this;
                }
                break;
              }
              // 10 = (1 << 3) | 2: field 1, proid, length-delimited. If a field appears twice in
              // the input, the later setter call wins, giving last-one-wins for scalars.
              case 10: {
                setProid(input.readString());
                break;
              }
              // Each string field's tag is (field << 3) | 2; here 18 = (2 << 3) | 2 for guid, and
              // the cases continue in steps of 8 up to field 10.
              case 18: {
                setGuid(input.readString());
                break;
              }
              case 26: {
                setUid(input.readString());
                break;
              }
              case 34: {
                setPageid(input.readString());
                break;
              }
              case 42: {
                setPlevel(input.readString());
                break;
              }
              case 50: {
                setTag(input.readString());
                break;
              }
              case 58: {
                setUrl(input.readString());
                break;
              }
              case 66: {
                setNetwork(input.readString());
                break;
              }
              case 74: {
                setExt(input.readString());
                break;
              }
              case 82: {
                setFid(input.readString());
                break;
              }
              // 88 = (11 << 3) | 0: ts uses wire type 0, a varint, unlike the string fields.
              case 88: {
                setTs(input.readUInt64());
                break;
              }
              // Back to length-delimited strings: 98 = (12 << 3) | 2, rising by 8 per field.
              case 98: {
                setReqIp(input.readString());
                break;
              }
              case 106: {
                setAppver(input.readString());
                break;
              }
              case 114: {
                setOtag(input.readString());
                break;
              }
              // 122 = (15 << 3) | 2, the last field, androidid.
              case 122: {
                setAndroidid(input.readString());
                break;
              }
            }
          }
        }


        // required string proid = 1;
        public boolean hasProid() {
          // Reads go straight through to result, so they reflect the builder's current state.
          return result.hasProid();
        }
        public String getProid() {
          return result.getProid();
        }
        public Builder setProid(String value) {
          // Null is rejected before anything changes, so a failed call leaves both the flag and
          // the value as they were.
          if (value == null) {
      throw new NullPointerException();
    }
          // The flag is set as well as the value; only the flag decides whether the field is
          // written and whether isInitialized passes.
          result.hasProid = true;
          result.proid_ = value;
          return this;
        }
        public Builder clearProid() {
          // Clearing a required field makes isInitialized false again until the field is set once
          // more.
          result.hasProid = false;
          // Takes its value from the shared default instance, so a cleared field reads the same as
          // one never set.
          result.proid_ = getDefaultInstance().getProid();
          return this;
        }

        // required string guid = 2;
        public boolean hasGuid() {
          return result.hasGuid();
        }
        public String getGuid() {
          return result.getGuid();
        }
        public Builder setGuid(String value) {
          if (value == null) {
      throw new NullPointerException();
    }
          result.hasGuid = true;
          result.guid_ = value;
          return this;
        }
        public Builder clearGuid() {
          result.hasGuid = false;
          result.guid_ = getDefaultInstance().getGuid();
          return this;
        }

        // required string uid = 3;
        public boolean hasUid() {
          return result.hasUid();
        }
        public String getUid() {
          return result.getUid();
        }
        public Builder setUid(String value) {
          if (value == null) {
      throw new NullPointerException();
    }
          result.hasUid = true;
          result.uid_ = value;
          return this;
        }
        public Builder clearUid() {
          result.hasUid = false;
          result.uid_ = getDefaultInstance().getUid();
          return this;
        }

        // required string pageid = 4;
        public boolean hasPageid() {
          return result.hasPageid();
        }
        public String getPageid() {
          return result.getPageid();
        }
        public Builder setPageid(String value) {
          if (value == null) {
      throw new NullPointerException();
    }
          result.hasPageid = true;
          result.pageid_ = value;
          return this;
        }
        public Builder clearPageid() {
          result.hasPageid = false;
          result.pageid_ = getDefaultInstance().getPageid();
          return this;
        }

        // required string plevel = 5;
        public boolean hasPlevel() {
          return result.hasPlevel();
        }
        public String getPlevel() {
          return result.getPlevel();
        }
        public Builder setPlevel(String value) {
          if (value == null) {
      throw new NullPointerException();
    }
          // Same pattern as every string setter: null check, then flag and value together.
          result.hasPlevel = true;
          result.plevel_ = value;
          return this;
        }
        public Builder clearPlevel() {
          result.hasPlevel = false;
          result.plevel_ = getDefaultInstance().getPlevel();
          return this;
        }

        // required string tag = 6;
        public boolean hasTag() {
          return result.hasTag();
        }
        public String getTag() {
          return result.getTag();
        }
        public Builder setTag(String value) {
          if (value == null) {
      throw new NullPointerException();
    }
          result.hasTag = true;
          result.tag_ = value;
          return this;
        }
        public Builder clearTag() {
          result.hasTag = false;
          result.tag_ = getDefaultInstance().getTag();
          return this;
        }

        // required string url = 7;
        public boolean hasUrl() {
          return result.hasUrl();
        }
        public String getUrl() {
          return result.getUrl();
        }
        public Builder setUrl(String value) {
          if (value == null) {
      throw new NullPointerException();
    }
          result.hasUrl = true;
          result.url_ = value;
          return this;
        }
        public Builder clearUrl() {
          result.hasUrl = false;
          result.url_ = getDefaultInstance().getUrl();
          return this;
        }

        // optional string network = 8;
        public boolean hasNetwork() {
          return result.hasNetwork();
        }
        public String getNetwork() {
          return result.getNetwork();
        }
        /**
         * Optional fields use the same setter pattern, but leaving them unset never blocks build.
         */
        public Builder setNetwork(String value) {
          if (value == null) {
      throw new NullPointerException();
    }
          result.hasNetwork = true;
          result.network_ = value;
          return this;
        }
        public Builder clearNetwork() {
          result.hasNetwork = false;
          result.network_ = getDefaultInstance().getNetwork();
          return this;
        }

        // optional string ext = 9;
        public boolean hasExt() {
          return result.hasExt();
        }
        public String getExt() {
          return result.getExt();
        }
        public Builder setExt(String value) {
          if (value == null) {
      throw new NullPointerException();
    }
          result.hasExt = true;
          result.ext_ = value;
          return this;
        }
        public Builder clearExt() {
          result.hasExt = false;
          result.ext_ = getDefaultInstance().getExt();
          return this;
        }

        // optional string fid = 10;
        public boolean hasFid() {
          return result.hasFid();
        }
        public String getFid() {
          return result.getFid();
        }
        public Builder setFid(String value) {
          if (value == null) {
      throw new NullPointerException();
    }
          result.hasFid = true;
          result.fid_ = value;
          return this;
        }
        public Builder clearFid() {
          result.hasFid = false;
          result.fid_ = getDefaultInstance().getFid();
          return this;
        }

        // optional uint64 ts = 11;
        public boolean hasTs() {
          return result.hasTs();
        }
        public long getTs() {
          return result.getTs();
        }
        /**
         * No null check is needed because the parameter is a primitive. Any long is accepted,
         * including negative values, which stand for uint64 values of 2^63 and above.
         */
        public Builder setTs(long value) {
          result.hasTs = true;
          result.ts_ = value;
          return this;
        }
        public Builder clearTs() {
          result.hasTs = false;
          // Resets to zero directly instead of reading the default instance as the string fields
          // do.
          result.ts_ = 0L;
          return this;
        }

        // optional string reqIp = 12;
        public boolean hasReqIp() {
          return result.hasReqIp();
        }
        public String getReqIp() {
          return result.getReqIp();
        }
        public Builder setReqIp(String value) {
          if (value == null) {
      throw new NullPointerException();
    }
          result.hasReqIp = true;
          result.reqIp_ = value;
          return this;
        }
        public Builder clearReqIp() {
          result.hasReqIp = false;
          result.reqIp_ = getDefaultInstance().getReqIp();
          return this;
        }

        // optional string appver = 13;
        public boolean hasAppver() {
          return result.hasAppver();
        }
        public String getAppver() {
          return result.getAppver();
        }
        public Builder setAppver(String value) {
          if (value == null) {
      throw new NullPointerException();
    }
          result.hasAppver = true;
          result.appver_ = value;
          return this;
        }
        public Builder clearAppver() {
          result.hasAppver = false;
          result.appver_ = getDefaultInstance().getAppver();
          return this;
        }

        // optional string otag = 14;
        public boolean hasOtag() {
          return result.hasOtag();
        }
        public String getOtag() {
          return result.getOtag();
        }
        public Builder setOtag(String value) {
          if (value == null) {
      throw new NullPointerException();
    }
          result.hasOtag = true;
          result.otag_ = value;
          return this;
        }
        public Builder clearOtag() {
          result.hasOtag = false;
          result.otag_ = getDefaultInstance().getOtag();
          return this;
        }

        // optional string androidid = 15;
        public boolean hasAndroidid() {
          return result.hasAndroidid();
        }
        public String getAndroidid() {
          return result.getAndroidid();
        }
        /**
         * Last setter; same null check and flag handling as the other string fields.
         */
        public Builder setAndroidid(String value) {
          if (value == null) {
      throw new NullPointerException();
    }
          result.hasAndroidid = true;
          result.androidid_ = value;
          return this;
        }
        public Builder clearAndroidid() {
          result.hasAndroidid = false;
          result.androidid_ = getDefaultInstance().getAndroidid();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:com.evlavo.uac.protobuf.AppPvInfo.PvInfo)
      }

      static {
        // Built without initFields. forceInit ensures the outer class's descriptor fields exist
        // before this class hands out descriptors.
        defaultInstance = new PvInfo(true);
        AppPvInfoZj.forceInit();
        defaultInstance.initFields();
      }

      // @@protoc_insertion_point(class_scope:com.evlavo.uac.protobuf.AppPvInfo.PvInfo)
    }

    // @@protoc_insertion_point(class_scope:com.evlavo.uac.protobuf.AppPvInfo)
  }

  // @@protoc_insertion_point(outer_class_scope)

  public static void forceInit(){};
  static {
    // Serialized form of the file's schema, split across string literals that the compiler joins
    // into one; the library parses it into the descriptors used throughout this file.
    String[] descriptorData = {
      "\n\021AppPvInfoZj.proto\022\027com.evlavo.uac.proto" +
      "buf\"\260\002\n\tAppPvInfo\022=\n\npvInfoList\030\001 \003(\0132)" +
      ".com.evlavo.uac.protobuf.AppPvInfo.PvInf" +
      "o\032\343\001\n\006PvInfo\022\r\n\005proid\030\001 \002(\t\022\014\n\004guid\030\002 \002" +
      "(\t\022\013\n\003uid\030\003 \002(\t\022\016\n\006pageid\030\004 \002(\t\022\016\n\006plev" +
      "el\030\005 \002(\t\022\013\n\003tag\030\006 \002(\t\022\013\n\003url\030\007 \002(\t\022\017\n\007ne" +
      "twork\030\010 \001(\t\022\013\n\003ext\030\t \001(\t\022\013\n\003fid\030\n \001(\t\022\n" +
      "\n\002ts\030\013 \001(\004\022\r\n\005reqIp\030\014 \001(\t\022\016\n\006appver\030\r " +
      "\001(\t\022\f\n\004otag\030\016 \001(\t\022\021\n\tandroidid\030\017 \001(\t"
    };
    // Called back by the library once the descriptor is built. It is the only place the static
    // descriptor and accessor-table fields are assigned.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // Stored first because the next statement reads it through getFileDescriptor.
          fileDescriptor = root;
          // Looked up by position: the first message type in the file.
          appPvInfoDescriptor =
            getFileDescriptor().getMessageTypes().get(0);
          // The names are field names in CamelCase; the library derives accessor method names from
          // them, such as getPvInfoListList and getPvInfoListCount.
          appPvInfoFieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              appPvInfoDescriptor,
              new String[] { "PvInfoList", },
              AppPvInfo.class,
              AppPvInfo.Builder.class);
          // Looked up by position as the first type nested in AppPvInfo, so it must run after
          // appPvInfoDescriptor is set.
          pvInfoDescriptor =
            appPvInfoDescriptor.getNestedTypes().get(0);
          // The fifteen names follow field-number order and must match the getters and setters
          // declared on PvInfo and its Builder, or building this table fails.
          pvInfoFieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              pvInfoDescriptor,
              new String[] { "Proid", "Guid", "Uid", "Pageid", "Plevel", "Tag", "Url", "Network", "Ext", "Fid", "Ts", "ReqIp", "Appver", "Otag", "Androidid", },
              AppPvInfo.PvInfo.class,
              AppPvInfo.PvInfo.Builder.class);
          // Returning null means no extensions need registering for this file.
          return null;
        }
      };
    // Builds the file descriptor with an empty dependency array, because the schema imports no
    // other file, and then invokes the assigner above.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
