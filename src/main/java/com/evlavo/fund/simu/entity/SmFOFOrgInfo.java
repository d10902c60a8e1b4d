/*
 * Holds one FOF organisation's display fields as strings and moves them between Android components
 * as a Parcelable. Only the Parcel constructor assigns fields in this class, while the no-argument
 * constructor leaves all of them null.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * FOF 机构信息
 * 
 */
public class SmFOFOrgInfo implements Parcelable{

	// 平台名称
	private String	name;
	// 平台代码
	private String	code;
	// 平台LOGO
	private String	logo;
	// 团队人数
	private String	people;
	// 类型
	private String	type;
	// 描述
	private String	desc;

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getLogo() {
		return logo;
	}

	public String getPeople() {
		return people;
	}

	public String getType() {
		return type;
	}

	public String getDesc() {
		return desc;
	}

	public SmFOFOrgInfo()
	{
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes six strings in a fixed order that the Parcel constructor repeats exactly; reordering
	 * only one side would shift every later field into the wrong member.
	 */
	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		dest.writeString( this.name );
		dest.writeString( this.code );
		dest.writeString( this.logo );
		dest.writeString( this.people );
		dest.writeString( this.type );
		dest.writeString( this.desc );
	}

	protected SmFOFOrgInfo( Parcel in )
	{
		this.name = in.readString();
		this.code = in.readString();
		this.logo = in.readString();
		this.people = in.readString();
		this.type = in.readString();
		this.desc = in.readString();
	}

	/**
	 * Static hook Android uses to rebuild this type from a Parcel through the protected
	 * constructor.
	 */
	public static final Parcelable.Creator<SmFOFOrgInfo> CREATOR = new Parcelable.Creator<SmFOFOrgInfo>() {
		@Override
		public SmFOFOrgInfo createFromParcel( Parcel source )
		{
			return new SmFOFOrgInfo( source );
		}

		@Override
		public SmFOFOrgInfo[] newArray( int size )
		{
			return new SmFOFOrgInfo[size];
		}
	}	;
}
