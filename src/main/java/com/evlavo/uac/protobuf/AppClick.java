/*
 * Defines two protocol buffer message types for batches of click records. AppClickInfo holds a
 * repeated list of ClickInfo entries, and each ClickInfo carries fifteen fields: string
 * identifiers, a uint64 ts and several optional strings. A message never changes once built:
 * callers fill a Builder through its setters or by parsing wire bytes in mergeFrom, and the
 * Builder hands over its single mutable result in build or buildPartial, after which that Builder
 * is spent. Serialization calls getSerializedSize, which caches the byte count, then writeTo,
 * which writes fields in field-number order and then any unknown fields. The outer static
 * initializer builds the file descriptor and the reflection tables returned by the nested
 * getDescriptor and internalGetFieldAccessorTable methods.
 */
package com.evlavo.uac.protobuf;

/**
 * Holder for the message classes and their shared descriptor state; the private constructor means
 * it is never instantiated.
 */
public final class AppClick {
  private AppClick() {}
  /**
   * The schema declares no extensions, so there is nothing to add to the registry and the body
   * stays empty.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Top-level message: a container whose only declared content is the repeated clickInfoList, plus
   * any unknown fields kept from parsing.
   */
  public static final class AppClickInfo extends
      com.google.protobuf.GeneratedMessage {
    // Use AppClickInfo.newBuilder() to construct.
    private AppClickInfo() {
      initFields();
    }
    /**
     * Skips initFields; used once, by the static block, to make the default instance before the
     * descriptors are guaranteed to exist.
     */
    private AppClickInfo(boolean noInit) {}
    
    /**
     * Shared empty message, assigned in the static block; mergeFrom compares against it by
     * identity to skip work.
     */
    private static final AppClickInfo defaultInstance;
    public static AppClickInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    public AppClickInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Returns the descriptor stored by the outer class's assigner; it is available once the
     * AppClick static initializer has run, which the static block forces.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evlavo.uac.protobuf.AppClick.appClickInfoDescriptor;
    }
    
    /**
     * Reflection-based access, such as the superclass mergeFrom(Message) path, resolves fields
     * through this table rather than through the typed getters.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evlavo.uac.protobuf.AppClick.appClickInfoFieldAccessorTable;
    }
    
    /**
     * One click record. Nine of its fields are required, and isInitialized enforces them at build
     * time; the other six are optional.
     */
    public static final class ClickInfo extends
        com.google.protobuf.GeneratedMessage {
      // Use ClickInfo.newBuilder() to construct.
      private ClickInfo() {
        initFields();
      }
      private ClickInfo(boolean noInit) {}
      
      private static final ClickInfo defaultInstance;
      public static ClickInfo getDefaultInstance() {
        return defaultInstance;
      }
      
      public ClickInfo getDefaultInstanceForType() {
        return defaultInstance;
      }
      
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.evlavo.uac.protobuf.AppClick.clickInfoDescriptor;
      }
      
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.evlavo.uac.protobuf.AppClick.clickInfoFieldAccessorTable;
      }
      
      // required string proid = 1;
      public static final int PROID_FIELD_NUMBER = 1;
      /**
       * Presence is tracked apart from the value because the empty string is a legal value: a
       * field set to "" still has hasProid true and is still written to the wire.
       */
      private boolean hasProid;
      /**
       * Unset string fields read as "", never null, because the setters reject null.
       */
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
      
      // required string click = 6;
      public static final int CLICK_FIELD_NUMBER = 6;
      private boolean hasClick;
      private java.lang.String click_ = "";
      public boolean hasClick() { return hasClick; }
      public java.lang.String getClick() { return click_; }
      
      // required string tag = 7;
      public static final int TAG_FIELD_NUMBER = 7;
      private boolean hasTag;
      private java.lang.String tag_ = "";
      public boolean hasTag() { return hasTag; }
      public java.lang.String getTag() { return tag_; }
      
      // required string url = 8;
      public static final int URL_FIELD_NUMBER = 8;
      private boolean hasUrl;
      private java.lang.String url_ = "";
      public boolean hasUrl() { return hasUrl; }
      public java.lang.String getUrl() { return url_; }
      
      // optional string reqIp = 9;
      public static final int REQIP_FIELD_NUMBER = 9;
      private boolean hasReqIp;
      private java.lang.String reqIp_ = "";
      public boolean hasReqIp() { return hasReqIp; }
      public java.lang.String getReqIp() { return reqIp_; }
      
      // required uint64 ts = 10;
      public static final int TS_FIELD_NUMBER = 10;
      /**
       * ts is a required uint64 held in a signed long, so wire values above Long.MAX_VALUE come
       * back negative from getTs.
       */
      private boolean hasTs;
      /**
       * Parsing and setTs set this together with hasTs, so 0L with hasTs false means unset, while
       * 0L with hasTs true is a real zero that still gets written.
       */
      private long ts_ = 0L;
      public boolean hasTs() { return hasTs; }
      public long getTs() { return ts_; }
      
      // optional string ext1 = 11;
      public static final int EXT1_FIELD_NUMBER = 11;
      private boolean hasExt1;
      private java.lang.String ext1_ = "";
      public boolean hasExt1() { return hasExt1; }
      public java.lang.String getExt1() { return ext1_; }
      
      // optional string ext2 = 12;
      public static final int EXT2_FIELD_NUMBER = 12;
      private boolean hasExt2;
      private java.lang.String ext2_ = "";
      public boolean hasExt2() { return hasExt2; }
      public java.lang.String getExt2() { return ext2_; }
      
      // optional string ext3 = 13;
      public static final int EXT3_FIELD_NUMBER = 13;
      private boolean hasExt3;
      private java.lang.String ext3_ = "";
      public boolean hasExt3() { return hasExt3; }
      public java.lang.String getExt3() { return ext3_; }
      
      // optional string appver = 14;
      public static final int APPVER_FIELD_NUMBER = 14;
      private boolean hasAppver;
      private java.lang.String appver_ = "";
      public boolean hasAppver() { return hasAppver; }
      public java.lang.String getAppver() { return appver_; }
      
      // optional string androidid = 15;
      public static final int ANDROIDID_FIELD_NUMBER = 15;
      private boolean hasAndroidid;
      private java.lang.String androidid_ = "";
      public boolean hasAndroidid() { return hasAndroidid; }
      public java.lang.String getAndroidid() { return androidid_; }
      
      /**
       * There are no non-constant defaults, so nothing needs filling in; the method exists only so
       * the constructors and the static block can call it.
       */
      private void initFields() {
      }
      /**
       * A message counts as complete only when all nine required fields have been set; the
       * optional reqIp, ext1, ext2, ext3, appver and androidid are not checked. For example, a
       * record with everything but url set returns false, and build or parseFrom then rejects it.
       */
      public final boolean isInitialized() {
        if (!hasProid) return false;
        if (!hasGuid) return false;
        if (!hasUid) return false;
        if (!hasPageid) return false;
        if (!hasPlevel) return false;
        if (!hasClick) return false;
        if (!hasTag) return false;
        if (!hasUrl) return false;
        if (!hasTs) return false;
        return true;
      }
      
      /**
       * Writes each present field as a tag followed by its value, in ascending field-number order,
       * so a message that is parsed and written again keeps the same field order.
       */
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // Fills memoizedSerializedSize before any bytes go out; the returned value is not used
        // here.
        getSerializedSize();
        if (hasProid()) {
          // writeString emits the tag, a varint length and the UTF-8 bytes; an empty string that
          // was set still costs two bytes.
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
        if (hasClick()) {
          output.writeString(6, getClick());
        }
        if (hasTag()) {
          output.writeString(7, getTag());
        }
        if (hasUrl()) {
          output.writeString(8, getUrl());
        }
        if (hasReqIp()) {
          output.writeString(9, getReqIp());
        }
        if (hasTs()) {
          // Written as a varint, so small timestamps take fewer bytes than large ones.
          output.writeUInt64(10, getTs());
        }
        if (hasExt1()) {
          output.writeString(11, getExt1());
        }
        if (hasExt2()) {
          output.writeString(12, getExt2());
        }
        if (hasExt3()) {
          output.writeString(13, getExt3());
        }
        if (hasAppver()) {
          output.writeString(14, getAppver());
        }
        if (hasAndroidid()) {
          output.writeString(15, getAndroidid());
        }
        // Unknown fields kept from parsing are written after the known ones, so data from a newer
        // schema survives a parse and write round trip.
        getUnknownFields().writeTo(output);
      }
      
      /**
       * -1 means not yet computed. Caching is sound only because a built message no longer
       * changes.
       */
      private int memoizedSerializedSize = -1;
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Later calls return the cached total without walking the fields again.
        if (size != -1) return size;
      
        size = 0;
        if (hasProid()) {
          // computeStringSize adds the tag, the length varint and the UTF-8 length; for proid
          // "abc" that is 1 + 1 + 3 = 5 bytes.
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
        if (hasClick()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(6, getClick());
        }
        if (hasTag()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(7, getTag());
        }
        if (hasUrl()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(8, getUrl());
        }
        if (hasReqIp()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(9, getReqIp());
        }
        if (hasTs()) {
          // computeUInt64Size adds one tag byte plus the varint length of the value; ts = 300
          // needs two varint bytes, so 3 in total.
          size += com.google.protobuf.CodedOutputStream
            .computeUInt64Size(10, getTs());
        }
        if (hasExt1()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(11, getExt1());
        }
        if (hasExt2()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(12, getExt2());
        }
        if (hasExt3()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(13, getExt3());
        }
        if (hasAppver()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(14, getAppver());
        }
        if (hasAndroidid()) {
          size += com.google.protobuf.CodedOutputStream
            .computeStringSize(15, getAndroidid());
        }
        // Unknown fields count toward the size as well, matching what writeTo emits last.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }
      
      /**
       * Each parseFrom overload merges the input into a fresh Builder and finishes with
       * buildParsed, so missing required fields surface as InvalidProtocolBufferException rather
       * than as an unchecked exception.
       */
      public static com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
      }
      public static com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      public static com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
      }
      public static com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      public static com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }
      /**
       * Reads one length-prefixed message, which lets several be read in sequence from one stream;
       * returns null when mergeDelimitedFrom finds the stream already at its end.
       */
      public static com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
          return builder.buildParsed();
        } else {
          return null;
        }
      }
      public static com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo parseDelimitedFrom(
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
      public static com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }
      
      /**
       * Every Builder starts from a fresh, empty result.
       */
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Starts a Builder as a copy of the prototype: each field the prototype has set is copied
       * along with its presence flag.
       */
      public static Builder newBuilder(com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      /**
       * Lets a caller derive a changed copy while this message stays as it is.
       */
      public Builder toBuilder() { return newBuilder(this); }
      
      /**
       * Mutable staging area for one ClickInfo. Setters write straight into result, and result is
       * given away when the message is built.
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessage.Builder<Builder> {
        /**
         * The message under construction; it becomes null after buildPartial, which marks this
         * Builder as spent.
         */
        private com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo result;
        
        // Construct using com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo.newBuilder()
        private Builder() {}
        
        /**
         * The only way to get a Builder, so result is never null before the first build.
         */
        private static Builder create() {
          Builder builder = new Builder();
          builder.result = new com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo();
          return builder;
        }
        
        protected com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo internalGetResult() {
          return result;
        }
        
        /**
         * Throws once the Builder has built. Otherwise it swaps in a new empty result and drops
         * every field and unknown field set so far.
         */
        public Builder clear() {
          if (result == null) {
            throw new IllegalStateException(
              "Cannot call clear() after build().");
          }
          result = new com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo();
          return this;
        }
        
        /**
         * Copies the current fields into a separate Builder, so later changes to either one do not
         * affect the other.
         */
        public Builder clone() {
          return create().mergeFrom(result);
        }
        
        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo.getDescriptor();
        }
        
        public com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo getDefaultInstanceForType() {
          return com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo.getDefaultInstance();
        }
        
        public boolean isInitialized() {
          return result.isInitialized();
        }
        /**
         * The result != null test lets a second build call reach buildPartial's
         * IllegalStateException, instead of failing inside isInitialized on a null result.
         */
        public com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo build() {
          if (result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return buildPartial();
        }
        
        /**
         * Used by the parse methods; it reports the missing required fields as a protocol error,
         * the checked exception their signatures declare.
         */
        private com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo buildParsed()
            throws com.google.protobuf.InvalidProtocolBufferException {
          if (!isInitialized()) {
            throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
          }
          return buildPartial();
        }
        
        /**
         * Skips the required-field check. Clearing result means later setter calls on this Builder
         * cannot change the message just returned.
         */
        public com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo buildPartial() {
          if (result == null) {
            throw new IllegalStateException(
              "build() has already been called on this Builder.");
          }
          com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo returnMe = result;
          result = null;
          return returnMe;
        }
        
        /**
         * A ClickInfo goes to the typed field-by-field merge; any other message type falls back to
         * the library's descriptor-driven merge.
         */
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo) {
            return mergeFrom((com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }
        
        /**
         * Overwrites only the fields that other has set and leaves the rest alone. For example,
         * merging {uid="u2"} into {uid="u1", tag="t"} gives {uid="u2", tag="t"}. Merging the
         * default instance is skipped by an identity check, since it has nothing set.
         */
        public Builder mergeFrom(com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo other) {
          if (other == com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo.getDefaultInstance()) return this;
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
          if (other.hasClick()) {
            setClick(other.getClick());
          }
          if (other.hasTag()) {
            setTag(other.getTag());
          }
          if (other.hasUrl()) {
            setUrl(other.getUrl());
          }
          if (other.hasReqIp()) {
            setReqIp(other.getReqIp());
          }
          if (other.hasTs()) {
            setTs(other.getTs());
          }
          if (other.hasExt1()) {
            setExt1(other.getExt1());
          }
          if (other.hasExt2()) {
            setExt2(other.getExt2());
          }
          if (other.hasExt3()) {
            setExt3(other.getExt3());
          }
          if (other.hasAppver()) {
            setAppver(other.getAppver());
          }
          if (other.hasAndroidid()) {
            setAndroidid(other.getAndroidid());
          }
          // Unknown fields from both sides are combined rather than replaced.
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }
        
        /**
         * Reads tag and value pairs until the input ends. Each tag is (field number << 3) | wire
         * type, which is how each case label below maps to one field.
         */
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          // Seeded with the unknown fields already held, so a parse adds to earlier ones instead
          // of discarding them.
          com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.newBuilder(
              this.getUnknownFields());
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of input, which is the normal way out of the loop.
              case 0:
                this.setUnknownFields(unknownFields.build());
                return this;
              default: {
                // Stores unrecognised or mismatched fields in unknownFields. It returns false when
                // it meets an end-group tag, which ends this message. A known field number sent
                // with an unexpected wire type also lands here and is kept as unknown rather than
                // parsed.
                if (!parseUnknownField(input, unknownFields,
                                       extensionRegistry, tag)) {
                  this.setUnknownFields(unknownFields.build());
                  return this;
                }
                break;
              }
              // 10 = (1 << 3) | 2, field proid as a length-delimited string. If a field appears
              // more than once, the last value read wins, because the setter overwrites.
              case 10: {
                setProid(input.readString());
                break;
              }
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
                setClick(input.readString());
                break;
              }
              case 58: {
                setTag(input.readString());
                break;
              }
              case 66: {
                setUrl(input.readString());
                break;
              }
              case 74: {
                setReqIp(input.readString());
                break;
              }
              // 80 = (10 << 3) | 0, field ts as a varint.
              case 80: {
                setTs(input.readUInt64());
                break;
              }
              case 90: {
                setExt1(input.readString());
                break;
              }
              case 98: {
                setExt2(input.readString());
                break;
              }
              case 106: {
                setExt3(input.readString());
                break;
              }
              case 114: {
                setAppver(input.readString());
                break;
              }
              // 122 = (15 << 3) | 2, field androidid, the highest field number in this message.
              case 122: {
                setAndroidid(input.readString());
                break;
              }
            }
          }
        }
        
        
        // required string proid = 1;
        public boolean hasProid() {
          // Builder accessors read from result, so they see values as set so far; they fail once
          // the Builder has built.
          return result.hasProid();
        }
        public java.lang.String getProid() {
          return result.getProid();
        }
        /**
         * Rejects null so that getters never return null; the setter marks the field present even
         * when the value is "".
         */
        public Builder setProid(java.lang.String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  result.hasProid = true;
          result.proid_ = value;
          return this;
        }
        /**
         * Resets both the flag and the value. proid is required, so a build after this fails until
         * it is set again.
         */
        public Builder clearProid() {
          result.hasProid = false;
          result.proid_ = getDefaultInstance().getProid();
          return this;
        }
        
        // required string guid = 2;
        public boolean hasGuid() {
          return result.hasGuid();
        }
        public java.lang.String getGuid() {
          return result.getGuid();
        }
        public Builder setGuid(java.lang.String value) {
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
        public java.lang.String getUid() {
          return result.getUid();
        }
        public Builder setUid(java.lang.String value) {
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
        public java.lang.String getPageid() {
          return result.getPageid();
        }
        public Builder setPageid(java.lang.String value) {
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
        public java.lang.String getPlevel() {
          return result.getPlevel();
        }
        public Builder setPlevel(java.lang.String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  result.hasPlevel = true;
          result.plevel_ = value;
          return this;
        }
        public Builder clearPlevel() {
          result.hasPlevel = false;
          result.plevel_ = getDefaultInstance().getPlevel();
          return this;
        }
        
        // required string click = 6;
        public boolean hasClick() {
          return result.hasClick();
        }
        public java.lang.String getClick() {
          return result.getClick();
        }
        public Builder setClick(java.lang.String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  result.hasClick = true;
          result.click_ = value;
          return this;
        }
        public Builder clearClick() {
          result.hasClick = false;
          result.click_ = getDefaultInstance().getClick();
          return this;
        }
        
        // required string tag = 7;
        public boolean hasTag() {
          return result.hasTag();
        }
        public java.lang.String getTag() {
          return result.getTag();
        }
        public Builder setTag(java.lang.String value) {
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
        
        // required string url = 8;
        public boolean hasUrl() {
          return result.hasUrl();
        }
        public java.lang.String getUrl() {
          return result.getUrl();
        }
        public Builder setUrl(java.lang.String value) {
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
        
        // optional string reqIp = 9;
        public boolean hasReqIp() {
          return result.hasReqIp();
        }
        public java.lang.String getReqIp() {
          return result.getReqIp();
        }
        public Builder setReqIp(java.lang.String value) {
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
        
        // required uint64 ts = 10;
        public boolean hasTs() {
          return result.hasTs();
        }
        public long getTs() {
          return result.getTs();
        }
        /**
         * No null check is needed for a primitive; any long is accepted, including negatives,
         * which stand for uint64 values above Long.MAX_VALUE.
         */
        public Builder setTs(long value) {
          result.hasTs = true;
          result.ts_ = value;
          return this;
        }
        public Builder clearTs() {
          result.hasTs = false;
          // Sets the value back to the same 0L the field starts with.
          result.ts_ = 0L;
          return this;
        }
        
        // optional string ext1 = 11;
        public boolean hasExt1() {
          return result.hasExt1();
        }
        public java.lang.String getExt1() {
          return result.getExt1();
        }
        public Builder setExt1(java.lang.String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  result.hasExt1 = true;
          result.ext1_ = value;
          return this;
        }
        public Builder clearExt1() {
          result.hasExt1 = false;
          result.ext1_ = getDefaultInstance().getExt1();
          return this;
        }
        
        // optional string ext2 = 12;
        public boolean hasExt2() {
          return result.hasExt2();
        }
        public java.lang.String getExt2() {
          return result.getExt2();
        }
        public Builder setExt2(java.lang.String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  result.hasExt2 = true;
          result.ext2_ = value;
          return this;
        }
        public Builder clearExt2() {
          result.hasExt2 = false;
          result.ext2_ = getDefaultInstance().getExt2();
          return this;
        }
        
        // optional string ext3 = 13;
        public boolean hasExt3() {
          return result.hasExt3();
        }
        public java.lang.String getExt3() {
          return result.getExt3();
        }
        public Builder setExt3(java.lang.String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  result.hasExt3 = true;
          result.ext3_ = value;
          return this;
        }
        public Builder clearExt3() {
          result.hasExt3 = false;
          result.ext3_ = getDefaultInstance().getExt3();
          return this;
        }
        
        // optional string appver = 14;
        public boolean hasAppver() {
          return result.hasAppver();
        }
        public java.lang.String getAppver() {
          return result.getAppver();
        }
        public Builder setAppver(java.lang.String value) {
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
        
        // optional string androidid = 15;
        public boolean hasAndroidid() {
          return result.hasAndroidid();
        }
        public java.lang.String getAndroidid() {
          return result.getAndroidid();
        }
        public Builder setAndroidid(java.lang.String value) {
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
      }
      
      static {
        // Creates the default instance with the constructor that skips initFields.
        // internalForceInit runs next so the outer class's descriptor setup is finished before
        // initFields runs.
        defaultInstance = new ClickInfo(true);
        AppClick.internalForceInit();
        defaultInstance.initFields();
      }
    }
    
    // repeated .com.evlavo.uac.protobuf.AppClickInfo.ClickInfo clickInfoList = 1;
    public static final int CLICKINFOLIST_FIELD_NUMBER = 1;
    /**
     * Starts as the shared immutable empty list. A Builder swaps in an ArrayList before its first
     * add, and buildPartial wraps that list as unmodifiable.
     */
    private java.util.List<com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo> clickInfoList_ =
      java.util.Collections.emptyList();
    /**
     * Returns the field itself. For a built message it is unmodifiable or the immutable empty
     * list, so callers cannot change the message through it.
     */
    public java.util.List<com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo> getClickInfoListList() {
      return clickInfoList_;
    }
    public int getClickInfoListCount() { return clickInfoList_.size(); }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getClickInfoListCount() - 1.
     */
    public com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo getClickInfoList(int index) {
      return clickInfoList_.get(index);
    }
    
    private void initFields() {
    }
    /**
     * Complete only if every entry has all nine of its required fields; an empty list is complete.
     */
    public final boolean isInitialized() {
      for (com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo element : getClickInfoListList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      // Each entry is written as its own field-1 record, holding a length prefix and the entry's
      // bytes, in list order.
      for (com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo element : getClickInfoListList()) {
        output.writeMessage(1, element);
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Each entry costs one tag byte, a varint of its length and its own size. An entry of 40
      // bytes adds 1 + 1 + 40 = 42.
      for (com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo element : getClickInfoListList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, element);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static com.evlavo.uac.protobuf.AppClick.AppClickInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.uac.protobuf.AppClick.AppClickInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.uac.protobuf.AppClick.AppClickInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.uac.protobuf.AppClick.AppClickInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.uac.protobuf.AppClick.AppClickInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.uac.protobuf.AppClick.AppClickInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.uac.protobuf.AppClick.AppClickInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.uac.protobuf.AppClick.AppClickInfo parseDelimitedFrom(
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
    public static com.evlavo.uac.protobuf.AppClick.AppClickInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.uac.protobuf.AppClick.AppClickInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.evlavo.uac.protobuf.AppClick.AppClickInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * Owns the AppClickInfo being built until buildPartial hands it over and sets this to null.
       */
      private com.evlavo.uac.protobuf.AppClick.AppClickInfo result;
      
      // Construct using com.evlavo.uac.protobuf.AppClick.AppClickInfo.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.uac.protobuf.AppClick.AppClickInfo();
        return builder;
      }
      
      protected com.evlavo.uac.protobuf.AppClick.AppClickInfo internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.uac.protobuf.AppClick.AppClickInfo();
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.uac.protobuf.AppClick.AppClickInfo.getDescriptor();
      }
      
      public com.evlavo.uac.protobuf.AppClick.AppClickInfo getDefaultInstanceForType() {
        return com.evlavo.uac.protobuf.AppClick.AppClickInfo.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * As in ClickInfo.Builder, the null test sends a repeated build to the IllegalStateException
       * in buildPartial.
       */
      public com.evlavo.uac.protobuf.AppClick.AppClickInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Because isInitialized looks at every entry, one incomplete ClickInfo inside the input
       * makes the whole parse fail.
       */
      private com.evlavo.uac.protobuf.AppClick.AppClickInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      public com.evlavo.uac.protobuf.AppClick.AppClickInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Compares by identity: an untouched list is still the shared immutable empty list and
        // needs no wrapper. Any ArrayList the Builder made is wrapped, so the built message cannot
        // be changed through its list.
        if (result.clickInfoList_ != java.util.Collections.EMPTY_LIST) {
          result.clickInfoList_ =
            java.util.Collections.unmodifiableList(result.clickInfoList_);
        }
        com.evlavo.uac.protobuf.AppClick.AppClickInfo returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.uac.protobuf.AppClick.AppClickInfo) {
          return mergeFrom((com.evlavo.uac.protobuf.AppClick.AppClickInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Appends other's entries after the current ones instead of replacing them. For example,
       * merging [c, d] into [a, b] gives [a, b, c, d].
       */
      public Builder mergeFrom(com.evlavo.uac.protobuf.AppClick.AppClickInfo other) {
        if (other == com.evlavo.uac.protobuf.AppClick.AppClickInfo.getDefaultInstance()) return this;
        if (!other.clickInfoList_.isEmpty()) {
          // An empty list here may be the shared immutable one, so it is replaced with a growable
          // ArrayList before addAll.
          if (result.clickInfoList_.isEmpty()) {
            result.clickInfoList_ = new java.util.ArrayList<com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo>();
          }
          result.clickInfoList_.addAll(other.clickInfoList_);
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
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
            // 10 = (1 << 3) | 2, one ClickInfo entry. It is read with buildPartial, so an entry
            // missing required fields is accepted at this point; the outer isInitialized check in
            // buildParsed rejects it afterwards.
            case 10: {
              com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo.Builder subBuilder = com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo.newBuilder();
              // readMessage limits the sub-builder to the entry's length prefix, so the sub-parse
              // stops at the entry boundary and not at the end of the whole input.
              input.readMessage(subBuilder, extensionRegistry);
              addClickInfoList(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      
      // repeated .com.evlavo.uac.protobuf.AppClickInfo.ClickInfo clickInfoList = 1;
      public java.util.List<com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo> getClickInfoListList() {
        // Wrapped as unmodifiable so that the add and set methods stay the only ways to change the
        // list.
        return java.util.Collections.unmodifiableList(result.clickInfoList_);
      }
      public int getClickInfoListCount() {
        return result.getClickInfoListCount();
      }
      public com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo getClickInfoList(int index) {
        return result.getClickInfoList(index);
      }
      /**
       * The index must refer to an existing entry. Null is rejected so that writeTo and
       * isInitialized never meet a null element.
       */
      public Builder setClickInfoList(int index, com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.clickInfoList_.set(index, value);
        return this;
      }
      /**
       * Calls build on the given Builder, so an incomplete entry throws here, and that Builder
       * cannot be used again afterwards.
       */
      public Builder setClickInfoList(int index, com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo.Builder builderForValue) {
        result.clickInfoList_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Replacing an empty list first avoids adding to the shared immutable empty list.
       */
      public Builder addClickInfoList(com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.clickInfoList_.isEmpty()) {
          result.clickInfoList_ = new java.util.ArrayList<com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo>();
        }
        result.clickInfoList_.add(value);
        return this;
      }
      /**
       * Like the value overload, except the entry comes from builderForValue.build(), which throws
       * if required fields are missing and spends that Builder.
       */
      public Builder addClickInfoList(com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo.Builder builderForValue) {
        if (result.clickInfoList_.isEmpty()) {
          result.clickInfoList_ = new java.util.ArrayList<com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo>();
        }
        result.clickInfoList_.add(builderForValue.build());
        return this;
      }
      /**
       * Appends every value in iteration order; the library helper does the copying into the
       * backing ArrayList.
       */
      public Builder addAllClickInfoList(
          java.lang.Iterable<? extends com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo> values) {
        if (result.clickInfoList_.isEmpty()) {
          result.clickInfoList_ = new java.util.ArrayList<com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo>();
        }
        super.addAll(values, result.clickInfoList_);
        return this;
      }
      /**
       * Goes back to the shared empty list rather than clearing the ArrayList in place; the next
       * add allocates a new one.
       */
      public Builder clearClickInfoList() {
        result.clickInfoList_ = java.util.Collections.emptyList();
        return this;
      }
    }
    
    static {
      // Same order as in ClickInfo: create the default instance, force the outer descriptor setup,
      // then run initFields.
      defaultInstance = new AppClickInfo(true);
      AppClick.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * These four static fields are written once, by the assigner below, while the outer class is
   * initialised, and read by the nested getDescriptor and internalGetFieldAccessorTable methods.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    appClickInfoDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      appClickInfoFieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    clickInfoDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      clickInfoFieldAccessorTable;
  
  /**
   * Returns the descriptor for the whole schema, which the static initializer below builds.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the schema's file descriptor, split across concatenated literals; the
    // library parses it in internalBuildGeneratedFileFrom.
    java.lang.String[] descriptorData = {
      "\n\016AppClick.proto\022\027com.evlavo.uac.protobuf" +
      "\"\277\002\n\014AppClickInfo\022F\n\rclickInfoList\030\001 \003(\013" +
      "2/.com.evlavo.uac.protobuf.AppClickInfo." +
      "ClickInfo\032\346\001\n\tClickInfo\022\r\n\005proid\030\001 \002(\t\022\014" +
      "\n\004guid\030\002 \002(\t\022\013\n\003uid\030\003 \002(\t\022\016\n\006pageid\030\004 \002(" +
      "\t\022\016\n\006plevel\030\005 \002(\t\022\r\n\005click\030\006 \002(\t\022\013\n\003tag\030\007" +
      " \002(\t\022\013\n\003url\030\010 \002(\t\022\r\n\005reqIp\030\t \001(\t\022\n\n\002ts\030\n " +
      "\002(\004\022\014\n\004ext1\030\013 \001(\t\022\014\n\004ext2\030\014 \001(\t\022\014\n\004ext3\030\r" +
      " \001(\t\022\016\n\006appver\030\016 \001(\t\022\021\n\tandroidid\030\017 \001(\t"
    };
    // Callback that receives the built file descriptor and stores it, together with the message
    // descriptors and accessor tables, in the static fields.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // Must come first, because the next statement reaches the message types through
          // getDescriptor().
          descriptor = root;
          // The nested ClickInfo descriptor is then taken from index 0 of this descriptor's nested
          // types.
          appClickInfoDescriptor =
            getDescriptor().getMessageTypes().get(0);
          // Each name in the array is matched to the typed methods built from it, such as
          // getClickInfoListList and addClickInfoList, so reflective access finds the same
          // storage.
          appClickInfoFieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              appClickInfoDescriptor,
              new java.lang.String[] { "ClickInfoList", },
              com.evlavo.uac.protobuf.AppClick.AppClickInfo.class,
              com.evlavo.uac.protobuf.AppClick.AppClickInfo.Builder.class);
          clickInfoDescriptor =
            appClickInfoDescriptor.getNestedTypes().get(0);
          // Lists the fifteen names in field-number order, one for each field of ClickInfo,
          // matched to the has, get, set and clear methods of that name.
          clickInfoFieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              clickInfoDescriptor,
              new java.lang.String[] { "Proid", "Guid", "Uid", "Pageid", "Plevel", "Click", "Tag", "Url", "ReqIp", "Ts", "Ext1", "Ext2", "Ext3", "Appver", "Androidid", },
              com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo.class,
              com.evlavo.uac.protobuf.AppClick.AppClickInfo.ClickInfo.Builder.class);
          // Returns null because there are no extensions to register for this schema.
          return null;
        }
      };
    // The empty array means the schema depends on no other descriptor files.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }
  
  /**
   * Empty on purpose: calling it only triggers class initialisation of AppClick, so the descriptor
   * static block runs before the nested default instances are finished.
   */
  public static void internalForceInit() {}
}
