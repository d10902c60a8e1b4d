/*
 * Defines the Common protobuf message, which carries two optional strings, a response code (field
 * 1) and response content (field 2), plus any unknown fields read from the wire. A Common is fixed
 * once built. Callers get one through a Builder, which changes a single private Common and hands
 * out that same instance on build. The static parseFrom variants each feed a fresh Builder and
 * finish with buildParsed. The descriptor and reflection accessor table are set up once in the
 * outer class's static initializer, which the message's own static block makes run before the
 * default instance is finished.
 */
package com.evlavo.fund.base.proto;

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

import java.io.IOException;
import java.io.InputStream;

public final class CommonProtos {
	private CommonProtos() {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	public static final class Common extends GeneratedMessage {
		// Use Common.newBuilder() to construct.
		private Common() {
			initFields();
		}

		/**
		 * Used only for the default instance, whose fields are set up later in the static block.
		 */
		private Common(boolean noInit) {
		}

		/**
		 * Shared empty instance: mergeFrom skips it by identity, and the clear methods take field
		 * defaults from it.
		 */
		private static final Common defaultInstance;

		public static Common getDefaultInstance() {
			return defaultInstance;
		}

		public Common getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return CommonProtos.internal_static_common_Common_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return CommonProtos.internal_static_common_Common_fieldAccessorTable;
		}

		// optional string responseCode = 1;
		public static final int RESPONSECODE_FIELD_NUMBER = 1;
		/**
		 * Set only through the builder, it separates an explicitly set empty string from an unset
		 * field, because writeTo emits the field only when this flag is true.
		 */
		private boolean hasResponseCode;
		private String responseCode_ = "";

		public boolean hasResponseCode() {
			return hasResponseCode;
		}

		public String getResponseCode() {
			return responseCode_;
		}

		// optional string responseContent = 2;
		public static final int RESPONSECONTENT_FIELD_NUMBER = 2;
		private boolean hasResponseContent;
		private String responseContent_ = "";

		public boolean hasResponseContent() {
			return hasResponseContent;
		}

		public String getResponseContent() {
			return responseContent_;
		}

		private void initFields() {
		}

		/**
		 * No field is required, so every instance counts as initialized and build/buildParsed
		 * never throw for missing fields.
		 */
		public final boolean isInitialized() {
			return true;
		}

		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			// Fills the size cache before any bytes are written; fields go out in field-number
			// order, then the unknown fields.
			getSerializedSize();
			if (hasResponseCode()) {
				output.writeString(1, getResponseCode());
			}
			if (hasResponseContent()) {
				output.writeString(2, getResponseContent());
			}
			getUnknownFields().writeTo(output);
		}

		/**
		 * -1 marks the size as not yet computed; the cached value stays valid because a message is
		 * not modified once the builder has handed it out.
		 */
		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (hasResponseCode()) {
				// Each field costs tag plus length prefix plus UTF-8 bytes, e.g. responseCode "OK"
				// is 1 + 1 + 2 = 4 bytes.
				size += CodedOutputStream.computeStringSize(1, getResponseCode());
			}
			if (hasResponseContent()) {
				size += CodedOutputStream.computeStringSize(2, getResponseContent());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static Common parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static Common parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static Common parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static Common parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static Common parseFrom(InputStream input) throws java.io.IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static Common parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Common parseDelimitedFrom(InputStream input) throws java.io.IOException {
			Builder builder = newBuilder();
			// mergeDelimitedFrom reads a length prefix first and returns false when the stream is
			// already at its end, in which case null is returned instead of a message.
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static Common parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static Common parseFrom(CodedInputStream input) throws java.io.IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static Common parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(Common prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		public static final class Builder extends GeneratedMessage.Builder<Builder> {
			/**
			 * The message under construction; buildPartial sets it to null, after which clear and
			 * build throw IllegalStateException.
			 */
			private Common result;

			// Construct using Common.newBuilder()
			private Builder() {
			}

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
					throw new IllegalStateException("Cannot call clear() after build().");
				}
				result = new Common();
				return this;
			}

			public Builder clone() {
				// Copies the current field values into a new builder, so the two no longer share a
				// result instance.
				return create().mergeFrom(result);
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return Common.getDescriptor();
			}

			public Common getDefaultInstanceForType() {
				return Common.getDefaultInstance();
			}

			public boolean isInitialized() {
				return result.isInitialized();
			}

			public Common build() {
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			/**
			 * Used by the parseFrom paths so that an incomplete message surfaces as a parse error
			 * rather than an unchecked exception.
			 */
			private Common buildParsed() throws InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			public Common buildPartial() {
				if (result == null) {
					throw new IllegalStateException("build() has already been called on this Builder.");
				}
				// Hands out the builder's own instance rather than a copy, then drops the
				// reference so later builder calls cannot change the returned message.
				Common returnMe = result;
				result = null;
				return returnMe;
			}

			public Builder mergeFrom(Message other) {
				if (other instanceof Common) {
					return mergeFrom((Common) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(Common other) {
				// Identity check: merging the shared default instance changes nothing.
				if (other == Common.getDefaultInstance())
					return this;
				// Only fields set on other overwrite this builder's values; fields unset in other
				// leave existing values alone.
				if (other.hasResponseCode()) {
					setResponseCode(other.getResponseCode());
				}
				if (other.hasResponseContent()) {
					setResponseContent(other.getResponseContent());
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				// Starts from the unknown fields already held so data from earlier merges is kept;
				// the set is written back only when the loop stops.
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
				while (true) {
					// A tag is field number << 3 | wire type; 0 means the end of input.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						this.setUnknownFields(unknownFields.build());
						return this;
					default: {
						// Unrecognized fields are kept in unknownFields; a false return (an
						// end-group tag) ends this message.
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							this.setUnknownFields(unknownFields.build());
							return this;
						}
						break;
					}
					// Field 1, length-delimited: 1 << 3 | 2 = 10.
					case 10: {
						setResponseCode(input.readString());
						break;
					}
					// Field 2, length-delimited: 2 << 3 | 2 = 18.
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
				// Null is rejected up front; an unset field is expressed with clearResponseCode
				// instead.
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasResponseCode = true;
				result.responseCode_ = value;
				return this;
			}

			public Builder clearResponseCode() {
				result.hasResponseCode = false;
				// Restores the empty-string default and clears the flag, so writeTo omits the
				// field.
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
			// The no-init constructor skips initFields until later; calling internalForceInit
			// makes the JVM run the outer class's static initializer, which builds the
			// descriptors.
			defaultInstance = new Common(true);
			CommonProtos.internalForceInit();
			defaultInstance.initFields();
		}
	}

	private static Descriptors.Descriptor internal_static_common_Common_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_common_Common_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;
	public static void internalForceInit() {
	}

	static {
		// Serialized file descriptor for the message type, handed as is to the library, which
		// parses it.
		String[] descriptorData = { "\n\014common.proto\022\006common\"7\n\006Common\022\024\n\014respo"
				+ "nseCode\030\001 \001(\t\022\027\n\017responseContent\030\002 \001(\tB?"
				+ "\n/com.evlavo.wireless.entity.protobuf.tr" + "ustdaquanB\014CommonProtos" };

		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			// Called by the library once the file descriptor is built. It records the root, the
			// first message type and an accessor table that binds the names ResponseCode and
			// ResponseContent to the matching methods of Common and its Builder.
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				internal_static_common_Common_descriptor = getDescriptor().getMessageTypes().get(0);
				internal_static_common_Common_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
						internal_static_common_Common_descriptor, new String[] { "ResponseCode", "ResponseContent", },
						Common.class, Common.Builder.class);
				// Returning null means no extensions need registering.
				return null;
			}
		};
		com.google.protobuf.Descriptors.FileDescriptor
				.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {}, assigner);
	}

	// @@protoc_insertion_point(outer_class_scope)
}
