/*
 * Builds the fund home screen list. onCreateViewHolder inflates a layout for each section type,
 * and bindHolder fills each section from the HomeItem held in mItems. Most sections do this by
 * giving a nested RecyclerView its own layout manager and a CommonAdapter over the item's data
 * list. Item rows report clicks through setItemClick and section headers through setTitleClick,
 * and both receive the outer position. Types this class does not handle go to AdpHomeRecycleView
 * for both creation and binding. The banner holder also implements AutoPlayable, so its
 * auto-scroll interval can be switched from outside.
 */
package com.evlavo.fund.wrapper.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.adapter.BaseViewHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.CommonViewHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoadHelper;
import com.evlavo.fund.base.widget.banner.BannerAdapter;
import com.evlavo.fund.base.widget.banner.BannerUtils;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.common.widget.SpaceItemDecoration;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.callback.AutoPlayable;
import com.evlavo.fund.wrapper.R;
import com.evlavo.fund.wrapper.home.bean.ActivityCenterItem;
import com.evlavo.fund.wrapper.home.bean.BannerItem2;
import com.evlavo.fund.wrapper.home.bean.ChoiceItem;
import com.evlavo.fund.wrapper.home.bean.FuncModelItem;
import com.evlavo.fund.wrapper.home.bean.MarketHotItem;
import com.evlavo.fund.wrapper.home.bean.PrecisionIconItem;
import com.evlavo.fund.wrapper.home.bean.PrecisionListItem;
import com.evlavo.fund.wrapper.home.bean.PrecisionRecommendItem;
import com.evlavo.fund.wrapper.home.bean.SubjectThemeItem;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

/**
 * 基金首页适配器
 */
public class AdpHomeRecycleViewFund extends AdpHomeRecycleView {

    /**
     * Section ids. The numbers 1, 3, 4 and 5 are not declared here, so those types fall through to
     * the superclass for creation and binding.
     */
    public static final int ITEM_TYPE_ADV = 0;
    public static final int ITEM_TYPE_FUNC_MODEL = 2;
    public static final int ITEM_TYPE_SUBJECT_THEME = 6;
    public static final int ITEM_TYPE_ACTIVITY_CENTER = 7;
    public static final int ITEM_TYPE_CHOICE = 8;
    public static final int ITEM_TYPE_MARKET_HOT = 9;
    public static final int ITEM_TYPE_PRECISION_RECOMMEND = 10;
    public static final int ITEM_TYPE_PRECISION_CONTENT = 11;
    public static final int ITEM_TYPE_PRECISION_LIST = 12;

    public AdpHomeRecycleViewFund(Context context, SparseArrayCompat<HomeItem> items, View.OnClickListener onClickListener) {
        super(context, items, onClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Several sections share one holder class and differ only in layout. Activity center and
        // precision content use the title layout without margin, while choice, market hot and
        // precision recommend use the one with margin.
        switch (viewType) {
            case ITEM_TYPE_ADV:
                viewHolder = new HolderHomeAdv(inflate(parent, R.layout.lay_common_banner_viewerpager));
                break;
            case ITEM_TYPE_FUNC_MODEL:
                viewHolder = new SingleRecyclerHolder(inflate(parent, R.layout.item_home_recyclerview_single));
                break;
            case ITEM_TYPE_SUBJECT_THEME:
                viewHolder = new ProductSimpleRecyclerHolder(inflate(parent, R.layout.item_home_product_show));
                break;
            case ITEM_TYPE_ACTIVITY_CENTER:
            case ITEM_TYPE_PRECISION_CONTENT:
                viewHolder = new CommRecyclerHolder(inflate(parent, R.layout.item_home_recyclerview_with_title_no_margin));
                break;
            case ITEM_TYPE_CHOICE:
            case ITEM_TYPE_MARKET_HOT:
            case ITEM_TYPE_PRECISION_RECOMMEND:
                viewHolder = new CommRecyclerHolder(inflate(parent, R.layout.item_home_recyclerview_with_title));
                break;
            case ITEM_TYPE_PRECISION_LIST:
                viewHolder = new SingleRecyclerHolder(inflate(parent, R.layout.item_home_recyclerview));
                break;
            default:
                viewHolder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return viewHolder;
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position itself is compared with the ITEM_TYPE constants, so each section is bound
        // by the slot it holds in mItems. Each cast to a holder class relies on onCreateViewHolder
        // having built that class for the same slot.
        switch (position) {
            case ITEM_TYPE_ADV:
                final HolderHomeAdv advHolder = (HolderHomeAdv) holder;
                HomeItem commonBannerItem = mItems.get(position);
                // A null data list counts as zero banners. That skips the blurred background
                // below, and the zero is passed on with the adapter.
                int advSize = commonBannerItem.getData() == null ? 0 : ((List) commonBannerItem.getData()).size();
                if (advSize != 0) {
                    // The first banner's image is loaded into a new ImageView that is never
                    // attached, only so the completion callback receives its bitmap. Once loaded,
                    // that bitmap is blurred behind the banner's view pager.
                    ImageLoadHelper.display(((BannerItem2) ((List) commonBannerItem.getData()).get(0)).getBannerImgUrl(),
                            new ImageView(mContext), ImageLoadHelper.DISPLAY_OPTIONS, new com.c.a.b.f.d() {
                                @Override
                                public void a(String imageUri, View view, Bitmap loadedImage) {
                                    super.a(imageUri, view, loadedImage);
                                    BannerUtils.showBlurBackground(mContext, loadedImage, advHolder.mHomeAdvLayout.getViewPage());
                                }
                            });
                }
                // A new BannerAdapter is built on every bind. It turns each BannerItem2 into a
                // page from its image url, link url and title, and advSize is passed alongside it.
                advHolder.mHomeAdvLayout.setAdapter(new BannerAdapter<BannerItem2>(mContext, ((List)
                        commonBannerItem.getData()), advHolder.mHomeAdvLayout.getViewPage()) {
                    @Override
                    public BannerPage createPage(BannerItem2 bannerItem2) {
                        return new BannerPage(bannerItem2.getBannerImgUrl(), bannerItem2.getBannerUrl(), bannerItem2.getTitle());
                    }

                    @Override
                    public void onItemClick(int index, BannerItem2 bannerItem2) {
                        // The click index is zero-padded to two digits before the fixed suffix.
                        // Index 3 sends event 03219 and index 12 sends 12219, while an index of
                        // 100 or more gives a longer code.
                        String index0 = index < 10 ? ("0" + index) : String.valueOf(index);
                        Analytics.onEvent(bannerContext, index0 + "219");
                    }
                }, advSize);
                break;
            case ITEM_TYPE_FUNC_MODEL:
                bindFuncModel(holder, position);
                break;
            case ITEM_TYPE_SUBJECT_THEME:
                bindSubjectTheme((ProductSimpleRecyclerHolder) holder, position);
                break;
            case ITEM_TYPE_ACTIVITY_CENTER:
                bindActivityCenter((CommRecyclerHolder) holder, position);
                break;
            case ITEM_TYPE_CHOICE:
                bindChoice((CommRecyclerHolder) holder, position);
                break;
            case ITEM_TYPE_MARKET_HOT:
                bindMarketHot((CommRecyclerHolder) holder, position);
                break;
            case ITEM_TYPE_PRECISION_RECOMMEND:
                bindPrecisionRecommend((CommRecyclerHolder) holder, position);
                break;
            case ITEM_TYPE_PRECISION_CONTENT:
                bindPrecisionContent((CommRecyclerHolder) holder, position);
                break;
            case ITEM_TYPE_PRECISION_LIST:
                bindPrecisionList(holder, position);
                break;
            default:
                super.bindHolder(holder, position);
                break;
        }
    }

    /**
     * 功能模块
     */
    private void bindFuncModel(RecyclerView.ViewHolder holder, final int position) {
        HomeItem commonItem = mItems.get(position);
        // The holder's item view is itself the RecyclerView, so the cast depends on the
        // single-recycler layout inflated for this type.
        RecyclerView recyclerView = (RecyclerView) holder.itemView;
        // A five-column grid with vertical scrolling turned off, so the icons lay out in full rows
        // and move with the outer list instead of scrolling on their own.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        List<FuncModelItem> funcData = (List<FuncModelItem>) commonItem.getData();
        CommonAdapter adapter = new CommonAdapter<FuncModelItem>(mContext, R.layout.frag_tbhome_func_model_item,
                funcData) {
            @Override
            protected void convert(CommonViewHolder holder, final FuncModelItem model, final int modelPosition) {
                String imageUrl = model.getIconImgUrl();
                // The label goes through FormatUtils.formatWithDefault, with a placeholder string
                // as the default.
                holder.setText(R.id.tv_lable, FormatUtils.formatWithDefault(model.getIconTitle(), 0, "暂无数据"));
                // Icons load only for a non-empty url. Otherwise a recycled ImageView keeps
                // whatever it showed last.
                if (!StringUtils.isEmpty(imageUrl)) {
                    ImageLoadHelper.display(imageUrl, (ImageView) holder.getView(R.id.iv_icon),
                            ImageLoadHelper.DISPLAY_OPTIONS);
                }
                // Unlike the other sections, this click also carries modelPosition, the index
                // inside the grid.
                setItemClick(holder.getItemView(), position, model, modelPosition);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 主题推荐
     */
    private void bindSubjectTheme(ProductSimpleRecyclerHolder holder, final int position) {
        HomeItem commonItem = mItems.get(position);
        RecyclerView recyclerView = holder.mRcView;
        // Themes scroll horizontally, left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Spacing is added only when the recycler has no decoration yet, so a rebound holder keeps
        // a single one.
        if (!holder.isNoMargin() && recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(10.0F), 0));
        }
        CommonAdapter adapter = new CommonAdapter<SubjectThemeItem>(mContext, R.layout.item_home_subject_theme,
                (List<SubjectThemeItem>) commonItem.getData()) {
            @Override
            protected void convert(CommonViewHolder holder, final SubjectThemeItem model, int modelPosition) {
                String imgUrl = model.getActivityImgUrl();
                if (!StringUtils.isEmpty(imgUrl)) {
                    ImageLoadHelper.display(imgUrl, (ImageView) holder.getView(R.id.iv_subject),
                            ImageLoadHelper.DISPLAY_OPTIONS);
                }
                setItemClick(holder.getItemView(), position, model);
            }
        };
        recyclerView.setAdapter(adapter);
        // The light animation starts only when there are more than two themes. With two or fewer,
        // ivLight is left untouched.
        if (((List<SubjectThemeItem>) commonItem.getData()).size() > 2) {
            AlphaAnimation alphaAnim = (AlphaAnimation) AnimationUtils.loadAnimation(mContext, R.anim.light_alpha);
            holder.ivLight.startAnimation(alphaAnim);
        }
    }

    /**
     * 活动中心
     */
    private void bindActivityCenter(CommRecyclerHolder holder, final int position) {
        // The event is sent on every bind of this section, including rebinds after scrolling back
        // into view.
        Analytics.onEvent("76020");
        HomeItem commonItem = mItems.get(position);
        holder.mTitle.setText(commonItem.getTitleDes());
        // The header shows its extra text and takes clicks only when a title link exists.
        if (!StringUtils.isEmpty(commonItem.getTitleLink())) {
            holder.mTitleDes.setVisibility(View.VISIBLE);
            setTitleClick(holder.mTitleLayout, position, commonItem, true);
        } else {
            holder.mTitleDes.setVisibility(View.GONE);
        }
        holder.mLine.setVisibility(View.GONE);
        RecyclerView recyclerView = holder.mRecycler;
        // Padding is zeroed on every bind, overriding any padding set in the layout.
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        if (!holder.isNoMargin() && recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(10.0F), 0));
        }
        CommonAdapter adapter = new CommonAdapter<ActivityCenterItem>(mContext, R.layout.item_home_activity_center,
                (List<ActivityCenterItem>) commonItem.getData()) {
            @Override
            protected void convert(CommonViewHolder holder, final ActivityCenterItem model, int modelPosition) {
                LinearLayout linItem = (LinearLayout) holder.getView(R.id.lay_activity);
                ImageView ivActivity = (ImageView) holder.getView(R.id.iv_activity);
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                TextView tvDescription = (TextView) holder.getView(R.id.tv_description);
                // The card width fits three cards with four 10dp gaps across the screen. On a
                // 1080px screen where 10dp is 30px, (1080 - 120) / 3 = 320px, which becomes the
                // card width and the max width of its image and texts.
                int maxWidth = (SysUtils.getWidth(adapterContext) - DensityUtils.dpToPx(10.0F) * 4) / 3;
                RecyclerView.LayoutParams linItemParams = (RecyclerView.LayoutParams) linItem.getLayoutParams();
                linItemParams.width = maxWidth;
                linItem.setLayoutParams(linItemParams);
                ivActivity.setMaxWidth(maxWidth);
                tvContent.setMaxWidth(maxWidth);
                tvDescription.setMaxWidth(maxWidth);
                String imageUrl = model.getImageUrl();
                if (!StringUtils.isEmpty(imageUrl)) {
                    ImageLoadHelper.display(imageUrl, ivActivity, ImageLoadHelper.DISPLAY_OPTIONS);
                }
                tvContent.setText(model.getName());
                tvDescription.setText(model.getRecommendReason());

                setItemClick(holder.itemView, position, model);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 精选推荐
     */
    private void bindChoice(CommRecyclerHolder holder, final int position) {
        HomeItem commonItem = mItems.get(position);
        // The title is a fixed string rather than taken from the HomeItem. The header click is
        // wired even when no title link exists.
        holder.mTitle.setText("鑫盈精选");
        holder.mTitleDes.setVisibility(StringUtils.isEmpty(commonItem.getTitleLink()) ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = holder.mRecycler;
        setupRecycler(recyclerView, holder, false, true);
        setTitleClick(holder.mTitleLayout, position, commonItem, true);
        CommonAdapter adapter = new CommonAdapter<ChoiceItem>(mContext, R.layout.item_home_hb_choice, (List<ChoiceItem>)
                commonItem.getData()) {
            @Override
            protected void convert(CommonViewHolder holder, final ChoiceItem model, int modelPosition) {
                // A null entry leaves the row untouched, so a recycled row keeps its previous
                // contents.
                if (model == null) {
                    return;
                }
                // The name width is seven tenths of (screen width less 32dp), minus 60dp. At
                // 1080px and 3px per dp: (1080 - 96) / 10 = 98 by integer division, times 7 is
                // 686, minus 180 gives 506px.
                int fundNameWidth = ((SysUtils.getWidth(adapterContext) - DensityUtils.dp2px(32.0F)) / 10) * 7
                        - DensityUtils.dp2px(60.0F);
                TextView tvTitle = ((TextView) holder.getView(R.id.tv_title));
                tvTitle.setMaxWidth(fundNameWidth);
                TextView tvIncrease = (TextView) holder.getView(R.id.tv_increase);
                TextView tvCode = (TextView) holder.getView(R.id.tv_code);
                String fundCode = model.getFundCode();
                if (!StringUtils.isEmpty(fundCode)) {
                    tvCode.setText("(" + fundCode + ")");
                } else {
                    tvCode.setText("");
                }
                // Three cases choose the income text. A custom item (isCustom "1") shows its
                // income value as given. Product type "7" with no income value shows a min~max
                // range. Any other item shows its formatted income value.
                if (StringUtils.isEqual("1", model.getIsCustom())) {
                    tvIncrease.setText(model.getIncomeValue());
                } else if (StringUtils.isEqual("7", model.getProductType())
                        && StringUtils.isEmpty(model.getIncomeValue())) {
                    String incomeValueMin = FormatUtils.formatPercent(tvIncrease, model.getIncomeValueMin());
                    String incomeValueMax = FormatUtils.formatPercent(tvIncrease, model.getIncomeValueMax());
                    String incomeValue = incomeValueMin + "~" + incomeValueMax;
                    // Both halves must contain a percent sign for the styling. The two spans draw
                    // at 11dp the text from the first dot through the tilde, and from the last dot
                    // to the end. For "3.50%~5.20%" the parts ".50%~" and ".20%" shrink, while the
                    // whole numbers stay full size.
                    if (incomeValueMin.contains("%") && incomeValueMax.contains("%")) {
                        SpannableString sptIncome = new SpannableString(incomeValue);
                        sptIncome.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(11.0F)), incomeValue.indexOf("."),
                                incomeValue.indexOf("~") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        sptIncome.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(11.0F)), incomeValue.lastIndexOf("."),
                                incomeValue.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        tvIncrease.setText(sptIncome);
                        // When both ends contain a minus sign, the range is drawn in the given
                        // color.
                        if (incomeValueMin.contains("-") && incomeValueMax.contains("-")) {
                            tvIncrease.setTextColor(Color.parseColor("#2ebc53"));
                        }
                    } else {
                        tvIncrease.setText(incomeValue);
                    }
                    // setTextSize(12) is in scaled pixels and applies to the whole view. The
                    // absolute 11dp spans still override it for their ranges.
                    tvIncrease.setTextSize(12);
                } else {
                    // Only the percent sign and what follows it are drawn at 12dp. For "4.25%",
                    // the digits keep the view's own size.
                    String incomeValue = FormatUtils.formatPercent(tvIncrease, model.getIncomeValue());
                    if (incomeValue.contains("%")) {
                        SpannableString sptIncome = new SpannableString(incomeValue);
                        sptIncome.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(12.0F)), incomeValue.indexOf("%"),
                                incomeValue.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        tvIncrease.setText(sptIncome);
                    }
                }
                // The tag is shown only for a non-empty label and hidden otherwise, so a recycled
                // row does not keep an old tag.
                if (!StringUtils.isEmpty(model.getLabel())) {
                    holder.setText(R.id.tv_tag, getDisplayText(model.getLabel()));
                    holder.setVisible(R.id.tv_tag, true);
                } else {
                    holder.setVisible(R.id.tv_tag, false);
                }
                // A non-empty Njbtype is appended in angle brackets after the name, for example
                // "Name<X>".
                holder.setText(R.id.tv_title, getDisplayText(model.getName())
                        + (!StringUtils.isEmpty(model.getNjbtype()) ? "<" + model.getNjbtype() + ">" : ""));
                holder.setText(R.id.tv_title_des, getDisplayText(model.getRecommendReason()));
                holder.setText(R.id.tv_increase_des, getDisplayText(model.getIncomeType()));
                setItemClick(holder.itemView, position, model);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 热门推荐
     */
    private void bindMarketHot(CommRecyclerHolder holder, final int position) {
        HomeItem commonItem = mItems.get(position);
        holder.mTitle.setText(commonItem.getTitleDes());
        holder.mTitleDes.setVisibility(StringUtils.isEmpty(commonItem.getTitleLink()) ? View.GONE : View.VISIBLE);
        // The divider is hidden and the bottom padding set to 18dp. The side paddings are kept as
        // they were.
        holder.mLine.setVisibility(View.GONE);
        holder.mRecycler.setPadding(holder.mRecycler.getPaddingLeft(), 0, holder.mRecycler.getPaddingRight(),
                DensityUtils.dp2px(18.0F));
        RecyclerView recyclerView = holder.mRecycler;
        setupRecycler(recyclerView, holder, true);
        setTitleClick(holder.mTitleLayout, position, commonItem, true);
        CommonAdapter adapter = new CommonAdapter<MarketHotItem>(mContext, R.layout.item_home_market_hot,
                (List<MarketHotItem>) commonItem.getData()) {
            @Override
            protected void convert(CommonViewHolder holder, final MarketHotItem model, int modelPosition) {
                holder.setText(R.id.tv_feature, model.getProductFeature());
                holder.setText(R.id.tv_name, model.getName());
                holder.setText(R.id.tv_desc, model.getRecommendReason());
                setItemClick(holder.itemView, position, model);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 精确推荐
     */
    private void bindPrecisionRecommend(CommRecyclerHolder holder, final int position) {
        HomeItem commonItem = mItems.get(position);
        holder.mTitle.setText("为您推荐");
        // The extra title text shows only when the item exists and has a title link.
        holder.mTitleDes.setVisibility(commonItem == null || StringUtils.isEmpty(commonItem.getTitleLink()) ? View.GONE
                : View.VISIBLE);
        RecyclerView recyclerView = holder.mRecycler;
        setupRecycler(recyclerView, holder, false, true);
        setTitleClick(holder.mTitleLayout, position, commonItem, true);
        CommonAdapter adapter = new CommonAdapter<PrecisionRecommendItem>(mContext, R.layout.item_home_precision_recommend,
                (List<PrecisionRecommendItem>) commonItem.getData()) {
            @Override
            protected void convert(CommonViewHolder holder, final PrecisionRecommendItem model, int modelPosition) {
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                // The title width is three quarters of (screen width less 32dp), minus 60dp. At
                // 1080px and 3px per dp: (1080 - 96) / 4 = 246, times 3 is 738, minus 180 gives
                // 558px.
                int maxWidth = ((SysUtils.getWidth(adapterContext) - DensityUtils.dp2px(32.0F)) / 4) * 3 - DensityUtils
                        .dp2px(60.0F);
                tvTitle.setMaxWidth(maxWidth);
                TextView tvCode = (TextView) holder.getView(R.id.tv_code);
                if (!StringUtils.isEmpty(model.getFundCode())) {
                    tvCode.setText("(" + model.getFundCode() + ")");
                } else {
                    tvCode.setText("");
                }
                TextView tvIncrease = (TextView) holder.getView(R.id.tv_increase);
                String incomeValue = FormatUtils.formatPercent(tvIncrease, model.getIncomeValue());
                if (incomeValue.contains("%")) {
                    SpannableString sptIncome = new SpannableString(incomeValue);
                    sptIncome.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(12.0F)), incomeValue.indexOf("%"),
                            incomeValue.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvIncrease.setText(sptIncome);
                }
                holder.setText(R.id.tv_title, getDisplayText(model.getFundName()));
                holder.setText(R.id.tv_title_des, getDisplayText(model.getRecommendReason()));
                holder.setText(R.id.tv_increase_des, getDisplayText(model.getIncomeType()));
                setItemClick(holder.itemView, position, model);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 精选内容
     */
    private void bindPrecisionContent(CommRecyclerHolder holder, final int position) {
        HomeItem commonItem = mItems.get(position);
        // In this shared holder, the header gets a top background drawable in this section.
        holder.mLayToot.setBackgroundResource(R.drawable.fd_bg_item_top_no_pressed);
        holder.mTitle.setText("精选内容");
        holder.mTitleDes.setVisibility(StringUtils.isEmpty(commonItem.getTitleLink()) ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = holder.mRecycler;
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        if (!holder.isNoMargin() && recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(10.0F), 0));
        }
        // The header click is wired only when a title link exists. The visibility set here repeats
        // the rule applied a few steps above.
        if (!StringUtils.isEmpty(commonItem.getTitleLink())) {
            holder.mTitleDes.setVisibility(View.VISIBLE);
            setTitleClick(holder.mTitleLayout, position, commonItem, true);
        } else {
            holder.mTitleDes.setVisibility(View.GONE);
        }
        CommonAdapter adapter = new CommonAdapter<PrecisionIconItem>(mContext, R.layout.item_home_precision_icon,
                (List<PrecisionIconItem>) commonItem.getData()) {
            @Override
            protected void convert(CommonViewHolder holder, final PrecisionIconItem model, int modelPosition) {
                ImageView ivSubject = (ImageView) holder.getView(R.id.iv_subject);
                // Same three-across width as the activity center cards: screen width minus four
                // 10dp gaps, divided by 3. The cast requires the image's parent to be a
                // LinearLayout.
                int imgWidth = (SysUtils.getWidth(adapterContext) - DensityUtils.dpToPx(10.0F) * 4) / 3;
                LinearLayout.LayoutParams ivSubjectParams = (LinearLayout.LayoutParams) ivSubject.getLayoutParams();
                ivSubjectParams.width = imgWidth;
                ivSubject.setLayoutParams(ivSubjectParams);
                String imgUrl = model.getJxnrImgUrl();
                if (!StringUtils.isEmpty(imgUrl)) {
                    ImageLoadHelper.display(imgUrl, ivSubject, ImageLoadHelper.DISPLAY_OPTIONS);
                }
                setItemClick(holder.itemView, position, model);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 精选内容列表
     */
    private void bindPrecisionList(RecyclerView.ViewHolder holder, final int position) {
        final HomeItem commonItem = mItems.get(position);
        RecyclerView recyclerView = (RecyclerView) holder.itemView;
        SingleRecyclerHolder singleRecyclerHolder = (SingleRecyclerHolder) holder;
        // A vertical list with scrolling turned off, so the entries move with the outer list
        // rather than inside this one.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setupRecycler(recyclerView, singleRecyclerHolder, false, true);
        CommonAdapter adapter = new CommonAdapter<PrecisionListItem>(mContext, R.layout.item_home_precision_list,
                (List<PrecisionListItem>) commonItem.getData()) {
            @Override
            protected void convert(CommonViewHolder holder, PrecisionListItem model, int modelPosition) {
                String imageUrl = model.getImageUrl();
                if (!StringUtils.isEmpty(imageUrl)) {
                    ImageLoadHelper.display(imageUrl, (ImageView) holder.getView(R.id.iv_pic),
                            ImageLoadHelper.DISPLAY_OPTIONS);
                }
                holder.setText(R.id.tv_title, getDisplayText(model.getName()));
                holder.setText(R.id.tv_type, getDisplayText(model.getProductFeature()));
                // The last edit time is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown with
                // only its yyyy-MM-dd part, passing through getDisplayText.
                String time = getDisplayText(DateUtils.formatDate(model.getLastEditTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                holder.setText(R.id.tv_time, time);
                // The divider between the type and the time is shown only when both texts are
                // non-empty.
                if (!StringUtils.isEmpty(model.getProductFeature()) && !StringUtils.isEmpty(model.getLastEditTime())) {
                    holder.setVisible(R.id.view_line, true);
                } else {
                    holder.setVisible(R.id.view_line, false);
                }
                if (!StringUtils.isEmpty(model.getVisitCount())) {
                    // A count that cannot be parsed becomes 0, and counts above 9999 are capped.
                    // 12345 shows as 9999+, while 9999 shows as is.
                    int displayRead = NumberUtils.parseInt(model.getVisitCount(), 0);
                    String readCount = displayRead > 9999 ? (9999 + "+") : String.valueOf(displayRead);
                    holder.setText(R.id.tv_read_count, "阅读数(" + readCount + ")");
                } else {
                    holder.setText(R.id.tv_read_count, "");
                }
                setItemClick(holder.itemView, position, model);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Holds the top banner, which loops, uses white indicator dots, and has its auto-scroll
     * interval switched through AutoPlayable.
     */
    class HolderHomeAdv extends BaseViewHolder implements AutoPlayable {

        @BindView(R.id.lay_banner_home_adv)
        HbBannerLayout mHomeAdvLayout;

        HolderHomeAdv(View view) {
            // mHomeAdvLayout is used right after super(view), so it must already be bound by then.
            // The matching ViewBinding class assigns it from R.id.lay_banner_home_adv.
            super(view);
            mHomeAdvLayout.setIndicatorDrawable(R.drawable.xml_viewpager_adv_dot_white);
            mHomeAdvLayout.setLoopEnabled(true);
        }

        @Override
        public void setAutoPlay(boolean play) {
            // Playing passes 5000 as the interval, and stopping passes 0.
            mHomeAdvLayout.setInterval(play ? 5000 : 0);
        }
    }

}
