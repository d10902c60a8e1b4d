/*
 * Provides one pager page per second-level entry under a single first-level entry. Each page is a
 * FragRecommendFundTwoLevelChildren whose arguments carry both the parent's position and its own.
 * Page count, page names and titles all come from the same list. The list is stored as given and
 * not copied.
 */
package com.evlavo.fund.recommend.adp;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.recommend.FragRecommendFundTwoLevelChildren;
import com.evlavo.fund.recommend.model.RecommendFundType.RecommendFundTwoLevel;
import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.List;

public class AdpRecommendFundTwoLevelViewPager extends AbsFragPageAdp {

    private Context context;
    /**
     * The first-level position that owns this pager; it is passed unchanged to every child page,
     * so a page can find both of its levels.
     */
    private int parentPosition;
    private List<RecommendFundTwoLevel> levels;

    public AdpRecommendFundTwoLevelViewPager(Context context, FragmentManager fm, int parentPosition, List<RecommendFundTwoLevel> levels) {
        super(fm);
        this.context = context;
        this.parentPosition = parentPosition;
        this.levels = levels;
    }


    @Override
    public Fragment createFragment(int position) {

        Bundle b = new Bundle();
        // The parent position goes under "IT_VALUE_1" and this page's position under "IT_VALUE_2".
        // The child fragment reads its arguments under these keys.
        b.putInt("IT_VALUE_1", parentPosition);
        b.putInt("IT_VALUE_2", position);

        return Fragment.instantiate(context, FragRecommendFundTwoLevelChildren.class.getName(), b);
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
