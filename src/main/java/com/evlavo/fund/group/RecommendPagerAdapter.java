/*
 * Builds one description page for each entry of descs, on demand. createFragment packs the
 * position, name and text into the new page's arguments. getCount takes the page count from the
 * list, and getFragmentTag names each page desc plus its position.
 */
package com.evlavo.fund.group;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.lib.adapter.AbsFragPagerAdapter;

import java.util.List;

/** The recommended groups' description pages: one FragRecommendAdPage a description (its place, name and text). */
public class RecommendPagerAdapter extends AbsFragPagerAdapter {

    /**
     * The caller's list is kept, not copied, and its size is the page count.
     */
    private final List<CompositeProto.CompositeDesc> descs;

    public RecommendPagerAdapter(FragmentManager fm, List<CompositeProto.CompositeDesc> descs) {
        super(fm);
        this.descs = descs;
    }

    @Override
    public Fragment createFragment(int position) {
        CompositeProto.CompositeDesc desc = descs.get(position);
        // The values go in as fragment arguments so that the page can read them again if the
        // system recreates it.
        Bundle args = new Bundle();
        args.putInt(FragRecommendAdPage.KEY_POS, position);
        args.putString(FragRecommendAdPage.KEY_TITLE, desc.getName());
        args.putString(FragRecommendAdPage.KEY_CONTENT, desc.getDesc());
        FragRecommendAdPage page = new FragRecommendAdPage();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return descs.size();
    }

    @Override
    protected String getFragmentTag(int position) {
        // The tag depends on position alone; position 2 gives desc2.
        return "desc" + position;
    }
}
