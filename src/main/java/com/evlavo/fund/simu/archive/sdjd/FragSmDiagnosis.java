/*
 * Builds a scrollable diagnosis screen for one fund, identified by the "IT_ID" argument. initData
 * sends the section requests together, and onReqNetFinished routes each reply by its handle
 * constant to bind the rating, monthly-return, drawdown, comparison, scenario and news sections.
 * When a section gets data it sets its key in tabEnabled and the TabLayout is rebuilt, so tab i
 * always scrolls to tabViews.get(i); scrolling selects the tab of the section under the tab bar.
 * Once the five load flags are set, the loading message is dismissed and the launch section's tab
 * is selected. The class also runs a benchmark-change popup, a time/view picker for monthly
 * returns, a grouped bar chart of the return distribution and a share image made from the app bar,
 * the scroll content and a footer.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.component.widgets.ContentPopupWindow;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.component.widgets.DrawableRightCenterTextView;
import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.component.widgets.TrigonView;
import com.evlavo.component.widgets.VerticalNestScrollView;
import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;
import com.evlavo.component.widgets.bannerview.utils.BannerDimens;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.holder.AutoPlayable;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.base.widget.WrapContentViewPager;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.adapter.AdpHbAchievement;
import com.evlavo.fund.simu.archive.adapter.AdpSMDTHCPager;
import com.evlavo.fund.simu.entity.ConsInfo;
import com.evlavo.fund.simu.entity.HbAchievement;
import com.evlavo.fund.simu.entity.SimuHMPJ;
import com.evlavo.fund.simu.entity.SimuQjfxHypothesis;
import com.evlavo.fund.simu.entity.SmDthcYearStatus;
import com.evlavo.fund.simu.entity.SmFwBody;
import com.evlavo.fund.simu.entity.SmNewestEventBody;
import com.evlavo.fund.simu.entity.SmSdjdBasicDataBody;
import com.evlavo.fund.simu.entity.SmSdjdTljjBody;
import com.evlavo.fund.simu.entity.SmYDHBFB;
import com.evlavo.fund.simu.entity.SmYdhbBody;
import com.evlavo.fund.simu.pk.PopupIncome;
import com.evlavo.fund.simu.view.ScreenShotHelper;
import com.evlavo.fund.simu.widget.HalfCircleView;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.BitmapUtils;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StatusBarUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public class FragSmDiagnosis extends AbsHbFrag implements View.OnClickListener, AutoPlayable, IReqNetFinished {
    /**
     * Request tags passed to SimuRequests and read back through getHandleType() in
     * onReqNetFinished; each reply is routed by the tag it was sent with, so the values must stay
     * distinct.
     */
    private static final int HANDLE_HMPJ = 1;
    private static final int HANDLE_DTHC_STATUS = 2;
    private static final int HANDLE_YDHB = 4;
    private static final int HANDLE_TLJJ = 5;
    private static final int HANDLE_QJFX_STATUS = 6;
    private static final int HANDLE_NEWEST_EVENT = 7;
    private static final int HANDLE_BASIC_DATA = 8;
    private static final int HANDLE_YDHB_SUMMARY = 9;
    private static final int HANDLE_QJFX_HYPOTHESIS = 10;
    private static final int HANDLE_YDHB_CHART = 11;

    /**
     * Views injected by ButterKnife from ids in frag_sm_diagnosis; initView and the bind methods
     * use them without null checks.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolLbar;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tv_scroll_title)
    TextView mScrollTitle;
    @BindView(R.id.iv_topbg)
    ImageView mIvTopbg;
    @BindView(R.id.tv_tool_bar_title)
    TextView mToolLbarTitle;
    @BindView(R.id.lay_hmpj)
    View mLayHMPJ;
    @BindView(R.id.lay_hcv)
    View mLayHcv;
    @BindView(R.id.clHalfCircleLay)
    View mLayhmpjRate;
    @BindView(R.id.hcv_left)
    HalfCircleView halfCircleViewLeft;
    @BindView(R.id.hcv_right)
    HalfCircleView halfCircleViewRight;
    @BindView(R.id.lay_city_rate)
    SegmentedGroup mSegGroup;
    @BindView(R.id.rb_3n)
    RadioButton mRb3n;
    @BindView(R.id.rb_all)
    RadioButton mRbAll;
    @BindView(R.id.lay_level_1n)
    LinearLayout layLevel1n;
    @BindView(R.id.lay_level_3n)
    LinearLayout layLevel3n;
    @BindView(R.id.lay_level_5n)
    LinearLayout layLevel5n;
    @BindView(R.id.collapsing_tool_layout)
    CollapsingToolbarLayout mCollapsingToolLayout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.lay_tool_bar_title)
    View mLayToolLbarTitle;
    @BindView(R.id.lmil_hb_achievements)
    MoreItemLayout mLvHbAchievement;
    @BindView(R.id.stub_bvp_news)
    ViewStub mNewestEventStub;
    @BindView(R.id.tv_income_ability)
    TextView mTvIncomeAbility;
    @BindView(R.id.tv_risk_ability)
    TextView mTvRiskAbility;
    @BindView(R.id.rb_level_1n)
    RatingBar rbLevel1n;
    @BindView(R.id.rb_level_3n)
    RatingBar rbLevel3n;
    @BindView(R.id.rb_level_5n)
    RatingBar rbLevel5n;
    @BindView(R.id.tv_level_1n)
    TextView tvLevel1n;
    @BindView(R.id.tv_level_3n)
    TextView tvLevel3n;
    @BindView(R.id.tv_level_5n)
    TextView tvLevel5n;
    @BindView(R.id.tv_ydhb_quick_pk)
    TextView mTvYdhbQuickPk;
    @BindView(R.id.tv_income_ability_desc)
    TextView mTvIncomeAbilityDesc;
    @BindView(R.id.tv_risk_ability_desc)
    TextView mTvRiskAbilityDesc;

    @BindView(R.id.scroll_view)
    VerticalNestScrollView mScrollView;
    @BindView(R.id.tv_ydhb_more)
    TextView mTvYdhbMore;
    @BindView(R.id.lay_pk_tab_module)
    View mLayPkTabModule;
    @BindView(R.id.tv_ybhb_hmjd_desc)
    TextView mTvYbhbHmjdDesc;
    @BindView(2131430813)
    TextView mTvYBHBHmjdDesc;
    @BindView(R.id.trigon_hmjd_desc)
    TrigonView mTrigonHmjdDesc;
    @BindView(R.id.combinedchart)
    CombinedChart mCombinedChart;
    @BindView(2131428213)
    View mLayCombinedChart;
    @BindView(R.id.lay_fxsy)
    View mLayYdhb;
    @BindView(R.id.vp_ydhb)
    CustomViewPager mVpYdhb;
    @BindView(R.id.lay_ydhb)
    View mLayYdhbTitle;
    @BindView(R.id.tv_ybhb_avg_rate)
    TextView mTvYbhbAvgRate;
    @BindView(R.id.tv_ydhb_tzsl)
    TextView mTvYbhbTzsl;
    @BindView(R.id.tv_selector_time)
    DrawableRightCenterTextView mTvSelectTime;
    @BindView(R.id.tv_selector_data)
    DrawableRightCenterTextView mTvSelectData;
    @BindView(R.id.iml_ydhb_achievements)
    MoreItemLayout mYdhbMoreItemLayout;
    @BindView(R.id.tv_ydhb_title_month)
    TextView mTvYdhbTitleMonth;
    @BindView(R.id.tab_lay)
    View mLayTabLayout;
    @BindView(R.id.lay_tljj_fxsy_fw_title)
    View mLayTljjFxFwTitle;
    @BindView(R.id.tv_evaluation_scope)
    TextView mTvEvaluationScope;
    @BindView(R.id.tv_ydhb_tzs0)
    TextView mTvYbhbTzs0;
    /**
     * Custom layout that draws the peer-comparison body passed to setTljjData; every touch on the
     * scroll content calls setClickVisible(false) on it.
     */
    @BindView(R.id.lay_tljj_fxsy)
    SmTljjAnalysisLayout mLayTljjAnalysis;
    @BindView(R.id.lay_qjfx_container)
    FrameLayout mLayQjfxContainer;
    @BindView(R.id.tv_dthc_quick_pk)
    TextView mTvDthcQuickPk;
    @BindView(R.id.vp_dthc)
    WrapContentViewPager mVpDTHC;
    @BindView(R.id.lay_dthc)
    View mLayDthc;
    @BindView(R.id.lay_syfw_container)
    FrameLayout mLaysyFwContainer;
    @BindView(R.id.tv_since_found)
    TextView mTvSinceFound;
    @BindView(R.id.tv_fx_statistics_scope)
    TextView mTvStatisticsScope;

    /**
     * Fund id from the "IT_ID" argument; every request and child-fragment bundle carries it, and
     * an empty value makes initData close the host activity.
     */
    String itId;//详情ID
    /**
     * Section number (0 to 3, the keys of tabEnabled) to jump to once the five load flags are set;
     * 0 means no jump, and the field is reset to 0 about 200 ms after the jump.
     */
    private int tabType;// tab 类型
    /**
     * True when the drawdown-status reply's getIscl3n() equals "1"; it sets the pager adapter mode
     * and the segment control in initDthcModule, and decides whether one or two module events hide
     * the drawdown section.
     */
    private boolean showThreeYear;
    /**
     * Inflated from mNewestEventStub on the first news reply and kept, so later calls reuse it.
     */
    private View newestEventView;
    private BannerViewPagerLayout bannerLayout;
    private SmNewestEventBody newestEvent;
    ContentPopupWindow popWindow;
    private String fundName;
    /**
     * Benchmark selection sent with the rating, monthly-return, comparison and chart requests;
     * benchmarkCode is filled from basicData's default code when the change-benchmark button is
     * tapped while it is empty.
     */
    SmSdjdBasicDataBody.Item benchmarkItem;
    String benchmarkCode;
    String benchmarkYear;
    /**
     * Row index last reported by the change-benchmark list adapter.
     */
    int selectedPosition;
    /**
     * Return view sent to getYdhb: "1" monthly, "2" interval, "3" yearly, as set by
     * showTimeOrDataPicker; the distribution chart and its expand toggle appear only for "1".
     */
    String timeRange = "1";
    /**
     * True while the offset listener has the compact toolbar title hidden; the share action uses
     * it to choose a 0 or 500 ms delay.
     */
    private boolean titleCollapsed;
    private View shareFootView;
    /**
     * Parts of the share image: the app bar, the full scroll content and the footer. onDestroy
     * recycles them.
     */
    private Bitmap topBitmap = null;
    private Bitmap contentBitmap = null;
    private Bitmap footBitmap = null;
    /**
     * Set once their request has replied, whether it succeeded or not. Together with
     * dthcStatusLoaded, tljjLoaded and qjfxLoaded they gate the tab jump and the dismissal of the
     * loading message at the end of onReqNetFinished.
     */
    boolean hmpjLoaded, ydhbLoaded;
    /**
     * Record that the drawdown module bus has posted "0" and "1"; in three-year mode both must be
     * set before the drawdown section is hidden.
     */
    private boolean dthcLoadedFlag;
    private boolean dthcOtherLoadedFlag;
    private boolean dthcStatusLoaded;
    boolean tljjLoaded;
    private boolean qjfxLoaded;
    /**
     * Tab position last applied by the scroll listener. Comparing it with the newly overlapping
     * section keeps the same tab from being reselected on every scroll pixel.
     */
    private int currentTabIndex;
    private Fragment childFragment;
    /**
     * Anchor views in tab order: tabViews.get(i) is the section that tab i scrolls to.
     * findAllAnchorViews rebuilds it together with the tabs.
     */
    private List<View> tabViews = new ArrayList<>();
    /**
     * Cleared while the scroll listener selects a tab itself, so onTabSelected does not reply with
     * a smoothScrollTo that fights the user's scroll.
     */
    private boolean tabSyncEnabled = true;
    /**
     * Marks which of the four sections (0 rating, 1 monthly return, 2 drawdown, 3 comparison) has
     * a tab; a key that was never put reads as false.
     */
    private SparseBooleanArray tabEnabled = new SparseBooleanArray();
    /**
     * Last selected tab position, so the analytics event fires only when the position actually
     * changes.
     */
    private int lastTabPosition = 0;
    /**
     * Set after a valid comparison reply. From then on updateStatisticsScope ignores further
     * years, so the comparison year wins over later SYFW posts.
     */
    private boolean tljjValid = false;
    /**
     * Counts replies to the two scenario requests; tryShowQjfx makes its decision on the second
     * reply, whichever request that is.
     */
    private AtomicInteger loadCounter = new AtomicInteger(0);
    /**
     * Set when the scenario-status request succeeds with data; passed as "IT_STATUS" to the
     * scenario container.
     */
    private boolean hasHypothesis = false;

    /**
     * Monthly-view summary figures. bindYdhb refreshes them only for timeRange "1", so the
     * interval and yearly views keep the monthly counts.
     */
    String totalCount, profitCount, bjjzProfitCount;
    SmYdhbBody.ZdlzDto zdlzDto;
    private PopupIncome incomePopup = null;
    private SmSdjdBasicDataBody basicData;
    private SimuQjfxHypothesis hypothesis;
    private AdpSMDTHCPager dthcPagerAdapter;
    private FragSmSyFwChart syfwChart;
    private FragSmQjfxContainer qjfxContainer;
    boolean ydhbPending = false;
    String mSelectedTime, mSelectedData, mSelectedDataName;
    Object mSmRank;
    android.widget.PopupWindow mOverlayWindow;
    /**
     * Whether the return-distribution chart block is expanded; taps on mTvYdhbMore flip it.
     */
    private boolean ydhbMoreExpanded = false;
    /**
     * Set when a monthly-return rebind posts new data to existing chart pages; it tells
     * refreshYdhbMore to refetch the distribution when the block expands.
     */
    private boolean ydhbChartLoaded = false;
    /**
     * Distribution rows for the bar chart; x value i on the chart is ydhbItems.get(i).
     */
    private List<SmYDHBFB.Item> ydhbItems = new ArrayList<>();

    /**
     * Static forwarder that toggles the change-benchmark popup of the given instance, so code
     * outside this class can reach the private toggleChangePkPopup.
     */
    static void access$10200(FragSmDiagnosis diagnosis, View view) {
        diagnosis.toggleChangePkPopup(view);
    }

    /**
     * Returns the content scroll view, the same view that captureView draws for sharing.
     */
    public NestedScrollView getScrollView() {
        return mScrollView;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_diagnosis;
    }

    public boolean hasData = false;
    public boolean hasTimeSelect = false;
    public int selectedTab = 1;

    /**
     * Sets up the parts of the screen that need no data. The scope text starts with a "--"
     * placeholder that updateStatisticsScope replaces. The comparison title stays hidden until a
     * comparison or SYFW reply shows it. Two bus observers, tied to this fragment's lifecycle,
     * react to child modules reporting their state.
     */
    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        //初始化统计范围
        mTvStatisticsScope.setText("统计范围：同策略下的所有基金。(仅包括：成立--且剔除异常值后的基金)");
        mLayTljjFxFwTitle.setVisibility(View.GONE);
        setupToolbarAndAppBar();
        initYdhbPager();
        // The drawdown tab starts enabled because the section is shown by default; the observer
        // below is what removes it.
        tabEnabled.put(2, true);//风险分析默认
        // Each post on this key moves toward hiding the drawdown section. Outside three-year mode
        // one post is enough. In three-year mode both a "0" and a "1" post are needed, so a lone
        // "0" leaves the section and its tab in place.
        EventBus.getInstance().with("BUS_KEY_SM_SDJD_DTHC_MODULE", String.class).observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                if (showThreeYear) {
                    if (TextUtils.equals("0", (String) obj)) {
                        dthcLoadedFlag = true;
                    } else if (TextUtils.equals("1", (String) obj)) {
                        dthcOtherLoadedFlag = true;
                    }
                    if (dthcLoadedFlag && dthcOtherLoadedFlag) {
                        tabEnabled.put(2, false);
                        // Rebuilding the tabs drops section 2 and reselects tab 0; that is why the
                        // block below selects the launch target again.
                        findAllAnchorViews();
                        ViewUtils.setVisibilityIfChanged(mLayDthc, View.GONE);
                    }
                } else {
                    tabEnabled.put(2, false);
                    findAllAnchorViews();
                    ViewUtils.setVisibilityIfChanged(mLayDthc, View.GONE);
                }
                // Runs only after the initial load has finished. The rebuild above reset the
                // selection, so the launch section is selected again, or tab 0 if that section has
                // no tab.
                if (hmpjLoaded && ydhbLoaded && dthcStatusLoaded && tljjLoaded && qjfxLoaded) {
                    // tabType names a section, which tabPositionOf maps to its position among the
                    // enabled tabs.
                    if (tabType == 1 && tabEnabled.get(1)) {
                        mTabLayout.getTabAt(tabPositionOf(1)).select();
                    } else if (tabType == 2 && tabEnabled.get(2)) {
                        mTabLayout.getTabAt(tabPositionOf(2)).select();
                    } else {
                        mTabLayout.getTabAt(0).select();
                    }
                }
            }
        });
        // A non-null body means the return-range chart has data: the comparison tab is added if
        // missing, the title and container are shown, and the body's year goes to the scope text.
        // Null removes syfwChart through the same activity fragment manager that added it in
        // addSyfwChart.
        EventBus.getInstance().with("BUS_KEY_SM_SDJD_SYFW_MODULE_SHOW", SmFwBody.class).observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                try {
                    if (obj != null) {
                        if (!tabEnabled.get(3)) {
                            tabEnabled.put(3, true);
                            findAllAnchorViews();
                        }
                        ViewUtils.setVisibilityIfChanged(mLayTljjFxFwTitle, View.VISIBLE);
                        ViewUtils.setVisibilityIfChanged(mLaysyFwContainer, View.VISIBLE);
                        updateStatisticsScope(((SmFwBody) obj).getYear());
                    } else {
                        ViewUtils.setVisibilityIfChanged(mLaysyFwContainer, View.GONE);
                        // The removal needs the activity's fragment manager, so nothing is removed
                        // once the fragment is detached.
                        if (getActivity() == null) return;
                        FragmentManager mFragManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = mFragManager.beginTransaction();
                        transaction.remove(syfwChart);
                        transaction.commit();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Makes this fragment own the toolbar and status bar, then adds three listeners: the app-bar
     * offset toggles the compact title, scrolling selects the tab of the visible section, and
     * selecting a tab scrolls to its section.
     */
    private void setupToolbarAndAppBar() {
        try {
            // Only an AtyEmpty host has its own toolbar hidden and replaced by this layout's
            // toolbar with an empty title; other hosts keep theirs.
            if (getActivity() instanceof AtyEmpty) {
                ((AtyEmpty) getActivity()).setToolbarVisible(false);
                ((AtyEmpty) getActivity()).setSupportActionBar(mToolLbar);
                ((AtyEmpty) getActivity()).getSupportActionBar().setTitle("");
            }
            StatusBarUtils.setStatusBarDark(getActivity(), true);
            // The light-status-bar flag exists from API 23. It is combined with LAYOUT_FULLSCREEN
            // so content draws under the status bar while the icons stay dark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getActivity().getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCollapsingToolLayout.setTitleEnabled(false);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means the app bar is fully expanded, so the compact title is hidden.
                if (verticalOffset == 0) {
                    if (!titleCollapsed) {
                        titleCollapsed = true;
                        ViewUtils.setVisibilityIfChanged(mLayToolLbarTitle, View.GONE);
                    }
                } else if (Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() - 90) {
                    // Reached when the bar is within 90 px of fully collapsed. With a scroll range
                    // of 300, offset -250 shows the title (250 > 210) while -200 hides it. The
                    // titleCollapsed guard changes views and text only when the state flips.
                    if (titleCollapsed) {
                        titleCollapsed = false;
                        ViewUtils.setVisibilityIfChanged(mLayToolLbarTitle, View.VISIBLE);
                        mToolLbarTitle.setText(fundName);
                        mCollapsingToolLayout.setCollapsedTitleTextColor(ContextCompat.getColor(getActivity(), R.color.fd_title));
                    }
                } else {
                    if (!titleCollapsed) {
                        titleCollapsed = true;
                        ViewUtils.setVisibilityIfChanged(mLayToolLbarTitle, View.GONE);
                    }
                }
            }
        });
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    // Until a section has a tab there is nothing to sync.
                    if (tabViews.size() > 0) {
                        int currentTabIndex = getSelectItemPosition();
                        if (FragSmDiagnosis.this.currentTabIndex != currentTabIndex) {
                            // A tab selected here must not trigger onTabSelected's scroll, or the
                            // view would jump to a section top in the middle of a scroll.
                            tabSyncEnabled = false;
                            // While a launch target is pending, scrolling keeps that target's tab
                            // selected instead of the overlapping one. Once tabType is reset to 0,
                            // the overlapping section wins.
                            if (tabType != 0) {
                                int tabPosition = tabPositionOf(tabType);
                                mTabLayout.getTabAt(tabPosition).select();
                                FragSmDiagnosis.this.currentTabIndex = tabPosition;
                            } else {
                                mTabLayout.getTabAt(currentTabIndex).select();
                                FragSmDiagnosis.this.currentTabIndex = currentTabIndex;
                            }
                            tabSyncEnabled = true;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // getTop is measured from the anchor's parent, so the scroll target is correct
                // only for anchors placed directly in the scroll view's content container.
                if (index >= 0 && index < tabViews.size() && tabSyncEnabled) {
                    int y = tabViews.get(index).getTop();
                    mScrollView.smoothScrollTo(0, y);
                }
                // Analytics fire once per change of position and are keyed by the tab label; a
                // label that matches none of the four sends an empty event id.
                if (lastTabPosition != index) {
                    lastTabPosition = index;
                    String pointId = "";
                    if (TextUtils.equals("综合分析", tab.getText())) {
                        pointId = "78120";
                    } else if (TextUtils.equals("业绩分析", tab.getText())) {
                        pointId = "78130";
                    } else if (TextUtils.equals("风险分析", tab.getText())) {
                        pointId = "78140";
                    } else if (TextUtils.equals("对比分析", tab.getText())) {
                        pointId = "78150";
                    }
                    AnalyticsHelper.trackEventVarargs(getActivity(), pointId);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Reads the fund id and launch section from the bundle it receives, then sends every section
     * request at once; replies reach onReqNetFinished in any order.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        itId = savedInstanceState.getString("IT_ID", "");
        tabType = savedInstanceState.getInt("IT_VALUE_1", 0);
        // Nothing can load without a fund id, so the host activity is closed.
        if (TextUtils.isEmpty(itId)) {
            getActivity().finish();
            return;
        }
        // This loading message stays until all five load flags are set at the end of
        // onReqNetFinished.
        showLoadingMsg("正在请求...", false, false);
        //基本信息
        SimuRequests.getSdjdBasicData(itId, HANDLE_BASIC_DATA, this);
        SimuRequests.getDthcYearStatus(itId, HANDLE_DTHC_STATUS, this);
        // The benchmark fields are null on a fresh instance, so these first requests go out
        // without a benchmark.
        SimuRequests.getSimuHmpj(itId, benchmarkCode, benchmarkYear, HANDLE_HMPJ, this);
        //月度回报
        SimuRequests.getYdhb(itId, "1", benchmarkCode, benchmarkYear, HANDLE_YDHB, this);
        SimuRequests.getTljj(itId, benchmarkCode, benchmarkYear, HANDLE_TLJJ, this);
        SimuRequests.getQjfxList(itId, HANDLE_QJFX_STATUS, this);
        // Scenario status and hypothesis are the two replies tryShowQjfx waits for; the hypothesis
        // request passes no year.
        SimuRequests.getJsqj(itId, benchmarkCode, null, HANDLE_QJFX_HYPOTHESIS, this);
        SimuRequests.getNewestEvents(UserCache.getHboneInfo().getHboneNo(), itId, HANDLE_NEWEST_EVENT, this);
        // The return-range chart is attached now rather than on a reply; the SYFW bus observer
        // later shows it or removes it.
        addSyfwChart();
    }

    /**
     * Adds the return-range chart fragment to lay_syfw_chart_container through the activity's
     * fragment manager, and keeps a reference so the SYFW observer can remove it. Does nothing
     * when detached.
     */
    private void addSyfwChart() {
        if (getActivity() == null) return;
        FragmentManager mFragManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = mFragManager.beginTransaction();
        syfwChart = new FragSmSyFwChart();
        final Bundle bundle = new Bundle();
        bundle.putString("IT_ID", itId);
        syfwChart.setArguments(bundle);
        transaction.replace(R.id.lay_syfw_chart_container, syfwChart);
        transaction.commit();
    }

    /**
     * Shows the news banner only when the reply has items. It swaps the header background,
     * inflates the stub on the first call and rebuilds a looping, auto-playing banner that
     * advances every 5000 ms with a custom indicator.
     */
    private void showNewestEvents() {
        if (this.newestEvent == null || FormatUtils.isEmpty(this.newestEvent.getDataArray())) return;
        mIvTopbg.setImageResource(R.drawable.sm_sdjd_bgimg);
        // A ViewStub can be inflated only once, so the inflated view is cached and reused by later
        // calls.
        if (newestEventView == null) {
            newestEventView = this.mNewestEventStub.inflate();
        }
        bannerLayout = newestEventView.findViewById(R.id.lay_bvp_news);
        IndicatorView indicatorView = newestEventView.findViewById(R.id.indicator_bvp_news);
        bannerLayout.setIndicatorView(indicatorView).setAutoPlay(true).setCanLoop(true).setPageStyle(0).setIndicatorGap(BannerDimens.dp2px(3))
                .setPageMargin(BannerDimens.dp2px(0)).setIndicatorStyle(2).setIndicatorSlideMode(4).setIndicatorRadius(BannerDimens.dp2px(4))
                .setIndicatorGravity(0).setIndicatorVisibility(0).setIndicatorWidth(DensityUtils.dpToPx(4), DensityUtils.dpToPx(8))
                .setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.cl_33000000), ContextCompat.getColor(getActivity(), R.color.cl_6475b9)).setInterval(5000);
        // create hands the item list to the banner, which builds pages from
        // NewestEventProgressBinder holders.
        bannerLayout.setHolderCreator(() -> new NewestEventProgressBinder(getActivity())).create(newestEvent.getDataArray());
    }


    /**
     * Builds the drawdown pager after the status reply, so the adapter already knows
     * showThreeYear. In three-year mode a segmented control switches between page 0 (three years)
     * and page 1 (all); otherwise the since-founded label is shown instead.
     */
    private void initDthcModule() {
        mTvDthcQuickPk.setOnClickListener(this);
        dthcPagerAdapter = new AdpSMDTHCPager(getChildFragmentManager(), itId, showThreeYear);
        mVpDTHC.setAdapter(dthcPagerAdapter);
        // Pages change only through the segmented control, never by swiping.
        mVpDTHC.setCanHScroll(false);
        if (showThreeYear) {
            mTvSinceFound.setVisibility(View.GONE);
            mSegGroup.setVisibility(View.VISIBLE);
            mSegGroup.setTintColor(getResources().getColor(R.color.cl_878ba5))
                    .setCheckedTextColor(getResources().getColor(R.color.white))
                    .setUncheckedTintColor(getResources().getColor(R.color.white))
                    .setUncheckedTextColor(getResources().getColor(R.color.cl_878ba5))
                    .setStrokeColor(getResources().getColor(R.color.cl_878ba5))
                    .setStrokeWidth(0.5f).setCornerRadius(5.0f).updateBackground();
            // The check is made before the listener is attached, so it neither sends analytics nor
            // moves the pager.
            mRb3n.setChecked(true);
            mSegGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
                // Each guard ignores a check of the segment whose page is already showing.
                if (checkedId == R.id.rb_3n && mVpDTHC.getCurrentItem() != 0) {
                    // Each switch sends its own analytics event.
                    mVpDTHC.setCurrentItem(0);
                    AnalyticsHelper.trackEventVarargs(getActivity(), "76320");
                } else if (checkedId == R.id.rb_all && mVpDTHC.getCurrentItem() != 1) {
                    mVpDTHC.setCurrentItem(1);
                    AnalyticsHelper.trackEventVarargs(getActivity(), "76330");
                }
                // After every segment change, the title info of the page now showing is cleared.
                dthcPagerAdapter.getFragment(mVpDTHC.getCurrentItem()).setTitleInfo(null, null, null);
            });
        } else {
            mTvSinceFound.setVisibility(View.VISIBLE);
            mSegGroup.setVisibility(View.GONE);
        }
        // Any touch on the scroll content clears highlights and pop-ups in the monthly, drawdown,
        // scenario and comparison modules. Returning false leaves the touch to normal scrolling.
        mScrollView.setOnTouchListener((view, event) -> {
            try {
                // The cast expects the monthly pager's current page to be a FragSmYdhbChart; any
                // other type throws, and the catch below absorbs it.
                if (mVpYdhb.getAdapter() != null) {
                    ((FragSmYdhbChart) (((AbsFragPageAdp) mVpYdhb.getAdapter()).getFragmentAt(mVpYdhb.getCurrentItem()))).resetHighlight();
                }
                dthcPagerAdapter.getFragment(mVpDTHC.getCurrentItem()).setTitleInfo(null, null, null);
                if (qjfxContainer != null) qjfxContainer.refreshHistoryPage();
                mLayTljjAnalysis.setClickVisible(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return false;
        });
    }

    /**
     * Sends the time picker, view picker and quick-compare taps to onClick, blocks swiping on the
     * monthly pager and resizes the pager to the height of the selected page.
     */
    private void initYdhbPager() {
        mTvSelectTime.setOnClickListener(this);
        mTvSelectData.setOnClickListener(this);
        mTvYdhbQuickPk.setOnClickListener(this);
        mVpYdhb.setCanHScroll(false);
        mVpYdhb.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // resetHeight fits the pager to the newly selected page, since its pages can
                // differ in height.
                mVpYdhb.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Receives the reply to every request this fragment sends. Each branch binds one section and
     * sets its load flag. The tail runs only once all five flags are set: it dismisses the loading
     * message and jumps to the launch section. Later replies, such as a monthly reload after a
     * time switch, also pass the gate and dismiss the loading message again.
     */
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        // Replies that arrive after the host is gone are dropped, since every branch touches
        // views.
        if (getActivity() == null || getActivity().isFinishing()) return;
        switch (reqResult.mReqOpt.getHandleType()) {
            case HANDLE_HMPJ:
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    bindHmpj((SimuHMPJ) reqResult.mData);
                    this.fundName = ((SimuHMPJ) reqResult.mData).getJjjc();
                    mScrollTitle.setText(fundName);
                } else {
                    // A failed rating request reports its error here; the flag below is still set
                    // so loading can finish.
                    HandleErrorMgr.handTradeErr(reqResult.mErr, true);
                }
                hmpjLoaded = true;
                break;
            // This branch also receives the reloads after a time-range switch; a failed or empty
            // reply leaves the section's previous content in place.
            case HANDLE_YDHB:
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    bindYdhb((SmYdhbBody) reqResult.mData);
                }
                ydhbLoaded = true;
                break;
            case HANDLE_DTHC_STATUS:
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    // On failure showThreeYear keeps its earlier value (false at first), and
                    // initDthcModule still runs so the drawdown pager exists.
                    showThreeYear = StringUtils.isEqual(((SmDthcYearStatus) reqResult.mData).getIscl3n(), "1");
                }
                initDthcModule();
                dthcStatusLoaded = true;
                break;
            case HANDLE_TLJJ:
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    final SmSdjdTljjBody body = (SmSdjdTljjBody) reqResult.mData;
                    // The comparison section needs its data list and both annual figures; if any
                    // one is missing the section is hidden.
                    if (!FormatUtils.isEmpty(body.getDataArray())
                            && !TextUtils.isEmpty(body.getNhsyl())
                            && !TextUtils.isEmpty(body.getNhbdl())) {
                        if (!tabEnabled.get(3)) {
                            tabEnabled.put(3, true);
                            showTabLayout();
                        }
                        mLayTljjFxFwTitle.setVisibility(View.VISIBLE);
                        mLayTljjAnalysis.setVisibility(View.VISIBLE);
                        mLayTljjAnalysis.setTljjData(body);
                        // Called before tljjValid is set, so this year is applied once and then
                        // locks the scope text.
                        updateStatisticsScope(body.getYear());
                        tljjValid = true;
                        // The button is looked up in the activity window. The listener captures
                        // this reply's body, so the landscape screen shows the most recent
                        // comparison data.
                        getActivity().findViewById(R.id.iv_fxsy_fullscreen).setOnClickListener(new DebouncedClickListener() {
                            @Override
                            public void onDebouncedClick(View view) {
                                // The body goes through CacheStore under this key; the bundle
                                // carries only the id and the name.
                                CacheStore.put("KEY_SM_FXSY_LAND_DATA", body);
                                RouterHelper.launchFrag(getContext(), "/base/AtyLand", "/sm/FragFxsyLand", BundleBuilder.build(null
                                        , "IT_ID", itId, "IT_NAME", fundName), 0, 0);
                                AnalyticsHelper.trackEventVarargs(getActivity(), "86420");
                            }
                        });
                    } else {
                        mLayTljjAnalysis.setVisibility(View.GONE);
                    }
                } else {
                    mLayTljjAnalysis.setVisibility(View.GONE);
                }
                tljjLoaded = true;
                break;
            case HANDLE_QJFX_STATUS:
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    if (!tabEnabled.get(3)) {
                        tabEnabled.put(3, true);
                        showTabLayout();
                    }
                    // Status and hypothesis each count once in tryShowQjfx, whether they succeed
                    // or fail.
                    hasHypothesis = true;
                }
                tryShowQjfx();
                break;
            case HANDLE_NEWEST_EVENT:
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    newestEvent = (SmNewestEventBody) reqResult.mData;
                    showNewestEvents();
                }
                break;
            case HANDLE_BASIC_DATA:
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    // Kept for the change-benchmark popup and the quick-compare dialogs; a failure
                    // leaves it null, and the benchmark button then does nothing.
                    basicData = (SmSdjdBasicDataBody) reqResult.mData;
                }
                break;
            case HANDLE_YDHB_SUMMARY:
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    // Stores the monthly summary counts, then reloads monthly returns for the
                    // current timeRange so that bindYdhb shows them.
                    SmYdhbBody bodySummary = (SmYdhbBody) reqResult.mData;
                    totalCount = bodySummary.getTotalCount();
                    profitCount = bodySummary.getProfitCount();
                    bjjzProfitCount = bodySummary.getBjjzProfitCount();
                    zdlzDto = bodySummary.getZdlzDto();
                }
                SimuRequests.getYdhb(itId, timeRange, benchmarkCode, benchmarkYear, HANDLE_YDHB, this);
                break;
            case HANDLE_QJFX_HYPOTHESIS:
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    if (!tabEnabled.get(3)) {
                        tabEnabled.put(3, true);
                        showTabLayout();
                    }
                    hypothesis = (SimuQjfxHypothesis) reqResult.mData;
                }
                tryShowQjfx();
                break;
            case HANDLE_YDHB_CHART: {
                // Cleared here; it becomes true again only when bindYdhb posts fresh data to
                // existing chart pages.
                ydhbChartLoaded = false;
                // Dismisses the loading message that loadYdhbChart(true) showed.
                showLoadingDialog(null, 0);
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    ydhbItems = ((SmYDHBFB) reqResult.mData).getDataArray();
                    // The distribution belongs to the monthly view, so for other ranges or missing
                    // items the chart block is hidden even while expanded.
                    if (ydhbItems == null || !StringUtils.isEqual(timeRange, "1")) {
                        mLayCombinedChart.setVisibility(View.GONE);
                        mTvYbhbHmjdDesc.setVisibility(View.GONE);
                        mTrigonHmjdDesc.setVisibility(View.GONE);
                    } else {
                        // The block appears only when expanded; otherwise the chart is still
                        // configured but stays hidden.
                        if (ydhbMoreExpanded) {
                            mLayCombinedChart.setVisibility(View.VISIBLE);
                            mTvYbhbHmjdDesc.setVisibility(View.VISIBLE);
                            mTrigonHmjdDesc.setVisibility(View.VISIBLE);
                        }
                        setupCombinedChart();
                        //标题
                        SpanBuilder spanBuilder = new SpanBuilder("  " + FormatUtils.orDefault(((SmYDHBFB) reqResult.mData).getYdhbfbText(), 0, "--"));
                        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.sm_title_hmjd2);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        spanBuilder.setImage(0, 1, drawable);
                        spanBuilder.into(mTvYbhbHmjdDesc);
                    }
                }
            }
            break;
        }
        // News and basic-data replies set no flag and so never hold this gate back; until all five
        // flags are set, every reply returns here.
        if (!hmpjLoaded || !ydhbLoaded || !dthcStatusLoaded || !tljjLoaded || !qjfxLoaded) return;
        // Dismisses the initial loading message.
        showLoadingDialog(null, 0);
        // tabPositionOf turns the section into its position among the current tabs, since disabled
        // sections have no tab.
        if (tabType != 0) {//定位tab
            try {
                if (tabType == 1 && tabEnabled.get(1)) {
                    mTabLayout.getTabAt(tabPositionOf(1)).select();
                } else if (tabType == 2 && tabEnabled.get(2)) {
                    mTabLayout.getTabAt(tabPositionOf(2)).select();
                } else {
                    mTabLayout.getTabAt(0).select();
                }
                // Resetting tabType after 200 ms lets the scroll listener keep the target tab
                // selected while the smooth scroll started by the selection runs.
                GlobalApp.getApp().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tabType = 0;
                    }
                }, 200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Waits for both scenario replies: the first call only hides the container, and the second
     * decides. The container is shown when the status succeeded or a hypothesis arrived; for
     * example, status ok and hypothesis failed gives IT_STATUS true with a null IT_ENTITY.
     */
    private void tryShowQjfx() {
        if (loadCounter.addAndGet(1) == 2) {
            qjfxLoaded = true;
            if (!hasHypothesis && hypothesis == null) {
                mLayQjfxContainer.setVisibility(View.GONE);
            } else {
                mLayQjfxContainer.setVisibility(View.VISIBLE);
                // Attached through the activity's fragment manager into this layout's container,
                // replacing any fragment already there.
                FragmentManager mFragManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = mFragManager.beginTransaction();
                qjfxContainer = new FragSmQjfxContainer();
                final Bundle bundle = new Bundle();
                bundle.putString("IT_ID", itId);
                bundle.putString("IT_VALUE_1", benchmarkCode);
                bundle.putBoolean("IT_STATUS", hasHypothesis);
                bundle.putParcelable("IT_ENTITY", hypothesis);
                qjfxContainer.setArguments(bundle);
                transaction.replace(R.id.lay_qjfx_container, qjfxContainer);
                transaction.commit();
            }
        } else {
            mLayQjfxContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the tab bar visible and rebuilds the tabs from tabEnabled; called when a section first
     * becomes enabled.
     */
    private void showTabLayout() {
        ViewUtils.setVisibilityIfChanged(mLayTabLayout, View.VISIBLE);
        findAllAnchorViews();
    }

    /**
     * A section's tab position is the number of enabled sections before it. With section 0
     * disabled and 1 to 3 enabled, section 2 maps to position 1. A disabled section gets the
     * position of the next enabled one.
     */
    private int tabPositionOf(int section) {
        int position = 0;
        for (int i = 0; i < section; i++) {
            if (tabEnabled.get(i)) position++;
        }
        return position;
    }

    /**
     * Fills the scope sentence with the fund's age bucket taken from year; once tljjValid is set,
     * further calls are ignored. "2.5" gives the 2-to-3-year bucket and "5" the full-5-years one.
     * Empty gives "--", and text that does not parse counts as 0, the under-1-year bucket.
     */
    private void updateStatisticsScope(String year) {
        if (tljjValid) return;
        String scope = "--";
        if (!StringUtils.isEmpty(year)) {
            float v = NumberUtils.parseGroupedFloat(year, 0f);
            if (v >= 1 && v < 2) {
                scope = "超1年不满2年";
            } else if (v >= 2 && v < 3) {
                scope = "超2年不满3年";
            } else if (v >= 3 && v < 5) {
                scope = "超3年不满5年";
            } else if (v >= 5) {
                scope = "满5年";
            } else {
                scope = "不满1年";
            }
        }
        mTvStatisticsScope.setText(String.format("统计范围：同策略下的所有基金。(仅包括：成立%1$s且剔除异常值后的基金)", scope));
    }

    /**
     * Binds the rating section: the two ability gauges, up to three period ratings, the
     * achievement rows and the highlighted summary texts. The section and its tab appear when at
     * least one of the income score, the risk score or the one-year rating is present.
     */
    private void bindHmpj(SimuHMPJ data) {
        if (getActivity() == null) return;
        String jgnlScope = data.getJgnl();
        String fynlScope = data.getFynl();
        if (StringUtils.isEmpty(jgnlScope) && StringUtils.isEmpty(fynlScope) && StringUtils.isEmpty(data.getPj1n())) {
            mLayHMPJ.setVisibility(View.GONE);
            return;
        } else {
            if (!tabEnabled.get(0)) {
                tabEnabled.put(0, true);
                showTabLayout();
            }
            mLayHMPJ.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(jgnlScope) && StringUtils.isEmpty(fynlScope)) {
            mLayHcv.setVisibility(View.GONE);
        } else {
            mLayHcv.setVisibility(View.VISIBLE);
            // floorToInt gives the whole score used for both the gauge value and its level; the
            // risk gauge uses the second level table through false.
            int jgnlValue = TextHelper.floorToInt(jgnlScope);
            halfCircleViewLeft.setLevel(TextHelper.getAbilityLevel(jgnlValue, true)).setValue(jgnlValue);
            int fynlValue = TextHelper.floorToInt(fynlScope);
            halfCircleViewRight.setLevel(TextHelper.getAbilityLevel(fynlValue, false)).setValue(fynlValue);
        }
        // Counts the present ratings to choose the layout: one shows in the first row, relabelled
        // and horizontal; two hide the missing row; three show all rows.
        int ratingBarCount = 0;
        if (!StringUtils.isEmpty(data.getPj1n())) {
            ratingBarCount = ratingBarCount + 1;
        }
        if (!StringUtils.isEmpty(data.getPj3n())) {
            ratingBarCount = ratingBarCount + 1;
        }
        if (!StringUtils.isEmpty(data.getPj5n())) {
            ratingBarCount = ratingBarCount + 1;
        }
        if (ratingBarCount == 0) {
            ViewUtils.setVisibilityIfChanged(mLayhmpjRate, View.GONE);
        } else if (ratingBarCount == 1) {
            ViewUtils.setVisibilityIfChanged(mLayhmpjRate, View.VISIBLE);
            layLevel1n.setOrientation(LinearLayout.HORIZONTAL);
            // The single present rating is moved into the first row, so only that row stays
            // visible, whichever period the rating is for.
            if (!StringUtils.isEmpty(data.getPj1n())) {
                tvLevel1n.setText("一年期评级");
                rbLevel1n.setProgress(TextHelper.ceilToInt(data.getPj1n()));
            } else if (!StringUtils.isEmpty(data.getPj3n())) {
                tvLevel1n.setText("三年期评级");
                rbLevel1n.setProgress(TextHelper.ceilToInt(data.getPj3n()));
            } else {
                tvLevel1n.setText("五年期评级");
                rbLevel1n.setProgress(TextHelper.ceilToInt(data.getPj5n()));
            }
            layLevel3n.setVisibility(View.GONE);
            layLevel5n.setVisibility(View.GONE);
        } else if (ratingBarCount == 2) {
            ViewUtils.setVisibilityIfChanged(mLayhmpjRate, View.VISIBLE);
            if (StringUtils.isEmpty(data.getPj1n()))
                layLevel1n.setVisibility(View.GONE);
            if (StringUtils.isEmpty(data.getPj3n()))
                layLevel3n.setVisibility(View.GONE);
            if (StringUtils.isEmpty(data.getPj5n()))
                layLevel5n.setVisibility(View.GONE);
            // With two ratings, the empty value is written to the hidden row, where it is not
            // seen.
            rbLevel1n.setProgress(TextHelper.ceilToInt(data.getPj1n()));
            rbLevel3n.setProgress(TextHelper.ceilToInt(data.getPj3n()));
            rbLevel5n.setProgress(TextHelper.ceilToInt(data.getPj5n()));
        } else {
            ViewUtils.setVisibilityIfChanged(mLayhmpjRate, View.VISIBLE);
            rbLevel1n.setProgress(TextHelper.ceilToInt(data.getPj1n()));
            rbLevel3n.setProgress(TextHelper.ceilToInt(data.getPj3n()));
            rbLevel5n.setProgress(TextHelper.ceilToInt(data.getPj5n()));
        }

        // Looked up through the activity window, so the achievement title header must already be
        // inflated there.
        TextView mNavTitle = getActivity().findViewById(R.id.lay_hmdp_achievement_title).findViewById(R.id.tv_title_bjjz);
        mNavTitle.setText(data.getBjjz());
        // The adapter is set once; later binds only replace the data.
        if (mLvHbAchievement.getListView() == null) {
            mLvHbAchievement.setAdapter(new AdpHbAchievement(getActivity()));
        }
        mLvHbAchievement.setMeasureData(buildHmpjAchievements(data));
        mTvEvaluationScope.setText("评价范围：" + data.getPjfwText());
        // Each present value, rank and rate is coloured at its first occurrence in the text; a
        // value that is not in the text is skipped.
        String incomeCapacity = FormatUtils.orDefault(data.getJgnlText(), 0, "");
        SpanBuilder spanIncome = new SpanBuilder(incomeCapacity);
        if (!StringUtils.isEmpty(data.getJgnlValue())) {
            String jgnl1 = data.getJgnlValue();
            if (incomeCapacity.contains(jgnl1))
                spanIncome.setColor(incomeCapacity.indexOf(jgnl1), incomeCapacity.indexOf(jgnl1) + jgnl1.length(), getResources().getColor(R.color.fd_rise), false);
        }
        if (!StringUtils.isEmpty(data.getJgnlRank())) {
            String jgnl2 = data.getJgnlRank();
            if (incomeCapacity.contains(jgnl2))
                spanIncome.setColor(incomeCapacity.indexOf(jgnl2), incomeCapacity.indexOf(jgnl2) + jgnl2.length(), getResources().getColor(R.color.fd_rise), false);
        }
        if (!StringUtils.isEmpty(data.getJgnlRate())) {
            String jgnl3 = data.getJgnlRate();
            if (incomeCapacity.contains(jgnl3))
                spanIncome.setColor(incomeCapacity.indexOf(jgnl3), incomeCapacity.indexOf(jgnl3) + jgnl3.length(), getResources().getColor(R.color.fd_rise), false);
        }
        spanIncome.into(mTvIncomeAbility);
        String riskCapacity = FormatUtils.orDefault(data.getFynlText(), 0, "");
        SpanBuilder spanRisk = new SpanBuilder(riskCapacity);
        if (!StringUtils.isEmpty(data.getFynlValue())) {
            String fynl1 = data.getFynlValue();
            if (riskCapacity.contains(fynl1))
                spanRisk.setColor(riskCapacity.indexOf(fynl1), riskCapacity.indexOf(fynl1) + fynl1.length(), getResources().getColor(R.color.fd_rise), false);
        }
        if (!StringUtils.isEmpty(data.getFynlRank())) {
            String fynl2 = data.getFynlRank();
            if (riskCapacity.contains(fynl2))
                spanRisk.setColor(riskCapacity.indexOf(fynl2), riskCapacity.indexOf(fynl2) + fynl2.length(), getResources().getColor(R.color.fd_rise), false);
        }
        if (!StringUtils.isEmpty(data.getFynlRate())) {
            String fynl3 = data.getFynlRate();
            if (riskCapacity.contains(fynl3))
                spanRisk.setColor(riskCapacity.indexOf(fynl3), riskCapacity.indexOf(fynl3) + fynl3.length(), getResources().getColor(R.color.fd_rise), false);
        }
        spanRisk.into(mTvRiskAbility);
        ViewUtils.setDrawableText(mTvIncomeAbilityDesc, ContextCompat.getDrawable(getActivity(), R.drawable.icon_tips), "创收益能力得分越高代表该基金历史上在其同策略基金中的年化收益率越高。");
        ViewUtils.setDrawableText(mTvRiskAbilityDesc, ContextCompat.getDrawable(getActivity(), R.drawable.icon_tips), "抗风险能力得分越高代表该基金历史上在其同策略基金中的最大回撤越小。");
    }


    /**
     * Two fund-versus-benchmark rows, annual return and annual volatility; a null body gives an
     * empty list.
     */
    private List<HbAchievement> buildHmpjAchievements(SimuHMPJ data) {
        List<HbAchievement> achievements = new ArrayList<>();
        if (data != null) {
            achievements.add(new HbAchievement("年化收益率", FormatUtils.valueOrDefault(null, data.getNhsyl())
                    , FormatUtils.valueOrDefault(null, data.getBjnhsyl()), true));
            achievements.add(new HbAchievement("年化波动率", FormatUtils.valueOrDefault(null, data.getNhbdl())
                    , FormatUtils.valueOrDefault(null, data.getBjnhbdl())));
        }
        return achievements;
    }

    /**
     * Binds the monthly-return section for the current timeRange: title count, achievement rows,
     * three highlighted stat sentences and the chart pager. In the monthly view an empty data list
     * hides the section; other views keep it even when empty.
     */
    private void bindYdhb(SmYdhbBody data) {
        if (getActivity() == null) return;
        if (TextUtils.equals("1", timeRange) && FormatUtils.isEmpty(data.getDataArray())) {
            ViewUtils.setVisibilityIfChanged(mLayYdhb, View.GONE);
            return;
        } else {
            if (!tabEnabled.get(1)) {
                tabEnabled.put(1, true);
                showTabLayout();
            }
            ViewUtils.setVisibilityIfChanged(mLayYdhb, View.VISIBLE);
        }
        // Counts come only from the monthly view, so switching views leaves them unchanged.
        if (StringUtils.isEqual(timeRange, "1")) {
            totalCount = data.getTotalCount();
            profitCount = data.getProfitCount();
            bjjzProfitCount = data.getBjjzProfitCount();
            zdlzDto = data.getZdlzDto();
        }
        mTvYdhbTitleMonth.setVisibility(View.VISIBLE);
        String content1 = String.format(getString(R.string.create_month_income_format)
                , TextHelper.defaultText(totalCount, 1));
        // Colours from index 8 to the end, relying on the format string's fixed eight-character
        // prefix before the count.
        new SpanBuilder(content1).setColor(8, content1.length(), ContextCompat.getColor(getActivity(), R.color.cl_sm_link), false)
                .into(mTvYdhbTitleMonth);
        TextView mNavTitle = mLayYdhbTitle.findViewById(R.id.tv_title_bjjz);
        mNavTitle.setText(FormatUtils.orDefault(data.getBjjz(), 0, "--"));
        if (mYdhbMoreItemLayout.getListView() == null) {
            // The max show count of 0 is set together with the adapter, once.
            mYdhbMoreItemLayout.setMaxShowCount(0);
            mYdhbMoreItemLayout.setAdapter(new AdpHbAchievement(getActivity()));
        }
        mYdhbMoreItemLayout.setData(buildYdhbAchievements(data));
        //盈利期数统计
        if (zdlzDto != null) {
            String jbjg = FormatUtils.orDefault(zdlzDto.getJbbjjzCount(), 0, "");
            String lzqs = FormatUtils.orDefault(zdlzDto.getZdlzCount(), 0, "");
            String zf = FormatUtils.orDefault(zdlzDto.getZdlxzf(), 0, "");
            String content = String.format(getString(R.string.one_chinese_character_format)
                    , FormatUtils.orDefault(zdlzDto.getZdlzText(), 0, "--"));
            SpanBuilder spanProfitCount = new SpanBuilder(content);
            // Labels are coloured dark and values in the rise colour. lastIndexOf picks each
            // value's last occurrence, so a value that also appears earlier in the sentence is
            // coloured where it last appears.
            if (content.contains("击败比较基准期数为")) {
                int bjjzIndex = content.indexOf("击败比较基准期数为");
                spanProfitCount.setColor(bjjzIndex, bjjzIndex + "击败比较基准期数为".length(), ContextCompat.getColor(getActivity(), R.color.cl_262626), false);
            }
            if (content.contains("最大连涨期数为")) {
                int zdlz = content.indexOf("最大连涨期数为");
                spanProfitCount.setColor(zdlz, zdlz + "最大连涨期数为".length(), ContextCompat.getColor(getActivity(), R.color.cl_262626), false);
            }
            if (content.contains("最大连续涨幅为")) {
                int zflz = content.indexOf("最大连续涨幅为");
                spanProfitCount.setColor(zflz, zflz + "最大连续涨幅为".length(), ContextCompat.getColor(getActivity(), R.color.cl_262626), false);
            }
            if (!TextUtils.isEmpty(jbjg) && content.contains(jbjg)) {
                int jbjgIndex = content.lastIndexOf(jbjg);
                spanProfitCount.setColor(jbjgIndex, jbjgIndex + jbjg.length(), ContextCompat.getColor(getActivity(), R.color.fd_rise), false);
            }
            if (!TextUtils.isEmpty(lzqs) && content.contains(lzqs)) {
                int lzqsIndex = content.lastIndexOf(lzqs);
                spanProfitCount.setColor(lzqsIndex, lzqsIndex + lzqs.length(), ContextCompat.getColor(getActivity(), R.color.fd_rise), false);
            }
            if (!TextUtils.isEmpty(zf) && content.contains(zf)) {
                int zfIndex = content.lastIndexOf(zf);
                spanProfitCount.setColor(zfIndex, zfIndex + zf.length(), ContextCompat.getColor(getActivity(), R.color.fd_rise), false);
            }
            spanProfitCount.into(mTvYbhbTzs0);
        }
        //投资胜率统计
        String tzslCount = String.format(getString(R.string.one_chinese_character_format)
                , FormatUtils.orDefault(data.getTzslText(), 0, ""));
        SpanBuilder spanBuilder = new SpanBuilder(tzslCount);
        if (tzslCount.contains("投资胜率为")) {
            int lowDownThanIndex = tzslCount.indexOf("投资胜率为");
            spanBuilder.setColor(lowDownThanIndex, lowDownThanIndex + "投资胜率为".length(), ContextCompat.getColor(getActivity(), R.color.cl_262626), false);
        }
        if (!StringUtils.isEmpty(data.getTzslValue())) {
            // The fund's rate is matched as rate + "%" + tzslValue at its first occurrence, and
            // the benchmark's rate + "%" at its last; when both rates are "60", the benchmark span
            // lands on the second "60%".
            String tzsl = data.getTzsl() + "%" + data.getTzslValue();
            if (tzslCount.contains(tzsl)) {
                int tzslIndex = tzslCount.indexOf(tzsl);
                spanBuilder.setColor(tzslIndex, tzslIndex + tzsl.length(), ContextCompat.getColor(getActivity(), R.color.fd_rise), false);
            }

        }
        if (!StringUtils.isEmpty(data.getBjtzsl())) {
            String bjtzsl = data.getBjtzsl() + "%";
            if (tzslCount.contains(bjtzsl)) {
                int bjtzslIndex = tzslCount.lastIndexOf(bjtzsl);
                spanBuilder.setColor(bjtzslIndex, bjtzslIndex + bjtzsl.length(), ContextCompat.getColor(getActivity(), R.color.fd_rise), false);
            }
        }
        spanBuilder.into(mTvYbhbTzsl);
        //平均损益比
        String pjsybCount = String.format(getString(R.string.one_chinese_character_format)
                , FormatUtils.orDefault(data.getPjsybText(), 0, ""));
        SpanBuilder spanBuilderRate = new SpanBuilder(pjsybCount);
        if (pjsybCount.contains("平均投资损益比为")) {
            int pjIndex = pjsybCount.indexOf("平均投资损益比为");
            spanBuilderRate.setColor(pjIndex, pjIndex + "平均投资损益比为".length(), ContextCompat.getColor(getActivity(), R.color.cl_262626), false);
        }
        if (!StringUtils.isEmpty(data.getPjsybIncrease())) {
            String bjpjsyb1 = data.getPjsybIncrease();
            if (pjsybCount.contains(bjpjsyb1)) {
                int bjpjsyb1Index = pjsybCount.indexOf(bjpjsyb1);
                spanBuilderRate.setColor(bjpjsyb1Index, bjpjsyb1Index + bjpjsyb1.length(), ContextCompat.getColor(getActivity(), R.color.fd_rise), false);
            }
        }
        if (!StringUtils.isEmpty(data.getPjsybDrop())) {
            String bjpjsyb2 = data.getPjsybDrop();
            if (pjsybCount.contains(bjpjsyb2)) {
                int bjpjsyb2Index = pjsybCount.indexOf(bjpjsyb2);
                spanBuilderRate.setColor(bjpjsyb2Index, bjpjsyb2Index + bjpjsyb2.length(), ContextCompat.getColor(getActivity(), R.color.fd_rise), false);
            }
        }
        if (!StringUtils.isEmpty(data.getPjsyb())) {
            String pjsyb = data.getPjsyb() + data.getPjsybValue();
            if (pjsybCount.contains(pjsyb)) {
                int pjsybIndex = pjsybCount.indexOf(pjsyb);
                spanBuilderRate.setColor(pjsybIndex, pjsybIndex + pjsyb.length(), ContextCompat.getColor(getActivity(), R.color.fd_rise), false);
            }
        }
        if (!StringUtils.isEmpty(data.getBjpjsyb())) {
            String bjpjsyb = data.getBjpjsyb();
            if (pjsybCount.contains(bjpjsyb)) {
                int bjpjsybIndex = pjsybCount.lastIndexOf(bjpjsyb);
                spanBuilderRate.setColor(bjpjsybIndex, bjpjsybIndex + bjpjsyb.length(), ContextCompat.getColor(getActivity(), R.color.fd_rise), false);
            }
        }
        spanBuilderRate.into(mTvYbhbAvgRate);
        ViewUtils.setDrawableText(mTvYBHBHmjdDesc, ContextCompat.getDrawable(getActivity(), R.drawable.icon_tips), "投资胜率和平均损益比越高越好，可结合用来衡量基金获取收益的能力。");
        // One bundle feeds both paths: the first bind builds the pager with it, and later binds
        // post it on the update bus to the existing pages.
        Bundle bundle = BundleBuilder.build("", "IT_ID", itId, "IT_ENTITY", data, "IT_TYPE", timeRange, "IT_VALUE_1", benchmarkItem);
        if (mVpYdhb.getAdapter() == null) {
            mVpYdhb.setAdapter(new AdpSMYdhbPager(getChildFragmentManager(), bundle, mVpYdhb));
        } else {
            EventBus.getInstance().with("BUS_KEY_SM_YDHB_DATA_UPDATE").postValue(bundle);
            // Marks fresh data so that expanding refetches the distribution; if the block is
            // already expanded, it is refetched now without a loading message.
            ydhbChartLoaded = true;
            if (ydhbMoreExpanded) {
                loadYdhbChart(false);
            }
        }
        // The expand toggle exists only in the monthly view; other views hide the toggle and the
        // chart block.
        if (StringUtils.isEqual(timeRange, "1")) {
            refreshYdhbMore();
            mTvYdhbMore.setVisibility(View.VISIBLE);
            // Each bind sets a new listener that replaces the old one; each tap flips the state
            // and redraws, with analytics only on expand.
            mTvYdhbMore.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    ydhbMoreExpanded = !ydhbMoreExpanded;
                    refreshYdhbMore();
                    if (ydhbMoreExpanded) {
                        AnalyticsHelper.trackEventVarargs(getActivity(), "76360");
                    }
                }
            });
        } else {
            mTvYdhbMore.setVisibility(View.GONE);
            mLayCombinedChart.setVisibility(View.GONE);
            mTvYbhbHmjdDesc.setVisibility(View.GONE);
            mTrigonHmjdDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Brings the chart block and the toggle label in line with ydhbMoreExpanded. With no items, a
     * collapsed block whose data is unchanged is just hidden; otherwise the distribution is
     * requested with a loading message and the reply draws it. With items, expanding shows and
     * draws them, then refetches if the monthly data was rebound.
     */
    private void refreshYdhbMore() {
        if (ydhbItems == null || ydhbItems.size() <= 0) {
            if (ydhbMoreExpanded == false && ydhbChartLoaded == false) {
                mLayCombinedChart.setVisibility(View.GONE);
                mTvYbhbHmjdDesc.setVisibility(View.GONE);
                mTrigonHmjdDesc.setVisibility(View.GONE);
            } else {
                loadYdhbChart(true);
            }
        } else {
            if (ydhbMoreExpanded) {
                mLayCombinedChart.setVisibility(View.VISIBLE);
                mTvYbhbHmjdDesc.setVisibility(View.VISIBLE);
                mTrigonHmjdDesc.setVisibility(View.VISIBLE);
                setupCombinedChart();
                if (ydhbChartLoaded) {
                    loadYdhbChart(true);
                }
            } else {
                mLayCombinedChart.setVisibility(View.GONE);
                mTvYbhbHmjdDesc.setVisibility(View.GONE);
                mTrigonHmjdDesc.setVisibility(View.GONE);
            }
        }
        // The arrow and label follow the state: up arrow and collapse text while expanded.
        Drawable arrowDrawable = ContextCompat.getDrawable(getActivity(),
                ydhbMoreExpanded ? R.drawable.sm_icon_arrow_up_blue : R.drawable.sm_icon_arrow_down_blue);
        mTvYdhbMore.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        mTvYdhbMore.setText(ydhbMoreExpanded ? "收起月度收益分布" : "查看月度收益分布");
    }

    /**
     * Draws the distribution as two grouped bar series per interval, fund first and benchmark
     * second, on a chart with zoom and scroll turned off. X runs from -0.5 to n - 0.5, so group i
     * is centred on integer i, whose label is ydhbItems.get(i).getYdhbqj().
     */
    private void setupCombinedChart() {
        if (ydhbItems == null || ydhbItems.size() == 0) return;
        final int xLabelCount = ydhbItems.size();
        mCombinedChart.setDrawBorders(false);
        mCombinedChart.getDescription().setEnabled(false);
        mCombinedChart.setPinchZoom(false);
        mCombinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        mCombinedChart.getLegend().setEnabled(false);
        mCombinedChart.getAxisRight().setEnabled(false);
        mCombinedChart.disableScroll();
        mCombinedChart.setPinchZoom(false);
        mCombinedChart.setScaleEnabled(false);
        XAxis xAxis = mCombinedChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(xLabelCount - 0.5f);
        xAxis.setLabelCount(xLabelCount);
        xAxis.setTextColor(getResources().getColor(R.color.fd_text_3));
        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return ydhbItems.get((int) value).getYdhbqj();
            }
        });
        YAxis axisLeft = mCombinedChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(6, true);
        axisLeft.setGridLineWidth(0.5f);
        axisLeft.setGridColor(getResources().getColor(R.color.fd_horizontal_line));
        axisLeft.setTextColor(getResources().getColor(R.color.fd_text_3));
        axisLeft.setTextSize(11f);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setValueFormatter((value, axisBase) -> String.valueOf((int) value));
        //Bar数据
        List<List<Float>> values = new ArrayList<>();
        // maxValue tracks the largest value of both series, cut to an int; it starts at 0, the
        // same as the axis minimum.
        int maxValue = 0;
        // The outer loop builds series 0 from fund values and series 1 from benchmark values; both
        // passes parse both values.
        for (int i = 0; i <= 1; i++) {
            List<Float> list = new ArrayList<>();
            for (int j = 0; j < xLabelCount; j++) {
                float jjyd = NumberUtils.parseGroupedFloat(ydhbItems.get(j).getJjydhbNum(), 0f);
                float bjjz = NumberUtils.parseGroupedFloat(ydhbItems.get(j).getBjjzydhbNum(), 0f);
                if (maxValue < jjyd) {
                    maxValue = (int) jjyd;
                }
                if (maxValue < bjjz) {
                    maxValue = (int) bjjz;
                }
                list.add(i == 0 ? jjyd : bjjz);
            }
            values.add(list);
        }
        // Rounds the top up to a multiple of 5 so the six evenly spaced labels fall on whole
        // steps: a max of 13 gives 15, 20 stays 20 and 0 stays 0.
        axisLeft.setAxisMaximum(maxValue % 5 != 0 ? ((maxValue / 5) + 1) * 5 : maxValue);
        List<Integer> barColor = new ArrayList<>();
        // Colour i goes to series i: fund red, benchmark grey.
        barColor.add(Color.parseColor("#ef6a6c"));
        barColor.add(getResources().getColor(R.color.cl_bbbdcb));
        setChartData(values, barColor);
    }

    /**
     * Wraps the bar data in CombinedData, the data type that CombinedChart takes, and redraws the
     * chart.
     */
    private void setChartData(List<List<Float>> values, List<Integer> barColor) {
        CombinedData data = new CombinedData();
        data.setData(buildBarData(values, barColor));
        mCombinedChart.setData(data);
        mCombinedChart.invalidate();
    }

    /**
     * One BarDataSet per list, with integer value labels and highlighting off. The widths make
     * each group exactly one x unit. With two series barWidth is 0.025, so bars are 0.2475 wide
     * with 0.0025 between them, and 2 × (0.2475 + 0.0025) + 0.5 group space = 1.0, starting at
     * -0.5 like the x axis.
     */
    private BarData buildBarData(List<List<Float>> yVals1, List<Integer> barColor) {
        ArrayList<IBarDataSet> sets = new ArrayList<>();
        for (int i = 0; i < yVals1.size(); i++) {
            ArrayList<BarEntry> entries = new ArrayList<>();
            for (int j = 0; j < yVals1.get(i).size(); j++) {
                entries.add(new BarEntry(j, yVals1.get(i).get(j)));
            }
            BarDataSet set = new BarDataSet(entries, "");
            set.setColor(barColor.get(i));
            set.setHighlightEnabled(false);
            set.setDrawValues(true);
            set.setValueTextSize(9f);
            set.setValueFormatter((value, entry, dataSetIndex, handler) -> String.valueOf((int) value));
            set.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.cl_262626));
            set.setAxisDependency(YAxis.AxisDependency.LEFT);
            sets.add(set);
        }
        BarData data = new BarData(sets);
        final float barWidth = 0.5f / yVals1.size() / 10;
        data.setBarWidth(barWidth * 9.9f);
        data.groupBars(-0.5f, 0.5f, barWidth * 0.1f);
        return data;
    }

    /**
     * Requests the distribution with the selected benchmark's code and name, or with nulls when
     * there is none; the reply goes to the HANDLE_YDHB_CHART branch. The loading message appears
     * only when isOpen is true.
     */
    private void loadYdhbChart(boolean isOpen) {
        if (isOpen) {
            showLoadingMsg(getString(R.string.loading), true, true);
        }
        SimuRequests.getYdhbFb(itId, benchmarkItem != null ? benchmarkItem.getBjjzCode() : null
                , benchmarkItem != null ? benchmarkItem.getBjjzName() : null, HANDLE_YDHB_CHART, FragSmDiagnosis.this);
    }

    /**
     * Three fund-versus-benchmark rows: profit periods from the cached counts, win rate with a
     * percent sign, and average profit-loss ratio, each "--" when missing.
     */
    private List<HbAchievement> buildYdhbAchievements(SmYdhbBody data) {
        List<HbAchievement> achievements = new ArrayList<>();
        if (data != null) {
            achievements.add(new HbAchievement("盈利期数", StringUtils.isEmpty(profitCount) ? "--" : profitCount
                    , StringUtils.isEmpty(bjjzProfitCount) ? "--" : bjjzProfitCount));
            achievements.add(new HbAchievement("投资胜率", StringUtils.isEmpty(data.getTzsl()) ? "--" : data.getTzsl() + "%"
                    , StringUtils.isEmpty(data.getBjtzsl()) ? "--" : data.getBjtzsl() + "%"));
            achievements.add(new HbAchievement("平均损益比", FormatUtils.orDefault(data.getPjsyb(), 0, "--")
                    , FormatUtils.orDefault(data.getBjpjsyb(), 0, "--")));
        }
        return achievements;
    }

    /**
     * Adds the benchmark-change item as an always-shown custom action view, then the share menu.
     * The button does nothing until basic data has loaded; the first tap sets benchmarkCode to the
     * fund's default benchmark before the popup opens.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.add(0, 1, 0, "换基准");
        if (item != null) {
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setActionView(R.layout.menu_sm_sdjd_pk_layout);
            item.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (basicData != null) {
                        if (TextUtils.isEmpty(benchmarkCode)) {
                            benchmarkCode = basicData.getMrbjjzCode();
                        }
                        List<SmSdjdBasicDataBody.Item> bijzList = basicData.getBijzList();
                        initPopWind(contentView, bijzList);
                        AnalyticsHelper.trackEventVarargs(getActivity(), "85610");
                    }
                }
            });
        }
        inflater.inflate(R.menu.menu_share, menu);
    }

    /**
     * The share item first expands the app bar so it can be captured in full. While the compact
     * title is showing, the capture waits 500 ms for the expansion; otherwise it starts at once.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            mAppBarLayout.setExpanded(true);
            GlobalApp.getApp().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    captureAndShare();
                }
            }, titleCollapsed ? 0 : 500);
            AnalyticsHelper.trackEventVarargs(getActivity(), "40010");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Releases the share bitmaps; an error while recycling is caught so destruction continues.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (topBitmap != null)
                topBitmap.recycle();
            if (contentBitmap != null)
                contentBitmap.recycle();
            if (footBitmap != null)
                footBitmap.recycle();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds the share image. doOnSubscribe captures the scroll content, app bar and footer on the
     * thread that subscribes, before the work moves off it. The callable then stacks them on the
     * io scheduler: header over content, then the footer below. If any part is missing, an empty
     * array comes back and a failure toast is shown.
     */
    private void shareScreenshot() {
        Single.fromCallable(new Callable<Bitmap[]>() {
                    @Override
                    public Bitmap[] call() throws Exception {
                        if (contentBitmap == null || footBitmap == null || topBitmap == null) {
                            return new Bitmap[0];
                        }
                        // contentBitmap is replaced by the header-plus-content merge, so from here
                        // the field holds the combined image.
                        contentBitmap = BitmapUtils.mergeVertically(topBitmap, contentBitmap);
                        return new Bitmap[]{BitmapUtils.mergeVertically(contentBitmap, footBitmap)};
                    }
                }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingMsg("正在生成图片...", false, false);
                        contentBitmap = captureView(mScrollView);
                        topBitmap = BitmapUtils.drawToBitmap(mAppBarLayout, null);
                        footBitmap = BitmapUtils.drawToBitmap(shareFootView, null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Bitmap[]>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(Bitmap[] bitmaps) {
                        if (bitmaps != null && bitmaps.length > 0) {
                            new ScreenShotHelper().showShareDialog(contentView, getActivity(), bitmaps[0]);
                        } else {
                            AppLog.showToast("截图失败");
                        }
                        // Both outcomes dismiss the loading message and dispose the subscription.
                        showLoadingDialog(null, 0);
                        disposeSubscription(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoadingDialog(null, 0);
                        AppLog.showToast("截图失败");
                        disposeSubscription(disposable);
                    }
                });
    }

    /**
     * 获取ScrollView的显示界面的bitmap
     */
    public Bitmap captureView(NestedScrollView scrollView) {
        // 获取scrollview实际高度
        int h = 0;
        // Draws the whole scroll content, not only the visible part: the height is the sum of the
        // child heights. Each child first gets an opaque background because RGB_565 has no alpha.
        // Returns null on any failure, such as a zero width or height.
        try {
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
                scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#f2f5f9"));
            }
            // 创建对应大小的bitmap
            Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
            final Canvas canvas = new Canvas(bitmap);
            scrollView.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void disposeSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Routes taps on the two pickers and the two quick-compare links. Both dialogs get the fund
     * name, the id and basic data's year, which is empty before basic data arrives.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.tv_selector_time) {
            showTimeOrDataPicker(v, true);
        } else if (v.getId() == R.id.tv_selector_data) {
            showTimeOrDataPicker(v, false);
        } else if (v.getId() == R.id.tv_ydhb_quick_pk) {
            (SmYdhbQuickPkDlg.Factory.newInstance(BundleBuilder.build(fundName, "IT_ID"
                    , itId, "IT_VALUE_1", basicData != null ? basicData.getYear() : ""))).show(getChildFragmentManager(), null);
            AnalyticsHelper.trackEventVarargs(getActivity(), "85620");
        } else if (v.getId() == R.id.tv_dthc_quick_pk) {
            (SmDthcQuickPkDlg.Companion.newInstance(BundleBuilder.build(fundName, "IT_ID"
                    , itId, "IT_VALUE_1", basicData != null ? basicData.getYear() : ""))).show(getChildFragmentManager(), null);
            AnalyticsHelper.trackEventVarargs(getActivity(), "86410");
        }
    }

    /**
     * Builds the share footer with a masked mobile number and today's date, then requests an
     * adviser QR code for that mobile. Whether or not the request succeeds, its reply measures the
     * footer and starts the screenshot.
     */
    private void captureAndShare() {
        if (getActivity() == null) return;
        shareFootView = getActivity().getLayoutInflater().inflate(R.layout.item_sm_details_screen_foot_layout, null);
        ImageView ivQrcode = shareFootView.findViewById(R.id.iv_qrcode);
        TextView tvTips = shareFootView.findViewById(R.id.tv_tips);
        TextView tvPkUserInfo = shareFootView.findViewById(R.id.tv_pk_user_info);
        if (UserCache.getUserInf() != null) {
            tvPkUserInfo.setText(String.format("制作: %1$s 日期:%2$s", com.evlavo.lib.utils.FormatUtils.maskMiddle(UserCache.getUserInf().getMobile()),
                    DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd")));
        }
        SimuRequests.getConsInfo(UserCache.getUserInf() != null
                ? UserCache.getUserInf().getMobile() : "", 0, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
                if (getActivity() == null) return;
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    ConsInfo body = (ConsInfo) reqResult.mData;
                    if (body.getData() != null && !TextUtils.isEmpty(body.getData().getBitimg())) {
                        ivQrcode.setImageBitmap(ScreenShotHelper.decodeBase64Bitmap(body.getData().getBitimg()));
                        tvTips.setText("示例财富.百万起");
                    }
                }
                // The footer is never attached to a window, so it is measured here before
                // drawToBitmap renders it.
                BitmapUtils.measureView(getActivity(), shareFootView);
                shareScreenshot();
            }
        });
    }

    /**
     * @return itemId
     */
    public String getItemId() {
        return itId;
    }

    /**
     * 自动播放控制
     *
     * @param autoPlay true自动播放; false 播放暂停
     */
    @Override
    public void setAutoPlay(boolean autoPlay) {
        // Starts or stops the banner loop; does nothing until the news banner exists. onResume and
        // onPause call it.
        if (bannerLayout == null) {
            return;
        }
        if (autoPlay) {
            bannerLayout.startLoop();
        } else {
            bannerLayout.stopLoop();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        setAutoPlay(true);
        // Uses the same analytics id as the first tab's selection event.
        AnalyticsHelper.trackEventVarargs(getActivity(), "78120");
    }

    @Override
    public void onPause() {
        super.onPause();
        setAutoPlay(false);
    }

    /**
     * Rebuilds tabs and anchors in fixed section order from tabEnabled. Tabs are added unselected,
     * then tab 0 is selected, which fires onTabSelected and scrolls to the first section while
     * sync is enabled.
     */
    @ExceptionAnnotation
    private void findAllAnchorViews() {
        tabViews.clear();
        mTabLayout.removeAllTabs();
        if (tabEnabled.get(0)) {
            mTabLayout.addTab(mTabLayout.newTab().setText("综合分析"), false);
            tabViews.add(mLayHMPJ);
        }
        if (tabEnabled.get(1)) {
            mTabLayout.addTab(mTabLayout.newTab().setText("业绩分析"), false);
            tabViews.add(mLayYdhb);
        }
        if (tabEnabled.get(2)) {
            mTabLayout.addTab(mTabLayout.newTab().setText("风险分析"), false);
            tabViews.add(mLayDthc);
        }
        if (tabEnabled.get(3)) {
            mTabLayout.addTab(mTabLayout.newTab().setText("对比分析"), false);
            tabViews.add(mLayPkTabModule);
        }
        mTabLayout.getTabAt(0).select();
    }

    /**
     * Returns the index of the first anchor that overlaps the bottom edge of the tab bar on
     * screen, or 0 when the content is empty or no anchor overlaps.
     */
    @ExceptionAnnotation
    private int getSelectItemPosition() {
        View firstChild = mScrollView.getChildAt(0);
        if (!(firstChild instanceof ViewGroup)) return 0;
        ViewGroup containerLayout = (ViewGroup) firstChild;
        if (containerLayout.getChildCount() <= 0) return 0;
        for (int i = 0; i < tabViews.size(); i++) {
            View currentItem = tabViews.get(i);
            if (isOverlapping(mTabLayout, currentItem)) return i;
        }
        return 0;
    }

    /**
     * Screen y of the view's top edge, in pixels.
     */
    private static int getLocationOnScreenY(View view) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        return position[1];
    }

    /**
     * True when view2 reaches the bottom edge of view1: its top, raised by 10 dp of slack, is at
     * or above that edge, and its bottom is at or below it. With a tab bottom of 400 px, 10 dp as
     * 30 px and an anchor from 405 to 900, 375 ≤ 400 and 900 ≥ 400, so it counts.
     */
    private static boolean isOverlapping(View view1, View view2) {
        int bottomView1 = getLocationOnScreenY(view1) + view1.getMeasuredHeight();
        int topView2 = getLocationOnScreenY(view2);
        int bottomView2 = topView2 + view2.getMeasuredHeight();
        return (topView2 - DensityUtils.dpToPx(10f)) <= bottomView1 && bottomView2 >= bottomView1;
    }

    /**
     * Builds a full-screen popup listing benchmarks, with the current code preselected. Each pick
     * is stored in selectedPosition, and the submit handler applies it. An empty list does
     * nothing.
     */
    @ExceptionAnnotation
    public void initPopWind(View rootView, List<SmSdjdBasicDataBody.Item> list) {
        if (FormatUtils.isEmpty(list)) return;
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_sm_sdjd_details_change_pk_layout, null);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        RecyclerView recyclerView = contentView.findViewById(R.id.rcv_sdjd_change_pk);
        // More than four rows caps the list at 177 dp so it scrolls.
        if (list.size() > 4) {
            recyclerView.getLayoutParams().height = DensityUtils.dpToPxRounded(177f);
            recyclerView.requestLayout();
        }
        TextView tvSubmit = contentView.findViewById(R.id.tv_submit);
        ViewUtils.setBackgroundCompat(tvSubmit, new ShapeCreator().setCornerRadius(10.0f).setColor(ContextCompat.getColor(getActivity(), R.color.cl_5a6cb4)).build());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        AdpPopChangePk adapter = new AdpPopChangePk(getActivity(), list, benchmarkCode);
        adapter.setOnItemSelectListener((item, position) -> {
            selectedPosition = position;
        });
        recyclerView.setAdapter(adapter);
        tvSubmit.setOnClickListener(new FragSmDiagnosisClosure9(this, list, rootView));
        ivClose.setOnClickListener(new FragSmDiagnosisClosure10(this, rootView));
        // -1 is MATCH_PARENT for both sizes, and true makes the popup focusable.
        popWindow = new ContentPopupWindow(contentView, -1, -1, true);
        popWindow.setAnimationStyle(R.style.TaxAnimationFade);
        popWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popWindow.setOnDismissListener(new FragSmDiagnosisClosure11(this));
        // A new popup is built on every open and is shown through the toggle.
        toggleChangePkPopup(rootView);
    }

    /**
     * Toggles the popup. Dismissing also drops the reference, so later toggles do nothing until
     * initPopWind builds a new one.
     */
    private void toggleChangePkPopup(View anchorView) {
        if (popWindow == null) return;
        if (popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        } else {
            popWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Shows a dropdown of either time ranges (month, interval, year) or views (chart, data), with
     * the current choice preselected. Picking the current entry only closes it. A new time range
     * reloads monthly returns, and a new view switches the pager page.
     */
    private void showTimeOrDataPicker(final View anchorView, final boolean isTime) {
        final List<String> dataSource = new ArrayList<>();
        int currentIndex = 0;
        if (isTime) {
            dataSource.add("看月度");
            dataSource.add("看区间");
            dataSource.add("看年度");
            // The index comes from timeRange: "2" gives 1, "3" gives 2, anything else 0.
            if (TextUtils.equals("2", timeRange)) currentIndex = 1;
            else if (TextUtils.equals("3", timeRange)) currentIndex = 2;
        } else {
            dataSource.add("图表");
            dataSource.add("数据");
            currentIndex = mVpYdhb.getCurrentItem();
        }
        int finalCurrentIndex = currentIndex;
        incomePopup = new PopupIncome(getActivity(), dataSource, currentIndex, anchorView.getWidth(), new PopupIncome.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (incomePopup == null) return;
                incomePopup.dismiss();
                if (finalCurrentIndex == position) return;
                if (isTime) {
                    mTvSelectTime.setText(dataSource.get(position));
                    switch (position) {
                        case 0://月度
                            timeRange = "1";
                            break;
                        case 1://区间
                            timeRange = "2";
                            break;
                        case 2://年度
                            timeRange = "3";
                            break;
                    }
                    // The reply goes to the HANDLE_YDHB branch, which rebinds the section with the
                    // new timeRange.
                    SimuRequests.getYdhb(itId, timeRange, benchmarkCode, benchmarkYear, HANDLE_YDHB, FragSmDiagnosis.this);
                    AnalyticsHelper.trackEventVarargs(getActivity(), "72960");
                } else {
                    mTvSelectData.setText(dataSource.get(position));
                    mVpYdhb.setCurrentItem(position);
                    AnalyticsHelper.trackEventVarargs(getActivity(), "76340");
                }
            }
        });
        // The -7 dp vertical offset pulls the dropdown up over the anchor's bottom edge.
        incomePopup.showAsDropDown(anchorView, 0, DensityUtils.dpToPx(-7f), Gravity.BOTTOM);
    }
}
