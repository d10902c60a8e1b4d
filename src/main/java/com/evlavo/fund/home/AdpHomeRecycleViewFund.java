/*
 * Fills the fund home page's list. onCreateViewHolder maps each TYPE_ constant to a holder class
 * and layout, and onBindItem matches the row position against the same constants to pick a binder,
 * handing any other value to AdpHomeRecycleView. Each binder reads the row's HomeItem from mData,
 * casts its getData() list to the entity type for that section and installs a fresh nested
 * RecyclerView with a CommonAdapter, whose convert fills one cell. Cell clicks go through
 * setItemClick with the outer row position, and section headers go through setupTitleClick.
 * HolderHomeAdv holds the looping banner at the top, whose background is taken from the first
 * banner image.
 */
package com.evlavo.fund.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.l.r;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.c.a.b.f.d_2;
import com.evlavo.fund.base.adapter.BaseViewHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ItemHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.DataFormatter;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.banner.BannerAdapter;
import com.evlavo.fund.base.widget.banner.BannerUtils;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.common.widget.SpaceItemDecoration;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.listener.AutoPlayable;
import com.evlavo.fund.home.entity.ActivityCenterItem;
import com.evlavo.fund.home.entity.BannerData;
import com.evlavo.fund.home.entity.FuncModelItem;
import com.evlavo.fund.home.entity.FundRecommendItem;
import com.evlavo.fund.home.entity.MarketHotItem;
import com.evlavo.fund.home.entity.PrecisionIconItem;
import com.evlavo.fund.home.entity.PrecisionListItem;
import com.evlavo.fund.home.entity.PrecisionRecommendItem;
import com.evlavo.fund.home.entity.SubjectThemeItem;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;

import evlavo.android.palmfund.R;

import java.util.List;

/**
 * Any value not among these constants is passed to the parent adapter, both when creating holders
 * and when binding.
 */
public class AdpHomeRecycleViewFund extends AdpHomeRecycleView {
    public final static int TYPE_ADV = 0;
    public final static int TYPE_FUNC_MODEL = 2;
    public final static int TYPE_SUBJECT_THEME = 5;
    /** 活动中心 */
    public final static int TYPE_ACTIVITY_CENTER = 6;
    /** 精选 */
    public final static int TYPE_HB_CHOICE = 7;
    public final static int TYPE_MARKET_HOT = 8;
    public static final int TYPE_PRECISION_RECOMMEND = 9;
    public final static int TYPE_PRECISION_ICON = 10;
    public final static int TYPE_PRECISION_LIST = 11;

    /**
     * The list is handed straight to the parent constructor. mData, mContext and mPageName, used
     * below, are not declared in this class.
     */
    public AdpHomeRecycleViewFund(Context context, r<HomeItem> data, View.OnClickListener onClickListener) {
        super(context, data, onClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // FUNC_MODEL, SUBJECT_THEME and PRECISION_LIST get a RecyclerHolder whose itemView is
        // itself the RecyclerView. The titled types get a CommRecyclerHolder with header views and
        // mRecycler. The casts in each binder depend on this mapping.
        switch (viewType) {
            case AdpHomeRecycleViewFund.TYPE_ADV:
                return new HolderHomeAdv(inflate(parent, com.evlavo.fund.base.R.layout.lay_common_banner_viewerpager));
            case AdpHomeRecycleViewFund.TYPE_FUNC_MODEL:
                return new RecyclerHolder(inflate(parent, R.layout.item_home_recyclerview_single));
            case AdpHomeRecycleViewFund.TYPE_SUBJECT_THEME:
                return new RecyclerHolder(inflate(parent, R.layout.item_home_recyclerview_single));
            case AdpHomeRecycleViewFund.TYPE_ACTIVITY_CENTER:
                return new CommRecyclerHolder(inflate(parent, R.layout.item_home_recyclerview_with_title_no_margin));
            case AdpHomeRecycleViewFund.TYPE_HB_CHOICE:
            case AdpHomeRecycleViewFund.TYPE_MARKET_HOT:
            case AdpHomeRecycleViewFund.TYPE_PRECISION_RECOMMEND:
                return new CommRecyclerHolder(inflate(parent, R.layout.item_home_recyclerview_with_title));
            case AdpHomeRecycleViewFund.TYPE_PRECISION_LIST:
                return new RecyclerHolder(inflate(parent, R.layout.item_home_recyclerview));
            case AdpHomeRecycleViewFund.TYPE_PRECISION_ICON:
                return new CommRecyclerHolder(inflate(parent, R.layout.item_home_recyclerview_with_title_no_margin));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindItem(final RecyclerView.ViewHolder holder, final int position) {
        // Positions are compared with the TYPE_ constants. Position 0 gets the banner, position 6
        // the activity centre, and so on. Positions 1, 3, 4 and anything above 11 go to
        // super.onBindItem.
        switch (position) {
            case TYPE_ADV:
                final HolderHomeAdv advHolder = (HolderHomeAdv) holder;
                final HomeItem item = mData.a(position);
                // A null data list counts as zero banners. The banner adapter below is still
                // created, with that count.
                final int advCount = item.getData() == null ? 0 : ((List<BannerData>) item.getData()).size();
                if (advCount != 0) {
                    // The first banner's image is loaded into a detached ImageView only to obtain
                    // its bitmap. The callback passes that bitmap to BannerUtils.setBackground for
                    // the pager.
                    ImageLoader.display(((List<BannerData>) item.getData()).get(0).getBannerImgUrl(), new ImageView(mContext), new d_2() {
                        @Override
                        public void a(String imageUri, View view, android.graphics.Bitmap loadedImage) {
                            super.a(imageUri, view, loadedImage);
                            BannerUtils.setBackground(mContext, loadedImage, advHolder.mHomeAdvLayout.getViewPage());
                        }
                    });
                }

                advHolder.mHomeAdvLayout.setAdapter(new BannerAdapter<BannerData>(mContext, (List<BannerData>) item.getData(),
                        advHolder.mHomeAdvLayout.getViewPage()) {
                    @Override
                    public BannerViewData createViewData(BannerData data) {
                        return new BannerViewData(data.getBannerImgUrl(), data.getBannerUrl(), data.getTitle());
                    }

                    @Override
                    public void onItemClick(int position, BannerData data) {
                        // Single-digit positions are padded to two characters, so position 3 sends
                        // "03219" and position 12 sends "12219".
                        String indexStr = (position < 10 ? "0" + position : String.valueOf(position));
                        Analytics.trackEvent(mPageName, indexStr + "219", new String[0]);
                    }
                }, advCount);
                break;
            case TYPE_SUBJECT_THEME:
                setupSubjectThemeList(holder, position);
                break;
            case TYPE_FUNC_MODEL:
                setupFuncModelGrid(holder, position);
                break;
            case AdpHomeRecycleViewFund.TYPE_ACTIVITY_CENTER:
                bindActivityCenter((CommRecyclerHolder) holder, position);
                break;
            case AdpHomeRecycleViewFund.TYPE_HB_CHOICE:
                bindHbChoice((CommRecyclerHolder) holder, position);
                break;
            case AdpHomeRecycleViewFund.TYPE_MARKET_HOT:
                bindMarketHot((CommRecyclerHolder) holder, position);
                break;
            case AdpHomeRecycleViewFund.TYPE_PRECISION_RECOMMEND:
                bindPrecisionRecommend((CommRecyclerHolder) holder, position);
                break;
            case AdpHomeRecycleViewFund.TYPE_PRECISION_LIST:
                bindPrecisionList(holder, position);
                break;
            case AdpHomeRecycleViewFund.TYPE_PRECISION_ICON:
                bindPrecisionIcon((CommRecyclerHolder) holder, position);
                break;
            default:
                super.onBindItem(holder, position);
                break;
        }
    }

    /**
     * Lays the function entries out five per row in a grid that reports no vertical scrolling, so
     * vertical drags are left to the outer list.
     */
    private void setupFuncModelGrid(final ViewHolder holder, final int position) {
        final HomeItem item = mData.a(position);
        RecyclerView recyclerView = (RecyclerView) holder.itemView;
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        List<FuncModelItem> data = (List<FuncModelItem>) item.getData();
        // A new adapter is set on every bind, so a recycled grid shows only this item's entries.
        recyclerView.setAdapter(new CommonAdapter<FuncModelItem>(mContext, R.layout.frag_tbhome_func_model_item, data) {
            @Override
            protected void convert(ItemHolder holder, FuncModelItem data, final int _Pos) {
                String imgUrl = data.getIconImgUrl();
                // DataFormatter.format receives a fixed fallback text to use when the icon title
                // is missing.
                holder.setText(com.evlavo.fund.chart.R.id.tv_lable, DataFormatter.format(data.getIconTitle(), 0, "暂无数据"));
                if (!StringUtils.isEmpty(imgUrl)) {
                    ImageLoader.display(imgUrl, (ImageView) holder.getView(com.evlavo.fund.chart.R.id.iv_icon));
                }
                // Only this binder also passes the inner index _Pos to setItemClick, along with
                // the outer position and the entity.
                setItemClick(holder.getConvertView(), position, data, _Pos);
            }
        });
    }

    /**
     * Shows subject themes in a horizontal strip. Holders flagged isNoMargin get no 10dp spacing.
     */
    private void setupSubjectThemeList(final ViewHolder holder, final int position) {
        final HomeItem item = mData.a(position);
        RecyclerView recyclerView = (RecyclerView) holder.itemView;
        final RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
                false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Spacing is added only when the recycler has no decoration yet, so a rebound holder keeps
        // a single one.
        if (!recyclerHolder.isNoMargin() && recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(10.0F), 0));
        }
        recyclerView.setAdapter(new CommonAdapter<SubjectThemeItem>(mContext, com.evlavo.fund.simu.R.layout.item_home_subject_theme,
                (List<SubjectThemeItem>) item.getData()) {
            @Override
            protected void convert(ItemHolder holder, SubjectThemeItem data, final int _Pos) {
                String imgUrl = data.getActivityImgUrl();
                if (!StringUtils.isEmpty(imgUrl)) {
                    ImageLoader.display(imgUrl, (ImageView) holder.getView(R.id.iv_subject));
                }
                setItemClick(holder.getConvertView(), position, data);
            }
        });

    }

    /**
     * Logs an analytics event on every bind, then shows the item's own title text. The header
     * becomes clickable, and mTitleDes visible, only when the item has a title link.
     */
    private void bindActivityCenter(final CommRecyclerHolder holder, final int position) {
        Analytics.trackEvent("76020");
        final HomeItem homeItem = mData.a(position);
        holder.mTitle.setText(homeItem.getTitleDes());
        if (!StringUtils.isEmpty(homeItem.getTitleLink())) {
            holder.mTitleDes.setVisibility(View.VISIBLE);
            setupTitleClick(holder.mTitleLayout, position, homeItem, true);
        } else {
            holder.mTitleDes.setVisibility(View.GONE);
        }
        holder.mLine.setVisibility(View.GONE);

        RecyclerView recyclerView = holder.mRecycler;
        // Padding is cleared on each bind, so any padding from the inflated layout is dropped.
        recyclerView.setPadding(0, 0, 0, 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Uses the same one-time 10dp spacing guard as the subject theme strip, and is skipped for
        // isNoMargin holders.
        if (!holder.isNoMargin() && recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(10.0F), 0));
        }
        recyclerView.setAdapter(new CommonAdapter<ActivityCenterItem>(mContext, R.layout.item_home_activity_center,
                (List<ActivityCenterItem>) homeItem.getData()) {
            @Override
            protected void convert(ItemHolder holder, ActivityCenterItem data, final int _Pos) {
                LinearLayout layActivity = (LinearLayout) holder.getView(R.id.lay_activity);
                ImageView ivActivity = (ImageView) holder.getView(R.id.iv_activity);
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                TextView tvDescription = (TextView) holder.getView(R.id.tv_description);
                // Screen width minus four 10dp spacings, split three ways. For example, 1080px at
                // 3x density gives (1080 - 120) / 3 = 320px per card.
                int itemWidth = (SysUtils.getWidth(mContext) - DensityUtils.dp2px(10.0F) * 4) / 3;
                // This cast requires lay_activity to be the root of item_home_activity_center,
                // because only a direct RecyclerView child carries RecyclerView.LayoutParams.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layActivity.getLayoutParams();
                layoutParams.width = itemWidth;
                layActivity.setLayoutParams(layoutParams);

                ivActivity.setMaxWidth(itemWidth);
                tvContent.setMaxWidth(itemWidth);
                tvDescription.setMaxWidth(itemWidth);

                String imgUrl = data.getImageUrl();
                if (!StringUtils.isEmpty(imgUrl)) {
                    ImageLoader.display(imgUrl, ivActivity);
                }
                tvContent.setText(data.getName());
                tvDescription.setText(data.getRecommendReason());

                setItemClick(holder.itemView, position, data);
            }
        });
    }

    /**
     * Binds the choice section with a fixed title. The header click handler is installed in every
     * case, while mTitleDes is shown only when there is a title link.
     */
    private void bindHbChoice(final CommRecyclerHolder holder, final int position) {
        final HomeItem item = mData.a(position);
        holder.mTitle.setText("星辰精选");
        holder.mTitleDes.setVisibility(StringUtils.isEmpty(item.getTitleLink()) ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = holder.mRecycler;
        setupRecyclerView(recyclerView, holder, false, true);
        setupTitleClick(holder.mTitleLayout, position, item, true);
        recyclerView.setAdapter(new CommonAdapter<FundRecommendItem>(mContext, R.layout.item_home_hb_choice,
                (List<FundRecommendItem>) item.getData()) {
            @Override
            protected void convert(ItemHolder holder, FundRecommendItem data, final int _Pos) {
                // A null entry returns before any view in the cell is touched.
                if (data == null) {
                    return;
                }
                TextView tvTitle = (TextView) holder.getView(com.evlavo.fund.chart.R.id.tv_title);
                // Integer division truncates before the multiply. A 1080px screen at 3x density
                // gives (1080 - 96) / 10 = 98, then 98 * 7 = 686, minus 180 = 506px.
                tvTitle.setMaxWidth((SysUtils.getWidth(mContext) - DensityUtils.dip2px(32.0F)) / 10 * 7 - DensityUtils.dip2px(60.0F));
                TextView tvIncome = (TextView) holder.getView(R.id.tv_increase);
                TextView tvCode = (TextView) holder.getView(R.id.tv_code);
                // The code is shown in parentheses, or set to an empty string so that a recycled
                // cell loses the previous entry's code.
                if (!StringUtils.isEmpty(data.getFundCode())) {
                    tvCode.setText("(" + data.getFundCode() + ")");
                } else {
                    tvCode.setText("");
                }
                String income = DataFormatter.formatIncome(tvIncome, data.getIncomeValue());
                // Only the text from the first "%" to the end is drawn at 12dp. For "5.23%", the
                // span covers index 4 to 5. When there is no percent sign, this block does not
                // touch tvIncome.
                if (income.contains("%")) {
                    SpannableString spannableString = new SpannableString(income);
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(12.0F)), income.indexOf("%"), income.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvIncome.setText(spannableString);
                }
                // The tag view is shown only for a non-empty label, and hidden otherwise so
                // recycled cells do not keep an old tag.
                if (!StringUtils.isEmpty(data.getLabel())) {
                    holder.setText(R.id.tv_tag, formatText(data.getLabel()));
                    holder.setVisible(R.id.tv_tag, true);
                } else {
                    holder.setVisible(R.id.tv_tag, false);
                }
                // A non-empty njbtype is appended in angle brackets after the formatted name. For
                // example, type "B" adds "<B>".
                holder.setText(com.evlavo.fund.chart.R.id.tv_title, formatText(data.getName()) + (StringUtils.isEmpty(data.getNjbtype()) ? ""
                        : "<" + data.getNjbtype() + ">"));
                holder.setText(R.id.tv_title_des, formatText(data.getRecommendReason()));
                holder.setText(R.id.tv_increase_des, formatText(data.getIncomeType()));
                setItemClick(holder.itemView, position, data);
            }
        });
    }

    /**
     * Header text comes from the item, and the divider line is hidden. The padding update keeps
     * the side padding, clears the top and sets an 18dp bottom.
     */
    private void bindMarketHot(final CommRecyclerHolder holder, final int position) {
        final HomeItem homeItem = mData.a(position);
        holder.mTitle.setText(homeItem.getTitleDes());
        holder.mTitleDes.setVisibility(StringUtils.isEmpty(homeItem.getTitleLink()) ? View.GONE : View.VISIBLE);
        holder.mLine.setVisibility(View.GONE);
        holder.mRecycler.setPadding(holder.mRecycler.getPaddingLeft(), 0, holder.mRecycler.getPaddingRight(),
                DensityUtils.dip2px(18.0F));
        RecyclerView recyclerView = holder.mRecycler;
        setupRecyclerView(recyclerView, holder, true);
        setupTitleClick(holder.mTitleLayout, position, homeItem, true);
        recyclerView.setAdapter(new CommonAdapter<MarketHotItem>(mContext, R.layout.item_home_market_hot,
                (List<MarketHotItem>) homeItem.getData()) {
            @Override
            protected void convert(ItemHolder holder, MarketHotItem data, final int _Pos) {
                holder.setText(R.id.tv_feature, data.getProductFeature());
                holder.setText(com.lanvilio.chinapay.R.id.tv_name, data.getName());
                holder.setText(com.evlavo.fund.simu.R.id.tv_desc, data.getRecommendReason());
                setItemClick(holder.itemView, position, data);
            }
        });
    }

    /**
     * Follows the choice section with a different fixed title and entity. The header click is
     * installed in every case here too.
     */
    private void bindPrecisionRecommend(final CommRecyclerHolder holder, final int position) {
        final HomeItem item = mData.a(position);
        holder.mTitle.setText("为您推荐");
        holder.mTitleDes.setVisibility(StringUtils.isEmpty(item.getTitleLink()) ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = holder.mRecycler;
        setupRecyclerView(recyclerView, holder, false, true);
        setupTitleClick(holder.mTitleLayout, position, item, true);
        recyclerView.setAdapter(new CommonAdapter<PrecisionRecommendItem>(mContext, R.layout.item_home_precision_recommend,
                (List<PrecisionRecommendItem>) item.getData()) {
            @Override
            protected void convert(ItemHolder holder, PrecisionRecommendItem data, final int _Pos) {
                TextView tvTitle = (TextView) holder.getView(com.evlavo.fund.chart.R.id.tv_title);
                // Allows three quarters instead of seven tenths. A 1080px screen at 3x density
                // gives 984 / 4 = 246, then 246 * 3 = 738, minus 180 = 558px.
                tvTitle.setMaxWidth((SysUtils.getWidth(mContext) - DensityUtils.dip2px(32.0F)) / 4 * 3 - DensityUtils.dip2px(60.0F));
                TextView tvCode = (TextView) holder.getView(R.id.tv_code);
                if (!StringUtils.isEmpty(data.getFundCode())) {
                    tvCode.setText("(" + data.getFundCode() + ")");
                } else {
                    tvCode.setText("");
                }

                TextView tvIncome = (TextView) holder.getView(R.id.tv_increase);
                String income = DataFormatter.formatIncome(tvIncome, data.getIncomeValue());
                // Uses the same percent-sign sizing as the choice list.
                if (income.contains("%")) {
                    SpannableString spannableString = new SpannableString(income);
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(12.0F)), income.indexOf("%"), income.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvIncome.setText(spannableString);
                }

                holder.setText(com.evlavo.fund.chart.R.id.tv_title, formatText(data.getFundName()));
                holder.setText(R.id.tv_title_des, formatText(data.getRecommendReason()));
                holder.setText(R.id.tv_increase_des, formatText(data.getIncomeType()));
                setItemClick(holder.itemView, position, data);
            }
        });
    }

    /**
     * Sets the header background and a fixed title, then shows images in a horizontal strip.
     */
    private void bindPrecisionIcon(final CommRecyclerHolder holder, final int position) {
        final HomeItem item = mData.a(position);
        holder.mLayToot.setBackgroundResource(com.evlavo.fund.base.R.drawable.fd_bg_item_top_no_pressed);
        holder.mTitle.setText("精选内容");
        holder.mTitleDes.setVisibility(StringUtils.isEmpty(item.getTitleLink()) ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = holder.mRecycler;

        recyclerView.setPadding(0, 0, 0, 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        if (!holder.isNoMargin() && recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(10.0F), 0));
        }

        // Unlike the choice and recommend sections, the header click is installed only when a
        // title link exists.
        if (!StringUtils.isEmpty(item.getTitleLink())) {
            holder.mTitleDes.setVisibility(View.VISIBLE);
            setupTitleClick(holder.mTitleLayout, position, item, true);
        } else {
            holder.mTitleDes.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(new CommonAdapter<PrecisionIconItem>(mContext, R.layout.item_home_precision_icon,
                (List<PrecisionIconItem>) item.getData()) {
            @Override
            protected void convert(ItemHolder holder, PrecisionIconItem data, final int _Pos) {
                ImageView subImage = (ImageView) holder.getView(R.id.iv_subject);
                // Uses the same formula as the activity centre cards, so one image is (screen
                // width - 40dp) / 3 wide.
                int width = (SysUtils.getWidth(mContext) - DensityUtils.dp2px(10.0F) * 4) / 3;
                // This cast requires the parent of iv_subject in item_home_precision_icon to be a
                // LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subImage.getLayoutParams();
                layoutParams.width = width;
                subImage.setLayoutParams(layoutParams);

                String imgUrl = data.getJxnrImgUrl();
                if (!StringUtils.isEmpty(imgUrl)) {
                    ImageLoader.display(imgUrl, subImage);
                }
                setItemClick(holder.itemView, position, data);
            }
        });
    }

    /**
     * Stacks the list entries vertically in a list that reports no vertical scrolling, so the
     * outer list does all the scrolling.
     */
    private void bindPrecisionList(ViewHolder holder, final int position) {
        final HomeItem item = mData.a(position);
        RecyclerView recyclerView = (RecyclerView) holder.itemView;
        final RecyclerHolder recyclerHolder = (RecyclerHolder) holder;

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        setupRecyclerView(recyclerView, recyclerHolder, false, true);

        recyclerView.setAdapter(new CommonAdapter<PrecisionListItem>(mContext, R.layout.item_home_precision_list,
                (List<PrecisionListItem>) item.getData()) {
            @Override
            protected void convert(ItemHolder holder, PrecisionListItem data, final int _Pos) {
                String imgUrl = data.getImageUrl();
                if (!StringUtils.isEmpty(imgUrl)) {
                    ImageLoader.display(imgUrl, (ImageView) holder.getView(com.evlavo.fund.user.R.id.iv_pic));
                }
                holder.setText(com.evlavo.fund.chart.R.id.tv_title, formatText(data.getName()));
                holder.setText(com.evlavo.fund.simu.R.id.tv_type, formatText(data.getProductFeature()));
                // formatDate receives the input pattern with time and a date-only output pattern,
                // so the time part is not shown.
                holder.setText(com.lanvilio.chinapay.R.id.tv_time, formatText(
                        DateUtils.formatDate(data.getLastEditTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")));
                // The divider between feature and time is shown only when both texts are
                // non-empty.
                if (!StringUtils.isEmpty(data.getProductFeature()) && !StringUtils.isEmpty(data.getLastEditTime())) {
                    holder.setVisible(R.id.view_line, true);
                } else {
                    holder.setVisible(R.id.view_line, false);
                }

                if (!StringUtils.isEmpty(data.getVisitCount())) {
                    // NumberUtils.parseInt is called with 0 as its fallback value. Counts above
                    // 9999 are capped, so "12000" shows "9999+" and "250" shows "250".
                    int count = NumberUtils.parseInt(data.getVisitCount(), 0);
                    String readCount = count > 9999 ? String.valueOf(9999) + "+" : String.valueOf(count);
                    holder.setText(com.evlavo.fund.chart.R.id.tv_read_count, "阅读数(" + readCount + ")");
                } else {
                    holder.setText(com.evlavo.fund.chart.R.id.tv_read_count, "");
                }
                setItemClick(holder.itemView, position, data);
            }
        });

    }

    /**
     * Banner row holder. Implementing AutoPlayable lets callers switch the banner's automatic
     * paging on and off.
     */
    class HolderHomeAdv extends BaseViewHolder implements AutoPlayable {

        @BindView(com.evlavo.fund.base.R.id.lay_banner_home_adv)
        HbBannerLayout mHomeAdvLayout;

        HolderHomeAdv(View itemView) {
            // mHomeAdvLayout is used right after super(itemView), so it must already be bound when
            // the base constructor returns.
            super(itemView);
            this.mHomeAdvLayout.setDotDrawable(com.evlavo.fund.base.R.drawable.xml_viewpager_adv_dot_white);
            this.mHomeAdvLayout.setLoopEnabled(true);
        }

        @Override
        public void setAutoPlay(boolean enable) {
            // Uses an interval of 5000 when enabled and 0 when disabled.
            mHomeAdvLayout.setAutoPlayInterval(enable ? 5000 : 0);
        }
    }
}
