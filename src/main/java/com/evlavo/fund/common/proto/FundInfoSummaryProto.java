/*
 * Defines the FundInfoSummary protocol buffer message: one optional nested Common message at field
 * 1 and nineteen optional string fields at numbers 2 to 20, each tracked by its own presence flag.
 * Messages are built through the nested Builder, which owns a single mutable FundInfoSummary and
 * hands it out once on build, or are filled from bytes by the parseFrom methods, which run the
 * Builder's tag-switch reader and then buildParsed. writeTo and getSerializedSize walk the same
 * fields in the same order, so the cached size matches the written bytes. The outer class's static
 * block builds the file descriptor and field accessor table that reflection-based library code
 * reads.
 */
package com.evlavo.fund.common.proto;

/**
 * Holder for the message type and its file descriptor; only static members, so it is never
 * instantiated.
 */
public final class FundInfoSummaryProto {
  private FundInfoSummaryProto() {}
  /**
   * Left empty because this descriptor declares no extensions, so there is nothing to add to the
   * registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Immutable once handed out by a Builder: every presence flag and value is set through the
   * Builder, which writes into the private fields directly, and the instance itself only exposes
   * has and get accessors.
   */
  public static final class FundInfoSummary extends
      com.google.protobuf.GeneratedMessage {
    // Use FundInfoSummary.newBuilder() to construct.
    private FundInfoSummary() {
      // Sets common_ to the Common default instance so that getCommon never returns null on a
      // fresh message.
      initFields();
    }
    /**
     * Used only for the shared default instance, whose initFields call is delayed in the static
     * block below until the outer descriptors exist; the string fields still start as "" because
     * field initializers run in every constructor.
     */
    private FundInfoSummary(boolean noInit) {}
    
    /**
     * Shared empty message, assigned once in this class's static block; mergeFrom compares against
     * it by identity to skip work.
     */
    private static final FundInfoSummary defaultInstance;
    public static FundInfoSummary getDefaultInstance() {
      return defaultInstance;
    }
    
    public FundInfoSummary getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Reads a field the outer class's static block fills, so it only returns non-null after that
     * block has run.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return FundInfoSummaryProto.internal_static_FundInfoSummary_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FundInfoSummaryProto.internal_static_FundInfoSummary_fieldAccessorTable;
    }
    
    // optional .common.Common common = 1;
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Presence is kept apart from the value, so a field set to the default value still counts as
     * present and is still written.
     */
    private boolean hasCommon;
    /**
     * Holds the Common default instance, not null, while hasCommon is false, because initFields
     * and clearCommon both put it there.
     */
    private com.evlavo.fund.net.entity.proto.CommonProtos.Common common_;
    public boolean hasCommon() { return hasCommon; }
    public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() { return common_; }
    
    // optional string jjmc = 2;
    public static final int JJMC_FIELD_NUMBER = 2;
    /**
     * Each string field repeats this pair: a presence flag plus a value that starts as "", so
     * getters return "" rather than null when the field was never set.
     */
    private boolean hasJjmc;
    private java.lang.String jjmc_ = "";
    public boolean hasJjmc() { return hasJjmc; }
    public java.lang.String getJjmc() { return jjmc_; }
    
    // optional string jjdm = 3;
    public static final int JJDM_FIELD_NUMBER = 3;
    private boolean hasJjdm;
    private java.lang.String jjdm_ = "";
    public boolean hasJjdm() { return hasJjdm; }
    public java.lang.String getJjdm() { return jjdm_; }
    
    // optional string wzfl = 4;
    public static final int WZFL_FIELD_NUMBER = 4;
    private boolean hasWzfl;
    private java.lang.String wzfl_ = "";
    public boolean hasWzfl() { return hasWzfl; }
    public java.lang.String getWzfl() { return wzfl_; }
    
    // optional string jjfx = 5;
    public static final int JJFX_FIELD_NUMBER = 5;
    private boolean hasJjfx;
    private java.lang.String jjfx_ = "";
    public boolean hasJjfx() { return hasJjfx; }
    public java.lang.String getJjfx() { return jjfx_; }
    
    // optional string jjzt = 6;
    public static final int JJZT_FIELD_NUMBER = 6;
    private boolean hasJjzt;
    private java.lang.String jjzt_ = "";
    public boolean hasJjzt() { return hasJjzt; }
    public java.lang.String getJjzt() { return jjzt_; }
    
    // optional string clrq = 7;
    public static final int CLRQ_FIELD_NUMBER = 7;
    private boolean hasClrq;
    private java.lang.String clrq_ = "";
    public boolean hasClrq() { return hasClrq; }
    public java.lang.String getClrq() { return clrq_; }
    
    // optional string sfgm = 8;
    public static final int SFGM_FIELD_NUMBER = 8;
    private boolean hasSfgm;
    private java.lang.String sfgm_ = "";
    public boolean hasSfgm() { return hasSfgm; }
    public java.lang.String getSfgm() { return sfgm_; }
    
    // optional string zxgm = 9;
    public static final int ZXGM_FIELD_NUMBER = 9;
    private boolean hasZxgm;
    private java.lang.String zxgm_ = "";
    public boolean hasZxgm() { return hasZxgm; }
    public java.lang.String getZxgm() { return zxgm_; }
    
    // optional string zxfe = 10;
    public static final int ZXFE_FIELD_NUMBER = 10;
    private boolean hasZxfe;
    private java.lang.String zxfe_ = "";
    public boolean hasZxfe() { return hasZxfe; }
    public java.lang.String getZxfe() { return zxfe_; }
    
    // optional string jjglf = 11;
    public static final int JJGLF_FIELD_NUMBER = 11;
    private boolean hasJjglf;
    private java.lang.String jjglf_ = "";
    public boolean hasJjglf() { return hasJjglf; }
    public java.lang.String getJjglf() { return jjglf_; }
    
    // optional string jjtgf = 12;
    public static final int JJTGF_FIELD_NUMBER = 12;
    private boolean hasJjtgf;
    private java.lang.String jjtgf_ = "";
    public boolean hasJjtgf() { return hasJjtgf; }
    public java.lang.String getJjtgf() { return jjtgf_; }
    
    // optional string gzfs = 13;
    public static final int GZFS_FIELD_NUMBER = 13;
    private boolean hasGzfs;
    private java.lang.String gzfs_ = "";
    public boolean hasGzfs() { return hasGzfs; }
    public java.lang.String getGzfs() { return gzfs_; }
    
    // optional string gzzs = 14;
    public static final int GZZS_FIELD_NUMBER = 14;
    private boolean hasGzzs;
    private java.lang.String gzzs_ = "";
    public boolean hasGzzs() { return hasGzzs; }
    public java.lang.String getGzzs() { return gzzs_; }
    
    // optional string bbqsrq = 15;
    public static final int BBQSRQ_FIELD_NUMBER = 15;
    private boolean hasBbqsrq;
    private java.lang.String bbqsrq_ = "";
    public boolean hasBbqsrq() { return hasBbqsrq; }
    public java.lang.String getBbqsrq() { return bbqsrq_; }
    
    // optional string bbjzrq = 16;
    public static final int BBJZRQ_FIELD_NUMBER = 16;
    private boolean hasBbjzrq;
    private java.lang.String bbjzrq_ = "";
    public boolean hasBbjzrq() { return hasBbjzrq; }
    public java.lang.String getBbjzrq() { return bbjzrq_; }
    
    // optional string sfbb = 17;
    public static final int SFBB_FIELD_NUMBER = 17;
    private boolean hasSfbb;
    private java.lang.String sfbb_ = "";
    public boolean hasSfbb() { return hasSfbb; }
    public java.lang.String getSfbb() { return sfbb_; }
    
    // optional string tgyh = 18;
    public static final int TGYH_FIELD_NUMBER = 18;
    private boolean hasTgyh;
    private java.lang.String tgyh_ = "";
    public boolean hasTgyh() { return hasTgyh; }
    public java.lang.String getTgyh() { return tgyh_; }
    
    // optional string bbzqstr = 19;
    public static final int BBZQSTR_FIELD_NUMBER = 19;
    private boolean hasBbzqstr;
    private java.lang.String bbzqstr_ = "";
    public boolean hasBbzqstr() { return hasBbzqstr; }
    public java.lang.String getBbzqstr() { return bbzqstr_; }
    
    // optional string xsfwf = 20;
    public static final int XSFWF_FIELD_NUMBER = 20;
    private boolean hasXsfwf;
    private java.lang.String xsfwf_ = "";
    public boolean hasXsfwf() { return hasXsfwf; }
    public java.lang.String getXsfwf() { return xsfwf_; }
    
    /**
     * Only common_ needs work here, since the string fields already get "" from their
     * initializers.
     */
    private void initFields() {
      common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
    }
    /**
     * Always true because every field is optional, so build and buildParsed never throw for
     * missing fields.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Emits present fields in ascending field-number order, then any unknown fields kept from
     * parsing, so a parse followed by writeTo carries over data this class has no field for.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Return value unused; the call fills memoizedSerializedSize before any bytes are written.
      getSerializedSize();
      // For the nested message, writeMessage writes the tag, a length prefix from the Common
      // message's own size, then its bytes.
      if (hasCommon()) {
        output.writeMessage(1, getCommon());
      }
      if (hasJjmc()) {
        output.writeString(2, getJjmc());
      }
      if (hasJjdm()) {
        output.writeString(3, getJjdm());
      }
      if (hasWzfl()) {
        output.writeString(4, getWzfl());
      }
      if (hasJjfx()) {
        output.writeString(5, getJjfx());
      }
      if (hasJjzt()) {
        output.writeString(6, getJjzt());
      }
      if (hasClrq()) {
        output.writeString(7, getClrq());
      }
      if (hasSfgm()) {
        output.writeString(8, getSfgm());
      }
      if (hasZxgm()) {
        output.writeString(9, getZxgm());
      }
      if (hasZxfe()) {
        output.writeString(10, getZxfe());
      }
      if (hasJjglf()) {
        output.writeString(11, getJjglf());
      }
      if (hasJjtgf()) {
        output.writeString(12, getJjtgf());
      }
      if (hasGzfs()) {
        output.writeString(13, getGzfs());
      }
      if (hasGzzs()) {
        output.writeString(14, getGzzs());
      }
      if (hasBbqsrq()) {
        output.writeString(15, getBbqsrq());
      }
      if (hasBbjzrq()) {
        output.writeString(16, getBbjzrq());
      }
      if (hasSfbb()) {
        output.writeString(17, getSfbb());
      }
      if (hasTgyh()) {
        output.writeString(18, getTgyh());
      }
      if (hasBbzqstr()) {
        output.writeString(19, getBbzqstr());
      }
      if (hasXsfwf()) {
        output.writeString(20, getXsfwf());
      }
      // Unknown fields go last, after all known fields, so their bytes follow the known ones on
      // the wire.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * Minus one marks the size as not yet computed; any real size is zero or more.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums the encoded length of each present field plus the unknown fields and caches the total.
     * Each branch must mirror a branch in writeTo: a field counted here but not written there, or
     * the reverse, gives a wrong size, and that size becomes the length prefix when this message
     * is nested. Example: field jjmc set to "abc" adds one tag byte, one length byte and three
     * data bytes, five in all; fields 16 to 20 have tags of 128 or more, so their tags take two
     * bytes each.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached total on any call after the first, so the fields are walked only once
      // per instance.
      if (size != -1) return size;
    
      size = 0;
      // Counts the tag, the length prefix and the nested Common's own serialized size.
      if (hasCommon()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      if (hasJjmc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getJjmc());
      }
      if (hasJjdm()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getJjdm());
      }
      if (hasWzfl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getWzfl());
      }
      if (hasJjfx()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getJjfx());
      }
      if (hasJjzt()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getJjzt());
      }
      if (hasClrq()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getClrq());
      }
      if (hasSfgm()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getSfgm());
      }
      if (hasZxgm()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getZxgm());
      }
      if (hasZxfe()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getZxfe());
      }
      if (hasJjglf()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getJjglf());
      }
      if (hasJjtgf()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getJjtgf());
      }
      if (hasGzfs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getGzfs());
      }
      if (hasGzzs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(14, getGzzs());
      }
      if (hasBbqsrq()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(15, getBbqsrq());
      }
      if (hasBbjzrq()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(16, getBbjzrq());
      }
      if (hasSfbb()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(17, getSfbb());
      }
      if (hasTgyh()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(18, getTgyh());
      }
      if (hasBbzqstr()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(19, getBbzqstr());
      }
      if (hasXsfwf()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(20, getXsfwf());
      }
      // Adds bytes kept from parsing fields with numbers this class does not handle.
      size += getUnknownFields().getSerializedSize();
      // Cached with no later reset, so the total stays as computed on the first call.
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Every parseFrom overload follows the same path: a fresh Builder reads the input through its
     * mergeFrom, then buildParsed hands over the result. A malformed input makes the library throw
     * InvalidProtocolBufferException, or IOException for streams, and no message is returned.
     */
    public static FundInfoSummary parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static FundInfoSummary parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static FundInfoSummary parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static FundInfoSummary parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static FundInfoSummary parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static FundInfoSummary parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed message from the stream, so several messages can be written back
     * to back and read one at a time.
     */
    public static FundInfoSummary parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        // Null here means mergeDelimitedFrom returned false, which it does when the stream was
        // already at its end before any length prefix, the usual way a caller detects no more
        // messages.
        return null;
      }
    }
    public static FundInfoSummary parseDelimitedFrom(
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
    public static FundInfoSummary parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static FundInfoSummary parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each builder starts with its own new FundInfoSummary, so builders never share state.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype by merging it into an empty builder, so only its present fields and
     * unknown fields carry over.
     */
    public static Builder newBuilder(FundInfoSummary prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Lets a caller change a copy of this message; this instance is not touched because the merge
     * copies values into the builder's own result.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Single-use: result is the message being filled, and buildPartial hands that same object to
     * the caller and nulls the field, so any later clear, build or setter on this builder fails.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * Null once build, buildPartial or buildParsed has returned; non-null from create until
       * then.
       */
      private FundInfoSummary result;
      
      // Construct using FundInfoSummaryProto.FundInfoSummary.newBuilder()
      private Builder() {}
      
      /**
       * The only way to get a Builder, so result is never null on a fresh builder.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new FundInfoSummary();
        return builder;
      }
      
      protected FundInfoSummary internalGetResult() {
        return result;
      }
      
      /**
       * Replaces result with a new, empty message rather than resetting fields in place, so a
       * message already handed out elsewhere is not changed.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new FundInfoSummary();
        return this;
      }
      
      /**
       * Copies the current fields into a new builder, so the clone and this builder can then be
       * changed on their own.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return FundInfoSummary.getDescriptor();
      }
      
      public FundInfoSummary getDefaultInstanceForType() {
        return FundInfoSummary.getDefaultInstance();
      }
      
      /**
       * Forwards to the message, which is always initialized, so this returns true while result is
       * set.
       */
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Since isInitialized is always true, this reaches buildPartial every time; after an earlier
       * build, result is null and buildPartial throws IllegalStateException.
       */
      public FundInfoSummary build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Used by the parse methods; any initialization failure would come out as
       * InvalidProtocolBufferException, the exception those callers already declare.
       */
      private FundInfoSummary buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Returns the builder's own result object, not a copy, so the message must not be changed
       * after this through another path.
       */
      public FundInfoSummary buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        FundInfoSummary returnMe = result;
        // Dropping the reference is what makes the builder single-use and keeps the returned
        // message from being mutated by later setter calls.
        result = null;
        return returnMe;
      }
      
      /**
       * A FundInfoSummary goes to the typed merge below; any other Message goes to the library's
       * reflective merge, which matches fields through the descriptors.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof FundInfoSummary) {
          return mergeFrom((FundInfoSummary)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Field-by-field merge: a string present in other overwrites the value here, an absent one
       * leaves this builder's value alone, and Common is merged rather than replaced. Example:
       * this has jjmc "a" and jjdm "b", other has only jjmc "c"; the result has jjmc "c" and jjdm
       * "b".
       */
      public Builder mergeFrom(FundInfoSummary other) {
        // The default instance has no present fields and no unknown fields, so merging it would
        // change nothing; the identity test skips the walk.
        if (other == FundInfoSummary.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          // Merges into the existing Common instead of overwriting, so fields of this Common that
          // other's Common lacks survive.
          mergeCommon(other.getCommon());
        }
        if (other.hasJjmc()) {
          setJjmc(other.getJjmc());
        }
        if (other.hasJjdm()) {
          setJjdm(other.getJjdm());
        }
        if (other.hasWzfl()) {
          setWzfl(other.getWzfl());
        }
        if (other.hasJjfx()) {
          setJjfx(other.getJjfx());
        }
        if (other.hasJjzt()) {
          setJjzt(other.getJjzt());
        }
        if (other.hasClrq()) {
          setClrq(other.getClrq());
        }
        if (other.hasSfgm()) {
          setSfgm(other.getSfgm());
        }
        if (other.hasZxgm()) {
          setZxgm(other.getZxgm());
        }
        if (other.hasZxfe()) {
          setZxfe(other.getZxfe());
        }
        if (other.hasJjglf()) {
          setJjglf(other.getJjglf());
        }
        if (other.hasJjtgf()) {
          setJjtgf(other.getJjtgf());
        }
        if (other.hasGzfs()) {
          setGzfs(other.getGzfs());
        }
        if (other.hasGzzs()) {
          setGzzs(other.getGzzs());
        }
        if (other.hasBbqsrq()) {
          setBbqsrq(other.getBbqsrq());
        }
        if (other.hasBbjzrq()) {
          setBbjzrq(other.getBbjzrq());
        }
        if (other.hasSfbb()) {
          setSfbb(other.getSfbb());
        }
        if (other.hasTgyh()) {
          setTgyh(other.getTgyh());
        }
        if (other.hasBbzqstr()) {
          setBbzqstr(other.getBbzqstr());
        }
        if (other.hasXsfwf()) {
          setXsfwf(other.getXsfwf());
        }
        // Keeps both messages' unknown fields in the result.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Reads tags until the input ends. Each tag packs field number and wire type as number times
       * eight plus type, and every field here uses wire type 2, length-delimited: field 1 gives
       * tag 10, field 2 gives 18, field 20 gives 162. Any other tag goes to the default branch. A
       * string field seen twice keeps its last value.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from the unknown fields already in the builder, so merging a second input adds to
        // them rather than dropping earlier ones.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // Returns 0 when the input has no more bytes.
          int tag = input.readTag();
          switch (tag) {
            // End of input: the collected unknown fields are stored and parsing stops.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            default: {
              // Unmatched tags, including a known field number sent with a different wire type,
              // are kept as unknown fields. A false return means the tag closed an enclosing
              // group, so reading stops there and the caller carries on.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2.
            case 10: {
              com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder = com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder();
              // Starts from the current Common so a second occurrence of field 1 in the input
              // merges into the first rather than replacing it.
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial skips the initialization check; setCommon marks the field present
              // even if the nested message was empty.
              setCommon(subBuilder.buildPartial());
              break;
            }
            // Each string case has the same shape: tag 18 is field 2, and each later field adds 8,
            // up to tag 162 for field 20.
            case 18: {
              setJjmc(input.readString());
              break;
            }
            case 26: {
              setJjdm(input.readString());
              break;
            }
            case 34: {
              setWzfl(input.readString());
              break;
            }
            case 42: {
              setJjfx(input.readString());
              break;
            }
            case 50: {
              setJjzt(input.readString());
              break;
            }
            case 58: {
              setClrq(input.readString());
              break;
            }
            case 66: {
              setSfgm(input.readString());
              break;
            }
            case 74: {
              setZxgm(input.readString());
              break;
            }
            case 82: {
              setZxfe(input.readString());
              break;
            }
            case 90: {
              setJjglf(input.readString());
              break;
            }
            case 98: {
              setJjtgf(input.readString());
              break;
            }
            case 106: {
              setGzfs(input.readString());
              break;
            }
            case 114: {
              setGzzs(input.readString());
              break;
            }
            case 122: {
              setBbqsrq(input.readString());
              break;
            }
            case 130: {
              setBbjzrq(input.readString());
              break;
            }
            case 138: {
              setSfbb(input.readString());
              break;
            }
            case 146: {
              setTgyh(input.readString());
              break;
            }
            case 154: {
              setBbzqstr(input.readString());
              break;
            }
            case 162: {
              setXsfwf(input.readString());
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
       * Replaces any existing Common outright; use mergeCommon to combine with the current one.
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
       * Builds the passed builder immediately, so later changes to that builder do not reach this
       * message.
       */
      public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder builderForValue) {
        result.hasCommon = true;
        result.common_ = builderForValue.build();
        return this;
      }
      /**
       * Merges value into the current Common when one is present and is not the shared default
       * instance; otherwise value is stored as is. The default-instance test keeps the shared
       * empty Common from being used as a merge base, so a first merge just stores value. Example:
       * current Common is present and non-default, so the result is a new Common holding the
       * current fields overlaid with value's present fields.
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
       * Restores the same state a fresh message has: flag false and the Common default instance,
       * not null.
       */
      public Builder clearCommon() {
        result.hasCommon = false;
        result.common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
        return this;
      }
      
      // optional string jjmc = 2;
      public boolean hasJjmc() {
        return result.hasJjmc();
      }
      public java.lang.String getJjmc() {
        return result.getJjmc();
      }
      /**
       * Every string setter rejects null before touching the message, so a failed call leaves both
       * the flag and the value unchanged.
       */
      public Builder setJjmc(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJjmc = true;
        result.jjmc_ = value;
        return this;
      }
      /**
       * Every string clear restores the default instance's value, which is "", and drops the
       * presence flag, so writeTo then skips the field.
       */
      public Builder clearJjmc() {
        result.hasJjmc = false;
        result.jjmc_ = getDefaultInstance().getJjmc();
        return this;
      }
      
      // optional string jjdm = 3;
      public boolean hasJjdm() {
        return result.hasJjdm();
      }
      public java.lang.String getJjdm() {
        return result.getJjdm();
      }
      public Builder setJjdm(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJjdm = true;
        result.jjdm_ = value;
        return this;
      }
      public Builder clearJjdm() {
        result.hasJjdm = false;
        result.jjdm_ = getDefaultInstance().getJjdm();
        return this;
      }
      
      // optional string wzfl = 4;
      public boolean hasWzfl() {
        return result.hasWzfl();
      }
      public java.lang.String getWzfl() {
        return result.getWzfl();
      }
      public Builder setWzfl(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasWzfl = true;
        result.wzfl_ = value;
        return this;
      }
      public Builder clearWzfl() {
        result.hasWzfl = false;
        result.wzfl_ = getDefaultInstance().getWzfl();
        return this;
      }
      
      // optional string jjfx = 5;
      public boolean hasJjfx() {
        return result.hasJjfx();
      }
      public java.lang.String getJjfx() {
        return result.getJjfx();
      }
      public Builder setJjfx(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJjfx = true;
        result.jjfx_ = value;
        return this;
      }
      public Builder clearJjfx() {
        result.hasJjfx = false;
        result.jjfx_ = getDefaultInstance().getJjfx();
        return this;
      }
      
      // optional string jjzt = 6;
      public boolean hasJjzt() {
        return result.hasJjzt();
      }
      public java.lang.String getJjzt() {
        return result.getJjzt();
      }
      public Builder setJjzt(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJjzt = true;
        result.jjzt_ = value;
        return this;
      }
      public Builder clearJjzt() {
        result.hasJjzt = false;
        result.jjzt_ = getDefaultInstance().getJjzt();
        return this;
      }
      
      // optional string clrq = 7;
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
      
      // optional string sfgm = 8;
      public boolean hasSfgm() {
        return result.hasSfgm();
      }
      public java.lang.String getSfgm() {
        return result.getSfgm();
      }
      public Builder setSfgm(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasSfgm = true;
        result.sfgm_ = value;
        return this;
      }
      public Builder clearSfgm() {
        result.hasSfgm = false;
        result.sfgm_ = getDefaultInstance().getSfgm();
        return this;
      }
      
      // optional string zxgm = 9;
      public boolean hasZxgm() {
        return result.hasZxgm();
      }
      public java.lang.String getZxgm() {
        return result.getZxgm();
      }
      public Builder setZxgm(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasZxgm = true;
        result.zxgm_ = value;
        return this;
      }
      public Builder clearZxgm() {
        result.hasZxgm = false;
        result.zxgm_ = getDefaultInstance().getZxgm();
        return this;
      }
      
      // optional string zxfe = 10;
      public boolean hasZxfe() {
        return result.hasZxfe();
      }
      public java.lang.String getZxfe() {
        return result.getZxfe();
      }
      public Builder setZxfe(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasZxfe = true;
        result.zxfe_ = value;
        return this;
      }
      public Builder clearZxfe() {
        result.hasZxfe = false;
        result.zxfe_ = getDefaultInstance().getZxfe();
        return this;
      }
      
      // optional string jjglf = 11;
      public boolean hasJjglf() {
        return result.hasJjglf();
      }
      public java.lang.String getJjglf() {
        return result.getJjglf();
      }
      public Builder setJjglf(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJjglf = true;
        result.jjglf_ = value;
        return this;
      }
      public Builder clearJjglf() {
        result.hasJjglf = false;
        result.jjglf_ = getDefaultInstance().getJjglf();
        return this;
      }
      
      // optional string jjtgf = 12;
      public boolean hasJjtgf() {
        return result.hasJjtgf();
      }
      public java.lang.String getJjtgf() {
        return result.getJjtgf();
      }
      public Builder setJjtgf(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJjtgf = true;
        result.jjtgf_ = value;
        return this;
      }
      public Builder clearJjtgf() {
        result.hasJjtgf = false;
        result.jjtgf_ = getDefaultInstance().getJjtgf();
        return this;
      }
      
      // optional string gzfs = 13;
      public boolean hasGzfs() {
        return result.hasGzfs();
      }
      public java.lang.String getGzfs() {
        return result.getGzfs();
      }
      public Builder setGzfs(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasGzfs = true;
        result.gzfs_ = value;
        return this;
      }
      public Builder clearGzfs() {
        result.hasGzfs = false;
        result.gzfs_ = getDefaultInstance().getGzfs();
        return this;
      }
      
      // optional string gzzs = 14;
      public boolean hasGzzs() {
        return result.hasGzzs();
      }
      public java.lang.String getGzzs() {
        return result.getGzzs();
      }
      public Builder setGzzs(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasGzzs = true;
        result.gzzs_ = value;
        return this;
      }
      public Builder clearGzzs() {
        result.hasGzzs = false;
        result.gzzs_ = getDefaultInstance().getGzzs();
        return this;
      }
      
      // optional string bbqsrq = 15;
      public boolean hasBbqsrq() {
        return result.hasBbqsrq();
      }
      public java.lang.String getBbqsrq() {
        return result.getBbqsrq();
      }
      public Builder setBbqsrq(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasBbqsrq = true;
        result.bbqsrq_ = value;
        return this;
      }
      public Builder clearBbqsrq() {
        result.hasBbqsrq = false;
        result.bbqsrq_ = getDefaultInstance().getBbqsrq();
        return this;
      }
      
      // optional string bbjzrq = 16;
      public boolean hasBbjzrq() {
        return result.hasBbjzrq();
      }
      public java.lang.String getBbjzrq() {
        return result.getBbjzrq();
      }
      public Builder setBbjzrq(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasBbjzrq = true;
        result.bbjzrq_ = value;
        return this;
      }
      public Builder clearBbjzrq() {
        result.hasBbjzrq = false;
        result.bbjzrq_ = getDefaultInstance().getBbjzrq();
        return this;
      }
      
      // optional string sfbb = 17;
      public boolean hasSfbb() {
        return result.hasSfbb();
      }
      public java.lang.String getSfbb() {
        return result.getSfbb();
      }
      public Builder setSfbb(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasSfbb = true;
        result.sfbb_ = value;
        return this;
      }
      public Builder clearSfbb() {
        result.hasSfbb = false;
        result.sfbb_ = getDefaultInstance().getSfbb();
        return this;
      }
      
      // optional string tgyh = 18;
      public boolean hasTgyh() {
        return result.hasTgyh();
      }
      public java.lang.String getTgyh() {
        return result.getTgyh();
      }
      public Builder setTgyh(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasTgyh = true;
        result.tgyh_ = value;
        return this;
      }
      public Builder clearTgyh() {
        result.hasTgyh = false;
        result.tgyh_ = getDefaultInstance().getTgyh();
        return this;
      }
      
      // optional string bbzqstr = 19;
      public boolean hasBbzqstr() {
        return result.hasBbzqstr();
      }
      public java.lang.String getBbzqstr() {
        return result.getBbzqstr();
      }
      public Builder setBbzqstr(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasBbzqstr = true;
        result.bbzqstr_ = value;
        return this;
      }
      public Builder clearBbzqstr() {
        result.hasBbzqstr = false;
        result.bbzqstr_ = getDefaultInstance().getBbzqstr();
        return this;
      }
      
      // optional string xsfwf = 20;
      public boolean hasXsfwf() {
        return result.hasXsfwf();
      }
      public java.lang.String getXsfwf() {
        return result.getXsfwf();
      }
      public Builder setXsfwf(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasXsfwf = true;
        result.xsfwf_ = value;
        return this;
      }
      public Builder clearXsfwf() {
        result.hasXsfwf = false;
        result.xsfwf_ = getDefaultInstance().getXsfwf();
        return this;
      }
    }
    
    static {
      // Built with the constructor that skips initFields, because Common's default instance and
      // this file's descriptors may not be ready yet at this point.
      defaultInstance = new FundInfoSummary(true);
      // Touching the outer class makes its static block run first, so the descriptor fields are
      // set before anything reads them.
      FundInfoSummaryProto.internalForceInit();
      // Now that the outer class is set up, common_ gets the Common default instance, so getCommon
      // on the default instance never returns null.
      defaultInstance.initFields();
    }
  }
  
  /**
   * Both fields are filled only by the assigner in the static block below; until then,
   * getDescriptor and internalGetFieldAccessorTable return null.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_FundInfoSummary_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_FundInfoSummary_fieldAccessorTable;
  
  /**
   * File-level descriptor covering the single message type and its dependency on the Common file.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the message type and its fields, split across several literals that
    // are joined into one string; the library parses it when the file descriptor is built.
    java.lang.String[] descriptorData = {
      "\n\025fundInfoSummary.proto\032\014common.proto\"\305\002" +
      "\n\017FundInfoSummary\022\036\n\006common\030\001 \001(\0132\016.comm" +
      "on.Common\022\014\n\004jjmc\030\002 \001(\t\022\014\n\004jjdm\030\003 \001(\t\022\014\n" +
      "\004wzfl\030\004 \001(\t\022\014\n\004jjfx\030\005 \001(\t\022\014\n\004jjzt\030\006 \001(\t\022" +
      "\014\n\004clrq\030\007 \001(\t\022\014\n\004sfgm\030\010 \001(\t\022\014\n\004zxgm\030\t \001(\t" +
      "\022\014\n\004zxfe\030\n \001(\t\022\r\n\005jjglf\030\013 \001(\t\022\r\n\005jjtgf\030\014" +
      " \001(\t\022\014\n\004gzfs\030\r \001(\t\022\014\n\004gzzs\030\016 \001(\t\022\016\n\006bbqsr" +
      "q\030\017 \001(\t\022\016\n\006bbjzrq\030\020 \001(\t\022\014\n\004sfbb\030\021 \001(\t\022\014\n" +
      "\004tgyh\030\022 \001(\t\022\017\n\007bbzqstr\030\023 \001(\t\022\r\n\005xsfwf\030\024" +
      " \001(\tB;\n#com.evlavo.wireless.entity.prot" +
      "obufB\024FundInfoSummaryProto"
    };
    // Callback the library runs once the file descriptor is built, so the static fields get set
    // only after the descriptor exists.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          // Index 0 because this file declares only the one message type.
          internal_static_FundInfoSummary_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // Pairs each descriptor field, by position, with the accessor methods named from these
          // strings, so the names must stay in field-number order to match the descriptor.
          internal_static_FundInfoSummary_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_FundInfoSummary_descriptor,
              new java.lang.String[] { "Common", "Jjmc", "Jjdm", "Wzfl", "Jjfx", "Jjzt", "Clrq", "Sfgm", "Zxgm", "Zxfe", "Jjglf", "Jjtgf", "Gzfs", "Gzzs", "Bbqsrq", "Bbjzrq", "Sfbb", "Tgyh", "Bbzqstr", "Xsfwf", },
              FundInfoSummary.class,
              FundInfoSummary.Builder.class);
          // Null tells the library there is no extension registry to apply, since this file
          // declares no extensions.
          return null;
        }
      };
    // Builds the file descriptor from the serialized data, resolving the Common type against
    // CommonProtos' descriptor, then calls the assigner above.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(),
        }, assigner);
  }
  
  /**
   * Empty on purpose: calling it only forces this class's static block to run.
   */
  public static void internalForceInit() {}
}
