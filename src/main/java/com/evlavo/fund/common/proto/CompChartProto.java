/*
 * Defines five protocol buffer message types for chart data: CompChartProtoInfo, ChartNfzh,
 * ChartNhbdl, ChartHb and BenchMarkHbLine. Each is an immutable message paired with a mutable
 * Builder. The outer class's static initializer parses an embedded serialized descriptor that
 * depends on CommonProtos, and its callback stores one Descriptor and one FieldAccessorTable per
 * message in static fields that the nested classes read. A message is made by newBuilder(), then
 * setters or merges, then build(), which hands over the Builder's single result object and
 * disables the Builder. Parsing goes through each Builder's tag-dispatch loop, and
 * writeTo/getSerializedSize emit set fields in field-number order followed by any retained unknown
 * fields.
 */
package com.evlavo.fund.common.proto;

import com.google.protobuf.Descriptors;

/**
 * A holder that cannot be instantiated, because its constructor is private. It owns the file
 * descriptor and the per-message descriptor and accessor-table statics, and its nested classes are
 * the actual message types.
 */
public final class CompChartProto {
  private CompChartProto() {}
  /**
   * Descriptor for CompChartProtoInfo. It stays null until the assigner callback in the static
   * block runs, and CompChartProtoInfo.getDescriptor() returns it.
   */
  private static Descriptors.Descriptor internal_static_CompChartProtoInfo_descriptor;
  /**
   * Reflection table that maps CompChartProtoInfo's fields to its accessor methods; it is built in
   * the assigner right after the descriptor.
   */
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_CompChartProtoInfo_fieldAccessorTable;
  /**
   * Descriptor and accessor table for ChartNfzh, filled from message type index 1 in the assigner.
   */
  private static Descriptors.Descriptor internal_static_ChartNfzh_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ChartNfzh_fieldAccessorTable;
  /**
   * Descriptor and accessor table for ChartNhbdl, filled from message type index 2.
   */
  private static Descriptors.Descriptor internal_static_ChartNhbdl_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ChartNhbdl_fieldAccessorTable;
  /**
   * Descriptor and accessor table for ChartHb, filled from message type index 3.
   */
  private static Descriptors.Descriptor internal_static_ChartHb_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ChartHb_fieldAccessorTable;
  /**
   * Descriptor and accessor table for BenchMarkHbLine, filled from message type index 4.
   */
  private static Descriptors.Descriptor internal_static_BenchMarkHbLine_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_BenchMarkHbLine_fieldAccessorTable;
  /**
   * Returns the file descriptor stored by the assigner. The assigner itself calls this right after
   * storing root, so the field must be written before any later line of the callback runs.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Written once, inside the assigner callback, with the FileDescriptor that
   * internalBuildGeneratedFileFrom produces.
   */
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the whole file, split into string chunks joined with +.
    // internalBuildGeneratedFileFrom parses these bytes, so they must stay exactly as they are and
    // in step with the message order and accessor names used in the assigner.
    java.lang.String[] descriptorData = {
      "\n\024compChartProto.proto\032\014common.proto\"\346\002\n" +
      "\022CompChartProtoInfo\022\036\n\006common\030\001 \001(\0132\016.co" +
      "mmon.Common\022\030\n\004nhzf\030\002 \001(\0132\n.ChartNfzh\022\032\n" +
      "\005nhbdl\030\003 \001(\0132\013.ChartNhbdl\022\030\n\006hbList\030\004 \003(" +
      "\0132\010.ChartHb\022\022\n\nlegendName\030\005 \001(\t\022#\n\tbenc" +
      "hMark\030\006 \001(\0132\020.BenchMarkHbLine\022\021\n\trangeCo" +
      "de\030\007 \001(\t\022$\n\nbenchMark2\030\010 \001(\0132\020.BenchMark" +
      "HbLine\022\f\n\004xpbl\030\t \001(\t\022\r\n\005maxhc\030\n \001(\t\022\026\n\016m" +
      "axhcStartDate\030\013 \001(\t\022\024\n\014maxhcEndDate\030\014 \001" +
      "(\t\022\021\n\tmaxhbDate\030\r \001(\t\022\020\n\010tcrqList\030\016 \003(\t\"" +
      "+\n\tChartNfzh\022\016\n\006qjzfhb\030\001 \001(\t\022\016\n\006qjzfpm\030\002 " +
      "\001(\t\".\n\nChartNhbdl\022\017\n\007nhbdlhb\030\001 \001(\t\022\017\n\007nhb" +
      "dlpm\030\002 \001(\t\"$\n\007ChartHb\022\f\n\004hbrq\030\001 \001(\t\022\013\n\003h" +
      "bz\030\002 \001(\t\"I\n\017BenchMarkHbLine\022\037\n\rbenchmark" +
      "List\030\001 \003(\0132\010.ChartHb\022\025\n\rbenchmarkname\030\002 " +
      "\001(\tB5\n#com.evlavo.wireless.entity.protob" +
      "ufB\016CompChartProto"
    };
    // Callback that the protobuf runtime invokes once the FileDescriptor is built. It records the
    // root, then derives each message's Descriptor and FieldAccessorTable. Returning null supplies
    // no extension registry, which matches the empty registerAllExtensions below.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          // Must come first, because every following line reaches the descriptor through
          // getDescriptor(), which reads this field.
          descriptor = root;
          // Index 0 is bound to CompChartProtoInfo. Indexes 0 to 4 must follow the order of the
          // message types in the descriptor data, or a class would be handed another message's
          // descriptor.
          internal_static_CompChartProtoInfo_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names are listed in field-number order, Common for field 1 through TcrqList for
          // field 14. The reflection table uses each name to find accessors such as
          // hasCommon/getCommon on the message and setCommon on the Builder, so renaming an
          // accessor means renaming its entry here.
          internal_static_CompChartProtoInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_CompChartProtoInfo_descriptor,
              new java.lang.String[] { "Common", "Nhzf", "Nhbdl", "HbList", "LegendName", "BenchMark", "RangeCode", "BenchMark2", "Xpbl", "Maxhc", "MaxhcStartDate", "MaxhcEndDate", "MaxhbDate", "TcrqList", },
              com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo.class,
              com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo.Builder.class);
          // Index 1 pairs with ChartNfzh; Qjzfhb and Qjzfpm locate the accessors for its string
          // fields 1 and 2.
          internal_static_ChartNfzh_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_ChartNfzh_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_ChartNfzh_descriptor,
              new java.lang.String[] { "Qjzfhb", "Qjzfpm", },
              com.evlavo.fund.common.proto.CompChartProto.ChartNfzh.class,
              com.evlavo.fund.common.proto.CompChartProto.ChartNfzh.Builder.class);
          // Index 2 pairs with ChartNhbdl; Nhbdlhb and Nhbdlpm map to its field numbers 1 and 2.
          internal_static_ChartNhbdl_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_ChartNhbdl_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_ChartNhbdl_descriptor,
              new java.lang.String[] { "Nhbdlhb", "Nhbdlpm", },
              com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl.class,
              com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl.Builder.class);
          // Index 3 pairs with ChartHb, the element type shared by CompChartProtoInfo's hbList and
          // BenchMarkHbLine's benchmarkList.
          internal_static_ChartHb_descriptor =
            getDescriptor().getMessageTypes().get(3);
          internal_static_ChartHb_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_ChartHb_descriptor,
              new java.lang.String[] { "Hbrq", "Hbz", },
              com.evlavo.fund.common.proto.CompChartProto.ChartHb.class,
              com.evlavo.fund.common.proto.CompChartProto.ChartHb.Builder.class);
          // Index 4 pairs with BenchMarkHbLine. BenchmarkList is repeated, so the table resolves
          // list-style accessors for it, such as getBenchmarkListList and getBenchmarkListCount,
          // rather than a has-method.
          internal_static_BenchMarkHbLine_descriptor =
            getDescriptor().getMessageTypes().get(4);
          internal_static_BenchMarkHbLine_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_BenchMarkHbLine_descriptor,
              new java.lang.String[] { "BenchmarkList", "Benchmarkname", },
              com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.class,
              com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.Builder.class);
          return null;
        }
      };
    // Builds the FileDescriptor with CommonProtos' descriptor as its only dependency. Evaluating
    // CommonProtos.getDescriptor() here initializes that class first, so the .common.Common type
    // used by field 1 can be resolved. If the bytes are invalid or the dependency does not match,
    // an exception is thrown during class initialization and CompChartProto cannot load.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evlavo.fund.net.entity.proto.CommonProtos.getDescriptor(),
        }, assigner);
  }

  /**
   * Empty body. Invoking any static method makes the JVM run this class's static initializer, so
   * the nested classes call it to make sure the descriptors exist before they finish their own
   * setup.
   */
  public static void internalForceInit() {}

  /**
   * Adds nothing to the registry, since the body is empty; registries passed to the parse methods
   * gain no entries from this file.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Top-level chart message with five optional sub-message fields (common, nhzf, nhbdl, benchMark,
   * benchMark2), seven optional strings and two repeated fields: hbList of ChartHb and tcrqList of
   * strings. Every optional field has a separate has-flag, because its value field always holds a
   * non-null default. Once build() returns, the Builder drops its reference, so the message is no
   * longer changed through it.
   */
  public static final class CompChartProtoInfo extends
      com.google.protobuf.GeneratedMessage {
    // Use CompChartProtoInfo.newBuilder() to construct.
    private CompChartProtoInfo() {
      // Used by Builder.create and Builder.clear. It assigns each sub-message field its type's
      // default instance so the getters never return null.
      initFields();
    }
    /**
     * Skips initFields. It is used only for the static default instance, whose initFields call
     * waits until the outer class's descriptors are built.
     */
    private CompChartProtoInfo(boolean noInit) {}

    /**
     * Shared empty message returned by getDefaultInstance(). All its has-flags are false, and the
     * Builder's mergeFrom recognises it by identity as having nothing to merge.
     */
    private static final CompChartProtoInfo defaultInstance;
    public static CompChartProtoInfo getDefaultInstance() {
      return defaultInstance;
    }

    public CompChartProtoInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_CompChartProtoInfo_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_CompChartProtoInfo_fieldAccessorTable;
    }

    // optional .common.Common common = 1;
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * hasCommon stays false until a Builder setter or merge marks it. writeTo and
     * getSerializedSize skip field 1 entirely while it is false.
     */
    private boolean hasCommon;
    private com.evlavo.fund.net.entity.proto.CommonProtos.Common common_;
    public boolean hasCommon() { return hasCommon; }
    /**
     * Returns Common's default instance rather than null when the field is unset, because
     * initFields assigns it. Check hasCommon() to tell an unset field from a set one.
     */
    public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() { return common_; }

    // optional .ChartNfzh nhzf = 2;
    public static final int NHZF_FIELD_NUMBER = 2;
    /**
     * Same has-flag pattern as common. getNhzf() returns ChartNfzh's default instance while the
     * field is unset.
     */
    private boolean hasNhzf;
    private com.evlavo.fund.common.proto.CompChartProto.ChartNfzh nhzf_;
    public boolean hasNhzf() { return hasNhzf; }
    public com.evlavo.fund.common.proto.CompChartProto.ChartNfzh getNhzf() { return nhzf_; }

    // optional .ChartNhbdl nhbdl = 3;
    public static final int NHBDL_FIELD_NUMBER = 3;
    /**
     * Same pattern for nhbdl; the unset value is ChartNhbdl's default instance.
     */
    private boolean hasNhbdl;
    private com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl nhbdl_;
    public boolean hasNhbdl() { return hasNhbdl; }
    public com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl getNhbdl() { return nhbdl_; }

    // repeated .ChartHb hbList = 4;
    public static final int HBLIST_FIELD_NUMBER = 4;
    /**
     * Starts as the shared immutable empty list. The Builder swaps in an ArrayList on the first
     * insertion, and buildPartial wraps a non-empty list as unmodifiable before releasing the
     * message. Repeated fields have no has-flag: an empty list means no elements were set.
     */
    private java.util.List<com.evlavo.fund.common.proto.CompChartProto.ChartHb> hbList_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.CompChartProto.ChartHb> getHbListList() {
      // Returns the field itself, not a copy. After build it is either an unmodifiable wrapper or
      // the immutable empty list, so callers cannot add to it.
      return hbList_;
    }
    public int getHbListCount() { return hbList_.size(); }
    /**
     * index must lie in 0 to getHbListCount()-1; any other index throws from List.get.
     */
    public com.evlavo.fund.common.proto.CompChartProto.ChartHb getHbList(int index) {
      return hbList_.get(index);
    }

    // optional string legendName = 5;
    public static final int LEGENDNAME_FIELD_NUMBER = 5;
    private boolean hasLegendName;
    /**
     * Starts non-null, so getLegendName() never returns null. hasLegendName separates an
     * explicitly set value from this initial one.
     */
    private java.lang.String legendName_ = "";
    public boolean hasLegendName() { return hasLegendName; }
    public java.lang.String getLegendName() { return legendName_; }

    // optional .BenchMarkHbLine benchMark = 6;
    public static final int BENCHMARK_FIELD_NUMBER = 6;
    private boolean hasBenchMark;
    /**
     * benchMark (field 6) and benchMark2 (field 8) are independent BenchMarkHbLine fields. Both
     * start as BenchMarkHbLine's default instance through initFields.
     */
    private com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine benchMark_;
    public boolean hasBenchMark() { return hasBenchMark; }
    public com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine getBenchMark() { return benchMark_; }

    // optional string rangeCode = 7;
    public static final int RANGECODE_FIELD_NUMBER = 7;
    private boolean hasRangeCode;
    /**
     * rangeCode, xpbl and the three maxhc strings and maxhbDate below follow the legendName
     * pattern: a non-null initial value, a has-flag, and serialization only when the flag is set.
     */
    private java.lang.String rangeCode_ = "";
    public boolean hasRangeCode() { return hasRangeCode; }
    public java.lang.String getRangeCode() { return rangeCode_; }

    // optional .BenchMarkHbLine benchMark2 = 8;
    public static final int BENCHMARK2_FIELD_NUMBER = 8;
    private boolean hasBenchMark2;
    private com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine benchMark2_;
    public boolean hasBenchMark2() { return hasBenchMark2; }
    public com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine getBenchMark2() { return benchMark2_; }

    // optional string xpbl = 9;
    public static final int XPBL_FIELD_NUMBER = 9;
    private boolean hasXpbl;
    private java.lang.String xpbl_ = "";
    public boolean hasXpbl() { return hasXpbl; }
    public java.lang.String getXpbl() { return xpbl_; }

    // optional string maxhc = 10;
    public static final int MAXHC_FIELD_NUMBER = 10;
    private boolean hasMaxhc;
    private java.lang.String maxhc_ = "";
    public boolean hasMaxhc() { return hasMaxhc; }
    public java.lang.String getMaxhc() { return maxhc_; }

    // optional string maxhcStartDate = 11;
    public static final int MAXHCSTARTDATE_FIELD_NUMBER = 11;
    private boolean hasMaxhcStartDate;
    private java.lang.String maxhcStartDate_ = "";
    public boolean hasMaxhcStartDate() { return hasMaxhcStartDate; }
    public java.lang.String getMaxhcStartDate() { return maxhcStartDate_; }

    // optional string maxhcEndDate = 12;
    public static final int MAXHCENDDATE_FIELD_NUMBER = 12;
    private boolean hasMaxhcEndDate;
    private java.lang.String maxhcEndDate_ = "";
    public boolean hasMaxhcEndDate() { return hasMaxhcEndDate; }
    public java.lang.String getMaxhcEndDate() { return maxhcEndDate_; }

    // optional string maxhbDate = 13;
    public static final int MAXHBDATE_FIELD_NUMBER = 13;
    private boolean hasMaxhbDate;
    private java.lang.String maxhbDate_ = "";
    public boolean hasMaxhbDate() { return hasMaxhbDate; }
    public java.lang.String getMaxhbDate() { return maxhbDate_; }

    // repeated string tcrqList = 14;
    public static final int TCRQLIST_FIELD_NUMBER = 14;
    /**
     * Repeated string field 14. Like hbList_, it begins as the immutable empty list and becomes an
     * ArrayList on the Builder's first add.
     */
    private java.util.List<java.lang.String> tcrqList_ =
      java.util.Collections.emptyList();
    public java.util.List<java.lang.String> getTcrqListList() {
      return tcrqList_;
    }
    public int getTcrqListCount() { return tcrqList_.size(); }
    public java.lang.String getTcrqList(int index) {
      return tcrqList_.get(index);
    }

    /**
     * Only message-typed fields need assigning here, because the strings have field initializers
     * and the lists start empty. It runs from the normal constructor and, for the default
     * instance, from the static block after internalForceInit. Each call reads the nested types'
     * default instances, which loads those classes.
     */
    private void initFields() {
      common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
      nhzf_ = com.evlavo.fund.common.proto.CompChartProto.ChartNfzh.getDefaultInstance();
      nhbdl_ = com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl.getDefaultInstance();
      benchMark_ = com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.getDefaultInstance();
      benchMark2_ = com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.getDefaultInstance();
    }
    /**
     * Returns true unconditionally because no field is required, so build() and buildParsed()
     * never raise an uninitialized-message error for this type.
     */
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Writes each present field as a tag plus its value in ascending field-number order, repeated
     * fields once per element, and then any unknown fields kept from parsing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The result is ignored. The call fills memoizedSerializedSize here and, through
      // computeMessageSize, in each nested message, so each writeMessage call can prefix its
      // sub-message with an already-cached length.
      getSerializedSize();
      if (hasCommon()) {
        output.writeMessage(1, getCommon());
      }
      if (hasNhzf()) {
        output.writeMessage(2, getNhzf());
      }
      if (hasNhbdl()) {
        output.writeMessage(3, getNhbdl());
      }
      // Each element gets its own field-4 tag, so three ChartHb values produce three separate
      // length-delimited records; an empty list writes nothing.
      for (com.evlavo.fund.common.proto.CompChartProto.ChartHb element : getHbListList()) {
        output.writeMessage(4, element);
      }
      if (hasLegendName()) {
        output.writeString(5, getLegendName());
      }
      if (hasBenchMark()) {
        output.writeMessage(6, getBenchMark());
      }
      if (hasRangeCode()) {
        output.writeString(7, getRangeCode());
      }
      if (hasBenchMark2()) {
        output.writeMessage(8, getBenchMark2());
      }
      if (hasXpbl()) {
        output.writeString(9, getXpbl());
      }
      if (hasMaxhc()) {
        output.writeString(10, getMaxhc());
      }
      if (hasMaxhcStartDate()) {
        output.writeString(11, getMaxhcStartDate());
      }
      if (hasMaxhcEndDate()) {
        output.writeString(12, getMaxhcEndDate());
      }
      if (hasMaxhbDate()) {
        output.writeString(13, getMaxhbDate());
      }
      // Each field-14 string is written with its own tag, one record per element; the strings are
      // not packed together.
      for (java.lang.String element : getTcrqListList()) {
        output.writeString(14, element);
      }
      // Unknown fields go last, so data under field numbers the parser did not recognise is
      // re-emitted after a parse-and-write round trip.
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means "not computed yet", since any real size is 0 or more. The cache is filled on the
     * first call and never reset, so it assumes the message does not change after it is built.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each present optional field adds the bytes for its tag, its length varint and its payload.
      // For example, a legendName of "abc" adds 1 tag byte + 1 length byte + 3 bytes = 5.
      if (hasCommon()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      if (hasNhzf()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getNhzf());
      }
      if (hasNhbdl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getNhbdl());
      }
      for (com.evlavo.fund.common.proto.CompChartProto.ChartHb element : getHbListList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, element);
      }
      if (hasLegendName()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getLegendName());
      }
      if (hasBenchMark()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getBenchMark());
      }
      if (hasRangeCode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getRangeCode());
      }
      if (hasBenchMark2()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, getBenchMark2());
      }
      if (hasXpbl()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getXpbl());
      }
      if (hasMaxhc()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getMaxhc());
      }
      if (hasMaxhcStartDate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getMaxhcStartDate());
      }
      if (hasMaxhcEndDate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getMaxhcEndDate());
      }
      if (hasMaxhbDate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getMaxhbDate());
      }
      {
        // Strings are summed without tags first, then one tag byte per element is added. Example:
        // elements "ab" and "c" give dataSize (1+2) + (1+1) = 5, plus 2 tag bytes, so 7 in total.
        int dataSize = 0;
        for (java.lang.String element : getTcrqListList()) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(element);
        }
        size += dataSize;
        // The factor 1 is the encoded tag length. It holds because the tag for field 14 with wire
        // type 2 is 14×8+2 = 114, which fits in one varint byte; field numbers 1 to 15 all have
        // one-byte tags.
        size += 1 * getTcrqListList().size();
      }
      // Unknown fields are counted too, so the cached size matches exactly what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload runs a fresh Builder's mergeFrom and then buildParsed. Malformed
     * input surfaces as InvalidProtocolBufferException rather than a partly filled message.
     */
    public static com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * The registry is forwarded to the Builder's parse loop, which passes it to each nested
     * readMessage and to parseUnknownField.
     */
    public static com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * The InputStream overloads read until the stream ends, so one stream holds one message this
     * way; parseDelimitedFrom handles several messages in one stream.
     */
    public static com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then that many bytes. It returns null instead of throwing
     * when the stream is already at its end before the prefix, so a reading loop can stop on null.
     */
    public static com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo parseDelimitedFrom(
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
     * Consumes input until readTag yields 0 or an end-group tag ends the loop in the Builder.
     */
    public static com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * Every Builder starts with its own fresh result object. newBuilder(prototype) copies the
     * prototype's set fields into it through mergeFrom, and toBuilder does the same for this
     * message.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable builder that edits one CompChartProtoInfo in place through result; its setters write
     * the message's private fields directly. After build or buildPartial returns, result is null
     * and the Builder should only be discarded; clear() and buildPartial() detect that state and
     * throw IllegalStateException.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * The message under construction; it becomes null once a build hands it out.
       */
      private com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo result;

      private Builder() {}

      /**
       * The only place a Builder receives a result; the private no-arg constructor leaves result
       * null.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo();
        return builder;
      }

      /**
       * Hands the in-progress message to the GeneratedMessage.Builder base class for its generic
       * operations, such as unknown-field storage and reflective access.
       */
      protected com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo internalGetResult() {
        return result;
      }

      /**
       * Replaces result with a new empty message instead of resetting its fields, so an object
       * handed out earlier is never altered. It refuses to run after a build.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo();
        return this;
      }

      /**
       * Copies by merging the current result into a new Builder. Lists end up in a fresh
       * ArrayList, while sub-messages and strings are shared by reference.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo.getDescriptor();
      }

      public com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Checks initialization only while result is non-null, so a second build() reaches
       * buildPartial and its IllegalStateException instead of failing inside isInitialized().
       */
      public com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      /**
       * Used by the static parse methods. It turns an initialization failure into
       * InvalidProtocolBufferException, the exception parse callers already handle; for this type
       * isInitialized is always true.
       */
      private com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Freezes and releases the message: list fields holding an ArrayList are wrapped as
       * unmodifiable, then result is cleared so this Builder can no longer change the returned
       * object.
       */
      public com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // The shared EMPTY_LIST is already immutable and is compared by identity, so it is left
        // alone. An ArrayList is wrapped even if it is empty, for example after addAllHbList with
        // no values.
        if (result.hbList_ != java.util.Collections.EMPTY_LIST) {
          result.hbList_ =
            java.util.Collections.unmodifiableList(result.hbList_);
        }
        if (result.tcrqList_ != java.util.Collections.EMPTY_LIST) {
          result.tcrqList_ =
            java.util.Collections.unmodifiableList(result.tcrqList_);
        }
        com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo returnMe = result;
        // Dropping the reference is what makes a Builder single-use: later clear(), build() or
        // buildPartial() calls see null and throw.
        result = null;
        return returnMe;
      }

      /**
       * Uses the typed merge when other is a CompChartProtoInfo. Any other Message goes to the
       * base class's descriptor-driven merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo) {
          return mergeFrom((com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merge rules: each string set in other overwrites ours; each sub-message set in other is
       * merged recursively through the mergeX methods; repeated fields are appended after our
       * existing elements. Fields unset in other are left untouched, and passing the default
       * instance returns immediately.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo other) {
        if (other == com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          mergeCommon(other.getCommon());
        }
        if (other.hasNhzf()) {
          mergeNhzf(other.getNhzf());
        }
        if (other.hasNhbdl()) {
          mergeNhbdl(other.getNhbdl());
        }
        // Example: ours holds [a] and other holds [b, c], so the result is [a, b, c]. When ours is
        // empty it is first replaced with a fresh ArrayList, because the empty list may be the
        // immutable shared one.
        if (!other.hbList_.isEmpty()) {
          if (result.hbList_.isEmpty()) {
            result.hbList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.CompChartProto.ChartHb>();
          }
          result.hbList_.addAll(other.hbList_);
        }
        if (other.hasLegendName()) {
          setLegendName(other.getLegendName());
        }
        if (other.hasBenchMark()) {
          mergeBenchMark(other.getBenchMark());
        }
        if (other.hasRangeCode()) {
          setRangeCode(other.getRangeCode());
        }
        if (other.hasBenchMark2()) {
          mergeBenchMark2(other.getBenchMark2());
        }
        if (other.hasXpbl()) {
          setXpbl(other.getXpbl());
        }
        if (other.hasMaxhc()) {
          setMaxhc(other.getMaxhc());
        }
        if (other.hasMaxhcStartDate()) {
          setMaxhcStartDate(other.getMaxhcStartDate());
        }
        if (other.hasMaxhcEndDate()) {
          setMaxhcEndDate(other.getMaxhcEndDate());
        }
        if (other.hasMaxhbDate()) {
          setMaxhbDate(other.getMaxhbDate());
        }
        if (!other.tcrqList_.isEmpty()) {
          if (result.tcrqList_.isEmpty()) {
            result.tcrqList_ = new java.util.ArrayList<java.lang.String>();
          }
          result.tcrqList_.addAll(other.tcrqList_);
        }
        // Other's unknown fields are combined with ours rather than replacing them.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Reads tags until the input ends and dispatches on the full tag value, which is field
       * number × 8 plus wire type. Every known field here is length-delimited (wire type 2), so
       * field 1 is 10, field 4 is 34 and field 14 is 114. A field that occurs more than once
       * follows the same rules as the typed merge.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Seeded with the Builder's existing unknown fields, so parsing into a non-empty Builder
        // adds to them instead of discarding them.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input or at the end of an enclosing length limit,
            // which ends this message normally.
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            default: {
              // Tags not listed below are stored in unknownFields. parseUnknownField returns false
              // on an end-group tag, which also ends this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            // If common already has a value, from an earlier occurrence or a prior merge, the new
            // bytes are parsed on top of it, so a singular message field that appears twice is
            // merged rather than replaced.
            case 10: {
              com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder = com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder();
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setCommon(subBuilder.buildPartial());
              break;
            }
            case 18: {
              com.evlavo.fund.common.proto.CompChartProto.ChartNfzh.Builder subBuilder = com.evlavo.fund.common.proto.CompChartProto.ChartNfzh.newBuilder();
              if (hasNhzf()) {
                subBuilder.mergeFrom(getNhzf());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setNhzf(subBuilder.buildPartial());
              break;
            }
            case 26: {
              com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl.Builder subBuilder = com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl.newBuilder();
              if (hasNhbdl()) {
                subBuilder.mergeFrom(getNhbdl());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setNhbdl(subBuilder.buildPartial());
              break;
            }
            // Each occurrence of field 4 is parsed by a fresh builder and appended as one ChartHb;
            // there is no existing value to merge, because the field is repeated.
            case 34: {
              com.evlavo.fund.common.proto.CompChartProto.ChartHb.Builder subBuilder = com.evlavo.fund.common.proto.CompChartProto.ChartHb.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addHbList(subBuilder.buildPartial());
              break;
            }
            // A later occurrence of a string field simply replaces the earlier value, both here
            // and for fields 7 and 9 to 13.
            case 42: {
              setLegendName(input.readString());
              break;
            }
            case 50: {
              com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.Builder subBuilder = com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.newBuilder();
              if (hasBenchMark()) {
                subBuilder.mergeFrom(getBenchMark());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setBenchMark(subBuilder.buildPartial());
              break;
            }
            case 58: {
              setRangeCode(input.readString());
              break;
            }
            // Field 8 gets the same merge-on-repeat handling as field 6, but it updates benchMark2
            // and leaves benchMark untouched.
            case 66: {
              com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.Builder subBuilder = com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.newBuilder();
              if (hasBenchMark2()) {
                subBuilder.mergeFrom(getBenchMark2());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setBenchMark2(subBuilder.buildPartial());
              break;
            }
            case 74: {
              setXpbl(input.readString());
              break;
            }
            case 82: {
              setMaxhc(input.readString());
              break;
            }
            case 90: {
              setMaxhcStartDate(input.readString());
              break;
            }
            case 98: {
              setMaxhcEndDate(input.readString());
              break;
            }
            case 106: {
              setMaxhbDate(input.readString());
              break;
            }
            // Tag 114: each string occurrence is appended, which keeps the order they had on the
            // wire.
            case 114: {
              addTcrqList(input.readString());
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
       * Rejects null explicitly, because the getters promise a non-null value. It replaces any
       * existing common outright; use mergeCommon to combine values.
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
       * Calls build() on the given sub-builder immediately and stores the resulting message in
       * place of any earlier common.
       */
      public Builder setCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder builderForValue) {
        result.hasCommon = true;
        result.common_ = builderForValue.build();
        return this;
      }
      /**
       * Merges field by field only when common is already set and is not the default instance by
       * identity; otherwise it stores value directly. Example: an existing common with one field
       * set, merged with a value that sets another field, yields a new Common with both set. With
       * nothing set, value itself is kept.
       */
      public Builder mergeCommon(com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
        if (result.hasCommon() &&
            result.common_ !=
              com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance()) {
          result.common_ =
            com.evlavo.fund.net.entity.proto.CommonProtos.Common.newBuilder(result.common_).mergeFrom(value).buildPartial();
        } else {
          result.common_ = value;
        }
        result.hasCommon = true;
        return this;
      }
      /**
       * Resets both the flag and the value to Common's default instance, which is the state
       * initFields creates.
       */
      public Builder clearCommon() {
        result.hasCommon = false;
        result.common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common.getDefaultInstance();
        return this;
      }

      // optional .ChartNfzh nhzf = 2;
      public boolean hasNhzf() {
        return result.hasNhzf();
      }
      public com.evlavo.fund.common.proto.CompChartProto.ChartNfzh getNhzf() {
        return result.getNhzf();
      }
      /**
       * Null is refused. The value replaces nhzf as a whole, with no merge of the two ChartNfzh
       * values.
       */
      public Builder setNhzf(com.evlavo.fund.common.proto.CompChartProto.ChartNfzh value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasNhzf = true;
        result.nhzf_ = value;
        return this;
      }
      public Builder setNhzf(com.evlavo.fund.common.proto.CompChartProto.ChartNfzh.Builder builderForValue) {
        result.hasNhzf = true;
        result.nhzf_ = builderForValue.build();
        return this;
      }
      /**
       * Same rule as mergeCommon, applied to ChartNfzh: when both sides hold values,
       * ChartNfzh.Builder.mergeFrom lets the incoming message's set strings overwrite ours.
       */
      public Builder mergeNhzf(com.evlavo.fund.common.proto.CompChartProto.ChartNfzh value) {
        if (result.hasNhzf() &&
            result.nhzf_ !=
              com.evlavo.fund.common.proto.CompChartProto.ChartNfzh.getDefaultInstance()) {
          result.nhzf_ =
            com.evlavo.fund.common.proto.CompChartProto.ChartNfzh.newBuilder(result.nhzf_).mergeFrom(value).buildPartial();
        } else {
          result.nhzf_ = value;
        }
        result.hasNhzf = true;
        return this;
      }
      public Builder clearNhzf() {
        result.hasNhzf = false;
        result.nhzf_ = com.evlavo.fund.common.proto.CompChartProto.ChartNfzh.getDefaultInstance();
        return this;
      }

      // optional .ChartNhbdl nhbdl = 3;
      public boolean hasNhbdl() {
        return result.hasNhbdl();
      }
      public com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl getNhbdl() {
        return result.getNhbdl();
      }
      public Builder setNhbdl(com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasNhbdl = true;
        result.nhbdl_ = value;
        return this;
      }
      public Builder setNhbdl(com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl.Builder builderForValue) {
        result.hasNhbdl = true;
        result.nhbdl_ = builderForValue.build();
        return this;
      }
      /**
       * Same rule for ChartNhbdl. Example: existing {nhbdlhb "a"} merged with {nhbdlpm "b"}
       * produces {nhbdlhb "a", nhbdlpm "b"}.
       */
      public Builder mergeNhbdl(com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl value) {
        if (result.hasNhbdl() &&
            result.nhbdl_ !=
              com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl.getDefaultInstance()) {
          result.nhbdl_ =
            com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl.newBuilder(result.nhbdl_).mergeFrom(value).buildPartial();
        } else {
          result.nhbdl_ = value;
        }
        result.hasNhbdl = true;
        return this;
      }
      public Builder clearNhbdl() {
        result.hasNhbdl = false;
        result.nhbdl_ = com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl.getDefaultInstance();
        return this;
      }

      // repeated .ChartHb hbList = 4;
      public java.util.List<com.evlavo.fund.common.proto.CompChartProto.ChartHb> getHbListList() {
        // Returns a read-only view of the live list, so it reflects later adds made through this
        // Builder. Changes must go through the add, set and clear methods.
        return java.util.Collections.unmodifiableList(result.hbList_);
      }
      public int getHbListCount() {
        return result.getHbListCount();
      }
      public com.evlavo.fund.common.proto.CompChartProto.ChartHb getHbList(int index) {
        return result.getHbList(index);
      }
      /**
       * Replaces one element in place. index must be below getHbListCount(), so on a list that has
       * never been added to, every index fails.
       */
      public Builder setHbList(int index, com.evlavo.fund.common.proto.CompChartProto.ChartHb value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hbList_.set(index, value);
        return this;
      }
      /**
       * Builds the sub-builder at once; ChartHb.Builder.buildPartial then clears that builder's
       * result, so it cannot build a second time.
       */
      public Builder setHbList(int index, com.evlavo.fund.common.proto.CompChartProto.ChartHb.Builder builderForValue) {
        result.hbList_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Switches from the immutable empty list to an ArrayList on the first insert, then appends.
       * Insertion order is the order in which writeTo emits the elements.
       */
      public Builder addHbList(com.evlavo.fund.common.proto.CompChartProto.ChartHb value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.hbList_.isEmpty()) {
          result.hbList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.CompChartProto.ChartHb>();
        }
        result.hbList_.add(value);
        return this;
      }
      public Builder addHbList(com.evlavo.fund.common.proto.CompChartProto.ChartHb.Builder builderForValue) {
        if (result.hbList_.isEmpty()) {
          result.hbList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.CompChartProto.ChartHb>();
        }
        result.hbList_.add(builderForValue.build());
        return this;
      }
      /**
       * Makes sure the list is an ArrayList first, then hands the values and that list to the base
       * class's addAll helper to append.
       */
      public Builder addAllHbList(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.CompChartProto.ChartHb> values) {
        if (result.hbList_.isEmpty()) {
          result.hbList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.CompChartProto.ChartHb>();
        }
        super.addAll(values, result.hbList_);
        return this;
      }
      /**
       * Reassigns the field to the shared empty list instead of clearing the ArrayList, restoring
       * the identity that buildPartial and the add methods check.
       */
      public Builder clearHbList() {
        result.hbList_ = java.util.Collections.emptyList();
        return this;
      }

      // optional string legendName = 5;
      public boolean hasLegendName() {
        return result.hasLegendName();
      }
      public java.lang.String getLegendName() {
        return result.getLegendName();
      }
      /**
       * Null is refused. An empty string is accepted and still marks the field as present, so it
       * will be serialized.
       */
      public Builder setLegendName(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasLegendName = true;
        result.legendName_ = value;
        return this;
      }
      /**
       * getDefaultInstance() here resolves to CompChartProtoInfo's static method, so the value
       * returns to the default message's legendName and the flag to false.
       */
      public Builder clearLegendName() {
        result.hasLegendName = false;
        result.legendName_ = getDefaultInstance().getLegendName();
        return this;
      }

      // optional .BenchMarkHbLine benchMark = 6;
      public boolean hasBenchMark() {
        return result.hasBenchMark();
      }
      public com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine getBenchMark() {
        return result.getBenchMark();
      }
      /**
       * Replaces benchMark only; benchMark2 has its own setter, merge and clear methods and is not
       * affected.
       */
      public Builder setBenchMark(com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasBenchMark = true;
        result.benchMark_ = value;
        return this;
      }
      public Builder setBenchMark(com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.Builder builderForValue) {
        result.hasBenchMark = true;
        result.benchMark_ = builderForValue.build();
        return this;
      }
      /**
       * When both sides hold values, BenchMarkHbLine's merge appends the incoming benchmarkList
       * after the existing one and lets a set benchmarkname overwrite ours; for example, [x]
       * merged with [y] gives [x, y].
       */
      public Builder mergeBenchMark(com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine value) {
        if (result.hasBenchMark() &&
            result.benchMark_ !=
              com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.getDefaultInstance()) {
          result.benchMark_ =
            com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.newBuilder(result.benchMark_).mergeFrom(value).buildPartial();
        } else {
          result.benchMark_ = value;
        }
        result.hasBenchMark = true;
        return this;
      }
      public Builder clearBenchMark() {
        result.hasBenchMark = false;
        result.benchMark_ = com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.getDefaultInstance();
        return this;
      }

      // optional string rangeCode = 7;
      public boolean hasRangeCode() {
        return result.hasRangeCode();
      }
      public java.lang.String getRangeCode() {
        return result.getRangeCode();
      }
      /**
       * Same contract as setLegendName, for field 7.
       */
      public Builder setRangeCode(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasRangeCode = true;
        result.rangeCode_ = value;
        return this;
      }
      public Builder clearRangeCode() {
        result.hasRangeCode = false;
        result.rangeCode_ = getDefaultInstance().getRangeCode();
        return this;
      }

      // optional .BenchMarkHbLine benchMark2 = 8;
      public boolean hasBenchMark2() {
        return result.hasBenchMark2();
      }
      public com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine getBenchMark2() {
        return result.getBenchMark2();
      }
      public Builder setBenchMark2(com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasBenchMark2 = true;
        result.benchMark2_ = value;
        return this;
      }
      public Builder setBenchMark2(com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.Builder builderForValue) {
        result.hasBenchMark2 = true;
        result.benchMark2_ = builderForValue.build();
        return this;
      }
      /**
       * Identical merge rule to mergeBenchMark, applied to the second benchmark field, field 8.
       */
      public Builder mergeBenchMark2(com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine value) {
        if (result.hasBenchMark2() &&
            result.benchMark2_ !=
              com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.getDefaultInstance()) {
          result.benchMark2_ =
            com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.newBuilder(result.benchMark2_).mergeFrom(value).buildPartial();
        } else {
          result.benchMark2_ = value;
        }
        result.hasBenchMark2 = true;
        return this;
      }
      public Builder clearBenchMark2() {
        result.hasBenchMark2 = false;
        result.benchMark2_ = com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.getDefaultInstance();
        return this;
      }

      // optional string xpbl = 9;
      public boolean hasXpbl() {
        return result.hasXpbl();
      }
      public java.lang.String getXpbl() {
        return result.getXpbl();
      }
      /**
       * Same contract as setLegendName, for field 9: null is rejected and the has-flag is set.
       */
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

      // optional string maxhc = 10;
      public boolean hasMaxhc() {
        return result.hasMaxhc();
      }
      public java.lang.String getMaxhc() {
        return result.getMaxhc();
      }
      /**
       * Same contract for field 10; the value is stored as given.
       */
      public Builder setMaxhc(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasMaxhc = true;
        result.maxhc_ = value;
        return this;
      }
      public Builder clearMaxhc() {
        result.hasMaxhc = false;
        result.maxhc_ = getDefaultInstance().getMaxhc();
        return this;
      }

      // optional string maxhcStartDate = 11;
      public boolean hasMaxhcStartDate() {
        return result.hasMaxhcStartDate();
      }
      public java.lang.String getMaxhcStartDate() {
        return result.getMaxhcStartDate();
      }
      /**
       * Same contract for field 11.
       */
      public Builder setMaxhcStartDate(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasMaxhcStartDate = true;
        result.maxhcStartDate_ = value;
        return this;
      }
      public Builder clearMaxhcStartDate() {
        result.hasMaxhcStartDate = false;
        result.maxhcStartDate_ = getDefaultInstance().getMaxhcStartDate();
        return this;
      }

      // optional string maxhcEndDate = 12;
      public boolean hasMaxhcEndDate() {
        return result.hasMaxhcEndDate();
      }
      public java.lang.String getMaxhcEndDate() {
        return result.getMaxhcEndDate();
      }
      /**
       * Same contract for field 12.
       */
      public Builder setMaxhcEndDate(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasMaxhcEndDate = true;
        result.maxhcEndDate_ = value;
        return this;
      }
      public Builder clearMaxhcEndDate() {
        result.hasMaxhcEndDate = false;
        result.maxhcEndDate_ = getDefaultInstance().getMaxhcEndDate();
        return this;
      }

      // optional string maxhbDate = 13;
      public boolean hasMaxhbDate() {
        return result.hasMaxhbDate();
      }
      public java.lang.String getMaxhbDate() {
        return result.getMaxhbDate();
      }
      /**
       * Same contract for field 13, the last optional string before the repeated tcrqList.
       */
      public Builder setMaxhbDate(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasMaxhbDate = true;
        result.maxhbDate_ = value;
        return this;
      }
      public Builder clearMaxhbDate() {
        result.hasMaxhbDate = false;
        result.maxhbDate_ = getDefaultInstance().getMaxhbDate();
        return this;
      }

      // repeated string tcrqList = 14;
      public java.util.List<java.lang.String> getTcrqListList() {
        return java.util.Collections.unmodifiableList(result.tcrqList_);
      }
      public int getTcrqListCount() {
        return result.getTcrqListCount();
      }
      public java.lang.String getTcrqList(int index) {
        return result.getTcrqList(index);
      }
      /**
       * Overwrites one string at index. The index must already exist and the value must be
       * non-null.
       */
      public Builder setTcrqList(int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.tcrqList_.set(index, value);
        return this;
      }
      /**
       * Called by the parse loop for each tag-114 occurrence as well as by user code. The first
       * call replaces the immutable empty list with an ArrayList.
       */
      public Builder addTcrqList(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  if (result.tcrqList_.isEmpty()) {
          result.tcrqList_ = new java.util.ArrayList<java.lang.String>();
        }
        result.tcrqList_.add(value);
        return this;
      }
      /**
       * Ensures the list is an ArrayList first, then appends every value through the base class
       * helper.
       */
      public Builder addAllTcrqList(
          java.lang.Iterable<? extends java.lang.String> values) {
        if (result.tcrqList_.isEmpty()) {
          result.tcrqList_ = new java.util.ArrayList<java.lang.String>();
        }
        super.addAll(values, result.tcrqList_);
        return this;
      }
      /**
       * Restores the shared empty list, so the field is dropped from serialization and
       * getTcrqListCount() returns 0.
       */
      public Builder clearTcrqList() {
        result.tcrqList_ = java.util.Collections.emptyList();
        return this;
      }
    }

    static {
      // Order matters here. The instance is created without initFields, internalForceInit makes
      // sure the outer class's descriptors are built, and only then are the sub-message fields
      // filled.
      defaultInstance = new CompChartProtoInfo(true);
      com.evlavo.fund.common.proto.CompChartProto.internalForceInit();
      // This call fetches the default instances of ChartNfzh, ChartNhbdl, BenchMarkHbLine and
      // Common, loading those classes if needed.
      defaultInstance.initFields();
    }
  }

  /**
   * Message with two optional strings, qjzfhb (field 1) and qjzfpm (field 2), used as
   * CompChartProtoInfo's nhzf field. It follows the same message and Builder lifecycle as
   * CompChartProtoInfo but has no sub-messages or lists.
   */
  public static final class ChartNfzh extends
      com.google.protobuf.GeneratedMessage {
    // Use ChartNfzh.newBuilder() to construct.
    private ChartNfzh() {
      initFields();
    }
    /**
     * Used only for the static default instance, which gets initFields after internalForceInit.
     */
    private ChartNfzh(boolean noInit) {}

    private static final ChartNfzh defaultInstance;
    public static ChartNfzh getDefaultInstance() {
      return defaultInstance;
    }

    public ChartNfzh getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_ChartNfzh_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_ChartNfzh_fieldAccessorTable;
    }

    // optional string qjzfhb = 1;
    public static final int QJZFHB_FIELD_NUMBER = 1;
    /**
     * Strings start non-null and each carries its own has-flag, so initFields below has nothing to
     * assign.
     */
    private boolean hasQjzfhb;
    private java.lang.String qjzfhb_ = "";
    public boolean hasQjzfhb() { return hasQjzfhb; }
    public java.lang.String getQjzfhb() { return qjzfhb_; }

    // optional string qjzfpm = 2;
    public static final int QJZFPM_FIELD_NUMBER = 2;
    private boolean hasQjzfpm;
    private java.lang.String qjzfpm_ = "";
    public boolean hasQjzfpm() { return hasQjzfpm; }
    public java.lang.String getQjzfpm() { return qjzfpm_; }

    /**
     * Empty: both fields are strings with field initializers, so there are no default sub-messages
     * to assign.
     */
    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Writes qjzfhb with tag 10 and then qjzfpm with tag 18, each only when its flag is set. A
     * message with neither set writes only its unknown fields, which may be nothing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasQjzfhb()) {
        output.writeString(1, getQjzfhb());
      }
      if (hasQjzfpm()) {
        output.writeString(2, getQjzfpm());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: qjzfhb set to "abcd" with qjzfpm unset gives 1 tag byte + 1 length byte + 4 = 6
     * bytes, and the result is cached for later calls.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasQjzfhb()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getQjzfhb());
      }
      if (hasQjzfpm()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getQjzfpm());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static com.evlavo.fund.common.proto.CompChartProto.ChartNfzh parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNfzh parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNfzh parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNfzh parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNfzh parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNfzh parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when the stream is already exhausted before a length prefix; otherwise it
     * parses exactly the prefixed number of bytes.
     */
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNfzh parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNfzh parseDelimitedFrom(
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
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNfzh parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNfzh parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.evlavo.fund.common.proto.CompChartProto.ChartNfzh prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder for ChartNfzh. It is single-use like CompChartProtoInfo.Builder, because
     * buildPartial clears result.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      private com.evlavo.fund.common.proto.CompChartProto.ChartNfzh result;

      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.CompChartProto.ChartNfzh();
        return builder;
      }

      protected com.evlavo.fund.common.proto.CompChartProto.ChartNfzh internalGetResult() {
        return result;
      }

      /**
       * Starts over with a new ChartNfzh, leaving any message already handed out unchanged.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.CompChartProto.ChartNfzh();
        return this;
      }

      /**
       * The copy shares the two string values, which are immutable Java strings.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.CompChartProto.ChartNfzh.getDescriptor();
      }

      public com.evlavo.fund.common.proto.CompChartProto.ChartNfzh getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.CompChartProto.ChartNfzh.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * The null guard sends a repeated build() to buildPartial's IllegalStateException instead of
       * failing inside isInitialized().
       */
      public com.evlavo.fund.common.proto.CompChartProto.ChartNfzh build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.evlavo.fund.common.proto.CompChartProto.ChartNfzh buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * There are no lists to freeze, so this only hands over result and nulls it.
       */
      public com.evlavo.fund.common.proto.CompChartProto.ChartNfzh buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.evlavo.fund.common.proto.CompChartProto.ChartNfzh returnMe = result;
        result = null;
        return returnMe;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.CompChartProto.ChartNfzh) {
          return mergeFrom((com.evlavo.fund.common.proto.CompChartProto.ChartNfzh)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * The last writer wins for each field. Example: ours {qjzfhb "a"} merged with {qjzfhb "b",
       * qjzfpm "c"} yields {qjzfhb "b", qjzfpm "c"}; a field unset in other keeps our value.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.CompChartProto.ChartNfzh other) {
        if (other == com.evlavo.fund.common.proto.CompChartProto.ChartNfzh.getDefaultInstance()) return this;
        if (other.hasQjzfhb()) {
          setQjzfhb(other.getQjzfhb());
        }
        if (other.hasQjzfpm()) {
          setQjzfpm(other.getQjzfpm());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Tags 10 and 18 are fields 1 and 2 as length-delimited strings; any other tag is kept as an
       * unknown field until readTag returns 0.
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
              setQjzfhb(input.readString());
              break;
            }
            case 18: {
              setQjzfpm(input.readString());
              break;
            }
          }
        }
      }


      // optional string qjzfhb = 1;
      public boolean hasQjzfhb() {
        return result.hasQjzfhb();
      }
      public java.lang.String getQjzfhb() {
        return result.getQjzfhb();
      }
      /**
       * Null is refused, and the value replaces any earlier qjzfhb.
       */
      public Builder setQjzfhb(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasQjzfhb = true;
        result.qjzfhb_ = value;
        return this;
      }
      /**
       * Returns qjzfhb to the default instance's value and clears the flag, so writeTo omits field
       * 1.
       */
      public Builder clearQjzfhb() {
        result.hasQjzfhb = false;
        result.qjzfhb_ = getDefaultInstance().getQjzfhb();
        return this;
      }

      // optional string qjzfpm = 2;
      public boolean hasQjzfpm() {
        return result.hasQjzfpm();
      }
      public java.lang.String getQjzfpm() {
        return result.getQjzfpm();
      }
      /**
       * Same contract as setQjzfhb, for field 2.
       */
      public Builder setQjzfpm(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasQjzfpm = true;
        result.qjzfpm_ = value;
        return this;
      }
      public Builder clearQjzfpm() {
        result.hasQjzfpm = false;
        result.qjzfpm_ = getDefaultInstance().getQjzfpm();
        return this;
      }
    }

    static {
      defaultInstance = new ChartNfzh(true);
      com.evlavo.fund.common.proto.CompChartProto.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Message with two optional strings, nhbdlhb (field 1) and nhbdlpm (field 2), used as
   * CompChartProtoInfo's nhbdl field. Its structure and lifecycle match ChartNfzh.
   */
  public static final class ChartNhbdl extends
      com.google.protobuf.GeneratedMessage {
    // Use ChartNhbdl.newBuilder() to construct.
    private ChartNhbdl() {
      initFields();
    }
    /**
     * Used only for the static default instance.
     */
    private ChartNhbdl(boolean noInit) {}

    private static final ChartNhbdl defaultInstance;
    public static ChartNhbdl getDefaultInstance() {
      return defaultInstance;
    }

    public ChartNhbdl getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_ChartNhbdl_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_ChartNhbdl_fieldAccessorTable;
    }

    // optional string nhbdlhb = 1;
    public static final int NHBDLHB_FIELD_NUMBER = 1;
    /**
     * Each string field pairs a non-null initial value with a has-flag that writeTo checks.
     */
    private boolean hasNhbdlhb;
    private java.lang.String nhbdlhb_ = "";
    public boolean hasNhbdlhb() { return hasNhbdlhb; }
    public java.lang.String getNhbdlhb() { return nhbdlhb_; }

    // optional string nhbdlpm = 2;
    public static final int NHBDLPM_FIELD_NUMBER = 2;
    private boolean hasNhbdlpm;
    private java.lang.String nhbdlpm_ = "";
    public boolean hasNhbdlpm() { return hasNhbdlpm; }
    public java.lang.String getNhbdlpm() { return nhbdlpm_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Emits field 1 and then field 2 when present, then any unknown fields; the size cache is
     * filled first.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasNhbdlhb()) {
        output.writeString(1, getNhbdlhb());
      }
      if (hasNhbdlpm()) {
        output.writeString(2, getNhbdlpm());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Adds tag, length and payload bytes for each present field, plus unknown fields, and caches
     * the total in memoizedSerializedSize.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasNhbdlhb()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getNhbdlhb());
      }
      if (hasNhbdlpm()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getNhbdlpm());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Delimited parse that returns null at end of stream, so consecutive ChartNhbdl records can be
     * read in a loop.
     */
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl parseDelimitedFrom(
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
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder for ChartNhbdl; result is cleared by buildPartial, which ends the Builder's use.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      private com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl result;

      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl();
        return builder;
      }

      protected com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl.getDescriptor();
      }

      public com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * No repeated fields, so releasing the message is just handing over and clearing result.
       */
      public com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl returnMe = result;
        result = null;
        return returnMe;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl) {
          return mergeFrom((com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Fields set in other overwrite ours; unset ones leave ours unchanged. Passing the default
       * instance is a no-op.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl other) {
        if (other == com.evlavo.fund.common.proto.CompChartProto.ChartNhbdl.getDefaultInstance()) return this;
        if (other.hasNhbdlhb()) {
          setNhbdlhb(other.getNhbdlhb());
        }
        if (other.hasNhbdlpm()) {
          setNhbdlpm(other.getNhbdlpm());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Tag 10 carries nhbdlhb and tag 18 carries nhbdlpm; a repeated occurrence replaces the
       * earlier value.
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
              setNhbdlhb(input.readString());
              break;
            }
            case 18: {
              setNhbdlpm(input.readString());
              break;
            }
          }
        }
      }


      // optional string nhbdlhb = 1;
      public boolean hasNhbdlhb() {
        return result.hasNhbdlhb();
      }
      public java.lang.String getNhbdlhb() {
        return result.getNhbdlhb();
      }
      /**
       * Null is refused, and setting marks the field present even for an empty string.
       */
      public Builder setNhbdlhb(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasNhbdlhb = true;
        result.nhbdlhb_ = value;
        return this;
      }
      /**
       * Resets nhbdlhb to the default instance's value and clears its flag.
       */
      public Builder clearNhbdlhb() {
        result.hasNhbdlhb = false;
        result.nhbdlhb_ = getDefaultInstance().getNhbdlhb();
        return this;
      }

      // optional string nhbdlpm = 2;
      public boolean hasNhbdlpm() {
        return result.hasNhbdlpm();
      }
      public java.lang.String getNhbdlpm() {
        return result.getNhbdlpm();
      }
      /**
       * Same contract as setNhbdlhb, for field 2.
       */
      public Builder setNhbdlpm(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasNhbdlpm = true;
        result.nhbdlpm_ = value;
        return this;
      }
      public Builder clearNhbdlpm() {
        result.hasNhbdlpm = false;
        result.nhbdlpm_ = getDefaultInstance().getNhbdlpm();
        return this;
      }
    }

    static {
      defaultInstance = new ChartNhbdl(true);
      com.evlavo.fund.common.proto.CompChartProto.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * A pair of optional strings, hbrq (field 1) and hbz (field 2). It is the element type of both
   * CompChartProtoInfo.hbList and BenchMarkHbLine.benchmarkList, so a change to it affects the
   * wire format of both lists.
   */
  public static final class ChartHb extends
      com.google.protobuf.GeneratedMessage {
    // Use ChartHb.newBuilder() to construct.
    private ChartHb() {
      initFields();
    }
    /**
     * Used only for the static default instance.
     */
    private ChartHb(boolean noInit) {}

    private static final ChartHb defaultInstance;
    public static ChartHb getDefaultInstance() {
      return defaultInstance;
    }

    public ChartHb getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_ChartHb_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_ChartHb_fieldAccessorTable;
    }

    // optional string hbrq = 1;
    public static final int HBRQ_FIELD_NUMBER = 1;
    /**
     * A has-flag plus a non-null string, like every optional string in this file.
     */
    private boolean hasHbrq;
    private java.lang.String hbrq_ = "";
    public boolean hasHbrq() { return hasHbrq; }
    public java.lang.String getHbrq() { return hbrq_; }

    // optional string hbz = 2;
    public static final int HBZ_FIELD_NUMBER = 2;
    private boolean hasHbz;
    private java.lang.String hbz_ = "";
    public boolean hasHbz() { return hasHbz; }
    public java.lang.String getHbz() { return hbz_; }

    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Writes hbrq with tag 10 and hbz with tag 18 when set, followed by unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (hasHbrq()) {
        output.writeString(1, getHbrq());
      }
      if (hasHbz()) {
        output.writeString(2, getHbz());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: hbrq "ab" and hbz "xyz" give (1+1+2) + (1+1+3) = 9 bytes. Enclosing messages add a
     * tag and a length varint on top of this cached size.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasHbrq()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getHbrq());
      }
      if (hasHbz()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getHbz());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static com.evlavo.fund.common.proto.CompChartProto.ChartHb parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartHb parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartHb parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartHb parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartHb parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartHb parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when no further delimited record is available in the stream.
     */
    public static com.evlavo.fund.common.proto.CompChartProto.ChartHb parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartHb parseDelimitedFrom(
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
    public static com.evlavo.fund.common.proto.CompChartProto.ChartHb parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.ChartHb parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.evlavo.fund.common.proto.CompChartProto.ChartHb prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder for ChartHb. The parse loops of CompChartProtoInfo and BenchMarkHbLine create one of
     * these for each list element they read.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      private com.evlavo.fund.common.proto.CompChartProto.ChartHb result;

      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.CompChartProto.ChartHb();
        return builder;
      }

      protected com.evlavo.fund.common.proto.CompChartProto.ChartHb internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.CompChartProto.ChartHb();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.CompChartProto.ChartHb.getDescriptor();
      }

      public com.evlavo.fund.common.proto.CompChartProto.ChartHb getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.CompChartProto.ChartHb.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.evlavo.fund.common.proto.CompChartProto.ChartHb build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.evlavo.fund.common.proto.CompChartProto.ChartHb buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Hands over result without list wrapping, since ChartHb has no repeated fields.
       */
      public com.evlavo.fund.common.proto.CompChartProto.ChartHb buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        com.evlavo.fund.common.proto.CompChartProto.ChartHb returnMe = result;
        result = null;
        return returnMe;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.CompChartProto.ChartHb) {
          return mergeFrom((com.evlavo.fund.common.proto.CompChartProto.ChartHb)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Each string set in other overwrites ours; strings unset in other keep our values.
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.CompChartProto.ChartHb other) {
        if (other == com.evlavo.fund.common.proto.CompChartProto.ChartHb.getDefaultInstance()) return this;
        if (other.hasHbrq()) {
          setHbrq(other.getHbrq());
        }
        if (other.hasHbz()) {
          setHbz(other.getHbz());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Reads tag 10 as hbrq and tag 18 as hbz until readTag yields 0; other tags go to
       * unknownFields.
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
              setHbrq(input.readString());
              break;
            }
            case 18: {
              setHbz(input.readString());
              break;
            }
          }
        }
      }


      // optional string hbrq = 1;
      public boolean hasHbrq() {
        return result.hasHbrq();
      }
      public java.lang.String getHbrq() {
        return result.getHbrq();
      }
      /**
       * Null is refused; the value overwrites any earlier hbrq and marks it present.
       */
      public Builder setHbrq(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHbrq = true;
        result.hbrq_ = value;
        return this;
      }
      /**
       * Returns hbrq to the default instance's value and clears the flag.
       */
      public Builder clearHbrq() {
        result.hasHbrq = false;
        result.hbrq_ = getDefaultInstance().getHbrq();
        return this;
      }

      // optional string hbz = 2;
      public boolean hasHbz() {
        return result.hasHbz();
      }
      public java.lang.String getHbz() {
        return result.getHbz();
      }
      /**
       * Same contract as setHbrq, for field 2.
       */
      public Builder setHbz(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasHbz = true;
        result.hbz_ = value;
        return this;
      }
      public Builder clearHbz() {
        result.hasHbz = false;
        result.hbz_ = getDefaultInstance().getHbz();
        return this;
      }
    }

    static {
      defaultInstance = new ChartHb(true);
      com.evlavo.fund.common.proto.CompChartProto.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Holds a repeated list of ChartHb (field 1) and an optional name string (field 2).
   * CompChartProtoInfo uses it for both benchMark and benchMark2.
   */
  public static final class BenchMarkHbLine extends
      com.google.protobuf.GeneratedMessage {
    // Use BenchMarkHbLine.newBuilder() to construct.
    private BenchMarkHbLine() {
      initFields();
    }
    /**
     * Used only for the static default instance.
     */
    private BenchMarkHbLine(boolean noInit) {}

    private static final BenchMarkHbLine defaultInstance;
    public static BenchMarkHbLine getDefaultInstance() {
      return defaultInstance;
    }

    public BenchMarkHbLine getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_BenchMarkHbLine_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_BenchMarkHbLine_fieldAccessorTable;
    }

    // repeated .ChartHb benchmarkList = 1;
    public static final int BENCHMARKLIST_FIELD_NUMBER = 1;
    /**
     * Starts as the immutable empty list; the Builder swaps in an ArrayList on the first add, and
     * buildPartial wraps it unmodifiable.
     */
    private java.util.List<com.evlavo.fund.common.proto.CompChartProto.ChartHb> benchmarkList_ =
      java.util.Collections.emptyList();
    public java.util.List<com.evlavo.fund.common.proto.CompChartProto.ChartHb> getBenchmarkListList() {
      return benchmarkList_;
    }
    public int getBenchmarkListCount() { return benchmarkList_.size(); }
    public com.evlavo.fund.common.proto.CompChartProto.ChartHb getBenchmarkList(int index) {
      return benchmarkList_.get(index);
    }

    // optional string benchmarkname = 2;
    public static final int BENCHMARKNAME_FIELD_NUMBER = 2;
    private boolean hasBenchmarkname;
    private java.lang.String benchmarkname_ = "";
    public boolean hasBenchmarkname() { return hasBenchmarkname; }
    public java.lang.String getBenchmarkname() { return benchmarkname_; }

    /**
     * Empty: the list starts empty and the string has a field initializer.
     */
    private void initFields() {
    }
    public final boolean isInitialized() {
      return true;
    }

    /**
     * List elements are written first because field 1 precedes field 2, each element with its own
     * tag 10.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (com.evlavo.fund.common.proto.CompChartProto.ChartHb element : getBenchmarkListList()) {
        output.writeMessage(1, element);
      }
      if (hasBenchmarkname()) {
        output.writeString(2, getBenchmarkname());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Each list element costs a tag byte, a length varint and its own cached size; for example, an
     * element whose own size is 10 adds 1 + 1 + 10 = 12.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (com.evlavo.fund.common.proto.CompChartProto.ChartHb element : getBenchmarkListList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, element);
      }
      if (hasBenchmarkname()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getBenchmarkname());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads one length-prefixed BenchMarkHbLine, or returns null if the stream is already at its
     * end.
     */
    public static com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine parseDelimitedFrom(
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
    public static com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder for BenchMarkHbLine; after build its result is null and the list is frozen in the
     * released message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      private com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine result;

      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine();
        return builder;
      }

      protected com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.getDescriptor();
      }

      public com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine getDefaultInstanceForType() {
        return com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Wraps benchmarkList as unmodifiable unless it is still the shared empty list, then
       * releases result.
       */
      public com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        if (result.benchmarkList_ != java.util.Collections.EMPTY_LIST) {
          result.benchmarkList_ =
            java.util.Collections.unmodifiableList(result.benchmarkList_);
        }
        com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine returnMe = result;
        result = null;
        return returnMe;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine) {
          return mergeFrom((com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends other's elements after ours and lets a set benchmarkname overwrite ours. Example:
       * [x] with name "n1", merged with [y] with no name, gives [x, y] and keeps "n1".
       */
      public Builder mergeFrom(com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine other) {
        if (other == com.evlavo.fund.common.proto.CompChartProto.BenchMarkHbLine.getDefaultInstance()) return this;
        if (!other.benchmarkList_.isEmpty()) {
          if (result.benchmarkList_.isEmpty()) {
            result.benchmarkList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.CompChartProto.ChartHb>();
          }
          result.benchmarkList_.addAll(other.benchmarkList_);
        }
        if (other.hasBenchmarkname()) {
          setBenchmarkname(other.getBenchmarkname());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Tag 10 here is a ChartHb sub-message, not a string, and tag 18 is the name. Other tags are
       * kept as unknown fields.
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
            // Each occurrence is parsed by a fresh ChartHb builder and appended, so elements keep
            // their wire order.
            case 10: {
              com.evlavo.fund.common.proto.CompChartProto.ChartHb.Builder subBuilder = com.evlavo.fund.common.proto.CompChartProto.ChartHb.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addBenchmarkList(subBuilder.buildPartial());
              break;
            }
            case 18: {
              setBenchmarkname(input.readString());
              break;
            }
          }
        }
      }


      // repeated .ChartHb benchmarkList = 1;
      public java.util.List<com.evlavo.fund.common.proto.CompChartProto.ChartHb> getBenchmarkListList() {
        // Read-only view of the live list; it reflects later adds made through this Builder.
        return java.util.Collections.unmodifiableList(result.benchmarkList_);
      }
      public int getBenchmarkListCount() {
        return result.getBenchmarkListCount();
      }
      public com.evlavo.fund.common.proto.CompChartProto.ChartHb getBenchmarkList(int index) {
        return result.getBenchmarkList(index);
      }
      /**
       * Replaces an existing element; index must be below getBenchmarkListCount().
       */
      public Builder setBenchmarkList(int index, com.evlavo.fund.common.proto.CompChartProto.ChartHb value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.benchmarkList_.set(index, value);
        return this;
      }
      public Builder setBenchmarkList(int index, com.evlavo.fund.common.proto.CompChartProto.ChartHb.Builder builderForValue) {
        result.benchmarkList_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Converts the immutable empty list to an ArrayList on the first insert, then appends value.
       */
      public Builder addBenchmarkList(com.evlavo.fund.common.proto.CompChartProto.ChartHb value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.benchmarkList_.isEmpty()) {
          result.benchmarkList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.CompChartProto.ChartHb>();
        }
        result.benchmarkList_.add(value);
        return this;
      }
      public Builder addBenchmarkList(com.evlavo.fund.common.proto.CompChartProto.ChartHb.Builder builderForValue) {
        if (result.benchmarkList_.isEmpty()) {
          result.benchmarkList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.CompChartProto.ChartHb>();
        }
        result.benchmarkList_.add(builderForValue.build());
        return this;
      }
      /**
       * Prepares a mutable list first, then appends every value in iteration order through the
       * base class helper.
       */
      public Builder addAllBenchmarkList(
          java.lang.Iterable<? extends com.evlavo.fund.common.proto.CompChartProto.ChartHb> values) {
        if (result.benchmarkList_.isEmpty()) {
          result.benchmarkList_ = new java.util.ArrayList<com.evlavo.fund.common.proto.CompChartProto.ChartHb>();
        }
        super.addAll(values, result.benchmarkList_);
        return this;
      }
      /**
       * Restores the shared empty list identity that buildPartial and the add methods test for.
       */
      public Builder clearBenchmarkList() {
        result.benchmarkList_ = java.util.Collections.emptyList();
        return this;
      }

      // optional string benchmarkname = 2;
      public boolean hasBenchmarkname() {
        return result.hasBenchmarkname();
      }
      public java.lang.String getBenchmarkname() {
        return result.getBenchmarkname();
      }
      /**
       * Null is refused, and the value overwrites any earlier name and marks it present.
       */
      public Builder setBenchmarkname(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasBenchmarkname = true;
        result.benchmarkname_ = value;
        return this;
      }
      /**
       * Resets the name to the default instance's value and clears the flag, so field 2 is not
       * written.
       */
      public Builder clearBenchmarkname() {
        result.hasBenchmarkname = false;
        result.benchmarkname_ = getDefaultInstance().getBenchmarkname();
        return this;
      }
    }

    static {
      // Same startup order as the other message types: create without initFields, force the outer
      // descriptors to be built, then run initFields, which is empty here.
      defaultInstance = new BenchMarkHbLine(true);
      com.evlavo.fund.common.proto.CompChartProto.internalForceInit();
      defaultInstance.initFields();
    }
  }
}
