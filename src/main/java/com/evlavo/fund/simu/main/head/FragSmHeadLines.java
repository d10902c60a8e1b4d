/*
 * Shows private-fund headline categories as tabs over a ViewPager, one page per category. initData
 * sends the title request, and onRequestResult receives the list. It sorts the list by order,
 * records lastIndex and calls setupTabs, which attaches TitlePagerAdapter. The adapter turns each
 * item's type code into a list fragment, and openTypeFragment turns the same codes into page names
 * for Analytics. currentIndex is shared by the page listener and the right arrow button. fromType,
 * read from the saved bundle, picks which tab opens first.
 */
package com.evlavo.fund.simu.main.head;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.DataFormatter;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.config.UrlConfig;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuFundOptionalHelper;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmHeadTitle;
import com.evlavo.fund.simu.entity.SmHeadTitleItem;
import com.evlavo.lib.adapter.AbsFragPagerAdapter;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.net.UrlUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 私募头条，按类型分页展示
 * 
 */
public class FragSmHeadLines extends AbsHbFrag implements DataCallback {

    /**
     * Handle type given to the title request and checked in onRequestResult to pick out its
     * response.
     */
    private static final int REQUEST_HEAD_LIST = 1;
    @BindView(R.id.rl_empty)
    ImageView mEmptyRl;

    @BindView(R.id.lay_progress)
    ProgressBar mProgressLay;

    @BindView(R.id.tab_select)
    TabLayout mTabLayout;

    @BindView(R.id.iv_right)
    ImageView mRightIv;

    @BindView(R.id.vp_detail)
    ViewPager mDetailVp;
    private Toolbar           toolbar;
    /**
     * Index of the page now shown; set by onPageSelected and by the arrow click.
     */
    private int               currentIndex =0;
    /**
     * Backs the pager adapter and the tracking lookup; a response replaces it rather than changing
     * it in place.
     */
    private List<SmHeadTitleItem>    titleItems = new ArrayList<>();
    private int cachedIndex;
    /**
     * Type code of the tab to open first. It is set only from the saved bundle, so a fresh start
     * leaves it empty.
     */
    private String fromType="";
    /***  最后一个Index*/
    private int lastIndex =0;
    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_headeline;
    }


    @Override
    protected void initView(View root, Bundle savedInstanceBundle) {
        // The host activity must be an AtyEmpty, since initToolbarView casts to it to reach the
        // toolbar.
        initToolbarView();
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    private void initToolbarView(){
        toolbar = ((AtyEmpty)getActivity()).getToolbar();
        // The layout is inflated without a parent, and the layout params are supplied when it is
        // added to the toolbar below.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_toolbar_headline,null);
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,Toolbar.LayoutParams.WRAP_CONTENT);
        toolbar.addView(v,layoutParams);
    }

    @Override
    protected void initData(Bundle savedInstanceBundle) {
        if (savedInstanceBundle != null) {
            fromType = savedInstanceBundle.getString("IT_FROM");
        }
        // The progress bar stays visible until onRequestResult hides it for this request.
        ViewUtils.setVisibility(mProgressLay, View.VISIBLE);
        SimuRequests.reqHeadTitles(REQUEST_HEAD_LIST, this);
        mDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // The arrow is disabled on the last page so a click cannot step past the end.
                if(position==lastIndex){
                    mRightIv.setEnabled(false);
                }else{
                    mRightIv.setEnabled(true);
                }
                // Every page the user lands on is recorded for tracking.
                openTypeFragment(position);
            }
        });
        // With no fromType, selectFromType never runs, so the opening page is tracked here under
        // the recommend list name.
        if(StringUtils.isEmpty(fromType)) {
            Analytics.trackPage(getActivity(), "FragSmHeadRecomendList");
        }

    }


    @Override
    public void onRequestResult(ResponseData<ResponseBean> data) {
        // Once the fragment is detached, the response is dropped so that no views are touched.
        if (getActivity() == null) {
            return;
        }
        int handlerType = data.mReqOpt.getHandleType();
        if (handlerType == REQUEST_HEAD_LIST) {
            ViewUtils.setVisibility(mProgressLay, View.GONE);
            // A failed request and an empty list both end with the empty image shown and the tabs
            // hidden.
            if (data.isSuccess() && data.mData != null) {
                SmHeadTitle smHeadTitle = (SmHeadTitle)data.mData;
                List<SmHeadTitleItem> titleItems = smHeadTitle.getHeadList();
                if(DataFormatter.isEmpty(titleItems)){
                    ViewUtils.setVisibility(mEmptyRl,View.VISIBLE);
                    ViewUtils.setVisibility(mTabLayout,View.GONE);
                    return;
                }
                // A single item needs no sorting; otherwise sortByOrder returns a sorted copy.
                if(titleItems.size()==1){
                    this.titleItems = titleItems;
                }else{
                    this.titleItems = sortByOrder(titleItems);
                }
                lastIndex =this.titleItems.size()-1;
                // More than four tabs scroll, and four or fewer share the width. For example, five
                // items give a scrollable strip.
                setupTabs(this.titleItems.size()>4?true:false);
                ViewUtils.setVisibility(mTabLayout,View.VISIBLE);
                ViewUtils.setVisibility(mEmptyRl,View.GONE);
            }else{
                ViewUtils.setVisibility(mEmptyRl,View.VISIBLE);
                ViewUtils.setVisibility(mTabLayout,View.GONE);
            }
        }
    }

    /**
     * Returns a copy sorted in ascending order of the parsed order value, with unparsable values
     * counted as 0. The sort is stable, so equal orders keep the server's order. For example,
     * orders "3", "1" and "x" sort to "x", "1", "3".
     */
    private List<SmHeadTitleItem> sortByOrder(List<SmHeadTitleItem> titleItems){
        List<SmHeadTitleItem> items = new ArrayList<>(titleItems);
        Collections.sort(items, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareItems((SmHeadTitleItem)o1,(SmHeadTitleItem)o2);
            }
            public int compareItems(SmHeadTitleItem o1, SmHeadTitleItem o2) {
                //按order 从小到大排序
                return Float.compare(NumberUtils.parseFloat(o1.getOrder(), 0f), NumberUtils.parseFloat(o2.getOrder(), 0f));
            }
        });
        return items;
    }
    private void setupTabs(boolean isScrollable) {
        ViewUtils.setVisibility(mTabLayout, View.VISIBLE);
        // This link runs before the adapter is set; the repeat at the end runs after setAdapter,
        // so the tabs are built from the adapter's titles.
        mTabLayout.setupWithViewPager(mDetailVp);
        if(isScrollable) {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else{
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        mTabLayout.invalidate();
        TitlePagerAdapter adapter = new TitlePagerAdapter(getActivity(), getChildFragmentManager());
        mDetailVp.setAdapter(adapter);
        // The offscreen limit keeps lastIndex pages alive on each side, so every page that has
        // been created stays created. Five items give a limit of 4, and a single item gives
        // lastIndex 0, which falls back to 6.
        if(lastIndex ==0){
            mDetailVp.setOffscreenPageLimit(6);
        }else {
            mDetailVp.setOffscreenPageLimit(lastIndex);
        }
        // The initial tab is chosen only when a fromType was restored and items exist.
        if(!StringUtils.isEmpty(fromType) && !DataFormatter.isEmpty(titleItems)){
            selectFromType();
        }
        mTabLayout.setupWithViewPager(mDetailVp);
    }

    /**
     * Reads the outer titleItems on every call, so the page count and titles follow whichever list
     * was assigned last.
     */
    public class TitlePagerAdapter extends AbsFragPagerAdapter {

        private FragmentActivity activity;

        public TitlePagerAdapter(FragmentActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity ;
        }

        @Override
        public Fragment getFragment(int i) {
            // Every page gets its position as IT_ID, except the SXY page, whose bundle is replaced
            // below.
            Bundle bundle = new Bundle();
            String name = null;
            bundle.putInt("IT_ID", i);
            // An empty list, a null item or a blank type gets an empty fragment for this position.
            if(DataFormatter.isEmpty(titleItems) || titleItems.get(i) == null || StringUtils.isEmpty(titleItems.get(i).getType())) {
                return new Fragment();
            }
            // Each type code maps to one list fragment class; the same codes are repeated in
            // openTypeFragment for tracking.
            String type = titleItems.get(i).getType();
            if(type.equals("TJ")){
                name = FragSmHeadRecomendList.class.getName();
            }else if(type.equals("RW")){
                name = FragSmHeadPersonList.class.getName();
            }else if(type.equals("ZX")){
                name =FragSmHeadNewsList.class.getName();
            }else if(type.equals("YB")){
                name = FragSmHeadReportList.class.getName();
            }else if(type.equals("SP")){
                name =FragSmHeadVideoList.class.getName();
            }else if(type.equals("YP")){
                name = FragSmHeadSoundList.class.getName();
            }else if(type.equals("SXY")){
                // The item's own url is used when present; otherwise the college index path is
                // built on the base url. The page title bar is turned off.
                String url = StringUtils.isEmpty(titleItems.get(i).getUrl())? UrlUtils.buildUrl(UrlConfig.getBaseUrl(), "/smttsxybusicollege/index.htm") : titleItems.get(i).getUrl();
                bundle = ActivityLauncher.buildBundle("", "IT_URL", url, "IT_TITLE_VISIBLE", false);
                name = FragSmHeadCollege.class.getName();
            }else{
                // An unknown type gets an empty fragment, so the page count stays the tab count.
                return new Fragment();
            }

            // The class name is instantiated with the bundle as its arguments.
            return Fragment.instantiate(GlobalApp.getApp(), name, bundle);
        }

        @Override
        protected String getTitle(int position) {
            // Returns the item's name, or an empty string when the list is null or the name is
            // blank; getPageTitle returns the same value.
            return titleItems != null && !StringUtils.isEmpty(titleItems.get(position).getName()) ? titleItems.get(position).getName() : "";
        }

        @Override
        public int getCount() {
            return titleItems == null ? 0 : titleItems.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleItems != null && !StringUtils.isEmpty(titleItems.get(position).getName()) ? titleItems.get(position).getName() : "";
        }
    }
    /**
     * Moves to the first tab whose type equals fromType. If no tab matches, the pager stays on
     * page 0 and that page is not tracked here.
     */
    private void selectFromType(){
        for(int i=0;i<titleItems.size();i++){
            if(fromType.equals(titleItems.get(i).getType())){
                mDetailVp.setCurrentItem(i);
                //停留在第一页时不会回调页面选中，需在此补记页面统计
                if(i==0) {
                    openTypeFragment(i);
                }
                break;
            }
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.iv_right) {
            // Moves the tab strip indicator fully past the current tab before the index advances.
            mTabLayout.setScrollPosition(currentIndex, 1f, true);
            currentIndex = currentIndex+1;
            if (currentIndex==lastIndex ){
                mRightIv.setEnabled(false);
            }else{
                mRightIv.setEnabled(true);
            }
            // Changing the page fires onPageSelected, which sets currentIndex again, updates the
            // arrow and tracks the new page.
            mDetailVp.setCurrentItem(currentIndex);
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public boolean isPageTrackEnabled() {
        // The base page tracking is turned off because this class tracks each tab in
        // openTypeFragment.
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_rank, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The rank menu is reused, but its sort item is hidden here.
        menu.findItem(R.id.menu_sort).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_search_rank) {
            SimuFundOptionalHelper.launchSearch(this, 2, 0, null, "");
        }
        // Returns true for every item, so all menu selections are consumed here, even those other
        // than search.
        return true;
    }

    /**
     * Maps the type at pos to a page name and tracks it. Out-of-range pos is not checked, so
     * callers pass only valid pager positions.
     */
    private void openTypeFragment(int pos){
        if(DataFormatter.isEmpty(titleItems) || titleItems.get(pos) == null || StringUtils.isEmpty(titleItems.get(pos).getType())) {
            return;
        }
        String type = titleItems.get(pos).getType();
        String pageId = "";
        if(type.equals("TJ")){
            pageId = "FragSmHeadRecomendList";
        }else if(type.equals("RW")){
            pageId ="FragSmHeadPersonList";
        }else if(type.equals("ZX")){
            pageId ="FragSmHeadNewsList";
        }else if(type.equals("YB")){
            pageId ="FragSmHeadReportList";
        }else if(type.equals("SP")){
            pageId ="FragSmHeadVideoList";
        }else if(type.equals("YP")){
            pageId ="FragSmHeadSoundList";
        }else if(type.equals("SXY")){
            // 商学院页不设页面名
        }
        // SXY and unknown types reach this call with an empty page name.
        Analytics.trackPage(getActivity(), pageId);
    }
}
