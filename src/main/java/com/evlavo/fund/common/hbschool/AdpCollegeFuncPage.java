/*
 * Pager adapter that creates one FragCollegeFuncItem per page, with the page count fixed by the
 * caller.
 */
package com.evlavo.fund.common.hbschool;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.compont.GlobalApp;

public class AdpCollegeFuncPage extends AbsFragPageAdp{

	private Bundle args;
	private int count;
	public AdpCollegeFuncPage(FragmentManager fm ,Bundle bundle,int count) {
		super(fm);
		this.args = bundle;
		this.count = count;
	}

	@Override
	public Fragment getItem(int itemId) {
		Bundle bundle = new Bundle();
		// Each page gets its own index under IT_ID and the same shared bundle under IT_ENTITY;
		// FragCollegeFuncItem uses the index to pick its topic group and reads the topic bytes
		// from that bundle.
		bundle.putInt("IT_ID", itemId);
		bundle.putBundle("IT_ENTITY",args);
		return Fragment.instantiate(GlobalApp.getApp(), FragCollegeFuncItem.class.getName(), bundle);
	}


	@Override
	public int getCount() {
		return count;
	}

	@Override
	protected String getPageName(int itemId) {
		return "";
	}

}
