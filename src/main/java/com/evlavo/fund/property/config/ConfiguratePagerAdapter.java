/*
 * Supplies a fixed two-page fragment adapter. The constructor builds a suggestion fragment and a
 * recommendation fragment and hands each the same pager. Index lookups then serve both fragments
 * and titles from parallel containers.
 */
package com.evlavo.fund.property.config;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.property.config.configuraterecommend.FragConfigurateRecommendConfig;
import com.evlavo.fund.property.config.suggest.FragConfigSuggestion;
import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.ArrayList;
import java.util.List;

public class ConfiguratePagerAdapter extends AbsFragPageAdp {
    /**
     * The length of this array drives getCount, so it must stay the same size as the fragments
     * list; an index past either container throws.
     */
    private static final String[] titles = { "配置配置季报", "为您推荐" };
    private List<Fragment> fragments;

    public List<Fragment> getFragments() {
        return fragments;
    }

    public ConfiguratePagerAdapter(FragmentManager fm, CustomViewPager viewPager) {
        super(fm);
        // Each page gets the shared pager before it is added. The order of adding puts suggestion
        // at index 0 and recommendation at index 1, matching the titles order.
        FragConfigSuggestion fragConfigSuggestion = new FragConfigSuggestion();
        fragConfigSuggestion.setViewPager(viewPager);
        FragConfigurateRecommendConfig fragRecommendConfig = new FragConfigurateRecommendConfig();
        fragRecommendConfig.setViewPager(viewPager);

        fragments = new ArrayList<>();
        fragments.add(fragConfigSuggestion);
        fragments.add(fragRecommendConfig);
    }

    @Override
    public Fragment getFragment(int i) {
        return fragments.get(i);
    }

    @Override
    protected String getTitleText(int i) {
        return titles[i];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
