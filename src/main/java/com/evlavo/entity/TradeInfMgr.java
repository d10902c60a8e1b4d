/*
 * Keeps the trade module's current user and two cached request states, one for customer info and
 * one for cards, each registered in the app-wide object map under a fixed key so other code
 * reading that map shares the same objects. getUser restores the user from that map or creates an
 * empty one on first use. needUpdate* checks a state and can start a request, and update* stores
 * the result or error. A "B006" code in a request error triggers a single re-login dialog, and
 * closing that dialog logs out and trims the activity stack.
 */
package com.evlavo.entity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evlavo.aty.AtyEmpty;
import com.evlavo.aty.AtyTrade;
import com.evlavo.datalib.entity.CustCards;
import com.evlavo.datalib.entity.CustInf;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.lib.aty.AbsAty;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.frag.AbsHbFrag;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.utils.i;

import a.a.b.ct;

import java.util.ArrayList;
import java.util.HashMap;

public class TradeInfMgr
{
	// 用户最后个人信息
	private static String					KEY_TRADE_USER_CURRENT	= "KEY_TRADE_USER_CURRENT";
	private static String					KEY_TRADE_USER_INF		= "KEY_TRADE_USER_INF";
	private static String					KEY_TRADE_USER_CARDS	= "KEY_TRADE_USER_CARDS";
	private static TradeUserInf				mUser					= null;
	private static RequestState<CustInf>	mUserDto				= null;
	private static RequestState<CustCards>	mCardDto				= null;
	
	/**
	 * 退出交易模块
	 * @param isLogout 是否注销
	 * @param gotoEmpty 返回事否进入交易模块的空白页面
	 */
	public static void exitTradeModule(boolean isLogout, boolean gotoEmpty)
	{
		if (isLogout)
		{
			// Logout runs before the stack is trimmed, so cached cards and user info are cleared
			// and the logged-out user is saved.
			loginOut(true);
		}

		ArrayList<Activity> atys = AbsAty.getAtyList();
		// 从栈顶下方开始向下查找交易页面，关闭它及其下方的所有页面
		int end;
		// Scan starts one below the top, so the top activity is never examined; e.g. stack [A,
		// AtyTrade, B, C] (size 4) checks B at index 2, then finds AtyTrade at index 1, so end =
		// 1; with no AtyTrade end ends at -1 and nothing is closed.
		for (end = atys.size() - 2; end >= 0 && !(atys.get(end) instanceof AtyTrade); end--)
		{
		}
		for (int n = 0; n <= end; n++)
		{
			// Always removes index 0 because the list shifts after each removal; end + 1
			// iterations close the AtyTrade and everything below it, e.g. A and AtyTrade, leaving
			// B and C.
			atys.remove(0).finish();
		}
		// 返回空页面
		if (gotoEmpty)
		{
			int size = atys.size();
			// Only the first AtyEmpty left on the stack is used; the return stops the search
			// there.
			for (int n = 0; n < size; n++)
			{
				Activity aty = atys.get(n);
				if (aty instanceof AtyEmpty)
				{
					i.e().a(aty, 2, null, null, 0);
					return;
				}
			}
		}
	}
	
	public static CustCards getCards()
	{
		return getStateCards().mObj;
	}
	
	public static RequestState<CustCards> getStateCards()
	{
		RequestState<CustCards> state;
		if (mCardDto == null)
		{
			// Created once with 1000 * 5 * 60 = 300000 and published in the global map, so later
			// calls and other readers of KEY_TRADE_USER_CARDS get this same object.
			mCardDto = new RequestState<CustCards>(1000 * 5 * 60);
			GlobalApp.getApp().getMapObj().put(KEY_TRADE_USER_CARDS, mCardDto);
			state = mCardDto;
		}
		else
		{
			// After the first call the state is read back from the global map, not the field, so
			// whatever is stored under the key is returned.
			state = (RequestState<CustCards>) GlobalApp.getApp().getMapObj().get(KEY_TRADE_USER_CARDS);
		}
		return state;
	}
	
	public static RequestState<CustInf> getStateUserInf()
	{
		RequestState<CustInf> state;
		if (mUserDto == null)
		{
			// Same pattern as the cards state: 300000 is passed in and the object is shared
			// through the global map under KEY_TRADE_USER_INF.
			mUserDto = new RequestState<CustInf>(1000 * 5 * 60);
			GlobalApp.getApp().getMapObj().put(KEY_TRADE_USER_INF, mUserDto);
			state = mUserDto;
		}
		else
		{
			state = (RequestState<CustInf>) GlobalApp.getApp().getMapObj().get(KEY_TRADE_USER_INF);
		}
		return state;
	}
	
	public static TradeUserInf getUser()
	{
		if (mUser == null)
		{
			GlobalApp gb = GlobalApp.getApp();
			HashMap<String, Object> hm = gb.getMapObj();
			// Reuses a user already stored in the global map; otherwise an empty TradeUserInf is
			// created and stored so later lookups find it.
			if (hm.containsKey(KEY_TRADE_USER_CURRENT))
			{
				mUser = (TradeUserInf) hm.get(KEY_TRADE_USER_CURRENT);
			}
			else
			{
				mUser = new TradeUserInf(null);
				hm.put(KEY_TRADE_USER_CURRENT, mUser);
			}
		}
		return mUser;
	}
	
	public static CustInf getUserInfs()
	{
		return (CustInf) getStateUserInf().mObj;
	}
	
	public static String getUserName()
	{
		TradeUserInf ui = getUser();
		String name = ui.getName();
		// Falls back to the server customer name only when the local name is empty and the user is
		// logged in; the result can still be null or empty.
		if(StringUtils.isEmpty(name)&&ui.isLogined())
		{
			CustInf ci = getUserInfs();
			if(ci!=null)
			{
				name = ci.getCustName();
			}
		}
		return name;
	}
	
	/**
	 * 是否需要重新登录
	 */
	public static boolean ifNeedReLogin(final AbsHbFrag frag, WrapException error, boolean showDlg )
	{
		// A null error, or extras that are not a HeaderInfo, give false.
		Object obj = error==null?null:error.getExtras();
		if (obj instanceof HeaderInfo)
		{
			HeaderInfo hi = (HeaderInfo) obj;
			// "B006" in either the content code or the response code means re-login is needed;
			// true is returned even when no dialog is shown.
			if ("B006".equals(hi.getContentCode()) || "B006".equals(hi.getResponseCode()))
			{
				// mLoginDlgShow keeps at most one dialog open at a time; it is cleared only in the
				// dialog's dismiss listener.
				if(!mLoginDlgShow&&showDlg&&frag.isVisible())
				{
					mLoginDlgShow = true;
					showLoginDlg(frag);
				}
				return true;
			}
		}
		return false;
	}
	
	public static void loginOut(boolean saveLocal)
	{
		mUser = getUser();
		// Login state is read before loginOut clears it, because it decides below whether the
		// logged-out user is saved.
		boolean loginIn = mUser.isLogined();
		mUser.loginOut(saveLocal);
		// Passing null values with processing false clears both cached results.
		updateCards(null, null, false);
		updateUserInfs(null, null, false);
		if (saveLocal && loginIn)
		{
			try
			{
				mUser.save();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public static boolean needUpdateCards(boolean sendRequest)
	{
		boolean req = false;
		RequestState<CustCards> rs = getStateCards();
		// An update is needed when nothing is cached or the request state reports one is due;
		// sendRequest true also calls startRequest on it.
		if (rs.mObj == null || rs.needRequest(false))
		{
			req = true;
		}
		if (req && sendRequest)
		{
			rs.startRequest();
		}
		return req;
	}
	
	public static boolean needUpdateUserInf(boolean sendRequest)
	{
		boolean req = false;
		RequestState<CustInf> rs = getStateUserInf();
		if (rs.mObj == null || rs.needRequest(false))
		{
			req = true;
		}
		if (req && sendRequest)
		{
			rs.startRequest();
		}
		return req;
	}
	
	static boolean mLoginDlgShow = false;
	public static void showLoginDlg(final AbsHbFrag frag)
	{
		AlertDialog dlg = new AlertDialog.Builder(frag.getSherlockActivity())
				.setTitle("重新登录")
				.setMessage("系统要求重新登录，现在去登录.")
				.setPositiveButton("确定", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						i.a(frag, AtyTrade.class, ct.class.getName(), 
								i.a("登录", "IT_FROM", ct.a_6), 0);
					}
				}).setNegativeButton(android.R.string.cancel, null).create();
		// The dismiss listener runs whenever the dialog closes, after either button, so even
		// choosing to log in still logs out and trims the stack without going to the empty page.
		dlg.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				mLoginDlgShow = false;
				exitTradeModule(true , false);
			}
		});
		dlg.show();
	}
	
	/**
	 * Single entry for storing the cards result; loginOut calls it with nulls to clear it.
	 */
	public static void updateCards(CustCards dto, WrapException error, boolean processing)
	{
		getStateCards().setResult(dto, error, processing);
	}
	
	public static void updateUserInfs(CustInf dto, WrapException error, boolean processing)
	{
		getStateUserInf().setResult(dto, error, processing);
	}
}
