/*
 * Builds the fund selection screen. After the layout views are found, it creates the icon,
 * recommendation and ranking modules against the shared view model and observes two banner
 * LiveData values, while initData starts a presenter that loads the page. Each banner observer
 * hides its container when there are no items and binds a carousel adapter through bindBanner. It
 * shows a page indicator only for two or more items, keeping it in step with the pager. The
 * options menu opens search and a click on the recommend section opens the recommended fund list,
 * and both log analytics events.
 */
package com.evlavo.fund.choose;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.R;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.widget.banner.AbsBannerImgAdp;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.common.TabSearchLauncher;
import com.evlavo.fund.main.model.HomeBanner;
import com.evlavo.fund.widgets.indicator.RectangleIndicator;
import com.evlavo.lib.utils.DensityUtils;

public class FragFundChoose extends AbsHbFrag implements FundChooseContract.ViewModelProvider2 {

    private RecyclerView entryList;
    private LinearLayout rankLayout;
    private HbBannerLayout topBanner;
    private HbBannerLayout banner;
    private RectangleIndicator indicator;
    private RectangleIndicator topIndicator;
    private FundChooseContract.Presenter presenter;
    private LinearLayout recommendLayout;
    private View topBannerContainer;
    @Override
    protected int getLayoutId() {
        return R.layout.gm_frag_fund_choose;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        entryList = root.findViewById(R.id.entry_list);
        recommendLayout = root.findViewById(R.id.ll_recommend);
        banner = root.findViewById(R.id.banner);
        rankLayout = root.findViewById(R.id.ll_rank);
        topBanner = root.findViewById(R.id.top_banner);
        topIndicator = root.findViewById(R.id.top_indicator);
        indicator = root.findViewById(R.id.indicator);
        topBannerContainer = root.findViewById(R.id.fl_top_banner);
        // The top banner's pager is forced to full width and a 45dp height; -1 is MATCH_PARENT.
        topBanner.findViewById(R.id.vp_banner).setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtils.dp2px(45.0F)));
        observeData();
    }

    private void observeData() {
        VMFundChoose viewModel = this.getViewModel();
        // The modules are not stored in fields: each registers itself as a lifecycle observer in
        // its constructor and sets up its own data observation through its root view.
        new ModuleEntryList(entryList, viewModel);
        ModuleRecommend recommend = new ModuleRecommend(recommendLayout, viewModel);
        recommend.setTitle("推荐基金");
        recommend.setMoreVisible(true);
        ModuleRank rank = new ModuleRank(rankLayout, viewModel);
        rank.setTitle("基金排行榜");
        rank.setMoreVisible(false);

        // banner1 feeds the top carousel inside topBannerContainer; banner2 below feeds the middle
        // one.
        viewModel.banner1.observe(this, homeBanner -> {
            if (homeBanner == null || CollectionUtils.isEmpty(homeBanner.dataList)) {
                topBannerContainer.setVisibility(View.GONE);
                return;
            } else {
                topBannerContainer.setVisibility(View.VISIBLE);
            }
            bindBanner(topBanner, homeBanner);
            if (homeBanner.dataList == null || homeBanner.dataList.size() <= 1) {
                topIndicator.setVisibility(View.GONE);
                return;
            }
            topIndicator.setVisibility(View.VISIBLE);
            topIndicator.bindPager((ViewGroup) getRootView(),homeBanner.dataList.size());
            topBanner.getViewPage().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The pager position is reduced modulo the item count before it reaches the
                    // indicator, so with 3 items a position of 7 passes 7 % 3 = 1.
                    topIndicator.onPageSelected(position%homeBanner.dataList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        });
        // Same flow as the top banner, but using banner, indicator and the codeGroup71110 tracking
        // branch in bindBanner.
        viewModel.banner2.observe(this, homeBanner -> {
            if (homeBanner == null || CollectionUtils.isEmpty(homeBanner.dataList)) {
                banner.setVisibility(View.GONE);
                return;
            } else {
                banner.setVisibility(View.VISIBLE);
            }
            bindBanner(banner, homeBanner);
            if (homeBanner.dataList == null || homeBanner.dataList.size() <= 1) {
                indicator.setVisibility(View.GONE);
                return;
            }
            indicator.setVisibility(View.VISIBLE);
            indicator.bindPager((ViewGroup) getRootView(),homeBanner.dataList.size());
            banner.getViewPage().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    indicator.onPageSelected(position%homeBanner.dataList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // attachView precedes loadData so the presenter has its view when loading starts.
        presenter = new FundChoosePresenter();
        presenter.attachView(this);
        presenter.loadData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.gm_menu_fund_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.gm_menu_fund_search) {
            TabSearchLauncher.openTabSearch(this, 1, 0, "");
            AnalyticsHelper.trackEvent("71010");
        }
        // The selection still goes to super and its result is returned, so this handler does not
        // consume the item itself.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.ll_recommend) {
            openRecommend();
        }
        // Every click, including the recommend one, is still passed to the superclass handler.
        return super.onXmlBtClick(v);
    }

    private void openRecommend() {
        AnalyticsHelper.trackEventVarargs(getContext(), "84110", new String[0]);
        // The launched screen gets a bundle built with its title and no extra arguments.
        RouterHelper.launchFrag(this, "/gm/FragRecommendFund", BundleBuilder.create("推荐基金", new Object[0]));
    }

    @Override
    public VMFundChoose getViewModel() {
        // Looked up on each call instead of being cached in a field; the modules receive it once
        // in observeData.
        return ViewModels.get(this, VMFundChoose.class);
    }


    /**
     * 绑定轮播图数据
     */
    private void bindBanner(HbBannerLayout layout, HomeBanner homeBanner) {
        // A null banner, null list or empty list hides this layout and leaves any previous adapter
        // in place.
        if (homeBanner == null || homeBanner.dataList == null || homeBanner.dataList.size() <= 0) {
            layout.setVisibility(View.GONE);
            return;
        }

        layout.setVisibility(View.VISIBLE);
        // The pager given to the adapter is the one of the banner being bound.
        layout.setAdapter(new AbsBannerImgAdp<HomeBanner.Banner>(getContext(), homeBanner.dataList, layout.getViewPage(),
                false, true, 0) {

            @Override
            public BannerItem getBannerInfo(HomeBanner.Banner data) {
                // Each banner entry maps its picUrl and urlLink to a BannerItem with an empty
                // third value.
                return new BannerItem(data.picUrl, data.urlLink, "");
            }

            @Override
            public void onItemClick(int index, HomeBanner.Banner bannerData) {
                // Default click handling runs first. The analytics code is then picked by which
                // layout owns this adapter: topBanner uses codeGroup71040 and the middle banner
                // uses codeGroup71110. An index past the group's length logs nothing.
                super.onItemClick(index, bannerData);
                if (layout == topBanner) {
                    if (index < AnalyticsHelper.codeGroup71040.length) {
                        AnalyticsHelper.trackEvent(AnalyticsHelper.codeGroup71040[index]);
                    }
                } else if (index < AnalyticsHelper.codeGroup71110.length) {
                    AnalyticsHelper.trackEvent(AnalyticsHelper.codeGroup71110[index]);
                }
            }
        }, homeBanner.dataList.size());
        // The layout's own dot view is hidden; position is shown by the separate
        // RectangleIndicator set up in observeData, which stays hidden for single-item banners.
        layout.findViewById(R.id.fl_dot).setVisibility(View.GONE);
    }
}
