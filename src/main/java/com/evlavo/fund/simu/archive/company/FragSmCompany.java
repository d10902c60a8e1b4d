/*
 * Shows one private fund company: its name, best fund, registration text, a tag for each manager
 * and a two-page pager of its funds and its profile. The company data comes from the app cache map
 * under "companyInfo", which is removed on read. If that entry is absent, it is requested over the
 * network and handled in onReqNetFinished. Either way initPager fills the header and builds the
 * pager, and the pager adapter writes the data back into the cache map before creating the pages.
 * A second tab strip is pinned under the toolbar by the scroll listener once the in-page tabs
 * scroll beneath it. Button clicks and the share menu act on the loaded company, and most of them
 * do nothing while it is still null.
 */
package com.evlavo.fund.simu.archive.company;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.widget.FooterPage;
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.fund.base.widget.WrapContentViewPager;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.common.proto.SimuCompany45Proto.SimuCompany45ProtoInfo;
import com.evlavo.fund.common.proto.SimuCompany45Proto.SimuCompanyManagerProtoItem;
import com.google.android.material.internal.FlowLayout;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.SimuManagerRequest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.FragSmTabCompany;
import com.evlavo.fund.simu.archive.FragSmTabManager;
import com.evlavo.fund.simu.dialog.SmSubscribeDialog;
import com.evlavo.lib.adapter.FragPagerAdapter;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.lib.utils.DisplayUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.share.entity.ShareEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司概况
 */
public class FragSmCompany extends AbsHbFrag implements IReqNetFinished {
    /**
     * Handle type for the company request; onReqNetFinished ignores results carrying any other
     * type.
     */
    private static final int REQ_COMPANY_INFO = 1;

    @BindView(R.id.wvp_pager)
    WrapContentViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout scrollTab;
    @BindView(R.id.tab_layout_fix)
    TabLayout fixTab;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_com_best_fund)
    TextView mTvComBestFund;
    @BindView(R.id.fl_manager_list)
    FlowLayout mLayoutManagerList;
    @BindView(R.id.tv_company_bnh)
    TextView mTvCompanyBnh;
    @BindView(R.id.lay_optional)
    View mLayOptional;
    @BindView(R.id.lay_comment)
    View mlayComment;

    /**
     * Read from the arguments "IT_ID" and "IT_FROM". Both default to "" and are passed on to the
     * manager page.
     */
    private String fundCode;
    private String fundName;
    /**
     * Taken from "IT_TYPE" and false when absent. It decides whether the buy button opens the
     * purchase page or the subscribe dialog.
     */
    private boolean isBuyFund;
    /**
     * Stays null until it is loaded from the cache or the network, which is why the click, share
     * and title code all check it.
     */
    private SimuCompany45ProtoInfo companyInfo;//公司信息
    /**
     * Created in onCreateView and used again in initViews for the scroll listener, so initViews
     * depends on onCreateView having run.
     */
    private FooterPage pageHelper = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // FooterPage combines the company page layout and the footer layout into one root view.
        // Fields are bound from that root, not from a layout id.
        pageHelper = new FooterPage(getActivity(), R.layout.frag_sm_company,
                R.layout.lay_common_sm_detais_page_footer);
        View rootView = pageHelper.getView();
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        ViewUtils.setVisibility(mLayOptional, View.GONE);
        ViewUtils.setVisibility(mlayComment, View.GONE);
        //悬停的TAB，先隐藏，滚动时再判断是否显示
        ViewUtils.setVisibility(fixTab, View.INVISIBLE);

        // Both strips use fixed mode, so the pinned copy lines up exactly with the scrolling one.
        scrollTab.setTabMode(TabLayout.MODE_FIXED);
        fixTab.setTabMode(TabLayout.MODE_FIXED);

        pageHelper.setOnScrollListener(new VerticalScrollView.ScrollListener() {
            @Override
            public void onScrolled(ScrollView view, int l, int t, int oldl, int oldt) {
                int[] location = new int[2];
                scrollTab.getLocationOnScreen(location);
                int y = location[1];
                int statusHeight = SysUtils.getStatusBarHeight(getActivity());
                // The host activity must contain a view with id toolbar, because its height is
                // read on every scroll.
                View toolbar = getActivity().findViewById(R.id
                        .toolbar);
                int toolbarHeight = toolbar.getHeight();
                // A worked example: with the tab strip at screen y 300, a 60px status bar and a
                // 150px toolbar, the offset is 90 and the pinned strip is gone. Scrolled to y 200,
                // the offset is -10 and the pinned strip appears.
                int offset = y - statusHeight - toolbarHeight; //等于0是标题悬停的位置
                if (offset < 0) {//如果TAB 到标题下边了，开始判断
                    ViewUtils.setVisibility(fixTab, View.VISIBLE);
                } else {
                    ViewUtils.setVisibility(fixTab, View.GONE);
                }
            }

            @Override
            public void onScrollStopped() {

            }
        });
    }

    @Override
    protected void parseArguments(Bundle paramBundle) {
        if (paramBundle != null) {
            fundCode = paramBundle.getString("IT_ID", "");
            fundName = paramBundle.getString("IT_FROM", "");
            isBuyFund = paramBundle.getBoolean("IT_TYPE");
            // The cached entry is removed as it is read, so it is used once. If the cast fails,
            // the error is printed, the entry is still gone and companyInfo stays null, which
            // leads to a network request.
            if (FundApp.getApp().getCacheMap().get("companyInfo") != null) {
                try {
                    companyInfo = (SimuCompany45ProtoInfo) FundApp.getApp().getCacheMap()
                            .remove("companyInfo");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The network path requests by fundCode, and the pager is built later in onReqNetFinished.
        // The page view is tracked on both paths.
        if (companyInfo == null) {
            // 从网络获取
            SimuManagerRequest.requestCompanyInfo(fundCode).execute(REQ_COMPANY_INFO, this);
        } else {
            initPager();
        }
        trackPageView();
    }

    private void initPager() {
        // The header is filled before the adapter is made, and the adapter's constructor stores
        // companyInfo back into the cache map.
        bindCompanyInfo();
        CompanyPagerAdapter adapter = new CompanyPagerAdapter
                (getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both child fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        // Both strips follow the same pager, so selecting a tab in either one moves the page and
        // both stay in sync.
        scrollTab.setupWithViewPager(mViewPager);
        fixTab.setupWithViewPager(mViewPager);

    }

    /**
     * 展示公司信息
     **/
    private void bindCompanyInfo() {
        if (companyInfo != null) {
            mTvCompanyName.setText(companyInfo.getCompanyName());
            mTvComBestFund.setText(StringUtils.isEmpty(companyInfo.getZyjjjc()) ? "--"
                    : companyInfo.getZyjjjc());
            mTvComBestFund.setTag(companyInfo.getZyjjdm());
            mTvCompanyBnh.setText(StringUtils.isEmpty(companyInfo.getBazh())
                    ? "--" : companyInfo.getBazh());
            addManagerTags();
        }
    }

    // 添加经理标签
    private void addManagerTags() {
        List<SimuCompanyManagerProtoItem> managerListList = companyInfo
                .getManagerListList();
        // With no managers, no tags are added. Each tag shows the manager's name, keeps the
        // manager code as its tag and has 10dp of left padding.
        if (managerListList != null && managerListList.size() > 0) {

            for (int i = 0; i < managerListList.size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setText(managerListList.get(i).getRyxm());
                textView.setTag(managerListList.get(i).getRydm());
                textView.setPadding(DisplayUtils.dp2px(10.0F), 0, 0, 0);
                textView.setTextColor(Color.parseColor("#5782b1"));
                mLayoutManagerList.addView(textView);
                textView.setOnClickListener(new View.OnClickListener() {
                    // The manager code is read from the clicked view's tag, so each tag opens its
                    // own manager. It opens the manager tab page in an empty host activity,
                    // passing the company name only when it is loaded.
                    @Override
                    public void onClick(View v) {
                        // 经理详情
                        Bundle bd = ActivityLauncher.createArgs
                                ("基金经理",
                                        new Object[0]);
                        bd.putString("managerId", String.valueOf(v.getTag()));
                        if (companyInfo != null) {
                            bd.putString("companyName", companyInfo
                                    .getCompanyName());
                        }
                        bd.putString("fundCode", fundCode);
                        bd.putString("fundName", fundName);
                        ActivityLauncher.launch(FragSmCompany.this,
                                AtyEmpty.class, FragSmTabManager.class.getName
                                        (), bd, 0);
                    }
                });

            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because the view is built by FooterPage in onCreateView instead.
        return 0;
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Each handled id does its action and then still returns the base class result.
        int id = v.getId();
        if (id == R.id.tv_phone) {
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70010");
            callService();
        } else if (id == R.id.tv_buy_or_reserve) {
            // Buying opens the web purchase page for fundCode. Otherwise the subscribe dialog
            // opens with the company name, or "" if the company has not loaded yet.
            if (isBuyFund) {
                H5Navigator.startPage(this, "TI_BUY_SIMU_FUND", fundCode,
                        "基金详情");
            } else {
                SmSubscribeDialog.newInstance("106", companyInfo != null ? companyInfo.getCompanyName() : "").show(getChildFragmentManager(), null);
            }
        } else if (id == R.id.tv_sm_company_best_fund) {
            // The best fund detail opens only when the company and its best fund code are both
            // present.
            if (companyInfo != null && !StringUtils.isEmpty(companyInfo.getZyjjdm())) {
                ProductRouter.openProductDetail(this, ProductRouter.ProductType.PROD_SM, companyInfo.getZyjjdm(), companyInfo
                        .getZyjjjc(), 0);
            }
        }

        return super.onXmlBtClick(v);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_just_share, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_just_share) {
            // Sharing needs a loaded company with a share link. The image address is the fixed
            // logo path plus the company's logo name. The method returns true for every menu item,
            // whether or not anything was shared.
            if (companyInfo != null && !StringUtils.isEmpty(companyInfo
                    .getSharelink())) {
                String title = companyInfo.getCompanyName();
                String descr = "我在示例理财发现了一个还不错的私募基金公司，推荐你也看一下";
                String sharelink = companyInfo.getSharelink();
                String imgUrl = "https://static.fund.example/images/www/fcLogo/tg/" + companyInfo
                        .getCompanylogo();
                ShareEntity se = new ShareEntity(title, descr, sharelink,
                        imgUrl);
                FundApp.getApp().getShareHelper()
                        .share(getActivity(), se, null, "公司详情", null, 1);
                AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "40010");
            }
        }
        return true;
    }

    // 拨打客服电话
    private void callService() {
        GlobalApp.getGlobalApp().getEventTracker().onEvent(getActivity(), "CALL_400", "from",
                "私募预约");
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(true));
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        getActivity().startActivity(it);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> responseData) {
        // A response that arrives after the fragment has detached is dropped. A failure or null
        // data leaves the page without a pager.
        if (getActivity() != null) {
            if (responseData.mReqOpt.getHandleType() == REQ_COMPANY_INFO) {
                if (responseData.isSuccess()) {
                    if (responseData.mData != null) {
                        companyInfo = (SimuCompany45ProtoInfo) responseData.mData;
                        initPager();
                    }

                }
            }
        }
    }

    private void trackPageView() {
        AnalyticsHelper.trackPage(getActivity(), getClass().getSimpleName());
    }

    /**
     * 基金公司的ViewPager适配器
     */
    private class CompanyPagerAdapter extends FragPagerAdapter {

        /**
         * Two fixed pages, the company's funds and its profile. They share one empty Bundle as
         * their arguments.
         */
        private List<Fragment> fragments;
        private String[] titles = {"旗下基金",
                "公司档案"};

        public CompanyPagerAdapter(FragmentManager fm) {
            super(fm);
            // The cache entry that parseArguments removed is written back here before the child
            // pages are created.
            FundApp.getApp().getCacheMap().put("companyInfo", companyInfo);
            fragments = new ArrayList<Fragment>();
            FragSmCompanyFund fgFund = new FragSmCompanyFund();
            Bundle arguments = new Bundle();
            fgFund.setArguments(arguments);
            FragSmTabCompany fgCompany = new FragSmTabCompany();
            fgCompany.setArguments(arguments);
            fragments.add(fgFund);
            fragments.add(fgCompany);
        }

        @Override
        public Fragment getFragment(int position) {
            return fragments.get(position);
        }

        @Override
        protected String getItemTag(int position) {
            // The page title also serves as the page's fragment tag.
            return titles[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The first title shows how many entries dataArray holds: 5 gives "旗下基金(5支)". The
            // second title has no count.
            int articleCount = companyInfo != null ? companyInfo
                    .getDataArrayList().size() : 0;
            return position == 0 ? titles[position] + "(" + articleCount +
                    "支)" : titles[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
