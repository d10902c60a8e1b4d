/*
 * Models the labelled rows of a fund trade-detail view through one shared static table of twelve
 * TDItem rows. initTD_TABLE_1 and initTD_TABLE_2 write row values from trade records, pickTDItem
 * chooses which rows to show for a business type and trade state, and applyText renders a chosen
 * row into a TextView. Because TABLES is static, values persist across calls, and initTD_TABLE_2
 * compares its bank text with whatever the earlier fill left in row 2.
 */
package com.evlavo.entity;

import android.text.SpannableString;
import android.widget.TextView;

import com.evlavo.datalib.entity.TradeHistoryDetail;
import com.evlavo.fund.entity.TradeHistoryInf;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.utils.c;
import com.evlavo.utils.r;

import java.util.ArrayList;

public class TDItem {

	/**
	 * Unit suffixes are appended after a value when rendering.
	 */
	public static final String UNIT_FENER = "份";
	public static final String UNIT_YUANG = "元";
	/**
	 * Row positions 0–11 are referenced by number in the init methods and pickTDIndex, so
	 * reordering this array changes which labels receive which values; the constructor flags are
	 * realVal, then mutiColor.
	 */
	public static TDItem[] TABLES = { new TDItem("申请金额", UNIT_YUANG, true, true), new TDItem("申请份额", UNIT_FENER, true, true), new TDItem("银行卡", null, false, false), new TDItem("确认金额", UNIT_YUANG, true, true), new TDItem("确认份额", UNIT_FENER, true, true), new TDItem("确认净值", UNIT_YUANG, false, false), new TDItem("转入基金", null, false, false), new TDItem("转入份额", UNIT_FENER, true, true),
			new TDItem("修改分红方向", null, false, true), new TDItem("手续费", UNIT_YUANG, true, true), new TDItem("状态", null, false, false), new TDItem("失败原因", null, false, false) };

	private String des;
	private String unit;
	private CharSequence val;
	private boolean colorMuti = false;
	private boolean realVal = false;

	public TDItem(String aDes, String aUnit, boolean aRealVal, boolean aMutiColor) {
		des = aDes;
		unit = aUnit;
		this.realVal = aRealVal;
		this.colorMuti = aMutiColor;
	}

	/**
	 * hasBank and hasAct are true when the string is empty. When both are present, the result is
	 * the bank, two spaces, then the account text, with the spaces and account set to size 12;
	 * with only an account, it is the account text alone; otherwise it is the bank string,
	 * possibly empty or null.
	 */
	private static CharSequence formatBank(String bank, String acct) {
		boolean hasBank = StringUtils.isEmpty(bank);
		boolean hasAct = StringUtils.isEmpty(acct);
		CharSequence cs = bank;
		if (!hasBank && !hasAct) {
			StringBuilder sb = new StringBuilder();
			sb.append(bank);
			int start = sb.length();
			sb.append(r.d(acct));
			// The spaces are inserted at start after the account is appended, so the span from
			// start to the end covers the spaces and the account.
			sb.insert(start, "  ");
			cs = new SpanBuilder(sb).setTextSize(start, sb.length(), 12, true).build();
		} else if (!hasAct) {
			cs = r.d(acct);
		}
		return cs;
	}

	/**
	 * Fills rows 0–10 and leaves row 11 untouched; when showAck is false, the confirmed rows 3 and
	 * 4 repeat the applied amount and volume.
	 */
	public static void initTD_TABLE_1(TradeHistoryInf entity, boolean showAck) {
		TABLES[0].setVal(entity.getTradeAmt());
		TABLES[1].setVal(entity.getTradeVol());
		TABLES[2].setVal(formatBank(entity.getBankName(), entity.getBankAcct()));
		if (showAck) {
			TABLES[3].setVal(entity.getAckAmt());
			TABLES[4].setVal(entity.getAckVol());
		} else {
			TABLES[3].setVal(entity.getTradeAmt());
			TABLES[4].setVal(entity.getTradeVol());
		}
		TABLES[5].setVal(c.a(null, entity.getNav(), null, false, 1));
		TABLES[6].setVal(entity.getInFundAttr());
		TABLES[7].setVal(entity.getInAckVol());
		TABLES[8].setVal(CodeDes.Parser.getDescribe(CodeDes.FenHongType.values(), entity.getDivMode()));
		TABLES[9].setVal(entity.getFee());
		TABLES[10].setVal(CodeDes.Parser.getDescribe(CodeDes.TradeState.values(), entity.getTradeStatus()));
	}

	/**
	 * Overwrites rows 0, 1, 3 and 4 and sets row 11, but keeps the existing bank row unless it is
	 * null or the new text is longer, such as an account-bearing value replacing a bank-only name.
	 */
	public static void initTD_TABLE_2(TradeHistoryDetail entity) {
		TABLES[0].setVal(entity.getAppAmt());
		TABLES[1].setVal(entity.getAppVol());
		CharSequence old = TABLES[2].getVal();
		CharSequence bc = formatBank(entity.getBankName(), entity.getBankAcct());
		if (old == null || (bc != null && bc.length() > old.length())) {
			TABLES[2].setVal(bc);
		}
		TABLES[3].setVal(entity.getAckAmt());
		TABLES[4].setVal(entity.getAckVol());
		TABLES[11].setVal(c.a(entity.getFailDesc(), 0, "--"));
	}

	/**
	 * Array order is display order, so for BT_SG row 5 is listed before row 4; types not listed
	 * here, BT_RG included, use the default set.
	 */
	private static int[] pickTDIndex(CodeDes.BusiType bt) {
		int[] index;
		switch (bt) {
		case BT_SG: // 申购
			index = new int[] { 0, 2, 3, 5, 4, 9, 10, 11 };
			break;
		case BT_SH: // 赎回
		case BT_QSH:
			index = new int[] { 1, 2, 4, 5, 3, 9, 10, 11 };
			break;
		case BT_DT: // 定投
			index = new int[] { 0, 2, 3, 5, 4, 9, 10, 11 };
			break;
		case BT_FH: // 分红
			index = new int[] { 2, 3, 4 };
			break;
		case BT_XS: // 分红修改方向
			index = new int[] { 8, 10, 11 };
			break;
		case BT_JH: // 基金转换(基金交换)
			index = new int[] { 1, 2, 4, 6, 7, 9, 10, 11 };
			break;
		case BT_QZ: // 强制确认
			index = new int[] { 4 };
			break;
		case BT_QJ: // 强制确认
			index = new int[] { 4 };
			break;

		default:
			index = new int[] { 0, 2, 3, 5, 4, 9, 10, 11 };
			break;
		}
		return index;
	}

	/**
	 * Row 11 is kept only for a failed trade. For the listed types, a partial success keeps every
	 * row; otherwise redemption and switch drop row 4 and the rest drop row 3. For example, BT_SH
	 * in a non-partial, non-failed state yields rows 1, 2, 5, 3, 9, 10.
	 */
	public static ArrayList<TDItem> pickTDItem(CodeDes.BusiType bt, CodeDes ts) {
		ArrayList<TDItem> list = new ArrayList<TDItem>(12);
		int[] index = pickTDIndex(bt);
		for (int i = 0; i < index.length; i++) {
			int idx = index[i];
			boolean match = false;
			if (idx == 11) {
				match = ts == CodeDes.TradeState.TS_TRADE_FAILED;
			} else if (bt == CodeDes.BusiType.BT_RG || bt == CodeDes.BusiType.BT_SG || bt == CodeDes.BusiType.BT_SH || bt == CodeDes.BusiType.BT_QSH || bt == CodeDes.BusiType.BT_DT || bt == CodeDes.BusiType.BT_JH) {
				if (ts == CodeDes.TradeState.TS_SUCCESS_PART) {
					match = true;
				} else {
					boolean show = bt == CodeDes.BusiType.BT_SH || bt == CodeDes.BusiType.BT_QSH || bt == CodeDes.BusiType.BT_JH;
					if (show) {
						match = idx != 4;
					} else {
						match = idx != 3;
					}
				}
			} else {
				match = true;
			}

			if (match) {
				list.add(TABLES[idx]);
			}
		}
		return list;
	}

	/**
	 * A SpannableString value is shown unchanged with no unit. In the colour-flagged,
	 * non-real-value case, the text colour is set to the opaque ARGB value 0xffcc0000; in the
	 * other cases the unit is appended only after a non-null result or value.
	 */
	public void applyText(TextView tv) {
		if (val instanceof SpannableString) {
			tv.setText(val);
		} else {
			String val2 = val == null ? null : val.toString();

			if (colorMuti) {
				if (realVal) {
					if (r.a(val2, tv, "--") != null) {
						if (unit != null)
							tv.append(unit);
					}
				} else {
					tv.setText(c.a(val2, 0, "--"));
					tv.setTextColor(0xffcc0000);
				}
			} else {
				if (realVal) {
					tv.setText(r.a(val2, null, "--"));
				} else {
					tv.setText(c.a(val2, 0, "--"));
				}
				if (val != null) {
					if (unit != null) {
						tv.append(unit);
					}
				}
			}

		}
	}

	public String getDes() {
		return des;
	}

	public CharSequence getVal() {
		return val;
	}

	public boolean isMutiColor() {
		return colorMuti;
	}

	public void setVal(CharSequence val) {
		this.val = val;
	}
}
