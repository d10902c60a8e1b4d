/*
 * Defines two wire-format message types: an outer message with an optional Common header and a
 * repeated list of item records, and an item record with twenty-eight optional string fields and
 * one optional int32 field. Parsing starts at a static parseFrom or parseDelimitedFrom call. That
 * call creates a Builder, feeds it tag by tag through mergeFrom(CodedInputStream,
 * ExtensionRegistryLite), and returns the Builder's single message through buildParsed. Writing
 * goes through writeTo, which first fills the memoized size cache. The outer static block builds
 * the file descriptor from the embedded data and assigns the descriptors and reflection accessor
 * tables that both message classes read.
 */
package com.evlavo.fund.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.evlavo.fund.net.entity.proto.CommonProtos;

import java.io.InputStream;

/**
 * Holds the two message classes and the shared descriptor state. The private constructor below
 * means it is only ever used through its static members.
 */
public final class SimuCompareProto {
  private SimuCompareProto() {}
  /**
   * The body is empty, so the registry passed in is returned unchanged; no extensions are declared
   * for these messages.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Outer message with field 1, an optional Common, and field 2, a repeated list of
   * SimuCompareProtoItem. An instance is filled only through its Builder and then handed out, so
   * its fields are set before any caller reads them.
   */
  public static final class SimuCompareProtoInfo extends
      GeneratedMessage {
    
    private SimuCompareProtoInfo(boolean noInit) {}
    
    /**
     * Shared empty message, assigned in the static block at the end of this class.
     * Builder.mergeFrom compares against it by identity to skip merging when nothing can be added.
     */
    private static final SimuCompareProtoInfo defaultInstance;
    public static SimuCompareProtoInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public SimuCompareProtoInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Reads a static field of the outer class that the descriptor assigner sets. The static block
     * below forces outer initialization before the default instance exists, so this is not null
     * once the class is usable.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return SimuCompareProto.internal_static_SimuCompareProtoInfo_descriptor;
    }
    
    /**
     * Table used by the reflective descriptor-based API (for example, merging from a message of
     * another type) to reach the accessor methods by name.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SimuCompareProto.internal_static_SimuCompareProtoInfo_fieldAccessorTable;
    }
    
    
    /**
     * A wire tag is fieldNumber << 3 | wireType. Field 1 with length-delimited wire type 2 gives
     * tag 10, the case value matched in the parse loop.
     */
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Presence is tracked by this flag rather than by null, because initFields makes common_ the
     * default Common instance. Without the flag, an unset field could not be told apart from one
     * explicitly set to an empty Common.
     */
    private boolean hasCommon;
    private CommonProtos.Common common_;
    public boolean hasCommon() { return hasCommon; }
    /**
     * When the field is unset this returns the default Common instance, never null, so callers can
     * read sub-fields without a null check.
     */
    public CommonProtos.Common getCommon() { return common_; }
    
    
    public static final int DATAARRAY_FIELD_NUMBER = 2;
    /**
     * Starts as the shared immutable empty list. Every add path checks isEmpty and swaps in a new
     * ArrayList before adding, so the shared list itself is never written to.
     */
    private java.util.List<SimuCompareProtoItem> dataArray_ =
      java.util.Collections.emptyList();;
    public java.util.List<SimuCompareProtoItem> getDataArrayList() {
      return dataArray_;
    }
    public int getDataArrayCount() { return dataArray_.size(); }
    public SimuCompareProtoItem getDataArray(int index) {
      return dataArray_.get(index);
    }
    
    /**
     * Called by Builder.create, Builder.clear and the static block, so every instance holds a
     * non-null common_ before anything reads it.
     */
    private void initFields() {
      common_ = CommonProtos.Common.getDefaultInstance();
    }
    @Override
    public final boolean isInitialized() {
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and memoizes sizes first, for this message and, through computeMessageSize, for
      // each nested message. writeMessage can then write the length prefixes from cached values
      // instead of walking each sub-message twice.
      getSerializedSize();
      if (hasCommon()) {
        output.writeMessage(1, getCommon());
      }
      // Each element is written as its own tag-18 record with a length prefix. The list order is
      // kept on the wire, and reparsing appends the items back in that same order.
      for (SimuCompareProtoItem element : getDataArrayList()) {
        output.writeMessage(2, element);
      }
      // Unknown fields kept from an earlier parse are written after the known ones, so a message
      // read and written again still carries fields this code does not declare.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 means the size has not been computed yet. After the first call the value is never reset,
     * so it reflects the fields as they stood at that call.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasCommon()) {
        // For example, a Common that serializes to 20 bytes adds 22: one tag byte, one length byte
        // and the 20 payload bytes.
        size += CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      // Each item is counted separately. Items of 5 and 200 bytes add (1+1+5) + (1+2+200) = 210,
      // because a length of 200 is at least 128 and needs a two-byte varint.
      for (SimuCompareProtoItem element : getDataArrayList()) {
        size += CodedOutputStream
          .computeMessageSize(2, element);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Each parseFrom overload follows the same path: a fresh Builder, a merge from the given
     * source, then buildParsed. Malformed input surfaces as an exception from the merge step, and
     * no partial message is returned.
     */
    public static SimuCompareProtoInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static SimuCompareProtoInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static SimuCompareProtoInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static SimuCompareProtoInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static SimuCompareProtoInfo parseFrom(InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static SimuCompareProtoInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one message. It returns
     * null when the stream is already at its end before the prefix, so a caller can read a
     * sequence of messages by looping until null.
     */
    public static SimuCompareProtoInfo parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SimuCompareProtoInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SimuCompareProtoInfo parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static SimuCompareProtoInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns a separate Builder with its own fresh result object. Builders share no
     * mutable state.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype by merging it into an empty builder. Present fields are set, and the
     * item list is copied into a new ArrayList, so later builder edits do not touch the
     * prototype's list.
     */
    public static Builder newBuilder(SimuCompareProtoInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Holds one mutable result object. buildPartial returns that object and nulls the field, so
     * each Builder yields at most one message, and later build or clear calls throw
     * IllegalStateException. Use clone before building to keep working on a copy.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> {
      private SimuCompareProtoInfo result;
      
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        // A new result is created here and initFields follows, so common_ is the default Common
        // instead of null before any setter or merge runs.
        builder.result = new SimuCompareProtoInfo(false);
        builder.result.initFields();
        return builder;
      }
      
      @Override
      protected SimuCompareProtoInfo internalGetResult() {
        return result;
      }
      
      @Override
      public Builder clear() {
        // Once build has nulled result, clearing is refused. Otherwise the old result is dropped
        // and replaced by a new instance with default fields.
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new SimuCompareProtoInfo(false);
        result.initFields();
        return this;
      }
      
      @Override
      public Builder clone() {
        // Copies the current contents into a new builder by merging, so the clone's item list is a
        // separate ArrayList holding the same item objects.
        return create().mergeFrom(result);
      }
      
      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SimuCompareProtoInfo.getDescriptor();
      }
      
      @Override
      public SimuCompareProtoInfo getDefaultInstanceForType() {
        return SimuCompareProtoInfo.getDefaultInstance();
      }
      
      @Override
      public boolean isInitialized() {
        return result.isInitialized();
      }
      @Override
      public SimuCompareProtoInfo build() {
        // The null check lets a second build fall through to buildPartial, which raises the
        // 'already been called' IllegalStateException instead of a null dereference here.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Used only by the parse entry points. An initialization failure is turned into
       * InvalidProtocolBufferException, so parsing reports every problem with one exception
       * family.
       */
      private SimuCompareProtoInfo buildParsed()
          throws InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      @Override
      public SimuCompareProtoInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Wraps the accumulated list in a read-only view so callers of the built message cannot
        // add to it. The identity check skips the shared EMPTY_LIST, which Collections.emptyList
        // returns and which is already immutable.
        if (result.dataArray_ != java.util.Collections.EMPTY_LIST) {
          result.dataArray_ =
            java.util.Collections.unmodifiableList(result.dataArray_);
        }
        SimuCompareProtoInfo returnMe = result;
        // Nulling result detaches the built message from this builder, so no later setter can
        // change a message that has been handed out.
        result = null;
        return returnMe;
      }
      
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof SimuCompareProtoInfo) {
          return mergeFrom((SimuCompareProtoInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(SimuCompareProtoInfo other) {
        // Merging the default instance can add nothing, so it returns at once by identity
        // comparison.
        if (other == SimuCompareProtoInfo.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          // Merges instead of replacing, so sub-fields already set in this builder's Common
          // survive unless the other Common sets them too.
          mergeCommon(other.getCommon());
        }
        // Items are appended after existing ones. A builder holding [A] merged with one holding
        // [B, C] ends with [A, B, C]; no deduplication is done.
        if (!other.dataArray_.isEmpty()) {
          if (result.dataArray_.isEmpty()) {
            result.dataArray_ = new java.util.ArrayList<SimuCompareProtoItem>();
          }
          result.dataArray_.addAll(other.dataArray_);
        }
        // Unknown fields from the other message are merged too, so fields this code does not
        // declare are not lost when messages are combined.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from the unknown fields already held, so repeated merges into one builder
        // accumulate them rather than overwrite them.
        UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // readTag returns 0 at the end of input, or at the end of the current length limit when
          // reading a nested message. Case 0 then stores the unknown fields and returns.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            // Unrecognized tags are kept in unknownFields. parseUnknownField returns false on an
            // end-group tag, which also ends this message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2. If Common is already present, the new occurrence
            // is merged into it, so field 1 appearing twice in the stream combines both rather
            // than keeping only the last.
            case 10: {
              CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial is enough here because Common is only stored and merged, with no
              // required-field check made in this code.
              setCommon(subBuilder.buildPartial());
              break;
            }
            // Tag 18 is field 2 with wire type 2. Each occurrence is parsed into a fresh
            // sub-builder and appended as one new item, with no merging between occurrences.
            case 18: {
              SimuCompareProtoItem.Builder subBuilder = SimuCompareProtoItem.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addDataArray(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      
      public boolean hasCommon() {
        return result.hasCommon();
      }
      public CommonProtos.Common getCommon() {
        return result.getCommon();
      }
      /**
       * Replaces the whole Common and marks it present. A null value is rejected before any state
       * changes, so a failed call leaves the builder as it was.
       */
      public Builder setCommon(CommonProtos.Common value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasCommon = true;
        result.common_ = value;
        return this;
      }
      /**
       * Builds the given sub-builder at once and stores the result. Later changes to that
       * sub-builder do not reach this message.
       */
      public Builder setCommon(CommonProtos.Common.Builder builderForValue) {
        result.hasCommon = true;
        result.common_ = builderForValue.build();
        return this;
      }
      /**
       * If a non-default Common is already present, the two are combined: sub-fields set in value
       * overwrite, and the others stay. Otherwise value is stored directly without a copy. In both
       * cases the field is marked present afterwards.
       */
      public Builder mergeCommon(CommonProtos.Common value) {
        if (result.hasCommon() &&
            result.common_ != CommonProtos.Common.getDefaultInstance()) {
          result.common_ =
            CommonProtos.Common.newBuilder(result.common_).mergeFrom(value).buildPartial();
        } else {
          result.common_ = value;
        }
        result.hasCommon = true;
        return this;
      }
      /**
       * Resets the flag and the value together, so writeTo and getSerializedSize skip field 1 and
       * getCommon returns the default again.
       */
      public Builder clearCommon() {
        result.hasCommon = false;
        result.common_ = CommonProtos.Common.getDefaultInstance();
        return this;
      }
      
      
      /**
       * A read-only view. Changes to the list must go through the add, set and clear methods,
       * which also handle replacing the shared empty list.
       */
      public java.util.List<SimuCompareProtoItem> getDataArrayList() {
        return java.util.Collections.unmodifiableList(result.dataArray_);
      }
      public int getDataArrayCount() {
        return result.getDataArrayCount();
      }
      public SimuCompareProtoItem getDataArray(int index) {
        return result.getDataArray(index);
      }
      /**
       * Replaces an existing element, so index must be between 0 and getDataArrayCount() - 1. A
       * null value is rejected before the list is touched.
       */
      public Builder setDataArray(int index, SimuCompareProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.dataArray_.set(index, value);
        return this;
      }
      public Builder setDataArray(int index, SimuCompareProtoItem.Builder builderForValue) {
        result.dataArray_.set(index, builderForValue.build());
        return this;
      }
      /**
       * When the list is empty it may be the shared immutable emptyList, so a new ArrayList is put
       * in place before the add.
       */
      public Builder addDataArray(SimuCompareProtoItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.dataArray_.isEmpty()) {
          result.dataArray_ = new java.util.ArrayList<SimuCompareProtoItem>();
        }
        result.dataArray_.add(value);
        return this;
      }
      public Builder addDataArray(SimuCompareProtoItem.Builder builderForValue) {
        if (result.dataArray_.isEmpty()) {
          result.dataArray_ = new java.util.ArrayList<SimuCompareProtoItem>();
        }
        result.dataArray_.add(builderForValue.build());
        return this;
      }
      /**
       * Appends every element of values in iteration order, after the same empty-list swap as the
       * single add.
       */
      public Builder addAllDataArray(
          Iterable<? extends SimuCompareProtoItem> values) {
        if (result.dataArray_.isEmpty()) {
          result.dataArray_ = new java.util.ArrayList<SimuCompareProtoItem>();
        }
        super.addAll(values, result.dataArray_);
        return this;
      }
      /**
       * Returns to the shared empty list. The next add swaps in a new ArrayList again.
       */
      public Builder clearDataArray() {
        result.dataArray_ = java.util.Collections.emptyList();
        return this;
      }
    }
    
    static {
      // Order matters: the default instance is created first, then the outer class is forced to
      // initialize so descriptor fields are assigned, then initFields gives it a non-null common_.
      defaultInstance = new SimuCompareProtoInfo(true);
      SimuCompareProto.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * Item record with optional fields numbered 1 to 29. Field 8 is int32 and the rest are strings.
   * Each field has a presence flag and a value defaulting to "" or 0, so getters never return
   * null.
   */
  public static final class SimuCompareProtoItem extends
      GeneratedMessage {
    
    private SimuCompareProtoItem(boolean noInit) {}
    
    private static final SimuCompareProtoItem defaultInstance;
    public static SimuCompareProtoItem getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public SimuCompareProtoItem getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return SimuCompareProto.internal_static_SimuCompareProtoItem_descriptor;
    }
    
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SimuCompareProto.internal_static_SimuCompareProtoItem_fieldAccessorTable;
    }
    
    
    /**
     * For a string field the tag is fieldNumber * 8 + 2, so field 1 gives tag 10 and field 29
     * gives 234, matching the parse cases.
     */
    public static final int JJDM_FIELD_NUMBER = 1;
    private boolean hasJjdm;
    /**
     * Because presence is a separate flag, setJjdm("") marks the field present and writes a
     * zero-length field 1, while an unset field writes nothing. The same rule holds for every
     * string field below.
     */
    private String jjdm_ = "";
    public boolean hasJjdm() { return hasJjdm; }
    public String getJjdm() { return jjdm_; }
    
    
    public static final int JJJC_FIELD_NUMBER = 2;
    private boolean hasJjjc;
    private String jjjc_ = "";
    public boolean hasJjjc() { return hasJjjc; }
    public String getJjjc() { return jjjc_; }
    
    
    public static final int EJFL_FIELD_NUMBER = 3;
    private boolean hasEjfl;
    private String ejfl_ = "";
    public boolean hasEjfl() { return hasEjfl; }
    public String getEjfl() { return ejfl_; }
    
    
    public static final int GLRM_FIELD_NUMBER = 4;
    private boolean hasGlrm;
    private String glrm_ = "";
    public boolean hasGlrm() { return hasGlrm; }
    public String getGlrm() { return glrm_; }
    
    
    public static final int JGJC_FIELD_NUMBER = 5;
    private boolean hasJgjc;
    private String jgjc_ = "";
    public boolean hasJgjc() { return hasJgjc; }
    public String getJgjc() { return jgjc_; }
    
    
    public static final int RYDM_FIELD_NUMBER = 6;
    private boolean hasRydm;
    private String rydm_ = "";
    public boolean hasRydm() { return hasRydm; }
    public String getRydm() { return rydm_; }
    
    
    public static final int RYXM_FIELD_NUMBER = 7;
    private boolean hasRyxm;
    private String ryxm_ = "";
    public boolean hasRyxm() { return hasRyxm; }
    public String getRyxm() { return ryxm_; }
    
    
    public static final int HMPJ_FIELD_NUMBER = 8;
    private boolean hasHmpj;
    /**
     * Field 8 uses varint wire type 0, so its tag is 8 * 8 + 0 = 64 rather than 66.
     */
    private int hmpj_ = 0;
    public boolean hasHmpj() { return hasHmpj; }
    public int getHmpj() { return hmpj_; }
    
    
    public static final int JJJZ_FIELD_NUMBER = 9;
    private boolean hasJjjz;
    private String jjjz_ = "";
    public boolean hasJjjz() { return hasJjjz; }
    public String getJjjz() { return jjjz_; }
    
    
    public static final int JJRQ_FIELD_NUMBER = 10;
    private boolean hasJjrq;
    private String jjrq_ = "";
    public boolean hasJjrq() { return hasJjrq; }
    public String getJjrq() { return jjrq_; }
    
    
    public static final int LJJZ_FIELD_NUMBER = 11;
    private boolean hasLjjz;
    private String ljjz_ = "";
    public boolean hasLjjz() { return hasLjjz; }
    public String getLjjz() { return ljjz_; }
    
    
    public static final int HBCL_FIELD_NUMBER = 12;
    private boolean hasHbcl;
    private String hbcl_ = "";
    public boolean hasHbcl() { return hasHbcl; }
    public String getHbcl() { return hbcl_; }
    
    
    public static final int HB3N_FIELD_NUMBER = 13;
    private boolean hasHb3N;
    private String hb3N_ = "";
    public boolean hasHb3N() { return hasHb3N; }
    public String getHb3N() { return hb3N_; }
    
    
    public static final int HB1N_FIELD_NUMBER = 14;
    private boolean hasHb1N;
    private String hb1N_ = "";
    public boolean hasHb1N() { return hasHb1N; }
    public String getHb1N() { return hb1N_; }
    
    
    public static final int HB6Y_FIELD_NUMBER = 15;
    private boolean hasHb6Y;
    private String hb6Y_ = "";
    public boolean hasHb6Y() { return hasHb6Y; }
    public String getHb6Y() { return hb6Y_; }
    
    
    public static final int ZZXS_FIELD_NUMBER = 16;
    private boolean hasZzxs;
    private String zzxs_ = "";
    public boolean hasZzxs() { return hasZzxs; }
    public String getZzxs() { return zzxs_; }
    
    
    public static final int CLRQ_FIELD_NUMBER = 17;
    private boolean hasClrq;
    private String clrq_ = "";
    public boolean hasClrq() { return hasClrq; }
    public String getClrq() { return clrq_; }
    
    
    public static final int HMFX_FIELD_NUMBER = 18;
    private boolean hasHmfx;
    private String hmfx_ = "";
    public boolean hasHmfx() { return hasHmfx; }
    public String getHmfx() { return hmfx_; }
    
    
    public static final int FBQ_FIELD_NUMBER = 19;
    private boolean hasFbq;
    private String fbq_ = "";
    public boolean hasFbq() { return hasFbq; }
    public String getFbq() { return fbq_; }
    
    
    public static final int GLFL_FIELD_NUMBER = 20;
    private boolean hasGlfl;
    private String glfl_ = "";
    public boolean hasGlfl() { return hasGlfl; }
    public String getGlfl() { return glfl_; }
    
    
    public static final int FDGLFL_FIELD_NUMBER = 21;
    private boolean hasFdglfl;
    private String fdglfl_ = "";
    public boolean hasFdglfl() { return hasFdglfl; }
    public String getFdglfl() { return fdglfl_; }
    
    
    public static final int JTFS_FIELD_NUMBER = 22;
    private boolean hasJtfs;
    private String jtfs_ = "";
    public boolean hasJtfs() { return hasJtfs; }
    public String getJtfs() { return jtfs_; }
    
    
    public static final int JTPL_FIELD_NUMBER = 23;
    private boolean hasJtpl;
    private String jtpl_ = "";
    public boolean hasJtpl() { return hasJtpl; }
    public String getJtpl() { return jtpl_; }
    
    
    public static final int SHFL_FIELD_NUMBER = 24;
    private boolean hasShfl;
    private String shfl_ = "";
    public boolean hasShfl() { return hasShfl; }
    public String getShfl() { return shfl_; }
    
    
    public static final int KFRQ_FIELD_NUMBER = 25;
    private boolean hasKfrq;
    private String kfrq_ = "";
    public boolean hasKfrq() { return hasKfrq; }
    public String getKfrq() { return kfrq_; }
    
    
    public static final int TGYH_FIELD_NUMBER = 26;
    private boolean hasTgyh;
    private String tgyh_ = "";
    public boolean hasTgyh() { return hasTgyh; }
    public String getTgyh() { return tgyh_; }
    
    
    public static final int RZNX_FIELD_NUMBER = 27;
    private boolean hasRznx;
    private String rznx_ = "";
    public boolean hasRznx() { return hasRznx; }
    public String getRznx() { return rznx_; }
    
    
    public static final int RZBJ_FIELD_NUMBER = 28;
    private boolean hasRzbj;
    private String rzbj_ = "";
    public boolean hasRzbj() { return hasRzbj; }
    public String getRzbj() { return rzbj_; }
    
    
    public static final int HMZHPF_FIELD_NUMBER = 29;
    private boolean hasHmzhpf;
    private String hmzhpf_ = "";
    public boolean hasHmzhpf() { return hasHmzhpf; }
    public String getHmzhpf() { return hmzhpf_; }
    
    /**
     * Left empty because every default already comes from a field initializer. It is still called
     * from the static block to mirror the outer message.
     */
    private void initFields() {
    }
    @Override
    public final boolean isInitialized() {
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Primes the size cache, then writes only flagged fields in ascending field-number order.
      // Parsing accepts any order.
      getSerializedSize();
      if (hasJjdm()) {
        output.writeString(1, getJjdm());
      }
      if (hasJjjc()) {
        output.writeString(2, getJjjc());
      }
      if (hasEjfl()) {
        output.writeString(3, getEjfl());
      }
      if (hasGlrm()) {
        output.writeString(4, getGlrm());
      }
      if (hasJgjc()) {
        output.writeString(5, getJgjc());
      }
      if (hasRydm()) {
        output.writeString(6, getRydm());
      }
      if (hasRyxm()) {
        output.writeString(7, getRyxm());
      }
      if (hasHmpj()) {
        // writeInt32 sign-extends negative values, so a negative hmpj takes ten bytes on the wire
        // instead of one to five.
        output.writeInt32(8, getHmpj());
      }
      if (hasJjjz()) {
        output.writeString(9, getJjjz());
      }
      if (hasJjrq()) {
        output.writeString(10, getJjrq());
      }
      if (hasLjjz()) {
        output.writeString(11, getLjjz());
      }
      if (hasHbcl()) {
        output.writeString(12, getHbcl());
      }
      if (hasHb3N()) {
        output.writeString(13, getHb3N());
      }
      if (hasHb1N()) {
        output.writeString(14, getHb1N());
      }
      if (hasHb6Y()) {
        output.writeString(15, getHb6Y());
      }
      if (hasZzxs()) {
        output.writeString(16, getZzxs());
      }
      if (hasClrq()) {
        output.writeString(17, getClrq());
      }
      if (hasHmfx()) {
        output.writeString(18, getHmfx());
      }
      if (hasFbq()) {
        output.writeString(19, getFbq());
      }
      if (hasGlfl()) {
        output.writeString(20, getGlfl());
      }
      if (hasFdglfl()) {
        output.writeString(21, getFdglfl());
      }
      if (hasJtfs()) {
        output.writeString(22, getJtfs());
      }
      if (hasJtpl()) {
        output.writeString(23, getJtpl());
      }
      if (hasShfl()) {
        output.writeString(24, getShfl());
      }
      if (hasKfrq()) {
        output.writeString(25, getKfrq());
      }
      if (hasTgyh()) {
        output.writeString(26, getTgyh());
      }
      if (hasRznx()) {
        output.writeString(27, getRznx());
      }
      if (hasRzbj()) {
        output.writeString(28, getRzbj());
      }
      if (hasHmzhpf()) {
        output.writeString(29, getHmzhpf());
      }
      getUnknownFields().writeTo(output);
    }
    
    /**
     * Same memoization as the outer message: -1 until the first call, never reset afterward.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasJjdm()) {
        // For example, jjdm "abc" adds 5 bytes: one tag byte, one length byte and three UTF-8
        // bytes. Multi-byte characters count by encoded length, not character count.
        size += CodedOutputStream
          .computeStringSize(1, getJjdm());
      }
      if (hasJjjc()) {
        size += CodedOutputStream
          .computeStringSize(2, getJjjc());
      }
      if (hasEjfl()) {
        size += CodedOutputStream
          .computeStringSize(3, getEjfl());
      }
      if (hasGlrm()) {
        size += CodedOutputStream
          .computeStringSize(4, getGlrm());
      }
      if (hasJgjc()) {
        size += CodedOutputStream
          .computeStringSize(5, getJgjc());
      }
      if (hasRydm()) {
        size += CodedOutputStream
          .computeStringSize(6, getRydm());
      }
      if (hasRyxm()) {
        size += CodedOutputStream
          .computeStringSize(7, getRyxm());
      }
      if (hasHmpj()) {
        // For example, hmpj 300 adds 3 bytes: one tag byte and two varint bytes, since 300 is at
        // least 128 but below 16384.
        size += CodedOutputStream
          .computeInt32Size(8, getHmpj());
      }
      if (hasJjjz()) {
        size += CodedOutputStream
          .computeStringSize(9, getJjjz());
      }
      if (hasJjrq()) {
        size += CodedOutputStream
          .computeStringSize(10, getJjrq());
      }
      if (hasLjjz()) {
        size += CodedOutputStream
          .computeStringSize(11, getLjjz());
      }
      if (hasHbcl()) {
        size += CodedOutputStream
          .computeStringSize(12, getHbcl());
      }
      if (hasHb3N()) {
        size += CodedOutputStream
          .computeStringSize(13, getHb3N());
      }
      if (hasHb1N()) {
        size += CodedOutputStream
          .computeStringSize(14, getHb1N());
      }
      if (hasHb6Y()) {
        size += CodedOutputStream
          .computeStringSize(15, getHb6Y());
      }
      if (hasZzxs()) {
        // From field 16 on, the tag value is 130 or more and takes two bytes. zzxs "ab" therefore
        // adds 2 + 1 + 2 = 5 bytes.
        size += CodedOutputStream
          .computeStringSize(16, getZzxs());
      }
      if (hasClrq()) {
        size += CodedOutputStream
          .computeStringSize(17, getClrq());
      }
      if (hasHmfx()) {
        size += CodedOutputStream
          .computeStringSize(18, getHmfx());
      }
      if (hasFbq()) {
        size += CodedOutputStream
          .computeStringSize(19, getFbq());
      }
      if (hasGlfl()) {
        size += CodedOutputStream
          .computeStringSize(20, getGlfl());
      }
      if (hasFdglfl()) {
        size += CodedOutputStream
          .computeStringSize(21, getFdglfl());
      }
      if (hasJtfs()) {
        size += CodedOutputStream
          .computeStringSize(22, getJtfs());
      }
      if (hasJtpl()) {
        size += CodedOutputStream
          .computeStringSize(23, getJtpl());
      }
      if (hasShfl()) {
        size += CodedOutputStream
          .computeStringSize(24, getShfl());
      }
      if (hasKfrq()) {
        size += CodedOutputStream
          .computeStringSize(25, getKfrq());
      }
      if (hasTgyh()) {
        size += CodedOutputStream
          .computeStringSize(26, getTgyh());
      }
      if (hasRznx()) {
        size += CodedOutputStream
          .computeStringSize(27, getRznx());
      }
      if (hasRzbj()) {
        size += CodedOutputStream
          .computeStringSize(28, getRzbj());
      }
      if (hasHmzhpf()) {
        size += CodedOutputStream
          .computeStringSize(29, getHmzhpf());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Same parse path as the outer message: a fresh builder, a merge, then buildParsed. Malformed
     * input fails with InvalidProtocolBufferException.
     */
    public static SimuCompareProtoItem parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static SimuCompareProtoItem parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static SimuCompareProtoItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static SimuCompareProtoItem parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static SimuCompareProtoItem parseFrom(InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static SimuCompareProtoItem parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Returns null when the stream ends before a length prefix, letting callers read delimited
     * records in a loop until null.
     */
    public static SimuCompareProtoItem parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SimuCompareProtoItem parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static SimuCompareProtoItem parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static SimuCompareProtoItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SimuCompareProtoItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Works like the outer Builder, with one mutable result handed off by buildPartial. There is
     * no list to freeze, since this message has no repeated fields.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> {
      private SimuCompareProtoItem result;
      
      private Builder() {}
      
      /**
       * No initFields call is needed because all item defaults come from field initializers.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new SimuCompareProtoItem(false);
        return builder;
      }
      
      @Override
      protected SimuCompareProtoItem internalGetResult() {
        return result;
      }
      
      @Override
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        // Drops the current result and starts a fresh one with all flags false. It is refused once
        // build has run.
        result = new SimuCompareProtoItem(false);
        return this;
      }
      
      @Override
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SimuCompareProtoItem.getDescriptor();
      }
      
      @Override
      public SimuCompareProtoItem getDefaultInstanceForType() {
        return SimuCompareProtoItem.getDefaultInstance();
      }
      
      @Override
      public boolean isInitialized() {
        return result.isInitialized();
      }
      @Override
      public SimuCompareProtoItem build() {
        // The null guard lets a repeat call reach buildPartial's IllegalStateException.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private SimuCompareProtoItem buildParsed()
          throws InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands off the result and nulls the field, so the returned message cannot be changed
       * through this builder afterward.
       */
      @Override
      public SimuCompareProtoItem buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        SimuCompareProtoItem returnMe = result;
        result = null;
        return returnMe;
      }
      
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof SimuCompareProtoItem) {
          return mergeFrom((SimuCompareProtoItem)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Each field present in other overwrites this builder's value, and absent fields leave
       * existing values alone. A builder with jjdm "a" and jjjc "b", merged with other holding
       * only jjdm "c", ends with jjdm "c" and jjjc "b".
       */
      public Builder mergeFrom(SimuCompareProtoItem other) {
        if (other == SimuCompareProtoItem.getDefaultInstance()) return this;
        if (other.hasJjdm()) {
          setJjdm(other.getJjdm());
        }
        if (other.hasJjjc()) {
          setJjjc(other.getJjjc());
        }
        if (other.hasEjfl()) {
          setEjfl(other.getEjfl());
        }
        if (other.hasGlrm()) {
          setGlrm(other.getGlrm());
        }
        if (other.hasJgjc()) {
          setJgjc(other.getJgjc());
        }
        if (other.hasRydm()) {
          setRydm(other.getRydm());
        }
        if (other.hasRyxm()) {
          setRyxm(other.getRyxm());
        }
        if (other.hasHmpj()) {
          setHmpj(other.getHmpj());
        }
        if (other.hasJjjz()) {
          setJjjz(other.getJjjz());
        }
        if (other.hasJjrq()) {
          setJjrq(other.getJjrq());
        }
        if (other.hasLjjz()) {
          setLjjz(other.getLjjz());
        }
        if (other.hasHbcl()) {
          setHbcl(other.getHbcl());
        }
        if (other.hasHb3N()) {
          setHb3N(other.getHb3N());
        }
        if (other.hasHb1N()) {
          setHb1N(other.getHb1N());
        }
        if (other.hasHb6Y()) {
          setHb6Y(other.getHb6Y());
        }
        if (other.hasZzxs()) {
          setZzxs(other.getZzxs());
        }
        if (other.hasClrq()) {
          setClrq(other.getClrq());
        }
        if (other.hasHmfx()) {
          setHmfx(other.getHmfx());
        }
        if (other.hasFbq()) {
          setFbq(other.getFbq());
        }
        if (other.hasGlfl()) {
          setGlfl(other.getGlfl());
        }
        if (other.hasFdglfl()) {
          setFdglfl(other.getFdglfl());
        }
        if (other.hasJtfs()) {
          setJtfs(other.getJtfs());
        }
        if (other.hasJtpl()) {
          setJtpl(other.getJtpl());
        }
        if (other.hasShfl()) {
          setShfl(other.getShfl());
        }
        if (other.hasKfrq()) {
          setKfrq(other.getKfrq());
        }
        if (other.hasTgyh()) {
          setTgyh(other.getTgyh());
        }
        if (other.hasRznx()) {
          setRznx(other.getRznx());
        }
        if (other.hasRzbj()) {
          setRzbj(other.getRzbj());
        }
        if (other.hasHmzhpf()) {
          setHmzhpf(other.getHmzhpf());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Same loop shape as the outer parser: unknown fields accumulate, tag 0 or an end-group
        // tag ends the message, and each known tag dispatches to a setter.
        UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder(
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
            // A field seen twice in the stream keeps its last value, because each case calls a
            // setter that overwrites and sets the presence flag.
            case 10: {
              setJjdm(input.readString());
              break;
            }
            case 18: {
              setJjjc(input.readString());
              break;
            }
            case 26: {
              setEjfl(input.readString());
              break;
            }
            case 34: {
              setGlrm(input.readString());
              break;
            }
            case 42: {
              setJgjc(input.readString());
              break;
            }
            case 50: {
              setRydm(input.readString());
              break;
            }
            case 58: {
              setRyxm(input.readString());
              break;
            }
            // The only varint case. readInt32 accepts the ten-byte form written for negative
            // values.
            case 64: {
              setHmpj(input.readInt32());
              break;
            }
            case 74: {
              setJjjz(input.readString());
              break;
            }
            case 82: {
              setJjrq(input.readString());
              break;
            }
            case 90: {
              setLjjz(input.readString());
              break;
            }
            case 98: {
              setHbcl(input.readString());
              break;
            }
            case 106: {
              setHb3N(input.readString());
              break;
            }
            case 114: {
              setHb1N(input.readString());
              break;
            }
            case 122: {
              setHb6Y(input.readString());
              break;
            }
            // Tags from here on span two bytes on the wire, but readTag returns the decoded int,
            // so the case labels are plain values such as 130 = 16 * 8 + 2.
            case 130: {
              setZzxs(input.readString());
              break;
            }
            case 138: {
              setClrq(input.readString());
              break;
            }
            case 146: {
              setHmfx(input.readString());
              break;
            }
            case 154: {
              setFbq(input.readString());
              break;
            }
            case 162: {
              setGlfl(input.readString());
              break;
            }
            case 170: {
              setFdglfl(input.readString());
              break;
            }
            case 178: {
              setJtfs(input.readString());
              break;
            }
            case 186: {
              setJtpl(input.readString());
              break;
            }
            case 194: {
              setShfl(input.readString());
              break;
            }
            case 202: {
              setKfrq(input.readString());
              break;
            }
            case 210: {
              setTgyh(input.readString());
              break;
            }
            case 218: {
              setRznx(input.readString());
              break;
            }
            case 226: {
              setRzbj(input.readString());
              break;
            }
            case 234: {
              setHmzhpf(input.readString());
              break;
            }
          }
        }
      }
      
      
      /**
       * Every field has the same builder accessor group: has and get read result, set rejects null
       * and marks the field present, and clear drops the flag and restores the default value.
       */
      public boolean hasJjdm() {
        return result.hasJjdm();
      }
      public String getJjdm() {
        return result.getJjdm();
      }
      public Builder setJjdm(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJjdm = true;
        result.jjdm_ = value;
        return this;
      }
      public Builder clearJjdm() {
        result.hasJjdm = false;
        // The default instance never has fields set, so this restores "", the same value as the
        // initializer.
        result.jjdm_ = getDefaultInstance().getJjdm();
        return this;
      }
      
      
      public boolean hasJjjc() {
        return result.hasJjjc();
      }
      public String getJjjc() {
        return result.getJjjc();
      }
      public Builder setJjjc(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJjjc = true;
        result.jjjc_ = value;
        return this;
      }
      public Builder clearJjjc() {
        result.hasJjjc = false;
        result.jjjc_ = getDefaultInstance().getJjjc();
        return this;
      }
      
      
      public boolean hasEjfl() {
        return result.hasEjfl();
      }
      public String getEjfl() {
        return result.getEjfl();
      }
      public Builder setEjfl(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasEjfl = true;
        result.ejfl_ = value;
        return this;
      }
      public Builder clearEjfl() {
        result.hasEjfl = false;
        result.ejfl_ = getDefaultInstance().getEjfl();
        return this;
      }
      
      
      public boolean hasGlrm() {
        return result.hasGlrm();
      }
      public String getGlrm() {
        return result.getGlrm();
      }
      public Builder setGlrm(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasGlrm = true;
        result.glrm_ = value;
        return this;
      }
      public Builder clearGlrm() {
        result.hasGlrm = false;
        result.glrm_ = getDefaultInstance().getGlrm();
        return this;
      }
      
      
      public boolean hasJgjc() {
        return result.hasJgjc();
      }
      public String getJgjc() {
        return result.getJgjc();
      }
      public Builder setJgjc(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJgjc = true;
        result.jgjc_ = value;
        return this;
      }
      public Builder clearJgjc() {
        result.hasJgjc = false;
        result.jgjc_ = getDefaultInstance().getJgjc();
        return this;
      }
      
      
      public boolean hasRydm() {
        return result.hasRydm();
      }
      public String getRydm() {
        return result.getRydm();
      }
      public Builder setRydm(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasRydm = true;
        result.rydm_ = value;
        return this;
      }
      public Builder clearRydm() {
        result.hasRydm = false;
        result.rydm_ = getDefaultInstance().getRydm();
        return this;
      }
      
      
      public boolean hasRyxm() {
        return result.hasRyxm();
      }
      public String getRyxm() {
        return result.getRyxm();
      }
      public Builder setRyxm(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasRyxm = true;
        result.ryxm_ = value;
        return this;
      }
      public Builder clearRyxm() {
        result.hasRyxm = false;
        result.ryxm_ = getDefaultInstance().getRyxm();
        return this;
      }
      
      
      public boolean hasHmpj() {
        return result.hasHmpj();
      }
      public int getHmpj() {
        return result.getHmpj();
      }
      /**
       * No null check because the parameter is a primitive. Any int32, including negatives, is
       * accepted and marked present.
       */
      public Builder setHmpj(int value) {
        result.hasHmpj = true;
        result.hmpj_ = value;
        return this;
      }
      public Builder clearHmpj() {
        result.hasHmpj = false;
        // Resets to the literal 0, the same value as the field initializer, together with the
        // flag.
        result.hmpj_ = 0;
        return this;
      }
      
      
      public boolean hasJjjz() {
        return result.hasJjjz();
      }
      public String getJjjz() {
        return result.getJjjz();
      }
      public Builder setJjjz(String value) {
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
      
      
      public boolean hasJjrq() {
        return result.hasJjrq();
      }
      public String getJjrq() {
        return result.getJjrq();
      }
      public Builder setJjrq(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJjrq = true;
        result.jjrq_ = value;
        return this;
      }
      public Builder clearJjrq() {
        result.hasJjrq = false;
        result.jjrq_ = getDefaultInstance().getJjrq();
        return this;
      }
      
      
      public boolean hasLjjz() {
        return result.hasLjjz();
      }
      public String getLjjz() {
        return result.getLjjz();
      }
      public Builder setLjjz(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasLjjz = true;
        result.ljjz_ = value;
        return this;
      }
      public Builder clearLjjz() {
        result.hasLjjz = false;
        result.ljjz_ = getDefaultInstance().getLjjz();
        return this;
      }
      
      
      public boolean hasHbcl() {
        return result.hasHbcl();
      }
      public String getHbcl() {
        return result.getHbcl();
      }
      public Builder setHbcl(String value) {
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
      
      
      public boolean hasHb3N() {
        return result.hasHb3N();
      }
      public String getHb3N() {
        return result.getHb3N();
      }
      public Builder setHb3N(String value) {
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
      
      
      public boolean hasHb1N() {
        return result.hasHb1N();
      }
      public String getHb1N() {
        return result.getHb1N();
      }
      public Builder setHb1N(String value) {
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
      
      
      public boolean hasHb6Y() {
        return result.hasHb6Y();
      }
      public String getHb6Y() {
        return result.getHb6Y();
      }
      public Builder setHb6Y(String value) {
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
      
      
      public boolean hasZzxs() {
        return result.hasZzxs();
      }
      public String getZzxs() {
        return result.getZzxs();
      }
      public Builder setZzxs(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasZzxs = true;
        result.zzxs_ = value;
        return this;
      }
      public Builder clearZzxs() {
        result.hasZzxs = false;
        result.zzxs_ = getDefaultInstance().getZzxs();
        return this;
      }
      
      
      public boolean hasClrq() {
        return result.hasClrq();
      }
      public String getClrq() {
        return result.getClrq();
      }
      public Builder setClrq(String value) {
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
      
      
      public boolean hasHmfx() {
        return result.hasHmfx();
      }
      public String getHmfx() {
        return result.getHmfx();
      }
      public Builder setHmfx(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHmfx = true;
        result.hmfx_ = value;
        return this;
      }
      public Builder clearHmfx() {
        result.hasHmfx = false;
        result.hmfx_ = getDefaultInstance().getHmfx();
        return this;
      }
      
      
      public boolean hasFbq() {
        return result.hasFbq();
      }
      public String getFbq() {
        return result.getFbq();
      }
      public Builder setFbq(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasFbq = true;
        result.fbq_ = value;
        return this;
      }
      public Builder clearFbq() {
        result.hasFbq = false;
        result.fbq_ = getDefaultInstance().getFbq();
        return this;
      }
      
      
      public boolean hasGlfl() {
        return result.hasGlfl();
      }
      public String getGlfl() {
        return result.getGlfl();
      }
      public Builder setGlfl(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasGlfl = true;
        result.glfl_ = value;
        return this;
      }
      public Builder clearGlfl() {
        result.hasGlfl = false;
        result.glfl_ = getDefaultInstance().getGlfl();
        return this;
      }
      
      
      public boolean hasFdglfl() {
        return result.hasFdglfl();
      }
      public String getFdglfl() {
        return result.getFdglfl();
      }
      public Builder setFdglfl(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasFdglfl = true;
        result.fdglfl_ = value;
        return this;
      }
      public Builder clearFdglfl() {
        result.hasFdglfl = false;
        result.fdglfl_ = getDefaultInstance().getFdglfl();
        return this;
      }
      
      
      public boolean hasJtfs() {
        return result.hasJtfs();
      }
      public String getJtfs() {
        return result.getJtfs();
      }
      public Builder setJtfs(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJtfs = true;
        result.jtfs_ = value;
        return this;
      }
      public Builder clearJtfs() {
        result.hasJtfs = false;
        result.jtfs_ = getDefaultInstance().getJtfs();
        return this;
      }
      
      
      public boolean hasJtpl() {
        return result.hasJtpl();
      }
      public String getJtpl() {
        return result.getJtpl();
      }
      public Builder setJtpl(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasJtpl = true;
        result.jtpl_ = value;
        return this;
      }
      public Builder clearJtpl() {
        result.hasJtpl = false;
        result.jtpl_ = getDefaultInstance().getJtpl();
        return this;
      }
      
      
      public boolean hasShfl() {
        return result.hasShfl();
      }
      public String getShfl() {
        return result.getShfl();
      }
      public Builder setShfl(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasShfl = true;
        result.shfl_ = value;
        return this;
      }
      public Builder clearShfl() {
        result.hasShfl = false;
        result.shfl_ = getDefaultInstance().getShfl();
        return this;
      }
      
      
      public boolean hasKfrq() {
        return result.hasKfrq();
      }
      public String getKfrq() {
        return result.getKfrq();
      }
      public Builder setKfrq(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasKfrq = true;
        result.kfrq_ = value;
        return this;
      }
      public Builder clearKfrq() {
        result.hasKfrq = false;
        result.kfrq_ = getDefaultInstance().getKfrq();
        return this;
      }
      
      
      public boolean hasTgyh() {
        return result.hasTgyh();
      }
      public String getTgyh() {
        return result.getTgyh();
      }
      public Builder setTgyh(String value) {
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
      
      
      public boolean hasRznx() {
        return result.hasRznx();
      }
      public String getRznx() {
        return result.getRznx();
      }
      public Builder setRznx(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasRznx = true;
        result.rznx_ = value;
        return this;
      }
      public Builder clearRznx() {
        result.hasRznx = false;
        result.rznx_ = getDefaultInstance().getRznx();
        return this;
      }
      
      
      public boolean hasRzbj() {
        return result.hasRzbj();
      }
      public String getRzbj() {
        return result.getRzbj();
      }
      public Builder setRzbj(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasRzbj = true;
        result.rzbj_ = value;
        return this;
      }
      public Builder clearRzbj() {
        result.hasRzbj = false;
        result.rzbj_ = getDefaultInstance().getRzbj();
        return this;
      }
      
      
      public boolean hasHmzhpf() {
        return result.hasHmzhpf();
      }
      public String getHmzhpf() {
        return result.getHmzhpf();
      }
      /**
       * Last field, number 29. Any field added after it needs a matching case in the parse loop,
       * size and write branches, a merge line and an accessor-table name.
       */
      public Builder setHmzhpf(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHmzhpf = true;
        result.hmzhpf_ = value;
        return this;
      }
      public Builder clearHmzhpf() {
        result.hasHmzhpf = false;
        result.hmzhpf_ = getDefaultInstance().getHmzhpf();
        return this;
      }
    }
    
    static {
      // Same order as the outer class: create the default instance, force outer initialization so
      // descriptors exist, then run initFields.
      defaultInstance = new SimuCompareProtoItem(true);
      SimuCompareProto.internalForceInit();
      defaultInstance.initFields();
    }
  }
  
  /**
   * These four fields are set only inside the assigner callback below. The nested classes read
   * them through getDescriptor and internalGetFieldAccessorTable.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_SimuCompareProtoInfo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_SimuCompareProtoInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_SimuCompareProtoItem_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_SimuCompareProtoItem_fieldAccessorTable;
  
  /**
   * Returns the file descriptor assigned in the static block below. It is null until that block
   * has finished.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor of SimuCompareProto.proto
    String[] descriptorData = {
      "\n\026SimuCompareProto.proto\032\014common.proto\"`\n" +
      "\024SimuCompareProtoInfo\022\036\n\006common\030\001 \001(\0132\016." +
      "common.Common\022(\n\tdataArray\030\002 \003(\0132\025.Simu" +
      "CompareProtoItem\"\257\003\n\024SimuCompareProtoIte" +
      "m\022\014\n\004jjdm\030\001 \001(\t\022\014\n\004jjjc\030\002 \001(\t\022\014\n\004ejfl\030\003 " +
      "\001(\t\022\014\n\004glrm\030\004 \001(\t\022\014\n\004jgjc\030\005 \001(\t\022\014\n\004rydm\030" +
      "\006 \001(\t\022\014\n\004ryxm\030\007 \001(\t\022\014\n\004hmpj\030\010 \001(\005\022\014\n\004jj" +
      "jz\030\t \001(\t\022\014\n\004jjrq\030\n \001(\t\022\014\n\004ljjz\030\013 \001(\t\022\014\n" +
      "\004hbcl\030\014 \001(\t\022\014\n\004hb3n\030\r \001(\t\022\014\n\004hb1n\030\016 \001(\t" +
      "\022\014\n\004hb6y\030\017 \001(\t\022\014\n\004zzxs\030\020 \001(\t\022\014\n\004clrq\030\021 \001" +
      "(\t\022\014\n\004hmfx\030\022 \001(\t\022\013\n\003fbq\030\023 \001(\t\022\014\n\004glfl\030\024 ",
      "\001(\t\022\016\n\006fdglfl\030\025 \001(\t\022\014\n\004jtfs\030\026 \001(\t\022\014\n\004jt" +
      "pl\030\027 \001(\t\022\014\n\004shfl\030\030 \001(\t\022\014\n\004kfrq\030\031 \001(\t\022\014\n\004" +
      "tgyh\030\032 \001(\t\022\014\n\004rznx\030\033 \001(\t\022\014\n\004rzbj\030\034 \001(\t\022\016" +
      "\n\006hmzhpf\030\035 \001(\tB7\n#com.evlavo.wireless.en" +
      "tity.protobufB\020SimuCompareProto"
    };
    // Called by internalBuildGeneratedFileFrom once the serialized data is parsed and linked to
    // its dependency. Message types are taken by position, so index 0 must be the outer message
    // and index 1 the item, as in the descriptor data.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_SimuCompareProtoInfo_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The reflection table finds getCommon, hasCommon and the other accessors by these
          // names. The names must match the accessor methods, and their order must follow the
          // field order in the descriptor.
          internal_static_SimuCompareProtoInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_SimuCompareProtoInfo_descriptor,
              new String[] { "Common", "DataArray", },
              SimuCompareProtoInfo.class,
              SimuCompareProtoInfo.Builder.class);
          internal_static_SimuCompareProtoItem_descriptor =
            getDescriptor().getMessageTypes().get(1);
          // One name per item field in field-number order; "Hb3N" and similar entries must match
          // the method names exactly.
          internal_static_SimuCompareProtoItem_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_SimuCompareProtoItem_descriptor,
              new String[] { "Jjdm", "Jjjc", "Ejfl", "Glrm", "Jgjc", "Rydm", "Ryxm", "Hmpj", "Jjjz", "Jjrq", "Ljjz", "Hbcl", "Hb3N", "Hb1N", "Hb6Y", "Zzxs", "Clrq", "Hmfx", "Fbq", "Glfl", "Fdglfl", "Jtfs", "Jtpl", "Shfl", "Kfrq", "Tgyh", "Rznx", "Rzbj", "Hmzhpf", },
              SimuCompareProtoItem.class,
              SimuCompareProtoItem.Builder.class);
          // Returns null because these messages declare no extensions, so no extension registry
          // has to be built.
          return null;
        }
      };
    // The dependency array supplies CommonProtos' file descriptor so the Common field type can be
    // resolved. Calling getDescriptor there also makes sure CommonProtos is initialized first.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          CommonProtos.getDescriptor(),
        }, assigner);
  }
  
  /**
   * The empty body is deliberate: calling it from a nested class forces this outer class's static
   * initializer to run, which assigns the descriptor fields before they are read.
   */
  public static void internalForceInit() {}
}
