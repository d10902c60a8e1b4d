/*
 * Defines one protocol buffer message, Simujjhb, made of a nested Common message (field 1) and 36
 * optional string fields (fields 2 to 37), plus its Builder, its binary encoding and decoding, and
 * the descriptor the library uses for reflection. Data enters through the parseFrom methods or the
 * Builder setters, which all write into one mutable result object held by a Builder; build hands
 * that object out and the Builder can no longer be used. Each field keeps a separate presence
 * flag, and only flagged fields are sized, written or merged. The outer class's static block must
 * run before descriptors are read; the message's own static block forces it with
 * internalForceInit.
 */
package com.evlavo.fund.common.proto;

import com.evlavo.fund.net.entity.proto.CommonProtos;

/**
 * Outer holder class: it owns the file-level descriptor and the Simujjhb descriptor and accessor
 * table, all filled in once by the static block at the end of the class.
 */
public final class SimujjhbProto {
  /**
   * Private constructor, so the class is never instantiated and is only a home for static members
   * and the nested message type.
   */
  private SimujjhbProto() {}
  /**
   * Does nothing because the message declares no extensions; callers can still invoke it the same
   * way as for other message files, and the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Immutable once built: no public setters exist here, and every field is written only by
   * Simujjhb.Builder, which mutates a private instance before handing it out.
   */
  public static final class Simujjhb extends
      com.google.protobuf.GeneratedMessage {
    // Use Simujjhb.newBuilder() to construct.
    private Simujjhb() {
      // Used by Builder.create for each new result; initFields makes common_ point at the Common
      // default instance, so getCommon never returns null even when field 1 is absent.
      initFields();
    }
    /**
     * Used only for the shared default instance in the static block below; it skips initFields, so
     * common_ stays null until that block calls initFields after the outer class has been
     * initialized.
     */
    private Simujjhb(boolean noInit) {}

    /**
     * Shared empty message returned by both default-instance getters; mergeFrom compares against
     * it by identity to skip merging an empty message.
     */
    private static final Simujjhb defaultInstance;
    /**
     * Static access to the shared empty instance, whose presence flags are all false and whose
     * strings hold their starting values.
     */
    public static Simujjhb getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Instance form of the default getter, needed by the library's generic code when it only holds
     * a message object and not its class.
     */
    public Simujjhb getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Reading this static field makes the JVM run the outer class's static block first if it has
      // not yet run, so the descriptor is assigned before it is returned.
      return SimujjhbProto.internal_static_Simujjhb_descriptor;
    }

    /**
     * The accessor table maps each field of the descriptor to this class's has/get methods, which
     * the library's reflective features use instead of the typed getters.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Filled in by the assigner callback in the outer static block, together with the
      // descriptor.
      return SimujjhbProto.internal_static_Simujjhb_fieldAccessorTable;
    }

    // optional .common.Common common = 1;
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Presence of field 1 is kept apart from its value: common_ holds the Common default while
     * this is false, and only a true flag makes writeTo, getSerializedSize and mergeFrom use it.
     */
    private boolean hasCommon;
    /**
     * Never null after initFields has run; it is replaced, not mutated, by the Builder's setCommon
     * and mergeCommon.
     */
    private CommonProtos.Common common_;
    public boolean hasCommon() { return hasCommon; }
    public CommonProtos.Common getCommon() { return common_; }

    // optional string hbjn = 2;
    public static final int HBJN_FIELD_NUMBER = 2;
    /**
     * Presence flag for field 2; a value set to the empty string still sets this flag and is still
     * written, while a never-set field is left out of the output entirely.
     */
    private boolean hasHbjn;
    /**
     * Starts as the empty string so the getter returns a non-null value when the field is absent;
     * clearHbjn restores this same starting value from the default instance.
     */
    private java.lang.String hbjn_ = "";
    public boolean hasHbjn() { return hasHbjn; }
    public java.lang.String getHbjn() { return hbjn_; }

    // optional string hb1y = 3;
    public static final int HB1Y_FIELD_NUMBER = 3;
    /**
     * Field 3 is encoded with tag byte 26, that is 3 shifted left by 3 bits, plus wire type 2 for
     * length-delimited data.
     */
    private boolean hasHb1Y;
    private java.lang.String hb1Y_ = "";
    public boolean hasHb1Y() { return hasHb1Y; }
    public java.lang.String getHb1Y() { return hb1Y_; }

    // optional string hb3y = 4;
    public static final int HB3Y_FIELD_NUMBER = 4;
    /**
     * Field 4 uses tag 34 (4 times 8 plus 2), the value mergeFrom switches on when it reads this
     * field back.
     */
    private boolean hasHb3Y;
    private java.lang.String hb3Y_ = "";
    public boolean hasHb3Y() { return hasHb3Y; }
    public java.lang.String getHb3Y() { return hb3Y_; }

    // optional string hb6y = 5;
    public static final int HB6Y_FIELD_NUMBER = 5;
    private boolean hasHb6Y;
    private java.lang.String hb6Y_ = "";
    public boolean hasHb6Y() { return hasHb6Y; }
    public java.lang.String getHb6Y() { return hb6Y_; }

    // optional string hb1n = 6;
    public static final int HB1N_FIELD_NUMBER = 6;
    /**
     * Field 6 uses tag 50 (6 times 8 plus 2); like every string field here its value is written as
     * a length varint followed by UTF-8 bytes.
     */
    private boolean hasHb1N;
    private java.lang.String hb1N_ = "";
    public boolean hasHb1N() { return hasHb1N; }
    public java.lang.String getHb1N() { return hb1N_; }

    // optional string hb2n = 7;
    public static final int HB2N_FIELD_NUMBER = 7;
    private boolean hasHb2N;
    private java.lang.String hb2N_ = "";
    public boolean hasHb2N() { return hasHb2N; }
    public java.lang.String getHb2N() { return hb2N_; }

    // optional string hb3n = 8;
    public static final int HB3N_FIELD_NUMBER = 8;
    private boolean hasHb3N;
    private java.lang.String hb3N_ = "";
    public boolean hasHb3N() { return hasHb3N; }
    public java.lang.String getHb3N() { return hb3N_; }

    // optional string hb5n = 9;
    public static final int HB5N_FIELD_NUMBER = 9;
    private boolean hasHb5N;
    private java.lang.String hb5N_ = "";
    public boolean hasHb5N() { return hasHb5N; }
    public java.lang.String getHb5N() { return hb5N_; }

    // optional string hbcl = 10;
    public static final int HBCL_FIELD_NUMBER = 10;
    /**
     * Field 10 uses tag 82 (10 times 8 plus 2), still a single-byte tag because it is below 128.
     */
    private boolean hasHbcl;
    private java.lang.String hbcl_ = "";
    public boolean hasHbcl() { return hasHbcl; }
    public java.lang.String getHbcl() { return hbcl_; }

    // optional string tlpmjn = 11;
    public static final int TLPMJN_FIELD_NUMBER = 11;
    /**
     * Field 11 uses tag 90; fields up to 15 keep a one-byte tag, since 15 times 8 plus 2 is 122.
     */
    private boolean hasTlpmjn;
    private java.lang.String tlpmjn_ = "";
    public boolean hasTlpmjn() { return hasTlpmjn; }
    public java.lang.String getTlpmjn() { return tlpmjn_; }

    // optional string tlpm1y = 12;
    public static final int TLPM1Y_FIELD_NUMBER = 12;
    private boolean hasTlpm1Y;
    private java.lang.String tlpm1Y_ = "";
    public boolean hasTlpm1Y() { return hasTlpm1Y; }
    public java.lang.String getTlpm1Y() { return tlpm1Y_; }

    // optional string tlpm3y = 13;
    public static final int TLPM3Y_FIELD_NUMBER = 13;
    private boolean hasTlpm3Y;
    private java.lang.String tlpm3Y_ = "";
    public boolean hasTlpm3Y() { return hasTlpm3Y; }
    public java.lang.String getTlpm3Y() { return tlpm3Y_; }

    // optional string tlpm6y = 14;
    public static final int TLPM6Y_FIELD_NUMBER = 14;
    private boolean hasTlpm6Y;
    private java.lang.String tlpm6Y_ = "";
    public boolean hasTlpm6Y() { return hasTlpm6Y; }
    public java.lang.String getTlpm6Y() { return tlpm6Y_; }

    // optional string tlpm1n = 15;
    public static final int TLPM1N_FIELD_NUMBER = 15;
    private boolean hasTlpm1N;
    private java.lang.String tlpm1N_ = "";
    public boolean hasTlpm1N() { return hasTlpm1N; }
    public java.lang.String getTlpm1N() { return tlpm1N_; }

    // optional string tlpm2n = 16;
    public static final int TLPM2N_FIELD_NUMBER = 16;
    /**
     * Field 16 is the first whose tag, 16 times 8 plus 2 = 130, reaches 128, so from here on each
     * tag takes two varint bytes on the wire.
     */
    private boolean hasTlpm2N;
    private java.lang.String tlpm2N_ = "";
    public boolean hasTlpm2N() { return hasTlpm2N; }
    public java.lang.String getTlpm2N() { return tlpm2N_; }

    // optional string tlpm3n = 17;
    public static final int TLPM3N_FIELD_NUMBER = 17;
    private boolean hasTlpm3N;
    private java.lang.String tlpm3N_ = "";
    public boolean hasTlpm3N() { return hasTlpm3N; }
    public java.lang.String getTlpm3N() { return tlpm3N_; }

    // optional string tlpm5n = 18;
    public static final int TLPM5N_FIELD_NUMBER = 18;
    private boolean hasTlpm5N;
    private java.lang.String tlpm5N_ = "";
    public boolean hasTlpm5N() { return hasTlpm5N; }
    public java.lang.String getTlpm5N() { return tlpm5N_; }

    // optional string tlpmcl = 19;
    public static final int TLPMCL_FIELD_NUMBER = 19;
    private boolean hasTlpmcl;
    private java.lang.String tlpmcl_ = "";
    public boolean hasTlpmcl() { return hasTlpmcl; }
    public java.lang.String getTlpmcl() { return tlpmcl_; }

    // optional string tlpmjnsl = 20;
    public static final int TLPMJNSL_FIELD_NUMBER = 20;
    /**
     * Field 20 uses tag 162 (20 times 8 plus 2), a two-byte varint tag.
     */
    private boolean hasTlpmjnsl;
    private java.lang.String tlpmjnsl_ = "";
    public boolean hasTlpmjnsl() { return hasTlpmjnsl; }
    public java.lang.String getTlpmjnsl() { return tlpmjnsl_; }

    // optional string tlpm1ysl = 21;
    public static final int TLPM1YSL_FIELD_NUMBER = 21;
    private boolean hasTlpm1Ysl;
    private java.lang.String tlpm1Ysl_ = "";
    public boolean hasTlpm1Ysl() { return hasTlpm1Ysl; }
    public java.lang.String getTlpm1Ysl() { return tlpm1Ysl_; }

    // optional string tlpm3ysl = 22;
    public static final int TLPM3YSL_FIELD_NUMBER = 22;
    private boolean hasTlpm3Ysl;
    private java.lang.String tlpm3Ysl_ = "";
    public boolean hasTlpm3Ysl() { return hasTlpm3Ysl; }
    public java.lang.String getTlpm3Ysl() { return tlpm3Ysl_; }

    // optional string tlpm6ysl = 23;
    public static final int TLPM6YSL_FIELD_NUMBER = 23;
    private boolean hasTlpm6Ysl;
    private java.lang.String tlpm6Ysl_ = "";
    public boolean hasTlpm6Ysl() { return hasTlpm6Ysl; }
    public java.lang.String getTlpm6Ysl() { return tlpm6Ysl_; }

    // optional string tlpm1nsl = 24;
    public static final int TLPM1NSL_FIELD_NUMBER = 24;
    private boolean hasTlpm1Nsl;
    private java.lang.String tlpm1Nsl_ = "";
    public boolean hasTlpm1Nsl() { return hasTlpm1Nsl; }
    public java.lang.String getTlpm1Nsl() { return tlpm1Nsl_; }

    // optional string tlpm2nsl = 25;
    public static final int TLPM2NSL_FIELD_NUMBER = 25;
    private boolean hasTlpm2Nsl;
    private java.lang.String tlpm2Nsl_ = "";
    public boolean hasTlpm2Nsl() { return hasTlpm2Nsl; }
    public java.lang.String getTlpm2Nsl() { return tlpm2Nsl_; }

    // optional string tlpm3nsl = 26;
    public static final int TLPM3NSL_FIELD_NUMBER = 26;
    private boolean hasTlpm3Nsl;
    private java.lang.String tlpm3Nsl_ = "";
    public boolean hasTlpm3Nsl() { return hasTlpm3Nsl; }
    public java.lang.String getTlpm3Nsl() { return tlpm3Nsl_; }

    // optional string tlpm5nsl = 27;
    public static final int TLPM5NSL_FIELD_NUMBER = 27;
    private boolean hasTlpm5Nsl;
    private java.lang.String tlpm5Nsl_ = "";
    public boolean hasTlpm5Nsl() { return hasTlpm5Nsl; }
    public java.lang.String getTlpm5Nsl() { return tlpm5Nsl_; }

    // optional string tlpmclsl = 28;
    public static final int TLPMCLSL_FIELD_NUMBER = 28;
    private boolean hasTlpmclsl;
    private java.lang.String tlpmclsl_ = "";
    public boolean hasTlpmclsl() { return hasTlpmclsl; }
    public java.lang.String getTlpmclsl() { return tlpmclsl_; }

    // optional string tlhbjn = 29;
    public static final int TLHBJN_FIELD_NUMBER = 29;
    /**
     * Field 29 uses tag 234 (29 times 8 plus 2).
     */
    private boolean hasTlhbjn;
    private java.lang.String tlhbjn_ = "";
    public boolean hasTlhbjn() { return hasTlhbjn; }
    public java.lang.String getTlhbjn() { return tlhbjn_; }

    // optional string tlhb1y = 30;
    public static final int TLHB1Y_FIELD_NUMBER = 30;
    private boolean hasTlhb1Y;
    private java.lang.String tlhb1Y_ = "";
    public boolean hasTlhb1Y() { return hasTlhb1Y; }
    public java.lang.String getTlhb1Y() { return tlhb1Y_; }

    // optional string tlhb3y = 31;
    public static final int TLHB3Y_FIELD_NUMBER = 31;
    private boolean hasTlhb3Y;
    private java.lang.String tlhb3Y_ = "";
    public boolean hasTlhb3Y() { return hasTlhb3Y; }
    public java.lang.String getTlhb3Y() { return tlhb3Y_; }

    // optional string tlhb6y = 32;
    public static final int TLHB6Y_FIELD_NUMBER = 32;
    private boolean hasTlhb6Y;
    private java.lang.String tlhb6Y_ = "";
    public boolean hasTlhb6Y() { return hasTlhb6Y; }
    public java.lang.String getTlhb6Y() { return tlhb6Y_; }

    // optional string tlhb1n = 33;
    public static final int TLHB1N_FIELD_NUMBER = 33;
    private boolean hasTlhb1N;
    private java.lang.String tlhb1N_ = "";
    public boolean hasTlhb1N() { return hasTlhb1N; }
    public java.lang.String getTlhb1N() { return tlhb1N_; }

    // optional string tlhb2n = 34;
    public static final int TLHB2N_FIELD_NUMBER = 34;
    private boolean hasTlhb2N;
    private java.lang.String tlhb2N_ = "";
    public boolean hasTlhb2N() { return hasTlhb2N; }
    public java.lang.String getTlhb2N() { return tlhb2N_; }

    // optional string tlhb3n = 35;
    public static final int TLHB3N_FIELD_NUMBER = 35;
    private boolean hasTlhb3N;
    private java.lang.String tlhb3N_ = "";
    public boolean hasTlhb3N() { return hasTlhb3N; }
    public java.lang.String getTlhb3N() { return tlhb3N_; }

    // optional string tlhb5n = 36;
    public static final int TLHB5N_FIELD_NUMBER = 36;
    private boolean hasTlhb5N;
    private java.lang.String tlhb5N_ = "";
    public boolean hasTlhb5N() { return hasTlhb5N; }
    public java.lang.String getTlhb5N() { return tlhb5N_; }

    // optional string tlhbcl = 37;
    public static final int TLHBCL_FIELD_NUMBER = 37;
    /**
     * Field 37 is the highest field number; its tag is 37 times 8 plus 2 = 298, the largest case
     * value in mergeFrom.
     */
    private boolean hasTlhbcl;
    private java.lang.String tlhbcl_ = "";
    public boolean hasTlhbcl() { return hasTlhbcl; }
    public java.lang.String getTlhbcl() { return tlhbcl_; }

    /**
     * Run by the normal constructor and, for the default instance, only after the outer class is
     * initialized, so Common's default instance is read at a safe point in class loading.
     */
    private void initFields() {
      common_ = CommonProtos.Common.getDefaultInstance();
    }
    /**
     * Always true because no field is checked here, so build and buildParsed never reject a
     * message as uninitialized.
     */
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Writes the present fields in ascending field-number order, then the unknown fields, matching
     * the byte count that getSerializedSize reports.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called first so the sizes are computed and cached; writeMessage for field 1 needs the
      // nested Common's size as its length prefix.
      getSerializedSize();
      // Field 1 goes out as tag 10, then the nested message's byte length as a varint, then the
      // nested bytes.
      if (hasCommon()) {
        output.writeMessage(1, getCommon());
      }
      // Each string field is written only when its presence flag is set, regardless of whether the
      // value is the empty string.
      if (hasHbjn()) {
        output.writeString(2, getHbjn());
      }
      if (hasHb1Y()) {
        output.writeString(3, getHb1Y());
      }
      if (hasHb3Y()) {
        output.writeString(4, getHb3Y());
      }
      if (hasHb6Y()) {
        output.writeString(5, getHb6Y());
      }
      if (hasHb1N()) {
        output.writeString(6, getHb1N());
      }
      if (hasHb2N()) {
        output.writeString(7, getHb2N());
      }
      if (hasHb3N()) {
        output.writeString(8, getHb3N());
      }
      if (hasHb5N()) {
        output.writeString(9, getHb5N());
      }
      if (hasHbcl()) {
        output.writeString(10, getHbcl());
      }
      if (hasTlpmjn()) {
        output.writeString(11, getTlpmjn());
      }
      if (hasTlpm1Y()) {
        output.writeString(12, getTlpm1Y());
      }
      if (hasTlpm3Y()) {
        output.writeString(13, getTlpm3Y());
      }
      if (hasTlpm6Y()) {
        output.writeString(14, getTlpm6Y());
      }
      if (hasTlpm1N()) {
        output.writeString(15, getTlpm1N());
      }
      if (hasTlpm2N()) {
        output.writeString(16, getTlpm2N());
      }
      if (hasTlpm3N()) {
        output.writeString(17, getTlpm3N());
      }
      if (hasTlpm5N()) {
        output.writeString(18, getTlpm5N());
      }
      if (hasTlpmcl()) {
        output.writeString(19, getTlpmcl());
      }
      // Field 20 and later write a two-byte tag, which getSerializedSize also counts through
      // computeStringSize.
      if (hasTlpmjnsl()) {
        output.writeString(20, getTlpmjnsl());
      }
      if (hasTlpm1Ysl()) {
        output.writeString(21, getTlpm1Ysl());
      }
      if (hasTlpm3Ysl()) {
        output.writeString(22, getTlpm3Ysl());
      }
      if (hasTlpm6Ysl()) {
        output.writeString(23, getTlpm6Ysl());
      }
      if (hasTlpm1Nsl()) {
        output.writeString(24, getTlpm1Nsl());
      }
      if (hasTlpm2Nsl()) {
        output.writeString(25, getTlpm2Nsl());
      }
      if (hasTlpm3Nsl()) {
        output.writeString(26, getTlpm3Nsl());
      }
      if (hasTlpm5Nsl()) {
        output.writeString(27, getTlpm5Nsl());
      }
      if (hasTlpmclsl()) {
        output.writeString(28, getTlpmclsl());
      }
      if (hasTlhbjn()) {
        output.writeString(29, getTlhbjn());
      }
      if (hasTlhb1Y()) {
        output.writeString(30, getTlhb1Y());
      }
      if (hasTlhb3Y()) {
        output.writeString(31, getTlhb3Y());
      }
      if (hasTlhb6Y()) {
        output.writeString(32, getTlhb6Y());
      }
      if (hasTlhb1N()) {
        output.writeString(33, getTlhb1N());
      }
      if (hasTlhb2N()) {
        output.writeString(34, getTlhb2N());
      }
      if (hasTlhb3N()) {
        output.writeString(35, getTlhb3N());
      }
      if (hasTlhb5N()) {
        output.writeString(36, getTlhb5N());
      }
      if (hasTlhbcl()) {
        output.writeString(37, getTlhbcl());
      }
      // Unknown fields kept from parsing are written last, so data for tags this class does not
      // know survives a parse and re-encode.
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks a size not yet computed; a real size is never negative, so any other value is taken
     * as cached.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size when present, so writeTo's call to this method costs nothing after
      // the first time.
      if (size != -1) return size;

      size = 0;
      if (hasCommon()) {
        // computeMessageSize counts the tag, the length varint and the nested message's own size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      if (hasHbjn()) {
        // computeStringSize counts the tag, the length varint and the UTF-8 bytes; for example
        // field 2 holding "ab" takes 1 + 1 + 2 = 4 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getHbjn());
      }
      if (hasHb1Y()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getHb1Y());
      }
      if (hasHb3Y()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getHb3Y());
      }
      if (hasHb6Y()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getHb6Y());
      }
      if (hasHb1N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getHb1N());
      }
      if (hasHb2N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getHb2N());
      }
      if (hasHb3N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getHb3N());
      }
      if (hasHb5N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getHb5N());
      }
      if (hasHbcl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getHbcl());
      }
      if (hasTlpmjn()) {
        // Field 11 still has a one-byte tag, so a value "ab" here also costs 1 + 1 + 2 = 4 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getTlpmjn());
      }
      if (hasTlpm1Y()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getTlpm1Y());
      }
      if (hasTlpm3Y()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getTlpm3Y());
      }
      if (hasTlpm6Y()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(14, getTlpm6Y());
      }
      if (hasTlpm1N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(15, getTlpm1N());
      }
      if (hasTlpm2N()) {
        // Field 16 has the two-byte tag 130, so a value "ab" here costs 2 + 1 + 2 = 5 bytes
        // instead of 4.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(16, getTlpm2N());
      }
      if (hasTlpm3N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(17, getTlpm3N());
      }
      if (hasTlpm5N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(18, getTlpm5N());
      }
      if (hasTlpmcl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(19, getTlpmcl());
      }
      if (hasTlpmjnsl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(20, getTlpmjnsl());
      }
      if (hasTlpm1Ysl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(21, getTlpm1Ysl());
      }
      if (hasTlpm3Ysl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(22, getTlpm3Ysl());
      }
      if (hasTlpm6Ysl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(23, getTlpm6Ysl());
      }
      if (hasTlpm1Nsl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(24, getTlpm1Nsl());
      }
      if (hasTlpm2Nsl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(25, getTlpm2Nsl());
      }
      if (hasTlpm3Nsl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(26, getTlpm3Nsl());
      }
      if (hasTlpm5Nsl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(27, getTlpm5Nsl());
      }
      if (hasTlpmclsl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(28, getTlpmclsl());
      }
      if (hasTlhbjn()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(29, getTlhbjn());
      }
      if (hasTlhb1Y()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(30, getTlhb1Y());
      }
      if (hasTlhb3Y()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(31, getTlhb3Y());
      }
      if (hasTlhb6Y()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(32, getTlhb6Y());
      }
      if (hasTlhb1N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(33, getTlhb1N());
      }
      if (hasTlhb2N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(34, getTlhb2N());
      }
      if (hasTlhb3N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(35, getTlhb3N());
      }
      if (hasTlhb5N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(36, getTlhb5N());
      }
      if (hasTlhbcl()) {
        // Field 37 likewise counts two tag bytes; a 200-byte string here costs 2 + 2 + 200 = 204
        // bytes because its length varint also needs two bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(37, getTlhbcl());
      }
      // Adds the bytes of any unknown fields, which writeTo appends after the known ones.
      size += getUnknownFields().getSerializedSize();
      // Stored in the message so later calls and writeTo reuse it; the cache lives on the built
      // object, which no setter reaches once the Builder has handed it out.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom variant builds a fresh Builder, merges the input into it and finishes with
     * buildParsed, so errors reach the caller as InvalidProtocolBufferException or IOException.
     */
    public static Simujjhb parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * The registry is passed through to nested parsing; with no extensions declared here it only
     * matters to any the library may look up.
     */
    public static Simujjhb parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Byte-array form; the whole array is read as one message.
     */
    public static Simujjhb parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Simujjhb parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the stream until it ends, so the stream must hold exactly one message and no trailing
     * data of another kind.
     */
    public static Simujjhb parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Simujjhb parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can follow each other in one stream.
     */
    public static Simujjhb parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      // mergeDelimitedFrom returns false when the stream is already at its end before a prefix,
      // which this method turns into a null result rather than an empty message.
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static Simujjhb parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Same delimited read, passing the registry through to nested parsing.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * Reads from a CodedInputStream until the stream reports tag 0 at its end.
     */
    public static Simujjhb parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Simujjhb parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * Every call gives a new Builder with its own new result object, so builders never share
     * state.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies every present field of the prototype into a new Builder; the prototype itself is not
     * changed.
     */
    public static Builder newBuilder(Simujjhb prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Starting point for a modified copy: changes go into the new Builder's result, not into this
     * message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Holds exactly one mutable Simujjhb in result, writes all setters straight into it, and gives
     * it away on build, after which result is null.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * Null once buildPartial has run, which is how clear and buildPartial detect a Builder that
       * has already been used up.
       */
      private Simujjhb result;

      // Construct using Simujjhb.newBuilder()
      private Builder() {}

      /**
       * Private factory used by newBuilder and clone, pairing each new Builder with a fresh result
       * built through the initializing constructor.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new Simujjhb();
        return builder;
      }

      /**
       * Hook the library base class calls to reach the message being built.
       */
      protected Simujjhb internalGetResult() {
        return result;
      }

      /**
       * Refuses after build, since the Builder gave its result away; otherwise it replaces result
       * with a new empty message rather than resetting each field.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new Simujjhb();
        return this;
      }

      /**
       * Produces an independent Builder holding a copy of the present fields; strings and the
       * Common value are shared, which is sound because both are immutable.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        // Same descriptor as the message class, so reflection over a Builder sees the same fields.
        return Simujjhb.getDescriptor();
      }

      public Simujjhb getDefaultInstanceForType() {
        // Returns the shared empty message, used by the library as a template.
        return Simujjhb.getDefaultInstance();
      }

      public boolean isInitialized() {
        // Delegates to the message, which always reports true.
        return result.isInitialized();
      }
      public Simujjhb build() {
        // The null check lets buildPartial report a reused Builder with its own message instead of
        // a NullPointerException from isInitialized.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      /**
       * Used only by the parse methods; any uninitialized error is recast as a parse error so
       * parse callers see a single exception type.
       */
      private Simujjhb buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Hands the result out without copying and nulls the field, so the returned message cannot
       * be changed later through this Builder.
       */
      public Simujjhb buildPartial() {
        // A second build or buildPartial call lands here and throws, since the first call already
        // gave the result away.
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // The local keeps the reference while the field is nulled on the next line.
        Simujjhb returnMe = result;
        result = null;
        return returnMe;
      }

      /**
       * Takes the typed merge when the other message is a Simujjhb; any other message type goes to
       * the base class's merge, which works field by field through descriptors.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Simujjhb) {
          return mergeFrom((Simujjhb)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges only fields present in other: strings overwrite, field 1 is merged recursively, and
       * unknown fields are added.
       */
      public Builder mergeFrom(Simujjhb other) {
        // Merging the shared empty message would change nothing, so the identity check returns at
        // once.
        if (other == Simujjhb.getDefaultInstance()) return this;
        // Field 1 goes through mergeCommon, so its sub-fields combine with the current ones
        // instead of replacing the whole Common value.
        if (other.hasCommon()) {
          mergeCommon(other.getCommon());
        }
        // Absent fields in other leave this Builder's value as it is: with hbjn "x" here, an other
        // without hbjn keeps "x", while an other with hbjn "y" gives "y".
        if (other.hasHbjn()) {
          setHbjn(other.getHbjn());
        }
        if (other.hasHb1Y()) {
          setHb1Y(other.getHb1Y());
        }
        if (other.hasHb3Y()) {
          setHb3Y(other.getHb3Y());
        }
        if (other.hasHb6Y()) {
          setHb6Y(other.getHb6Y());
        }
        if (other.hasHb1N()) {
          setHb1N(other.getHb1N());
        }
        if (other.hasHb2N()) {
          setHb2N(other.getHb2N());
        }
        if (other.hasHb3N()) {
          setHb3N(other.getHb3N());
        }
        if (other.hasHb5N()) {
          setHb5N(other.getHb5N());
        }
        if (other.hasHbcl()) {
          setHbcl(other.getHbcl());
        }
        if (other.hasTlpmjn()) {
          setTlpmjn(other.getTlpmjn());
        }
        if (other.hasTlpm1Y()) {
          setTlpm1Y(other.getTlpm1Y());
        }
        if (other.hasTlpm3Y()) {
          setTlpm3Y(other.getTlpm3Y());
        }
        if (other.hasTlpm6Y()) {
          setTlpm6Y(other.getTlpm6Y());
        }
        if (other.hasTlpm1N()) {
          setTlpm1N(other.getTlpm1N());
        }
        if (other.hasTlpm2N()) {
          setTlpm2N(other.getTlpm2N());
        }
        if (other.hasTlpm3N()) {
          setTlpm3N(other.getTlpm3N());
        }
        if (other.hasTlpm5N()) {
          setTlpm5N(other.getTlpm5N());
        }
        if (other.hasTlpmcl()) {
          setTlpmcl(other.getTlpmcl());
        }
        if (other.hasTlpmjnsl()) {
          setTlpmjnsl(other.getTlpmjnsl());
        }
        if (other.hasTlpm1Ysl()) {
          setTlpm1Ysl(other.getTlpm1Ysl());
        }
        if (other.hasTlpm3Ysl()) {
          setTlpm3Ysl(other.getTlpm3Ysl());
        }
        if (other.hasTlpm6Ysl()) {
          setTlpm6Ysl(other.getTlpm6Ysl());
        }
        if (other.hasTlpm1Nsl()) {
          setTlpm1Nsl(other.getTlpm1Nsl());
        }
        if (other.hasTlpm2Nsl()) {
          setTlpm2Nsl(other.getTlpm2Nsl());
        }
        if (other.hasTlpm3Nsl()) {
          setTlpm3Nsl(other.getTlpm3Nsl());
        }
        if (other.hasTlpm5Nsl()) {
          setTlpm5Nsl(other.getTlpm5Nsl());
        }
        if (other.hasTlpmclsl()) {
          setTlpmclsl(other.getTlpmclsl());
        }
        if (other.hasTlhbjn()) {
          setTlhbjn(other.getTlhbjn());
        }
        if (other.hasTlhb1Y()) {
          setTlhb1Y(other.getTlhb1Y());
        }
        if (other.hasTlhb3Y()) {
          setTlhb3Y(other.getTlhb3Y());
        }
        if (other.hasTlhb6Y()) {
          setTlhb6Y(other.getTlhb6Y());
        }
        if (other.hasTlhb1N()) {
          setTlhb1N(other.getTlhb1N());
        }
        if (other.hasTlhb2N()) {
          setTlhb2N(other.getTlhb2N());
        }
        if (other.hasTlhb3N()) {
          setTlhb3N(other.getTlhb3N());
        }
        if (other.hasTlhb5N()) {
          setTlhb5N(other.getTlhb5N());
        }
        if (other.hasTlhbcl()) {
          setTlhbcl(other.getTlhbcl());
        }
        // Unknown fields from other are merged in, so fields this class does not know are carried
        // over too.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Seeded with the unknown fields already held, so repeated merges keep earlier unknown
        // data and add to it.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // Each tag is the field number shifted left by 3 bits, plus the wire type; readTag
          // returns 0 once the input is exhausted.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means end of input; the gathered unknown fields are stored before returning.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            // Any tag not listed below, including a known field number sent with a different wire
            // type, such as tag 16 for field 2 as a varint, is kept as an unknown field.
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
            // Tag 10 is field 1 (1 times 8 plus 2), the nested Common message.
            case 10: {
              CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
              // Starting from the current Common means a field 1 that appears twice in the input
              // is merged, not replaced by the later copy.
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              // Reads the length prefix and then that many bytes into subBuilder, using the same
              // registry.
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial is enough here because Common is not checked for initialization at
              // this point.
              setCommon(subBuilder.buildPartial());
              break;
            }
            case 18: {
              // Tag 18 is field 2 (2 times 8 plus 2); if the field occurs more than once, the last
              // value read wins.
              setHbjn(input.readString());
              break;
            }
            case 26: {
              setHb1Y(input.readString());
              break;
            }
            case 34: {
              setHb3Y(input.readString());
              break;
            }
            case 42: {
              setHb6Y(input.readString());
              break;
            }
            case 50: {
              setHb1N(input.readString());
              break;
            }
            case 58: {
              setHb2N(input.readString());
              break;
            }
            case 66: {
              setHb3N(input.readString());
              break;
            }
            case 74: {
              setHb5N(input.readString());
              break;
            }
            case 82: {
              setHbcl(input.readString());
              break;
            }
            case 90: {
              setTlpmjn(input.readString());
              break;
            }
            case 98: {
              setTlpm1Y(input.readString());
              break;
            }
            case 106: {
              setTlpm3Y(input.readString());
              break;
            }
            case 114: {
              setTlpm6Y(input.readString());
              break;
            }
            case 122: {
              setTlpm1N(input.readString());
              break;
            }
            case 130: {
              // Tag 130 is field 16, the first case whose tag was read from a two-byte varint.
              setTlpm2N(input.readString());
              break;
            }
            case 138: {
              setTlpm3N(input.readString());
              break;
            }
            case 146: {
              setTlpm5N(input.readString());
              break;
            }
            case 154: {
              setTlpmcl(input.readString());
              break;
            }
            case 162: {
              setTlpmjnsl(input.readString());
              break;
            }
            case 170: {
              setTlpm1Ysl(input.readString());
              break;
            }
            case 178: {
              setTlpm3Ysl(input.readString());
              break;
            }
            case 186: {
              setTlpm6Ysl(input.readString());
              break;
            }
            case 194: {
              setTlpm1Nsl(input.readString());
              break;
            }
            case 202: {
              setTlpm2Nsl(input.readString());
              break;
            }
            case 210: {
              setTlpm3Nsl(input.readString());
              break;
            }
            case 218: {
              setTlpm5Nsl(input.readString());
              break;
            }
            case 226: {
              setTlpmclsl(input.readString());
              break;
            }
            case 234: {
              setTlhbjn(input.readString());
              break;
            }
            case 242: {
              setTlhb1Y(input.readString());
              break;
            }
            case 250: {
              setTlhb3Y(input.readString());
              break;
            }
            case 258: {
              setTlhb6Y(input.readString());
              break;
            }
            case 266: {
              setTlhb1N(input.readString());
              break;
            }
            case 274: {
              setTlhb2N(input.readString());
              break;
            }
            case 282: {
              setTlhb3N(input.readString());
              break;
            }
            case 290: {
              setTlhb5N(input.readString());
              break;
            }
            case 298: {
              // Tag 298 is field 37 (37 times 8 plus 2), the last known field.
              setTlhbcl(input.readString());
              break;
            }
          }
        }
      }


      // optional .common.Common common = 1;
      public boolean hasCommon() {
        // Builder getters read through to result, so they throw a NullPointerException once build
        // has nulled it.
        return result.hasCommon();
      }
      public CommonProtos.Common getCommon() {
        return result.getCommon();
      }
      /**
       * Rejects null before touching result, so a failed call leaves the presence flag and value
       * as they were.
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
       * Builds the given Builder now, which uses that Builder up; a null argument throws a
       * NullPointerException at the call to build.
       */
      public Builder setCommon(CommonProtos.Common.Builder builderForValue) {
        result.hasCommon = true;
        result.common_ = builderForValue.build();
        return this;
      }
      /**
       * Merges a new Common into the current one when a real value is already set, otherwise just
       * stores it; the presence flag ends up true either way.
       */
      public Builder mergeCommon(CommonProtos.Common value) {
        // The identity test against Common's default instance treats a present but empty Common
        // like an absent one, so plain assignment is used.
        if (result.hasCommon() &&
            result.common_ != CommonProtos.Common.getDefaultInstance()) {
          // Creates a merged copy, so the old Common object, possibly shared with another message,
          // is not changed.
          result.common_ =
            CommonProtos.Common.newBuilder(result.common_).mergeFrom(value).buildPartial();
        } else {
          // With no current value there is nothing to merge, so the new Common is stored as it is.
          result.common_ = value;
        }
        result.hasCommon = true;
        return this;
      }
      /**
       * Clears the flag and restores the default Common, so getCommon still returns a non-null
       * value and writeTo skips field 1.
       */
      public Builder clearCommon() {
        result.hasCommon = false;
        result.common_ = CommonProtos.Common.getDefaultInstance();
        return this;
      }

      // optional string hbjn = 2;
      public boolean hasHbjn() {
        return result.hasHbjn();
      }
      public java.lang.String getHbjn() {
        return result.getHbjn();
      }
      /**
       * The null check runs before any state changes, so a rejected call leaves field 2 unset if
       * it was unset.
       */
      public Builder setHbjn(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasHbjn = true;
        result.hbjn_ = value;
        return this;
      }
      /**
       * Resets both the flag and the value; the value comes from the default instance, so it
       * matches what a fresh message holds.
       */
      public Builder clearHbjn() {
        result.hasHbjn = false;
        result.hbjn_ = getDefaultInstance().getHbjn();
        return this;
      }

      // optional string hb1y = 3;
      public boolean hasHb1Y() {
        return result.hasHb1Y();
      }
      public java.lang.String getHb1Y() {
        return result.getHb1Y();
      }
      /**
       * Same pattern as every string setter: reject null, set the flag, store the value in result.
       */
      public Builder setHb1Y(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasHb1Y = true;
        result.hb1Y_ = value;
        return this;
      }
      public Builder clearHb1Y() {
        result.hasHb1Y = false;
        result.hb1Y_ = getDefaultInstance().getHb1Y();
        return this;
      }

      // optional string hb3y = 4;
      public boolean hasHb3Y() {
        return result.hasHb3Y();
      }
      public java.lang.String getHb3Y() {
        return result.getHb3Y();
      }
      public Builder setHb3Y(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasHb3Y = true;
        result.hb3Y_ = value;
        return this;
      }
      public Builder clearHb3Y() {
        result.hasHb3Y = false;
        result.hb3Y_ = getDefaultInstance().getHb3Y();
        return this;
      }

      // optional string hb6y = 5;
      public boolean hasHb6Y() {
        return result.hasHb6Y();
      }
      public java.lang.String getHb6Y() {
        return result.getHb6Y();
      }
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

      // optional string hb1n = 6;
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

      // optional string hb2n = 7;
      public boolean hasHb2N() {
        return result.hasHb2N();
      }
      public java.lang.String getHb2N() {
        return result.getHb2N();
      }
      public Builder setHb2N(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasHb2N = true;
        result.hb2N_ = value;
        return this;
      }
      public Builder clearHb2N() {
        result.hasHb2N = false;
        result.hb2N_ = getDefaultInstance().getHb2N();
        return this;
      }

      // optional string hb3n = 8;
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

      // optional string hb5n = 9;
      public boolean hasHb5N() {
        return result.hasHb5N();
      }
      public java.lang.String getHb5N() {
        return result.getHb5N();
      }
      public Builder setHb5N(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasHb5N = true;
        result.hb5N_ = value;
        return this;
      }
      public Builder clearHb5N() {
        result.hasHb5N = false;
        result.hb5N_ = getDefaultInstance().getHb5N();
        return this;
      }

      // optional string hbcl = 10;
      public boolean hasHbcl() {
        return result.hasHbcl();
      }
      public java.lang.String getHbcl() {
        return result.getHbcl();
      }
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

      // optional string tlpmjn = 11;
      public boolean hasTlpmjn() {
        return result.hasTlpmjn();
      }
      public java.lang.String getTlpmjn() {
        return result.getTlpmjn();
      }
      /**
       * Setting field 11 marks it present, so writeTo emits it with its one-byte tag even when the
       * value is empty.
       */
      public Builder setTlpmjn(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpmjn = true;
        result.tlpmjn_ = value;
        return this;
      }
      /**
       * Clearing field 11 means writeTo and getSerializedSize both skip it, keeping the cached
       * size and the written bytes in step.
       */
      public Builder clearTlpmjn() {
        result.hasTlpmjn = false;
        result.tlpmjn_ = getDefaultInstance().getTlpmjn();
        return this;
      }

      // optional string tlpm1y = 12;
      public boolean hasTlpm1Y() {
        return result.hasTlpm1Y();
      }
      public java.lang.String getTlpm1Y() {
        return result.getTlpm1Y();
      }
      public Builder setTlpm1Y(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpm1Y = true;
        result.tlpm1Y_ = value;
        return this;
      }
      public Builder clearTlpm1Y() {
        result.hasTlpm1Y = false;
        result.tlpm1Y_ = getDefaultInstance().getTlpm1Y();
        return this;
      }

      // optional string tlpm3y = 13;
      public boolean hasTlpm3Y() {
        return result.hasTlpm3Y();
      }
      public java.lang.String getTlpm3Y() {
        return result.getTlpm3Y();
      }
      public Builder setTlpm3Y(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpm3Y = true;
        result.tlpm3Y_ = value;
        return this;
      }
      public Builder clearTlpm3Y() {
        result.hasTlpm3Y = false;
        result.tlpm3Y_ = getDefaultInstance().getTlpm3Y();
        return this;
      }

      // optional string tlpm6y = 14;
      public boolean hasTlpm6Y() {
        return result.hasTlpm6Y();
      }
      public java.lang.String getTlpm6Y() {
        return result.getTlpm6Y();
      }
      public Builder setTlpm6Y(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpm6Y = true;
        result.tlpm6Y_ = value;
        return this;
      }
      public Builder clearTlpm6Y() {
        result.hasTlpm6Y = false;
        result.tlpm6Y_ = getDefaultInstance().getTlpm6Y();
        return this;
      }

      // optional string tlpm1n = 15;
      public boolean hasTlpm1N() {
        return result.hasTlpm1N();
      }
      public java.lang.String getTlpm1N() {
        return result.getTlpm1N();
      }
      public Builder setTlpm1N(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpm1N = true;
        result.tlpm1N_ = value;
        return this;
      }
      public Builder clearTlpm1N() {
        result.hasTlpm1N = false;
        result.tlpm1N_ = getDefaultInstance().getTlpm1N();
        return this;
      }

      // optional string tlpm2n = 16;
      public boolean hasTlpm2N() {
        return result.hasTlpm2N();
      }
      public java.lang.String getTlpm2N() {
        return result.getTlpm2N();
      }
      public Builder setTlpm2N(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpm2N = true;
        result.tlpm2N_ = value;
        return this;
      }
      public Builder clearTlpm2N() {
        result.hasTlpm2N = false;
        result.tlpm2N_ = getDefaultInstance().getTlpm2N();
        return this;
      }

      // optional string tlpm3n = 17;
      public boolean hasTlpm3N() {
        return result.hasTlpm3N();
      }
      public java.lang.String getTlpm3N() {
        return result.getTlpm3N();
      }
      public Builder setTlpm3N(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpm3N = true;
        result.tlpm3N_ = value;
        return this;
      }
      public Builder clearTlpm3N() {
        result.hasTlpm3N = false;
        result.tlpm3N_ = getDefaultInstance().getTlpm3N();
        return this;
      }

      // optional string tlpm5n = 18;
      public boolean hasTlpm5N() {
        return result.hasTlpm5N();
      }
      public java.lang.String getTlpm5N() {
        return result.getTlpm5N();
      }
      public Builder setTlpm5N(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpm5N = true;
        result.tlpm5N_ = value;
        return this;
      }
      public Builder clearTlpm5N() {
        result.hasTlpm5N = false;
        result.tlpm5N_ = getDefaultInstance().getTlpm5N();
        return this;
      }

      // optional string tlpmcl = 19;
      public boolean hasTlpmcl() {
        return result.hasTlpmcl();
      }
      public java.lang.String getTlpmcl() {
        return result.getTlpmcl();
      }
      public Builder setTlpmcl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpmcl = true;
        result.tlpmcl_ = value;
        return this;
      }
      public Builder clearTlpmcl() {
        result.hasTlpmcl = false;
        result.tlpmcl_ = getDefaultInstance().getTlpmcl();
        return this;
      }

      // optional string tlpmjnsl = 20;
      public boolean hasTlpmjnsl() {
        return result.hasTlpmjnsl();
      }
      public java.lang.String getTlpmjnsl() {
        return result.getTlpmjnsl();
      }
      /**
       * Field 20 is stored the same way; its two-byte tag matters only at encoding time.
       */
      public Builder setTlpmjnsl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpmjnsl = true;
        result.tlpmjnsl_ = value;
        return this;
      }
      public Builder clearTlpmjnsl() {
        result.hasTlpmjnsl = false;
        result.tlpmjnsl_ = getDefaultInstance().getTlpmjnsl();
        return this;
      }

      // optional string tlpm1ysl = 21;
      public boolean hasTlpm1Ysl() {
        return result.hasTlpm1Ysl();
      }
      public java.lang.String getTlpm1Ysl() {
        return result.getTlpm1Ysl();
      }
      public Builder setTlpm1Ysl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpm1Ysl = true;
        result.tlpm1Ysl_ = value;
        return this;
      }
      public Builder clearTlpm1Ysl() {
        result.hasTlpm1Ysl = false;
        result.tlpm1Ysl_ = getDefaultInstance().getTlpm1Ysl();
        return this;
      }

      // optional string tlpm3ysl = 22;
      public boolean hasTlpm3Ysl() {
        return result.hasTlpm3Ysl();
      }
      public java.lang.String getTlpm3Ysl() {
        return result.getTlpm3Ysl();
      }
      public Builder setTlpm3Ysl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpm3Ysl = true;
        result.tlpm3Ysl_ = value;
        return this;
      }
      public Builder clearTlpm3Ysl() {
        result.hasTlpm3Ysl = false;
        result.tlpm3Ysl_ = getDefaultInstance().getTlpm3Ysl();
        return this;
      }

      // optional string tlpm6ysl = 23;
      public boolean hasTlpm6Ysl() {
        return result.hasTlpm6Ysl();
      }
      public java.lang.String getTlpm6Ysl() {
        return result.getTlpm6Ysl();
      }
      public Builder setTlpm6Ysl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpm6Ysl = true;
        result.tlpm6Ysl_ = value;
        return this;
      }
      public Builder clearTlpm6Ysl() {
        result.hasTlpm6Ysl = false;
        result.tlpm6Ysl_ = getDefaultInstance().getTlpm6Ysl();
        return this;
      }

      // optional string tlpm1nsl = 24;
      public boolean hasTlpm1Nsl() {
        return result.hasTlpm1Nsl();
      }
      public java.lang.String getTlpm1Nsl() {
        return result.getTlpm1Nsl();
      }
      public Builder setTlpm1Nsl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpm1Nsl = true;
        result.tlpm1Nsl_ = value;
        return this;
      }
      public Builder clearTlpm1Nsl() {
        result.hasTlpm1Nsl = false;
        result.tlpm1Nsl_ = getDefaultInstance().getTlpm1Nsl();
        return this;
      }

      // optional string tlpm2nsl = 25;
      public boolean hasTlpm2Nsl() {
        return result.hasTlpm2Nsl();
      }
      public java.lang.String getTlpm2Nsl() {
        return result.getTlpm2Nsl();
      }
      public Builder setTlpm2Nsl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpm2Nsl = true;
        result.tlpm2Nsl_ = value;
        return this;
      }
      public Builder clearTlpm2Nsl() {
        result.hasTlpm2Nsl = false;
        result.tlpm2Nsl_ = getDefaultInstance().getTlpm2Nsl();
        return this;
      }

      // optional string tlpm3nsl = 26;
      public boolean hasTlpm3Nsl() {
        return result.hasTlpm3Nsl();
      }
      public java.lang.String getTlpm3Nsl() {
        return result.getTlpm3Nsl();
      }
      public Builder setTlpm3Nsl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpm3Nsl = true;
        result.tlpm3Nsl_ = value;
        return this;
      }
      public Builder clearTlpm3Nsl() {
        result.hasTlpm3Nsl = false;
        result.tlpm3Nsl_ = getDefaultInstance().getTlpm3Nsl();
        return this;
      }

      // optional string tlpm5nsl = 27;
      public boolean hasTlpm5Nsl() {
        return result.hasTlpm5Nsl();
      }
      public java.lang.String getTlpm5Nsl() {
        return result.getTlpm5Nsl();
      }
      public Builder setTlpm5Nsl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpm5Nsl = true;
        result.tlpm5Nsl_ = value;
        return this;
      }
      public Builder clearTlpm5Nsl() {
        result.hasTlpm5Nsl = false;
        result.tlpm5Nsl_ = getDefaultInstance().getTlpm5Nsl();
        return this;
      }

      // optional string tlpmclsl = 28;
      public boolean hasTlpmclsl() {
        return result.hasTlpmclsl();
      }
      public java.lang.String getTlpmclsl() {
        return result.getTlpmclsl();
      }
      public Builder setTlpmclsl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlpmclsl = true;
        result.tlpmclsl_ = value;
        return this;
      }
      public Builder clearTlpmclsl() {
        result.hasTlpmclsl = false;
        result.tlpmclsl_ = getDefaultInstance().getTlpmclsl();
        return this;
      }

      // optional string tlhbjn = 29;
      public boolean hasTlhbjn() {
        return result.hasTlhbjn();
      }
      public java.lang.String getTlhbjn() {
        return result.getTlhbjn();
      }
      /**
       * Field 29 setter; a later setTlhbjn or a later occurrence in parsed input replaces the
       * value rather than adding to it.
       */
      public Builder setTlhbjn(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlhbjn = true;
        result.tlhbjn_ = value;
        return this;
      }
      public Builder clearTlhbjn() {
        result.hasTlhbjn = false;
        result.tlhbjn_ = getDefaultInstance().getTlhbjn();
        return this;
      }

      // optional string tlhb1y = 30;
      public boolean hasTlhb1Y() {
        return result.hasTlhb1Y();
      }
      public java.lang.String getTlhb1Y() {
        return result.getTlhb1Y();
      }
      public Builder setTlhb1Y(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlhb1Y = true;
        result.tlhb1Y_ = value;
        return this;
      }
      public Builder clearTlhb1Y() {
        result.hasTlhb1Y = false;
        result.tlhb1Y_ = getDefaultInstance().getTlhb1Y();
        return this;
      }

      // optional string tlhb3y = 31;
      public boolean hasTlhb3Y() {
        return result.hasTlhb3Y();
      }
      public java.lang.String getTlhb3Y() {
        return result.getTlhb3Y();
      }
      public Builder setTlhb3Y(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlhb3Y = true;
        result.tlhb3Y_ = value;
        return this;
      }
      public Builder clearTlhb3Y() {
        result.hasTlhb3Y = false;
        result.tlhb3Y_ = getDefaultInstance().getTlhb3Y();
        return this;
      }

      // optional string tlhb6y = 32;
      public boolean hasTlhb6Y() {
        return result.hasTlhb6Y();
      }
      public java.lang.String getTlhb6Y() {
        return result.getTlhb6Y();
      }
      public Builder setTlhb6Y(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlhb6Y = true;
        result.tlhb6Y_ = value;
        return this;
      }
      public Builder clearTlhb6Y() {
        result.hasTlhb6Y = false;
        result.tlhb6Y_ = getDefaultInstance().getTlhb6Y();
        return this;
      }

      // optional string tlhb1n = 33;
      public boolean hasTlhb1N() {
        return result.hasTlhb1N();
      }
      public java.lang.String getTlhb1N() {
        return result.getTlhb1N();
      }
      public Builder setTlhb1N(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlhb1N = true;
        result.tlhb1N_ = value;
        return this;
      }
      public Builder clearTlhb1N() {
        result.hasTlhb1N = false;
        result.tlhb1N_ = getDefaultInstance().getTlhb1N();
        return this;
      }

      // optional string tlhb2n = 34;
      public boolean hasTlhb2N() {
        return result.hasTlhb2N();
      }
      public java.lang.String getTlhb2N() {
        return result.getTlhb2N();
      }
      public Builder setTlhb2N(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlhb2N = true;
        result.tlhb2N_ = value;
        return this;
      }
      public Builder clearTlhb2N() {
        result.hasTlhb2N = false;
        result.tlhb2N_ = getDefaultInstance().getTlhb2N();
        return this;
      }

      // optional string tlhb3n = 35;
      public boolean hasTlhb3N() {
        return result.hasTlhb3N();
      }
      public java.lang.String getTlhb3N() {
        return result.getTlhb3N();
      }
      public Builder setTlhb3N(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlhb3N = true;
        result.tlhb3N_ = value;
        return this;
      }
      public Builder clearTlhb3N() {
        result.hasTlhb3N = false;
        result.tlhb3N_ = getDefaultInstance().getTlhb3N();
        return this;
      }

      // optional string tlhb5n = 36;
      public boolean hasTlhb5N() {
        return result.hasTlhb5N();
      }
      public java.lang.String getTlhb5N() {
        return result.getTlhb5N();
      }
      public Builder setTlhb5N(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlhb5N = true;
        result.tlhb5N_ = value;
        return this;
      }
      public Builder clearTlhb5N() {
        result.hasTlhb5N = false;
        result.tlhb5N_ = getDefaultInstance().getTlhb5N();
        return this;
      }

      // optional string tlhbcl = 37;
      public boolean hasTlhbcl() {
        return result.hasTlhbcl();
      }
      public java.lang.String getTlhbcl() {
        return result.getTlhbcl();
      }
      /**
       * Setter for the highest field, 37; the value is stored by reference, which is fine since
       * strings cannot change.
       */
      public Builder setTlhbcl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTlhbcl = true;
        result.tlhbcl_ = value;
        return this;
      }
      /**
       * After this the field is absent again, and a merge from this message will no longer
       * overwrite field 37 in the target.
       */
      public Builder clearTlhbcl() {
        result.hasTlhbcl = false;
        result.tlhbcl_ = getDefaultInstance().getTlhbcl();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:Simujjhb)
    }

    static {
      // Created without initFields, because Common's default instance must not be read until the
      // outer class has been initialized.
      defaultInstance = new Simujjhb(true);
      // The method is empty; calling it only makes the JVM run SimujjhbProto's static block if it
      // has not already run, so the descriptors exist.
      SimujjhbProto.internalForceInit();
      // Now that initialization has been forced, common_ is set to Common's default, so the
      // default instance also never returns null from getCommon.
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:Simujjhb)
  }

  /**
   * Assigned once by the assigner callback below and read by the message's getDescriptor.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_Simujjhb_descriptor;
  /**
   * Assigned right after the descriptor, since the table is built from it.
   */
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Simujjhb_fieldAccessorTable;

  /**
   * Returns the file descriptor; reading it first triggers this class's static block if that has
   * not run.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the message file, split over two array pieces because of string
    // constant size limits; the library joins and parses them.
    java.lang.String[] descriptorData = {
      "\n\016simujjhb.proto\032\014common.proto\"\352\004\n\010Simuj" +
      "jhb\022\036\n\006common\030\001 \001(\0132\016.common.Common\022\014\n\004h" +
      "bjn\030\002 \001(\t\022\014\n\004hb1y\030\003 \001(\t\022\014\n\004hb3y\030\004 \001(\t\022\014" +
      "\n\004hb6y\030\005 \001(\t\022\014\n\004hb1n\030\006 \001(\t\022\014\n\004hb2n\030\007 \001(\t" +
      "\022\014\n\004hb3n\030\010 \001(\t\022\014\n\004hb5n\030\t \001(\t\022\014\n\004hbcl\030\n \001(" +
      "\t\022\016\n\006tlpmjn\030\013 \001(\t\022\016\n\006tlpm1y\030\014 \001(\t\022\016\n\006tlpm" +
      "3y\030\r \001(\t\022\016\n\006tlpm6y\030\016 \001(\t\022\016\n\006tlpm1n\030\017 \001(\t\022\016" +
      "\n\006tlpm2n\030\020 \001(\t\022\016\n\006tlpm3n\030\021 \001(\t\022\016\n\006tlpm5n\030" +
      "\022 \001(\t\022\016\n\006tlpmcl\030\023 \001(\t\022\020\n\010tlpmjnsl\030\024 \001(\t\022\020",
      "\n\010tlpm1ysl\030\025 \001(\t\022\020\n\010tlpm3ysl\030\026 \001(\t\022\020\n\010tlp" +
      "m6ysl\030\027 \001(\t\022\020\n\010tlpm1nsl\030\030 \001(\t\022\020\n\010tlpm2nsl" +
      "\030\031 \001(\t\022\020\n\010tlpm3nsl\030\032 \001(\t\022\020\n\010tlpm5nsl\030\033 \001(" +
      "\t\022\020\n\010tlpmclsl\030\034 \001(\t\022\016\n\006tlhbjn\030\035 \001(\t\022\016\n\006tl" +
      "hb1y\030\036 \001(\t\022\016\n\006tlhb3y\030\037 \001(\t\022\016\n\006tlhb6y\030  \001(" +
      "\t\022\016\n\006tlhb1n\030! \001(\t\022\016\n\006tlhb2n\030\" \001(\t\022\016\n\006tlhb" +
      "3n\030# \001(\t\022\016\n\006tlhb5n\030$ \001(\t\022\016\n\006tlhbcl\030% \001(\tB" +
      "4\n#com.evlavo.wireless.entity.protobufB\r" +
      "SimujjhbProto"
    };
    // Callback the library invokes once the file descriptor is built, to store it and the parts
    // derived from it in this class's static fields.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // Stored first because getDescriptor, used on the next line, returns this field.
          descriptor = root;
          // The file defines one message type, so index 0 is Simujjhb's descriptor.
          internal_static_Simujjhb_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names must follow the descriptor's field order, from Common for field 1 to Tlhbcl
          // for field 37; the library finds each field's methods by these names through
          // reflection.
          internal_static_Simujjhb_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_Simujjhb_descriptor,
              new java.lang.String[] { "Common", "Hbjn", "Hb1Y", "Hb3Y", "Hb6Y", "Hb1N", "Hb2N", "Hb3N", "Hb5N", "Hbcl", "Tlpmjn", "Tlpm1Y", "Tlpm3Y", "Tlpm6Y", "Tlpm1N", "Tlpm2N", "Tlpm3N", "Tlpm5N", "Tlpmcl", "Tlpmjnsl", "Tlpm1Ysl", "Tlpm3Ysl", "Tlpm6Ysl", "Tlpm1Nsl", "Tlpm2Nsl", "Tlpm3Nsl", "Tlpm5Nsl", "Tlpmclsl", "Tlhbjn", "Tlhb1Y", "Tlhb3Y", "Tlhb6Y", "Tlhb1N", "Tlhb2N", "Tlhb3N", "Tlhb5N", "Tlhbcl", },
              Simujjhb.class,
              Simujjhb.Builder.class);
          // Returning null means there are no extensions to register for this file.
          return null;
        }
      };
    // Parses the serialized descriptor, resolves its dependency on the Common message's file
    // through the array passed here, and then calls the assigner.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          CommonProtos.getDescriptor(),
        }, assigner);
  }

  /**
   * Empty on purpose; its only effect is that calling it initializes this class, which the
   * message's static block depends on.
   */
  public static void internalForceInit() {}

  // @@protoc_insertion_point(outer_class_scope)
}
