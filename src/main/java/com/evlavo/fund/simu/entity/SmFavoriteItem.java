/*
 * Holds one private fund in a watch list as strings: names, net value and its date, returns over
 * several periods, purchase terms, benchmark pieces and the holding amount. It moves these between
 * Android components as a Parcelable. Most accessors just read or write a field. getYjbjjz builds
 * the benchmark text from yjbjjz1 and yjbjjz2 when isqsjh is "1" and stores the result back into
 * yjbjjz, and getSmfl turns a stored code into a short type word. writeToParcel and the Parcel
 * constructor share one fixed order of 24 strings.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evlavo.lib.utils.StringUtils;

/**
 * 私募自选项目
 * 
 */
public class SmFavoriteItem implements Parcelable{

	// 简称
	private String	jjjc;
	// 净值
	private String	jjjz;
	private String	jjfl;
	// 基金代码
	private String	jjdm;
	// 净值日期
	private String	jzrq;
	// 近一月
	private String	hb1y;
	// 近六月
	private String	hb6y;
	// 近一年
	private String	hb1n;
	private String	hbjn;
	// 近三年
	private String	hb3n;
	// 成立以来
	private String	hbcl;
	private String	xcqx;
	// 起购金额
	private String	qgje;
	// 投资方向
	private String	tzfx;
	// 业绩比较基准
	private String	yjbjjz;
	// 投资期限
	private String	tzqx;
	// 私募分类
	private String	smfl;
	// 持有额度
	private String	smHold;

	public void setJjjc(String jjjc) {
		this.jjjc = jjjc;
	}
	public void setJjjz(String jjjz) {
		this.jjjz = jjjz;
	}

	public String getSmHold() {
		return smHold;
	}

	public void setSmHold(String smHold) {
		this.smHold = smHold;
	}

	public void setJjfl(String jjfl) {
		this.jjfl = jjfl;
	}

	public String getTzcl() {
		return tzcl;
	}

	public String getBjjzwa() {
		return bjjzwa;
	}


	// 是否存在联合基金
	private String	combFund;
	private String	hbzx;
//业绩比较基准简述
	private String	 bjjzwa	;
	/**
	 * First bound for the benchmark range text built in getYjbjjz, where a percent sign is
	 * appended to it.
	 */
	private String	 yjbjjz1	;
	/**
	 * Second bound; getYjbjjz uses it only when yjbjjz1 is non-empty too.
	 */
	private String	 yjbjjz2	;
	/**
	 * When this equals "1", getYjbjjz rebuilds yjbjjz from the two bounds; TextUtils.equals gives
	 * false for null, so null or any other value leaves yjbjjz as stored.
	 */
	private String	 isqsjh	;
	//投资策略
	private String tzcl;


	public void setJjdm(String jjdm) {
		this.jjdm = jjdm;
	}

	public void setJzrq(String jzrq) {
		this.jzrq = jzrq;
	}

	public void setXcqx(String xcqx) {
		this.xcqx = xcqx;
	}

	public void setQgje(String qgje) {
		this.qgje = qgje;
	}

	public void setTzfx(String tzfx) {
		this.tzfx = tzfx;
	}

	public void setYjbjjz(String yjbjjz) {
		this.yjbjjz = yjbjjz;
	}

	public void setTzqx(String tzqx) {
		this.tzqx = tzqx;
	}

	public void setSmfl(String smfl) {
		this.smfl = smfl;
	}

	public String getJjjc() {
		return jjjc;
	}

	public String getJjjz() {
		return jjjz;
	}

	public String getCombFund() {
		return combFund;
	}


	/**
	 * Sets only the code and the short name; every other field stays null until it is set or read
	 * from a parcel.
	 */
	public SmFavoriteItem(String jjdm, String jjjc) {
		this.jjjc = jjjc;
		this.jjdm = jjdm;
	}


	public SmFavoriteItem() {
	}

	public String getHbzx() {
		return hbzx;
	}

	public void setHbzx(String hbzx) {
		this.hbzx = hbzx;
	}

	public String getJjfl() {
		return jjfl;
	}

	public String getJjdm() {
		return jjdm;
	}

	public String getJzrq() {
		return jzrq;
	}

	public String getXcqx() {
		return xcqx;
	}

	public String getQgje() {
		return qgje;
	}

	public String getTzfx() {
		return tzfx;
	}

	/**
	 * When isqsjh is "1", the text is recomputed on every call and written back into yjbjjz, so a
	 * later writeToParcel carries the computed text rather than the stored one. For example,
	 * yjbjjz1 "5" with yjbjjz2 "8" gives "5%~8%".
	 */
	public String getYjbjjz() {
		if(TextUtils.equals("1",isqsjh)){
			// An empty or null first bound blanks the result even when yjbjjz2 is set, because
			// TextUtils.isEmpty treats null as empty.
			if(TextUtils.isEmpty(getYjbjjz1())){
				yjbjjz="";
			}else if(!TextUtils.isEmpty(getYjbjjz1()) && !TextUtils.isEmpty(getYjbjjz2())){
				// With both bounds present they are joined as a range, with a percent sign after
				// each.
				yjbjjz=getYjbjjz1()+"%~"+getYjbjjz2()+"%";
			}else{
				// Reached only when yjbjjz1 is non-empty and yjbjjz2 is empty: for example,
				// yjbjjz1 "5" gives "5%".
				yjbjjz = getYjbjjz1()+"%";
			}
		}

		return yjbjjz;
	}

	public String getTzqx() {
		return tzqx;
	}

	public String getHb6y() {
		return hb6y;
	}

	public void setHb6y(String hb6y) {
		this.hb6y = hb6y;
	}

	public String getHbjn() {
		return hbjn;
	}

	public void setHbjn(String hbjn) {
		this.hbjn = hbjn;
	}

	public String getHb3n() {
		return hb3n;
	}

	public void setHb3n(String hb3n) {
		this.hb3n = hb3n;
	}

	public String getHbcl() {
		return hbcl;
	}

	public void setHbcl(String hbcl) {
		this.hbcl = hbcl;
	}

	public String getHb1n() {
		return hb1n;
	}

	public void setHb1n(String hb1n) {
		this.hb1n = hb1n;
	}

	/**
	 * Although deprecated, hb1y is still written to and read from the parcel, so dropping the
	 * field would change the parcel layout.
	 */
	@Deprecated
	public String getHb1y() {
		return hb1y;
	}

	@Deprecated
	public void setHb1y(String hb1y) {
		this.hb1y = hb1y;
	}

	public String getSmfl() {
		// The stored codes "1", "2" and "3" come back as "sm", "stock" and "fix", and any other
		// value is returned unchanged. The field itself keeps the code, and writeToParcel writes
		// that raw code, so a round trip through a Parcel preserves it.
		if(StringUtils.isEqual((Object) smfl,(Object) "1")){
			return "sm";
		}else if(StringUtils.isEqual((Object) smfl,(Object) "2")) {
			return "stock";
		}else if(StringUtils.isEqual((Object) smfl,(Object) "3")){
			return "fix";
		}
		return smfl;
	}

	public String getYjbjjz1()
	{
		return yjbjjz1;
	}

	public String getYjbjjz2()
	{
		return yjbjjz2;
	}

	public String getIsqsjh()
	{
		return isqsjh;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * This order of strings is the parcel layout; the Parcel constructor reads them back in the
	 * same order, so a field added on one side must go at the same position on the other.
	 */
	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		dest.writeString( this.jjjc );
		dest.writeString( this.jjjz );
		dest.writeString( this.jjfl );
		dest.writeString( this.jjdm );
		dest.writeString( this.jzrq );
		dest.writeString( this.hb1y );
		dest.writeString( this.hb6y );
		dest.writeString( this.hb1n );
		dest.writeString( this.hbjn );
		dest.writeString( this.hb3n );
		dest.writeString( this.hbcl );
		dest.writeString( this.xcqx );
		dest.writeString( this.qgje );
		dest.writeString( this.tzfx );
		dest.writeString( this.yjbjjz );
		dest.writeString( this.tzqx );
		dest.writeString( this.smfl );
		dest.writeString( this.smHold );
		dest.writeString( this.bjjzwa );
		dest.writeString( this.yjbjjz1 );
		dest.writeString( this.yjbjjz2 );
		dest.writeString( this.isqsjh );
		dest.writeString( this.combFund );
		dest.writeString( this.tzcl );
	}

	protected SmFavoriteItem( Parcel in )
	{
		this.jjjc = in.readString();
		this.jjjz = in.readString();
		this.jjfl = in.readString();
		this.jjdm = in.readString();
		this.jzrq = in.readString();
		this.hb1y = in.readString();
		this.hb6y = in.readString();
		this.hb1n = in.readString();
		this.hbjn = in.readString();
		this.hb3n = in.readString();
		this.hbcl = in.readString();
		this.xcqx = in.readString();
		this.qgje = in.readString();
		this.tzfx = in.readString();
		this.yjbjjz = in.readString();
		this.tzqx = in.readString();
		this.smfl = in.readString();
		this.smHold = in.readString();
		this.bjjzwa = in.readString();
		this.yjbjjz1 = in.readString();
		this.yjbjjz2 = in.readString();
		this.isqsjh = in.readString();
		this.combFund = in.readString();
		this.tzcl = in.readString();
	}

	/**
	 * Android uses this static field to rebuild items from a Parcel through the protected
	 * constructor; newArray only allocates an array of nulls.
	 */
	public static final Parcelable.Creator<SmFavoriteItem> CREATOR = new Parcelable.Creator<SmFavoriteItem>() {
		@Override
		public SmFavoriteItem createFromParcel( Parcel source )
		{
			return new SmFavoriteItem( source );
		}

		@Override
		public SmFavoriteItem[] newArray( int size )
		{
			return new SmFavoriteItem[size];
		}
	}	;
}
