/*
 * Five protocol buffer message types for an index payload, each an immutable message paired with a
 * nested Builder that owns a mutable result object until buildPartial hands it out and drops its
 * own reference. SmZjBwqIndex is the root, holding a Common header, three optional strings and
 * eleven repeated lists, and its TjcplmList entries nest repeated TjcpproList items. Parsing runs
 * parseFrom into Builder.mergeFrom(CodedInputStream), which maps each wire tag to a setter or
 * adder, and then buildParsed; writing runs getSerializedSize, memoized per message, and then
 * writeTo. The outer static block builds the file descriptor that every getDescriptor call and
 * reflective accessor relies on.
 */
package com.evlavo.fund.common.proto;

/**
 * Outer holder: it owns the file descriptor plus the per-message descriptors and accessor tables,
 * and every message type sits inside it as a static nested class that reads those static slots.
 */
public final class SmZjBwqIndexProto {
  /**
   * The private constructor keeps the holder from being instantiated; all of its state is static
   * and filled by its static initializer.
   */
  private SmZjBwqIndexProto() {}
  /**
   * Adds nothing to the registry, because none of these messages declares an extension; the method
   * still exists so it can be called the same way as on other message holders.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Root message. A built instance is read-only through its getters; every write goes through
   * Builder onto the builder's private result, which buildPartial hands out and that builder never
   * touches again.
   */
  public static final class SmZjBwqIndex extends
      com.google.protobuf.GeneratedMessage {
    // Use SmZjBwqIndex.newBuilder() to construct.
    private SmZjBwqIndex() {
      // Runs initFields so a freshly created result points common_ at the Common default instance,
      // which lets getCommon return a real message before any setter has run.
      initFields();
    }
    /**
     * Skips initFields so the static block can create the default instance first and fill common_
     * only after internalForceInit has loaded the descriptors.
     */
    private SmZjBwqIndex(boolean noInit) {}
    
    /**
     * Single shared empty instance; Builder.mergeFrom compares its argument against it by identity
     * to skip merging a message with nothing set.
     */
    private static final SmZjBwqIndex defaultInstance;
    public static SmZjBwqIndex getDefaultInstance() {
      // Returns the same object on every call; it is assigned once by the static block when the
      // class is loaded.
      return defaultInstance;
    }
    
    public SmZjBwqIndex getDefaultInstanceForType() {
      // Instance form of getDefaultInstance, so code that holds only a message can reach the empty
      // instance of its type.
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Reads a static slot that the outer class's descriptor assigner fills; it only holds a
      // value once the outer static block has run, which the static block of this class forces
      // through internalForceInit.
      return com.evlavo.fund.common.proto.SmZjBwqIndexProto.internal_static_SmZjBwqIndex_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Accessor table built by the same assigner; it maps each field to the has and get methods
      // declared here so the library's reflective readers can reach them.
      return com.evlavo.fund.common.proto.SmZjBwqIndexProto.internal_static_SmZjBwqIndex_fieldAccessorTable;
    }
    
    // optional .common.Common common = 1;
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Presence flag kept apart from the value: writeTo and getSerializedSize consult this flag,
     * not common_, to decide whether field 1 is emitted.
     */
    private boolean hasCommon;
    /**
     * Starts as the Common default instance through initFields, and clearCommon puts that instance
     * back.
     */
    private com.evlavo.fund.net.entity.proto.CommonProtos.Common common_;
    /**
     * True only after setCommon, mergeCommon or parsing a field-1 record; clearCommon resets it to
     * false.
     */
    public boolean hasCommon() { return hasCommon; }
    /**
     * Returns the stored message even when hasCommon is false, so check hasCommon to tell an
     * absent header from an empty one.
     */
    public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() { return common_; }
    
    // repeated .BwsySimuActivityICAdvert activityICAdvertList = 2;
    public static final int ACTIVITYICADVERTLIST_FIELD_NUMBER = 2;
    /**
     * Starts as the shared immutable empty list; the Builder swaps in an ArrayList before the
     * first append, and buildPartial wraps any list that is not the shared empty one as
     * unmodifiable.
     */
    private java.util.List<com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert> activityICAdvertList_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert> getActivityICAdvertListList() {
      // Hands back the field itself rather than a copy; on a built message that is either the
      // unmodifiable wrapper or the shared empty list, so callers cannot change it through this
      // reference.
      return activityICAdvertList_;
    }
    /**
     * Size of the list; zero when no field-2 record was set or parsed.
     */
    public int getActivityICAdvertListCount() { return activityICAdvertList_.size(); }
    public com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert getActivityICAdvertList(int index) {
      // The index must lie in 0..count-1; any other value makes the underlying list throw
      // IndexOutOfBoundsException.
      return activityICAdvertList_.get(index);
    }
    
    // repeated .Icon iconDataList = 3;
    public static final int ICONDATALIST_FIELD_NUMBER = 3;
    /**
     * Same list lifecycle as the advert list: shared empty list until the builder appends the
     * first Icon, then an ArrayList, then an unmodifiable wrapper after build.
     */
    private java.util.List<com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon> iconDataList_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon> getIconDataListList() {
      // Elements keep the order in which they were appended or parsed from successive field-3
      // records.
      return iconDataList_;
    }
    /**
     * Zero when no Icon was ever added, since the field then still holds the shared empty list.
     */
    public int getIconDataListCount() { return iconDataList_.size(); }
    public com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon getIconDataList(int index) {
      return iconDataList_.get(index);
    }
    
    // repeated .TjcplmList tjcpdataArray = 4;
    public static final int TJCPDATAARRAY_FIELD_NUMBER = 4;
    /**
     * Holds TjcplmList groups, each of which carries its own nested list of TjcpproList items, so
     * this is the only root list whose elements contain further lists.
     */
    private java.util.List<com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList> tjcpdataArray_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList> getTjcpdataArrayList() {
      // Direct reference to the field; after build it cannot be modified through this reference.
      return tjcpdataArray_;
    }
    /**
     * Counts groups only; items inside each group are counted by that group's getTjcpproListCount.
     */
    public int getTjcpdataArrayCount() { return tjcpdataArray_.size(); }
    public com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList getTjcpdataArray(int index) {
      return tjcpdataArray_.get(index);
    }
    
    // optional string vediolmName = 5;
    public static final int VEDIOLMNAME_FIELD_NUMBER = 5;
    /**
     * Presence for field 5: once a value is set, whatever it is, it counts as present and is
     * written.
     */
    private boolean hasVediolmName;
    /**
     * Value kept when field 5 is absent; the has flag, not this value, controls serialization.
     */
    private java.lang.String vediolmName_ = "";
    public boolean hasVediolmName() { return hasVediolmName; }
    /**
     * Returns the stored string whether or not hasVediolmName is true.
     */
    public java.lang.String getVediolmName() { return vediolmName_; }
    
    // optional string vediolmUrl = 6;
    public static final int VEDIOLMURL_FIELD_NUMBER = 6;
    /**
     * Field 6 follows the same presence rule as field 5: only this flag decides whether writeTo
     * emits it.
     */
    private boolean hasVediolmUrl;
    /**
     * Kept until setVediolmUrl or a parsed field-6 record replaces it.
     */
    private java.lang.String vediolmUrl_ = "";
    public boolean hasVediolmUrl() { return hasVediolmUrl; }
    public java.lang.String getVediolmUrl() { return vediolmUrl_; }
    
    // repeated .SmVedioProtoItem vedioList = 7;
    public static final int VEDIOLIST_FIELD_NUMBER = 7;
    /**
     * Field 7 list of video items whose element type comes from the SmVedioProto holder; the
     * builder appends to it as tag 58 records arrive.
     */
    private java.util.List<com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem> vedioList_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem> getVedioListList() {
      // Direct field reference, unmodifiable once the message has been built.
      return vedioList_;
    }
    public int getVedioListCount() { return vedioList_.size(); }
    public com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem getVedioList(int index) {
      return vedioList_.get(index);
    }
    
    // repeated .FundNewsArticleInfo newsArray = 8;
    public static final int NEWSARRAY_FIELD_NUMBER = 8;
    /**
     * Fields 8 and 9 share the element type FundNewsArticleInfo but are separate lists: a record
     * parsed under tag 66 lands here, one under tag 74 lands in the field-9 list.
     */
    private java.util.List<com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo> newsArray_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo> getNewsArrayList() {
      // Items appear in arrival order from the parse or from successive addNewsArray calls.
      return newsArray_;
    }
    public int getNewsArrayCount() { return newsArray_.size(); }
    public com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo getNewsArray(int index) {
      return newsArray_.get(index);
    }
    
    // repeated .FundNewsArticleInfo lastestNewsArray = 9;
    public static final int LASTESTNEWSARRAY_FIELD_NUMBER = 9;
    /**
     * Field 9 list; nothing links its entries to those of field 8 even though both hold the same
     * type.
     */
    private java.util.List<com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo> lastestNewsArray_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo> getLastestNewsArrayList() {
      return lastestNewsArray_;
    }
    public int getLastestNewsArrayCount() { return lastestNewsArray_.size(); }
    public com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo getLastestNewsArray(int index) {
      return lastestNewsArray_.get(index);
    }
    
    // repeated .SmVedioProtoItem lastestVedioList = 10;
    public static final int LASTESTVEDIOLIST_FIELD_NUMBER = 10;
    /**
     * Field 10 reuses the video item type of field 7 in an independent list.
     */
    private java.util.List<com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem> lastestVedioList_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem> getLastestVedioListList() {
      return lastestVedioList_;
    }
    public int getLastestVedioListCount() { return lastestVedioList_.size(); }
    public com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem getLastestVedioList(int index) {
      return lastestVedioList_.get(index);
    }
    
    // repeated .SimuNewsOptionsProtoItem lastestNewsOptionsList = 11;
    public static final int LASTESTNEWSOPTIONSLIST_FIELD_NUMBER = 11;
    /**
     * Field 11 list of news option items from the SimuNewsOptionsProto holder.
     */
    private java.util.List<com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem> lastestNewsOptionsList_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem> getLastestNewsOptionsListList() {
      return lastestNewsOptionsList_;
    }
    public int getLastestNewsOptionsListCount() { return lastestNewsOptionsList_.size(); }
    public com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem getLastestNewsOptionsList(int index) {
      return lastestNewsOptionsList_.get(index);
    }
    
    // repeated .SmAudioProtoItem audioList = 12;
    public static final int AUDIOLIST_FIELD_NUMBER = 12;
    /**
     * Field 12 audio list; field 14 below holds the same element type in a separate list.
     */
    private java.util.List<com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem> audioList_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem> getAudioListList() {
      return audioList_;
    }
    public int getAudioListCount() { return audioList_.size(); }
    public com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem getAudioList(int index) {
      return audioList_.get(index);
    }
    
    // repeated .SimuCollegeArticleProtoInfo simuCollegeArticleArray = 13;
    public static final int SIMUCOLLEGEARTICLEARRAY_FIELD_NUMBER = 13;
    /**
     * Field 13 list of article items from the SimuCollegeArticleProto holder.
     */
    private java.util.List<com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo> simuCollegeArticleArray_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo> getSimuCollegeArticleArrayList() {
      return simuCollegeArticleArray_;
    }
    public int getSimuCollegeArticleArrayCount() { return simuCollegeArticleArray_.size(); }
    public com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo getSimuCollegeArticleArray(int index) {
      return simuCollegeArticleArray_.get(index);
    }
    
    // repeated .SmAudioProtoItem lastestAudioList = 14;
    public static final int LASTESTAUDIOLIST_FIELD_NUMBER = 14;
    /**
     * Field 14 list, separate from field 12 even though both hold SmAudioProtoItem.
     */
    private java.util.List<com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem> lastestAudioList_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem> getLastestAudioListList() {
      return lastestAudioList_;
    }
    public int getLastestAudioListCount() { return lastestAudioList_.size(); }
    public com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem getLastestAudioList(int index) {
      return lastestAudioList_.get(index);
    }
    
    // optional string busiCollegeUrl = 15;
    public static final int BUSICOLLEGEURL_FIELD_NUMBER = 15;
    /**
     * Presence flag for field 15, the last field writeTo emits before the unknown fields.
     */
    private boolean hasBusiCollegeUrl;
    /**
     * Kept when field 15 is absent; setBusiCollegeUrl replaces it and raises the flag.
     */
    private java.lang.String busiCollegeUrl_ = "";
    public boolean hasBusiCollegeUrl() { return hasBusiCollegeUrl; }
    public java.lang.String getBusiCollegeUrl() { return busiCollegeUrl_; }
    
    /**
     * Only common_ needs setting here; the strings and lists already receive values from their
     * field initializers.
     */
    private void initFields() {
      common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
    }
    /**
     * Always true because no field in this message is required, so build and buildParsed never
     * reject an instance for missing fields.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes present fields in ascending field-number order, each list element as its own
     * length-delimited record under that list's field number, followed by any unknown fields kept
     * from parsing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called for its side effect: it fills the memoized size of this message and, through
      // computeMessageSize, of every nested message, so the length prefixes written by
      // writeMessage reuse cached values.
      getSerializedSize();
      // Field 1 is written only when hasCommon is true, regardless of what common_ currently
      // holds.
      if (hasCommon()) {
        output.writeMessage(1, getCommon());
      }
      // An empty list writes nothing; a list of three adverts writes three separate field-2
      // records, one per element.
      for (com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert element : getActivityICAdvertListList()) {
        output.writeMessage(2, element);
      }
      for (com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon element : getIconDataListList()) {
        output.writeMessage(3, element);
      }
      for (com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList element : getTjcpdataArrayList()) {
        output.writeMessage(4, element);
      }
      // writeString encodes the value as UTF-8 behind its tag and a length prefix.
      if (hasVediolmName()) {
        output.writeString(5, getVediolmName());
      }
      if (hasVediolmUrl()) {
        output.writeString(6, getVediolmUrl());
      }
      // Each video item becomes its own field-7 record, in list order.
      for (com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem element : getVedioListList()) {
        output.writeMessage(7, element);
      }
      for (com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo element : getNewsArrayList()) {
        output.writeMessage(8, element);
      }
      // Field 9 items are written after all field-8 items, in field-number order rather than in
      // any interleaved order.
      for (com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo element : getLastestNewsArrayList()) {
        output.writeMessage(9, element);
      }
      for (com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem element : getLastestVedioListList()) {
        output.writeMessage(10, element);
      }
      for (com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem element : getLastestNewsOptionsListList()) {
        output.writeMessage(11, element);
      }
      for (com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem element : getAudioListList()) {
        output.writeMessage(12, element);
      }
      for (com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo element : getSimuCollegeArticleArrayList()) {
        output.writeMessage(13, element);
      }
      for (com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem element : getLastestAudioListList()) {
        output.writeMessage(14, element);
      }
      // Field 15 goes out last among the known fields.
      if (hasBusiCollegeUrl()) {
        output.writeString(15, getBusiCollegeUrl());
      }
      // Re-emits fields this class does not recognise, so a parse-then-write round trip keeps
      // them.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 means not yet computed; every real size is zero or more, so the sentinel cannot collide
     * with a result.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums tag, length prefix and payload for every present field. Example: with only vediolmName
     * set to a three-character ASCII string, computeStringSize gives 1 tag byte (42) + 1 length
     * byte + 3 bytes = 5.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Cached result; it stays valid because a built message has no setter that can reach it any
      // more.
      if (size != -1) return size;
    
      // Fresh sum from zero; the memo field is written only once the sum is complete.
      size = 0;
      // Mirrors writeTo field by field; the two must count the same records, because an enclosing
      // writeMessage writes this total as the length prefix ahead of the bytes writeTo produces.
      if (hasCommon()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      // Each element adds its own tag, varint length and body: two adverts of 10 bytes each add 2
      // × (1 + 1 + 10) = 24.
      for (com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert element : getActivityICAdvertListList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, element);
      }
      for (com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon element : getIconDataListList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, element);
      }
      for (com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList element : getTjcpdataArrayList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, element);
      }
      // String fields use computeStringSize, which counts the UTF-8 byte length of the value, not
      // its character count.
      if (hasVediolmName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getVediolmName());
      }
      if (hasVediolmUrl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getVediolmUrl());
      }
      for (com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem element : getVedioListList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, element);
      }
      for (com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo element : getNewsArrayList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, element);
      }
      for (com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo element : getLastestNewsArrayList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, element);
      }
      for (com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem element : getLastestVedioListList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, element);
      }
      for (com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem element : getLastestNewsOptionsListList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, element);
      }
      for (com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem element : getAudioListList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(12, element);
      }
      for (com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo element : getSimuCollegeArticleArrayList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(13, element);
      }
      for (com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem element : getLastestAudioListList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(14, element);
      }
      if (hasBusiCollegeUrl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(15, getBusiCollegeUrl());
      }
      // Unknown fields are counted too, since writeTo emits them.
      size += getUnknownFields().getSerializedSize();
      // Stored only after the full sum, so the sentinel stays in place if any nested computation
      // throws.
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Parses a whole ByteString through a fresh builder; unknown tags are kept, and malformed
     * input surfaces as InvalidProtocolBufferException.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * Same as the plain form, with the registry passed into nested readMessage calls for extension
     * lookup.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Byte-array form; the array must hold exactly one message with no length prefix in front of
     * it.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * Byte-array form with an extension registry for the nested reads.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads to the end of the stream, so the stream must carry only this message;
     * parseDelimitedFrom handles a sequence of messages.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    /**
     * Stream form with an extension registry; the same read-to-end rule applies.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one varint length prefix and then that many bytes, so several messages can share one
     * stream.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      // mergeDelimitedFrom reports false when the stream is already at its end, and this method
      // turns that into a null return rather than an empty message.
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Registry-aware delimited read with the same null-at-end rule.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * CodedInputStream entry point; it reads tags until the end of that input or an end-group tag.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    /**
     * CodedInputStream entry point with an extension registry forwarded to every nested message
     * read.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Fresh builder whose result is a new, empty message.
     */
    public static Builder newBuilder() { return Builder.create(); }
    /**
     * Instance-side factory used by the library's generic builder paths.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's set fields and list contents into a new builder by merging; the
     * prototype itself is not modified.
     */
    public static Builder newBuilder(com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builder seeded from this message; lists are appended into new ArrayLists during the merge,
     * so adding to them leaves this instance's lists unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable staging area for one message. It is single-use: after build or buildPartial its
     * result is null, and clear, build and buildPartial then throw IllegalStateException.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * The message under construction, written directly by every setter and adder; null once it
       * has been handed out.
       */
      private com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex result;
      
      // Construct using com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex.newBuilder()
      private Builder() {}
      
      /**
       * The only way a builder is made; it pairs the builder with a new result so a fresh builder
       * never has a null result.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex();
        return builder;
      }
      
      /**
       * Lets the library's base builder reach the result for its reflective get and set
       * operations.
       */
      protected com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex internalGetResult() {
        return result;
      }
      
      /**
       * Replaces the result with a new empty message instead of resetting fields one by one;
       * refused after build because the old result has already been handed out.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        // A new message runs initFields, so common_ again holds the Common default instance.
        result = new com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex();
        return this;
      }
      
      /**
       * Copies by merging the current result into a new builder: list fields land in new
       * ArrayLists, while the element messages themselves are shared references.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        // Same descriptor as the message class, read from the outer class's static slot.
        return com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex.getDescriptor();
      }
      
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex getDefaultInstanceForType() {
        // Empty instance of the type this builder produces.
        return com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex.getDefaultInstance();
      }
      
      /**
       * Delegates to the result, which always reports true.
       */
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Checks initialization only while a result exists; once built, the call falls through to
       * buildPartial, which throws IllegalStateException.
       */
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Used by the parse paths; a failed check is converted into InvalidProtocolBufferException
       * so parse callers see a single exception type.
       */
      private com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Finalizes without the initialization check: wraps each grown list as unmodifiable, then
       * returns the result and forgets it so later setter calls cannot reach the returned message.
       */
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Identity test against the shared empty list: emptyList returns that same object, so
        // untouched fields stay shared and only builder-created ArrayLists are wrapped.
        if (result.activityICAdvertList_ != java.util.Collections.EMPTY_LIST) {
          result.activityICAdvertList_ =
            java.util.Collections.unmodifiableList(result.activityICAdvertList_);
        }
        if (result.iconDataList_ != java.util.Collections.EMPTY_LIST) {
          result.iconDataList_ =
            java.util.Collections.unmodifiableList(result.iconDataList_);
        }
        if (result.tjcpdataArray_ != java.util.Collections.EMPTY_LIST) {
          result.tjcpdataArray_ =
            java.util.Collections.unmodifiableList(result.tjcpdataArray_);
        }
        // Each list is wrapped separately; a message with only videos set wraps just vedioList_
        // and leaves the other ten lists as the shared empty list.
        if (result.vedioList_ != java.util.Collections.EMPTY_LIST) {
          result.vedioList_ =
            java.util.Collections.unmodifiableList(result.vedioList_);
        }
        if (result.newsArray_ != java.util.Collections.EMPTY_LIST) {
          result.newsArray_ =
            java.util.Collections.unmodifiableList(result.newsArray_);
        }
        if (result.lastestNewsArray_ != java.util.Collections.EMPTY_LIST) {
          result.lastestNewsArray_ =
            java.util.Collections.unmodifiableList(result.lastestNewsArray_);
        }
        if (result.lastestVedioList_ != java.util.Collections.EMPTY_LIST) {
          result.lastestVedioList_ =
            java.util.Collections.unmodifiableList(result.lastestVedioList_);
        }
        if (result.lastestNewsOptionsList_ != java.util.Collections.EMPTY_LIST) {
          result.lastestNewsOptionsList_ =
            java.util.Collections.unmodifiableList(result.lastestNewsOptionsList_);
        }
        if (result.audioList_ != java.util.Collections.EMPTY_LIST) {
          result.audioList_ =
            java.util.Collections.unmodifiableList(result.audioList_);
        }
        if (result.simuCollegeArticleArray_ != java.util.Collections.EMPTY_LIST) {
          result.simuCollegeArticleArray_ =
            java.util.Collections.unmodifiableList(result.simuCollegeArticleArray_);
        }
        if (result.lastestAudioList_ != java.util.Collections.EMPTY_LIST) {
          result.lastestAudioList_ =
            java.util.Collections.unmodifiableList(result.lastestAudioList_);
        }
        // Hand-off step: the local keeps the message while the field is cleared, so this builder
        // can no longer change it.
        com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Typed dispatch: a SmZjBwqIndex goes to the field-wise merge below, while any other message
       * type goes to the base class's descriptor-driven merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex) {
          return mergeFrom((com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Merges field by field: a set header is merged recursively, set strings overwrite, lists
       * are appended after the existing entries, and unknown fields are combined.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex other) {
        // Nothing in the default instance is set, so merging it would change nothing; the identity
        // check skips the work.
        if (other == com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          // mergeCommon combines the two headers instead of replacing the current one.
          mergeCommon(other.getCommon());
        }
        // Appends in order: a result holding adverts A and B merged with another message holding C
        // ends up with A, B, C.
        if (!other.activityICAdvertList_.isEmpty()) {
          // The empty list may be the shared immutable one, so it is replaced with an ArrayList
          // before addAll runs.
          if (result.activityICAdvertList_.isEmpty()) {
            result.activityICAdvertList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert>();
          }
          // Adds other's element references; other's own list is only read.
          result.activityICAdvertList_.addAll(other.activityICAdvertList_);
        }
        if (!other.iconDataList_.isEmpty()) {
          if (result.iconDataList_.isEmpty()) {
            result.iconDataList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon>();
          }
          result.iconDataList_.addAll(other.iconDataList_);
        }
        if (!other.tjcpdataArray_.isEmpty()) {
          if (result.tjcpdataArray_.isEmpty()) {
            result.tjcpdataArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList>();
          }
          result.tjcpdataArray_.addAll(other.tjcpdataArray_);
        }
        // Last writer wins for strings: a value present in other replaces whatever this builder
        // held.
        if (other.hasVediolmName()) {
          setVediolmName(other.getVediolmName());
        }
        if (other.hasVediolmUrl()) {
          setVediolmUrl(other.getVediolmUrl());
        }
        // The remaining list fields follow the same append rule, each into its own list, so
        // merging never mixes field 7 items into field 10 or field 12 items into field 14.
        if (!other.vedioList_.isEmpty()) {
          if (result.vedioList_.isEmpty()) {
            result.vedioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem>();
          }
          result.vedioList_.addAll(other.vedioList_);
        }
        if (!other.newsArray_.isEmpty()) {
          if (result.newsArray_.isEmpty()) {
            result.newsArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo>();
          }
          result.newsArray_.addAll(other.newsArray_);
        }
        if (!other.lastestNewsArray_.isEmpty()) {
          if (result.lastestNewsArray_.isEmpty()) {
            result.lastestNewsArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo>();
          }
          result.lastestNewsArray_.addAll(other.lastestNewsArray_);
        }
        if (!other.lastestVedioList_.isEmpty()) {
          if (result.lastestVedioList_.isEmpty()) {
            result.lastestVedioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem>();
          }
          result.lastestVedioList_.addAll(other.lastestVedioList_);
        }
        if (!other.lastestNewsOptionsList_.isEmpty()) {
          if (result.lastestNewsOptionsList_.isEmpty()) {
            result.lastestNewsOptionsList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem>();
          }
          result.lastestNewsOptionsList_.addAll(other.lastestNewsOptionsList_);
        }
        if (!other.audioList_.isEmpty()) {
          if (result.audioList_.isEmpty()) {
            result.audioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem>();
          }
          result.audioList_.addAll(other.audioList_);
        }
        if (!other.simuCollegeArticleArray_.isEmpty()) {
          if (result.simuCollegeArticleArray_.isEmpty()) {
            result.simuCollegeArticleArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo>();
          }
          result.simuCollegeArticleArray_.addAll(other.simuCollegeArticleArray_);
        }
        if (!other.lastestAudioList_.isEmpty()) {
          if (result.lastestAudioList_.isEmpty()) {
            result.lastestAudioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem>();
          }
          result.lastestAudioList_.addAll(other.lastestAudioList_);
        }
        // Field 15 follows the same overwrite rule as fields 5 and 6.
        if (other.hasBusiCollegeUrl()) {
          setBusiCollegeUrl(other.getBusiCollegeUrl());
        }
        // Unknown fields from other are combined with those already held, so neither side's
        // unrecognised data is lost.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Reads tags until the end of input or an end-group tag, dispatching each known tag to the
       * setter or adder for its field; a tag is field number × 8 + wire type, and every field here
       * uses wire type 2, length-delimited.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from the unknown fields already held, so parsing a second buffer into the same
        // builder keeps those of the first.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        // The loop exits only through the returns below; each pass consumes exactly one field
        // record.
        while (true) {
          // readTag yields 0 once the input is exhausted.
          int tag = input.readTag();
          switch (tag) {
            // End of input: store the accumulated unknown fields and stop.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            // Unrecognised tag: parseUnknownField stores the record, and returns false at an
            // end-group tag, which ends this message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // Field 1 with wire type 2: 1 × 8 + 2 = 10.
            case 10: {
              com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder = com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder();
              // A repeated field-1 record is merged into the header already read, so a header
              // split across two records accumulates instead of the second one replacing the
              // first.
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // Stores the merged header and raises hasCommon.
              setCommon(subBuilder.buildPartial());
              break;
            }
            // Field 2: 2 × 8 + 2 = 18; each record becomes one new advert appended to the list.
            case 18: {
              com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert.Builder subBuilder = com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addActivityICAdvertList(subBuilder.buildPartial());
              break;
            }
            // Field 3: 3 × 8 + 2 = 26, one Icon per record.
            case 26: {
              com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon.Builder subBuilder = com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addIconDataList(subBuilder.buildPartial());
              break;
            }
            // Field 4: 4 × 8 + 2 = 34, one TjcplmList group per record, with its nested
            // TjcpproList items parsed inside it.
            case 34: {
              com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList.Builder subBuilder = com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addTjcpdataArray(subBuilder.buildPartial());
              break;
            }
            // Field 5: 5 × 8 + 2 = 42; a later record overwrites an earlier one.
            case 42: {
              setVediolmName(input.readString());
              break;
            }
            // Field 6: 6 × 8 + 2 = 50, with the same overwrite rule.
            case 50: {
              setVediolmUrl(input.readString());
              break;
            }
            // Field 7: 7 × 8 + 2 = 58, one video item appended per record.
            case 58: {
              com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem.Builder subBuilder = com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addVedioList(subBuilder.buildPartial());
              break;
            }
            // Field 8: 8 × 8 + 2 = 66, appended to newsArray_.
            case 66: {
              com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo.Builder subBuilder = com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addNewsArray(subBuilder.buildPartial());
              break;
            }
            // Field 9: 9 × 8 + 2 = 74; same element type as field 8 but appended to the other
            // list.
            case 74: {
              com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo.Builder subBuilder = com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addLastestNewsArray(subBuilder.buildPartial());
              break;
            }
            // Field 10: 10 × 8 + 2 = 82.
            case 82: {
              com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem.Builder subBuilder = com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addLastestVedioList(subBuilder.buildPartial());
              break;
            }
            // Field 11: 11 × 8 + 2 = 90.
            case 90: {
              com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem.Builder subBuilder = com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addLastestNewsOptionsList(subBuilder.buildPartial());
              break;
            }
            // Field 12: 12 × 8 + 2 = 98.
            case 98: {
              com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem.Builder subBuilder = com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addAudioList(subBuilder.buildPartial());
              break;
            }
            // Field 13: 13 × 8 + 2 = 106.
            case 106: {
              com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo.Builder subBuilder = com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addSimuCollegeArticleArray(subBuilder.buildPartial());
              break;
            }
            // Field 14: 14 × 8 + 2 = 114, appended to the list kept apart from field 12.
            case 114: {
              com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem.Builder subBuilder = com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addLastestAudioList(subBuilder.buildPartial());
              break;
            }
            // Field 15: 15 × 8 + 2 = 122, the largest tag here and still a one-byte varint because
            // it is below 128.
            case 122: {
              setBusiCollegeUrl(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional .common.Common common = 1;
      public boolean hasCommon() {
        // Reads through to the result under construction, so it reflects every setter call made so
        // far.
        return result.hasCommon();
      }
      public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() {
        return result.getCommon();
      }
      /**
       * Rejects null up front, so this path never stores a null header.
       */
      public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Flag first, then value; both land on the same result object, so no reader sees a
        // half-applied change within a single thread.
        result.hasCommon = true;
        result.common_ = value;
        return this;
      }
      /**
       * Takes the message returned by calling build on builderForValue and marks field 1 present.
       */
      public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder builderForValue) {
        result.hasCommon = true;
        result.common_ = builderForValue.build();
        return this;
      }
      /**
       * Combines value into the current header, or adopts value outright when there is nothing
       * real to merge into.
       */
      public Builder mergeCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
        // Merging only matters when a header is present and is not the empty default; in either
        // other case value simply replaces common_.
        if (result.hasCommon() &&
            result.common_ != com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance()) {
          // Copies the current header into a new Common builder, overlays value, and keeps the
          // result; the previous header object is not modified.
          result.common_ =
            com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder(result.common_).mergeFrom(value).buildPartial();
        } else {
          result.common_ = value;
        }
        // Marks presence in both branches.
        result.hasCommon = true;
        return this;
      }
      /**
       * Drops presence and restores the default header, so writeTo omits field 1 and getCommon
       * returns the empty instance.
       */
      public Builder clearCommon() {
        result.hasCommon = false;
        result.common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
        return this;
      }
      
      // repeated .BwsySimuActivityICAdvert activityICAdvertList = 2;
      public java.util.List<com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert> getActivityICAdvertListList() {
        // Read-only view over the live builder list: later appends on this builder show through
        // it, but callers cannot change the list via the view.
        return java.util.Collections.unmodifiableList(result.activityICAdvertList_);
      }
      public int getActivityICAdvertListCount() {
        // Reads the count from the result, so it grows with each append.
        return result.getActivityICAdvertListCount();
      }
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert getActivityICAdvertList(int index) {
        return result.getActivityICAdvertList(index);
      }
      /**
       * Replaces an existing element; the index must already exist, so on a list that was never
       * appended to every index fails.
       */
      public Builder setActivityICAdvertList(int index, com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.activityICAdvertList_.set(index, value);
        return this;
      }
      /**
       * Stores the message built from builderForValue at index, under the same index rule.
       */
      public Builder setActivityICAdvertList(int index, com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert.Builder builderForValue) {
        result.activityICAdvertList_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends one advert, rejecting null before the list is touched.
       */
      public Builder addActivityICAdvertList(com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Swaps the possibly immutable empty list for a growable ArrayList before the first add.
        if (result.activityICAdvertList_.isEmpty()) {
          result.activityICAdvertList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert>();
        }
        result.activityICAdvertList_.add(value);
        return this;
      }
      /**
       * Builder-argument form of the append, storing builderForValue.build().
       */
      public Builder addActivityICAdvertList(com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert.Builder builderForValue) {
        if (result.activityICAdvertList_.isEmpty()) {
          result.activityICAdvertList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert>();
        }
        result.activityICAdvertList_.add(builderForValue.build());
        return this;
      }
      /**
       * Appends every value from the iterable in iteration order after the existing entries.
       */
      public Builder addAllActivityICAdvertList(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert> values) {
        if (result.activityICAdvertList_.isEmpty()) {
          result.activityICAdvertList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert>();
        }
        // The base builder's addAll copies the values into the field list.
        super.addAll(values, result.activityICAdvertList_);
        return this;
      }
      /**
       * Resets to the shared empty list; buildPartial leaves that list unwrapped and writeTo emits
       * no field-2 records.
       */
      public Builder clearActivityICAdvertList() {
        result.activityICAdvertList_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .Icon iconDataList = 3;
      public java.util.List<com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon> getIconDataListList() {
        // Unmodifiable view over the Icon list as it currently stands in the result.
        return java.util.Collections.unmodifiableList(result.iconDataList_);
      }
      public int getIconDataListCount() {
        return result.getIconDataListCount();
      }
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon getIconDataList(int index) {
        return result.getIconDataList(index);
      }
      /**
       * Overwrites the Icon at index; null is refused before the list is touched.
       */
      public Builder setIconDataList(int index, com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.iconDataList_.set(index, value);
        return this;
      }
      public Builder setIconDataList(int index, com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon.Builder builderForValue) {
        result.iconDataList_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends one Icon; the first append replaces the shared empty list with an ArrayList.
       */
      public Builder addIconDataList(com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.iconDataList_.isEmpty()) {
          result.iconDataList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon>();
        }
        result.iconDataList_.add(value);
        return this;
      }
      /**
       * Appends the message built from builderForValue.
       */
      public Builder addIconDataList(com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon.Builder builderForValue) {
        if (result.iconDataList_.isEmpty()) {
          result.iconDataList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon>();
        }
        result.iconDataList_.add(builderForValue.build());
        return this;
      }
      /**
       * Appends all icons from values, preparing a growable list first when the field is still
       * empty.
       */
      public Builder addAllIconDataList(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon> values) {
        if (result.iconDataList_.isEmpty()) {
          result.iconDataList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon>();
        }
        super.addAll(values, result.iconDataList_);
        return this;
      }
      /**
       * Back to the shared empty list, so no field-3 records are written afterwards.
       */
      public Builder clearIconDataList() {
        result.iconDataList_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .TjcplmList tjcpdataArray = 4;
      public java.util.List<com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList> getTjcpdataArrayList() {
        // View over the group list; changes inside a group have to be made with that group's own
        // builder before it is added here.
        return java.util.Collections.unmodifiableList(result.tjcpdataArray_);
      }
      public int getTjcpdataArrayCount() {
        return result.getTjcpdataArrayCount();
      }
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList getTjcpdataArray(int index) {
        return result.getTjcpdataArray(index);
      }
      /**
       * Replaces the group at index; the index must already be present in the list.
       */
      public Builder setTjcpdataArray(int index, com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.tjcpdataArray_.set(index, value);
        return this;
      }
      public Builder setTjcpdataArray(int index, com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList.Builder builderForValue) {
        result.tjcpdataArray_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends one group, refusing null.
       */
      public Builder addTjcpdataArray(com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.tjcpdataArray_.isEmpty()) {
          result.tjcpdataArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList>();
        }
        result.tjcpdataArray_.add(value);
        return this;
      }
      public Builder addTjcpdataArray(com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList.Builder builderForValue) {
        if (result.tjcpdataArray_.isEmpty()) {
          result.tjcpdataArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList>();
        }
        result.tjcpdataArray_.add(builderForValue.build());
        return this;
      }
      /**
       * Bulk append of groups in iteration order.
       */
      public Builder addAllTjcpdataArray(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList> values) {
        if (result.tjcpdataArray_.isEmpty()) {
          result.tjcpdataArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList>();
        }
        super.addAll(values, result.tjcpdataArray_);
        return this;
      }
      /**
       * Removes all groups by restoring the shared empty list.
       */
      public Builder clearTjcpdataArray() {
        result.tjcpdataArray_ = java.util.Collections.emptyList();
        return this;
      }
      
      // optional string vediolmName = 5;
      public boolean hasVediolmName() {
        // Presence as recorded on the result so far.
        return result.hasVediolmName();
      }
      public java.lang.String getVediolmName() {
        return result.getVediolmName();
      }
      /**
       * Refuses null, since a present string field must hold an actual value.
       */
      public Builder setVediolmName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Raising the flag is what makes writeTo emit field 5, whatever the value.
        result.hasVediolmName = true;
        result.vediolmName_ = value;
        return this;
      }
      /**
       * Clears presence and restores the default instance's value, so field 5 is no longer
       * written.
       */
      public Builder clearVediolmName() {
        result.hasVediolmName = false;
        result.vediolmName_ = getDefaultInstance().getVediolmName();
        return this;
      }
      
      // optional string vediolmUrl = 6;
      public boolean hasVediolmUrl() {
        return result.hasVediolmUrl();
      }
      public java.lang.String getVediolmUrl() {
        return result.getVediolmUrl();
      }
      /**
       * Same null rule as setVediolmName; a later call replaces the earlier value.
       */
      public Builder setVediolmUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasVediolmUrl = true;
        result.vediolmUrl_ = value;
        return this;
      }
      /**
       * Drops field 6 from output and restores the default instance's value.
       */
      public Builder clearVediolmUrl() {
        result.hasVediolmUrl = false;
        result.vediolmUrl_ = getDefaultInstance().getVediolmUrl();
        return this;
      }
      
      // repeated .SmVedioProtoItem vedioList = 7;
      public java.util.List<com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem> getVedioListList() {
        // View over the live field-7 list.
        return java.util.Collections.unmodifiableList(result.vedioList_);
      }
      public int getVedioListCount() {
        return result.getVedioListCount();
      }
      public com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem getVedioList(int index) {
        return result.getVedioList(index);
      }
      /**
       * Replaces a video item at an index that must already exist.
       */
      public Builder setVedioList(int index, com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.vedioList_.set(index, value);
        return this;
      }
      public Builder setVedioList(int index, com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem.Builder builderForValue) {
        result.vedioList_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends a video item to field 7 only; field 10 has its own adders.
       */
      public Builder addVedioList(com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.vedioList_.isEmpty()) {
          result.vedioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem>();
        }
        result.vedioList_.add(value);
        return this;
      }
      public Builder addVedioList(com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem.Builder builderForValue) {
        if (result.vedioList_.isEmpty()) {
          result.vedioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem>();
        }
        result.vedioList_.add(builderForValue.build());
        return this;
      }
      /**
       * Bulk append into field 7.
       */
      public Builder addAllVedioList(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem> values) {
        if (result.vedioList_.isEmpty()) {
          result.vedioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem>();
        }
        super.addAll(values, result.vedioList_);
        return this;
      }
      /**
       * Empties field 7 by restoring the shared empty list.
       */
      public Builder clearVedioList() {
        result.vedioList_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .FundNewsArticleInfo newsArray = 8;
      public java.util.List<com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo> getNewsArrayList() {
        // View over the field-8 list.
        return java.util.Collections.unmodifiableList(result.newsArray_);
      }
      public int getNewsArrayCount() {
        return result.getNewsArrayCount();
      }
      public com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo getNewsArray(int index) {
        return result.getNewsArray(index);
      }
      /**
       * Replaces a field-8 article at an existing index.
       */
      public Builder setNewsArray(int index, com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.newsArray_.set(index, value);
        return this;
      }
      public Builder setNewsArray(int index, com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo.Builder builderForValue) {
        result.newsArray_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends an article to field 8; addLastestNewsArray targets the separate field-9 list.
       */
      public Builder addNewsArray(com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.newsArray_.isEmpty()) {
          result.newsArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo>();
        }
        result.newsArray_.add(value);
        return this;
      }
      public Builder addNewsArray(com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo.Builder builderForValue) {
        if (result.newsArray_.isEmpty()) {
          result.newsArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo>();
        }
        result.newsArray_.add(builderForValue.build());
        return this;
      }
      /**
       * Bulk append into field 8.
       */
      public Builder addAllNewsArray(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo> values) {
        if (result.newsArray_.isEmpty()) {
          result.newsArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo>();
        }
        super.addAll(values, result.newsArray_);
        return this;
      }
      /**
       * Empties field 8 without affecting field 9.
       */
      public Builder clearNewsArray() {
        result.newsArray_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .FundNewsArticleInfo lastestNewsArray = 9;
      public java.util.List<com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo> getLastestNewsArrayList() {
        // View over the field-9 list.
        return java.util.Collections.unmodifiableList(result.lastestNewsArray_);
      }
      public int getLastestNewsArrayCount() {
        return result.getLastestNewsArrayCount();
      }
      public com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo getLastestNewsArray(int index) {
        return result.getLastestNewsArray(index);
      }
      public Builder setLastestNewsArray(int index, com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.lastestNewsArray_.set(index, value);
        return this;
      }
      public Builder setLastestNewsArray(int index, com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo.Builder builderForValue) {
        result.lastestNewsArray_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends an article to field 9, the list parsed from tag 74 records.
       */
      public Builder addLastestNewsArray(com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.lastestNewsArray_.isEmpty()) {
          result.lastestNewsArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo>();
        }
        result.lastestNewsArray_.add(value);
        return this;
      }
      public Builder addLastestNewsArray(com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo.Builder builderForValue) {
        if (result.lastestNewsArray_.isEmpty()) {
          result.lastestNewsArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo>();
        }
        result.lastestNewsArray_.add(builderForValue.build());
        return this;
      }
      /**
       * Bulk append into field 9.
       */
      public Builder addAllLastestNewsArray(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo> values) {
        if (result.lastestNewsArray_.isEmpty()) {
          result.lastestNewsArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.FundNewsInfoProto.FundNewsArticleInfo>();
        }
        super.addAll(values, result.lastestNewsArray_);
        return this;
      }
      /**
       * Empties field 9 only.
       */
      public Builder clearLastestNewsArray() {
        result.lastestNewsArray_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .SmVedioProtoItem lastestVedioList = 10;
      public java.util.List<com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem> getLastestVedioListList() {
        // View over the field-10 list.
        return java.util.Collections.unmodifiableList(result.lastestVedioList_);
      }
      public int getLastestVedioListCount() {
        return result.getLastestVedioListCount();
      }
      public com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem getLastestVedioList(int index) {
        return result.getLastestVedioList(index);
      }
      public Builder setLastestVedioList(int index, com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.lastestVedioList_.set(index, value);
        return this;
      }
      public Builder setLastestVedioList(int index, com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem.Builder builderForValue) {
        result.lastestVedioList_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends to field 10, independent of field 7 even though both hold SmVedioProtoItem.
       */
      public Builder addLastestVedioList(com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.lastestVedioList_.isEmpty()) {
          result.lastestVedioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem>();
        }
        result.lastestVedioList_.add(value);
        return this;
      }
      public Builder addLastestVedioList(com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem.Builder builderForValue) {
        if (result.lastestVedioList_.isEmpty()) {
          result.lastestVedioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem>();
        }
        result.lastestVedioList_.add(builderForValue.build());
        return this;
      }
      /**
       * Bulk append into field 10.
       */
      public Builder addAllLastestVedioList(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem> values) {
        if (result.lastestVedioList_.isEmpty()) {
          result.lastestVedioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmVedioProto.SmVedioProtoItem>();
        }
        super.addAll(values, result.lastestVedioList_);
        return this;
      }
      /**
       * Empties field 10 only.
       */
      public Builder clearLastestVedioList() {
        result.lastestVedioList_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .SimuNewsOptionsProtoItem lastestNewsOptionsList = 11;
      public java.util.List<com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem> getLastestNewsOptionsListList() {
        // View over the field-11 list.
        return java.util.Collections.unmodifiableList(result.lastestNewsOptionsList_);
      }
      public int getLastestNewsOptionsListCount() {
        return result.getLastestNewsOptionsListCount();
      }
      public com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem getLastestNewsOptionsList(int index) {
        return result.getLastestNewsOptionsList(index);
      }
      public Builder setLastestNewsOptionsList(int index, com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.lastestNewsOptionsList_.set(index, value);
        return this;
      }
      public Builder setLastestNewsOptionsList(int index, com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem.Builder builderForValue) {
        result.lastestNewsOptionsList_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends a news option item, refusing null.
       */
      public Builder addLastestNewsOptionsList(com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.lastestNewsOptionsList_.isEmpty()) {
          result.lastestNewsOptionsList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem>();
        }
        result.lastestNewsOptionsList_.add(value);
        return this;
      }
      public Builder addLastestNewsOptionsList(com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem.Builder builderForValue) {
        if (result.lastestNewsOptionsList_.isEmpty()) {
          result.lastestNewsOptionsList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem>();
        }
        result.lastestNewsOptionsList_.add(builderForValue.build());
        return this;
      }
      /**
       * Bulk append into field 11.
       */
      public Builder addAllLastestNewsOptionsList(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem> values) {
        if (result.lastestNewsOptionsList_.isEmpty()) {
          result.lastestNewsOptionsList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuNewsOptionsProto.SimuNewsOptionsProtoItem>();
        }
        super.addAll(values, result.lastestNewsOptionsList_);
        return this;
      }
      /**
       * Empties field 11.
       */
      public Builder clearLastestNewsOptionsList() {
        result.lastestNewsOptionsList_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .SmAudioProtoItem audioList = 12;
      public java.util.List<com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem> getAudioListList() {
        // View over the field-12 list.
        return java.util.Collections.unmodifiableList(result.audioList_);
      }
      public int getAudioListCount() {
        return result.getAudioListCount();
      }
      public com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem getAudioList(int index) {
        return result.getAudioList(index);
      }
      public Builder setAudioList(int index, com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.audioList_.set(index, value);
        return this;
      }
      public Builder setAudioList(int index, com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem.Builder builderForValue) {
        result.audioList_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends to field 12; addLastestAudioList fills field 14 instead.
       */
      public Builder addAudioList(com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.audioList_.isEmpty()) {
          result.audioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem>();
        }
        result.audioList_.add(value);
        return this;
      }
      public Builder addAudioList(com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem.Builder builderForValue) {
        if (result.audioList_.isEmpty()) {
          result.audioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem>();
        }
        result.audioList_.add(builderForValue.build());
        return this;
      }
      /**
       * Bulk append into field 12.
       */
      public Builder addAllAudioList(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem> values) {
        if (result.audioList_.isEmpty()) {
          result.audioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem>();
        }
        super.addAll(values, result.audioList_);
        return this;
      }
      /**
       * Empties field 12 without touching field 14.
       */
      public Builder clearAudioList() {
        result.audioList_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .SimuCollegeArticleProtoInfo simuCollegeArticleArray = 13;
      public java.util.List<com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo> getSimuCollegeArticleArrayList() {
        // View over the field-13 list.
        return java.util.Collections.unmodifiableList(result.simuCollegeArticleArray_);
      }
      public int getSimuCollegeArticleArrayCount() {
        return result.getSimuCollegeArticleArrayCount();
      }
      public com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo getSimuCollegeArticleArray(int index) {
        return result.getSimuCollegeArticleArray(index);
      }
      public Builder setSimuCollegeArticleArray(int index, com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.simuCollegeArticleArray_.set(index, value);
        return this;
      }
      public Builder setSimuCollegeArticleArray(int index, com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo.Builder builderForValue) {
        result.simuCollegeArticleArray_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends one article item, refusing null.
       */
      public Builder addSimuCollegeArticleArray(com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.simuCollegeArticleArray_.isEmpty()) {
          result.simuCollegeArticleArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo>();
        }
        result.simuCollegeArticleArray_.add(value);
        return this;
      }
      public Builder addSimuCollegeArticleArray(com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo.Builder builderForValue) {
        if (result.simuCollegeArticleArray_.isEmpty()) {
          result.simuCollegeArticleArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo>();
        }
        result.simuCollegeArticleArray_.add(builderForValue.build());
        return this;
      }
      /**
       * Bulk append into field 13.
       */
      public Builder addAllSimuCollegeArticleArray(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo> values) {
        if (result.simuCollegeArticleArray_.isEmpty()) {
          result.simuCollegeArticleArray_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SimuCollegeArticleProto.SimuCollegeArticleProtoInfo>();
        }
        super.addAll(values, result.simuCollegeArticleArray_);
        return this;
      }
      /**
       * Empties field 13.
       */
      public Builder clearSimuCollegeArticleArray() {
        result.simuCollegeArticleArray_ = java.util.Collections.emptyList();
        return this;
      }
      
      // repeated .SmAudioProtoItem lastestAudioList = 14;
      public java.util.List<com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem> getLastestAudioListList() {
        // View over the field-14 list.
        return java.util.Collections.unmodifiableList(result.lastestAudioList_);
      }
      public int getLastestAudioListCount() {
        return result.getLastestAudioListCount();
      }
      public com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem getLastestAudioList(int index) {
        return result.getLastestAudioList(index);
      }
      public Builder setLastestAudioList(int index, com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.lastestAudioList_.set(index, value);
        return this;
      }
      public Builder setLastestAudioList(int index, com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem.Builder builderForValue) {
        result.lastestAudioList_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends to field 14, parsed from tag 114 records.
       */
      public Builder addLastestAudioList(com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.lastestAudioList_.isEmpty()) {
          result.lastestAudioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem>();
        }
        result.lastestAudioList_.add(value);
        return this;
      }
      public Builder addLastestAudioList(com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem.Builder builderForValue) {
        if (result.lastestAudioList_.isEmpty()) {
          result.lastestAudioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem>();
        }
        result.lastestAudioList_.add(builderForValue.build());
        return this;
      }
      /**
       * Bulk append into field 14.
       */
      public Builder addAllLastestAudioList(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem> values) {
        if (result.lastestAudioList_.isEmpty()) {
          result.lastestAudioList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmAudioProto.SmAudioProtoItem>();
        }
        super.addAll(values, result.lastestAudioList_);
        return this;
      }
      /**
       * Empties field 14 only.
       */
      public Builder clearLastestAudioList() {
        result.lastestAudioList_ = java.util.Collections.emptyList();
        return this;
      }
      
      // optional string busiCollegeUrl = 15;
      public boolean hasBusiCollegeUrl() {
        // Presence of field 15 on the result under construction.
        return result.hasBusiCollegeUrl();
      }
      public java.lang.String getBusiCollegeUrl() {
        return result.getBusiCollegeUrl();
      }
      /**
       * Refuses null; a later call replaces the earlier value.
       */
      public Builder setBusiCollegeUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasBusiCollegeUrl = true;
        result.busiCollegeUrl_ = value;
        return this;
      }
      /**
       * Drops field 15 from output and restores the default instance's value.
       */
      public Builder clearBusiCollegeUrl() {
        result.hasBusiCollegeUrl = false;
        result.busiCollegeUrl_ = getDefaultInstance().getBusiCollegeUrl();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:SmZjBwqIndex)
    }
    
    static {
      // Created with the noInit constructor, so common_ is not touched yet.
      defaultInstance = new SmZjBwqIndex(true);
      // Forces the outer class to initialize, which builds the descriptors that getDescriptor
      // reads.
      com.evlavo.fund.common.proto.SmZjBwqIndexProto.internalForceInit();
      // Now fills common_ with Common's default instance, completing the empty instance that
      // mergeFrom compares against and the clear methods read from.
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:SmZjBwqIndex)
  }
  
  /**
   * Flat message of five optional strings, fields 1 to 5, used as the element type of the root's
   * field 2. It follows the root's builder hand-off and presence rules, with no nested messages or
   * lists.
   */
  public static final class BwsySimuActivityICAdvert extends
      com.google.protobuf.GeneratedMessage {
    // Use BwsySimuActivityICAdvert.newBuilder() to construct.
    private BwsySimuActivityICAdvert() {
      // initFields has nothing to set here; the call keeps construction the same as in the other
      // message types.
      initFields();
    }
    /**
     * Used only for the default instance in the static block.
     */
    private BwsySimuActivityICAdvert(boolean noInit) {}
    
    /**
     * Shared empty advert; the builder's mergeFrom skips merging when given this exact object.
     */
    private static final BwsySimuActivityICAdvert defaultInstance;
    public static BwsySimuActivityICAdvert getDefaultInstance() {
      return defaultInstance;
    }
    
    public BwsySimuActivityICAdvert getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Descriptor slot filled by the outer assigner from message position 1.
      return com.evlavo.fund.common.proto.SmZjBwqIndexProto.internal_static_BwsySimuActivityICAdvert_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Accessor table whose names list runs AdvID through AdverDesc in field order.
      return com.evlavo.fund.common.proto.SmZjBwqIndexProto.internal_static_BwsySimuActivityICAdvert_fieldAccessorTable;
    }
    
    // optional string advID = 1;
    public static final int ADVID_FIELD_NUMBER = 1;
    /**
     * Presence for field 1; an advert with no ID set writes no field-1 record at all.
     */
    private boolean hasAdvID;
    private java.lang.String advID_ = "";
    public boolean hasAdvID() { return hasAdvID; }
    public java.lang.String getAdvID() { return advID_; }
    
    // optional string advTitle = 2;
    public static final int ADVTITLE_FIELD_NUMBER = 2;
    /**
     * Presence for field 2, checked by writeTo and getSerializedSize.
     */
    private boolean hasAdvTitle;
    private java.lang.String advTitle_ = "";
    public boolean hasAdvTitle() { return hasAdvTitle; }
    public java.lang.String getAdvTitle() { return advTitle_; }
    
    // optional string advImageUrl = 3;
    public static final int ADVIMAGEURL_FIELD_NUMBER = 3;
    /**
     * Presence for field 3.
     */
    private boolean hasAdvImageUrl;
    private java.lang.String advImageUrl_ = "";
    public boolean hasAdvImageUrl() { return hasAdvImageUrl; }
    public java.lang.String getAdvImageUrl() { return advImageUrl_; }
    
    // optional string advEventCode = 4;
    public static final int ADVEVENTCODE_FIELD_NUMBER = 4;
    /**
     * Presence for field 4.
     */
    private boolean hasAdvEventCode;
    private java.lang.String advEventCode_ = "";
    public boolean hasAdvEventCode() { return hasAdvEventCode; }
    public java.lang.String getAdvEventCode() { return advEventCode_; }
    
    // optional string adverDesc = 5;
    public static final int ADVERDESC_FIELD_NUMBER = 5;
    /**
     * Presence for field 5, the last string written by writeTo.
     */
    private boolean hasAdverDesc;
    private java.lang.String adverDesc_ = "";
    public boolean hasAdverDesc() { return hasAdverDesc; }
    public java.lang.String getAdverDesc() { return adverDesc_; }
    
    private void initFields() {
    }
    /**
     * No field is required, so this is always true and parsing never rejects an advert for missing
     * fields.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes fields 1 to 5 in order, each only when its has flag is set, then the unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before writing; with no nested messages this only memoizes the
      // advert's own size.
      getSerializedSize();
      if (hasAdvID()) {
        output.writeString(1, getAdvID());
      }
      if (hasAdvTitle()) {
        output.writeString(2, getAdvTitle());
      }
      if (hasAdvImageUrl()) {
        output.writeString(3, getAdvImageUrl());
      }
      if (hasAdvEventCode()) {
        output.writeString(4, getAdvEventCode());
      }
      if (hasAdverDesc()) {
        output.writeString(5, getAdverDesc());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: advID set to a two-character ASCII string and advTitle to a four-character one give
     * (1 + 1 + 2) + (1 + 1 + 4) = 10 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size on every call after the first.
      if (size != -1) return size;
    
      size = 0;
      if (hasAdvID()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getAdvID());
      }
      if (hasAdvTitle()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getAdvTitle());
      }
      if (hasAdvImageUrl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getAdvImageUrl());
      }
      if (hasAdvEventCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getAdvEventCode());
      }
      if (hasAdverDesc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getAdverDesc());
      }
      // Unknown fields count as well, matching what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Parses one advert from a ByteString through a fresh builder.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Byte-array form; the array must hold exactly one undelimited advert.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the stream to its end as a single advert.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Length-prefixed read that returns null when the stream is already exhausted.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert parseDelimitedFrom(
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
     * CodedInputStream entry point; parsing stops at the end of input or an end-group tag.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Fresh builder holding an empty advert.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * New builder pre-filled with every present field of prototype.
     */
    public static Builder newBuilder(com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Single-use builder for one advert; after build its result is null and further builds or
     * clears throw IllegalStateException.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      private com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert result;
      
      // Construct using com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert.newBuilder()
      private Builder() {}
      
      /**
       * Pairs the builder with a new advert so the setters always have a target.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert();
        return builder;
      }
      
      protected com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert internalGetResult() {
        return result;
      }
      
      /**
       * Replaces the result with a new advert; refused after build.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert();
        return this;
      }
      
      /**
       * All fields are strings, so the merge copy shares the string objects, which are immutable
       * in Java.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert.getDescriptor();
      }
      
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert.getDefaultInstance();
      }
      
      /**
       * Delegates to the result, which always reports true.
       */
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Checks initialization only while a result is held; once built, buildPartial throws
       * instead.
       */
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Parse-path build that reports failure as InvalidProtocolBufferException.
       */
      private com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * No lists to wrap here, so it only hands out the result and forgets it.
       */
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Adverts are merged field by field; any other message type goes to the base class's
       * reflective merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert) {
          return mergeFrom((com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Overwrites each string present in other; absent ones leave this builder's values in place.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert other) {
        if (other == com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert.getDefaultInstance()) return this;
        if (other.hasAdvID()) {
          setAdvID(other.getAdvID());
        }
        if (other.hasAdvTitle()) {
          setAdvTitle(other.getAdvTitle());
        }
        if (other.hasAdvImageUrl()) {
          setAdvImageUrl(other.getAdvImageUrl());
        }
        if (other.hasAdvEventCode()) {
          setAdvEventCode(other.getAdvEventCode());
        }
        if (other.hasAdverDesc()) {
          setAdverDesc(other.getAdverDesc());
        }
        // Combines other's unknown fields with those already held.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Recognises tags 10, 18, 26, 34 and 42, which are fields 1 to 5 with wire type 2; other
       * tags are kept as unknown fields.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from existing unknown fields so that repeated merges keep them.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means end of input: save unknown fields and return.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            // Unrecognised tag: stored as unknown, or the loop ends on an end-group tag.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // Field 1: 1 × 8 + 2 = 10; a repeated record overwrites the earlier ID.
            case 10: {
              setAdvID(input.readString());
              break;
            }
            // Field 2: tag 18.
            case 18: {
              setAdvTitle(input.readString());
              break;
            }
            // Field 3: tag 26.
            case 26: {
              setAdvImageUrl(input.readString());
              break;
            }
            // Field 4: tag 34.
            case 34: {
              setAdvEventCode(input.readString());
              break;
            }
            // Field 5: 5 × 8 + 2 = 42.
            case 42: {
              setAdverDesc(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional string advID = 1;
      public boolean hasAdvID() {
        return result.hasAdvID();
      }
      public java.lang.String getAdvID() {
        return result.getAdvID();
      }
      /**
       * Refuses null, then marks field 1 present.
       */
      public Builder setAdvID(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAdvID = true;
        result.advID_ = value;
        return this;
      }
      /**
       * Drops field 1 from output and restores the default instance's value.
       */
      public Builder clearAdvID() {
        result.hasAdvID = false;
        result.advID_ = getDefaultInstance().getAdvID();
        return this;
      }
      
      // optional string advTitle = 2;
      public boolean hasAdvTitle() {
        return result.hasAdvTitle();
      }
      public java.lang.String getAdvTitle() {
        return result.getAdvTitle();
      }
      /**
       * Refuses null; a later call replaces the earlier title.
       */
      public Builder setAdvTitle(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAdvTitle = true;
        result.advTitle_ = value;
        return this;
      }
      /**
       * Drops field 2 from output.
       */
      public Builder clearAdvTitle() {
        result.hasAdvTitle = false;
        result.advTitle_ = getDefaultInstance().getAdvTitle();
        return this;
      }
      
      // optional string advImageUrl = 3;
      public boolean hasAdvImageUrl() {
        return result.hasAdvImageUrl();
      }
      public java.lang.String getAdvImageUrl() {
        return result.getAdvImageUrl();
      }
      /**
       * Refuses null, then marks field 3 present.
       */
      public Builder setAdvImageUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAdvImageUrl = true;
        result.advImageUrl_ = value;
        return this;
      }
      /**
       * Drops field 3 from output.
       */
      public Builder clearAdvImageUrl() {
        result.hasAdvImageUrl = false;
        result.advImageUrl_ = getDefaultInstance().getAdvImageUrl();
        return this;
      }
      
      // optional string advEventCode = 4;
      public boolean hasAdvEventCode() {
        return result.hasAdvEventCode();
      }
      public java.lang.String getAdvEventCode() {
        return result.getAdvEventCode();
      }
      /**
       * Refuses null, then marks field 4 present.
       */
      public Builder setAdvEventCode(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAdvEventCode = true;
        result.advEventCode_ = value;
        return this;
      }
      /**
       * Drops field 4 from output.
       */
      public Builder clearAdvEventCode() {
        result.hasAdvEventCode = false;
        result.advEventCode_ = getDefaultInstance().getAdvEventCode();
        return this;
      }
      
      // optional string adverDesc = 5;
      public boolean hasAdverDesc() {
        return result.hasAdverDesc();
      }
      public java.lang.String getAdverDesc() {
        return result.getAdverDesc();
      }
      /**
       * Refuses null, then marks field 5 present.
       */
      public Builder setAdverDesc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAdverDesc = true;
        result.adverDesc_ = value;
        return this;
      }
      /**
       * Drops field 5 from output.
       */
      public Builder clearAdverDesc() {
        result.hasAdverDesc = false;
        result.adverDesc_ = getDefaultInstance().getAdverDesc();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:BwsySimuActivityICAdvert)
    }
    
    static {
      // Default advert made without initFields, completed two steps later.
      defaultInstance = new BwsySimuActivityICAdvert(true);
      // Ensures the outer descriptors exist before the default advert is used.
      com.evlavo.fund.common.proto.SmZjBwqIndexProto.internalForceInit();
      // No-op for this type, kept so all message types finish their defaults the same way.
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:BwsySimuActivityICAdvert)
  }
  
  /**
   * Three optional strings, fields 1 to 3, used as the element type of the root's field 3; same
   * builder and presence rules as the advert type.
   */
  public static final class Icon extends
      com.google.protobuf.GeneratedMessage {
    // Use Icon.newBuilder() to construct.
    private Icon() {
      // Empty initFields; every field gets its value from a field initializer.
      initFields();
    }
    private Icon(boolean noInit) {}
    
    /**
     * Shared empty Icon, the identity target of the merge shortcut.
     */
    private static final Icon defaultInstance;
    public static Icon getDefaultInstance() {
      return defaultInstance;
    }
    
    public Icon getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Descriptor slot filled from message position 2.
      return com.evlavo.fund.common.proto.SmZjBwqIndexProto.internal_static_Icon_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Accessor table listing Icontitle, IconEvent and Iconimgurl.
      return com.evlavo.fund.common.proto.SmZjBwqIndexProto.internal_static_Icon_fieldAccessorTable;
    }
    
    // optional string icontitle = 1;
    public static final int ICONTITLE_FIELD_NUMBER = 1;
    /**
     * Presence for field 1.
     */
    private boolean hasIcontitle;
    private java.lang.String icontitle_ = "";
    public boolean hasIcontitle() { return hasIcontitle; }
    public java.lang.String getIcontitle() { return icontitle_; }
    
    // optional string iconEvent = 2;
    public static final int ICONEVENT_FIELD_NUMBER = 2;
    /**
     * Presence for field 2.
     */
    private boolean hasIconEvent;
    private java.lang.String iconEvent_ = "";
    public boolean hasIconEvent() { return hasIconEvent; }
    public java.lang.String getIconEvent() { return iconEvent_; }
    
    // optional string iconimgurl = 3;
    public static final int ICONIMGURL_FIELD_NUMBER = 3;
    /**
     * Presence for field 3.
     */
    private boolean hasIconimgurl;
    private java.lang.String iconimgurl_ = "";
    public boolean hasIconimgurl() { return hasIconimgurl; }
    public java.lang.String getIconimgurl() { return iconimgurl_; }
    
    private void initFields() {
    }
    /**
     * No required fields, so always true.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes fields 1 to 3 in order when present, then unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches this Icon's size before writing.
      getSerializedSize();
      if (hasIcontitle()) {
        output.writeString(1, getIcontitle());
      }
      if (hasIconEvent()) {
        output.writeString(2, getIconEvent());
      }
      if (hasIconimgurl()) {
        output.writeString(3, getIconimgurl());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: only iconimgurl set to a twenty-character ASCII string gives 1 tag byte (26) + 1
     * length byte + 20 = 22.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasIcontitle()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getIcontitle());
      }
      if (hasIconEvent()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getIconEvent());
      }
      if (hasIconimgurl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getIconimgurl());
      }
      // Unknown fields are included so the size matches writeTo output.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Parses one Icon from a ByteString.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Length-prefixed read; null at end of stream.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon parseDelimitedFrom(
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
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Fresh builder with an empty Icon.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Single-use builder for one Icon, with the same hand-off as the other builders.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      private com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon result;
      
      // Construct using com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon();
        return builder;
      }
      
      protected com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon internalGetResult() {
        return result;
      }
      
      /**
       * Replaces the result with a new Icon; refused after build.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon();
        return this;
      }
      
      /**
       * Copies by merging the current result into a new builder.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon.getDescriptor();
      }
      
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Build with the initialization check; after a previous build it ends in
       * IllegalStateException from buildPartial.
       */
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands out the result and forgets it.
       */
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon) {
          return mergeFrom((com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Overwrites each string present in other and keeps the rest.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon other) {
        if (other == com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon.getDefaultInstance()) return this;
        if (other.hasIcontitle()) {
          setIcontitle(other.getIcontitle());
        }
        if (other.hasIconEvent()) {
          setIconEvent(other.getIconEvent());
        }
        if (other.hasIconimgurl()) {
          setIconimgurl(other.getIconimgurl());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Recognises tags 10, 18 and 26 only; any other tag is kept as an unknown field.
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
            // Field 1: tag 10.
            case 10: {
              setIcontitle(input.readString());
              break;
            }
            // Field 2: tag 18.
            case 18: {
              setIconEvent(input.readString());
              break;
            }
            // Field 3: tag 26.
            case 26: {
              setIconimgurl(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional string icontitle = 1;
      public boolean hasIcontitle() {
        return result.hasIcontitle();
      }
      public java.lang.String getIcontitle() {
        return result.getIcontitle();
      }
      /**
       * Refuses null, then marks field 1 present.
       */
      public Builder setIcontitle(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasIcontitle = true;
        result.icontitle_ = value;
        return this;
      }
      /**
       * Drops field 1 from output.
       */
      public Builder clearIcontitle() {
        result.hasIcontitle = false;
        result.icontitle_ = getDefaultInstance().getIcontitle();
        return this;
      }
      
      // optional string iconEvent = 2;
      public boolean hasIconEvent() {
        return result.hasIconEvent();
      }
      public java.lang.String getIconEvent() {
        return result.getIconEvent();
      }
      /**
       * Refuses null, then marks field 2 present.
       */
      public Builder setIconEvent(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasIconEvent = true;
        result.iconEvent_ = value;
        return this;
      }
      /**
       * Drops field 2 from output.
       */
      public Builder clearIconEvent() {
        result.hasIconEvent = false;
        result.iconEvent_ = getDefaultInstance().getIconEvent();
        return this;
      }
      
      // optional string iconimgurl = 3;
      public boolean hasIconimgurl() {
        return result.hasIconimgurl();
      }
      public java.lang.String getIconimgurl() {
        return result.getIconimgurl();
      }
      /**
       * Refuses null, then marks field 3 present.
       */
      public Builder setIconimgurl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasIconimgurl = true;
        result.iconimgurl_ = value;
        return this;
      }
      /**
       * Drops field 3 from output.
       */
      public Builder clearIconimgurl() {
        result.hasIconimgurl = false;
        result.iconimgurl_ = getDefaultInstance().getIconimgurl();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:Icon)
    }
    
    static {
      // Default Icon made without initFields.
      defaultInstance = new Icon(true);
      // Forces descriptor setup before the default Icon is used.
      com.evlavo.fund.common.proto.SmZjBwqIndexProto.internalForceInit();
      // Completes the default Icon; nothing is set for this type.
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:Icon)
  }
  
  /**
   * Group message: three optional strings plus field 4, a repeated list of TjcpproList items, so
   * it is the only type besides the root whose builder grows and wraps a list.
   */
  public static final class TjcplmList extends
      com.google.protobuf.GeneratedMessage {
    // Use TjcplmList.newBuilder() to construct.
    private TjcplmList() {
      // Empty initFields; the list starts as the shared empty list through its initializer.
      initFields();
    }
    private TjcplmList(boolean noInit) {}
    
    /**
     * Shared empty group, used by the merge shortcut.
     */
    private static final TjcplmList defaultInstance;
    public static TjcplmList getDefaultInstance() {
      return defaultInstance;
    }
    
    public TjcplmList getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Descriptor slot filled from message position 3.
      return com.evlavo.fund.common.proto.SmZjBwqIndexProto.internal_static_TjcplmList_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Accessor table listing the three strings and TjcpproList in field order.
      return com.evlavo.fund.common.proto.SmZjBwqIndexProto.internal_static_TjcplmList_fieldAccessorTable;
    }
    
    // optional string tjcpListName = 1;
    public static final int TJCPLISTNAME_FIELD_NUMBER = 1;
    /**
     * Presence for field 1.
     */
    private boolean hasTjcpListName;
    private java.lang.String tjcpListName_ = "";
    public boolean hasTjcpListName() { return hasTjcpListName; }
    public java.lang.String getTjcpListName() { return tjcpListName_; }
    
    // optional string tjcpListTypeMemo = 2;
    public static final int TJCPLISTTYPEMEMO_FIELD_NUMBER = 2;
    /**
     * Presence for field 2.
     */
    private boolean hasTjcpListTypeMemo;
    private java.lang.String tjcpListTypeMemo_ = "";
    public boolean hasTjcpListTypeMemo() { return hasTjcpListTypeMemo; }
    public java.lang.String getTjcpListTypeMemo() { return tjcpListTypeMemo_; }
    
    // optional string tjcplistEvent = 3;
    public static final int TJCPLISTEVENT_FIELD_NUMBER = 3;
    /**
     * Presence for field 3.
     */
    private boolean hasTjcplistEvent;
    private java.lang.String tjcplistEvent_ = "";
    public boolean hasTjcplistEvent() { return hasTjcplistEvent; }
    public java.lang.String getTjcplistEvent() { return tjcplistEvent_; }
    
    // repeated .TjcpproList tjcpproList = 4;
    public static final int TJCPPROLIST_FIELD_NUMBER = 4;
    /**
     * Shared empty list until the builder's first append; buildPartial wraps it as unmodifiable
     * once it has grown.
     */
    private java.util.List<com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList> tjcpproList_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList> getTjcpproListList() {
      // Direct field reference, unmodifiable on a built group.
      return tjcpproList_;
    }
    /**
     * Number of items in this group; zero when none was added.
     */
    public int getTjcpproListCount() { return tjcpproList_.size(); }
    public com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList getTjcpproList(int index) {
      // The index must lie in 0..count-1.
      return tjcpproList_.get(index);
    }
    
    private void initFields() {
    }
    /**
     * No required fields, so always true.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes the three strings when present, then each item as its own field-4 record, then
     * unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches sizes for this group and its items, so each item's length prefix reuses a stored
      // value.
      getSerializedSize();
      if (hasTjcpListName()) {
        output.writeString(1, getTjcpListName());
      }
      if (hasTjcpListTypeMemo()) {
        output.writeString(2, getTjcpListTypeMemo());
      }
      if (hasTjcplistEvent()) {
        output.writeString(3, getTjcplistEvent());
      }
      // An empty item list writes nothing for field 4.
      for (com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList element : getTjcpproListList()) {
        output.writeMessage(4, element);
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: a three-character ASCII name plus one item of 6 bytes gives (1 + 1 + 3) + (1 + 1 +
     * 6) = 13.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasTjcpListName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getTjcpListName());
      }
      if (hasTjcpListTypeMemo()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getTjcpListTypeMemo());
      }
      if (hasTjcplistEvent()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getTjcplistEvent());
      }
      // Each item adds its tag byte (34), its length varint and its own size.
      for (com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList element : getTjcpproListList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, element);
      }
      // Unknown fields are included to match writeTo.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Parses one group from a ByteString, nested items included.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Length-prefixed read; null at end of stream.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList parseDelimitedFrom(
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
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Fresh builder with an empty group.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Single-use builder for one group; its list is prepared and wrapped the same way as the
     * root's lists.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      private com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList result;
      
      // Construct using com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList();
        return builder;
      }
      
      protected com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList internalGetResult() {
        return result;
      }
      
      /**
       * Replaces the result with a new group; refused after build.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList();
        return this;
      }
      
      /**
       * Copy via merge; the item list ends up in a new ArrayList.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList.getDescriptor();
      }
      
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Build with the initialization check, falling through to buildPartial after a previous
       * build.
       */
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Wraps a grown item list as unmodifiable before handing out the group.
       */
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Identity test against the shared empty list, so an untouched list is left unwrapped.
        if (result.tjcpproList_ != java.util.Collections.EMPTY_LIST) {
          result.tjcpproList_ =
            java.util.Collections.unmodifiableList(result.tjcpproList_);
        }
        // Hand-off: the result is returned and the builder keeps no reference to it.
        com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList) {
          return mergeFrom((com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Strings present in other overwrite; items in other are appended after the existing ones.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList other) {
        if (other == com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList.getDefaultInstance()) return this;
        if (other.hasTjcpListName()) {
          setTjcpListName(other.getTjcpListName());
        }
        if (other.hasTjcpListTypeMemo()) {
          setTjcpListTypeMemo(other.getTjcpListTypeMemo());
        }
        if (other.hasTjcplistEvent()) {
          setTjcplistEvent(other.getTjcplistEvent());
        }
        // Appends in order: existing items X, Y plus other's Z give X, Y, Z.
        if (!other.tjcpproList_.isEmpty()) {
          // Replaces a possibly immutable empty list before addAll.
          if (result.tjcpproList_.isEmpty()) {
            result.tjcpproList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList>();
          }
          result.tjcpproList_.addAll(other.tjcpproList_);
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Recognises tags 10, 18, 26 and 34; tag 34 starts a nested item read.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Keeps previously held unknown fields across repeated merges.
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
            // Field 1: tag 10.
            case 10: {
              setTjcpListName(input.readString());
              break;
            }
            // Field 2: tag 18.
            case 18: {
              setTjcpListTypeMemo(input.readString());
              break;
            }
            // Field 3: tag 26.
            case 26: {
              setTjcplistEvent(input.readString());
              break;
            }
            // Field 4: 4 × 8 + 2 = 34; each record is read into its own item builder and appended.
            case 34: {
              com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList.Builder subBuilder = com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addTjcpproList(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      
      // optional string tjcpListName = 1;
      public boolean hasTjcpListName() {
        return result.hasTjcpListName();
      }
      public java.lang.String getTjcpListName() {
        return result.getTjcpListName();
      }
      /**
       * Refuses null, then marks field 1 present.
       */
      public Builder setTjcpListName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTjcpListName = true;
        result.tjcpListName_ = value;
        return this;
      }
      /**
       * Drops field 1 from output.
       */
      public Builder clearTjcpListName() {
        result.hasTjcpListName = false;
        result.tjcpListName_ = getDefaultInstance().getTjcpListName();
        return this;
      }
      
      // optional string tjcpListTypeMemo = 2;
      public boolean hasTjcpListTypeMemo() {
        return result.hasTjcpListTypeMemo();
      }
      public java.lang.String getTjcpListTypeMemo() {
        return result.getTjcpListTypeMemo();
      }
      /**
       * Refuses null, then marks field 2 present.
       */
      public Builder setTjcpListTypeMemo(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTjcpListTypeMemo = true;
        result.tjcpListTypeMemo_ = value;
        return this;
      }
      /**
       * Drops field 2 from output.
       */
      public Builder clearTjcpListTypeMemo() {
        result.hasTjcpListTypeMemo = false;
        result.tjcpListTypeMemo_ = getDefaultInstance().getTjcpListTypeMemo();
        return this;
      }
      
      // optional string tjcplistEvent = 3;
      public boolean hasTjcplistEvent() {
        return result.hasTjcplistEvent();
      }
      public java.lang.String getTjcplistEvent() {
        return result.getTjcplistEvent();
      }
      /**
       * Refuses null, then marks field 3 present.
       */
      public Builder setTjcplistEvent(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTjcplistEvent = true;
        result.tjcplistEvent_ = value;
        return this;
      }
      /**
       * Drops field 3 from output.
       */
      public Builder clearTjcplistEvent() {
        result.hasTjcplistEvent = false;
        result.tjcplistEvent_ = getDefaultInstance().getTjcplistEvent();
        return this;
      }
      
      // repeated .TjcpproList tjcpproList = 4;
      public java.util.List<com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList> getTjcpproListList() {
        // Unmodifiable view over the live item list.
        return java.util.Collections.unmodifiableList(result.tjcpproList_);
      }
      public int getTjcpproListCount() {
        return result.getTjcpproListCount();
      }
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList getTjcpproList(int index) {
        return result.getTjcpproList(index);
      }
      /**
       * Replaces an item at an index that must already exist.
       */
      public Builder setTjcpproList(int index, com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.tjcpproList_.set(index, value);
        return this;
      }
      public Builder setTjcpproList(int index, com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList.Builder builderForValue) {
        result.tjcpproList_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends one item, refusing null, after swapping in a growable list if needed.
       */
      public Builder addTjcpproList(com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.tjcpproList_.isEmpty()) {
          result.tjcpproList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList>();
        }
        result.tjcpproList_.add(value);
        return this;
      }
      /**
       * Appends the item built from builderForValue.
       */
      public Builder addTjcpproList(com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList.Builder builderForValue) {
        if (result.tjcpproList_.isEmpty()) {
          result.tjcpproList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList>();
        }
        result.tjcpproList_.add(builderForValue.build());
        return this;
      }
      /**
       * Bulk append of items in iteration order.
       */
      public Builder addAllTjcpproList(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList> values) {
        if (result.tjcpproList_.isEmpty()) {
          result.tjcpproList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList>();
        }
        super.addAll(values, result.tjcpproList_);
        return this;
      }
      /**
       * Restores the shared empty list, so no field-4 records are written.
       */
      public Builder clearTjcpproList() {
        result.tjcpproList_ = java.util.Collections.emptyList();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:TjcplmList)
    }
    
    static {
      // Default group made without initFields.
      defaultInstance = new TjcplmList(true);
      // Forces descriptor setup before the default group is used.
      com.evlavo.fund.common.proto.SmZjBwqIndexProto.internalForceInit();
      // Completes the default group; nothing is set for this type.
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:TjcplmList)
  }
  
  /**
   * Ten optional strings, fields 1 to 10, used as list items inside TjcplmList; it has no nested
   * messages or lists.
   */
  public static final class TjcpproList extends
      com.google.protobuf.GeneratedMessage {
    // Use TjcpproList.newBuilder() to construct.
    private TjcpproList() {
      // Empty initFields; every string comes from its field initializer.
      initFields();
    }
    private TjcpproList(boolean noInit) {}
    
    /**
     * Shared empty item, used by the merge shortcut.
     */
    private static final TjcpproList defaultInstance;
    public static TjcpproList getDefaultInstance() {
      return defaultInstance;
    }
    
    public TjcpproList getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Descriptor slot filled from message position 4, the last one.
      return com.evlavo.fund.common.proto.SmZjBwqIndexProto.internal_static_TjcpproList_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Accessor table listing ProName through Projzdw in field order.
      return com.evlavo.fund.common.proto.SmZjBwqIndexProto.internal_static_TjcpproList_fieldAccessorTable;
    }
    
    // optional string proName = 1;
    public static final int PRONAME_FIELD_NUMBER = 1;
    /**
     * Presence for field 1; each of the ten strings has its own flag, and only those flags decide
     * what is written.
     */
    private boolean hasProName;
    private java.lang.String proName_ = "";
    public boolean hasProName() { return hasProName; }
    public java.lang.String getProName() { return proName_; }
    
    // optional string proMemo = 2;
    public static final int PROMEMO_FIELD_NUMBER = 2;
    /**
     * Presence for field 2.
     */
    private boolean hasProMemo;
    private java.lang.String proMemo_ = "";
    public boolean hasProMemo() { return hasProMemo; }
    public java.lang.String getProMemo() { return proMemo_; }
    
    // optional string proEvent = 3;
    public static final int PROEVENT_FIELD_NUMBER = 3;
    /**
     * Presence for field 3.
     */
    private boolean hasProEvent;
    private java.lang.String proEvent_ = "";
    public boolean hasProEvent() { return hasProEvent; }
    public java.lang.String getProEvent() { return proEvent_; }
    
    // optional string proTitle = 4;
    public static final int PROTITLE_FIELD_NUMBER = 4;
    /**
     * Presence for field 4.
     */
    private boolean hasProTitle;
    private java.lang.String proTitle_ = "";
    public boolean hasProTitle() { return hasProTitle; }
    public java.lang.String getProTitle() { return proTitle_; }
    
    // optional string proType = 5;
    public static final int PROTYPE_FIELD_NUMBER = 5;
    /**
     * Presence for field 5.
     */
    private boolean hasProType;
    private java.lang.String proType_ = "";
    public boolean hasProType() { return hasProType; }
    public java.lang.String getProType() { return proType_; }
    
    // optional string prosymc = 6;
    public static final int PROSYMC_FIELD_NUMBER = 6;
    /**
     * Presence for field 6.
     */
    private boolean hasProsymc;
    private java.lang.String prosymc_ = "";
    public boolean hasProsymc() { return hasProsymc; }
    public java.lang.String getProsymc() { return prosymc_; }
    
    // optional string prosyqj = 7;
    public static final int PROSYQJ_FIELD_NUMBER = 7;
    /**
     * Presence for field 7.
     */
    private boolean hasProsyqj;
    private java.lang.String prosyqj_ = "";
    public boolean hasProsyqj() { return hasProsyqj; }
    public java.lang.String getProsyqj() { return prosyqj_; }
    
    // optional string projjmc = 8;
    public static final int PROJJMC_FIELD_NUMBER = 8;
    /**
     * Presence for field 8.
     */
    private boolean hasProjjmc;
    private java.lang.String projjmc_ = "";
    public boolean hasProjjmc() { return hasProjjmc; }
    public java.lang.String getProjjmc() { return projjmc_; }
    
    // optional string projjjz = 9;
    public static final int PROJJJZ_FIELD_NUMBER = 9;
    /**
     * Presence for field 9.
     */
    private boolean hasProjjjz;
    private java.lang.String projjjz_ = "";
    public boolean hasProjjjz() { return hasProjjjz; }
    public java.lang.String getProjjjz() { return projjjz_; }
    
    // optional string projzdw = 10;
    public static final int PROJZDW_FIELD_NUMBER = 10;
    /**
     * Presence for field 10, the highest field number of this type.
     */
    private boolean hasProjzdw;
    private java.lang.String projzdw_ = "";
    public boolean hasProjzdw() { return hasProjzdw; }
    public java.lang.String getProjzdw() { return projzdw_; }
    
    private void initFields() {
    }
    /**
     * No required fields, so always true.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes fields 1 to 10 in order when present, then unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches this item's size before writing.
      getSerializedSize();
      if (hasProName()) {
        output.writeString(1, getProName());
      }
      if (hasProMemo()) {
        output.writeString(2, getProMemo());
      }
      if (hasProEvent()) {
        output.writeString(3, getProEvent());
      }
      if (hasProTitle()) {
        output.writeString(4, getProTitle());
      }
      if (hasProType()) {
        output.writeString(5, getProType());
      }
      if (hasProsymc()) {
        output.writeString(6, getProsymc());
      }
      if (hasProsyqj()) {
        output.writeString(7, getProsyqj());
      }
      if (hasProjjmc()) {
        output.writeString(8, getProjjmc());
      }
      if (hasProjjjz()) {
        output.writeString(9, getProjjjz());
      }
      if (hasProjzdw()) {
        output.writeString(10, getProjzdw());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: only projzdw set to a four-character ASCII string gives 1 tag byte (82, still below
     * 128) + 1 length byte + 4 = 6.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasProName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getProName());
      }
      if (hasProMemo()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getProMemo());
      }
      if (hasProEvent()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getProEvent());
      }
      if (hasProTitle()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getProTitle());
      }
      if (hasProType()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getProType());
      }
      if (hasProsymc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getProsymc());
      }
      if (hasProsyqj()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getProsyqj());
      }
      if (hasProjjmc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getProjjmc());
      }
      if (hasProjjjz()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getProjjjz());
      }
      if (hasProjzdw()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getProjzdw());
      }
      // Unknown fields are included so the size matches writeTo.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Parses one item from a ByteString.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Length-prefixed read; null at end of stream.
     */
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList parseDelimitedFrom(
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
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Fresh builder with an empty item.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Single-use builder for one item, with the same hand-off as the other builders.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      private com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList result;
      
      // Construct using com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList();
        return builder;
      }
      
      protected com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList internalGetResult() {
        return result;
      }
      
      /**
       * Replaces the result with a new item; refused after build.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList();
        return this;
      }
      
      /**
       * Copies by merging the current result into a new builder.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList.getDescriptor();
      }
      
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Build with the initialization check, falling through to buildPartial after a previous
       * build.
       */
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * No lists to wrap, so it only hands out the result and forgets it.
       */
      public com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList) {
          return mergeFrom((com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Overwrites each of the ten strings that is present in other.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList other) {
        if (other == com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList.getDefaultInstance()) return this;
        if (other.hasProName()) {
          setProName(other.getProName());
        }
        if (other.hasProMemo()) {
          setProMemo(other.getProMemo());
        }
        if (other.hasProEvent()) {
          setProEvent(other.getProEvent());
        }
        if (other.hasProTitle()) {
          setProTitle(other.getProTitle());
        }
        if (other.hasProType()) {
          setProType(other.getProType());
        }
        if (other.hasProsymc()) {
          setProsymc(other.getProsymc());
        }
        if (other.hasProsyqj()) {
          setProsyqj(other.getProsyqj());
        }
        if (other.hasProjjmc()) {
          setProjjmc(other.getProjjmc());
        }
        if (other.hasProjjjz()) {
          setProjjjz(other.getProjjjz());
        }
        if (other.hasProjzdw()) {
          setProjzdw(other.getProjzdw());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Recognises tags 10 to 82 in steps of 8, which are fields 1 to 10 with wire type 2;
       * anything else is kept as unknown.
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
            // Field 1: tag 10.
            case 10: {
              setProName(input.readString());
              break;
            }
            // Field 2: tag 18.
            case 18: {
              setProMemo(input.readString());
              break;
            }
            // Field 3: tag 26.
            case 26: {
              setProEvent(input.readString());
              break;
            }
            // Field 4: tag 34.
            case 34: {
              setProTitle(input.readString());
              break;
            }
            // Field 5: tag 42.
            case 42: {
              setProType(input.readString());
              break;
            }
            // Field 6: tag 50.
            case 50: {
              setProsymc(input.readString());
              break;
            }
            // Field 7: tag 58.
            case 58: {
              setProsyqj(input.readString());
              break;
            }
            // Field 8: tag 66.
            case 66: {
              setProjjmc(input.readString());
              break;
            }
            // Field 9: tag 74.
            case 74: {
              setProjjjz(input.readString());
              break;
            }
            // Field 10: 10 × 8 + 2 = 82.
            case 82: {
              setProjzdw(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional string proName = 1;
      public boolean hasProName() {
        return result.hasProName();
      }
      public java.lang.String getProName() {
        return result.getProName();
      }
      /**
       * Refuses null, then marks field 1 present.
       */
      public Builder setProName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProName = true;
        result.proName_ = value;
        return this;
      }
      /**
       * Drops field 1 from output.
       */
      public Builder clearProName() {
        result.hasProName = false;
        result.proName_ = getDefaultInstance().getProName();
        return this;
      }
      
      // optional string proMemo = 2;
      public boolean hasProMemo() {
        return result.hasProMemo();
      }
      public java.lang.String getProMemo() {
        return result.getProMemo();
      }
      /**
       * Refuses null, then marks field 2 present.
       */
      public Builder setProMemo(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProMemo = true;
        result.proMemo_ = value;
        return this;
      }
      public Builder clearProMemo() {
        result.hasProMemo = false;
        result.proMemo_ = getDefaultInstance().getProMemo();
        return this;
      }
      
      // optional string proEvent = 3;
      public boolean hasProEvent() {
        return result.hasProEvent();
      }
      public java.lang.String getProEvent() {
        return result.getProEvent();
      }
      /**
       * Refuses null, then marks field 3 present.
       */
      public Builder setProEvent(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProEvent = true;
        result.proEvent_ = value;
        return this;
      }
      public Builder clearProEvent() {
        result.hasProEvent = false;
        result.proEvent_ = getDefaultInstance().getProEvent();
        return this;
      }
      
      // optional string proTitle = 4;
      public boolean hasProTitle() {
        return result.hasProTitle();
      }
      public java.lang.String getProTitle() {
        return result.getProTitle();
      }
      /**
       * Refuses null, then marks field 4 present.
       */
      public Builder setProTitle(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProTitle = true;
        result.proTitle_ = value;
        return this;
      }
      public Builder clearProTitle() {
        result.hasProTitle = false;
        result.proTitle_ = getDefaultInstance().getProTitle();
        return this;
      }
      
      // optional string proType = 5;
      public boolean hasProType() {
        return result.hasProType();
      }
      public java.lang.String getProType() {
        return result.getProType();
      }
      /**
       * Refuses null, then marks field 5 present.
       */
      public Builder setProType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProType = true;
        result.proType_ = value;
        return this;
      }
      public Builder clearProType() {
        result.hasProType = false;
        result.proType_ = getDefaultInstance().getProType();
        return this;
      }
      
      // optional string prosymc = 6;
      public boolean hasProsymc() {
        return result.hasProsymc();
      }
      public java.lang.String getProsymc() {
        return result.getProsymc();
      }
      /**
       * Refuses null, then marks field 6 present.
       */
      public Builder setProsymc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProsymc = true;
        result.prosymc_ = value;
        return this;
      }
      public Builder clearProsymc() {
        result.hasProsymc = false;
        result.prosymc_ = getDefaultInstance().getProsymc();
        return this;
      }
      
      // optional string prosyqj = 7;
      public boolean hasProsyqj() {
        return result.hasProsyqj();
      }
      public java.lang.String getProsyqj() {
        return result.getProsyqj();
      }
      /**
       * Refuses null, then marks field 7 present.
       */
      public Builder setProsyqj(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProsyqj = true;
        result.prosyqj_ = value;
        return this;
      }
      public Builder clearProsyqj() {
        result.hasProsyqj = false;
        result.prosyqj_ = getDefaultInstance().getProsyqj();
        return this;
      }
      
      // optional string projjmc = 8;
      public boolean hasProjjmc() {
        return result.hasProjjmc();
      }
      public java.lang.String getProjjmc() {
        return result.getProjjmc();
      }
      /**
       * Refuses null, then marks field 8 present.
       */
      public Builder setProjjmc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProjjmc = true;
        result.projjmc_ = value;
        return this;
      }
      public Builder clearProjjmc() {
        result.hasProjjmc = false;
        result.projjmc_ = getDefaultInstance().getProjjmc();
        return this;
      }
      
      // optional string projjjz = 9;
      public boolean hasProjjjz() {
        return result.hasProjjjz();
      }
      public java.lang.String getProjjjz() {
        return result.getProjjjz();
      }
      /**
       * Refuses null, then marks field 9 present.
       */
      public Builder setProjjjz(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProjjjz = true;
        result.projjjz_ = value;
        return this;
      }
      public Builder clearProjjjz() {
        result.hasProjjjz = false;
        result.projjjz_ = getDefaultInstance().getProjjjz();
        return this;
      }
      
      // optional string projzdw = 10;
      public boolean hasProjzdw() {
        return result.hasProjzdw();
      }
      public java.lang.String getProjzdw() {
        return result.getProjzdw();
      }
      /**
       * Refuses null, then marks field 10 present.
       */
      public Builder setProjzdw(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasProjzdw = true;
        result.projzdw_ = value;
        return this;
      }
      /**
       * Drops field 10 from output and restores the default instance's value.
       */
      public Builder clearProjzdw() {
        result.hasProjzdw = false;
        result.projzdw_ = getDefaultInstance().getProjzdw();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:TjcpproList)
    }
    
    static {
      // Default item made without initFields.
      defaultInstance = new TjcpproList(true);
      // Forces descriptor setup before the default item is used.
      com.evlavo.fund.common.proto.SmZjBwqIndexProto.internalForceInit();
      // Completes the default item; nothing is set for this type.
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:TjcpproList)
  }
  
  /**
   * Descriptor and accessor-table slots, one pair per message; all stay null until the assigner
   * below fills them.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_SmZjBwqIndex_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_SmZjBwqIndex_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_BwsySimuActivityICAdvert_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_BwsySimuActivityICAdvert_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_Icon_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Icon_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_TjcplmList_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_TjcplmList_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_TjcpproList_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_TjcpproList_fieldAccessorTable;
  
  /**
   * Returns the file descriptor built by the static block below; it is null only while that block
   * has not yet finished.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned inside the assigner callback rather than from the return value of the build call.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the whole file, split across string literals that are joined by
    // concatenation and passed unread to the library below.
    java.lang.String[] descriptorData = {
      "\n\022SmZjBwqIndex.proto\032\014common.proto\032\022fundN" +
      "ewsInfo.proto\032\rSmVedio.proto\032\032SimuNewsOp" +
      "tionsProto.proto\032\rSmAudio.proto\032\035simuColl" +
      "egeArticleProto.proto\"\342\004\n\014SmZjBwqIndex\022\036" +
      "\n\006common\030\001 \001(\0132\016.common.Common\0227\n\024activi" +
      "tyICAdvertList\030\002 \003(\0132\031.BwsySimuActivityI" +
      "CAdvert\022\033\n\ficonDataList\030\003 \003(\0132\005.Icon\022\"\n\r" +
      "tjcpdataArray\030\004 \003(\0132\013.TjcplmList\022\023\n\013vedi" +
      "olmName\030\005 \001(\t\022\022\n\nvediolmUrl\030\006 \001(\t\022$\n\tved" +
      "ioList\030\007 \003(\0132\021.SmVedioProtoItem\022\'\n\tnewsA" +
      "rray\030\010 \003(\0132\024.FundNewsArticleInfo\022.\n\020last" +
      "estNewsArray\030\t \003(\0132\024.FundNewsArticleInfo" +
      "\022+\n\020lastestVedioList\030\n \003(\0132\021.SmVedioProt" +
      "oItem\0229\n\026lastestNewsOptionsList\030\013 \003(\0132\031." +
      "SimuNewsOptionsProtoItem\022$\n\taudioList\030\014 " +
      "\003(\0132\021.SmAudioProtoItem\022=\n\027simuCollegeArti" +
      "cleArray\030\r \003(\0132\034.SimuCollegeArticleProto" +
      "Info\022+\n\020lastestAudioList\030\016 \003(\0132\021.SmAudio" +
      "ProtoItem\022\026\n\016busiCollegeUrl\030\017 \001(\t\"y\n\030Bws" +
      "ySimuActivityICAdvert\022\r\n\005advID\030\001 \001(\t\022\020\n\ba" +
      "dvTitle\030\002 \001(\t\022\023\n\013advImageUrl\030\003 \001(\t\022\024\n\fad" +
      "vEventCode\030\004 \001(\t\022\021\n\tadverDesc\030\005 \001(\t\"@\n\004I" +
      "con\022\021\n\ticontitle\030\001 \001(\t\022\021\n\ticonEvent\030\002 \001(" +
      "\t\022\022\n\niconimgurl\030\003 \001(\t\"v\n\nTjcplmList\022\024\n\ft" +
      "jcpListName\030\001 \001(\t\022\030\n\020tjcpListTypeMemo\030\002 " +
      "\001(\t\022\025\n\rtjcplistEvent\030\003 \001(\t\022!\n\013tjcpproList" +
      "\030\004 \003(\0132\014.TjcpproList\"\271\001\n\013TjcpproList\022\017\n\007p" +
      "roName\030\001 \001(\t\022\017\n\007proMemo\030\002 \001(\t\022\020\n\010proEvent" +
      "\030\003 \001(\t\022\020\n\010proTitle\030\004 \001(\t\022\017\n\007proType\030\005 \001(\t" +
      "\022\017\n\007prosymc\030\006 \001(\t\022\017\n\007prosyqj\030\007 \001(\t\022\017\n\007pro" +
      "jjmc\030\010 \001(\t\022\017\n\007projjjz\030\t \001(\t\022\017\n\007projzdw\030\n" +
      " \001(\tB8\n#com.evlavo.wireless.entity.proto" +
      "bufB\021SmZjBwqIndexProto"
    };
    // Callback the library runs once the file descriptor is built, to store it and derive the
    // per-message descriptors and accessor tables.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // Stored first because the lookups below go through getDescriptor.
          descriptor = root;
          // Message descriptors are looked up by position, so positions 0 to 4 must follow the
          // order of the messages in the descriptor data and match the slot each nested class's
          // getDescriptor reads.
          internal_static_SmZjBwqIndex_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names list gives, per field in field-number order, the suffix of the has, get and
          // set methods the table resolves reflectively on the message and builder classes;
          // renaming an accessor would break that lookup.
          internal_static_SmZjBwqIndex_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_SmZjBwqIndex_descriptor,
              new java.lang.String[] { "Common", "ActivityICAdvertList", "IconDataList", "TjcpdataArray", "VediolmName", "VediolmUrl", "VedioList", "NewsArray", "LastestNewsArray", "LastestVedioList", "LastestNewsOptionsList", "AudioList", "SimuCollegeArticleArray", "LastestAudioList", "BusiCollegeUrl", },
              com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex.class,
              com.evlavo.fund.common.proto.SmZjBwqIndexProto.SmZjBwqIndex.Builder.class);
          // Position 1 is the advert type, whose table covers its five strings.
          internal_static_BwsySimuActivityICAdvert_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_BwsySimuActivityICAdvert_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_BwsySimuActivityICAdvert_descriptor,
              new java.lang.String[] { "AdvID", "AdvTitle", "AdvImageUrl", "AdvEventCode", "AdverDesc", },
              com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert.class,
              com.evlavo.fund.common.proto.SmZjBwqIndexProto.BwsySimuActivityICAdvert.Builder.class);
          // Position 2 is Icon, with three string fields.
          internal_static_Icon_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_Icon_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_Icon_descriptor,
              new java.lang.String[] { "Icontitle", "IconEvent", "Iconimgurl", },
              com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon.class,
              com.evlavo.fund.common.proto.SmZjBwqIndexProto.Icon.Builder.class);
          // Position 3 is the group type; its TjcpproList entry resolves to the list accessors.
          internal_static_TjcplmList_descriptor =
            getDescriptor().getMessageTypes().get(3);
          internal_static_TjcplmList_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_TjcplmList_descriptor,
              new java.lang.String[] { "TjcpListName", "TjcpListTypeMemo", "TjcplistEvent", "TjcpproList", },
              com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList.class,
              com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcplmList.Builder.class);
          // Position 4 is the item type with its ten strings.
          internal_static_TjcpproList_descriptor =
            getDescriptor().getMessageTypes().get(4);
          internal_static_TjcpproList_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_TjcpproList_descriptor,
              new java.lang.String[] { "ProName", "ProMemo", "ProEvent", "ProTitle", "ProType", "Prosymc", "Prosyqj", "Projjmc", "Projjjz", "Projzdw", },
              com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList.class,
              com.evlavo.fund.common.proto.SmZjBwqIndexProto.TjcpproList.Builder.class);
          // Returning null tells the library that no extension registry is needed for this file.
          return null;
        }
      };
    // Builds the descriptor from the data and six dependency descriptors; each dependency's
    // getDescriptor call initializes that holder first, so the cross-file message types can be
    // resolved.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(),
          com.evlavo.fund.common.proto.FundNewsInfoProto.getDescriptor(),
          com.evlavo.fund.common.proto.SmVedioProto.getDescriptor(),
          com.evlavo.fund.common.proto.SimuNewsOptionsProto.getDescriptor(),
          com.evlavo.fund.common.proto.SmAudioProto.getDescriptor(),
          com.evlavo.fund.common.proto.SimuCollegeArticleProto.getDescriptor(),
        }, assigner);
  }
  
  /**
   * Empty body: calling it is enough to make the JVM run this class's static initializer, which
   * builds every descriptor the message classes read.
   */
  public static void internalForceInit() {}
  
  // @@protoc_insertion_point(outer_class_scope)
}
