/*
 * Holds one FOF team member's display strings, including the code and name of the organisation the
 * member belongs to, and carries them across Android components as a Parcelable. It exposes
 * getters only: within this class only the Parcel constructor assigns the fields, and the
 * no-argument constructor leaves all of them null.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * FOF团队
 * 
 */
public class SmFOFTeamItem implements Parcelable{

	// 专家头像
	private String	logo;
	// 专家名称
	private String	name;
	// 专家代码
	private String	code;
	// 所属组织
	private String	organizationCode;
	// 组织名称
	private String	organization;
	// 专家title
	private String	title;
	// 专家说明，description
	private String	desc;

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getOrganizationCode() {
		return organizationCode;
	}

	public String getOrganization() {
		return organization;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public SmFOFTeamItem()
	{
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes seven strings in a fixed order; the Parcel constructor reads them in the same order,
	 * so organizationCode must stay just before organization on both sides.
	 */
	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		dest.writeString( this.logo );
		dest.writeString( this.name );
		dest.writeString( this.code );
		dest.writeString( this.organizationCode );
		dest.writeString( this.organization );
		dest.writeString( this.title );
		dest.writeString( this.desc );
	}

	protected SmFOFTeamItem( Parcel in )
	{
		this.logo = in.readString();
		this.name = in.readString();
		this.code = in.readString();
		this.organizationCode = in.readString();
		this.organization = in.readString();
		this.title = in.readString();
		this.desc = in.readString();
	}

	/**
	 * Rebuilds items from a Parcel via the protected constructor; newArray returns an array of the
	 * requested size holding only nulls.
	 */
	public static final Parcelable.Creator<SmFOFTeamItem> CREATOR = new Parcelable.Creator<SmFOFTeamItem>() {
		@Override
		public SmFOFTeamItem createFromParcel( Parcel source )
		{
			return new SmFOFTeamItem( source );
		}

		@Override
		public SmFOFTeamItem[] newArray( int size )
		{
			return new SmFOFTeamItem[size];
		}
	}	;
}
