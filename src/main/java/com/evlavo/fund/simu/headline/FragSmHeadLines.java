/*
 * Hosts a pager of headline list screens under a tab strip, with toolbar actions for collections,
 * search and subscriptions. initView sets up the toolbar content and one-off tips. initData reads
 * the IT_FROM argument, starts the title request and registers a page listener. When
 * onReqNetFinished receives the titles, it stores them in titleList and then builds the pager and
 * tabs; the adapter, the tab styling and the page reporting all read titleList by position.
 * Separately, a per-user record of visit times in shared preferences decides whether to fetch
 * subscriptions and show a subscribe dialog.
 */
package com.evlavo.fund.simu.headline;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.mask.MaskHelper;
import com.evlavo.fund.simu.dialog.QuestionnaireManager;
import com.evlavo.fund.simu.entity.SmHeadTitle;
import com.evlavo.fund.simu.entity.SmHeadTitleItem;
import com.evlavo.fund.simu.entity.SubscribeList;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * des:头条主页
 **/
public class FragSmHeadLines extends AbsHbFrag implements IReqNetFinished {
    @BindView(R.id.tab_select)
    TabLayout mTabLayout;
    @BindView(R.id.vp_detail)
    ViewPager mDetailVp;

    /**
     * Tab titles in page order; replaced wholesale when the request returns a non-empty list. Its
     * size must match the adapter's page count, since tabs and pages are looked up by the same
     * index.
     */
    private List<SmHeadTitleItem> titleList = new ArrayList<>();

    /**
     * Handle type set on the title request and checked in onReqNetFinished to route its response.
     */
    private final static int REQ_TYPE_HEADLINE = 1;

    /**
     * Index of the selected page, kept by the page listener and advanced by the right-arrow
     * button.
     */
    private int currentPosition = 0;
    /**
     * Type code from the IT_FROM argument; when set, the pager opens on the first tab with the
     * same type.
     */
    private String fromType = "";
    /**
     * Set once selectInitialPage has reported the first tab, so its fallback does not report it
     * twice.
     */
    private boolean firstTypeHandled = false;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_sm_headeline;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The host activity is cast to AtyEmpty, so this fragment only works inside that activity;
        // the activity's own title bar is hidden in favour of the toolbar content added next.
        ViewUtils.setVisibilityIfChanged(((AtyEmpty) getActivity()).mTitleLayout, View.GONE);
        addToolbar();
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        showHeadlineTips();
        showSubscribeTipIfNeeded();
        QuestionnaireManager.INSTANCE.showDialog(getChildFragmentManager(), "8");
    }

    private void addToolbar() {
        // Inflated without a parent, so the layout params are given explicitly when the view is
        // added to the toolbar.
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.layout_toolbar_headline, null);
        ViewGroup toolbar = ((AtyEmpty) getActivity()).getToolbar();
        toolbar.addView(content, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initData(Bundle bundle) {
        if (bundle != null) {
            fromType = bundle.getString("IT_FROM");
        }
        // The loading state stays until onReqNetFinished handles the response tagged
        // REQ_TYPE_HEADLINE.
        showLoading();
        SimuRequests.getHeadTitles(REQ_TYPE_HEADLINE, new NetCallback(this, this));

        mDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any selection (swipe, tab tap or setCurrentItem) restyles the tabs and reports
                // the newly shown list.
                currentPosition = position;
                refreshTabStyles();
                openListByIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Without an IT_FROM type the entry is reported under a fixed page name; with one,
        // reporting waits for selectInitialPage.
        if (StringUtils.isEmpty(fromType)) {
            AnalyticsHelper.trackPage(getActivity(), "FragSmHeadRecomendList");
        }
    }

    /**
     * Gives every tab a custom view from tab_item with its title at size 16, then enlarges the
     * current page's title to 18 and shows its indicator. It expects the tab count to equal
     * titleList's size, because titles are read by the tab index.
     */
    private void setupTabViews() {
        String customOneName;
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item, null);
            customOneName = titleList.get(i).getName();
            ((TextView) v.findViewById(R.id.tv_tab)).setText(customOneName);
            ((TextView) v.findViewById(R.id.tv_tab)).setTextSize(16f);
            mTabLayout.getTabAt(i).setCustomView(v);
        }
        customOneName = titleList.get(mDetailVp.getCurrentItem()).getName();

        new SpanBuilder(customOneName)
                .setSpan(0, customOneName.length(), 18, true)
                .into((TextView) mTabLayout.getTabAt(mDetailVp.getCurrentItem()).getCustomView().findViewById(R.id.tv_tab));
        mTabLayout.getTabAt(mDetailVp.getCurrentItem()).getCustomView().findViewById(R.id.iv_indicator).setVisibility(View.VISIBLE);

    }

    /**
     * Reapplies the setupTabViews styling on each page change: size 18 and a visible indicator for
     * the current item, size 16 and an invisible one for the rest. The loop stops at the first
     * missing tab, missing custom view or empty name, and tabs after that point keep their old
     * style.
     */
    private void refreshTabStyles() {
        String customOneName;
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (mTabLayout.getTabAt(i) == null) {
                break;
            }
            if (mTabLayout.getTabAt(i).getCustomView() == null) {
                break;
            }
            if (TextUtils.isEmpty(titleList.get(i).getName())) {
                break;
            }
            if (i == mDetailVp.getCurrentItem()) {
                customOneName = titleList.get(i).getName();
                new SpanBuilder(customOneName)
                        .setSpan(0, titleList.get(i).getName().length(), 18, true)
                        .into((TextView) mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab));
                mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv_indicator).setVisibility(View.VISIBLE);
            } else {
                customOneName = titleList.get(i).getName();
                new SpanBuilder(customOneName)
                        .setSpan(0, titleList.get(i).getName().length(), 16, true)
                        .into((TextView) mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab));
                mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv_indicator).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The response can arrive after the fragment has detached; with no activity, nothing is
        // updated.
        if (getActivity() == null) {
            return;
        }
        int handlerType = result.mReqOpt.getHandleType();
        if (handlerType == REQ_TYPE_HEADLINE) {
            hideLoading();
            if (result.isSuccess() && result.mData != null) {
                List<SmHeadTitleItem> resultList = ((SmHeadTitle) result.mData).getHeadList();
                if (FormatUtils.isEmpty(resultList)) {
                    ViewUtils.setVisibilityIfChanged(mTabLayout, View.GONE);
                    return;
                }
                // Several titles are copied and sorted by their order field; a single title is
                // used as returned.
                if (resultList.size() == 1) {
                    titleList = resultList;
                } else {
                    titleList = sortByOrder(resultList);
                }
                // More than five tabs scroll; five or fewer share the width. For example, 6 titles
                // give MODE_SCROLLABLE and 4 give MODE_FIXED.
                setupTabLayout(titleList.size() > 5);
                ViewUtils.setVisibilityIfChanged(mTabLayout, View.VISIBLE);
            } else {
                // A failed response or null data hides the tab strip, and setupTabLayout does not
                // run, so no pages are built.
                ViewUtils.setVisibilityIfChanged(mTabLayout, View.GONE);
            }
        }
    }


    /**
     * Returns a sorted copy and leaves the argument untouched. Each order string is parsed as a
     * float, with 0 passed as the fallback, and the difference is cast to int. Orders 1 and 3 give
     * -2, so 1 comes first. Orders 2 and 2.5 give 0, so they keep their incoming order, because
     * Collections.sort is stable.
     */
    private List<SmHeadTitleItem> sortByOrder(List<SmHeadTitleItem> data) {
        ArrayList<SmHeadTitleItem> newData = new ArrayList<>(data);
        Collections.sort(newData, (o1, o2) ->
                (int) (NumberUtils.parseGroupedFloat(o1.getOrder(), 0f) - NumberUtils.parseGroupedFloat(o2.getOrder(), 0f)));
        return newData;
    }

    private void setupTabLayout(boolean scrollable) {
        ViewUtils.setVisibilityIfChanged(mTabLayout, View.VISIBLE);
        mTabLayout.setupWithViewPager(mDetailVp);
        if (scrollable) {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        mTabLayout.invalidate();
        // A new adapter on the child fragment manager, so the list pages are owned by this
        // fragment.
        AdpFragPage mViewPageAdapter = new AdpFragPage(getChildFragmentManager());
        mDetailVp.setAdapter(mViewPageAdapter);
        // Keeps up to three pages on each side of the current one alive.
        mDetailVp.setOffscreenPageLimit(3);
        // The initial page is chosen before the tabs are rebuilt, so setupTabViews styles the
        // selected item.
        if (!StringUtils.isEmpty(fromType) && !FormatUtils.isEmpty(titleList)) {
            selectInitialPage();
        }
        // setupWithViewPager builds tabs from the adapter's page titles, so this call, made after
        // the adapter is set, creates the tabs that setupTabViews then styles.
        mTabLayout.setupWithViewPager(mDetailVp);
        setupTabViews();
    }

    /**
     * Moves the pager to the first title whose type matches fromType. Moving to an index above 0
     * fires onPageSelected, which reports that list. Staying at 0 fires nothing, so index 0 is
     * reported here once, whether it matched or nothing matched. For example, YB at index 2 is
     * reported by the listener; no match leaves index 0, which the fallback reports.
     */
    private void selectInitialPage() {
        for (int i = 0; i < titleList.size(); i++) {
            if (fromType.equals(titleList.get(i).getType())) {
                mDetailVp.setCurrentItem(i);
                if (i == 0) {
                    firstTypeHandled = true;
                    openListByIndex(0);
                }
                break;
            }
        }

        if (mDetailVp.getCurrentItem() == 0) {
            //停留在第一页且尚未上报时，手动上报一次
            if (!firstTypeHandled) {
                openListByIndex(0);
            }
        }
    }

    public boolean isDefaultFeatureEnabled() {
        return false;
    }

    /**
     * Builds one list fragment per title from its type code. A missing title, an empty type or an
     * unrecognised code yields a blank Fragment. Being a state adapter, it can destroy pages
     * outside the offscreen limit and recreate them later through getItem.
     */
    public class AdpFragPage extends FragmentStatePagerAdapter {

        AdpFragPage(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            final String api;
            // Each page receives its position as IT_ID.
            bundle.putInt("IT_ID", position);
            if (FormatUtils.isEmpty(titleList) || titleList.get(position) == null
                    || StringUtils.isEmpty(titleList.get(position).getType())) {
                return new Fragment();
            }
            String type = titleList.get(position).getType();
            if ("ZX".equals(type)) {
                api = FragSmHeadNewestList.class.getName();
            } else if ("HG".equals(type)) {
                api = FragSmHeadNewsList.class.getName();
            } else if ("YB".equals(type)) {
                api = FragSmHeadReportList.class.getName();
            } else if ("ST".equals(type)) {
                api = FragSmHeadAVList.class.getName();
            } else {
                return new Fragment();
            }
            // Created by class name through the application context, so each page class needs a
            // public no-argument constructor.
            return Fragment.instantiate(GlobalApp.getApp(), api, bundle);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An empty name gives an empty title. This is the text setupWithViewPager puts on each
            // tab before setupTabViews sets the custom views.
            return titleList == null || StringUtils.isEmpty(titleList.get(position).getName()) ? "" :
                    titleList.get(position).getName();
        }

        @Override
        public int getCount() {
            return titleList == null ? 0 : titleList.size();
        }
    }

    @Override
    public boolean onXmlBtClick(View vIn) {
        int id = vIn.getId();
        if (id == R.id.iv_right) {
            // Scrolls the tab strip one full step past the current tab, then advances
            // currentPosition and selects that page; the page listener then restyles the tabs and
            // reports the page.
            mTabLayout.setScrollPosition(currentPosition, 1, true);
            ++currentPosition;
            mDetailVp.setCurrentItem(currentPosition);
        } else if (id == R.id.tv_subscribe) {
            // The subscription centre needs a logged-in user; otherwise the login flow opens
            // instead.
            if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                Bundle bundle = BundleBuilder.build(getString(R.string.subscribe_center));
                RouterHelper.launchFrag(getActivity(), "/sm/FragSubscribeList", bundle, 0);
            } else {
                LoginNavigator.navigate(getActivity(), null, 0, null, 128);
            }
        }
        // Every click, whether handled here or not, is also passed on to the superclass.
        return super.onXmlBtClick(vIn);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_headline, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_collect) {
            // The collection list also needs a logged-in user and otherwise opens the login flow.
            if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                Bundle bundle = BundleBuilder.build("我的收藏");
                RouterHelper.launchFrag(getActivity(), "/sm/FragSmHeadCollectList", bundle, 0);
            } else {
                LoginNavigator.navigate(getActivity(), null, 0, null, 128);
            }
        } else if (id == R.id.menu_search_black) {
            Bundle bundle = BundleBuilder.build("");
            RouterHelper.launchFrag(getActivity(), "/sm/FragSmHeadSearch", bundle, 0);
        }
        // Returns true for every item, so the selection counts as consumed even for ids not
        // handled here.
        return true;
    }

    /**
     * 根据Tab类型上报对应列表页面的统计
     */
    private void openListByIndex(int index) {
        // Uses the same type-to-screen mapping as the adapter but reports a page name; an unknown
        // type leaves the path empty, and nothing is reported.
        if (FormatUtils.isEmpty(titleList) || titleList.get(index) == null
                || StringUtils.isEmpty(titleList.get(index).getType())) {
            return;
        }
        String type = titleList.get(index).getType();
        String path = "";
        if ("ZX".equals(type)) {
            path = "FragSmHeadNewestList";
        } else if ("HG".equals(type)) {
            path = "FragSmHeadNewsList";
        } else if ("YB".equals(type)) {
            path = "FragSmHeadReportList";
        } else if ("ST".equals(type)) {
            path = "FragSmHeadAVList";
        }
        if (!StringUtils.isEmpty(path)) {
            AnalyticsHelper.trackPage(getActivity(), path);
        }
    }

    private void showHeadlineTips() {
        // Shows the headline_tips overlay through MaskHelper, keyed by SF_SM_HEADLINE_TIPS, with
        // an empty int array.
        MaskHelper.with(getActivity())
                .setSpKey("SF_SM_HEADLINE_TIPS")
                .setLayout(R.layout.layout_headline_tips, new int[0])
                .show();
    }

    /**
     * 显示订阅提示
     */
    private void showSubscribeTipIfNeeded() {
        // The current user is used here without a null check, so one must exist when the view is
        // set up.
        if (!UserCache.getCurrentUser().isLogined()) {
            return;
        }
        String hbNo = UserCache.getCurrentUser().getHboneNo();
        // Every preference key ends with the user's hbNo, so each account keeps its own opt-out,
        // cooldown and visit record.
        boolean doNotShowAgain = FundApp.getApp().getsF().getBoolean("SF_SUBSCRIBE_NO_TIP_" + hbNo, false);
        if (doNotShowAgain) {
            return;
        }
        long now = System.currentTimeMillis();
        //避免30天内连续触发
        long lastShowTime = FundApp.getApp().getsF().getLong("SF_SUBSCRIBE_SHOW_TIME_" + hbNo, 0L);
        String lastFirstTimeStr = FundApp.getApp().getsF().getString("SF_SUBSCRIBE_FIRST_TIME_" + hbNo, "");
        // 30 days in milliseconds, 2,592,000,000. The int product 2,592,000 is widened by the
        // final 1000L factor, so the result does not overflow.
        long days30 = 30 * 24 * 60 * 60 * 1000L;
        // A recorded show time within 30 days stops here. Once it is older, it is removed and the
        // visit check continues.
        if (lastShowTime != 0L && ((now - lastShowTime) <= days30)) {
            return;
        }
        //移除30天周期
        FundApp.getApp().getsF().edit().remove("SF_SUBSCRIBE_SHOW_TIME_" + UserCache.getCurrentUser().getHboneNo()).apply();
        // sb builds the new record: the last stored timestamp, then now, so at most two entries
        // are kept.
        StringBuilder sb = new StringBuilder();

        boolean canShowDialog = false;
        if (!StringUtils.isEmpty(lastFirstTimeStr)) {
            List<String> firstTimeList = Arrays.asList(lastFirstTimeStr.split(","));
            if (firstTimeList.size() > 0) {
                //存储的时间多于1条且倒数第二条在7天内时才触发
                if (firstTimeList.size() > 1) {
                    long lastTime = NumberUtils.parseGroupedLong(firstTimeList.get(firstTimeList.size() - 2), 0);
                    long days7 = 7 * 24 * 60 * 60 * 1000L;
                    if (now - lastTime <= days7) {
                        canShowDialog = true;
                    }
                }
                sb.append(firstTimeList.get(firstTimeList.size() - 1));
                sb.append(",");
            }
        }
        sb.append(now);

        // The record is written on every pass that reaches this point, whether or not the dialog
        // is shown.
        FundApp.getApp().getsF().edit().putString("SF_SUBSCRIBE_FIRST_TIME_" + hbNo, sb.toString()).apply();
        if (canShowDialog) {
            checkSubscribeDialog();
        }
    }

    /**
     * Fetches the subscriptions and shows SubscribeDialog only when the response says the user is
     * not subscribed overall and no entry in the non-empty list is subscribed.
     */
    private void checkSubscribeDialog() {
        SimuRequests.getSubscribeListByType(UserCache.getCurrentUser().getHboneNo(),
                "0",
                0, (r) -> {
                    // A failed response or null data shows nothing.
                    if (r.isSuccess() && r.mData != null) {
                        List<SubscribeList.Subscribe> subscribeList = ((SubscribeList) r.mData).getSubscribeList();
                        boolean isAllSubscribe = false;
                        isAllSubscribe = ((SubscribeList) r.mData).isSubscribe();
                        if (!isAllSubscribe && subscribeList != null && subscribeList.size() > 0) {
                            for (SubscribeList.Subscribe sub : subscribeList) {
                                if (sub.isSubscribe()) {
                                    isAllSubscribe = true;
                                    break;
                                }
                            }
                        }
                        if (!isAllSubscribe && subscribeList != null && subscribeList.size() > 0
                                && getActivity() != null) {
                            // The dialog is skipped if the response comes after the fragment
                            // has detached.
                            new SubscribeDialog(getActivity(), subscribeList).show();
                        }
                    }
                });
    }
}
