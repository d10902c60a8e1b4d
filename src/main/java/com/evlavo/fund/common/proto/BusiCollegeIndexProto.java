/*
 * Defines three read-only protobuf message types and the file descriptor that describes them. The
 * first is an index message with an optional Common header, repeated banner, topic and article
 * entries, and two optional strings. The other two are the banner and topic messages that it
 * holds. Each message is assembled by its nested Builder, which changes one private result
 * instance and gives it away on build, so that builder cannot be reused. The static parseFrom
 * methods feed bytes through a fresh builder's tag-dispatch loop, and writeTo turns a message back
 * into bytes using the size cached by getSerializedSize. The outer class's static initializer
 * builds the descriptor and the accessor tables, and each message's static block forces that
 * initializer before it finishes its default instance.
 */
package com.evlavo.fund.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.evlavo.fund.common.proto.BusiCollegeArticleProto.BusiCollegeArticleProtoInfo;
import com.evlavo.fund.net.entity.proto.CommonProtos.Common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the message classes and the shared descriptor state as static members; the private
 * constructor keeps it from being instantiated outside the class.
 */
public final class BusiCollegeIndexProto {
  private BusiCollegeIndexProto() {
  }

  /**
   * The body is empty, so the given registry is returned to the caller unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Index message. Presence of each singular field is tracked by a separate boolean flag rather
   * than by null, so a field set to its default value still counts as present and is written out
   * by writeTo.
   */
  public static final class BusiCollegeIndexProtoInfo extends
      GeneratedMessage {
    /**
     * Used by Builder.create and Builder.clear; it runs initFields so common_ starts as the Common
     * default instance rather than null, while hasCommon stays false.
     */
    private BusiCollegeIndexProtoInfo() {
      initFields();
    }

    /**
     * Skips initFields; only the static block at the end of the class uses it, because that block
     * must force the outer class's initialization before field defaults are filled in.
     */
    private BusiCollegeIndexProtoInfo(boolean noInit) {
    }

    /**
     * Shared empty message returned by both default-instance getters; it is assigned once in the
     * static block, and Builder.mergeFrom compares against it by identity to skip useless merges.
     */
    private static final BusiCollegeIndexProtoInfo defaultInstance;

    public static BusiCollegeIndexProtoInfo getDefaultInstance() {
      return defaultInstance;
    }

    public BusiCollegeIndexProtoInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads a static field of the outer class that the outer static initializer fills in; the
     * default instance's static block forces that initializer, so the value is set before the
     * class is usable.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return BusiCollegeIndexProto.internal_static_BusiCollegeIndexProtoInfo_descriptor;
    }

    /**
     * The table GeneratedMessage uses for reflective field access; it maps each field name to the
     * accessor methods of this class and its Builder.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BusiCollegeIndexProto.internal_static_BusiCollegeIndexProtoInfo_fieldAccessorTable;
    }

    /**
     * Field numbers also fix the wire tags: a tag is (number << 3) | wire type, so field 1 with
     * the length-delimited type 2 becomes 10.
     */
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Set by setCommon and mergeCommon, cleared by clearCommon; getCommon returns a non-null value
     * either way.
     */
    private boolean hasCommon;
    private Common common_;

    public boolean hasCommon() {
      return hasCommon;
    }

    /**
     * Returns the Common default instance rather than null when the field is unset, because
     * initFields assigns it.
     */
    public Common getCommon() {
      return common_;
    }

    public static final int BANNERARRAY_FIELD_NUMBER = 2;
    /**
     * Starts as the shared immutable empty list. A builder swaps in an ArrayList on the first add,
     * and buildPartial wraps any other list as unmodifiable, so a built message's list cannot be
     * changed through the getter.
     */
    private List<BusiBanner> bannerArray_ = Collections.emptyList();

    public List<BusiBanner> getBannerArrayList() {
      // Returns the field itself, not a copy; for a built message it is either the shared empty
      // list or an unmodifiable wrapper.
      return bannerArray_;
    }

    public int getBannerArrayCount() {
      return bannerArray_.size();
    }

    public BusiBanner getBannerArray(
        int index) {
      // Index must lie in 0 to count minus 1; otherwise List.get throws IndexOutOfBoundsException.
      return bannerArray_.get(index);
    }

    public static final int TOPICARRAY_FIELD_NUMBER = 3;
    /**
     * Follows the same empty-list and wrapping rules as the banner list.
     */
    private List<BusiTopic> topicArray_ = Collections.emptyList();

    public List<BusiTopic> getTopicArrayList() {
      return topicArray_;
    }

    public int getTopicArrayCount() {
      return topicArray_.size();
    }

    public BusiTopic getTopicArray(
        int index) {
      return topicArray_.get(index);
    }

    public static final int NEWESTARTICLEARRAY_FIELD_NUMBER = 4;
    /**
     * Holds article messages defined in another proto class; it follows the same ownership rules
     * as the other two lists.
     */
    private List<BusiCollegeArticleProtoInfo> newestArticleArray_ = Collections.emptyList();

    public List<BusiCollegeArticleProtoInfo> getNewestArticleArrayList() {
      return newestArticleArray_;
    }

    public int getNewestArticleArrayCount() {
      return newestArticleArray_.size();
    }

    public BusiCollegeArticleProtoInfo getNewestArticleArray(
        int index) {
      return newestArticleArray_.get(index);
    }

    public static final int TREASURELINK_FIELD_NUMBER = 5;
    private boolean hasTreasureLink;
    /**
     * Keeps its initializer value while the field is absent; hasTreasureLink tells an absent field
     * apart from one explicitly set to that same value.
     */
    private String treasureLink_ = "";

    public boolean hasTreasureLink() {
      return hasTreasureLink;
    }

    public String getTreasureLink() {
      return treasureLink_;
    }

    public static final int TREASUREIMAGE_FIELD_NUMBER = 6;
    private boolean hasTreasureImage;
    /**
     * Same presence scheme as treasureLink, under field number 6.
     */
    private String treasureImage_ = "";

    public boolean hasTreasureImage() {
      return hasTreasureImage;
    }

    public String getTreasureImage() {
      return treasureImage_;
    }

    /**
     * Only common_ needs an assigned default here; the list and string fields get theirs from
     * their declarations.
     */
    private void initFields() {
      common_ = Common.getDefaultInstance();
    }
    /**
     * Returns true unconditionally, so the initialization checks in build and buildParsed never
     * throw for this type.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the sizes first. writeMessage prefixes each nested message with its
      // length, which it takes from that message's getSerializedSize, so the cached values are
      // reused while writing.
      getSerializedSize();
      // Fields are written in field-number order and unset optional fields are omitted. Each
      // repeated element becomes its own tagged entry, and unknown fields kept at parse time go
      // last so they survive a round trip.
      if (hasCommon()) {
        output.writeMessage(1, getCommon());
      }
      for (BusiBanner element : getBannerArrayList()) {
        output.writeMessage(2, element);
      }
      for (BusiTopic element : getTopicArrayList()) {
        output.writeMessage(3, element);
      }
      for (BusiCollegeArticleProtoInfo element : getNewestArticleArrayList()) {
        output.writeMessage(4, element);
      }
      if (hasTreasureLink()) {
        output.writeString(5, getTreasureLink());
      }
      if (hasTreasureImage()) {
        output.writeString(6, getTreasureImage());
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; a real size is never negative, so any other value is returned at
     * once.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasCommon()) {
        // computeMessageSize counts the tag, a varint length prefix and the nested bytes. For
        // field 1 the tag takes one byte, so a 10-byte Common adds 1 + 1 + 10 = 12.
        size += CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      // Each banner adds its own tag and length prefix, so three 5-byte banners cost 3 × (1 + 1 +
      // 5) = 21 bytes.
      for (BusiBanner element : getBannerArrayList()) {
        size += CodedOutputStream
          .computeMessageSize(2, element);
      }
      for (BusiTopic element : getTopicArrayList()) {
        size += CodedOutputStream
          .computeMessageSize(3, element);
      }
      for (BusiCollegeArticleProtoInfo element : getNewestArticleArrayList()) {
        size += CodedOutputStream
          .computeMessageSize(4, element);
      }
      if (hasTreasureLink()) {
        // computeStringSize counts the tag, a varint length and the UTF-8 bytes; a 3-character
        // ASCII treasureLink adds 1 + 1 + 3 = 5.
        size += CodedOutputStream
          .computeStringSize(5, getTreasureLink());
      }
      if (hasTreasureImage()) {
        size += CodedOutputStream
          .computeStringSize(6, getTreasureImage());
      }
      // Unknown fields are counted too, matching what writeTo appends, so the cached size equals
      // the bytes actually written.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom variant merges the input into a fresh builder and finishes with buildParsed.
     * That reports a failed initialization check as InvalidProtocolBufferException rather than the
     * unchecked exception build would throw.
     */
    public static BusiCollegeIndexProtoInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * The registry is handed to the builder's parse loop, which forwards it to nested readMessage
     * calls and to parseUnknownField.
     */
    public static BusiCollegeIndexProtoInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static BusiCollegeIndexProtoInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static BusiCollegeIndexProtoInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the stream up to its end, so one call consumes everything; use parseDelimitedFrom to
     * read several messages from one stream.
     */
    public static BusiCollegeIndexProtoInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static BusiCollegeIndexProtoInfo parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream. Returns null when mergeDelimitedFrom reports that the stream was already at its
     * end.
     */
    public static BusiCollegeIndexProtoInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static BusiCollegeIndexProtoInfo parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * Reading directly from a CodedInputStream leaves the position just past this message, at the
     * end of input or at an end-group tag.
     */
    public static BusiCollegeIndexProtoInfo parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static BusiCollegeIndexProtoInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * newBuilder starts empty; newBuilder(prototype) and toBuilder copy the set fields of a
     * message into a fresh builder through mergeFrom, and the source message is not changed.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(BusiCollegeIndexProtoInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Owns one result instance and changes it in place. buildPartial gives that instance away and
     * nulls the field, so later setters fail with NullPointerException and later build,
     * buildPartial or clear calls fail with IllegalStateException.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> {
      /**
       * Non-null from create until the first build; null afterwards.
       */
      private BusiCollegeIndexProtoInfo result;

      private Builder() {}

      /**
       * Every builder in this class comes from here, because the constructor is private and only
       * this method calls it.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new BusiCollegeIndexProtoInfo();
        return builder;
      }

      /**
       * Gives the inherited GeneratedMessage.Builder helpers access to the message being
       * assembled.
       */
      protected BusiCollegeIndexProtoInfo internalGetResult() {
        return result;
      }

      /**
       * Drops all fields at once by swapping in a fresh instance; the null check turns use after
       * build into an IllegalStateException.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new BusiCollegeIndexProtoInfo();
        return this;
      }

      /**
       * Returns an independent builder holding the current fields. List contents go into new
       * lists, while the element messages themselves are shared by reference.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return BusiCollegeIndexProtoInfo.getDescriptor();
      }

      public BusiCollegeIndexProtoInfo getDefaultInstanceForType() {
        return BusiCollegeIndexProtoInfo.getDefaultInstance();
      }

      /**
       * Asks the message under construction; since that returns true, this is true whenever result
       * is non-null.
       */
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * The result != null guard skips isInitialized, which would dereference null after a build,
       * so buildPartial can report reuse with its own IllegalStateException.
       */
      public BusiCollegeIndexProtoInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      /**
       * Called only from the parse methods on freshly created builders, so result is non-null
       * here.
       */
      private BusiCollegeIndexProtoInfo buildParsed()
          throws InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Builds without an initialization check. Lists are wrapped as unmodifiable unless they are
       * still the shared empty list, which is immutable already. The identity test against
       * Collections.EMPTY_LIST works because Collections.emptyList returns that same object.
       */
      public BusiCollegeIndexProtoInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        if (result.bannerArray_ != Collections.EMPTY_LIST) {
          result.bannerArray_ =
            Collections.unmodifiableList(result.bannerArray_);
        }
        if (result.topicArray_ != Collections.EMPTY_LIST) {
          result.topicArray_ =
            Collections.unmodifiableList(result.topicArray_);
        }
        if (result.newestArticleArray_ != Collections.EMPTY_LIST) {
          result.newestArticleArray_ =
            Collections.unmodifiableList(result.newestArticleArray_);
        }
        // Nulling result hands the instance to the caller, so the builder can no longer change a
        // message that is now in use.
        BusiCollegeIndexProtoInfo returnMe = result;
        result = null;
        return returnMe;
      }

      /**
       * A message of this exact class takes the typed path below; any other Message goes to the
       * superclass, which merges by field descriptors.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof BusiCollegeIndexProtoInfo) {
          return mergeFrom((BusiCollegeIndexProtoInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merging the default instance changes nothing, so identity with it returns at once.
       * Singular messages merge recursively, repeated fields append the other's elements, and set
       * strings overwrite. Unset fields in other leave this builder alone; for example, banners
       * [A] merged into [B, C] give [B, C, A].
       */
      public Builder mergeFrom(BusiCollegeIndexProtoInfo other) {
        if (other == BusiCollegeIndexProtoInfo.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          mergeCommon(other.getCommon());
        }
        if (!other.bannerArray_.isEmpty()) {
          // An empty list here may be the immutable shared empty list, so it is replaced by an
          // ArrayList before addAll. A non-empty list was created as an ArrayList by this builder.
          if (result.bannerArray_.isEmpty()) {
            result.bannerArray_ = new ArrayList<BusiBanner>();
          }
          result.bannerArray_.addAll(other.bannerArray_);
        }
        if (!other.topicArray_.isEmpty()) {
          if (result.topicArray_.isEmpty()) {
            result.topicArray_ = new ArrayList<BusiTopic>();
          }
          result.topicArray_.addAll(other.topicArray_);
        }
        if (!other.newestArticleArray_.isEmpty()) {
          if (result.newestArticleArray_.isEmpty()) {
            result.newestArticleArray_ = new ArrayList<BusiCollegeArticleProtoInfo>();
          }
          result.newestArticleArray_.addAll(other.newestArticleArray_);
        }
        if (other.hasTreasureLink()) {
          setTreasureLink(other.getTreasureLink());
        }
        if (other.hasTreasureImage()) {
          setTreasureImage(other.getTreasureImage());
        }
        // Unknown fields from other are combined with those this builder already holds rather than
        // replacing them.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Reads tags until the input ends or an end-group tag appears. All six fields use wire type
       * 2, so the tags run from (1 << 3) | 2 = 10 up to (6 << 3) | 2 = 50. Any other tag,
       * including a known number with another wire type, goes to default and is kept as an unknown
       * field.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from the builder's existing unknown fields, so repeated merges add to them rather
        // than discarding earlier ones.
        UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder(this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input; the collected unknown fields are stored
            // before returning.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            default: {
              // parseUnknownField returns false when it meets an end-group tag, which ends this
              // message; otherwise it records the field and the loop goes on.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            case 10: {
              // A second occurrence of field 1 merges into the Common already read instead of
              // replacing it, which is the protobuf rule for singular embedded messages.
              Common.Builder subBuilder = Common.newBuilder();
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setCommon(subBuilder.buildPartial());
              break;
            }
            case 18: {
              // Each occurrence of tag 18 appends one banner. buildPartial skips the
              // initialization check, which is harmless because the sub-builder is thrown away
              // right after.
              BusiBanner.Builder subBuilder = BusiBanner.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addBannerArray(subBuilder.buildPartial());
              break;
            }
            case 26: {
              BusiTopic.Builder subBuilder = BusiTopic.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addTopicArray(subBuilder.buildPartial());
              break;
            }
            case 34: {
              // Tag 34 is field 4; each occurrence appends one article message parsed by that
              // type's own builder.
              BusiCollegeArticleProtoInfo.Builder subBuilder = BusiCollegeArticleProtoInfo.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addNewestArticleArray(subBuilder.buildPartial());
              break;
            }
            case 42: {
              // For a repeated singular string in the input the last occurrence wins, because each
              // one overwrites the previous value.
              setTreasureLink(input.readString());
              break;
            }
            case 50: {
              setTreasureImage(input.readString());
              break;
            }
          }
        }
      }


      public boolean hasCommon() {
        return result.hasCommon();
      }
      public Common getCommon() {
        return result.getCommon();
      }
      /**
       * Rejects null so a present field always holds a message; hasCommon is set even when value
       * is the Common default instance.
       */
      public Builder setCommon(Common value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCommon = true;
        result.common_ = value;
        return this;
      }
      public Builder setCommon(Common.Builder builderForValue) {
        result.hasCommon = true;
        result.common_ = builderForValue.build();
        return this;
      }
      /**
       * If a non-default Common is already present, the new value is merged into a copy of it,
       * field by field. Otherwise value is stored as it is. Either way the field ends up marked
       * present.
       */
      public Builder mergeCommon(Common value) {
        if (result.hasCommon() &&
            result.common_ != Common.getDefaultInstance()) {
          result.common_ =
            Common.newBuilder(result.common_).mergeFrom(value).buildPartial();
        } else {
          result.common_ = value;
        }
        result.hasCommon = true;
        return this;
      }
      /**
       * Restores the default instance rather than null, so getCommon stays non-null after
       * clearing.
       */
      public Builder clearCommon() {
        result.hasCommon = false;
        result.common_ = Common.getDefaultInstance();
        return this;
      }

      /**
       * Wraps the live list in a read-only view, so callers see later additions but cannot change
       * the builder through it.
       */
      public List<BusiBanner> getBannerArrayList() {
        return java.util.Collections.unmodifiableList(result.bannerArray_);
      }
      public int getBannerArrayCount() {
        return result.getBannerArrayCount();
      }
      public BusiBanner getBannerArray(int index) {
        return result.getBannerArray(index);
      }
      /**
       * set only replaces an existing element and never grows the list, so new banners must go
       * through addBannerArray.
       */
      public Builder setBannerArray(int index, BusiBanner value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.bannerArray_.set(index, value);
        return this;
      }
      public Builder setBannerArray(int index, BusiBanner.Builder builderForValue) {
        result.bannerArray_.set(index, builderForValue.build());
        return this;
      }
      /**
       * The first add swaps the shared empty list for an ArrayList owned by the builder, and later
       * adds append to it.
       */
      public Builder addBannerArray(BusiBanner value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.bannerArray_.isEmpty()) {
          result.bannerArray_ = new ArrayList<BusiBanner>();
        }
        result.bannerArray_.add(value);
        return this;
      }
      public Builder addBannerArray(BusiBanner.Builder builderForValue) {
        if (result.bannerArray_.isEmpty()) {
          result.bannerArray_ = new ArrayList<BusiBanner>();
        }
        result.bannerArray_.add(builderForValue.build());
        return this;
      }
      /**
       * Makes sure the list can be changed, then lets the inherited addAll helper append the
       * values.
       */
      public Builder addAllBannerArray(
          Iterable<? extends BusiBanner> values) {
        if (result.bannerArray_.isEmpty()) {
          result.bannerArray_ = new ArrayList<BusiBanner>();
        }
        super.addAll(values, result.bannerArray_);
        return this;
      }
      /**
       * Puts back the shared empty list, which buildPartial recognizes and leaves unwrapped.
       */
      public Builder clearBannerArray() {
        result.bannerArray_ = Collections.emptyList();
        return this;
      }

      /**
       * The topic accessors mirror the banner ones: read-only views, set for existing indexes
       * only, and an ArrayList swapped in on the first add.
       */
      public List<BusiTopic> getTopicArrayList() {
        return java.util.Collections.unmodifiableList(result.topicArray_);
      }
      public int getTopicArrayCount() {
        return result.getTopicArrayCount();
      }
      public BusiTopic getTopicArray(int index) {
        return result.getTopicArray(index);
      }
      public Builder setTopicArray(int index, BusiTopic value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.topicArray_.set(index, value);
        return this;
      }
      public Builder setTopicArray(int index, BusiTopic.Builder builderForValue) {
        result.topicArray_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Rejects null, then appends. The list is replaced only when it is empty, so elements
       * already added are never lost.
       */
      public Builder addTopicArray(BusiTopic value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.topicArray_.isEmpty()) {
          result.topicArray_ = new ArrayList<BusiTopic>();
        }
        result.topicArray_.add(value);
        return this;
      }
      public Builder addTopicArray(BusiTopic.Builder builderForValue) {
        if (result.topicArray_.isEmpty()) {
          result.topicArray_ = new ArrayList<BusiTopic>();
        }
        result.topicArray_.add(builderForValue.build());
        return this;
      }
      public Builder addAllTopicArray(
          Iterable<? extends BusiTopic> values) {
        if (result.topicArray_.isEmpty()) {
          result.topicArray_ = new ArrayList<BusiTopic>();
        }
        super.addAll(values, result.topicArray_);
        return this;
      }
      public Builder clearTopicArray() {
        result.topicArray_ = Collections.emptyList();
        return this;
      }

      /**
       * The article accessors follow the same ownership and null rules as the banner and topic
       * lists.
       */
      public List<BusiCollegeArticleProtoInfo> getNewestArticleArrayList() {
        return java.util.Collections.unmodifiableList(result.newestArticleArray_);
      }
      public int getNewestArticleArrayCount() {
        return result.getNewestArticleArrayCount();
      }
      public BusiCollegeArticleProtoInfo getNewestArticleArray(int index) {
        return result.getNewestArticleArray(index);
      }
      public Builder setNewestArticleArray(int index, BusiCollegeArticleProtoInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.newestArticleArray_.set(index, value);
        return this;
      }
      public Builder setNewestArticleArray(int index, BusiCollegeArticleProtoInfo.Builder builderForValue) {
        result.newestArticleArray_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Rejects null before the list is touched, so a failed call leaves the builder unchanged.
       */
      public Builder addNewestArticleArray(BusiCollegeArticleProtoInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.newestArticleArray_.isEmpty()) {
          result.newestArticleArray_ = new ArrayList<BusiCollegeArticleProtoInfo>();
        }
        result.newestArticleArray_.add(value);
        return this;
      }
      public Builder addNewestArticleArray(BusiCollegeArticleProtoInfo.Builder builderForValue) {
        if (result.newestArticleArray_.isEmpty()) {
          result.newestArticleArray_ = new ArrayList<BusiCollegeArticleProtoInfo>();
        }
        result.newestArticleArray_.add(builderForValue.build());
        return this;
      }
      public Builder addAllNewestArticleArray(
          Iterable<? extends BusiCollegeArticleProtoInfo> values) {
        if (result.newestArticleArray_.isEmpty()) {
          result.newestArticleArray_ = new ArrayList<BusiCollegeArticleProtoInfo>();
        }
        super.addAll(values, result.newestArticleArray_);
        return this;
      }
      public Builder clearNewestArticleArray() {
        result.newestArticleArray_ = Collections.emptyList();
        return this;
      }

      public boolean hasTreasureLink() {
        return result.hasTreasureLink();
      }
      public String getTreasureLink() {
        return result.getTreasureLink();
      }
      /**
       * Rejects null. An empty string is accepted and marks the field present, so writeTo still
       * emits it.
       */
      public Builder setTreasureLink(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTreasureLink = true;
        result.treasureLink_ = value;
        return this;
      }
      /**
       * Resets both the flag and the value to the default instance's state, so writeTo leaves a
       * cleared field out.
       */
      public Builder clearTreasureLink() {
        result.hasTreasureLink = false;
        result.treasureLink_ = getDefaultInstance().getTreasureLink();
        return this;
      }

      public boolean hasTreasureImage() {
        return result.hasTreasureImage();
      }
      public String getTreasureImage() {
        return result.getTreasureImage();
      }
      /**
       * Same presence rule as setTreasureLink: any non-null value, empty included, marks field 6
       * present.
       */
      public Builder setTreasureImage(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTreasureImage = true;
        result.treasureImage_ = value;
        return this;
      }
      public Builder clearTreasureImage() {
        result.hasTreasureImage = false;
        result.treasureImage_ = getDefaultInstance().getTreasureImage();
        return this;
      }
    }
    static {
      // Creates the instance without initFields, then internalForceInit runs the outer static
      // initializer so the descriptor is assigned. Only then does initFields give the default
      // instance its Common default.
      defaultInstance = new BusiCollegeIndexProtoInfo(true);
      BusiCollegeIndexProto.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Banner message with two optional strings. It follows the same builder, parse and write scheme
   * as the index message, with a presence flag for each field.
   */
  public static final class BusiBanner extends
      GeneratedMessage {
    private BusiBanner() {
      initFields();
    }

    private BusiBanner(boolean noInit) {
    }

    private static final BusiBanner defaultInstance;

    public static BusiBanner getDefaultInstance() {
      return defaultInstance;
    }

    public BusiBanner getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return BusiCollegeIndexProto.internal_static_BusiBanner_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BusiCollegeIndexProto.internal_static_BusiBanner_fieldAccessorTable;
    }

    public static final int URLLINK_FIELD_NUMBER = 1;
    private boolean hasUrlLink;
    private String urlLink_ = "";

    public boolean hasUrlLink() {
      return hasUrlLink;
    }

    public String getUrlLink() {
      return urlLink_;
    }

    public static final int URLIMAGE_FIELD_NUMBER = 2;
    private boolean hasUrlImage;
    private String urlImage_ = "";

    public boolean hasUrlImage() {
      return hasUrlImage;
    }

    public String getUrlImage() {
      return urlImage_;
    }

    /**
     * Empty because both string fields already get their defaults from their declarations.
     */
    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Writes urlLink as field 1 and urlImage as field 2 when present, then the unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasUrlLink()) {
        output.writeString(1, getUrlLink());
      }
      if (hasUrlImage()) {
        output.writeString(2, getUrlImage());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: a 20-character ASCII urlLink and no urlImage give 1 + 1 + 20 = 22 bytes, and the
     * total is cached for later calls.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasUrlLink()) {
        size += CodedOutputStream
          .computeStringSize(1, getUrlLink());
      }
      if (hasUrlImage()) {
        size += CodedOutputStream
          .computeStringSize(2, getUrlImage());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static BusiBanner parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static BusiBanner parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static BusiBanner parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static BusiBanner parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static BusiBanner parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static BusiBanner parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null instead of throwing when the stream holds no further delimited message.
     */
    public static BusiBanner parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static BusiBanner parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static BusiBanner parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static BusiBanner parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(BusiBanner prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessage.Builder<Builder> {
      private BusiBanner result;

      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new BusiBanner();
        return builder;
      }

      protected BusiBanner internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new BusiBanner();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return BusiBanner.getDescriptor();
      }

      public BusiBanner getDefaultInstanceForType() {
        return BusiBanner.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * The guard mirrors the index builder: after a build, buildPartial raises the reuse error
       * instead of isInitialized failing on null.
       */
      public BusiBanner build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private BusiBanner buildParsed()
          throws InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * There are no lists to wrap here, so building just hands over result and nulls the field.
       */
      public BusiBanner buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        BusiBanner returnMe = result;
        result = null;
        return returnMe;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof BusiBanner) {
          return mergeFrom((BusiBanner)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Each field that is set in other overwrites this builder's value; unset fields leave it
       * alone.
       */
      public Builder mergeFrom(BusiBanner other) {
        if (other == BusiBanner.getDefaultInstance()) return this;
        if (other.hasUrlLink()) {
          setUrlLink(other.getUrlLink());
        }
        if (other.hasUrlImage()) {
          setUrlImage(other.getUrlImage());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Tag 10 is field 1 and tag 18 is field 2, both length-delimited strings; any other tag is
       * kept as an unknown field.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder(this.getUnknownFields());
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
              setUrlLink(input.readString());
              break;
            }
            case 18: {
              setUrlImage(input.readString());
              break;
            }
          }
        }
      }


      public boolean hasUrlLink() {
        return result.hasUrlLink();
      }
      public String getUrlLink() {
        return result.getUrlLink();
      }
      /**
       * Rejects null, so urlLink is never null whether or not it is present.
       */
      public Builder setUrlLink(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasUrlLink = true;
        result.urlLink_ = value;
        return this;
      }
      /**
       * Resets the flag and takes the value from the default instance, so a cleared builder
       * matches an empty one for this field.
       */
      public Builder clearUrlLink() {
        result.hasUrlLink = false;
        result.urlLink_ = getDefaultInstance().getUrlLink();
        return this;
      }

      public boolean hasUrlImage() {
        return result.hasUrlImage();
      }
      public String getUrlImage() {
        return result.getUrlImage();
      }
      public Builder setUrlImage(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasUrlImage = true;
        result.urlImage_ = value;
        return this;
      }
      public Builder clearUrlImage() {
        result.hasUrlImage = false;
        result.urlImage_ = getDefaultInstance().getUrlImage();
        return this;
      }
    }
    static {
      // Same order as the index message: create without initFields, force the outer static
      // initializer, then initialize fields.
      defaultInstance = new BusiBanner(true);
      BusiCollegeIndexProto.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Topic message with three optional strings, built, parsed and written the same way as the
   * banner message.
   */
  public static final class BusiTopic extends
      GeneratedMessage {
    private BusiTopic() {
      initFields();
    }

    private BusiTopic(boolean noInit) {
    }

    private static final BusiTopic defaultInstance;

    public static BusiTopic getDefaultInstance() {
      return defaultInstance;
    }

    public BusiTopic getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return BusiCollegeIndexProto.internal_static_BusiTopic_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BusiCollegeIndexProto.internal_static_BusiTopic_fieldAccessorTable;
    }

    public static final int ID_FIELD_NUMBER = 1;
    private boolean hasId;
    private String id_ = "";

    public boolean hasId() {
      return hasId;
    }

    public String getId() {
      return id_;
    }

    public static final int URLIMAGE_FIELD_NUMBER = 2;
    private boolean hasUrlImage;
    private String urlImage_ = "";

    public boolean hasUrlImage() {
      return hasUrlImage;
    }

    public String getUrlImage() {
      return urlImage_;
    }

    public static final int NAME_FIELD_NUMBER = 3;
    private boolean hasName;
    private String name_ = "";

    public boolean hasName() {
      return hasName;
    }

    public String getName() {
      return name_;
    }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Writes id, urlImage and name as fields 1 to 3 when each is present, then the unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasId()) {
        output.writeString(1, getId());
      }
      if (hasUrlImage()) {
        output.writeString(2, getUrlImage());
      }
      if (hasName()) {
        output.writeString(3, getName());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: id "7", a 4-character ASCII name and no urlImage give (1 + 1 + 1) + (1 + 1 + 4) = 9
     * bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasId()) {
        size += CodedOutputStream
          .computeStringSize(1, getId());
      }
      if (hasUrlImage()) {
        size += CodedOutputStream
          .computeStringSize(2, getUrlImage());
      }
      if (hasName()) {
        size += CodedOutputStream
          .computeStringSize(3, getName());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static BusiTopic parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static BusiTopic parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static BusiTopic parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static BusiTopic parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static BusiTopic parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static BusiTopic parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static BusiTopic parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static BusiTopic parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static BusiTopic parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static BusiTopic parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(BusiTopic prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessage.Builder<Builder> {
      private BusiTopic result;

      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new BusiTopic();
        return builder;
      }

      protected BusiTopic internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new BusiTopic();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return BusiTopic.getDescriptor();
      }

      public BusiTopic getDefaultInstanceForType() {
        return BusiTopic.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public BusiTopic build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private BusiTopic buildParsed()
          throws InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public BusiTopic buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        BusiTopic returnMe = result;
        result = null;
        return returnMe;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof BusiTopic) {
          return mergeFrom((BusiTopic)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * As for the banner, set fields in other overwrite and unset ones leave the builder's values
       * alone.
       */
      public Builder mergeFrom(BusiTopic other) {
        if (other == BusiTopic.getDefaultInstance()) return this;
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasUrlImage()) {
          setUrlImage(other.getUrlImage());
        }
        if (other.hasName()) {
          setName(other.getName());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2; for example (3 << 3) | 2 = 26
       * selects name.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder(this.getUnknownFields());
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
              setId(input.readString());
              break;
            }
            case 18: {
              setUrlImage(input.readString());
              break;
            }
            case 26: {
              setName(input.readString());
              break;
            }
          }
        }
      }


      public boolean hasId() {
        return result.hasId();
      }
      public String getId() {
        return result.getId();
      }
      /**
       * Rejects null and marks id present, even when the value matches the default.
       */
      public Builder setId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasId = true;
        result.id_ = value;
        return this;
      }
      public Builder clearId() {
        result.hasId = false;
        result.id_ = getDefaultInstance().getId();
        return this;
      }

      public boolean hasUrlImage() {
        return result.hasUrlImage();
      }
      public String getUrlImage() {
        return result.getUrlImage();
      }
      public Builder setUrlImage(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasUrlImage = true;
        result.urlImage_ = value;
        return this;
      }
      public Builder clearUrlImage() {
        result.hasUrlImage = false;
        result.urlImage_ = getDefaultInstance().getUrlImage();
        return this;
      }

      public boolean hasName() {
        return result.hasName();
      }
      public String getName() {
        return result.getName();
      }
      public Builder setName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasName = true;
        result.name_ = value;
        return this;
      }
      /**
       * Clears name's flag and restores the default value, so writeTo leaves field 3 out.
       */
      public Builder clearName() {
        result.hasName = false;
        result.name_ = getDefaultInstance().getName();
        return this;
      }
    }
    static {
      // Finishes the default instance only after the outer initializer has set up the descriptor
      // the class reads.
      defaultInstance = new BusiTopic(true);
      BusiCollegeIndexProto.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Descriptor and accessor table for each message. The assigner callback below fills them in
   * once, and the nested classes read them through getDescriptor and
   * internalGetFieldAccessorTable.
   */
  private static Descriptors.Descriptor
    internal_static_BusiCollegeIndexProtoInfo_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_BusiCollegeIndexProtoInfo_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_BusiBanner_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_BusiBanner_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_BusiTopic_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_BusiTopic_fieldAccessorTable;

  /**
   * Returns the file descriptor, which supports reflection and lets other files list this one as a
   * dependency.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor data split across string literals and parsed by the protobuf runtime.
    // It must stay consistent with the field numbers, tags and accessor names used in the classes
    // above.
    String[] descriptorData = {
      "\n\033busiCollegeIndexProto.proto\032\014common.pr" +
      "oto\032\035busiCollegeArticleProto.proto\"\344\001\n\031Bu" +
      "siCollegeIndexProtoInfo\022\036\n\006common\030\001 \001(\0132" +
      "\016.common.Common\022 \n\013bannerArray\030\002 \003(\0132\013.B" +
      "usiBanner\022\036\n\ntopicArray\030\003 \003(\0132\n.BusiTopi" +
      "c\0228\n\022newestArticleArray\030\004 \003(\0132\034.BusiColl" +
      "egeArticleProtoInfo\022\024\n\014treasureLink\030\005 \001(" +
      "\t\022\025\n\rtreasureImage\030\006 \001(\t\"/\n\nBusiBanner\022\017" +
      "\n\007urlLink\030\001 \001(\t\022\020\n\010urlImage\030\002 \001(\t\"7\n\tBus" +
      "iTopic\022\n\n\002id\030\001 \001(\t\022\020\n\010urlImage\030\002 \001(\t\022\014\n\004" +
      "name\030\003 \001(\tB<\n#com.evlavo.wireless.entity" +
      ".protobufB\025BusiCollegeIndexProto"
    };
    // Runs once the file descriptor is built. The indexes 0, 1 and 2 given to getMessageTypes must
    // follow the order of the messages in the descriptor data. Each accessor name must match a
    // method suffix, such as Common for getCommon and hasCommon.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_BusiCollegeIndexProtoInfo_descriptor =
            getDescriptor().getMessageTypes().get(0);
          internal_static_BusiCollegeIndexProtoInfo_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
                internal_static_BusiCollegeIndexProtoInfo_descriptor,
                new String[] { "Common", "BannerArray", "TopicArray", "NewestArticleArray", "TreasureLink", "TreasureImage", },
                BusiCollegeIndexProtoInfo.class,
                BusiCollegeIndexProtoInfo.Builder.class);
          internal_static_BusiBanner_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_BusiBanner_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
                internal_static_BusiBanner_descriptor,
                new String[] { "UrlLink", "UrlImage", },
                BusiBanner.class,
                BusiBanner.Builder.class);
          internal_static_BusiTopic_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_BusiTopic_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
                internal_static_BusiTopic_descriptor,
                new String[] { "Id", "UrlImage", "Name", },
                BusiTopic.class,
                BusiTopic.Builder.class);
          // Null means no extension registry is supplied for this descriptor.
          return null;
        }
      };
    // Builds the descriptor and resolves the referenced message types against the two dependency
    // descriptors passed here, then calls the assigner.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(),
          com.evlavo.fund.common.proto.BusiCollegeArticleProto.getDescriptor(),
        }, assigner);
  }

  /**
   * The body is empty; calling any static method first runs this class's static initializer if it
   * has not run yet, and each message's static block depends on that.
   */
  public static void internalForceInit() {
  }
}
