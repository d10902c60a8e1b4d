/*
 * Fragment that shows new funds: a banner carousel, three status tabs, a row of category tags and
 * a refreshable, pageable list. initViews creates the view model and a presenter that observes the
 * view lifecycle, builds one list adapter per tab and adds the tabs; initData then asks the
 * presenter for banners, categories and the first page. The presenter answers through the view
 * callbacks here, which stop the refresh spinners, swap list items and keep a single footer
 * reporting no data or end of list. Picking a category, or a tab once categories exist, puts the
 * current tab's adapter on the list and calls loadFirstPage.
 */
package com.evlavo.fund.newfund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.GroupAdapter;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.widget.banner.AbsBannerImgAdp;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.common.TabSearchLauncher;
import com.evlavo.fund.common.entity.AdvertInfo;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.widgets.indicator.RectangleIndicator;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshEvent;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;
import com.evlavo.lib.utils.AppLog;

import java.util.LinkedList;

/**
 * Description: 新发基金
 *
 * @see NewFundContract.NewFundPresenter
 */
public class FragNewFund extends AbsHbFrag implements PageContract.PageView, NewFundContract.NewFundView {

    /**
     * Request codes handed to the search screen; onActivityResult reacts to REQUEST_REFRESH and
     * ignores REQUEST_DETAIL.
     */
    static final int REQUEST_REFRESH = 1;
    static final int REQUEST_DETAIL = 2;

    private HbBannerLayout bannerLayout;
    private RectangleIndicator bannerIndicator;
    private TabLayout tabLayout;
    private TagLayout tagLayout;
    private RecyclerView listView;
    private SmartRefreshLayout refreshLayout;
    private PresenterNewFund presenter;
    private VMNewFund viewModel;
    private FundCategoryTagAdapter tagAdapter;
    private View emptyView;
    /**
     * Set once the page listener is on the banner pager, so repeated banner refreshes don't add it
     * again; reset whenever the views are rebuilt.
     */
    private boolean dotsInitialized = false;

    /**
     * 0. 认购中
     * 1. 认购未开始
     * 2. 认购已结束
     */
    private TypedAdapter[] adapters = new TypedAdapter[3];

    @Override
    protected int getFragLayout() {
        return R.layout.gm_frag_new_fund;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        viewModel = ViewModels.of(this, VMNewFund.class);
        presenter = new PresenterNewFund(viewModel, this);
        // The presenter receives the view lifecycle's events, which end when each view is
        // destroyed rather than when the fragment is.
        getViewLifecycleOwner().getLifecycle().addObserver(presenter);

        bannerLayout = rootView.findViewById(R.id.banner_top);
        bannerIndicator = rootView.findViewById(R.id.banner_indicator);
        dotsInitialized = false;
        tabLayout = rootView.findViewById(R.id.tab_new_fund);
        tagLayout = rootView.findViewById(R.id.tag_layout);
        listView = rootView.findViewById(R.id.list_fund);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh reloads page one and fetches categories only if none have loaded yet;
        // load-more asks for the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshListener() {

            @Override
            public void onLoadMore(RefreshEvent refreshLazy) {
                presenter.loadNextPage2();
            }

            @Override
            public void onRefresh(RefreshEvent event) {
                presenter.loadFirstPage();
                if (CollectionUtils.isEmpty(viewModel.categories)) {
                    presenter.loadCategories();
                }
            }
        });
        createAdapters();
        setupTabs();
    }

    /**
     * Builds the three list adapters in tab order (0 ongoing, 1 not started, 2 ended), all sharing
     * one view factory. Each binder gets the same presenter and view model, and the category
     * handler uses the array index to pick the adapter for the selected tab.
     */
    private void createAdapters() {
        NewFundItemFactory factory = new NewFundItemFactory();

        HBIng ing = new HBIng(presenter);
        ing.setViewModel(viewModel);
        TypedAdapter processingAdp = new TypedAdapter.AdapterBuilder<NewFund>().
                viewFactory(factory).
                binder(ing).build();

        HBNotStart notStart = new HBNotStart(presenter);
        notStart.setViewModel(viewModel);
        TypedAdapter notStartedAdp = new TypedAdapter.AdapterBuilder<NewFund>().
                viewFactory(factory).
                binder(notStart).build();

        HBEnd end = new HBEnd(presenter);
        end.setViewModel(viewModel);
        TypedAdapter endAdp = new TypedAdapter.AdapterBuilder<NewFund>().
                viewFactory(factory).
                binder(end).build();

        adapters[0] = processingAdp;
        adapters[1] = notStartedAdp;
        adapters[2] = endAdp;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadBanners();
        presenter.loadCategories();
        presenter.loadFirstPage();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.gm_menu_fund_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.gm_menu_fund_search) {
            TabSearchLauncher.openTabSearch(this, REQUEST_REFRESH, REQUEST_DETAIL, "");
            presenter.registerCollectObserver();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With no banners, both the carousel and the indicator are hidden. Otherwise the adapter is
     * replaced and the indicator appears only for two or more banners. For example, three banners
     * bind the indicator with a count of 3, hide the layout's own dots and, the first time only,
     * add the page listener.
     */
    @Override
    public void refreshBanners() {
        int bannerSize = CollectionUtils.isEmpty(viewModel.banners) ? 0 : viewModel.banners.size();
        if (bannerSize == 0) {
            bannerLayout.setVisibility(View.GONE);
            bannerIndicator.setVisibility(View.GONE);
        } else {
            bannerLayout.setAdapter(new AbsBannerImgAdp<AdvertInfo>(getContext(), viewModel.banners,
                    bannerLayout.getViewPage()) {

                @Override
                public BannerItem getBannerInfo(AdvertInfo banner) {
                    return new BannerItem(banner.picUrl, banner.urlLink, "");
                }

                @Override
                public void onItemClick(int position, AdvertInfo entity) {
                    super.onItemClick(position, entity);
                    // Tracking codes are indexed by banner position; positions beyond the array
                    // are not tracked.
                    if (position >= 0 && position < AnalyticsHelper.codeGroup71410.length) {
                        AnalyticsHelper.trackEvent(AnalyticsHelper.codeGroup71410[position]);
                    }
                }
            }, bannerSize);
            bannerLayout.setVisibility(View.VISIBLE);
            if (bannerSize <= 1) {
                bannerIndicator.setVisibility(View.GONE);
            } else {
                bannerIndicator.setVisibility(View.VISIBLE);
                bannerIndicator.bindPager(bannerLayout, bannerSize);
                if (!dotsInitialized) {
                    bannerLayout.findViewById(R.id.fl_dot).setVisibility(View.GONE);
                    bindPageChangeListener();
                    dotsInitialized = true;
                }
            }
        }
    }

    /**
     * End of paging: stop both spinners, turn off load-more and show the footer as "已加载全部" without
     * the empty image.
     */
    @Override
    public void onNoMoreData() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(false);
        showEmptyState(false);
    }

    /**
     * Nothing to list: clear the current adapter's items and show the footer in its no-data form.
     */
    @Override
    public void onEmptyResult() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(false);
        TypedAdapter curAdp = (TypedAdapter) listView.getAdapter();
        if (curAdp != null) {
            curAdp.setItems(new LinkedList<NewFund>());
        }
        showEmptyState(true);
    }

    /**
     * Works only once the list has an adapter. The footer view is inflated once and reused, and it
     * is added only when the adapter has no footer yet; after that only its text and image change.
     * noData picks between the no-data and end-of-list forms, and the 32 passed here is the same
     * value updateFooter passes to removeFooter.
     */
    protected void showEmptyState(boolean noData) {
        TypedAdapter adp = ((TypedAdapter) listView.getAdapter());
        if (adp != null) {
            if (emptyView == null) {
                emptyView = createEmptyFooter();
            }
            if (adp.getFooterCount() <= 0) {
                adp.addFooterView(32, emptyView, true);
            }
            TextView tv = emptyView.findViewById(R.id.tv_tips);
            tv.setText(noData ? "暂无数据" : "已加载全部");
            ImageView iv = emptyView.findViewById(R.id.iv_no_data);
            iv.setVisibility(noData ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A failed first page empties the list and shows the no-data footer; a failure on a later page
     * keeps the rows already loaded.
     */
    @Override
    public void onError2(WrapException e) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        HandleErrorMgr.handTradeErr(e, true);
        if (presenter.isFirstPage()) {
            TypedAdapter curAdp = (TypedAdapter) listView.getAdapter();
            if (curAdp != null) {
                curAdp.setItems(new LinkedList<NewFund>());
                showEmptyState(true);
            }
        }
    }

    /**
     * The footer is removed before the new items are set, and load-more is switched back on,
     * undoing onNoMoreData or onEmptyResult.
     */
    @Override
    public void refreshFunds() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        TypedAdapter curAdp = (TypedAdapter) listView.getAdapter();
        if (curAdp != null) {
            updateFooter();
            curAdp.setItems(viewModel.funds);
        }
        refreshLayout.setEnableLoadMore(true);
    }


    /**
     * Removes the footer that showEmptyState added, when the adapter has one.
     */
    private void updateFooter() {
        TypedAdapter curAdp = (TypedAdapter) listView.getAdapter();
        if (curAdp != null && curAdp.getFooterCount() >= 1) {
            ((GroupAdapter) curAdp).removeFooter(32, true);
        }
    }

    /**
     * Refreshes the row at index, counted after the adapter's headers.
     */
    @Override
    public void selectTab(int index) {
        TypedAdapter adapter = (TypedAdapter) listView.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(adapter.getHeaderCount() + index);
        }
    }

    @Override
    public int getSelectedTabIndex() {
        return tabLayout.getSelectedTabPosition();
    }

    private void bindPageChangeListener() {
        bannerLayout.getViewPage().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions are folded into the banner count; for example, position 7 with 3
                // banners marks dot 1. The zero check keeps the modulo from dividing by zero.
                int bannerSize = CollectionUtils.isEmpty(viewModel.banners) ? 0 : viewModel.banners.size();
                if (bannerSize <= 0) {
                    return;
                }
                bannerIndicator.onPageSelected(position % bannerSize);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * REQUEST_REFRESH tells the presenter a detail screen returned. Code 5 with RESULT_OK triggers
     * a pull-to-refresh, and code 6 with RESULT_OK resumes buying the fund stored in
     * presenter.pendingBuyCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REFRESH) {
            presenter.onDetailReturn();
        } else if (requestCode == REQUEST_DETAIL) {

        } else if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                refreshLayout.autoRefresh();
            }
        } else if (requestCode == 6) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.openBuy(presenter.pendingBuyCode);
            }
        }
    }

    /**
     * Rebuilds the category tags from the view model and replays the stored selection, which sets
     * the list adapter and loads page one.
     */
    @Override
    public void refreshCategories() {
        // Click handler: unchecks the tag at the old index and checks the new one by child
        // position; when the two indices are equal, the same view ends up checked.
        tagAdapter = new FundCategoryTagAdapter(viewModel.categories, newIndex -> {
            AppLog.logTagged(TAG, "you select:" + tabLayout.getSelectedTabPosition() + "-" + newIndex);
            int oldIndex = viewModel.selectedCategoryIndex;
            CheckedTextView onView = (CheckedTextView) tagLayout.getChildAt(oldIndex);
            CheckedTextView clickedView = (CheckedTextView) tagLayout.getChildAt(newIndex);
            onView.setChecked(false);
            clickedView.setChecked(true);
            viewModel.selectedCategoryIndex = newIndex;
            // 切换adapter
            listView.post(() -> {
                long startTime = System.currentTimeMillis();
                TypedAdapter adapter = adapters[tabLayout.getSelectedTabPosition()];
                listView.setAdapter(adapter);
                AppLog.logTagged("FragNewFund", "tab exchange, time cost:" + (System.currentTimeMillis() - startTime));
            });
            presenter.loadFirstPage();
            openFundLink(newIndex);
        });
        tagLayout.setTagAdapter(tagAdapter);
        tagLayout.refresh();
        // Replaying the click also performs the first adapter assignment for the list.
        tagAdapter.onItemClick(viewModel.selectedCategoryIndex);
    }

    /**
     * Tab order matches the adapters array. Selecting a tab maps its position to a tabType (0 to
     * 2, 1 to 1, 2 to 3). Once categories exist, it posts a click on category 0 so the new tab
     * starts from the first category and page one.
     */
    private void setupTabs() {
        String tabs[] = new String[]{"募集中", "新发预告", "募集结束"};
        for (String tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectedIndex = tab.getPosition();
                if (selectedIndex == 1) {
                    viewModel.tabType = 1;
                } else if (selectedIndex == 0) {
                    viewModel.tabType = 2;
                } else {
                    viewModel.tabType = 3;
                }
                // Before categories load there is no tag adapter, so the tab only records tabType;
                // refreshCategories applies it later.
                if (tagAdapter == null) {
                    return;
                }
                tabLayout.post(() -> tagAdapter.onItemClick(0));
                AnalyticsHelper.trackEventVarargs(tagLayout.getContext(),
                        AnalyticsHelper.codeGroup84180[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The initial tab is looked up using whatever presenter.getTabType returns as a position;
        // if no tab exists there, nothing is selected here.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(presenter.getTabType());
        if (selectedTab != null) {
            selectedTab.select();
        }
    }

    /**
     * Sends the tracking code for the chosen category from the current tab's array. Unknown tabs,
     * out-of-range indices and a detached fragment send nothing.
     */
    void openFundLink(int newIndex) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String codes[] = null;
        int tab = tabLayout.getSelectedTabPosition();
        if (tab == 0) {
            codes = AnalyticsHelper.codeGroup84510;
        } else if (tab == 1) {
            codes = AnalyticsHelper.codeGroup84610;
        } else if (tab == 2) {
            codes = AnalyticsHelper.codeGroup84710;
        }
        if (codes == null) {
            return;
        }
        if (newIndex >= 0 && newIndex < codes.length) {
            AnalyticsHelper.trackEventVarargs(context, codes[newIndex]);
        }
    }

    /**
     * Inflated with the list as parent; showEmptyState keeps the result for reuse.
     */
    private View createEmptyFooter() {
        return ItemViewInflater.inflateItem(R.layout.gm_footer_empty_new_fund, listView);
    }

}
