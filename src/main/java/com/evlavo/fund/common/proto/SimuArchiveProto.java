/*
 * Defines two protocol buffer message types on the library's GeneratedMessage runtime.
 * SimuArchiveProtoInfo carries 42 fields: one nested Common message, one repeated list of
 * SimuArchiveSmbq entries, 34 optional strings and 6 optional bools. SimuArchiveSmbq carries a
 * single optional string. Each message is built through its Builder, which writes straight into
 * one private result instance and hands that instance over on build, after which the builder
 * cannot be reused. Parsing runs a tag switch that routes each field to its setter, while writeTo
 * and getSerializedSize walk the same fields in ascending field-number order. The outer static
 * initializer builds the descriptors and accessor tables that the reflective library methods read,
 * and each message's static block forces that initializer before it finishes its default instance.
 */
package com.evlavo.fund.common.proto;

import com.google.protobuf.GeneratedMessage;

/**
 * Outer holder for both message classes and the static descriptor state they share. It is never
 * instantiated, and its static initializer must have run before either message's getDescriptor or
 * accessor table returns a non-null value.
 */
public final class SimuArchiveProto {
	/**
	 * Private so the holder cannot be instantiated; everything it offers is static.
	 */
	private SimuArchiveProto() {
	}

	/**
	 * Has no body because neither message declares extensions, so there is nothing to add to the
	 * registry. Callers can still pass a registry to the parseFrom overloads, which forward it to
	 * the parser.
	 */
	public static void registerAllExtensions(
			com.google.protobuf.ExtensionRegistry registry) {
	}

	/**
	 * Becomes immutable once a Builder hands it over. Each optional field pairs a value with a
	 * private has-flag, the repeated bqarray field is a list with no flag, and only the nested
	 * Builder writes these members. An untouched field reads as "" for strings, false for bools
	 * and the Common default instance for common, rather than null.
	 */
	public static final class SimuArchiveProtoInfo extends
			GeneratedMessage {
		// Use SimuArchiveProtoInfo.newBuilder() to construct.
		private SimuArchiveProtoInfo() {
			// Runs for every builder's fresh result, so common_ starts as the Common default
			// instance instead of null. The other fields get their defaults from their own
			// initializers.
			initFields();
		}

		/**
		 * Used only by the static block that creates defaultInstance. It skips initFields, so
		 * common_ stays null until that block has forced the outer class's initializer and then
		 * calls initFields itself.
		 */
		private SimuArchiveProtoInfo(boolean noInit) {
		}

		/**
		 * Shared instance with every has-flag false and an empty bqarray. mergeFrom compares
		 * against it by identity to skip work, and the string clearX methods read their defaults
		 * from it.
		 */
		private static final SimuArchiveProtoInfo defaultInstance;

		public static SimuArchiveProtoInfo getDefaultInstance() {
			return defaultInstance;
		}

		public SimuArchiveProtoInfo getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Returns the descriptor stored by the outer class's static initializer. The static block
		 * of this class forces that initializer, so once an instance exists this value is
		 * non-null.
		 */
		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return SimuArchiveProto.internal_static_SimuArchiveProtoInfo_descriptor;
		}

		/**
		 * Hands the library the table built in the outer static initializer, which maps each field
		 * name to the getX, hasX and setX methods here. Reflective calls such as getField and the
		 * generic merge path depend on this table.
		 */
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return SimuArchiveProto.internal_static_SimuArchiveProtoInfo_fieldAccessorTable;
		}

		// optional .common.Common common = 1;
		public static final int COMMON_FIELD_NUMBER = 1;
		/**
		 * Presence is tracked apart from the value. setCommon and mergeCommon set this flag to
		 * true and clearCommon resets it; writeTo and getSerializedSize emit field 1 only while it
		 * is true.
		 */
		private boolean hasCommon;
		/**
		 * Holds the Common default instance after initFields, and afterwards whatever setCommon or
		 * mergeCommon stored.
		 */
		private com.evlavo.fund.net.entity.proto.CommonProtos.Common common_;

		public boolean hasCommon() {
			return hasCommon;
		}

		public com.evlavo.fund.net.entity.proto.CommonProtos.Common getCommon() {
			return common_;
		}

		// optional string cl = 2;
		public static final int CL_FIELD_NUMBER = 2;
		/**
		 * Becomes true once setCl has run, even for an empty string. For example, setCl("") makes
		 * hasCl true, so writeTo still emits field 2 as a one-byte tag plus a zero length byte,
		 * two bytes in all; an unset cl adds nothing. Every string field here follows this rule.
		 */
		private boolean hasCl;
		/**
		 * This is the getter's value while the field is unset, and the same "" is what clearCl
		 * restores by reading it back from the default instance.
		 */
		private java.lang.String cl_ = "";

		public boolean hasCl() {
			return hasCl;
		}

		public java.lang.String getCl() {
			return cl_;
		}

		// optional string hmpj = 3;
		public static final int HMPJ_FIELD_NUMBER = 3;
		private boolean hasHmpj;
		private java.lang.String hmpj_ = "";

		public boolean hasHmpj() {
			return hasHmpj;
		}

		public java.lang.String getHmpj() {
			return hmpj_;
		}

		// optional string hmdp = 4;
		public static final int HMDP_FIELD_NUMBER = 4;
		private boolean hasHmdp;
		private java.lang.String hmdp_ = "";

		public boolean hasHmdp() {
			return hasHmdp;
		}

		public java.lang.String getHmdp() {
			return hmdp_;
		}

		// optional string company = 5;
		public static final int COMPANY_FIELD_NUMBER = 5;
		private boolean hasCompany;
		private java.lang.String company_ = "";

		public boolean hasCompany() {
			return hasCompany;
		}

		public java.lang.String getCompany() {
			return company_;
		}

		// optional string managers = 6;
		public static final int MANAGERS_FIELD_NUMBER = 6;
		private boolean hasManagers;
		private java.lang.String managers_ = "";

		public boolean hasManagers() {
			return hasManagers;
		}

		public java.lang.String getManagers() {
			return managers_;
		}

		// optional string historyYjText = 7;
		public static final int HISTORYYJTEXT_FIELD_NUMBER = 7;
		private boolean hasHistoryYjText;
		private java.lang.String historyYjText_ = "";

		public boolean hasHistoryYjText() {
			return hasHistoryYjText;
		}

		public java.lang.String getHistoryYjText() {
			return historyYjText_;
		}

		// optional string historyYjValue = 8;
		public static final int HISTORYYJVALUE_FIELD_NUMBER = 8;
		private boolean hasHistoryYjValue;
		private java.lang.String historyYjValue_ = "";

		public boolean hasHistoryYjValue() {
			return hasHistoryYjValue;
		}

		public java.lang.String getHistoryYjValue() {
			return historyYjValue_;
		}

		// optional bool directBuy = 9;
		public static final int DIRECTBUY_FIELD_NUMBER = 9;
		private boolean hasDirectBuy;
		/**
		 * As with the string fields, the flag is what tells an explicit false apart from an unset
		 * value. setDirectBuy(false) sets the flag and makes writeTo emit field 9.
		 */
		private boolean directBuy_ = false;

		public boolean hasDirectBuy() {
			return hasDirectBuy;
		}

		public boolean getDirectBuy() {
			return directBuy_;
		}

		// optional string scrg = 10;
		public static final int SCRG_FIELD_NUMBER = 10;
		private boolean hasScrg;
		private java.lang.String scrg_ = "";

		public boolean hasScrg() {
			return hasScrg;
		}

		public java.lang.String getScrg() {
			return scrg_;
		}

		// optional string fynl = 11;
		public static final int FYNL_FIELD_NUMBER = 11;
		private boolean hasFynl;
		private java.lang.String fynl_ = "";

		public boolean hasFynl() {
			return hasFynl;
		}

		public java.lang.String getFynl() {
			return fynl_;
		}

		// optional string jgnl = 12;
		public static final int JGNL_FIELD_NUMBER = 12;
		private boolean hasJgnl;
		private java.lang.String jgnl_ = "";

		public boolean hasJgnl() {
			return hasJgnl;
		}

		public java.lang.String getJgnl() {
			return jgnl_;
		}

		// optional string ydsyenddate = 13;
		public static final int YDSYENDDATE_FIELD_NUMBER = 13;
		private boolean hasYdsyenddate;
		private java.lang.String ydsyenddate_ = "";

		public boolean hasYdsyenddate() {
			return hasYdsyenddate;
		}

		public java.lang.String getYdsyenddate() {
			return ydsyenddate_;
		}

		// optional string ydsypicurl = 14;
		public static final int YDSYPICURL_FIELD_NUMBER = 14;
		private boolean hasYdsypicurl;
		private java.lang.String ydsypicurl_ = "";

		public boolean hasYdsypicurl() {
			return hasYdsypicurl;
		}

		public java.lang.String getYdsypicurl() {
			return ydsypicurl_;
		}

		// optional string rhcdate = 15;
		public static final int RHCDATE_FIELD_NUMBER = 15;
		private boolean hasRhcdate;
		private java.lang.String rhcdate_ = "";

		public boolean hasRhcdate() {
			return hasRhcdate;
		}

		public java.lang.String getRhcdate() {
			return rhcdate_;
		}

		// optional string rhcpicurl = 16;
		public static final int RHCPICURL_FIELD_NUMBER = 16;
		private boolean hasRhcpicurl;
		private java.lang.String rhcpicurl_ = "";

		public boolean hasRhcpicurl() {
			return hasRhcpicurl;
		}

		public java.lang.String getRhcpicurl() {
			return rhcpicurl_;
		}

		// repeated .SimuArchiveSmbq bqarray = 17;
		public static final int BQARRAY_FIELD_NUMBER = 17;
		/**
		 * Starts as the shared immutable empty list. The builder swaps in an ArrayList on the
		 * first add or merge, and buildPartial wraps that list as unmodifiable, so a built
		 * message's list cannot be changed through getBqarrayList.
		 */
		private java.util.List<SimuArchiveSmbq> bqarray_ = java.util.Collections
				.emptyList();

		/**
		 * Returns the stored list itself. On a built message that is either the immutable empty
		 * list or the unmodifiable wrapper from buildPartial.
		 */
		public java.util.List<SimuArchiveSmbq> getBqarrayList() {
			return bqarray_;
		}

		public int getBqarrayCount() {
			return bqarray_.size();
		}

		/**
		 * Leaves bounds checking to the list, so an index outside 0 to getBqarrayCount() - 1
		 * throws IndexOutOfBoundsException.
		 */
		public SimuArchiveSmbq getBqarray(int index) {
			return bqarray_.get(index);
		}

		// optional string jjtjly = 18;
		public static final int JJTJLY_FIELD_NUMBER = 18;
		private boolean hasJjtjly;
		private java.lang.String jjtjly_ = "";

		public boolean hasJjtjly() {
			return hasJjtjly;
		}

		public java.lang.String getJjtjly() {
			return jjtjly_;
		}

		// optional string tjqsrq = 19;
		public static final int TJQSRQ_FIELD_NUMBER = 19;
		private boolean hasTjqsrq;
		private java.lang.String tjqsrq_ = "";

		public boolean hasTjqsrq() {
			return hasTjqsrq;
		}

		public java.lang.String getTjqsrq() {
			return tjqsrq_;
		}

		// optional string discussionCount = 20;
		public static final int DISCUSSIONCOUNT_FIELD_NUMBER = 20;
		private boolean hasDiscussionCount;
		private java.lang.String discussionCount_ = "";

		public boolean hasDiscussionCount() {
			return hasDiscussionCount;
		}

		public java.lang.String getDiscussionCount() {
			return discussionCount_;
		}

		// optional string hmfx = 21;
		public static final int HMFX_FIELD_NUMBER = 21;
		private boolean hasHmfx;
		private java.lang.String hmfx_ = "";

		public boolean hasHmfx() {
			return hasHmfx;
		}

		public java.lang.String getHmfx() {
			return hmfx_;
		}

		// optional string jjjz = 22;
		public static final int JJJZ_FIELD_NUMBER = 22;
		private boolean hasJjjz;
		private java.lang.String jjjz_ = "";

		public boolean hasJjjz() {
			return hasJjjz;
		}

		public java.lang.String getJjjz() {
			return jjjz_;
		}

		// optional string jzrq = 23;
		public static final int JZRQ_FIELD_NUMBER = 23;
		private boolean hasJzrq;
		private java.lang.String jzrq_ = "";

		public boolean hasJzrq() {
			return hasJzrq;
		}

		public java.lang.String getJzrq() {
			return jzrq_;
		}

		// optional string jzdw = 24;
		public static final int JZDW_FIELD_NUMBER = 24;
		private boolean hasJzdw;
		private java.lang.String jzdw_ = "";

		public boolean hasJzdw() {
			return hasJzdw;
		}

		public java.lang.String getJzdw() {
			return jzdw_;
		}

		// optional bool sfqj = 25;
		public static final int SFQJ_FIELD_NUMBER = 25;
		private boolean hasSfqj;
		private boolean sfqj_ = false;

		public boolean hasSfqj() {
			return hasSfqj;
		}

		public boolean getSfqj() {
			return sfqj_;
		}

		// optional string qjdm = 26;
		public static final int QJDM_FIELD_NUMBER = 26;
		private boolean hasQjdm;
		private java.lang.String qjdm_ = "";

		public boolean hasQjdm() {
			return hasQjdm;
		}

		public java.lang.String getQjdm() {
			return qjdm_;
		}

		// optional string qjjjjc = 27;
		public static final int QJJJJC_FIELD_NUMBER = 27;
		private boolean hasQjjjjc;
		private java.lang.String qjjjjc_ = "";

		public boolean hasQjjjjc() {
			return hasQjjjjc;
		}

		public java.lang.String getQjjjjc() {
			return qjjjjc_;
		}

		// optional string qjjjjz = 28;
		public static final int QJJJJZ_FIELD_NUMBER = 28;
		private boolean hasQjjjjz;
		private java.lang.String qjjjjz_ = "";

		public boolean hasQjjjjz() {
			return hasQjjjjz;
		}

		public java.lang.String getQjjjjz() {
			return qjjjjz_;
		}

		// optional string qjjzrq = 29;
		public static final int QJJZRQ_FIELD_NUMBER = 29;
		private boolean hasQjjzrq;
		private java.lang.String qjjzrq_ = "";

		public boolean hasQjjzrq() {
			return hasQjjzrq;
		}

		public java.lang.String getQjjzrq() {
			return qjjzrq_;
		}

		// optional string qjhb1N = 30;
		public static final int QJHB1N_FIELD_NUMBER = 30;
		private boolean hasQjhb1N;
		private java.lang.String qjhb1N_ = "";

		public boolean hasQjhb1N() {
			return hasQjhb1N;
		}

		public java.lang.String getQjhb1N() {
			return qjhb1N_;
		}

		// optional string qysr = 31;
		public static final int QYSR_FIELD_NUMBER = 31;
		private boolean hasQysr;
		private java.lang.String qysr_ = "";

		public boolean hasQysr() {
			return hasQysr;
		}

		public java.lang.String getQysr() {
			return qysr_;
		}

		// optional string qyzr = 32;
		public static final int QYZR_FIELD_NUMBER = 32;
		private boolean hasQyzr;
		private java.lang.String qyzr_ = "";

		public boolean hasQyzr() {
			return hasQyzr;
		}

		public java.lang.String getQyzr() {
			return qyzr_;
		}

		// optional string clrq = 33;
		public static final int CLRQ_FIELD_NUMBER = 33;
		private boolean hasClrq;
		private java.lang.String clrq_ = "";

		public boolean hasClrq() {
			return hasClrq;
		}

		public java.lang.String getClrq() {
			return clrq_;
		}

		// optional bool sfhw = 34;
		public static final int SFHW_FIELD_NUMBER = 34;
		private boolean hasSfhw;
		private boolean sfhw_ = false;

		public boolean hasSfhw() {
			return hasSfhw;
		}

		public boolean getSfhw() {
			return sfhw_;
		}

		// optional bool sfmjj = 35;
		public static final int SFMJJ_FIELD_NUMBER = 35;
		private boolean hasSfmjj;
		private boolean sfmjj_ = false;

		public boolean hasSfmjj() {
			return hasSfmjj;
		}

		public boolean getSfmjj() {
			return sfmjj_;
		}

		// optional bool isZccg = 36;
		public static final int ISZCCG_FIELD_NUMBER = 36;
		private boolean hasIsZccg;
		private boolean isZccg_ = false;

		public boolean hasIsZccg() {
			return hasIsZccg;
		}

		public boolean getIsZccg() {
			return isZccg_;
		}

		// optional bool isFhfc = 37;
		public static final int ISFHFC_FIELD_NUMBER = 37;
		private boolean hasIsFhfc;
		private boolean isFhfc_ = false;

		public boolean hasIsFhfc() {
			return hasIsFhfc;
		}

		public boolean getIsFhfc() {
			return isFhfc_;
		}

		// optional string jjjc = 38;
		public static final int JJJC_FIELD_NUMBER = 38;
		private boolean hasJjjc;
		private java.lang.String jjjc_ = "";

		public boolean hasJjjc() {
			return hasJjjc;
		}

		public java.lang.String getJjjc() {
			return jjjc_;
		}

		// optional string reportTitle = 39;
		public static final int REPORTTITLE_FIELD_NUMBER = 39;
		private boolean hasReportTitle;
		private java.lang.String reportTitle_ = "";

		public boolean hasReportTitle() {
			return hasReportTitle;
		}

		public java.lang.String getReportTitle() {
			return reportTitle_;
		}

		// optional string reportUrl = 40;
		public static final int REPORTURL_FIELD_NUMBER = 40;
		private boolean hasReportUrl;
		private java.lang.String reportUrl_ = "";

		public boolean hasReportUrl() {
			return hasReportUrl;
		}

		public java.lang.String getReportUrl() {
			return reportUrl_;
		}

		// optional string jjjzStr = 41;
		public static final int JJJZSTR_FIELD_NUMBER = 41;
		private boolean hasJjjzStr;
		private java.lang.String jjjzStr_ = "";

		public boolean hasJjjzStr() {
			return hasJjjzStr;
		}

		public java.lang.String getJjjzStr() {
			return jjjzStr_;
		}

		// optional string fyts = 42;
		public static final int FYTS_FIELD_NUMBER = 42;
		private boolean hasFyts;
		private java.lang.String fyts_ = "";

		public boolean hasFyts() {
			return hasFyts;
		}

		public java.lang.String getFyts() {
			return fyts_;
		}

		/**
		 * Only common_ is set here, because its default comes from another class's default
		 * instance. Keeping it out of a field initializer means the noInit constructor leaves it
		 * unset until the static block calls this method.
		 */
		private void initFields() {
			common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common
					.getDefaultInstance();
		}

		/**
		 * Returns true unconditionally because no field is required, so the checks in
		 * Builder.build and buildParsed do not throw for this type.
		 */
		public final boolean isInitialized() {
			return true;
		}

		/**
		 * Writes present fields in ascending field number, places each bqarray element between
		 * fields 16 and 18, and appends unknown fields last. The byte count must match
		 * getSerializedSize, because a parent writing this message as a nested field uses that
		 * size as the length prefix.
		 */
		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Called for its side effect: it fills memoizedSerializedSize, and the nested Common
			// and SimuArchiveSmbq values compute and cache their own sizes before any bytes are
			// written.
			getSerializedSize();
			if (hasCommon()) {
				// writeMessage emits tag 10 (field 1, length-delimited), then the nested message's
				// size as a varint, then its bytes.
				output.writeMessage(1, getCommon());
			}
			if (hasCl()) {
				output.writeString(2, getCl());
			}
			if (hasHmpj()) {
				output.writeString(3, getHmpj());
			}
			if (hasHmdp()) {
				output.writeString(4, getHmdp());
			}
			if (hasCompany()) {
				output.writeString(5, getCompany());
			}
			if (hasManagers()) {
				output.writeString(6, getManagers());
			}
			if (hasHistoryYjText()) {
				output.writeString(7, getHistoryYjText());
			}
			if (hasHistoryYjValue()) {
				output.writeString(8, getHistoryYjValue());
			}
			if (hasDirectBuy()) {
				output.writeBool(9, getDirectBuy());
			}
			if (hasScrg()) {
				output.writeString(10, getScrg());
			}
			if (hasFynl()) {
				output.writeString(11, getFynl());
			}
			if (hasJgnl()) {
				output.writeString(12, getJgnl());
			}
			if (hasYdsyenddate()) {
				output.writeString(13, getYdsyenddate());
			}
			if (hasYdsypicurl()) {
				output.writeString(14, getYdsypicurl());
			}
			if (hasRhcdate()) {
				output.writeString(15, getRhcdate());
			}
			if (hasRhcpicurl()) {
				output.writeString(16, getRhcpicurl());
			}
			// There is no presence flag for this list: an empty list writes nothing. Each element
			// is written with its own field 17 tag, so three entries yield three tag-length-body
			// records in list order.
			for (SimuArchiveSmbq element : getBqarrayList()) {
				output.writeMessage(17, element);
			}
			if (hasJjtjly()) {
				output.writeString(18, getJjtjly());
			}
			if (hasTjqsrq()) {
				output.writeString(19, getTjqsrq());
			}
			if (hasDiscussionCount()) {
				output.writeString(20, getDiscussionCount());
			}
			if (hasHmfx()) {
				output.writeString(21, getHmfx());
			}
			if (hasJjjz()) {
				output.writeString(22, getJjjz());
			}
			if (hasJzrq()) {
				output.writeString(23, getJzrq());
			}
			if (hasJzdw()) {
				output.writeString(24, getJzdw());
			}
			if (hasSfqj()) {
				output.writeBool(25, getSfqj());
			}
			if (hasQjdm()) {
				output.writeString(26, getQjdm());
			}
			if (hasQjjjjc()) {
				output.writeString(27, getQjjjjc());
			}
			if (hasQjjjjz()) {
				output.writeString(28, getQjjjjz());
			}
			if (hasQjjzrq()) {
				output.writeString(29, getQjjzrq());
			}
			if (hasQjhb1N()) {
				output.writeString(30, getQjhb1N());
			}
			if (hasQysr()) {
				output.writeString(31, getQysr());
			}
			if (hasQyzr()) {
				output.writeString(32, getQyzr());
			}
			if (hasClrq()) {
				output.writeString(33, getClrq());
			}
			if (hasSfhw()) {
				// Field numbers from 16 upward need a two-byte tag. A present sfhw therefore costs
				// three bytes: tag 272 (34 << 3) encoded in two bytes, plus one byte for the
				// value.
				output.writeBool(34, getSfhw());
			}
			if (hasSfmjj()) {
				output.writeBool(35, getSfmjj());
			}
			if (hasIsZccg()) {
				output.writeBool(36, getIsZccg());
			}
			if (hasIsFhfc()) {
				output.writeBool(37, getIsFhfc());
			}
			if (hasJjjc()) {
				output.writeString(38, getJjjc());
			}
			if (hasReportTitle()) {
				output.writeString(39, getReportTitle());
			}
			if (hasReportUrl()) {
				output.writeString(40, getReportUrl());
			}
			if (hasJjjzStr()) {
				output.writeString(41, getJjjzStr());
			}
			if (hasFyts()) {
				output.writeString(42, getFyts());
			}
			// Unknown fields kept from parsing are written back unchanged, so data under field
			// numbers this class has no case for survives a parse-and-write round trip.
			getUnknownFields().writeTo(output);
		}

		/**
		 * -1 means not yet computed; a real size is never negative, so -1 serves as the sentinel.
		 */
		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			// Once cached, the size is returned without recounting, so it reflects the fields as
			// they were at the first call.
			if (size != -1)
				return size;

			size = 0;
			if (hasCommon()) {
				// Counts the tag, the length varint and the nested message's own serialized size,
				// which is itself computed and cached on that message.
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(1, getCommon());
			}
			if (hasCl()) {
				// For example, cl = "abc" counts one tag byte, one length byte and three UTF-8
				// bytes, 5 in all; a non-ASCII character takes more than one byte.
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(2, getCl());
			}
			if (hasHmpj()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(3, getHmpj());
			}
			if (hasHmdp()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(4, getHmdp());
			}
			if (hasCompany()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						5, getCompany());
			}
			if (hasManagers()) {
				size += com.google.protobuf.CodedOutputStream.computeStringSize(
						6, getManagers());
			}
			if (hasHistoryYjText()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(7, getHistoryYjText());
			}
			if (hasHistoryYjValue()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(8, getHistoryYjValue());
			}
			if (hasDirectBuy()) {
				// A bool takes exactly one value byte as a varint of 0 or 1. So directBuy adds 2
				// bytes whether it is true or false, as long as hasDirectBuy is set.
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(9,
						getDirectBuy());
			}
			if (hasScrg()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(10, getScrg());
			}
			if (hasFynl()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(11, getFynl());
			}
			if (hasJgnl()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(12, getJgnl());
			}
			if (hasYdsyenddate()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(13, getYdsyenddate());
			}
			if (hasYdsypicurl()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(14, getYdsypicurl());
			}
			if (hasRhcdate()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(15, getRhcdate());
			}
			if (hasRhcpicurl()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(16, getRhcpicurl());
			}
			for (SimuArchiveSmbq element : getBqarrayList()) {
				// Sums each element separately, tag and length prefix included, matching the one
				// record per element that writeTo emits.
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(17, element);
			}
			if (hasJjtjly()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(18, getJjtjly());
			}
			if (hasTjqsrq()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(19, getTjqsrq());
			}
			if (hasDiscussionCount()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(20, getDiscussionCount());
			}
			if (hasHmfx()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(21, getHmfx());
			}
			if (hasJjjz()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(22, getJjjz());
			}
			if (hasJzrq()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(23, getJzrq());
			}
			if (hasJzdw()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(24, getJzdw());
			}
			if (hasSfqj()) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(
						25, getSfqj());
			}
			if (hasQjdm()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(26, getQjdm());
			}
			if (hasQjjjjc()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(27, getQjjjjc());
			}
			if (hasQjjjjz()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(28, getQjjjjz());
			}
			if (hasQjjzrq()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(29, getQjjzrq());
			}
			if (hasQjhb1N()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(30, getQjhb1N());
			}
			if (hasQysr()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(31, getQysr());
			}
			if (hasQyzr()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(32, getQyzr());
			}
			if (hasClrq()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(33, getClrq());
			}
			if (hasSfhw()) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(
						34, getSfhw());
			}
			if (hasSfmjj()) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(
						35, getSfmjj());
			}
			if (hasIsZccg()) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(
						36, getIsZccg());
			}
			if (hasIsFhfc()) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(
						37, getIsFhfc());
			}
			if (hasJjjc()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(38, getJjjc());
			}
			if (hasReportTitle()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(39, getReportTitle());
			}
			if (hasReportUrl()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(40, getReportUrl());
			}
			if (hasJjjzStr()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(41, getJjjzStr());
			}
			if (hasFyts()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(42, getFyts());
			}
			// Includes the fields kept from parsing that have no case in this class, matching the
			// last step of writeTo.
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Every parseFrom overload runs the same chain: a fresh builder, mergeFrom on the input,
		 * then buildParsed. buildParsed reports failures as InvalidProtocolBufferException and
		 * hands back the builder's result.
		 */
		public static SimuArchiveProtoInfo parseFrom(
				com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		/**
		 * The registry is forwarded to every nested readMessage call and to parseUnknownField
		 * during the read.
		 */
		public static SimuArchiveProtoInfo parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static SimuArchiveProtoInfo parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static SimuArchiveProtoInfo parseFrom(byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		/**
		 * Reads the stream until it ends, so the whole remainder is taken as one message. Use
		 * parseDelimitedFrom to read several messages from one stream.
		 */
		public static SimuArchiveProtoInfo parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static SimuArchiveProtoInfo parseFrom(java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		/**
		 * Expects a varint length prefix followed by that many bytes, which lets several messages
		 * share one stream.
		 */
		public static SimuArchiveProtoInfo parseDelimitedFrom(
				java.io.InputStream input) throws java.io.IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				// Null means mergeDelimitedFrom found the stream already at its end before a
				// length prefix, which callers can use to end a read loop.
				return null;
			}
		}

		public static SimuArchiveProtoInfo parseDelimitedFrom(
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

		public static SimuArchiveProtoInfo parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static SimuArchiveProtoInfo parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		/**
		 * Each call creates a builder with its own fresh result, so two builders do not share
		 * state.
		 */
		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies the prototype's present fields into a new builder. Field values are shared by
		 * reference, while bqarray elements are copied into a new ArrayList, so adding to the
		 * builder does not touch the prototype's list.
		 */
		public static Builder newBuilder(SimuArchiveProtoInfo prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		/**
		 * Returns a builder seeded from this message. The message itself stays unchanged because
		 * the builder works on its own result.
		 */
		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Every setter writes straight into the one SimuArchiveProtoInfo held in result, and
		 * buildPartial gives that same object away. After that, result is null: clear and build
		 * throw IllegalStateException, other calls fail with an exception, and a new builder is
		 * needed for another message.
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder> {
			private SimuArchiveProtoInfo result;

			// Construct using SimuArchiveProtoInfo.newBuilder()
			private Builder() {
			}

			/**
			 * The only place a Builder is made, so result always starts as a fresh instance whose
			 * initFields has set common_.
			 */
			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new SimuArchiveProtoInfo();
				return builder;
			}

			/**
			 * Lets the library's base Builder reach the message under construction, which its
			 * reflective merge and setter paths use.
			 */
			protected SimuArchiveProtoInfo internalGetResult() {
				return result;
			}

			/**
			 * Replaces result with a fresh instance rather than resetting each field. The null
			 * check stops clear from reviving a builder that has already built.
			 */
			public Builder clear() {
				if (result == null) {
					throw new IllegalStateException(
							"Cannot call clear() after build().");
				}
				result = new SimuArchiveProtoInfo();
				return this;
			}

			/**
			 * Copies by merging into a new builder, so the clone gets its own list while the
			 * elements and strings are shared.
			 */
			public Builder clone() {
				return create().mergeFrom(result);
			}

			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return SimuArchiveProtoInfo.getDescriptor();
			}

			public SimuArchiveProtoInfo getDefaultInstanceForType() {
				return SimuArchiveProtoInfo.getDefaultInstance();
			}

			public boolean isInitialized() {
				return result.isInitialized();
			}

			/**
			 * The result != null guard lets a second build fall through to buildPartial, which
			 * reports the misuse as IllegalStateException instead of failing inside isInitialized.
			 */
			public SimuArchiveProtoInfo build() {
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			/**
			 * Used by the parse entry points, where an uninitialized message would surface as
			 * InvalidProtocolBufferException; isInitialized returns true for this type, so the
			 * check passes.
			 */
			private SimuArchiveProtoInfo buildParsed()
					throws com.google.protobuf.InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result)
							.asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			/**
			 * Gives away the builder's own object instead of a copy. After the bqarray wrap and
			 * the hand-over, result is set to null so the builder can no longer change the
			 * returned message.
			 */
			public SimuArchiveProtoInfo buildPartial() {
				if (result == null) {
					throw new IllegalStateException(
							"build() has already been called on this Builder.");
				}
				// Identity test against the shared empty list. If nothing was ever added, the
				// immutable empty list is kept as is; otherwise the ArrayList is wrapped so the
				// built message's list rejects changes.
				if (result.bqarray_ != java.util.Collections.EMPTY_LIST) {
					result.bqarray_ = java.util.Collections
							.unmodifiableList(result.bqarray_);
				}
				SimuArchiveProtoInfo returnMe = result;
				result = null;
				return returnMe;
			}

			/**
			 * Dispatches to the typed merge when other is this message type. Any other Message
			 * goes to the library's descriptor-driven merge, which uses the field accessor table.
			 */
			public Builder mergeFrom(
					com.google.protobuf.Message other) {
				if (other instanceof SimuArchiveProtoInfo) {
					return mergeFrom((SimuArchiveProtoInfo) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Merge rules: a present scalar in other overwrites this builder's value, common is
			 * merged field by field through mergeCommon, and bqarray entries are appended after
			 * the existing ones. Unknown fields are combined, and fields absent in other leave
			 * this builder untouched.
			 */
			public Builder mergeFrom(SimuArchiveProtoInfo other) {
				// The default instance has nothing set, so merging it would change nothing; the
				// identity check skips the whole walk.
				if (other == SimuArchiveProtoInfo.getDefaultInstance())
					return this;
				if (other.hasCommon()) {
					mergeCommon(other.getCommon());
				}
				if (other.hasCl()) {
					setCl(other.getCl());
				}
				if (other.hasHmpj()) {
					setHmpj(other.getHmpj());
				}
				if (other.hasHmdp()) {
					setHmdp(other.getHmdp());
				}
				if (other.hasCompany()) {
					setCompany(other.getCompany());
				}
				if (other.hasManagers()) {
					setManagers(other.getManagers());
				}
				if (other.hasHistoryYjText()) {
					setHistoryYjText(other.getHistoryYjText());
				}
				if (other.hasHistoryYjValue()) {
					setHistoryYjValue(other.getHistoryYjValue());
				}
				if (other.hasDirectBuy()) {
					setDirectBuy(other.getDirectBuy());
				}
				if (other.hasScrg()) {
					setScrg(other.getScrg());
				}
				if (other.hasFynl()) {
					setFynl(other.getFynl());
				}
				if (other.hasJgnl()) {
					setJgnl(other.getJgnl());
				}
				if (other.hasYdsyenddate()) {
					setYdsyenddate(other.getYdsyenddate());
				}
				if (other.hasYdsypicurl()) {
					setYdsypicurl(other.getYdsypicurl());
				}
				if (other.hasRhcdate()) {
					setRhcdate(other.getRhcdate());
				}
				if (other.hasRhcpicurl()) {
					setRhcpicurl(other.getRhcpicurl());
				}
				// Appends rather than replaces. For example, merging a message with two entries
				// into a builder holding one leaves three, the builder's entry first.
				if (!other.bqarray_.isEmpty()) {
					// The empty case swaps in an ArrayList because the starting list is immutable
					// and adding to it directly would throw.
					if (result.bqarray_.isEmpty()) {
						result.bqarray_ = new java.util.ArrayList<SimuArchiveSmbq>();
					}
					result.bqarray_.addAll(other.bqarray_);
				}
				if (other.hasJjtjly()) {
					setJjtjly(other.getJjtjly());
				}
				if (other.hasTjqsrq()) {
					setTjqsrq(other.getTjqsrq());
				}
				if (other.hasDiscussionCount()) {
					setDiscussionCount(other.getDiscussionCount());
				}
				if (other.hasHmfx()) {
					setHmfx(other.getHmfx());
				}
				if (other.hasJjjz()) {
					setJjjz(other.getJjjz());
				}
				if (other.hasJzrq()) {
					setJzrq(other.getJzrq());
				}
				if (other.hasJzdw()) {
					setJzdw(other.getJzdw());
				}
				if (other.hasSfqj()) {
					setSfqj(other.getSfqj());
				}
				if (other.hasQjdm()) {
					setQjdm(other.getQjdm());
				}
				if (other.hasQjjjjc()) {
					setQjjjjc(other.getQjjjjc());
				}
				if (other.hasQjjjjz()) {
					setQjjjjz(other.getQjjjjz());
				}
				if (other.hasQjjzrq()) {
					setQjjzrq(other.getQjjzrq());
				}
				if (other.hasQjhb1N()) {
					setQjhb1N(other.getQjhb1N());
				}
				if (other.hasQysr()) {
					setQysr(other.getQysr());
				}
				if (other.hasQyzr()) {
					setQyzr(other.getQyzr());
				}
				if (other.hasClrq()) {
					setClrq(other.getClrq());
				}
				if (other.hasSfhw()) {
					setSfhw(other.getSfhw());
				}
				if (other.hasSfmjj()) {
					setSfmjj(other.getSfmjj());
				}
				if (other.hasIsZccg()) {
					setIsZccg(other.getIsZccg());
				}
				if (other.hasIsFhfc()) {
					setIsFhfc(other.getIsFhfc());
				}
				if (other.hasJjjc()) {
					setJjjc(other.getJjjc());
				}
				if (other.hasReportTitle()) {
					setReportTitle(other.getReportTitle());
				}
				if (other.hasReportUrl()) {
					setReportUrl(other.getReportUrl());
				}
				if (other.hasJjjzStr()) {
					setJjjzStr(other.getJjjzStr());
				}
				if (other.hasFyts()) {
					setFyts(other.getFyts());
				}
				// Unknown fields from other are combined with those already held, so both sets
				// reach the built message.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Reads fields until end of input or an end-group tag. Each known tag is matched to a
			 * setter and unrecognized tags are stored as unknown fields. When a scalar field
			 * occurs more than once, the last value read wins.
			 */
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				// Seeded with the unknown fields already held, so merging a second input keeps
				// those from the first.
				com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
						.newBuilder(this.getUnknownFields());
				while (true) {
					// A tag is the field number shifted left by three bits, OR-ed with the wire
					// type: 2 for strings and messages, 0 for varint bools.
					int tag = input.readTag();
					switch (tag) {
					// readTag returns 0 at end of input, which ends the loop once the collected
					// unknown fields are stored.
					case 0:
						this.setUnknownFields(unknownFields.build());
						return this;
					// parseUnknownField returns false on an end-group tag, which ends this
					// message's data when it sits inside a group. Otherwise the field is kept and
					// the loop continues.
					default: {
						if (!parseUnknownField(input, unknownFields,
								extensionRegistry, tag)) {
							this.setUnknownFields(unknownFields.build());
							return this;
						}
						break;
					}
					// Tag 10 is field 1 with wire type 2: 1 << 3 = 8, plus 2.
					case 10: {
						com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder subBuilder = com.evlavo.fund.net.entity.proto.CommonProtos.Common
								.newBuilder();
						// A second occurrence of field 1 is merged into the common already read
						// rather than replacing it, so fields split across occurrences combine.
						if (hasCommon()) {
							subBuilder.mergeFrom(getCommon());
						}
						input.readMessage(subBuilder, extensionRegistry);
						// buildPartial skips the initialization check on the nested Common; the
						// nested builder is discarded afterwards.
						setCommon(subBuilder.buildPartial());
						break;
					}
					// Each string case follows the same pattern. 18 is field 2 (2 << 3 = 16, plus
					// 2), and readString decodes the length-prefixed bytes as UTF-8.
					case 18: {
						setCl(input.readString());
						break;
					}
					case 26: {
						setHmpj(input.readString());
						break;
					}
					case 34: {
						setHmdp(input.readString());
						break;
					}
					case 42: {
						setCompany(input.readString());
						break;
					}
					case 50: {
						setManagers(input.readString());
						break;
					}
					case 58: {
						setHistoryYjText(input.readString());
						break;
					}
					case 66: {
						setHistoryYjValue(input.readString());
						break;
					}
					// Bools use wire type 0, so 72 is field 9 (9 << 3 = 72, plus 0).
					case 72: {
						setDirectBuy(input.readBool());
						break;
					}
					case 82: {
						setScrg(input.readString());
						break;
					}
					case 90: {
						setFynl(input.readString());
						break;
					}
					case 98: {
						setJgnl(input.readString());
						break;
					}
					case 106: {
						setYdsyenddate(input.readString());
						break;
					}
					case 114: {
						setYdsypicurl(input.readString());
						break;
					}
					case 122: {
						setRhcdate(input.readString());
						break;
					}
					// From field 16 the tag exceeds 127 and occupies two bytes on the wire; 130 is
					// 16 << 3 = 128, plus 2.
					case 130: {
						setRhcpicurl(input.readString());
						break;
					}
					// 138 is field 17 (136 plus 2). Each occurrence is parsed into a fresh
					// SimuArchiveSmbq and appended, so n occurrences give n list entries in input
					// order.
					case 138: {
						SimuArchiveSmbq.Builder subBuilder = SimuArchiveSmbq
								.newBuilder();
						input.readMessage(subBuilder, extensionRegistry);
						addBqarray(subBuilder.buildPartial());
						break;
					}
					case 146: {
						setJjtjly(input.readString());
						break;
					}
					case 154: {
						setTjqsrq(input.readString());
						break;
					}
					case 162: {
						setDiscussionCount(input.readString());
						break;
					}
					case 170: {
						setHmfx(input.readString());
						break;
					}
					case 178: {
						setJjjz(input.readString());
						break;
					}
					case 186: {
						setJzrq(input.readString());
						break;
					}
					case 194: {
						setJzdw(input.readString());
						break;
					}
					// 200 is field 25 as a varint bool: 25 << 3 = 200, plus 0.
					case 200: {
						setSfqj(input.readBool());
						break;
					}
					case 210: {
						setQjdm(input.readString());
						break;
					}
					case 218: {
						setQjjjjc(input.readString());
						break;
					}
					case 226: {
						setQjjjjz(input.readString());
						break;
					}
					case 234: {
						setQjjzrq(input.readString());
						break;
					}
					case 242: {
						setQjhb1N(input.readString());
						break;
					}
					case 250: {
						setQysr(input.readString());
						break;
					}
					case 258: {
						setQyzr(input.readString());
						break;
					}
					case 266: {
						setClrq(input.readString());
						break;
					}
					case 272: {
						setSfhw(input.readBool());
						break;
					}
					case 280: {
						setSfmjj(input.readBool());
						break;
					}
					case 288: {
						setIsZccg(input.readBool());
						break;
					}
					case 296: {
						setIsFhfc(input.readBool());
						break;
					}
					case 306: {
						setJjjc(input.readString());
						break;
					}
					case 314: {
						setReportTitle(input.readString());
						break;
					}
					case 322: {
						setReportUrl(input.readString());
						break;
					}
					case 330: {
						setJjjzStr(input.readString());
						break;
					}
					// 338 is field 42, the highest number here (42 << 3 = 336, plus 2). A higher
					// tag goes to the default branch and is kept as an unknown field.
					case 338: {
						setFyts(input.readString());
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
			 * Rejects null, then marks presence even if value is the Common default instance, so
			 * writeTo will emit field 1.
			 */
			public Builder setCommon(
					com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasCommon = true;
				result.common_ = value;
				return this;
			}

			/**
			 * Calls build on the given builder first, so any exception from that build propagates
			 * before presence is marked.
			 */
			public Builder setCommon(
					com.evlavo.fund.net.entity.proto.CommonProtos.Common.Builder builderForValue) {
				result.hasCommon = true;
				result.common_ = builderForValue.build();
				return this;
			}

			/**
			 * Combines rather than replaces when a non-default common is already present;
			 * otherwise value is stored as given. Either way presence is marked afterwards.
			 */
			public Builder mergeCommon(
					com.evlavo.fund.net.entity.proto.CommonProtos.Common value) {
				// If common_ is still the Common default instance, there is nothing to combine
				// with, so the plain assignment below gives the same result without building.
				if (result.hasCommon()
						&& result.common_ != com.evlavo.fund.net.entity.proto.CommonProtos.Common
								.getDefaultInstance()) {
					// Starts a Common builder from the current value and merges value over it, so
					// value's present fields win and the old fields it lacks remain.
					result.common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common
							.newBuilder(result.common_).mergeFrom(value)
							.buildPartial();
				} else {
					result.common_ = value;
				}
				result.hasCommon = true;
				return this;
			}

			/**
			 * Restores the Common default instance rather than null, so getCommon still returns a
			 * usable value after a clear.
			 */
			public Builder clearCommon() {
				result.hasCommon = false;
				result.common_ = com.evlavo.fund.net.entity.proto.CommonProtos.Common
						.getDefaultInstance();
				return this;
			}

			// optional string cl = 2;
			public boolean hasCl() {
				return result.hasCl();
			}

			public java.lang.String getCl() {
				return result.getCl();
			}

			/**
			 * Every string setter follows this shape: a null check, then the flag and the value,
			 * with no check of length or content.
			 */
			public Builder setCl(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasCl = true;
				result.cl_ = value;
				return this;
			}

			/**
			 * Resets presence and copies the default "" from the default instance, so a cleared
			 * field is left out of writeTo and reads as empty.
			 */
			public Builder clearCl() {
				result.hasCl = false;
				result.cl_ = getDefaultInstance().getCl();
				return this;
			}

			// optional string hmpj = 3;
			public boolean hasHmpj() {
				return result.hasHmpj();
			}

			public java.lang.String getHmpj() {
				return result.getHmpj();
			}

			public Builder setHmpj(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHmpj = true;
				result.hmpj_ = value;
				return this;
			}

			public Builder clearHmpj() {
				result.hasHmpj = false;
				result.hmpj_ = getDefaultInstance().getHmpj();
				return this;
			}

			// optional string hmdp = 4;
			public boolean hasHmdp() {
				return result.hasHmdp();
			}

			public java.lang.String getHmdp() {
				return result.getHmdp();
			}

			public Builder setHmdp(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHmdp = true;
				result.hmdp_ = value;
				return this;
			}

			public Builder clearHmdp() {
				result.hasHmdp = false;
				result.hmdp_ = getDefaultInstance().getHmdp();
				return this;
			}

			// optional string company = 5;
			public boolean hasCompany() {
				return result.hasCompany();
			}

			public java.lang.String getCompany() {
				return result.getCompany();
			}

			public Builder setCompany(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasCompany = true;
				result.company_ = value;
				return this;
			}

			public Builder clearCompany() {
				result.hasCompany = false;
				result.company_ = getDefaultInstance().getCompany();
				return this;
			}

			// optional string managers = 6;
			public boolean hasManagers() {
				return result.hasManagers();
			}

			public java.lang.String getManagers() {
				return result.getManagers();
			}

			public Builder setManagers(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasManagers = true;
				result.managers_ = value;
				return this;
			}

			public Builder clearManagers() {
				result.hasManagers = false;
				result.managers_ = getDefaultInstance().getManagers();
				return this;
			}

			// optional string historyYjText = 7;
			public boolean hasHistoryYjText() {
				return result.hasHistoryYjText();
			}

			public java.lang.String getHistoryYjText() {
				return result.getHistoryYjText();
			}

			public Builder setHistoryYjText(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHistoryYjText = true;
				result.historyYjText_ = value;
				return this;
			}

			public Builder clearHistoryYjText() {
				result.hasHistoryYjText = false;
				result.historyYjText_ = getDefaultInstance().getHistoryYjText();
				return this;
			}

			// optional string historyYjValue = 8;
			public boolean hasHistoryYjValue() {
				return result.hasHistoryYjValue();
			}

			public java.lang.String getHistoryYjValue() {
				return result.getHistoryYjValue();
			}

			public Builder setHistoryYjValue(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasHistoryYjValue = true;
				result.historyYjValue_ = value;
				return this;
			}

			public Builder clearHistoryYjValue() {
				result.hasHistoryYjValue = false;
				result.historyYjValue_ = getDefaultInstance()
						.getHistoryYjValue();
				return this;
			}

			// optional bool directBuy = 9;
			public boolean hasDirectBuy() {
				return result.hasDirectBuy();
			}

			public boolean getDirectBuy() {
				return result.getDirectBuy();
			}

			/**
			 * Bool setters need no null check, and the flag is set whatever the value.
			 */
			public Builder setDirectBuy(boolean value) {
				result.hasDirectBuy = true;
				result.directBuy_ = value;
				return this;
			}

			/**
			 * Writes false directly instead of reading the default instance, matching the false
			 * initializer on the message field.
			 */
			public Builder clearDirectBuy() {
				result.hasDirectBuy = false;
				result.directBuy_ = false;
				return this;
			}

			// optional string scrg = 10;
			public boolean hasScrg() {
				return result.hasScrg();
			}

			public java.lang.String getScrg() {
				return result.getScrg();
			}

			public Builder setScrg(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasScrg = true;
				result.scrg_ = value;
				return this;
			}

			public Builder clearScrg() {
				result.hasScrg = false;
				result.scrg_ = getDefaultInstance().getScrg();
				return this;
			}

			// optional string fynl = 11;
			public boolean hasFynl() {
				return result.hasFynl();
			}

			public java.lang.String getFynl() {
				return result.getFynl();
			}

			public Builder setFynl(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasFynl = true;
				result.fynl_ = value;
				return this;
			}

			public Builder clearFynl() {
				result.hasFynl = false;
				result.fynl_ = getDefaultInstance().getFynl();
				return this;
			}

			// optional string jgnl = 12;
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

			// optional string ydsyenddate = 13;
			public boolean hasYdsyenddate() {
				return result.hasYdsyenddate();
			}

			public java.lang.String getYdsyenddate() {
				return result.getYdsyenddate();
			}

			public Builder setYdsyenddate(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasYdsyenddate = true;
				result.ydsyenddate_ = value;
				return this;
			}

			public Builder clearYdsyenddate() {
				result.hasYdsyenddate = false;
				result.ydsyenddate_ = getDefaultInstance().getYdsyenddate();
				return this;
			}

			// optional string ydsypicurl = 14;
			public boolean hasYdsypicurl() {
				return result.hasYdsypicurl();
			}

			public java.lang.String getYdsypicurl() {
				return result.getYdsypicurl();
			}

			public Builder setYdsypicurl(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasYdsypicurl = true;
				result.ydsypicurl_ = value;
				return this;
			}

			public Builder clearYdsypicurl() {
				result.hasYdsypicurl = false;
				result.ydsypicurl_ = getDefaultInstance().getYdsypicurl();
				return this;
			}

			// optional string rhcdate = 15;
			public boolean hasRhcdate() {
				return result.hasRhcdate();
			}

			public java.lang.String getRhcdate() {
				return result.getRhcdate();
			}

			public Builder setRhcdate(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasRhcdate = true;
				result.rhcdate_ = value;
				return this;
			}

			public Builder clearRhcdate() {
				result.hasRhcdate = false;
				result.rhcdate_ = getDefaultInstance().getRhcdate();
				return this;
			}

			// optional string rhcpicurl = 16;
			public boolean hasRhcpicurl() {
				return result.hasRhcpicurl();
			}

			public java.lang.String getRhcpicurl() {
				return result.getRhcpicurl();
			}

			public Builder setRhcpicurl(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasRhcpicurl = true;
				result.rhcpicurl_ = value;
				return this;
			}

			public Builder clearRhcpicurl() {
				result.hasRhcpicurl = false;
				result.rhcpicurl_ = getDefaultInstance().getRhcpicurl();
				return this;
			}

			// repeated .SimuArchiveSmbq bqarray = 17;
			public java.util.List<SimuArchiveSmbq> getBqarrayList() {
				// Wraps the current result list in an unmodifiable view on each call. While result
				// holds an ArrayList, later adds show up in a view handed out earlier; a view
				// taken while the list was still empty stays empty, because the first add swaps in
				// a new list.
				return java.util.Collections.unmodifiableList(result.bqarray_);
			}

			public int getBqarrayCount() {
				return result.getBqarrayCount();
			}

			public SimuArchiveSmbq getBqarray(int index) {
				return result.getBqarray(index);
			}

			/**
			 * Replaces an existing entry only. index must lie inside the current list, and on the
			 * starting empty list the call throws because that list rejects changes.
			 */
			public Builder setBqarray(int index, SimuArchiveSmbq value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.bqarray_.set(index, value);
				return this;
			}

			/**
			 * The given builder's build runs first, so its exceptions propagate before the list is
			 * touched.
			 */
			public Builder setBqarray(int index,
					SimuArchiveSmbq.Builder builderForValue) {
				result.bqarray_.set(index, builderForValue.build());
				return this;
			}

			public Builder addBqarray(SimuArchiveSmbq value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// The first add replaces the shared immutable empty list with a fresh ArrayList;
				// later adds reuse it.
				if (result.bqarray_.isEmpty()) {
					result.bqarray_ = new java.util.ArrayList<SimuArchiveSmbq>();
				}
				result.bqarray_.add(value);
				return this;
			}

			public Builder addBqarray(
					SimuArchiveSmbq.Builder builderForValue) {
				if (result.bqarray_.isEmpty()) {
					result.bqarray_ = new java.util.ArrayList<SimuArchiveSmbq>();
				}
				result.bqarray_.add(builderForValue.build());
				return this;
			}

			/**
			 * Adds every element of values in iteration order through the library's helper on the
			 * base builder, after the same empty-list swap as addBqarray.
			 */
			public Builder addAllBqarray(
					java.lang.Iterable<? extends SimuArchiveSmbq> values) {
				if (result.bqarray_.isEmpty()) {
					result.bqarray_ = new java.util.ArrayList<SimuArchiveSmbq>();
				}
				super.addAll(values, result.bqarray_);
				return this;
			}

			/**
			 * Restores the shared immutable empty list. The next add swaps in a new ArrayList, and
			 * buildPartial leaves the empty list unwrapped.
			 */
			public Builder clearBqarray() {
				result.bqarray_ = java.util.Collections.emptyList();
				return this;
			}

			// optional string jjtjly = 18;
			public boolean hasJjtjly() {
				return result.hasJjtjly();
			}

			public java.lang.String getJjtjly() {
				return result.getJjtjly();
			}

			public Builder setJjtjly(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasJjtjly = true;
				result.jjtjly_ = value;
				return this;
			}

			public Builder clearJjtjly() {
				result.hasJjtjly = false;
				result.jjtjly_ = getDefaultInstance().getJjtjly();
				return this;
			}

			// optional string tjqsrq = 19;
			public boolean hasTjqsrq() {
				return result.hasTjqsrq();
			}

			public java.lang.String getTjqsrq() {
				return result.getTjqsrq();
			}

			public Builder setTjqsrq(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTjqsrq = true;
				result.tjqsrq_ = value;
				return this;
			}

			public Builder clearTjqsrq() {
				result.hasTjqsrq = false;
				result.tjqsrq_ = getDefaultInstance().getTjqsrq();
				return this;
			}

			// optional string discussionCount = 20;
			public boolean hasDiscussionCount() {
				return result.hasDiscussionCount();
			}

			public java.lang.String getDiscussionCount() {
				return result.getDiscussionCount();
			}

			public Builder setDiscussionCount(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasDiscussionCount = true;
				result.discussionCount_ = value;
				return this;
			}

			public Builder clearDiscussionCount() {
				result.hasDiscussionCount = false;
				result.discussionCount_ = getDefaultInstance()
						.getDiscussionCount();
				return this;
			}

			// optional string hmfx = 21;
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

			// optional string jjjz = 22;
			public boolean hasJjjz() {
				return result.hasJjjz();
			}

			public java.lang.String getJjjz() {
				return result.getJjjz();
			}

			public Builder setJjjz(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasJjjz = true;
				result.jjjz_ = value;
				return this;
			}

			public Builder clearJjjz() {
				result.hasJjjz = false;
				result.jjjz_ = getDefaultInstance().getJjjz();
				return this;
			}

			// optional string jzrq = 23;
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

			// optional string jzdw = 24;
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

			// optional bool sfqj = 25;
			public boolean hasSfqj() {
				return result.hasSfqj();
			}

			public boolean getSfqj() {
				return result.getSfqj();
			}

			public Builder setSfqj(boolean value) {
				result.hasSfqj = true;
				result.sfqj_ = value;
				return this;
			}

			public Builder clearSfqj() {
				result.hasSfqj = false;
				result.sfqj_ = false;
				return this;
			}

			// optional string qjdm = 26;
			public boolean hasQjdm() {
				return result.hasQjdm();
			}

			public java.lang.String getQjdm() {
				return result.getQjdm();
			}

			public Builder setQjdm(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasQjdm = true;
				result.qjdm_ = value;
				return this;
			}

			public Builder clearQjdm() {
				result.hasQjdm = false;
				result.qjdm_ = getDefaultInstance().getQjdm();
				return this;
			}

			// optional string qjjjjc = 27;
			public boolean hasQjjjjc() {
				return result.hasQjjjjc();
			}

			public java.lang.String getQjjjjc() {
				return result.getQjjjjc();
			}

			public Builder setQjjjjc(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasQjjjjc = true;
				result.qjjjjc_ = value;
				return this;
			}

			public Builder clearQjjjjc() {
				result.hasQjjjjc = false;
				result.qjjjjc_ = getDefaultInstance().getQjjjjc();
				return this;
			}

			// optional string qjjjjz = 28;
			public boolean hasQjjjjz() {
				return result.hasQjjjjz();
			}

			public java.lang.String getQjjjjz() {
				return result.getQjjjjz();
			}

			public Builder setQjjjjz(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasQjjjjz = true;
				result.qjjjjz_ = value;
				return this;
			}

			public Builder clearQjjjjz() {
				result.hasQjjjjz = false;
				result.qjjjjz_ = getDefaultInstance().getQjjjjz();
				return this;
			}

			// optional string qjjzrq = 29;
			public boolean hasQjjzrq() {
				return result.hasQjjzrq();
			}

			public java.lang.String getQjjzrq() {
				return result.getQjjzrq();
			}

			public Builder setQjjzrq(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasQjjzrq = true;
				result.qjjzrq_ = value;
				return this;
			}

			public Builder clearQjjzrq() {
				result.hasQjjzrq = false;
				result.qjjzrq_ = getDefaultInstance().getQjjzrq();
				return this;
			}

			// optional string qjhb1N = 30;
			public boolean hasQjhb1N() {
				return result.hasQjhb1N();
			}

			public java.lang.String getQjhb1N() {
				return result.getQjhb1N();
			}

			public Builder setQjhb1N(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasQjhb1N = true;
				result.qjhb1N_ = value;
				return this;
			}

			public Builder clearQjhb1N() {
				result.hasQjhb1N = false;
				result.qjhb1N_ = getDefaultInstance().getQjhb1N();
				return this;
			}

			// optional string qysr = 31;
			public boolean hasQysr() {
				return result.hasQysr();
			}

			public java.lang.String getQysr() {
				return result.getQysr();
			}

			public Builder setQysr(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasQysr = true;
				result.qysr_ = value;
				return this;
			}

			public Builder clearQysr() {
				result.hasQysr = false;
				result.qysr_ = getDefaultInstance().getQysr();
				return this;
			}

			// optional string qyzr = 32;
			public boolean hasQyzr() {
				return result.hasQyzr();
			}

			public java.lang.String getQyzr() {
				return result.getQyzr();
			}

			public Builder setQyzr(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasQyzr = true;
				result.qyzr_ = value;
				return this;
			}

			public Builder clearQyzr() {
				result.hasQyzr = false;
				result.qyzr_ = getDefaultInstance().getQyzr();
				return this;
			}

			// optional string clrq = 33;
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

			// optional bool sfhw = 34;
			public boolean hasSfhw() {
				return result.hasSfhw();
			}

			public boolean getSfhw() {
				return result.getSfhw();
			}

			public Builder setSfhw(boolean value) {
				result.hasSfhw = true;
				result.sfhw_ = value;
				return this;
			}

			public Builder clearSfhw() {
				result.hasSfhw = false;
				result.sfhw_ = false;
				return this;
			}

			// optional bool sfmjj = 35;
			public boolean hasSfmjj() {
				return result.hasSfmjj();
			}

			public boolean getSfmjj() {
				return result.getSfmjj();
			}

			public Builder setSfmjj(boolean value) {
				result.hasSfmjj = true;
				result.sfmjj_ = value;
				return this;
			}

			public Builder clearSfmjj() {
				result.hasSfmjj = false;
				result.sfmjj_ = false;
				return this;
			}

			// optional bool isZccg = 36;
			public boolean hasIsZccg() {
				return result.hasIsZccg();
			}

			public boolean getIsZccg() {
				return result.getIsZccg();
			}

			public Builder setIsZccg(boolean value) {
				result.hasIsZccg = true;
				result.isZccg_ = value;
				return this;
			}

			public Builder clearIsZccg() {
				result.hasIsZccg = false;
				result.isZccg_ = false;
				return this;
			}

			// optional bool isFhfc = 37;
			public boolean hasIsFhfc() {
				return result.hasIsFhfc();
			}

			public boolean getIsFhfc() {
				return result.getIsFhfc();
			}

			public Builder setIsFhfc(boolean value) {
				result.hasIsFhfc = true;
				result.isFhfc_ = value;
				return this;
			}

			public Builder clearIsFhfc() {
				result.hasIsFhfc = false;
				result.isFhfc_ = false;
				return this;
			}

			// optional string jjjc = 38;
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

			// optional string reportTitle = 39;
			public boolean hasReportTitle() {
				return result.hasReportTitle();
			}

			public java.lang.String getReportTitle() {
				return result.getReportTitle();
			}

			public Builder setReportTitle(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasReportTitle = true;
				result.reportTitle_ = value;
				return this;
			}

			public Builder clearReportTitle() {
				result.hasReportTitle = false;
				result.reportTitle_ = getDefaultInstance().getReportTitle();
				return this;
			}

			// optional string reportUrl = 40;
			public boolean hasReportUrl() {
				return result.hasReportUrl();
			}

			public java.lang.String getReportUrl() {
				return result.getReportUrl();
			}

			public Builder setReportUrl(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasReportUrl = true;
				result.reportUrl_ = value;
				return this;
			}

			public Builder clearReportUrl() {
				result.hasReportUrl = false;
				result.reportUrl_ = getDefaultInstance().getReportUrl();
				return this;
			}

			// optional string jjjzStr = 41;
			public boolean hasJjjzStr() {
				return result.hasJjjzStr();
			}

			public java.lang.String getJjjzStr() {
				return result.getJjjzStr();
			}

			public Builder setJjjzStr(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasJjjzStr = true;
				result.jjjzStr_ = value;
				return this;
			}

			public Builder clearJjjzStr() {
				result.hasJjjzStr = false;
				result.jjjzStr_ = getDefaultInstance().getJjjzStr();
				return this;
			}

			// optional string fyts = 42;
			public boolean hasFyts() {
				return result.hasFyts();
			}

			public java.lang.String getFyts() {
				return result.getFyts();
			}

			public Builder setFyts(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasFyts = true;
				result.fyts_ = value;
				return this;
			}

			public Builder clearFyts() {
				result.hasFyts = false;
				result.fyts_ = getDefaultInstance().getFyts();
				return this;
			}
		}

		static {
			// Creates the default instance without initFields, then forces the outer class's
			// static initializer so the descriptors exist, then sets common_ on the default
			// instance. Because of this order, common_ is null only while this block runs.
			defaultInstance = new SimuArchiveProtoInfo(true);
			SimuArchiveProto.internalForceInit();
			defaultInstance.initFields();
		}
	}

	/**
	 * Second message type, with one optional string field. It is the element type of
	 * SimuArchiveProtoInfo's bqarray and follows the same builder, presence-flag and size-caching
	 * scheme with less state.
	 */
	public static final class SimuArchiveSmbq extends GeneratedMessage {
		// Use SimuArchiveSmbq.newBuilder() to construct.
		private SimuArchiveSmbq() {
			initFields();
		}

		private SimuArchiveSmbq(boolean noInit) {
		}

		private static final SimuArchiveSmbq defaultInstance;

		public static SimuArchiveSmbq getDefaultInstance() {
			return defaultInstance;
		}

		public SimuArchiveSmbq getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return SimuArchiveProto.internal_static_SimuArchiveSmbq_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return SimuArchiveProto.internal_static_SimuArchiveSmbq_fieldAccessorTable;
		}

		// optional string smjjbqmc = 1;
		public static final int SMJJBQMC_FIELD_NUMBER = 1;
		/**
		 * Set by setSmjjbqmc even for "", so an empty name is still written; only clearSmjjbqmc
		 * resets it.
		 */
		private boolean hasSmjjbqmc;
		private java.lang.String smjjbqmc_ = "";

		public boolean hasSmjjbqmc() {
			return hasSmjjbqmc;
		}

		public java.lang.String getSmjjbqmc() {
			return smjjbqmc_;
		}

		/**
		 * Empty because the only field gets its default from its initializer.
		 */
		private void initFields() {
		}

		public final boolean isInitialized() {
			return true;
		}

		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Fills the size cache before writing, as in SimuArchiveProtoInfo.writeTo.
			getSerializedSize();
			if (hasSmjjbqmc()) {
				output.writeString(1, getSmjjbqmc());
			}
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			// For example, smjjbqmc = "ab" gives 1 tag byte + 1 length byte + 2 bytes = 4. An
			// unset field adds 0, so a message with nothing set and no unknown fields has size 0.
			if (hasSmjjbqmc()) {
				size += com.google.protobuf.CodedOutputStream
						.computeStringSize(1, getSmjjbqmc());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Same parse chain as SimuArchiveProtoInfo: a fresh builder, mergeFrom, then buildParsed.
		 */
		public static SimuArchiveSmbq parseFrom(
				com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static SimuArchiveSmbq parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static SimuArchiveSmbq parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static SimuArchiveSmbq parseFrom(byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static SimuArchiveSmbq parseFrom(java.io.InputStream input)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static SimuArchiveSmbq parseFrom(java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		/**
		 * Returns null when the stream is at its end before a length prefix; otherwise reads
		 * exactly one length-prefixed message.
		 */
		public static SimuArchiveSmbq parseDelimitedFrom(
				java.io.InputStream input) throws java.io.IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static SimuArchiveSmbq parseDelimitedFrom(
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

		public static SimuArchiveSmbq parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static SimuArchiveSmbq parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(SimuArchiveSmbq prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Same single-result scheme as SimuArchiveProtoInfo.Builder: setters write into result,
		 * and buildPartial hands it over and nulls the field.
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder> {
			private SimuArchiveSmbq result;

			// Construct using SimuArchiveSmbq.newBuilder()
			private Builder() {
			}

			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new SimuArchiveSmbq();
				return builder;
			}

			protected SimuArchiveSmbq internalGetResult() {
				return result;
			}

			public Builder clear() {
				if (result == null) {
					throw new IllegalStateException(
							"Cannot call clear() after build().");
				}
				result = new SimuArchiveSmbq();
				return this;
			}

			public Builder clone() {
				return create().mergeFrom(result);
			}

			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return SimuArchiveSmbq.getDescriptor();
			}

			public SimuArchiveSmbq getDefaultInstanceForType() {
				return SimuArchiveSmbq.getDefaultInstance();
			}

			public boolean isInitialized() {
				return result.isInitialized();
			}

			public SimuArchiveSmbq build() {
				if (result != null && !isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return buildPartial();
			}

			private SimuArchiveSmbq buildParsed()
					throws com.google.protobuf.InvalidProtocolBufferException {
				if (!isInitialized()) {
					throw newUninitializedMessageException(result)
							.asInvalidProtocolBufferException();
				}
				return buildPartial();
			}

			/**
			 * There is no list to wrap here, so the hand-over is just the swap to null.
			 */
			public SimuArchiveSmbq buildPartial() {
				if (result == null) {
					throw new IllegalStateException(
							"build() has already been called on this Builder.");
				}
				SimuArchiveSmbq returnMe = result;
				result = null;
				return returnMe;
			}

			public Builder mergeFrom(
					com.google.protobuf.Message other) {
				if (other instanceof SimuArchiveSmbq) {
					return mergeFrom((SimuArchiveSmbq) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * A present smjjbqmc in other overwrites this one, and unknown fields are combined;
			 * the default instance is skipped by identity.
			 */
			public Builder mergeFrom(SimuArchiveSmbq other) {
				if (other == SimuArchiveSmbq.getDefaultInstance())
					return this;
				if (other.hasSmjjbqmc()) {
					setSmjjbqmc(other.getSmjjbqmc());
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Same loop as the parent message but with one known case. bqarray elements parsed by
			 * the parent arrive here through readMessage, which limits reading to the element's
			 * length prefix.
			 */
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
						.newBuilder(this.getUnknownFields());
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
					// Field 1 with wire type 2: 1 << 3 plus 2 = 10. A repeated occurrence
					// overwrites the earlier name.
					case 10: {
						setSmjjbqmc(input.readString());
						break;
					}
					}
				}
			}

			// optional string smjjbqmc = 1;
			public boolean hasSmjjbqmc() {
				return result.hasSmjjbqmc();
			}

			public java.lang.String getSmjjbqmc() {
				return result.getSmjjbqmc();
			}

			/**
			 * Rejects null; there is no other check on the content.
			 */
			public Builder setSmjjbqmc(java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasSmjjbqmc = true;
				result.smjjbqmc_ = value;
				return this;
			}

			/**
			 * Resets presence and restores the default instance's string.
			 */
			public Builder clearSmjjbqmc() {
				result.hasSmjjbqmc = false;
				result.smjjbqmc_ = getDefaultInstance().getSmjjbqmc();
				return this;
			}
		}

		static {
			// Same three-step order as SimuArchiveProtoInfo: create without init, force the outer
			// initializer, then run initFields.
			defaultInstance = new SimuArchiveSmbq(true);
			SimuArchiveProto.internalForceInit();
			defaultInstance.initFields();
		}
	}

	/**
	 * Set once inside the assigner during the outer static initializer and read by each message's
	 * getDescriptor; null until that initializer has run.
	 */
	private static com.google.protobuf.Descriptors.Descriptor internal_static_SimuArchiveProtoInfo_descriptor;
	/**
	 * Read by internalGetFieldAccessorTable, so reflective field access works only after the outer
	 * static initializer has run.
	 */
	private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_SimuArchiveProtoInfo_fieldAccessorTable;
	private static com.google.protobuf.Descriptors.Descriptor internal_static_SimuArchiveSmbq_descriptor;
	private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_SimuArchiveSmbq_fieldAccessorTable;

	/**
	 * File-level descriptor of the schema both messages belong to, including its dependency on the
	 * Common schema.
	 */
	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
	static {
		// Serialized schema description, held as string literals joined at compile time. The
		// library parses these bytes into the file descriptor, so the field numbers, types and
		// names it holds must agree with the cases and accessors in this class.
		java.lang.String[] descriptorData = {
				"\n\026SimuArchiveProto.proto\032\014common.proto\"\346"
						+ "\005\n\024SimuArchiveProtoInfo\022\036\n\006common\030\001 \001(\0132"
						+ "\016.common.Common\022\n\n\002cl\030\002 \001(\t\022\f\n\004hmpj\030\003 \001("
						+ "\t\022\f\n\004hmdp\030\004 \001(\t\022\017\n\007company\030\005 \001(\t\022\020\n\010man"
						+ "agers\030\006 \001(\t\022\025\n\rhistoryYjText\030\007 \001(\t\022\026\n\016hi"
						+ "storyYjValue\030\010 \001(\t\022\021\n\tdirectBuy\030\t \001(\010\022\f\n"
						+ "\004scrg\030\n \001(\t\022\f\n\004fynl\030\013 \001(\t\022\f\n\004jgnl\030\014 \001(\t\022\023"
						+ "\n\013ydsyenddate\030\r \001(\t\022\022\n\nydsypicurl\030\016 \001(\t\022"
						+ "\017\n\007rhcdate\030\017 \001(\t\022\021\n\trhcpicurl\030\020 \001(\t\022!\n\007b"
						+ "qarray\030\021 \003(\0132\020.SimuArchiveSmbq\022\016\n\006jjtjly"
						+ "\030\022 \001(\t\022\016\n\006tjqsrq\030\023 \001(\t\022\027\n\017discussionCoun"
						+ "t\030\024 \001(\t\022\f\n\004hmfx\030\025 \001(\t\022\f\n\004jjjz\030\026 \001(\t\022\f\n\004j"
						+ "zrq\030\027 \001(\t\022\f\n\004jzdw\030\030 \001(\t\022\f\n\004sfqj\030\031 \001(\010\022\f"
						+ "\n\004qjdm\030\032 \001(\t\022\016\n\006qjjjjc\030\033 \001(\t\022\016\n\006qjjjjz\030"
						+ "\034 \001(\t\022\016\n\006qjjzrq\030\035 \001(\t\022\016\n\006qjhb1n\030\036 \001(\t\022\f\n"
						+ "\004qysr\030\037 \001(\t\022\f\n\004qyzr\030  \001(\t\022\f\n\004clrq\030! \001(\t\022\f"
						+ "\n\004sfhw\030\" \001(\010\022\r\n\005sfmjj\030# \001(\010\022\016\n\006isZccg\030$ \001"
						+ "(\010\022\016\n\006isFhfc\030% \001(\010\022\f\n\004jjjc\030& \001(\t\022\023\n\013repo"
						+ "rtTitle\030\' \001(\t\022\021\n\treportUrl\030( \001(\t\022\017\n\007jjjzS"
						+ "tr\030) \001(\t\022\f\n\004fyts\030* \001(\t\"#\n\017SimuArchiveSmbq"
						+ "\022\020\n\010smjjbqmc\030\001 \001(\tB7\n#com.evlavo.wireless"
						+ ".entity.protobufB\020SimuArchiveProto" };
		// Callback the library runs once the file descriptor is built; it stores the root and
		// builds both accessor tables.
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public com.google.protobuf.ExtensionRegistry assignDescriptors(
					com.google.protobuf.Descriptors.FileDescriptor root) {
				descriptor = root;
				// Index 0 and index 1 follow the order of the message types in descriptorData;
				// swapping them would pair each class with the other's descriptor.
				internal_static_SimuArchiveProtoInfo_descriptor = getDescriptor()
						.getMessageTypes().get(0);
				// The names are in field-number order and give the suffix of each accessor, so
				// "Cl" resolves to getCl, hasCl and setCl. An entry out of step with the
				// descriptor's fields would break reflective access.
				internal_static_SimuArchiveProtoInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
						internal_static_SimuArchiveProtoInfo_descriptor,
						new java.lang.String[] { "Common", "Cl", "Hmpj",
								"Hmdp", "Company", "Managers",
								"HistoryYjText", "HistoryYjValue", "DirectBuy",
								"Scrg", "Fynl", "Jgnl", "Ydsyenddate",
								"Ydsypicurl", "Rhcdate", "Rhcpicurl",
								"Bqarray", "Jjtjly", "Tjqsrq",
								"DiscussionCount", "Hmfx", "Jjjz", "Jzrq",
								"Jzdw", "Sfqj", "Qjdm", "Qjjjjc", "Qjjjjz",
								"Qjjzrq", "Qjhb1N", "Qysr", "Qyzr", "Clrq",
								"Sfhw", "Sfmjj", "IsZccg", "IsFhfc", "Jjjc",
								"ReportTitle", "ReportUrl", "JjjzStr", "Fyts", },
						com.evlavo.fund.common.proto.SimuArchiveProto.SimuArchiveProtoInfo.class,
						com.evlavo.fund.common.proto.SimuArchiveProto.SimuArchiveProtoInfo.Builder.class);
				internal_static_SimuArchiveSmbq_descriptor = getDescriptor()
						.getMessageTypes().get(1);
				internal_static_SimuArchiveSmbq_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
						internal_static_SimuArchiveSmbq_descriptor,
						new java.lang.String[] { "Smjjbqmc", },
						com.evlavo.fund.common.proto.SimuArchiveProto.SimuArchiveSmbq.class,
						com.evlavo.fund.common.proto.SimuArchiveProto.SimuArchiveSmbq.Builder.class);
				// Null tells the library there is no extension registry to fill for this file.
				return null;
			}
		};
		// Builds the descriptor from descriptorData with the Common schema's descriptor as its one
		// dependency, then invokes the assigner. Asking CommonProtos for its descriptor
		// initializes that class first.
		com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				descriptorData,
				new com.google.protobuf.Descriptors.FileDescriptor[] { com.evlavo.fund.net.entity.proto.CommonProtos
						.getDescriptor(), }, assigner);
	}

	/**
	 * Has no body. Calling it makes the JVM run this class's static initializer if it has not run
	 * yet, which each message's static block relies on.
	 */
	public static void internalForceInit() {
	}
}
