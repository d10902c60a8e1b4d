/*
 * Supplies the two pages of a view pager: position 0 builds a FragHistoryNetworthList and any
 * other position a FragDividendSplit, both from the same argument bundle, while page titles and
 * fragment tags come from TITLES.
 */
package com.evlavo.fund.archive.historynav;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.lib.adp.AbsFragPageAdp;

public class AdpNetworthViewPager extends AbsFragPageAdp {

  static final String[] TITLES = new String[] { "历史净值", "分红分拆" };

  private Context context;
  private Bundle args;

  public AdpNetworthViewPager(Context context, FragmentManager fm, Bundle args) {
    super(fm);
    this.context = context;
    this.args = args;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // The modulo keeps any position inside the two-entry array, so title and tag lookups stay in
    // range and always agree.
    return TITLES[position % TITLES.length];
  }

  @Override
  public int getCount() {
    return TITLES.length;
  }

  @Override
  protected String getFragmentTag(int position) {
    return TITLES[position % TITLES.length];
  }

  @Override
  public Fragment createFragment(int position) {
    String clsName =
        position == 0 ? FragHistoryNetworthList.class.getName() : FragDividendSplit.class.getName();
    Fragment fragment = Fragment.instantiate(context, clsName, args);
    return fragment;
  }
}
