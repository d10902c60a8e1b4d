/*
 * Hosts three ranking pages (fund, manager and company rankings) in a ViewPager and drives them
 * from a three-button segmented control placed in the host activity's toolbar. The two controls
 * mirror each other. A radio check moves the pager, and a page change checks the matching radio.
 * setupToolbarSegment creates the radio buttons and must run before initData, which uses them to
 * restore the saved tab index. RankPagerAdapter builds each page fragment by class name, and its
 * page count and titles come from TAB_TITLES.
 */
package com.evlavo.fund.simu.rank;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.lib.adapter.AbsFragPageAdapter;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.component.widgets.SegmentedGroup;

/**
 * 私募、经理、公司排行选项卡
 *
 */
public class FragSmRankTab extends AbsHbFrag {
    /**
     * The array order fixes the page index of each title: index 0 is the first page and radioOne.
     * Its length is the pager's page count.
     */
    public static final String[] TAB_TITLES = new String[]{"私募排行", "经理排行", "公司排行"};
    /**
     * Assigned by FragSmRankTab_ViewBinding from the inflated layout.
     */
    @BindView(R.id.vp_rank) ViewPager mRankVp;
    private RadioButton radioOne;
    private RadioButton radioTwo;
    private RadioButton radioThree;
    private Toolbar toolbar;

    @Override protected int getLayoutId() {
        return R.layout.frag_sm_new_fund_rank_list;
    }

    @Override protected void initView(View contentView, Bundle savedInstanceState) {
        // Creates radioOne to radioThree, which initData later dereferences, so this call has to
        // come first.
        setupToolbarSegment();
        RankPagerAdapter rankPagerAdapter = new RankPagerAdapter(getActivity(), getChildFragmentManager());
        mRankVp.setAdapter(rankPagerAdapter);

    }

    @Override protected void initData(Bundle savedInstanceState) {

        // Bundle.getInt returns 0 when "IT_ID" is absent, so a bundle without the key opens the
        // first tab. A value outside 0–2 still goes to setCurrentItem but checks no radio here,
        // which leaves the radio checked in setupToolbarSegment.
        if (savedInstanceState != null) {//设置默认选项卡
            int anInt = savedInstanceState.getInt("IT_ID");
            mRankVp.setCurrentItem(anInt);
            if (anInt == 0) {
                radioOne.setChecked(true);
            } else if (anInt == 1) {
                radioTwo.setChecked(true);
            } else if (anInt == 2) {
                radioThree.setChecked(true);
            }
        } else {
            radioOne.setChecked(true);
        }

        // Keeps the segment in step when the user swipes. The parameter named state is the
        // selected page index.
        mRankVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageSelected(int state) {
                if (state == 0) {
                    radioOne.setChecked(true);
                } else if (state == 1) {
                    radioTwo.setChecked(true);
                } else if (state == 2) {
                    radioThree.setChecked(true);
                }
            }

            @Override public void onPageScrollStateChanged(int arg0) {

            }

            @Override public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
        });
    }


    /**
     * Adds the rank menu; onPrepareOptionsMenu then trims it for this screen.
     */
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_rank, menu);
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Assumes menu_rank contains menu_sort. findItem returns null otherwise and this line
        // would throw.
        menu.findItem(R.id.menu_sort).setVisible(false);
    }

    /**
     * Only the search item starts an action, but true is returned for every item, so no item
     * selection passes on to other handlers.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search_rank) {
            ProductRouter.openTabSearch(this, 2, 0, "");
        }
        return true;
    }

    private void setupToolbarSegment() {
        // The host activity must be an AtyEmpty, or this cast throws ClassCastException.
        toolbar = ((AtyEmpty) getActivity()).getToolbar();
        // Inflated with no parent, so the Toolbar.LayoutParams added below set its width and
        // height in the toolbar.
        View centerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_toolbar_segment_rank, null);
        SegmentedGroup segmentFundNet = (SegmentedGroup) centerView.findViewById(R.id.seg_fund_net);

        radioOne = (RadioButton) segmentFundNet.findViewById(R.id.rbt_one);
        // Each button gets the same fixed width so the three segments line up evenly.
        radioOne.setWidth(DensityUtils.dip2px(65));
        radioOne.setText(TAB_TITLES[0]);

        radioTwo = (RadioButton) segmentFundNet.findViewById(R.id.rbt_two);
        radioTwo.setWidth(DensityUtils.dip2px(65));
        radioTwo.setText(TAB_TITLES[1]);

        radioThree = (RadioButton) segmentFundNet.findViewById(R.id.rbt_three);
        radioThree.setWidth(DensityUtils.dip2px(65));
        radioThree.setText(TAB_TITLES[2]);

        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        toolbar.addView(centerView, lp);
        // Checked before the listener below is registered, so this initial check does not move the
        // pager.
        radioOne.setChecked(true);
        segmentFundNet.updateBackground();
        // Maps each radio id to its page, the reverse of the page-change listener in initData.
        segmentFundNet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbt_one) {
                    mRankVp.setCurrentItem(0);
                } else if (checkedId == R.id.rbt_two) {
                    mRankVp.setCurrentItem(1);
                } else if (checkedId == R.id.rbt_three) {
                    mRankVp.setCurrentItem(2);
                }
            }
        });
    }

    /**
     * Pages are made on demand from class names. Only position 0 receives arguments built by
     * ActivityLauncher.buildArgs.
     */
    public class RankPagerAdapter extends AbsFragPageAdapter {


        /**
         * Used only to instantiate page fragments.
         */
        private Context context;

        public RankPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        /**
         * Positions stay within 0–2 because getCount returns TAB_TITLES.length. Any other position
         * leaves name null.
         */
        @Override public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            String name = null;
            if (position == 0) {
                name = FragSmFundRankList.class.getName();
                bundle = ActivityLauncher.buildArgs("", new Object[0]);
            } else if (position == 1) {
                name = FragSmManagerRankList.class.getName();
            } else if (position == 2) {
                name = FragSmCompanyRankList.class.getName();
            }
            return Fragment.instantiate(context, name, bundle);
        }

        @Override public CharSequence getPageTitle(int position) {
            // The modulo wraps out-of-range positions. For example, position 4 gives 4 % 3 = 1,
            // which is "经理排行".
            return TAB_TITLES[position % TAB_TITLES.length];
        }

        @Override public int getCount() {
            return TAB_TITLES.length;
        }

        @Override protected String getTabTitle(int position) {
            return TAB_TITLES[position % TAB_TITLES.length];
        }
    }
}
