/*
 * Defines a protocol buffer message, SimuDetailProtoInfo, and the file descriptor that describes
 * it. The message holds one nested CommonProtos.Common value and nineteen optional string fields
 * numbered 2 to 20. Callers fill a Builder's single pending instance through setters or merges,
 * then call build(), which hands that instance over and detaches it from the Builder. Parsing
 * takes the same route: a fresh Builder reads tags from a CodedInputStream and dispatches each one
 * to a setter. writeTo and getSerializedSize emit and measure the present fields in field-number
 * order, then any unknown fields. The outer static block builds the descriptor and the reflective
 * accessor table, and the message class forces that block to run before its default instance is
 * completed.
 */
package com.evlavo.fund.common.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.evlavo.fund.net.entity.proto.CommonProtos;

/**
 * Holder for the message type and the file-level descriptor state; the private constructor keeps
 * it from being instantiated.
 */
public final class SimuDetailProto {
	
	private SimuDetailProto() {
	}

	/**
	 * The body is empty, so calling this leaves the registry exactly as it was.
	 */
	public static void registerAllExtensions(
			com.google.protobuf.ExtensionRegistry registry) {
	}

	/**
	 * Calling this static method triggers the outer static initializer first, so it returns the
	 * descriptor set by the assigner in that block.
	 */
	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	// Touching this method forces the outer class (and its descriptors) to be initialized.
	public static void internalForceInit() {
	}

	/**
	 * Message instances carry a presence flag and a value for each field; only the Builder writes
	 * those private fields, and it stops doing so once build() has handed the instance out.
	 */
	public static final class SimuDetailProtoInfo extends GeneratedMessage {
		/**
		 * Used by Builder.create and Builder.clear; initFields runs at once so a fresh pending
		 * instance never has a null common_.
		 */
		private SimuDetailProtoInfo() {
			initFields();
		}

		/**
		 * Used only for the shared default instance, whose common_ is filled later by the static
		 * block below once the descriptors exist.
		 */
		private SimuDetailProtoInfo(boolean noInit) {
		}

		/**
		 * Shared empty message with no field flagged present; mergeFrom compares against it by
		 * identity to skip useless merges.
		 */
		private static final SimuDetailProtoInfo defaultInstance = new SimuDetailProtoInfo(
				true);

		static {
			// The outer static block must finish first, so that the descriptor and accessor table
			// this class returns are assigned; initFields then replaces the null common_ left by
			// the no-init constructor.
			SimuDetailProto.internalForceInit();
			defaultInstance.initFields();
		}

		public static SimuDetailProtoInfo getDefaultInstance() {
			return defaultInstance;
		}

		public SimuDetailProtoInfo getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return internal_static_SimuDetailProtoInfo_descriptor;
		}

		/**
		 * GeneratedMessage uses this table for reflective field access, so it must line up with
		 * the descriptor's field order.
		 */
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return internal_static_SimuDetailProtoInfo_fieldAccessorTable;
		}

		// optional .common.Common common = 1;
		public static final int COMMON_FIELD_NUMBER = 1;
		/**
		 * Presence is tracked apart from the value, because common_ holds Common's default
		 * instance even while the field is absent.
		 */
		private boolean hasCommon;
		private CommonProtos.Common common_;

		public boolean hasCommon() {
			return hasCommon;
		}

		/**
		 * Never null once initFields has run; when hasCommon() is false this returns Common's
		 * default instance, not null.
		 */
		public CommonProtos.Common getCommon() {
			return common_;
		}

		// optional string jjmc = 2;
		public static final int JJMC_FIELD_NUMBER = 2;
		private boolean hasJjmc;
		/**
		 * Each string field starts as "", so a getter returns "" when the field is unset; only the
		 * matching has-method tells an unset field from one explicitly set to "".
		 */
		private java.lang.String jjmc_ = "";

		public boolean hasJjmc() {
			return hasJjmc;
		}

		public java.lang.String getJjmc() {
			return jjmc_;
		}

		// optional string fundType = 3;
		public static final int FUNDTYPE_FIELD_NUMBER = 3;
		private boolean hasFundType;
		private java.lang.String fundType_ = "";

		
		public boolean hasFundType() {
			return hasFundType;
		}

		
		public java.lang.String getFundType() {
			return fundType_;
		}

		// optional string zzxc = 4;
		public static final int ZZXC_FIELD_NUMBER = 4;
		private boolean hasZzxc;
		private java.lang.String zzxc_ = "";

		
		public boolean hasZzxc() {
			return hasZzxc;
		}

		
		public java.lang.String getZzxc() {
			return zzxc_;
		}

		// optional string tgyh = 5;
		public static final int TGYH_FIELD_NUMBER = 5;
		private boolean hasTgyh;
		private java.lang.String tgyh_ = "";

		
		public boolean hasTgyh() {
			return hasTgyh;
		}

		
		public java.lang.String getTgyh() {
			return tgyh_;
		}

		// optional string kfrq = 6;
		public static final int KFRQ_FIELD_NUMBER = 6;
		private boolean hasKfrq;
		private java.lang.String kfrq_ = "";

		
		public boolean hasKfrq() {
			return hasKfrq;
		}

		
		public java.lang.String getKfrq() {
			return kfrq_;
		}

		// optional string hbdw = 7;
		public static final int HBDW_FIELD_NUMBER = 7;
		private boolean hasHbdw;
		private java.lang.String hbdw_ = "";

		
		public boolean hasHbdw() {
			return hasHbdw;
		}

		
		public java.lang.String getHbdw() {
			return hbdw_;
		}

		// optional string fbqx = 8;
		public static final int FBQX_FIELD_NUMBER = 8;
		private boolean hasFbqx;
		private java.lang.String fbqx_ = "";

		
		public boolean hasFbqx() {
			return hasFbqx;
		}

		
		public java.lang.String getFbqx() {
			return fbqx_;
		}

		// optional string babh = 9;
		public static final int BABH_FIELD_NUMBER = 9;
		private boolean hasBabh;
		private java.lang.String babh_ = "";

		
		public boolean hasBabh() {
			return hasBabh;
		}

		
		public java.lang.String getBabh() {
			return babh_;
		}

		// optional string clrq = 10;
		public static final int CLRQ_FIELD_NUMBER = 10;
		private boolean hasClrq;
		private java.lang.String clrq_ = "";

		
		public boolean hasClrq() {
			return hasClrq;
		}

		
		public java.lang.String getClrq() {
			return clrq_;
		}

		// optional string jgxs = 11;
		public static final int JGXS_FIELD_NUMBER = 11;
		private boolean hasJgxs;
		private java.lang.String jgxs_ = "";

		
		public boolean hasJgxs() {
			return hasJgxs;
		}

		
		public java.lang.String getJgxs() {
			return jgxs_;
		}

		// optional string fxrm = 12;
		public static final int FXRM_FIELD_NUMBER = 12;
		private boolean hasFxrm;
		private java.lang.String fxrm_ = "";

		
		public boolean hasFxrm() {
			return hasFxrm;
		}

		
		public java.lang.String getFxrm() {
			return fxrm_;
		}

		// optional string jjzt = 13;
		public static final int JJZT_FIELD_NUMBER = 13;
		private boolean hasJjzt;
		private java.lang.String jjzt_ = "";

		
		public boolean hasJjzt() {
			return hasJjzt;
		}

		
		public java.lang.String getJjzt() {
			return jjzt_;
		}

		// optional string jzdw = 14;
		public static final int JZDW_FIELD_NUMBER = 14;
		private boolean hasJzdw;
		private java.lang.String jzdw_ = "";

		
		public boolean hasJzdw() {
			return hasJzdw;
		}

		
		public java.lang.String getJzdw() {
			return jzdw_;
		}

		// optional string zfbq = 15;
		public static final int ZFBQ_FIELD_NUMBER = 15;
		private boolean hasZfbq;
		private java.lang.String zfbq_ = "";

		
		public boolean hasZfbq() {
			return hasZfbq;
		}

		
		public java.lang.String getZfbq() {
			return zfbq_;
		}

		// optional string fundCode = 16;
		public static final int FUNDCODE_FIELD_NUMBER = 16;
		private boolean hasFundCode;
		private java.lang.String fundCode_ = "";

		
		public boolean hasFundCode() {
			return hasFundCode;
		}

		
		public java.lang.String getFundCode() {
			return fundCode_;
		}

		// optional string gzr = 17;
		public static final int GZR_FIELD_NUMBER = 17;
		private boolean hasGzr;
		private java.lang.String gzr_ = "";

		
		public boolean hasGzr() {
			return hasGzr;
		}

		
		public java.lang.String getGzr() {
			return gzr_;
		}
		// optional string qxsm = 18;
		public static final int QXSM_FIELD_NUMBER = 18;
		private boolean hasQxsm;
		private java.lang.String qxsm_ = "";

		
		public boolean hasQxsm() {
			return hasQxsm;
		}

		
		public java.lang.String getQxsm() {
			return qxsm_;
		}
		// optional string hmfx = 19;
		public static final int HMFX_FIELD_NUMBER = 19;
		private boolean hasHmfx;
		private java.lang.String hmfx_ = "";

		
		public boolean hasHmfx() {
			return hasHmfx;
		}

		
		public java.lang.String getHmfx() {
			return hmfx_;
		}		
		
		// optional string jzgbr = 20;
		public static final int JZGBR_FIELD_NUMBER = 20;
		private boolean hasJzgbr;
		private java.lang.String jzgbr_ = "";

		
		public boolean hasJzgbr() {
			return hasJzgbr;
		}

		
		public java.lang.String getJzgbr() {
			return jzgbr_;
		}	
		
		/**
		 * Only common_ needs setting here, because the string fields already get "" from their
		 * initializers.
		 */
		private void initFields() {
			common_ = CommonProtos.Common.getDefaultInstance();
		}

		/**
		 * No field is required, so every instance counts as complete and build() never rejects a
		 * message.
		 */
		public final boolean isInitialized() {
			return true;
		}

		/**
		 * Writes only fields whose presence flag is set, in ascending field number, so an unset
		 * string costs no bytes even though its getter returns "".
		 */
		public void writeTo(
				com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Computes and caches this message's size before any bytes are written; the returned
			// value is not used here.
			getSerializedSize();
			if (hasCommon()) {
				output.writeMessage(1, getCommon());
			}
			if (hasJjmc()) {
				output.writeString(2, getJjmc());
			}
			if (hasFundType()) {
				output.writeString(3, getFundType());
			}
			if (hasZzxc()) {
				output.writeString(4, getZzxc());
			}
			if (hasTgyh()) {
				output.writeString(5, getTgyh());
			}
			if (hasKfrq()) {
				output.writeString(6, getKfrq());
			}
			if (hasHbdw()) {
				output.writeString(7, getHbdw());
			}
			if (hasFbqx()) {
				output.writeString(8, getFbqx());
			}
			if (hasBabh()) {
				output.writeString(9, getBabh());
			}
			if (hasClrq()) {
				output.writeString(10, getClrq());
			}
			if (hasJgxs()) {
				output.writeString(11, getJgxs());
			}
			if (hasFxrm()) {
				output.writeString(12, getFxrm());
			}
			if (hasJjzt()) {
				output.writeString(13, getJjzt());
			}
			if (hasJzdw()) {
				output.writeString(14, getJzdw());
			}
			if (hasZfbq()) {
				output.writeString(15, getZfbq());
			}
			if (hasFundCode()) {
				output.writeString(16, getFundCode());
			}
			if (hasGzr()) {
				output.writeString(17, getGzr());
			}
			if (hasQxsm()) {
				output.writeString(18, getQxsm());
			}
			
			if (hasHmfx()) {
				output.writeString(19, getHmfx());
			}
			if (hasJzgbr()) {
				output.writeString(20, getJzgbr());
			}
			
			
			
			// Unknown fields go last, so tags read from input that this type does not recognize
			// are passed on rather than dropped.
			getUnknownFields().writeTo(output);
		}

		/**
		 * Cache for getSerializedSize; -1 marks "not yet computed", and once a size is stored
		 * later calls return it without walking the fields again.
		 */
		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			// Example: with only jjmc set to "abc", the sum is 1 tag byte for tag 18, 1 length
			// byte and 3 UTF-8 bytes, so 5 before unknown fields are added.
			size = 0;
			if (hasCommon()) {
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(1, getCommon());
			}
			if (hasJjmc()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(2, getJjmc());
			}
			if (hasFundType()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(3, getFundType());
			}
			if (hasZzxc()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(4, getZzxc());
			}
			if (hasTgyh()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(5, getTgyh());
			}
			if (hasKfrq()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(6, getKfrq());
			}
			if (hasHbdw()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(7, getHbdw());
			}
			if (hasFbqx()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(8, getFbqx());
			}
			if (hasBabh()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(9, getBabh());
			}
			if (hasClrq()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(10, getClrq());
			}
			if (hasJgxs()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(11, getJgxs());
			}
			if (hasFxrm()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(12, getFxrm());
			}
			if (hasJjzt()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(13, getJjzt());
			}
			if (hasJzdw()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(14, getJzdw());
			}
			if (hasZfbq()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(15, getZfbq());
			}
			if (hasFundCode()) {
				// Tags from field 16 upward exceed 127 and take two varint bytes, so fundCode
				// "abc" costs 2 + 1 + 3 = 6 bytes.
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(16, getFundCode());
			} 
			
			if (hasGzr()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(17, getGzr());
			} 
			
			if (hasQxsm()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(18, getQxsm());
			} 
			
			if (hasHmfx()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(19, getHmfx());
			} 
			
			if (hasJzgbr()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(20, getJzgbr());
			} 
			
			
			size += getUnknownFields().getSerializedSize();
			// Stored so that writeTo's earlier call and any later calls reuse this total.
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Every parseFrom overload runs the same chain: a new Builder, mergeFrom on the given
		 * source, then buildParsed to hand over the message.
		 */
		public static SimuDetailProtoInfo parseFrom(
				com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static SimuDetailProtoInfo parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static SimuDetailProtoInfo parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static SimuDetailProtoInfo parseFrom(
				byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static SimuDetailProtoInfo parseFrom(
				java.io.InputStream input) throws java.io.IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static SimuDetailProtoInfo parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		/**
		 * Reads a varint length prefix and then that many bytes; null means mergeDelimitedFrom
		 * found the stream already at its end, which lets a caller loop over a stream of delimited
		 * messages.
		 */
		public static SimuDetailProtoInfo parseDelimitedFrom(
				java.io.InputStream input) throws java.io.IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static SimuDetailProtoInfo parseDelimitedFrom(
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

		public static SimuDetailProtoInfo parseFrom(
				com.google.protobuf.CodedInputStream input) throws java.io.IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static SimuDetailProtoInfo parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		/**
		 * Each call returns an independent Builder holding its own new pending instance.
		 */
		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies the prototype's present fields and unknown fields into a fresh Builder through
		 * the typed mergeFrom.
		 */
		public static Builder newBuilder(SimuDetailProtoInfo prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		/**
		 * Changes made through the returned Builder go into its own pending instance and do not
		 * alter this message.
		 */
		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Accumulates fields in one pending message and releases it once; every setter writes
		 * directly into that instance.
		 */
		public static final class Builder extends
				GeneratedMessage.Builder<Builder> {
			/**
			 * The message under construction; buildPartial sets it to null, after which clear and
			 * buildPartial throw IllegalStateException.
			 */
			private SimuDetailProtoInfo result;

			private Builder() {
			}

			/**
			 * The only path that creates a Builder, so result is never null until build or
			 * buildPartial is called.
			 */
			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new SimuDetailProtoInfo();
				return builder;
			}

			/**
			 * The superclass reaches the pending message through this for its generic merge and
			 * unknown-field handling.
			 */
			protected SimuDetailProtoInfo internalGetResult() {
				return result;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see com.google.protobuf.GeneratedMessage.Builder#clear()
			 */
			public Builder clear() {
				if (result == null) {
					throw new IllegalStateException(
							"Cannot call clear() after build().");
				}
				// Replaces the pending instance rather than resetting its fields one by one, which
				// clears presence flags and unknown fields together.
				result = new SimuDetailProtoInfo();
				return this;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see com.google.protobuf.GeneratedMessage.Builder#clone()
			 */
			public Builder clone() {
				// Copies the current pending state into a new Builder, so changes to either
				// Builder afterwards do not affect the other.
				return create().mergeFrom(result);
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see com.google.protobuf.Message.Builder#getDescriptorForType()
			 */
			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return SimuDetailProtoInfo.getDescriptor();
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * com.google.protobuf.MessageLite.Builder#getDefaultInstanceForType
			 * ()
			 */
			public SimuDetailProtoInfo getDefaultInstanceForType() {
				return SimuDetailProtoInfo.getDefaultInstance();
			}

			public boolean isInitialized() {
				return result.isInitialized();
			}

			/**
			 * isInitialized always returns true for this type, so the check never fires and build
			 * behaves like buildPartial, including the one-time handoff.
			 */
			public SimuDetailProtoInfo build() {
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			/**
			 * Used by the static parse methods so that an incomplete message would surface as the
			 * checked InvalidProtocolBufferException rather than the unchecked exception from
			 * build.
			 */
			private SimuDetailProtoInfo buildParsed()
					throws com.google.protobuf.InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result)
							.asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			/**
			 * Returns the pending instance and drops the Builder's reference to it, so later
			 * setter calls cannot change the message just returned; a second call throws.
			 */
			public SimuDetailProtoInfo buildPartial() {
				if (result == null) {
					throw new IllegalStateException(
							"build() has already been called on this Builder.");
				}
				SimuDetailProtoInfo returnMe = result;
				result = null;
				return returnMe;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see com.google.protobuf.Message.Builder#mergeFrom(com.google.
			 * protobuf.Message)
			 */
			public Builder mergeFrom(com.google.protobuf.Message other) {
				// Instances of this exact type take the typed field-by-field path; any other
				// Message goes through the superclass's generic descriptor-driven merge.
				if (other instanceof SimuDetailProtoInfo) {
					return mergeFrom((SimuDetailProtoInfo) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(SimuDetailProtoInfo other) {
				// The default instance has no field flagged present, so merging it could add
				// nothing and is skipped.
				if (other == SimuDetailProtoInfo.getDefaultInstance()) {
					return this;
				}
				// common is merged recursively through mergeCommon, whereas each string field
				// below is simply overwritten whenever other has it, so other's value wins.
				if (other.hasCommon()) {
					mergeCommon(other.getCommon());
				}
				if (other.hasJjmc()) {
					setJjmc(other.getJjmc());
				}
				if (other.hasFundType()) {
					setFundType(other.getFundType());
				}
				if (other.hasZzxc()) {
					setZzxc(other.getZzxc());
				}
				if (other.hasTgyh()) {
					setTgyh(other.getTgyh());
				}
				if (other.hasKfrq()) {
					setKfrq(other.getKfrq());
				}
				if (other.hasHbdw()) {
					setHbdw(other.getHbdw());
				}
				if (other.hasFbqx()) {
					setFbqx(other.getFbqx());
				}
				if (other.hasBabh()) {
					setBabh(other.getBabh());
				}
				if (other.hasClrq()) {
					setClrq(other.getClrq());
				}
				if (other.hasJgxs()) {
					setJgxs(other.getJgxs());
				}
				if (other.hasFxrm()) {
					setFxrm(other.getFxrm());
				}
				if (other.hasJjzt()) {
					setJjzt(other.getJjzt());
				}
				if (other.hasJzdw()) {
					setJzdw(other.getJzdw());
				}
				if (other.hasZfbq()) {
					setZfbq(other.getZfbq());
				}
				if (other.hasFundCode()) {
					setFundCode(other.getFundCode());
				}
				if (other.hasGzr()) {
					setGzr(other.getGzr());
				}
				if (other.hasQxsm()) {
					setQxsm(other.getQxsm());
				}
				
				if (other.hasHmfx()) {
					setHmfx(other.getHmfx());
				}
				
				if (other.hasJzgbr()) {
					setJzgbr(other.getJzgbr());
				}
				
				// Unknown fields from other are added to this Builder's own, so data from both
				// messages is kept.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				// Seeded with the unknown fields already on the pending message, so parsing into a
				// non-empty Builder adds to them instead of discarding them.
				com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
						.newBuilder(this.getUnknownFields());
				while (true) {
					// A tag packs field number and wire type as (number << 3) | type; every field
					// here is length-delimited (type 2), so field 2 arrives as 2*8+2 = 18 and
					// field 20 as 20*8+2 = 162.
					int tag = input.readTag();
					switch (tag) {
					// readTag returns 0 at the end of input, which is the normal exit; the unknown
					// fields gathered so far are installed before returning.
					case 0:
						this.setUnknownFields(unknownFields.build());
						return this;
					// Unlisted tags, including a known field number sent with another wire type,
					// are kept as unknown fields; parseUnknownField returns false on an end-group
					// tag, which also ends this message.
					default: {
						if (!parseUnknownField(input, unknownFields,
								extensionRegistry, tag)) {
							this.setUnknownFields(unknownFields.build());
							return this;
						}
						break;
					}
					// Tag 10 is field 1 as a length-delimited nested message.
					case 10: {
						com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder = CommonProtos.Common
								.newBuilder();
						// If common was already present, from earlier in the stream or set before
						// parsing, it seeds the sub-builder, so repeated occurrences merge; for
						// string fields the last occurrence wins.
						if (hasCommon()) {
							subBuilder.mergeFrom(getCommon());
						}
						input.readMessage(subBuilder, extensionRegistry);
						setCommon(subBuilder.buildPartial());
						break;
					}
					case 18: {
						setJjmc(input.readString());
						break;
					}
					case 26: {
						setFundType(input.readString());
						break;
					}
					case 34: {
						setZzxc(input.readString());
						break;
					}
					case 42: {
						setTgyh(input.readString());
						break;
					}
					case 50: {
						setKfrq(input.readString());
						break;
					}
					case 58: {
						setHbdw(input.readString());
						break;
					}
					case 66: {
						setFbqx(input.readString());
						break;
					}
					case 74: {
						setBabh(input.readString());
						break;
					}
					case 82: {
						setClrq(input.readString());
						break;
					}
					case 90: {
						setJgxs(input.readString());
						break;
					}
					case 98: {
						setFxrm(input.readString());
						break;
					}
					case 106: {
						setJjzt(input.readString());
						break;
					}
					case 114: {
						setJzdw(input.readString());
						break;
					}
					case 122: {
						setZfbq(input.readString());
						break;
					}
					// 130 is 16*8+2, the first tag here above 127, so it arrives as a two-byte
					// varint.
					case 130: {
						setFundCode(input.readString());
						break;
					}
					case 138: {
						setGzr(input.readString());
						break;
					}
					case 146: {
						setQxsm(input.readString());
						break;
					}
					
					case 154: {
						setHmfx(input.readString());
						break;
					}
					
					case 162: {
						setJzgbr(input.readString());
						break;
					}
					
					}
				}
			}

			// optional .common.Common common = 1;
			public boolean hasCommon() {
				return result.hasCommon();
			}

			public CommonProtos.Common getCommon() {
				return result.getCommon();
			}

			/**
			 * Rejects null so that getCommon never returns null; the flag and the value are set
			 * together to keep presence and content in step.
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
			 * Stores whatever build() on the given sub-builder returns at this moment, so later
			 * changes to that sub-builder are not reflected here.
			 */
			public Builder setCommon(
					CommonProtos.Common.Builder builderForValue) {
				result.hasCommon = true;
				result.common_ = builderForValue.build();
				return this;
			}

			/**
			 * When a non-default common is already present, value is merged into a copy of it
			 * through Common's own mergeFrom; otherwise value simply replaces it, and presence is
			 * set in both cases.
			 */
			public Builder mergeCommon(CommonProtos.Common value) {
				if (result.hasCommon()
						&& result.common_ != CommonProtos.Common
								.getDefaultInstance()) {
					result.common_ = CommonProtos.Common.newBuilder(
							result.common_).mergeFrom(value).buildPartial();
				} else {
					result.common_ = value;
				}
				result.hasCommon = true;
				return this;
			}

			/**
			 * Restores the same state initFields leaves: absent, with common_ pointing at Common's
			 * default instance.
			 */
			public Builder clearCommon() {
				result.hasCommon = false;
				result.common_ = CommonProtos.Common.getDefaultInstance();
				return this;
			}

			// optional string jjmc = 2;
			public boolean hasJjmc() {
				return result.hasJjmc();
			}

			public java.lang.String getJjmc() {
				return result.getJjmc();
			}

			/**
			 * Every string setter follows this pattern: null is rejected, and any other value, ""
			 * included, marks the field present, so an explicit "" is still written by writeTo.
			 */
			public Builder setJjmc(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasJjmc = true;
				result.jjmc_ = value;
				return this;
			}

			/**
			 * Every clear method takes the default instance's value, which is "" because that
			 * instance never has a string set, and drops the presence flag so writeTo and
			 * getSerializedSize skip the field.
			 */
			public Builder clearJjmc() {
				result.hasJjmc = false;
				result.jjmc_ = getDefaultInstance().getJjmc();
				return this;
			}

			// optional string fundType = 3;
			public boolean hasFundType() {
				return result.hasFundType();
			}

			public java.lang.String getFundType() {
				return result.getFundType();
			}

			public Builder setFundType(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasFundType = true;
				result.fundType_ = value;
				return this;
			}

			public Builder clearFundType() {
				result.hasFundType = false;
				result.fundType_ = getDefaultInstance().getFundType();
				return this;
			}

			// optional string zzxc = 4;
			public boolean hasZzxc() {
				return result.hasZzxc();
			}

			public java.lang.String getZzxc() {
				return result.getZzxc();
			}

			public Builder setZzxc(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasZzxc = true;
				result.zzxc_ = value;
				return this;
			}

			public Builder clearZzxc() {
				result.hasZzxc = false;
				result.zzxc_ = getDefaultInstance().getZzxc();
				return this;
			}

			// optional string tgyh = 5;
			public boolean hasTgyh() {
				return result.hasTgyh();
			}

			public java.lang.String getTgyh() {
				return result.getTgyh();
			}

			public Builder setTgyh(java.lang.String value) {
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

			// optional string kfrq = 6;
			public boolean hasKfrq() {
				return result.hasKfrq();
			}

			public java.lang.String getKfrq() {
				return result.getKfrq();
			}

			public Builder setKfrq(java.lang.String value) {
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

			// optional string hbdw = 7;
			public boolean hasHbdw() {
				return result.hasHbdw();
			}

			public java.lang.String getHbdw() {
				return result.getHbdw();
			}

			public Builder setHbdw(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHbdw = true;
				result.hbdw_ = value;
				return this;
			}

			public Builder clearHbdw() {
				result.hasHbdw = false;
				result.hbdw_ = getDefaultInstance().getHbdw();
				return this;
			}

			// optional string fbqx = 8;
			public boolean hasFbqx() {
				return result.hasFbqx();
			}

			public java.lang.String getFbqx() {
				return result.getFbqx();
			}

			public Builder setFbqx(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasFbqx = true;
				result.fbqx_ = value;
				return this;
			}

			public Builder clearFbqx() {
				result.hasFbqx = false;
				result.fbqx_ = getDefaultInstance().getFbqx();
				return this;
			}

			// optional string babh = 9;
			public boolean hasBabh() {
				return result.hasBabh();
			}

			public java.lang.String getBabh() {
				return result.getBabh();
			}

			public Builder setBabh(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasBabh = true;
				result.babh_ = value;
				return this;
			}

			public Builder clearBabh() {
				result.hasBabh = false;
				result.babh_ = getDefaultInstance().getBabh();
				return this;
			}

			// optional string clrq = 10;
			public boolean hasClrq() {
				return result.hasClrq();
			}

			public java.lang.String getClrq() {
				return result.getClrq();
			}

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

			// optional string jgxs = 11;
			public boolean hasJgxs() {
				return result.hasJgxs();
			}

			public java.lang.String getJgxs() {
				return result.getJgxs();
			}

			public Builder setJgxs(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasJgxs = true;
				result.jgxs_ = value;
				return this;
			}

			public Builder clearJgxs() {
				result.hasJgxs = false;
				result.jgxs_ = getDefaultInstance().getJgxs();
				return this;
			}

			// optional string fxrm = 12;
			public boolean hasFxrm() {
				return result.hasFxrm();
			}

			public java.lang.String getFxrm() {
				return result.getFxrm();
			}

			public Builder setFxrm(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasFxrm = true;
				result.fxrm_ = value;
				return this;
			}

			public Builder clearFxrm() {
				result.hasFxrm = false;
				result.fxrm_ = getDefaultInstance().getFxrm();
				return this;
			}

			// optional string jjzt = 13;
			public boolean hasJjzt() {
				return result.hasJjzt();
			}

			public java.lang.String getJjzt() {
				return result.getJjzt();
			}

			public Builder setJjzt(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasJjzt = true;
				result.jjzt_ = value;
				return this;
			}

			public Builder clearJjzt() {
				result.hasJjzt = false;
				result.jjzt_ = getDefaultInstance().getJjzt();
				return this;
			}

			// optional string jzdw = 14;
			public boolean hasJzdw() {
				return result.hasJzdw();
			}

			public java.lang.String getJzdw() {
				return result.getJzdw();
			}

			public Builder setJzdw(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasJzdw = true;
				result.jzdw_ = value;
				return this;
			}

			public Builder clearJzdw() {
				result.hasJzdw = false;
				result.jzdw_ = getDefaultInstance().getJzdw();
				return this;
			}

			// optional string zfbq = 15;
			public boolean hasZfbq() {
				return result.hasZfbq();
			}

			public java.lang.String getZfbq() {
				return result.getZfbq();
			}

			public Builder setZfbq(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasZfbq = true;
				result.zfbq_ = value;
				return this;
			}

			public Builder clearZfbq() {
				result.hasZfbq = false;
				result.zfbq_ = getDefaultInstance().getZfbq();
				return this;
			}

			// optional string fundCode = 16;
			public boolean hasFundCode() {
				return result.hasFundCode();
			}

			public java.lang.String getFundCode() {
				return result.getFundCode();
			}

			/**
			 * Same null rule as the other setters; once fundCode is set, its two-byte tag adds one
			 * more byte per message than the fields numbered below 16.
			 */
			public Builder setFundCode(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasFundCode = true;
				result.fundCode_ = value;
				return this;
			}

			public Builder clearFundCode() {
				result.hasFundCode = false;
				result.fundCode_ = getDefaultInstance().getFundCode();
				return this;
			}

			// optional string gzr = 17;
			public boolean hasGzr() {
				return result.hasGzr();
			}
			public java.lang.String getGzr() {
				return result.getGzr();
			}
			
			public Builder setGzr(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasGzr = true;
				result.gzr_ = value;
				return this;
			}

			public Builder clearGzr() {
				result.hasGzr = false;
				result.gzr_ = getDefaultInstance().getGzr();
				return this;
			}
			
			// optional string qxsm = 18;
			public boolean hasQxsm() {
				return result.hasQxsm();
			}
			public java.lang.String getQxsm() {
				return result.getQxsm();
			}
			
			public Builder setQxsm(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasQxsm = true;
				result.qxsm_ = value;
				return this;
			}

			public Builder clearQxsm() {
				result.hasQxsm = false;
				result.qxsm_ = getDefaultInstance().getQxsm();
				return this;
			}
			// optional string hmfx = 19;
			public boolean hasHmfx() {
				return result.hasHmfx();
			}
			public java.lang.String getHmfx() {
				return result.getHmfx();
			}
			
			public Builder setHmfx(java.lang.String value) {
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
			
			// optional string jzgbr = 20;
			public boolean hasJzgbr() {
				return result.hasJzgbr();
			}
			public java.lang.String getJzgbr() {
				return result.getJzgbr();
			}
			
			/**
			 * Field 20 is the highest number handled; changing this set of fields also requires
			 * matching updates in writeTo, getSerializedSize, both mergeFrom methods and the
			 * accessor name list.
			 */
			public Builder setJzgbr(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasJzgbr = true;
				result.jzgbr_ = value;
				return this;
			}

			public Builder clearJzgbr() {
				result.hasJzgbr = false;
				result.jzgbr_ = getDefaultInstance().getJzgbr();
				return this;
			}
		}
	}

	/**
	 * Assigned only inside the assigner below, so it stays null until the outer static block has
	 * run.
	 */
	private static com.google.protobuf.Descriptors.Descriptor 
			internal_static_SimuDetailProtoInfo_descriptor;
	
	private static com.google.protobuf.GeneratedMessage.FieldAccessorTable
			internal_static_SimuDetailProtoInfo_fieldAccessorTable;

	private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

	static {
		// Serialized descriptor for the file, split across literals for length; the field numbers
		// and types it declares must match the tag cases in mergeFrom and the accessor names
		// below.
		java.lang.String[] descriptorData = { "\n\025SimuDetailProto.proto" +
				"\032\014common.proto\"\307\002\n\023SimuDetailProtoInfo\022"
				+ "\036\n\006common\030\001 \001(\0132\016.common.Common\022\014\n\004jjmc"
				+ "\030\002 \001(\t\022\020\n\010fundType\030\003 \001(\t\022\014\n\004zzxc\030\004 \001(\t\022"
				+ "\014\n\004tgyh\030\005 \001(\t\022\014\n\004kfrq\030\006 \001(\t\022\014\n\004hbdw\030\007 \001"
				+ "(\t\022\014\n\004fbqx\030\010 \001(\t\022\014\n\004babh\030\t \001(\t\022\014\n\004clrq"
				+ "\030\n \001(\t\022\014\n\004jgxs\030\013 \001(\t\022\014\n\004fxrm\030\014 \001(\t\022\014\n\004"
				+ "jjzt\030\r \001(\t\022\014\n\004jzdw\030\016 \001(\t\022\014\n\004zfbq\030\017 \001("
				+ "\t\022\020\n\010fundCode\030\020 \001(\t\022\013\n\003gzr\030\021 \001(\t\022\014\n\004qx"
				+ "sm\030\022 \001(\t\022\014\n\004hmfx\030\023 \001(\t\022\r\n\005jzgbr\030\024 \001(\tB6" +
						"\n#com.evlavo.wireless.entity.protobufB\017Si" +
						"muDetailProto" };

		// The descriptor builder calls this once the file descriptor has been built and linked to
		// its dependency; the callback publishes the results into the static fields.
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {

			public com.google.protobuf.ExtensionRegistry assignDescriptors(
					com.google.protobuf.Descriptors.FileDescriptor root) {
				descriptor = root;
				// Index 0 picks SimuDetailProtoInfo, the one message class this file declares.
				internal_static_SimuDetailProtoInfo_descriptor = getDescriptor()
						.getMessageTypes().get(0);
				// Each name maps, in descriptor field order, to the accessors found by reflection
				// on the message and Builder classes, such as "Jjmc" to hasJjmc, getJjmc, setJjmc
				// and clearJjmc.
				internal_static_SimuDetailProtoInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
						internal_static_SimuDetailProtoInfo_descriptor,
						new java.lang.String[] { "Common", "Jjmc", "FundType",
								"Zzxc", "Tgyh", "Kfrq", "Hbdw", "Fbqx",
								"Babh", "Clrq", "Jgxs", "Fxrm", "Jjzt", "Jzdw",
								"Zfbq", "FundCode", "Gzr", "Qxsm", "Hmfx", "Jzgbr", 
								}, SimuDetailProtoInfo.class,
						SimuDetailProtoInfo.Builder.class);
				// Returning null tells the descriptor builder there are no extensions to register.
				return null;
			}
		};
		// Common's file descriptor is passed as a dependency because field 1 refers to the Common
		// message type; evaluating it here also initializes CommonProtos before this file's
		// descriptor is built.
		com.google.protobuf.Descriptors.FileDescriptor .internalBuildGeneratedFileFrom(
								descriptorData,
								new com.google.protobuf.Descriptors.FileDescriptor[] { 
									CommonProtos.getDescriptor(),
									}, assigner);
	}
	
	

	// @@protoc_insertion_point(outer_class_scope)
}
