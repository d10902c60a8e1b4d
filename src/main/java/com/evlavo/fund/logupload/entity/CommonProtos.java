/*
 * Defines a protocol buffer message, Common, with two optional string fields: a response code
 * (field 1) and a response content (field 2). The static initializer parses the embedded
 * descriptor data. Its assigner callback then stores the message descriptor and field accessor
 * table, which Common returns for the reflection API. Messages are filled through Common.Builder,
 * which writes straight into one Common object and hands that object over on build; after that the
 * builder cannot build again. Every parse method runs the builder's tag loop and finishes with
 * buildParsed.
 */
package com.evlavo.fund.logupload.entity;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

public final class CommonProtos {
  /**
   * Message descriptor for Common, assigned inside the assigner callback while the static block
   * runs; null before that.
   */
  private static Descriptor descriptor;
  /**
   * Maps the accessor names to Common and its Builder for reflective field access; assigned
   * together with descriptor.
   */
  private static
      FieldAccessorTable fieldAccessorTable;

  private CommonProtos() {}

  /**
   * No extensions are declared, so there is nothing to register.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {}

  public static final class Common extends
      GeneratedMessage {
    // Use Common.newBuilder() to construct.
    private Common() {
      initFields();
    }
    /**
     * Skips initFields; used only for the shared default instance, which the static block sets up
     * after forcing the outer class to initialise.
     */
    private Common(boolean noInit) {}

    /**
     * Shared empty message; Builder.mergeFrom returns early when handed this exact object.
     */
    private static final Common defaultInstance;
    public static Common getDefaultInstance() {
      return defaultInstance;
    }

    public Common getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
      return CommonProtos.descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return CommonProtos.fieldAccessorTable;
    }

    // optional string responseCode = 1;
    public static final int RESPONSECODE_FIELD_NUMBER = 1;
    /**
     * Set only by the builder's setter; the value alone can't show whether the field was set,
     * since unset also reads as an empty string.
     */
    private boolean hasResponseCode;
    private String responseCode_ = "";
    public boolean hasResponseCode() { return hasResponseCode; }
    public String getResponseCode() { return responseCode_; }

    // optional string responseContent = 2;
    public static final int RESPONSECONTENT_FIELD_NUMBER = 2;
    private boolean hasResponseContent;
    private String responseContent_ = "";
    public boolean hasResponseContent() { return hasResponseContent; }
    public String getResponseContent() { return responseContent_; }

    private void initFields() {
    }
    /**
     * The message has no required fields, so every instance counts as complete and build never
     * rejects one for missing data.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before writing; the returned size is not used here.
      getSerializedSize();
      // Unset fields are not written at all, so parsing the output leaves them unset again.
      if (hasResponseCode()) {
        output.writeString(1, getResponseCode());
      }
      if (hasResponseContent()) {
        output.writeString(2, getResponseContent());
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks the size as not yet computed, because any real size is zero or more.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // The cache is never reset, so the size from the first call is kept even if the fields
      // change later.
      if (size != -1) return size;

      size = 0;
      if (hasResponseCode()) {
        // For a responseCode of "200" this adds one tag byte, one length byte and three data
        // bytes, 5 in all.
        size += CodedOutputStream
          .computeStringSize(1, getResponseCode());
      }
      if (hasResponseContent()) {
        size += CodedOutputStream
          .computeStringSize(2, getResponseContent());
      }
      // Unknown fields kept from parsing count toward the size and are written back out by
      // writeTo.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Common parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Each overload builds on a fresh builder and ends in buildParsed, so malformed input
      // surfaces as an exception rather than a partly filled message.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Common parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static Common parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static Common parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static Common parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Common parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static Common parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed message and returns null when the stream is already at its end,
      // so callers can read several messages in a loop until null.
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static Common parseDelimitedFrom(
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
    public static Common parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static Common parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields set in prototype, plus its unknown fields, into a new builder.
     */
    public static Builder newBuilder(Common prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessage.Builder<Builder> {
      /**
       * The message being filled in; it becomes null once build or buildPartial hands it over,
       * after which clear and buildPartial throw IllegalStateException.
       */
      private Common result;

      // Construct using common.Common.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new Common();
        return builder;
      }

      protected Common internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        // Replaces the message with a new empty one, so both has-flags read false again.
        result = new Common();
        return this;
      }

      public Builder clone() {
        // Copies the current contents into a new builder; this builder remains usable.
        return create().mergeFrom(result);
      }

      public Descriptor getDescriptorForType() {
        return Common.getDescriptor();
      }

      public Common getDefaultInstanceForType() {
        return Common.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public Common build() {
        // isInitialized is always true for Common, so this delegates to buildPartial, which
        // reports a builder that has already been used.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private Common buildParsed()
          throws InvalidProtocolBufferException {
        // Same check as build, but the error is turned into InvalidProtocolBufferException so
        // parse callers see one exception type.
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public Common buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Hands over the very object the builder filled, without copying, and drops the builder's
        // reference so later setter calls cannot alter the returned message.
        Common returnMe = result;
        result = null;
        return returnMe;
      }

      public Builder mergeFrom(Message other) {
        // A Common is merged field by field; any other message type goes through the base class's
        // reflective merge.
        if (other instanceof Common) {
          return mergeFrom((Common)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Common other) {
        // Merging the shared default instance adds nothing, so it returns right away.
        if (other == Common.getDefaultInstance()) return this;
        // Only fields set in other overwrite this builder's values; unset ones leave existing
        // values as they are.
        if (other.hasResponseCode()) {
          setResponseCode(other.getResponseCode());
        }
        if (other.hasResponseContent()) {
          setResponseContent(other.getResponseContent());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from the unknown fields already held, so unrecognised data from earlier merges is
        // kept.
        UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // A tag is the field number shifted left three bits plus the wire type. So 1<<3|2 gives
          // 10 (responseCode) and 2<<3|2 gives 18 (responseContent), both length-delimited. Tag 0
          // means the input has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              return this;
            default: {
              // Unrecognised tags are stored in unknownFields; a false return marks an end-group
              // tag, which also ends this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                return this;
              }
              break;
            }
            case 10: {
              // If a field number appears twice, the later value overwrites the earlier one, so
              // the last occurrence wins.
              setResponseCode(input.readString());
              break;
            }
            case 18: {
              setResponseContent(input.readString());
              break;
            }
          }
        }
      }


      // optional string responseCode = 1;
      public boolean hasResponseCode() {
        return result.hasResponseCode();
      }
      public String getResponseCode() {
        return result.getResponseCode();
      }
      public Builder setResponseCode(String value) {
        // Null is rejected because a set field must hold a string that writeTo can encode.
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasResponseCode = true;
        result.responseCode_ = value;
        return this;
      }
      public Builder clearResponseCode() {
        result.hasResponseCode = false;
        // Restores the default instance's value, an empty string, and clears the flag so the field
        // is no longer written.
        result.responseCode_ = getDefaultInstance().getResponseCode();
        return this;
      }

      // optional string responseContent = 2;
      public boolean hasResponseContent() {
        return result.hasResponseContent();
      }
      public String getResponseContent() {
        return result.getResponseContent();
      }
      public Builder setResponseContent(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasResponseContent = true;
        result.responseContent_ = value;
        return this;
      }
      public Builder clearResponseContent() {
        result.hasResponseContent = false;
        result.responseContent_ = getDefaultInstance().getResponseContent();
        return this;
      }
    }
    static {
      // The no-init constructor is used here, and forceInit guarantees the outer class's static
      // block has assigned the descriptors before the default instance is used.
      defaultInstance = new Common(true);
      CommonProtos.forceInit();
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;
  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor()
  {
    return fileDescriptor ;
  }

  static {
    // Serialized descriptor for the message file, parsed once at class load; it must agree with
    // the field numbers, tags and accessor names used in this class.
    String[] descriptorData = {
        "\n\014common.proto\022\006common\"7\n\006Common\022\024\n\014resp" +
        "onseCode\030\001 \001(\t\022\027\n\017responseContent\030\002 \001(\tB" +
        "?\n/com.evlavo.wireless.entity.protobuf.t" +
        "rustdaquanB\014CommonProtos"
    };

    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner()
    {
      public ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root)
      {
        fileDescriptor = root;
        descriptor = getDescriptor().getMessageTypes().get(0);
        // Each name is combined with get, set, has and clear prefixes to find methods
        // reflectively, so renaming those methods breaks reflection.
        fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(descriptor,
            new String[] { "ResponseCode", "ResponseContent", }, Common.class, Common.Builder.class);
        // Returning null means no extension registry is needed, as no extensions exist.
        return null;
      }
    };

    // No dependency descriptors are passed, so the embedded descriptor cannot refer to other proto
    // files.
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] { }, assigner);
  }

  /**
   * Has no body; calling it from another class makes the JVM run this class's static initializer
   * first if it has not run yet.
   */
  public static void forceInit() {}
}
