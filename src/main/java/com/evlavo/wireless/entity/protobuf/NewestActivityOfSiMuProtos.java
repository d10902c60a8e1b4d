package com.evlavo.wireless.entity.protobuf;

import com.evlavo.fund.net.entity.proto.CommonProtos;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NewestActivityOfSiMuProtos
{
	private NewestActivityOfSiMuProtos()
	{
	}

	public static void internalForceInit()
	{
	}

	public static void registerAllExtensions(ExtensionRegistry registry)
	{
	}

	public static final class NewestActivityOfSiMuInfo extends GeneratedMessage
	{
		public static final int DATAARRAY_FIELD_NUMBER = 2;
		public static final int COMMON_FIELD_NUMBER = 1;
		private static final NewestActivityOfSiMuInfo defaultInstance = new NewestActivityOfSiMuInfo(true);

		static
		{
			internalForceInit();
			defaultInstance.initFields();
		}

		private NewestActivityOfSiMuInfo()
		{
			this.dataArray_ = Collections.emptyList();

			this.memoizedSerializedSize = -1;
			initFields();
		}

		private NewestActivityOfSiMuInfo(boolean noInit)
		{
			this.dataArray_ = Collections.emptyList();

			this.memoizedSerializedSize = -1;
		}

		public static NewestActivityOfSiMuInfo getDefaultInstance()
		{
			return defaultInstance;
		}

		public NewestActivityOfSiMuInfo getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor()
		{
			return NewestActivityOfSiMuProtos.internal_static_NewestActivityOfSiMuInfo_descriptor;
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return NewestActivityOfSiMuProtos.internal_static_NewestActivityOfSiMuInfo_fieldAccessorTable;
		}

		public boolean hasCommon()
		{
			return this.hasCommon;
		}

		public CommonProtos.Common getCommon()
		{
			return this.common_;
		}

		private boolean hasCommon = false;
		private CommonProtos.Common common_;

		private List<NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem> dataArray_ = Collections.emptyList();

		public List<NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem> getDataArrayList()
		{
			return this.dataArray_;
		}

		public int getDataArrayCount()
		{
			return this.dataArray_.size();
		}

		public NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem getDataArray(int index)
		{
			return ((NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem) this.dataArray_.get(index));
		}

		private void initFields()
		{
			this.common_ = CommonProtos.Common.getDefaultInstance();
		}

		public final boolean isInitialized()
		{
			return true;
		}

		public void writeTo(CodedOutputStream output)
			throws IOException
		{
			getSerializedSize();
			if (hasCommon())
			{
				output.writeMessage(1, getCommon());
			}
			for (NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem element : getDataArrayList())
			{
				output.writeMessage(2, element);
			}
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize;

		public int getSerializedSize()
		{
			int size = this.memoizedSerializedSize;
			if (size != -1)
			{
				return size;
			}

			size = 0;
			if (hasCommon())
			{
				size += CodedOutputStream.computeMessageSize(1, getCommon());
			}
			for (NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem element : getDataArrayList())
			{
				size += CodedOutputStream.computeMessageSize(2, element);
			}
			size += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size;
		}

		public static NewestActivityOfSiMuInfo parseFrom(ByteString data)
			throws InvalidProtocolBufferException
		{
			return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
		}

		public static NewestActivityOfSiMuInfo parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
		{
			return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
		}

		public static NewestActivityOfSiMuInfo parseFrom(byte[] data)
			throws InvalidProtocolBufferException
		{
			return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
		}

		public static NewestActivityOfSiMuInfo parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
		{
			return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
		}

		public static NewestActivityOfSiMuInfo parseFrom(InputStream input)
			throws IOException
		{
			return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
		}

		public static NewestActivityOfSiMuInfo parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry)
			throws IOException
		{
			return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
		}

		public static NewestActivityOfSiMuInfo parseDelimitedFrom(InputStream input)
			throws IOException
		{
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input))
			{
				return builder.buildParsed();
			}

			return null;
		}

		public static NewestActivityOfSiMuInfo parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry)
			throws IOException
		{
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry))
			{
				return builder.buildParsed();
			}
			return null;
		}

		public static NewestActivityOfSiMuInfo parseFrom(CodedInputStream input)
			throws IOException
		{
			return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
		}

		public static NewestActivityOfSiMuInfo parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
			throws IOException
		{
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Builder newBuilder()
		{
			return Builder.create();
		}

		public Builder newBuilderForType()
		{
			return newBuilder();
		}

		public static Builder newBuilder(NewestActivityOfSiMuInfo prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		public static final class Builder extends GeneratedMessage.Builder<Builder>
		{
			private NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo result;

			private Builder()
			{
			}

			private static Builder create()
			{
				Builder builder = new Builder();
				builder.result = new NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo();
				return builder;
			}

			protected NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo internalGetResult()
			{
				return this.result;
			}

			public Builder clear()
			{
				if (this.result == null)
				{
					throw new IllegalStateException("Cannot call clear() after build().");
				}

				this.result = new NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo();
				return this;
			}

			public Builder clone()
			{
				return create().mergeFrom(this.result);
			}

			public Descriptors.Descriptor getDescriptorForType()
			{
				return NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo.getDescriptor();
			}

			public NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo getDefaultInstanceForType()
			{
				return NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo.getDefaultInstance();
			}

			public boolean isInitialized()
			{
				return this.result.isInitialized();
			}

			public NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo build()
			{
				if ((this.result != null) && (!isInitialized()))
				{
					throw newUninitializedMessageException(this.result);
				}
				return buildPartial();
			}

			private NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo buildParsed()
				throws InvalidProtocolBufferException
			{
				if (!isInitialized())
				{
					throw newUninitializedMessageException(this.result)
						.asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			public NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo buildPartial()
			{
				if (this.result == null)
				{
					throw new IllegalStateException("build() has already been called on this Builder.");
				}

				if (this.result.dataArray_ != Collections.EMPTY_LIST)
				{
					this.result.dataArray_ = Collections.unmodifiableList(this.result.dataArray_);
				}

				NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo returnMe = this.result;
				this.result = null;
				return returnMe;
			}

			public Builder mergeFrom(Message other)
			{
				if ((other instanceof NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo))
				{
					return mergeFrom((NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo) other);
				}

				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo other)
			{
				if (other == NewestActivityOfSiMuProtos.NewestActivityOfSiMuInfo.getDefaultInstance())
				{
					return this;
				}
				if (other.hasCommon())
				{
					mergeCommon(other.getCommon());
				}
				if (!other.dataArray_.isEmpty())
				{
					if (this.result.dataArray_.isEmpty())
					{
						this.result.dataArray_ = new ArrayList();
					}
					this.result.dataArray_.addAll(other.dataArray_);
				}

				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException
			{
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
				while (true)
				{
					int tag = input.readTag();
					switch (tag)
					{
					case 0:
						this.setUnknownFields(unknownFields.build());
						return this;
					default:
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
						{
							this.setUnknownFields(unknownFields.build());
							return this;
						}
						break;
					case 10:
					{
						CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
						if (hasCommon())
						{
							subBuilder.mergeFrom(getCommon());
						}
						input.readMessage(subBuilder, extensionRegistry);
						setCommon(subBuilder.buildPartial());
						break;
					}
					case 18:
					{
						NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.Builder subBuilder = NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.newBuilder();
						input.readMessage(subBuilder, extensionRegistry);
						addDataArray(subBuilder.buildPartial());
					}
					}
				}
			}

			public boolean hasCommon()
			{
				return this.result.hasCommon();
			}

			public CommonProtos.Common getCommon()
			{
				return this.result.getCommon();
			}

			public Builder setCommon(CommonProtos.Common value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.result.hasCommon = true;
				this.result.common_ = value;
				return this;
			}

			public Builder setCommon(CommonProtos.Common.Builder builderForValue)
			{
				this.result.hasCommon = true;
				this.result.common_ = builderForValue.build();
				return this;
			}

			public Builder mergeCommon(CommonProtos.Common value)
			{
				if ((this.result.hasCommon()) && (this.result.common_ != CommonProtos.Common.getDefaultInstance()))
				{
					this.result.common_ = CommonProtos.Common.newBuilder(this.result.common_).mergeFrom(value).buildPartial();
				}
				else
				{
					this.result.common_ = value;
				}

				this.result.hasCommon = true;
				return this;
			}

			public Builder clearCommon()
			{
				this.result.hasCommon = false;
				this.result.common_ = CommonProtos.Common.getDefaultInstance();
				return this;
			}

			public List<NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem> getDataArrayList()
			{
				return Collections.unmodifiableList(this.result.dataArray_);
			}

			public int getDataArrayCount()
			{
				return this.result.getDataArrayCount();
			}

			public NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem getDataArray(int index)
			{
				return this.result.getDataArray(index);
			}

			public Builder setDataArray(int index, NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.result.dataArray_.set(index, value);
				return this;
			}

			public Builder setDataArray(int index, NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.Builder builderForValue)
			{
				this.result.dataArray_.set(index, builderForValue.build());
				return this;
			}

			public Builder addDataArray(NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				if (this.result.dataArray_.isEmpty())
				{
					this.result.dataArray_ = new ArrayList();
				}
				this.result.dataArray_.add(value);
				return this;
			}

			public Builder addDataArray(NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.Builder builderForValue)
			{
				if (this.result.dataArray_.isEmpty())
				{
					this.result.dataArray_ = new ArrayList();
				}
				this.result.dataArray_.add(builderForValue.build());
				return this;
			}

			public Builder addAllDataArray(Iterable<? extends NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem> values)
			{
				if (this.result.dataArray_.isEmpty())
				{
					this.result.dataArray_ = new ArrayList();
				}
				GeneratedMessage.Builder.addAll(values, this.result.dataArray_);
				return this;
			}

			public Builder clearDataArray()
			{
				this.result.dataArray_ = Collections.emptyList();
				return this;
			}
		}
	}

	public static final class NewestActivityOfSiMuItem extends GeneratedMessage
	{
		public static final int COUNTLIMIT_FIELD_NUMBER = 3;
		public static final int HOTFLAG_FIELD_NUMBER = 7;
		public static final int TITLE_FIELD_NUMBER = 1;
		public static final int URL_FIELD_NUMBER = 5;
		public static final int SIGNURL_FIELD_NUMBER = 6;
		public static final int LOCATION_FIELD_NUMBER = 4;
		public static final int IMAGEURL_FIELD_NUMBER = 8;
		public static final int STARTTIME_FIELD_NUMBER = 2;
		public static final int STATE_FIELD_NUMBER = 9;
		private static final NewestActivityOfSiMuItem defaultInstance = new NewestActivityOfSiMuItem(true);

		static
		{
			internalForceInit();
			defaultInstance.initFields();
		}

		private NewestActivityOfSiMuItem()
		{
			this.memoizedSerializedSize = -1;
			initFields();
		}

		private NewestActivityOfSiMuItem(boolean noInit)
		{
			this.memoizedSerializedSize = -1;
		}

		public static NewestActivityOfSiMuItem getDefaultInstance()
		{
			return defaultInstance;
		}

		public NewestActivityOfSiMuItem getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor()
		{
			return NewestActivityOfSiMuProtos.internal_static_NewestActivityOfSiMuItem_descriptor;
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return NewestActivityOfSiMuProtos.internal_static_NewestActivityOfSiMuItem_fieldAccessorTable;
		}

		public boolean hasTitle()
		{
			return this.hasTitle;
		}

		public String getTitle()
		{
			return this.title_;
		}

		private boolean hasTitle = false;
		private String title_ = "";
		public boolean hasStartTime()
		{
			return this.hasStartTime;
		}

		public String getStartTime()
		{
			return this.startTime_;
		}

		private boolean hasStartTime = false;
		private String startTime_ = "";
		public boolean hasCountLimit()
		{
			return this.hasCountLimit;
		}

		public String getCountLimit()
		{
			return this.countLimit_;
		}

		private boolean hasCountLimit = false;
		private String countLimit_ = "";
		public boolean hasLocation()
		{
			return this.hasLocation;
		}

		public String getLocation()
		{
			return this.location_;
		}

		private boolean hasLocation = false;
		private String location_ = "";
		public boolean hasUrl()
		{
			return this.hasUrl;
		}

		public String getUrl()
		{
			return this.url_;
		}

		private boolean hasUrl = false;
		private String url_ = "";
		public boolean hasSignUrl()
		{
			return this.hasSignUrl;
		}

		public String getSignUrl()
		{
			return this.signUrl_;
		}

		private boolean hasSignUrl = false;
		private String signUrl_ = "";
		public boolean hasHotFlag()
		{
			return this.hasHotFlag;
		}

		public String getHotFlag()
		{
			return this.hotFlag_;
		}

		private boolean hasHotFlag = false;
		private String hotFlag_ = "";
		public boolean hasImageUrl()
		{
			return this.hasImageUrl;
		}

		public String getImageUrl()
		{
			return this.imageUrl_;
		}

		private boolean hasImageUrl = false;
		private String imageUrl_ = "";
		public boolean hasState()
		{
			return this.hasState;
		}

		public String getState()
		{
			return this.state_;
		}

		private boolean hasState = false;
		private String state_ = "";

		private void initFields()
		{
		}

		public final boolean isInitialized()
		{
			return true;
		}

		public void writeTo(CodedOutputStream output)
			throws IOException
		{
			getSerializedSize();
			if (hasTitle())
			{
				output.writeString(1, getTitle());
			}
			if (hasStartTime())
			{
				output.writeString(2, getStartTime());
			}
			if (hasCountLimit())
			{
				output.writeString(3, getCountLimit());
			}
			if (hasLocation())
			{
				output.writeString(4, getLocation());
			}
			if (hasUrl())
			{
				output.writeString(5, getUrl());
			}
			if (hasSignUrl())
			{
				output.writeString(6, getSignUrl());
			}
			if (hasHotFlag())
			{
				output.writeString(7, getHotFlag());
			}
			if (hasImageUrl())
			{
				output.writeString(8, getImageUrl());
			}
			if (hasState())
			{
				output.writeString(9, getState());
			}
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize;

		public int getSerializedSize()
		{
			int size = this.memoizedSerializedSize;
			if (size != -1)
			{
				return size;
			}

			size = 0;
			if (hasTitle())
			{
				size += CodedOutputStream.computeStringSize(1, getTitle());
			}
			if (hasStartTime())
			{
				size += CodedOutputStream.computeStringSize(2, getStartTime());
			}
			if (hasCountLimit())
			{
				size += CodedOutputStream.computeStringSize(3, getCountLimit());
			}
			if (hasLocation())
			{
				size += CodedOutputStream.computeStringSize(4, getLocation());
			}
			if (hasUrl())
			{
				size += CodedOutputStream.computeStringSize(5, getUrl());
			}
			if (hasSignUrl())
			{
				size += CodedOutputStream.computeStringSize(6, getSignUrl());
			}
			if (hasHotFlag())
			{
				size += CodedOutputStream.computeStringSize(7, getHotFlag());
			}
			if (hasImageUrl())
			{
				size += CodedOutputStream.computeStringSize(8, getImageUrl());
			}
			if (hasState())
			{
				size += CodedOutputStream.computeStringSize(9, getState());
			}
			size += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size;
		}

		public static NewestActivityOfSiMuItem parseFrom(ByteString data)
			throws InvalidProtocolBufferException
		{
			return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
		}

		public static NewestActivityOfSiMuItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
		{
			return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
		}

		public static NewestActivityOfSiMuItem parseFrom(byte[] data)
			throws InvalidProtocolBufferException
		{
			return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
		}

		public static NewestActivityOfSiMuItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
		{
			return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
		}

		public static NewestActivityOfSiMuItem parseFrom(InputStream input)
			throws IOException
		{
			return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
		}

		public static NewestActivityOfSiMuItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException
		{
			return ((Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
		}

		public static NewestActivityOfSiMuItem parseDelimitedFrom(InputStream input)
			throws IOException
		{
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input))
			{
				return builder.buildParsed();
			}

			return null;
		}

		public static NewestActivityOfSiMuItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException
		{
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry))
			{
				return builder.buildParsed();
			}
			return null;
		}

		public static NewestActivityOfSiMuItem parseFrom(CodedInputStream input)
			throws IOException
		{
			return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
		}

		public static NewestActivityOfSiMuItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException
		{
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Builder newBuilder()
		{
			return Builder.create();
		}

		public Builder newBuilderForType()
		{
			return newBuilder();
		}

		public static Builder newBuilder(NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		public static final class Builder extends GeneratedMessage.Builder<Builder>
		{
			private NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem result;

			private Builder()
			{
			}

			private static Builder create()
			{
				Builder builder = new Builder();
				builder.result = new NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem();
				return builder;
			}

			protected NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem internalGetResult()
			{
				return this.result;
			}

			public Builder clear()
			{
				if (this.result == null)
				{
					throw new IllegalStateException("Cannot call clear() after build().");
				}

				this.result = new NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem();
				return this;
			}

			public Builder clone()
			{
				return create().mergeFrom(this.result);
			}

			public Descriptors.Descriptor getDescriptorForType()
			{
				return NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.getDescriptor();
			}

			public NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem getDefaultInstanceForType()
			{
				return NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.getDefaultInstance();
			}

			public boolean isInitialized()
			{
				return this.result.isInitialized();
			}

			public NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem build()
			{
				if ((this.result != null) && (!isInitialized()))
				{
					throw newUninitializedMessageException(this.result);
				}
				return buildPartial();
			}

			private NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem buildParsed()
				throws InvalidProtocolBufferException
			{
				if (!isInitialized())
				{
					throw newUninitializedMessageException(this.result)
						.asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			public NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem buildPartial()
			{
				if (this.result == null)
				{
					throw new IllegalStateException("build() has already been called on this Builder.");
				}

				NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem returnMe = this.result;
				this.result = null;
				return returnMe;
			}

			public Builder mergeFrom(Message other)
			{
				if ((other instanceof NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem))
				{
					return mergeFrom((NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem) other);
				}

				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem other)
			{
				if (other == NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.getDefaultInstance())
				{
					return this;
				}
				if (other.hasTitle())
				{
					setTitle(other.getTitle());
				}
				if (other.hasStartTime())
				{
					setStartTime(other.getStartTime());
				}
				if (other.hasCountLimit())
				{
					setCountLimit(other.getCountLimit());
				}
				if (other.hasLocation())
				{
					setLocation(other.getLocation());
				}
				if (other.hasUrl())
				{
					setUrl(other.getUrl());
				}
				if (other.hasSignUrl())
				{
					setSignUrl(other.getSignUrl());
				}
				if (other.hasHotFlag())
				{
					setHotFlag(other.getHotFlag());
				}
				if (other.hasImageUrl())
				{
					setImageUrl(other.getImageUrl());
				}
				if (other.hasState())
				{
					setState(other.getState());
				}

				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException
			{
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
				while (true)
				{
					int tag = input.readTag();
					switch (tag)
					{
					case 0:
						this.setUnknownFields(unknownFields.build());
						return this;
					default:
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
						{
							this.setUnknownFields(unknownFields.build());
							return this;
						}
						break;
					case 10:
						setTitle(input.readString());
						break;
					case 18:
						setStartTime(input.readString());
						break;
					case 26:
						setCountLimit(input.readString());
						break;
					case 34:
						setLocation(input.readString());
						break;
					case 42:
						setUrl(input.readString());
						break;
					case 50:
						setSignUrl(input.readString());
						break;
					case 58:
						setHotFlag(input.readString());
						break;
					case 66:
						setImageUrl(input.readString());
						break;
					case 74:
						setState(input.readString());
					}
				}
			}

			public boolean hasTitle()
			{
				return this.result.hasTitle();
			}

			public String getTitle()
			{
				return this.result.getTitle();
			}

			public Builder setTitle(String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.result.hasTitle = true;
				this.result.title_ = value;
				return this;
			}

			public Builder clearTitle()
			{
				this.result.hasTitle = false;
				this.result.title_ = NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.getDefaultInstance().getTitle();
				return this;
			}

			public boolean hasStartTime()
			{
				return this.result.hasStartTime();
			}

			public String getStartTime()
			{
				return this.result.getStartTime();
			}

			public Builder setStartTime(String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.result.hasStartTime = true;
				this.result.startTime_ = value;
				return this;
			}

			public Builder clearStartTime()
			{
				this.result.hasStartTime = false;
				this.result.startTime_ = NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.getDefaultInstance().getStartTime();
				return this;
			}

			public boolean hasCountLimit()
			{
				return this.result.hasCountLimit();
			}

			public String getCountLimit()
			{
				return this.result.getCountLimit();
			}

			public Builder setCountLimit(String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.result.hasCountLimit = true;
				this.result.countLimit_ = value;
				return this;
			}

			public Builder clearCountLimit()
			{
				this.result.hasCountLimit = false;
				this.result.countLimit_ = NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.getDefaultInstance().getCountLimit();
				return this;
			}

			public boolean hasLocation()
			{
				return this.result.hasLocation();
			}

			public String getLocation()
			{
				return this.result.getLocation();
			}

			public Builder setLocation(String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.result.hasLocation = true;
				this.result.location_ = value;
				return this;
			}

			public Builder clearLocation()
			{
				this.result.hasLocation = false;
				this.result.location_ = NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.getDefaultInstance().getLocation();
				return this;
			}

			public boolean hasUrl()
			{
				return this.result.hasUrl();
			}

			public String getUrl()
			{
				return this.result.getUrl();
			}

			public Builder setUrl(String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.result.hasUrl = true;
				this.result.url_ = value;
				return this;
			}

			public Builder clearUrl()
			{
				this.result.hasUrl = false;
				this.result.url_ = NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.getDefaultInstance().getUrl();
				return this;
			}

			public boolean hasSignUrl()
			{
				return this.result.hasSignUrl();
			}

			public String getSignUrl()
			{
				return this.result.getSignUrl();
			}

			public Builder setSignUrl(String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.result.hasSignUrl = true;
				this.result.signUrl_ = value;
				return this;
			}

			public Builder clearSignUrl()
			{
				this.result.hasSignUrl = false;
				this.result.signUrl_ = NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.getDefaultInstance().getSignUrl();
				return this;
			}

			public boolean hasHotFlag()
			{
				return this.result.hasHotFlag();
			}

			public String getHotFlag()
			{
				return this.result.getHotFlag();
			}

			public Builder setHotFlag(String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.result.hasHotFlag = true;
				this.result.hotFlag_ = value;
				return this;
			}

			public Builder clearHotFlag()
			{
				this.result.hasHotFlag = false;
				this.result.hotFlag_ = NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.getDefaultInstance().getHotFlag();
				return this;
			}

			public boolean hasImageUrl()
			{
				return this.result.hasImageUrl();
			}

			public String getImageUrl()
			{
				return this.result.getImageUrl();
			}

			public Builder setImageUrl(String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.result.hasImageUrl = true;
				this.result.imageUrl_ = value;
				return this;
			}

			public Builder clearImageUrl()
			{
				this.result.hasImageUrl = false;
				this.result.imageUrl_ = NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.getDefaultInstance().getImageUrl();
				return this;
			}

			public boolean hasState()
			{
				return this.result.hasState();
			}

			public String getState()
			{
				return this.result.getState();
			}

			public Builder setState(String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				this.result.hasState = true;
				this.result.state_ = value;
				return this;
			}

			public Builder clearState()
			{
				this.result.hasState = false;
				this.result.state_ = NewestActivityOfSiMuProtos.NewestActivityOfSiMuItem.getDefaultInstance().getState();
				return this;
			}
		}
	}

	static Descriptors.Descriptor internal_static_NewestActivityOfSiMuInfo_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_NewestActivityOfSiMuInfo_fieldAccessorTable;
	static Descriptors.Descriptor internal_static_NewestActivityOfSiMuItem_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_NewestActivityOfSiMuItem_fieldAccessorTable;
	static Descriptors.FileDescriptor descriptor;

	public static Descriptors.FileDescriptor getDescriptor()
	{
		return descriptor;
	}

	static
	{
		String[] descriptorData = { "\n\u001aNewestActivityOfSiMu.proto\u001a\fcommon.proto\"h\n\u0018NewestActivityOfSiMuInfo\u0012\u001e\n\u0006common\u0018\u0001 \u0001(\u000b2\u000e.common.Common\u0012,\n\tdataArray\u0018\u0002 \u0003(\u000b2\u0019.NewestActivityOfSiMuItem\"\u00b2\u0001\n\u0018NewestActivityOfSiMuItem\u0012\r\n\u0005title\u0018\u0001 \u0001(\t\u0012\u0011\n\tstartTime\u0018\u0002 \u0001(\t\u0012\u0012\n\ncountLimit\u0018\u0003 \u0001(\t\u0012\u0010\n\blocation\u0018\u0004 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007signUrl\u0018\u0006 \u0001(\t\u0012\u000f\n\u0007hotFlag\u0018\u0007 \u0001(\t\u0012\u0010\n\bimageUrl\u0018\b \u0001(\t\u0012\r\n\u0005state\u0018\t \u0001(\tBA\n#com.howbuy.wireless.entity.protobufB\u001aNewestActivityOfSiMuProtos" };

		NewestActivityOfSiMuProtosClosure assigner = new NewestActivityOfSiMuProtosClosure();

		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] { CommonProtos.getDescriptor() }, assigner);
	}
}
