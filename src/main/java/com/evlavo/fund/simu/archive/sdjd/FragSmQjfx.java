/*
 * Shows a scenario analysis: a list of market scenarios and, for the chosen one, cumulative return
 * and maximum drawdown over that scenario's period, set against a comparison series. initData
 * fetches the scenario list, and its reply picks a default scenario, builds a horizontal tab row
 * and requests the history for that period. The history reply is pushed to the two chart fragments
 * of a two-page pager and into a summary table and description text. A bus event carrying a
 * benchmark item, a scenario tab click and the left/right switch each lead back to a history
 * request. startTime, endTime, selectedIndex, mSelectedItem and mNeedReload are shared by these
 * paths, and refreshSelectedItem sets the period that later history requests send.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.adapter.AdpHbAchievement;
import com.evlavo.fund.simu.entity.HbAchievement;
import com.evlavo.fund.simu.entity.SimuQjfx;
import com.evlavo.fund.simu.entity.SimuQjfxHistory;
import com.evlavo.fund.simu.entity.SimuQjfxHypothesis;
import com.evlavo.fund.simu.entity.SmSdjdBasicDataBody;
import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FragSmQjfx extends AbsHbFrag implements View.OnClickListener, IReqNetFinished {
    /**
     * mLeft/mLeftSelect and mRight/mRightSelect are the plain and selected variants of the two
     * switch buttons; updateTabSelection keeps exactly one of each pair visible.
     */
    @BindView(R.id.rb_left)
    View mLeft;
    @BindView(R.id.rb_left_select)
    View mLeftSelect;
    @BindView(R.id.rb_right)
    View mRight;
    @BindView(R.id.rb_right_select)
    View mRightSelect;

    /**
     * Horizontal swiping is turned off in initData, so pages change only through the left/right
     * switch.
     */
    @BindView(R.id.vp_char)
    CanScrollViewPager mVpChar;

    @BindView(R.id.rc_tab)
    RecyclerView mRcTab;
    @BindView(R.id.tv_tab_date)
    TextView mTvTabDate;

    @BindView(R.id.lay_content)
    View mLayContent;
    @BindView(R.id.lay_empty)
    View mLayEmpty;
    @BindView(R.id.tv_tab_tips)
    TextView mTvTabTips;
    @BindView(R.id.tv_title_time)
    TextView mTvTitleTime;
    @BindView(R.id.tv_title_bjjz)
    TextView mTvTitleBjjz;

    @BindView(R.id.lv_dthc_achievement)
    MoreItemLayout mLvDTHCAchievement;
    @BindView(R.id.trigon_view)
    View mViewTrigon;

    @BindView(R.id.tv_hmjd_pjfw)
    TextView mTvHmjdPjfw;
    @BindView(R.id.tv_hmjd_desc)
    TextView mTvHmjdDesc;

    @BindView(R.id.lay_desc)
    View mLayDesc;
    @BindView(R.id.lay_table)
    View mLayTable;

    /**
     * Serves as the page count, the page titles and the fragment tags looked up in the child
     * FragmentManager: index 0 is the income page, index 1 the retrace page.
     */
    private static final String[] TAB_TITLES = {"情景分析-收益走势", "情景分析-回撤走势"};
    /**
     * Handle types; onReqNetFinished switches on them to tell the list reply from the history
     * reply.
     */
    private static final int REQ_QJFX_DATA = 1;
    private static final int REQ_QJFX_HISTORY = 2;
    /**
     * Period of the selected scenario, copied from mSelectedItem in refreshSelectedItem and sent
     * with every history request.
     */
    String startTime;
    String endTime;
    /**
     * Public statics are shared by every instance of this class; initViews resets both to false.
     */
    public static boolean sIncomeChanged = false;
    public static boolean sRetraceChanged = false;
    private String itId;
    private AdpQjfxTab mTabAdapter;
    public static int sCurrentTab = 1;
    private int selectedIndex = 0;
    private boolean mShowIncome = true;

    private SimuQjfx mQjfxData;
    private SimuQjfxHistory mHistory;
    private SimuQjfx.Item mSelectedItem;
    private SmSdjdBasicDataBody.Item mBasicItem;
    private AdpHbAchievement mAchievementAdapter;
    private String mMaxDrawDownTime;
    private String mMaxDrawDown;
    /**
     * Set by setViewPager and read in initViews, so setViewPager has to run before the view is
     * created for the registration to happen.
     */
    private int mPagerPosition;
    private CustomViewPager mPager = null;
    /**
     * Set to true when refreshSelectedItem requests history for a scenario with data. While it is
     * true, toggleTab does not call refreshSelectedItem again; bus events and tab clicks reset it
     * to false.
     */
    private boolean mNeedReload = false;

    /**
     * Creates the two chart fragments by class name: position 1 gets the retrace fragment, and any
     * other position gets the income fragment.
     */
    private static class FragSmQjfxPagerAdapter extends AbsFragPageAdp {
        private Context context;

        FragSmQjfxPagerAdapter(Context context, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.context = context;

        }

        @Override
        public Fragment createFragment(int position) {
            String fragName;
            if (position == 1) {
                fragName = FragSmQjfxRetrace.class.getName();
            } else {
                fragName = FragSmQjfxIncome.class.getName();
            }
            // The two-argument Fragment.instantiate passes no arguments bundle, so these fragments
            // receive nothing from here.
            return Fragment.instantiate(context, fragName);
        }

        // the page titles double as the fragment tags looked up by the host
        @Override
        protected String getFragmentTag(int position) {
            return TAB_TITLES[position];
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_qjfx;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Registers the root view with the outer pager at the stored position, but only if
        // setViewPager has already run.
        if (mPager != null) {
            mPager.setObjectForPosition(rootView, mPagerPosition);
        }
        mLeftSelect.setOnClickListener(this);
        mLeft.setOnClickListener(this);
        mRightSelect.setOnClickListener(this);
        mRight.setOnClickListener(this);
        // A benchmark item posted under this key while the fragment is observing triggers a
        // history request with the current startTime and endTime. A null item is ignored.
        EventBus.getInstance().with("BUS_KEY_SM_SDJD_CHANGE_PK_CODE", SmSdjdBasicDataBody.Item.class).observeEvent(this, new Observer<SmSdjdBasicDataBody.Item>() {
            @Override
            public void onChanged(SmSdjdBasicDataBody.Item basicItem) {
                if (basicItem != null) {
                    mNeedReload = false;
                    mBasicItem = basicItem;
                    requestQjfxDetail(mBasicItem.getBjjzCode(), mBasicItem.getBjjzName());
                }
            }
        });
        sIncomeChanged = false;
        sRetraceChanged = false;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing IT_ID yields the default "", and an empty id returns before the adapter is
        // set, so no request is sent and the pager stays empty.
        itId = savedInstanceState.getString("IT_ID", "");
        if (TextUtils.isEmpty(itId)) {
            return;
        }
        mVpChar.setCanHScroll(false);
        mVpChar.setAdapter(new FragSmQjfxPagerAdapter(getActivity(), getChildFragmentManager()));
        mVpChar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On each page switch, the newly shown page's fragment redraws its chart. The
                // fragment is found by tag and skipped if it has not been created yet.
                if (position == 0) {
                    FragSmQjfxIncome incomeFragment = (FragSmQjfxIncome) getChildFragmentManager().findFragmentByTag(TAB_TITLES[0]);
                    if (incomeFragment != null) {
                        incomeFragment.refreshChart();
                    }
                } else {
                    FragSmQjfxRetrace retraceFragment = (FragSmQjfxRetrace) getChildFragmentManager().findFragmentByTag(TAB_TITLES[1]);
                    if (retraceFragment != null) {
                        retraceFragment.refreshChart();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The reply arrives in onReqNetFinished under REQ_QJFX_DATA.
        requestQjfx();
    }

    private void requestQjfx() {
        SimuRequests.getQjfxList(itId, REQ_QJFX_DATA, this);
    }

    private void refreshSelectedItem() {
        if (mQjfxData != null) {
            // An out-of-range selectedIndex falls through to only showing the loading dialog, and
            // mSelectedItem stays as it was.
            if (mQjfxData.getDataArray() != null && (mQjfxData.getDataArray().size() > selectedIndex)) {
                mSelectedItem = mQjfxData.getDataArray().get(selectedIndex);
                startTime = mSelectedItem.getStartTime();
                endTime = mSelectedItem.getEndTime();
                // A scenario whose isHaveValue is "1" shows the content layout, calls showNetError
                // on the current page's fragment and requests history. Any other value shows the
                // empty layout and sends no request.
                if (StringUtils.isEqual(mSelectedItem.isHaveValue(), "1")) {
                    showEmpty(false);
                    AbsHbFrag fragment = (AbsHbFrag) getChildFragmentManager().findFragmentByTag(TAB_TITLES[mVpChar.getCurrentItem()]);
                    if (fragment != null) {
                        fragment.showNetError();
                    }
                    mNeedReload = true;
                    // Passes null code and name when no benchmark item has arrived yet; the
                    // request sends itId and the period just copied above.
                    requestQjfxDetail(mBasicItem == null ? null : mBasicItem.getBjjzCode(), mBasicItem == null ? null : mBasicItem.getBjjzName());
                } else {
                    showLoadingDialog(null, 0);
                    showEmpty(true);
                }
                // Dates arrive as yyyyMMdd and are shown as yyyy-MM-dd; for example, 20200101
                // becomes 2020-01-01.
                mTvTabDate.setText("情境发生时间段：" + DateUtils.formatDate(mSelectedItem.getStartTime(), "yyyyMMdd", "yyyy-MM-dd") + "至" + DateUtils.formatDate(mSelectedItem.getEndTime(), "yyyyMMdd", "yyyy-MM-dd") + "期间");
                return;
            }
        }
        showLoadingDialog(null, 0);
    }

    /**
     * The request is built from itId and the startTime and endTime fields, so the period must be
     * set before this is called.
     */
    private void requestQjfxDetail(String code, String name) {
        SimuRequests.getLsqjHistory(itId, code, startTime, endTime, REQ_QJFX_HISTORY, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Replies that arrive after the activity is gone or finishing are dropped, because the
        // handlers below touch views.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (result.mReqOpt.getHandleType()) {
            case REQ_QJFX_DATA:
                if (result.isSuccess() && result.mData != null) {
                    mQjfxData = (SimuQjfx) result.mData;
                    // A null or empty scenario list leaves selectedIndex, the tabs and the period
                    // as they were.
                    if (mQjfxData.getDataArray() != null && mQjfxData.getDataArray().size() > 0) {
                        // A default index that fails to parse or is out of range falls back to the
                        // first scenario.
                        selectedIndex = NumberUtils.parseIntOrDefault(mQjfxData.getDefaultIndex(), 0);
                        if (selectedIndex < 0 || selectedIndex >= mQjfxData.getDataArray().size()) {
                            selectedIndex = 0;
                        }
                        refreshSelectedItem();
                        bindTabs();
                    }
                }
                break;
            case REQ_QJFX_HISTORY:
                showLoadingDialog(null, 0);
                if (result.isSuccess() && result.mData != null) {
                    // A failed reply keeps the previous mHistory, which is null before the first
                    // success. With a null history, the chart fragments receive null, and
                    // bindAchievement hides the table and description.
                    mHistory = (SimuQjfxHistory) result.mData;
                }
                dispatchHistory();
                bindAchievement();
        }
    }

    /**
     * Builds the scenario tabs once, when the RecyclerView has no adapter yet; later list replies
     * do not rebuild them.
     */
    private void bindTabs() {
        if (mRcTab.getAdapter() == null && mQjfxData != null && mQjfxData.getDataArray() != null) {
            mSelectedItem = mQjfxData.getDataArray().get(selectedIndex);
            List<SimuQjfxHypothesis.CyqjItem> cyqjData = new ArrayList<>();
            for (SimuQjfx.Item item : mQjfxData.getDataArray()) {
                cyqjData.add(new SimuQjfxHypothesis.CyqjItem(null, item.getTitle()));
            }
            // The hint line appears only for more than three scenarios: four titles show it, three
            // hide it.
            mTvTabTips.setVisibility(cyqjData.size() > 3 ? View.VISIBLE : View.GONE);
            mRcTab.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            mTabAdapter = new AdpQjfxTab(getActivity(), cyqjData, (view -> {
                // The clicked tab's position is read from its view tag, which must hold an Integer
                // index into the scenario list.
                selectedIndex = (int) view.getTag();
                mSelectedItem = mQjfxData.getDataArray().get(selectedIndex);
                mTabAdapter.selectItem(selectedIndex, true);
                refreshCurrentFragment();
                AnalyticsHelper.trackEventVarargs(getActivity(), "73010");
                // Clears mNeedReload before calling refreshSelectedItem, which sets it again if
                // the new scenario has data.
                mNeedReload = false;
                refreshSelectedItem();
            }));
            mRcTab.setAdapter(mTabAdapter);
            mTabAdapter.selectItem(selectedIndex, true);
        }
    }

    /**
     * Hands the same history object, possibly null, to whichever chart fragments exist; a page not
     * yet created does not receive it.
     */
    private void dispatchHistory() {
        FragSmQjfxIncome incomeFragment = (FragSmQjfxIncome) getChildFragmentManager().findFragmentByTag(TAB_TITLES[0]);
        if (incomeFragment != null) {
            incomeFragment.updateHistory(mHistory);
        }
        FragSmQjfxRetrace retraceFragment = (FragSmQjfxRetrace) getChildFragmentManager().findFragmentByTag(TAB_TITLES[1]);
        if (retraceFragment != null) {
            retraceFragment.showHistory(mHistory);
        }
    }

    private void bindAchievement() {
        if (mHistory == null) {
            setContentVisible(false);
            return;
        }
        setContentVisible(true);
        mTvTitleTime.setText("期间表现");
        mTvTitleBjjz.setText(mHistory.getZsmc());
        if (mAchievementAdapter == null) {
            mAchievementAdapter = new AdpHbAchievement(getActivity());
            mLvDTHCAchievement.setAdapter(mAchievementAdapter);
        }
        // buildAchievements must run before the text below, because it sets mMaxDrawDown and
        // mMaxDrawDownTime, which the description format uses.
        mLvDTHCAchievement.setData(buildAchievements(mHistory));
        // Fixes the list height at 99dp, converted to pixels for the device density.
        mLvDTHCAchievement.getLayoutParams().height = DensityUtils.dp2px(99f);

        String cyqjName = mSelectedItem.getTitle();
        String startTime = DateUtils.convertDate(mSelectedItem.getStartTime(), "yyyyMMdd", "yyyy-MM-dd");
        String endTime = DateUtils.convertDate(mSelectedItem.getEndTime(), "yyyyMMdd", "yyyy-MM-dd");
        String pjfwText = String.format(getResources().getString(R.string.sdjd_qjfx_pjfw_format), cyqjName, startTime, endTime);
        SpanBuilder pjfwBuilder = new SpanBuilder(pjfwText);
        // Colours the range from the start through cyqjName.length()+1 characters: the scenario
        // name plus the one character after it in the formatted text.
        pjfwBuilder.setColor(0, cyqjName.length() + 1, getResources().getColor(R.color.cl_sm_title), false);
        pjfwBuilder.applyTo(mTvHmjdPjfw);
        String zsName = mHistory.getZsmc();
        // jjzhb is read as a fraction and scaled to percent: "0.5" gives 50.0, and an empty or
        // unparsable value gives 0.0.
        float sy = NumberUtils.parseFloatOrDefault(mHistory.getJjzhb(), 0f) * 100;
        String syContent = FormatUtils.formatRate(null, sy + "");
        String syCompare = compareReturn(mHistory.getJjzhb(), mHistory.getZszhb());
        String zdhcCompare = compareDrawDown(mHistory.getZdhc(), mHistory.getBjzdhc());
        String hmjdText = String.format(getResources().getString(R.string.sdjd_qjfx_hmjd_format), cyqjName, syContent, mMaxDrawDown, mMaxDrawDownTime, zsName, syCompare, zsName, zdhcCompare, zsName);

        SpanBuilder hmjdBuilder = new SpanBuilder(hmjdText);
        // The rate is coloured by sign: above zero uses fd_rise, below zero fd_fall, and exactly
        // zero cl_sm_title. The span starts at the first place syContent occurs in the text.
        if (!StringUtils.isEmpty(syContent)) {
            int color = R.color.cl_sm_title;
            if (sy > 0) {
                color = R.color.fd_rise;
            } else if (sy < 0) {
                color = R.color.fd_fall;
            }
            hmjdBuilder.setColor(hmjdText.indexOf(syContent), hmjdText.indexOf(syContent) + syContent.length(), getResources().getColor(color), false);
        }
        // The offset 5 is the length of the label "最大回撤：", so the span starts right after the
        // label and covers mMaxDrawDown, such as "-12.5%".
        int zdhcIndex = hmjdText.indexOf("最大回撤：") + 5;
        hmjdBuilder.setColor(zdhcIndex, zdhcIndex + mMaxDrawDown.length(), getResources().getColor(R.color.cl_sm_title), false);
        hmjdBuilder.applyTo(mTvHmjdDesc);

    }

    private String compareReturn(String sy, String zszhb) {
        // Compares signed values, so -0.3 counts as lower than 0.2.
        double syValue = NumberUtils.parseDoubleOrDefault(sy, 0.0);
        double zszhbValue = NumberUtils.parseDoubleOrDefault(zszhb, 0.0);
        // For example, "0.12" against "0.08" gives 高于, and a value that fails to parse counts as
        // 0.0.
        return syValue > zszhbValue ? "高于" : syValue == zszhbValue ? "等于" : "低于";
    }

    /**
     * Compares drawdown sizes without regard to sign, and the smaller size yields 高于: -5 against
     * -8 compares 5 with 8, giving 高于.
     */
    private String compareDrawDown(String zdhc, String bjzdhc) {
        double zdhcValue = Math.abs(NumberUtils.parseDoubleOrDefault(zdhc, 0.0));
        double bjzdhcValue = Math.abs(NumberUtils.parseDoubleOrDefault(bjzdhc, 0.0));
        return zdhcValue < bjzdhcValue ? "高于" : zdhcValue == bjzdhcValue ? "等于" : "低于";
    }

    /**
     * Besides returning the three rows, sets mMaxDrawDown and mMaxDrawDownTime for
     * bindAchievement's description. A null data object yields an empty list and leaves those
     * fields unchanged.
     */
    private List<HbAchievement> buildAchievements(SimuQjfxHistory data) {
        List<HbAchievement> achievements = new ArrayList<>();
        if (data != null) {
            String jjzhb = data.getJjzhb();
            if (!StringUtils.isEmpty(jjzhb)) {
                // Scales to percent as bindAchievement does, so "0.5" becomes "50.0"; an empty
                // value stays empty and is passed to formatRate unchanged.
                jjzhb = NumberUtils.parseFloatOrDefault(data.getJjzhb(), 0f) * 100 + "";
            }
            String zszhb = data.getZszhb();
            if (!StringUtils.isEmpty(zszhb)) {
                zszhb = NumberUtils.parseFloatOrDefault(data.getZszhb(), 0f) * 100 + "";
            }
            mMaxDrawDownTime = data.getZdhchfsj();
            String bjzdhchfsj = data.getBjzdhchfsj();
            mMaxDrawDown = data.getZdhc();
            // A drawdown gains a percent sign, so "-12.5" becomes "-12.5%". An empty drawdown
            // shows the no-drawdown text, and an empty recovery time for it gets that text as
            // well.
            if (!StringUtils.isEmpty(mMaxDrawDown)) {
                mMaxDrawDown = mMaxDrawDown + "%";
            } else {
                mMaxDrawDown = "暂无回撤";
                if (StringUtils.isEmpty(mMaxDrawDownTime)) {
                    mMaxDrawDownTime = "暂无回撤";
                }
            }
            String bjzdhc = data.getBjzdhc();
            if (!StringUtils.isEmpty(bjzdhc)) {
                bjzdhc = bjzdhc + "%";
            } else {
                bjzdhc = "暂无回撤";
                if (StringUtils.isEmpty(bjzdhchfsj)) {
                    bjzdhchfsj = "暂无回撤";
                }
            }

            // Any recovery time still empty here belongs to a non-empty drawdown and gets the
            // not-yet-recovered text instead.
            if (StringUtils.isEmpty(mMaxDrawDownTime)) {
                mMaxDrawDownTime = "暂未恢复";
            }
            if (StringUtils.isEmpty(bjzdhchfsj)) {
                bjzdhchfsj = "暂未恢复";
            }

            // The trailing true flag is passed only for the return row.
            achievements.add(new HbAchievement("累计收益", FormatUtils.formatRate(null, jjzhb), FormatUtils.formatRate(null, zszhb), true));
            achievements.add(new HbAchievement("最大回撤", mMaxDrawDown, bjzdhc));
            achievements.add(new HbAchievement("最大回撤恢复时间", mMaxDrawDownTime, bjzdhchfsj));
        }

        return achievements;
    }

    /**
     * Toggles the content and empty layouts as a pair, so exactly one of them is visible.
     */
    private void showEmpty(boolean show) {
        mLayContent.setVisibility(show ? View.GONE : View.VISIBLE);
        mLayEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Acts only while the content layout is visible, and only on the current page's fragment,
     * calling it with null values and false.
     */
    public void refreshCurrentFragment() {
        if (mLayContent != null && mLayContent.getVisibility() == View.VISIBLE) {
            if (mVpChar.getCurrentItem() == 0) {
                FragSmQjfxIncome incomeFragment = (FragSmQjfxIncome) getChildFragmentManager().findFragmentByTag(TAB_TITLES[0]);
                if (incomeFragment != null) {
                    incomeFragment.updateTitle(null, null, null, false);
                }
            } else {
                FragSmQjfxRetrace retraceFragment = (FragSmQjfxRetrace) getChildFragmentManager().findFragmentByTag(TAB_TITLES[1]);
                if (retraceFragment != null) {
                    retraceFragment.showDetail(null, null, null, false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The plain and selected variants of each side act the same way. A click on the side
        // already shown does nothing, so each accepted click flips mShowIncome exactly once.
        if (v.getId() == R.id.rb_left || v.getId() == R.id.rb_left_select) {
            if (mShowIncome) {
                return;
            }
            refreshCurrentFragment();
            toggleTab();
        } else if (v.getId() == R.id.rb_right || v.getId() == R.id.rb_right_select) {
            if (!mShowIncome) {
                return;
            }
            refreshCurrentFragment();
            toggleTab();
        }
    }

    /**
     * Flips between page 0 (income) and page 1 (retrace), swaps the button states and sends a
     * different analytics event for each side. When mNeedReload is false, it also reruns
     * refreshSelectedItem and hides the table and description until new history is bound.
     */
    private void toggleTab() {
        mShowIncome = !mShowIncome;
        if (mShowIncome) {
            mVpChar.setCurrentItem(0);
            updateTabSelection(true);
            if (!mNeedReload) {
                refreshSelectedItem();
                setContentVisible(false);
            }
            AnalyticsHelper.trackEventVarargs(getActivity(), "78160");
        } else {
            mVpChar.setCurrentItem(1);
            updateTabSelection(false);
            if (!mNeedReload) {
                refreshSelectedItem();
                setContentVisible(false);
            }
            AnalyticsHelper.trackEventVarargs(getActivity(), "78170");
        }
    }

    /**
     * true shows the selected left and plain right buttons; false shows the reverse.
     */
    private void updateTabSelection(boolean enabled) {
        if (enabled) {
            mLeftSelect.setVisibility(View.VISIBLE);
            mLeft.setVisibility(View.GONE);

            mRightSelect.setVisibility(View.GONE);
            mRight.setVisibility(View.VISIBLE);
        } else {
            mLeftSelect.setVisibility(View.GONE);
            mLeft.setVisibility(View.VISIBLE);

            mRightSelect.setVisibility(View.VISIBLE);
            mRight.setVisibility(View.GONE);
        }
    }

    /**
     * The table, the description and the trigon indicator are always shown or hidden together.
     */
    private void setContentVisible(boolean visible) {
        mLayTable.setVisibility(visible ? View.VISIBLE : View.GONE);
        mLayDesc.setVisibility(visible ? View.VISIBLE : View.GONE);
        mViewTrigon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Must be called before initViews for the root view to be registered with this pager.
     */
    public void setViewPager(CustomViewPager viewPager, int position) {
        mPagerPosition = position;
        mPager = viewPager;
    }

}
