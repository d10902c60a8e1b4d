/*
 * Defines TrustInfo, an immutable protobuf message of twenty-two optional string fields numbered 1
 * to 22, along with its Builder and the descriptor the protobuf runtime uses for reflection.
 * Callers fill a Builder through setters or a mergeFrom overload, then call build, which hands
 * over the message the builder was filling and detaches it. getSerializedSize and writeTo emit
 * only fields whose has-flag is set, in field-number order, and the parseFrom family feeds bytes
 * into a fresh Builder. The outer static block builds the descriptor, and TrustInfo's static block
 * forces it to run before finishing the default instance.
 */
package com.evlavo.wireless.entity.protobuf.trustdaquan;

/**
 * 信托大全产品数据
 *
 */
public final class TrustInfoProtos {
  /**
   * Private, so this holder class is never instantiated; it only groups the message type and the
   * descriptor state as statics.
   */
  private TrustInfoProtos() {}
  /**
   * The body is empty, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
    com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Each field is a pair of a value and a has-flag, written only by Builder through these private
   * fields, so an explicitly set value, even an empty one, is told apart from an absent one that
   * reads back the same through its getter.
   */
  public static final class TrustInfo extends
      com.google.protobuf.GeneratedMessage {
    // Use TrustInfo.newBuilder() to construct.
    private TrustInfo() {
      // initFields has an empty body, so a new message keeps every value at its initializer and
      // every has-flag false.
      initFields();
    }
    /**
     * Skips initFields; its one caller is the static block below, which calls initFields itself
     * only after the outer descriptors are forced into existence.
     */
    private TrustInfo(boolean noInit) {}
    
    /**
     * Shared message with no has-flag set; the message-typed mergeFrom compares against it by
     * identity to skip work, and each clearX method reads its reset value from it.
     */
    private static final TrustInfo defaultInstance;
    public static TrustInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * Instance form of getDefaultInstance, so library code holding only a message can reach the
     * empty instance of the same type.
     */
    public TrustInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Reads a static of the outer class that is filled while the outer class initializes, so
     * calling this also triggers that initialization if it has not yet happened.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evlavo.wireless.entity.protobuf.trustdaquan
          .TrustInfoProtos.internal_static_TrustInfo_descriptor;
    }
    
    /**
     * The accessor table lets GeneratedMessage read and write fields by descriptor, which the
     * reflective mergeFrom(Message) path and generic field access depend on.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evlavo.wireless.entity.protobuf.trustdaquan
          .TrustInfoProtos.internal_static_TrustInfo_fieldAccessorTable;
    }
    
    // optional string pid = 1;
    public static final int PID_FIELD_NUMBER = 1;
    /**
     * Every field below has the same shape: a has-flag, a value starting as "", and two read
     * accessors. getPid returns the initializer value while hasPid is false, so only hasPid tells
     * an unset pid from one set to an empty string. The FIELD_NUMBER constant matches the number
     * used in writeTo, getSerializedSize and the parse switch.
     */
    private boolean hasPid;
    private java.lang.String pid_ = "";
    public boolean hasPid() { return hasPid; }
    public java.lang.String getPid() { return pid_; }
    
    // optional string cpmc = 2;
    public static final int CPMC_FIELD_NUMBER = 2;
    private boolean hasCpmc;
    private java.lang.String cpmc_ = "";
    public boolean hasCpmc() { return hasCpmc; }
    public java.lang.String getCpmc() { return cpmc_; }
    
    // optional string xszt = 3;
    public static final int XSZT_FIELD_NUMBER = 3;
    private boolean hasXszt;
    private java.lang.String xszt_ = "";
    public boolean hasXszt() { return hasXszt; }
    public java.lang.String getXszt() { return xszt_; }
    
    // optional string cpqxCode = 4;
    public static final int CPQXCODE_FIELD_NUMBER = 4;
    private boolean hasCpqxCode;
    private java.lang.String cpqxCode_ = "";
    public boolean hasCpqxCode() { return hasCpqxCode; }
    public java.lang.String getCpqxCode() { return cpqxCode_; }
    
    // optional string yqsyCode = 5;
    public static final int YQSYCODE_FIELD_NUMBER = 5;
    private boolean hasYqsyCode;
    private java.lang.String yqsyCode_ = "";
    public boolean hasYqsyCode() { return hasYqsyCode; }
    public java.lang.String getYqsyCode() { return yqsyCode_; }
    
    // optional string qszjCode = 6;
    public static final int QSZJCODE_FIELD_NUMBER = 6;
    private boolean hasQszjCode;
    private java.lang.String qszjCode_ = "";
    public boolean hasQszjCode() { return hasQszjCode; }
    public java.lang.String getQszjCode() { return qszjCode_; }
    
    // optional string hmdp = 7;
    public static final int HMDP_FIELD_NUMBER = 7;
    private boolean hasHmdp;
    private java.lang.String hmdp_ = "";
    public boolean hasHmdp() { return hasHmdp; }
    public java.lang.String getHmdp() { return hmdp_; }
    
    // optional string cpjs = 8;
    public static final int CPJS_FIELD_NUMBER = 8;
    private boolean hasCpjs;
    private java.lang.String cpjs_ = "";
    public boolean hasCpjs() { return hasCpjs; }
    public java.lang.String getCpjs() { return cpjs_; }
    
    // optional string clrq = 9;
    public static final int CLRQ_FIELD_NUMBER = 9;
    private boolean hasClrq;
    private java.lang.String clrq_ = "";
    public boolean hasClrq() { return hasClrq; }
    public java.lang.String getClrq() { return clrq_; }
    
    // optional string fsrq = 10;
    public static final int FSRQ_FIELD_NUMBER = 10;
    private boolean hasFsrq;
    private java.lang.String fsrq_ = "";
    public boolean hasFsrq() { return hasFsrq; }
    public java.lang.String getFsrq() { return fsrq_; }
    
    // optional string tzfxCode = 11;
    public static final int TZFXCODE_FIELD_NUMBER = 11;
    private boolean hasTzfxCode;
    private java.lang.String tzfxCode_ = "";
    public boolean hasTzfxCode() { return hasTzfxCode; }
    public java.lang.String getTzfxCode() { return tzfxCode_; }
    
    // optional string fxkz = 12;
    public static final int FXKZ_FIELD_NUMBER = 12;
    private boolean hasFxkz;
    private java.lang.String fxkz_ = "";
    public boolean hasFxkz() { return hasFxkz; }
    public java.lang.String getFxkz() { return fxkz_; }
    
    // optional string dycp = 13;
    public static final int DYCP_FIELD_NUMBER = 13;
    private boolean hasDycp;
    private java.lang.String dycp_ = "";
    public boolean hasDycp() { return hasDycp; }
    public java.lang.String getDycp() { return dycp_; }
    
    // optional string cpsm = 14;
    public static final int CPSM_FIELD_NUMBER = 14;
    private boolean hasCpsm;
    private java.lang.String cpsm_ = "";
    public boolean hasCpsm() { return hasCpsm; }
    public java.lang.String getCpsm() { return cpsm_; }
    
    // optional string gsmc = 15;
    public static final int GSMC_FIELD_NUMBER = 15;
    private boolean hasGsmc;
    private java.lang.String gsmc_ = "";
    public boolean hasGsmc() { return hasGsmc; }
    public java.lang.String getGsmc() { return gsmc_; }
    
    // optional string cid = 16;
    public static final int CID_FIELD_NUMBER = 16;
    private boolean hasCid;
    private java.lang.String cid_ = "";
    public boolean hasCid() { return hasCid; }
    public java.lang.String getCid() { return cid_; }
    
    // optional string gsbjCode = 17;
    public static final int GSBJCODE_FIELD_NUMBER = 17;
    private boolean hasGsbjCode;
    private java.lang.String gsbjCode_ = "";
    public boolean hasGsbjCode() { return hasGsbjCode; }
    public java.lang.String getGsbjCode() { return gsbjCode_; }
    
    // optional string szd = 18;
    public static final int SZD_FIELD_NUMBER = 18;
    private boolean hasSzd;
    private java.lang.String szd_ = "";
    public boolean hasSzd() { return hasSzd; }
    public java.lang.String getSzd() { return szd_; }
    
    // optional string cpjc = 19;
    public static final int CPJC_FIELD_NUMBER = 19;
    private boolean hasCpjc;
    private java.lang.String cpjc_ = "";
    public boolean hasCpjc() { return hasCpjc; }
    public java.lang.String getCpjc() { return cpjc_; }
    
    // optional string xtfl = 20;
    public static final int XTFL_FIELD_NUMBER = 20;
    private boolean hasXtfl;
    private java.lang.String xtfl_ = "";
    public boolean hasXtfl() { return hasXtfl; }
    public java.lang.String getXtfl() { return xtfl_; }
    
    // optional string sysm = 21;
    public static final int SYSM_FIELD_NUMBER = 21;
    private boolean hasSysm;
    private java.lang.String sysm_ = "";
    public boolean hasSysm() { return hasSysm; }
    public java.lang.String getSysm() { return sysm_; }
    
    // optional string fxgm = 22;
    public static final int FXGM_FIELD_NUMBER = 22;
    private boolean hasFxgm;
    private java.lang.String fxgm_ = "";
    public boolean hasFxgm() { return hasFxgm; }
    public java.lang.String getFxgm() { return fxgm_; }
    
    /**
     * Empty, so it adds nothing beyond the field initializers; it is still called from the
     * constructor and the static block.
     */
    private void initFields() {
    }
    /**
     * Returns true unconditionally, so build and buildParsed never reject a TrustInfo as
     * uninitialized, whatever fields are missing.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes each present field as tag, length and UTF-8 bytes in ascending field-number order. A
     * field set to an empty string is still written, because only the has-flag is tested, never
     * the value.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called only for its side effect of filling memoizedSerializedSize; the returned value is
      // discarded here.
      getSerializedSize();
      if (hasPid()) {
        output.writeString(1, getPid());
      }
      if (hasCpmc()) {
        output.writeString(2, getCpmc());
      }
      if (hasXszt()) {
        output.writeString(3, getXszt());
      }
      if (hasCpqxCode()) {
        output.writeString(4, getCpqxCode());
      }
      if (hasYqsyCode()) {
        output.writeString(5, getYqsyCode());
      }
      if (hasQszjCode()) {
        output.writeString(6, getQszjCode());
      }
      if (hasHmdp()) {
        output.writeString(7, getHmdp());
      }
      if (hasCpjs()) {
        output.writeString(8, getCpjs());
      }
      if (hasClrq()) {
        output.writeString(9, getClrq());
      }
      if (hasFsrq()) {
        output.writeString(10, getFsrq());
      }
      if (hasTzfxCode()) {
        output.writeString(11, getTzfxCode());
      }
      if (hasFxkz()) {
        output.writeString(12, getFxkz());
      }
      if (hasDycp()) {
        output.writeString(13, getDycp());
      }
      if (hasCpsm()) {
        output.writeString(14, getCpsm());
      }
      if (hasGsmc()) {
        output.writeString(15, getGsmc());
      }
      if (hasCid()) {
        output.writeString(16, getCid());
      }
      if (hasGsbjCode()) {
        output.writeString(17, getGsbjCode());
      }
      if (hasSzd()) {
        output.writeString(18, getSzd());
      }
      if (hasCpjc()) {
        output.writeString(19, getCpjc());
      }
      if (hasXtfl()) {
        output.writeString(20, getXtfl());
      }
      if (hasSysm()) {
        output.writeString(21, getSysm());
      }
      if (hasFxgm()) {
        output.writeString(22, getFxgm());
      }
      // Unknown fields kept from parsing go out last, so parsing and rewriting a message keeps
      // field numbers this type does not know.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 marks a size not yet computed; a real size is never negative, so the sentinel cannot
     * clash with one. Nothing here sets it back to -1 once filled.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size on every call after the first, so the per-field sums below run
      // once per instance.
      if (size != -1) return size;
    
      size = 0;
      // Each term is tag bytes plus a varint length plus the UTF-8 bytes: with only pid = "abc"
      // set, computeStringSize(1, "abc") is 1 + 1 + 3 = 5, and the total is 5 plus the
      // unknown-field size.
      if (hasPid()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getPid());
      }
      if (hasCpmc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getCpmc());
      }
      if (hasXszt()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getXszt());
      }
      if (hasCpqxCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getCpqxCode());
      }
      if (hasYqsyCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getYqsyCode());
      }
      if (hasQszjCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getQszjCode());
      }
      if (hasHmdp()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getHmdp());
      }
      if (hasCpjs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getCpjs());
      }
      if (hasClrq()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getClrq());
      }
      if (hasFsrq()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getFsrq());
      }
      if (hasTzfxCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getTzfxCode());
      }
      if (hasFxkz()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getFxkz());
      }
      if (hasDycp()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getDycp());
      }
      if (hasCpsm()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(14, getCpsm());
      }
      if (hasGsmc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(15, getGsmc());
      }
      // Field 16 is the first whose tag needs two bytes, so cid = "abc" costs 2 + 1 + 3 = 6 bytes,
      // one more than the same string in fields 1 through 15.
      if (hasCid()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(16, getCid());
      }
      if (hasGsbjCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(17, getGsbjCode());
      }
      if (hasSzd()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(18, getSzd());
      }
      if (hasCpjc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(19, getCpjc());
      }
      if (hasXtfl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(20, getXtfl());
      }
      if (hasSysm()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(21, getSysm());
      }
      if (hasFxgm()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(22, getFxgm());
      }
      // Counts unknown fields too, matching the last write in writeTo, so the size equals the
      // bytes writeTo produces.
      size += getUnknownFields().getSerializedSize();
      // Stored only after the full sum, so the cache never holds a partial total.
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Every parseFrom overload merges the whole input into a fresh Builder and finishes with
     * buildParsed; a failure throws before any message is returned, and the partly filled builder
     * is dropped.
     */
    public static TrustInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * The registry is passed down to parseUnknownField for each tag that no case of the parse
     * switch matches.
     */
    public static TrustInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static TrustInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static TrustInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Consumes the stream until it ends, so it cannot pick one message out of several written back
     * to back; parseDelimitedFrom covers that case.
     */
    public static TrustInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static TrustInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Expects a varint length before the message bytes and reads only that many, leaving the
     * stream at the start of the next message.
     */
    public static TrustInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        // mergeDelimitedFrom reports false when the stream is already at its end, so null here
        // signals no further message rather than an error, and a read loop can stop on it.
        return null;
      }
    }
    /**
     * Same null-at-end behaviour as the overload above, with the registry handed on to the merge.
     */
    public static TrustInfo parseDelimitedFrom(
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
     * Reads fields until the parse switch sees tag 0 or an end-group tag, leaving any later bytes
     * of the CodedInputStream unread.
     */
    public static TrustInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static TrustInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call gives a new builder owning its own fresh, empty TrustInfo.
     */
    public static Builder newBuilder() { return Builder.create(); }
    /**
     * Returns an empty builder, not a copy of this message; toBuilder is the copying form.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the prototype's set fields and unknown fields into the new builder's own
     * message.
     */
    public static Builder newBuilder(com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * The builder fills a separate message, so later setter calls leave this message unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Holds one mutable TrustInfo in result and writes its private fields directly. After
     * buildPartial hands that message over and nulls result, clear and build throw
     * IllegalStateException, and setters and getters throw NullPointerException when they touch
     * the null result.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * Non-null from create until the first buildPartial; null afterwards for the rest of this
       * builder's life.
       */
      private com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo result;
      
      // Construct using com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo.newBuilder()
      private Builder() {}
      
      /**
       * The only place a Builder gets a non-null result; the private constructor alone leaves it
       * null.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo();
        return builder;
      }
      
      /**
       * Hands the library the live message under construction, the one the setters change, or null
       * after a build.
       */
      protected com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo internalGetResult() {
        return result;
      }
      
      /**
       * The null test runs before replacing, so clear cannot revive a builder whose message was
       * already handed out.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        // A whole new instance rather than field-by-field resets, so unknown fields and the cached
        // size are dropped along with every has-flag.
        result = new com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo();
        return this;
      }
      
      /**
       * Copies set fields and unknown fields into a new builder, so changes to either builder
       * afterwards do not reach the other.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo.getDescriptor();
      }
      
      public com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo getDefaultInstanceForType() {
        return com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo.getDefaultInstance();
      }
      
      /**
       * Delegates to the message, which always answers true.
       */
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * The result != null test lets a second build fall through to buildPartial, which throws the
       * already-built IllegalStateException instead of a NullPointerException from isInitialized.
       */
      public com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Used only by the parse paths; unlike build, it reports an uninitialized message as
       * InvalidProtocolBufferException, so parse callers deal with a single checked exception
       * type.
       */
      private com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Returns the message without the initialization check; for this type the result is the same
       * as build.
       */
      public com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo returnMe = result;
        // Dropping the builder's reference is what keeps the returned message from being changed
        // by any later call on this builder.
        result = null;
        return returnMe;
      }
      
      /**
       * Another TrustInfo goes to the typed overload below; any other message type is merged
       * reflectively by the superclass through the descriptors.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo) {
          return mergeFrom((com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Only fields set in other overwrite this builder's values; a field set here but absent in
       * other keeps its value. For example, this has pid "a" and cpmc "b" and other has only pid
       * "c": the result has pid "c" and cpmc "b".
       */
      public Builder mergeFrom(com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo other) {
        // Identity shortcut: the default instance has no has-flag set, so no field would change.
        if (other == com.evlavo.wireless.entity.protobuf.trustdaquan.TrustInfoProtos.TrustInfo.getDefaultInstance()) return this;
        if (other.hasPid()) {
          setPid(other.getPid());
        }
        if (other.hasCpmc()) {
          setCpmc(other.getCpmc());
        }
        if (other.hasXszt()) {
          setXszt(other.getXszt());
        }
        if (other.hasCpqxCode()) {
          setCpqxCode(other.getCpqxCode());
        }
        if (other.hasYqsyCode()) {
          setYqsyCode(other.getYqsyCode());
        }
        if (other.hasQszjCode()) {
          setQszjCode(other.getQszjCode());
        }
        if (other.hasHmdp()) {
          setHmdp(other.getHmdp());
        }
        if (other.hasCpjs()) {
          setCpjs(other.getCpjs());
        }
        if (other.hasClrq()) {
          setClrq(other.getClrq());
        }
        if (other.hasFsrq()) {
          setFsrq(other.getFsrq());
        }
        if (other.hasTzfxCode()) {
          setTzfxCode(other.getTzfxCode());
        }
        if (other.hasFxkz()) {
          setFxkz(other.getFxkz());
        }
        if (other.hasDycp()) {
          setDycp(other.getDycp());
        }
        if (other.hasCpsm()) {
          setCpsm(other.getCpsm());
        }
        if (other.hasGsmc()) {
          setGsmc(other.getGsmc());
        }
        if (other.hasCid()) {
          setCid(other.getCid());
        }
        if (other.hasGsbjCode()) {
          setGsbjCode(other.getGsbjCode());
        }
        if (other.hasSzd()) {
          setSzd(other.getSzd());
        }
        if (other.hasCpjc()) {
          setCpjc(other.getCpjc());
        }
        if (other.hasXtfl()) {
          setXtfl(other.getXtfl());
        }
        if (other.hasSysm()) {
          setSysm(other.getSysm());
        }
        if (other.hasFxgm()) {
          setFxgm(other.getFxgm());
        }
        // Unknown fields are merged as well, so field numbers unknown to this type survive
        // merging.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Reads tag after tag until the input ends, storing each known field through its setter and
       * gathering the rest into the unknown-field set, which is attached before every return.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Seeded with the unknown fields already held, so repeated merges add to them rather than
        // replace them.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // readTag returns 0 at end of input, which the first case below treats as the normal
          // finish.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            default: {
              // parseUnknownField keeps the field in unknownFields and returns true; it returns
              // false on an end-group tag, which ends this message's parse.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // Each case value is (field number << 3) | 2, wire type 2 being length-delimited:
            // field 1 gives 10, field 2 gives 18. A field that occurs twice passes through the
            // setter again, so the last value wins; a known number with another wire type matches
            // no case and is kept as unknown.
            case 10: {
              setPid(input.readString());
              break;
            }
            case 18: {
              setCpmc(input.readString());
              break;
            }
            case 26: {
              setXszt(input.readString());
              break;
            }
            case 34: {
              setCpqxCode(input.readString());
              break;
            }
            case 42: {
              setYqsyCode(input.readString());
              break;
            }
            case 50: {
              setQszjCode(input.readString());
              break;
            }
            case 58: {
              setHmdp(input.readString());
              break;
            }
            case 66: {
              setCpjs(input.readString());
              break;
            }
            case 74: {
              setClrq(input.readString());
              break;
            }
            case 82: {
              setFsrq(input.readString());
              break;
            }
            case 90: {
              setTzfxCode(input.readString());
              break;
            }
            case 98: {
              setFxkz(input.readString());
              break;
            }
            case 106: {
              setDycp(input.readString());
              break;
            }
            case 114: {
              setCpsm(input.readString());
              break;
            }
            case 122: {
              setGsmc(input.readString());
              break;
            }
            // (16 << 3) | 2 = 130, the first tag in this switch that is 128 or more and so spans
            // two varint bytes on the wire.
            case 130: {
              setCid(input.readString());
              break;
            }
            case 138: {
              setGsbjCode(input.readString());
              break;
            }
            case 146: {
              setSzd(input.readString());
              break;
            }
            case 154: {
              setCpjc(input.readString());
              break;
            }
            case 162: {
              setXtfl(input.readString());
              break;
            }
            case 170: {
              setSysm(input.readString());
              break;
            }
            // (22 << 3) | 2 = 178, the tag of the highest field number this switch recognizes.
            case 178: {
              setFxgm(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional string pid = 1;
      public boolean hasPid() {
        // Builder getters read straight from result, so they reflect every setter and merge call
        // made so far.
        return result.hasPid();
      }
      public java.lang.String getPid() {
        return result.getPid();
      }
      public Builder setPid(java.lang.String value) {
        // Rejecting null keeps getPid from ever returning null and keeps writeTo from meeting a
        // null string; the check runs before any change, so a failed call leaves the builder as it
        // was.
        if (value == null) {
    throw new NullPointerException();
  }
  // The has-flag is set even for an empty string, so that value is still serialized and still
  // overwrites the target in a later merge.
  result.hasPid = true;
        result.pid_ = value;
        return this;
      }
      /**
       * Clearing the flag makes writeTo, getSerializedSize and mergeFrom skip pid.
       */
      public Builder clearPid() {
        result.hasPid = false;
        // Restores the default instance's value so getPid no longer returns the old string after
        // the flag is cleared.
        result.pid_ = getDefaultInstance().getPid();
        return this;
      }
      
      // optional string cpmc = 2;
      public boolean hasCpmc() {
        return result.hasCpmc();
      }
      public java.lang.String getCpmc() {
        return result.getCpmc();
      }
      public Builder setCpmc(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasCpmc = true;
        result.cpmc_ = value;
        return this;
      }
      public Builder clearCpmc() {
        result.hasCpmc = false;
        result.cpmc_ = getDefaultInstance().getCpmc();
        return this;
      }
      
      // optional string xszt = 3;
      public boolean hasXszt() {
        return result.hasXszt();
      }
      public java.lang.String getXszt() {
        return result.getXszt();
      }
      public Builder setXszt(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasXszt = true;
        result.xszt_ = value;
        return this;
      }
      public Builder clearXszt() {
        result.hasXszt = false;
        result.xszt_ = getDefaultInstance().getXszt();
        return this;
      }
      
      // optional string cpqxCode = 4;
      public boolean hasCpqxCode() {
        return result.hasCpqxCode();
      }
      public java.lang.String getCpqxCode() {
        return result.getCpqxCode();
      }
      public Builder setCpqxCode(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasCpqxCode = true;
        result.cpqxCode_ = value;
        return this;
      }
      public Builder clearCpqxCode() {
        result.hasCpqxCode = false;
        result.cpqxCode_ = getDefaultInstance().getCpqxCode();
        return this;
      }
      
      // optional string yqsyCode = 5;
      public boolean hasYqsyCode() {
        return result.hasYqsyCode();
      }
      public java.lang.String getYqsyCode() {
        return result.getYqsyCode();
      }
      public Builder setYqsyCode(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasYqsyCode = true;
        result.yqsyCode_ = value;
        return this;
      }
      public Builder clearYqsyCode() {
        result.hasYqsyCode = false;
        result.yqsyCode_ = getDefaultInstance().getYqsyCode();
        return this;
      }
      
      // optional string qszjCode = 6;
      public boolean hasQszjCode() {
        return result.hasQszjCode();
      }
      public java.lang.String getQszjCode() {
        return result.getQszjCode();
      }
      public Builder setQszjCode(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasQszjCode = true;
        result.qszjCode_ = value;
        return this;
      }
      public Builder clearQszjCode() {
        result.hasQszjCode = false;
        result.qszjCode_ = getDefaultInstance().getQszjCode();
        return this;
      }
      
      // optional string hmdp = 7;
      public boolean hasHmdp() {
        return result.hasHmdp();
      }
      public java.lang.String getHmdp() {
        return result.getHmdp();
      }
      public Builder setHmdp(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHmdp = true;
        result.hmdp_ = value;
        return this;
      }
      public Builder clearHmdp() {
        result.hasHmdp = false;
        result.hmdp_ = getDefaultInstance().getHmdp();
        return this;
      }
      
      // optional string cpjs = 8;
      public boolean hasCpjs() {
        return result.hasCpjs();
      }
      public java.lang.String getCpjs() {
        return result.getCpjs();
      }
      public Builder setCpjs(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasCpjs = true;
        result.cpjs_ = value;
        return this;
      }
      public Builder clearCpjs() {
        result.hasCpjs = false;
        result.cpjs_ = getDefaultInstance().getCpjs();
        return this;
      }
      
      // optional string clrq = 9;
      public boolean hasClrq() {
        return result.hasClrq();
      }
      public java.lang.String getClrq() {
        return result.getClrq();
      }
      public Builder setClrq(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasClrq = true;
        result.clrq_ = value;
        return this;
      }
      public Builder clearClrq() {
        result.hasClrq = false;
        result.clrq_ = getDefaultInstance().getClrq();
        return this;
      }
      
      // optional string fsrq = 10;
      public boolean hasFsrq() {
        return result.hasFsrq();
      }
      public java.lang.String getFsrq() {
        return result.getFsrq();
      }
      public Builder setFsrq(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasFsrq = true;
        result.fsrq_ = value;
        return this;
      }
      public Builder clearFsrq() {
        result.hasFsrq = false;
        result.fsrq_ = getDefaultInstance().getFsrq();
        return this;
      }
      
      // optional string tzfxCode = 11;
      public boolean hasTzfxCode() {
        return result.hasTzfxCode();
      }
      public java.lang.String getTzfxCode() {
        return result.getTzfxCode();
      }
      public Builder setTzfxCode(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasTzfxCode = true;
        result.tzfxCode_ = value;
        return this;
      }
      public Builder clearTzfxCode() {
        result.hasTzfxCode = false;
        result.tzfxCode_ = getDefaultInstance().getTzfxCode();
        return this;
      }
      
      // optional string fxkz = 12;
      public boolean hasFxkz() {
        return result.hasFxkz();
      }
      public java.lang.String getFxkz() {
        return result.getFxkz();
      }
      public Builder setFxkz(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasFxkz = true;
        result.fxkz_ = value;
        return this;
      }
      public Builder clearFxkz() {
        result.hasFxkz = false;
        result.fxkz_ = getDefaultInstance().getFxkz();
        return this;
      }
      
      // optional string dycp = 13;
      public boolean hasDycp() {
        return result.hasDycp();
      }
      public java.lang.String getDycp() {
        return result.getDycp();
      }
      public Builder setDycp(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasDycp = true;
        result.dycp_ = value;
        return this;
      }
      public Builder clearDycp() {
        result.hasDycp = false;
        result.dycp_ = getDefaultInstance().getDycp();
        return this;
      }
      
      // optional string cpsm = 14;
      public boolean hasCpsm() {
        return result.hasCpsm();
      }
      public java.lang.String getCpsm() {
        return result.getCpsm();
      }
      public Builder setCpsm(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasCpsm = true;
        result.cpsm_ = value;
        return this;
      }
      public Builder clearCpsm() {
        result.hasCpsm = false;
        result.cpsm_ = getDefaultInstance().getCpsm();
        return this;
      }
      
      // optional string gsmc = 15;
      public boolean hasGsmc() {
        return result.hasGsmc();
      }
      public java.lang.String getGsmc() {
        return result.getGsmc();
      }
      public Builder setGsmc(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasGsmc = true;
        result.gsmc_ = value;
        return this;
      }
      public Builder clearGsmc() {
        result.hasGsmc = false;
        result.gsmc_ = getDefaultInstance().getGsmc();
        return this;
      }
      
      // optional string cid = 16;
      public boolean hasCid() {
        return result.hasCid();
      }
      public java.lang.String getCid() {
        return result.getCid();
      }
      public Builder setCid(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasCid = true;
        result.cid_ = value;
        return this;
      }
      public Builder clearCid() {
        result.hasCid = false;
        result.cid_ = getDefaultInstance().getCid();
        return this;
      }
      
      // optional string gsbjCode = 17;
      public boolean hasGsbjCode() {
        return result.hasGsbjCode();
      }
      public java.lang.String getGsbjCode() {
        return result.getGsbjCode();
      }
      public Builder setGsbjCode(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasGsbjCode = true;
        result.gsbjCode_ = value;
        return this;
      }
      public Builder clearGsbjCode() {
        result.hasGsbjCode = false;
        result.gsbjCode_ = getDefaultInstance().getGsbjCode();
        return this;
      }
      
      // optional string szd = 18;
      public boolean hasSzd() {
        return result.hasSzd();
      }
      public java.lang.String getSzd() {
        return result.getSzd();
      }
      public Builder setSzd(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasSzd = true;
        result.szd_ = value;
        return this;
      }
      public Builder clearSzd() {
        result.hasSzd = false;
        result.szd_ = getDefaultInstance().getSzd();
        return this;
      }
      
      // optional string cpjc = 19;
      public boolean hasCpjc() {
        return result.hasCpjc();
      }
      public java.lang.String getCpjc() {
        return result.getCpjc();
      }
      public Builder setCpjc(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasCpjc = true;
        result.cpjc_ = value;
        return this;
      }
      public Builder clearCpjc() {
        result.hasCpjc = false;
        result.cpjc_ = getDefaultInstance().getCpjc();
        return this;
      }
      
      // optional string xtfl = 20;
      public boolean hasXtfl() {
        return result.hasXtfl();
      }
      public java.lang.String getXtfl() {
        return result.getXtfl();
      }
      public Builder setXtfl(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasXtfl = true;
        result.xtfl_ = value;
        return this;
      }
      public Builder clearXtfl() {
        result.hasXtfl = false;
        result.xtfl_ = getDefaultInstance().getXtfl();
        return this;
      }
      
      // optional string sysm = 21;
      public boolean hasSysm() {
        return result.hasSysm();
      }
      public java.lang.String getSysm() {
        return result.getSysm();
      }
      public Builder setSysm(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasSysm = true;
        result.sysm_ = value;
        return this;
      }
      public Builder clearSysm() {
        result.hasSysm = false;
        result.sysm_ = getDefaultInstance().getSysm();
        return this;
      }
      
      // optional string fxgm = 22;
      public boolean hasFxgm() {
        return result.hasFxgm();
      }
      public java.lang.String getFxgm() {
        return result.getFxgm();
      }
      public Builder setFxgm(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasFxgm = true;
        result.fxgm_ = value;
        return this;
      }
      public Builder clearFxgm() {
        result.hasFxgm = false;
        result.fxgm_ = getDefaultInstance().getFxgm();
        return this;
      }
    }
    
    static {
      // Uses the no-init constructor because the outer descriptors may not exist yet at this
      // point; initFields waits until after internalForceInit.
      defaultInstance = new TrustInfo(true);
      // Calling this empty static method makes the JVM initialize TrustInfoProtos if it has not
      // been, running its static block that builds the descriptor.
      com.evlavo.wireless.entity.protobuf.trustdaquan
          .TrustInfoProtos.internalForceInit();
      // Runs last, once the outer class has initialized, finishing the default instance in the
      // same way as the regular constructor.
      defaultInstance.initFields();
    }
  }
  
  /**
   * Left unassigned at declaration and filled while the outer static block runs;
   * TrustInfo.getDescriptor and internalGetFieldAccessorTable return these.
   */
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_TrustInfo_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_TrustInfo_fieldAccessorTable;
  
  /**
   * Public access to the file-level descriptor, of which the TrustInfo message descriptor is one
   * part.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Non-final because it is assigned during the static block below rather than at declaration.
   */
  static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split into string literals; the library joins the chunks before
    // parsing, so the point where the literals split carries no meaning. The field names and
    // numbers it describes must agree with the constants and tags used above, since reflective
    // access goes by this data.
    java.lang.String[] descriptorData = {
      "\n\017trustInfo.proto\"\320\002\n\tTrustInfo\022\013\n\003pid\030\001 " +
      "\001(\t\022\f\n\004cpmc\030\002 \001(\t\022\f\n\004xszt\030\003 \001(\t\022\020\n\010cpqxC" +
      "ode\030\004 \001(\t\022\020\n\010yqsyCode\030\005 \001(\t\022\020\n\010qszjCode\030" +
      "\006 \001(\t\022\f\n\004hmdp\030\007 \001(\t\022\f\n\004cpjs\030\010 \001(\t\022\f\n\004cl" +
      "rq\030\t \001(\t\022\f\n\004fsrq\030\n \001(\t\022\020\n\010tzfxCode\030\013 \001(" +
      "\t\022\f\n\004fxkz\030\014 \001(\t\022\f\n\004dycp\030\r \001(\t\022\f\n\004cpsm\030\016 " +
      "\001(\t\022\f\n\004gsmc\030\017 \001(\t\022\013\n\003cid\030\020 \001(\t\022\020\n\010gsbjCo" +
      "de\030\021 \001(\t\022\013\n\003szd\030\022 \001(\t\022\f\n\004cpjc\030\023 \001(\t\022\f\n\004x" +
      "tfl\030\024 \001(\t\022\f\n\004sysm\030\025 \001(\t\022\f\n\004fxgm\030\026 \001(\tBB\n" +
      "/com.evlavo.wireless.entity.protobuf.trus",
      "tdaquanB\017TrustInfoProtos"
    };
    // assigns the file descriptor and the TrustInfo descriptor/accessor table once built
    TrustInfoProtosClosure assigner = new TrustInfoProtosClosure();
    // Parses the descriptor data with an empty dependency array and then passes the built
    // descriptor to the assigner.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }
  
  /**
   * Has no body; its one effect is that the first call triggers this class's static
   * initialization, which TrustInfo's static block relies on.
   */
  public static void internalForceInit() {}
}
