/*
 * Fragment pager adapter with one page per entry of FragTabHbRecommend.TAB_TITLES. Every page is a
 * new FragRecommendGroupList built from the same arguments Bundle, so pages differ only by their
 * position-based tag and title.
 */
package com.evlavo.fund.group.recommend;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.lib.adp.AbsFragPageAdp;

public class AdpRecommendPage extends AbsFragPageAdp {
    private Context context;
    private Bundle arguments;

    public AdpRecommendPage(Context context, FragmentManager fm, Bundle arguments) {
        super(fm);
        this.context = context;
        this.arguments = arguments;
    }

    @Override
    public Fragment getItem(int position) {
        String mClssName = FragRecommendGroupList.class.getName();
        return Fragment.instantiate(context, mClssName, arguments);
    }

    @Override
    protected String getFragmentTag(int position) {
        // The modulo keeps the index inside the title array. For positions below getCount it is
        // the position itself: with 3 titles, position 1 gives title 1.
        return FragTabHbRecommend.TAB_TITLES[position % FragTabHbRecommend.TAB_TITLES.length];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return FragTabHbRecommend.TAB_TITLES[position % FragTabHbRecommend.TAB_TITLES.length];
    }

    @Override
    public int getCount() {
        return FragTabHbRecommend.TAB_TITLES.length;
    }
}
