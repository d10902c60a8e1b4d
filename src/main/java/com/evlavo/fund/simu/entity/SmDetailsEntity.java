/*
 * Holds the detail fields of one private fund, plus the data of the period product it may belong
 * to, as plain fields with getters and setters, and carries them between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, strings as strings and booleans as
 * single bytes. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Setters can be called in any order, and no value is derived from another or checked.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 私募详情实体
 * 
 */
public class SmDetailsEntity implements Parcelable{

	// 基金代码
	private String	jjdm;
	// 基金简称
	private String	jjjc;
	// 起始日期
	private String	qyst;
	// 清盘状态
	private String	qyzt;
	// 是否是子产品
	private boolean	sfzc;
	// 是否是分红份额，0采用折净模式，1采用分红模式
	private boolean	sffhfc;
	// 是否存在所属的期间产品
	private boolean	hasRelativeQijian;
	// 所属期间代码
	private String	qjdm;
	// 图表使用的基金代码
	private String	chartFundCode;
	// 净值是否大于1
	private boolean	jzNumOneMore;

	public boolean isOtherQj()
	{
		return isOtherQj;
	}

	public void setOtherQj( boolean otherQj )
	{
		isOtherQj = otherQj;
	}

	// 本身不是期间产品的参数
	private boolean	isOtherQj;
	// 所属期间简称
	private String	qjjjjc;
	// 所属期间净值
	private String	qjjjjz;
	// 所属期间净值日期
	private String	qjjzrq;
	// 所属期间类型
	private String	qjhbValue;
	// 所属期间标题
	private String	qjhbTitle;
	// 是否是新产品
	private boolean	isNewProd;
	// 是否是存量一年及以上
	private boolean	sfcl1n;
	// 是否纯期间(是：顾问型、否：备案型)
	private boolean	sfQj;

	public String getJjdm() {
		return jjdm;
	}

	public void setJjdm(String jjdm) {
		this.jjdm = jjdm;
	}

	public String getJjjc() {
		return jjjc;
	}

	public void setJjjc(String jjjc) {
		this.jjjc = jjjc;
	}

	public String getQyst() {
		return qyst;
	}

	public void setQyst(String qyst) {
		this.qyst = qyst;
	}

	public String getQyzt() {
		return qyzt;
	}

	public void setQyzt(String qyzt) {
		this.qyzt = qyzt;
	}

	public boolean isSfzc() {
		return sfzc;
	}

	public void setSfzc(boolean sfzc) {
		this.sfzc = sfzc;
	}

	public boolean isSffhfc() {
		return sffhfc;
	}

	public void setSffhfc(boolean sffhfc) {
		this.sffhfc = sffhfc;
	}

	/**
	 * The getter keeps the field's own name instead of an is-prefix and only reports the stored
	 * flag; no code here ties it to whether qjdm or the other period fields are set.
	 */
	public boolean hasRelativeQijian()
	{
		return hasRelativeQijian;
	}

	public void setHasRelativeQijian(boolean hasRelativeQijian)
	{
		this.hasRelativeQijian = hasRelativeQijian;
	}

	public String getChartFundCode()
	{
		return chartFundCode;
	}

	public void setChartFundCode(String chartFundCode)
	{
		this.chartFundCode = chartFundCode;
	}

	/**
	 * Uses a get-prefix although it returns a boolean; the flag comes only from the setter or the
	 * parcel and is never computed from any net value string.
	 */
	public boolean getJzNumOneMore()
	{
		return jzNumOneMore;
	}

	public void setJzNumOneMore(boolean jzNumOneMore)
	{
		this.jzNumOneMore = jzNumOneMore;
	}

	public boolean isSfQj() {
		return sfQj;
	}

	public void setSfQj(boolean sfQj) {
		this.sfQj = sfQj;
	}

	public String getQjdm() {
		return qjdm;
	}

	public void setQjdm(String qjdm) {
		this.qjdm = qjdm;
	}

	public String getQjjjjc() {
		return qjjjjc;
	}

	public void setQjjjjc(String qjjjjc) {
		this.qjjjjc = qjjjjc;
	}

	public String getQjjjjz() {
		return qjjjjz;
	}

	public void setQjjjjz(String qjjjjz) {
		this.qjjjjz = qjjjjz;
	}

	public String getQjjzrq() {
		return qjjzrq;
	}

	public void setQjjzrq(String qjjzrq) {
		this.qjjzrq = qjjzrq;
	}

	public boolean isNewProd() {
		return isNewProd;
	}

	public void setNewProd(boolean isNewProd) {
		this.isNewProd = isNewProd;
	}

	public String getQjhbValue() {
		return qjhbValue;
	}

	public void setQjhbValue(String qjhbValue) {
		this.qjhbValue = qjhbValue;
	}

	public String getQjhbTitle() {
		return qjhbTitle;
	}

	public void setQjhbTitle(String qjhbTitle) {
		this.qjhbTitle = qjhbTitle;
	}

	public boolean isSfcl1n() {
		return sfcl1n;
	}

	public void setSfcl1n(boolean sfcl1n) {
		this.sfcl1n = sfcl1n;
	}

	/**
	 * Leaves every string null and every flag false; Parcel.writeString accepts null, so a partly
	 * filled entity can still be parcelled.
	 */
	public SmDetailsEntity()
	{
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The write order here is the parcel layout: the Parcel constructor must read the same 19
	 * values in the same order and with the same types, so a new field has to go at the same
	 * position in both methods.
	 */
	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		dest.writeString( this.jjdm );
		dest.writeString( this.jjjc );
		dest.writeString( this.qyst );
		dest.writeString( this.qyzt );
		// Each boolean goes out as one byte, 1 for true and 0 for false.
		dest.writeByte( (byte) ( this.sfzc ? 1 : 0 ) );
		dest.writeByte( (byte) ( this.sffhfc ? 1 : 0 ) );
		dest.writeByte( (byte) ( this.hasRelativeQijian ? 1 : 0 ) );
		dest.writeString( this.qjdm );
		dest.writeString( this.qjjjjc );
		dest.writeString( this.qjjjjz );
		dest.writeString( this.qjjzrq );
		dest.writeString( this.qjhbValue );
		dest.writeString( this.qjhbTitle );
		dest.writeByte( (byte) ( this.isNewProd ? 1 : 0 ) );
		dest.writeByte( (byte) ( this.sfcl1n ? 1 : 0 ) );
		// isOtherQj is written between sfcl1n and sfQj rather than in declaration order; the
		// reader mirrors this position.
		dest.writeByte( (byte) ( this.isOtherQj ? 1 : 0 ) );
		dest.writeByte( (byte) ( this.sfQj ? 1 : 0 ) );
		dest.writeByte((byte) (this.jzNumOneMore?1:0));
		dest.writeString( this.chartFundCode );
	}

	/**
	 * Mirrors writeToParcel step for step; a byte counts as true when it is non-zero, so the 1
	 * written for true restores true and the 0 restores false.
	 */
	protected SmDetailsEntity( Parcel in )
	{
		this.jjdm = in.readString();
		this.jjjc = in.readString();
		this.qyst = in.readString();
		this.qyzt = in.readString();
		this.sfzc = in.readByte() != 0;
		this.sffhfc = in.readByte() != 0;
		this.hasRelativeQijian = in.readByte() != 0;
		this.qjdm = in.readString();
		this.qjjjjc = in.readString();
		this.qjjjjz = in.readString();
		this.qjjzrq = in.readString();
		this.qjhbValue = in.readString();
		this.qjhbTitle = in.readString();
		this.isNewProd = in.readByte() != 0;
		this.sfcl1n = in.readByte() != 0;
		this.isOtherQj = in.readByte() != 0;
		this.sfQj = in.readByte() != 0;
		this.jzNumOneMore = in.readByte() != 0;
		this.chartFundCode = in.readString();
	}

	/**
	 * Android looks up this static CREATOR field to rebuild instances; createFromParcel delegates
	 * to the protected constructor, and newArray only allocates an array of the given size filled
	 * with nulls.
	 */
	public static final Parcelable.Creator<SmDetailsEntity> CREATOR = new Parcelable.Creator<SmDetailsEntity>() {
		@Override
		public SmDetailsEntity createFromParcel( Parcel source )
		{
			return new SmDetailsEntity( source );
		}

		@Override
		public SmDetailsEntity[] newArray( int size )
		{
			return new SmDetailsEntity[size];
		}
	}	;
}
