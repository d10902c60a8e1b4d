/*
 * Defines an immutable protocol buffer message of fourteen string fields, with a mutable Builder,
 * on the protobuf runtime. Values enter through the Builder's setters or its stream mergeFrom
 * loop, which maps each wire tag to a setter. Then build or buildParsed checks that the eight
 * required fields are present and hands over the builder's single result object. Serialization
 * walks the same fields in number order and writes only those whose presence flag is set, with the
 * byte count memoized. The outer static block builds the file descriptor and field accessor table
 * that reflective protobuf APIs read, and Activation's static block forces that block to run.
 */
package com.evlavo.uac.protobuf;

public final class AppActivation {
  private AppActivation() {}
  /**
   * Lets callers register this schema's extensions the same way as other schemas; the body is
   * empty, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Immutable once built: only the Builder writes fields, through its result object. Each string
   * field pairs a value with a has-flag, so presence is known apart from content.
   */
  public static final class Activation extends
      com.google.protobuf.GeneratedMessage {
    // Use Activation.newBuilder() to construct.
    private Activation() {
      // initFields has an empty body, so a new instance keeps the field initializers: every value
      // at its declared default and every has-flag false.
      initFields();
    }
    /**
     * Used only by the static initializer to make the default instance; that initializer runs
     * initFields after the outer descriptor state has been forced into being.
     */
    private Activation(boolean noInit) {}
    
    /**
     * Shared message with no fields set, assigned once in the static block below;
     * mergeFrom(Activation) compares against it by identity to skip merging it.
     */
    private static final Activation defaultInstance;
    public static Activation getDefaultInstance() {
      return defaultInstance;
    }
    
    public Activation getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Reads the outer class's static descriptor, which is null until the outer static block's
     * assigner has run; Activation's own static block forces that run during class initialization,
     * before any static method here can be called.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return AppActivation.descriptor;
    }
    
    /**
     * The returned table maps field names to these accessors, so reflective protobuf calls such as
     * getField can read and build this message.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AppActivation.fieldAccessorTable;
    }
    
    // required string proid = 1;
    public static final int PROID_FIELD_NUMBER = 1;
    /**
     * Presence flag, set true only by the Builder's setProid. A value explicitly set to the
     * default therefore still counts as present for isInitialized and is still written by writeTo.
     * Every field below follows the same pattern.
     */
    private boolean hasProid;
    private String proid_ = "";
    public boolean hasProid() { return hasProid; }
    public String getProid() { return proid_; }
    
    // required string imei = 2;
    public static final int IMEI_FIELD_NUMBER = 2;
    private boolean hasImei;
    private String imei_ = "";
    public boolean hasImei() { return hasImei; }
    public String getImei() { return imei_; }
    
    // required string guid = 3;
    public static final int GUID_FIELD_NUMBER = 3;
    private boolean hasGuid;
    private String guid_ = "";
    public boolean hasGuid() { return hasGuid; }
    public String getGuid() { return guid_; }
    
    // required string outletcode = 4;
    public static final int OUTLETCODE_FIELD_NUMBER = 4;
    private boolean hasOutletcode;
    private String outletcode_ = "";
    public boolean hasOutletcode() { return hasOutletcode; }
    public String getOutletcode() { return outletcode_; }
    
    // required string type = 5;
    public static final int TYPE_FIELD_NUMBER = 5;
    private boolean hasType;
    private String type_ = "";
    public boolean hasType() { return hasType; }
    public String getType() { return type_; }
    
    // optional string custno = 6;
    public static final int CUSTNO_FIELD_NUMBER = 6;
    private boolean hasCustno;
    private String custno_ = "";
    public boolean hasCustno() { return hasCustno; }
    public String getCustno() { return custno_; }
    
    // optional string resolution = 7;
    public static final int RESOLUTION_FIELD_NUMBER = 7;
    private boolean hasResolution;
    private String resolution_ = "";
    public boolean hasResolution() { return hasResolution; }
    public String getResolution() { return resolution_; }
    
    // optional string agent = 8;
    public static final int AGENT_FIELD_NUMBER = 8;
    private boolean hasAgent;
    private String agent_ = "";
    public boolean hasAgent() { return hasAgent; }
    public String getAgent() { return agent_; }
    
    // required string version = 9;
    public static final int VERSION_FIELD_NUMBER = 9;
    private boolean hasVersion;
    private String version_ = "";
    public boolean hasVersion() { return hasVersion; }
    public String getVersion() { return version_; }
    
    // required string network = 10;
    public static final int NETWORK_FIELD_NUMBER = 10;
    private boolean hasNetwork;
    private String network_ = "";
    public boolean hasNetwork() { return hasNetwork; }
    public String getNetwork() { return network_; }
    
    // required string appversion = 11;
    public static final int APPVERSION_FIELD_NUMBER = 11;
    private boolean hasAppversion;
    private String appversion_ = "";
    public boolean hasAppversion() { return hasAppversion; }
    public String getAppversion() { return appversion_; }
    
    // optional string ext = 12;
    public static final int EXT_FIELD_NUMBER = 12;
    private boolean hasExt;
    private String ext_ = "";
    public boolean hasExt() { return hasExt; }
    public String getExt() { return ext_; }
    
    // optional string reqIp = 13;
    public static final int REQIP_FIELD_NUMBER = 13;
    private boolean hasReqIp;
    private String reqIp_ = "";
    public boolean hasReqIp() { return hasReqIp; }
    public String getReqIp() { return reqIp_; }
    
    // optional string androidid = 14;
    public static final int ANDROIDID_FIELD_NUMBER = 14;
    private boolean hasAndroidid;
    private String androidid_ = "";
    public boolean hasAndroidid() { return hasAndroidid; }
    public String getAndroidid() { return androidid_; }
    
    /**
     * Checks only the eight required fields: proid, imei, guid, outletcode, type, version, network
     * and appversion. The six optional fields never fail it. A message returned by buildPartial
     * may return false here.
     */
    public final boolean isInitialized() {
      if (!hasProid) return false;
      if (!hasImei) return false;
      if (!hasGuid) return false;
      if (!hasOutletcode) return false;
      if (!hasType) return false;
      if (!hasVersion) return false;
      if (!hasNetwork) return false;
      if (!hasAppversion) return false;
      return true;
    }
    
    /**
     * Writes fields in ascending field number, each as a length-delimited string, and skips any
     * whose has-flag is false. It then appends preserved unknown fields, so a parse-then-write
     * round trip keeps them.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The result is discarded; the call fills memoizedSerializedSize, so later size queries do
      // not recompute.
      getSerializedSize();
      if (hasProid()) {
        output.writeString(1, getProid());
      }
      if (hasImei()) {
        output.writeString(2, getImei());
      }
      if (hasGuid()) {
        output.writeString(3, getGuid());
      }
      if (hasOutletcode()) {
        output.writeString(4, getOutletcode());
      }
      if (hasType()) {
        output.writeString(5, getType());
      }
      if (hasCustno()) {
        output.writeString(6, getCustno());
      }
      if (hasResolution()) {
        output.writeString(7, getResolution());
      }
      if (hasAgent()) {
        output.writeString(8, getAgent());
      }
      if (hasVersion()) {
        output.writeString(9, getVersion());
      }
      if (hasNetwork()) {
        output.writeString(10, getNetwork());
      }
      if (hasAppversion()) {
        output.writeString(11, getAppversion());
      }
      if (hasExt()) {
        output.writeString(12, getExt());
      }
      if (hasReqIp()) {
        output.writeString(13, getReqIp());
      }
      if (hasAndroidid()) {
        output.writeString(14, getAndroidid());
      }
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 marks "not computed"; 0 cannot serve as the marker because a message with no fields set
     * really is 0 bytes long.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Each present field adds its tag, a length varint and its UTF-8 bytes; for example, field 1
      // set to "abc" adds 1 + 1 + 3 = 5 bytes.
      size = 0;
      if (hasProid()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getProid());
      }
      if (hasImei()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getImei());
      }
      if (hasGuid()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getGuid());
      }
      if (hasOutletcode()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getOutletcode());
      }
      if (hasType()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getType());
      }
      if (hasCustno()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getCustno());
      }
      if (hasResolution()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getResolution());
      }
      if (hasAgent()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getAgent());
      }
      if (hasVersion()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getVersion());
      }
      if (hasNetwork()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getNetwork());
      }
      if (hasAppversion()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getAppversion());
      }
      if (hasExt()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getExt());
      }
      if (hasReqIp()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getReqIp());
      }
      if (hasAndroidid()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(14, getAndroidid());
      }
      size += getUnknownFields().getSerializedSize();
      // Caching relies on the fields not changing after the first call; later calls return this
      // stored total without walking the fields.
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Every parseFrom overload follows one path: a fresh builder merges the input, then
     * buildParsed throws InvalidProtocolBufferException if any required field is missing.
     */
    public static Activation parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * The registry is passed through to the merge loop, where it is handed to parseUnknownField
     * for tags not listed in the switch.
     */
    public static Activation parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static Activation parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Activation parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static Activation parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Activation parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a length prefix, then that many bytes, so several messages can follow one another in a
     * stream. Returns null when mergeDelimitedFrom reports that no message could be read, as at
     * end of stream.
     */
    public static Activation parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static Activation parseDelimitedFrom(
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
    public static Activation parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Activation parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call makes a new builder holding its own fresh Activation, so builders never share
     * state.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields set on prototype, plus its unknown fields; prototype itself is not
     * changed.
     */
    public static Builder newBuilder(Activation prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    private void initFields() {}
    
    /**
     * Owns one mutable Activation in result until buildPartial hands that same object out and sets
     * result to null; after that the builder is spent.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      private Activation result;
      
      // Construct using Activation.newBuilder()
      private Builder() {}
      
      private static Builder create() {
        Builder builder = new Builder();
        // Uses the initializing constructor rather than the noInit one, so initFields runs.
        builder.result = new Activation();
        return builder;
      }
      
      /**
       * Lets the base builder class reach the message under construction, for example for unknown
       * fields and reflective setters.
       */
      protected Activation internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        // A null result means buildPartial has already given the object away, so clearing would
        // touch a message that is now in the caller's hands.
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        // Replaces the object instead of resetting each field, which also drops unknown fields in
        // one step.
        result = new Activation();
        return this;
      }
      
      public Builder clone() {
        // Copies through mergeFrom into a new result, so later edits to either builder do not show
        // in the other.
        return create().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Activation.getDescriptor();
      }
      
      public Activation getDefaultInstanceForType() {
        return Activation.getDefaultInstance();
      }
      
      /**
       * Delegates to result, so the answer reflects every setter, clear and merge applied so far.
       */
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public Activation build() {
        // The null guard skips the check after an earlier build, so buildPartial can report reuse
        // with its IllegalStateException. A missing required field throws the unchecked
        // UninitializedMessageException.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Used by the parse methods so that a missing required field surfaces as the checked
       * InvalidProtocolBufferException, the same type as malformed bytes.
       */
      private Activation buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      public Activation buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Returns the builder's own object without copying and nulls the reference, so the
        // returned message can no longer be changed through this builder.
        Activation returnMe = result;
        result = null;
        return returnMe;
      }
      
      /**
       * Takes the typed field-by-field path for Activation and falls back to the base class's
       * descriptor-driven merge for any other Message type.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Activation) {
          return mergeFrom((Activation)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Fields set in other overwrite this builder's values, and fields other leaves unset keep
       * this builder's values. Merging two partial messages can therefore yield one that passes
       * isInitialized.
       */
      public Builder mergeFrom(Activation other) {
        // Identity check: the default instance has no flags set, so merging it could change
        // nothing.
        if (other == Activation.getDefaultInstance()) return this;
        if (other.hasProid()) {
          setProid(other.getProid());
        }
        if (other.hasImei()) {
          setImei(other.getImei());
        }
        if (other.hasGuid()) {
          setGuid(other.getGuid());
        }
        if (other.hasOutletcode()) {
          setOutletcode(other.getOutletcode());
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasCustno()) {
          setCustno(other.getCustno());
        }
        if (other.hasResolution()) {
          setResolution(other.getResolution());
        }
        if (other.hasAgent()) {
          setAgent(other.getAgent());
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
        }
        if (other.hasNetwork()) {
          setNetwork(other.getNetwork());
        }
        if (other.hasAppversion()) {
          setAppversion(other.getAppversion());
        }
        if (other.hasExt()) {
          setExt(other.getExt());
        }
        if (other.hasReqIp()) {
          setReqIp(other.getReqIp());
        }
        if (other.hasAndroidid()) {
          setAndroidid(other.getAndroidid());
        }
        // Unknown fields from both sides are combined rather than replaced.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Reads tags until end of input. Each known tag is the field number times 8 plus wire type 2
       * (length-delimited), so field 1 gives 10 and field 14 gives 14*8+2 = 114.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from the unknown fields already held, so a second merge adds to them instead of
        // discarding them.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // readTag returns 0 when input is exhausted, which case 0 handles by storing unknown
          // fields and returning.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            default: {
              // Stores any unlisted tag in unknownFields, including a known field number with an
              // unexpected wire type. A false return means an end-group tag, which ends this
              // message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            case 10: {
              // A field repeated in the input is set again, so its last occurrence wins.
              setProid(input.readString());
              break;
            }
            case 18: {
              setImei(input.readString());
              break;
            }
            case 26: {
              setGuid(input.readString());
              break;
            }
            case 34: {
              setOutletcode(input.readString());
              break;
            }
            case 42: {
              setType(input.readString());
              break;
            }
            case 50: {
              setCustno(input.readString());
              break;
            }
            case 58: {
              setResolution(input.readString());
              break;
            }
            case 66: {
              setAgent(input.readString());
              break;
            }
            case 74: {
              setVersion(input.readString());
              break;
            }
            case 82: {
              setNetwork(input.readString());
              break;
            }
            case 90: {
              setAppversion(input.readString());
              break;
            }
            case 98: {
              setExt(input.readString());
              break;
            }
            case 106: {
              setReqIp(input.readString());
              break;
            }
            case 114: {
              setAndroidid(input.readString());
              break;
            }
          }
        }
      }
      
      
      // required string proid = 1;
      public boolean hasProid() {
        return result.hasProid();
      }
      public String getProid() {
        return result.getProid();
      }
      /**
       * Rejects null, so a has-flag is never true with a null value; writeTo and getSerializedSize
       * depend on that when they encode the string. Every setter below repeats this check.
       */
      public Builder setProid(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasProid = true;
        result.proid_ = value;
        return this;
      }
      /**
       * Clears presence and restores the default instance's value, so a cleared required field
       * makes isInitialized false again.
       */
      public Builder clearProid() {
        result.hasProid = false;
        result.proid_ = Activation.getDefaultInstance().getProid();
        return this;
      }
      
      // required string imei = 2;
      public boolean hasImei() {
        return result.hasImei();
      }
      public String getImei() {
        return result.getImei();
      }
      public Builder setImei(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasImei = true;
        result.imei_ = value;
        return this;
      }
      public Builder clearImei() {
        result.hasImei = false;
        result.imei_ = Activation.getDefaultInstance().getImei();
        return this;
      }
      
      // required string guid = 3;
      public boolean hasGuid() {
        return result.hasGuid();
      }
      public String getGuid() {
        return result.getGuid();
      }
      public Builder setGuid(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasGuid = true;
        result.guid_ = value;
        return this;
      }
      public Builder clearGuid() {
        result.hasGuid = false;
        result.guid_ = Activation.getDefaultInstance().getGuid();
        return this;
      }
      
      // required string outletcode = 4;
      public boolean hasOutletcode() {
        return result.hasOutletcode();
      }
      public String getOutletcode() {
        return result.getOutletcode();
      }
      public Builder setOutletcode(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasOutletcode = true;
        result.outletcode_ = value;
        return this;
      }
      public Builder clearOutletcode() {
        result.hasOutletcode = false;
        result.outletcode_ = Activation.getDefaultInstance().getOutletcode();
        return this;
      }
      
      // required string type = 5;
      public boolean hasType() {
        return result.hasType();
      }
      public String getType() {
        return result.getType();
      }
      public Builder setType(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasType = true;
        result.type_ = value;
        return this;
      }
      public Builder clearType() {
        result.hasType = false;
        result.type_ = Activation.getDefaultInstance().getType();
        return this;
      }
      
      // optional string custno = 6;
      public boolean hasCustno() {
        return result.hasCustno();
      }
      public String getCustno() {
        return result.getCustno();
      }
      public Builder setCustno(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasCustno = true;
        result.custno_ = value;
        return this;
      }
      public Builder clearCustno() {
        result.hasCustno = false;
        result.custno_ = Activation.getDefaultInstance().getCustno();
        return this;
      }
      
      // optional string resolution = 7;
      public boolean hasResolution() {
        return result.hasResolution();
      }
      public String getResolution() {
        return result.getResolution();
      }
      public Builder setResolution(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasResolution = true;
        result.resolution_ = value;
        return this;
      }
      public Builder clearResolution() {
        result.hasResolution = false;
        result.resolution_ = Activation.getDefaultInstance().getResolution();
        return this;
      }
      
      // optional string agent = 8;
      public boolean hasAgent() {
        return result.hasAgent();
      }
      public String getAgent() {
        return result.getAgent();
      }
      public Builder setAgent(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasAgent = true;
        result.agent_ = value;
        return this;
      }
      public Builder clearAgent() {
        result.hasAgent = false;
        result.agent_ = Activation.getDefaultInstance().getAgent();
        return this;
      }
      
      // required string version = 9;
      public boolean hasVersion() {
        return result.hasVersion();
      }
      public String getVersion() {
        return result.getVersion();
      }
      /**
       * Version is one of the eight required fields, so build fails until this or a parsed tag 74
       * sets it.
       */
      public Builder setVersion(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasVersion = true;
        result.version_ = value;
        return this;
      }
      public Builder clearVersion() {
        result.hasVersion = false;
        result.version_ = Activation.getDefaultInstance().getVersion();
        return this;
      }
      
      // required string network = 10;
      public boolean hasNetwork() {
        return result.hasNetwork();
      }
      public String getNetwork() {
        return result.getNetwork();
      }
      public Builder setNetwork(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasNetwork = true;
        result.network_ = value;
        return this;
      }
      public Builder clearNetwork() {
        result.hasNetwork = false;
        result.network_ = Activation.getDefaultInstance().getNetwork();
        return this;
      }
      
      // required string appversion = 11;
      public boolean hasAppversion() {
        return result.hasAppversion();
      }
      public String getAppversion() {
        return result.getAppversion();
      }
      public Builder setAppversion(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasAppversion = true;
        result.appversion_ = value;
        return this;
      }
      public Builder clearAppversion() {
        result.hasAppversion = false;
        result.appversion_ = Activation.getDefaultInstance().getAppversion();
        return this;
      }
      
      // optional string ext = 12;
      public boolean hasExt() {
        return result.hasExt();
      }
      public String getExt() {
        return result.getExt();
      }
      public Builder setExt(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasExt = true;
        result.ext_ = value;
        return this;
      }
      public Builder clearExt() {
        result.hasExt = false;
        result.ext_ = Activation.getDefaultInstance().getExt();
        return this;
      }
      
      // optional string reqIp = 13;
      public boolean hasReqIp() {
        return result.hasReqIp();
      }
      public String getReqIp() {
        return result.getReqIp();
      }
      public Builder setReqIp(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasReqIp = true;
        result.reqIp_ = value;
        return this;
      }
      public Builder clearReqIp() {
        result.hasReqIp = false;
        result.reqIp_ = Activation.getDefaultInstance().getReqIp();
        return this;
      }
      
      // optional string androidid = 14;
      public boolean hasAndroidid() {
        return result.hasAndroidid();
      }
      public String getAndroidid() {
        return result.getAndroidid();
      }
      public Builder setAndroidid(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasAndroidid = true;
        result.androidid_ = value;
        return this;
      }
      public Builder clearAndroidid() {
        result.hasAndroidid = false;
        result.androidid_ = Activation.getDefaultInstance().getAndroidid();
        return this;
      }
    }
    
    static {
      // Built with the noInit constructor while the outer descriptor fields may still be
      // unassigned.
      defaultInstance = new Activation(true);
      // Calling a static method of the outer class triggers that class's initialization, whose
      // static block builds descriptor and fieldAccessorTable; initializing a nested class alone
      // would not do this.
      AppActivation.internalForceInit();
      // Runs only after the outer class is initialized, the point to which the noInit constructor
      // deferred it.
      defaultInstance.initFields();
    }
  }
  
  /**
   * Assigned only inside the assigner below; Activation.getDescriptor and the Builder's
   * getDescriptorForType read it.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    descriptor;
  /**
   * Built by the assigner from descriptor and the names list;
   * Activation.internalGetFieldAccessorTable returns it.
   */
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      fieldAccessorTable;
  
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor3() {
    return descriptor3;
  }
  
  /**
   * Whole-file descriptor, set from the root the runtime passes to the assigner.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor3;
  static {
    // Serialized schema descriptor, split across string literals; the runtime parses it, and no
    // code here reads it directly.
    String[] descriptorData = {
      "\n\023AppActivation.proto\022\027com.evlavo.uac.pro" +
      "tobuf\"\361\001\n\nActivation\022\r\n\005proid\030\001 \002(\t\022\014\n\004i" +
      "mei\030\002 \002(\t\022\014\n\004guid\030\003 \002(\t\022\022\n\noutletcode\030\004 " +
      "\002(\t\022\014\n\004type\030\005 \002(\t\022\016\n\006custno\030\006 \001(\t\022\022\n\nre" +
      "solution\030\007 \001(\t\022\r\n\005agent\030\010 \001(\t\022\017\n\007version" +
      "\030\t \002(\t\022\017\n\007network\030\n \002(\t\022\022\n\nappversion\030\013" +
      " \002(\t\022\013\n\003ext\030\014 \001(\t\022\r\n\005reqIp\030\r \001(\t\022\021\n\tand" +
      "roidid\030\016 \001(\t"
    };
    // The runtime calls this back once the file descriptor is built, so the descriptor can be
    // published into these static fields.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor3 = root;
          // Takes the first message type in the file, which is the one the Activation accessors
          // are bound to.
          descriptor = getDescriptor3().getMessageTypes().get(0);
          // The names must follow the descriptor's field order. Each is joined with get, set, has
          // and clear to find methods reflectively; for example, "ReqIp" finds getReqIp on
          // Activation and setReqIp on Builder.
          fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              descriptor,
              new java.lang.String[] { "Proid", "Imei", "Guid", "Outletcode", "Type", "Custno", "Resolution", "Agent", "Version", "Network", "Appversion", "Ext", "ReqIp", "Androidid", },
              Activation.class,
              Activation.Builder.class);
          // A null return tells the runtime that no extension registry is needed to finish
          // building the descriptor.
          return null;
        }
      };
    // Builds the file descriptor with an empty dependency list, then invokes the assigner before
    // this static block completes.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }
  
  /**
   * The body is empty; a call matters only because, the first time, it triggers this class's
   * static initialization.
   */
  public static void internalForceInit() {}
}
