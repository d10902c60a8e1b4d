/*
 * Feeds a ViewPager one FragSmTopRankList page per tab item, titled by the item's type name.
 * createFragment hands each page its position and matching item in a Bundle. getCount treats a
 * null or empty list as zero pages, and both title methods fall back to an empty string.
 */
package com.evlavo.fund.simu.rank;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.entity.SmTopRankTabItem;
import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class AdpSmTopRankPager extends AbsFragPageAdp {
	List<SmTopRankTabItem> tabItems;

	public AdpSmTopRankPager(FragmentManager fm, List<SmTopRankTabItem> tabItems) {
		super(fm);
		this.tabItems = tabItems;
	}

	@Override
	public Fragment createFragment(int position) {
		Bundle bundle = new Bundle();
		// Each page gets its index as IT_ID and its tab item as IT_ENTITY; with a null list the
		// entity is null. Fragment.instantiate builds the page by class name, so FragSmTopRankList
		// needs a public no-argument constructor.
		bundle.putInt("IT_ID", position);
		SmTopRankTabItem rankTabItem = tabItems != null ? tabItems.get(position) : null;
		bundle.putParcelable("IT_ENTITY", rankTabItem);
		return Fragment.instantiate(GlobalApp.getApp(), FragSmTopRankList.class.getName(), bundle);
	}

	@Override
	protected String getTabTitle(int position) {
		// An empty string is returned when the list is null or the name is empty.
		if(tabItems != null && !StringUtils.isEmpty(tabItems.get(position).getZtTypeName())){
			return tabItems.get(position).getZtTypeName();
		}else{
			return "";
		}
	}

	@Override
	public int getCount() {
		// Zero pages for a null or empty list, so createFragment is never asked for a position.
		return FormatUtils.isEmpty(tabItems) ? 0 : tabItems.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Also returns an empty string when the item at this position is null.
		if(!FormatUtils.isEmpty(tabItems) && tabItems.get(position) != null &&  !StringUtils.isEmpty(tabItems.get(position).getZtTypeName())){
			return tabItems.get(position).getZtTypeName();
		}else{
			return "";
		}
	}
}
