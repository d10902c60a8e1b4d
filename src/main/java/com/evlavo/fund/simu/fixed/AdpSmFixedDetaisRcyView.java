/*
 * Builds the body of a fixed-income product detail screen as a RecyclerView whose sections are
 * keyed by the TYPE_* constants in a SparseArrayCompat of HomeItem handed to the base adapter.
 * onCreateViewHolder inflates one holder class per section type. bindItemHolder casts each item's
 * data to the type that section expects and fills the holder, often by nesting a CommonAdapter
 * list, a fragment ViewPager or a banner. State carried across rebinds includes chartPageIndex and
 * buySellPageIndex for the selected pager pages, startTimeMillis as the fundraising countdown
 * anchor, and chartItemView and youXuanView for bound item views. markStartTime must run before
 * the countdown section binds, and the host fragment supplies child fragment managers, navigation
 * and detail reloads.
 */
package com.evlavo.fund.simu.fixed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout;
import com.evlavo.component.widgets.bannerview.utils.BannerDimens;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.common.widget.RecycleViewDivider;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.adapter.AdpSmHbBestSelected;
import com.evlavo.fund.simu.entity.QuestionData;
import com.evlavo.fund.simu.entity.SimuFixedItem;
import com.evlavo.fund.simu.entity.SimuFixedItemBean;
import com.evlavo.fund.simu.entity.SimuFixedModule;
import com.evlavo.fund.simu.entity.SimuFixedModuleItem;
import com.evlavo.fund.simu.entity.SimuFixedSSCalendar;
import com.evlavo.fund.simu.entity.SimuVideo;
import com.evlavo.fund.simu.entity.SmMaterialsDetailItem;
import com.evlavo.fund.simu.view.ExpandTextHelper;
import com.evlavo.fund.simu.view.TimeFormatter;
import com.evlavo.fund.simu.widget.SmExpandTextViewLayout;
import com.evlavo.fund.simu.widget.SmQuestionDataLayout;
import com.evlavo.fund.user.UserCache;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AdpSmFixedDetaisRcyView extends AbsHbRecyAdapter {
    /**
     * Product id forwarded to the ask page, the question-list route and the chart pages; nothing
     * else here reads it.
     */
    private String productId;
    private Context context;
    /**
     * Host fragment. It supplies child fragment managers for pagers, the banner and the material
     * dialog, launches routed pages and login, and gets requestDetail when the countdown ends, but
     * only if it is a FragFixedIncomeDetail.
     */
    private Fragment fragment;
    /**
     * chartItemView is set to the chart section's item view the first time its pager adapter is
     * attached. youXuanView is set to the banner section's view whenever that section binds with a
     * non-empty list. Both stay null until then.
     */
    public View chartItemView;
    public View youXuanView;

    /**
     * Section ids. Each one is both the key of a section in mItems and the view type compared in
     * onCreateViewHolder and bindItemHolder, so one value identifies a section everywhere in this
     * adapter.
     */
    static final int TYPE_FUND_DESC = 1;
    static final int TYPE_QUANSHANG_INCOME = 2;
    static final int TYPE_MUJI_PROGRESS = 3;
    static final int TYPE_MUJI_TIME = 4;
    static final int TYPE_BASIC_INFO = 5;
    static final int TYPE_PROJECT_MATERIAL = 6;
    public static final int TYPE_QUANSHANG_CHART = 7;
    static final int TYPE_BORDER_INFO = 8;
    static final int TYPE_BUY_SELL = 9;
    static final int TYPE_QUESTION = 10;
    static final int TYPE_KEY_MATERIAL = 11;
    static final int TYPE_PRODUCT_LIST = 12;
    static final int TYPE_BUY_NOTICE = 13;
    static final int TYPE_COMMON_QUESTION = 14;
    static final int TYPE_RELATED_VIDEO = 15;
    public static final int TYPE_YOUXUAN = 16;
    static final int TYPE_HINT = 17;

    /**
     * Last page selected in the chart pager and in the buy/sell pager. The holders' page listeners
     * write these, and bindItemHolder applies them when it attaches a new pager adapter, so a
     * recreated holder reopens on the same tab. showComment is passed unchanged to
     * ExpandTextHelper.showTags and is never changed here.
     */
    private int chartPageIndex = 0;
    private int buySellPageIndex = 0;
    private boolean showComment = false;

    /**
     * Wall-clock time that the countdown figures are measured from. The countdown subtracts the
     * time elapsed since this moment, and the field stays 0 until markStartTime runs.
     */
    private long startTimeMillis;

    /**
     * Call before the countdown section binds. The remaining time sent in the data is then reduced
     * by however long passed between this call and binding.
     */
    public void markStartTime() {
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * Keeps its own context for resources, layout managers and analytics. The data array and the
     * click listener go to the base adapter, which owns mItems and bindClick.
     */
    public AdpSmFixedDetaisRcyView(Context context, Fragment fragment, String productId, SparseArrayCompat<HomeItem> data, View.OnClickListener listener) {
        super(context, data, listener);
        this.context = context;
        this.fragment = fragment;
        this.productId = productId;
    }

    /**
     * Rebinds only the header section. indexOfKey gives the slot holding the TYPE_FUND_DESC key,
     * or -1 when the data has no header, in which case nothing is notified.
     */
    public void refreshFundDesc() {
        int index = mItems.indexOfKey(TYPE_FUND_DESC);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps a view type to its holder. The holders read their @BindView fields right after
        // super(itemView), so the views are already bound when their own constructors style or
        // label them.
        if (viewType == TYPE_FUND_DESC) {
            return new FundDescHolder(inflate(parent, R.layout.item_fixed_income_details));
        } else if (viewType == TYPE_QUANSHANG_INCOME) {
            return new QuanShangIncomeHolder(inflate(parent, R.layout.item_fixed_income_quanshang_monitor_income));
        } else if (viewType == TYPE_MUJI_PROGRESS) {
            return new FundMujiProgressHolder(inflate(parent, R.layout.item_fixed_income_details_muji_progress));
        } else if (viewType == TYPE_MUJI_TIME) {
            return new FundMujiHolder(inflate(parent, R.layout.item_fixed_sm_rcv_mj_time_layout));
        } else if (viewType == TYPE_BASIC_INFO || viewType == TYPE_KEY_MATERIAL
                || viewType == TYPE_BUY_NOTICE || viewType == TYPE_COMMON_QUESTION || viewType == TYPE_RELATED_VIDEO) {
            return new CommonInfoHolder(inflate(parent, R.layout.item_fixed_sm_rcv_with_title_line_no_arrow_new));
        }else if (viewType == TYPE_BORDER_INFO) {
            return new BorderInfoHolder(inflate(parent, R.layout.item_simu_stock_rcv_with_title_line));
        } else if (viewType == TYPE_PROJECT_MATERIAL) {
            return new ProjectMaterialHolder(inflate(parent, R.layout.item_fixed_project_material_layout));
        } else if (viewType == TYPE_QUESTION) {
            return new QuestionHolder(inflate(parent, R.layout.frag_sm_body_asking_layout));
        } else if (viewType == TYPE_QUANSHANG_CHART) {
            return new QuanshangChartHolder(inflate(parent, R.layout.item_fixed_income_quanshang_chart_and_history));
        } else if (viewType == TYPE_BUY_SELL) {
            return new BuySellHolder(inflate(parent, R.layout.item_fixed_income_buy_sell_calendar));
        } else if (viewType == TYPE_PRODUCT_LIST) {
            return new SimuListRecycleHolder(inflate(parent, R.layout.item_fixed_sm_rcv_prod_list));
        } else if (viewType == TYPE_YOUXUAN) {
            return new YouXuanHolder(inflate(parent, R.layout.item_simu_youxuan_with_title));
        } else if (viewType == TYPE_HINT) {
            return new HintHolder(inflate(parent, R.layout.item_home_text_hint));
        }else {

            // A view type not listed above gets no holder.
            return null;
        }
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the position value it receives. It compares that value with the TYPE_*
        // keys and also uses it as the key for mItems.get, so each branch reads the section stored
        // under its own type. TYPE_HINT has no branch, and its layout shows as inflated.
        if (position == TYPE_FUND_DESC){
            // The header's data is the whole SimuFixedItemBean, which bindFundDesc unpacks.
            this.bindFundDesc((FundDescHolder) holder, (SimuFixedItemBean) mItems.get(position).getData());
        } else if (position == TYPE_QUANSHANG_INCOME) {
            QuanShangIncomeHolder quanShangHolder = (QuanShangIncomeHolder) holder;
            // The data here is an image location string. The view's height is corrected only after
            // the bitmap loads, so the view keeps its layout height until the callback runs.
            ImageLoader.loadImageWithCallback((String) mItems.get(position).getData(), quanShangHolder.mIvQuanShangIncome, null, new LoadCallback.LoadCallbackAdapter() {
                        @Override
                        public void onSuccess(Bitmap bmp) {
                            super.onSuccess(bmp);
                            if (context == null || bmp == null) {
                                return;
                            }
                            int width = bmp.getWidth();
                            int height = bmp.getHeight();
                            // Scales the image to the screen width minus 30dp, keeping the
                            // bitmap's aspect ratio. Example: a 1080 px wide screen at density 3
                            // gives 1080 - 90 = 990 px, so a 750x500 bitmap gets 990 * 500 / 750 =
                            // 660 px. Multiplying before dividing keeps the integer result from
                            // truncating early.
                            int destHeight = (SysUtils.getWidth(context) - DensityUtils.dp2px(30f)) * height / width;
                            // An exception while resizing is printed, and the image keeps its
                            // current height.
                            try {
                                quanShangHolder.mIvQuanShangIncome.getLayoutParams().height = destHeight;
                                quanShangHolder.mIvQuanShangIncome.requestLayout();
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                        }
                    });
        } else if (position == TYPE_MUJI_PROGRESS) {
            FundMujiProgressHolder mujiHolder = (FundMujiProgressHolder) holder;
            HomeItem item = mItems.get(position);
            // Returns without binding when no item is stored under this key.
            if (item == null) {
                return;
            }
            SimuFixedItemBean bean = (SimuFixedItemBean) item.getData();
            // When mjzt is "1", only the finished text is set, and the progress bar is left
            // untouched.
            if (StringUtils.isEqual((Object) "1", (Object) bean.getMjzt())) {
                mujiHolder.mTvMjValue.setText("已募集结束");
            } else {
                // mjjd is a fraction, parsed with grouping separators allowed. Multiplying by 100
                // and casting truncates. Example: "0.456" gives 45.6, shown as 45% with bar
                // progress 45. An unparseable value counts as 0.
                int percent = (int) (NumberUtils.parseGroupedFloat(bean.getMjjd(), 0f) * 100);
                String text = "已募集" + percent + "%";
                SpanBuilder spanBuilder = new SpanBuilder(text);
                // Recolors from index 3, just past the three-character prefix, so only the number
                // and the percent sign take the prompt color.
                spanBuilder.color(3, text.length(), ContextCompat.getColor(context, R.color.fd_text_prompt), false);
                spanBuilder.applyTo(mujiHolder.mTvMjValue);
                mujiHolder.mPbMj.setProgress(percent);
            }
        } else if (position == TYPE_MUJI_TIME) {
            FundMujiHolder mujiTimeHolder = (FundMujiHolder) holder;
            HomeItem item = mItems.get(position);
            if (item == null) {
                return;
            }
            // This section's data is a FixedMjStatus, and the item's titleLink carries the
            // countdown flag read below.
            SimuFixedItemBean.FixedMjStatus bean = (SimuFixedItemBean.FixedMjStatus) item.getData();
            String flag = item.getTitleLink();
            // Each of the four dates arrives as yyyyMMdd, and an empty one shows "--". The first
            // three are shortened to MM-dd; the expected end date keeps its year.
            if (StringUtils.isEmpty(bean.getQsr())) {
                mujiTimeHolder.mTvMjStartTime.setText("--");
            } else {
                mujiTimeHolder.mTvMjStartTime.setText(DateUtils.convertFormat(bean.getQsr(), "yyyyMMdd", "MM-dd"));
            }
            if (StringUtils.isEmpty(bean.getJzr())) {
                mujiTimeHolder.mTvMjEndTime.setText("--");
            } else {
                mujiTimeHolder.mTvMjEndTime.setText(DateUtils.convertFormat(bean.getJzr(), "yyyyMMdd", "MM-dd"));
            }
            if (StringUtils.isEmpty(bean.getTzqsr())) {
                mujiTimeHolder.mTvTzStartTime.setText("--");
            } else {
                mujiTimeHolder.mTvTzStartTime.setText(DateUtils.convertFormat(bean.getTzqsr(), "yyyyMMdd", "MM-dd"));
            }
            if (StringUtils.isEmpty(bean.getYjdqr())) {
                mujiTimeHolder.mTvTzEndTime.setText("--");
            } else {
                mujiTimeHolder.mTvTzEndTime.setText(DateUtils.convertFormat(bean.getYjdqr(), "yyyyMMdd", "yyyy-MM-dd"));
            }
            // A non-empty smwa shows the description row. The text gets an "@ " prefix, and the
            // image span replaces the '@' at index 0 with the tips icon. The icon's bounds are set
            // to its intrinsic size because an image span draws a drawable at its bounds.
            if (!StringUtils.isEmpty(bean.getSmwa())) {
                ViewUtils.setVisibilityIfChanged(mujiTimeHolder.mLayMjDesc, View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_tips_new);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    String des = bean.getSmwa();
                    SpanBuilder spanBuilder = new SpanBuilder("@ " + des);
                    spanBuilder.image(0, 1, drawable);
                    spanBuilder.applyTo(mujiTimeHolder.mTvMjDesc);
                }
            } else {
                ViewUtils.setVisibilityIfChanged(mujiTimeHolder.mLayMjDesc, View.GONE);
            }
            // A flag of "1" hides the countdown. A flag of "0" uses the time-until-end prefix, and
            // any other value uses the time-until-start prefix.
            if (StringUtils.isEqual((Object) "1", (Object) flag)) {
                mujiTimeHolder.mTvMjStatus.setVisibility(View.GONE);
            } else {
                mujiTimeHolder.mTvMjStatus.setVisibility(View.VISIBLE);
                String mjsj = "";
                if (StringUtils.isEqual((Object) "0", (Object) flag)) {
                    mjsj = "距募集结束:";
                } else {
                    mjsj = "距募集开始:";
                }
                //处理倒计时，三个时间字段任一为空时直接将倒计时隐藏
                if (!StringUtils.isEmpty(bean.getShowTime1()) && !StringUtils.isEmpty(bean.getShowTime2())
                        && !StringUtils.isEmpty(bean.getShowTime3())) {

                    // The three parts arrive as strings, and an unparseable one counts as 0. With
                    // showTimeType "1" they are read as days, hours and minutes; otherwise as
                    // hours, minutes and seconds. Example with 1, 2, 3: type "1" gives (86400 +
                    // 7200 + 180) * 1000 = 93,780,000 ms, and any other type gives (3600 + 120 +
                    // 3) * 1000 = 3,723,000 ms.
                    long day = NumberUtils.parseIntOrDefault(bean.getShowTime1(), 0);
                    long hour = NumberUtils.parseIntOrDefault(bean.getShowTime2(), 0);
                    long min = NumberUtils.parseIntOrDefault(bean.getShowTime3(), 0);
                    long totalMills = 0;
                    if (StringUtils.isEqual((Object) "1", (Object) bean.getShowTimeType())) {
                        totalMills = ((day * 24 * 60 * 60) + (hour * 60 * 60) + (min * 60)) * 1000;

                    } else {
                        //如果没有show timetype 的话，默认按小时的形式进行处理
                        totalMills = ((day * 60 * 60) + (hour * 60) + min) * 1000;
                    }
                    // Subtracts the time elapsed since markStartTime, so a later rebind does not
                    // restart the full countdown. Example: 3,723,000 ms bound 60,000 ms after
                    // markStartTime starts at 3,663,000 ms.
                    long totalMillis = totalMills - (System.currentTimeMillis() - startTimeMillis);
                    // A new CountDownHelper gets the status view and the prefix, and it is created
                    // and started on every bind of this section. The tick callback does nothing.
                    // On finish, a FragFixedIncomeDetail host requests the detail again.
                    CountDownHelper countDownHelper = new CountDownHelper(this.context, mujiTimeHolder.mTvMjStatus, totalMillis, mjsj, new CountDownHelper.Listener() {
                        @Override
                        public void onTick2(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish2() {


                            if (fragment != null && fragment instanceof FragFixedIncomeDetail) {
                                ((FragFixedIncomeDetail) fragment).requestDetail();
                            }

                        }

                    });
                    countDownHelper.start2();
                } else {
                    mujiTimeHolder.mTvMjStatus.setVisibility(View.GONE);
                }


            }


        } else if (position == TYPE_BASIC_INFO) {
            CommonInfoHolder blHolder = (CommonInfoHolder) holder;
            HomeItem item = mItems.get(position);
            // Each bind installs a fresh layout manager and CommonAdapter over the item's
            // SimuFixedItem list, one title/description row per entry.
            blHolder.mRcvView.setLayoutManager(new LinearLayoutManager(this.context));
            blHolder.mRcvView.setAdapter(new CommonAdapter<SimuFixedItem>(this.context, R.layout.sm_fixed_details_basic_info_layout, (List<SimuFixedItem>) item.getData()) {
                @Override
                protected void convert(ViewHolder holder, SimuFixedItem itemData, int position) {
                    holder.setText(R.id.tv_title, itemData.getTitle());
                    holder.setText(R.id.tv_state, itemData.getDesc());
                }
            });

        } else if (position == TYPE_BORDER_INFO) {
            BorderInfoHolder blHolder = (BorderInfoHolder) holder;
            // Title row clicks go through the base adapter's bindClick with this section's
            // position and no payload.
            this.bindClick(blHolder.mTitleLayout, position, null);
            HomeItem item = mItems.get(position);
            blHolder.mRcvView.setLayoutManager(new LinearLayoutManager(this.context));
            blHolder.mRcvView.setAdapter(new CommonAdapter<SimuFixedItem>(this.context, R.layout.sm_fixed_details_broder_basic_info_layout, (List<SimuFixedItem>) item.getData()) {
                @Override
                protected void convert(ViewHolder holder, SimuFixedItem itemData, int position) {
                    holder.setText(R.id.tv_title, itemData.getTitle());
                    holder.setText(R.id.tv_state, itemData.getDesc());
                }
            });

        } else if (position == TYPE_PROJECT_MATERIAL) {
            ProjectMaterialHolder pmHolder = (ProjectMaterialHolder) holder;
            HomeItem item = mItems.get(position);
            if (item == null) {
                return;
            }
            // The data is a name string. It labels the material link, and the same string is
            // passed to ProjectMaterialDialog on tap, after an analytics event is recorded.
            pmHolder.mTvMaterialName.setText((String) item.getData() + "的" + "项目资料.pdf");
            pmHolder.mTvMaterialName.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    AnalyticsHelper.trackEventVarargs(context, "74410");
                    ProjectMaterialDialog materialDialog = ProjectMaterialDialog.newInstance((String) item.getData());
                    materialDialog.show(fragment.getChildFragmentManager(), null);
                }
            });
        } else if (position == TYPE_QUESTION) {
            QuestionHolder blHolder = (QuestionHolder) holder;
            HomeItem item = mItems.get(position);
            // Wires three click targets. The ask button needs a logged-in user; without one it
            // opens login with fixed arguments and launches no ask page. The title and the
            // question block both open the question list.
            blHolder.mLayQuestion.setData((QuestionData) item.getData());
            blHolder.mLayQuestion.mTvQuestionAsk.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {

                        RouterHelper.launchFrag(fragment, "/sm/FragSmAskNAnswer", BundleBuilder.create("", "IT_ID", productId));
                    } else {
                        LoginNavigator.launchLogin(fragment, null, 0, null, 128);
                    }
                }
            });
            blHolder.mLayQuestion.mTvTitle.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    openQuestionList();
                }
            });
            blHolder.mLayQuestion.mLayQuestion.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    openQuestionList();
                }
            });
        } else if (position == TYPE_QUANSHANG_CHART) {
            QuanshangChartHolder blHolder = (QuanshangChartHolder) holder;
            HomeItem item = mItems.get(position);
            if (item == null) {
                return;
            }
            // Past performance and the chart are shown independently: an empty performance list
            // hides its block, and titleDes "1" alone decides whether the chart shows.
            if (FormatUtils.isEmpty((List) item.getData())) {
                blHolder.mLayPastPerformance.setVisibility(View.GONE);
            } else {
                blHolder.mLayPastPerformance.setVisibility(View.VISIBLE);
                // The performance adapter, the first page and the load-more click are set up once
                // per holder. Later rebinds keep whatever pages were already loaded, and the click
                // handler keeps the data list captured at that first bind.
                if (blHolder.mRecyclerView.getAdapter() == null) {
                    AdpFixedPastPerformance adapter = new AdpFixedPastPerformance(blHolder.performanceItems);
                    blHolder.mRecyclerView.setAdapter(adapter);
                    blHolder.loadPastPerformance((ArrayList<SimuFixedItemBean.FixedPastPerformance>) item.getData(), adapter, 1);
                    blHolder.mTvMore.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            // Each tap requests the next page in mode 4 from the captured list.
                            blHolder.loadPastPerformance((ArrayList<SimuFixedItemBean.FixedPastPerformance>) item.getData(), adapter, 4);
                        }
                    });
                }
            }
            if (TextUtils.equals("1", item.getTitleDes())) {
                blHolder.mLayQuanshangChart.setVisibility(View.VISIBLE);
                // The chart pager adapter is attached once per holder and reopens on
                // chartPageIndex. A layout pass is then requested from a posted runnable, after
                // the current pass, and chartItemView records this item view.
                if (blHolder.mViewPager.getAdapter() == null) {
                    blHolder.mViewPager.setAdapter(new PerformanceChartPagerAdp(context, fragment.getChildFragmentManager(), blHolder.mViewPager));
                    blHolder.mTabLayout.setupWithViewPager(blHolder.mViewPager);
                    blHolder.mViewPager.setCurrentItem(chartPageIndex);
                    blHolder.mViewPager.post(() -> {
                        blHolder.mViewPager.requestLayout();
                    });
                    chartItemView = blHolder.itemView;
                    // This listener only records analytics: one event for page 0 and another for
                    // any other page. The holder's constructor listener handles height and
                    // chartPageIndex.
                    blHolder.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            if (position == 0) {
                                AnalyticsHelper.trackEventVarargs(context, "74470");
                            } else {
                                AnalyticsHelper.trackEventVarargs(context, "74480");
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            } else {
                blHolder.mLayQuanshangChart.setVisibility(View.GONE);
            }
        } else if (position == TYPE_BUY_SELL) {
            BuySellHolder blHolder = (BuySellHolder) holder;
            // The date and top text refresh on every bind. The pager adapter, holding the calendar
            // captured at that moment, is created once per holder and reopened at
            // buySellPageIndex.
            SimuFixedSSCalendar sscalendar = (SimuFixedSSCalendar) mItems.get(position).getData();
            blHolder.mTvDate.setText(sscalendar.getDqzq());
            blHolder.mTvTopDesc.setText(sscalendar.getTopText());
            if (blHolder.mViewPager.getAdapter() == null) {
                blHolder.mViewPager.setAdapter(new SmCalendarPagerAdp(context, fragment.getChildFragmentManager(), sscalendar, blHolder.mViewPager));
                blHolder.mViewPager.setCurrentItem(buySellPageIndex);
                blHolder.mViewPager.post(() -> {
                    blHolder.mViewPager.requestLayout();
                });
            }
        } else if (position == TYPE_PRODUCT_LIST) {
            SimuListRecycleHolder simuListRcvViewHolder = (SimuListRecycleHolder) holder;
            HomeItem item = mItems.get(position);
            // Builds two nested lists. Each SimuFixedModule becomes a titled block, and its inner
            // list shows the module's SimuFixedModuleItem entries in expandable text views. The
            // inner adapters use the outer CommonAdapter's mContext.
            List<SimuFixedModule> moduleArray = (List<SimuFixedModule>) item.getData();
            simuListRcvViewHolder.mRcvView.setLayoutManager(new LinearLayoutManager(context));
            simuListRcvViewHolder.mRcvView.setAdapter(new CommonAdapter<SimuFixedModule>(context, R.layout.item_fixed_sm_rcv_with_title_line_no_arrow_new, moduleArray) {
                @Override
                protected void convert(ViewHolder holder, SimuFixedModule itemData, int position) {
                    holder.setText(R.id.tv_title, itemData.getModuleTitle());
                    RecyclerView rcvView = (RecyclerView) holder.getView(R.id.rc_view);
                    rcvView.setLayoutManager(new LinearLayoutManager(mContext));
                    rcvView.setAdapter(new CommonAdapter<SimuFixedModuleItem>(mContext, R.layout.sm_fixed_details_basic_info_layout_1, itemData.getModuleDataArray()) {
                        @Override
                        protected void convert(ViewHolder holder, SimuFixedModuleItem itemData, int position) {
                            // An entry without a title hides the title view, so only its content
                            // shows.
                            if (!StringUtils.isEmpty(itemData.getModuleDataTitle())) {
                                holder.setVisible(R.id.tv_title, true);
                                holder.setText(R.id.tv_title, itemData.getModuleDataTitle());
                            }else {
                                holder.setVisible(R.id.tv_title, false);
                            }
                            ((SmExpandTextViewLayout)holder.getView(R.id.expand_tv_intro)).setText(itemData.getModuleDataContent());
                            ((SmExpandTextViewLayout)holder.getView(R.id.expand_tv_intro)).setTextcolor(ContextCompat.getColor(mContext, R.color.fd_text_subtitle));
                        }
                    });

                }
            });

        } else if (position == TYPE_BUY_NOTICE) {
            CommonInfoHolder blHolder = (CommonInfoHolder) holder;
            HomeItem item = mItems.get(position);
            // Replaces the holder's default title. A missing title or description falls back to
            // "--" through formatText.
            blHolder.mTvTitle.setText("购买须知");
            blHolder.mRcvView.setLayoutManager(new LinearLayoutManager(this.context));
            blHolder.mRcvView.setAdapter(new CommonAdapter<SimuFixedItem>(this.context, R.layout.sm_fixed_details_basic_info_layout, (List<SimuFixedItem>) item.getData()) {
                @Override
                protected void convert(ViewHolder holder, SimuFixedItem itemData, int position) {
                     holder.setText(R.id.tv_title,FormatUtils.formatText(itemData.getTitle(), 0, "--"));
                    holder.setText(R.id.tv_state, FormatUtils.formatText(itemData.getDesc(), 0, "--"));
                }
            });

        } else if (position == TYPE_COMMON_QUESTION) {
            CommonInfoHolder blHolder = (CommonInfoHolder) holder;
            HomeItem item = mItems.get(position);
            blHolder.mTvTitle.setText("常见问题");
            blHolder.mRcvView.setLayoutManager(new LinearLayoutManager(this.context));
            // Each answer goes into an expandable text layout in the subtitle color; an empty
            // question or answer shows "--".
            blHolder.mRcvView.setAdapter(new CommonAdapter<SimuFixedItemBean.FixedQuestion>(this.context, R.layout.sm_fixed_details_questions_info_layout, (List<SimuFixedItemBean.FixedQuestion>) item.getData()) {
                @Override
                protected void convert(ViewHolder holder, SimuFixedItemBean.FixedQuestion itemData, int position) {
                     holder.setText(R.id.tv_question, FormatUtils.formatText(itemData.getQuestion(), 0, "--"));
                    ((SmExpandTextViewLayout) holder.getView(R.id.expand_tv_answer)).setText(FormatUtils.formatText(itemData.getAnswer(), 0, "--"));
                    ((SmExpandTextViewLayout) holder.getView(R.id.expand_tv_answer)).setTextcolor(ContextCompat.getColor(mContext, R.color.fd_text_subtitle));


                }
            });

        } else if (position == TYPE_RELATED_VIDEO) {
            CommonInfoHolder blHolder = (CommonInfoHolder) holder;
            HomeItem item = mItems.get(position);
            blHolder.mTvTitle.setText("相关视频");
            blHolder.mRcvView.setLayoutManager(new LinearLayoutManager(this.context));
            blHolder.mRcvView.setAdapter(new CommonAdapter<SimuVideo>(this.context, R.layout.item_sm_video_bottom_line_layout, (List<SimuVideo>) item.getData()) {
                @Override
                protected void convert(ViewHolder holder, SimuVideo itemData, int index) {
                    if (!StringUtils.isEmpty(itemData.getTitle())) {
                        holder.setText(R.id.tv_simu_video_title, itemData.getTitle());
                    }
                    // The thumbnail comes from getMimgsmall. The label view is shown only when a
                    // label exists, so recycled rows hide a stale label.
                    ImageLoader.loadImage(itemData.getMimgsmall(), (ImageView) holder.getView(R.id.iv_simu_video_pic));
                    String label = itemData.getLabel();
                    if (StringUtils.isEmpty(label)) {
                        holder.setVisible(R.id.tv_simu_video_label, false);
                    } else {
                        holder.setVisible(R.id.tv_simu_video_label, true);
                        holder.setText(R.id.tv_simu_video_label, label);
                    }

                    // The start time is parsed as yyyy-MM-dd HH:mm:ss and shown through formatDay;
                    // an empty start time hides the view.
                    if (!StringUtils.isEmpty(itemData.getStarttime())) {
                        holder.setVisible(R.id.tv_simu_video_start_time, true);
                        String startDay = DateUtils.formatDay(DateUtils.parse(itemData.getStarttime(), "yyyy-MM-dd HH:mm:ss"));
                        holder.setText(R.id.tv_simu_video_start_time, startDay);
                    } else {
                        holder.setVisible(R.id.tv_simu_video_start_time, false);
                    }

                    // Play counts above 9999 are capped: 10000 shows as 9999+ followed by the play
                    // suffix, 9999 shows in full, and an unparseable count shows 0.
                    int playCount = NumberUtils.parseIntOrDefault(itemData.getDianjinum(), 0);
                    if (playCount > 9999) {
                        holder.setText(R.id.tv_simu_video_play_count, 9999 + "+" + "播放");
                    } else {
                        holder.setText(R.id.tv_simu_video_play_count, playCount + "播放");
                    }

                    // playTime is in seconds and is converted to milliseconds for the formatter;
                    // for example, 125 becomes 125,000 ms.
                    holder.setText(R.id.tv_simu_video_length, TimeFormatter.VideoTimeFormatter.formatDuration(NumberUtils.parseGroupedLong(itemData.getPlayTime(), 0) * 1000));
                    // Row clicks pass the outer section's position, not the row index (named index
                    // here), with the video as the payload to bindClick.
                    AdpSmFixedDetaisRcyView.this.bindClick(holder.itemView, position, itemData);
                }
            });

        } else if (position == TYPE_KEY_MATERIAL) {
            CommonInfoHolder blHolder = (CommonInfoHolder) holder;
            HomeItem item = mItems.get(position);
            blHolder.mTvTitle.setText("重点材料");
            blHolder.mRcvView.setLayoutManager(new LinearLayoutManager(this.context));
            blHolder.mRcvView.setAdapter(new CommonAdapter<SmMaterialsDetailItem>(this.context, R.layout.sm_fixed_details_pdf_info_layout, (List<SmMaterialsDetailItem>) item.getData()) {
                @Override
                protected void convert(ViewHolder holder, SmMaterialsDetailItem itemData, int index) {
                    holder.setText(R.id.tv_pdf, itemData.getReportTitle());
                    // Same click pattern as the videos: the section's position with the
                    // SmMaterialsDetailItem as the payload.
                    AdpSmFixedDetaisRcyView.this.bindClick(holder.itemView, position, itemData);
                }
            });

        } else if (position == TYPE_YOUXUAN) {

            // The banner's adapter and data are set only when the list is non-empty, and
            // youXuanView is recorded at the same time. An empty list leaves the holder as it was.
            List smBestSelectItems = (List) mItems.get(position).getData();

            YouXuanHolder youXuanHolder = (YouXuanHolder) holder;
            if (!FormatUtils.isEmpty(smBestSelectItems)) {
                // The chained setData call runs on the value that setAdapter returns. The banner
                // adapter uses the host's child fragment manager.
                youXuanHolder.mSmBestSelectLayout.setAdapter(new AdpSmHbBestSelected(fragment.getChildFragmentManager(), smBestSelectItems)).setData(smBestSelectItems);
                youXuanView = youXuanHolder.itemView;
            }
        }
    }


    /**
     * Fills the header: name, code in parentheses and type, each with "--" for blanks, then a
     * status label, three value/title pairs and comment tags. Broker and non-broker products
     * differ in the status icon, the source of the first value, the second value and two of the
     * titles.
     */
    private void bindFundDesc(FundDescHolder holder, SimuFixedItemBean bean) {
        holder.mTvProductName.setText(FormatUtils.formatText(bean.getJjjc(), 0, "--"));
        holder.mTvProductCode.setText("(" + FormatUtils.formatText(bean.getJjdm(), 0, "--") + ")");
        holder.mTvSmType.setText(FormatUtils.formatText(bean.getTypename(), 0, "--"));
        String mmzt = bean.getMjzt();
        // Broker products hide the status image and center the title row. Others show a label
        // chosen by mjzt: "0" and "1" each have their own drawable, while "-1" and any other value
        // share label_state2.
        if (bean.isBroker()) {
            ViewUtils.setVisibilityIfChanged(holder.mIvEnd, View.GONE);
            holder.mLayTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        }else {
            ViewUtils.setVisibilityIfChanged(holder.mIvEnd, View.VISIBLE);
            if (StringUtils.isEqual((Object)"0", (Object) mmzt)){
                holder.mIvEnd.setImageResource(R.drawable.label_state1);
            }else if (StringUtils.isEqual((Object) "-1", (Object) mmzt)) {
                holder.mIvEnd.setImageResource(R.drawable.label_state2);
            }else if (StringUtils.isEqual((Object)"1", (Object) mmzt)) {
                holder.mIvEnd.setImageResource(R.drawable.label_state3);
            }else {
                holder.mIvEnd.setImageResource(R.drawable.label_state2);
            }
        }

        // For brokers, the first value comes from yjbjjz1 and yjbjjz2, shaped by syzslx. "1" shows
        // one value, "2" joins two values with "%、", and "3" joins them as a range with "%-". With
        // only yjbjjz1 set it shows that single value, and with neither it shows "--".
        if (bean.isBroker()){
            if (TextUtils.isEmpty(bean.getYjbjjz1())) {
                holder.mTvBasicValue1.setText("--");
            } else if (!TextUtils.isEmpty(bean.getYjbjjz1()) && !TextUtils.isEmpty(bean.getYjbjjz2())) {
                if (TextUtils.equals("1", bean.getSyzslx())) {

                    holder.mTvBasicValue1.setText(FormatUtils.buildSizedSuffix(bean.getYjbjjz1() + "%", 14, "%"));
                } else if (TextUtils.equals("2", bean.getSyzslx())) {
                    String expectComparisonIncome=bean.getYjbjjz1()+"%、"+bean.getYjbjjz2()+"%";
                    // Sizes both percent signs at 14. Example: "5" and "7" give "5%、7%"; indexOf
                    // finds 1 and lastIndexOf finds 4, and each span covers one character.
                    int firstIndex =expectComparisonIncome.indexOf("%");
                    int lastIndex =expectComparisonIncome.lastIndexOf("%");
                    new SpanBuilder(expectComparisonIncome)
                            .size(firstIndex, firstIndex + 1, 14,  true)
                            .size(lastIndex, lastIndex + 1, 14,  true)
                            .applyTo(holder.mTvBasicValue1);
                }else if (TextUtils.equals("3", bean.getSyzslx())) {
                    // Same sizing for the range form. "5" and "7" give "5%-7%", with the signs at
                    // 1 and 4.
                    String expectComparisonIncome=bean.getYjbjjz1()+"%-"+bean.getYjbjjz2()+"%";
                    int firstIndex =expectComparisonIncome.indexOf("%");
                    int lastIndex =expectComparisonIncome.lastIndexOf("%");
                    new SpanBuilder(expectComparisonIncome)
                            .size(firstIndex, firstIndex + 1, 14,  true)
                            .size(lastIndex, lastIndex + 1, 14,  true)
                            .applyTo(holder.mTvBasicValue1);
                }
            } else {
                holder.mTvBasicValue1.setText(FormatUtils.buildSizedSuffix(bean.getYjbjjz1() + "%", 14, "%"));
            }
        }else {
            // Non-broker products show xtsylsString as a percentage with the sign sized at 14, or
            // "--" when it is empty.
            if (StringUtils.isEmpty(bean.getXtsylsString())) {
                holder.mTvBasicValue1.setText("--");
            } else {
                holder.mTvBasicValue1.setText(FormatUtils.buildSizedSuffix(bean.getXtsylsString() + "%", 14, "%"));
            }
        }
        // The term value gets its unit name appended, and that unit is sized at 14; an empty unit
        // name appends nothing. Example: "12" with unit "M" shows "12M".
        if (StringUtils.isEmpty(bean.getYzq())) {
            holder.mTvBasicValue2.setText("--");
        } else {
            String unit = "";
            if (StringUtils.isEmpty(bean.getYzqName())) {
                unit = "";
            } else {
                unit = bean.getYzqName();
            }
            holder.mTvBasicValue2.setText(FormatUtils.buildSizedSuffix(bean.getYzq() + unit, 14, unit));
        }
        holder.mTvBasicValue3.setText(FormatUtils.formatText(bean.getZdrg(), 0, "--"));
        // Must run after the shared values above. For brokers it overwrites the term value just
        // set with zjkfr and replaces the second and third titles that the holder's constructor
        // set.
        if (bean.isBroker()){
            holder.mTvBasicValue2.setText(TextHelper.defaultText(bean.getZjkfr(), 1));
            holder.mTvBasicTitle2.setText(TextHelper.defaultText(bean.getZjkfrTitle(), 1));
            holder.mTvBasicTitle3.setText(TextHelper.defaultText(bean.getQgjeTitle(), 1));
        }
        // The first title comes from yjbjTitle for every product; the comment tags are drawn from
        // hmdpfd with the showComment flag.
        holder.mTvBasicTitle1.setText(TextHelper.defaultText(bean.getYjbjTitle(), 1));
        ExpandTextHelper.showTags(context, holder.mLayHbComment, bean.getHmdpfd(), showComment);
    }

    /**
     * Shared by five section types. The default title set here is kept by basic info and replaced
     * by the other four at bind time.
     */
    class CommonInfoHolder extends AbsRecyHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rc_view)
        RecyclerView mRcvView;

        public CommonInfoHolder(View itemView) {
            super(itemView);
            mTvTitle.setText("基本信息");
        }
    }

    /**
     * Sets the default second and third titles once; bindFundDesc replaces them for broker
     * products. The product name is made focusable in touch mode and given focus when the holder
     * is created.
     */
    class FundDescHolder extends AbsRecyHolder {
        @BindView(R.id.iv_end)
        ImageView mIvEnd;
        @BindView(R.id.tv_product_name)
        TextView mTvProductName;
        @BindView(R.id.tv_product_code)
        TextView mTvProductCode;
        @BindView(R.id.tv_sm_type)
        TextView mTvSmType;
        @BindView(2131428670)
        LinearLayout mLayTitle;
        @BindView(R.id.lay_hb_comment)
        View mLayHbComment;

        @BindView(R.id.tv_basic_title_1)
        TextView mTvBasicTitle1;
        @BindView(R.id.tv_basic_title_2)
        TextView mTvBasicTitle2;
        @BindView(R.id.tv_basic_title_3)
        TextView mTvBasicTitle3;

        @BindView(R.id.tv_basic_value_1)
        TextView mTvBasicValue1;
        @BindView(R.id.tv_basic_value_2)
        TextView mTvBasicValue2;
        @BindView(R.id.tv_basic_value_3)
        TextView mTvBasicValue3;

        public FundDescHolder(View itemView) {
            super(itemView);
            mTvBasicTitle2.setText("投资期限");
            mTvBasicTitle3.setText("起购金额（万）");

            mTvProductName.setFocusable(true);
            mTvProductName.setFocusableInTouchMode(true);
            mTvProductName.requestFocus();

        }
    }

    /**
     * Progress text and bar filled by the TYPE_MUJI_PROGRESS branch.
     */
    class FundMujiProgressHolder extends AbsRecyHolder {
        @BindView(R.id.tv_mj_value)
        TextView mTvMjValue;
        @BindView(R.id.pb_mj)
        ProgressBar mPbMj;

        public FundMujiProgressHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Four date views, the description row and the countdown status view for the TYPE_MUJI_TIME
     * branch.
     */
    class FundMujiHolder extends AbsRecyHolder {
        @BindView(R.id.tv_mj_start_time)
        TextView mTvMjStartTime;
        @BindView(R.id.tv_mj_end_time)
        TextView mTvMjEndTime;
        @BindView(R.id.tv_tz_start_time)
        TextView mTvTzStartTime;
        @BindView(R.id.tv_tz_end_time)
        TextView mTvTzEndTime;
        @BindView(R.id.tv_mj_desc)
        TextView mTvMjDesc;
        @BindView(R.id.lay_mj_desc)
        View mLayMjDesc;
        @BindView(R.id.tv_mj_status)
        TextView mTvMjStatus;

        public FundMujiHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A single image whose height the load callback in bindItemHolder recomputes.
     */
    class QuanShangIncomeHolder extends AbsRecyHolder {
        @BindView(R.id.iv_quan_shang_income)
        ImageView mIvQuanShangIncome;

        public QuanShangIncomeHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Hosts the outer module list built in the TYPE_PRODUCT_LIST branch.
     */
    public class SimuListRecycleHolder extends AbsRecyHolder {
        @BindView(R.id.rc_view)
        RecyclerView mRcvView;

        public SimuListRecycleHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Material link text; its click is set at bind time.
     */
    class ProjectMaterialHolder extends AbsRecyHolder {
        @BindView(R.id.tv_material_name)
        TextView mTvMaterialName;

        ProjectMaterialHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Wraps SmQuestionDataLayout, whose inner views get their clicks at bind time.
     */
    class QuestionHolder extends AbsRecyHolder {
        @BindView(R.id.lay_question)
        SmQuestionDataLayout mLayQuestion;

        QuestionHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Holds the chart pager and the paged past-performance list. performanceItems is the list the
     * performance adapter is built over; loadPastPerformance rewrites it and tracks pageNo, while
     * pageSize stays at 5.
     */
    class QuanshangChartHolder extends AbsRecyHolder {
        @BindView(R.id.lay_quanshang_chart)
        View mLayQuanshangChart;
        @BindView(R.id.lay_past_performance)
        View mLayPastPerformance;
        @BindView(R.id.tab_layout1)
        TabLayout mTabLayout;
        @BindView(2131430935)
        CustomViewPager mViewPager;
        @BindView(2131429138)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_more)
        TextView mTvMore;
        private ArrayList<SimuFixedItemBean.FixedPastPerformance> performanceItems = new ArrayList<>();
        private int chartMode;
        private int pageNo = 1;
        private int pageSize = 5;


        public QuanshangChartHolder(View itemView) {
            super(itemView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL));

            // Page changes resize the pager to the selected page through updateHeight and store
            // chartPageIndex, which bindItemHolder applies when it attaches a new adapter.
            mViewPager.setCanHScroll(false);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mViewPager.updateHeight(position);
                    chartPageIndex = position;

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        /**
         * Mode 4 appends the next page, and any other mode restarts at page 1. The visible end is
         * pageNo * pageSize, capped at the list size. The more view hides when everything fits on
         * the first page; once later pages run out, it shows its all-loaded text and stops being
         * clickable.
         */
        private void loadPastPerformance(ArrayList<SimuFixedItemBean.FixedPastPerformance> source, AdpFixedPastPerformance adapter, int mode) {
            chartMode = mode;
            int startIndex, endIndex;
            if (chartMode == 4) {
                // The next page starts where the previous one ended, then pageNo advances. Example
                // with 12 items: the first load shows 0..5; the first more tap takes 5..10 with
                // pageNo 2; the second takes 10..12 because 3 * 5 = 15 is at least 12, and with 12
                // items loaded paging ends.
                startIndex = pageSize * pageNo;
                pageNo += 1;
            } else {
                startIndex = 0;
                pageNo = 1;
            }
            if (pageNo * pageSize >= source.size()) {
                endIndex = source.size();
            } else {
                endIndex = pageNo * pageSize;
            }
            ArrayList<SimuFixedItemBean.FixedPastPerformance> items = new ArrayList<>(source.subList(startIndex, endIndex));
            // Appends only when the adapter already shows rows; when it is empty, the list is
            // replaced instead.
            if (chartMode == 4 && adapter.getItemCount() != 0) {
                performanceItems.addAll(items);
            } else {
                performanceItems.clear();
                performanceItems.addAll(items);
            }
            // With 5 or fewer items, the first load covers everything at pageNo 1, so the more
            // view is hidden.
            if (performanceItems.size() >= source.size()) {
                if (pageNo == 1) {
                    mTvMore.setVisibility(View.GONE);
                } else {
                    mTvMore.setVisibility(View.VISIBLE);
                    mTvMore.setText("已加载全部数据");
                    mTvMore.setClickable(false);
                }
            } else {
                mTvMore.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Keeps the segmented buttons and the calendar pager in step both ways. Checking a button
     * moves the pager to page 0 or 1. Selecting a page checks the matching button, stores
     * buySellPageIndex and resizes the pager to that page.
     */
    class BuySellHolder extends AbsRecyHolder {
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_top_desc)
        TextView mTvTopDesc;
        @BindView(R.id.rb_buy)
        RadioButton mRbBuy;
        @BindView(R.id.rb_sell)
        RadioButton mRbSell;
        @BindView(R.id.seg_group)
        SegmentedGroup mSegGroup;
        @BindView(2131430936)
        CustomViewPager mViewPager;

        public BuySellHolder(View itemView) {
            super(itemView);
            // Styles the segmented control once per holder; refresh runs after all the color,
            // stroke and corner setters.
            mSegGroup.setUncheckedTintColor(itemView.getContext().getResources().getColor(R.color.cl_eff0f4))
                    .setTintColor(itemView.getContext().getResources().getColor(R.color.white))
                    .setCheckedTextColor(itemView.getContext().getResources().getColor(R.color.cl_sm_title))
                    .setUncheckedTextColor(itemView.getContext().getResources().getColor(R.color.cl_sm_title))
                    .setStrokeColor(Color.parseColor("#e0e3ef"))
                    .setStrokeWidth(0.5f)
                    .setCornerRadius(5.0f)
                    .refresh();
            // Buy is checked by default, matching page 0.
            mRbBuy.setChecked(true);
            mSegGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rb_buy) {
                    mViewPager.setCurrentItem(0);
                } else if (checkedId == R.id.rb_sell) {

                    mViewPager.setCurrentItem(1);
                }
            });

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    buySellPageIndex = position;
                    if (position == 0) {
                        mRbBuy.setChecked(true);
                    } else if (position == 1) {
                        mRbSell.setChecked(true);
                    }
                    mViewPager.updateHeight(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Two fragment pages built from one calendar snapshot: page 0 takes the subscription text and
     * list, page 1 the redemption ones. Titles double as fragment tags, and each page fragment is
     * given the pager through setViewPager.
     */
    class SmCalendarPagerAdp extends AbsFragPageAdp {
        // left buy,right sell
        private final String[] pageTitles = {"申购", "赎回"};
        private Context context;
        private CustomViewPager viewPager;
        private SimuFixedSSCalendar calendar;

        SmCalendarPagerAdp(Context context, FragmentManager fm, SimuFixedSSCalendar calendar, CustomViewPager viewPager) {
            super(fm);
            this.context = context;
            this.calendar = calendar;
            this.viewPager = viewPager;
        }

        @Override
        public Fragment createFragment(int position) {

            Bundle args = new Bundle();
            // IT_STATUS is true only for page 0. The list is cast to a raw ArrayList for
            // putParcelableArrayList, so the calendar's lists must be ArrayList instances.
            args.putBoolean("IT_STATUS", position == 0);
            args.putString("IT_VALUE_1", position == 0 ? calendar.getSgBottomText() : calendar.getShBottomText());
            args.putParcelableArrayList("IT_ENTITY", (ArrayList) (position == 0 ? calendar.getSgrlList() : calendar.getShrlList()));
            FragFixedBuySellCalendar fragFixedBuySellCalendar = (FragFixedBuySellCalendar) Fragment.instantiate(
                    context, FragFixedBuySellCalendar.class.getName(), args);
            fragFixedBuySellCalendar.setViewPager(viewPager);
            return fragFixedBuySellCalendar;
        }

        @Override
        protected String getFragmentTag(int position) {
            // Tag and title use the same array index, so positions stay within 0..1, as getCount
            // reports.
            return pageTitles[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }
    }

    /**
     * Two chart pages for the same product. IT_TYPE is 0 for the first page and 1 for the second,
     * and each fragment receives the pager through setViewPager2.
     */
    class PerformanceChartPagerAdp extends AbsFragPageAdp {
        // 业绩走势、净值走势
        private final String[] pageTitles = {"业绩走势", "净值走势"};
        private Context context;
        private CustomViewPager viewPager;

        PerformanceChartPagerAdp(Context context, FragmentManager fm, CustomViewPager viewPager) {
            super(fm);
            this.context = context;
            this.viewPager = viewPager;
        }

        @Override
        public Fragment createFragment(int position) {

            Bundle args = new Bundle();
            args.putString("IT_ID", productId);
            args.putInt("IT_TYPE", position == 0 ? 0 : 1);
            FragBrokerChartContainer fragFixedBuySellCalendar = (FragBrokerChartContainer) Fragment.instantiate(
                    context, FragBrokerChartContainer.class.getName(), args);
            fragFixedBuySellCalendar.setViewPager2(viewPager);
            return fragFixedBuySellCalendar;
        }

        @Override
        protected String getFragmentTag(int position) {
            return pageTitles[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }
    }


    /**
     * Shared by the question title and question block clicks. Opens the question-list route with
     * the product id and a fixed title.
     */
    private void openQuestionList() {
        RouterHelper.launchFrag(fragment, "/sm/FragSmQuestionList", BundleBuilder.create("相关问题", "IT_ID", productId));

    }

    /**
     * Fixed title and detail link text; clicks on its title row are bound per item in
     * bindItemHolder.
     */
    class BorderInfoHolder extends AbsRecyHolder {
        @BindView(2131428675)
        LinearLayout mTitleLayout;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_title_des)
        TextView mTitleDes;
        @BindView(R.id.rc_view)
        RecyclerView mRcvView;

        public BorderInfoHolder(View itemView) {
            super(itemView);
            mTitle.setText("基本信息");
            mTitleDes.setText("查看详情");
        }
    }

    /**
     * Configures the banner once. It sets the indicator, a 15dp page margin, no reveal width, a
     * 4dp indicator gap, page style 2 and the two indicator colors.
     */
    class YouXuanHolder extends AbsRecyHolder {
        @BindView(R.id.tv_title)
        TextView mTvtitle;
        @BindView(R.id.sm_best_select_layout)
        BannerViewPagerLayout mSmBestSelectLayout;
        @BindView(R.id.indicator)
        IndicatorView mIndicatorView;
        @BindView(R.id.view)
        View view;

        YouXuanHolder(View itemView) {
            super(itemView);
            mSmBestSelectLayout.setIndicatorView(mIndicatorView)
                    .setPageMargin(BannerDimens.dp2px(15.0f))
                    .setRevealWidth(BannerDimens.dp2px(0.0f))
                    .setIndicatorGap(BannerDimens.dp2px(4.0f))
                    .setPageStyle(2)
                    .setIndicatorColor(Color.parseColor("#99dddddd"), ContextCompat.getColor(context, R.color.fd_rise));
            // Pins the banner's inner pager to 143dp through its layout params.
            ViewGroup.LayoutParams layoutParams = mSmBestSelectLayout.getViewPager().getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(143f);
            mSmBestSelectLayout.getViewPager().setLayoutParams(layoutParams);
        }
    }

    /**
     * Binds nothing; the hint layout shows as inflated.
     */
    class HintHolder extends AbsRecyHolder {

        public HintHolder(View itemView) {
            super(itemView);
        }
    }
}
