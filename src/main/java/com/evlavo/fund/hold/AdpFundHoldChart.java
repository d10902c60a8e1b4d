/*
 * Pager adapter with two tabs for a holding. Page 0 is an FragAccChart that receives extraValue
 * under IT_VALUE_2, which it reads as the fund code to load. Page 1 is an FragGMIncomeTab that
 * receives the source and the money-fund flag. Each getFragment call builds a new fragment from
 * its class name and arguments.
 */
package com.evlavo.fund.hold;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.archive.tendcy.gm.FragGMIncomeTab;
import com.evlavo.lib.adp.AbsFragPageAdp;

public class AdpFundHoldChart extends AbsFragPageAdp {

    private final String[] titles = {"累计收益", "收益走势"};
    private Context context;
    private boolean typeFlag;

    private int fromSource;
    private String extraValue;

    AdpFundHoldChart(Context c, FragmentManager fm, boolean isMMFund, int from) {
        super(fm);
        context = c;
        typeFlag = isMMFund;
        fromSource = from;
    }

    /**
     * Only page 0 uses this value, and it must be set before that page is created to reach the
     * fragment.
     */
    public void setExtraValue(String value) {
        this.extraValue = value;
    }

    @Override
    public Fragment getFragment(int position) {
        // IT_ID holds the page index for both pages.
        Bundle args = new Bundle();
        args.putInt("IT_ID", position);
        String clsName;
        if (position == 0) {
            clsName = FragAccChart.class.getName();
            args.putString("IT_VALUE_2", extraValue);
        } else {
            args.putInt("IT_FROM", fromSource);
            args.putBoolean("IT_TYPE", typeFlag);
            clsName = FragGMIncomeTab.class.getName();
        }
        return Fragment.instantiate(context, clsName, args);
    }

    @Override
    protected String getPageTag(int position) {
        return titles[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so the
     * pages are rebuilt with fresh arguments such as a new extraValue.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
