/*
 * Runs the private-fund ranking screen. A segmented control is placed in the host activity's
 * toolbar above a four-page ViewPager, and the two are kept in step: checking a segment selects
 * its page, and selecting a page checks its segment. Each page fragment is tagged with its tab
 * title, so the parent can look up the live child by that title. It reads the child's filter and
 * header state to drive a floating location bar, and it forwards taps on that bar to the child.
 * The bar slides in or out with a translation animation.
 */
package com.evlavo.fund.simu.rank;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.dialog.QuestionnaireManager;
import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.ViewUtils;

public class FragSmRankParentTab extends AbsHbFrag {
    /**
     * Order matters here. Index i is page i, the label of segment i, and the fragment tag used by
     * findFragmentByTag. Adding a tab means changing this array, createFragment, both radio
     * mappings and the page branches together.
     */
    public static final String[] tabTitles = new String[]{"TOP榜", "产品", "经理", "公司"};

    @BindView(R.id.vp_rank)
    ViewPager mRankVp;
    @BindView(R.id.lay_location)
    View mLayLocatoin;
    @BindView(R.id.tv_input)
    TextView mTvLocatoin;
    /**
     * These are created in initToolbarTabs, not by binding, so they stay null until initViews has
     * run. initArgs and the page listener depend on that order.
     */
    private RadioButton radioOne;
    private RadioButton radioTwo;
    private RadioButton radioThree;
    private RadioButton radioFour;


    /**
     * Index of the selected page, starting at 0 and updated only in onPageSelected. onXmlBtClick
     * uses it to pick which child to act on.
     */
    private int currentPage;
    /**
     * Kept so that a running slide can be cancelled before a new one starts.
     */
    private ObjectAnimator locationAnimator;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_sm_new_fund_rank_list;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        ((AtyEmpty) getActivity()).headerView.setVisibility(View.GONE);
        initToolbarTabs();
        AdpFragPage adpFragPage = new AdpFragPage(getActivity(), getChildFragmentManager());
        mRankVp.setAdapter(adpFragPage);
        // A limit of 4 covers every other page of the four. Each child therefore stays attached,
        // and findFragmentByTag keeps finding it after the user moves away.
        mRankVp.setOffscreenPageLimit(4);
        // Rounded 5dp background. setAlpha(40) out of 255 leaves it mostly transparent.
        GradientDrawable locationBg = new ShapeCreator().setCornerRadius(DensityUtils.dip2px(5.f)).setColor(0xff3c67a8).build();
        locationBg.setAlpha(40);
        mLayLocatoin.setBackground(locationBg);
        mRankVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The bar is hidden on every change first. Page 0, and any page whose child is not
                // yet created, therefore end with no bar.
                ViewUtils.setVisibilityIfChanged(mLayLocatoin, View.GONE);
                if (position == 0) {
                    radioOne.setChecked(true);
                } else if (position == 1) {
                    radioTwo.setChecked(true);
                    mTvLocatoin.setHint("输入产品，快速定位");
                    // The lookup by title works because getFragmentTag returns the same title. It
                    // is null until the pager has created this page.
                    FragSmFundRankList fragSmFundRankList = (FragSmFundRankList) getChildFragmentManager().findFragmentByTag(tabTitles[currentPage]);
                    if (fragSmFundRankList != null) {
                        ViewUtils.setVisibilityIfChanged(mLayLocatoin, fragSmFundRankList.isFilterReset() ? View.VISIBLE : View.GONE);
                        // The header check picks the slide. If the header is shown, the bar slides
                        // back to translationY 0; otherwise it slides down by its own height.
                        if (fragSmFundRankList.isHeaderShown()) {
                            mTvLocatoin.setHint("输入产品，快速定位");
                            animateLocation(0);
                        } else {
                            animateLocation(1);
                        }
                    }
                } else if (position == 2) {
                    radioThree.setChecked(true);
                    mTvLocatoin.setHint("输入经理，快速定位");
                    FragSmManagerRankList fragSmManagerRankList = (FragSmManagerRankList) getChildFragmentManager().findFragmentByTag(tabTitles[currentPage]);
                    if (fragSmManagerRankList != null) {
                        ViewUtils.setVisibilityIfChanged(mLayLocatoin, fragSmManagerRankList.isFilterReset() ? View.VISIBLE : View.GONE);
                        if (fragSmManagerRankList.isHeaderShown()) {
                            mTvLocatoin.setHint("输入经理，快速定位");
                            animateLocation(0);
                        } else {
                            animateLocation(1);
                        }
                    }
                } else if (position == 3) {
                    radioFour.setChecked(true);
                    mTvLocatoin.setHint("输入公司，快速定位");
                    FragSmCompanyRankList fragSmCompanyRankList = (FragSmCompanyRankList) getChildFragmentManager().findFragmentByTag(tabTitles[currentPage]);
                    if (fragSmCompanyRankList != null) {
                        // The company list is checked through isDefault and isTabVisible instead
                        // of isFilterReset and isHeaderShown.
                        ViewUtils.setVisibilityIfChanged(mLayLocatoin, fragSmCompanyRankList.isDefault() ? View.VISIBLE : View.GONE);
                        if (fragSmCompanyRankList.isTabVisible()) {
                            mTvLocatoin.setHint("输入公司，快速定位");
                            animateLocation(0);
                        } else {
                            animateLocation(1);
                        }
                    }
                }
                // Page 0 is not reported here; see trackPage.
                trackPage(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        QuestionnaireManager.INSTANCE.showDialog(getChildFragmentManager(), "3");

    }

    @Override
    protected void initArgs(Bundle bundle) {
        //根据传过来的值，选择viewpager
        if (bundle != null) {
            // getInt returns 0 when IT_ID is absent, which lands on the first page. Values outside
            // 0..3 check no radio.
            int index = bundle.getInt("IT_ID");
            // Checking the matching radio below fires the group listener, which calls
            // setCurrentItem again with the same index.
            mRankVp.setCurrentItem(index);
            if (index == 0) {
                radioOne.setChecked(true);
            } else if (index == 1) {
                radioTwo.setChecked(true);
            } else if (index == 2) {
                radioThree.setChecked(true);
            } else if (index == 3) {
                radioFour.setChecked(true);
            }
        } else {
            // With no arguments the first segment stays checked, as initToolbarTabs already set
            // it.
            radioOne.setChecked(true);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_rank, menu);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem menuSort = menu.findItem(R.id.menu_sort);
        // The sort entry is inflated from menu_rank but hidden on this screen.
        menuSort.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search_rank) {
            ProductRouter.openTabSearch(this, 2, 0, "");
        }
        // Returns true for every item, including ones other than search, so each selection counts
        // as handled here.
        return true;
    }


    private void initToolbarTabs() {
        Toolbar tb = ((AtyEmpty) getActivity()).getToolbar();
        // Inflated without a parent, so its layout comes from the Toolbar.LayoutParams built
        // below.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_toolbar_segment_rank, null);
        SegmentedGroup segmentedGroup = (SegmentedGroup) contentView.findViewById(R.id.seg_fund_net);
        radioOne = segmentedGroup.findViewById(R.id.rbt_one);
        radioOne.setWidth(DensityUtils.dip2px(55f));
        radioOne.setText(tabTitles[0]);
        radioTwo = segmentedGroup.findViewById(R.id.rbt_two);
        radioTwo.setWidth(DensityUtils.dip2px(55f));
        radioTwo.setText(tabTitles[1]);
        radioThree = segmentedGroup.findViewById(R.id.rbt_three);
        radioThree.setWidth(DensityUtils.dip2px(55f));
        radioThree.setText(tabTitles[2]);
        radioFour = segmentedGroup.findViewById(R.id.rbt_four);
        radioFour.setWidth(DensityUtils.dip2px(55f));
        radioFour.setText(tabTitles[3]);

        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                Toolbar.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        tb.addView(contentView, params);
        // Checked before the listener is attached, so this first check moves no page.
        radioOne.setChecked(true);
        segmentedGroup.updateBackground();
        // Handles the segment-to-page direction of the sync; the reverse is in onPageSelected. The
        // two listeners do not loop: setCurrentItem on the page already shown triggers no
        // onPageSelected, and setChecked on an already checked button fires no change.
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbt_one) {
                    mRankVp.setCurrentItem(0);
                } else if (checkedId == R.id.rbt_two) {
                    mRankVp.setCurrentItem(1);
                } else if (checkedId == R.id.rbt_three) {
                    mRankVp.setCurrentItem(2);
                } else if (checkedId == R.id.rbt_four) {
                    mRankVp.setCurrentItem(3);
                }
            }
        });

    }

    /**
     * Positions 1 to 3 report the list fragment names as page names. Position 0 reports nothing
     * here, because FragTabSmTopRankChild tracks its own inner tabs.
     */
    private void trackPage(int tabPosition) {
        switch (tabPosition) {
            case 0:
                break;
            case 1:
                AnalyticsHelper.trackPage(getActivity(), "FragSmFundRankList");
                break;
            case 2:
                AnalyticsHelper.trackPage(getActivity(), "FragSmManagerRankList");
                break;
            case 3:
                AnalyticsHelper.trackPage(getActivity(), "FragSmCompanyRankList");
                break;
        }
    }


    /**
     * Builds each page by class name. getFragmentTag gives each page its title from tabTitles,
     * which the title lookups in this fragment rely on.
     */
    public class AdpFragPage extends AbsFragPageAdp {
        private Context context;

        public AdpFragPage(Context cxt, FragmentManager fm) {
            super(fm);
            context = cxt;
        }

        @Override
        public Fragment createFragment(int position) {
            Bundle bundle = new Bundle();
            String fragName = null;
            if (position == 0) {
                fragName = FragTabSmTopRankChild.class.getName();
            } else if (position == 1) {
                // Only page 1 gets arguments from BundleBuilder; the other pages get an empty
                // Bundle.
                bundle = BundleBuilder.build("", new Object[0]);
                fragName = FragSmFundRankList.class.getName();
            } else if (position == 2) {
                fragName = FragSmManagerRankList.class.getName();
            } else if (position == 3) {
                fragName = FragSmCompanyRankList.class.getName();
            }
            return Fragment.instantiate(context, fragName, bundle);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        protected String getFragmentTag(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Taps on the location bar act on the current page's child. Pages 1 and 2 reload their
        // data, page 3 opens its search, and page 0 does nothing. Any exception, such as a failed
        // cast, is printed and swallowed, and the click always goes on to super.
        if (v.getId() == R.id.lay_location) {
            try {
                if (currentPage == 1) {
                    FragSmFundRankList fragSmFundRankList = (FragSmFundRankList) getChildFragmentManager().findFragmentByTag(tabTitles[currentPage]);
                    if (fragSmFundRankList != null) {
                        fragSmFundRankList.refreshData();
                    }
                } else if (currentPage == 2) {
                    FragSmManagerRankList fragSmManagerRankList = (FragSmManagerRankList) getChildFragmentManager().findFragmentByTag(tabTitles[currentPage]);
                    if (fragSmManagerRankList != null) {
                        fragSmManagerRankList.refreshData();
                    }
                } else if (currentPage == 3) {
                    FragSmCompanyRankList fragSmCompanyRankList = (FragSmCompanyRankList) getChildFragmentManager().findFragmentByTag(tabTitles[currentPage]);
                    if (fragSmCompanyRankList != null) {
                        fragSmCompanyRankList.openSearch();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onXmlBtClick(v);
    }

    /**
     * A value of 0 slides the bar back to translationY 0, and 1 slides it down by its own height.
     * Both start from the current translation, so a cancelled slide carries on from where it
     * stopped. getHeight is 0 before layout, so a hide request at that point moves nothing.
     */
    public void animateLocation(int showHide) {
        if (locationAnimator != null && locationAnimator.isRunning()) {
            locationAnimator.cancel();
        }
        if (showHide == 0) {
            //显示
            locationAnimator = ObjectAnimator.ofFloat(mLayLocatoin, "translationY",
                    mLayLocatoin.getTranslationY(), 0f);

        } else if (showHide == 1) {
            locationAnimator = ObjectAnimator
                    .ofFloat(mLayLocatoin, "translationY", mLayLocatoin.getTranslationY(), mLayLocatoin.getHeight());
        }
        if (null != locationAnimator) {
            locationAnimator.start();
        }
    }

    public boolean isLazyLoad() {
        return false;
    }
}
