/*
 * Builds a scrollable private-securities home page from three requests fired in initData, and
 * onReqNetFinished routes each reply by its handle type to a bind method. The home reply feeds the
 * weather widget and the followed-person list, the rank reply feeds the tabbed rank carousel, and
 * the benchmark reply feeds a two-tab section with a chart fragment and a fund list. In that
 * section, selectedTabIndex, the per-tab saved organ positions and labels, popupIndex and
 * fundItems are shared state. Tab clicks, both organ popups and the inline dropdown all go through
 * loadFundList, updateSelectText and updateTabStyle to keep that state in step. A scroll listener
 * drives a floating header and a collapse button while a long expanded fund list is on screen.
 */
package com.evlavo.fund.simu.security;

import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.ContentPopupWindow;
import com.evlavo.component.widgets.CustmonListView;
import com.evlavo.component.widgets.DrawableRightCenterTextView;
import com.evlavo.component.widgets.TrigonView;
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout;
import com.evlavo.component.widgets.bannerview.utils.BannerDimens;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.dialog.QuestionnaireManager;
import com.evlavo.fund.simu.entity.PersonageItem;
import com.evlavo.fund.simu.entity.SmSecurityBestHorseBody;
import com.evlavo.fund.simu.entity.SmSecurityHome;
import com.evlavo.fund.simu.entity.SmTopRankHome;
import com.evlavo.fund.simu.entity.SmTopRankTabItem;
import com.evlavo.fund.simu.personage.ArticleNavigator;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-私募-证券
 */
public class FragSmSecurityHome extends AbsHbFrag implements IReqNetFinished {
        
    /**
     * Handle types passed with each request and read back in onReqNetFinished to tell the replies
     * apart, so the three values must stay distinct.
     */
    private static final int REQ_SECURITY_HOME = 1 ;
    private static final int REQ_TOP_RANK = 2 ;
    private static final int REQ_BEST_HORSE = 3 ;


    @BindView(R.id.lay_rain_glass)
    RainGlassLayout rainGlassLayout ;

    /**
     * Whole rank section, hidden by bindTopRankTabs when the rank reply has no tabs.
     */
    @BindView(R.id.lay_sm_security_rank_item)
    View mSmSecurityRankItem ;
    @BindView(R.id.lay_security_recom)
    BannerViewPagerLayout mHbTopRankLayout ;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout ;
    @BindView(R.id.indicator_security_recom)
    IndicatorView mIndicatorView ;

    @BindView(R.id.vsc_security)
    VerticalScrollView mVscSecurity ;

    @BindView(R.id.tv_tab_name_1)
    TextView mTabHosrName1 ;
    @BindView(R.id.trigon_tab_1)
    TrigonView mTabTrigon1 ;
    @BindView(R.id.tv_tab_name_2)
    TextView mTabHosrName2 ;
    @BindView(R.id.trigon_tab_2)
    TrigonView mTabTrigon2 ;

    /**
     * Inline organ selector; updateSelectArrow reads its current text to choose the arrow icon and
     * text colour.
     */
    @BindView(R.id.tv_horse_selected)
    TextView mTvHorseBestSelect ;
    /**
     * Collapse button that only the scroll listener shows, and only while an expanded list is
     * taller than one screen.
     */
    @BindView(R.id.tv_horse_best_collapse)
    TextView mTvHorseBestCollapse ;

    @BindView(R.id.lv_horse_fund)
    CustmonListView mLvHorseFund ;
    @BindView(R.id.tv_expand_more)
    TextView mTvHorseFundExpand ;

    @BindView(R.id.tv_horse_top_select_1)
    DrawableRightCenterTextView mTvHorseBestTopSelect1 ;
    @BindView(R.id.tv_horse_top_select_2)
    DrawableRightCenterTextView mTvHorseBestTopSelect2 ;

    /**
     * This view, the chart container and the fund block below are shown or hidden together by
     * bindHorseBest.
     */
    @BindView(R.id.lay_horse_best_item)
    View mLayHorseBestItem ;
    @BindView(R.id.fragment_evlavo_best_container)
    FrameLayout mHorseBestFrameLayout ;
    @BindView(R.id.lay_horse_best_fund_item)
    View mLayHorseBestFundItem ;
    @BindView(R.id.lay_horse_fund_title)
    View mLayHorseBestFundItemTitle ;
    /**
     * Floating header shown while the fund list title is scrolled under the toolbar; it is also
     * the anchor that updateArrowIcons shows organPopup against.
     */
    @BindView(R.id.lay_horse_best_select_top)
    View mLayHorseBestTop ;

    @BindView(R.id.iv_bottom_arrow)
    ImageView ivBottomArrow ;
    @BindView(R.id.lay_sercurity_bootom_item)
    View mLayBottomItem ;
    @BindView(R.id.lay_sm_security_market_item)
    LinearLayout mLayViewLayout ;
    @BindView(R.id.tv_declaration)
    TextView tvBottomTitle ;
    @BindView(R.id.tv_detail)
    TextView tvBottomDetail ;

    @BindView(R.id.lay_title_view_with_title)
    LinearLayout mTitleViewLayout;
    @BindView(R.id.lv_view)
    CustmonListView listMarketView ;
    @BindView(R.id.lay_title_rank_with_title)
    View mTitleRankLayout ;

    /**
     * Returns the page's scroll view; bindHorseBest also hands the same view to the benchmark
     * chart fragment through setScrollView.
     */
    public VerticalScrollView getScrollView (){
        return mVscSecurity;
    }
            
    /**
     * Set on any home reply, success or failure; the loading state is cleared only when this and
     * horseBestLoaded are both true, and the rank reply is not waited for.
     */
    private boolean homeLoaded   = false;
    private boolean horseBestLoaded   = false;
    /**
     * Index into horseBestItems, 0 or 1; bindHorseBest reads it to order the top labels and to
     * pick which tab's funds load first.
     */
    private int     selectedTabIndex = 0 ; //当前选中的业绩比较基准tab 0/1
    /**
     * Toggled by the expand button and reset by the collapse button; the scroll listener only acts
     * while this and fundListOverflow are both true.
     */
    private boolean fundListExpanded = false ;//热门基金列表是否展开
    private boolean bottomExpanded = false;
    /**
     * Created with no data in initHorseBestListeners, so the list exists before the benchmark
     * reply arrives; loadFundList later feeds it fundItems.
     */
    private BestFundAdapter   fundListAdapter   = null ;
    /**
     * Recomputed only when the list is expanded, from item count against usable screen height.
     */
    private boolean fundListOverflow = false;

    private SecurityHomeAdapter marketListAdapter;

    /**
     * Replaced by bindHomeData; the attention observer edits the follow flag of matching entries
     * in place.
     */
    private List<SmSecurityHome.RwItem>                 rwItems     = new ArrayList<>() ;
    /**
     * Stays null until a benchmark reply with exactly two items binds; the tab and top-selector
     * handlers index it at 0 and 1.
     */
    private List<SmSecurityBestHorseBody.Item>          horseBestItems  = null ;
    /**
     * One list reused for every reload: loadFundList clears and refills it and passes it to
     * fundListAdapter.
     */
    private List<SmSecurityBestHorseBody.FundItem>      fundItems   = new ArrayList<>() ;
    /**
     * Rebuilt on each showOrganPopup call; updateArrowIcons is what shows or dismisses it.
     */
    private ContentPopupWindow  organPopup  = null ;
    private HorseSelectPopupWindow  horseSelectPopup  = null ;
    /**
     * Selected row in the organ lists of the current tab, where 0 is the all-organs row; tab
     * clicks restore it from selectedPos1 or selectedPos2.
     */
    private int popupIndex = 0;
    /** 顶部机构筛选弹框对应的tab */
    private int topSelectIndex = 0 ;
    /** 各tab下的基金总数 */
    private int organCount1 = 0 ;
    /**
     * Summed in bindHorseBest over the fund lists of every organ in each tab, and shown in the
     * all-organs labels.
     */
    private int organCount2 = 0 ;
    /** tab1选中的机构index */
    private int selectedPos1=0 ;
    /** tab2选中的机构index */
    private int selectedPos2=0  ;
    /**
     * Last label chosen for each tab, handed back to updateSelectText on a tab switch; while the
     * saved position is 0 the text is not read, so an unset value is never displayed.
     */
    private String topSelectText1;
    private String topSelectText2;

    @Override
    protected int getLayoutId(){
        return R.layout.frag_sm_security_home_layout_new;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState){
        addToolbar();
        rainGlassLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                RouterHelper.launchFrag(getActivity(), "/sm/FragRainGlass", BundleBuilder.create("私募晴雨表"));
                AnalyticsHelper.trackEventVarargs(getActivity(), String.valueOf(75310));
            }
        });
        initHorseBestListeners();
        initTopRank();
        initEventListeners();
        initBottomItem();
        // Asks the questionnaire manager to show its dialog through this fragment's child fragment
        // manager, passing the fixed code "5".
        QuestionnaireManager.INSTANCE.showDialog(getChildFragmentManager(), "5");
    }

    /**
     * Underlines the disclaimer title, then toggles the detail text on each click, switching the
     * arrow between up and down to match.
     */
    private void initBottomItem() {
        tvBottomTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mLayBottomItem.setOnClickListener(new DebouncedClickListener(){
            @Override
            public void onDebouncedClick(View v){
                // bottomExpanded starts false, so the first click shows the detail and points the
                // arrow up.
                bottomExpanded = !bottomExpanded ;
                if(bottomExpanded){
                    ivBottomArrow.setImageResource(R.drawable.sm_smyx_list_up);
                    tvBottomDetail.setVisibility(View.VISIBLE);
                } else{
                    ivBottomArrow.setImageResource(R.drawable.sm_smyx_list_down);
                    tvBottomDetail.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initEventListeners(){
        listMarketView.setExpandAll(true);
        mTitleViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEventVarargs(getActivity(), String.valueOf(75340));
                ArticleNavigator.open(getActivity());
            }
        });

        // Observes follow changes posted for a person while this fragment is the owner; every row
        // whose person id matches gets its follow flag stored as "1" or "0".
        EventBus.getInstance().with("BUS_KEY_SIM_CHARACTER_ATTENTION", PersonageItem.class).observeEvent(this, new Observer<PersonageItem>() {

            @Override
            public void onChanged(PersonageItem item) {
                try {
                    // rwItems only becomes non-empty in bindHomeData, which creates
                    // marketListAdapter in the same step, so past this check the adapter exists.
                    if (FormatUtils.isEmpty(rwItems))
                        return;
                    if (item == null)
                        return;
                    String personId = item.getPersonId();
                    boolean isCharacterFollow = item.getIsFollow();
                    SmSecurityHome.RwItem rwItem1;
                    for (int i = 0; i < rwItems.size(); i++) {
                        rwItem1 = rwItems.get(i);
                        if (StringUtils.isEqual(rwItem1.getPersonId(), personId)) {
                            rwItem1.setFollow(isCharacterFollow ? "1" : "0");
                            marketListAdapter.notifyDataSetChanged();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });
    }

    /**
     * 初始化行情榜单轮播展示
     */
    private void initTopRank(){
        // Scrollable mode lets any number of rank tabs scroll sideways instead of being squeezed
        // into the screen width.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mHbTopRankLayout.setIndicatorView(mIndicatorView)
                .setIndicatorStyle(4)
                .setIndicatorGap(BannerDimens.dp2px(4.0F))
                .setPageMargin(0)
                .setRevealWidth(0)
                .setIndicatorHeight(BannerDimens.dp2px(4.0F))
                .setIndicatorGravity(0)
                .setIndicatorWidth(DensityUtils.dpToPx(4.0F), DensityUtils.dpToPx(8.0F))
                .setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.cl_66bbbdcb),
                        ContextCompat.getColor(getActivity(), R.color.cl_sm_eb4547 ));

        // Fixes the pager height at 298dp, whatever the content of its pages.
        ViewGroup.LayoutParams layoutParams = mHbTopRankLayout.getViewPager().getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(298.0F);
        mHbTopRankLayout.getViewPager().setLayoutParams(layoutParams);

        mTitleRankLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens the full rank page with IT_ID 0 and an empty title.
                RouterHelper.launchFrag(getActivity(), "/sm/FragSmRankParentTab", BundleBuilder.create("", "IT_ID", 0));
            }
        });
        mHbTopRankLayout.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                AnalyticsHelper.trackEventVarargs(getActivity(), String.valueOf(75330));
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Casts the host to AtyEmpty to reach its toolbar, so this fragment must be hosted by that
     * activity; the view is inflated without a parent, so its layout params are given explicitly.
     */
    private void addToolbar() {
        View toolbarView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_toolbar_security, null);
        ((AtyEmpty) getActivity()).getToolbar().addView(toolbarView, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                Toolbar.LayoutParams.WRAP_CONTENT));
    }

    private void initHorseBestListeners(){
        // Builds the fund list adapter with no data so the expand and tab handlers below always
        // have an adapter to call.
        mLvHorseFund.setExpandAll(true);
        fundListAdapter = new BestFundAdapter(getActivity(), null, false);
        mLvHorseFund.setAdapter(fundListAdapter);
        mTabHosrName1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Acts only on a real switch; popupIndex is restored to the position saved for
                    // this tab, and the fund list reloads with that position minus one because row
                    // 0 is the all-organs row. For example, a saved position of 3 loads cpList
                    // index 2, and 0 loads every organ.
                    if(selectedTabIndex != 0){
                        selectedTabIndex = 0;
                        popupIndex = selectedPos1;
                        loadFundList(horseBestItems.get(selectedTabIndex), selectedPos1 - 1);//加载基金列表
                        updateTabStyle(0);
                        //同步当前选中的tab
                        EventBus.getInstance().with("BUS_KEY_SM_SECURITY_VP_INDEX", Integer.class).postValue(0);
                        updateSelectText(topSelectText1, selectedPos1, 0);
                        AnalyticsHelper.trackEventVarargs(getActivity(), "86440");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mTabHosrName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(selectedTabIndex != 1){
                        selectedTabIndex = 1;
                        popupIndex = selectedPos2;
                        loadFundList(horseBestItems.get(selectedTabIndex), selectedPos2 - 1);//加载基金列表
                        updateTabStyle(1);
                        //同步当前选中的tab
                        EventBus.getInstance().with("BUS_KEY_SM_SECURITY_VP_INDEX", Integer.class).postValue(1);
                        updateSelectText(topSelectText2, selectedPos2, 1);
                        AnalyticsHelper.trackEventVarargs(getActivity(), "86450");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the inline dropdown, then flips this selector's arrow up; the dropdown's select
        // and dismiss paths turn it back down.
        mTvHorseBestSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrganSelectPopup();
                updateSelectArrow(true);
            }
        });
        mTvHorseFundExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (! fundListExpanded) {
                    fundListExpanded = true;
                    fundListAdapter.setExpanded(true, true);
                    // Overflow means the expanded rows, at 99dp each, are taller than the screen
                    // minus a 48dp bar and the status bar. For example, at 3 px per dp with a
                    // 2340px screen and a 72px status bar, 2124px is free: 8 rows take 2376px and
                    // overflow, while 7 rows take 2079px and fit.
                    fundListOverflow = fundListAdapter.getCount() * DensityUtils.dpToPx(99.0F) > (SysUtils.getHeight(getActivity()) - (DensityUtils.dpToPx(48.0F)+SysUtils.getStatusBarHeight(getActivity())));
                    if(fundListOverflow){//列表超出一屏时处理悬浮标题
                        mTvHorseFundExpand.setText("收起更多");
                        int[] location = new int[2] ;
                        mLayHorseBestFundItemTitle.getLocationOnScreen(location);
                        // If the list title is already within 5dp of the toolbar's bottom edge
                        // when expanding, the floating header is shown at once instead of waiting
                        // for a scroll.
                        if(location[1] < getActivity().findViewById(R.id.toolbar).getHeight() + SysUtils.getStatusBarHeight(getActivity()) + DensityUtils.dpToPxRounded(5.0F)){
                            mLayHorseBestTop.setVisibility(View.VISIBLE);
                        } else{
                            mLayHorseBestTop.setVisibility(View.GONE);
                        }
                        ViewUtils.setVisibilityIfChanged(mTvHorseFundExpand, View.VISIBLE);
                    } else{
                        ViewUtils.setVisibilityIfChanged(mLayHorseBestTop, View.GONE);
                        ViewUtils.setVisibilityIfChanged(mTvHorseFundExpand, View.GONE);
                        ViewUtils.setVisibilityIfChanged(mTvHorseBestCollapse, View.GONE);
                    }
                } else {
                    fundListExpanded = false;
                    fundListAdapter.setExpanded(false, true);
                    mTvHorseFundExpand.setText("展开更多");
                    ViewUtils.setVisibilityIfChanged(mLayHorseBestTop, View.GONE);
                    ViewUtils.setVisibilityIfChanged(mTvHorseBestCollapse, View.GONE);
                    // Posted so the scroll runs after the collapsed list has been laid out,
                    // landing 10px below the top of the fund block.
                    mVscSecurity.post(new Runnable() {
                        @Override
                        public void run() {
                            mVscSecurity.smoothScrollTo(0, (int) mLayHorseBestFundItem.getY() + 10);//收起后滚动回热门基金列表起始位置
                        }
                    });
                }
                AnalyticsHelper.trackEventVarargs(getActivity(), "85680");
            }
        });
        /* 顶部tab机构筛选 */
        mTvHorseBestTopSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrganPopup(horseBestItems.get(0), 0);
                topSelectIndex = 0;
                updateArrowIcons(true, 0);
            }
        });
        mTvHorseBestTopSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrganPopup(horseBestItems.get(1), 1);
                topSelectIndex = 1;
                updateArrowIcons(true, 1);
            }
        });
        // Does the same as the collapse branch of the expand button: resets the state and label,
        // hides the floating parts, shrinks the list and scrolls back to the list start after
        // layout.
        mTvHorseBestCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fundListExpanded = false;
                mTvHorseFundExpand.setText("展开更多");
                ViewUtils.setVisibilityIfChanged(mTvHorseBestCollapse, View.GONE);
                mLayHorseBestTop.setVisibility(View.GONE);
                fundListAdapter.setExpanded(false, true);
                mVscSecurity.post(new Runnable() {
                    @Override
                    public void run() {
                        mVscSecurity.smoothScrollTo(0, (int) mLayHorseBestFundItem.getY() + 10);//收起后滚动回热门基金列表起始位置
                    }
                });
            }
        });

        mVscSecurity.setOnScrollChangedListener(new VerticalScrollView.ScrollListener() {
            @Override
            public void onScrollStopped() {
            }
            @Override
            public void onScrolled(ScrollView scrollView, int i, int i1, int i2, int i3) {
                // Posts true on the scroll bus key on every scroll event, before any of the checks
                // below.
                EventBus.getInstance().with("BUS_KEY_SM_SECURITY_VERTICAL_SCROLL").postValue(true);
                if (fundListOverflow && fundListExpanded) { //列表超出一屏时处理
                    int[] locationLvTitle = new int[2] ;
                    mLayHorseBestFundItemTitle.getLocationOnScreen(locationLvTitle);
                    // The floating header appears once the list title passes under the toolbar and
                    // status bar.
                    if (locationLvTitle[1] < getActivity().findViewById(R.id.toolbar).getHeight()
                            + SysUtils.getStatusBarHeight(getActivity())) {
                        mLayHorseBestTop.setVisibility(View.VISIBLE);
                        //列表结束位置
                        int[] locationEnd = new int[2] ;
                        mTitleRankLayout.getLocationOnScreen(locationEnd);
                        //更新收起按钮
                        if(locationEnd[1] < SysUtils.getHeight(getActivity()) + getActivity().findViewById(
                                R.id.toolbar).getHeight()){
                            mTvHorseBestCollapse.setVisibility(View.GONE);
                        } else if(fundItems.size() > 4 && locationLvTitle[1] < (210-(DensityUtils.dpToPxRounded
                                (99.0F))*4)){
                            mTvHorseBestCollapse.setVisibility(View.VISIBLE);
                        }
                        //滚过列表结束位置后隐藏悬浮标题
                        if(locationEnd[1] < SysUtils.getStatusBarHeight(getActivity()) + getActivity().findViewById(
                                R.id.toolbar).getHeight() + DensityUtils.dpToPxRounded(50.0F)){
                            mLayHorseBestTop.setVisibility(View.GONE);
                        }
                    } else{
                        // With the title back below the toolbar, the floating header and collapse
                        // button are both hidden.
                        mLayHorseBestTop.setVisibility(View.GONE);
                        mTvHorseBestCollapse.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        requestData();
    }

    /** 请求私募证券页面数据 */
    private void requestData(){
        // The loading message stays up until onReqNetFinished has seen both the home and benchmark
        // replies.
        showLoadingMsg("加载中...",false,false);
        // The three requests share this fragment as listener; the flags in onReqNetFinished let
        // the replies be handled in whatever order they finish.
        SimuRequests.getSecurityHome(UserCache.getCurrentUser().getHboneNo(), REQ_SECURITY_HOME, this);//获取私募首页信息
        SimuRequests.getTopZtRankList("", "1", REQ_TOP_RANK, this);//获取行情榜单
        SimuRequests.getSecurityBestHorse(REQ_BEST_HORSE, this);//获取业绩比较基准信息
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_black, menu);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        if(id == R.id.menu_search_black){
            ProductRouter.openTabSearch(getActivity(),2, 0,"");//打开搜索
        }
        // Returns true for every item, so items other than search are also reported as handled.
        return true;
    }

    /**
     * 各接口请求结束后统一处理
     * @param rqResult
     */
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> rqResult){
        // Replies that arrive after the fragment has lost its activity are dropped before any view
        // is touched.
        if(getActivity() == null){
            return ;
        }
        int handleType = rqResult.mReqOpt.getHandleType();
        if(handleType == REQ_SECURITY_HOME){
            // Marked loaded before the success check, so a failed home request still lets the
            // loading state clear.
            homeLoaded = true;//首页信息
            if(rqResult.isSuccess() && rqResult.mData != null){
                bindHomeData ( (SmSecurityHome) rqResult.mData) ;
            }
        } else if(handleType == REQ_TOP_RANK){
            if(rqResult.isSuccess() && rqResult.mData != null){
                bindTopRankTabs(((SmTopRankHome) rqResult.mData).getZtTypeList());//行情榜单
            } else{
                // A failed rank request binds null, which hides the rank section.
                bindTopRankTabs( (List<SmTopRankTabItem>) null ) ;
            }
        } else if(handleType == REQ_BEST_HORSE){
            horseBestLoaded = true;
            if(rqResult.isSuccess() && rqResult.mData !=
                    null){
                bindHorseBest ( (SmSecurityBestHorseBody) rqResult.mData);//业绩比较基准
            } else{
                // A failed benchmark request binds null, which hides the benchmark section and
                // returns early.
                bindHorseBest( (SmSecurityBestHorseBody) null ) ;
            }
        }
        //数据加载完成,取消dialog
        if(horseBestLoaded && homeLoaded){
            // Runs on every reply after both flags are set, including a rank reply that arrives
            // last.
            showLoadingDialog((DialogManager.Builder)null,0);
        }
    }

    /**
     * 绑定首页数据，含晴雨表
     *
     * @param body 首页body
     */
    private void bindHomeData(SmSecurityHome body){
       // With no weather data the widget is hidden instead of bound.
       if(body.getSimuWeather() != null){
            rainGlassLayout.setData(getActivity() , body.getSimuWeather(),false);
        } else{
            rainGlassLayout.setVisibility(View.GONE);
        }

       if(FormatUtils.isEmpty(body.getZxgdList())){
           mLayViewLayout.setVisibility(View.GONE);
       }else{
           // Each home bind replaces rwItems and creates a new adapter around it, so the attention
           // observer always edits the list the adapter shows.
           rwItems = body.getZxgdList();
           mLayViewLayout.setVisibility(View.VISIBLE);
           marketListAdapter = new SecurityHomeAdapter(this, rwItems);
           listMarketView.setAdapter(marketListAdapter);
       }


    }


    /**
     * 绑定行情榜单
     */

    private void bindTopRankTabs( List<SmTopRankTabItem> tabItems){
        if(FormatUtils.isEmpty(tabItems)){
            mSmSecurityRankItem.setVisibility(View.GONE);
        } else{
            mSmSecurityRankItem.setVisibility(View.VISIBLE);
            // The pager adapter uses the child fragment manager, so its pages live inside this
            // fragment.
            AdpSmSecurityTopRankPager itemPager = new AdpSmSecurityTopRankPager(getChildFragmentManager(), tabItems);
            mHbTopRankLayout
                    .setAdapter(itemPager)
                    .create(tabItems);
            // A limit of tab count minus one keeps every page alive; for example, 5 tabs keep 4
            // off screen. ViewPager raises any limit below 1 to 1, so a single tab still works.
            mHbTopRankLayout.getViewPager().setOffscreenPageLimit( tabItems.size() - 1 ) ;
            // setupWithViewPager builds the tab strip from the pager adapter's page titles.
            mTabLayout.setupWithViewPager(mHbTopRankLayout.getViewPager());
        }
    }

    /**
     * 绑定业绩比较基准
     *
     * @param body 业绩比较基准body
     */

    private void bindHorseBest(SmSecurityBestHorseBody body) {
        try {
            // The section needs exactly two benchmark items, because every tab and selector
            // handler indexes 0 and 1; any other count hides all three parts.
            if(body == null || FormatUtils.isEmpty(body.getHmyjyxList()) || body.getHmyjyxList().size() != 2) {
                mLayHorseBestItem.setVisibility(View.GONE);
                mHorseBestFrameLayout.setVisibility(View.GONE);
                mLayHorseBestFundItem.setVisibility(View.GONE);
                return;
            }
            mLayHorseBestItem.setVisibility(View.VISIBLE);
            mHorseBestFrameLayout.setVisibility(View.VISIBLE);
            mLayHorseBestFundItem.setVisibility(View.VISIBLE);
            horseBestItems = body.getHmyjyxList();
            // Orders the top labels by whether the selected tab's id is "1"; when the method runs
            // through, they are replaced at its end by tab names with counts.
            if(TextUtils.equals("1", horseBestItems.get(selectedTabIndex).getTabId())){
                mTvHorseBestTopSelect1.setText("新白马");
                mTvHorseBestTopSelect2.setText("千里马");
            } else{

                mTvHorseBestTopSelect1.setText("千里马");
                mTvHorseBestTopSelect2.setText("新白马");
            }

            // Styles tab 0 as selected and sets both tab names.
            updateTabStyle(0);
            // The benchmark tab fragment is added only when the first tab has chart data. It is
            // attached through the child fragment manager, and it replaces whatever the
            // container held.
            if(!FormatUtils.isEmpty(horseBestItems.get(0).getZstList())){
                //数据返回后再加载业绩比较基准tab页
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                FragSmHorseBestTab des = new FragSmHorseBestTab();
                des.setScrollView(mVscSecurity);
                Bundle arg = new Bundle();
                // The chart fragment receives the whole reply body as a parcelable, plus the
                // shared scroll view.
                arg.putParcelable("IT_ENTITY",body);
                des.setArguments(arg);
                fragmentTransaction.replace(R.id.fragment_evlavo_best_container, des);
                fragmentTransaction.commitAllowingStateLoss();
            }

            // Starts with every organ's funds for the current tab, so the inline label below reads
            // all organs with the loaded count.
            loadFundList(horseBestItems.get(selectedTabIndex), -1);//加载当前tab全部机构的基金
            if(!FormatUtils.isEmpty(horseBestItems.get(0).getCpList())){
                for(SmSecurityBestHorseBody.ProdItem organItem : horseBestItems.get(0).getCpList()){
                    if(!FormatUtils.isEmpty(organItem.getFundList())){
                        // Funds are counted across all organs of each tab; an organ with an empty
                        // or null list adds nothing.
                        organCount1 += organItem.getFundList().size();
                    }
                }
            }
            if(!FormatUtils.isEmpty(horseBestItems.get(1).getCpList())){
                for(SmSecurityBestHorseBody.ProdItem organItem : horseBestItems.get(1).getCpList()){
                    if(!FormatUtils.isEmpty(organItem.getFundList())){
                        organCount2 += organItem.getFundList().size();
                    }
                }
            }
            mTvHorseBestSelect.setText("全部机构(" + fundItems.size() + ")");
            mTvHorseBestSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.fd_text_1));
            mTvHorseBestTopSelect1.setText(horseBestItems.get(0).getTabName() + "(" + organCount1 + ")");
            mTvHorseBestTopSelect2.setText(horseBestItems.get(1).getTabName() + "(" + organCount2 + ")");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 加载热门基金列表
     *
     * @param item     业绩比较基准
     * @param position 机构index，-1为全部机构
     */
    private void loadFundList(SmSecurityBestHorseBody.Item item, int position) {
        try {
            fundItems.clear();
            if(position == -1){
                if(!FormatUtils.isEmpty(item.getCpList())){
                    for(SmSecurityBestHorseBody.ProdItem prodItem : item.getCpList()){
                        if(!FormatUtils.isEmpty(prodItem.getFundList())){
                            fundItems.addAll(prodItem.getFundList());
                        }
                    }
                }
            } else{
                if(!FormatUtils.isEmpty(item.getCpList().get(position).getFundList())){
                    fundItems.addAll(item.getCpList().get(position).getFundList());
                }
            }
            //展开更多按钮的显示隐藏
            mTvHorseFundExpand.setVisibility(fundItems.size() > 4 ? View.VISIBLE : View.GONE);
            if(fundItems.size() <= 4){
                mTvHorseBestCollapse.setVisibility(View.GONE);
            }
            fundListAdapter.setData(fundItems, true);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 显示顶部机构筛选弹框
     *
     * @param item     业绩比较基准Item
     * @param selectId 对应的tab
     */
    private void showOrganPopup(SmSecurityBestHorseBody.Item item, int selectId) {
        try {
            if(FormatUtils.isEmpty(item.getCpList()))
                return;
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_sm_security_best_sect_layout, null);
            GridView gvLabels = (GridView) contentView.findViewById(R.id.gv_func_details);
            organPopup = new ContentPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.MATCH_PARENT, true);
            organPopup.setTouchable(true);
            organPopup.setOutsideTouchable(true);
            organPopup.setBackgroundDrawable(new BitmapDrawable(getResources()));
            List<SelectItem> itemlist = new ArrayList<>();
            int totalCount = 0;
            for (SmSecurityBestHorseBody.ProdItem prodItem : item.getCpList()) {
                // A null fund list counts as zero funds, as in loadFundList.
                int fundCount = prodItem.getFundList() == null ? 0 : prodItem.getFundList().size();
                totalCount += fundCount;
                // Each row shows the organ name and its fund count as a string; the all-organs row
                // inserted at index 0 makes a row position equal cpList index plus one. For
                // example, organs with 3, null and 2 funds give rows all(5), 3, 0 and 2.
                itemlist.add(new SelectItem(prodItem.getJgmc(), fundCount + ""));
            }
            itemlist.add(0,new SelectItem("全部机构", totalCount + ""));//全部机构排第一位
            HorseBestPopAdapter adapter = new HorseBestPopAdapter(getActivity(), itemlist);
            gvLabels.setAdapter(adapter);
            // Highlights popupIndex when this popup belongs to the current tab, and otherwise that
            // tab's saved position.
            if(selectId == selectedTabIndex){
                adapter.setSelectedIndex(popupIndex);
            } else{
                adapter.setSelectedIndex(selectId==0 ? selectedPos1 : selectedPos2);
            }
            gvLabels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent , View view , int position , long id) {
                    adapter.setSelectedIndex(position);
                    SelectItem selectItem = (SelectItem) parent.getItemAtPosition(position);
                    updateSelectText(selectItem.getItemName() + "(" + selectItem.getItemCount() + ")", position,
                            selectId);
                    updateSelectArrow(false);
                    if(organPopup.isShowing()){
                        organPopup.dismiss();
                    }
                    // Choosing in the other tab's popup switches tabs first, then loads that tab's
                    // funds and broadcasts the new index; in the current tab only the fund list
                    // reloads.
                    if(selectId != selectedTabIndex){
                        selectedTabIndex = selectId;
                        loadFundList(horseBestItems.get(selectedTabIndex), position - 1);//加载基金列表
                        updateTabStyle(selectedTabIndex);
                        //同步当前选中的tab
                        EventBus.getInstance().with("BUS_KEY_SM_SECURITY_VP_INDEX", Integer.class).postValue
                                (selectedTabIndex);
                    } else{
                        loadFundList(item, position - 1);//加载基金列表
                    }
                    // Posted so the scroll uses the layout after the new fund list is bound.
                    mVscSecurity.post(new Runnable() {
                        @Override
                        public void run() {
                            mVscSecurity.smoothScrollTo(0, (int) mLayHorseBestFundItem.getY() + 10);//滚动回热门基金列表起始位置
                        }
                    });

                }
            });
            organPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores the arrow of the selector whose popup this was, using
                    // topSelectIndex and not selectId.
                    updateArrowIcons(false,topSelectIndex); //弹框消失恢复向下箭头
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 更新机构选择显示
     *
     * @param selectText 显示文字
     * @param position   选择位置,0为全部机构
     * @param selectId   对应的tab
     */
    private void updateSelectText(String selectText , int position , int selectId) {
        try {
            if(position == 0){
                mTvHorseBestSelect.setText("全部机构(" + (selectId == 0 ? organCount1 : organCount2) + ")");
                if(selectId == 0){
                    selectedPos1 = position ;
                    mTvHorseBestTopSelect1.setText(horseBestItems.get(0).getTabName() + "(" + organCount1 + ")");
                    topSelectText1 = horseBestItems.get(0).getTabName() + "(" + organCount1 + ")";
                } else{
                    selectedPos2 = position ;
                    mTvHorseBestTopSelect2.setText(horseBestItems.get(1).getTabName() + "(" + organCount2 + ")");
                    topSelectText2 = horseBestItems.get(1).getTabName() + "(" + organCount2 + ")";
                }
            } else{
                if(!TextUtils.isEmpty(selectText) && selectText.length() > 9){
                    mTvHorseBestSelect.setText(selectText.substring(0, 9) + "...");
                } else{
                    mTvHorseBestSelect.setText(selectText);
                }
                if(selectId == 0){
                    if(!TextUtils.isEmpty(selectText) && selectText.length() > 9){
                        mTvHorseBestTopSelect1.setText(selectText.substring(0, 9) + "...");
                    } else{
                        mTvHorseBestTopSelect1.setText(selectText);
                    }
                    selectedPos1 = position ;
                    topSelectText1 = selectText;
                } else{
                    if(!TextUtils.isEmpty(selectText) && selectText.length() > 9){
                        mTvHorseBestTopSelect2.setText(selectText.substring(0, 9) + "...");
                    } else{
                        mTvHorseBestTopSelect2.setText(selectText);
                    }
                    selectedPos2 = position ;
                    topSelectText2 = selectText;
                }
            }
            // Every selection, in either tab, also becomes popupIndex and turns the inline arrow
            // back down.
            popupIndex = position;
            updateSelectArrow(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新热门榜单tab选中样式及顶部机构tab样式
     *
     * @param selectId 选中的tab index
     */
    private void updateTabStyle(int selectId) {
        if (FormatUtils.isEmpty(horseBestItems))
            return ;
        for (int i = 0; i < horseBestItems.size(); i++) {
            String tabName = horseBestItems.get(i).getTabName();
            if(i==0){
                mTabHosrName1.setText(tabName);
            } else{
                mTabHosrName2.setText(tabName);
            }
            if(selectId == 0){
                mTabHosrName1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                ViewUtils.setBackgroundCompat(mTabHosrName1, ContextCompat.getDrawable(getActivity(), R.drawable
                        .bg_tab_layout_select));
                mTabTrigon1.setVisibility(View.VISIBLE);
                mTabHosrName2.setTextColor(ContextCompat.getColor(getActivity(), R.color.cl_sm_eb4547));
                ViewUtils.setBackgroundCompat(mTabHosrName2, ContextCompat.getDrawable(getActivity(), R.drawable.bg_tab_layout_unselect));
                mTabTrigon2.setVisibility(View.INVISIBLE);

                //顶部机构tab1选中
                mTvHorseBestTopSelect1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cl_sm_eb4547 ));
                mTvHorseBestTopSelect1.setCompoundDrawablesWithIntrinsicBounds ( null, null, ContextCompat.getDrawable(
                        getActivity(), R.drawable.sm_icon_organ_down ), null) ;
                //顶部机构tab2未选中
                mTvHorseBestTopSelect2.setTextColor(ContextCompat.getColor(getActivity(), R.color.fd_text_1));
                mTvHorseBestTopSelect2.setCompoundDrawablesWithIntrinsicBounds ( null, null, ContextCompat.getDrawable(
                        getActivity(), R.drawable.sm_icon_organ_down2 ), null) ;
            } else{
                mTabHosrName2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                ViewUtils.setBackgroundCompat(mTabHosrName2, ContextCompat.getDrawable(getActivity(), R.drawable.bg_tab_layout_select));
                mTabTrigon2.setVisibility(View.VISIBLE);

                mTabHosrName1.setTextColor(ContextCompat.getColor(getActivity(), R.color.cl_sm_eb4547));
                ViewUtils.setBackgroundCompat(mTabHosrName1, ContextCompat.getDrawable(getActivity(), R.drawable.bg_tab_layout_unselect));
                mTabTrigon1.setVisibility(View.INVISIBLE);
                //顶部机构tab2选中
                mTvHorseBestTopSelect2.setTextColor(ContextCompat.getColor(getActivity(), R.color.cl_sm_eb4547 ));
                mTvHorseBestTopSelect2.setCompoundDrawablesWithIntrinsicBounds ( null, null, ContextCompat.getDrawable(
                        getActivity(), R.drawable.sm_icon_organ_down ), null) ;
                //顶部机构tab1未选中
                mTvHorseBestTopSelect1.setTextColor(ContextCompat.getColor(getActivity(), R.color.fd_text_1));
                mTvHorseBestTopSelect1.setCompoundDrawablesWithIntrinsicBounds ( null, null, ContextCompat.getDrawable(
                        getActivity(), R.drawable.sm_icon_organ_down2 ), null) ;

            }
        }
    }
    /* 显示机构选择下拉列表 */
    private void showOrganSelectPopup() {
        try {
            if(FormatUtils.isEmpty(horseBestItems) || FormatUtils.isEmpty(horseBestItems.get(selectedTabIndex).getCpList()))
                return;

            final List<SelectItem> items  = new ArrayList<>() ;
            int totalCount = 0;//基金总数量
            for(SmSecurityBestHorseBody.ProdItem item : horseBestItems.get(selectedTabIndex).getCpList()){
                totalCount += item.getFundList().size();
                items.add(new SelectItem(item.getJgmc(),item.getFundList().size()+""));
            }
            items.add(0, new SelectItem("全部机构", totalCount + ""));//全部机构排第一位
            horseSelectPopup = new HorseSelectPopupWindow(getActivity(), items, popupIndex, DensityUtils.dpToPxRounded(170.0F),
                    new HorseSelectPopupWindow.OnHorseSelectListener() {
                @Override
                public void onSelect(int position) {
                    // The chosen row's name and count become the labels for the current tab, and
                    // its funds then replace the list.
                    updateSelectText(items.get(position).getItemName() + "(" + items.get(position).getItemCount
                            () + ")", position, selectedTabIndex);
                    if(horseSelectPopup.isShowing()){
                        horseSelectPopup.dismiss();
                    }
                    updateSelectArrow(false);
                    loadFundList(horseBestItems.get(selectedTabIndex), position - 1);//加载基金列表

                }
            });

            // Shown below the inline selector with a 10dp left and 7dp upward offset; the dismiss
            // listener is attached afterwards and turns the arrow back down.
            horseSelectPopup.showAsDropDown(mTvHorseBestSelect, DensityUtils.dpToPx(-10.0F), DensityUtils.dpToPx(-7.0F), Gravity.BOTTOM);
            horseSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    updateSelectArrow(false);
                }

            });

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 更新顶部机构箭头
     *
     * @param isUp 箭头是否朝上
     * @param tabIndex 对应的顶部tab
     */
    private void updateArrowIcons ( boolean isUp , int tabIndex) {
        if(isUp){
            if(tabIndex == 0){
                if(selectedTabIndex == 0){
                    mTvHorseBestTopSelect1.setCompoundDrawablesWithIntrinsicBounds ( null, null, ContextCompat.getDrawable(
                            getActivity(), R.drawable.sm_icon_organ_up ), null) ;
                } else{
                    mTvHorseBestTopSelect1.setCompoundDrawablesWithIntrinsicBounds ( null, null, ContextCompat.getDrawable(
                            getActivity(), R.drawable.sm_icon_organ_up2 ), null) ;
                }
            } else{
                if(selectedTabIndex == 1){
                    mTvHorseBestTopSelect2.setCompoundDrawablesWithIntrinsicBounds ( null, null, ContextCompat.getDrawable(
                            getActivity(), R.drawable.sm_icon_organ_up ), null) ;
                } else{
                    mTvHorseBestTopSelect2.setCompoundDrawablesWithIntrinsicBounds ( null, null, ContextCompat.getDrawable(
                            getActivity(), R.drawable.sm_icon_organ_up2 ), null) ;
                }
            }
        } else{//恢复向下箭头

            if(tabIndex == 0){
                if(selectedTabIndex == 0){
                    mTvHorseBestTopSelect1.setCompoundDrawablesWithIntrinsicBounds ( null, null, ContextCompat.getDrawable(
                            getActivity(), R.drawable.sm_icon_organ_down ), null) ;
                } else{
                    mTvHorseBestTopSelect1.setCompoundDrawablesWithIntrinsicBounds ( null, null, ContextCompat.getDrawable(
                            getActivity(), R.drawable.sm_icon_organ_down2 ), null) ;
                }
            } else{
                if(selectedTabIndex == 1){
                    mTvHorseBestTopSelect2.setCompoundDrawablesWithIntrinsicBounds ( null, null, ContextCompat.getDrawable(
                            getActivity(), R.drawable.sm_icon_organ_down ), null) ;
                } else{
                    mTvHorseBestTopSelect2.setCompoundDrawablesWithIntrinsicBounds ( null, null, ContextCompat.getDrawable(
                            getActivity(), R.drawable.sm_icon_organ_down2 ), null) ;
                }
            }
        }
        if(organPopup != null){
            if(isUp){
                organPopup.showAtBottom(getActivity(), mLayHorseBestTop);
            } else{
                if (organPopup.isShowing()){
                    organPopup.dismiss();
                }
            }
        }
    }
    /**更新机构选择箭头及文字颜色
     * @param isUp  箭头是否朝上
     * */
    private void updateSelectArrow(boolean isUp) {
        // Labels containing "全部" get the down2 icon and fd_text_1 text, and organ labels get the
        // down icon and red text; isUp maps each to its up icon. For example, "全部机构(12)" shows
        // sm_icon_organ_down2, or sm_icon_organ_up2 while open.
        int resId = mTvHorseBestSelect.getText().toString().contains("全部") ? R.drawable.sm_icon_organ_down2 : R.drawable
                .sm_icon_organ_down;
        if(isUp){
            resId = resId == R.drawable.sm_icon_organ_down ? R.drawable.sm_icon_organ_up : R.drawable
                    .sm_icon_organ_up2;
        }
        if(resId == R.drawable.sm_icon_organ_down || resId == R.drawable.sm_icon_organ_up){
            mTvHorseBestSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.cl_sm_eb4547));
        } else{
            mTvHorseBestSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.fd_text_1));
        }
        Drawable drawable = ContextCompat.getDrawable(getActivity(), resId);
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum width and intrinsic height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
        mTvHorseBestSelect.setCompoundDrawables(null, null, drawable, null);
    }
}
