/*
 * Pager adapter for the four detail tabs: fund archive, people's views, key materials and Q&A. The
 * constructor builds one fragment per tab, gives each the same argument bundle and the hosting
 * CustomViewPager, and stores them in title order. Each position indexes both the fragment list
 * and pageTitles.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.simu.archive.FragKeyMaterials;
import com.evlavo.fund.simu.archive.FragSmArchiveChild;
import com.evlavo.fund.simu.archive.question.FragFundQuestionList;
import com.evlavo.fund.simu.archive.relative.FragSmFundArticle;
import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.ArrayList;
import java.util.List;

public class AdpSMDetailPager extends AbsFragPageAdp {

    /**
     * The count, titles and tags all come from this array, so its order and length must match the
     * fragments list built in the constructor.
     */
    public static String[] pageTitles = { "基金档案", "人物观点", "重点材料","问答区"};
    private List<Fragment> fragments;

    public List<Fragment> getFragments() {
        return fragments;
    }

    public AdpSMDetailPager(FragmentManager fm, Bundle bundle,CustomViewPager customViewPager) {
        super(fm);
        FragSmArchiveChild fragmentArchiveChild = new FragSmArchiveChild();
        fragmentArchiveChild.setViewPager(customViewPager);
        fragmentArchiveChild.setArguments(bundle);

        FragSmFundArticle fragSmFundArticle = new FragSmFundArticle();
        fragSmFundArticle.setViewPager(customViewPager);
        fragSmFundArticle.setArguments(bundle);

        FragKeyMaterials fragKeyMaterials = new FragKeyMaterials();
        fragKeyMaterials.setViewPager(customViewPager);
        fragKeyMaterials.setArguments(bundle);

        FragFundQuestionList fragFundQuestions = new FragFundQuestionList();
        fragFundQuestions.setViewPager(customViewPager);
        fragFundQuestions.setArguments(bundle);

        // The add order here is the position order that getFragment uses.
        fragments = new ArrayList<>();
        fragments.add(fragmentArchiveChild);
        fragments.add(fragSmFundArticle);
        fragments.add(fragKeyMaterials);
        fragments.add(fragFundQuestions);
    }

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }



    /**
     * Tags reuse the title text, so the titles must stay distinct to keep the tags unique.
     */
    @Override
    protected String getFragmentTag(int position) {
        return pageTitles[position];
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }
}
