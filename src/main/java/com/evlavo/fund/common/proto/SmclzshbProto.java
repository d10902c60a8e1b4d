/*
 * Defines two Protocol Buffers message types and the file descriptor that describes them:
 * Smclzshb, which holds an optional nested Common message, a repeated list of SmclzshbProtoItem
 * entries and twelve optional strings, and SmclzshbProtoItem, which holds seven optional strings.
 * A message is immutable once built; instances come either from a Builder that fills a private
 * result object and hands it over on build, or from the static parseFrom methods, which run bytes
 * through Builder.mergeFrom and then buildParsed. writeTo and getSerializedSize walk the same
 * fields in field-number order, so both must be changed together whenever a field is added or
 * moved. The outer class's static initializer parses the embedded descriptor, with the
 * CommonProtos descriptor as its dependency, and fills the descriptor and accessor-table statics
 * that getDescriptor and reflection read; each message's static block forces that initialization
 * before finishing its default instance.
 */
package com.evlavo.fund.common.proto;

/**
 * Never instantiated: the private constructor leaves only statics, which hold the file descriptor,
 * the per-message descriptors and accessor tables, and the two nested message classes.
 */
public final class SmclzshbProto {
  private SmclzshbProto() {}
  /**
   * Adds nothing to the registry, because the body is empty; passing a registry that went through
   * this method to the parse methods behaves as passing one without it.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Immutable message whose singular fields are each paired with a boolean presence flag, while
   * the repeated dataList field is presence-free and judged only by its size.
   */
  public static final class Smclzshb extends
      com.google.protobuf.GeneratedMessage {
    // Use Smclzshb.newBuilder() to construct.
    private Smclzshb() {
      // Runs initFields so that common_ starts as Common's default instance and getCommon never
      // returns null on a freshly created message, even before setCommon is called.
      initFields();
    }
    /**
     * Skips initFields on purpose; only the static block uses it, so the default instance can
     * exist before the outer class statics and Common are ready, and its fields are set up
     * afterwards.
     */
    private Smclzshb(boolean noInit) {}
    
    /**
     * Shared instance with every presence flag false and an empty list; mergeFrom compares against
     * it by identity to skip work, and clear methods read their reset values from it.
     */
    private static final Smclzshb defaultInstance;
    public static Smclzshb getDefaultInstance() {
      return defaultInstance;
    }
    
    public Smclzshb getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Reads a static of the outer class that stays null until that class has run its
      // initializer; the static block at the bottom of this class forces that before any instance
      // is handed out.
      return SmclzshbProto.internal_static_Smclzshb_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SmclzshbProto.internal_static_Smclzshb_fieldAccessorTable;
    }
    
    // optional .common.Common common = 1;
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Presence is tracked apart from the value, so hasCommon can be false while getCommon still
     * returns Common's default instance set by initFields.
     */
    private boolean hasCommon;
    private com.evlavo.fund.net.entity.proto.CommonProtos.Common common_;
    public boolean hasCommon() { return hasCommon; }
    public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() { return common_; }
    
    // repeated .SmclzshbProtoItem dataList = 2;
    public static final int DATALIST_FIELD_NUMBER = 2;
    /**
     * Starts as the shared immutable empty list; the Builder swaps in an ArrayList before the
     * first add, and buildPartial wraps any non-empty list in an unmodifiable view, so a built
     * message never exposes a list callers can change.
     */
    private java.util.List<SmclzshbProtoItem> dataList_ =
      java.util.Collections.emptyList();
    /**
     * On a built message this is either the shared empty list or an unmodifiable wrapper, so
     * callers must copy it before changing it.
     */
    public java.util.List<SmclzshbProtoItem> getDataListList() {
      return dataList_;
    }
    public int getDataListCount() { return dataList_.size(); }
    /**
     * Index must lie between 0 and getDataListCount() minus 1; anything else makes the list throw
     * IndexOutOfBoundsException.
     */
    public SmclzshbProtoItem getDataList(int index) {
      return dataList_.get(index);
    }
    
    // optional string zsmc = 3;
    public static final int ZSMC_FIELD_NUMBER = 3;
    /**
     * Same flag-plus-value pattern as common: setting the string to the same value the default
     * instance holds still sets the flag, and the field is then written out. For example,
     * setZsmc("") makes hasZsmc true and adds 2 bytes to the encoding: one tag byte and one zero
     * length byte.
     */
    private boolean hasZsmc;
    private java.lang.String zsmc_ = "";
    public boolean hasZsmc() { return hasZsmc; }
    public java.lang.String getZsmc() { return zsmc_; }
    
    // optional string clmc = 4;
    public static final int CLMC_FIELD_NUMBER = 4;
    private boolean hasClmc;
    private java.lang.String clmc_ = "";
    public boolean hasClmc() { return hasClmc; }
    public java.lang.String getClmc() { return clmc_; }
    
    // optional string jzdw = 5;
    public static final int JZDW_FIELD_NUMBER = 5;
    private boolean hasJzdw;
    private java.lang.String jzdw_ = "";
    public boolean hasJzdw() { return hasJzdw; }
    public java.lang.String getJzdw() { return jzdw_; }
    
    // optional string jjzhb = 6;
    public static final int JJZHB_FIELD_NUMBER = 6;
    private boolean hasJjzhb;
    private java.lang.String jjzhb_ = "";
    public boolean hasJjzhb() { return hasJjzhb; }
    public java.lang.String getJjzhb() { return jjzhb_; }
    
    // optional string zszhb = 7;
    public static final int ZSZHB_FIELD_NUMBER = 7;
    private boolean hasZszhb;
    private java.lang.String zszhb_ = "";
    public boolean hasZszhb() { return hasZszhb; }
    public java.lang.String getZszhb() { return zszhb_; }
    
    // optional string clzhb = 9;
    public static final int CLZHB_FIELD_NUMBER = 9;
    private boolean hasClzhb;
    private java.lang.String clzhb_ = "";
    public boolean hasClzhb() { return hasClzhb; }
    public java.lang.String getClzhb() { return clzhb_; }
    
    // optional string hbqj = 10;
    public static final int HBQJ_FIELD_NUMBER = 10;
    private boolean hasHbqj;
    private java.lang.String hbqj_ = "";
    public boolean hasHbqj() { return hasHbqj; }
    public java.lang.String getHbqj() { return hbqj_; }
    
    // optional string hbjn = 11;
    public static final int HBJN_FIELD_NUMBER = 11;
    private boolean hasHbjn;
    private java.lang.String hbjn_ = "";
    public boolean hasHbjn() { return hasHbjn; }
    public java.lang.String getHbjn() { return hbjn_; }
    
    // optional string hb6y = 12;
    public static final int HB6Y_FIELD_NUMBER = 12;
    private boolean hasHb6Y;
    private java.lang.String hb6Y_ = "";
    public boolean hasHb6Y() { return hasHb6Y; }
    public java.lang.String getHb6Y() { return hb6Y_; }
    
    // optional string hb1n = 13;
    public static final int HB1N_FIELD_NUMBER = 13;
    private boolean hasHb1N;
    private java.lang.String hb1N_ = "";
    public boolean hasHb1N() { return hasHb1N; }
    public java.lang.String getHb1N() { return hb1N_; }
    
    // optional string hb3n = 14;
    public static final int HB3N_FIELD_NUMBER = 14;
    private boolean hasHb3N;
    private java.lang.String hb3N_ = "";
    public boolean hasHb3N() { return hasHb3N; }
    public java.lang.String getHb3N() { return hb3N_; }
    
    // optional string hbcl = 15;
    public static final int HBCL_FIELD_NUMBER = 15;
    private boolean hasHbcl;
    private java.lang.String hbcl_ = "";
    public boolean hasHbcl() { return hasHbcl; }
    public java.lang.String getHbcl() { return hbcl_; }
    
    /**
     * Only common_ needs setup here, because it is the single field whose default comes from
     * another class; the string fields and the list get their defaults from their own
     * initializers.
     */
    private void initFields() {
      common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
    }
    /**
     * Always true because this message declares no required fields, so build and buildParsed can
     * fail only on a builder that has already been built, never on missing data.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes present fields in ascending field-number order, followed by the unknown fields kept
     * from parsing, which matches the order getSerializedSize counts them in.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Result is thrown away; the call fills memoizedSerializedSize so that later size lookups on
      // this message during writing reuse the cached value instead of walking the fields again.
      getSerializedSize();
      if (hasCommon()) {
        output.writeMessage(1, getCommon());
      }
      // Each element becomes its own length-delimited record under field 2, in list order; an
      // empty list writes nothing, so an empty list and an unset one encode identically.
      for (SmclzshbProtoItem element : getDataListList()) {
        output.writeMessage(2, element);
      }
      if (hasZsmc()) {
        output.writeString(3, getZsmc());
      }
      if (hasClmc()) {
        output.writeString(4, getClmc());
      }
      if (hasJzdw()) {
        output.writeString(5, getJzdw());
      }
      if (hasJjzhb()) {
        output.writeString(6, getJjzhb());
      }
      if (hasZszhb()) {
        output.writeString(7, getZszhb());
      }
      // Field numbers jump from 7 to 9 here, which is why the clzhb constant is 9 and its parse
      // case is tag 74 rather than 66.
      if (hasClzhb()) {
        output.writeString(9, getClzhb());
      }
      if (hasHbqj()) {
        output.writeString(10, getHbqj());
      }
      if (hasHbjn()) {
        output.writeString(11, getHbjn());
      }
      if (hasHb6Y()) {
        output.writeString(12, getHb6Y());
      }
      if (hasHb1N()) {
        output.writeString(13, getHb1N());
      }
      if (hasHb3N()) {
        output.writeString(14, getHb3N());
      }
      if (hasHbcl()) {
        output.writeString(15, getHbcl());
      }
      // Unknown fields collected by mergeFrom are written back unchanged, so a message parsed from
      // newer data and written again keeps the fields this class does not know.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 marks a size not yet computed; any real size is 0 or greater, so the sentinel can never
     * collide with a cached result.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // The cached value is returned for good once stored, because nothing changes a message after
      // it has been built.
      if (size != -1) return size;
    
      size = 0;
      if (hasCommon()) {
        // computeMessageSize counts the tag byte, the varint holding the nested length and the
        // nested message's own size, so a Common of 5 bytes adds 1 + 1 + 5 = 7.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      for (SmclzshbProtoItem element : getDataListList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, element);
      }
      if (hasZsmc()) {
        // For a field number up to 15 the tag fits in one byte, so zsmc = "abc" adds 1 tag byte, 1
        // length byte and 3 data bytes, 5 in all; a string of 128 bytes or more needs a two-byte
        // length.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getZsmc());
      }
      if (hasClmc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getClmc());
      }
      if (hasJzdw()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getJzdw());
      }
      if (hasJjzhb()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getJjzhb());
      }
      if (hasZszhb()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getZszhb());
      }
      if (hasClzhb()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getClzhb());
      }
      if (hasHbqj()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getHbqj());
      }
      if (hasHbjn()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getHbjn());
      }
      if (hasHb6Y()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getHb6Y());
      }
      if (hasHb1N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getHb1N());
      }
      if (hasHb3N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(14, getHb3N());
      }
      if (hasHbcl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(15, getHbcl());
      }
      // Unknown fields are counted last, matching their place at the end of writeTo, so the
      // memoized size covers every byte writeTo produces.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Smclzshb parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload follows the same path: a fresh Builder merges the input and
      // buildParsed turns the builder state into the message, throwing
      // InvalidProtocolBufferException on malformed data.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Smclzshb parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static Smclzshb parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Smclzshb parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static Smclzshb parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Smclzshb parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static Smclzshb parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      // mergeDelimitedFrom first reads a varint length prefix and returns false when the stream is
      // already at its end, so a null result here means no further message rather than an empty
      // one.
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static Smclzshb parseDelimitedFrom(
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
    public static Smclzshb parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Smclzshb parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns a Builder holding its own fresh result object, so two builders never share
     * state.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype through mergeFrom, so the new builder gets its own ArrayList of the
     * prototype's items and changing the builder never touches the prototype.
     */
    public static Builder newBuilder(Smclzshb prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutates a single result instance in place and gives it away on build; after that the builder
     * cannot be used again unless it is never built.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * Set by create, replaced by clear and set to null by buildPartial; the null state is how
       * the later calls detect that build has already happened.
       */
      private Smclzshb result;
      
      // Construct using Smclzshb.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new Smclzshb();
        return builder;
      }
      
      protected Smclzshb internalGetResult() {
        return result;
      }
      
      /**
       * Throws once build has run, because a null result means the previous message has been
       * handed out and must not be replaced or changed through this builder.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new Smclzshb();
        return this;
      }
      
      /**
       * Builds a second builder and merges the current result into it, so list contents are copied
       * into a new list and the two builders evolve on their own afterwards.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Smclzshb.getDescriptor();
      }
      
      public Smclzshb getDefaultInstanceForType() {
        return Smclzshb.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Because isInitialized is always true, the uninitialized branch is never taken; a second
       * build call reaches buildPartial with a null result and throws IllegalStateException there.
       */
      public Smclzshb build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Private variant used only by the parseFrom methods so that any initialization failure
       * surfaces as InvalidProtocolBufferException, the checked type those methods declare.
       */
      private Smclzshb buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands over the result object without copying; setting result to null afterwards is what
       * stops later setter calls from changing a message that callers already hold.
       */
      public Smclzshb buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // The shared empty list is left as is because it is already immutable; any other list is
        // wrapped so the built message's getDataListList cannot be changed.
        if (result.dataList_ != java.util.Collections.EMPTY_LIST) {
          result.dataList_ =
            java.util.Collections.unmodifiableList(result.dataList_);
        }
        Smclzshb returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Messages of this exact type take the typed fast path; any other Message goes to the
       * base-class merge, which copies fields by descriptor through reflection.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Smclzshb) {
          return mergeFrom((Smclzshb)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Singular fields present in other overwrite this builder's values, common is merged field
       * by field, dataList items are appended after the existing ones, and unknown fields are
       * combined.
       */
      public Builder mergeFrom(Smclzshb other) {
        // Merging the default instance changes nothing, so the identity check saves walking every
        // field; an equal but distinct empty message still goes through the whole method.
        if (other == Smclzshb.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          mergeCommon(other.getCommon());
        }
        // Appending keeps existing items: merging a message with items [a, b] into a builder
        // holding [c] leaves [c, a, b].
        if (!other.dataList_.isEmpty()) {
          // An empty list may be the shared immutable one, so it is replaced by a new ArrayList
          // before addAll; otherwise the add would fail on that list.
          if (result.dataList_.isEmpty()) {
            result.dataList_ = new java.util.ArrayList<SmclzshbProtoItem>();
          }
          result.dataList_.addAll(other.dataList_);
        }
        if (other.hasZsmc()) {
          setZsmc(other.getZsmc());
        }
        if (other.hasClmc()) {
          setClmc(other.getClmc());
        }
        if (other.hasJzdw()) {
          setJzdw(other.getJzdw());
        }
        if (other.hasJjzhb()) {
          setJjzhb(other.getJjzhb());
        }
        if (other.hasZszhb()) {
          setZszhb(other.getZszhb());
        }
        if (other.hasClzhb()) {
          setClzhb(other.getClzhb());
        }
        if (other.hasHbqj()) {
          setHbqj(other.getHbqj());
        }
        if (other.hasHbjn()) {
          setHbjn(other.getHbjn());
        }
        if (other.hasHb6Y()) {
          setHb6Y(other.getHb6Y());
        }
        if (other.hasHb1N()) {
          setHb1N(other.getHb1N());
        }
        if (other.hasHb3N()) {
          setHb3N(other.getHb3N());
        }
        if (other.hasHbcl()) {
          setHbcl(other.getHbcl());
        }
        // Unknown fields from both sides are combined rather than replaced, so data this class
        // cannot read survives a merge.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Reads tag after tag until the input ends or an end-group tag appears, dispatching each
       * known tag to its setter and keeping every other tag in the unknown-field set.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from the unknown fields already present, so parsing into a builder that already
        // holds data adds to them instead of discarding them.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // A tag is the field number shifted left by 3, OR'd with the wire type; strings and
          // nested messages use wire type 2, so field 1 gives 1 * 8 + 2 = 10.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, the normal way out of the loop; the
            // collected unknown fields are stored before returning.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            default: {
              // parseUnknownField keeps any tag without its own case, including a known field sent
              // with another wire type; it returns false only on an end-group tag, which ends this
              // message when it is nested as a group.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // Field 1, wire type 2.
            case 10: {
              com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder = com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder();
              // If common was already read, the new occurrence is merged into it instead of
              // replacing it, so two common records in one input combine their fields.
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setCommon(subBuilder.buildPartial());
              break;
            }
            // Field 2: each record builds a new item that is appended, so n records in the input
            // give n list entries in the order they appeared.
            case 18: {
              SmclzshbProtoItem.Builder subBuilder = SmclzshbProtoItem.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addDataList(subBuilder.buildPartial());
              break;
            }
            // Field 3 gives 3 * 8 + 2 = 26; if the same string field appears twice, the later
            // value wins because the setter overwrites.
            case 26: {
              setZsmc(input.readString());
              break;
            }
            case 34: {
              setClmc(input.readString());
              break;
            }
            case 42: {
              setJzdw(input.readString());
              break;
            }
            case 50: {
              setJjzhb(input.readString());
              break;
            }
            case 58: {
              setZszhb(input.readString());
              break;
            }
            // Field 9 gives 9 * 8 + 2 = 74.
            case 74: {
              setClzhb(input.readString());
              break;
            }
            case 82: {
              setHbqj(input.readString());
              break;
            }
            case 90: {
              setHbjn(input.readString());
              break;
            }
            case 98: {
              setHb6Y(input.readString());
              break;
            }
            case 106: {
              setHb1N(input.readString());
              break;
            }
            case 114: {
              setHb3N(input.readString());
              break;
            }
            // Field 15 gives 15 * 8 + 2 = 122, the largest tag here and still one byte, since it
            // is below 128.
            case 122: {
              setHbcl(input.readString());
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
       * Rejects null so that getCommon keeps returning a non-null message, and marks the field
       * present whatever the value is.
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
       * Stores the result of build() on the given builder; the present flag is set before build
       * runs, so an exception from build leaves the flag true with the old value in place.
       */
      public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder builderForValue) {
        result.hasCommon = true;
        result.common_ = builderForValue.build();
        return this;
      }
      /**
       * Combines value into the current common when one has been set and is not the shared default
       * instance; otherwise value is stored directly, since merging into an empty message would
       * give the same fields.
       */
      public Builder mergeCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
        // For example, if the current common has field a set and value has field b set, the new
        // common holds both; where both set the same singular field, value's setting wins.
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
       * Restores Common's default instance rather than null, keeping getCommon non-null after a
       * clear.
       */
      public Builder clearCommon() {
        result.hasCommon = false;
        result.common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
        return this;
      }
      
      // repeated .SmclzshbProtoItem dataList = 2;
      public java.util.List<SmclzshbProtoItem> getDataListList() {
        // Returns a read-only view of the list the builder holds at the time of the call, so
        // callers cannot bypass the null checks in the add and set methods.
        return java.util.Collections.unmodifiableList(result.dataList_);
      }
      public int getDataListCount() {
        return result.getDataListCount();
      }
      public SmclzshbProtoItem getDataList(int index) {
        return result.getDataList(index);
      }
      /**
       * Replaces an existing entry; the index must already exist, because set does not grow the
       * list.
       */
      public Builder setDataList(int index, SmclzshbProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.dataList_.set(index, value);
        return this;
      }
      public Builder setDataList(int index, SmclzshbProtoItem.Builder builderForValue) {
        result.dataList_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Null is rejected here, so a built message never contains a null item that writeTo would
       * fail on.
       */
      public Builder addDataList(SmclzshbProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The first add swaps the shared immutable empty list for a new ArrayList; an empty
        // ArrayList is replaced too, which does no harm.
        if (result.dataList_.isEmpty()) {
          result.dataList_ = new java.util.ArrayList<SmclzshbProtoItem>();
        }
        result.dataList_.add(value);
        return this;
      }
      public Builder addDataList(SmclzshbProtoItem.Builder builderForValue) {
        if (result.dataList_.isEmpty()) {
          result.dataList_ = new java.util.ArrayList<SmclzshbProtoItem>();
        }
        result.dataList_.add(builderForValue.build());
        return this;
      }
      /**
       * Appends each value through the base-class helper after making sure the list can be
       * changed; existing items stay in front.
       */
      public Builder addAllDataList(
          java.lang.Iterable<? extends SmclzshbProtoItem> values) {
        if (result.dataList_.isEmpty()) {
          result.dataList_ = new java.util.ArrayList<SmclzshbProtoItem>();
        }
        super.addAll(values, result.dataList_);
        return this;
      }
      /**
       * Goes back to the shared immutable empty list instead of clearing in place, so a list
       * already wrapped in a built message is never touched.
       */
      public Builder clearDataList() {
        result.dataList_ = java.util.Collections.emptyList();
        return this;
      }
      
      // optional string zsmc = 3;
      public boolean hasZsmc() {
        return result.hasZsmc();
      }
      public java.lang.String getZsmc() {
        return result.getZsmc();
      }
      /**
       * Null is rejected because writeTo and getSerializedSize would fail on it; any non-null
       * value, including the default one, marks the field present.
       */
      public Builder setZsmc(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasZsmc = true;
        result.zsmc_ = value;
        return this;
      }
      /**
       * Clears the presence flag and restores the default instance's value, so the field is left
       * out of writeTo again.
       */
      public Builder clearZsmc() {
        result.hasZsmc = false;
        result.zsmc_ = getDefaultInstance().getZsmc();
        return this;
      }
      
      // optional string clmc = 4;
      public boolean hasClmc() {
        return result.hasClmc();
      }
      public java.lang.String getClmc() {
        return result.getClmc();
      }
      public Builder setClmc(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasClmc = true;
        result.clmc_ = value;
        return this;
      }
      public Builder clearClmc() {
        result.hasClmc = false;
        result.clmc_ = getDefaultInstance().getClmc();
        return this;
      }
      
      // optional string jzdw = 5;
      public boolean hasJzdw() {
        return result.hasJzdw();
      }
      public java.lang.String getJzdw() {
        return result.getJzdw();
      }
      public Builder setJzdw(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJzdw = true;
        result.jzdw_ = value;
        return this;
      }
      public Builder clearJzdw() {
        result.hasJzdw = false;
        result.jzdw_ = getDefaultInstance().getJzdw();
        return this;
      }
      
      // optional string jjzhb = 6;
      public boolean hasJjzhb() {
        return result.hasJjzhb();
      }
      public java.lang.String getJjzhb() {
        return result.getJjzhb();
      }
      public Builder setJjzhb(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJjzhb = true;
        result.jjzhb_ = value;
        return this;
      }
      public Builder clearJjzhb() {
        result.hasJjzhb = false;
        result.jjzhb_ = getDefaultInstance().getJjzhb();
        return this;
      }
      
      // optional string zszhb = 7;
      public boolean hasZszhb() {
        return result.hasZszhb();
      }
      public java.lang.String getZszhb() {
        return result.getZszhb();
      }
      public Builder setZszhb(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasZszhb = true;
        result.zszhb_ = value;
        return this;
      }
      public Builder clearZszhb() {
        result.hasZszhb = false;
        result.zszhb_ = getDefaultInstance().getZszhb();
        return this;
      }
      
      // optional string clzhb = 9;
      public boolean hasClzhb() {
        return result.hasClzhb();
      }
      public java.lang.String getClzhb() {
        return result.getClzhb();
      }
      /**
       * clzhb is field 9, so its value goes out after zszhb (field 7) and before hbqj (field 10),
       * following the order in writeTo.
       */
      public Builder setClzhb(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasClzhb = true;
        result.clzhb_ = value;
        return this;
      }
      public Builder clearClzhb() {
        result.hasClzhb = false;
        result.clzhb_ = getDefaultInstance().getClzhb();
        return this;
      }
      
      // optional string hbqj = 10;
      public boolean hasHbqj() {
        return result.hasHbqj();
      }
      public java.lang.String getHbqj() {
        return result.getHbqj();
      }
      public Builder setHbqj(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHbqj = true;
        result.hbqj_ = value;
        return this;
      }
      public Builder clearHbqj() {
        result.hasHbqj = false;
        result.hbqj_ = getDefaultInstance().getHbqj();
        return this;
      }
      
      // optional string hbjn = 11;
      public boolean hasHbjn() {
        return result.hasHbjn();
      }
      public java.lang.String getHbjn() {
        return result.getHbjn();
      }
      public Builder setHbjn(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHbjn = true;
        result.hbjn_ = value;
        return this;
      }
      public Builder clearHbjn() {
        result.hasHbjn = false;
        result.hbjn_ = getDefaultInstance().getHbjn();
        return this;
      }
      
      // optional string hb6y = 12;
      public boolean hasHb6Y() {
        return result.hasHb6Y();
      }
      public java.lang.String getHb6Y() {
        return result.getHb6Y();
      }
      /**
       * The capital Y in the method names matches the name "Hb6Y" in the accessor table, which
       * reflection-based access uses to look up these methods; renaming either side alone breaks
       * reflective get and set.
       */
      public Builder setHb6Y(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHb6Y = true;
        result.hb6Y_ = value;
        return this;
      }
      public Builder clearHb6Y() {
        result.hasHb6Y = false;
        result.hb6Y_ = getDefaultInstance().getHb6Y();
        return this;
      }
      
      // optional string hb1n = 13;
      public boolean hasHb1N() {
        return result.hasHb1N();
      }
      public java.lang.String getHb1N() {
        return result.getHb1N();
      }
      public Builder setHb1N(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHb1N = true;
        result.hb1N_ = value;
        return this;
      }
      public Builder clearHb1N() {
        result.hasHb1N = false;
        result.hb1N_ = getDefaultInstance().getHb1N();
        return this;
      }
      
      // optional string hb3n = 14;
      public boolean hasHb3N() {
        return result.hasHb3N();
      }
      public java.lang.String getHb3N() {
        return result.getHb3N();
      }
      public Builder setHb3N(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHb3N = true;
        result.hb3N_ = value;
        return this;
      }
      public Builder clearHb3N() {
        result.hasHb3N = false;
        result.hb3N_ = getDefaultInstance().getHb3N();
        return this;
      }
      
      // optional string hbcl = 15;
      public boolean hasHbcl() {
        return result.hasHbcl();
      }
      public java.lang.String getHbcl() {
        return result.getHbcl();
      }
      /**
       * Last string field of this message; a new field added after it must also get a parse case,
       * a writeTo branch, a size branch, a merge branch and an entry in the accessor table.
       */
      public Builder setHbcl(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHbcl = true;
        result.hbcl_ = value;
        return this;
      }
      public Builder clearHbcl() {
        result.hasHbcl = false;
        result.hbcl_ = getDefaultInstance().getHbcl();
        return this;
      }
    }
    
    static {
      // Built with the constructor that skips initFields, because initFields reads Common's
      // default instance, which is only asked for after the outer class has been initialized.
      defaultInstance = new Smclzshb(true);
      // The empty method is called only to make the JVM run SmclzshbProto's static initializer,
      // which builds the descriptors getDescriptor returns.
      SmclzshbProto.internalForceInit();
      // Now fills common_ on the default instance, so its getCommon also returns Common's default
      // instance instead of null.
      defaultInstance.initFields();
    }
  }
  
  /**
   * Element type of Smclzshb's dataList: seven optional strings, with no nested messages or lists,
   * so its builder has no list or submessage handling.
   */
  public static final class SmclzshbProtoItem extends
      com.google.protobuf.GeneratedMessage {
    // Use SmclzshbProtoItem.newBuilder() to construct.
    private SmclzshbProtoItem() {
      initFields();
    }
    private SmclzshbProtoItem(boolean noInit) {}
    
    /**
     * Shared empty instance: every flag false and every string at its initializer value; mergeFrom
     * skips it by identity.
     */
    private static final SmclzshbProtoItem defaultInstance;
    public static SmclzshbProtoItem getDefaultInstance() {
      return defaultInstance;
    }
    
    public SmclzshbProtoItem getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return SmclzshbProto.internal_static_SmclzshbProtoItem_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SmclzshbProto.internal_static_SmclzshbProtoItem_fieldAccessorTable;
    }
    
    // optional string hbdate = 1;
    public static final int HBDATE_FIELD_NUMBER = 1;
    /**
     * Same flag-plus-value scheme as in Smclzshb: a value equal to the default is still written
     * once its flag is set.
     */
    private boolean hasHbdate;
    private java.lang.String hbdate_ = "";
    public boolean hasHbdate() { return hasHbdate; }
    public java.lang.String getHbdate() { return hbdate_; }
    
    // optional string jjbh = 2;
    public static final int JJBH_FIELD_NUMBER = 2;
    private boolean hasJjbh;
    private java.lang.String jjbh_ = "";
    public boolean hasJjbh() { return hasJjbh; }
    public java.lang.String getJjbh() { return jjbh_; }
    
    // optional string zshb = 3;
    public static final int ZSHB_FIELD_NUMBER = 3;
    private boolean hasZshb;
    private java.lang.String zshb_ = "";
    public boolean hasZshb() { return hasZshb; }
    public java.lang.String getZshb() { return zshb_; }
    
    // optional string clhb = 4;
    public static final int CLHB_FIELD_NUMBER = 4;
    private boolean hasClhb;
    private java.lang.String clhb_ = "";
    public boolean hasClhb() { return hasClhb; }
    public java.lang.String getClhb() { return clhb_; }
    
    // optional string jjjz = 5;
    public static final int JJJZ_FIELD_NUMBER = 5;
    private boolean hasJjjz;
    private java.lang.String jjjz_ = "";
    public boolean hasJjjz() { return hasJjjz; }
    public java.lang.String getJjjz() { return jjjz_; }
    
    // optional string zsjz = 6;
    public static final int ZSJZ_FIELD_NUMBER = 6;
    private boolean hasZsjz;
    private java.lang.String zsjz_ = "";
    public boolean hasZsjz() { return hasZsjz; }
    public java.lang.String getZsjz() { return zsjz_; }
    
    // optional string cljz = 7;
    public static final int CLJZ_FIELD_NUMBER = 7;
    private boolean hasCljz;
    private java.lang.String cljz_ = "";
    public boolean hasCljz() { return hasCljz; }
    public java.lang.String getCljz() { return cljz_; }
    
    /**
     * Empty because every field here is a string with its own initializer; there is nothing that
     * has to wait until another class is ready.
     */
    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes fields 1 to 7 in order and then the unknown fields, the same sequence
     * getSerializedSize counts.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasHbdate()) {
        output.writeString(1, getHbdate());
      }
      if (hasJjbh()) {
        output.writeString(2, getJjbh());
      }
      if (hasZshb()) {
        output.writeString(3, getZshb());
      }
      if (hasClhb()) {
        output.writeString(4, getClhb());
      }
      if (hasJjjz()) {
        output.writeString(5, getJjjz());
      }
      if (hasZsjz()) {
        output.writeString(6, getZsjz());
      }
      if (hasCljz()) {
        output.writeString(7, getCljz());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Memoized like the outer message; for example, an item with only hbdate = "2" set gives 1 + 1
     * + 1 = 3 bytes plus its unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasHbdate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getHbdate());
      }
      if (hasJjbh()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getJjbh());
      }
      if (hasZshb()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getZshb());
      }
      if (hasClhb()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getClhb());
      }
      if (hasJjjz()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getJjjz());
      }
      if (hasZsjz()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getZsjz());
      }
      if (hasCljz()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getCljz());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static SmclzshbProtoItem parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SmclzshbProtoItem parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SmclzshbProtoItem parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static SmclzshbProtoItem parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static SmclzshbProtoItem parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SmclzshbProtoItem parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when the stream ends before a length prefix, matching the outer message's
     * delimited parser.
     */
    public static SmclzshbProtoItem parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SmclzshbProtoItem parseDelimitedFrom(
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
    public static SmclzshbProtoItem parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static SmclzshbProtoItem parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SmclzshbProtoItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      private SmclzshbProtoItem result;
      
      // Construct using SmclzshbProtoItem.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new SmclzshbProtoItem();
        return builder;
      }
      
      protected SmclzshbProtoItem internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new SmclzshbProtoItem();
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SmclzshbProtoItem.getDescriptor();
      }
      
      public SmclzshbProtoItem getDefaultInstanceForType() {
        return SmclzshbProtoItem.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public SmclzshbProtoItem build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private SmclzshbProtoItem buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * No list field here, so the result is handed over as it is with nothing to wrap; setting
       * result to null still blocks reuse of the builder.
       */
      public SmclzshbProtoItem buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        SmclzshbProtoItem returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SmclzshbProtoItem) {
          return mergeFrom((SmclzshbProtoItem)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * All seven fields are singular strings, so each one present in other simply overwrites this
       * builder's value; nothing is appended.
       */
      public Builder mergeFrom(SmclzshbProtoItem other) {
        if (other == SmclzshbProtoItem.getDefaultInstance()) return this;
        if (other.hasHbdate()) {
          setHbdate(other.getHbdate());
        }
        if (other.hasJjbh()) {
          setJjbh(other.getJjbh());
        }
        if (other.hasZshb()) {
          setZshb(other.getZshb());
        }
        if (other.hasClhb()) {
          setClhb(other.getClhb());
        }
        if (other.hasJjjz()) {
          setJjjz(other.getJjjz());
        }
        if (other.hasZsjz()) {
          setZsjz(other.getZsjz());
        }
        if (other.hasCljz()) {
          setCljz(other.getCljz());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Same loop as the outer message's parser, with tags 10 to 58 for fields 1 to 7; any other
       * tag goes to the unknown-field set.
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
            case 10: {
              setHbdate(input.readString());
              break;
            }
            case 18: {
              setJjbh(input.readString());
              break;
            }
            case 26: {
              setZshb(input.readString());
              break;
            }
            case 34: {
              setClhb(input.readString());
              break;
            }
            case 42: {
              setJjjz(input.readString());
              break;
            }
            case 50: {
              setZsjz(input.readString());
              break;
            }
            // Field 7 gives 7 * 8 + 2 = 58, the largest tag this parser handles itself.
            case 58: {
              setCljz(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional string hbdate = 1;
      public boolean hasHbdate() {
        return result.hasHbdate();
      }
      public java.lang.String getHbdate() {
        return result.getHbdate();
      }
      /**
       * Rejects null and marks the field present; later calls overwrite the value.
       */
      public Builder setHbdate(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHbdate = true;
        result.hbdate_ = value;
        return this;
      }
      public Builder clearHbdate() {
        result.hasHbdate = false;
        result.hbdate_ = getDefaultInstance().getHbdate();
        return this;
      }
      
      // optional string jjbh = 2;
      public boolean hasJjbh() {
        return result.hasJjbh();
      }
      public java.lang.String getJjbh() {
        return result.getJjbh();
      }
      public Builder setJjbh(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJjbh = true;
        result.jjbh_ = value;
        return this;
      }
      public Builder clearJjbh() {
        result.hasJjbh = false;
        result.jjbh_ = getDefaultInstance().getJjbh();
        return this;
      }
      
      // optional string zshb = 3;
      public boolean hasZshb() {
        return result.hasZshb();
      }
      public java.lang.String getZshb() {
        return result.getZshb();
      }
      public Builder setZshb(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasZshb = true;
        result.zshb_ = value;
        return this;
      }
      public Builder clearZshb() {
        result.hasZshb = false;
        result.zshb_ = getDefaultInstance().getZshb();
        return this;
      }
      
      // optional string clhb = 4;
      public boolean hasClhb() {
        return result.hasClhb();
      }
      public java.lang.String getClhb() {
        return result.getClhb();
      }
      public Builder setClhb(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasClhb = true;
        result.clhb_ = value;
        return this;
      }
      public Builder clearClhb() {
        result.hasClhb = false;
        result.clhb_ = getDefaultInstance().getClhb();
        return this;
      }
      
      // optional string jjjz = 5;
      public boolean hasJjjz() {
        return result.hasJjjz();
      }
      public java.lang.String getJjjz() {
        return result.getJjjz();
      }
      public Builder setJjjz(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJjjz = true;
        result.jjjz_ = value;
        return this;
      }
      public Builder clearJjjz() {
        result.hasJjjz = false;
        result.jjjz_ = getDefaultInstance().getJjjz();
        return this;
      }
      
      // optional string zsjz = 6;
      public boolean hasZsjz() {
        return result.hasZsjz();
      }
      public java.lang.String getZsjz() {
        return result.getZsjz();
      }
      public Builder setZsjz(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasZsjz = true;
        result.zsjz_ = value;
        return this;
      }
      public Builder clearZsjz() {
        result.hasZsjz = false;
        result.zsjz_ = getDefaultInstance().getZsjz();
        return this;
      }
      
      // optional string cljz = 7;
      public boolean hasCljz() {
        return result.hasCljz();
      }
      public java.lang.String getCljz() {
        return result.getCljz();
      }
      public Builder setCljz(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasCljz = true;
        result.cljz_ = value;
        return this;
      }
      /**
       * Resets the last field to the default instance's value and clears its flag, so writeTo
       * leaves it out.
       */
      public Builder clearCljz() {
        result.hasCljz = false;
        result.cljz_ = getDefaultInstance().getCljz();
        return this;
      }
    }
    
    static {
      // Same order as in Smclzshb: create without init, force the outer class initializer, then
      // run initFields, which is empty here.
      defaultInstance = new SmclzshbProtoItem(true);
      SmclzshbProto.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * Assigned only inside the descriptor assigner below; they stay null until the outer class has
   * been initialized.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_Smclzshb_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Smclzshb_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_SmclzshbProtoItem_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_SmclzshbProtoItem_fieldAccessorTable;
  
  /**
   * Returns the file descriptor built in the static block; message classes reach it through
   * internalForceInit so it is set before they use it.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Holds the serialized file descriptor as string literals that the library turns back into
    // bytes and parses; the text must stay unchanged, because it has to agree with the field
    // numbers, names and types the code above uses.
    java.lang.String[] descriptorData = {
      "\n\016Smclzshb.proto\032\014common.proto\"\373\001\n\010Smclz" +
      "shb\022\036\n\006common\030\001 \001(\0132\016.common.Common\022$\n\010d" +
      "ataList\030\002 \003(\0132\022.SmclzshbProtoItem\022\f\n\004zsm" +
      "c\030\003 \001(\t\022\f\n\004clmc\030\004 \001(\t\022\f\n\004jzdw\030\005 \001(\t\022\r\n\005j" +
      "jzhb\030\006 \001(\t\022\r\n\005zszhb\030\007 \001(\t\022\r\n\005clzhb\030\t \001(" +
      "\t\022\f\n\004hbqj\030\n \001(\t\022\f\n\004hbjn\030\013 \001(\t\022\f\n\004hb6y\030\014" +
      " \001(\t\022\f\n\004hb1n\030\r \001(\t\022\f\n\004hb3n\030\016 \001(\t\022\f\n\004hbcl" +
      "\030\017 \001(\t\"w\n\021SmclzshbProtoItem\022\016\n\006hbdate\030\001 " +
      "\001(\t\022\f\n\004jjbh\030\002 \001(\t\022\f\n\004zshb\030\003 \001(\t\022\f\n\004clhb\030" +
      "\004 \001(\t\022\f\n\004jjjz\030\005 \001(\t\022\f\n\004zsjz\030\006 \001(\t\022\f\n\004cljz\030",
      "\007 \001(\tB4\n#com.evlavo.wireless.entity.p" +
      "rotobufB\rSmclzshbProto"
    };
    // Called by the library once the file descriptor is built; it stores the root and builds the
    // per-message descriptors and accessor tables in one place.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          // Message types are indexed in declaration order, so index 0 is Smclzshb and index 1 is
          // SmclzshbProtoItem; reordering the messages in the descriptor would swap them.
          internal_static_Smclzshb_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names follow the fields' order, and each one resolves to its get, has and set
          // methods on the message and its Builder, so the spelling must match those methods
          // exactly.
          internal_static_Smclzshb_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_Smclzshb_descriptor,
              new java.lang.String[] { "Common", "DataList", "Zsmc", "Clmc", "Jzdw", "Jjzhb", "Zszhb", "Clzhb", "Hbqj", "Hbjn", "Hb6Y", "Hb1N", "Hb3N", "Hbcl", },
              Smclzshb.class,
              Smclzshb.Builder.class);
          internal_static_SmclzshbProtoItem_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_SmclzshbProtoItem_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_SmclzshbProtoItem_descriptor,
              new java.lang.String[] { "Hbdate", "Jjbh", "Zshb", "Clhb", "Jjjz", "Zsjz", "Cljz", },
              SmclzshbProtoItem.class,
              SmclzshbProtoItem.Builder.class);
          // Returning null tells the library that no extension registry is needed to reparse the
          // descriptor's options.
          return null;
        }
      };
    // Builds the file descriptor from the literals, linking it to the CommonProtos descriptor it
    // depends on; evaluating that dependency also initializes CommonProtos first.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(),
        }, assigner);
  }
  
  /**
   * Empty on purpose: calling it is only a way to trigger this class's static initializer from the
   * message classes.
   */
  public static void internalForceInit() {}
}
