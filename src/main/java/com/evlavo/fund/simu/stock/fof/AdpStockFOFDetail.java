/*
 * Shows the detail page of a stock fund of funds as a RecyclerView whose sections are HomeItem
 * entries keyed by section type in the sparse array mItems. onCreateViewHolder inflates one holder
 * per type, and bindItemHolder looks the section up again by that view type, casts its data and
 * fills the rows, nested lists or hand-inflated child views. Taps on rows go through bindClick and
 * the listener given to the constructor, or straight to RouterHelper with the owning fragment.
 * Three pieces of state outlive a bind: itId, which the question screens receive, so setItId
 * should run before those taps; showNews, which the bottom tab section and its tab clicks both
 * read and write; and mgrTeamAdapter, which the management team expand button toggles.
 */
package com.evlavo.fund.simu.stock.fof;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.common.information.InfoHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.QuestionData;
import com.evlavo.fund.simu.entity.SimuVideo;
import com.evlavo.fund.simu.entity.SmArticleNewsItem;
import com.evlavo.fund.simu.entity.SmFOFBasicInfo;
import com.evlavo.fund.simu.entity.SmFOFDetailsData;
import com.evlavo.fund.simu.entity.SmFOFOrgInfo;
import com.evlavo.fund.simu.entity.SmFOFTeamItem;
import com.evlavo.fund.simu.entity.SmStockQgjeItem;
import com.evlavo.fund.simu.view.ExpandTextHelper;
import com.evlavo.fund.simu.view.TimeFormatter;
import com.evlavo.fund.simu.widget.MarqueeView;
import com.evlavo.fund.simu.widget.SmQuestionDataLayout;
import com.evlavo.fund.user.UserCache;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 私募股票详情
 *
 */
public class AdpStockFOFDetail extends AbsHbRecyAdapter {

    /**
     * Each constant is both a view type and the key of its section in mItems. bindItemHolder reads
     * mItems.get(viewType), so a sparse-array key can hold only one section and each type shows at
     * most once.
     */
    static final int TYPE_BASIC_INFO = 1;
    //简介
    static final int TYPE_DESC = 2;
    //投资策略

    static final int TYPE_STRATEGY = 3;
    //机构信息
    static final int TYPE_ORG_INFO = 4;
    //获奖情况

    static final int TYPE_AWARDS = 5;
    //管理团队
    static final int TYPE_MGR_TEAM = 6;
    //投资团队

    static final int TYPE_INVEST_TEAM = 7;
    //相关视频
    static final int TYPE_VIDEO = 8;
    //相关问题
    static final int TYPE_QUESTION = 9;
    //底部资讯
    static final int TYPE_PAGERS = 10;
    //温馨提示
    static final int TYPE_HINT = 11;

    /**
     * Used as the launcher for every RouterHelper and login navigation started from this adapter.
     */
    private AbsHbFrag fragment;

    /**
     * Selects which tab of the TYPE_PAGERS section is shown on bind: true shows the news
     * container, false the notice container. Binding an empty news list and tapping the second tab
     * both set it false, and only a tap on the first tab sets it true again.
     */
    private boolean showNews = true;

    /**
     * Passed under the key IT_ID to the ask screen and to the question list. It stays null until
     * setItId is called.
     */
    private String itId;

    /**
     * Shared by the ask screen launch and the question list launch, so a result for either comes
     * back with the same code.
     */
    public static final int REQUEST_CODE_ASK = 256;

    /**
     * Static and shared by all instances. Logos are cached on disk but not in memory, and the same
     * drawable stands in while loading and on error.
     */
    private static DisplayOptions orgLogoOptions = new DisplayOptions.Builder()
            .setMemoryCache(false).setDiskCache(true).setPlaceholderRes(R.drawable.icon_stock_org).setErrorRes(R.drawable.icon_stock_org)
            .build();

    /**
     * Kept as a builder. build() is called again for each news row at bind time.
     */
    private DisplayOptions.Builder newsImageOptions = new DisplayOptions.Builder()
            .setPlaceholderRes(R.drawable.bg_sm_news_default)
            .setErrorRes(R.drawable.bg_sm_news_default)
            .setMemoryCache(true)
            .setDiskCache(true);
    /**
     * Replaced on every TYPE_MGR_TEAM bind. The expand button in MgrTeamHolder toggles whichever
     * adapter was bound last, and it does nothing while this is still null.
     */
    private AdpMgrTeam mgrTeamAdapter;

    /**
     * The base adapter takes the fragment's activity as its context, so the fragment has to be
     * attached when the adapter is built. PagersHolder later casts that context to Activity.
     */
    public AdpStockFOFDetail(AbsHbFrag fragment, SparseArrayCompat<HomeItem> data, View.OnClickListener listener) {
        super(fragment.getActivity(), data, listener);
        this.fragment = fragment;
    }

    public void setItId(String itId) {
        this.itId = itId;
    }

    /**
     * Rebinds the basic info row without a full refresh. indexOfKey gives the section's position
     * in the sparse array, which is used as the adapter position, and -1 means that section is
     * absent, so nothing is notified.
     */
    public void refreshBasicInfo() {
        int index = mItems.indexOfKey(TYPE_BASIC_INFO);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    /**
     * Dispatches on the view type, which doubles as the mItems key. Several cases return early
     * when their data is missing or empty. A recycled holder then keeps whatever it showed before,
     * apart from the steps that ran ahead of the check, such as setting a title or layout manager.
     */
    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int inviewType) {
        int type = inviewType;
        switch (type) {
            case TYPE_BASIC_INFO:
                BasicInfoHolder basicInfoHolder = (BasicInfoHolder) holder;
                SmFOFBasicInfo basicData = (SmFOFBasicInfo) mItems.get(type).getData();
                if (basicData == null) {
                    return;
                }
                // Each text gets "--" as the fallback passed to formatOrDefault. The code is
                // wrapped in parentheses, so an absent code shows as "(--)".
                basicInfoHolder.mTvName.setText(FormatUtils.formatOrDefault(basicData.getJjjc(), 0, "--"));
                basicInfoHolder.mTvCode.setText("(" + FormatUtils.formatOrDefault(basicData.getJjdm(), 0, "--") + ")");
                basicInfoHolder.mTvType.setText(FormatUtils.formatOrDefault(basicData.getCplx(), 0, "--"));

                // Two layouts share this row. With no qgje items the fixed old field group is
                // filled. Otherwise that group is hidden and the new container is rebuilt from one
                // generated row per entry.
                if (FormatUtils.isEmpty(basicData.getQgjeList())) {
                    ViewUtils.setVisibilityIfChanged(basicInfoHolder.mLayFieldOld, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(basicInfoHolder.mLayFieldNew, View.GONE);
                    basicInfoHolder.mTvMgr.setTextColor(ContextCompat.getColor(mContext, R.color.cl_262626));
                    basicInfoHolder.mTvMgr.setText(FormatUtils.formatOrDefault(basicData.getJgjc(), 0, "--"));
                    basicInfoHolder.mTvDuration.setText(FormatUtils.formatOrDefault(basicData.getCxqx(), 0, "--"));
                    basicInfoHolder.mTvMinAmount.setText(FormatUtils.formatOrDefault(basicData.getLjztzje(), 0, "--"));
                    // The value is checked twice: it must be non-empty, and once parsed it must
                    // lie in 0..100. A value that fails to parse gives -1 and so is out of range.
                    // "50" shows as "50%", while "120", "abc" or an empty value hides the whole
                    // parent row. A valid value shows that row again.
                    float scjkbl = NumberUtils.parseGroupedFloat(basicData.getScjkbl(), -1.0F);
                    if (TextUtils.isEmpty(basicData.getScjkbl()) || scjkbl > 100 || scjkbl < 0) {
                        ((View) basicInfoHolder.mTvFirstAmt.getParent()).setVisibility(View.INVISIBLE);
                    } else {
                        ((View) basicInfoHolder.mTvFirstAmt.getParent()).setVisibility(View.VISIBLE);
                        basicInfoHolder.mTvFirstAmt.setText(basicData.getScjkbl() + "%");
                    }
                } else {
                    ViewUtils.setVisibilityIfChanged(basicInfoHolder.mLayFieldOld, View.GONE);
                    ViewUtils.setVisibilityIfChanged(basicInfoHolder.mLayFieldNew, View.VISIBLE);
                    // The holder can be rebound or recycled, so the old generated rows must be
                    // removed first. Without this, each bind would append another full set of
                    // rows.
                    basicInfoHolder.mLayFieldNew.removeAllViews();

                    // The first row is built here from the duration and the manager short name,
                    // with fixed titles. The server list follows it, so two qgje items produce
                    // three rows.
                    List<SmStockQgjeItem> qgjeList = new ArrayList<>();
                    qgjeList.add(new SmStockQgjeItem("存续期(年)", "底层管理人", basicData.getCxqx(), basicData.getJgjc()));
                    qgjeList.addAll(basicData.getQgjeList());
                    for (int i = 0; i < qgjeList.size(); i++) {
                        SmStockQgjeItem data = qgjeList.get(i);
                        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_sm_stock_fof_basic_qgje_layout, null);
                        TextView tvTitle1 = (TextView) rootView.findViewById(R.id.tv_stock_fof_qgje_title1);
                        TextView tvValue1 = (TextView) rootView.findViewById(R.id.tv_stock_fof_qgje_value1);
                        TextView tvTitle2 = (TextView) rootView.findViewById(R.id.tv_stock_fof_qgje_title2);
                        TextView tvValue2 = (TextView) rootView.findViewById(R.id.tv_stock_fof_qgje_value2);
                        tvTitle1.setText(FormatUtils.formatOrDefault(data.getLjztzjeTitle(), 0, "--"));
                        tvTitle2.setText(FormatUtils.formatOrDefault(data.getScjkblTitle(), 0, "--"));
                        tvValue1.setText(FormatUtils.formatOrDefault(data.getLjztzje(), 0, "--"));
                        // Row 0 is the generated row, and its second value is the manager name, so
                        // it gets no percent sign. Later rows hold percentages: "30" shows as
                        // "30%" and an empty value as "--".
                        if (i == 0) {
                            tvValue2.setText(FormatUtils.formatOrDefault(data.getScjkbl(), 0, "--"));
                        } else {
                            if (TextUtils.isEmpty(data.getScjkbl())) {
                                tvValue2.setText("--");
                            } else {
                                tvValue2.setText(data.getScjkbl() + "%");
                            }
                        }
                        basicInfoHolder.mLayFieldNew.addView(rootView);
                    }

                }

                // Chips from an earlier bind are cleared before the marquee is refilled. Only the
                // first three tags are used, so five tags give three chips and an empty or null
                // array hides the marquee.
                String[] tagArray = basicData.getBq();
                basicInfoHolder.mMarqueeView.clearViews();
                if (tagArray == null || tagArray.length == 0) {
                    basicInfoHolder.mMarqueeView.setVisibility(View.GONE);
                } else {
                    int count = Math.min(tagArray.length, 3);
                    basicInfoHolder.mMarqueeView.setVisibility(View.VISIBLE);
                    basicInfoHolder.mMarqueeView.setScrollSpeed(5);
                    basicInfoHolder.mMarqueeView.setScrollDirection(2);
                    for (int i = 0; i < count; i++) {
                        String tag = tagArray[i];
                        // Inflated against the marquee's main layout with attach set to false, so
                        // the chip gets layout params from that parent but is added only through
                        // addItemView.
                        TextView tagView = (TextView) LayoutInflater.from(mContext)
                                .inflate(R.layout.include_simu_tag_chip, basicInfoHolder.mMarqueeView.getMainLayout(), false);
                        tagView.setText(tag);
                        basicInfoHolder.mMarqueeView.addItemView(tagView);
                    }
                    basicInfoHolder.mMarqueeView.startScroll();
                }
                // Renders the hmdp value into the viewHbdp area, with false passed as the last
                // argument.
                ExpandTextHelper.showTags(mContext, basicInfoHolder.viewHbdp, basicData.getHmdp(), false);
                break;
            // TYPE_DESC and TYPE_STRATEGY bind the same way and differ only in the title. Each
            // string of the section's list becomes one row of a nested RecyclerView.
            case TYPE_DESC:
                TextListHolder textListHolder2 = (TextListHolder) holder;
                textListHolder2.mTvTitle.setText("母基金介绍");
                // A fresh layout manager is set on every bind, ahead of the empty check, so it is
                // set even when the method returns without an adapter.
                textListHolder2.mRcvView.setLayoutManager(new LinearLayoutManager(mContext));
                HomeItem data2 = mItems.get(inviewType);
                if (data2 == null || FormatUtils.isEmpty((List<String>) data2.getData())) {
                    return;
                }
                textListHolder2.mRcvView.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_sm_stock_fof_block_layout,
                        (List<String>) data2.getData()) {
                    @Override
                    protected void convert(ViewHolder holder, String data, int position) {
                        holder.setText(R.id.tv_stock_fof_txt, FormatUtils.formatOrDefault(data, 0, "--"));
                    }

                });
                break;
            case TYPE_STRATEGY:
                // Same steps as TYPE_DESC with the strategy title and the strategy section's list.
                TextListHolder textListHolder3 = (TextListHolder) holder;
                textListHolder3.mTvTitle.setText("投资策略");
                textListHolder3.mRcvView.setLayoutManager(new LinearLayoutManager(mContext));
                HomeItem data3 = mItems.get(inviewType);
                if (data3 == null || FormatUtils.isEmpty((List<String>) data3.getData())) {
                    return;
                }
                textListHolder3.mRcvView.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_sm_stock_fof_block_layout,
                        (List<String>) data3.getData()) {
                    @Override
                    protected void convert(ViewHolder holder, String data, int position) {
                        holder.setText(R.id.tv_stock_fof_txt, FormatUtils.formatOrDefault(data, 0, "--"));
                    }

                });
                break;
            // The title is set before the null check, so a section without data still shows its
            // heading.
            case TYPE_ORG_INFO:
                OrgInfoHolder orgInfoHolder = (OrgInfoHolder) holder;
                orgInfoHolder.mTvTitle.setText("机构简介");
                SmFOFOrgInfo orgInfo = (SmFOFOrgInfo) (mItems.get(type).getData());
                if (orgInfo == null) {
                    return;
                }
                orgInfoHolder.tvOrgName.setText(FormatUtils.formatOrDefault(orgInfo.getName(), 0, "--"));
                orgInfoHolder.tvOrgLeader.setText(FormatUtils.formatOrDefault(orgInfo.getPeople(), 0, "--"));
                orgInfoHolder.tvOrgType.setText(FormatUtils.formatOrDefault(orgInfo.getType(), 0, "--"));
                // The description and its triangle marker are hidden or shown together, so no
                // empty marker is left without text.
                if (StringUtils.isEmpty(orgInfo.getDesc())) {
                    orgInfoHolder.tvOrgDesc.setVisibility(View.GONE);
                    orgInfoHolder.mTrigonView.setVisibility(View.GONE);
                } else {
                    orgInfoHolder.tvOrgDesc.setText(orgInfo.getDesc());
                    orgInfoHolder.mTrigonView.setVisibility(View.VISIBLE);
                    orgInfoHolder.tvOrgDesc.setVisibility(View.VISIBLE);
                }
                ImageLoader.displayWithOptions(orgInfo.getLogo(), orgInfoHolder.ivOrgLogo, orgLogoOptions);
                // Ties a tap on the whole row to TYPE_ORG_INFO, with the organisation code as its
                // payload.
                bindClick(orgInfoHolder.itemView, TYPE_ORG_INFO, orgInfo.getCode());
                break;
            case TYPE_AWARDS:
                // Only the heading is bound here. The holder has no other field to fill.
                AwardsHolder awardsHolder = (AwardsHolder) holder;
                awardsHolder.mTvTitle.setText("获奖情况");
                break;
            case TYPE_MGR_TEAM:
                MgrTeamHolder mgrTeamHolder = (MgrTeamHolder) holder;
                mgrTeamHolder.mTvTitle.setText("管理团队");
                mgrTeamHolder.mRcvView.setLayoutManager(new LinearLayoutManager(mContext));
                HomeItem data6 = mItems.get(inviewType);
                if (data6 == null) {
                    return;
                }
                List<SmFOFTeamItem> teamList = (List<SmFOFTeamItem>) data6.getData();
                // The expand button shows only when there are more than three members: four
                // members show it and three hide it. The list is read without a null check, so the
                // section's data must be a list.
                ViewUtils.setVisibilityIfChanged(mgrTeamHolder.mTvExpandView, teamList.size() > 3 ? View.VISIBLE : View.GONE);
                // A new adapter is made on every bind, so its expanded state starts over and the
                // button label below is reset to match.
                mgrTeamAdapter = new AdpMgrTeam(mContext, R.layout.item_sm_stock_fof_mgr_team_layout, teamList, false, type, mClickListener);
                mgrTeamHolder.mRcvView.setAdapter(mgrTeamAdapter);
                mgrTeamHolder.mTvExpandView.setText("查看更多");
                break;
            // Investment team members are bound inline. Each row's tap carries TYPE_INVEST_TEAM
            // and the member item.
            case TYPE_INVEST_TEAM:
                CommonHolder commonHolder = (CommonHolder) holder;
                commonHolder.mRcvView.setLayoutManager(new LinearLayoutManager(mContext));
                commonHolder.mTvTitle.setText("投资团队");
                HomeItem data8 = mItems.get(inviewType);
                commonHolder.mRcvView.setAdapter(new CommonAdapter<SmFOFTeamItem>(mContext, R.layout.item_sm_stock_fof_mgr_team_layout, (List<SmFOFTeamItem>) data8.getData()) {
                    @Override
                    protected void convert(ViewHolder holder, SmFOFTeamItem data, int position) {
                        holder.setText(R.id.tv_stock_team_leader, FormatUtils.formatOrDefault(data.getName(), 0, "--"));
                        // The role line is hidden when the title is empty, so a recycled row does
                        // not keep an earlier member's role.
                        if (StringUtils.isEmpty(data.getTitle())) {
                            holder.setVisible(R.id.tv_stock_team_leader_type, false);
                        } else {
                            holder.setVisible(R.id.tv_stock_team_leader_type, true);
                            holder.setText(R.id.tv_stock_team_leader_type, FormatUtils.formatOrDefault(data.getTitle(), 0, "--"));
                        }
                        holder.setText(R.id.tv_stock_team_desc, FormatUtils.formatOrDefault(data.getDesc(), 0, "--"));
                        ImageLoader.displayAvatar(data.getLogo(), (ImageView) holder.getView(R.id.iv_stock_team_pic));
                        AdpStockFOFDetail.this.bindClick(holder.itemView, TYPE_INVEST_TEAM, data);
                    }

                });
                break;
            // Lists related videos with a CommonHolder, the same holder type as the investment
            // team.
            case TYPE_VIDEO:
                HomeItem homeItem8 = mItems.get(inviewType);
                if (homeItem8 == null) {
                    return;
                }
                CommonHolder commonHolder9 = (CommonHolder) holder;
                commonHolder9.mTvTitle.setText("相关视频");
                commonHolder9.mRcvView.setLayoutManager(new LinearLayoutManager(mContext));
                commonHolder9.mRcvView.setAdapter(new CommonAdapter<SimuVideo>(mContext, R.layout.item_sm_video_no_frame_layout,
                        (List<SimuVideo>) homeItem8.getData()) {
                    @Override
                    protected void convert(ViewHolder holder, SimuVideo data, int position) {
                        // An empty title is cleared, so a recycled row does not keep the title of
                        // an earlier video.
                        if (!StringUtils.isEmpty(data.getTitle())) {
                            holder.setText(R.id.tv_simu_video_title, data.getTitle());
                        } else {
                            holder.setText(R.id.tv_simu_video_title, "");
                        }
                        ImageLoader.display(data.getMimgsmall(), (ImageView) holder.getView(R.id.iv_simu_video_pic));

                        String lable = data.getLabel();
                        if (StringUtils.isEmpty(lable)) {
                            holder.setVisible(R.id.tv_simu_video_label, false);
                        } else {
                            holder.setVisible(R.id.tv_simu_video_label, true);
                            holder.setText(R.id.tv_simu_video_label, lable);
                        }
                        // The start time is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown
                        // as relative time. An empty value hides the field.
                        if (StringUtils.isEmpty(data.getStarttime())) {
                            holder.setVisible(R.id.tv_simu_video_start_time, false);
                        } else {
                            holder.setVisible(R.id.tv_simu_video_start_time, true);
                            String startTime = DateUtils.formatRelative(DateUtils.parseDate(data.getStarttime(), "yyyy-MM-dd HH:mm:ss"));
                            holder.setText(R.id.tv_simu_video_start_time, startTime);
                        }
                        // A play count that fails to parse counts as 0. A value above 9999 is
                        // capped in the text, so "12345" shows as "9999+" followed by the plays
                        // suffix, and "250" shows its own number.
                        int playCount = NumberUtils.parseIntOrDefault(data.getDianjinum(), 0);
                        holder.setText(R.id.tv_simu_video_play_count, String.valueOf((playCount > 9999 ? "9999+" : playCount) + "播放"));
                        holder.setText(R.id.tv_simu_video_length, TimeFormatter.VideoTimeFormatter
                                .formatDuration(NumberUtils.parseGroupedLong(data.getPlayTime(), 0) * 1000L));
                        // Row taps carry the video type and the video item to bindClick.
                        AdpStockFOFDetail.this.bindClick(holder.itemView, inviewType, data);
                    }

                });
                break;
            case TYPE_QUESTION:
                QuestionHolder questionHolder = (QuestionHolder) holder;
                HomeItem homeItem = mItems.get(inviewType);
                // homeItem is used without a null check, so this section must be present in mItems
                // whenever its view type is bound.
                questionHolder.mLayQuestion.setData((QuestionData) homeItem.getData());
                // Listeners are set again on every bind and replace the previous ones. The
                // debounced listener keeps a quick double tap from starting the screen twice.
                questionHolder.mLayQuestion.mTvQuestionAsk.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // Asking needs a logged-in user, so getCurrentUser must be non-null and
                        // report logged in. Otherwise the login flow starts instead, with 128 as
                        // its last argument, and the ask screen is not opened.
                        if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                            RouterHelper.launchFrag(fragment, "/sm/FragSmAskNAnswer",
                                    BundleBuilder.create("", "IT_ID", itId),
                                    REQUEST_CODE_ASK);
                        } else {
                            LoginNavigator.launchLogin(fragment, null, 0, null, 128);
                        }

                    }
                });
                // The title and the whole question block both open the same question list.
                questionHolder.mLayQuestion.mTvTitle.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        openQuestionList();
                    }
                });
                questionHolder.mLayQuestion.mLayQuestion.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        openQuestionList();
                    }
                });

                break;
            // Bottom section with two tabs, news in container 1 and the notice text in container
            // 2. Both containers are refilled from scratch, and the last block then picks the
            // visible tab from showNews.
            case TYPE_PAGERS:
                PagersHolder pagersHolder = (PagersHolder) holder;
                HomeItem homeItemBottom = mItems.get(inviewType);
                if (homeItemBottom == null) {
                    return;
                }
                SmFOFDetailsData bottomData = (SmFOFDetailsData) homeItemBottom.getData();
                if (bottomData != null) {
                    // Rows from an earlier bind are removed before the news list is rebuilt, so
                    // they do not pile up.
                    pagersHolder.mContainer1.removeAllViews();
                    ViewUtils.setVisibilityIfChanged(pagersHolder.itemView, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(pagersHolder.mLayTab, View.VISIBLE);
                    // With no news the first tab and its container are hidden, and showNews is
                    // forced false so the notice tab is selected below. The mViewTemp view is
                    // shown in place of the first tab.
                    if (FormatUtils.isEmpty(bottomData.getNewsList())) {
                        ViewUtils.setVisibilityIfChanged(pagersHolder.mContainer1, View.GONE);
                        ViewUtils.setVisibilityIfChanged(pagersHolder.mTabContent1, View.GONE);
                        ViewUtils.setVisibilityIfChanged(pagersHolder.mViewTemp, View.VISIBLE);
                        showNews = false;
                    } else {
                        ViewUtils.setVisibilityIfChanged(pagersHolder.mTabContent1, View.VISIBLE);
                        ViewUtils.setVisibilityIfChanged(pagersHolder.mViewTemp, View.GONE);
                        for (int i = 0; i < bottomData.getNewsList().size(); i++) {
                            // Made final so the click listener below can capture this article.
                            final SmArticleNewsItem data = (SmArticleNewsItem) bottomData.getNewsList().get(i);

                            View rootView = LayoutInflater.from(mContext).inflate(R.layout.list_item_sm_new_fund_detail, null);
                            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                            TextView tvTag = (TextView) rootView.findViewById(R.id.tv_tag);
                            TextView tvFavor = (TextView) rootView.findViewById(R.id.tv_favor);
                            TextView tvDate = (TextView) rootView.findViewById(R.id.tv_date);
                            ImageView ivCover = (ImageView) rootView.findViewById(R.id.iv_news);
                            tvTitle.setText(FormatUtils.formatOrDefault(data.getTitle(), 0, "--"));
                            tvTag.setText(FormatUtils.formatOrDefault(data.getLabel(), 0, "--"));
                            // The like count is shown as given, with no fallback.
                            tvFavor.setText(data.getDzNum());
                            if (StringUtils.isEmpty(data.getPostTime())) {
                                tvDate.setVisibility(View.GONE);
                            } else {
                                String postTimeStr = DateUtils.formatRelative(DateUtils.parseDate(data.getPostTime(), "yyyy-MM-dd HH:mm:ss"));
                                tvDate.setVisibility(View.VISIBLE);
                                tvDate.setText(postTimeStr);
                            }
                            // A fresh DisplayOptions is built from the shared builder for each
                            // image.
                            ImageLoader.displayWithOptions(data.getImgUrl(), ivCover, newsImageOptions.build());
                            pagersHolder.mContainer1.addView(rootView);
                            // Opens the article in the web view with its id and URL, then records
                            // the read through InfoHelper using the item id and source type.
                            rootView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (data != null) {
                                        RouterHelper.launchFrag(fragment, "/web/FragWebView", BundleBuilder.create("资讯正文",
                                                "IT_ID", data.getItemId(), "IT_URL", data.getUrl()), 0);
                                        InfoHelper.recordAnalysis(data.getItemId(), data.getSourceType());
                                    }
                                }
                            });

                        }
                    }
                    // Cleared before refilling, like container 1. An empty notice leaves the
                    // second tab INVISIBLE and hides mViewTemp.
                    pagersHolder.mContainer2.removeAllViews();
                    if (StringUtils.isEmpty(bottomData.getJyxz())) {
                        ViewUtils.setVisibilityIfChanged(pagersHolder.mContainer2, View.GONE);
                        ViewUtils.setVisibilityIfChanged(pagersHolder.mTabContent2, View.INVISIBLE);
                        ViewUtils.setVisibilityIfChanged(pagersHolder.mViewTemp, View.GONE);
                    } else {
                        ViewUtils.setVisibilityIfChanged(pagersHolder.mTabContent2, View.VISIBLE);
                        View rootView = LayoutInflater.from(mContext).inflate(R.layout.frag_sm_stock_fof_notice_layout, null);
                        TextView tvNotice = (TextView) rootView.findViewById(R.id.tv_stock_fof_notice);
                        tvNotice.setText(FormatUtils.formatOrDefault(bottomData.getJyxz(), 0, "--"));
                        pagersHolder.mContainer2.addView(rootView);
                    }

                }
                // Final visibility. If there is no data, or both the news and the notice are
                // empty, the whole row is hidden. Otherwise showNews picks the tab. Example: empty
                // news with a non-empty notice has set showNews false, so container 2 shows and
                // the notice label gets the red colour.
                if (bottomData == null || (FormatUtils.isEmpty(bottomData.getNewsList()) && StringUtils.isEmpty(bottomData.getJyxz()))) {
                    pagersHolder.mLayTab.setVisibility(View.GONE);
                    pagersHolder.itemView.setVisibility(View.GONE);
                } else if (showNews) {
                    ViewUtils.setVisibilityIfChanged(pagersHolder.mContainer1, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(pagersHolder.mLine1, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(pagersHolder.mContainer2, View.GONE);
                    ViewUtils.setVisibilityIfChanged(pagersHolder.mLine2, View.GONE);
                    pagersHolder.mTvContent1.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
                    pagersHolder.mTvContent2.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_title));
                } else {
                    ViewUtils.setVisibilityIfChanged(pagersHolder.mContainer1, View.GONE);
                    ViewUtils.setVisibilityIfChanged(pagersHolder.mLine1, View.GONE);
                    ViewUtils.setVisibilityIfChanged(pagersHolder.mContainer2, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(pagersHolder.mLine2, View.VISIBLE);
                    pagersHolder.mTvContent1.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_title));
                    pagersHolder.mTvContent2.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
                }
                break;
        }
    }

    /**
     * Opens the question list for itId, with true under IT_STATUS. It reuses REQUEST_CODE_ASK.
     */
    private void openQuestionList() {
        RouterHelper.launchFrag(fragment, "/sm/FragSmQuestionList", BundleBuilder.create("相关问题",
                "IT_ID", itId, "IT_STATUS", true), REQUEST_CODE_ASK);
    }

    /**
     * Pairs of types share a layout and holder: TYPE_DESC with TYPE_STRATEGY, and TYPE_INVEST_TEAM
     * with TYPE_VIDEO. Any type not listed gets null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (type) {
            case TYPE_BASIC_INFO:
                return new BasicInfoHolder(getHolderRoot(parent, R.layout.item_sm_stock_fof_basic_info_layout));
            case TYPE_DESC:
            case TYPE_STRATEGY:
                return new TextListHolder(getHolderRoot(parent, R.layout.item_stock_details_txt_with_title_line_no_arrow));
            case TYPE_ORG_INFO:
                return new OrgInfoHolder(getHolderRoot(parent, R.layout.item_stock_org_intro_layout));
            case TYPE_AWARDS:
                return new AwardsHolder(getHolderRoot(parent, R.layout.item_sm_stock_fof_awards_layout));
            case TYPE_MGR_TEAM:
                return new MgrTeamHolder(getHolderRoot(parent, R.layout.item_sm_stock_rcv_with_title_line_no_arrow_expand_style));
            case TYPE_INVEST_TEAM:
            case TYPE_VIDEO:
                return new CommonHolder(getHolderRoot(parent, R.layout.item_sm_stock_rcv_with_title_line_no_arrow));
            case TYPE_QUESTION:
                return new QuestionHolder(getHolderRoot(parent, R.layout.frag_sm_body_asking_layout));

            case TYPE_PAGERS:
                return new PagersHolder(getHolderRoot(parent, R.layout.item_stock_org_viewpager_layout_2));

            case TYPE_HINT:
                // TYPE_HINT has a holder, but bindItemHolder has no case for it, so its layout is
                // shown as inflated.
                return new HintHolder(getHolderRoot(parent, R.layout.item_home_text_hint));
        }
        return null;
    }

    /*TYPE_BASIC_INFO*/
    static class BasicInfoHolder extends AbsRecyHolder {
        @BindView(R.id.tv_stock_fof_name)
        TextView mTvName;
        @BindView(R.id.tv_stock_fof_code)
        TextView mTvCode;
        @BindView(R.id.tv_stock_fof_sea)
        TextView mTvSeaFlag;
        @BindView(R.id.lay_field_old)
        View mLayFieldOld;
        @BindView(R.id.lay_field_new)
        LinearLayout mLayFieldNew;
        @BindView(R.id.tv_stock_fof_type)
        TextView mTvType;
        @BindView(R.id.tv_stock_fof_mgr)
        TextView mTvMgr;
        @BindView(R.id.tv_stock_fof_duration)
        TextView mTvDuration;
        @BindView(R.id.tv_stock_fof_min_amount)
        TextView mTvMinAmount;
        @BindView(R.id.tv_stock_fof_first_amt)
        TextView mTvFirstAmt;
        @BindView(R.id.tv_stock_fof_tag)
        MarqueeView mMarqueeView;
        @BindView(R.id.view_hbdp)
        View viewHbdp;

        /**
         * Makes the fund name focusable in touch mode and requests focus for it when the holder is
         * created.
         */
        private BasicInfoHolder(View itemView) {
            super(itemView);
            mTvName.setFocusable(true);
            mTvName.setFocusableInTouchMode(true);
            mTvName.requestFocus();
        }
    }

    /*TYPE_DESC | TYPE_STRATEGY*/
    static class TextListHolder extends AbsRecyHolder {
        @BindView(R.id.tv_item_title)
        TextView mTvTitle;
        @BindView(R.id.rcv_view)
        RecyclerView mRcvView;

        public TextListHolder(View itemView) {
            super(itemView);

        }
    }

    /*TYPE_ORG_INFO*/
    static class OrgInfoHolder extends AbsRecyHolder {
        @BindView(R.id.tv_item_title)
        TextView mTvTitle;
        @BindView(R.id.iv_org_logo)
        ImageView ivOrgLogo;
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.tv_org_leader)
        TextView tvOrgLeader;
        @BindView(R.id.tv_org_type)
        TextView tvOrgType;
        @BindView(R.id.tv_org_desc)
        TextView tvOrgDesc;
        @BindView(R.id.tv_org_trigon)
        View mTrigonView;

        private OrgInfoHolder(View itemView) {
            super(itemView);
        }
    }

    /*TYPE_AWARDS*/
    class AwardsHolder extends AbsRecyHolder {
        @BindView(R.id.tv_item_title)
        TextView mTvTitle;

        public AwardsHolder(View itemView) {
            super(itemView);

        }
    }

    /*TYPE_MGR_TEAM*/
    class MgrTeamHolder extends AbsRecyHolder {
        @BindView(R.id.tv_item_title)
        TextView mTvTitle;
        @BindView(R.id.rcv_view)
        RecyclerView mRcvView;
        @BindView(R.id.tv_expand_view)
        TextView mTvExpandView;

        /**
         * The label starts in its collapsed text.
         */
        public MgrTeamHolder(View itemView) {
            super(itemView);
            mTvExpandView.setText("查看更多");
            mTvExpandView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the toggle, the label follows isExpanded. If no adapter has been bound
                    // yet, only this first setText takes effect.
                    mTvExpandView.setText("收起内容");
                    if (mgrTeamAdapter != null) {
                        mgrTeamAdapter.toggleExpanded();
                        if (mgrTeamAdapter.isExpanded()) {
                            mTvExpandView.setText("收起内容");
                        } else {
                            mTvExpandView.setText("查看更多");
                        }
                    }
                }
            });
        }
    }

    /*TYPE_INVEST_TEAM | TYPE_VIDEO*/
    static class CommonHolder extends AbsRecyHolder {
        @BindView(R.id.tv_item_title)
        TextView mTvTitle;
        @BindView(R.id.rcv_view)
        RecyclerView mRcvView;

        public CommonHolder(View itemView) {
            super(itemView);

        }
    }

    /* TYPE_QUESTION |*/
    static class QuestionHolder extends AbsRecyHolder {
        @BindView(R.id.question_layout)
        SmQuestionDataLayout mLayQuestion;

        public QuestionHolder(View itemView) {
            super(itemView);
        }
    }

    /* PagersHolder TYPE_PAGERS |*/
    class PagersHolder extends AbsRecyHolder {
        @BindView(R.id.tab_content_1)
        View mTabContent1;
        @BindView(R.id.tab_content_2)
        View mTabContent2;
        @BindView(R.id.tv_news)
        TextView mTvContent1;
        @BindView(R.id.tv_notice)
        TextView mTvContent2;
        @BindView(R.id.container_1)
        LinearLayout mContainer1;
        @BindView(R.id.line_1)
        View mLine1;
        @BindView(R.id.container_2)
        LinearLayout mContainer2;
        @BindView(R.id.line_2)
        View mLine2;
        @BindView(R.id.lay_tab)
        View mLayTab;
        @BindView(R.id.view_temp)
        View mViewTemp;

        /**
         * Tab labels are set once, and the first tab starts highlighted. Each tab click writes
         * showNews before changing visibility, so a later rebind shows the same tab, and each
         * click sends its own analytics event id.
         */
        public PagersHolder(View itemView) {
            super(itemView);
            mTvContent1.setText("大咖观点");
            mTvContent2.setText("交易须知");
            mTvContent1.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
            mTabContent1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNews = true;
                    ViewUtils.setVisibilityIfChanged(mContainer1, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(mLine1, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(mContainer2, View.GONE);
                    ViewUtils.setVisibilityIfChanged(mLine2, View.GONE);
                    mTvContent1.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
                    mTvContent2.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_title));
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "71110");
                }
            });
            mTabContent2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNews = false;
                    ViewUtils.setVisibilityIfChanged(mContainer1, View.GONE);
                    ViewUtils.setVisibilityIfChanged(mLine1, View.GONE);
                    ViewUtils.setVisibilityIfChanged(mContainer2, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(mLine2, View.VISIBLE);
                    mTvContent1.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_title));
                    mTvContent2.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "71120");
                }
            });
        }
    }

    /**
     * No bound views. The hint layout is shown as inflated.
     */
    private static class HintHolder extends AbsRecyHolder {
        private HintHolder(View itemView) {
            super(itemView);
        }
    }

}
