/*
 * Drives the institution detail screen as a RecyclerView whose sections are chosen by view type:
 * onCreateViewHolder inflates one layout per type, and bindItemHolder looks up that type's single
 * HomeItem and fills the holder. The management team, key fund and video sections get a fresh
 * nested adapter on every bind, while the tabbed section rebuilds its three LinearLayouts row by
 * row. Key fund and video rows pass their data to bindClick tagged with their section type, and
 * news rows open a web view route directly. The team holder's expand link reaches the team adapter
 * through the shared mMgrTeamAdapter field, so it acts on whichever team adapter was bound last.
 */
package com.evlavo.fund.simu.stock.org;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.common.information.InfoHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.KeyFunds;
import com.evlavo.fund.simu.entity.OrgBasicInfo;
import com.evlavo.fund.simu.entity.SimuStockStarItem;
import com.evlavo.fund.simu.entity.SimuVideo;
import com.evlavo.fund.simu.entity.SmArticleNewsItem;
import com.evlavo.fund.simu.entity.SmStockOrgAwards;
import com.evlavo.fund.simu.entity.SmStockOrgDetails;
import com.evlavo.fund.simu.stock.fof.AdpMgrTeam;
import com.evlavo.fund.simu.view.ExpandTextHelper;
import com.evlavo.fund.simu.view.TimeFormatter;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;

/**
 * @description：投顾机构详情Adapter
 */
public class AdpStockOrgDetail extends AbsHbRecyAdapter {

    /**
     * Section view types. Each value is the key into mItems, and the key fund, video and team
     * values are also the type handed to bindClick or the team adapter, so one value ties data,
     * layout and click routing together.
     */
    static final int TYPE_ORG_INFO = 1;
    static final int TYPE_MGR_TEAM = 2;
    static final int TYPE_KEY_FUND = 3;
    static final int TYPE_VIDEO = 4;
    static final int TYPE_PAGERS = 5;
    static final int TYPE_HINT = 6;

    /**
     * Shared by every adapter instance for the institution logo: cached on disk but not in memory,
     * with the same icon shown while loading and on error.
     */
    private static DisplayOptions DEFAULT_LOGO_OPTIONS = new DisplayOptions.Builder()
            .setMemoryCache(false)
            .setDiskCache(true)
            .setPlaceholderRes(R.drawable.icon_stock_org)
            .setErrorRes(R.drawable.icon_stock_org)
            .build();
    /**
     * Kept as a builder and built again for each news row in the tabbed section; unlike the logo
     * options it also uses the memory cache.
     */
    private DisplayOptions.Builder mNewsImageOptions = new DisplayOptions.Builder()
            .setPlaceholderRes(R.drawable.bg_sm_news_default)
            .setErrorRes(R.drawable.bg_sm_news_default)
            .setMemoryCache(true)
            .setDiskCache(true);
    /**
     * Fragment used as the origin when a news row launches the web view route.
     */
    private AbsHbFrag mFrag;
    /**
     * Team adapter from the latest TYPE_MGR_TEAM bind. It is replaced on every bind, read by
     * MgrTeamHolder's expand link, and null until that section has been bound once.
     */
    private AdpMgrTeam mMgrTeamAdapter;

    /**
     * The fragment's activity, the section map and the listener go to the base adapter; items
     * holds one HomeItem per section, keyed by view type.
     */
    public AdpStockOrgDetail(AbsHbFrag frag, SparseArrayCompat<HomeItem> items, View.OnClickListener listener) {
        super(frag.getActivity(), items, listener);
        this.mFrag = frag;
    }

    // mItems is keyed by view type, one item per section
    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int viewType) {
        // Each case casts holder to the class onCreateViewHolder created for the same type, so
        // both switches must stay in step when a section is added or moved.
        switch (viewType) {
            case TYPE_ORG_INFO:
                OrgInfoHolder orgInfoHolder = (OrgInfoHolder) holder;
                OrgBasicInfo orgBasicInfo = (OrgBasicInfo) mItems.get(viewType).getData();
                // Text fields use "--" as the formatOrDefault fallback, and the code is wrapped in
                // parentheses, so it can show as "(--)".
                if (orgBasicInfo != null) {
                    orgInfoHolder.tvOrgTitle.setText(FormatUtils.formatOrDefault(orgBasicInfo.getName(), 0, "--"));
                    orgInfoHolder.tvOrgCode.setText("(" + FormatUtils.formatOrDefault(orgBasicInfo.getCode(), 0, "--") + ")");
                    orgInfoHolder.tvOrgLeader.setText(FormatUtils.formatOrDefault(orgBasicInfo.getPeople(), 0, "--"));
                    orgInfoHolder.tvOrgType.setText(FormatUtils.formatOrDefault(orgBasicInfo.getType(), 0, "--"));

                    // Visibility is set in both branches because a recycled holder may still carry
                    // the other state; an empty detail hides the whole intro block instead of
                    // showing a blank description.
                    if (StringUtils.isEmpty(orgBasicInfo.getDetail())) {
                        ViewUtils.setVisibilityIfChanged(orgInfoHolder.mLayOrgIntro, View.GONE);
                    } else {
                        ViewUtils.setVisibilityIfChanged(orgInfoHolder.mLayOrgIntro, View.VISIBLE);
                        orgInfoHolder.tvOrgDesc.setText(FormatUtils.formatOrDefault(orgBasicInfo.getDetail(), 0, ""));
                    }

                    ImageLoader.display(orgBasicInfo.getLogo(), orgInfoHolder.ivOrgLogo, DEFAULT_LOGO_OPTIONS);
                    // Tags from getHmdp are drawn into viewHbdp by ExpandTextHelper, with its last
                    // flag false.
                    ExpandTextHelper.showTags(mContext, orgInfoHolder.viewHbdp, orgBasicInfo.getHmdp(), false);
                }
                break;
            case TYPE_MGR_TEAM:
                HomeItem managerItem = mItems.get(viewType);
                // Without a team item the section is left as it was and nothing is rebound.
                if (managerItem == null) {
                    return;
                }

                MgrTeamHolder mgrTeamHolder = (MgrTeamHolder) holder;
                mgrTeamHolder.mTvTitle.setText("管理团队");
                RecyclerView mgrTeamRcv = mgrTeamHolder.mRcvView;
                mgrTeamRcv.setLayoutManager(new LinearLayoutManager(mContext));

                List list = (List) managerItem.getData();
                // The expand link appears only for more than three members, e.g. 4 shows it and 3
                // hides it. Its label goes back to 查看更多 because the adapter below is created new
                // on every bind.
                ViewUtils.setVisibilityIfChanged(mgrTeamHolder.mTvExpandView, (list.size() > 3 ? View.VISIBLE : View.GONE));
                mgrTeamHolder.mTvExpandView.setText("查看更多");

                // This new adapter replaces the field each time, so the holder's click listener
                // toggles this latest instance; the section type and mClickListener are passed
                // through for the member rows.
                mMgrTeamAdapter = new AdpMgrTeam(mContext, R.layout.item_sm_stock_fof_mgr_team_layout, list, false, viewType,
                        mClickListener);
                mgrTeamRcv.setAdapter(mMgrTeamAdapter);
                break;
            case TYPE_KEY_FUND:
                HomeItem keyFundItem = mItems.get(viewType);
                // A section whose data is null is left unbound.
                if (keyFundItem.getData() == null) {
                    return;
                }
                CommonHolder keyFundHolder = (CommonHolder) holder;
                keyFundHolder.mTvTitle.setText("重点基金");
                RecyclerView rcv = keyFundHolder.mRcvView;
                rcv.setLayoutManager(new LinearLayoutManager(mContext));
                // Rows come from the item's data cast to a KeyFunds list; convert runs for each
                // row shown and fills four text fields with "--" as the fallback.
                CommonAdapter<KeyFunds> adapter = new CommonAdapter<KeyFunds>(mContext, R.layout.item_stock_org_details_key_fund_layout,
                        (List<KeyFunds>) keyFundItem.getData()) {
                    @Override
                    protected void convert(ViewHolder holder, KeyFunds keyFunds, int position) {
                        holder.setText(R.id.tv_key_fund_name, FormatUtils.formatOrDefault(keyFunds.getJjjc(), 0, "--"));
                        holder.setText(R.id.tv_key_fund_min_buy, FormatUtils.formatOrDefault(keyFunds.getQgje(), 0, "--"));
                        holder.setText(R.id.tv_key_fund_duration, FormatUtils.formatOrDefault(keyFunds.getCxqx(), 0, "--"));
                        holder.setText(R.id.tv_key_fund_org, FormatUtils.formatOrDefault(keyFunds.getJgjc(), 0, "--"));

                        // Start and end arrive as yyyyMMdd and are rewritten as yyyy-MM-dd. Today
                        // is formatted the same way, then both today and the end are parsed back
                        // to millis, so the comparison below works at day resolution.
                        String startTime = DateUtils.convertFormat(keyFunds.getQysr(), "yyyyMMdd", "yyyy-MM-dd");
                        String endTime = DateUtils.convertFormat(keyFunds.getQyzr(), "yyyyMMdd", "yyyy-MM-dd");
                        String curTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
                        long cTime = DateUtils.parseMillis(endTime, "yyyy-MM-dd");
                        long curimeTime = DateUtils.parseMillis(curTime, "yyyy-MM-dd");

                        // Made visible first so that a row recycled from an expired fund does not
                        // stay hidden.
                        holder.setVisible(R.id.tv_key_fund_time, true);
                        // Case order matters: no dates shows the pending text; an end before today
                        // hides the line; both dates show start 至 end; only an end uses today as
                        // the start; only a start shows it alone. A fund ending today has cTime
                        // equal to curimeTime, so it is still shown.
                        if (StringUtils.isEmpty(startTime) && StringUtils.isEmpty(endTime)) {
                            holder.setText(R.id.tv_key_fund_time, "签约时间:待定");
                        } else {
                            if (!StringUtils.isEmpty(endTime) && cTime < curimeTime) {
                                holder.setVisible(R.id.tv_key_fund_time, false);
                            } else if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
                                holder.setText(R.id.tv_key_fund_time, "签约时间:" + startTime + " 至 " + endTime);
                            } else if (StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
                                holder.setText(R.id.tv_key_fund_time, "签约时间:" + curTime + " 至 " + endTime);
                            } else {
                                holder.setText(R.id.tv_key_fund_time, "签约时间:" + startTime);
                            }
                        }

                        String hmdp = keyFunds.getHmdp();
                        // Reviews arrive as one string split on "~~"; e.g. "A~~~~B" yields A, an
                        // empty piece and B, the empty piece is skipped, and two tags are added.
                        if (StringUtils.isEmpty(hmdp)) {
                            holder.setVisible(R.id.lay_hb_reviews, false);
                        } else {
                            LinearLayout fundTagLayout = holder.getView(R.id.ll_hmdp);
                            holder.setVisible(R.id.lay_hb_reviews, true);
                            List<String> arrayList = Arrays.asList(hmdp.split("~~"));
                            if (arrayList != null && !arrayList.isEmpty()) {
                                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Old tags are
                                // removed first because the row view may be recycled and would
                                // otherwise pile up tags from earlier funds.
                                fundTagLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                                fundTagLayout.removeAllViews();
                                for (int index = 0; index < arrayList.size(); index++) {
                                    if (arrayList.get(index) != null && !StringUtils.isEmpty(arrayList.get(index))) {
                                        View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_sm_hmdp, null);
                                        TextView tvHbdp = tagView.findViewById(R.id.tv_hmdp);
                                        tvHbdp.setText(arrayList.get(index));
                                        fundTagLayout.addView(tagView);
                                    }
                                }
                            }
                        }
                        // Each row forwards its KeyFunds to bindClick tagged TYPE_KEY_FUND.
                        bindClick(holder.itemView, TYPE_KEY_FUND, keyFunds);
                    }
                };
                rcv.setAdapter(adapter);
                break;
            case TYPE_VIDEO:
                HomeItem videoItem = mItems.get(viewType);
                // Without a video item the section is left unbound.
                if (videoItem == null) {
                    return;
                }

                CommonHolder videoHolder = (CommonHolder) holder;
                videoHolder.mTvTitle.setText("相关视频");

                videoHolder.mRcvView.setLayoutManager(new LinearLayoutManager(mContext));
                // Rows bind from the item's data cast to a SimuVideo list. The label and start
                // time views are shown or hidden per row for the same recycling reason as the key
                // fund rows.
                CommonAdapter<SimuVideo> videoAdapter = new CommonAdapter<SimuVideo>(mContext, R.layout.item_sm_video_no_frame_layout,
                        (List<SimuVideo>) videoItem.getData()) {
                    @Override
                    protected void convert(ViewHolder holder, SimuVideo simuVideo, int position) {
                        // Without a title, the title text is cleared.
                        if (!StringUtils.isEmpty(simuVideo.getTitle())) {
                            holder.setText(R.id.tv_simu_video_title, simuVideo.getTitle());
                        } else {
                            holder.setText(R.id.tv_simu_video_title, "");
                        }

                        ImageView ivPic = holder.getView(R.id.iv_simu_video_pic);
                        ImageLoader.display(simuVideo.getMimgsmall(), ivPic);

                        String label = simuVideo.getLabel();
                        if (StringUtils.isEmpty(label)) {
                            holder.setVisible(R.id.tv_simu_video_label, false);
                        } else {
                            holder.setVisible(R.id.tv_simu_video_label, true);
                            holder.setText(R.id.tv_simu_video_label, label);
                        }

                        if (StringUtils.isEmpty(simuVideo.getStarttime())) {
                            holder.setVisible(R.id.tv_simu_video_start_time, false);
                        } else {
                            holder.setVisible(R.id.tv_simu_video_start_time, true);
                            // The start time is read as yyyy-MM-dd HH:mm:ss and reformatted by
                            // DateUtils.formatDate.
                            long date = DateUtils.parseMillis(simuVideo.getStarttime(), "yyyy-MM-dd HH:mm:ss");
                            String startTime = DateUtils.formatDate(date);
                            holder.setText(R.id.tv_simu_video_start_time, startTime);
                        }

                        // The click count falls back to 0 on unparseable input and is capped:
                        // 12000 shows "9999+播放", while 9999 shows "9999播放".
                        int intValue1 = NumberUtils.parseIntOrDefault(simuVideo.getDianjinum(), 0);
                        holder.setText(R.id.tv_simu_video_play_count, (intValue1 > 9999 ? "9999+" : intValue1) + "播放");

                        // Play time is taken as seconds and scaled to milliseconds for the
                        // formatter, e.g. "90" becomes 90000; unparseable input gives 0.
                        holder.setText(R.id.tv_simu_video_length, TimeFormatter.VideoTimeFormatter.formatDuration(NumberUtils.parseGroupedLong(simuVideo.getPlayTime(), 0) * 1000L));

                        // Each row forwards its SimuVideo to bindClick tagged TYPE_VIDEO.
                        bindClick(holder.itemView, TYPE_VIDEO, simuVideo);
                    }
                };
                videoHolder.mRcvView.setAdapter(videoAdapter);
                break;
            case TYPE_PAGERS:
                PagersHolder pagersHolder = (PagersHolder) holder;
                HomeItem homeItem = mItems.get(viewType);
                // A missing item, or one with null data, leaves all three tab containers as they
                // were.
                if (homeItem == null) {
                    return;
                }
                SmStockOrgDetails item = (SmStockOrgDetails) homeItem.getData();
                if (item != null) {
                    // Each container is cleared before it is refilled, so a rebind does not append
                    // duplicate rows. A null or empty list gets the shared empty layout instead.
                    pagersHolder.mContainer1.removeAllViews();
                    if (item.getNewsList() != null && item.getNewsList().size() != 0) {
                        for (int i = 0; i < item.getNewsList().size(); i++) {
                            SmArticleNewsItem news = item.getNewsList().get(i);
                            // Inflated without a parent, so when added the row gets the
                            // container's default layout params rather than those from its root
                            // tag.
                            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_sm_new_fund_detail, null);
                            TextView tvTitle = view.findViewById(R.id.tv_title);
                            TextView tvTag = view.findViewById(R.id.tv_tag);
                            TextView tvFavor = view.findViewById(R.id.tv_favor);
                            TextView tvDate = view.findViewById(R.id.tv_date);
                            ImageView ivNews = view.findViewById(R.id.iv_news);
                            tvTitle.setText(FormatUtils.formatOrDefault(news.getTitle(), 0, "--"));
                            tvTag.setText(FormatUtils.formatOrDefault(news.getLabel(), 0, "--"));
                            tvFavor.setText(news.getDzNum());
                            if (StringUtils.isEmpty(news.getPostTime())) {
                                tvDate.setVisibility(View.GONE);
                            } else {
                                String time = DateUtils.formatDate(DateUtils.parseMillis(news.getPostTime(), "yyyy-MM-dd HH:mm:ss"));
                                tvDate.setVisibility(View.VISIBLE);
                                tvDate.setText(time);
                            }
                            // A fresh DisplayOptions is built from the shared builder for each
                            // news image.
                            ImageLoader.display(news.getImgUrl(), ivNews, mNewsImageOptions.build());
                            pagersHolder.mContainer1.addView(view);
                            // news is captured per iteration, so each row opens its own article.
                            // The web view route gets the title 资讯正文 with IT_ID and IT_URL and
                            // request code 0, and InfoHelper.recordAnalysis is then called with
                            // the item's id and source type.
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (news != null) {
                                        RouterHelper.launchFrag(mFrag, "/web/FragWebView", BundleBuilder.build(
                                                "资讯正文",
                                                "IT_ID", news.getItemId(),
                                                "IT_URL", news.getUrl()
                                        ), 0);
                                        InfoHelper.recordAnalysis(news.getItemId(), news.getSourceType());
                                    }
                                }
                            });
                        }
                    } else {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sm_stock_org_empty_layout, null);
                        pagersHolder.mContainer1.addView(view);
                    }

                    pagersHolder.mContainer2.removeAllViews();
                    // Star product rows are display only; no click handler is set on them.
                    if (item.getStarProductList() != null && item.getStarProductList().size() != 0) {
                        for (int i = 0; i < item.getStarProductList().size(); i++) {
                            SimuStockStarItem starPro = item.getStarProductList().get(i);
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_sm_stock_org_star_pro_layout, null);
                            TextView tvTitle = view.findViewById(R.id.tv_title);
                            TextView tvContent = view.findViewById(R.id.tv_content);
                            tvTitle.setText(FormatUtils.formatOrDefault(starPro.getName(), 0, "--"));
                            tvContent.setText(FormatUtils.formatOrDefault(starPro.getDetail(), 0, "--"));
                            pagersHolder.mContainer2.addView(view);
                        }
                    } else {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sm_stock_org_empty_layout, null);
                        pagersHolder.mContainer2.addView(view);
                    }

                    pagersHolder.mContainer3.removeAllViews();
                    // Award rows show the entry name and its institution name, also without click
                    // handling.
                    if (item.getHjqkList() != null && item.getHjqkList().size() != 0) {
                        for (int i = 0; i < item.getHjqkList().size(); i++) {
                            SmStockOrgAwards hjqk = item.getHjqkList().get(i);
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_sm_stock_org_awards_layout, null);
                            TextView tvProName = view.findViewById(R.id.tv_pro_name);
                            TextView orgName = view.findViewById(R.id.tv_org_name);
                            tvProName.setText(FormatUtils.formatOrDefault(hjqk.getName(), 0, "--"));
                            orgName.setText(FormatUtils.formatOrDefault(hjqk.getJgmc(), 0, "--"));
                            pagersHolder.mContainer3.addView(view);
                        }
                    } else {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sm_stock_org_empty_layout, null);
                        pagersHolder.mContainer3.addView(view);
                    }

                }
                break;
            // The hint section has no data to bind; its layout is shown as inflated.
            case TYPE_HINT:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The key fund and video sections share CommonHolder and one layout; any other type
        // returns null.
        switch (viewType) {
            case TYPE_ORG_INFO:
                return new OrgInfoHolder(getHolderRoot(parent, R.layout.item_stock_org_basic_info_layout));
            case TYPE_MGR_TEAM:
                return new MgrTeamHolder(getHolderRoot(parent, R.layout.item_sm_stock_rcv_with_title_line_no_arrow_expand_style));
            case TYPE_KEY_FUND:
            case TYPE_VIDEO:
                return new CommonHolder(getHolderRoot(parent, R.layout.item_fixed_sm_rcv_with_title_line_no_arrow));
            case TYPE_PAGERS:
                return new PagersHolder(getHolderRoot(parent, R.layout.item_stock_org_viewpager_layout_1));
            case TYPE_HINT:
                return new HintHolder(getHolderRoot(parent, R.layout.item_home_text_hint));
        }
        return null;
    }


    /**
     * Inner rather than static so its click listener can read the adapter's mMgrTeamAdapter.
     */
    class MgrTeamHolder extends AbsRecyHolder {
        @BindView(R.id.tv_title) TextView mTvTitle;
        @BindView(R.id.rc_view) RecyclerView mRcvView;
        @BindView(R.id.tv_view_more) TextView mTvExpandView;

        public MgrTeamHolder(View view) {
            super(view);
            mTvExpandView.setText("查看更多");
            // Toggles the team adapter and then sets the label from the resulting state: 收起内容 when
            // expanded, 查看更多 otherwise.
            mTvExpandView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvExpandView.setText("收起内容");
                    if (mMgrTeamAdapter != null) {
                        mMgrTeamAdapter.toggleExpanded();
                        if (mMgrTeamAdapter.isExpanded()) {
                            mTvExpandView.setText("收起内容");
                        } else {
                            mTvExpandView.setText("查看更多");
                        }
                    }
                }
            });
        }
    }

    /**
     * Shared by the key fund and video sections: a title plus a nested list, whose fields
     * AdpStockOrgDetail$CommonHolder_ViewBinding fills and clears.
     */
    static class CommonHolder extends AbsRecyHolder {
        @BindView(R.id.tv_title) TextView mTvTitle;
        @BindView(R.id.rc_view) RecyclerView mRcvView;

        public CommonHolder(View view) {
            super(view);
        }
    }

    static class OrgInfoHolder extends AbsRecyHolder {
        @BindView(R.id.tv_org_title) TextView tvOrgTitle;
        @BindView(R.id.tv_org_code) TextView tvOrgCode;
        @BindView(R.id.tv_org_leader) TextView tvOrgLeader;
        @BindView(R.id.tv_org_type) TextView tvOrgType;
        @BindView(R.id.iv_org_logo) ImageView ivOrgLogo;
        @BindView(R.id.lay_org_intro) View mLayOrgIntro;
        @BindView(R.id.tv_org_desc) TextView tvOrgDesc;
        @BindView(R.id.view_hbdp) View viewHbdp;

        /**
         * The title is made focusable and takes focus as soon as the holder is built.
         */
        private OrgInfoHolder(View view) {
            super(view);
            tvOrgTitle.setFocusable(true);
            tvOrgTitle.setFocusableInTouchMode(true);
            tvOrgTitle.requestFocus();
        }
    }

    /**
     * Three tabs over three row containers. Each tab click shows its own container and underline,
     * hides the other two, colors its label fd_red and the others fd_title, and sends its own
     * analytics event.
     */
    class PagersHolder extends AbsRecyHolder {

        @BindView(R.id.tv_content_1) TextView mTvContent1;
        @BindView(R.id.tv_content_2) TextView mTvContent2;
        @BindView(R.id.tv_content_3) TextView mTvContent3;

        @BindView(R.id.content_1) View mContent1;
        @BindView(R.id.content_2) View mContent2;
        @BindView(R.id.content_3) View mContent3;
        @BindView(R.id.container_1) LinearLayout mContainer1;
        @BindView(R.id.container_2) LinearLayout mContainer2;
        @BindView(R.id.container_3) LinearLayout mContainer3;

        @BindView(R.id.line_1) View mLine1;
        @BindView(R.id.line_2) View mLine2;
        @BindView(R.id.line_3) View mLine3;

        public PagersHolder(View view) {
            super(view);
            mTvContent1.setText("大咖观点");
            mTvContent2.setText("明星项目");
            mTvContent3.setText("获奖情况");

            // Casts mContext to Activity, so that context must be an Activity. At creation only
            // the first tab is highlighted.
            mTvContent1.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));

            mContent1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.setVisibilityIfChanged(mContainer1, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(mLine1, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(mContainer2, View.GONE);
                    ViewUtils.setVisibilityIfChanged(mLine2, View.GONE);
                    ViewUtils.setVisibilityIfChanged(mContainer3, View.GONE);
                    ViewUtils.setVisibilityIfChanged(mLine3, View.GONE);

                    mTvContent1.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
                    mTvContent2.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_title));
                    mTvContent3.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_title));
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "71070");
                }
            });

            mContent2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.setVisibilityIfChanged(mContainer1, View.GONE);
                    ViewUtils.setVisibilityIfChanged(mLine1, View.GONE);
                    ViewUtils.setVisibilityIfChanged(mContainer2, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(mLine2, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(mContainer3, View.GONE);
                    ViewUtils.setVisibilityIfChanged(mLine3, View.GONE);

                    mTvContent1.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_title));
                    mTvContent2.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
                    mTvContent3.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_title));
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "71080");
                }
            });

            mContent3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.setVisibilityIfChanged(mContainer1, View.GONE);
                    ViewUtils.setVisibilityIfChanged(mLine1, View.GONE);
                    ViewUtils.setVisibilityIfChanged(mContainer2, View.GONE);
                    ViewUtils.setVisibilityIfChanged(mLine2, View.GONE);
                    ViewUtils.setVisibilityIfChanged(mContainer3, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(mLine3, View.VISIBLE);

                    mTvContent1.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_title));
                    mTvContent2.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_title));
                    mTvContent3.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
                    AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "71090");
                }
            });
        }
    }

    /**
     * Holder for the hint section; it binds no views.
     */
    private static class HintHolder extends AbsRecyHolder {
        private HintHolder(View view) {
            super(view);
        }
    }
}
