/*
 * Holds the filter and sort options for a fund ranking query and turns them into an SQL fragment.
 * buildQueryCondition appends the type filter, optional extra conditions and the ORDER BY clause
 * to a caller's builder. readTestOpt and saveTestOpt persist the whole object as a serialized blob
 * in tb_common under the key rank_test_opt. The class is also Parcelable, with the parcel
 * constructor reading in writeToParcel order.
 */
package com.evlavo.entity;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.d.b;
import com.evlavo.e.c;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SerializeUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class TestOpt implements Parcelable, Serializable {
	/**
	 * Saved blobs are read back through Java serialization, so this id must stay compatible with
	 * stored rows.
	 */
	private static final long serialVersionUID = 1L;

	public static final Parcelable.Creator<TestOpt> CREATOR = new Parcelable.Creator<TestOpt>() {
		@Override
		public TestOpt createFromParcel(Parcel in) {
			return new TestOpt(in);
		}

		@Override
		public TestOpt[] newArray(int size) {
			return new TestOpt[size];
		}
	};

	public boolean AllExceptStruct = false;
	public boolean CurrencyNoBFLAG = false;
	public boolean MergeCurrencyAdFinancial = true;
	public boolean MergeStockAdMix = true;
	public boolean HasOptional = false;
	public boolean RememberOpt = true;
	public ArrayList<String> FundType = new ArrayList<String>();
	/**
	 * Counts from 1, since buildSortType reads position SortIndex - 1.
	 */
	public int SortIndex = 5;
	public String ExtraCondition = null;

	/**
	 * A null FundType from the parcel is replaced with an empty list so later size and contains
	 * calls work.
	 */
	TestOpt(Parcel in) {
		AllExceptStruct = in.readByte() != 0;
		CurrencyNoBFLAG = in.readByte() != 0;
		MergeCurrencyAdFinancial = in.readByte() != 0;
		MergeStockAdMix = in.readByte() != 0;
		HasOptional = in.readByte() != 0;
		RememberOpt = in.readByte() != 0;
		FundType = (ArrayList<String>) in.readSerializable();
		SortIndex = in.readInt();
		ExtraCondition = in.readString();
		if (FundType == null) {
			FundType = new ArrayList<String>();
		}
	}

	public TestOpt() {

	}

	/**
	 * Starts with "and type ", so the caller's builder must already hold a condition. An empty
	 * list or one containing "*" produces a fixed not-in list, plus "t" when AllExceptStruct is
	 * set; otherwise the listed codes are joined, such as ["1","7"] giving in('1','7').
	 */
	private void buildFundType(StringBuilder sb) {
		sb.append("and type ");
		int size = FundType.size();
		if (FundType.contains("*") || size == 0) {
			if (AllExceptStruct) {
				sb.append("not in('").append("a").append("','");
				sb.append("sm").append("','");
				sb.append("t").append("')");
			} else {
				sb.append("not in('").append("a").append("','");
				sb.append("sm").append("')");
			}
		} else {
			sb.append("in('");
			for (int i = 0; i < size - 1; ++i) {
				sb.append(FundType.get(i)).append("','");
			}
			sb.append(FundType.get(size - 1)).append("')");
		}
	}

	private void buildSortType(StringBuilder sb) {
		// The entry at SortIndex - 1 supplies the text placed after order by, and pinyin asc is
		// always the final tiebreaker.
		b.b_2 stw = (b.b_2) b.b().d().get(SortIndex - 1);
		sb.append(" order by ").append(stw.b).append(" desc");
		if (!hasMoneyType(2)) {
			sb.append(",jjjz desc");
		}
		sb.append(",pinyin asc");
	}

	/**
	 * Any read or deserialization exception is swallowed and falls back to a new default instance;
	 * an empty FundType then gets "1", so the query does not take the wildcard branch.
	 */
	public static TestOpt readTestOpt() {
		TestOpt opt = null;
		String sql = "select value from tb_common where key='rank_test_opt'";
		Cursor cur = null;
		try {
			cur = com.evlavo.e.c.a(sql, null);
			if (cur != null && cur.moveToFirst()) {
				opt = (TestOpt) SerializeUtils.deserialize(cur.getBlob(0));
			}
		} catch (Exception e) {
		} finally {
			com.evlavo.e.c.a(cur);
		}

		if (opt == null) {
			opt = new TestOpt();

			opt.HasOptional = b.b().a(1);
		}

		if (opt.FundType.size() == 0) {
			opt.FundType.add("1");
		}
		return opt;
	}

	/**
	 * The sort clause must come last because it appends ORDER BY, and ExtraCondition is
	 * concatenated as raw SQL.
	 */
	public void buildQueryCondition(StringBuilder sb) {
		buildFundType(sb);
		if (hasMoneyType(2) && CurrencyNoBFLAG) {
			sb.append(" and mbflag<>").append(1);
		}
		if (!StringUtils.isEmpty(ExtraCondition)) {
			sb.append(" and ").append(ExtraCondition);
		}
		buildSortType(sb);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Treats type as a bitmask where 1 checks "*", 2 checks "7" and 4 checks "53", and 0 means all
	 * three; it stops at the first match, so type 6 checks "7" and then "53".
	 */
	public boolean hasMoneyType(int type) {
		if (type == 0) {
			type = 1 | 2 | 4;
		}
		boolean ret = false;
		if ((type & 1) == 1) {
			ret = FundType.contains("*");
		}
		if (!ret && (type & 2) == 2) {
			ret = FundType.contains("7");
		}
		if (!ret && (type & 4) == 4) {
			ret = FundType.contains("53");
		}
		return ret;
	}

	/**
	 * Serialization or storage exceptions are wrapped and returned rather than thrown, and insert
	 * or replace overwrites the single rank_test_opt row.
	 */
	public WrapException saveTestOpt() {
		WrapException jd = null;
		try {
			byte[] bytes = SerializeUtils.serialize(TestOpt.this);
			com.evlavo.e.c.a_2 sw = new c.a_2("insert or replace into tb_common(key,subkey,value) values('rank_test_opt','rank_test_opt',?)", new Object[] { bytes });
			jd = com.evlavo.e.c.a(sw);
		} catch (Exception e) {
			jd = WrapException.wrap(e, null);
		}
		return jd;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(AllExceptStruct ? (byte) 1 : (byte) 0);
		dest.writeByte(CurrencyNoBFLAG ? (byte) 1 : (byte) 0);
		dest.writeByte(MergeCurrencyAdFinancial ? (byte) 1 : (byte) 0);
		dest.writeByte(MergeStockAdMix ? (byte) 1 : (byte) 0);
		dest.writeByte(HasOptional ? (byte) 1 : (byte) 0);
		dest.writeByte(RememberOpt ? (byte) 1 : (byte) 0);

		dest.writeSerializable(FundType);
		dest.writeInt(SortIndex);
		dest.writeString(ExtraCondition);
	}
}
