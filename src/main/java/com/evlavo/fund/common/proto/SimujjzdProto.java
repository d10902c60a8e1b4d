/*
 * Declares a protocol buffer message type with one embedded Common message (field 1) and
 * twenty-six optional string fields (fields 2 to 27), along with the holder that builds its
 * descriptor. The holder's static block rebuilds the file descriptor from serialized data and a
 * callback stores the message descriptor and a reflective accessor table in static fields.
 * Messages are filled through a single-use Builder that writes straight into a private result
 * object and then hands it out. Parsing goes from parseFrom to Builder.mergeFrom, which reads tag
 * by tag, and then to buildParsed; output runs through getSerializedSize and writeTo. The message
 * class's static block forces the holder to initialize before the shared default instance is
 * finished.
 */
package com.evlavo.fund.common.proto;

/**
 * Holds file-level descriptor state in static fields that are filled once, while the class is
 * being initialized.
 */
public final class SimujjzdProto {

  /**
   * Private, so the holder is never instantiated; every member is static.
   */
  private SimujjzdProto() {}

  /**
   * The body is empty, so passing a registry here adds nothing to it.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  /**
   * Has no body; calling it is enough to make the JVM run this class's static initializer if it
   * has not run yet, which the message class relies on at the end of its own static block.
   */
  public static void internalForceInit() {}

  /**
   * Returns the descriptor stored by the assigner callback; it stays null until the static block
   * below has built it.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  /**
   * Set exactly once, inside assignDescriptors, and read by getDescriptor and through it by the
   * message type lookup.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  /**
   * Descriptor of the message type, returned by Simujjzd.getDescriptor and used by the reflective
   * field accessors.
   */
  private static com.google.protobuf.Descriptors.Descriptor
      internal_static_Simujjzd_descriptor;
  /**
   * Maps descriptor fields to accessor methods on Simujjzd and its Builder; reflective access
   * through GeneratedMessage, such as getField and setField, goes through this table.
   */
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Simujjzd_fieldAccessorTable;
  static {
    // Serialized form of the file descriptor, written as escaped string literals and concatenated;
    // the library turns the characters back into bytes and parses them. The field names, numbers
    // and types encoded here must agree with the tags, accessors and accessor-name list in this
    // file, so editing one side alone breaks parsing or reflection.
    java.lang.String[] descriptorData = {
      "\n\016simujjzd.proto\032\014common.proto\"\310\003\n\010Simu" +
      "jjzd\022\036\n\006common\030\001 \001(\0132\016.common.Common\022\014\n\004" +
      "fynl\030\002 \001(\t\022\014\n\004jgnl\030\003 \001(\t\022\f\n\004pj1n\030\004 \001(\t\022\f" +
      "\n\004pj3n\030\005 \001(\t\022\f\n\004pj5n\030\006 \001(\t\022\r\n\005nhsyl\030\007 \001(" +
      "\t\022\r\n\005nhbdl\030\010 \001(\t\022\f\n\004xpbl\030\t \001(\t\022\f\n\004zdhc\030" +
      "\n \001(\t\022\020\n\010calmarbl\030\013 \001(\t\022\022\n\nclhs300xgx\030\014 \001" +
      "(\t\022\f\n\004tzsl\030\r \001(\t\022\r\n\005pjsyb\030\016 \001(\t\022\020\n\010nhsy" +
      "l300\030\017 \001(\t\022\020\n\010nhbdl300\030\020 \001(\t\022\017\n\007xpbl300\030" +
      "\021 \001(\t\022\017\n\007zdhc300\030\022 \001(\t\022\023\n\013calmarbl300\030\023 " +
      "\001(\t\022\025\n\rclhs300xgx300\030\024 \001(\t\022\017\n\007tzsl300\030\025 \001" +
      "(\t\022\020\n\010pjsyb300\030\026 \001(\t\022\f\n\004clrq\030\027 \001(\t\022\f\n\004jzr" +
      "q\030\030 \001(\t\022\f\n\004zhpj\030\031 \001(\t\022\f\n\004jjjc\030\032 \001(\t\022\f\n\004" +
      "jjmc\030\033 \001(\tB4\n#com.evlavo.wireless.entity" +
      ".protobufB\rSimujjzdProto"
    };
    // The library calls this once the FileDescriptor has been built and linked with its
    // dependencies; it is the only place where the static descriptor fields get their values.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            // Stored first, because getDescriptor on the next statement reads this field.
            descriptor = root;
            // Index 0 is the first message type declared in the descriptor; the accessor table
            // below binds it to Simujjzd.
            internal_static_Simujjzd_descriptor =
              getDescriptor().getMessageTypes().get(0);
            // The table needs both the message class and the Builder class, because getters live
            // on one and setters on the other.
            internal_static_Simujjzd_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_Simujjzd_descriptor,
                new java.lang.String[] { "Common", "Fynl", "Jgnl", "Pj1N", "Pj3N", "Pj5N", "Nhsyl", "Nhbdl", "Xpbl", "Zdhc", "Calmarbl", "Clhs300Xgx", "Tzsl", "Pjsyb", "Nhsyl300", "Nhbdl300", "Xpbl300", "Zdhc300", "Calmarbl300", "Clhs300Xgx300", "Tzsl300", "Pjsyb300", "Clrq", "Jzrq", "Zhpj", "Jjjc", "Jjmc", },
                Simujjzd.class,
                Simujjzd.Builder.class);
            // Returning null tells the library that there is no extension registry to reparse
            // options with.
            return null;
          }
        };
    // Builds the descriptor from the data and its dependency descriptors, then calls the assigner.
    // The dependency array must line up with the imports that the serialized data declares.
    // Calling CommonProtos.getDescriptor() here initializes that holder first, so the Common type
    // exists when field 1 is linked.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(),
        }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
  public static final class Simujjzd extends
      com.google.protobuf.GeneratedMessage {
    // Use Simujjzd.newBuilder() to construct.
    private Simujjzd() {
      // Runs for builder-owned instances, created in Builder.create and Builder.clear; it sets
      // common_ to the Common default, so an unset field 1 reads as that default rather than null.
      initFields();
    }
    /**
     * Used only for defaultInstance and leaves common_ null until the static block at the end of
     * the class calls initFields. The string fields still get their initial values, because field
     * initializers run in every constructor.
     */
    private Simujjzd(boolean noInit) {}
    
    /**
     * Shared instance with every presence flag false; mergeFrom compares against it by identity to
     * skip work, and the clear methods read their reset values from it.
     */
    private static final Simujjzd defaultInstance;
    public static Simujjzd getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * Instance-side access to the same shared default, as the Message interface requires.
     */
    public Simujjzd getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Delegates to the holder's static field, which is set only once SimujjzdProto has finished
     * its static initializer.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return SimujjzdProto.internal_static_Simujjzd_descriptor;
    }
    
    /**
     * GeneratedMessage's reflective getField and hasField reach the accessors named in the
     * holder's table through this method.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SimujjzdProto.internal_static_Simujjzd_fieldAccessorTable;
    }
    
    // optional .common.Common common = 1;
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Presence is tracked apart from the value, so a field set to a value equal to its default
     * still counts as present and is serialized.
     */
    private boolean hasCommon;
    /**
     * Holds the Common default after initFields; replaced through setCommon or mergeCommon on the
     * builder.
     */
    private com.evlavo.fund.net.entity.proto.CommonProtos.Common common_;
    public boolean hasCommon() { return hasCommon; }
    public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() { return common_; }
    
    // optional string fynl = 2;
    public static final int FYNL_FIELD_NUMBER = 2;
    /**
     * As with each string field below, presence lives in its own flag: setting the same text the
     * default holds still makes hasFynl true, and writeTo then emits the field.
     */
    private boolean hasFynl;
    /**
     * Initialized in the declaration, so getFynl returns a non-null string even when the field is
     * unset; the same holds for each string field below.
     */
    private java.lang.String fynl_ = "";
    public boolean hasFynl() { return hasFynl; }
    public java.lang.String getFynl() { return fynl_; }
    
    // optional string jgnl = 3;
    public static final int JGNL_FIELD_NUMBER = 3;
    private boolean hasJgnl;
    private java.lang.String jgnl_ = "";
    public boolean hasJgnl() { return hasJgnl; }
    public java.lang.String getJgnl() { return jgnl_; }
    
    // optional string pj1n = 4;
    public static final int PJ1N_FIELD_NUMBER = 4;
    private boolean hasPj1N;
    private java.lang.String pj1N_ = "";
    public boolean hasPj1N() { return hasPj1N; }
    public java.lang.String getPj1N() { return pj1N_; }
    
    // optional string pj3n = 5;
    public static final int PJ3N_FIELD_NUMBER = 5;
    private boolean hasPj3N;
    private java.lang.String pj3N_ = "";
    public boolean hasPj3N() { return hasPj3N; }
    public java.lang.String getPj3N() { return pj3N_; }
    
    // optional string pj5n = 6;
    public static final int PJ5N_FIELD_NUMBER = 6;
    private boolean hasPj5N;
    private java.lang.String pj5N_ = "";
    public boolean hasPj5N() { return hasPj5N; }
    public java.lang.String getPj5N() { return pj5N_; }
    
    // optional string nhsyl = 7;
    public static final int NHSYL_FIELD_NUMBER = 7;
    private boolean hasNhsyl;
    private java.lang.String nhsyl_ = "";
    public boolean hasNhsyl() { return hasNhsyl; }
    public java.lang.String getNhsyl() { return nhsyl_; }
    
    // optional string nhbdl = 8;
    public static final int NHBDL_FIELD_NUMBER = 8;
    private boolean hasNhbdl;
    private java.lang.String nhbdl_ = "";
    public boolean hasNhbdl() { return hasNhbdl; }
    public java.lang.String getNhbdl() { return nhbdl_; }
    
    // optional string xpbl = 9;
    public static final int XPBL_FIELD_NUMBER = 9;
    private boolean hasXpbl;
    private java.lang.String xpbl_ = "";
    public boolean hasXpbl() { return hasXpbl; }
    public java.lang.String getXpbl() { return xpbl_; }
    
    // optional string zdhc = 10;
    public static final int ZDHC_FIELD_NUMBER = 10;
    private boolean hasZdhc;
    private java.lang.String zdhc_ = "";
    public boolean hasZdhc() { return hasZdhc; }
    public java.lang.String getZdhc() { return zdhc_; }
    
    // optional string calmarbl = 11;
    public static final int CALMARBL_FIELD_NUMBER = 11;
    private boolean hasCalmarbl;
    private java.lang.String calmarbl_ = "";
    public boolean hasCalmarbl() { return hasCalmarbl; }
    public java.lang.String getCalmarbl() { return calmarbl_; }
    
    // optional string clhs300xgx = 12;
    public static final int CLHS300XGX_FIELD_NUMBER = 12;
    private boolean hasClhs300Xgx;
    private java.lang.String clhs300Xgx_ = "";
    public boolean hasClhs300Xgx() { return hasClhs300Xgx; }
    public java.lang.String getClhs300Xgx() { return clhs300Xgx_; }
    
    // optional string tzsl = 13;
    public static final int TZSL_FIELD_NUMBER = 13;
    private boolean hasTzsl;
    private java.lang.String tzsl_ = "";
    public boolean hasTzsl() { return hasTzsl; }
    public java.lang.String getTzsl() { return tzsl_; }
    
    // optional string pjsyb = 14;
    public static final int PJSYB_FIELD_NUMBER = 14;
    private boolean hasPjsyb;
    private java.lang.String pjsyb_ = "";
    public boolean hasPjsyb() { return hasPjsyb; }
    public java.lang.String getPjsyb() { return pjsyb_; }
    
    // optional string nhsyl300 = 15;
    public static final int NHSYL300_FIELD_NUMBER = 15;
    /**
     * Field 15 is the last whose tag fits in one byte: 15 << 3 | 2 = 122, which is below 128.
     */
    private boolean hasNhsyl300;
    private java.lang.String nhsyl300_ = "";
    public boolean hasNhsyl300() { return hasNhsyl300; }
    public java.lang.String getNhsyl300() { return nhsyl300_; }
    
    // optional string nhbdl300 = 16;
    public static final int NHBDL300_FIELD_NUMBER = 16;
    /**
     * From field 16 on, the tag 16 << 3 | 2 = 130 exceeds 127 and needs two varint bytes, so each
     * of fields 16 to 27 costs one byte more on the wire than fields 2 to 15 for the same text.
     */
    private boolean hasNhbdl300;
    private java.lang.String nhbdl300_ = "";
    public boolean hasNhbdl300() { return hasNhbdl300; }
    public java.lang.String getNhbdl300() { return nhbdl300_; }
    
    // optional string xpbl300 = 17;
    public static final int XPBL300_FIELD_NUMBER = 17;
    private boolean hasXpbl300;
    private java.lang.String xpbl300_ = "";
    public boolean hasXpbl300() { return hasXpbl300; }
    public java.lang.String getXpbl300() { return xpbl300_; }
    
    // optional string zdhc300 = 18;
    public static final int ZDHC300_FIELD_NUMBER = 18;
    private boolean hasZdhc300;
    private java.lang.String zdhc300_ = "";
    public boolean hasZdhc300() { return hasZdhc300; }
    public java.lang.String getZdhc300() { return zdhc300_; }
    
    // optional string calmarbl300 = 19;
    public static final int CALMARBL300_FIELD_NUMBER = 19;
    private boolean hasCalmarbl300;
    private java.lang.String calmarbl300_ = "";
    public boolean hasCalmarbl300() { return hasCalmarbl300; }
    public java.lang.String getCalmarbl300() { return calmarbl300_; }
    
    // optional string clhs300xgx300 = 20;
    public static final int CLHS300XGX300_FIELD_NUMBER = 20;
    private boolean hasClhs300Xgx300;
    private java.lang.String clhs300Xgx300_ = "";
    public boolean hasClhs300Xgx300() { return hasClhs300Xgx300; }
    public java.lang.String getClhs300Xgx300() { return clhs300Xgx300_; }
    
    // optional string tzsl300 = 21;
    public static final int TZSL300_FIELD_NUMBER = 21;
    private boolean hasTzsl300;
    private java.lang.String tzsl300_ = "";
    public boolean hasTzsl300() { return hasTzsl300; }
    public java.lang.String getTzsl300() { return tzsl300_; }
    
    // optional string pjsyb300 = 22;
    public static final int PJSYB300_FIELD_NUMBER = 22;
    private boolean hasPjsyb300;
    private java.lang.String pjsyb300_ = "";
    public boolean hasPjsyb300() { return hasPjsyb300; }
    public java.lang.String getPjsyb300() { return pjsyb300_; }
    
    // optional string clrq = 23;
    public static final int CLRQ_FIELD_NUMBER = 23;
    private boolean hasClrq;
    private java.lang.String clrq_ = "";
    public boolean hasClrq() { return hasClrq; }
    public java.lang.String getClrq() { return clrq_; }
    
    // optional string jzrq = 24;
    public static final int JZRQ_FIELD_NUMBER = 24;
    private boolean hasJzrq;
    private java.lang.String jzrq_ = "";
    public boolean hasJzrq() { return hasJzrq; }
    public java.lang.String getJzrq() { return jzrq_; }
    
    // optional string zhpj = 25;
    public static final int ZHPJ_FIELD_NUMBER = 25;
    private boolean hasZhpj;
    private java.lang.String zhpj_ = "";
    public boolean hasZhpj() { return hasZhpj; }
    public java.lang.String getZhpj() { return zhpj_; }
    
    // optional string jjjc = 26;
    public static final int JJJC_FIELD_NUMBER = 26;
    private boolean hasJjjc;
    private java.lang.String jjjc_ = "";
    public boolean hasJjjc() { return hasJjjc; }
    public java.lang.String getJjjc() { return jjjc_; }
    
    // optional string jjmc = 27;
    public static final int JJMC_FIELD_NUMBER = 27;
    private boolean hasJjmc;
    private java.lang.String jjmc_ = "";
    public boolean hasJjmc() { return hasJjmc; }
    public java.lang.String getJjmc() { return jjmc_; }
    
    /**
     * Called from the no-argument constructor and, for the default instance, from the static
     * block; it sets only common_, since the string fields already have declaration initializers.
     */
    private void initFields() {
      common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
    }
    /**
     * Returns true without looking at any field, so the uninitialized checks in build and
     * buildParsed never fire for this type.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Writes each present field in ascending field-number order and then any unknown fields kept
     * from parsing, so parsing and writing again keeps data that this code does not recognize.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The result is unused; the call fills memoizedSerializedSize here and the cached size
      // inside the embedded Common, which writeMessage needs in order to write the length prefix
      // before the nested bytes.
      getSerializedSize();
      // Only flagged fields are written; an unset field costs zero bytes.
      if (hasCommon()) {
        output.writeMessage(1, getCommon());
      }
      if (hasFynl()) {
        output.writeString(2, getFynl());
      }
      if (hasJgnl()) {
        output.writeString(3, getJgnl());
      }
      if (hasPj1N()) {
        output.writeString(4, getPj1N());
      }
      if (hasPj3N()) {
        output.writeString(5, getPj3N());
      }
      if (hasPj5N()) {
        output.writeString(6, getPj5N());
      }
      if (hasNhsyl()) {
        output.writeString(7, getNhsyl());
      }
      if (hasNhbdl()) {
        output.writeString(8, getNhbdl());
      }
      if (hasXpbl()) {
        output.writeString(9, getXpbl());
      }
      if (hasZdhc()) {
        output.writeString(10, getZdhc());
      }
      if (hasCalmarbl()) {
        output.writeString(11, getCalmarbl());
      }
      if (hasClhs300Xgx()) {
        output.writeString(12, getClhs300Xgx());
      }
      if (hasTzsl()) {
        output.writeString(13, getTzsl());
      }
      if (hasPjsyb()) {
        output.writeString(14, getPjsyb());
      }
      if (hasNhsyl300()) {
        output.writeString(15, getNhsyl300());
      }
      if (hasNhbdl300()) {
        output.writeString(16, getNhbdl300());
      }
      if (hasXpbl300()) {
        output.writeString(17, getXpbl300());
      }
      if (hasZdhc300()) {
        output.writeString(18, getZdhc300());
      }
      if (hasCalmarbl300()) {
        output.writeString(19, getCalmarbl300());
      }
      if (hasClhs300Xgx300()) {
        output.writeString(20, getClhs300Xgx300());
      }
      if (hasTzsl300()) {
        output.writeString(21, getTzsl300());
      }
      if (hasPjsyb300()) {
        output.writeString(22, getPjsyb300());
      }
      if (hasClrq()) {
        output.writeString(23, getClrq());
      }
      if (hasJzrq()) {
        output.writeString(24, getJzrq());
      }
      if (hasZhpj()) {
        output.writeString(25, getZhpj());
      }
      if (hasJjjc()) {
        output.writeString(26, getJjjc());
      }
      if (hasJjmc()) {
        output.writeString(27, getJjmc());
      }
      // Unknown fields go last, after all known fields, in the same order getSerializedSize counts
      // them.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 marks a size not yet computed; a real size is never negative, so the marker cannot clash
     * with one. Once filled, the cache is not reset.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums, for each present field, the tag size plus the length prefix plus the payload, matching
     * exactly what writeTo emits; the two methods must list the same fields with the same numbers.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: with only fynl set to "abc", tag 18 takes 1 byte, the length 3 takes 1 byte and
      // the text takes 3 bytes, so the size is 5 plus any unknown fields.
      size = 0;
      if (hasCommon()) {
        // For the embedded message, the size includes Common's own serialized size, obtained and
        // cached through its getSerializedSize.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      if (hasFynl()) {
        // computeStringSize measures the UTF-8 encoding, so text counts by bytes and not chars:
        // each character from U+0800 to U+FFFF adds three bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getFynl());
      }
      if (hasJgnl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getJgnl());
      }
      if (hasPj1N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getPj1N());
      }
      if (hasPj3N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getPj3N());
      }
      if (hasPj5N()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getPj5N());
      }
      if (hasNhsyl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getNhsyl());
      }
      if (hasNhbdl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getNhbdl());
      }
      if (hasXpbl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getXpbl());
      }
      if (hasZdhc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getZdhc());
      }
      if (hasCalmarbl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getCalmarbl());
      }
      if (hasClhs300Xgx()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getClhs300Xgx());
      }
      if (hasTzsl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getTzsl());
      }
      if (hasPjsyb()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(14, getPjsyb());
      }
      if (hasNhsyl300()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(15, getNhsyl300());
      }
      if (hasNhbdl300()) {
        // The tag here takes two bytes, so computeStringSize(16, "abc") = 2 + 1 + 3 = 6.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(16, getNhbdl300());
      }
      if (hasXpbl300()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(17, getXpbl300());
      }
      if (hasZdhc300()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(18, getZdhc300());
      }
      if (hasCalmarbl300()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(19, getCalmarbl300());
      }
      if (hasClhs300Xgx300()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(20, getClhs300Xgx300());
      }
      if (hasTzsl300()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(21, getTzsl300());
      }
      if (hasPjsyb300()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(22, getPjsyb300());
      }
      if (hasClrq()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(23, getClrq());
      }
      if (hasJzrq()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(24, getJzrq());
      }
      if (hasZhpj()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(25, getZhpj());
      }
      if (hasJjjc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(26, getJjjc());
      }
      if (hasJjmc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(27, getJjmc());
      }
      // Unknown fields are counted too, because writeTo emits them.
      size += getUnknownFields().getSerializedSize();
      // Cached so that repeated calls, and the call at the start of writeTo, cost nothing after
      // the first.
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Every parseFrom overload follows the same path: a fresh builder, mergeFrom on the input,
     * then buildParsed, which reports a failed initialization check as
     * InvalidProtocolBufferException.
     */
    public static Simujjzd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Truncated or malformed bytes raise InvalidProtocolBufferException from mergeFrom before
      // buildParsed runs.
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    /**
     * The registry is handed to mergeFrom, which uses it when resolving extension fields in the
     * input.
     */
    public static Simujjzd parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    public static Simujjzd parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
    }
    public static Simujjzd parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
               .buildParsed();
    }
    /**
     * Reads until the stream ends, so the input must hold exactly one message; for several
     * messages in one stream, use parseDelimitedFrom.
     */
    public static Simujjzd parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static Simujjzd parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then that many bytes; it returns null when the stream is
     * already at its end before any prefix, so a caller can loop until null.
     */
    public static Simujjzd parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      // mergeDelimitedFrom reports whether a message was read at all.
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static Simujjzd parseDelimitedFrom(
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
     * Reads from the coded stream until tag 0 or an end-group tag, as the loop in
     * Builder.mergeFrom decides.
     */
    public static Simujjzd parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    public static Simujjzd parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each builder starts with its own new Simujjzd, whose fields the setters write directly.
     */
    public static Builder newBuilder() { return Builder.create(); }
    /**
     * Instance form of newBuilder for the Message API; the builder it returns is empty, not a copy
     * of this message.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies every present field of prototype into a fresh builder; fields that prototype lacks
     * stay unset.
     */
    public static Builder newBuilder(Simujjzd prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * The builder gets its own result object, so edits through it leave this message unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable front end for one Simujjzd: the setters write straight into the private fields of
     * result, and buildPartial hands out that same object, so one builder yields one message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * The message being built; it is null after build or buildPartial, which is how the builder
       * detects reuse.
       */
      private Simujjzd result;
      
      // Construct using Simujjzd.newBuilder()
      private Builder() {}
      
      /**
       * Pairs the builder with a new message; result must be set before any accessor runs.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new Simujjzd();
        return builder;
      }
      
      /**
       * GeneratedMessage.Builder's reflective setters and getters work on the object returned
       * here.
       */
      protected Simujjzd internalGetResult() {
        return result;
      }
      
      /**
       * Drops all set fields by replacing result rather than resetting flags one by one; it
       * refuses after build, because the built message must not be changed through this builder.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new Simujjzd();
        return this;
      }
      
      /**
       * Copies the current state into a new builder; the two builders then own separate result
       * objects.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        // Returns the static type descriptor, the same for every builder.
        return Simujjzd.getDescriptor();
      }
      
      /**
       * Reports the shared default of the type, not the message under construction.
       */
      public Simujjzd getDefaultInstanceForType() {
        return Simujjzd.getDefaultInstance();
      }
      
      /**
       * Delegates to the message, which answers true.
       */
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * If build is called twice, the first call returns the message and sets result to null; the
       * second skips the check because result is null and reaches buildPartial, which throws
       * IllegalStateException.
       */
      public Simujjzd build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Called only from the parse methods; a failed initialization check surfaces as
       * InvalidProtocolBufferException, which parse callers already handle.
       */
      private Simujjzd buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Returns the very object the setters wrote to, without copying, then drops the reference so
       * that this builder cannot change the message afterwards.
       */
      public Simujjzd buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        Simujjzd returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Input of the same type takes the field-by-field path below; any other Message goes to the
       * superclass, which merges by descriptor through reflection.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Simujjzd) {
          return mergeFrom((Simujjzd)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * A string present in other overwrites ours, the embedded Common is merged rather than
       * replaced, and fields unset in other are left alone. Example: ours has fynl "a" and jgnl
       * "b", other has only fynl "c"; the result has fynl "c" and jgnl "b".
       */
      public Builder mergeFrom(Simujjzd other) {
        // Identity check: the shared default has nothing set, so merging it would change nothing.
        if (other == Simujjzd.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          mergeCommon(other.getCommon());
        }
        if (other.hasFynl()) {
          setFynl(other.getFynl());
        }
        if (other.hasJgnl()) {
          setJgnl(other.getJgnl());
        }
        if (other.hasPj1N()) {
          setPj1N(other.getPj1N());
        }
        if (other.hasPj3N()) {
          setPj3N(other.getPj3N());
        }
        if (other.hasPj5N()) {
          setPj5N(other.getPj5N());
        }
        if (other.hasNhsyl()) {
          setNhsyl(other.getNhsyl());
        }
        if (other.hasNhbdl()) {
          setNhbdl(other.getNhbdl());
        }
        if (other.hasXpbl()) {
          setXpbl(other.getXpbl());
        }
        if (other.hasZdhc()) {
          setZdhc(other.getZdhc());
        }
        if (other.hasCalmarbl()) {
          setCalmarbl(other.getCalmarbl());
        }
        if (other.hasClhs300Xgx()) {
          setClhs300Xgx(other.getClhs300Xgx());
        }
        if (other.hasTzsl()) {
          setTzsl(other.getTzsl());
        }
        if (other.hasPjsyb()) {
          setPjsyb(other.getPjsyb());
        }
        if (other.hasNhsyl300()) {
          setNhsyl300(other.getNhsyl300());
        }
        if (other.hasNhbdl300()) {
          setNhbdl300(other.getNhbdl300());
        }
        if (other.hasXpbl300()) {
          setXpbl300(other.getXpbl300());
        }
        if (other.hasZdhc300()) {
          setZdhc300(other.getZdhc300());
        }
        if (other.hasCalmarbl300()) {
          setCalmarbl300(other.getCalmarbl300());
        }
        if (other.hasClhs300Xgx300()) {
          setClhs300Xgx300(other.getClhs300Xgx300());
        }
        if (other.hasTzsl300()) {
          setTzsl300(other.getTzsl300());
        }
        if (other.hasPjsyb300()) {
          setPjsyb300(other.getPjsyb300());
        }
        if (other.hasClrq()) {
          setClrq(other.getClrq());
        }
        if (other.hasJzrq()) {
          setJzrq(other.getJzrq());
        }
        if (other.hasZhpj()) {
          setZhpj(other.getZhpj());
        }
        if (other.hasJjjc()) {
          setJjjc(other.getJjjc());
        }
        if (other.hasJjmc()) {
          setJjmc(other.getJjmc());
        }
        // The unknown fields of other are added to ours.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Reads tag by tag until the end of input or an end-group tag. Each known tag is
       * field_number << 3 | 2 (length-delimited), so field 1 is 10 and field 27 is 218. A repeated
       * string field overwrites the earlier value, while a repeated Common merges into the earlier
       * one.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Seeded with the unknown fields already held, so merging several inputs keeps all of
        // them.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // readTag returns 0 at the end of input, which case 0 handles.
          int tag = input.readTag();
          switch (tag) {
            // Unknown fields collected so far are stored before returning; skipping this would
            // drop them.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            // The default label sits before the cases, but a Java switch picks by value, so its
            // position does not matter. A tag with a known field number but another wire type,
            // such as 16 (field 2 as varint), matches no case and is kept as an unknown field.
            default: {
              // parseUnknownField returns false on an end-group tag, which ends this message when
              // it is nested as a group.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            case 10: {
              // Starts from the current Common when one is present, so a second occurrence of
              // field 1 merges into the first instead of replacing it.
              com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder = com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder();
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              // Reads the length prefix and then that many bytes into subBuilder.
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial skips the initialization check on the nested message.
              setCommon(subBuilder.buildPartial());
              break;
            }
            case 18: {
              setFynl(input.readString());
              break;
            }
            case 26: {
              setJgnl(input.readString());
              break;
            }
            case 34: {
              setPj1N(input.readString());
              break;
            }
            case 42: {
              setPj3N(input.readString());
              break;
            }
            case 50: {
              setPj5N(input.readString());
              break;
            }
            case 58: {
              setNhsyl(input.readString());
              break;
            }
            case 66: {
              setNhbdl(input.readString());
              break;
            }
            case 74: {
              setXpbl(input.readString());
              break;
            }
            case 82: {
              setZdhc(input.readString());
              break;
            }
            case 90: {
              setCalmarbl(input.readString());
              break;
            }
            case 98: {
              setClhs300Xgx(input.readString());
              break;
            }
            case 106: {
              setTzsl(input.readString());
              break;
            }
            case 114: {
              setPjsyb(input.readString());
              break;
            }
            case 122: {
              setNhsyl300(input.readString());
              break;
            }
            // 130 = 16 << 3 | 2; the tag now spans two bytes on the wire, but readTag returns the
            // whole value, so the case labels still grow by 8 per field.
            case 130: {
              setNhbdl300(input.readString());
              break;
            }
            case 138: {
              setXpbl300(input.readString());
              break;
            }
            case 146: {
              setZdhc300(input.readString());
              break;
            }
            case 154: {
              setCalmarbl300(input.readString());
              break;
            }
            case 162: {
              setClhs300Xgx300(input.readString());
              break;
            }
            case 170: {
              setTzsl300(input.readString());
              break;
            }
            case 178: {
              setPjsyb300(input.readString());
              break;
            }
            case 186: {
              setClrq(input.readString());
              break;
            }
            case 194: {
              setJzrq(input.readString());
              break;
            }
            case 202: {
              setZhpj(input.readString());
              break;
            }
            case 210: {
              setJjjc(input.readString());
              break;
            }
            // 218 = 27 << 3 | 2, the highest tag this message knows; anything above it falls to
            // default.
            case 218: {
              setJjmc(input.readString());
              break;
            }
          }
        }
      }
      
      
      // optional .common.Common common = 1;
      public boolean hasCommon() {
        // Builder accessors read through to result, so they show what build would return right
        // now.
        return result.hasCommon();
      }
      public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() {
        return result.getCommon();
      }
      /**
       * Rejects null before any flag changes, so a failed call leaves the builder as it was.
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
       * Stores the message from builderForValue.build() and marks the field present.
       */
      public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder builderForValue) {
        result.hasCommon = true;
        result.common_ = builderForValue.build();
        return this;
      }
      /**
       * Merges only when a Common other than the shared default is already present; otherwise
       * value simply becomes the field. Either way the field is then marked present.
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
       * Restores the shared default, so that getCommon returns a message rather than null after
       * clearing.
       */
      public Builder clearCommon() {
        result.hasCommon = false;
        result.common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
        return this;
      }
      
      // optional string fynl = 2;
      public boolean hasFynl() {
        return result.hasFynl();
      }
      public java.lang.String getFynl() {
        return result.getFynl();
      }
      /**
       * A null value raises NullPointerException before the flag changes, so a failed call leaves
       * the builder untouched; each string setter below follows the same pattern.
       */
      public Builder setFynl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFynl = true;
        result.fynl_ = value;
        return this;
      }
      /**
       * The reset value comes from the shared default instance, which is what an unset field
       * reports; the unqualified getDefaultInstance() resolves to Simujjzd's static method.
       */
      public Builder clearFynl() {
        result.hasFynl = false;
        result.fynl_ = getDefaultInstance().getFynl();
        return this;
      }
      
      // optional string jgnl = 3;
      public boolean hasJgnl() {
        return result.hasJgnl();
      }
      public java.lang.String getJgnl() {
        return result.getJgnl();
      }
      public Builder setJgnl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasJgnl = true;
        result.jgnl_ = value;
        return this;
      }
      public Builder clearJgnl() {
        result.hasJgnl = false;
        result.jgnl_ = getDefaultInstance().getJgnl();
        return this;
      }
      
      // optional string pj1n = 4;
      public boolean hasPj1N() {
        return result.hasPj1N();
      }
      public java.lang.String getPj1N() {
        return result.getPj1N();
      }
      public Builder setPj1N(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasPj1N = true;
        result.pj1N_ = value;
        return this;
      }
      public Builder clearPj1N() {
        result.hasPj1N = false;
        result.pj1N_ = getDefaultInstance().getPj1N();
        return this;
      }
      
      // optional string pj3n = 5;
      public boolean hasPj3N() {
        return result.hasPj3N();
      }
      public java.lang.String getPj3N() {
        return result.getPj3N();
      }
      public Builder setPj3N(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasPj3N = true;
        result.pj3N_ = value;
        return this;
      }
      public Builder clearPj3N() {
        result.hasPj3N = false;
        result.pj3N_ = getDefaultInstance().getPj3N();
        return this;
      }
      
      // optional string pj5n = 6;
      public boolean hasPj5N() {
        return result.hasPj5N();
      }
      public java.lang.String getPj5N() {
        return result.getPj5N();
      }
      public Builder setPj5N(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasPj5N = true;
        result.pj5N_ = value;
        return this;
      }
      public Builder clearPj5N() {
        result.hasPj5N = false;
        result.pj5N_ = getDefaultInstance().getPj5N();
        return this;
      }
      
      // optional string nhsyl = 7;
      public boolean hasNhsyl() {
        return result.hasNhsyl();
      }
      public java.lang.String getNhsyl() {
        return result.getNhsyl();
      }
      public Builder setNhsyl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasNhsyl = true;
        result.nhsyl_ = value;
        return this;
      }
      public Builder clearNhsyl() {
        result.hasNhsyl = false;
        result.nhsyl_ = getDefaultInstance().getNhsyl();
        return this;
      }
      
      // optional string nhbdl = 8;
      public boolean hasNhbdl() {
        return result.hasNhbdl();
      }
      public java.lang.String getNhbdl() {
        return result.getNhbdl();
      }
      public Builder setNhbdl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasNhbdl = true;
        result.nhbdl_ = value;
        return this;
      }
      public Builder clearNhbdl() {
        result.hasNhbdl = false;
        result.nhbdl_ = getDefaultInstance().getNhbdl();
        return this;
      }
      
      // optional string xpbl = 9;
      public boolean hasXpbl() {
        return result.hasXpbl();
      }
      public java.lang.String getXpbl() {
        return result.getXpbl();
      }
      public Builder setXpbl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasXpbl = true;
        result.xpbl_ = value;
        return this;
      }
      public Builder clearXpbl() {
        result.hasXpbl = false;
        result.xpbl_ = getDefaultInstance().getXpbl();
        return this;
      }
      
      // optional string zdhc = 10;
      public boolean hasZdhc() {
        return result.hasZdhc();
      }
      public java.lang.String getZdhc() {
        return result.getZdhc();
      }
      public Builder setZdhc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasZdhc = true;
        result.zdhc_ = value;
        return this;
      }
      public Builder clearZdhc() {
        result.hasZdhc = false;
        result.zdhc_ = getDefaultInstance().getZdhc();
        return this;
      }
      
      // optional string calmarbl = 11;
      public boolean hasCalmarbl() {
        return result.hasCalmarbl();
      }
      public java.lang.String getCalmarbl() {
        return result.getCalmarbl();
      }
      public Builder setCalmarbl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCalmarbl = true;
        result.calmarbl_ = value;
        return this;
      }
      public Builder clearCalmarbl() {
        result.hasCalmarbl = false;
        result.calmarbl_ = getDefaultInstance().getCalmarbl();
        return this;
      }
      
      // optional string clhs300xgx = 12;
      public boolean hasClhs300Xgx() {
        return result.hasClhs300Xgx();
      }
      public java.lang.String getClhs300Xgx() {
        return result.getClhs300Xgx();
      }
      public Builder setClhs300Xgx(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasClhs300Xgx = true;
        result.clhs300Xgx_ = value;
        return this;
      }
      public Builder clearClhs300Xgx() {
        result.hasClhs300Xgx = false;
        result.clhs300Xgx_ = getDefaultInstance().getClhs300Xgx();
        return this;
      }
      
      // optional string tzsl = 13;
      public boolean hasTzsl() {
        return result.hasTzsl();
      }
      public java.lang.String getTzsl() {
        return result.getTzsl();
      }
      public Builder setTzsl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTzsl = true;
        result.tzsl_ = value;
        return this;
      }
      public Builder clearTzsl() {
        result.hasTzsl = false;
        result.tzsl_ = getDefaultInstance().getTzsl();
        return this;
      }
      
      // optional string pjsyb = 14;
      public boolean hasPjsyb() {
        return result.hasPjsyb();
      }
      public java.lang.String getPjsyb() {
        return result.getPjsyb();
      }
      public Builder setPjsyb(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasPjsyb = true;
        result.pjsyb_ = value;
        return this;
      }
      public Builder clearPjsyb() {
        result.hasPjsyb = false;
        result.pjsyb_ = getDefaultInstance().getPjsyb();
        return this;
      }
      
      // optional string nhsyl300 = 15;
      public boolean hasNhsyl300() {
        return result.hasNhsyl300();
      }
      public java.lang.String getNhsyl300() {
        return result.getNhsyl300();
      }
      /**
       * Setting field 15 here or field 16 in the next block makes the same change on the builder;
       * the two differ only in the size of their tags when written.
       */
      public Builder setNhsyl300(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasNhsyl300 = true;
        result.nhsyl300_ = value;
        return this;
      }
      public Builder clearNhsyl300() {
        result.hasNhsyl300 = false;
        result.nhsyl300_ = getDefaultInstance().getNhsyl300();
        return this;
      }
      
      // optional string nhbdl300 = 16;
      public boolean hasNhbdl300() {
        return result.hasNhbdl300();
      }
      public java.lang.String getNhbdl300() {
        return result.getNhbdl300();
      }
      public Builder setNhbdl300(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasNhbdl300 = true;
        result.nhbdl300_ = value;
        return this;
      }
      public Builder clearNhbdl300() {
        result.hasNhbdl300 = false;
        result.nhbdl300_ = getDefaultInstance().getNhbdl300();
        return this;
      }
      
      // optional string xpbl300 = 17;
      public boolean hasXpbl300() {
        return result.hasXpbl300();
      }
      public java.lang.String getXpbl300() {
        return result.getXpbl300();
      }
      public Builder setXpbl300(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasXpbl300 = true;
        result.xpbl300_ = value;
        return this;
      }
      public Builder clearXpbl300() {
        result.hasXpbl300 = false;
        result.xpbl300_ = getDefaultInstance().getXpbl300();
        return this;
      }
      
      // optional string zdhc300 = 18;
      public boolean hasZdhc300() {
        return result.hasZdhc300();
      }
      public java.lang.String getZdhc300() {
        return result.getZdhc300();
      }
      public Builder setZdhc300(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasZdhc300 = true;
        result.zdhc300_ = value;
        return this;
      }
      public Builder clearZdhc300() {
        result.hasZdhc300 = false;
        result.zdhc300_ = getDefaultInstance().getZdhc300();
        return this;
      }
      
      // optional string calmarbl300 = 19;
      public boolean hasCalmarbl300() {
        return result.hasCalmarbl300();
      }
      public java.lang.String getCalmarbl300() {
        return result.getCalmarbl300();
      }
      public Builder setCalmarbl300(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCalmarbl300 = true;
        result.calmarbl300_ = value;
        return this;
      }
      public Builder clearCalmarbl300() {
        result.hasCalmarbl300 = false;
        result.calmarbl300_ = getDefaultInstance().getCalmarbl300();
        return this;
      }
      
      // optional string clhs300xgx300 = 20;
      public boolean hasClhs300Xgx300() {
        return result.hasClhs300Xgx300();
      }
      public java.lang.String getClhs300Xgx300() {
        return result.getClhs300Xgx300();
      }
      public Builder setClhs300Xgx300(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasClhs300Xgx300 = true;
        result.clhs300Xgx300_ = value;
        return this;
      }
      public Builder clearClhs300Xgx300() {
        result.hasClhs300Xgx300 = false;
        result.clhs300Xgx300_ = getDefaultInstance().getClhs300Xgx300();
        return this;
      }
      
      // optional string tzsl300 = 21;
      public boolean hasTzsl300() {
        return result.hasTzsl300();
      }
      public java.lang.String getTzsl300() {
        return result.getTzsl300();
      }
      public Builder setTzsl300(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasTzsl300 = true;
        result.tzsl300_ = value;
        return this;
      }
      public Builder clearTzsl300() {
        result.hasTzsl300 = false;
        result.tzsl300_ = getDefaultInstance().getTzsl300();
        return this;
      }
      
      // optional string pjsyb300 = 22;
      public boolean hasPjsyb300() {
        return result.hasPjsyb300();
      }
      public java.lang.String getPjsyb300() {
        return result.getPjsyb300();
      }
      public Builder setPjsyb300(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasPjsyb300 = true;
        result.pjsyb300_ = value;
        return this;
      }
      public Builder clearPjsyb300() {
        result.hasPjsyb300 = false;
        result.pjsyb300_ = getDefaultInstance().getPjsyb300();
        return this;
      }
      
      // optional string clrq = 23;
      public boolean hasClrq() {
        return result.hasClrq();
      }
      public java.lang.String getClrq() {
        return result.getClrq();
      }
      /**
       * Like every string field, the value is stored as given and not checked or converted.
       */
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
      
      // optional string jzrq = 24;
      public boolean hasJzrq() {
        return result.hasJzrq();
      }
      public java.lang.String getJzrq() {
        return result.getJzrq();
      }
      public Builder setJzrq(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasJzrq = true;
        result.jzrq_ = value;
        return this;
      }
      public Builder clearJzrq() {
        result.hasJzrq = false;
        result.jzrq_ = getDefaultInstance().getJzrq();
        return this;
      }
      
      // optional string zhpj = 25;
      public boolean hasZhpj() {
        return result.hasZhpj();
      }
      public java.lang.String getZhpj() {
        return result.getZhpj();
      }
      public Builder setZhpj(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasZhpj = true;
        result.zhpj_ = value;
        return this;
      }
      public Builder clearZhpj() {
        result.hasZhpj = false;
        result.zhpj_ = getDefaultInstance().getZhpj();
        return this;
      }
      
      // optional string jjjc = 26;
      public boolean hasJjjc() {
        return result.hasJjjc();
      }
      public java.lang.String getJjjc() {
        return result.getJjjc();
      }
      public Builder setJjjc(java.lang.String value) {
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
      
      // optional string jjmc = 27;
      public boolean hasJjmc() {
        return result.hasJjmc();
      }
      public java.lang.String getJjmc() {
        return result.getJjmc();
      }
      public Builder setJjmc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasJjmc = true;
        result.jjmc_ = value;
        return this;
      }
      /**
       * Clearing resets both the flag and the value, so getJjmc after clearJjmc returns the same
       * string as a field that was never set.
       */
      public Builder clearJjmc() {
        result.hasJjmc = false;
        result.jjmc_ = getDefaultInstance().getJjmc();
        return this;
      }
    }
    
    static {
      // Built with the no-init constructor, so common_ is still null at this point.
      defaultInstance = new Simujjzd(true);
      // Forces SimujjzdProto's static block to run, so the descriptor and accessor table exist
      // before the default instance is finished.
      com.evlavo.fund.common.proto.SimujjzdProto.internalForceInit();
      // Fills common_ with the Common default, which completes the shared instance returned by
      // getDefaultInstance.
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope)
  }
  
}
