/*
 * Provides one pager page per first-level recommend fund entry. The list's size sets the page
 * count, and each entry's name is both the page name and the title. Each page is a
 * FragRecommendFundTwoLevelViewPager that gets its own position under "IT_ID". The list is stored
 * as given and not copied, so later changes to it change the pages.
 */
package com.evlavo.fund.recommend.adp;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.recommend.FragRecommendFundTwoLevelViewPager;
import com.evlavo.fund.recommend.model.RecommendFundType.RecommendFundOneLevel;
import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.List;

public class AdpRecommendFundOneLevelViewPager extends AbsFragPageAdp {

    private Context context;
    /**
     * Indexed directly by position, so every position the pager asks for must be below
     * levels.size().
     */
    private List<RecommendFundOneLevel> levels;

    public AdpRecommendFundOneLevelViewPager(Context context, FragmentManager fm, List<RecommendFundOneLevel> levels) {
        super(fm);
        this.context = context;
        this.levels = levels;
    }

    @Override
    public Fragment createFragment(int position) {

        Bundle b = new Bundle();
        b.putInt("IT_ID", position);

        // Fragment.instantiate creates the fragment by class name through its no-argument
        // constructor and sets the bundle as its arguments.
        return Fragment.instantiate(context, FragRecommendFundTwoLevelViewPager.class.getName(), b);
    }

    @Override
    protected String getPageName(int position) {
        return levels.get(position).name;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return levels.get(position).name;
    }

    @Override
    public int getCount() {
        return levels.size();
    }
}
