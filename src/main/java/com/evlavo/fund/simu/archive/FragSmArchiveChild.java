/*
 * Builds the archive tab of a private fund detail page: the performance chart with its period
 * tabs, a flagship fund summary, the manager list, basic info, trade terms and a pager of index
 * pages. initData and loadData read the fund entity from the argument bundle and show or hide
 * sections depending on three things: whether the fund is new, whether it has more than one net
 * value, and whether it has a related flagship fund. They then send several requests, and every
 * reply comes back through onReqNetFinished, keyed by the TYPE_ constants. Chart settings
 * (benchmark, index, range date, dividend mode) are shared with the dialogs through a CacheStore
 * bundle under KEY_SM_CHART_SETTINGS_DATA. tabEnabledFlags records which chart tabs already show
 * the current settings. Page changes, dialog callbacks and event bus messages reload the visible
 * chart fragment and then rebuild the hint text under the chart.
 */
package com.evlavo.fund.simu.archive;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.chart.ChartConfig2;
import com.evlavo.fund.chart.common.ChartPeriodUtils;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.adapter.AdpSmIndexPage;
import com.evlavo.fund.simu.archive.adapter.CompanyMgerAdapter;
import com.evlavo.fund.simu.archive.tendcy.settings.SmChartDateSettingsDlg;
import com.evlavo.fund.simu.archive.tendcy.settings.SmChartSettingsDlg;
import com.evlavo.fund.simu.archive.tendcy.settings.SmChartZSSettingsDlg;
import com.evlavo.fund.simu.archive.tendcy.sm.FragSmChartPortNew;
import com.evlavo.fund.simu.archive.tendcy.sm.FragSmChartPortSelf;
import com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout;
import com.evlavo.fund.simu.entity.SimuBasicInfoBody;
import com.evlavo.fund.simu.entity.SimuChartData;
import com.evlavo.fund.simu.entity.SimuTradeNotice;
import com.evlavo.fund.simu.entity.SmComQixiaMgerItem;
import com.evlavo.fund.simu.entity.SmDetailsEntity;
import com.evlavo.fund.simu.entity.SmDetailsManagerBody;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>私募基金详情-档案子页面</p>
 */
public class FragSmArchiveChild extends FragSmDetailsChartPortCommon implements IReqNetFinished {
    /**
     * Index of the last chart tab and the highest valid index into the five-slot tabEnabledFlags.
     * The time-click bus opens the date dialog for this tab, and selecting it sends its own
     * analytics event.
     */
    static final int    PAGE_CHART_LAST = 4;
    private static final int TYPE_BASIC_INFO = 1;
    private static final int TYPE_VIDEO_SELECTION = 2;
    private static final int TYPE_MANAGER = 3;
    private static final int TYPE_TRADE_NOTICE = 5;
    private static final int TYPE_NOTE = 6;
    private static final int TYPE_CHART_DATA = 7;

    /**
     * Passed as a literal argument to both the audio list request and the video selection request.
     */
    private static final String FLAG_ONE = "1";
    /**
     * These three static flags are reset to false at the start of every loadData. The code here
     * only writes them, so they are process-wide state that every instance of this fragment
     * clears.
     */
    public static boolean sNeedReload = false;
    public static boolean sChartLoaded = false;
    public static boolean sPortLoaded = false;
    @BindView(R.id.tv_tendency_type)
    TextView mTvTendencyType;
    @BindView(R.id.tv_tendency_settings)
    TextView mTvTendencySettings;
    @BindView(R.id.tv_tendency_date)
    TextView mTvTendencyUpdateDate;
    @BindView(R.id.iv_office_help_qijian)
    TextView mTvQijianHelp;
    @BindView(R.id.lay_sm_char)
    SmDetailsChartLayout mChartLayout;
    /**
     * 曲线下面文字描述，分红再投资、数据日期**/
    @BindView(R.id.lay_sm_chart_desc)
    View mLaySmChartDesc;
    @BindView(R.id.viewstub_sm_qijian_basic_info)
    ViewStub mLayQijian1Stub;
    @BindView(R.id.viewstub_sm_qijian_basic_info2)
    ViewStub mLayQijian2Stub;
    @BindView(R.id.lay_qijian_relative_list)
    ViewStub mQijianRelativeStub;
    @BindView(R.id.lay_sm_manager)
    View mLaySmMgr;
    @BindView(R.id.lay_yjfx_and_fxfx)
    View mLayYjfxAndFxfx;
    @BindView(R.id.ll_sm_fund_heavy_hold)
    View mLayHeavyHold;
    @BindView(R.id.ll_sm_fund_fhfc)
    View mLayFhfc;
    @BindView(R.id.lay_include_risk_rate)
    View mLayRisk;
    @BindView(R.id.lay_tendency)
    View mLayTendency;
    @BindView(R.id.lay_hint_content)
    View mLayChartHintContent;
    @BindView(R.id.tv_num_and_rate)
    TextView mTvBuyNumAndRate;
    @BindView(R.id.tab_sm_rank)
    TabLayout mTabRank;
    @BindView(R.id.vp_sm_index)
    ViewPager mVpSmIndex;
    /**
     * 基金公司名称
     **/
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    /**
     * 基金评级
     **/
    @BindView(R.id.tv_fund_risk_level)
    TextView tvFundLevel;

    @BindView(R.id.tv_hint)
    TextView mTvChartHintContent;
    @BindView(R.id.tv_hint_expand)
    TextView mTvChartHintExpand;
    @BindView(R.id.tv_data_src)
    TextView mTvDataSrc;
    /**
     * 基经理布局
     */
    @BindView(R.id.ll_manager_container)
    LinearLayout mManagerContainer;
    /**
     * These text fields point into whichever flagship stub layout updateQijianView inflated last,
     * and they are rebound each time it runs.
     */
    TextView qijianHelpIcon;

    TextView qijianNameText;

    TextView qijianIncreaseDescText;

    TextView qijianIncreaseText;

    TextView netValueDateText;

    TextView netValueText;

    /**
     * Fund entity read from IT_ENTITY of the arguments. While it is null, parseEntity and
     * updateQijianView return early and leave every entity-driven section unchanged.
     */
    private SmDetailsEntity entity = null;
    private String fundCode;
    private String fundName;
    private String netValueUnit;
    private SimuBasicInfoBody basicInfo;
    private String qijianCode;
    private String qijianName;
    /**
     * qyst and qyzt are copied from the entity and forwarded unchanged, as QYSR and QYZR, when the
     * basic-info page is opened.
     */
    private String qyst;
    private String qyzt;
    /**
     * Chart config taken from CacheStore under KEY_CHART_PROVIDERDATA during loadData. It is
     * handed to the chart layout and backs the net-value and dividend list pages.
     */
    private ChartConfig2 chartConfig;
    /**
     * Outer pager supplied by the host. initViews registers this fragment's root view with it for
     * position 0, but only if it was set before the view was created.
     */
    private CustomViewPager pager;
    /**
     * The two inflated flagship stubs are kept so that each stub is inflated at most once across
     * the repeated layout passes.
     */
    private View qijianLayout1;
    private View qijianLayout2;
    /**
     * 数据源(展示指数/基准)
     */
    private String indexCode;
    /**
     * 比较基准ID(展示对比数据)
     */
    private String compareCode;
    /**
     * Range end date in dash-separated year-month-day form. Every reload by range converts it to
     * the compact eight-digit form first. It is filled from IT_VALUE_2 of the cached settings
     * bundle or from the date dialog.
     */
    private String rangeDate;

    /**
     * Extra hint read from IT_VALUE_1 of the arguments. When it is non-empty it leads the text
     * under the chart, and it enables the expand toggle when the dividend note also applies.
     */
    private String hintText = null;
    /**
     * 5个Tab默认都是有效的
     */
    private boolean[] tabEnabledFlags = {true, true, true, true, true};

    /**
     * Whether the two-item hint is expanded. The expand label toggles it and uses it to choose
     * between its expand and collapse captions.
     */
    private boolean hintExpanded = false;

    /**
     * 图表页是否使用较小的高度
     */
     boolean useSmallHeight = false;
    /**
     * 有关联旗舰基金，且为新发基金或净值数据不足
     */
    private boolean isSpecialMode = false;

    /**
     * Must be called before the view is created, because initViews reads the pager only once.
     */
    public void setViewPager(CustomViewPager pager) {
        this.pager = pager;
    }

    /**
     * Handles taps on the help icon, the two diagnosis entries, fund info, company, trade notice,
     * the chart title (collapse) and the benchmark settings. The fund info and company branches do
     * nothing until the basic info reply has set basicInfo.
     */
    @OnClick({R.id.iv_office_help_qijian, R.id.lay_sdjd_yjfx_item, R.id.lay_sdjd_fxfx_item, R.id.ll_sm_fund_info, R.id.lay_company,
            R.id.ll_sm_buy, R.id.tv_tendency_type, R.id.tv_tendency_settings} )
    public void onClick(View v) {
        if (v.getId() == R.id.iv_office_help_qijian) {
            showQijianHelp();
        } else if (v.getId() == R.id.lay_sdjd_yjfx_item) {
            // Both diagnosis entries open the same page for this fund; IT_VALUE_1 of 1 or 2 tells
            // it which of the two sections was tapped.
            RouterHelper.launchFrag(this, "/sm/FragSmDiagnosis", BundleBuilder
                    .build("", "IT_ID", fundCode, "IT_VALUE_1", 1));
                AnalyticsHelper.trackEventVarargs(getActivity(), "72860");
        } else if (v.getId() == R.id.lay_sdjd_fxfx_item) {
            RouterHelper.launchFrag(this, "/sm/FragSmDiagnosis", BundleBuilder
                    .build("", "IT_ID", fundCode, "IT_VALUE_1", 2));
                AnalyticsHelper.trackEventVarargs(getActivity(), "72870");
        } else if (v.getId() == R.id.ll_sm_fund_info) {
            Bundle bundle = BundleBuilder.build("基金信息");
            if (basicInfo != null) {
                bundle.putParcelable("IT_ENTITY", basicInfo);
                bundle.putString("QYSR", qyst);
                bundle.putString("QYZR", qyzt);
                RouterHelper.launchFragForResult(this, "/sm/FragSMFundBasicInfo", bundle, 0);
                AnalyticsHelper.trackEventVarargs(getActivity(), "72910");
            }
        } else if (v.getId() == R.id.lay_company) {
            if (basicInfo != null) {
                RouterHelper.launchFragForResult(this, "/sm/FragSmCompanyDetails", BundleBuilder.build("公司详情",
                        "IT_ID", basicInfo.getJgdm()), 0);
                AnalyticsHelper.trackEventVarargs(getActivity(), "72900");
            }
        } else if (v.getId() == R.id.ll_sm_buy) {
            RouterHelper.launchFrag(this, "/sm/FragSmTradeNotice", BundleBuilder.build("交易须知",
                    "IT_ID", fundCode));
                AnalyticsHelper.trackEventVarargs(getActivity(), "72920");
        } else if (v.getId() == R.id.tv_tendency_type) {
            // Tapping the title collapses or shows the chart and its hint together and flips the
            // arrow icon to match. The icon is only swapped while the fragment is attached to an
            // activity.
            if (mChartLayout.getVisibility() == View.VISIBLE) {
                ViewUtils.setVisibilityIfChanged(mChartLayout, View.GONE);
                ViewUtils.setVisibilityIfChanged(mLayChartHintContent, View.GONE);
                if (getActivity() != null) {
                    Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.arrow_down);
                    mTvTendencyType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            } else {
                ViewUtils.setVisibilityIfChanged(mChartLayout, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(mLayChartHintContent, View.VISIBLE);
                if (getActivity() != null) {
                    Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.arrow_up_item);
                    mTvTendencyType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            }
        } else if (v.getId() == R.id.tv_tendency_settings) {
            // The cached settings bundle gets the current benchmark and index codes so the dialog
            // opens with the present selection. With no cached bundle the dialog receives null.
            Object entityValue = CacheStore.take("KEY_SM_CHART_SETTINGS_DATA");
            Bundle bundle = null;
            if (entityValue instanceof Bundle) {
                bundle = (Bundle) entityValue;
                bundle.putString("IT_VALUE_3", compareCode);
                bundle.putString("IT_VALUE_4", indexCode);
            }
            SmChartZSSettingsDlg.Factory.newInstance(bundle,(position,zsid,clid, t) -> {
                // After a new benchmark or index is chosen, every tab except the visible one is
                // marked stale, so each of those reloads once when next selected. For example, on
                // tab 1 the flags become [false, true, false, false, false].
                Arrays.fill(tabEnabledFlags, false);
                tabEnabledFlags[mChartLayout.getIndicator().getCurTabIndicate()] = true;
                //缓存需重新设置
                Object entityValue1 = CacheStore.take("KEY_SM_CHART_SETTINGS_DATA");
                if (entityValue1 instanceof Bundle) {
                    Bundle bundle1 = (Bundle) entityValue1;
                    bundle1.putString("IT_VALUE_3", clid);
                    bundle1.putString("IT_VALUE_4", zsid);
                    CacheStore.put("KEY_SM_CHART_SETTINGS_DATA", bundle1);
                }

                indexCode = zsid;
                compareCode = clid;
                try {
                    // The visible chart fragment is found by the adapter's tag for the current
                    // page. A range-based fragment reloads with rangeDate and the new codes; any
                    // other kind reloads its default data. Both then refresh the hint. A failed
                    // lookup or cast only prints a stack trace.
                    FragSmChartPortNew fragment = (FragSmChartPortNew) this.getChildFragmentManager().findFragmentByTag(mChartLayout.getmAdapter().getFragProvider().getFragmentTag(mChartLayout.getCurrentPage()));
                    if (null != fragment) {
                        if (!(fragment instanceof FragSmChartPortSelf)) {
                            fragment.loadChart(true, this::reloadChartHint);
                        } else {
                            fragment.loadChartByRange(DateUtils.formatDate(rangeDate, "yyyy-MM-dd", "yyyyMMdd"), zsid, clid, this::reloadChartHint);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).show(getChildFragmentManager(), null);
                AnalyticsHelper.trackEventVarargs(getActivity(), "71430");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_tab_archive;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        // Registers this root view with the outer pager as the object for position 0.
        if (null != pager) {
            pager.setObjectForPosition(v, 0);
        }

        mChartLayout.setVisibility(View.VISIBLE);
        mVpSmIndex.setVisibility(View.VISIBLE);
        // Switches each rank tab's custom view between the selected colour and background and the
        // neutral ones; tabs without a custom view are skipped. initRankTabs gives tab 0 the
        // selected look up front.
        mTabRank.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(ContextCompat.getColor(getActivity(), R.color
                            .cl_sm_eb4547));
                    ViewUtils.setBackgroundCompat(tab.getCustomView().findViewById(R.id.tv_tab),
                            ContextCompat.getDrawable(getActivity(), R.drawable.bg_sm_rank_details_tab_top_radius_selected));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setTextColor(ContextCompat.getColor(getActivity(), R.color
                            .fd_unbiased_black));
                    ViewUtils.setBackgroundCompat(tab.getCustomView().findViewById(R.id.tv_tab),
                            ContextCompat.getDrawable(getActivity(), R.drawable.bg_sm_rank_details_tab_top_radius));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        ((FragSimuDetails) getParentFragment()).mScDetails.setOnTouchListener(this);
        // Handles a tap on the already active period tab. It marks the last tab fresh and, in
        // special mode, stops there. Otherwise, after a landscape round trip it switches the page
        // directly; if there was none, it opens the date dialog without reloading afterwards.
        mChartLayout.getIndicator().setOnSelfClickListener((position) -> {
            tabEnabledFlags[PAGE_CHART_LAST] = true;
            if (isSpecialMode) {
                return;
            }
            if (FragSimuDetails.landscapeChanged) {
                applyChartPage(position, null, false);
            } else {
                showDateSettings(position, false);
            }
            if (position == PAGE_CHART_LAST) {
                AnalyticsHelper.trackEventVarargs(getActivity(), "72790");
            }
        });
        mChartLayout.getIndicator().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // refreshSelection runs on every selection, including in special mode; only the
                // reload below is skipped there.
                FragSmChartPortNew fragment = (FragSmChartPortNew) FragSmArchiveChild.this.getChildFragmentManager().findFragmentByTag(mChartLayout.getmAdapter().getFragProvider().getFragmentTag(position));
                if (null != fragment) {
                    fragment.refreshSelection();
                }
                if (isSpecialMode) {
                    return;
                }
                // A stale tab reloads once with the current settings and is then marked fresh, so
                // swiping back and forth does not fetch again. A range-based fragment first reads
                // rangeDate from IT_VALUE_2 of the cached bundle, which is then stored again under
                // the same key.
                if (!tabEnabledFlags[position]) {
                    if (null != fragment) {
                        if (!(fragment instanceof FragSmChartPortSelf)) {
                            fragment.loadChart(true, () -> reloadChartHint());
                        } else {
                            Object entityValue = CacheStore.take("KEY_SM_CHART_SETTINGS_DATA");
                            if (entityValue instanceof Bundle) {
                                Bundle bundle = (Bundle) entityValue;
                                rangeDate = bundle.getString("IT_VALUE_2");
                                CacheStore.put("KEY_SM_CHART_SETTINGS_DATA", bundle);
                            }
                            fragment.loadChartByRange(DateUtils.formatDate(rangeDate, "yyyy-MM-dd", "yyyyMMdd"), indexCode,
                                    compareCode, () -> reloadChartHint());
                        }
                    }
                    tabEnabledFlags[position] = true;
                }
                // Resizes the chart pager for the new page; only the last page goes on to the
                // analytics call.
                notifyPageChanged(position);
                if (position != PAGE_CHART_LAST) {
                    return;
                }
                AnalyticsHelper.trackEventVarargs(getActivity(), "72790");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sent when settings change in landscape. rangeDate is reread from the cached bundle; it
        // is null when nothing is cached, because an empty bundle is used then. A range-based
        // visible chart reloads at once; otherwise only the last tab is marked stale, so it
        // reloads when selected.
        EventBus.getInstance().with("BUS_KEY_SIMU_LAND_TO_PORT_SETTINGS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Object entityValue = CacheStore.take("KEY_SM_CHART_SETTINGS_DATA");
                Bundle bundle = null;
                if (entityValue instanceof Bundle) {
                    bundle = (Bundle) entityValue;
                    CacheStore.put("KEY_SM_CHART_SETTINGS_DATA", bundle);
                } else {
                    bundle = new Bundle();
                }
                try {
                    rangeDate = bundle.getString("IT_VALUE_2");
                    FragSmChartPortNew fragment = (FragSmChartPortNew) FragSmArchiveChild.this.getChildFragmentManager().findFragmentByTag(mChartLayout.getmAdapter().getFragProvider().getFragmentTag(mChartLayout.getCurrentPage()));
                    if (null != fragment) {
                        if (fragment instanceof FragSmChartPortSelf) {
                            fragment.loadChartByRange(DateUtils.formatDate(rangeDate, "yyyy-MM-dd", "yyyyMMdd"), indexCode, compareCode, () -> reloadChartHint());
                        } else {
                            tabEnabledFlags[PAGE_CHART_LAST] = false;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // The time-click bus opens the date dialog for the last tab with reload enabled, so the
        // chosen date is applied to the chart.
        Observer<Boolean> timeObserver = aBoolean -> {
            showDateSettings(PAGE_CHART_LAST, true);
        };
        EventBus.getInstance().with("BUS_KEY_SIMU_TIME_CLICK", Boolean.class).observe(this, timeObserver);
        // True means no benchmark is set, so the label offers to add one; false offers to change
        // it; null leaves the label as it is.
        Observer<Boolean> baseObserver = aBoolean -> {
            if (aBoolean != null) {
                mTvTendencySettings.setText(aBoolean ? "添加比较基准" : "更换比较基准");
            }
        };
        EventBus.getInstance().with("BUS_KEY_SIMU_BASE_TYPE_NULL", Boolean.class).observe(this, baseObserver);
        // Switches between the small and normal chart heights and applies the height to the
        // current page at once.
        EventBus.getInstance().with("BUS_KEY_SIMU_CHART_RESET_HEIGHT", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null) {
                    useSmallHeight = aBoolean;
                    notifyPageChanged(mChartLayout.getCurrentPage());
                }
            }
        });
    }
    /**
     * Static join point describing resetChartPageHeight(int). It is built once in the static
     * initializer and passed into every Factory.makeJP call made by notifyPageChanged.
     */
    private static JoinPoint.StaticPart resetChartPageHeightJp;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("FragSmArchiveChild.java", FragSmArchiveChild.class);
        resetChartPageHeightJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "resetChartPageHeight", "com.evlavo.fund.simu.archive.FragSmArchiveChild", "int", "position", "", "void"), 1020);
    }
    /**
     * Sets the chart pager height. The last adapter page gets 325 dp (305 dp in small mode) and
     * every other page gets 300 dp (275 dp). With 5 pages, position 4 is the last because
     * getCount() equals position + 1. A null adapter falls to the shorter branch. requestLayout
     * applies the new height.
     */
    static final void resetChartPageHeight(FragSmArchiveChild fragSmArchiveChild, int position, JoinPoint joinPoint) {
        ViewGroup.LayoutParams lp = fragSmArchiveChild.mChartLayout.getViewPage().getLayoutParams();
        if (null != fragSmArchiveChild.mChartLayout.getmAdapter() && fragSmArchiveChild.mChartLayout.getmAdapter().getCount() == position + 1) {
            if (fragSmArchiveChild.useSmallHeight) {
                lp.height = DensityUtils.dpToPx(305f);
            } else {
                lp.height = DensityUtils.dpToPx(325f);
            }
        } else {
            if (fragSmArchiveChild.useSmallHeight) {
                lp.height = DensityUtils.dpToPx(275f);
            } else {
                lp.height = DensityUtils.dpToPx(300f);
            }
        }
        fragSmArchiveChild.mChartLayout.getViewPage().requestLayout();
    }
    /**
     * Runs the height update through the ExceptionTrace aspect. A join point, plus a closure
     * holding this fragment, the boxed position and that join point (the same three values
     * resetChartPageHeight takes), are given to traceExceptions. Anything thrown, checked or not,
     * is rethrown unchanged through rethrowUnchecked.
     */
    private void notifyPageChanged(int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(resetChartPageHeightJp, this, this, Conversions.intObject(position));
            ExceptionTrace aspectObj = ExceptionTrace.getInstance();
            ArchiveChildClosure closureObj = new ArchiveChildClosure(new Object[]{this, Conversions.intObject(position), joinPoint});
            ProceedingJoinPoint pjp = closureObj.linkClosureAndJoinPoint(69648);
            aspectObj.traceExceptions(pjp);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public ChartConfig2 getChartHelper() {
        return chartConfig;
    }

    @Override
    public SmDetailsChartLayout getChartLayout() {
        return mChartLayout;
    }

    /**
     * The scroll view is the parent's mScDetails, which again assumes the parent fragment is a
     * FragSimuDetails.
     */
    @Override
    public VerticalScrollView getScrollView() {
        final VerticalScrollView scrollView = ((FragSimuDetails) getParentFragment())
                .mScDetails;
        return scrollView;
    }

    /**
     * 非特殊模式
     */
    public boolean isNormalMode() {
        return !isSpecialMode;
    }

    /**
     * Clears the static flags, parses the entity with requests enabled, lays out the sections
     * including the index pager setup, and attaches the index page listener.
     */
    @Override
    protected void loadData(Bundle bundle) {
        sNeedReload = false;
        sChartLoaded = false;
        sPortLoaded = false;

        parseEntity(bundle,true);
        updateQijianView(entity, true);
        initIndexPageListener();
    }

    /**
     * Runs parsing and section layout once without requests or pager setup; loadData then repeats
     * both steps with them enabled.
     */
    @Override
    protected void initData(Bundle bundle) {
        parseEntity(bundle,false);
        updateQijianView(entity, false);
        // FragSmDetailsChild's initData ends the base chain, so the page's requests start here
        loadData(bundle);
    }

    /**
     * Reads the entity and hint text, decides special mode, and shows or hides the diagnosis,
     * heavy-holding and fhfc sections from entity flags. Special mode means a related flagship
     * fund exists and the fund is either new or lacks more than one net value; once set, it is
     * never cleared here. When isLoadingData is true and the fund code is non-empty, the method
     * reuses the cached chart config (marked for update) and sends every request. A null bundle
     * changes nothing; a null entity only updates the entity and hintText fields.
     */
    private void parseEntity(Bundle bundle, boolean isLoadingData){
        if (null != bundle) {
            entity = bundle.getParcelable("IT_ENTITY");
            hintText = bundle.getString("IT_VALUE_1");
            if (entity == null) {
                return;
            }
            boolean isNewProd = entity.isNewProd();
            boolean isJzNumOneMore = entity.getJzNumOneMore();
            if (entity.hasRelativeQijian() && (isNewProd || !isJzNumOneMore)) {
                isSpecialMode = true;
            }
            fundCode = entity.getJjdm();
            if (isLoadingData) {
                if (!StringUtils.isEmpty(fundCode)) {
                    chartConfig = (ChartConfig2) CacheStore.get("KEY_CHART_PROVIDERDATA");
                    if (chartConfig != null) {
                        chartConfig.setNeedUpdate(true);
                    }
                    // The chart request is skipped when there is no chart fund code. It then never
                    // replies, so the chart layout is not set up.
                    if (!StringUtils.isEmpty(entity.getChartFundCode())) {
                        // The chart request passes "1" in special mode and "0" otherwise; its
                        // reply arrives as TYPE_CHART_DATA.
                        SimuRequests.getChartSimple(UserCache.getInstance().getHboneNo(), entity.getChartFundCode(), "", true, null, null, null, isSpecialMode ? "1" : "0", TYPE_CHART_DATA, FragSmArchiveChild.this);
                    }
                    SimuRequests.getBasicInfo(fundCode, TYPE_BASIC_INFO, FragSmArchiveChild.this);
                    SimuRequests.getAudioList(fundCode, FLAG_ONE, "3", TYPE_NOTE, FragSmArchiveChild.this);
                    SimuRequests.getProductManager(fundCode, TYPE_MANAGER, FragSmArchiveChild.this);
                    SimuRequests.getVideoSelection(fundCode, FLAG_ONE, FLAG_ONE, TYPE_VIDEO_SELECTION, FragSmArchiveChild.this);
                    SimuRequests.getTradeNotice(fundCode, TYPE_TRADE_NOTICE, FragSmArchiveChild.this);
                }
            }
            fundName = entity.getJjjc();
            qyst = entity.getQyst();
            qyzt = entity.getQyzt();

            // Each optional section follows one entity flag: visible when the flag is true, gone
            // otherwise.
            ViewUtils.setVisibilityIfChanged(mLayYjfxAndFxfx, entity.isSfcl1n() ? View.VISIBLE : View.GONE);
            boolean showHeavyPosition = entity.isSfzc();
            boolean showHoldTimesInFundPool = entity.isSffhfc();
            ViewUtils.setVisibilityIfChanged(mLayHeavyHold, showHeavyPosition ? View.VISIBLE : View.GONE);
            ViewUtils.setVisibilityIfChanged(mLayFhfc, showHoldTimesInFundPool ? View.VISIBLE : View.GONE);
            // Starts the hint area with the dividend note off, so it shows only hintText, if any.
            setSubmitEnabled3(false);
        }
    }

    /**
     * Ignores replies once the fragment is detached from an activity. Most branches change views
     * only when the request succeeded with data. Two are exceptions: trade notice clears its text
     * on failure, and chart data sets up the chart even on failure, with all tabs enabled and page
     * 0.
     */
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null) {
            return;
        }
        switch (result.mReqOpt.getHandleType()) {
            case TYPE_BASIC_INFO: //基础信息
                if (result.isSuccess() && result.mData != null) {
                    basicInfo = (SimuBasicInfoBody) result.mData;
                    // The unit is kept for openNetWorthList, which passes it to the chart
                    // provider.
                    netValueUnit = basicInfo.getJzdw();
                    String level = basicInfo.getHmfx();
                    // An empty rating is replaced with "--" before it is shown.
                    if (StringUtils.isEmpty(level)) {
                        level = "--";
                    }
                    TextHelper.setTextOrDefault(tvFundLevel, level, 1);
                    tvCompanyName.setText(FormatUtils.valueOrDefault(basicInfo.getJgjc(), 0, "--"));
                }
                break;
            case TYPE_MANAGER:
                if (result.isSuccess() && result.mData != null) {
                    SmDetailsManagerBody manageInfo = (SmDetailsManagerBody) result.mData;
                    // An empty or missing manager list leaves the manager section as it was.
                    // Otherwise the container is rebuilt from scratch, one adapter view per
                    // manager, each tagged with its rydm so a tap opens that manager.
                    if (!FormatUtils.isEmpty(manageInfo.getManagerList())) {
                        ViewUtils.setVisibilityIfChanged(mLaySmMgr, View.VISIBLE);
                        mManagerContainer.removeAllViews();
                        CompanyMgerAdapter adp = new CompanyMgerAdapter(this, manageInfo.getManagerList(), true, 0);
                        for (int i = 0; i < manageInfo.getManagerList().size(); i++) {
                            final View view = adp.getView(i, null, null);
                            view.setTag(((SmComQixiaMgerItem) manageInfo.getManagerList().get(i)).getRydm());
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    openManagerDetails(view);
                                }
                            });
                            mManagerContainer.addView(view);
                        }
                    }
                }
                break;
            case TYPE_TRADE_NOTICE:
                if (result.isSuccess() && result.mData != null) {
                    SimuTradeNotice body = (SimuTradeNotice) result.mData;
                    StringBuilder sb = new StringBuilder();
                    // Joins the minimum purchase and the subscription fee with " | " when both
                    // exist, shows whichever one exists otherwise, and leaves the text empty when
                    // neither does. For example, scrg "X" with an empty rgfl gives "起购金额: X".
                    if (!StringUtils.isEmpty(body.getScrg()) && !StringUtils.isEmpty(body.getRgfl())) {
                        sb.append("起购金额: ");
                        sb.append(body.getScrg());
                        sb.append(" | ");
                        sb.append("认购费率: ");
                        sb.append(body.getRgfl());
                    } else if (!StringUtils.isEmpty(body.getScrg()) && StringUtils.isEmpty(body.getRgfl())) {
                        sb.append("起购金额: ");
                        sb.append(body.getScrg());
                    } else if (StringUtils.isEmpty(body.getScrg()) && !StringUtils.isEmpty(body.getRgfl())) {
                        sb.append("认购费率: ");
                        sb.append(body.getRgfl());
                    }
                    mTvBuyNumAndRate.setText(sb.toString());
                } else {
                    mTvBuyNumAndRate.setText("");
                }
                break;
            case TYPE_CHART_DATA:
                // Defaults enable all five tabs and start on page 0; they are used unchanged when
                // the request fails.
                boolean[] enables = new boolean[]{true, true, true, true, true};
                int currentPage = 0;
                if (result.isSuccess() && result.mData != null) {
                    SimuChartData data = (SimuChartData) result.mData;
                    String hbqj = data.getHbqj();
                    // Special mode maps five period fields to the five tabs and picks the start
                    // page with periodToIndex. Normal mode fills only four slots, using
                    // periodToIndexSimple, so index 4 keeps its default true. Normal mode also
                    // sets the update date and the index and benchmark codes, and seeds the
                    // settings cache that the dialogs and page handlers read.
                    if (isSpecialMode) {
                        currentPage = ChartPeriodUtils.periodToIndex(hbqj);
                        enables[0] = !StringUtils.isEmpty(data.getHbjn());
                        enables[1] = !StringUtils.isEmpty(data.getHb6y());
                        enables[2] = !StringUtils.isEmpty(data.getHb1n());
                        enables[3] = !StringUtils.isEmpty(data.getHb3n());
                        enables[4] = !StringUtils.isEmpty(data.getHbcl());
                    } else {
                        currentPage = ChartPeriodUtils.periodToIndexSimple(hbqj);
                        enables[0] = !StringUtils.isEmpty(data.getHbjn());
                        enables[1] = !StringUtils.isEmpty(data.getHb1n());
                        enables[2] = !StringUtils.isEmpty(data.getHb3n());
                        enables[3] = !StringUtils.isEmpty(data.getHbcl());
                        if (null != this.mTvTendencyUpdateDate) {
                            this.mTvTendencyUpdateDate.setText(String.format(getString(R.string.data_update_time_format), data.getZxjzrq()));
                        }
                        indexCode = data.getZsdm();
                        compareCode = data.getCldm();
                        CacheStore.put("KEY_SM_CHART_SETTINGS_DATA", BundleBuilder.build("", "IT_ID", entity.getChartFundCode(), "IT_VALUE_1", data.getZzjzrq(), "IT_VALUE_3", compareCode,
                                "IT_VALUE_4", indexCode, "IT_ENTITY", data.getZsList(), "IT_BEAN", data.getClList()));
                    }
                }
                // The enable flags are cached for other readers, and the indicator is set to
                // self-init only in special mode.
                CacheStore.put("KEY_CHART_SM_TAB_ENABLES", enables);
                mChartLayout.getIndicator().setSelfInit(isSpecialMode);
                if (isSpecialMode) {
                    mChartLayout.setChartType(this, SmDetailsChartLayout.ChartType.TYPE_SM_FUND_DETAILS, true, enables);
                } else {
                    // Normal mode sets the default page before setChartType, so the period from
                    // the reply opens first.
                    mChartLayout.setChartDefaultPos(currentPage);
                    mChartLayout.setChartType(this, SmDetailsChartLayout.ChartType.TYPE_SM_FUND_DETAILS_NEW, true, enables);
                }

                // Gives the chart layout the chart config and the start page; this runs last in
                // both modes.
                mChartLayout.setFragMger(this, chartConfig, true, currentPage);
                break;
            case TYPE_NOTE:
                break;
            default:
                break;
        }
    }

    /**
     * Opens manager details using the rydm string stored in the tapped view's tag.
     */
    private void openManagerDetails(View v) {
            RouterHelper.launchFragForResult(FragSmArchiveChild.this,
                    "/sm/FragSmManagerDetails", BundleBuilder.build("基金经理", "IT_ID",
                            String.valueOf(v.getTag())), 0);
            AnalyticsHelper.trackEventVarargs(getActivity(), "72890");
    }

    /**
     * 打开历史业绩页
     */
    public void openHistoryPerformance() {
        // Passes fundName as the page title and fundCode as IT_FROM.
        Bundle bundle = BundleBuilder.build(fundName);
        bundle.putString("IT_FROM", fundCode);
        RouterHelper.launchFragWithFlags(FragSmArchiveChild.this, "/sm/FragHistoryPerformence", bundle, 0, 0);
    }

    /**
     * 净值列表或分红拆分列表
     *
     * @param isSplit true打开分红拆分列表
     */
    public void openNetWorthList(boolean isSplit) {
        // Does nothing until a chart config with a provider exists. The provider gets the net
        // value unit first, and IT_FROM of 1 or 0 tells the target page which list it shows.
        if (chartConfig != null && chartConfig.getChartProvider() != null) {
            chartConfig.getChartProvider().setDanWei(netValueUnit);
            RouterHelper.launchFragForResult(FragSmArchiveChild.this, isSplit ? "/sm/FragSmDividendSplit" : "/sm/FragSmHistoryNetworthList",
                    BundleBuilder.build(fundName, "IT_STATUS", chartConfig.getChartProvider(), "IT_TYPE",
                            chartConfig.getChartType(), "IT_FROM", isSplit ? 1 : 0), 0);
        }
    }

    /**
     * 旗舰基金帮助弹框
     */
    private void showQijianHelp() {
        // Shows the flagship help layout in a dialog with a single confirm button; skipped when
        // the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        final View view = getActivity().getLayoutInflater().inflate(R.layout.dlg_qijian_layout, null);
        showLoadingDialog(new DialogManager.Builder("我知道了", "", "", view), 1);
        AnalyticsHelper.trackEventVarargs(getActivity(), "73640");
    }

    /**
     * Sets the index pager height per page (265 dp for pages 0 and 1, 220 dp for page 2) and sends
     * one analytics key per page. Any other position keeps the current height and reports the
     * page-0 key. Skipped when the fragment is detached.
     */
    private void initIndexPageListener() {
        if (getActivity() == null) {
            return;
        }
        mVpSmIndex.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ViewGroup.LayoutParams lp = mVpSmIndex.getLayoutParams();
                String umengKey = "80010";
                switch (position) {
                    case 0:
                        lp.height = DensityUtils.dipToPixels(265);
                        break;
                    case 1:
                        lp.height = DensityUtils.dipToPixels(265);
                        umengKey = "80020";
                        break;
                    case 2:
                        lp.height = DensityUtils.dipToPixels(220);
                        umengKey = "80030";
                        break;
                    default:
                        break;
                }
                mVpSmIndex.setLayoutParams(lp);
                AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), umengKey);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * @param isInitView 是否需要初始化ViewPager和Tabs
     */
    private void updateQijianView(SmDetailsEntity entity, boolean isInitView) {
        // Chooses one of five layouts: a new fund with a flagship; a new fund without one; an
        // older fund with more than one net value, where the flagship block is optional; an older
        // fund with a flagship but too few net values; and an older fund with neither. The
        // flagship cases share the flagship text fields, bound to whichever stub was inflated.
        // Only the more-than-one-net-value case sets up the index pager, and only when isInitView
        // is true.
        if (entity == null) {
            return;
        }
        boolean isNewProd = entity.isNewProd();
        boolean isJzNumOneMore = entity.getJzNumOneMore();
        boolean hasRelativeQijian = entity.hasRelativeQijian();
        // A new fund with a flagship shows the flagship's chart instead of its own, with no update
        // date or settings, and lets the title collapse it.
        if (isNewProd) { //新发基金
            if (hasRelativeQijian) {
                mLayTendency.setVisibility(View.VISIBLE);
                mTvTendencyUpdateDate.setVisibility(View.INVISIBLE);
                mTvTendencySettings.setVisibility(View.GONE);
                mTvQijianHelp.setVisibility(View.VISIBLE);
                mLaySmChartDesc.setVisibility(View.GONE);
                mTvTendencyType.setText("旗舰基金走势");
                mTvTendencyType.setEnabled(true);
                if (getActivity() != null) {
                    Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.arrow_up_item);
                    mTvTendencyType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                // A ViewStub can be inflated only once, so the inflated view is kept and reused
                // when this runs again from loadData.
                if (qijianLayout1 == null) {
                    qijianLayout1 = mLayQijian1Stub.inflate();
                }
                // The flagship item's own title row is hidden because the chart header above
                // already names the flagship chart.
                ViewUtils.setVisibilityIfChanged((View) qijianLayout1.findViewById(R.id.lay_qijian_item_title), View.GONE);
                View vRelative = qijianLayout1.findViewById(R.id.lay_qijian_item);
                qijianHelpIcon = qijianLayout1.findViewById(R.id.iv_office_help);
                qijianNameText = qijianLayout1.findViewById(R.id.tv_qijain_name);
                qijianIncreaseDescText = qijianLayout1.findViewById(R.id.tv_qijian_increase_desc);
                qijianIncreaseText = qijianLayout1.findViewById(R.id.tv_qijian_increase);
                netValueDateText = qijianLayout1.findViewById(R.id.tv_qijian_netvalue_date);
                netValueText = qijianLayout1.findViewById(R.id.tv_qijian_netvalue);

                // Tapping the flagship row opens the flagship fund's detail page using the code
                // and name stored just below.
                vRelative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProductRouter.openProductDetail(FragSmArchiveChild.this, ProductRouter.ProductType.PROD_SM,
                                qijianCode, qijianName, 0);
                        AnalyticsHelper.trackEventVarargs(getActivity(), "72880");
                    }
                });
                qijianHelpIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showQijianHelp();
                    }
                });
                qijianCode = entity.getQjdm();
                qijianName = entity.getQjjjjc();
                String qjNetValueDate = entity.getQjjzrq();
                qijianNameText.setText(FormatUtils.valueOrDefault(entity.getQjjjjc(), 0, "--"));
                qijianIncreaseDescText.setText(FormatUtils.valueOrDefault(entity.getQjhbTitle(), 0, "--"));
                FormatUtils.setIncreaseText(qijianIncreaseText, entity.getQjhbValue());
               // A missing flagship date shows "--"; otherwise the compact eight-digit date is
               // reformatted to month-day inside the net value label.
               String showNetValueDate = StringUtils.isEmpty(qjNetValueDate) ?
                        "--" : qjNetValueDate;
                netValueDateText.setText(String.format("净值(%1$s)", DateUtils.formatDate(showNetValueDate, "yyyyMMdd",
                        "MM-dd")));
                netValueText.setText(FormatUtils.valueOrDefault(entity.getQjjjjz(), 0, "--"));

                mChartLayout.setVisibility(View.VISIBLE);
                mLayRisk.setVisibility(View.GONE);
            } else {
                //新发--风险和图表
                mLayRisk.setVisibility(View.GONE);
                mChartLayout.setVisibility(View.GONE);
                mLayTendency.setVisibility(View.GONE);
                mLaySmChartDesc.setVisibility(View.GONE);
            }
        } else {//老基
            // An older fund with more than one net value shows its full performance chart with
            // settings and the risk section. The title is disabled, so it cannot collapse the
            // chart.
            if (isJzNumOneMore) {
                mLayTendency.setVisibility(View.VISIBLE);
                mChartLayout.setVisibility(View.VISIBLE);
                mLayRisk.setVisibility(View.VISIBLE);
                mTvTendencySettings.setVisibility(View.VISIBLE);
                mTvQijianHelp.setVisibility(View.GONE);
                mLaySmChartDesc.setVisibility(View.VISIBLE);
                mTvTendencyType.setText("业绩走势");
                mTvTendencyType.setEnabled(false);
                if (hasRelativeQijian) {
                    // The second stub follows the same once-only inflation rule as the first.
                    if (qijianLayout2 == null) {
                        qijianLayout2 = mLayQijian2Stub.inflate();
                    }
                    View vRelative = qijianLayout2.findViewById(R.id.lay_qijian_item);
                    qijianHelpIcon = qijianLayout2.findViewById(R.id.iv_office_help);
                    qijianNameText = qijianLayout2.findViewById(R.id.tv_qijain_name);
                    qijianIncreaseDescText = qijianLayout2.findViewById(R.id.tv_qijian_increase_desc);
                    qijianIncreaseText = qijianLayout2.findViewById(R.id.tv_qijian_increase);
                    netValueDateText = qijianLayout2.findViewById(R.id.tv_qijian_netvalue_date);
                    netValueText = qijianLayout2.findViewById(R.id.tv_qijian_netvalue);
                    vRelative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ProductRouter.openProductDetail(FragSmArchiveChild.this, ProductRouter.ProductType.PROD_SM,
                                    qijianCode, qijianName, 0);
                            AnalyticsHelper.trackEventVarargs(getActivity(), "73640");
                        }
                    });
                    qijianHelpIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showQijianHelp();
                        }
                    });
                    qijianCode = entity.getQjdm();
                    qijianName = entity.getQjjjjc();
                    String qjNetValueDate = entity.getQjjzrq();
                    qijianNameText.setText(FormatUtils.valueOrDefault(entity.getQjjjjc(), 0, "--"));
                    qijianIncreaseDescText.setText(FormatUtils.valueOrDefault(entity.getQjhbTitle(), 0, "--"));
                    FormatUtils.setIncreaseText(qijianIncreaseText, entity.getQjhbValue());
                    String showNetValueDate = StringUtils.isEmpty(qjNetValueDate) ? "--" : qjNetValueDate;
                    netValueDateText.setText(String.format("净值(%1$s)", DateUtils.formatDate(showNetValueDate, "yyyyMMdd",
                            "MM-dd")));
                    netValueText.setText(FormatUtils.valueOrDefault(entity.getQjjjjz(), 0, "--"));
                }
                //新发不需要初始化
                if (isInitView) {
                    // The index pager adapter gets the fund code as IT_ID. An offscreen limit of 3
                    // keeps up to three pages on each side alive. The tab views are built only
                    // after setupWithViewPager has created the tabs.
                    Bundle bundle = new Bundle();
                    bundle.putString("IT_ID", fundCode);
                    AdpSmIndexPage indexPage = new AdpSmIndexPage(getActivity(), getChildFragmentManager(), bundle);
                    mVpSmIndex.setAdapter(indexPage);
                    mTabRank.setupWithViewPager(mVpSmIndex);
                    mVpSmIndex.setOffscreenPageLimit(3);
                    initRankTabs();
                }
            } else if (hasRelativeQijian) {
                // An older fund with a flagship but not more than one net value shows the flagship
                // chart like a new fund does; here the whole first stub layout is the tap target.
                mLayTendency.setVisibility(View.VISIBLE);
                mTvTendencyUpdateDate.setVisibility(View.INVISIBLE);
                mTvTendencySettings.setVisibility(View.GONE);
                mTvQijianHelp.setVisibility(View.VISIBLE);
                mLaySmChartDesc.setVisibility(View.GONE);
                mTvTendencyType.setText("旗舰基金走势");
                mTvTendencyType.setEnabled(true);
                if (getActivity() != null) {
                    Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.arrow_up_item);
                    mTvTendencyType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                if (qijianLayout1 == null) {
                    qijianLayout1 = mLayQijian1Stub.inflate();
                }
                ViewUtils.setVisibilityIfChanged((View) qijianLayout1.findViewById(R.id.lay_qijian_item_title), View.GONE);
                qijianHelpIcon = qijianLayout1.findViewById(R.id.iv_office_help);
                qijianNameText = qijianLayout1.findViewById(R.id.tv_qijain_name);
                qijianIncreaseDescText = qijianLayout1.findViewById(R.id.tv_qijian_increase_desc);
                qijianIncreaseText = qijianLayout1.findViewById(R.id.tv_qijian_increase);
                netValueDateText = qijianLayout1.findViewById(R.id.tv_qijian_netvalue_date);
                netValueText = qijianLayout1.findViewById(R.id.tv_qijian_netvalue);
                qijianLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProductRouter.openProductDetail(FragSmArchiveChild.this, ProductRouter.ProductType.PROD_SM,
                                qijianCode, qijianName, 0);
                        AnalyticsHelper.trackEventVarargs(getActivity(), "73640");
                    }
                });
                qijianHelpIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showQijianHelp();
                    }
                });
                qijianCode = entity.getQjdm();
                qijianName = entity.getQjjjjc();
                String qjNetValueDate = entity.getQjjzrq();
                qijianNameText.setText(FormatUtils.valueOrDefault(entity.getQjjjjc(), 0, "--"));
                qijianIncreaseDescText.setText(FormatUtils.valueOrDefault(entity.getQjhbTitle(), 0, "--"));
                FormatUtils.setIncreaseText(qijianIncreaseText, entity.getQjhbValue());
                String showNetValueDate = StringUtils.isEmpty(qjNetValueDate) ? "--" : qjNetValueDate;
                netValueDateText.setText(String.format("净值(%1$s)", DateUtils.formatDate(showNetValueDate, "yyyyMMdd",
                        "MM-dd")));
                netValueText.setText(FormatUtils.valueOrDefault(entity.getQjjjjz(), 0, "--"));

                mChartLayout.setVisibility(View.VISIBLE);
                mLayRisk.setVisibility(View.GONE);
            } else { //老基--风险和图表
                // With neither condition met, the chart, its header, the risk section and the
                // chart description are all hidden.
                mLayRisk.setVisibility(View.GONE);
                mChartLayout.setVisibility(View.GONE);
                mLayTendency.setVisibility(View.GONE);
                mLayTendency.setVisibility(View.GONE);
                mLaySmChartDesc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives each rank tab a custom view titled from AdpSmIndexPage.pageTitles by index, with tab 0
     * in the selected style. It must run after the tabs exist.
     */
    private void initRankTabs() {
        for (int i = 0; i < mTabRank.getTabCount(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_sm_details_rank_item_layout, null);
            ((TextView) view.findViewById(R.id.tv_tab)).setText(AdpSmIndexPage.pageTitles[i]);
            mTabRank.getTabAt(i).setCustomView(view);
            if (i == 0) {
                ViewUtils.setBackgroundCompat(view.findViewById(R.id.tv_tab),
                        ContextCompat.getDrawable(getActivity(), R.drawable.bg_sm_rank_details_tab_top_radius_selected));
                ((TextView) view.findViewById(R.id.tv_tab)).setTextColor(ContextCompat.getColor(getActivity(), R.color.cl_sm_eb4547));
            }
        }
    }

    /**
     * Turns on the dividend note whenever SmChartSettingsDlg.selectedIndex is not 0.
     */
    private void reloadChartHint() {
        setSubmitEnabled3(SmChartSettingsDlg.selectedIndex != 0);
    }

    /**
     * 图表标签切换到分红再投资时需要加载 分红再投资 提示
     */
    private void setSubmitEnabled3(final boolean hasRefundTip) {
        // Builds the hint under the chart from two possible parts, hintText and the fixed dividend
        // note. With both, it shows "1、" plus hintText and an expand label; with only hintText, it
        // shows that; with only the note, it shows the note; with neither, it hides the area. The
        // data-source label names the current dividend mode, and tapping it opens the dividend
        // settings dialog. Both listeners are replaced on every call.
        final boolean hasCloudTip = !TextUtils.isEmpty(hintText);
        ViewUtils.setVisibilityIfChanged(mLayChartHintContent, View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(mTvChartHintExpand, View.GONE);
        if (hasRefundTip) {
            mTvDataSrc.setText("分红不再投 >");
        } else {
            mTvDataSrc.setText("分红再投资 >");
        }
        String desc;
        if (hasCloudTip && hasRefundTip) {
            desc = "1、" + hintText;
            ViewUtils.setVisibilityIfChanged(mTvChartHintExpand, View.VISIBLE);
            // The first two characters of the expand or collapse caption are styled through
            // SpanBuilder.span(0, 2, true).
            new SpanBuilder(hintExpanded ? "收起" : "展开").span(0, 2, true).applyTo(mTvChartHintExpand);
        } else if(hasCloudTip && !hasRefundTip){
            desc = hintText;
        } else if(!hasCloudTip && hasRefundTip){
            desc = "当前走势图计算使用的净值为分红不再投的净值，与其他模块使用分红再投资净值计算的收益可能存在差异。";
        } else {
            desc = "";
            ViewUtils.setVisibilityIfChanged(mLayChartHintContent, View.GONE);
        }
        mTvChartHintContent.setText(desc);
        mTvDataSrc.setOnClickListener(new DebouncedClickListener(){
            @Override
            public void onDebouncedClick(View v) {
                // After a dividend mode is chosen, every other tab is marked stale and the mode is
                // stored as IT_STATUS in the cached bundle. rangeDate is then reread, and the
                // visible chart reloads and rebuilds this hint.
                SmChartSettingsDlg.Companion.create(null, (position, firstDate, lastDate, which) -> {
                    Arrays.fill(tabEnabledFlags, false);
                    tabEnabledFlags[mChartLayout.getIndicator().getCurTabIndicate()] = true;
                    Object entityValue = CacheStore.take("KEY_SM_CHART_SETTINGS_DATA");
                    if (entityValue instanceof Bundle) {
                        Bundle bundle = (Bundle) entityValue;
                        bundle.putString("IT_STATUS", which);
                        CacheStore.put("KEY_SM_CHART_SETTINGS_DATA", bundle);
                        rangeDate = bundle.getString("IT_VALUE_2");
                    }
                    try {
                        FragSmChartPortNew fragment = (FragSmChartPortNew) FragSmArchiveChild.this.getChildFragmentManager().findFragmentByTag(mChartLayout.getmAdapter().getFragProvider().getFragmentTag(mChartLayout.getCurrentPage()));
                        if (null != fragment) {
                            if (!(fragment instanceof FragSmChartPortSelf)) {
                                fragment.loadChart(true, () -> reloadChartHint());
                            } else {
                                fragment.loadChartByRange(DateUtils.formatDate(rangeDate, "yyyy-MM-dd", "yyyyMMdd"), indexCode,
                                        compareCode, () -> reloadChartHint());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).show(getChildFragmentManager(), null);
                AnalyticsHelper.trackEventVarargs(getActivity(), "71440");
            }
        });
        // Expanding shows both numbered items on two lines; collapsing shows item 1 only. The
        // label then flips to match.
        mTvChartHintExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder sb = new StringBuilder();
                if (!hintExpanded) {
                    sb.append("1、").append(hintText).append("\n");
                    sb.append("2、").append("当前走势图计算使用的净值为分红不再投的净值，与其他模块使用分红再投资净值计算的收益可能存在差异。");
                } else {
                    sb.append("1、").append(hintText);
                }
                hintExpanded = !hintExpanded;
                mTvChartHintContent.setText(sb.toString());
                new SpanBuilder(hintExpanded ? "收起" : "展开").span(0, 2, true).applyTo(mTvChartHintExpand);
            }
        });
    }

    /**
     * 设置左右切换时的数据
     */
    private void applyChartPage(int position, String summaryTime, boolean validDate) {
        // Stores a non-empty summaryTime as rangeDate and as IT_VALUE_2 of the cached bundle, then
        // flags the landscape switch. It moves to the page the indicator maps from position, and
        // reloads that page by range only when validDate is true. The cast expects a range-based
        // fragment; a failure only prints a stack trace.
        if (!StringUtils.isEmpty(summaryTime)) {
            rangeDate = summaryTime;
            Object entityValue = CacheStore.take("KEY_SM_CHART_SETTINGS_DATA");
            if (entityValue instanceof Bundle) {
                Bundle bundle = (Bundle) entityValue;
                bundle.putString("IT_VALUE_2",  rangeDate);
                CacheStore.put("KEY_SM_CHART_SETTINGS_DATA", bundle);
            }
        }
        // Because the active-tab tap handler checks this flag, later taps go straight here instead
        // of opening the date dialog.
        FragSimuDetails.landscapeChanged = true;
        //此处需要重置 true
        mChartLayout.getIndicator().setSelfInit(true);
        // The indicator position is mapped to a pager page through getPageIndex rather than used
        // as a page index directly.
        mChartLayout.setCurrentPage(mChartLayout.getIndicator().getPageIndex(position));
        try {
            FragSmChartPortSelf fragment = (FragSmChartPortSelf) this.getChildFragmentManager().findFragmentByTag(mChartLayout.
                    getmAdapter().getFragProvider().getFragmentTag(mChartLayout.getCurrentPage()));
            if (null != fragment && validDate) {
                fragment.loadChartByRange(DateUtils.formatDate(rangeDate, "yyyy-MM-dd", "yyyyMMdd")
                        , indexCode, compareCode, () -> reloadChartHint());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示日期设置弹框
     */
    private void showDateSettings(int position,boolean showSummary) {
       // Seeds the date dialog with the visible chart's last date, the current benchmark and index
       // codes, and IT_TYPE false; without a cached bundle the dialog gets null. The picked date
       // is applied through applyChartPage, and showSummary decides whether the chart reloads.
       String summaryTime = null;
        try {
            FragSmChartPortNew fragment = (FragSmChartPortNew) FragSmArchiveChild.this.getChildFragmentManager().findFragmentByTag(mChartLayout.getmAdapter().getFragProvider().getFragmentTag(mChartLayout.getCurrentPage()));
            if (null != fragment) {
                summaryTime = fragment.getLastDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Object entityValue = CacheStore.take("KEY_SM_CHART_SETTINGS_DATA");
        Bundle bundle = null;
        if (entityValue instanceof Bundle) {
            bundle = (Bundle) entityValue;
            bundle.putString("IT_VALUE_2", summaryTime);
            bundle.putString("IT_VALUE_3", compareCode);
            bundle.putString("IT_VALUE_4", indexCode);
            bundle.putBoolean("IT_TYPE", false);
        }
       SmChartDateSettingsDlg.Companion.create(bundle, (selectedDate, firstDate, lastDate, t) -> {
            applyChartPage(position, selectedDate, showSummary);
        }).show(getChildFragmentManager(), null);
    }

    /**
     * Throws any Throwable without declaring it. The cast to T is unchecked under erasure, so a
     * checked exception passes through unchanged; the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
