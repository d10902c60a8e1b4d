/*
 * Holds one trade-module login: state, login type, login time, identity and card fields, and login
 * and trade passwords. The object can be copied through the constructor, passed in a Parcel, or
 * Java-serialized into a tb_common row keyed "trade_login" with the card id as subkey. load reads
 * those rows back, newest first, optionally only logged-in ones. isLogined needs state 1 and a
 * non-empty custno; loginIn sets both, and loginOut clears them.
 */
package com.evlavo.entity;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.e.c;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SerializeUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class TradeUserInf implements Parcelable,Serializable
{
	private static final long	serialVersionUID	= 1L;
	/**
	 * 正常
	 */
	public static final int		LOGIN_NORMAL		= 0;
	/**
	 * 开通
	 */
	public static final int		LOGIN_OPEN			= 1;
	/**
	 * 激活
	 */
	public static final int		LOGIN_ACTIVE		= 2;
	// 登录状态
	long						timeLogin			= 0;
	/**
	 * 1 means logged in and 0 means logged out; it is also written to the table's state column and
	 * used by load to filter.
	 */
	int							state				= 0;
	int							loginType			= 0;
	
	/**
	 * Carried through the copy constructor, loginIn(TradeUserInf), Parcel and serialization like
	 * every other field.
	 */
	int							defCardHash			= 0;
	// 用户信息
	String						name;
	String						cardId;
	String						cardType;
	String						mobile;
	String						custno;
	String						passLogin;
	String						passTrade;
	
	
	
	/**
	 * A null source leaves every field at its default, giving the empty user that TradeInfMgr
	 * creates; otherwise every field is copied.
	 */
	public TradeUserInf(TradeUserInf source)
	{
		if (source != null)
		{
			this.timeLogin = source.timeLogin;
			this.state = source.state;
			this.name = source.name;
			this.cardId = source.cardId;
			this.cardType = source.cardType;
			this.mobile = source.mobile;
			this.custno = source.custno;
			this.passLogin = source.passLogin;
			this.passTrade = source.passTrade;
			this.loginType = source.loginType;
			this.defCardHash = source.defCardHash;
		}
	}
	
	/**
	 * 返回历史登录，按日期降序排列
	 * @param local 为 true 时返回全部记录，否则只返回登录状态的记录
	 */
	public static ArrayList<TradeUserInf> load(boolean local)throws WrapException
	{
		Cursor cursor = null;
		ArrayList<TradeUserInf> lst = new ArrayList<TradeUserInf>();
		StringBuilder sb = new StringBuilder();
		sb.append("select key,subkey,value,state,date from tb_common where key='")
		.append( "trade_login").append("'");
		// local false adds the state=1 filter, so only rows saved while logged in come back.
		if(!local)
		{
			sb.append(" and state=1");
		}
		sb.append("  order by date desc");
		try
		{
			cursor = c.a( sb.toString(), null);
			if (cursor != null && cursor.moveToFirst())
			{
				do
				{
					// Column index 2 is the value blob; it is turned into an object by
					// UserInf.toObj and cast, and any exception here, including a failed cast, is
					// rethrown below as WrapException.
					lst.add((TradeUserInf) UserInf.toObj(cursor.getBlob(2)));
				} while (cursor.moveToNext());
			}
		}
		catch (Exception e)
		{
			throw WrapException.wrap(e, null);
		}
		finally
		{
			// Runs in the finally block after both success and failure, and receives null if the
			// query returned no cursor.
			c.a(cursor);
		}
		return lst;
	}
	
	
	/**
	 * Java serialization of the whole object; serialVersionUID 1L must stay the same for rows
	 * saved earlier to deserialize.
	 */
	public static byte[] toBtye(TradeUserInf ui) throws Exception
	{
		return SerializeUtils.serialize(ui);
	}
	
	public static Object toObj(byte[] objByte) throws Exception
	{
		return SerializeUtils.deserialize(objByte);
	}
	
	public int describeContents()
	{
		return 0;
	}
	
	public String getCardId()
	{
		return cardId;
	}
	
	public String getCardType()
	{
		// An empty or null card type is reported as "0".
		return StringUtils.isEmpty(cardType)?"0":cardType;
	}
	
	public String getCustno()
	{
		return custno;
	}
	
	public int getDefCardHash()
	{
		return defCardHash;
	}
	
	public int getLoginType()
	{
		return loginType;
	}
	
	public String getMobile()
	{
		return mobile;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getPassLogin()
	{
		return passLogin;
	}
	
	public String getPassTrade()
	{
		return passTrade;
	}
	
	public long getTimeLogin()
	{
		return timeLogin;
	}
	
	/**
	 * Empty only means no card id; it says nothing about login state.
	 */
	public boolean isEmpty()
	{
		return StringUtils.isEmpty(cardId);
	}
	
	public boolean isLogined()
	{
		return state == 1 && !StringUtils.isEmpty(custno);
	}
	
	public void loginIn(TradeUserInf ti)
	{
		if(ti!=null)
		{
			// Every field is copied from ti, even null ones, while timeLogin and state are set
			// fresh; a null ti changes nothing.
			timeLogin = System.currentTimeMillis();
			state = 1;
			this.name = ti.name;
			this.cardId =ti.cardId;
			this.cardType = ti.cardType;
			this.mobile = ti.mobile;
			this.custno = ti.custno;
			this.passLogin = ti.passLogin;
			this.passTrade=ti.passTrade;
			this.loginType = ti.loginType;
			this.defCardHash=ti.defCardHash;
		}
	}
	
	public void loginIn(String custno, String cardId, String cardType, String passLogin)
	{
		this.custno = custno;
		timeLogin = System.currentTimeMillis();
		state = 1;
		// Empty arguments keep the earlier values, but custno is always replaced and loginType is
		// always reset to LOGIN_NORMAL.
		if (!StringUtils.isEmpty(cardId))
		{
			this.cardId = cardId;
		}
		if (!StringUtils.isEmpty(cardType))
		{
			this.cardType = cardType;
		}
		if (!StringUtils.isEmpty(passLogin))
		{
			this.passLogin = passLogin;
		}
		loginType = LOGIN_NORMAL;
	}
	
	public void loginOut(boolean clear)
	{
		// Only state, loginType and custno are reset; name, card and password fields stay, so the
		// saved row still holds them.
		state = 0;
		loginType = LOGIN_NORMAL;
		custno =null;
		if (clear)
		{
			// clear true also removes the two SF_PATTERN_* preference keys, and commit writes that
			// change synchronously.
			GlobalApp.getApp().getPrefs().edit().remove("SF_PATTERN_VALUE").remove("SF_PATTERN_SWITCH").commit();
		}
	}
	
	public WrapException save() throws Exception
	{
		// The gesture observer call runs before the row is written.
		ForeObservers.getGestureObserver().ifNeedReset(true);
		StringBuilder sb = new StringBuilder();
		sb.append("insert or replace into tb_common")
			.append("(key,subkey,value,state,date)")
			.append(" values('").append( "trade_login")
			.append("',?,?,?,?)");
		// Placeholders bind subkey = cardId, value = this object serialized, state, and date =
		// timeLogin, the column load sorts by.
		return c.a(new c.a_2(sb.toString(), new Object[]
		{ cardId, toBtye(this), state, timeLogin }));
	}
	
	public void setCardId(String cardId)
	{
		this.cardId = cardId;
	}
	
	public void setCardType(String cardType)
	{
		this.cardType = cardType;
	}
	
	public void setDefCardHash(int defCardHash)
	{
		this.defCardHash = defCardHash;
	}
	
	public void setInf(String login, String trade)
	{
		passLogin = login;
		// Overwrites both passwords, even with null.
		passTrade = trade;
	}
	
	public void setInf(String name, String cardId, String cardType, String mobile)
	{
		this.name = name;
		this.cardId = cardId;
		this.cardType = cardType;
		this.mobile = mobile;
	}
	
	public void setLoginType(int loginType)
	{
		this.loginType = loginType;
	}
	
	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public void setPassLogin(String passLogin)
	{
		this.passLogin = passLogin;
	}
	
	public void setPassTrade(String passTrade)
	{
		this.passTrade = passTrade;
	}
	
	public void setTimeLogin(long timeLogin)
	{
		this.timeLogin = timeLogin;
	}
	
	@Override
	public String toString()
	{
		return "TradeUserInf [timeLogin=" + timeLogin + ", state=" + state + ", name=" + name + ", cardId=" + cardId
				+ ", cardType=" + cardType + ", mobile=" + mobile + ", custno=" + custno + ", passLogin=" + passLogin
				+ ", passTrade=" + passTrade + ", loginType=" + loginType + ", defCardHash=" + defCardHash + "]";
	}
	
	public void writeToParcel(Parcel parcel, int flags)
	{
		// Write order must match createFromParcel exactly: long, int, seven strings, then two
		// ints.
		parcel.writeLong(timeLogin);
		parcel.writeInt(state);
		parcel.writeString(name);
		parcel.writeString(cardId);
		parcel.writeString(cardType);
		parcel.writeString(mobile);
		parcel.writeString(custno);
		parcel.writeString(passLogin);
		parcel.writeString(passTrade);
		parcel.writeInt(loginType);
		parcel.writeInt(defCardHash);
	}
	
	public static final Creator<TradeUserInf>	CREATOR	= new Creator<TradeUserInf>()
														{
															@Override
															public TradeUserInf createFromParcel(Parcel source)
															{
																// Starts from an empty user and reads fields in the
																// same order writeToParcel wrote them.
																TradeUserInf ti = new TradeUserInf(null);
																ti.timeLogin = source.readLong();
																ti.state = source.readInt();
																ti.name = source.readString();
																ti.cardId = source.readString();
																ti.cardType = source.readString();
																ti.mobile = source.readString();
																ti.custno = source.readString();
																ti.passLogin = source.readString();
																ti.passTrade = source.readString();
																ti.loginType = source.readInt();
																ti.defCardHash = source.readInt();
																return ti;
															}
							
															@Override
															public TradeUserInf[] newArray(int size)
															{
																return new TradeUserInf[size];
															}
														};
	
}
