/*
 * Renders one home-screen reading block as a row of tabs over a pager, with one tab and one page
 * per reading entry. Each bind goes through showDiffStyle: it reorders the entries into
 * readingDataList and builds a page view for each one. It then installs those pages in a new pager
 * adapter, lets setupWithViewPager create the tabs, styles each tab and picks the starting page.
 * readingDataList, tabViews and the tab indexes stay aligned, so index i means the same entry in
 * all three. TabListener and the page listener are kept across binds and re-attached each time,
 * and both the starting-page logic and the page listener read and write currentPosition.
 */
package com.evlavo.fund.main.recyclewhold;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.choose.RoundShadowDrawable;
import com.evlavo.fund.main.adp.ReadingCommonRecyclerAdapter;
import com.evlavo.fund.main.adp.ReadingTabCommonAdapter;
import com.evlavo.fund.main.adp.ReadingViewPagerAdapter;
import com.evlavo.fund.main.model.HomeReading;
import com.evlavo.fund.main.mvp.FundHomeContract;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-精选小分类
 */
public class HolderHomeReadingStyleTab extends HolderHomeReading<HolderHomeReadingStyleTab> {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public CustomViewPager viewPager;
    /**
     * Page views in readingDataList order; replaced on every bind.
     */
    List<View> tabViews=new ArrayList<>();
    /**
     * Entries after sorting; tab position i and page position i both refer to element i.
     */
    List<HomeReading.ReadingData> readingDataList=new ArrayList<>();
    FundHomeContract.FundHomeController homeContract;
    HomeReading homeReading;
    TabListener tabListener;
    ViewPager.SimpleOnPageChangeListener pageChangeListener;
    /**
     * Last page counted for analytics; it is set before programmatic page changes so those changes
     * emit no page event.
     */
    int currentPosition=0;

    public HolderHomeReadingStyleTab(View itemView, FundHomeContract.FundHomeController homeContract) {
        super(itemView);
        this.homeContract=homeContract;
    }

    @Override
    @ExceptionAnnotation
    protected void showDiffStyle(HomeReading homeReading) {
        // Returns without touching any view when the fund tab or its context is missing or there
        // are no entries, so the previous content stays on screen.
        if (homeContract.getFundTab()==null|| homeContract.getFundTab().getContext()==null||homeReading==null|| CollectionUtils.isEmpty(homeReading.dataList)){
            return;
        }
        this.homeReading=homeReading;
        if(tabListener==null){
            tabListener=new TabListener();
        }
        // The listener is detached before the tabs are cleared and re-added only at the end of
        // renderShowTab, so rebuilding and restyling the tabs does not go through it.
        tabLayout.removeOnTabSelectedListener(tabListener);
        tabLayout.removeAllTabs();
        // Order matters: the pages must exist before the adapter is set, and setupWithViewPager in
        // renderShowViewPager creates the tabs that renderShowTab then styles.
        sortReadingDataList();
        setPagerViewList();
        renderShowViewPager(tabViews);
        renderShowTab();
    }

    @ExceptionAnnotation
    private void sortReadingDataList() {
        readingDataList=new ArrayList<>();
        if (isExistCeo(homeReading)){
            for (HomeReading.ReadingData readingData0 : homeReading.dataList) {
                if (readingData0.isShowCEO()){
                    readingDataList.add(readingData0);
                }
            }
        }
        for (HomeReading.ReadingData readingData : homeReading.dataList) {
            if (!readingData.isShowCEO()){
                readingDataList.add(readingData);
            }
        }
    }

    @ExceptionAnnotation
    private void setPagerViewList() {
        tabViews=new ArrayList<>();
        LayoutInflater inflater= LayoutInflater.from(homeContract.getFundTab().getContext());
        for (int i = 0; i < readingDataList.size(); i++) {
            final int position=i;
            View headerView;
            if(!readingDataList.get(i).isShowCEO()){
                headerView=inflater.inflate(R.layout.item_home_fund_tab_recycler,null);
                RecyclerView recyclerView = headerView.findViewById(R.id.recycleView);
                // Vertical scrolling is turned off so the list lays out all its rows inside the
                // page instead of scrolling on its own.
                recyclerView.setLayoutManager(new LinearLayoutManager(homeContract.getFundTab().getContext()){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // With no sub-items the list gets no adapter and the page stays empty.
                if (!CollectionUtils.isEmpty(readingDataList.get(i).dataList)) {
                    // A click tracks the code at this page index in codeGroup75100, or an empty
                    // code when the index is past the end; for example, index 7 with a 5-element
                    // array sends "".
                    recyclerView.setAdapter(new ReadingCommonRecyclerAdapter(homeContract.getFundTab().getContext(), R.layout.item_home_fund_reading_item,readingDataList.get(i).dataList, () ->
                        AnalyticsHelper.trackEvent(position < AnalyticsHelper.codeGroup75100.length ? AnalyticsHelper.codeGroup75100[position] : "")));
                }
            }else {
                // Sub-items with a picUrl go to the head list and those without go to the child
                // list; only the first head item is used, for the background image and its click.
                List<HomeReading.ReadingSubData> mHeadViewList=new ArrayList<>();
                List<HomeReading.ReadingSubData> mChildViewList=new ArrayList<>();
                if (!CollectionUtils.isEmpty(readingDataList.get(i).dataList)) {
                    for (HomeReading.ReadingSubData readingResData : readingDataList.get(i).dataList) {
                        if (TextUtils.isEmpty(readingResData.picUrl)){
                            mChildViewList.add(readingResData);
                        }else {
                            mHeadViewList.add(readingResData);
                        }
                    }
                }
                headerView=inflater.inflate(R.layout.item_home_fund_reading_style_include,null);
                ImageView ivBg=headerView.findViewById(R.id.v_bg);
                RecyclerView rcHeadView=headerView.findViewById(R.id.rc_head_view);
                rcHeadView.setLayoutManager(new LinearLayoutManager(homeContract.getFundTab().getContext()){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                if (!CollectionUtils.isEmpty(mHeadViewList)) {
                    ivBg.setVisibility(View.VISIBLE);
                    ImageLoader.load(mHeadViewList.get(0).picUrl,ivBg);
                }else {
                    ivBg.setVisibility(View.GONE);
                }
                // The click handler is set even when there is no head item; onHeadClick then does
                // nothing.
                ivBg.setOnClickListener(v -> onHeadClick(mHeadViewList, v));

                rcHeadView.setAdapter(new ReadingTabCommonAdapter(homeContract.getFundTab().getContext(), R.layout.item_home_fund_reading_head_item, mChildViewList, null));


            }
            // Registers the page with CustomViewPager at index i, the same index as its tab.
            viewPager.setObjectForPosition(headerView,i);
            tabViews.add(headerView);
        }
    }
    /**
     * Opens the first head item's link and tracks the first code of codeGroup75100, or an empty
     * code if that array is empty.
     */
    void onHeadClick(List<HomeReading.ReadingSubData> mHeadViewList,View v){
        if (CollectionUtils.isEmpty(mHeadViewList)){
            return;
        }
        PushHelper.show(homeContract.getFundTab().getContext(),mHeadViewList.get(0).urlLink);
        AnalyticsHelper.trackEvent(AnalyticsHelper.codeGroup75100.length > 0 ? AnalyticsHelper.codeGroup75100[0] : "");
    }


    /**
     * Switches a tab between two looks. Selected gets the filled shape, white text and the picUrl
     * image; unselected gets the plain shadow, grey text and the image at urlLink. The icon is
     * reloaded only when the entry has both a urlLink and a picUrl and the tab index is within
     * readingDataList.
     */
    class TabListener implements TabLayout.OnTabSelectedListener{
        @Override
        @ExceptionAnnotation
        public void onTabSelected(TabLayout.Tab tab) {
            RoundShadowDrawable.setShadowBackgroundWithShape((LinearLayout) tab.getCustomView().findViewById(R.id.tab_item_root),ContextCompat.getColor(homeContract.getFundTab().getContext(), R.color.cl_6e7ace),
                    DensityUtils.dpToPx(25.0f), ColorParser.parseColor("#262b436c"), DensityUtils.dpToPxAlt(5.0f),0,0);
            ((TextView)tab.getCustomView().findViewById(R.id.tv_1)).setTextColor(ContextCompat.getColor(homeContract.getFundTab().getContext(), R.color.white));
            if (!CollectionUtils.isEmpty(readingDataList)&&readingDataList.size()>tab.getPosition()&&!TextUtils.isEmpty(readingDataList.get(tab.getPosition()).urlLink)&&!TextUtils.isEmpty(readingDataList.get(tab.getPosition()).picUrl)) {
                ImageView tvImg = (ImageView)tab.getCustomView().findViewById(R.id.iv_1);
                ImageLoader.load(readingDataList.get(tab.getPosition()).picUrl,tvImg);
            }

        }
        @Override
        @ExceptionAnnotation
        public void onTabUnselected(TabLayout.Tab tab) {
            RoundShadowDrawable.setShadowBackground((LinearLayout) tab.getCustomView().findViewById(R.id.tab_item_root),DensityUtils.dpToPx(25.0f), ColorParser.parseColor("#262b436c"), DensityUtils.dpToPxAlt(5.0f),0,0);
            ((TextView)tab.getCustomView().findViewById(R.id.tv_1)).setTextColor(ContextCompat.getColor(homeContract.getFundTab().getContext(), R.color.cl_4b4e61));
            if (!CollectionUtils.isEmpty(readingDataList)&&readingDataList.size()>tab.getPosition()&&!TextUtils.isEmpty(readingDataList.get(tab.getPosition()).urlLink)&&!TextUtils.isEmpty(readingDataList.get(tab.getPosition()).picUrl)) {
                ImageView tvImg = (ImageView)tab.getCustomView().findViewById(R.id.iv_1);
                ImageLoader.load(readingDataList.get(tab.getPosition()).urlLink,tvImg);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
    @ExceptionAnnotation
    private void renderShowTab() {

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(getTabView(readingDataList.get(i)));
            if (i == 0) {
                RoundShadowDrawable.setShadowBackgroundWithShape((LinearLayout)tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_root),ContextCompat.getColor(homeContract.getFundTab().getContext(), R.color.cl_6e7ace),
                        DensityUtils.dpToPx(25.0f), ColorParser.parseColor("#262b436c"), DensityUtils.dpToPxAlt(5.0f),0,0);
                ((TextView)tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_1)).setTextColor(ContextCompat.getColor(homeContract.getFundTab().getContext(), R.color.white));

                if (!CollectionUtils.isEmpty(readingDataList)&&!TextUtils.isEmpty(readingDataList.get(i).urlLink)&&!TextUtils.isEmpty(readingDataList.get(i).picUrl)) {
                    ImageView tvImg = (ImageView)tabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv_1);
                    ImageLoader.load(readingDataList.get(i).picUrl,tvImg);
                }

            }else {
                RoundShadowDrawable.setShadowBackground((LinearLayout)tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_root),DensityUtils.dpToPx(25.0f), ColorParser.parseColor("#262b436c"), DensityUtils.dpToPxAlt(5.0f),0,0);
                ((TextView)tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_1)).setTextColor(ContextCompat.getColor(homeContract.getFundTab().getContext(), R.color.cl_4b4e61));
                if (!CollectionUtils.isEmpty(readingDataList)&&!TextUtils.isEmpty(readingDataList.get(i).urlLink)&&!TextUtils.isEmpty(readingDataList.get(i).picUrl)) {
                    ImageView tvImg = (ImageView)tabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv_1);
                    ImageLoader.load(readingDataList.get(i).urlLink,tvImg);
                }
            }

        }
        tabLayout.addOnTabSelectedListener(tabListener);
        // When CEO entries exist and all have been read, the pager starts on index 1, the first
        // entry after the leading CEO entry; otherwise it starts on index 0. currentPosition is
        // written before setCurrentItem, so the page listener treats this move as already counted
        // and sends no event.
        if (isAllCeoReaded(homeReading)&&isExistCeo(homeReading)){
            currentPosition=CollectionUtils.isEmpty(readingDataList)?0:1;
            viewPager.setCurrentItem(CollectionUtils.isEmpty(readingDataList)?0:1);
        }else {
            currentPosition=0;
            viewPager.setCurrentItem(0);
        }

    }

    @ExceptionAnnotation
    private void renderShowViewPager(List<View> viewLists) {
        // Each bind builds a new adapter over the freshly built page views.
        ReadingViewPagerAdapter viewPagerAdapter = new ReadingViewPagerAdapter(homeContract.getFundTab().getContext(), viewLists);
        viewPager.setAdapter(viewPagerAdapter);
        // One listener is kept for the holder and removed before it is added again, so listeners
        // from earlier binds do not stay attached.
        if (pageChangeListener==null){
            pageChangeListener=new ViewPager.SimpleOnPageChangeListener() {
                // Resizes the pager to the selected page. For pages 0 to 4 that differ from the
                // last counted page, it sends event 74810 + position * 10; for example, page 2
                // sends "74830".
                @Override
                public void onPageSelected(int position) {
                    viewPager.resetHeight(position);
                    if (position!=currentPosition&&position < 5) {
                        AnalyticsHelper.trackEventVarargs(homeContract.getFundTab().getContext(), String.valueOf(74810 + position * 10),new String[]{});
                        currentPosition=position;
                    }
                }
            };
        }
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);


        // Creates one tab per adapter page and keeps tab selection and page selection in step.
        tabLayout.setupWithViewPager(viewPager);

    }

    @ExceptionAnnotation
    public View getTabView(HomeReading.ReadingData itemInfo) {

        View tabView = LayoutInflater.from(homeContract.getFundTab().getContext()).inflate(R.layout.item_home_fund_reading_tab_view, null);

        TextView tvTitle = tabView.findViewById(R.id.tv_1);
        ImageView tvImg = tabView.findViewById(R.id.iv_1);

        tvTitle.setText(itemInfo.title);
        if (!TextUtils.isEmpty(itemInfo.urlLink)&&!TextUtils.isEmpty(itemInfo.picUrl)) {
            tvImg.setVisibility(View.VISIBLE);
            ImageLoader.load(itemInfo.urlLink,tvImg);
        }else {
            tvImg.setVisibility(View.GONE);
        }

        return tabView;
    }

    /**
     * 延迟100ms通知首页刷新
     */
    @Override
    @ExceptionAnnotation
    protected void onReadMarked() {
        GlobalApp.getApp().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check runs when the delayed task fires, so the refresh is skipped if the
                // fund tab or its activity is gone by then; it also refreshes only when this block
                // has a CEO entry.
                if (homeContract.getFundTab()!=null && homeContract.getFundTab().getActivity()!=null&&isExistCeo(homeReading)){
                    homeContract.notifyDataChanged();
                }
            }
        },100);

    }
}
