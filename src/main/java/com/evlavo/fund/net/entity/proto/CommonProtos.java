package com.evlavo.fund.net.entity.proto;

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

	public static void internalForceInit() {

	}

	public static void registerAllExtensions( ExtensionRegistry registry ) {
	}

	public static final class Common extends GeneratedMessage {
		private Common() {
			initFields();
		}

		private Common( boolean nó ) {
		}

		private static final Common defaultInstance;

		static {
			CommonProtos.internalForceInit();
			defaultInstance = new Common( true );
			defaultInstance.initFields();
		}

		public static Common getDefaultInstance() {
			return defaultInstance;
		}

		@Override
		public Common getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return CommonProtos.internal_static_common_Common_descriptor;
		}

		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return CommonProtos.internal_static_common_Common_fieldAccessorTable;
		}

		private boolean hasResponseCode;

		public static final int RESPONSECODE_FIELD_NUMBER = 1;

		private String responseCode_ = "";

		public boolean hasResponseCode() {
			return hasResponseCode;
		}

		/** <code>optional string responseCode = 1;</code> */
		public String getResponseCode() {
			return responseCode_;
		}

		private boolean hasResponseContent;

		public static final int RESPONSECONTENT_FIELD_NUMBER = 2;

		private String responseContent_ = "";

		public boolean hasResponseContent() {
			return hasResponseContent;
		}

		/** <code>optional string responseContent = 2;</code> */
		public String getResponseContent() {
			return responseContent_;
		}

		private void initFields() {
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}

		@Override
		public void writeTo( CodedOutputStream output ) throws IOException {
			getSerializedSize();
			if( hasResponseCode() ) {
				output.writeString( 1, getResponseCode() );
			}
			if( hasResponseContent() ) {
				output.writeString( 2, getResponseContent() );
			}
			getUnknownFields().writeTo( output );
		}

		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if( size != -1 )
				return size;

			size = 0;
			if( hasResponseCode() ) {
				size += CodedOutputStream.computeStringSize( 1, getResponseCode() );
			}
			if( hasResponseContent() ) {
				size += CodedOutputStream.computeStringSize( 2, getResponseContent() );
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static Common parseFrom( ByteString data ) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom( data ).buildParsed();
		}

		public static Common parseFrom( ByteString data, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException {

			return newBuilder().mergeFrom( data, extensionRegistry ).buildParsed();
		}

		public static Common parseFrom( byte[] data ) throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom( data ).buildParsed();
		}

		public static Common parseFrom( byte[] data, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException {

			return newBuilder().mergeFrom( data, extensionRegistry ).buildParsed();
		}

		public static Common parseFrom( InputStream input ) throws IOException {
			return newBuilder().mergeFrom( input ).buildParsed();
		}

		public static Common parseFrom( InputStream input, ExtensionRegistryLite extensionRegistry ) throws IOException {

			return newBuilder().mergeFrom( input, extensionRegistry ).buildParsed();
		}

		public static Common parseDelimitedFrom( InputStream input ) throws IOException {
			Builder builder = newBuilder();
			if( builder.mergeDelimitedFrom( input ) ) {
				return builder.buildParsed();
			}
			else {
				return null;
			}
		}

		public static Common parseDelimitedFrom( InputStream input, ExtensionRegistryLite extensionRegistry ) throws IOException {
			Builder builder = newBuilder();
			if( builder.mergeDelimitedFrom( input, extensionRegistry ) ) {
				return builder.buildParsed();
			}
			else {
				return null;
			}
		}

		public static Common parseFrom( CodedInputStream input ) throws IOException {
			return newBuilder().mergeFrom( input ).buildParsed();
		}

		public static Common parseFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws IOException {
			return newBuilder().mergeFrom( input, extensionRegistry ).buildParsed();
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder( Common prototype ) {
			return newBuilder().mergeFrom( prototype );
		}

		@Override
		public Builder toBuilder() {
			return newBuilder( this );
		}

		public static final class Builder extends GeneratedMessage.Builder<Builder> {
			private Builder() {
			}

			private Common result;

			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new Common();
				return builder;
			}

			@Override
			protected Common internalGetResult() {
				return result;
			}

			@Override
			public Builder clear() {
				if( result == null ) {
					throw new IllegalStateException( "Cannot call clear() after build()." );
				}
				result = new Common();
				return this;
			}

			@Override
			public Builder clone() {
				return create().mergeFrom( result );
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return Common.getDescriptor();
			}

			@Override
			public Common getDefaultInstanceForType() {
				return Common.getDefaultInstance();
			}

			@Override
			public boolean isInitialized() {
				return result.isInitialized();
			}

			@Override
			public Common build() {
				if( result != null && !isInitialized() ) {
					throw newUninitializedMessageException( result );
				}
				return buildPartial();
			}

			private Common buildParsed() throws InvalidProtocolBufferException {
				if( !isInitialized() ) {
					throw newUninitializedMessageException( result ).asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			@Override
			public Common buildPartial() {
				if( result == null ) {
					throw new IllegalStateException( "build() has already been called on this Builder." );
				}
				Common returnMe = result;
				result = null;
				return returnMe;
			}

			@Override
			public Builder mergeFrom( Message other ) {
				if( other instanceof Common ) {
					return mergeFrom( (Common) other );
				}
				else {
					super.mergeFrom( other );
					return this;
				}
			}

			public Builder mergeFrom( Common other ) {
				if( other == Common.getDefaultInstance() )
					return this;
				if( other.hasResponseCode() ) {
					setResponseCode( other.getResponseCode() );
				}
				if( other.hasResponseContent() ) {
					setResponseContent( other.getResponseContent() );
				}
				this.mergeUnknownFields( other.getUnknownFields() );
				return this;
			}

			@Override
			public Builder mergeFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry )

			throws IOException {
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder( this.getUnknownFields() );
				while(true) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							this.setUnknownFields( unknownFields.build() );
							return this;
						default: {
							if( !parseUnknownField( input, unknownFields, extensionRegistry, tag ) ) {
								this.setUnknownFields( unknownFields.build() );
								return this;
							}
							break;
						}
						case 10: {
							setResponseCode( input.readString() );
							break;
						}
						case 18: {
							setResponseContent( input.readString() );
							break;
						}
					}
				}
			}

			public boolean hasResponseCode() {
				return result.hasResponseCode();
			}

			/** <code>optional string responseCode = 1;</code> */
			public String getResponseCode() {
				return result.getResponseCode();
			}

			/** <code>optional string responseCode = 1;</code> */
			public Builder setResponseCode( String value ) {
				if( value == null ) {
					throw new NullPointerException();
				}
				result.hasResponseCode = true;
				result.responseCode_ = value;
				return this;
			}

			/** <code>optional string responseCode = 1;</code> */
			public Builder clearResponseCode() {
				result.hasResponseCode = false;
				result.responseCode_ = getDefaultInstance().getResponseCode();
				return this;
			}

			public boolean hasResponseContent() {
				return result.hasResponseContent();
			}

			/** <code>optional string responseContent = 2;</code> */
			public String getResponseContent() {
				return result.getResponseContent();
			}

			/** <code>optional string responseContent = 2;</code> */
			public Builder setResponseContent( String value ) {
				if( value == null ) {
					throw new NullPointerException();
				}
				result.hasResponseContent = true;
				result.responseContent_ = value;
				return this;
			}

			/** <code>optional string responseContent = 2;</code> */
			public Builder clearResponseContent() {
				result.hasResponseContent = false;
				result.responseContent_ = getDefaultInstance().getResponseContent();
				return this;
			}
		}
	}

	private static Descriptors.Descriptor internal_static_common_Common_descriptor;

	private static GeneratedMessage.FieldAccessorTable internal_static_common_Common_fieldAccessorTable;

	private static Descriptors.FileDescriptor descriptor;

	static {
		String[] descriptorData = { "\n"
				+ "\fcommon.proto\u0012\u0006common\"7\n" + "\u0006Common\u0012\u0014\n"
				+ "\fresponseCode\u0018\u0001 \u0001(\t\u0012\u0017\n" + "\u000fresponseContent\u0018\u0002 \u0001(\tB?\n"
				+ "/com.evlavo.wireless.entity.protobuf.trustdaquanB\fCommonProtos" };
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner
				= new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
					@Override
					public ExtensionRegistry assignDescriptors( Descriptors.FileDescriptor root ) {
						descriptor = root;
						internal_static_common_Common_descriptor = getDescriptor().getMessageTypes().get( 0 );
						internal_static_common_Common_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
								internal_static_common_Common_descriptor,
								new String[] { "ResponseCode", "ResponseContent", }, Common.class,
								Common.Builder.class );
						return null;
					}
				};

		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom( descriptorData, new Descriptors.FileDescriptor[] {},
				assigner );
	}

	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}
}
