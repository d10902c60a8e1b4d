/*
 * Builds one FragNjbYxCjylsy page per entry in pairs, under the host fragment's child fragment
 * manager. Page titles are empty and the page count is the list size.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.List;

/**
 * @description 视图页面adapter
 */

public class NjbyxCjylsyPagerAdapter extends AbsFragPageAdp {
    List<Pair> pairs;
    public NjbyxCjylsyPagerAdapter(Fragment frag, List<Pair> pairs) {
        super(frag.getChildFragmentManager());
        this.pairs = pairs;
    }

    @Override
    protected String getTitle(int pos) {
        return "";
    }

    @Override
    public Fragment createItem(int pos) {

        FragNjbYxCjylsy loopFrag = new FragNjbYxCjylsy();
        // Each page receives its pair's second value, as text, under the IT_VALUE_1 key.
        loopFrag.setArguments(BundleBuilder.build("", "IT_VALUE_1", pairs.get(pos).second.toString()));
        return loopFrag;

    }

    @Override
    public int getCount() {
        return pairs.size();
    }
}
